/*
 * Holds a list of strings, null until set; getSubmit_str returns the same list passed to
 * setSubmit_str, not a copy.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * 描述：提交SN号接口返回的服务器URL等数据的bean
 */
public class SubmitGetServiceUrlDataBean {

    private List<String> submit_str;

    public List<String> getSubmit_str() {
        return submit_str;
    }

    public void setSubmit_str(List<String> submit_str) {
        this.submit_str = submit_str;
    }
}
