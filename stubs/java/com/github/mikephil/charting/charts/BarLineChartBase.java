/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): base of the line and bar charts: x axis, left and right y axes, the visible x window (visible range limits, moveViewToX, horizontal drag) and the drawing of axes, grid and value labels. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    protected int mMaxVisibleCount = 100;
    protected boolean mDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum = 0f;
    /** Left edge of the visible x window as asked (NaN: start of the data). */
    private float mViewLowX = Float.NaN;

    /** The window of the last layout: lowest visible x and the visible range. */
    protected float mLowX;
    protected float mVisibleRange = 1f;
    private float mDragStartLowX;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        calcMinMax();
    }

    /** Sets the axes' ranges from the data. */
    protected void calcMinMax() {
        if (mData.getEntryCount() == 0) {
            mXAxis.calculate(0f, 0f);
            mAxisLeft.calculate(0f, 0f);
            mAxisRight.calculate(0f, 0f);
            return;
        }
        calcXRange(mData.getXMin(), mData.getXMax());
        float leftMin = Float.MAX_VALUE, leftMax = -Float.MAX_VALUE;
        float rightMin = Float.MAX_VALUE, rightMax = -Float.MAX_VALUE;
        for (IDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            } else {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            }
        }
        if (leftMin == Float.MAX_VALUE) {
            leftMin = rightMin;
            leftMax = rightMax;
        }
        if (rightMin == Float.MAX_VALUE) {
            rightMin = leftMin;
            rightMax = leftMax;
        }
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
    }

    protected void calcXRange(float xMin, float xMax) {
        mXAxis.calculate(xMin, xMax);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    protected YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.RIGHT ? mAxisRight : mAxisLeft;
    }

    /** Value labels are drawn only while fewer entries than this are in view. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The stand-in has no pinch or scale gestures: this and the scale switches change nothing. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    /** At most this x range is in view at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** At least this x range is in view at once. */
    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        invalidate();
    }

    /** Moves the left edge of the view to this x value. */
    public void moveViewToX(float xValue) {
        mViewLowX = xValue;
        invalidate();
    }

    // ---- window and transforms ----

    /** Works out the visible x window from the ranges, the asked position and the data. */
    protected void prepareWindow() {
        float xMin = mXAxis.mAxisMinimum;
        float full = mXAxis.mAxisRange;
        float visible = Math.max(Math.min(full, mVisibleXRangeMaximum), mVisibleXRangeMinimum);
        if (visible <= 0f || Float.isNaN(visible) || Float.isInfinite(visible)) {
            visible = full > 0f ? full : 1f;
        }
        float low = Float.isNaN(mViewLowX) ? xMin : mViewLowX;
        if (visible >= full) {
            low = xMin;
        } else {
            low = Math.max(xMin, Math.min(low, xMin + full - visible));
        }
        mLowX = low;
        mVisibleRange = visible;
    }

    protected float toPxX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mLowX) / mVisibleRange * c.width();
    }

    protected float toValueX(float px) {
        RectF c = mViewPortHandler.getContentRect();
        return mLowX + (px - c.left) / c.width() * mVisibleRange;
    }

    protected float toPxY(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        RectF c = mViewPortHandler.getContentRect();
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        return c.bottom - (y - axis.mAxisMinimum) / range * c.height();
    }

    protected float toValueY(float py, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        RectF c = mViewPortHandler.getContentRect();
        return axis.mAxisMinimum + (c.bottom - py) / c.height() * axis.mAxisRange;
    }

    /** Value labels only while the entries in view are fewer than the max visible count. */
    protected boolean isDrawingValuesAllowed() {
        float scaleX = mXAxis.mAxisRange <= 0f ? 1f : Math.max(1f, mXAxis.mAxisRange / mVisibleRange);
        return mData.getEntryCount() < mMaxVisibleCount * scaleX;
    }

    @Override
    protected boolean canDrag() {
        // Dragging only pans the x window, and only while a visible x range limit hides part of
        // the data, because this stub has no zoom; in the library, a chart zoomed by pinch or
        // double tap can also be dragged.
        return mDragEnabled && mVisibleRange < mXAxis.mAxisRange;
    }

    @Override
    protected void onDragStart() {
        mDragStartLowX = mLowX;
    }

    @Override
    protected void onDrag(float dx) {
        RectF c = mViewPortHandler.getContentRect();
        mViewLowX = mDragStartLowX - dx / c.width() * mVisibleRange;
        prepareWindow();
    }

    // ---- drawing ----

    @Override
    protected float[] computeOffsets() {
        float[] offsets = super.computeOffsets();
        calcMinMax();
        prepareWindow();
        mAxisLeft.computeAxisValues(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeAxisValues(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        if (mAxisLeft.isEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            offsets[0] += maxLabelWidth(mAxisLeft) + dp(mAxisLeft.getXOffset()) * 2;
        }
        if (mAxisRight.isEnabled() && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            offsets[2] += maxLabelWidth(mAxisRight) + dp(mAxisRight.getXOffset()) * 2;
        }
        if (mXAxis.isEnabled()) {
            float h = textHeight(mXAxis);
            float angle = mXAxis.getLabelRotationAngle();
            if (angle != 0f) {
                mXAxis.computeAxisValues(mLowX, mLowX + mVisibleRange);
                double rad = Math.toRadians(angle);
                h = (float) (Math.abs(maxLabelWidth(mXAxis) * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
            }
            h += dp(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                offsets[3] += h;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                offsets[1] += h;
            }
        }
        return offsets;
    }

    private float maxLabelWidth(AxisBase axis) {
        Paint p = new Paint();
        applyText(p, axis);
        IAxisValueFormatter f = axis.getValueFormatter();
        float max = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = f.getFormattedValue(axis.mEntries[i], axis);
            if (label != null) {
                max = Math.max(max, p.measureText(label));
            }
        }
        return max;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareWindow();
        RectF c = mViewPortHandler.getContentRect();
        mXAxis.computeAxisValues(mLowX, mLowX + mVisibleRange);

        if (mDrawGridBackground) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mRenderPaint);
        }
        drawGridLines(canvas, c);

        int save = canvas.save();
        canvas.clipRect(c);
        drawData(canvas);
        drawHighlight(canvas);
        canvas.restoreToCount(save);

        drawAxisLines(canvas, c);
        drawXLabels(canvas, c);
        drawYLabels(canvas, c, mAxisLeft);
        drawYLabels(canvas, c, mAxisRight);

        if (isDrawingValuesAllowed()) {
            save = canvas.save();
            canvas.clipRect(0, 0, getWidth(), c.bottom);
            drawValues(canvas);
            canvas.restoreToCount(save);
        }
    }

    /** Draws the sets (lines or bars). */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value labels of the sets that show them. */
    protected abstract void drawValues(Canvas canvas);

    /** Marks the selected value. */
    protected abstract void drawHighlight(Canvas canvas);

    private float[] xLabelPositions() {
        return mXAxis.isCenterAxisLabelsEnabled() ? mXAxis.mCenteredEntries : mXAxis.mEntries;
    }

    private void drawGridLines(Canvas canvas, RectF c) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mRenderPaint.setColor(mXAxis.getGridColor());
            for (float x : mXAxis.mEntries) {
                float px = toPxX(x);
                if (px >= c.left && px <= c.right) {
                    canvas.drawLine(px, c.top, px, c.bottom, mRenderPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[] {mAxisLeft, mAxisRight}) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                mRenderPaint.setColor(axis.getGridColor());
                for (int i = 0; i < axis.mEntryCount; i++) {
                    float py = toPxY(axis.mEntries[i], axis.getAxisDependency());
                    if (py >= c.top - 1 && py <= c.bottom + 1) {
                        canvas.drawLine(c.left, py, c.right, py, mRenderPaint);
                    }
                }
            }
        }
    }

    private void drawAxisLines(Canvas canvas, RectF c) {
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mXAxis.getAxisLineColor());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.TOP_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(c.left, c.top, c.right, c.top, mRenderPaint);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTTOM_INSIDE || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mRenderPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mRenderPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mRenderPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(c.right, c.top, c.right, c.bottom, mRenderPaint);
        }
    }

    private void drawXLabels(Canvas canvas, RectF c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        applyText(mTextPaint, mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        IAxisValueFormatter f = mXAxis.getValueFormatter();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float yOff = dp(mXAxis.getYOffset());
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        float[] positions = xLabelPositions();
        float angle = mXAxis.getLabelRotationAngle();
        for (float x : positions) {
            float px = toPxX(x);
            if (px < c.left - 1 || px > c.right + 1) {
                continue;
            }
            String label = f.getFormattedValue(x, mXAxis);
            if (label == null) {
                continue;
            }
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawLabel(canvas, label, px, c.bottom + yOff - fm.ascent, angle);
            }
            if (pos == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                drawLabel(canvas, label, px, c.bottom - yOff - fm.descent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                drawLabel(canvas, label, px, c.top - yOff - fm.descent, angle);
            }
            if (pos == XAxis.XAxisPosition.TOP_INSIDE) {
                drawLabel(canvas, label, px, c.top + yOff - fm.ascent, angle);
            }
        }
    }

    private void drawLabel(Canvas canvas, String label, float x, float y, float angle) {
        if (angle == 0f) {
            canvas.drawText(label, x, y, mTextPaint);
            return;
        }
        int save = canvas.save();
        canvas.rotate(angle, x, y);
        canvas.drawText(label, x, y, mTextPaint);
        canvas.restoreToCount(save);
    }

    private void drawYLabels(Canvas canvas, RectF c, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        applyText(mTextPaint, axis);
        IAxisValueFormatter f = axis.getValueFormatter();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float xOff = dp(axis.getXOffset());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float x;
        if (left) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? c.left - xOff : c.left + xOff;
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? c.right + xOff : c.right - xOff;
        }
        for (int i = 0; i < axis.mEntryCount; i++) {
            float value = axis.mEntries[i];
            float py = toPxY(value, axis.getAxisDependency());
            if (py < c.top - 1 || py > c.bottom + 1) {
                continue;
            }
            String label = f.getFormattedValue(value, axis);
            if (label != null) {
                canvas.drawText(label, x, py - (fm.ascent + fm.descent) / 2f, mTextPaint);
            }
        }
    }
}
