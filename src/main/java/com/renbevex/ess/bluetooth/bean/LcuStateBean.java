/*
 * Serializable record of an action, its hour and minute, an action time and an enabled value, all
 * kept as strings.
 */
package com.renbevex.ess.bluetooth.bean;

import java.io.Serializable;

public class LcuStateBean implements Serializable {

    public String action;

    public String hour;
    public String minute;


    public String actionTime;
    public String enabled;


    /**
     * Only action, hour and minute are printed; actionTime and enabled do not appear in the text.
     */
    @Override
    public String toString() {
        return "LcuStateBean{" +
                "action='" + action + '\'' +
                ", hour='" + hour + '\'' +
                ", minute='" + minute + '\'' +
                '}';
    }
}
