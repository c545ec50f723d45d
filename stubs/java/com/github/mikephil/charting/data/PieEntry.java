/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): one pie slice, a value and its label. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
