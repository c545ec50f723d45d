/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): a line chart view: draws each LineDataSet as a (linear, stepped or bezier) line with optional fill, circles and value labels; a tap selects the nearest entry. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each line data set as a path that buildPath builds from the entries the x animation phase
 * lets through, with y scaled by the y phase. drawData strokes and optionally fills that path,
 * drawValues adds labels, drawHighlight draws crosshair lines, and a tap picks the entry closest
 * in x over all sets.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    private int drawnCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    private Path buildPath(ILineDataSet set, int count) {
        Path path = new Path();
        float prevX = 0f, prevY = 0f;
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            float px = toPxX(e.getX());
            float py = toPxY(e.getY() * mPhaseY, set.getAxisDependency());
            if (j == 0) {
                path.moveTo(px, py);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(px, prevY);
                path.lineTo(px, py);
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                path.lineTo(px, py);
            } else {
                // Every mode other than stepped and linear gets this curve, with both control
                // points at the middle x, so cubic and horizontal bezier look alike here; the
                // library shapes cubic bezier with the set's cubic intensity.
                float cx = prevX + (px - prevX) / 2f;
                path.cubicTo(cx, prevY, cx, py, px, py);
            }
            prevX = px;
            prevY = py;
        }
        return path;
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        for (ILineDataSet set : mData.getDataSets()) {
            int count = drawnCount(set);
            if (count < 1) {
                continue;
            }
            Path path = buildPath(set, count);
            if (set.isDrawFilledEnabled() && count > 1) {
                float axisMin = getAxis(set.getAxisDependency()).mAxisMinimum;
                float axisMax = getAxis(set.getAxisDependency()).mAxisMaximum;
                float fillTo = Math.max(axisMin, Math.min(0f, axisMax));
                float bottom = toPxY(fillTo, set.getAxisDependency());
                Path fill = new Path(path);
                fill.lineTo(toPxX(set.getEntryForIndex(count - 1).getX()), bottom);
                fill.lineTo(toPxX(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getFillColor());
                    mRenderPaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mRenderPaint);
                    mRenderPaint.setAlpha(255);
                }
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
            mRenderPaint.setColor(set.getColor());
            canvas.drawPath(path, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int j = 0; j < count; j++) {
                    Entry e = set.getEntryForIndex(j);
                    mRenderPaint.setColor(set.getColor(j));
                    // Circles get a fixed 4 dp radius in the line colour, while the library uses
                    // the set's circle radius, circle colours and hole.
                    canvas.drawCircle(toPxX(e.getX()), toPxY(e.getY() * mPhaseY, set.getAxisDependency()), dp(4f), mRenderPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float lift = (set.isDrawCirclesEnabled() ? dp(4f) : 0f) + dp(4f);
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = toPxX(e.getX());
                if (px < mViewPortHandler.getContentRect().left || px > mViewPortHandler.getContentRect().right) {
                    continue;
                }
                String text = formatValue(set, e.getY(), e, i);
                if (text != null) {
                    canvas.drawText(text, px, toPxY(e.getY() * mPhaseY, set.getAxisDependency()) - lift, mTextPaint);
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry e = mData.getEntryForHighlight(mHighlight);
        if (set == null || e == null || !set.isHighlightEnabled()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float px = toPxX(e.getX());
        float py = toPxY(e.getY() * mPhaseY, set.getAxisDependency());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(0.5f));
        // Colour and width are fixed here and the set's highlight settings are ignored, though
        // these values match the library's defaults.
        mRenderPaint.setColor(Color.rgb(255, 187, 115));
        canvas.drawLine(px, c.top, px, c.bottom, mRenderPaint);
        canvas.drawLine(c.left, py, c.right, py, mRenderPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float xValue = toValueX(x);
        Highlight best = null;
        float bestXDist = Float.MAX_VALUE;
        float bestPxDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(xValue);
            if (e == null) {
                continue;
            }
            float xDist = Math.abs(e.getX() - xValue);
            float pxDist = (float) Math.hypot(toPxX(e.getX()) - x, toPxY(e.getY(), set.getAxisDependency()) - y);
            if (xDist < bestXDist || xDist == bestXDist && pxDist < bestPxDist) {
                bestXDist = xDist;
                bestPxDist = pxDist;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        return new float[] {toPxX(e.getX()), toPxY(e.getY() * mPhaseY, set.getAxisDependency())};
    }
}
