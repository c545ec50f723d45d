/*
 * Binds ForgetPasswordActivity's @BindView fields to views found under a root view and routes
 * tv_send_message clicks to clickGetVerifyCode. The constructor fills every field with a required,
 * type-checked lookup, so a missing or wrongly typed view in the layout fails at bind time instead
 * of later as a null or cast error. unbind clears those fields and the click listener, and it may
 * run only once per binding object.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" marker: unbind sets it to null and refuses a second call.
   */
  private ForgetPasswordActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View clickGetVerifyCodeView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.ivLineOne = Utils.findRequiredViewAsType(source, R.id.iv_line_one, "field 'ivLineOne'", ImageView.class);
    target.ivStepOne = Utils.findRequiredViewAsType(source, R.id.iv_step_one, "field 'ivStepOne'", ImageView.class);
    target.tvStepOne = Utils.findRequiredViewAsType(source, R.id.tv_step_one, "field 'tvStepOne'", TextView.class);
    target.llStepOne = Utils.findRequiredViewAsType(source, R.id.ll_step_one, "field 'llStepOne'", LinearLayout.class);
    target.ivLineTwo = Utils.findRequiredViewAsType(source, R.id.iv_line_two, "field 'ivLineTwo'", ImageView.class);
    target.ivStepTwo = Utils.findRequiredViewAsType(source, R.id.iv_step_two, "field 'ivStepTwo'", ImageView.class);
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
    target.llStepTwo = Utils.findRequiredViewAsType(source, R.id.ll_step_two, "field 'llStepTwo'", LinearLayout.class);
    target.ivLineThree = Utils.findRequiredViewAsType(source, R.id.iv_line_three, "field 'ivLineThree'", ImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // Looked up untyped first because the same view is both a field and a click source; the
    // description names both so a failure message points at each use.
    view = Utils.findRequiredView(source, R.id.tv_send_message, "field 'tvSendMessage' and method 'clickGetVerifyCode'");
    target.tvSendMessage = Utils.castView(view, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    clickGetVerifyCodeView = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before its reset runs,
    // so a fast double tap calls clickGetVerifyCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerifyCode();
      }
    });
    target.llSendMessage = Utils.findRequiredViewAsType(source, R.id.ll_send_message, "field 'llSendMessage'", LinearLayout.class);
    target.flEmail = Utils.findRequiredViewAsType(source, R.id.fl_email, "field 'flEmail'", FrameLayout.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.ivCanLookPassword = Utils.findRequiredViewAsType(source, R.id.iv_can_look_password, "field 'ivCanLookPassword'", ImageView.class);
    target.flNewPassword = Utils.findRequiredViewAsType(source, R.id.fl_new_password, "field 'flNewPassword'", FrameLayout.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    target.llNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.ll_new_password_again, "field 'llNewPasswordAgain'", LinearLayout.class);
    target.ivCanLookPasswordAgain = Utils.findRequiredViewAsType(source, R.id.iv_can_look_password_again, "field 'ivCanLookPasswordAgain'", ImageView.class);
    target.flNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.fl_new_password_again, "field 'flNewPasswordAgain'", FrameLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails loudly instead of silently touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.ivLineOne = null;
    target.ivStepOne = null;
    target.tvStepOne = null;
    target.llStepOne = null;
    target.ivLineTwo = null;
    target.ivStepTwo = null;
    target.tvStepTwo = null;
    target.llStepTwo = null;
    target.ivLineThree = null;
    target.etEmail = null;
    target.tvSendMessage = null;
    target.llSendMessage = null;
    target.flEmail = null;
    target.etMessage = null;
    target.etPassword = null;
    target.llPassword = null;
    target.ivCanLookPassword = null;
    target.flNewPassword = null;
    target.etPasswordAgain = null;
    target.llNewPasswordAgain = null;
    target.ivCanLookPasswordAgain = null;
    target.flNewPasswordAgain = null;
    target.llMain = null;
    target.tvNextStep = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable after unbinding.
    clickGetVerifyCodeView.setOnClickListener(null);
    clickGetVerifyCodeView = null;
  }
}
