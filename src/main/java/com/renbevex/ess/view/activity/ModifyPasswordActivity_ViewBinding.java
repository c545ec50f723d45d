/*
 * Wires the views of ModifyPasswordActivity by resource id and sends taps on tv_sure to
 * updatePassword. Each lookup throws if its view is missing or has the wrong type. unbind clears
 * the fields and the click listener, and it throws if it is called a second time.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  private View tvSureView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    target.llSurePassword = Utils.findRequiredViewAsType(source, R.id.ll_sure_password, "field 'llSurePassword'", LinearLayout.class);
    // tv_sure is looked up once and used both to set the field and to attach the click handler. It
    // is also kept in tvSureView so unbind can detach the handler later.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'updatePassword'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // The debouncing listener drops further clicks until its pending reset runs, so a quick double
    // tap calls updatePassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llRegistMainEdit = Utils.findRequiredViewAsType(source, R.id.ll_regist_main_edit, "field 'llRegistMainEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.etUsername = null;
    target.llUsername = null;
    target.etPassword = null;
    target.llPassword = null;
    target.etSurePassword = null;
    target.llSurePassword = null;
    target.tvSure = null;
    target.tvCancel = null;
    target.llRegistMainEdit = null;

    // Detaching the listener removes the view's reference to the activity through the anonymous
    // listener.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
