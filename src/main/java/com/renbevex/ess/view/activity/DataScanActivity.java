/*
 * Shows energy data as charts for one record: a line chart for a single day, and a bar chart for a
 * month, a year, or the total span. The record id, action type and templateId come from the
 * launching Intent. Four category buttons set action_type, the day/month/year/total tabs set
 * date_type, and the picker and the previous/next arrows move the anchor instant
 * local_mill_seconds. Every change goes through changeDateTypeAction, which turns the anchor into
 * the r_startTime/r_endTime strings and then calls displayChart to send the request through the
 * presenter. The presenter answers in getChartDataResult, which keeps the response in local_data
 * and draws it with setLineChartData or setBarChartData. The axis formatters read local_data while
 * drawing, so it must be set before either chart is given data.
 */
package com.renbevex.ess.view.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cbl.base.application.HexApplication;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.DataScanContact;
import com.renbevex.ess.entity.DataScanEntity;
import com.renbevex.ess.presenter.DataScanPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ActionSheetDialog;
import com.renbevex.ess.widget.CustomMarkerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view, so chart responses arrive in getChartDataResult, and as the
 * picker's OnDateSetListener, so a chosen date arrives in onDateSet. Most behaviour depends on
 * four fields that the click handlers set: templateId, action_type, date_type and local_soc_type.
 */
public class DataScanActivity extends RxMvpBaseActivity<DataScanContact.DataScanPresenter> implements DataScanContact.DataScanView, OnDateSetListener {

    /**
     * The row of four category buttons. It is visible for templateId "42" and for unknown
     * templates, and hidden for "40" and "41".
     */
    @BindView(R.id.ll_four_btn)
    LinearLayout llFourBtn;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    /**
     * The row that holds the date label and the picker trigger. changeDateChoose hides it and
     * makes it unclickable in total mode, so clickChooseDataOne is not reached by tapping while
     * date_type is 3.
     */
    @BindView(R.id.rl_chart_one_choose_date)
    RelativeLayout rlChartOneChooseDate;

    //图表数据相关数据
    private String r_id;
    /**
     * The category code: 0 = ll_pv, 1 = ll_grid, 2 = ll_load, 3 = ll_battery, as set in
     * changeActionTypeChoose. It is sent as a string in each request and decides the bar layout
     * (stacked for 3) and the line color and legend text.
     */
    private int action_type=0;
    /**
     * Read from the extras and written to the log.
     */
    private String r_name;
    /**
     * Local-time strings in "yyyy-MM-dd HH:mm:ss" form that give the bounds of the request.
     * changeDateTypeAction or displayInitData must set them before displayChart reads them.
     */
    private String r_startTime;
    private String r_endTime;
    /**
     * The last response whose msg_code was "operate.success" and whose data was not empty. Both
     * x-axis formatters read its first or second series on every redraw, so a later successful
     * response changes the labels of whichever chart is showing.
     */
    private DataScanEntity local_data;
    /**
     * Built in onCreate with day precision. clickChooseDataOne rebuilds it for each mode and
     * reuses the last build in total mode.
     */
    private TimePickerDialog timePickerDialog;

    //当前选择的时间类型 day month year total
    private int date_type=0;
    /**
     * Template code from the extras. It selects the button layout in onCreate, the request
     * arguments in displayChart and the drawing branches in both set*ChartData methods. Every use
     * calls equals on it, so it must not be null.
     */
    private String templateId;

    /**
     * The anchor instant that all ranges are built from. 0 means not chosen yet, and each reader
     * replaces it with the current time on first use.
     */
    private long local_mill_seconds;
    /**
     * Start and end of the range in epoch milliseconds, written by changeDateTypeAction.
     * displayInitData uses locals of the same names and leaves these fields alone.
     */
    private long start_millseconds;
    private long end_millseconds;

    /**
     * displayChart reads this only in day mode, to ask for "power" or "soc".
     * changeActionTypeChoose resets it to 0 for pv, load and grid, and for battery when in day
     * mode.
     */
    private int local_soc_type;//0=power 1=soc

    //day数据
    private DataScanEntity local_day_data;

    private int num = 0;

    @BindView(R.id.tv_battery)
    TextView tvBattery;

