/*
 * Wraps an overview reply: a message, a code string, a total kept as text and a single
 * OverViewEntity as its data. It only stores and returns these values.
 */
package com.renbevex.ess.entity;

/**
总览数据
 */
public class OverViewDataEntity {

    private String message;
    private String msg_code;
    private String total;
    /**
     * No default, so data is null until setData runs.
     */
    private OverViewEntity data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public OverViewEntity getData() {
        return data;
    }

    public void setData(OverViewEntity data) {
        this.data = data;
    }
}
