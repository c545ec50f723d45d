/*
 * Every getter parses its string afresh through parse and reads one Calendar field, so a bad
 * string fails the same way in each. getDateStrByStr and getTimeStrByDateStr are separate
 * conversions between device values and text.
 */
package com.renbevex.ess.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。日期字符串均为 "yyyy-MM-dd HH:mm:ss"（本地时区）。
 * 解析失败时抛出 IllegalArgumentException。
 */
public class DateUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Calendar.getInstance uses the default time zone, the same zone parse uses.
     */
    private static Calendar toCalendar(String date_str) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(date_str));
        return calendar;
    }

    private static Date parse(String date_str) {
        // A new SimpleDateFormat per call, since the class keeps mutable state and is not safe to
        // share across threads.
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.ENGLISH);
        // Strict parsing rejects "2024-02-30 10:00:00" instead of rolling it to 1 March. Text
        // after the seconds is still accepted, because parse only needs a leading match.
        format.setLenient(false);
        try {
            return format.parse(date_str);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + date_str, e);
        }
    }

    /**
     * 日期字符串转毫秒时间戳
     */
    public static long dateToStamp(String date_str) {
        return parse(date_str).getTime();
    }

    /**
     * 星期几：1 = 星期一 … 7 = 星期日（与 CalendarUtils.getWhatDay 相同）
     */
    public static int getWeek(String date_str) {
        return CalendarUtils.toWeekDigit(toCalendar(date_str));
    }

    /** 四位年份 */
    public static int getYear(String date_str) {
        return toCalendar(date_str).get(Calendar.YEAR);
    }

    /** 月 1–12 */
    public static int getMonth(String date_str) {
        // Calendar.MONTH runs 0–11.
        return toCalendar(date_str).get(Calendar.MONTH) + 1;
    }

    public static int getDay(String date_str) {
        return toCalendar(date_str).get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour(String date_str) {
        return toCalendar(date_str).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(String date_str) {
        return toCalendar(date_str).get(Calendar.MINUTE);
    }

    public static int getSecond(String date_str) {
        return toCalendar(date_str).get(Calendar.SECOND);
    }

    /**
     * 设备时间 "w,yy,M,d,H,m,s" 转 "yyyy-MM-dd HH:mm:ss"。星期被忽略，年份前加 "20"，
     * 例如 "3,24,5,7,9,5,0" = "2024-05-07 09:05:00"。少于 7 段或不是数字时抛出异常。
     */
    public static String getDateStrByStr(String local_str) {
        // Fields past the seventh are ignored, and a year above 99 is not cut: "3,124,5,7,9,5,0"
        // gives "20124-05-07 09:05:00".
        String[] local = local_str.split(",");
        return String.format(Locale.ENGLISH, "20%02d-%02d-%02d %02d:%02d:%02d",
                Integer.parseInt(local[1].trim()), Integer.parseInt(local[2].trim()),
                Integer.parseInt(local[3].trim()), Integer.parseInt(local[4].trim()),
                Integer.parseInt(local[5].trim()), Integer.parseInt(local[6].trim()));
    }

    /**
     * 时、分转设备的时间值：hour * 256 + minute，例如 08:30 = "2078"。
     */
    public static String getTimeStrByDateStr(int hour, int minute) {
        // Hour goes in the high byte and minute in the low byte: 23:59 = 23 * 256 + 59 = "5947".
        return String.valueOf(hour * 256 + minute);
    }
}
