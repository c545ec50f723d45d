/* Stand-in for the maker's base library com.cbl (not served by any registry): log helper that writes to android.util.Log. */
package com.cbl.base.log;

import android.util.Log;

public class HexLog {
    private static final String TAG = "HexLog";

    /**
     * Nothing is written to files, so the folder is not kept.
     */
    public static void setLogPathSdcardDir(String path) {
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
