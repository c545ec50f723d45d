/*
 * Binds the view fields of a BasicSettingsActivity to views in its layout and later clears them
 * again. A constructor looks up each view by resource id under a root view and stores it in the
 * activity field of the same name. unbind() then sets every one of those fields back to null and
 * drops its own reference to the activity. The activity is held in target between the two calls,
 * so unbind() must follow construction on the same instance and succeeds once.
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
import butterknife.internal.Utils;

import com.renbevex.ess.R;

/**
 * Fields are assigned directly from this class, so the activity must declare them non-private and
 * keep them in a type matching or wider than the class given to each lookup.
 */
public class BasicSettingsActivity_ViewBinding implements Unbinder {
  private BasicSettingsActivity target;

  /**
   * Must run on the main thread, as the annotation states, because it touches the activity's view
   * hierarchy.
   */
  @UiThread
  public BasicSettingsActivity_ViewBinding(BasicSettingsActivity target) {
    // The window's decor view is the search root, so the activity must already have its content
    // view set; otherwise the lookups find nothing and the first one throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicSettingsActivity_ViewBinding(BasicSettingsActivity target, View source) {
    // Stores the target before any lookup so unbind() has it later; if a lookup throws, fields
    // assigned earlier in this constructor stay set on the activity.
    this.target = target;

    // Each call finds the view with the given id under source and casts it to the given class; a
    // missing view or one of another class throws IllegalStateException, whose message uses the
    // quoted field text.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvSystemTimeSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting_label, "field 'tvSystemTimeSettingLabel'", TextView.class);
    target.ivSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.iv_system_time_setting, "field 'ivSystemTimeSetting'", ImageView.class);
    target.tvSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting, "field 'tvSystemTimeSetting'", TextView.class);
    target.rlSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.rl_system_time_setting, "field 'rlSystemTimeSetting'", RelativeLayout.class);
    target.llSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.ll_system_time_setting, "field 'llSystemTimeSetting'", LinearLayout.class);
    target.tvDisplaySettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_display_setting_label, "field 'tvDisplaySettingLabel'", TextView.class);
    target.tvDisplaySettingChoose = Utils.findRequiredViewAsType(source, R.id.tv_display_setting_choose, "field 'tvDisplaySettingChoose'", TextView.class);
    target.rlDisplaySetting = Utils.findRequiredViewAsType(source, R.id.rl_display_setting, "field 'rlDisplaySetting'", RelativeLayout.class);
    target.llDisplaySetting = Utils.findRequiredViewAsType(source, R.id.ll_display_setting, "field 'llDisplaySetting'", LinearLayout.class);
    target.tvEpsAlarmSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_eps_alarm_setting_label, "field 'tvEpsAlarmSettingLabel'", TextView.class);
    target.tvEpsAlarmSettingChoose = Utils.findRequiredViewAsType(source, R.id.tv_eps_alarm_setting_choose, "field 'tvEpsAlarmSettingChoose'", TextView.class);
    target.rlEpsAlarmSettingChoose = Utils.findRequiredViewAsType(source, R.id.rl_eps_alarm_setting_choose, "field 'rlEpsAlarmSettingChoose'", RelativeLayout.class);
    target.llEpsAlarmSetting = Utils.findRequiredViewAsType(source, R.id.ll_eps_alarm_setting, "field 'llEpsAlarmSetting'", LinearLayout.class);
    target.tvSystemAlarmSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_system_alarm_setting_label, "field 'tvSystemAlarmSettingLabel'", TextView.class);
    target.tvSystemAlarmSettingChoose = Utils.findRequiredViewAsType(source, R.id.tv_system_alarm_setting_choose, "field 'tvSystemAlarmSettingChoose'", TextView.class);
    target.rlSystemAlarmSettingChoose = Utils.findRequiredViewAsType(source, R.id.rl_system_alarm_setting_choose, "field 'rlSystemAlarmSettingChoose'", RelativeLayout.class);
    target.llSystemAlarmSetting = Utils.findRequiredViewAsType(source, R.id.ll_system_alarm_setting, "field 'llSystemAlarmSetting'", LinearLayout.class);
    // As the last lookup, tvSet is assigned only when every earlier view was found.
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  /**
   * A subclass overriding unbind() must call this version so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BasicSettingsActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer keeps the
    // activity reachable.
    this.target = null;

    // After this, code in the activity that reads any of these fields sees null rather than a
    // stale view from the old layout.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvSystemTimeSettingLabel = null;
    target.ivSystemTimeSetting = null;
    target.tvSystemTimeSetting = null;
    target.rlSystemTimeSetting = null;
    target.llSystemTimeSetting = null;
    target.tvDisplaySettingLabel = null;
    target.tvDisplaySettingChoose = null;
    target.rlDisplaySetting = null;
    target.llDisplaySetting = null;
    target.tvEpsAlarmSettingLabel = null;
    target.tvEpsAlarmSettingChoose = null;
    target.rlEpsAlarmSettingChoose = null;
    target.llEpsAlarmSetting = null;
    target.tvSystemAlarmSettingLabel = null;
    target.tvSystemAlarmSettingChoose = null;
    target.rlSystemAlarmSettingChoose = null;
    target.llSystemAlarmSetting = null;
    target.tvSet = null;
  }
}
