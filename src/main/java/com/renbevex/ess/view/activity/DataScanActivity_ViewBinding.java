/*
 * Binds the views of a DataScanActivity screen into the activity's fields, connects eleven
 * clickable views to its handler methods, and later undoes both. The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view it also keeps the
 * raw View in a private field and attaches a debouncing listener that forwards the click to the
 * activity. unbind() reverses this by nulling every activity field and, through the kept Views,
 * removing every listener. It must therefore come after construction, and it can succeed only
 * once.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.renbevex.ess.R;

/**
 * Implements ButterKnife's Unbinder so the activity can release these bindings when it is torn
 * down.
 */
public class DataScanActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private DataScanActivity target;

    /**
     * These are the views that carry click listeners. They are held here, apart from the
     * activity's typed fields, so unbind can still remove their listeners after those fields have
     * been nulled.
     */
    private View ivLeftView;
    private View llPvView;
    private View llGridView;
    private View llLoadView;
    private View llBatteryView;
    private View tvDayChooseView;
    private View tvMonthChooseView;
    private View tvYearChooseView;
    private View tvTotalChooseView;
    private View rlChartOneChooseDataTypeView;
    private View rlChartOneChooseDateView;

    /**
     * Uses the window's decor view as the search root, so ids are looked up in the activity's
     * whole view tree. The content view must already be set, or the required lookups below fail.
     */
    @UiThread
    public DataScanActivity_ViewBinding(DataScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DataScanActivity_ViewBinding(final DataScanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is absent from source. The
        // description names both the field and the handler method, so that error points at both.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'clickFinish'");
        // castView throws if the found view is not an ImageView, so a layout or type mismatch
        // fails here rather than at a later use of the field.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its re-enable has
        // run on the main thread. A quick double tap therefore calls clickFinish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickFinish();
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step. It is used for fields
        // that have no click handler, so no raw View needs to be kept for them.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
        target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
        target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
        target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
        target.ivRightSetting = Utils.findRequiredViewAsType(source, R.id.iv_right_setting, "field 'ivRightSetting'", ImageView.class);
        target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivPv = Utils.findRequiredViewAsType(source, R.id.iv_pv, "field 'ivPv'", ImageView.class);
        target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
        // The four tabs pv, grid, load and battery all call the same changeActionTypeChoose. Each
        // passes the clicked view p0 so the activity can tell which tab fired.
        view = Utils.findRequiredView(source, R.id.ll_pv, "field 'llPv' and method 'changeActionTypeChoose'");
        target.llPv = Utils.castView(view, R.id.ll_pv, "field 'llPv'", LinearLayout.class);
        llPvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeActionTypeChoose(p0);
            }
        });
        target.ivGrid = Utils.findRequiredViewAsType(source, R.id.iv_grid, "field 'ivGrid'", ImageView.class);
        target.tvGrid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tvGrid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_grid, "field 'llGrid' and method 'changeActionTypeChoose'");
        target.llGrid = Utils.castView(view, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
        llGridView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeActionTypeChoose(p0);
            }
        });
        target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
        target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_load, "field 'llLoad' and method 'changeActionTypeChoose'");
        target.llLoad = Utils.castView(view, R.id.ll_load, "field 'llLoad'", LinearLayout.class);
        llLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeActionTypeChoose(p0);
            }
        });
        target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
        target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_battery, "field 'llBattery' and method 'changeActionTypeChoose'");
        target.llBattery = Utils.castView(view, R.id.ll_battery, "field 'llBattery'", LinearLayout.class);
        llBatteryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeActionTypeChoose(p0);
            }
        });
        target.llFourBtn = Utils.findRequiredViewAsType(source, R.id.ll_four_btn, "field 'llFourBtn'", LinearLayout.class);
        // The day, month, year and total buttons likewise share changeDateChoose, which receives
        // the clicked view to tell them apart.
        view = Utils.findRequiredView(source, R.id.tv_day_choose, "field 'tvDayChoose' and method 'changeDateChoose'");
        target.tvDayChoose = Utils.castView(view, R.id.tv_day_choose, "field 'tvDayChoose'", TextView.class);
        tvDayChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDateChoose(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month_choose, "field 'tvMonthChoose' and method 'changeDateChoose'");
        target.tvMonthChoose = Utils.castView(view, R.id.tv_month_choose, "field 'tvMonthChoose'", TextView.class);
        tvMonthChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDateChoose(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_year_choose, "field 'tvYearChoose' and method 'changeDateChoose'");
        target.tvYearChoose = Utils.castView(view, R.id.tv_year_choose, "field 'tvYearChoose'", TextView.class);
        tvYearChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDateChoose(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total_choose, "field 'tvTotalChoose' and method 'changeDateChoose'");
        target.tvTotalChoose = Utils.castView(view, R.id.tv_total_choose, "field 'tvTotalChoose'", TextView.class);
        tvTotalChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDateChoose(p0);
            }
        });
        target.tvChartOneUnit = Utils.findRequiredViewAsType(source, R.id.tv_chart_one_unit, "field 'tvChartOneUnit'", TextView.class);
        target.tvChartOneChooseDataType = Utils.findRequiredViewAsType(source, R.id.tv_chart_one_choose_data_type, "field 'tvChartOneChooseDataType'", TextView.class);
        // A click anywhere on this row calls changeSocType with no argument. The TextView inside
        // the row is bound only as a field.
        view = Utils.findRequiredView(source, R.id.rl_chart_one_choose_data_type, "field 'rlChartOneChooseDataType' and method 'changeSocType'");
        target.rlChartOneChooseDataType = Utils.castView(view, R.id.rl_chart_one_choose_data_type, "field 'rlChartOneChooseDataType'", RelativeLayout.class);
        rlChartOneChooseDataTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeSocType();
            }
        });
        target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        target.tvChartOneChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_chart_one_choose_date, "field 'tvChartOneChooseDate'", TextView.class);
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        // The date row as a whole calls clickChooseDataOne. ivPrevious and ivNext inside it are
        // bound as plain fields and get no listener here.
        view = Utils.findRequiredView(source, R.id.rl_chart_one_choose_date, "field 'rlChartOneChooseDate' and method 'clickChooseDataOne'");
        target.rlChartOneChooseDate = Utils.castView(view, R.id.rl_chart_one_choose_date, "field 'rlChartOneChooseDate'", RelativeLayout.class);
        rlChartOneChooseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChooseDataOne();
            }
        });
        target.rlChartOneChoose = Utils.findRequiredViewAsType(source, R.id.rl_chart_one_choose, "field 'rlChartOneChoose'", RelativeLayout.class);
        // lcOne and lcTwo are MPAndroidChart charts, a LineChart and a BarChart, bound as ordinary
        // required views.
        target.lcOne = Utils.findRequiredViewAsType(source, R.id.lc_one, "field 'lcOne'", LineChart.class);
        target.lcTwo = Utils.findRequiredViewAsType(source, R.id.lc_two, "field 'lcTwo'", BarChart.class);
        target.tvGtLeftLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_left_label, "field 'tvGtLeftLabel'", TextView.class);
        target.tvGtLeft = Utils.findRequiredViewAsType(source, R.id.tv_gt_left, "field 'tvGtLeft'", TextView.class);
        target.ivGtRight = Utils.findRequiredViewAsType(source, R.id.iv_gt_right, "field 'ivGtRight'", TextView.class);
        target.tvGtRight = Utils.findRequiredViewAsType(source, R.id.tv_gt_right, "field 'tvGtRight'", TextView.class);
        target.llPointTwo = Utils.findRequiredViewAsType(source, R.id.ll_point_two, "field 'llPointTwo'", LinearLayout.class);
        target.tvGtThirdLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_third_label, "field 'tvGtThirdLabel'", TextView.class);
        target.tvGtThird = Utils.findRequiredViewAsType(source, R.id.tv_gt_third, "field 'tvGtThird'", TextView.class);
        target.tvGtFourthLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_fourth_label, "field 'tvGtFourthLabel'", TextView.class);
        target.tvGtFourth = Utils.findRequiredViewAsType(source, R.id.tv_gt_fourth, "field 'tvGtFourth'", TextView.class);
        target.llPointThree = Utils.findRequiredViewAsType(source, R.id.ll_point_three, "field 'llPointThree'", LinearLayout.class);
        target.llChartOne = Utils.findRequiredViewAsType(source, R.id.ll_chart_one, "field 'llChartOne'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so the fields can still be cleared after this.target is set
        // to null on the next lines.
        DataScanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeat call throw "Bindings already
        // cleared." instead of running the clearing steps again.
        this.target = null;

        // Nulls each field the constructor set, in the same order, so the activity holds no
        // references to the views after unbinding.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ivRightAdd = null;
        target.ivRightAction = null;
        target.ivRightAlarm = null;
        target.ivRightPoint = null;
        target.ivRightSetting = null;
        target.llTopRight = null;
        target.llTop = null;
        target.ivPv = null;
        target.tvPv = null;
        target.llPv = null;
        target.ivGrid = null;
        target.tvGrid = null;
        target.llGrid = null;
        target.ivLoad = null;
        target.tvLoad = null;
        target.llLoad = null;
        target.ivBattery = null;
        target.tvBattery = null;
        target.llBattery = null;
        target.llFourBtn = null;
        target.tvDayChoose = null;
        target.tvMonthChoose = null;
        target.tvYearChoose = null;
        target.tvTotalChoose = null;
        target.tvChartOneUnit = null;
        target.tvChartOneChooseDataType = null;
        target.rlChartOneChooseDataType = null;
        target.ivPrevious = null;
        target.tvChartOneChooseDate = null;
        target.ivNext = null;
        target.rlChartOneChooseDate = null;
        target.rlChartOneChoose = null;
        target.lcOne = null;
        target.lcTwo = null;
        target.tvGtLeftLabel = null;
        target.tvGtLeft = null;
        target.ivGtRight = null;
        target.tvGtRight = null;
        target.llPointTwo = null;
        target.tvGtThirdLabel = null;
        target.tvGtThird = null;
        target.tvGtFourthLabel = null;
        target.tvGtFourth = null;
        target.llPointThree = null;
        target.llChartOne = null;

        // Each anonymous listener captured target. Removing the listeners stops the views from
        // keeping the activity reachable, and nulling the fields then drops this binding's own
        // references to the views.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        llPvView.setOnClickListener(null);
        llPvView = null;
        llGridView.setOnClickListener(null);
        llGridView = null;
        llLoadView.setOnClickListener(null);
        llLoadView = null;
        llBatteryView.setOnClickListener(null);
        llBatteryView = null;
        tvDayChooseView.setOnClickListener(null);
        tvDayChooseView = null;
        tvMonthChooseView.setOnClickListener(null);
        tvMonthChooseView = null;
        tvYearChooseView.setOnClickListener(null);
        tvYearChooseView = null;
        tvTotalChooseView.setOnClickListener(null);
        tvTotalChooseView = null;
        rlChartOneChooseDataTypeView.setOnClickListener(null);
        rlChartOneChooseDataTypeView = null;
        rlChartOneChooseDateView.setOnClickListener(null);
        rlChartOneChooseDateView = null;
    }
}
