package com.renbevex.ess.view.activity.offline.ksd;

import android.bluetooth.BluetoothDevice;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;

import java.text.DecimalFormat;
import java.util.UUID;

/**
 * Offline advanced-settings screen. Switch changes and edited values are written over Bluetooth,
 * and the replies are parsed as Modbus frames in the listener set up by initBlueToothReceiveUtil.
 */
public class AdvancedSettingActivity extends  RxMvpBaseActivity <KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {

    @BindView(R.id.tb_relay_detection_switch)
    ToggleButton tbRelayDetectionSwitch;
    @BindView(R.id.tb_leakage_current_detection_switch)
    ToggleButton tbLeakageCurrentDetectionSwitch;
    @BindView(R.id.tb_string_detection_switch)
    ToggleButton tbStringDetectionSwitch;
    @BindView(R.id.tb_igbt_detection_switch)
    ToggleButton tbIgbtDetectionSwitch;
    @BindView(R.id.tb_dci_detection_switch)
    ToggleButton tbDciDetectionSwitch;
    @BindView(R.id.tb_insulation_resistance_detection_switch)
    ToggleButton tbInsulationResistanceDetectionSwitch;
    @BindView(R.id.tb_curr_inv_detection_switch)
    ToggleButton tbCurrInvDetectionSwitch;
    @BindView(R.id.tb_hvrt_lvrt_enable_switch)
    ToggleButton tbHvrtLvrtEnableSwitch;
    @BindView(R.id.tb_island_detection_switch)
    ToggleButton tbIslandDetectionSwitch;
    @BindView(R.id.tb_harmonic_detection_switch)
    ToggleButton tbHarmonicDetectionSwitch;
    @BindView(R.id.tb_overload_derating_detection_switch)
    ToggleButton tbOverloadDeratingDetectionSwitch;

    /**
     * False while a read reply is being assembled; true when idle or after a complete frame.
     */
    private boolean is_continue = true;

    /**
     * Holds the hex text of a frame that arrives split across several notifications, until it
     * passes the legality check.
     */
    private StringBuffer data_frame_str = new StringBuffer();

    private boolean is_at = true;

    /**
     * The text field whose value is waiting for confirmation. When null, only switch state is
     * handled on success.
     */
    private TextView local_edit_textview;
    /**
     * The value as sent to the device, in device units; it is scaled for display only after
     * success.
     */
    private String local_edit_value;
    /**
     * 动作的类型，4--下发指令
     * */
    private int local_action_type;

    /**
     * Becomes true on the first reply to a written command, so the next reply is compared.
     */
    private boolean is_same;

    //定义一个全局变量去记录Toggle switch 开关的之前状态
    private boolean old_toggle_status1,old_toggle_status2,old_toggle_status3,old_toggle_status4,old_toggle_status5,old_toggle_status6,old_toggle_status7,old_toggle_status8;
    private boolean old_toggle_status9,old_toggle_status10,old_toggle_status11,old_toggle_status12;

    //定义一个是否提交修改的开关
    private boolean is_toggle_submit_enable1,is_toggle_submit_enable2,is_toggle_submit_enable3,is_toggle_submit_enable4,is_toggle_submit_enable5,is_toggle_submit_enable6
            ,is_toggle_submit_enable7,is_toggle_submit_enable8,is_toggle_submit_enable9,is_toggle_submit_enable10,is_toggle_submit_enable11,is_toggle_submit_enable12;

    /**
     * The switch whose change is waiting for a device reply; null or another view means no switch
     * state is updated.
     */
    private ToggleButton local_toggle_button;

    /**
     * Two decimals, used for values sent in hundredths.
     */
    private DecimalFormat local_decimalFormat = new DecimalFormat("0.00");
    /**
     * One decimal, used for values sent in tenths.
     */
    private DecimalFormat local_decimalFormat2 = new DecimalFormat("0.0");

