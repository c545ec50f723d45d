/*
 * Carries the editable profile fields (account, email, name, mobile, telephone) with setters only.
 * Its field names match those of UserInfoEntity.DataBean, so values read there can be copied
 * across one by one.
 */
package com.renbevex.ess.entity;

/**
 * Request body of USER_INFO_URL (profile update).
 */
public class SubmitUserInfoEntity {

    private String login_account;
    private String email;
    private String name;
    private String mobile;
    private String telephone;

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
