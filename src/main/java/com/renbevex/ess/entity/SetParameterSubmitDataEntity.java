/*
 * Describes a parameter write: the target device by deviceId, id and deviceType, plus a list of
 * point entries. Each point holds its identity, address, factor and the value to set. Both classes
 * offer setters only, so the caller fills every field it needs before the object is used, and
 * unset fields stay null.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Request body of SUBMIT_SET_DATA_URL: the device and the points to set.
 */
public class SetParameterSubmitDataEntity {

    private String deviceId;
    private String id;
    private String deviceType;
    private List<PointsBean> points;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Keeps the caller's list object itself, so points added to it after this call are still
     * included.
     */
    public void setPoints(List<PointsBean> points) {
        this.points = points;
    }

    public static class PointsBean {

        private String pointGroupId;
        /**
         * Every point field, including length, order and factor, is a String. Numbers travel as
         * text in whatever format the caller gives.
         */
        private String pointLen;
        private String pointName;
        private String pointOrder;
        private String uiName;
        private String pointDesc;
        private String address;
        private String factor;
        /**
         * The value is text too, and nothing here checks it against factor or pointLen.
         */
        private String value;

        public void setPointGroupId(String pointGroupId) {
            this.pointGroupId = pointGroupId;
        }

        public void setPointLen(String pointLen) {
            this.pointLen = pointLen;
        }

        public void setPointName(String pointName) {
            this.pointName = pointName;
        }

        public void setPointOrder(String pointOrder) {
            this.pointOrder = pointOrder;
        }

        public void setUiName(String uiName) {
            this.uiName = uiName;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
