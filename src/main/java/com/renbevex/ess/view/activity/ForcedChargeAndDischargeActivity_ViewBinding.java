/*
 * Fills the forced charge and discharge screen's annotated fields with the views of its layout and
 * clears them again. Construction looks up each view by resource id under a root and assigns it to
 * the target activity, including the four edit boxes that the activity later reads and writes.
 * unbind() nulls those same fields. Bind once after the layout is set and unbind once, since a
 * repeat throws.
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

/**
 * 强制充放电设置
 */
public class ForcedChargeAndDischargeActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are assigned; unbind clears it so that a second call can be detected.
   */
  private ForcedChargeAndDischargeActivity target;

  @UiThread
  public ForcedChargeAndDischargeActivity_ViewBinding(ForcedChargeAndDischargeActivity target) {
    // Roots the lookups at the window's decor view, covering everything set as content; calling
    // this before the layout is set makes the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForcedChargeAndDischargeActivity_ViewBinding(ForcedChargeAndDischargeActivity target, View source) {
    this.target = target;

    // Required lookups raise an error naming the quoted field when the id is absent or the view
    // has another type, so while bound the activity never sees one of these fields null.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.tvChargeSocLabel = Utils.findRequiredViewAsType(source, R.id.tv_charge_soc_label, "field 'tvChargeSocLabel'", TextView.class);
    target.etChargeSoc = Utils.findRequiredViewAsType(source, R.id.et_charge_soc, "field 'etChargeSoc'", EditText.class);
    target.rlChargeSoc = Utils.findRequiredViewAsType(source, R.id.rl_charge_soc, "field 'rlChargeSoc'", RelativeLayout.class);
    target.llChargeSoc = Utils.findRequiredViewAsType(source, R.id.ll_charge_soc, "field 'llChargeSoc'", LinearLayout.class);
    target.tvDischargeSocLabel = Utils.findRequiredViewAsType(source, R.id.tv_discharge_soc_label, "field 'tvDischargeSocLabel'", TextView.class);
    target.etDischargeSoc = Utils.findRequiredViewAsType(source, R.id.et_discharge_soc, "field 'etDischargeSoc'", EditText.class);
    target.rlDischargeSoc = Utils.findRequiredViewAsType(source, R.id.rl_discharge_soc, "field 'rlDischargeSoc'", RelativeLayout.class);
    target.llDischargeSoc = Utils.findRequiredViewAsType(source, R.id.ll_discharge_soc, "field 'llDischargeSoc'", LinearLayout.class);
    target.tvMaxChargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_max_charge_label, "field 'tvMaxChargeLabel'", TextView.class);
    target.etMaxCharge = Utils.findRequiredViewAsType(source, R.id.et_max_charge, "field 'etMaxCharge'", EditText.class);
    target.rlMaxCharge = Utils.findRequiredViewAsType(source, R.id.rl_max_charge, "field 'rlMaxCharge'", RelativeLayout.class);
    target.llMaxCharge = Utils.findRequiredViewAsType(source, R.id.ll_max_charge, "field 'llMaxCharge'", LinearLayout.class);
    target.tvMaxDischargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_max_discharge_label, "field 'tvMaxDischargeLabel'", TextView.class);
    target.etMaxDischarge = Utils.findRequiredViewAsType(source, R.id.et_max_discharge, "field 'etMaxDischarge'", EditText.class);
    target.rlMaxDischarge = Utils.findRequiredViewAsType(source, R.id.rl_max_discharge, "field 'rlMaxDischarge'", RelativeLayout.class);
    target.llMaxDischarge = Utils.findRequiredViewAsType(source, R.id.ll_max_discharge, "field 'llMaxDischarge'", LinearLayout.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and cleared before the fields, so a repeated call throws "Bindings
    // already cleared." instead of running again.
    ForcedChargeAndDischargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields, the edit boxes included, are null, so its code must not
    // touch them once unbound.
    target.headLayout = null;
    target.tvChargeSocLabel = null;
    target.etChargeSoc = null;
    target.rlChargeSoc = null;
    target.llChargeSoc = null;
    target.tvDischargeSocLabel = null;
    target.etDischargeSoc = null;
    target.rlDischargeSoc = null;
    target.llDischargeSoc = null;
    target.tvMaxChargeLabel = null;
    target.etMaxCharge = null;
    target.rlMaxCharge = null;
    target.llMaxCharge = null;
    target.tvMaxDischargeLabel = null;
    target.etMaxDischarge = null;
    target.rlMaxDischarge = null;
    target.llMaxDischarge = null;
    target.tvSet = null;
  }
}
