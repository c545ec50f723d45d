/*
 * Holds one earning-overview response: an envelope with a payload, an Object message and two
 * independent status-code strings, plus a nested DataBean of six text figures split into total and
 * year pairs. The accessors only store and return values; nothing converts or validates them, and
 * every field is null until set.
 */
package com.renbevex.ess.entity;

public class OverviewEarningEntity {


    /**
     * Null until setData is called.
     */
    private DataBean data;
    private Object message;
    private String msgCode;
    private String msg_code;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    /**
     * Static nested, so it is created without an outer instance. Each total figure has a year
     * counterpart, but nothing links them, so a year value larger than its total is stored as
     * given.
     */
    public static class DataBean {
        private String totalCoTwo;
        private String totalCoal;
        private String totalTree;
        private String yearCoTwo;
        private String yearCoal;
        private String yearTree;

        public String getTotalCoTwo() {
            return totalCoTwo;
        }

        public void setTotalCoTwo(String totalCoTwo) {
            this.totalCoTwo = totalCoTwo;
        }

        public String getTotalCoal() {
            return totalCoal;
        }

        public void setTotalCoal(String totalCoal) {
            this.totalCoal = totalCoal;
        }

        public String getTotalTree() {
            return totalTree;
        }

        public void setTotalTree(String totalTree) {
            this.totalTree = totalTree;
        }

        public String getYearCoTwo() {
            return yearCoTwo;
        }

        public void setYearCoTwo(String yearCoTwo) {
            this.yearCoTwo = yearCoTwo;
        }

        public String getYearCoal() {
            return yearCoal;
        }

        public void setYearCoal(String yearCoal) {
            this.yearCoal = yearCoal;
        }

        public String getYearTree() {
            return yearTree;
        }

        public void setYearTree(String yearTree) {
            this.yearTree = yearTree;
        }
    }
}
