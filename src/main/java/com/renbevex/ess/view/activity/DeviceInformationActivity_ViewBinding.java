/*
 * Binds the views of a DeviceInformationActivity to its fields through the ButterKnife Unbinder
 * contract. A constructor looks up each view by resource id under a source view, casts it to the
 * declared widget type and stores it in the activity's package-private field. unbind later nulls
 * every one of those fields and drops the held activity. The one-argument constructor searches the
 * window's decor view, so it only works once the activity's content view is set. A second unbind
 * call fails because the held activity is already null.
 */
package com.renbevex.ess.view.activity;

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

public class DeviceInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is non-null from construction until unbind, and its
     * null value is what marks the bindings as cleared.
     */
    private DeviceInformationActivity target;

    /**
     * Uses the activity's decor view as the lookup root, so every bound id must already be
     * somewhere in the window's hierarchy when this is called.
     */
    @UiThread
    public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view is not of the given class, and the quoted
     * field name goes into that error message. Binding stops at the first failure, and fields
     * assigned before it stay set.
     */
    @UiThread
    public DeviceInformationActivity_ViewBinding(DeviceInformationActivity target, View source) {
        this.target = target;

        // Ids and field names are paired by hand in each line. An id swapped between two TextView
        // fields would still bind without error, because only the view's type is checked.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // From here the rows follow one pattern per item: a label TextView, a value TextView and
        // the RelativeLayout holding them. Adding a row means adding all three here and in unbind.
        target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tvStatusLabel'", TextView.class);
        target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
        target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
        target.tvSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_sn_label, "field 'tvSnLabel'", TextView.class);
        target.tvSnValue = Utils.findRequiredViewAsType(source, R.id.tv_sn_value, "field 'tvSnValue'", TextView.class);
        target.rlSn = Utils.findRequiredViewAsType(source, R.id.rl_sn, "field 'rlSn'", RelativeLayout.class);
        target.tvWifiVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ver_label, "field 'tvWifiVerLabel'", TextView.class);
        target.tvWifiVerValue = Utils.findRequiredViewAsType(source, R.id.tv_wifi_ver_value, "field 'tvWifiVerValue'", TextView.class);
        target.rlWifiVer = Utils.findRequiredViewAsType(source, R.id.rl_wifi_ver, "field 'rlWifiVer'", RelativeLayout.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.tvInverterSnLabel = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_label, "field 'tvInverterSnLabel'", TextView.class);
        target.tvInverterSnValue = Utils.findRequiredViewAsType(source, R.id.tv_inverter_sn_value, "field 'tvInverterSnValue'", TextView.class);
        target.rlInverterSn = Utils.findRequiredViewAsType(source, R.id.rl_inverter_sn, "field 'rlInverterSn'", RelativeLayout.class);
        target.tvBmsVerLabel = Utils.findRequiredViewAsType(source, R.id.tv_bms_ver_label, "field 'tvBmsVerLabel'", TextView.class);
        target.tvBmsVerValue = Utils.findRequiredViewAsType(source, R.id.tv_bms_ver_value, "field 'tvBmsVerValue'", TextView.class);
        target.rlBmsVer = Utils.findRequiredViewAsType(source, R.id.rl_bms_ver, "field 'rlBmsVer'", RelativeLayout.class);
        target.tvMcu1VerLabel = Utils.findRequiredViewAsType(source, R.id.tv_mcu1_ver_label, "field 'tvMcu1VerLabel'", TextView.class);
        target.tvMcu1VerValue = Utils.findRequiredViewAsType(source, R.id.tv_mcu1_ver_value, "field 'tvMcu1VerValue'", TextView.class);
        target.rlMcu1Ver = Utils.findRequiredViewAsType(source, R.id.rl_mcu1_ver, "field 'rlMcu1Ver'", RelativeLayout.class);
        target.tvMcu2VerLabel = Utils.findRequiredViewAsType(source, R.id.tv_mcu2_ver_label, "field 'tvMcu2VerLabel'", TextView.class);
        target.tvMcu2VerValue = Utils.findRequiredViewAsType(source, R.id.tv_mcu2_ver_value, "field 'tvMcu2VerValue'", TextView.class);
        target.rlMcu2Ver = Utils.findRequiredViewAsType(source, R.id.rl_mcu2_ver, "field 'rlMcu2Ver'", RelativeLayout.class);
        target.tvMcu3VerLabel = Utils.findRequiredViewAsType(source, R.id.tv_mcu3_ver_label, "field 'tvMcu3VerLabel'", TextView.class);
        target.tvMcu3VerValue = Utils.findRequiredViewAsType(source, R.id.tv_mcu3_ver_value, "field 'tvMcu3VerValue'", TextView.class);
        target.rlMcu3Ver = Utils.findRequiredViewAsType(source, R.id.rl_mcu3_ver, "field 'rlMcu3Ver'", RelativeLayout.class);
        target.llInverter = Utils.findRequiredViewAsType(source, R.id.ll_inverter, "field 'llInverter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch any of these views, or it gets a
        // NullPointerException.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.llTop = null;
        target.tvStatusLabel = null;
        target.tvStatusValue = null;
        target.rlStatus = null;
        target.tvSnLabel = null;
        target.tvSnValue = null;
        target.rlSn = null;
        target.tvWifiVerLabel = null;
        target.tvWifiVerValue = null;
        target.rlWifiVer = null;
        target.llWifi = null;
        target.tvInverterSnLabel = null;
        target.tvInverterSnValue = null;
        target.rlInverterSn = null;
        target.tvBmsVerLabel = null;
        target.tvBmsVerValue = null;
        target.rlBmsVer = null;
        target.tvMcu1VerLabel = null;
        target.tvMcu1VerValue = null;
        target.rlMcu1Ver = null;
        target.tvMcu2VerLabel = null;
        target.tvMcu2VerValue = null;
        target.rlMcu2Ver = null;
        target.tvMcu3VerLabel = null;
        target.tvMcu3VerValue = null;
        target.rlMcu3Ver = null;
        target.llInverter = null;
    }
}
