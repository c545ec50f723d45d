/*
 * Connects SettingCenterActivity's annotated fields to views in its layout and routes four row
 * clicks to its click methods. The constructor looks up each id under the given root and keeps the
 * four clickable rows in fields. It also wraps each handler in a debouncing listener. unbind
 * clears the target's view fields and those listeners, and it may be called only once per binding.
 */
package com.renbevex.ess.view.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class SettingCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private SettingCenterActivity target;

  /**
   * These four view fields hold the rows that got click listeners and are kept only so that unbind
   * can remove them.
   */
  private View view2131296763;

  private View view2131296751;

  private View view2131297192;

  private View view2131297038;

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView; the activity
    // does this through ButterKnife.bind(this) in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCenterActivity_ViewBinding(final SettingCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or of the wrong type, and
    // the description string names the field in that error, so the layout and fields must stay in
    // step.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvBasicSetting = Utils.findRequiredViewAsType(source, R.id.tv_basic_setting, "field 'tvBasicSetting'", TextView.class);
    // Rows with a click method are first found as plain views, because the same view is both cast
    // to the field type and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_basic_setting, "field 'llBasicSetting' and method 'clickBasicSetting'");
    target.llBasicSetting = Utils.castView(view, R.id.ll_basic_setting, "field 'llBasicSetting'", LinearLayout.class);
    view2131296763 = view;
    // The debouncing listener drops a tap that arrives before clicks are re-enabled on the main
    // thread, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBasicSetting();
      }
    });
    target.tvAdvancedSetting = Utils.findRequiredViewAsType(source, R.id.tv_advanced_setting, "field 'tvAdvancedSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_advanced_setting, "field 'llAdvancedSetting' and method 'clickAdvancedSetting'");
    target.llAdvancedSetting = Utils.castView(view, R.id.ll_advanced_setting, "field 'llAdvancedSetting'", LinearLayout.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdvancedSetting();
      }
    });
    target.tvWifiSetting = Utils.findRequiredViewAsType(source, R.id.tv_wifi_setting, "field 'tvWifiSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wifi_setting, "field 'llWifiSetting' and method 'clickWifiSetting'");
    target.llWifiSetting = Utils.castView(view, R.id.ll_wifi_setting, "field 'llWifiSetting'", LinearLayout.class);
    view2131297192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWifiSetting();
      }
    });
    target.tvPowerLimitAdvancedSetting = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_advanced_setting, "field 'tvPowerLimitAdvancedSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_power_limit_setting, "field 'llPowerLimitSetting' and method 'clickPowerLimitSetting'");
    target.llPowerLimitSetting = Utils.castView(view, R.id.ll_power_limit_setting, "field 'llPowerLimitSetting'", LinearLayout.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPowerLimitSetting();
      }
    });
    // From here on only fields are bound; the activity sets listeners for the maintenance
    // information, device information and maintain rows itself in onCreate.
    target.tvMaintenanceInformationSetting = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_information_setting, "field 'tvMaintenanceInformationSetting'", TextView.class);
    target.llMaintenanceInformationSetting = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_information_setting, "field 'llMaintenanceInformationSetting'", LinearLayout.class);
    target.tvDeviceInformationSetting = Utils.findRequiredViewAsType(source, R.id.tv_device_information_setting, "field 'tvDeviceInformationSetting'", TextView.class);
    target.llDeviceInformationSetting = Utils.findRequiredViewAsType(source, R.id.ll_device_information_setting, "field 'llDeviceInformationSetting'", LinearLayout.class);
    target.tvMaintainSetting = Utils.findRequiredViewAsType(source, R.id.tv_maintain_setting, "field 'tvMaintainSetting'", TextView.class);
    target.llMaintainSetting = Utils.findRequiredViewAsType(source, R.id.ll_maintain_setting, "field 'llMaintainSetting'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCenterActivity target = this.target;
    // The target is cleared on the next line, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to the view tree.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvBasicSetting = null;
    target.llBasicSetting = null;
    target.tvAdvancedSetting = null;
    target.llAdvancedSetting = null;
    target.tvWifiSetting = null;
    target.llWifiSetting = null;
    target.tvPowerLimitAdvancedSetting = null;
    target.llPowerLimitSetting = null;
    target.tvMaintenanceInformationSetting = null;
    target.llMaintenanceInformationSetting = null;
    target.tvDeviceInformationSetting = null;
    target.llDeviceInformationSetting = null;
    target.tvMaintainSetting = null;
    target.llMaintainSetting = null;

    // Removing the listeners drops the references to the activity held by the anonymous listener
    // classes.
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131297192.setOnClickListener(null);
    view2131297192 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
  }
}
