/*
 * Holds the detail of one power station as a plain data carrier: an outer object with a message,
 * two code fields and a nested DataBean with the station's readings, units, location and status
 * codes. Nothing is computed here; every getter returns its field as stored and every setter
 * overwrites it with no checks, so values leave exactly as another part of the program set them. A
 * caller reads getData() first and then the DataBean getters; the outer object and its DataBean
 * share nothing beyond that one reference, and no method depends on call order.
 */
package com.renbevex.ess.entity;

/**
 * 描述：电站系统详情数据模型
 */
public class PowerStationDetailEntity {

    /**
     * Stays null until setData is called, so chaining getData().getName() on a fresh object throws
     * NullPointerException; check for null before reaching into it.
     */
    private DataBean data;
    /**
     * Typed as Object rather than String, so whatever was stored comes back without a cast;
     * callers must test its runtime type before treating it as text.
     */
    private Object message;
    /**
     * msgCode and msg_code are two independent fields: setting one leaves the other untouched, so
     * code that reads only one of them gets null if the value was stored under the other.
     */
    private String msgCode;
    private String msg_code;

    /**
     * Returns the same DataBean reference that was set, so changes made through it are seen by
     * every holder of this entity.
     */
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

    /**
     * Reads only msg_code; it does not fall back to msgCode when msg_code is null.
     */
    public String getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(String msg_code) {
        this.msg_code = msg_code;
    }

    /**
     * Static nested class, so a DataBean can be created and filled without any outer
     * PowerStationDetailEntity instance.
     */
    public static class DataBean {

        /**
         * Many quantities are kept as String beside a separate String whose name ends in Unit, for
         * example monthPowerGeneration with monthPowerGenerationUnit; nothing here parses the
         * number or joins it to its unit, so display or arithmetic code must read both fields and
         * parse the value itself, handling null or non-numeric text.
         */
        private String monthPowerGenerationUnit;
        private String timezone;
        private String gridActivePower;
        private String totalPowerGeneration;
        private String monthPowerGeneration;
        /**
         * status, workStatus and alarmStatus are int codes that default to 0 when never set; no
         * range is enforced, so any int is accepted and an unset value cannot be told apart from
         * an explicit 0.
         */
        private int status;
        private String pvCapacityUnit;
        private String loadPowerUnit;
        private String pvPowerUnit;
        private String todayPowerGeneration;
        private String batteryCapacity;
        /**
         * pvInfo, chargingCapacity, temperature and batteryInfo are typed Object, so their content
         * has no fixed shape here and must be type-checked by the reader; each stays null if never
         * set.
         */
        private Object pvInfo;
        private String series;
        private String currencySymbol;
        private String pvPower;
        /**
         * latitude and longitude are primitive doubles, so an unset location reads as 0.0, 0.0
         * rather than null; a caller cannot tell missing coordinates from a real point at that
         * position.
         */
        private double latitude;
        private Object chargingCapacity;
        /**
         * registration_time and update_time are primitive longs that default to 0; their unit and
         * epoch are not fixed by this class, so code converting them must agree on that with
         * whatever sets them.
         */
        private long registration_time;
        private String totalPowerGenerationUnit;
        private String carbonReductionUnit;
        private Object temperature;
        private String country;
        private int workStatus;
        private String capacityUnit;
        private String chargingCapacityUnit;
        private String batteryCapacityUnit;
        /**
         * Held as String, not a number, so a value such as "85" must be parsed before comparing;
         * as text, "9" sorts after "85" because "9".compareTo("85") is positive.
         */
        private String batterySOC;
        private String capacity;
        private String pvCapacity;
        private String gridActivePowerUnit;
        private String monthProfit;
        private int alarmStatus;
        /**
         * Primitive int that defaults to 0 when unset, so 0 cannot mark a real station without a
         * separate check.
         */
        private int id;
        private String adress;
        private String loadPower;
        private String batteryPowerUnit;
        private String pvInfoUnit;
        /**
         * A String separate from timezone; setting one does not update the other.
         */
        private String updateTimeZone;
        private Object batteryInfo;
        private long update_time;
        private double longitude;
        /**
         * todayProfit, monthProfit and totalProfit are Strings with no Unit field of their own;
         * currencySymbol is stored separately and is never attached to them here.
         */
        private String todayProfit;
        private String carbonReduction;
        private String totalProfit;
        private String batteryPower;
        private String batteryInfoUnit;
        private String todayPowerGenerationUnit;
        private String name;

        public String getMonthPowerGenerationUnit() {
            return monthPowerGenerationUnit;
        }

