/*
 * Holds the fields of a feedback order to submit: country, contact details, detail text, the
 * inverter serials it concerns and a list of message strings. It has setters only.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Request body of /postSale/support/savePostSale (a new feedback order).
 */
public class SubmitOrderInfoBean {

    private int countryId;
    private String countryName;
    private String detail;
    private String email;
    /**
     * inverterSn and message are lists, so one order can name several serials and carry several
     * messages. The lists are kept as given.
     */
    private List<String> inverterSn;
    private List<String> message;
    /**
     * operatorType and countryId are ints that default to 0 when not set.
     */
    private int operatorType;
    private String phone;

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInverterSn(List<String> inverterSn) {
        this.inverterSn = inverterSn;
    }

    public void setMessage(List<String> message) {
        this.message = message;
    }

    public void setOperatorType(int operatorType) {
        this.operatorType = operatorType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
