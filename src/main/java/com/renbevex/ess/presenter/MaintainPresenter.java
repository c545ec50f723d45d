/*
 * Sends single maintenance commands to the device as hex-encoded Modbus frames over Bluetooth.
 * When BlueToothUtil.openBlue returns true, sendData builds the frame, stores it in
 * GloableConstant.LOCAL_UPDATE_TRANS and runs a WriteTask. Otherwise it shows a toast on the main
 * thread asking for Bluetooth.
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
import com.renbevex.ess.contact.MaintainContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

public class MaintainPresenter extends RxBasePresenterImpl<MaintainContact.MaintainView> implements MaintainContact.MaintainPresenter{

    public MaintainPresenter(MaintainContact.MaintainView view) {
        super(view);
    }

    @Override
    public void sendData(int type,int startAddress,String currentValue) {
        if (BlueToothUtil.openBlue()) {
            // With type 4, a non-numeric currentValue throws NumberFormatException here, before
            // anything is stored or written.
            String get_basic_data_content = getBasicSettingData(type,startAddress,currentValue);
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            // The listener adds nothing to the IHexListener defaults, and 200 is passed to
            // WriteTask as given.
            WriteTask writeTask = new WriteTask(new IHexListener() {
                @Override
                public void onError(int error) {
                    super.onError(error);
                }

                @Override
                public void onSendResult(String data) {
                    super.onSendResult(data);
                }
            }, 200);
            writeTask.execute(get_basic_data_content);
        } else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });

        }
    }

    /**
     * Type 0 calls sendCallKSD with 4 first and startAddress second, and type 1 calls sendCall
     * with startAddress. Only type 4 reads currentValue. Any other type leaves basic_settings null
     * when it reaches Hex.encodeHexStr.
     */
    private String getBasicSettingData(int type,int startAddress,String currentValue) {
        byte[] basic_settings = null;
        if (type == 0) {
            basic_settings = Modbus.sendCallKSD(4,startAddress, 1, 1);
        } else if (type == 1) {
            basic_settings = Modbus.sendCall(startAddress, 1, 1,true);
        } else if (type == 4) {//电力调节
            // currentValue is parsed as a long and sent without any offset, so "5" goes out as 5;
            // the last argument here is true, while the offline presenter passes false.
            basic_settings = Modbus.sendTeleRegu(startAddress,1, Long.parseLong(currentValue),2,true);
        }
        String basic_data_content = Hex.encodeHexStr(basic_settings);
        HexLog.e("type="+type+"时转化后的发送字符串=" + basic_data_content);
        return basic_data_content;
    }

}
