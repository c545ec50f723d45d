package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of ALERM_CENTER_DATA_URL: one page of a device's alarms.
 */
public class AlarmMainEntity {

    private String msgCode;
    private List<AlarmEntity> data;

    public String getMsgCode() {
        return msgCode;
    }

    public List<AlarmEntity> getData() {
        return data;
    }
}
