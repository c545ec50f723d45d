/*
 * Holds one scheme's serial-link settings as strings, each with a default, behind plain getters
 * and setters. SchemeManager fills it from the "serialPort" object of a JSON entry. For the active
 * scheme, SchemeManager replaces parity and commMethod with numeric code strings.
 */
package com.renbevex.scheme.model;

import java.io.Serializable;

public class SerialPortBean implements Serializable {

    /**
     * 版本
     */
    private static final long serialVersionUID = 2956735927354928781L;

    private String baudRate = "300";//波特率
    private String dataBit = "8";//数据位
    /**
     * This field is separate from parity below; SchemeManager converts only parity, not checkBit.
     */
    private String checkBit = "0";//校验位
    private String stopBit = "1";//停止位
    /**
     * SchemeManager.getCommWay turns this name into "1" to "6", and any unknown name falls back to
     * "1".
     */
    private String commMethod = "OPTICAL";// 通信方式 OPTICAL BLUETOOTH RF ZIGBEE MBUS WIFI
    /**
     * A numeric value held as text; callers must parse it before use.
     */
    private String frameTimeout = "10000";//帧超时时间
    /**
     * The flag is the text "False" or similar, not a boolean.
     */
    private String isExternalDevice = "False";//是否为外置设备
    private String sleepSendTime = "0";//发送后睡眠毫秒
    private String sleepReceiveTime = "0";//接收后睡眠毫秒
    /**
     * An empty default does not match NONE, ODD or EVEN, so getVerify falls back to "0".
     */
    private String parity = "";//校验



    public String getSleepReceiveTime() {
        return sleepReceiveTime;
    }

    public void setSleepReceiveTime(String sleepReceiveTime) {
        this.sleepReceiveTime = sleepReceiveTime;
    }


    public String getParity() {
        return parity;
    }

    public void setParity(String parity) {
        this.parity = parity;
    }

    public String getIsExternalDevice() {
        return isExternalDevice;
    }

    public void setIsExternalDevice(String isExternalDevice) {
        this.isExternalDevice = isExternalDevice;
    }

    public String getSleepSendTime() {
        return sleepSendTime;
    }

    public void setSleepSendTime(String sleepSendTime) {
        this.sleepSendTime = sleepSendTime;
    }

    public String getBaudRate() {
        return baudRate;
    }

    public void setBaudRate(String baudRate) {
        this.baudRate = baudRate;
    }

    public String getDataBit() {
        return dataBit;
    }

    public void setDataBit(String dataBit) {
        this.dataBit = dataBit;
    }

    public String getCheckBit() {
        return checkBit;
    }

    public void setCheckBit(String checkBit) {
        this.checkBit = checkBit;
    }

    public String getStopBit() {
        return stopBit;
    }

    public void setStopBit(String stopBit) {
        this.stopBit = stopBit;
    }

    public String getCommMethod() {
        return commMethod;
    }

    public void setCommMethod(String commMethod) {
        this.commMethod = commMethod;
    }

    public String getFrameTimeout() {
        return frameTimeout;
    }

    public void setFrameTimeout(String frameTimeout) {
        this.frameTimeout = frameTimeout;
    }
}
