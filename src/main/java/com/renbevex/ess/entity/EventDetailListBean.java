package com.renbevex.ess.entity;

import java.io.Serializable;

/**
 * One key/value line of an alarm or event detail.
 */
public class EventDetailListBean implements Serializable {

    private String key;
    private String value;

    public EventDetailListBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
