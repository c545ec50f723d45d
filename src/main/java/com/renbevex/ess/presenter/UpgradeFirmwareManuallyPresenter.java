/*
 * Builds a Modbus request chosen by a type number, hex-encodes it and writes it over Bluetooth
 * through a WriteTask. sendData first checks that Bluetooth is on, gets the hex string from
 * getBasicSettingData, stores it in GloableConstant.LOCAL_UPDATE_TRANS and starts the write. If
 * Bluetooth is off, it shows a toast on the main thread instead.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.thread.WriteTask;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.UpgradeFirmwareManuallyContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

public class UpgradeFirmwareManuallyPresenter extends RxBasePresenterImpl<UpgradeFirmwareManuallyContact.UpgradeFirmwareManuallyView> implements UpgradeFirmwareManuallyContact.UpgradeFirmwareManuallyPresenter {
    public UpgradeFirmwareManuallyPresenter(UpgradeFirmwareManuallyContact.UpgradeFirmwareManuallyView view) {
        super(view);
    }

    @Override
    public void sendData(int type, String content) {
        if (BlueToothUtil.openBlue()) {
            String get_basic_data_content = getBasicSettingData(type, content);
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            // The hex string is kept in shared static state, so any code reading
            // LOCAL_UPDATE_TRANS sees the most recent command sent from here.
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            // Both callbacks only forward to IHexListener's own behaviour, so write errors and
            // send results are not passed on to the view.
            WriteTask writeTask = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String msg) {
                    super.onSendResult(msg);
                }
            }, 200L);
            writeTask.execute(get_basic_data_content);
        } else {
            // The toast is posted to the main thread so it shows even when sendData is called off
            // the UI thread.
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);

                }
            });
        }
    }

    private String getBasicSettingData(int type, String content) {
        //用于生成Modbus上传命令
        byte[] modbus_send_content = null;
        // Only types 0, 1 and 4 build a request; any other type leaves modbus_send_content null.
        // For type 4, content must be a decimal long, or Long.parseLong throws
        // NumberFormatException.
        if (type == 0) {
            modbus_send_content = Modbus.sendCall(31001, 1, 100, true);
        } else if (type == 1) {
            modbus_send_content = Modbus.sendCall(41001, 1, 1, true);
        } else if (type == 4) {
            modbus_send_content = Modbus.sendTeleRegu(41006, 1, Long.parseLong(content), 2, true);
        }

        //此内容才是最终发送到蓝牙实体的内容
        String transfer_get_readable_content = Hex.encodeHexStr(modbus_send_content);
        HexLog.e("转化后的发送字符串=" + transfer_get_readable_content);
        return transfer_get_readable_content;
    }
}
