/*
 * Runs a settings screen that edits three device parameters: a limit option picked from a list,
 * and a start time and an end time. onCreate reads the device ids and product type from the
 * launching intent, wires the click handlers and a shared time picker, then asks the presenter for
 * data. getBasicDataResult fills the two time labels and builds the list of options, marking the
 * one that matches the device's current limit value. The option dialog and onDateSet change only
 * local fields and labels. The Set button packs all three values into one submit entity for the
 * presenter, and EpsSettingSubmitResult reports the outcome.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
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
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.EpsSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.EpsSettingPresenter;
import com.renbevex.ess.utils.DateUtil;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * MVP view for this screen; it also acts as the OnDateSetListener for its single time picker. The
 * label fields must be bound before onCreate touches them, and local_control_data must be filled
 * before Set does anything.
 */
public class EpsSettingActivity extends RxMvpBaseActivity<EpsSettingContact.EpsSettingPresenter> implements EpsSettingContact.EpsSettingView, OnDateSetListener {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.iv_eps_effective_settings)
    ImageView ivEpsEffectiveSettings;
    @BindView(R.id.iv_eps_effective_settings_end)
    ImageView ivEpsEffectiveSettingsEnd;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    @BindView(R.id.ll_eps_effective_settings)
    LinearLayout llEpsEffectiveSettings;
    @BindView(R.id.ll_eps_effective)
    LinearLayout llEpsEffective;
    @BindView(R.id.tv_mode_one_start_time)
    TextView tvModeOneStartTime;
    @BindView(R.id.tv_mode_one_end_time)
    TextView tvModeOneEndTime;
    @BindView(R.id.rl_eps_effective_settings)
    LinearLayout rlEpsEffectiveSettings;
    @BindView(R.id.rl_eps_effective)
    RelativeLayout rlEpsEffective;
    @BindView(R.id.tv_eps_effective_settings_label)
    TextView tvEpsEffectiveSettingsLabel;
    @BindView(R.id.tv_eps_effective_label)
    TextView tvEpsEffectiveLabel;
    @BindView(R.id.tv_eps_effective_choose)
    TextView tvEpsEffectiveChoose;
    @BindView(R.id.tv_set)
    TextView tvSet;
    /**
     * Copied unchanged into every submit entity, together with id.
     */
    private String device_id;
    /**
     * One picker serves both time rows; choose_time_type records which row opened it.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * Menu items of the menu entry whose id is "7", taken from the offline data; empty until
     * getBasicDataResult finds that entry.
     */
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> effctive_enable_list = new ArrayList<>();
    /**
     * Dialog-ready copies of effctive_enable_list; showReportChooseDialog fills data_list from it
     * each time it opens.
     */
    private List<DialogChooseItemEntity> effctive_enable_data_list = new ArrayList<>();
    /**
     * 0 means the start row opened the picker and 1 means the end row; any other value makes
     * onDateSet ignore the picked time.
     */
    private int choose_time_type;
    private String id;
    /**
     * Id of the applied option, sent as the EPSTimeLimit value. It stays null until
     * getBasicDataResult finds a match or the user confirms a choice in the dialog.
     */
    private String choose_effctive_enable_id;
    /**
     * Row picked in the open dialog but not yet applied; -1 means no row.
     */
    private int local_choose_position;
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    private ImageView iv_report_choose;
    private AlertDialog dialog;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private XRecyclerView recyclerView;
    /**
     * Read with getInt, so a missing extra gives 0; it is sent as a string device type.
     */
    private int productType;
    /**
     * Stays null until getBasicDataResult receives control data, and while it is null the Set
     * button does nothing.
     */
    private RemoteControlDataEntity local_control_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eps_setting);
        // Assumes the intent carries extras; when it has none, getExtras() returns null and this
        // line throws.
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");
        productType = getIntent().getExtras().getInt("productType");
        HexLog.e("当前接收到的productType=" + productType);

        HexLog.e("当前接收到的device_id=" + device_id);

        HexLog.e("当前接收到的id=" + id);

        headLayout.showTitle(R.string.eps_setting_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //点击设置按钮
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards every later getData() call, because the point metadata below comes from
                // the loaded control data.
                if (local_control_data == null)
                    return;
                // Builds three points in a fixed order (limit, start, end), each copying its
                // metadata from the matching entry of local_control_data and taking its value from
                // the current UI state.
                SetParameterSubmitDataEntity local_data = new SetParameterSubmitDataEntity();
                local_data.setDeviceId(device_id);
                local_data.setId(id);
                List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();
                SetParameterSubmitDataEntity.PointsBean local_bean = new SetParameterSubmitDataEntity.PointsBean();
                local_bean.setPointDesc(local_control_data.getData().getEPSTimeLimit().getPointDesc());
                local_bean.setPointGroupId(local_control_data.getData().getEPSTimeLimit().getPointGroupId());
                local_bean.setPointLen(local_control_data.getData().getEPSTimeLimit().getPointLen());
                local_bean.setPointName(local_control_data.getData().getEPSTimeLimit().getPointName());
                local_bean.setPointOrder(local_control_data.getData().getEPSTimeLimit().getPointOrder() + "");
                local_bean.setUiName(local_control_data.getData().getEPSTimeLimit().getUiName());
                // May still be null if no menu value matched and the user has not confirmed a
                // choice.
                local_bean.setValue(choose_effctive_enable_id);
                points.add(local_bean);
                SetParameterSubmitDataEntity.PointsBean local_bean1 = new SetParameterSubmitDataEntity.PointsBean();
                local_bean1.setPointDesc(local_control_data.getData().getEPSTimeValidStart().getPointDesc());
                local_bean1.setPointGroupId(local_control_data.getData().getEPSTimeValidStart().getPointGroupId());
                local_bean1.setPointLen(local_control_data.getData().getEPSTimeValidStart().getPointLen());
                local_bean1.setPointName(local_control_data.getData().getEPSTimeValidStart().getPointName());
                local_bean1.setPointOrder(local_control_data.getData().getEPSTimeValidStart().getPointOrder() + "");
                local_bean1.setUiName(local_control_data.getData().getEPSTimeValidStart().getUiName());
                // Splits the "HH:mm" label into hour and minute: for "07:30", substring(0, 2)
                // gives 7 and substring(3) gives 30. Both labels are written only as zero-padded
                // "HH:mm", so these offsets hold; any other label text would make parseInt or
                // substring throw.
                local_bean1.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeOneStartTime.getText().toString().substring(0, 2)), Integer.parseInt(tvModeOneStartTime.getText().toString().substring(3, tvModeOneStartTime.getText().toString().length()))));
                points.add(local_bean1);
                SetParameterSubmitDataEntity.PointsBean local_bean2 = new SetParameterSubmitDataEntity.PointsBean();
                local_bean2.setPointDesc(local_control_data.getData().getEPSTimeValidEnd().getPointDesc());
                local_bean2.setPointGroupId(local_control_data.getData().getEPSTimeValidEnd().getPointGroupId());
                local_bean2.setPointLen(local_control_data.getData().getEPSTimeValidEnd().getPointLen());
                local_bean2.setPointName(local_control_data.getData().getEPSTimeValidEnd().getPointName());
                local_bean2.setPointOrder(local_control_data.getData().getEPSTimeValidEnd().getPointOrder() + "");
                local_bean2.setUiName(local_control_data.getData().getEPSTimeValidEnd().getUiName());
                // Same "HH:mm" split as for the start time, applied to the end label.
                local_bean2.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeOneEndTime.getText().toString().substring(0, 2)), Integer.parseInt(tvModeOneEndTime.getText().toString().substring(3, tvModeOneEndTime.getText().toString().length()))));
                points.add(local_bean2);
                local_data.setPoints(points);
                local_data.setDeviceType("" + productType);
                HexLog.e("local_data=" + local_data);
                // The presenter's answer is handled by the view callback EpsSettingSubmitResult.
                mvpPresenter.EpsSettingSubmit(local_data);
            }
        });
        //点击选择
        rlEpsEffective.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReportChooseDialog();
            }
        });

        //起始时间点击
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set before show so that onDateSet writes to the start label; exceptions from
                    // show are only printed.
                    choose_time_type = 0;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //结束时间点击
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Routes the picked time to the end label.
                    choose_time_type = 1;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Built after the row listeners are registered but still inside onCreate, so
        // timePickerDialog is assigned before any click can reach it. The HOURS_MINS type matches
        // the "HH:mm" format used by onDateSet.
        timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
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

        // The loaded data comes back through getBasicDataResult, which enables the Set button.
        mvpPresenter.getBasicData();
    }

    /**
     * Joins week, two-digit year, month, day, hour, minute and second with commas. Any exception
     * from DateUtil returns "" instead of a partial string.
     */
    public String getStrByDateStr(String local_str) {
        StringBuffer sb_date = new StringBuffer();
        try {
            sb_date.append("" + DateUtil.getWeek(local_str) + ",");
            // Keeps only the last two characters of the year: 2023 becomes "23".
            sb_date.append((DateUtil.getYear(local_str) + "").substring((DateUtil.getYear(local_str) + "").length() - 2, (DateUtil.getYear(local_str) + "").length()));
            sb_date.append(",");
            sb_date.append(DateUtil.getMonth(local_str));
            sb_date.append(",");
            sb_date.append(DateUtil.getDay(local_str));

            sb_date.append(",");
            sb_date.append(DateUtil.getHour(local_str));
            sb_date.append(",");
            sb_date.append(DateUtil.getMinute(local_str));
            sb_date.append(",");
            sb_date.append(DateUtil.getSecond(local_str));
        } catch (Exception e) {
            HexLog.e("转化出现异常");
            return "";
        }
        HexLog.e("转化后字符串=" + sb_date.toString());
        return sb_date.toString();
    }

    /**
     * Treats only the code "operate.success" as success, which shows a toast and closes the
     * screen. Any other non-empty code is turned into a message by getMessageByResponseCode, and a
     * null response or empty code shows the generic failure text.
     */
    @Override
    public void EpsSettingSubmitResult(BaseResponse local_response) {
        if (local_response != null && !TextUtils.isEmpty(local_response.getMsg_code())) {
            if (local_response.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                finish();
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(local_response.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Rebuilds "20yy-MM-dd HH:mm:ss" from a comma list whose field 0 is skipped and whose fields 1
     * to 6 are numbers. For example, "3,23,5,7,9,4,0" gives "2023-05-07 09:04:00". Fewer than
     * seven fields or a non-numeric field throws, because nothing here catches it.
     */
    public String getDateStrByStr(String local_str) {
        String[] local = local_str.split(",");
        StringBuffer sb = new StringBuffer();
        // Fixes the century, so two-digit years always map to 2000 to 2099.
        sb.append("20");
        // Each numeric field below 10 gets one leading zero, so 5 becomes "05" while 12 stays
        // "12".
        if (Integer.parseInt(local[1]) < 10) {
            sb.append("0");
            sb.append(local[1]);
        } else {
            sb.append(local[1]);
        }

        if (Integer.parseInt(local[2]) < 10) {
            sb.append("-0" + local[2]);
        } else {
            sb.append("-" + local[2]);
        }

        if (Integer.parseInt(local[3]) < 10) {
            sb.append("-0" + local[3]);
        } else {
            sb.append("-" + local[3]);
        }

        if (Integer.parseInt(local[4]) < 10) {
            sb.append(" 0" + local[4]);
        } else {
            sb.append(" " + local[4]);
        }

        if (Integer.parseInt(local[5]) < 10) {
            sb.append(":0" + local[5]);
        } else {
            sb.append(":" + local[5]);
        }

        if (Integer.parseInt(local[6]) < 10) {
            sb.append(":0" + local[6]);
        } else {
            sb.append(":" + local[6]);
        }
        HexLog.e("当前sb.toString=" + sb.toString());
        return sb.toString();
    }

    /**
     * Formats the picked instant as "HH:mm" in the default time zone, so 9:05 becomes "09:05". The
     * two-digit padding is what the Set button's substring parsing relies on.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        HexLog.e("当前millseconds=" + millseconds);
        String local_date = new SimpleDateFormat("HH:mm").format(new Date(millseconds));
        HexLog.e("当前local_date=" + local_date);
        if (choose_time_type == 0)
            tvModeOneStartTime.setText(local_date);
        else if (choose_time_type == 1)
            tvModeOneEndTime.setText(local_date);

    }

    /**
     * Lists of more than five items get half the display height, for example 960 px on a 1920 px
     * display, so the list scrolls inside the dialog. Five or fewer items wrap their content.
     */
    private void setDialogHeight(List values, AlertDialog dialog) {
        WindowManager wm = this.getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        if (values.size() > 5)
            p.height = (int) (d.getHeight() * 0.5);
        if (values.size() <= 5)
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
    }

    /**
     * Shows the single-choice list of limit options. A row tap changes only the pending position;
     * the right label applies it, and the left label closes without change. The dialog cannot be
     * cancelled by back or by an outside touch, so one of the two labels must close it.
     */
    public void showReportChooseDialog() {
        // The list is cleared and refilled in place, so repeated openings do not stack duplicates.
        // The items are the same objects as in effctive_enable_data_list; their checked flags are
        // reset to the applied choice below, so a tap closed with the left label does not carry
        // over.
        if (data_list != null && data_list.size() > 0)
            data_list.clear();
        data_list.addAll(effctive_enable_data_list);
        // Starts with no row and then points at the row whose id equals the applied id. If none
        // matches, it stays -1 and the right label changes nothing until a row is tapped.
        local_choose_position = -1;
        for (int i = 0; i < data_list.size(); i++) {
            data_list.get(i).setIs_choose(choose_effctive_enable_id != null && choose_effctive_enable_id.equals(data_list.get(i).getId()));
            if (data_list.get(i).isIs_choose())
                local_choose_position = i;
        }
        // A new adapter is made on every opening and bound to data_list, so it shows the flags
        // just reset above.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(EpsSettingActivity.this, data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity item) {
                holder.setText(R.id.tv_report_type, item.getName());
                // INVISIBLE rather than GONE keeps the row width the same whether or not the row
                // is checked.
                if (item.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                //单选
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
        UtilAlertDialog.ShowDialog(EpsSettingActivity.this, R.layout.bottom_choose_report_type_dialog, true);
        // Takes the dialog from UtilAlertDialog.dialog right after ShowDialog; every later
        // findViewById depends on this reference.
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
                // The range check skips the case where local_choose_position is still -1.
                if (local_choose_position >= 0 && local_choose_position < data_list.size()) {
                    // Changes both the value that Set will submit and the label shown on the
                    // screen.
                    choose_effctive_enable_id = data_list.get(local_choose_position).getId();
                    tvEpsEffectiveChoose.setText(data_list.get(local_choose_position).getName());
                }
                dialog.dismiss();
            }
        });

        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);

        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);

        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are off because the list is fixed for each opening.
        recyclerView.setDragRate(1f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // Sized after data_list is filled, since the height rule depends on how many items it
        // holds.
        setDialogHeight(data_list, dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Without offline data, nothing is applied, not even the control data. When control data is
     * present, it is stored and the times are shown; then the option list is built and the item
     * matching the current limit value is preselected.
     */
    @Override
    public void getBasicDataResult(OfflineDataEntity local_offline, RemoteControlDataEntity local_control_data) {
        if (local_offline != null) {
            if (local_control_data != null) {
                // Storing the control data enables the Set button.
                this.local_control_data = local_control_data;
                // The stored value packs hour*256+minute. For "2078": 2078/256 = 8 and 2078%256 =
                // 30, giving "08:30". Each part gets one leading zero below 10, and a non-numeric
                // value throws NumberFormatException.
                String local_start_date = ((Integer.parseInt(local_control_data.getData().getEPSTimeValidStart().getValue())) / 256 < 10 ? "0" + ((Integer.parseInt(local_control_data.getData().getEPSTimeValidStart().getValue())) / 256) : (((Integer.parseInt(local_control_data.getData().getEPSTimeValidStart().getValue())) / 256) + "")) + ":" + ((Integer.parseInt(local_control_data.getData().getEPSTimeValidStart().getValue())) % 256 < 10 ? "0" + ((Integer.parseInt(local_control_data.getData().getEPSTimeValidStart().getValue())) % 256) : (((Integer.parseInt(local_control_data.getData().getEPSTimeValidStart().getValue())) % 256) + ""));
                // The end value is decoded in the same hour*256+minute way, for example "4352"
                // gives "17:00".
                String local_end_date = ((Integer.parseInt(local_control_data.getData().getEPSTimeValidEnd().getValue())) / 256 < 10 ? "0" + ((Integer.parseInt(local_control_data.getData().getEPSTimeValidEnd().getValue())) / 256) : (((Integer.parseInt(local_control_data.getData().getEPSTimeValidEnd().getValue())) / 256) + "")) + ":" + ((Integer.parseInt(local_control_data.getData().getEPSTimeValidEnd().getValue())) % 256 < 10 ? "0" + ((Integer.parseInt(local_control_data.getData().getEPSTimeValidEnd().getValue())) % 256) : (((Integer.parseInt(local_control_data.getData().getEPSTimeValidEnd().getValue())) % 256) + ""));
                HexLog.e("当前local_start_date=" + local_start_date);
                HexLog.e("当前local_end_date=" + local_end_date);
                tvModeOneStartTime.setText(local_start_date);
                tvModeOneEndTime.setText(local_end_date);
            }
            //表示查询成功
            for (int i = 0; i < local_offline.getData().getMenu().size(); i++) {
                if (local_offline.getData().getMenu().get(i).getId().equals("7")) {
                    effctive_enable_list = local_offline.getData().getMenu().get(i).getMenuItem();
                }
            }
            //将effctive_enable_list 转换成effctive_enable_data_list
            for (int i = 0; i < effctive_enable_list.size(); i++) {
                DialogChooseItemEntity local_item = new DialogChooseItemEntity();
                local_item.setId(effctive_enable_list.get(i).getId());
                local_item.setName(effctive_enable_list.get(i).getName());
                if (local_control_data != null && effctive_enable_list.get(i).getValue().equals(local_control_data.getData().getEPSTimeLimit().getValue())) {
                    tvEpsEffectiveChoose.setText(effctive_enable_list.get(i).getName());
                    choose_effctive_enable_id = effctive_enable_list.get(i).getId();
                    local_item.setIs_choose(true);
                } else {
                    local_item.setIs_choose(false);
                }
                effctive_enable_data_list.add(local_item);
            }
        } else {
            HexLog.e("接口返回数据有误");
        }
    }

    @Override
    public EpsSettingContact.EpsSettingPresenter createPresenter() {
        // Gives the presenter this activity as its view, so its results come back to the callbacks
        // above.
        return new EpsSettingPresenter(this);
    }
}
