/*
 * Builds Modbus frames for the KSD offline advanced settings and writes them to the device over
 * Bluetooth. There are two entry points. sendData builds a single frame chosen by a numeric type,
 * and sendDataMulti builds one frame from parallel lists of addresses, scales and values. Both
 * first check that Bluetooth is on, and show a toast on the main thread if it is not. Each encodes
 * the frame as a hex string, stores it in GloableConstant.LOCAL_UPDATE_TRANS and executes a
 * WriteTask whose listener only defers to its base class.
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
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

import java.util.List;

public class KsdOfflineAdvancedSettingPresenter extends RxBasePresenterImpl<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter {
    public KsdOfflineAdvancedSettingPresenter(KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView mRootView) {
        super(mRootView);
    }


    /**
     * The type decides which request getBasicSettingData builds. slave_id, address and value are
     * used only where the chosen case needs them.
     */
    @Override
    public void sendData(int type, int slave_id, int address, String value) {
        if (BlueToothUtil.openBlue()) {
            String content = getBasicSettingData(type, slave_id, address, value);
            HexLog.e("当前get_basic_data_content=" + content);
            GloableConstant.LOCAL_UPDATE_TRANS = content;
            new WriteTask(new IHexListener() {
                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, 200).execute(content);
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
     * For types -1 to 3 and 5 to 15, slave_id is passed to sendCallKSD with a fixed start address
     * and a fixed last argument per case. For example, type 2 gives sendCallKSD(slave_id, 3122, 1,
     * 1). Cases 12 and 14 share address 3058 but differ in their last argument (3 versus 4).
     */
    private String getBasicSettingData(int type, int slave_id, int address, String value) {
        byte[] ByteCons = null;
        switch (type){
            case -1:
                ByteCons=Modbus.sendCallKSD(slave_id,3030,1,1);
                break;
            case 0:
                ByteCons=Modbus.sendCallKSD(slave_id,3037,1,1);
                break;
            case 1:
                ByteCons=Modbus.sendCallKSD(slave_id,3057,1,1);
                break;
            case 2:
                ByteCons=Modbus.sendCallKSD(slave_id,3122,1,1);
                break;
            case 3:
                ByteCons=Modbus.sendCallKSD(slave_id,3124,1,2);
                break;
            case 4:
                // Type 4 is the only case that uses address and value. It parses value with
                // Long.parseLong, so a non-numeric or empty string throws NumberFormatException
                // before any frame is built.
                ByteCons=Modbus.sendTeleRegu(address,1, Long.parseLong(value),2,false);
                break;
            case 5:
                ByteCons=Modbus.sendCallKSD(slave_id,3114,1,1);
                break;
            case 6:
                ByteCons=Modbus.sendCallKSD(slave_id,3061,1,1);
                break;
            case 7:
                ByteCons=Modbus.sendCallKSD(slave_id,3045,1,4);
                break;
            case 8:
                ByteCons=Modbus.sendCallKSD(slave_id,3043,1,2);
                break;
            case 9:
                ByteCons=Modbus.sendCallKSD(slave_id,3145,1,2);
                break;
            case 10:
                ByteCons=Modbus.sendCallKSD(slave_id,3049,1,3);
                break;
            case 11:
                ByteCons=Modbus.sendCallKSD(slave_id,3115,1,1);
                break;
            case 12:
                ByteCons=Modbus.sendCallKSD(slave_id,3058,1,3);
                break;
            case 13:
                ByteCons=Modbus.sendCallKSD(slave_id,3127,1,6);
                break;
            case 14:
                ByteCons=Modbus.sendCallKSD(slave_id,3058,1,4);
                break;
            case 15:
                ByteCons=Modbus.sendCallKSD(slave_id,3046,1,4);
                break;
        }
        // A type outside -1 to 15 matches no case and leaves ByteCons null when it reaches the
        // encoder.
        String content = Hex.encodeHexStr(ByteCons);
        HexLog.e("type=" +type+ "时转化后的发送字符串=" + content);
        return content;
    }

    /**
     * The type argument is not read here; the frame depends only on the three lists.
     */
    @Override
    public void sendDataMulti(int type, List<String> address_list, List<String> scale_list, List<String> value_list) {
        if (BlueToothUtil.openBlue()) {
            String content = getBasicSettingDataMulti(address_list, scale_list, value_list);
            HexLog.e("当前get_basic_data_content=" + content);
            GloableConstant.LOCAL_UPDATE_TRANS = content;
            new WriteTask(new IHexListener() {
                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, 200).execute(content);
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
     * Copies each list into a String array of its own size and passes the three arrays to the
     * array form of sendTeleRegu. For example, two addresses with two scales and two values become
     * three arrays of length 2. The lists are not compared for equal length here.
     */
    public String getBasicSettingDataMulti(List<String> address_list, List<String> scale_list, List<String> value_list) {
        String[] strArray = new String[address_list.size()]; // 使用String类创建数组
        address_list.toArray(strArray); // 将数据存入数组
        String[] strArray_scale = new String[scale_list.size()]; // 使用String类创建数组
        scale_list.toArray(strArray_scale); // 将数据存入数组
        String[] strArray_value = new String[value_list.size()]; // 使用String类创建数组
        value_list.toArray(strArray_value); // 将数据存入数组
        byte[] ByteCons = Modbus.sendTeleRegu(strArray, 1, strArray_scale, strArray_value, false);
        String content = Hex.encodeHexStr(ByteCons);
        HexLog.e("转化后的发送字符串=" + content);
        return content;
    }
}
