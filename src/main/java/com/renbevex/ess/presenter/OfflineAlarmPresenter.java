/*
 * Builds Modbus read requests for alarm configuration and sends them over Bluetooth. sendData
 * checks Bluetooth and turns the type code into a hex frame with getBasicSettingData. It stores
 * the frame in GloableConstant.LOCAL_UPDATE_TRANS and executes a WriteTask whose listener logs the
 * send result. When Bluetooth is off, only a toast is shown.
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
import com.renbevex.ess.contact.OfflineAlarmContract;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

/**
 * Offline配置
 */
public class OfflineAlarmPresenter extends RxBasePresenterImpl<OfflineAlarmContract.AlarmView>
        implements OfflineAlarmContract.AlarmPresenter{
    public OfflineAlarmPresenter(OfflineAlarmContract.AlarmView view) {
        super(view);
    }
    @Override
    public String getBasicSettingData(int type, int address, String data) {
        byte[] send_data = null;
        if (type == 0){//获取关闭告警配置
            send_data = Modbus.sendCall(address, 1, 100, false);
        }else if (type == 1){//获取打开告警配置
            send_data = Modbus.sendCall(address, 1, 100, false);
        }else if (type == 2){//获取告警信息按位获取
            send_data = Modbus.sendCall(address, 1, 56, false);
        }else if (type == 10){//讀取告警開關
            send_data = Modbus.sendCall(address, 1, 1, false);
        }
        String string = Hex.encodeHexStr(send_data);
        HexLog.e("转化后的发送字符串="+string);
        return string;
    }


    @Override
    public void sendData(int type_config,int address, String _content) {
        // No frame is built unless Bluetooth is on, so the global keeps its previous value in the
        // toast branch.
        if (BlueToothUtil.openBlue()){
            String get_basic_data_content = getBasicSettingData(type_config, address,_content);
            HexLog.e("当前get_basic_data_content="+get_basic_data_content);
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            // onError only defers to IHexListener, while onSendResult logs the result first and
            // then defers.
            WriteTask task_write = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String result) {
                    HexLog.e("发送告警信息帧结果result="+result);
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
