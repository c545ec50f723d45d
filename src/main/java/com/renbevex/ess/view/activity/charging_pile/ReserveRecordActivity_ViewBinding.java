/*
 * Fills the header, list, refresh-layout and drag-button fields of a ReserveRecordActivity from
 * its view tree and clears them again on unbind. All lookups happen in the constructor, so the
 * activity's layout must be in place first. One binding object can be unbound only once.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.widget.DragView;

public class ReserveRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null is what marks the binding as already released.
     */
    private ReserveRecordActivity target;

    /**
     * Searches from the window's decor view, which covers all content set through setContentView.
     */
    @UiThread
    public ReserveRecordActivity_ViewBinding(ReserveRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes directly into target's fields, so those fields must stay visible to this class in the
     * same package.
     */
    @UiThread
    public ReserveRecordActivity_ViewBinding(ReserveRecordActivity target, View source) {
        this.target = target;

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
        // The list, refresh layout and DragView must each exist under source with exactly these
        // types, or the lookup fails and names the quoted field.
        target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", XRecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.dvFunction = Utils.findRequiredViewAsType(source, R.id.dv_function, "field 'dvFunction'", DragView.class);
    }

    /**
     * Overrides must call super, because this method is the release step.
     */
    @Override
    @CallSuper
    public void unbind() {
        ReserveRecordActivity target = this.target;
        // A second unbind throws here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases every view reference so the activity holds none after unbinding.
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
        target.rvAlarm = null;
        target.swip = null;
        target.dvFunction = null;
    }
}
