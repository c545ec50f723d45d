/*
 * Plain holder of a device's name, address, identifier and type as strings, with no defaults.
 */
package com.renbevex.ess.bluetooth.bean;

public class DeviceInfoBean {
    public String name;
    public String address;
    public String deviceId;
    public String type;
}
