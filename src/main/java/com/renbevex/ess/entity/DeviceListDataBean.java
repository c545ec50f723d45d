/*
 * Carries a list of per-device summaries, each with identity, serial numbers, energy and profit
 * figures, status and update time. Every figure is a String paired with a separate unit String,
 * for example eoutDaily with eoutDailyUnit, so no arithmetic or unit handling happens here. Each
 * field has only a getter, and nothing in the class changes a value once it is filled.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Reply of STATION_DEVICE_URL: the devices of one station.
 */
public class DeviceListDataBean {

    /**
     * Null when nothing fills it, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * batterySOC is text too; a caller that turns it into a number must handle a null or
         * non-numeric value.
         */
        private String batterySOC;
        private String collectorSn;
        private String currencySymbol;
        /**
         * The getter for eTotalToGrid is geteTotalToGrid, with a lower-case e, which matters when
         * searching for its callers.
         */
        private String eTotalToGrid;
        private String eTotalToGridUnit;
        private String eoutDaily;
        private String eoutDailyUnit;
        private String eoutMonth;
        private String eoutMonthUnit;
        private String gridActivePower;
        private String gridActivePowerUnit;
        private String inverterSn;
        private String monthProfit;
        private String powerStation;
        /**
         * series and productType are Strings here, while NewDeviceListDataBean.EnergyStoragesBean
         * keeps them as int, so moving a value between the two needs a parse.
         */
        private String productType;
        private String productTypeName;
        private String series;
        private String status;
        private String templateId;
        private String todayProfit;
        private String totalProfit;
        private String updateTime;
        /**
         * workStatus is an int, so a device whose reply omits it reads 0, which can't be told
         * apart from a real 0.
         */
        private int workStatus;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBatterySOC() {
            return batterySOC;
        }

        public String getCollectorSn() {
            return collectorSn;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String geteTotalToGrid() {
            return eTotalToGrid;
        }

        public String geteTotalToGridUnit() {
            return eTotalToGridUnit;
        }

        public String getEoutDaily() {
            return eoutDaily;
        }

        public String getEoutDailyUnit() {
            return eoutDailyUnit;
        }

        public String getEoutMonth() {
            return eoutMonth;
        }

        public String getEoutMonthUnit() {
            return eoutMonthUnit;
        }

        public String getGridActivePower() {
            return gridActivePower;
        }

        public String getGridActivePowerUnit() {
            return gridActivePowerUnit;
        }

        public String getInverterSn() {
            return inverterSn;
        }

        public String getMonthProfit() {
            return monthProfit;
        }

        public String getPowerStation() {
            return powerStation;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getSeries() {
            return series;
        }

        public String getStatus() {
            return status;
        }

        public String getTemplateId() {
            return templateId;
        }

        public String getTodayProfit() {
            return todayProfit;
        }

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getWorkStatus() {
            return workStatus;
        }
    }
}
