/*
 * Reads and writes an inverter's basic settings over a Bluetooth link, using Modbus frames that
 * travel as hex text. Opening the screen starts a chain of reads that fillDataView drives: time
 * (local_type 0), battery type (1), work mode with discharge limits and bypass (2), and power-save
 * and beeper switches (3). Each step fills its views and then asks the presenter for the next
 * read. Writes from dialogs and switches use local_type 4. The Bluetooth listener checks each
 * write reply against GloableConstant.LOCAL_UPDATE_TRANS, and for battery type, work mode and
 * power save it reads the value back after a delay. The shared flags local_type, is_continue,
 * is_same, is_receive_ok and is_write_check are set before each presenter call and steer how
 * onReceive treats the next frames.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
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
import com.cbl.base.application.HexApplication;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.SinglePhaseBasicSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.SinglePhaseBasicSettingPresenter;
import com.renbevex.ess.utils.CalendarUtils;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 功能描述：单相基础设置
 */

public class BasicSettingActivity extends RxMvpBaseActivity<SinglePhaseBasicSettingContact.SinglePhaseBasicSettingPresenter> implements SinglePhaseBasicSettingContact.SinglePhaseBasicSettingView, OnDateSetListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_datetime_label)
    TextView tvDatetimeLabel;
    @BindView(R.id.tv_datetime_setting)
    TextView tvDatetimeSetting;
    @BindView(R.id.tv_datetime_unit)
    TextView tvDatetimeUnit;;
    @BindView(R.id.rl_datetime_setting)
    RelativeLayout rlDatetimeSetting;
    @BindView(R.id.ll_datetime)
    LinearLayout llDatetime;

    @BindView(R.id.tv_battery_type_label)
    TextView tvBatteryTypeLabel;
    @BindView(R.id.tv_battery_type_setting)
    TextView tvBatteryTypeSetting;
    @BindView(R.id.tv_battery_type_unit)
    TextView tvBatteryTypeUnit;
    @BindView(R.id.rl_battery_type_setting)
    RelativeLayout rlBatteryTypeSetting;
    @BindView(R.id.ll_battery_type)
    LinearLayout llBatteryType;


    @BindView(R.id.tv_work_made_label)
    TextView tvWorkMadeLabel;
    @BindView(R.id.tv_work_made_setting)
    TextView tvWorkMadeSetting;
    @BindView(R.id.tv_dc_input_mode_unit)
    TextView tvDcInputModeUnit;
    @BindView(R.id.rl_work_made_setting)
    RelativeLayout rlWorkMadeSetting;
    @BindView(R.id.ll_work_made)
    LinearLayout llWorkMade;
    @BindView(R.id.ll_work_made_setting_right)
    LinearLayout llWorkMadeSettingRight;


    @BindView(R.id.tv_discharge_end_up_soc_label)
    TextView tvDischargeEndUpSocLabel;
    @BindView(R.id.tv_discharge_end_up_soc_setting)
    TextView tvDischargeEndUpSocSetting;
    @BindView(R.id.iv_dc_input_discharge_end_up_soc_setting)
    ImageView ivDcInputDischargeEndUpSocSetting;
    @BindView(R.id.tv_discharge_end_up_soc_unit)
    TextView tvDischargeEndUpSocUnit;
    @BindView(R.id.tv_dc_input_discharge_end_up_soc_unit)
    TextView tvDcInputDischargeEndUpSocUnit;
    @BindView(R.id.rl_discharge_end_up_soc_setting)
    RelativeLayout rlDischargeEndUpSocSetting;
    @BindView(R.id.ll_discharge_end_up_soc)
    LinearLayout llDischargeEndUpSoc;
    @BindView(R.id.ll_discharge_end_up_soc_setting_right)
    LinearLayout llDischargeEndUpSocSettingRight;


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
    @BindView(R.id.rl_discharge_end_up_voltage_setting)
    RelativeLayout rlDischargeEndUpVoltageSetting;
    @BindView(R.id.ll_discharge_end_up_voltage)
    LinearLayout llDischargeEndUpVoltage;
    @BindView(R.id.ll_discharge_end_up_voltage_setting_right)
    LinearLayout llDischargeEndUpVoltageSettingRight;


    @BindView(R.id.tv_sync_with_phone_switch_label)
    TextView tvSyncWithPhoneSwitchLabel;
    /**
     * Turning this switch on only opens the confirm dialog. Cancelling or closing that dialog
     * turns it off again; confirming leaves it on.
     */
    @BindView(R.id.tb_sync_with_phone_switch)
    ToggleButton tbSyncWithPhoneSwitch;
    @BindView(R.id.rl_sync_with_phone_switch)
    RelativeLayout rlSyncWithPhoneSwitch;

    @BindView(R.id.tv_inverter_start)
    TextView tvInverterStart;
    @BindView(R.id.tv_inverter_stop)
    TextView tvInverterStop;
    @BindView(R.id.tv_inverter_restart)
    TextView tvInverterRestart;


    @BindView(R.id.tb_power_save_switch)
    ToggleButton tbPowerSaveSwitch;
    @BindView(R.id.tv_power_save_switch_label)
    TextView tvPowerSaveSwitchLabel;
    @BindView(R.id.ll_minimum_load_power_setting_right)
    LinearLayout llMinimumLoadPowerSettingRight;
    @BindView(R.id.rl_power_save_switch)
    RelativeLayout rlPowerSaveSwitch;


    /**
     * Despite the et prefix this is a TextView whose click opens the edit dialog. fillDataView
     * enables it only while power save reads as on, so a click does nothing while it is disabled.
     */
    @BindView(R.id.et_minimum_load_power_setting)
    TextView etMinimumLoadPowerSetting;
    @BindView(R.id.iv_minimum_load_power_setting)
    ImageView ivMinimumLoadPowerSetting;
    @BindView(R.id.tv_minimum_load_power_label)
    TextView tvMinimumLoadPowerLabel;
    @BindView(R.id.tv_minimum_load_power_unit)
    TextView tvMinimumLoadPowerUnit;
    @BindView(R.id.rl_minimum_load_power_setting)
    RelativeLayout rlMinimumLoadPowerSetting;
    @BindView(R.id.ll_minimum_load_power)
    LinearLayout llMinimumLoadPower;


    @BindView(R.id.tv_bypass_switch_label)
    TextView tvBypassSwitchLabel;
    @BindView(R.id.tb_bypass_switch)
    ToggleButton tbBypassSwitch;
    @BindView(R.id.rl_bypass_switch)
    RelativeLayout rlBypassSwitch;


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


    @BindView(R.id.ll_economic_mode)
    LinearLayout llEconomicMode;

    @BindView(R.id.ll_battery_type_setting_right)
    LinearLayout llBatteryTypeSettingRight;
    @BindView(R.id.ll_datetime_setting_right)
    LinearLayout llDatetimeSettingRight;


    @BindView(R.id.iv_datetime_setting)
    ImageView ivDatetimeSetting;
    @BindView(R.id.iv_battery_type_setting)
    ImageView ivBatteryTypeSetting;
    @BindView(R.id.iv_dc_input_mode_setting)
    ImageView ivDcInputModeSetting;

    //接收到的数据帧
    private StringBuffer data_frame_str = new StringBuffer();
    private List<String> grid_standard_data_list = new ArrayList<>();
    private List<String> lvat_list = new ArrayList<>();

    private String choose_grid_id;
    private String choose_lvat_id;

    /**
     * Backing list for the bottom choose dialog, refilled on each open. addAll copies references,
     * so setIs_choose on its items also marks the entities in battery_type_list and
     * work_mode_list.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    private XRecyclerView recyclerView;
    private AlertDialog dialog;
    private AlertDialog edit_dialog;
    private AlertDialog sure_dialog;
    private TimePickerDialog timePickerDialog;//时间选择
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private ImageView iv_report_choose;
    private EditText et_power;


    /**
     * False between onPause and onResume. onReceive drops frames while it is false.
     */
    private boolean is_at = true;
    /**
     * Set when a frame is dropped while paused, so onResume can send the pending read again.
     * onResume clears it.
     */
    private boolean is_reply_dropped;
    private TimerTask task;
    private Timer timer;

    private List<DialogChooseItemEntity> battery_type_list = new ArrayList<>();
    private List<DialogChooseItemEntity> work_mode_list = new ArrayList<>();

    /**
     * Holds the raw battery-type register value as read (2 or 100 are the known ones), not a list
     * index. showReportChooseDialog matches it against the entity ids.
     */
    private int local_battery_type_position;//当前电池类型position
    /**
     * After the clamp in fillDataView this is 0 or 1 and indexes work_mode_list directly, so the
     * entity id and the position agree.
     */
    private int local_work_mode_position;//当前工作模式position
    /**
     * Row picked in the choose dialog. When no row matches the stored value it keeps whatever it
     * held before, starting at 0.
     */
    private int local_choose_position;//当前选中布局的position

    /**
     * True while a delayed read-back after a write is pending. fillDataView then compares the
     * value and stops the read chain instead of going on to the next mode.
     */
    private boolean is_write_check;//是否是写入检查

    /**
     * Reset to false before each write. onReceive skips the first frame that arrives after that
     * and validates the next one.
     */
    private boolean is_same;//是否重复
    private boolean is_receive_ok = true;
    /**
     * Once a reassembled frame has been handled with this set true, onReceive ignores further
     * non-write frames until a later send resets it to false.
     */
    private boolean is_continue;
    /**
     * 0 to 3 select which read reply fillDataView expects; 4 marks a write whose reply onReceive
     * validates instead of parsing.
     */
    private int local_type;//当前Modbus类型
    private int is_write = 0;
    private boolean is_read = false;
    private TextView tv_close;
    private TextView tv_submit;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    private ImageView iv_dialog_top_close;
    private TextView tv_dialog_center_desc;
    /**
     * Register of the last write that needs a read-back: 40002, 40022 or 40066. It is reset to -1
     * after a battery-type or work-mode check.
     */
    private int local_start_addr;
    /**
     * Entity id string of the chosen battery type or work mode. The read-back compares it with the
     * decoded register value.
     */
    private String local_start_addr_value;

    private Handler handler = new Handler();
    /**
     * Stays true until the first switch read (local_type 3) finishes, so setChecked calls made
     * while filling the views send no writes.
     */
    private boolean is_read_type = true;//控制页面第一次加载的时候toggleButton不允许点击


    /**
     * Wires the title bar, dialogs and switch listeners, sets up Bluetooth, then shows a loading
     * dialog and starts the read chain 3 s later. The loading dialog is hidden once the local_type
     * 3 read is done or on an error.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_phase_basic_setting);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.basic_setting_button_label));
        // Cleared on entry. The write-reply check in onReceive compares incoming frames against
        // this value.
        GloableConstant.LOCAL_UPDATE_TRANS = "";
        rlDatetimeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // timePickerDialog is built further down in onCreate, before any click can
                    // arrive. A failed show is only logged.
                    timePickerDialog.show(getSupportFragmentManager(), Type.ALL.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only the checked state opens the dialog; unchecking sends nothing.
        tbSyncWithPhoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showSyncPhoneTimeDialog(0);
                }
            }
        });
        //开机
        tvInverterStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSyncPhoneTimeDialog(1);
            }
        });
        //关机
        tvInverterStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSyncPhoneTimeDialog(2);
            }
        });
        //重启
        tvInverterRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSyncPhoneTimeDialog(3);
            }
        });
        rlBatteryTypeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportChooseDialog(0);
            }
        });
        rlWorkMadeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportChooseDialog(1);
            }
        });
        // Discharge end SOC: range 20 to 100 in whole steps, written to register 40010 by the
        // submit handler.
        rlDischargeEndUpSocSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(0, tvDischargeEndUpSocSetting, 20, 100, 1F);
            }
        });
        // Discharge end voltage: range 48 to 56 in 0.1 steps, so the submit handler sends ten
        // times the entered volts to register 40026.
        rlDischargeEndUpVoltageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(1, tvDischargeEndUpVoltageSetting, 48, 56, 0.1F);
            }
        });
        // Minimum load power: range 0 to 200 in whole steps, written to register 40067.
        etMinimumLoadPowerSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog(2, etMinimumLoadPowerSetting, 0, 200, 1F);
            }
        });
        // The picker reports a chosen time through onDateSet on this activity, which both shows
        // the time and writes it to the device.
        timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.ALL)
                .setYearText(getString(R.string.time_year))
                .setMonthText(getString(R.string.time_month))
                .setDayText(getString(R.string.time_day))
                .setHourText(getString(R.string.time_hour))
                .setMinuteText(getString(R.string.time_minute))
                .setCancelStringId(getString(R.string.cancel))
                .setSureStringId(getString(R.string.confirm))
                .setTitleStringId(getString(R.string.time_picker))
                .setCallBack(this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
        //初始化基础数据
        initBasicData();
        //初始化蓝牙工具类
        initBlueToothReceiveUtil();
        //Bypass状态改变
        tbBypassSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Bypass writes 1 to register 40023 when turned on and 0 when turned off.
                // fillDataView reads the same register back as index 14.
                if (!is_read_type) {
                    //bypass 打开
                    if (isChecked) {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_same = false;
                            is_continue = false;
                            is_receive_ok = false;
                            // Arguments are the mode, the start register and the value as a
                            // decimal string. Reads pass register 0 and an empty value.
                            mvpPresenter.sendData(4, 40023, "1");
                        }
                    }
                    //bypass 关闭
                    else {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_same = false;
                            is_continue = false;
                            is_receive_ok = false;
                            mvpPresenter.sendData(4, 40023, "0");
                        }
                    }
                }
            }
        });
        //省电模式
        tbPowerSaveSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Power save is the only switch that sets local_start_addr, so a successful write
                // here is read back through local_type 3 after 2 s.
                if (!is_read_type) {
                    if (isChecked) {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_same = false;
                            is_receive_ok = false;
                            is_continue = false;
                            local_start_addr = 40066;
                            mvpPresenter.sendData(4, 40066, "1");
                        }
                    } else {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_continue = false;
                            is_same = false;
                            is_receive_ok = false;
                            local_start_addr = 40066;
                            mvpPresenter.sendData(4, 40066, "0");
                        }
                    }
                }
            }
        });
        //EPS开启响
        tbBeepOnEpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The beeper-on-EPS register is inverted: checked writes 0 and unchecked writes 1.
                // fillDataView applies the same mapping when it reads.
                if (!is_read_type) {
                    if (isChecked) {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_continue = false;
                            is_same = false;
                            is_receive_ok = false;
                            mvpPresenter.sendData(4, 40068, "0");
                        }
                    } else {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_continue = false;
                            is_receive_ok = false;
                            is_same = false;

                            mvpPresenter.sendData(4, 40068, "1");
                        }
                    }
                }
            }
        });
        //本机故障关闭
        tbBeepOnFaultSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same inverted mapping on register 40069: checked writes 0 and a read of 0 checks
                // the switch.
                if (!is_read_type) {
                    if (isChecked) {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_continue = false;
                            is_same = false;
                            is_receive_ok = false;
                            mvpPresenter.sendData(4, 40069, "0");
                        }
                    } else {
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                            local_type = 4;
                            is_continue = false;
                            is_same = false;
                            is_receive_ok = false;
                            mvpPresenter.sendData(4, 40069, "1");
                        }
                    }
                }
            }
        });

        // Not cancelable. It is hidden once the local_type 3 read completes, on a failed write
        // check, on a frame error or on a connection error.
        LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, getResources().getString(R.string.loading), false);

        //调用基础数据
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the chain at the time read. Each later step is sent from fillDataView
                // after the previous reply has been parsed.
                if (mvpPresenter != null) {
                    local_type = 0;//读取时间
                    is_continue = false;
                    mvpPresenter.sendData(0, 0, "");
                }
            }
        }, 3000);
    }


    //默认是弹出dialog
    public void showEditDialog(final int type, final TextView textView, final float min_value, final float max_value, final float label_num) {
        // min_value and max_value here only set the range text. The submit handler uses its own
        // per-type limits, and label_num is not read. type picks the title, the limits, the
        // register and the scale.
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog, false);
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        if (type == 0) {
            ((TextView) edit_dialog.findViewById(R.id.tv_dialog_top_center_label)).setText(getResources().getString(R.string.discharge_end_up_soc_grid));
        } else if (type == 1) {
            ((TextView) edit_dialog.findViewById(R.id.tv_dialog_top_center_label)).setText(getResources().getString(R.string.discharge_end_up_voltage_grid));
        } else if (type == 2) {
            ((TextView) edit_dialog.findViewById(R.id.tv_dialog_top_center_label)).setText(getResources().getString(R.string.minimum_load_power_label));
        }
        // Both bounds at zero hides the range row. Otherwise floats are joined, so 48 and 56 show
        // as "48.0-56.0".
        if (min_value == 0 && max_value == 0) {
            edit_dialog.findViewById(R.id.ll_range).setVisibility(View.GONE);
        } else {
            edit_dialog.findViewById(R.id.ll_range).setVisibility(View.VISIBLE);
            ((TextView) edit_dialog.findViewById(R.id.tv_range)).setText(min_value + "-" + max_value);
        }
        et_power = edit_dialog.findViewById(R.id.et_value);
        // Prefills the field with the value shown on the screen, which may be text that was typed
        // earlier.
        et_power.setText(textView.getText().toString());
        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        // Validates the input, updates the screen text, then writes the scaled integer as a
        // local_type 4 write.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 输入的数值
                    String local_true_power_value = et_power.getText().toString();
                    DecimalFormat decimalFormat = new DecimalFormat("0.000");
                    float power_value_num = 0;
                    float min_value = 0f;
                    float max_value = 0f;
                    // Limits are fixed per type here and match the ones passed from onCreate. An
                    // unknown type leaves both limits at 0.
                    if (type == 0) {
                        min_value = 20f;
                        max_value = 100f;
                    } else if (type == 1) {
                        min_value = 48f;
                        max_value = 56f;
                    } else if (type == 2) {
                        min_value = 0f;
                        max_value = 200f;
                    }
                    String min_value_str = decimalFormat.format(min_value);
                    String max_value_str = decimalFormat.format(max_value);
                    HexLog.e("当前min_value=" + min_value);
                    HexLog.e("当前max_value=" + max_value);
                    // Empty input shows the range with three decimals, for example
                    // [48.000-56.000], and keeps the dialog open.
                    if (TextUtils.isEmpty(local_true_power_value)) {
                        ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.offline_value_limit_label_one) + "[" + min_value_str + "-" + max_value_str + "]");
                        return;
                    }
                    // A comma decimal separator becomes a dot before parsing, so "52,3" parses as
                    // 52.3. Input that still fails to parse throws into the catch and keeps the
                    // dialog open.
                    power_value_num = Float.parseFloat(local_true_power_value.replaceAll(",", "\\."));//用户输入的数值
                    // Both bounds are inclusive: 48 and 56 pass for the voltage, 56.1 is rejected
                    // with the range toast.
                    if (!(power_value_num > max_value || power_value_num < min_value)) {
                        DecimalFormat decimalFormat_temp = new DecimalFormat("0.000");
                        // The screen shows the raw typed text, comma included, before the device
                        // has replied. A failed write only shows a toast and does not restore the
                        // old text.
                        textView.setText(local_true_power_value);
                        edit_dialog.dismiss();
                        //下发这个数据到设备
                        is_continue = false;
                        int start_addr = -1;
                        float local_return_num = 0;
                        // Each type maps to one register and one step: 40010 per 1, 40026 per 0.1,
                        // 40067 per 1. Dividing by the step gives the raw register count.
                        if (type == 0) {
                            start_addr = 40010;
                            local_return_num = 1F;
                        } else if (type == 1) {
                            start_addr = 40026;
                            local_return_num = 0.1f;
                        } else if (type == 2) {
                            start_addr = 40067;
                            local_return_num = 1F;
                        }
                        HexLog.e("修改数据时local_start_address=" + start_addr);
                        LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                        HexLog.e("处理前local_true_power_value=" + local_true_power_value);
                        local_true_power_value = (local_true_power_value.replaceAll(",", "\\."));
                        HexLog.e("处理后local_true_power_value=" + local_true_power_value);
                        // Tracing voltage input "52,3": it becomes "52.3", dividing by 0.1f gives
                        // about 523, and 523 is sent to register 40026.
                        float local_power_value_num = Float.parseFloat(local_true_power_value) / local_return_num;
                        HexLog.e("当前local_power_value_num=" + local_power_value_num);
                        // The cast truncates toward zero, so digits finer than the step are
                        // dropped: 52.35 becomes 523; the small margin keeps float error from
                        // dropping a whole step (48.1 / 0.1f is 480.99997).
                        long aValue = (long) (local_power_value_num + 0.001f);
                        HexLog.e("当前aValue=" + aValue);
                        if (mvpPresenter != null) {
                            local_type = 4;
                            is_same = false;
                            is_receive_ok = false;
                            is_continue = false;
                            // The integer goes out as a decimal string, for example "523".
                            // onReceive checks the reply.
                            mvpPresenter.sendData(local_type, start_addr, aValue + "");
                        }
                    } else {
                        ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.offline_value_limit_label_one) + "[" + min_value_str + "-" + max_value_str + "]");
                        return;
                    }
                } catch (Exception e) {
                    // Parse or lookup errors are only logged; no toast is shown and the dialog
                    // stays as it is.
                    e.printStackTrace();
                }
            }
        });
        tv_close = (TextView) edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_dialog.dismiss();
            }
        });
        // Clearing these flags lets the dialog's EditText take focus and the soft keyboard, and
        // the next line asks for the keyboard to be shown.
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onPause() {
        // From here on onReceive drops frames and records that it did so.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Writes (local_type 4) are not sent again. Their dropped reply leaves the loading dialog
        // showing until another event hides it.
        is_at = true;
        // A read whose reply was dropped while paused is sent again, so the chain goes on.
        if (is_reply_dropped && !is_continue && local_type != 4 && mvpPresenter != null) {
            mvpPresenter.sendData(local_type, 0, "");
        }
        is_reply_dropped = false;
        super.onResume();
    }

    /***
     * 设置自定弹出框容器的高度
     *
     * @param dialog_content_list
     * @param dialog
     */
    private void setDialogHeight(List dialog_content_list, AlertDialog dialog) {
        // Caps the list dialog at half the screen height when it has more than five rows. Five
        // rows or fewer wrap their content.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        if (dialog_content_list.size() > 5) {
            params.height = (int) (display.getHeight() * 0.5);
        }
        if (dialog_content_list.size() <= 5) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(params);
    }


    /**
     * 0:开机
     * 1:关机
     * 2:重启
     */
    public void powerAction(final int type) {
        // Each action writes 0 to one register: type 0 to 40030, 1 to 40031, 2 to 40032. An
        // unknown type sends empty lists. The confirm dialog maps its types 1 to 3 onto 0 to 2
        // here.
        List<String> address = new ArrayList<>();
        List<String> data_list = new ArrayList<>();
        List<String> data_type_list = new ArrayList<>();
        if (type == 0) {
            address.add("40030");
            data_list.add("0");
            data_type_list.add("2");
        } else if (type == 1) {
            address.add("40031");
            data_list.add("0");
            data_type_list.add("2");
        } else if (type == 2) {
            address.add("40032");
            data_list.add("0");
            data_type_list.add("2");
        }
        // Sent as a local_type 4 write, so the reply goes through the write check in onReceive.
        // local_start_addr is left unchanged here.
        if (mvpPresenter != null) {
            local_type = 4;
            is_same = false;
            is_continue = false;
            is_receive_ok = false;
            mvpPresenter.sendDataMulti(local_type, address, data_list, data_type_list);
        }
    }

    /**
     * 获取手机当前时间
     */
    public void getLocalDateAction(long millseconds) {
        // Formats the given time in the device's time zone, shows it, then writes its parts as
        // seven registers in one multi-write.
        String local_date_str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millseconds));
        HexLog.e("当前local_date=" + local_date_str);
        tvDatetimeSetting.setText(local_date_str);
        // The fixed pattern puts each field at known offsets. substring(2, 4) keeps the last two
        // year digits, so a year ending in 24 is sent as 24.
        String year = local_date_str.substring(2, 4);
        int year_num = Integer.parseInt(year, 10);
        HexLog.e("year=" + year_num);
        String month = local_date_str.substring(5, 7);
        int month_num = Integer.parseInt(month, 10);
        HexLog.e("month=" + month_num);
        String day = local_date_str.substring(8, 10);
        int day_num = Integer.parseInt(day, 10);
        HexLog.e("day=" + day_num);
        String hour = local_date_str.substring(11, 13);
        int hour_num = Integer.parseInt(hour, 10);
        HexLog.e("hour=" + hour_num);
        String minute = local_date_str.substring(14, 16);
        int minute_num = Integer.parseInt(minute, 10);
        HexLog.e("minute=" + minute_num);
        String second = local_date_str.substring(17, 19);
        int second_num = Integer.parseInt(second, 10);
        HexLog.e("second=" + second_num);
        // CalendarUtils returns the weekday as text, which is parsed base 10; text that is not a
        // number throws out of this method.
        String week = CalendarUtils.getWhatDay(millseconds);
        int week_num = Integer.parseInt(week, 10);
        HexLog.e("week=" + week_num);
        StringBuffer week_sb = new StringBuffer();
        StringBuffer year_sb = new StringBuffer();
        StringBuffer month_sb = new StringBuffer();
        StringBuffer day_sb = new StringBuffer();
        StringBuffer hour_sb = new StringBuffer();
        StringBuffer minute_sb = new StringBuffer();
        StringBuffer second_sb = new StringBuffer();
        //年
        int year_num1 = 30 + (year_num / 10);
        int year_num2 = 30 + (year_num % 10);
        year_sb.append(year_num1).append(year_num2);
        //月
        int month_num1 = 30 + (month_num / 10);
        int month_num2 = 30 + (month_num % 10);
        month_sb.append(month_num1).append(month_num2);
        //日
        int day_num1 = 30 + (day_num / 10);
        int day_num2 = 30 + (day_num % 10);
        day_sb.append(day_num1).append(day_num2);
        //小时
        int hour_num1 = 30 + (hour_num / 10);
        int hour_num2 = 30 + (hour_num % 10);
        hour_sb.append(hour_num1).append(hour_num2);
        //分钟
        int minute_num1 = 30 + (minute_num / 10);
        int minute_num2 = 30 + (minute_num % 10);
        minute_sb.append(minute_num1).append(minute_num2);
        //秒
        int second_num1 = 30 + (second_num / 10);
        int second_num2 = 30 + (second_num % 10);
        second_sb.append(second_num1).append(second_num2);
        //星期
        int week_num1 = week_num / 10;
        int week_num2 = week_num % 10;
        week_sb.append(week_num2 + 30).append("00");//31代表1   32代表2
        // Registers 40013 to 40019 in order: week, two-digit year, month, day, hour, minute,
        // second. fillDataView reads them back in the same order as indices 0 to 6.
        List<String> address = new ArrayList<>();
        List<String> data_list = new ArrayList<>();
        List<String> data_type_list = new ArrayList<>();
        address.add("40013");
        address.add("40014");
        address.add("40015");
        address.add("40016");
        address.add("40017");
        address.add("40018");
        address.add("40019");
        // Plain decimal values go out, one per register, each with data type "2" as listed below.
        data_list.add(week_num + "");
        data_list.add(year_num + "");
        data_list.add(month_num + "");
        data_list.add(day_num + "");
        data_list.add(hour_num + "");
        data_list.add(minute_num + "");
        data_list.add(second_num + "");
        data_type_list.add("2");
        data_type_list.add("2");
        data_type_list.add("2");
        data_type_list.add("2");
        data_type_list.add("2");
        data_type_list.add("2");
        data_type_list.add("2");
        // No read-back is scheduled for the time write; a matching reply shows the success toast
        // and hides the loading dialog.
        if (mvpPresenter != null) {
            local_type = 4;
            is_same = false;
            is_continue = false;
            is_receive_ok = false;
            mvpPresenter.sendDataMulti(local_type, address, data_list, data_type_list);
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        HexLog.e("当前millseconds=" + millseconds);
        getLocalDateAction(millseconds);
    }


    /**
     * Ids hold the register values: 100 and 2 for the battery types, 0 and 1 for the work modes.
     * The work-mode ids also match their list positions, which fillDataView relies on.
     */
    private void initBasicData() {
        battery_type_list.add(new DialogChooseItemEntity("100", "Lead Acid", "", "", false));
        battery_type_list.add(new DialogChooseItemEntity("2", "Lithium", "", "", false));
        work_mode_list.add(new DialogChooseItemEntity("0", "Back up", "", "", false));
        work_mode_list.add(new DialogChooseItemEntity("1", "Economic", "", "", false));
    }

    @Override
    public SinglePhaseBasicSettingContact.SinglePhaseBasicSettingPresenter createPresenter() {
        return new SinglePhaseBasicSettingPresenter(this);
    }

    @Override
    public void getBasicSettingDataResult(PowerFlowEntity powerFlowEntity) {

    }


    private IHexListener hexListener;

    /**
     * 初始化蓝牙工具类
     */
    public void initBlueToothReceiveUtil() {
        // Selects one of three sets of service, notify and write characteristic UUIDs by
        // substrings of the connected device name. These static settings must be set before init
        // below.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        } else if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
            HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
            HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
            HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
        } else {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }
        //蓝牙初始化
        HexClientAPI.getInstance().init(BasicSettingActivity.this);
        // Kept in a field so onDestroy can remove the same listener instance.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int error) {
                // Any link error hides the loading dialog and shows a connection failure toast,
                // whichever step was waiting.
                super.onError(error);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String data) {
                // Frames arrive as hex text. Any exception while parsing them hides the loading
                // dialog and shows the frame-error toast.
                try {
                    HexLog.e("onReceiver data=" + data);
                    // Frames arriving while the screen is paused are discarded, not buffered. A
                    // read in progress is sent again by onResume.
                    if (!is_at) {
                        is_reply_dropped = true;
                        return;
                    }
                    // For writes, the frame is not reassembled; each frame is checked by itself
                    // against LOCAL_UPDATE_TRANS.
                    if (local_type == 4) {
                        // The first frame after a write is skipped, and only the frame after it is
                        // validated.
                        if (!is_same) {
                            is_same = true;
                            return;
                        }
                        //校验报文
                        if (Modbus.dealTeleRecv(Modbus.hex2Bytes(data), Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()))) {
                            // Battery type, work mode and power save need a read-back. Other
                            // writes are done once the reply matches.
                            if (local_start_addr == 40002 || local_start_addr == 40022 || local_start_addr == 40066) {
                                //延时后回读写入的值
                                int time = 10000;
                                // The read-back waits 10 s for battery type and work mode, and 2 s
                                // for power save.
                                if(local_start_addr == 40066){
                                    time=2000;
                                }
                                // Posted to the main looper because the read-back updates views
                                // and toasts.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        //匹配成功在去调用接口
                                        if (mvpPresenter != null) {
                                            // Each read-back sets is_write_check, so fillDataView
                                            // compares the value and does not go on to the next
                                            // read in the chain.
                                            if (local_start_addr == 40002) {
                                                is_write_check = true;
                                                local_type = 1;//电池类型
                                                is_continue = false;
                                                mvpPresenter.sendData(local_type, 0, "");
                                            } else if (local_start_addr == 40022) {
                                                is_write_check = true;
                                                local_type = 2;//工作模式
                                                is_continue = false;
                                                mvpPresenter.sendData(local_type, 0, "");
                                            } else if (local_start_addr == 40066) {
                                                ToastUtils.showToast(App.getInstance(), R.string.success);
                                                is_write_check = true;
                                                local_type = 3;//省电模式等开关
                                                is_continue = false;
                                                mvpPresenter.sendData(local_type, 0, "");
                                            }
                                        }
                                    }
                                },time);
                            } else {
                                // Writes without a read-back finish here. is_receive_ok marks the
                                // exchange done.
                                ToastUtils.showToast(App.getInstance(), R.string.success);
                                is_continue = false;
                                is_receive_ok = true;
                                hideLoading();
                            }
                        } else {
                            // A reply that does not match the sent frame shows a failure toast.
                            // The screen keeps whatever value it already shows.
                            hideLoading();
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                        }
                    } else {
                        // Only reads are reassembled. A true is_continue blocks new frames until
                        // the next send resets it.
                        if (!is_continue) {
                            //判断数据是否是符合Modbus协议的数据
                            if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1)) {
                                //首帧就是完整帧
                                //初始化帧字符串,保证其值为空
                                data_frame_str.setLength(0);
                                // A frame that starts with a valid header begins a new message.
                                // The buffer is emptied first so a partial earlier frame cannot
                                // prefix it.
                                data_frame_str.append(data);
                                // 0 means the buffer holds one complete, valid message; any other
                                // result waits for more frames.
                                int check_data = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (check_data != 0) {
                                    //不是完整帧
                                    is_continue = false;
                                } else {
                                    //是完整帧
                                    HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                    // A message that fits in one frame is parsed without setting
                                    // is_continue.
                                    fillDataView();
                                }
                            } else {
                                //判断data_frame_str的长度是否大于0
                                if (data_frame_str.length() > 0) {
                                    // Continuation frames are only appended while a partial
                                    // message is buffered; with an empty buffer they are dropped.
                                    data_frame_str.append(data);
                                    int check_data = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                    if (check_data != 0) {
                                        //不是完整帧
                                        is_continue = false;
                                    } else {
                                        //是完整帧
                                        HexLog.e("打印完整帧=" + data_frame_str.toString());
                                        // Set before parsing. Each step that sends the next read
                                        // resets it to false, so it stays true only after a step
                                        // that ends the chain.
                                        is_continue = true;
                                        fillDataView();
                                    }
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    // Out-of-range indices from short replies also land here.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendResult(String value) {
                super.onSendResult(value);
                HexLog.e("result=" + value);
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
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initBlueToothReceiveUtil so frames stop reaching this
        // finished screen.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * local_type=0时-获取当前时间
     * local_type=1时-电池类型
     * local_type=2时-工作模式
     * local_type=3时-省电模式等开关
     */
    private int data_integers[];

    /**
     * Decodes the buffered frame into register values once, then branches on local_type. Each read
     * step fills its views and sends the next read, unless a write check is pending or the step is
     * the last.
     */
    public void fillDataView() {
        data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
        // Resets is_write and is_read at the start of each full read chain.
        if (local_type == 0) {
            is_write = 0;
            is_read = false;
            //时间
            HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            // Needs at least seven values, indices 0 to 6. A shorter reply leaves the time text
            // unchanged but still moves on to the battery read.
            if (data_integers != null && data_integers.length > 6) {
                data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
                HexLog.e("当前data_integers.length=" + data_integers.length);
                int year = data_integers[1];
                int month = data_integers[2];
                int day = data_integers[3];
                int hour = data_integers[4];
                int minute = data_integers[5];
                int second = data_integers[6];
                int week = data_integers[0];
                HexLog.e("当前year=" + year);
                HexLog.e("当前month=" + month);
                HexLog.e("当前day=" + day);
                HexLog.e("当前hour=" + hour);
                HexLog.e("当前minute=" + minute);
                HexLog.e("当前second=" + second);
                HexLog.e("当前week=" + week);
                StringBuffer value_sb = new StringBuffer();
                // Year is shown as 2000 plus the register, and no field is zero-padded, so a
                // minute of 7 shows as 7 rather than 07.
                value_sb.append((year + 2000)).append("-").append(month).append("-").append(day).append(" ").append(hour).append(":").append(minute).append(":").append(second);
                HexLog.e("当前value_sb.toString()=" + value_sb.toString());
                tvDatetimeSetting.setText(value_sb.toString());
            }
            // Runs whether or not the time could be parsed, so the chain still goes on.
            if (mvpPresenter != null) {
                local_type = 1;//电池类型
                is_continue = false;
                mvpPresenter.sendData(local_type, 0, "");
            }
        } else if (local_type == 1) {
            HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
            // 电池类型
            data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
            //100: Lead Acid
            //2: Lithium
            local_battery_type_position = data_integers[0];
            HexLog.e("当前解析出来的local_battery_type_position=" + local_battery_type_position);
            // Known values pick the list entry by position: 2 shows Lithium at index 1, 100 shows
            // Lead Acid at index 0. Any other value clears the text.
            if (local_battery_type_position == 2) {
                tvBatteryTypeSetting.setText(battery_type_list.get(1).getName());
            } else if (local_battery_type_position == 100) {
                tvBatteryTypeSetting.setText(battery_type_list.get(0).getName());
            } else {
                tvBatteryTypeSetting.setText("");
            }
            // In a write check the chain stops here and the loading dialog is hidden. Otherwise
            // the work-mode read follows.
            if (is_write_check) {
                hideLoading();
                // Compares the written id with the read value as strings. Writing "2" and reading
                // back 2 is a success.
                if (local_start_addr_value.equals(local_battery_type_position + "")) {
                    ToastUtils.showToast(App.getInstance(), R.string.success);
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                }
                // Clearing the address keeps a later write reply from scheduling this read-back
                // again.
                local_start_addr = -1;
                is_write_check = false;
            } else {
                // Continues the first read chain with the work-mode and limits read.
                if (mvpPresenter != null) {
                    local_type = 2;//工作模式
                    is_continue = false;
                    mvpPresenter.sendData(local_type, 0, "");
                }
            }
        }
        // 工作模式
        else if (local_type == 2) {
            // The lines below read indices 1, 13, 14 and 17, so a reply needs at least 18
            // registers. A shorter reply that passes this check throws into the catch in
            // onReceive.
            if (data_integers != null && data_integers.length > 2) {
                HexLog.e("fillDataView local_type == 2时接收到的完整帧:" + data_frame_str.toString());
                data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
                // Work mode is 40022 (index 13 of the block from 40009), the register it is
                // written to. Values above 1 are clamped to 1 (Economic) so the lookup into
                // work_mode_list stays in range.
                local_work_mode_position = data_integers[13];
                HexLog.e("当前解析出来的local_work_mode_position=" + local_work_mode_position);
                if (local_work_mode_position > 1) {
                    local_work_mode_position = 1;
                }
                // Bypass is 40023 (index 14), 1 = on as the switch writes it. During the first
                // read chain is_read_type keeps the listener from writing it back.
                tbBypassSwitch.setChecked(data_integers[14] == 1);

                // Economic mode shows the extra discharge settings section; Back up hides it. Both
                // branches fill the same fields.
                if (work_mode_list.get(local_work_mode_position).getName().equals("Economic")) {
                    llEconomicMode.setVisibility(View.VISIBLE);
                    tvDischargeEndUpSocSetting.setText(data_integers[1] + "");
                    // The voltage register counts in 0.1 steps, so 523 shows as 52.3.
                    tvDischargeEndUpVoltageSetting.setText(data_integers[17] / 10f + "");
                    tvWorkMadeSetting.setText(work_mode_list.get(local_work_mode_position).getName());
                } else {
                    llEconomicMode.setVisibility(View.GONE);
                    tvDischargeEndUpSocSetting.setText(data_integers[1] + "");
                    tvDischargeEndUpVoltageSetting.setText(data_integers[17] / 10f + "");
                    tvWorkMadeSetting.setText(work_mode_list.get(local_work_mode_position).getName());
                }
            }
            // This runs even when the reply was too short to parse; the comparison then uses the
            // last work mode parsed.
            if (is_write_check) {
                hideLoading();
                //首先判断首先比较工作模式
                if (local_start_addr_value.equals(local_work_mode_position + "")) {
                    ToastUtils.showToast(App.getInstance(), R.string.success);
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                }
                is_write_check = false;
                local_start_addr = -1;
            } else {
                // Continues the chain with the switches read, the last step.
                if (mvpPresenter != null) {
                    local_type = 3;//省电模式等开关
                    is_continue = false;
                    mvpPresenter.sendData(local_type, 0, "");
                }
            }

        } else if (local_type == 3) {
            HexLog.e("fillDataView local_type == 3时接收到的完整帧:" + data_frame_str.toString());
            // Decodes the same buffer as data_integers, so both arrays hold the same values.
            int[] ret03 = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
            // Index 0 is power save, 1 the minimum load power, 2 the EPS beeper and 3 the fault
            // beeper. Indices up to 3 are read, so fewer than four values throws into the catch in
            // onReceive.
            if (ret03.length >= 1) {
                if (ret03[0] == 0) {
                    tbPowerSaveSwitch.setChecked(false);
                    etMinimumLoadPowerSetting.setEnabled(false);
                    llMinimumLoadPower.setVisibility(View.VISIBLE);
                } else {
                    tbPowerSaveSwitch.setChecked(true);
                    etMinimumLoadPowerSetting.setEnabled(true);
                    llMinimumLoadPower.setVisibility(View.VISIBLE);
                }
                // The minimum load power text is updated only when the value is within 0 to 200,
                // the same range the edit dialog accepts.
                if (ret03[1] >= 0 && data_integers[1] <= 200) {
                    etMinimumLoadPowerSetting.setText(data_integers[1] + "");
                }
                // A register value of 0 turns the beeper switch on, matching the inverted writes
                // in onCreate.
                if (ret03[2] == 0) {
                    tbBeepOnEpsSwitch.setChecked(true);
                } else {
                    tbBeepOnEpsSwitch.setChecked(false);
                }
                if (ret03[3] == 0) {
                    tbBeepOnFaultSwitch.setChecked(true);
                } else {
                    tbBeepOnFaultSwitch.setChecked(false);
                }
            }
            // From here on the switch listeners send writes. This is also where the initial
            // loading dialog is hidden.
            is_read_type = false;
            hideLoading();

        } else if (local_type == 4) {
            HexLog.e("fillDataView local_type == 4时接收到的完整帧:" + data_frame_str.toString());
            // Reached only when a read reply arrives while local_type is 4; it just hides the
            // loading dialog.
            hideLoading();
        }

    }


    /**
     * Confirm dialog for syncing phone time (type 0) and for inverter start, stop and restart
     * (types 1 to 3). The action runs only on the submit button.
     */
    public void showSyncPhoneTimeDialog(final int type) {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        // Back is allowed to cancel, but that path does not turn the sync switch off; only the
        // cancel button and the close icon do.
        sure_dialog.setCancelable(true);
        sure_dialog.setCanceledOnTouchOutside(false);
        tv_dialog_center_desc = sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = sure_dialog.findViewById(R.id.tv_dialog_top_label);
        //类型0：同步手机时间 类型1：开启逆变器 类型2：关闭逆变器 类型3：重启逆变器
        if (type == 0) {
            tv_dialog_center_desc.setText(getString(R.string.sync_phone_time_desc));
        } else if (type == 1) {
            tv_dialog_center_desc.setText(getString(R.string.turn_on_the_inverter_desc));
        } else if (type == 2) {
            tv_dialog_center_desc.setText(getString(R.string.turn_off_the_inverter_desc));
        } else if (type == 3) {
            tv_dialog_center_desc.setText(getString(R.string.restart_the_inverter_desc));
        }
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the write, so the loading state is shown by the write
                // path and not here.
                sure_dialog.dismiss();
                if (type == 0) {
                    getLocalDateAction(System.currentTimeMillis());
                } else if (type == 1) {
                    powerAction(0);
                } else if (type == 2) {
                    powerAction(1);
                } else if (type == 3) {
                    powerAction(2);
                }
            }
        });
        tv_dialog_bottom_cancel = sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
                // Turning the switch off here sends nothing, because its listener acts only on the
                // checked state.
                if (type == 0) {
                    tbSyncWithPhoneSwitch.setChecked(false);
                }
            }
        });
        iv_dialog_top_close = sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
                if (type == 0) {
                    tbSyncWithPhoneSwitch.setChecked(false);
                }
            }
        });
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * 显示底部弹出的dialog
     */
    public void showReportChooseDialog(final int type) {
        // type 0 lists battery types and type 1 lists work modes. The current value is pre-marked,
        // and confirming writes the marked row's id.
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        if (type == 0) {
            // Battery entries are matched by id against the raw register value, so a read of 100
            // marks Lead Acid.
            data_list.addAll(battery_type_list);
            for (int i = 0; i < data_list.size(); i++) {
                // Ids are parsed as ints, so each entity id must be numeric.
                if (Integer.parseInt(data_list.get(i).getId()) == local_battery_type_position) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        } else if (type == 1) {
            data_list.addAll(work_mode_list);
            for (int i = 0; i < data_list.size(); i++) {
                // Work modes are matched by position, which works because their ids equal their
                // indices.
                if (i == local_work_mode_position) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        // Recreated on each open over the shared data_list; the check icon shows only for the
        // marked row.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(BasicSettingActivity.this, data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity item) {
                holder.setText(R.id.tv_report_type, item.getName());
                if (item.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        // Tapping a row only moves the mark; nothing is sent until the top-right label is pressed.
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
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
        // Not cancelable by back or outside touch; the top-left label is the only dismiss without
        // sending.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        // Updates the label at once, then writes the chosen id to 40002 or 40022 as a local_type 4
        // write. A matching reply leads to the delayed read-back.
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (type == 0) {
                        tvBatteryTypeSetting.setText(data_list.get(local_choose_position).getName());
                    } else if (type == 1) {
                        tvWorkMadeSetting.setText(data_list.get(local_choose_position).getName());
                    }
                    int start_addr = -1;
                    if (type == 0) {
                        start_addr = 40002;
                    } else if (type == 1) {
                        start_addr = 40022;
                    }
                    HexLog.e("当前起始地址start_addr=" + start_addr);
                    if (mvpPresenter != null) {
                        LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
                        local_start_addr = start_addr;
                        // Saved for the read-back comparison in fillDataView.
                        local_start_addr_value = data_list.get(local_choose_position).getId();
                        is_continue = false;
                        is_same = false;
                        is_receive_ok = false;
                        local_type = 4;
                        is_read = true;
                        // The id is the value that goes to the device: "100" or "2" for battery
                        // type, "0" or "1" for work mode.
                        mvpPresenter.sendData(local_type, start_addr, data_list.get(local_choose_position).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog closes even if building the write threw.
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1F);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // Sized from data_list after it has been filled, so the row count is the current one.
        setDialogHeight(data_list, dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
