/*
 * Lets the user view and change four settings of one device (a display setting, an EPS alarm
 * setting, a system alarm setting and the system time) and sends them back as one list of points.
 * onCreate reads the device ids from the intent, wires the click listeners, builds the time picker
 * and asks the presenter for data. getBasicDataResult fills the three choice lists, preselects the
 * device's current values and keeps the raw control data. showReportChooseDialog and onDateSet
 * change the chosen ids and the time text, and the set button turns them into a
 * SetParameterSubmitDataEntity. Submitting needs getBasicDataResult to have stored control data
 * first, and BasicSettingSubmitResult closes the screen on success.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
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
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.BasicSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.BasicSettingPresenter;
import com.renbevex.ess.utils.DateUtil;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view, which receives getBasicDataResult and BasicSettingSubmitResult,
 * and as the time picker's callback through onDateSet.
 */
public class BasicSettingsActivity extends RxMvpBaseActivity<BasicSettingContact.BasicSettingPresenter> implements BasicSettingContact.BasicSettingView,OnDateSetListener {

    /**
     * ButterKnife binds each of these fields to the view with the given id, and onCreate starts
     * using them right after setContentView.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_display_setting)
    RelativeLayout rlDisplaySetting;
    @BindView(R.id.rl_eps_alarm_setting_choose)
    RelativeLayout rlEpsAlarmSettingChoose;
    @BindView(R.id.rl_system_alarm_setting_choose)
    RelativeLayout rlSystemAlarmSettingChoose;
    @BindView(R.id.rl_system_time_setting)
    RelativeLayout rlSystemTimeSetting;
    @BindView(R.id.tv_display_setting_label)
    TextView tvDisplaySettingLabel;
    @BindView(R.id.tv_display_setting_choose)
    TextView tvDisplaySettingChoose;
    @BindView(R.id.ll_display_setting)
    LinearLayout llDisplaySetting;

    @BindView(R.id.ll_eps_alarm_setting)
    LinearLayout llEpsAlarmSetting;
    @BindView(R.id.tv_eps_alarm_setting_label)
    TextView tvEpsAlarmSettingLabel;
    @BindView(R.id.tv_eps_alarm_setting_choose)
    TextView tvEpsAlarmSettingChoose;
    @BindView(R.id.ll_system_alarm_setting)
    LinearLayout llSystemAlarmSetting;
    @BindView(R.id.tv_system_alarm_setting_label)
    TextView tvSystemAlarmSettingLabel;
    @BindView(R.id.tv_system_alarm_setting_choose)
    TextView tvSystemAlarmSettingChoose;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.ll_system_time_setting)
    LinearLayout llSystemTimeSetting;
    @BindView(R.id.tv_system_time_setting_label)
    TextView tvSystemTimeSettingLabel;
    /**
     * Its text is shown to the user and is also what getStrByDateStr parses when the set button is
     * pressed, so whatever is written here must be in a form DateUtil can read.
     */
    @BindView(R.id.tv_system_time_setting)
    TextView tvSystemTimeSetting;
    @BindView(R.id.iv_system_time_setting)
    ImageView ivSystemTimeSetting;

    @BindView(R.id.tv_set)
    TextView tvSet;

    /**
     * Menu items taken whole from the offline data; each has an id, a name and a value that is
     * matched against the device's current control data. They start empty, so the loops in
     * getBasicDataResult run zero times when no menu matches.
     */
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean>display_setting_list = new ArrayList<>();
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean>eps_alarm_setting_list = new ArrayList<>();
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean>system_setting_list = new ArrayList<>();

    /**
     * Dialog rows built from the menu lists above, one list per setting, with is_choose marking
     * the row currently applied.
     */
    private List<DialogChooseItemEntity>display_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity>eps_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity>system_data_list = new ArrayList<>();
    /**
     * Working list that the open dialog's adapter shows; it is refilled from one of the three
     * lists on every opening, so it holds the same row objects, not copies.
     */
    private List<DialogChooseItemEntity>data_list = new ArrayList<>();


    /**
     * device_id and id come from the intent extras and are copied unchanged into each submission.
     */
    private String device_id;
    private String id;
    /**
     * Ids of the applied choice for each of the three list settings. Each stays null until a row
     * matches the device value or the user confirms a row, and each is sent as a point value on
     * submit.
     */
    private String choose_display_setting_id;
    private String choose_eps_id;
    private String choose_system_setting_id;
    /**
     * Sent on submit as its decimal text through setDeviceType; Bundle.getInt yields 0 when the
     * extra is absent.
     */
    private int productType;//产品类型
    /**
     * Stays null until getBasicDataResult receives a non-null value. The submit handler only shows
     * a failure message until that result has arrived.
     */
    private RemoteControlDataEntity local_control_data;

