/*
 * Reads a device's advanced settings over Bluetooth one register block at a time, shows them in
 * rows, labels and switches, and writes single changes back. onCreate binds the views, builds the
 * option lists and limit tables, attaches every click and switch listener, registers a Bluetooth
 * listener and, three seconds later, sends the first read. Each notification goes to onReceive,
 * which joins chunks in data_frame_str until a frame is complete and then calls fillDataView.
 * fillDataView decodes the frame for the step named by local_action_type and requests the next
 * step, so the reads form a chain that ends at step 13 or 14. Writes start in
 * showReportChooseDialog, isSave, updateSpecialParametersAction or the confirm dialog, all with
 * local_action_type 4; for those the listener skips the first reply, judges the second, and uses
 * local_toggle_button, local_edit_textview and the old_toggle_status fields to show the new value
 * or roll a switch back.
 */
package com.renbevex.ess.view.activity.offline.ksd;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.KSDAdvanceEntity;
import com.renbevex.ess.entity.OfflineAdvancedSettingBean;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.KsdOfflineAdvancedSettingPresenter;
import com.renbevex.ess.utils.ByteUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// Advanced offline settings screen. Declares the view bindings and state fields it uses:
// header, image icons, layout rows, dialogs, toggle states and the list view.
/**
 * Advanced offline settings screen: bound views (layout rows, toggles and labels) and
 * local state, such as the setting lists, the data frame buffer and number formatters.
 */
/**
 * 离线 - 高级设置
 */
