/*
 * Styles a PieChart as a plain ring once, in the constructor. Each showRingPieChart call replaces
 * the chart's data wholesale and redraws.
 */
package com.renbevex.ess.utils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/**
 * 环形饼图（电站详情的光伏产出 / 负载用电）
 */
public class PieChartManagger {

    private final PieChart pieChart;

    public PieChartManagger(PieChart pieChart) {
        this.pieChart = pieChart;
        initPieChart();
    }

    /**
     * 环形、无描述、无图例、不显示标签和数值
     */
    private void initPieChart() {
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawHoleEnabled(true);
        // Percent of the chart radius, leaving a thin ring.
        pieChart.setHoleRadius(75f);
        pieChart.setDrawEntryLabels(false);
    }

    /**
     * 显示环形图，颜色按位置对应扇区
     */
    public void showRingPieChart(List<PieEntry> yValues, List<Integer> colors) {
        PieDataSet dataSet = new PieDataSet(yValues, "");
        // With fewer colors than entries, the colors repeat from the first.
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        dataSet.setSliceSpace(0f);
        pieChart.setData(new PieData(dataSet));
        // setData alone does not redraw; invalidate makes the new data appear.
        pieChart.invalidate();
    }
}
