/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): a point with float coordinates. */
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF() {
    }
}
