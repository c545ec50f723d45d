/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): labels an axis value by its index in a list of labels (empty when out of range). */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter implements IAxisValueFormatter {

    private String[] mValues = new String[] {};

    public IndexAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) {
            return "";
        }
        return mValues[index];
    }
}
