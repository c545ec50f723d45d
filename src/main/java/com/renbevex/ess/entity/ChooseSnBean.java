/*
 * Marks one serial number as chosen or not, with an id, and bases identity only on the serial
 * string, so lists and sets treat two entries with the same serial as one.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;

//区别选择的sn
public class ChooseSnBean implements Serializable {
    private boolean is_choose;
    private String id;
    private String sn_value;

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSn_value() {
        return sn_value;
    }

    public void setSn_value(String sn_value) {
        this.sn_value = sn_value;
    }

    @Override
    public int hashCode() {
        return sn_value != null ? sn_value.hashCode() : 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        if (getClass() != o.getClass()) return false;

        // Null-safe comparison: two beans whose sn_value are both null are equal, and is_choose
        // and id never affect the result.
        if ((( ChooseSnBean) o).sn_value == null ? sn_value == null : (( ChooseSnBean) o).sn_value.equals(sn_value))
        {
            return true;
        }
           return false;
    }
}
