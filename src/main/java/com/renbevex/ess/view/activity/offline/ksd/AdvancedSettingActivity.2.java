package com.renbevex.ess.view.activity.offline.ksd;

import android.support.v7.app.AlertDialog;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.KSDAdvanceEntity;
import com.renbevex.ess.entity.OfflineAdvancedSettingBean;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Advanced offline settings screen: bound views (layout rows, toggles and labels) and
 * local state, such as the setting lists, the data frame buffer and number formatters.
 */
public class AdvancedSettingActivity
        extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter>
        implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {

    private TextView tv_close;
    private TextView tv_title;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_bottom_submit;
    /**
     * This dialog comes from the support library, matching the android.support.v7 base used by
     * this screen.
     */
    private AlertDialog sure_dialog;
    private TextView tv_range;
    private TextView tv_submit;
    private TextView tv_dialog_top_center_label;

    @BindView(R.id.tv_dc_input_mode_setting)
    TextView tvDcInputModeSetting;

    @BindView(R.id.rl_three_phase_grid_mode_setting)
    RelativeLayout rlThreePhaseGridModeSetting;//三相并网模式

    @BindView(R.id.tv_three_phase_grid_mode_setting)
    TextView tvThreePhaseGridModeSetting;

    @BindView(R.id.tv_grid_standards_setting)
    TextView tvGridStandardsSetting;

    @BindView(R.id.rl_start_inital_voltage_setting)
    RelativeLayout rlStartInitalVoltageSetting;//启动初始电压

    @BindView(R.id.tv_start_inital_voltage_setting)
    TextView tvStartInitalVoltageSetting;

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

    @BindView(R.id.tb_leakage_current_detection_switch)
    ToggleButton tbLeakageCurrentDetectionSwitch;

    @BindView(R.id.tb_overload_derating_detection_switch)
    ToggleButton tbOverloadDeratingDetectionSwitch;

    @BindView(R.id.tb_igbt_detection_switch)
    ToggleButton tbIgbtDetectionSwitch;

    @BindView(R.id.tb_hvrt_lvrt_enable_switch)
    ToggleButton tbHvrtLvrtEnableSwitch;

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

    @BindView(R.id.tv_active_power_derating_threshold_setting)
    TextView tvActivePowerDeratingThresholdSetting;

    @BindView(R.id.rl_reactive_power_control_mode_setting)
    RelativeLayout rlReactivePowerControlModeSetting;//无功功率控制模式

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

    @BindView(R.id.tv_curr_inv_detection_threshold_setting)
    TextView tvCurrInvDetectionThresholdSetting;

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

    /**
     * All setting lists start empty, never null, so callers may iterate or add to them without a
     * null check.
     */
    private List<OfflineAdvancedSettingBean> general_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> power_setting_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_function_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_parameter_data_list = new ArrayList<>();
    /**
     * This list is separate from the four group lists above it, so adding to one does not update
     * the others.
     */
    private List<OfflineAdvancedSettingBean> all_data_list = new ArrayList<>();

    /**
     * This starts true before any work is done.
     */
    private boolean is_continue = true;

    /**
     * The frame text is built up here and starts empty. StringBuffer synchronizes every append; a
     * StringBuilder would behave the same with no locking.
     */
    private StringBuffer data_frame_str = new StringBuffer();

    /**
     * The dialog choice lists start empty, so a picker built before they are filled shows no
     * items.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> dc_input_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> three_phrase_grid_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> grid_standard_list = new ArrayList<>();
    private List<DialogChooseItemEntity> reactive_control_mode_list = new ArrayList<>();

    /**
     * This starts at zero. As an int, it wraps to a negative value only after more than 2147483647
     * increments.
     */
    private int obis_count = 0;
    /**
     * These doubles start at 0.0 until assigned, so a reading taken too early shows as zero, not
     * as missing.
     */
    private double value1;
    private double value2;
    private double value3;
    private double value4;
    /**
     * This is an int, so any fractional part of a value stored here is lost. It starts at 0.
     */
    private int value_3125;

    private double values;

    /**
     * This starts empty and holds references to views that live on this screen, so it should not
     * outlive the activity.
     */
    private List<TextView> local_action_textview_list = new ArrayList<>();

    /**
     * This starts true.
     */
    private boolean is_at = true;

    /**
     * DecimalFormat built from a bare pattern takes its decimal separator from the default locale,
     * so this can print "230,46" instead of "230.46". Text that is parsed back or sent on needs an
     * explicit Locale. "0.00" always gives at least one integer digit and exactly two decimals,
     * rounding half-even, so 230.456 becomes "230.46" and 0.5 becomes "0.50".
     */
    private DecimalFormat local_decimalFormat = new DecimalFormat("0.00");
    /**
     * One decimal place, so 49.96 becomes "50.0". It shares the locale separator rule above.
     */
    private DecimalFormat local_decimalFormat2 = new DecimalFormat("0.0");
    /**
     * Three decimal places, so 0.9 becomes "0.900". DecimalFormat is not thread-safe, so these
     * instances should be used only from one thread.
     */
    private DecimalFormat local_decimalFormat3 = new DecimalFormat("0.000");

    /**
     * Each setting row has a label view and a unit view bound next to its value view. Renaming a
     * row means changing all three ids together.
     */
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
     * These lists start empty and are separate from the OfflineAdvancedSettingBean lists above.
     */
    private List<KSDAdvanceEntity> listFirst = new ArrayList<>();
    private List<KSDAdvanceEntity> listSecond = new ArrayList<>();
    private List<KSDAdvanceEntity> listThird = new ArrayList<>();


}
