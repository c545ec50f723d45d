/*
 * Holds one overview response as a plain mutable data holder: an outer envelope with a payload, a
 * message and two status-code fields, and a nested DataBean carrying the figures. No method
 * computes anything; each getter returns exactly what its matching setter last stored, and every
 * field stays null until it is set. The envelope and its DataBean are filled separately, so a
 * reader must null-check getData() before reading any figure.
 */
package com.renbevex.ess.entity;

public class OverViewEntity {


    /**
     * Payload object; it is null until setData is called, so getData() on a fresh envelope returns
     * null.
     */
    private DataBean data;
    /**
     * Typed as Object, so any value can be stored here; a reader must check its runtime type
     * before casting.
     */
    private Object message;
    /**
     * msgCode and msg_code are independent fields with separate accessors; setting one leaves the
     * other unchanged, so code that reads the status must know which of the two its source fills.
     */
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
     * Declared static so it can be created with no enclosing OverViewEntity instance. All figures
     * are kept as text, most paired with a separate unit string; nothing here parses or checks
     * them, so a value such as "12.5" and its unit stay apart, and a caller must parse the text
     * before doing arithmetic.
     */
    public static class DataBean {
        private String carbonReduction;
        private String carbonReductionUnit;
        private String currencySymbol;
        private String eTotalToGrid;
        private String eTotalToGridUnit;
        private String eoutDaily;
        private String eoutDailyUnit;
        private String gridActivePower;
        private String gridActivePowerUnit;
        private String monthProfit;
        private String selfE;
        private String selfEUnit;
        private String timeZone;
        private String todayProfit;
        private String totalProfit;
        private String yearProfit;

        public String getCarbonReduction() {
            return carbonReduction;
        }

        public void setCarbonReduction(String carbonReduction) {
            this.carbonReduction = carbonReduction;
        }

        public String getCarbonReductionUnit() {
            return carbonReductionUnit;
        }

        public void setCarbonReductionUnit(String carbonReductionUnit) {
            this.carbonReductionUnit = carbonReductionUnit;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        /**
         * Under JavaBeans naming this accessor pair defines a property named ETotalToGrid, because
         * the decapitalize rule keeps a name whose first two letters are capitals unchanged, while
         * tools that map fields directly see eTotalToGrid.
         */
        public String getETotalToGrid() {
            return eTotalToGrid;
        }

        public void setETotalToGrid(String eTotalToGrid) {
            this.eTotalToGrid = eTotalToGrid;
        }

        public String getETotalToGridUnit() {
            return eTotalToGridUnit;
        }

        public void setETotalToGridUnit(String eTotalToGridUnit) {
            this.eTotalToGridUnit = eTotalToGridUnit;
        }

        public String getEoutDaily() {
            return eoutDaily;
        }

        public void setEoutDaily(String eoutDaily) {
            this.eoutDaily = eoutDaily;
        }

        public String getEoutDailyUnit() {
            return eoutDailyUnit;
        }

        public void setEoutDailyUnit(String eoutDailyUnit) {
            this.eoutDailyUnit = eoutDailyUnit;
        }

        public String getGridActivePower() {
            return gridActivePower;
        }

        public void setGridActivePower(String gridActivePower) {
            this.gridActivePower = gridActivePower;
        }

        public String getGridActivePowerUnit() {
            return gridActivePowerUnit;
        }

        public void setGridActivePowerUnit(String gridActivePowerUnit) {
            this.gridActivePowerUnit = gridActivePowerUnit;
        }

        public String getMonthProfit() {
            return monthProfit;
        }

        public void setMonthProfit(String monthProfit) {
            this.monthProfit = monthProfit;
        }

        public String getSelfE() {
            return selfE;
        }

        public void setSelfE(String selfE) {
            this.selfE = selfE;
        }

        public String getSelfEUnit() {
            return selfEUnit;
        }

        public void setSelfEUnit(String selfEUnit) {
            this.selfEUnit = selfEUnit;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }

        public String getTodayProfit() {
            return todayProfit;
        }

        public void setTodayProfit(String todayProfit) {
            this.todayProfit = todayProfit;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getYearProfit() {
            return yearProfit;
        }

        public void setYearProfit(String yearProfit) {
            this.yearProfit = yearProfit;
        }
    }
}