    public void initBlueToothReceiveUtil() {
        // The service and characteristic set is chosen by the connected device name. The notify
        // and write numbers are ordered differently in the two sets, so keep each set together
        // when editing.
        if(GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS")||GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")){
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        }else {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }
        // The UUIDs are set before init() is called and before the listener is registered.
        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String s) {
                try {
                    HexLog.e("onReceiver data=" + s);
                    // is_at gates all reply handling; while it is false, every notification is
                    // only logged.
                    if (is_at) {
                        // Per the field note, action type 4 means a command is being written; its
                        // replies are handled here and never buffered as read data.
                        if (local_action_type == 4) {
                            if(is_same){
                                byte[] recv = Modbus.hex2Bytes(s);
                                byte[] send = Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
                                // The received bytes are checked against LOCAL_UPDATE_TRANS, the
                                // frame that was sent, upper-cased to match; a true result counts
                                // as success.
                                if(Modbus.dealTeleRecv(recv, send)){
                                    //设置成功
                                    ToastUtils.showToast(App.getInstance(), R.string.success);
                                    // Resetting the action type and is_continue means later
                                    // replies reach neither path until a new action sets them
                                    // again.
                                    local_action_type=0;
                                    is_continue = true;
                                    // On success the remembered state is flipped to match the
                                    // switch as toggled. The switch is picked by reference
                                    // comparison with local_toggle_button, so that field must hold
                                    // the exact bound view.
                                    if(local_toggle_button==tbStringDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status1=!old_toggle_status1;
                                        is_toggle_submit_enable1=true;
                                    }else if(local_toggle_button==tbLeakageCurrentDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status2=!old_toggle_status2;
                                        is_toggle_submit_enable2=true;
                                    }else if(local_toggle_button==tbInsulationResistanceDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status3=!old_toggle_status3;
                                        is_toggle_submit_enable3=true;
                                    }else if(local_toggle_button==tbRelayDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status4=!old_toggle_status4;
                                        is_toggle_submit_enable4=true;
                                    }else if(local_toggle_button==tbCurrInvDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status5=!old_toggle_status5;
                                        is_toggle_submit_enable5=true;
                                    }else if(local_toggle_button==tbDciDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status6=!old_toggle_status6;
                                        is_toggle_submit_enable6=true;
                                    }else if(local_toggle_button==tbIslandDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status7=!old_toggle_status7;
                                        is_toggle_submit_enable7=true;
                                    }else if(local_toggle_button==tbOverloadDeratingDetectionSwitch){
                                        //新旧对换
                                        old_toggle_status8=!old_toggle_status8;
                                        is_toggle_submit_enable8=true;
                                    }else if(local_toggle_button==tbIgbtDetectionSwitch){
                                        old_toggle_status9=!old_toggle_status9;
                                        is_toggle_submit_enable9=true;
                                    }else if(local_toggle_button==tbHarmonicDetectionSwitch){
                                        old_toggle_status10=!old_toggle_status10;
                                        is_toggle_submit_enable10=true;
                                    }else if(local_toggle_button==tbHvrtLvrtEnableSwitch){
                                        old_toggle_status11=!old_toggle_status11;
                                        is_toggle_submit_enable11=true;
                                    }else if(local_toggle_button==tbOverloadDeratingDetectionSwitch){
                                        old_toggle_status12=!old_toggle_status12;
                                        is_toggle_submit_enable12=true;
                                    }
                                    if(local_edit_textview!=null){
                                        if(local_edit_textview.getId() == R.id.tv_power_factor_setting){
                                            // The first character is a sign flag, "1" for positive
                                            // and "0" for negative, and the rest is in
                                            // thousandths: "1950" shows about 0.95 and "0950"
                                            // about -0.95. Any other first character leaves the
                                            // text unchanged, and an empty value throws into the
                                            // catch below.
                                            if(local_edit_value.substring(0,1).equalsIgnoreCase("1")){
                                                local_edit_textview.setText(""+Integer.parseInt(local_edit_value.substring(1, local_edit_value.length()))*0.001);
                                            }else if(local_edit_value.substring(0,1).equalsIgnoreCase("0")){
                                                local_edit_textview.setText(""+-Integer.parseInt(local_edit_value.substring(1, local_edit_value.length()))*0.001);
                                            }
                                        }else if(local_edit_textview.getId() == R.id.tv_under_voltage_limit_setting){
                                            // Voltage values arrive in tenths and show one
                                            // decimal, so "2300" becomes "230.0".
                                            local_edit_textview.setText(local_decimalFormat2.format(Float.parseFloat(local_edit_value)*0.1)+"");
                                        }else if(local_edit_textview.getId() == R.id.tv_over_voltage_limit_setting){
                                    local_edit_textview.setText(local_decimalFormat2.format(Float.parseFloat(local_edit_value)*0.1)+"");
                                        }else if(local_edit_textview.getId() == R.id.tv_under_freq_limit_setting){
                                    // Frequency values arrive in hundredths and show two decimals,
                                    // so "4750" becomes "47.50".
                                    local_edit_textview.setText(local_decimalFormat.format(Float.parseFloat(local_edit_value)*0.01)+"");
                                }else if(local_edit_textview.getId() == R.id.tv_over_freq_limit_setting){
                                    local_edit_textview.setText(local_decimalFormat.format(Float.parseFloat(local_edit_value)*0.01)+"");
                                }else if(local_edit_textview.getId() == R.id.tv_start_inital_voltage_setting){
                                    local_edit_textview.setText(local_decimalFormat2.format(Float.parseFloat(local_edit_value)*0.1)+"");
                                }else if(local_edit_textview.getId() == R.id.tv_overload_derating_detection_threshold_setting){
                                    local_edit_textview.setText(local_decimalFormat2.format(Float.parseFloat(local_edit_value)*0.1)+"");
                                }else if(local_edit_textview.getId() == R.id.tv_over_freq_power_derating_threshold_setting){
                                    local_edit_textview.setText(local_decimalFormat.format(Float.parseFloat(local_edit_value)*0.01)+"");
                                }
                                else {
                                            // Fields not listed above show the sent value
                                            // unchanged.
                                            local_edit_textview.setText(local_edit_value);
                                        }
                                    }
                                }else{
                                    //设置失败
                                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                                    // On failure the switch goes back to its last confirmed state.
                                    // Its submit flag is false only while setChecked runs, so code
                                    // reading the flag can tell this revert from a user tap.
                                    if(local_toggle_button==tbStringDetectionSwitch){
                                        is_toggle_submit_enable1=false;
                                        tbStringDetectionSwitch.setChecked(old_toggle_status1);
                                        is_toggle_submit_enable1=true;
                                    }else if(local_toggle_button==tbLeakageCurrentDetectionSwitch){
                                        is_toggle_submit_enable2=false;
                                        tbLeakageCurrentDetectionSwitch.setChecked(old_toggle_status2);
                                        is_toggle_submit_enable2=true;
                                    }else if(local_toggle_button==tbInsulationResistanceDetectionSwitch){
                                        is_toggle_submit_enable3=false;
                                        tbInsulationResistanceDetectionSwitch.setChecked(old_toggle_status3);
                                        is_toggle_submit_enable3=true;
                                    }else if(local_toggle_button==tbRelayDetectionSwitch){
                                        is_toggle_submit_enable4=false;
                                        tbRelayDetectionSwitch.setChecked(old_toggle_status4);
                                        is_toggle_submit_enable4=true;
                                    }else if(local_toggle_button==tbCurrInvDetectionSwitch){
                                        is_toggle_submit_enable5=false;
                                        tbCurrInvDetectionSwitch.setChecked(old_toggle_status5);
                                        is_toggle_submit_enable5=true;
                                    }else if(local_toggle_button==tbDciDetectionSwitch){
                                        is_toggle_submit_enable6=false;
                                        tbDciDetectionSwitch.setChecked(old_toggle_status6);
                                        is_toggle_submit_enable6=true;
                                    }else if(local_toggle_button==tbIslandDetectionSwitch){
                                        is_toggle_submit_enable7=false;
                                        tbIslandDetectionSwitch.setChecked(old_toggle_status7);
                                        is_toggle_submit_enable7=true;
                                    }else if(local_toggle_button==tbOverloadDeratingDetectionSwitch){
                                        is_toggle_submit_enable8=false;
                                        tbOverloadDeratingDetectionSwitch.setChecked(old_toggle_status8);
                                        is_toggle_submit_enable8=true;
                                    }else if(local_toggle_button==tbIgbtDetectionSwitch){
                                        is_toggle_submit_enable9=false;
                                        tbIgbtDetectionSwitch.setChecked(old_toggle_status9);
                                        is_toggle_submit_enable9=true;
                                    }else if(local_toggle_button==tbHarmonicDetectionSwitch){
                                        is_toggle_submit_enable10=false;
                                        tbHarmonicDetectionSwitch.setChecked(old_toggle_status10);
                                        is_toggle_submit_enable10=true;
                                    }else if(local_toggle_button==tbHvrtLvrtEnableSwitch){
                                        is_toggle_submit_enable11=false;
                                        tbHvrtLvrtEnableSwitch.setChecked(old_toggle_status11);
                                        is_toggle_submit_enable11=true;
                                    }else if(local_toggle_button==tbOverloadDeratingDetectionSwitch){
                                        is_toggle_submit_enable12=false;
                                        tbOverloadDeratingDetectionSwitch.setChecked(old_toggle_status12);
                                        is_toggle_submit_enable12=true;
                                    }
                                }
                            }else {
                                // The first reply to a written command only arms is_same; the
                                // second reply is the one checked against the sent frame, and the
                                // return below keeps both away from frame assembly.
                                is_same = true;
                            }
                            /**
                             * 下发指令会返回两次数据，第一次的忽略
                             * */
                            return;
                        }
                        // Frame assembly only runs while is_continue is false, that is, while a
                        // read is waiting for its reply.
                        if (!is_continue) {
                            // A legal header marks the start of a new frame, so the buffer is
                            // cleared first and leftovers from an earlier partial frame are
                            // dropped.
                            if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(s.toCharArray()), 1)) {
                                /**
                                 * 证明是首帧，我们就直接#本次需要收到的数据帧赋值
                                 * */
                                data_frame_str.setLength(0);
                                data_frame_str.append(s);
                                check_revc_frame:
                                {
                                    // A result of 0 means the buffered bytes form one complete,
                                    // legal frame; any other code means more chunks are still
                                    // expected.
                                    int code = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                    if (code != 0) {
                                        //本次收到的是不完整帧，继续接收
                                        is_continue = false;
                                    } else {//说明首帧就是完整的一帧诶，我们直接显示即可！
                                        HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                        /**
                                         * 我们可以直接在此填写界面了
                                         * */
                                        fillDataView();
                                    }
                                }
                            } else {//可能本次收到的不是首帧数据，那么我们无法判断本次是否完整或者是中间的,需要继续和之前的拼装
                                // A chunk without a header is kept only if a frame start is
                                // already buffered; otherwise it is discarded.
                                if (data_frame_str.length() > 0) {//证明是非首帧
                                    data_frame_str.append(s);
                                    check_revc_frame:
                                    {
                                        int code = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                        if (code != 0) {
                                            //本次收到的是不完整帧，继续接收
                                            is_continue = false;
                                        } else {//说明拼接后是完整的一帧，我们直接显示即可！
                                            HexLog.e("打印完整帧=" + data_frame_str.toString());
                                            // Setting is_continue back to true closes the read, so
                                            // later chunks are ignored until a new request clears
                                            // it.
                                            is_continue = true;
                                            /**
                                             * 我们可以直接在此填写界面了
                                             * */
                                            fillDataView();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception, whether from bad hex, a number parse or a short substring,
                    // ends in the same frame-error toast and hides the loading view.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }

            }

            @Override
            public void onSendResult(String s) {
                super.onSendResult(s);
                HexLog.e("result=" + s);
            }

            @Override
            public void onScanResult(BluetoothDevice device) {
                super.onScanResult(device);
                // getName() can return null, which is logged as "null".
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }

}
