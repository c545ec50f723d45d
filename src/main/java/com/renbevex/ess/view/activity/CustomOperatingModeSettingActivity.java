/*
 * Lets the user view and change a device's custom operating mode and, for each of five mode slots,
 * a selected option plus a start and end time, then submits all of them as one request. onCreate
 * reads device_id, id and productType from the intent, wires every click handler and the shared
 * time picker, and only then asks the presenter for data. getBasicDataResult fills the ten time
 * texts, builds one choice list per row from menus "33" and "32", and records the currently
 * applied option ids. Selection rows open showReportChooseDialog, whose confirm label writes back
 * an id and a name. Time texts open the picker, whose onDateSet writes "HH:mm" into the tapped
 * slot. The set button turns the applied ids and time texts into sixteen points for the presenter,
 * and CustomOperatingModeSettingSubmitResult reports the outcome.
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
import com.renbevex.ess.contact.CustomOperatingModeSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.CustomOperatingModeSettingPresenter;
import com.renbevex.ess.utils.DateUtil;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves both as the presenter's view, receiving getBasicDataResult and the submit result, and as
 * the time picker's OnDateSetListener. A single TimePickerDialog instance therefore serves all ten
 * time fields, and choose_time_type tells onDateSet which field the current pick belongs to.
 */
