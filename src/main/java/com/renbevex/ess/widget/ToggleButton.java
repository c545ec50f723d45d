package com.renbevex.ess.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

/**
 * 开关按钮：一个 CompoundButton，自己画成开关（开=蓝色轨道、滑块在右，关=灰色轨道、滑块在左）。
 * setChecked / isChecked / setOnCheckedChangeListener are the platform's, so setChecked calls the
 * listener whenever the state really changes, and a tap toggles it.
 * The same view also serves as the section label of date_view_list_bar (the adapters set text on
 * it): while it holds text it is drawn as that text instead of as a switch.
 */
public class ToggleButton extends CompoundButton {

    private static final int COLOR_ON = Color.parseColor("#00A0EA");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (hasLabel()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(dp(44) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dp(24) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasLabel()) {
            super.onDraw(canvas);
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Keeps a 44:24 switch centred inside whatever room the layout gives.
        float h = Math.min(height, width * 24f / 44f);
        float w = h * 44f / 24f;
        float x = left + (width - w) / 2f;
        float y = top + (height - h) / 2f;
        float radius = h / 2f;

        track.set(x, y, x + w, y + h);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);

        float thumbRadius = radius - Math.max(2f, h / 12f);
        float cx = isChecked() ? x + w - radius : x + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, y + radius, thumbRadius, paint);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        invalidate();
    }

    private boolean hasLabel() {
        return !TextUtils.isEmpty(getText());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
