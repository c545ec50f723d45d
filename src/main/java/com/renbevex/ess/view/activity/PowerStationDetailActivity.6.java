package com.renbevex.ess.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.DeviceAdapter;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.SlideRecyclerView;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Power station detail screen: overview and device tabs, device lists by state,
 * and real-time and statistics charts with a date picker.
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_sketch)
    LinearLayout llSketch;
    @BindView(R.id.v_sketch)
    View vSketch;
    @BindView(R.id.ll_equipment)
    LinearLayout llEquipment;
    @BindView(R.id.v_equipment)
    View vEquipment;
    @BindView(R.id.sl_left_page)
    ScrollView slLeftPage;
    @BindView(R.id.ll_all_line)
    LinearLayout llAllLine;
    @BindView(R.id.v_all_line)
    View vAllLine;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.v_online)
    View vOnline;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.v_offline)
    View vOffline;
    @BindView(R.id.ll_fault)
    LinearLayout llFault;
    @BindView(R.id.v_fault)
    View vFault;
    @BindView(R.id.ll_right_page)
    FrameLayout llRightPage;
    @BindView(R.id.rv_all)
    SlideRecyclerView rvAll;
    @BindView(R.id.rv_online)
    SlideRecyclerView rvOnline;
    @BindView(R.id.rv_offline)
    SlideRecyclerView rvOffline;
    @BindView(R.id.rv_fault)
    SlideRecyclerView rvFault;
    @BindView(R.id.tv_power_real_time_data)
    TextView tvPowerRealTimeData;
    @BindView(R.id.tv_power_statistical_data)
    TextView tvPowerStatisticalData;
    @BindView(R.id.tv_chart_one_choose_date)
    TextView tvChartOneChooseDate;
    @BindView(R.id.ll_left_left_page)
    LinearLayout llLeftLeftPage;
    @BindView(R.id.tv_chart_statistics_choose_date)
    TextView tvChartStatisticsChooseDate;
    @BindView(R.id.tv_power_month)
    TextView tvPowerMonth;
    @BindView(R.id.tv_power_year)
    TextView tvPowerYear;
    @BindView(R.id.tv_power_total)
    TextView tvPowerTotal;
    @BindView(R.id.rl_chart_statistics_choose_dates)
    RelativeLayout rlChartStatisticsChooseDates;
    @BindView(R.id.ll_left_right_page)
    LinearLayout llLeftRightPage;
    /**
     * Date parts shown in the charts: split[0] labels the real-time chart, and split1 holds year
     * and month.
     */
    private String[] split;
    private String now_time;
    private long local_mill_seconds;
    private String[] split1;
    /**
     * Chart period in use, starting at 0 for the real-time view. The other codes are listed above
     * the real-time tab listener.
     */
    private int date_type = 0;

    private String r_startTime;
    private DeviceAdapter adapter;
    private DeviceAdapter adapter1;
    private DeviceAdapter adapter2;
    private DeviceAdapter adapter3;
    private String station_id;
    /**
     * Starts at "0", so no statistics request is made until a nonzero count has been stored.
     */
    private String device_count = "0";
    /**
     * Last statistics period chosen (1 to 3), restored when the statistics tab is reopened.
     */
    private int logs = 0;
    /**
     * Only zero versus nonzero matters: zero means the statistics tab has not been opened yet.
     */
    private int flag = 0;

    /**
     * Expects split and split1 to be filled before this runs. split1[0] is used as the year and
     * split1[1] as the month, and the start times below are built from them in the same
     * "yyyy-MM-dd HH:mm:ss" form that onDateSet produces.
     */
    public void loadView() {
        tvChartOneChooseDate.setText(split[0]);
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
        // The device list is fetched again on every tap of this tab. Nothing is cached between
        // taps.
        llEquipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vSketch.setVisibility(View.GONE);
                vEquipment.setVisibility(View.VISIBLE);
                slLeftPage.setVisibility(View.GONE);
                llRightPage.setVisibility(View.VISIBLE);
                showLoading(getResources().getString(R.string.loading));
                mvpPresenter.getDeviceData(station_id);
            }
        });
        // The four state tabs only swap which list and indicator are visible and refresh that
        // list's adapter; they make no request. adapter through adapter3 must be assigned before
        // these tabs can be tapped.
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
                // Sets date_type to 0 but leaves logs alone, so returning to the statistics tab
                // restores the last statistics period.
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
                // Only the first opening of the statistics tab selects the month view and requests
                // its data. Later openings restore the period kept in logs and issue no request,
                // so the chart keeps whatever it last showed.
                if (flag == 0) {
                    date_type = 1;
                    logs = date_type;
                    // A station whose device count is exactly the string "0" gets no statistics
                    // request, and the chart is left unchanged.
                    if (!device_count.equals("0")) {
                        showLoading(getResources().getString(R.string.loading));
                        // Month data runs from midnight on the first day of split1's month up to
                        // now_time.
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
                tvChartStatisticsChooseDate.setText(split1[0] + "/" + split1[1]);
                tvPowerMonth.setBackgroundResource(R.drawable.text_check_left);
                tvPowerYear.setBackgroundResource(R.color.color_030e1a);
                tvPowerTotal.setBackgroundResource(R.drawable.text_uncheck_right);
                tvChartStatisticsChooseDate.setClickable(true);
                rlChartStatisticsChooseDates.setVisibility(View.VISIBLE);
                date_type = 1;
                // logs mirrors every statistics period choice so that it outlives a switch to the
                // real-time tab.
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
                    // Year data starts at midnight on January 1 of split1's year.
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
                // The total view has no period to pick. The date row is made INVISIBLE rather than
                // GONE, so it keeps its space in the layout.
                tvChartStatisticsChooseDate.setClickable(false);
                rlChartStatisticsChooseDates.setVisibility(View.INVISIBLE);
                date_type = 3;
                logs = date_type;
                // Total statistics cover the last ten years
                String ss = split1[0];
                // Throws NumberFormatException if split1[0] is not an integer. The start is
                // January 1 of year minus ten; a year Y gives a start of (Y - 10)-01-01 00:00:00,
                // and the end is now_time.
                int i = Integer.parseInt(ss) - 10;
                if (!device_count.equals("0")) {
                    showLoading(getResources().getString(R.string.loading));
                    mvpPresenter.getStatisticsData(String.valueOf(i) + "-01-01 00:00:00", now_time, 3, station_id);
                }
            }
        });
        tvCenter.setText(R.string.power_station_name);
        ivLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        HexLog.d("这是电站的id   == " + "     " + station_id);
        showLoading(getResources().getString(R.string.loading));
        // The loading dialog stays up until the list data arrives. The station id is only logged
        // at this point.
        mvpPresenter.getListData();
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time is kept in milliseconds and also formatted with the default time zone
        // into r_startTime.
        local_mill_seconds = millseconds;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        r_startTime = format.format(new Date(millseconds));
        HexLog.d("这是时间开始时间 = " + r_startTime);
        // The reload is skipped for a station whose device count is "0", which leaves the chart
        // unchanged. Otherwise the loading dialog is shown before the request for the current
        // date_type.
        if (!device_count.equals("0")) {
            showLoading(getResources().getString(R.string.loading));
            changeDateTypeAction(date_type);
        }
    }

}
