/*
 * Turns an alarm or event request from the view into a Modbus read frame and writes it to the
 * device over Bluetooth. sendData first checks BlueToothUtil.openBlue. If that passes,
 * getAlarmData picks the register count from the type, Modbus.sendCallKSD builds the frame bytes,
 * and Hex.encodeHexStr turns them into lower-case hex. That string is logged, stored in
 * GloableConstant.LOCAL_UPDATE_TRANS and handed to a WriteTask. When Bluetooth is unavailable
 * nothing is sent and a toast asks the user to turn it on.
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
import com.renbevex.ess.contact.NewAlarmContact;
import com.renbevex.ess.utils.BlueToothUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;

/**
 * 报警/事件读取：按功能类型组织KS的0x41读帧，经蓝牙写给设备。
 */
public class NewAlarmPresenter extends RxBasePresenterImpl<NewAlarmContact.NewAlarmView> implements NewAlarmContact.NewAlarmPresenter {

    public NewAlarmPresenter(NewAlarmContact.NewAlarmView view) {
        super(view);
    }

    /**
     * type是NewAlarmActivity的local_type，function为功能码(0x41)，address为起始寄存器地址。
     */
    @Override
    public void sendData(int type, int function, int address, String value) {
        if (BlueToothUtil.openBlue()) {
            String send_data = getAlarmData(type, function, address);
            HexLog.e("当前get_basic_data_content=" + send_data);
            // The frame is kept in a static shared field as well as sent, so code outside this
            // presenter can see the request last written.
            GloableConstant.LOCAL_UPDATE_TRANS = send_data;
            // Both listener callbacks only defer to IHexListener's own handling, so this presenter
            // acts on neither errors nor send results.
            new WriteTask(new IHexListener() {
                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                }

                @Override
                public void onSendResult(String result) {
                    super.onSendResult(result);
                }
            }, 200).execute(send_data);
        } else {
            // The toast is posted to the main thread, whatever thread sendData runs on.
            HexThreadManager.runTaskOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(App.getInstance(), R.string.open_bluetooth_first_label);
                }
            });
        }
    }

    /**
     * 各类型读取的寄存器个数（与NewAlarmActivity.getAlarmEntity一致）：
     * 0报警数量1个，1最新一条报警5个，2更多报警10条共50个，
     * 3事件数量1个，4最新一条事件15个，5更多事件5条共75个。
     */
    private String getAlarmData(int type, int function, int address) {
        int size;
        // Type 0, type 3 and any unknown type all fall to the default of one register; e.g. type 2
        // reads 50 registers starting at address.
        switch (type) {
            case 1:
                size = 5;
                break;
            case 2:
                size = 50;
                break;
            case 4:
                size = 15;
                break;
            case 5:
                size = 75;
                break;
            default:
                size = 1;
                break;
        }
        String send_data = Hex.encodeHexStr(Modbus.sendCallKSD(function, address, 1, size));
        HexLog.e("转化后的发送字符串=" + send_data);
        return send_data;
    }
}
