/*
 * Holds a device-list reply: message and code strings, a total count stored as text and a list of
 * DataBean rows. Each row describes one device by id, name, serial numbers, current power, state
 * of charge, status, cumulative figures, update time, a daily value and an integer flag. Every row
 * value except is_bar is a String, so callers parse before doing arithmetic.
 */
package com.renbevex.ess.entity;

import java.util.List;

public class DeviceListEntity {

    private String message;
    private String msg_code;
    /**
     * total is text and is not tied to the size of data; nothing here keeps the two in step.
     */
    private String total;
    /**
     * No default, so data stays null until setData is called.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Two serial numbers are kept per row, one for the collector and one for the inverter.
         */
        private String collector_sn;
        /**
         * Power and SOC are strings; a row whose currentSOC is "85" must be parsed before it can
         * be compared with a number.
         */
        private String currentPower;
        private String currentSOC;
        private String id;
        private String inverter_sn;
        private String name;
        private String status;
        private String totalPowerGeneration;
        private String totalProfit;
        /**
         * updateTime is a String here, unlike the long timestamps in NewPowerFlowEntity.
         */
        private String updateTime;
        private String daily;
        /**
         * The only int in the row; it reads 0 until set.
         */
        private int is_bar;

        public int getIs_bar() {
            return is_bar;
        }

        public void setIs_bar(int is_bar) {
            this.is_bar = is_bar;
        }

        public String getCollector_sn() {
            return collector_sn;
        }

        public void setCollector_sn(String collector_sn) {
            this.collector_sn = collector_sn;
        }

        public String getCurrentPower() {
            return currentPower;
        }

        public void setCurrentPower(String currentPower) {
            this.currentPower = currentPower;
        }

        public String getCurrentSOC() {
            return currentSOC;
        }

        public void setCurrentSOC(String currentSOC) {
            this.currentSOC = currentSOC;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInverter_sn() {
            return inverter_sn;
        }

        public void setInverter_sn(String inverter_sn) {
            this.inverter_sn = inverter_sn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTotalPowerGeneration() {
            return totalPowerGeneration;
        }

        public void setTotalPowerGeneration(String totalPowerGeneration) {
            this.totalPowerGeneration = totalPowerGeneration;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDaily() {
            return daily;
        }

        public void setDaily(String daily) {
            this.daily = daily;
        }
    }
}
