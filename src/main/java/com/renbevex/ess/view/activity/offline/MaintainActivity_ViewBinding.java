/*
 * Copies views from an activity layout into the fields of a MaintainActivity and clears them again
 * later. The two-argument constructor looks up each view by resource id under the given root,
 * checks its type and stores it in the matching activity field. The one-argument form uses the
 * activity's window decor view as that root. unbind nulls the same fields and may run only once
 * per binding. The fields are valid only between construction and unbind.
 */
package com.renbevex.ess.view.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.ToggleButton;

public class MaintainActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are written. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private MaintainActivity target;

    @UiThread
    public MaintainActivity_ViewBinding(MaintainActivity target) {
        // Searches the whole window, so the activity's content view must already be set, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MaintainActivity_ViewBinding(MaintainActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent under source or the view is not of the given
        // class, and the quoted text names the field in that error. No view is optional, so a
        // layout missing any id fails at bind time instead of leaving a null field.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
        target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
        target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
        target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tbRceSwitch = Utils.findRequiredViewAsType(source, R.id.tb_rce_switch, "field 'tbRceSwitch'", ToggleButton.class);
        target.rlRemoteSetting = Utils.findRequiredViewAsType(source, R.id.rl_remote_setting, "field 'rlRemoteSetting'", RelativeLayout.class);
        target.rlHistoricalSetting = Utils.findRequiredViewAsType(source, R.id.rl_historical_setting, "field 'rlHistoricalSetting'", RelativeLayout.class);
        target.rlEventsSetting = Utils.findRequiredViewAsType(source, R.id.rl_events_setting, "field 'rlEventsSetting'", RelativeLayout.class);
        target.rlFactorySetting = Utils.findRequiredViewAsType(source, R.id.rl_factory_setting, "field 'rlFactorySetting'", RelativeLayout.class);
        // Bound as a LinearLayout, so the layout element with this id must be a LinearLayout or
        // this type check throws.
        target.rlMultiInverterAddr = Utils.findRequiredViewAsType(source, R.id.rl_multi_inverter_addr, "field 'rlMultiInverterAddr'", LinearLayout.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.tvUpgradeFirmwareManually = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_firmware_manually, "field 'tvUpgradeFirmwareManually'", TextView.class);
        target.rlUpgradeFirmwareManually = Utils.findRequiredViewAsType(source, R.id.rl_upgrade_firmware_manually, "field 'rlUpgradeFirmwareManually'", RelativeLayout.class);
        target.llUpgradeFirmwareManually = Utils.findRequiredViewAsType(source, R.id.ll_upgrade_firmware_manually, "field 'llUpgradeFirmwareManually'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintainActivity target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the view tree, and any later read
        // of these fields sees null.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ivRightAdd = null;
        target.ivRightAction = null;
        target.ivRightAlarm = null;
        target.ivRightPoint = null;
        target.llTop = null;
        target.tbRceSwitch = null;
        target.rlRemoteSetting = null;
        target.rlHistoricalSetting = null;
        target.rlEventsSetting = null;
        target.rlFactorySetting = null;
        target.rlMultiInverterAddr = null;
        target.etAddr = null;
        target.tvSend = null;
        target.tvUpgradeFirmwareManually = null;
        target.rlUpgradeFirmwareManually = null;
        target.llUpgradeFirmwareManually = null;
    }
}
