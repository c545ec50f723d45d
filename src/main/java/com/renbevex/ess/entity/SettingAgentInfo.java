/*
 * Holds a reply with a status code, a message and an organisation record of code and business
 * name, all read through getters. data is null when the reply carried none, so check it first.
 */
package com.renbevex.ess.entity;

/**
 * Reply of GET_ORG_INFO_URL: the installer's organisation.
 */
public class SettingAgentInfo {

    private String msg_code;
    private String message;
    private DataBean data;

    public String getMsg_code() {
        return msg_code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orgCode;
        private String businessName;

        public String getOrgCode() {
            return orgCode;
        }

        public String getBusinessName() {
            return businessName;
        }
    }
}
