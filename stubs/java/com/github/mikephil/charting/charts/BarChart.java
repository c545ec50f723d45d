/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): a bar chart view: draws each BarDataSet's bars (stacked parts in their colours, grouped sets side by side) and their value labels; a tap selects the bar under it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    /** Value labels above the bars (true) or inside their tops. */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void calcXRange(float xMin, float xMax) {
        // The x-axis range is always widened by half a bar width on each side, which
        // MPAndroidChart does only after setFitBars(true); by default the library keeps xMin to
        // xMax.
        float half = mData.getBarWidth() / 2f;
        mXAxis.calculate(xMin - half, xMax + half);
    }

    private int drawnCount(IBarDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mPhaseX);
    }

    /** Bottom and top value of each part of an entry (one part when not stacked). */
    private float[][] parts(BarEntry e) {
        float[] vals = e.getYVals();
        if (vals == null) {
            float y = e.getY();
            return new float[][] {{Math.min(0f, y), Math.max(0f, y)}};
        }
        float[][] result = new float[vals.length][];
        float pos = 0f, neg = 0f;
        for (int k = 0; k < vals.length; k++) {
            float v = vals[k];
            if (v >= 0) {
                result[k] = new float[] {pos, pos + v};
                pos += v;
            } else {
                result[k] = new float[] {neg + v, neg};
                neg += v;
            }
        }
        return result;
    }

    private RectF barRect(IBarDataSet set, BarEntry e, float from, float to) {
        float half = mData.getBarWidth() / 2f;
        return new RectF(toPxX(e.getX() - half), toPxY(to * mPhaseY, set.getAxisDependency()),
                toPxX(e.getX() + half), toPxY(from * mPhaseY, set.getAxisDependency()));
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            boolean singleColor = set.getColors().size() == 1;
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e == null) {
                    continue;
                }
                if (mDrawBarShadow) {
                    RectF shadow = barRect(set, e, 0f, 0f);
                    shadow.top = c.top;
                    shadow.bottom = c.bottom;
                    // The shadow colour is fixed grey here, while MPAndroidChart reads the data
                    // set's bar shadow colour (default this grey), so a colour set there is
                    // ignored.
                    mRenderPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(shadow, mRenderPaint);
                }
                float[][] parts = parts(e);
                for (int k = 0; k < parts.length; k++) {
                    RectF r = barRect(set, e, parts[k][0], parts[k][1]);
                    if (r.right < c.left || r.left > c.right) {
                        continue;
                    }
                    mRenderPaint.setColor(e.getYVals() != null ? set.getColor(k) : singleColor ? set.getColor() : set.getColor(j));
                    canvas.drawRect(r, mRenderPaint);
                }
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            // The typeface is always cleared, while MPAndroidChart draws labels in the data set's
            // value typeface, so a typeface set there has no effect.
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            float gap = dp(4.5f);
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e == null) {
                    continue;
                }
                float px = toPxX(e.getX());
                if (px < c.left || px > c.right) {
                    continue;
                }
                float[] vals = e.getYVals();
                float[][] parts = parts(e);
                for (int k = 0; k < parts.length; k++) {
                    float value = vals == null ? e.getY() : vals[k];
                    RectF r = barRect(set, e, parts[k][0], parts[k][1]);
                    float y;
                    if (value >= 0) {
                        y = mDrawValueAboveBar ? r.top - gap - fm.descent : r.top + gap - fm.ascent;
                    } else {
                        y = mDrawValueAboveBar ? r.bottom + gap - fm.ascent : r.bottom - gap - fm.descent;
                    }
                    String text = formatValue(set, value, e, i);
                    if (text != null) {
                        canvas.drawText(text, px, y, mTextPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlight(Canvas canvas) {
        if (mHighlight == null) {
            return;
        }
        IBarDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        Entry entry = mData.getEntryForHighlight(mHighlight);
        if (set == null || !(entry instanceof BarEntry) || !set.isHighlightEnabled()) {
            return;
        }
        BarEntry e = (BarEntry) entry;
        float[][] parts = parts(e);
        int k = mHighlight.getStackIndex();
        float from = k >= 0 && k < parts.length ? parts[k][0] : Math.min(0f, parts[0][0]);
        float to = k >= 0 && k < parts.length ? parts[k][1] : e.getY() >= 0 ? e.getY() : 0f;
        if (k < 0 && e.getYVals() != null) {
            from = parts[0][0];
            to = parts[parts.length - 1][1];
        }
        mRenderPaint.setStyle(Paint.Style.FILL);
        // Fixed black at alpha 120, while MPAndroidChart reads the highlight colour and alpha from
        // the data set (defaults black and 120), so changing them there does nothing in this stub.
        mRenderPaint.setColor(Color.argb(120, 0, 0, 0));
        canvas.drawRect(barRect(set, e, from, to), mRenderPaint);
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        float xValue = toValueX(x);
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(xValue);
            if (e == null) {
                continue;
            }
            float dist = Math.abs(e.getX() - xValue);
            if (dist < bestDist) {
                bestDist = dist;
                int stack = -1;
                if (e.getYVals() != null) {
                    float yValue = toValueY(y, set.getAxisDependency());
                    float[][] parts = parts(e);
                    stack = parts.length - 1;
                    for (int k = 0; k < parts.length; k++) {
                        if (yValue >= parts[k][0] && yValue <= parts[k][1]) {
                            stack = k;
                            break;
                        }
                    }
                }
                best = new Highlight(e.getX(), e.getY(), i, stack);
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        return new float[] {toPxX(e.getX()), toPxY(Math.max(0f, e.getY()) * mPhaseY, set.getAxisDependency())};
    }
}
