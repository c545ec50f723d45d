/*
 * Shows a single-phase device's identity and firmware details read over a Bluetooth link, one
 * request at a time. After a 3-second delay, onCreate asks the presenter for item 0. The
 * listener's onReceive reassembles each reply from notification fragments, and each complete reply
 * goes to fillDataView, which writes one field and then requests the next item in the fixed order
 * 0, 1, 2, 3, 5, 6, 10, 7, 8, 9. The fields local_type, is_continue and data_frame_str carry this
 * state between callbacks. Replies that arrive while the screen is paused are dropped, and the
 * current request is sent again on resume.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.SinglePhaseDeviceInformationContact;
import com.renbevex.ess.entity.DeviceInformationDataEntity;
import com.renbevex.ess.presenter.SinglePhaseDeviceInformationPresenter;
import com.renbevex.ess.utils.ConvertUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.offline.BlueToothListActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.UUID;

/**
 * MVP view that leaves request sending to the presenter through sendData and itself only
 * reassembles, parses and displays the replies.
 */
public class DeviceInformationActivity extends RxMvpBaseActivity<SinglePhaseDeviceInformationContact.SinglePhaseDeviceInformationPresenter> implements SinglePhaseDeviceInformationContact.SinglePhaseDeviceInformationView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_battery)
    LinearLayout llBattery;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    @BindView(R.id.rl_inverter_model)
    RelativeLayout rlInverterModel;
    @BindView(R.id.tv_inverter_model_label)
    TextView tvInverterModelLabel;
    @BindView(R.id.tv_inverter_model_value)
    TextView tvInverterModelValue;
    @BindView(R.id.rl_inverter_sn)
    RelativeLayout rlInverterSn;
    @BindView(R.id.tv_inverter_sn_label)
    TextView tvInverterSnLabel;
    @BindView(R.id.tv_inverter_sn_value)
    TextView tvInverterSnValue;
    @BindView(R.id.rl_inverter_hardware_ver)
    RelativeLayout rlInverterHardwareVer;
    @BindView(R.id.tv_inverter_hardware_ver_label)
    TextView tvInverterHardwareVerLabel;
    @BindView(R.id.tv_inverter_hardware_ver_value)
    TextView tvInverterHardwareVerValue;
    @BindView(R.id.rl_inverter_mdsp_ver)
    RelativeLayout rlInverterMdspVer;
    @BindView(R.id.tv_inverter_mdsp_ver_label)
    TextView tvInverterMdspVerLabel;
    @BindView(R.id.tv_inverter_mdsp_ver_value)
    TextView tvInverterMdspVerValue;
    @BindView(R.id.rl_inverter_sdsp_ver)
    RelativeLayout rlInverterSdspVer;
    @BindView(R.id.tv_inverter_sdsp_ver_label)
    TextView tvInverterSdspVerLabel;
    @BindView(R.id.tv_inverter_sdsp_ver_value)
    TextView tvInverterSdspVerValue;
    @BindView(R.id.rl_inverter_arm_ver)
    RelativeLayout rlInverterArmVer;
    @BindView(R.id.tv_inverter_arm_ver_label)
    TextView tvInverterArmVerLabel;
    @BindView(R.id.tv_inverter_arm_ver_value)
    TextView tvInverterArmVerValue;
    @BindView(R.id.rl_bms_firmware_ver)
    RelativeLayout rlBmsFirmwareVer;
    @BindView(R.id.tv_bms_firmware_ver_label)
    TextView tvBmsFirmwareVerLabel;
    @BindView(R.id.tv_bms_firmware_ver_value)
    TextView tvBmsFirmwareVerValue;
    @BindView(R.id.rl_arm_ver)
    RelativeLayout rlArmVer;
    @BindView(R.id.tv_arm_ver_label)
    TextView tvArmVerLabel;
    @BindView(R.id.tv_arm_ver_value)
    TextView tvArmVerValue;
    @BindView(R.id.rl_bms_firmware_vers)
    RelativeLayout rlBmsFirmwareVers;
    @BindView(R.id.tv_bms_firmware_vers_label)
    TextView tvBmsFirmwareVersLabel;
    @BindView(R.id.tv_bms_firmware_vers_value)
    TextView tvBmsFirmwareVersValue;
    @BindView(R.id.rl_battery_model)
    RelativeLayout rlBatteryModel;
    @BindView(R.id.tv_battery_model_label)
    TextView tvBatteryModelLabel;
    @BindView(R.id.tv_battery_model_value)
    TextView tvBatteryModelValue;
    @BindView(R.id.rl_battery_serial_number)
    RelativeLayout rlBatterySerialNumber;
    @BindView(R.id.tv_battery_serial_number_label)
    TextView tvBatterySerialNumberLabel;
    @BindView(R.id.tv_battery_serial_number_value)
    TextView tvBatterySerialNumberValue;

    /**
     * Hex text of the reply being reassembled. It is cleared when a fragment with a legal header
     * arrives, and following fragments are appended until the whole buffer checks as a complete
     * frame.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * True after a frame was completed through appended fragments, and while true, non-update
     * replies are ignored. Each step of fillDataView that sends a next request resets it to false.
     */
    private boolean is_continue;
    private int local_type;//0:逆变器详细信息地址  1:设备sn  2:inverter_hardware_ver  3:inverter_mdsp_ver  5:sdsp_ver  6:arm_ver 10:bms_firmware_vers 7:电池型号 8:电池序列号  9:bms_firmware_ver
    /**
     * Values decoded from the last complete reply by Modbus.dealCallRecv; only its leading entries
     * are read.
     */
    private int[] data_integers;
    /**
     * False between onPause and onResume, and onReceive drops replies while it is false.
     */
    private boolean is_at = true;
    /**
     * Set when a reply was dropped during a pause, so that onResume knows to resend the current
     * request.
     */
    private boolean is_reply_dropped;
    /**
     * Runs the delayed first request, and onDestroy clears its queue.
     */
    private final Handler delayHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_phase_device_information);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        llBattery.setVisibility(View.GONE);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.device_information_label));

        // Reset before any request is made; replies to type 4 are compared against this value in
        // onReceive.
        GloableConstant.LOCAL_UPDATE_TRANS = "";
        //蓝牙接收工具类
        initBlueToothReceiveUtil();
        // This dialog cannot be cancelled. It stays until the type 9 value is shown, an error path
        // calls hideLoading, or a frame throws while being parsed.
        LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        //延时3秒执行
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 0;
                    mvpPresenter.sendData(local_type, 0, "");
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at = true;
        if (is_reply_dropped && mvpPresenter != null) {
            is_reply_dropped = false;
            is_continue = false;
            data_frame_str.setLength(0);
            // Resends the request that was pending when the reply was dropped, with the same
            // second argument the chain uses for that type: 0 for type 0 and -1 otherwise. The
            // buffer is emptied so stale fragments cannot join the new reply.
            mvpPresenter.sendData(local_type, local_type == 0 ? 0 : -1, "");
        }
        super.onResume();
    }

    private IHexListener hexListener;

    /**
     * Chooses the service, notify and write characteristic UUIDs from the connected device name,
     * then initialises the shared HexClientAPI and registers a listener. Names are tested in
     * order: a name containing KS or 0123456789 wins over BLE-GF, and any other name falls to the
     * FF10 set.
     */
    public void initBlueToothReceiveUtil() {
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            //0x0000FFF0-0000-1000-8000-00805F9B34FB
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            //0x0000FFF1-0000-1000-8000-00805F9B34FB
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            //0x0000FFF2-0000-1000-8000-00805F9B34FB
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        } else {
            if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
                HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
                HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
            } else {
                HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
                HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
                HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
            }
        }

        HexClientAPI.getInstance().init(this);
        // The listener is kept in hexListener so that onDestroy can unregister it from the shared
        // client.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                toActivity(BlueToothListActivity.class);
                finish();
            }

            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data=" + data);
                    // While the screen is paused the reply is not parsed; it is only flagged so
                    // that onResume sends the request again.
                    if (!is_at) {
                        is_reply_dropped = true;
                        return;
                    }

                    // Type 4 replies skip the Modbus checks. They succeed only when the whole
                    // reply text equals LOCAL_UPDATE_TRANS, ignoring case, and success sets
                    // is_continue and moves local_type back to 0 without sending anything.
                    if (local_type == 4) {//更新
                        if (data.equalsIgnoreCase(GloableConstant.LOCAL_UPDATE_TRANS)) {
                            ToastUtils.showToast(App.getInstance(), R.string.success);
                            is_continue = true;
                            local_type = 0;
                        } else {
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                        }
                    } else {
                        // While is_continue is true, incoming replies are skipped here until a new
                        // request resets it.
                        if (!is_continue) {
                            //先判断数据正确头是否正确
                            boolean is_right_header = Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1);
                            //判断数据头是否正确
                            if (is_right_header) {
                                // A fragment with a legal header starts a new frame and discards
                                // anything partial. If it already passes the full check (result 0)
                                // it is handled at once; otherwise the fragments that follow are
                                // appended in the branch below.
                                data_frame_str.setLength(0);
                                data_frame_str.append(data);
                                int result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (result != 0) {
                                    is_continue = false;
                                } else {
                                    HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                    //完整帧
                                    fillDataView();
                                }
                            } else {
                                // A fragment without a legal header counts only if a frame has
                                // already been started. It is appended and the whole buffer is
                                // checked again, so a reply split into a header part and a tail is
                                // joined and parsed on the second call.
                                if (data_frame_str.length() > 0) {
                                    data_frame_str.append(data);
                                    int result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                    if (result != 0) {
                                        is_continue = false;
                                    } else {
                                        HexLog.e("打印完整帧=" + data_frame_str.toString());
                                        is_continue = true;
                                        //完整帧
                                        fillDataView();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a fragment that is not valid hex or a frame too short
                    // for the substring cuts in fillDataView, hides the dialog and shows a frame
                    // error toast. No next request is sent from here.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendResult(String data) {
                super.onSendResult(data);
                HexLog.e("result=" + data);
            }

            @Override
            public void onScanResult(BluetoothDevice device) {
                super.onScanResult(device);
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                toActivity(BlueToothListActivity.class);
                finish();
            }
        });

    }

    /**
     * Parses the complete frame in data_frame_str according to local_type and writes it into the
     * matching view. It then sets local_type to the next step, clears is_continue and asks the
     * presenter for that step. Type 9 is last: it sends nothing and closes the loading dialog. If
     * mvpPresenter is null, the chain stops at the current step.
     */
    private void fillDataView() {
        byte[] incoming = Hex.decodeHex(data_frame_str.toString().toCharArray());
        if (local_type == 0) {
            HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            // Text items drop the first 6 hex characters (3 bytes) and the last 4 (2 bytes) and
            // convert the rest with ConvertUtil.convertHexToAsCall. For a 22-character frame,
            // substring(6, 18) keeps 12 hex characters, which is 6 bytes. A frame of 7 to 9
            // characters makes substring throw, and onReceive catches that.
            if (data_frame_str.toString().length() > 6) {
                String true_data_str = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
                String inverter_model_sb = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(true_data_str.toCharArray())));
                HexLog.e("当前的值是 =" + inverter_model_sb);
                tvInverterModelValue.setText(inverter_model_sb);
            }
            if (mvpPresenter != null) {
                local_type = 1;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 1) {
            HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
            // Uses the same cut as type 0; for an int length, >= 7 is the same test as > 6.
            if (data_frame_str.toString().length() >= 7) {
                String true_data_str = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
                HexLog.e("当前true_data_str=" + true_data_str);
                String inverter_sn_sb = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(true_data_str.toCharArray())));
                HexLog.e("当前inverter_sn_sb=" + inverter_sn_sb);
                tvInverterSnValue.setText(inverter_sn_sb);
            }
            if (mvpPresenter != null) {
                local_type = 2;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 2) {
            HexLog.e("fillDataView local_type == 2时接收到的完整帧:" + data_frame_str.toString());
            if (data_frame_str.toString().length() >= 7) {
                String true_data_str = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
                HexLog.e("当前true_data_str=" + true_data_str);
                String inverter_sn_sb = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(true_data_str.toCharArray())));
                HexLog.e("当前inverter_sn_sb=" + inverter_sn_sb);
                tvInverterHardwareVerValue.setText(inverter_sn_sb);
            }
            if (mvpPresenter != null) {
                local_type = 3;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 3) {
            HexLog.e("fillDataView local_type == 3时接收到的完整帧:" + data_frame_str.toString());
            // A version number is the first decoded value divided by 100, so 123 shows as 1.23 and
            // 100 shows as 1.0. A value of 0 is written as 0.00 directly.
            data_integers = Modbus.dealCallRecv(incoming);
            if (data_integers.length > 0) {
                int inverter_mdsp_ver_int = data_integers[0];
                String inverter_mdsp_ver_sb = inverter_mdsp_ver_int == 0 ? "0.00" : "" + inverter_mdsp_ver_int / 100.0f;
                tvInverterMdspVerValue.setText(inverter_mdsp_ver_sb);
            }
            if (mvpPresenter != null) {
                local_type = 5;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 5) {
            HexLog.e("fillDataView local_type == 5时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(incoming);
            if (data_integers.length > 0) {
                int inverter_sdsp_ver_int = data_integers[0];
                String inverter_sdsp_ver_sb = inverter_sdsp_ver_int == 0 ? "0.00" : "" + inverter_sdsp_ver_int / 100.0f;
                tvInverterSdspVerValue.setText(inverter_sdsp_ver_sb);
            }
            if (mvpPresenter != null) {
                local_type = 6;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 6) {
            HexLog.e("fillDataView local_type == 6时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(incoming);
            if (data_integers.length > 0) {
                int inverter_arm_ver_int = data_integers[0];
                String inverter_arm_ver_sb = inverter_arm_ver_int == 0 ? "0.00" : "" + inverter_arm_ver_int / 100.0f;
                tvInverterArmVerValue.setText(inverter_arm_ver_sb);
            }
            if (mvpPresenter != null) {
                // Type 4 is not part of the chain: after 6 the request goes to 10, and 10 then
                // leads on to 7.
                local_type = 10;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 7) {
            HexLog.e("fillDataView local_type == 7时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(incoming);
            if (data_integers.length > 0) {
                // The first decoded value is shown as one character, so 65 becomes A; any further
                // values are not read.
                char mid_char_hex = (char) data_integers[0];
                StringBuffer value_sb = new StringBuffer();
                value_sb.append(mid_char_hex);
                HexLog.e("当前value_sb=" + value_sb.toString());
                tvBatteryModelValue.setText(value_sb.toString());
            }
            if (mvpPresenter != null) {
                local_type = 8;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 8) {
            HexLog.e("fillDataView local_type == 8时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(incoming);
            if (data_integers.length > 0) {
                char mid_char_hex = (char) data_integers[0];
                StringBuffer value_sb = new StringBuffer();
                value_sb.append(mid_char_hex);
                HexLog.e("当前value_sb=" + value_sb.toString());
                tvBatterySerialNumberValue.setText(value_sb.toString());
            }
            if (mvpPresenter != null) {
                local_type = 9;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        } else if (local_type == 9) {
            // Shows one character, as types 7 and 8 do, and closes the loading dialog only when a
            // value was decoded. No further request is sent, so an empty reply leaves the dialog
            // open.
            HexLog.e("fillDataView local_type == 8时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(incoming);
            if (data_integers.length > 0) {
                char mid_char_hex = (char) data_integers[0];
                StringBuffer value_sb = new StringBuffer();
                value_sb.append(mid_char_hex);
                HexLog.e("当前value_sb=" + value_sb.toString());
                tvBmsFirmwareVerValue.setText(value_sb.toString());
                hideLoading();
            }
        } else if (local_type == 10) {
            HexLog.e("fillDataView local_type == 10时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(incoming);
            // Needs at least five values, which are joined with dots: [1, 2, 0, 3, 7] gives
            // 1.2.0.3.7. A shorter reply leaves the view unchanged, but the chain still moves on
            // to type 7.
            if (data_integers.length >= 5) {
                String bms_value = data_integers[0] + "." + data_integers[1] + "." + data_integers[2] + "." + data_integers[3] + "." + data_integers[4];
                HexLog.e("当前bms_value=" + bms_value);
                tvBmsFirmwareVersValue.setText(bms_value);
            }
            if (mvpPresenter != null) {
                local_type = 7;
                is_continue = false;
                mvpPresenter.sendData(local_type, -1, "");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The listener must be removed because the HexClientAPI instance outlives this screen.
        // Clearing the handler stops the delayed first request from running after destroy.
        HexClientAPI.getInstance().removeListener(hexListener);
        delayHandler.removeCallbacksAndMessages(null);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public void getBasicDataResult(DeviceInformationDataEntity bodyEntity) {
        // Only error cases give feedback. A missing or empty msg_code shows a generic failure, and
        // a code other than operate.success, or success with null data, shows the message mapped
        // from that code. A successful result changes no view.
        if (bodyEntity != null && !TextUtils.isEmpty(bodyEntity.getMsg_code())) {
            if (!bodyEntity.getMsg_code().equals("operate.success") || bodyEntity.getData() == null) {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(bodyEntity.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }

    /**
     * Supplies the presenter that mvpPresenter refers to when sendData is called.
     */
    @Override
    public SinglePhaseDeviceInformationContact.SinglePhaseDeviceInformationPresenter createPresenter() {
        return new SinglePhaseDeviceInformationPresenter(this);
    }
}
