/*
 * Shows one inverter's basic settings and writes changes back to it one point at a time. onCreate
 * asks the presenter to load the device's points. loadBasicDataResult keeps them in
 * local_control_data, fills the labels, switches and power field, builds the two work mode rows
 * and arms the switches. Control buttons, switches (after a confirm dialog), the work mode chooser
 * and the load power editor all end in submitSingleParameter, which copies one loaded point's
 * metadata plus the new value into a submit entity for the presenter. ODMAdvancedSubmitResult then
 * keeps or reverts the change, guided by local_action_view_type, the saved toggle states and the
 * saved work mode view state.
 */
package com.renbevex.ess.view.activity.single_phrase_online;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.SinglePhraseOnlineBasicSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.OnlineSinglePhrasePointBean;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.SinglePhraseOnlineBasicSettingPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class BasicSettingActivity extends RxMvpBaseActivity<SinglePhraseOnlineBasicSettingContact.SinglePhraseOnlineBasicSettingPresenter> implements SinglePhraseOnlineBasicSettingContact.SinglePhraseOnlineBasicSettingView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_battery_type_label)
    TextView tvBatteryTypeLabel;
    @BindView(R.id.tv_battery_type_setting)
    TextView tvBatteryTypeSetting;
    @BindView(R.id.tv_battery_type_unit)
    TextView tvBatteryTypeUnit;
    @BindView(R.id.iv_battery_type_setting)
    ImageView ivBatteryTypeSetting;
    @BindView(R.id.ll_battery_type_setting_right)
    LinearLayout llBatteryTypeSettingRight;
    @BindView(R.id.rl_battery_type_setting)
    RelativeLayout rlBatteryTypeSetting;
    @BindView(R.id.ll_battery_type)
    LinearLayout llBatteryType;
    @BindView(R.id.tv_work_made_label)
    TextView tvWorkMadeLabel;
    @BindView(R.id.tv_work_made_setting)
    TextView tvWorkMadeSetting;
    @BindView(R.id.iv_dc_input_mode_setting)
    ImageView ivDcInputModeSetting;
    @BindView(R.id.tv_dc_input_mode_unit)
    TextView tvDcInputModeUnit;
    @BindView(R.id.ll_work_made_setting_right)
    LinearLayout llWorkMadeSettingRight;
    @BindView(R.id.rl_work_made_setting)
    RelativeLayout rlWorkMadeSetting;
    @BindView(R.id.ll_work_made)
    LinearLayout llWorkMade;
    @BindView(R.id.ll_discharge_end_up_soc)
    LinearLayout llDischargeEndUpSoc;
    @BindView(R.id.tv_discharge_end_up_soc_label)
    TextView tvDischargeEndUpSocLabel;
    @BindView(R.id.tv_discharge_end_up_soc_setting)
    TextView tvDischargeEndUpSocSetting;
    @BindView(R.id.tv_discharge_end_up_soc_unit)
    TextView tvDischargeEndUpSocUnit;
    @BindView(R.id.tv_dc_input_discharge_end_up_soc_unit)
    TextView tvDcInputDischargeEndUpSocUnit;
    @BindView(R.id.iv_dc_input_discharge_end_up_soc_setting)
    ImageView ivDcInputDischargeEndUpSocSetting;
    @BindView(R.id.ll_discharge_end_up_soc_setting_right)
    LinearLayout llDischargeEndUpSocSettingRight;
    @BindView(R.id.rl_discharge_end_up_soc_setting)
    RelativeLayout rlDischargeEndUpSocSetting;
    @BindView(R.id.ll_discharge_end_up_voltage)
    LinearLayout llDischargeEndUpVoltage;
    @BindView(R.id.ll_economic_mode)
    LinearLayout llEconomicMode;
    @BindView(R.id.tv_discharge_end_up_voltage_label)
    TextView tvDischargeEndUpVoltageLabel;
    @BindView(R.id.tv_discharge_end_up_voltage_setting)
    TextView tvDischargeEndUpVoltageSetting;
    @BindView(R.id.tv_discharge_end_up_voltage_unit)
    TextView tvDischargeEndUpVoltageUnit;
    @BindView(R.id.tv_dc_input_discharge_end_up_voltage_unit)
    TextView tvDcInputDischargeEndUpVoltageUnit;
    @BindView(R.id.iv_dc_input_discharge_end_up_voltage_setting)
    ImageView ivDcInputDischargeEndUpVoltageSetting;
    @BindView(R.id.ll_discharge_end_up_voltage_setting_right)
    LinearLayout llDischargeEndUpVoltageSettingRight;
    @BindView(R.id.rl_discharge_end_up_voltage_setting)
    RelativeLayout rlDischargeEndUpVoltageSetting;
    @BindView(R.id.tv_bypass_switch_label)
    TextView tvBypassSwitchLabel;
    @BindView(R.id.tb_bypass_switch)
    ToggleButton tbBypassSwitch;
    @BindView(R.id.rl_bypass_switch)
    RelativeLayout rlBypassSwitch;
    @BindView(R.id.tv_power_save_switch_label)
    TextView tvPowerSaveSwitchLabel;
    @BindView(R.id.tb_power_save_switch)
    ToggleButton tbPowerSaveSwitch;
    @BindView(R.id.rl_power_save_switch)
    RelativeLayout rlPowerSaveSwitch;
    @BindView(R.id.ll_minimum_load_power)
    LinearLayout llMinimumLoadPower;
    @BindView(R.id.tv_minimum_load_power_label)
    TextView tvMinimumLoadPowerLabel;
    @BindView(R.id.tv_minimum_load_power_unit)
    TextView tvMinimumLoadPowerUnit;
    @BindView(R.id.iv_minimum_load_power_setting)
    ImageView ivMinimumLoadPowerSetting;
    @BindView(R.id.et_minimum_load_power_setting)
    EditText etMinimumLoadPowerSetting;
    @BindView(R.id.ll_minimum_load_power_setting_right)
    LinearLayout llMinimumLoadPowerSettingRight;
    @BindView(R.id.rl_minimum_load_power_setting)
    RelativeLayout rlMinimumLoadPowerSetting;
    @BindView(R.id.tv_beep_on_eps_switch_label)
    TextView tvBeepOnEpsSwitchLabel;
    @BindView(R.id.tb_beep_on_eps_switch)
    ToggleButton tbBeepOnEpsSwitch;
    @BindView(R.id.rl_beep_on_eps_switch)
    RelativeLayout rlBeepOnEpsSwitch;
    @BindView(R.id.tv_beep_on_fault_switch_label)
    TextView tvBeepOnFaultSwitchLabel;
    @BindView(R.id.tb_beep_on_fault_switch)
    ToggleButton tbBeepOnFaultSwitch;
    @BindView(R.id.rl_beep_on_fault_switch)
    RelativeLayout rlBeepOnFaultSwitch;
    @BindView(R.id.tv_inverter_start)
    TextView tvInverterStart;
    @BindView(R.id.tv_inverter_stop)
    TextView tvInverterStop;
    @BindView(R.id.tv_inverter_restart)
    TextView tvInverterRestart;

    /**
     * Read from the intent extras. It is passed with device_id to the initial load and sent as the
     * deviceId of every submit entity.
     */
    private String inverterSn;//序列号，这个是父亲界面就有传过来的
    private String station_id;
    /**
     * Passed to loadBasicData and sent as the id field of every submit entity.
     */
    private String device_id;
    /**
     * Point set from the last load that had data. submitSingleParameter reads the group id,
     * length, name, order, UI name, description and address of the point it writes from here, so
     * this must be set before any submit. It is assigned before the work mode rows are built, so a
     * non-empty work_mode_list means this field is already set.
     */
    private OnlineSinglePhrasePointBean local_control_data;

    //逆变器类型
    private int productType;

    /**
     * The chooser dialog. Like sure_dialog and edit_dialog, it is read from the static
     * UtilAlertDialog.dialog right after the matching ShowDialog call, so each reference points at
     * the dialog most recently opened of its kind.
     */
    private AlertDialog dialog;//选择弹窗界面
    /**
     * Confirm dialog for switch changes. Its buttons either submit the new switch value or put the
     * switch back.
     */
    private AlertDialog sure_dialog;//确定取消不可逆操作弹窗

    /**
     * Load power editor. It stays open when a value is rejected or a submit fails, and is
     * dismissed by ODMAdvancedSubmitResult on success.
     */
    private AlertDialog edit_dialog;//输入编辑弹窗
    private XRecyclerView recyclerView;//选择界面里面的RecyclerView组件

    /**
     * Rows shown in the chooser, refilled from battery_type_list or work_mode_list on each
     * opening. ArrayList.addAll copies references, so marking a row here also marks the same
     * entity in the source list. That is why the cancel label and restoreWorkMode have to reset
     * the marks themselves.
     */
    private final List<DialogChooseItemEntity> data_list = new ArrayList<>();
    /**
     * Source rows for chooser type 0. On confirm, the row index becomes choose_battery_type_id and
     * the row's id becomes the submitted value.
     */
    private final List<DialogChooseItemEntity> battery_type_list = new ArrayList<>();
    /**
     * Holds two rows with ids "0" and "1", added by loadBasicDataResult when the WorkModel point
     * has a value; the marked row follows that value. The work mode row opens the chooser only
     * while this list is non-empty.
     */
    private final List<DialogChooseItemEntity> work_mode_list = new ArrayList<>();

    /**
     * Rebuilt over data_list on every chooser opening. Its row click handler moves the chosen
     * mark.
     */
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;

    /**
     * Set on each opening of a dialog to the marked row, or -1 when no row is marked, and then to
     * each tapped row. Confirming without a tap submits the marked row.
     */
    private int local_choose_position;//当前选择的position

    /**
     * Row index of the last confirmed choice as text; for example, row 1 gives "1". It is logged
     * at confirm, while the value actually submitted is the row's id.
     */
    private String choose_battery_type_id;//当前选择的电池类型
    private String choose_work_mode_id;//当前选择的工作模式类型

    // Work mode label and rows before the pending work mode submit; null when none is pending.
    private CharSequence old_work_mode_text;
    private int old_economic_mode_visibility;
    private int old_discharge_end_up_soc_visibility;
    private int old_discharge_end_up_voltage_visibility;

    //开关切换时是否弹出确认并提交，数据加载后才启用
    private boolean is_toggle_submit_enable1;
    private boolean is_toggle_submit_enable2;
    private boolean is_toggle_submit_enable3;
    private boolean is_toggle_submit_enable4;

    /**
     * Each switch listener stores here the checked state the user just switched to, so a revert
     * sets the switch to the negation of this value. Example: bypass loads with value "1", so it
     * shows unchecked and this is false. The user checks it, this becomes true, and a cancel or a
     * failed result calls setChecked(false). The numbered fields match bypass, power save, EPS
     * beep and fault beep in that order.
     */
    private boolean old_toggle_status1;//默认0否
    private boolean old_toggle_status2;//默认0否
    private boolean old_toggle_status3;//默认0否
    private boolean old_toggle_status4;//默认0否

    /**
     * The toggle listeners set this to 2, and each submit sets it to its own submit type.
     * ODMAdvancedSubmitResult reads it to decide what to update or revert.
     */
    private int local_action_view_type;//当前操作的类型 2代表切换

    /**
     * Together with local_work_mode_position, holds a row index for the chooser.
     */
    private int local_battery_position;//当前电池类型的选择
    /**
     * Row that was marked when the work mode chooser opened, saved at confirm. restoreWorkMode
     * marks only this row again, or no row when it was -1.
     */
    private int local_work_mode_position;//当前工作模式的选择

    private ImageView iv_sure_dialog_top_close;//二次确认弹出窗

    /**
     * Input field of the most recently opened edit dialog. On a successful type 1 submit, its text
     * is copied into the page's load power field.
     */
    private EditText et_power;
    private TextView tv_submit;
    private TextView tv_close;

    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_top_center_label;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;

    private ImageView iv_report_choose;
    /**
     * The last switch whose listener ran, set even while submits are disabled.
     * ODMAdvancedSubmitResult compares its id to pick which saved state and flag to use for a
     * revert, and whether to show or hide the minimum load power row after a power save change.
     */
    private ToggleButton local_toggle_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_basic_setting3);//引入布局

        // getExtras is dereferenced directly, so the launching intent must carry extras. A missing
        // productType reads as 0 and a missing string as null, which are then sent as they are.
        station_id = getIntent().getExtras().getString("station_id");
        device_id = getIntent().getExtras().getString("device_id");
        productType = getIntent().getExtras().getInt("productType");
        inverterSn = getIntent().getExtras().getString("inverterSn");

        HexLog.e("接收到的inverterSn=" + inverterSn);
        HexLog.e("接收到的productType=" + productType);
        HexLog.e("接收到的station_id=" + station_id);
        HexLog.e("接收到的device_id=" + device_id);

        //初始化标题栏
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        // The left icon in the top bar only closes this screen.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasicSettingActivity.this.finish();
            }
        });
        tvCenter.setText(getString(R.string.basic_setting_label));

        // The load answers later through loadBasicDataResult. Until then local_control_data is
        // null, the work mode list is empty and the switches are not armed, so the three control
        // buttons, the switches and the work mode row do nothing.
        if (mvpPresenter != null) {
            mvpPresenter.loadBasicData(device_id, inverterSn);
        }

        // Sends value "1" to the Restart point as a control action (type 3, position 0). The chain
        // of checks requires that point to be loaded with a non-empty value, because the submit
        // copies its metadata. No confirm dialog is shown before sending.
        tvInverterStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (local_control_data != null) {
                    if (local_control_data.getData() != null) {
                        if (local_control_data.getData().getRestart() != null) {
                            if (local_control_data.getData().getRestart().getValue() != null) {
                                if (!TextUtils.isEmpty(local_control_data.getData().getRestart().getValue())) {
                                    submitSingleParameter(3, 0, "1");
                                }
                            }
                        }
                    }
                }
            }
        });

        // Same pattern for the BMSrestart point, sent as type 3, position 1, with value "1".
        tvInverterStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (local_control_data != null) {
                    if (local_control_data.getData() != null) {
                        if (local_control_data.getData().getBMSrestart() != null) {
                            if (local_control_data.getData().getBMSrestart().getValue() != null) {
                                if (!TextUtils.isEmpty(local_control_data.getData().getBMSrestart().getValue())) {
                                    submitSingleParameter(3, 1, "1");
                                }
                            }
                        }
                    }
                }
            }
        });

        // Same pattern for the EmerCharge point, sent as type 3, position 2, with value "1".
        tvInverterRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (local_control_data != null) {
                    if (local_control_data.getData() != null) {
                        if (local_control_data.getData().getEmerCharge() != null) {
                            if (local_control_data.getData().getEmerCharge().getValue() != null) {
                                if (!TextUtils.isEmpty(local_control_data.getData().getEmerCharge().getValue())) {
                                    submitSingleParameter(3, 2, "1");
                                }
                            }
                        }
                    }
                }
            }
        });

        //工作模式
        rlWorkMadeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // work_mode_list is only filled by a load, so a tap before the data arrives does
                // nothing.
                if (work_mode_list != null && work_mode_list.size() > 0) {
                    showReportChooseDialog(1);
                }
            }
        });

        //最小负载功率
        rlMinimumLoadPowerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor prefilled with the value currently on the page. The 0 is passed
                // on as the submit position, but the type 1 submit branch does not read it.
                showEditDialog(0, etMinimumLoadPowerSetting.getText().toString());
            }
        });

        // Checked sends "0" and unchecked sends "1" for the bypass point, matching the load, where
        // "1" shows unchecked. local_action_view_type and local_toggle_button are set on every
        // call, even when the flag is off, so they always name the last switch that changed.
        tbBypassSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                local_action_view_type = 2;
                local_toggle_button = tbBypassSwitch;

                // Stays off until the load arms this switch, and is dropped while a revert sets
                // the switch back, so setChecked calls made in code do not open a confirm dialog.
                if (is_toggle_submit_enable1) {

                    if (isChecked) {
                        old_toggle_status1 = true;
                        //打开
                        showSureDialog(0, "0");
                    } else {
                        old_toggle_status1 = false;
                        //关闭
                        showSureDialog(0, "1");
                    }
                }
            }
        });

        // Power save switch: same value mapping, confirmed as type 1. Its minimum load power row
        // is shown or hidden only after a successful submit, not at the tap.
        tbPowerSaveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                local_action_view_type = 2;
                local_toggle_button = tbPowerSaveSwitch;

                HexLog.e("当前tbMatchingResistanceSwitch 选中状态=" + isChecked);

                if (is_toggle_submit_enable2) {
                    if (isChecked) {
                        old_toggle_status2 = true;
                        //打开
                        showSureDialog(1, "0");
                    } else {
                        old_toggle_status2 = false;
                        //关闭
                        showSureDialog(1, "1");
                    }
                }
            }
        });

        // EPS beep switch: same value mapping, confirmed as type 2.
        tbBeepOnEpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                local_action_view_type = 2;
                local_toggle_button = tbBeepOnEpsSwitch;

                HexLog.e("当前tbMatchingResistanceSwitch 选中状态=" + isChecked);

                if (is_toggle_submit_enable3) {
                    if (isChecked) {
                        old_toggle_status3 = true;
                        //打开
                        showSureDialog(2, "0");
                    } else {
                        old_toggle_status3 = false;
                        //关闭
                        showSureDialog(2, "1");
                    }
                }
            }
        });

        // Fault beep switch: same value mapping, confirmed as type 3.
        tbBeepOnFaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                local_action_view_type = 2;
                local_toggle_button = tbBeepOnFaultSwitch;

                HexLog.e("当前tbMatchingResistanceSwitch 选中状态=" + isChecked);

                if (is_toggle_submit_enable4) {
                    if (isChecked) {
                        old_toggle_status4 = true;
                        //打开
                        showSureDialog(3, "0");
                    } else {
                        old_toggle_status4 = false;
                        //关闭
                        showSureDialog(3, "1");
                    }
                }
            }
        });
    }

    //获取基础数据返回
    @Override
    public void loadBasicDataResult(OnlineSinglePhrasePointBean local_control_data, OfflineDataEntity local_basic_setting_data) {
        // There are three outcomes. A null response shows a generic failure. A response with null
        // data shows its message, or a no-data text when the message is empty. Otherwise the
        // points are applied to the page.
        if (local_control_data != null) {
            if (local_control_data.getData() != null) {
                // An exception from a missing point stops all later fields. Fields already applied
                // stay, and a failure toast is shown.
                try {

                    // Stored first, so that submits and the work mode chooser see this point set
                    // even when a later field throws.
                    this.local_control_data = local_control_data;

                    // Battery type "100" shows the second label and any other non-empty value
                    // shows the first; an empty value leaves the label as laid out.
                    if ((local_control_data.getData().getBatteryType() != null))
                        if (!TextUtils.isEmpty(local_control_data.getData().getBatteryType().getValue())) {
                            if (local_control_data.getData().getBatteryType().getValue().equals("100")) {
                                tvBatteryTypeSetting.setText(getResources().getString(R.string.battery_type_02_label));
                            } else {
                                tvBatteryTypeSetting.setText(getResources().getString(R.string.battery_type_01_label));
                            }
                        }

                    // The cutoff values and the work mode rows all depend on a WorkModel point
                    // with a non-null value. Without one the list stays empty and the work mode
                    // chooser cannot open.
                    if ((local_control_data.getData().getWorkModel() != null && local_control_data.getData().getWorkModel().getValue() != null)) {

                        // DischargeEndSOC is shown only when the point is present.
                        if (local_control_data.getData().getDischargeEndSOC() != null) {
                            tvDischargeEndUpSocSetting.setText(local_control_data.getData().getDischargeEndSOC().getValue());
                        }

                        if (local_control_data.getData().getLowDCCutOffVoltage() != null) {
                            if (!TextUtils.isEmpty(local_control_data.getData().getLowDCCutOffVoltage().getValue())) {
                                tvDischargeEndUpVoltageSetting.setText(local_control_data.getData().getLowDCCutOffVoltage().getValue());
                            }
                        }


                        // Row 0 has id "0" and row 1 has id "1", so the chooser index equals the
                        // submitted work mode value. Value "0" marks row 0, sets the label and
                        // hides the economic mode row; the cutoff rows keep their layout
                        // visibility.
                        DialogChooseItemEntity entity = new DialogChooseItemEntity();
                        entity.setId("0");
                        entity.setName(getResources().getString(R.string.work_mode_01_label));
                        if (local_control_data.getData().getWorkModel().getValue().equals("0")) {
                            entity.setIs_choose(true);
                            tvWorkMadeSetting.setText(getResources().getString(R.string.work_mode_01_label));
                            //经济模式隐藏
                            llEconomicMode.setVisibility(View.GONE);
                        } else {
                            entity.setIs_choose(false);
                        }
                        work_mode_list.add(entity);

                        DialogChooseItemEntity entity1 = new DialogChooseItemEntity();
                        entity1.setId("1");
                        entity1.setName(getResources().getString(R.string.work_mode_02_label));
                        // Value "1" marks row 1 and shows the economic mode row, with the voltage
                        // cutoff row for battery type "100" and the SOC row otherwise. Any other
                        // value marks neither row and leaves the label unchanged, so the chooser
                        // opens with nothing marked.
                        if (local_control_data.getData().getWorkModel().getValue().equals("1")) {
                            entity1.setIs_choose(true);
                            tvWorkMadeSetting.setText(getResources().getString(R.string.work_mode_02_label));

                            //经济模式
                            llEconomicMode.setVisibility(View.VISIBLE);

                            if (local_control_data.getData().getBatteryType() != null && "100".equals(local_control_data.getData().getBatteryType().getValue())) {
                                //电池类型为100时放电截止为电压
                                llDischargeEndUpSoc.setVisibility(View.GONE);
                                llDischargeEndUpVoltage.setVisibility(View.VISIBLE);
                            } else {
                                //其他放电截止为SOC
                                llDischargeEndUpSoc.setVisibility(View.VISIBLE);
                                llDischargeEndUpVoltage.setVisibility(View.GONE);
                            }
                        } else {
                            entity1.setIs_choose(false);
                        }
                        work_mode_list.add(entity1);
                    }

                    // Point value "1" means unchecked and anything else means checked. setChecked
                    // runs before the flag is raised, so loading never asks for confirmation, and
                    // the saved state matches what is shown.
                    if ((local_control_data.getData().getByPass() != null && local_control_data.getData().getByPass().getValue() != null)) {
                        if (local_control_data.getData().getByPass().getValue().equals("1")) {
                            old_toggle_status1 = false;
                            tbBypassSwitch.setChecked(false);
                        } else {
                            old_toggle_status1 = true;
                            tbBypassSwitch.setChecked(true);
                        }
                        is_toggle_submit_enable1 = true;
                    }

                    // Power save also controls the minimum load power row: "1" hides it and any
                    // other non-empty value shows it. An empty value leaves the switch unarmed and
                    // the row as laid out.
                    if ((local_control_data.getData().getPowerSaving() != null)) {
                        if (!TextUtils.isEmpty(local_control_data.getData().getPowerSaving().getValue())) {
                            if (local_control_data.getData().getPowerSaving().getValue().equals("1")) {
                                old_toggle_status2 = false;
                                tbPowerSaveSwitch.setChecked(false);
                                llMinimumLoadPower.setVisibility(View.GONE);
                            } else {
                                old_toggle_status2 = true;
                                tbPowerSaveSwitch.setChecked(true);
                                llMinimumLoadPower.setVisibility(View.VISIBLE);
                            }
                            is_toggle_submit_enable2 = true;
                        }
                    }

                    // The unit is set whenever the point exists, but the value only when it is
                    // non-empty, so an empty value keeps the field's previous text.
                    if ((local_control_data.getData().getLoadPower() != null)) {
                        tvMinimumLoadPowerUnit.setText("W");
                        if (!TextUtils.isEmpty(local_control_data.getData().getLoadPower().getValue())) {
                            etMinimumLoadPowerSetting.setText(local_control_data.getData().getLoadPower().getValue());
                        }
                    }

                    // EPS beep follows the same rule, where "1" means unchecked, and arms the
                    // third switch.
                    if ((local_control_data.getData().getBeepEps() != null && local_control_data.getData().getBeepEps().getValue() != null)) {
                        if (local_control_data.getData().getBeepEps().getValue().equals("1")) {
                            old_toggle_status3 = false;
                            tbBeepOnEpsSwitch.setChecked(false);
                        } else {
                            old_toggle_status3 = true;
                            tbBeepOnEpsSwitch.setChecked(true);
                        }
                        is_toggle_submit_enable3 = true;
                    }

                    // Fault beep follows the same rule and arms the fourth switch.
                    if ((local_control_data.getData().getBeepFault() != null && local_control_data.getData().getBeepFault().getValue() != null)) {
                        if (local_control_data.getData().getBeepFault().getValue().equals("1")) {
                            old_toggle_status4 = false;
                            tbBeepOnFaultSwitch.setChecked(false);
                        } else {
                            old_toggle_status4 = true;
                            tbBeepOnFaultSwitch.setChecked(true);
                        }
                        is_toggle_submit_enable4 = true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                }
            } else {

                if (!TextUtils.isEmpty(local_control_data.getMessage())) {
                    ToastUtils.showToast(App.getInstance(), local_control_data.getMessage());
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                }
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    //通用二次确认弹出窗
    public void showSureDialog(int type, String value) {
        // type selects the switch (0 bypass, 1 power save, 2 EPS beep, 3 fault beep) and value is
        // the point value to write. The dialog ignores back presses and outside touches, so the
        // user must choose submit, cancel or close.
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        sure_dialog.setCancelable(false);
        sure_dialog.setCanceledOnTouchOutside(false);

        TextView tv_center_desc = sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_top_label = sure_dialog.findViewById(R.id.tv_dialog_top_label);
        tv_center_desc.setText(getString(R.string.confirm_current_operation_label));//二次弹出提示
        tv_top_label.setText(getString(R.string.sign_out_tips_label));//二次弹出提示
        tv_top_label.setVisibility(View.VISIBLE);

        // Submit dismisses the dialog and sends a type 2 write with this switch index and value.
        // The switch keeps its new state until the result arrives. If mvpPresenter is null,
        // nothing happens and the dialog stays open.
        tv_dialog_bottom_submit = sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mvpPresenter != null) {
                    sure_dialog.dismiss();
                    submitSingleParameter(2, type, value);
                }
            }
        });
        // Setting the switch to the negation of its saved state restores the state it had before
        // the tap. The flag is off during that call, so the listener does not open this dialog
        // again, and it is raised again afterwards.
        tv_dialog_bottom_cancel = sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    is_toggle_submit_enable1 = false;
                    tbBypassSwitch.setChecked(!old_toggle_status1);

                    is_toggle_submit_enable1 = true;

                } else if (type == 1) {
                    is_toggle_submit_enable2 = false;
                    tbPowerSaveSwitch.setChecked(!old_toggle_status2);

                    is_toggle_submit_enable2 = true;

                } else if (type == 2) {
                    is_toggle_submit_enable3 = false;
                    tbBeepOnEpsSwitch.setChecked(!old_toggle_status3);

                    is_toggle_submit_enable3 = true;

                } else if (type == 3) {
                    is_toggle_submit_enable4 = false;
                    tbBeepOnFaultSwitch.setChecked(!old_toggle_status4);

                    is_toggle_submit_enable4 = true;
                }

                sure_dialog.dismiss();
            }
        });

        // The close icon reverts the switch exactly as cancel does.
        iv_sure_dialog_top_close = sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_sure_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    is_toggle_submit_enable1 = false;
                    tbBypassSwitch.setChecked(!old_toggle_status1);

                    is_toggle_submit_enable1 = true;

                } else if (type == 1) {
                    is_toggle_submit_enable2 = false;
                    tbPowerSaveSwitch.setChecked(!old_toggle_status2);

                    is_toggle_submit_enable2 = true;

                } else if (type == 2) {
                    is_toggle_submit_enable3 = false;
                    tbBeepOnEpsSwitch.setChecked(!old_toggle_status3);

                    is_toggle_submit_enable3 = true;

                } else if (type == 3) {
                    is_toggle_submit_enable4 = false;
                    tbBeepOnFaultSwitch.setChecked(!old_toggle_status4);

                    is_toggle_submit_enable4 = true;
                }
                sure_dialog.dismiss();
            }
        });

        // Clearing these window flags lets the soft keyboard show over the dialog; the other two
        // dialogs repeat the same pair of calls.
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹窗内软键盘输入
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    //显示选择界面
    public void showReportChooseDialog(int type) {

        // type 0 fills the rows from battery_type_list and type 1 from work_mode_list; any other
        // type leaves the chooser empty.
        if (data_list != null) {
            if (data_list.size() > 0)
                data_list.clear();
        }

        if (type == 0) {
            //电池类型
            data_list.addAll(battery_type_list);
        } else if (type == 1) {
            //工作模式
            data_list.addAll(work_mode_list);
        }

        // Finds the marked row. When several are marked the last one wins, and when none is marked
        // the value stays -1. Example: a loaded work mode value of "1" gives 1.
        int chosen_position = -1;
        for (int i = 0; i < data_list.size(); i++) {
            if (data_list.get(i).isIs_choose()) {
                chosen_position = i;
            }
        }
        // Kept final so the listeners can use it: cancel restores the marks from it, and a work
        // mode confirm records it as the starting row.
        final int opened_position = chosen_position;
        local_choose_position = opened_position;

        // convert shows the check icon only on the marked row. INVISIBLE keeps the icon's space,
        // so row text does not shift when the mark moves.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(this, data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder helper, DialogChooseItemEntity item) {
                helper.setText(R.id.tv_report_type, item.getName());//设置子控件
                //设置子控件是否隐藏显示
                if (item.isIs_choose()) {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);//选中显示icon
                } else {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);//未选中隐藏icon
                }
            }
        };
        // A tap marks only the tapped row on the shared entities and redraws the list; nothing is
        // sent until confirm.
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                //设置被点击的条目是否选中的flag，将其它的全部设置成false
                local_choose_position = position;
                //循环修改选中状态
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
        // Back presses and outside touches are ignored, so only the left and right labels close
        // the chooser.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        //定义顶部三个控件
        tv_dialog_top_left_label = dialog.findViewById(R.id.tv_dialog_top_left_label);
        // The left label cancels. It marks again the row that was marked at opening, or clears
        // every mark when there was none, undoing taps made on the shared entities.
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < data_list.size(); i++) {
                    data_list.get(i).setIs_choose(i == opened_position);
                }
                dialog.dismiss();
            }
        });

        tv_dialog_top_right_label = dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label text and row visibility change before the result arrives, and a failed
                // result puts the work mode ones back.
                if (local_choose_position < 0) {
                    // With nothing marked at opening and nothing tapped, the index is still -1, so
                    // confirm only closes the dialog.
                    dialog.dismiss();
                    return;
                }
                // Battery type: the label changes at once and the submitted value is the chosen
                // row's id, while the row index only feeds choose_battery_type_id.
                if (type == 0) {
                    //电池类型
                    choose_battery_type_id = local_choose_position + "";
                    HexLog.e("当前选择的choose_battery_type_id=" + choose_battery_type_id);

                    tvBatteryTypeSetting.setText(data_list.get(local_choose_position).getName());

                    submitSingleParameter(0, 0, battery_type_list.get(local_choose_position).getId());

                } else if (type == 1) {
                    //工作模式
                    local_work_mode_position = opened_position;
                    // Saving the label and the three row visibilities makes old_work_mode_text
                    // non-null, which is what tells restoreWorkMode that a work mode write is
                    // pending.
                    old_work_mode_text = tvWorkMadeSetting.getText();
                    old_economic_mode_visibility = llEconomicMode.getVisibility();
                    old_discharge_end_up_soc_visibility = llDischargeEndUpSoc.getVisibility();
                    old_discharge_end_up_voltage_visibility = llDischargeEndUpVoltage.getVisibility();
                    choose_work_mode_id = local_choose_position + "";
                    HexLog.e("当前选择的choose_work_mode_id=" + choose_work_mode_id);

                    tvWorkMadeSetting.setText(data_list.get(local_choose_position).getName());

                    // Row 0 hides only the economic mode row and leaves the cutoff rows as they
                    // were. Row 1 shows the economic mode row and picks the cutoff row by battery
                    // type.
                    if (local_choose_position == 0) {
                        //经济模式隐藏
                        llEconomicMode.setVisibility(View.GONE);

                    } else {

                        llEconomicMode.setVisibility(View.VISIBLE);

                        // Without a BatteryType point from the last load, the cutoff is shown as SOC.
                        if (local_control_data.getData().getBatteryType() != null && "100".equals(local_control_data.getData().getBatteryType().getValue())) {
                            //电池类型为100时放电截止为电压
                            llDischargeEndUpSoc.setVisibility(View.GONE);
                            llDischargeEndUpVoltage.setVisibility(View.VISIBLE);
                        } else {
                            //其他放电截止为SOC
                            llDischargeEndUpSoc.setVisibility(View.VISIBLE);
                            llDischargeEndUpVoltage.setVisibility(View.GONE);
                        }
                    }

                    // Example: tapping row 1 sends id "1" as type 0, position 1, which writes the
                    // WorkModel point.
                    submitSingleParameter(0, 1, work_mode_list.get(local_choose_position).getId());
                }
                // The chooser closes before the result arrives, so the later isShowing check in
                // ODMAdvancedSubmitResult finds it already closed.
                dialog.dismiss();
            }
        });

        tv_dialog_top_center_label = dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = dialog.findViewById(R.id.iv_report_choose);

        recyclerView = dialog.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);//设置布局
        recyclerView.setLayoutManager(linearLayout);

        recyclerView.setAdapter(adapter);
        // Pull to refresh and load more are turned off, so the list only shows the rows.
        recyclerView.setDragRate(1.0F);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        // Sized after the rows are known, so a long list scrolls inside half the screen height.
        setDialogHeight(data_list, dialog);//控制弹窗高度

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹窗内软键盘输入
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    //动态修改窗口高度
    private void setDialogHeight(List data, AlertDialog mijia_control_dialog) {

        // Exactly one of the two size checks applies. Example: six rows on a display 1920 pixels
        // tall give a height of 960, while the two work mode rows give WRAP_CONTENT.
        Display display = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mijia_control_dialog.getWindow().getAttributes();

        if (data.size() > 5) {
            lp.height = (int) (display.getHeight() * (0.5));
        }
        if (data.size() <= 5) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        mijia_control_dialog.getWindow().setAttributes(lp);
    }

    private void submitSingleParameter(int type, int position, String value) {
        // type picks the group and position picks the point: 0 is battery type or work mode, 1 is
        // minimum load power, 2 is the four switches, and 3 is the three control buttons. Storing
        // type here replaces the 2 set by a switch listener, and ODMAdvancedSubmitResult reads it
        // when the result arrives.
        local_action_view_type = type;
        // Every write carries the same device fields: inverterSn as deviceId, device_id as id, and
        // productType as text; for example, 3 becomes "3".
        SetParameterSubmitDataEntity entity = new SetParameterSubmitDataEntity();
        entity.setDeviceId(inverterSn);
        entity.setId(device_id);
        entity.setDeviceType(productType + "");

        // Each branch copies one point's group id, length, name, order, UI name, description and
        // address from local_control_data and adds the new value. That point must exist there,
        // otherwise the getter chain throws a NullPointerException.
        if (type == 0) {
            List<SetParameterSubmitDataEntity.PointsBean> points_list = new ArrayList<>();
            SetParameterSubmitDataEntity.PointsBean entity1 = new SetParameterSubmitDataEntity.PointsBean();
            if (position == 0) {
                //设置电池类型
                entity1.setPointGroupId(local_control_data.getData().getBatteryType().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getBatteryType().getPointLen());
                entity1.setPointName(local_control_data.getData().getBatteryType().getPointName());
                // The order is sent as text built by string concatenation.
                entity1.setPointOrder(local_control_data.getData().getBatteryType().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getBatteryType().getUiName());
                entity1.setPointDesc(local_control_data.getData().getBatteryType().getPointDesc());
                entity1.setAddress(local_control_data.getData().getBatteryType().getAddress());
                entity1.setValue(value);
            } else if (position == 1) {
                //工作模式
                entity1.setPointGroupId(local_control_data.getData().getWorkModel().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getWorkModel().getPointLen());
                entity1.setPointName(local_control_data.getData().getWorkModel().getPointName());
                entity1.setPointOrder(local_control_data.getData().getWorkModel().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getWorkModel().getUiName());
                entity1.setPointDesc(local_control_data.getData().getWorkModel().getPointDesc());
                entity1.setAddress(local_control_data.getData().getWorkModel().getAddress());
                entity1.setValue(value);
            }
            points_list.add(entity1);
            entity.setPoints(points_list);

        } else if (type == 1) {
            List<SetParameterSubmitDataEntity.PointsBean> points_list = new ArrayList<>();
            SetParameterSubmitDataEntity.PointsBean entity1 = new SetParameterSubmitDataEntity.PointsBean();
            // The load power point also carries its factor. Its value is the raw text from the
            // edit dialog, for example "150".
            entity1.setPointGroupId(local_control_data.getData().getLoadPower().getPointGroupId());
            entity1.setPointLen(local_control_data.getData().getLoadPower().getPointLen());
            entity1.setPointName(local_control_data.getData().getLoadPower().getPointName());
            entity1.setPointOrder(local_control_data.getData().getLoadPower().getPointOrder() + "");
            entity1.setUiName(local_control_data.getData().getLoadPower().getUiName());
            entity1.setPointDesc(local_control_data.getData().getLoadPower().getPointDesc());
            entity1.setAddress(local_control_data.getData().getLoadPower().getAddress());
            entity1.setFactor(local_control_data.getData().getLoadPower().getFactor());
            if (!TextUtils.isEmpty(local_control_data.getData().getLoadPower().getFactor())) {
                entity1.setFactor(local_control_data.getData().getLoadPower().getFactor());
            }
            entity1.setValue(value);//用户留下的输入框数据
            points_list.add(entity1);
            entity.setPoints(points_list);
        } else if (type == 2) {
            List<SetParameterSubmitDataEntity.PointsBean> points_list = new ArrayList<>();
            SetParameterSubmitDataEntity.PointsBean entity1 = new SetParameterSubmitDataEntity.PointsBean();
            if (position == 0) {
                //旁路开关
                entity1.setPointGroupId(local_control_data.getData().getByPass().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getByPass().getPointLen());
                entity1.setPointName(local_control_data.getData().getByPass().getPointName());
                entity1.setPointOrder(local_control_data.getData().getByPass().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getByPass().getUiName());
                entity1.setPointDesc(local_control_data.getData().getByPass().getPointDesc());
                entity1.setAddress(local_control_data.getData().getByPass().getAddress());
            } else if (position == 1) {
                //节能模式开关
                entity1.setPointGroupId(local_control_data.getData().getPowerSaving().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getPowerSaving().getPointLen());
                entity1.setPointName(local_control_data.getData().getPowerSaving().getPointName());
                entity1.setPointOrder(local_control_data.getData().getPowerSaving().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getPowerSaving().getUiName());
                entity1.setPointDesc(local_control_data.getData().getPowerSaving().getPointDesc());
                entity1.setAddress(local_control_data.getData().getPowerSaving().getAddress());
            } else if (position == 2) {
                //EPS声音开关
                entity1.setPointGroupId(local_control_data.getData().getBeepEps().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getBeepEps().getPointLen());
                entity1.setPointName(local_control_data.getData().getBeepEps().getPointName());
                entity1.setPointOrder(local_control_data.getData().getBeepEps().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getBeepEps().getUiName());
                entity1.setPointDesc(local_control_data.getData().getBeepEps().getPointDesc());
                entity1.setAddress(local_control_data.getData().getBeepEps().getAddress());
            } else if (position == 3) {
                //故障声音开关
                entity1.setPointGroupId(local_control_data.getData().getBeepFault().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getBeepFault().getPointLen());
                entity1.setPointName(local_control_data.getData().getBeepFault().getPointName());
                entity1.setPointOrder(local_control_data.getData().getBeepFault().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getBeepFault().getUiName());
                entity1.setPointDesc(local_control_data.getData().getBeepFault().getPointDesc());
                entity1.setAddress(local_control_data.getData().getBeepFault().getAddress());
            }
            // Switch values are "0" for checked and "1" for unchecked, as chosen by the listeners.
            entity1.setValue(value);
            points_list.add(entity1);
            entity.setPoints(points_list);
        } else if (type == 3) {
            List<SetParameterSubmitDataEntity.PointsBean> points_list = new ArrayList<>();
            SetParameterSubmitDataEntity.PointsBean entity1 = new SetParameterSubmitDataEntity.PointsBean();
            if (position == 0) {
                //重启
                entity1.setPointGroupId(local_control_data.getData().getRestart().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getRestart().getPointLen());
                entity1.setPointName(local_control_data.getData().getRestart().getPointName());
                entity1.setPointOrder(local_control_data.getData().getRestart().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getRestart().getUiName());
                entity1.setPointDesc(local_control_data.getData().getRestart().getPointDesc());
                entity1.setAddress(local_control_data.getData().getRestart().getAddress());
            } else if (position == 1) {
                //BMS重启
                entity1.setPointGroupId(local_control_data.getData().getBMSrestart().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getBMSrestart().getPointLen());
                entity1.setPointName(local_control_data.getData().getBMSrestart().getPointName());
                entity1.setPointOrder(local_control_data.getData().getBMSrestart().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getBMSrestart().getUiName());
                entity1.setPointDesc(local_control_data.getData().getBMSrestart().getPointDesc());
                entity1.setAddress(local_control_data.getData().getBMSrestart().getAddress());
            } else if (position == 2) {
                //紧急充电
                entity1.setPointGroupId(local_control_data.getData().getEmerCharge().getPointGroupId());
                entity1.setPointLen(local_control_data.getData().getEmerCharge().getPointLen());
                entity1.setPointName(local_control_data.getData().getEmerCharge().getPointName());
                entity1.setPointOrder(local_control_data.getData().getEmerCharge().getPointOrder() + "");
                entity1.setUiName(local_control_data.getData().getEmerCharge().getUiName());
                entity1.setPointDesc(local_control_data.getData().getEmerCharge().getPointDesc());
                entity1.setAddress(local_control_data.getData().getEmerCharge().getAddress());
            }
            // Each control button sends "1" to its point.
            entity1.setValue(value);
            points_list.add(entity1);
            entity.setPoints(points_list);
        }

        mvpPresenter.ODMAdvancedSettingSubmit(entity);
    }

    public void showEditDialog(int type, String value) {
        // Opens a non-cancellable editor for the minimum load power. type is passed through as the
        // submit position, and value prefills the field unless it is empty.
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog, false);
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);

        // Looked up again on each opening, so the copy made after a success reads the most
        // recently opened editor.
        et_power = (EditText) edit_dialog.findViewById(R.id.et_value);

        //设置输入值
        if (!TextUtils.isEmpty(value)) {
            et_power.setText(value);
        }

        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the dialog's field, not the page field, so the page keeps its old value
                // until a success copies the new one over.
                String value = et_power.getText().toString();

                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showToast(App.getInstance(), R.string.input_value_must_not_be_empty_desc);
                    return;
                }

                try {
                    // Accepts 0 to 200 inclusive: "200" passes, while "200.5" and "-1" fail. Text
                    // that is not a number, such as "abc", lands in the catch and shows the same
                    // range message.
                    if (Float.parseFloat(value) < 0 || Float.parseFloat(value) > 200) {
                        ToastUtils.showToast(App.getInstance(), R.string.value_range_must_be_between_desc_label);
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(App.getInstance(), R.string.value_range_must_be_between_desc_label);
                    return;
                }

                // The editor stays open while the result is pending. A success dismisses it; a
                // failure leaves it open for another try.
                submitSingleParameter(1, type, value);
            }
        });
        tv_close = (TextView) edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the typed text; nothing is sent.
                edit_dialog.dismiss();
            }
        });
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹窗内软键盘输入
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void ODMAdvancedSubmitResult(BaseResponse data) {
        // Only the exact code "operate.success" counts as success. Any other code shows the
        // response message, and a null response or an empty code shows a generic failure. Both
        // failure paths apply the same reverts.
        if (data != null && !TextUtils.isEmpty(data.getMsgCode())) {
            if (data.getMsgCode().equals("operate.success")) {
                //控制成功

                ToastUtils.showToast(App.getInstance(), R.string.success);

                // Type 1 is the load power write; copying the editor text makes the page show the
                // value just accepted.
                if (local_action_view_type == 1) {
                    etMinimumLoadPowerSetting.setText(et_power.getText().toString());
                }
                // Clearing the saved label commits a pending work mode change, so a later failed
                // write of any kind cannot roll it back.
                old_work_mode_text = null;

                // Either dialog may already be closed; the isShowing checks skip any dialog that
                // is no longer on screen.
                if (edit_dialog != null) {
                    if (edit_dialog.isShowing()) {
                        edit_dialog.dismiss();
                    }
                }

                if (dialog != null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                // Only the power save switch has a dependent row: after a successful write it is
                // shown when checked and hidden when not. local_toggle_button is always set when
                // the type is 2, since only switch confirms submit type 2.
                if (local_action_view_type == 2) {
                    if (local_toggle_button.getId() == R.id.tb_power_save_switch) {

                        if (tbPowerSaveSwitch.isChecked()) {
                            llMinimumLoadPower.setVisibility(View.VISIBLE);
                        } else {
                            llMinimumLoadPower.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                //控制失败
                ToastUtils.showToast(App.getInstance(), data.getMessage());
                // restoreWorkMode acts only when a work mode write is pending, whatever the action
                // type, so it is called on every failure.
                restoreWorkMode();

                // A switch is set to the negation of the state the user chose, with its flag off
                // during the call so no confirm dialog opens. The switch id decides which saved
                // state and flag apply.
                if (local_action_view_type == 2) {
                    if (local_toggle_button != null) {
                        if (local_toggle_button.getId() == R.id.tb_bypass_switch) {
                            is_toggle_submit_enable1 = false;
                            local_toggle_button.setChecked(!old_toggle_status1);

                            is_toggle_submit_enable1 = true;

                        } else if (local_toggle_button.getId() == R.id.tb_power_save_switch) {
                            is_toggle_submit_enable2 = false;
                            local_toggle_button.setChecked(!old_toggle_status2);

                            is_toggle_submit_enable2 = true;

                        } else if (local_toggle_button.getId() == R.id.tb_beep_on_eps_switch) {
                            is_toggle_submit_enable3 = false;
                            local_toggle_button.setChecked(!old_toggle_status3);

                            is_toggle_submit_enable3 = true;
                        } else if (local_toggle_button.getId() == R.id.tb_beep_on_fault_switch) {
                            is_toggle_submit_enable4 = false;
                            local_toggle_button.setChecked(!old_toggle_status4);

                            is_toggle_submit_enable4 = true;
                        }
                    }
                }
            }
        } else {
            //控制失败
            ToastUtils.showToast(App.getInstance(), R.string.failure);
            // Applies the same reverts as the failure branch above, for a null response or an
            // empty code.
            restoreWorkMode();

            if (local_action_view_type == 2) {
                if (local_toggle_button != null) {
                    if (local_toggle_button.getId() == R.id.tb_bypass_switch) {
                        is_toggle_submit_enable1 = false;
                        local_toggle_button.setChecked(!old_toggle_status1);

                        is_toggle_submit_enable1 = true;

                    } else if (local_toggle_button.getId() == R.id.tb_power_save_switch) {
                        is_toggle_submit_enable2 = false;
                        local_toggle_button.setChecked(!old_toggle_status2);

                        is_toggle_submit_enable2 = true;

                    } else if (local_toggle_button.getId() == R.id.tb_beep_on_eps_switch) {
                        is_toggle_submit_enable3 = false;
                        local_toggle_button.setChecked(!old_toggle_status3);

                        is_toggle_submit_enable3 = true;
                    } else if (local_toggle_button.getId() == R.id.tb_beep_on_fault_switch) {
                        is_toggle_submit_enable4 = false;
                        local_toggle_button.setChecked(!old_toggle_status4);

                        is_toggle_submit_enable4 = true;
                    }
                }
            }
        }
    }

    // Puts the work mode label, rows and selection back to their state before the pending work
    // mode submit, if there is one.
    private void restoreWorkMode() {
        if (old_work_mode_text == null) {
            return;
        }
        // Marks again the row that was marked when the chooser opened. If that was -1, every row
        // ends up unmarked, as after a load with a work mode value other than "0" or "1".
        for (int i = 0; i < work_mode_list.size(); i++) {
            work_mode_list.get(i).setIs_choose(i == local_work_mode_position);
        }
        tvWorkMadeSetting.setText(old_work_mode_text);
        llEconomicMode.setVisibility(old_economic_mode_visibility);
        llDischargeEndUpSoc.setVisibility(old_discharge_end_up_soc_visibility);
        llDischargeEndUpVoltage.setVisibility(old_discharge_end_up_voltage_visibility);
        // Cleared so that a second failure cannot restore again.
        old_work_mode_text = null;
    }

    /**
     * Builds the presenter, passing this activity as its view.
     */
    @Override
    public SinglePhraseOnlineBasicSettingContact.SinglePhraseOnlineBasicSettingPresenter createPresenter() {
        return new SinglePhraseOnlineBasicSettingPresenter(this);
    }
}
