package com.renbevex.ess.view.activity.offline.ksd;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.utils.ByteUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;

/**
 * Reads the advanced settings from the device one request at a time. Each reply is parsed in
 * fillDataView, which then sends the request for the next step.
 */
public class AdvancedSettingActivity extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {
    //本地定义的操作类型（读取流程的步骤）
    private int local_action_type;

    //电网标准设置
    @BindView(R.id.tv_grid_standards_setting)
    TextView tvGridStandardsSetting;
    /**
     * Low byte of the first register read at step 0. It is also used as an index into
     * grid_standard_list.
     */
    private int grid_standards_value;

    //直流输入模式
    @BindView(R.id.tv_dc_input_mode_setting)
    TextView tvDcInputModeSetting;

    //直流绝缘电阻设置
    @BindView(R.id.tv_dc_input_insulation_resistance_setting)
    TextView tvDcInputInsulationResistanceSetting;

    //3125寄存器值的二进制（反转后）
    private String binary_3125;
    /**
     * Each old_toggle_status holds the switch state as read from the device. Its paired
     * is_toggle_submit_enable stays false until the last read step (13 or 14) sets it.
     */
    private boolean old_toggle_status1;
    private boolean is_toggle_submit_enable1;
    private boolean old_toggle_status2;
    private boolean is_toggle_submit_enable2;
    private boolean old_toggle_status3;
    private boolean is_toggle_submit_enable3;
    private boolean old_toggle_status4;
    private boolean is_toggle_submit_enable4;
    private boolean old_toggle_status5;
    private boolean is_toggle_submit_enable5;
    private boolean old_toggle_status6;
    private boolean is_toggle_submit_enable6;
    private boolean old_toggle_status7;
    private boolean is_toggle_submit_enable7;
    private boolean old_toggle_status8;
    private boolean is_toggle_submit_enable8;
    private boolean old_toggle_status9;
    private boolean is_toggle_submit_enable9;
    private boolean old_toggle_status10;
    private boolean is_toggle_submit_enable10;
    private boolean old_toggle_status11;
    private boolean is_toggle_submit_enable11;
    private boolean old_toggle_status12;
    private boolean is_toggle_submit_enable12;
    //某一寄存器的所有数值存到data_integers[]这个数组中
    private int[] data_integers;

