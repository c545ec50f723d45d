/*
 * Sets nine fields of ChooseModeActivity to views found by id under a source view and clears them
 * again in unbind. Unlike the charging_pile bindings it takes only part of the top bar (ivLeft,
 * tvCenter, tvRight, ivRight, llTop), plus the Bluetooth and WiFi mode rows and their labels.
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

/**
 * Binds ChooseModeActivity's views from its layout and clears them in unbind. The click listeners
 * are set by the activity itself.
 */
public class ChooseModeActivity_ViewBinding implements Unbinder {
  private ChooseModeActivity target;

  @UiThread
  public ChooseModeActivity_ViewBinding(ChooseModeActivity target) {
    // Looks under the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any of the nine ids missing from source, or found with another class, throws and stops the
   * remaining lookups.
   */
  @UiThread
  public ChooseModeActivity_ViewBinding(ChooseModeActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The two mode rows are requested as RelativeLayout, unlike the LinearLayout top bar.
    target.llBluetoothMode = Utils.findRequiredViewAsType(source, R.id.ll_bluetooth_mode, "field 'llBluetoothMode'", RelativeLayout.class);
    target.llWifiMode = Utils.findRequiredViewAsType(source, R.id.ll_wifi_mode, "field 'llWifiMode'", RelativeLayout.class);
    target.tvBluetoothMode = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_mode, "field 'tvBluetoothMode'", TextView.class);
    target.tvWifiMode = Utils.findRequiredViewAsType(source, R.id.tv_wifi_mode, "field 'tvWifiMode'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseModeActivity target = this.target;
    // A repeated unbind throws here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.llTop = null;
    target.llBluetoothMode = null;
    target.llWifiMode = null;
    target.tvBluetoothMode = null;
    target.tvWifiMode = null;
    target.ivRight = null;
  }
}
