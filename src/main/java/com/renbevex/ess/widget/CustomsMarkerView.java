/*
 * Shows a tooltip marker for a line chart of up to four series. When a point is highlighted,
 * refreshContent finds that point's index in the highlighted data set, reads the entry at the same
 * index from each data set it loads, and writes labelled y values into up to four text views. The
 * number of series comes from the size of the entity's outer list, not from the chart, so the
 * chart must hold at least that many data sets in the same order. Template "42" shows a single
 * series instead, whose label depends on actionType and socType. getTimeStr builds the time label
 * from the entity's records, and getOffsetForDrawingAtPoint places the marker above or below the
 * point and keeps it inside the chart's right edge.
 */
package com.renbevex.ess.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cbl.base.log.HexLog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.renbevex.ess.R;
import com.renbevex.ess.entity.StatisticsEntity;

/**
 * <p>
 * Description:自定义折线图标记视图
 */
public class CustomsMarkerView extends MarkerView {

    /**
     * Gap in pixels between the highlighted point and the marker, used both as the vertical offset
     * when drawing below the point and as the threshold for switching above it.
     */
    private final static float CIRCLE_OFFSET = 10.0f;
    /**
     * Extra gap added only when the marker is drawn above the point, so it clears the drawn line
     * as well as the point.
     */
    private final static float STOKE_WIDTH = 5.0f;
    public static final int ARROW_SIZE = 10;
    /**
     * Kept only to look up the label strings from resources at refresh time.
     */
    private Context mContext;
    /**
     * Supplies the series count that decides how many data sets are read, and the per-point
     * datetime strings used for the time label; its outer list must line up with the chart's data
     * sets.
     */
    private StatisticsEntity data;
    private TextView tv_time;
    private TextView tv_data;
    private TextView tv_data2;
    private TextView tv_data3;
    private TextView tv_data4;
    /**
     * Source of the LineData read on each refresh, so the marker always reflects the chart's
     * current data sets rather than a copy taken at construction.
     */
    LineChart lineChart;

