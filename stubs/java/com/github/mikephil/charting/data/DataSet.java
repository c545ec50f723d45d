/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): a labelled list of entries with its colours and value-label settings. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    private String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private IValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;
    private boolean mDrawIcons = true;

    private float mYMax = -Float.MAX_VALUE;
    private float mYMin = Float.MAX_VALUE;
    private float mXMax = -Float.MAX_VALUE;
    private float mXMin = Float.MAX_VALUE;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) {
                continue;
            }
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            float[] parts = e instanceof BarEntry ? ((BarEntry) e).getYVals() : null;
            if (parts != null) {
                // stacked bars reach from their negative sum to their positive sum
                float pos = 0f, neg = 0f;
                for (float p : parts) {
                    if (p >= 0) pos += p; else neg += p;
                }
                mYMin = Math.min(mYMin, neg);
                mYMax = Math.max(mYMax, pos);
            } else {
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    public List<T> getValues() {
        return mValues;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public int getEntryIndex(T e) {
        return mValues.indexOf(e);
    }

    @Override
    public T getEntryForXValue(float xValue) {
        // The library binary-searches entries it expects sorted by x; this stub scans them all and
        // keeps the first nearest, so their order does not matter.
        T closest = null;
        float best = Float.MAX_VALUE;
        for (T e : mValues) {
            if (e == null) {
                continue;
            }
            float d = Math.abs(e.getX() - xValue);
            if (d < best) {
                best = d;
                closest = e;
            }
        }
        return closest;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    public void setColors(int... colors) {
        mColors.clear();
        for (int c : colors) {
            mColors.add(c);
        }
    }

    public void setColors(List<Integer> colors) {
        mColors = new ArrayList<>(colors);
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    @Override
    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public void setValueFormatter(IValueFormatter f) {
        mValueFormatter = f;
    }

    @Override
    public IValueFormatter getValueFormatter() {
        // When none is set this returns null, where the library hands out its default formatter.
        return mValueFormatter;
    }

    @Override
    public boolean needsFormatter() {
        // The library also answers true when the formatter is a DefaultValueFormatter; this stub
        // checks only for null.
        return mValueFormatter == null;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Size in dp, as in the library. */
    @Override
    public void setValueTextSize(float size) {
        // The library converts the size to pixels here; this stub keeps the dp value as given.
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    /** Copies the settings of this set onto another (used by LineDataSet.copy()). */
    protected void copyTo(DataSet<T> other) {
        other.mColors = new ArrayList<>(mColors);
        other.mAxisDependency = mAxisDependency;
        other.mValueFormatter = mValueFormatter;
        other.mValueTextColor = mValueTextColor;
        other.mValueTextSize = mValueTextSize;
        other.mDrawValues = mDrawValues;
        other.mHighlightEnabled = mHighlightEnabled;
        other.mDrawIcons = mDrawIcons;
    }
}
