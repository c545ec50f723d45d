/*
 * Items can be built empty and filled by setters, or built whole by the five-argument constructor;
 * the dialog's selection lives in is_choose.
 */
package com.renbevex.ess.entity;

/**
 * One entry of the bottom choose dialogs: id, shown name, optional value, and whether it is the
 * chosen one.
 */
public class DialogChooseItemEntity {

    private String id;
    private String name;
    private String value;
    /**
     * unit has neither a getter nor a setter, so only the five-argument constructor sets it.
     */
    private String unit;
    private boolean is_choose;

    /**
     * Leaves every String null and is_choose false until the setters run.
     */
    public DialogChooseItemEntity() {
    }

    public DialogChooseItemEntity(String id, String name, String value, String unit, boolean is_choose) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.is_choose = is_choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * isIs_choose is the getter, with the field's is_ prefix kept.
     */
    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }
}
