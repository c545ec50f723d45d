/*
 * Binds the network-setting screen's views to fields of ODMNetworkSettingActivity and wires the
 * back icon to its clickFinish method. The two-argument constructor fills twelve fields from a
 * root view and keeps the one view that was given a listener. unbind then nulls the fields,
 * detaches that listener and drops the view. A second unbind call throws.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class ODMNetworkSettingActivity_ViewBinding implements Unbinder {
  private ODMNetworkSettingActivity target;

  /**
   * Holds the iv_left view so unbind can remove the click listener set on it. It is null after
   * unbind.
   */
  private View view2131296595;

  @UiThread
  public ODMNetworkSettingActivity_ViewBinding(ODMNetworkSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ODMNetworkSettingActivity_ViewBinding(final ODMNetworkSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The untyped view is fetched first because it is needed both for the typed field and for the
    // listener. The message names both the field and the method that depend on this id.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'clickFinish'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296595 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on the back icon leads to one clickFinish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'etWifiName'", EditText.class);
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.tvWifiPassword = Utils.findRequiredViewAsType(source, R.id.tv_wifi_password, "field 'tvWifiPassword'", TextView.class);
    target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", EditText.class);
    target.llWifiPassword = Utils.findRequiredViewAsType(source, R.id.ll_wifi_password, "field 'llWifiPassword'", LinearLayout.class);
    target.llWifiNameMain = Utils.findRequiredViewAsType(source, R.id.ll_wifi_name_main, "field 'llWifiNameMain'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ODMNetworkSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.etWifiName = null;
    target.ivSaoma = null;
    target.tvWifiPassword = null;
    target.etWifiPassword = null;
    target.llWifiPassword = null;
    target.llWifiNameMain = null;
    target.tvNext = null;

    // Detaching the listener stops a late tap from calling clickFinish on the released activity.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
