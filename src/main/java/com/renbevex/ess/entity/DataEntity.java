package com.renbevex.ess.entity;

/**
 * One row of the power-flow detail lists: label, value and unit, all as text.
 */
public class DataEntity {

    private String name;
    private String number;
    private String units;

    public DataEntity(String name, String number, String units) {
        this.name = name;
        this.number = number;
        this.units = units;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getUnits() {
        return units;
    }
}
