/*
 * Holds a reply's status code and a profile record of account, email, name, mobile and telephone,
 * read through getters only.
 */
package com.renbevex.ess.entity;

/**
 * Reply of USER_INFO_URL: the user's profile.
 */
public class UserInfoEntity {

    private String msg_code;
    private DataBean data;

    public String getMsg_code() {
        return msg_code;
    }

    /**
     * Returns null when the reply had no data, so check it before reading the profile fields.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String login_account;
        private String email;
        private String name;
        private String mobile;
        /**
         * mobile and telephone are separate fields, and either may be null while the other is set.
         */
        private String telephone;

        public String getLogin_account() {
            return login_account;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