public class CustomOperatingModeSettingActivity extends RxMvpBaseActivity<CustomOperatingModeSettingContact.CustomOperatingModeSettingPresenter> implements CustomOperatingModeSettingContact.CustomOperatingModeSettingView, OnDateSetListener {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.rl_operating_mode_enable)
    RelativeLayout rlOperatingModeEnable;
    @BindView(R.id.rl_mode_one_selection_settings)
    RelativeLayout rlModeOneSelectionSettings;
    @BindView(R.id.rl_mode_two_selection_settings)
    RelativeLayout rlModeTwoSelectionSettings;
    @BindView(R.id.rl_mode_three_selection_settings)
    RelativeLayout rlModeThreeSelectionSettings;
    @BindView(R.id.rl_mode_four_selection_settings)
    RelativeLayout rlModeFourSelectionSettings;
    @BindView(R.id.rl_mode_five_selection_settings)
    RelativeLayout rlModeFiveSelectionSettings;
    @BindView(R.id.tv_operating_mode_enable_label)
    TextView tvOperatingModeEnableLabel;
    /**
     * The _choose text views show the name of the option currently applied for a row. They are
     * written in getBasicDataResult when a menu item matches the remote value, and again by the
     * dialog's confirm label.
     */
    @BindView(R.id.tv_operating_mode_enable_choose)
    TextView tvOperatingModeEnableChoose;
    @BindView(R.id.tv_mode_one_selection_settings_label)
    TextView tvModeOneSelectionSettingsLabel;
    @BindView(R.id.tv_mode_one_selection_settings_choose)
    TextView tvModeOneSelectionSettingsChoose;
    @BindView(R.id.tv_mode_two_selection_settings_label)
    TextView tvModeTwoSelectionSettingsLabel;
    @BindView(R.id.tv_mode_two_selection_settings_choose)
    TextView tvModeTwoSelectionSettingsChoose;
    @BindView(R.id.tv_mode_three_selection_settings_label)
    TextView tvModeThreeSelectionSettingsLabel;
    @BindView(R.id.tv_mode_three_selection_settings_choose)
    TextView tvModeThreeSelectionSettingsChoose;
    @BindView(R.id.tv_mode_four_selection_settings_label)
    TextView tvModeFourSelectionSettingsLabel;
    @BindView(R.id.tv_mode_four_selection_settings_choose)
    TextView tvModeFourSelectionSettingsChoose;
    @BindView(R.id.tv_mode_five_selection_settings_label)
    TextView tvModeFiveSelectionSettingsLabel;
    @BindView(R.id.tv_mode_five_selection_settings_choose)
    TextView tvModeFiveSelectionSettingsChoose;
    @BindView(R.id.rl_mode_one_time_settings)
    RelativeLayout rlModeOneTimeSettings;
    @BindView(R.id.rl_mode_two_time_settings)
    RelativeLayout rlModeTwoTimeSettings;
    @BindView(R.id.rl_mode_three_time_settings)
    RelativeLayout rlModeThreeTimeSettings;
    @BindView(R.id.rl_mode_four_time_settings)
    RelativeLayout rlModeFourTimeSettings;
    @BindView(R.id.rl_mode_five_time_settings)
    RelativeLayout rlModeFiveTimeSettings;
    @BindView(R.id.tv_mode_one_time_settings_label)
    TextView tvModeOneTimeSettingsLabel;
    @BindView(R.id.tv_mode_two_time_settings_label)
    TextView tvModeTwoTimeSettingsLabel;
    @BindView(R.id.tv_mode_three_time_settings_label)
    TextView tvModeThreeTimeSettingsLabel;
    @BindView(R.id.tv_mode_four_time_settings_label)
    TextView tvModeFourTimeSettingsLabel;
    @BindView(R.id.tv_mode_five_time_settings_label)
    TextView tvModeFiveTimeSettingsLabel;
    @BindView(R.id.iv_mode_one_time_settings)
    ImageView ivModeOneTimeSettings;
    @BindView(R.id.iv_mode_two_time_settings)
    ImageView ivModeTwoTimeSettings;
    @BindView(R.id.iv_mode_three_time_settings)
    ImageView ivModeThreeTimeSettings;
    @BindView(R.id.iv_mode_four_time_settings)
    ImageView ivModeFourTimeSettings;
    @BindView(R.id.iv_mode_five_time_settings)
    ImageView ivModeFiveTimeSettings;
    @BindView(R.id.tv_mode_one_label)
    TextView tvModeOneLabel;
    @BindView(R.id.tv_mode_two_label)
    TextView tvModeTwoLabel;
    @BindView(R.id.tv_mode_three_label)
    TextView tvModeThreeLabel;
    @BindView(R.id.tv_mode_four_label)
    TextView tvModeFourLabel;
    @BindView(R.id.tv_mode_five_label)
    TextView tvModeFiveLabel;
    /**
     * The ten start and end texts must always hold "HH:mm" strings. The set handler reads them
     * back by character position, so any text placed in them has to keep the two-digit hour, the
     * colon at index 2 and the minute after it.
     */
    @BindView(R.id.tv_mode_one_start_time)
    TextView tvModeOneStartTime;
    @BindView(R.id.tv_mode_one_end_time)
    TextView tvModeOneEndTime;
    @BindView(R.id.tv_mode_two_start_time)
    TextView tvModeTwoStartTime;
    @BindView(R.id.tv_mode_two_end_time)
    TextView tvModeTwoEndTime;
    @BindView(R.id.tv_mode_three_start_time)
    TextView tvModeThreeStartTime;
    @BindView(R.id.tv_mode_three_end_time)
    TextView tvModeThreeEndTime;
    @BindView(R.id.tv_mode_four_start_time)
    TextView tvModeFourStartTime;
    @BindView(R.id.tv_mode_four_end_time)
    TextView tvModeFourEndTime;
    @BindView(R.id.tv_mode_five_start_time)
    TextView tvModeFiveStartTime;
    @BindView(R.id.tv_mode_five_end_time)
    TextView tvModeFiveEndTime;
    /**
     * Container layouts are bound here, but the handlers in this class attach to the rl_ rows and
     * the time texts instead.
     */
    @BindView(R.id.ll_mode_one_selection_settings)
    LinearLayout llModeOneSelectionSettings;
    @BindView(R.id.ll_mode_two_selection_settings)
    LinearLayout llModeTwoSelectionSettings;
    @BindView(R.id.ll_mode_three_selection_settings)
    LinearLayout llModeThreeSelectionSettings;
    @BindView(R.id.ll_mode_four_selection_settings)
    LinearLayout llModeFourSelectionSettings;
    @BindView(R.id.ll_mode_five_selection_settings)
    LinearLayout llModeFiveSelectionSettings;
    @BindView(R.id.ll_mode_one_time_settings)
    LinearLayout llModeOneTimeSettings;
    @BindView(R.id.ll_mode_two_time_settings)
    LinearLayout llModeTwoTimeSettings;
    @BindView(R.id.ll_mode_three_time_settings)
    LinearLayout llModeThreeTimeSettings;
    @BindView(R.id.ll_mode_four_time_settings)
    LinearLayout llModeFourTimeSettings;
    @BindView(R.id.ll_mode_five_time_settings)
    LinearLayout llModeFiveTimeSettings;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.ll_operating_mode_enable)
    LinearLayout llOperatingModeEnable;

    /**
     * Each choose_ id holds the id of the option applied for its row. It starts null, is set from
     * remote data in getBasicDataResult, can be replaced by the dialog's confirm label, and is
     * sent unchanged as that row's point value on submit.
     */
    private String device_id, id,choose_custom_operating_mode_id,choose_mode_one_selection_setting_id,choose_mode_two_selection_setting_id;
    /**
     * Read from the intent extras, where Bundle.getInt yields 0 if the key is absent. It is sent
     * as the device type string when the form is submitted.
     */
    private int productType;
    private String choose_mode_three_selection_setting_id,choose_mode_four_selection_setting_id,choose_mode_five_selection_setting_id;
    /**
     * Raw menu items. The operating-mode list comes from menu "33", and all five mode lists are
     * taken from menu "32". They are read only to build the dialog lists below.
     */
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> custom_operating_mode_list=new ArrayList<>();
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> mode_one_selection_setting_list=new ArrayList<>();
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> mode_two_selection_setting_list=new ArrayList<>();
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> mode_three_selection_setting_list=new ArrayList<>();
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> mode_four_selection_setting_list=new ArrayList<>();
    private List<OfflineDataEntity.DataBean.MenuBean.MenuItemBean> mode_five_selection_setting_list=new ArrayList<>();
    private TextView tv_dialog_top_left_label, tv_dialog_top_center_label, tv_dialog_top_right_label;
    /**
     * Dialog-ready entries, one list per row. Each entry is a new object, so the is_choose flags
     * of one mode row stay separate from the others even though all five mode rows are built from
     * the same menu.
     */
    private List<DialogChooseItemEntity> custom_operating_mode_data_list=new ArrayList<>();
    private List<DialogChooseItemEntity> mode_one_selection_setting_data_list=new ArrayList<>();
    private List<DialogChooseItemEntity> mode_two_selection_setting_data_list=new ArrayList<>();
    private List<DialogChooseItemEntity> mode_three_selection_setting_data_list=new ArrayList<>();
    private List<DialogChooseItemEntity> mode_four_selection_setting_data_list=new ArrayList<>();
    private List<DialogChooseItemEntity> mode_five_selection_setting_data_list=new ArrayList<>();
    private ImageView iv_report_choose;
    private TimePickerDialog timePickerDialog;
    /**
     * Remote data kept for submitting. Each point copies its descriptor fields from the matching
     * entry here, so submitting depends on this being non-null.
     */
    private RemoteControlDataEntity local_control_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_operating_mode_setting);
        // getExtras must be non-null, so the launching intent has to carry extras. A missing
        // device_id or id string arrives here as null.
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");
        productType = getIntent().getExtras().getInt("productType");
        HexLog.e("当前接收到的productType=" + productType);
        HexLog.e("当前接收到的device_id=" + device_id);
        HexLog.e("当前接收到的id=" + id);
         // Builds the submit request as sixteen points in a fixed order: the operating mode first,
         // then, for each of modes one to five, its selection, its start time and its end time.
         // Every point copies point description, UI name, order, name, length and group id from
         // the matching entry of local_control_data. Only the value comes from this screen.
         tvSet.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 SetParameterSubmitDataEntity setParameterSubmitDataEntity=new SetParameterSubmitDataEntity();
                 setParameterSubmitDataEntity.setId(id);
                 setParameterSubmitDataEntity.setDeviceId(device_id);
                 List<SetParameterSubmitDataEntity.PointsBean> points_data_list=new ArrayList();
                 SetParameterSubmitDataEntity.PointsBean pointsBean=new SetParameterSubmitDataEntity.PointsBean();
                 // local_control_data is assigned only in getBasicDataResult, and only when remote
                 // data arrived, so this handler does nothing until that callback has run.
                 if (local_control_data == null) {
                     return;
                 }
                 pointsBean.setPointDesc(local_control_data.getData().getCusRunModel().getPointDesc());
                 pointsBean.setUiName(local_control_data.getData().getCusRunModel().getUiName());
                 // The point order is stored as a string, so it is concatenated with an empty
                 // string, for example 12 becomes "12".
                 pointsBean.setPointOrder(""+local_control_data.getData().getCusRunModel().getPointOrder());
                 pointsBean.setPointName(local_control_data.getData().getCusRunModel().getPointName());
                 pointsBean.setPointLen(local_control_data.getData().getCusRunModel().getPointLen());
                 // This value is null when no menu "33" item matched the remote value and no
                 // choice has been confirmed in the dialog.
                 pointsBean.setValue(choose_custom_operating_mode_id);
                 pointsBean.setPointGroupId(local_control_data.getData().getCusRunModel().getPointGroupId());
                 points_data_list.add(pointsBean);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_1=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_1.setPointDesc(local_control_data.getData().getModelSelect1().getPointDesc());
                 pointsBean_1.setUiName(local_control_data.getData().getModelSelect1().getUiName());
                 pointsBean_1.setPointOrder(""+local_control_data.getData().getModelSelect1().getPointOrder());
                 pointsBean_1.setPointName(local_control_data.getData().getModelSelect1().getPointName());
                 pointsBean_1.setPointLen(local_control_data.getData().getModelSelect1().getPointLen());
                 // Mode one's selection value is the id applied for row 1, and it is null under
                 // the same conditions as the operating mode.
                 pointsBean_1.setValue(choose_mode_one_selection_setting_id);
                 pointsBean_1.setPointGroupId(local_control_data.getData().getModelSelect1().getPointGroupId());
                 points_data_list.add(pointsBean_1);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_2=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_2.setPointDesc(local_control_data.getData().getModelStart1().getPointDesc());
                 pointsBean_2.setUiName(local_control_data.getData().getModelStart1().getUiName());
                 pointsBean_2.setPointOrder(""+local_control_data.getData().getModelStart1().getPointOrder());
                 pointsBean_2.setPointName(local_control_data.getData().getModelStart1().getPointName());
                 pointsBean_2.setPointLen(local_control_data.getData().getModelStart1().getPointLen());
                 // The text is split by position. Characters 0 and 1 are the hour and everything
                 // from index 3 on is the minute, so "07:45" passes 7 and 45 to
                 // DateUtil.getTimeStrByDateStr. Text that is not in this form makes parseInt
                 // throw a NumberFormatException here.
                 pointsBean_2.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeOneStartTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeOneStartTime.getText().toString().substring(3,tvModeOneStartTime.getText().toString().length()))));
                 pointsBean_2.setPointGroupId(local_control_data.getData().getModelStart1().getPointGroupId());
                 points_data_list.add(pointsBean_2);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_3=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_3.setPointDesc(local_control_data.getData().getModelEnd1().getPointDesc());
                 pointsBean_3.setUiName(local_control_data.getData().getModelEnd1().getUiName());
                 pointsBean_3.setPointOrder(""+local_control_data.getData().getModelEnd1().getPointOrder());
                 pointsBean_3.setPointName(local_control_data.getData().getModelEnd1().getPointName());
                 pointsBean_3.setPointLen(local_control_data.getData().getModelEnd1().getPointLen());
                 // Uses the same HH:mm split for mode one's end time. The start and end of a mode
                 // are converted independently, and nothing here compares the two.
                 pointsBean_3.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeOneEndTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeOneEndTime.getText().toString().substring(3,tvModeOneEndTime.getText().toString().length()))));
                 pointsBean_3.setPointGroupId(local_control_data.getData().getModelEnd1().getPointGroupId());
                 points_data_list.add(pointsBean_3);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_4=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_4.setPointDesc(local_control_data.getData().getModelSelect2().getPointDesc());
                 pointsBean_4.setUiName(local_control_data.getData().getModelSelect2().getUiName());
                 pointsBean_4.setPointOrder(""+local_control_data.getData().getModelSelect2().getPointOrder());
                 pointsBean_4.setPointName(local_control_data.getData().getModelSelect2().getPointName());
                 pointsBean_4.setPointLen(local_control_data.getData().getModelSelect2().getPointLen());
                 // Each mode's selection point repeats the mode-one pattern with its own
                 // ModelSelect entry and its own choose_ id.
                 pointsBean_4.setValue(choose_mode_two_selection_setting_id);
                 pointsBean_4.setPointGroupId(local_control_data.getData().getModelSelect2().getPointGroupId());
                 points_data_list.add(pointsBean_4);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_5=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_5.setPointDesc(local_control_data.getData().getModelStart2().getPointDesc());
                 pointsBean_5.setUiName(local_control_data.getData().getModelStart2().getUiName());
                 pointsBean_5.setPointOrder(""+local_control_data.getData().getModelStart2().getPointOrder());
                 pointsBean_5.setPointName(local_control_data.getData().getModelStart2().getPointName());
                 pointsBean_5.setPointLen(local_control_data.getData().getModelStart2().getPointLen());
                 // Each time point repeats the mode-one pattern: the ModelStart or ModelEnd entry
                 // supplies the metadata, and the matching time text supplies the value.
                 pointsBean_5.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeTwoStartTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeTwoStartTime.getText().toString().substring(3,tvModeTwoStartTime.getText().toString().length()))));
                 pointsBean_5.setPointGroupId(local_control_data.getData().getModelStart2().getPointGroupId());
                 points_data_list.add(pointsBean_5);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_6=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_6.setPointDesc(local_control_data.getData().getModelEnd2().getPointDesc());
                 pointsBean_6.setUiName(local_control_data.getData().getModelEnd2().getUiName());
                 pointsBean_6.setPointOrder(""+local_control_data.getData().getModelEnd2().getPointOrder());
                 pointsBean_6.setPointName(local_control_data.getData().getModelEnd2().getPointName());
                 pointsBean_6.setPointLen(local_control_data.getData().getModelEnd2().getPointLen());
                 pointsBean_6.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeTwoEndTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeTwoEndTime.getText().toString().substring(3,tvModeTwoEndTime.getText().toString().length()))));
                 pointsBean_6.setPointGroupId(local_control_data.getData().getModelEnd2().getPointGroupId());
                 points_data_list.add(pointsBean_6);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_7=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_7.setPointDesc(local_control_data.getData().getModelSelect3().getPointDesc());
                 pointsBean_7.setUiName(local_control_data.getData().getModelSelect3().getUiName());
                 pointsBean_7.setPointOrder(""+local_control_data.getData().getModelSelect3().getPointOrder());
                 pointsBean_7.setPointName(local_control_data.getData().getModelSelect3().getPointName());
                 pointsBean_7.setPointLen(local_control_data.getData().getModelSelect3().getPointLen());
                 pointsBean_7.setValue(choose_mode_three_selection_setting_id);
                 pointsBean_7.setPointGroupId(local_control_data.getData().getModelSelect3().getPointGroupId());
                 points_data_list.add(pointsBean_7);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_8=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_8.setPointDesc(local_control_data.getData().getModelStart3().getPointDesc());
                 pointsBean_8.setUiName(local_control_data.getData().getModelStart3().getUiName());
                 pointsBean_8.setPointOrder(""+local_control_data.getData().getModelStart3().getPointOrder());
                 pointsBean_8.setPointName(local_control_data.getData().getModelStart3().getPointName());
                 pointsBean_8.setPointLen(local_control_data.getData().getModelStart3().getPointLen());
                 pointsBean_8.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeThreeStartTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeThreeStartTime.getText().toString().substring(3,tvModeThreeStartTime.getText().toString().length()))));
                 pointsBean_8.setPointGroupId(local_control_data.getData().getModelStart3().getPointGroupId());
                 points_data_list.add(pointsBean_8);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_9=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_9.setPointDesc(local_control_data.getData().getModelEnd3().getPointDesc());
                 pointsBean_9.setUiName(local_control_data.getData().getModelEnd3().getUiName());
                 pointsBean_9.setPointOrder(""+local_control_data.getData().getModelEnd3().getPointOrder());
                 pointsBean_9.setPointName(local_control_data.getData().getModelEnd3().getPointName());
                 pointsBean_9.setPointLen(local_control_data.getData().getModelEnd3().getPointLen());
                 pointsBean_9.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeThreeEndTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeThreeEndTime.getText().toString().substring(3,tvModeThreeEndTime.getText().toString().length()))));
                 pointsBean_9.setPointGroupId(local_control_data.getData().getModelEnd3().getPointGroupId());
                 points_data_list.add(pointsBean_9);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_10=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_10.setPointDesc(local_control_data.getData().getModelSelect4().getPointDesc());
                 pointsBean_10.setUiName(local_control_data.getData().getModelSelect4().getUiName());
                 pointsBean_10.setPointOrder(""+local_control_data.getData().getModelSelect4().getPointOrder());
                 pointsBean_10.setPointName(local_control_data.getData().getModelSelect4().getPointName());
                 pointsBean_10.setPointLen(local_control_data.getData().getModelSelect4().getPointLen());
                 // Mode four's selection value comes from choose_mode_four_selection_setting_id,
                 // set either from remote data or from the row 4 dialog.
                 pointsBean_10.setValue(choose_mode_four_selection_setting_id);
                 pointsBean_10.setPointGroupId(local_control_data.getData().getModelSelect4().getPointGroupId());
                 points_data_list.add(pointsBean_10);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_11=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_11.setPointDesc(local_control_data.getData().getModelStart4().getPointDesc());
                 pointsBean_11.setUiName(local_control_data.getData().getModelStart4().getUiName());
                 pointsBean_11.setPointOrder(""+local_control_data.getData().getModelStart4().getPointOrder());
                 pointsBean_11.setPointName(local_control_data.getData().getModelStart4().getPointName());
                 pointsBean_11.setPointLen(local_control_data.getData().getModelStart4().getPointLen());
                 pointsBean_11.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeFourStartTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeFourStartTime.getText().toString().substring(3,tvModeFourStartTime.getText().toString().length()))));
                 pointsBean_11.setPointGroupId(local_control_data.getData().getModelStart4().getPointGroupId());
                 points_data_list.add(pointsBean_11);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_12=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_12.setPointDesc(local_control_data.getData().getModelEnd4().getPointDesc());
                 pointsBean_12.setUiName(local_control_data.getData().getModelEnd4().getUiName());
                 pointsBean_12.setPointOrder(""+local_control_data.getData().getModelEnd4().getPointOrder());
                 pointsBean_12.setPointName(local_control_data.getData().getModelEnd4().getPointName());
                 pointsBean_12.setPointLen(local_control_data.getData().getModelEnd4().getPointLen());
                 pointsBean_12.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeFourEndTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeFourEndTime.getText().toString().substring(3,tvModeFourEndTime.getText().toString().length()))));
                 pointsBean_12.setPointGroupId(local_control_data.getData().getModelEnd4().getPointGroupId());
                 points_data_list.add(pointsBean_12);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_13=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_13.setPointDesc(local_control_data.getData().getModelSelect5().getPointDesc());
                 pointsBean_13.setUiName(local_control_data.getData().getModelSelect5().getUiName());
                 pointsBean_13.setPointOrder(""+local_control_data.getData().getModelSelect5().getPointOrder());
                 pointsBean_13.setPointName(local_control_data.getData().getModelSelect5().getPointName());
                 pointsBean_13.setPointLen(local_control_data.getData().getModelSelect5().getPointLen());
                 // Mode five's selection value comes from the row 5 dialog or from the remote
                 // match, like the other rows.
                 pointsBean_13.setValue(choose_mode_five_selection_setting_id);
                 pointsBean_13.setPointGroupId(local_control_data.getData().getModelSelect5().getPointGroupId());
                 points_data_list.add(pointsBean_13);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_14=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_14.setPointDesc(local_control_data.getData().getModelStart5().getPointDesc());
                 pointsBean_14.setUiName(local_control_data.getData().getModelStart5().getUiName());
                 pointsBean_14.setPointOrder(""+local_control_data.getData().getModelStart5().getPointOrder());
                 pointsBean_14.setPointName(local_control_data.getData().getModelStart5().getPointName());
                 pointsBean_14.setPointLen(local_control_data.getData().getModelStart5().getPointLen());
                 pointsBean_14.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeFiveStartTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeFiveStartTime.getText().toString().substring(3,tvModeFiveStartTime.getText().toString().length()))));
                 pointsBean_14.setPointGroupId(local_control_data.getData().getModelStart5().getPointGroupId());
                 points_data_list.add(pointsBean_14);
                 SetParameterSubmitDataEntity.PointsBean pointsBean_15=new SetParameterSubmitDataEntity.PointsBean();
                 pointsBean_15.setPointDesc(local_control_data.getData().getModelEnd5().getPointDesc());
                 pointsBean_15.setUiName(local_control_data.getData().getModelEnd5().getUiName());
                 pointsBean_15.setPointOrder(""+local_control_data.getData().getModelEnd5().getPointOrder());
                 pointsBean_15.setPointName(local_control_data.getData().getModelEnd5().getPointName());
                 pointsBean_15.setPointLen(local_control_data.getData().getModelEnd5().getPointLen());
                 pointsBean_15.setValue(DateUtil.getTimeStrByDateStr(Integer.parseInt(tvModeFiveEndTime.getText().toString().substring(0,2))
                         ,Integer.parseInt(tvModeFiveEndTime.getText().toString().substring(3,tvModeFiveEndTime.getText().toString().length()))));
                 pointsBean_15.setPointGroupId(local_control_data.getData().getModelEnd5().getPointGroupId());
                 points_data_list.add(pointsBean_15);
                 // The points go in exactly the order they were added above. The device type is
                 // productType as a decimal string, for example 3 becomes "3".
                 setParameterSubmitDataEntity.setPoints(points_data_list);
                 setParameterSubmitDataEntity.setDeviceType(productType+"");
                 // The request is handed to the presenter. The screen stays open until a result
                 // arrives in CustomOperatingModeSettingSubmitResult.
                 mvpPresenter.CustomOperatingModeSettingSubmit(setParameterSubmitDataEntity);
             }
         });
        headLayout.showTitle(R.string.custom_operating_mode_setting_label);
        // The back button in the header closes this screen without submitting anything.
        headLayout.showLeftBackButton(new View.OnClickListener() {
            public void onClick(View view) {
                CustomOperatingModeSettingActivity.this.finish();
            }
        });

        // The row index passed to showReportChooseDialog picks both the list shown and the field
        // the confirm label writes. Index 0 is the operating mode, and 1 to 5 are the mode
        // selection rows in order.
        rlOperatingModeEnable.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showReportChooseDialog(0);

            }
        });
        rlModeOneSelectionSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showReportChooseDialog(1);

            }
        });
        rlModeTwoSelectionSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showReportChooseDialog(2);

            }
        });
        rlModeThreeSelectionSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showReportChooseDialog(3);
            }
        });
        rlModeFourSelectionSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showReportChooseDialog(4);
            }
        });
        rlModeFiveSelectionSettings.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showReportChooseDialog(5);
            }
        });
        // Each time text stores its slot code in choose_time_type before opening the shared
        // picker. Even codes are start times and odd codes are end times, and code / 2 + 1 is the
        // mode number, so code 7 is mode four's end. onDateSet reads this code to route the picked
        // time.
        tvModeOneStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // timePickerDialog is assigned further down in onCreate. These handlers only run
                // on a click after onCreate has finished, so the field is set by then. An
                // exception thrown by show is only printed.
                try {
                    choose_time_type=0;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeOneEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=1;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeTwoStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=2;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeTwoEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=3;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeThreeStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=4;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeThreeEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=5;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeFourStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=6;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeFourEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=7;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeFiveStartTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=8;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvModeFiveEndTime.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    choose_time_type=9;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A single picker limited to hours and minutes. setCallBack(this) sends every confirmed
        // time to onDateSet, which relies on choose_time_type having been set by the tapped text.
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
        // Data loading starts only after every handler and the picker exist, so results that fill
        // the views find them ready.
        mvpPresenter.getBasicData();

    }

    /**
     * Handles three outcomes. The code "operate.success" shows the success toast and closes the
     * screen. Any other non-empty code shows the text that getMessageByResponseCode maps it to and
     * keeps the screen open. A null response or empty code shows the generic failure toast.
     */
    @Override
    public void CustomOperatingModeSettingSubmitResult(BaseResponse baseResponse) {
        if((baseResponse!=null)&&(!TextUtils.isEmpty(baseResponse.getMsg_code()))){
            if(baseResponse.getMsg_code().equals("operate.success")){
                ToastUtils.showToast(App.getInstance(),  R.string.success);
                finish();
            }else{
                ToastUtils.showToast(App.getInstance(),  getMessageByResponseCode(baseResponse.getMsg_code()));
            }
        }else{
            ToastUtils.showToast(App.getInstance(),  R.string.failure);
        }

    }

    @Override
    public CustomOperatingModeSettingContact.CustomOperatingModeSettingPresenter createPresenter() {
        // Passes this activity to the presenter as its view.
        return new CustomOperatingModeSettingPresenter(this);
    }

    /**
     * Holds the dialog most recently opened by showReportChooseDialog. Its label handlers dismiss
     * the dialog through this field.
     */
    private AlertDialog dialog;

    /**
     * A list of more than five items caps the dialog window at half the display height, for
     * example 960 px on a 1920 px display, so the list scrolls. Five items or fewer wrap their
     * content. The two conditions cover every size, so exactly one of them applies.
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        if (list.size() > 5) {
            p.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
        }
        if (list.size() <= 5) {
            p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(p); //设置生效
    }

    /**
     * Recreated on every showReportChooseDialog call, always backed by data_list.
     */
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;

    private XRecyclerView recyclerView;
    /**
     * Shared backing list for whichever selection dialog is open. It is emptied and refilled on
     * every open, so a dialog never shows entries from another row.
     */
    private List<DialogChooseItemEntity> data_list=new ArrayList();

    /**
     * type 0 to 5 selects the row as in onCreate. Any other value leaves data_list empty, and the
     * confirm label then only dismisses. The dialog is rebuilt from scratch on every call: list
     * contents, adapter, label handlers and height.
     */
    public void showReportChooseDialog(int type) {
        // The clear is skipped only when the list is already empty, so every open starts from an
        // empty list.
        if(data_list!=null&&data_list.size()>0){
            data_list.clear();
        }
        if(type==0){
            // addAll copies references, so the is_choose flags toggled in the item click below
            // also change the entries of the per-type list. markAppliedChoice resets them to the
            // applied choice each time the dialog opens, so a tap closed with the left label does
            // not carry over.
            data_list.addAll(custom_operating_mode_data_list);
            markAppliedChoice(choose_custom_operating_mode_id);
        }else if(type==1){
            data_list.addAll(mode_one_selection_setting_data_list);
            markAppliedChoice(choose_mode_one_selection_setting_id);
        }else if(type==2){
            data_list.addAll(mode_two_selection_setting_data_list);
            markAppliedChoice(choose_mode_two_selection_setting_id);
        }else if(type==3){
            data_list.addAll(mode_three_selection_setting_data_list);
            markAppliedChoice(choose_mode_three_selection_setting_id);
        }else if(type==4){
            data_list.addAll(mode_four_selection_setting_data_list);
            markAppliedChoice(choose_mode_four_selection_setting_id);
        }else if(type==5){
            data_list.addAll(mode_five_selection_setting_data_list);
            markAppliedChoice(choose_mode_five_selection_setting_id);
        }
        // Each row shows the item's name and shows the check image only for the flagged item.
        // INVISIBLE rather than GONE keeps the image's space, so row text does not shift when the
        // choice moves.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(this, data_list, R.layout.bottom_choose_report_type_list_item) {
            protected void convert(HexRVBaseViewHolder hexRVBaseViewHolder, DialogChooseItemEntity deviceProtocol) {
                hexRVBaseViewHolder.setText(R.id.tv_report_type, deviceProtocol.getName());
                if (deviceProtocol.isIs_choose()) {
                    hexRVBaseViewHolder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    hexRVBaseViewHolder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            public void onItemClickListener(View view, int position) {
                // local_choose_position is set by markAppliedChoice when a dialog opens and updated
                // here on a tap. Confirming without a tap therefore uses the applied choice, or 0
                // when none is applied. On an empty list the get in the confirm handler throws.
                local_choose_position = position;
                // Flags exactly one entry, the tapped one, and clears the rest.
                // notifyDataSetChanged then redraws every row so the check mark follows the tap.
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
        // The views below are looked up only after UtilAlertDialog.ShowDialog has produced the
        // dialog that is read from its static field on the next line.
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        // Back presses and taps outside are disabled, so the dialog closes only through the left
        // or right label.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = dialog.findViewById(R.id.tv_dialog_top_left_label);
        // The left label dismisses the dialog without touching any choose_ field, so the applied
        // choice stays as it was. The next open re-marks it through markAppliedChoice.
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = dialog.findViewById(R.id.tv_dialog_top_right_label);
        // Confirming reads the entry at local_choose_position and copies its id into the row's
        // choose_ field and its name into the row's text view. type is the parameter captured when
        // this dialog was opened, so the write always lands on the row that opened it.
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if(type==0){
                    choose_custom_operating_mode_id=data_list.get(local_choose_position).getId();
                    tvOperatingModeEnableChoose.setText(data_list.get(local_choose_position).getName());
                }else if(type==1){
                    choose_mode_one_selection_setting_id=data_list.get(local_choose_position).getId();
                    tvModeOneSelectionSettingsChoose.setText(data_list.get(local_choose_position).getName());

                }else if(type==2){
                    choose_mode_two_selection_setting_id=data_list.get(local_choose_position).getId();
                    tvModeTwoSelectionSettingsChoose.setText(data_list.get(local_choose_position).getName());

                }else if(type==3){
                    choose_mode_three_selection_setting_id=data_list.get(local_choose_position).getId();
                    tvModeThreeSelectionSettingsChoose.setText(data_list.get(local_choose_position).getName());

                }else if(type==4){
                    choose_mode_four_selection_setting_id=data_list.get(local_choose_position).getId();
                    tvModeFourSelectionSettingsChoose.setText(data_list.get(local_choose_position).getName());

                }else if(type==5){
                    choose_mode_five_selection_setting_id=data_list.get(local_choose_position).getId();
                    tvModeFiveSelectionSettingsChoose.setText(data_list.get(local_choose_position).getName());

                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = dialog.findViewById(R.id.iv_report_choose);
        recyclerView = dialog.findViewById(R.id.recyclerView);
        // The list is vertical. Pull-to-refresh and load-more are both turned off, so the
        // XRecyclerView behaves as a plain scrolling list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1.0f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height is computed only after data_list has been filled, because the item count
        // decides between half-screen and wrap-content.
        setDialogHeight(data_list, dialog);
        // Clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE lets the dialog window take focus
        // and work with the input method. SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the
        // window gains focus.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Splits the string on commas, ignores element 0, and builds "20YY-MM-DD hh:mm:ss" from
     * elements 1 to 6, zero-padding any value below 10. For example "x,24,3,15,9,5,7" gives
     * "2024-03-15 09:05:07". The input needs at least seven elements that are plain integers. An
     * element that is already padded, such as "03", parses as 3 and gets a second zero, giving
     * "003".
     */
    public String getDateStrByStr(String data_str) {
        String[] data_array = data_str.split(",");
        StringBuffer sb = new StringBuffer();
        sb.append("20");
        if (Integer.parseInt(data_array[1]) < 10) {
            sb.append("0");
            sb.append(data_array[1]);
        } else {
            sb.append(data_array[1]);
        }
        if (Integer.parseInt(data_array[2]) < 10) {
            sb.append("-0" + data_array[2]);
        } else {
            sb.append("-" + data_array[2]);
        }
        if (Integer.parseInt(data_array[3]) < 10) {
            sb.append("-0" + data_array[3]);
        } else {
            sb.append("-" + data_array[3]);
        }
        if (Integer.parseInt(data_array[4]) < 10) {
            sb.append(" 0" + data_array[4]);
        } else {
            sb.append(" " + data_array[4]);
        }
        if (Integer.parseInt(data_array[5]) < 10) {
            sb.append(":0" + data_array[5]);
        } else {
            sb.append(":" + data_array[5]);
        }
        if (Integer.parseInt(data_array[6]) < 10) {
            sb.append(":0" + data_array[6]);
        } else {
            sb.append(":" + data_array[6]);
        }
        HexLog.e("当前sb.toString=" + sb.toString());
        return sb.toString();
    }
    /**
     * Slot code 0 to 9 of the time text tapped last, with the same meaning as in the handlers in
     * onCreate. It starts at 0.
     */
    private int choose_time_type;
    /**
     * Index into data_list that the confirm label reads. markAppliedChoice sets it when a dialog
     * opens, and item taps move it.
     */
    private int local_choose_position;

    /**
     * Re-flags data_list so that only entries whose id equals applied_id are chosen, and points
     * local_choose_position at the match. With a null id or no match, nothing is flagged and the
     * position falls back to 0, the first row. If several entries share the id, all of them are
     * flagged and the position ends on the last one.
     */
    private void markAppliedChoice(String applied_id) {
        local_choose_position = 0;
        for (int i = 0; i < data_list.size(); i++) {
            boolean applied = applied_id != null && applied_id.equals(data_list.get(i).getId());
            data_list.get(i).setIs_choose(applied);
            if (applied) {
                local_choose_position = i;
            }
        }
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
        HexLog.e("当前millseconds="+millseconds);
        String local_date = new SimpleDateFormat("HH:mm").format(new Date(millseconds));
        HexLog.e("当前local_date="+local_date);
        if(choose_time_type==0){
            tvModeOneStartTime.setText(local_date);
        }else if(choose_time_type==1){
            tvModeOneEndTime.setText(local_date);
        }else if(choose_time_type==2){
            tvModeTwoStartTime.setText(local_date);
        }else if(choose_time_type==3){
            tvModeTwoEndTime.setText(local_date);
        }else if(choose_time_type==4){
            tvModeThreeStartTime.setText(local_date);
        }else if(choose_time_type==5){
            tvModeThreeEndTime.setText(local_date);
        }else if(choose_time_type==6){
            tvModeFourStartTime.setText(local_date);
        }else if(choose_time_type==7){
            tvModeFourEndTime.setText(local_date);
        }else if(choose_time_type==8){
            tvModeFiveStartTime.setText(local_date);
        }else if(choose_time_type==9){
            tvModeFiveEndTime.setText(local_date);
        }
    }

    // Hour is stored in the high byte, minute in the low byte.
    public String getTimeByStr2(Integer time, RemoteControlDataEntity itemEndTimeBean) {
        // Worked example: 2078 is 8 * 256 + 30, so 2078 / 256 = 8 and 2078 % 256 = 30, giving
        // "08:30". A value of 0 gives "00:00".
        StringBuffer sb = new StringBuffer();
        // Single-digit hours and minutes get a leading zero so that the colon always sits at index
        // 2, where the set handler's substring split expects it.
        if (time / 256 < 10) {
            sb.append("0");
            sb.append(time / 256);
        } else {
            sb.append("");
            sb.append(time / 256);
        }
        sb.append(":");
        // The remainder from % 256 is always in 0 to 255 for a non-negative time, and only values
        // below 10 are padded.
        if (time % 256 < 10) {
            sb.append("0");
            sb.append(time % 256);
        } else {
            sb.append("");
            sb.append(time % 256);
        }
        HexLog.e("当前sb.toString()=" + sb.toString());
        return sb.toString();
    }


    @Override
    public void getBasicDataResult(OfflineDataEntity offlineDataEntity,RemoteControlDataEntity remoteControlDataEntity) {
        if(offlineDataEntity!=null){
            if(remoteControlDataEntity!=null){
                // Kept before the times are parsed, so the set handler can copy point metadata
                // from it later.
                local_control_data=remoteControlDataEntity;
                // Each remote start and end value must be a decimal integer string holding the
                // hour in the high byte and the minute in the low byte. Otherwise parseInt throws
                // before any text is set.
                String mode_one_start_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelStart1().getValue()),remoteControlDataEntity);
                String mode_two_start_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelStart2().getValue()),remoteControlDataEntity);
                String mode_three_start_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelStart3().getValue()),remoteControlDataEntity);
                String mode_four_start_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelStart4().getValue()),remoteControlDataEntity);
                String mode_five_start_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelStart5().getValue()),remoteControlDataEntity);
                String mode_one_end_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelEnd1().getValue()),remoteControlDataEntity);
                String mode_two_end_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelEnd2().getValue()),remoteControlDataEntity);
                String mode_three_end_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelEnd3().getValue()),remoteControlDataEntity);
                String mode_four_end_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelEnd4().getValue()),remoteControlDataEntity);
                String mode_five_end_time_str= getTimeByStr2(Integer.parseInt(remoteControlDataEntity.getData().getModelEnd5().getValue()),remoteControlDataEntity);
                tvModeOneStartTime.setText(mode_one_start_time_str);
                tvModeTwoStartTime.setText(mode_two_start_time_str);
                tvModeThreeStartTime.setText(mode_three_start_time_str);
                tvModeFourStartTime.setText(mode_four_start_time_str);
                tvModeFiveStartTime.setText(mode_five_start_time_str);
                tvModeOneEndTime.setText(mode_one_end_time_str);
                tvModeTwoEndTime.setText(mode_two_end_time_str);
                tvModeThreeEndTime.setText(mode_three_end_time_str);
                tvModeFourEndTime.setText(mode_four_end_time_str);
                tvModeFiveEndTime.setText(mode_five_end_time_str);
            }

            // Scans every menu by id. "33" feeds the operating-mode row and "32" feeds all five
            // mode rows. If an id appears more than once, the last menu with it wins, and rows
            // whose menu is absent keep an empty list.
            for(int i=0;i<offlineDataEntity.getData().getMenu().size();i++){
                if(offlineDataEntity.getData().getMenu().get(i).getId().equals("33")){
                    custom_operating_mode_list=offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                }else if(offlineDataEntity.getData().getMenu().get(i).getId().equals("32")){
                    mode_one_selection_setting_list=offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                    mode_two_selection_setting_list=offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                    mode_three_selection_setting_list=offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                    mode_four_selection_setting_list=offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                    mode_five_selection_setting_list=offlineDataEntity.getData().getMenu().get(i).getMenuItem();
                }
            }
            // Builds the operating-mode dialog list. An item whose value equals the remote
            // CusRunModel value becomes the applied choice: its name is shown and its id is
            // stored. The item's own value is dereferenced here, so it must be non-null. If
            // several items match, the last one sets the text and id.
            for(int i=0;i<custom_operating_mode_list.size();i++){
                DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                dialogChooseItemEntity.setId(custom_operating_mode_list.get(i).getId());
                dialogChooseItemEntity.setName(custom_operating_mode_list.get(i).getName());
                if(remoteControlDataEntity!=null&&custom_operating_mode_list.get(i).getValue().equals(remoteControlDataEntity.getData().getCusRunModel().getValue())){
                    tvOperatingModeEnableChoose.setText(custom_operating_mode_list.get(i).getName());
                    choose_custom_operating_mode_id=custom_operating_mode_list.get(i).getId();
                    dialogChooseItemEntity.setIs_choose(true);
                }else{
                    dialogChooseItemEntity.setIs_choose(false);
                }
                custom_operating_mode_data_list.add(dialogChooseItemEntity);
            }
            // The mode rows compare the other way round. The remote ModelSelect value is
            // dereferenced and must be non-null, while the menu item's value may be null. The
            // pattern then repeats for modes two to five, each with its own ModelSelect entry,
            // text view and choose_ id.
            for(int i=0;i<mode_one_selection_setting_list.size();i++){
                DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                dialogChooseItemEntity.setId(mode_one_selection_setting_list.get(i).getId());
                dialogChooseItemEntity.setName(mode_one_selection_setting_list.get(i).getName());
                if(remoteControlDataEntity!=null&&remoteControlDataEntity.getData().getModelSelect1().getValue().equals(mode_one_selection_setting_list.get(i).getValue())){
                    tvModeOneSelectionSettingsChoose.setText(mode_one_selection_setting_list.get(i).getName());
                    choose_mode_one_selection_setting_id=mode_one_selection_setting_list.get(i).getId();
                    dialogChooseItemEntity.setIs_choose(true);
                }else{
                    dialogChooseItemEntity.setIs_choose(false);
                }
                // The entries are only ever appended to these lists, which start empty when the
                // activity is created.
                mode_one_selection_setting_data_list.add(dialogChooseItemEntity);
            }
            for(int i=0;i<mode_two_selection_setting_list.size();i++){
                DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                dialogChooseItemEntity.setId(mode_two_selection_setting_list.get(i).getId());
                dialogChooseItemEntity.setName(mode_two_selection_setting_list.get(i).getName());
                if(remoteControlDataEntity!=null&&remoteControlDataEntity.getData().getModelSelect2().getValue().equals(mode_two_selection_setting_list.get(i).getValue())){
                    tvModeTwoSelectionSettingsChoose.setText(mode_two_selection_setting_list.get(i).getName());
                    choose_mode_two_selection_setting_id=mode_two_selection_setting_list.get(i).getId();
                    dialogChooseItemEntity.setIs_choose(true);
                }else{
                    dialogChooseItemEntity.setIs_choose(false);
                }
                mode_two_selection_setting_data_list.add(dialogChooseItemEntity);
            }
            for(int i=0;i<mode_three_selection_setting_list.size();i++){
                DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                dialogChooseItemEntity.setId(mode_three_selection_setting_list.get(i).getId());
                dialogChooseItemEntity.setName(mode_three_selection_setting_list.get(i).getName());
                if(remoteControlDataEntity!=null&&remoteControlDataEntity.getData().getModelSelect3().getValue().equals(mode_three_selection_setting_list.get(i).getValue())){
                    tvModeThreeSelectionSettingsChoose.setText(mode_three_selection_setting_list.get(i).getName());
                    choose_mode_three_selection_setting_id=mode_three_selection_setting_list.get(i).getId();
                    dialogChooseItemEntity.setIs_choose(true);
                }else{
                    dialogChooseItemEntity.setIs_choose(false);
                }
                mode_three_selection_setting_data_list.add(dialogChooseItemEntity);
            }
            for(int i=0;i<mode_four_selection_setting_list.size();i++){
                DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                dialogChooseItemEntity.setId(mode_four_selection_setting_list.get(i).getId());
                dialogChooseItemEntity.setName(mode_four_selection_setting_list.get(i).getName());
                if(remoteControlDataEntity!=null&&remoteControlDataEntity.getData().getModelSelect4().getValue().equals(mode_four_selection_setting_list.get(i).getValue())){
                    tvModeFourSelectionSettingsChoose.setText(mode_four_selection_setting_list.get(i).getName());
                    choose_mode_four_selection_setting_id=mode_four_selection_setting_list.get(i).getId();
                    dialogChooseItemEntity.setIs_choose(true);
                }else{
                    dialogChooseItemEntity.setIs_choose(false);
                }
                mode_four_selection_setting_data_list.add(dialogChooseItemEntity);
            }
            for(int i=0;i<mode_five_selection_setting_list.size();i++){
                DialogChooseItemEntity dialogChooseItemEntity=new DialogChooseItemEntity();
                dialogChooseItemEntity.setId(mode_five_selection_setting_list.get(i).getId());
                dialogChooseItemEntity.setName(mode_five_selection_setting_list.get(i).getName());
                if(remoteControlDataEntity!=null&&remoteControlDataEntity.getData().getModelSelect5().getValue().equals(mode_five_selection_setting_list.get(i).getValue())){
                    tvModeFiveSelectionSettingsChoose.setText(mode_five_selection_setting_list.get(i).getName());
                    choose_mode_five_selection_setting_id=mode_five_selection_setting_list.get(i).getId();
                    dialogChooseItemEntity.setIs_choose(true);
                }else{
                    dialogChooseItemEntity.setIs_choose(false);
                }
                mode_five_selection_setting_data_list.add(dialogChooseItemEntity);
            }

        }else{
            // A null offline entity only logs a message, leaving every text, list and id
            // unchanged, and local_control_data stays null.
            HexLog.e("接口返回数据有误");
        }

    }
}
