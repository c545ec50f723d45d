/*
 * Binds InvertCommandsActivity's header and five command buttons to views and sends each button's
 * clicks to the activity's clickAction. The constructor looks up every view and stores it in an
 * activity field. It also keeps its own reference to each clickable view, so that unbind can later
 * detach the listeners and clear both sets of references. unbind may run only once per binding.
 */
package com.renbevex.ess.view.activity.offline;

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
     * The activity being bound; nulling it in unbind marks this binding as used up.
     */
    private InvertCommandsActivity target;

    /**
     * Held separately from the activity fields because unbind clears those fields first and still
     * needs these views to remove their click listeners.
     */
    private View tvInverterStartView;
    private View tvInverterStopView;
    private View tvInverterRestartView;
    private View tvBmsRestartView;
    private View tvEmergencyChargeView;

    @UiThread
    public InvertCommandsActivity_ViewBinding(InvertCommandsActivity target) {
        // Uses the window's decor view as the search root, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvertCommandsActivity_ViewBinding(final InvertCommandsActivity target, View source) {
        this.target = target;

        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);

        View view;
        // findRequiredView throws if the id is absent, and castView then checks that the view is a
        // TextView. The description strings appear only in those errors.
        view = Utils.findRequiredView(source, R.id.tv_inverter_start, "field 'tvInverterStart' and method 'clickAction'");
        target.tvInverterStart = Utils.castView(view, R.id.tv_inverter_start, "field 'tvInverterStart'", TextView.class);
        tvInverterStartView = view;
        // The debouncing listener disables itself on a click until the main thread re-enables it,
        // so a second tap before that reset is dropped. It forwards the clicked view, whose id
        // clickAction uses to pick the command.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inverter_stop, "field 'tvInverterStop' and method 'clickAction'");
        target.tvInverterStop = Utils.castView(view, R.id.tv_inverter_stop, "field 'tvInverterStop'", TextView.class);
        tvInverterStopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inverter_restart, "field 'tvInverterRestart' and method 'clickAction'");
        target.tvInverterRestart = Utils.castView(view, R.id.tv_inverter_restart, "field 'tvInverterRestart'", TextView.class);
        tvInverterRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bms_restart, "field 'tvBmsRestart' and method 'clickAction'");
        target.tvBmsRestart = Utils.castView(view, R.id.tv_bms_restart, "field 'tvBmsRestart'", TextView.class);
        tvBmsRestartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAction(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_emergency_charge, "field 'tvEmergencyCharge' and method 'clickAction'");
        target.tvEmergencyCharge = Utils.castView(view, R.id.tv_emergency_charge, "field 'tvEmergencyCharge'", TextView.class);
        tvEmergencyChargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAction(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvertCommandsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call fails the check above.
        this.target = null;

        target.headLayout = null;
        target.tvInverterStart = null;
        target.tvInverterStop = null;
        target.tvInverterRestart = null;
        target.tvBmsRestart = null;
        target.tvEmergencyCharge = null;

        // Removing each listener also drops the activity reference that the anonymous listener
        // captured.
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
