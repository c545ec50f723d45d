/*
 * Holds one device search reply: status text and two code fields, a total count and the list of
 * matching devices, each a DataBean. All members are plain fields with get and set pairs and no
 * logic, so whatever a parser or caller stores comes back unchanged. Both classes implement
 * Serializable. Writing an instance with Java serialisation therefore needs the list and every
 * Object field to hold serialisable values or null, or a NotSerializableException is thrown.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：添加子设备搜索的设备数据model
 */
public class SearchSnListData implements Serializable {

    /**
     * message is typed String here.
     */
    private String message;
    /**
     * msgCode and msg_code are independent fields. Setting one leaves the other unchanged.
     */
    private String msgCode;
    /**
     * getMsg_code returns only this field. Code reading a status code must pick the getter that
     * matches the field the source actually filled.
     */
    private String msg_code;
    /**
     * total is stored apart from data, and nothing here keeps it equal to data.size(). A null or
     * short list can sit beside any total.
     */
    private int total;
    /**
     * Null until setData is called. The getter returns the same list reference that was set.
     */
    private List<DataBean> data;

    /**
     * Returns the stored text as is, or null when setMessage was never called.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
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
     * Returns 0 before setTotal is called, which cannot be told apart from a real total of zero.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Callers that loop over the result need a null check, because nothing here supplies an empty
     * list in place of null.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list object itself. Adding to or removing from that list later changes
     * what getData returns, and entries changed through getData change for the caller too.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One searched device entry. Booleans default to false, ints to 0 and Object fields to null.
     */
    public static class DataBean implements Serializable {
        /**
         * is_choose is false unless set. Its accessor is isIs_choose.
         */
        private boolean is_choose;
        /**
         * Display text kept apart from the int product_type. Setting one does not update the
         * other, so they can disagree.
         */
        private String productTypeName;
        private String timeZoneName;
        /**
         * collector_sn, the version fields, series, intensity and eOut are Object. Check the
         * runtime type before casting.
         */
        private Object collector_sn;
        /**
         * Defaults to 0, so an entry whose capacity was never set reads as zero capacity.
         */
        private int capacity;
        private String updateTimeZone;
        private int powerStation;
        /**
         * An int code with no names kept in this class. productTypeName holds its text separately.
         */
        private int product_type;
        /**
         * workStatus, coStatus and status are three separate ints. Each defaults to 0, and setting
         * one leaves the other two unchanged.
         */
        private int workStatus;
        /**
         * Text name beside the int powerStation. The two are set independently, so a name can sit
         * beside an unset station value of 0.
         */
        private String powerStationName;
        /**
         * bmsVersion, collectorVersion, mcu1Version, mcu2Version and mcu3Version are five separate
         * fields. None is filled from another, and any of them may be null while the rest are set.
         */
        private Object bmsVersion;
        /**
         * The int id defaults to 0, so an entry whose id was never set reads as id 0 rather than
         * as missing.
         */
        private int id;
        private String name;
        private int coStatus;
        private String countryName;
        private Object collectorVersion;
        private Object mcu3Version;
        private Object series;
        private Object mcu1Version;
        private Object mcu2Version;
        /**
         * Unlike collector_sn, this serial is a String and can be used without a runtime type
         * check.
         */
        private String inverter_sn;
        private int template;
        /**
         * Held as text, not as a number. Parse it before any arithmetic and expect null when
         * unset.
         */
        private String ratedVoltage;
        private String systemTypeName;
        /**
         * updateTime is an int while registration_time is a long, so the two cannot be assumed to
         * share a unit or range.
         */
        private int updateTime;
        /**
         * Defaults to 0L when never set, which a caller cannot tell apart from a real value of
         * zero.
         */
        private long registration_time;
        /**
         * timeZoneName, updateTimeZone and timeZoneValue are three independent Strings. None is
         * derived from another, so they need not agree.
         */
        private String timeZoneValue;
        private Object intensity;
        /**
         * is_delete is false unless set, so an entry never marked reads as not deleted.
         */
        private boolean is_delete;
        /**
         * Defaults to 0 and is unrelated to is_delete. A deleted flag and a status value are set
         * separately.
         */
        private int status;
        private Object eOut;

