/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): what a chart needs from the marker it draws at a selected value. */
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface IMarker {

    void refreshContent(Entry e, Highlight highlight);

    void draw(Canvas canvas, float posX, float posY);
}