    /**
     * Compared with "42" on every refresh to choose between the multi-series labels and the
     * single-series labels; it must be non-null, otherwise the comparison throws inside
     * refreshContent's try.
     */
    private String templateId;//模板id
    /**
     * Picks the single label used when templateId is "42": -1 and 0 give solar, -2 battery SOC, 1
     * grid, 2 load, and 3 defers to socType.
     */
    private int actionType;//动作类型
    /**
     * Read only when templateId is "42" and actionType is 3: 0 selects the power label and 1 the
     * SOC label; any other value leaves the first text view unchanged.
     */
    private int socType;//soc模式的类型
    public CustomsMarkerView(Context context, int layoutResource,StatisticsEntity data,LineChart lineChart,String templateId,int actionType,int socType) {
        // The superclass inflates layoutResource into this view, so the findViewById lookups below
        // only work if that layout contains all five ids.
        super(context, layoutResource);

        tv_time = findViewById(R.id.tv_time);
        tv_data = findViewById(R.id.tv_data);
        tv_data2 = findViewById(R.id.tv_data2);
        tv_data3 = findViewById(R.id.tv_data3);
        tv_data4 = findViewById(R.id.tv_data4);
        this.mContext = context;
        this.data = data;
        this.lineChart = lineChart;
        this.templateId = templateId;
        this.actionType = actionType;
        this.socType = socType;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Every failure inside this block, including a missing data set or an out-of-range entry
        // index, goes to the catch, which returns before super.refreshContent.
        try {
            // Position of the highlighted series within the chart's LineData; it picks which data
            // set the entry's index is looked up in.
            int dataSetIndex = highlight.getDataSetIndex();
            // With a null or empty outer list no text is changed, but control still reaches
            // super.refreshContent at the end.
            if (data.getData() != null && data.getData().size() > 0) {
                LineData lineChartData = lineChart.getLineData();

                LineDataSet set1 = null;//太阳能曲线
                LineDataSet set2 = null;//用电曲线
                LineDataSet set3 = null;//市电曲线
                LineDataSet set4 = null;//电池曲线

                Entry set1Entry = null;
                Entry set2Entry = null;
                Entry set3Entry = null;
                Entry set4Entry = null;

                // Stays 0 when dataSetIndex falls outside 0 to 3, so the first entry of each
                // series is shown in that case.
                int index = 0;//当前时间点对应的折线上的点
                int lineNum = data.getData().size();//折线的数量
                // The series count decides how many data sets are loaded from the chart, by
                // position 0 to 3; a highlight on a set that was not loaded here leaves that
                // variable null, and the resulting exception is handled by the catch.
                if (lineNum == 1) {//单条线
                    set1 = (LineDataSet) lineChartData.getDataSetByIndex(0);//0:太阳能
                    if (dataSetIndex == 0) {
                        index = set1.getEntryIndex(e);
                    } else if (dataSetIndex == 1) {
                        index = set2.getEntryIndex(e);
                    } else if (dataSetIndex == 2) {
                        index = set3.getEntryIndex(e);
                    } else if (dataSetIndex == 3) {
                        index = set4.getEntryIndex(e);
                    }
                    if (set1 != null){
                        // The same index is read from every loaded set, so the series must be
                        // aligned point for point; with 96 points per set, a highlight at index 40
                        // shows entry 40 of each.
                        set1Entry = set1.getEntryForIndex(index);
                    }
                } else if (data.getData().size() == 2) {
                    set1 = (LineDataSet) lineChartData.getDataSetByIndex(0);//0:太阳能
                    set2 = (LineDataSet) lineChartData.getDataSetByIndex(1);//1:用电
                    if (dataSetIndex == 0) {
                        index = set1.getEntryIndex(e);
                    } else if (dataSetIndex == 1) {
                        index = set2.getEntryIndex(e);
                    } else if (dataSetIndex == 2) {
                        index = set3.getEntryIndex(e);
                    } else if (dataSetIndex == 3) {
                        index = set4.getEntryIndex(e);
                    }
                    if (set1 != null){
                        set1Entry = set1.getEntryForIndex(index);
                    }
                    if (set2 != null){
                        set2Entry = set2.getEntryForIndex(index);
                    }
                } else if (data.getData().size() == 3) {
                    set1 = (LineDataSet) lineChartData.getDataSetByIndex(0);//0:太阳能
                    set2 = (LineDataSet) lineChartData.getDataSetByIndex(1);//1:用电
                    set3 = (LineDataSet) lineChartData.getDataSetByIndex(2);//2:市电
                    if (dataSetIndex == 0) {
                        index = set1.getEntryIndex(e);
                    } else if (dataSetIndex == 1) {
                        index = set2.getEntryIndex(e);
                    } else if (dataSetIndex == 2) {
                        index = set3.getEntryIndex(e);
                    } else if (dataSetIndex == 3) {
                        index = set4.getEntryIndex(e);
                    }
                    if (set1 != null){
                        set1Entry = set1.getEntryForIndex(index);
                    }
                    if (set2 != null){
                        set2Entry = set2.getEntryForIndex(index);
                    }
                    if (set3 != null){
                        set3Entry = set3.getEntryForIndex(index);
                    }
                } else if (data.getData().size() == 4) {
                    set1 = (LineDataSet) lineChartData.getDataSetByIndex(0);//0:太阳能
                    set2 = (LineDataSet) lineChartData.getDataSetByIndex(1);//1:用电
                    set3 = (LineDataSet) lineChartData.getDataSetByIndex(2);//2:市电
                    set4 = (LineDataSet) lineChartData.getDataSetByIndex(3);//3:电池
                    if (dataSetIndex == 0) {
                        index = set1.getEntryIndex(e);
                    } else if (dataSetIndex == 1) {
                        index = set2.getEntryIndex(e);
                    } else if (dataSetIndex == 2) {
                        index = set3.getEntryIndex(e);
                    } else if (dataSetIndex == 3) {
                        index = set4.getEntryIndex(e);
                    }
                    if (set1 != null){
                        set1Entry = set1.getEntryForIndex(index);
                    }
                    if (set2 != null){
                        set2Entry = set2.getEntryForIndex(index);
                    }
                    if (set3 != null){
                        set3Entry = set3.getEntryForIndex(index);
                    }
                    if (set4 != null){
                        set4Entry = set4.getEntryForIndex(index);
                    }
                }
                HexLog.e("x,y轴","/" + index + "/" + dataSetIndex);

                // The time label comes from the highlighted entry's x value, so it is taken from
                // the entity's records rather than from the chart.
                tv_time.setText("time:" + getTimeStr(e.getX()));
                // Non-"42" templates show one text view per series and hide the rest, so rows left
                // over from a previous highlight with more series do not stay visible.
                if (!templateId.equals("42")){
                    if (data.getData().size() == 1) {
                        tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label) + ":" + set1Entry.getY());
                        tv_data.setVisibility(View.VISIBLE);
                        tv_data2.setVisibility(View.GONE);
                        tv_data3.setVisibility(View.GONE);
                        tv_data4.setVisibility(View.GONE);
                    } else if (data.getData().size() == 2) {
                        // A series without an entry at this index hides its row instead of showing
                        // stale text.
                        if (set1Entry != null){
                            tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label) + ":" + set1Entry.getY());
                            tv_data.setVisibility(View.VISIBLE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }

                        if (set2Entry != null){
                            tv_data2.setText(mContext.getResources().getString(R.string.load_consumed_label) + ":" + set2Entry.getY());
                            tv_data2.setVisibility(View.VISIBLE);
                        }else {
                            tv_data2.setVisibility(View.GONE);
                        }

                        tv_data3.setVisibility(View.GONE);
                        tv_data4.setVisibility(View.GONE);
                    } else if (data.getData().size() == 3) {
                        if (set1Entry != null){
                            tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label) + ":" + set1Entry.getY());
                            tv_data.setVisibility(View.VISIBLE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }

                        if (set2Entry != null){
                            tv_data2.setText(mContext.getResources().getString(R.string.load_consumed_label) + ":" + set2Entry.getY());
                            tv_data2.setVisibility(View.VISIBLE);
                        }else {
                            tv_data2.setVisibility(View.GONE);
                        }

                        if (set3Entry != null){
                            tv_data3.setText(mContext.getResources().getString(R.string.grid_imported_label) + ":" + set3Entry.getY());
                            tv_data3.setVisibility(View.VISIBLE);
                        }else {
                            tv_data3.setVisibility(View.GONE);
                        }

                        tv_data4.setVisibility(View.GONE);
                    } else if (data.getData().size() == 4) {
                        if (set1Entry != null){
                            tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label) + ":" + set1Entry.getY());
                            tv_data.setVisibility(View.VISIBLE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }

