package com.renbevex.ess.constants;

/**
 * 本地 Wi-Fi 相关常量
 */
public class Constant {
    /** 手机当前连接的 Wi-Fi 名称，由 NetworkReceiver 更新，未连接时为 "" */
    public static String LOCAL_CONNECT_WIFI_NAME = "";
    /** KS 设备热点名称必须以此开头（不区分大小写） */
    public static final String RIGHT_WIFI_NAME_RULE = "KS";
}
