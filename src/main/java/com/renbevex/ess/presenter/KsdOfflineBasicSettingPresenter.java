/*
 * Turns offline basic-setting edits into hex-encoded Modbus frames and writes them to the device
 * over Bluetooth. Both public methods first check BlueToothUtil.openBlue. When it returns true,
 * they build the frame with a private builder, keep the hex string in the static
 * GloableConstant.LOCAL_UPDATE_TRANS and hand it to a WriteTask. Otherwise they post a toast on
 * the main thread asking the user to turn Bluetooth on. sendData builds a frame for one value
 * chosen by type, while sendDataMulti builds a single frame from three lists of strings.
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
import com.renbevex.ess.contact.KsdOfflineBasicSettingContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

import java.util.List;

public class KsdOfflineBasicSettingPresenter extends RxBasePresenterImpl<KsdOfflineBasicSettingContact.OfflineBasicSettingView> implements KsdOfflineBasicSettingContact.OfflineBasicSettingPresenter{

    public KsdOfflineBasicSettingPresenter(KsdOfflineBasicSettingContact.OfflineBasicSettingView view) {
        super(view);
    }

    @Override
    public void sendData(int type,int startAddress,int size,String currentValue) {
        if (BlueToothUtil.openBlue()) {
            // The frame is built before anything is stored or written, so a non-numeric
            // currentValue for type 4 throws NumberFormatException here and nothing is sent.
            String get_basic_data_content = getBasicSettingData(type,startAddress,size,currentValue);
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            // The static field is overwritten on every send, and MaintainPresenter assigns it too,
            // so it holds only the most recent frame from either presenter.
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            // The listener only calls the IHexListener defaults, so errors and send results get no
            // extra handling here; 200 is passed to WriteTask as given.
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
            // Posting the toast through HexThreadManager shows it on the UI thread whatever thread
            // sendData was called on.
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });

        }
    }

    /**
     * Types 0, 1 and 2 pass startAddress plus a fixed set of numbers to sendCallKSD, and they read
     * neither size nor currentValue. Any other type, or type 4 with a size other than 4001 or
     * 4002, leaves basic_settings null when it reaches Hex.encodeHexStr.
     */
    private String getBasicSettingData(int type,int startAddress,int size,String currentValue) {
        byte[] basic_settings = null;
        if (type == 0) {
            basic_settings = Modbus.sendCallKSD(startAddress, 3200,1, 31);
        } else if (type == 1) {
            basic_settings = Modbus.sendCallKSD(startAddress, 3107,1, 7);
        } else if (type == 2) {
            basic_settings = Modbus.sendCallKSD(startAddress, 3028,1, 2);
        } else if (type == 4) {//电力调节
            // For type 4, size goes in as the first argument of sendTeleRegu, and currentValue is
            // parsed as a long. With size 4001 the value is raised by one, so "5" is sent as 6;
            // with 4002, "5" is sent as 5.
            if (size==4001){
                basic_settings = Modbus. sendTeleRegu(size,1, Long.parseLong(currentValue)+1,2,false);
            }else if (size==4002){
                basic_settings = Modbus. sendTeleRegu(size,1, Long.parseLong(currentValue),2,false);
            }
        }
        String basic_data_content = Hex.encodeHexStr(basic_settings);
        HexLog.e("转化后的发送字符串=" + basic_data_content);
        return basic_data_content;
    }

    /**
     * type is not read here. Each list is copied into an array of its own size and in its own
     * order, and the three arrays are passed by position to the array form of sendTeleRegu.
     */
    private String getBasicSettingMultiData(int type,List<String> registerKeyList,List<String> registerValueList,List<String> registerqytList) {
        String[] addArr=new String[registerKeyList.size()];
        registerKeyList.toArray(addArr);

        String[] valueArr=new String[registerValueList.size()];
        registerValueList.toArray(valueArr);

        String[] valueQytArr=new String[registerqytList.size()];
        registerqytList.toArray(valueQytArr);

        byte[] basic_settings = Modbus.sendTeleRegu(addArr,1, valueArr,valueQytArr,false);

        String basic_data_content = Hex.encodeHexStr(basic_settings);
        HexLog.e("转化后的发送字符串=" + basic_data_content);
        return basic_data_content;
    }

    @Override
    public void sendDataMulti(int type,List<String> registerKeyList,List<String> registerValueList,List<String> registerqytList) {
        // Same flow as sendData: build the frame first, store it in the static field, then write
        // it with the same listener and 200 argument, or show the main-thread toast when openBlue
        // is false.
        if (BlueToothUtil.openBlue()) {
            String get_basic_data_content = getBasicSettingMultiData(type,registerKeyList,registerValueList,registerqytList);
            HexLog.e("当前get_basic_data_content=" + get_basic_data_content);
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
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

}
