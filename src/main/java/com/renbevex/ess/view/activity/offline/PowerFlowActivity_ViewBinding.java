/*
 * Looks up the power-flow screen's views by resource id and stores each one in a field of
 * PowerFlowActivity, then clears those fields again when unbound. Either constructor fills all 43
 * fields in one pass. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one searches a root the caller passes in. unbind() must be called at most once
 * and only after construction: it drops the stored target, nulls every field it filled, and
 * refuses a second call.
 */
package com.renbevex.ess.view.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.TextSwitchView;

/**
 * Implements ButterKnife's Unbinder, so the holder of this object can undo the bindings later
 * through unbind() without knowing the activity's type.
 */
public class PowerFlowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private PowerFlowActivity target;

  /**
   * Uses the activity's decor view as the search root, so setContentView must already have run;
   * otherwise the first required lookup below fails.
   */
  @UiThread
  public PowerFlowActivity_ViewBinding(PowerFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches only beneath source for each id; any view outside that subtree counts as missing.
   */
  @UiThread
  public PowerFlowActivity_ViewBinding(PowerFlowActivity target, View source) {
    // The target is stored before any lookup, so an exception from a later lookup still leaves
    // this object pointing at the activity.
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the class given.
    // It throws if the id is absent or the view has another type, and the quoted text names the
    // field in the message. A layout change that drops or retypes any of these ids therefore fails
    // here, at bind time, rather than later when the field is used.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.ivGf = Utils.findRequiredViewAsType(source, R.id.iv_gf, "field 'ivGf'", ImageView.class);
    target.ivLinePv = Utils.findRequiredViewAsType(source, R.id.iv_line_pv, "field 'ivLinePv'", ImageView.class);
    target.llGf = Utils.findRequiredViewAsType(source, R.id.ll_gf, "field 'llGf'", LinearLayout.class);
    target.flGf = Utils.findRequiredViewAsType(source, R.id.fl_gf, "field 'flGf'", FrameLayout.class);
    target.ivLineBattery = Utils.findRequiredViewAsType(source, R.id.iv_line_battery, "field 'ivLineBattery'", ImageView.class);
    target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    target.llBattery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'llBattery'", LinearLayout.class);
    target.flBattery = Utils.findRequiredViewAsType(source, R.id.fl_battery, "field 'flBattery'", FrameLayout.class);
    target.llLineOne = Utils.findRequiredViewAsType(source, R.id.ll_line_one, "field 'llLineOne'", LinearLayout.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.ivGrid = Utils.findRequiredViewAsType(source, R.id.iv_grid, "field 'ivGrid'", ImageView.class);
    target.ivLineGrid = Utils.findRequiredViewAsType(source, R.id.iv_line_grid, "field 'ivLineGrid'", ImageView.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    target.flGrid = Utils.findRequiredViewAsType(source, R.id.fl_grid, "field 'flGrid'", FrameLayout.class);
    target.ivLineCharge = Utils.findRequiredViewAsType(source, R.id.iv_line_charge, "field 'ivLineCharge'", ImageView.class);
    target.ivCharge = Utils.findRequiredViewAsType(source, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    target.llCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    target.flCharge = Utils.findRequiredViewAsType(source, R.id.fl_charge, "field 'flCharge'", FrameLayout.class);
    target.llLineTwo = Utils.findRequiredViewAsType(source, R.id.ll_line_two, "field 'llLineTwo'", LinearLayout.class);
    target.tvBottomStatus = Utils.findRequiredViewAsType(source, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    // This field is cast to the custom TextSwitchView rather than TextView, so the layout element
    // with this id must be that widget or a subclass of it.
    target.tvDeviceTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_type_desc, "field 'tvDeviceTypeDesc'", TextSwitchView.class);
    target.tvBottomUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_update_time, "field 'tvBottomUpdateTime'", TextView.class);
    target.ivPowerFlowWifi = Utils.findRequiredViewAsType(source, R.id.iv_power_flow_wifi, "field 'ivPowerFlowWifi'", ImageView.class);
    target.tvDeviceWifiStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_wifi_status_desc, "field 'tvDeviceWifiStatusDesc'", TextView.class);
    target.ivGfTest = Utils.findRequiredViewAsType(source, R.id.iv_gf_test, "field 'ivGfTest'", ImageView.class);
    target.ivGfTestBack = Utils.findRequiredViewAsType(source, R.id.iv_gf_test_back, "field 'ivGfTestBack'", ImageView.class);
    target.ivBatteryTest = Utils.findRequiredViewAsType(source, R.id.iv_battery_test, "field 'ivBatteryTest'", ImageView.class);
    target.ivBatteryTestBack = Utils.findRequiredViewAsType(source, R.id.iv_battery_test_back, "field 'ivBatteryTestBack'", ImageView.class);
    target.ivGridTest = Utils.findRequiredViewAsType(source, R.id.iv_grid_test, "field 'ivGridTest'", ImageView.class);
    target.ivGridTestBack = Utils.findRequiredViewAsType(source, R.id.iv_grid_test_back, "field 'ivGridTestBack'", ImageView.class);
    target.ivChargeTest = Utils.findRequiredViewAsType(source, R.id.iv_charge_test, "field 'ivChargeTest'", ImageView.class);
    target.tvGridName = Utils.findRequiredViewAsType(source, R.id.tv_grid_name, "field 'tvGridName'", TextView.class);
    target.tvGridValue = Utils.findRequiredViewAsType(source, R.id.tv_grid_value, "field 'tvGridValue'", TextView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_charge_value, "field 'tvChargeValue'", TextView.class);
    target.tvGfName = Utils.findRequiredViewAsType(source, R.id.tv_gf_name, "field 'tvGfName'", TextView.class);
    target.tvGfValue = Utils.findRequiredViewAsType(source, R.id.tv_gf_value, "field 'tvGfValue'", TextView.class);
    target.tvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery_name, "field 'tvBatteryName'", TextView.class);
    target.tvBatteryValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'tvBatteryValue'", TextView.class);
    target.tvPowerFlowAction = Utils.findRequiredViewAsType(source, R.id.tv_power_flow_action, "field 'tvPowerFlowAction'", TextView.class);
    target.tvPowerFlowDetail = Utils.findRequiredViewAsType(source, R.id.tv_power_flow_detail, "field 'tvPowerFlowDetail'", TextView.class);
    // After this last assignment all 43 view fields on the activity are non-null, and code in the
    // activity can rely on that until unbind() runs.
    target.llPfAction = Utils.findRequiredViewAsType(source, R.id.ll_pf_action, "field 'llPfAction'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local and the field is nulled before the views are released, so
    // a second call sees null and throws.
    PowerFlowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null, 43 in all and in the same order, so the
    // activity stops holding view references after unbind. Any later use of these fields in the
    // activity throws a NullPointerException.
    target.headLayout = null;
    target.ivGf = null;
    target.ivLinePv = null;
    target.llGf = null;
    target.flGf = null;
    target.ivLineBattery = null;
    target.ivBattery = null;
    target.llBattery = null;
    target.flBattery = null;
    target.llLineOne = null;
    target.ivCenter = null;
    target.ivGrid = null;
    target.ivLineGrid = null;
    target.llGrid = null;
    target.flGrid = null;
    target.ivLineCharge = null;
    target.ivCharge = null;
    target.llCharge = null;
    target.flCharge = null;
    target.llLineTwo = null;
    target.tvBottomStatus = null;
    target.tvDeviceTypeDesc = null;
    target.tvBottomUpdateTime = null;
    target.ivPowerFlowWifi = null;
    target.tvDeviceWifiStatusDesc = null;
    target.ivGfTest = null;
    target.ivGfTestBack = null;
    target.ivBatteryTest = null;
    target.ivBatteryTestBack = null;
    target.ivGridTest = null;
    target.ivGridTestBack = null;
    target.ivChargeTest = null;
    target.tvGridName = null;
    target.tvGridValue = null;
    target.tvChargeName = null;
    target.tvChargeValue = null;
    target.tvGfName = null;
    target.tvGfValue = null;
    target.tvBatteryName = null;
    target.tvBatteryValue = null;
    target.tvPowerFlowAction = null;
    target.tvPowerFlowDetail = null;
    target.llPfAction = null;
  }
}
