/*
 * Attaches twenty-one views of a SettingCenterActivity to that activity's fields and detaches them
 * on unbind. These are the shared header views plus a text view and a row container for each
 * setting. The constructor performs every lookup at once, so the layout must already be in the
 * window. Unbind works only once per binding object, because it clears target before anything
 * else.
 */
package com.renbevex.ess.view.activity.charging_pile;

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
 * Implements Unbinder so the activity can release all its views through one call.
 */
public class SettingCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind, and is null afterwards.
     */
    private SettingCenterActivity target;

    /**
     * Delegates to the two-argument constructor with the window's decor view as root, which
     * reaches all content set through setContentView.
     */
    @UiThread
    public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source may be any view that contains every id below. A missing id throws at that lookup, so
     * the constructor never returns normally with only part of the fields set.
     */
    @UiThread
    public SettingCenterActivity_ViewBinding(SettingCenterActivity target, View source) {
        this.target = target;

        // Every lookup checks both presence and class, and the quoted text is the field name used
        // in the failure message.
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
        // For each setting, the TextView and its RelativeLayout row are bound separately. Both
        // must exist in the layout, even though the activity wires listeners only on the rows.
        target.tvBluetoothReset = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_reset, "field 'tvBluetoothReset'", TextView.class);
        target.llBluetoothReset = Utils.findRequiredViewAsType(source, R.id.ll_bluetooth_reset, "field 'llBluetoothReset'", RelativeLayout.class);
        target.tvBasicSetting = Utils.findRequiredViewAsType(source, R.id.tv_basic_setting, "field 'tvBasicSetting'", TextView.class);
        target.llBasicSetting = Utils.findRequiredViewAsType(source, R.id.ll_basic_setting, "field 'llBasicSetting'", RelativeLayout.class);
        target.tvLocalRateSetting = Utils.findRequiredViewAsType(source, R.id.tv_local_rate_setting, "field 'tvLocalRateSetting'", TextView.class);
        target.llLocalRateSetting = Utils.findRequiredViewAsType(source, R.id.ll_local_rate_setting, "field 'llLocalRateSetting'", RelativeLayout.class);
        target.tvNetworkSetting = Utils.findRequiredViewAsType(source, R.id.tv_network_setting, "field 'tvNetworkSetting'", TextView.class);
        target.llNetworkSetting = Utils.findRequiredViewAsType(source, R.id.ll_network_setting, "field 'llNetworkSetting'", RelativeLayout.class);
        target.tvMaintenanceSetting = Utils.findRequiredViewAsType(source, R.id.tv_maintenance_setting, "field 'tvMaintenanceSetting'", TextView.class);
        target.llMaintenanceSetting = Utils.findRequiredViewAsType(source, R.id.ll_maintenance_setting, "field 'llMaintenanceSetting'", RelativeLayout.class);
    }

    /**
     * Overrides have to call this, since it is what nulls the activity's view fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingCenterActivity target = this.target;
        // Guards against double release: once target is null, any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the guard above catches every later call.
        this.target = null;

        // All twenty-one fields are reset, matching the constructor's list one for one. A field
        // added there needs a matching line here too.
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
        target.tvBluetoothReset = null;
        target.llBluetoothReset = null;
        target.tvBasicSetting = null;
        target.llBasicSetting = null;
        target.tvLocalRateSetting = null;
        target.llLocalRateSetting = null;
        target.tvNetworkSetting = null;
        target.llNetworkSetting = null;
        target.tvMaintenanceSetting = null;
        target.llMaintenanceSetting = null;
    }
}
