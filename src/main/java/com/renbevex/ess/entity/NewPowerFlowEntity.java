/*
 * Wraps a power-flow reply: a message of unchecked type, two separately stored code strings and a
 * DataBean that carries one station's readings. In DataBean most readings are strings paired with
 * a separate unit string. Timestamps are longs, the station id and the two status codes are ints,
 * and four fields are typed Object. The class only stores and returns values and converts, checks
 * or combines nothing.
 */
package com.renbevex.ess.entity;

/**
 * 光伏逆变器相关数据，以及部分组合设备的数据（utility,load,pv，battery，grid，SOC）
 */
public class NewPowerFlowEntity {

    private DataBean data;
    /**
     * Typed Object, so any value can be stored here and a caller must test its type before
     * casting.
     */
    private Object message;
    /**
     * msgCode and msg_code are independent; setting one leaves the other unchanged.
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
     * Static nested class holding the readings; it can be created without an outer instance.
     */
    public static class DataBean {

        /**
         * Readings come as a value string plus a matching unit string, for example batteryPower
         * with batteryPowerUnit. The unit is never applied to the value here, so a caller that
         * compares two readings must look at both.
         */
        private String batteryInfo;
        private String batteryInfoUnit;
        private String batteryPower;
        private String batteryPowerUnit;
        /**
         * batterySOC has no unit partner, unlike the neighbouring readings.
         */
        private String batterySOC;
        private String capacity;
        private String capacityUnit;
        private String carbonReduction;
        private String carbonReductionUnit;
        /**
         * currencySymbol is the only currency field; todayProfit and totalProfit have no unit of
         * their own.
         */
        private String currencySymbol;
        /**
         * These two unit strings have no matching value field in this class.
         */
        private String eTotalToGridUnit;
        private String eoutDailyUnit;
        private String gridActivePower;
        private String gridActivePowerUnit;
        private String inverterSn;
        /**
         * loadPower, pvPower and gridActivePower follow the same value-plus-unit pattern as the
         * battery fields.
         */
        private String loadPower;
        private String loadPowerUnit;
        private String name;
        /**
         * An int id that reads 0 until set, as do status and workStatus.
         */
        private int powerStationId;
        private String powerStationName;
        /**
         * pvInfo and batteryInfo each have their own Info unit field, kept apart from the power
         * readings.
         */
        private String pvInfo;
        private String pvInfoUnit;
        private String pvPower;
        private String pvPowerUnit;
        /**
         * Held as a long; this class does not fix the unit of the number.
         */
        private long registrationTime;
        /**
         * status and workStatus are separate codes, each with its own getter and setter.
         */
        private int status;
        /**
         * Today's and total generation and profit figures are strings, with no unit fields beside
         * them.
         */
        private String todayPowerGeneration;
        private String todayProfit;
        private String totalPowerGeneration;
        private String totalProfit;
        /**
         * The time zone sits apart in updateTimeZone and is never combined with this long here.
         */
        private long updateTime;
        private String updateTimeZone;
        private int workStatus;

        /**
         * alarmStatus, collectorSn and temperature are typed Object, so any value fits and a
         * caller must check its type before use; productTypeName, listed among them, is a plain
         * String.
         */
        private Object alarmStatus;
        private Object collectorSn;
        private String productTypeName;
        private Object temperature;


        public Object getAlarmStatus() {
            return alarmStatus;
        }

        public void setAlarmStatus(Object alarmStatus) {
            this.alarmStatus = alarmStatus;
        }

        public Object getCollectorSn() {
            return collectorSn;
        }