    /**
     * Rebuilt on each showReportChooseDialog call; the item click handler reaches the current
     * adapter through this field to redraw after a tap.
     */
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private XRecyclerView recyclerView;
    private ImageView iv_report_choose;
    /**
     * Holds the dialog taken from UtilAlertDialog on the most recent opening; the label handlers
     * dismiss whatever this field holds when they are tapped.
     */
    private AlertDialog dialog;
    /**
     * Row last tapped in the choose dialog. Each time a dialog opens it is set to the row of the
     * applied choice, or -1 when none is applied.
     */
    private int local_choose_position;

    /**
     * Built once in onCreate; the system time row only shows it, and the picked moment arrives in
     * onDateSet.
     */
    private TimePickerDialog timePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_settings);
        // The launching intent must carry extras, because getExtras returns null otherwise and
        // these reads throw before any view is set up. A missing string extra comes back as null.
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");
        productType = getIntent().getExtras().getInt("productType");
        HexLog.e("当前接收到的productType="+productType+"");
        HexLog.e("当前接收到的device_id="+device_id);
        HexLog.e("当前接收到的id="+id);
        // ImmersionBar adjusts the status bar using the top layout as the title bar, and onDestroy
        // releases it.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.basic_setting_label));

        rlDisplaySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row opens its dialog only after getBasicDataResult has filled the matching
                // list, so taps before the data arrives, or on an empty menu, do nothing. The
                // argument picks the list: 0 for display, 1 for EPS alarm, 2 for system alarm.
                if (display_data_list!=null&&display_data_list.size()>0) {
                    showReportChooseDialog(0);
                }
            }
        });
        rlEpsAlarmSettingChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (eps_data_list!=null&&eps_data_list.size()>0) {
                    showReportChooseDialog(1);
                }
            }
        });
        rlSystemAlarmSettingChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (system_data_list!=null&&system_data_list.size()>0) {
                    showReportChooseDialog(2);
                }
            }
        });
        rlSystemTimeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Type.ALL.toString() serves as the fragment tag; any exception raised while
                    // showing the picker is printed and ignored.
                    timePickerDialog.show(getSupportFragmentManager(), Type.ALL.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the control data there are no point names or groups to address, so until
                // getBasicDataResult has stored it the button only reports failure.
                if (local_control_data == null) {
                    ToastUtils.showToast(App.getInstance(),R.string.failure);
                    return;
                }
                // Points are built in a fixed order: system time, display setting, EPS alarm,
                // system alarm. Each copies the descriptive fields from the matching part of the
                // control data and adds the new value.
                SetParameterSubmitDataEntity lcmes_setting = new SetParameterSubmitDataEntity();
                lcmes_setting.setDeviceId(device_id);
                lcmes_setting.setId(id);
                List<SetParameterSubmitDataEntity.PointsBean>points = new ArrayList<>() ;
                SetParameterSubmitDataEntity.PointsBean pointsBean1 = new SetParameterSubmitDataEntity.PointsBean();
                // The system time's desc and order are passed on as they are, so null stays null.
                // The other three points use ""+ instead, which turns null into the text "null".
                pointsBean1.setPointDesc(local_control_data.getData().getSystemTime().getPointDesc());
                pointsBean1.setPointGroupId(local_control_data.getData().getSystemTime().getPointGroupId());
                pointsBean1.setPointLen(local_control_data.getData().getSystemTime().getPointLen());
                pointsBean1.setPointName(local_control_data.getData().getSystemTime().getPointName());
                pointsBean1.setPointOrder(local_control_data.getData().getSystemTime().getPointOrder());
                pointsBean1.setUiName(local_control_data.getData().getSystemTime().getUiName());
                // The time value is the row text reformatted by getStrByDateStr; if parsing fails
                // it is the empty string.
                pointsBean1.setValue(getStrByDateStr(tvSystemTimeSetting.getText().toString()));
                points.add(pointsBean1);
                SetParameterSubmitDataEntity.PointsBean pointsBean2 = new SetParameterSubmitDataEntity.PointsBean();
                pointsBean2.setPointDesc(local_control_data.getData().getViewSetting().getPointDesc());
                pointsBean2.setPointGroupId(local_control_data.getData().getViewSetting().getPointGroupId());
                pointsBean2.setPointLen(local_control_data.getData().getViewSetting().getPointLen());
                pointsBean2.setPointName(local_control_data.getData().getViewSetting().getPointName());
                pointsBean2.setPointOrder(""+local_control_data.getData().getViewSetting().getPointOrder());
                pointsBean2.setUiName(local_control_data.getData().getViewSetting().getUiName());
                // This is null when no display row matched and none was confirmed in the dialog.
                pointsBean2.setValue(choose_display_setting_id);
                points.add(pointsBean2);
                SetParameterSubmitDataEntity.PointsBean pointsBean3 = new SetParameterSubmitDataEntity.PointsBean();
                pointsBean3.setPointDesc(local_control_data.getData().getEPSAlarm().getPointDesc());
                pointsBean3.setPointGroupId(local_control_data.getData().getEPSAlarm().getPointGroupId());
                pointsBean3.setPointLen(local_control_data.getData().getEPSAlarm().getPointLen());
                pointsBean3.setPointName(local_control_data.getData().getEPSAlarm().getPointName());
                pointsBean3.setPointOrder(""+local_control_data.getData().getEPSAlarm().getPointOrder());
                pointsBean3.setUiName(local_control_data.getData().getEPSAlarm().getUiName());
                pointsBean3.setValue(choose_eps_id);
                points.add(pointsBean3);
                SetParameterSubmitDataEntity.PointsBean pointsBean4 = new SetParameterSubmitDataEntity.PointsBean();
                pointsBean4.setPointDesc(local_control_data.getData().getSystemAlarm().getPointDesc());
                pointsBean4.setPointGroupId(local_control_data.getData().getSystemAlarm().getPointGroupId());
                pointsBean4.setPointLen(local_control_data.getData().getSystemAlarm().getPointLen());
                pointsBean4.setPointName(local_control_data.getData().getSystemAlarm().getPointName());
                pointsBean4.setPointOrder(""+local_control_data.getData().getSystemAlarm().getPointOrder());
                pointsBean4.setUiName(local_control_data.getData().getSystemAlarm().getUiName());
                pointsBean4.setValue(choose_system_setting_id);
                points.add(pointsBean4);
                // productType goes out as text, so 3 becomes "3".
                lcmes_setting.setDeviceType(productType+"");
                lcmes_setting.setPoints(points);
                mvpPresenter.BasicSettingSubmit(lcmes_setting);
            }
        });
        // Built after the listeners but still inside onCreate, so it exists before the system time
        // row can be tapped. Its callback is this activity, which receives the picked moment in
        // milliseconds.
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
        // Requested last, once every listener and the picker exist; the answer comes back through
        // getBasicDataResult.
        mvpPresenter.getBasicData();
    }

    @Override
    public void BasicSettingSubmitResult(BaseResponse baseResponse) {
        // A null response or an empty message code counts as failure. Only the exact code
        // "operate.success" closes the screen; any other code is turned into a message by
        // getMessageByResponseCode before it is shown.
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg_code())) {
            if (baseResponse.getMsg_code().equals("operate.success")) {//请求服务端成功
                ToastUtils.showToast(App.getInstance(),R.string.success);
                finish();
            } else  {
                ToastUtils.showToast(App.getInstance(),getMessageByResponseCode(baseResponse.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(),R.string.failure);
        }
    }
    /**
     * Rewrites a date string as comma-separated week, two-digit year, month, day, hour, minute and
     * second, in that order, with each part taken from DateUtil. That gives seven fields and six
     * commas. The year keeps only its last two characters, so a four-digit year drops its first
     * two digits. Any exception, including a year text shorter than two characters, which makes
     * the substring start negative, turns the whole result into the empty string.
     */
    public String getStrByDateStr(String date_str){
        StringBuffer date = new StringBuffer();
        try {
            date.append(DateUtil.getWeek(date_str)+",");
            date.append((DateUtil.getYear(date_str)+"").substring((DateUtil.getYear(date_str)+"").length()-2,(DateUtil.getYear(date_str)+"").length()));
            date.append(",");
            date.append(DateUtil.getMonth(date_str));
            date.append(",");
            date.append(DateUtil.getDay(date_str));
            date.append(",");
            date.append(DateUtil.getHour(date_str));
            date.append(",");
            date.append(DateUtil.getMinute(date_str));
            date.append(",");
            date.append(DateUtil.getSecond(date_str));
        }catch (Exception e){
            HexLog.e("转化出现异常");
            return "";
        }
        HexLog.e("转化后字符串="+date.toString());
        return date.toString();
    }

    /**
     * Formats the picked milliseconds as "yyyy-MM-dd HH:mm:ss" using the default time zone and
     * locale, and writes the text to the system time row. Nothing is sent until the set button is
     * pressed.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        HexLog.e("当前millseconds="+millseconds);
        String local_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millseconds));
        HexLog.e("当前local_date="+local_date);
        tvSystemTimeSetting.setText(local_date);
    }
    /**
     * 设置Dialog的高度
     * @param list
     * @param dialog
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        // More than five rows caps the window at half the display height in pixels, so six rows on
        // a 1920-pixel display give 960. Five or fewer let the window wrap its content. The two
        // checks are exclusive, so exactly one of them applies.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (list.size()>5){
            lp.height = (int) (display.getHeight() * 0.5); //设置高度
        }
        if (list.size()<=5){
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; //设置高度
        }
        // The attributes are written back so that the new height takes effect on the dialog's
        // window.
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * 显示报告选择对话框
     */
    public void showReportChooseDialog(int type) {
        // The rows added here are the same objects as in display_data_list and the other lists.
        // Their is_choose flags are reset to the applied choice below, so a tap closed with the
        // left label does not carry over into the next opening.
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        // A type other than 0, 1 or 2 leaves data_list empty, so the dialog opens with no rows and
        // the right label only dismisses it.
        if (type==0){
            data_list.addAll(display_data_list);
        }else if (type==1){
            data_list.addAll(eps_data_list);
        }else if (type==2){
            data_list.addAll(system_data_list);
        }
        // Any type other than 0 and 1 looks up the system alarm id. For example, with type 1 and
        // choose_eps_id "2", the row whose id is "2" gets is_choose true and its index goes into
        // local_choose_position.
        String applied_id = type==0 ? choose_display_setting_id : type==1 ? choose_eps_id : choose_system_setting_id;
        local_choose_position = -1;
        // If several rows carry the applied id, each one is flagged but only the last one's index
        // is kept.
        for (int i = 0; i < data_list.size(); i++) {
            data_list.get(i).setIs_choose(applied_id != null && applied_id.equals(data_list.get(i).getId()));
            if (data_list.get(i).isIs_choose()) {
                local_choose_position = i;
            }
        }
        // A fresh adapter is bound to data_list on each opening. convert shows each row's name and
        // shows the check image only for chosen rows; INVISIBLE rather than GONE keeps the row
        // layout the same size.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(BasicSettingsActivity.this, data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder helper, DialogChooseItemEntity item) {
                helper.setText(R.id.tv_report_type, item.getName());
                if (item.isIs_choose()) {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        // A tap marks only the tapped row as chosen; nothing is applied until the right label is
        // pressed.
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                local_choose_position = position;
                for (int i = 0; i < data_list.size(); i++) {
                    if (i == position) {
                        data_list.get(i).setIs_choose(true);
                    } else {
                        data_list.get(i).setIs_choose(false);
                    }
                }
                // The whole list is redrawn so the previously chosen row loses its check image as
                // well.
                adapter.notifyDataSetChanged();
            }
        });
        // The handlers below are attached to whatever dialog UtilAlertDialog holds once ShowDialog
        // returns, so this read has to follow the call.
        UtilAlertDialog.ShowDialog(BasicSettingsActivity.this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        // With cancelling off, neither the back key nor an outside tap closes the dialog, so the
        // two top labels are the only exits.
        dialog.setCancelable(false);//禁止点击空白地方消失
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        // The left label leaves the applied ids and the row texts untouched.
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
                // When nothing is chosen, as when no row matched and none was tapped, the dialog
                // closes without changing anything.
                if (local_choose_position < 0){
                    dialog.dismiss();
                    return;
                }
                // The type captured when the dialog opened decides which id field and which row
                // text receive the chosen entry.
                if (type==0){
                    choose_display_setting_id = data_list.get(local_choose_position).getId();
                    tvDisplaySettingChoose.setText(data_list.get(local_choose_position).getName());
                }else if (type==1){
                    choose_eps_id = data_list.get(local_choose_position).getId();
                    tvEpsAlarmSettingChoose.setText(data_list.get(local_choose_position).getName());
                }else if (type==2){
                    choose_system_setting_id = data_list.get(local_choose_position).getId();
                    tvSystemAlarmSettingChoose.setText(data_list.get(local_choose_position).getName());
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        // The list only scrolls: pull-to-refresh and load-more are both switched off below.
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(BasicSettingsActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1.0f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height is set from data_list after it has been filled, so it uses the row count
        // actually shown.
        setDialogHeight(data_list,dialog);
        // Clearing these flags and asking for a visible soft input lets views inside the dialog
        // take focus and bring up the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
    /**
     * The parameter shadows the field, so this.local_control_data is overwritten only when a
     * non-null value arrives; a later call with null keeps the earlier data. A null
     * offlineDataEntity only logs and changes nothing.
     */
    @Override
    public void getBasicDataResult(OfflineDataEntity offlineDataEntity,RemoteControlDataEntity local_control_data) {
        if (offlineDataEntity!=null){
            if (local_control_data!=null){
                this.local_control_data = local_control_data;
                // The device's stored time is converted by DateUtil.getDateStrByStr and becomes
                // the starting text of the time row. That text is what gets submitted if the user
                // never picks a time.
                String local_date = DateUtil.getDateStrByStr(local_control_data.getData().getSystemTime().getValue());
                tvSystemTimeSetting.setText(local_date);
                HexLog.e("当前local_date="+local_date);
            }
            // Menus are matched by their id string. A matching menu replaces the list as a whole
            // rather than adding to it, and menus with any other id are ignored.
            for (int i=0;i<offlineDataEntity.getData().getMenu().size();i++){
                if (offlineDataEntity.getData().getMenu().get(i).getId().equals("16")){//显示设置ID为16
                    display_setting_list = offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                }else if (offlineDataEntity.getData().getMenu().get(i).getId().equals("15")){//告警设置ID为15
                    eps_alarm_setting_list = offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                    // Both alarm lists receive the same menu item list, so the EPS and system
                    // alarm dialogs offer the same names and ids. Each one is still matched
                    // against its own control value.
                    system_setting_list = offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                }
            }
            // These loops read the local_control_data parameter, not the field. When it is null no
            // row is preselected. Rows are appended, so a second call adds a second set.
            for (int i=0;i<display_setting_list.size();i++){
                DialogChooseItemEntity display_data = new DialogChooseItemEntity();
                display_data.setId(display_setting_list.get(i).getId());
                display_data.setName(display_setting_list.get(i).getName());
                // A row is preselected when its value equals the device's current view setting,
                // and the row's name and id then become the applied choice. If several rows match,
                // each is flagged but the last one sets the label and the id.
                if (local_control_data!=null&&display_setting_list.get(i).getValue().equals(local_control_data.getData().getViewSetting().getValue())){
                    tvDisplaySettingChoose.setText(display_setting_list.get(i).getName());
                    choose_display_setting_id = display_setting_list.get(i).getId();
                    display_data.setIs_choose(true);
                }else {
                    display_data.setIs_choose(false);
                }
                display_data_list.add(display_data);
            }
            for (int i=0;i<eps_alarm_setting_list.size();i++){
                DialogChooseItemEntity eps_data = new DialogChooseItemEntity();
                eps_data.setId(eps_alarm_setting_list.get(i).getId());
                eps_data.setName(eps_alarm_setting_list.get(i).getName());
                // The EPS alarm rows are matched the same way, against the value from getEPSAlarm.
                if (local_control_data!=null&&local_control_data.getData().getEPSAlarm().getValue().equals(eps_alarm_setting_list.get(i).getValue())){
                    tvEpsAlarmSettingChoose.setText(eps_alarm_setting_list.get(i).getName());
                    choose_eps_id = eps_alarm_setting_list.get(i).getId();
                    eps_data.setIs_choose(true);
                }else {
                    eps_data.setIs_choose(false);
                }
                eps_data_list.add(eps_data);
            }
            for (int i=0;i<system_setting_list.size();i++){
                DialogChooseItemEntity system_data = new DialogChooseItemEntity();
                system_data.setId(system_setting_list.get(i).getId());
                system_data.setName(system_setting_list.get(i).getName());
                // The system alarm rows are matched against the value from getSystemAlarm, over
                // the same items as the EPS list.
                if (local_control_data!=null&&local_control_data.getData().getSystemAlarm().getValue().equals(system_setting_list.get(i).getValue())){
                    tvSystemAlarmSettingChoose.setText(system_setting_list.get(i).getName());
                    choose_system_setting_id = system_setting_list.get(i).getId();
                    system_data.setIs_choose(true);
                }else {
                    system_data.setIs_choose(false);
                }
                system_data_list.add(system_data);
            }
        } else {
            HexLog.e("接口返回数据有误");
        }
    }
    @Override
    protected void onDestroy() {
        // The status bar helper is released before the activity's own teardown runs.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
    @Override
    public BasicSettingContact.BasicSettingPresenter createPresenter() {
        // Hands this activity to the presenter as its view, so the presenter can call the result
        // methods above.
        return new BasicSettingPresenter(this);
    }
}
