package com.renbevex.ess.view.activity;
import android.Manifest;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.DeviceAdapter;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.DataScanEntity;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.StatisticsEntity;
import com.renbevex.ess.presenter.PowerStationDetailPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.SlideRecyclerView;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This is the view side of PowerStationDetailContact. It also receives picked dates through
 * OnDateSetListener.
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {

    /**
     * ButterKnife binds these fields from generated code, so they must stay non-private and
     * non-static. They are null until binding runs.
     */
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
    private String r_startTime;
    private String r_endTime;
    /**
     * The dialog and its child views are null until the dialog is built, so use them only after
     * that.
     */
    private AlertDialog dialog;
    private ImageView iv_dialog_top_close;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_bottom_submit;
    private Date date;
    private String now_time;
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

    private DeviceAdapter adapter;
    private DeviceAdapter adapter1;
    private DeviceAdapter adapter2;
    private DeviceAdapter adapter3;

    /**
     * All four lists exist from construction, so they can be cleared or filled without null
     * checks.
     */
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list=new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list1=new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list2=new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list3=new ArrayList<>();

    /**
     * The station type is held as a String, so compare it with equals(), never ==. It defaults to
     * "1" until set.
     */
    private String station_type="1";

    /**
     * The count is kept as text and starts at "0", so it can be shown before any real count is
     * assigned.
     */
    private String device_count="0";
    /**
     * These are null until data is stored, so check them before reading any chart values.
     */
    private StatisticsEntity local_data;
    private StatisticsEntity local_soc_data;
    private DataScanEntity bar_data;
    /**
     * These are millisecond timestamps, so they must stay long. Current epoch time is about 1.7e12
     * ms, far past Integer.MAX_VALUE (2147483647, roughly 24.8 days of milliseconds), so an int
     * would overflow.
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
    /**
     * Both default to 0.0 until assigned. Since 0,0 is a real coordinate, the default cannot be
     * told apart from an actual fix by value alone.
     */
    private double latitude;
    private double longitude;
    private int date_type;
    /**
     * Null until a value is assigned, so readers must check for null first.
     */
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

    /**
     * Stays null until assigned, so it must be created before any formatting. SimpleDateFormat is
     * not thread-safe.
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * Always prints exactly three decimals and at least one integer digit: 1.5 gives "1.500" and
     * 0.1234 gives "0.123". It uses the default locale's symbols, so the separator may be a comma
     * ("1,500"). DecimalFormat is not thread-safe, so only share it within one thread.
     */
    private DecimalFormat mFormat1 = new DecimalFormat("0.000");

    private YAxis leftYAxis;  //左部Y轴
    private YAxis rightYaxis; //右部Y轴
    private XAxis    xAxis;
    private Legend   legend;  //图例
    private LimitLine limitLine; //限制线


    /**
     * These start empty rather than null, so entries can be appended right away.
     */
    private ArrayList<Entry> al = new ArrayList<>();
    private ArrayList<Entry> bl = new ArrayList<>();
    private ArrayList<String> cl = new ArrayList<>();
    private int logs=0;

    /**
     * All four pickers are null until created, so each must be built before it is shown.
     */
    private TimePickerDialog timePickerDialog;
    private TimePickerDialog timePickersDialog;
    private TimePickerDialog timePickersDialog1;
    private TimePickerDialog timePickersDialog2;
    /**
     * Null until assigned, so index into them only after they are set.
     */
    private String[] split;
    private String[] split1;
    private int mark=0;
    private int aline=0;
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


    /**
     * Starts empty and non-null, so it can be iterated before being filled.
     */
    private List<Locale> allLocale=new ArrayList<>();

    /**
     * These default to empty strings rather than null, so string operations on them cannot throw
     * before they are filled.
     */
    private String      latLongString="";
    private String countryName="";
    private int flag=0;

    /**
     * Every entry is a dangerous permission. From Android 6.0 each must be granted at runtime, and
     * each must also be declared in the manifest, or the request is denied outright.
     */
    private String[] mNeedPermissionsList = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

}
