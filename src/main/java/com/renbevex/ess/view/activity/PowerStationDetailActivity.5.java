package com.renbevex.ess.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.StatisticsEntity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.CustomsMarkerView;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity that shows one power station's daily curves on the line chart rvPower. Station type "1"
 * or "2" draws either the four series of a four-series response or the single series of a
 * one-series response. Any other type draws only the series at index 0. Types other than "1" then
 * also request the day's SOC data for station_id.
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView , OnDateSetListener {


    private String station_id;

    @BindView(R.id.rv_power)
    LineChart rvPower;
    @BindView(R.id.tv_first_point_label)
    TextView tvFirstPointLabel;
    @BindView(R.id.tv_first_point_left)
    TextView tvFirstPointLeft;
    @BindView(R.id.ll_first_point_line)
    LinearLayout llFirstPointLine;
    @BindView(R.id.ll_second_point_line)
    LinearLayout llSecondPointLine;

    @BindView(R.id.tv_gt_third_label)
    TextView tvGtThirdLabel;
    @BindView(R.id.tv_gt_third)
    TextView tvGtThird;
    @BindView(R.id.ll_third_point_line)
    LinearLayout llThirdPointLine;

    private SimpleDateFormat simpleDateFormat;

    /**
     * Decides which branch setLineChartData takes. It starts as "1", and only "1" and "2" use the
     * multi-series layout.
     */
    private String station_type = "1";

    private java.util.Date date;

    /**
     * Index of the series read in the single-series branch. That branch sets it to 0 before any
     * use, so the starting value of 2 is never read there.
     */
    private int bline = 2;

    @BindView(R.id.tv_gt_fourth_label)
    TextView tvGtFourthLabel;
    @BindView(R.id.tv_gt_fourth)
    TextView tvGtFourth;

    @BindView(R.id.tv_gt_five_left_label)
    TextView tvGtFiveLeftLabel;
    @BindView(R.id.tv_gt_five_left)
    TextView tvGtFiveLeft;
    @BindView(R.id.tv_gt_five_right_label)
    TextView tvGtFiveRightLabel;
    @BindView(R.id.tv_gt_five_right)
    TextView tvGtFiveRight;

    @BindView(R.id.ll_five_point_line)
    LinearLayout llFivePointLine;
    
    /**
     * Rebuilds the chart and legend rows from mEntity. Every path ends in hideLoading. The early
     * return calls it itself because it skips the call at the end, and any exception ends in the
     * failure toast instead of a partial chart.
     */
    private void setLineChartData(StatisticsEntity mEntity){

        try
        {
            initChart();

            List<Entry> valsComp1 = new ArrayList<>();
            List<Entry> valsComp2 = new ArrayList<>();
            List<Entry> valsComp3 = new ArrayList<>();
            List<Entry> valsComp4 = new ArrayList<>();
            if(!station_type.equals("1") && !station_type.equals("2"))
            {
                // With bline at 0 the size check below only rejects a null or empty list of
                // series.
                bline = 0;
                if(mEntity.getData() == null || mEntity.getData().size() < bline + 1)
                {
                    hideLoading();
                    return;
                }
                // Only a response with exactly one series is plotted here. Any other count leaves
                // valsComp1 empty, which falls through to the empty-chart state.
                if(mEntity.getData().size() == 1)
                {
                    if(mEntity != null && mEntity.getData() != null && mEntity.getData().size() > 0
                            && mEntity.getData().get(bline) != null && mEntity.getData().get(bline).size() > 0)
                    {
                        HexLog.e("当前size="+mEntity.getData().get(bline).size());
                        // the first point is reused as an empty point closing the day at 24:00
                        StatisticsEntity.DataBean bean = mEntity.getData().get(bline).get(0);
                        // substring(0,10) keeps the "yyyy-MM-dd" part of the last point's
                        // datetime, so a last point at "<day> 13:45:00" yields "<day> 24:00:00".
                        String last_time_value = mEntity.getData().get(bline).get(mEntity.getData().get(bline).size() - 1).getDatetime().substring(0,10) + " 24:00:00";
                        HexLog.e("处理完的last_time_value="+last_time_value);
                        bean.setDatetime(last_time_value);
                        bean.setValue(null);
                        bean.setAvgValue(null);
                        mEntity.getData().get(bline).add(bean);
                        HexLog.e("当前数据源线长度="+mEntity.getData().get(bline).size());
                    }
                    // X is the position in the list, not the time stamp. Missing values still get
                    // a point at y = 0 so later points keep their x positions.
                    for (int i = 0;i<mEntity.getData().get(bline).size(); i++) {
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
                    // The flag ends true only when every y is 0, and it stays false for an empty
                    // list. A series of only zeros is drawn without fill, so no coloured band sits
                    // on the axis.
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
                    // The gradient is attached in both cases, but it only shows when fill is on.
                    set1.setFillDrawable(getResources().getDrawable(R.drawable.linechart_gradient_bg_yollow));
                    List<ILineDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set1);
                    // This must run before the chart gets its data: it pins the left axis minimum
                    // to 0 unless some value is negative.
                    setChartAction(dataSets,rvPower);
                    LineData lineData = new LineData(dataSets);

                    rvPower.clear();
                    rvPower.setData(lineData);
                    // Setting both the maximum and the minimum visible range to the point count
                    // makes exactly the whole series fill the width. This stops zooming or
                    // scrolling past it.
                    rvPower.setVisibleXRangeMaximum(valsComp1.size());
                    rvPower.setVisibleXRangeMinimum(valsComp1.size());
                    rvPower.setMarker(new CustomsMarkerView (this, R.layout.local_marker_view,mEntity, rvPower,"42",-1,-1));
                    rvPower.notifyDataSetChanged();
                    rvPower.invalidate();

                    // The orange line matches the yellow legend chip, which is labelled as solar
                    // produced.
                    llFirstPointLine.setVisibility(View.VISIBLE);
                    tvFirstPointLabel.setBackgroundResource(R.drawable.chart_bg_yollow);
                    tvFirstPointLeft.setTextColor(getResources().getColor(R.color.white));
                    tvFirstPointLeft.setText(getResources().getString(R.string.solar_produced_label));
                    llSecondPointLine.setVisibility(View.GONE);
                    llThirdPointLine.setVisibility(View.GONE);
                }

                else{
                    // Empty state: the old data is cleared and the visible range is pinned at 300,
                    // with every legend row hidden.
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

                // Today's range comes from the device clock. The formatted "yyyy-MM-dd HH:mm:ss"
                // is cut to its first 10 characters and given " 23:59:59" as the end and "
                // 00:00:00" as the start. The request goes out even when the chart was left empty.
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

            else{
                // Series are read by position. In the legend below, 0 is blue (battery stored), 1
                // is yellow (solar produced), 2 is red (load consumed) and 3 is green (grid
                // imported). Responses with a count other than 4 or 1 produce no entries.
                if(mEntity.getData().size() == 4)
                {
                    if(mEntity.getData().get(0) != null)
                    {
                        if(mEntity.getData().get(0) != null && mEntity.getData().get(0).size() > 0)
                        {
                            for (int i = 0;i<mEntity.getData().get(0).size(); i++) {
                                // Only null is replaced by 0 here. Any other text that is not a
                                // number throws in parseFloat and ends in the catch with the
                                // failure toast.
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

                // The single-row legend is hidden up front and shown again only when exactly one
                // series is drawn.
                llFirstPointLine.setVisibility(View.GONE);
                if(valsComp1.size() > 0 || valsComp2.size() > 0 || valsComp3.size() > 0|| valsComp4.size() > 0)
                {
                    List<ILineDataSet> dataSets = new ArrayList<>();
                    // A single series is drawn orange as solar produced. With four series the
                    // first one is drawn blue instead, so the colour follows the series count, not
                    // the list index alone.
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

                            // Data sets are added in series order, and only series that have
                            // points are added, so their positions in dataSets can differ from
                            // their indexes in the response.
                            dataSets.add(set1);
                        }
                    }
                    else{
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
                    // The visible range follows series 0 when it has points, otherwise series 1.
                    // Series of other lengths are clipped or padded to that width.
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

                    // The single-series layout uses the first legend row. The four-series layout
                    // uses the third and fifth rows instead, with chip colours that match the line
                    // colours set above.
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
                    // Same empty state as in the single-series branch, but it hides the rows that
                    // this layout uses.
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

                // Among the multi-series types only "2" requests SOC data, over the same
                // device-clock day from 00:00:00 to 23:59:59. Type "1" never does.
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
            // hideLoading also runs again after this block, so the loading state is cleared
            // whether or not the toast is shown.
            HexLog.e("出现异常");
            hideLoading();
            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.failure));
            e.printStackTrace();
        }
        hideLoading();
    }

    /**
     * Sets the left axis to start at 0 when no point in any data set is below 0. It must be called
     * on every redraw because the axis setting stays on the reused chart between loads.
     */
    public void setChartAction(List<ILineDataSet> dataSets, LineChart mChartLine)
    {
        boolean is_has_fu = false;

        // The scan stops at the first negative y. Later data sets are not read once one is found.
        for(int k = 0;k<dataSets.size(); k++)
        {
            if(!is_has_fu)
            {
                LineDataSet set = (LineDataSet)dataSets.get(k);
                // The entries are read from a copy of the data set, which is built fresh here for
                // each data set until a negative value turns up.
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
            // Resetting is needed because an earlier load may have pinned the minimum at 0, which
            // would cut off negative values. After the reset the chart derives the minimum from
            // the data.
            mChartLine.getAxisLeft().resetAxisMinimum();
        }
    }
}