        /**
         * geteOut/seteOut and getEOut/setEOut both read and write the same eOut field. A value set
         * through either pair is seen through both.
         */
        public Object geteOut() {
            return eOut;
        }

        public void seteOut(Object eOut) {
            this.eOut = eOut;
        }

        public boolean isIs_choose() {
            return is_choose;
        }

        public void setIs_choose(boolean is_choose) {
            this.is_choose = is_choose;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getTimeZoneName() {
            return timeZoneName;
        }

        public void setTimeZoneName(String timeZoneName) {
            this.timeZoneName = timeZoneName;
        }

        public Object getCollector_sn() {
            return collector_sn;
        }

        public void setCollector_sn(Object collector_sn) {
            this.collector_sn = collector_sn;
        }

        public int getCapacity() {
            return capacity;
        }

        public void setCapacity(int capacity) {
            this.capacity = capacity;
        }

        public String getUpdateTimeZone() {
            return updateTimeZone;
        }

        public void setUpdateTimeZone(String updateTimeZone) {
            this.updateTimeZone = updateTimeZone;
        }

        public int getPowerStation() {
            return powerStation;
        }

        public void setPowerStation(int powerStation) {
            this.powerStation = powerStation;
        }

        public int getProduct_type() {
            return product_type;
        }

        public void setProduct_type(int product_type) {
            this.product_type = product_type;
        }

        public int getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(int workStatus) {
            this.workStatus = workStatus;
        }

        public String getPowerStationName() {
            return powerStationName;
        }

        public void setPowerStationName(String powerStationName) {
            this.powerStationName = powerStationName;
        }

        public Object getBmsVersion() {
            return bmsVersion;
        }

        public void setBmsVersion(Object bmsVersion) {
            this.bmsVersion = bmsVersion;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCoStatus() {
            return coStatus;
        }

        public void setCoStatus(int coStatus) {
            this.coStatus = coStatus;
        }

        public String getCountryName() {
            return countryName;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        /**
         * Same field as geteOut.
         */
        public Object getEOut() {
            return eOut;
        }

        public void setEOut(Object eOut) {
            this.eOut = eOut;
        }

        public Object getCollectorVersion() {
            return collectorVersion;
        }

        public void setCollectorVersion(Object collectorVersion) {
            this.collectorVersion = collectorVersion;
        }

        public Object getMcu3Version() {
            return mcu3Version;
        }

        public void setMcu3Version(Object mcu3Version) {
            this.mcu3Version = mcu3Version;
        }

        public Object getSeries() {
            return series;
        }

        public void setSeries(Object series) {
            this.series = series;
        }

        public Object getMcu1Version() {
            return mcu1Version;
        }

        public void setMcu1Version(Object mcu1Version) {
            this.mcu1Version = mcu1Version;
        }

        public Object getMcu2Version() {
            return mcu2Version;
        }

        public void setMcu2Version(Object mcu2Version) {
            this.mcu2Version = mcu2Version;
        }

        public String getInverter_sn() {
            return inverter_sn;
        }

        public void setInverter_sn(String inverter_sn) {
            this.inverter_sn = inverter_sn;
        }

        public int getTemplate() {
            return template;
        }

        public void setTemplate(int template) {
            this.template = template;
        }

        public String getRatedVoltage() {
            return ratedVoltage;
        }

        public void setRatedVoltage(String ratedVoltage) {
            this.ratedVoltage = ratedVoltage;
        }

        public String getSystemTypeName() {
            return systemTypeName;
        }

        public void setSystemTypeName(String systemTypeName) {
            this.systemTypeName = systemTypeName;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Returned as a long with no conversion, so any unit or zone handling is left to the
         * caller.
         */
        public long getRegistration_time() {
            return registration_time;
        }

        public void setRegistration_time(long registration_time) {
            this.registration_time = registration_time;
        }

        public String getTimeZoneValue() {
            return timeZoneValue;
        }

        public void setTimeZoneValue(String timeZoneValue) {
            this.timeZoneValue = timeZoneValue;
        }

        public Object getIntensity() {
            return intensity;
        }

        public void setIntensity(Object intensity) {
            this.intensity = intensity;
        }

        public boolean isIs_delete() {
            return is_delete;
        }

        public void setIs_delete(boolean is_delete) {
            this.is_delete = is_delete;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
