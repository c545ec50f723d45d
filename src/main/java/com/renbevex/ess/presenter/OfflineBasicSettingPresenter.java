/*
 * Builds Modbus frames for the offline basic settings screen and sends them over Bluetooth, either
 * as single requests or as one multi-register write. sendData pairs with getBasicSettingData, and
 * sendDataMulti pairs with getBasicSettingDataMulti. Each send method checks Bluetooth, builds a
 * hex string, stores it in GloableConstant.LOCAL_UPDATE_TRANS and executes a WriteTask. When
 * Bluetooth is off, a toast is shown whose text comes from the view's resources, which needs the
 * view to be a BasicSettingActivity.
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
import com.renbevex.ess.contact.OfflineBasicSettingContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.offline.BasicSettingActivity;

import java.util.List;

/**
 * Offline配置
 */
public class OfflineBasicSettingPresenter extends RxBasePresenterImpl<OfflineBasicSettingContact.OfflineBasicSettingView>
        implements OfflineBasicSettingContact.OfflineBasicSettingPresenter{
    private boolean open_result;
    public OfflineBasicSettingPresenter(OfflineBasicSettingContact.OfflineBasicSettingView view) {
        super(view);
    }
    @Override
    public String getBasicSettingData(int type, int address, String data) {
        byte[] send_data = null;
        if (type == 0x00){//获取序列号
            send_data = Modbus.sendCall(0x3000, 1, 32, false);
        }else if (type == 0x01){//获取基本配置
            send_data = Modbus.sendCall(0x1A00, 1, 32, false);
        }else if (type == 0x02){//获取基本配置
            send_data = Modbus.sendCall(0x1A1C, 1, 3, false);
        }else if (type == 0x03){
            send_data = Modbus.sendCall(0x6001, 1, 1, false);
        }else if (type == 0x04){
            send_data = Modbus.sendTeleRegu(address, 1, Long.parseLong(data), 2, false);
        }else if (type == 0x0d){//device_id
            send_data = Modbus.sendCall(0x1A00, 1, 8, true);
        }else if (type == 0x0e){//app_key
            send_data = Modbus.sendCall(0x1A10, 1, 8, true);
        }
        String string = Hex.encodeHexStr(send_data);
        HexLog.d("这是类型 = " + type +" 转化后的发送字符串="+string);
        return string;
    }

    public void initBlueToothSend() {

    }

    @Override
    public void sendDataMulti(int type_config,List<String> address, List<String> register_counts, List<String> _content) {
        if (BlueToothUtil.openBlue()){
            String get_basic_data_content = getBasicSettingDataMulti(address,register_counts,_content);
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            HexLog.e("当前get_basic_data_content="+get_basic_data_content);
            WriteTask task_write = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            },200);
            task_write.execute(get_basic_data_content);
        }else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // getView() is cast to BasicSettingActivity to reach its Resources, so this
                    // toast can only be shown while the attached view is that activity.
                    ToastUtils.showToast(App.getInstance(),((BasicSettingActivity)getView()).getResources().getString(R.string.open_bluetooth_first_label));
                }
            });
        }
    }
    @Override
    public String getBasicSettingDataMulti(List<String> param_address, List<String> param_register_count, List<String> _content) {
        String[] array_address = new String[param_address.size()];
        param_address.toArray(array_address);

        String[] array_register_counts = new String[param_register_count.size()];
        param_register_count.toArray(array_register_counts);

        String[] array_content = new String[_content.size()];
        _content.toArray(array_content);
        // All groups are packed into a single frame, so one WriteTask sends the whole
        // multi-register write.
        byte[] send_data = Modbus.sendTeleRegu(array_address, 1, array_register_counts, array_content, false);

        String string = Hex.encodeHexStr(send_data);
        HexLog.e("转化后的发送字符串="+string);
        return string;
    }

    /**
     * @param type_config 配置类型
     * @param address     配置地址
     * @Description 蓝牙已打开时发送数据，否则提示打开蓝牙
     */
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
                    super.onSendResult(result);
                }
            },200);
            task_write.execute(get_basic_data_content);
        }else {
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(),((BasicSettingActivity) getView()).getResources().getString(R.string.open_bluetooth_first_label));
                }
            });
        }
    }
}
