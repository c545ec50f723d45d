/*
 * Builds Modbus request frames for the single-phase basic settings screen and sends them over
 * Bluetooth. Both public methods follow the same path. First they check BlueToothUtil.openBlue.
 * Then a private helper builds a byte frame and hex-encodes it. The string is stored in the shared
 * static GloableConstant.LOCAL_UPDATE_TRANS and handed to a new WriteTask. When openBlue returns
 * false, no frame is built and a toast is posted to the main thread instead.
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
import com.renbevex.ess.contact.SinglePhaseBasicSettingContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

import java.util.List;

/**
 * 单相离线基本设置
 */

public class SinglePhaseBasicSettingPresenter extends RxBasePresenterImpl<SinglePhaseBasicSettingContact.SinglePhaseBasicSettingView> implements SinglePhaseBasicSettingContact.SinglePhaseBasicSettingPresenter{


    public SinglePhaseBasicSettingPresenter(SinglePhaseBasicSettingContact.SinglePhaseBasicSettingView v) {
        super(v);
    }

    /**
     * Single-register path: type 0 to 3 selects a fixed read, and type 4 writes set_data to the
     * register chosen by data_type. The frame is built before the WriteTask exists, so a
     * NumberFormatException from parsing set_data ends the call before anything is sent.
     */
    @Override
    public void sendData(int type, int data_type,String set_data) {
        if(BlueToothUtil.openBlue()){
            String get_basic_data_content = getBasicSettingData(type,data_type,set_data);
            HexLog.e("当前get_basic_data_content="+get_basic_data_content);
            // Assigned before execute, so the static field already holds this frame when the write
            // starts.
            GloableConstant.LOCAL_UPDATE_TRANS = get_basic_data_content;
            // Both listener overrides only defer to the IHexListener base behaviour; nothing here
            // reacts to send results or error codes.
            WriteTask writeTask = new WriteTask(new IHexListener() {
                @Override
                public void onError(int code) {
                    super.onError(code);
                }

                @Override
                public void onSendResult(String Trx) {
                    super.onSendResult(Trx);
                }
            },200);
            writeTask.execute(get_basic_data_content);

        }else{
            // The toast is posted to the main thread.
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }

    /**
     * Batch write: the three lists reach Modbus.sendTeleRegu as its first, third and fourth
     * arguments, in the order set_data, currentIdex, electriCurrentIdex. The single resulting
     * frame takes the same WriteTask route as sendData.
     */
    @Override
    public void sendDataMulti(int data_type, List<String> set_data, List<String> currentIdex,List<String> electriCurrentIdex) {
        if(BlueToothUtil.openBlue()){

            String get_basic_data_content = getBasicSettingMultiData(data_type, set_data,currentIdex,electriCurrentIdex);
            HexLog.e("当前get_basic_data_content="+get_basic_data_content);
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
            },200);
            writeTask.execute(get_basic_data_content);

        }else{
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }

    /**
     * 获取基本设置的设置值
     * @param type
     */
    private String getBasicSettingData(int type,int data_type,String set_data){
        // Stays null when type is outside 0 to 4, or when type is 4 and data_type matches none of
        // the branches below.
        byte[] content_bytes = null;
        if(type==0)
            content_bytes = Modbus.sendCall(40013,1,7,true);//读取功率k系数
        else if(type==1)
            content_bytes = Modbus.sendCall(40002,1,1,true);//读取UAPOC状态（A相守护）
        else if(type==2)
            content_bytes = Modbus.sendCall(40009,1,18,true);//读取外部CT的变比，刷新周期，阈值(最大放电功率，最大充电功率，固定导出功率)
        else if(type==3)
            content_bytes = Modbus.sendCall(40066,1,4,true);//读取包括过压、欠压SOC等


        else if(type==4){
            // Each write sends set_data parsed as a long. Every branch except 40002 passes the
            // register number minus 40001: 40022 becomes 21, 40066 becomes 65 and 40010 becomes 9.
            // 40002 is passed unchanged.
            if(data_type==40002){//遥调遥控
                content_bytes = Modbus.sendTeleRegu(data_type, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40022){
                content_bytes = Modbus.sendTeleRegu(21, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40066){
                content_bytes = Modbus.sendTeleRegu(65, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40067){
                content_bytes = Modbus.sendTeleRegu(66, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40068){
                content_bytes = Modbus.sendTeleRegu(67, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40069){
                content_bytes = Modbus.sendTeleRegu(68, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40023){
                content_bytes = Modbus.sendTeleRegu(22, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40010){
                content_bytes = Modbus.sendTeleRegu(9, 1, Long.parseLong(set_data), 2, true);
            }else if(data_type==40026){
                content_bytes = Modbus.sendTeleRegu(25, 1, Long.parseLong(set_data), 2, true);
            }

        }
        String content_hex_str = Hex.encodeHexStr(content_bytes);
        HexLog.e("转化后的发送字符串="+content_hex_str);
        return content_hex_str;
    }

    /**
     * 获取基本设置的设置值
     * @param type
     */
    private String getBasicSettingMultiData(int type,List<String> data_type,List<String> set_data,List<String> data_index){
        // Each list is copied into a String array of the same size, keeping its order, because
        // sendTeleRegu takes arrays; the int argument is not used in this method.
        byte[] content_bytes = null;
        String[] dataType = new String[data_type.size()];
        data_type.toArray(dataType);
        String[] setDataIdex = new String[set_data.size()];
        set_data.toArray(setDataIdex);
        String[] currenIdex = new String[data_index.size()];
        data_index.toArray(currenIdex);
        content_bytes =Modbus.sendTeleRegu(dataType,1,setDataIdex,currenIdex,true);
        String content_hex_str = Hex.encodeHexStr(content_bytes);
        HexLog.e("转化后的发送字符串="+content_hex_str);
        return content_hex_str;
    }
}
