/*
 * Builds Modbus frames to read and write power-limit settings and sends them over Bluetooth.
 * sendData checks Bluetooth and gets the hex frame from getBasicSettingData. It stores the frame
 * in GloableConstant.LOCAL_UPDATE_TRANS and runs a WriteTask whose listener logs the result. When
 * Bluetooth is off, a toast asks for it instead.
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
import com.renbevex.ess.contact.OfflinePowerLimitContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

/**
 * powerlimit
 */
public class OfflinePowerLimitPresenter extends RxBasePresenterImpl<OfflinePowerLimitContact.PowerLimitView>
        implements OfflinePowerLimitContact.PowerLimitPresenter{
    public OfflinePowerLimitPresenter(OfflinePowerLimitContact.PowerLimitView view) {
        super(view);
    }

    @Override
    public String getBasicSettingData(int type, int address, String data) {
        byte[] send_data = null;
        if (type == 0x00){//讀取Power Control
            send_data = Modbus.sendCall(0x30b1, 1, 10, false);
        }else if (type == 1){//讀取Power Control Fallback
            send_data = Modbus.sendCall(0x30b9, 1, 2, false);
        }else if (type == 4){//下發Power Control
            // Both branches build the same frame, so the 0x30b9 address and any other address are
            // written the same way.
            if (address == 0x30b9){//下發Fallback
                // A data string that is not a whole number makes Long.parseLong throw
                // NumberFormatException before any frame exists.
                send_data = Modbus.sendTeleRegu(address, 1, Long.parseLong(data), 2,false);
            }else {//下發控制
                send_data = Modbus.sendTeleRegu(address, 1, Long.parseLong(data), 2,false);
            }
        }
        String string = Hex.encodeHexStr(send_data);
        HexLog.e("转化后的发送字符串="+string);
        return string;
    }

    @Override
    public void sendData(int type_config,int address, String _content) {
        if (BlueToothUtil.openBlue()){
            String get_basic_data_content = getBasicSettingData(type_config, address,_content);
            HexLog.e("当前get_basic_data_content="+get_basic_data_content);
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            WriteTask task_write = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String result) {
                    HexLog.e("发送Power Limit信息帧结果result="+result);
                    super.onSendResult(result);
                }
            },200);
            task_write.execute(get_basic_data_content);
        }else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main thread.
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }
}
