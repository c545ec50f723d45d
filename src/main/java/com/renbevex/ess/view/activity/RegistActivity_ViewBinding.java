/*
 * Looks up each view of the registration screen in a source view, assigns it to the matching field
 * of a RegistActivity, and attaches debounced click listeners that forward to six of the
 * activity's click methods. All lookups happen eagerly in the constructor. A missing id or a view
 * of the wrong type therefore fails at bind time through ButterKnife's Utils, not later when the
 * field is used. unbind reverses the work: it clears every field on the activity, detaches the six
 * listeners and drops its own references, and it can run only once per binding.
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
import com.renbevex.ess.widget.AutoLinefeedLayout;

/** @noinspection ALL*/
public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a second unbind call can be detected and
   * rejected.
   */
  private RegistActivity target;

  /**
   * Keeps its own reference to the clickable view, as do the other bound fields below. This lets
   * unbind still reach the view to remove its listener after the activity's field has been nulled.
   */
  private View boundLlRegistTop;

  private View boundTvGetVerifyCode;

  private View boundTvGotoRegist;

  private View boundIvChoose;

  private View boundTvScanTerms;

  private View boundTvScanPolicy;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the window's decor view as the search root, so every id below must lie in the
    // activity's content hierarchy, and the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    // Reused for each view that has both a field and a click handler. The view is first found
    // untyped and then cast, so the same reference can be stored in a bound field and given a
    // listener.
    View view;
    target.tvUpdatePassword = Utils.findRequiredViewAsType(source, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    // The description names both the field and the method, so the exception thrown for a missing
    // view says which binding needed it.
    view = Utils.findRequiredView(source, R.id.ll_regist_top, "field 'llRegistTop' and method 'clickFinish'");
    target.llRegistTop = Utils.castView(view, R.id.ll_regist_top, "field 'llRegistTop'", LinearLayout.class);
    boundLlRegistTop = view;
    // DebouncingOnClickListener drops further clicks on any debounced listener until a re-enable
    // posted to the main thread has run. A fast double tap therefore calls clickFinish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFinish();
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    target.etUserType = Utils.findRequiredViewAsType(source, R.id.et_user_type, "field 'etUserType'", EditText.class);
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.ll_user_type, "field 'llUserType'", LinearLayout.class);
    // Bound as a TextView rather than an EditText; the requested class must match the layout's
    // view, or the cast fails here.
    target.etUserCountry = Utils.findRequiredViewAsType(source, R.id.et_user_country, "field 'etUserCountry'", TextView.class);
    target.ivCountryChoose = Utils.findRequiredViewAsType(source, R.id.iv_country_choose, "field 'ivCountryChoose'", ImageView.class);
    target.llUserCountryMain = Utils.findRequiredViewAsType(source, R.id.ll_user_country_main, "field 'llUserCountryMain'", LinearLayout.class);
    target.llUserCountry = Utils.findRequiredViewAsType(source, R.id.ll_user_country, "field 'llUserCountry'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    target.llSurePassword = Utils.findRequiredViewAsType(source, R.id.ll_sure_password, "field 'llSurePassword'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'clickGetVerifyCode'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    boundTvGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGetVerifyCode();
      }
    });
    target.flEmail = Utils.findRequiredViewAsType(source, R.id.fl_email, "field 'flEmail'", FrameLayout.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'llVerifyCode'", LinearLayout.class);
    target.llRegistMainEdit = Utils.findRequiredViewAsType(source, R.id.ll_regist_main_edit, "field 'llRegistMainEdit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goto_regist, "field 'tvGotoRegist' and method 'clickRegist'");
    target.tvGotoRegist = Utils.castView(view, R.id.tv_goto_regist, "field 'tvGotoRegist'", TextView.class);
    boundTvGotoRegist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'clickDesc'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    boundIvChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_terms, "field 'tvScanTerms' and method 'clickTerms'");
    target.tvScanTerms = Utils.castView(view, R.id.tv_scan_terms, "field 'tvScanTerms'", TextView.class);
    boundTvScanTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_policy, "field 'tvScanPolicy' and method 'clickPolicy'");
    target.tvScanPolicy = Utils.castView(view, R.id.tv_scan_policy, "field 'tvScanPolicy'", TextView.class);
    boundTvScanPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPolicy();
      }
    });
    // AutoLinefeedLayout is a custom widget; the lookup throws if the view under this id is of
    // another type.
    target.llRegistWarning = Utils.findRequiredViewAsType(source, R.id.ll_regist_warning, "field 'llRegistWarning'", AutoLinefeedLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second call throws instead of repeating silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops them from holding the view tree after unbind.
    target.tvUpdatePassword = null;
    target.llRegistTop = null;
    target.etUsername = null;
    target.llUsername = null;
    target.etUserType = null;
    target.llUserType = null;
    target.etUserCountry = null;
    target.ivCountryChoose = null;
    target.llUserCountryMain = null;
    target.llUserCountry = null;
    target.etName = null;
    target.llName = null;
    target.etPassword = null;
    target.llPassword = null;
    target.etSurePassword = null;
    target.llSurePassword = null;
    target.etEmail = null;
    target.llEmail = null;
    target.tvGetVerifyCode = null;
    target.flEmail = null;
    target.etVerifyCode = null;
    target.llVerifyCode = null;
    target.llRegistMainEdit = null;
    target.tvGotoRegist = null;
    target.ivChoose = null;
    target.tvScanTerms = null;
    target.tvScanPolicy = null;
    target.llRegistWarning = null;

    // Each anonymous listener captures target, so the listeners are removed before the references
    // are dropped; otherwise the views would keep the activity reachable.
    boundLlRegistTop.setOnClickListener(null);
    boundLlRegistTop = null;
    boundTvGetVerifyCode.setOnClickListener(null);
    boundTvGetVerifyCode = null;
    boundTvGotoRegist.setOnClickListener(null);
    boundTvGotoRegist = null;
    boundIvChoose.setOnClickListener(null);
    boundIvChoose = null;
    boundTvScanTerms.setOnClickListener(null);
    boundTvScanTerms = null;
    boundTvScanPolicy.setOnClickListener(null);
    boundTvScanPolicy = null;
  }
}
