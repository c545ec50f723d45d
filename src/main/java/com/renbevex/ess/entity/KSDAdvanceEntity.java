/*
 * Stores an integer name plus four min/max bounds: lower and upper power limits and lower and
 * upper PV limits, each with its own minimum and maximum. Values can be filled all at once through
 * the nine-argument constructor, or one at a time through setters after the empty constructor.
 */
package com.renbevex.ess.entity;

public class KSDAdvanceEntity {

    /**
     * Typed int; getName and setName take and return int.
     */
    private int name;


    private int powerLowerLimitMin;
    private int powerLowerLimitMax;
    private int powerUpperLimitMin;
    private int powerUpperLimitMax;
    private int pvLowerLimitMin;
    private int pvLowerLimitMax;
    private int pvUpperLimitMin;
    private int pvUpperLimitMax;

    /**
     * Arguments are positional ints in the order name, power lower min, power lower max, power
     * upper min, power upper max, then the same four for PV, so swapping two still compiles. For
     * example, new KSDAdvanceEntity(1, 0, 100, 200, 300, 0, 50, 60, 90) gives powerLowerLimitMax
     * 100 and pvUpperLimitMin 60. Values are stored as given, without checking that each min is
     * below its max.
     */
    public KSDAdvanceEntity(int name,int powerLowerLimitMin, int powerLowerLimitMax, int powerUpperLimitMin, int powerUpperLimitMax, int pvLowerLimitMin, int pvLowerLimitMax, int pvUpperLimitMin, int pvUpperLimitMax) {
        this.name = name;
        this.powerLowerLimitMin = powerLowerLimitMin;
        this.powerLowerLimitMax = powerLowerLimitMax;
        this.powerUpperLimitMin = powerUpperLimitMin;
        this.powerUpperLimitMax = powerUpperLimitMax;
        this.pvLowerLimitMin = pvLowerLimitMin;
        this.pvLowerLimitMax = pvLowerLimitMax;
        this.pvUpperLimitMin = pvUpperLimitMin;
        this.pvUpperLimitMax = pvUpperLimitMax;
    }

    /**
     * Leaves every field at 0 until setters run.
     */
    public KSDAdvanceEntity(){}

    public int getName() {
        return name;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getPowerLowerLimitMin() {
        return powerLowerLimitMin;
    }

    public void setPowerLowerLimitMin(int powerLowerLimitMin) {
        this.powerLowerLimitMin = powerLowerLimitMin;
    }

    public int getPowerLowerLimitMax() {
        return powerLowerLimitMax;
    }

    public void setPowerLowerLimitMax(int powerLowerLimitMax) {
        this.powerLowerLimitMax = powerLowerLimitMax;
    }

    public int getPowerUpperLimitMin() {
        return powerUpperLimitMin;
    }

    public void setPowerUpperLimitMin(int powerUpperLimitMin) {
        this.powerUpperLimitMin = powerUpperLimitMin;
    }

    public int getPowerUpperLimitMax() {
        return powerUpperLimitMax;
    }

    public void setPowerUpperLimitMax(int powerUpperLimitMax) {
        this.powerUpperLimitMax = powerUpperLimitMax;
    }

    public int getPvLowerLimitMin() {
        return pvLowerLimitMin;
    }

    public void setPvLowerLimitMin(int pvLowerLimitMin) {
        this.pvLowerLimitMin = pvLowerLimitMin;
    }

    public int getPvLowerLimitMax() {
        return pvLowerLimitMax;
    }

    public void setPvLowerLimitMax(int pvLowerLimitMax) {
        this.pvLowerLimitMax = pvLowerLimitMax;
    }

    public int getPvUpperLimitMin() {
        return pvUpperLimitMin;
    }

    public void setPvUpperLimitMin(int pvUpperLimitMin) {
        this.pvUpperLimitMin = pvUpperLimitMin;
    }

    public int getPvUpperLimitMax() {
        return pvUpperLimitMax;
    }

    public void setPvUpperLimitMax(int pvUpperLimitMax) {
        this.pvUpperLimitMax = pvUpperLimitMax;
    }
}
