/* Stand-in for the maker's base library com.cbl (not served by any registry): builder of simple dialogs (only the input dialog is used). */
package com.cbl.dialog;

import android.app.Dialog;
import android.content.Context;

import com.cbl.dialog.config.ConfigBean;
import com.cbl.dialog.interfaces.DialogListener;

public class StyledDialog {
    /**
     * Context used when the ConfigBean has none.
     */
    public static Context context;
    private static Dialog showing;

    /**
     * Builds an input dialog; show it with ConfigBean.show().
     */
    public static ConfigBean buildMdInput(CharSequence title, CharSequence hint1, CharSequence hint2, DialogListener listener) {
        ConfigBean bean = new ConfigBean();
        bean.context = context;
        bean.title = title;
        bean.hint1 = hint1;
        bean.hint2 = hint2;
        bean.listener = listener;
        return bean;
    }

    public static void setShowing(Dialog dialog) {
        showing = dialog;
    }

    /**
     * Closes the dialog shown last.
     */
    public static void dismiss() {
        Dialog d = showing;
        showing = null;
        if (d != null && d.isShowing()) {
            d.dismiss();
        }
    }
}
