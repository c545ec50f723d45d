package com.renbevex.ess.view.activity.offline.ksd;

import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;

// Advanced offline settings screen. Declares the view bindings and state fields it uses:
// header, image icons, layout rows, dialogs, toggle states and the list view.
public class AdvancedSettingActivity extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    /**
     * Most settings use one id stem for up to five views: the ll_ row, an ll_..._part block, an
     * iv_..._setting icon, an ll_..._setting_right block and an rl_..._setting container. Some
     * settings bind only part of that set, and several rl_ containers are declared further down,
     * so search by stem before adding or removing a view.
     */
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
     * Not annotated, unlike its neighbours, so it is null until code assigns a view to it.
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
    /**
     * These QU limit fields bind only the _part, icon, right and rl_ views. No plain ll_ row field
     * is declared for them.
     */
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
    /**
     * Only the _part, icon and right views are bound here. Neither a plain row nor an rl_
     * container is declared for this stem.
     */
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
    /**
     * Switch and setting containers declared apart from their rows. Their stems match rows
     * declared above, so keep both in step when renaming an id.
     */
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
    RelativeLayout rlReactivePowerControlModeSetting;
    @BindView(R.id.ll_string_detection)
    LinearLayout llStringDetection;
    @BindView(R.id.iv_string_detection_setting)
    ImageView ivStringDetectionSetting;
    @BindView(R.id.ll_string_detection_setting_right)
    LinearLayout llStringDetectionSettingRight;

    /**
     * None of the fields from here on are bound by ButterKnife. References stay null, ints 0 and
     * booleans false until code assigns them, so any use before the list or dialog is built has to
     * expect those defaults.
     */
    private LayoutInflater mInflater;
    private XRecyclerView recyclerView;
    /**
     * Items in this list adapter are typed as DialogChooseItemEntity, so only that entity type can
     * be shown in the choice list.
     */
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    /**
     * A single reference: building another dialog into this field drops the previous reference.
     */
    private AlertDialog dialog;
    /**
     * Not annotated, so these views are found and assigned in code rather than bound with the
     * activity.
     */
    private ImageView iv_dialog_top_close;
    private ImageView iv_report_choose;

    /**
     * One slot each for the view, value and toggle currently being edited. A new assignment
     * replaces the old one, so only one pending edit is held at a time.
     */
    private TextView local_edit_textview;
    private String local_edit_value;
    private ToggleButton local_toggle_button;
    /**
     * Twelve numbered flags that match the twelve is_toggle_submit_enable fields below by suffix.
     * Adding or removing one means doing the same on the other side to keep the numbers aligned.
     */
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
     * Each flag shares its number with an old_toggle_status field above. All start false until
     * code sets them.
     */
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
    /**
     * A String reference: null until a choice is recorded.
     */
    private String local_choose_id;
    /**
     * These ints start at 0, which is also a legal index and value. Code that reads them cannot
     * tell "never set" from an explicit 0 unless it tracks that separately.
     */
    private int local_choose_position;
    private int local_set_value2;
    private boolean is_same;
    private int grid_standards_value;
    private int local_type;
    private int local_action_type;
    private int local_action_position;
    private int local_grid_standard;
    /**
     * Null until assigned in code; it is not a bound view.
     */
    private EditText et_power;
    /**
     * A String reference that stays null until code assigns it.
     */
    private String binary_3125;
    /**
     * Both default to 0 until set, so 0 also stands for "not yet known" here.
     */
    private int device_type;
    private int device_type_value;

    private boolean is_first = false;

    /**
     * A second dialog reference, separate from dialog, so both can be non-null at once. Each one
     * has to be shown and dismissed through its own field.
     */
    private AlertDialog edit_dialog;
    /**
     * Not bound; null until code assigns it.
     */
    private ImageView iv_sure_dialog_top_close;
}
