/*
 * Looks up PowerFlowActivity's views in a layout: a header, four clickable icons (ivGf, ivBattery,
 * ivGrid, ivCharge) with the name, value, line, frame and test images around each, plus status,
 * update-time, device-description and power-flow rows. Only the four icons get listeners, and each
 * calls clickAction with the tapped view, so that method has to branch on the view's id. The
 * constructor fills every field and attaches the listeners. unbind nulls the fields and detaches
 * the listeners through the saved views, and it may run only once.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class PowerFlowActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated unbind throws.
   */
  private PowerFlowActivity target;

  /**
   * These four fields are the saved icon views for iv_gf, iv_battery, iv_grid and iv_charge, in
   * declaration order. unbind uses them to remove listeners after the target's icon fields are
   * nulled.
   */
  private View view2131296579;

  private View view2131296537;

  private View view2131296584;

  private View view2131296548;

  /**
   * Searches from the decor view, so the activity's content view must be set before this binding
   * is created.
   */
  @UiThread
  public PowerFlowActivity_ViewBinding(PowerFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerFlowActivity_ViewBinding(final PowerFlowActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each of the four icons that need both a field and a listener.
    View view;
    // Required lookups throw when the id is missing or the class does not match. Because they run
    // in order, the first absent id is the one reported.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    // iv_gf is fetched untyped, cast to ImageView for ivGf, saved for unbind, and then given the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_gf, "field 'ivGf' and method 'clickAction'");
    target.ivGf = Utils.castView(view, R.id.iv_gf, "field 'ivGf'", ImageView.class);
    view2131296579 = view;
    // Passes the tapped view itself, so clickAction sees which of the four icons was hit.
    // Debouncing drops repeat taps that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    // The name, value, line, layout, test image and frame around the gf icon are plain lookups
    // with no listener; this binding gives taps on them no handler.
    target.tvGfName = Utils.findRequiredViewAsType(source, R.id.tv_gf_name, "field 'tvGfName'", TextView.class);
    target.tvGfValue = Utils.findRequiredViewAsType(source, R.id.tv_gf_value, "field 'tvGfValue'", TextView.class);
    target.ivLinePv = Utils.findRequiredViewAsType(source, R.id.iv_line_pv, "field 'ivLinePv'", ImageView.class);
    target.llGf = Utils.findRequiredViewAsType(source, R.id.ll_gf, "field 'llGf'", LinearLayout.class);
    target.ivGfTest = Utils.findRequiredViewAsType(source, R.id.iv_gf_test, "field 'ivGfTest'", ImageView.class);
    target.flGf = Utils.findRequiredViewAsType(source, R.id.fl_gf, "field 'flGf'", FrameLayout.class);
    target.ivLineBattery = Utils.findRequiredViewAsType(source, R.id.iv_line_battery, "field 'ivLineBattery'", ImageView.class);
    // The battery icon follows the same untyped-lookup, cast, save and listen steps as iv_gf.
    view = Utils.findRequiredView(source, R.id.iv_battery, "field 'ivBattery' and method 'clickAction'");
    target.ivBattery = Utils.castView(view, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    target.tvBatteryName = Utils.findRequiredViewAsType(source, R.id.tv_battery_name, "field 'tvBatteryName'", TextView.class);
    target.tvBatteryValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_value, "field 'tvBatteryValue'", TextView.class);
    target.llBattery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'llBattery'", LinearLayout.class);
    target.ivBatteryTest = Utils.findRequiredViewAsType(source, R.id.iv_battery_test, "field 'ivBatteryTest'", ImageView.class);
    target.flBattery = Utils.findRequiredViewAsType(source, R.id.fl_battery, "field 'flBattery'", FrameLayout.class);
    // llLineOne and ivCenter are bound between the battery and grid groups. Order only decides
    // which missing id is reported first.
    target.llLineOne = Utils.findRequiredViewAsType(source, R.id.ll_line_one, "field 'llLineOne'", LinearLayout.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvGridName = Utils.findRequiredViewAsType(source, R.id.tv_grid_name, "field 'tvGridName'", TextView.class);
    target.tvGridValue = Utils.findRequiredViewAsType(source, R.id.tv_grid_value, "field 'tvGridValue'", TextView.class);
    // The grid icon gets the same four steps and the same clickAction listener.
    view = Utils.findRequiredView(source, R.id.iv_grid, "field 'ivGrid' and method 'clickAction'");
    target.ivGrid = Utils.castView(view, R.id.iv_grid, "field 'ivGrid'", ImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    target.ivLineGrid = Utils.findRequiredViewAsType(source, R.id.iv_line_grid, "field 'ivLineGrid'", ImageView.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    target.ivGridTest = Utils.findRequiredViewAsType(source, R.id.iv_grid_test, "field 'ivGridTest'", ImageView.class);
    target.flGrid = Utils.findRequiredViewAsType(source, R.id.fl_grid, "field 'flGrid'", FrameLayout.class);
    target.ivLineCharge = Utils.findRequiredViewAsType(source, R.id.iv_line_charge, "field 'ivLineCharge'", ImageView.class);
    target.tvChargeName = Utils.findRequiredViewAsType(source, R.id.tv_charge_name, "field 'tvChargeName'", TextView.class);
    target.tvChargeValue = Utils.findRequiredViewAsType(source, R.id.tv_charge_value, "field 'tvChargeValue'", TextView.class);
    // The charge icon is the last of the four clickable views.
    view = Utils.findRequiredView(source, R.id.iv_charge, "field 'ivCharge' and method 'clickAction'");
    target.ivCharge = Utils.castView(view, R.id.iv_charge, "field 'ivCharge'", ImageView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    target.llCharge = Utils.findRequiredViewAsType(source, R.id.ll_charge, "field 'llCharge'", LinearLayout.class);
    target.ivChargeTest = Utils.findRequiredViewAsType(source, R.id.iv_charge_test, "field 'ivChargeTest'", ImageView.class);
    target.flCharge = Utils.findRequiredViewAsType(source, R.id.fl_charge, "field 'flCharge'", FrameLayout.class);
    // The views after the charge group are plain lookups. They include three back images for gf,
    // battery and grid (charge has none here), the status and update-time text, and the device and
    // power-flow rows.
    target.llLineTwo = Utils.findRequiredViewAsType(source, R.id.ll_line_two, "field 'llLineTwo'", LinearLayout.class);
    target.tvBottomStatus = Utils.findRequiredViewAsType(source, R.id.tv_bottom_status, "field 'tvBottomStatus'", TextView.class);
    target.tvBottomUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_bottom_update_time, "field 'tvBottomUpdateTime'", TextView.class);
    target.ivGfTestBack = Utils.findRequiredViewAsType(source, R.id.iv_gf_test_back, "field 'ivGfTestBack'", ImageView.class);
    target.ivBatteryTestBack = Utils.findRequiredViewAsType(source, R.id.iv_battery_test_back, "field 'ivBatteryTestBack'", ImageView.class);
    target.ivGridTestBack = Utils.findRequiredViewAsType(source, R.id.iv_grid_test_back, "field 'ivGridTestBack'", ImageView.class);
    target.tvDeviceTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_type_desc, "field 'tvDeviceTypeDesc'", TextView.class);
    target.tvDeviceWifiStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_device_wifi_status_desc, "field 'tvDeviceWifiStatusDesc'", TextView.class);
    // The three power-flow rows are bound as LinearLayouts without any click handler from this
    // class.
    target.llPowerFlowSetting = Utils.findRequiredViewAsType(source, R.id.ll_power_flow_setting, "field 'llPowerFlowSetting'", LinearLayout.class);
    target.llPowerFlowDetails = Utils.findRequiredViewAsType(source, R.id.ll_power_flow_details, "field 'llPowerFlowDetails'", LinearLayout.class);
    target.llPowerFlowChoose = Utils.findRequiredViewAsType(source, R.id.ll_power_flow_choose, "field 'llPowerFlowChoose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the views can still be cleared.
    PowerFlowActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding views from this
    // layout.
    target.headLayout = null;
    target.ivGf = null;
    target.tvGfName = null;
    target.tvGfValue = null;
    target.ivLinePv = null;
    target.llGf = null;
    target.ivGfTest = null;
    target.flGf = null;
    target.ivLineBattery = null;
    target.ivBattery = null;
    target.tvBatteryName = null;
    target.tvBatteryValue = null;
    target.llBattery = null;
    target.ivBatteryTest = null;
    target.flBattery = null;
    target.llLineOne = null;
    target.ivCenter = null;
    target.tvGridName = null;
    target.tvGridValue = null;
    target.ivGrid = null;
    target.ivLineGrid = null;
    target.llGrid = null;
    target.ivGridTest = null;
    target.flGrid = null;
    target.ivLineCharge = null;
    target.tvChargeName = null;
    target.tvChargeValue = null;
    target.ivCharge = null;
    target.llCharge = null;
    target.ivChargeTest = null;
    target.flCharge = null;
    target.llLineTwo = null;
    target.tvBottomStatus = null;
    target.tvBottomUpdateTime = null;
    target.ivGfTestBack = null;
    target.ivBatteryTestBack = null;
    target.ivGridTestBack = null;
    target.tvDeviceTypeDesc = null;
    target.tvDeviceWifiStatusDesc = null;
    target.llPowerFlowSetting = null;
    target.llPowerFlowDetails = null;
    target.llPowerFlowChoose = null;

    // Each saved view was assigned in a completed constructor, so these calls remove the four
    // listeners and then drop the references.
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
