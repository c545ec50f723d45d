/*
 * Shows the detail screen for one device. onCreate reads the device id, series and templateId from
 * the launching intent, sets the layout and wires a two-tab header, PV and grid, where each tab
 * shows one row container and hides the other. initData shows a loading dialog and asks the
 * presenter for PV data by id. getPVDataResult receives the resulting PowerFlowDetailEntity and
 * fills the summary text views. It then builds a label/value/unit list for each tab and inflates
 * one row per entry into the matching container. The PV list depends on series and templateId,
 * while the grid list has the same ten rows whenever data is present.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.PowerFlowDetailContact;
import com.renbevex.ess.entity.DataEntity;
import com.renbevex.ess.entity.PowerFlowDetailEntity;
import com.renbevex.ess.presenter.PowerFlowDetailPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 显示设备详情
 */
public class PowerFlowDetailActivity extends RxMvpBaseActivity<PowerFlowDetailContact.PowerFlowDetailPresenter> implements PowerFlowDetailContact.PowerFlowDetailView {

    /**
     * The bound views must stay non-private, because PowerFlowDetailActivity_ViewBinding assigns
     * these fields directly by id; they hold views only between that binding's constructor and its
     * unbind.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_real_time_data_value)
    TextView tvRealTimeDataValue;
    @BindView(R.id.tv_today_yield_value)
    TextView tvTodayYieldValue;
    @BindView(R.id.tv_inner_temperature_value)
    TextView tvInnerTemperatureValue;
    @BindView(R.id.tv_today_peak_power_value)
    TextView tvTodayPeakPowerValue;
    @BindView(R.id.tv_total_yield_value)
    TextView tvTotalYieldValue;
    @BindView(R.id.tv_cumulative_running_time_value)
    TextView tvCumulativeRunningTimeValue;
    /**
     * llPv and llGrid are the two tab bodies: getPVDataResult appends rows to them, and the tab
     * clicks show one and hide the other.
     */
    @BindView(R.id.ll_p_v)
    LinearLayout llPv;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    /**
     * tvPv and tvGrid are the tab headers; their click handlers swap both the backgrounds and the
     * visible container.
     */
    @BindView(R.id.tv_pv)
    TextView tvPv;
    @BindView(R.id.tv_grid)
    TextView tvGrid;