        public void setCollectorSn(Object collectorSn) {
            this.collectorSn = collectorSn;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        /**
         * Temperature is returned as Object with no unit field, unlike the string readings.
         */
        public Object getTemperature() {
            return temperature;
        }

        public void setTemperature(Object temperature) {
            this.temperature = temperature;
        }

        public String getBatteryInfo() {
            return batteryInfo;
        }

        public void setBatteryInfo(String batteryInfo) {
            this.batteryInfo = batteryInfo;
        }

        public String getBatteryInfoUnit() {
            return batteryInfoUnit;
        }

        public void setBatteryInfoUnit(String batteryInfoUnit) {
            this.batteryInfoUnit = batteryInfoUnit;
        }

        public String getBatteryPower() {
            return batteryPower;
        }

        public void setBatteryPower(String batteryPower) {
            this.batteryPower = batteryPower;
        }

        public String getBatteryPowerUnit() {
            return batteryPowerUnit;
        }

        public void setBatteryPowerUnit(String batteryPowerUnit) {
            this.batteryPowerUnit = batteryPowerUnit;
        }

        /**
         * Returns the SOC text as stored; nothing here limits it to a range.
         */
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

        public String getCapacityUnit() {
            return capacityUnit;
        }

        public void setCapacityUnit(String capacityUnit) {
            this.capacityUnit = capacityUnit;
        }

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
         * The accessors capitalise the first letter as ETotalToGridUnit, so under the JavaBeans
         * naming rule the property is named ETotalToGridUnit while the field is eTotalToGridUnit.
         */
        public String getETotalToGridUnit() {
            return eTotalToGridUnit;
        }

        public void setETotalToGridUnit(String eTotalToGridUnit) {
            this.eTotalToGridUnit = eTotalToGridUnit;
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

        /**
         * inverterSn here is camel case, while DeviceListEntity rows use inverter_sn.
         */
        public String getInverterSn() {
            return inverterSn;
        }

        public void setInverterSn(String inverterSn) {
            this.inverterSn = inverterSn;
        }

        public String getLoadPower() {
            return loadPower;
        }

        public void setLoadPower(String loadPower) {
            this.loadPower = loadPower;
        }

        public String getLoadPowerUnit() {
            return loadPowerUnit;
        }

        public void setLoadPowerUnit(String loadPowerUnit) {
            this.loadPowerUnit = loadPowerUnit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPowerStationId() {
            return powerStationId;
        }

        public void setPowerStationId(int powerStationId) {
            this.powerStationId = powerStationId;
        }

        public String getPowerStationName() {
            return powerStationName;
        }

        public void setPowerStationName(String powerStationName) {
            this.powerStationName = powerStationName;
        }

        public String getPvInfo() {
            return pvInfo;
        }

        public void setPvInfo(String pvInfo) {
            this.pvInfo = pvInfo;
        }

        public String getPvInfoUnit() {
            return pvInfoUnit;
        }

        public void setPvInfoUnit(String pvInfoUnit) {
            this.pvInfoUnit = pvInfoUnit;
        }

        public String getPvPower() {
            return pvPower;
        }

        public void setPvPower(String pvPower) {
            this.pvPower = pvPower;
        }

        public String getPvPowerUnit() {
            return pvPowerUnit;
        }

        public void setPvPowerUnit(String pvPowerUnit) {
            this.pvPowerUnit = pvPowerUnit;
        }

        /**
         * Returns the raw long unchanged, with no conversion to a date.
         */
        public long getRegistrationTime() {
            return registrationTime;
        }

        public void setRegistrationTime(long registrationTime) {
            this.registrationTime = registrationTime;
        }

        /**
         * An int code here, while DeviceListEntity keeps its status as a String.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTodayPowerGeneration() {
            return todayPowerGeneration;
        }

        public void setTodayPowerGeneration(String todayPowerGeneration) {
            this.todayPowerGeneration = todayPowerGeneration;
        }

        public String getTodayProfit() {
            return todayProfit;
        }

        public void setTodayProfit(String todayProfit) {
            this.todayProfit = todayProfit;
        }

        public String getTotalPowerGeneration() {
            return totalPowerGeneration;
        }

        public void setTotalPowerGeneration(String totalPowerGeneration) {
            this.totalPowerGeneration = totalPowerGeneration;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public void setTotalProfit(String totalProfit) {
            this.totalProfit = totalProfit;
        }

        /**
         * Returns the stored long as is; read getUpdateTimeZone for the zone, since this value
         * carries none.
         */
        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateTimeZone() {
            return updateTimeZone;
        }

        public void setUpdateTimeZone(String updateTimeZone) {
            this.updateTimeZone = updateTimeZone;
        }

        /**
         * Reads 0 when never set, which cannot be told apart from a stored 0.
         */
        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }
    }
}
