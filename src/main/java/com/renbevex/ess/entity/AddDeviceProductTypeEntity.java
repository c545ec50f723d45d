package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of GET_ADD_DEVICE_PRODUCT_TYPE_URL: the product types a device can be added as.
 */
public class AddDeviceProductTypeEntity {

    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
