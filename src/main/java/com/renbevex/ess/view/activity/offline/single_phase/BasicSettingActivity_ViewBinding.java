/*
 * Looks up the basic-settings screen's views by resource id and assigns them straight into fields
 * of BasicSettingActivity, then clears those fields again on request. The constructor walks one
 * fixed list of ids under a root view, so the layout must hold every listed id with a view of a
 * compatible type, and the target's fields must be reachable from this package. unbind() nulls
 * exactly the same fields in the same order and drops the target. Adding or removing a view
 * therefore means editing both lists together, and unbind() may run only once per binding.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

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
import com.renbevex.ess.widget.ToggleButton;

public class BasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value means the bindings are already
   * gone, which unbind() uses as its guard against a second call.
   */
  private BasicSettingActivity target;

  /**
   * Uses the activity window's decor view as the lookup root, so the content view must already be
   * set when this runs; otherwise the first lookup finds no view and throws.
   */
  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root can be any view whose subtree contains all the ids below; lookups only search under
   * this view.
   */
  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target, View source) {
    // Kept so unbind() can later clear the fields of this same activity.
    this.target = target;

    // Utils.findRequiredViewAsType finds the view by id under source and casts it to the given
    // class. A missing id or a wrong type throws IllegalStateException, and its message uses the
    // description string, so that string should name the field. Binding stops at the first
    // failure, and fields assigned before it stay set.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The header views bound so far are grouped under llTop; llTopRight, lower down, belongs to
    // the same header.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Most settings rows follow one pattern: label text, current-value text, image, unit text, a
    // right-side LinearLayout, the row's RelativeLayout, and an outer LinearLayout around the row.
    target.tvDatetimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_datetime_label, "field 'tvDatetimeLabel'", TextView.class);
    target.tvDatetimeSetting = Utils.findRequiredViewAsType(source, R.id.tv_datetime_setting, "field 'tvDatetimeSetting'", TextView.class);
    target.ivDatetimeSetting = Utils.findRequiredViewAsType(source, R.id.iv_datetime_setting, "field 'ivDatetimeSetting'", ImageView.class);
    target.tvDatetimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_datetime_unit, "field 'tvDatetimeUnit'", TextView.class);
    target.llDatetimeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_datetime_setting_right, "field 'llDatetimeSettingRight'", LinearLayout.class);
    target.rlDatetimeSetting = Utils.findRequiredViewAsType(source, R.id.rl_datetime_setting, "field 'rlDatetimeSetting'", RelativeLayout.class);
    target.llDatetime = Utils.findRequiredViewAsType(source, R.id.ll_datetime, "field 'llDatetime'", LinearLayout.class);
    // Switch rows have only a label, a ToggleButton and the row's RelativeLayout. The ToggleButton
    // here is the app's own widget class, not android.widget.ToggleButton, so the view at this id
    // must be an instance of that class.
    target.tvSyncWithPhoneSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_with_phone_switch_label, "field 'tvSyncWithPhoneSwitchLabel'", TextView.class);
    target.tbSyncWithPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.tb_sync_with_phone_switch, "field 'tbSyncWithPhoneSwitch'", ToggleButton.class);
    target.rlSyncWithPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.rl_sync_with_phone_switch, "field 'rlSyncWithPhoneSwitch'", RelativeLayout.class);
    // These three TextViews stand alone, with no label or container fields bound for them.
    target.tvInverterStart = Utils.findRequiredViewAsType(source, R.id.tv_inverter_start, "field 'tvInverterStart'", TextView.class);
    target.tvInverterStop = Utils.findRequiredViewAsType(source, R.id.tv_inverter_stop, "field 'tvInverterStop'", TextView.class);
    target.tvInverterRestart = Utils.findRequiredViewAsType(source, R.id.tv_inverter_restart, "field 'tvInverterRestart'", TextView.class);
    target.tvBatteryTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_battery_type_label, "field 'tvBatteryTypeLabel'", TextView.class);
    target.tvBatteryTypeSetting = Utils.findRequiredViewAsType(source, R.id.tv_battery_type_setting, "field 'tvBatteryTypeSetting'", TextView.class);
    target.ivBatteryTypeSetting = Utils.findRequiredViewAsType(source, R.id.iv_battery_type_setting, "field 'ivBatteryTypeSetting'", ImageView.class);
    target.tvBatteryTypeUnit = Utils.findRequiredViewAsType(source, R.id.tv_battery_type_unit, "field 'tvBatteryTypeUnit'", TextView.class);
    target.llBatteryTypeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_battery_type_setting_right, "field 'llBatteryTypeSettingRight'", LinearLayout.class);
    target.rlBatteryTypeSetting = Utils.findRequiredViewAsType(source, R.id.rl_battery_type_setting, "field 'rlBatteryTypeSetting'", RelativeLayout.class);
    target.llBatteryType = Utils.findRequiredViewAsType(source, R.id.ll_battery_type, "field 'llBatteryType'", LinearLayout.class);
    // In this row the label, value and containers use work_made ids, but the image and unit use
    // dc_input_mode ids. Each field must stay paired with the id the layout actually uses.
    target.tvWorkMadeLabel = Utils.findRequiredViewAsType(source, R.id.tv_work_made_label, "field 'tvWorkMadeLabel'", TextView.class);
    target.tvWorkMadeSetting = Utils.findRequiredViewAsType(source, R.id.tv_work_made_setting, "field 'tvWorkMadeSetting'", TextView.class);
    target.ivDcInputModeSetting = Utils.findRequiredViewAsType(source, R.id.iv_dc_input_mode_setting, "field 'ivDcInputModeSetting'", ImageView.class);
    target.tvDcInputModeUnit = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_mode_unit, "field 'tvDcInputModeUnit'", TextView.class);
    target.llWorkMadeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_work_made_setting_right, "field 'llWorkMadeSettingRight'", LinearLayout.class);
    target.rlWorkMadeSetting = Utils.findRequiredViewAsType(source, R.id.rl_work_made_setting, "field 'rlWorkMadeSetting'", RelativeLayout.class);
    target.llWorkMade = Utils.findRequiredViewAsType(source, R.id.ll_work_made, "field 'llWorkMade'", LinearLayout.class);
    // The discharge SOC row binds two image/unit pairs: one under the discharge_end_up_soc ids and
    // one under the dc_input_discharge_end_up_soc ids.
    target.tvDischargeEndUpSocLabel = Utils.findRequiredViewAsType(source, R.id.tv_discharge_end_up_soc_label, "field 'tvDischargeEndUpSocLabel'", TextView.class);
    target.tvDischargeEndUpSocSetting = Utils.findRequiredViewAsType(source, R.id.tv_discharge_end_up_soc_setting, "field 'tvDischargeEndUpSocSetting'", TextView.class);
    target.tvDischargeEndUpSocUnit = Utils.findRequiredViewAsType(source, R.id.tv_discharge_end_up_soc_unit, "field 'tvDischargeEndUpSocUnit'", TextView.class);
    target.ivDcInputDischargeEndUpSocSetting = Utils.findRequiredViewAsType(source, R.id.iv_dc_input_discharge_end_up_soc_setting, "field 'ivDcInputDischargeEndUpSocSetting'", ImageView.class);
    target.tvDcInputDischargeEndUpSocUnit = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_discharge_end_up_soc_unit, "field 'tvDcInputDischargeEndUpSocUnit'", TextView.class);
    target.llDischargeEndUpSocSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_discharge_end_up_soc_setting_right, "field 'llDischargeEndUpSocSettingRight'", LinearLayout.class);
    target.rlDischargeEndUpSocSetting = Utils.findRequiredViewAsType(source, R.id.rl_discharge_end_up_soc_setting, "field 'rlDischargeEndUpSocSetting'", RelativeLayout.class);
    target.llDischargeEndUpSoc = Utils.findRequiredViewAsType(source, R.id.ll_discharge_end_up_soc, "field 'llDischargeEndUpSoc'", LinearLayout.class);
    // The discharge voltage row repeats the same doubled layout as the SOC row above, with voltage
    // ids.
    target.tvDischargeEndUpVoltageLabel = Utils.findRequiredViewAsType(source, R.id.tv_discharge_end_up_voltage_label, "field 'tvDischargeEndUpVoltageLabel'", TextView.class);
    target.tvDischargeEndUpVoltageSetting = Utils.findRequiredViewAsType(source, R.id.tv_discharge_end_up_voltage_setting, "field 'tvDischargeEndUpVoltageSetting'", TextView.class);
    target.tvDischargeEndUpVoltageUnit = Utils.findRequiredViewAsType(source, R.id.tv_discharge_end_up_voltage_unit, "field 'tvDischargeEndUpVoltageUnit'", TextView.class);
    target.ivDcInputDischargeEndUpVoltageSetting = Utils.findRequiredViewAsType(source, R.id.iv_dc_input_discharge_end_up_voltage_setting, "field 'ivDcInputDischargeEndUpVoltageSetting'", ImageView.class);
    target.tvDcInputDischargeEndUpVoltageUnit = Utils.findRequiredViewAsType(source, R.id.tv_dc_input_discharge_end_up_voltage_unit, "field 'tvDcInputDischargeEndUpVoltageUnit'", TextView.class);
    target.llDischargeEndUpVoltageSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_discharge_end_up_voltage_setting_right, "field 'llDischargeEndUpVoltageSettingRight'", LinearLayout.class);
    target.rlDischargeEndUpVoltageSetting = Utils.findRequiredViewAsType(source, R.id.rl_discharge_end_up_voltage_setting, "field 'rlDischargeEndUpVoltageSetting'", RelativeLayout.class);
    target.llDischargeEndUpVoltage = Utils.findRequiredViewAsType(source, R.id.ll_discharge_end_up_voltage, "field 'llDischargeEndUpVoltage'", LinearLayout.class);
    // Only the outer container is bound for this group; nothing inside it is bound separately.
    target.llEconomicMode = Utils.findRequiredViewAsType(source, R.id.ll_economic_mode, "field 'llEconomicMode'", LinearLayout.class);
    target.tvBypassSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_bypass_switch_label, "field 'tvBypassSwitchLabel'", TextView.class);
    target.tbBypassSwitch = Utils.findRequiredViewAsType(source, R.id.tb_bypass_switch, "field 'tbBypassSwitch'", ToggleButton.class);
    target.rlBypassSwitch = Utils.findRequiredViewAsType(source, R.id.rl_bypass_switch, "field 'rlBypassSwitch'", RelativeLayout.class);
    target.tvPowerSaveSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_save_switch_label, "field 'tvPowerSaveSwitchLabel'", TextView.class);
    target.tbPowerSaveSwitch = Utils.findRequiredViewAsType(source, R.id.tb_power_save_switch, "field 'tbPowerSaveSwitch'", ToggleButton.class);
    target.rlPowerSaveSwitch = Utils.findRequiredViewAsType(source, R.id.rl_power_save_switch, "field 'rlPowerSaveSwitch'", RelativeLayout.class);
    // The minimum load power row has no value TextView in this position; its editable value is
    // bound last, as etMinimumLoadPowerSetting.
    target.tvMinimumLoadPowerLabel = Utils.findRequiredViewAsType(source, R.id.tv_minimum_load_power_label, "field 'tvMinimumLoadPowerLabel'", TextView.class);
    target.ivMinimumLoadPowerSetting = Utils.findRequiredViewAsType(source, R.id.iv_minimum_load_power_setting, "field 'ivMinimumLoadPowerSetting'", ImageView.class);
    target.tvMinimumLoadPowerUnit = Utils.findRequiredViewAsType(source, R.id.tv_minimum_load_power_unit, "field 'tvMinimumLoadPowerUnit'", TextView.class);
    target.llMinimumLoadPowerSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_minimum_load_power_setting_right, "field 'llMinimumLoadPowerSettingRight'", LinearLayout.class);
    target.rlMinimumLoadPowerSetting = Utils.findRequiredViewAsType(source, R.id.rl_minimum_load_power_setting, "field 'rlMinimumLoadPowerSetting'", RelativeLayout.class);
    target.llMinimumLoadPower = Utils.findRequiredViewAsType(source, R.id.ll_minimum_load_power, "field 'llMinimumLoadPower'", LinearLayout.class);
    target.tvBeepOnEpsSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_beep_on_eps_switch_label, "field 'tvBeepOnEpsSwitchLabel'", TextView.class);
    target.tbBeepOnEpsSwitch = Utils.findRequiredViewAsType(source, R.id.tb_beep_on_eps_switch, "field 'tbBeepOnEpsSwitch'", ToggleButton.class);
    target.rlBeepOnEpsSwitch = Utils.findRequiredViewAsType(source, R.id.rl_beep_on_eps_switch, "field 'rlBeepOnEpsSwitch'", RelativeLayout.class);
    target.tvBeepOnFaultSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_beep_on_fault_switch_label, "field 'tvBeepOnFaultSwitchLabel'", TextView.class);
    target.tbBeepOnFaultSwitch = Utils.findRequiredViewAsType(source, R.id.tb_beep_on_fault_switch, "field 'tbBeepOnFaultSwitch'", ToggleButton.class);
    target.rlBeepOnFaultSwitch = Utils.findRequiredViewAsType(source, R.id.rl_beep_on_fault_switch, "field 'rlBeepOnFaultSwitch'", RelativeLayout.class);
    // Right-hand part of the header, bound after the rows even though it sits next to llTop in the
    // layout grouping.
    target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    // Cast to TextView, so the view at this id may be a plain TextView or any subclass of it.
    target.etMinimumLoadPowerSetting = Utils.findRequiredViewAsType(source, R.id.et_minimum_load_power_setting, "field 'etMinimumLoadPowerSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the view fields are nulled.
    BasicSettingActivity target = this.target;
    // A second call finds target already null and throws, so callers must call unbind() only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later call hit the guard above, and this object stops
    // holding the activity.
    this.target = null;

    // Each field assigned in the constructor is set back to null here, so the activity no longer
    // references these views. Code that reads them afterwards gets null.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvDatetimeLabel = null;
    target.tvDatetimeSetting = null;
    target.ivDatetimeSetting = null;
    target.tvDatetimeUnit = null;
    target.llDatetimeSettingRight = null;
    target.rlDatetimeSetting = null;
    target.llDatetime = null;
    target.tvSyncWithPhoneSwitchLabel = null;
    target.tbSyncWithPhoneSwitch = null;
    target.rlSyncWithPhoneSwitch = null;
    target.tvInverterStart = null;
    target.tvInverterStop = null;
    target.tvInverterRestart = null;
    target.tvBatteryTypeLabel = null;
    target.tvBatteryTypeSetting = null;
    target.ivBatteryTypeSetting = null;
    target.tvBatteryTypeUnit = null;
    target.llBatteryTypeSettingRight = null;
    target.rlBatteryTypeSetting = null;
    target.llBatteryType = null;
    target.tvWorkMadeLabel = null;
    target.tvWorkMadeSetting = null;
    target.ivDcInputModeSetting = null;
    target.tvDcInputModeUnit = null;
    target.llWorkMadeSettingRight = null;
    target.rlWorkMadeSetting = null;
    target.llWorkMade = null;
    target.tvDischargeEndUpSocLabel = null;
    target.tvDischargeEndUpSocSetting = null;
    target.tvDischargeEndUpSocUnit = null;
    target.ivDcInputDischargeEndUpSocSetting = null;
    target.tvDcInputDischargeEndUpSocUnit = null;
    target.llDischargeEndUpSocSettingRight = null;
    target.rlDischargeEndUpSocSetting = null;
    target.llDischargeEndUpSoc = null;
    target.tvDischargeEndUpVoltageLabel = null;
    target.tvDischargeEndUpVoltageSetting = null;
    target.tvDischargeEndUpVoltageUnit = null;
    target.ivDcInputDischargeEndUpVoltageSetting = null;
    target.tvDcInputDischargeEndUpVoltageUnit = null;
    target.llDischargeEndUpVoltageSettingRight = null;
    target.rlDischargeEndUpVoltageSetting = null;
    target.llDischargeEndUpVoltage = null;
    target.llEconomicMode = null;
    target.tvBypassSwitchLabel = null;
    target.tbBypassSwitch = null;
    target.rlBypassSwitch = null;
    target.tvPowerSaveSwitchLabel = null;
    target.tbPowerSaveSwitch = null;
    target.rlPowerSaveSwitch = null;
    target.tvMinimumLoadPowerLabel = null;
    target.ivMinimumLoadPowerSetting = null;
    target.tvMinimumLoadPowerUnit = null;
    target.llMinimumLoadPowerSettingRight = null;
    target.rlMinimumLoadPowerSetting = null;
    target.llMinimumLoadPower = null;
    target.tvBeepOnEpsSwitchLabel = null;
    target.tbBeepOnEpsSwitch = null;
    target.rlBeepOnEpsSwitch = null;
    target.tvBeepOnFaultSwitchLabel = null;
    target.tbBeepOnFaultSwitch = null;
    target.rlBeepOnFaultSwitch = null;
    target.llTopRight = null;
    // This list must match the constructor's list field for field; any field left out would keep
    // its view after unbinding.
    target.etMinimumLoadPowerSetting = null;
  }
}
