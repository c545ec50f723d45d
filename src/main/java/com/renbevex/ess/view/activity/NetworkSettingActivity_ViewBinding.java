/*
 * Connects a NetworkSettingActivity to the views of its layout, which hold a Wi-Fi name field, a
 * password field, a scan icon and a next button. Construction looks up each required view under a
 * root view, casts it to the declared widget type and stores it in the activity's field. The left
 * icon also gets a click handler that calls the activity's clickFinish. unbind clears every stored
 * view and that handler, and can be called only once per binding.
 */
package com.renbevex.ess.view.activity;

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

public class NetworkSettingActivity_ViewBinding implements Unbinder {
  private NetworkSettingActivity target;

  /**
   * Keeps the left-icon view after construction so unbind can detach its click listener; it is the
   * only view here that gets a listener.
   */
  private View view2131296595;

  @UiThread
  public NetworkSettingActivity_ViewBinding(NetworkSettingActivity target) {
    // With no root given, the activity window's decor view is searched, so every view in the
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkSettingActivity_ViewBinding(final NetworkSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the quoted text names the
    // field and method in that error; castView then fails in the same way if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'clickFinish'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296595 = view;
    // The debouncing listener merges rapid repeated taps, so a double tap on the left icon leads
    // to a single clickFinish call.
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
    NetworkSettingActivity target = this.target;
    // Taking the target into a local and nulling the field first makes a second unbind fail with
    // this exception and not clear views twice.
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

    // Removing the listener stops the retained view from keeping the anonymous handler, and
    // through it the activity, reachable.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