        public void setMonthPowerGenerationUnit(String monthPowerGenerationUnit) {
            this.monthPowerGenerationUnit = monthPowerGenerationUnit;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getGridActivePower() {
            return gridActivePower;
        }

        public void setGridActivePower(String gridActivePower) {
            this.gridActivePower = gridActivePower;
        }

        public String getTotalPowerGeneration() {
            return totalPowerGeneration;
        }

        public void setTotalPowerGeneration(String totalPowerGeneration) {
            this.totalPowerGeneration = totalPowerGeneration;
        }

        public String getMonthPowerGeneration() {
            return monthPowerGeneration;
        }

        public void setMonthPowerGeneration(String monthPowerGeneration) {
            this.monthPowerGeneration = monthPowerGeneration;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Accepts any int, including negative values, without validation.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getPvCapacityUnit() {
            return pvCapacityUnit;
        }

        public void setPvCapacityUnit(String pvCapacityUnit) {
            this.pvCapacityUnit = pvCapacityUnit;
        }

        public String getLoadPowerUnit() {
            return loadPowerUnit;
        }

        public void setLoadPowerUnit(String loadPowerUnit) {
            this.loadPowerUnit = loadPowerUnit;
        }

        public String getPvPowerUnit() {
            return pvPowerUnit;
        }

        public void setPvPowerUnit(String pvPowerUnit) {
            this.pvPowerUnit = pvPowerUnit;
        }

        public String getTodayPowerGeneration() {
            return todayPowerGeneration;
        }

        public void setTodayPowerGeneration(String todayPowerGeneration) {
            this.todayPowerGeneration = todayPowerGeneration;
        }

        public String getBatteryCapacity() {
            return batteryCapacity;
        }

        public void setBatteryCapacity(String batteryCapacity) {
            this.batteryCapacity = batteryCapacity;
        }

        /**
         * Returns the stored Object as is; the result may be null or of any type.
         */
        public Object getPvInfo() {
            return pvInfo;
        }

        public void setPvInfo(Object pvInfo) {
            this.pvInfo = pvInfo;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getPvPower() {
            return pvPower;
        }

        public void setPvPower(String pvPower) {
            this.pvPower = pvPower;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public Object getChargingCapacity() {
            return chargingCapacity;
        }

        public void setChargingCapacity(Object chargingCapacity) {
            this.chargingCapacity = chargingCapacity;
        }

        /**
         * The accessor name keeps the underscore of registration_time; the value comes back
         * unchanged, 0 if never set.
         */
        public long getRegistration_time() {
            return registration_time;
        }

        public void setRegistration_time(long registration_time) {
            this.registration_time = registration_time;
        }

        public String getTotalPowerGenerationUnit() {
            return totalPowerGenerationUnit;
        }

        public void setTotalPowerGenerationUnit(String totalPowerGenerationUnit) {
            this.totalPowerGenerationUnit = totalPowerGenerationUnit;
        }

        public String getCarbonReductionUnit() {
            return carbonReductionUnit;
        }

        public void setCarbonReductionUnit(String carbonReductionUnit) {
            this.carbonReductionUnit = carbonReductionUnit;
        }

        public Object getTemperature() {
            return temperature;
        }

        public void setTemperature(Object temperature) {
            this.temperature = temperature;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String getCapacityUnit() {
            return capacityUnit;
        }

        public void setCapacityUnit(String capacityUnit) {
            this.capacityUnit = capacityUnit;
        }

        public String getChargingCapacityUnit() {
            return chargingCapacityUnit;
        }

        public void setChargingCapacityUnit(String chargingCapacityUnit) {
            this.chargingCapacityUnit = chargingCapacityUnit;
        }

        public String getBatteryCapacityUnit() {
            return batteryCapacityUnit;
        }

        public void setBatteryCapacityUnit(String batteryCapacityUnit) {
            this.batteryCapacityUnit = batteryCapacityUnit;
        }

        public String getBatterySOC() {
            return batterySOC;
        }

        public void setBatterySOC(String batterySOC) {
            this.batterySOC = batterySOC;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getPvCapacity() {
            return pvCapacity;
        }

        public void setPvCapacity(String pvCapacity) {
            this.pvCapacity = pvCapacity;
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

        public int getAlarmStatus() {
            return alarmStatus;
        }

        public void setAlarmStatus(int alarmStatus) {
            this.alarmStatus = alarmStatus;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getLoadPower() {
            return loadPower;
        }

        public void setLoadPower(String loadPower) {
            this.loadPower = loadPower;
        }

        public String getBatteryPowerUnit() {
            return batteryPowerUnit;
        }

        public void setBatteryPowerUnit(String batteryPowerUnit) {
            this.batteryPowerUnit = batteryPowerUnit;
        }

        public String getPvInfoUnit() {
            return pvInfoUnit;
        }

        public void setPvInfoUnit(String pvInfoUnit) {
            this.pvInfoUnit = pvInfoUnit;
        }

        public String getUpdateTimeZone() {
            return updateTimeZone;
        }

        public void setUpdateTimeZone(String updateTimeZone) {
            this.updateTimeZone = updateTimeZone;
        }

        public Object getBatteryInfo() {
            return batteryInfo;
        }

        public void setBatteryInfo(Object batteryInfo) {
            this.batteryInfo = batteryInfo;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getTodayProfit() {
            return todayProfit;
        }

        public void setTodayProfit(String todayProfit) {
            this.todayProfit = todayProfit;
        }

        public String getCarbonReduction() {
            return carbonReduction;
        }

        public void setCarbonReduction(String carbonReduction) {
            this.carbonReduction = carbonReduction;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        public String getBatteryPower() {
            return batteryPower;
        }

        public void setBatteryPower(String batteryPower) {
            this.batteryPower = batteryPower;
        }

        public String getBatteryInfoUnit() {
            return batteryInfoUnit;
        }

        public void setBatteryInfoUnit(String batteryInfoUnit) {
            this.batteryInfoUnit = batteryInfoUnit;
        }

        public String getTodayPowerGenerationUnit() {
            return todayPowerGenerationUnit;
        }

        public void setTodayPowerGenerationUnit(String todayPowerGenerationUnit) {
            this.todayPowerGenerationUnit = todayPowerGenerationUnit;
        }

        /**
         * Returns null if setName was never called; no default name is supplied.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
