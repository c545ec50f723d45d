/*
 * Binds the view fields of a BasicSettingActivity to the views of its layout, and later clears
 * them. Either constructor looks up each view by resource id under a root view, checks it against
 * a class, and stores it directly in the activity's field. unbind then sets those same fields back
 * to null. The activity is held in target from construction until the first unbind, so a second
 * unbind fails. The layout must already be in place when this is constructed, because any missing
 * id stops the binding.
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

public class BasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. It is non-null from construction until unbind, which uses
   * null here to detect a repeated call.
   */
  private BasicSettingActivity target;

  /**
   * Uses the window's decor view as the lookup root, so each id is searched across the whole
   * window content. The content view must already be set, or the first lookup throws.
   */
  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so these fields can be bound from any view tree that holds the ids.
   * Lookups run top to bottom. If an id is absent, the method throws at that point: fields bound
   * before it stay set and later ones are left untouched.
   */
  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or if the view found is not an
    // instance of the given class. The quoted string names the field in that error.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.tvDeviceNameSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_device_name_setting_label, "field 'tvDeviceNameSettingLabel'", TextView.class);
    target.ivDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.iv_device_name_setting, "field 'ivDeviceNameSetting'", ImageView.class);
    target.tvDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_name_setting, "field 'tvDeviceNameSetting'", TextView.class);
    target.rlDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.rl_device_name_setting, "field 'rlDeviceNameSetting'", RelativeLayout.class);
    target.llDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.ll_device_name_setting, "field 'llDeviceNameSetting'", LinearLayout.class);
    target.tvMasterdspVersionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_masterdsp_version_setting_label, "field 'tvMasterdspVersionSettingLabel'", TextView.class);
    target.etMasterdspVersionSetting = Utils.findRequiredViewAsType(source, R.id.et_masterdsp_version_setting, "field 'etMasterdspVersionSetting'", TextView.class);
    target.ivMasterdspVersionSettingUnit = Utils.findRequiredViewAsType(source, R.id.iv_masterdsp_version_setting_unit, "field 'ivMasterdspVersionSettingUnit'", TextView.class);
    // Only the class argument is checked, not the field's prefix. The rl fields of the three
    // version rows must be LinearLayouts, while those of the device name and system time rows must
    // be RelativeLayouts. Changing a view's type in the layout means changing the class here and
    // the field type together.
    target.rlMasterdspVersionSetting = Utils.findRequiredViewAsType(source, R.id.rl_masterdsp_version_setting, "field 'rlMasterdspVersionSetting'", LinearLayout.class);
    target.llMasterdspVersionSetting = Utils.findRequiredViewAsType(source, R.id.ll_masterdsp_version_setting, "field 'llMasterdspVersionSetting'", LinearLayout.class);
    target.tvSlavedspVersionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_slavedsp_version_setting_label, "field 'tvSlavedspVersionSettingLabel'", TextView.class);
    target.etSlavedspVersionSetting = Utils.findRequiredViewAsType(source, R.id.et_slavedsp_version_setting, "field 'etSlavedspVersionSetting'", TextView.class);
    target.ivSlavedspVersionSettingUnit = Utils.findRequiredViewAsType(source, R.id.iv_slavedsp_version_setting_unit, "field 'ivSlavedspVersionSettingUnit'", TextView.class);
    target.rlSlavedspVersionSetting = Utils.findRequiredViewAsType(source, R.id.rl_slavedsp_version_setting, "field 'rlSlavedspVersionSetting'", LinearLayout.class);
    target.llSlavedspVersionSetting = Utils.findRequiredViewAsType(source, R.id.ll_slavedsp_version_setting, "field 'llSlavedspVersionSetting'", LinearLayout.class);
    target.tvArmVersionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_arm_version_setting_label, "field 'tvArmVersionSettingLabel'", TextView.class);
    target.etArmVersionSetting = Utils.findRequiredViewAsType(source, R.id.et_arm_version_setting, "field 'etArmVersionSetting'", TextView.class);
    target.ivArmVersionSettingUnit = Utils.findRequiredViewAsType(source, R.id.iv_arm_version_setting_unit, "field 'ivArmVersionSettingUnit'", TextView.class);
    target.rlArmVersionSetting = Utils.findRequiredViewAsType(source, R.id.rl_arm_version_setting, "field 'rlArmVersionSetting'", LinearLayout.class);
    target.llArmVersionSetting = Utils.findRequiredViewAsType(source, R.id.ll_arm_version_setting, "field 'llArmVersionSetting'", LinearLayout.class);
    target.tvPowerOn = Utils.findRequiredViewAsType(source, R.id.tv_power_on, "field 'tvPowerOn'", TextView.class);
    target.tvPowerOff = Utils.findRequiredViewAsType(source, R.id.tv_power_off, "field 'tvPowerOff'", TextView.class);
    target.tvSystemTimeSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting_label, "field 'tvSystemTimeSettingLabel'", TextView.class);
    target.ivSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.iv_system_time_setting, "field 'ivSystemTimeSetting'", ImageView.class);
    target.tvSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting, "field 'tvSystemTimeSetting'", TextView.class);
    target.rlSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.rl_system_time_setting, "field 'rlSystemTimeSetting'", RelativeLayout.class);
    target.llSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.ll_system_time_setting, "field 'llSystemTimeSetting'", LinearLayout.class);
    target.tvSyncWithPhoneSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_with_phone_switch_label, "field 'tvSyncWithPhoneSwitchLabel'", TextView.class);
    // ToggleButton is the app's own widget imported above, so the view under this id must be that
    // class or a subclass of it.
    target.tbSyncWithPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.tb_sync_with_phone_switch, "field 'tbSyncWithPhoneSwitch'", ToggleButton.class);
    target.rlSyncWithPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.rl_sync_with_phone_switch, "field 'rlSyncWithPhoneSwitch'", RelativeLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be nulled first while the local is still used for
    // the resets below.
    BasicSettingActivity target = this.target;
    // The first call leaves target null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's assignments. A field added to only one of them
    // either stays bound after unbind or is never set.
    target.headLayout = null;
    target.tvDeviceNameSettingLabel = null;
    target.ivDeviceNameSetting = null;
    target.tvDeviceNameSetting = null;
    target.rlDeviceNameSetting = null;
    target.llDeviceNameSetting = null;
    target.tvMasterdspVersionSettingLabel = null;
    target.etMasterdspVersionSetting = null;
    target.ivMasterdspVersionSettingUnit = null;
    target.rlMasterdspVersionSetting = null;
    target.llMasterdspVersionSetting = null;
    target.tvSlavedspVersionSettingLabel = null;
    target.etSlavedspVersionSetting = null;
    target.ivSlavedspVersionSettingUnit = null;
    target.rlSlavedspVersionSetting = null;
    target.llSlavedspVersionSetting = null;
    target.tvArmVersionSettingLabel = null;
    target.etArmVersionSetting = null;
    target.ivArmVersionSettingUnit = null;
    target.rlArmVersionSetting = null;
    target.llArmVersionSetting = null;
    target.tvPowerOn = null;
    target.tvPowerOff = null;
    target.tvSystemTimeSettingLabel = null;
    target.ivSystemTimeSetting = null;
    target.tvSystemTimeSetting = null;
    target.rlSystemTimeSetting = null;
    target.llSystemTimeSetting = null;
    target.tvSyncWithPhoneSwitchLabel = null;
    target.tbSyncWithPhoneSwitch = null;
    target.rlSyncWithPhoneSwitch = null;
    target.tvSet = null;
  }
}
