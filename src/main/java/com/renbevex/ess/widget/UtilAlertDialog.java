package com.renbevex.ess.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 通用弹窗：把布局填进一个 AlertDialog 并显示，显示后的对话框放在静态字段 dialog 里，
 * 调用方紧接着从 dialog 里 findViewById。
 */
public class UtilAlertDialog {

    /** The dialog shown by the latest ShowDialog call. */
    public static AlertDialog dialog;

    /**
     * Inflates layout, shows it in a new dialog and keeps that dialog in {@link #dialog}.
     *
     * @param bottom true: full width at the bottom of the screen; false: centred
     */
    public static void ShowDialog(Context context, int layout, boolean bottom) {
        View view = LayoutInflater.from(context).inflate(layout, null);
        dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The layout draws its own background and corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (bottom) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
