/*
 * Binds the device-information screen's views to fields of an ODMDeviceInformationActivity and
 * later releases them. The two-argument constructor looks up each id under a root view and assigns
 * the result to the matching field. unbind sets every one of those fields back to null. The
 * binding keeps its target only from construction until the first unbind call, so unbind succeeds
 * once and a second call throws.
 */
package com.renbevex.ess.view.activity.odm_part;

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
 * Exposes the release step through butterknife's Unbinder interface, so the owner can clear all
 * the view fields with a single unbind call.
 */
public class ODMDeviceInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs. A null value afterwards marks the bindings as
   * already cleared.
   */
  private ODMDeviceInformationActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's layout is
   * set; otherwise the required lookups below fail.
   */
  @UiThread
  public ODMDeviceInformationActivity_ViewBinding(ODMDeviceInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the id under source and casts it to the field's widget type.
   * Utils.findRequiredViewAsType throws an IllegalStateException naming the field when the id is
   * missing or the view has another type, so the layout must contain every id listed here.
   */
  @UiThread
  public ODMDeviceInformationActivity_ViewBinding(ODMDeviceInformationActivity target,
      View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // After the title bar, most rows are bound three at a time: a label TextView, a value
    // TextView, then a RelativeLayout. llWifi and llInverter are bound as plain LinearLayouts.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tvStatusLabel'", TextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    target.tvSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_sn_label, "field 'tvSnLabel'", TextView.class);
    target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
    target.rlSn = Utils.findRequiredViewAsType(source, R.id.rl_sn, "field 'rlSn'", RelativeLayout.class);
    target.tvWifiVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ver_label, "field 'tvWifiVerLabel'", TextView.class);
    target.tvWifiVerValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ver_value, "field 'tvWifiVerValue'", TextView.class);
    target.rlWifiVer = Utils.findRequiredViewAsType(source, R.id.rl_wifi_ver, "field 'rlWifiVer'", RelativeLayout.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvInverterSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_label, "field 'tvInverterSnLabel'", TextView.class);
    target.tvInverterSnValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_value, "field 'tvInverterSnValue'", TextView.class);
    target.rlInverterSn = Utils.findRequiredViewAsType(source, R.id.rl_inverter_sn, "field 'rlInverterSn'", RelativeLayout.class);
    target.tvBmsVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_bms_ver_label, "field 'tvBmsVerLabel'", TextView.class);
    target.tvBmsVerValue = Utils.findRequiredViewAsType(source, R.id.tv_bms_ver_value, "field 'tvBmsVerValue'", TextView.class);
    target.rlBmsVer = Utils.findRequiredViewAsType(source, R.id.rl_bms_ver, "field 'rlBmsVer'", RelativeLayout.class);
    target.tvMdspVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_mdsp_ver_label, "field 'tvMdspVerLabel'", TextView.class);
    target.tvMdspVerValue = Utils.findRequiredViewAsType(source, R.id.tv_mdsp_ver_value, "field 'tvMdspVerValue'", TextView.class);
    target.rlMdspVer = Utils.findRequiredViewAsType(source, R.id.rl_mdsp_ver, "field 'rlMdspVer'", RelativeLayout.class);
    target.tvSdspVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_sdsp_ver_label, "field 'tvSdspVerLabel'", TextView.class);
    target.tvSdspVerValue = Utils.findRequiredViewAsType(source, R.id.tv_sdsp_ver_value, "field 'tvSdspVerValue'", TextView.class);
    target.rlSdspVer = Utils.findRequiredViewAsType(source, R.id.rl_sdsp_ver, "field 'rlSdspVer'", RelativeLayout.class);
    target.tvArmVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_arm_ver_label, "field 'tvArmVerLabel'", TextView.class);
    target.tvArmVerValue = Utils.findRequiredViewAsType(source, R.id.tv_arm_ver_value, "field 'tvArmVerValue'", TextView.class);
    target.rlArmVer = Utils.findRequiredViewAsType(source, R.id.rl_arm_ver, "field 'rlArmVer'", RelativeLayout.class);
    target.llInverter = Utils.findRequiredViewAsType(source, R.id.ll_inverter, "field 'llInverter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so this.target can be cleared before the fields are
    // nulled through the local copy.
    ODMDeviceInformationActivity target = this.target;
    // A second unbind call lands here, because the first call already left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to its views. Code that reads these
    // fields after unbind will see null.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvStatusLabel = null;
    target.tvStatusValue = null;
    target.rlStatus = null;
    target.tvSnLabel = null;
    target.tvSnValue = null;
    target.rlSn = null;
    target.tvWifiVerLabel = null;
    target.tvWifiVerValue = null;
    target.rlWifiVer = null;
    target.llWifi = null;
    target.tvInverterSnLabel = null;
    target.tvInverterSnValue = null;
    target.rlInverterSn = null;
    target.tvBmsVerLabel = null;
    target.tvBmsVerValue = null;
    target.rlBmsVer = null;
    target.tvMdspVerLabel = null;
    target.tvMdspVerValue = null;
    target.rlMdspVer = null;
    target.tvSdspVerLabel = null;
    target.tvSdspVerValue = null;
    target.rlSdspVer = null;
    target.tvArmVerLabel = null;
    target.tvArmVerValue = null;
    target.rlArmVer = null;
    target.llInverter = null;
  }
}
