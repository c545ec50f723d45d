/*
 * Title bar that creates its three views in code: a back arrow on the left, a centred single-line
 * title and an image button on the right. Both buttons start GONE; showLeftBackButton and
 * showRightImageButton attach a listener and make them visible, and the showTitle overloads set
 * the text. The bar is at least 48 dp tall, and each button is a 48 dp square.
 */
package com.renbevex.ess.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbevex.ess.R;

/**
 * 标题栏：左侧返回按钮、居中标题、右侧图片按钮，控件全部在代码中创建。
 * The buttons stay hidden until a screen asks for them.
 */
public class HeaderLayout extends RelativeLayout {

    /**
     * Used both for the title text and as the tint of the back arrow.
     */
    private static final int TEXT_COLOR = Color.parseColor("#333333");

    private ImageView ivLeft;
    private TextView tvTitle;
    private ImageView ivRight;

    public HeaderLayout(Context context) {
        this(context, null);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        ivLeft = new ImageView(context);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        // If the drawable cannot be loaded, the back button stays without an image but is still
        // added.
        Drawable back = AppCompatResources.getDrawable(context, R.drawable.abc_ic_ab_back_material);
        if (back != null) {
            // mutate gives this view its own drawable state, so the tint does not change the same
            // icon where other views use it.
            back = DrawableCompat.wrap(back.mutate());
            DrawableCompat.setTint(back, TEXT_COLOR);
            ivLeft.setImageDrawable(back);
        }
        ivLeft.setVisibility(View.GONE);
        LayoutParams leftParams = new LayoutParams(barHeight, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(ivLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(TEXT_COLOR);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The side margins leave room for the two buttons, so a long title stays centred.
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_VERTICAL);
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 12 dp of padding on each side of the 48 dp square leaves 24 dp for the icon.
        ivRight.setPadding(dp(12), dp(12), dp(12), dp(12));
        ivRight.setVisibility(View.GONE);
        LayoutParams rightParams = new LayoutParams(barHeight, barHeight);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(ivRight, rightParams);
    }

    public void showTitle(int resId) {
        tvTitle.setText(resId);
    }

    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * A later call replaces the listener. The arrow is never hidden again by this class.
     */
    public void showLeftBackButton(OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
        ivLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Image, listener and visibility can be changed by calling again; there is no method to hide
     * the button.
     */
    public void showRightImageButton(int resId, OnClickListener listener) {
        ivRight.setImageResource(resId);
        ivRight.setOnClickListener(listener);
        ivRight.setVisibility(View.VISIBLE);
    }

    /**
     * Truncating dp-to-pixel conversion: at density 2.75, 48 dp gives exactly 132 px and 12 dp
     * gives 33.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
