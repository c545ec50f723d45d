/*
 * Carries paging values (pageSize, start) and four text filters for a device search request, with
 * setters only.
 */
package com.renbevex.ess.entity;

/**
 * Request body of the device search in the feedback SN chooser.
 */
public class SubmitChooseSnBean {

    private int pageSize;
    /**
     * Both ints default to 0 when not set, and filters that are not set stay null. The caller sets
     * every value it needs.
     */
    private int start;
    private String name;
    private String inverterSn;
    private String filterStationName;
    private String filterSn;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInverterSn(String inverterSn) {
        this.inverterSn = inverterSn;
    }

    public void setFilterStationName(String filterStationName) {
        this.filterStationName = filterStationName;
    }

    public void setFilterSn(String filterSn) {
        this.filterSn = filterSn;
    }
}
