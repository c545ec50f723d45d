package com.renbevex.ess.entity;

/**
 * Reply of CHECK_DEVICE_URL (device parameters check before adding a device).
 */
public class CheckAdviceParameterEntity {

    private String msg_code;

    public String getMsg_code() {
        return msg_code;
    }
}
