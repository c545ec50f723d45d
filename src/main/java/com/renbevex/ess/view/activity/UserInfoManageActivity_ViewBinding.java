/*
 * Connects UserInfoManageActivity's view fields to the views of its layout and later disconnects
 * them, following the ButterKnife Unbinder contract. The constructor looks up each required id
 * under a root view, casts the view and stores it in the matching field of the target. unbind()
 * drops the target and sets each of those fields back to null. Construction needs the layout to be
 * set already. unbind may run once only, since a second call finds the target cleared and throws.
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
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class UserInfoManageActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how a repeated unbind
   * is detected.
   */
  private UserInfoManageActivity target;

  /**
   * Form used for activities: the window's decor view is the root, so each id is searched across
   * the whole window content, including the top bar.
   */
  @UiThread
  public UserInfoManageActivity_ViewBinding(UserInfoManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoManageActivity_ViewBinding(UserInfoManageActivity target, View source) {
    // Stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // when the id is absent from the source tree or the view is not of the given class. A layout
    // missing any of these ids therefore fails at bind time rather than later through a null
    // field.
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
    // The profile form starts here: each entry (username, email, name, phone, telephone, org code,
    // company name) has a label TextView, an EditText and a LinearLayout row. The username entry
    // names its label and its row differently from the others.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.llUsernameLabel = Utils.findRequiredViewAsType(source, R.id.ll_username_label, "field 'llUsernameLabel'", LinearLayout.class);
    target.tvEmailLabel = Utils.findRequiredViewAsType(source, R.id.tv_email_label, "field 'tvEmailLabel'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'tvNameLabel'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvPhoneLabel = Utils.findRequiredViewAsType(source, R.id.tv_phone_label, "field 'tvPhoneLabel'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvTelephoneLabel = Utils.findRequiredViewAsType(source, R.id.tv_telephone_label, "field 'tvTelephoneLabel'", TextView.class);
    target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
    target.llTelephone = Utils.findRequiredViewAsType(source, R.id.ll_telephone, "field 'llTelephone'", LinearLayout.class);
    target.tvOrgcodeLabel = Utils.findRequiredViewAsType(source, R.id.tv_orgcode_label, "field 'tvOrgcodeLabel'", TextView.class);
    target.etOrgcode = Utils.findRequiredViewAsType(source, R.id.et_orgcode, "field 'etOrgcode'", EditText.class);
    target.llOrgcode = Utils.findRequiredViewAsType(source, R.id.ll_orgcode, "field 'llOrgcode'", LinearLayout.class);
    target.tvCompanyNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_name_label, "field 'tvCompanyNameLabel'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.llCompanyName = Utils.findRequiredViewAsType(source, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    // The outer container and the submit button are looked up the same way and must also exist in
    // the layout.
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must still call this method so the
   * fields here get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoManageActivity target = this.target;
    // Guards against a second unbind, which is reported only through this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call on this binding hits the guard above.
    this.target = null;

    // Nulling each field lets the views be collected while the activity object may still be
    // referenced; the list mirrors the constructor one for one.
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
    target.tvUsername = null;
    target.etUsername = null;
    target.llUsernameLabel = null;
    target.tvEmailLabel = null;
    target.etEmail = null;
    target.llEmail = null;
    target.tvNameLabel = null;
    target.etName = null;
    target.llName = null;
    target.tvPhoneLabel = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvTelephoneLabel = null;
    target.etTelephone = null;
    target.llTelephone = null;
    target.tvOrgcodeLabel = null;
    target.etOrgcode = null;
    target.llOrgcode = null;
    target.tvCompanyNameLabel = null;
    target.etCompanyName = null;
    target.llCompanyName = null;
    target.llMain = null;
    target.tvSubmit = null;
  }
}
