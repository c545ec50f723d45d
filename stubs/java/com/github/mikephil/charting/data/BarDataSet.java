/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): the bars of one series; stacked entries take one colour per part. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

}
