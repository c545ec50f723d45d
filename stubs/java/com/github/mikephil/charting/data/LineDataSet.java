/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): a line's entries with its line, circle and fill settings. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    public enum Mode {
        LINEAR,
        STEPPED,
        HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private boolean mDrawCircles = true;
    private boolean mDrawFilled = false;
    private Drawable mFillDrawable;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    /** Width in dp, as in the library (0.2 to 10). */
    public void setLineWidth(float width) {
        // The library converts the clamped width to pixels; this stub stores it in dp, so 12 is
        // kept as 10 and 1.5 as 1.5.
        mLineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    /** A new set holding copies of the entries and the same settings. */
    public LineDataSet copy() {
        List<Entry> entries = new ArrayList<>();
        for (Entry e : mValues) {
            entries.add(e.copy());
        }
        LineDataSet copied = new LineDataSet(entries, getLabel());
        copyTo(copied);
        copied.mMode = mMode;
        copied.mLineWidth = mLineWidth;
        copied.mDrawCircles = mDrawCircles;
        copied.mDrawFilled = mDrawFilled;
        copied.mFillDrawable = mFillDrawable;
        copied.mFillColor = mFillColor;
        copied.mFillAlpha = mFillAlpha;
        return copied;
    }
}
