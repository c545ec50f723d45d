package com.renbevex.ess.entity;

/**
 * A value read from the device with its kind and unit.
 */
public class ScaleEntity {

    private int type;
    private String unit;
    private float type_value;

    public ScaleEntity(int type, String unit, float type_value) {
        this.type = type;
        this.unit = unit;
        this.type_value = type_value;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public float getType_value() {
        return type_value;
    }
}
