/*
 * Connects InvertCommandsActivity to its layout. The constructor looks up the header and the five
 * command buttons in a source view, writes them into the activity's fields and routes each
 * button's click to clickAction. The button views are also kept here so that unbind can later
 * detach their listeners and clear the activity's fields; after that, this binding cannot be
 * unbound again.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class InvertCommandsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that is what makes a second unbind throw.
   */
  private InvertCommandsActivity target;

  private View tvInverterStartView;
  private View tvInverterStopView;
  private View tvInverterRestartView;
  private View tvBmsRestartView;
  private View tvEmergencyChargeView;

  @UiThread
  public InvertCommandsActivity_ViewBinding(InvertCommandsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found; runs on the UI thread, as marked.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvertCommandsActivity_ViewBinding(final InvertCommandsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is of another type, so a layout mismatch fails at bind time and does not surface
    // later as a null field.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_inverter_start, "field 'tvInverterStart' and method 'clickAction'");
    target.tvInverterStart = Utils.castView(view, R.id.tv_inverter_start, "field 'tvInverterStart'", TextView.class);
    tvInverterStartView = view;
    // DebouncingOnClickListener drops a click that comes while an earlier one is still being
    // handled, which limits duplicate commands from quick taps. The view is passed on so that
    // clickAction can tell the five buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inverter_stop, "field 'tvInverterStop' and method 'clickAction'");
    target.tvInverterStop = Utils.castView(view, R.id.tv_inverter_stop, "field 'tvInverterStop'", TextView.class);
    tvInverterStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inverter_restart, "field 'tvInverterRestart' and method 'clickAction'");
    target.tvInverterRestart = Utils.castView(view, R.id.tv_inverter_restart, "field 'tvInverterRestart'", TextView.class);
    tvInverterRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bms_restart, "field 'tvBmsRestart' and method 'clickAction'");
    target.tvBmsRestart = Utils.castView(view, R.id.tv_bms_restart, "field 'tvBmsRestart'", TextView.class);
    tvBmsRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_emergency_charge, "field 'tvEmergencyCharge' and method 'clickAction'");
    target.tvEmergencyCharge = Utils.castView(view, R.id.tv_emergency_charge, "field 'tvEmergencyCharge'", TextView.class);
    tvEmergencyChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAction(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvertCommandsActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from pointing at views after unbinding.
    target.headLayout = null;
    target.tvInverterStart = null;
    target.tvInverterStop = null;
    target.tvInverterRestart = null;
    target.tvBmsRestart = null;
    target.tvEmergencyCharge = null;

    // Removing each listener drops its reference to the activity, so a view that lives longer than
    // the screen does not keep the activity alive.
    tvInverterStartView.setOnClickListener(null);
    tvInverterStartView = null;
    tvInverterStopView.setOnClickListener(null);
    tvInverterStopView = null;
    tvInverterRestartView.setOnClickListener(null);
    tvInverterRestartView = null;
    tvBmsRestartView.setOnClickListener(null);
    tvBmsRestartView = null;
    tvEmergencyChargeView.setOnClickListener(null);
    tvEmergencyChargeView = null;
  }
}
