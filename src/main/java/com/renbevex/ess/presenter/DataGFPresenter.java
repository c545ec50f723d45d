/*
 * Builds a Modbus request as a hex string and writes it over Bluetooth. sendData first checks that
 * Bluetooth is open and builds the frame through getBasicSettingData. It then stores the frame in
 * the static GloableConstant.LOCAL_UPDATE_TRANS and runs a WriteTask with it. When Bluetooth is
 * closed, only a toast is shown on the main thread.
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
import com.renbevex.ess.contact.DataGFContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

public class DataGFPresenter extends RxBasePresenterImpl<DataGFContact.DataGFView> implements DataGFContact.DataGFPresentr{
    /**
     * 构造方法
     *
     * @param view
     */
    public DataGFPresenter(DataGFContact.DataGFView view) {
        super(view);
    }

    @Override
    public void sendData(final int setType, final int intervalTime, String locationStr) {
        // When Bluetooth is not open, a toast is shown instead.
        if (BlueToothUtil.openBlue()) {
            String send_str=getBasicSettingData(setType,intervalTime,locationStr);
            HexLog.e("当前get_basic_data_content="+send_str);
            // LOCAL_UPDATE_TRANS is a static field shared across the app, overwritten with the
            // newest frame on every send.
            GloableConstant.LOCAL_UPDATE_TRANS=send_str;
            // Both listener overrides only delegate to IHexListener's own handlers, so this
            // presenter adds no handling of its own for errors or send results.
            WriteTask writeTask=new WriteTask(new IHexListener() {
                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, 200L);
            writeTask.execute(send_str);
        } else {
            // The toast is posted to the main thread, so it shows there whatever thread called
            // sendData.
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }

    /**
     * 生成读取参数的 Modbus 请求（十六进制字符串）
     */
    private String getBasicSettingData(final int setType, final int intervalTime, String locationStr) {
        // setType 0 and 1 build the same frame: Modbus.sendCall with intervalTime first, followed
        // by 1, 100 and true. The resulting bytes are then encoded to a hex string with
        // Hex.encodeHexStr.
        String result="";
        byte[] request_bytes=null;
        switch (setType){
            case 0:
                request_bytes= Modbus.sendCall(intervalTime,1,100,true);
                break;
            case 1:
                request_bytes= Modbus.sendCall(intervalTime,1,100,true);
                break;

            case 2:break;

            case 3:break;
        }
        result=Hex.encodeHexStr(request_bytes);
        HexLog.e("转化后的发送字符串="+result);
        return result;
    }

}
