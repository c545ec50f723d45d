/*
 * Wraps a device-information reply: a message, two separately stored code strings and a nested
 * DataBean. The DataBean holds version strings, serial numbers and a Wi-Fi status, all as plain
 * strings. The class only stores and returns values and performs no parsing or checks.
 */
package com.renbevex.ess.entity;

public class DeviceInformationDataEntity {

    private DataBean data;
    private String message;
    /**
     * msgCode and msg_code are independent fields with their own accessors, so a value set through
     * one is never visible through the other.
     */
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
     * Static nested class, so it can be built without an outer DeviceInformationDataEntity
     * instance.
     */
    public static class DataBean {

        /**
         * Field names keep their leading capitals, as in BMSVersion and MCU1Version, and the
         * accessors mirror them as getBMSVersion and getMCU1Version.
         */
        private String BMSVersion;
        private String MCU3Version;
        private String inverterSN;
        private String wifiSN;
        /**
         * Status is kept as a String, so any check against it is a string comparison, not a
         * numeric one.
         */
        private String wifiStatus;
        private String MCU1Version;
        private String MCU2Version;
        private String wifiVersion;

        public String getBMSVersion() {
            return BMSVersion;
        }

        public void setBMSVersion(String BMSVersion) {
            this.BMSVersion = BMSVersion;
        }

        public String getInverterSN() {
            return inverterSN;
        }

        public void setInverterSN(String inverterSN) {
            this.inverterSN = inverterSN;
        }

        public String getMCU1Version() {
            return MCU1Version;
        }

        public void setMCU1Version(String MCU1Version) {
            this.MCU1Version = MCU1Version;
        }

        public String getMCU2Version() {
            return MCU2Version;
        }

        public void setMCU2Version(String MCU2Version) {
            this.MCU2Version = MCU2Version;
        }

        public String getMCU3Version() {
            return MCU3Version;
        }

        public void setMCU3Version(String MCU3Version) {
            this.MCU3Version = MCU3Version;
        }

        public String getWifiSN() {
            return wifiSN;
        }

        public void setWifiSN(String wifiSN) {
            this.wifiSN = wifiSN;
        }

        public String getWifiStatus() {
            return wifiStatus;
        }

        public void setWifiStatus(String wifiStatus) {
            this.wifiStatus = wifiStatus;
        }

        public String getWifiVersion() {
            return wifiVersion;
        }

        public void setWifiVersion(String wifiVersion) {
            this.wifiVersion = wifiVersion;
        }
    }
}
