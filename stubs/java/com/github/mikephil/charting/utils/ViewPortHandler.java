/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): the chart's drawing area (content rectangle inside the view). */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public boolean isInBounds(float x, float y) {
        return x >= mContentRect.left - 1 && x <= mContentRect.right + 1
                && y >= mContentRect.top - 1 && y <= mContentRect.bottom + 1;
    }

}
