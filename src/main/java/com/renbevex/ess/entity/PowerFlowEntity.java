/*
 * Holds one live power-flow response: an envelope with a payload, a String message and two
 * independent status-code strings, and a nested DataBean describing current power, battery state,
 * generation and profit. The accessors only store and return values; nothing here converts units,
 * parses numbers or derives one reading from another.
 */
package com.renbevex.ess.entity;

public class PowerFlowEntity {
    private DataBean data;
    /**
     * Unlike the other envelopes in this package, the message is typed String, so only text can be
     * stored here.
     */
    private String message;
    private String msgCode;
    private String msg_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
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
     * Static nested so it can be created without an outer instance. Every reading except
     * workstatus is text, and none has its own unit field, so the text alone is all this object
     * holds.
     */
    public static class DataBean {

        private String batteryPower;
        /**
         * Kept as text, so a non-numeric value or one outside any expected range is stored
         * unchanged.
         */
        private String batterySOC;
        private String gridActivePower;
        private String loadPower;
        private String pvPower;
        /**
         * status and workstatus are two separate fields, one text and one int; setting one leaves
         * the other as it was, and an unset workstatus reads 0.
         */
        private String status;
        private String todayPowerGeneration;
        private String todayProfit;
        private String totalPowerGeneration;
        private String totalProfit;
        /**
         * updateTime is plain text; no parsing or time-zone handling is done here.
         */
        private String updateTime;
        private int workstatus;

        public int getWorkstatus() {
            return workstatus;
        }

        public void setWorkstatus(int workstatus) {
            this.workstatus = workstatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getBatteryPower() {
            return batteryPower;
        }

        public void setBatteryPower(String batteryPower) {
            this.batteryPower = batteryPower;
        }

        public String getBatterySOC() {
            return batterySOC;
        }

        public void setBatterySOC(String batterySOC) {
            this.batterySOC = batterySOC;
        }

        public String getGridActivePower() {
            return gridActivePower;
        }

        public void setGridActivePower(String gridActivePower) {
            this.gridActivePower = gridActivePower;
        }

        public String getLoadPower() {
            return loadPower;
        }

        public void setLoadPower(String loadPower) {
            this.loadPower = loadPower;
        }

        public String getPvPower() {
            return pvPower;
        }

        public void setPvPower(String pvPower) {
            this.pvPower = pvPower;
        }

        public String getTodayPowerGeneration() {
            return todayPowerGeneration;
        }

        public void setTodayPowerGeneration(String todayPowerGeneration) {
            this.todayPowerGeneration = todayPowerGeneration;
        }

        public String getTodayProfit() {
            return todayProfit;
        }

        public void setTodayProfit(String todayProfit) {
            this.todayProfit = todayProfit;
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
    }
}
