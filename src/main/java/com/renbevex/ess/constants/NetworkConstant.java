package com.renbevex.ess.constants;

/**
 * 云平台接口地址
 *
 * The hosts are one setting, read once, when this class loads: the system property
 * "ess.cloud.url". When it is set, every host below (formal, grayscale, the fixed test host
 * LOCAL_OTA_HOST_IP and the Google Maps web API host) points at it; runs and tests set it to the
 * cloud stand-in (stubs/cloud). Without it, each host is the address the code names.
 * "ess.cloud.grayscale.url" may give the grayscale host an address of its own.
 *
 * Every path below is relative to the host: callers build HOST_IP + PATH (or another host + PATH)
 * and append any query themselves, except POWER_STATION_PHOTOVOLTAICS, which ends where its id
 * value belongs.
 */
public class NetworkConstant {

    /** The setting "ess.cloud.url" (null when not set). */
    private static final String CLOUD_URL = System.getProperty("ess.cloud.url");

    /** 正式服务器 (formal host) */
    public static final String BASIC_HOST_IP = CLOUD_URL != null ? CLOUD_URL : "https://www.energy-cloud.example";

    /**
     * 灰度服务器 (grayscale host). BatterySettingActivity compares HOST_IP == GRAYSACLE_HOST_IP by
     * reference, so this is always a String object of its own, even when the setting gives it the
     * same address as the formal host.
     */
    public static final String GRAYSACLE_HOST_IP = new String(System.getProperty("ess.cloud.grayscale.url", BASIC_HOST_IP));

    /** 当前使用的服务器，可切换 (WelcomePresenter / HandOffActivity assign it) */
    public static String HOST_IP = BASIC_HOST_IP;

    /**
     * 固定测试服务器: the host the remote-setting presenters call (as local_ota_url) whenever
     * HOST_IP is not the one formal address they compare it with.
     */
    public static final String LOCAL_OTA_HOST_IP = CLOUD_URL != null ? CLOUD_URL : "https://203.0.113.10:8086";

    /**
     * Google Maps web API host (geocode, place search). Callers build GOOGLE_MAPS_HOST_IP +
     * "/maps/api/...".
     */
    public static final String GOOGLE_MAPS_HOST_IP = CLOUD_URL != null ? CLOUD_URL : "https://maps.googleapis.com";

    /* ---------------- 账号 ---------------- */
    /** 登录 */
    public static final String LOGIN_URL = "/auth-manager/account/login";
    /** 退出登录 */
    public static final String LOGOUT_URL = "/auth-manager/account/logout";
    /** 注册 */
    public static final String REGIST_URL = "/auth-manager/account/register";
    /** 邮箱是否已注册 */
    public static final String CHECK_EMAIL_IS_EXIST_URL = "/auth-manager/account/checkEmail";
    /** 发送邮箱验证码 */
    public static final String GET_YZM_DATA_URL = "/auth-manager/mail/sendVerifyCode";
    /** 校验验证码 */
    public static final String ACCOUNT_VERIFY_URL = "/auth-manager/account/verifyCode";
    /** 重置密码 */
    public static final String RESET_PASSWORD_URL = "/auth-manager/account/resetPassword";
    /** 修改密码，后接用户编号 */
    public static final String MODIFY_PASSWORD_URL = "/auth-manager/account/password/";
    /** 用户信息，后接 "/" + 用户编号 */
    public static final String USER_INFO_URL = "/auth-manager/user";
    /** 组织（经销商）信息 */
    public static final String GET_ORG_INFO_URL = "/auth-manager/user/orgInfo";

    /* ---------------- 公共数据 ---------------- */
    /** 国家列表 */
    public static final String COUNTRY_URL = "/common-manager/country/list";
    /** 离线数据（菜单、选项等） */
    public static final String OFFLINE_DATA_URL = "/common-manager/offline/data";
    /** 货币列表 */
    public static final String GET_CURRENCY_DATA_URL = "/common-manager/currency/list";
    /** 系统类型 */
    public static final String SYSTEM_TYPE_URL = "/common-manager/systemType/list";
    /** 产品类型下拉 */
    public static final String GET_SLIDE_DOWN_PRODUCT_TYPE_URL = "/common-manager/productType/list";

