/*
 * Shows an inverter's advanced settings and writes each change back to the device as a single
 * point through the presenter. onCreate reads the device identifiers from the intent, loads the
 * grid standard names, asks for the data and wires every row. Tappable rows open either a chooser
 * (grid standard, isolation type) or a number dialog, and six toggles submit whenever they change.
 * getBasicDataResult fills the views and choice lists and keeps the returned control data in
 * local_control_data, which submitSingleParameter later reads for each point's write metadata, so
 * nothing can be submitted before that data arrives. ODMAdvancedSubmitResult closes dialogs on
 * success, reloads the data after a number edit, and puts a toggle back on failure, using the
 * local_action_view_type and local_toggle_button values that the last action left behind.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.os.Bundle;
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
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.ODMAdvancedSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.OfflineAdvancedSettingBean;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.ODMAdcancedSettingPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ODMAdvancedSettingActivity extends RxMvpBaseActivity<ODMAdvancedSettingContact.ODMAdvancedSettingPresenter> implements ODMAdvancedSettingContact.ODMAdvancedSettingView {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.iv_inverter_isolation_type)
    ImageView ivInverterIsolationType;
    @BindView(R.id.ll_active_power_derating)
    LinearLayout llActivePowerDerating;
    @BindView(R.id.ll_active_power_derating_right)
    LinearLayout llActivePowerDeratingRight;
    @BindView(R.id.ll_charge_password)
    LinearLayout llChargePassword;
    @BindView(R.id.ll_general_part)
    LinearLayout llGeneralPart;
    @BindView(R.id.ll_grid_failure_recovery_time)
    LinearLayout llGridFailureRecoveryTime;
    @BindView(R.id.ll_grid_failure_recovery_time_right)
    LinearLayout llGridFailureRecoveryTimeRight;
    @BindView(R.id.ll_grid_standard)
    LinearLayout llGridStandard;
    @BindView(R.id.ll_ground_current_limit)
    LinearLayout llGroundCurrentLimit;
    @BindView(R.id.ll_ground_current_limit_right)
    LinearLayout llGroundCurrentLimitRight;
    @BindView(R.id.ll_inverter_isolation_type)
    LinearLayout llInverterIsolationType;
    @BindView(R.id.ll_inverter_isolation_type_right)
    LinearLayout llInverterIsolationTypeRight;
    @BindView(R.id.ll_over_freq_limit1)
    LinearLayout llOverFreqLimit1;
    @BindView(R.id.ll_over_freq_limit1_right)
    LinearLayout llOverFreqLimit1Right;
    @BindView(R.id.ll_over_freq_limit1_time)
    LinearLayout llOverFreqLimit1Time;
    @BindView(R.id.ll_over_freq_limit1_time_right)
    LinearLayout llOverFreqLimit1TimeRight;
    @BindView(R.id.ll_over_freq_limit2)
    LinearLayout llOverFreqLimit2;
    @BindView(R.id.ll_over_freq_limit2_right)
    LinearLayout llOverFreqLimit2Right;
    @BindView(R.id.ll_over_freq_limit2_time)
    LinearLayout llOverFreqLimit2Time;
    @BindView(R.id.ll_over_freq_limit2_time_right)
    LinearLayout llOverFreqLimit2TimeRight;
    @BindView(R.id.ll_over_voltage_limit1)
    LinearLayout llOverVoltageLimit1;
    @BindView(R.id.ll_over_voltage_limit1_right)
    LinearLayout llOverVoltageLimit1Right;
    @BindView(R.id.ll_over_voltage_limit1_time)
    LinearLayout llOverVoltageLimit1Time;
    @BindView(R.id.ll_over_voltage_limit1_time_right)
    LinearLayout llOverVoltageLimit1TimeRight;
    @BindView(R.id.ll_over_voltage_limit2)
    LinearLayout llOverVoltageLimit2;
    @BindView(R.id.ll_over_voltage_limit2_right)
    LinearLayout llOverVoltageLimit2Right;
    @BindView(R.id.ll_over_voltage_limit2_time)
    LinearLayout llOverVoltageLimit2Time;
    @BindView(R.id.ll_over_voltage_limit2_time_right)
    LinearLayout llOverVoltageLimit2TimeRight;
    @BindView(R.id.ll_power_factor)
    LinearLayout llPowerFactor;
    @BindView(R.id.ll_power_setting_part)
    LinearLayout llPowerSettingPart;
    @BindView(R.id.ll_protection_function_part)
    LinearLayout llProtectionFunctionPart;
    @BindView(R.id.ll_protection_parameter_part)
    LinearLayout llProtectionParameterPart;
    @BindView(R.id.ll_reactive_power_change_gradient)
    LinearLayout llReactivePowerChangeGradient;
    @BindView(R.id.ll_reactive_power_change_gradient_right)
    LinearLayout llReactivePowerChangeGradientRight;
    @BindView(R.id.ll_soft_start_time)
    LinearLayout llSoftStartTime;
    @BindView(R.id.ll_soft_start_time_right)
    LinearLayout llSoftStartTimeRight;
    @BindView(R.id.ll_unbalance_voltage_limit)
    LinearLayout llUnbalanceVoltageLimit;
    @BindView(R.id.ll_unbalance_voltage_limit_right)
    LinearLayout llUnbalanceVoltageLimitRight;
    @BindView(R.id.ll_under_freq_limit1)
    LinearLayout llUnderFreqLimit1;
    @BindView(R.id.ll_under_freq_limit1_right)
    LinearLayout llUnderFreqLimit1Right;
    @BindView(R.id.ll_under_freq_limit1_time)
    LinearLayout llUnderFreqLimit1Time;
    @BindView(R.id.ll_under_freq_limit1_time_right)
    LinearLayout llUnderFreqLimit1TimeRight;
    @BindView(R.id.ll_under_freq_limit2)
    LinearLayout llUnderFreqLimit2;
    @BindView(R.id.ll_under_freq_limit2_right)
    LinearLayout llUnderFreqLimit2Right;
    @BindView(R.id.ll_under_freq_limit2_time)
    LinearLayout llUnderFreqLimit2Time;
    @BindView(R.id.ll_under_freq_limit2_time_right)
    LinearLayout llUnderFreqLimit2TimeRight;
    @BindView(R.id.ll_under_voltage_limit1)
    LinearLayout llUnderVoltageLimit1;
    @BindView(R.id.ll_under_voltage_limit1_right)
    LinearLayout llUnderVoltageLimit1Right;
    @BindView(R.id.ll_under_voltage_limit1_time)
    LinearLayout llUnderVoltageLimit1Time;
    @BindView(R.id.ll_under_voltage_limit1_time_right)
    LinearLayout llUnderVoltageLimit1TimeRight;
    @BindView(R.id.ll_under_voltage_limit2)
    LinearLayout llUnderVoltageLimit2;
    @BindView(R.id.ll_under_voltage_limit2_right)
    LinearLayout llUnderVoltageLimit2Right;
    @BindView(R.id.ll_under_voltage_limit2_time)
    LinearLayout llUnderVoltageLimit2Time;
    @BindView(R.id.ll_under_voltage_limit2_time_right)
    LinearLayout llUnderVoltageLimit2TimeRight;
    @BindView(R.id.rl_active_power_derating)
    RelativeLayout rlActivePowerDerating;
    @BindView(R.id.rl_content_setting)
    RelativeLayout rlContentSetting;
    @BindView(R.id.rl_grid_failure_recovery_time)
    RelativeLayout rlGridFailureRecoveryTime;
    @BindView(R.id.rl_grid_standard)
    RelativeLayout rlGridStandard;
    @BindView(R.id.rl_ground_current_limit)
    RelativeLayout rlGroundCurrentLimit;
    @BindView(R.id.rl_insulation_resistance_detection)
    RelativeLayout rlInsulationResistanceDetection;
    @BindView(R.id.rl_inverter_isolation_type)
    RelativeLayout rlInverterIsolationType;
    @BindView(R.id.rl_island_detection)
    RelativeLayout rlIslandDetection;
    @BindView(R.id.rl_leakage_current_detection)
    RelativeLayout rlLeakageCurrentDetection;
    @BindView(R.id.rl_lvrt)
    RelativeLayout rlLvrt;
    @BindView(R.id.rl_matching_resistance_switch)
    RelativeLayout rlMatchingResistanceSwitch;
    @BindView(R.id.rl_over_freq_limit1)
    RelativeLayout rlOverFreqLimit1;
    @BindView(R.id.rl_over_freq_limit1_time)
    RelativeLayout rlOverFreqLimit1Time;
    @BindView(R.id.rl_over_freq_limit2)
    RelativeLayout rlOverFreqLimit2;
    @BindView(R.id.rl_over_freq_limit2_time)
    RelativeLayout rlOverFreqLimit2Time;
    @BindView(R.id.rl_over_voltage_limit1)
    RelativeLayout rlOverVoltageLimit1;
    @BindView(R.id.rl_over_voltage_limit1_time)
    RelativeLayout rlOverVoltageLimit1Time;
    @BindView(R.id.rl_over_voltage_limit2)
    RelativeLayout rlOverVoltageLimit2;
    @BindView(R.id.rl_over_voltage_limit2_time)
    RelativeLayout rlOverVoltageLimit2Time;
    @BindView(R.id.rl_power_factor)
    RelativeLayout rlPowerFactor;
    @BindView(R.id.rl_reactive_power_change_gradient)
    RelativeLayout rlReactivePowerChangeGradient;
    @BindView(R.id.rl_soft_start_time)
    RelativeLayout rlSoftStartTime;
    @BindView(R.id.rl_string_detection)
    RelativeLayout rlStringDetection;
    @BindView(R.id.rl_unbalance_voltage_limit)
    RelativeLayout rlUnbalanceVoltageLimit;
    @BindView(R.id.rl_under_freq_limit1)
    RelativeLayout rlUnderFreqLimit1;
    @BindView(R.id.rl_under_freq_limit1_time)
    RelativeLayout rlUnderFreqLimit1Time;
    @BindView(R.id.rl_under_freq_limit2)
    RelativeLayout rlUnderFreqLimit2;
    @BindView(R.id.rl_under_freq_limit2_time)
    RelativeLayout rlUnderFreqLimit2Time;
    @BindView(R.id.rl_under_voltage_limit1)
    RelativeLayout rlUnderVoltageLimit1;
    @BindView(R.id.rl_under_voltage_limit1_time)
    RelativeLayout rlUnderVoltageLimit1Time;
    @BindView(R.id.rl_under_voltage_limit2)
    RelativeLayout rlUnderVoltageLimit2;
    @BindView(R.id.rl_under_voltage_limit2_time)
    RelativeLayout rlUnderVoltageLimit2Time;
    @BindView(R.id.tb_insulation_resistance_detection)
    ToggleButton tbInsulationResistanceDetection;
    @BindView(R.id.tb_island_detection)
    ToggleButton tbIslandDetection;
    @BindView(R.id.tb_leakage_current_detection)
    ToggleButton tbLeakageCurrentDetection;
    @BindView(R.id.tb_lvrt_switch)
    ToggleButton tbLvrtSwitch;
    @BindView(R.id.tb_matching_resistance_switch)
    ToggleButton tbMatchingResistanceSwitch;
    @BindView(R.id.tb_string_detection)
    ToggleButton tbStringDetection;
    @BindView(R.id.tv_active_power_derating)
    TextView tvActivePowerDerating;
    @BindView(R.id.tv_active_power_derating_label)
    TextView tvActivePowerDeratingLabel;
    @BindView(R.id.tv_active_power_derating_unit)
    TextView tvActivePowerDeratingUnit;
    @BindView(R.id.tv_charge_password)
    TextView tvChargePassword;
    @BindView(R.id.tv_content_setting)
    EditText tvContentSetting;
    @BindView(R.id.tv_grid_failure_recovery_time)
    TextView tvGridFailureRecoveryTime;
    @BindView(R.id.tv_grid_failure_recovery_time_label)
    TextView tvGridFailureRecoveryTimeLabel;
    @BindView(R.id.tv_grid_failure_recovery_time_unit)
    TextView tvGridFailureRecoveryTimeUnit;
    @BindView(R.id.tv_grid_standard)
    TextView tvGridStandard;
    @BindView(R.id.tv_grid_standard_label)
    TextView tvGridStandardLabel;
    @BindView(R.id.tv_ground_current_limit)
    TextView tvGroundCurrentLimit;
    @BindView(R.id.tv_ground_current_limit_label)
    TextView tvGroundCurrentLimitLabel;
    @BindView(R.id.tv_ground_current_limit_unit)
    TextView tvGroundCurrentLimitUnit;
    @BindView(R.id.tv_insulation_resistance_detection_label)
    TextView tvInsulationResistanceDetectionLabel;
    @BindView(R.id.tv_inverter_isolation_type)
    TextView tvInverterIsolationType;
    @BindView(R.id.tv_inverter_isolation_type_label)
    TextView tvInverterIsolationTypeLabel;
    @BindView(R.id.tv_island_detection_label)
    TextView tvIslandDetectionLabel;
    @BindView(R.id.tv_leakage_current_detection_label)
    TextView tvLeakageCurrentDetectionLabel;
    @BindView(R.id.tv_lvrt_label)
    TextView tvLvrtLabel;
    @BindView(R.id.tv_matching_resistance_switch_label)
    TextView tvMatchingResistanceSwitchLabel;
    @BindView(R.id.tv_over_freq_limit1)
    TextView tvOverFreqLimit1;
    @BindView(R.id.tv_over_freq_limit1_label)
    TextView tvOverFreqLimit1Label;
    @BindView(R.id.tv_over_freq_limit1_time)
    TextView tvOverFreqLimit1Time;
    @BindView(R.id.tv_over_freq_limit1_time_label)
    TextView tvOverFreqLimit1TimeLabel;
    @BindView(R.id.tv_over_freq_limit1_time_unit)
    TextView tvOverFreqLimit1TimeUnit;
    @BindView(R.id.tv_over_freq_limit1_unit)
    TextView tvOverFreqLimit1Unit;
    @BindView(R.id.tv_over_freq_limit2)
    TextView tvOverFreqLimit2;
    @BindView(R.id.tv_over_freq_limit2_label)
    TextView tvOverFreqLimit2Label;
    @BindView(R.id.tv_over_freq_limit2_time)
    TextView tvOverFreqLimit2Time;
    @BindView(R.id.tv_over_freq_limit2_time_label)
    TextView tvOverFreqLimit2TimeLabel;
    @BindView(R.id.tv_over_freq_limit2_time_unit)
    TextView tvOverFreqLimit2TimeUnit;
    @BindView(R.id.tv_over_freq_limit2_unit)
    TextView tvOverFreqLimit2Unit;
    @BindView(R.id.tv_over_voltage_limit1)
    TextView tvOverVoltageLimit1;
    @BindView(R.id.tv_over_voltage_limit1_label)
    TextView tvOverVoltageLimit1Label;
    @BindView(R.id.tv_over_voltage_limit1_time)
    TextView tvOverVoltageLimit1Time;
    @BindView(R.id.tv_over_voltage_limit1_time_label)
    TextView tvOverVoltageLimit1TimeLabel;
    @BindView(R.id.tv_over_voltage_limit1_time_unit)
    TextView tvOverVoltageLimit1TimeUnit;
    @BindView(R.id.tv_over_voltage_limit1_unit)
    TextView tvOverVoltageLimit1Unit;
    @BindView(R.id.tv_over_voltage_limit2)
    TextView tvOverVoltageLimit2;
    @BindView(R.id.tv_over_voltage_limit2_label)
    TextView tvOverVoltageLimit2Label;
    @BindView(R.id.tv_over_voltage_limit2_time)
    TextView tvOverVoltageLimit2Time;
    @BindView(R.id.tv_over_voltage_limit2_time_label)
    TextView tvOverVoltageLimit2TimeLabel;
    @BindView(R.id.tv_over_voltage_limit2_time_unit)
    TextView tvOverVoltageLimit2TimeUnit;
    @BindView(R.id.tv_over_voltage_limit2_unit)
    TextView tvOverVoltageLimit2Unit;
    @BindView(R.id.tv_power_factor)
    TextView tvPowerFactor;
    @BindView(R.id.tv_power_factor_label)
    TextView tvPowerFactorLabel;
    @BindView(R.id.tv_reactive_power_change_gradient)
    TextView tvReactivePowerChangeGradient;
    @BindView(R.id.tv_reactive_power_change_gradient_label)
    TextView tvReactivePowerChangeGradientLabel;
    @BindView(R.id.tv_reactive_power_change_gradient_unit)
    TextView tvReactivePowerChangeGradientUnit;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.tv_soft_start_time)
    TextView tvSoftStartTime;
    @BindView(R.id.tv_soft_start_time_label)
    TextView tvSoftStartTimeLabel;
    @BindView(R.id.tv_soft_start_time_unit)
    TextView tvSoftStartTimeUnit;
    @BindView(R.id.tv_string_detection_label)
    TextView tvStringDetectionLabel;
    @BindView(R.id.tv_unbalance_voltage_limit)
    TextView tvUnbalanceVoltageLimit;
    @BindView(R.id.tv_unbalance_voltage_limit_label)
    TextView tvUnbalanceVoltageLimitLabel;
    @BindView(R.id.tv_unbalance_voltage_limit_unit)
    TextView tvUnbalanceVoltageLimitUnit;
    @BindView(R.id.tv_under_freq_limit1)
    TextView tvUnderFreqLimit1;
    @BindView(R.id.tv_under_freq_limit1_label)
    TextView tvUnderFreqLimit1Label;
    @BindView(R.id.tv_under_freq_limit1_time)
    TextView tvUnderFreqLimit1Time;
    @BindView(R.id.tv_under_freq_limit1_time_label)
    TextView tvUnderFreqLimit1TimeLabel;
    @BindView(R.id.tv_under_freq_limit1_time_unit)
    TextView tvUnderFreqLimit1TimeUnit;
    @BindView(R.id.tv_under_freq_limit1_unit)
    TextView tvUnderFreqLimit1Unit;
    @BindView(R.id.tv_under_freq_limit2)
    TextView tvUnderFreqLimit2;
    @BindView(R.id.tv_under_freq_limit2_label)
    TextView tvUnderFreqLimit2Label;
    @BindView(R.id.tv_under_freq_limit2_time)
    TextView tvUnderFreqLimit2Time;
    @BindView(R.id.tv_under_freq_limit2_time_label)
    TextView tvUnderFreqLimit2TimeLabel;
    @BindView(R.id.tv_under_freq_limit2_time_unit)
    TextView tvUnderFreqLimit2TimeUnit;
    @BindView(R.id.tv_under_freq_limit2_unit)
    TextView tvUnderFreqLimit2Unit;
    @BindView(R.id.tv_under_voltage_limit1)
    TextView tvUnderVoltageLimit1;
    @BindView(R.id.tv_under_voltage_limit1_label)
    TextView tvUnderVoltageLimit1Label;
    @BindView(R.id.tv_under_voltage_limit1_time)
    TextView tvUnderVoltageLimit1Time;
    @BindView(R.id.tv_under_voltage_limit1_time_label)
    TextView tvUnderVoltageLimit1TimeLabel;
    @BindView(R.id.tv_under_voltage_limit1_time_unit)
    TextView tvUnderVoltageLimit1TimeUnit;
    @BindView(R.id.tv_under_voltage_limit1_unit)
    TextView tvUnderVoltageLimit1Unit;
    @BindView(R.id.tv_under_voltage_limit2)
    TextView tvUnderVoltageLimit2;
    @BindView(R.id.tv_under_voltage_limit2_label)
    TextView tvUnderVoltageLimit2Label;
    @BindView(R.id.tv_under_voltage_limit2_time)
    TextView tvUnderVoltageLimit2Time;
    @BindView(R.id.tv_under_voltage_limit2_time_label)
    TextView tvUnderVoltageLimit2TimeLabel;
    @BindView(R.id.tv_under_voltage_limit2_time_unit)
    TextView tvUnderVoltageLimit2TimeUnit;
    @BindView(R.id.tv_under_voltage_limit2_unit)
    TextView tvUnderVoltageLimit2Unit;

    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private ImageView iv_report_choose;
    private XRecyclerView recyclerView;
    /**
     * Chooser dialog opened by showReportChooseDialog and taken from UtilAlertDialog.dialog right
     * after ShowDialog. It is replaced on each open. Its confirm handler dismisses it, and
     * ODMAdvancedSubmitResult also dismisses it on success if it is still showing.
     */
    private AlertDialog dialog;
    /**
     * Built anew on every chooser open, over data_list. Its item click handler keeps exactly one
     * row flagged as chosen and redraws.
     */
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    private LayoutInflater mInflater;
    /**
     * productType, device_id and inverterSn come from the intent in onCreate. getBasicData
     * receives device_id and inverterSn. submitSingleParameter puts inverterSn in the request's
     * deviceId, device_id in its id and productType as text in deviceType.
     */
    private int productType;
    private String device_id;
    private String inverterSn;
    private String id;
    private TextView tv_close;
    private TextView tv_submit;
    private EditText et_power;
    /**
     * Number dialog from either showEditDialog overload. Each open replaces it along with
     * et_power, tv_submit and tv_close, so the save and close handlers always act on the latest
     * dialog. ODMAdvancedSubmitResult dismisses it after a successful write.
     */
    private AlertDialog edit_dialog;
    /**
     * Setting descriptors that fillBasicData builds, one list per screen section. The
     * three-argument showEditDialog looks a bean up by group (0 general, 1 power setting, 3
     * protection parameter) and by its position inside that list.
     */
    private List<OfflineAdvancedSettingBean> general_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> power_setting_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_function_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_parameter_data_list = new ArrayList<>();
    private StringBuffer data_frame_str = new StringBuffer();
    private boolean is_first;
    /**
     * All four sections joined in the order general, power setting, protection function,
     * protection parameter. That is 4 + 2 + 4 + 16 = 26 beans when fillBasicData runs once.
     */
    private List<OfflineAdvancedSettingBean> all_data_list = new ArrayList<>();
    private boolean is_continue;
    /**
     * Control data from the last getBasicDataResult. It holds each point's current value and its
     * write metadata (group id, length, name, order, ui name, description, address, factor).
     * submitSingleParameter reads it without a null check, so the number dialog refuses to save
     * while it is null, and the toggles stay gated until it is set.
     */
    private ODMRemoteControlDataEntity local_control_data;

    //grid_standard
    private List<String> grid_standard_data_list = new ArrayList<>();
    /**
     * Rows of the chooser that is open. It holds the same entity objects as invert_type_list or
     * grid_data_list, not copies, so setting a row's chosen flag here also changes the source
     * list. That is why the close handler restores the flags from a snapshot.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    /**
     * Disable and enable pair with ids "0" and "1". fillBasicData builds it with disable flagged
     * as chosen.
     */
    private List<DialogChooseItemEntity> enable_list = new ArrayList<>();
    /**
     * Isolation type choices. They are rebuilt in getBasicDataResult from the server menu
     * entries.
     */
    private List<DialogChooseItemEntity> invert_type_list = new ArrayList<>();
    /**
     * Matching switch pair with ids "0" and "1". fillBasicData builds it with the first entry
     * flagged as chosen.
     */
    private List<DialogChooseItemEntity> matching_switch_list = new ArrayList<>();
    /**
     * Isolation choice. It holds the matched menu item's id after a data load, and the chosen row
     * position as text after a chooser confirm.
     */
    private String choose_inverter_isolation_type_id;
    /**
     * Row index in the open chooser. It starts at the pre-chosen row and follows each tap, and the
     * confirm handler uses it to pick the name to show and the value to send.
     */
    private int local_choose_position;
    /**
     * Grid code as text, one higher than the chosen row index: row 0 gives "1" and row 4 gives
     * "5".
     */
    private String choose_grid_standard_id;
    /**
     * Grid standard rows for the chooser, one per name in grid_standard_data_list, each with its
     * index as id. It is rebuilt on every data load, and the grid standard row opens the chooser
     * only once this list is non-empty.
     */
    private List<DialogChooseItemEntity> grid_data_list = new ArrayList<>();
    private int[] data_integers;
    private int obis_count = 0;
    private List<TextView> local_action_textview_list = new ArrayList<>();
    private int local_action_position;
    private int local_action_type;
    private int local_type;
    private int local_action_view_type;//0:弹出普通窗口的数据，1：弹出输入框  2：去操作开关
    private String local_choose_id;
    /**
     * Items of the menu whose id is "49" in the last loaded data. invert_type_list is built from
     * it one to one in the same order, so a chooser position also indexes this list when the
     * isolation value is submitted.
     */
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> inverter_isolation_type_list = new ArrayList<>();
    /**
     * Gates for the six toggle listeners, in order: matching resistance, LVRT, island, string,
     * insulation resistance, leakage current. While a gate is false, a checked change neither
     * submits nor records an old status. This lets code set a toggle itself: getBasicDataResult
     * closes all six while loading states, and ODMAdvancedSubmitResult closes one around a
     * rollback.
     */
    private boolean is_toggle_submit_enable1;
    private boolean is_toggle_submit_enable2;
    private boolean is_toggle_submit_enable3;
    private boolean is_toggle_submit_enable4;
    private boolean is_toggle_submit_enable5;
    private boolean is_toggle_submit_enable6;
    /**
     * Toggle states before their last change (as loaded, then kept by each tap), same order as the
     * gates above. A failed submission restores the toggle to this value.
     */
    private boolean old_toggle_status1;
    private boolean old_toggle_status2;
    private boolean old_toggle_status3;
    private boolean old_toggle_status4;
    private boolean old_toggle_status5;
    private boolean old_toggle_status6;

    /**
     * Switch whose change listener ran last. ODMAdvancedSubmitResult compares its view id to
     * decide which old status to restore after a failed write.
     */
    private ToggleButton local_toggle_button;


    /**
     * Sets up the screen in a fixed order: bind views, read the extras, set the header, load the
     * grid names, ask for the data, then attach the listeners. Listeners can be attached before
     * the data arrives because every write path first needs state that only getBasicDataResult
     * provides: local_control_data for the number dialog, a non-empty grid_data_list for the grid
     * chooser, and open gates for the toggles.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odm_advanced_setting);
        // Must follow setContentView, because ButterKnife finds the bound views in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        //设置startactivity过来的数据
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");
        productType = getIntent().getExtras().getInt("productType");
        inverterSn = getIntent().getExtras().getString("inverterSn");

        HexLog.e("接收到的inverterSn="+inverterSn);
        HexLog.e("接收到的device_id="+device_id);
        HexLog.e("接收到的id="+id);
        HexLog.e("接收到的productType="+productType);

        mInflater = LayoutInflater.from(this);
        headLayout.showTitle(R.string.offline_advanced_setting_label);
        // The header's back button closes the screen without saving anything. Only writes that
        // were already sent take effect.
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must run before the data arrives, because getBasicDataResult builds grid_data_list from
        // these names and matches the device's grid code against their positions.
        initGridStandardBasicData();
        //获取基本数据
        mvpPresenter.getBasicData(device_id,inverterSn);
        // Opens chooser type 0 over invert_type_list. On confirm it submits the chosen menu item's
        // value as chooser point 0.
        rlInverterIsolationType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded so ODMAdvancedSubmitResult knows that a chooser started the write: no
                // reload and no toggle rollback follow.
                local_action_view_type = 0;
                showReportChooseDialog(0);
            }
        });
        // Each number row sets view type 1 and opens the edit dialog with its point index and its
        // current text as the starting value. The index must match submitSingleParameter's
        // actionType 1 branches: 0 soft start, 2 recovery time, 3 active power, 4 reactive power,
        // 5 power factor, 6 unbalance voltage, 7 ground current, 8 to 23 the protection limits and
        // times.
        rlSoftStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(0,tvSoftStartTime.getText().toString());
            }
        });

        // Taps before getBasicDataResult has filled grid_data_list do nothing. This also
        // guarantees that local_control_data is set before the grid point can be submitted.
        rlGridStandard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(grid_data_list!=null&&grid_data_list.size()>0){
                    local_action_view_type = 0;
                    showReportChooseDialog(1);
                }
            }
        });

        // Point index 2 is the recovery time. Index 1 (grid code) goes through the chooser instead
        // of this dialog.
        rlGridFailureRecoveryTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(2,tvGridFailureRecoveryTime.getText().toString());
            }
        });
        // Point index 3 is active power, sent as the typed text.
        rlActivePowerDerating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(3,tvActivePowerDerating.getText().toString());
            }
        });
        // Point index 4 is reactive power.
        rlReactivePowerChangeGradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(4,tvReactivePowerChangeGradient.getText().toString());
            }
        });
        // Point index 5 is power factor. The row shows whatever text the last load delivered.
        rlPowerFactor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(5,tvPowerFactor.getText().toString());
            }
        });
        // Point index 6 is the unbalance voltage limit.
        rlUnbalanceVoltageLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(6,tvUnbalanceVoltageLimit.getText().toString());
            }
        });
        // Point index 7 is the ground current limit.
        rlGroundCurrentLimit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(7,tvGroundCurrentLimit.getText().toString());
            }
        });
        // Indices 8 to 15 are the frequency points, alternating limit and time: over 1, under 1,
        // over 2, under 2. Here 8 is the over-frequency 1 limit and 9 below is its time.
        rlOverFreqLimit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(8,tvOverFreqLimit1.getText().toString());
            }
        });
        rlOverFreqLimit1Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(9,tvOverFreqLimit1Time.getText().toString());
            }
        });
        // Indices 10 and 11 are the under-frequency 1 limit and time.
        rlUnderFreqLimit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(10,tvUnderFreqLimit1.getText().toString());
            }
        });
        rlUnderFreqLimit1Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(11,tvUnderFreqLimit1Time.getText().toString());
            }
        });
        // Indices 12 and 13 are the over-frequency 2 limit and time.
        rlOverFreqLimit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(12,tvOverFreqLimit2.getText().toString());
            }
        });
        rlOverFreqLimit2Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(13,tvOverFreqLimit2Time.getText().toString());
            }
        });
        // Indices 14 and 15 are the under-frequency 2 limit and time, which ends the frequency
        // block.
        rlUnderFreqLimit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(14,tvUnderFreqLimit2.getText().toString());
            }
        });
        rlUnderFreqLimit2Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(15,tvUnderFreqLimit2Time.getText().toString());
            }
        });
        // Indices 16 to 23 use the same limit/time alternation for voltage: 16 and 17 over-voltage
        // 1, 18 and 19 under-voltage 1, 20 and 21 over-voltage 2, 22 and 23 under-voltage 2.
        rlOverVoltageLimit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(16,tvOverVoltageLimit1.getText().toString());
            }
        });
        rlOverVoltageLimit1Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(17,tvOverVoltageLimit1Time.getText().toString());
            }
        });
        rlUnderVoltageLimit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(18,tvUnderVoltageLimit1.getText().toString());
            }
        });
        rlUnderVoltageLimit1Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(19,tvUnderVoltageLimit1Time.getText().toString());
            }
        });
        rlOverVoltageLimit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(20,tvOverVoltageLimit2.getText().toString());
            }
        });
        rlOverVoltageLimit2Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(21,tvOverVoltageLimit2Time.getText().toString());
            }
        });
        rlUnderVoltageLimit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(22,tvUnderVoltageLimit2.getText().toString());
            }
        });
        rlUnderVoltageLimit2Time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                local_action_view_type = 1;
                showEditDialog(23,tvUnderVoltageLimit2Time.getText().toString());
            }
        });
        // Every toggle listener first marks view type 2 and remembers its button, even while
        // gated, and submits only when its gate is open. The new state goes out as "1" for on and
        // "0" for off through actionType 2. The point index runs 0 to 5 in gate order, so this
        // switch is index 0, gate 1 and old status 1.
        tbMatchingResistanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                local_action_view_type = 2;
                local_toggle_button = tbMatchingResistanceSwitch;
                HexLog.e("当前tbMatchingResistanceSwitch 选中状态="+b);
                // The gate is false while getBasicDataResult or a rollback calls setChecked, so
                // states set by code are not written back to the device.
                if(is_toggle_submit_enable1){
                    // Uses !b because a tap flips the switch, so the inverse of the new state is
                    // the previous one. For example, turning it on gives b true and records old
                    // status false for a possible rollback.
                    old_toggle_status1 = !b;
                    if(b){
                        //enable
                        submitSingleParameter(2,0,"1");
                    }else{
                        //disable
                        submitSingleParameter(2,0,"0");
                    }
                }

            }
        });
        // LVRT switch: point index 1, gate 2, old status 2. Otherwise it follows the same pattern
        // as the matching resistance switch.
        tbLvrtSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                HexLog.e("当前tbLvrtSwitch 选中状态="+b);
                local_action_view_type = 2;
                local_toggle_button = tbLvrtSwitch;
                if(is_toggle_submit_enable2){
                    old_toggle_status2 = !b;
                    if(b){
                        //enable
                        submitSingleParameter(2,1,"1");
                    }else{
                        //disable
                        submitSingleParameter(2,1,"0");
                    }
                }


            }
        });
        // Island detection: point index 2, gate 3, old status 3.
        tbIslandDetection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                HexLog.e("当前tbIslandDetection 选中状态="+b);
                local_action_view_type = 2;
                local_toggle_button = tbIslandDetection;
                if(is_toggle_submit_enable3){
                    old_toggle_status3 = !b;
                    if(b){
                        //enable
                        submitSingleParameter(2,2,"1");
                    }else{
                        //disable
                        submitSingleParameter(2,2,"0");
                    }
                }

            }
        });

        // String detection: point index 3, gate 4, old status 4. It sends "1" when switched on and
        // "0" when switched off.
        tbStringDetection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                HexLog.e("当前tbStringDetection 选中状态="+b);
                local_action_view_type = 2;
                local_toggle_button = tbStringDetection;
                if(is_toggle_submit_enable4){
                    old_toggle_status4 = !b;
                    if(b){
                        submitSingleParameter(2,3,"1");
                    }else{
                        submitSingleParameter(2,3,"0");
                    }
                }

            }
        });

        // Insulation resistance detection: point index 4, gate 5, old status 5.
        tbInsulationResistanceDetection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                HexLog.e("当前tbInsulationResistanceDetection 选中状态="+b);
                local_action_view_type = 2;
                local_toggle_button = tbInsulationResistanceDetection;
                if(is_toggle_submit_enable5){
                    old_toggle_status5 = !b;
                    if(b){
                        submitSingleParameter(2,4,"1");
                    }else{
                        submitSingleParameter(2,4,"0");
                    }
                }

            }
        });

        // Leakage current detection: point index 5, gate 6, old status 6, the last of the six
        // toggles.
        tbLeakageCurrentDetection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                HexLog.e("当前tbLeakageCurrentDetection 选中状态="+b);
                local_action_view_type = 2;
                local_toggle_button = tbLeakageCurrentDetection;
                if(is_toggle_submit_enable6){
                    old_toggle_status6 = !b;
                    if(b){
                        submitSingleParameter(2,5,"1");
                    }else{
                        submitSingleParameter(2,5,"0");
                    }
                }

            }
        });

    }

    /**
     * Fills the grid standard names in device code order: index i stands for grid code i + 1, so
     * the first name is code 1 and the 31st is code 31. It appends to the list, so it must run
     * only once per screen; onCreate is its caller.
     */
    private void initGridStandardBasicData(){
        grid_standard_data_list.add(getString(R.string.hx_odm_australia_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_a1_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_taiwan_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_05_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_japan_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_italy_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_sweden_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_british_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_USA_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_thailand_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_SWEDEN_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_netherlands_grid_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_thailand_mea_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_china_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_india_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_australia_as_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_new_zealand_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_mexico_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_ukraine_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_taiwan_cns_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_13_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_brazil_13_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_czech_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_british_g59_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_portugal_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_spain_13_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_Spain_3_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_italy_21_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_18_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_brazil_27_choose));
        // Last entry, index 30, code 31. A device code above 31 matches no row, and then the grid
        // text keeps the numeric value that getBasicDataResult wrote first.
        grid_standard_data_list.add(getString(R.string.hx_odm_europe_choose));

    }

    /**
     * Builds the setting descriptors for the four sections and the default choice lists. Each bean
     * carries a caption, a type, a unit, a starting value, a register address and a scale. Type 0
     * beans also get a min/max range, which the three-argument showEditDialog checks inclusively.
     * The scale turns an entered value into a raw number, raw = value / scale: 120 s at scale 1
     * stays 120, and 50 Hz at scale 0.01 gives about 5000.
     */
    private void fillBasicData() {
        //填充基本信息数据
        OfflineAdvancedSettingBean soft_start_time_bean1 = new OfflineAdvancedSettingBean();
        soft_start_time_bean1.setTitle(getResources().getString(R.string.soft_start_time_label));
        soft_start_time_bean1.setType(0);
        soft_start_time_bean1.setUnit("s");
        soft_start_time_bean1.setValue("");
        soft_start_time_bean1.setStart_address(0x5000);
        soft_start_time_bean1.setScale(1);
        // The soft start range is 10 to 600 s, so 5 or 601 is rejected by the range check and 10
        // or 600 passes.
        soft_start_time_bean1.setMin_value(10);
        soft_start_time_bean1.setMax_value(600);

        OfflineAdvancedSettingBean grid_failure_recovery_time_bean1 = new OfflineAdvancedSettingBean();
        grid_failure_recovery_time_bean1.setTitle(getResources().getString(R.string.grid_failure_recovery_time_label));
        grid_failure_recovery_time_bean1.setType(0);
        grid_failure_recovery_time_bean1.setUnit("s");
        grid_failure_recovery_time_bean1.setValue("");
        grid_failure_recovery_time_bean1.setStart_address(0x5001);
        grid_failure_recovery_time_bean1.setScale(1);
        // Recovery time accepts 10 to 900 s at scale 1.
        grid_failure_recovery_time_bean1.setMin_value(10);
        grid_failure_recovery_time_bean1.setMax_value(900);

        OfflineAdvancedSettingBean inverter_isolation_type_bean1 = new OfflineAdvancedSettingBean();
        inverter_isolation_type_bean1.setTitle(getResources().getString(R.string.inverter_isolation_type_label));
        // Type 1 beans get no range. They back the isolation chooser and the matching switch, not
        // a number dialog.
        inverter_isolation_type_bean1.setType(1);
        inverter_isolation_type_bean1.setUnit("");
        inverter_isolation_type_bean1.setValue("");
        inverter_isolation_type_bean1.setStart_address(0x5113);
        inverter_isolation_type_bean1.setScale(1);

        OfflineAdvancedSettingBean matching_resistance_switch_bean1 = new OfflineAdvancedSettingBean();
        matching_resistance_switch_bean1.setTitle(getResources().getString(R.string.matching_resistance_switch_label));
        matching_resistance_switch_bean1.setType(1);
        matching_resistance_switch_bean1.setUnit("");
        matching_resistance_switch_bean1.setValue("");
        matching_resistance_switch_bean1.setStart_address(0x5115);
        matching_resistance_switch_bean1.setScale(1);

        // Positions in this list: 0 soft start, 1 recovery time, 2 isolation type, 3 matching
        // switch. The three-argument dialog addresses them as group 0.
        general_data_list.add(soft_start_time_bean1);
        general_data_list.add(grid_failure_recovery_time_bean1);
        general_data_list.add(inverter_isolation_type_bean1);
        general_data_list.add(matching_resistance_switch_bean1);

        //填充功率设置数据
        OfflineAdvancedSettingBean active_power_setting_bean = new OfflineAdvancedSettingBean();
        active_power_setting_bean.setTitle(getResources().getString(R.string.active_power_setting_label));
        active_power_setting_bean.setType(0);
        active_power_setting_bean.setUnit("%");
        active_power_setting_bean.setValue("");
        active_power_setting_bean.setStart_address(0x5104);
        active_power_setting_bean.setScale(1);
        // Active power accepts 10 to 100 %. Reactive power below accepts 1 to 100 %; both use
        // scale 1.
        active_power_setting_bean.setMin_value(10);
        active_power_setting_bean.setMax_value(100);

        OfflineAdvancedSettingBean reactive_power_setting_bean = new OfflineAdvancedSettingBean();
        reactive_power_setting_bean.setTitle(getResources().getString(R.string.grid_failure_recovery_time_label));
        reactive_power_setting_bean.setType(0);
        reactive_power_setting_bean.setUnit("%");
        reactive_power_setting_bean.setValue("");
        reactive_power_setting_bean.setStart_address(0x5114);
        reactive_power_setting_bean.setScale(1);
        reactive_power_setting_bean.setMin_value(1);
        reactive_power_setting_bean.setMax_value(100);



        // Group 1 positions: 0 active power, 1 reactive power.
        power_setting_data_list.add(active_power_setting_bean);
        power_setting_data_list.add(reactive_power_setting_bean);

        //填充保护功能数据
        OfflineAdvancedSettingBean island_detection_bean = new OfflineAdvancedSettingBean();
        island_detection_bean.setTitle(getResources().getString(R.string.island_detection_label));
        island_detection_bean.setType(1);
        island_detection_bean.setUnit("");
        // Protection function beans start with the disable caption as their value instead of an
        // empty string.
        island_detection_bean.setValue(getResources().getString(R.string.disable_label));
        island_detection_bean.setStart_address(0x510E);
        island_detection_bean.setScale(1);


        OfflineAdvancedSettingBean string_detection_bean = new OfflineAdvancedSettingBean();
        string_detection_bean.setTitle(getResources().getString(R.string.string_detection_label));
        string_detection_bean.setType(1);
        string_detection_bean.setUnit("");
        string_detection_bean.setValue(getResources().getString(R.string.disable_label));
        string_detection_bean.setStart_address(0x5111);
        string_detection_bean.setScale(1);


        OfflineAdvancedSettingBean insulation_resistance_bean = new OfflineAdvancedSettingBean();
        insulation_resistance_bean.setTitle(getResources().getString(R.string.insulation_resistance_label));
        insulation_resistance_bean.setType(1);
        insulation_resistance_bean.setUnit("");
        insulation_resistance_bean.setValue(getResources().getString(R.string.disable_label));
        insulation_resistance_bean.setStart_address(0x5117);
        insulation_resistance_bean.setScale(1);


        OfflineAdvancedSettingBean leakage_current_bean = new OfflineAdvancedSettingBean();
        leakage_current_bean.setTitle(getResources().getString(R.string.leakage_current_label));
        leakage_current_bean.setType(1);
        leakage_current_bean.setUnit("");
        leakage_current_bean.setValue(getResources().getString(R.string.disable_label));
        leakage_current_bean.setStart_address(0x5118);
        leakage_current_bean.setScale(1);


        // Protection function list, in order island, string, insulation resistance, leakage
        // current. The three-argument dialog's range lookup has no branch for this group.
        protection_function_data_list.add(island_detection_bean);
        protection_function_data_list.add(string_detection_bean);
        protection_function_data_list.add(insulation_resistance_bean);
        protection_function_data_list.add(leakage_current_bean);

        //填充保护参数数据
        OfflineAdvancedSettingBean over_freq_limit1_bean = new OfflineAdvancedSettingBean();
        over_freq_limit1_bean.setTitle(getResources().getString(R.string.index_one_label));
        over_freq_limit1_bean.setType(0);
        over_freq_limit1_bean.setUnit("Hz");
        over_freq_limit1_bean.setValue("");
        over_freq_limit1_bean.setStart_address(0x5002);
        // Scale 0.01 gives raw units of 0.01 Hz, so about 5000 for 50 Hz. Every time bean below
        // also uses scale 0.01 with a 600 s ceiling.
        over_freq_limit1_bean.setScale(0.01f);
        // Frequency bounds are multiples of GloableConstant.RATED_FREQUENCY: over-frequency limits
        // run from 1.0 to 1.2 times it, and under-frequency limits from 0.8 to 1.0 times it.
        over_freq_limit1_bean.setMin_value(GloableConstant.RATED_FREQUENCY*1.0f);
        over_freq_limit1_bean.setMax_value(GloableConstant.RATED_FREQUENCY*1.2f);


        OfflineAdvancedSettingBean over_freq_limit1_time_bean = new OfflineAdvancedSettingBean();
        over_freq_limit1_time_bean.setTitle(getResources().getString(R.string.index_two_label));
        over_freq_limit1_time_bean.setType(0);
        over_freq_limit1_time_bean.setUnit("s");
        over_freq_limit1_time_bean.setValue("");
        over_freq_limit1_time_bean.setStart_address(0x5006);
        over_freq_limit1_time_bean.setScale(0.01f);
        over_freq_limit1_time_bean.setMin_value(0.049999997f);
        over_freq_limit1_time_bean.setMax_value(600);


        OfflineAdvancedSettingBean under_freq_limit1_bean = new OfflineAdvancedSettingBean();
        under_freq_limit1_bean.setTitle(getResources().getString(R.string.index_three_label));
        under_freq_limit1_bean.setType(0);
        under_freq_limit1_bean.setUnit("Hz");
        under_freq_limit1_bean.setValue("");
        under_freq_limit1_bean.setStart_address(0x5003);
        under_freq_limit1_bean.setScale(0.01f);
        under_freq_limit1_bean.setMin_value(GloableConstant.RATED_FREQUENCY*0.8f);
        under_freq_limit1_bean.setMax_value(GloableConstant.RATED_FREQUENCY*1.0f);

        OfflineAdvancedSettingBean under_freq_limit1_time_bean = new OfflineAdvancedSettingBean();
        under_freq_limit1_time_bean.setTitle(getResources().getString(R.string.index_four_label));
        under_freq_limit1_time_bean.setType(0);
        under_freq_limit1_time_bean.setUnit("s");
        under_freq_limit1_time_bean.setValue("");
        under_freq_limit1_time_bean.setStart_address(0x5007);
        under_freq_limit1_time_bean.setScale(0.01f);
        under_freq_limit1_time_bean.setMin_value(0.049999997f);
        under_freq_limit1_time_bean.setMax_value(600);


        OfflineAdvancedSettingBean over_freq_limit2_bean = new OfflineAdvancedSettingBean();
        over_freq_limit2_bean.setTitle(getResources().getString(R.string.index_five_label));
        over_freq_limit2_bean.setType(0);
        over_freq_limit2_bean.setUnit("Hz");
        over_freq_limit2_bean.setValue("");
        over_freq_limit2_bean.setStart_address(0x500A);
        over_freq_limit2_bean.setScale(0.01f);
        over_freq_limit2_bean.setMin_value(GloableConstant.RATED_FREQUENCY*1.0f);
        over_freq_limit2_bean.setMax_value(GloableConstant.RATED_FREQUENCY*1.2f);

        OfflineAdvancedSettingBean over_freq_limit2_time_bean = new OfflineAdvancedSettingBean();
        over_freq_limit2_time_bean.setTitle(getResources().getString(R.string.index_six_label));
        over_freq_limit2_time_bean.setType(0);
        over_freq_limit2_time_bean.setUnit("s");
        over_freq_limit2_time_bean.setValue("");
        over_freq_limit2_time_bean.setStart_address(0x500E);
        over_freq_limit2_time_bean.setScale(0.01f);
        over_freq_limit2_time_bean.setMin_value(0.049999997f);
        over_freq_limit2_time_bean.setMax_value(600);


        OfflineAdvancedSettingBean under_freq_limit2_bean = new OfflineAdvancedSettingBean();
        under_freq_limit2_bean.setTitle(getResources().getString(R.string.index_seven_label));
        under_freq_limit2_bean.setType(0);
        under_freq_limit2_bean.setUnit("Hz");
        under_freq_limit2_bean.setValue("");
        under_freq_limit2_bean.setStart_address(0x500B);
        under_freq_limit2_bean.setScale(0.01f);
        under_freq_limit2_bean.setMin_value(GloableConstant.RATED_FREQUENCY*0.8f);
        under_freq_limit2_bean.setMax_value(GloableConstant.RATED_FREQUENCY*1.0f);

        OfflineAdvancedSettingBean under_freq_limit2_time_bean = new OfflineAdvancedSettingBean();
        under_freq_limit2_time_bean.setTitle(getResources().getString(R.string.index_eight_label));
        under_freq_limit2_time_bean.setType(0);
        under_freq_limit2_time_bean.setUnit("s");
        under_freq_limit2_time_bean.setValue("");
        under_freq_limit2_time_bean.setStart_address(0x500F);
        under_freq_limit2_time_bean.setScale(0.01f);
        under_freq_limit2_time_bean.setMin_value(0.049999997f);
        under_freq_limit2_time_bean.setMax_value(600);

        OfflineAdvancedSettingBean over_voltage_limit1_bean = new OfflineAdvancedSettingBean();
        over_voltage_limit1_bean.setTitle(getResources().getString(R.string.index_nine_label));
        over_voltage_limit1_bean.setType(0);
        over_voltage_limit1_bean.setUnit("V");
        over_voltage_limit1_bean.setValue("");
        over_voltage_limit1_bean.setStart_address(0x5004);
        // Voltages use scale 0.1, so each raw unit is a tenth of a volt and a limit of 230 V
        // becomes about 2300.
        over_voltage_limit1_bean.setScale(0.1f);
        // Voltage bounds are multiples of GloableConstant.RATED_VOLTAGE: over-voltage limits from
        // 1.0 to 1.36 times it, and under-voltage limits from 0.3 to 1.0 times it.
        over_voltage_limit1_bean.setMin_value(GloableConstant.RATED_VOLTAGE*1.0f);
        over_voltage_limit1_bean.setMax_value(GloableConstant.RATED_VOLTAGE*1.36f);

        OfflineAdvancedSettingBean over_voltage_limit1_time_bean = new OfflineAdvancedSettingBean();
        over_voltage_limit1_time_bean.setTitle(getResources().getString(R.string.index_ten_label));
        over_voltage_limit1_time_bean.setType(0);
        over_voltage_limit1_time_bean.setUnit("s");
        over_voltage_limit1_time_bean.setValue("");
        over_voltage_limit1_time_bean.setStart_address(0x5008);
        over_voltage_limit1_time_bean.setScale(0.01f);
        over_voltage_limit1_time_bean.setMin_value(0.049999997f);
        over_voltage_limit1_time_bean.setMax_value(600);

        OfflineAdvancedSettingBean under_voltage_limit1_bean = new OfflineAdvancedSettingBean();
        under_voltage_limit1_bean.setTitle(getResources().getString(R.string.index_eleven_label));
        under_voltage_limit1_bean.setType(0);
        under_voltage_limit1_bean.setUnit("V");
        under_voltage_limit1_bean.setValue("");
        under_voltage_limit1_bean.setStart_address(0x5005);
        under_voltage_limit1_bean.setScale(0.1f);
        under_voltage_limit1_bean.setMin_value(GloableConstant.RATED_VOLTAGE*0.3f);
        under_voltage_limit1_bean.setMax_value(GloableConstant.RATED_VOLTAGE*1.0f);

        OfflineAdvancedSettingBean under_voltage_limit1_time_bean = new OfflineAdvancedSettingBean();
        under_voltage_limit1_time_bean.setTitle(getResources().getString(R.string.index_twelve_label));
        under_voltage_limit1_time_bean.setType(0);
        under_voltage_limit1_time_bean.setUnit("s");
        under_voltage_limit1_time_bean.setValue("");
        under_voltage_limit1_time_bean.setStart_address(0x5009);
        under_voltage_limit1_time_bean.setScale(0.01f);
        under_voltage_limit1_time_bean.setMin_value(0.049999997f);
        under_voltage_limit1_time_bean.setMax_value(600);

        OfflineAdvancedSettingBean over_voltage_limit2_bean = new OfflineAdvancedSettingBean();
        over_voltage_limit2_bean.setTitle(getResources().getString(R.string.index_thirten_label));
        over_voltage_limit2_bean.setType(0);
        over_voltage_limit2_bean.setUnit("V");
        over_voltage_limit2_bean.setValue("");
        over_voltage_limit2_bean.setStart_address(0x500C);
        over_voltage_limit2_bean.setScale(0.1f);
        over_voltage_limit2_bean.setMin_value(GloableConstant.RATED_VOLTAGE*1.0f);
        over_voltage_limit2_bean.setMax_value(GloableConstant.RATED_VOLTAGE*1.36f);

        OfflineAdvancedSettingBean over_voltage_limit2_time_bean = new OfflineAdvancedSettingBean();
        over_voltage_limit2_time_bean.setTitle(getResources().getString(R.string.index_fourting_label));
        over_voltage_limit2_time_bean.setType(0);
        over_voltage_limit2_time_bean.setUnit("s");
        over_voltage_limit2_time_bean.setValue("");
        over_voltage_limit2_time_bean.setStart_address(0x5010);
        over_voltage_limit2_time_bean.setScale(0.01f);
        over_voltage_limit2_time_bean.setMin_value(0.049999997f);
        over_voltage_limit2_time_bean.setMax_value(600);

        OfflineAdvancedSettingBean under_voltage_limit2_bean = new OfflineAdvancedSettingBean();
        under_voltage_limit2_bean.setTitle(getResources().getString(R.string.index_fifting_label));
        under_voltage_limit2_bean.setType(0);
        under_voltage_limit2_bean.setUnit("V");
        under_voltage_limit2_bean.setValue("");
        under_voltage_limit2_bean.setStart_address(0x500D);
        under_voltage_limit2_bean.setScale(0.1f);
        under_voltage_limit2_bean.setMin_value(GloableConstant.RATED_VOLTAGE*0.3f);
        under_voltage_limit2_bean.setMax_value(GloableConstant.RATED_VOLTAGE*1.0f);

        OfflineAdvancedSettingBean under_voltage_limit2_time_bean = new OfflineAdvancedSettingBean();
        under_voltage_limit2_time_bean.setTitle(getResources().getString(R.string.index_sixting_label));
        under_voltage_limit2_time_bean.setType(0);
        under_voltage_limit2_time_bean.setUnit("s");
        under_voltage_limit2_time_bean.setValue("");
        under_voltage_limit2_time_bean.setStart_address(0x5011);
        under_voltage_limit2_time_bean.setScale(0.01f);
        under_voltage_limit2_time_bean.setMin_value(0.049999997f);
        under_voltage_limit2_time_bean.setMax_value(600);


        // This order gives the group 3 positions: 0 and 1 over-frequency 1 limit and time, 2 and 3
        // under-frequency 1, 4 and 5 over-frequency 2, 6 and 7 under-frequency 2, 8 and 9
        // over-voltage 1, 10 and 11 under-voltage 1, 12 and 13 over-voltage 2, 14 and 15
        // under-voltage 2.
        protection_parameter_data_list.add(over_freq_limit1_bean);
        protection_parameter_data_list.add(over_freq_limit1_time_bean);
        protection_parameter_data_list.add(under_freq_limit1_bean);
        protection_parameter_data_list.add(under_freq_limit1_time_bean);
        protection_parameter_data_list.add(over_freq_limit2_bean);
        protection_parameter_data_list.add(over_freq_limit2_time_bean);
        protection_parameter_data_list.add(under_freq_limit2_bean);
        protection_parameter_data_list.add(under_freq_limit2_time_bean);
        protection_parameter_data_list.add(over_voltage_limit1_bean);
        protection_parameter_data_list.add(over_voltage_limit1_time_bean);
        protection_parameter_data_list.add(under_voltage_limit1_bean);
        protection_parameter_data_list.add(under_voltage_limit1_time_bean);
        protection_parameter_data_list.add(over_voltage_limit2_bean);
        protection_parameter_data_list.add(over_voltage_limit2_time_bean);
        protection_parameter_data_list.add(under_voltage_limit2_bean);
        protection_parameter_data_list.add(under_voltage_limit2_time_bean);



        // Concatenates the sections in their on-screen order, so positions in all_data_list are
        // section offsets plus position: general 0 to 3, power 4 and 5, protection function 6 to
        // 9, protection parameters 10 to 25.
        all_data_list.addAll(general_data_list);
        all_data_list.addAll(power_setting_data_list);
        all_data_list.addAll(protection_function_data_list);
        all_data_list.addAll(protection_parameter_data_list);

        // Each choice list starts with its first entry flagged. showReportChooseDialog reads that
        // flag to preselect a row and to snapshot the state before any tap.
        DialogChooseItemEntity entity01 = new DialogChooseItemEntity();
        entity01.setId("0");
        entity01.setName(getResources().getString(R.string.disable_label));
        entity01.setIs_choose(true);
        DialogChooseItemEntity entity02 = new DialogChooseItemEntity();
        entity02.setId("1");
        entity02.setName(getResources().getString(R.string.enable_label));
        entity02.setIs_choose(false);
        enable_list.add(entity01);
        enable_list.add(entity02);

        DialogChooseItemEntity entity03 = new DialogChooseItemEntity();
        entity03.setId("0");
        entity03.setName(getResources().getString(R.string.inverter_type_one));
        entity03.setIs_choose(true);
        DialogChooseItemEntity entity04 = new DialogChooseItemEntity();
        entity04.setId("1");
        entity04.setName(getResources().getString(R.string.inverter_type_two));
        entity04.setIs_choose(false);
        DialogChooseItemEntity entity05 = new DialogChooseItemEntity();
        entity05.setId("0");
        entity05.setName(getResources().getString(R.string.inverter_type_three));
        entity05.setIs_choose(false);
        invert_type_list.add(entity03);
        invert_type_list.add(entity04);
        invert_type_list.add(entity05);

        // Matching switch choices: the connect caption with id "0" first, the disconnect caption
        // with id "1" second.
        DialogChooseItemEntity entity06 = new DialogChooseItemEntity();
        entity06.setId("0");
        entity06.setName(getResources().getString(R.string.switch_connect_label));
        entity06.setIs_choose(true);
        DialogChooseItemEntity entity07 = new DialogChooseItemEntity();
        entity07.setId("1");
        entity07.setName(getResources().getString(R.string.switch_disconnect_label));
        entity07.setIs_choose(false);
        matching_switch_list.add(entity06);
        matching_switch_list.add(entity07);

    }

    /**
     * Opens the number dialog for a fillBasicData bean addressed by group and position. On save it
     * checks the typed value against that bean's range, writes it with three decimals into
     * local_action_textview, closes the dialog and computes the raw value. Group 0 is general, 1
     * power setting, 3 protection parameter. For any other group both bounds stay 0, so only an
     * input of exactly 0 passes, and the start address stays -1.
     */
    public void showEditDialog(final int group_position, final int position, final TextView local_action_textview){
        // ShowDialog shows the dialog and leaves it in the static UtilAlertDialog.dialog, which
        // the next line reads. The two calls must stay together, or another dialog could take that
        // slot in between.
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog,false);
        edit_dialog = UtilAlertDialog.dialog;
        // The back key and outside taps don't close it. Only save (after a valid input) or close
        // ends it.
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText)edit_dialog.findViewById(R.id.et_value);
        tv_submit = (TextView)edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, not when the dialog opens, so every edit up to the tap counts.
                String value =  et_power.getText().toString();

                // Both bounds start at 0 and are filled only by the three group branches below.
                // The same group/position pair later picks the address and scale, so bounds and
                // scale always come from one bean.
                float small_value = 0;
                float big_value = 0;
                if(group_position==0){
                    small_value = general_data_list.get(position).getMin_value();
                    big_value = general_data_list.get(position).getMax_value();
                }else if(group_position==1){
                    small_value = power_setting_data_list.get(position).getMin_value();
                    big_value = power_setting_data_list.get(position).getMax_value();
                }else if(group_position==3){
                    small_value = protection_parameter_data_list.get(position).getMin_value();
                    big_value = protection_parameter_data_list.get(position).getMax_value();
                }



                // Bounds appear with three decimals in the toast: a range of 10 to 600 reads
                // [10.000-600.000] after the caption.
                DecimalFormat df = new DecimalFormat("0.000");

                String small_str = df.format(small_value);
                String big_str = df.format(big_value);
                HexLog.e("当前min_value="+small_value);
                HexLog.e("当前max_value="+big_value);

                // Empty input shows the allowed range and keeps the dialog open without changing
                // the row.
                if(TextUtils.isEmpty(value)){
                    ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.offline_value_limit_label_one)+"["+small_str+"-"+big_str+"]");
                    return;
                }
                // The input must parse as a float. The check is inclusive, so the min and max
                // themselves pass. For soft start, 5 fails because it is below 10, while 10 and
                // 600 pass.
                float local_value = Float.parseFloat(value);
                if(local_value>big_value||local_value<small_value){
                    ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.offline_value_limit_label_one)+"["+small_str+"-"+big_str+"]");
                    return;
                }

                // The row shows the accepted value with three decimals, so 12 becomes 12.000 and
                // 0.05 becomes 0.050.
                DecimalFormat decimalFormat = new DecimalFormat("0.000");
                String format_value = decimalFormat.format(local_value);


                // The row is updated before any device reply, so it shows the typed value right
                // away.
                local_action_textview.setText(format_value);
                edit_dialog.dismiss();
                // Cleared together with the dialog closing, once the input is accepted.
                is_continue = false;
                // These starting values remain only when the group matches none of the three
                // lists.
                int local_start_address = -1;
                float local_scale =0;
                if(group_position==0){
                    local_start_address = general_data_list.get(position).getStart_address();
                    local_scale = general_data_list.get(position).getScale();
                }else if(group_position==1){
                    local_start_address = power_setting_data_list.get(position).getStart_address();
                    local_scale = power_setting_data_list.get(position).getScale();
                }else if(group_position==3){
                    local_start_address = protection_parameter_data_list.get(position).getStart_address();
                    local_scale = protection_parameter_data_list.get(position).getScale();
                }



                HexLog.e("修改数据时local_start_address="+local_start_address);

                // The loading dialog is not cancelable by the user, since the third argument is
                // false.
                LoadingDialog.showSysLoadingDialog(ODMAdvancedSettingActivity.this,"",false);
                local_action_type = 3;
                // The raw value is the typed number divided by the bean's scale. 120 s at scale 1
                // gives 120.0, and 600 at scale 0.01 gives about 60000. The long cast in the log
                // then drops any fractional part.
                float local_power_value_num = (Float.parseFloat(value))/local_scale;
                HexLog.e("当前local_power_value_num="+local_power_value_num);
                HexLog.e("当前aValue="+(long)local_power_value_num);

            }
        });
        // Close only dismisses; the row keeps its previous text.
        tv_close = (TextView)edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_dialog.dismiss();
            }
        });
        // Clearing these window flags lets the dialog's EditText take focus and show the keyboard,
        // which SOFT_INPUT_STATE_VISIBLE then asks for.
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Opens the number dialog for one point of local_control_data, prefilled with the row's
     * current text. On save it sends the typed text as is through submitSingleParameter(1,
     * position, value), together with the point's factor. It does not close the dialog itself:
     * ODMAdvancedSubmitResult closes it on success, and on failure the input stays for another
     * try.
     */
    public void showEditDialog(final int position,String initValue){
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog,false);
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText)edit_dialog.findViewById(R.id.et_value);
        // Prefills only when the row has text, so an empty row opens with an empty field.
        if(!TextUtils.isEmpty(initValue)){
            et_power.setText(initValue);
        }
        tv_submit = (TextView)edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value =  et_power.getText().toString();
                // An empty input is refused with a toast and the dialog stays open.
                if(TextUtils.isEmpty(value)){
                    ToastUtils.showToast(App.getInstance(),R.string.input_value_must_not_be_empty_desc);
                    return;
                }
                // Without control data there is no point metadata to send, so the save shows a
                // failure and sends nothing. This happens when the data hasn't loaded yet.
                if(local_control_data==null){
                    ToastUtils.showToast(App.getInstance(),R.string.failure);
                    return;
                }


                // local_action_view_type is already 1 from the row's click, so a success reloads
                // all values through getBasicData and the row shows what the device reports.
                submitSingleParameter(1,position,value);
            }
        });
        tv_close = (TextView)edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_dialog.dismiss();
            }
        });
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Limits a chooser to half the display height when it has more than five rows, and otherwise
     * lets it wrap its content. Six rows on a 1920 px tall display give 960 px; five or fewer rows
     * wrap.
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        Display windowManager = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (list.size() > 5) {
            lp.height = (int) ((windowManager.getHeight() / 2));
        }
        if (list.size() <= 5) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens the bottom chooser for type 0 (isolation, from invert_type_list) or type 1 (grid
     * standard, from grid_data_list). It refills data_list with the source entities, snapshots
     * their chosen flags so that closing can restore them, and on confirm shows the chosen name
     * and submits its value. Any other type leaves data_list empty.
     */
    public void showReportChooseDialog(final int type){
        // Clears and reuses the same list object, so rows from an earlier chooser don't carry
        // over.
        if(data_list!=null&&data_list.size()>0){
            data_list.clear();
        }
        if(type==0){
            data_list.addAll(invert_type_list);
        }else if(type==1){
            data_list.addAll(grid_data_list);
        }

        //默认取当前已选中的条目
        local_choose_position = 0;
        // Snapshot of every row's flag before any tap. If several rows are flagged, the last one
        // becomes the starting position; if none is, row 0 is used.
        final boolean[] initial_choose = new boolean[data_list.size()];
        for(int i=0;i<data_list.size();i++){
            initial_choose[i] = data_list.get(i).isIs_choose();
            if(data_list.get(i).isIs_choose()){
                local_choose_position = i;
            }
        }


        // Each row shows its name and a check image. INVISIBLE keeps the image's space on unchosen
        // rows, so names stay aligned.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(ODMAdvancedSettingActivity.this,data_list,R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity bean) {
                holder.setText(R.id.tv_report_type,bean.getName());
                if(bean.isIs_choose()){
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                }else{
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        // Keeps exactly one row chosen. Because the entities are shared, the chosen flag stays set
        // on the source list after a confirm. Closing without confirming restores the flags.
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // A tap only moves the choice. Nothing is sent until the right-hand label confirms
                // it.
                local_choose_position = position;

                for(int i=0;i<data_list.size();i++){
                    if(i==position){
                        data_list.get(i).setIs_choose(true);
                    }else{
                        data_list.get(i).setIs_choose(false);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
        // As with the edit dialog, the dialog is read from UtilAlertDialog.dialog right after
        // ShowDialog.
        UtilAlertDialog.ShowDialog(this,R.layout.bottom_choose_report_type_dialog,true);
        dialog = UtilAlertDialog.dialog;
        // The chooser closes only through its two labels, so every close either restores the flags
        // or submits.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView)dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close restores every flag from the snapshot, so a row that was tapped but not
                // confirmed is not left flagged in invert_type_list or grid_data_list. The loop
                // stops at the shorter of the list and the snapshot.
                for(int i=0;i<data_list.size()&&i<initial_choose.length;i++){
                    data_list.get(i).setIs_choose(initial_choose[i]);
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = (TextView)dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For isolation, an empty list gives nothing to choose, so the dialog closes
                // without submitting.
                if(type==0){
                    if(data_list.isEmpty()){
                        dialog.dismiss();
                        return;
                    }
                    //更改显示
                    choose_inverter_isolation_type_id = local_choose_position+"";
                    HexLog.e("当前选择的choose_inverter_isolation_type_id="+choose_inverter_isolation_type_id);
                    // The row shows the new name right away, before ODMAdvancedSubmitResult
                    // reports back.
                    tvInverterIsolationType.setText(data_list.get(local_choose_position).getName());
                    // The submitted value is the chosen item's value, the one getBasicDataResult
                    // matches the device's value against.
                    submitSingleParameter(0,0,inverter_isolation_type_list.get(local_choose_position).getValue());

                }else if(type==1){
                    // The grid code is the row position plus 1, so the third row (position 2)
                    // sends "3". getBasicDataResult uses the same mapping in reverse to preselect
                    // the row.
                    choose_grid_standard_id = (local_choose_position+1)+"";
                    HexLog.e("当前选择的choose_grid_standard_id="+choose_grid_standard_id);
                    tvGridStandard.setText(data_list.get(local_choose_position).getName());
                    submitSingleParameter(0,1,choose_grid_standard_id);
                }

                // Closed here for both types once the request is sent. The success handler only
                // dismisses it if it is still showing.
                dialog.dismiss();
            }
        });

        tv_dialog_top_center_label = (TextView)dialog.findViewById(R.id.tv_dialog_top_center_label);

        iv_report_choose = (ImageView)dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView)dialog.findViewById(R.id.recyclerView);
        // Pull-to-refresh and load-more are turned off, because the list is a fixed set of
        // choices.
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1.0f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // Must run after the dialog is shown, since it changes the live window's attributes based
        // on the row count.
        setDialogHeight(data_list,dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the presenter with this activity passed in, so it can report the data load and write
     * results to the methods below.
     */
    @Override
    public ODMAdvancedSettingContact.ODMAdvancedSettingPresenter createPresenter() {
        return new ODMAdcancedSettingPresenter(this);
    }

    private void fillDataView(){
    }

    /**
     * Fills the screen from a fresh read. If data or control data is null, it shows a failure and
     * closes the screen. Otherwise it keeps the control data, closes all six gates, writes every
     * value into its view, rebuilds the isolation and grid choice lists with the device's current
     * choice flagged, sets each toggle and its old status, and opens the gates last. It runs again
     * after every successful number edit.
     */
    @Override
    public void getBasicDataResult(OfflineDataEntity data, ODMRemoteControlDataEntity local_control_data) {
        if(data!=null){
            //解析data
            if(local_control_data!=null){
                // Stored first, so every write afterwards has point metadata to send.
                this.local_control_data = local_control_data;
                // The gates close before any setChecked below, so states loaded from the device
                // are not written back to it.
                is_toggle_submit_enable1 = false;
                is_toggle_submit_enable2 = false;
                is_toggle_submit_enable3 = false;
                is_toggle_submit_enable4 = false;
                is_toggle_submit_enable5 = false;
                is_toggle_submit_enable6 = false;

                // Soft start and recovery time must be whole-number strings, because they go
                // through Integer.parseInt. For example, "060" shows as 60.
                if(!TextUtils.isEmpty(this.local_control_data.getData().getSoftStartTime().getValue())){
                    tvSoftStartTime.setText(Integer.parseInt(this.local_control_data.getData().getSoftStartTime().getValue())+"");
                }

                if(!TextUtils.isEmpty(this.local_control_data.getData().getGridCode().getValue())){
                    // Interim text of code minus 1. The grid loop below replaces it with the
                    // matching name when the code is 1 to 31, so "3" ends up showing the third
                    // name.
                    tvGridStandard.setText((Integer.parseInt(this.local_control_data.getData().getGridCode().getValue())-1)+"");
                }

                if(!TextUtils.isEmpty(this.local_control_data.getData().getRecoveryTime().getValue())){
                    tvGridFailureRecoveryTime.setText(Integer.parseInt(this.local_control_data.getData().getRecoveryTime().getValue())+"");
                }

                //初始化逆变器隔离类型列表
                for(int i=0;i<data.getData().getMenu().size();i++){
                    // Takes the items of the menu whose id is "49". If several menus match, the
                    // last one wins; if none match, the list from the previous load, or the empty
                    // initial list, stays.
                    if(data.getData().getMenu().get(i).getId().equals("49")){
                        inverter_isolation_type_list = data.getData().getMenu().get(i).getMenuItem();
                    }
                }

                // Rebuilt with one row per menu item in the same order, so row positions also
                // index inverter_isolation_type_list. The item whose value equals the device's
                // isolation value is flagged and its name is shown. If no item matches, no row is
                // flagged and the chooser starts at row 0.
                invert_type_list.clear();
                for(int i=0;i<inverter_isolation_type_list.size();i++){
                    DialogChooseItemEntity data_bean = new DialogChooseItemEntity();
                    data_bean.setId(inverter_isolation_type_list.get(i).getId());
                    data_bean.setName(inverter_isolation_type_list.get(i).getName());
                    if(inverter_isolation_type_list.get(i).getValue().equals(local_control_data.getData().getInverterIsolation().getValue())){
                        tvInverterIsolationType.setText(inverter_isolation_type_list.get(i).getName());
                        choose_inverter_isolation_type_id = inverter_isolation_type_list.get(i).getId();
                        data_bean.setIs_choose(true);
                    }else{
                        data_bean.setIs_choose(false);
                    }
                    invert_type_list.add(data_bean);
                }

                // Rebuilt with one row per grid name, its index as id. An empty device code flags
                // no row.
                grid_data_list.clear();
                for(int i=0;i<grid_standard_data_list.size();i++){
                    DialogChooseItemEntity data_bean = new DialogChooseItemEntity();
                    data_bean.setId(""+i);
                    data_bean.setName(grid_standard_data_list.get(i));

                    if(TextUtils.isEmpty(this.local_control_data.getData().getGridCode().getValue())){
                        data_bean.setIs_choose(false);
                    }else{
                        // Row i is flagged when the device code equals i + 1, so code "1" flags
                        // row 0. The code must be an integer string for parseInt.
                        if(i+1== Integer.parseInt(this.local_control_data.getData().getGridCode().getValue())){
                            tvGridStandard.setText(grid_standard_data_list.get(i));
                            choose_grid_standard_id = this.local_control_data.getData().getGridCode().getValue();
                            data_bean.setIs_choose(true);
                        }else{
                            data_bean.setIs_choose(false);
                        }
                    }

                    grid_data_list.add(data_bean);
                }


                // Each toggle follows the same rule: a missing point or empty value means off, "1"
                // in any letter case means on, and anything else means off. The matching old
                // status is recorded, so a later failed write has a state to restore.
                if(this.local_control_data.getData().getMatchSwitch()==null||TextUtils.isEmpty(this.local_control_data.getData().getMatchSwitch().getValue())){
                    tbMatchingResistanceSwitch.setChecked(false);
                    old_toggle_status1 = false;
                }else{
                    if(this.local_control_data.getData().getMatchSwitch().getValue().equalsIgnoreCase("1")){
                        tbMatchingResistanceSwitch.setChecked(true);
                        old_toggle_status1  = true;
                    }else{
                        tbMatchingResistanceSwitch.setChecked(false);
                        old_toggle_status1 = false;
                    }
                }
                // LVRT uses the same rule, with old status 2.
                if(this.local_control_data.getData().getLVRTenable()==null||TextUtils.isEmpty(this.local_control_data.getData().getLVRTenable().getValue())){
                    tbLvrtSwitch.setChecked(false);
                    old_toggle_status2 = false;
                }else{
                    if(!TextUtils.isEmpty(this.local_control_data.getData().getLVRTenable().getValue())){
                        if(this.local_control_data.getData().getLVRTenable().getValue().equalsIgnoreCase("1")){
                            tbLvrtSwitch.setChecked(true);
                            old_toggle_status2 = true;
                        }else{
                            tbLvrtSwitch.setChecked(false);
                            old_toggle_status2 = false;
                        }
                    }

                }

                // Number points are shown as delivered, without parsing. This text is what the
                // edit dialog later prefills.
                tvActivePowerDerating.setText(this.local_control_data.getData().getActivePowerSet().getValue());
                tvReactivePowerChangeGradient.setText(this.local_control_data.getData().getReactivePowerSet().getValue());
                tvPowerFactor.setText(this.local_control_data.getData().getPowerFactorySetting().getValue());

                // Island, string, insulation resistance and leakage current follow the same off/on
                // rule, with old statuses 3 to 6.
                if(this.local_control_data.getData().getIslandDetectEnable()==null||TextUtils.isEmpty(this.local_control_data.getData().getIslandDetectEnable().getValue())){
                    tbIslandDetection.setChecked(false);
                    old_toggle_status3 = false;
                }else{
                    if(this.local_control_data.getData().getIslandDetectEnable().getValue().equalsIgnoreCase("1")){
                        tbIslandDetection.setChecked(true);
                        old_toggle_status3 = true;
                    }else{
                        tbIslandDetection.setChecked(false);
                        old_toggle_status3 = false;
                    }
                }

                if(this.local_control_data.getData().getStringDetectEnable()==null||TextUtils.isEmpty(this.local_control_data.getData().getStringDetectEnable().getValue())){
                    tbStringDetection.setChecked(false);
                    old_toggle_status4 = false;
                }else{
                    if(this.local_control_data.getData().getStringDetectEnable().getValue().equalsIgnoreCase("1")){
                        tbStringDetection.setChecked(true);
                        old_toggle_status4 = true;
                    }else{
                        tbStringDetection.setChecked(false);
                        old_toggle_status4 = false;
                    }
                }

                if(this.local_control_data.getData().getInsulationResistanceDetectEnable()==null||TextUtils.isEmpty(this.local_control_data.getData().getInsulationResistanceDetectEnable().getValue())){
                    tbInsulationResistanceDetection.setChecked(false);
                    old_toggle_status5 = false;
                }else{
                    if(this.local_control_data.getData().getInsulationResistanceDetectEnable().getValue().equalsIgnoreCase("1")){
                        tbInsulationResistanceDetection.setChecked(true);
                        old_toggle_status5 = true;
                    }else{
                        tbInsulationResistanceDetection.setChecked(false);
                        old_toggle_status5 = false;
                    }
                }
                if(this.local_control_data.getData().getLeakageCurrentDetectEnable()==null||TextUtils.isEmpty(this.local_control_data.getData().getLeakageCurrentDetectEnable().getValue())){
                    tbLeakageCurrentDetection.setChecked(false);
                    old_toggle_status6 = false;
                }else{
                    if(this.local_control_data.getData().getLeakageCurrentDetectEnable().getValue().equalsIgnoreCase("1")){
                        tbLeakageCurrentDetection.setChecked(true);
                        old_toggle_status6 = true;
                    }else{
                        tbLeakageCurrentDetection.setChecked(false);
                        old_toggle_status6 = false;
                    }
                }

                // Limits and times are shown as delivered. Each row hands this text to
                // showEditDialog as its starting value.
                tvUnbalanceVoltageLimit.setText(this.local_control_data.getData().getUnbalanceVLimit().getValue());
                tvGroundCurrentLimit.setText(this.local_control_data.getData().getGroundCurrLimit().getValue());
                tvOverFreqLimit1.setText(this.local_control_data.getData().getOverFreProPoint1().getValue());
                tvOverFreqLimit1Time.setText(this.local_control_data.getData().getOverFreProTime1().getValue());
                tvUnderFreqLimit1.setText(this.local_control_data.getData().getUnderFreProPoint1().getValue());
                tvUnderFreqLimit1Time.setText(this.local_control_data.getData().getUnderFreProTime1().getValue());
                tvOverFreqLimit2.setText(this.local_control_data.getData().getOverFreProPoint2().getValue());
                tvOverFreqLimit2Time.setText(this.local_control_data.getData().getOverFreProTime2().getValue());
                tvUnderFreqLimit2.setText(this.local_control_data.getData().getUnderFreProPoint2().getValue());
                tvUnderFreqLimit2Time.setText(this.local_control_data.getData().getUnderFreProTime2().getValue());
                tvOverVoltageLimit1.setText(this.local_control_data.getData().getOverFreVolPoint1().getValue());
                tvOverVoltageLimit1Time.setText(this.local_control_data.getData().getOverFreVolTime1().getValue());
                tvUnderVoltageLimit1.setText(this.local_control_data.getData().getUnderFreVolPoint1().getValue());
                tvUnderVoltageLimit1Time.setText(this.local_control_data.getData().getUnderFreVolTime1().getValue());
                tvOverVoltageLimit2.setText(this.local_control_data.getData().getOverFreVolPoint2().getValue());
                tvOverVoltageLimit2Time.setText(this.local_control_data.getData().getOverFreVolTime2().getValue());
                tvUnderVoltageLimit2.setText(this.local_control_data.getData().getUnderFreVolPoint2().getValue());
                tvUnderVoltageLimit2Time.setText(this.local_control_data.getData().getUnderFreVolTime2().getValue());

                // Opened only after all six toggles are set, so from here on a user's tap submits.
                is_toggle_submit_enable1 = true;
                is_toggle_submit_enable2 = true;
                is_toggle_submit_enable3 = true;
                is_toggle_submit_enable4 = true;
                is_toggle_submit_enable5 = true;
                is_toggle_submit_enable6 = true;

            }else{
                // Without control data no point can be written, so the screen closes instead of
                // showing values it cannot change.
                ToastUtils.showToast(App.getInstance(),R.string.failure);
                finish();
                return;
            }


        }else{
            // The screen closes as well when data is null, even if control data was supplied.
            HexLog.e("接口返回数据有误");
            ToastUtils.showToast(App.getInstance(),R.string.failure);
            finish();
            return;
        }
    }

    /**
     * Handles the result of every single-point submission. Only msgCode "operate.success" counts
     * as success, which closes any open dialog. Any other outcome shows an error, and if the last
     * action was a toggle, restores that toggle to its state before the tap.
     */
    @Override
    public void ODMAdvancedSubmitResult(BaseResponse response) {
        // A null response or an empty msgCode goes straight to the generic failure branch at the
        // end.
        if(response!=null&&!TextUtils.isEmpty(response.getMsgCode())){
            // Exact, case-sensitive match: any other code, even a success-like one, counts as
            // failure.
            if(response.getMsgCode().equals("operate.success")){

                ToastUtils.showToast(App.getInstance(),R.string.success);
                // Closes whichever dialog started the write. The chooser is normally closed
                // already by its confirm handler.
                if(edit_dialog!=null&&edit_dialog.isShowing()){
                    edit_dialog.dismiss();
                }
                if(dialog!=null&&dialog.isShowing()){
                    dialog.dismiss();
                }
                // A number edit shows its new value from a fresh read of the device data.
                if(local_action_view_type==1){
                    mvpPresenter.getBasicData(device_id,inverterSn);
                }

            }else{
                // Shows the server's message as it is. A number dialog stays open with its input,
                // since only success dismisses it.
                ToastUtils.showToast(App.getInstance(),response.getMessage());
                // Rollback applies only when the last action was a toggle. Its gate closes around
                // setChecked so restoring the old state is not sent as a new change, then reopens.
                // For example, a failed "turn on" returns the switch to off.
                if(local_action_view_type==2&&local_toggle_button!=null){
                    // The toggle is matched by view id, not by object, so each branch pairs one
                    // layout id with its gate and old status.
                    if(local_toggle_button.getId()==R.id.tb_matching_resistance_switch){
                        is_toggle_submit_enable1 = false;
                        local_toggle_button.setChecked(old_toggle_status1);
                        is_toggle_submit_enable1 = true;
                    }else if(local_toggle_button.getId()==R.id.tb_lvrt_switch){
                        is_toggle_submit_enable2 = false;
                        local_toggle_button.setChecked(old_toggle_status2);
                        is_toggle_submit_enable2 = true;
                    }else if(local_toggle_button.getId()==R.id.tb_island_detection){
                        is_toggle_submit_enable3 = false;
                        local_toggle_button.setChecked(old_toggle_status3);
                        is_toggle_submit_enable3 = true;
                    }else if(local_toggle_button.getId()==R.id.tb_string_detection){
                        is_toggle_submit_enable4 = false;
                        local_toggle_button.setChecked(old_toggle_status4);
                        is_toggle_submit_enable4 = true;
                    }else if(local_toggle_button.getId()==R.id.tb_insulation_resistance_detection){
                        is_toggle_submit_enable5 = false;
                        local_toggle_button.setChecked(old_toggle_status5);
                        is_toggle_submit_enable5 = true;
                    }else if(local_toggle_button.getId()==R.id.tb_leakage_current_detection){
                        is_toggle_submit_enable6 = false;
                        local_toggle_button.setChecked(old_toggle_status6);
                        is_toggle_submit_enable6 = true;
                    }

                }

            }
        }else{
            // Same toggle rollback as above, after a generic failure toast.
            ToastUtils.showToast(App.getInstance(),R.string.failure);
            if(local_action_view_type==2&&local_toggle_button!=null){
                if(local_toggle_button.getId()==R.id.tb_matching_resistance_switch){
                    is_toggle_submit_enable1 = false;
                    local_toggle_button.setChecked(old_toggle_status1);
                    is_toggle_submit_enable1 = true;
                }else if(local_toggle_button.getId()==R.id.tb_lvrt_switch){
                    is_toggle_submit_enable2 = false;
                    local_toggle_button.setChecked(old_toggle_status2);
                    is_toggle_submit_enable2 = true;
                }else if(local_toggle_button.getId()==R.id.tb_island_detection){
                    is_toggle_submit_enable3 = false;
                    local_toggle_button.setChecked(old_toggle_status3);
                    is_toggle_submit_enable3 = true;
                }else if(local_toggle_button.getId()==R.id.tb_string_detection){
                    is_toggle_submit_enable4 = false;
                    local_toggle_button.setChecked(old_toggle_status4);
                    is_toggle_submit_enable4 = true;
                }else if(local_toggle_button.getId()==R.id.tb_insulation_resistance_detection){
                    is_toggle_submit_enable5 = false;
                    local_toggle_button.setChecked(old_toggle_status5);
                    is_toggle_submit_enable5 = true;
                }else if(local_toggle_button.getId()==R.id.tb_leakage_current_detection){
                    is_toggle_submit_enable6 = false;
                    local_toggle_button.setChecked(old_toggle_status6);
                    is_toggle_submit_enable6 = true;
                }

            }
        }
    }





    /**
     * Builds a one-point write request and passes it to the presenter; the answer arrives in
     * ODMAdvancedSubmitResult. actionType 0 is a chooser point (0 isolation, 1 grid code), 1 a
     * number point (0 to 23 as the row listeners pass them) and 2 a switch (0 to 5 in gate order).
     * Each branch copies the point's group id, length, name, order, ui name, description and
     * address from local_control_data, which must be non-null, and attaches the value as given.
     */
    private void submitSingleParameter(final int actionType,final int pointIndex,String value){
        SetParameterSubmitDataEntity entity = new SetParameterSubmitDataEntity();
        // deviceType is productType turned into text, so 3 becomes "3".
        entity.setDeviceId(inverterSn);
        entity.setId(device_id);
        entity.setDeviceType(""+productType);
        // Chooser points carry no factor. The value is the isolation item's value or the grid code
        // built in showReportChooseDialog.
        if(actionType==0){
            //选择弹窗提交
            List<SetParameterSubmitDataEntity.PointsBean>point_list = new ArrayList<>();
            SetParameterSubmitDataEntity.PointsBean bean = new SetParameterSubmitDataEntity.PointsBean();
            // The isolation value arrives as the chosen menu item's value, and the grid value as
            // row position plus 1. These points don't send a factor.
            if(pointIndex==0){
                bean.setPointGroupId(local_control_data.getData().getInverterIsolation().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getInverterIsolation().getPointLen());
                bean.setPointName(local_control_data.getData().getInverterIsolation().getPointName());
                // pointOrder is turned into text by concatenation, as in every branch below.
                bean.setPointOrder(local_control_data.getData().getInverterIsolation().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getInverterIsolation().getUiName());
                bean.setPointDesc(local_control_data.getData().getInverterIsolation().getPointDesc());
                bean.setAddress(local_control_data.getData().getInverterIsolation().getAddress());
                bean.setValue(value);
            }else if(pointIndex==1){
                bean.setPointGroupId(local_control_data.getData().getGridCode().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getGridCode().getPointLen());
                bean.setPointName(local_control_data.getData().getGridCode().getPointName());
                bean.setPointOrder(local_control_data.getData().getGridCode().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getGridCode().getUiName());
                bean.setPointDesc(local_control_data.getData().getGridCode().getPointDesc());
                bean.setAddress(local_control_data.getData().getGridCode().getAddress());
                bean.setValue(value);
            }
            point_list.add(bean);
            entity.setPoints(point_list);
        }else if(actionType==1){
            //输入框提交
            List<SetParameterSubmitDataEntity.PointsBean>point_list = new ArrayList<>();
            // Number points also carry the point's factor when it is non-empty. The value is the
            // typed text; it is not scaled here.
            SetParameterSubmitDataEntity.PointsBean bean = new SetParameterSubmitDataEntity.PointsBean();
            if(pointIndex==0){
                bean.setPointGroupId(local_control_data.getData().getSoftStartTime().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getSoftStartTime().getPointLen());
                bean.setPointName(local_control_data.getData().getSoftStartTime().getPointName());
                bean.setPointOrder(local_control_data.getData().getSoftStartTime().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getSoftStartTime().getUiName());
                bean.setPointDesc(local_control_data.getData().getSoftStartTime().getPointDesc());
                bean.setAddress(local_control_data.getData().getSoftStartTime().getAddress());
                bean.setFactor(local_control_data.getData().getSoftStartTime().getFactor());
                if(!TextUtils.isEmpty(local_control_data.getData().getSoftStartTime().getFactor())){
                    bean.setFactor(local_control_data.getData().getSoftStartTime().getFactor());
                }
            }else if(pointIndex==1){
                // Grid code as a number point. The row listeners don't pass index 1; the grid row
                // goes through the chooser and actionType 0.
                bean.setPointGroupId(local_control_data.getData().getGridCode().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getGridCode().getPointLen());
                bean.setPointName(local_control_data.getData().getGridCode().getPointName());
                bean.setPointOrder(local_control_data.getData().getGridCode().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getGridCode().getUiName());
                bean.setPointDesc(local_control_data.getData().getGridCode().getPointDesc());
                bean.setAddress(local_control_data.getData().getGridCode().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getGridCode().getFactor())){
                    bean.setFactor(local_control_data.getData().getGridCode().getFactor());
                }
            } else if(pointIndex==2) {
                // Indices 2 to 7 map in order to recovery time, active power, reactive power,
                // power factor, unbalance voltage limit and ground current limit.
                bean.setPointGroupId(local_control_data.getData().getRecoveryTime().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getRecoveryTime().getPointLen());
                bean.setPointName(local_control_data.getData().getRecoveryTime().getPointName());
                bean.setPointOrder(local_control_data.getData().getRecoveryTime().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getRecoveryTime().getUiName());
                bean.setPointDesc(local_control_data.getData().getRecoveryTime().getPointDesc());
                bean.setAddress(local_control_data.getData().getRecoveryTime().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getRecoveryTime().getFactor())){
                    bean.setFactor(local_control_data.getData().getRecoveryTime().getFactor());
                }
            }else if(pointIndex==3){
                bean.setPointGroupId(local_control_data.getData().getActivePowerSet().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getActivePowerSet().getPointLen());
                bean.setPointName(local_control_data.getData().getActivePowerSet().getPointName());
                bean.setPointOrder(local_control_data.getData().getActivePowerSet().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getActivePowerSet().getUiName());
                bean.setPointDesc(local_control_data.getData().getActivePowerSet().getPointDesc());
                bean.setAddress(local_control_data.getData().getActivePowerSet().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getActivePowerSet().getFactor())){
                    bean.setFactor(local_control_data.getData().getActivePowerSet().getFactor());
                }
            }else if(pointIndex==4){
                bean.setPointGroupId(local_control_data.getData().getReactivePowerSet().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getReactivePowerSet().getPointLen());
                bean.setPointName(local_control_data.getData().getReactivePowerSet().getPointName());
                bean.setPointOrder(local_control_data.getData().getReactivePowerSet().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getReactivePowerSet().getUiName());
                bean.setPointDesc(local_control_data.getData().getReactivePowerSet().getPointDesc());
                bean.setAddress(local_control_data.getData().getReactivePowerSet().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getReactivePowerSet().getFactor())){
                    bean.setFactor(local_control_data.getData().getReactivePowerSet().getFactor());
                }
            }else if(pointIndex==5){
                bean.setPointGroupId(local_control_data.getData().getPowerFactorySetting().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getPowerFactorySetting().getPointLen());
                bean.setPointName(local_control_data.getData().getPowerFactorySetting().getPointName());
                bean.setPointOrder(local_control_data.getData().getPowerFactorySetting().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getPowerFactorySetting().getUiName());
                bean.setPointDesc(local_control_data.getData().getPowerFactorySetting().getPointDesc());
                bean.setAddress(local_control_data.getData().getPowerFactorySetting().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getPowerFactorySetting().getFactor())){
                    bean.setFactor(local_control_data.getData().getPowerFactorySetting().getFactor());
                }
            }else if(pointIndex==6){
                bean.setPointGroupId(local_control_data.getData().getUnbalanceVLimit().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnbalanceVLimit().getPointLen());
                bean.setPointName(local_control_data.getData().getUnbalanceVLimit().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnbalanceVLimit().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnbalanceVLimit().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnbalanceVLimit().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnbalanceVLimit().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnbalanceVLimit().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnbalanceVLimit().getFactor());
                }
            }else if(pointIndex==7){
                bean.setPointGroupId(local_control_data.getData().getGroundCurrLimit().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getGroundCurrLimit().getPointLen());
                bean.setPointName(local_control_data.getData().getGroundCurrLimit().getPointName());
                bean.setPointOrder(local_control_data.getData().getGroundCurrLimit().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getGroundCurrLimit().getUiName());
                bean.setPointDesc(local_control_data.getData().getGroundCurrLimit().getPointDesc());
                bean.setAddress(local_control_data.getData().getGroundCurrLimit().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getGroundCurrLimit().getFactor())){
                    bean.setFactor(local_control_data.getData().getGroundCurrLimit().getFactor());
                }
            }else if(pointIndex==8){
                // Indices 8 to 15 are the OverFrePro and UnderFrePro points and times behind the
                // frequency rows in onCreate.
                bean.setPointGroupId(local_control_data.getData().getOverFreProPoint1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreProPoint1().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreProPoint1().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreProPoint1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreProPoint1().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreProPoint1().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreProPoint1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreProPoint1().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreProPoint1().getFactor());
                }
            }else if(pointIndex==9){
                bean.setPointGroupId(local_control_data.getData().getOverFreProTime1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreProTime1().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreProTime1().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreProTime1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreProTime1().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreProTime1().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreProTime1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreProTime1().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreProTime1().getFactor());
                }
            }else if(pointIndex==10){
                bean.setPointGroupId(local_control_data.getData().getUnderFreProPoint1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreProPoint1().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreProPoint1().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreProPoint1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreProPoint1().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreProPoint1().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreProPoint1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreProPoint1().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreProPoint1().getFactor());
                }
            }else if(pointIndex==11){
                bean.setPointGroupId(local_control_data.getData().getUnderFreProTime1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreProTime1().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreProTime1().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreProTime1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreProTime1().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreProTime1().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreProTime1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreProTime1().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreProTime1().getFactor());
                }
            }else if(pointIndex==12){
                bean.setPointGroupId(local_control_data.getData().getOverFreProPoint2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreProPoint2().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreProPoint2().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreProPoint2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreProPoint2().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreProPoint2().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreProPoint2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreProPoint2().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreProPoint2().getFactor());
                }
            }else if(pointIndex==13){
                bean.setPointGroupId(local_control_data.getData().getOverFreProTime2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreProTime2().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreProTime2().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreProTime2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreProTime2().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreProTime2().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreProTime2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreProTime2().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreProTime2().getFactor());
                }
            }else if(pointIndex==14){
                bean.setPointGroupId(local_control_data.getData().getUnderFreProPoint2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreProPoint2().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreProPoint2().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreProPoint2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreProPoint2().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreProPoint2().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreProPoint2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreProPoint2().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreProPoint2().getFactor());
                }
            }else if(pointIndex==15){
                bean.setPointGroupId(local_control_data.getData().getUnderFreProTime2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreProTime2().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreProTime2().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreProTime2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreProTime2().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreProTime2().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreProTime2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreProTime2().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreProTime2().getFactor());
                }
            }else if(pointIndex==16){
                // Indices 16 to 23 are the OverFreVol and UnderFreVol points and times behind the
                // voltage rows in onCreate.
                bean.setPointGroupId(local_control_data.getData().getOverFreVolPoint1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreVolPoint1().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreVolPoint1().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreVolPoint1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreVolPoint1().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreVolPoint1().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreVolPoint1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreVolPoint1().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreVolPoint1().getFactor());
                }
            }else if(pointIndex==17){
                bean.setPointGroupId(local_control_data.getData().getOverFreVolTime1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreVolTime1().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreVolTime1().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreVolTime1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreVolTime1().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreVolTime1().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreVolTime1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreVolTime1().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreVolTime1().getFactor());
                }
            }else if(pointIndex==18){
                bean.setPointGroupId(local_control_data.getData().getUnderFreVolPoint1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreVolPoint1().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreVolPoint1().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreVolPoint1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreVolPoint1().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreVolPoint1().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreVolPoint1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreVolPoint1().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreVolPoint1().getFactor());
                }
            }else if(pointIndex==19){
                bean.setPointGroupId(local_control_data.getData().getUnderFreVolTime1().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreVolTime1().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreVolTime1().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreVolTime1().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreVolTime1().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreVolTime1().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreVolTime1().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreVolTime1().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreVolTime1().getFactor());
                }
            }else if(pointIndex==20){
                bean.setPointGroupId(local_control_data.getData().getOverFreVolPoint2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreVolPoint2().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreVolPoint2().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreVolPoint2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreVolPoint2().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreVolPoint2().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreVolPoint2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreVolPoint2().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreVolPoint2().getFactor());
                }
            }else if(pointIndex==21){
                bean.setPointGroupId(local_control_data.getData().getOverFreVolTime2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getOverFreVolTime2().getPointLen());
                bean.setPointName(local_control_data.getData().getOverFreVolTime2().getPointName());
                bean.setPointOrder(local_control_data.getData().getOverFreVolTime2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getOverFreVolTime2().getUiName());
                bean.setPointDesc(local_control_data.getData().getOverFreVolTime2().getPointDesc());
                bean.setAddress(local_control_data.getData().getOverFreVolTime2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getOverFreVolTime2().getFactor())){
                    bean.setFactor(local_control_data.getData().getOverFreVolTime2().getFactor());
                }
            }else if(pointIndex==22){
                bean.setPointGroupId(local_control_data.getData().getUnderFreVolPoint2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreVolPoint2().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreVolPoint2().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreVolPoint2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreVolPoint2().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreVolPoint2().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreVolPoint2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreVolPoint2().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreVolPoint2().getFactor());
                }
            }else if(pointIndex==23){
                bean.setPointGroupId(local_control_data.getData().getUnderFreVolTime2().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getUnderFreVolTime2().getPointLen());
                bean.setPointName(local_control_data.getData().getUnderFreVolTime2().getPointName());
                bean.setPointOrder(local_control_data.getData().getUnderFreVolTime2().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getUnderFreVolTime2().getUiName());
                bean.setPointDesc(local_control_data.getData().getUnderFreVolTime2().getPointDesc());
                bean.setAddress(local_control_data.getData().getUnderFreVolTime2().getAddress());
                if(!TextUtils.isEmpty(local_control_data.getData().getUnderFreVolTime2().getFactor())){
                    bean.setFactor(local_control_data.getData().getUnderFreVolTime2().getFactor());
                }
            }

            // Set after the branch chain, so a pointIndex outside 0 to 23 still sends a point that
            // carries only the value.
            bean.setValue(value);
            point_list.add(bean);
            entity.setPoints(point_list);
        }else if(actionType==2){
            List<SetParameterSubmitDataEntity.PointsBean>point_list = new ArrayList<>();
            SetParameterSubmitDataEntity.PointsBean bean = new SetParameterSubmitDataEntity.PointsBean();
            if(pointIndex==0){
                bean.setPointGroupId(local_control_data.getData().getMatchSwitch().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getMatchSwitch().getPointLen());
                bean.setPointName(local_control_data.getData().getMatchSwitch().getPointName());
                bean.setPointOrder(local_control_data.getData().getMatchSwitch().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getMatchSwitch().getUiName());
                bean.setPointDesc(local_control_data.getData().getMatchSwitch().getPointDesc());
                bean.setAddress(local_control_data.getData().getMatchSwitch().getAddress());
            }else if(pointIndex==1){
                bean.setPointGroupId(local_control_data.getData().getLVRTenable().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getLVRTenable().getPointLen());
                bean.setPointName(local_control_data.getData().getLVRTenable().getPointName());
                bean.setPointOrder(local_control_data.getData().getLVRTenable().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getLVRTenable().getUiName());
                bean.setPointDesc(local_control_data.getData().getLVRTenable().getPointDesc());
                bean.setAddress(local_control_data.getData().getLVRTenable().getAddress());
            }else if(pointIndex==2){
                bean.setPointGroupId(local_control_data.getData().getIslandDetectEnable().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getIslandDetectEnable().getPointLen());
                bean.setPointName(local_control_data.getData().getIslandDetectEnable().getPointName());
                bean.setPointOrder(local_control_data.getData().getIslandDetectEnable().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getIslandDetectEnable().getUiName());
                bean.setPointDesc(local_control_data.getData().getIslandDetectEnable().getPointDesc());
                bean.setAddress(local_control_data.getData().getIslandDetectEnable().getAddress());
            }else if(pointIndex==3){
                bean.setPointGroupId(local_control_data.getData().getStringDetectEnable().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getStringDetectEnable().getPointLen());
                bean.setPointName(local_control_data.getData().getStringDetectEnable().getPointName());
                bean.setPointOrder(local_control_data.getData().getStringDetectEnable().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getStringDetectEnable().getUiName());
                bean.setPointDesc(local_control_data.getData().getStringDetectEnable().getPointDesc());
                bean.setAddress(local_control_data.getData().getStringDetectEnable().getAddress());
            }else if(pointIndex==4){
                bean.setPointGroupId(local_control_data.getData().getInsulationResistanceDetectEnable().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getInsulationResistanceDetectEnable().getPointLen());
                bean.setPointName(local_control_data.getData().getInsulationResistanceDetectEnable().getPointName());
                bean.setPointOrder(local_control_data.getData().getInsulationResistanceDetectEnable().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getInsulationResistanceDetectEnable().getUiName());
                bean.setPointDesc(local_control_data.getData().getInsulationResistanceDetectEnable().getPointDesc());
                bean.setAddress(local_control_data.getData().getInsulationResistanceDetectEnable().getAddress());
            }else if(pointIndex==5){
                bean.setPointGroupId(local_control_data.getData().getLeakageCurrentDetectEnable().getPointGroupId());
                bean.setPointLen(local_control_data.getData().getLeakageCurrentDetectEnable().getPointLen());
                bean.setPointName(local_control_data.getData().getLeakageCurrentDetectEnable().getPointName());
                bean.setPointOrder(local_control_data.getData().getLeakageCurrentDetectEnable().getPointOrder()+"");
                bean.setUiName(local_control_data.getData().getLeakageCurrentDetectEnable().getUiName());
                bean.setPointDesc(local_control_data.getData().getLeakageCurrentDetectEnable().getPointDesc());
                bean.setAddress(local_control_data.getData().getLeakageCurrentDetectEnable().getAddress());
            }

            // As with number points, an unmatched index still sends a point with only the value.
            bean.setValue(value);
            point_list.add(bean);
            entity.setPoints(point_list);
        }


        // Sent for every actionType. For a type other than 0 to 2 the entity goes out without its
        // points set.
        mvpPresenter.ODMAdvancedSettingSubmit(entity);
    }


}
