/*
 * Shows and changes a connected device's basic settings over Bluetooth: the clock, name, versions,
 * power factor, on/off state, LVAT option and grid standard. Requests go out through the
 * presenter, and replies come back in one IHexListener. On resume, after three seconds, a chain of
 * reads starts. Each complete reply goes to fillDataView, which fills one row and sends the next
 * read, all keyed on the shared local_type field. Writes from the dialogs set local_type 4, so
 * onReceive checks the second reply against GloableConstant.LOCAL_UPDATE_TRANS. For reads, chunks
 * are joined in data_frame_str until the Modbus checks pass. The is_at and is_continue flags
 * decide whether a chunk is handled at all.
 */
package com.renbevex.ess.view.activity.offline;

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
import butterknife.ButterKnife;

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
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.OfflineBasicSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.OfflineBasicSettingPresenter;
import com.renbevex.ess.utils.ConvertUtil;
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
 * Implements OnDateSetListener so the time picker built in onCreate reports the chosen time to
 * onDateSet.
 */
public class BasicSettingActivity extends RxMvpBaseActivity<OfflineBasicSettingContact.OfflineBasicSettingPresenter> implements OfflineBasicSettingContact.OfflineBasicSettingView, OnDateSetListener {

    @BindView(R.id.iv_device_name_setting)
    ImageView ivDeviceNameSetting;
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.tv_device_name_setting_label)
    TextView tvDeviceNameSettingLabel;
    @BindView(R.id.tv_device_name_setting)
    TextView tvDeviceNameSetting;
    @BindView(R.id.rl_device_name_setting)
    RelativeLayout rlDeviceNameSetting;
    @BindView(R.id.ll_device_name_setting)
    LinearLayout llDeviceNameSetting;
    @BindView(R.id.tv_device_version_setting_label)
    TextView tvDeviceVersionSettingLabel;
    @BindView(R.id.ll_device_version_setting)
    LinearLayout llDeviceVersionSetting;
    @BindView(R.id.tv_device_version_setting)
    TextView tvDeviceVersionSetting;
    @BindView(R.id.iv_system_time_setting)
    ImageView ivSystemTimeSetting;
    @BindView(R.id.tv_system_time_setting_label)
    TextView tvSystemTimeSettingLabel;
    @BindView(R.id.tv_system_time_setting)
    TextView tvSystemTimeSetting;
    @BindView(R.id.rl_system_time_setting)
    RelativeLayout rlSystemTimeSetting;
    @BindView(R.id.ll_system_time_setting)
    LinearLayout llSystemTimeSetting;
    @BindView(R.id.iv_power_factor_setting_unit)
    TextView ivPowerFactorSettingUnit;
    @BindView(R.id.tv_power_factor_setting_label)
    TextView tvPowerFactorSettingLabel;
    @BindView(R.id.et_power_factor_setting)
    TextView etPowerFactorSetting;
    @BindView(R.id.rl_power_factor_setting)
    LinearLayout rlPowerFactorSetting;
    @BindView(R.id.ll_power_factor_setting)
    LinearLayout llPowerFactorSetting;
    @BindView(R.id.iv_masterdsp_version_setting)
    ImageView ivMasterdspVersionSetting;
    @BindView(R.id.tv_masterdsp_version_setting_label)
    TextView tvMasterdspVersionSettingLabel;
    @BindView(R.id.rl_masterdsp_version_setting)
    RelativeLayout rlMasterdspVersionSetting;
    @BindView(R.id.iv_slavedsp_version_setting)
    ImageView ivSlavedspVersionSetting;
    @BindView(R.id.tv_slavedsp_version_setting_label)
    TextView tvSlavedspVersionSettingLabel;
    @BindView(R.id.tv_slavedsp_versionsetting)
    TextView tvSlavedspVersionsetting;
    @BindView(R.id.rl_slavedsp_versiontting)
    RelativeLayout rlSlavedspVersiontting;
    @BindView(R.id.ll_slavedsp_version_setting)
    LinearLayout llSlavedspVersionSetting;
    @BindView(R.id.tv_sync_with_phone_switch_label)
    TextView tvSyncWithPhoneSwitchLabel;
    @BindView(R.id.tv_sync_with_phone_switch)
    TextView tvSyncWithPhoneSwitch;
    @BindView(R.id.rl_sync_with_phone_switch)
    RelativeLayout rlSyncWithPhoneSwitch;
    @BindView(R.id.tv_spower_off_switch_label)
    TextView tvSpowerOffSwitchLabel;
    @BindView(R.id.tb_power_off_switch)
    ToggleButton tbPowerOffSwitch;
    @BindView(R.id.rl_power_off_switch)
    RelativeLayout rlPowerOffSwitch;
    @BindView(R.id.tv_lvat_setting_label)
    TextView tvLvatSettingLabel;
    @BindView(R.id.tv_lvat_setting_choose)
    TextView tvLvatSettingChoose;
    @BindView(R.id.rl_lvat_setting)
    RelativeLayout rlLvatSetting;
    @BindView(R.id.ll_lvat_setting)
    LinearLayout llLvatSetting;
    @BindView(R.id.tv_grid_standard_label)
    TextView tvGridStandardLabel;
    @BindView(R.id.tv_grid_standard_setting_choose)
    TextView tvGridStandardSettingChoose;
    @BindView(R.id.rl_grid_standard_setting)
    RelativeLayout rlGridStandardSetting;
    @BindView(R.id.ll_grid_standard_setting)
    LinearLayout llGridStandardSetting;
    @BindView(R.id.tv_set)
    TextView tvSet;

    /**
     * Dialogs are built through UtilAlertDialog, whose static dialog field holds the last shown
     * dialog. Each show method copies it out right after ShowDialog, so both showSureDialog and
     * showSyncPhoneTimeDialog replace sure_dialog.
     */
    private AlertDialog dialog;
    private AlertDialog sure_dialog;
    private TimePickerDialog timePickerDialog;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private ImageView iv_dialog_top_close;
    private ImageView iv_sure_dialog_top_close;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_submit;
    private TextView tv_dialog_bottom_cancel;

    /**
     * Set false before each write. The first reply after a write only sets it true, and only the
     * reply after that is checked as the write's echo.
     */
    private boolean is_same;

    private XRecyclerView recyclerView;
    private ImageView iv_report_choose;
    /**
     * Switch state recorded by the change listener after each change. Confirm re-applies it, and
     * cancel or close sets the switch to its opposite.
     */
    private boolean old_toggle_status1;
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    /**
     * Ids of the last confirmed LVAT and grid choices, which are also the values written: "0" or
     * "1" for LVAT, and the list index plus one for the grid.
     */
    private String choose_lvat_id;
    private String choose_grid_id;
    /**
     * Row last tapped in the choose dialog. Confirm reads the entry at this index from data_list.
     */
    private int local_choose_position;
    /**
     * Decides how onReceive and fillDataView treat the next reply. 0, 13, 14, 2 and 3 are
     * read-chain steps, 4 is a write awaiting its echo, and 5 follows a time picker write.
     */
    private int local_type;

    /**
     * While true, onReceive drops replies outside the write path. It is set false before each
     * request so the reply gets assembled, and set true again when a multi-chunk frame completes
     * or a write is confirmed.
     */
    private boolean is_continue = true;

    /**
     * Hex text of the reply being assembled. A chunk with a valid header restarts it, and later
     * chunks are appended until the Modbus check passes.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * When false, the next change of the power-off switch comes from code and skips the confirm
     * dialog. The listener sets it back to true.
     */
    private boolean is_toggle_submit_enable1 = true;
    private List<String> grid_standard_data_list = new ArrayList<>();
    private List<String> lvat_list = new ArrayList<>();

    /**
     * Backing list of the choose dialog, refilled from lvat_data_list or grid_data_list each time
     * it opens. It holds the same entity objects, so an is_choose mark stays on the source list
     * between openings.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> lvat_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> grid_data_list = new ArrayList<>();
    private AlertDialog edit_dialog;
    private EditText et_power;
    private TextView tv_close;
    /**
     * First half of the device name, read from 0x1A00, with a trailing space. getOdmSn2 puts it in
     * front of the second half.
     */
    private String ODMSN;

    /**
     * Replies are handled only while this is true. It is false during the three second wait in
     * onResume and after onPause.
     */
    private boolean is_at = true;

    /**
     * Bound to the main looper so the delayed first read runs on the UI thread. onPause clears its
     * queue.
     */
    private final Handler mhandler = new Handler(Looper.getMainLooper());

    /**
     * Wires the click handlers, builds the time picker and the choice lists, sets the switch
     * unchecked, then registers the Bluetooth listener. No read is sent until onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_setting);
        ButterKnife.bind(this);
        headLayout.showTitle(R.string.basic_setting_button_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clears the echo reference that onReceive compares a write's reply against, so a value
        // left from before is not used.
        GloableConstant.LOCAL_UPDATE_TRANS = "";
        rlSystemTimeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built further down in onCreate, so it already exists by the time
                // any click can arrive.
                timePickerDialog.show(getSupportFragmentManager(),
                        Type.ALL.toString());
            }
        });

        etPowerFactorSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }

        });

        rlLvatSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initBasicData fills these lists before any click, so this guard only keeps an
                // empty dialog from opening.
                if (lvat_data_list != null && lvat_data_list.size() > 0) {
                    showReportChooseDialog(0);
                }
            }
        });
        rlGridStandardSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grid_data_list != null && grid_data_list.size() > 0) {
                    showReportChooseDialog(1);
                }
            }
        });

        // The callback is this activity, so onDateSet receives the chosen time in milliseconds.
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


        // Fills the LVAT and grid choice lists that the row click handlers above open.
        initBasicData();

        data_frame_str.setLength(0);
        tvSyncWithPhoneSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gray marks the sync as pending. Cancel and close set it back to blue, and
                // confirm does too, through getLocalDateAction.
                tvSyncWithPhoneSwitch.setBackgroundResource(R.drawable.odm_basic_gray);
                showSyncPhoneTimeDialog(0);
            }
        });

        tbPowerOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records the state after the change, before the flag check. So old_toggle_status1
                // follows the switch on every change, including changes made by code.
                old_toggle_status1 = tbPowerOffSwitch.isChecked();
                // A false flag means the change came from a cancel reverting the switch or from
                // the on/off read. No dialog is shown, and the flag is set back to true for the
                // next change.
                if (is_toggle_submit_enable1) {
                    if (isChecked) {//关机
                        showSureDialog(0, "0");

                    } else {//开机
                        showSureDialog(0, "1");
                    }
                } else {
                    is_toggle_submit_enable1 = true;
                }
            }
        });
        // Starts unchecked, with the recorded state matching. The device's real state arrives
        // later from register 0x6001 through getPhoneOff.
        old_toggle_status1 = false;
        tbPowerOffSwitch.setChecked(false);
        // Registers the Bluetooth listener last, once the views, picker and lists it touches are
        // ready.
        initBlueToothReceiveUtil();
    }

    /**
     * Opens the power factor editor. The entry is in whole thousandths: the row shows it scaled by
     * 0.001, and the raw entry is written to register 20529.
     */
    public void showEditDialog() {
        UtilAlertDialog.ShowDialog(BasicSettingActivity.this, R.layout.offline_center_edit_part_dialog, false);
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText) edit_dialog.findViewById(R.id.et_value);
        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String value = et_power.getText().toString();
                    // An empty entry shows the range toast and leaves the dialog open for another
                    // try.
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                        return;
                    }
                    // A comma separator becomes a dot, so "850,5" turns into "850.5". It then
                    // parses, but the dot check below rejects it.
                    value = value.replaceAll(",", "\\.");
                    float value_temp = Float.parseFloat(value);
                    // Only magnitudes strictly between 800 and 1000 pass: 800 < v < 1000 or -1000
                    // < v < -800. 800, 1000 and 0 are rejected, and so is a value with a decimal
                    // (the register takes whole thousandths).
                    if (!((value_temp < -800 && value_temp > -1000) || (value_temp > 800 && value_temp < 1000)) || value.contains(".")) {
                        ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                        return;
                    }
                    // Example: entry 950 shows as 0.950 and entry -850 as -0.850, while the string
                    // written stays "950" or "-850".
                    DecimalFormat df = new DecimalFormat("0.000");

                    String strDou = df.format(value_temp * 0.001f);
                    etPowerFactorSetting.setText(strDou);
                    edit_dialog.dismiss();

                    // Every write in this class enters this same state: local_type 4, is_same
                    // false, is_continue false. The power factor register is 20529, as in the
                    // advanced settings.
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    // After a write, onReceive does not move the read chain forward. A confirmed
                    // echo only resets local_type to 0 and sets is_continue.
                    mvpPresenter.sendData(4, 20529, value);

                } catch (Exception e) {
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
        // Clearing these flags lets the dialog take focus and bring up the soft keyboard for the
        // EditText.
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Confirms a change of the power-off switch. Only type 0 makes cancel or close move the switch
     * back. str_tyep is the value written to register 24577.
     */
    public void showSureDialog(int type, String str_tyep) {
        UtilAlertDialog.ShowDialog(BasicSettingActivity.this, R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        sure_dialog.setCancelable(false);
        sure_dialog.setCanceledOnTouchOutside(false);
        tv_dialog_center_desc = (TextView) sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) sure_dialog.findViewById(R.id.tv_dialog_top_label);
        tv_dialog_center_desc.setText(getString(R.string.confirm_current_operation_label));
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no presenter, the dialog stays open and nothing is written.
                if (mvpPresenter != null) {
                    // Re-arms the flag so the next user toggle opens this dialog again, and
                    // re-applies the recorded state to the switch.
                    is_toggle_submit_enable1 = true;
                    tbPowerOffSwitch.setChecked(old_toggle_status1);
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    List<String> msg_id = new ArrayList<>();
                    List<String> msg_type = new ArrayList<>();
                    List<String> values = new ArrayList<>();
                    // 24577 is 0x6001, the on/off register. Checked sends "0" and unchecked
                    // sends "1".
                    msg_id.add("24577");
                    values.add(str_tyep);
                    msg_type.add("2");
                    // Sent with local_type 4, so onReceive treats the second reply as this write's
                    // echo.
                    mvpPresenter.sendDataMulti(local_type, msg_id, values, msg_type);
                    sure_dialog.dismiss();
                }
            }
        });
        tv_dialog_bottom_cancel = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
                // The flag is set before the switch is moved back, so the listener's run for that
                // change shows no second dialog and re-arms the flag.
                if (type == 0) {
                    is_toggle_submit_enable1 = false;
                    tbPowerOffSwitch.setChecked(!old_toggle_status1);
                }
            }
        });

        iv_sure_dialog_top_close = (ImageView) sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_sure_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    is_toggle_submit_enable1 = false;
                    tbPowerOffSwitch.setChecked(!old_toggle_status1);
                }
                sure_dialog.dismiss();
            }
        });

        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Opens the bottom choose list: type 0 for LVAT, type 1 for the grid standard. Confirm shows
     * the chosen name in its row and writes the chosen id, to 0x5112 for LVAT or 0x5101 for the
     * grid standard.
     */
    public void showReportChooseDialog(final int type) {
        // Clearing and refilling keeps one list object behind the adapter while its items change
        // with type.
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        if (type == 0) {
            data_list.addAll(lvat_data_list);
        } else if (type == 1) {
            data_list.addAll(grid_data_list);
        }
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(BasicSettingActivity.this, data_list, R.layout.bottom_choose_report_type_list_item) {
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
                // Marks only the tapped row: it gets is_choose true and every other row false,
                // then the list redraws.
                local_choose_position = position;
                for (int m = 0; m < data_list.size(); m++) {
                    if (m == position) {
                        data_list.get(m).setIs_choose(true);
                    } else {
                        data_list.get(m).setIs_choose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        UtilAlertDialog.ShowDialog(BasicSettingActivity.this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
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
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the row last tapped. With no tap since the dialog opened,
                // local_choose_position keeps its previous value, which is 0 before any tap.
                if (type == 0) {
                    choose_lvat_id = data_list.get(local_choose_position).getId();
                    tvLvatSettingChoose.setText(data_list.get(local_choose_position).getName());
                    HexLog.e("当前选择的choose_lvat_id=" + choose_lvat_id);
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    // 0x5112 receives "0" or "1". The grid write below sends one of "1" to "31",
                    // one per listed standard.
                    mvpPresenter.sendData(4, 0x5112, choose_lvat_id);
                } else if (type == 1) {
                    choose_grid_id = data_list.get(local_choose_position).getId();
                    tvGridStandardSettingChoose.setText(data_list.get(local_choose_position).getName());
                    HexLog.e("当前选择的choose_grid_id=" + choose_grid_id);
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    mvpPresenter.sendData(4, 0x5101, choose_grid_id);
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(BasicSettingActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height follows the data_list just filled: the two LVAT rows wrap their content, and
        // the 31 grid rows take half the screen.
        setDialogHeight(data_list, dialog);

        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 动态调整弹框的高度
     *
     * @param data_list
     * @param dialog
     */
    private void setDialogHeight(List data_list, AlertDialog dialog) {
        // The two checks cover every size. More than five rows gives half the display height, so a
        // display 1920 px tall gives 960; five or fewer wraps the content.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (data_list.size() > 5) {
            lp.height = (int) (display.getHeight() * 0.5);
        }
        if (data_list.size() <= 5) {
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(lp);
    }


    @Override
    public void onDateSet(TimePickerDialog dialog, long millseconds) {
        HexLog.e("当前millseconds=" + millseconds);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String local_date = sdf.format(new java.util.Date(millseconds));
        HexLog.e("当前local_date=" + local_date);
        tvSystemTimeSetting.setText(local_date);

        List<Integer> local_date_value = new ArrayList<>();

        local_date_value.add(Integer.parseInt(local_date.substring(0, 4)));
        local_date_value.add(Integer.parseInt(local_date.substring(5, 7)));
        local_date_value.add(Integer.parseInt(local_date.substring(8, 10)));
        local_date_value.add(Integer.parseInt(local_date.substring(11, 13)));
        local_date_value.add(Integer.parseInt(local_date.substring(14, 16)));
        local_date_value.add(Integer.parseInt(local_date.substring(17, 19)));
        List<String> msg_id = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<String> msg_type = new ArrayList<>();
        msg_id.add("12288");
        msg_id.add("12289");
        msg_id.add("12290");
        msg_id.add("12291");
        int value1 = local_date_value.get(0);
        // Example: month 5 and day 7 give 5 * 256 + 7 = 1287. Hour 14 and minute 30 give 3614.
        // Second 9 gives 2304, with the seconds in the high byte.
        int value2 = local_date_value.get(1) * 256 + local_date_value.get(2);
        int value3 = local_date_value.get(3) * 256 + local_date_value.get(4);
        int value4 = local_date_value.get(5) * 256;
        values.add(value1 + "");
        values.add(value2 + "");
        values.add(value3 + "");
        values.add(value4 + "");
        msg_type.add("2");
        msg_type.add("2");
        msg_type.add("2");
        msg_type.add("2");
        // local_type 5 leaves is_same alone, so the replies take the frame path in onReceive.
        // fillDataView has no branch for 5, so a complete reply only hides the loading dialog.
        local_type = 5;
        is_continue = false;
        mvpPresenter.sendDataMulti(local_type, msg_id, values, msg_type);
    }

    /**
     * Builds the choice entities once per activity: first LVAT disable and enable, then the grid
     * standards in display order.
     */
    private void initBasicData() {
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
        grid_standard_data_list.add(getString(R.string.hx_odm_europe_choose));

        lvat_list.add(getResources().getString(R.string.disable_label));
        lvat_list.add(getResources().getString(R.string.enable_label));
        // The LVAT id is the list index: disable is "0" and enable is "1".
        for (int i = 0; i < lvat_list.size(); i++) {
            DialogChooseItemEntity entity = new DialogChooseItemEntity();
            entity.setId(i + "");
            entity.setName(lvat_list.get(i));
            lvat_data_list.add(entity);
        }
        // the grid standard's country code is the list index plus one
        for (int i = 0; i < grid_standard_data_list.size(); i++) {
            DialogChooseItemEntity entity = new DialogChooseItemEntity();
            entity.setId((i + 1) + "");
            entity.setName(grid_standard_data_list.get(i));
            grid_data_list.add(entity);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // is_at false with is_continue true makes onReceive drop every reply during the three
        // second delay before the first read.
        is_at = false;
        is_continue = true;
        LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, getResources().getString(R.string.loading), false);
        // After three seconds, starts the read chain at register 12288 (0x3000), the clock block.
        // The loading dialog shown above stays up until a step or an error hides it.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    local_type = 0;
                    is_at = true;
                    is_continue = false;
                    mvpPresenter.sendData(0, 12288, "");
                }
            }
        }, 3 * 1000);
    }

    @Override
    protected void onPause() {
        is_at = false;
        // Removes the pending first read so it cannot run while the screen is paused. onResume
        // schedules it again.
        mhandler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public OfflineBasicSettingContact.OfflineBasicSettingPresenter createPresenter() {
        return new OfflineBasicSettingPresenter(BasicSettingActivity.this);
    }

    /**
     * Left empty. This screen fills its views from onReceive through fillDataView.
     */
    @Override
    public void getBasicSettingDataResult(PowerFlowEntity powerFlowEntity) {

    }


    /**
     * Kept so onDestroy can remove this same listener instance from the shared HexClientAPI.
     */
    private IHexListener hexListener;

    public void initBlueToothReceiveUtil() {
        // The service, notify and write characteristic UUIDs go to HexClientAPI's static setters
        // before init and addListener.
        HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
        HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
        HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        HexClientAPI.getInstance().init(BasicSettingActivity.this);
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
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data=" + data);
                    // Replies outside the window opened by the delayed read in onResume, and
                    // closed by onPause, are dropped.
                    if (!is_at) return;
                    // Write path: the first reply after a write only sets is_same, and the one
                    // after it is compared with the expected echo. Neither reply reaches frame
                    // assembly, so data_frame_str is left unchanged.
                    if (local_type == 4) {
                        if (is_same) {
                            byte[] recv = Modbus.hex2Bytes(data);
                            byte[] trans = Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
                            // On failure, local_type stays 4 and is_same stays true. Each later
                            // reply is then compared again, until one matches or a new request
                            // resets the state.
                            if (Modbus.dealTeleRecv(recv, trans)) {
                                ToastUtils.showToast(App.getInstance(), R.string.success);
                                local_type = 0;
                                is_continue = true;
                            } else {
                                ToastUtils.showToast(App.getInstance(), R.string.failure);
                            }
                        } else {
                            is_same = true;
                        }
                        return;
                    }
                    // Read path: chunks are assembled only while is_continue is false. Once it is
                    // true, further chunks are ignored.
                    if (!is_continue) {
                        char[] recv_char_arr = data.toCharArray();
                        byte[] recv = Hex.decodeHex(recv_char_arr);
                        // A chunk starting with a valid header restarts the buffer. If that chunk
                        // is already a full frame, fillDataView runs at once. A non-zero check
                        // code means more chunks are expected, and is_continue stays false so they
                        // get assembled.
                        if (Modbus.checkRecvModbusRtuHeaderLegal(recv, 1)) {
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            int error_code = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            if (error_code != 0) {
                                is_continue = false;
                            } else {
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                fillDataView();
                            }
                        } else {
                            // A chunk without a header is appended only after a header chunk has
                            // started the buffer; otherwise it is dropped.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                int error_code = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (error_code != 0) {
                                    is_continue = false;
                                } else {
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    is_continue = true;
                                    fillDataView();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any decode or index failure, here or in the fillDataView chain called above,
                    // ends in this toast with the loading dialog hidden. The chain is not retried.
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
            public void onScanResult(BluetoothDevice device) {
                super.onScanResult(device);
                HexLog.e("当前搜索到的设备名称=" + device.getName());

            }

            // Handled like onError: the loading dialog is hidden and the connect-failed toast is
            // shown.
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
        // Removes the listener from the shared HexClientAPI so replies no longer reach this
        // finished activity.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }


    /**
     * Register values from the last decoded read, reused by the clock and on/off handlers.
     */
    private int[] data_integers;

    /**
     * Decodes the assembled frame and passes it to the handler for the current step. Each handler
     * sends the next read, and the loading dialog is hidden after every step.
     */
    public void fillDataView() {
        byte[] recv = Hex.decodeHex(data_frame_str.toString().toCharArray());
        // The read chain is driven by local_type. 0 reads the clock, then 13 reads 0x1A00, 14
        // reads 0x1A10, 2 reads 0x1A1C, and 3 reads 0x6001. Each step sets local_type before
        // calling sendData, so the reply is routed to the next handler.
        if (local_type == 0) {
            // Words from dealCallRecv: [0] year, [1] month * 256 + day, [2] hour * 256 + minute,
            // [3] second * 256. Example: 1287 gives month 5 and day 7, and 2304 gives second 9.
            if (tvSystemTimeSetting != null) {
                data_integers = Modbus.dealCallRecv(recv);
                HexLog.e("当前data_integers.length=" + data_integers.length);

                int year = data_integers[0];
                int month = data_integers[1] / 256;
                int day = data_integers[1] % 256;
                int hour = data_integers[2] / 256;
                int minute = data_integers[2] % 256;
                int second = data_integers[3] / 256;

                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(year);
                stringBuffer.append("-");
                // Month, day, hour, minute and second are padded to two digits. The date and the
                // time are joined by two spaces, one more than onDateSet uses.
                if (month < 10) {
                    stringBuffer.append("0");
                    stringBuffer.append(month);
                } else {
                    stringBuffer.append(month);
                }
                stringBuffer.append("-");
                if (day < 10) {
                    stringBuffer.append("0");
                    stringBuffer.append(day);
                } else {
                    stringBuffer.append(day);
                }

                stringBuffer.append("  ");

                if (hour < 10) {
                    stringBuffer.append("0");
                    stringBuffer.append(hour);
                } else {
                    stringBuffer.append(hour);
                }
                stringBuffer.append(":");
                if (minute < 10) {
                    stringBuffer.append("0");
                    stringBuffer.append(minute);
                } else {
                    stringBuffer.append(minute);
                }
                stringBuffer.append(":");
                if (second < 10) {
                    stringBuffer.append("0");
                    stringBuffer.append(second);
                } else {
                    stringBuffer.append(second);
                }

                String date_str = stringBuffer.toString();
                HexLog.e("当前date_str=" + date_str);
                tvSystemTimeSetting.setText(date_str);

                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 13;
                    // The next step reads the first half of the device name at 0x1A00.
                    mvpPresenter.sendData(13, 0x1A00, "");
                }
            }

        } else if (local_type == 13) {
            getOdmSn(recv);
        } else if (local_type == 14) {
            getOdmSn2(recv);
        } else if (local_type == 2) {
            getOdmMDSPVersion(recv);
        } else if (local_type == 3) {
            getPhoneOff(recv);
        }
        // Runs for every step, including a local_type with no branch, so any complete frame closes
        // the loading dialog.
        hideLoading();
    }


    /**
     * 获取设备名称
     */
    private void getOdmSn2(byte[] recv) {
        // A frame shorter than seven hex characters is skipped, and no further read is sent, so
        // the chain stops here.
        if (data_frame_str.toString().length() < 7) {
            return;
        }
        // Drops the first six hex characters (address, function code, byte count) and the last
        // four (the CRC) of the Modbus RTU reply, then converts the data bytes to text.
        String data = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4).toCharArray())));
        HexLog.e("这是设备sn号 = " + data);
        tvDeviceNameSetting.setText(ODMSN + data);

        if (mvpPresenter != null) {
            local_type = 2;
            is_continue = false;
            // The next step reads the version at 0x1A1C, which getOdmMDSPVersion handles.
            mvpPresenter.sendData(local_type, 0x1A1C, "");
        }
    }

    /**
     * 获取设备名称的前半段
     */
    private void getOdmSn(byte[] recv) {
        HexLog.e("打印完整帧=" + data_frame_str.toString());
        if (data_frame_str.toString().length() < 7) {
            return;
        }
        // Uses the same data slice as getOdmSn2. The trailing space separates the two halves in
        // the device name row.
        ODMSN = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4).toCharArray()))) + " ";
        HexLog.e("当前ODMSN=" + ODMSN);
        is_continue = false;
        local_type = 14;
        // The next step reads the second half of the name at 0x1A10.
        mvpPresenter.sendData(local_type, 0x1A10, "");
    }

    /**
     * 远程关机
     */
    private void getPhoneOff(byte[] recv) {
        // Register value 0 means off: the switch is checked and old_toggle_status1 is set to
        // match. When the switch changes, the listener skips its dialog.
        data_integers = Modbus.dealCallRecv(recv);
        // The flag is false only when the switch differs from the register, that is, when
        // setChecked below will change it. Example: switch unchecked and register 0 give false,
        // then setChecked(true) runs the listener, which skips the dialog and re-arms the flag.
        is_toggle_submit_enable1 = tbPowerOffSwitch.isChecked() == (data_integers[0] == 0);
        if (data_integers[0] == 0) {//关机
            old_toggle_status1 = true;
            tbPowerOffSwitch.setChecked(true);
        } else {//开机
            old_toggle_status1 = false;
            tbPowerOffSwitch.setChecked(false);
        }
    }

    /**
     * Confirm dialog for syncing the clock (type 0) and for cancelling (1) or performing (2) a
     * remote shutdown. Confirm calls getLocalDateAction or powerAction, and cancel or close undoes
     * the visible change.
     */
    public void showSyncPhoneTimeDialog(final int type) {
        UtilAlertDialog.ShowDialog(BasicSettingActivity.this, R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        sure_dialog.setCancelable(true);
        sure_dialog.setCanceledOnTouchOutside(false);
        tv_dialog_center_desc = (TextView) sure_dialog.findViewById(R.id.tv_dialog_center_desc);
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
            public void onClick(View v) {
                sure_dialog.dismiss();
                if (type == 0) {
                    // Takes the phone clock at the moment of confirm, not when the dialog opened.
                    getLocalDateAction(System.currentTimeMillis());
                } else if (type == 1) {//取消远程关机
                    powerAction(0);
                } else if (type == 2) {//远程关机
                    powerAction(1);
                }
            }
        });
        tv_dialog_bottom_cancel = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
                if (type == 0) {
                    tvSyncWithPhoneSwitch.setBackgroundResource(R.drawable.odm_basic_blue);
                } else if (type == 1) {//取消远程关机
                    // For types 1 and 2, cancel moves the switch back: checked for 1 and unchecked
                    // for 2.
                    tbPowerOffSwitch.setChecked(true);
                } else if (type == 2) {//远程关机
                    tbPowerOffSwitch.setChecked(false);
                }
            }
        });

        iv_dialog_top_close = (ImageView) sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
                if (type == 0) {
                    tvSyncWithPhoneSwitch.setBackgroundResource(R.drawable.odm_basic_blue);
                } else if (type == 1) {//取消远程关机
                    tbPowerOffSwitch.setChecked(true);
                } else if (type == 2) {//远程关机
                    tbPowerOffSwitch.setChecked(false);
                }
            }
        });
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private int flag = 0;

    /**
     * pag 1 writes 0 to register 4001 and pag 0 writes 0 to 4002, both in format 2. Any other pag
     * sends empty lists. The write uses local_type 4, so the reply goes through the echo check.
     */
    public void powerAction(int pag) {
        List<String> msgs = new ArrayList<>();
        List<String> datas = new ArrayList<>();
        List<String> formats = new ArrayList<>();
        if (pag == 1) {
            msgs.add("4001");
            datas.add("0");
            formats.add("2");
        } else if (pag == 0) {
            msgs.add("4002");
            datas.add("0");
            formats.add("2");
        }

        if (mvpPresenter != null) {
            this.flag = pag;
            local_type = 4;
            LoadingDialog.showSysLoadingDialog(BasicSettingActivity.this, "", false);
            is_same = false;
            is_continue = false;
            mvpPresenter.sendDataMulti(local_type, msgs, datas, formats);
        }
    }


    /**
     * Writes the given time as the device clock with local_type 4. Unlike onDateSet, the reply is
     * checked as a write echo and never reaches fillDataView.
     */
    public void getLocalDateAction(long millseconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String local_date = sdf.format(new java.util.Date(millseconds));
        HexLog.e("当前local_date=" + local_date);
        tvSystemTimeSetting.setText(local_date);

        // The phone's clock goes to the same registers as the picker's (onDateSet): 12288 to
        // 12291 are 0x3000 to 0x3003, the block fillDataView decodes: the year, month * 256 +
        // day, hour * 256 + minute, second * 256.
        int year = Integer.parseInt(local_date.substring(0, 4), 10);
        int month = Integer.parseInt(local_date.substring(5, 7), 10);
        int day = Integer.parseInt(local_date.substring(8, 10), 10);
        int hour = Integer.parseInt(local_date.substring(11, 13), 10);
        int minute = Integer.parseInt(local_date.substring(14, 16), 10);
        int second = Integer.parseInt(local_date.substring(17, 19), 10);
        List<String> msgId = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<String> fmt = new ArrayList<>();
        msgId.add("12288");
        msgId.add("12289");
        msgId.add("12290");
        msgId.add("12291");
        values.add(year + "");
        values.add(month * 256 + day + "");
        values.add(hour * 256 + minute + "");
        values.add(second * 256 + "");
        fmt.add("2");
        fmt.add("2");
        fmt.add("2");
        fmt.add("2");
        // Sets back the blue background that turned gray when sync was tapped; this happens before
        // the write is sent.
        tvSyncWithPhoneSwitch.setBackgroundResource(R.drawable.odm_basic_blue);
        /******发送蓝牙数据*********/
        if (mvpPresenter != null) {
            local_type = 4;
            is_same = false;
            is_continue = false;
            mvpPresenter.sendDataMulti(local_type, msgId, values, fmt);
        }
    }

    /**
     * Third step of the read chain. It turns the version text into numbers and shows V plus the
     * first three, so the numbers 1, 2 and 3 show as V1.2.3.
     */
    private void getOdmMDSPVersion(byte[] recv) {
        // The data bytes (header and CRC dropped, as in getOdmSn) go through the ASCII conversion.
        // At least three numbers must come out, or the index throws and onReceive reports a frame
        // error. The same version text is shown in both the slave DSP row and the device version
        // row.
        String data = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4).toCharArray())));

        int[] data_nums = ConvertUtil.stringToInt(ConvertUtil.stringToStringSArr(data));
        tvSlavedspVersionsetting.setText("V" + data_nums[0] + "." + data_nums[1] + "." + data_nums[2]);
        tvDeviceVersionSetting.setText("V" + data_nums[0] + "." + data_nums[1] + "." + data_nums[2]);

        if (mvpPresenter != null) {
            local_type = 3;
            is_continue = false;
            // Last read of the chain is the on/off register 0x6001. getPhoneOff handles it and
            // sends nothing further.
            mvpPresenter.sendData(local_type, 0x6001, "");
        }
    }

    private void toggleUpdateAction(int msgid, String data) {
    }

}
