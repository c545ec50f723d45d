/*
 * Shows one power station: header figures, weather, address, a day line chart with a battery SOC
 * chart, month, year and total bar charts, two energy ring charts, and a device list split by work
 * status. Loading is a chain of presenter calls. initData asks for a list page, and
 * getListDataResult finds the station row, then requests the station details. getStationDataResult
 * requests photovoltaic totals, getPhotoVoltaicDataResult requests today's statistics, and
 * setLineChartData may request SOC data. date_type is shared state: it picks the statistics
 * parser, the picker and the label cut. The axis formatters read local_data, bar_data and
 * local_soc_data when the charts draw, so these fields must be set before each chart gets data.
 */
package com.renbevex.ess.view.activity;
import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Address;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.application.HexApplication;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.DeviceAdapter;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DataScanEntity;
import com.renbevex.ess.entity.DeviceListDataBean;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.PhotoVoltaicEntity;
import com.renbevex.ess.entity.PowerStationDetailEntity;
import com.renbevex.ess.entity.StatisticsEntity;
import com.renbevex.ess.presenter.PowerStationDetailPresenter;
import com.renbevex.ess.utils.PieChartManagger;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.CustomsMarkerView;
import com.renbevex.ess.widget.SlideRecyclerView;
import com.renbevex.ess.widget.UtilAlertDialog;
import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.tv_power_address)
    TextView tvPowerAddress;
    @BindView(R.id.tv_power_month)
    TextView tvPowerMonth;
    @BindView(R.id.tv_power_year)
    TextView tvPowerYear;
    @BindView(R.id.tv_power_total)
    TextView tvPowerTotal;
    @BindView(R.id.fab_add_device)
    TextView fabAddDevice;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    private String r_id;
    /**
     * Start of the period picked with the arrows or the date picker, as yyyy-MM-dd HH:mm:ss.
     * changeDateTypeAction splits it to build every statistics range, so it must be set before
     * that method runs. Only its date part is read there.
     */
    private String r_startTime;
    private String r_endTime;
    private AlertDialog dialog;
    private ImageView iv_dialog_top_close;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_bottom_submit;
    /**
     * date and now_time are first set in onCreate. now_time is not refreshed afterwards, and the
     * current-month, current-year and total requests use it as their end time.
     */
    private Date date;
    private String now_time;
    /**
     * setBarChartData reads this. When it is 1, each bar stacks series 0 and series 1. Any other
     * value draws plain bars from series 0 only.
     */
    private int action_type;
    @BindView(R.id.tv_power_today_yield_value)
    TextView tvPowerTodayYieldValue;
    @BindView(R.id.tv_power_real_time_data)
    TextView tvPowerRealTimeData;
    @BindView(R.id.tv_power_statistical_data)
    TextView tvPowerStatisticalData;
    @BindView(R.id.tv_power_setting_time_value)
    TextView tvPowerSettingTimeValue;
    @BindView(R.id.tv_gt_left_label)
    TextView tvGtLeftLabel;
    @BindView(R.id.tv_gt_left)
    TextView tvGtLeft;
    @BindView(R.id.tv_gt_right)
    TextView tvGtRight;
    @BindView(R.id.tv_gt_right_label)
    TextView tvGtRightLabel;
    @BindView(R.id.tv_gt_third)
    TextView tvGtThird;
    @BindView(R.id.tv_gt_third_label)
    TextView tvGtThirdLabel;
    @BindView(R.id.tv_gt_fourth)
    TextView tvGtFourth;
    @BindView(R.id.tv_gt_fourth_label)
    TextView tvGtFourthLabel;
    @BindView(R.id.tv_gt_five_left)
    TextView tvGtFiveLeft;
    @BindView(R.id.tv_gt_five_left_label)
    TextView tvGtFiveLeftLabel;
    @BindView(R.id.tv_gt_five_right)
    TextView tvGtFiveRight;
    @BindView(R.id.tv_gt_five_right_label)
    TextView tvGtFiveRightLabel;
    @BindView(R.id.tv_battery_discharge)
    TextView tvBatteryDischarge;
    @BindView(R.id.tv_battery_gharge)
    TextView tvBatteryGharge;
    @BindView(R.id.tv_self_used_top)
    TextView tvSelfUsedTop;

    @BindView(R.id.rv_online)
    SlideRecyclerView rvOnline;
    @BindView(R.id.rv_offline)
    SlideRecyclerView rvOffline;
    @BindView(R.id.rv_fault)
    SlideRecyclerView rvFault;
    @BindView(R.id.rv_all)
    SlideRecyclerView rvAll;
    @BindView(R.id.rv_load_power)
    PieChart rvLoadPower;
    @BindView(R.id.rv_photovoltaic_output)
    PieChart rvPhotovoltaicOutput;
    @BindView(R.id.rv_power_num)
    BarChart     rvPowerNum;
    @BindView(R.id.rv_power)
    LineChart rvPower;
    @BindView(R.id.rv_battery)
    LineChart rvBattery;

    /**
     * adapter shows date_list, which holds every device. adapter1, adapter2 and adapter3 show the
     * status subsets date_list1, date_list2 and date_list3. The lists are cleared and refilled in
     * place, so each adapter keeps the same list object for the life of the screen.
     */
    private DeviceAdapter adapter;
    private DeviceAdapter adapter1;
    private DeviceAdapter adapter2;
    private DeviceAdapter adapter3;

    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list=new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list1=new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list2=new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list3=new ArrayList<>();

    /**
     * Station kind from the intent extras, compared as the strings "1" and "2". It picks which
     * panels are visible, which series addDatas pads, and which branch of setLineChartData draws
     * the day chart. The default "1" is replaced in onCreate.
     */
    private String station_type="1";

    /**
     * Device count from the intent, kept as a string. While it is "0" no statistics request is
     * sent by the arrows, the pickers or the range tabs. getSData then hides the loading dialog,
     * so the chain ends early and the charts stay empty.
     */
    private String device_count="0";
    /**
     * Last padded day data, SOC data and filled bar data. The x-axis formatters read these lazily
     * while the charts draw. Each is therefore assigned before its chart gets new data; otherwise
     * the labels would come from an older response.
     */
    private StatisticsEntity local_data;
    private StatisticsEntity local_soc_data;
    private DataScanEntity bar_data;
    /**
     * Epoch millis of the selected date. 0 means nothing has been picked yet. The arrow handlers
     * then start from the current time before stepping.
     */
    private long local_mill_seconds;
    private int local_soc_type;
    private long start_millseconds;
    private long end_millseconds;

    @BindView(R.id.rl_chart_one_choose_data)
    RelativeLayout rlChartOneChooseData;
    @BindView(R.id.rl_time_pick)
    RelativeLayout rlTimePick;
    @BindView(R.id.tv_chart_one_choose_date)
    TextView tvChartOneChooseDate;
    @BindView(R.id.sl_left_page)
    ScrollView slLeftPage;
    @BindView(R.id.iv_statistic_next)
    ImageView ivStatisticNext;
    @BindView(R.id.iv_statistic_previous)
    ImageView ivStatisticPrevious;
    @BindView(R.id.rl_chart_statistics_choose_dates)
    RelativeLayout rlChartStatisticsChooseDates;
    @BindView(R.id.tv_chart_statistics_choose_date)
    TextView tvChartStatisticsChooseDate;

    private String cityId;
    private double latitude;
    private double longitude;
    /**
     * Current range: 0 for day, 1 for month, 2 for year, 3 for total, as in the tab comment in
     * loadView. It decides how getStatisticsDataResult parses a reply, which picker opens, which
     * period the arrows move and how axis labels cut datetimes.
     */
    private int date_type;
    private WeatherNowBean.NowBaseBean now;
    @BindView(R.id.iv_power_weather_icon)
    ImageView ivPowerWeatherIcon;
    @BindView(R.id.tv_power_monthly_income_value)
    TextView tvPowerMonthlyIncomeValue;
    @BindView(R.id.tv_power_accumulate_income_value)
    TextView tvPowerAccumulateIncomeValue;
    @BindView(R.id.tv_on_grid_grid)
    TextView tvOnGridGrid;

    @BindView(R.id.ll_first_point_line)
    LinearLayout llFirstPointLine;
    @BindView(R.id.tv_first_point_label)
    TextView tvFirstPointLabel;
    @BindView(R.id.tv_first_point_left)
    TextView tvFirstPointLeft;
    @BindView(R.id.ll_second_point_line)
    LinearLayout llSecondPointLine;
    @BindView(R.id.ll_third_point_line)
    LinearLayout llThirdPointLine;
    @BindView(R.id.ll_five_point_line)
    LinearLayout llFivePointLine;
    @BindView(R.id.ll_pie_show)
    LinearLayout llPieShow;
    @BindView(R.id.tv_pie_top)
    TextView tvPieTop;
    @BindView(R.id.tv_pie_btm)
    TextView tvPieBtm;

    @BindView(R.id.tv_self_used)
    TextView tvSelfUsed;

    @BindView(R.id.ll_right_page)
    FrameLayout llRightPage;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_sketch)
    LinearLayout llSketch;
    @BindView(R.id.v_sketch)
    View vSketch;
    @BindView(R.id.ll_pie_btm)
    LinearLayout llPieBtm;
    @BindView(R.id.ll_pie_top)
    LinearLayout llPieTop;
    @BindView(R.id.v_pie_center)
    View vPieCenter;

    private SimpleDateFormat simpleDateFormat;
    /**
     * Bar value labels use exactly three decimals, so a value of 1.5 is shown as 1.500 and 0 as
     * 0.000.
     */
    private DecimalFormat mFormat1 = new DecimalFormat("0.000");

    private YAxis leftYAxis;  //左部Y轴
    private YAxis rightYaxis; //右部Y轴
    private XAxis    xAxis;
    private Legend   legend;  //图例
    private LimitLine limitLine; //限制线


    private ArrayList<Entry> al = new ArrayList<>();
    private ArrayList<Entry> bl = new ArrayList<>();
    private ArrayList<String> cl = new ArrayList<>();
    /**
     * Holds the last statistics range (1, 2 or 3). Reopening the statistics tab restores date_type
     * from it after the realtime tab has set date_type to 0.
     */
    private int logs=0;

    private TimePickerDialog timePickerDialog;
    private TimePickerDialog timePickersDialog;
    private TimePickerDialog timePickersDialog1;
    private TimePickerDialog timePickersDialog2;
    /**
     * split holds the date part and the time part of now_time. split1 holds its year, month and
     * day strings, e.g. ["yyyy", "MM", "dd"]. changeDateTypeAction compares picked dates with
     * split1 to decide whether a period is the current one.
     */
    private String[] split;
    private String[] split1;
    /**
     * Row index of this station in the current list page. getListDataResult sets it to the last
     * matching row. If no row matches, it keeps its previous value, which starts at 0.
     */
    private int mark=0;
    /**
     * Page number for getListData. It starts at 1, and getListDataResult raises it while the
     * station is missing from a full page of 20 rows.
     */
    private int page=1;
    private int aline=0;
    /**
     * Series index used by the single-series branch of setLineChartData. That branch sets it to 0
     * before reading the data.
     */
    private int bline=2;

    @BindView(R.id.v_all_line)
    View vAllLine;
    @BindView(R.id.tv_all_line_num)
    TextView tvAllLineNum;
    @BindView(R.id.ll_all_line)
    LinearLayout llAllLine;
    @BindView(R.id.v_offline)
    View vOffline;
    @BindView(R.id.tv_offline_num)
    TextView tvOfflineNum;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.v_online)
    View vOnline;
    @BindView(R.id.tv_online_num)
    TextView tvOnlineNum;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.v_fault)
    View vFault;
    @BindView(R.id.tv_fault_num)
    TextView tvFaultNum;
    @BindView(R.id.ll_fault)
    LinearLayout llFault;
    @BindView(R.id.v_equipment)
    View vEquipment;
    @BindView(R.id.ll_equipment)
    LinearLayout llEquipment;
    @BindView(R.id.ll_left_right_page)
    LinearLayout llLeftRightPage;
    @BindView(R.id.tv_power_weather_type)
    TextView tvPowerWeatherType;
    @BindView(R.id.tv_power_weather_num)
    TextView tvPowerWeatherNum;
    @BindView(R.id.ll_power_not_gt)
    LinearLayout llPowerNotGt;
    @BindView(R.id.ll_left_left_page)
    LinearLayout llLeftLeftPage;

    @BindView(R.id.iv_power_today_yield_not_gt)
    ImageView ivPowerTodayYieldNotGt;
    @BindView(R.id.tv_power_today_yield_not_gt)
    TextView tvPowerTodayYieldNotGt;
    @BindView(R.id.iv_power_current_battery_not_gt)
    ImageView ivPowerCurrentBatteryNotGt;
    @BindView(R.id.tv_power_current_battery_not_gt)
    TextView tvPowerCurrentBatteryNotGt;
    @BindView(R.id.tv_power_real_time_power_not_gt)
    TextView tvPowerRealTimePowerNotGt;
    @BindView(R.id.ll_power_gt)
    LinearLayout llPowerGt;
    @BindView(R.id.iv_power_real_time_power_gt)
    ImageView ivPowerRealTimePowerGt;
    @BindView(R.id.ll_power_current_battery)
    LinearLayout llPowerCurrentBattery;
    @BindView(R.id.iv_power_soc)
    ImageView ivPowerSoc;
    @BindView(R.id.tv_power_soc)
    TextView tvPowerSoc;
    @BindView(R.id.iv_power_today_yield)
    ImageView ivPowerTodayYield;
    @BindView(R.id.tv_power_today_yield)
    TextView tvPowerTodayYield;
    @BindView(R.id.tv_power_real_time_power)
    TextView tvPowerRealTimePower;
    @BindView(R.id.tv_power_current_power_value)
    TextView tvPowerCurrentPowerValue;
    @BindView(R.id.tv_power_monthly_power_value)
    TextView tvPowerMonthlyPowerValue;
    @BindView(R.id.tv_power_gross_generation_value)
    TextView tvPowerGrossGenerationValue;
    @BindView(R.id.tv_power_grid_purchase)
    TextView tvPowerGridPurchase;

    private String station_id;


    private List<Locale> allLocale=new ArrayList<>();

    private String      latLongString="";
    private String countryName="";
    /**
     * Stays 0 until the statistics tab is opened the first time. That first open loads the current
     * month and raises it; later opens only restore date_type from logs.
     */
    private int flag=0;

    private String[] mNeedPermissionsList = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };


    /**
     * Reads the station extras, sets up the four device lists, the pickers and all click handlers,
     * and fixes now_time. No data is requested here; loading starts in initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must not be null. station_type and energyStoragesCount must be present,
        // because later code calls equals on them.
        station_id = getIntent().getExtras().getString("station_id");
        station_type = getIntent().getExtras().getString("station_type");
        device_count = getIntent().getExtras().getString("energyStoragesCount");
        latitude = getIntent().getExtras().getDouble("latitude");
        longitude = getIntent().getExtras().getDouble("longitude");
        HexLog.d("这是电站的longitude   ==   " + longitude);
        HexLog.d("这是电站的latitude   ==   " + latitude);
        HexLog.d("这是电站的type   ==   " + station_type);
        HexLog.d("这是电站的设备数量   ==   " + device_count);

        // Copies the type into a shared static field. That field then holds the type of the
        // station opened most recently.
        GloableConstant.LOCAL_STATION_TYPE = station_type;
        setContentView(R.layout.activity_power_station_detail);
        // 沉浸式状态栏，标题栏避开状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();
        // now_time, split and split1 are computed once here. loadView takes its first labels from
        // them, and the range code compares picked dates against split1.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = new Date(System.currentTimeMillis());
        now_time = simpleDateFormat.format(date);
        split = now_time.split(" ");
        split1 = split[0].split("-");

        // Each adapter wraps its list object directly. Later updates change these lists in place
        // and call notifyDataSetChanged instead of replacing them.
        adapter1 = new DeviceAdapter(this, date_list1);
        adapter2 = new DeviceAdapter(this, date_list2);
        adapter3 = new DeviceAdapter(this, date_list3);
        adapter = new DeviceAdapter(this, date_list);

        rvAll.setAdapter(adapter);
        rvOnline.setAdapter(adapter1);
        rvOffline.setAdapter(adapter2);
        rvFault.setAdapter(adapter3);

        rvAll.setLayoutManager(new LinearLayoutManager(this));
        rvOnline.setLayoutManager(new LinearLayoutManager(this));
        rvOffline.setLayoutManager(new LinearLayoutManager(this));
        rvFault.setLayoutManager(new LinearLayoutManager(this));

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title bar reuses shared ids. On the right only the alarm icon stays visible, and it
        // opens the station's alarm screen with station_id.
        findViewById(R.id.ll_top_right).setVisibility(View.VISIBLE);
        ivRightPoint.setVisibility(View.GONE);
        findViewById(R.id.iv_right_setting).setVisibility(View.GONE);
        ivRightAlarm.setVisibility(View.VISIBLE);
        ivRightAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("station_id", station_id);
                toActivity(PowerStationDetailAlarmActivity.class, bundle);
            }
        });


        // Opens the picker that matches the statistics range. Month range picks a year and month;
        // year and total ranges both pick a year. With date_type 0 a tap opens nothing. Every
        // picker reports to onDateSet.
        tvChartStatisticsChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HexLog.d("这个是时间选择器");
                if (date_type == 1) {
                    //  某一个月
                    timePickersDialog1.show(getSupportFragmentManager(), Type.YEAR_MONTH.toString());
                } else if (date_type == 2) {
                    //  某一年
                    timePickersDialog2.show(getSupportFragmentManager(), Type.YEAR.toString());
                } else if (date_type == 3) {
                    timePickersDialog2.show(getSupportFragmentManager(), Type.YEAR.toString());
                }
            }
        });
        // Day picker for the day chart. Its choice also arrives in onDateSet, where the current
        // date_type decides what is requested.
        rlChartOneChooseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HexLog.d("这个是时间选择器");
                timePickersDialog.show(getSupportFragmentManager(), Type.YEAR_MONTH_DAY.toString());
            }
        });

        // The pickers must exist before any click can show them. loadView fills the date labels
        // from split and split1 and wires the tab handlers.
        initTimePick();
        loadView();

        fabAddDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("station_id", station_id);
                toActivity(AddDeviceActivity.class, bundle);
            }
        });
        // The add-device button has a handler but is hidden right after, so users cannot tap it
        // here.
        fabAddDevice.setVisibility(View.GONE);
        // Steps the selected day back by 24 hours and reloads for the current date_type. With no
        // earlier choice it starts from now, so the first tap lands on yesterday at the current
        // clock time.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (local_mill_seconds == 0L) {
                    local_mill_seconds = System.currentTimeMillis();
                }
                // 24 × 60 × 60 × 1000 = 86,400,000 ms per step. The long suffix keeps the product
                // in long arithmetic. Only the date part of r_startTime is read later.
                local_mill_seconds -= 24 * 60 * 60 * 1000L;

                r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                HexLog.d("这是时间开始时间 = " + r_startTime);

                // With no devices nothing is requested and no loading dialog opens.
                // local_mill_seconds and r_startTime still move.
                if (!device_count.equals("0")) {
                    showLoading(getResources().getString(R.string.loading));
                    changeDateTypeAction(date_type);
                }
            }
        });
        // Mirror of the previous handler: it steps forward one day (86,400,000 ms) and reloads
        // with the current date_type when the station has devices.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (local_mill_seconds == 0L) {
                    local_mill_seconds = System.currentTimeMillis();
                }
                local_mill_seconds += 24 * 60 * 60 * 1000L;

                r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                HexLog.d("这是时间开始时间 = " + r_startTime);

                if (!device_count.equals("0")) {
                    showLoading(getResources().getString(R.string.loading));
                    changeDateTypeAction(date_type);
                }
            }
        });
        // Moves the statistics period back one month for range 1 or one year for range 2. Calendar
        // clamps the day, e.g. day 31 minus one month in a month of 30 days gives day 30. Range 3
        // only sets local_mill_seconds to now if it was 0. This handler checks no device count and
        // shows no loading dialog.
        ivStatisticPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (local_mill_seconds == 0L) {
                    local_mill_seconds = System.currentTimeMillis();
                }
                // This local Date shadows the date field, which keeps its value.
                Date date = new Date(local_mill_seconds);

                if (date_type == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.MONTH, -1); // 月份减一
                    local_mill_seconds = calendar.getTimeInMillis();
                    r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                    HexLog.e("当前获取到的local_mill_seconds=" + local_mill_seconds);
                    HexLog.e("当前获取到的r_startTime=" + r_startTime);

                    changeDateTypeAction(1);
                } else if (date_type == 2) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.YEAR, -1); // 年份减一
                    local_mill_seconds = calendar.getTimeInMillis();
                    r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                    HexLog.e("当前获取到的local_mill_seconds=" + local_mill_seconds);
                    HexLog.e("当前获取到的r_startTime=" + r_startTime);

                    changeDateTypeAction(2);
                }

            }
        });
        // Forward version of the statistics arrow: one month ahead for range 1, one year ahead for
        // range 2, with the same Calendar day clamping. Range 3 does nothing beyond the zero
        // check.
        ivStatisticNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (local_mill_seconds == 0L) {
                    local_mill_seconds = System.currentTimeMillis();
                }
                Date date = new Date(local_mill_seconds);

                if (date_type == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.MONTH, 1); // 月份加一
                    local_mill_seconds = calendar.getTimeInMillis();
                    r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                    HexLog.e("当前获取到的local_mill_seconds=" + local_mill_seconds);
                    HexLog.e("当前获取到的r_startTime=" + r_startTime);

                    changeDateTypeAction(1);
                } else if (date_type == 2) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.YEAR, 1); // 年份加一
                    local_mill_seconds = calendar.getTimeInMillis();
                    r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                    HexLog.e("当前获取到的local_mill_seconds=" + local_mill_seconds);
                    HexLog.e("当前获取到的r_startTime=" + r_startTime);

                    changeDateTypeAction(2);
                }
            }
        });


    }

    /**
     * Weather
     *
     * @param powerStationDetailEntity station whose coordinates are used for the forecast
     */
    private void initWeather(PowerStationDetailEntity powerStationDetailEntity) {
        // Asks for a three-day forecast at "longitude,latitude" taken from the station entity, not
        // from the intent extras, and shows only the first day. Nothing is requested when the
        // entity or its data is null. Errors are only logged.
        if (powerStationDetailEntity != null && powerStationDetailEntity.getData() != null) {
            //Weather-daily
            QWeather.getWeather3D(this, powerStationDetailEntity.getData().getLongitude() + "," + powerStationDetailEntity.getData().getLatitude(), Lang.EN, Unit.METRIC, new QWeather.OnResultWeatherDailyListener() {
                @Override
                public void onError(Throwable throwable) {
                    HexLog.e("getWeather onError: " + throwable);
                }

                @Override
                public void onSuccess(WeatherDailyBean weatherDailyBean) {
                    HexLog.e("getWeather  onSuccess " + new Gson().toJson(weatherDailyBean));
                    try {
                        // Reads day 0 of the daily list. An empty or null list throws inside the
                        // try, and the catch keeps the earlier text and icon.
                        tvPowerWeatherType.setText(weatherDailyBean.getDaily().get(0).getTextDay());
                        // Shown as min~max with a Celsius sign, e.g. a minimum of 18 and a maximum
                        // of 27 gives "18~27℃". Metric units are requested above.
                        tvPowerWeatherNum.setText(weatherDailyBean.getDaily().get(0).getTempMin()+"~"+weatherDailyBean.getDaily().get(0).getTempMax()+"℃");

                        // The icon code is parsed to an int and compared with a fixed set of
                        // values. Each match selects the drawable with the same number in its
                        // name. A code outside the set leaves the current image. A non-numeric
                        // code throws NumberFormatException into the catch.
                        String iconDay = weatherDailyBean.getDaily().get(0).getIconDay();
                        if (Integer.parseInt(iconDay) == 100) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_100);
                        } else if (Integer.parseInt(iconDay) == 101) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_101);
                        } else if (Integer.parseInt(iconDay) == 102) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_102);
                        } else if (Integer.parseInt(iconDay) == 103) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_103);
                        } else if (Integer.parseInt(iconDay) == 104) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_104);
                        } else if (Integer.parseInt(iconDay) == 150) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_150);
                        } else if (Integer.parseInt(iconDay) == 154) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_154);
                        } else if (Integer.parseInt(iconDay) == 153) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_153);
                        } else if (Integer.parseInt(iconDay) == 300) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_300);
                        } else if (Integer.parseInt(iconDay) == 301) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_301);
                        } else if (Integer.parseInt(iconDay) == 302) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_302);
                        } else if (Integer.parseInt(iconDay) == 303) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_303);
                        } else if (Integer.parseInt(iconDay) == 304) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_304);
                        } else if (Integer.parseInt(iconDay) == 305) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_305);
                        } else if (Integer.parseInt(iconDay) == 306) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_306);
                        } else if (Integer.parseInt(iconDay) == 307) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_307);
                        } else if (Integer.parseInt(iconDay) == 308) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_308);
                        } else if (Integer.parseInt(iconDay) == 309) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_309);
                        } else if (Integer.parseInt(iconDay) == 310) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_310);
                        } else if (Integer.parseInt(iconDay) == 311) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_311);
                        } else if (Integer.parseInt(iconDay) == 312) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_312);
                        } else if (Integer.parseInt(iconDay) == 313) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_313);
                        } else if (Integer.parseInt(iconDay) == 314) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_314);
                        } else if (Integer.parseInt(iconDay) == 315) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_315);
                        } else if (Integer.parseInt(iconDay) == 316) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_316);
                        } else if (Integer.parseInt(iconDay) == 317) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_317);
                        } else if (Integer.parseInt(iconDay) == 318) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_318);
                        } else if (Integer.parseInt(iconDay) == 350) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_350);
                        } else if (Integer.parseInt(iconDay) == 351) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_351);
                        } else if (Integer.parseInt(iconDay) == 399) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_399);
                        } else if (Integer.parseInt(iconDay) == 400) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_400);
                        } else if (Integer.parseInt(iconDay) == 401) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_401);
                        } else if (Integer.parseInt(iconDay) == 402) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_402);
                        } else if (Integer.parseInt(iconDay) == 403) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_403);
                        } else if (Integer.parseInt(iconDay) == 404) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_404);
                        } else if (Integer.parseInt(iconDay) == 405) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_405);
                        } else if (Integer.parseInt(iconDay) == 406) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_406);
                        } else if (Integer.parseInt(iconDay) == 407) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_407);
                        } else if (Integer.parseInt(iconDay) == 408) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_408);
                        } else if (Integer.parseInt(iconDay) == 409) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_409);
                        } else if (Integer.parseInt(iconDay) == 410) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_410);
                        } else if (Integer.parseInt(iconDay) == 456) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_456);
                        } else if (Integer.parseInt(iconDay) == 457) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_457);
                        } else if (Integer.parseInt(iconDay) == 499) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_499);
                        } else if (Integer.parseInt(iconDay) == 500) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_500);
                        } else if (Integer.parseInt(iconDay) == 501) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_501);
                        } else if (Integer.parseInt(iconDay) == 502) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_502);
                        } else if (Integer.parseInt(iconDay) == 503) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_503);
                        } else if (Integer.parseInt(iconDay) == 504) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_504);
                        } else if (Integer.parseInt(iconDay) == 507) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_507);
                        } else if (Integer.parseInt(iconDay) == 508) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_508);
                        } else if (Integer.parseInt(iconDay) == 509) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_509);
                        } else if (Integer.parseInt(iconDay) == 510) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_510);
                        } else if (Integer.parseInt(iconDay) == 511) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_511);
                        } else if (Integer.parseInt(iconDay) == 512) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_512);
                        } else if (Integer.parseInt(iconDay) == 513) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_513);
                        } else if (Integer.parseInt(iconDay) == 514) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_514);
                        } else if (Integer.parseInt(iconDay) == 515) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_515);
                        } else if (Integer.parseInt(iconDay) == 900) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_900);
                        } else if (Integer.parseInt(iconDay) == 901) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_901);
                        } else if (Integer.parseInt(iconDay) == 999) {
                            ivPowerWeatherIcon.setImageResource(R.drawable.weather_999);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Builds three pickers for day, year-month and year. All share this activity as the callback,
     * so every choice of any granularity goes through onDateSet. The year picker sets no month or
     * day text.
     */
    private void initTimePick() {
        timePickersDialog = new TimePickerDialog
                .Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setYearText(getResources().getString(R.string.time_year))
                .setMonthText(getResources().getString(R.string.time_month))
                .setDayText(getResources().getString(R.string.time_day))
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.confirm))
                .setTitleStringId(getResources().getString(R.string.time_picker))
                .setCallBack(PowerStationDetailActivity.this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
        timePickersDialog1 = new TimePickerDialog
                .Builder()
                .setType(Type.YEAR_MONTH)
                .setYearText(getResources().getString(R.string.time_year))
                .setMonthText(getResources().getString(R.string.time_month))
                .setDayText(getResources().getString(R.string.time_day))
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.confirm))
                .setTitleStringId(getResources().getString(R.string.time_picker))
                .setCallBack(PowerStationDetailActivity.this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
        timePickersDialog2 = new TimePickerDialog
                .Builder()
                .setType(Type.YEAR)
                .setYearText(getResources().getString(R.string.time_year))
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.confirm))
                .setTitleStringId(getResources().getString(R.string.time_picker))
                .setCallBack(PowerStationDetailActivity.this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
    }

    /**
     * 统计-环图2
     */
    private void statistics_round2(PhotoVoltaicEntity entity) {
        // Ring on rvLoadPower with three slices in this order: self use, battery out and grid
        // purchase, taken from the photovoltaic totals. The colors below match the slices by
        // index.
        List<PieEntry> yVals1 = new ArrayList();
        List<Integer> mColors = new ArrayList();
        if (entity.getData() != null) {
            HexLog.d("entity 不为空");
            // When all three values are exactly zero, each slice gets 1, so the ring shows three
            // equal thirds instead of an empty chart.
            if (entity.getData().getSelfE() == 0.0 && entity.getData().getBatteryEOut() == 0.0 && entity.getData().getPositiveE() == 0.0) {
                yVals1.add(new PieEntry(1.0f, "自发自用"));
                yVals1.add(new PieEntry(1.0f, "电池放电"));
                yVals1.add(new PieEntry(1.0f, "电网购电"));
            } else {
                // A negative value is replaced by 1 and shows as a small fixed slice. For example
                // self use -2.5, battery 4 and grid 10 give slices of 1, 4 and 10, so the first
                // slice takes 1/15 of the ring.
                if (entity.getData().getSelfE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "自发自用"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getSelfE(), "自发自用"));
                }
                if (entity.getData().getBatteryEOut() < 0) {
                    yVals1.add(new PieEntry(1.0f, "电池放电"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getBatteryEOut(), "电池放电"));
                }
                if (entity.getData().getPositiveE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "电网购电"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getPositiveE(), "电网购电"));
                }
            }
        } else {
            // With no data only the first slice is non-zero, so the ring is drawn as one full
            // color.
            HexLog.d("entity 为空");
            yVals1.add(new PieEntry(1.0f, "自发自用"));
            yVals1.add(new PieEntry(0.0f, "电池放电"));
            yVals1.add(new PieEntry(0.0f, "电网购电"));
        }

        // Colors are paired with entries by position. Reordering the entries needs the same
        // reorder here.
        mColors.add(Color.parseColor("#009fe8"));
        mColors.add(Color.parseColor("#fdc32c"));
        mColors.add(Color.parseColor("#fd5252"));

        PieChartManagger pieChartManagger = new PieChartManagger(rvLoadPower);
        pieChartManagger.showRingPieChart(yVals1, mColors);
    }

    /**
     * 统计-环图1
     */
    private void statistics_round1(PhotoVoltaicEntity entity) {
        // Ring on rvPhotovoltaicOutput with three slices in this order: grid export, battery
        // charge and self use. The same rules as the other ring apply: all zeros give equal
        // thirds, negatives become 1, and missing data gives one full slice.
        List<PieEntry> yVals1 = new ArrayList();
        List<Integer> mColors = new ArrayList();
        if (entity.getData() != null) {
            HexLog.d("entity 不为空");
            // The all-zero check compares exact doubles, so 0.0 in all three fields gives three
            // equal slices, while any tiny non-zero value gives real proportions.
            if (entity.getData().getNegetiveE() == 0.0 && entity.getData().getBatteryEIn() == 0.0 && entity.getData().getSelfE() == 0.0) {

                yVals1.add(new PieEntry(1.0f, "并网电网"));
                yVals1.add(new PieEntry(1.0f, "电池充电量"));
                yVals1.add(new PieEntry(1.0f, "自发自用"));
            } else {
                if (entity.getData().getNegetiveE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "并网电网"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getNegetiveE(), "并网电网"));
                }
                if (entity.getData().getBatteryEIn() < 0) {
                    yVals1.add(new PieEntry(1.0f, "电池充电量"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getBatteryEIn(), "电池充电量"));
                }
                if (entity.getData().getSelfE() < 0) {
                    yVals1.add(new PieEntry(1.0f, "自发自用"));
                } else {
                    yVals1.add(new PieEntry((float) entity.getData().getSelfE(), "自发自用"));
                }
            }
        } else {
            HexLog.d("entity 为空");
            yVals1.add(new PieEntry(1.0f, "并网电网"));
            yVals1.add(new PieEntry(0.0f, "电池充电量"));
            yVals1.add(new PieEntry(0.0f, "自发自用"));
        }

        mColors.add(Color.parseColor("#5438dc"));
        mColors.add(Color.parseColor("#08f5c4"));
        mColors.add(Color.parseColor("#009fe8"));

        PieChartManagger pieChartManagger = new PieChartManagger(rvPhotovoltaicOutput);
        pieChartManagger.showRingPieChart(yVals1, mColors);
    }

    /**
     * 统分组柱状图
     */
    private void statistics_column(DataScanEntity statistics_curve) {
        // Draws two grouped bar sets from series 0 (orange) and series 1 (blue) of the given data.
        // Missing averages become 0. Labels come from series 1 of the bar_data field.
        List<IBarDataSet> iBarDataSetList = new ArrayList<>();
        List<BarEntry> yVals1 = new ArrayList<>();
        List<BarEntry> yVals2 = new ArrayList<>();

        // A non-empty response must hold at least two series, because series 1 is read here
        // without a size check.
        if (statistics_curve.getData() != null && statistics_curve.getData().size() > 0) {
            if (statistics_curve.getData().get(0).size() > 0) {//发电量
                for (int i = 0; i < statistics_curve.getData().get(0).size(); i++) {
                    if (statistics_curve.getData().get(0).get(i).getAvgValue() != null) {
                        // A non-null average that is not a number throws NumberFormatException out
                        // of this method.
                        yVals1.add(new BarEntry(i, Float.parseFloat(statistics_curve.getData().get(0).get(i).getAvgValue())));
                    } else {
                        yVals1.add(new BarEntry(i, 0f));
                    }
                }
            }
            if (statistics_curve.getData().get(1).size() > 0) {//用电量
                for (int i = 0; i < statistics_curve.getData().get(1).size(); i++) {
                    if (statistics_curve.getData().get(1).get(i).getAvgValue() != null) {
                        yVals2.add(new BarEntry(i, Float.parseFloat(statistics_curve.getData().get(1).get(i).getAvgValue())));
                    } else {
                        yVals2.add(new BarEntry(i, 0f));
                    }
                }
            }
        }

        rvPowerNum.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        rvPowerNum.setDrawBarShadow(false);
        rvPowerNum.setDrawValueAboveBar(true);
        rvPowerNum.setMaxVisibleValueCount(20);
        rvPowerNum.getDescription().setEnabled(false);
        rvPowerNum.setExtraOffsets(0,10, 0, 10);

        rvPowerNum.setDrawGridBackground(false);
        rvPowerNum.setVisibleXRangeMaximum(5f);
        //关闭缩放
        rvPowerNum.setScaleEnabled(false);
        rvPowerNum.setClickable(false);
        // X轴
        XAxis xAxis = rvPowerNum.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(6, false); //X轴标签数量
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String day="";
                int i = (int) value;
                HexLog.e("这是i的数值 = " + i);
                // Labels come from series 1 of bar_data, not from the data passed in, so bar_data
                // must already hold the same response. Indexes past that series give an empty
                // label.
                if (i < bar_data.getData().get(1).size()) {
                    String datetime = bar_data.getData().get(1).get(i).getDatetime();
                    if (i >= bar_data.getData().get(1).size() || i < 0) {
                        return "";
                    }else {
                        // Month range shows the day digits, year range the month digits, anything
                        // else the year. For "yyyy-MM-dd" that gives "dd", "MM" or "yyyy". The
                        // datetime must be long enough for the chosen cut.
                        if (date_type==1){
                            day = datetime.substring(8, 10);
                        }else if (date_type==2){
                            day = datetime.substring(5, 7);
                        }else {
                            day = datetime.substring(0, 4);
                        }
                        return day;
                    }
                }
                return "";
            }
        });

        xAxis.setYOffset(1f);
        xAxis.setGranularity(1f);

        xAxis.setLabelRotationAngle(-45);


        YAxis axisRight = rvPowerNum.getAxisRight();
        //让右侧不能显示
        axisRight.setEnabled(false);

        // Y 轴
        YAxis axisLeft = rvPowerNum.getAxisLeft();
        axisLeft.setTextSize(10f);
        axisLeft.setGranularity(1f);
        axisLeft.setLabelCount(10, false); //Y轴标签数量
        axisLeft.setTextColor(Color.GRAY);


        Legend legend = rvPowerNum.getLegend();
        legend.setEnabled(false);
        //发电量
        BarDataSet generate = new BarDataSet(yVals1, "");
        generate.setDrawValues(false);
        generate.setColor(Color.parseColor("#00A0EA"));
        generate.setLabel("发电量");
        iBarDataSetList.add(generate);

        //用电量
        BarDataSet amount = new BarDataSet(yVals2, "");
        amount.setDrawValues(false);
        amount.setColor(Color.parseColor("#ff9200"));
        amount.setLabel("用电量");
        iBarDataSetList.add(amount);
        BarData data = new BarData(iBarDataSetList);
        data.setBarWidth(0.2f);
        data.setDrawValues(false);
        data.setValueFormatter(new LargeValueFormatter());
        // 0.7 split over the data set count gives 0.35 per bar for two sets, replacing the 0.2 set
        // just above. With bar space 0.05 and group space 0.3, each group spans 2 × (0.35 + 0.05)
        // + 0.3 = 1.1 x-units.
        data.setBarWidth(0.7f / iBarDataSetList.size());//如果只有一组不需要这一段代码，但是两组以上需要。
        // groupBars moves the entries so each group starts at x 0 plus its group offsets. It must
        // come after the bar width is set, because it uses that width.
        data.groupBars(0f, 0.3f, 0.05f);//如果只有一组不需要这一段代码，但是两组以上需要。
        rvPowerNum.setBackground(null);
        rvPowerNum.setData(data);
        rvPowerNum.invalidate();
    }

    /**
     * 柱状图标图
     */
    private void initBarChart() {
        // Resets the bar chart's look and x labels. setBarChartData calls it before every bar
        // load, so each load starts from the same axis setup.
        rvPowerNum.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });

        rvPowerNum.setDrawBarShadow(false);
        rvPowerNum.setDrawValueAboveBar(true);

        Description description = new Description();
        description.setEnabled(false);
        description.setText("");
        rvPowerNum.setDescription(description);

        rvPowerNum.setMaxVisibleValueCount(40);

        // 缩放
        rvPowerNum.setPinchZoom(true);

        rvPowerNum.setDrawGridBackground(false);
        rvPowerNum.setVisibleXRangeMaximum(5f);

        // X轴
        XAxis xAxis = rvPowerNum.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String day;
                int i = (int) value;
                // Labels come from series 0 of bar_data. An index past its last point gives an
                // empty label, which keeps the extra space after the last bar blank.
                if (i > bar_data.getData().get(0).size() - 1) {
                    return "";
                }
                day = bar_data.getData().get(0).get(i).getDatetime();
                if (!TextUtils.isEmpty(day)) {
                    // The cut depends on the range. Month keeps "yyyy-MM-dd" (first 10
                    // characters), year keeps "yyyy-MM" (7) and total keeps "yyyy" (4). Shorter
                    // strings are shown whole for month and year.
                    if (date_type == 1) {
                        if (day.length() >= 10) {
                            day = day.substring(0, 10);
                        }
                    } else if (date_type == 2) {
                        if (day.length() >= 7) {
                            day = day.substring(0, 7);
                        }
                    } else if (date_type == 3) {
                        day = day.substring(0, 4);
                    }
                }
                return day;
            }
        });
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setLabelCount(5, false); //X轴标签数量


        // Left-axis labels use one decimal with grouping, e.g. 1234.56 shows as 1,234.6.
        MyAxisValueFormatter custom = new MyAxisValueFormatter();
        LimitLine ll2 = new LimitLine(3f, "临界点");
        ll2.setLineColor(Color.GREEN);
        ll2.setLineWidth(1f);
        ll2.setTextColor(Color.GREEN);


        // Y轴
        YAxis axisLeft = rvPowerNum.getAxisLeft();

        axisLeft.setLabelCount(15, false); //Y轴标签数量
        axisLeft.setValueFormatter(custom);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        axisLeft.setTextColor(Color.WHITE);
        axisLeft.setAxisLineColor(Color.WHITE);
        axisLeft.setGridColor(Color.WHITE);

        YAxis axisRight = rvPowerNum.getAxisRight();
        axisRight.setEnabled(false);

        Legend legend = rvPowerNum.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        // The legend is styled and then disabled at the end, so no legend draws for the bars.
        legend.setEnabled(false);
    }

    /**
     * 给柱状图表添加数据
     */
    private void setBarChartData(DataScanEntity curve) {
        // Turns the filled bar data into a single bar data set. When action_type is 1, each bar
        // stacks series 0 and series 1; otherwise only series 0 is used. Blank averages count as
        // 0. Any exception shows a failure toast, and the loading dialog is hidden on both paths.
        try {
            //初始化柱状图表
            initBarChart();
            ArrayList<BarEntry> values = new ArrayList<>();
            if (action_type == 1) {
                if (null != curve && curve.getData() != null && curve.getData().size() > 0) {
                    // With only one series the second stack part is always 0, so the green part
                    // has no height.
                    if (curve.getData().size() == 1) {
                        for (int i = 0; i < curve.getData().get(0).size(); i++) {
                            if (TextUtils.isEmpty(curve.getData().get(0).get(i).getAvgValue())) {
                                values.add(new BarEntry(i, new float[]{0f, 0f}));
                            } else {
                                values.add(new BarEntry(i, new float[]{Float.parseFloat(curve.getData().get(0).get(i).getAvgValue()), 0f}));
                            }
                        }
                    } else {
                        // Series 1 is read at series 0's positions, so series 1 must be at least
                        // as long as series 0.
                        for (int i = 0; i < curve.getData().get(0).size(); i++) {
                            if (TextUtils.isEmpty(curve.getData().get(0).get(i).getAvgValue())) {
                                if (!TextUtils.isEmpty(curve.getData().get(1).get(i).getAvgValue())) {
                                    values.add(new BarEntry(i, new float[]{0f, Float.parseFloat(curve.getData().get(1).get(i).getAvgValue())}));
                                } else {
                                    values.add(new BarEntry(i, new float[]{0f, 0f}));
                                }
                            } else {
                                if (!TextUtils.isEmpty(curve.getData().get(1).get(i).getAvgValue())) {
                                    values.add(new BarEntry(i, new float[]{Float.parseFloat(curve.getData().get(0).get(i).getAvgValue()), Float.parseFloat(curve.getData().get(1).get(i).getAvgValue())}));
                                } else {
                                    values.add(new BarEntry(i, new float[]{Float.parseFloat(curve.getData().get(0).get(i).getAvgValue()), 0f}));
                                }
                            }
                        }
                    }
                }

            } else {
                // This path reads curve and its series 0 without a null check. A null here ends in
                // the catch with a failure toast.
                for (int i = 0; i < curve.getData().get(0).size(); i++) {
                    if (TextUtils.isEmpty(curve.getData().get(0).get(i).getAvgValue())) {
                        values.add(new BarEntry(i, 0f));
                    } else {
                        values.add(new BarEntry(i, Float.parseFloat(curve.getData().get(0).get(i).getAvgValue())));
                    }
                }
            }
            // The Y axis starts at 0 unless some bar is below 0. getY on a stacked entry returns
            // the sum of its parts, so parts {3, -5} give -2 and the axis then follows the data.
            if (values.size() > 0) {
                boolean ishas_minus = false;
                for (int i = 0; i < values.size(); i++) {
                    float v = values.get(i).getY();
                    if (v < 0) {
                        ishas_minus = true;
                        break;
                    }
                }
                if (!ishas_minus) {
                    rvPowerNum.getAxisLeft().setAxisMinimum(0f);//所有数据大于等于0，设置Y轴最小值为0
                } else {
                    rvPowerNum.getAxisLeft().resetAxisMinimum();//Y轴最小值随数据自适应
                }
                BarDataSet set1 = new BarDataSet(values, "");

                set1.setDrawIcons(false);
                // Two colors paint the two stack parts of each bar; a single color paints plain
                // bars.
                if (action_type == 1) {
                    set1.setColors(new int[]{Color.parseColor("#0084d0"), Color.parseColor("#00cb00")});
                } else {
                    set1.setColors(new int[]{Color.parseColor("#0084d0")});
                }

                set1.setValueTextColor(Color.WHITE);

                ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
                iBarDataSets.add(set1);

                BarData data = new BarData(iBarDataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(0.6f);
                MyAxisValueFormatter custom = new MyAxisValueFormatter();
                data.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        return mFormat1.format(value);
                    }
                });

                rvPowerNum.clear();
                rvPowerNum.setData(data);
                // Exactly five bars are visible at once; the rest is reached by dragging.
                rvPowerNum.setVisibleXRangeMaximum(5f);
                rvPowerNum.setVisibleXRangeMinimum(5f);
                HexLog.e("当前date_type=" + date_type);
                // For the month range the view scrolls to near today when the shown month matches
                // the current month. Only the month digits are compared, not the year. Day 15
                // moves the left edge to x 13, so bars 13 to 17 (days 14 to 18) are in view.
                if (date_type == 1) {
                    String selected_date = tvChartStatisticsChooseDate.getText().toString();
                    if (!TextUtils.isEmpty(now_time) && now_time.length() > 10) {
                        String month1 = now_time.substring(5, 7);
                        // selected_date is the picker label "yyyy/MM", so characters 5 to 7 are
                        // its month digits, the same positions as the month in now_time.
                        String month2 = selected_date.substring(5, 7);
                        if (month1.equals(month2)) {
                            int day = Integer.parseInt(now_time.substring(8, 10));
                            if (day >= 2) {
                                rvPowerNum.moveViewToX(day - 2);
                            } else {
                                rvPowerNum.moveViewToX(day);
                            }
                        }
                    }
                } else if (date_type == 2) {
                    if (!TextUtils.isEmpty(now_time) && now_time.length() > 7) {
                        // Month n moves the left edge to index n - 1, the bar of that month. For
                        // example month 7 starts the view at the seventh bar.
                        int month = Integer.parseInt(now_time.substring(5, 7));
                        if (month >= 1) {
                            rvPowerNum.moveViewToX(month - 1);
                        }
                    }
                } else if (date_type == 3) {
                    // The total range scrolls so the last bar is at the left edge of the view.
                    rvPowerNum.moveViewToX(values.size() - 1);
                }
                rvPowerNum.notifyDataSetChanged();
                rvPowerNum.invalidate();

            } else {
                // No bars: the chart is cleared and given null data, so bars from an earlier range
                // do not stay on screen.
                rvPowerNum.clear();
                rvPowerNum.setData(null);
                rvPowerNum.setVisibleXRangeMaximum(5f);
                rvPowerNum.setVisibleXRangeMinimum(5f);
                rvPowerNum.notifyDataSetChanged();
                rvPowerNum.invalidate();

            }

        } catch (Exception e) {
            // hideLoading also runs after the catch, so on failure it is called twice.
            hideLoading();
            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.failure));
            e.printStackTrace();
        }

        hideLoading();


    }


    /**
     * Sets up rvPower's axes and touch behaviour, and keeps its x axis and left y axis in the
     * xAxis and leftYAxis fields.
     */
    private void initRealLineChart() {
        xAxis = rvPower.getXAxis();
        leftYAxis = rvPower.getAxisLeft();

        //隐藏曲线名
        Legend legend = rvPower.getLegend();
        legend.setForm(Legend.LegendForm.NONE);
        legend.setTextSize(11f);

        rvPower.getLegend().setEnabled(false);

        // 可以触摸
        rvPower.setTouchEnabled(true);
        rvPower.setScaleEnabled(false);
        // 能否拖动
        rvPower.setDragEnabled(true);
        //X,Y轴不可缩放
        rvPower.setScaleXEnabled(false);
        rvPower.setScaleYEnabled(false);

        // 动画,创建曲线的时候能使曲线从左往右生成
        rvPower.animateX(1500);


        rvPower.setPinchZoom(true);
        rvPower.setBackgroundColor(Color.parseColor("#030e1a"));

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // With force set to true, exactly 13 labels are spaced evenly across the axis, whatever
        // the granularity.
        xAxis.setLabelCount(13, true);
        //设置x轴文字
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setAxisLineColor(Color.WHITE);

        //去掉网格线
        xAxis.setDrawGridLines(false);

        xAxis.setGranularity(1f);//1代表每个lable之间间隔1
        xAxis.setDrawAxisLine(true);

        leftYAxis.setLabelCount(5, false);
        leftYAxis.setTextColor(Color.parseColor("#999999"));
        leftYAxis.setAxisLineColor(Color.WHITE);
        leftYAxis.setGridColor(Color.WHITE);
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setSpaceTop(15f);//顶部空出15f的空间


        YAxis rightYAxis = rvPower.getAxisRight();  //获取右边的轴线
        rightYAxis.setEnabled(false);          //设置右边不显示
    }// 图表的初始化设置

    
    /**
     * Draws the day line chart in rvPower. Stations of a type other than "1" or "2" show one solar
     * line from series 0 and then request today's SOC. Types "1" and "2" show one line when one
     * series came back, or up to four colored lines when four came back, and type "2" then
     * requests SOC. initChart runs first so the labels read local_data.
     */
    private void setLineChartData(StatisticsEntity mEntity){

        try
        {
            initChart();

            List<Entry> valsComp1 = new ArrayList<>();
            List<Entry> valsComp2 = new ArrayList<>();
            List<Entry> valsComp3 = new ArrayList<>();
            List<Entry> valsComp4 = new ArrayList<>();
            // Every type except "1" and "2" takes this single-series path.
            if(!station_type.equals("1") && !station_type.equals("2"))
            {
                bline = 0;
                // No series at all: the dialog is hidden and the chart is left as it was.
                if(mEntity.getData() == null || mEntity.getData().size() < bline + 1)
                {
                    hideLoading();
                    return;
                }
                if(mEntity.getData().size() == 1)
                {
                    // If the last point is not already 24:00:00, a point without a value is
                    // appended at 24:00:00 of the same day, so the x axis ends at midnight. This
                    // changes the same object the labels read. zeroData has usually appended such
                    // a point already, and then nothing is added.
                    if(mEntity != null && mEntity.getData() != null && mEntity.getData().size() > 0
                            && mEntity.getData().get(bline) != null && mEntity.getData().get(bline).size() > 0
                            && !mEntity.getData().get(bline).get(mEntity.getData().get(bline).size() - 1).getDatetime().endsWith("24:00:00"))
                    {
                        HexLog.e("当前size="+mEntity.getData().get(bline).size());
                        // a new empty point closes the day at 24:00
                        StatisticsEntity.DataBean bean = new StatisticsEntity.DataBean();
                        // The date part is the first ten characters of the last datetime, so
                        // "yyyy-MM-dd 23:50:00" becomes "yyyy-MM-dd 24:00:00".
                        String last_time_value = mEntity.getData().get(bline).get(mEntity.getData().get(bline).size() - 1).getDatetime().substring(0,10) + " 24:00:00";
                        HexLog.e("处理完的last_time_value="+last_time_value);
                        bean.setDatetime(last_time_value);
                        bean.setValue(null);
                        bean.setAvgValue(null);
                        mEntity.getData().get(bline).add(bean);
                        HexLog.e("当前数据源线长度="+mEntity.getData().get(bline).size());
                    }
                    for (int i = 0;i<mEntity.getData().get(bline).size(); i++) {
                        // Blank values become 0, so every index keeps a point and x positions stay
                        // in line with the datetimes used for labels.
                        if(!TextUtils.isEmpty(mEntity.getData().get(bline).get(i).getValue()) && mEntity.getData().get(bline).get(i) != null)
                        {
                            float val = Float.parseFloat(mEntity.getData().get(bline).get(i).getValue());
                            valsComp1.add(new Entry(i, val));
                        }
                        else{
                            valsComp1.add(new Entry(i,0));
                        }
                    }
                }
                else {
                    mEntity.getData().size();
                }
                if(valsComp1.size() > 0)
                {
                    LineDataSet set1 = new LineDataSet(valsComp1, "");
                    set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                    set1.setLineWidth(1.5f);
                    set1.setColor(Color.parseColor("#f39800"));

                    set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                    set1.setHighlightEnabled(true);
                    set1.setDrawCircles(false);
                    set1.setDrawValues(false);
                    set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                    // is_has_value ends true only when every point is exactly 0. The fill is then
                    // switched off, so an all-zero day draws a bare line without a colored area.
                    boolean is_has_value = false;
                    for(int i = 0; i<valsComp1.size(); i++)
                    {
                        if(valsComp1.get(i).getY() != 0)
                        {
                            is_has_value = false;
                            break;
                        }
                        else{
                            is_has_value = true;
                        }
                    }
                    if(is_has_value)
                    {
                        set1.setDrawFilled(false);
                    }else {
                        set1.setDrawFilled(true);
                        //设置填充背景
                    }
                    set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_yollow));
                    List<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    setChartAction(dataSets,rvPower);
                    LineData lineData = new LineData(dataSets);

                    rvPower.clear();
                    rvPower.setData(lineData);
                    // The visible range equals the point count, so the whole day fits on screen
                    // without scrolling. A padded day has 145 points.
                    rvPower.setVisibleXRangeMaximum(valsComp1.size());
                    rvPower.setVisibleXRangeMinimum(valsComp1.size());
                    // The marker is built with the entity and the chart, so it can look up the
                    // data behind a touched point.
                    rvPower.setMarker(new CustomsMarkerView (this, R.layout.local_marker_view,mEntity, rvPower,"42",-1,-1));
                    rvPower.notifyDataSetChanged();
                    rvPower.invalidate();

                    llFirstPointLine.setVisibility(View.VISIBLE);
                    tvFirstPointLabel.setBackgroundResource(R.drawable.chart_bg_yollow);
                    tvFirstPointLeft.setTextColor(getResources().getColor(R.color.white));
                    tvFirstPointLeft.setText(getResources().getString(R.string.solar_produced_label));
                    llSecondPointLine.setVisibility(View.GONE);
                    llThirdPointLine.setVisibility(View.GONE);
                }

                else{
                    // No points: the chart is cleared and the visible range is set to 300, which
                    // keeps an empty but wide axis.
                    rvPower.clear();
                    rvPower.setData(null);
                    rvPower.setVisibleXRangeMaximum(300);
                    rvPower.setVisibleXRangeMinimum(300);
                    rvPower.notifyDataSetChanged();
                    rvPower.invalidate();

                    llFirstPointLine.setVisibility(View.GONE);
                    llSecondPointLine.setVisibility(View.GONE);
                    llThirdPointLine.setVisibility(View.GONE);
                }

                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                date = new Date(System.currentTimeMillis());

                // The SOC range always covers the current date, 00:00:00 to 23:59:59, even when
                // another day was picked with the arrows.
                String currentDay = simpleDateFormat.format(date).substring(0,10) + " 23:59:59";

                String begin_time = "";
                String end_time = "";

                String[] arr = currentDay.split(" ");
                begin_time = arr[0] + " 00:00:00";
                end_time = currentDay;
                // The reply arrives in getSocDataResult, which pads it, stores it in
                // local_soc_data and draws rvBattery.
                mvpPresenter.getSocData(begin_time, end_time, 0,station_id);
            }

            else{
                // Four series fill four lines and one series fills only the first. Any other count
                // leaves every list empty, and the chart is cleared further down.
                if(mEntity.getData().size() == 4)
                {
                    if(mEntity.getData().get(0) != null)
                    {
                        if(mEntity.getData().get(0) != null && mEntity.getData().get(0).size() > 0)
                        {
                            for (int i = 0;i<mEntity.getData().get(0).size(); i++) {
                                // A null value becomes 0. A value that is not a number throws and
                                // ends in the catch with a failure toast.
                                if(mEntity.getData().get(0).get(i).getValue() != null)
                                {
                                    float val = Float.parseFloat(mEntity.getData().get(0).get(i).getValue());
                                    valsComp1.add(new Entry(i, val));
                                }
                                else{
                                    valsComp1.add(new Entry(i,0));
                                }

                            }
                        }
                    }
                    if(mEntity.getData().get(1) != null)
                    {
                        if(mEntity.getData().get(1) != null && mEntity.getData().get(1).size() > 0)
                        {
                            for (int i = 0;i<mEntity.getData().get(1).size(); i++) {
                                if(mEntity.getData().get(1).get(i).getValue() != null)
                                {
                                    float val = Float.parseFloat(mEntity.getData().get(1).get(i).getValue());
                                    valsComp2.add(new Entry(i, val));
                                }
                                else{
                                    valsComp2.add(new Entry(i,0));
                                }

                            }
                        }
                    }
                    if(mEntity.getData().get(2) != null)
                    {
                        if(mEntity.getData().get(2) != null && mEntity.getData().get(2).size() > 0)
                        {
                            for (int i = 0;i<mEntity.getData().get(2).size(); i++) {
                                if(mEntity.getData().get(2).get(i).getValue() != null)
                                {
                                    float val = Float.parseFloat(mEntity.getData().get(2).get(i).getValue());
                                    valsComp3.add(new Entry(i, val));
                                }
                                else{
                                    valsComp3.add(new Entry(i,0));
                                }

                            }
                        }
                    }
                    if(mEntity.getData().get(3) != null)
                    {
                        if(mEntity.getData().get(3) != null && mEntity.getData().get(3).size() > 0)
                        {
                            for (int i = 0;i<mEntity.getData().get(3).size(); i++) {
                                if(mEntity.getData().get(3).get(i).getValue() != null)
                                {
                                    float val = Float.parseFloat(mEntity.getData().get(3).get(i).getValue());
                                    valsComp4.add(new Entry(i, val));
                                }
                                else{
                                    valsComp4.add(new Entry(i,0));
                                }

                            }
                        }
                    }
                }
                else if(mEntity.getData().size() == 1){
                    if(mEntity.getData().get(0) != null)
                    {
                        if(mEntity.getData().get(0) != null && mEntity.getData().get(0).size() > 0)
                        {
                            for (int i = 0;i<mEntity.getData().get(0).size(); i++) {
                                if(mEntity.getData().get(0).get(i).getValue() != null)
                                {
                                    float val = Float.parseFloat(mEntity.getData().get(0).get(i).getValue());
                                    valsComp1.add(new Entry(i, val));
                                }
                                else{
                                    valsComp1.add(new Entry(i,0));
                                }
                            }
                        }
                    }
                }

                HexLog.e("当前valsComp1.size="+valsComp1.size());
                HexLog.e("当前valsComp2.size="+valsComp2.size());
                HexLog.e("当前valsComp3.size="+valsComp3.size());
                HexLog.e("当前valsComp4.size="+valsComp4.size());

                llFirstPointLine.setVisibility(View.GONE);
                // A chart is built if any series has points; otherwise the else branch below
                // clears it and hides every legend row.
                if(valsComp1.size() > 0 || valsComp2.size() > 0 || valsComp3.size() > 0|| valsComp4.size() > 0)
                {
                    List<ILineDataSet> dataSets = new ArrayList<>();
                    // The number and colors of the lines depend on how many series came back, not
                    // on the station type.
                    if(mEntity.getData().size() == 1)
                    {
                        if(valsComp1.size() > 0)
                        {
                            LineDataSet set1 = new LineDataSet(valsComp1, "");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setLineWidth(1.5f);
                            set1.setColor(Color.parseColor("#f39800"));

                            set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                            set1.setHighlightEnabled(true);
                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);
                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            boolean is_has_value = false;
                            for(int i = 0; i<valsComp1.size(); i++)
                            {
                                if(valsComp1.get(i).getY() != 0)
                                {
                                    is_has_value = false;
                                    break;
                                }
                                else{
                                    is_has_value = true;
                                }
                            }
                            if(is_has_value)
                            {
                                set1.setDrawFilled(false);
                            }else {
                                set1.setDrawFilled(true);

                                //设置填充背景
                            }
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_yollow));

                            dataSets.add(set1);
                        }
                    }
                    else{
                        // With several series the colors are blue, orange, red and green for
                        // series 0 to 3, matching the legend rows set further down in the same
                        // colors.
                        if(valsComp1.size() > 0)
                        {
                            LineDataSet set2 = new LineDataSet(valsComp1, "");
                            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set2.setLineWidth(1.5f);
                            set2.setColor(Color.parseColor("#0084d0"));

                            set2.setValueTextColor(Color.parseColor("#FFFFFF"));

                            set2.setHighlightEnabled(true);
                            set2.setDrawCircles(false);
                            set2.setDrawValues(false);
                            set2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            boolean is_has_value = false;
                            for(int i = 0; i<valsComp1.size(); i++)
                            {
                                if(valsComp1.get(i).getY() != 0)
                                {
                                    is_has_value = false;
                                    break;
                                }
                                else{
                                    is_has_value = true;
                                }
                            }
                            if(is_has_value)
                            {
                                set2.setDrawFilled(false);
                            }else {
                                set2.setDrawFilled(true);

                                //设置填充背景
                            }
                            set2.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_blue));
                            dataSets.add(set2);
                        }
                        if(valsComp2.size() > 0)
                        {
                            LineDataSet set1 = new LineDataSet(valsComp2, "");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setLineWidth(1.5f);
                            set1.setColor(Color.parseColor("#f39800"));

                            set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                            set1.setHighlightEnabled(true);
                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);
                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            boolean is_has_value = false;
                            for(int i = 0; i<valsComp2.size(); i++)
                            {
                                if(valsComp2.get(i).getY() != 0)
                                {
                                    is_has_value = false;
                                    break;
                                }
                                else{
                                    is_has_value = true;
                                }
                            }
                            if(is_has_value)
                            {
                                set1.setDrawFilled(false);
                            }else {
                                set1.setDrawFilled(true);

                                //设置填充背景
                            }
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_yollow));
                            dataSets.add(set1);
                        }
                        if(valsComp3.size() > 0)
                        {
                            LineDataSet set3 = new LineDataSet(valsComp3, "");
                            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set3.setLineWidth(1.5f);
                            set3.setColor(Color.parseColor("#e60011"));

                            set3.setValueTextColor(Color.parseColor("#FFFFFF"));
                            set3.setHighlightEnabled(true);
                            set3.setDrawCircles(false);
                            set3.setDrawValues(false);
                            set3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            boolean is_has_value = false;
                            for(int i = 0; i<valsComp3.size(); i++)
                            {
                                if(valsComp3.get(i).getY() != 0)
                                {
                                    is_has_value = false;
                                    break;
                                }
                                else{
                                    is_has_value = true;
                                }
                            }
                            if(is_has_value)
                            {
                                set3.setDrawFilled(false);
                            }else {
                                set3.setDrawFilled(true);

                                //设置填充背景
                            }
                            set3.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_red));
                            dataSets.add(set3);
                        }
                        if(valsComp4.size() > 0)
                        {
                            LineDataSet set4 = new LineDataSet(valsComp4, "");
                            set4.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set4.setLineWidth(1.5f);
                            set4.setColor(Color.parseColor("#00cb00"));

                            set4.setValueTextColor(Color.parseColor("#FFFFFF"));

                            set4.setHighlightEnabled(true);
                            set4.setDrawCircles(false);
                            set4.setDrawValues(false);
                            set4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            boolean is_has_value = false;
                            for(int i = 0; i<valsComp4.size(); i++)
                            {
                                if(valsComp4.get(i).getY() != 0)
                                {
                                    is_has_value = false;
                                    break;
                                }
                                else{
                                    is_has_value = true;
                                }
                            }
                            if(is_has_value)
                            {
                                set4.setDrawFilled(false);
                            }else {
                                set4.setDrawFilled(true);

                                //设置填充背景
                            }
                            set4.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_green));
                            dataSets.add(set4);
                        }
                    }

                    setChartAction(dataSets,rvPower);
                    LineData lineData = new LineData(dataSets);

                    rvPower.clear();
                    rvPower.setData(lineData);
                    // The visible range follows series 0, or series 1 when series 0 is empty, so
                    // the chart shows that many points without scrolling.
                    if(valsComp1.size() > 0)
                    {
                        rvPower.setVisibleXRangeMaximum(valsComp1.size());
                        rvPower.setVisibleXRangeMinimum(valsComp1.size());
                    }else {
                        rvPower.setVisibleXRangeMaximum(valsComp2.size());
                        rvPower.setVisibleXRangeMinimum(valsComp2.size());
                    }

                    rvPower.setMarker(new CustomsMarkerView (this, R.layout.local_marker_view,mEntity, rvPower,"43",-1,-1));
                    rvPower.notifyDataSetChanged();
                    rvPower.invalidate();

                    // One series shows the single solar legend row. Several series hide it and
                    // show the two four-item rows with blue, yellow, red and green labels.
                    if(mEntity.getData().size() == 1)
                    {
                        llThirdPointLine.setVisibility(View.GONE);
                        llFivePointLine.setVisibility(View.GONE);
                        llFirstPointLine.setVisibility(View.VISIBLE);

                        tvFirstPointLabel.setBackgroundResource(R.drawable.chart_bg_yollow);
                        tvFirstPointLeft.setText(getString(R.string.solar_produced_label));
                    }
                    else{
                        tvGtThirdLabel.setBackgroundResource(R.drawable.chart_bg_blue);
                        tvGtThird.setTextColor(getResources().getColor(R.color.white));
                        tvGtThird.setText(getString(R.string.battery_stored_label));

                        tvGtFourthLabel.setBackgroundResource(R.drawable.chart_bg_yollow);
                        tvGtFourth.setTextColor(getResources().getColor(R.color.white));
                        tvGtFourth.setText(getString(R.string.solar_produced_label));

                        llThirdPointLine.setVisibility(View.VISIBLE);
                        tvGtFiveLeftLabel.setBackgroundResource(R.drawable.chart_bg_red);
                        tvGtFiveLeft.setTextColor(getResources().getColor(R.color.white));
                        tvGtFiveLeft.setText(getString(R.string.load_consumed_label));

                        tvGtFiveRightLabel.setBackgroundResource(R.drawable.chart_bg_green);
                        tvGtFiveRight.setTextColor(getResources().getColor(R.color.white));
                        tvGtFiveRight.setText(getString(R.string.grid_imported_label));

                        llFivePointLine.setVisibility(View.VISIBLE);
                        llFirstPointLine.setVisibility(View.GONE);
                    }
                }

                else{
                    rvPower.clear();
                    rvPower.setData(null);
                    rvPower.setVisibleXRangeMaximum(300);
                    rvPower.setVisibleXRangeMinimum(300);
                    rvPower.notifyDataSetChanged();
                    rvPower.invalidate();

                    llFirstPointLine.setVisibility(View.GONE);
                    llThirdPointLine.setVisibility(View.GONE);
                    llFivePointLine.setVisibility(View.GONE);
                }

                // Only type "2" goes on to the SOC request here; type "1" stops after the power
                // chart.
                if(station_type.equals("2")){
                    simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    date = new Date(System.currentTimeMillis());

                    String currentDay = simpleDateFormat.format(date).substring(0,10) + " 23:59:59";

                    String begin_time = "";
                    String end_time = "";

                    String[] arr = currentDay.split(" ");
                    begin_time = arr[0] + " 00:00:00";
                    end_time = currentDay;
                    mvpPresenter.getSocData(begin_time, end_time, 0,station_id);
                }
            }
        }catch (Exception e)
        {
            HexLog.e("出现异常");
            hideLoading();
            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.failure));
            e.printStackTrace();
        }
        // hideLoading also runs after the catch, and getSocDataResult hides the dialog again when
        // its reply arrives.
        hideLoading();
    }

    /**
     * Scans the data sets in order and stops at the first negative y value. With no negative value
     * the left axis is fixed to start at 0. Any negative value lets it follow the data, so a line
     * dipping to -3 keeps the axis below 0.
     */
    public void setChartAction(List<ILineDataSet> dataSets, LineChart mChartLine)
    {
        boolean is_has_fu = false;

        for(int k = 0;k<dataSets.size(); k++)
        {
            if(!is_has_fu)
            {
                LineDataSet set = (LineDataSet)dataSets.get(k);
                // The scan reads a copy's entries, so it does not change the set that will be
                // drawn.
                LineDataSet shallowCopy = set.copy();
                List<Entry> entries = shallowCopy.getValues();
                for(int m = 0; m<entries.size(); m++)
                {
                    Entry entity = entries.get(m);
                    if(entity.getY()<0)
                    {
                        is_has_fu = true;
                        break;
                    }
                }
            }else {
                break;
            }

        }


        HexLog.e("当前is_has_fu="+is_has_fu);
        if(!is_has_fu)
        {
            //将 Y轴的最小值显示为0,并且Y轴上的刻度线会从0开始绘制
            mChartLine.getAxisLeft().setAxisMinimum(0);
        }else {
            mChartLine.getAxisLeft().resetAxisMinimum();
        }
    }

    /**
     * Sets the first date labels and wires every tab. Sketch and equipment swap the two main
     * panels. The status tabs switch device lists. Realtime and statistics swap chart panels.
     * Month, year and total set date_type and request that period.
     */
    public void loadView() {
        tvChartOneChooseDate.setText(split[0]);
        // The statistics label starts as "yyyy/MM" from split1. setBarChartData later reads its
        // month digits at characters 5 to 7.
        tvChartStatisticsChooseDate.setText(split1[0] + "/" + split1[1]);
        llSketch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vSketch.setVisibility(View.VISIBLE);
                vEquipment.setVisibility(View.GONE);
                slLeftPage.setVisibility(View.VISIBLE);
                llRightPage.setVisibility(View.GONE);
            }
        });
        llEquipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vSketch.setVisibility(View.GONE);
                vEquipment.setVisibility(View.VISIBLE);
                slLeftPage.setVisibility(View.GONE);
                llRightPage.setVisibility(View.VISIBLE);
                // The device tab asks the presenter for the device list each time it is opened.
                // The reply arrives in getDeviceataResult.
                showLoading(getResources().getString(R.string.loading));
                mvpPresenter.getDeviceData(station_id);
            }
        });
        // The status tabs only switch which list and underline are visible. Their data comes from
        // the last getDeviceataResult.
        llAllLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvAll.setVisibility(View.VISIBLE);
                rvOnline.setVisibility(View.GONE);
                rvOffline.setVisibility(View.GONE);
                rvFault.setVisibility(View.GONE);
                vAllLine.setVisibility(View.VISIBLE);
                vOnline.setVisibility(View.GONE);
                vOffline.setVisibility(View.GONE);
                vFault.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        });
        llOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvAll.setVisibility(View.GONE);
                rvOnline.setVisibility(View.VISIBLE);
                rvOffline.setVisibility(View.GONE);
                rvFault.setVisibility(View.GONE);
                vAllLine.setVisibility(View.GONE);
                vOnline.setVisibility(View.VISIBLE);
                vOffline.setVisibility(View.GONE);
                vFault.setVisibility(View.GONE);
                adapter1.notifyDataSetChanged();
            }
        });
        llOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvAll.setVisibility(View.GONE);
                rvOnline.setVisibility(View.GONE);
                rvOffline.setVisibility(View.VISIBLE);
                rvFault.setVisibility(View.GONE);
                vAllLine.setVisibility(View.GONE);
                vOnline.setVisibility(View.GONE);
                vOffline.setVisibility(View.VISIBLE);
                vFault.setVisibility(View.GONE);
                adapter2.notifyDataSetChanged();
            }
        });
        llFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvAll.setVisibility(View.GONE);
                rvOnline.setVisibility(View.GONE);
                rvOffline.setVisibility(View.GONE);
                rvFault.setVisibility(View.VISIBLE);
                vAllLine.setVisibility(View.GONE);
                vOnline.setVisibility(View.GONE);
                vOffline.setVisibility(View.GONE);
                vFault.setVisibility(View.VISIBLE);
                adapter3.notifyDataSetChanged();
            }
        });
        // 传会的数据为0 实时（一天）1 月 2 年 3 总计
        tvPowerRealTimeData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back to realtime sets date_type to 0 but sends no request, so the day
                // chart keeps its last data.
                llLeftLeftPage.setVisibility(View.VISIBLE);
                llLeftRightPage.setVisibility(View.GONE);
                date_type = 0;
                tvPowerRealTimeData.setBackgroundResource(R.color.color_012842);
                tvPowerStatisticalData.setBackgroundResource(R.color.color_030e1a);
            }
        });
        tvPowerStatisticalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLeftLeftPage.setVisibility(View.GONE);
                llLeftRightPage.setVisibility(View.VISIBLE);
                // The first open loads the current month. Later opens restore date_type from logs
                // without a new request, so the pickers and arrows act on the last chosen range
                // again.
                if (flag == 0) {
                    date_type = 1;
                    logs = date_type;
                    if (!device_count.equals("0")) {
                        showLoading(getResources().getString(R.string.loading));
                        mvpPresenter.getStatisticsData(split1[0] + "-" + split1[1] + "-01 00:00:00", now_time, 1, station_id);
                    }
                    flag++;
                } else {
                    date_type = logs;
                }
                tvPowerStatisticalData.setBackgroundResource(R.color.color_012842);
                tvPowerRealTimeData.setBackgroundResource(R.color.color_030e1a);
            }
        });
        tvPowerMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the label and the request to the current month, from day 01 00:00:00 to
                // now_time, even if another month was shown before.
                tvChartStatisticsChooseDate.setText(split1[0] + "/" + split1[1]);
                tvPowerMonth.setBackgroundResource(R.drawable.text_check_left);
                tvPowerYear.setBackgroundResource(R.color.color_030e1a);
                tvPowerTotal.setBackgroundResource(R.drawable.text_uncheck_right);
                tvChartStatisticsChooseDate.setClickable(true);
                rlChartStatisticsChooseDates.setVisibility(View.VISIBLE);
                date_type = 1;
                logs = date_type;
                if (!device_count.equals("0")) {
                    showLoading(getResources().getString(R.string.loading));
                    mvpPresenter.getStatisticsData(split1[0] + "-" + split1[1] + "-01 00:00:00", now_time, 1, station_id);
                }
            }
        });
        tvPowerYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Year tab: the label becomes the current year and the request runs from January 1
                // of that year to now_time with type 2.
                tvChartStatisticsChooseDate.setText(split1[0]);
                tvPowerMonth.setBackgroundResource(R.drawable.text_uncheck_left);
                tvPowerYear.setBackgroundResource(R.color.read_main_color);
                tvPowerTotal.setBackgroundResource(R.drawable.text_uncheck_right);
                tvChartStatisticsChooseDate.setClickable(true);
                rlChartStatisticsChooseDates.setVisibility(View.VISIBLE);
                date_type = 2;
                logs = date_type;
                if (!device_count.equals("0")) {
                    showLoading(getResources().getString(R.string.loading));
                    mvpPresenter.getStatisticsData(split1[0] + "-01-01 00:00:00", now_time, 2, station_id);
                }
            }
        });
        tvPowerTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvChartStatisticsChooseDate.setText(split1[0]);
                tvPowerMonth.setBackgroundResource(R.drawable.text_uncheck_left);
                tvPowerYear.setBackgroundResource(R.color.color_030e1a);
                tvPowerTotal.setBackgroundResource(R.drawable.text_check_right);
                // The total range hides the date row and makes the label unclickable, so no picker
                // or arrow changes it.
                tvChartStatisticsChooseDate.setClickable(false);
                rlChartStatisticsChooseDates.setVisibility(View.INVISIBLE);
                date_type = 3;
                logs = date_type;
                // Total statistics cover the last ten years
                // Throws NumberFormatException if split1[0] is not an integer. The start is
                // January 1 of year minus ten; a year Y gives a start of (Y - 10)-01-01 00:00:00,
                // and the end is now_time.
                int startYear = Integer.parseInt(split1[0]) - 10;
                if (!device_count.equals("0")) {
                    showLoading(getResources().getString(R.string.loading));
                    mvpPresenter.getStatisticsData(String.valueOf(startYear) + "-01-01 00:00:00", now_time, 3, station_id);
                }
            }
        });
        // This placeholder title is replaced by the station name in getStationDataResult.
        tvCenter.setText(R.string.power_station_name);
        // Replaces the back listener set in onCreate with one that does the same.
        ivLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Starts the load chain. The station row is looked up in the paged list first, and each result
     * handler then requests the next step.
     */
    @Override
    public void initData() {
        super.initData();
        HexLog.d("这是电站的id   == " + "     " + station_id);
        showLoading(getResources().getString(R.string.loading));
        mvpPresenter.getListData(page);
    }


    /**
     * All three pickers report here. What gets requested depends on date_type, not on which picker
     * was shown. For example, a day picked while date_type is 1 requests that day's whole month.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        local_mill_seconds = millseconds;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        r_startTime = format.format(new Date(millseconds));
        HexLog.d("这是时间开始时间 = " + r_startTime);
        if (!device_count.equals("0")) {
            showLoading(getResources().getString(R.string.loading));
            changeDateTypeAction(date_type);
        }
    }


    /**
     * Fills the header figures from the station details. It switches the panels for type "1" or
     * "2", starts the weather and address lookups, then asks for the photovoltaic totals that
     * continue the chain.
     */
    @Override
    @SuppressLint("SimpleDateFormat")
    public void getStationDataResult(PowerStationDetailEntity body) {
        // A new formatter is stored in the shared simpleDateFormat field, which other methods also
        // overwrite before they use it.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (body != null && body.getData() != null) {
            //功率     即 光伏功率
            tvPowerCurrentPowerValue.setText(body.getData().getPvCapacity() + body.getData().getPvCapacityUnit());

            //建站时间
            long registration_time = body.getData().getRegistration_time();
            // The registration time is epoch millis, shown in the device's time zone as yyyy-MM-dd
            // HH:mm:ss.
            String s = simpleDateFormat.format(new Date(registration_time));
            HexLog.e("这是电站的更新时间 updateTimeZone = " + s);
            tvPowerSettingTimeValue.setText(s);

            //今日发电
            tvPowerTodayYieldValue.setText(body.getData().getTodayPowerGeneration());
            tvPowerMonthlyPowerValue.setText(body.getData().getMonthPowerGeneration() + body.getData().getMonthPowerGenerationUnit());
            tvPowerGrossGenerationValue.setText(body.getData().getTotalPowerGeneration() + body.getData().getTotalPowerGenerationUnit());
            tvPowerMonthlyIncomeValue.setText(body.getData().getMonthProfit() + body.getData().getCurrencySymbol());
            tvPowerAccumulateIncomeValue.setText(body.getData().getTotalProfit() + body.getData().getCurrencySymbol());

            //今日发电
            tvPowerTodayYield.setText(body.getData().getTodayPowerGeneration() + body.getData().getTodayPowerGenerationUnit());
            tvPowerCurrentBatteryNotGt.setText(body.getData().getBatterySOC() + "%");
            tvPowerTodayYieldNotGt.setText(body.getData().getTodayPowerGeneration() + body.getData().getTodayPowerGenerationUnit());

            tvCenter.setText(body.getData().getName());
            //根据电站类型切换显示的内容
            if (!TextUtils.isEmpty(station_type)) {
                // Type "1" hides the battery chart, the pie rows and the non-gt panel; type "2"
                // shows them. Any other type keeps the layout's default visibility.
                if (station_type.equals("1")) {
                    tvPieTop.setVisibility(View.GONE);
                    llPieTop.setVisibility(View.GONE);
                    vPieCenter.setVisibility(View.GONE);
                    tvPieBtm.setVisibility(View.GONE);
                    llPieBtm.setVisibility(View.GONE);
                    llPowerGt.setVisibility(View.VISIBLE);
                    llPowerNotGt.setVisibility(View.GONE);
                    rvBattery.setVisibility(View.GONE);
                    llPieShow.setVisibility(View.GONE);
                } else if (station_type.equals("2")) {
                    llPowerGt.setVisibility(View.GONE);
                    llPowerNotGt.setVisibility(View.VISIBLE);
                    rvBattery.setVisibility(View.VISIBLE);

                    tvPieTop.setVisibility(View.VISIBLE);
                    llPieTop.setVisibility(View.VISIBLE);
                    vPieCenter.setVisibility(View.VISIBLE);
                    tvPieBtm.setVisibility(View.VISIBLE);
                    llPieBtm.setVisibility(View.VISIBLE);
                    llPieShow.setVisibility(View.VISIBLE);

                }

            }
            // Weather and address use different coordinates: the weather reads the entity's
            // longitude and latitude, while the address lookup uses the intent extras.
            initWeather(body);
            if (mvpPresenter != null) {
                mvpPresenter.initCity(latitude, longitude);
            }
        }
        // Runs even when body is null, so the photovoltaic request and the rest of the chain still
        // happen.
        date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);
        String[] split = time.split(" ");
        HexLog.d("这是系统时间     ==   " + time);
        // The request covers the current month from day 01 00:00:00 to now, with type 1. Its
        // answer goes to getPhotoVoltaicDataResult.
        String[] split2 = split[0].split("-");
        //获取光伏发电状况
        mvpPresenter.getPhotoVoltaicData(split2[0] + "-" + split2[1] + "-01 00:00:00", time, 1, station_id);

    }


    //获取统计的时间段
    private void changeDateTypeAction(int i) {
        // Builds the range for the period that contains r_startTime and requests it, passing i as
        // the type. Periods that match the current one end at now_time, or at 23:59:59 today for a
        // day. Any other period ends at its last second.
        String[] split = r_startTime.split(" ");
        String[] split2 = split[0].split("-");

        if (i == 0) {  //选择天
            tvChartOneChooseDate.setText(split[0]);
            // Compares year, month and day strings with split1. Both come from the same two-digit
            // format, so string equality matches dates.
            if (split2[0].equals(split1[0]) && split2[1].equals(split1[1]) && split2[2].equals(split1[2])) {  //当前日
                HexLog.d("这是日数据   今天");
                // Today ends at 23:59:59, while the current month and year end at now_time.
                mvpPresenter.getStatisticsData(split[0] + " 00:00:00", now_time.substring(0, 10) + " 23:59:59", 0, station_id);
            } else {
                HexLog.d("这是日数据 不是今天");
                mvpPresenter.getStatisticsData(split[0] + " 00:00:00", split[0] + " 23:59:59", 0, station_id);
            }
        } else if (i == 1) {  //选择月
            tvChartStatisticsChooseDate.setText(split2[0] + "/" + split2[1]);
            if (split2[0].equals(split1[0]) && split2[1].equals(split1[1])) {  //当前年月
                HexLog.d("这是月数据   本月");
                mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", now_time, 1, station_id);
            } else {  //整百年的闰年特例没有排除
                // The last day comes from the month number: 31 for months 1, 3, 5, 7, 8, 10 and
                // 12, and 30 for the others. February gets 29 when the year is divisible by 4 and
                // 28 otherwise. For example, month 6 ends on day 30.
                int year = Integer.parseInt(split2[0]);
                int month = Integer.parseInt(split2[1]);
                if (year % 4 == 0) { //是否闰年
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-31 23:59:59", 1, station_id);
                    } else if (month == 2) {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-29 23:59:59", 1, station_id);
                    } else {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-30 23:59:59", 1, station_id);
                    }
                } else {    //不是闰年
                    if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-31 23:59:59", 1, station_id);
                    } else if (month == 2) {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-28 23:59:59", 1, station_id);
                    } else {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-30 23:59:59", 1, station_id);
                    }
                }

            }
        } else if (i == 2) {  //选择年
            tvChartStatisticsChooseDate.setText(split2[0]);
            if (split2[0].equals(split1[0])) {  //当前年
                HexLog.d("这是年数据   今年");
                mvpPresenter.getStatisticsData(split2[0] + "-01-01 00:00:00", now_time, 2, station_id);
            } else {
                HexLog.d("这是年数据   不是今年");
                mvpPresenter.getStatisticsData(split2[0] + "-01-01 00:00:00", split2[0] + "-12-31 23:59:59", 2, station_id);
            }
        } else if (i == 3) {  //选择年
            tvChartStatisticsChooseDate.setText(split2[0]);
            if (split2[0].equals(split1[0])) {  //当前年
                HexLog.d("这是年数据   今年");
                mvpPresenter.getStatisticsData(split2[0] + "-01-01 00:00:00", now_time, 2, station_id);
            } else {
                HexLog.d("这是年数据   不是今年");
                mvpPresenter.getStatisticsData(split2[0] + "-01-01 00:00:00", split2[0] + "-12-31 23:59:59", 2, station_id);
            }
        }

    }


    //初始化报表
    public void initChart() {
        //设置触屏监听
        rvPower.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        //获取描述
        Description description = rvPower.getDescription();
        // A new Description is used only if the chart returns none. Either way it is disabled and
        // set back on the chart, so no description text draws.
        if (description == null) {
            description = new Description();
        }
        //设置描述文字
        description.setText("power");
        //设置描述文字是否可用，不可用表示不显示文字
        description.setEnabled(false);
        //设置描述文字颜色
        description.setTextColor(getResources().getColor(R.color.pressed_color));

        //不显示图例
        rvPower.getLegend().setEnabled(false);

        //设置右下角描述文字
        rvPower.setDescription(description);
        //设置是否可以触屏
        rvPower.setTouchEnabled(true);
        //设置是否可以缩放
        rvPower.setScaleEnabled(false);
        //是否可以拖动
        rvPower.setDragEnabled(true);
        //是否显示标记
        rvPower.setDrawMarkers(true);
        //设置X轴是否可以缩放
        rvPower.setScaleXEnabled(false);
        //设置y轴是否可以缩放
        rvPower.setScaleYEnabled(false);
        //设置动画效果
        rvPower.animateX(1500);
        //设置是否可以双指缩放
        rvPower.setPinchZoom(true);
        //设置拖动后是否有惯性
        rvPower.setDragDecelerationEnabled(true);

        //获取x轴
        IAxisValueFormatter valueFormatter = new XAxisValueFormatter();
        XAxis xAxis = rvPower.getXAxis();
        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴上的数量设置
        xAxis.setLabelCount(13, true);
        xAxis.setTextSize(10.0f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        //x轴网格线颜色
        xAxis.setGridColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1);
        // Labels read local_data when the chart draws. With one series they come from series 0,
        // otherwise from series 1. The day range shows characters 11 to 13 of "yyyy-MM-dd
        // HH:mm:ss", the hour, e.g. "14".
        xAxis.setValueFormatter(new IndexAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int v_value= (int) value;
                String str="";
                if (local_data.getData()!=null&&local_data.getData().size()>0){

                    if (local_data.getData().size()==1){
                        if (local_data.getData().get(0)!=null&&local_data.getData().get(0).size()>0){
                            if (v_value<=local_data.getData().get(0).size()-1&&v_value>=0){
                                str=local_data.getData().get(0).get(v_value).getDatetime();
                                if (!TextUtils.isEmpty(str)){
                                    if (date_type==0){//选天时x坐标轴显示小时，否则按日期截取
                                        str=str.substring(11, 13);
                                    }else if (date_type==1){
                                        str=str.substring(0, 10);
                                    }else if (date_type==2){
                                        str=str.substring(0, 7);
                                    }else if (date_type==3){
                                        str=str.substring(0, 4);
                                    }
                                }
                            }
                        }
                    }else {
                        if (local_data.getData().get(1)!=null&&local_data.getData().get(1).size()>0){
                            if (v_value<=local_data.getData().get(1).size()-1&&v_value>=0){
                                str=local_data.getData().get(1).get(v_value).getDatetime();
                                // Series 1 labels need at least 13 characters before cutting, so a
                                // short datetime is shown whole.
                                if (!TextUtils.isEmpty(str)&&str.length()>=13){
                                    if (date_type==0){//选天时x坐标轴显示小时，否则按日期截取
                                        str=str.substring(11, 13);
                                    }else if (date_type==1){
                                        str=str.substring(0, 10);
                                    }else if (date_type==2){
                                        str=str.substring(0, 7);
                                    }else if (date_type==3){
                                        str=str.substring(0, 4);
                                    }
                                }
                            }
                        }
                    }
                }
                return str;
            }
        });  //设置自定义x轴标签

        //获取左边y轴
        IAxisValueFormatter yAxisValueFormatter = new MyAxisValueFormatter();
        YAxis axisLeft = rvPower.getAxisLeft();
        axisLeft.setLabelCount(6, false);
        axisLeft.setTextColor(Color.WHITE);
        axisLeft.setAxisLineColor(Color.WHITE);
        //y轴网格线颜色
        axisLeft.setGridColor(Color.WHITE);
        axisLeft.setDrawGridLines(true);
        //设置y轴显示的位置
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置顶部留白
        axisLeft.setSpaceTop(15f);
        YAxis axisRight = rvPower.getAxisRight();  //获取右边y轴
        axisRight.setEnabled(false);  //隐藏y轴


        // The battery chart is reset along with the power chart on every day load, before SOC data
        // arrives.
        initBatteryPowerLine();
    }

    /**
     * X轴描述类
     */
    public class XAxisValueFormatter implements IAxisValueFormatter {
        //绘制4个季节
        private String[] xStrs = new String[]{"春", "夏", "秋", "冬"};
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            HexLog.e("当前value=" + value);
            // Values from 0 up to just under 4 map to an index by truncation, and 4 or more map to
            // index 0. A value of -1 or below gives an index outside the four labels.
            int intValue = (int) value;
            if (intValue >= 4) {
                intValue = 0;
            }

            return xStrs[intValue];
        }
    }

    /**
     * Same setup as the power chart, for rvBattery. Its labels come from series 0 of
     * local_soc_data, with the same cut by date_type.
     */
    private void initBatteryPowerLine() {
        //设置触屏监听
        rvBattery.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        //获取描述
        Description description = rvBattery.getDescription();
        if (description == null) {
            description = new Description();
        }
        //设置描述文字
        description.setText("Battery Soc");
        //设置描述文字是否可用，不可用表示不显示文字
        description.setEnabled(false);
        //设置描述文字颜色
        description.setTextColor(getResources().getColor(R.color.pressed_color));

        //不显示图例
        rvBattery.getLegend().setEnabled(false);

        //设置右下角描述文字
        rvBattery.setDescription(description);
        //设置是否可以触屏
        rvBattery.setTouchEnabled(true);
        //设置是否可以缩放
        rvBattery.setScaleEnabled(false);
        //是否可以拖动
        rvBattery.setDragEnabled(true);
        //是否显示标记
        rvBattery.setDrawMarkers(true);
        //设置X轴是否可以缩放
        rvBattery.setScaleXEnabled(false);
        //设置y轴是否可以缩放
        rvBattery.setScaleYEnabled(false);
        //设置动画效果
        rvBattery.animateX(1500);
        //设置是否可以双指缩放
        rvBattery.setPinchZoom(true);
        //设置拖动后是否有惯性
        rvBattery.setDragDecelerationEnabled(true);

        //获取x轴
        IAxisValueFormatter valueFormatter = new XAxisValueFormatter();
        XAxis xAxis = rvBattery.getXAxis();
        //x轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //x轴上的数量设置
        xAxis.setLabelCount(13, true);
        xAxis.setTextSize(10.0f);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setAxisLineColor(Color.WHITE);
        //x轴网格线颜色
        xAxis.setGridColor(Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int v_value = (int) value;
                String str = "";

                // Reads series 0 of local_soc_data at draw time. An index outside that series
                // gives an empty label.
                if (v_value <= local_soc_data.getData().get(0).size() - 1 && v_value >= 0) {
                    str = local_soc_data.getData().get(0).get(v_value).getDatetime();
                    if (!TextUtils.isEmpty(str)) {
                        if (date_type == 0) {//选天时x坐标轴显示小时，否则按日期截取
                            str = str.substring(11, 13);
                        } else if (date_type == 1) {
                            str = str.substring(0, 10);
                        } else if (date_type == 2) {
                            str = str.substring(0, 7);
                        } else if (date_type == 3) {
                            str = str.substring(0, 4);
                        }
                    }
                }

                return str;
            }
        });  //设置自定义x轴标签

        //获取左边y轴
        IAxisValueFormatter yAxisValueFormatter = new MyAxisValueFormatter();
        YAxis axisLeft = rvBattery.getAxisLeft();
        axisLeft.setLabelCount(6, false);
        axisLeft.setTextColor(Color.WHITE);
        axisLeft.setAxisLineColor(Color.WHITE);
        //y轴网格线颜色
        axisLeft.setGridColor(Color.WHITE);
        axisLeft.setDrawGridLines(true);
        //设置y轴显示的位置
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        //设置顶部留白
        axisLeft.setSpaceTop(15f);
        YAxis axisRight = rvBattery.getAxisRight();  //获取右边y轴
        axisRight.setEnabled(false);  //隐藏y轴

    }


    /**
     * getAllLocale(返回所有国家)
     */
    public static List<Locale> getAllLocale() {
        // Builds one Locale per ISO 3166 two-letter country code, with an empty language.
        // initCityResult matches an address's country code against these to get a country name.
        List<Locale> list = new ArrayList<Locale>();
        String[] countries = Locale.getISOCountries();
        for (String country : countries) {
            Locale locale = new Locale("", country);
            list.add(locale);
        }
        return list;
    }

    /**
     * 此处可获得详细地址
     */
    @Override
    public void initCityResult(List<Address> addressList) {
        // Uses the first geocoded address only. Its country code is matched against every ISO
        // country, and the English name of the last match is kept. The label becomes
        // "Country/Locality". If nothing matches, the previous countryName is used, which starts
        // empty. Exceptions are only printed.
        Address address = null;
        try {
            if (addressList != null && addressList.size() > 0) {
                address = addressList.get(0);
                String countyCode = address.getCountryCode();
                allLocale = getAllLocale();
                for (int i = 0; i < allLocale.size(); i++) {
                    Locale locale = allLocale.get(i);
                    if (locale.getCountry().equals(countyCode))
                        countryName = locale.getDisplayCountry(Locale.US);
                }
                latLongString = countryName + "/" + address.getLocality();
                //设置地址
                tvPowerAddress.setText(latLongString);
            } else {
                HexLog.e("经纬度反解地址信息失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void getPhotoVoltaicDataResult(PhotoVoltaicEntity data) {
        // Draws both rings and sets the energy labels, each value followed by "kWh" as it comes.
        // getSData then continues the chain even when data is missing.
        if (data != null && data.getData() != null) {
            statistics_round1(data);
            statistics_round2(data);
            //上网电量
            tvOnGridGrid.setText(data.getData().getNegetiveE() + "kWh");
            //电池充电量
            tvBatteryGharge.setText(data.getData().getBatteryEIn() + "kWh");
            //电池放电量
            tvBatteryDischarge.setText(data.getData().getBatteryEOut() + "kWh");
            //自用电量setText
            tvSelfUsed.setText(data.getData().getSelfE() + "kWh");
            //自用电量setText
            tvSelfUsedTop.setText(data.getData().getSelfE() + "kWh");
            //电网购电量
            tvPowerGridPurchase.setText(data.getData().getPositiveE() + "kWh");

        }
        getSData();
    }

    /**
     * Requests today's day statistics from 00:00:00 to 23:59:59 with type 0. With no devices it
     * ends the chain and hides the dialog instead.
     */
    private void getSData() {
        String startTime;
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = new Date(System.currentTimeMillis());
        String endTime = simpleDateFormat.format(date).substring(0, 10) + " 23:59:59";
        String EndTime[] = endTime.split(" ");
        EndTime[0].split("-");
        startTime = EndTime[0] + " 00:00:00";
        if (!device_count.equals("0")) {
            mvpPresenter.getStatisticsData(startTime, endTime, 0, station_id);
        } else {
            hideLoading();//没有设备把loading框隐藏起来
        }
    }

    @Override
    public void getStatisticsDataResult(String data) {
        // Both the day line chart and the bar charts answer here. date_type at arrival decides how
        // the JSON is parsed, so a reply that arrives after a tab switch is parsed for the new
        // range.
        if (data == null) {
            hideLoading();
        } else if (data.equals("null")) {
            hideLoading();
        }else if (TextUtils.isEmpty(data)) {
            hideLoading();
        }
        else if (date_type == 0) {
            StatisticsEntity local_data_data = GJsonUtil.fromJson(data, StatisticsEntity.class);
            if (local_data_data == null || local_data_data.getData() == null || local_data_data.getData().size() <= 0) {
                rvPower.notifyDataSetChanged();
                hideLoading();
            } else {
                // addDatas pads the data in place and returns the same object. local_data is
                // assigned before drawing, because the x-axis labels read it.
                local_data = addDatas(local_data_data);
                setLineChartData(local_data);
            }

        } else if (date_type > 0) {
            DataScanEntity bar_data_data = GJsonUtil.fromJson(data, DataScanEntity.class);
            if (bar_data_data == null || bar_data_data.getData() == null || bar_data_data.getData().size() <= 0) {
                rvPowerNum.notifyDataSetChanged();
                hideLoading();
            } else {
                //补足月度和年度的数据，天度的数据不需要补齐
                bar_data = fillDatas(bar_data_data);
                setBarChartData(bar_data);
            }
        } else {

            hideLoading();
        }
    }

    /**
     * Date_type 1 pads series 0 to the month's length and 2 pads it to 12 months. Other ranges
     * return the data unchanged.
     */
    private DataScanEntity fillDatas(DataScanEntity bar_data) {
        if (date_type == 1) {
            monthData(bar_data);
        }
        if (date_type == 2) {
            yearData(bar_data);
        }
        return bar_data;
    }

    private void month1Data(DataScanEntity bar_data) {
        if (bar_data.getData().get(0) != null && bar_data.getData().get(0).size() > 0) {
            List<DataScanEntity.DataBean> xdata = bar_data.getData().get(0);
            int count = xdata.size();
            String timeStr = xdata.get(count - 1).getDatetime();//获得横坐标的日期
            String day = timeStr.substring(7, 9);
            String mon = timeStr.substring(5, 7);
            String year = timeStr.substring(0, 4);
            int dayInt = Integer.parseInt(day);
            int monInt = Integer.parseInt(mon);
            int yearInt = Integer.parseInt(year);
            int number;
            switch (monInt) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    number = 31;
                    break;
                case 2:
                    if (yearInt % 4 == 0) {
                        number = 29;
                    } else {
                        number = 28;
                    }
                    break;
                default:
                    number = 30;
            }
            if (count < number) {
                for (int i = count; i < number; i++) {
                    DataScanEntity.DataBean data_bean = new DataScanEntity.DataBean();
                    dayInt++;
                    if (monInt < 10) {
                        if (dayInt < 10) {
                            data_bean.setDatetime(yearInt + "-0" + monInt + "-0" + dayInt);
                        } else {
                            data_bean.setDatetime(yearInt + "-0" + monInt + "-" + dayInt);
                        }
                    } else {
                        if (dayInt < 10) {
                            data_bean.setDatetime(yearInt + "-" + monInt + "-0" + dayInt);
                        } else {
                            data_bean.setDatetime(yearInt + "-" + monInt + "-" + dayInt);
                        }
                    }
                    data_bean.setAvgValue("0.0");
                    xdata.add(i, data_bean);
                    bar_data.getData().set(0, xdata);
                }
            }
        }
    }

    /**
     * Pads series 0 to 12 points. New months follow the last datetime with an average of "0.0" and
     * labels in "yyyy-MM". For example, 7 points ending at month 07 get months 08 to 12 added.
     * Null or empty data returns unchanged.
     */
    private void yearData(DataScanEntity bar_data) {
        if(bar_data==null) {
            return;
        }
      if (bar_data.getData()==null){
          return;
      }
      if (bar_data.getData().size()==0){
          return;
      }
        List<DataScanEntity.DataBean> xdata = bar_data.getData().get(0);
        int count = xdata.size();
        if(count<1)  return;
        String timeStr = xdata.get(count - 1).getDatetime();//获得横坐标的日期
       // The month digits are read at characters 5 to 7, so the last datetime must be long enough
       // for them.
       if (TextUtils.isEmpty(timeStr)||timeStr.length()<6){
           return;
       }
         String  mon= timeStr.substring(5, 7);
        String year = timeStr.substring(0, 4);
        int monInt = Integer.parseInt(mon);
        int yearInt = Integer.parseInt(year);
        if (count < 12) {
            for (int i = count; i < 12; i++) {
                DataScanEntity.DataBean data_bean = new DataScanEntity.DataBean();
                monInt++;
                if (monInt < 10) {
                    data_bean.setDatetime(yearInt + "-0" + monInt);
                } else {
                    data_bean.setDatetime(yearInt + "-" + monInt);
                }
                data_bean.setAvgValue("0.0");
                xdata.add(i, data_bean);
                bar_data.getData().set(0, xdata);
            }
        }
    }

    /**
     * 针对月度的补值
     */
    private void monthData(DataScanEntity bar_data) {
        // Pads series 0 to the days of its month. It adds as many days as the month length minus
        // the list size, numbered on from the last day, with an average of "0.0". For example, 20
        // points ending on day 20 of a 30-day month get days 21 to 30.
        if(bar_data ==null) return;
        if(bar_data.getData()==null)  return;
        if(bar_data.getData().size()==0)  return;
        if (bar_data.getData().get(0) == null || bar_data.getData().get(0).size() <= 0) {
            return;
        }
        List<DataScanEntity.DataBean> xdata = bar_data.getData().get(0);
        if(xdata==null) return;
        int count = xdata.size();
        if(count==0) return;
        String timeStr = xdata.get(count - 1).getDatetime();//获得横坐标的日期
        // Only datetimes of at least 11 characters, "yyyy-MM-dd" plus more, are padded. Shorter
        // ones leave the data unchanged.
        if(timeStr.length()<11)  return;
        String day =timeStr.substring(8, 10);
        String mon = timeStr.substring(5, 7);
        String year = timeStr.substring(0, 4);
        int dayInt  =Integer.parseInt(day);
        int monInt = Integer.parseInt(mon);
        int yearInt = Integer.parseInt(year);
        int number = 0;
        switch (monInt) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                number = 31;
                break;
            case 9:
            case 11:
            case 4:
            case 6:
                number = 30;
                break;
            case 2:
                // February gets 29 days when the year is divisible by 4 and 28 otherwise.
                if (yearInt % 4 == 0) {
                    number = 29;
                } else {
                    number = 28;
                }
                break;
        }

        if (count < number) {
            for (int i = count; i < number; i++) {
                DataScanEntity.DataBean data_bean = new DataScanEntity.DataBean();
                dayInt++;
                if (monInt < 10) {
                    if(dayInt<10){
                        data_bean.setDatetime(yearInt + "-0" + monInt+"-0"+dayInt);
                    }
                    else {
                        data_bean.setDatetime(yearInt + "-0" + monInt+"-"+dayInt);
                    }

                } else {
                    if(dayInt<10){
                        data_bean.setDatetime(yearInt + "-"+ monInt+"-0"+dayInt);
                    }
                    else {
                        data_bean.setDatetime(yearInt + "-" + monInt+"-"+dayInt);
                    }

                }
                data_bean.setAvgValue("0.0");
                xdata.add(i, data_bean);
                bar_data.getData().set(0, xdata);
            }
        }
    }

    /**
     * Type "1" pads series 1 and 3, and every other type pads series 0 and 2. Each step runs only
     * when its series exists and is not empty, and it returns the same object.
     */
    private StatisticsEntity addDatas(StatisticsEntity local_data_data) {
        //按电站类型补齐对应的曲线数据
        if (station_type.equals("1")) {
            firstData(local_data_data);
            thirdData(local_data_data);
        } else {
            zeroData(local_data_data);
            secondData(local_data_data);
        }
        return local_data_data;
    }

    /**
     * Sets null values in series 0 to "0.0", pads the series to 144 points (one per 10 minutes),
     * then appends a 24:00:00 point, for 145 in all. Failures show a toast and leave the list as
     * it is at that moment.
     */
    private void zeroData(StatisticsEntity local_data_data) {

        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<1)
                return;
            //此处传list不能用lsit<sting>  应该是list<list>集合
            List<StatisticsEntity.DataBean> pvList = local_data_data.getData().get(0);
            if (pvList==null) return;
            int pvCount = pvList.size();
            if (pvCount == 0) {
                return;
            }
            //将空值置为0.0
            for (int i = 0; i < pvCount; i++) {
                if (pvList.get(i).getValue() == null) {
                    pvList.get(i).setValue("0.0");
                }
            }
            //补齐到144个点，再添加24:00:00的时间点
            if (pvCount > 0) {
                String tag_datatime_pv = pvList.get(pvCount - 1).getDatetime();//获得横坐标的日期
                // The hour comes from characters 11 to 13 of "yyyy-MM-dd HH:mm:ss". A shorter
                // datetime throws into the catch.
                int hour_pv = Integer.parseInt(tag_datatime_pv.substring(11, 13));
                if (pvCount < 144) {
                    for (int i = pvCount; i < 144; i++) {
                        StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                        // New times take their minute from the index, not from the last time.
                        // Index i gives minute (i % 6) × 10, and the hour rises when i % 6 is 0.
                        // Eighty points ending at 13:10 continue with index 80 at 13:20, 81 at
                        // 13:30, and index 84 at 14:00.
                        if (i % 6 == 0) {
                            hour_pv++;
                            if (hour_pv < 10) {
                                // At i % 6 == 0 the minute is 0, so ":0" plus 0 writes "00".
                                statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + "0" + hour_pv + ":0" + i % 6 * 10 + ":00");
                            } else {
                                statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + hour_pv + ":0" + i % 6 * 10 + ":00");
                            }

                        } else {
                            // Minutes 10 to 50 already have two digits, so only the hour needs a
                            // leading zero.
                            statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + (hour_pv < 10 ? "0" : "") + hour_pv + ":" + i % 6 * 10 + ":00");
                        }

                        statisticsEntity_bean.setValue("0.0");
                        pvList.add(i, statisticsEntity_bean);
                        local_data_data.getData().set(0, pvList);
                    }
                }

                StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                statisticsEntity_bean.setValue("0.0");
                // The closing point uses the date of the last original point plus "24:00:00".
                // setLineChartData's own 24:00 check then finds it and adds nothing.
                statisticsEntity_bean.setDatetime(tag_datatime_pv.substring(0, 11) + "24:00:00");
                pvList.add(statisticsEntity_bean);
                local_data_data.getData().set(0, pvList);
            }
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }

    }

    /**
     * Same padding for series 1: null values become "0.0", the series is padded to 144 points with
     * the index-based times, then a 24:00:00 point is added. An empty series is left as it is.
     */
    private void firstData(StatisticsEntity local_data_data) {
        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<2)
                return;
            List<StatisticsEntity.DataBean> gridList = local_data_data.getData().get(1);
            if (gridList==null) return;
            int gridCount = gridList.size();
            //将空值置为0.0

            for (int i = 0; i < gridCount; i++) {
                if (gridList.get(i).getValue() == null) {
                    gridList.get(i).setValue("0.0");
                }
            }
            if(gridCount<1)  return;
            //补齐到144个点，再添加24:00:00的时间点
            String tag_datatime_grid = gridList.get(gridCount - 1).getDatetime();//获得横坐标的日期
            int hour_grid = Integer.parseInt(tag_datatime_grid.substring(11, 13));
            if (gridCount < 144) {
                for (int i = gridCount; i < 144; i++) {
                    StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                    //因为数据生成时求的是10分钟平均，所以用counts%6
                    if (i % 6 == 0) {
                        hour_grid++;
                        if (hour_grid < 10) {
                            statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + "0" + hour_grid + ":0" + i % 6 * 10 + ":00");
                        } else {
                            statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + hour_grid + ":0" + i % 6 * 10 + ":00");
                        }

                    } else {
                        statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + (hour_grid < 10 ? "0" : "") + hour_grid + ":" + i % 6 * 10 + ":00");
                    }

                    statisticsEntity_bean.setValue("0.0");
                    gridList.add(i, statisticsEntity_bean);
                    local_data_data.getData().set(1, gridList);
                }
            }
            StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
            statisticsEntity_bean.setValue("0.0");
            statisticsEntity_bean.setDatetime(tag_datatime_grid.substring(0, 11) + "24:00:00");
            gridList.add(statisticsEntity_bean);
            local_data_data.getData().set(1, gridList);
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }
    }

    /**
     * Same padding for series 2: null values become "0.0", the series is padded to 144 points,
     * then a 24:00:00 point is appended. An empty or missing series returns unchanged.
     */
    private void secondData(StatisticsEntity local_data_data) {

        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<3)
                return;
            //此处传list不能用lsit<sting>  应该是list<list>集合
            List<StatisticsEntity.DataBean> batterList = local_data_data.getData().get(2);
            if (batterList==null) return;
            int pvCount = batterList.size();
            if (pvCount == 0) {
                return;
            }
            //将空值置为0.0
            for (int i = 0; i < pvCount; i++) {
                if (batterList.get(i).getValue() == null) {
                    batterList.get(i).setValue("0.0");
                }
            }
            //补齐到144个点，再添加24:00:00的时间点
            String tag_datatime_batter = batterList.get(pvCount - 1).getDatetime();//获得横坐标的日期
            int hour_pv = Integer.parseInt(tag_datatime_batter.substring(11, 13));
            if (pvCount < 144) {
                for (int i = pvCount; i < 144; i++) {
                    StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                    if (i % 6 == 0) {
                        hour_pv++;
                        if (hour_pv < 10) {
                            statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + "0" + hour_pv + ":0" + i % 6 * 10 + ":00");
                        } else {
                            statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + hour_pv + ":0" + i % 6 * 10 + ":00");
                        }

                    } else {
                        statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + (hour_pv < 10 ? "0" : "") + hour_pv + ":" + i % 6 * 10 + ":00");
                    }

                    statisticsEntity_bean.setValue("0.0");
                    batterList.add(i, statisticsEntity_bean);
                    local_data_data.getData().set(2, batterList);
                }
            }
            StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
            statisticsEntity_bean.setValue("0.0");
            statisticsEntity_bean.setDatetime(tag_datatime_batter.substring(0, 11) + "24:00:00");
            batterList.add(statisticsEntity_bean);
            local_data_data.getData().set(2, batterList);
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }

    }

    /**
     * Same padding for series 3, used for type "1" stations: null values become "0.0", the series
     * is padded to 144, then a 24:00:00 point is added. An empty series is left as it is.
     */
    private void thirdData(StatisticsEntity local_data_data) {
        try {
            if(local_data_data==null||local_data_data.getData()==null||local_data_data.getData().size()<4)
                return ;
            List<StatisticsEntity.DataBean> scList = local_data_data.getData().get(3);
            if (scList==null) return;
            int scCount = scList.size();
            //将空值置为0.0
            for (int i = 0; i < scCount; i++) {
                if (scList.get(i).getValue() == null) {
                    scList.get(i).setValue("0.0");
                }
            }
            if(scCount==0)  return;
            //补齐到144个点，再添加24:00:00的时间点
            String tag_datatime_sc = scList.get(scCount - 1).getDatetime();//获得横坐标的日期
            int hour_sc = Integer.parseInt(tag_datatime_sc.substring(11, 13));
            if (scCount < 144) {
                for (int i = scCount; i < 144; i++) {
                    StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
                    //因为数据生成时求的是10分钟平均，所以用counts%6
                    if (i % 6 == 0) {
                        hour_sc++;
                        if (hour_sc < 10) {
                            statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + "0" + hour_sc + ":0" + i % 6 * 10 + ":00");
                        } else {
                            statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + hour_sc + ":0" + i % 6 * 10 + ":00");
                        }

                    } else {
                        statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + (hour_sc < 10 ? "0" : "") + hour_sc + ":" + i % 6 * 10 + ":00");
                    }

                    statisticsEntity_bean.setValue("0.0");
                    scList.add(i, statisticsEntity_bean);
                    local_data_data.getData().set(3, scList);
                }
            }
            StatisticsEntity.DataBean statisticsEntity_bean = new StatisticsEntity.DataBean();
            statisticsEntity_bean.setValue("0.0");
            statisticsEntity_bean.setDatetime(tag_datatime_sc.substring(0, 11) + "24:00:00");
            scList.add(statisticsEntity_bean);
            local_data_data.getData().set(3, scList);
        }catch (Exception e){
            ToastUtils.showToast(App.getInstance(),getResources().getString(R.string.failure));
            e.printStackTrace();
        }
    }


    @Override
    public void getDeviceataResult(DeviceListDataBean lists) {
        // Clears all four lists first. A failed or empty reply therefore empties the device view
        // and sets the total to 0, while the three status counts keep their old text.
        date_list.clear();
       date_list1.clear();
       date_list2.clear();
       date_list3.clear();
        if (lists == null) {
            ToastUtils.showToast(this, R.string.failure);
        } else {
            if (lists.getData() != null && lists.getData().size() > 0) {
                List<DeviceListDataBean.DataBean> dates = lists.getData();

                for (int i = 0; i < dates.size(); i++) {
                    // Each device is copied into the entity type the adapters show. productType
                    // and series are parsed as int, so a value that is not a number throws and
                    // stops the whole list.
                    NewDeviceListDataBean.DataBean.EnergyStoragesBean t=new NewDeviceListDataBean.DataBean.EnergyStoragesBean();
                    t.setBatterySOC(dates.get(i).getBatterySOC());
                    t.setCollectorSn(dates.get(i).getCollectorSn());
                    t.setCurrencySymbol(dates.get(i).getCurrencySymbol());
                    t.seteTotalToGrid(dates.get(i).geteTotalToGrid());
                    t.seteTotalToGridUnit(dates.get(i).geteTotalToGridUnit());
                    t.setEoutDaily(dates.get(i).getEoutDaily());
                    t.setEoutDailyUnit(dates.get(i).getEoutDailyUnit());
                    t.setEoutMonth(dates.get(i).getEoutMonth());
                    t.setEoutMonthUnit(dates.get(i).getEoutMonthUnit());
                    t.setGridActivePower(dates.get(i).getGridActivePower());
                    t.setGridActivePowerUnit(dates.get(i).getGridActivePowerUnit());
                    t.setId(dates.get(i).getId());
                    t.setInverterSn(dates.get(i).getInverterSn());
                    t.setMonthProfit(dates.get(i).getMonthProfit());
                    t.setName(dates.get(i).getName());
                    t.setStation_id(dates.get(i).getPowerStation());
                   t.setProductType(Integer.parseInt(dates.get(i).getProductType()));
                    t.setProductSeriesName(dates.get(i).getProductTypeName());
                    t.setSeries(Integer.parseInt(dates.get(i).getSeries()));
                    t.setStatus(dates.get(i).getStatus());
                    t.setTemplateId(dates.get(i).getTemplateId());
                    t.setTodayProfit(dates.get(i).getTodayProfit());
                    t.setTotalProfit(dates.get(i).getTotalProfit());
                    t.setUpdateTime(dates.get(i).getUpdateTime()+"");
                    t.setWorkStatus(dates.get(i).getWorkStatus());
                    date_list.add(t);
                }
                HexLog.e("当前date_list.size=" + date_list.size());
                // Work status 0 goes to date_list1 (rvOnline), 3 to date_list2 (rvOffline) and 2
                // to date_list3 (rvFault). Any other status appears only in the full list.
                for (int j = 0; j < date_list.size(); j++) {
                    NewDeviceListDataBean.DataBean.EnergyStoragesBean bean = date_list.get(j);
                    if (bean.getWorkStatus() == 0) {
                        date_list1.add(bean);
                    }else if (bean.getWorkStatus() == 3) {
                        date_list2.add(bean);
                    }else if (bean.getWorkStatus() == 2) {
                        date_list3.add(bean);
                    }
                }
                //在线数据
                tvOnlineNum.setText(date_list1.size()+"");
                //离线数据
                tvOfflineNum.setText(date_list2.size()+"");
                //故障数据
                tvFaultNum.setText(date_list3.size()+"");
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
            }
        }
        tvAllLineNum.setText(date_list.size()+"");
        adapter.notifyDataSetChanged();
        // Listeners are set again on every reload. Each one reads its list at click time by
        // adapter position.
        adapterClick();
    }

    /**
     * Connects each adapter's alarm, power-flow and delete callbacks to its own list. Alarm opens
     * AlarmActivity with the inverter serial, power-flow opens PowerFlowActivity with the device
     * fields, and delete asks for confirmation.
     */
    private void adapterClick(){
        //告警
        adapter.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list.get(position).getInverterSn());
                toActivity(AlarmActivity.class, bundle);
            }
        });

        //在线告警
        adapter1.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",date_list1.get(position).getInverterSn());
                toActivity(AlarmActivity.class,bundle);
            }
        });
        //离线告警
        adapter2.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",date_list2.get(position).getInverterSn());
                toActivity(AlarmActivity.class,bundle);
            }
        });
        //故障告警
        adapter3.setmAlermListener(new DeviceAdapter.onGotoAlermClickListener() {
            @Override
            public void onAlermClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",date_list3.get(position).getInverterSn());
                toActivity(AlarmActivity.class,bundle);
            }
        });

        //能量流图跳转
        adapter.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                Bundle bundle = new Bundle();
                // The bundle carries the device id, station id, series (as an int and as a
                // string), work status, inverter serial, template id and name. The full list's
                // template id is turned into a string with + "".
                bundle.putString("id", date_list.get(position).getId());
                bundle.putString("station_id", date_list.get(position).getStation_id());
                bundle.putInt("productType", date_list.get(position).getSeries());
                bundle.putString("status", date_list.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list.get(position).getInverterSn());
                bundle.putString("series", date_list.get(position).getSeries() + "");
                bundle.putString("templateId", date_list.get(position).getTemplateId() + "");
                bundle.putString("name",date_list.get(position).getName());
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //能量流图跳转
        adapter1.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list1.get(position).getId());
                bundle.putString("station_id", date_list1.get(position).getStation_id());
                bundle.putInt("productType", date_list1.get(position).getSeries());
                bundle.putString("status", date_list1.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list1.get(position).getInverterSn());
                bundle.putString("series", date_list1.get(position).getSeries() + "");
                bundle.putString("templateId", date_list1.get(position).getTemplateId());
                bundle.putString("name", date_list1.get(position).getName());
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //能量流图跳转
        adapter2.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list2.get(position).getId());
                bundle.putString("station_id", date_list2.get(position).getStation_id());
                bundle.putInt("productType", date_list2.get(position).getSeries());
                bundle.putString("status", date_list2.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list2.get(position).getInverterSn());
                bundle.putString("series", date_list2.get(position).getSeries() + "");
                bundle.putString("name",date_list2.get(position).getName());
                bundle.putString("templateId", date_list2.get(position).getTemplateId());
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //能量流图跳转
        adapter3.setmPowerFlowListener(new DeviceAdapter.onPowerFlowListener() {
            @Override
            public void onPowerFlowlistener(View view, int position) {
                // Fault device names normally have three parts separated by "-". Only the third
                // part is passed on as the name, so "A-B-C" sends "C". A name with fewer parts is
                // passed on whole.
                String[] names = date_list3.get(position).getName().split("-");
                String name = names.length > 2 ? names[2] : date_list3.get(position).getName();
                Bundle bundle = new Bundle();
                bundle.putString("id", date_list3.get(position).getId());
                bundle.putString("station_id", date_list3.get(position).getStation_id());
                bundle.putInt("productType", date_list3.get(position).getSeries());
                bundle.putString("status", date_list3.get(position).getWorkStatus() + "");
                bundle.putString("inverterSn", date_list3.get(position).getInverterSn());
                bundle.putString("series", date_list3.get(position).getSeries() + "");
                bundle.putString("name", name);
                bundle.putString("templateId", date_list3.get(position).getTemplateId());
                HexLog.d("这是设备名称 = " + name);
                toActivity(PowerFlowActivity.class, bundle);
            }
        });

        //全部设备
        adapter.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                // The full list allows delete for USER_ID 1 or 0; the status lists only for 1. Any
                // other user gets a toast instead.
                if (GloableConstant.USER_ID == 1||GloableConstant.USER_ID == 0) {
                    String id_value = date_list.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    // Type 1 means a device delete in showSureDialog. The list view is passed so
                    // cancel and close can shut its swipe menu.
                    showSureDialog(1, id_value, rvAll);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });

        //在线设备
        adapter1.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                if (GloableConstant.USER_ID == 1) {
                    String id_value = date_list1.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    showSureDialog(1, id_value, rvOnline);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });

        //离线设备
        adapter2.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                if (GloableConstant.USER_ID == 1) {
                    String id_value = date_list2.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    showSureDialog(1, id_value, rvOffline);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });

        //故障设备
        adapter3.setOnDeleteClickListener(new DeviceAdapter.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int position) {
                if (GloableConstant.USER_ID == 1) {
                    String id_value = date_list3.get(position).getId();
                    HexLog.e("当前id_value=" + id_value);
                    showSureDialog(1, id_value, rvFault);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.for_end_users_label));
                }

            }
        });
    }

    @Override
    public void getSocDataResult(String lists) {
        // Parses the SOC reply, pads it with addDatas in the same way as day data, stores it for
        // the battery labels and draws it, then shows the SOC legend row. A null, "null" or empty
        // reply only hides that row and leaves the loading dialog open.
        if (lists != null && !lists.equals("null") && !TextUtils.isEmpty(lists)) {
            StatisticsEntity statisticsEntity = GJsonUtil.fromJson(lists, StatisticsEntity.class);
            if (statisticsEntity != null && statisticsEntity.getData() != null && statisticsEntity.getData().size() > 0) {
                local_soc_data = addDatas(statisticsEntity);
                setSocLineChartData(local_soc_data);
                tvGtLeftLabel.setBackgroundResource(R.drawable.chart_bg_blue);
                tvGtLeftLabel.setVisibility(View.VISIBLE);
                tvGtLeft.setTextColor(getResources().getColor(R.color.white));
                tvGtLeft.setText(getResources().getString(R.string.battery_soc_label));
                tvGtLeft.setVisibility(View.VISIBLE);
                tvGtRightLabel.setVisibility(View.GONE);
                tvGtRight.setVisibility(View.GONE);
                llSecondPointLine.setVisibility(View.VISIBLE);
            } else {
                rvBattery.notifyDataSetChanged();
                llSecondPointLine.setVisibility(View.GONE);
            }
            hideLoading();
        } else {
            llSecondPointLine.setVisibility(View.GONE);
        }

    }

    private void setSocLineChartData(StatisticsEntity socData) {
        List<Entry> entries = new ArrayList<>();
        //数组post异常处理
        if (socData == null || socData.getData() == null || socData.getData().size() == 0) {
        }
        else {
            for (int i = 0; i < socData.getData().get(0).size(); i++) {
                // A null point or blank value becomes 0, so indexes stay in line with the
                // datetimes the battery labels read.
                if (socData.getData().get(0).get(i) != null && !TextUtils.isEmpty(socData.getData().get(0).get(i).getValue()))
                    entries.add(new Entry(i, Float.parseFloat(socData.getData().get(0).get(i).getValue())));
                else {
                    entries.add(new Entry(i, (float) 0));
                }
            }
            // Reached with an empty first series; the else branch then clears the chart. When socData
            // or its data is null or empty, nothing is touched and the previous chart stays.
            if (entries.size() > 0) {
                LineDataSet dataSet = new LineDataSet(entries, "");
                dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                dataSet.setColor(Color.parseColor("#0084d0"));
                dataSet.setValueTextColor(Color.parseColor("#FFFFFF"));//折线点上文字的颜色
                //高亮线是否显示
                dataSet.setHighlightEnabled(true);
                //是否显示点
                dataSet.setDrawCircles(false);
                //是否显示文字
                dataSet.setDrawValues(false);
                //设置圆滑
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                // The area under the line is filled only when at least one point is non-zero.
                boolean isAllZero = true;
                for (int i = 0; i < entries.size(); i++) {
                    if (entries.get(i).getY() != 0) {
                        isAllZero = false;
                        break;
                    }
                }
                if (isAllZero) {
                    dataSet.setDrawFilled(false);
                } else {
                    dataSet.setDrawFilled(true);
                }
                dataSet.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_blue));
                List<ILineDataSet> lineDataSets = new ArrayList<>();
                lineDataSets.add(dataSet);
                // The battery axis starts at 0 unless some SOC value is below 0.
                setChartAction(lineDataSets, rvBattery);
                LineData lineData = new LineData(lineDataSets);
                rvBattery.clear();
                rvBattery.setData(lineData);
                rvBattery.setVisibleXRangeMaximum(entries.size());
                rvBattery.setVisibleXRangeMinimum(entries.size());
                // The marker gets the SOC entity and the battery chart, so touching a point can
                // read its data.
                CustomsMarkerView mv = new CustomsMarkerView(this, R.layout.local_marker_view, socData, rvBattery, "42", -2, -1);
                rvBattery.setMarker(mv);
                rvBattery.notifyDataSetChanged();
                rvBattery.invalidate();
            } else {
                rvBattery.clear();
                rvBattery.setData(null);
                rvBattery.setVisibleXRangeMaximum(300);
                rvBattery.setVisibleXRangeMinimum(300);
                rvBattery.notifyDataSetChanged();
                rvBattery.invalidate();
            }
        }
    }

    /**
     * Shows the confirm dialog. Type 0 deletes a station and type 1 a device; type 2 only sets
     * text, and its submit does nothing. The dialog is kept in a field because the delete result
     * handlers dismiss it.
     */
    public void showSureDialog(final int type, final String id_code, final SlideRecyclerView srv) {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        // The dialog is read from UtilAlertDialog's static field right after ShowDialog, before
        // any other dialog can replace it.
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView centerDesc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);
        if (type == 0) {
            centerDesc.setText(getString(R.string.delete_station_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            centerDesc.setText(getString(R.string.delete_device_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            centerDesc.setText(getString(R.string.delete_device_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        }

        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit leaves the dialog open. deleteDeviceResult or deleteStationResult
                // dismisses it when the reply arrives.
                if (type == 1) {
                    mvpPresenter.deleteDevice(id_code);
                } else if (type == 0) {
                    mvpPresenter.deleteStation(id_code);
                }
            }
        });

        // Cancel and the close icon both dismiss the dialog. For a device delete they also close
        // the swipe menu of the list that was opened.
        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type == 1) {
                    srv.closeMenu();
                }
            }
        });
        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (type == 1) {
                    srv.closeMenu();
                }
            }
        });
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void getListDataResult(NewDeviceListDataBean deviceListDataBean) {
        // Looks for this station in one page of the list. mark takes the last row whose id equals
        // station_id. A miss on a full page of 20 requests the next page, and this method runs
        // again. Otherwise the row at mark gives the real-time power, then the station details are
        // requested.
        if (deviceListDataBean != null && deviceListDataBean.getData() != null && deviceListDataBean.getData().size() > 0) {
            for (int i = 0; i < deviceListDataBean.getData().size(); i++) {
                // Every row must have a non-null id, because equals is called on it.
                if (deviceListDataBean.getData().get(i).getId().equals(station_id)) {
                    mark = i;
                }
            }
            // Not on this full page: the station's row is on a later one.
            if (!deviceListDataBean.getData().get(mark).getId().equals(station_id) && deviceListDataBean.getData().size() == 20) {
                mvpPresenter.getListData(++page);
                return;
            }
            // If no row matched on a page shorter than 20, mark still points at an earlier match
            // or at 0, and that row's power is shown.
            String powerNow = deviceListDataBean.getData().get(mark).getGridActivePower();
            tvPowerRealTimePower.setText(powerNow + deviceListDataBean.getData().get(mark).getGridActivePowerUnit());
            tvPowerRealTimePowerNotGt.setText(powerNow + deviceListDataBean.getData().get(mark).getGridActivePowerUnit());
        }
        // Runs even for a null or empty page, so the station details load in every case.
        mvpPresenter.getStationData(station_id);

    }

    @Override
    public void deleteDeviceResult(BaseResponse baseResponse) {
        // dialog must have been created by showSureDialog before this reply arrives. On success a
        // sticky event is posted, so a subscriber registered later still receives it.
        dialog.dismiss();
        if (baseResponse == null || TextUtils.isEmpty(baseResponse.getMsg_code())) {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        } else if (baseResponse.getMsg_code().equals("operate.success")) {
            ToastUtils.showToast(App.getInstance(), R.string.success);
            EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
        } else {
            // Any other message code is turned into text by getMessageByResponseCode from the base
            // class and shown as a toast.
            String message = getMessageByResponseCode(baseResponse.getMsg_code());
            ToastUtils.showToast(App.getInstance(), message);
        }
    }

    @Override
    public void deleteStationResult(BaseResponse baseResponse) {
        // Same handling as a device delete: dismiss the dialog, toast the result and post the
        // sticky refresh event on "operate.success".
        dialog.dismiss();
        if (baseResponse == null || TextUtils.isEmpty(baseResponse.getMsg_code())) {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        } else if (baseResponse.getMsg_code().equals("operate.success")) {
            ToastUtils.showToast(App.getInstance(), R.string.success);
            EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
        } else {
            String message = getMessageByResponseCode(baseResponse.getMsg_code());
            ToastUtils.showToast(App.getInstance(), message);
        }
    }

    /**
     * Formats axis values with grouping and always one decimal. 1234.56 shows as 1,234.6 and 0.04
     * as 0.0.
     */
    public class MyAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // "value" represents the position of the label on the axis (x or y)
            return mFormat.format(value);
        }
    }

    /**
     * Supplies the presenter stored in mvpPresenter, with this activity as its view. Every request
     * on this screen goes through it.
     */
    @Override
    public PowerStationDetailContact.PowerStationDetailPresenter createPresenter() {
        return new PowerStationDetailPresenter(this);
    }
}
