/*
 * Holds one entry of a choice dialog: an id, the text shown and whether the entry is chosen. The
 * id can be set, but no getter reads it back.
 */
package com.renbevex.scheme.model;

/**
 * 描述：选择弹窗中的一项
 */
public class ItemChooseBean {

    private int id;
    private String value;
    private boolean is_choose;

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }
}
