/*
 * Connects an activity's view fields to the views of its inflated layout, and later disconnects
 * them, using Butter Knife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view, checks its type, and stores it straight into a field of the activity.
 * unbind() reverses this by setting the same fields to null, and it works only once per binding
 * object. The constructor must run after the activity's content view exists, and unbind() must run
 * before the activity's views are released. The lookups run in a fixed order, so the first missing
 * or mistyped view stops the rest.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;

/**
 * Holds the activity while it is bound and implements Unbinder so that the caller can release the
 * views through one unbind() call. It writes the activity's fields directly rather than through
 * setters, so each bound field of ODMAdvancedSettingActivity must be visible from this package and
 * not private. Renaming a field, or making it private, breaks the matching assignment here.
 */
public class ODMAdvancedSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of construction until the first unbind(), and null afterward. unbind()
   * checks it to detect a second call. It is the only state this object keeps between calls.
   */
  private ODMAdvancedSettingActivity target;

  /**
   * Meant to be called on the main thread, usually inside the activity's onCreate right after
   * setContentView. It searches the whole window, so views anywhere in the inflated content can be
   * found.
   */
  @UiThread
  public ODMAdvancedSettingActivity_ViewBinding(ODMAdvancedSettingActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be in the
    // view tree. If this runs before setContentView, the first lookup finds nothing and throws,
    // and no field is bound.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Also usable with any root view that contains the layout. This helps when the views are
   * inflated into a container other than the window, such as a test harness or an included layout.
   */
  @UiThread
  public ODMAdvancedSettingActivity_ViewBinding(ODMAdvancedSettingActivity target, View source) {
    // The target is stored before any lookup runs. If a lookup throws midway, this object already
    // refers to the activity, and the fields assigned before the failure stay set, while those
    // after it keep their earlier values.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the class passed
    // last. The quoted text names the field in the exception that Butter Knife raises when the id
    // is absent or the view has another type. This makes a layout mismatch fail at startup rather
    // than at first use.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    // The quoted description must name the same field that is assigned on its line; otherwise
    // error messages point at the wrong field. Keep the two in step when renaming.
    target.tvChargePassword = Utils.findRequiredViewAsType(source, R.id.tv_charge_password, "field 'tvChargePassword'", TextView.class);
    // The field name starts with tv, but the view is taken as an EditText. So the layout must
    // place an EditText or a subclass of it at tv_content_setting, or the type check fails. A
    // plain TextView at that id is rejected.
    target.tvContentSetting = Utils.findRequiredViewAsType(source, R.id.tv_content_setting, "field 'tvContentSetting'", EditText.class);
    // The rl_ views are the row containers that hold a setting's label and value. Both the row and
    // its enclosing ll_ block are kept, so the activity can act on either level.
    target.rlContentSetting = Utils.findRequiredViewAsType(source, R.id.rl_content_setting, "field 'rlContentSetting'", RelativeLayout.class);
    // Binds the outer block of the charge password section. It comes after the views it contains
    // only because of the order of assignments in this constructor, which does not depend on
    // layout nesting.
    target.llChargePassword = Utils.findRequiredViewAsType(source, R.id.ll_charge_password, "field 'llChargePassword'", LinearLayout.class);
    // Starts the pattern used by most numeric settings: a label, a value, a unit, a right-hand
    // LinearLayout that wraps the value and unit, the row RelativeLayout, and the outer
    // LinearLayout. The group runs from here through llSoftStartTime. New settings that follow the
    // pattern need a binding for each of these views.
    target.tvSoftStartTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_time_label, "field 'tvSoftStartTimeLabel'", TextView.class);
    target.tvSoftStartTime = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_time, "field 'tvSoftStartTime'", TextView.class);
    target.tvSoftStartTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_time_unit, "field 'tvSoftStartTimeUnit'", TextView.class);
    // The _right LinearLayout groups the value and unit text. The activity can therefore reach
    // them as one unit, separate from the label on the left.
    target.llSoftStartTimeRight = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_time_right, "field 'llSoftStartTimeRight'", LinearLayout.class);
    target.rlSoftStartTime = Utils.findRequiredViewAsType(source, R.id.rl_soft_start_time, "field 'rlSoftStartTime'", RelativeLayout.class);
    // The outer ll_ block is the largest view bound for this setting. The activity holds it
    // separately from the row.
    target.llSoftStartTime = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_time, "field 'llSoftStartTime'", LinearLayout.class);
    // The grid standard group breaks the pattern: it has a label, a value, a row and a block, but
    // no unit view and no _right wrapper. Its layout has no matching ids, and adding lookups for
    // them would throw.
    target.tvGridStandardLabel = Utils.findRequiredViewAsType(source, R.id.tv_grid_standard_label, "field 'tvGridStandardLabel'", TextView.class);
    target.tvGridStandard = Utils.findRequiredViewAsType(source, R.id.tv_grid_standard, "field 'tvGridStandard'", TextView.class);
    target.rlGridStandard = Utils.findRequiredViewAsType(source, R.id.rl_grid_standard, "field 'rlGridStandard'", RelativeLayout.class);
    target.llGridStandard = Utils.findRequiredViewAsType(source, R.id.ll_grid_standard, "field 'llGridStandard'", LinearLayout.class);
    // Another full six-view group, with a unit and a _right wrapper, like the soft start time
    // group.
    target.tvGridFailureRecoveryTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_grid_failure_recovery_time_label, "field 'tvGridFailureRecoveryTimeLabel'", TextView.class);
    target.tvGridFailureRecoveryTime = Utils.findRequiredViewAsType(source, R.id.tv_grid_failure_recovery_time, "field 'tvGridFailureRecoveryTime'", TextView.class);
    target.tvGridFailureRecoveryTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_grid_failure_recovery_time_unit, "field 'tvGridFailureRecoveryTimeUnit'", TextView.class);
    target.llGridFailureRecoveryTimeRight = Utils.findRequiredViewAsType(source, R.id.ll_grid_failure_recovery_time_right, "field 'llGridFailureRecoveryTimeRight'", LinearLayout.class);
    target.rlGridFailureRecoveryTime = Utils.findRequiredViewAsType(source, R.id.rl_grid_failure_recovery_time, "field 'rlGridFailureRecoveryTime'", RelativeLayout.class);
    target.llGridFailureRecoveryTime = Utils.findRequiredViewAsType(source, R.id.ll_grid_failure_recovery_time, "field 'llGridFailureRecoveryTime'", LinearLayout.class);
    // The inverter isolation type group uses an ImageView in place of a unit text. The lookup at
    // iv_inverter_isolation_type therefore checks for ImageView, not TextView.
    target.tvInverterIsolationTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_isolation_type_label, "field 'tvInverterIsolationTypeLabel'", TextView.class);
    target.tvInverterIsolationType = Utils.findRequiredViewAsType(source, R.id.tv_inverter_isolation_type, "field 'tvInverterIsolationType'", TextView.class);
    // Must be an ImageView or a subclass of it in the layout. Its position between the value text
    // and the _right wrapper matches the other groups, where the unit sits.
    target.ivInverterIsolationType = Utils.findRequiredViewAsType(source, R.id.iv_inverter_isolation_type, "field 'ivInverterIsolationType'", ImageView.class);
    target.llInverterIsolationTypeRight = Utils.findRequiredViewAsType(source, R.id.ll_inverter_isolation_type_right, "field 'llInverterIsolationTypeRight'", LinearLayout.class);
    target.rlInverterIsolationType = Utils.findRequiredViewAsType(source, R.id.rl_inverter_isolation_type, "field 'rlInverterIsolationType'", RelativeLayout.class);
    target.llInverterIsolationType = Utils.findRequiredViewAsType(source, R.id.ll_inverter_isolation_type, "field 'llInverterIsolationType'", LinearLayout.class);
    // The switch settings use a shorter pattern: a label, a tb_ ToggleButton and the row
    // RelativeLayout, with no value text, unit or outer ll_ block of their own. They sit directly
    // in the section block that is bound later.
    target.tvMatchingResistanceSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_matching_resistance_switch_label, "field 'tvMatchingResistanceSwitchLabel'", TextView.class);
    // ToggleButton here is com.renbevex.ess.widget.ToggleButton, not android.widget.ToggleButton.
    // The layout must use that class at each tb_ id, or the cast fails.
    target.tbMatchingResistanceSwitch = Utils.findRequiredViewAsType(source, R.id.tb_matching_resistance_switch, "field 'tbMatchingResistanceSwitch'", ToggleButton.class);
    target.rlMatchingResistanceSwitch = Utils.findRequiredViewAsType(source, R.id.rl_matching_resistance_switch, "field 'rlMatchingResistanceSwitch'", RelativeLayout.class);
    // The lvrt group uses the same three-view switch pattern as the matching resistance switch
    // above. Its row id drops the _switch suffix that its toggle id keeps.
    target.tvLvrtLabel = Utils.findRequiredViewAsType(source, R.id.tv_lvrt_label, "field 'tvLvrtLabel'", TextView.class);
    target.tbLvrtSwitch = Utils.findRequiredViewAsType(source, R.id.tb_lvrt_switch, "field 'tbLvrtSwitch'", ToggleButton.class);
    target.rlLvrt = Utils.findRequiredViewAsType(source, R.id.rl_lvrt, "field 'rlLvrt'", RelativeLayout.class);
    // llGeneralPart is bound after every view of the settings above it. It is the first of the
    // section blocks, which are bound after the rows they contain: llGeneralPart,
    // llPowerSettingPart, llProtectionFunctionPart and llProtectionParameterPart.
    target.llGeneralPart = Utils.findRequiredViewAsType(source, R.id.ll_general_part, "field 'llGeneralPart'", LinearLayout.class);
    // Starts the power setting section, which has two full six-view groups (active power derating,
    // reactive power change gradient) and then a power factor group without a unit.
    target.tvActivePowerDeratingLabel = Utils.findRequiredViewAsType(source, R.id.tv_active_power_derating_label, "field 'tvActivePowerDeratingLabel'", TextView.class);
    target.tvActivePowerDerating = Utils.findRequiredViewAsType(source, R.id.tv_active_power_derating, "field 'tvActivePowerDerating'", TextView.class);
    target.tvActivePowerDeratingUnit = Utils.findRequiredViewAsType(source, R.id.tv_active_power_derating_unit, "field 'tvActivePowerDeratingUnit'", TextView.class);
    target.llActivePowerDeratingRight = Utils.findRequiredViewAsType(source, R.id.ll_active_power_derating_right, "field 'llActivePowerDeratingRight'", LinearLayout.class);
    target.rlActivePowerDerating = Utils.findRequiredViewAsType(source, R.id.rl_active_power_derating, "field 'rlActivePowerDerating'", RelativeLayout.class);
    target.llActivePowerDerating = Utils.findRequiredViewAsType(source, R.id.ll_active_power_derating, "field 'llActivePowerDerating'", LinearLayout.class);
    // Same six-view layout as active power derating. Each of its ids carries the
    // reactive_power_change_gradient stem, and the field names follow it.
    target.tvReactivePowerChangeGradientLabel = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_change_gradient_label, "field 'tvReactivePowerChangeGradientLabel'", TextView.class);
    target.tvReactivePowerChangeGradient = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_change_gradient, "field 'tvReactivePowerChangeGradient'", TextView.class);
    target.tvReactivePowerChangeGradientUnit = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_change_gradient_unit, "field 'tvReactivePowerChangeGradientUnit'", TextView.class);
    target.llReactivePowerChangeGradientRight = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_change_gradient_right, "field 'llReactivePowerChangeGradientRight'", LinearLayout.class);
    target.rlReactivePowerChangeGradient = Utils.findRequiredViewAsType(source, R.id.rl_reactive_power_change_gradient, "field 'rlReactivePowerChangeGradient'", RelativeLayout.class);
    target.llReactivePowerChangeGradient = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_change_gradient, "field 'llReactivePowerChangeGradient'", LinearLayout.class);
    // Like the grid standard group, the power factor group has a label, a value, a row and a
    // block, with no unit text and no _right wrapper.
    target.tvPowerFactorLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_label, "field 'tvPowerFactorLabel'", TextView.class);
    target.tvPowerFactor = Utils.findRequiredViewAsType(source, R.id.tv_power_factor, "field 'tvPowerFactor'", TextView.class);
    target.rlPowerFactor = Utils.findRequiredViewAsType(source, R.id.rl_power_factor, "field 'rlPowerFactor'", RelativeLayout.class);
    target.llPowerFactor = Utils.findRequiredViewAsType(source, R.id.ll_power_factor, "field 'llPowerFactor'", LinearLayout.class);
    // Closes the power setting section. Its block is bound only after all the rows inside it are
    // bound.
    target.llPowerSettingPart = Utils.findRequiredViewAsType(source, R.id.ll_power_setting_part, "field 'llPowerSettingPart'", LinearLayout.class);
    // Opens the protection function section. Its island, string, insulation resistance and leakage
    // current settings all use the three-view switch pattern of label, toggle and row.
    target.tvIslandDetectionLabel = Utils.findRequiredViewAsType(source, R.id.tv_island_detection_label, "field 'tvIslandDetectionLabel'", TextView.class);
    target.tbIslandDetection = Utils.findRequiredViewAsType(source, R.id.tb_island_detection, "field 'tbIslandDetection'", ToggleButton.class);
    target.rlIslandDetection = Utils.findRequiredViewAsType(source, R.id.rl_island_detection, "field 'rlIslandDetection'", RelativeLayout.class);
    target.tvStringDetectionLabel = Utils.findRequiredViewAsType(source, R.id.tv_string_detection_label, "field 'tvStringDetectionLabel'", TextView.class);
    target.tbStringDetection = Utils.findRequiredViewAsType(source, R.id.tb_string_detection, "field 'tbStringDetection'", ToggleButton.class);
    target.rlStringDetection = Utils.findRequiredViewAsType(source, R.id.rl_string_detection, "field 'rlStringDetection'", RelativeLayout.class);
    // Field and id names here are the longest in the file. The quoted description must still
    // repeat the field name exactly.
    target.tvInsulationResistanceDetectionLabel = Utils.findRequiredViewAsType(source, R.id.tv_insulation_resistance_detection_label, "field 'tvInsulationResistanceDetectionLabel'", TextView.class);
    target.tbInsulationResistanceDetection = Utils.findRequiredViewAsType(source, R.id.tb_insulation_resistance_detection, "field 'tbInsulationResistanceDetection'", ToggleButton.class);
    target.rlInsulationResistanceDetection = Utils.findRequiredViewAsType(source, R.id.rl_insulation_resistance_detection, "field 'rlInsulationResistanceDetection'", RelativeLayout.class);
    target.tvLeakageCurrentDetectionLabel = Utils.findRequiredViewAsType(source, R.id.tv_leakage_current_detection_label, "field 'tvLeakageCurrentDetectionLabel'", TextView.class);
    target.tbLeakageCurrentDetection = Utils.findRequiredViewAsType(source, R.id.tb_leakage_current_detection, "field 'tbLeakageCurrentDetection'", ToggleButton.class);
    target.rlLeakageCurrentDetection = Utils.findRequiredViewAsType(source, R.id.rl_leakage_current_detection, "field 'rlLeakageCurrentDetection'", RelativeLayout.class);
    // Closes the protection function section. Like the other section blocks, it is a LinearLayout
    // that holds the rows bound above it.
    target.llProtectionFunctionPart = Utils.findRequiredViewAsType(source, R.id.ll_protection_function_part, "field 'llProtectionFunctionPart'", LinearLayout.class);
    // Opens the protection parameter section. Every group from here through under voltage limit 2
    // time follows the full six-view pattern: label, value, unit, _right wrapper, row and block.
    target.tvUnbalanceVoltageLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_unbalance_voltage_limit_label, "field 'tvUnbalanceVoltageLimitLabel'", TextView.class);
    target.tvUnbalanceVoltageLimit = Utils.findRequiredViewAsType(source, R.id.tv_unbalance_voltage_limit, "field 'tvUnbalanceVoltageLimit'", TextView.class);
    target.tvUnbalanceVoltageLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_unbalance_voltage_limit_unit, "field 'tvUnbalanceVoltageLimitUnit'", TextView.class);
    target.llUnbalanceVoltageLimitRight = Utils.findRequiredViewAsType(source, R.id.ll_unbalance_voltage_limit_right, "field 'llUnbalanceVoltageLimitRight'", LinearLayout.class);
    target.rlUnbalanceVoltageLimit = Utils.findRequiredViewAsType(source, R.id.rl_unbalance_voltage_limit, "field 'rlUnbalanceVoltageLimit'", RelativeLayout.class);
    target.llUnbalanceVoltageLimit = Utils.findRequiredViewAsType(source, R.id.ll_unbalance_voltage_limit, "field 'llUnbalanceVoltageLimit'", LinearLayout.class);
    // Same six-view pattern as the unbalance voltage limit. The ground_current_limit stem is
    // shared by all six ids.
    target.tvGroundCurrentLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_ground_current_limit_label, "field 'tvGroundCurrentLimitLabel'", TextView.class);
    target.tvGroundCurrentLimit = Utils.findRequiredViewAsType(source, R.id.tv_ground_current_limit, "field 'tvGroundCurrentLimit'", TextView.class);
    target.tvGroundCurrentLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_ground_current_limit_unit, "field 'tvGroundCurrentLimitUnit'", TextView.class);
    target.llGroundCurrentLimitRight = Utils.findRequiredViewAsType(source, R.id.ll_ground_current_limit_right, "field 'llGroundCurrentLimitRight'", LinearLayout.class);
    target.rlGroundCurrentLimit = Utils.findRequiredViewAsType(source, R.id.rl_ground_current_limit, "field 'rlGroundCurrentLimit'", RelativeLayout.class);
    target.llGroundCurrentLimit = Utils.findRequiredViewAsType(source, R.id.ll_ground_current_limit, "field 'llGroundCurrentLimit'", LinearLayout.class);
    // The frequency and voltage limits come in paired groups: a limit and then its _time
    // companion, for limits 1 and 2 in over and under directions. This pair covers over frequency
    // limit 1 and its time.
    target.tvOverFreqLimit1Label = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit1_label, "field 'tvOverFreqLimit1Label'", TextView.class);
    target.tvOverFreqLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit1, "field 'tvOverFreqLimit1'", TextView.class);
    target.tvOverFreqLimit1Unit = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit1_unit, "field 'tvOverFreqLimit1Unit'", TextView.class);
    target.llOverFreqLimit1Right = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit1_right, "field 'llOverFreqLimit1Right'", LinearLayout.class);
    target.rlOverFreqLimit1 = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_limit1, "field 'rlOverFreqLimit1'", RelativeLayout.class);
    target.llOverFreqLimit1 = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit1, "field 'llOverFreqLimit1'", LinearLayout.class);
    // The _time group for over frequency limit 1. Its ids add _time after limit1, so the stem
    // becomes over_freq_limit1_time.
    target.tvOverFreqLimit1TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit1_time_label, "field 'tvOverFreqLimit1TimeLabel'", TextView.class);
    target.tvOverFreqLimit1Time = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit1_time, "field 'tvOverFreqLimit1Time'", TextView.class);
    target.tvOverFreqLimit1TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit1_time_unit, "field 'tvOverFreqLimit1TimeUnit'", TextView.class);
    target.llOverFreqLimit1TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit1_time_right, "field 'llOverFreqLimit1TimeRight'", LinearLayout.class);
    target.rlOverFreqLimit1Time = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_limit1_time, "field 'rlOverFreqLimit1Time'", RelativeLayout.class);
    target.llOverFreqLimit1Time = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit1_time, "field 'llOverFreqLimit1Time'", LinearLayout.class);
    // Under frequency limit 1 and its time group follow, mirroring the over frequency pair with
    // under in place of over.
    target.tvUnderFreqLimit1Label = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit1_label, "field 'tvUnderFreqLimit1Label'", TextView.class);
    target.tvUnderFreqLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit1, "field 'tvUnderFreqLimit1'", TextView.class);
    target.tvUnderFreqLimit1Unit = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit1_unit, "field 'tvUnderFreqLimit1Unit'", TextView.class);
    target.llUnderFreqLimit1Right = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit1_right, "field 'llUnderFreqLimit1Right'", LinearLayout.class);
    target.rlUnderFreqLimit1 = Utils.findRequiredViewAsType(source, R.id.rl_under_freq_limit1, "field 'rlUnderFreqLimit1'", RelativeLayout.class);
    target.llUnderFreqLimit1 = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit1, "field 'llUnderFreqLimit1'", LinearLayout.class);
    target.tvUnderFreqLimit1TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit1_time_label, "field 'tvUnderFreqLimit1TimeLabel'", TextView.class);
    target.tvUnderFreqLimit1Time = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit1_time, "field 'tvUnderFreqLimit1Time'", TextView.class);
    target.tvUnderFreqLimit1TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit1_time_unit, "field 'tvUnderFreqLimit1TimeUnit'", TextView.class);
    target.llUnderFreqLimit1TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit1_time_right, "field 'llUnderFreqLimit1TimeRight'", LinearLayout.class);
    target.rlUnderFreqLimit1Time = Utils.findRequiredViewAsType(source, R.id.rl_under_freq_limit1_time, "field 'rlUnderFreqLimit1Time'", RelativeLayout.class);
    target.llUnderFreqLimit1Time = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit1_time, "field 'llUnderFreqLimit1Time'", LinearLayout.class);
    // Limit 2 groups use the same ids as limit 1 with 2 in place of 1. A typo in the digit here
    // would bind a limit 1 view into a limit 2 field without any error, as long as the type
    // matches.
    target.tvOverFreqLimit2Label = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit2_label, "field 'tvOverFreqLimit2Label'", TextView.class);
    target.tvOverFreqLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit2, "field 'tvOverFreqLimit2'", TextView.class);
    target.tvOverFreqLimit2Unit = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit2_unit, "field 'tvOverFreqLimit2Unit'", TextView.class);
    target.llOverFreqLimit2Right = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit2_right, "field 'llOverFreqLimit2Right'", LinearLayout.class);
    target.rlOverFreqLimit2 = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_limit2, "field 'rlOverFreqLimit2'", RelativeLayout.class);
    target.llOverFreqLimit2 = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit2, "field 'llOverFreqLimit2'", LinearLayout.class);
    target.tvOverFreqLimit2TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit2_time_label, "field 'tvOverFreqLimit2TimeLabel'", TextView.class);
    target.tvOverFreqLimit2Time = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit2_time, "field 'tvOverFreqLimit2Time'", TextView.class);
    target.tvOverFreqLimit2TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit2_time_unit, "field 'tvOverFreqLimit2TimeUnit'", TextView.class);
    target.llOverFreqLimit2TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit2_time_right, "field 'llOverFreqLimit2TimeRight'", LinearLayout.class);
    target.rlOverFreqLimit2Time = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_limit2_time, "field 'rlOverFreqLimit2Time'", RelativeLayout.class);
    target.llOverFreqLimit2Time = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit2_time, "field 'llOverFreqLimit2Time'", LinearLayout.class);
    // Under frequency limit 2 and its time group, ending the frequency part of the section.
    target.tvUnderFreqLimit2Label = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit2_label, "field 'tvUnderFreqLimit2Label'", TextView.class);
    target.tvUnderFreqLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit2, "field 'tvUnderFreqLimit2'", TextView.class);
    target.tvUnderFreqLimit2Unit = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit2_unit, "field 'tvUnderFreqLimit2Unit'", TextView.class);
    target.llUnderFreqLimit2Right = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit2_right, "field 'llUnderFreqLimit2Right'", LinearLayout.class);
    target.rlUnderFreqLimit2 = Utils.findRequiredViewAsType(source, R.id.rl_under_freq_limit2, "field 'rlUnderFreqLimit2'", RelativeLayout.class);
    target.llUnderFreqLimit2 = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit2, "field 'llUnderFreqLimit2'", LinearLayout.class);
    target.tvUnderFreqLimit2TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit2_time_label, "field 'tvUnderFreqLimit2TimeLabel'", TextView.class);
    target.tvUnderFreqLimit2Time = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit2_time, "field 'tvUnderFreqLimit2Time'", TextView.class);
    target.tvUnderFreqLimit2TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit2_time_unit, "field 'tvUnderFreqLimit2TimeUnit'", TextView.class);
    target.llUnderFreqLimit2TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit2_time_right, "field 'llUnderFreqLimit2TimeRight'", LinearLayout.class);
    target.rlUnderFreqLimit2Time = Utils.findRequiredViewAsType(source, R.id.rl_under_freq_limit2_time, "field 'rlUnderFreqLimit2Time'", RelativeLayout.class);
    target.llUnderFreqLimit2Time = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit2_time, "field 'llUnderFreqLimit2Time'", LinearLayout.class);
    // The voltage limits repeat the frequency layout: over and under, limits 1 and 2, each
    // followed by a _time group.
    target.tvOverVoltageLimit1Label = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit1_label, "field 'tvOverVoltageLimit1Label'", TextView.class);
    target.tvOverVoltageLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit1, "field 'tvOverVoltageLimit1'", TextView.class);
    target.tvOverVoltageLimit1Unit = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit1_unit, "field 'tvOverVoltageLimit1Unit'", TextView.class);
    target.llOverVoltageLimit1Right = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit1_right, "field 'llOverVoltageLimit1Right'", LinearLayout.class);
    target.rlOverVoltageLimit1 = Utils.findRequiredViewAsType(source, R.id.rl_over_voltage_limit1, "field 'rlOverVoltageLimit1'", RelativeLayout.class);
    target.llOverVoltageLimit1 = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit1, "field 'llOverVoltageLimit1'", LinearLayout.class);
    target.tvOverVoltageLimit1TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit1_time_label, "field 'tvOverVoltageLimit1TimeLabel'", TextView.class);
    target.tvOverVoltageLimit1Time = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit1_time, "field 'tvOverVoltageLimit1Time'", TextView.class);
    target.tvOverVoltageLimit1TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit1_time_unit, "field 'tvOverVoltageLimit1TimeUnit'", TextView.class);
    target.llOverVoltageLimit1TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit1_time_right, "field 'llOverVoltageLimit1TimeRight'", LinearLayout.class);
    target.rlOverVoltageLimit1Time = Utils.findRequiredViewAsType(source, R.id.rl_over_voltage_limit1_time, "field 'rlOverVoltageLimit1Time'", RelativeLayout.class);
    target.llOverVoltageLimit1Time = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit1_time, "field 'llOverVoltageLimit1Time'", LinearLayout.class);
    // Under voltage limit 1 and its time group.
    target.tvUnderVoltageLimit1Label = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit1_label, "field 'tvUnderVoltageLimit1Label'", TextView.class);
    target.tvUnderVoltageLimit1 = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit1, "field 'tvUnderVoltageLimit1'", TextView.class);
    target.tvUnderVoltageLimit1Unit = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit1_unit, "field 'tvUnderVoltageLimit1Unit'", TextView.class);
    target.llUnderVoltageLimit1Right = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit1_right, "field 'llUnderVoltageLimit1Right'", LinearLayout.class);
    target.rlUnderVoltageLimit1 = Utils.findRequiredViewAsType(source, R.id.rl_under_voltage_limit1, "field 'rlUnderVoltageLimit1'", RelativeLayout.class);
    target.llUnderVoltageLimit1 = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit1, "field 'llUnderVoltageLimit1'", LinearLayout.class);
    target.tvUnderVoltageLimit1TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit1_time_label, "field 'tvUnderVoltageLimit1TimeLabel'", TextView.class);
    target.tvUnderVoltageLimit1Time = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit1_time, "field 'tvUnderVoltageLimit1Time'", TextView.class);
    target.tvUnderVoltageLimit1TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit1_time_unit, "field 'tvUnderVoltageLimit1TimeUnit'", TextView.class);
    target.llUnderVoltageLimit1TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit1_time_right, "field 'llUnderVoltageLimit1TimeRight'", LinearLayout.class);
    target.rlUnderVoltageLimit1Time = Utils.findRequiredViewAsType(source, R.id.rl_under_voltage_limit1_time, "field 'rlUnderVoltageLimit1Time'", RelativeLayout.class);
    target.llUnderVoltageLimit1Time = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit1_time, "field 'llUnderVoltageLimit1Time'", LinearLayout.class);
    // Over voltage limit 2 and its time group.
    target.tvOverVoltageLimit2Label = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit2_label, "field 'tvOverVoltageLimit2Label'", TextView.class);
    target.tvOverVoltageLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit2, "field 'tvOverVoltageLimit2'", TextView.class);
    target.tvOverVoltageLimit2Unit = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit2_unit, "field 'tvOverVoltageLimit2Unit'", TextView.class);
    target.llOverVoltageLimit2Right = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit2_right, "field 'llOverVoltageLimit2Right'", LinearLayout.class);
    target.rlOverVoltageLimit2 = Utils.findRequiredViewAsType(source, R.id.rl_over_voltage_limit2, "field 'rlOverVoltageLimit2'", RelativeLayout.class);
    target.llOverVoltageLimit2 = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit2, "field 'llOverVoltageLimit2'", LinearLayout.class);
    target.tvOverVoltageLimit2TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit2_time_label, "field 'tvOverVoltageLimit2TimeLabel'", TextView.class);
    target.tvOverVoltageLimit2Time = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit2_time, "field 'tvOverVoltageLimit2Time'", TextView.class);
    target.tvOverVoltageLimit2TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit2_time_unit, "field 'tvOverVoltageLimit2TimeUnit'", TextView.class);
    target.llOverVoltageLimit2TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit2_time_right, "field 'llOverVoltageLimit2TimeRight'", LinearLayout.class);
    target.rlOverVoltageLimit2Time = Utils.findRequiredViewAsType(source, R.id.rl_over_voltage_limit2_time, "field 'rlOverVoltageLimit2Time'", RelativeLayout.class);
    target.llOverVoltageLimit2Time = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit2_time, "field 'llOverVoltageLimit2Time'", LinearLayout.class);
    // Under voltage limit 2 and its time group, the last of the paired limit groups.
    target.tvUnderVoltageLimit2Label = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit2_label, "field 'tvUnderVoltageLimit2Label'", TextView.class);
    target.tvUnderVoltageLimit2 = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit2, "field 'tvUnderVoltageLimit2'", TextView.class);
    target.tvUnderVoltageLimit2Unit = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit2_unit, "field 'tvUnderVoltageLimit2Unit'", TextView.class);
    target.llUnderVoltageLimit2Right = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit2_right, "field 'llUnderVoltageLimit2Right'", LinearLayout.class);
    target.rlUnderVoltageLimit2 = Utils.findRequiredViewAsType(source, R.id.rl_under_voltage_limit2, "field 'rlUnderVoltageLimit2'", RelativeLayout.class);
    target.llUnderVoltageLimit2 = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit2, "field 'llUnderVoltageLimit2'", LinearLayout.class);
    target.tvUnderVoltageLimit2TimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit2_time_label, "field 'tvUnderVoltageLimit2TimeLabel'", TextView.class);
    target.tvUnderVoltageLimit2Time = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit2_time, "field 'tvUnderVoltageLimit2Time'", TextView.class);
    target.tvUnderVoltageLimit2TimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit2_time_unit, "field 'tvUnderVoltageLimit2TimeUnit'", TextView.class);
    target.llUnderVoltageLimit2TimeRight = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit2_time_right, "field 'llUnderVoltageLimit2TimeRight'", LinearLayout.class);
    target.rlUnderVoltageLimit2Time = Utils.findRequiredViewAsType(source, R.id.rl_under_voltage_limit2_time, "field 'rlUnderVoltageLimit2Time'", RelativeLayout.class);
    target.llUnderVoltageLimit2Time = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit2_time, "field 'llUnderVoltageLimit2Time'", LinearLayout.class);
    // Closes the protection parameter section after all its rows and paired groups are bound.
    target.llProtectionParameterPart = Utils.findRequiredViewAsType(source, R.id.ll_protection_parameter_part, "field 'llProtectionParameterPart'", LinearLayout.class);
    // The last lookup, and the only view here that sits outside the settings rows and section
    // blocks. If it fails, every earlier field is already assigned.
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the stored target into a local before clearing the field, so the nulling below still
    // has the activity after this.target becomes null.
    ODMAdvancedSettingActivity target = this.target;
    // A second call finds target null and throws IllegalStateException. Callers must therefore
    // call unbind() exactly once, usually from the activity's onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding object no longer refers to the
    // activity, and any later call fails at the check above.
    this.target = null;

    // Nulls each field the constructor set, in the same order. After this, activity code that
    // reads these fields gets null and throws NullPointerException on use. Any field added to the
    // constructor needs a matching line here, or it stays set after unbind.
    target.headLayout = null;
    target.tvChargePassword = null;
    target.tvContentSetting = null;
    target.rlContentSetting = null;
    target.llChargePassword = null;
    target.tvSoftStartTimeLabel = null;
    target.tvSoftStartTime = null;
    target.tvSoftStartTimeUnit = null;
    target.llSoftStartTimeRight = null;
    target.rlSoftStartTime = null;
    target.llSoftStartTime = null;
    target.tvGridStandardLabel = null;
    target.tvGridStandard = null;
    target.rlGridStandard = null;
    target.llGridStandard = null;
    target.tvGridFailureRecoveryTimeLabel = null;
    target.tvGridFailureRecoveryTime = null;
    target.tvGridFailureRecoveryTimeUnit = null;
    target.llGridFailureRecoveryTimeRight = null;
    target.rlGridFailureRecoveryTime = null;
    target.llGridFailureRecoveryTime = null;
    target.tvInverterIsolationTypeLabel = null;
    target.tvInverterIsolationType = null;
    target.ivInverterIsolationType = null;
    target.llInverterIsolationTypeRight = null;
    target.rlInverterIsolationType = null;
    target.llInverterIsolationType = null;
    target.tvMatchingResistanceSwitchLabel = null;
    target.tbMatchingResistanceSwitch = null;
    target.rlMatchingResistanceSwitch = null;
    target.tvLvrtLabel = null;
    target.tbLvrtSwitch = null;
    target.rlLvrt = null;
    // The section block fields are cleared at the same points where they were bound, keeping this
    // list aligned with the constructor for easy comparison.
    target.llGeneralPart = null;
    target.tvActivePowerDeratingLabel = null;
    target.tvActivePowerDerating = null;
    target.tvActivePowerDeratingUnit = null;
    target.llActivePowerDeratingRight = null;
    target.rlActivePowerDerating = null;
    target.llActivePowerDerating = null;
    target.tvReactivePowerChangeGradientLabel = null;
    target.tvReactivePowerChangeGradient = null;
    target.tvReactivePowerChangeGradientUnit = null;
    target.llReactivePowerChangeGradientRight = null;
    target.rlReactivePowerChangeGradient = null;
    target.llReactivePowerChangeGradient = null;
    target.tvPowerFactorLabel = null;
    target.tvPowerFactor = null;
    target.rlPowerFactor = null;
    target.llPowerFactor = null;
    // Power setting section block cleared, after its rows, matching its place in the constructor.
    target.llPowerSettingPart = null;
    target.tvIslandDetectionLabel = null;
    target.tbIslandDetection = null;
    target.rlIslandDetection = null;
    target.tvStringDetectionLabel = null;
    target.tbStringDetection = null;
    target.rlStringDetection = null;
    target.tvInsulationResistanceDetectionLabel = null;
    target.tbInsulationResistanceDetection = null;
    target.rlInsulationResistanceDetection = null;
    target.tvLeakageCurrentDetectionLabel = null;
    target.tbLeakageCurrentDetection = null;
    target.rlLeakageCurrentDetection = null;
    // Protection function section block cleared after its switch rows.
    target.llProtectionFunctionPart = null;
    target.tvUnbalanceVoltageLimitLabel = null;
    target.tvUnbalanceVoltageLimit = null;
    target.tvUnbalanceVoltageLimitUnit = null;
    target.llUnbalanceVoltageLimitRight = null;
    target.rlUnbalanceVoltageLimit = null;
    target.llUnbalanceVoltageLimit = null;
    target.tvGroundCurrentLimitLabel = null;
    target.tvGroundCurrentLimit = null;
    target.tvGroundCurrentLimitUnit = null;
    target.llGroundCurrentLimitRight = null;
    target.rlGroundCurrentLimit = null;
    target.llGroundCurrentLimit = null;
    target.tvOverFreqLimit1Label = null;
    target.tvOverFreqLimit1 = null;
    target.tvOverFreqLimit1Unit = null;
    target.llOverFreqLimit1Right = null;
    target.rlOverFreqLimit1 = null;
    target.llOverFreqLimit1 = null;
    target.tvOverFreqLimit1TimeLabel = null;
    target.tvOverFreqLimit1Time = null;
    target.tvOverFreqLimit1TimeUnit = null;
    target.llOverFreqLimit1TimeRight = null;
    target.rlOverFreqLimit1Time = null;
    target.llOverFreqLimit1Time = null;
    target.tvUnderFreqLimit1Label = null;
    target.tvUnderFreqLimit1 = null;
    target.tvUnderFreqLimit1Unit = null;
    target.llUnderFreqLimit1Right = null;
    target.rlUnderFreqLimit1 = null;
    target.llUnderFreqLimit1 = null;
    target.tvUnderFreqLimit1TimeLabel = null;
    target.tvUnderFreqLimit1Time = null;
    target.tvUnderFreqLimit1TimeUnit = null;
    target.llUnderFreqLimit1TimeRight = null;
    target.rlUnderFreqLimit1Time = null;
    target.llUnderFreqLimit1Time = null;
    target.tvOverFreqLimit2Label = null;
    target.tvOverFreqLimit2 = null;
    target.tvOverFreqLimit2Unit = null;
    target.llOverFreqLimit2Right = null;
    target.rlOverFreqLimit2 = null;
    target.llOverFreqLimit2 = null;
    target.tvOverFreqLimit2TimeLabel = null;
    target.tvOverFreqLimit2Time = null;
    target.tvOverFreqLimit2TimeUnit = null;
    target.llOverFreqLimit2TimeRight = null;
    target.rlOverFreqLimit2Time = null;
    target.llOverFreqLimit2Time = null;
    target.tvUnderFreqLimit2Label = null;
    target.tvUnderFreqLimit2 = null;
    target.tvUnderFreqLimit2Unit = null;
    target.llUnderFreqLimit2Right = null;
    target.rlUnderFreqLimit2 = null;
    target.llUnderFreqLimit2 = null;
    target.tvUnderFreqLimit2TimeLabel = null;
    target.tvUnderFreqLimit2Time = null;
    target.tvUnderFreqLimit2TimeUnit = null;
    target.llUnderFreqLimit2TimeRight = null;
    target.rlUnderFreqLimit2Time = null;
    target.llUnderFreqLimit2Time = null;
    target.tvOverVoltageLimit1Label = null;
    target.tvOverVoltageLimit1 = null;
    target.tvOverVoltageLimit1Unit = null;
    target.llOverVoltageLimit1Right = null;
    target.rlOverVoltageLimit1 = null;
    target.llOverVoltageLimit1 = null;
    target.tvOverVoltageLimit1TimeLabel = null;
    target.tvOverVoltageLimit1Time = null;
    target.tvOverVoltageLimit1TimeUnit = null;
    target.llOverVoltageLimit1TimeRight = null;
    target.rlOverVoltageLimit1Time = null;
    target.llOverVoltageLimit1Time = null;
    target.tvUnderVoltageLimit1Label = null;
    target.tvUnderVoltageLimit1 = null;
    target.tvUnderVoltageLimit1Unit = null;
    target.llUnderVoltageLimit1Right = null;
    target.rlUnderVoltageLimit1 = null;
    target.llUnderVoltageLimit1 = null;
    target.tvUnderVoltageLimit1TimeLabel = null;
    target.tvUnderVoltageLimit1Time = null;
    target.tvUnderVoltageLimit1TimeUnit = null;
    target.llUnderVoltageLimit1TimeRight = null;
    target.rlUnderVoltageLimit1Time = null;
    target.llUnderVoltageLimit1Time = null;
    target.tvOverVoltageLimit2Label = null;
    target.tvOverVoltageLimit2 = null;
    target.tvOverVoltageLimit2Unit = null;
    target.llOverVoltageLimit2Right = null;
    target.rlOverVoltageLimit2 = null;
    target.llOverVoltageLimit2 = null;
    target.tvOverVoltageLimit2TimeLabel = null;
    target.tvOverVoltageLimit2Time = null;
    target.tvOverVoltageLimit2TimeUnit = null;
    target.llOverVoltageLimit2TimeRight = null;
    target.rlOverVoltageLimit2Time = null;
    target.llOverVoltageLimit2Time = null;
    target.tvUnderVoltageLimit2Label = null;
    target.tvUnderVoltageLimit2 = null;
    target.tvUnderVoltageLimit2Unit = null;
    target.llUnderVoltageLimit2Right = null;
    target.rlUnderVoltageLimit2 = null;
    target.llUnderVoltageLimit2 = null;
    target.tvUnderVoltageLimit2TimeLabel = null;
    target.tvUnderVoltageLimit2Time = null;
    target.tvUnderVoltageLimit2TimeUnit = null;
    target.llUnderVoltageLimit2TimeRight = null;
    target.rlUnderVoltageLimit2Time = null;
    target.llUnderVoltageLimit2Time = null;
    // Protection parameter section block cleared after the last paired limit group.
    target.llProtectionParameterPart = null;
    // The final field cleared, matching the last lookup in the constructor. After this line the
    // activity holds none of the views bound here.
    target.tvSet = null;
  }
}
