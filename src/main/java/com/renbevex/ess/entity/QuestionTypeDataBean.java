/*
 * Reply holder whose data list comes from deserialization; login_user, the only top-level field
 * with a setter, can be attached after parsing.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of /postSale/common/menu: the feedback question types. The presenter adds the cached
 * user (login_user) for the form.
 */
public class QuestionTypeDataBean {

    private List<DataBean> data;
    private LoginResponse.DataBean.CustomerBean login_user;

    public List<DataBean> getData() {
        return data;
    }

    public LoginResponse.DataBean.CustomerBean getLogin_user() {
        return login_user;
    }

    public void setLogin_user(LoginResponse.DataBean.CustomerBean login_user) {
        this.login_user = login_user;
    }

    public static class DataBean {

        private String des;
        /**
         * Starts false as a Java default and is flipped through setIs_choose, so selection state
         * lives on each item itself.
         */
        private boolean is_choose;

        public String getDes() {
            return des;
        }

        public boolean isIs_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }
    }
}
