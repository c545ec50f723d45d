/*
 * Fills and positions the popup that MPAndroidChart shows for a highlighted point on a line chart.
 * The constructor binds one time line and four value lines from the given layout, and keeps the
 * chart, the scanned data, the template id and the action and soc types. On each highlight,
 * refreshContent finds where the tapped entry sits in its series and reads the entries at that
 * same index from up to four series. It asks getTimeStr for the time text and shows one labelled
 * line per value. Template "42" instead shows a single line whose label comes from the action and
 * soc types. getOffsetForDrawingAtPoint then places the box beside the point.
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
import com.renbevex.ess.entity.DataScanEntity;

import java.util.List;

/**
 * 自定义MarkerView，用于显示点击时的结果框
 */
public class CustomMarkerView extends MarkerView{

    private TextView tv_time;
    /**
     * Value lines in fixed order: tv_data is the first series, tv_data2 the second, and so on.
     * Lines without a value are set to GONE so the box shrinks.
     */
    private TextView tv_data,tv_data2,tv_data3,tv_data4;
    /**
     * Source of the data sets; its set i is read alongside local_data.getData() entry i, so the
     * two must have matching series.
     */
    LineChart lineChart;
    public static final int ARROW_SIZE = 10;
    /**
     * Extra gap, in pixels, added only when the box is drawn above the point.
     */
    private static final float STOKE_WIDTH = 5f;

    /**
     * Per-series lists whose size picks how many series are read. Their getDatetime values supply
     * the time text.
     */
    private DataScanEntity local_data;
    private String local_templateId; //42代表一个表的表模式，非42代表四个表的表型
    /**
     * In template "42", 0, 1 and 2 pick one of three labels, and 3 defers to local_soc_type. Any
     * other value leaves the value lines untouched.
     */
    private int local_action_type;
    private int local_soc_type;

    private Context mContext;

    public CustomMarkerView(Context context, int layoutResource,
                            DataScanEntity data, LineChart lineChart,
                            String templateId,int action_type,int socType) {
        // The layout must contain tv_time and tv_data through tv_data4; they are looked up once
        // here and reused on every refresh.
        super(context, layoutResource);
        tv_time = (TextView)findViewById(R.id.tv_time);
        tv_data = (TextView)findViewById(R.id.tv_data);
        tv_data2 = (TextView)findViewById(R.id.tv_data2);
        tv_data3 = (TextView)findViewById(R.id.tv_data3);
        tv_data4 = (TextView)findViewById(R.id.tv_data4);

        mContext = context;
        this.local_data = data;
        this.lineChart = lineChart;
        local_templateId = templateId;
        local_action_type = action_type;
        local_soc_type = socType;
    }

