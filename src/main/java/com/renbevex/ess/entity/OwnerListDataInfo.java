/*
 * Read-only reply with msg_code, message and a list of id/account pairs, shaped like the country
 * list reply but with account in place of name; with no setters, fields absent from the reply stay
 * null.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of GET_CUSTOMER_LIST_URL: the owner accounts of a country.
 */
public class OwnerListDataInfo {

    private String msg_code;
    private String message;
    private List<DataBean> data;

    public String getMsg_code() {
        return msg_code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String account;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }
    }
}
