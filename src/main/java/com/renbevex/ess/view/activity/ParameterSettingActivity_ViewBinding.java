/*
 * Binds ParameterSettingActivity's header and its five settings rows to views in a layout. A tap
 * on any row calls clickAction with the tapped view. The constructor fills the fields and attaches
 * the listeners; unbind nulls the fields and detaches the listeners, and it may run only once.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class ParameterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind throw.
   */
  private ParameterSettingActivity target;

  /**
   * These five fields keep the clickable rows ll_basic_setting, ll_eps_setting,
   * ll_selfuse_mode_setting, ll_forced_mode_setting and ll_custom_mode_setting, in declaration
   * order. They let unbind detach each listener after the target's row fields are already null.
   */
  private View view2131296763;

  private View view2131296852;

  private View view2131297097;

  private View view2131296871;

  private View view2131296811;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public ParameterSettingActivity_ViewBinding(ParameterSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParameterSettingActivity_ViewBinding(final ParameterSettingActivity target, View source) {
    this.target = target;

    View view;
    // The header is a plain required lookup with no listener. It throws if the id is missing or
    // the view is not a HeaderLayout.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    // Each row goes through the same four steps: an untyped lookup, a cast to LinearLayout for the
    // field, saving the view, and attaching a listener.
    view = Utils.findRequiredView(source, R.id.ll_basic_setting, "field 'llBasicSetting' and method 'clickAction'");
    target.llBasicSetting = Utils.castView(view, R.id.ll_basic_setting, "field 'llBasicSetting'", LinearLayout.class);
    view2131296763 = view;
    // All five listeners pass the tapped view through, so clickAction tells the rows apart only by
    // getId. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eps_setting, "field 'llEpsSetting' and method 'clickAction'");
    target.llEpsSetting = Utils.castView(view, R.id.ll_eps_setting, "field 'llEpsSetting'", LinearLayout.class);
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selfuse_mode_setting, "field 'llSelfuseModeSetting' and method 'clickAction'");
    target.llSelfuseModeSetting = Utils.castView(view, R.id.ll_selfuse_mode_setting, "field 'llSelfuseModeSetting'", LinearLayout.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_forced_mode_setting, "field 'llForcedModeSetting' and method 'clickAction'");
    target.llForcedModeSetting = Utils.castView(view, R.id.ll_forced_mode_setting, "field 'llForcedModeSetting'", LinearLayout.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_mode_setting, "field 'llCustomModeSetting' and method 'clickAction'");
    target.llCustomModeSetting = Utils.castView(view, R.id.ll_custom_mode_setting, "field 'llCustomModeSetting'", LinearLayout.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the fields can be cleared after this.target is nulled.
    ParameterSettingActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.llBasicSetting = null;
    target.llEpsSetting = null;
    target.llSelfuseModeSetting = null;
    target.llForcedModeSetting = null;
    target.llCustomModeSetting = null;

    // Detaches each listener through its saved view, since the target's row fields are already
    // null. Each saved view is then dropped.
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
  }
}
