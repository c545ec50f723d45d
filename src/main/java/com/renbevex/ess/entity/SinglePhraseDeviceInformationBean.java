/*
 * Carries information about one device: an outer object with a message, two code fields and a
 * nested DataBean with product type and name, Wi-Fi version, status and SN, inverter SN, and
 * firmware versions for MCU1 to MCU3 and BMS. Every accessor returns or assigns its field directly
 * with no checks or conversion, and every field stays null until set. A caller takes getData() and
 * then reads the nested getters.
 */
package com.renbevex.ess.entity;

/**
 * 描述：单相设备详细参数data部分bean
 */
public class SinglePhraseDeviceInformationBean {

    private DataBean data;
    /**
     * Unlike the power station entity, message is a String here, so only text can be stored in it.
     */
    private String message;
    /**
     * msgCode and msg_code are independent; each must be checked on its own.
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
     * Every field is a String, including wifiStatus, so status checks compare text rather than
     * numbers and null means never set.
     */
    public static class DataBean {

        private String productType;
        private String productTypeName;
        private String wifiVersion;
        private String inverterSN;
        private String wifiStatus;
        private String wifiSN;
        private String MCU1Version;
        private String MCU2Version;
        private String MCU3Version;
        private String BMSVersion;

        /**
         * Returns null if no MCU1 version was set; there is no fallback to the other MCU versions.
         */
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

        public String getBMSVersion() {
            return BMSVersion;
        }

        public void setBMSVersion(String BMSVersion) {
            this.BMSVersion = BMSVersion;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getWifiVersion() {
            return wifiVersion;
        }

        public void setWifiVersion(String wifiVersion) {
            this.wifiVersion = wifiVersion;
        }

        public String getInverterSN() {
            return inverterSN;
        }

        public void setInverterSN(String inverterSN) {
            this.inverterSN = inverterSN;
        }

        public String getWifiStatus() {
            return wifiStatus;
        }

        public void setWifiStatus(String wifiStatus) {
            this.wifiStatus = wifiStatus;
        }

        public String getWifiSN() {
            return wifiSN;
        }

        public void setWifiSN(String wifiSN) {
            this.wifiSN = wifiSN;
        }
    }
}
