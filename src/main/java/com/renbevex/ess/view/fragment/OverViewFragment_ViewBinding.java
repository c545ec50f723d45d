/*
 * Wires the views of an OverViewFragment layout into the fragment's fields and later clears them.
 * The constructor finds each view by resource id inside the given source view, casts it to the
 * field's declared type and assigns it straight onto the fragment. unbind reverses this by nulling
 * the same fields. The fragment reference is the only state the class holds, and it also guards
 * against clearing twice. Construction must come before the fragment reads any of these fields,
 * and unbind may run at most once per instance.
 */
package com.renbevex.ess.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

/**
 * Implements ButterKnife's Unbinder, so the fragment can keep the returned object and release all
 * of its view fields with one call.
 */
public class OverViewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind runs. unbind sets it to null, and that null is what marks
     * the bindings as cleared.
     */
    private OverViewFragment target;

    /**
     * Must run on the main thread, as the annotation states, because it reads the view hierarchy.
     * Every lookup is required: if an id is absent from source, or the view found is not of the
     * requested class, ButterKnife throws an IllegalStateException whose message includes the
     * quoted field description. Fields assigned before that point stay set.
     */
    @UiThread
    public OverViewFragment_ViewBinding(OverViewFragment target, View source) {
        this.target = target;

        // The fields are assigned directly rather than through setters, so each one must be
        // visible to this class. It sits in the same package as the fragment.
        target.tvDailyPowerValues = Utils.findRequiredViewAsType(source, R.id.tv_daily_power_values, "field 'tvDailyPowerValues'", TextView.class);
        target.flCircles = Utils.findRequiredViewAsType(source, R.id.fl_circles, "field 'flCircles'", FrameLayout.class);
        target.tvRealtimePowerValues = Utils.findRequiredViewAsType(source, R.id.tv_realtime_power_values, "field 'tvRealtimePowerValues'", TextView.class);
        target.tvRealtimePowerLabel = Utils.findRequiredViewAsType(source, R.id.tv_realtime_power_label, "field 'tvRealtimePowerLabel'", TextView.class);
        target.llRealtimePower = Utils.findRequiredViewAsType(source, R.id.ll_realtime_power, "field 'llRealtimePower'", LinearLayout.class);
        target.tvDailyRevenueValue = Utils.findRequiredViewAsType(source, R.id.tv_daily_revenue_value, "field 'tvDailyRevenueValue'", TextView.class);
        target.tvDailyRevenueLabel = Utils.findRequiredViewAsType(source, R.id.tv_daily_revenue_label, "field 'tvDailyRevenueLabel'", TextView.class);
        target.llDailyRevenue = Utils.findRequiredViewAsType(source, R.id.ll_daily_revenue, "field 'llDailyRevenue'", LinearLayout.class);
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_total_value, "field 'tvTotalValue'", TextView.class);
        target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_label, "field 'tvTotalLabel'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        target.tvTotalRevenueValue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_value, "field 'tvTotalRevenueValue'", TextView.class);
        target.tvTotalRevenueLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue_label, "field 'tvTotalRevenueLabel'", TextView.class);
        target.llTotalRevenue = Utils.findRequiredViewAsType(source, R.id.ll_total_revenue, "field 'llTotalRevenue'", LinearLayout.class);
        target.tvSpontElectricityValue = Utils.findRequiredViewAsType(source, R.id.tv_spont_electricity_value, "field 'tvSpontElectricityValue'", TextView.class);
        target.tvSpontElectricityLabel = Utils.findRequiredViewAsType(source, R.id.tv_spont_electricity_label, "field 'tvSpontElectricityLabel'", TextView.class);
        target.llSpontElectricity = Utils.findRequiredViewAsType(source, R.id.ll_spont_electricity, "field 'llSpontElectricity'", LinearLayout.class);
        // The pull-to-refresh container is bound like the other views; only its declared class
        // differs. The layout must therefore hold a SwipeRefreshLayout under this id.
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.tvOverviewWeatherValue = Utils.findRequiredViewAsType(source, R.id.tv_overview_weather_value, "field 'tvOverviewWeatherValue'", TextView.class);
        target.tvOverviewWeatherNumValue = Utils.findRequiredViewAsType(source, R.id.tv_overview_weather_num_value, "field 'tvOverviewWeatherNumValue'", TextView.class);
        target.llOverviewWeather = Utils.findRequiredViewAsType(source, R.id.ll_overview_weather, "field 'llOverviewWeather'", LinearLayout.class);
        target.ivOverviewWeather = Utils.findRequiredViewAsType(source, R.id.iv_overview_weather, "field 'ivOverviewWeather'", ImageView.class);
        // Both tvDailyPowerValue and tvDailyPowerValues (bound at the top) are looked up, so the
        // layout must contain both ids. A layout with only one of them fails at the missing
        // lookup.
        target.tvDailyPowerValue = Utils.findRequiredViewAsType(source, R.id.tv_daily_power_value, "field 'tvDailyPowerValue'", TextView.class);

        // The second group binds views whose ids differ from the first group only in spelling,
        // such as fl_circle next to fl_circles. Each one is a separate required lookup.
        target.flCircle = Utils.findRequiredViewAsType(source, R.id.fl_circle, "field 'flCircle'", FrameLayout.class);
        target.tvMonthlyGenerateElectricityValue = Utils.findRequiredViewAsType(source, R.id.tv_monthly_generate_electricity_value, "field 'tvMonthlyGenerateElectricityValue'", TextView.class);
        target.tvCumulativePowerGenerationValue = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_power_generation_value, "field 'tvCumulativePowerGenerationValue'", TextView.class);
        target.tvRealtimePowerValue = Utils.findRequiredViewAsType(source, R.id.tv_realtime_power_value, "field 'tvRealtimePowerValue'", TextView.class);
        target.tvInstalledCapacityValue = Utils.findRequiredViewAsType(source, R.id.tv_installed_capacity_value, "field 'tvInstalledCapacityValue'", TextView.class);
        target.tvMonthlyIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_monthly_income_value, "field 'tvMonthlyIncomeValue'", TextView.class);
        target.tvCurrentYieldValue = Utils.findRequiredViewAsType(source, R.id.tv_current_yield_value, "field 'tvCurrentYieldValue'", TextView.class);
        target.tvAccumulateIncomeValue = Utils.findRequiredViewAsType(source, R.id.tv_accumulate_income_value, "field 'tvAccumulateIncomeValue'", TextView.class);
        target.tvPowerStationNumValue = Utils.findRequiredViewAsType(source, R.id.tv_power_station_num_value, "field 'tvPowerStationNumValue'", TextView.class);
        target.tvOnlineNumValue = Utils.findRequiredViewAsType(source, R.id.tv_online_num_value, "field 'tvOnlineNumValue'", TextView.class);
        target.tvPartOfOnlineNumValue = Utils.findRequiredViewAsType(source, R.id.tv_part_of_online_num_value, "field 'tvPartOfOnlineNumValue'", TextView.class);
        target.tvAllOfflineNumValue = Utils.findRequiredViewAsType(source, R.id.tv_all_offline_num_value, "field 'tvAllOfflineNumValue'", TextView.class);
        target.tvEconomizedStandardCoalNumValue = Utils.findRequiredViewAsType(source, R.id.tv_economized_standard_coal_num_value, "field 'tvEconomizedStandardCoalNumValue'", TextView.class);
        target.tvCo2EmissionReductionsNumValue = Utils.findRequiredViewAsType(source, R.id.tv_co2_emission_reductions_num_value, "field 'tvCo2EmissionReductionsNumValue'", TextView.class);
        target.tvTotalTreeValue = Utils.findRequiredViewAsType(source, R.id.tv_total_tree_value, "field 'tvTotalTreeValue'", TextView.class);
        // The three unit labels are plain TextViews addressed only by their numeric suffix. Which
        // value each one labels is decided by the layout, not by this code.
        target.tvUnit1 = Utils.findRequiredViewAsType(source, R.id.tv_unit1, "field 'tvUnit1'", TextView.class);
        target.tvUnit2 = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvUnit2'", TextView.class);
        target.tvUnit3 = Utils.findRequiredViewAsType(source, R.id.tv_unit3, "field 'tvUnit3'", TextView.class);
        target.flWeather = Utils.findRequiredViewAsType(source, R.id.fl_weather, "field 'flWeather'", FrameLayout.class);

        // Although these two names start with ll, they are requested as TextView. The views under
        // these ids must be TextViews or subclasses of it; a LinearLayout there would make the
        // type check throw.
        target.llAlarmNumLabel = Utils.findRequiredViewAsType(source, R.id.ll_alarm_num_label, "field 'llAlarmNumLabel'", TextView.class);
        target.llAlarmNumValue = Utils.findRequiredViewAsType(source, R.id.ll_alarm_num_value, "field 'llAlarmNumValue'", TextView.class);
        target.llAlarmNum = Utils.findRequiredViewAsType(source, R.id.ll_alarm_num, "field 'llAlarmNum'", LinearLayout.class);
    }

    /**
     * CallSuper obliges any subclass that overrides unbind to call this version, so the fields
     * below still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first, so the field can be cleared before the fragment's
        // own fields are touched.
        OverViewFragment target = this.target;
        // A second call finds null here and throws instead of silently doing nothing. This makes a
        // duplicate unbind in the fragment's lifecycle visible.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference means this binding object no longer keeps the fragment reachable
        // after unbind.
        this.target = null;

        // Nulls the fields set in the constructor, in the same order, so the fragment stops
        // referencing views from a destroyed hierarchy. Code that reads these fields after unbind
        // gets null.
        target.tvDailyPowerValues = null;
        target.flCircles = null;
        target.tvRealtimePowerValues = null;
        target.tvRealtimePowerLabel = null;
        target.llRealtimePower = null;
        target.tvDailyRevenueValue = null;
        target.tvDailyRevenueLabel = null;
        target.llDailyRevenue = null;
        target.tvTotalValue = null;
        target.tvTotalLabel = null;
        target.llTotal = null;
        target.tvTotalRevenueValue = null;
        target.tvTotalRevenueLabel = null;
        target.llTotalRevenue = null;
        target.tvSpontElectricityValue = null;
        target.tvSpontElectricityLabel = null;
        target.llSpontElectricity = null;
        target.swip = null;
        target.tvOverviewWeatherValue = null;
        target.tvOverviewWeatherNumValue = null;
        target.llOverviewWeather = null;
        target.ivOverviewWeather = null;
        target.tvDailyPowerValue = null;

        // The second group is cleared like the first. A field added to the constructor needs a
        // matching line here, or it keeps its view after unbind.
        target.flCircle = null;
        target.tvMonthlyGenerateElectricityValue = null;
        target.tvCumulativePowerGenerationValue = null;
        target.tvRealtimePowerValue = null;
        target.tvInstalledCapacityValue = null;
        target.tvMonthlyIncomeValue = null;
        target.tvCurrentYieldValue = null;
        target.tvAccumulateIncomeValue = null;
        target.tvPowerStationNumValue = null;
        target.tvOnlineNumValue = null;
        target.tvPartOfOnlineNumValue = null;
        target.tvAllOfflineNumValue = null;
        target.tvEconomizedStandardCoalNumValue = null;
        target.tvCo2EmissionReductionsNumValue = null;
        target.tvTotalTreeValue = null;
        target.tvUnit1 = null;
        target.tvUnit2 = null;
        target.tvUnit3 = null;
        target.flWeather = null;

        // The alarm fields are cleared last, mirroring their place in the constructor.
        target.llAlarmNumLabel = null;
        target.llAlarmNumValue = null;
        target.llAlarmNum = null;
    }
}
