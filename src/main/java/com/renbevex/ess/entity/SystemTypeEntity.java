package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of SYSTEM_TYPE_URL: the system types offered in the battery step.
 */
public class SystemTypeEntity {

    private String msg_code;
    private List<DataBean> data;

    public String getMsg_code() {
        return msg_code;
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
