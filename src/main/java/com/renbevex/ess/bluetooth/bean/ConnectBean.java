/*
 * Serializable record of one external device's connection state, split into flags and counters. A
 * fresh instance reads as not connected, not connecting, not found and with no automatic
 * connection.
 */
package com.renbevex.ess.bluetooth.bean;

import java.io.Serializable;

public class ConnectBean implements Serializable {
    private static final long serialVersionUID = 7135028871671258259L;

    public String deviceType="NONE";        //设备类型
    public String deviceId;                      //设备ID
    public String deviceName="-1";      //设备名称
    public boolean controlDisConnect=false;//主动断开，即应用端退出蓝牙连接
    public boolean status=false;        //判断外部设备是否处于连接状态
    public boolean autoConnect=false;//自动连接
    public boolean autoScanAndConnect=false; //自动扫描并连接
    public boolean lockConnect=false;//锁定自动连接
    public boolean findDevice=false;//是否找到设备
    public boolean connecting=false;//正在连接
    public int failNum=0;             //连接失败次数
    public int connectFailCount=0;
    public int turnConnectNum=0;
    /**
     * Unlike every other boolean here, bSwitch starts as true.
     */
    public boolean bSwitch =true;
}
