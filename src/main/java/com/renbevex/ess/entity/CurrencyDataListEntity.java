/*
 * Wraps a msg_code and a list of currencies, each an id and a shown name, both kept as text with
 * getters only.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of GET_CURRENCY_DATA_URL: the currencies offered in the tariff step.
 */
public class CurrencyDataListEntity {

    private String msg_code;
    private List<DataBean> data;

    public String getMsg_code() {
        return msg_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is a String here, unlike the int country id.
         */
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
