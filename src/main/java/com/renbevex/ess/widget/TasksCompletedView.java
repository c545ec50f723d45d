/*
 * Draws a circular progress indicator: a full ring in the ring colour around the centre of the
 * padded area, then an arc of the current progress over it, starting at 12 o'clock and running
 * clockwise. setProgress clamps the value into 0..100, stores it in a volatile field and asks for
 * a redraw with postInvalidate. onDraw then reads that value on the UI thread, so a caller on
 * another thread never touches the drawing itself.
 */
package com.renbevex.ess.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度：灰色底环上从 12 点钟方向顺时针画出进度（0..100）。
 * setProgress may be called from any thread (the upgrade screen calls it from a Timer).
 */
public class TasksCompletedView extends View {

    /**
     * The value of a full circle; onDraw sweeps 360 * progress / 100 degrees, so 50 gives a half
     * ring.
     */
    private static final int MAX_PROGRESS = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * volatile so that a value written by a non-UI thread is seen by the next onDraw.
     */
    private volatile int progress;

    public TasksCompletedView(Context context) {
        this(context, null);
    }

    public TasksCompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints get this 6dp width; onDraw reads it back from ringPaint to keep the stroke
        // inside the view.
        float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#00A0EA"));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, not rejected: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ringPaint.getStrokeWidth();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A stroke is centred on its path, so taking off one full stroke keeps half a stroke free
        // on each side: in a 100px square with a 6px stroke the radius is 47 and the outer edge
        // reaches 50.
        float radius = (Math.min(width, height) - stroke) / 2f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        canvas.drawCircle(cx, cy, radius, ringPaint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // An angle of -90 is 12 o'clock, because 0 degrees points to 3 o'clock and angles grow
        // clockwise. Multiplying by 360f first keeps the sweep fractional: 25 gives 90 degrees,
        // and 1 gives 3.6 degrees where integer division would give 0.
        canvas.drawArc(oval, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
