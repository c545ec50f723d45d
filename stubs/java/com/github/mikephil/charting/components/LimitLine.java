/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): a line at a fixed axis value with a label; the app makes them but adds none to an axis, so nothing of it is kept. */
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {

    public LimitLine(float limit, String label) {
    }

    public void setLineWidth(float width) {
    }

    public void setLineColor(int color) {
    }
}
