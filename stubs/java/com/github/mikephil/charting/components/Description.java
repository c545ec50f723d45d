/* Stand-in for MPAndroidChart 3 (com.github.mikephil.charting, not served by a reachable registry): the small text drawn in a corner of the chart. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
