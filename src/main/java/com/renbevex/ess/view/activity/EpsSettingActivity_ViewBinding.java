/*
 * Connects the EPS settings screen's fields to the views of its layout and later releases them. A
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * field of the target activity. unbind() then nulls the same fields. The two calls pair up once:
 * construct while the layout is present, and unbind once when the screen goes away, since a second
 * unbind throws.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

/**
 * EPS 设置
 */
public class EpsSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private EpsSettingActivity target;

  @UiThread
  public EpsSettingActivity_ViewBinding(EpsSettingActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window; the
    // content layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpsSettingActivity_ViewBinding(EpsSettingActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error naming the
    // quoted field, instead of leaving the field null.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.tvEpsEffectiveLabel = Utils.findRequiredViewAsType(source, R.id.tv_eps_effective_label, "field 'tvEpsEffectiveLabel'", TextView.class);
    target.tvEpsEffectiveChoose = Utils.findRequiredViewAsType(source, R.id.tv_eps_effective_choose, "field 'tvEpsEffectiveChoose'", TextView.class);
    target.rlEpsEffective = Utils.findRequiredViewAsType(source, R.id.rl_eps_effective, "field 'rlEpsEffective'", RelativeLayout.class);
    target.llEpsEffective = Utils.findRequiredViewAsType(source, R.id.ll_eps_effective, "field 'llEpsEffective'", LinearLayout.class);
    target.tvEpsEffectiveSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_eps_effective_settings_label, "field 'tvEpsEffectiveSettingsLabel'", TextView.class);
    target.ivEpsEffectiveSettings = Utils.findRequiredViewAsType(source, R.id.iv_eps_effective_settings, "field 'ivEpsEffectiveSettings'", ImageView.class);
    target.tvModeOneStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_start_time, "field 'tvModeOneStartTime'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.ivEpsEffectiveSettingsEnd = Utils.findRequiredViewAsType(source, R.id.iv_eps_effective_settings_end, "field 'ivEpsEffectiveSettingsEnd'", ImageView.class);
    target.tvModeOneEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mode_one_end_time, "field 'tvModeOneEndTime'", TextView.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.rlEpsEffectiveSettings = Utils.findRequiredViewAsType(source, R.id.rl_eps_effective_settings, "field 'rlEpsEffectiveSettings'", LinearLayout.class);
    target.llEpsEffectiveSettings = Utils.findRequiredViewAsType(source, R.id.ll_eps_effective_settings, "field 'llEpsEffectiveSettings'", LinearLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears the stored target first, so a second call finds null and throws rather
    // than clearing twice.
    EpsSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the screen is
    // done with them.
    target.headLayout = null;
    target.tvEpsEffectiveLabel = null;
    target.tvEpsEffectiveChoose = null;
    target.rlEpsEffective = null;
    target.llEpsEffective = null;
    target.tvEpsEffectiveSettingsLabel = null;
    target.ivEpsEffectiveSettings = null;
    target.tvModeOneStartTime = null;
    target.llStartTime = null;
    target.ivEpsEffectiveSettingsEnd = null;
    target.tvModeOneEndTime = null;
    target.llEndTime = null;
    target.rlEpsEffectiveSettings = null;
    target.llEpsEffectiveSettings = null;
    target.tvSet = null;
  }
}
