/*
 * Gathers the fields of a station record to send: identity, location, capacities, system type, a
 * display flag and two lists of timed prices, one per direction. Every class here has setters only
 * and no logic, so the caller builds the whole object before handing it over.
 */
package com.renbevex.ess.entity;

import java.util.List;

/**
 * Request body of SUBMIT_STATION_URL / UPDATE_STATION_URL.
 */
public class SubmitNewStationEntity {

    private String id;
    /**
     * currencyUnit and timezone are int codes that default to 0 when not set. That default cannot
     * be told apart from a real code of 0.
     */
    private int currencyUnit;
    private String agent;
    private int timezone;
    private String name;
    private String adress;
    private String countryValue;
    /**
     * latitude and longitude are doubles that default to 0.0, so a position never set reads as 0,
     * 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Capacities are Strings, so the text the caller gives is stored without any number check.
     */
    private String batteryCapacity;
    private String pvCapacity;
    private String productSeries;
    private int systemType;
    private String systemTypeName;
    /**
     * An int, not a boolean, defaulting to 0 when not set.
     */
    private int isShown;
    /**
     * upPrice and downPrice keep the caller's lists themselves. A list never set stays null.
     */
    private List<UpPriceBean> upPrice;
    private List<DownPriceBean> downPrice;
    private String pvType;
    private String pvArrange;
    private String customer;

    public void setId(String id) {
        this.id = id;
    }

    public void setCurrencyUnit(int currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setCountryValue(String countryValue) {
        this.countryValue = countryValue;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setBatteryCapacity(String batteryCapacity) {
        this.batteryCapacity = batteryCapacity;
    }

    public void setPvCapacity(String pvCapacity) {
        this.pvCapacity = pvCapacity;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public void setSystemTypeName(String systemTypeName) {
        this.systemTypeName = systemTypeName;
    }

    public void setIsShown(int isShown) {
        this.isShown = isShown;
    }

    public void setUpPrice(List<UpPriceBean> upPrice) {
        this.upPrice = upPrice;
    }

    public void setDownPrice(List<DownPriceBean> downPrice) {
        this.downPrice = downPrice;
    }

    public void setPvType(String pvType) {
        this.pvType = pvType;
    }

    public void setPvArrange(String pvArrange) {
        this.pvArrange = pvArrange;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     * startTime and endTime are ints and price is a String. Nothing here checks that startTime
     * comes before endTime or that the ranges do not overlap.
     */
    public static class UpPriceBean {

        private String id;
        private int startTime;
        private int endTime;
        private String price;

        public void setId(String id) {
            this.id = id;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Has the same four fields as UpPriceBean but is a separate type, so entries of the two lists
     * cannot be mixed.
     */
    public static class DownPriceBean {

        private String id;
        private int startTime;
        private int endTime;
        private String price;

        public void setId(String id) {
            this.id = id;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
