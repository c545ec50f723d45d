/*
 * Lets the user pick a date and time and sends it to a device as one set-point write. The time is
 * packed into four numbers here. onCreate reads the device ids from the intent, wires the header
 * and the time row, builds the picker dialog and asks the presenter for basic data. The presenter
 * answers in getBasicDataResult, which keeps the control data. onDateSet needs that data to fill
 * the point's metadata, so a time picked before the answer arrives only shows a failure toast. The
 * submit result comes back in ODMBasicSubmitResult.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.application.HexApplication;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.ODMBasicSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.ODMBasicSettingPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen for basic device settings: it loads the current control data through the presenter and
 * turns a time picked in the dialog into four register values, sent as the time-set point.
 */
public class ODMBasicSettingActivity extends RxMvpBaseActivity<ODMBasicSettingContact.ODMBasicSettingPresenter> implements ODMBasicSettingContact.ODMBasicSettingView, OnDateSetListener {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_version_label)
    TextView tvVersionLabel;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_power_label)
    TextView tvPowerLabel;
    @BindView(R.id.tb_power)
    ToggleButton tbPower;
    @BindView(R.id.rl_power)
    RelativeLayout rlPower;
    @BindView(R.id.tv_system_time_setting_label)
    TextView tvSystemTimeSettingLabel;
    @BindView(R.id.tv_system_time_setting)
    TextView tvSystemTimeSetting;
    @BindView(R.id.iv_system_time_setting)
    ImageView ivSystemTimeSetting;
    @BindView(R.id.ll_system_time_setting)
    LinearLayout llSystemTimeSetting;
    @BindView(R.id.tv_sync_phone_label)
    TextView tvSyncPhoneLabel;
    @BindView(R.id.tb_sync_phone)
    ToggleButton tbSyncPhone;
    @BindView(R.id.rl_sync_phone)
    RelativeLayout rlSyncPhone;

    /**
     * Built at the end of onCreate and shown from the time row's click listener; its callback is
     * this activity's onDateSet.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * Control data kept from the last getBasicDataResult call in which both arguments were
     * non-null; it stays null until then, and onDateSet refuses to submit while it is null.
     */
    private ODMRemoteControlDataEntity local_control_data;
    /**
     * Both are read from the intent extras; onDateSet sends inverterSn as the entity's device id
     * and device_id as its id.
     */
    private String device_id, inverterSn;
    /**
     * Read with getInt, so a missing extra gives 0; it is sent as a decimal string in the device
     * type.
     */
    private int productType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odm_basic_setting);
        ButterKnife.bind(this);
        // getExtras() must be non-null here or onCreate fails; a missing string extra leaves the
        // field null.
        device_id = getIntent().getExtras().getString("device_id");
        inverterSn = getIntent().getExtras().getString("inverterSn");
        productType = getIntent().getExtras().getInt("productType");
        headLayout.showTitle(R.string.basic_setting_button_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });

        llSystemTimeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Any exception from showing the dialog is printed and swallowed, so a failed show
                // leaves the screen as it was.
                try {
                    timePickerDialog.show(getSupportFragmentManager(), Type.ALL.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tbPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            }
        });
        tbSyncPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            }
        });
        //年、月、日、时、分、秒
        timePickerDialog = new TimePickerDialog.Builder().setType(Type.ALL).setYearText(getString(R.string.time_year)).setMonthText(getString(R.string.time_month)).setDayText(getString(R.string.time_day)).setHourText(getString(R.string.time_hour)).setMinuteText(getString(R.string.time_minute)).setCancelStringId(getString(R.string.cancel)).setSureStringId(getString(R.string.confirm)).setTitleStringId(getString(R.string.time_picker)).setCallBack(this).setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728)).build();
        // Requested last; until the answer reaches getBasicDataResult, onDateSet has no control
        // data and only shows a failure toast.
        mvpPresenter.getBasicData();

    }

    /**
     * Keeps data2 only when offline_data is also non-null. A null data2 leaves any earlier value
     * in place, and a null offline_data is only logged; offline_data itself is never stored.
     */
    @Override
    public void getBasicDataResult(final OfflineDataEntity offline_data, final ODMRemoteControlDataEntity data2) {
        HexLog.e("当前data2=" + data2);
        if (null != offline_data) {
            if (null != data2) {
                local_control_data = data2;
            }
        } else {
            HexLog.e("接口返回数据有误");
        }


    }

    /**
     * Called by the picker with the chosen instant in milliseconds. The instant is formatted in
     * the default time zone as yyyy-MM-dd HH:mm:ss, shown on the time row, then cut at fixed
     * offsets into six numbers. These are packed two per value: month 5 and day 17 give 5*256+17 =
     * 1297, hour 14 and minute 30 give 3614, and second 45 gives 45*256 = 11520, which leaves the
     * low byte of the last value zero.
     */
    @Override
    public void onDateSet(final TimePickerDialog timePickerView, final long millis) {
        HexLog.e("当前millseconds=" + millis);
        String local_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
        HexLog.e("当前local_date=" + local_date);
        // The row shows the picked time even when the submit below stops for lack of control data.
        tvSystemTimeSetting.setText(local_date);
        // 拆出年、月、日、时、分、秒
        List<Integer> time_list = new ArrayList<>();
        // The offsets follow the fixed-width pattern: 0-4 year, 5-7 month, 8-10 day, 11-13 hour,
        // 14-16 minute, 17-19 second. They assume a four-digit year.
        time_list.add(Integer.parseInt(local_date.substring(0, 4)));
        time_list.add(Integer.parseInt(local_date.substring(5, 7)));
        time_list.add(Integer.parseInt(local_date.substring(8, 10)));
        time_list.add(Integer.parseInt(local_date.substring(11, 13)));
        time_list.add(Integer.parseInt(local_date.substring(14, 16)));
        time_list.add(Integer.parseInt(local_date.substring(17, 19)));
        List<String> address_list = new ArrayList<>();
        List<String> value_list = new ArrayList<>();
        List<String> opFlag_list = new ArrayList<>();

        address_list.add("12288");
        address_list.add("12289");
        address_list.add("12290");
        address_list.add("12291");
        // 年；月*256+日；时*256+分；秒*256
        int year, monthDay, hourMinute, secondHigh;
        year = time_list.get(0);
        monthDay = time_list.get(1) * 256 + time_list.get(2);
        hourMinute = time_list.get(3) * 256 + time_list.get(4);
        secondHigh = time_list.get(5) * 256;

        value_list.add(year + "");
        value_list.add(monthDay + "");
        value_list.add(hourMinute + "");
        value_list.add(secondHigh + "");
        opFlag_list.add("2");
        opFlag_list.add("2");
        opFlag_list.add("2");
        opFlag_list.add("2");
        // Sent as the time-set point (address 12288, four registers), the four values in one.
        if (local_control_data == null) {
            // Without control data there is no time-set point metadata to copy, so the user gets a
            // failure toast and nothing is sent.
            ToastUtils.showToast(App.getInstance(), R.string.failure);
            return;
        }
        // getData() and getTimeSet() are dereferenced without checks, so the stored control data
        // must carry a time-set point by this point.
        ODMRemoteControlDataEntity.DataBean.TimeSetBean time_set = local_control_data.getData().getTimeSet();
        SetParameterSubmitDataEntity entity = new SetParameterSubmitDataEntity();
        entity.setDeviceId(inverterSn);
        entity.setId(device_id);
        entity.setDeviceType("" + productType);
        SetParameterSubmitDataEntity.PointsBean bean = new SetParameterSubmitDataEntity.PointsBean();
        // Group id, length, name, UI name and address are copied from the stored point; order and
        // description are turned into strings with +"".
        bean.setPointGroupId(time_set.getPointGroupId());
        bean.setPointLen(time_set.getPointLen());
        bean.setPointName(time_set.getPointName());
        bean.setPointOrder(time_set.getPointOrder() + "");
        bean.setUiName(time_set.getUiName());
        bean.setPointDesc(time_set.getPointDesc() + "");
        bean.setAddress(time_set.getAddress());
        // The four packed numbers become one comma-joined value; with the example above it ends in
        // "1297,3614,11520" after the year.
        bean.setValue(TextUtils.join(",", value_list));
        List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();
        points.add(bean);
        entity.setPoints(points);
        // A single-point entity goes to the presenter; its result returns through
        // ODMBasicSubmitResult.
        mvpPresenter.ODMBasicSettingSubmit(entity);
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Supplies a presenter built with this activity as its view.
     */
    @Override
    public ODMBasicSettingContact.ODMBasicSettingPresenter createPresenter() {
        return new ODMBasicSettingPresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void ODMBasicSubmitResult(final BaseResponse response) {
        // As ODMAdvancedSettingActivity: success, else the server's message, else a failure.
        if (response != null && !TextUtils.isEmpty(response.getMsgCode())) {
            ToastUtils.showToast(App.getInstance(), response.getMsgCode().equals("operate.success") ? getString(R.string.success) : response.getMessage());
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }
}
