/*
 * Builds a Modbus read request for the alarm screen and writes it to the device over Bluetooth.
 * sendData first checks that Bluetooth is on, and shows a toast on the main thread if it is not.
 * Otherwise it encodes the request as a hex string, records it in a shared static field and hands
 * it to a WriteTask. No reply handling is added here, because the listener only defers to its base
 * class.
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
import com.renbevex.ess.contact.GFAlarmContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

public class GFAlarmPresenter extends RxBasePresenterImpl<GFAlarmContact.AlarmView> implements GFAlarmContact.AlarmPresenter {
    public GFAlarmPresenter(GFAlarmContact.AlarmView mRootView) {
        super(mRootView);
    }

    /**
     * The value parameter is passed on to the frame builder. Replies are not surfaced to the view
     * by this method.
     */
    @Override
    public void sendData(int mFlag, int slave_id, int address, String value) {
        if (BlueToothUtil.openBlue()) {
            String content = getBasicSettingData(mFlag, slave_id, address, value);
            HexLog.e("当前get_basic_data_content=" + content);
            // The frame just sent is kept in GloableConstant.LOCAL_UPDATE_TRANS, overwriting any
            // earlier one, so it is visible outside this presenter.
            GloableConstant.LOCAL_UPDATE_TRANS = content;
            // Both callbacks only call super, so errors and send results get the base IHexListener
            // handling. The WriteTask is given 300 here, where the KSD presenter passes 200.
            new WriteTask(new IHexListener() {
                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, 300).execute(content);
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
     * Every flag from 0 to 7 builds the identical sendCall request, so the flag only decides
     * whether a frame is built at all. Any other flag leaves ByteCons null when it reaches
     * Hex.encodeHexStr.
     */
    private String getBasicSettingData(int mFlag, int slave_id, int address, String value) {
        byte[] ByteCons = null;
        // slave_id carries the register count (17 a record), address the first register.
        if (mFlag == 0) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        } else if (mFlag == 1) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        } else if (mFlag == 2) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        } else if (mFlag == 3) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        } else if (mFlag == 4) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        } else if (mFlag == 5) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        } else if (mFlag == 6) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        } else if (mFlag == 7) {
            ByteCons = Modbus.sendCall(address, 1, slave_id, true);
        }
        String content = Hex.encodeHexStr(ByteCons);
        HexLog.e("转化后的发送字符串=" + content);
        return content;


    }
}
