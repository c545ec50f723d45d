/*
 * Holds a user name, a password and a save flag, and is Serializable so the object can be written
 * out whole.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;

/**
 * A remembered sign-in account, cached in the list "login_account_number".
 */
public class UserEntity implements Serializable {

    private String userName;
    private String password;
    private boolean save;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * save has a setter but no getter, so the flag cannot be read back through this class.
     */
    public void setSave(boolean save) {
        this.save = save;
    }
}
