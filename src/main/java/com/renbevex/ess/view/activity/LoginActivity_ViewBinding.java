/*
 * Connects LoginActivity to its layout. The constructor finds nineteen views in the source view
 * and writes them into the activity's fields. For seven of those views it also installs a
 * debouncing click listener that calls a no-argument method on the activity. Those seven views are
 * kept here as well, so unbind can remove their listeners and null every activity field. Once
 * unbind has run, target is null and calling it again throws.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the double-unbind check in unbind tests.
   */
  private LoginActivity target;

  /**
   * Only the views that get click listeners are kept here; unbind needs them to detach those
   * listeners.
   */
  private View llRegistLabelView;
  private View ivCanLookPasswordView;
  private View tvGetVerifyCodeView;
  private View tvForgetPasswordView;
  private View tvGotoLoginView;
  private View tvUpdatePasswordView;
  private View tvQuickLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException that names the field,
    // at bind time.
    target.btnLoginLogo = Utils.findRequiredViewAsType(source, R.id.btn_login_logo, "field 'btnLoginLogo'", ImageView.class);
    target.llLoginLabel = Utils.findRequiredViewAsType(source, R.id.ll_login_label, "field 'llLoginLabel'", LinearLayout.class);
    // Clickable views are fetched untyped first, so the same View can be typed into the activity
    // field, stored here and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_regist_label, "field 'llRegistLabel' and method 'clickToRegist'");
    target.llRegistLabel = Utils.castView(view, R.id.ll_regist_label, "field 'llRegistLabel'", LinearLayout.class);
    llRegistLabelView = view;
    // Each handler here takes no argument, so each listener is tied to exactly one activity method
    // and the view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToRegist();
      }
    });
    // Views without a click binding are looked up and typed in one call and are not stored here,
    // because unbind only has to null their activity fields.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.ivLoads = Utils.findRequiredViewAsType(source, R.id.iv_loads, "field 'ivLoads'", ImageView.class);
    target.etMobileLogin = Utils.findRequiredViewAsType(source, R.id.et_mobile_login, "field 'etMobileLogin'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    // The password visibility image calls changePasswordDisplay when tapped.
    view = Utils.findRequiredView(source, R.id.iv_can_look_password, "field 'ivCanLookPassword' and method 'changePasswordDisplay'");
    target.ivCanLookPassword = Utils.castView(view, R.id.iv_can_look_password, "field 'ivCanLookPassword'", ImageView.class);
    ivCanLookPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePasswordDisplay();
      }
    });
    target.flPassword = Utils.findRequiredViewAsType(source, R.id.fl_password, "field 'flPassword'", FrameLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The get-verify-code text calls clickGetVerifyCode; debouncing drops a click that comes while
    // an earlier one is still being handled.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'clickGetVerifyCode'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    tvGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetVerifyCode();
      }
    });
    target.flVerifyCode = Utils.findRequiredViewAsType(source, R.id.fl_verify_code, "field 'flVerifyCode'", FrameLayout.class);
    target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'clickToForgetPassword'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToForgetPassword();
      }
    });
    // The login text calls loginAction, so a double tap that debouncing filters reaches it only
    // once.
    view = Utils.findRequiredView(source, R.id.tv_goto_login, "field 'tvGotoLogin' and method 'loginAction'");
    target.tvGotoLogin = Utils.castView(view, R.id.tv_goto_login, "field 'tvGotoLogin'", TextView.class);
    tvGotoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_password, "field 'tvUpdatePassword' and method 'clickToUpdatePassword'");
    target.tvUpdatePassword = Utils.castView(view, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    tvUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickToUpdatePassword();
      }
    });
    // tv_quick_login calls clickChangeLoginType.
    view = Utils.findRequiredView(source, R.id.tv_quick_login, "field 'tvQuickLogin' and method 'clickChangeLoginType'");
    target.tvQuickLogin = Utils.castView(view, R.id.tv_quick_login, "field 'tvQuickLogin'", TextView.class);
    tvQuickLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChangeLoginType();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here; a field left out of this list would keep
    // its view after unbinding.
    target.btnLoginLogo = null;
    target.llLoginLabel = null;
    target.llRegistLabel = null;
    target.etUsername = null;
    target.llUsername = null;
    target.ivLoads = null;
    target.etMobileLogin = null;
    target.etPassword = null;
    target.llPassword = null;
    target.ivCanLookPassword = null;
    target.flPassword = null;
    target.etVerifyCode = null;
    target.tvGetVerifyCode = null;
    target.flVerifyCode = null;
    target.cbRememberPwd = null;
    target.tvForgetPassword = null;
    target.tvGotoLogin = null;
    target.tvUpdatePassword = null;
    target.tvQuickLogin = null;

    // Each of the seven stored views has its listener removed before its reference here is
    // dropped, which breaks the listener's hold on the activity.
    llRegistLabelView.setOnClickListener(null);
    llRegistLabelView = null;
    ivCanLookPasswordView.setOnClickListener(null);
    ivCanLookPasswordView = null;
    tvGetVerifyCodeView.setOnClickListener(null);
    tvGetVerifyCodeView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvGotoLoginView.setOnClickListener(null);
    tvGotoLoginView = null;
    tvUpdatePasswordView.setOnClickListener(null);
    tvUpdatePasswordView = null;
    tvQuickLoginView.setOnClickListener(null);
    tvQuickLoginView = null;
  }
}
