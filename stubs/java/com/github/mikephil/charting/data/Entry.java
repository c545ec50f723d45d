/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): one chart value, an x and a y. */
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    void setX(float x) {
        this.x = x;
    }

    public Entry copy() {
        return new Entry(x, y);
    }
}
