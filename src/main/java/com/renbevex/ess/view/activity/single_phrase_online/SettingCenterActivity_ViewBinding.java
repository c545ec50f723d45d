/*
 * Looks up fifteen views in SettingCenterActivity's layout by resource id and stores each one in a
 * field of the activity, then clears them all again on unbind. Either constructor fills every
 * field at once. unbind may run only once; after it, all of the activity's view fields are null.
 */
package com.renbevex.ess.view.activity.single_phrase_online;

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

public class SettingCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private SettingCenterActivity target;

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field text names the field in the error ButterKnife
    // raises when the id is missing or the view is not of the given class.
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
    target.tvBasicSetting = Utils.findRequiredViewAsType(source, R.id.tv_basic_setting, "field 'tvBasicSetting'", TextView.class);
    // The two ll_ ids here are bound as RelativeLayout, not LinearLayout, so the layout must
    // declare that type for the cast to succeed.
    target.llBasicSetting = Utils.findRequiredViewAsType(source, R.id.ll_basic_setting, "field 'llBasicSetting'", RelativeLayout.class);
    target.tvDeviceInformation = Utils.findRequiredViewAsType(source, R.id.tv_device_information, "field 'tvDeviceInformation'", TextView.class);
    target.llDeviceInformation = Utils.findRequiredViewAsType(source, R.id.ll_device_information, "field 'llDeviceInformation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCenterActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity no longer holds views after unbinding. This list
    // must mirror the assignments in the constructor.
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
    target.tvBasicSetting = null;
    target.llBasicSetting = null;
    target.tvDeviceInformation = null;
    target.llDeviceInformation = null;
  }
}
