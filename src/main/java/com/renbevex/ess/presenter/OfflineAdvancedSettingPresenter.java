/*
 * Builds Modbus request frames for the offline advanced settings screen and sends them over
 * Bluetooth. getBasicSettingData and getOfflineAdvancedSettingData turn a type code, address,
 * register count and content into a hex string using Modbus and Hex. getCountry and sendData each
 * check that Bluetooth is on and build the frame with one of those two methods. They then store
 * the frame in GloableConstant.LOCAL_UPDATE_TRANS and hand it to a WriteTask. When Bluetooth is
 * off, nothing is built or sent and a toast asks the user to turn it on.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.thread.WriteTask;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.OfflineAdvancedSettingContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

public class OfflineAdvancedSettingPresenter extends RxBasePresenterImpl<OfflineAdvancedSettingContact.OfflineBasicSettingView>
        implements OfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter{
    private boolean open_result;
    public OfflineAdvancedSettingPresenter( OfflineAdvancedSettingContact.OfflineBasicSettingView view) {
        super(view);
    }

    @Override
    public String getBasicSettingData(int type, int address, String data) {
        byte[] send_data = null;
        if (type == 3) {
            send_data = Modbus.sendCall(20737, 1, 1, false);//获取Meter Type
        } else if (type == 1) {
            send_data = Modbus.sendCall(20529, 1, 1, false);//获取Connect Type
        } else if (type == 2) {
            send_data = Modbus.sendCall(20754, 1, 1, false);//获取Connection
        }
        String string = Hex.encodeHexStr(send_data);
        HexLog.e("转化后的发送字符串=" + string);
        return string;
    }

    public void initBlueToothSend() {

    }

    /**
     * @param type_config    配置类型
     * @param address        配置地址
     * @param _content       内容
     * @Description 蓝牙已打开时发送读取请求，否则提示打开蓝牙
     */
    @Override
    public void getCountry(int type_config, int address, String _content) {
        if (BlueToothUtil.openBlue()) {
            String get_basic_data_content = getBasicSettingData(type_config, address, _content);
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            // The global holds only the latest frame. Every send path in these presenters
            // overwrites it before executing its WriteTask.
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            // Both listener overrides only forward to IHexListener, so errors and send results get
            // no handling beyond the base class.
            WriteTask task_write = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, 200);
            task_write.execute(get_basic_data_content);
        } else {
            // The toast is posted to the main thread so this method can be called from any thread.
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }

    @Override
    public String getOfflineAdvancedSettingData(int type_config, int address, int register_count, String _content) {
        byte[] send_data = null;
        if (type_config == 0) {
            // For this address, register_count is ignored and the request covers 0x1001 through
            // 0x1040 (0x1001 + 0x40 - 1), a range that includes 0x101C.
            if (address != 0x101C) {
                send_data = Modbus.sendCall(address, 1, register_count, false);
            } else {
                //该地址改为从0x1001读取64个寄存器
                send_data = Modbus.sendCall(0x1001, 1, 0x40, false);
            }
        } else if (type_config == 1) {
            // A write needs content, so null or empty _content builds no frame. Non-empty content
            // must parse as a long: "1500" becomes 1500L, while "15.0" makes Long.parseLong throw
            // NumberFormatException.
            if (!TextUtils.isEmpty(_content)) {
                send_data = Modbus.sendTeleRegu(address, 1, Long.parseLong(_content), register_count, false);
            }
        } else if (type_config == 4) {
            send_data = Modbus.sendCall(20529, 1, 1, false);
        } else if (type_config == 2) {
            send_data = Modbus.sendCall(20754, 1, 1, false);
        }
        String send_content = Hex.encodeHexStr(send_data);
        HexLog.e("转化后的发送字符串=" + send_content);
        return send_content;
    }

    @Override
    public void sendData(int type_config, int address, int register_count, String _content) {
        // This follows the same flow as getCountry, but the frame comes from
        // getOfflineAdvancedSettingData, so both register writes and ranged reads can be sent.
        if (BlueToothUtil.openBlue()) {
            String get_basic_data_content = getOfflineAdvancedSettingData(type_config, address, register_count, _content);
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            WriteTask task_write = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, 200);
            task_write.execute(get_basic_data_content);
        } else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }
}
