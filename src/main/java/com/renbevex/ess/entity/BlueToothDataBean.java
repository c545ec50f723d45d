package com.renbevex.ess.entity;

/**
 * 描述：蓝牙扫描列表中的一个设备（名称与地址）
 */
public class BlueToothDataBean {

    private String bluetooth_name;
    private String bluetooth_address;

    public String getBluetooth_name() {
        return bluetooth_name;
    }

    public void setBluetooth_name(String bluetooth_name) {
        this.bluetooth_name = bluetooth_name;
    }

    public String getBluetooth_address() {
        return bluetooth_address;
    }

    public void setBluetooth_address(String bluetooth_address) {
        this.bluetooth_address = bluetooth_address;
    }

    /**
     * A device found by the scan is the same device when its address is the same: the scan
     * list skips a bean that equals one already listed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BlueToothDataBean that = (BlueToothDataBean) o;
        return bluetooth_address != null ? bluetooth_address.equals(that.bluetooth_address) : that.bluetooth_address == null;
    }

    @Override
    public int hashCode() {
        return bluetooth_address != null ? bluetooth_address.hashCode() : 0;
    }
}
