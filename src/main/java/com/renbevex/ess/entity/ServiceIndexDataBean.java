/*
 * Holds a list of link entries, each a name and path, read through getters only. data is null when
 * nothing filled it.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of /postSale/support/path: the service centre's web links.
 */
public class ServiceIndexDataBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
