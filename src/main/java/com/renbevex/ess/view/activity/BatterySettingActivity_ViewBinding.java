/*
 * Binds the view fields of a BatterySettingActivity to views in its layout and clears them again
 * on unbind(). The constructor looks up each view by resource id under a root view, casts it to
 * the stated class and assigns it to the activity field of the same name. The views come in groups
 * per setting row, plus a header and two bottom text views. unbind() nulls every field the
 * constructor set and drops its hold on the activity, so the pair must be called in that order on
 * one instance and unbind() works once.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

/**
 * Shares the lifecycle of the activity it binds: made when the views are needed, dropped after
 * unbind().
 */
public class BatterySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses its null state to tell whether the
   * bindings were already cleared.
   */
  private BatterySettingActivity target;

  /**
   * Must be called on the main thread, as the annotation states.
   */
  @UiThread
  public BatterySettingActivity_ViewBinding(BatterySettingActivity target) {
    // Searches from the window's decor view, which holds the views only after the activity has set
    // its content view; called earlier, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatterySettingActivity_ViewBinding(BatterySettingActivity target, View source) {
    // Assigned before the lookups; if one throws, the fields set before it remain on the activity
    // while later ones stay unset.
    this.target = target;

    // headLayout is bound as the project's HeaderLayout widget, so the view with this id in the
    // layout must be of that class or the cast check throws IllegalStateException, with the quoted
    // field text in its message.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.tvPvLabel = Utils.findRequiredViewAsType(source, R.id.tv_pv_label, "field 'tvPvLabel'", TextView.class);
    // tvPv is looked up as an EditText, so the layout view must be an EditText and the activity
    // field must accept one, despite the prefix of its name.
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", EditText.class);
    target.tvPvUnit = Utils.findRequiredViewAsType(source, R.id.tv_pv_unit, "field 'tvPvUnit'", TextView.class);
    target.llPvRight = Utils.findRequiredViewAsType(source, R.id.ll_pv_right, "field 'llPvRight'", LinearLayout.class);
    target.rlPv = Utils.findRequiredViewAsType(source, R.id.rl_pv, "field 'rlPv'", RelativeLayout.class);
    target.llPv = Utils.findRequiredViewAsType(source, R.id.ll_pv, "field 'llPv'", LinearLayout.class);
    target.tvBatteryLabel = Utils.findRequiredViewAsType(source, R.id.tv_battery_label, "field 'tvBatteryLabel'", TextView.class);
    // tvBattery is bound as an EditText in the same way, so its layout element must be an EditText
    // or a subclass.
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", EditText.class);
    target.tvBatteryUnit = Utils.findRequiredViewAsType(source, R.id.tv_battery_unit, "field 'tvBatteryUnit'", TextView.class);
    target.llBatteryRight = Utils.findRequiredViewAsType(source, R.id.ll_battery_right, "field 'llBatteryRight'", LinearLayout.class);
    target.rlBattery = Utils.findRequiredViewAsType(source, R.id.rl_battery, "field 'rlBattery'", RelativeLayout.class);
    target.llBattery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'llBattery'", LinearLayout.class);
    target.tvProductSeriesLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_series_label, "field 'tvProductSeriesLabel'", TextView.class);
    target.tvProductSeries = Utils.findRequiredViewAsType(source, R.id.tv_product_series, "field 'tvProductSeries'", TextView.class);
    target.ivProductSeries = Utils.findRequiredViewAsType(source, R.id.iv_product_series, "field 'ivProductSeries'", ImageView.class);
    target.llProductSeriesRight = Utils.findRequiredViewAsType(source, R.id.ll_product_series_right, "field 'llProductSeriesRight'", LinearLayout.class);
    target.rlProductSeries = Utils.findRequiredViewAsType(source, R.id.rl_product_series, "field 'rlProductSeries'", RelativeLayout.class);
    target.llProductSeries = Utils.findRequiredViewAsType(source, R.id.ll_product_series, "field 'llProductSeries'", LinearLayout.class);
    target.tvPvTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_pv_type_label, "field 'tvPvTypeLabel'", TextView.class);
    // etPvType is also an EditText; together with tvPv and tvBattery these are the three views in
    // this class bound as editable fields.
    target.etPvType = Utils.findRequiredViewAsType(source, R.id.et_pv_type, "field 'etPvType'", EditText.class);
    target.ivPvType = Utils.findRequiredViewAsType(source, R.id.iv_pv_type, "field 'ivPvType'", ImageView.class);
    target.llPvTypeRight = Utils.findRequiredViewAsType(source, R.id.ll_pv_type_right, "field 'llPvTypeRight'", LinearLayout.class);
    target.rlPvType = Utils.findRequiredViewAsType(source, R.id.rl_pv_type, "field 'rlPvType'", RelativeLayout.class);
    target.llPvType = Utils.findRequiredViewAsType(source, R.id.ll_pv_type, "field 'llPvType'", LinearLayout.class);
    target.tvPvArrangeLabel = Utils.findRequiredViewAsType(source, R.id.tv_pv_arrange_label, "field 'tvPvArrangeLabel'", TextView.class);
    target.tvPvArrange = Utils.findRequiredViewAsType(source, R.id.tv_pv_arrange, "field 'tvPvArrange'", TextView.class);
    target.ivPvArrange = Utils.findRequiredViewAsType(source, R.id.iv_pv_arrange, "field 'ivPvArrange'", ImageView.class);
    target.llPvArrangeRight = Utils.findRequiredViewAsType(source, R.id.ll_pv_arrange_right, "field 'llPvArrangeRight'", LinearLayout.class);
    target.rlPvArrange = Utils.findRequiredViewAsType(source, R.id.rl_pv_arrange, "field 'rlPvArrange'", RelativeLayout.class);
    target.llPvArrange = Utils.findRequiredViewAsType(source, R.id.ll_pv_arrange, "field 'llPvArrange'", LinearLayout.class);
    target.tvSystemTypesLabel = Utils.findRequiredViewAsType(source, R.id.tv_system_types_label, "field 'tvSystemTypesLabel'", TextView.class);
    target.tvSystemTypes = Utils.findRequiredViewAsType(source, R.id.tv_system_types, "field 'tvSystemTypes'", TextView.class);
    target.ivSystemTypes = Utils.findRequiredViewAsType(source, R.id.iv_system_types, "field 'ivSystemTypes'", ImageView.class);
    target.llSystemTypesRight = Utils.findRequiredViewAsType(source, R.id.ll_system_types_right, "field 'llSystemTypesRight'", LinearLayout.class);
    target.rlSystemTypes = Utils.findRequiredViewAsType(source, R.id.rl_system_types, "field 'rlSystemTypes'", RelativeLayout.class);
    target.llSystemTypes = Utils.findRequiredViewAsType(source, R.id.ll_system_types, "field 'llSystemTypes'", LinearLayout.class);
    // llGeneralPart is a LinearLayout and must exist in the layout like every other id here, since
    // every lookup uses the required variant, which throws rather than returning null.
    target.llGeneralPart = Utils.findRequiredViewAsType(source, R.id.ll_general_part, "field 'llGeneralPart'", LinearLayout.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tv_previous, "field 'tvPrevious'", TextView.class);
    // tvNext is the last lookup, so its assignment also shows that all earlier views were found.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  /**
   * The annotation requires any subclass that overrides this method to call it, so the fields
   * below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    BatterySettingActivity target = this.target;
    // Calling unbind() a second time reaches this check with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means this binding no longer holds the activity, even if it
    // outlives it.
    this.target = null;

    // Each field set in the constructor is nulled here, one for one; a field added to the
    // constructor needs a matching line here or it keeps its view after unbind().
    target.headLayout = null;
    target.tvPvLabel = null;
    target.tvPv = null;
    target.tvPvUnit = null;
    target.llPvRight = null;
    target.rlPv = null;
    target.llPv = null;
    target.tvBatteryLabel = null;
    target.tvBattery = null;
    target.tvBatteryUnit = null;
    target.llBatteryRight = null;
    target.rlBattery = null;
    target.llBattery = null;
    target.tvProductSeriesLabel = null;
    target.tvProductSeries = null;
    target.ivProductSeries = null;
    target.llProductSeriesRight = null;
    target.rlProductSeries = null;
    target.llProductSeries = null;
    target.tvPvTypeLabel = null;
    target.etPvType = null;
    target.ivPvType = null;
    target.llPvTypeRight = null;
    target.rlPvType = null;
    target.llPvType = null;
    target.tvPvArrangeLabel = null;
    target.tvPvArrange = null;
    target.ivPvArrange = null;
    target.llPvArrangeRight = null;
    target.rlPvArrange = null;
    target.llPvArrange = null;
    target.tvSystemTypesLabel = null;
    target.tvSystemTypes = null;
    target.ivSystemTypes = null;
    target.llSystemTypesRight = null;
    target.rlSystemTypes = null;
    target.llSystemTypes = null;
    target.llGeneralPart = null;
    target.tvPrevious = null;
    target.tvNext = null;
  }
}
