/*
 * Connects BasicSettingActivity's forty-one view fields to views under a root view and detaches
 * them again. The constructor resolves each id through ButterKnife's Utils and stores the view,
 * cast to the field's declared type, directly into the activity's package-private field. unbind
 * then nulls the same forty-one fields in the same order. One instance serves one activity for one
 * layout lifetime: create it after setContentView and call unbind at most once.
 */
package com.renbevex.ess.view.activity.charging_pile;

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

public class BasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value here marks the bindings as
   * already released.
   */
  private BasicSettingActivity target;

  /**
   * This form is for activities. It searches from the decor view, which contains the content view
   * inflated by setContentView together with the window's own framing views, so ids anywhere in
   * the window resolve.
   */
  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicSettingActivity_ViewBinding(BasicSettingActivity target, View source) {
    // target is stored before the lookups so that unbind can find it. If a lookup throws, the
    // constructor never returns, but the fields assigned before the failing line stay set on the
    // activity.
    this.target = target;

    // Each call throws an IllegalStateException quoting the field description when the id is not
    // found under source, or when the view found is not an instance of the given class. For
    // example, if rl_device_name_setting becomes a LinearLayout in the layout, the constructor
    // fails at the rlDeviceNameSetting line.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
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
    // The device name, number and type, maximum current and power, software version and module
    // model rows each bind four views here in the same order: label text, value text,
    // RelativeLayout row and LinearLayout wrapper. That makes twenty of the forty-one lookups.
    target.tvDeviceNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_device_name_label, "field 'tvDeviceNameLabel'", TextView.class);
    target.tvDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_name_setting, "field 'tvDeviceNameSetting'", TextView.class);
    target.rlDeviceNameSetting = Utils.findRequiredViewAsType(source, R.id.rl_device_name_setting, "field 'rlDeviceNameSetting'", RelativeLayout.class);
    target.llDeviceName = Utils.findRequiredViewAsType(source, R.id.ll_device_name, "field 'llDeviceName'", LinearLayout.class);
    target.tvNumberAndTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_number_and_type_label, "field 'tvNumberAndTypeLabel'", TextView.class);
    target.tvNumberAndTypeSetting = Utils.findRequiredViewAsType(source, R.id.tv_number_and_type_setting, "field 'tvNumberAndTypeSetting'", TextView.class);
    target.rlNumberAndTypeSetting = Utils.findRequiredViewAsType(source, R.id.rl_number_and_type_setting, "field 'rlNumberAndTypeSetting'", RelativeLayout.class);
    target.llNumberAndTypeSetting = Utils.findRequiredViewAsType(source, R.id.ll_number_and_type_setting, "field 'llNumberAndTypeSetting'", LinearLayout.class);
    target.tvMaximumCurrentAndPowerLabel = Utils.findRequiredViewAsType(source, R.id.tv_maximum_current_and_power_label, "field 'tvMaximumCurrentAndPowerLabel'", TextView.class);
    target.tvMaximumCurrentAndPowerSetting = Utils.findRequiredViewAsType(source, R.id.tv_maximum_current_and_power_setting, "field 'tvMaximumCurrentAndPowerSetting'", TextView.class);
    target.rlMaximumCurrentAndPowerSetting = Utils.findRequiredViewAsType(source, R.id.rl_maximum_current_and_power_setting, "field 'rlMaximumCurrentAndPowerSetting'", RelativeLayout.class);
    target.llMaximumCurrentAndPowerSetting = Utils.findRequiredViewAsType(source, R.id.ll_maximum_current_and_power_setting, "field 'llMaximumCurrentAndPowerSetting'", LinearLayout.class);
    target.tvSoftVersionLabel = Utils.findRequiredViewAsType(source, R.id.tv_soft_version_label, "field 'tvSoftVersionLabel'", TextView.class);
    target.tvSoftVersionSetting = Utils.findRequiredViewAsType(source, R.id.tv_soft_version_setting, "field 'tvSoftVersionSetting'", TextView.class);
    target.rlSoftVersionSetting = Utils.findRequiredViewAsType(source, R.id.rl_soft_version_setting, "field 'rlSoftVersionSetting'", RelativeLayout.class);
    target.llSoftVersionSetting = Utils.findRequiredViewAsType(source, R.id.ll_soft_version_setting, "field 'llSoftVersionSetting'", LinearLayout.class);
    target.tvModuleModelLabel = Utils.findRequiredViewAsType(source, R.id.tv_module_model_label, "field 'tvModuleModelLabel'", TextView.class);
    target.tvModuleModelSetting = Utils.findRequiredViewAsType(source, R.id.tv_module_model_setting, "field 'tvModuleModelSetting'", TextView.class);
    target.rlModuleModelSetting = Utils.findRequiredViewAsType(source, R.id.rl_module_model_setting, "field 'rlModuleModelSetting'", RelativeLayout.class);
    target.llModuleModelSetting = Utils.findRequiredViewAsType(source, R.id.ll_module_model_setting, "field 'llModuleModelSetting'", LinearLayout.class);
    // The time section breaks the four-view pattern with seven lookups. The battery-type image,
    // the unit text and the right-hand container come between the time value and its
    // RelativeLayout row.
    target.tvTimeSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_setting_label, "field 'tvTimeSettingLabel'", TextView.class);
    target.tvTimeSetting = Utils.findRequiredViewAsType(source, R.id.tv_time_setting, "field 'tvTimeSetting'", TextView.class);
    target.ivBatteryTypeSetting = Utils.findRequiredViewAsType(source, R.id.iv_battery_type_setting, "field 'ivBatteryTypeSetting'", ImageView.class);
    target.tvBatteryTypeUnit = Utils.findRequiredViewAsType(source, R.id.tv_battery_type_unit, "field 'tvBatteryTypeUnit'", TextView.class);
    target.llBatteryTypeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_battery_type_setting_right, "field 'llBatteryTypeSettingRight'", LinearLayout.class);
    target.rlTimeSettingSetting = Utils.findRequiredViewAsType(source, R.id.rl_time_setting_setting, "field 'rlTimeSettingSetting'", RelativeLayout.class);
    target.llTimeSetting = Utils.findRequiredViewAsType(source, R.id.ll_time_setting, "field 'llTimeSetting'", LinearLayout.class);
    // The phone-sync row binds only three views: a label, the sync-time text and its
    // RelativeLayout, with no LinearLayout wrapper.
    target.tvSyncWithPhoneSwitchLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_with_phone_switch_label, "field 'tvSyncWithPhoneSwitchLabel'", TextView.class);
    target.tvSyncTime = Utils.findRequiredViewAsType(source, R.id.tv_sync_time, "field 'tvSyncTime'", TextView.class);
    target.rlSyncWithPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.rl_sync_with_phone_switch, "field 'rlSyncWithPhoneSwitch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still has the
    // activity to work on.
    BasicSettingActivity target = this.target;
    // Guards against a second unbind: that call sees the null written just below and throws
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding object no longer holds the activity.
    this.target = null;

    // With every field nulled, the activity no longer keeps these views reachable. Any later
    // access through a field fails with a NullPointerException instead of touching a detached
    // view.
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
    target.tvDeviceNameLabel = null;
    target.tvDeviceNameSetting = null;
    target.rlDeviceNameSetting = null;
    target.llDeviceName = null;
    target.tvNumberAndTypeLabel = null;
    target.tvNumberAndTypeSetting = null;
    target.rlNumberAndTypeSetting = null;
    target.llNumberAndTypeSetting = null;
    target.tvMaximumCurrentAndPowerLabel = null;
    target.tvMaximumCurrentAndPowerSetting = null;
    target.rlMaximumCurrentAndPowerSetting = null;
    target.llMaximumCurrentAndPowerSetting = null;
    target.tvSoftVersionLabel = null;
    target.tvSoftVersionSetting = null;
    target.rlSoftVersionSetting = null;
    target.llSoftVersionSetting = null;
    target.tvModuleModelLabel = null;
    target.tvModuleModelSetting = null;
    target.rlModuleModelSetting = null;
    target.llModuleModelSetting = null;
    target.tvTimeSettingLabel = null;
    target.tvTimeSetting = null;
    target.ivBatteryTypeSetting = null;
    target.tvBatteryTypeUnit = null;
    target.llBatteryTypeSettingRight = null;
    target.rlTimeSettingSetting = null;
    target.llTimeSetting = null;
    target.tvSyncWithPhoneSwitchLabel = null;
    target.tvSyncTime = null;
    target.rlSyncWithPhoneSwitch = null;
  }
}
