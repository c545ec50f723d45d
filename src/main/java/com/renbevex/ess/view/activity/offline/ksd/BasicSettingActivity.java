/*
 * Reads a device's identity, firmware versions, clock and power state over Bluetooth Low Energy,
 * and lets the user write the clock or send power commands. The three reads run as a chain.
 * onCreate sends the first one after a three-second delay. Each time onReceive assembles a
 * complete Modbus reply, fillDataView shows it and sends the next read. Writes go through
 * powerAction or getLocalDateAction, which set local_type to 4 so that onReceive checks the reply
 * against GloableConstant.LOCAL_UPDATE_TRANS instead of parsing registers. The senders and the
 * receive callback share is_continue, local_type, is_same and data_frame_str, so every send sets
 * them before the reply can arrive.
 */
package com.renbevex.ess.view.activity.offline.ksd;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import butterknife.ButterKnife;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.application.HexApplication;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.KsdOfflineBasicSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.KsdOfflineBasicSettingPresenter;
import com.renbevex.ess.utils.CalendarUtils;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the view for KsdOfflineBasicSettingPresenter, which performs every send, and as the
 * OnDateSetListener that receives the time chosen in the picker through onDateSet.
 */
public class BasicSettingActivity extends RxMvpBaseActivity<KsdOfflineBasicSettingContact.OfflineBasicSettingPresenter> implements KsdOfflineBasicSettingContact.OfflineBasicSettingView, OnDateSetListener {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.iv_device_name_setting)
    ImageView ivDeviceNameSetting;
    @BindView(R.id.tv_device_name_setting)
    TextView tvDeviceNameSetting;
    @BindView(R.id.tv_device_name_setting_label)
    TextView tvDeviceNameSettingLabel;
    @BindView(R.id.ll_device_name_setting)
    LinearLayout llDeviceNameSetting;
    @BindView(R.id.rl_device_name_setting)
    RelativeLayout rlDeviceNameSetting;
    @BindView(R.id.et_masterdsp_version_setting)
    TextView etMasterdspVersionSetting;
    @BindView(R.id.iv_masterdsp_version_setting_unit)
    TextView ivMasterdspVersionSettingUnit;
    @BindView(R.id.tv_masterdsp_version_setting_label)
    TextView tvMasterdspVersionSettingLabel;
    @BindView(R.id.ll_masterdsp_version_setting)
    LinearLayout llMasterdspVersionSetting;
    @BindView(R.id.rl_masterdsp_version_setting)
    LinearLayout rlMasterdspVersionSetting;
    @BindView(R.id.et_slavedsp_version_setting)
    TextView etSlavedspVersionSetting;
    @BindView(R.id.iv_slavedsp_version_setting_unit)
    TextView ivSlavedspVersionSettingUnit;
    @BindView(R.id.tv_slavedsp_version_setting_label)
    TextView tvSlavedspVersionSettingLabel;
    @BindView(R.id.ll_slavedsp_version_setting)
    LinearLayout llSlavedspVersionSetting;
    @BindView(R.id.rl_slavedsp_version_setting)
    LinearLayout rlSlavedspVersionSetting;
    @BindView(R.id.et_arm_version_setting)
    TextView etArmVersionSetting;
    @BindView(R.id.iv_arm_version_setting_unit)
    TextView ivArmVersionSettingUnit;
    @BindView(R.id.tv_arm_version_setting_label)
    TextView tvArmVersionSettingLabel;
    @BindView(R.id.ll_arm_version_setting)
    LinearLayout llArmVersionSetting;
    @BindView(R.id.rl_arm_version_setting)
    LinearLayout rlArmVersionSetting;
    @BindView(R.id.iv_system_time_setting)
    ImageView ivSystemTimeSetting;
    @BindView(R.id.tv_system_time_setting)
    TextView tvSystemTimeSetting;
    @BindView(R.id.tv_system_time_setting_label)
    TextView tvSystemTimeSettingLabel;
    @BindView(R.id.ll_system_time_setting)
    LinearLayout llSystemTimeSetting;
    @BindView(R.id.rl_system_time_setting)
    RelativeLayout rlSystemTimeSetting;
    @BindView(R.id.tv_sync_with_phone_switch_label)
    TextView tvSyncWithPhoneSwitchLabel;
    @BindView(R.id.rl_sync_with_phone_switch)
    RelativeLayout rlSyncWithPhoneSwitch;
    @BindView(R.id.tb_sync_with_phone_switch)
    ToggleButton tbSyncWithPhoneSwitch;
    @BindView(R.id.tv_power_off)
    TextView tvPowerOff;
    @BindView(R.id.tv_power_on)
    TextView tvPowerOn;
    @BindView(R.id.tv_set)
    TextView tvSet;

    /**
     * False while a reply is awaited and true when none is, in which case the read branch of
     * onReceive ignores notifications. Each send sets it to false. A complete read or a successful
     * write sets it back to true.
     */
    private boolean is_continue = true;
    /**
     * Hex text of the reply being assembled. A notification with a legal header clears it and
     * starts a new reply, later notifications are appended, and fillDataView decodes it once
     * Modbus.checkRecvModbusLegal returns 0.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * The last power target passed to powerAction, 0 or 1; -1 while a clock write is acknowledged.
     */
    private int flag = 0;
    /**
     * Built near the end of onCreate, after the click listener that shows it is installed. That
     * listener only runs on a user click, by which time the picker exists.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * initBasicData fills these once. The grid list holds the standard names in a fixed order, and
     * some texts appear at two separate indexes. lvat_list holds the disable label at index 0 and
     * the enable label at index 1.
     */
    private List<String> grid_standard_data_list = new ArrayList<>();
    private List<String> lvat_list = new ArrayList<>();
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> lvat_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> grid_data_list = new ArrayList<>();
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    private XRecyclerView recyclerView;
    private TextView tv_dialog_top_right_label, tv_dialog_top_center_label, tv_dialog_top_left_label, tv_dialog_center_desc, tv_dialog_bottom_submit, tv_dialog_bottom_cancel, tv_close, tv_submit;
    private AlertDialog dialog, sure_dialog, edit_dialog;
    private ImageView iv_dialog_top_close, iv_report_choose;
    /**
     * Cleared before each write. The first notification after a write only sets it, so the
     * acknowledgement check in onReceive runs on the second and later notifications.
     */
    private boolean is_same;
    /**
     * Marks the outstanding request. Values 0, 1 and 2 are the chained reads handled by the
     * branches of fillDataView, and 4 is a write whose reply onReceive checks directly. The same
     * value is passed to the presenter as the first argument of each send.
     */
    private int local_type;
    private String choose_grid_id, choose_lvat_id;
    private int local_choose_position;
    private EditText et_power;
    /**
     * True while the activity is resumed. When it is false, onReceive drops every notification and
     * records that in is_reply_dropped.
     */
    private boolean is_at = true;
    /**
     * Set when a notification arrives while paused, so onResume can resend the read being awaited.
     * Every resume clears it.
     */
    private boolean is_reply_dropped;
    /**
     * Register values decoded from the last complete read. fillDataView reads fixed indexes (up to
     * 30 for local_type 0), so a shorter reply throws inside onReceive's try block and is reported
     * as a frame error.
     */
    private int[] data_integers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksd_basic_setting);
        ButterKnife.bind(this);
        headLayout.showTitle(R.string.basic_setting_button_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // onReceive compares each write reply with this value, upper-cased, so it starts empty for
        // this screen.
        GloableConstant.LOCAL_UPDATE_TRANS = "";
        // The picked time comes back through onDateSet and is written to the device by
        // getLocalDateAction.
        rlSystemTimeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    timePickerDialog.show(getSupportFragmentManager(), Type.ALL.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only switching on opens the confirmation. The dialog's cancel and close handlers switch
        // it off again, which re-enters this listener with isCheck false and does nothing.
        tbSyncWithPhoneSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                if (isCheck) {
                    showSyncPhoneTimeDialog(0);
                }
            }
        });
        // Dialog type 1 asks to cancel the remote shutdown and ends in powerAction(0). Type 2,
        // used by the power-off button below, ends in powerAction(1).
        tvPowerOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSyncPhoneTimeDialog(1);
            }
        });
        tvPowerOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSyncPhoneTimeDialog(2);
            }
        });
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
        initBasicData();
        // With is_continue true, onReceive ignores anything that arrives before the first read is
        // sent.
        is_continue = true;
        initBlueToothReceiveUtil();
        // onResume runs right after onCreate and sets is_at back to true, so this only affects
        // notifications that arrive before the activity is resumed.
        is_at = false;
        data_frame_str.setLength(0);
        // Not cancellable. fillDataView hides it once the clock read arrives and again after the
        // power state. An error callback or an exception in onReceive also hides it. If the
        // presenter is null, no read is sent and it stays up.
        LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        // Three seconds later the first read goes out on the main thread as request type 0 with
        // arguments 3 and 3200. is_at and local_type are set before the send, so the reply reaches
        // the first branch of fillDataView, which continues the chain.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    is_continue = false;
                    is_at = true;
                    local_type = 0;
                    mvpPresenter.sendData(0, 3, 3200, "");
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        // Notifications arriving from now on are dropped and flagged until onResume.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at = true;
        // A read (local_type 0, 1 or 2) whose reply was dropped while paused is sent again.
        if (is_reply_dropped && !is_continue && local_type != 4 && mvpPresenter != null) {
            // The arguments mirror the original sends: type 0 uses 3 and 3200 as in onCreate, type
            // 1 uses 4 and 3107, and type 2 uses 4 and 3028 as in fillDataView. A change to either
            // place has to be made in both.
            mvpPresenter.sendData(local_type, local_type == 0 ? 3 : 4, local_type == 0 ? 3200 : local_type == 1 ? 3107 : 3028, "");
        }
        // Cleared on every resume. A notification dropped during a write (local_type 4), or while
        // no reply was awaited, therefore leads to no resend.
        is_reply_dropped = false;
        super.onResume();
    }

    /**
     * One confirmation dialog serves three actions: type 0 writes the phone's current time, type 1
     * cancels the remote shutdown and type 2 performs it. The same type chooses the description
     * and the submit action. Any other value keeps the layout's default text, and submitting it
     * only closes the dialog.
     */
    public void showSyncPhoneTimeDialog(int type) {
        UtilAlertDialog.ShowDialog(BasicSettingActivity.this, R.layout.picking_sure_dialog, false);
        // The dialog is read from the static field UtilAlertDialog.dialog right after ShowDialog,
        // and each call replaces sure_dialog.
        sure_dialog = UtilAlertDialog.dialog;
        sure_dialog.setCancelable(true);
        sure_dialog.setCanceledOnTouchOutside(false);
        TextView tv_dialog_center_desc = (TextView) sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) sure_dialog.findViewById(R.id.tv_dialog_top_label);
        if (type == 0) {
            tv_dialog_center_desc.setText(getString(R.string.sync_phone_time_desc));
        } else if (type == 1) {
            tv_dialog_center_desc.setText(getString(R.string.cancel_the_remote_shutdown_desc));
        } else if (type == 2) {
            tv_dialog_center_desc.setText(getString(R.string.perform_the_remote_shutdown_desc));
        }
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sure_dialog.dismiss();
                if (type == 0) {
                    // The time is taken when the user confirms, not when the dialog opened.
                    long currentTimeMillis = System.currentTimeMillis();
                    getLocalDateAction(currentTimeMillis);
                } else if (type == 1) {
                    powerAction(0);
                } else if (type == 2) {
                    powerAction(1);
                }
            }
        });
        tv_dialog_bottom_cancel = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sure_dialog.dismiss();
                // Unchecking the switch lets the user switch it on again to reopen the dialog.
                // Types 1 and 2 have no state to undo on cancel.
                if (type == 0) {
                    tbSyncWithPhoneSwitch.setChecked(false);
                } else if (type == 1) {
                } else if (type == 2) {
                }
            }
        });
        iv_dialog_top_close = (ImageView) sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sure_dialog.dismiss();
                if (type == 0) {
                    tbSyncWithPhoneSwitch.setChecked(false);
                } else if (type == 1) {
                } else if (type == 2) {

                }
            }
        });
        // Clearing both flags lets the dialog window take focus and interact with the input
        // method, and the soft input mode asks for the keyboard to be shown.
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }
    /**
     * With six or more items the dialog is capped at half the display height, for example 960 px
     * on a 1920 px tall display. With five or fewer it wraps its content.
     */
    private void setDialogHeight(List data, AlertDialog dialog) {
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        if (data.size() > 5) {
            p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
        }
        if (data.size() <= 5) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度自适应
        }
        dialog.getWindow().setAttributes(p);     //设置生效
    }
    /**
     * Sends one write through sendDataMulti. Target 1 uses id 4001 and target 0 uses id 4002, each
     * with value 0 and type 2. Any other target sends empty lists but still switches to write
     * mode. The target is kept in flag so onReceive knows which power button to enable on success.
     */
    public void powerAction(int target) {
        List<String> slave_ids = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<String> types = new ArrayList<>();
        if (target == 1) {
            slave_ids.add("4001");
            values.add("0");
            types.add("2");
        } else if (target == 0) {
            slave_ids.add("4002");
            values.add("0");
            types.add("2");
        }
        // Without a presenter nothing is sent, and flag, local_type and the loading dialog stay
        // unchanged.
        if (mvpPresenter != null) {
            flag = target;
            local_type = 4;
            LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
            is_same = false;
            is_continue = false;
            mvpPresenter.sendDataMulti(local_type, slave_ids, values, types);
        }
    }
    /**
     * Shows the given time on screen, then writes it to ids 3300 to 3306 in a single sendDataMulti
     * call. The order is two-digit year, month, day, hour, minute, second and weekday. The text is
     * shown before the device confirms anything.
     */
    public void getLocalDateAction(long currentTimeMillis) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String local_date = simpleDateFormat.format(new Date(currentTimeMillis));
        HexLog.e("当前local_date=" + local_date);
        tvSystemTimeSetting.setText(local_date);
        // In the "yyyy-MM-dd HH:mm:ss" text, positions 2–3 hold the last two digits of the year,
        // 5–6 the month, 8–9 the day, 11–12 the hour, 14–15 the minute and 17–18 the second. Each
        // pair is parsed as decimal.
        int year = Integer.parseInt(local_date.substring(2, 4), 10);
        HexLog.e("year=" + year);
        int month = Integer.parseInt(local_date.substring(5, 7), 10);
        HexLog.e("month=" + month);
        int day = Integer.parseInt(local_date.substring(8, 10), 10);
        HexLog.e("day=" + day);
        int hour = Integer.parseInt(local_date.substring(11, 13), 10);
        HexLog.e("hour=" + hour);
        int minute = Integer.parseInt(local_date.substring(14, 16), 10);
        HexLog.e("minute=" + minute);
        int second = Integer.parseInt(local_date.substring(17, 19), 10);
        HexLog.e("second=" + second);
        // The weekday text from CalendarUtils is parsed as decimal, and only its last digit is
        // used below.
        int week = Integer.parseInt(CalendarUtils.getWhatDay(currentTimeMillis), 10);
        HexLog.e("week=" + week);

        // Each decimal digit is written as its ASCII code in hex ("3x")
        StringBuffer year_buffer = new StringBuffer();
        StringBuffer month_buffer = new StringBuffer();
        StringBuffer day_buffer = new StringBuffer();
        StringBuffer hour_buffer = new StringBuffer();
        StringBuffer minute_buffer = new StringBuffer();
        StringBuffer second_buffer = new StringBuffer();
        StringBuffer week_buffer = new StringBuffer();
        // Each digit d becomes the decimal number 30+d, so each pair forms hex text. Hour 9 gives
        // "30" then "39", so "3039" parses to 0x3039 = 12345. Minute 45 gives "3435" = 13365.
        year_buffer.append(year / 10 + 30).append(year % 10 + 30);
        month_buffer.append(month / 10 + 30).append(month % 10 + 30);
        day_buffer.append(day / 10 + 30).append(day % 10 + 30);
        hour_buffer.append(hour / 10 + 30).append(hour % 10 + 30);
        minute_buffer.append(minute / 10 + 30).append(minute % 10 + 30);
        second_buffer.append(second / 10 + 30).append(second % 10 + 30);
        // The weekday fills only the high byte with its digit and the low byte is "00". Weekday 3
        // gives "3300" = 13056.
        week_buffer.append(week % 10 + 30).append("00");
        List<String> list = new ArrayList<>();
        List<String> list_hex = new ArrayList<>();
        List<String> list_type = new ArrayList<>();
        list.add("3300");
        list.add("3301");
        list.add("3302");
        list.add("3303");
        list.add("3304");
        list.add("3305");
        list.add("3306");
        // Each word is sent to the presenter as its decimal text, for example "12345".
        list_hex.add(Integer.parseInt(year_buffer.toString(), 16) + "");
        list_hex.add(Integer.parseInt(month_buffer.toString(), 16) + "");
        list_hex.add(Integer.parseInt(day_buffer.toString(), 16) + "");
        list_hex.add(Integer.parseInt(hour_buffer.toString(), 16) + "");
        list_hex.add(Integer.parseInt(minute_buffer.toString(), 16) + "");
        list_hex.add(Integer.parseInt(second_buffer.toString(), 16) + "");
        list_hex.add(Integer.parseInt(week_buffer.toString(), 16) + "");
        list_type.add("2");
        list_type.add("2");
        list_type.add("2");
        list_type.add("2");
        list_type.add("2");
        list_type.add("2");
        list_type.add("2");
        if (mvpPresenter != null) {
            // flag -1 means a successful reply leaves the power buttons unchanged. Unlike
            // powerAction, this path opens no loading dialog, although onReceive still calls
            // hideLoading on the result.
            flag = -1;
            local_type = 4;
            is_same = false;
            is_continue = false;
            mvpPresenter.sendDataMulti(local_type, list, list_hex, list_type);
        }
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        HexLog.e("当前millseconds=" + millseconds);
        getLocalDateAction(millseconds);
    }


    /**
     * Fills the grid standard names (32 entries, in order) and the two switch labels, once per
     * activity creation.
     */
    private void initBasicData() {
        grid_standard_data_list.add("AS/NZS 4777.2/.3");
        grid_standard_data_list.add("VDE 0126-1-1/A1");
        grid_standard_data_list.add("TW GRID");
        grid_standard_data_list.add("VDE-AR-N 4105");
        grid_standard_data_list.add("JETGR0002-1-2.0");
        grid_standard_data_list.add("CEI 0-21");
        grid_standard_data_list.add("Sweden Grid");
        grid_standard_data_list.add("G83/1-1, G59");
        grid_standard_data_list.add("UL");
        grid_standard_data_list.add("PEA");
        grid_standard_data_list.add("SWEDEN GRID 2007");
        grid_standard_data_list.add("Netherlands Grid");
        grid_standard_data_list.add("MEA");
        grid_standard_data_list.add("NB/T 32004");
        grid_standard_data_list.add("IEC61727");
        grid_standard_data_list.add("AS/NZS 4777.2:2015");
        grid_standard_data_list.add("AS/NZS 4777.2:2015");
        grid_standard_data_list.add("IEEE1547");
        grid_standard_data_list.add("VDE-AR-N 4105");
        grid_standard_data_list.add("CNS 15382:2017");
        grid_standard_data_list.add("VDE0126-1-1/08.13");
        grid_standard_data_list.add("ABNT NBR16149 2013");
        grid_standard_data_list.add("Czech EN 50160");
        grid_standard_data_list.add("G59");
        grid_standard_data_list.add("Portugal EN50438");
        grid_standard_data_list.add("Spain RD1699/RD413");
        grid_standard_data_list.add("Spain RD661/RD413/PO12.3");
        grid_standard_data_list.add("CEI 0-21 ACEA");
        grid_standard_data_list.add("VDE-AR-N 4105:2018");
        grid_standard_data_list.add("IEC61727");
        grid_standard_data_list.add("EN50549_1_2019");
        grid_standard_data_list.add("Undefined");

        lvat_list.add(getResources().getString(R.string.disable_label));
        lvat_list.add(getResources().getString(R.string.enable_label));
    }

    @Override
    public KsdOfflineBasicSettingContact.OfflineBasicSettingPresenter createPresenter() {
        // The presenter receives this view and performs every sendData and sendDataMulti call made
        // here.
        return new KsdOfflineBasicSettingPresenter(this);
    }

    @Override
    public void getBasicSettingDataResult(PowerFlowEntity entity) {
    }

    /**
     * Kept so onDestroy removes the same instance that initBlueToothReceiveUtil added to the
     * shared HexClientAPI.
     */
    private IHexListener hexListener;

    /**
     * 接收蓝牙的数据
     */
    public void initBlueToothReceiveUtil() {
        // Picks one of two sets of service, notify and write UUIDs from the connected device name:
        // names containing "KS" or "012345678901" use the first set. The UUIDs are set before init
        // and addListener are called.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")) {
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        } else {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }
        HexClientAPI
                .getInstance()
                .init(this);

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
                ToastUtils.showToast(App.getInstance(), (R.string.connect_is_failed_label));
            }

            @Override
            public void onReceive(String data) {
                try {
                    // Dropped while paused; onResume sends an awaited read again.
                    if (!is_at) {
                        is_reply_dropped = true;
                        return;
                    }
                    HexLog.e("onReceiver data=" + data);
                    // Write mode. The first notification after a write is skipped through is_same.
                    // The next one is checked by Modbus.dealTeleRecv against the bytes of the
                    // upper-cased LOCAL_UPDATE_TRANS. A failed check shows a toast but leaves
                    // is_continue false and local_type 4, so a later notification is checked
                    // again.
                    if (!is_continue && local_type == 4) {
                        if (!is_same) {
                            is_same = true;
                            return;
                        }
                        // This local flag shadows the field, which is why the code below reads the
                        // field as BasicSettingActivity.this.flag.
                        boolean flag = Modbus.dealTeleRecv(Modbus.hex2Bytes(data), Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
                        if (flag) {
                            HexLog.e("这是修改完成的 data =" + data);
                            ToastUtils.showToast(App.getInstance(), R.string.success);
                            is_continue = true;
                            // Target 1 leaves only the power-on button enabled and target 0
                            // only power-off. This matches the state read back in fillDataView
                            // for local_type 2. A clock write (-1) leaves the buttons as they are.
                            if (BasicSettingActivity.this.flag == 1) {
                                tvPowerOn.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                                tvPowerOff.setBackgroundResource(R.drawable.device_basic_cancek);
                                tvPowerOn.setEnabled(true);
                                tvPowerOff.setEnabled(false);
                            } else if (BasicSettingActivity.this.flag == 0) {
                                tvPowerOff.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                                tvPowerOn.setBackgroundResource(R.drawable.device_basic_cancek);
                                tvPowerOff.setEnabled(true);
                                tvPowerOn.setEnabled(false);
                            }
                            hideLoading();
                        } else {
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                            hideLoading();
                        }
                    } else {
                        // Read mode, which acts only while a reply is awaited. With is_continue
                        // true the notification is ignored.
                        if (!is_continue) {
                            byte[] stringToBtyeList = Hex.decodeHex(data.toCharArray());
                            // A notification that starts with a legal header (checked with
                            // argument 1) begins a new reply and discards any partial one left in
                            // data_frame_str.
                            if (Modbus.checkRecvModbusRtuHeaderLegal(stringToBtyeList, 1)) {
                                data_frame_str.setLength(0);
                                data_frame_str.append(data);
                                // A nonzero result means the frame is not yet complete or valid,
                                // so assembly continues with the next notification. Zero means
                                // complete, which stops further assembly and hands the frame to
                                // fillDataView.
                                if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true) != 0) {
                                    is_continue = false;
                                } else {
                                    HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                    is_continue = true;
                                    fillDataView();
                                }
                            } else {
                                // A continuation is appended only after a header frame has started
                                // a reply. Data that arrives before any header is dropped.
                                if (data_frame_str.length() > 0) {
                                    data_frame_str.append(data);
                                    if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true) != 0) {
                                        is_continue = false;
                                    } else {
                                        HexLog.e("打印完整帧=" + data_frame_str.toString());
                                        is_continue = true;
                                        fillDataView();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while decoding or filling ends here, such as hex with an odd
                    // length or a reply with too few registers. Loading is hidden and a
                    // frame-error toast shown, and the next read of the chain is not sent.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendResult(String result) {
                super.onSendResult(result);
                HexLog.e("result=" + result);
            }

            @Override
            public void onScanResult(final BluetoothDevice device) {
                super.onScanResult(device);
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }


            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), (R.string.connect_is_failed_label));
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops the shared client from calling into this activity after it
        // is destroyed.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * Decodes the assembled frame and handles it by local_type. Type 0 fills the name and
     * versions, then requests type 1. Type 1 fills the clock, then requests type 2. Type 2 sets
     * the power buttons and ends the chain. Each step sets local_type and is_continue before
     * sending, so the next reply goes to the next branch.
     */
    public void fillDataView() {
        byte[] data = Hex.decodeHex(data_frame_str.toString().toCharArray());
        if (local_type == 0) {
            HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data);
            // Registers 0–4 give ten model characters, high byte first. A register value of 0x4142
            // yields 'A' then 'B'.
            char device_one = (char) (data_integers[0] >> 8);
            char device_two = (char) ((data_integers[0] & 0x00ff));
            char device_three = (char) (data_integers[1] >> 8);
            char device_four = (char) ((data_integers[1] & 0x00ff));
            char device_five = (char) (data_integers[2] >> 8);
            char device_six = (char) ((data_integers[2] & 0x00ff));
            char device_seven = (char) (data_integers[3] >> 8);
            char device_eight = (char) ((data_integers[3] & 0x00ff));
            char device_nine = (char) (data_integers[4] >> 8);
            char device_ten = (char) ((data_integers[4] & 0x00ff));
            HexLog.e("机器型号=" + device_one + "" + device_two + "" + device_three + "" + device_four + "" + device_five + "" + device_six + "" + device_seven + "" + device_eight + device_nine + device_ten);
            // Registers 6–15 give twenty serial characters the same way. The shown name is the
            // model, one space, then the serial.
            char sn_one = (char) (data_integers[6] >> 8);
            char sn_two = (char) ((data_integers[6] & 0x00ff));
            char sn_three = (char) (data_integers[7] >> 8);
            char sn_four = (char) ((data_integers[7] & 0x00ff));
            char sn_five = (char) (data_integers[8] >> 8);
            char sn_six = (char) ((data_integers[8] & 0x00ff));
            char sn_seven = (char) (data_integers[9] >> 8);
            char sn_eight = (char) ((data_integers[9] & 0x00ff));
            char sn_nine = (char) (data_integers[10] >> 8);
            char sn_ten = (char) ((data_integers[10] & 0x00ff));
            char sn_eleven = (char) (data_integers[11] >> 8);
            char sn_twelve = (char) ((data_integers[11] & 0x00ff));
            char sn_thirteen = (char) (data_integers[12] >> 8);
            char sn_fourteen = (char) ((data_integers[12] & 0x00ff));
            char sn_fifteen = (char) (data_integers[13] >> 8);
            char sn_sixteen = (char) ((data_integers[13] & 0x00ff));
            char sn_seventeen = (char) (data_integers[14] >> 8);
            char sn_eighteen = (char) ((data_integers[14] & 0x00ff));
            char sn_nineteen = (char) (data_integers[15] >> 8);
            char sn_twenty = (char) ((data_integers[15] & 0x00ff));

            HexLog.e("逆变器sn号=" + sn_one + "" + sn_two + "" + sn_three + "" + sn_four + "" + sn_five + "" + sn_six + "" + sn_seven + "" + sn_eight + sn_nine + sn_ten + "" + sn_eleven + "" + sn_twelve + "" + sn_thirteen + sn_fourteen + sn_fifteen + sn_sixteen + sn_seventeen + sn_eighteen + sn_nineteen + sn_twenty);
            StringBuffer device_name_sb = new StringBuffer();
            device_name_sb.append(device_one).append(device_two).append(device_three).append(device_four).append(device_five).append(device_six).append(device_seven).append(device_eight).append(device_nine).append(device_ten).append(" ")
                    .append(sn_one).append(sn_two).append(sn_three).append(sn_four).append(sn_five).append(sn_six)
                    .append(sn_seven).append(sn_eight).append(sn_nine).append(sn_ten).append(sn_eleven).append(sn_twelve)
                    .append(sn_thirteen).append(sn_fourteen).append(sn_fifteen).append(sn_sixteen).append(sn_seventeen).append(sn_eighteen)
                    .append(sn_nineteen).append(sn_twenty);
            HexLog.e("当前device_name_sb.toString()=" + device_name_sb.toString());
            tvDeviceNameSetting.setText(device_name_sb.toString());
            // Master DSP version: the high byte of register 5 times 0.1 with one decimal, then a
            // dot and the high byte of register 29. For example, 12 and 3 give "V1.2.3".
            int masterDsp_value_one = data_integers[5] >> 8;
            int masterDSP_value_two = (data_integers[29]) >> 8;
            HexLog.e("masterDsp_value_one=" + masterDsp_value_one);
            HexLog.e("masterDSP_value_two=" + masterDSP_value_two);
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String version_masterDSP = decimalFormat.format(masterDsp_value_one * 0.1f) + "." + masterDSP_value_two;
            etMasterdspVersionSetting.setText("V" + version_masterDSP);
            // The slave DSP version uses both bytes of register 30 in the same format. High byte
            // 10 and low byte 4 give "V1.0.4".
            int slaveDSP_value_one = data_integers[30] >> 8;
            int slaveDSP_value_two = data_integers[30] & 0x00ff;
            HexLog.e("slaveDSP_value_one=" + slaveDSP_value_one);
            HexLog.e("slaveDSP_value_two=" + slaveDSP_value_two);
            String version_slaveDSP = decimalFormat.format(slaveDSP_value_one * 0.1f) + "." + slaveDSP_value_two;
            etSlavedspVersionSetting.setText("V" + version_slaveDSP);
            // The ARM version uses the low bytes of the same registers 5 and 29, so one pair of
            // registers carries two versions.
            int arm_value_one = data_integers[5] & 0x00ff;
            int arm_value_two = data_integers[29] & 0x00ff;
            HexLog.e("arm_value_one=" + arm_value_one);
            HexLog.e("arm_value_two=" + arm_value_two);
            String version_arm = decimalFormat.format(arm_value_one * 0.1f) + "." + arm_value_two;
            etArmVersionSetting.setText("V" + version_arm);
            if (mvpPresenter != null) {
                local_type = 1;
                is_continue = false;
                // Request type 1 with arguments 4 and 3107. onResume repeats these exact values if
                // the reply is dropped while paused.
                mvpPresenter.sendData(1, 4, 3107, "");
            }
        } else if (local_type == 1) {
            // Loading is hidden here, although the power-state read requested below is still
            // pending.
            hideLoading();
            HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data);
            int year_value = data_integers[0];
            int month_value = data_integers[1];
            int day_value = data_integers[2];
            int hour_value = data_integers[3];
            int minute_value = data_integers[4];
            int second_value = data_integers[5];
            int week_value = data_integers[6];
            // %02x prints each register in hex, so a value of 0x23 (35) shows as "23", not "35".
            // "20" is put in front of the year text.
            String year_str = String.format("%02x", year_value);
            String month_str = String.format("%02x", month_value);
            String day_str = String.format("%02x", day_value);
            String hour_str = String.format("%02x", hour_value);
            String minute_str = String.format("%02x", minute_value);
            String second_str = String.format("%02x", second_value);
            String week_str = String.format("%02x", week_value);
            HexLog.e("当前year=" + year_value);
            HexLog.e("当前month=" + month_value);
            HexLog.e("当前day=" + day_value);
            HexLog.e("当前hour=" + hour_value);
            HexLog.e("当前minute=" + minute_value);
            HexLog.e("当前second=" + second_value);
            HexLog.e("当前week=" + week_value);
            HexLog.e("当前year_str=" + year_str);
            HexLog.e("当前month_str=" + month_str);
            HexLog.e("当前day_str=" + day_str);
            HexLog.e("当前hour_str=" + hour_str);
            HexLog.e("当前minute_str=" + minute_str);
            HexLog.e("当前second_str=" + second_str);
            HexLog.e("当前week_str=" + week_str);
            StringBuffer time_sb = new StringBuffer();
            time_sb.append(20).append(year_str).append("-").append(month_str).append("-").append(day_str).append(" ").append(hour_str).append(":").append(minute_str).append(":")
                    .append(second_str);
            if (tvSystemTimeSetting != null) {
                tvSystemTimeSetting.setText(time_sb.toString());
            }
            if (mvpPresenter != null) {
                local_type = 2;
                is_continue = false;
                // Request type 2 with arguments 4 and 3028. onResume repeats these values if the
                // reply is dropped.
                mvpPresenter.sendData(2, 4, 3028, "");
            }
        } else if (local_type == 2) {
            HexLog.e("fillDataView local_type == 2时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data);
            // A value of 32768 or more has the top bit of the 16-bit word set. Then only the
            // power-on button is enabled and highlighted. Below that, only power-off is enabled.
            if (data_integers[1] >= 32768) {
                tvPowerOn.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvPowerOff.setBackgroundResource(R.drawable.device_basic_cancek);
                tvPowerOn.setEnabled(true);
                tvPowerOff.setEnabled(false);
                hideLoading();
            } else {
                tvPowerOff.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvPowerOn.setBackgroundResource(R.drawable.device_basic_cancek);
                tvPowerOff.setEnabled(true);
                tvPowerOn.setEnabled(false);
                hideLoading();
            }
        }
    }

}
