package com.renbevex.ess.entity;

/**
 * One row of the local (Bluetooth) data and setting lists: register address, data type and
 * factor, the scaled value read back, and the row's kind (type) for the adapters. factor is a
 * double because the adapters compare it with 1, 0.1, 0.01 and 0.001.
 */
public class DataViewEntity {

    private String name;
    private String unit;
    private String dataType;
    private int type;
    private int address;
    private double factor;
    private double number;
    private boolean check;
    private String min;
    private String max;
    private boolean way;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public boolean isWay() {
        return way;
    }

    public void setWay(boolean way) {
        this.way = way;
    }
}
