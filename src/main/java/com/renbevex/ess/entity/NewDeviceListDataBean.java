/*
 * Maps a station list: each DataBean station carries its identity, address and coordinates, energy
 * and profit text with separate units, agent and customer fields, PV and battery capacity, two
 * tariff lists and its devices. EnergyStoragesBean repeats most station fields and adds fields
 * that only devices have. Unlike DataBean it has setters, so a caller fills a row by copying
 * values in. Tariffs are two lists of time windows, each with a price, all kept as text.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET_DATA_LIST_URL / GET_AGENT_DATA_LIST_URL: one page of stations, each with its
 * devices. EnergyStoragesBean is also the row of the station and device lists (header rows carry
 * the station's fields). The tariffs go to the station editor in a Bundle, so UpPriceBean and
 * DownPriceBean are Serializable.
 */
public class NewDeviceListDataBean {

    /**
     * msg_code is text, so any success check is a string compare done by the caller.
     */
    private String msg_code;
    /**
     * One entry per station on this page; null when nothing fills it.
     */
    private List<DataBean> data;

    public String getMsg_code() {
        return msg_code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Read-only station record: every field has a getter and none has a setter, so nothing in this
     * class changes it after it is filled.
     */
    public static class DataBean {

        /**
         * id and every figure below are Strings, so a missing key reads null, not 0.
         */
        private String id;
        private String name;
        private String status;
        private String registrationTime;
        private String adress;
        /**
         * latitude and longitude are doubles with no range check; an absent value reads 0.0.
         */
        private double latitude;
        private double longitude;
        /**
         * Each figure comes as a value string paired with a unit string, for example
         * gridActivePower with gridActivePowerUnit; nothing here scales or joins them.
         */
        private String gridActivePower;
        private String gridActivePowerUnit;
        private String eTotalToGrid;
        private String eTotalToGridUnit;
        private String eoutDaily;
        private String eoutDailyUnit;
        /**
         * totalProfit is text, and currencySymbol and currencyUnit come separately, so building a
         * shown amount is left to the caller.
         */
        private String totalProfit;
        private String currencySymbol;
        private String currencyUnit;
        private String agent;
        private String oldAgent;
        /**
         * isShown is an int, so a station whose reply lacks it reads 0.
         */
        private int isShown;
        /**
         * countryValue and countryName are both kept; no lookup between them happens here.
         */
        private String countryValue;
        private String countryName;
        /**
         * energyStoragesCount is a String kept apart from the energyStorages list, so the two can
         * disagree, and neither is derived from the other here.
         */
        private String energyStoragesCount;
        /**
         * timezone is kept as text; no time conversion happens in this class.
         */
        private String timezone;
        /**
         * pvCapacity pairs with pvCapacityUnit, while batteryCapacity has no unit field of its
         * own.
         */
        private String pvCapacity;
        private String pvCapacityUnit;
        private String batteryCapacity;
        private String productSeries;
        private String productSeriesName;
        /**
         * systemType, pvType and pvArrange are text codes kept as they arrive.
         */
        private String systemType;
        private String customer;
        private String customerCountryId;
        private String pvType;
        private String pvArrange;
        /**
         * upPrice and downPrice are two separate lists with distinct element types, so one can't
         * be passed where the other is expected.
         */
        private List<UpPriceBean> upPrice;
        private List<DownPriceBean> downPrice;
        /**
         * The station's devices as EnergyStoragesBean rows; null when nothing fills it.
         */
        private List<EnergyStoragesBean> energyStorages;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getRegistrationTime() {
            return registrationTime;
        }

        public String getAdress() {
            return adress;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getGridActivePower() {
            return gridActivePower;
        }

        public String getGridActivePowerUnit() {
            return gridActivePowerUnit;
        }

        /**
         * Getter for eTotalToGrid, named geteTotalToGrid with a lower-case e.
         */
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

        public String getTotalProfit() {
            return totalProfit;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public String getAgent() {
            return agent;
        }

        public String getOldAgent() {
            return oldAgent;
        }

        public int getIsShown() {
            return isShown;
        }

        public String getCountryValue() {
            return countryValue;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getEnergyStoragesCount() {
            return energyStoragesCount;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getPvCapacity() {
            return pvCapacity;
        }

        public String getPvCapacityUnit() {
            return pvCapacityUnit;
        }

        public String getBatteryCapacity() {
            return batteryCapacity;
        }

        public String getProductSeries() {
            return productSeries;
        }

        public String getProductSeriesName() {
            return productSeriesName;
        }

        public String getSystemType() {
            return systemType;
        }

        public String getCustomer() {
            return customer;
        }

        public String getCustomerCountryId() {
            return customerCountryId;
        }

        public String getPvType() {
            return pvType;
        }

        public String getPvArrange() {
            return pvArrange;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it change this station too.
         */
        public List<UpPriceBean> getUpPrice() {
            return upPrice;
        }

        public List<DownPriceBean> getDownPrice() {
            return downPrice;
        }

        /**
         * Also returns the live list, so adding a row to it adds the row to the station.
         */
        public List<EnergyStoragesBean> getEnergyStorages() {
            return energyStorages;
        }

        /**
         * Mutable row: every field has a setter. Several fields repeat a station field under the
         * same name, such as timezone, pvCapacity and customer, so copying a station into a row
         * goes field by field.
         */
        public static class EnergyStoragesBean {

            /**
             * is_bar is an int marker that reads 0 until setIs_bar runs; nothing here gives its
             * values a meaning.
             */
            private int is_bar;
            private String top_power;
            private String top_total;
            private String top_money;
            /**
             * station_id, stationName, stationStatus and registerTime sit beside the row's own id,
             * name, status and updateTime, so setting one set leaves the other untouched.
             */
            private String station_id;
            private String wifi_name;
            /**
             * totalP and todayP are further text fields with their own setters, apart from the
             * eoutDaily and eTotalToGrid pairs.
             */
            private String totalP;
            private String todayP;
            private String stationStatus;
            private String registerTime;
            private String stationName;
            private String id;
            private String name;
            private String status;
            /**
             * workStatus is an int while status is a String; both are kept, and neither is derived
             * from the other here.
             */
            private int workStatus;
            private String updateTime;
            /**
             * batterySOC is text, so a caller that makes a number of it must handle null.
             */
            private String batterySOC;
            private String eoutDaily;
            private String eoutDailyUnit;
            private String eoutMonth;
            private String eoutMonthUnit;
            private String gridActivePower;
            private String gridActivePowerUnit;
            private String eTotalToGrid;
            private String eTotalToGridUnit;
            /**
             * templateId, inverterSn and collectorSn are text identifiers, stored as set.
             */
            private String templateId;
            private String inverterSn;
            private String collectorSn;
            /**
             * series and productType are ints here but Strings in DeviceListDataBean, so a value
             * moved between the two needs a conversion.
             */
            private int series;
            private int productType;
            /**
             * productSeries and productSeriesName are text, separate from the int series.
             */
            private String productSeries;
            private String productSeriesName;
            /**
             * The row keeps its own currencySymbol and currencyUnit, so they can differ from the
             * station's when set differently.
             */
            private String currencySymbol;
            private String currencyUnit;
            private String monthProfit;
            private String todayProfit;
            private String totalProfit;
            private String adress;
            /**
             * latitude and longitude default to 0.0 until their setters run.
             */
            private double latitude;
            private double longitude;
            private String agent;
            private String oldAgent;
            private int isShown;
            private String countryValue;
            private String countryName;
            /**
             * Uses the outer DataBean's UpPriceBean and DownPriceBean types, so a list returned by
             * a station's getUpPrice can be handed to setUpPrice without conversion.
             */
            private List<UpPriceBean> upPrice;
            private List<DownPriceBean> downPrice;
            /**
             * A String count, not derived from any list.
             */
            private String energyStoragesCount;
            private String timezone;
            private String pvCapacity;
            private String pvCapacityUnit;
            private String batteryCapacity;
            private String systemType;
            private String customer;
            private String customerCountryId;
            private String pvType;
            private String pvArrange;

            public int getIs_bar() {
                return is_bar;
            }

            /**
             * Stores any int without checking it.
             */
            public void setIs_bar(int is_bar) {
                this.is_bar = is_bar;
            }

            public void setTop_power(String top_power) {
                this.top_power = top_power;
            }

            public void setTop_total(String top_total) {
                this.top_total = top_total;
            }

            public void setTop_money(String top_money) {
                this.top_money = top_money;
            }

            public String getStation_id() {
                return station_id;
            }

            public void setStation_id(String station_id) {
                this.station_id = station_id;
            }

            public void setWifi_name(String wifi_name) {
                this.wifi_name = wifi_name;
            }

            public String getTotalP() {
                return totalP;
            }

            public void setTotalP(String totalP) {
                this.totalP = totalP;
            }

            public String getTodayP() {
                return todayP;
            }

            public void setTodayP(String todayP) {
                this.todayP = todayP;
            }

            public String getStationStatus() {
                return stationStatus;
            }

            public void setStationStatus(String stationStatus) {
                this.stationStatus = stationStatus;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getId() {
                return id;
            }

            /**
             * Sets the device id; station_id is a separate field.
             */
            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getWorkStatus() {
                return workStatus;
            }

            public void setWorkStatus(int workStatus) {
                this.workStatus = workStatus;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getBatterySOC() {
                return batterySOC;
            }

            public void setBatterySOC(String batterySOC) {
                this.batterySOC = batterySOC;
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

            public void setEoutMonth(String eoutMonth) {
                this.eoutMonth = eoutMonth;
            }

            public void setEoutMonthUnit(String eoutMonthUnit) {
                this.eoutMonthUnit = eoutMonthUnit;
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

            public String geteTotalToGrid() {
                return eTotalToGrid;
            }

            public void seteTotalToGrid(String eTotalToGrid) {
                this.eTotalToGrid = eTotalToGrid;
            }

            public String geteTotalToGridUnit() {
                return eTotalToGridUnit;
            }

            public void seteTotalToGridUnit(String eTotalToGridUnit) {
                this.eTotalToGridUnit = eTotalToGridUnit;
            }

            public String getTemplateId() {
                return templateId;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public String getInverterSn() {
                return inverterSn;
            }

            public void setInverterSn(String inverterSn) {
                this.inverterSn = inverterSn;
            }

            public void setCollectorSn(String collectorSn) {
                this.collectorSn = collectorSn;
            }

            public int getSeries() {
                return series;
            }

            public void setSeries(int series) {
                this.series = series;
            }

            /**
             * Takes an int, so a String productType from another reply must be parsed before this
             * call.
             */
            public void setProductType(int productType) {
                this.productType = productType;
            }

            public String getProductSeries() {
                return productSeries;
            }

            public void setProductSeries(String productSeries) {
                this.productSeries = productSeries;
            }

            public void setProductSeriesName(String productSeriesName) {
                this.productSeriesName = productSeriesName;
            }

            public void setCurrencySymbol(String currencySymbol) {
                this.currencySymbol = currencySymbol;
            }

            public String getCurrencyUnit() {
                return currencyUnit;
            }

            public void setCurrencyUnit(String currencyUnit) {
                this.currencyUnit = currencyUnit;
            }

            public void setMonthProfit(String monthProfit) {
                this.monthProfit = monthProfit;
            }

            public void setTodayProfit(String todayProfit) {
                this.todayProfit = todayProfit;
            }

            public void setTotalProfit(String totalProfit) {
                this.totalProfit = totalProfit;
            }

            public String getAdress() {
                return adress;
            }

            public void setAdress(String adress) {
                this.adress = adress;
            }

            public double getLatitude() {
                return latitude;
            }

            /**
             * Stores the double as given, with no range check, so swapped latitude and longitude
             * go unnoticed here.
             */
            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public String getAgent() {
                return agent;
            }

            public void setAgent(String agent) {
                this.agent = agent;
            }

            public String getOldAgent() {
                return oldAgent;
            }

            public void setOldAgent(String oldAgent) {
                this.oldAgent = oldAgent;
            }

            public int getIsShown() {
                return isShown;
            }

            /**
             * isShown takes any int; no range is enforced.
             */
            public void setIsShown(int isShown) {
                this.isShown = isShown;
            }

            public String getCountryValue() {
                return countryValue;
            }

            public void setCountryValue(String countryValue) {
                this.countryValue = countryValue;
            }

            public String getCountryName() {
                return countryName;
            }

            public void setCountryName(String countryName) {
                this.countryName = countryName;
            }

            public List<UpPriceBean> getUpPrice() {
                return upPrice;
            }

            /**
             * Keeps a reference to the passed list, so the row and its source share it, and later
             * edits through either show in both.
             */
            public void setUpPrice(List<UpPriceBean> upPrice) {
                this.upPrice = upPrice;
            }

            public List<DownPriceBean> getDownPrice() {
                return downPrice;
            }

            /**
             * Same sharing rule as setUpPrice, for the downPrice list.
             */
            public void setDownPrice(List<DownPriceBean> downPrice) {
                this.downPrice = downPrice;
            }

            public String getEnergyStoragesCount() {
                return energyStoragesCount;
            }

            /**
             * Stores the count text as given; it isn't checked against any list size.
             */
            public void setEnergyStoragesCount(String energyStoragesCount) {
                this.energyStoragesCount = energyStoragesCount;
            }

            public String getTimezone() {
                return timezone;
            }

            /**
             * Stores the timezone text as given; no zone parsing happens here.
             */
            public void setTimezone(String timezone) {
                this.timezone = timezone;
            }

            public String getPvCapacity() {
                return pvCapacity;
            }

            public void setPvCapacity(String pvCapacity) {
                this.pvCapacity = pvCapacity;
            }

            public void setPvCapacityUnit(String pvCapacityUnit) {
                this.pvCapacityUnit = pvCapacityUnit;
            }

            public String getBatteryCapacity() {
                return batteryCapacity;
            }

            public void setBatteryCapacity(String batteryCapacity) {
                this.batteryCapacity = batteryCapacity;
            }

            public String getSystemType() {
                return systemType;
            }

            public void setSystemType(String systemType) {
                this.systemType = systemType;
            }

            public String getCustomer() {
                return customer;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public String getCustomerCountryId() {
                return customerCountryId;
            }

            public void setCustomerCountryId(String customerCountryId) {
                this.customerCountryId = customerCountryId;
            }

            public String getPvType() {
                return pvType;
            }

            public void setPvType(String pvType) {
                this.pvType = pvType;
            }

            public String getPvArrange() {
                return pvArrange;
            }

            /**
             * Last of the copied station fields; like the rest, it stores the text as given.
             */
            public void setPvArrange(String pvArrange) {
                this.pvArrange = pvArrange;
            }
        }

        /**
         * One tariff window: an id, a start and end time and a price, all text. No
         * serialVersionUID is declared, so the runtime derives one from the class's shape.
         */
        public static class UpPriceBean implements Serializable {

            private String id;
            /**
             * startTime and endTime are Strings; the order or overlap of windows is not checked
             * here.
             */
            private String startTime;
            private String endTime;
            /**
             * price is text, so any numeric use needs a parse by the caller, which fails on a null
             * or non-numeric value.
             */
            private String price;

            public String getId() {
                return id;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Same four fields as UpPriceBean but a distinct type, so a DownPriceBean list can't be
         * stored in upPrice.
         */
        public static class DownPriceBean implements Serializable {

            /**
             * Only String fields, which keeps the class serializable; a field of a
             * non-Serializable type would make writing it into a Bundle throw.
             */
            private String id;
            private String startTime;
            private String endTime;
            private String price;

            public String getId() {
                return id;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            /**
             * Returns the raw price text, or null when it was not filled.
             */
            public String getPrice() {
                return price;
            }
        }
    }
}
