package com.renbevex.ess.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.PowerStationDetailEntity;
import com.renbevex.ess.entity.StatisticsEntity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Station detail screen. It fills the summary texts, switches between the photovoltaic and battery
 * layouts by station_type, and requests chart data in "yyyy-MM-dd HH:mm:ss" time ranges.
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {

    @BindView(R.id.tv_pie_top)//充电量    电池-左边
    TextView tvPieTop;

    @BindView(R.id.ll_pie_top)//电池-左边-布局
    LinearLayout llPieTop;

    @BindView(R.id.tv_pie_btm)//放电量      电池-右边
    TextView tvPieBtm;

    @BindView(R.id.ll_pie_btm)//电池-右边-布局
    LinearLayout llPieBtm;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.v_pie_center)
    View vPieCenter;

    @BindView(R.id.rv_battery)
    LineChart rvBattery;

    @BindView(R.id.ll_pie_show)
    LinearLayout llPieShow;

    @BindView(R.id.rv_power)
    LineChart rvPower;

    @BindView(R.id.tv_chart_one_choose_date)
    TextView tvChartOneChooseDate;

    @BindView(R.id.tv_chart_statistics_choose_date)
    TextView tvChartStatisticsChooseDate;

    @BindView(R.id.ll_power_not_gt)//非光伏电站 显示
    LinearLayout llPowerNotGt;

    @BindView(R.id.tv_power_current_battery_not_gt)//当前电量
    TextView tvPowerCurrentBatteryNotGt;

    @BindView(R.id.ll_power_gt)//光伏电站   显示
    LinearLayout llPowerGt;

    @BindView(R.id.tv_power_current_power_value)//当前功率
    TextView tvPowerCurrentPowerValue;

    @BindView(R.id.tv_power_setting_time_value)//建站时间
    TextView tvPowerSettingTimeValue;

    @BindView(R.id.tv_power_today_yield)//今日发电
    TextView tvPowerTodayYield;

    @BindView(R.id.tv_power_today_yield_not_gt)//今日发电量
    TextView tvPowerTodayYieldNotGt;

    @BindView(R.id.tv_power_today_yield_value)//今日发电量
    TextView tvPowerTodayYieldValue;

    @BindView(R.id.tv_power_monthly_power_value)//当月发电量
    TextView tvPowerMonthlyPowerValue;

    @BindView(R.id.tv_power_gross_generation_value)//总发电量
    TextView tvPowerGrossGenerationValue;

    @BindView(R.id.tv_power_monthly_income_value)//本月收益
    TextView tvPowerMonthlyIncomeValue;

    @BindView(R.id.tv_power_accumulate_income_value)//累计收益
    TextView tvPowerAccumulateIncomeValue;

    private String now_time;
    /**
     * Compared element by element with the [year, month, day] parts of r_startTime in
     * changeDateTypeAction, so it must hold those three parts as strings in the same zero-padded
     * form.
     */
    private String[] split1;
    private Date date;
    /**
     * Picks how much of each datetime the chart x-axis labels keep: 0 keeps the hour, 1 the day, 2
     * the month, 3 the year.
     */
    private int date_type;
    private double latitude;
    private double longitude;
    private String r_startTime;
    private StatisticsEntity local_data;
    private StatisticsEntity local_soc_data;
    private SimpleDateFormat simpleDateFormat;
    private String station_id;
    /**
     * Defaults to "1", so the photovoltaic layout is shown unless this is changed before data
     * arrives.
     */
    private String station_type = "1";


    @Override
    @SuppressLint("SimpleDateFormat")
    public void getStationDataResult(PowerStationDetailEntity body) {
        // Must be assigned before the null check, because the current-time formatting further down
        // runs even when body or its data is null.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (body != null && body.getData() != null) {
            //功率     即 光伏功率
            tvPowerCurrentPowerValue.setText(body.getData().getPvCapacity() + body.getData().getPvCapacityUnit());

            //建站时间
            long registration_time = body.getData().getRegistration_time();
            // registration_time is taken as milliseconds since the epoch and printed in the
            // device's default time zone.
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
            // The SOC value is shown as given, with "%" appended.
            tvPowerCurrentBatteryNotGt.setText(body.getData().getBatterySOC() + "%");
            tvPowerTodayYieldNotGt.setText(body.getData().getTodayPowerGeneration() + body.getData().getTodayPowerGenerationUnit());

            tvCenter.setText(body.getData().getName());
            //根据电站类型切换显示的内容
            if (!TextUtils.isEmpty(station_type)) {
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
            initWeather(body);
            if (mvpPresenter != null) {
                mvpPresenter.initCity(latitude, longitude);
            }
        }
        // The pattern makes time split on the space into date and clock, and the date then splits
        // on "-" into [yyyy, MM, dd]. The request therefore runs from "yyyy-MM-01 00:00:00" up to
        // now, as a type 1 (month) range.
        date = new Date(System.currentTimeMillis());
        String time = simpleDateFormat.format(date);
        String[] split = time.split(" ");
        HexLog.d("这是系统时间     ==   " + time);
        String[] split2 = split[0].split("-");
        //获取光伏发电状况
        mvpPresenter.getPhotoVoltaicData(split2[0] + "-" + split2[1] + "-01 00:00:00", time, 1, station_id);

    }


    //获取统计的时间段
    private void changeDateTypeAction(int i) {
        // r_startTime must be shaped like "yyyy-MM-dd HH:mm:ss". With fewer than three date parts,
        // the indexing below throws.
        String[] split = r_startTime.split(" ");
        String[] split2 = split[0].split("-");

        // i chooses the range: 0 is a day, 1 a month, and 2 or 3 a year. The third argument passed
        // on is 0, 1 or 2, so a year range is always sent as 2.
        if (i == 0) {  //选择天
            tvChartOneChooseDate.setText(split[0]);
            // For today the end is built from the first ten characters of now_time, which is the
            // same date part, closed at 23:59:59.
            if (split2[0].equals(split1[0]) && split2[1].equals(split1[1]) && split2[2].equals(split1[2])) {  //当前日
                HexLog.d("这是日数据   今天");
                mvpPresenter.getStatisticsData(split[0] + " 00:00:00", now_time.substring(0, 10) + " 23:59:59", 0, station_id);
            } else {
                HexLog.d("这是日数据 不是今天");
                mvpPresenter.getStatisticsData(split[0] + " 00:00:00", split[0] + " 23:59:59", 0, station_id);
            }
        } else if (i == 1) {  //选择月
            tvChartStatisticsChooseDate.setText(split2[0] + "/" + split2[1]);
            // The current month ends at now_time rather than at the month's last day.
            if (split2[0].equals(split1[0]) && split2[1].equals(split1[1])) {  //当前年月
                HexLog.d("这是月数据   本月");
                mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", now_time, 1, station_id);
            } else {  //整百年的闰年特例没有排除
                // parseInt throws NumberFormatException if the year or month part is not numeric.
                // The text sent keeps split2's own padding, so "02" stays "02".
                int i2 = Integer.parseInt(split2[0]);
                int i1 = Integer.parseInt(split2[1]);
                // The month end comes from the month number. 1, 3, 5, 7, 8, 10 and 12 end on 31,
                // month 2 ends on 29 when the year divides by 4 and on 28 otherwise, and all other
                // months end on 30.
                if (i2 % 4 == 0) { //是否闰年
                    if (i1 == 1 || i1 == 3 || i1 == 5 || i1 == 7 || i1 == 8 || i1 == 10 || i1 == 12) {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-31 23:59:59", 1, station_id);
                    } else if (i1 == 2) {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-29 23:59:59", 1, station_id);
                    } else {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-30 23:59:59", 1, station_id);
                    }
                } else {    //不是闰年
                    if (i1 == 1 || i1 == 3 || i1 == 5 || i1 == 7 || i1 == 8 || i1 == 10 || i1 == 12) {
                        HexLog.d("这是月数据   不是本月");
                        mvpPresenter.getStatisticsData(split2[0] + "-" + split2[1] + "-01 00:00:00", split2[0] + "-" + split2[1] + "-31 23:59:59", 1, station_id);
                    } else if (i1 == 2) {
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
        // A fresh Description is used if the chart has none, and setDescription below attaches it.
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
        // Keeps labels on whole steps, which matches the int cast the label formatter uses as an
        // index.
        xAxis.setGranularity(1);
        // Turns an x index into the datetime of that point. With one series it reads series 0,
        // otherwise series 1. An index outside the series, or an empty series, gives "".
        xAxis.setValueFormatter(new IndexAxisValueFormatter(){
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The cast truncates, so 2.9 reads point 2.
                int v_value= (int) value;
                String str="";
                if (local_data.getData()!=null&&local_data.getData().size()>0){

                    if (local_data.getData().size()==1){
                        if (local_data.getData().get(0)!=null&&local_data.getData().get(0).size()>0){
                            if (v_value<=local_data.getData().get(0).size()-1&&v_value>=0){
                                str=local_data.getData().get(0).get(v_value).getDatetime();
                                if (!TextUtils.isEmpty(str)){
                                    if (date_type==0){//选天时x坐标轴显示小时，否则按日期截取
                                        // Characters 11 to 13 of "yyyy-MM-dd HH:mm:ss" are "HH".
                                        // Likewise 0 to 10 is the date, 0 to 7 is "yyyy-MM" and 0
                                        // to 4 is "yyyy". Any other date_type returns the whole
                                        // string.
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
                                // The length check makes sure substring(11, 13) cannot go past the
                                // end of the string.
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
        // Six labels, not forced, so the chart may choose round steps.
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
        // Only the left axis shows values.
        axisRight.setEnabled(false);  //隐藏y轴


        // The battery chart gets the same look, but its labels come from local_soc_data.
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
            int intValue = (int) value;
            if (intValue >= 4) {
                intValue = 0;
            }

            return xStrs[intValue];
        }
    }

    /**
     * y轴描述类
     */
    public class MyAxisValueFormatter implements IAxisValueFormatter {
        private DecimalFormat mFormat;

        public MyAxisValueFormatter() {
            mFormat = new DecimalFormat("###,###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value);
        }
    }

    /**
     * Configures rvBattery the same way as rvPower. Only the description text and the x-label
     * source differ.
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

                // Labels come from series 0 of local_soc_data only. An index outside it gives "".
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


}
