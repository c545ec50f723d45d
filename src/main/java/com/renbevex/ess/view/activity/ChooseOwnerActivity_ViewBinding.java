/*
 * Looks up sixteen views of ChooseOwnerActivity's layout by resource id and stores each in the
 * activity's matching field, then clears them again on unbind. The constructor fills every field
 * at once, so the activity can use them as soon as construction returns. Unbind may run only once,
 * and only after construction succeeded; afterwards the fields read null.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;

public class ChooseOwnerActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are written. Unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private ChooseOwnerActivity target;

    @UiThread
    public ChooseOwnerActivity_ViewBinding(ChooseOwnerActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set, or
        // every required lookup fails with an IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseOwnerActivity_ViewBinding(ChooseOwnerActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // under source or the view is not of the given class. One missing view therefore aborts
        // the whole binding.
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
        // Cast to EditText, so the field gives access to typed text; the tv prefix in the name
        // does not decide the type.
        target.tvOwnerInformationChoose = Utils.findRequiredViewAsType(source, R.id.tv_owner_information_choose, "field 'tvOwnerInformationChoose'", EditText.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        // Looked up as LinearLayout although the name starts with rl, so changing this id's tag in
        // the layout to another class breaks the cast at runtime.
        target.rlOwnerInformationChoose = Utils.findRequiredViewAsType(source, R.id.rl_owner_information_choose, "field 'rlOwnerInformationChoose'", LinearLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseOwnerActivity target = this.target;
        // A second unbind fails here instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so this binder no longer holds the activity.
        this.target = null;

        // Nulling the fields lets the views be released while the activity object lives on. Any
        // later access to these fields throws NullPointerException.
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
        target.tvOwnerInformationChoose = null;
        target.ivClear = null;
        target.rlOwnerInformationChoose = null;
        target.tvCancel = null;
        target.recyclerViewList = null;
    }
}