    //刷新显示结果
    @Override
    public void refreshContent(Entry e, Highlight highlight) {        // 显示自己想要展示的数据
        // Any exception here, including one thrown by getTimeStr, clears the time and hides the
        // data views. super.refreshContent still runs afterwards.
        try {
            // Entries stay null for series beyond the count in local_data, and those lines are
            // hidden below.
            Entry e1 = null;
            Entry e2 = null;
            Entry e3 = null;
            Entry e4 = null;
            LineDataSet dataSet1 = null;
            LineDataSet dataSet2 = null;
            LineDataSet dataSet3 = null;
            LineDataSet dataSet4 = null;
            // If dataSetIndex is outside 0..3, index stays 0 and the first point of each series is
            // shown.
            int index = 0;
            int dataSetIndex = highlight.getDataSetIndex();

            // With no series data, nothing is updated and the box keeps whatever it showed last.
            if(local_data.getData() != null && local_data.getData().size() > 0){

                LineData lineData = lineChart.getLineData();

                // 选中的曲线在当前表型中不存在时，对应数据集为null，会抛出异常
                if(local_data.getData().size() == 1){
                    dataSet1 = (LineDataSet) lineData.getDataSetByIndex(0);
                    if( dataSetIndex == 0){
                        // Index of the tapped entry within its own series. The same index is then
                        // read from every other series, so the lines agree only when series
                        // entries line up by position.
                        index = dataSet1.getEntryIndex(e);
                    }else if( dataSetIndex == 1){
                        index = dataSet2.getEntryIndex(e);
                    }else if( dataSetIndex == 2){
                        index = dataSet3.getEntryIndex(e);
                    }else if( dataSetIndex == 3){
                        index = dataSet4.getEntryIndex(e);
                    }
                    if( dataSet1 != null) e1 = dataSet1.getEntryForIndex(index);
                }else if(local_data.getData().size() == 2){
                    dataSet1 = (LineDataSet) lineData.getDataSetByIndex(0);
                    dataSet2 = (LineDataSet) lineData.getDataSetByIndex(1);
                    if( dataSetIndex == 0){
                        // Example: tapping the fifth point of the second series gives dataSetIndex
                        // 1 and index 4, so e1 and e2 are both entry 4 of their series.
                        index = dataSet1.getEntryIndex(e);
                    }else if( dataSetIndex == 1){
                        index = dataSet2.getEntryIndex(e);
                    }else if( dataSetIndex == 2){
                        index = dataSet3.getEntryIndex(e);
                    }else if( dataSetIndex == 3){
                        index = dataSet4.getEntryIndex(e);
                    }

                    if( dataSet1 != null) e1 = dataSet1.getEntryForIndex(index);
                    if( dataSet2 != null) e2 = dataSet2.getEntryForIndex(index);
                }else if(local_data.getData().size() == 3){
                    dataSet1 = (LineDataSet) lineData.getDataSetByIndex(0);
                    dataSet2 = (LineDataSet) lineData.getDataSetByIndex(1);
                    dataSet3 = (LineDataSet) lineData.getDataSetByIndex(2);
                    if( dataSetIndex == 0){
                        index = dataSet1.getEntryIndex(e);
                    }else if( dataSetIndex == 1){
                        index = dataSet2.getEntryIndex(e);
                    }else if( dataSetIndex == 2){
                        index = dataSet3.getEntryIndex(e);
                    }else if( dataSetIndex == 3){
                        index = dataSet4.getEntryIndex(e);
                    }

                    if( dataSet1 != null) e1 = dataSet1.getEntryForIndex(index);
                    if( dataSet2 != null) e2 = dataSet2.getEntryForIndex(index);
                    if( dataSet3 != null) e3 = dataSet3.getEntryForIndex(index);
                }else if(local_data.getData().size() == 4){
                    dataSet1 = (LineDataSet) lineData.getDataSetByIndex(0);
                    dataSet2 = (LineDataSet) lineData.getDataSetByIndex(1);
                    dataSet3 = (LineDataSet) lineData.getDataSetByIndex(2);
                    dataSet4 = (LineDataSet) lineData.getDataSetByIndex(3);
                    if( dataSetIndex == 0){
                        index = dataSet1.getEntryIndex(e);
                    }else if( dataSetIndex == 1){
                        index = dataSet2.getEntryIndex(e);
                    }else if( dataSetIndex == 2){
                        index = dataSet3.getEntryIndex(e);
                    }else if( dataSetIndex == 3){
                        index = dataSet4.getEntryIndex(e);
                    }
                    if( dataSet1 != null) e1 = dataSet1.getEntryForIndex(index);
                    if( dataSet2 != null) e2 = dataSet2.getEntryForIndex(index);
                    if( dataSet3 != null) e3 = dataSet3.getEntryForIndex(index);
                    if( dataSet4 != null) e4 = dataSet4.getEntryForIndex(index);
                }

                HexLog.e("x,y轴", "/" + index + "/" + dataSetIndex);
                // The entry's x value is used as a list index for the time text.
                tv_time.setText("time:" + getTimeStr(e.getX()));
                // Non-"42" branch: labels are fixed by position as solar produced, load consumed,
                // grid imported and battery stored.
                if(!local_templateId.equals("42")){ //多表型
                    if( local_data.getData().size() == 1){
                        // e1 is not null-checked here; a null entry throws, and the catch below
                        // hides all value lines.
                        tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label)+":" + e1.getY());
                        tv_data.setVisibility(View.VISIBLE);

                        tv_data2.setVisibility(View.GONE);
                        tv_data3.setVisibility(View.GONE);
                        tv_data4.setVisibility(View.GONE);
                    }else if( local_data.getData().size() == 2){
                        // A missing entry hides its line instead of showing stale text.
                        if( e1 != null){
                            tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label)+":" + e1.getY());
                            tv_data.setVisibility(View.VISIBLE);
                        }else{
                            tv_data.setVisibility(View.GONE);
                        }

                        if( e2 != null){
                            tv_data2.setText(mContext.getResources().getString(R.string.load_consumed_label)+":" + e2.getY());
                            tv_data2.setVisibility(View.VISIBLE);
                        }else {
                            tv_data2.setVisibility(View.GONE);
                        }

                        // Lines past the series count are hidden so leftovers from an earlier,
                        // larger refresh don't show.
                        tv_data3.setVisibility(View.GONE);
                        tv_data4.setVisibility(View.GONE);
                    }else if( local_data.getData().size() == 3){
                        if( e1 != null){
                            tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label)+":" + e1.getY());
                            tv_data.setVisibility(View.VISIBLE);
                        }else{
                            tv_data.setVisibility(View.GONE);
                        }

                        if( e2 != null){
                            tv_data2.setText(mContext.getResources().getString(R.string.load_consumed_label)+":" + e2.getY());
                            tv_data2.setVisibility(View.VISIBLE);
                        }else {
                            tv_data2.setVisibility(View.GONE);
                        }

                        if( e3 != null){
                            tv_data3.setText(mContext.getResources().getString(R.string.grid_imported_label)+":" + e3.getY());
                            tv_data3.setVisibility(View.VISIBLE);
                        }else {
                            tv_data3.setVisibility(View.GONE);
                        }

                        tv_data4.setVisibility(View.GONE);
                    }else if( local_data.getData().size() == 4){
                        if( e1 != null){
                            tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label)+":" + e1.getY());
                            tv_data.setVisibility(View.VISIBLE);
                        }else{
                            tv_data.setVisibility(View.GONE);
                        }

                        if( e2 != null){
                            tv_data2.setText(mContext.getResources().getString(R.string.load_consumed_label)+":" + e2.getY());
                            tv_data2.setVisibility(View.VISIBLE);
                        }else {
                            tv_data2.setVisibility(View.GONE);
                        }

                        if( e3 != null){
                            tv_data3.setText(mContext.getResources().getString(R.string.grid_imported_label)+":" + e3.getY());
                            tv_data3.setVisibility(View.VISIBLE);
                        }else {
                            tv_data3.setVisibility(View.GONE);
                        }

                        if( e4 != null){
                            tv_data4.setText(mContext.getResources().getString(R.string.battery_stored_label)+":" + e4.getY());
                            tv_data4.setVisibility(View.VISIBLE);
                        }else {
                            tv_data4.setVisibility(View.GONE);
                        }
                    }
                }else{ //一个表型针对所有发电、用电、功率和soc分别显示
                    // Template "42" reads only the first data set, whichever series was
                    // highlighted. The label depends only on the stored types.
                    dataSet1 = (LineDataSet) lineData.getDataSetByIndex(0);
                    int index1 = dataSet1.getEntryIndex(e);
                    // Action type 3 shows either a power label (soc type 0) or a soc label (soc
                    // type 1). Other soc types change nothing.
                    if(local_action_type == 3){
                        if( local_soc_type == 0){
                            if( dataSet1 != null){
                                Entry e_1 = dataSet1.getEntryForIndex(index1);
                                // If the entry is null, tv_data keeps its previous text and
                                // visibility while the other lines are still hidden.
                                if( e_1 != null){
                                    tv_data.setText(mContext.getResources().getString(R.string.power_choose_label)+":" + e_1.getY());
                                    tv_data.setVisibility(View.VISIBLE);
                                }
                                tv_data2.setVisibility(View.GONE);
                                tv_data3.setVisibility(View.GONE);
                                tv_data4.setVisibility(View.GONE);
                            }else{
                                tv_data.setVisibility(View.GONE);
                            }
                        }else if( local_soc_type == 1){
                            if( dataSet1 != null){
                                Entry e_1 = dataSet1.getEntryForIndex(index1);
                                if( e_1 != null){
                                    tv_data.setText(mContext.getResources().getString(R.string.soc_choose_label)+":" + e_1.getY());
                                    tv_data.setVisibility(View.VISIBLE);
                                }
                                tv_data2.setVisibility(View.GONE);
                                tv_data3.setVisibility(View.GONE);
                                tv_data4.setVisibility(View.GONE);
                            }else{
                                tv_data.setVisibility(View.GONE);
                            }
                        }
                    }else if(local_action_type == 0){
                        if( dataSet1 != null){
                            Entry e_1 = dataSet1.getEntryForIndex(index1);
                            if( e_1 != null){
                                tv_data.setText(mContext.getResources().getString(R.string.solar_produced_label)+":" + e_1.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }

                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else{
                            tv_data.setVisibility(View.GONE);
                        }
                    }else if(local_action_type == 1){
                        if( dataSet1 != null){
                            Entry e_1 = dataSet1.getEntryForIndex(index1);
                            if( e_1 != null){
                                tv_data.setText(mContext.getResources().getString(R.string.grid_imported_label)+":" + e_1.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }

                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else{
                            tv_data.setVisibility(View.GONE);
                        }
                    }else if(local_action_type == 2){
                        if( dataSet1 != null){
                            Entry e_1 = dataSet1.getEntryForIndex(index1);
                            if( e_1 != null){
                                tv_data.setText(mContext.getResources().getString(R.string.load_consumed_label)+":" + e_1.getY());
                                tv_data.setVisibility(View.VISIBLE);
                            }

                            tv_data2.setVisibility(View.GONE);
                            tv_data3.setVisibility(View.GONE);
                            tv_data4.setVisibility(View.GONE);
                        }else{
                            tv_data.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }catch (Exception ex){
            // Any failure blanks the time and hides every value line rather than showing partial
            // or stale values.
            HexLog.e("CustomMarkerView", "refreshContent: " + ex);
            tv_time.setText("");
            tv_data.setVisibility(View.GONE);
            tv_data2.setVisibility(View.GONE);
            tv_data3.setVisibility(View.GONE);
            tv_data4.setVisibility(View.GONE);
        }
        // Runs after the views are updated, so the base MarkerView measures and lays out the box
        // with the new text and visibilities.
        super.refreshContent(e, highlight);
    }

    public String getTimeStr(float time){
        String timeString = "";
        // The x value is truncated to an int and used as a position in the series list, so x
        // values must be point indexes.
        int index = (int) time;
        // Empty text for missing data; refreshContent then shows "time:" with nothing after it.
        if( local_data.getData() == null || local_data.getData().size() <= 0) return timeString;

        if(local_data.getData().size() == 1){
            //这时候用data(0)的长度得到
            if( local_data.getData().get(0) != null && local_data.getData().get(0).size() > 0){
                // An index past the end of the list gives empty text rather than an exception.
                if(index > local_data.getData().get(0).size() - 1){
                    return timeString;
                }else{
                    timeString = local_data.getData().get(0).get(index).getDatetime();
                    // Drops the first 11 characters. For a value shaped "yyyy-MM-dd HH:mm:ss" only
                    // "HH:mm:ss" remains; strings of 11 characters or fewer are kept whole.
                    if( !TextUtils.isEmpty(timeString) && timeString.length() > 11){
                        timeString = timeString.substring(11,timeString.length());
                    }
                }
            }
        }else{
            // With two or more series, the time comes from the second list, so its length bounds
            // which points get a time.
            if( local_data.getData().get(1) != null && local_data.getData().get(1).size() > 0){
                if(index > local_data.getData().get(1).size() - 1){
                    return timeString;
                }else{
                    timeString = local_data.getData().get(1).get(index).getDatetime();
                    if( !TextUtils.isEmpty(timeString) && timeString.length() > 11){
                        timeString = timeString.substring(11,timeString.length());
                    }
                }
            }
        }

        return timeString;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        try{

            int arrow_y_offset = 10;

            getChartView();
            float width = getWidth();
            float height = getHeight();

            // Near the top edge the box goes below the point. Example: height 120 and posY 100
            // give 100 <= 130, so offset.y is 10. At posY 300 it goes above with offset.y -135,
            // leaving a 15px gap.
            if (posY <= height + arrow_y_offset) {
                //上下剪头
                offset.y = arrow_y_offset;
            } else {
                offset.y = -height - arrow_y_offset - STOKE_WIDTH;
            }

            offset.x = 0;

            // Once the point is past half the box's width from the left, the box is centered on
            // it. Example: width 200 and posX 80 keep offset.x at 0, while posX 150 gives -100.
            if (posX > width/2f) {
                //左右剪头
                offset.x = -(width / 2f);
            }
        }catch (Exception e){
            // On any failure the box is drawn with its corner exactly at the point.
            offset.x = 0;
            offset.y = 0;
        }

        return  offset;
    }

}
