/*
 * Declares native methods that take command fields and return byte arrays, plus one that turns a
 * byte array into a string. The methods are backed by the library loaded in the static block, and
 * callers reach them through the single instance returned by getInstance.
 */
package com.renbevex.ess.utils.jni;

import android.content.Context;

import java.lang.ref.WeakReference;

public class JniUtils {

    private Context mContext;

    private static JniUtils instance;

    public static final byte[] syncKey = new byte[0];

    private WeakReference<Context> weakContext;

    /**
     * Creates the instance lazily under a lock on syncKey, re-checking inside the lock so two
     * racing callers cannot both construct it. Only the context from the first call is kept; the
     * contexts of later calls are ignored.
     */
    public static JniUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (syncKey) {
                if (instance == null) {
                    instance = new JniUtils(context);
                }
            }
        }
        return instance;
    }

    private JniUtils(Context context) {
        weakContext = new WeakReference<>(context);
        // A null context leaves mContext null; otherwise the application context is kept, which
        // outlives any Activity passed in.
        mContext = context == null ? null : context.getApplicationContext();
    }

    // Loads the 'native-lib' library.
    static {
        // Runs when the class is initialized, so the native methods are linked before any instance
        // exists to call them on.
        System.loadLibrary("native-lib");
    }

    public native byte[] chargingHistoryRequest(int num);

    public native byte[] setOrGetCharParamsRequest(int rw, int id, int offset, String chardata);

    public native byte[] setOrGetNumParamsRequest(int rw, int id, int data);

    /**
     * 功能：充电控制命令
     */
    public native byte[] controlOrderRequest(int chargSn, int ctrl, String chargTimeMax);

    /**
     * 功能：设置蓝牙连接口令
     */
    public native byte[] changeBtPairPwdRequest(int btID, int pwdNew);

    public native byte[] alarmRequest(int sn);

    /**
     * 功能：蓝牙接口连接口令
     */
    public native byte[] bluetoothConnectRequest(int pwd);

    /**
     * 接收到APP返回的心跳包后需对之响应
     */
    public native byte[] heartBeatResponse(int sn);

    /**
     * 功能：充电状态查询（充电桩 -〉APP）
     */
    public native byte[] statusResponse(int sn, int status);

    public native byte[] startChargingOrderRequest(int ret, int charSn, int nChagType,
                                                   int chage_ctrl, int time, String startSoc,
                                                   int timerChageCtrl, String jTimesArray,
                                                   int userType, String timeoutTime, String equip_sn,
                                                   int sn);

    /**
     * 此方法用于数据接收后解析和待发送数据打包
     */
    public native String handleResponseOrUpload(byte[] data, boolean isToResponse);


}
