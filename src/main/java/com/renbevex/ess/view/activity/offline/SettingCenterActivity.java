/*
 * Settings hub for a device reached over Bluetooth. It reads the connected name from
 * GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME and, by substring tests, splits devices into three
 * families: names containing "KS" or "0123456789", names containing "BLE-GF", and all others.
 * onCreate shows or hides menu rows by family. Each row's click handler opens that family's
 * settings, network or maintenance screen, passing a family tag in a Bundle where the screen is
 * shared. Advanced and maintain rows first pass through the password dialog built in
 * showSureDialog, and a Wi-Fi receiver is paired across onResume and onPause.
 */
package com.renbevex.ess.view.activity.offline;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.Constant;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.RemoteControlContact;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.presenter.RemoteControlPresenter;
import com.renbevex.ess.utils.NetworkReceiver;
import com.renbevex.ess.view.activity.ECGWifiListActivity;
import com.renbevex.ess.view.activity.offline.single_phase.DeviceInformationActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

/**
 * Implements the remote-control view contract to match the presenter type; both result callbacks
 * below have empty bodies.
 */
public class SettingCenterActivity extends RxMvpBaseActivity<RemoteControlContact.RemoteControlPresenter> implements RemoteControlContact.RemoteControlView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_basic_setting)
    TextView tvBasicSetting;
    @BindView(R.id.ll_basic_setting)
    LinearLayout llBasicSetting;
    @BindView(R.id.tv_advanced_setting)
    TextView tvAdvancedSetting;
    @BindView(R.id.ll_advanced_setting)
    LinearLayout llAdvancedSetting;
    @BindView(R.id.tv_wifi_setting)
    TextView tvWifiSetting;
    @BindView(R.id.ll_wifi_setting)
    LinearLayout llWifiSetting;
    @BindView(R.id.tv_power_limit_advanced_setting)
    TextView tvPowerLimitAdvancedSetting;
    @BindView(R.id.ll_power_limit_setting)
    LinearLayout llPowerLimitSetting;
    @BindView(R.id.tv_maintenance_information_setting)
    TextView tvMaintenanceInformationSetting;
    @BindView(R.id.ll_maintenance_information_setting)
    LinearLayout llMaintenanceInformationSetting;
    @BindView(R.id.tv_device_information_setting)
    TextView tvDeviceInformationSetting;
    @BindView(R.id.ll_device_information_setting)
    LinearLayout llDeviceInformationSetting;
    @BindView(R.id.tv_maintain_setting)
    TextView tvMaintainSetting;
    @BindView(R.id.ll_maintain_setting)
    LinearLayout llMaintainSetting;
    /**
     * Model string from the launching intent's "models" extra; it is used only when forwarding to
     * the single-phase advanced settings screen.
     */
    private String gf_model;

    /**
     * A new receiver is created on each onResume, and onPause unregisters the instance from the
     * latest onResume.
     */
    private NetworkReceiver mWifiReceiver;
    private WifiManager wifiManager;
    private IntentFilter mWifiIntentFilter;
    /**
     * The dialog state below is overwritten on every showSureDialog call, so it refers to the most
     * recently shown password dialog.
     */
    private AlertDialog dialog;
    private TextView tv_dialog_bottom_cancel, tv_dialog_bottom_submit, tv_dialog_center_desc;
    private EditText et_password;
    private ImageView iv_dialog_top_close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // the next line would throw.
        Bundle bundle = getIntent().getExtras();
        gf_model = bundle.getString("models");
        setContentView(R.layout.activity_offline_setting_center);
        // Binding has to follow setContentView because every @BindView id is looked up in the
        // window's content, and ImmersionBar on the next line finds ll_top by id in that same
        // content.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        //初始化显示
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.setting_center_label));
        // Row visibility by family: KS or digit-string names show only advanced, BLE-GF names show
        // device information and advanced, and all others show advanced and power limit.
        // Maintenance information is hidden in every branch, while the basic, Wi-Fi and maintain
        // rows keep what the layout sets. The KS test runs first, so a name containing both "KS"
        // and "BLE-GF" counts as KS.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            llAdvancedSetting.setVisibility(View.VISIBLE);
            llPowerLimitSetting.setVisibility(View.GONE);
            llDeviceInformationSetting.setVisibility(View.GONE);
            llMaintenanceInformationSetting.setVisibility(View.GONE);

        } else {
            if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                llDeviceInformationSetting.setVisibility(View.VISIBLE);
                llMaintenanceInformationSetting.setVisibility(View.GONE);
                llPowerLimitSetting.setVisibility(View.GONE);
                llAdvancedSetting.setVisibility(View.VISIBLE);
            } else {
                llDeviceInformationSetting.setVisibility(View.GONE);
                llMaintenanceInformationSetting.setVisibility(View.GONE);
                llAdvancedSetting.setVisibility(View.VISIBLE);
                llPowerLimitSetting.setVisibility(View.VISIBLE);
            }

        }

        // Opens the single-phase device information screen for any family, though onCreate makes
        // this row visible only for BLE-GF names.
        llDeviceInformationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toActivity(DeviceInformationActivity.class);
            }
        });

        // Passes the family to the shared MaintainActivity as the "types" extra ("ksd", "gf" or
        // "odm"), using the same KS-first order as the visibility check.
        llMaintenanceInformationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("types", "ksd");
                    toActivity(MaintainActivity.class, bundle);
                } else {
                    if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("types", "gf");
                        toActivity(MaintainActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("types", "odm");
                        toActivity(MaintainActivity.class, bundle);
                    }
                }


            }
        });

        // Opens the password dialog in mode 3, which leads to MaintainActivity once the matching
        // password is entered.
        llMaintainSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(3);

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so clickWifiSetting treats the phone as not on Wi-Fi until
        // something assigns this field again after this point.
        Constant.LOCAL_CONNECT_WIFI_NAME = "";
        mWifiReceiver = new NetworkReceiver();
        mWifiIntentFilter = new IntentFilter();
        mWifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mWifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mWifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mWifiIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        // Listens for Wi-Fi state, network state, supplicant and connectivity broadcasts while the
        // activity is in the foreground.
        registerReceiver(mWifiReceiver, mWifiIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror the registerReceiver in onResume, because unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        unregisterReceiver(mWifiReceiver);
    }

    /**
     * Shows the password dialog.
     *
     * @param which 2 opens the advanced settings, 3 the maintenance page
     */
    public void showSureDialog(int which) {
        // ShowDialog leaves the dialog it builds in the static UtilAlertDialog.dialog, which is
        // read on the next line, so these two steps must stay in this order.
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog2, false);
        dialog = UtilAlertDialog.dialog;
        // With both flags off, back presses and outside taps do nothing; only the close icon,
        // cancel, or a matching password dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        tv_dialog_center_desc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);

        tv_dialog_center_desc.setText(getString(R.string.enter_the_password_desc));
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);


        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, so this works even though et_password is assigned further
                // down, after the listener is attached.
                String admin_password = et_password.getText().toString();
                // Only modes 2 and 3 are handled; for any other value submit does nothing and the
                // dialog stays open until closed.
                if (which == 2) {
                    // The text must equal this mode's fixed value exactly, case included. Empty or
                    // mismatched input shows a toast and leaves the dialog open for another try.
                    if (TextUtils.isEmpty(admin_password) || !admin_password.equals("hx123456")) {
                        ToastUtils.showToast(App.getInstance(), R.string.err_password_desc);
                    } else {
                        // After dismissing, opens the family's advanced screen: the ksd variant
                        // for KS names, the single-phase variant with gf_model for BLE-GF, and
                        // this package's own class otherwise.
                        dialog.dismiss();
                        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
                            toActivity(com.renbevex.ess.view.activity.offline.ksd.AdvancedSettingActivity.class);
                        } else {
                            if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("models", gf_model);
                                toActivity(com.renbevex.ess.view.activity.offline.single_phase.AdvancedSettingActivity.class, bundle);
                            } else
                                toActivity(AdvancedSettingActivity.class);
                        }
                    }
                } else if (which == 3) {
                    // Mode 3 compares against a different fixed value from mode 2.
                    if (TextUtils.isEmpty(admin_password) || !admin_password.equals("hx000901")) {
                        ToastUtils.showToast(App.getInstance(), R.string.err_password_desc);
                    } else {
                        dialog.dismiss();
                        // KS names are still tested before GF, so a name containing both "KS" and
                        // "GF" gets "ksd".
                        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("types", "ksd");
                            toActivity(MaintainActivity.class, bundle);
                        } else {
                            // This match is looser than the BLE-GF test used elsewhere. Any name
                            // containing "GF" gets "gf", otherwise any name containing "BLE" gets
                            // "odm", and a name with neither also gets "odm".
                            if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("GF")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("types", "gf");
                                toActivity(MaintainActivity.class, bundle);
                            } else if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("types", "odm");
                                toActivity(MaintainActivity.class, bundle);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putString("types", "odm");
                                toActivity(MaintainActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        });
        et_password = (EditText) dialog.findViewById(R.id.et_password);
        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // let the password field take focus and show the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public RemoteControlContact.RemoteControlPresenter createPresenter() {
        // Supplies the presenter that the base class is typed on, with this activity as its view.
        return new RemoteControlPresenter(this);
    }

    /**
     * Empty body, so any remote data delivered to this view is ignored here.
     */
    @Override
    public void getRemoteDataResult(RemoteControlDataEntity remoteControlDataEntity) {

    }

    @Override
    public void getODMRemoteDataResult(ODMRemoteControlDataEntity remoteControlDataEntity) {

    }

    /**
     * Adds nothing beyond the base class initialization.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @OnClick(R.id.ll_basic_setting)
    public void clickBasicSetting() {
        // Logs the device name before routing, so the chosen family can be traced.
        HexLog.e("当前蓝牙连接的设备名称=" + GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME);
        // Three same-named screens live in different packages: ksd for KS names, single_phase for
        // BLE-GF, and this package's BasicSettingActivity for the rest.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            toActivity(com.renbevex.ess.view.activity.offline.ksd.BasicSettingActivity.class);
        } else {
            if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                toActivity(com.renbevex.ess.view.activity.offline.single_phase.BasicSettingActivity.class);
            } else toActivity(BasicSettingActivity.class);
        }
    }

    @OnClick(R.id.ll_advanced_setting)
    public void clickAdvancedSetting() {
        showSureDialog(2);
    }

    @OnClick(R.id.ll_wifi_setting)
    public void clickWifiSetting() {
        HexLog.e("当前Constant.LOCAL_CONNECT_WIFI_NAME=" + Constant.LOCAL_CONNECT_WIFI_NAME);
        // Only the KS family checks the phone's current Wi-Fi before opening network settings.
        // BLE-GF and other names go straight there with the "type" extra set to "GF" or "ODM", a
        // different key from the "types" given to MaintainActivity.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            // An empty name, as left by every onResume, counts as not connected and leads to a
            // toast and the Wi-Fi picker.
            if (!TextUtils.isEmpty(Constant.LOCAL_CONNECT_WIFI_NAME)) {
                StringBuffer buffer = new StringBuffer();
                int length = Constant.RIGHT_WIFI_NAME_RULE.length();
                HexLog.e("当前length=" + length);
                String local_str = "";
                // Copies the first min(rule length, name length) characters of the current SSID.
                // If the rule were "AB", the name "abXY" yields "ab", which matches below ignoring
                // case. The name "a" yields "a", which fails, so any name shorter than the rule
                // fails.
                for (int i = 0; i < length && i < Constant.LOCAL_CONNECT_WIFI_NAME.length(); i++) {
                    String str = Constant.LOCAL_CONNECT_WIFI_NAME.substring(i, i + 1);
                    buffer.append(str);
                }
                local_str = buffer.toString();
                HexLog.e("当前local_str=" + local_str);

                // Case-insensitive prefix check; on failure the toast names the required prefix
                // and the user is sent to pick another network.
                if (local_str.equalsIgnoreCase(Constant.RIGHT_WIFI_NAME_RULE)) {
                    //获取到当前连接的Wifi
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "KSD");
                    toActivity(NetworkSettingActivity.class, bundle);
                } else {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.name_of_wifi_must_start_with_desc) + " " + Constant.RIGHT_WIFI_NAME_RULE);
                    gotoSystemWifi();
                }
            } else {
                ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.not_connected_to_any_wifi_desc));
                gotoSystemWifi();
            }

        } else {
            if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "GF");
                toActivity(NetworkSettingActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", "ODM");
                toActivity(NetworkSettingActivity.class, bundle);
            }

        }
    }

    public void gotoSystemWifi() {
        // API level 29 and above opens the system Wi-Fi picker through ACTION_PICK_WIFI_NETWORK,
        // while lower levels use the in-app ECGWifiListActivity.
        if (Build.VERSION.SDK_INT >= 29) {
            Intent intent = new Intent();
            intent.setAction(WifiManager.ACTION_PICK_WIFI_NETWORK);
            startActivity(intent);
        } else {
            toActivity(ECGWifiListActivity.class);
        }
    }

    @OnClick(R.id.ll_power_limit_setting)
    public void clickPowerLimitSetting() {
        // KS names do nothing here. onCreate hides this row for KS and BLE-GF names, so it opens
        // the screen only for the remaining family.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {

        } else {
            toActivity(PowerLimitSettingActivity.class);
        }
    }


    @Override
    protected void onDestroy() {
        // Releases this activity's ImmersionBar state before the base teardown runs.
        ImmersionBar.with(this).destroy();
        super.onDestroy();

    }


}