    /* ---------------- 概览 ---------------- */
    /** 概览数据 */
    public static final String GET_OVER_VIEW_URL = "/ctrller-manager/overview/summary";
    /** 社会贡献 */
    public static final String SOCIAL_CONTRIBUTION = "/ctrller-manager/overview/socialContribution";
    /** 发电量与电站数量 */
    public static final String ELECTICITY_GENERATION_AND_NUMBERS_OF_POWER_STATIONS = "/ctrller-manager/overview/generationAndStations";

    /* ---------------- 告警 ---------------- */
    /** 在线告警列表 */
    public static final String ALARM_URL_ONLINE = "/ctrller-manager/alarm/findAll";
    /** 告警中心（单台设备） */
    public static final String ALERM_CENTER_DATA_URL = "/ctrller-manager/alarm/findByDevice";

    /* ---------------- 电站 ---------------- */
    /** 电站列表（USER_ID 为 1） */
    public static final String GET_DATA_LIST_URL = "/ctrller-manager/station/findAllByCustomer";
    /** 电站列表（经销商） */
    public static final String GET_AGENT_DATA_LIST_URL = "/ctrller-manager/station/findAllByAgent";
    /** 电站详情 */
    public static final String POWER_STATION_DETAIL = "/ctrller-manager/station/detail";
    /** 光伏产出，后接电站 id */
    public static final String POWER_STATION_PHOTOVOLTAICS = "/ctrller-manager/station/photovoltaics?id=";
    /** 统计图表（电站） */
    public static final String Power_STATISTICS_NUMBER = "/ctrller-manager/statistics/station";
    /** 统计图表（设备） */
    public static final String Power_STATISTICS_NUMBER2 = "/ctrller-manager/statistics/device";
    /** 电池 SOC 曲线 */
    public static final String BATTERY_SOC_DATA_URL = "/ctrller-manager/statistics/batterySoc";
    /** 电站下的设备 */
    public static final String STATION_DEVICE_URL = "/ctrller-manager/station/devices";
    /** 删除电站 */
    public static final String DELETE_STATION_URL = "/ctrller-manager/station/delete";
    /** 新建电站 */
    public static final String SUBMIT_STATION_URL = "/ctrller-manager/station/save";
    /** 更新电站 */
    public static final String UPDATE_STATION_URL = "/ctrller-manager/station/update";
    /** 新建电站的基础数据（经销商、时区等） */
    public static final String GET_NEWSTATION_DATA_URL = "/ctrller-manager/station/basicData";
    /** 业主列表 */
    public static final String GET_CUSTOMER_LIST_URL = "/ctrller-manager/customer/findAll";
    /** 业主国家列表 */
    public static final String GET_CUSTOMER_COUNTRY_LIST_URL = "/ctrller-manager/customer/countries";

    /* ---------------- 设备 ---------------- */
    /** 设备列表 */
    public static final String DEVICE_LIST_URL = "/ctrller-manager/energystorage/findAll";
    /** 删除设备 */
    public static final String DELETE_DEVICE_URL = "/ctrller-manager/energystorage/delete";
    /** 添加设备 */
    public static final String ADD_DEVICE_URL = "/ctrller-manager/energystorage/add";
    /** 添加设备到电站 */
    public static final String ADD_DEVICE_URL2 = "/ctrller-manager/energystorage/addToStation";
    /** 校验设备序列号 */
    public static final String CHECK_DEVICE_URL = "/ctrller-manager/energystorage/check";
    /** 可添加的产品类型 */
    public static final String GET_ADD_DEVICE_PRODUCT_TYPE_URL = "/ctrller-manager/energystorage/productTypes";
    /** 设备信息 */
    public static final String GET_DEVICE_DATA_URL = "/ctrller-manager/energystorage/information";
    /** 功率流动 */
    public static final String GET_POWER_FLOW_URL = "/ctrller-manager/energystorage/powerFlow";
    /** 功率流动详情 */
    public static final String POWER_FLOW_DETAIL = "/ctrller-manager/energystorage/powerFlowDetail";
    /** 远程控制参数（读取） */
    public static final String REMOTE_CONTROL_DATA_URL = "/ctrller-manager/energystorage/remoteControl";
    /** 设置参数（提交） */
    public static final String SUBMIT_SET_DATA_URL = "/ctrller-manager/energystorage/setParameter";
}
