/*
 * Connects a DeviceInformationActivity to the views of its layout with Butter Knife. The
 * constructor looks up each required view by resource id under a root view and writes it straight
 * into a field of the activity. unbind later sets every one of those fields back to null. The only
 * state kept between the two calls is the activity reference, which also shows whether the
 * bindings are still live. Binding has to come after the layout is in place, and unbind may run
 * only once.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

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
 * As an Unbinder, this object is what the owner keeps so that it can release every bound view
 * reference with a single unbind call.
 */
public class DeviceInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind reads it to find the fields to
     * clear, then sets it to null so that a second call can be detected.
     */
    private DeviceInformationActivity target;

    /**
     * Uses the window's decor view as the search root, so each id below is searched across the
     * whole activity window. setContentView must already have run; otherwise the lookups find
     * nothing and the other constructor throws.
     */
    @UiThread
    public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target, View source) {
        // Stored before any lookup, so the activity reference is already in place while the fields
        // below are filled one by one.
        this.target = target;

        // Each lookup finds the view with the given id under source and casts it to the class
        // passed in. A missing view, or one of another class, makes Butter Knife throw
        // IllegalStateException, and the quoted field text names the failing field in the message.
        // The fields are written directly on the activity from this package, so none of them may
        // be private.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvInverterModelLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_model_label, "field 'tvInverterModelLabel'", TextView.class);
        target.tvInverterModelValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_model_value, "field 'tvInverterModelValue'", TextView.class);
        // Views bound as RelativeLayout, like this one, must be a RelativeLayout or a subclass in
        // the layout, or the cast check fails. Changing an element's tag in the layout means
        // changing the field type and the class passed here together.
        target.rlInverterModel = Utils.findRequiredViewAsType(source, R.id.rl_inverter_model, "field 'rlInverterModel'", RelativeLayout.class);
        target.tvInverterSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_label, "field 'tvInverterSnLabel'", TextView.class);
        target.tvInverterSnValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_value, "field 'tvInverterSnValue'", TextView.class);
        target.rlInverterSn = Utils.findRequiredViewAsType(source, R.id.rl_inverter_sn, "field 'rlInverterSn'", RelativeLayout.class);
        target.tvInverterHardwareVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_hardware_ver_label, "field 'tvInverterHardwareVerLabel'", TextView.class);
        target.tvInverterHardwareVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_hardware_ver_value, "field 'tvInverterHardwareVerValue'", TextView.class);
        target.rlInverterHardwareVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_hardware_ver, "field 'rlInverterHardwareVer'", RelativeLayout.class);
        target.tvInverterMdspVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_mdsp_ver_label, "field 'tvInverterMdspVerLabel'", TextView.class);
        target.tvInverterMdspVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_mdsp_ver_value, "field 'tvInverterMdspVerValue'", TextView.class);
        target.rlInverterMdspVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_mdsp_ver, "field 'rlInverterMdspVer'", RelativeLayout.class);
        target.tvInverterSdspVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sdsp_ver_label, "field 'tvInverterSdspVerLabel'", TextView.class);
        target.tvInverterSdspVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sdsp_ver_value, "field 'tvInverterSdspVerValue'", TextView.class);
        target.rlInverterSdspVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_sdsp_ver, "field 'rlInverterSdspVer'", RelativeLayout.class);
        target.tvInverterArmVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_arm_ver_label, "field 'tvInverterArmVerLabel'", TextView.class);
        target.tvInverterArmVerValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_arm_ver_value, "field 'tvInverterArmVerValue'", TextView.class);
        target.rlInverterArmVer = Utils.findRequiredViewAsType(source, R.id.rl_inverter_arm_ver, "field 'rlInverterArmVer'", RelativeLayout.class);
        target.tvArmVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_arm_ver_label, "field 'tvArmVerLabel'", TextView.class);
        target.tvArmVerValue = Utils.findRequiredViewAsType(source, R.id.tv_arm_ver_value, "field 'tvArmVerValue'", TextView.class);
        target.rlArmVer = Utils.findRequiredViewAsType(source, R.id.rl_arm_ver, "field 'rlArmVer'", RelativeLayout.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.tvBatteryModelLabel = Utils.findRequiredViewAsType(source, R.id.tv_battery_model_label, "field 'tvBatteryModelLabel'", TextView.class);
        target.tvBatteryModelValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_model_value, "field 'tvBatteryModelValue'", TextView.class);
        target.rlBatteryModel = Utils.findRequiredViewAsType(source, R.id.rl_battery_model, "field 'rlBatteryModel'", RelativeLayout.class);
        target.tvBatterySerialNumberLabel = Utils.findRequiredViewAsType(source, R.id.tv_battery_serial_number_label, "field 'tvBatterySerialNumberLabel'", TextView.class);
        target.tvBatterySerialNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_battery_serial_number_value, "field 'tvBatterySerialNumberValue'", TextView.class);
        target.rlBatterySerialNumber = Utils.findRequiredViewAsType(source, R.id.rl_battery_serial_number, "field 'rlBatterySerialNumber'", RelativeLayout.class);
        target.tvBmsFirmwareVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_bms_firmware_ver_label, "field 'tvBmsFirmwareVerLabel'", TextView.class);
        target.tvBmsFirmwareVerValue = Utils.findRequiredViewAsType(source, R.id.tv_bms_firmware_ver_value, "field 'tvBmsFirmwareVerValue'", TextView.class);
        target.rlBmsFirmwareVer = Utils.findRequiredViewAsType(source, R.id.rl_bms_firmware_ver, "field 'rlBmsFirmwareVer'", RelativeLayout.class);
        target.llBattery = Utils.findRequiredViewAsType(source, R.id.ll_battery, "field 'llBattery'", LinearLayout.class);
        // Lookups run in this fixed order and stop at the first failure. If a view such as this
        // one is missing, the fields after it stay unset and the constructor throws, so no binding
        // object is left to unbind.
        target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
        target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
        target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
        target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
        target.tvBmsFirmwareVersLabel = Utils.findRequiredViewAsType(source, R.id.tv_bms_firmware_vers_label, "field 'tvBmsFirmwareVersLabel'", TextView.class);
        target.tvBmsFirmwareVersValue = Utils.findRequiredViewAsType(source, R.id.tv_bms_firmware_vers_value, "field 'tvBmsFirmwareVersValue'", TextView.class);
        target.rlBmsFirmwareVers = Utils.findRequiredViewAsType(source, R.id.rl_bms_firmware_vers, "field 'rlBmsFirmwareVers'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and nulling this.target before clearing any field means a second call
        // sees null and throws, instead of clearing twice.
        DeviceInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same 44 fields the constructor set, so the activity no longer holds its
        // views. Any activity code that runs after unbind finds null in these fields and must
        // allow for it.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llTop = null;
        target.tvInverterModelLabel = null;
        target.tvInverterModelValue = null;
        target.rlInverterModel = null;
        target.tvInverterSnLabel = null;
        target.tvInverterSnValue = null;
        target.rlInverterSn = null;
        target.tvInverterHardwareVerLabel = null;
        target.tvInverterHardwareVerValue = null;
        target.rlInverterHardwareVer = null;
        target.tvInverterMdspVerLabel = null;
        target.tvInverterMdspVerValue = null;
        target.rlInverterMdspVer = null;
        target.tvInverterSdspVerLabel = null;
        target.tvInverterSdspVerValue = null;
        target.rlInverterSdspVer = null;
        target.tvInverterArmVerLabel = null;
        target.tvInverterArmVerValue = null;
        target.rlInverterArmVer = null;
        target.tvArmVerLabel = null;
        target.tvArmVerValue = null;
        target.rlArmVer = null;
        target.llWifi = null;
        target.tvBatteryModelLabel = null;
        target.tvBatteryModelValue = null;
        target.rlBatteryModel = null;
        target.tvBatterySerialNumberLabel = null;
        target.tvBatterySerialNumberValue = null;
        target.rlBatterySerialNumber = null;
        target.tvBmsFirmwareVerLabel = null;
        target.tvBmsFirmwareVerValue = null;
        target.rlBmsFirmwareVer = null;
        target.llBattery = null;
        target.ivRightAdd = null;
        target.ivRightAction = null;
        target.ivRightAlarm = null;
        target.ivRightPoint = null;
        target.tvBmsFirmwareVersLabel = null;
        target.tvBmsFirmwareVersValue = null;
        target.rlBmsFirmwareVers = null;
    }
}
