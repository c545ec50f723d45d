/*
 * Converts a timestamp to a Monday-first weekday digit in the device's default time zone.
 */
package com.renbevex.ess.utils;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtils {

    /**
     * 时间戳是星期几，一位数字字符串："1" = 星期一 … "7" = 星期日。
     */
    public static String getWhatDay(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return String.valueOf(toWeekDigit(calendar));
    }

    /**
     * Calendar counts Sunday 1 to Saturday 7; Sunday becomes 7 and the rest shift down, e.g.
     * Monday 2 gives 1.
     */
    static int toWeekDigit(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }
}
