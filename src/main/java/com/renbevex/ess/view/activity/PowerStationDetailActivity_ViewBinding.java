/*
 * Binds the views of the power-station detail screen to fields of a PowerStationDetailActivity and
 * later clears them again, using the ButterKnife Unbinder contract. The two-argument constructor
 * walks a view hierarchy once and assigns each resource id's view to its field, checking both
 * presence and type. The one-argument constructor only picks the window's decor view as that
 * hierarchy and delegates. unbind() is the single teardown path: it detaches the binding from the
 * activity and nulls every field the constructor set, so the two lists must be kept in step.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.renbevex.ess.R;
import com.renbevex.ess.widget.SlideRecyclerView;

/**
 * Holds the one activity it filled in, so that unbind() can reach the same fields later; one
 * instance serves one bind/unbind cycle.
 */
public class PowerStationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value is the marker that unbind() has
   * already run.
   */
  private PowerStationDetailActivity target;

  @UiThread
  public PowerStationDetailActivity_ViewBinding(PowerStationDetailActivity target) {
    // Searches the whole window through its decor view, so the activity must already have set its
    // content view; otherwise the first lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills every field from the given root, in the order listed; a lookup that fails throws and
   * leaves the remaining fields unset, with this.target already assigned.
   */
  @UiThread
  public PowerStationDetailActivity_ViewBinding(PowerStationDetailActivity target,
      View source) {
    // Stored before any lookup so the binding always knows its activity, even while fields are
    // still being assigned.
    this.target = target;

    // findRequiredViewAsType looks up the id under source and throws IllegalStateException, naming
    // the quoted field text, when the view is missing or is not of the given class; so a layout
    // edit that drops or retypes an id fails here, at bind time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
    target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
    target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
    target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
    // The ids from iv_left to ll_top are the header controls; iv_right_setting and ll_top_right,
    // bound near the end, sit with them.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // findRequiredView has no type check and returns a plain View, which matches fields declared
    // as View, such as the sketch and equipment markers.
    target.vSketch = Utils.findRequiredView(source, R.id.v_sketch, "field 'vSketch'");
    target.llSketch = Utils.findRequiredViewAsType(source, R.id.ll_sketch, "field 'llSketch'", LinearLayout.class);
    target.vEquipment = Utils.findRequiredView(source, R.id.v_equipment, "field 'vEquipment'");
    target.llEquipment = Utils.findRequiredViewAsType(source, R.id.ll_equipment, "field 'llEquipment'", LinearLayout.class);
    // Address and weather views come first among the station content fields, followed by the
    // summary value texts.
    target.tvPowerAddress = Utils.findRequiredViewAsType(source, R.id.tv_power_address, "field 'tvPowerAddress'", TextView.class);
    target.ivPowerWeatherIcon = Utils.findRequiredViewAsType(source, R.id.iv_power_weather_icon, "field 'ivPowerWeatherIcon'", ImageView.class);
    target.tvPowerWeatherType = Utils.findRequiredViewAsType(source, R.id.tv_power_weather_type, "field 'tvPowerWeatherType'", TextView.class);
    target.tvPowerWeatherNum = Utils.findRequiredViewAsType(source, R.id.tv_power_weather_num, "field 'tvPowerWeatherNum'", TextView.class);
    // Each of these TextViews holds one summary value, such as today's yield or accumulated
    // income.
    target.tvPowerTodayYieldValue = Utils.findRequiredViewAsType(source, R.id.tv_power_today_yield_value, "field 'tvPowerTodayYieldValue'", TextView.class);
    target.tvPowerCurrentPowerValue = Utils.findRequiredViewAsType(source, R.id.tv_power_current_power_value, "field 'tvPowerCurrentPowerValue'", TextView.class);
    target.tvPowerSettingTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_power_setting_time_value, "field 'tvPowerSettingTimeValue'", TextView.class);
    target.tvPowerMonthlyPowerValue = Utils.findRequiredViewAsType(source, R.id.tv_power_monthly_power_value, "field 'tvPowerMonthlyPowerValue'", TextView.class);
    target.tvPowerMonthlyIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_power_monthly_income_value, "field 'tvPowerMonthlyIncomeValue'", TextView.class);
    target.tvPowerGrossGenerationValue = Utils.findRequiredViewAsType(source, R.id.tv_power_gross_generation_value, "field 'tvPowerGrossGenerationValue'", TextView.class);
    target.tvPowerAccumulateIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_power_accumulate_income_value, "field 'tvPowerAccumulateIncomeValue'", TextView.class);
    target.tvPowerRealTimeData = Utils.findRequiredViewAsType(source, R.id.tv_power_real_time_data, "field 'tvPowerRealTimeData'", TextView.class);
    target.tvPowerStatisticalData = Utils.findRequiredViewAsType(source, R.id.tv_power_statistical_data, "field 'tvPowerStatisticalData'", TextView.class);
    // The Gt and NotGt groups are bound alike and both must exist in the layout even if only one
    // is on screen, since a hidden view is still found by id.
    target.ivPowerRealTimePowerGt = Utils.findRequiredViewAsType(source, R.id.iv_power_real_time_power_gt, "field 'ivPowerRealTimePowerGt'", ImageView.class);
    target.tvPowerRealTimePower = Utils.findRequiredViewAsType(source, R.id.tv_power_real_time_power, "field 'tvPowerRealTimePower'", TextView.class);
    target.ivPowerSoc = Utils.findRequiredViewAsType(source, R.id.iv_power_soc, "field 'ivPowerSoc'", ImageView.class);
    target.tvPowerSoc = Utils.findRequiredViewAsType(source, R.id.tv_power_soc, "field 'tvPowerSoc'", TextView.class);
    target.ivPowerTodayYield = Utils.findRequiredViewAsType(source, R.id.iv_power_today_yield, "field 'ivPowerTodayYield'", ImageView.class);
    target.tvPowerTodayYield = Utils.findRequiredViewAsType(source, R.id.tv_power_today_yield, "field 'tvPowerTodayYield'", TextView.class);
    target.llPowerGt = Utils.findRequiredViewAsType(source, R.id.ll_power_gt, "field 'llPowerGt'", LinearLayout.class);
    target.tvPowerRealTimePowerNotGt = Utils.findRequiredViewAsType(source, R.id.tv_power_real_time_power_not_gt, "field 'tvPowerRealTimePowerNotGt'", TextView.class);
    target.tvPowerCurrentBatteryNotGt = Utils.findRequiredViewAsType(source, R.id.tv_power_current_battery_not_gt, "field 'tvPowerCurrentBatteryNotGt'", TextView.class);
    target.llPowerCurrentBattery = Utils.findRequiredViewAsType(source, R.id.ll_power_current_battery, "field 'llPowerCurrentBattery'", LinearLayout.class);
    target.tvPowerTodayYieldNotGt = Utils.findRequiredViewAsType(source, R.id.tv_power_today_yield_not_gt, "field 'tvPowerTodayYieldNotGt'", TextView.class);
    target.llPowerNotGt = Utils.findRequiredViewAsType(source, R.id.ll_power_not_gt, "field 'llPowerNotGt'", LinearLayout.class);
    // The date text, chooser row and time-pick row serve the first chart section.
    target.tvChartOneChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_chart_one_choose_date, "field 'tvChartOneChooseDate'", TextView.class);
    target.rlChartOneChooseData = Utils.findRequiredViewAsType(source, R.id.rl_chart_one_choose_data, "field 'rlChartOneChooseData'", RelativeLayout.class);
    target.rlTimePick = Utils.findRequiredViewAsType(source, R.id.rl_time_pick, "field 'rlTimePick'", RelativeLayout.class);
    // Although these fields start with rv, they are cast to LineChart; changing the layout element
    // to another widget would make this cast fail at bind time.
    target.rvPower = Utils.findRequiredViewAsType(source, R.id.rv_power, "field 'rvPower'", LineChart.class);
    target.rvBattery = Utils.findRequiredViewAsType(source, R.id.rv_battery, "field 'rvBattery'", LineChart.class);
    // Left and right values of the first labelled pair; more pairs (third, fourth, five) follow
    // further down.
    target.tvGtLeft = Utils.findRequiredViewAsType(source, R.id.tv_gt_left, "field 'tvGtLeft'", TextView.class);
    target.tvGtRight = Utils.findRequiredViewAsType(source, R.id.tv_gt_right, "field 'tvGtRight'", TextView.class);
    target.llLeftLeftPage = Utils.findRequiredViewAsType(source, R.id.ll_left_left_page, "field 'llLeftLeftPage'", LinearLayout.class);
    // The month, year and total views sit beside the statistics date chooser and the bar chart.
    target.tvPowerMonth = Utils.findRequiredViewAsType(source, R.id.tv_power_month, "field 'tvPowerMonth'", TextView.class);
    target.tvPowerYear = Utils.findRequiredViewAsType(source, R.id.tv_power_year, "field 'tvPowerYear'", TextView.class);
    target.tvPowerTotal = Utils.findRequiredViewAsType(source, R.id.tv_power_total, "field 'tvPowerTotal'", TextView.class);
    target.tvChartStatisticsChooseDate = Utils.findRequiredViewAsType(source, R.id.tv_chart_statistics_choose_date, "field 'tvChartStatisticsChooseDate'", TextView.class);
    target.rlChartStatisticsChooseDates = Utils.findRequiredViewAsType(source, R.id.rl_chart_statistics_choose_dates, "field 'rlChartStatisticsChooseDates'", RelativeLayout.class);
    // Unlike the two line charts above, this one must be a BarChart.
    target.rvPowerNum = Utils.findRequiredViewAsType(source, R.id.rv_power_num, "field 'rvPowerNum'", BarChart.class);
    target.tvPieTop = Utils.findRequiredViewAsType(source, R.id.tv_pie_top, "field 'tvPieTop'", TextView.class);
    // The first of two PieCharts; each pie has its own group of value texts and its own wrapping
    // LinearLayout.
    target.rvPhotovoltaicOutput = Utils.findRequiredViewAsType(source, R.id.rv_photovoltaic_output, "field 'rvPhotovoltaicOutput'", PieChart.class);
    target.tvOnGridGrid = Utils.findRequiredViewAsType(source, R.id.tv_on_grid_grid, "field 'tvOnGridGrid'", TextView.class);
    target.tvBatteryGharge = Utils.findRequiredViewAsType(source, R.id.tv_battery_gharge, "field 'tvBatteryGharge'", TextView.class);
    target.tvSelfUsedTop = Utils.findRequiredViewAsType(source, R.id.tv_self_used_top, "field 'tvSelfUsedTop'", TextView.class);
    target.llPieTop = Utils.findRequiredViewAsType(source, R.id.ll_pie_top, "field 'llPieTop'", LinearLayout.class);
    // Bound as a plain View with no cast, like the other v-prefixed fields.
    target.vPieCenter = Utils.findRequiredView(source, R.id.v_pie_center, "field 'vPieCenter'");
    target.tvPieBtm = Utils.findRequiredViewAsType(source, R.id.tv_pie_btm, "field 'tvPieBtm'", TextView.class);
    // The second PieChart, whose texts (self used, battery discharge, grid purchase) are bound
    // right after it.
    target.rvLoadPower = Utils.findRequiredViewAsType(source, R.id.rv_load_power, "field 'rvLoadPower'", PieChart.class);
    target.tvSelfUsed = Utils.findRequiredViewAsType(source, R.id.tv_self_used, "field 'tvSelfUsed'", TextView.class);
    target.tvBatteryDischarge = Utils.findRequiredViewAsType(source, R.id.tv_battery_discharge, "field 'tvBatteryDischarge'", TextView.class);
    target.tvPowerGridPurchase = Utils.findRequiredViewAsType(source, R.id.tv_power_grid_purchase, "field 'tvPowerGridPurchase'", TextView.class);
    target.llPieBtm = Utils.findRequiredViewAsType(source, R.id.ll_pie_btm, "field 'llPieBtm'", LinearLayout.class);
    // ll_pie_show wraps both pie sections.
    target.llPieShow = Utils.findRequiredViewAsType(source, R.id.ll_pie_show, "field 'llPieShow'", LinearLayout.class);
    target.llLeftRightPage = Utils.findRequiredViewAsType(source, R.id.ll_left_right_page, "field 'llLeftRightPage'", LinearLayout.class);
    // The left page is cast to ScrollView.
    target.slLeftPage = Utils.findRequiredViewAsType(source, R.id.sl_left_page, "field 'slLeftPage'", ScrollView.class);
    // Each device status (all, online, offline, fault) gets the same triple: a count TextView, a
    // plain marker View and a LinearLayout container.
    target.tvAllLineNum = Utils.findRequiredViewAsType(source, R.id.tv_all_line_num, "field 'tvAllLineNum'", TextView.class);
    target.vAllLine = Utils.findRequiredView(source, R.id.v_all_line, "field 'vAllLine'");
    target.llAllLine = Utils.findRequiredViewAsType(source, R.id.ll_all_line, "field 'llAllLine'", LinearLayout.class);
    target.tvOnlineNum = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tvOnlineNum'", TextView.class);
    target.vOnline = Utils.findRequiredView(source, R.id.v_online, "field 'vOnline'");
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.tvOfflineNum = Utils.findRequiredViewAsType(source, R.id.tv_offline_num, "field 'tvOfflineNum'", TextView.class);
    target.vOffline = Utils.findRequiredView(source, R.id.v_offline, "field 'vOffline'");
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    target.tvFaultNum = Utils.findRequiredViewAsType(source, R.id.tv_fault_num, "field 'tvFaultNum'", TextView.class);
    target.vFault = Utils.findRequiredView(source, R.id.v_fault, "field 'vFault'");
    target.llFault = Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'llFault'", LinearLayout.class);
    // Four separate SlideRecyclerView lists, one per status tab; each is found by its own id, so
    // they can't share one view.
    target.rvAll = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rvAll'", SlideRecyclerView.class);
    target.rvOnline = Utils.findRequiredViewAsType(source, R.id.rv_online, "field 'rvOnline'", SlideRecyclerView.class);
    target.rvOffline = Utils.findRequiredViewAsType(source, R.id.rv_offline, "field 'rvOffline'", SlideRecyclerView.class);
    target.rvFault = Utils.findRequiredViewAsType(source, R.id.rv_fault, "field 'rvFault'", SlideRecyclerView.class);
    // Though named like a floating button, this field is cast to TextView, so the layout element
    // must be a TextView or a subclass of it.
    target.fabAddDevice = Utils.findRequiredViewAsType(source, R.id.fab_add_device, "field 'fabAddDevice'", TextView.class);
    // The right page is cast to FrameLayout, not to LinearLayout as its prefix might suggest.
    target.llRightPage = Utils.findRequiredViewAsType(source, R.id.ll_right_page, "field 'llRightPage'", FrameLayout.class);
    target.ivRightSetting = Utils.findRequiredViewAsType(source, R.id.iv_right_setting, "field 'ivRightSetting'", ImageView.class);
    target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    // Icons for the NotGt battery and yield items; they are looked up separately from the texts
    // for the same items above.
    target.ivPowerCurrentBatteryNotGt = Utils.findRequiredViewAsType(source, R.id.iv_power_current_battery_not_gt, "field 'ivPowerCurrentBatteryNotGt'", ImageView.class);
    target.ivPowerTodayYieldNotGt = Utils.findRequiredViewAsType(source, R.id.iv_power_today_yield_not_gt, "field 'ivPowerTodayYieldNotGt'", ImageView.class);
    // Label and value views for the third and fourth pairs, which extend the left/right pair bound
    // earlier.
    target.tvGtLeftLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_left_label, "field 'tvGtLeftLabel'", TextView.class);
    target.tvGtRightLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_right_label, "field 'tvGtRightLabel'", TextView.class);
    target.tvGtThirdLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_third_label, "field 'tvGtThirdLabel'", TextView.class);
    target.tvGtThird = Utils.findRequiredViewAsType(source, R.id.tv_gt_third, "field 'tvGtThird'", TextView.class);
    target.tvGtFourthLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_fourth_label, "field 'tvGtFourthLabel'", TextView.class);
    target.tvGtFourth = Utils.findRequiredViewAsType(source, R.id.tv_gt_fourth, "field 'tvGtFourth'", TextView.class);
    // Rows ll_first_point_line to ll_five_point_line group the point labels and values; there is
    // no fourth row among them.
    target.tvFirstPointLabel = Utils.findRequiredViewAsType(source, R.id.tv_first_point_label, "field 'tvFirstPointLabel'", TextView.class);
    target.tvFirstPointLeft = Utils.findRequiredViewAsType(source, R.id.tv_first_point_left, "field 'tvFirstPointLeft'", TextView.class);
    target.llFirstPointLine = Utils.findRequiredViewAsType(source, R.id.ll_first_point_line, "field 'llFirstPointLine'", LinearLayout.class);
    target.llSecondPointLine = Utils.findRequiredViewAsType(source, R.id.ll_second_point_line, "field 'llSecondPointLine'", LinearLayout.class);
    target.llThirdPointLine = Utils.findRequiredViewAsType(source, R.id.ll_third_point_line, "field 'llThirdPointLine'", LinearLayout.class);
    target.tvGtFiveLeftLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_five_left_label, "field 'tvGtFiveLeftLabel'", TextView.class);
    target.tvGtFiveLeft = Utils.findRequiredViewAsType(source, R.id.tv_gt_five_left, "field 'tvGtFiveLeft'", TextView.class);
    target.tvGtFiveRightLabel = Utils.findRequiredViewAsType(source, R.id.tv_gt_five_right_label, "field 'tvGtFiveRightLabel'", TextView.class);
    target.tvGtFiveRight = Utils.findRequiredViewAsType(source, R.id.tv_gt_five_right, "field 'tvGtFiveRight'", TextView.class);
    target.llFivePointLine = Utils.findRequiredViewAsType(source, R.id.ll_five_point_line, "field 'llFivePointLine'", LinearLayout.class);
    // Previous/next arrows for the first chart section and for the statistics section; they are
    // the last lookups, so any earlier failure leaves them null.
    target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivStatisticPrevious = Utils.findRequiredViewAsType(source, R.id.iv_statistic_previous, "field 'ivStatisticPrevious'", ImageView.class);
    target.ivStatisticNext = Utils.findRequiredViewAsType(source, R.id.iv_statistic_next, "field 'ivStatisticNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is nulled next, yet the fields still have to be cleared
    // through it.
    PowerStationDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind() may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity, and any later
    // unbind() call is rejected by the check above.
    this.target = null;

    // Each field is set back to null so the activity stops holding views after teardown; a field
    // added to the constructor but not here would keep its view.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivRightAdd = null;
    target.ivRightAction = null;
    target.ivRightAlarm = null;
    target.ivRightPoint = null;
    target.llTop = null;
    target.vSketch = null;
    target.llSketch = null;
    target.vEquipment = null;
    target.llEquipment = null;
    target.tvPowerAddress = null;
    target.ivPowerWeatherIcon = null;
    target.tvPowerWeatherType = null;
    target.tvPowerWeatherNum = null;
    target.tvPowerTodayYieldValue = null;
    target.tvPowerCurrentPowerValue = null;
    target.tvPowerSettingTimeValue = null;
    target.tvPowerMonthlyPowerValue = null;
    target.tvPowerMonthlyIncomeValue = null;
    target.tvPowerGrossGenerationValue = null;
    target.tvPowerAccumulateIncomeValue = null;
    target.tvPowerRealTimeData = null;
    target.tvPowerStatisticalData = null;
    target.ivPowerRealTimePowerGt = null;
    target.tvPowerRealTimePower = null;
    target.ivPowerSoc = null;
    target.tvPowerSoc = null;
    target.ivPowerTodayYield = null;
    target.tvPowerTodayYield = null;
    target.llPowerGt = null;
    target.tvPowerRealTimePowerNotGt = null;
    target.tvPowerCurrentBatteryNotGt = null;
    target.llPowerCurrentBattery = null;
    target.tvPowerTodayYieldNotGt = null;
    target.llPowerNotGt = null;
    target.tvChartOneChooseDate = null;
    target.rlChartOneChooseData = null;
    target.rlTimePick = null;
    // The chart fields are cleared like any other view field; nothing here stops or resets the
    // charts.
    target.rvPower = null;
    target.rvBattery = null;
    target.tvGtLeft = null;
    target.tvGtRight = null;
    target.llLeftLeftPage = null;
    target.tvPowerMonth = null;
    target.tvPowerYear = null;
    target.tvPowerTotal = null;
    target.tvChartStatisticsChooseDate = null;
    target.rlChartStatisticsChooseDates = null;
    target.rvPowerNum = null;
    target.tvPieTop = null;
    target.rvPhotovoltaicOutput = null;
    target.tvOnGridGrid = null;
    target.tvBatteryGharge = null;
    target.tvSelfUsedTop = null;
    target.llPieTop = null;
    target.vPieCenter = null;
    target.tvPieBtm = null;
    target.rvLoadPower = null;
    target.tvSelfUsed = null;
    target.tvBatteryDischarge = null;
    target.tvPowerGridPurchase = null;
    target.llPieBtm = null;
    target.llPieShow = null;
    target.llLeftRightPage = null;
    // Clearing the ScrollView field doesn't touch its child views; each field the constructor set
    // has its own line in this list.
    target.slLeftPage = null;
    target.tvAllLineNum = null;
    target.vAllLine = null;
    target.llAllLine = null;
    target.tvOnlineNum = null;
    target.vOnline = null;
    target.llOnline = null;
    target.tvOfflineNum = null;
    target.vOffline = null;
    target.llOffline = null;
    target.tvFaultNum = null;
    target.vFault = null;
    target.llFault = null;
    // The four lists lose only their field references here; their adapters and contents are left
    // as they are.
    target.rvAll = null;
    target.rvOnline = null;
    target.rvOffline = null;
    target.rvFault = null;
    target.fabAddDevice = null;
    target.llRightPage = null;
    target.ivRightSetting = null;
    target.llTopRight = null;
    target.ivPowerCurrentBatteryNotGt = null;
    target.ivPowerTodayYieldNotGt = null;
    target.tvGtLeftLabel = null;
    target.tvGtRightLabel = null;
    target.tvGtThirdLabel = null;
    target.tvGtThird = null;
    target.tvGtFourthLabel = null;
    target.tvGtFourth = null;
    target.tvFirstPointLabel = null;
    target.tvFirstPointLeft = null;
    target.llFirstPointLine = null;
    target.llSecondPointLine = null;
    target.llThirdPointLine = null;
    target.tvGtFiveLeftLabel = null;
    target.tvGtFiveLeft = null;
    target.tvGtFiveRightLabel = null;
    target.tvGtFiveRight = null;
    target.llFivePointLine = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.ivStatisticPrevious = null;
    // This last line matches the last lookup in the constructor, so the set and clear lists cover
    // the same fields.
    target.ivStatisticNext = null;
  }
}
