/*
 * Finds each view of a ServiceFragment's layout by ID under a given root view and stores it in the
 * matching fragment field, then clears those same fields on unbind(). The constructor does every
 * lookup at once, so the fragment's fields are only usable once it returns. unbind() may run once
 * per instance. After it runs, the fragment no longer holds any of these views, and a new binding
 * is needed to fill the fields again.
 */
package com.renbevex.ess.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). Null afterwards, which is how a second unbind()
     * call is detected.
     */
    private ServiceFragment target;

    /**
     * Must run on the UI thread with a source view that already holds the inflated layout. Each
     * lookup searches below source only, so passing the wrong root fails on the first missing ID.
     */
    @UiThread
    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view is
        // not the requested type. The quoted field text only feeds that error message, so a layout
        // change fails here at bind time rather than later as a NullPointerException.
        target.ivFwyzc = Utils.findRequiredViewAsType(source, R.id.iv_fwyzc, "field 'ivFwyzc'", ImageView.class);
        target.tvFwyzc = Utils.findRequiredViewAsType(source, R.id.tv_fwyzc, "field 'tvFwyzc'", TextView.class);
        target.llFwyzcMain = Utils.findRequiredViewAsType(source, R.id.ll_fwyzc_main, "field 'llFwyzcMain'", LinearLayout.class);
        target.llFwyzc = Utils.findRequiredViewAsType(source, R.id.ll_fwyzc, "field 'llFwyzc'", LinearLayout.class);
        target.tvYjfk = Utils.findRequiredViewAsType(source, R.id.tv_yjfk, "field 'tvYjfk'", TextView.class);
        target.ivYjfk = Utils.findRequiredViewAsType(source, R.id.iv_yjfk, "field 'ivYjfk'", ImageView.class);
        target.llYjfk = Utils.findRequiredViewAsType(source, R.id.ll_yjfk, "field 'llYjfk'", LinearLayout.class);
        target.tvWdfk = Utils.findRequiredViewAsType(source, R.id.tv_wdfk, "field 'tvWdfk'", TextView.class);
        target.ivWdfk = Utils.findRequiredViewAsType(source, R.id.iv_wdfk, "field 'ivWdfk'", ImageView.class);
        target.llWdfk = Utils.findRequiredViewAsType(source, R.id.ll_wdfk, "field 'llWdfk'", LinearLayout.class);
        target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
        target.ivGg = Utils.findRequiredViewAsType(source, R.id.iv_gg, "field 'ivGg'", ImageView.class);
        target.llGg = Utils.findRequiredViewAsType(source, R.id.ll_gg, "field 'llGg'", LinearLayout.class);
        target.tvXptj = Utils.findRequiredViewAsType(source, R.id.tv_xptj, "field 'tvXptj'", TextView.class);
        target.ivXptj = Utils.findRequiredViewAsType(source, R.id.iv_xptj, "field 'ivXptj'", ImageView.class);
        target.llXptj = Utils.findRequiredViewAsType(source, R.id.ll_xptj, "field 'llXptj'", LinearLayout.class);
        target.llLeftPart = Utils.findRequiredViewAsType(source, R.id.ll_left_part, "field 'llLeftPart'", LinearLayout.class);
        target.tvHydt = Utils.findRequiredViewAsType(source, R.id.tv_hydt, "field 'tvHydt'", TextView.class);
        target.ivHydt = Utils.findRequiredViewAsType(source, R.id.iv_hydt, "field 'ivHydt'", ImageView.class);
        target.llHydt = Utils.findRequiredViewAsType(source, R.id.ll_hydt, "field 'llHydt'", LinearLayout.class);
        target.ivCgal = Utils.findRequiredViewAsType(source, R.id.iv_cgal, "field 'ivCgal'", ImageView.class);
        target.tvCgal = Utils.findRequiredViewAsType(source, R.id.tv_cgal, "field 'tvCgal'", TextView.class);
        target.llCgalMain = Utils.findRequiredViewAsType(source, R.id.ll_cgal_main, "field 'llCgalMain'", LinearLayout.class);
        target.llCgal = Utils.findRequiredViewAsType(source, R.id.ll_cgal, "field 'llCgal'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFragment target = this.target;
        // A second call has no target left to clear, so it fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer keeps
        // the fragment reachable.
        this.target = null;

        // Nulling each field lets the destroyed view tree be collected while the fragment instance
        // lives on.
        target.ivFwyzc = null;
        target.tvFwyzc = null;
        target.llFwyzcMain = null;
        target.llFwyzc = null;
        target.tvYjfk = null;
        target.ivYjfk = null;
        target.llYjfk = null;
        target.tvWdfk = null;
        target.ivWdfk = null;
        target.llWdfk = null;
        target.tvGg = null;
        target.ivGg = null;
        target.llGg = null;
        target.tvXptj = null;
        target.ivXptj = null;
        target.llXptj = null;
        target.llLeftPart = null;
        target.tvHydt = null;
        target.ivHydt = null;
        target.llHydt = null;
        target.ivCgal = null;
        target.tvCgal = null;
        target.llCgalMain = null;
        target.llCgal = null;
    }
}
