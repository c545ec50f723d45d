/*
 * Shows a detail screen for the item named by the "id" intent extra. onCreate sets up the title
 * bar and two tab buttons, shows a loading dialog and asks the presenter for all data for that id.
 * The answer arrives in getAllDataResult, the view callback of DataDetailContact, which either
 * shows a toast or passes the payload to controlData. controlData rebuilds two lists of
 * label/value/unit rows, one for real-time readings and one for energy statistics, and inflates
 * one single_data_detail_item view per row into the matching container. The tab listeners only
 * switch which container is visible, so one response fills both tabs.
 */
package com.renbevex.ess.view.activity.single_phrase_online;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.DataDetailContact;
import com.renbevex.ess.entity.DataDetailBean;
import com.renbevex.ess.entity.DataDetailListBean;
import com.renbevex.ess.presenter.DataDetailPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for the detail screen: the activity supplies its presenter through createPresenter and
 * receives results through the DataDetailView callback.
 */
public class DataDetailActivity extends RxMvpBaseActivity<DataDetailContact.DataDetailPresenter>
        implements DataDetailContact.DataDetailView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Tab button for the real-time view. Its click listener swaps both tabs' backgrounds and
     * container visibility.
     */
    @BindView(R.id.tv_real_data_choose)
    TextView tvRealDataChoose;
    /**
     * Tab button for the statistics view, the counterpart of tvRealDataChoose.
     */
    @BindView(R.id.tv_electricity_statistics_choose)
    TextView tvElectricityStatisticsChoose;
    /**
     * Container that controlData clears and refills with one inflated row per real-time entry.
     */
    @BindView(R.id.ll_real_time_data)
    LinearLayout llRealTimeData;
    /**
     * Container that controlData clears and refills with one inflated row per statistics entry.
     */
    @BindView(R.id.ll_electricity_statistics_data)
    LinearLayout llElectricityStatisticsData;

    /**
     * Created once in onCreate and reused for every row that controlData inflates.
     */
    private LayoutInflater mInflater;
    /**
     * Key of the record to show. It is read from the launch intent and passed unchanged to the
     * presenter request.
     */
    private String id;
    /**
     * Rows for the real-time tab. The list is created empty here and is cleared before each
     * rebuild, so a second result replaces the rows instead of adding to them.
     */
    private List<DataDetailListBean> real_time_data_list = new ArrayList<>();
    /**
     * Rows for the statistics tab, kept under the same clear-then-rebuild rule as
     * real_time_data_list.
     */
    private List<DataDetailListBean> electrivity_statistics_data_list = new ArrayList<>();

    /**
     * Startup order matters here. The layout must be set before the bound views are used, and the
     * request is sent only after the id has been read from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_detail);
        mInflater = LayoutInflater.from(this);
        //接收id
        id = getIntent().getExtras().getString("id");
        // The id read just above needs the launch intent to carry extras. If getExtras() returned
        // null, the getString call would throw before the screen is built.
        HexLog.e("接收到的id="+id);
        // ll_top is passed to ImmersionBar as the title bar, so the library can lay the header out
        // against the status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        // The left header icon acts as a back button and closes this screen.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCenter.setText(getString(R.string.details_top_label));

        // The loading dialog and the data request both depend on a presenter. If mvpPresenter is
        // null, neither happens and the containers keep whatever the layout holds.
        if (mvpPresenter != null) {
            LoadingDialog.showSysLoadingDialog(DataDetailActivity.this,getResources().getString(R.string.loading),false);
            mvpPresenter.getAllData(id);
        }

        // Selecting the real-time tab shows its container and hides the statistics one. The
        // selected tab gets the alarm_new_button_clicked background and the other gets
        // alarm_new_button_click.
        tvRealDataChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llRealTimeData.setVisibility(View.VISIBLE);
                llElectricityStatisticsData.setVisibility(View.GONE);
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
            }
        });

        // The mirror of the real-time listener: shows the statistics container, hides the
        // real-time one and swaps the two backgrounds the other way.
        tvElectricityStatisticsChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llRealTimeData.setVisibility(View.GONE);
                llElectricityStatisticsData.setVisibility(View.VISIBLE);
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);

            }
        });


    }

    /**
     * Builds the presenter with this activity as its view, which ties the request sent in onCreate
     * to this class's getAllDataResult.
     */
    @Override
    public DataDetailContact.DataDetailPresenter createPresenter() {
        return new DataDetailPresenter(this);
    }

    /**
     * Handles the getAllData result in three cases. A null result shows the generic failure toast.
     * A result without data shows its message, or the no-data text when that message is empty.
     * Only a result whose data is non-null reaches controlData and updates the screen.
     */
    @Override
    public void getAllDataResult(DataDetailBean result) {
        HexLog.e("当前result="+result);
        if (result != null) {
            if (result.getData() != null) {
                controlData(result.getData());
            } else {
                // TextUtils.isEmpty treats both null and "" as empty, so a missing message falls
                // back to the localized no-data string.
                if (TextUtils.isEmpty(result.getMessage())) {
                    ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                } else {
                    ToastUtils.showToast(App.getInstance(),result.getMessage() );
                }
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /*
     * 处理数据，并赋值
     */
    private void controlData(DataDetailBean.DataBean data) {

        // Both tabs are rebuilt from one DataBean. For each row, a label comes from string
        // resources and the value and unit come from the matching getters. The rows are then
        // rendered in list order. A non-empty group_name starts a new section header, and "" means
        // the row continues the section above it.
        if (real_time_data_list != null && real_time_data_list.size() > 0) {
            real_time_data_list.clear();
        }
        // The first row of each section carries the section title. Here the PV input section
        // starts with PV1 voltage, and the next five rows leave group_name empty.
        DataDetailListBean bean1 = new DataDetailListBean();
        bean1.setGroup_name(getResources().getString(R.string.hx_ksd_pv_input));
        bean1.setTitle(getResources().getString(R.string.hx_ksd_pv1_input_voltage));
        bean1.setUnit(data.getP1VoltageUnit());
        bean1.setValue(data.getP1Voltage());
        real_time_data_list.add(bean1);

        DataDetailListBean bean2 = new DataDetailListBean();
        bean2.setGroup_name("");
        bean2.setTitle(getResources().getString(R.string.hx_ksd_pv1_input_current));
        bean2.setUnit(data.getP1CurrentUnit());
        bean2.setValue(data.getP1Current());
        real_time_data_list.add(bean2);

        DataDetailListBean bean3 = new DataDetailListBean();
        bean3.setGroup_name("");
        bean3.setTitle(getResources().getString(R.string.hx_ksd_pv1_input_power));
        bean3.setUnit(data.getP1PowerUnit());
        bean3.setValue(data.getP1Power());
        real_time_data_list.add(bean3);

        DataDetailListBean bean4 = new DataDetailListBean();
        bean4.setGroup_name("");
        bean4.setTitle(getResources().getString(R.string.hx_ksd_pv2_input_voltage));
        bean4.setUnit(data.getP2VoltageUnit());
        bean4.setValue(data.getP2Voltage());
        real_time_data_list.add(bean4);

        DataDetailListBean bean5 = new DataDetailListBean();
        bean5.setGroup_name("");
        bean5.setTitle(getResources().getString(R.string.hx_ksd_pv2_input_current));
        bean5.setUnit(data.getP2CurrentUnit());
        bean5.setValue(data.getP2Current());
        real_time_data_list.add(bean5);

        DataDetailListBean bean6 = new DataDetailListBean();
        bean6.setGroup_name("");
        bean6.setTitle(getResources().getString(R.string.hx_ksd_pv2_input_power));
        bean6.setUnit(data.getP2PowerUnit());
        bean6.setValue(data.getP2Power());
        real_time_data_list.add(bean6);

        // A new section starts at AC input and covers grid voltage, current, active power,
        // frequency and reactive power.
        DataDetailListBean bean7 = new DataDetailListBean();
        bean7.setGroup_name(getResources().getString(R.string.hx_ksd_ac_input));
        bean7.setTitle(getResources().getString(R.string.hx_ms_ac_voltage));
        bean7.setUnit(data.getrVoltageUnit());
        bean7.setValue(data.getrVoltage());
        real_time_data_list.add(bean7);

        DataDetailListBean bean8 = new DataDetailListBean();
        bean8.setGroup_name("");
        bean8.setTitle(getResources().getString(R.string.hx_ms_ac_current));
        bean8.setUnit(data.getrCurrentUnit());
        bean8.setValue(data.getrCurrent());
        real_time_data_list.add(bean8);

        DataDetailListBean bean9 = new DataDetailListBean();
        bean9.setGroup_name("");
        bean9.setTitle(getResources().getString(R.string.hx_ms_active_power));
        bean9.setUnit(data.getActivePowerUnit());
        bean9.setValue(data.getActivePower());
        real_time_data_list.add(bean9);

        DataDetailListBean bean10 = new DataDetailListBean();
        bean10.setGroup_name("");
        bean10.setTitle(getResources().getString(R.string.hx_ms_frequency));
        bean10.setUnit(data.getDwFrequencyUnit());
        bean10.setValue(data.getDwFrequency());
        real_time_data_list.add(bean10);

        DataDetailListBean bean11 = new DataDetailListBean();
        bean11.setGroup_name("");
        bean11.setTitle(getResources().getString(R.string.hx_ms_reactive_power));
        bean11.setUnit(data.getReactivePowerUnit());
        bean11.setValue(data.getReactivePower());
        real_time_data_list.add(bean11);

        // The battery section starts here with three rows: current, power and state of charge.
        DataDetailListBean bean12 = new DataDetailListBean();
        bean12.setGroup_name(getResources().getString(R.string.hx_ms_battery_info));
        bean12.setTitle(getResources().getString(R.string.hx_ms_battery_current));
        bean12.setUnit(data.getBatteryCurrentUnit());
        bean12.setValue(data.getBatteryCurrent());
        real_time_data_list.add(bean12);

        DataDetailListBean bean13 = new DataDetailListBean();
        bean13.setGroup_name("");
        bean13.setTitle(getResources().getString(R.string.hx_ms_battery_power));
        bean13.setUnit(data.getBatteryActivePowerUnit());
        bean13.setValue(data.getBatteryActivePower());
        real_time_data_list.add(bean13);

        DataDetailListBean bean14 = new DataDetailListBean();
        bean14.setGroup_name("");
        bean14.setTitle(getResources().getString(R.string.hx_ms_battery_soc));
        // The state-of-charge unit is fixed to "%" rather than taken from the data, unlike the
        // rows around it.
        bean14.setUnit("%");
        bean14.setValue(data.getBatteryRestSoc());
        real_time_data_list.add(bean14);

        // The load section covers voltage, current and active power, each with a unit supplied by
        // the data.
        DataDetailListBean bean15 = new DataDetailListBean();
        bean15.setGroup_name(getResources().getString(R.string.hx_ms_load_info));
        bean15.setTitle(getResources().getString(R.string.hx_ms_load_voltage));
        bean15.setUnit(data.getLoadVoltageUnit());
        bean15.setValue(data.getLoadVoltage());
        real_time_data_list.add(bean15);

        DataDetailListBean bean16 = new DataDetailListBean();
        bean16.setGroup_name("");
        bean16.setTitle(getResources().getString(R.string.hx_ms_load_current));
        bean16.setUnit(data.getLoadCurrentUnit());
        bean16.setValue(data.getLoadCurrent());
        real_time_data_list.add(bean16);

        DataDetailListBean bean17 = new DataDetailListBean();
        bean17.setGroup_name("");
        bean17.setTitle(getResources().getString(R.string.hx_ms_load_power));
        bean17.setUnit(data.getLoadActivePowerUnit());
        bean17.setValue(data.getLoadActivePower());
        real_time_data_list.add(bean17);

        // The device section has a single row, temperature, with a fixed "℃" unit. That makes 18
        // real-time rows in all, split into five sections.
        DataDetailListBean bean18 = new DataDetailListBean();
        bean18.setGroup_name(getResources().getString(R.string.hx_odm_device_info));
        bean18.setTitle(getResources().getString(R.string.hx_ms_temperature));
        bean18.setUnit("℃");
        bean18.setValue(data.getTemperature());
        real_time_data_list.add(bean18);

        // Old rows are removed first, so a repeated result redraws the tab instead of adding a
        // second copy below the first.
        llRealTimeData.removeAllViews();
        // Each row gets its own inflated item view. It is inflated without a parent, and addView
        // then attaches it to the container in list order.
        for (int i = 0; i < real_time_data_list.size(); i++) {
            View view = mInflater.inflate(R.layout.single_data_detail_item, null);
            TextView tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
            TextView tv_data_title = (TextView) view.findViewById(R.id.tv_data_title);
            TextView tv_data_value = (TextView) view.findViewById(R.id.tv_data_value);
            TextView tv_data_value_unit = (TextView) view.findViewById(R.id.tv_data_value_unit);
            // The section header is shown only on rows whose group_name is non-empty. Continuation
            // rows hide it with GONE, so it takes no space.
            if (!TextUtils.isEmpty(real_time_data_list.get(i).getGroup_name())) {
                tv_group_name.setText(real_time_data_list.get(i).getGroup_name());
                tv_group_name.setVisibility(View.VISIBLE);
            } else {
                tv_group_name.setVisibility(View.GONE);
            }
            tv_data_title.setText(real_time_data_list.get(i).getTitle());
            tv_data_value.setText(real_time_data_list.get(i).getValue());
            tv_data_value_unit.setText(real_time_data_list.get(i).getUnit());
            llRealTimeData.addView(view);
        }

        // The statistics list is rebuilt in the same way: cleared, refilled in a fixed order, then
        // rendered.
        if (electrivity_statistics_data_list != null && electrivity_statistics_data_list.size() > 0) {
            electrivity_statistics_data_list.clear();
        }

        //今日发电量--------
        DataDetailListBean bean19 = new DataDetailListBean();
        // The today section has four rows: PV yield, exported energy, discharged energy and load
        // consumption.
        bean19.setGroup_name(getResources().getString(R.string.hx_ms_energy_of_today));
        bean19.setTitle(getResources().getString(R.string.hx_ms_today_pv_yield));
        bean19.setUnit(data.geteOutTodayUnit());
        bean19.setValue(data.geteOutToday());
        electrivity_statistics_data_list.add(bean19);

        DataDetailListBean bean20 = new DataDetailListBean();
        bean20.setGroup_name("");
        bean20.setTitle(getResources().getString(R.string.hx_ms_today_exported_energy));
        bean20.setUnit(data.getSolardEnergyTodayUnit());
        bean20.setValue(data.getSolardEnergyToday());
        electrivity_statistics_data_list.add(bean20);

        DataDetailListBean bean21 = new DataDetailListBean();
        bean21.setGroup_name("");
        bean21.setTitle(getResources().getString(R.string.hx_ms_today_diacharged_energy));
        bean21.setUnit(data.getBatteryFDTodayUnit());
        bean21.setValue(data.getBatteryFDToday());
        electrivity_statistics_data_list.add(bean21);

        DataDetailListBean bean22 = new DataDetailListBean();
        bean22.setGroup_name("");
        bean22.setTitle(getResources().getString(R.string.hx_ms_today_load_consumption));
        bean22.setUnit(data.getLoadEUsedTodayUnit());
        bean22.setValue(data.getLoadEUsedToday());
        electrivity_statistics_data_list.add(bean22);


        //本月累计----------------------
        DataDetailListBean bean23 = new DataDetailListBean();
        // The this-month section repeats the same four quantities, using the month getters.
        bean23.setGroup_name(getResources().getString(R.string.hx_ms_energy_of_this_month));
        bean23.setTitle(getResources().getString(R.string.hx_ms_monthly_pv_yield));
        bean23.setUnit(data.geteOutMonthUnit());
        bean23.setValue(data.geteOutMonth());
        electrivity_statistics_data_list.add(bean23);

        DataDetailListBean bean24 = new DataDetailListBean();
        bean24.setGroup_name("");
        bean24.setTitle(getResources().getString(R.string.hx_ms_monthly_exported_energy));
        bean24.setUnit(data.getSolardEnergyMonthUnit());
        bean24.setValue(data.getSolardEnergyMonth());
        electrivity_statistics_data_list.add(bean24);

        DataDetailListBean bean25 = new DataDetailListBean();
        bean25.setGroup_name("");
        bean25.setTitle(getResources().getString(R.string.hx_ms_monthly_diacharged_energy));
        bean25.setUnit(data.getBatteryFDMonthUnit());
        bean25.setValue(data.getBatteryFDMonth());
        electrivity_statistics_data_list.add(bean25);

        DataDetailListBean bean26 = new DataDetailListBean();
        bean26.setGroup_name("");
        bean26.setTitle(getResources().getString(R.string.hx_ms_monthly_load_consumption));
        bean26.setUnit(data.getLoadEUsedMonthUnit());
        bean26.setValue(data.getLoadEUsedMonth());
        electrivity_statistics_data_list.add(bean26);

        //同期累计-------
        DataDetailListBean bean27 = new DataDetailListBean();
        // The lifetime section starts with running time and runs through to EPS energy, ten rows
        // in all. That gives 16 statistics rows across three sections.
        bean27.setGroup_name(getResources().getString(R.string.hx_ms_energy_of_lifetime));
        bean27.setTitle(getResources().getString(R.string.hx_ms_total_running_time));
        // Running time uses the fixed unit "Hour", whereas the other lifetime rows take their unit
        // from the data.
        bean27.setUnit("Hour");
        bean27.setValue(data.getTotalTime());
        electrivity_statistics_data_list.add(bean27);

        DataDetailListBean bean28 = new DataDetailListBean();
        bean28.setGroup_name("");
        bean28.setTitle(getResources().getString(R.string.hx_ms_total_pv_yield));
        bean28.setUnit(data.geteOutTotalUnit());
        bean28.setValue(data.geteOutTotal());
        electrivity_statistics_data_list.add(bean28);

        DataDetailListBean bean29 = new DataDetailListBean();
        bean29.setGroup_name("");
        bean29.setTitle(getResources().getString(R.string.hx_ms_total_exported_energy));
        bean29.setUnit(data.getSolardEnergyTotalUnit());
        bean29.setValue(data.getSolardEnergyTotal());
        electrivity_statistics_data_list.add(bean29);

        DataDetailListBean bean30 = new DataDetailListBean();
        bean30.setGroup_name("");
        bean30.setTitle(getResources().getString(R.string.hx_ms_total_discharged_energy));
        bean30.setUnit(data.getBatteryFDTotalUnit());
        bean30.setValue(data.getBatteryFDTotal());
        electrivity_statistics_data_list.add(bean30);

        DataDetailListBean bean31 = new DataDetailListBean();
        bean31.setGroup_name("");
        bean31.setTitle(getResources().getString(R.string.hx_ms_total_load_consumption));
        bean31.setUnit(data.getLoadEUsedTotalUnit());
        bean31.setValue(data.getLoadEUsedTotal());
        electrivity_statistics_data_list.add(bean31);

        DataDetailListBean bean32 = new DataDetailListBean();
        bean32.setGroup_name("");
        bean32.setTitle(getResources().getString(R.string.hx_ms_total_imported_energy));
        bean32.setUnit(data.getTotalPurchaseUnit());
        bean32.setValue(data.getTotalPurchase());
        electrivity_statistics_data_list.add(bean32);



        // The charged-energy and EPS rows belong to the lifetime section, since group_name stays
        // empty.
        DataDetailListBean bean33 = new DataDetailListBean();
        bean33.setGroup_name("");
        bean33.setTitle(getResources().getString(R.string.hx_ms_total_charged_energy));
        bean33.setUnit(data.getBatteryCDTotalUnit());
        bean33.setValue(data.getBatteryCDTotal());
        electrivity_statistics_data_list.add(bean33);

        DataDetailListBean bean34 = new DataDetailListBean();
        bean34.setGroup_name("");
        bean34.setTitle(getResources().getString(R.string.hx_ms_total_eps_energy));
        bean34.setUnit(data.getEpsEnergyUnit());
        bean34.setValue(data.getEpsEnergy());
        electrivity_statistics_data_list.add(bean34);

        // The statistics container is cleared just as the real-time one is, so repeat results do
        // not leave duplicate rows.
        llElectricityStatisticsData.removeAllViews();
        // The same row rendering as the real-time loop, applied to the statistics list and its
        // container.
        for (int i = 0; i < electrivity_statistics_data_list.size(); i++) {
            View view = mInflater.inflate(R.layout.single_data_detail_item, null);
            TextView tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
            TextView tv_data_title = (TextView) view.findViewById(R.id.tv_data_title);
            TextView tv_data_value = (TextView) view.findViewById(R.id.tv_data_value);
            TextView tv_data_value_unit = (TextView) view.findViewById(R.id.tv_data_value_unit);
            if (!TextUtils.isEmpty(electrivity_statistics_data_list.get(i).getGroup_name())) {
                tv_group_name.setText(electrivity_statistics_data_list.get(i).getGroup_name());
                tv_group_name.setVisibility(View.VISIBLE);
            } else {
                tv_group_name.setVisibility(View.GONE);
            }
            tv_data_title.setText(electrivity_statistics_data_list.get(i).getTitle());
            tv_data_value.setText(electrivity_statistics_data_list.get(i).getValue());
            tv_data_value_unit.setText(electrivity_statistics_data_list.get(i).getUnit());
            llElectricityStatisticsData.addView(view);
        }
    }
}
