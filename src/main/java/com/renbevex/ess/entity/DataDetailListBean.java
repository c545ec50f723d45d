/*
 * A plain mutable row: every field is text with a getter and a setter, so grouping by group_name
 * and any parsing of value happen in the caller.
 */
package com.renbevex.ess.entity;

/**
 * One row of the single-phase data detail lists: group, title, value and unit.
 */
public class DataDetailListBean {

    private String group_name;
    private String title;
    private String unit;
    /**
     * value and unit stay separate strings; nothing here joins or checks them.
     */
    private String value;

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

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
}
