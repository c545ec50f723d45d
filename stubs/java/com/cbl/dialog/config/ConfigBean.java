/* Stand-in for the maker's base library com.cbl (not served by any registry): a built StyledDialog; set the fields, then show(). */
package com.cbl.dialog.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cbl.dialog.StyledDialog;
import com.cbl.dialog.interfaces.DialogListener;

public class ConfigBean {
    public Context context;
    public CharSequence title;
    public CharSequence hint1;
    public CharSequence hint2;
    /**
     * Text of the first (positive) button.
     */
    public CharSequence text1;
    /**
     * Text of the second (negative) button.
     */
    public CharSequence text2;
    public DialogListener listener;

    /**
     * Shows the input dialog: one field (two when hint2 is not empty); the first button hands
     * the texts to onGetInput, then calls onFirst.
     */
    public Dialog show() {
        Context ctx = context != null ? context : StyledDialog.context;
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * ctx.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        final EditText input1 = new EditText(ctx);
        input1.setHint(hint1);
        layout.addView(input1);
        final EditText input2 = new EditText(ctx);
        input2.setHint(hint2);
        if (!TextUtils.isEmpty(hint2)) {
            layout.addView(input2);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(text1 != null ? text1 : ctx.getString(android.R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onGetInput(input1.getText(), input2.getText());
                                    listener.onFirst();
                                }
                            }
                        })
                .setNegativeButton(text2 != null ? text2 : ctx.getString(android.R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (listener != null) {
                                    listener.onSecond();
                                }
                            }
                        })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                });
        Dialog dialog = builder.create();
        StyledDialog.setShowing(dialog);
        dialog.show();
        return dialog;
    }
}
