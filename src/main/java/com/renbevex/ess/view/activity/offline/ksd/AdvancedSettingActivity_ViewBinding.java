/*
 * Finds each view of AdvancedSettingActivity's layout by id, checks its class, and writes it
 * straight into the matching field of that activity, then sets those same fields back to null in
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches whatever root it is given, so the views must already be in
 * that tree before either runs. A missing id or a view of the wrong class stops construction with
 * an IllegalStateException that quotes the field description string. unbind works once: it drops
 * the stored activity, nulls the fields the constructor set, and throws if called again.
 */
package com.renbevex.ess.view.activity.offline.ksd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * Writes the activity's fields directly rather than through setters, so each of those fields must
 * be visible from this package and declared with a type that accepts the class passed to its
 * lookup. A field declared as View or as the exact widget class both satisfy that.
 */
public class AdvancedSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind. A null value marks the binding as
   * spent, and unbind relies on that to refuse a second call. While this object is referenced, it
   * also keeps the activity reachable.
   */
  private AdvancedSettingActivity target;

  /**
   * Uses the window's decor view as the search root, so it covers the content set by
   * setContentView plus the window's own decor. If it runs before the content is set, the first
   * lookup (headLayout) fails and construction throws.
   */
  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target) {
    // Delegates to the two-argument constructor, so the lookups and their failure rules are the
    // same for both entry points.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only the subtree under source. A view that belongs to the activity but sits outside
   * that subtree, such as one in a dialog or popup window, is reported as missing. Views inside an
   * include are found, because they become part of the tree. Views behind a ViewStub that has not
   * yet been inflated are not in the tree, so their lookup fails.
   */
  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target, View source) {
    // Stored before any lookup runs. If a lookup throws, the constructor never returns, so no
    // caller holds this object and unbind cannot be reached for a half-built binding.
    this.target = target;

    // First lookup, and it requires the custom HeaderLayout class or a subclass of it. A wrong
    // root or a layout that is not yet set fails here first, with the message naming field
    // 'headLayout'.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    // Binds the first seven-view setting row: the label text, the value text, an image, the unit
    // text, a right-hand LinearLayout, a RelativeLayout for the row, and an outer LinearLayout.
    // The class check is a cast, so subclasses pass. A Button or EditText at a TextView id is
    // accepted, but a bare View or a FrameLayout is not.
    target.tvDcInputModeLabel = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_mode_label, "field 'tvDcInputModeLabel'", TextView.class);
    target.tvDcInputModeSetting = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_mode_setting, "field 'tvDcInputModeSetting'", TextView.class);
    target.ivDcInputModeSetting = Utils.findRequiredViewAsType(source, R.id.iv_dc_input_mode_setting, "field 'ivDcInputModeSetting'", ImageView.class);
    target.tvDcInputModeUnit = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_mode_unit, "field 'tvDcInputModeUnit'", TextView.class);
    target.llDcInputModeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_dc_input_mode_setting_right, "field 'llDcInputModeSettingRight'", LinearLayout.class);
    target.rlDcInputModeSetting = Utils.findRequiredViewAsType(source, R.id.rl_dc_input_mode_setting, "field 'rlDcInputModeSetting'", RelativeLayout.class);
    target.llDcInputMode = Utils.findRequiredViewAsType(source, R.id.ll_dc_input_mode, "field 'llDcInputMode'", LinearLayout.class);
    // Another seven-view row, with the same shape as the one above. The quoted string such as
    // "field 'tvDcInputInsulationResistanceLabel'" appears only in the exception message. If the
    // field is renamed without updating the string, a failed lookup reports the old name.
    target.tvDcInputInsulationResistanceLabel = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_insulation_resistance_label, "field 'tvDcInputInsulationResistanceLabel'", TextView.class);
    target.tvDcInputInsulationResistanceSetting = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_insulation_resistance_setting, "field 'tvDcInputInsulationResistanceSetting'", TextView.class);
    target.ivDcInputInsulationResistanceSetting = Utils.findRequiredViewAsType(source, R.id.iv_dc_input_insulation_resistance_setting, "field 'ivDcInputInsulationResistanceSetting'", ImageView.class);
    target.tvDcInputInsulationResistanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_insulation_resistance_unit, "field 'tvDcInputInsulationResistanceUnit'", TextView.class);
    target.llDcInputInsulationResistanceSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_dc_input_insulation_resistance_setting_right, "field 'llDcInputInsulationResistanceSettingRight'", LinearLayout.class);
    target.rlDcInputInsulationResistanceSetting = Utils.findRequiredViewAsType(source, R.id.rl_dc_input_insulation_resistance_setting, "field 'rlDcInputInsulationResistanceSetting'", RelativeLayout.class);
    target.llDcInputInsulationResistance = Utils.findRequiredViewAsType(source, R.id.ll_dc_input_insulation_resistance, "field 'llDcInputInsulationResistance'", LinearLayout.class);
    // The only link between a snake_case layout id and its camelCase field is the id reference on
    // each line. Renaming an id in the layout therefore means changing the reference here too.
    // Leaving a stale id that still exists elsewhere would bind the wrong view without any error.
    target.tvThreePhaseGridModeLabel = Utils.findRequiredViewAsType(source, R.id.tv_three_phase_grid_mode_label, "field 'tvThreePhaseGridModeLabel'", TextView.class);
    target.tvThreePhaseGridModeSetting = Utils.findRequiredViewAsType(source, R.id.tv_three_phase_grid_mode_setting, "field 'tvThreePhaseGridModeSetting'", TextView.class);
    target.ivThreePhaseGridModeSetting = Utils.findRequiredViewAsType(source, R.id.iv_three_phase_grid_mode_setting, "field 'ivThreePhaseGridModeSetting'", ImageView.class);
    target.tvThreePhaseGridModeUnit = Utils.findRequiredViewAsType(source, R.id.tv_three_phase_grid_mode_unit, "field 'tvThreePhaseGridModeUnit'", TextView.class);
    target.llThreePhaseGridModeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_three_phase_grid_mode_setting_right, "field 'llThreePhaseGridModeSettingRight'", LinearLayout.class);
    target.rlThreePhaseGridModeSetting = Utils.findRequiredViewAsType(source, R.id.rl_three_phase_grid_mode_setting, "field 'rlThreePhaseGridModeSetting'", RelativeLayout.class);
    target.llThreePhaseGridMode = Utils.findRequiredViewAsType(source, R.id.ll_three_phase_grid_mode, "field 'llThreePhaseGridMode'", LinearLayout.class);
    // If this id occurs more than once under source, for example through two includes of the same
    // layout, the lookup returns the first match found while walking the tree from source. The
    // other copies are never bound.
    target.tvGridStandardsLabel = Utils.findRequiredViewAsType(source, R.id.tv_grid_standards_label, "field 'tvGridStandardsLabel'", TextView.class);
    target.tvGridStandardsSetting = Utils.findRequiredViewAsType(source, R.id.tv_grid_standards_setting, "field 'tvGridStandardsSetting'", TextView.class);
    target.ivGridStandardsSetting = Utils.findRequiredViewAsType(source, R.id.iv_grid_standards_setting, "field 'ivGridStandardsSetting'", ImageView.class);
    target.tvGridStandardsUnit = Utils.findRequiredViewAsType(source, R.id.tv_grid_standards_unit, "field 'tvGridStandardsUnit'", TextView.class);
    target.llGridStandardsSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_grid_standards_setting_right, "field 'llGridStandardsSettingRight'", LinearLayout.class);
    target.rlGridStandardsSetting = Utils.findRequiredViewAsType(source, R.id.rl_grid_standards_setting, "field 'rlGridStandardsSetting'", RelativeLayout.class);
    target.llGridStandards = Utils.findRequiredViewAsType(source, R.id.ll_grid_standards, "field 'llGridStandards'", LinearLayout.class);
    // A lone container with no row views of its own. Only its class is checked, so changing this
    // element in the layout from a LinearLayout to another container type makes binding throw,
    // even though no row inside it changed.
    target.llGeneralPart = Utils.findRequiredViewAsType(source, R.id.ll_general_part, "field 'llGeneralPart'", LinearLayout.class);
    // Starts a three-view switch row: a label, the toggle, and the RelativeLayout around them.
    // Unlike the seven-view rows, it has no value text, image or unit view.
    target.tvStringDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_string_detection_switch_label, "field 'tvStringDetectionSwitchLabel'", TextView.class);
    // ToggleButton here is the com.renbevex.ess.widget class, not android.widget.ToggleButton. The
    // layout must inflate that class, or a subclass of it, at this id, or the type check throws.
    // The same applies to every tb field below.
    target.tbStringDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_string_detection_switch, "field 'tbStringDetectionSwitch'", ToggleButton.class);
    // This RelativeLayout is a different id and field from llStringDetectionSwitch, which is bound
    // further down as a LinearLayout. Using one in place of the other breaks the class check.
    target.rlStringDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_string_detection_switch, "field 'rlStringDetectionSwitch'", RelativeLayout.class);
    // A seven-view row whose ids share a stem with the switch row above. Its ids are
    // tv_string_detection_label and the like, not the _switch_ ones, so the two rows are looked up
    // and fail independently.
    target.tvStringDetectionLabel = Utils.findRequiredViewAsType(source, R.id.tv_string_detection_label, "field 'tvStringDetectionLabel'", TextView.class);
    target.tvStringDetectionSetting = Utils.findRequiredViewAsType(source, R.id.tv_string_detection_setting, "field 'tvStringDetectionSetting'", TextView.class);
    target.ivStringDetectionSetting = Utils.findRequiredViewAsType(source, R.id.iv_string_detection_setting, "field 'ivStringDetectionSetting'", ImageView.class);
    target.tvStringDetectionUnit = Utils.findRequiredViewAsType(source, R.id.tv_string_detection_unit, "field 'tvStringDetectionUnit'", TextView.class);
    target.llStringDetectionSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_string_detection_setting_right, "field 'llStringDetectionSettingRight'", LinearLayout.class);
    target.rlStringDetectionSetting = Utils.findRequiredViewAsType(source, R.id.rl_string_detection_setting, "field 'rlStringDetectionSetting'", RelativeLayout.class);
    target.llStringDetection = Utils.findRequiredViewAsType(source, R.id.ll_string_detection, "field 'llStringDetection'", LinearLayout.class);
    // Three-view switch row. If any lookup from here on throws, the fields assigned on earlier
    // lines are already written on the activity. Later fields keep whatever values they had
    // before, and the exception leaves the constructor.
    target.tvLeakageCurrentDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_leakage_current_detection_switch_label, "field 'tvLeakageCurrentDetectionSwitchLabel'", TextView.class);
    target.tbLeakageCurrentDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_leakage_current_detection_switch, "field 'tbLeakageCurrentDetectionSwitch'", ToggleButton.class);
    target.rlLeakageCurrentDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_leakage_current_detection_switch, "field 'rlLeakageCurrentDetectionSwitch'", RelativeLayout.class);
    // This switch row uses its own ids and fields, separate from the DcInputInsulationResistance
    // setting row bound earlier. Editing one does not touch the other's lookups.
    target.tvInsulationResistanceDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_insulation_resistance_detection_switch_label, "field 'tvInsulationResistanceDetectionSwitchLabel'", TextView.class);
    target.tbInsulationResistanceDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_insulation_resistance_detection_switch, "field 'tbInsulationResistanceDetectionSwitch'", ToggleButton.class);
    target.rlInsulationResistanceDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_insulation_resistance_detection_switch, "field 'rlInsulationResistanceDetectionSwitch'", RelativeLayout.class);
    // Each lookup is a fresh walk of the view tree from source, with no caching between calls. The
    // constructor therefore repeats that search once per field, and its cost grows with both the
    // field count and the tree size.
    target.tvRelayDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_relay_detection_switch_label, "field 'tvRelayDetectionSwitchLabel'", TextView.class);
    target.tbRelayDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_relay_detection_switch, "field 'tbRelayDetectionSwitch'", ToggleButton.class);
    target.rlRelayDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_relay_detection_switch, "field 'rlRelayDetectionSwitch'", RelativeLayout.class);
    // A switch row that is followed by its own threshold row. The switch and the threshold have
    // separate RelativeLayouts and ids, so either can be removed from the layout only together
    // with its lines here.
    target.tvCurrInvDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_curr_inv_detection_switch_label, "field 'tvCurrInvDetectionSwitchLabel'", TextView.class);
    target.tbCurrInvDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_curr_inv_detection_switch, "field 'tbCurrInvDetectionSwitch'", ToggleButton.class);
    target.rlCurrInvDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_curr_inv_detection_switch, "field 'rlCurrInvDetectionSwitch'", RelativeLayout.class);
    // Seven-view threshold row. The value and unit are plain TextView references; nothing here
    // reads or sets their text, so whatever the layout inflated stays until the activity changes
    // it.
    target.tvCurrInvDetectionThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_curr_inv_detection_threshold_label, "field 'tvCurrInvDetectionThresholdLabel'", TextView.class);
    target.tvCurrInvDetectionThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_curr_inv_detection_threshold_setting, "field 'tvCurrInvDetectionThresholdSetting'", TextView.class);
    target.ivCurrInvDetectionThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_curr_inv_detection_threshold_setting, "field 'ivCurrInvDetectionThresholdSetting'", ImageView.class);
    target.tvCurrInvDetectionThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_curr_inv_detection_threshold_unit, "field 'tvCurrInvDetectionThresholdUnit'", TextView.class);
    target.llCurrInvDetectionThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_curr_inv_detection_threshold_setting_right, "field 'llCurrInvDetectionThresholdSettingRight'", LinearLayout.class);
    target.rlCurrInvDetectionThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_curr_inv_detection_threshold_setting, "field 'rlCurrInvDetectionThresholdSetting'", RelativeLayout.class);
    target.llCurrInvDetectionThreshold = Utils.findRequiredViewAsType(source, R.id.ll_curr_inv_detection_threshold, "field 'llCurrInvDetectionThreshold'", LinearLayout.class);
    // Three-view switch row. Lookups find views whatever their visibility, so a row that the
    // layout marks as gone is still bound, and it must still exist under source.
    target.tvDciDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_dci_detection_switch_label, "field 'tvDciDetectionSwitchLabel'", TextView.class);
    target.tbDciDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_dci_detection_switch, "field 'tbDciDetectionSwitch'", ToggleButton.class);
    target.rlDciDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_dci_detection_switch, "field 'rlDciDetectionSwitch'", RelativeLayout.class);
    // Three-view switch row. Because every lookup here is required, this id must be present in
    // every layout variant the activity can inflate, for example an alternate layout for a
    // different configuration. Otherwise binding fails only on the devices or configurations that
    // use that variant.
    target.tvIslandDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_island_detection_switch_label, "field 'tvIslandDetectionSwitchLabel'", TextView.class);
    target.tbIslandDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_island_detection_switch, "field 'tbIslandDetectionSwitch'", ToggleButton.class);
    target.rlIslandDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_island_detection_switch, "field 'rlIslandDetectionSwitch'", RelativeLayout.class);
    // A switch row paired with the threshold row that follows. As with the CurrInv pair, the two
    // are bound as unrelated sets of fields.
    target.tvOverloadDeratingDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_overload_derating_detection_switch_label, "field 'tvOverloadDeratingDetectionSwitchLabel'", TextView.class);
    target.tbOverloadDeratingDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_overload_derating_detection_switch, "field 'tbOverloadDeratingDetectionSwitch'", ToggleButton.class);
    target.rlOverloadDeratingDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_overload_derating_detection_switch, "field 'rlOverloadDeratingDetectionSwitch'", RelativeLayout.class);
    // Seven-view threshold row. The image must be an ImageView or a subclass, so an ImageButton at
    // this id passes the check, but a plain View used as an icon does not.
    target.tvOverloadDeratingDetectionThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_overload_derating_detection_threshold_label, "field 'tvOverloadDeratingDetectionThresholdLabel'", TextView.class);
    target.tvOverloadDeratingDetectionThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_overload_derating_detection_threshold_setting, "field 'tvOverloadDeratingDetectionThresholdSetting'", TextView.class);
    target.ivOverloadDeratingDetectionThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_overload_derating_detection_threshold_setting, "field 'ivOverloadDeratingDetectionThresholdSetting'", ImageView.class);
    target.tvOverloadDeratingDetectionThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_overload_derating_detection_threshold_unit, "field 'tvOverloadDeratingDetectionThresholdUnit'", TextView.class);
    target.llOverloadDeratingDetectionThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_overload_derating_detection_threshold_setting_right, "field 'llOverloadDeratingDetectionThresholdSettingRight'", LinearLayout.class);
    target.rlOverloadDeratingDetectionThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_overload_derating_detection_threshold_setting, "field 'rlOverloadDeratingDetectionThresholdSetting'", RelativeLayout.class);
    target.llOverloadDeratingDetectionThreshold = Utils.findRequiredViewAsType(source, R.id.ll_overload_derating_detection_threshold, "field 'llOverloadDeratingDetectionThreshold'", LinearLayout.class);
    // Three-view switch row. Adding a new row of this kind means adding its lookups here and its
    // null assignments in unbind. Skipping the second step leaves the new field pointing at its
    // view after unbind.
    target.tvIgbtDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_igbt_detection_switch_label, "field 'tvIgbtDetectionSwitchLabel'", TextView.class);
    target.tbIgbtDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_igbt_detection_switch, "field 'tbIgbtDetectionSwitch'", ToggleButton.class);
    target.rlIgbtDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_igbt_detection_switch, "field 'rlIgbtDetectionSwitch'", RelativeLayout.class);
    // Last switch row in this run. Its RelativeLayout and the container on the next line are
    // separate ids, and each is checked on its own.
    target.tvHarmonicDetectionSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_harmonic_detection_switch_label, "field 'tvHarmonicDetectionSwitchLabel'", TextView.class);
    target.tbHarmonicDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.tb_harmonic_detection_switch, "field 'tbHarmonicDetectionSwitch'", ToggleButton.class);
    target.rlHarmonicDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.rl_harmonic_detection_switch, "field 'rlHarmonicDetectionSwitch'", RelativeLayout.class);
    // This field shares its stem with the string-detection switch fields but is typed LinearLayout
    // and has its own id. The class check fails if the layout places a RelativeLayout here.
    target.llStringDetectionSwitch = Utils.findRequiredViewAsType(source, R.id.ll_string_detection_switch, "field 'llStringDetectionSwitch'", LinearLayout.class);
    // From here on, most setting rows bind eight views: the seven-view shape plus a further
    // LinearLayout whose field ends in Part. The Part view is just one more required lookup, and a
    // layout without that id fails even if the rest of the row is present.
    target.tvUnderVoltageLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit_label, "field 'tvUnderVoltageLimitLabel'", TextView.class);
    target.tvUnderVoltageLimitSetting = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit_setting, "field 'tvUnderVoltageLimitSetting'", TextView.class);
    target.ivUnderVoltageLimitSetting = Utils.findRequiredViewAsType(source, R.id.iv_under_voltage_limit_setting, "field 'ivUnderVoltageLimitSetting'", ImageView.class);
    target.tvUnderVoltageLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_under_voltage_limit_unit, "field 'tvUnderVoltageLimitUnit'", TextView.class);
    target.llUnderVoltageLimitSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit_setting_right, "field 'llUnderVoltageLimitSettingRight'", LinearLayout.class);
    target.rlUnderVoltageLimitSetting = Utils.findRequiredViewAsType(source, R.id.rl_under_voltage_limit_setting, "field 'rlUnderVoltageLimitSetting'", RelativeLayout.class);
    target.llUnderVoltageLimit = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit, "field 'llUnderVoltageLimit'", LinearLayout.class);
    target.llUnderVoltageLimitPart = Utils.findRequiredViewAsType(source, R.id.ll_under_voltage_limit_part, "field 'llUnderVoltageLimitPart'", LinearLayout.class);
    // Eight-view row with the same Part lookup. The order of lookups decides only which missing id
    // is reported first, because the first failure aborts everything after it.
    target.tvOverVoltageLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit_label, "field 'tvOverVoltageLimitLabel'", TextView.class);
    target.tvOverVoltageLimitSetting = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit_setting, "field 'tvOverVoltageLimitSetting'", TextView.class);
    target.ivOverVoltageLimitSetting = Utils.findRequiredViewAsType(source, R.id.iv_over_voltage_limit_setting, "field 'ivOverVoltageLimitSetting'", ImageView.class);
    target.tvOverVoltageLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_voltage_limit_unit, "field 'tvOverVoltageLimitUnit'", TextView.class);
    target.llOverVoltageLimitSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit_setting_right, "field 'llOverVoltageLimitSettingRight'", LinearLayout.class);
    target.rlOverVoltageLimitSetting = Utils.findRequiredViewAsType(source, R.id.rl_over_voltage_limit_setting, "field 'rlOverVoltageLimitSetting'", RelativeLayout.class);
    target.llOverVoltageLimit = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit, "field 'llOverVoltageLimit'", LinearLayout.class);
    target.llOverVoltageLimitPart = Utils.findRequiredViewAsType(source, R.id.ll_over_voltage_limit_part, "field 'llOverVoltageLimitPart'", LinearLayout.class);
    // Eight-view row. Only the views are assigned here; nothing here sets listeners or state on
    // them, so any click handling on the RelativeLayout or the image comes from the activity's own
    // code.
    target.tvUnderFreqLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit_label, "field 'tvUnderFreqLimitLabel'", TextView.class);
    target.tvUnderFreqLimitSetting = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit_setting, "field 'tvUnderFreqLimitSetting'", TextView.class);
    target.ivUnderFreqLimitSetting = Utils.findRequiredViewAsType(source, R.id.iv_under_freq_limit_setting, "field 'ivUnderFreqLimitSetting'", ImageView.class);
    target.tvUnderFreqLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_under_freq_limit_unit, "field 'tvUnderFreqLimitUnit'", TextView.class);
    target.llUnderFreqLimitSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit_setting_right, "field 'llUnderFreqLimitSettingRight'", LinearLayout.class);
    target.rlUnderFreqLimitSetting = Utils.findRequiredViewAsType(source, R.id.rl_under_freq_limit_setting, "field 'rlUnderFreqLimitSetting'", RelativeLayout.class);
    target.llUnderFreqLimit = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit, "field 'llUnderFreqLimit'", LinearLayout.class);
    target.llUnderFreqLimitPart = Utils.findRequiredViewAsType(source, R.id.ll_under_freq_limit_part, "field 'llUnderFreqLimitPart'", LinearLayout.class);
    // Eight-view row. The field declared on the activity must accept the class passed at each
    // line. Narrowing a field to a subclass, such as a specific TextView subtype, without changing
    // the class argument here no longer compiles.
    target.tvOverFreqLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit_label, "field 'tvOverFreqLimitLabel'", TextView.class);
    target.tvOverFreqLimitSetting = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit_setting, "field 'tvOverFreqLimitSetting'", TextView.class);
    target.ivOverFreqLimitSetting = Utils.findRequiredViewAsType(source, R.id.iv_over_freq_limit_setting, "field 'ivOverFreqLimitSetting'", ImageView.class);
    target.tvOverFreqLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_limit_unit, "field 'tvOverFreqLimitUnit'", TextView.class);
    target.llOverFreqLimitSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit_setting_right, "field 'llOverFreqLimitSettingRight'", LinearLayout.class);
    target.rlOverFreqLimitSetting = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_limit_setting, "field 'rlOverFreqLimitSetting'", RelativeLayout.class);
    target.llOverFreqLimit = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit, "field 'llOverFreqLimit'", LinearLayout.class);
    target.llOverFreqLimitPart = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_limit_part, "field 'llOverFreqLimitPart'", LinearLayout.class);
    // The spelling "Inital" is shared by the fields and the layout ids. Correcting it on one side
    // only breaks either the compile or the lookup, so both must change together.
    target.tvStartInitalVoltageLabel = Utils.findRequiredViewAsType(source, R.id.tv_start_inital_voltage_label, "field 'tvStartInitalVoltageLabel'", TextView.class);
    target.tvStartInitalVoltageSetting = Utils.findRequiredViewAsType(source, R.id.tv_start_inital_voltage_setting, "field 'tvStartInitalVoltageSetting'", TextView.class);
    target.ivStartInitalVoltageSetting = Utils.findRequiredViewAsType(source, R.id.iv_start_inital_voltage_setting, "field 'ivStartInitalVoltageSetting'", ImageView.class);
    target.tvStartInitalVoltageUnit = Utils.findRequiredViewAsType(source, R.id.tv_start_inital_voltage_unit, "field 'tvStartInitalVoltageUnit'", TextView.class);
    target.llStartInitalVoltageSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_start_inital_voltage_setting_right, "field 'llStartInitalVoltageSettingRight'", LinearLayout.class);
    target.rlStartInitalVoltageSetting = Utils.findRequiredViewAsType(source, R.id.rl_start_inital_voltage_setting, "field 'rlStartInitalVoltageSetting'", RelativeLayout.class);
    target.llStartInitalVoltage = Utils.findRequiredViewAsType(source, R.id.ll_start_inital_voltage, "field 'llStartInitalVoltage'", LinearLayout.class);
    target.llStartInitalVoltagePart = Utils.findRequiredViewAsType(source, R.id.ll_start_inital_voltage_part, "field 'llStartInitalVoltagePart'", LinearLayout.class);
    // Eight-view row. The label, value and unit are three separate TextViews, so a layout that
    // merges them into one view must also drop the matching fields and lines here and in unbind.
    target.tvSoftStartDelayLabel = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_delay_label, "field 'tvSoftStartDelayLabel'", TextView.class);
    target.tvSoftStartDelaySetting = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_delay_setting, "field 'tvSoftStartDelaySetting'", TextView.class);
    target.ivSoftStartDelaySetting = Utils.findRequiredViewAsType(source, R.id.iv_soft_start_delay_setting, "field 'ivSoftStartDelaySetting'", ImageView.class);
    target.tvSoftStartDelayUnit = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_delay_unit, "field 'tvSoftStartDelayUnit'", TextView.class);
    target.llSoftStartDelaySettingRight = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_delay_setting_right, "field 'llSoftStartDelaySettingRight'", LinearLayout.class);
    target.rlSoftStartDelaySetting = Utils.findRequiredViewAsType(source, R.id.rl_soft_start_delay_setting, "field 'rlSoftStartDelaySetting'", RelativeLayout.class);
    target.llSoftStartDelay = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_delay, "field 'llSoftStartDelay'", LinearLayout.class);
    target.llSoftStartDelayPart = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_delay_part, "field 'llSoftStartDelayPart'", LinearLayout.class);
    // Three-view switch row inside the eight-view stretch. Switch rows still bind only a label, a
    // toggle and a RelativeLayout, with no Part wrapper.
    target.tvHvrtLvrtEnableSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_hvrt_lvrt_enable_switch_label, "field 'tvHvrtLvrtEnableSwitchLabel'", TextView.class);
    target.tbHvrtLvrtEnableSwitch = Utils.findRequiredViewAsType(source, R.id.tb_hvrt_lvrt_enable_switch, "field 'tbHvrtLvrtEnableSwitch'", ToggleButton.class);
    target.rlHvrtLvrtEnableSwitch = Utils.findRequiredViewAsType(source, R.id.rl_hvrt_lvrt_enable_switch, "field 'rlHvrtLvrtEnableSwitch'", RelativeLayout.class);
    // Eight-view threshold row that follows the switch above. The two rows share no views, so
    // removing the switch from the layout does not affect this row's lookups.
    target.tvHvrtLvrtDurationThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_hvrt_lvrt_duration_threshold_label, "field 'tvHvrtLvrtDurationThresholdLabel'", TextView.class);
    target.tvHvrtLvrtDurationThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_hvrt_lvrt_duration_threshold_setting, "field 'tvHvrtLvrtDurationThresholdSetting'", TextView.class);
    target.ivHvrtLvrtDurationThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_hvrt_lvrt_duration_threshold_setting, "field 'ivHvrtLvrtDurationThresholdSetting'", ImageView.class);
    target.tvHvrtLvrtDurationThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_hvrt_lvrt_duration_threshold_unit, "field 'tvHvrtLvrtDurationThresholdUnit'", TextView.class);
    target.llHvrtLvrtDurationThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_hvrt_lvrt_duration_threshold_setting_right, "field 'llHvrtLvrtDurationThresholdSettingRight'", LinearLayout.class);
    target.rlHvrtLvrtDurationThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_hvrt_lvrt_duration_threshold_setting, "field 'rlHvrtLvrtDurationThresholdSetting'", RelativeLayout.class);
    target.llHvrtLvrtDurationThreshold = Utils.findRequiredViewAsType(source, R.id.ll_hvrt_lvrt_duration_threshold, "field 'llHvrtLvrtDurationThreshold'", LinearLayout.class);
    target.llHvrtLvrtDurationThresholdPart = Utils.findRequiredViewAsType(source, R.id.ll_hvrt_lvrt_duration_threshold_part, "field 'llHvrtLvrtDurationThresholdPart'", LinearLayout.class);
    // Eight-view row. Like every other row, it is resolved against the same source root, so moving
    // this row into a different window or a separately inflated view would make its lookups fail.
    target.tvActivePowerDeratingThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_active_power_derating_threshold_label, "field 'tvActivePowerDeratingThresholdLabel'", TextView.class);
    target.tvActivePowerDeratingThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_active_power_derating_threshold_setting, "field 'tvActivePowerDeratingThresholdSetting'", TextView.class);
    target.ivActivePowerDeratingThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_active_power_derating_threshold_setting, "field 'ivActivePowerDeratingThresholdSetting'", ImageView.class);
    target.tvActivePowerDeratingThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_active_power_derating_threshold_unit, "field 'tvActivePowerDeratingThresholdUnit'", TextView.class);
    target.llActivePowerDeratingThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_active_power_derating_threshold_setting_right, "field 'llActivePowerDeratingThresholdSettingRight'", LinearLayout.class);
    target.rlActivePowerDeratingThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_active_power_derating_threshold_setting, "field 'rlActivePowerDeratingThresholdSetting'", RelativeLayout.class);
    target.llActivePowerDeratingThreshold = Utils.findRequiredViewAsType(source, R.id.ll_active_power_derating_threshold, "field 'llActivePowerDeratingThreshold'", LinearLayout.class);
    target.llActivePowerDeratingThresholdPart = Utils.findRequiredViewAsType(source, R.id.ll_active_power_derating_threshold_part, "field 'llActivePowerDeratingThresholdPart'", LinearLayout.class);
    // Eight-view row whose ids all begin with the reactive_power_derating stem. The next row uses
    // a similar stem with control_mode, and the two are not interchangeable.
    target.tvReactivePowerDeratingLabel = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_derating_label, "field 'tvReactivePowerDeratingLabel'", TextView.class);
    target.tvReactivePowerDeratingSetting = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_derating_setting, "field 'tvReactivePowerDeratingSetting'", TextView.class);
    target.ivReactivePowerDeratingSetting = Utils.findRequiredViewAsType(source, R.id.iv_reactive_power_derating_setting, "field 'ivReactivePowerDeratingSetting'", ImageView.class);
    target.tvReactivePowerDeratingUnit = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_derating_unit, "field 'tvReactivePowerDeratingUnit'", TextView.class);
    target.llReactivePowerDeratingSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_derating_setting_right, "field 'llReactivePowerDeratingSettingRight'", LinearLayout.class);
    target.rlReactivePowerDeratingSetting = Utils.findRequiredViewAsType(source, R.id.rl_reactive_power_derating_setting, "field 'rlReactivePowerDeratingSetting'", RelativeLayout.class);
    target.llReactivePowerDerating = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_derating, "field 'llReactivePowerDerating'", LinearLayout.class);
    target.llReactivePowerDeratingPart = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_derating_part, "field 'llReactivePowerDeratingPart'", LinearLayout.class);
    // Eight-view row. The value view is a plain TextView, so a change in the layout to a Spinner
    // or another non-TextView widget at this id would fail the class check.
    target.tvReactivePowerControlModeLabel = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_control_mode_label, "field 'tvReactivePowerControlModeLabel'", TextView.class);
    target.tvReactivePowerControlModeSetting = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_control_mode_setting, "field 'tvReactivePowerControlModeSetting'", TextView.class);
    target.ivReactivePowerControlModeSetting = Utils.findRequiredViewAsType(source, R.id.iv_reactive_power_control_mode_setting, "field 'ivReactivePowerControlModeSetting'", ImageView.class);
    target.tvReactivePowerControlModeUnit = Utils.findRequiredViewAsType(source, R.id.tv_reactive_power_control_mode_unit, "field 'tvReactivePowerControlModeUnit'", TextView.class);
    target.llReactivePowerControlModeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_control_mode_setting_right, "field 'llReactivePowerControlModeSettingRight'", LinearLayout.class);
    target.rlReactivePowerControlModeSetting = Utils.findRequiredViewAsType(source, R.id.rl_reactive_power_control_mode_setting, "field 'rlReactivePowerControlModeSetting'", RelativeLayout.class);
    target.llReactivePowerControlMode = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_control_mode, "field 'llReactivePowerControlMode'", LinearLayout.class);
    target.llReactivePowerControlModePart = Utils.findRequiredViewAsType(source, R.id.ll_reactive_power_control_mode_part, "field 'llReactivePowerControlModePart'", LinearLayout.class);
    // Eight-view row. The unit text is bound as a separate TextView, even if the layout leaves it
    // empty.
    target.tvPowerFactorLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_label, "field 'tvPowerFactorLabel'", TextView.class);
    target.tvPowerFactorSetting = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_setting, "field 'tvPowerFactorSetting'", TextView.class);
    target.ivPowerFactorSetting = Utils.findRequiredViewAsType(source, R.id.iv_power_factor_setting, "field 'ivPowerFactorSetting'", ImageView.class);
    target.tvPowerFactorUnit = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_unit, "field 'tvPowerFactorUnit'", TextView.class);
    target.llPowerFactorSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_power_factor_setting_right, "field 'llPowerFactorSettingRight'", LinearLayout.class);
    target.rlPowerFactorSetting = Utils.findRequiredViewAsType(source, R.id.rl_power_factor_setting, "field 'rlPowerFactorSetting'", RelativeLayout.class);
    target.llPowerFactor = Utils.findRequiredViewAsType(source, R.id.ll_power_factor, "field 'llPowerFactor'", LinearLayout.class);
    target.llPowerFactorPart = Utils.findRequiredViewAsType(source, R.id.ll_power_factor_part, "field 'llPowerFactorPart'", LinearLayout.class);
    // Eight-view row. An exception from any lookup here still carries the field description from
    // the third argument, which is the fastest way to tell which of the eight ids is missing.
    target.tvSoftStartGradientDescentLabel = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_gradient_descent_label, "field 'tvSoftStartGradientDescentLabel'", TextView.class);
    target.tvSoftStartGradientDescentSetting = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_gradient_descent_setting, "field 'tvSoftStartGradientDescentSetting'", TextView.class);
    target.ivSoftStartGradientDescentSetting = Utils.findRequiredViewAsType(source, R.id.iv_soft_start_gradient_descent_setting, "field 'ivSoftStartGradientDescentSetting'", ImageView.class);
    target.tvSoftStartGradientDescentUnit = Utils.findRequiredViewAsType(source, R.id.tv_soft_start_gradient_descent_unit, "field 'tvSoftStartGradientDescentUnit'", TextView.class);
    target.llSoftStartGradientDescentSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_gradient_descent_setting_right, "field 'llSoftStartGradientDescentSettingRight'", LinearLayout.class);
    target.rlSoftStartGradientDescentSetting = Utils.findRequiredViewAsType(source, R.id.rl_soft_start_gradient_descent_setting, "field 'rlSoftStartGradientDescentSetting'", RelativeLayout.class);
    target.llSoftStartGradientDescent = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_gradient_descent, "field 'llSoftStartGradientDescent'", LinearLayout.class);
    target.llSoftStartGradientDescentPart = Utils.findRequiredViewAsType(source, R.id.ll_soft_start_gradient_descent_part, "field 'llSoftStartGradientDescentPart'", LinearLayout.class);
    // Three-view switch row. It has no Part container, unlike the eight-view rows around it, so
    // code that expects a Part field for every row has none for this one.
    target.tvOverFreqPowerDeratingEnableSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_power_derating_enable_switch_label, "field 'tvOverFreqPowerDeratingEnableSwitchLabel'", TextView.class);
    target.tbOverFreqPowerDeratingEnableSwitch = Utils.findRequiredViewAsType(source, R.id.tb_over_freq_power_derating_enable_switch, "field 'tbOverFreqPowerDeratingEnableSwitch'", ToggleButton.class);
    target.rlOverFreqPowerDeratingEnableSwitch = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_power_derating_enable_switch, "field 'rlOverFreqPowerDeratingEnableSwitch'", RelativeLayout.class);
    // Eight-view threshold row that follows its switch. It is bound with its own RelativeLayout
    // and Part container.
    target.tvOverFreqPowerDeratingThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_power_derating_threshold_label, "field 'tvOverFreqPowerDeratingThresholdLabel'", TextView.class);
    target.tvOverFreqPowerDeratingThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_power_derating_threshold_setting, "field 'tvOverFreqPowerDeratingThresholdSetting'", TextView.class);
    target.ivOverFreqPowerDeratingThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_over_freq_power_derating_threshold_setting, "field 'ivOverFreqPowerDeratingThresholdSetting'", ImageView.class);
    target.tvOverFreqPowerDeratingThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_power_derating_threshold_unit, "field 'tvOverFreqPowerDeratingThresholdUnit'", TextView.class);
    target.llOverFreqPowerDeratingThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_power_derating_threshold_setting_right, "field 'llOverFreqPowerDeratingThresholdSettingRight'", LinearLayout.class);
    target.rlOverFreqPowerDeratingThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_power_derating_threshold_setting, "field 'rlOverFreqPowerDeratingThresholdSetting'", RelativeLayout.class);
    target.llOverFreqPowerDeratingThreshold = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_power_derating_threshold, "field 'llOverFreqPowerDeratingThreshold'", LinearLayout.class);
    target.llOverFreqPowerDeratingThresholdPart = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_power_derating_threshold_part, "field 'llOverFreqPowerDeratingThresholdPart'", LinearLayout.class);
    // Eight-view row, and the last of the rows with a Part container before the Qu group.
    target.tvOverFreqPowerGradientDescentLabel = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_power_gradient_descent_label, "field 'tvOverFreqPowerGradientDescentLabel'", TextView.class);
    target.tvOverFreqPowerGradientDescentSetting = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_power_gradient_descent_setting, "field 'tvOverFreqPowerGradientDescentSetting'", TextView.class);
    target.ivOverFreqPowerGradientDescentSetting = Utils.findRequiredViewAsType(source, R.id.iv_over_freq_power_gradient_descent_setting, "field 'ivOverFreqPowerGradientDescentSetting'", ImageView.class);
    target.tvOverFreqPowerGradientDescentUnit = Utils.findRequiredViewAsType(source, R.id.tv_over_freq_power_gradient_descent_unit, "field 'tvOverFreqPowerGradientDescentUnit'", TextView.class);
    target.llOverFreqPowerGradientDescentSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_power_gradient_descent_setting_right, "field 'llOverFreqPowerGradientDescentSettingRight'", LinearLayout.class);
    target.rlOverFreqPowerGradientDescentSetting = Utils.findRequiredViewAsType(source, R.id.rl_over_freq_power_gradient_descent_setting, "field 'rlOverFreqPowerGradientDescentSetting'", RelativeLayout.class);
    target.llOverFreqPowerGradientDescent = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_power_gradient_descent, "field 'llOverFreqPowerGradientDescent'", LinearLayout.class);
    target.llOverFreqPowerGradientDescentPart = Utils.findRequiredViewAsType(source, R.id.ll_over_freq_power_gradient_descent_part, "field 'llOverFreqPowerGradientDescentPart'", LinearLayout.class);
    // The Qu rows switch back to seven views with no Part container. The outer LinearLayout is the
    // widest container bound for each of these rows.
    target.tvQuUpperVoltLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_upper_volt_label, "field 'tvQuUpperVoltLabel'", TextView.class);
    target.tvQuUpperVoltSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_upper_volt_setting, "field 'tvQuUpperVoltSetting'", TextView.class);
    target.ivQuUpperVoltSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_upper_volt_setting, "field 'ivQuUpperVoltSetting'", ImageView.class);
    target.tvQuUpperVoltUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_upper_volt_unit, "field 'tvQuUpperVoltUnit'", TextView.class);
    target.llQuUpperVoltSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_upper_volt_setting_right, "field 'llQuUpperVoltSettingRight'", LinearLayout.class);
    target.rlQuUpperVoltSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_upper_volt_setting, "field 'rlQuUpperVoltSetting'", RelativeLayout.class);
    target.llQuUpperVolt = Utils.findRequiredViewAsType(source, R.id.ll_qu_upper_volt, "field 'llQuUpperVolt'", LinearLayout.class);
    // Seven-view row whose ids add a q1 suffix to the QuUpperVolt stem. It is bound separately
    // from the unsuffixed row above.
    target.tvQuUpperVoltQ1Label = Utils.findRequiredViewAsType(source, R.id.tv_qu_upper_volt_q1_label, "field 'tvQuUpperVoltQ1Label'", TextView.class);
    target.tvQuUpperVoltQ1Setting = Utils.findRequiredViewAsType(source, R.id.tv_qu_upper_volt_q1_setting, "field 'tvQuUpperVoltQ1Setting'", TextView.class);
    target.ivQuUpperVoltQ1Setting = Utils.findRequiredViewAsType(source, R.id.iv_qu_upper_volt_q1_setting, "field 'ivQuUpperVoltQ1Setting'", ImageView.class);
    target.tvQuUpperVoltQ1Unit = Utils.findRequiredViewAsType(source, R.id.tv_qu_upper_volt_q1_unit, "field 'tvQuUpperVoltQ1Unit'", TextView.class);
    target.llQuUpperVoltQ1SettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_upper_volt_q1_setting_right, "field 'llQuUpperVoltQ1SettingRight'", LinearLayout.class);
    target.rlQuUpperVoltQ1Setting = Utils.findRequiredViewAsType(source, R.id.rl_qu_upper_volt_q1_setting, "field 'rlQuUpperVoltQ1Setting'", RelativeLayout.class);
    target.llQuUpperVoltQ1 = Utils.findRequiredViewAsType(source, R.id.ll_qu_upper_volt_q1, "field 'llQuUpperVoltQ1'", LinearLayout.class);
    // Seven-view row, paired in naming with QuUpperVolt but using separate ids throughout.
    target.tvQuLowerVoltLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_lower_volt_label, "field 'tvQuLowerVoltLabel'", TextView.class);
    target.tvQuLowerVoltSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_lower_volt_setting, "field 'tvQuLowerVoltSetting'", TextView.class);
    target.ivQuLowerVoltSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_lower_volt_setting, "field 'ivQuLowerVoltSetting'", ImageView.class);
    target.tvQuLowerVoltUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_lower_volt_unit, "field 'tvQuLowerVoltUnit'", TextView.class);
    target.llQuLowerVoltSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_lower_volt_setting_right, "field 'llQuLowerVoltSettingRight'", LinearLayout.class);
    target.rlQuLowerVoltSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_lower_volt_setting, "field 'rlQuLowerVoltSetting'", RelativeLayout.class);
    target.llQuLowerVolt = Utils.findRequiredViewAsType(source, R.id.ll_qu_lower_volt, "field 'llQuLowerVolt'", LinearLayout.class);
    // Seven-view row with a q2 suffix, the counterpart of the q1 row above. A layout missing
    // either suffixed row fails binding on its own.
    target.tvQuLowerVoltQ2Label = Utils.findRequiredViewAsType(source, R.id.tv_qu_lower_volt_q2_label, "field 'tvQuLowerVoltQ2Label'", TextView.class);
    target.tvQuLowerVoltQ2Setting = Utils.findRequiredViewAsType(source, R.id.tv_qu_lower_volt_q2_setting, "field 'tvQuLowerVoltQ2Setting'", TextView.class);
    target.ivQuLowerVoltQ2Setting = Utils.findRequiredViewAsType(source, R.id.iv_qu_lower_volt_q2_setting, "field 'ivQuLowerVoltQ2Setting'", ImageView.class);
    target.tvQuLowerVoltQ2Unit = Utils.findRequiredViewAsType(source, R.id.tv_qu_lower_volt_q2_unit, "field 'tvQuLowerVoltQ2Unit'", TextView.class);
    target.llQuLowerVoltQ2SettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_lower_volt_q2_setting_right, "field 'llQuLowerVoltQ2SettingRight'", LinearLayout.class);
    target.rlQuLowerVoltQ2Setting = Utils.findRequiredViewAsType(source, R.id.rl_qu_lower_volt_q2_setting, "field 'rlQuLowerVoltQ2Setting'", RelativeLayout.class);
    target.llQuLowerVoltQ2 = Utils.findRequiredViewAsType(source, R.id.ll_qu_lower_volt_q2, "field 'llQuLowerVoltQ2'", LinearLayout.class);
    // A lone LinearLayout with no row views, bound only by id and class. Its name is used as it
    // stands.
    target.llHundredMinus = Utils.findRequiredViewAsType(source, R.id.ll_hundred_minus, "field 'llHundredMinus'", LinearLayout.class);
    // Seven-view row. Both "Endup" and "Start" appear in these threshold ids, and each variant has
    // its own full set of fields.
    target.tvQuReactiveOverVoltEndupThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_over_volt_endup_threshold_label, "field 'tvQuReactiveOverVoltEndupThresholdLabel'", TextView.class);
    target.tvQuReactiveOverVoltEndupThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_over_volt_endup_threshold_setting, "field 'tvQuReactiveOverVoltEndupThresholdSetting'", TextView.class);
    target.ivQuReactiveOverVoltEndupThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_reactive_over_volt_endup_threshold_setting, "field 'ivQuReactiveOverVoltEndupThresholdSetting'", ImageView.class);
    target.tvQuReactiveOverVoltEndupThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_over_volt_endup_threshold_unit, "field 'tvQuReactiveOverVoltEndupThresholdUnit'", TextView.class);
    target.llQuReactiveOverVoltEndupThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_over_volt_endup_threshold_setting_right, "field 'llQuReactiveOverVoltEndupThresholdSettingRight'", LinearLayout.class);
    target.rlQuReactiveOverVoltEndupThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_reactive_over_volt_endup_threshold_setting, "field 'rlQuReactiveOverVoltEndupThresholdSetting'", RelativeLayout.class);
    target.llQuReactiveOverVoltEndupThreshold = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_over_volt_endup_threshold, "field 'llQuReactiveOverVoltEndupThreshold'", LinearLayout.class);
    // Seven-view row that mirrors the Endup row above with Start ids. Swapping the ids between
    // them in the layout would bind each field to the other row's views with no error.
    target.tvQuReactiveOverVoltStartThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_over_volt_start_threshold_label, "field 'tvQuReactiveOverVoltStartThresholdLabel'", TextView.class);
    target.tvQuReactiveOverVoltStartThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_over_volt_start_threshold_setting, "field 'tvQuReactiveOverVoltStartThresholdSetting'", TextView.class);
    target.ivQuReactiveOverVoltStartThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_reactive_over_volt_start_threshold_setting, "field 'ivQuReactiveOverVoltStartThresholdSetting'", ImageView.class);
    target.tvQuReactiveOverVoltStartThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_over_volt_start_threshold_unit, "field 'tvQuReactiveOverVoltStartThresholdUnit'", TextView.class);
    target.llQuReactiveOverVoltStartThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_over_volt_start_threshold_setting_right, "field 'llQuReactiveOverVoltStartThresholdSettingRight'", LinearLayout.class);
    target.rlQuReactiveOverVoltStartThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_reactive_over_volt_start_threshold_setting, "field 'rlQuReactiveOverVoltStartThresholdSetting'", RelativeLayout.class);
    target.llQuReactiveOverVoltStartThreshold = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_over_volt_start_threshold, "field 'llQuReactiveOverVoltStartThreshold'", LinearLayout.class);
    // Starts rows that bind six row views plus a Part container, with no plain outer LinearLayout.
    // There is no llQuOverVoltUpperLimitMinus field, only llQuOverVoltUpperLimitMinusPart.
    target.tvQuOverVoltUpperLimitMinusLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_over_volt_upper_limit_minus_label, "field 'tvQuOverVoltUpperLimitMinusLabel'", TextView.class);
    target.tvQuOverVoltUpperLimitMinusSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_over_volt_upper_limit_minus_setting, "field 'tvQuOverVoltUpperLimitMinusSetting'", TextView.class);
    target.ivQuOverVoltUpperLimitMinusSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_over_volt_upper_limit_minus_setting, "field 'ivQuOverVoltUpperLimitMinusSetting'", ImageView.class);
    target.tvQuOverVoltUpperLimitMinusUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_over_volt_upper_limit_minus_unit, "field 'tvQuOverVoltUpperLimitMinusUnit'", TextView.class);
    target.llQuOverVoltUpperLimitMinusSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_over_volt_upper_limit_minus_setting_right, "field 'llQuOverVoltUpperLimitMinusSettingRight'", LinearLayout.class);
    target.rlQuOverVoltUpperLimitMinusSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_over_volt_upper_limit_minus_setting, "field 'rlQuOverVoltUpperLimitMinusSetting'", RelativeLayout.class);
    target.llQuOverVoltUpperLimitMinusPart = Utils.findRequiredViewAsType(source, R.id.ll_qu_over_volt_upper_limit_minus_part, "field 'llQuOverVoltUpperLimitMinusPart'", LinearLayout.class);
    // Same six-plus-Part shape. The outermost container bound for this row is the Part
    // LinearLayout.
    target.tvQuReactiveUnderVoltStartThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_under_volt_start_threshold_label, "field 'tvQuReactiveUnderVoltStartThresholdLabel'", TextView.class);
    target.tvQuReactiveUnderVoltStartThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_under_volt_start_threshold_setting, "field 'tvQuReactiveUnderVoltStartThresholdSetting'", TextView.class);
    target.ivQuReactiveUnderVoltStartThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_reactive_under_volt_start_threshold_setting, "field 'ivQuReactiveUnderVoltStartThresholdSetting'", ImageView.class);
    target.tvQuReactiveUnderVoltStartThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_under_volt_start_threshold_unit, "field 'tvQuReactiveUnderVoltStartThresholdUnit'", TextView.class);
    target.llQuReactiveUnderVoltStartThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_under_volt_start_threshold_setting_right, "field 'llQuReactiveUnderVoltStartThresholdSettingRight'", LinearLayout.class);
    target.rlQuReactiveUnderVoltStartThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_reactive_under_volt_start_threshold_setting, "field 'rlQuReactiveUnderVoltStartThresholdSetting'", RelativeLayout.class);
    target.llQuReactiveUnderVoltStartThresholdPart = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_under_volt_start_threshold_part, "field 'llQuReactiveUnderVoltStartThresholdPart'", LinearLayout.class);
    // Same six-plus-Part shape, using the Endup wording and under-voltage ids. Each of its views
    // is checked independently of the matching Start row.
    target.tvQuReactiveUnderVoltEndupThresholdLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_under_volt_endup_threshold_label, "field 'tvQuReactiveUnderVoltEndupThresholdLabel'", TextView.class);
    target.tvQuReactiveUnderVoltEndupThresholdSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_under_volt_endup_threshold_setting, "field 'tvQuReactiveUnderVoltEndupThresholdSetting'", TextView.class);
    target.ivQuReactiveUnderVoltEndupThresholdSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_reactive_under_volt_endup_threshold_setting, "field 'ivQuReactiveUnderVoltEndupThresholdSetting'", ImageView.class);
    target.tvQuReactiveUnderVoltEndupThresholdUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_reactive_under_volt_endup_threshold_unit, "field 'tvQuReactiveUnderVoltEndupThresholdUnit'", TextView.class);
    target.llQuReactiveUnderVoltEndupThresholdSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_under_volt_endup_threshold_setting_right, "field 'llQuReactiveUnderVoltEndupThresholdSettingRight'", LinearLayout.class);
    target.rlQuReactiveUnderVoltEndupThresholdSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_reactive_under_volt_endup_threshold_setting, "field 'rlQuReactiveUnderVoltEndupThresholdSetting'", RelativeLayout.class);
    target.llQuReactiveUnderVoltEndupThresholdPart = Utils.findRequiredViewAsType(source, R.id.ll_qu_reactive_under_volt_endup_threshold_part, "field 'llQuReactiveUnderVoltEndupThresholdPart'", LinearLayout.class);
    // Six-plus-Part row, the Plus counterpart of the Minus row bound earlier. Its ids are
    // distinct, so the two rows never resolve to the same views.
    target.tvQuOverVoltUpperLimitPlusLabel = Utils.findRequiredViewAsType(source, R.id.tv_qu_over_volt_upper_limit_plus_label, "field 'tvQuOverVoltUpperLimitPlusLabel'", TextView.class);
    target.tvQuOverVoltUpperLimitPlusSetting = Utils.findRequiredViewAsType(source, R.id.tv_qu_over_volt_upper_limit_plus_setting, "field 'tvQuOverVoltUpperLimitPlusSetting'", TextView.class);
    target.ivQuOverVoltUpperLimitPlusSetting = Utils.findRequiredViewAsType(source, R.id.iv_qu_over_volt_upper_limit_plus_setting, "field 'ivQuOverVoltUpperLimitPlusSetting'", ImageView.class);
    target.tvQuOverVoltUpperLimitPlusUnit = Utils.findRequiredViewAsType(source, R.id.tv_qu_over_volt_upper_limit_plus_unit, "field 'tvQuOverVoltUpperLimitPlusUnit'", TextView.class);
    target.llQuOverVoltUpperLimitPlusSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_qu_over_volt_upper_limit_plus_setting_right, "field 'llQuOverVoltUpperLimitPlusSettingRight'", LinearLayout.class);
    target.rlQuOverVoltUpperLimitPlusSetting = Utils.findRequiredViewAsType(source, R.id.rl_qu_over_volt_upper_limit_plus_setting, "field 'rlQuOverVoltUpperLimitPlusSetting'", RelativeLayout.class);
    target.llQuOverVoltUpperLimitPlusPart = Utils.findRequiredViewAsType(source, R.id.ll_qu_over_volt_upper_limit_plus_part, "field 'llQuOverVoltUpperLimitPlusPart'", LinearLayout.class);
    // Last lookup. If construction reaches past this line, every field listed above refers to a
    // view of the required class taken from source.
    target.llHundredPlus = Utils.findRequiredViewAsType(source, R.id.ll_hundred_plus, "field 'llHundredPlus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local variable so the instance field can be cleared before the activity's
    // fields are nulled through the local.
    AdvancedSettingActivity target = this.target;
    // A second call finds null here and throws instead of doing nothing, which exposes duplicate
    // unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that the binding counts as spent from this point on, and this object stops
    // keeping the activity reachable.
    this.target = null;

    // Only the activity's references are cleared. The views themselves are not detached, hidden or
    // altered, and any listeners set on them stay attached. Activity code that reads one of these
    // fields after this point and calls a method on it throws NullPointerException.
    target.headLayout = null;
    target.tvDcInputModeLabel = null;
    target.tvDcInputModeSetting = null;
    target.ivDcInputModeSetting = null;
    target.tvDcInputModeUnit = null;
    target.llDcInputModeSettingRight = null;
    target.rlDcInputModeSetting = null;
    target.llDcInputMode = null;
    target.tvDcInputInsulationResistanceLabel = null;
    target.tvDcInputInsulationResistanceSetting = null;
    target.ivDcInputInsulationResistanceSetting = null;
    target.tvDcInputInsulationResistanceUnit = null;
    target.llDcInputInsulationResistanceSettingRight = null;
    target.rlDcInputInsulationResistanceSetting = null;
    target.llDcInputInsulationResistance = null;
    target.tvThreePhaseGridModeLabel = null;
    target.tvThreePhaseGridModeSetting = null;
    target.ivThreePhaseGridModeSetting = null;
    target.tvThreePhaseGridModeUnit = null;
    target.llThreePhaseGridModeSettingRight = null;
    target.rlThreePhaseGridModeSetting = null;
    target.llThreePhaseGridMode = null;
    target.tvGridStandardsLabel = null;
    target.tvGridStandardsSetting = null;
    target.ivGridStandardsSetting = null;
    target.tvGridStandardsUnit = null;
    target.llGridStandardsSettingRight = null;
    target.rlGridStandardsSetting = null;
    target.llGridStandards = null;
    target.llGeneralPart = null;
    // The toggle fields are nulled like any other field. The toggles keep their own state inside
    // the views, but the activity can no longer reach them through these fields.
    target.tvStringDetectionSwitchLabel = null;
    target.tbStringDetectionSwitch = null;
    target.rlStringDetectionSwitch = null;
    target.tvStringDetectionLabel = null;
    target.tvStringDetectionSetting = null;
    target.ivStringDetectionSetting = null;
    target.tvStringDetectionUnit = null;
    target.llStringDetectionSettingRight = null;
    target.rlStringDetectionSetting = null;
    target.llStringDetection = null;
    target.tvLeakageCurrentDetectionSwitchLabel = null;
    target.tbLeakageCurrentDetectionSwitch = null;
    target.rlLeakageCurrentDetectionSwitch = null;
    target.tvInsulationResistanceDetectionSwitchLabel = null;
    target.tbInsulationResistanceDetectionSwitch = null;
    target.rlInsulationResistanceDetectionSwitch = null;
    target.tvRelayDetectionSwitchLabel = null;
    target.tbRelayDetectionSwitch = null;
    target.rlRelayDetectionSwitch = null;
    target.tvCurrInvDetectionSwitchLabel = null;
    target.tbCurrInvDetectionSwitch = null;
    target.rlCurrInvDetectionSwitch = null;
    target.tvCurrInvDetectionThresholdLabel = null;
    target.tvCurrInvDetectionThresholdSetting = null;
    target.ivCurrInvDetectionThresholdSetting = null;
    target.tvCurrInvDetectionThresholdUnit = null;
    target.llCurrInvDetectionThresholdSettingRight = null;
    target.rlCurrInvDetectionThresholdSetting = null;
    target.llCurrInvDetectionThreshold = null;
    target.tvDciDetectionSwitchLabel = null;
    target.tbDciDetectionSwitch = null;
    target.rlDciDetectionSwitch = null;
    target.tvIslandDetectionSwitchLabel = null;
    target.tbIslandDetectionSwitch = null;
    target.rlIslandDetectionSwitch = null;
    target.tvOverloadDeratingDetectionSwitchLabel = null;
    target.tbOverloadDeratingDetectionSwitch = null;
    target.rlOverloadDeratingDetectionSwitch = null;
    target.tvOverloadDeratingDetectionThresholdLabel = null;
    target.tvOverloadDeratingDetectionThresholdSetting = null;
    target.ivOverloadDeratingDetectionThresholdSetting = null;
    target.tvOverloadDeratingDetectionThresholdUnit = null;
    target.llOverloadDeratingDetectionThresholdSettingRight = null;
    target.rlOverloadDeratingDetectionThresholdSetting = null;
    target.llOverloadDeratingDetectionThreshold = null;
    target.tvIgbtDetectionSwitchLabel = null;
    target.tbIgbtDetectionSwitch = null;
    target.rlIgbtDetectionSwitch = null;
    target.tvHarmonicDetectionSwitchLabel = null;
    target.tbHarmonicDetectionSwitch = null;
    target.rlHarmonicDetectionSwitch = null;
    // This nulls the LinearLayout field of the same stem, separate from the switch row's
    // RelativeLayout nulled earlier.
    target.llStringDetectionSwitch = null;
    target.tvUnderVoltageLimitLabel = null;
    target.tvUnderVoltageLimitSetting = null;
    target.ivUnderVoltageLimitSetting = null;
    target.tvUnderVoltageLimitUnit = null;
    target.llUnderVoltageLimitSettingRight = null;
    target.rlUnderVoltageLimitSetting = null;
    target.llUnderVoltageLimit = null;
    // Each Part container is nulled alongside its row, matching the extra lookup the constructor
    // made for the eight-view rows.
    target.llUnderVoltageLimitPart = null;
    target.tvOverVoltageLimitLabel = null;
    target.tvOverVoltageLimitSetting = null;
    target.ivOverVoltageLimitSetting = null;
    target.tvOverVoltageLimitUnit = null;
    target.llOverVoltageLimitSettingRight = null;
    target.rlOverVoltageLimitSetting = null;
    target.llOverVoltageLimit = null;
    target.llOverVoltageLimitPart = null;
    target.tvUnderFreqLimitLabel = null;
    target.tvUnderFreqLimitSetting = null;
    target.ivUnderFreqLimitSetting = null;
    target.tvUnderFreqLimitUnit = null;
    target.llUnderFreqLimitSettingRight = null;
    target.rlUnderFreqLimitSetting = null;
    target.llUnderFreqLimit = null;
    target.llUnderFreqLimitPart = null;
    target.tvOverFreqLimitLabel = null;
    target.tvOverFreqLimitSetting = null;
    target.ivOverFreqLimitSetting = null;
    target.tvOverFreqLimitUnit = null;
    target.llOverFreqLimitSettingRight = null;
    target.rlOverFreqLimitSetting = null;
    target.llOverFreqLimit = null;
    target.llOverFreqLimitPart = null;
    target.tvStartInitalVoltageLabel = null;
    target.tvStartInitalVoltageSetting = null;
    target.ivStartInitalVoltageSetting = null;
    target.tvStartInitalVoltageUnit = null;
    target.llStartInitalVoltageSettingRight = null;
    target.rlStartInitalVoltageSetting = null;
    target.llStartInitalVoltage = null;
    target.llStartInitalVoltagePart = null;
    target.tvSoftStartDelayLabel = null;
    target.tvSoftStartDelaySetting = null;
    target.ivSoftStartDelaySetting = null;
    target.tvSoftStartDelayUnit = null;
    target.llSoftStartDelaySettingRight = null;
    target.rlSoftStartDelaySetting = null;
    target.llSoftStartDelay = null;
    target.llSoftStartDelayPart = null;
    target.tvHvrtLvrtEnableSwitchLabel = null;
    target.tbHvrtLvrtEnableSwitch = null;
    target.rlHvrtLvrtEnableSwitch = null;
    target.tvHvrtLvrtDurationThresholdLabel = null;
    target.tvHvrtLvrtDurationThresholdSetting = null;
    target.ivHvrtLvrtDurationThresholdSetting = null;
    target.tvHvrtLvrtDurationThresholdUnit = null;
    target.llHvrtLvrtDurationThresholdSettingRight = null;
    target.rlHvrtLvrtDurationThresholdSetting = null;
    target.llHvrtLvrtDurationThreshold = null;
    target.llHvrtLvrtDurationThresholdPart = null;
    target.tvActivePowerDeratingThresholdLabel = null;
    target.tvActivePowerDeratingThresholdSetting = null;
    target.ivActivePowerDeratingThresholdSetting = null;
    target.tvActivePowerDeratingThresholdUnit = null;
    target.llActivePowerDeratingThresholdSettingRight = null;
    target.rlActivePowerDeratingThresholdSetting = null;
    target.llActivePowerDeratingThreshold = null;
    target.llActivePowerDeratingThresholdPart = null;
    target.tvReactivePowerDeratingLabel = null;
    target.tvReactivePowerDeratingSetting = null;
    target.ivReactivePowerDeratingSetting = null;
    target.tvReactivePowerDeratingUnit = null;
    target.llReactivePowerDeratingSettingRight = null;
    target.rlReactivePowerDeratingSetting = null;
    target.llReactivePowerDerating = null;
    target.llReactivePowerDeratingPart = null;
    target.tvReactivePowerControlModeLabel = null;
    target.tvReactivePowerControlModeSetting = null;
    target.ivReactivePowerControlModeSetting = null;
    target.tvReactivePowerControlModeUnit = null;
    target.llReactivePowerControlModeSettingRight = null;
    target.rlReactivePowerControlModeSetting = null;
    target.llReactivePowerControlMode = null;
    target.llReactivePowerControlModePart = null;
    target.tvPowerFactorLabel = null;
    target.tvPowerFactorSetting = null;
    target.ivPowerFactorSetting = null;
    target.tvPowerFactorUnit = null;
    target.llPowerFactorSettingRight = null;
    target.rlPowerFactorSetting = null;
    target.llPowerFactor = null;
    target.llPowerFactorPart = null;
    target.tvSoftStartGradientDescentLabel = null;
    target.tvSoftStartGradientDescentSetting = null;
    target.ivSoftStartGradientDescentSetting = null;
    target.tvSoftStartGradientDescentUnit = null;
    target.llSoftStartGradientDescentSettingRight = null;
    target.rlSoftStartGradientDescentSetting = null;
    target.llSoftStartGradientDescent = null;
    target.llSoftStartGradientDescentPart = null;
    target.tvOverFreqPowerDeratingEnableSwitchLabel = null;
    target.tbOverFreqPowerDeratingEnableSwitch = null;
    target.rlOverFreqPowerDeratingEnableSwitch = null;
    target.tvOverFreqPowerDeratingThresholdLabel = null;
    target.tvOverFreqPowerDeratingThresholdSetting = null;
    target.ivOverFreqPowerDeratingThresholdSetting = null;
    target.tvOverFreqPowerDeratingThresholdUnit = null;
    target.llOverFreqPowerDeratingThresholdSettingRight = null;
    target.rlOverFreqPowerDeratingThresholdSetting = null;
    target.llOverFreqPowerDeratingThreshold = null;
    target.llOverFreqPowerDeratingThresholdPart = null;
    target.tvOverFreqPowerGradientDescentLabel = null;
    target.tvOverFreqPowerGradientDescentSetting = null;
    target.ivOverFreqPowerGradientDescentSetting = null;
    target.tvOverFreqPowerGradientDescentUnit = null;
    target.llOverFreqPowerGradientDescentSettingRight = null;
    target.rlOverFreqPowerGradientDescentSetting = null;
    target.llOverFreqPowerGradientDescent = null;
    target.llOverFreqPowerGradientDescentPart = null;
    target.tvQuUpperVoltLabel = null;
    target.tvQuUpperVoltSetting = null;
    target.ivQuUpperVoltSetting = null;
    target.tvQuUpperVoltUnit = null;
    target.llQuUpperVoltSettingRight = null;
    target.rlQuUpperVoltSetting = null;
    target.llQuUpperVolt = null;
    target.tvQuUpperVoltQ1Label = null;
    target.tvQuUpperVoltQ1Setting = null;
    target.ivQuUpperVoltQ1Setting = null;
    target.tvQuUpperVoltQ1Unit = null;
    target.llQuUpperVoltQ1SettingRight = null;
    target.rlQuUpperVoltQ1Setting = null;
    target.llQuUpperVoltQ1 = null;
    target.tvQuLowerVoltLabel = null;
    target.tvQuLowerVoltSetting = null;
    target.ivQuLowerVoltSetting = null;
    target.tvQuLowerVoltUnit = null;
    target.llQuLowerVoltSettingRight = null;
    target.rlQuLowerVoltSetting = null;
    target.llQuLowerVolt = null;
    target.tvQuLowerVoltQ2Label = null;
    target.tvQuLowerVoltQ2Setting = null;
    target.ivQuLowerVoltQ2Setting = null;
    target.tvQuLowerVoltQ2Unit = null;
    target.llQuLowerVoltQ2SettingRight = null;
    target.rlQuLowerVoltQ2Setting = null;
    target.llQuLowerVoltQ2 = null;
    // The lone container fields are cleared in the same position they were bound, which keeps the
    // two lists easy to compare line by line.
    target.llHundredMinus = null;
    target.tvQuReactiveOverVoltEndupThresholdLabel = null;
    target.tvQuReactiveOverVoltEndupThresholdSetting = null;
    target.ivQuReactiveOverVoltEndupThresholdSetting = null;
    target.tvQuReactiveOverVoltEndupThresholdUnit = null;
    target.llQuReactiveOverVoltEndupThresholdSettingRight = null;
    target.rlQuReactiveOverVoltEndupThresholdSetting = null;
    target.llQuReactiveOverVoltEndupThreshold = null;
    target.tvQuReactiveOverVoltStartThresholdLabel = null;
    target.tvQuReactiveOverVoltStartThresholdSetting = null;
    target.ivQuReactiveOverVoltStartThresholdSetting = null;
    target.tvQuReactiveOverVoltStartThresholdUnit = null;
    target.llQuReactiveOverVoltStartThresholdSettingRight = null;
    target.rlQuReactiveOverVoltStartThresholdSetting = null;
    target.llQuReactiveOverVoltStartThreshold = null;
    target.tvQuOverVoltUpperLimitMinusLabel = null;
    target.tvQuOverVoltUpperLimitMinusSetting = null;
    target.ivQuOverVoltUpperLimitMinusSetting = null;
    target.tvQuOverVoltUpperLimitMinusUnit = null;
    target.llQuOverVoltUpperLimitMinusSettingRight = null;
    target.rlQuOverVoltUpperLimitMinusSetting = null;
    target.llQuOverVoltUpperLimitMinusPart = null;
    target.tvQuReactiveUnderVoltStartThresholdLabel = null;
    target.tvQuReactiveUnderVoltStartThresholdSetting = null;
    target.ivQuReactiveUnderVoltStartThresholdSetting = null;
    target.tvQuReactiveUnderVoltStartThresholdUnit = null;
    target.llQuReactiveUnderVoltStartThresholdSettingRight = null;
    target.rlQuReactiveUnderVoltStartThresholdSetting = null;
    target.llQuReactiveUnderVoltStartThresholdPart = null;
    target.tvQuReactiveUnderVoltEndupThresholdLabel = null;
    target.tvQuReactiveUnderVoltEndupThresholdSetting = null;
    target.ivQuReactiveUnderVoltEndupThresholdSetting = null;
    target.tvQuReactiveUnderVoltEndupThresholdUnit = null;
    target.llQuReactiveUnderVoltEndupThresholdSettingRight = null;
    target.rlQuReactiveUnderVoltEndupThresholdSetting = null;
    target.llQuReactiveUnderVoltEndupThresholdPart = null;
    target.tvQuOverVoltUpperLimitPlusLabel = null;
    target.tvQuOverVoltUpperLimitPlusSetting = null;
    target.ivQuOverVoltUpperLimitPlusSetting = null;
    target.tvQuOverVoltUpperLimitPlusUnit = null;
    target.llQuOverVoltUpperLimitPlusSettingRight = null;
    target.rlQuOverVoltUpperLimitPlusSetting = null;
    target.llQuOverVoltUpperLimitPlusPart = null;
    // Last field cleared, matching the last lookup in the constructor. Keep this list in step with
    // the constructor, because a field bound there but left out here still points at its view
    // after unbind.
    target.llHundredPlus = null;
  }
}
