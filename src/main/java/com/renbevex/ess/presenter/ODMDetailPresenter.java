/*
 * Builds a Modbus read command for a numeric type, hex-encodes it, and writes it over Bluetooth
 * through a WriteTask. sendData first checks BlueToothUtil.openBlue(); if that check fails, it
 * shows a "open Bluetooth first" toast on the main thread instead. Before each write, the command
 * string is also stored in the static GloableConstant.LOCAL_UPDATE_TRANS.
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
import com.renbevex.ess.contact.ODMDetailContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

public class ODMDetailPresenter extends RxBasePresenterImpl<ODMDetailContact.ODMDetailView> implements ODMDetailContact.ODMDetailPresenter {

    public ODMDetailPresenter(ODMDetailContact.ODMDetailView view) {
        super(view);
    }

    @Override
    public void sendData(int type, int mode, int data, String value) {
        // The command is built and sent only when openBlue() returns true; otherwise nothing is
        // written.
        if(BlueToothUtil.openBlue()){
            String content = getBasicSettingData(type,data,value);

            HexLog.e("当前get_basic_data_content="+content);

            // The command is stored in the shared static field before the task starts, so it holds
            // the most recent command sent from here.
            GloableConstant.LOCAL_UPDATE_TRANS = content;
            // Both listener callbacks only call the superclass versions, so this presenter itself
            // does nothing with send results or error codes.
            new WriteTask(new IHexListener(){
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String data) {
                    super.onSendResult(data);
                }
            }, 200).execute(content);
        }else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }

    /**
     * 按类型生成Modbus读取指令的十六进制字符串
     */
    private String getBasicSettingData(int type, int data, String value) {
        String content = "";

        // Each type from 0 to 5 selects a fixed argument set for Modbus.sendCall, and the
        // resulting bytes are hex-encoded. Any other type takes the final branch, which passes
        // null to the encoder.
        if (type==0) {
            byte[] byte0 = Modbus.sendCall(6728, 1, 1, false);
            content=Hex.encodeHexStr(byte0);
        }else if(type==1){
            byte[] byte0 = Modbus.sendCall(12467, 1, 1, false);
            content=Hex.encodeHexStr(byte0);
        }else if(type==2){
            // 4097 to 4161: the PV4 power row (4160, u32) needs index 64
            byte[] byte0 = Modbus.sendCall(4097, 1, 65, false);
            content=Hex.encodeHexStr(byte0);
        }else if(type==3){
            byte[] byte0 = Modbus.sendCall(4890, 1, 20, false);
            content=Hex.encodeHexStr(byte0);
        }else if(type==4){
            byte[] byte0 = Modbus.sendCall(4129, 1, 31, false);
            content=Hex.encodeHexStr(byte0);
        }else if(type==5){
            // the meter energies the statistics parser indexes from 4870 (4870, 4872, 4880, u32)
            byte[] byte0 = Modbus.sendCall(4870, 1, 12, false);
            content=Hex.encodeHexStr(byte0);
        }else {
            content=Hex.encodeHexStr((byte[]) null);
        }

        // The final hex string is logged for every type, including the fallback, before it is
        // returned to sendData.
        HexLog.e("转化后的发送字符串="+content);
        return content;
    }
}