    //检测项开关：漏电流检测，绝缘电阻检测，继电器检测，防逆流检测，直流分量检测，防孤岛检测，过压额降检测，IGBT检测，谐波检测等
    @BindView(R.id.tb_leakage_current_detection_switch)
    ToggleButton tbLeakageCurrentDetectionSwitch;
    @BindView(R.id.tb_insulation_resistance_detection_switch)
    ToggleButton tbInsulationResistanceDetectionSwitch;
    @BindView(R.id.tb_relay_detection_switch)
    ToggleButton tbRelayDetectionSwitch;
    @BindView(R.id.tb_curr_inv_detection_switch)
    ToggleButton tbCurrInvDetectionSwitch;
    @BindView(R.id.tb_dci_detection_switch)
    ToggleButton tbDciDetectionSwitch;
    @BindView(R.id.tb_island_detection_switch)
    ToggleButton tbIslandDetectionSwitch;
    @BindView(R.id.tb_overload_derating_detection_switch)
    ToggleButton tbOverloadDeratingDetectionSwitch;
    @BindView(R.id.tb_igbt_detection_switch)
    ToggleButton tbIgbtDetectionSwitch;
    @BindView(R.id.tb_harmonic_detection_switch)
    ToggleButton tbHarmonicDetectionSwitch;
    @BindView(R.id.tb_string_detection_switch)
    ToggleButton tbStringDetectionSwitch;
    //设备类型
    private int device_type;
    //寄存器值
    private int device_type_value;
    /**
     * Visible only when device_type is 0, which needs a type byte of 0x39 or more. llHundredMinus
     * is the opposite case.
     */
    @BindView(R.id.ll_hundred_plus)
    LinearLayout llHundredPlus;
    @BindView(R.id.ll_hundred_minus)
    LinearLayout llHundredMinus;
    //防逆流功率阀值
    @BindView(R.id.tv_curr_inv_detection_threshold_setting)
    TextView tvCurrInvDetectionThresholdSetting;
    //过压额降阀值
    @BindView(R.id.tv_overload_derating_detection_threshold_setting)
    TextView tvOverloadDeratingDetectionThresholdSetting;
    //过压限值/过频限值
    @BindView(R.id.tv_over_voltage_limit_setting)
    TextView tvOverVoltageLimitSetting;
    @BindView(R.id.tv_over_freq_limit_setting)
    TextView tvOverFreqLimitSetting;
    //欠压限值/过压限值/欠频限值/过频限值
    private double value1;
    /**
     * value1 and value2 are the register values times 0.1, and value3 and value4 are times 0.01.
     * All four are set at step 7.
     */
    private double value2;
    private double value3;
    private double value4;
    //高穿/低穿使能及时长设置
    @BindView(R.id.tb_hvrt_lvrt_enable_switch)
    ToggleButton tbHvrtLvrtEnableSwitch;
    @BindView(R.id.tv_hvrt_lvrt_duration_threshold_setting)
    TextView tvHvrtLvrtDurationThresholdSetting;
    //有功降额设置 功率因数设置
    @BindView(R.id.tv_active_power_derating_threshold_setting)
    TextView tvActivePowerDeratingThresholdSetting;
    @BindView(R.id.tv_power_factor_setting)
    TextView tvPowerFactorSetting;
    //过频降功率设置（使能/降功率阀值/梯度下降）
    @BindView(R.id.tb_over_freq_power_derating_enable_switch)
    ToggleButton tbOverFreqPowerDeratingEnableSwitch;
    @BindView(R.id.tv_over_freq_power_derating_threshold_setting)
    TextView tvOverFreqPowerDeratingThresholdSetting;
    @BindView(R.id.tv_over_freq_power_gradient_descent_setting)
    TextView tvOverFreqPowerGradientDescentSetting;

    /**
     * Filled at step 13 from the sixth register. The minus field below comes from the third
     * register.
     */
    @BindView(R.id.tv_qu_over_volt_upper_limit_plus_setting)
    TextView tvQuOverVoltUpperLimitPlusSetting;
    @BindView(R.id.tv_qu_over_volt_upper_limit_minus_setting)
    TextView tvQuOverVoltUpperLimitMinusSetting;
    /**
     * These two fields are filled only at step 14, which runs when device_type is 1.
     */
    @BindView(R.id.tv_qu_lower_volt_setting)
    TextView tvQuLowerVoltSetting;
    @BindView(R.id.tv_qu_lower_volt_q2_setting)
    TextView tvQuLowerVoltQ2Setting;

