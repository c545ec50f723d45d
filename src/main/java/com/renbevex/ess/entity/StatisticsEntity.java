/*
 * Holds time series as a list of lists of points. Each point has a datetime, a value and an
 * avgValue, all strings.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of Power_STATISTICS_NUMBER / BATTERY_SOC_DATA_URL for the day curves: one list of points
 * per series.
 */
public class StatisticsEntity {

    /**
     * The outer index selects a series and the inner index a point within it. Either level may be
     * null if nothing filled it.
     */
    private List<List<DataBean>> data;

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        private String datetime;
        private String value;
        /**
         * avgValue has a setter but no getter, so it can be written but not read back through this
         * class.
         */
        private String avgValue;

        public String getDatetime() {
            return datetime;
        }

        public void setDatetime(String datetime) {
            this.datetime = datetime;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setAvgValue(String avgValue) {
            this.avgValue = avgValue;
        }
    }
}
