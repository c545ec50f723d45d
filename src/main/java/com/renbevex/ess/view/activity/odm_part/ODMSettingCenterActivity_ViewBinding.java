/*
 * Wires ODMSettingCenterActivity to its layout: the constructor finds each annotated view under
 * the given root, stores it on the activity, and attaches click listeners that forward to the
 * activity's three entry handlers. It keeps the clickable views in fields of its own so that
 * unbind can detach their listeners. unbind then nulls everything and may run only once per
 * instance.
 */
package com.renbevex.ess.view.activity.odm_part;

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

public class ODMSettingCenterActivity_ViewBinding implements Unbinder {
  private ODMSettingCenterActivity target;

  private View basicSettingView;
  private View advancedSettingView;
  private View deviceInformationView;

  @UiThread
  public ODMSettingCenterActivity_ViewBinding(ODMSettingCenterActivity target) {
    // With no explicit root, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ODMSettingCenterActivity_ViewBinding(final ODMSettingCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the requested class.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvBasicSetting = Utils.findRequiredViewAsType(source, R.id.tv_basic_setting, "field 'tvBasicSetting'", TextView.class);
    // The clickable entries are first looked up untyped, so the same view can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_basic_setting, "field 'llBasicSetting' and method 'clickBasicSetting'");
    target.llBasicSetting = Utils.castView(view, R.id.ll_basic_setting, "field 'llBasicSetting'", LinearLayout.class);
    basicSettingView = view;
    // The debouncing listener ignores clicks that follow too quickly after one already handled, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBasicSetting();
      }
    });
    target.tvAdvancedSetting = Utils.findRequiredViewAsType(source, R.id.tv_advanced_setting, "field 'tvAdvancedSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_advanced_setting, "field 'llAdvancedSetting' and method 'clickAdvancedSetting'");
    target.llAdvancedSetting = Utils.castView(view, R.id.ll_advanced_setting, "field 'llAdvancedSetting'", LinearLayout.class);
    advancedSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAdvancedSetting();
      }
    });
    target.tvDeviceInformation = Utils.findRequiredViewAsType(source, R.id.tv_device_information, "field 'tvDeviceInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_information, "field 'llDeviceInformation' and method 'clicDeviceInformation'");
    target.llDeviceInformation = Utils.castView(view, R.id.ll_device_information, "field 'llDeviceInformation'", LinearLayout.class);
    deviceInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicDeviceInformation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ODMSettingCenterActivity target = this.target;
    // A second unbind throws, because target has already been cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvBasicSetting = null;
    target.llBasicSetting = null;
    target.tvAdvancedSetting = null;
    target.llAdvancedSetting = null;
    target.tvDeviceInformation = null;
    target.llDeviceInformation = null;

    // Removing the listeners drops their reference to the activity before the view fields are
    // released.
    basicSettingView.setOnClickListener(null);
    basicSettingView = null;
    advancedSettingView.setOnClickListener(null);
    advancedSettingView = null;
    deviceInformationView.setOnClickListener(null);
    deviceInformationView = null;
  }
}
