package com.renbevex.ess.entity;

/**
 * Reply of ACCOUNT_VERIFY_URL: the token that allows the password reset.
 */
public class VerifyCodeEntity {

    private String msg_code;
    private DataBean data;

    public String getMsg_code() {
        return msg_code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;

        public String getToken() {
            return token;
        }
    }
}
