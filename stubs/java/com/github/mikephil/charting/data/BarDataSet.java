/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): the bars of one series; stacked entries take one colour per part. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public boolean isStacked() {
        return getStackSize() > 1;
    }

    /** The most parts any entry of this set has (1 for plain bars). */
    @Override
    public int getStackSize() {
        int size = 1;
        for (BarEntry e : mValues) {
            if (e != null && e.getYVals() != null) {
                size = Math.max(size, e.getYVals().length);
            }
        }
        return size;
    }

    @Override
    public BarDataSet copy() {
        List<BarEntry> entries = new ArrayList<>();
        for (BarEntry e : mValues) {
            entries.add(e.copy());
        }
        BarDataSet copied = new BarDataSet(entries, getLabel());
        copyTo(copied);
        return copied;
    }
}
