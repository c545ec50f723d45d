/*
 * Draws five stars side by side and fills them to a rating held in star, which setStar or touch
 * input changes. The stored value is rounded to the step size only when drawn, while touch input
 * is rounded up to the step before it is stored and reported to the listener. Touch is handled
 * only while the view is clickable, which the android:clickable attribute sets and which defaults
 * to true.
 */
package com.renbevex.ess.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：五颗星，点击或滑动选择分数；setClickable(false) 时只显示、不响应触摸。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = Color.parseColor("#FFB400");
    private static final int COLOR_EMPTY = Color.parseColor("#DDDDDD");

    /** Half: a touch picks whole or half stars; Full: whole stars only. */
    public enum StepSize {
        Half(0.5f), Full(1f);

        private final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Stars of 24 dp with 6 dp gaps; both sizes feed measuring, drawing and the touch mapping.
     */
    private final int starSize;
    private final int starPadding;
    private float star;
    private StepSize stepSize = StepSize.Full;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = dp(24);
        starPadding = dp(6);
        paint.setStyle(Paint.Style.FILL);
        // Reads android:clickable from the layout; without it the bar starts clickable.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.clickable});
        setClickable(a.getBoolean(0, true));
        a.recycle();
    }

    /** Shows count stars (0..5, fractions rounded to the step size on display). */
    public void setStar(float count) {
        // setStar(7) stores 5 and setStar(-1) stores 0; it does not call the listener.
        star = Math.max(0, Math.min(STAR_COUNT, count));
        invalidate();
    }

    /**
     * Takes effect at the next draw or touch; nothing is redrawn here.
     */
    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 with no padding this is 5 × 24 + 4 × 6 = 144 px wide and 24 px tall, before
        // resolveSize applies the parent's limits.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starPadding + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A star of 3.3 shows as 3.5 with Half (6.6 rounds to 7) and as 3 with Full.
        float shown = Math.round(star / stepSize.step) * stepSize.step;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starPadding);
            float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
            buildStar(left, top);
            // Fraction of star i to fill: with 3.5 shown, stars 0 to 2 get 1, star 3 gets 0.5 and
            // star 4 gets 0.
            float fill = Math.max(0, Math.min(1, shown - i));
            // The grey star is drawn under every star, and the filled colour is clipped to the
            // left part over it.
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets the parent handle touches when the bar is display-only.
        if (!isClickable()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                // Position in units of the star pitch. Adding the half gap before dividing moves
                // each boundary into the middle of a gap. A finger left of the first star gives a
                // negative value, which the clamp below raises to one step.
                float position = (event.getX() - getPaddingLeft() + starPadding / 2f) / (starSize + starPadding);
                float step = stepSize.step;
                // Rounded up to the step, never below one step: touching the left half of the
                // third star gives 2.5 with Half and 3 with Full.
                float value = (float) Math.ceil(position / step) * step;
                value = Math.max(step, Math.min(STAR_COUNT, value));
                // Moves that stay on the same value neither redraw nor call the listener.
                if (value != star) {
                    star = value;
                    invalidate();
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(star);
                    }
                }
                break;
        }
        return true;
    }

    /** Five-pointed star filling the square at (left, top). */
    private void buildStar(float left, float top) {
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36° apart, starting straight up (−90°, since y grows downward) and
            // alternating between the outer and inner radius.
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
