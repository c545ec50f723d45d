/*
 * Holds one energy-balance response: an envelope with a payload, an Object message and two
 * independent status-code strings, and a nested DataBean of seven double figures. The accessors
 * only store and return values, with no derived totals and no checks.
 */
package com.renbevex.ess.entity;

public class PhotoVoltaicEntity {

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
     * Static nested so it can be built without an outer instance. The fields are double
     * primitives, so an unset figure reads 0.0 and cannot be told apart from a real zero; NaN or
     * negative values are stored as given.
     */
    public static class DataBean {
        private double batteryEIn;
        private double batteryEOut;
        /**
         * negetiveE and positiveE, like the battery in and out pair, are separate fields; nothing
         * computes a net value from them or checks that totalE matches any sum of the others.
         */
        private double negetiveE;
        private double positiveE;
        private double selfE;
        private double totalE;
        private double totalUsedE;

        public double getBatteryEIn() {
            return batteryEIn;
        }

        public void setBatteryEIn(double batteryEIn) {
            this.batteryEIn = batteryEIn;
        }

        public double getBatteryEOut() {
            return batteryEOut;
        }

        public void setBatteryEOut(double batteryEOut) {
            this.batteryEOut = batteryEOut;
        }

        public double getNegetiveE() {
            return negetiveE;
        }

        public void setNegetiveE(double negetiveE) {
            this.negetiveE = negetiveE;
        }

        public double getPositiveE() {
            return positiveE;
        }

        public void setPositiveE(double positiveE) {
            this.positiveE = positiveE;
        }

        public double getSelfE() {
            return selfE;
        }

        public void setSelfE(double selfE) {
            this.selfE = selfE;
        }

        public double getTotalE() {
            return totalE;
        }

        public void setTotalE(double totalE) {
            this.totalE = totalE;
        }

        public double getTotalUsedE() {
            return totalUsedE;
        }

        public void setTotalUsedE(double totalUsedE) {
            this.totalUsedE = totalUsedE;
        }
    }
}
