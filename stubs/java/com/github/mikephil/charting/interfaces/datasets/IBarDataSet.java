/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): what a bar chart reads from a bar data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
