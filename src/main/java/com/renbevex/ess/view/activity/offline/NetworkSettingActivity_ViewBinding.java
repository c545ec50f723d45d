/*
 * Binds the views of a NetworkSettingActivity layout into its fields and wires a click handler on
 * the back icon. Construction looks up each id under the root view and stores the typed view in
 * the activity field. For iv_left it also keeps the view in this object and attaches a debouncing
 * listener that calls clickFinish on the activity. unbind clears the fields, detaches that
 * listener and may run only once. Until then the listener keeps the activity reachable through the
 * view.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class NetworkSettingActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the views. unbind sets it to null, which makes a repeated unbind
     * detectable.
     */
    private NetworkSettingActivity target;

    /**
     * Held apart from target.ivLeft because unbind nulls that field first but still needs this
     * view to remove its click listener.
     */
    private View ivLeftView;

    @UiThread
    public NetworkSettingActivity_ViewBinding(NetworkSettingActivity target) {
        // Uses the window decor view as the search root, so the activity must have set its content
        // view before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NetworkSettingActivity_ViewBinding(final NetworkSettingActivity target, View source) {
        this.target = target;

        View view;
        // Fetched untyped first so the same reference can receive the listener. The description
        // names both the field and the method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'clickFinish'");
        // Throws if the view with id iv_left is not an ImageView.
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the main thread
        // has handled the previous one, so a fast double tap calls clickFinish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The captured target keeps the activity reachable from this view until unbind
                // detaches the listener.
                target.clickFinish();
            }
        });
        // Every remaining id is required and type-checked. A missing view or one of another class
        // throws during construction, naming the field in the message.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
        target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
        target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
        target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'etWifiName'", EditText.class);
        target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
        target.tvWifiPassword = Utils.findRequiredViewAsType(source, R.id.tv_wifi_password, "field 'tvWifiPassword'", TextView.class);
        target.etWifiPassword = Utils.findRequiredViewAsType(source, R.id.et_wifi_password, "field 'etWifiPassword'", EditText.class);
        target.llWifiPassword = Utils.findRequiredViewAsType(source, R.id.ll_wifi_password, "field 'llWifiPassword'", LinearLayout.class);
        target.llWifiNameMain = Utils.findRequiredViewAsType(source, R.id.ll_wifi_name_main, "field 'llWifiNameMain'", LinearLayout.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
        target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
        target.tvEthernet = Utils.findRequiredViewAsType(source, R.id.tv_ethernet, "field 'tvEthernet'", TextView.class);
        // etSsid and etPwd are bound separately from etWifiName and etWifiPassword above, so the
        // layout must contain all four EditText ids.
        target.etSsid = Utils.findRequiredViewAsType(source, R.id.et_ssid, "field 'etSsid'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.tvWifiConfirm = Utils.findRequiredViewAsType(source, R.id.tv_wifi_confirm, "field 'tvWifiConfirm'", TextView.class);
        target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
        target.tvEthernetModeLabel = Utils.findRequiredViewAsType(source, R.id.tv_ethernet_mode_label, "field 'tvEthernetModeLabel'", TextView.class);
        target.tvEthernetModeSetting = Utils.findRequiredViewAsType(source, R.id.tv_ethernet_mode_setting, "field 'tvEthernetModeSetting'", TextView.class);
        target.ivEthernetModeSetting = Utils.findRequiredViewAsType(source, R.id.iv_ethernet_mode_setting, "field 'ivEthernetModeSetting'", ImageView.class);
        target.tvEthernetModeUnit = Utils.findRequiredViewAsType(source, R.id.tv_ethernet_mode_unit, "field 'tvEthernetModeUnit'", TextView.class);
        target.llEthernetModeSettingRight = Utils.findRequiredViewAsType(source, R.id.ll_ethernet_mode_setting_right, "field 'llEthernetModeSettingRight'", LinearLayout.class);
        target.rlEthernetModeSetting = Utils.findRequiredViewAsType(source, R.id.rl_ethernet_mode_setting, "field 'rlEthernetModeSetting'", RelativeLayout.class);
        target.llEthernetMode = Utils.findRequiredViewAsType(source, R.id.ll_ethernet_mode, "field 'llEthernetMode'", LinearLayout.class);
        // The static address inputs are required too, so they must exist in the layout even when
        // they are not shown.
        target.etIpv4 = Utils.findRequiredViewAsType(source, R.id.et_ipv4, "field 'etIpv4'", EditText.class);
        target.etNetmask = Utils.findRequiredViewAsType(source, R.id.et_netmask, "field 'etNetmask'", EditText.class);
        target.etGateway = Utils.findRequiredViewAsType(source, R.id.et_gateway, "field 'etGateway'", EditText.class);
        target.llStatic = Utils.findRequiredViewAsType(source, R.id.ll_static, "field 'llStatic'", LinearLayout.class);
        target.tvEthernetConfirm = Utils.findRequiredViewAsType(source, R.id.tv_ethernet_confirm, "field 'tvEthernetConfirm'", TextView.class);
        target.llEthernet = Utils.findRequiredViewAsType(source, R.id.ll_ethernet, "field 'llEthernet'", LinearLayout.class);
        target.llGf = Utils.findRequiredViewAsType(source, R.id.ll_gf, "field 'llGf'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkSettingActivity target = this.target;
        // Throws on a second unbind, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field so the activity drops its references, and later reads of these
        // fields see null.
        target.ivLeft = null;
        target.tvCenter = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ivRightAdd = null;
        target.ivRightAction = null;
        target.ivRightAlarm = null;
        target.ivRightPoint = null;
        target.llTop = null;
        target.etWifiName = null;
        target.ivSaoma = null;
        target.tvWifiPassword = null;
        target.etWifiPassword = null;
        target.llWifiPassword = null;
        target.llWifiNameMain = null;
        target.tvNext = null;
        target.llOther = null;
        target.tvWifi = null;
        target.tvEthernet = null;
        target.etSsid = null;
        target.etPwd = null;
        target.tvWifiConfirm = null;
        target.llWifi = null;
        target.tvEthernetModeLabel = null;
        target.tvEthernetModeSetting = null;
        target.ivEthernetModeSetting = null;
        target.tvEthernetModeUnit = null;
        target.llEthernetModeSettingRight = null;
        target.rlEthernetModeSetting = null;
        target.llEthernetMode = null;
        target.etIpv4 = null;
        target.etNetmask = null;
        target.etGateway = null;
        target.llStatic = null;
        target.tvEthernetConfirm = null;
        target.llEthernet = null;
        target.llGf = null;

        // Detaching the listener breaks the link from the view to the captured activity. It uses
        // ivLeftView because target.ivLeft was already nulled above.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
