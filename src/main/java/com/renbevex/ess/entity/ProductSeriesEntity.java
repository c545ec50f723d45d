/*
 * Read-only reply with msg_code and a list of id/series string pairs; with no setters, fields are
 * filled only by deserialization and stay null when the reply omits them.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of GET_SLIDE_DOWN_PRODUCT_TYPE_URL: the product series offered in the battery step.
 */
public class ProductSeriesEntity {

    private String msg_code;
    private List<DataBean> data;

    public String getMsg_code() {
        return msg_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String series;

        public String getId() {
            return id;
        }

        public String getSeries() {
            return series;
        }
    }
}
