/*
 * Builds two picker levels: each hour item carries its own list of MinuteBean items, and both
 * levels give the picker name as their text.
 */
package com.renbevex.ess.entity;

import com.bigkoo.pickerview.model.IPickerViewData;
import java.util.ArrayList;

/**
 * One hour of the tariff time picker, with its minutes.
 */
public class LocalTimeChooseBean implements IPickerViewData {

    private String name;
    private ArrayList<MinuteBean> minute;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given ArrayList itself, so later changes to that list show in this hour.
     */
    public void setMinute(ArrayList<MinuteBean> minute) {
        this.minute = minute;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class MinuteBean implements IPickerViewData {

        private String name;

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
