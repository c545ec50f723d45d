/*
 * Formats the current moment for log lines, creating a new SimpleDateFormat on each call because
 * that class is not thread-safe.
 */
package com.renbevex.ess.bluetooth.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具（日志用）
 */
public class DateTimeTool {

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss.SSS"
     */
    public static String getTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(new Date());
    }
}
