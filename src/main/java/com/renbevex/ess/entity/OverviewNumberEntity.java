/*
 * Holds one station-overview response: an envelope carrying a payload, an Object message and two
 * independent status-code strings, and a nested DataBean with station counts and generation
 * figures. The accessors only store and return values; no method computes, sums or validates
 * anything. The counts are int primitives, while the power and energy figures are text with
 * separate unit strings, so readers handle the two kinds differently.
 */
package com.renbevex.ess.entity;

public class OverviewNumberEntity {

    /**
     * Null until setData is called, so read it with a null check.
     */
    private DataBean data;
    private Object message;
    private String msgCode;
    private String msg_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataBean {
        /**
         * The four station counts are int primitives, so a count that was never set reads 0, the
         * same as a true zero. Nothing checks that the normal, alarm and offline counts add up to
         * any total, or that they are non-negative.
         */
        private int alarmStation;
        private int allOfflineStation;
        /**
         * Power, capacity and generation figures are text, each followed by its unit string; a
         * value and its unit must be read together, for example "3.2" with its unit, and a caller
         * must parse the text before comparing or adding.
         */
        private String currentPower;
        private String currentPowerUnit;
        private String installedCapacity;
        private String installedCapacityUnit;
        private int normalStation;
        private int someOfflineStation;
        /**
         * The month, year, today and total generation pairs are stored independently. Nothing
         * requires today to be at most the month figure, or the month at most the year, so such
         * orderings hold only if the source provides them.
         */
        private String thisMonthGenerate;
        private String thisMonthGenerateUnit;
        private String thisYearGenerate;
        private String thisYearGenerateUnit;
        private String todayGenerate;
        private String todayGenerateUnit;
        private String totalGenerate;
        private String totalGenerateUnit;

        public int getAlarmStation() {
            return alarmStation;
        }

        public void setAlarmStation(int alarmStation) {
            this.alarmStation = alarmStation;
        }

        public int getAllOfflineStation() {
            return allOfflineStation;
        }

        public void setAllOfflineStation(int allOfflineStation) {
            this.allOfflineStation = allOfflineStation;
        }

        public String getCurrentPower() {
            return currentPower;
        }

        public void setCurrentPower(String currentPower) {
            this.currentPower = currentPower;
        }

        public String getCurrentPowerUnit() {
            return currentPowerUnit;
        }

        public void setCurrentPowerUnit(String currentPowerUnit) {
            this.currentPowerUnit = currentPowerUnit;
        }

        public String getInstalledCapacity() {
            return installedCapacity;
        }

        public void setInstalledCapacity(String installedCapacity) {
            this.installedCapacity = installedCapacity;
        }

        public String getInstalledCapacityUnit() {
            return installedCapacityUnit;
        }

        public void setInstalledCapacityUnit(String installedCapacityUnit) {
            this.installedCapacityUnit = installedCapacityUnit;
        }

        public int getNormalStation() {
            return normalStation;
        }

        /**
         * Accepts any int, including negatives, and overwrites the prior count without merging.
         */
        public void setNormalStation(int normalStation) {
            this.normalStation = normalStation;
        }

        public int getSomeOfflineStation() {
            return someOfflineStation;
        }

        public void setSomeOfflineStation(int someOfflineStation) {
            this.someOfflineStation = someOfflineStation;
        }

        public String getThisMonthGenerate() {
            return thisMonthGenerate;
        }

        public void setThisMonthGenerate(String thisMonthGenerate) {
            this.thisMonthGenerate = thisMonthGenerate;
        }

        public String getThisMonthGenerateUnit() {
            return thisMonthGenerateUnit;
        }

        public void setThisMonthGenerateUnit(String thisMonthGenerateUnit) {
            this.thisMonthGenerateUnit = thisMonthGenerateUnit;
        }

        public String getThisYearGenerate() {
            return thisYearGenerate;
        }

        public void setThisYearGenerate(String thisYearGenerate) {
            this.thisYearGenerate = thisYearGenerate;
        }

        public String getThisYearGenerateUnit() {
            return thisYearGenerateUnit;
        }

        public void setThisYearGenerateUnit(String thisYearGenerateUnit) {
            this.thisYearGenerateUnit = thisYearGenerateUnit;
        }

        public String getTodayGenerate() {
            return todayGenerate;
        }

        public void setTodayGenerate(String todayGenerate) {
            this.todayGenerate = todayGenerate;
        }

        public String getTodayGenerateUnit() {
            return todayGenerateUnit;
        }

        public void setTodayGenerateUnit(String todayGenerateUnit) {
            this.todayGenerateUnit = todayGenerateUnit;
        }

        public String getTotalGenerate() {
            return totalGenerate;
        }

        public void setTotalGenerate(String totalGenerate) {
            this.totalGenerate = totalGenerate;
        }

        public String getTotalGenerateUnit() {
            return totalGenerateUnit;
        }

        public void setTotalGenerateUnit(String totalGenerateUnit) {
            this.totalGenerateUnit = totalGenerateUnit;
        }
    }
}
