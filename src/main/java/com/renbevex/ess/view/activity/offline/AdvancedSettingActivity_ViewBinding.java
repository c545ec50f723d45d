/*
 * Binds the header, the four section containers, and the rows for the power factor, the lvat
 * choice and the grid standard to AdvancedSettingActivity's fields. No listeners are attached, so
 * the binding only fills fields in the constructor and nulls them in unbind. The class passed with
 * each id is the type the layout must supply for that view. A missing id or a type mismatch makes
 * construction throw, leaving only the fields bound before it set.
 */
package com.renbevex.ess.view.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class AdvancedSettingActivity_ViewBinding implements Unbinder {
  private AdvancedSettingActivity target;

  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target) {
    // The window's decor view serves as the root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target, View source) {
    this.target = target;

    // The string argument only feeds the error message raised when the view is absent or of the
    // wrong type.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.llGeneralPart = Utils.findRequiredViewAsType(source, R.id.ll_general_part, "field 'llGeneralPart'", LinearLayout.class);
    target.llPowerSettingPart = Utils.findRequiredViewAsType(source, R.id.ll_power_setting_part, "field 'llPowerSettingPart'", LinearLayout.class);
    target.llProtectionFunctionPart = Utils.findRequiredViewAsType(source, R.id.ll_protection_function_part, "field 'llProtectionFunctionPart'", LinearLayout.class);
    target.llProtectionParameterPart = Utils.findRequiredViewAsType(source, R.id.ll_protection_parameter_part, "field 'llProtectionParameterPart'", LinearLayout.class);
    target.tvPowerFactorSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_setting_label, "field 'tvPowerFactorSettingLabel'", TextView.class);
    // Binding as TextView accepts any TextView subclass in the layout, such as an EditText; the
    // power factor row is expected to be a LinearLayout, whereas the lvat and grid standard rows
    // are RelativeLayout.
    target.etPowerFactorSetting = Utils.findRequiredViewAsType(source, R.id.et_power_factor_setting, "field 'etPowerFactorSetting'", TextView.class);
    target.ivPowerFactorSettingUnit = Utils.findRequiredViewAsType(source, R.id.iv_power_factor_setting_unit, "field 'ivPowerFactorSettingUnit'", TextView.class);
    target.rlPowerFactorSetting = Utils.findRequiredViewAsType(source, R.id.rl_power_factor_setting, "field 'rlPowerFactorSetting'", LinearLayout.class);
    target.llPowerFactorSetting = Utils.findRequiredViewAsType(source, R.id.ll_power_factor_setting, "field 'llPowerFactorSetting'", LinearLayout.class);
    target.tvLvatSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_lvat_setting_label, "field 'tvLvatSettingLabel'", TextView.class);
    target.tvLvatSettingChoose = Utils.findRequiredViewAsType(source, R.id.tv_lvat_setting_choose, "field 'tvLvatSettingChoose'", TextView.class);
    target.rlLvatSetting = Utils.findRequiredViewAsType(source, R.id.rl_lvat_setting, "field 'rlLvatSetting'", RelativeLayout.class);
    target.llLvatSetting = Utils.findRequiredViewAsType(source, R.id.ll_lvat_setting, "field 'llLvatSetting'", LinearLayout.class);
    target.tvGridStandardLabel = Utils.findRequiredViewAsType(source, R.id.tv_grid_standard_label, "field 'tvGridStandardLabel'", TextView.class);
    target.tvGridStandardSettingChoose = Utils.findRequiredViewAsType(source, R.id.tv_grid_standard_setting_choose, "field 'tvGridStandardSettingChoose'", TextView.class);
    target.rlGridStandardSetting = Utils.findRequiredViewAsType(source, R.id.rl_grid_standard_setting, "field 'rlGridStandardSetting'", RelativeLayout.class);
    target.llGridStandardSetting = Utils.findRequiredViewAsType(source, R.id.ll_grid_standard_setting, "field 'llGridStandardSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSettingActivity target = this.target;
    // target is cleared right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding on to its views after the binding is
    // released.
    target.headLayout = null;
    target.llGeneralPart = null;
    target.llPowerSettingPart = null;
    target.llProtectionFunctionPart = null;
    target.llProtectionParameterPart = null;
    target.tvPowerFactorSettingLabel = null;
    target.etPowerFactorSetting = null;
    target.ivPowerFactorSettingUnit = null;
    target.rlPowerFactorSetting = null;
    target.llPowerFactorSetting = null;
    target.tvLvatSettingLabel = null;
    target.tvLvatSettingChoose = null;
    target.rlLvatSetting = null;
    target.llLvatSetting = null;
    target.tvGridStandardLabel = null;
    target.tvGridStandardSettingChoose = null;
    target.rlGridStandardSetting = null;
    target.llGridStandardSetting = null;
  }
}
