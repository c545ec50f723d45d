/*
 * Sets nineteen fields of WifiSettingActivity to views looked up by id under a source view, then
 * nulls every one of them in unbind. The first eleven are the same top-bar set that the other
 * charging_pile screens bind; the remaining eight cover the WiFi name and password inputs, their
 * rows, and the ivSaoma, llOther and tvSave views. The constructor list and the unbind list must
 * name the same fields, or a view reference outlives the binding.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

/**
 * Binds the top bar and the WiFi name and password views of WifiSettingActivity, and clears them
 * again in unbind.
 */
public class WifiSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind swaps it for null before clearing
   * the fields.
   */
  private WifiSettingActivity target;

  @UiThread
  public WifiSettingActivity_ViewBinding(WifiSettingActivity target) {
    // Searches the window's decor view, so activity_wifi_setting must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the listed order and stop at the first missing or mistyped view, so the fields
   * before it are already set when the exception leaves the constructor.
   */
  @UiThread
  public WifiSettingActivity_ViewBinding(WifiSettingActivity target, View source) {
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
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // etWifiPassword and etWifiName are requested as EditText, so those ids must be EditText views
    // in the layout; the other views of this group are checked against TextView, LinearLayout or
    // ImageView.
    target.tvWifiPassword = Utils.findRequiredViewAsType(source, R.id.tv_wifi_password, "field 'tvWifiPassword'", TextView.class);
    target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", EditText.class);
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'etWifiName'", EditText.class);
    target.llWifiPassword = Utils.findRequiredViewAsType(source, R.id.ll_wifi_password, "field 'llWifiPassword'", LinearLayout.class);
    target.llWifiNameMain = Utils.findRequiredViewAsType(source, R.id.ll_wifi_name_main, "field 'llWifiNameMain'", LinearLayout.class);
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WifiSettingActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing works through the local copy taken above, since this.target is already null at this
    // point.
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
    // The eight WiFi-area fields are cleared along with the top bar, matching the second group
    // assigned in the constructor.
    target.tvWifiPassword = null;
    target.etWifiPassword = null;
    target.etWifiName = null;
    target.llWifiPassword = null;
    target.llWifiNameMain = null;
    target.ivSaoma = null;
    target.llOther = null;
    target.tvSave = null;
  }
}
