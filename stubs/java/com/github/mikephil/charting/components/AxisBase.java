/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): an axis: its range, label positions and formatter, grid and axis-line settings. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Holds an axis's settings and its computed state. calculate sets the range from the data bounds,
 * computeAxisValues then fills mEntries, mDecimals and, when labels are centred, mCenteredEntries,
 * and getValueFormatter reads mDecimals, so label positions must be computed before labels are
 * formatted.
 */
public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    private int mGridColor = Color.GRAY;
    private int mAxisLineColor = Color.GRAY;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private boolean mCenterAxisLabels = false;
    private int mLabelCount = 6;
    private boolean mForceLabels = false;
    private float mGranularity = 1f;
    private boolean mGranularityEnabled = false;

    protected boolean mCustomAxisMin = false;

    /** Label positions of the last computation (axis values). */
    public float[] mEntries = new float[] {};
    /** Label positions moved half an interval, used when labels are centred. */
    public float[] mCenteredEntries = new float[] {};
    public int mEntryCount;
    public int mDecimals;

    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** The formatter set, or a default one with as many decimals as the label interval needs. */
    public IAxisValueFormatter getValueFormatter() {
        // A new default formatter is built on every call and never stored, whereas the library
        // keeps the one it creates.
        if (mAxisValueFormatter == null) {
            return new DefaultAxisValueFormatter(mDecimals);
        }
        return mAxisValueFormatter;
    }

    /** Label count between 2 and 25; force puts exactly that many labels evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** Smallest interval between labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels && mEntryCount > 0;
    }

    /** Fixes the lower end of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    /** Lets the data decide the lower end again. */
    public void resetAxisMinimum() {
        mCustomAxisMin = false;
    }

    /** Sets the range from the data's bounds (a fixed minimum is kept). */
    public void calculate(float dataMin, float dataMax) {
        // Only the minimum can be fixed and no top or bottom spacing is added, so the maximum
        // always follows dataMax. When the bounds are equal, the library moves both ends by one,
        // while here a fixed minimum stays put.
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            if (!mCustomAxisMin) {
                min = min - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** Computes the label positions between min and max (mEntries, mDecimals). */
    public void computeAxisValues(float min, float max) {
        int labelCount = getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mEntries = new float[] {};
            mCenteredEntries = new float[] {};
            mEntryCount = 0;
            return;
        }
        double rawInterval = range / labelCount;
        double interval = roundToNextSignificant(rawInterval);
        if (isGranularityEnabled()) {
            interval = interval < getGranularity() ? getGranularity() : interval;
        }
        double intervalMagnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        int intervalSigDigit = (int) (interval / intervalMagnitude);
        if (intervalSigDigit > 5) {
            interval = Math.floor(10 * intervalMagnitude);
        }
        int n = isCenterAxisLabelsEnabledRaw() ? 1 : 0;
        if (isForceLabelsEnabled()) {
            interval = (float) range / (float) (labelCount - 1);
            mEntryCount = labelCount;
            mEntries = new float[labelCount];
            float v = min;
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = v;
                v += interval;
            }
            n = labelCount;
        } else {
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (isCenterAxisLabelsEnabledRaw()) {
                first -= interval;
            }
            double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(max / interval) * interval);
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }
            mEntryCount = n;
            mEntries = new float[n];
            double f = first;
            for (int i = 0; i < n; f += interval, ++i) {
                if (f == 0.0) {
                    f = 0.0;
                }
                mEntries[i] = (float) f;
            }
        }
        mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        if (isCenterAxisLabelsEnabledRaw()) {
            mCenteredEntries = new float[n];
            float offset = (float) interval / 2f;
            for (int i = 0; i < n; i++) {
                mCenteredEntries[i] = mEntries[i] + offset;
            }
        }
    }

    private boolean isCenterAxisLabelsEnabledRaw() {
        return mCenterAxisLabels;
    }

    private static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float d = (float) Math.ceil((float) Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        float magnitude = (float) Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
