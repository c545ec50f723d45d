/*
 * Builds Modbus frames for the single-phase device information screen and writes them over
 * Bluetooth. sendData checks Bluetooth and builds the frame through getBasicSettingData, then
 * hex-encodes it. It stores the result in the shared GloableConstant.LOCAL_UPDATE_TRANS and passes
 * it to a new WriteTask. Without Bluetooth it only posts a toast on the main thread. Most type
 * values select a fixed read of registers in the 30000 range; type 4 writes a value.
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
import com.renbevex.ess.contact.SinglePhaseDeviceInformationContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

import java.util.List;

/**
 * 单相设备信息
 */

public class SinglePhaseDeviceInformationPresenter extends RxBasePresenterImpl<SinglePhaseDeviceInformationContact.SinglePhaseDeviceInformationView> implements SinglePhaseDeviceInformationContact.SinglePhaseDeviceInformationPresenter {


    public SinglePhaseDeviceInformationPresenter(SinglePhaseDeviceInformationContact.SinglePhaseDeviceInformationView v) {
        super(v);
    }

    @Override
    public void sendData(int type, int data_type,String set_data) {
        if (BlueToothUtil.openBlue()) {
            String get_basic_data_content = getBasicSettingData(type, data_type, set_data);
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            // Set before execute, so anything reading the static field sees the frame of the
            // latest send.
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            WriteTask writeTask = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String Trx) {
                    super.onSendResult(Trx);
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

    @Override
    public void sendDataMulti(int data_type, List<String> set_data, List<String> currentIdex,List<String> electriCurrentIdex) {
    }

    /**
     * 获取基本设置的设置值
     *
     * @param type
     */
    private String getBasicSettingData(int type, int data_type, String set_data) {
        // Remains null for a type that matches no branch, such as 11, and for type 4 with any
        // data_type other than 4001.
        byte[] content_bytes = null;
        // Types 0 to 2 read back-to-back blocks of 8 registers: 30121 + 8 = 30129, and 30129 + 8 =
        // 30137. Types 3, 5 and 6 step by 16 in the same way: 30155, 30171, 30187.
        if (type == 0)
            content_bytes = Modbus.sendCall(30121, 1, 8, true);//读取GFCI参数类型
        else if (type == 1)
            content_bytes = Modbus.sendCall(30129, 1, 8, true);//读取GFCI参数类型
        else if (type == 2)
            content_bytes = Modbus.sendCall(30137, 1, 8, true);//读取GFCI参数类型
        else if (type == 3)
            content_bytes = Modbus.sendCall(30155, 1, 16, true);//读取Grid参数类型
        else if (type == 5)
            content_bytes = Modbus.sendCall(30171, 1, 16, true);//读取Grid参数类型
        else if (type == 6)
            content_bytes = Modbus.sendCall(30187, 1, 16, true);//读取Grid参数类型
        else if (type == 10)
            content_bytes = Modbus.sendCall(30220, 1, 16, true);//读取VARU参数类型
        else if (type == 7)
            content_bytes = Modbus.sendCall(30073, 1, 1, true);//读取Grid参数类型
        else if (type == 8)
            content_bytes = Modbus.sendCall(30220, 1, 1, true);//读取VARU参数类型
        else if (type == 9)
            content_bytes = Modbus.sendCall(30235, 1, 1, true);//读取VARU参数类型


        else if (type == 4) {//遥调遥控
            if (data_type == 4001) {//GFCI参数类型
                // The parsed value is raised by one before writing, so a set_data of "0" is
                // written as 1 and "5" as 6. A non-numeric string throws NumberFormatException.
                content_bytes = Modbus.sendTeleRegu(data_type, 1, (Long.parseLong(set_data) + 1), 2, false);
            } else if (data_type == 4001) {//Grid参数类型
                content_bytes = Modbus.sendTeleRegu(data_type, 1, Long.parseLong(set_data), 2, false);
            }
        }

        String content_hex_str = Hex.encodeHexStr(content_bytes);
        HexLog.e("转化后的发送字符串=" + content_hex_str);
        return content_hex_str;
    }

    @Override
    public void getBasicData(String local_data) {

    }
}