public class AdvancedSettingActivity extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.ll_general_part)
    LinearLayout llGeneralPart;
    @BindView(R.id.ll_string_detection_switch)
    LinearLayout llStringDetectionSwitch;
    @BindView(R.id.rl_dci_detection_switch)
    RelativeLayout rlDciDetectionSwitch;
    @BindView(R.id.ll_three_phase_grid_mode)
    LinearLayout llThreePhaseGridMode;
    @BindView(R.id.iv_three_phase_grid_mode_setting)
    ImageView ivThreePhaseGridModeSetting;
    @BindView(R.id.ll_three_phase_grid_mode_setting_right)
    LinearLayout llThreePhaseGridModeSettingRight;
    @BindView(R.id.ll_start_inital_voltage)
    LinearLayout llStartInitalVoltage;
    @BindView(R.id.ll_start_inital_voltage_part)
    LinearLayout llStartInitalVoltagePart;
    @BindView(R.id.iv_start_inital_voltage_setting)
    ImageView ivStartInitalVoltageSetting;
    @BindView(R.id.ll_start_inital_voltage_setting_right)
    LinearLayout llStartInitalVoltageSettingRight;
    @BindView(R.id.ll_dc_input_mode)
    LinearLayout llDcInputMode;
    @BindView(R.id.iv_dc_input_mode_setting)
    ImageView ivDcInputModeSetting;
    @BindView(R.id.ll_dc_input_mode_setting_right)
    LinearLayout llDcInputModeSettingRight;
    @BindView(R.id.ll_power_factor)
    LinearLayout llPowerFactor;
    @BindView(R.id.ll_power_factor_part)
    LinearLayout llPowerFactorPart;
    @BindView(R.id.iv_power_factor_setting)
    ImageView ivPowerFactorSetting;
    @BindView(R.id.ll_power_factor_setting_right)
    LinearLayout llPowerFactorSettingRight;
    @BindView(R.id.rl_power_factor_setting)
    RelativeLayout rlPowerFactorSetting;
    @BindView(R.id.ll_hvrt_lvrt_duration_threshold)
    LinearLayout llHvrtLvrtDurationThreshold;
    @BindView(R.id.ll_hvrt_lvrt_duration_threshold_part)
    LinearLayout llHvrtLvrtDurationThresholdPart;
    @BindView(R.id.iv_hvrt_lvrt_duration_threshold_setting)
    ImageView ivHvrtLvrtDurationThresholdSetting;
    @BindView(R.id.ll_hvrt_lvrt_duration_threshold_setting_right)
    LinearLayout llHvrtLvrtDurationThresholdSettingRight;
    @BindView(R.id.ll_under_voltage_limit)
    LinearLayout llUnderVoltageLimit;
    @BindView(R.id.ll_under_voltage_limit_part)
    LinearLayout llUnderVoltageLimitPart;
    @BindView(R.id.iv_under_voltage_limit_setting)
    ImageView ivUnderVoltageLimitSetting;
    @BindView(R.id.ll_under_voltage_limit_setting_right)
    LinearLayout llUnderVoltageLimitSettingRight;
    @BindView(R.id.ll_over_voltage_limit)
    LinearLayout llOverVoltageLimit;
    @BindView(R.id.ll_over_voltage_limit_part)
    LinearLayout llOverVoltageLimitPart;
    @BindView(R.id.iv_over_voltage_limit_setting)
    ImageView ivOverVoltageLimitSetting;
    @BindView(R.id.ll_over_voltage_limit_setting_right)
    LinearLayout llOverVoltageLimitSettingRight;
    @BindView(R.id.ll_under_freq_limit)
    LinearLayout llUnderFreqLimit;
    @BindView(R.id.ll_under_freq_limit_part)
    LinearLayout llUnderFreqLimitPart;
    @BindView(R.id.iv_under_freq_limit_setting)
    ImageView ivUnderFreqLimitSetting;
    @BindView(R.id.ll_under_freq_limit_setting_right)
    LinearLayout llUnderFreqLimitSettingRight;
    @BindView(R.id.ll_over_freq_limit)
    LinearLayout llOverFreqLimit;
    @BindView(R.id.ll_over_freq_limit_part)
    LinearLayout llOverFreqLimitPart;
    @BindView(R.id.iv_over_freq_limit_setting)
    ImageView ivOverFreqLimitSetting;
    @BindView(R.id.ll_over_freq_limit_setting_right)
    LinearLayout llOverFreqLimitSettingRight;
    @BindView(R.id.rl_over_freq_limit_setting)
    RelativeLayout rlOverFreqLimitSetting;
    @BindView(R.id.ll_grid_standards)
    LinearLayout llGridStandards;
    @BindView(R.id.iv_grid_standards_setting)
    ImageView ivGridStandardsSetting;
    @BindView(R.id.ll_grid_standards_setting_right)
    LinearLayout llGridStandardsSettingRight;
    @BindView(R.id.rl_grid_standards_setting)
    RelativeLayout rlGridStandardsSetting;
    @BindView(R.id.ll_active_power_derating_threshold)
    LinearLayout llActivePowerDeratingThreshold;
    @BindView(R.id.ll_active_power_derating_threshold_part)
    LinearLayout llActivePowerDeratingThresholdPart;
    @BindView(R.id.iv_active_power_derating_threshold_setting)
    ImageView ivActivePowerDeratingThresholdSetting;
    @BindView(R.id.ll_active_power_derating_threshold_setting_right)
    LinearLayout llActivePowerDeratingThresholdSettingRight;
    @BindView(R.id.rl_active_power_derating_threshold_setting)
    RelativeLayout rlActivePowerDeratingThresholdSetting;
    @BindView(R.id.ll_over_freq_power_derating_threshold)
    LinearLayout llOverFreqPowerDeratingThreshold;
    @BindView(R.id.ll_over_freq_power_derating_threshold_part)
    LinearLayout llOverFreqPowerDeratingThresholdPart;
    @BindView(R.id.iv_over_freq_power_derating_threshold_setting)
    ImageView ivOverFreqPowerDeratingThresholdSetting;
    @BindView(R.id.ll_over_freq_power_derating_threshold_setting_right)
    LinearLayout llOverFreqPowerDeratingThresholdSettingRight;
    @BindView(R.id.rl_over_freq_power_derating_threshold_setting)
    RelativeLayout rlOverFreqPowerDeratingThresholdSetting;
    @BindView(R.id.ll_over_freq_power_gradient_descent)
    LinearLayout llOverFreqPowerGradientDescent;
    @BindView(R.id.ll_over_freq_power_gradient_descent_part)
    LinearLayout llOverFreqPowerGradientDescentPart;
    @BindView(R.id.iv_over_freq_power_gradient_descent_setting)
    ImageView ivOverFreqPowerGradientDescentSetting;
    @BindView(R.id.ll_over_freq_power_gradient_descent_setting_right)
    LinearLayout llOverFreqPowerGradientDescentSettingRight;
    @BindView(R.id.ll_reactive_power_derating)
    LinearLayout llReactivePowerDerating;
    @BindView(R.id.ll_reactive_power_derating_part)
    LinearLayout llReactivePowerDeratingPart;
    @BindView(R.id.iv_reactive_power_derating_setting)
    ImageView ivReactivePowerDeratingSetting;
    @BindView(R.id.ll_reactive_power_derating_setting_right)
    LinearLayout llReactivePowerDeratingSettingRight;
    @BindView(R.id.ll_overload_derating_detection_threshold)
    LinearLayout llOverloadDeratingDetectionThreshold;
    @BindView(R.id.iv_overload_derating_detection_threshold_setting)
    ImageView ivOverloadDeratingDetectionThresholdSetting;
    @BindView(R.id.ll_overload_derating_detection_threshold_setting_right)
    LinearLayout llOverloadDeratingDetectionThresholdSettingRight;
    @BindView(R.id.rl_overload_derating_detection_threshold_setting)
    RelativeLayout rlOverloadDeratingDetectionThresholdSetting;
    @BindView(R.id.ll_reactive_power_control_mode)
    LinearLayout llReactivePowerControlMode;
    @BindView(R.id.ll_reactive_power_control_mode_part)
    LinearLayout llReactivePowerControlModePart;
    @BindView(R.id.iv_reactive_power_control_mode_setting)
    ImageView ivReactivePowerControlModeSetting;
    @BindView(R.id.ll_reactive_power_control_mode_setting_right)
    LinearLayout llReactivePowerControlModeSettingRight;
    @BindView(R.id.ll_curr_inv_detection_threshold)
    LinearLayout llCurrInvDetectionThreshold;
    @BindView(R.id.iv_curr_inv_detection_threshold_setting)
    ImageView ivCurrInvDetectionThresholdSetting;
    @BindView(R.id.ll_curr_inv_detection_threshold_setting_right)
    LinearLayout llCurrInvDetectionThresholdSettingRight;
    @BindView(R.id.ll_dc_input_insulation_resistance)
    LinearLayout llDcInputInsulationResistance;
    @BindView(R.id.iv_dc_input_insulation_resistance_setting)
    ImageView ivDcInputInsulationResistanceSetting;
    @BindView(R.id.ll_dc_input_insulation_resistance_setting_right)
    LinearLayout llDcInputInsulationResistanceSettingRight;
    @BindView(R.id.ll_soft_start_gradient_descent)
    LinearLayout llSoftStartGradientDescent;
    @BindView(R.id.ll_soft_start_gradient_descent_part)
    LinearLayout llSoftStartGradientDescentPart;
    @BindView(R.id.iv_soft_start_gradient_descent_setting)
    ImageView ivSoftStartGradientDescentSetting;
    @BindView(R.id.ll_soft_start_gradient_descent_setting_right)
    LinearLayout llSoftStartGradientDescentSettingRight;
    /**
     * Plain field, not bound: ButterKnife never touches it, and it stays null until code assigns
     * an array.
     */
    //某一寄存器的所有数值存到data_integers[]这个数组中
    private int[] data_integers;
    @BindView(R.id.ll_soft_start_delay)
    LinearLayout llSoftStartDelay;
    @BindView(R.id.ll_soft_start_delay_part)
    LinearLayout llSoftStartDelayPart;
    @BindView(R.id.iv_soft_start_delay_setting)
    ImageView ivSoftStartDelaySetting;
    @BindView(R.id.ll_soft_start_delay_setting_right)
    LinearLayout llSoftStartDelaySettingRight;
    /**
     * Not bound: showEditDialog takes it from each new edit dialog, so it refers to the range row
     * of the most recent edit dialog and is replaced on every open.
     */
    private LinearLayout ll_range;
    @BindView(R.id.ll_hundred_plus)
    LinearLayout llHundredPlus;

    @BindView(R.id.ll_hundred_minus)
    LinearLayout llHundredMinus;
    @BindView(R.id.ll_qu_upper_volt)
    LinearLayout llQuUpperVolt;
    @BindView(R.id.iv_qu_upper_volt_setting)
    ImageView ivQuUpperVoltSetting;
    @BindView(R.id.ll_qu_upper_volt_setting_right)
    LinearLayout llQuUpperVoltSettingRight;
    @BindView(R.id.ll_qu_lower_volt)
    LinearLayout llQuLowerVolt;
    @BindView(R.id.iv_qu_lower_volt_setting)
    ImageView ivQuLowerVoltSetting;
    @BindView(R.id.ll_qu_lower_volt_setting_right)
    LinearLayout llQuLowerVoltSettingRight;
    @BindView(R.id.rl_qu_lower_volt_setting)
    RelativeLayout rlQuLowerVoltSetting;
    @BindView(R.id.ll_qu_upper_volt_q1)
    LinearLayout llQuUpperVoltQ1;
    @BindView(R.id.iv_qu_upper_volt_q1_setting)
    ImageView ivQuUpperVoltQ1Setting;
    @BindView(R.id.ll_qu_upper_volt_q1_setting_right)
    LinearLayout llQuUpperVoltQ1SettingRight;
    @BindView(R.id.ll_qu_lower_volt_q2)
    LinearLayout llQuLowerVoltQ2;
    @BindView(R.id.iv_qu_lower_volt_q2_setting)
    ImageView ivQuLowerVoltQ2Setting;
    @BindView(R.id.ll_qu_lower_volt_q2_setting_right)
    LinearLayout llQuLowerVoltQ2SettingRight;
    @BindView(R.id.rl_qu_lower_volt_q2_setting)
    RelativeLayout rlQuLowerVoltQ2Setting;
    @BindView(R.id.ll_qu_over_volt_upper_limit_minus_part)
    LinearLayout llQuOverVoltUpperLimitMinusPart;
    @BindView(R.id.iv_qu_over_volt_upper_limit_minus_setting)
    ImageView ivQuOverVoltUpperLimitMinusSetting;
    @BindView(R.id.ll_qu_over_volt_upper_limit_minus_setting_right)
    LinearLayout llQuOverVoltUpperLimitMinusSettingRight;
    @BindView(R.id.rl_qu_over_volt_upper_limit_minus_setting)
    RelativeLayout rlQuOverVoltUpperLimitMinusSetting;
    @BindView(R.id.ll_qu_over_volt_upper_limit_plus_part)
    LinearLayout llQuOverVoltUpperLimitPlusPart;
    @BindView(R.id.iv_qu_over_volt_upper_limit_plus_setting)
    ImageView ivQuOverVoltUpperLimitPlusSetting;
    @BindView(R.id.ll_qu_over_volt_upper_limit_plus_setting_right)
    LinearLayout llQuOverVoltUpperLimitPlusSettingRight;
    @BindView(R.id.rl_qu_over_volt_upper_limit_plus_setting)
    RelativeLayout rlQuOverVoltUpperLimitPlusSetting;
    @BindView(R.id.ll_qu_reactive_over_volt_start_threshold)
    LinearLayout llQuReactiveOverVoltStartThreshold;
    @BindView(R.id.iv_qu_reactive_over_volt_start_threshold_setting)
    ImageView ivQuReactiveOverVoltStartThresholdSetting;
    @BindView(R.id.ll_qu_reactive_over_volt_start_threshold_setting_right)
    LinearLayout llQuReactiveOverVoltStartThresholdSettingRight;
    @BindView(R.id.ll_qu_reactive_under_volt_start_threshold_part)
    LinearLayout llQuReactiveUnderVoltStartThresholdPart;
    @BindView(R.id.iv_qu_reactive_under_volt_start_threshold_setting)
    ImageView ivQuReactiveUnderVoltStartThresholdSetting;
    @BindView(R.id.ll_qu_reactive_under_volt_start_threshold_setting_right)
    LinearLayout llQuReactiveUnderVoltStartThresholdSettingRight;
    @BindView(R.id.ll_qu_reactive_under_volt_endup_threshold_part)
    LinearLayout llQuReactiveUnderVoltEndupThresholdPart;
    @BindView(R.id.iv_qu_reactive_under_volt_endup_threshold_setting)
    ImageView ivQuReactiveUnderVoltEndupThresholdSetting;
    @BindView(R.id.ll_qu_reactive_under_volt_endup_threshold_setting_right)
    LinearLayout llQuReactiveUnderVoltEndupThresholdSettingRight;
    @BindView(R.id.ll_qu_reactive_over_volt_endup_threshold)
    LinearLayout llQuReactiveOverVoltEndupThreshold;
    @BindView(R.id.iv_qu_reactive_over_volt_endup_threshold_setting)
    ImageView ivQuReactiveOverVoltEndupThresholdSetting;
    @BindView(R.id.ll_qu_reactive_over_volt_endup_threshold_setting_right)
    LinearLayout llQuReactiveOverVoltEndupThresholdSettingRight;
    @BindView(R.id.rl_qu_reactive_over_volt_endup_threshold_setting)
    RelativeLayout rlQuReactiveOverVoltEndupThresholdSetting;
    @BindView(R.id.rl_harmonic_detection_switch)
    RelativeLayout rlHarmonicDetectionSwitch;
    @BindView(R.id.rl_dc_input_insulation_resistance_setting)
    RelativeLayout rlDcInputInsulationResistanceSetting;
    @BindView(R.id.rl_insulation_resistance_detection_switch)
    RelativeLayout rlInsulationResistanceDetectionSwitch;
    @BindView(R.id.rl_curr_inv_detection_threshold_setting)
    RelativeLayout rlCurrInvDetectionThresholdSetting;
    @BindView(R.id.rl_curr_inv_detection_switch)
    RelativeLayout rlCurrInvDetectionSwitch;
    @BindView(R.id.rl_over_freq_power_gradient_descent_setting)
    RelativeLayout rlOverFreqPowerGradientDescentSetting;
    @BindView(R.id.rl_over_freq_power_derating_enable_switch)
    RelativeLayout rlOverFreqPowerDeratingEnableSwitch;
    @BindView(R.id.rl_hvrt_lvrt_enable_switch)
    RelativeLayout rlHvrtLvrtEnableSwitch;
    @BindView(R.id.rl_overload_derating_detection_switch)
    RelativeLayout rlOverloadDeratingDetectionSwitch;
    @BindView(R.id.rl_dc_input_mode_setting)
    RelativeLayout rlDcInputModeSetting;
    @BindView(R.id.rl_igbt_detection_switch)
    RelativeLayout rlIgbtDetectionSwitch;
    @BindView(R.id.rl_hvrt_lvrt_duration_threshold_setting)
    RelativeLayout rlHvrtLvrtDurationThresholdSetting;
    @BindView(R.id.rl_over_voltage_limit_setting)
    RelativeLayout rlOverVoltageLimitSetting;
    @BindView(R.id.rl_island_detection_switch)
    RelativeLayout rlIslandDetectionSwitch;
    @BindView(R.id.rl_leakage_current_detection_switch)
    RelativeLayout rlLeakageCurrentDetectionSwitch;
    @BindView(R.id.rl_reactive_power_control_mode_setting)
    RelativeLayout rlReactivePowerControlModeSetting;//无功功率控制模式
    @BindView(R.id.ll_string_detection)
    LinearLayout llStringDetection;
    @BindView(R.id.iv_string_detection_setting)
    ImageView ivStringDetectionSetting;
    @BindView(R.id.ll_string_detection_setting_right)
    LinearLayout llStringDetectionSettingRight;

    private LayoutInflater mInflater;
    /**
     * recyclerView, adapter, dialog and iv_report_choose belong to the choose dialog;
     * showReportChooseDialog replaces them each time it builds a new dialog, so they are valid
     * only for the latest one.
     */
    private XRecyclerView recyclerView;
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    private AlertDialog dialog;
    private ImageView iv_dialog_top_close;
    private ImageView iv_report_choose;

    /**
     * The label of the value being edited. Each branch of showEditDialog points it at one label;
     * when the device accepts a write, the listener writes the confirmed value into this label,
     * decoding local_edit_value according to the label's view id.
     */
    private TextView local_edit_textview;
    /**
     * Holds the value in the form sent to the device, not the form shown: 230 typed at position 4
     * is stored as "2300" and shown again as 230.0 once the write succeeds, and a power factor of
     * 0.95 is stored as "10950".
     */
    private String local_edit_value;//设置后的本地值
    /**
     * The switch whose change is waiting for a write reply. Each switch listener sets it before
     * opening the confirm dialog; every non-switch write sets it to null, so the reply handler
     * neither flips an old_toggle_status field nor resets a switch for that write.
     */
    private ToggleButton local_toggle_button;
    /**
     * Each old_toggle_status holds the switch state as read from the device. Its paired
     * is_toggle_submit_enable stays false until the last read step (13 or 14) sets it.
     */
    //定义一个全局变量去记录Toggle switch 开关的之前状态
    private boolean old_toggle_status1;
    private boolean old_toggle_status2;
    private boolean old_toggle_status3;
    private boolean old_toggle_status4;
    private boolean old_toggle_status5;
    private boolean old_toggle_status6;
    private boolean old_toggle_status7;
    private boolean old_toggle_status8;
    private boolean old_toggle_status9;
    private boolean old_toggle_status10;
    private boolean old_toggle_status11;
    private boolean old_toggle_status12;
    /**
     * One flag per switch, in the same order as the switch listeners below. Each starts false. The
     * first checked-change event for a switch only sets its flag and asks nothing. Every later
     * change opens the confirmation dialog. If a switch is added, it needs its own flag, or its
     * first user change will be ignored silently.
     */
    //定义一个是否提交修改的开关
    private boolean is_toggle_submit_enable1;
    private boolean is_toggle_submit_enable2;
    private boolean is_toggle_submit_enable3;
    private boolean is_toggle_submit_enable4;
    private boolean is_toggle_submit_enable5;
    private boolean is_toggle_submit_enable6;
    private boolean is_toggle_submit_enable7;
    private boolean is_toggle_submit_enable8;
    private boolean is_toggle_submit_enable9;
    private boolean is_toggle_submit_enable10;
    private boolean is_toggle_submit_enable11;
    private boolean is_toggle_submit_enable12;
    private String local_choose_id;//当前选择的id
    /**
     * Index in data_list of the option to send. Opening the choose dialog sets it to the row whose
     * name equals the current label, and keeps its earlier value if no name matches; tapping a row
     * changes it; confirming sends the index itself as the register value, so each option list's
     * order must match the device's codes.
     */
    private int local_choose_position;
    private int local_set_value2;
    /**
     * Set to false just before each write. In the write branch of onReceive the first notification
     * only sets it to true, and only the next one is compared with the expected frame to decide
     * success or failure.
     */
    private boolean is_same;
    /**
     * Grid standard index 0–15. Read step 0 takes it from the low byte of the first register and
     * the choose dialog sets it from the picked row; showEditDialog uses it to find the
     * limit-table row whose getName() equals it, so a value with no matching row leaves the range
     * text as the layout gave it.
     */
    private int grid_standards_value;
    private int local_type;
    /**
     * 标志位，标记当前操作类型，发送数据时传给presenter
     */
    //本地定义的操作类型（读取流程的步骤）
    /**
     * 动作的类型，4--下发指令
     * */
    private int local_action_type;
    private int local_action_position;
    private int local_grid_standard;
    /**
     * Input field of the latest edit dialog; isSave also writes the encoded value back into it
     * just before the dialog is dismissed.
     */
    private EditText et_power;
    /**
     * 3125反馈参数转换成的二进制字符串
     */
    //3125寄存器值的二进制（反转后）
    private String binary_3125;
    /**
     * Both default to 0 until set, so 0 also stands for "not yet known" here.
     */
    //设备类型
    private int device_type;
    /**
     * Device type code that picks which limit table (listFirst, listSecond or listThird) supplies
     * the voltage and frequency bounds.
     */
    //寄存器值
    private int device_type_value;

    private boolean is_first = false;

    /**
     * Latest edit dialog, taken from UtilAlertDialog.dialog right after ShowDialog; isSave
     * dismisses it once the input has been converted, and the close label dismisses it without a
     * write.
     */
    private AlertDialog edit_dialog;
    private ImageView iv_sure_dialog_top_close;

    private TextView tv_close;
    private TextView tv_title;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_bottom_submit;
    /**
     * Latest confirm dialog for a switch change; its submit button starts the write and its cancel
     * and close controls put the switch back.
     */
    private AlertDialog sure_dialog;
    private TextView tv_range;
    private TextView tv_submit;
    private TextView tv_dialog_top_center_label;

    //直流输入模式
    @BindView(R.id.tv_dc_input_mode_setting)
    TextView tvDcInputModeSetting;

    @BindView(R.id.rl_three_phase_grid_mode_setting)
    RelativeLayout rlThreePhaseGridModeSetting;//三相并网模式

    @BindView(R.id.tv_three_phase_grid_mode_setting)
    TextView tvThreePhaseGridModeSetting;

    //电网标准设置
    @BindView(R.id.tv_grid_standards_setting)
    TextView tvGridStandardsSetting;

    @BindView(R.id.rl_start_inital_voltage_setting)
    RelativeLayout rlStartInitalVoltageSetting;//启动初始电压

    @BindView(R.id.tv_start_inital_voltage_setting)
    TextView tvStartInitalVoltageSetting;

    //直流绝缘电阻设置
    @BindView(R.id.tv_dc_input_insulation_resistance_setting)
    TextView tvDcInputInsulationResistanceSetting;

    @BindView(R.id.tb_island_detection_switch)
    ToggleButton tbIslandDetectionSwitch;

    @BindView(R.id.rl_relay_detection_switch)
    RelativeLayout rlRelayDetectionSwitch;//继电器检测开关

    @BindView(R.id.tb_relay_detection_switch)
    ToggleButton tbRelayDetectionSwitch;

    @BindView(R.id.rl_string_detection_switch)
    RelativeLayout rlStringDetectionSwitch;//直流侧拉弧检测开关

    @BindView(R.id.tb_string_detection_switch)
    ToggleButton tbStringDetectionSwitch;

    @BindView(R.id.tb_insulation_resistance_detection_switch)
    ToggleButton tbInsulationResistanceDetectionSwitch;

    //检测项开关：漏电流检测，绝缘电阻检测，继电器检测，防逆流检测，直流分量检测，防孤岛检测，过压额降检测，IGBT检测，谐波检测等
    @BindView(R.id.tb_leakage_current_detection_switch)
    ToggleButton tbLeakageCurrentDetectionSwitch;

    @BindView(R.id.tb_overload_derating_detection_switch)
    ToggleButton tbOverloadDeratingDetectionSwitch;

    @BindView(R.id.tb_igbt_detection_switch)
    ToggleButton tbIgbtDetectionSwitch;

    //高穿/低穿使能及时长设置
    @BindView(R.id.tb_hvrt_lvrt_enable_switch)
    ToggleButton tbHvrtLvrtEnableSwitch;

    //过频降功率设置（使能/降功率阀值/梯度下降）
    @BindView(R.id.tb_over_freq_power_derating_enable_switch)
    ToggleButton tbOverFreqPowerDeratingEnableSwitch;

    @BindView(R.id.tb_harmonic_detection_switch)
    ToggleButton tbHarmonicDetectionSwitch;

    @BindView(R.id.tb_curr_inv_detection_switch)
    ToggleButton tbCurrInvDetectionSwitch;

    @BindView(R.id.tb_dci_detection_switch)
    ToggleButton tbDciDetectionSwitch;

    @BindView(R.id.tv_power_factor_setting)
    TextView tvPowerFactorSetting;

    @BindView(R.id.rl_reactive_power_derating_setting)
    RelativeLayout rlReactivePowerDeratingSetting;//无功功率降额百分比

    @BindView(R.id.tv_reactive_power_derating_setting)
    TextView tvReactivePowerDeratingSetting;

    //有功降额设置 功率因数设置
    @BindView(R.id.tv_active_power_derating_threshold_setting)
    TextView tvActivePowerDeratingThresholdSetting;

    @BindView(R.id.tv_reactive_power_control_mode_setting)
    TextView tvReactivePowerControlModeSetting;

    @BindView(R.id.rl_soft_start_delay_setting)
    RelativeLayout rlSoftStartDelaySetting;//软启动延时

    @BindView(R.id.tv_soft_start_delay_setting)
    TextView tvSoftStartDelaySetting;

    @BindView(R.id.rl_soft_start_gradient_descent_setting)
    RelativeLayout rlSoftStartGradientDescentSetting;//软启动梯降

    @BindView(R.id.tv_soft_start_gradient_descent_setting)
    TextView tvSoftStartGradientDescentSetting;

    @BindView(R.id.rl_string_detection_setting)
    RelativeLayout rlStringDetectionSetting;//直流侧拉弧检测阈值

    @BindView(R.id.tv_string_detection_setting)
    TextView tvStringDetectionSetting;

    //过压限值/过频限值
    @BindView(R.id.tv_over_voltage_limit_setting)
    TextView tvOverVoltageLimitSetting;

    @BindView(R.id.rl_under_voltage_limit_setting)
    RelativeLayout rlUnderVoltageLimitSetting;//电网电压下限

    @BindView(R.id.tv_under_voltage_limit_setting)
    TextView tvUnderVoltageLimitSetting;

    @BindView(R.id.tv_over_freq_limit_setting)
    TextView tvOverFreqLimitSetting;

    @BindView(R.id.rl_under_freq_limit_setting)
    RelativeLayout rlUnderFreqLimitSetting;//电网频率下限

    @BindView(R.id.tv_under_freq_limit_setting)
    TextView tvUnderFreqLimitSetting;

    @BindView(R.id.rl_qu_upper_volt_setting)
    RelativeLayout rlQuUpperVoltSetting;//无功功率Q(U)模式上限电压值

    @BindView(R.id.tv_qu_upper_volt_setting)
    TextView tvQuUpperVoltSetting;

    @BindView(R.id.rl_qu_upper_volt_q1_setting)
    RelativeLayout rlQuUpperVoltQ1Setting;//无功功率Q(U)模式上限对应Q1值

    @BindView(R.id.tv_qu_upper_volt_q1_setting)
    TextView tvQuUpperVoltQ1Setting;

    @BindView(R.id.rl_qu_reactive_over_volt_start_threshold_setting)
    RelativeLayout rlQuReactiveOverVoltStartThresholdSetting;//无功过压闭环启动阈值

    @BindView(R.id.tv_qu_reactive_over_volt_start_threshold_setting)
    TextView tvQuReactiveOverVoltStartThresholdSetting;

    /**
     * 特殊操作的多个缓存
     */
    @BindView(R.id.tv_qu_reactive_over_volt_endup_threshold_setting)
    TextView tvQuReactiveOverVoltEndupThresholdSetting;

    @BindView(R.id.rl_qu_reactive_under_volt_start_threshold_setting)
    RelativeLayout rlQuReactiveUnderVoltStartThresholdSetting;//无功欠压闭环启动阈值

    @BindView(R.id.tv_qu_reactive_under_volt_start_threshold_setting)
    TextView tvQuReactiveUnderVoltStartThresholdSetting;

    @BindView(R.id.rl_qu_reactive_under_volt_endup_threshold_setting)
    RelativeLayout rlQuReactiveUnderVoltEndupThresholdSetting;//无功欠压闭环结束阈值

    @BindView(R.id.tv_qu_reactive_under_volt_endup_threshold_setting)
    TextView tvQuReactiveUnderVoltEndupThresholdSetting;

    //防逆流功率阀值
    @BindView(R.id.tv_curr_inv_detection_threshold_setting)
    TextView tvCurrInvDetectionThresholdSetting;

    //过压额降阀值
    @BindView(R.id.tv_overload_derating_detection_threshold_setting)
    TextView tvOverloadDeratingDetectionThresholdSetting;

    @BindView(R.id.tv_hvrt_lvrt_duration_threshold_setting)
    TextView tvHvrtLvrtDurationThresholdSetting;

    @BindView(R.id.tv_over_freq_power_gradient_descent_setting)
    TextView tvOverFreqPowerGradientDescentSetting;

    @BindView(R.id.tv_over_freq_power_derating_threshold_setting)
    TextView tvOverFreqPowerDeratingThresholdSetting;

    @BindView(R.id.tv_qu_lower_volt_setting)
    TextView tvQuLowerVoltSetting;

    @BindView(R.id.tv_qu_lower_volt_q2_setting)
    TextView tvQuLowerVoltQ2Setting;

    @BindView(R.id.tv_qu_over_volt_upper_limit_plus_setting)
    TextView tvQuOverVoltUpperLimitPlusSetting;

    @BindView(R.id.tv_qu_over_volt_upper_limit_minus_setting)
    TextView tvQuOverVoltUpperLimitMinusSetting;

    private List<OfflineAdvancedSettingBean> general_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> power_setting_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_function_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_parameter_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> all_data_list = new ArrayList<>();

    /*命令收发标识*/
    /**
     * 用于判断是否继续
     */
    private boolean is_continue = true;

    /**
     * Hex text of the reply being assembled. onReceive clears it when a chunk starts with a valid
     * header and appends later chunks to it; fillDataView and getCountrySuccess decode the whole
     * buffer once it holds a complete frame.
     */
    private StringBuffer data_frame_str = new StringBuffer();

    /**
     * Backing list of the choose dialog, refilled on each open. It holds the same entity objects
     * as the option list it was filled from, so marking a row chosen here also marks that entity
     * in its option list.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    /**
     * 系统电网相关可选项集合
     */
    private List<DialogChooseItemEntity> dc_input_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> three_phrase_grid_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> grid_standard_list = new ArrayList<>();
    private List<DialogChooseItemEntity> reactive_control_mode_list = new ArrayList<>();

    private int obis_count = 0;
    /**
     * Raw lower bound for position 17, in tenths. For example, 1050 gives a lower bound of about
     * 105.0.
     */
    //欠压限值/过压限值/欠频限值/过频限值
    private double value1;
    /**
     * With value1, these hold the four limits read at step 7 after scaling: value1 and value2 by
     * 0.1 (voltage labels), value3 and value4 by 0.01 (frequency labels). Of the four, only value1
     * is read again later, as the base of position 17's lower bound.
     */
    private double value2;
    private double value3;
    private double value4;
    /**
     * Second register of the step-3 read; it is turned into binary_3125, whose characters set the
     * ten detection switches.
     */
    private int value_3125;

    /**
     * The over-voltage limit read at step 15 (3046), in volts; only logged.
     */
    private double values;

    private List<TextView> local_action_textview_list = new ArrayList<>();

    /**
     * This starts true.
     */
    //主动上报标识
    /**
     * 标记当前页面是否显示
     */
    private boolean is_at = true;
    /**
     * Set when a notification arrives while is_at is false, so onResume knows a read reply may
     * have been lost; onResume clears it on every call, whether or not it sends again.
     */
    private boolean is_reply_dropped;

    /**
     * Formatters for two, one and three decimals. DecimalFormat built from a pattern uses the
     * default locale's symbols, so a label may show a comma as decimal separator; this is why text
     * read from labels or typed by the user has "," replaced by "." before parsing.
     */
    private DecimalFormat local_decimalFormat = new DecimalFormat("0.00");
    private DecimalFormat local_decimalFormat2 = new DecimalFormat("0.0");
    private DecimalFormat local_decimalFormat3 = new DecimalFormat("0.000");

    @BindView(R.id.tv_dc_input_mode_label)
    TextView tvDcInputModeLabel;

    @BindView(R.id.tv_dc_input_mode_unit)
    TextView tvDcInputModeUnit;

    @BindView(R.id.tv_three_phase_grid_mode_label)
    TextView tvThreePhaseGridModeLabel;

    @BindView(R.id.tv_three_phase_grid_mode_unit)
    TextView tvThreePhaseGridModeUnit;

    @BindView(R.id.tv_grid_standards_label)
    TextView tvGridStandardsLabel;

    @BindView(R.id.tv_grid_standards_unit)
    TextView tvGridStandardsUnit;

    @BindView(R.id.tv_start_inital_voltage_label)
    TextView tvStartInitalVoltageLabel;

    @BindView(R.id.tv_start_inital_voltage_unit)
    TextView tvStartInitalVoltageUnit;

    @BindView(R.id.tv_dc_input_insulation_resistance_label)
    TextView tvDcInputInsulationResistanceLabel;

    @BindView(R.id.tv_dc_input_insulation_resistance_unit)
    TextView tvDcInputInsulationResistanceUnit;

    @BindView(R.id.tv_island_detection_switch_label)
    TextView tvIslandDetectionSwitchLabel;

    @BindView(R.id.tv_relay_detection_switch_label)
    TextView tvRelayDetectionSwitchLabel;

    @BindView(R.id.tv_string_detection_switch_label)
    TextView tvStringDetectionSwitchLabel;

    @BindView(R.id.tv_insulation_resistance_detection_switch_label)
    TextView tvInsulationResistanceDetectionSwitchLabel;

    @BindView(R.id.tv_leakage_current_detection_switch_label)
    TextView tvLeakageCurrentDetectionSwitchLabel;

    @BindView(R.id.tv_overload_derating_detection_switch_label)
    TextView tvOverloadDeratingDetectionSwitchLabel;

    @BindView(R.id.tv_igbt_detection_switch_label)
    TextView tvIgbtDetectionSwitchLabel;

    @BindView(R.id.tv_hvrt_lvrt_enable_switch_label)
    TextView tvHvrtLvrtEnableSwitchLabel;

    @BindView(R.id.tv_over_freq_power_derating_enable_switch_label)
    TextView tvOverFreqPowerDeratingEnableSwitchLabel;

    @BindView(R.id.tv_harmonic_detection_switch_label)
    TextView tvHarmonicDetectionSwitchLabel;

    @BindView(R.id.tv_curr_inv_detection_switch_label)
    TextView tvCurrInvDetectionSwitchLabel;

    @BindView(R.id.tv_dci_detection_switch_label)
    TextView tvDciDetectionSwitchLabel;

    @BindView(R.id.tv_power_factor_label)
    TextView tvPowerFactorLabel;

    @BindView(R.id.tv_power_factor_unit)
    TextView tvPowerFactorUnit;

    @BindView(R.id.tv_reactive_power_derating_label)
    TextView tvReactivePowerDeratingLabel;

    @BindView(R.id.tv_reactive_power_derating_unit)
    TextView tvReactivePowerDeratingUnit;

    @BindView(R.id.tv_active_power_derating_threshold_label)
    TextView tvActivePowerDeratingThresholdLabel;

    @BindView(R.id.tv_active_power_derating_threshold_unit)
    TextView tvActivePowerDeratingThresholdUnit;

    @BindView(R.id.tv_reactive_power_control_mode_label)
    TextView tvReactivePowerControlModeLabel;

    @BindView(R.id.tv_reactive_power_control_mode_unit)
    TextView tvReactivePowerControlModeUnit;

    @BindView(R.id.tv_soft_start_delay_label)
    TextView tvSoftStartDelayLabel;

    @BindView(R.id.tv_soft_start_delay_unit)
    TextView tvSoftStartDelayUnit;

    @BindView(R.id.tv_soft_start_gradient_descent_label)
    TextView tvSoftStartGradientDescentLabel;

    @BindView(R.id.tv_soft_start_gradient_descent_unit)
    TextView tvSoftStartGradientDescentUnit;

    @BindView(R.id.tv_string_detection_label)
    TextView tvStringDetectionLabel;

    @BindView(R.id.tv_string_detection_unit)
    TextView tvStringDetectionUnit;

    @BindView(R.id.tv_over_voltage_limit_label)
    TextView tvOverVoltageLimitLabel;

    @BindView(R.id.tv_over_voltage_limit_unit)
    TextView tvOverVoltageLimitUnit;

    @BindView(R.id.tv_under_voltage_limit_label)
    TextView tvUnderVoltageLimitLabel;

    @BindView(R.id.tv_under_voltage_limit_unit)
    TextView tvUnderVoltageLimitUnit;

    @BindView(R.id.tv_over_freq_limit_label)
    TextView tvOverFreqLimitLabel;

    @BindView(R.id.tv_over_freq_limit_unit)
    TextView tvOverFreqLimitUnit;

    @BindView(R.id.tv_under_freq_limit_label)
    TextView tvUnderFreqLimitLabel;

    @BindView(R.id.tv_under_freq_limit_unit)
    TextView tvUnderFreqLimitUnit;

    @BindView(R.id.tv_qu_upper_volt_label)
    TextView tvQuUpperVoltLabel;

    @BindView(R.id.tv_qu_upper_volt_unit)
    TextView tvQuUpperVoltUnit;

    @BindView(R.id.tv_qu_upper_volt_q1_label)
    TextView tvQuUpperVoltQ1Label;

    @BindView(R.id.tv_qu_upper_volt_q1_unit)
    TextView tvQuUpperVoltQ1Unit;

    @BindView(R.id.tv_qu_reactive_over_volt_start_threshold_label)
    TextView tvQuReactiveOverVoltStartThresholdLabel;

    @BindView(R.id.tv_qu_reactive_over_volt_start_threshold_unit)
    TextView tvQuReactiveOverVoltStartThresholdUnit;

    @BindView(R.id.tv_qu_reactive_over_volt_endup_threshold_label)
    TextView tvQuReactiveOverVoltEndupThresholdLabel;

    @BindView(R.id.tv_qu_reactive_over_volt_endup_threshold_unit)
    TextView tvQuReactiveOverVoltEndupThresholdUnit;

    @BindView(R.id.tv_qu_reactive_under_volt_start_threshold_label)
    TextView tvQuReactiveUnderVoltStartThresholdLabel;

    @BindView(R.id.tv_qu_reactive_under_volt_start_threshold_unit)
    TextView tvQuReactiveUnderVoltStartThresholdUnit;

    @BindView(R.id.tv_qu_reactive_under_volt_endup_threshold_label)
    TextView tvQuReactiveUnderVoltEndupThresholdLabel;

    @BindView(R.id.tv_qu_reactive_under_volt_endup_threshold_unit)
    TextView tvQuReactiveUnderVoltEndupThresholdUnit;

    @BindView(R.id.tv_curr_inv_detection_threshold_label)
    TextView tvCurrInvDetectionThresholdLabel;

    @BindView(R.id.tv_curr_inv_detection_threshold_unit)
    TextView tvCurrInvDetectionThresholdUnit;

    @BindView(R.id.tv_overload_derating_detection_threshold_label)
    TextView tvOverloadDeratingDetectionThresholdLabel;

    @BindView(R.id.tv_overload_derating_detection_threshold_unit)
    TextView tvOverloadDeratingDetectionThresholdUnit;

    @BindView(R.id.tv_hvrt_lvrt_duration_threshold_label)
    TextView tvHvrtLvrtDurationThresholdLabel;

    @BindView(R.id.tv_hvrt_lvrt_duration_threshold_unit)
    TextView tvHvrtLvrtDurationThresholdUnit;

    @BindView(R.id.tv_over_freq_power_gradient_descent_label)
    TextView tvOverFreqPowerGradientDescentLabel;

    @BindView(R.id.tv_over_freq_power_gradient_descent_unit)
    TextView tvOverFreqPowerGradientDescentUnit;

    @BindView(R.id.tv_over_freq_power_derating_threshold_label)
    TextView tvOverFreqPowerDeratingThresholdLabel;

    @BindView(R.id.tv_over_freq_power_derating_threshold_unit)
    TextView tvOverFreqPowerDeratingThresholdUnit;

    @BindView(R.id.tv_qu_lower_volt_label)
    TextView tvQuLowerVoltLabel;

    @BindView(R.id.tv_qu_lower_volt_unit)
    TextView tvQuLowerVoltUnit;

    @BindView(R.id.tv_qu_lower_volt_q2_label)
    TextView tvQuLowerVoltQ2Label;

    @BindView(R.id.tv_qu_lower_volt_q2_unit)
    TextView tvQuLowerVoltQ2Unit;

    @BindView(R.id.tv_qu_over_volt_upper_limit_plus_label)
    TextView tvQuOverVoltUpperLimitPlusLabel;

    @BindView(R.id.tv_qu_over_volt_upper_limit_plus_unit)
    TextView tvQuOverVoltUpperLimitPlusUnit;

    @BindView(R.id.tv_qu_over_volt_upper_limit_minus_label)
    TextView tvQuOverVoltUpperLimitMinusLabel;

    @BindView(R.id.tv_qu_over_volt_upper_limit_minus_unit)
    TextView tvQuOverVoltUpperLimitMinusUnit;

    /**
     * Limit tables for the edit dialog's ranges, filled by loadData. listFirst serves a
     * device_type_value up to 60 and the value 62, listSecond serves exactly 61, and listThird
     * every other value above 60; each table has one row for each grid standard 0–15.
     */
    private List<KSDAdvanceEntity> listFirst = new ArrayList<>();
    private List<KSDAdvanceEntity> listSecond = new ArrayList<>();
    private List<KSDAdvanceEntity> listThird = new ArrayList<>();

    /**
     * Order matters here: views are bound and both the option lists and the limit tables exist
     * before any listener can fire, the Bluetooth listener is registered before any read is sent,
     * and the first read waits three seconds after that. Each row's click passes a fixed type or
     * position number that selects range, scaling and register address further down, so these
     * numbers must stay in step with showReportChooseDialog, showEditDialog and isSave.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksd_advanced_setting);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        headLayout.showTitle(R.string.offline_advanced_setting_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The option lists must exist before any read result arrives, because read steps 0, 2 and
        // 10 index them with raw register values, and the limit tables must exist before an edit
        // dialog for positions 4–7 opens.
        initBasicListData();
        loadData();

        // Choose-dialog types: 0 DC input mode, 1 three-phase grid mode, 2 grid standard, 3
        // reactive control mode; each type selects its option list and label when the dialog opens
        // and its register address when the choice is confirmed.
        rlDcInputModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(0);
            }
        });
        rlThreePhaseGridModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(1);
            }
        });
        rlGridStandardsSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(2);
            }
        });
        rlReactivePowerControlModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(3);
            }
        });
        // Edit-dialog positions from here on: each number selects the label, range text, input
        // scaling and register address in showEditDialog and isSave, and positions 17–26 are
        // written together with the other registers of their group by
        // updateSpecialParametersAction.
        rlStringDetectionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(1, R.string.hx_ksd_scs_sdt_label);
            }
        });
        rlUnderVoltageLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(4, R.string.hx_ksd_pps_uvl_label);
            }
        });
        rlOverVoltageLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(5, R.string.hx_ksd_pps_ovl_label);
            }
        });
        rlUnderFreqLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(6, R.string.hx_ksd_pps_ufl_label);
            }
        });
        rlOverFreqLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(7, R.string.hx_ksd_pps_ofl_label);
            }
        });
        rlStartInitalVoltageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(8, R.string.hx_ksd_fs_siv_label);
            }
        });
        rlSoftStartDelaySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(9, R.string.hx_ksd_fs_ssd_label);
            }
        });
        rlActivePowerDeratingThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(11, R.string.hx_ksd_ps_apdt_label);
            }
        });
        rlReactivePowerDeratingSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(12, R.string.hx_ksd_ps_rpd_label);
            }
        });
        rlPowerFactorSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(13, R.string.hx_ksd_ps_pf_label);
            }
        });
        rlOverFreqPowerDeratingThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(15, R.string.hx_ksd_ps_ofpdt_label);
            }
        });
        rlOverFreqPowerGradientDescentSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(16, R.string.hx_ksd_ps_ofpgd_label);
            }
        });
        rlQuReactiveOverVoltEndupThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(17, R.string.hx_ksd_psqc_qrovet_label);
            }
        });
        rlQuReactiveOverVoltStartThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(18, R.string.hx_ksd_psqc_qrovst_label);
            }
        });
        rlQuOverVoltUpperLimitMinusSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(19, R.string.hx_ksd_psqc_qovul_minus_label);
            }
        });
        rlQuReactiveUnderVoltStartThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(20, R.string.hx_ksd_psqc_qruvst_label);
            }
        });
        rlQuReactiveUnderVoltEndupThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(21, R.string.hx_ksd_psqc_qruvet_label);
            }
        });
        rlQuOverVoltUpperLimitPlusSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(22, R.string.hx_ksd_psqc_qovul_plus_label);
            }
        });
        rlQuUpperVoltSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(23, R.string.hx_ksd_psqc_quv_label);
            }
        });
        rlQuUpperVoltQ1Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(24, R.string.hx_ksd_psqc_quvrq_label);
            }
        });
        rlQuLowerVoltSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(25, R.string.hx_ksd_psqc_qlv_label);
            }
        });
        rlQuLowerVoltQ2Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(26, R.string.hx_ksd_psqc_qlvrq_label);
            }
        });
        // Each switch listener records itself in local_toggle_button and passes its own position;
        // a switch turned on sends "0" and a switch turned off sends "1", the same meaning read
        // step 3 gives to a '0' or '1' character of binary_3125.
        tbStringDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbStringDetectionSwitch;
                HexLog.e("当前tbStringDetectionSwitch 选中状态=" + isChecked);
                if (is_toggle_submit_enable1) {
                    if (isChecked) {
                        showSureDialog(0, "0");
                    } else {
                        showSureDialog(0, "1");
                    }
                } else {
                    // The cancel, close and failure paths clear this flag before calling
                    // setChecked, so a rollback change lands in this branch and re-arms the flag
                    // instead of opening another confirm dialog.
                    is_toggle_submit_enable1 = true;
                }
            }
        });
        tbLeakageCurrentDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbLeakageCurrentDetectionSwitch;
                if (is_toggle_submit_enable2) {
                    if (isChecked) {
                        showSureDialog(1, "0");
                    } else {
                        showSureDialog(1, "1");
                    }
                } else {
                    is_toggle_submit_enable2 = true;
                }
            }
        });
        tbInsulationResistanceDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbInsulationResistanceDetectionSwitch;
                if (is_toggle_submit_enable3) {
                    if (isChecked) {
                        showSureDialog(2, "0");
                    } else {
                        showSureDialog(2, "1");
                    }
                } else {
                    is_toggle_submit_enable3 = true;
                }

            }
        });
        tbRelayDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbRelayDetectionSwitch;
                if (is_toggle_submit_enable4) {
                    if (isChecked) {
                        showSureDialog(3, "0");
                    } else {
                        showSureDialog(3, "1");
                    }
                } else {
                    is_toggle_submit_enable4 = true;
                }

            }
        });
        tbCurrInvDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbCurrInvDetectionSwitch;
                if (is_toggle_submit_enable5) {
                    if (isChecked) {
                        showSureDialog(4, "0");
                    } else {
                        showSureDialog(4, "1");
                    }
                } else {
                    is_toggle_submit_enable5 = true;
                }
            }
        });
        tbDciDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbDciDetectionSwitch;
                if (is_toggle_submit_enable6) {
                    if (isChecked) {
                        showSureDialog(5, "0");
                    } else {
                        showSureDialog(5, "1");
                    }
                } else {
                    is_toggle_submit_enable6 = true;
                }
            }
        });
        tbIslandDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbIslandDetectionSwitch;
                if (is_toggle_submit_enable7) {
                    if (isChecked) {
                        showSureDialog(6, "0");
                    } else {
                        showSureDialog(6, "1");
                    }
                } else {
                    is_toggle_submit_enable7 = true;
                }
            }
        });
        tbOverloadDeratingDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbOverloadDeratingDetectionSwitch;
                if (is_toggle_submit_enable8) {
                    if (isChecked) {
                        showSureDialog(7, "0");
                    } else {
                        showSureDialog(7, "1");
                    }
                } else {
                    is_toggle_submit_enable8 = true;
                }

            }
        });
        tbIgbtDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbIgbtDetectionSwitch;
                if (is_toggle_submit_enable9) {
                    if (isChecked) {
                        showSureDialog(8, "0");
                    } else {
                        showSureDialog(8, "1");
                    }
                } else {
                    is_toggle_submit_enable9 = true;
                }

            }
        });
        tbHarmonicDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbHarmonicDetectionSwitch;
                if (is_toggle_submit_enable10) {
                    if (isChecked) {
                        showSureDialog(9, "0");
                    } else {
                        showSureDialog(9, "1");
                    }
                } else {
                    is_toggle_submit_enable10 = true;
                }

            }
        });
        /* 高低电压穿越使能*/
        tbHvrtLvrtEnableSwitch.setEnabled(false);
        // Disabled for touch input; read step 9 and the write-result handler still set its state
        // from code, and the listener handles those changes like those of every other switch.
        tbHvrtLvrtEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbHvrtLvrtEnableSwitch;
                if (is_toggle_submit_enable11) {
                    if (isChecked) {
                        showSureDialog(10, "0");
                    } else {
                        showSureDialog(10, "1");
                    }
                } else {
                    is_toggle_submit_enable11 = true;
                }

            }
        });
        /*过频率降额能力使能*/
        tbOverFreqPowerDeratingEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbOverFreqPowerDeratingEnableSwitch;
                if (is_toggle_submit_enable12) {
                    if (isChecked) {
                        showSureDialog(11, "0");
                    } else {
                        showSureDialog(11, "1");
                    }
                } else {
                    is_toggle_submit_enable12 = true;
                }

            }
        });
        // With is_continue true, onReceive does not assemble frames, so notifications that arrive
        // before the first request are not joined to a reply.
        is_continue = true;
        initBlueToothReceiveUtil();
        data_frame_str.setLength(0);
        // With is_at false, onReceive skips notifications; onResume, which Android calls after
        // onCreate returns, sets it back to true.
        is_at = false;
        // The loading indicator stays until hideLoading runs at read step 12, 13 or 14, on a
        // Bluetooth error, or when a reply cannot be handled.
        LoadingDialog.showSysLoadingDialog(this, this.getResources().getString(R.string.loading), false);
        // Send the initial query once the receiver has been set up
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Step -1: action type -1 asks for the block at 0x0bd6, whose first register gives
                // the device type that later selects ranges, limit tables and the final read step.
                // is_continue false opens frame assembly for its reply.
                if (mvpPresenter != null) {
                    is_continue = false;
                    is_at = true;
                    local_action_type = -1;
                    mvpPresenter.sendData(local_action_type, 4, 0x0bd6, "");
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        // While paused, onReceive drops every notification, including a read reply; the read chain
        // then stalls until onResume sends the current step again.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at = true;
        // A read step whose reply was dropped while paused is sent again, so the chain goes on.
        if (is_reply_dropped && !is_continue && local_action_type != 4 && mvpPresenter != null) {
            // Writes (type 4) are not sent again here. Step 14 is resent with 3 as the second
            // argument, as its first request was, and every other read step with 4.
            mvpPresenter.sendData(local_action_type, local_action_type == 14 ? 3 : 4, 0, "");
        }
        is_reply_dropped = false;
        super.onResume();
    }

    /**
     * 根据点击的位置和选中的值，把对应的参数发送到设备
     *
     * @param position 当前点击的位置，从0开始
     * @param value    点击某个选项，如0/1
     */
    public void toggleUpdateAction(int position, String value) {
        // Switch positions 0–9 share two addresses: 4031 for value "0" (switch on) and 4032 for
        // "1" (switch off), and the register value sent is the bit index of that switch. Positions
        // 10 and 11 each have their own address and send the "0" or "1" itself. Any other position
        // or value leaves start_addr at -1.
        int start_addr = -1;
        if (position < 10) {
            if (value.equalsIgnoreCase("0")) {
                start_addr = 4031;
            } else if (value.equalsIgnoreCase("1")) {
                start_addr = 4032;
            }
        } else if (position == 10) {
            start_addr = 3145;
        } else if (position == 11) {
            start_addr = 4007;
        }

        HexLog.e("当前start_addr=" + start_addr);

        HexLog.e("当前binary_3125=" + binary_3125);

        String[] temp = new String[16];
        // binary_3125 is set only by read step 3, so this method needs that step to have run;
        // before it, binary_3125 is null and this line throws NullPointerException.
        for (int i = 0; i < binary_3125.length(); i++) {
            temp[i] = binary_3125.substring(i, i + 1);
        }

        int true_value = -1;
        //0-9是需要把3125反馈的参数的值的对应的某一位赋值的
        if (position == 0) {
            // The index chosen per position is the character index read at step 3: position 0 uses
            // 7, positions 1–6 use their own number, and positions 7–9 use 8–10. For example,
            // turning on the leakage-current switch (position 1) sends 1 to address 4031.
            true_value = 7;
            temp[7] = value;
        } else if (position == 1) {
            true_value = 1;
            temp[1] = value;
        } else if (position == 2) {
            true_value = 2;
            temp[2] = value;
        } else if (position == 3) {
            true_value = 3;
            temp[3] = value;
        } else if (position == 4) {
            true_value = 4;
            temp[4] = value;
        } else if (position == 5) {
            true_value = 5;
            temp[5] = value;
        } else if (position == 6) {
            true_value = 6;
            temp[6] = value;
        } else if (position == 7) {
            true_value = 8;
            temp[8] = value;
        } else if (position == 8) {
            true_value = 9;
            temp[9] = value;
        } else if (position == 9) {
            true_value = 10;
            temp[10] = value;
        }
        HexLog.e("当前position=" + position);
        HexLog.e("当前true_value=" + true_value);
        HexLog.e("当前value=" + value);
        //把值设定到设备
        if (position < 10) {
            // For positions 0–9 the bit index travels as the value and the on/off choice is
            // carried by the address; for 10 and 11 the value itself carries it. The write uses
            // local_action_type, which the confirm dialog has already set to 4.
            mvpPresenter.sendData(local_action_type, -1, start_addr, "" + true_value);
        } else if (position == 10) {
            mvpPresenter.sendData(local_action_type, -1, start_addr, "" + value);
        } else if (position == 11) {
            mvpPresenter.sendData(local_action_type, -1, start_addr, "" + value);
        }
    }

    /**
     * 系统电网相关字典数据
     */
    private void initBasicListData() {
        // Option ids equal list positions, and each list's order is the device's code order: reads
        // index these lists with the raw register value and writes send the picked position. Only
        // the first entry of each list starts marked chosen; the choose dialog re-marks rows from
        // the current label each time it opens.
        DialogChooseItemEntity entity1 = new DialogChooseItemEntity();
        entity1.setId("0");
        entity1.setName(getResources().getString(R.string.hx_ksd_independent_label));
        entity1.setIs_choose(true);
        DialogChooseItemEntity entity2 = new DialogChooseItemEntity();
        entity2.setId("1");
        entity2.setName(getResources().getString(R.string.hx_ksd_inparallel_label));
        entity2.setIs_choose(false);
        DialogChooseItemEntity entity3 = new DialogChooseItemEntity();
        entity3.setId("2");
        entity3.setName(getResources().getString(R.string.hx_ksd_mixing_label));
        entity3.setIs_choose(false);
        dc_input_mode_list.add(entity1);
        dc_input_mode_list.add(entity2);
        dc_input_mode_list.add(entity3);

        DialogChooseItemEntity entity4 = new DialogChooseItemEntity();
        entity4.setId("0");
        entity4.setName(getResources().getString(R.string.hx_ksd_three_phrase_mode_one_label));
        entity4.setIs_choose(true);
        DialogChooseItemEntity entity5 = new DialogChooseItemEntity();
        entity5.setId("1");
        entity5.setName(getResources().getString(R.string.hx_ksd_three_phrase_mode_two_label));
        entity5.setIs_choose(false);
        three_phrase_grid_mode_list.add(entity4);
        three_phrase_grid_mode_list.add(entity5);


        // Sixteen grid standards with ids 0–15, the same count and numbering as the rows of each
        // limit table built by loadData; read step 0 and choose type 2 both index this list by
        // position.
        DialogChooseItemEntity entity7 = new DialogChooseItemEntity();
        entity7.setId("0");
        entity7.setName(getResources().getString(R.string.hx_ksd_china_label));
        entity7.setIs_choose(true);
        DialogChooseItemEntity entity8 = new DialogChooseItemEntity();
        entity8.setId("1");
        entity8.setName(getResources().getString(R.string.hx_ksd_germany_label));
        entity8.setIs_choose(false);
        DialogChooseItemEntity entity9 = new DialogChooseItemEntity();
        entity9.setId("2");
        entity9.setName(getResources().getString(R.string.hx_ksd_aus_label));
        entity9.setIs_choose(false);
        DialogChooseItemEntity entity10 = new DialogChooseItemEntity();
        entity10.setId("3");
        entity10.setName(getResources().getString(R.string.hx_ksd_italy_label));
        entity10.setIs_choose(false);
        DialogChooseItemEntity entity11 = new DialogChooseItemEntity();
        entity11.setId("4");
        entity11.setName(getResources().getString(R.string.hx_ksd_spain_label));
        entity11.setIs_choose(false);
        DialogChooseItemEntity entity12 = new DialogChooseItemEntity();
        entity12.setId("5");
        entity12.setName(getResources().getString(R.string.hx_ksd_uk_label));
        entity12.setIs_choose(false);
        DialogChooseItemEntity entity13 = new DialogChooseItemEntity();
        entity13.setId("6");
        entity13.setName(getResources().getString(R.string.hx_ksd_hungary_label));
        entity13.setIs_choose(false);
        DialogChooseItemEntity entity14 = new DialogChooseItemEntity();
        entity14.setId("7");
        entity14.setName(getResources().getString(R.string.hx_ksd_belgium_label));
        entity14.setIs_choose(false);
        DialogChooseItemEntity entity15 = new DialogChooseItemEntity();
        entity15.setId("8");
        entity15.setName(getResources().getString(R.string.hx_ksd_western_aus_label));
        entity15.setIs_choose(false);
        DialogChooseItemEntity entity16 = new DialogChooseItemEntity();
        entity16.setId("9");
        entity16.setName(getResources().getString(R.string.hx_ksd_greece_label));
        entity16.setIs_choose(false);
        DialogChooseItemEntity entity17 = new DialogChooseItemEntity();
        entity17.setId("10");
        entity17.setName(getResources().getString(R.string.hx_ksd_france_label));
        entity17.setIs_choose(false);
        DialogChooseItemEntity entity18 = new DialogChooseItemEntity();
        entity18.setId("11");
        entity18.setName(getResources().getString(R.string.hx_ksd_bangkok_label));
        entity18.setIs_choose(false);
        DialogChooseItemEntity entity19 = new DialogChooseItemEntity();
        entity19.setId("12");
        entity19.setName(getResources().getString(R.string.hx_ksd_yhailand_label));
        entity19.setIs_choose(false);
        DialogChooseItemEntity entity20 = new DialogChooseItemEntity();
        entity20.setId("13");
        entity20.setName(getResources().getString(R.string.hx_ksd_sites_label));
        entity20.setIs_choose(false);
        DialogChooseItemEntity entity21 = new DialogChooseItemEntity();
        entity21.setId("14");
        entity21.setName(getResources().getString(R.string.hx_ksd_factory_label));
        entity21.setIs_choose(false);
        DialogChooseItemEntity entity22 = new DialogChooseItemEntity();
        entity22.setId("15");
        entity22.setName(getResources().getString(R.string.hx_ksd_60hz_label));
        entity22.setIs_choose(false);
        grid_standard_list.add(entity7);
        grid_standard_list.add(entity8);
        grid_standard_list.add(entity9);
        grid_standard_list.add(entity10);
        grid_standard_list.add(entity11);
        grid_standard_list.add(entity12);
        grid_standard_list.add(entity13);
        grid_standard_list.add(entity14);
        grid_standard_list.add(entity15);
        grid_standard_list.add(entity16);
        grid_standard_list.add(entity17);
        grid_standard_list.add(entity18);
        grid_standard_list.add(entity19);
        grid_standard_list.add(entity20);
        grid_standard_list.add(entity21);
        grid_standard_list.add(entity22);


        // Three reactive control modes; read step 10 picks one by the low byte of its third
        // register, and choose type 3 writes the picked position to 0xFA6.
        DialogChooseItemEntity entity23 = new DialogChooseItemEntity();
        entity23.setId("0");
        entity23.setName(getResources().getString(R.string.hx_ksd_power_factor_label));
        entity23.setIs_choose(true);
        DialogChooseItemEntity entity24 = new DialogChooseItemEntity();
        entity24.setId("1");
        entity24.setName(getResources().getString(R.string.hx_ksd_reactive_power_control_label));
        entity24.setIs_choose(false);
        DialogChooseItemEntity entity25 = new DialogChooseItemEntity();
        entity25.setId("2");
        entity25.setName(getResources().getString(R.string.hx_ksd_qu_curve_control_label));
        entity25.setIs_choose(false);
        reactive_control_mode_list.add(entity23);
        reactive_control_mode_list.add(entity24);
        reactive_control_mode_list.add(entity25);
    }

    public void showEditDialog(int position, int key) {
        // Each call builds a fresh dialog; the branches below set the input from the current
        // label, the range text and local_edit_textview, and the submit handler checks the input
        // against the range before isSave converts and writes it.
        local_edit_value = "";
        local_edit_textview = null;

        // The new dialog is read from UtilAlertDialog.dialog immediately after ShowDialog, and
        // every dialog in this screen is obtained the same way, so the field must be read before
        // another ShowDialog call.
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog, false);
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText) edit_dialog.findViewById(R.id.et_value);
        tv_range = (TextView) edit_dialog.findViewById(R.id.tv_range);
        ll_range = (LinearLayout) edit_dialog.findViewById(R.id.ll_range);
        // The range row starts hidden and is shown only by positions that set a range text;
        // position 0 keeps it hidden.
        ll_range.setVisibility(View.GONE);
        tv_title = (TextView) edit_dialog.findViewById(R.id.tv_dialog_top_center_label);
        tv_title.setText(getString(key));

        if(position == 0){
            et_power.setText(tvDcInputInsulationResistanceSetting.getText().toString());
            local_edit_textview = tvDcInputInsulationResistanceSetting;
        }else if(position == 1){
            et_power.setText(tvStringDetectionSetting.getText().toString());
            local_edit_textview = tvStringDetectionSetting;
            tv_range.setText("5~25");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position ==  4){
            // Table choice by device_type_value: above 60 but not 62 uses listSecond for exactly
            // 61 and listThird otherwise; every other value, including 62, uses listFirst.
            // Example: 63 reads listThird, 61 reads listSecond, 57 reads listFirst.
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        // The loop visits every row and does not stop at a match, so the last
                        // matching row sets the range; with no match, tv_range keeps the text the
                        // layout gave it.
                        if(bean.getName()==grid_standards_value){
                            // Voltage bounds in the tables are tenths; they are multiplied by 0.1
                            // and joined as plain doubles with "~", and the submit handler splits
                            // this same text to check the input.
                            tv_range.setText(bean.getPowerLowerLimitMin()*0.1 + "~" + bean.getPowerLowerLimitMax()*0.1);
                        }
                    }
                }else{
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(bean.getPowerLowerLimitMin()*0.1 + "~" + bean.getPowerLowerLimitMax()*0.1);
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(bean.getPowerLowerLimitMin()*0.1 + "~" + bean.getPowerLowerLimitMax()*0.1);
                    }
                }
            }
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvUnderVoltageLimitSetting.getText().toString());
            local_edit_textview = tvUnderVoltageLimitSetting;
        }else if(position == 5){
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(bean.getPowerUpperLimitMin()*0.1 + "~" + bean.getPowerUpperLimitMax()*0.1);
                        }
                    }
                }else{
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(bean.getPowerUpperLimitMin()*0.1 + "~" + bean.getPowerUpperLimitMax()*0.1);
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(bean.getPowerUpperLimitMin()*0.1 + "~" + bean.getPowerUpperLimitMax()*0.1);
                    }
                }
            }
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvOverVoltageLimitSetting.getText().toString());
            local_edit_textview = tvOverVoltageLimitSetting;
        }else if(position == 6){
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        if(bean.getName()==grid_standards_value){
                            // Frequency bounds are hundredths, formatted with two decimals: a raw
                            // 4980 shows as 49.80 and 5020 as 50.20.
                            tv_range.setText(local_decimalFormat.format(bean.getPvLowerLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvLowerLimitMax()*0.01));
                        }
                    }
                }else {
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(local_decimalFormat.format(bean.getPvLowerLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvLowerLimitMax()*0.01));
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(local_decimalFormat.format(bean.getPvLowerLimitMin()*0.01)+ "~" + local_decimalFormat.format(bean.getPvLowerLimitMax()*0.01));
                    }
                }
            }
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvUnderFreqLimitSetting.getText().toString());
            local_edit_textview = tvUnderFreqLimitSetting;
        }else if(position == 7){
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(local_decimalFormat.format(bean.getPvUpperLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvUpperLimitMax()*0.01));
                        }
                    }
                }else{
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(local_decimalFormat.format(bean.getPvUpperLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvUpperLimitMax()*0.01));
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(local_decimalFormat.format(bean.getPvUpperLimitMin()*0.01) + "~" +  local_decimalFormat.format(bean.getPvUpperLimitMax()*0.01));
                    }
                }
            }
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvOverFreqLimitSetting.getText().toString());
            local_edit_textview = tvOverFreqLimitSetting;
        }else if(position == 8){
            et_power.setText(tvStartInitalVoltageSetting.getText().toString());
            // device_type 0 (device_type_value at least 0x39) gets 250~900 and type 1 gets
            // 650~1450; isSave uses the same split for its empty-input hint. device_type is also 0
            // before step -1 has run.
            if(device_type == 0){
                tv_range.setText("250~900");
            }else{
                tv_range.setText("650~1450");
            }
            ll_range.setVisibility(View.VISIBLE);
            local_edit_textview = tvStartInitalVoltageSetting;
        }else if(position == 9){
            et_power.setText(tvSoftStartDelaySetting.getText().toString());
            local_edit_textview = tvSoftStartDelaySetting;
            tv_range.setText("20~300");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 11){
            et_power.setText(tvActivePowerDeratingThresholdSetting.getText().toString());
            local_edit_textview = tvActivePowerDeratingThresholdSetting;
            tv_range.setText("1~100");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 12){
            et_power.setText(tvReactivePowerDeratingSetting.getText().toString());
            local_edit_textview = tvReactivePowerDeratingSetting;
            tv_range.setText("-60~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 13){
            et_power.setText(tvPowerFactorSetting.getText().toString());
            local_edit_textview = tvPowerFactorSetting;
            // This text holds two intervals and cannot be split on "~" into two numbers, which is
            // why the submit handler tests position 13 with its own bounds.
            tv_range.setText("0.800~1.000]/[-1.000~-0.800");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 15){
            et_power.setText(tvOverFreqPowerDeratingThresholdSetting.getText().toString());
            local_edit_textview = tvOverFreqPowerDeratingThresholdSetting;
            if(device_type == 0){
                tv_range.setText("50.20~55.00");
            }else{
                tv_range.setText("60.20~65.00");
            }
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 16){
            et_power.setText(tvOverFreqPowerGradientDescentSetting.getText().toString());
            local_edit_textview = tvOverFreqPowerGradientDescentSetting;
            tv_range.setText("0~20");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 17){
            et_power.setText(tvQuReactiveOverVoltEndupThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveOverVoltEndupThresholdSetting;
            // Position 17's lower bound is the field value1, as stored at step 7, multiplied by
            // 0.1; the upper bound is fixed at 130.0.
            tv_range.setText(value1*0.1+ "~" + "130.0");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 18){
            et_power.setText(tvQuReactiveOverVoltStartThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveOverVoltStartThresholdSetting;
            tv_range.setText("101.1~130.0");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 19){
            et_power.setText(tvQuOverVoltUpperLimitMinusSetting.getText().toString());
            local_edit_textview = tvQuOverVoltUpperLimitMinusSetting;
            tv_range.setText("0~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 20){
            et_power.setText(tvQuReactiveUnderVoltStartThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveUnderVoltStartThresholdSetting;
            tv_range.setText("70~99");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 21){
            et_power.setText(tvQuReactiveUnderVoltEndupThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveUnderVoltEndupThresholdSetting;
            // The end threshold stays at or below the start threshold shown beside it (3130, in %,
            // one decimal as read at step 13).
            tv_range.setText("70.0~"+tvQuReactiveUnderVoltStartThresholdSetting.getText().toString());
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 22){
            et_power.setText(tvQuOverVoltUpperLimitPlusSetting.getText().toString());
            local_edit_textview = tvQuOverVoltUpperLimitPlusSetting;
            tv_range.setText("0~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 23){
            et_power.setText(tvQuUpperVoltSetting.getText().toString());
            local_edit_textview = tvQuUpperVoltSetting;
            tv_range.setText("24.00~28.00");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 24){
            et_power.setText(tvQuUpperVoltQ1Setting.getText().toString());
            local_edit_textview = tvQuUpperVoltQ1Setting;
            tv_range.setText("-60~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 25){
            et_power.setText(tvQuLowerVoltSetting.getText().toString());
            local_edit_textview = tvQuLowerVoltSetting;
            tv_range.setText("15.00~21.00");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 26){
            et_power.setText(tvQuLowerVoltQ2Setting.getText().toString());
            local_edit_textview = tvQuLowerVoltQ2Setting;
            tv_range.setText("-60~60");
            ll_range.setVisibility(View.VISIBLE);
        }

        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text goes to isSave, which shows the range. Other text must parse as a
                // number; text that does not parse is reported as out of range.
                String value = et_power.getText().toString().replace(",", ".");
                // The bounds come from the dialog's own range text, so the check matches what the
                // user sees; splitting on "~" rather than "-" lets negative bounds such as -60
                // parse. Example: range "-60~60" and input "75" fail, the out-of-range toast shows
                // and the dialog stays open.
                String range = tv_range.getText().toString().replace(",", ".");
                try {
                    if(TextUtils.isEmpty(value)){
                        isSave(value,position);
                    }else if(position == 13) {
                        // Accepts 0.8 to 1.0 or -1.0 to -0.8, ends included: 0.9 and -0.85 pass,
                        // while 0.5 and 0 fail with the out-of-range toast.
                        if((Double.parseDouble(value)>=0.8&&Double.parseDouble(value)<=1.0)||(Double.parseDouble(value)>=-1.0&&Double.parseDouble(value)<=-0.8)){
                            isSave(value,position);
                        }else{
                            ToastUtils.showToast(App.getInstance(), R.string.out_of_range);
                        }
                    }else{
                        if(range!=null&&!TextUtils.isEmpty(range)){
                            String[] param = range.split("~");
                            HexLog.d(range);
                            HexLog.d(param[0]+" ===== "+param[1]);
                            if((Double.parseDouble(param[0])<=Double.parseDouble(value)) && (Double.parseDouble(param[1])>=Double.parseDouble(value))){
                                isSave(value,position);
                            }else{
                                ToastUtils.showToast(App.getInstance(), R.string.out_of_range);
                            }
                        }else{
                            // When the range text is empty the input goes to isSave without a
                            // bounds check.
                            isSave(value,position);
                        }
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(App.getInstance(), R.string.out_of_range);
                }
            }
        });
        tv_close = (TextView) edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing sends nothing; local_edit_textview still points at this position's label
                // until the next edit dialog sets it again.
                edit_dialog.dismiss();
            }
        });
        // Let the dialog take focus so the soft keyboard can be shown for the input field
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * @param item_class_position 点击项的位置
     * @param temp_new_edit_value 当前新的参数值
     */
    public void updateSpecialParametersAction(int item_class_position, String temp_new_edit_value) {

        // Each group is written in one multi-write, so every value in the group is taken from its
        // label as shown and only the edited one is replaced with the new value. A label that does
        // not parse as a number makes parseFloat throw, which isSave's catch turns into a failure
        // toast.
        String qu_reactive_over_volt_endup_threshold_setting = tvQuReactiveOverVoltEndupThresholdSetting.getText().toString().replace(",", ".");
        String qu_reactive_over_volt_start_threshold_setting = tvQuReactiveOverVoltStartThresholdSetting.getText().toString().replace(",", ".");
        String qu_over_volt_upper_limit_minus_setting = tvQuOverVoltUpperLimitMinusSetting.getText().toString().replace(",", ".");
        String qu_reactive_under_volt_start_threshold_setting = tvQuReactiveUnderVoltStartThresholdSetting.getText().toString().replace(",", ".");
        String qu_reactive_under_volt_endup_threshold_setting = tvQuReactiveUnderVoltEndupThresholdSetting.getText().toString().replace(",", ".");
        String qu_over_volt_upper_limit_plus_setting = tvQuOverVoltUpperLimitPlusSetting.getText().toString().replace(",", ".");

        String qu_upper_volt_setting = tvQuUpperVoltSetting.getText().toString().replace(",", ".");
        String qu_upper_volt_q1_setting = tvQuUpperVoltQ1Setting.getText().toString().replace(",", ".");
        String qu_lower_volt_setting = tvQuLowerVoltSetting.getText().toString().replace(",", ".");
        String qu_lower_volt_q2_setting = tvQuLowerVoltQ2Setting.getText().toString().replace(",", ".");

        //一起写入的寄存器地址、数值和长度
        List<String> start_addr_list = new ArrayList<>();
        List<String> start_addr_value_list = new ArrayList<>();
        List<String> start_addr_num_list = new ArrayList<>();
        // Positions 17–22 cover six consecutive addresses from 0xCFE, in the same order as the six
        // labels read here and the six values added below.
        if (item_class_position >= 17 && item_class_position < 23) {
            start_addr_list.add("" + 0xCFE);
            start_addr_list.add("" + 0xCFF);
            start_addr_list.add("" + 0xD00);
            start_addr_list.add("" + 0xD01);
            start_addr_list.add("" + 0xD02);
            start_addr_list.add("" + 0xD03);
            if (item_class_position == 17) {
                qu_reactive_over_volt_endup_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 18) {
                qu_reactive_over_volt_start_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 19) {
                qu_over_volt_upper_limit_minus_setting = temp_new_edit_value;
            }
            else if (item_class_position == 20) {
                qu_reactive_under_volt_start_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 21) {
                qu_reactive_under_volt_endup_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 22) {
                qu_over_volt_upper_limit_plus_setting = temp_new_edit_value;
            }

            // Thresholds go as tenths and the two limits as whole numbers: "105.0" becomes 1050
            // and "12" stays 12. For positions 17, 18, 20 and 21 the new value arrives as the
            // typed text, because isSave does not scale those positions.
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_over_volt_endup_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_over_volt_start_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_over_volt_upper_limit_minus_setting)));

            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_under_volt_start_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_under_volt_endup_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_over_volt_upper_limit_plus_setting)));

            // Each address gets the count "2" passed with it to sendDataMulti; the three lists
            // must stay the same length and in the same order.
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
        }
        else if (item_class_position >= 23 && item_class_position < 27) {
            // Positions 23–26 cover four consecutive addresses from 0xCEB. Voltages go as
            // hundredths and Q values as whole numbers: "26.00" becomes 2600 and "-12" stays -12,
            // passed as a signed number.
            start_addr_list.add("" + 0xCEB);
            start_addr_list.add("" + 0xCEC);
            start_addr_list.add("" + 0xCED);
            start_addr_list.add("" + 0xCEE);

            if (item_class_position == 23) {
                qu_upper_volt_setting = temp_new_edit_value;
            }
            else if (item_class_position == 24) {
                qu_upper_volt_q1_setting = temp_new_edit_value;
            }
            else if (item_class_position == 25) {
                qu_lower_volt_setting = temp_new_edit_value;
            }
            else if (item_class_position == 26) {
                qu_lower_volt_q2_setting = temp_new_edit_value;
            }

            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_upper_volt_setting) * 100));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_upper_volt_q1_setting)));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_lower_volt_setting) * 100));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_lower_volt_q2_setting)));

            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
        }
        // local_action_type 4 routes replies to the write branch of onReceive, is_same false makes
        // that branch skip the first reply, and local_toggle_button null keeps every switch
        // untouched by the result. With a null presenter nothing is sent.
        if (mvpPresenter != null) {
            is_continue = false;
            is_same = false;
            local_action_type = 0x04;
            local_toggle_button = null;
            mvpPresenter.sendDataMulti(local_action_type, start_addr_list, start_addr_value_list, start_addr_num_list);
        }
    }

    /**
     * 展示对应的弹出框的数据选择
     */
    public void showReportChooseDialog(final int choose_record_type) {
        // data_list is cleared and refilled from the option list of this type; because its
        // entities are shared with that list, the chosen marks are recomputed from the current
        // label each time it opens.
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        //输入渠道模式
        if (choose_record_type == 0) {
            data_list.addAll(dc_input_mode_list);
            for (int i = 0; i < data_list.size(); i++) {
                // The current row is found by comparing names with the label text, ignoring case;
                // this relies on the label holding the exact option name, as written by the read
                // steps and by the confirm handler.
                if (data_list.get(i).getName().equalsIgnoreCase(tvDcInputModeSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        //三相并网模式
        else if (choose_record_type == 1) {
            data_list.addAll(three_phrase_grid_mode_list);
            for (int i = 0; i < data_list.size(); i++) {
                if (data_list.get(i).getName().equalsIgnoreCase(tvThreePhaseGridModeSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        //并网标准
        else if (choose_record_type == 2) {
            data_list.addAll(grid_standard_list);
            for (int i = 0; i < data_list.size(); i++) {
                if (data_list.get(i).getName().equalsIgnoreCase(tvGridStandardsSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        //无功功率控制模式
        else if (choose_record_type == 3) {
            data_list.addAll(reactive_control_mode_list);
            for (int i = 0; i < data_list.size(); i++) {
                if (data_list.get(i).getName().equalsIgnoreCase(tvReactivePowerControlModeSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        // Each open builds a new adapter over data_list; each row shows the option name, and the
        // check image is visible only for the chosen entity.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(AdvancedSettingActivity.this, data_list, R.layout.bottom_choose_report_type_list_item) {

            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity dialogChooseItemEntity) {
                holder.setText(R.id.tv_report_type, dialogChooseItemEntity.getName());
                if (dialogChooseItemEntity.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }

            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Tapping a row only moves the mark and local_choose_position; nothing is sent
                // until the top-right label confirms.
                local_choose_position = position;
                for (int i = 0; i < data_list.size(); i++) {
                    if (i == position) {
                        data_list.get(i).setIs_choose(true);
                    } else {
                        data_list.get(i).setIs_choose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消关闭
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm the label is updated at once, before any reply arrives, and the
                // position index, not the id string, is sent as the value.
                local_choose_id = data_list.get(local_choose_position).getId();
                HexLog.e("当前选择的local_choose_id=" + local_choose_id);
                if (choose_record_type == 0) {
                    tvDcInputModeSetting.setText(data_list.get(local_choose_position).getName());
                }
                //三相并网模式
                else if (choose_record_type == 1) {
                    tvThreePhaseGridModeSetting.setText(data_list.get(local_choose_position).getName());
                }
                //并网标准
                else if (choose_record_type == 2) {
                    tvGridStandardsSetting.setText(data_list.get(local_choose_position).getName());
                    // Updating grid_standards_value here makes later edit dialogs for positions
                    // 4–7 look up the new standard's row in the limit table.
                    grid_standards_value = local_choose_position;
                }
                //无功功率控制模式
                else if (choose_record_type == 3) {
                    tvReactivePowerControlModeSetting.setText(data_list.get(local_choose_position).getName());
                }
                // Type 0 writes to 0xFAC, type 1 to 0xFBC, type 2 to 0xFAD and type 3 to 0xFA6.
                int start_addr = -1;
                //输入渠道模式
                if (choose_record_type == 0) {
                    start_addr = 0xFAC;
                }
                //三相并网模式
                else if (choose_record_type == 1) {
                    start_addr = 0xFBC;
                }
                //并网标准
                else if (choose_record_type == 2) {
                    start_addr = 0xFAD;
                }
                //无功功率控制模式
                else if (choose_record_type == 3) {
                    start_addr = 0xFA6;
                }
                HexLog.e("当前起始地址start_addr=" + start_addr);
                if (mvpPresenter != null) {
                    is_continue = false;
                    is_same = false;
                    local_action_type = 0x04;
                    local_toggle_button = null;
                    mvpPresenter.sendData(local_action_type, -1, start_addr, "" + local_choose_position);
                }
                // The dialog is dismissed even when mvpPresenter is null and nothing was sent.
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = dialog.findViewById(R.id.iv_report_choose);
        recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(AdvancedSettingActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are turned off, so the list shows only the fixed options.
        recyclerView.setDragRate(1.0f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        setDialogHeight(data_list, dialog);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * The two checks cover every size: more than five items gives half of the display height, five
     * or fewer gives WRAP_CONTENT. So the 16 grid standards get a half-screen dialog, while the
     * lists of two or three options wrap their content.
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        if (list.size() > 5) {
            p.height = (int) (display.getHeight() * 0.5);   //高度设置为屏幕的0.5
        }
        if (list.size() <= 5) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * 校验输入值,按参数类型换算后写入设备
     * decimalFormat  表示保留的小数点
     */
    private void isSave(String input_value, int item_class_position) {
        // min_value and max_value only build the hint shown for empty input; the bounds check
        // itself happens in the edit dialog's submit handler. A non-empty input is scaled per
        // position, stored in local_edit_value and written, and any exception from parsing or from
        // updateSpecialParametersAction ends in a failure toast.
        try {
            // The default bounds -60 to 60 stay for positions 12, 24 and 26.
            float min_value = -60;
            float max_value = 60;
            DecimalFormat decimalFormat = new DecimalFormat("0.000");
            String range_text = null;
            if (item_class_position == 1) {
                min_value = 5;
                max_value = 25;
            } else if (item_class_position == 1 ) {
                min_value = power_setting_data_list.get(item_class_position).getMin_value();
                max_value = power_setting_data_list.get(item_class_position).getMax_value();
            }
            else if (item_class_position == 8) {
                // Position 8's range depends on device type, as in the edit dialog: device_type 0
                // allows 250–900; any other type allows 650–1450.
                if (device_type != 0) {
                    min_value = 650;
                    max_value = 1450;
                } else {
                    min_value = 250;
                    max_value = 900;
                }
            }
            else if (item_class_position == 9) {
                min_value = 20;
                max_value = 300;
            }
            else if (item_class_position == 10) {
                min_value = 0;
                max_value = 2000;
            }
            else if (item_class_position == 11) {
                min_value = 1;
                max_value = 100;
            }
            else if (item_class_position == 23) {
                min_value = 24;
                max_value = 28;
            }
            else if (item_class_position == 25) {
                min_value = 15;
                max_value = 21;
            }
            //12、24、26保持默认范围,其余提示弹框中显示的范围
            else if (item_class_position != 12 && item_class_position != 24 && item_class_position != 26) {
                min_value = 0;
                max_value = 0;
                // For the remaining positions the hint shows the dialog's range text instead of
                // min and max, so positions 4–7, for example, show the limit-table range of the
                // current grid standard.
                range_text = tv_range.getText().toString();
            }
            // Bounds are shown with three decimals in the hint, so for position 9 it reads
            // 20.000-300.000 after the label text.
            String str_min_valuef = decimalFormat.format(min_value);
            String str_max_valuef = decimalFormat.format(max_value);
            HexLog.e("当前min_value=" + min_value);
            HexLog.e("当前max_value=" + max_value);

            //输入为空时提示取值范围
            if (TextUtils.isEmpty(input_value)) {

                ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.offline_value_limit_label_one) + "[" + (range_text != null ? range_text : str_min_valuef + "-" + str_max_valuef)
                        + "]");

            } else {
                String local_parse = input_value.replaceAll(",", "\\.");
                //不在下列参数中的按整数四舍五入,其余按参数类型换算
                if (!(item_class_position == 3 ||
                                item_class_position == 4 ||
                                item_class_position == 5 ||
                                item_class_position == 6 ||
                                item_class_position == 7 ||
                                item_class_position == 8 ||
                                item_class_position == 15 ||
                                item_class_position == 17 ||
                                item_class_position == 18 ||
                                item_class_position == 20 ||
                                item_class_position == 21 ||
                                item_class_position == 23 ||
                                item_class_position == 25 ||
                                item_class_position == 13)) {
                    // Positions outside the list are rounded to the nearest whole number: "20.6"
                    // becomes 21 for position 9 and "-12.4" becomes -12 for position 24.
                    local_edit_value = "" + Math.round(Float.parseFloat(local_parse));
                } else if (item_class_position == 13) {
                    // Power factor is sent as a sign digit followed by the magnitude in
                    // thousandths: 0.95 becomes "10950", 1.0 becomes "11000" and -0.9 becomes
                    // "00900". For negative input calc_value is negative, so the "00" prefix is
                    // the one taken.
                    float local_float = Float.parseFloat(local_parse);
                    if (local_float < 0.0f) {
                        float calc_value = local_float * 1000;
                        int temp_max = Math.round(calc_value);
                        if (calc_value < 1000.0f) {
                            local_edit_value = "00" + Math.abs(temp_max);
                        } else {
                            local_edit_value = "0" + Math.abs(temp_max);
                        }

                    } else if (local_float > 0.0f) {
                        float calc_value = Math.abs(local_float) * 1000;
                        int temp_max = Math.round(calc_value);
                        if (calc_value < 1000.0f) {
                            local_edit_value = "10" + temp_max;
                        } else {
                            local_edit_value = "1" + temp_max;
                        }

                    }
                }
                else if (item_class_position == 3) {
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 10);
                }
                else if (item_class_position >= 4 && item_class_position <= 5) {
                    float local_float = Float.parseFloat(local_parse);
                    // Under- and over-voltage limits go as tenths: "230" becomes 2300 and "253.5"
                    // becomes 2535. The cast truncates rather than rounds.
                    local_edit_value = "" + (int) (local_float * 10);
                }
                else if (item_class_position >= 6 && item_class_position <= 7) {
                    float local_float = Float.parseFloat(local_parse);
                    // Frequency limits go as hundredths: "49.5" becomes 4950 and "51.5" becomes
                    // 5150.
                    local_edit_value = "" + (int) (local_float * 100);
                } else if (item_class_position == 8) {
                    float local_float = Float.parseFloat(local_parse);
                    // Start voltage goes as tenths: "300" becomes 3000, and the success handler
                    // shows it back as 300.0.
                    local_edit_value = "" + (int) (local_float * 10);
                } else if (item_class_position == 13) {
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 100);
                } else if (item_class_position == 15) {
                    float local_float = Float.parseFloat(local_parse);
                    // The over-frequency derating threshold goes as hundredths: "50.5" becomes
                    // 5050, and the success handler shows it back as 50.50.
                    local_edit_value = "" + (int) (local_float * 100);
                } else {
                    // Positions 17, 18, 20, 21, 23 and 25 keep the typed text;
                    // updateSpecialParametersAction scales them when it builds the group write.
                    local_edit_value = local_parse;
                }
                HexLog.e("当前local_edit_value=" + local_edit_value);
                et_power.setText(local_edit_value);
                //隐藏编辑框
                edit_dialog.dismiss();
                // Positions 1–16 map to one address each; positions 17–26 leave this method
                // through updateSpecialParametersAction instead.
                int start_addr = -1;
                if (item_class_position == 1) {
                    start_addr = 0xFBE;
                } else if (item_class_position == 2) {
                    start_addr = 0xFB4;
                } else if (item_class_position == 3) {
                    start_addr = 0xFB5;
                } else if (item_class_position == 4) {
                    start_addr = 0xFB0;
                } else if (item_class_position == 5) {
                    start_addr = 0xFB1;
                } else if (item_class_position == 6) {
                    start_addr = 0xFB2;
                } else if (item_class_position == 7) {
                    start_addr = 0xFB3;
                } else if (item_class_position == 8) {
                    start_addr = 0xFAE;
                } else if (item_class_position == 9) {
                    start_addr = 0xFAF;
                } else if (item_class_position == 10) {
                    start_addr = 0xC4A;
                } else if (item_class_position == 11) {
                    start_addr = 0xFA4;
                } else if (item_class_position == 12) {
                    start_addr = 0xFA5;
                } else if (item_class_position == 13) {
                    start_addr = 0xFA3;
                } else if (item_class_position == 14) {
                    start_addr = 0xFC6;
                } else if (item_class_position == 15) {
                    start_addr = 0xFA8;
                } else if (item_class_position == 16) {
                    start_addr = 0xFA9;
                }
                //多寄存器参数一起写入
                else if (item_class_position >= 17 && item_class_position < 27) {
                    updateSpecialParametersAction(item_class_position, local_edit_value);
                    // The return skips the single write below, since the group write has already
                    // set up the write state and sent.
                    return;
                }
                HexLog.e("修改数据时local_start_address=" + start_addr);
                // Same write setup as updateSpecialParametersAction. The edit dialog has already
                // been dismissed at this point, so with a null presenter the edit is dropped
                // without a message.
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_action_type = 0x04;
                    is_same = false;
                    HexLog.e("当前local_edit_value=" + local_edit_value);
                    local_toggle_button = null;
                    mvpPresenter.sendData(local_action_type, -1, start_addr, local_edit_value);
                }
            }
        } catch (Exception e) {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
            e.printStackTrace();
        }
    }

    /**
     * Runs once per complete frame; local_action_type names the read whose reply this is. Each
     * branch decodes the registers with Modbus.dealCallRecv, shows them, then sets the next type
     * and sends its request, so the reads run -1, 0, 1, 2, 3, 5, 6, 7, 15, 8, 9, 10, 11, 12, then
     * 13 or 14. Type 4 has no branch, because write replies are handled in onReceive before frame
     * assembly.
     */
    private void fillDataView() {
        byte[] data_frame_complete = Hex.decodeHex(data_frame_str.toString().toCharArray());

        if (local_action_type == -1) {
            HexLog.e("fillDataView local_action_type == -1时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            // Only the low byte of the first register counts. Example: 0x003C gives 60, at least
            // 0x39, so device_type is 0, llHundredPlus is shown and llHundredMinus hidden; 0x0030
            // gives 48, so device_type is 1.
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

            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 0;
                // Each request sets is_continue false before sending so onReceive assembles its
                // reply; step 0 asks for address 3037.
                mvpPresenter.sendData(local_action_type, 4, 3037, "");
            }
        } else if (local_action_type == 0) {
            HexLog.e("fillDataView local_action_type == 0时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            //直流输入模式
            int dc_input_mode_value = data_integers[0] >> 8;
            HexLog.e("local_action_type==0时读取dc_input_mode_value=" + dc_input_mode_value);
            // The first register packs two codes: high byte DC input mode, low byte grid standard.
            // Example: 0x0103 gives mode 1 and standard 3, shown as the second DC option and the
            // fourth grid standard. A code past the end of its list throws, which onReceive
            // catches and reports as a frame error, so no further read is sent.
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
            // Shown as read, without scaling, then the chain moves to step 2 at address 3122.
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
            // The register value is the list index of the three-phase mode; only 0 and 1 have
            // entries, and any other value throws into onReceive's catch.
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
            // Step 3 reads two registers: the first is shown as the string-detection threshold,
            // the second holds the detection switch bits. The local value1 here shadows the field
            // value1, which keeps its step-7 value.
            int value1 = data_integers[0];
            value_3125 = data_integers[1];
            HexLog.e("当前value_3124=" + value1);
            HexLog.e("当前value_3125=" + value_3125);

            //将16位的10进制字转化为2进制，再将值反转换
            binary_3125 = ByteUtil.toBinary(value_3125, 16);
            HexLog.e("reverse操作前binary_3125=" + binary_3125);

            // After reversing, characters 1–10 set the ten switches below, and toggleUpdateAction
            // sends the same index when one of them changes.
            binary_3125 = new StringBuffer().append(binary_3125).reverse().toString();
            HexLog.e("reverse操作后binary_3125=" + binary_3125);

            //反转后各位为0表示开启，为1表示关闭
            //组串检测
            if (binary_3125.charAt(7) == '0') {
                tbStringDetectionSwitch.setChecked(true);
                // old_toggle_status records the state as read, so a cancelled or failed write can
                // restore it. If this setChecked raises a change event while the submit flag is
                // still false, the listener only arms the flag and opens no dialog.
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

            // Step 4 is skipped because type 4 marks a write in onReceive; a read with that type
            // would have its reply handled as a write result.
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
            // The register is in tenths and shown with one decimal: 850 shows as 85.0.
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
            // Voltages are in tenths and frequencies in hundredths: registers 2300, 2530, 4950 and
            // 5150 show as 230.0, 253.0, 49.50 and 51.50. These go into fields, not locals, so
            // value1 is still available when position 17's edit dialog opens.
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
                // After step 7 the chain goes to step 15 and from there back to step 8.
                local_action_type = 15;
                mvpPresenter.sendData(local_action_type, 4, 3046, "");
            }
        } else if (local_action_type == 15) {
            HexLog.e("fillDataView local_action_type == 15时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);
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
            // The local value1 and value2 shadow the fields, so the step-7 field value1 is left as
            // it was. Start voltage is in tenths and the delay unscaled: 3000 and 60 show as 300.0
            // and 60.
            double value1 = data_integers[0] * 0.1;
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
            // 1 turns the switch on and any other value turns it off. The duration is a double, so
            // its label gets a ".0": a register of 300 shows as 300.0.
            int value1 = data_integers[0];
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
            //②取高八位字节值(有符号)
            int value2 = (int) s16Action(data_integers[2]) >> 8;
            // Active derating is shown as read; reactive derating is the signed high byte of the
            // third register. Example: 0xF602 is 62978, s16Action gives -2558, and the arithmetic
            // shift by 8 gives -10; the low byte 2 selects the third control mode.
            tvActivePowerDeratingThresholdSetting.setText(value1 + "");
            tvReactivePowerDeratingSetting.setText(value2 + "");
            //④取低八位字节值
            int value3 = data_integers[2] & 0xff;
            tvReactivePowerControlModeSetting.setText(reactive_control_mode_list.get(value3).getName());
            //功率因数设置
            // The sign digit is the fifth digit from the right, so a shorter value (up to 9999,
            // -1.000 is 1000) gets a leading "0".
            String data_3116 = data_integers[0] + "";
            if (data_3116.length() <= 4) {
                data_3116 = "0" + data_3116;
            }
            //首位为0时表示负数
            if (data_3116.substring(0, 1).equalsIgnoreCase("0")) {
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
                // Here 0 means enabled, the same sense the switch listener uses when it sends "0"
                // for a switch turned on.
                tbOverFreqPowerDeratingEnableSwitch.setChecked(true);
                old_toggle_status12 = true;
            } else {
                tbOverFreqPowerDeratingEnableSwitch.setChecked(false);
                old_toggle_status12 = false;
            }
            // The threshold is in hundredths (5050 shows as 50.50); the gradient is shown
            // unscaled.
            tvOverFreqPowerDeratingThresholdSetting.setText(local_decimalFormat.format(data_integers[1] * 0.01));
            tvOverFreqPowerGradientDescentSetting.setText(data_integers[2] + "");

            // The final step depends on device_type from step -1. Type 0 reads from 3127.
            // Otherwise step 14 reads 3058 × 4 again, with function 3 in place of 4.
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
            // The loading indicator closes here, after the last request is sent but before its
            // reply arrives, so the Q(U) labels filled by step 13 or 14 can change after it is
            // gone.
            hideLoading();

        } else if (local_action_type == 13) {
            HexLog.e("fillDataView local_action_type == 13时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_frame_complete);

            // Step 13 fills the six labels that updateSpecialParametersAction reads back for
            // positions 17–22: four in tenths with one decimal, the two limits unscaled.
            tvQuReactiveOverVoltEndupThresholdSetting.setText(local_decimalFormat2.format(data_integers[0] * 0.1));
            tvQuReactiveOverVoltStartThresholdSetting.setText(local_decimalFormat2.format(data_integers[1] * 0.1));
            tvQuOverVoltUpperLimitMinusSetting.setText(data_integers[2] + "");
            tvQuReactiveUnderVoltStartThresholdSetting.setText(local_decimalFormat2.format(data_integers[3] * 0.1));
            tvQuReactiveUnderVoltEndupThresholdSetting.setText(local_decimalFormat2.format(data_integers[4] * 0.1));
            tvQuOverVoltUpperLimitPlusSetting.setText(data_integers[5] + "");


            // From here on every switch change asks for confirmation, including switches whose
            // first change event never came during the read chain.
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
            // signed (-60~60), so 65524 shows as -12.
            tvQuUpperVoltSetting.setText(local_decimalFormat.format(data_integers[0] * 0.01));
            // Step 14 fills the four labels that updateSpecialParametersAction reads back for
            // positions 23–26: voltages in hundredths with two decimals, Q values signed through
            // s16Action.
            tvQuUpperVoltQ1Setting.setText((int) s16Action(data_integers[1]) + "");
            tvQuLowerVoltSetting.setText(local_decimalFormat.format(data_integers[2] * 0.01));
            tvQuLowerVoltQ2Setting.setText((int) s16Action(data_integers[3]) + "");


            // Same arming as step 13; the chain takes only one of the two final steps, chosen by
            // device_type at step 12.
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

    private IHexListener hexListener;

    public void initBlueToothReceiveUtil() {
        // The service and characteristic UUIDs are chosen from the connected device's name and set
        // on HexClientAPI before init runs; the listener is added only after init.
        if(GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS")||GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")){
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        }else {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }
        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int errorCode) {
                // A Bluetooth error closes the loading indicator and shows a failure toast; the
                // read chain is not restarted from here.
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
                    // only logged, and onResume asks again for a read it dropped.
                    if (!is_at) {
                        is_reply_dropped = true;
                    }
                    if (is_at) {
                        // Writes are judged here and never reach frame assembly: the method
                        // returns at the end of this block whatever the result.
                        if (local_action_type == 4) {
                            if(is_same){
                                byte[] recv = Modbus.hex2Bytes(s);
                                byte[] send = Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
                                // dealTeleRecv compares the reply bytes with the frame held in
                                // GloableConstant.LOCAL_UPDATE_TRANS; true is treated as success.
                                if(Modbus.dealTeleRecv(recv, send)){
                                    //设置成功
                                    ToastUtils.showToast(App.getInstance(), R.string.success);
                                    // After success local_action_type becomes 0 and is_continue
                                    // true, so later notifications are neither judged as write
                                    // results nor assembled into frames until the next request
                                    // clears is_continue.
                                    local_action_type=0;
                                    is_continue = true;
                                    // The change is now the device's state, so the switch's stored
                                    // old state is flipped and its flag stays armed. Example: a
                                    // switch read as on and then turned off and accepted now holds
                                    // old false, so a later cancel restores off.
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
                                    }else if(local_toggle_button==tbOverFreqPowerDeratingEnableSwitch){
                                        old_toggle_status12=!old_toggle_status12;
                                        is_toggle_submit_enable12=true;
                                    }
                                    if(local_edit_textview!=null){
                                        if(local_edit_textview.getId() == R.id.tv_power_factor_setting){
                                            // The first digit is the sign written by isSave and
                                            // the rest are thousandths: "10950" shows as 950 ×
                                            // 0.001 and "00900" as its negative, printed as a
                                            // plain double rather than through
                                            // local_decimalFormat3.
                                            if(local_edit_value.substring(0,1).equalsIgnoreCase("1")){
                                                local_edit_textview.setText(""+Integer.parseInt(local_edit_value.substring(1, local_edit_value.length()))*0.001);
                                            }else if(local_edit_value.substring(0,1).equalsIgnoreCase("0")){
                                                local_edit_textview.setText(""+-Integer.parseInt(local_edit_value.substring(1, local_edit_value.length()))*0.001);
                                            }
                                        }else if(local_edit_textview.getId() == R.id.tv_under_voltage_limit_setting){
                                            // Each scaled label reverses isSave's scaling: tenths
                                            // for the voltage limits, start voltage and overload
                                            // threshold, hundredths for the frequency labels.
                                            // Example: "2300" shows as 230.0 and "5050" as 50.50.
                                            local_edit_textview.setText(local_decimalFormat2.format(Float.parseFloat(local_edit_value)*0.1)+"");
                                        }else if(local_edit_textview.getId() == R.id.tv_over_voltage_limit_setting){
                                    local_edit_textview.setText(local_decimalFormat2.format(Float.parseFloat(local_edit_value)*0.1)+"");
                                        }else if(local_edit_textview.getId() == R.id.tv_under_freq_limit_setting){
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
                                            // Labels without a case above show local_edit_value
                                            // unchanged, such as "105.0" for position 17 or "21"
                                            // for position 9.
                                            local_edit_textview.setText(local_edit_value);
                                        }
                                    }
                                }else{
                                    //设置失败
                                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                                    if(local_toggle_button==tbStringDetectionSwitch){
                                        // Failure: the flag is cleared before setChecked so the
                                        // restore change only re-arms it instead of opening a
                                        // confirm dialog, and then it is set true again directly.
                                        // Edit-dialog labels need no rollback here because they
                                        // change only on success.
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
                                    }else if(local_toggle_button==tbOverFreqPowerDeratingEnableSwitch){
                                        is_toggle_submit_enable12=false;
                                        tbOverFreqPowerDeratingEnableSwitch.setChecked(old_toggle_status12);
                                        is_toggle_submit_enable12=true;
                                    }
                                }
                            }else {
                                // With is_same true, the next notification is the one judged
                                // above.
                                is_same = true;
                            }
                            /**
                             * 下发指令会返回两次数据，第一次的忽略
                             * */
                            return;
                        }
                        // Reads: notifications are assembled only while a request is pending
                        // (is_continue false); otherwise they are ignored.
                        if (!is_continue) {
                            // A chunk whose start passes the header check begins a new frame and
                            // replaces any partial one in the buffer, so leftovers from an earlier
                            // reply are dropped.
                            if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(s.toCharArray()), 1)) {
                                /**
                                 * 证明是首帧，我们就直接#本次需要收到的数据帧赋值
                                 * */
                                data_frame_str.setLength(0);
                                data_frame_str.append(s);
                                check_revc_frame:
                                {
                                    // A code of 0 means the buffered bytes form a complete frame
                                    // that passed the check; any other code waits for more chunks
                                    // with is_continue still false.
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
                                // A chunk without a valid header is appended only when a frame has
                                // already started, so a stray fragment that arrives before any
                                // header is dropped.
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
                                            // is_continue true stops assembly until fillDataView
                                            // sends the next request, which sets it false again.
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
                    // Any exception, including a decode error or a register code past the end of
                    // an option list, hides the loading indicator and shows a frame error; no
                    // further read is sent from here, so the chain stops at that step.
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
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }

            @Override
            public void connectFail() {
                // Handled like onError: the loading indicator closes and a failure toast shows,
                // with no retry.
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }


    /**
     * Decodes data_frame_str the same way fillDataView does and keeps the first register in
     * local_grid_standard. Setting local_action_type to 0 before sending means the next complete
     * reply is handled by fillDataView's step-0 branch, which shows DC mode and grid standard and
     * continues the chain from step 1.
     */
    public void getCountrySuccess() {
        local_type = 0;
        data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
        HexLog.e("当前data_integers.length=" + data_integers.length);
        local_grid_standard = data_integers[0];
        HexLog.e("当前获取到的国家标准码=" + local_grid_standard);
        if (mvpPresenter != null) {
            local_action_type = 0;
            is_continue = false;
            mvpPresenter.sendData(0, 6724, 3, "");
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is held by the HexClientAPI instance; removing it stops notifications from
        // reaching this destroyed screen and its views.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * Confirms one switch change. Submit puts the screen in write mode and calls
     * toggleUpdateAction with the position and the "0" or "1" from the listener; cancel and the
     * close icon put the switch back to its old_toggle_status without writing. Back and outside
     * touches do not dismiss it, so it ends through one of these controls.
     */
    public void showSureDialog(final int position, final String value) {
        UtilAlertDialog.ShowDialog(this,
                R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        sure_dialog.setCancelable(false);
        sure_dialog.setCanceledOnTouchOutside(false);
        TextView tv_center_desc = (TextView) sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) sure_dialog.findViewById(R.id.tv_dialog_top_label);
        tv_center_desc.setText(getString(R.string.confirm_current_operation_label));
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);

        tv_dialog_bottom_submit = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_submit); //确定
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mvpPresenter != null) {
                    // The write state is set before toggleUpdateAction because that method passes
                    // local_action_type to the presenter, and is_same must be false before the
                    // first reply arrives. With a null presenter nothing happens and the dialog
                    // stays open.
                    local_action_type = 4;
                    is_same = false;
                    is_continue = false;
                    toggleUpdateAction(position, value);
                    sure_dialog.dismiss();
                }
            }
        });
        tv_dialog_bottom_cancel = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel); //取消
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
                if (position == 0) {
                    // Clearing the flag first makes the rollback change re-arm it in the
                    // listener's else-branch instead of opening another confirm dialog.
                    is_toggle_submit_enable1 = false;
                    tbStringDetectionSwitch.setChecked(old_toggle_status1);
                } else if (position == 1) {
                    is_toggle_submit_enable2 = false;
                    tbLeakageCurrentDetectionSwitch.setChecked(old_toggle_status2);
                } else if (position == 2) {
                    is_toggle_submit_enable3 = false;
                    tbInsulationResistanceDetectionSwitch.setChecked(old_toggle_status3);
                } else if (position == 3) {
                    is_toggle_submit_enable4 = false;
                    tbRelayDetectionSwitch.setChecked(old_toggle_status4);
                } else if (position == 4) {
                    is_toggle_submit_enable5 = false;
                    tbCurrInvDetectionSwitch.setChecked(old_toggle_status5);
                } else if (position == 5) {
                    is_toggle_submit_enable6 = false;
                    tbDciDetectionSwitch.setChecked(old_toggle_status6);
                } else if (position == 6) {
                    is_toggle_submit_enable7 = false;
                    tbIslandDetectionSwitch.setChecked(old_toggle_status7);
                } else if (position == 7) {
                    is_toggle_submit_enable8 = false;
                    tbOverloadDeratingDetectionSwitch.setChecked(old_toggle_status8);
                } else if (position == 8) {
                    is_toggle_submit_enable9 = false;
                    tbIgbtDetectionSwitch.setChecked(old_toggle_status9);
                } else if (position == 9) {
                    is_toggle_submit_enable10 = false;
                    tbHarmonicDetectionSwitch.setChecked(old_toggle_status10);
                } else if (position == 10) {
                    is_toggle_submit_enable11 = false;
                    tbHvrtLvrtEnableSwitch.setChecked(old_toggle_status11);
                } else if (position == 11) {
                    is_toggle_submit_enable12 = false;
                    tbOverFreqPowerDeratingEnableSwitch.setChecked(old_toggle_status12);
                }
            }
        });
        iv_sure_dialog_top_close = (ImageView) sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_sure_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rollback as the cancel button, done before the dialog is dismissed rather
                // than after.
                if (position == 0) {
                    is_toggle_submit_enable1 = false;
                    tbStringDetectionSwitch.setChecked(old_toggle_status1);
                } else if (position == 1) {
                    is_toggle_submit_enable2 = false;
                    tbLeakageCurrentDetectionSwitch.setChecked(old_toggle_status2);
                } else if (position == 2) {
                    is_toggle_submit_enable3 = false;
                    tbInsulationResistanceDetectionSwitch.setChecked(old_toggle_status3);
                } else if (position == 3) {
                    is_toggle_submit_enable4 = false;
                    tbRelayDetectionSwitch.setChecked(old_toggle_status4);
                } else if (position == 4) {
                    is_toggle_submit_enable5 = false;
                    tbCurrInvDetectionSwitch.setChecked(old_toggle_status5);
                } else if (position == 5) {
                    is_toggle_submit_enable6 = false;
                    tbDciDetectionSwitch.setChecked(old_toggle_status6);
                } else if (position == 6) {
                    is_toggle_submit_enable7 = false;
                    tbIslandDetectionSwitch.setChecked(old_toggle_status7);
                } else if (position == 7) {
                    is_toggle_submit_enable8 = false;
                    tbOverloadDeratingDetectionSwitch.setChecked(old_toggle_status8);
                } else if (position == 8) {
                    is_toggle_submit_enable9 = false;
                    tbIgbtDetectionSwitch.setChecked(old_toggle_status9);
                } else if (position == 9) {
                    is_toggle_submit_enable10 = false;
                    tbHarmonicDetectionSwitch.setChecked(old_toggle_status10);
                } else if (position == 10) {
                    is_toggle_submit_enable11 = false;
                    tbHvrtLvrtEnableSwitch.setChecked(old_toggle_status11);
                } else if (position == 11) {
                    is_toggle_submit_enable12 = false;
                    tbOverFreqPowerDeratingEnableSwitch.setChecked(old_toggle_status12);
                }
                sure_dialog.dismiss();
            }
        });

        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Empty body: the presenter can call this contract method, but the screen does nothing with
     * its result.
     */
    @Override
    public void getBasicSettingDataResult(PowerFlowEntity entity) {

    }

    private void fillData() {

    }

    private void fillFrecencyAndVoltage() {

    }

    /**
     * Clears the three tables first so a second call does not add duplicate rows. In each table
     * the first constructor argument runs 0–15, the same numbering as grid_standard_list, and the
     * other eight numbers are raw limits in tenths or hundredths that showEditDialog scales for
     * display.
     */
    private void loadData() {
        listThird.clear();
        listSecond.clear();
        listFirst.clear();
        listFirst.add(new KSDAdvanceEntity(0,3400,3900,4100,4800,4800,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(1,3400,3900,4100,4600,4750,4980,5020,5150));
        listFirst.add(new KSDAdvanceEntity(2,3400,3900,4100,4800,4800,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(3,3200,3900,4100,4800,4970,4980,5020,5030));
        listFirst.add(new KSDAdvanceEntity(4,3400,3900,4100,4400,4800,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(5,3200,3900,4100,4460,4700,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(6,3600,3900,4100,4400,4900,4980,5020,5100));
        listFirst.add(new KSDAdvanceEntity(7,3200,3900,4100,4600,4750,4980,5020,5150));
        listFirst.add(new KSDAdvanceEntity(8,3400,3900,4100,4800,4750,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(9,3200,3900,4100,4600,4950,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(10,3200,3900,4100,4600,4750,4980,5020,5040));
        listFirst.add(new KSDAdvanceEntity(11,3200,3900,3900,4800,4900,4980,5020,5100));
        listFirst.add(new KSDAdvanceEntity(12,3200,3900,3900,4800,4700,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(13,3200,3900,4100,4800,4800,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(14,2600,3900,4100,5020,4500,4980,5020,5500));
        listFirst.add(new KSDAdvanceEntity(15,3200,3900,4100,4800,5800,5980,6020,6200));
        listSecond.add(new KSDAdvanceEntity(0,4250,4875,5125,6000,4800,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(1,4250,4875,5125,5500,4750,4980,5020,5150));
        listSecond.add(new KSDAdvanceEntity(2,4250,4875,5125,6000,4800,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(3,4000,4875,5125,6000,4970,4980,5020,5030));
        listSecond.add(new KSDAdvanceEntity(4,4250,4875,5125,5500,4800,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(5,4000,4875,5125,5750,4700,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(6,4500,4875,5125,5500,4900,4980,5020,5100));
        listSecond.add(new KSDAdvanceEntity(7,4000,4875,5125,5750,4750,4980,5020,5150));
        listSecond.add(new KSDAdvanceEntity(8,4250,4875,5125,6000,4750,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(9,4000,4875,5125,5750,4950,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(10,4000,4875,5125,5750,4750,4980,5020,5040));
        listSecond.add(new KSDAdvanceEntity(11,4000,4875,4875,6000,4900,4980,5020,5100));
        listSecond.add(new KSDAdvanceEntity(12,4000,4875,4875,6000,4700,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(13,4000,4875,5125,6000,4800,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(14,3250,4875,5125,6275,4500,4980,5020,5500));
        listSecond.add(new KSDAdvanceEntity(15,4000,4875,5125,6000,5800,5980,6020,6200));
        listThird.add(new KSDAdvanceEntity(0,6800,7800,8200,9600,4800,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(1,6800,7800,8200,9200,4750,4980,5020,5150));
        listThird.add(new KSDAdvanceEntity(2,6800,7800,8200,9600,4800,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(3,6400,7800,8200,9600,4970,4980,5020,5030));
        listThird.add(new KSDAdvanceEntity(4,6800,7800,8200,8800,4800,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(5,6400,7800,8200,9200,4700,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(6,7200,7800,8200,8800,4900,4980,5020,5100));
        listThird.add(new KSDAdvanceEntity(7,6400,7800,8200,9200,4750,4980,5020,5150));
        listThird.add(new KSDAdvanceEntity(8,6800,7800,8200,9600,4750,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(9,6400,7800,8200,9200,4950,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(10,6400,7800,8200,9200,4750,4980,5020,5040));
        listThird.add(new KSDAdvanceEntity(11,6400,7800,7800,9600,4900,4980,5020,5100));
        listThird.add(new KSDAdvanceEntity(12,6400,7800,7800,9600,4700,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(13,6400,7800,8200,9600,4800,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(14,5200,7800,8200,10040,4500,4980,5020,5500));
        listThird.add(new KSDAdvanceEntity(15,6400,7800,8200,9600,5800,5980,6020,6200));
    }

    // Interprets an unsigned 16-bit register value as a signed one
    public double s16Action(double value) {
        // Values at or above 2^15 are shifted down by 2^16: 32767 stays 32767, 32768 becomes
        // -32768 and 65535 becomes -1.
        if (value < Math.pow(2, 15)) {
            return value;
        } else {
            return value - Math.pow(2, 16);
        }
    }

    @Override
    public KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter createPresenter() {
        // Builds the presenter with this screen as its view; reads and writes reach the device
        // through it as mvpPresenter.
        return new KsdOfflineAdvancedSettingPresenter(this);
    }
}
