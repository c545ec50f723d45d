/*
 * Builds a Modbus frame for single-phase settings, writes it over Bluetooth and records it in
 * GloableConstant.LOCAL_UPDATE_TRANS; without Bluetooth it only posts a toast on the main thread.
 * The caller picks the start register and count for general reads and the target register for
 * writes; only types 2 and 3 use fixed addresses.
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
import com.renbevex.ess.contact.SinglePhaseContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

/**
 * 单相离线基本设置
 */

public class SinglePhasePresenter extends RxBasePresenterImpl<SinglePhaseContact.SPBasicSettingView> implements SinglePhaseContact.SPAdvancedSettingPresenter{


    public SinglePhasePresenter(SinglePhaseContact.SPBasicSettingView v) {
        super(v);
    }

    @Override
    public void sendData(int type, int data_type, int count,String set_data) {
        if(BlueToothUtil.openBlue()){
            // The argument order differs: sendData takes count before set_data, while the helper
            // takes set_data before count.
            String get_basic_data_content = getBasicSettingData(type,data_type,set_data,count);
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
    private String getBasicSettingData(int type,int data_type,String set_data,int count){
        byte[] content_bytes = null;
        // Type 0 passes data_type and count straight to sendCall and ignores set_data; types 2 and
        // 3 ignore every argument but type.
        if(type==0)
            content_bytes = Modbus.sendCall(data_type,1,count,true);//读取基本设置参数
        else if(type==1) {
            // Type 1 parses set_data as a long and writes it to data_type with no offset applied;
            // count is ignored. Any type outside 0 to 3 leaves the frame null.
            long l = Long.parseLong(set_data);
            HexLog.e("这是转换后的值 l = "+l);
            content_bytes = Modbus.sendTeleRegu(data_type, 1, l, 2, true);//遥调遥控
        }else if(type==2)
            content_bytes = Modbus.sendCall(40002,1,1,true);//读取UAPOC状态（A相守护）
        else if(type==3)
            content_bytes = Modbus.sendCall(30121,1,8,true);//读取GFCI参数类型


        String content_hex_str = Hex.encodeHexStr(content_bytes);
        HexLog.e("转化后的发送字符串="+content_hex_str);
        return content_hex_str;
    }

}
