/*
 * Looks up the header and network-option views of a NetworkConfigurationActivity by resource id,
 * stores them in that activity's fields, and later sets them all back to null. The constructor
 * does every lookup at once on the UI thread, so the layout must already be inflated. Unbind is
 * the matching release step and may run only once per binding object.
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

public class NetworkConfigurationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private NetworkConfigurationActivity target;

    /**
     * Uses the window's decor view as the search root, so any id anywhere in the activity's
     * content can be found, provided setContentView has already run.
     */
    @UiThread
    public NetworkConfigurationActivity_ViewBinding(NetworkConfigurationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Source is the root view searched for each id. The assignments write straight into target, so
     * its bound fields must not be private.
     */
    @UiThread
    public NetworkConfigurationActivity_ViewBinding(NetworkConfigurationActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is absent under source or the view is not of the given
        // class, and the quoted field text names the field in that failure.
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
        target.tvBluetoothReset = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_reset, "field 'tvBluetoothReset'", TextView.class);
        target.llEthernetSetting = Utils.findRequiredViewAsType(source, R.id.ll_ethernet_setting, "field 'llEthernetSetting'", RelativeLayout.class);
        target.tv4gSetting = Utils.findRequiredViewAsType(source, R.id.tv_4g_setting, "field 'tv4gSetting'", TextView.class);
        target.ll4gSetting = Utils.findRequiredViewAsType(source, R.id.ll_4g_setting, "field 'll4gSetting'", RelativeLayout.class);
        target.tvWifiSetting = Utils.findRequiredViewAsType(source, R.id.tv_wifi_setting, "field 'tvWifiSetting'", TextView.class);
        target.llWifiSetting = Utils.findRequiredViewAsType(source, R.id.ll_wifi_setting, "field 'llWifiSetting'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this must call super, since that call is the step that releases the
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        NetworkConfigurationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated call fails at the check above instead of
        // running again.
        this.target = null;

        // Dropping every view reference means the activity no longer keeps any of these views
        // reachable.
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
        target.llEthernetSetting = null;
        target.tv4gSetting = null;
        target.ll4gSetting = null;
        target.tvWifiSetting = null;
        target.llWifiSetting = null;
    }
}
