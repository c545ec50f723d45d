/*
 * Connects ODMBasicSettingActivity's annotated view fields to the views in its layout and releases
 * them again. Construction finds each view by resource id under a source view and stores it in the
 * target. unbind nulls the same fields so the activity no longer holds the views. The two
 * constructors differ only in where the lookup starts, and unbind may run just once per instance.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;

/**
 * Holds one activity from construction until unbind; the bound fields have package access in the
 * activity, so they can be assigned from here.
 */
public class ODMBasicSettingActivity_ViewBinding implements Unbinder {
    private ODMBasicSettingActivity target;

    @UiThread
    public ODMBasicSettingActivity_ViewBinding(ODMBasicSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ODMBasicSettingActivity_ViewBinding(ODMBasicSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // field name appears in that error.
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvVersionLabel = Utils.findRequiredViewAsType(source, R.id.tv_version_label, "field 'tvVersionLabel'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.rlVersion = Utils.findRequiredViewAsType(source, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
        target.tvPowerLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_label, "field 'tvPowerLabel'", TextView.class);
        target.tbPower = Utils.findRequiredViewAsType(source, R.id.tb_power, "field 'tbPower'", ToggleButton.class);
        target.rlPower = Utils.findRequiredViewAsType(source, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
        target.tvSystemTimeSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting_label, "field 'tvSystemTimeSettingLabel'", TextView.class);
        target.tvSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.tv_system_time_setting, "field 'tvSystemTimeSetting'", TextView.class);
        target.ivSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.iv_system_time_setting, "field 'ivSystemTimeSetting'", ImageView.class);
        target.llSystemTimeSetting = Utils.findRequiredViewAsType(source, R.id.ll_system_time_setting, "field 'llSystemTimeSetting'", LinearLayout.class);
        target.tvSyncPhoneLabel = Utils.findRequiredViewAsType(source, R.id.tv_sync_phone_label, "field 'tvSyncPhoneLabel'", TextView.class);
        target.tbSyncPhone = Utils.findRequiredViewAsType(source, R.id.tb_sync_phone, "field 'tbSyncPhone'", ToggleButton.class);
        target.rlSyncPhone = Utils.findRequiredViewAsType(source, R.id.rl_sync_phone, "field 'rlSyncPhone'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is cleared before the fields, so a second unbind hits the null check and throws
        // IllegalStateException instead of clearing twice.
        ODMBasicSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls exactly the fields set in the constructor; a field added to one list must also be
        // added to the other.
        target.headLayout = null;
        target.tvSn = null;
        target.tvVersionLabel = null;
        target.tvVersion = null;
        target.rlVersion = null;
        target.tvPowerLabel = null;
        target.tbPower = null;
        target.rlPower = null;
        target.tvSystemTimeSettingLabel = null;
        target.tvSystemTimeSetting = null;
        target.ivSystemTimeSetting = null;
        target.llSystemTimeSetting = null;
        target.tvSyncPhoneLabel = null;
        target.tbSyncPhone = null;
        target.rlSyncPhone = null;
    }
}
