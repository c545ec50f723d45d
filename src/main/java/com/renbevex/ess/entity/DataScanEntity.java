package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of Power_STATISTICS_NUMBER(2) for the charts: one list of points per series. A day
 * chart reads value, month/year/total bars read avgValue.
 */
public class DataScanEntity {

    private String msg_code;
    private List<List<DataBean>> data;

    public String getMsg_code() {
        return msg_code;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean {

        private String datetime;
        private String value;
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

        public String getAvgValue() {
            return avgValue;
        }

        public void setAvgValue(String avgValue) {
            this.avgValue = avgValue;
        }
    }
}
