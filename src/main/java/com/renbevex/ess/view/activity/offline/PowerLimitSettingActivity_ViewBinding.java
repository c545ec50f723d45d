/*
 * Binds the views of the power-limit settings screen to fields of PowerLimitSettingActivity by
 * resource id and later clears them. The constructor assigns 29 fields: five for the top bar, then
 * six setting rows of four views each (label, value, RelativeLayout, LinearLayout), 5 + 6 × 4 =
 * 29. unbind() must follow construction, and only once. It forgets the activity and nulls those 29
 * fields, and a repeated call throws IllegalStateException.
 */
package com.renbevex.ess.view.activity.offline;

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

/**
 * Acts as the ButterKnife Unbinder for the activity, so its owner can release all view references
 * with a single unbind() call.
 */
public class PowerLimitSettingActivity_ViewBinding implements Unbinder {

    /**
     * A non-null value means the bindings are live. unbind() sets it to null to mark them cleared.
     */
    private PowerLimitSettingActivity target;

    /**
     * Searches the window's decor view, so it must be called after the activity's content view has
     * been set, or the first lookup fails.
     */
    @UiThread
    public PowerLimitSettingActivity_ViewBinding(PowerLimitSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every view is found beneath source, so source must be the root of the inflated settings
     * layout.
     */
    @UiThread
    public PowerLimitSettingActivity_ViewBinding(PowerLimitSettingActivity target, View source) {
        // Stored first so the binding is tied to this activity even if a lookup below throws
        // partway through.
        this.target = target;

        // Each call looks up the id under source and casts the view to the given class. It throws,
        // naming the quoted field, when the id is missing or the type does not match, so layout
        // and field declarations must stay in step.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // From here the rows repeat in one pattern: a label TextView, a value TextView, a
        // RelativeLayout and a LinearLayout for each setting. A new row added to the layout needs
        // all four ids bound here and cleared in unbind().
        target.tvDigitalMeterTypeSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_digital_meter_type_setting_label, "field 'tvDigitalMeterTypeSettingLabel'", TextView.class);
        target.tvDigitalMeterTypeSetting = Utils.findRequiredViewAsType(source, R.id.tv_digital_meter_type_setting, "field 'tvDigitalMeterTypeSetting'", TextView.class);
        target.rlDigitalMeterTypeSetting = Utils.findRequiredViewAsType(source, R.id.rl_digital_meter_type_setting, "field 'rlDigitalMeterTypeSetting'", RelativeLayout.class);
        target.llDigitalMeterTypeSetting = Utils.findRequiredViewAsType(source, R.id.ll_digital_meter_type_setting, "field 'llDigitalMeterTypeSetting'", LinearLayout.class);
        target.tvDigitalMeterPowerDirectionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_digital_meter_power_direction_setting_label, "field 'tvDigitalMeterPowerDirectionSettingLabel'", TextView.class);
        target.tvDigitalMeterPowerDirectionSetting = Utils.findRequiredViewAsType(source, R.id.tv_digital_meter_power_direction_setting, "field 'tvDigitalMeterPowerDirectionSetting'", TextView.class);
        target.rlDigitalMeterPowerDirectionSetting = Utils.findRequiredViewAsType(source, R.id.rl_digital_meter_power_direction_setting, "field 'rlDigitalMeterPowerDirectionSetting'", RelativeLayout.class);
        target.llDigitalMeterPowerDirectionSetting = Utils.findRequiredViewAsType(source, R.id.ll_digital_meter_power_direction_setting, "field 'llDigitalMeterPowerDirectionSetting'", LinearLayout.class);
        target.tvPowerLimitFunctionSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_function_setting_label, "field 'tvPowerLimitFunctionSettingLabel'", TextView.class);
        target.tvPowerLimitFunctionSetting = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_function_setting, "field 'tvPowerLimitFunctionSetting'", TextView.class);
        target.rlPowerLimitFunctionSetting = Utils.findRequiredViewAsType(source, R.id.rl_power_limit_function_setting, "field 'rlPowerLimitFunctionSetting'", RelativeLayout.class);
        target.llPowerLimitFunctionSetting = Utils.findRequiredViewAsType(source, R.id.ll_power_limit_function_setting, "field 'llPowerLimitFunctionSetting'", LinearLayout.class);
        target.tvPowerLimitCtRatioSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_ct_ratio_setting_label, "field 'tvPowerLimitCtRatioSettingLabel'", TextView.class);
        target.tvPowerLimitCtRatioSetting = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_ct_ratio_setting, "field 'tvPowerLimitCtRatioSetting'", TextView.class);
        target.rlPowerLimitCtRatioSetting = Utils.findRequiredViewAsType(source, R.id.rl_power_limit_ct_ratio_setting, "field 'rlPowerLimitCtRatioSetting'", RelativeLayout.class);
        target.llPowerLimitCtRatioSetting = Utils.findRequiredViewAsType(source, R.id.ll_power_limit_ct_ratio_setting, "field 'llPowerLimitCtRatioSetting'", LinearLayout.class);
        target.tvPowerLimitModeSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_mode_setting_label, "field 'tvPowerLimitModeSettingLabel'", TextView.class);
        target.tvPowerLimitModeSetting = Utils.findRequiredViewAsType(source, R.id.tv_power_limit_mode_setting, "field 'tvPowerLimitModeSetting'", TextView.class);
        target.rlPowerLimitModeSetting = Utils.findRequiredViewAsType(source, R.id.rl_power_limit_mode_setting, "field 'rlPowerLimitModeSetting'", RelativeLayout.class);
        target.llPowerLimitModeSetting = Utils.findRequiredViewAsType(source, R.id.ll_power_limit_mode_setting, "field 'llPowerLimitModeSetting'", LinearLayout.class);
        // The last row follows the same four-view pattern; after its LinearLayout is bound, all 29
        // fields are set.
        target.tvMaximumFeedinSettingLabel = Utils.findRequiredViewAsType(source, R.id.tv_maximum_feedin_setting_label, "field 'tvMaximumFeedinSettingLabel'", TextView.class);
        target.tvMaximumFeedinSetting = Utils.findRequiredViewAsType(source, R.id.tv_maximum_feedin_setting, "field 'tvMaximumFeedinSetting'", TextView.class);
        target.rlMaximumFeedinSetting = Utils.findRequiredViewAsType(source, R.id.rl_maximum_feedin_setting, "field 'rlMaximumFeedinSetting'", RelativeLayout.class);
        target.llMaximumFeedinSetting = Utils.findRequiredViewAsType(source, R.id.ll_maximum_feedin_setting, "field 'llMaximumFeedinSetting'", LinearLayout.class);
    }

    /**
     * Any subclass overriding this must call it, because only this method clears the activity's
     * view fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable while its fields are cleared. Nulling
        // this.target first makes a second unbind() fail at the check above instead of clearing
        // twice.
        PowerLimitSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The 29 fields are cleared in the same order they were bound, so the activity no longer
        // references the views. Touching any of them afterwards yields a NullPointerException.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llTop = null;
        target.tvDigitalMeterTypeSettingLabel = null;
        target.tvDigitalMeterTypeSetting = null;
        target.rlDigitalMeterTypeSetting = null;
        target.llDigitalMeterTypeSetting = null;
        target.tvDigitalMeterPowerDirectionSettingLabel = null;
        target.tvDigitalMeterPowerDirectionSetting = null;
        target.rlDigitalMeterPowerDirectionSetting = null;
        target.llDigitalMeterPowerDirectionSetting = null;
        target.tvPowerLimitFunctionSettingLabel = null;
        target.tvPowerLimitFunctionSetting = null;
        target.rlPowerLimitFunctionSetting = null;
        target.llPowerLimitFunctionSetting = null;
        target.tvPowerLimitCtRatioSettingLabel = null;
        target.tvPowerLimitCtRatioSetting = null;
        target.rlPowerLimitCtRatioSetting = null;
        target.llPowerLimitCtRatioSetting = null;
        target.tvPowerLimitModeSettingLabel = null;
        target.tvPowerLimitModeSetting = null;
        target.rlPowerLimitModeSetting = null;
        target.llPowerLimitModeSetting = null;
        // Clearing the final row completes the release; the activity holds no bound views after
        // this method returns.
        target.tvMaximumFeedinSettingLabel = null;
        target.tvMaximumFeedinSetting = null;
        target.rlMaximumFeedinSetting = null;
        target.llMaximumFeedinSetting = null;
    }

}
