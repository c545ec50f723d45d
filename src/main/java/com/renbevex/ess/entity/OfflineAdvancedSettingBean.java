/*
 * Plain mutable holder for one advanced setting: a caption, unit and current value as text, an int
 * type, an int start address, and a float scale with float min and max bounds. Every field has a
 * matching getter and setter, and nothing is checked or derived, so nothing here applies the scale
 * or keeps the value inside the bounds.
 */
package com.renbevex.ess.entity;

/**
 * One row of the local advanced settings: register, scale and allowed range.
 */
public class OfflineAdvancedSettingBean {

    private String title;
    private String unit;
    /**
     * Held as text, unlike the float bounds, so any check against min_value and max_value needs a
     * parse first.
     */
    private String value;
    private int type;
    private int start_address;
    private float scale;
    private float min_value;
    private float max_value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStart_address() {
        return start_address;
    }

    public void setStart_address(int start_address) {
        this.start_address = start_address;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getMin_value() {
        return min_value;
    }

    public void setMin_value(float min_value) {
        this.min_value = min_value;
    }

    public float getMax_value() {
        return max_value;
    }

    public void setMax_value(float max_value) {
        this.max_value = max_value;
    }
}
