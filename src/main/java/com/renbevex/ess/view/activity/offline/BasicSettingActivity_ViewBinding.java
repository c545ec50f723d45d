/*
 * Binds the views of a settings screen to fields of BasicSettingActivity by resource id, and
 * releases them again. The one-argument constructor searches under the activity window's decor
 * view, and the two-argument constructor takes any root view. Every lookup is required, so a view
 * that is absent or of the wrong class fails the whole binding when it is constructed. After
 * binding, unbind() may be called once. It clears the stored target first and then sets back to
 * null each field that the constructor assigned.
 */
package com.renbevex.ess.view.activity.offline;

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
 * Implements Butter Knife's Unbinder, so the activity can keep the returned object and call
 * unbind() when its views should no longer be held.
 */
public class BasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(). A null value here marks the binding as already
   * cleared.
   */
  private BasicSettingActivity target;

  /**
   * Convenience form for activities. It binds against the whole window rather than a chosen
   * subtree.
   */
  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    // The decor view is searched, so the activity's layout must already be set on its window.
    // Otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor. It also serves callers that inflate the layout into a view of their own and
   * pass that view as source.
   */
  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target, View source) {
    // Stored before any lookup, so unbind() can later tell that this binding is still live.
    this.target = target;

    // Each call searches source's subtree for the id and casts the result to the given class. If
    // the view is missing or the cast fails, the quoted field name appears in the exception
    // message. The fields are assigned directly, so none of them can be private in the activity.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.tvSystemTimeSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting_label, "field 'tvSystemTimeSettingLabel'", TextView.class);
    target.ivSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.iv_system_time_setting, "field 'ivSystemTimeSetting'", ImageView.class);
    target.tvSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting, "field 'tvSystemTimeSetting'", TextView.class);
    target.rlSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.rl_system_time_setting, "field 'rlSystemTimeSetting'", RelativeLayout.class);
    target.llSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.ll_system_time_setting, "field 'llSystemTimeSetting'", LinearLayout.class);
    target.tvPowerFactorSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_factor_setting_label, "field 'tvPowerFactorSettingLabel'", TextView.class);
    // The view under this id is cast to TextView, so the layout element must be a TextView or a
    // subclass of it. The field must also be able to hold a TextView.
    target.etPowerFactorSetting = Utils.findRequiredViewAsType(source, R.id.et_power_factor_setting, "field 'etPowerFactorSetting'", TextView.class);
    target.ivPowerFactorSettingUnit = Utils.findRequiredViewAsType(source, R.id.iv_power_factor_setting_unit, "field 'ivPowerFactorSettingUnit'", TextView.class);
    // This row container is looked up as a LinearLayout, unlike the other rl fields, which are
    // RelativeLayout. If the element type in the layout changes, this class argument must change
    // with it or binding fails.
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
    // tvSet is a single view with no label, row or group fields bound around it.
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvDeviceNameSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_device_name_setting_label, "field 'tvDeviceNameSettingLabel'", TextView.class);
    target.ivDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.iv_device_name_setting, "field 'ivDeviceNameSetting'", ImageView.class);
    target.tvDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_name_setting, "field 'tvDeviceNameSetting'", TextView.class);
    target.rlDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.rl_device_name_setting, "field 'rlDeviceNameSetting'", RelativeLayout.class);
    target.llDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.ll_device_name_setting, "field 'llDeviceNameSetting'", LinearLayout.class);
    target.tvDeviceVersionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_device_version_setting_label, "field 'tvDeviceVersionSettingLabel'", TextView.class);
    target.tvMasterdspVersionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_masterdsp_version_setting_label, "field 'tvMasterdspVersionSettingLabel'", TextView.class);
    target.ivMasterdspVersionSetting = Utils.findRequiredViewAsType(source, R.id.iv_masterdsp_version_setting, "field 'ivMasterdspVersionSetting'", ImageView.class);
    target.tvDeviceVersionSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_version_setting, "field 'tvDeviceVersionSetting'", TextView.class);
    target.rlMasterdspVersionSetting = Utils.findRequiredViewAsType(source, R.id.rl_masterdsp_version_setting, "field 'rlMasterdspVersionSetting'", RelativeLayout.class);
    target.llDeviceVersionSetting = Utils.findRequiredViewAsType(source, R.id.ll_device_version_setting, "field 'llDeviceVersionSetting'", LinearLayout.class);
    target.tvSlavedspVersionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_slavedsp_version_setting_label, "field 'tvSlavedspVersionSettingLabel'", TextView.class);
    target.ivSlavedspVersionSetting = Utils.findRequiredViewAsType(source, R.id.iv_slavedsp_version_setting, "field 'ivSlavedspVersionSetting'", ImageView.class);
    target.tvSlavedspVersionsetting = Utils.findRequiredViewAsType(source, R.id.tv_slavedsp_versionsetting, "field 'tvSlavedspVersionsetting'", TextView.class);
    target.rlSlavedspVersiontting = Utils.findRequiredViewAsType(source, R.id.rl_slavedsp_versiontting, "field 'rlSlavedspVersiontting'", RelativeLayout.class);
    target.llSlavedspVersionSetting = Utils.findRequiredViewAsType(source, R.id.ll_slavedsp_version_setting, "field 'llSlavedspVersionSetting'", LinearLayout.class);
    target.tvSpowerOffSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_spower_off_switch_label, "field 'tvSpowerOffSwitchLabel'", TextView.class);
    // The switch is the app's own ToggleButton from its widget package, not
    // android.widget.ToggleButton, and the layout must use that same class.
    target.tbPowerOffSwitch = Utils.findRequiredViewAsType(source, R.id.tb_power_off_switch, "field 'tbPowerOffSwitch'", ToggleButton.class);
    target.rlPowerOffSwitch = Utils.findRequiredViewAsType(source, R.id.rl_power_off_switch, "field 'rlPowerOffSwitch'", RelativeLayout.class);
    target.tvSyncWithPhoneSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_with_phone_switch_label, "field 'tvSyncWithPhoneSwitchLabel'", TextView.class);
    target.tvSyncWithPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.tv_sync_with_phone_switch, "field 'tvSyncWithPhoneSwitch'", TextView.class);
    target.rlSyncWithPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.rl_sync_with_phone_switch, "field 'rlSyncWithPhoneSwitch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicSettingActivity target = this.target;
    // Calling unbind() a second time throws here before any field is touched, so a double release
    // shows up instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops referring to the activity even while the
    // rest of the method runs.
    this.target = null;

    // Sets each field from the constructor back to null, so the activity no longer holds its views
    // once the binding ends.
    target.headLayout = null;
    target.tvSystemTimeSettingLabel = null;
    target.ivSystemTimeSetting = null;
    target.tvSystemTimeSetting = null;
    target.rlSystemTimeSetting = null;
    target.llSystemTimeSetting = null;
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
    target.tvSet = null;
    target.tvDeviceNameSettingLabel = null;
    target.ivDeviceNameSetting = null;
    target.tvDeviceNameSetting = null;
    target.rlDeviceNameSetting = null;
    target.llDeviceNameSetting = null;
    target.tvDeviceVersionSettingLabel = null;
    target.tvMasterdspVersionSettingLabel = null;
    target.ivMasterdspVersionSetting = null;
    target.tvDeviceVersionSetting = null;
    target.rlMasterdspVersionSetting = null;
    // The slavedsp fields keep the exact spelling used in the constructor, including
    // tvSlavedspVersionsetting and rlSlavedspVersiontting. Renaming one means changing it in both
    // places and in the activity.
    target.llDeviceVersionSetting = null;
    target.tvSlavedspVersionSettingLabel = null;
    target.ivSlavedspVersionSetting = null;
    target.tvSlavedspVersionsetting = null;
    target.rlSlavedspVersiontting = null;
    target.llSlavedspVersionSetting = null;
    target.tvSpowerOffSwitchLabel = null;
    target.tbPowerOffSwitch = null;
    target.rlPowerOffSwitch = null;
    target.tvSyncWithPhoneSwitchLabel = null;
    target.tvSyncWithPhoneSwitch = null;
    // This list must match the constructor's assignments one for one. A field bound there but
    // missing here would keep its view after unbind().
    target.rlSyncWithPhoneSwitch = null;
  }
}
