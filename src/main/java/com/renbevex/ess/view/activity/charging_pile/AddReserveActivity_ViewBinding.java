/*
 * Connects AddReserveActivity's annotated view fields to views in a layout and later releases
 * them. The constructors look up each id under a source view, cast it to the field's type and
 * assign it to the activity; unbind clears the same fields. Constructing with only the activity
 * uses the window's decor view as the source, so the content view has to be set first or the
 * lookups fail.
 */
package com.renbevex.ess.view.activity.charging_pile;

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

public class AddReserveActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null. A null target means the bindings were already cleared.
   */
  private AddReserveActivity target;

  @UiThread
  public AddReserveActivity_ViewBinding(AddReserveActivity target) {
    // Delegates with the decor view as root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReserveActivity_ViewBinding(AddReserveActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's findRequiredViewAsType throws when the id is absent
    // under source or the view is not of the given class, and the quoted field name appears in
    // that error. The order of these lines does not matter, as each one binds one independent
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
    target.etEnergy = Utils.findRequiredViewAsType(source, R.id.et_energy, "field 'etEnergy'", TextView.class);
    target.tvSun = Utils.findRequiredViewAsType(source, R.id.tv_sun, "field 'tvSun'", TextView.class);
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.tvTue = Utils.findRequiredViewAsType(source, R.id.tv_tue, "field 'tvTue'", TextView.class);
    target.tvWes = Utils.findRequiredViewAsType(source, R.id.tv_wes, "field 'tvWes'", TextView.class);
    target.tvThu = Utils.findRequiredViewAsType(source, R.id.tv_thu, "field 'tvThu'", TextView.class);
    target.tvFri = Utils.findRequiredViewAsType(source, R.id.tv_fri, "field 'tvFri'", TextView.class);
    target.tvSat = Utils.findRequiredViewAsType(source, R.id.tv_sat, "field 'tvSat'", TextView.class);
    target.ivEverydayChoose = Utils.findRequiredViewAsType(source, R.id.iv_everyday_choose, "field 'ivEverydayChoose'", ImageView.class);
    target.flEverydayChoose = Utils.findRequiredViewAsType(source, R.id.fl_everyday_choose, "field 'flEverydayChoose'", FrameLayout.class);
    target.llEverydayChoose = Utils.findRequiredViewAsType(source, R.id.ll_everyday_choose, "field 'llEverydayChoose'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.llChooseStartTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_start_time, "field 'llChooseStartTime'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llChooseEndTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_end_time, "field 'llChooseEndTime'", LinearLayout.class);
    target.llChooseTime = Utils.findRequiredViewAsType(source, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReserveActivity target = this.target;
    // A second call throws rather than passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every bound field lets the views be collected even while the activity object
    // lingers. The activity must not touch these fields after unbind.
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
    target.etEnergy = null;
    target.tvSun = null;
    target.tvMon = null;
    target.tvTue = null;
    target.tvWes = null;
    target.tvThu = null;
    target.tvFri = null;
    target.tvSat = null;
    target.ivEverydayChoose = null;
    target.flEverydayChoose = null;
    target.llEverydayChoose = null;
    target.tvStartTime = null;
    target.llChooseStartTime = null;
    target.tvEndTime = null;
    target.llChooseEndTime = null;
    target.llChooseTime = null;
    target.llStartTime = null;
    target.llEndTime = null;
  }
}
