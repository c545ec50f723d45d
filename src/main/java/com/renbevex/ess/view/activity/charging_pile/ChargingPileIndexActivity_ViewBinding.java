/*
 * Connects ChargingPileIndexActivity's @BindView fields to the views of its layout, and
 * disconnects them later. The constructor resolves each id against a root view, by default the
 * activity window's decor view, and writes each found view straight into the activity's field. It
 * fails at once if any id is missing or belongs to a view of another type. unbind reverses this:
 * it drops its own reference first, then sets every field it filled back to null. Binding has to
 * happen after the layout is set, and unbind may run at most once.
 */
package com.renbevex.ess.view.activity.charging_pile;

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

/**
 * Lives in the same package as the activity because it assigns the activity's fields directly, and
 * those fields have default access.
 */
public class ChargingPileIndexActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that bindings are
   * already cleared.
   */
  private ChargingPileIndexActivity target;

  @UiThread
  public ChargingPileIndexActivity_ViewBinding(ChargingPileIndexActivity target) {
    // Using the decor view as root means ids are searched across the whole activity window. The
    // content view must already be set, or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPileIndexActivity_ViewBinding(ChargingPileIndexActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, both when the id is not found and when the view has another type. A layout mismatch
    // therefore surfaces here rather than later as a NullPointerException.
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
    target.tvTopBarValue = Utils.findRequiredViewAsType(source, R.id.tv_top_bar_value, "field 'tvTopBarValue'", TextView.class);
    target.ivChargingPile = Utils.findRequiredViewAsType(source, R.id.iv_charging_pile, "field 'ivChargingPile'", ImageView.class);
    target.tvChargingLabel = Utils.findRequiredViewAsType(source, R.id.tv_charging_label, "field 'tvChargingLabel'", TextView.class);
    target.tvChargingValue = Utils.findRequiredViewAsType(source, R.id.tv_charging_value, "field 'tvChargingValue'", TextView.class);
    target.ivGfValue = Utils.findRequiredViewAsType(source, R.id.iv_gf_value, "field 'ivGfValue'", ImageView.class);
    target.tvGfValue = Utils.findRequiredViewAsType(source, R.id.tv_gf_value, "field 'tvGfValue'", TextView.class);
    target.llGfValue = Utils.findRequiredViewAsType(source, R.id.ll_gf_value, "field 'llGfValue'", LinearLayout.class);
    target.tvChargingTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_charging_type_label, "field 'tvChargingTypeLabel'", TextView.class);
    target.tvChargingTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_charging_type_value, "field 'tvChargingTypeValue'", TextView.class);
    target.llChargeType = Utils.findRequiredViewAsType(source, R.id.ll_charge_type, "field 'llChargeType'", LinearLayout.class);
    target.tvAlreadyChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_already_charge_value, "field 'tvAlreadyChargeValue'", TextView.class);
    target.tvAlreadyChargeLabel = Utils.findRequiredViewAsType(source, R.id.tv_already_charge_label, "field 'tvAlreadyChargeLabel'", TextView.class);
    target.llAlreadyCharge = Utils.findRequiredViewAsType(source, R.id.ll_already_charge, "field 'llAlreadyCharge'", LinearLayout.class);
    target.tvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'tvChargeTime'", TextView.class);
    target.tvChargeTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_charge_time_label, "field 'tvChargeTimeLabel'", TextView.class);
    target.llChargeTime = Utils.findRequiredViewAsType(source, R.id.ll_charge_time, "field 'llChargeTime'", LinearLayout.class);
    target.tvChargeCostValue = Utils.findRequiredViewAsType(source, R.id.tv_charge_cost_value, "field 'tvChargeCostValue'", TextView.class);
    target.tvChargeCostLabel = Utils.findRequiredViewAsType(source, R.id.tv_charge_cost_label, "field 'tvChargeCostLabel'", TextView.class);
    target.llChargeCost = Utils.findRequiredViewAsType(source, R.id.ll_charge_cost, "field 'llChargeCost'", LinearLayout.class);
    target.llChargeCenterValue = Utils.findRequiredViewAsType(source, R.id.ll_charge_center_value, "field 'llChargeCenterValue'", LinearLayout.class);
    // tv_start is resolved from source, so this picks the start button in the activity's layout,
    // not the one in the dialog.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ivTimeInterval = Utils.findRequiredViewAsType(source, R.id.iv_time_interval, "field 'ivTimeInterval'", ImageView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_start_time_unit, "field 'tvStartTimeUnit'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvEndTimeUnit = Utils.findRequiredViewAsType(source, R.id.tv_end_time_unit, "field 'tvEndTimeUnit'", TextView.class);
    target.tvWaiting = Utils.findRequiredViewAsType(source, R.id.tv_waiting, "field 'tvWaiting'", TextView.class);
    target.ivWaiting = Utils.findRequiredViewAsType(source, R.id.iv_waiting, "field 'ivWaiting'", ImageView.class);
    target.llWaiting = Utils.findRequiredViewAsType(source, R.id.ll_waiting, "field 'llWaiting'", LinearLayout.class);
    target.rlTimeInterval = Utils.findRequiredViewAsType(source, R.id.rl_time_interval, "field 'rlTimeInterval'", RelativeLayout.class);
    target.tvStartTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_start_time_bottom, "field 'tvStartTimeBottom'", TextView.class);
    target.tvEndTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_end_time_bottom, "field 'tvEndTimeBottom'", TextView.class);
    target.ivCalculate = Utils.findRequiredViewAsType(source, R.id.iv_calculate, "field 'ivCalculate'", ImageView.class);
    target.tvTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom, "field 'tvTimeBottom'", TextView.class);
    target.llTimeBottom = Utils.findRequiredViewAsType(source, R.id.ll_time_bottom, "field 'llTimeBottom'", LinearLayout.class);
    target.tvElectricityBottom = Utils.findRequiredViewAsType(source, R.id.tv_electricity_bottom, "field 'tvElectricityBottom'", TextView.class);
    target.llElectricityBottom = Utils.findRequiredViewAsType(source, R.id.ll_electricity_bottom, "field 'llElectricityBottom'", LinearLayout.class);
    target.tvCostBottom = Utils.findRequiredViewAsType(source, R.id.tv_cost_bottom, "field 'tvCostBottom'", TextView.class);
    target.llCostBottom = Utils.findRequiredViewAsType(source, R.id.ll_cost_bottom, "field 'llCostBottom'", LinearLayout.class);
    target.llBottomData = Utils.findRequiredViewAsType(source, R.id.ll_bottom_data, "field 'llBottomData'", LinearLayout.class);
    // Once this last lookup passes, all 52 @BindView fields of the activity hold views.
    target.rlCalculate = Utils.findRequiredViewAsType(source, R.id.rl_calculate, "field 'rlCalculate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPileIndexActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are touched, so any later call throws instead
    // of clearing again.
    this.target = null;

    // Nulling each field lets the views be collected even while the activity object lives on.
    // After this, any use of a bound field in the activity throws NullPointerException. Only the
    // @BindView fields are cleared; the dialog fields filled by showChooseDialog are left as they
    // are.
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
    target.tvTopBarValue = null;
    target.ivChargingPile = null;
    target.tvChargingLabel = null;
    target.tvChargingValue = null;
    target.ivGfValue = null;
    target.tvGfValue = null;
    target.llGfValue = null;
    target.tvChargingTypeLabel = null;
    target.tvChargingTypeValue = null;
    target.llChargeType = null;
    target.tvAlreadyChargeValue = null;
    target.tvAlreadyChargeLabel = null;
    target.llAlreadyCharge = null;
    target.tvChargeTime = null;
    target.tvChargeTimeLabel = null;
    target.llChargeTime = null;
    target.tvChargeCostValue = null;
    target.tvChargeCostLabel = null;
    target.llChargeCost = null;
    target.llChargeCenterValue = null;
    target.tvStart = null;
    target.ivTimeInterval = null;
    target.tvStartTime = null;
    target.tvStartTimeUnit = null;
    target.tvEndTime = null;
    target.tvEndTimeUnit = null;
    target.tvWaiting = null;
    target.ivWaiting = null;
    target.llWaiting = null;
    target.rlTimeInterval = null;
    target.tvStartTimeBottom = null;
    target.tvEndTimeBottom = null;
    target.ivCalculate = null;
    target.tvTimeBottom = null;
    target.llTimeBottom = null;
    target.tvElectricityBottom = null;
    target.llElectricityBottom = null;
    target.tvCostBottom = null;
    target.llCostBottom = null;
    target.llBottomData = null;
    target.rlCalculate = null;
  }
}
