/*
 * Links BluetoothResetActivity's thirteen view fields to a root view and releases them. The eleven
 * title-bar ids are looked up first, then tv_restart_desc and tv_restart, and each lookup is
 * required and typed. unbind first checks that it has not already run, then nulls the same
 * thirteen fields.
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

public class BluetoothResetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind clears it. A null value afterwards makes a repeated unbind
   * throw.
   */
  private BluetoothResetActivity target;

  /**
   * Searches the decor view, so it finds the ids only after the activity's content view has been
   * set.
   */
  @UiThread
  public BluetoothResetActivity_ViewBinding(BluetoothResetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothResetActivity_ViewBinding(BluetoothResetActivity target, View source) {
    this.target = target;

    // If any of these ids is missing under source or has another view class, an
    // IllegalStateException naming the field stops construction at that line.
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
    // tv_restart is the view BluetoothResetActivity attaches a click listener to. Removing it from
    // the layout therefore breaks this constructor before onCreate can reach it.
    target.tvRestartDesc = Utils.findRequiredViewAsType(source, R.id.tv_restart_desc, "field 'tvRestartDesc'", TextView.class);
    target.tvRestart = Utils.findRequiredViewAsType(source, R.id.tv_restart, "field 'tvRestart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothResetActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from keeping its views reachable after unbinding.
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
    target.tvRestartDesc = null;
    target.tvRestart = null;
  }
}
