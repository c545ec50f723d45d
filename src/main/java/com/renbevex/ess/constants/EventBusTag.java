package com.renbevex.ess.constants;

/**
 * EventBus 事件标记（以 String 事件发送）
 */
public class EventBusTag {
    /** 电站 / 设备列表需要刷新 */
    public static final String STATION_LIST_FRESH_SUCCESS = "station_list_fresh_success";
    /** 工单列表需要刷新 */
    public static final String ORDER_LIST_FRESH_SUCCESS = "order_list_fresh_success";
    /** 关闭蓝牙列表页 */
    public static final String FINISH_BLOOTH_LIST_ACTIVITY = "finish_blooth_list_activity";
}
