/*
 * Sends a command frame to the connected device over Bluetooth, or asks the user to turn Bluetooth
 * on when BlueToothUtil.openBlue() reports it unavailable. The frame is built by getDeviceData as
 * a hex string and saved in GloableConstant.LOCAL_UPDATE_TRANS for other code to read. A WriteTask
 * then writes it; its listener only logs and defers to IHexListener's own handling.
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
import com.renbevex.ess.contact.DataViewContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

public class DataViewPresentr extends RxBasePresenterImpl<DataViewContact.DatasView> implements DataViewContact.DataViewPresentr {

    public DataViewPresentr(DataViewContact.DatasView view) {
        super(view);
    }

    @Override
    public void sendData(final int type, final int address, final int startAddr, final String data) {
        if (BlueToothUtil.openBlue()) {
            String send_data = getDeviceData(type, address, startAddr, data);
            HexLog.e("当前get_basic_data_content=" + send_data);
            // The global is overwritten on every send, so it holds the most recent frame, even one
            // whose write later reports an error.
            GloableConstant.LOCAL_UPDATE_TRANS = send_data;
            new WriteTask(new IHexListener() {

                @Override
                public void onError(int reason) {
                    super.onError(reason);
                }

                @Override
                public void onSendResult(String wData) {
                    HexLog.e("当前get_basic_data_content1=" + startAddr);
                    super.onSendResult(wData);
                }
            }, 300L).execute(send_data);
        } else {
            // A toast has to be shown on the main thread, so it is posted there whichever thread
            // sendData was called from.
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }

    /**
     * type 0 passes 63 as the last argument of Modbus.sendCallKSD and any other type passes 100.
     * The third argument is fixed at 1, and addNum does not enter the frame. Hex.encodeHexStr
     * turns the frame bytes into the string that is written.
     */
    private String getDeviceData(int type, int address, int startAddr, String addNum) {
        String send_data = Hex.encodeHexStr(type == 0
                ? Modbus.sendCallKSD(address, startAddr, 1, 63)
                : Modbus.sendCallKSD(address, startAddr, 1, 100));
        HexLog.e("转化后的发送字符串=" + send_data);
        return send_data;
    }
}
