package com.renbevex.ess.entity;

/**
 * Reply of the cloud calls that only report a result: msg_code (some calls use msgCode)
 * is "operate.success" or an error code, message holds the server's text. getStatus() is read
 * after the KSD Wi-Fi setting ("true" on success).
 */
public class BaseResponse {

    private String msg_code;
    private String msgCode;
    private String message;
    private String status;

    public String getMsg_code() {
        return msg_code;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
