/*
 * Mutable country entry for a picker wheel; the wheel shows name.
 */
package com.renbevex.ess.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One country in the feedback form's country picker.
 */
public class LocalAreaChooseBean implements IPickerViewData {

    private boolean choose;
    /**
     * The int id reads 0 until setId runs.
     */
    private int id;
    private String name;
    private String countryValue;

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryValue() {
        return countryValue;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    /**
     * IPickerViewData from the pickerview library asks each item for its shown text; this returns
     * name as it is, null included.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
