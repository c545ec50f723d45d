/*
 * Finds the views of the self-use mode setting screen in a source view and assigns them to the
 * matching fields of a SelfUseModeSettingActivity, then clears those fields again in unbind. No
 * click listeners are attached here, because the activity wires its set and back buttons itself.
 * unbind therefore only has to null the fields and its own target reference.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

/** @noinspection ALL*/
public class SelfUseModeSettingActivity_ViewBinding implements Unbinder {
  private SelfUseModeSettingActivity target;

  @UiThread
  public SelfUseModeSettingActivity_ViewBinding(SelfUseModeSettingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfUseModeSettingActivity_ViewBinding(SelfUseModeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.tvOnGridDischargelabel = Utils.findRequiredViewAsType(source, R.id.tv_on_grid_dischargelabel, "field 'tvOnGridDischargelabel'", TextView.class);
    target.etOnGridDischarge = Utils.findRequiredViewAsType(source, R.id.et_on_grid_discharge, "field 'etOnGridDischarge'", EditText.class);
    target.rlOnGridDischarge = Utils.findRequiredViewAsType(source, R.id.rl_on_grid_discharge, "field 'rlOnGridDischarge'", RelativeLayout.class);
    target.llOnGridDischarge = Utils.findRequiredViewAsType(source, R.id.ll_on_grid_discharge, "field 'llOnGridDischarge'", LinearLayout.class);
    target.tvOffGridDischargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_off_grid_discharge_label, "field 'tvOffGridDischargeLabel'", TextView.class);
    target.etOffGridDischarge = Utils.findRequiredViewAsType(source, R.id.et_off_grid_discharge, "field 'etOffGridDischarge'", EditText.class);
    target.rlOffGridDischarge = Utils.findRequiredViewAsType(source, R.id.rl_off_grid_discharge, "field 'rlOffGridDischarge'", RelativeLayout.class);
    target.llOffGridDischarge = Utils.findRequiredViewAsType(source, R.id.ll_off_grid_discharge, "field 'llOffGridDischarge'", LinearLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfUseModeSettingActivity target = this.target;
    // Rejects a second unbind; the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.tvOnGridDischargelabel = null;
    target.etOnGridDischarge = null;
    target.rlOnGridDischarge = null;
    target.llOnGridDischarge = null;
    target.tvOffGridDischargeLabel = null;
    target.etOffGridDischarge = null;
    target.rlOffGridDischarge = null;
    target.llOffGridDischarge = null;
    target.tvSet = null;
  }
}