    /**
     * Device id taken from the intent extras and sent to the presenter in initData.
     */
    private String id;
    /**
     * series and templateId choose which PV rows getPVDataResult builds; only series "1" with
     * templateId "40" or "41" produces any.
     */
    private String series;
    private String name;
    private String templateId;
    /**
     * Created once in onCreate and reused for every row inflated in getPVDataResult.
     */
    private LayoutInflater mInflater;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is dereferenced directly, so the launching intent must carry a bundle; a key
        // missing from it leaves the matching field null.
        id = getIntent().getExtras().getString("id");
        series = getIntent().getExtras().getString("series");
        name = getIntent().getExtras().getString("name");
        templateId = getIntent().getExtras().getString("templateId");
        HexLog.e("用来判断设备详情的字段templateId  ==  " + templateId);
        HexLog.e("这是设备id  ==  " + id);
        mInflater = LayoutInflater.from(this);
        // The layout must be set before ImmersionBar looks up R.id.ll_top and before any bound
        // view below is touched.
        setContentView(R.layout.activity_power_details);
        //增加沉浸式状态栏
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        // The PV tab starts visible and the grid tab hidden, the same state the PV click produces;
        // the header backgrounds stay as the layout defines them.
        llPv.setVisibility(View.VISIBLE);
        llGrid.setVisibility(View.GONE);
        loadView();
    }

    private void loadView() {
        tvCenter.setText("Details");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvPv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected header gets color_012842 and the other gets colorPrimaryDark.
                // Exactly one body container is visible after either click, and repeating a click
                // just reapplies the same state.
                tvPv.setBackgroundResource(R.color.color_012842);
                tvGrid.setBackgroundResource(R.color.colorPrimaryDark);

                llPv.setVisibility(View.VISIBLE);
                llGrid.setVisibility(View.GONE);
            }
        });
        tvGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tvGrid.setBackgroundResource(R.color.color_012842);
                tvPv.setBackgroundResource(R.color.colorPrimaryDark);
                llGrid.setVisibility(View.VISIBLE);
                llPv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Scratch lists rebuilt on each result; they are cleared at the start of getPVDataResult so
     * entries from an earlier call are not repeated in the lists.
     */
    private List<DataEntity> pvList = new ArrayList<>();
    private List<DataEntity> gridList = new ArrayList<>();

    @Override
    public void getPVDataResult(PowerFlowDetailEntity entity) {
        // A null entity or null data takes the else branch: a failure toast and no rows.
        if (entity != null && entity.getData() != null) {
            // The summary texts are written only when the data carries a non-null name. Otherwise
            // they keep what they showed before, while the row lists below are still built.
            if (entity.getData().getName() != null){
                // Active power falls back in two steps. Value "5.2" with unit "MW" shows "5.2MW",
                // an empty unit gives "5.2kW", and an empty or null value shows the placeholder
                // "-kW".
                if (!TextUtils.isEmpty(entity.getData().getActivePower())) {
                    if (!TextUtils.isEmpty(entity.getData().getActivePowerUnit())) {
                        tvRealTimeDataValue.setText(entity.getData().getActivePower() + entity.getData().getActivePowerUnit());
                    } else {
                        tvRealTimeDataValue.setText(entity.getData().getActivePower() + "kW");
                    }
                } else {
                    tvRealTimeDataValue.setText("-kW");
                }
                // The remaining summary values are concatenated as they come: the yield values
                // take their units from the data, and temperature and running time get the fixed
                // suffixes ℃ and h.
                tvTodayYieldValue.setText(entity.getData().getEOutToday() + entity.getData().getEOutTodayUnit());
                tvTotalYieldValue.setText(entity.getData().getEOutTotal() + entity.getData().getEOutTotalUnit());
                tvInnerTemperatureValue.setText(entity.getData().getTemperature() + "℃");
                tvCumulativeRunningTimeValue.setText(entity.getData().getTotalTime() + "h");
            }
            pvList.clear();
            gridList.clear();
            // PV rows depend on the model. For series "1", templateId "40" lists inputs 1 to 4 and
            // "41" lists inputs 1 to 12, each as voltage, current and power rows, giving 12 or 36
            // rows. "42", any other template or any other series gives no PV rows.
            if (series.equals("1")){
                if (templateId.equals("40")){

                    // Rows go input by input, each as voltage, then current, then power. PV labels
                    // come from string resources, while the grid labels below are fixed English
                    // text.
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv1_input_voltage), entity.getData().getP1Voltage(), entity.getData().getP1VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv1_input_current), entity.getData().getP1Current(), entity.getData().getP1CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv1_input_power), entity.getData().getP1Power(), entity.getData().getP1PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv2_input_voltage), entity.getData().getP2Voltage(), entity.getData().getP2VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv2_input_current), entity.getData().getP2Current(), entity.getData().getP2CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv2_input_power), entity.getData().getP2Power(), entity.getData().getP2PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv3_input_voltage), entity.getData().getP3Voltage(), entity.getData().getP3VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv3_input_current), entity.getData().getP3Current(), entity.getData().getP3CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv3_input_power), entity.getData().getP3Power(), entity.getData().getP3PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv4_input_voltage), entity.getData().getP4Voltage(), entity.getData().getP4VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv4_input_current), entity.getData().getP4Current(), entity.getData().getP4CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv4_input_power), entity.getData().getP4Power(), entity.getData().getP4PowerUnit()));

                }else if (templateId.equals("41")){
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv1_input_voltage), entity.getData().getP1Voltage(), entity.getData().getP1VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv1_input_current), entity.getData().getP1Current(), entity.getData().getP1CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv1_input_power), entity.getData().getP1Power(), entity.getData().getP1PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv2_input_voltage), entity.getData().getP2Voltage(), entity.getData().getP2VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv2_input_current), entity.getData().getP2Current(), entity.getData().getP2CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv2_input_power), entity.getData().getP2Power(), entity.getData().getP2PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv3_input_voltage), entity.getData().getP3Voltage(), entity.getData().getP3VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv3_input_current), entity.getData().getP3Current(), entity.getData().getP3CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv3_input_power), entity.getData().getP3Power(), entity.getData().getP3PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv4_input_voltage), entity.getData().getP4Voltage(), entity.getData().getP4VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv4_input_current), entity.getData().getP4Current(), entity.getData().getP4CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv4_input_power), entity.getData().getP4Power(), entity.getData().getP4PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv5_input_voltage), entity.getData().getP5Voltage(), entity.getData().getP5VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv5_input_current), entity.getData().getP5Current(), entity.getData().getP5CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv5_input_power), entity.getData().getP5Power(), entity.getData().getP5PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv6_input_voltage), entity.getData().getP6Voltage(), entity.getData().getP6VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv6_input_current), entity.getData().getP6Current(), entity.getData().getP6CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv6_input_power), entity.getData().getP6Power(), entity.getData().getP6PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv7_input_voltage), entity.getData().getP7Voltage(), entity.getData().getP7VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv7_input_current), entity.getData().getP7Current(), entity.getData().getP7CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv7_input_power), entity.getData().getP7Power(), entity.getData().getP7PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv8_input_voltage), entity.getData().getP8Voltage(), entity.getData().getP8VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv8_input_current), entity.getData().getP8Current(), entity.getData().getP8CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv8_input_power), entity.getData().getP8Power(), entity.getData().getP8PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv9_input_voltage), entity.getData().getP9Voltage(), entity.getData().getP9VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv9_input_current), entity.getData().getP9Current(), entity.getData().getP9CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv9_input_power), entity.getData().getP9Power(), entity.getData().getP9PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv10_input_voltage), entity.getData().getP10Voltage(), entity.getData().getP10VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv10_input_current), entity.getData().getP10Current(), entity.getData().getP10CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv10_input_power), entity.getData().getP10Power(), entity.getData().getP10PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv11_input_voltage), entity.getData().getP11Voltage(), entity.getData().getP11VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv11_input_current), entity.getData().getP11Current(), entity.getData().getP11CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv11_input_power), entity.getData().getP11Power(), entity.getData().getP11PowerUnit()));

                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv12_input_voltage), entity.getData().getP12Voltage(), entity.getData().getP12VoltageUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv12_input_current), entity.getData().getP12Current(), entity.getData().getP12CurrentUnit()));
                    pvList.add(new DataEntity(getString(R.string.hx_ksd_pv12_input_power), entity.getData().getP12Power(), entity.getData().getP12PowerUnit()));

                }else if (templateId.equals("42")){

                }
            }

            // Grid rows are added for every response with data, whatever the series or template.
            // They are the three phase voltages, the three phase currents, active and reactive
            // power, power factor and frequency, ten rows in all.
            gridList.add(new DataEntity("Phase A Voltage",  entity.getData().getRVoltage(), entity.getData().getRVoltageUnit()));
            gridList.add(new DataEntity("Phase B Voltage", entity.getData().getSVoltage(), entity.getData().getSVoltageUnit()));
            gridList.add(new DataEntity("Phase C Voltage", entity.getData().getTVoltage(), entity.getData().getTVoltageUnit()));
            gridList.add(new DataEntity("Phase A Current", entity.getData().getRCurrent(), entity.getData().getRCurrentUnit()));
            gridList.add(new DataEntity("Phase B Current", entity.getData().getSCurrent(), entity.getData().getSCurrentUnit()));
            gridList.add(new DataEntity("Phase C Current", entity.getData().getTCurrent(), entity.getData().getTCurrentUnit()));
            gridList.add(new DataEntity("Active Power", entity.getData().getActivePower(), entity.getData().getActivePowerUnit()));
            gridList.add(new DataEntity("Reactive Power",  entity.getData().getReactivePower(), entity.getData().getReactivePowerUnit()));
            // Power factor has no unit getter, so a single space is passed as its unit text.
            gridList.add(new DataEntity("Power Factor",  entity.getData().getActiveFactor(), " "));
            gridList.add(new DataEntity("Rated Frequency", entity.getData().getDwFrequency(), entity.getData().getDwFrequencyUnit()));

            // Each list entry becomes one inflated power_flow_detail_item row holding name, number
            // and unit TextViews. The containers are not emptied first, so a second call appends
            // its rows after those already shown.
            for (int i = 0; i < pvList.size(); i++) {

                RelativeLayout relativeLayout = (RelativeLayout) mInflater.inflate(R.layout.power_flow_detail_item, null);

                TextView text1 = relativeLayout.findViewById(R.id.tv_detail_item_name);
                TextView text2 = relativeLayout.findViewById(R.id.tv_detail_item_num);
                TextView text3 = relativeLayout.findViewById(R.id.tv_detail_item_unit);

                text1.setText(pvList.get(i).getName());
                // Appending an empty string turns the value into text for setText.
                text2.setText(pvList.get(i).getNumber() + "");
                text3.setText(pvList.get(i).getUnits());

                llPv.addView(relativeLayout);
            }
            for (int i = 0; i < gridList.size(); i++) {

                // Same row building as the PV loop, into llGrid.
                RelativeLayout relativeLayout = (RelativeLayout) mInflater.inflate(R.layout.power_flow_detail_item, null);

                TextView text1 = relativeLayout.findViewById(R.id.tv_detail_item_name);
                TextView text2 = relativeLayout.findViewById(R.id.tv_detail_item_num);
                TextView text3 = relativeLayout.findViewById(R.id.tv_detail_item_unit);

                text1.setText(gridList.get(i).getName());
                text2.setText(gridList.get(i).getNumber() + "");
                text3.setText(gridList.get(i).getUnits());

                llGrid.addView(relativeLayout);
            }
        } else {
            // The failure toast is shown through the application instance rather than this
            // activity.
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
        // hideLoading is reached on both paths, after the rows are added or the toast is shown.
        hideLoading();
    }

    @Override
    public void getGridDataResult(String result) {

    }

    @Override
    public void initData() {
        // Shows the loading dialog with the loading string, then requests PV data for id. This
        // relies on onCreate having already read the extras, since id is otherwise null.
        super.initData();
        HexLog.d("这是设备id  123==  " + id);
        LoadingDialog.showSysLoadingDialog(PowerFlowDetailActivity.this, getResources().getString(R.string.loading), false);
        mvpPresenter.getPVData(id);
    }

    @Override
    public PowerFlowDetailContact.PowerFlowDetailPresenter createPresenter() {
        // Passes this activity, which implements PowerFlowDetailView, to the presenter
        // constructor.
        return new PowerFlowDetailPresenter(PowerFlowDetailActivity.this);
    }
}
