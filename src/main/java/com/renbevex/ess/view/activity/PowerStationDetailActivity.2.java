package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.DeviceAdapter;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.presenter.PowerStationDetailPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.SlideRecyclerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Detail screen for one power station: four device lists (all, online, offline, fault), a trend
 * chart picked by day, and statistics picked by month or year. It also receives the time pickers'
 * date callbacks.
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter>
        implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {

    @BindView(R.id.rv_all)
    SlideRecyclerView rvAll;
    @BindView(R.id.rv_online)
    SlideRecyclerView rvOnline;
    @BindView(R.id.rv_offline)
    SlideRecyclerView rvOffline;
    @BindView(R.id.rv_fault)
    SlideRecyclerView rvFault;
    @BindView(R.id.fab_add_device)
    TextView fabAddDevice;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_statistic_previous)
    ImageView ivStatisticPrevious;
    @BindView(R.id.iv_statistic_next)
    ImageView ivStatisticNext;
    // 这个是走势图选择本日本月
    @BindView(R.id.rl_chart_one_choose_data)
    RelativeLayout rlChartOneChooseData;
    @BindView(R.id.tv_chart_statistics_choose_date)
    TextView tvChartStatisticsChooseDate;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;

    private DeviceAdapter adapter;
    private DeviceAdapter adapter1;
    private DeviceAdapter adapter2;
    private DeviceAdapter adapter3;
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list = new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list1 = new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list2 = new ArrayList<>();
    private List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> date_list3 = new ArrayList<>();

    private TimePickerDialog timePickersDialog;
    private TimePickerDialog timePickersDialog1;
    private TimePickerDialog timePickersDialog2;
    /**
     * Selects the period the statistics use: 1 month, 2 year, 3 also year-based.
     */
    private int date_type;

    private String station_id;
    private String station_type = "1";
    private String device_count = "0";


    private String now_time;
    private SimpleDateFormat simpleDateFormat;
    private String[] split;
    private String[] split1;
    private Date date;

    private String r_startTime;
    /**
     * Time currently shown by the day and statistics arrows, in epoch milliseconds. Zero means not
     * set yet.
     */
    private long local_mill_seconds;

    // 电站位置
    private double longitude;
    private double latitude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        station_id = getIntent().getExtras().getString("station_id");
        station_type = getIntent().getExtras().getString("station_type");
        device_count = getIntent().getExtras().getString("energyStoragesCount");
        latitude = getIntent().getExtras().getDouble("latitude");
        longitude = getIntent().getExtras().getDouble("longitude");
        HexLog.d("这是电站的longitude   ==   " + longitude);
        HexLog.d("这是电站的latitude   ==   " + latitude);
        HexLog.d("这是电站的type   ==   " + station_type);
        HexLog.d("这是电站的设备数量   ==   " + device_count);

        // Stored globally before the layout is inflated, so code that reads the station type later
        // sees this station's value.
        GloableConstant.LOCAL_STATION_TYPE = station_type;
        setContentView(R.layout.activity_power_station_detail);
        // 沉浸式状态栏，标题栏避开状态栏
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();
        // The "yyyy-MM-dd HH:mm:ss" pattern uses the device's default time zone. split holds the
        // date and time parts. split1 holds the year, month and day strings of today.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = new Date(System.currentTimeMillis());
        now_time = simpleDateFormat.format(date);
        split = now_time.split(" ");
        split1 = split[0].split("-");

        // Each adapter wraps its own list field, so the lists must be filled in place rather than
        // replaced.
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
        // The header shows only the alarm button. The point and setting icons are hidden.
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


        tvChartStatisticsChooseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HexLog.d("这个是时间选择器");
                // date_type 1 opens a year-month picker. Both 2 and 3 open the year-only picker.
                // Any other value opens nothing.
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
        rlChartOneChooseData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HexLog.d("这个是时间选择器");
                timePickersDialog.show(getSupportFragmentManager(), Type.YEAR_MONTH_DAY.toString());
            }
        });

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
        // The add-device button is wired up but starts hidden.
        fabAddDevice.setVisibility(View.GONE);
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero means no date has been picked or stepped yet, so the first step starts from
                // the current time.
                if (local_mill_seconds == 0L) {
                    local_mill_seconds = System.currentTimeMillis();
                }
                // The step is a fixed 86,400,000 ms (24*60*60*1000). The L suffix keeps the
                // product in long arithmetic. It moves elapsed time, not a calendar day, so the
                // clock time stays the same only when the day has exactly 24 hours.
                local_mill_seconds -= 24 * 60 * 60 * 1000L;

                r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                HexLog.d("这是时间开始时间 = " + r_startTime);

                // A station with no devices skips the reload, though the stepped date is still
                // kept. Other values, including the initial "0", must come from the
                // "energyStoragesCount" extra.
                if (!device_count.equals("0")) {
                    showLoading(getResources().getString(R.string.loading));
                    changeDateTypeAction(date_type);
                }
            }
        });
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
        ivStatisticPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (local_mill_seconds == 0L) {
                    local_mill_seconds = System.currentTimeMillis();
                }
                Date date = new Date(local_mill_seconds);

                // Only month (1) and year (2) are stepped here. Any other date_type leaves
                // local_mill_seconds as set above and triggers no reload. Unlike the day arrows,
                // these reload without the loading dialog and without the device-count check.
                if (date_type == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar clamps the day to the target month, so stepping back from the 31st
                    // of March lands on the last day of February. Stepping forward again does not
                    // restore the 31st.
                    calendar.add(Calendar.MONTH, -1); // 月份减一
                    local_mill_seconds = calendar.getTimeInMillis();
                    r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                    HexLog.e("当前获取到的local_mill_seconds=" + local_mill_seconds);
                    HexLog.e("当前获取到的r_startTime=" + r_startTime);

                    changeDateTypeAction(1);
                } else if (date_type == 2) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    // Stepping back from 29 February lands on 28 February of the previous year.
                    calendar.add(Calendar.YEAR, -1); // 年份减一
                    local_mill_seconds = calendar.getTimeInMillis();
                    r_startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
                    HexLog.e("当前获取到的local_mill_seconds=" + local_mill_seconds);
                    HexLog.e("当前获取到的r_startTime=" + r_startTime);

                    changeDateTypeAction(2);
                }

            }
        });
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

}
