/*
 * Binds VersionManageActivity's fields to views by id and clears them again with the same
 * lookup-then-null pattern. The constructor requires all fourteen ids to be present with the
 * stated types. unbind may run once, and a second call throws.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class VersionManageActivity_ViewBinding implements Unbinder {
  private VersionManageActivity target;

  @UiThread
  public VersionManageActivity_ViewBinding(VersionManageActivity target) {
    // Uses the decor view as root so that ids anywhere in the window, including the top bar, can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionManageActivity_ViewBinding(VersionManageActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if the id is missing or the view is of another class.
    // A layout change that drops tv_version_number, for example, fails here during onCreate
    // instead of at setText.
    target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
    target.tvTermsOfUse = Utils.findRequiredViewAsType(source, R.id.tv_terms_of_use, "field 'tvTermsOfUse'", TextView.class);
    target.llTermsOfUse = Utils.findRequiredViewAsType(source, R.id.ll_terms_of_use, "field 'llTermsOfUse'", LinearLayout.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
    target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
    target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
    target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind hit the guard above.
    this.target = null;

    // The order matches the constructor; after this the activity holds none of these views.
    target.tvVersionNumber = null;
    target.tvTermsOfUse = null;
    target.llTermsOfUse = null;
    target.tvPrivacyPolicy = null;
    target.llPrivacyPolicy = null;
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivRightAdd = null;
    target.ivRightAction = null;
    target.ivRightAlarm = null;
    target.ivRightPoint = null;
    target.llTop = null;
  }
}
