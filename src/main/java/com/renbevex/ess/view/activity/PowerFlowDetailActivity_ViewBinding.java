/*
 * Connects the @BindView fields of PowerFlowDetailActivity to the views in a layout tree and
 * releases them again. The constructor looks up each id under the given root and assigns it after
 * checking that the view exists and has the expected class; the one-argument form uses the
 * window's decor view as that root. The string argument names the field in the error raised when a
 * check fails. unbind nulls every field it set and may run only once per binding.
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

public class PowerFlowDetailActivity_ViewBinding implements Unbinder {
  private PowerFlowDetailActivity target;

  @UiThread
  public PowerFlowDetailActivity_ViewBinding(PowerFlowDetailActivity target) {
    // The decor view holds the content only after setContentView, so this form must be created
    // after it or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PowerFlowDetailActivity_ViewBinding(PowerFlowDetailActivity target, View source) {
    this.target = target;

    // All fifteen views are required: one missing id or wrong view class aborts the whole binding.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvRealTimeDataValue = Utils.findRequiredViewAsType(source, R.id.tv_real_time_data_value, "field 'tvRealTimeDataValue'", TextView.class);
    target.tvTodayYieldValue = Utils.findRequiredViewAsType(source, R.id.tv_today_yield_value, "field 'tvTodayYieldValue'", TextView.class);
    target.tvInnerTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_inner_temperature_value, "field 'tvInnerTemperatureValue'", TextView.class);
    target.tvTodayPeakPowerValue = Utils.findRequiredViewAsType(source, R.id.tv_today_peak_power_value, "field 'tvTodayPeakPowerValue'", TextView.class);
    target.tvTotalYieldValue = Utils.findRequiredViewAsType(source, R.id.tv_total_yield_value, "field 'tvTotalYieldValue'", TextView.class);
    target.tvCumulativeRunningTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_running_time_value, "field 'tvCumulativeRunningTimeValue'", TextView.class);
    target.llPv = Utils.findRequiredViewAsType(source, R.id.ll_p_v, "field 'llPv'", LinearLayout.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    target.tvPv = Utils.findRequiredViewAsType(source, R.id.tv_pv, "field 'tvPv'", TextView.class);
    target.tvGrid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tvGrid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerFlowDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of a bound field fails with a null reference instead of touching a
    // detached view.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvRealTimeDataValue = null;
    target.tvTodayYieldValue = null;
    target.tvInnerTemperatureValue = null;
    target.tvTodayPeakPowerValue = null;
    target.tvTotalYieldValue = null;
    target.tvCumulativeRunningTimeValue = null;
    target.llPv = null;
    target.llGrid = null;
    target.tvPv = null;
    target.tvGrid = null;
  }
}