                        if (set2Entry != null){
                            tv_data2.setText(mContext.getResources().getString(R.string.load_consumed_label) + ":" + set2Entry.getY());
                            tv_data2.setVisibility(View.VISIBLE);
                        }else {
                            tv_data2.setVisibility(View.GONE);
                        }

                        if (set3Entry != null){
                            tv_data3.setText(mContext.getResources().getString(R.string.grid_imported_label) + ":" + set3Entry.getY());
                            tv_data3.setVisibility(View.VISIBLE);
                        }else {
                            tv_data3.setVisibility(View.GONE);
                        }

                        if (set4Entry != null){
                            tv_data4.setText(mContext.getResources().getString(R.string.battery_stored_label) + ":" + set4Entry.getY());
                            tv_data4.setVisibility(View.VISIBLE);
                        }else {
                            tv_data4.setVisibility(View.GONE);
                        }
                    }
                } else {//SOC
                    // The "42" layout reads only data set 0 whatever the series count, and
                    // recomputes the index against that set, so dataSetIndex plays no part here.
                    set1 = (LineDataSet) lineChartData.getDataSetByIndex(0);
                    // Returning here also skips super.refreshContent, so the marker keeps its
                    // previous size and position.
                    if (set1 == null)return;
                    index = set1.getEntryIndex(e);
                    // The checks for -1 and -2 are separate ifs followed by a chain starting at 3;
                    // since the values differ, at most one label is written per refresh.
                    if (actionType == -1){
                        if (set1 != null) {//太阳能
                            set1Entry = set1.getEntryForIndex(index);
                            // A null entry leaves the first text view with whatever text and
                            // visibility it had before, while the other three are still hidden.
                            if (set1Entry != null){
                                tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label) + ":" + set1Entry.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }
                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }
                    }
                    if (actionType == -2){
                        if (set1 != null) {
                            set1Entry = set1.getEntryForIndex(index);
                            if (set1Entry != null){
                                tv_data.setText(mContext.getResources().getString(R.string.battery_soc_label) + ":" + set1Entry.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }
                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }
                    }
                    // actionType 3 needs socType to choose between the power and SOC labels; any
                    // other socType writes nothing.
                    if (actionType == 3) {
                        if (socType == 0) {
                            if (set1 != null) {
                                set1Entry = set1.getEntryForIndex(index);
                                if (set1Entry != null){
                                    tv_data.setText(mContext.getResources().getString(R.string.power_choose_label) + ":" + set1Entry.getY());
                                    tv_data.setVisibility(View.VISIBLE);
                                }
                                tv_data2.setVisibility(View.GONE);
                                tv_data3.setVisibility(View.GONE);
                                tv_data4.setVisibility(View.GONE);
                            }else {
                                tv_data.setVisibility(View.GONE);
                            }
                        } else if (socType == 1) {
                            if (set1 != null) {
                                set1Entry = set1.getEntryForIndex(index);
                                if (set1Entry != null){
                                    tv_data.setText(mContext.getResources().getString(R.string.soc_choose_label) + ":" + set1Entry.getY());
                                    tv_data.setVisibility(View.VISIBLE);
                                }
                                tv_data2.setVisibility(View.GONE);
                                tv_data3.setVisibility(View.GONE);
                                tv_data4.setVisibility(View.GONE);
                            }else {
                                tv_data.setVisibility(View.GONE);
                            }
                        }
                    } else if (actionType == 0) {
                        if (set1 != null) {//太阳能
                            set1Entry = set1.getEntryForIndex(index);
                            if (set1Entry != null){
                                tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label) + ":" + set1Entry.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }
                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }
                    } else if (actionType == 1) {
                        if (set1 != null) {//市电
                            set1Entry = set1.getEntryForIndex(index);
                            if (set1Entry != null){
                                tv_data.setText(mContext.getResources().getString(R.string.grid_imported_label) + ":" + set1Entry.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }
                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }
                    }else if (actionType == 2) {
                        if (set1 != null) {//用电
                            set1Entry = set1.getEntryForIndex(index);
                            if (set1Entry != null){
                                tv_data.setText(mContext.getResources().getString(R.string.load_consumed_label) + ":" + set1Entry.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }
                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else {
                            tv_data.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Logs and returns without calling super.refreshContent, so the marker keeps its
            // previous text and layout after any failure.
            HexLog.e("某个数组元素长度不足145");
            return;
        }
        // Lets MarkerView re-measure and lay out the view for the new text; reached only when
        // nothing above threw or returned early.
        super.refreshContent(e, highlight);
    }

    //获取横坐标的时间文字
    public String getTimeStr(float getX){
        // Truncates toward zero, so x = 3.9 reads record 3; a negative x throws in get() and the
        // catch returns an empty string.
        int x = (int) getX;
        try {
            String timeStr = "";
            if (data.getData() != null && data.getData().size() > 0){
                // With one series the time comes from list 0; with two or more it comes from list
                // 1, whatever series was highlighted.
                if (data.getData().size() == 1){//单条线
                    if (data.getData().get(0) != null && data.getData().get(0).size() > 0){//太阳能曲线
                        // x beyond the end of the list leaves timeStr empty, so the label reads
                        // "time:" with nothing after it.
                        if (x <= data.getData().get(0).size() - 1) {//防止转换越界
                            timeStr = data.getData().get(0).get(x).getDatetime();
                            // Drops the first 11 characters and keeps the rest; a 19-character
                            // datetime keeps its last 8 characters, while a string of 11
                            // characters or fewer is used whole.
                            if (!TextUtils.isEmpty(timeStr) && timeStr.length() > 11){
                                timeStr = timeStr.substring(11,timeStr.length());
                            }
                        }
                    }
                }else {
                    if (data.getData().get(1) != null && data.getData().get(1).size() > 0){//用电曲线
                        if (x <= data.getData().get(1).size() - 1) {//防止转换越界
                            timeStr = data.getData().get(1).get(x).getDatetime();
                            if (!TextUtils.isEmpty(timeStr) && timeStr.length() > 11){
                                timeStr = timeStr.substring(11,timeStr.length());
                            }
                        }
                    }
                }
            }
            return timeStr;
        }catch (Exception e){
            return "";
        }
    }

    /**
     * Positions the marker relative to the highlighted point. Vertically it goes below the point
     * when the point is too close to the top to fit above it, and above the point otherwise.
     * Horizontally it starts at the point, shifts left by half its width once the point is past
     * half the marker's width, then is pulled left so its right edge stays inside the chart. Both
     * fields of the point returned by getOffset() are overwritten on every call, so no earlier
     * placement carries over; on any exception the marker is drawn at the point itself.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        try {
            getChartView();
            float width = getWidth();
            float height = getHeight();

            // Example with a marker 80 high: posY 60 is within 90, so offset.y is 10 and the
            // marker hangs below; posY 200 gives offset.y = -80 - 10 - 5 = -95, placing it above.
            if (posY <= height + CIRCLE_OFFSET) {
                offset.y = CIRCLE_OFFSET;
            } else {
                offset.y = -height - CIRCLE_OFFSET - STOKE_WIDTH;
            }
            offset.x = 0;
            HexLog.e("当前posX="+posX);
            HexLog.e("当前width / 2="+width / 2);
            //marker显示在图表左侧
            if (posX>width / 2){
                offset.x = -(width / 2);
            }
            // Example with a marker 200 wide, posX 700 and a chart 720 wide: the shift gives -100,
            // the right edge would sit at 800, so offset.x becomes 720 - 700 - 200 = -180.
            if (getChartView() != null && posX + offset.x + width > getChartView().getWidth()) {
                offset.x = getChartView().getWidth() - posX - width;
            }
        } catch (Exception e) {
            offset.x = 0;
            offset.y = 0;
        }
        return offset;
    }
}
