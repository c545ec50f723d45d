/*
 * Finds, by ID under a given root view, every view field that SettingFragment marks with
 * @BindView, and stores each in the fragment. unbind() later clears the same fields. The
 * constructor must finish before initView touches those fields. unbind() is allowed once per
 * binding, which matches onDestroyView calling it once per onCreateView bind.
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

public class SettingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind() runs. Null afterwards marks this binding as spent.
     */
    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if setting_fragment lacks the ID or holds a
        // different view type, so layout and field changes must stay in step.
        target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
        target.llChangePassword = Utils.findRequiredViewAsType(source, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
        target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
        target.llVersionNumber = Utils.findRequiredViewAsType(source, R.id.ll_version_number, "field 'llVersionNumber'", LinearLayout.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.llExit = Utils.findRequiredViewAsType(source, R.id.ll_exit, "field 'llExit'", LinearLayout.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvOrgcode = Utils.findRequiredViewAsType(source, R.id.tv_orgcode, "field 'tvOrgcode'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.llUserinfo = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'llUserinfo'", LinearLayout.class);
        target.ivJiantou = Utils.findRequiredViewAsType(source, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
        target.llUserinfoMain = Utils.findRequiredViewAsType(source, R.id.ll_userinfo_main, "field 'llUserinfoMain'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingFragment target = this.target;
        // A repeated unbind() throws instead of doing nothing, which exposes unpaired bind and
        // unbind calls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields read null. That is why SettingFragment
        // null-checks tvOrgcode and tvUsername in its late callbacks.
        target.tvChangePassword = null;
        target.llChangePassword = null;
        target.tvVersionNumber = null;
        target.llVersionNumber = null;
        target.tvExit = null;
        target.llExit = null;
        target.tvUsername = null;
        target.tvOrgcode = null;
        target.ivLogo = null;
        target.llUserinfo = null;
        target.ivJiantou = null;
        target.llUserinfoMain = null;
    }
}
