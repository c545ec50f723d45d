/*
 * Mutable request holder with setters and no getters, so its private values are read back only
 * through reflective access such as JSON serialization.
 */
package com.renbevex.ess.entity;

/**
 * Request body of ALARM_URL_ONLINE (paged alarms, filtered by station and time).
 */
public class PowerStationGetDataBean {

    private int pageSize;
    private int start;
    /**
     * The arrays are stored by reference, not copied, so later edits to the caller's array show up
     * here.
     */
    private int[] powerStationFilter;
    private String[] filterTime;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setPowerStationFilter(int[] powerStationFilter) {
        this.powerStationFilter = powerStationFilter;
    }

    public void setFilterTime(String[] filterTime) {
        this.filterTime = filterTime;
    }
}
