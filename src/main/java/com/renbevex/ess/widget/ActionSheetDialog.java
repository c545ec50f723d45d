/*
 * Builds a bottom-anchored dialog entirely in code: a rounded panel of item rows with a separate
 * Cancel row under it. builder() must run first, because it creates the Dialog and the item panel
 * that setCancelable, setCanceledOnTouchOutside and show use; calling them before it throws
 * NullPointerException. addSheetItem only records items, and show turns the recorded list into
 * rows each time it runs. Tapping a row dismisses the dialog and then reports the row's position
 * to that row's listener.
 */
package com.renbevex.ess.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项菜单：每个选项一行，下面单独一个取消按钮，界面全部在代码中创建。
 * Usage: new ActionSheetDialog(ctx).builder().addSheetItem(...)....show().
 */
public class ActionSheetDialog {

    /**
     * Each constant carries a hex colour that show parses with Color.parseColor for the row text;
     * only one colour is defined.
     */
    public enum SheetItemColor {
        BLACK_222222("#222222");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }

    public interface OnSheetItemClickListener {
        /** @param which the item's position, from 0 in the order the items were added */
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private final Context context;
    private Dialog dialog;
    private LinearLayout llItems;
    /**
     * Kept in insertion order and never cleared, so the position passed to a listener is the
     * item's index in this list, and items stay for later show calls.
     */
    private final List<SheetItem> sheetItems = new ArrayList<>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        // The same 8 dp serves as padding round the whole sheet and as the gap above the Cancel
        // row.
        int margin = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        llItems = new LinearLayout(context);
        llItems.setOrientation(LinearLayout.VERTICAL);
        llItems.setBackground(roundBackground());
        root.addView(llItems, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tvCancel = createRow(context.getString(android.R.string.cancel), Color.parseColor("#0084D0"));
        tvCancel.setBackground(roundBackground());
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; no item listener is called.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = margin;
        root.addView(tvCancel, cancelParams);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the padding around the two rounded white panels show
            // through, with the sheet pinned to the bottom at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Rows are rebuilt from sheetItems on every show, so a second show does not duplicate
        // them.
        llItems.removeAllViews();
        for (int i = 0; i < sheetItems.size(); i++) {
            final int index = i;
            final SheetItem item = sheetItems.get(i);
            // A divider goes before every row except the first, so three items give two dividers.
            // Their height of 1 is in pixels, not dp.
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
                llItems.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tvItem = createRow(item.name, Color.parseColor(item.color.getColor()));
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs; index is captured per row,
                    // so each listener gets its own position.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onClick(index);
                    }
                }
            });
            llItems.addView(tvItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        dialog.show();
    }

    private TextView createRow(String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private GradientDrawable roundBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(float value) {
        // Converts dp to pixels and truncates: 8 dp at density 1.5 gives 12 px, and 10 dp at 1.75
        // gives 17.5, stored as 17.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
