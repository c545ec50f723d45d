/*
 * Shows a settings menu with a back arrow and five rows: Bluetooth reset, basic settings, local
 * rate settings, network configuration and maintenance. Each row opens its own screen. Everything
 * is set up in onCreate after the layout is set. The screen keeps no state of its own and supplies
 * no presenter.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.inter.RxBasePresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class SettingCenterActivity extends RxMvpBaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Each setting has a text view and a RelativeLayout row. Only the rows get click listeners,
     * and the text views are not wired.
     */
    @BindView(R.id.tv_bluetooth_reset)
    TextView tvBluetoothReset;
    @BindView(R.id.ll_bluetooth_reset)
    RelativeLayout llBluetoothReset;
    @BindView(R.id.tv_basic_setting)
    TextView tvBasicSetting;
    @BindView(R.id.ll_basic_setting)
    RelativeLayout llBasicSetting;
    @BindView(R.id.tv_local_rate_setting)
    TextView tvLocalRateSetting;
    @BindView(R.id.ll_local_rate_setting)
    RelativeLayout llLocalRateSetting;
    @BindView(R.id.tv_network_setting)
    TextView tvNetworkSetting;
    @BindView(R.id.ll_network_setting)
    RelativeLayout llNetworkSetting;
    @BindView(R.id.tv_maintenance_setting)
    TextView tvMaintenanceSetting;
    @BindView(R.id.ll_maintenance_setting)
    RelativeLayout llMaintenanceSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any bound field below is touched.
        setContentView(R.layout.activity_setting_center2);

        // ImmersionBar adjusts the ll_top header for the status bar area.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        // The back arrow is made visible here and closes this screen without a result.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCenter.setText(getString(R.string.setting_label2));

        // Each row passes its target class to toActivity, and this code passes no extras.
        llBluetoothReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(BluetoothResetActivity.class);
            }
        });

        llBasicSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(BasicSettingActivity.class);
            }
        });

        llLocalRateSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(LocalRateSettingActivity.class);
            }
        });

        llNetworkSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network row leads to NetworkConfigurationActivity, whose binding covers
                // Ethernet, 4G and Wi-Fi rows.
                toActivity(NetworkConfigurationActivity.class);
            }
        });

        llMaintenanceSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(MaintenanceSettingActivity.class);
            }
        });

    }

    /**
     * No presenter is created, and nothing here calls one.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
