/*
 * Carries one alarm record as a serializable bean: a timestamp, text, an integer type and action
 * type, date and time strings, a value string and a list of detail entries. Equality and hash code
 * look only at the date, time and value strings. So two alarms that differ in content, type or
 * details still count as equal, and a HashSet keeps just one of them.
 */
package com.renbevex.ess.entity;

import java.io.Serializable;
import java.util.List;

public class AlarmEntity implements Serializable {

    private long actingTime;
    private String content = "";
    private int type;
    /**
     * These three strings start as empty rather than null; equals calls equals on the other
     * object's copies of them, and hashCode reads them too.
     */
    private String yearMonthDay="";
    private String hourMinuteSecond="";
    private String value="";
    private int action_type;
    private List<EventDetailListBean> event_detail_list;

    public List<EventDetailListBean> getEvent_detail_list() {
        return event_detail_list;
    }

    public void setEvent_detail_list(List<EventDetailListBean> event_detail_list) {
        this.event_detail_list = event_detail_list;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    public String getYearMonthDay() { return yearMonthDay; }

    public void setYearMonthDay(String yearMonthDay) {  this.yearMonthDay = yearMonthDay;  }

    public String getHourMinuteSecond() {
        return hourMinuteSecond;
    }

    public void setHourMinuteSecond(String hourMinuteSecond) {
        this.hourMinuteSecond = hourMinuteSecond;
    }

    public long getActingTime() {
        return actingTime;
    }

    public void setActingTime(long actingTime) {
        this.actingTime = actingTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }



    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, multiplying by 31 at each step, so
        // equal alarms always hash alike; a null field adds 0.
        int result = yearMonthDay != null ? yearMonthDay.hashCode() : 0;
        result = 31 * result + (hourMinuteSecond != null ? hourMinuteSecond.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // Requires an exact class match, so a subclass instance never equals an AlarmEntity.
        if (getClass() != o.getClass()) return false;

        AlarmEntity alarmEntity = (AlarmEntity) o;

        // Alarms are equal when date, time and value match
        if (alarmEntity.yearMonthDay.equals(yearMonthDay)
                &&  alarmEntity.hourMinuteSecond.equals(hourMinuteSecond)
                && alarmEntity.value.equals(value))
        {
            return true;
        }
        return false;
    }
}