    @BindView(R.id.iv_pv)
    ImageView ivPv;
    /**
     * The presenter is given this view, and getChartData results come back through
     * getChartDataResult.
     */
    @Override
    public DataScanContact.DataScanPresenter createPresenter() {
        return new DataScanPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before any field view is used, and templateId is read before the
        // performClick calls below, because those calls reach displayChart, which calls equals on
        // templateId.
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the inflated layout, so setContentView must come first.
        setContentView(R.layout.activity_data_scan);

        ButterKnife.bind(this);
        tvCenter.setText(R.string.data_view_label);
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();
        // The id is sent unchanged as the r_id argument of every getChartData call.
        r_id=getIntent().getExtras().getString("id");
        // This decides which category button is clicked for the first load. Templates "40" and
        // "41" override it to 0 below.
        action_type=getIntent().getExtras().getInt("action_type");
        r_name=getIntent().getExtras().getString("name");
        //控制显示底部的四个按钮
        templateId=getIntent().getExtras().getString("templateId");

        HexLog.e("当前templateId="+templateId);
        // Keeps the current template in a shared static field that stays set after this screen
        // closes.
        GloableConstant.LOCAL_TEMPLATED_ID=templateId;

            HexLog.e("当前r_name="+r_name);
            // Templates "42" and unknown ones get the four category buttons, with the right legend
            // item hidden until data arrives. "40" and "41" hide the buttons, show the right
            // legend item and force the pv category.
            if(templateId.equals("42")){
                llFourBtn.setVisibility(View.VISIBLE);
                ivGtRight.setVisibility(View.GONE);
                tvGtRight.setVisibility(View.GONE);
            }else if(templateId.equals("40")){
                llFourBtn.setVisibility(View.GONE);
                ivGtRight.setVisibility(View.VISIBLE);
                tvGtRight.setVisibility(View.VISIBLE);
                // Forcing 0 makes the dispatch below click ll_pv, so these templates always start
                // on the pv series.
                action_type=0;
            }else if(templateId.equals("41")){
                llFourBtn.setVisibility(View.GONE);
                ivGtRight.setVisibility(View.VISIBLE);
                tvGtRight.setVisibility(View.VISIBLE);
                action_type=0;
            }else{
                llFourBtn.setVisibility(View.VISIBLE);
                ivGtRight.setVisibility(View.GONE);
                tvGtRight.setVisibility(View.GONE);
            }

        HexLog.e("当前接收到的action_type="+action_type);
        HexLog.e("当前接收到的r_id="+r_id);
        // performClick runs changeActionTypeChoose, which ends in changeDateTypeAction(0). With
        // local_mill_seconds still 0, that becomes today's day range, and this is what sends the
        // first request. An action_type outside 0 to 3 clicks nothing, so nothing loads until the
        // user taps a button.
        if(action_type==0){
            llPv.performClick();
        }else if(action_type==3){
            llBattery.performClick();
        }else if(action_type==2){
            llLoad.performClick();
        }else if(action_type==1){
            llGrid.performClick();
        }

        // The default picker uses year-month-day precision. clickChooseDataOne replaces it to
        // match the current tab before each show.
        timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setYearText(getResources().getString(R.string.time_year))
                .setMonthText(getResources().getString(R.string.time_month))
                .setDayText(getResources().getString(R.string.time_day))
                .setCancelStringId(getResources().getString(R.string.cancel))
                .setSureStringId(getResources().getString(R.string.confirm))
                .setTitleStringId(getResources().getString(R.string.time_picker))
                .setCallBack(this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();

        //上一页
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No anchor yet, so the step starts from now.
                if(local_mill_seconds==0){
                    local_mill_seconds=System.currentTimeMillis();
                }
                Date date=new Date(local_mill_seconds);

                if(date_type==0){
                    // Day mode steps back a fixed 86,400,000 ms. changeDateTypeAction then
                    // rebuilds 00:00:00 to 23:59:59 from the calendar day of the new instant.
                    local_mill_seconds=local_mill_seconds-24*3600*1000;
                    changeDateTypeAction(0);//日
                }else if(date_type==1){
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    // Calendar.add clamps the day of the month. The 31st minus one month becomes
                    // the last day of the shorter month. Only the year and month are used
                    // afterwards, so the clamp does not change the range.
                    calendar.add(Calendar.MONTH,-1);
                    local_mill_seconds=calendar.getTimeInMillis();
                    HexLog.e("当前获取到的local_mill_seconds="+local_mill_seconds);
                    changeDateTypeAction(1);//月
                }else if(date_type==2){

                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    // Year mode keeps the day and month where possible, with the same clamping for
                    // the 29th of February. The range is later rebuilt from the year alone.
                    calendar.add(Calendar.YEAR,-1);
                    local_mill_seconds=calendar.getTimeInMillis();
                    HexLog.e("当前获取到的local_mill_seconds="+local_mill_seconds);
                    changeDateTypeAction(2);//年

                }

            }
        });
        //下一页
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same anchor rule as the previous arrow. Total mode (date_type 3) has no
                // branch here or there, so the arrows do nothing in that mode. No check stops the
                // range from moving into the future.
                if(local_mill_seconds==0){
                    local_mill_seconds=System.currentTimeMillis();
                }
                Date date=new Date(local_mill_seconds);

                if(date_type==0){
                    // Day forward is a fixed 86,400,000 ms step, the mirror of the previous arrow.
                    local_mill_seconds=local_mill_seconds+24*3600*1000;
                    changeDateTypeAction(0);//日
                }else if(date_type==1){
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    // The month step forward clamps day 31 the same way as the backward step.
                    calendar.add(Calendar.MONTH,+1);
                    local_mill_seconds=calendar.getTimeInMillis();
                    HexLog.e("当前获取到的local_mill_seconds="+local_mill_seconds);
                    changeDateTypeAction(1);//月
                }else if(date_type==2){

                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(date);
                    // One calendar year forward. The range is rebuilt from the year only.
                    calendar.add(Calendar.YEAR,+1);
                    local_mill_seconds=calendar.getTimeInMillis();
                    HexLog.e("当前获取到的local_mill_seconds="+local_mill_seconds);
                    changeDateTypeAction(2);//年

                }
            }
        });

    }

    /**
     * Builds today's range, from 00:00:00 to 23:59:59 local time, and sets the title to today. It
     * then fetches the given mode without touching local_mill_seconds or the start/end fields.
     */
    public void displayInitData(int date_type) {

        //默认是当天  默认显示当天数据   默认是按照天显示
        tvChartOneChooseDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())));
        //构造0点0分0秒，和23点59分59秒的时间戳
        String start_date_str=new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))+" 00:00:00";
        // Characters 0 to 9 are the "yyyy-MM-dd" part, so the end string is the same day at
        // 23:59:59.
        String end_date_str = start_date_str.substring(0,10)+" 23:59:59";
        // date2TimeStamp returns "" on a parse error, and Long.parseLong("") then throws
        // NumberFormatException. These strings come from a matching formatter, so they parse.
        long start_millseconds=Long.parseLong(date2TimeStamp(start_date_str,"yyyy-MM-dd HH:mm:ss"));
        long end_millseconds=Long.parseLong(date2TimeStamp(end_date_str,"yyyy-MM-dd HH:mm:ss"));
        // Formatting the parsed millis with the same pattern gives back the same local strings,
        // which become the request bounds.
        String local_start_date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start_millseconds));
        String local_end_date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end_millseconds));
        r_startTime=local_start_date;
        r_endTime=local_end_date;
        displayChart(date_type);
    }
    /**
     * Converts a local "yyyy-MM-dd HH:mm:ss" string to an ISO-like UTC string ending in 'Z'. It
     * takes the default zone's ZONE_OFFSET plus DST_OFFSET at that instant and subtracts it. For
     * example, in a zone at UTC+8 with no DST, 08:00:00 local becomes 00:00:00 with the same date.
     * The input must match the pattern.
     */
    public static String localToUTC(String localTime) {
        final SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //首先设置时间为本地时间和格式,将初始时间转换为utc时间戳
        Date localDate = null;
        try {
            localDate = dateFormat1.parse(localTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long localTimeInMillis = localDate.getTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(localTimeInMillis);
        //减去时区偏移和夏令时偏移
        int offset = calendar.get(Calendar.ZONE_OFFSET)+calendar.get(Calendar.DST_OFFSET);
        calendar.add(Calendar.MILLISECOND,-offset);
        //封装为需要的Date类型
        Date utcDate = new Date(calendar.getTimeInMillis());
        HexLog.e("当前UTC标准时间="+utcDate.toString());
        HexLog.e("当前的格式化后的UTC标准时间="+ DateFormat.format("yyyy'-'MM'-'dd'T'kk':'mm':'ss'Z'", utcDate));
        return DateFormat.format("yyyy'-'MM'-'dd'T'kk':'mm':'ss'Z'", utcDate).toString();
    }
    @Override
    public void getChartDataResult(DataScanEntity data) {

        // A null response or an empty msg_code counts as failure. The chart for the current mode
        // is cleared, and in day mode the legend items are hidden as well. A failure toast is then
        // shown.
        if(data==null||TextUtils.isEmpty(data.getMsg_code())){
            if(date_type==0){
                lcOne.clear();
                lcOne.setData(null);
                lcOne.notifyDataSetChanged();
                lcOne.invalidate();

                tvGtLeft.setVisibility(View.GONE);
                findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);
                tvGtRight.setVisibility(View.GONE);
                ivGtRight.setVisibility(View.GONE);
            }else{
                lcTwo.clear();
                lcTwo.setData(null);
                lcTwo.notifyDataSetChanged();
                lcTwo.invalidate();
            }
            ToastUtils.showToast(App.getInstance(), R.string.failure);
            return;
        }

        HexLog.e("这里是datascan图表数据1");
        // After the guard above, data is non-null. A non-empty data list is needed because both
        // drawing methods index series 0 without checking for it.
        if(data!=null&&data.getData()!=null&&data.getData().size()>0){
            HexLog.e("这里是datascan图表数据2");
            // Only "operate.success" is drawn. Any other code shows the text that
            // getMessageByResponseCode maps it to, and the old chart stays on screen.
            if(data.getMsg_code().equals("operate.success")){
                HexLog.e("这里是datascan图表数据3");
                // Set before drawing because the formatters that setLineChartData and
                // setBarChartData install read local_data as soon as the chart draws.
                local_data=data;

                //判断时间类型
                if(date_type==0){
                    // The line chart's day labels read this, and it is the same object as
                    // local_data. The 24:00:00 point that setLineChartData appends to its series
                    // is therefore visible through both fields.
                    local_day_data=data;
                    HexLog.e("这里是datascan图表数据4");
                    //折线图
                    setLineChartData(data);

                    hideLoading();
                }else{
                    HexLog.e("这里是datascan图表数据5");
                    //柱状图
                    setBarChartData(data);
                }
            }else{
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        }else{
            // An empty but valid response clears the chart for the current mode without a toast,
            // so the user sees an empty chart rather than an error.
            if(date_type==0){
                lcOne.clear();
                lcOne.setData(null);
                lcOne.notifyDataSetChanged();
                lcOne.invalidate();

                tvGtLeft.setVisibility(View.GONE);
                findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);
                tvGtRight.setVisibility(View.GONE);
                ivGtRight.setVisibility(View.GONE);
            }else{
                lcTwo.clear();
                lcTwo.setData(null);
                lcTwo.notifyDataSetChanged();
                lcTwo.invalidate();
            }
        }
    }

    /**
     * Shows the line chart for day mode and the bar chart otherwise, and asks for series "power"
     * or "soc" (day) or "energy" (other modes). For example, template "40" in month mode on pv
     * calls getChartData(0, ["energy"], "0", r_endTime, r_id, "2", r_startTime, "1"). Template
     * "42" or an unknown template on battery in day mode passes 1 first and "3" in both action
     * slots.
     */
    public void displayChart(int date_type) {
        HexLog.e("这是时间类型date_type = " + date_type);
        List<String> types = new ArrayList<>();
        if (date_type == 0) {
            lcOne.setVisibility(View.VISIBLE);
            lcTwo.setVisibility(View.GONE);
            // Day mode sends one series name. local_soc_type is 1 only after the battery soc item
            // was chosen in changeSocType.
            if(local_soc_type==0){
                types.add("power");//0
            }else{
                types.add("soc");//1
            }
            HexLog.e("走的这里 数据获取");
            //根据不同模版获取数据
            if(templateId.equals("42")){
                mvpPresenter.getChartData(1,types, action_type+"", r_endTime, r_id, action_type+"", r_startTime, date_type + "");
            }else if(templateId.equals("40")){
                mvpPresenter.getChartData(0,types, action_type+"", r_endTime, r_id,"2", r_startTime, date_type + "");
            }else if(templateId.equals("41")){
                mvpPresenter.getChartData(0,types, action_type+"", r_endTime, r_id,"2", r_startTime, date_type + "");
            }else{
                mvpPresenter.getChartData(1,types, action_type+"", r_endTime, r_id, action_type+"", r_startTime, date_type + "");
            }
        } else {
            // Month, year and total all use the bar chart and request "energy". The mode still
            // travels as the last argument.
            lcOne.setVisibility(View.GONE);
            lcTwo.setVisibility(View.VISIBLE);
            types.add("energy");
            if(templateId.equals("42")){
                mvpPresenter.getChartData(1,types,  action_type+"", r_endTime, r_id,action_type+"", r_startTime, date_type + "");
            }else if(templateId.equals("40")){
                mvpPresenter.getChartData(0,types, action_type+"", r_endTime, r_id,"2", r_startTime, date_type + "");
            }else if(templateId.equals("41")){
                mvpPresenter.getChartData(0,types, action_type+"", r_endTime, r_id,"2", r_startTime, date_type + "");
            }else{
                mvpPresenter.getChartData(1,types, action_type+"", r_endTime, r_id,action_type+"", r_startTime, date_type + "");
            }
        }
    }


    @OnClick(2131297275)
    public void clickChooseDataOne(){
        try {
            if(date_type==0){
                //天
                timePickerDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setYearText(getResources().getString(R.string.time_year))
                        .setMonthText(getResources().getString(R.string.time_month))
                        .setDayText(getResources().getString(R.string.time_day))
                        .setCancelStringId(getResources().getString(R.string.cancel))
                        .setSureStringId(getResources().getString(R.string.confirm))
                        .setTitleStringId(getResources().getString(R.string.time_picker))
                        .setCallBack(this)
                        .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                        .build();

                // The Type name is used as the fragment tag, so each precision has its own tag.
                timePickerDialog.show(getSupportFragmentManager(), Type.YEAR_MONTH_DAY.toString());

            }else if(date_type==1){
                //月
                timePickerDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH)
                        .setYearText(getResources().getString(R.string.time_year))
                        .setMonthText(getResources().getString(R.string.time_month))
                        .setDayText(getResources().getString(R.string.time_day))
                        .setCancelStringId(getResources().getString(R.string.cancel))
                        .setSureStringId(getResources().getString(R.string.confirm))
                        .setTitleStringId(getResources().getString(R.string.time_picker))
                        .setCallBack(this)
                        .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                        .build();
                timePickerDialog.show(getSupportFragmentManager(), Type.YEAR_MONTH.toString());
            }else if(date_type==2){
                //年
                timePickerDialog = new TimePickerDialog.Builder()
                        .setType(Type.YEAR)
                        .setYearText(getResources().getString(R.string.time_year))
                        .setMonthText(getResources().getString(R.string.time_month))
                        .setDayText(getResources().getString(R.string.time_day))
                        .setCancelStringId(getResources().getString(R.string.cancel))
                        .setSureStringId(getResources().getString(R.string.confirm))
                        .setTitleStringId(getResources().getString(R.string.time_picker))
                        .setCallBack(this)
                        .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                        .build();
                timePickerDialog.show(getSupportFragmentManager(), Type.YEAR.toString());
            }else if(date_type==3){
                //全部年范围
                timePickerDialog.show(getSupportFragmentManager(), Type.YEAR.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //转换时间戳
    public String date2TimeStamp(String date_str, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            return String.valueOf(sdf.parse(date_str).getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {

        HexLog.e("当前millseconds="+millseconds);

        local_mill_seconds=millseconds;
        HexLog.e("当前local_mill_seconds="+local_mill_seconds);
        changeDateTypeAction(date_type);
    }

    //选择各个时间段的时间
    public void changeDateTypeAction(int date_type) {


        // This method is the single path from any change of anchor, mode, category or soc type to
        // a request. The date_type parameter shadows the field, and every caller passes the field.
        // 0 means no anchor yet, so it defaults to now.
        if(local_mill_seconds==0){
            local_mill_seconds=System.currentTimeMillis();
        }

        HexLog.e("changeDateTypeAction local_mill_seconds="+local_mill_seconds);
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String localTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(local_mill_seconds));
        HexLog.e("当前localTime="+localTime);
        // Both formatters use the same pattern, so localTime and local_date_str are the same
        // "yyyy-MM-dd HH:mm:ss" string. The title uses its first 10, 7 or 4 characters for day,
        // month and year/total.
        String local_date_str=sf1.format(new Date(local_mill_seconds));
        //设置上面标题显示
        if(date_type==0){
            tvChartOneChooseDate.setText(local_date_str.substring(0,10));
        }else if(date_type==1){
            tvChartOneChooseDate.setText(local_date_str.substring(0,7));
        }else if(date_type==2){
            tvChartOneChooseDate.setText(local_date_str.substring(0,4));
        }else if(date_type==3){
            tvChartOneChooseDate.setText(local_date_str.substring(0,4));
        }
        //构造0点0分0秒，和23点59分59秒的时间戳
        //根据时间类型，动态获取最大值和最小值的date
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(new Date(local_mill_seconds));
        // Day: from 00:00:00 to 23:59:59 of the anchor's calendar day, built by string and parsed
        // back in local time.
        if(date_type==0){
            String day_type_start_date_str=new SimpleDateFormat("yyyy-MM-dd").format(new Date(local_mill_seconds))+" 00:00:00";
            String day_type_end_date_str = day_type_start_date_str.substring(0,10)+" 23:59:59";
            start_millseconds=Long.parseLong(date2TimeStamp(day_type_start_date_str,"yyyy-MM-dd HH:mm:ss"));
            end_millseconds=Long.parseLong(date2TimeStamp(day_type_end_date_str,"yyyy-MM-dd HH:mm:ss"));
            HexLog.e("day_type_start_date_str="+day_type_start_date_str);
            HexLog.e("day_type_end_date_str="+day_type_end_date_str);
        }else if(date_type==1){
            // Month: the start is day 01 of the anchor month. getActualMaximum gives 28, 29, 30 or
            // 31, so a 30-day month ends on day 30 at 23:59:59.
            String month_type_start_date=new SimpleDateFormat("yyyy-MM").format(new Date(local_mill_seconds))+"-01 00:00:00";
            SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
            // The calendar started from the anchor, and setting DAY_OF_MONTH to the month's
            // maximum keeps the same year and month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            String month_type_last_date=sf.format(calendar.getTime())+" 23:59:59";
            HexLog.e("month_type_start_date="+month_type_start_date);
            HexLog.e("month_type_last_date="+month_type_last_date);
            start_millseconds=Long.parseLong(date2TimeStamp(month_type_start_date,"yyyy-MM-dd HH:mm:ss"));
            end_millseconds=Long.parseLong(date2TimeStamp(month_type_last_date,"yyyy-MM-dd HH:mm:ss"));
        }else if(date_type==2){
            // Year: from January 1st to the day whose DAY_OF_YEAR is the maximum (365, or 366 in a
            // leap year), which is December 31st.
            String year_type_start_date=new SimpleDateFormat("yyyy").format(new Date(local_mill_seconds))+"-01-01 00:00:00";
            SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
            calendar.set(Calendar.DAY_OF_YEAR, calendar.getActualMaximum(Calendar.DAY_OF_YEAR));
            String year_type_last_date=sf.format(calendar.getTime())+" 23:59:59";
            HexLog.e("year_type_start_date="+year_type_start_date);
            HexLog.e("year_type_last_date="+year_type_last_date);
            start_millseconds=Long.parseLong(date2TimeStamp(year_type_start_date,"yyyy-MM-dd HH:mm:ss"));
            end_millseconds=Long.parseLong(date2TimeStamp(year_type_last_date,"yyyy-MM-dd HH:mm:ss"));
        }else if(date_type==3){
            // Total: the calendar is moved back ten years for the start. The start is January 1st
            // of year Y-10 and the end is December 31st of the anchor year Y, which covers eleven
            // calendar years.
            SimpleDateFormat sf=new SimpleDateFormat("yyyy");
            calendar.add(Calendar.YEAR,-10);
            String start_date_str=sf.format(calendar.getTime())+"-01-01 00:00:00";
            String end_date_str=sf.format(new Date(local_mill_seconds))+"-12-31 23:59:59";
            HexLog.e("total模式下 start_date_str="+start_date_str);
            HexLog.e("total模式下 end_date_str="+end_date_str);
            start_millseconds=Long.parseLong(date2TimeStamp(start_date_str,"yyyy-MM-dd HH:mm:ss"));
            end_millseconds=Long.parseLong(date2TimeStamp(end_date_str,"yyyy-MM-dd HH:mm:ss"));
        }
        // The parsed millis are formatted back into the strings that displayChart sends. They are
        // stored before the call because displayChart reads the fields, not the locals.
        r_startTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(start_millseconds));
        r_endTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end_millseconds));

        HexLog.e("当前r_startTime="+r_startTime);
        HexLog.e("当前r_endTime="+r_endTime);

        //根据date_type和当前勾选的数据，去重新请求数据
        displayChart(date_type);
    }

    /**
     * The day line chart. It is hidden in the other modes.
     */
    @BindView(R.id.lc_one)
    LineChart lcOne;
    /**
     * The bar chart used for month, year and total, even though its name matches the line chart's.
     */
    @BindView(R.id.lc_two)
    BarChart lcTwo;

    private Typeface mTfRegular;
    private Typeface mTfLight;

    /**
     * Re-applies the bar chart settings and x formatter before every bar draw. It runs inside
     * setBarChartData's try, so an exception here also ends in the failure toast.
     */
    private void initBarChart() {

        lcTwo.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        //隐藏柱子的阴影
        lcTwo.setDrawBarShadow(false);
        //将每个柱子的y值绘制在每个柱形图的上方
        lcTwo.setDrawValueAboveBar(true);
        //不显示图表的描述
        Description description = new Description();
        description.setEnabled(false);
        description.setText("");
        lcTwo.setDescription(description);
        // MPAndroidChart draws value labels only while fewer than this many entries are visible,
        // so the labels appear in the 5- or 7-wide windows set later.
        lcTwo.setMaxVisibleValueCount(40);

        lcTwo.setPinchZoom(true);
        lcTwo.setDrawGridBackground(false);

        //设置x轴最多可见的范围
        lcTwo.setVisibleXRangeMaximum(5f);

        //为MPAndroidChart图表的X轴设置显示的对齐方式
        XAxis x = lcTwo.getXAxis();
        //设置X轴的刻度位于图表的下方
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置显示标签的字体
        x.setTypeface(mTfLight);

        //让字显示在中间
        if(templateId.equalsIgnoreCase("42")){
            x.setCenterAxisLabels(true);
        }
        //不绘制X轴的轴线
        x.setDrawAxisLine(false);
        //设置两个刻度之间的最小间隔
        x.setGranularity(1f);
        // Turns an x position into the date text of entry (int)value in local_data's first series,
        // trimmed by mode. For a month, "yyyy-MM-07" becomes "07d". For a year, the first seven
        // characters ("yyyy-MM") are kept. A day keeps the part after the 11th character. A
        // position with no entry gives "".
        x.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int)value;
                String st = "";

                // Grouped bars sit at fractional positions such as 0.325 and 0.675. The cast
                // truncates both to 0, so they share the label of entry 0.
                if (index <= local_data.getData().get(0).size() - 1&& index >= 0) {
                    st = local_data.getData().get(0).get(index).getDatetime();
                    if(!TextUtils.isEmpty(st)){
                        if(date_type==0){
                            //day  2018-08-01 02:50:20
                            st=st.substring(11,st.length());
                        }else if(date_type==1){
                            //month  2018-08-01
                            if(st.length()>=10){
                                st=st.substring(8,10)+"d";
                            }
                        }else if(date_type==2){
                            //year  2018-08
                            if(st.length()>=7){
                                st=st.substring(0,7);
                            }
                        }else if(date_type==3){
                            //total 2018
                            if(st.length()>=4){
                                st=st.substring(0,4);
                            }
                        }
                    }
                }
                return st;
            }
        });
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white. It is used for axis text, lines
        // and grid on both charts.
        x.setTextColor(-1);
        x.setAxisLineColor(-1);
        x.setDrawGridLines(false);
        x.setGridColor(-1);
        x.setLabelCount(5,false);
        // Left-axis labels use two decimals.
        MyAxisValueFormatter custom = new MyAxisValueFormatter();


        // 临界线（未添加到坐标轴）
        LimitLine ll = new LimitLine(3f, "临界点");

        ll.setLineColor(0xFF00FF00);//绿色
        ll.setLineWidth(1f);//宽度
        ll.setTextColor(0xFF00FF00);//显示颜色

        YAxis leftAxis = lcTwo.getAxisLeft();
        //设置标签的字体
        leftAxis.setTypeface(mTfLight);
        //设置标签的显示数量
        leftAxis.setLabelCount(5, false);
        //添加y轴的数据格式
        leftAxis.setValueFormatter(custom);

        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);

        leftAxis.setTextColor(-1);
        leftAxis.setAxisLineColor(-1);
        leftAxis.setGridColor(-1);

        // Only the left axis is drawn, and it is the one whose minimum setBarChartData pins or
        // resets.
        lcTwo.getAxisRight().setEnabled(false);


        // 图例（不展示）
        Legend legend = lcTwo.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        // The library legend is turned off, so the settings above are not drawn. The tvGt* views
        // and llPoint rows serve as the legend instead.
        legend.setEnabled(false);
    }

    /**
     * Turns local response data into bars. Battery (action_type 3) makes stacked entries with two
     * values per x, and the other categories make one value per x. Template "42" with two series
     * draws grouped bars instead of a single set. An empty avgValue is drawn as 0. Any exception,
     * including a non-numeric avgValue, ends in the catch block's hideLoading and failure toast.
     */
    private void setBarChartData(DataScanEntity data) {
        try {
            initBarChart();
            //柱子颜色，需要使用添加Entry的形式，因为有不同的柱形图
            ArrayList<BarEntry> yVals = new ArrayList<>();
            if(action_type==3){
                if (data!=null&&data.getData() != null) {
                    if(data!=null&&data.getData()!=null&&data.getData().size()>0){
                        if(data.getData().size()==1){
                            for (int i = 0; i < data.getData().get(0).size(); i++) {
                                if(TextUtils.isEmpty(data.getData().get(0).get(i).getAvgValue())){
                                    // A two-element array makes a stacked bar. The second value is
                                    // 0 when there is only one series, so only the lower segment
                                    // shows.
                                    yVals.add(new BarEntry(i,new float[]{0,0}));
                                }else{
                                    yVals.add(new BarEntry(i,new float[]{Float.parseFloat(data.getData().get(0).get(i).getAvgValue()),0}));
                                }
                            }
                        }else{
                            for (int i = 0; i < data.getData().get(0).size(); i++) {
                                if(TextUtils.isEmpty(data.getData().get(0).get(i).getAvgValue())){
                                    // The index i runs over series 0 and is also used on series 1.
                                    // Series 1 must be at least as long, or get(i) throws into the
                                    // catch block.
                                    if(!TextUtils.isEmpty(data.getData().get(1).get(i).getAvgValue())){
                                        yVals.add(new BarEntry(i,new float[]{0,Float.parseFloat(data.getData().get(1).get(i).getAvgValue())}));
                                    }else{
                                        yVals.add(new BarEntry(i,new float[]{0,0}));
                                    }
                                }else{
                                    if(!TextUtils.isEmpty(data.getData().get(1).get(i).getAvgValue())){
                                        yVals.add(new BarEntry(i,new float[]{Float.parseFloat(data.getData().get(0).get(i).getAvgValue()),Float.parseFloat(data.getData().get(1).get(i).getAvgValue())}));
                                    }else{
                                        yVals.add(new BarEntry(i,new float[]{Float.parseFloat(data.getData().get(0).get(i).getAvgValue()),0}));
                                    }
                                }
                            }
                        }
                    }

                    // Battery bars that have entries show the two-item legend: the charge label
                    // with chart_bg_blue and the discharge label with chart_bg_green.
                    if (yVals.size() > 0) {
                        tvGtLeft.setVisibility(View.VISIBLE);
                        tvGtLeft.setText(getResources().getString(R.string.charge_label));
                        tvGtLeftLabel.setBackgroundResource(R.drawable.chart_bg_blue);
                        tvGtLeftLabel.setVisibility(View.VISIBLE);
                        tvGtRight.setText(getResources().getString(R.string.discharge_label));
                        tvGtRight.setVisibility(View.VISIBLE);
                        ivGtRight.setBackgroundResource(R.drawable.chart_bg_green);
                        ivGtRight.setVisibility(View.VISIBLE);
                        llPointTwo.setVisibility(View.VISIBLE);
                        llPointThree.setVisibility(View.GONE);

                    }else{
                        llPointTwo.setVisibility(View.GONE);
                        llPointThree.setVisibility(View.GONE);
                    }
                }else{
                    llPointTwo.setVisibility(View.GONE);
                    llPointThree.setVisibility(View.GONE);
                }
            }else{
                llPointTwo.setVisibility(View.GONE);
                llPointThree.setVisibility(View.GONE);
                // Non-battery categories ignore any series after the first. getChartDataResult
                // only gets here with a non-empty list, so get(0) exists.
                for (int i = 0; i < data.getData().get(0).size(); i++) {
                    if(TextUtils.isEmpty(data.getData().get(0).get(i).getAvgValue())){
                        yVals.add(new BarEntry(i, 0f));
                    }else{
                        yVals.add(new BarEntry(i, Float.parseFloat(data.getData().get(0).get(i).getAvgValue())));
                    }
                }
            }

            // BarData类型实例化
            BarDataSet set1;
            // If series 0 is empty, the else branch at the end clears the chart.
            if (data.getData().size()>0&&data.getData().get(0)!=null&&data.getData().get(0).size()>0) {

                if(!templateId.equalsIgnoreCase("42")){
                    int is_has_fu=0;
                    // For a stacked BarEntry, getY is the sum of its stack. For example, [1, -3]
                    // gives -2, which counts as negative and lets the axis compute its own
                    // minimum. If no bar is negative, the axis starts at 0.
                    for (int i = 0; i < yVals.size(); i++) {
                        if(yVals.get(i).getY()<0){
                            is_has_fu=1;
                            break;
                        }
                    }
                    if(is_has_fu==0){
                        lcTwo.getAxisLeft().setAxisMinimum(0f);
                    }else{
                        lcTwo.getAxisLeft().resetAxisMinimum();
                    }
                    set1 = new BarDataSet(yVals, "");
                    set1.setDrawIcons(false);
                    if(action_type==3){
                        // With stacked entries, the colors apply to the stack segments in order:
                        // the first to avgValue of series 0 and the second to series 1.
                        // Single-value bars use only the first color.
                        set1.setColors(Color.parseColor("#0084d0"),Color.parseColor("#00cb00"));
                    }else{
                        set1.setColors(Color.parseColor("#0084d0"));
                    }
                    set1.setValueTextColor(-1);
                    ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    BarData barData = new BarData(dataSets);
                    barData.setValueTextSize(10f);
                    // Bar width as a fraction of one x unit, leaving 0.4 of a unit between
                    // neighbouring bars.
                    barData.setBarWidth(0.6f);
                    MyAxisValueFormatter myFormatter=new MyAxisValueFormatter();

                    barData.setValueFormatter(new IValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                            // Value labels above the bars show three decimals, for example 12.3456
                            // → "12.346".
                            return new DecimalFormat("0.000").format(value);
                        }
                    });
                    lcTwo.clear();
                    lcTwo.setData(barData);

                    //设置x轴可见的范围
                    lcTwo.setVisibleXRangeMaximum(5f);
                    lcTwo.setVisibleXRangeMinimum(5f);

                    String current_time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                    if(date_type==1){
                        //月
                        String label_date_type_value=tvChartOneChooseDate.getText().toString();
                        // Month mode scrolls only when the current year and month equal the year
                        // and month in the title. The title must be at least 7 characters for
                        // substring(0,7).
                        if(!TextUtils.isEmpty(current_time)&&current_time.length()>10&&current_time.substring(0,7).equals(label_date_type_value.substring(0,7))){
                            // The left edge goes two entries before today. On day 15, for example,
                            // the view moves to x 13, and today's bar (index 14) is the second one
                            // shown. On day 1 the view moves to x 1.
                            int day=Integer.parseInt(current_time.substring(8,10));
                            if(day>=2){
                                lcTwo.moveViewToX(day-2);
                            }else{
                                lcTwo.moveViewToX(day);
                            }

                        }
                    }else if(date_type==2){
                        if(!TextUtils.isEmpty(current_time)&&current_time.length()>7){
                            // Year mode moves to index month-1, where the current month's entry
                            // sits when the series starts in January. It reads only the current
                            // month, not the title's year.
                            int month=Integer.parseInt(current_time.substring(5,7));
                            if(month>=1){
                                lcTwo.moveViewToX(month-1);
                            }

                        }
                    }else if(date_type==3){
                        //当前year 直接滑动到yvals最后一组数据
                        lcTwo.moveViewToX(yVals.size()-1);
                    }

                    // Tells the chart its data changed after setData and the viewport moves, then
                    // redraws.
                    lcTwo.notifyDataSetChanged();
                    lcTwo.invalidate();
                }else{
                    // Template "42" with one series draws the same single set as the other
                    // templates, formatting values with the shared mFormat2 field.
                    if(data.getData().size()==1){
                        int is_has_fu=0;
                        for (int i = 0; i < yVals.size(); i++) {
                            if(yVals.get(i).getY()<0){
                                is_has_fu=1;
                                break;
                            }
                        }
                        if(is_has_fu==0){
                            lcTwo.getAxisLeft().setAxisMinimum(0f);
                        }else{
                            lcTwo.getAxisLeft().resetAxisMinimum();
                        }
                        set1 = new BarDataSet(yVals, "");
                        set1.setDrawIcons(false);
                        if(action_type==3){
                            set1.setColors(Color.parseColor("#0084d0"),Color.parseColor("#00cb00"));
                        }else{
                            set1.setColors(Color.parseColor("#0084d0"));
                        }
                        set1.setValueTextColor(-1);
                        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                        dataSets.add(set1);
                        BarData barData = new BarData(dataSets);
                        barData.setValueTextSize(10f);
                        barData.setBarWidth(0.6f);
                        MyAxisValueFormatter myFormatter=new MyAxisValueFormatter();

                        barData.setValueFormatter(new IValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                                return mFormat2.format(value);
                            }
                        });
                        lcTwo.clear();
                        lcTwo.setData(barData);

                        //设置x轴可见的范围
                        lcTwo.setVisibleXRangeMaximum(5f);
                        lcTwo.setVisibleXRangeMinimum(5f);

                        String current_time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                        if(date_type==1){
                            //月
                            String label_date_type_value=tvChartOneChooseDate.getText().toString();
                            if(!TextUtils.isEmpty(current_time)&&current_time.length()>10&&current_time.substring(0,7).equals(label_date_type_value.substring(0,7))){
                                int day=Integer.parseInt(current_time.substring(8,10));
                                if(day>=2){
                                    lcTwo.moveViewToX(day-2);
                                }else{
                                    lcTwo.moveViewToX(day);
                                }

                            }
                        }else if(date_type==2){
                            if(!TextUtils.isEmpty(current_time)&&current_time.length()>7){
                                int month=Integer.parseInt(current_time.substring(5,7));
                                if(month>=1){
                                    lcTwo.moveViewToX(month-1);
                                }

                            }
                        }else if(date_type==3){
                            //当前year 直接滑动到yvals最后一组数据
                            lcTwo.moveViewToX(yVals.size()-1);
                        }

                        lcTwo.notifyDataSetChanged();
                        lcTwo.invalidate();



                    }else if(data.getData().size()==2){

                        // Grouped bars always let the axis pick its own minimum, with no check for
                        // negative values.
                        lcTwo.getAxisLeft().resetAxisMinimum();
                        BarData barData = new BarData();
                        // With two sets these give barWidth (1-0.3)/2-0.05 = 0.3. Each group is
                        // then 2*(0.3+0.05)+0.3 = 1.0 wide, which groupBars requires for groups to
                        // line up on whole x units.
                        float barSpace = 0.05f; // 柱子间隔
                        float groupSpace = 0.3f; // 组间隔
                        List<List<Float>> valsComp1 = new ArrayList();
                        List<Float> xVals = new ArrayList();
                        List<Integer> colors = new ArrayList<>();
                        List<String> stackLabels = new ArrayList<>();

                        List<Float> valsCompOne = new ArrayList();
                        List<Float> valsCompTwo = new ArrayList();

                        // xVals takes one position per entry of series 0, so series 1 may not be
                        // longer than series 0, or xVals.get(j) throws.
                        for(int i=0;i<data.getData().get(0).size();i++){
                            xVals.add(Float.parseFloat(""+i));//表示从0开始  然后1,2,3,4,5

                            if(TextUtils.isEmpty(data.getData().get(0).get(i).getAvgValue())){
                                valsCompOne.add(0f);
                            }else{
                                valsCompOne.add(Float.parseFloat(data.getData().get(0).get(i).getAvgValue()));
                            }
                        }
                        // One extra position, 12, is appended, together with the 0f added to each
                        // series below, so each set gets one more entry than the response has.
                        xVals.add(12f);
                        for(int i=0;i<data.getData().get(1).size();i++){
                            if(TextUtils.isEmpty(data.getData().get(1).get(i).getAvgValue())){
                                valsCompTwo.add(0f);
                            }else{
                                valsCompTwo.add(Float.parseFloat(data.getData().get(1).get(i).getAvgValue()));
                            }
                        }
                        valsCompOne.add(0f);
                        valsCompTwo.add(0f);
                        valsComp1.add(valsCompOne);
                        valsComp1.add(valsCompTwo);

                        colors.add(Color.parseColor("#0084d0"));
                        colors.add(Color.parseColor("#00cb00"));

                        stackLabels.add("");
                        stackLabels.add("");

                        for (int i = 0; i < valsComp1.size(); i++) {
                            ArrayList<BarEntry> values1 = new ArrayList<>();
                            for (int j = 0; j < valsComp1.get(i).size(); j++) {
                                // The x taken from xVals is replaced when groupBars runs, because
                                // groupBars sets each entry's x from its index.
                                values1.add(new BarEntry(xVals.get(j), valsComp1.get(i).get(j)));
                            }
                            set1 = new BarDataSet(values1, stackLabels.get(i));
                            set1.setColor(colors.get(i));
                            set1.setValueTextColor(-1);
                            set1.setValueTextSize(10f);
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            barData.addDataSet(set1);
                        }
                        // Zero values are labelled "0" through mFormat1. Other values get three
                        // decimals through mFormat2.
                        barData.setValueFormatter(new IValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                                if(value==0){
                                    return mFormat1.format(value);
                                }else{
                                    return mFormat2.format(value);
                                }
                            }
                        });

                        HexLog.e("当前barSpace="+barSpace);
                        //每组的柱子宽度与间隔之和为1
                        float barWidth = (1 - groupSpace) / valsComp1.size() - barSpace;
                        HexLog.e("当前barWidth="+barWidth);
                        barData.setBarWidth(barWidth);
                        // Starting at x 0, group k takes [k, k+1). For group 0, the first bar's
                        // centre lands at 0.15+0.025+0.15 = 0.325 and the second at 0.675.
                        barData.groupBars(0f, groupSpace, barSpace);

                        // Asks for two more labels than positions. The false flag lets the library
                        // space them at its own interval.
                        lcTwo.getXAxis().setLabelCount(xVals.size()+2, false);

                        lcTwo.clear();
                        //将数据放入到BarChart中
                        lcTwo.setData(barData);

                        //设置x轴可见的范围
                        lcTwo.setVisibleXRangeMaximum(7f);
                        lcTwo.setVisibleXRangeMinimum(7f);

                        String current_time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                        if(date_type==1){
                            //月
                            String label_date_type_value=tvChartOneChooseDate.getText().toString();
                            if(!TextUtils.isEmpty(current_time)&&current_time.length()>10&&current_time.substring(0,7).equals(label_date_type_value.substring(0,7))){
                                int day=Integer.parseInt(current_time.substring(8,10));
                                if(day>=2){
                                    lcTwo.moveViewToX(day-2);
                                }else{
                                    lcTwo.moveViewToX(day);
                                }

                            }
                        }else if(date_type==2){
                            if(!TextUtils.isEmpty(current_time)&&current_time.length()>7){
                                int month=Integer.parseInt(current_time.substring(5,7));
                                if(month>=1){
                                    lcTwo.moveViewToX(month-1);
                                }

                            }
                        }else if(date_type==3){
                            //当前year 直接滑动到最后一组数据
                            lcTwo.moveViewToX(xVals.size()-1);
                        }

                        lcTwo.notifyDataSetChanged();
                        lcTwo.invalidate();

                    }
                }
            } else {
                // No entries in series 0: the chart is emptied but keeps the 5-unit window
                // settings.
                lcTwo.clear();
                lcTwo.setData(null);
                //设置x轴可见的范围
                lcTwo.setVisibleXRangeMaximum(5f);
                lcTwo.setVisibleXRangeMinimum(5f);

                lcTwo.notifyDataSetChanged();
                lcTwo.invalidate();
            }
        } catch (Exception e) {
            hideLoading();
            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.failure));
            e.printStackTrace();
        }
    }
    /**
     * Formats axis values with two decimals, so 1.5 shows as "1.50". The decimal separator follows
     * the default locale, as with any pattern-built DecimalFormat.
     */
    public class MyAxisValueFormatter implements IAxisValueFormatter {

        private DecimalFormat mFormat;

        public MyAxisValueFormatter() {
            mFormat = new DecimalFormat("0.00");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            return mFormat.format(value);
        }
    }
    /**
     * Pattern "0" shows whole numbers: 0 → "0" and 2.6 → "3". Pattern "0.000" shows three
     * decimals: 0.1234 → "0.123".
     */
    private DecimalFormat mFormat1 = new DecimalFormat("0");
    private DecimalFormat mFormat2 = new DecimalFormat("0.000");

    /**
     * Re-applies the line chart settings and x formatter before every line draw. It is called
     * inside setLineChartData's try.
     */
    public void initChart() {
        lcOne.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });
        Description desc = lcOne.getDescription();

        if (desc == null) {
            desc = new Description();
        }
        desc.setText("power");
        // The description is kept but disabled, so no corner text is drawn.
        desc.setEnabled(false);
        desc.setTextColor(getResources().getColor(R.color.pressed_color));
        Legend l = lcOne.getLegend();
        l.setEnabled(false);
        lcOne.setDescription(desc);

        lcOne.setTouchEnabled(true);

        //不可缩放
        lcOne.setScaleEnabled(false);

        lcOne.setDragEnabled(true);

        lcOne.setDrawMarkers(true);

        //不可以双指缩放
        lcOne.setScaleXEnabled(false); //x轴
        lcOne.setScaleYEnabled(false); //y轴

        //x轴动画
        lcOne.animateX(1500);

        lcOne.setPinchZoom(true);
        lcOne.setDragDecelerationEnabled(true);

        XAxisValueFormatter xAxisValueFormatter = new XAxisValueFormatter();
        XAxis xAxis = lcOne.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // true forces exactly 13 evenly spaced labels. Their positions rarely fall on whole
        // numbers, and the formatter truncates each to an entry index.
        xAxis.setLabelCount(13, true);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(-1);
        xAxis.setAxisLineColor(-1);
        xAxis.setGridColor(-1);
        xAxis.setDrawGridLines(false);
        //设置两个刻度之间的最小间隔
        xAxis.setGranularity(1f);
        // Chooses the label source by series count: series 0 when there is one, series 1
        // otherwise. It skips entries whose datetime is shorter than 13 characters. In day mode it
        // keeps only the hour, so "yyyy-MM-dd 14:30:00" becomes "14" and the appended 24:00:00
        // point becomes "24".
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String st = "";
                int index = (int)value;
                if(local_data.getData()!=null&&local_data.getData().size()>0){
                    if(local_data.getData().size()==1){
                        if(local_data.getData().get(0)!=null&&local_data.getData().get(0).size()>=1){
                            if (index <= local_data.getData().get(0).size() - 1) {
                                st = local_data.getData().get(0).get(index).getDatetime();
                                if(!TextUtils.isEmpty(st)&&st.length()>=13){
                                    if(date_type==0){
                                        //day  2018-08-01 02:50:20
                                        String local_st=local_day_data.getData().get(0).get(index).getDatetime();
                                        HexLog.e("这是时间戳day = "+local_st);
                                        st=local_st.substring(11,13);
                                    }else if(date_type==1){
                                        //month  2018-08-01
                                        HexLog.e("这是时间戳month = "+st);
                                        st=st.substring(0,10);
                                    }else if(date_type==2){
                                        //year  2018-08
                                        st=st.substring(0,7);
                                    }else if(date_type==3){
                                        //total 2018
                                        st=st.substring(0,4);
                                    }
                                }
                            } else {
                                st = "";
                            }
                        }
                    }else{
                        // With more than one series, labels come from series 1. If that series is
                        // empty, every label is "".
                        if(local_data.getData().get(1)!=null&&local_data.getData().get(1).size()>0){
                            if (index <= local_data.getData().get(1).size() - 1) {
                                st = local_data.getData().get(1).get(index).getDatetime();
                                if(!TextUtils.isEmpty(st)&&st.length()>=13){
                                    if(date_type==0){
                                        //day  2018-08-01 02:50:20
                                        String local_st=local_day_data.getData().get(1).get(index).getDatetime();
                                        HexLog.e("这是时间戳day = "+local_st);
                                        st=local_st.substring(11,13);
                                    }else if(date_type==1){
                                        //month  2018-08-01
                                        HexLog.e("这是时间戳month = "+st);
                                        st=st.substring(0,10);
                                    }else if(date_type==2){
                                        //year  2018-08
                                        st=st.substring(0,7);
                                    }else if(date_type==3){
                                        //total 2018
                                        st=st.substring(0,4);
                                    }
                                }

                            } else {
                                st = "";
                            }
                        }else{
                            st = "";
                        }
                    }
                }else{
                    st = "";
                }
                return st;
            }
        });

        MyAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = lcOne.getAxisLeft();
        // Six labels are requested, not forced, so the library may round them to tidy values.
        leftAxis.setLabelCount(6, false);

        leftAxis.setTextColor(-1);
        leftAxis.setAxisLineColor(-1);
        leftAxis.setGridColor(-1);
        leftAxis.setDrawGridLines(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Only the left axis is drawn. setChartAction sets or resets its minimum.
        lcOne.getAxisRight().setEnabled(false);
    }

    /**
     * Turns the day response into line data sets. It appends a point with null value at
     * "yyyy-MM-dd 24:00:00" to each series it uses, and that point plots as 0. This changes the
     * response object itself, which is also local_data, local_day_data and the object handed to
     * CustomMarkerView. Series count, template, action_type and local_soc_type decide how many
     * lines are drawn and which legend texts show.
     */
    private void setLineChartData(DataScanEntity data) {
        try {

            initChart();

            List<Entry> valsComp1 = new ArrayList<>();
            List<Entry> valsComp2 = new ArrayList<>();
            List<Entry> valsComp3 = new ArrayList<>();
            List<Entry> valsComp4 = new ArrayList<>();


            if(templateId.equals("42")){
                // An empty response hides every legend item and returns without clearing the
                // chart.
                if(data==null||data.getData()==null||data.getData().size()==0){
                    tvGtLeft.setVisibility(View.GONE);
                    findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);
                    tvGtRight.setVisibility(View.GONE);
                    ivGtRight.setVisibility(View.GONE);
                    llPointThree.setVisibility(View.GONE);
                    return;
                }


                if(data.getData().get(0)!=null&&data.getData().get(0).size()>0){
                    HexLog.e("当前size="+data.getData().get(0).size());
                    DataScanEntity.DataBean dataBean=new DataScanEntity.DataBean();
                    // The extra point copies the date part of the last entry. Its datetime must be
                    // at least 10 characters long, or no point is added.
                    String last_time_value=data.getData().get(0).get(data.getData().get(0).size()-1).getDatetime();
                    if(last_time_value.length()>=10){
                        // For example, a last entry at "yyyy-MM-dd 23:55:00" gives an extra point
                        // at "yyyy-MM-dd 24:00:00" on the same date.
                        last_time_value=last_time_value.substring(0,10)+" 24:00:00";
                        HexLog.e("处理完的last_time_value="+last_time_value);
                        dataBean.setDatetime(last_time_value);
                        dataBean.setValue(null);
                        dataBean.setAvgValue(null);
                        data.getData().get(0).add(dataBean);
                        HexLog.e("当前数据源线长度="+data.getData().get(0).size());
                    }
                    for (int i = 0; i < data.getData().get(0).size(); i++) {
                        // Empty values become 0 so that each index keeps an entry. Entry x values
                        // follow list order, not time.
                        if(!TextUtils.isEmpty(data.getData().get(0).get(i).getValue())){
                            valsComp1.add(new Entry(i, Float.parseFloat(data.getData().get(0).get(i).getValue())));
                        }else{
                            valsComp1.add(new Entry(i, 0));
                        }
                    }
                }
                // Template "42" also builds a second series when present. Only the battery branch
                // below uses it, and only when local_soc_type is 1.
                if(data.getData().size()>1){
                    if(data.getData().get(1)!=null&&data.getData().get(1).size()>0){
                        HexLog.e("当前size="+data.getData().get(1).size());
                        DataScanEntity.DataBean dataBean=new DataScanEntity.DataBean();
                        String last_time_value=data.getData().get(1).get(data.getData().get(1).size()-1).getDatetime();
                        last_time_value=last_time_value.substring(0,10)+" 24:00:00";
                        HexLog.e("处理完的last_time_value="+last_time_value);
                        dataBean.setDatetime(last_time_value);
                        dataBean.setValue(null);
                        dataBean.setAvgValue(null);
                        data.getData().get(1).add(dataBean);
                        HexLog.e("当前数据源线长度="+data.getData().get(1).size());
                        for (int i = 0; i < data.getData().get(1).size(); i++) {
                            if(!TextUtils.isEmpty(data.getData().get(1).get(i).getValue())){
                                valsComp2.add(new Entry(i, Float.parseFloat(data.getData().get(1).get(i).getValue())));
                            }else{
                                valsComp2.add(new Entry(i, 0));
                            }
                        }
                    }
                }

            }else{
                if(data==null||data.getData()==null||data.getData().size()==0){
                    tvGtLeft.setVisibility(View.GONE);
                    findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);
                    tvGtRight.setVisibility(View.GONE);
                    ivGtRight.setVisibility(View.GONE);
                    llPointThree.setVisibility(View.GONE);
                    return;
                }
                // One series: a single line. valsComp2 stays empty, and that sends the drawing
                // code to the single-line branch.
                if(data.getData().size()==1){
                    if(data!=null&&data.getData()!=null&&data.getData().size()>0&&data.getData().get(0)!=null&&data.getData().get(0).size()>0){
                        HexLog.e("当前size="+data.getData().get(0).size());
                        DataScanEntity.DataBean dataBean=new DataScanEntity.DataBean();
                        String last_time_value=data.getData().get(0).get(data.getData().get(0).size()-1).getDatetime();
                        if(last_time_value.length()>=10){
                            last_time_value=last_time_value.substring(0,10)+" 24:00:00";
                            HexLog.e("处理完的last_time_value="+last_time_value);
                            dataBean.setDatetime(last_time_value);
                            dataBean.setValue(null);
                            dataBean.setAvgValue(null);
                            data.getData().get(0).add(dataBean);
                            HexLog.e("当前数据源线长度="+data.getData().get(0).size());
                        }
                        for (int i = 0; i < data.getData().get(0).size(); i++) {

                            if(!TextUtils.isEmpty(data.getData().get(0).get(i).getValue())){
                                valsComp1.add(new Entry(i, Float.parseFloat(data.getData().get(0).get(i).getValue())));
                            }else{
                                valsComp1.add(new Entry(i, 0));
                            }

                        }
                    }
                }else{
                    // More than one series: indexes 0 to 3 are read, so a response with two or
                    // three series throws at get(2) or get(3) and ends in the failure toast.
                    if(data.getData().get(0)!=null&&data.getData().get(0).size()>0){
                        HexLog.e("当前size="+data.getData().get(0).size());
                        DataScanEntity.DataBean dataBean=new DataScanEntity.DataBean();
                        String last_time_value=data.getData().get(0).get(data.getData().get(0).size()-1).getDatetime();
                        if(last_time_value.length()>=10){
                            last_time_value=last_time_value.substring(0,10)+" 24:00:00";
                            HexLog.e("处理完的last_time_value="+last_time_value);
                            dataBean.setDatetime(last_time_value);
                            dataBean.setValue(null);
                            dataBean.setAvgValue(null);
                            data.getData().get(0).add(dataBean);
                            HexLog.e("当前数据源线长度="+data.getData().get(0).size());
                        }
                        for (int i = 0; i < data.getData().get(0).size(); i++) {
                            if(!TextUtils.isEmpty(data.getData().get(0).get(i).getValue())){
                                valsComp1.add(new Entry(i, Float.parseFloat(data.getData().get(0).get(i).getValue())));
                            }else{
                                valsComp1.add(new Entry(i, 0));
                            }
                        }
                    }

                    if(data.getData().get(1)!=null&&data.getData().get(1).size()>0){
                        HexLog.e("当前size="+data.getData().get(1).size());
                        DataScanEntity.DataBean dataBean=new DataScanEntity.DataBean();
                        String last_time_value=data.getData().get(1).get(data.getData().get(1).size()-1).getDatetime();
                        if(last_time_value.length()>=10){
                            last_time_value=last_time_value.substring(0,10)+" 24:00:00";
                            HexLog.e("处理完的last_time_value="+last_time_value);
                            dataBean.setDatetime(last_time_value);
                            dataBean.setValue(null);
                            dataBean.setAvgValue(null);
                            data.getData().get(1).add(dataBean);
                            HexLog.e("当前数据源线长度="+data.getData().get(1).size());
                        }
                        for (int i = 0; i < data.getData().get(1).size(); i++) {
                            if(!TextUtils.isEmpty(data.getData().get(1).get(i).getValue())){
                                valsComp2.add(new Entry(i, Float.parseFloat(data.getData().get(1).get(i).getValue())));
                            }else{
                                valsComp2.add(new Entry(i, 0));
                            }
                        }
                    }

                    if(data.getData().get(2)!=null&&data.getData().get(2).size()>0){
                        HexLog.e("当前size="+data.getData().get(2).size());
                        DataScanEntity.DataBean dataBean=new DataScanEntity.DataBean();
                        String last_time_value=data.getData().get(2).get(data.getData().get(2).size()-1).getDatetime();
                        if(last_time_value.length()>=10){
                            last_time_value=last_time_value.substring(0,10)+" 24:00:00";
                            HexLog.e("处理完的last_time_value="+last_time_value);
                            dataBean.setDatetime(last_time_value);
                            dataBean.setValue(null);
                            dataBean.setAvgValue(null);
                            data.getData().get(2).add(dataBean);
                            HexLog.e("当前数据源线长度="+data.getData().get(2).size());
                        }
                        for (int i = 0; i < data.getData().get(2).size(); i++) {
                            if(!TextUtils.isEmpty(data.getData().get(2).get(i).getValue())){
                                valsComp3.add(new Entry(i, Float.parseFloat(data.getData().get(2).get(i).getValue())));
                            }else{
                                valsComp3.add(new Entry(i, 0));
                            }
                        }
                    }

                    if(data.getData().get(3)!=null&&data.getData().get(3).size()>0){
                        HexLog.e("当前size="+data.getData().get(3).size());
                        DataScanEntity.DataBean dataBean=new DataScanEntity.DataBean();
                        String last_time_value=data.getData().get(3).get(data.getData().get(3).size()-1).getDatetime();
                        if(last_time_value.length()>=10){
                            last_time_value=last_time_value.substring(0,10)+" 24:00:00";
                            HexLog.e("处理完的last_time_value="+last_time_value);
                            dataBean.setDatetime(last_time_value);
                            dataBean.setValue(null);
                            dataBean.setAvgValue(null);
                            data.getData().get(3).add(dataBean);
                            HexLog.e("当前数据源线长度="+data.getData().get(3).size());
                        }
                        for (int i = 0; i < data.getData().get(3).size(); i++) {
                            if(!TextUtils.isEmpty(data.getData().get(3).get(i).getValue())){
                                valsComp4.add(new Entry(i, Float.parseFloat(data.getData().get(3).get(i).getValue())));
                            }else{
                                valsComp4.add(new Entry(i, 0));
                            }
                        }
                    }
                }

                HexLog.e("当前valsComp1.size="+valsComp1.size());
                HexLog.e("当前valsComp2.size="+valsComp2.size());
                HexLog.e("当前valsComp3.size="+valsComp3.size());
                HexLog.e("当前valsComp4.size="+valsComp4.size());
            }


            // If all lists are empty, the chart is cleared with a fixed 300-unit window and the
            // legend items are hidden.
            if(valsComp1.size()==0&&valsComp2.size()==0&&valsComp3.size()==0&&valsComp4.size()==0){
                lcOne.clear();
                lcOne.setData(null);

                lcOne.setVisibleXRangeMaximum(300);
                lcOne.setVisibleXRangeMinimum(300);

                lcOne.notifyDataSetChanged();
                lcOne.invalidate();

                tvGtLeft.setVisibility(View.GONE);
                findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);
                tvGtRight.setVisibility(View.GONE);
                ivGtRight.setVisibility(View.GONE);
            }else{
                //设置折线的样式
                List<ILineDataSet> sets;

                // Templates other than "42" draw one line when there is a single series, and up to
                // four lines otherwise.
                if(!templateId.equals("42")){
                    if(valsComp2.size()==0){
                        LineDataSet set1;
                        set1 = new LineDataSet(valsComp1, "");
                        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set1.setLineWidth(1.5f);
                        // The same color as the pv line in the template "42" branch, and it is
                        // paired with the solar legend text below.
                        set1.setColor(Color.parseColor("#f39800"));

                        set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                        set1.setHighlightEnabled(true);

                        set1.setDrawCircles(false);

                        set1.setDrawValues(false);

                        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                        //全部为0时不填充
                        int is_one=0;
                        // is_one ends as 1 only if every Y is 0, because the first non-zero value
                        // sets it to 0 and leaves the loop. For example, [0, 0, 0] turns fill off
                        // and [0, 2, 0] keeps fill on. An empty list leaves it at 0.
                        for (int i = 0; i < valsComp1.size(); i++) {
                            if(valsComp1.get(i).getY()!=0){
                                is_one=0;
                                break;
                            }else{
                                is_one=1;
                            }
                        }
                        if(is_one==1){
                            set1.setDrawFilled(false);
                        }else{
                            set1.setDrawFilled(true);
                        }
                        tvGtLeft.setVisibility(View.GONE);
                        findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);

                        tvGtRight.setText(getResources().getString(R.string.solar_produced_label));
                        ivGtRight.setBackgroundResource(R.drawable.chart_bg_yollow);
                        set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_yollow));
                        sets = new ArrayList<>();
                        if (valsComp1.size() > 0) {
                            sets.add(set1);
                        }

                        //根据是否有负值设置Y轴最小值
                        setChartAction(sets);

                        tvGtRight.setVisibility(View.VISIBLE);
                        ivGtRight.setVisibility(View.VISIBLE);

                        llPointTwo.setVisibility(View.VISIBLE);
                        llPointThree.setVisibility(View.GONE);

                        LineData data2 = new LineData(sets);
                        lcOne.clear();
                        lcOne.setData(data2);

                        //设置x轴可见的范围
                        lcOne.setVisibleXRangeMaximum(valsComp1.size());
                        lcOne.setVisibleXRangeMinimum(valsComp1.size());
                        // The marker gets the changed response and template. The -1, -1 arguments
                        // take the places of action_type and local_soc_type in the template "42"
                        // calls.
                        CustomMarkerView mv = new CustomMarkerView(this, R.layout.local_marker_view, data, lcOne,templateId,-1,-1);
                        lcOne.setMarker(mv);
                        // 刷新
                        lcOne.notifyDataSetChanged();
                        lcOne.invalidate();
                    }else{
                        // Lines are added in series order, each with its own line color and fill
                        // drawable. An empty series adds no line, so the set count (2 to 4) picks
                        // the legend layout below.
                        sets = new ArrayList<>();
                        LineDataSet set1;
                        if (valsComp1 != null && valsComp1.size() > 0) {
                            set1 = new LineDataSet(valsComp1, "");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setLineWidth(1.5f);
                            set1.setColor(Color.parseColor("#0084d0"));

                            set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                            set1.setHighlightEnabled(true);

                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);


                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            //全部为0时不填充
                            int is_one=0;
                            for (int i = 0; i < valsComp1.size(); i++) {
                                if(valsComp1.get(i).getY()!=0){
                                    is_one=0;
                                    break;
                                }else{
                                    is_one=1;
                                }
                            }
                            if(is_one==1){
                                set1.setDrawFilled(false);
                            }else{
                                set1.setDrawFilled(true);
                            }
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_blue));
                            sets.add(set1);


                        }
                        if (valsComp2 != null && valsComp2.size() > 0) {
                            set1 = new LineDataSet(valsComp2, "");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setLineWidth(1.5f);
                            set1.setColor(Color.parseColor("#f39800"));

                            set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                            set1.setHighlightEnabled(true);

                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);


                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                            int is_one=0;
                            for (int i = 0; i < valsComp2.size(); i++) {
                                if(valsComp2.get(i).getY()!=0){
                                    is_one=0;
                                    break;
                                }else{
                                    is_one=1;
                                }
                            }
                            if(is_one==1){
                                set1.setDrawFilled(false);
                            }else{
                                set1.setDrawFilled(true);
                            }
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_yollow));
                            sets.add(set1);


                        }

                        if (valsComp3 != null && valsComp3.size() > 0) {
                            set1 = new LineDataSet(valsComp3, "");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setLineWidth(1.5f);
                            set1.setColor(Color.parseColor("#e60011"));

                            set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                            set1.setHighlightEnabled(true);

                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);

                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            int is_one=0;
                            for (int i = 0; i < valsComp3.size(); i++) {
                                if(valsComp3.get(i).getY()!=0){
                                    is_one=0;
                                    break;
                                }else{
                                    is_one=1;
                                }
                            }
                            if(is_one==1){
                                set1.setDrawFilled(false);
                            }else{
                                set1.setDrawFilled(true);
                            }
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_red));
                            sets.add(set1);


                        }
                        if (valsComp4 != null && valsComp4.size() > 0) {
                            set1 = new LineDataSet(valsComp4, "");
                            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                            set1.setLineWidth(1.5f);
                            set1.setColor(Color.parseColor("#00cb00"));

                            set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                            set1.setHighlightEnabled(true);

                            set1.setDrawCircles(false);
                            set1.setDrawValues(false);
                            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                            int is_one=0;
                            for (int i = 0; i < valsComp4.size(); i++) {
                                if(valsComp4.get(i).getY()!=0){
                                    is_one=0;
                                    break;
                                }else{
                                    is_one=1;
                                }
                            }
                            if(is_one==1){
                                set1.setDrawFilled(false);
                            }else{
                                set1.setDrawFilled(true);
                            }
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_green));
                            sets.add(set1);
                        }

                        //指示值显示
                        if (sets.size() == 4) {
                            tvGtLeftLabel.setBackgroundResource(R.drawable.chart_bg_blue);
                            tvGtLeft.setTextColor(getResources().getColor(R.color.white));
                            tvGtLeft.setText(getString(R.string.battery_stored_label));
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_yollow);
                            tvGtRight.setTextColor(getResources().getColor(R.color.white));
                            tvGtRight.setText(getString(R.string.solar_produced_label));
                            tvGtThirdLabel.setBackgroundResource(R.drawable.chart_bg_red);
                            tvGtThird.setTextColor(getResources().getColor(R.color.white));
                            tvGtThird.setText(getString(R.string.load_consumed_label));
                            tvGtFourthLabel.setBackgroundResource(R.drawable.chart_bg_green);
                            tvGtFourthLabel.setVisibility(View.VISIBLE);
                            tvGtFourth.setTextColor(getResources().getColor(R.color.white));
                            tvGtFourth.setText(getString(R.string.grid_imported_label));
                            tvGtFourth.setVisibility(View.VISIBLE);
                            llPointTwo.setVisibility(View.VISIBLE);
                            llPointThree.setVisibility(View.VISIBLE);
                        } else if (sets.size() == 3) {
                            tvGtLeftLabel.setBackgroundResource(R.drawable.chart_bg_yollow);
                            tvGtLeft.setTextColor(getResources().getColor(R.color.white));
                            tvGtLeft.setText(getString(R.string.solar_produced_label));
                            tvGtLeft.setVisibility(View.VISIBLE);
                            tvGtLeftLabel.setVisibility(View.VISIBLE);
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_red);
                            tvGtRight.setTextColor(getResources().getColor(R.color.white));
                            tvGtRight.setText(getString(R.string.load_consumed_label));
                            ivGtRight.setVisibility(View.VISIBLE);
                            tvGtRight.setVisibility(View.VISIBLE);
                            tvGtThirdLabel.setBackgroundResource(R.drawable.chart_bg_green);
                            tvGtThird.setTextColor(getResources().getColor(R.color.white));
                            tvGtThird.setText(getString(R.string.grid_imported_label));
                            tvGtThirdLabel.setVisibility(View.VISIBLE);
                            tvGtThird.setVisibility(View.VISIBLE);
                            tvGtFourthLabel.setVisibility(View.INVISIBLE);
                            tvGtFourth.setVisibility(View.INVISIBLE);

                            llPointTwo.setVisibility(View.VISIBLE);
                            llPointThree.setVisibility(View.VISIBLE);
                        } else {
                            tvGtLeftLabel.setBackgroundResource(R.drawable.chart_bg_blue);
                            tvGtLeft.setTextColor(getResources().getColor(R.color.white));
                            tvGtLeft.setText(getString(R.string.battery_stored_label));
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_yollow);
                            tvGtRight.setTextColor(getResources().getColor(R.color.white));
                            tvGtRight.setText(getString(R.string.solar_produced_label));
                            tvGtThirdLabel.setBackgroundResource(R.drawable.chart_bg_red);
                            tvGtThird.setTextColor(getResources().getColor(R.color.white));
                            tvGtThird.setText(getString(R.string.load_consumed_label));
                            tvGtFourthLabel.setBackgroundResource(R.drawable.chart_bg_green);
                            tvGtFourthLabel.setVisibility(View.VISIBLE);
                            tvGtFourth.setTextColor(getResources().getColor(R.color.white));
                            tvGtFourth.setText(getString(R.string.grid_imported_label));
                            tvGtFourth.setVisibility(View.VISIBLE);
                            llPointTwo.setVisibility(View.VISIBLE);
                            llPointThree.setVisibility(View.VISIBLE);
                        }
                        //根据是否有负值设置Y轴最小值
                        setChartAction(sets);

                        //定义数据集
                        LineData data4 = new LineData(sets);

                        lcOne.clear();

                        lcOne.setData(data4);
                        //设置x轴可见的范围
                        lcOne.setVisibleXRangeMaximum(valsComp2.size());
                        lcOne.setVisibleXRangeMinimum(valsComp2.size());
                        CustomMarkerView mv = new CustomMarkerView(this, R.layout.local_marker_view, data, lcOne,templateId,-1,-1);
                        lcOne.setMarker(mv);
                        // 刷新
                        lcOne.notifyDataSetChanged();
                        lcOne.invalidate();
                    }
                }else{

                    // For template "42", battery builds a set for each of the first two series but
                    // styles and adds only one. Power (local_soc_type 0) uses series 0 with the
                    // chart_bg_blue legend, and soc uses series 1 with chart_bg_green.
                    if(action_type==3){
                        LineDataSet charge_set;
                        charge_set = new LineDataSet(valsComp1, "");
                        charge_set.setAxisDependency(YAxis.AxisDependency.LEFT);
                        charge_set.setLineWidth(1.5f);

                        LineDataSet discharge_set;
                        discharge_set = new LineDataSet(valsComp2, "");
                        discharge_set.setAxisDependency(YAxis.AxisDependency.LEFT);
                        discharge_set.setLineWidth(1.5f);

                        // Legend text and fill are set only for the chosen set. The other one is
                        // never added to the chart.
                        if(local_soc_type==0){
                            charge_set.setColor(Color.parseColor("#0084d0"));

                            charge_set.setValueTextColor(Color.parseColor("#FFFFFF"));
                            charge_set.setHighlightEnabled(true);

                            charge_set.setDrawCircles(false);
                            charge_set.setDrawValues(false);


                            charge_set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                            int is_one=0;
                            for (int i = 0; i < valsComp1.size(); i++) {
                                if(valsComp1.get(i).getY()!=0){
                                    is_one=0;
                                    break;
                                }else{
                                    is_one=1;
                                }
                            }
                            if(is_one==1){
                                charge_set.setDrawFilled(false);
                            }else{
                                charge_set.setDrawFilled(true);
                            }
                            tvGtLeft.setVisibility(View.GONE);
                            findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);

                            tvGtRight.setText(getResources().getString(R.string.power_choose_label));
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_blue);
                            llPointTwo.setVisibility(View.VISIBLE);
                            llPointThree.setVisibility(View.GONE);

                            charge_set.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_blue));

                        }
                        else if(local_soc_type==1){
                            discharge_set.setColor(Color.parseColor("#00cb00"));

                            discharge_set.setValueTextColor(Color.parseColor("#FFFFFF"));
                            discharge_set.setHighlightEnabled(true);

                            discharge_set.setDrawCircles(false);

                            discharge_set.setDrawValues(false);

                            discharge_set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                            int is_one=0;
                            for (int i = 0; i < valsComp2.size(); i++) {
                                if(valsComp2.get(i).getY()!=0){
                                    is_one=0;
                                    break;
                                }else{
                                    is_one=1;
                                }
                            }
                            if(is_one==1){
                                discharge_set.setDrawFilled(false);
                            }else{
                                discharge_set.setDrawFilled(true);
                            }


                            tvGtLeft.setVisibility(View.GONE);
                            findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);

                            tvGtRight.setText(getResources().getString(R.string.soc_choose_label));
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_green);
                            llPointTwo.setVisibility(View.VISIBLE);
                            llPointThree.setVisibility(View.GONE);

                            discharge_set.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_green));
                        }



                        tvGtRight.setVisibility(View.VISIBLE);
                        ivGtRight.setVisibility(View.VISIBLE);


                        // If the chosen series is empty, sets stays empty and the chart gets a
                        // LineData with no lines.
                        sets = new ArrayList<>();
                        if (local_soc_type==0) {
                            if(valsComp1.size()>0){
                                sets.add(charge_set);
                            }
                            LineData lineData = new LineData(sets);
                            lcOne.clear();

                            lcOne.setData(lineData);
                            lcOne.setVisibleXRangeMaximum(valsComp1.size());
                            lcOne.setVisibleXRangeMinimum(valsComp1.size());
                        }else if (local_soc_type==1) {
                            if(valsComp2.size()>0){
                                sets.add(discharge_set);
                            }
                            LineData lineData = new LineData(sets);
                            lcOne.clear();

                            lcOne.setData(lineData);
                            lcOne.setVisibleXRangeMaximum(valsComp2.size());
                            lcOne.setVisibleXRangeMinimum(valsComp2.size());
                        }


                        //根据是否有负值设置Y轴最小值
                        setChartAction(sets);
                        // The battery marker gets action_type and local_soc_type so it can tell
                        // which series is on screen.
                        CustomMarkerView mv = new CustomMarkerView(this, R.layout.local_marker_view, data, lcOne,templateId,action_type,local_soc_type);
                        lcOne.setMarker(mv);
                        // 刷新
                        lcOne.notifyDataSetChanged();
                        lcOne.invalidate();
                    }else{
                        LineDataSet set1;
                        set1 = new LineDataSet(valsComp1, "");
                        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
                        set1.setLineWidth(1.5f);

                        // Template "42" pv, grid and load use one line whose color, fill drawable
                        // and legend text all follow action_type (0, 1, 2). Battery takes the
                        // branch above.
                        if(action_type==0){
                            set1.setColor(Color.parseColor("#f39800"));
                        }else if(action_type==1){
                            set1.setColor(Color.parseColor("#00cb00"));
                        }else if(action_type==2){
                            set1.setColor(Color.parseColor("#e60011"));
                        }

                        set1.setValueTextColor(Color.parseColor("#FFFFFF"));
                        set1.setHighlightEnabled(true);

                        set1.setDrawCircles(false);
                        set1.setDrawValues(false);


                        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

                        int is_one=0;
                        for (int i = 0; i < valsComp1.size(); i++) {
                            if(valsComp1.get(i).getY()!=0){
                                is_one=0;
                                break;
                            }else{
                                is_one=1;
                            }
                        }
                        if(is_one==1){
                            set1.setDrawFilled(false);
                        }else{
                            set1.setDrawFilled(true);
                        }
                        tvGtLeft.setVisibility(View.GONE);
                        findViewById(R.id.tv_gt_left_label).setVisibility(View.GONE);
                        if(action_type==0){
                            tvGtRight.setText(getResources().getString(R.string.solar_produced_label));
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_yollow);
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_yollow));
                        }else if(action_type==1){
                            tvGtRight.setText(getResources().getString(R.string.grid_imported_label));
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_green);
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_green));
                        }else if(action_type==2){
                            tvGtRight.setText(getResources().getString(R.string.load_consumed_label));
                            ivGtRight.setBackgroundResource(R.drawable.chart_bg_red);
                            set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_red));
                        }


                        tvGtRight.setVisibility(View.VISIBLE);
                        ivGtRight.setVisibility(View.VISIBLE);

                        llPointThree.setVisibility(View.GONE);

                        sets = new ArrayList<>();
                        if(valsComp1.size()>0){
                            sets.add(set1);
                        }


                        //根据是否有负值设置Y轴最小值
                        setChartAction(sets);


                        LineData lineData = new LineData(sets);
                        lcOne.clear();

                        lcOne.setData(lineData);
                        lcOne.setVisibleXRangeMaximum(valsComp1.size());
                        lcOne.setVisibleXRangeMinimum(valsComp1.size());
                        CustomMarkerView mv = new CustomMarkerView(this, R.layout.local_marker_view, data, lcOne,templateId,action_type,local_soc_type);
                        lcOne.setMarker(mv);
                        // 刷新
                        lcOne.notifyDataSetChanged();
                        lcOne.invalidate();
                    }
                }

            }
        } catch (Exception e) {
            hideLoading();
            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.failure));
            e.printStackTrace();
        }
    }


    /**
     * 根据数据中是否有负值设置左侧Y轴的最小值
     *
     * @param sets 折线集合
     */
    public void setChartAction(List<ILineDataSet> sets) {
        // Stops at the first negative Y in any set. If none is found, the left axis starts at 0.
        // For example, [0, 1.2, -0.4] resets the minimum, and an empty list pins it to 0.
        int is_has_fu=0;
        for (int i = 0; i < sets.size(); i++) {
            if(is_has_fu==1){
                break;
            }
            // Every set built in this file is a LineDataSet, so the cast holds. copy() gives a new
            // set whose entries are read in order.
            List<Entry> x=((LineDataSet) sets.get(i)).copy().getValues();
            for (int j = 0; j <x.size(); j++) {
                if(x.get(j).getY()<0){
                    is_has_fu=1;
                    break;
                }
            }
        }
        HexLog.e("当前is_has_fu="+(is_has_fu==1));
        if(is_has_fu==0){
            lcOne.getAxisLeft().setAxisMinimum(0f);
        }else{
            lcOne.getAxisLeft().resetAxisMinimum();
        }
    }


    @OnClick(2131296595)
    public void clickFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // ImmersionBar's state for this Activity is released before the base class tears down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();

    }

    //============================================以下ui数据部分

    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.ll_battery)
    LinearLayout llBattery;


    @BindView(R.id.tv_day_choose)
    TextView tvDayChoose;
    @BindView(R.id.tv_month_choose)
    TextView tvMonthChoose;
    @BindView(R.id.tv_year_choose)
    TextView tvYearChoose;
    @BindView(R.id.tv_total_choose)
    TextView tvTotalChoose;

    @OnClick({R.id.tv_day_choose,R.id.tv_month_choose,R.id.tv_year_choose,R.id.tv_total_choose})
    public void changeDateChoose(View view){
        if(view.getId()==R.id.tv_day_choose){
            rlChartOneChooseDate.setClickable(true);
            rlChartOneChooseDate.setVisibility(View.VISIBLE);
            tvDayChoose.setTextColor(getResources().getColor(R.color.white));
            tvDayChoose.setBackgroundResource(R.drawable.left_choose_shape_bg);
            tvMonthChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvMonthChoose.setBackgroundResource(R.drawable.center_not_choose_shape_bg);
            tvYearChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvYearChoose.setBackgroundResource(R.drawable.center_not_choose_shape_bg);
            tvTotalChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvTotalChoose.setBackgroundResource(R.drawable.right_not_choose_shape_bg);
            llPointTwo.setVisibility(View.VISIBLE);
            date_type=0;
            HexLog.e("这是日的数据");

            // Battery in day mode shows the power/soc selector and starts on power. The selector
            // text carries the unit, so the separate unit label is hidden.
            if(action_type==3){
                rlChartOneChooseDataType.setVisibility(View.VISIBLE);
                tvChartOneUnit.setVisibility(View.GONE);

                local_soc_type=0;
                tvChartOneChooseDataType.setText(getString(R.string.power_choose_label)+": kW");
                tvChartOneUnit.setText(getString(R.string.power_unit_label));
            }else{
                rlChartOneChooseDataType.setVisibility(View.GONE);
                tvChartOneUnit.setText(getString(R.string.power_unit_label));
                tvChartOneUnit.setVisibility(View.VISIBLE);
            }
        }else if(view.getId()==R.id.tv_month_choose){
            rlChartOneChooseDate.setClickable(true);
            rlChartOneChooseDate.setVisibility(View.VISIBLE);
            tvDayChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvDayChoose.setBackgroundResource(R.drawable.left_not_choose_shape_bg);
            tvMonthChoose.setTextColor(getResources().getColor(R.color.white));
            tvMonthChoose.setBackgroundResource(R.drawable.center_choose_shape_bg);
            tvYearChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvYearChoose.setBackgroundResource(R.drawable.center_not_choose_shape_bg);
            tvTotalChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvTotalChoose.setBackgroundResource(R.drawable.right_not_choose_shape_bg);
            date_type=1;
            HexLog.e("这是月的数据");
            // Month, year and total hide the second legend row. Their bar charts fill only the
            // battery legend, inside setBarChartData.
            llPointTwo.setVisibility(View.GONE);
            rlChartOneChooseDataType.setVisibility(View.GONE);
            tvChartOneUnit.setText(getString(R.string.energy_unit_label));
            tvChartOneUnit.setVisibility(View.VISIBLE);
        }else if(view.getId()==R.id.tv_year_choose){
            rlChartOneChooseDate.setClickable(true);
            rlChartOneChooseDate.setVisibility(View.VISIBLE);
            llPointTwo.setVisibility(View.GONE);
            tvDayChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvDayChoose.setBackgroundResource(R.drawable.left_not_choose_shape_bg);
            tvMonthChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvMonthChoose.setBackgroundResource(R.drawable.center_not_choose_shape_bg);
            tvYearChoose.setTextColor(getResources().getColor(R.color.white));
            tvYearChoose.setBackgroundResource(R.drawable.center_choose_shape_bg);
            tvTotalChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvTotalChoose.setBackgroundResource(R.drawable.right_not_choose_shape_bg);
            date_type=2;
            rlChartOneChooseDataType.setVisibility(View.GONE);
            tvChartOneUnit.setText(getString(R.string.energy_unit_label));
            tvChartOneUnit.setVisibility(View.VISIBLE);
        }else if(view.getId()==R.id.tv_total_choose){
            // Total mode hides the date row and makes it unclickable. The arrows do nothing in
            // this mode, so the range depends only on the anchor year.
            rlChartOneChooseDate.setClickable(false);
            rlChartOneChooseDate.setVisibility(View.INVISIBLE);
            llPointTwo.setVisibility(View.GONE);
            tvDayChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvDayChoose.setBackgroundResource(R.drawable.left_not_choose_shape_bg);
            tvMonthChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvMonthChoose.setBackgroundResource(R.drawable.center_not_choose_shape_bg);
            tvYearChoose.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            tvYearChoose.setBackgroundResource(R.drawable.center_not_choose_shape_bg);
            tvTotalChoose.setTextColor(getResources().getColor(R.color.white));
            tvTotalChoose.setBackgroundResource(R.drawable.right_choose_shape_bg);
            date_type=3;
            rlChartOneChooseDataType.setVisibility(View.GONE);
            tvChartOneUnit.setText(getString(R.string.energy_unit_label));
            tvChartOneUnit.setVisibility(View.VISIBLE);
        }
        // The refetch runs for every tab, including the one already selected.
        changeDateTypeAction(date_type);
    }

    @BindView(R.id.tv_chart_one_choose_data_type)
    TextView tvChartOneChooseDataType;
    @BindView(R.id.tv_chart_one_unit)
    TextView tvChartOneUnit;

    @BindView(R.id.rl_chart_one_choose_data_type)
    RelativeLayout rlChartOneChooseDataType;
    @BindView(R.id.rl_chart_one_choose)
    RelativeLayout rlChartOneChoose;

    @OnClick(2131297274)
    public void changeSocType(){
        new ActionSheetDialog(DataScanActivity.this)
                .builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.power_choose_label), ActionSheetDialog.SheetItemColor.BLACK_222222,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                local_soc_type=0;
                                tvChartOneChooseDataType.setText(getString(R.string.power_choose_label)+": kW");
                                tvChartOneUnit.setText(getString(R.string.power_unit_label));
                                changeDateTypeAction(date_type);
                            }
                        })
                .addSheetItem(getString(R.string.soc_choose_label), ActionSheetDialog.SheetItemColor.BLACK_222222,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                local_soc_type=1;
                                tvChartOneChooseDataType.setText(getString(R.string.soc_choose_label)+": %");
                                tvChartOneUnit.setText(getString(R.string.soc_unit_label));
                                changeDateTypeAction(date_type);
                            }
                        }).show();
    }

    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_pv)
    TextView tvPv;

    @BindView(R.id.iv_load)
    ImageView ivLoad;
    @BindView(R.id.tv_load)
    TextView tvLoad;

    @BindView(R.id.iv_grid)
    ImageView ivGrid;
    @BindView(R.id.tv_grid)
    TextView tvGrid;

    @OnClick({R.id.ll_pv,R.id.ll_battery,R.id.ll_load,R.id.ll_grid})
    public void changeActionTypeChoose(View view){
        if(view.getId()==R.id.ll_pv){
            ivPv.setImageResource(R.drawable.gf_choose_icon);
            tvPv.setTextColor(getResources().getColor(R.color.color_0084d0));

            ivBattery.setImageResource(R.drawable.battery_not_choose_icon);
            tvBattery.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivLoad.setImageResource(R.drawable.charge_not_choose_icon);
            tvLoad.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivGrid.setImageResource(R.drawable.grid_not_choose_icon);
            tvGrid.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            action_type=0;
            // The pv, load and grid branches reset local_soc_type, because displayChart uses it to
            // choose "power" or "soc" for day requests.
            local_soc_type=0;
            rlChartOneChooseDataType.setVisibility(View.GONE);

            // Day mode shows the power unit, and every other mode shows the energy unit.
            tvChartOneUnit.setText(getString(date_type==0?R.string.power_unit_label:R.string.energy_unit_label));
            tvChartOneUnit.setVisibility(View.VISIBLE);

        }else if(view.getId()==R.id.ll_battery){
            ivPv.setImageResource(R.drawable.gf_not_choose_icon);
            tvPv.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivBattery.setImageResource(R.drawable.battery_choose_icon);
            tvBattery.setTextColor(getResources().getColor(R.color.color_0084d0));

            ivLoad.setImageResource(R.drawable.charge_not_choose_icon);
            tvLoad.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivGrid.setImageResource(R.drawable.grid_not_choose_icon);
            tvGrid.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            action_type=3;
            // Battery outside day mode keeps its previous local_soc_type, which displayChart
            // ignores in those modes.
            if(date_type==0){
                rlChartOneChooseDataType.setVisibility(View.VISIBLE);
                local_soc_type=0;
                tvChartOneChooseDataType.setText(getString(R.string.power_choose_label)+": kW");
                tvChartOneUnit.setText(getString(R.string.power_unit_label));
                tvChartOneUnit.setVisibility(View.GONE);

            }else{
                rlChartOneChooseDataType.setVisibility(View.GONE);
                tvChartOneUnit.setVisibility(View.VISIBLE);
            }
        }else if(view.getId()==R.id.ll_load){
            ivPv.setImageResource(R.drawable.gf_not_choose_icon);
            tvPv.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivBattery.setImageResource(R.drawable.battery_not_choose_icon);
            tvBattery.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivLoad.setImageResource(R.drawable.charge_choose_icon);
            tvLoad.setTextColor(getResources().getColor(R.color.color_0084d0));

            ivGrid.setImageResource(R.drawable.grid_not_choose_icon);
            tvGrid.setTextColor(getResources().getColor(R.color.color_5c6b7a));
            action_type=2;
            local_soc_type=0;
            rlChartOneChooseDataType.setVisibility(View.GONE);
            tvChartOneUnit.setText(getString(date_type==0?R.string.power_unit_label:R.string.energy_unit_label));
            tvChartOneUnit.setVisibility(View.VISIBLE);
        }else if(view.getId()==R.id.ll_grid){
            ivPv.setImageResource(R.drawable.gf_not_choose_icon);
            tvPv.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivBattery.setImageResource(R.drawable.battery_not_choose_icon);
            tvBattery.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivLoad.setImageResource(R.drawable.charge_not_choose_icon);
            tvLoad.setTextColor(getResources().getColor(R.color.color_5c6b7a));

            ivGrid.setImageResource(R.drawable.grid_choose_icon);
            tvGrid.setTextColor(getResources().getColor(R.color.color_0084d0));
            action_type=1;
            local_soc_type=0;
            rlChartOneChooseDataType.setVisibility(View.GONE);
            tvChartOneUnit.setText(getString(date_type==0?R.string.power_unit_label:R.string.energy_unit_label));
            tvChartOneUnit.setVisibility(View.VISIBLE);
        }
        // Every category change rebuilds the range from the current anchor and sends a new
        // request.
        changeDateTypeAction(date_type);
    }

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_pv)
    LinearLayout llPv;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    @BindView(R.id.ll_chart_one)
    LinearLayout llChartOne;
    @BindView(R.id.ll_point_two)
    LinearLayout llPointTwo;
    @BindView(R.id.ll_point_three)
    LinearLayout llPointThree;



    @BindView(R.id.tv_gt_left_label)
    TextView tvGtLeftLabel;
    @BindView(R.id.tv_gt_left)
    TextView tvGtLeft;
    @BindView(R.id.tv_gt_fourth_label)
    TextView tvGtFourthLabel;
    @BindView(R.id.tv_gt_fourth)
    TextView tvGtFourth;

    @BindView(R.id.tv_gt_right)
    TextView tvGtRight;
    /**
     * A TextView that serves as a color swatch. Its background drawable is set to match each
     * line's color.
     */
    @BindView(R.id.iv_gt_right)
    TextView ivGtRight;
    @BindView(R.id.tv_gt_third)
    TextView tvGtThird;
    @BindView(R.id.tv_gt_third_label)
    TextView tvGtThirdLabel;

    /**
     * Shows the anchor as "yyyy-MM-dd", "yyyy-MM" or "yyyy" depending on the mode. setBarChartData
     * reads this text back to decide whether to scroll to today in month mode.
     */
    @BindView(R.id.tv_chart_one_choose_date)
    TextView tvChartOneChooseDate;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_next)
    ImageView ivNext;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.tv_center)
    TextView tvCenter;






    /**
     * Maps an axis value to one of four fixed labels by truncating it to an int. Values of 4 and
     * above fall back to the first label.
     */
    public class XAxisValueFormatter implements IAxisValueFormatter {

        private String[] xStrs = new String[]{"春", "夏", "秋", "冬"};

        @Override
        public String getFormattedValue(float value, AxisBase axis) {

            HexLog.e("当前value="+value);
            int i = (int) value;
            if (i >= 4) {
                i = 0;
            }
            return xStrs[i];
        }
    }
}
