/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): what a pie chart reads from a pie data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {

    float getSliceSpace();

    float getSelectionShift();
}