    /**
     * Handles the reply to the current read step and starts the next one. The order is -1, 0, 1,
     * 2, 3, 5, 6, 7, 15, 8, 9, 10, 11, 12, then 13 or 14. Step 4 is never used. local_action_type
     * must hold the step whose reply is arriving, so each branch sets it before sending the next
     * request. If mvpPresenter is null, the chain stops at that step.
     */
    private void fillDataView() {
        // data_frame_str holds the whole frame as hex text. It is turned back into bytes here
        // before Modbus decoding.
        byte[] data_frame_complete = Hex.decodeHex(data_frame_str.toString().toCharArray());

        if (local_action_type == -1) {
            HexLog.e("fillDataView local_action_type == -1时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            // Only the low byte of the first register counts. For example, 0x0139 gives 0x39,
            // which selects device_type 0.
            device_type_value = data_integers[0] & 0xff;
            HexLog.e("当前读出来的device_type_value=" + device_type_value);
            if (device_type_value >= 0x39) {
                device_type = 0;
                llHundredPlus.setVisibility(View.VISIBLE);
                llHundredMinus.setVisibility(View.GONE);
            } else {
                device_type = 1;
                llHundredPlus.setVisibility(View.GONE);
                llHundredMinus.setVisibility(View.VISIBLE);
            }
            HexLog.e("当前device_type=" + device_type);

            // Every request in the chain clears is_continue first. Keep that when adding or moving
            // a step.
            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 0;
                mvpPresenter.sendData(local_action_type, 4, 3037, "");
            }
        } else if (local_action_type == 0) {
            HexLog.e("fillDataView local_action_type == 0时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            //直流输入模式
            int dc_input_mode_value = data_integers[0] >> 8;
            HexLog.e("local_action_type==0时读取dc_input_mode_value=" + dc_input_mode_value);
            tvDcInputModeSetting.setText(dc_input_mode_list.get(dc_input_mode_value).getName());

            //电网标准设置
            grid_standards_value = data_integers[0] & 0xff;
            HexLog.e("local_action_type==0时读取grid_standards_value=" + grid_standards_value);
            tvGridStandardsSetting.setText(grid_standard_list.get(grid_standards_value).getName());

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 1;
                mvpPresenter.sendData(local_action_type, 4, 3057, "");
            }
        } else if (local_action_type == 1) {
            HexLog.e("fillDataView local_action_type == 1时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            int value = data_integers[0];
            HexLog.e("local_action_type==1时读取value=" + value);
            //直流绝缘电阻设置
            tvDcInputInsulationResistanceSetting.setText(value + "");

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 2;
                mvpPresenter.sendData(local_action_type, 4, 3122, "");
            }
        } else if (local_action_type == 2) {
            HexLog.e("fillDataView local_action_type == 2时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            int value = data_integers[0];
            HexLog.e("local_action_type==2时读取value=" + value);

            //三相电网模式设置
            tvThreePhaseGridModeSetting.setText(three_phrase_grid_mode_list.get(value).getName());

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 3;
                mvpPresenter.sendData(local_action_type, 4, 3124, "");
            }
        } else if (local_action_type == 3) {
            HexLog.e("fillDataView local_action_type == 3时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            // This local shadows the value1 field, so the field keeps its step 7 value. The same
            // happens at steps 8, 9 and 10.
            int value1 = data_integers[0];
            value_3125 = data_integers[1];
            HexLog.e("当前value_3124=" + value1);
            HexLog.e("当前value_3125=" + value_3125);

            //将16位的10进制字转化为2进制，再将值反转换
            binary_3125 = ByteUtil.toBinary(value_3125, 16);
            HexLog.e("reverse操作前binary_3125=" + binary_3125);

            // Reversing puts the last of the 16 digits at index 0, so the indexes below count from
            // the end of the string. Only indexes 1 to 10 are read.
            binary_3125 = new StringBuffer().append(binary_3125).reverse().toString();
            HexLog.e("reverse操作后binary_3125=" + binary_3125);

            //反转后各位为0表示开启，为1表示关闭
            //组串检测
            if (binary_3125.charAt(7) == '0') {
                tbStringDetectionSwitch.setChecked(true);
                old_toggle_status1 = true;
            } else {
                tbStringDetectionSwitch.setChecked(false);
                old_toggle_status1 = false;
            }
            tvStringDetectionSetting.setText(value1 + "");


            //漏电流检测
            if (binary_3125.charAt(1) == '0') {
                tbLeakageCurrentDetectionSwitch.setChecked(true);
                old_toggle_status2 = true;
            } else {
                tbLeakageCurrentDetectionSwitch.setChecked(false);
                old_toggle_status2 = false;
            }
            //绝缘电阻检测
            if (binary_3125.charAt(2) == '0') {
                tbInsulationResistanceDetectionSwitch.setChecked(true);
                old_toggle_status3 = true;
            } else {
                tbInsulationResistanceDetectionSwitch.setChecked(false);
                old_toggle_status3 = false;
            }
            //继电器检测
            if (binary_3125.charAt(3) == '0') {
                tbRelayDetectionSwitch.setChecked(true);
                old_toggle_status4 = true;
            } else {
                tbRelayDetectionSwitch.setChecked(false);
                old_toggle_status4 = false;
            }
            //防逆流检测
            if (binary_3125.charAt(4) == '0') {
                tbCurrInvDetectionSwitch.setChecked(true);
                old_toggle_status5 = true;
            } else {
                tbCurrInvDetectionSwitch.setChecked(false);
                old_toggle_status5 = false;
            }
            //直流分量检测
            if (binary_3125.charAt(5) == '0') {
                tbDciDetectionSwitch.setChecked(true);
                old_toggle_status6 = true;
            } else {
                tbDciDetectionSwitch.setChecked(false);
                old_toggle_status6 = false;
            }
            //防孤岛检测
            if (binary_3125.charAt(6) == '0') {
                tbIslandDetectionSwitch.setChecked(true);
                old_toggle_status7 = true;
            } else {
                tbIslandDetectionSwitch.setChecked(false);
                old_toggle_status7 = false;
            }
            //过压额降检测
            if (binary_3125.charAt(8) == '0') {
                tbOverloadDeratingDetectionSwitch.setChecked(true);
                old_toggle_status8 = true;
            } else {
                tbOverloadDeratingDetectionSwitch.setChecked(false);
                old_toggle_status8 = false;
            }
            //IGBT检测
            if (binary_3125.charAt(9) == '0') {
                tbIgbtDetectionSwitch.setChecked(true);
                old_toggle_status9 = true;
            } else {
                tbIgbtDetectionSwitch.setChecked(false);
                old_toggle_status9 = false;
            }
            //谐波检测
            if (binary_3125.charAt(10) == '0') {
                tbHarmonicDetectionSwitch.setChecked(true);
                old_toggle_status10 = true;
            } else {
                tbHarmonicDetectionSwitch.setChecked(false);
                old_toggle_status10 = false;
            }

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 5;
                mvpPresenter.sendData(local_action_type, 4, 3114, "");
            }
        } else if (local_action_type == 5) {
            HexLog.e("fillDataView local_action_type == 5时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            int value = data_integers[0];
            HexLog.e("防逆流功率阀值value=" + value);

            //防逆流功率阀值
            tvCurrInvDetectionThresholdSetting.setText(value + "");

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 6;
                mvpPresenter.sendData(local_action_type, 4, 3061, "");
            }
        } else if (local_action_type == 6) {
            HexLog.e("fillDataView local_action_type == 6时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            int value = data_integers[0];
            HexLog.e("过压额降阀值value=" + value);

            //过压额降阀值
            tvOverloadDeratingDetectionThresholdSetting.setText(local_decimalFormat2.format(value * 0.1));

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 7;
                mvpPresenter.sendData(local_action_type, 4, 3045, "");
            }
        } else if (local_action_type == 7) {
            HexLog.e("fillDataView local_action_type == 7时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            // The first two registers are in tenths and the last two in hundredths. For example,
            // 2300 becomes 230.0 and 5010 becomes 50.10.
            value1 = data_integers[0] * 0.1;
            value2 = data_integers[1] * 0.1;
            value3 = data_integers[2] * 0.01;
            value4 = data_integers[3] * 0.01;
            HexLog.e("当前value1=" + value1);
            HexLog.e("当前value2=" + value2);
            HexLog.e("当前value3=" + value3);
            HexLog.e("当前value4=" + value4);

            //欠压限值/过压限值/欠频限值/过频限值
            tvUnderVoltageLimitSetting.setText(local_decimalFormat2.format(value1));
            tvOverVoltageLimitSetting.setText(local_decimalFormat2.format(value2));
            tvUnderFreqLimitSetting.setText(local_decimalFormat.format(value3));
            tvOverFreqLimitSetting.setText(local_decimalFormat.format(value4));

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 15;
                mvpPresenter.sendData(local_action_type, 4, 3046, "");
            }
        } else if (local_action_type == 15) {
            HexLog.e("fillDataView local_action_type == 15时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            // This reading is kept in values and logged but not shown on screen.
            values = data_integers[0] * 0.1;
            HexLog.e("fillDataView local_action_type == 15时接收到的完整帧:" + values);

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 8;
                mvpPresenter.sendData(local_action_type, 4, 3043, "");
            }
        } else if (local_action_type == 8) {
            HexLog.e("fillDataView local_action_type == 8时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            double value1 = data_integers[0] * 0.1;
            // The delay is whole units. It is cast back to int for display, so it shows as "30"
            // and not "30.0".
            double value2 = data_integers[1];
            HexLog.e("当前value1=" + value1);
            HexLog.e("当前value2=" + value2);

            //软启动设置（初始启动电压设置/启动延时设置）
            tvStartInitalVoltageSetting.setText(local_decimalFormat2.format(value1));
            tvSoftStartDelaySetting.setText(((int) value2) + "");

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 9;
                mvpPresenter.sendData(local_action_type, 4, 3145, "");
            }
        } else if (local_action_type == 9) {
            HexLog.e("fillDataView local_action_type == 9时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            int value1 = data_integers[0];
            // Kept as a double, so the duration text reads like "30.0".
            double value2 = data_integers[1];
            HexLog.e("当前value1=" + value1);
            HexLog.e("当前value2=" + value2);

            // 高穿/低穿使能及时长设置
            if (value1 == 1) {
                tbHvrtLvrtEnableSwitch.setChecked(true);
                old_toggle_status11 = true;
            } else {
                tbHvrtLvrtEnableSwitch.setChecked(false);
                old_toggle_status11 = false;
            }
            tvHvrtLvrtDurationThresholdSetting.setText(value2 + "");

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 10;
                mvpPresenter.sendData(local_action_type, 4, 3049, "");
            }
        } else if (local_action_type == 10) {
            HexLog.e("fillDataView local_action_type == 10时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            //有功/无功降额设置
            //data_integers[0]是功率因数
            //data_integers[1]是有功降额
            //data_integers[2]包含无功降额、无功控制模式
            int value1 = data_integers[1];
            //②取高八位字节值
            int value2 = (int) s16Action(data_integers[2] >> 8);
            tvActivePowerDeratingThresholdSetting.setText(value1 + "");
            tvReactivePowerDeratingSetting.setText(value2 + "");
            //④取低八位字节值
            int value3 = data_integers[2] & 0xff;
            // The control mode value is a list index with no range check.
            tvReactivePowerControlModeSetting.setText(reactive_control_mode_list.get(value3).getName());
            //功率因数设置
            String data_3116 = data_integers[0] + "";
            if (data_3116.length() <= 3) {
                data_3116 = "00" + data_3116;
            }
            //首位为0时表示负数
            if (data_3116.substring(0, 1).equalsIgnoreCase("0")) {
                // parseInt on the digits after the first drops any leading zeros. For example,
                // "0950" parses to 950.
                tvPowerFactorSetting.setText("-" + local_decimalFormat3.format(Integer.parseInt(data_3116.substring(1, data_3116.length())) * 0.001));
            } else {
                tvPowerFactorSetting.setText(local_decimalFormat3.format(Integer.parseInt(data_3116.substring(1, data_3116.length())) * 0.001));
            }

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 11;
                mvpPresenter.sendData(local_action_type, 4, 3115, "");
            }
        } else if (local_action_type == 11) {
            HexLog.e("fillDataView local_action_type == 11时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
            //软启动梯度下降
            tvSoftStartGradientDescentSetting.setText(data_integers[0] + "");

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 12;
                mvpPresenter.sendData(local_action_type, 4, 3058, "");
            }
        } else if (local_action_type == 12) {
            HexLog.e("fillDataView local_action_type == 12时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            //过频降功率设置（使能/降功率阀值/梯度下降）
            if (data_integers[0] == 0) {
                tbOverFreqPowerDeratingEnableSwitch.setChecked(true);
                old_toggle_status12 = true;
            } else {
                tbOverFreqPowerDeratingEnableSwitch.setChecked(false);
                old_toggle_status12 = false;
            }
            // The threshold is in hundredths. For example, 5020 shows as 50.20.
            tvOverFreqPowerDeratingThresholdSetting.setText(local_decimalFormat.format(data_integers[1] * 0.01));
            tvOverFreqPowerGradientDescentSetting.setText(data_integers[2] + "");

            // The final step depends on device_type from step -1. Type 0 reads from 3127.
            // Otherwise step 14 reads 3058 again, passing 3 in place of 4.
            if (device_type == 0) {
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_action_type = 13;
                    mvpPresenter.sendData(local_action_type, 4, 3127, "");
                }
            } else {
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_action_type = 14;
                    mvpPresenter.sendData(local_action_type, 3, 3058, "");
                }
            }
            // The loading indicator is hidden here, before the final step replies. Steps 13 and 14
            // call hideLoading again.
            hideLoading();

        } else if (local_action_type == 13) {
            HexLog.e("fillDataView local_action_type == 13时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            // Registers 0, 1, 3 and 4 are thresholds in tenths. Registers 2 and 5 are shown raw in
            // the minus and plus limit fields.
            tvQuReactiveOverVoltEndupThresholdSetting.setText(local_decimalFormat2.format(data_integers[0] * 0.1));
            tvQuReactiveOverVoltStartThresholdSetting.setText(local_decimalFormat2.format(data_integers[1] * 0.1));
            tvQuOverVoltUpperLimitMinusSetting.setText(data_integers[2] + "");
            tvQuReactiveUnderVoltStartThresholdSetting.setText(local_decimalFormat2.format(data_integers[3] * 0.1));
            tvQuReactiveUnderVoltEndupThresholdSetting.setText(local_decimalFormat2.format(data_integers[4] * 0.1));
            tvQuOverVoltUpperLimitPlusSetting.setText(data_integers[5] + "");


            // Submitting toggles is enabled only after every old_toggle_status has been read. Step
            // 14 does the same, so keep both lists in step if a switch is added.
            is_toggle_submit_enable1 = true;
            is_toggle_submit_enable2 = true;
            is_toggle_submit_enable3 = true;
            is_toggle_submit_enable4 = true;
            is_toggle_submit_enable5 = true;
            is_toggle_submit_enable6 = true;
            is_toggle_submit_enable7 = true;
            is_toggle_submit_enable8 = true;
            is_toggle_submit_enable9 = true;
            is_toggle_submit_enable10 = true;
            is_toggle_submit_enable11 = true;
            is_toggle_submit_enable12 = true;
            hideLoading();

        } else if (local_action_type == 14) {
            HexLog.e("fillDataView local_action_type == 14时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            // Voltages are in hundredths. For example, 11000 shows as 110.00. The Q values are
            // shown raw.
            tvQuUpperVoltSetting.setText(local_decimalFormat.format(data_integers[0] * 0.01));
            tvQuUpperVoltQ1Setting.setText(data_integers[1] + "");
            tvQuLowerVoltSetting.setText(local_decimalFormat.format(data_integers[2] * 0.01));
            tvQuLowerVoltQ2Setting.setText(data_integers[3] + "");


            is_toggle_submit_enable1 = true;
            is_toggle_submit_enable2 = true;
            is_toggle_submit_enable3 = true;
            is_toggle_submit_enable4 = true;
            is_toggle_submit_enable5 = true;
            is_toggle_submit_enable6 = true;
            is_toggle_submit_enable7 = true;
            is_toggle_submit_enable8 = true;
            is_toggle_submit_enable9 = true;
            is_toggle_submit_enable10 = true;
            is_toggle_submit_enable11 = true;
            is_toggle_submit_enable12 = true;
            hideLoading();
        }
    }
}
