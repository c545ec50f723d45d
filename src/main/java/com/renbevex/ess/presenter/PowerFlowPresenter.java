/*
 * Builds request frames with Modbus as hex strings and writes them over Bluetooth, and fetches a
 * device's power-flow data from the server as a NewPowerFlowEntity. Frame builders only return and
 * log a hex string. Each send method checks BlueToothUtil.openBlue(), then either starts a
 * WriteTask with the frame and send_time_mills or posts a toast whose text comes from App
 * resources, so that path never touches the view. Network results are parsed on a HexThreadManager
 * pool thread and delivered on the main thread when getView() is non-null. sendWifiSignalData also
 * keeps its frame in the static GloableConstant.LOCAL_UPDATE_TRANS.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.thread.WriteTask;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.PowerFlowContact;
import com.renbevex.ess.entity.NewPowerFlowEntity;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class PowerFlowPresenter extends RxBasePresenterImpl<PowerFlowContact.PowerFlowView> implements PowerFlowContact.PowerFlowPresenter {


    /**
     * This value is handed to each WriteTask created below; the name marks it as milliseconds.
     */
    private static final int send_time_mills = 200;
    private boolean open_result;

    public PowerFlowPresenter(PowerFlowContact.PowerFlowView view) {
        super(view);
    }

    @Override
    public void sendDataByType(final int action_type) {

        // When openBlue returns false, no frame is built and only the reminder toast is posted.
        boolean openBlue = BlueToothUtil.openBlue();
        if (openBlue) {
            // action_type does not change the frame; this path always sends the getLocalMeterType
            // request.
            String get_flow_data_content = getLocalMeterType();
            HexLog.e("当前get_flow_data_content=" + get_flow_data_content);
            // Both overrides only call the IHexListener defaults, so this presenter adds no
            // handling for errors or send results.
            new WriteTask(new IHexListener() {
                @Override
                public void onError(int errCode) {
                    super.onError(errCode);
                }

                @Override
                public void onSendResult(String sendValue) {
                    super.onSendResult(sendValue);
                }
            }, send_time_mills).execute(get_flow_data_content);

        } else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The message text is read from the application resources.
                    ToastUtils.showToast(App.getInstance(), App.getInstance().getResources().getString(R.string.open_bluetooth_first_label));
                }
            });
        }
    }

    @Override
    public String getLocalMeterType() {
        // Fixed arguments 12467, 1, 10 and false, so every call yields the same frame.
        byte[] sendCall = Modbus.sendCall(12467, 1, 10, false);
        final String meter_type_data = Hex.encodeHexStr(sendCall);
        HexLog.e("功率流动部分获取电表类型的发送字符串=" + meter_type_data);
        return meter_type_data;
    }

    @Override
    public void getPowerFlowData(boolean isFirst, final String device_id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                // The id is sent both as a map entry and in the query string.
                map.put("id", device_id);
                HexLog.v("功率流动数据接口||" + map.get("id"));
                String powerflowData = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.GET_POWER_FLOW_URL + "?id=" + device_id, map);
                HexLog.d("这是powerflowData = " + powerflowData);
                // The response is parsed without a null or empty check, and the result goes to the
                // view as is; isFirst is not read.
                final NewPowerFlowEntity flow_data = GJsonUtil.fromJson(powerflowData, NewPowerFlowEntity.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (getView() != null)
                            getView().getPowerFlowDataResult(flow_data);
                    }
                });
            }
        });
    }

    @Override
    public String getPowerFlowDataByBlueTooth(int action_type) {
        String sendCall = null;

        // Listed types each yield one fixed frame. Types 1, 2, negatives and anything above 13
        // leave sendCall null, which is logged, returned, and then passed on by sendData to
        // WriteTask.
        if (action_type == 0) {
            byte[] new_protocol = Modbus.sendCall(4097, 1, 66, false);
            sendCall = Hex.encodeHexStr(new_protocol);
        } else if (action_type == 5) {
            // Type 5 builds the same frame as type 0.
            byte[] chang_dian = Modbus.sendCall(4097, 1, 66, false);
            sendCall = Hex.encodeHexStr(chang_dian);
        } else if (action_type == 6) {
            //传表网络信号强度
            byte[] biao_wifi_signal = Modbus.sendCall(30018, 1, 2, true);
            sendCall = Hex.encodeHexStr(biao_wifi_signal);
        } else if (action_type == 7) {
            //传表网络地址获取
            byte[] biao_wifi_signal = Modbus.sendCall(30022, 1, 1, true);
            sendCall = Hex.encodeHexStr(biao_wifi_signal);
        } else if (action_type == 8) {
            //ts到期时间
            byte[] ts_due_data = Modbus.sendCall(30003, 1, 1, true);
            sendCall = Hex.encodeHexStr(ts_due_data);
        } else if (action_type == 9) {
            //时钟
            byte[] ts_due_data = Modbus.sendCall(30027, 1, 1, true);
            sendCall = Hex.encodeHexStr(ts_due_data);
        } else if (action_type == 10) {
            //本机设备ID
            byte[] ts_due_data = Modbus.sendCall(30040, 1, 1, true);
            sendCall = Hex.encodeHexStr(ts_due_data);
        } else if (action_type == 3) {
            byte[] send_data = Modbus.sendCall(4864, 1, 34, false);
            sendCall = Hex.encodeHexStr(send_data);
        } else if (action_type == 4) {
            //当前限制功率
            byte[] send_data = Modbus.sendCallKSD(4, 2966, 1, 100);
            sendCall = Hex.encodeHexStr(send_data);
        } else if (action_type == 11) {
            // Types 4, 11 and 12 use sendCallKSD, which takes its arguments in a different layout
            // from sendCall.
            byte[] send_data = Modbus.sendCallKSD(3, 3200, 1, 4);
            sendCall = Hex.encodeHexStr(send_data);
        } else if (action_type == 12) {
            byte[] send_data = Modbus.sendCallKSD(3, 3206, 1, 10);
            sendCall = Hex.encodeHexStr(send_data);
        } else if (action_type == 13) {
            //表 升级地址。
            byte[] send_data = Modbus.sendCall(6656, 1, 32, true);
            sendCall = Hex.encodeHexStr(send_data);
        }
        HexLog.e("action_type=" + action_type + ";转化后的发送字符串=" + sendCall);
        return sendCall;
    }

    @Override
    public String getBasicSettingData(final int type, final int action_type, String times) {

        String sendCall = null;
        // Only action_type reaches the frame, as the first sendCall argument with 1, 1 and false;
        // type and times are not used.
        byte[] wangluo = Modbus.sendCall(action_type, 1, 1, false);
        sendCall = Hex.encodeHexStr(wangluo);

        HexLog.e("转化后的发送字符串=" + sendCall);
        return sendCall;
    }

    @Override
    public void sendWifiSignalData(final int action_type, final int type, String times) {
        boolean openBlue = BlueToothUtil.openBlue();
        if (openBlue) {
            // The call passes (action_type, type) into parameters declared as (type, action_type),
            // so this method's second argument is what ends up in sendCall. For example,
            // sendWifiSignalData(0, 30022, t) builds Modbus.sendCall(30022, 1, 1, false).
            String get_basic_data_content = getBasicSettingData(action_type, type, times);
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            // Stored before the write in a static field, so the frame outlives this call until the
            // next one replaces it.
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;

            new WriteTask(new IHexListener() {
                @Override
                public void onError(int errCode) {
                    super.onError(errCode);
                }

                @Override
                public void onSendResult(String sendValue) {
                    super.onSendResult(sendValue);
                }
            }, send_time_mills).execute(get_basic_data_content);
        } else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The message text is read from the application resources.
                    ToastUtils.showToast(App.getInstance(), App.getInstance().getResources().getString(R.string.open_bluetooth_first_label));
                }
            });
        }
    }

    @Override
    public void sendData(final int action_type) {

        boolean openBlue = BlueToothUtil.openBlue();
        if (openBlue) {
            // Here action_type picks the frame through getPowerFlowDataByBlueTooth, unlike
            // sendDataByType.
            String get_flow_data_content = getPowerFlowDataByBlueTooth(action_type);
            HexLog.e("当前get_flow_data_content=" + get_flow_data_content + ",   类型 = " + action_type);
            new WriteTask(new IHexListener() {
                @Override
                public void onError(int errCode) {
                    super.onError(errCode);
                }

                @Override
                public void onSendResult(String sendValue) {
                    super.onSendResult(sendValue);
                }
            }, send_time_mills).execute(get_flow_data_content);

        } else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The text comes from App rather than from the view, so the toast still works
                    // when getView() is null.
                    ToastUtils.showToast(App.getInstance(), App.getInstance().getResources().getString(R.string.open_bluetooth_first_label));
                }
            });
        }
    }

    public void initBlueToothSend() {
    }
}
