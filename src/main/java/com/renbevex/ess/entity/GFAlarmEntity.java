/*
 * Holds an alarm record much like AlarmEntity, but with content as a list of strings and no action
 * type. It does not implement Serializable and does not override equals or hashCode, so two
 * instances are equal only when they are the same object. Every String and List field starts as
 * null.
 */
package com.renbevex.ess.entity;

import java.util.List;

public class GFAlarmEntity {
    private long actingTime;
    /**
     * content holds several strings per alarm, where AlarmEntity keeps a single one.
     */
    private List<String> content;
    private int type;
    private String yearMonthDay;
    private String hourMinuteSecond;
    private String value;
    /**
     * Uses the same detail type as AlarmEntity.
     */
    private List<EventDetailListBean> event_detail_list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getActingTime() {
        return actingTime;
    }

    public void setActingTime(long actingTime) {
        this.actingTime = actingTime;
    }

    public String getYearMonthDay() {
        return yearMonthDay;
    }

    public void setYearMonthDay(String yearMonthDay) {
        this.yearMonthDay = yearMonthDay;
    }

    public String getHourMinuteSecond() {
        return hourMinuteSecond;
    }

    public void setHourMinuteSecond(String hourMinuteSecond) {
        this.hourMinuteSecond = hourMinuteSecond;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<String> getContent() {
        return content;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public List<EventDetailListBean> getEvent_detail_list() {
        return event_detail_list;
    }

    public void setEvent_detail_list(List<EventDetailListBean> event_detail_list) {
        this.event_detail_list = event_detail_list;
    }
}
