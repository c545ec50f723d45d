package com.renbevex.ess.constants;

/**
 * 全局变量（运行时共享的状态，均可修改）
 * Not the scheme module's GlobalConstant.
 */
public class GloableConstant {

    /* ---------------- 云端 ---------------- */
    /** 当前登录用户的角色 id (1 = 业主) */
    public static int USER_ID = 0;
    /** 当前选中电站的业主 id，"-1" 表示没有 */
    public static String CUSTOMER_ID = "-1";
    /** 当前选中电站的业主国家 id，"-1" 表示没有 */
    public static String CUSTOMER_COUNTRY_ID = "-1";
    /** 首页当前显示的 fragment 下标 */
    public static int LOCAL_FRAGMENT_INDEX = 0;
    /** 屏幕宽高（像素） */
    public static int SCREEN_WIDTH = 0;
    public static int SCREEN_HEIGHT = 0;
    /** 扫码得到的设备序列号 */
    public static String LOCAL_SN_NUMBER = "";
    /** 当前电站类型 */
    public static String LOCAL_STATION_TYPE = "";
    /** 当前设备模板 id */
    public static String LOCAL_TEMPLATED_ID = "";

    /* ---------------- 本地（蓝牙） ---------------- */
    /** 当前连接的蓝牙名称 */
    public static String LOCAL_CONNECT_BLUETOOTH_NAME = "";
    /** 列表中点击的蓝牙名称 */
    public static String BLUETOOTH_NAME = "";
    /** 最近一次发送的帧（十六进制），用于校验写入应答 */
    public static String LOCAL_UPDATE_TRANS = "";
    /** 额定电压 (V)，读取设备后更新 */
    public static float RATED_VOLTAGE = 230f;
    /** 额定频率 (Hz)，读取设备后更新 */
    public static float RATED_FREQUENCY = 50f;
    /** 时间量纲 (s) */
    public static float TIME_SCALE = 0.001f;
}
