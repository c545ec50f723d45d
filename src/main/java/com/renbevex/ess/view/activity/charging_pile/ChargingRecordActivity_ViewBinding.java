/*
 * Copies the eleven top-bar views of the charging record layout into ChargingRecordActivity's
 * fields and clears them again. The one-argument constructor searches the activity's decor view.
 * The two-argument constructor takes any root view, assigns each field through a typed, required
 * lookup and keeps the activity as target. unbind nulls every field and the target, so each
 * binding can be unbound once; a second call throws.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

/**
 * Binds the eleven top-bar views of ChargingRecordActivity and clears them again in unbind.
 */
public class ChargingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private ChargingRecordActivity target;

  @UiThread
  public ChargingRecordActivity_ViewBinding(ChargingRecordActivity target) {
    // Searches the window's decor view, so activity_charging_record must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingRecordActivity_ViewBinding(ChargingRecordActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws, naming the
    // quoted field.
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
    // ll_top is also the view ImmersionBar pads in the activity, so its id must stay the same in
    // both places.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingRecordActivity target = this.target;
    // Example: unbind called twice; the first call leaves target null, so the second throws here
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, reading any of these fields gives null rather than a view from the old layout.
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
  }
}
