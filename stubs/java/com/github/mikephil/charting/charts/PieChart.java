/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): a pie / ring chart view: draws the PieDataSet's slices as arcs (with an optional hole), their values and labels; a tap selects the slice under it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the slices of the data set, starting at 270 degrees, with each slice sweeping its share of
 * the absolute y sum times the y phase; the highlighted slice is pushed out by the selection
 * shift. sliceAngles feeds drawing, hit testing and marker placement alike, so the three agree.
 * getHighlightByTouchPoint reads the pie box that drawChart stores, so a tap is only placed
 * correctly after a draw.
 */
public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private float mHoleRadiusPercent = 50f;
    private final int mHoleColor = Color.WHITE;
    private final float mRotationAngle = 270f;
    private boolean mDrawEntryLabels = true;
    private final int mEntryLabelColor = Color.WHITE;
    private final float mEntryLabelTextSize = 13f;

    private final RectF mCircleBox = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    @Override
    protected List<LegendEntry> getLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mData == null || mData.getDataSetCount() == 0) {
            return entries;
        }
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            entries.add(new LegendEntry(label == null ? "" : label, set.getColor(i)));
        }
        return entries;
    }

    /** Start angle and sweep of each slice. */
    private float[][] sliceAngles(IPieDataSet set) {
        float sum = mData.getYValueSum();
        float[][] angles = new float[set.getEntryCount()][2];
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            float sweep = sum == 0f ? 0f : value / sum * 360f * mPhaseY;
            angles[i][0] = angle;
            angles[i][1] = sweep;
            angle += sweep;
        }
        return angles;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        if (mData.getDataSetCount() == 0) {
            return;
        }
        IPieDataSet set = mData.getDataSet();
        RectF c = mViewPortHandler.getContentRect();
        float shift = dp(set.getSelectionShift());
        float radius = Math.max(0f, Math.min(c.width(), c.height()) / 2f - shift);
        float cx = c.centerX();
        float cy = c.centerY();
        mCircleBox.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float[][] angles = sliceAngles(set);
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            if (angles[i][1] <= 0f) {
                continue;
            }
            RectF box = new RectF(mCircleBox);
            if (mHighlight != null && (int) mHighlight.getX() == i) {
                double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2f);
                box.offset((float) (shift * Math.cos(mid)), (float) (shift * Math.sin(mid)));
            }
            mRenderPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angles[i][0], angles[i][1], true, mRenderPaint);
            // Slice space is imitated by a stroke in the hole colour along each slice's start
            // edge, whereas the library leaves a real gap between slices.
            if (set.getSliceSpace() > 0f && angles.length > 1) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(dp(set.getSliceSpace()));
                mRenderPaint.setColor(mHoleColor);
                double start = Math.toRadians(angles[i][0]);
                canvas.drawLine(box.centerX(), box.centerY(), (float) (box.centerX() + radius * Math.cos(start)),
                        (float) (box.centerY() + radius * Math.sin(start)), mRenderPaint);
                mRenderPaint.setStyle(Paint.Style.FILL);
            }
        }

        // Only the solid hole is drawn; the library also draws a translucent ring around it by
        // default, at 55 percent of the radius, which this stub leaves out.
        if (mDrawHole) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mRenderPaint);
        }
        drawValuesAndLabels(canvas, set, angles, radius, cx, cy);
    }

    private void drawValuesAndLabels(Canvas canvas, IPieDataSet set, float[][] angles, float radius, float cx, float cy) {
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius / 2f;
        mTextPaint.setTypeface(null);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < angles.length; i++) {
            if (angles[i][1] <= 0f) {
                continue;
            }
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2f);
            float x = (float) (cx + labelRadius * Math.cos(mid));
            float y = (float) (cy + labelRadius * Math.sin(mid));
            boolean drawValue = set.isDrawValuesEnabled();
            if (drawValue) {
                float value = e.getY();
                mTextPaint.setTextSize(dp(set.getValueTextSize()));
                mTextPaint.setColor(set.getValueTextColor());
                String text = formatValue(set, value, e, 0);
                if (text != null) {
                    canvas.drawText(text, x, y, mTextPaint);
                }
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                mTextPaint.setColor(mEntryLabelColor);
                float ly = drawValue ? y + mTextPaint.getTextSize() * 1.2f : y;
                canvas.drawText(e.getLabel(), x, ly, mTextPaint);
            }
        }
    }

    /** A slice highlight keeps the slice index as its x. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return null;
        }
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float dist = (float) Math.hypot(dx, dy);
        float radius = mCircleBox.width() / 2f;
        if (dist > radius || mDrawHole && dist < radius * mHoleRadiusPercent / 100f) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        IPieDataSet set = mData.getDataSet();
        float[][] angles = sliceAngles(set);
        for (int i = 0; i < angles.length; i++) {
            float rel = ((angle - angles[i][0]) % 360f + 360f) % 360f;
            if (angles[i][1] > 0f && rel < angles[i][1]) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    @Override
    protected float[] getMarkerPosition(Highlight h, Entry e) {
        IPieDataSet set = mData.getDataSet();
        float[][] angles = sliceAngles(set);
        int i = (int) h.getX();
        if (i < 0 || i >= angles.length) {
            return new float[] {mCircleBox.centerX(), mCircleBox.centerY()};
        }
        double mid = Math.toRadians(angles[i][0] + angles[i][1] / 2f);
        float r = mCircleBox.width() / 2f * (mDrawHole ? (1f + mHoleRadiusPercent / 100f) / 2f : 0.5f);
        return new float[] {(float) (mCircleBox.centerX() + r * Math.cos(mid)), (float) (mCircleBox.centerY() + r * Math.sin(mid))};
    }
}
