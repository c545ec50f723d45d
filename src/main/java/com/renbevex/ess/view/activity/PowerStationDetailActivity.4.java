package com.renbevex.ess.view.activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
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
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.DataScanEntity;
import com.renbevex.ess.presenter.PowerStationDetailPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows a station's statistics as bar charts and a line chart; the date picker callback comes from
 * OnDateSetListener.
 */
public class PowerStationDetailActivity extends RxMvpBaseActivity<PowerStationDetailContact.PowerStationDetailPresenter> implements PowerStationDetailContact.PowerFlowDetailView, OnDateSetListener {

    @BindView(R.id.rv_power_num)
    BarChart rvPowerNum;
    @BindView(R.id.rv_power)    LineChart rvPower;
    @BindView(R.id.tv_chart_statistics_choose_date) TextView tvChartStatisticsChooseDate;
    private XAxis xAxis;                //X轴
    private YAxis leftYAxis;            //左侧Y轴
    private String now_time;
    private DataScanEntity bar_data;
    private int date_type;
    private int action_type;
    /**
     * Three decimals for bar value labels, e.g. 2.5 shows as "2.500".
     */
    private DecimalFormat mFormat1 = new DecimalFormat("0.000");

    /**
     * 格式锯格式化类
     */
    public class MyAxisValueFormatter implements IAxisValueFormatter {
        /**
         * One decimal with thousands grouping: 1234.56 becomes "1,234.6".
         */
        private DecimalFormat mFormat = new DecimalFormat("###,###,###,##0.0");

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return mFormat.format(value);
        }
    }

    /**
     * 统分组柱状图
     */
    private void statistics_column(DataScanEntity statistics_curve) {
        List<IBarDataSet> iBarDataSetList = new ArrayList<>();
        List<BarEntry> yVals1 = new ArrayList<>();
        List<BarEntry> yVals2 = new ArrayList<>();

        if (statistics_curve.getData() != null && statistics_curve.getData().size() > 0) {
            if (statistics_curve.getData().get(0).size() > 0) {//发电量
                for (int i = 0; i < statistics_curve.getData().get(0).size(); i++) {
                    if (statistics_curve.getData().get(0).get(i).getAvgValue() != null) {
                        // Only null becomes a zero bar; any other value must parse as a float.
                        yVals1.add(new BarEntry(i, Float.parseFloat(statistics_curve.getData().get(0).get(i).getAvgValue())));
                    } else {
                        yVals1.add(new BarEntry(i, 0f));
                    }
                }
            }
            // Requires getData() to hold at least two lists whenever it is non-empty: series 0 is
            // generation, series 1 is consumption.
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
        // Non-forced count lets the axis pick up to 6 labels on whole-number positions.
        xAxis.setLabelCount(6, false); //X轴标签数量
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String day="";
                // Casting truncates the axis value to the entry index; granularity 1 keeps labels
                // on whole indexes.
                int i = (int) value;
                HexLog.e("这是i的数值 = " + i);
                // Labels come from series 1's datetimes, so bar_data must be set and hold two
                // series before the chart draws.
                if (i < bar_data.getData().get(1).size()) {
                    String datetime = bar_data.getData().get(1).get(i).getDatetime();
                    if (i >= bar_data.getData().get(1).size() || i < 0) {
                        return "";
                    }else {
                        // Substring positions assume year at 0-4, month at 5-7 and day at 8-10.
                        // Type 1 shows the day, 2 the month, anything else the year.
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

        // Labels are rotated so date parts do not overlap when bars are narrow.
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
        // With two sets each bar is 0.35 wide; groupBars then makes each group (0.35 + 0.05) * 2 +
        // 0.3 = 1.1 x units wide, starting at x = 0.
        data.setBarWidth(0.7f / iBarDataSetList.size());//如果只有一组不需要这一段代码，但是两组以上需要。
        data.groupBars(0f, 0.3f, 0.05f);//如果只有一组不需要这一段代码，但是两组以上需要。
        rvPowerNum.setBackground(null);
        rvPowerNum.setData(data);
        rvPowerNum.invalidate();
    }

    /**
     * 柱状图标图
     */
    private void initBarChart() {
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
                // Indexes past the end of series 0 get an empty label.
                if (i > bar_data.getData().get(0).size() - 1) {
                    return "";
                }
                day = bar_data.getData().get(0).get(i).getDatetime();
                if (!TextUtils.isEmpty(day)) {
                    // Type 1 keeps the first 10 characters (full date) and type 2 the first 7
                    // (year and month). Shorter strings are shown unchanged.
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
        legend.setEnabled(false);
    }

    /**
     * 给柱状图表添加数据
     */
    private void setBarChartData(DataScanEntity curve) {
        try {
            //初始化柱状图表
            initBarChart();
            ArrayList<BarEntry> values = new ArrayList<>();
            // Type 1 builds stacked bars {series 0, series 1} per index. With a single series the
            // second segment is always 0.
            if (action_type == 1) {
                if (null != curve && curve.getData() != null && curve.getData().size() > 0) {
                    if (curve.getData().size() == 1) {
                        for (int i = 0; i < curve.getData().get(0).size(); i++) {
                            // Empty or null values become 0. Any other value must parse as a
                            // float, otherwise the catch below shows the failure toast.
                            if (TextUtils.isEmpty(curve.getData().get(0).get(i).getAvgValue())) {
                                values.add(new BarEntry(i, new float[]{0f, 0f}));
                            } else {
                                values.add(new BarEntry(i, new float[]{Float.parseFloat(curve.getData().get(0).get(i).getAvgValue()), 0f}));
                            }
                        }
                    } else {
                        // The loop runs over series 0's length and reads series 1 at the same
                        // index, so series 1 must be at least as long as series 0.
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
                // This branch dereferences curve without a null check; a null or empty curve
                // throws and is handled by the catch below.
                for (int i = 0; i < curve.getData().get(0).size(); i++) {
                    if (TextUtils.isEmpty(curve.getData().get(0).get(i).getAvgValue())) {
                        values.add(new BarEntry(i, 0f));
                    } else {
                        values.add(new BarEntry(i, Float.parseFloat(curve.getData().get(0).get(i).getAvgValue())));
                    }
                }
            }
            if (values.size() > 0) {
                // For a stacked entry getY() is the sum of its stack, so only a negative sum
                // counts. An entry of {5, -2} sums to 3 and still leaves the axis pinned at 0.
                boolean ishas_minus = false;
                for (int i = 0; i < values.size(); i++) {
                    float v = values.get(i).getY();
                    if (v < 0) {
                        ishas_minus = true;
                        break;
                    }
                }
                if (!ishas_minus) {
                    // All totals are non-negative, so bars start from a zero baseline instead of
                    // an auto-fitted minimum.
                    rvPowerNum.getAxisLeft().setAxisMinimum(0f);//所有数据大于等于0，设置Y轴最小值为0
                } else {
                    rvPowerNum.getAxisLeft().resetAxisMinimum();//Y轴最小值随数据自适应
                }
                BarDataSet set1 = new BarDataSet(values, "");

                set1.setDrawIcons(false);
                if (action_type == 1) {
                    // Colors apply to stack segments in order: series 0 blue, series 1 green.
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

                // clear() drops the previous data and highlights before the new set is installed.
                rvPowerNum.clear();
                rvPowerNum.setData(data);
                // Setting both the maximum and the minimum to 5 fixes the window at 5 x units.
                // This comes after setData because the visible range is scaled against the data's
                // x range.
                rvPowerNum.setVisibleXRangeMaximum(5f);
                rvPowerNum.setVisibleXRangeMinimum(5f);
                HexLog.e("当前date_type=" + date_type);
                // Daily view scrolls only when the current month equals the selected month. Only
                // characters 5 to 7 are compared, so the year is ignored.
                if (date_type == 1) {
                    // The chosen date text must have at least 7 characters or substring throws;
                    // the catch below turns that into a failure toast.
                    String selected_date = tvChartStatisticsChooseDate.getText().toString();
                    if (!TextUtils.isEmpty(now_time) && now_time.length() > 10) {
                        String month1 = now_time.substring(5, 7);
                        String month2 = selected_date.substring(5, 7);
                        if (month1.equals(month2)) {
                            // If index 0 is day 1, today's bar is index day - 1. Starting the
                            // window at day - 2 makes today second from the left: day 15 gives
                            // moveViewToX(13).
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
                        // Months 1 to 12 map to indexes 0 to 11, so the current month's bar sits
                        // at the left edge of the window.
                        int month = Integer.parseInt(now_time.substring(5, 7));
                        if (month >= 1) {
                            rvPowerNum.moveViewToX(month - 1);
                        }
                    }
                } else if (date_type == 3) {
                    // Yearly view scrolls to the last entry.
                    rvPowerNum.moveViewToX(values.size() - 1);
                }
                rvPowerNum.notifyDataSetChanged();
                rvPowerNum.invalidate();

            } else {
                // With no entries the chart is emptied so stale bars from an earlier query do not
                // remain.
                rvPowerNum.clear();
                rvPowerNum.setData(null);
                rvPowerNum.setVisibleXRangeMaximum(5f);
                rvPowerNum.setVisibleXRangeMinimum(5f);
                rvPowerNum.notifyDataSetChanged();
                rvPowerNum.invalidate();

            }

        } catch (Exception e) {
            hideLoading();
            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.failure));
            e.printStackTrace();
        }

        // hideLoading is reached on both the success and the failure path.
        hideLoading();


    }


    private void initRealLineChart() {
        // These fields are only set here, so this must run before anything reads xAxis or
        // leftYAxis.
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
        // Forcing 13 labels spaces them evenly across the axis, which can place labels between
        // whole indexes despite granularity 1.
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


}
