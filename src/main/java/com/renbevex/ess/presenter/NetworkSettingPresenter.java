/*
 * Builds Modbus frames for the network settings pages, hex-encodes them and writes them over
 * Bluetooth. It also posts Wi-Fi credentials to a KSD device over HTTP. Single-register frames
 * come from getBasicSettingData and multi-register frames from getMultiData. Both end in send,
 * which stores the frame in the static GloableConstant.LOCAL_UPDATE_TRANS before starting a
 * WriteTask. The KSD path runs on a pool thread and hands the parsed reply to the view on the main
 * thread.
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
import com.renbevex.ess.contact.NetworkSettingcontact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.KsdUpdateNetworkEntity;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.List;

/**
 * 网络设置（offline/NetworkSettingActivity、odm_part/ODMNetworkSettingActivity）
 * ODM 与单相(GF)设备：Modbus 帧经蓝牙(WriteTask)发送，帧同时存入 GloableConstant.LOCAL_UPDATE_TRANS 供回帧校验；
 * 4xxxx 寄存器按 Modbus.checkAddr 偏移（功能码 03/06/16）。
 * KSD 设备：手机连上设备热点后，把 Wi-Fi 名称和密码以 JSON POST 给设备（回复 status 为 "true" 表示成功）。
 */
public class NetworkSettingPresenter extends RxBasePresenterImpl<NetworkSettingcontact.NetworkSettingView> implements NetworkSettingcontact.NetworkSettingPresenter {

    /**
     * Given to each WriteTask that send creates.
     */
    private static final int send_time_mills = 200;
    /**
     * KSD 设备热点上的 Wi-Fi 设置地址（可用系统属性 ess.ksd.url 指定设备地址，发送时读取）
     */
    private static String ksdWifiUrl() {
        // The property is read on every call, so a new ess.ksd.url takes effect at the next
        // setWifiForKsd. "/wifi" is appended as is, so the base should have no trailing slash.
        return System.getProperty("ess.ksd.url", "http://192.168.8.1") + "/wifi";
    }

    public NetworkSettingPresenter(NetworkSettingcontact.NetworkSettingView view) {
        super(view);
    }

    /**
     * @param type    动作类型（页面的 local_action_type）
     * @param address 寄存器地址
     * @param data    写入的值（读时为空）
     */
    @Override
    public void sendData(int type, int address, String data) {
        send(getBasicSettingData(type, address, data));
    }

    /**
     * ODM：多个寄存器一次写入（功能码 16，地址不偏移）
     */
    @Override
    public void sendDataMulti(int type, List<String> address, List<String> values, List<String> byte_lens) {
        // Shares getMultiData with sendDataMulti2. The boolean passed here is the only difference
        // between the two.
        send(getMultiData(address, values, byte_lens, false));
    }

    /**
     * 单相：多个寄存器一次写入（功能码 16，4xxxx 地址偏移）
     */
    @Override
    public void sendDataMulti2(List<String> address, List<String> values, List<String> byte_lens) {
        send(getMultiData(address, values, byte_lens, true));
    }

    /**
     * KSD 设置网络
     */
    @Override
    public void setWifiForKsd(final String wifiName, final String wifiPassword) {
        // The HTTP post blocks, so the request runs on a pool thread and this method returns at
        // once.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                KsdUpdateNetworkEntity entity = new KsdUpdateNetworkEntity();
                entity.setSsid(wifiName);
                entity.setPassword(wifiPassword);
                String result = OkHttpManager.getInstance().postRequestKsd(ksdWifiUrl(), entity);
                HexLog.e("KSD设置网络返回=" + result);
                // The reply is parsed on the worker thread, so the main thread only delivers the
                // object.
                final BaseResponse response = GJsonUtil.fromJson(result, BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have detached before the request finished. The null check
                        // then skips delivery.
                        if (getView() != null) {
                            getView().setWifiForKsdResult(response);
                        }
                    }
                });
            }
        });
    }

    /**
     * 单个动作的发送帧
     * 读：0 Wi-Fi 信号(12416)×1；5/6 ODM 名称/密码(12384/12400)×16；7/8 单相名称/密码(42001/42017)×16；
     * 11 以太网参数(42078)×13；18 名称+密码(42001)×32；29 网络类型(42121)×1。
     * 写(功能码 06)：17/35 生效(42102)，30/31 切换网络(42100)，32/33 确认切换(42120)。
     */
    @Override
    public String getBasicSettingData(int type, int address, String data) {
        byte[] send_data = null;
        switch (type) {
            case 0:
            case 29:
                // Reads one register. The count argument (1, 16, 13 or 32) is the only thing that
                // varies between the read cases.
                send_data = Modbus.sendCall(address, 1, 1, true);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                // The ODM types (5, 6) and single-phase types (7, 8) share a 16-register read.
                // Which block is read depends only on the address the caller passes.
                send_data = Modbus.sendCall(address, 1, 16, true);
                break;
            case 11:
                send_data = Modbus.sendCall(address, 1, 13, true);
                break;
            case 18:
                // 32 registers from 42001 cover the name block (42001) and the password block
                // (42017) in one frame.
                send_data = Modbus.sendCall(address, 1, 32, true);
                break;
            case 17:
            case 30:
            case 31:
            case 32:
            case 33:
            case 35:
                // data must be a decimal integer string, because Long.parseLong throws
                // NumberFormatException on null, empty or non-numeric text. For example, "1" is
                // written as 1L.
                send_data = Modbus.sendTeleRegu(address, 1, Long.parseLong(data), 2, true);
                break;
            default:
                break;
        }
        String string = Hex.encodeHexStr(send_data);
        HexLog.e("网络设置 type=" + type + " 发送字符串=" + string);
        return string;
    }

    private String getMultiData(List<String> address, List<String> values, List<String> byte_lens, boolean checkAddr) {
        // toArray(new String[0]) copies each list into a new array, so later changes to the lists
        // do not reach this frame.
        String[] array_address = address.toArray(new String[0]);
        String[] array_values = values.toArray(new String[0]);
        String[] array_lens = byte_lens.toArray(new String[0]);
        String string = Hex.encodeHexStr(Modbus.sendTeleRegu(array_address, 1, array_values, array_lens, checkAddr));
        HexLog.e("网络设置 多寄存器发送字符串=" + string);
        return string;
    }

    private void send(String content) {
        // When openBlue() returns false, nothing is stored or written and only a toast is shown.
        if (BlueToothUtil.openBlue()) {
            // Stored before the WriteTask starts so the reply check already has the frame when the
            // device answers. The field is static, so the latest send replaces it.
            GloableConstant.LOCAL_UPDATE_TRANS = content;
            // Both callbacks only call IHexListener's own versions, so nothing is passed on to the
            // view from here.
            new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, send_time_mills).execute(content);
        } else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), App.getInstance().getString(R.string.open_bluetooth_first_label));
                }
            });
        }
    }
}
