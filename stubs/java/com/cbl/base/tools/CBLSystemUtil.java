/* Stand-in for the maker's base library com.cbl (not served by any registry): device information read without permission-gated calls. */
package com.cbl.base.tools;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class CBLSystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * @return the serial number, or "" when the system hides it
     */
    @SuppressWarnings("deprecation")
    public static String getSerialNumber(Context context) {
        String serial = Build.SERIAL;
        if (serial == null || Build.UNKNOWN.equals(serial)) {
            return "";
        }
        return serial;
    }

    /**
     * The IMEI needs a privileged permission; the ANDROID_ID stands in for it ("" when missing).
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
