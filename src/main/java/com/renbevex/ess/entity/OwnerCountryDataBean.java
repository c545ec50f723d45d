/*
 * Read-only reply holding a status code, a message and a list of id/name pairs; the fields are set
 * only by deserialization, and data stays null when the reply lacks it, so check it before
 * iterating.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of GET_CUSTOMER_COUNTRY_LIST_URL: the countries that have owners.
 */
public class OwnerCountryDataBean {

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
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
