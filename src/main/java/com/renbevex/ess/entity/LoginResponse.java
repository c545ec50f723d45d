/*
 * Wraps msg_code, a message and a DataBean that holds the token and the customer; every field has
 * only a getter.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;

/**
 * Reply of LOGIN_URL: the access token and the signed-in customer. The customer is cached as
 * "login_user", so CustomerBean is Serializable.
 */
public class LoginResponse {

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

        /**
         * The token lives in DataBean, not in CustomerBean, so caching only the customer keeps the
         * token out of that cache.
         */
        private String access_token;
        private CustomerBean customer;

        public String getAccess_token() {
            return access_token;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        /**
         * Every field is a String, so it serializes without trouble; a new field of a
         * non-Serializable type would make writing it throw NotSerializableException.
         */
        public static class CustomerBean implements Serializable {

            private String no;
            private String login_account;
            private String country_id;
            private String email;
            private String mobile;
            /**
             * role_id is text, so any role check compares strings.
             */
            private String role_id;

            public String getNo() {
                return no;
            }

            public String getLogin_account() {
                return login_account;
            }

            public String getCountry_id() {
                return country_id;
            }

            public String getEmail() {
                return email;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRole_id() {
                return role_id;
            }
        }
    }
}
