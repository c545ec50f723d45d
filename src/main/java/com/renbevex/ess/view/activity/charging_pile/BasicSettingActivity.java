/*
 * Shows a static basic-settings screen in the charging_pile package. onCreate inflates
 * activity_basic_setting2, has ImmersionBar treat ll_top as the title bar, shows a back arrow that
 * closes the screen and sets the title from a string resource. The forty-one @BindView fields
 * correspond one to one with the assignments in BasicSettingActivity_ViewBinding and must already
 * hold views when onCreate reads them. In the shown code only ivLeft and tvCenter are touched, so
 * the device name, number and type, maximum current and power, software version, module model,
 * time and phone-sync rows get no text or listeners here.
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

public class BasicSettingActivity extends RxMvpBaseActivity {

    /**
     * The eleven title-bar fields from iv_left through ll_top use the same ids as the other
     * activities in this package. Each id must also exist in activity_basic_setting2, or binding
     * fails for the whole screen.
     */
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
     * Each settings row is held as a label TextView, a value TextView, a RelativeLayout row and a
     * LinearLayout wrapper. The time row differs: it carries extra battery-type views, and the
     * phone-sync row has no wrapper.
     */
    @BindView(R.id.tv_device_name_label)
    TextView tvDeviceNameLabel;
    @BindView(R.id.tv_device_name_setting)
    TextView tvDeviceNameSetting;
    @BindView(R.id.rl_device_name_setting)
    RelativeLayout rlDeviceNameSetting;
    @BindView(R.id.ll_device_name)
    LinearLayout llDeviceName;
    @BindView(R.id.tv_number_and_type_label)
    TextView tvNumberAndTypeLabel;
    @BindView(R.id.tv_number_and_type_setting)
    TextView tvNumberAndTypeSetting;
    @BindView(R.id.rl_number_and_type_setting)
    RelativeLayout rlNumberAndTypeSetting;
    @BindView(R.id.ll_number_and_type_setting)
    LinearLayout llNumberAndTypeSetting;
    @BindView(R.id.tv_maximum_current_and_power_label)
    TextView tvMaximumCurrentAndPowerLabel;
    @BindView(R.id.tv_maximum_current_and_power_setting)
    TextView tvMaximumCurrentAndPowerSetting;
    @BindView(R.id.rl_maximum_current_and_power_setting)
    RelativeLayout rlMaximumCurrentAndPowerSetting;
    @BindView(R.id.ll_maximum_current_and_power_setting)
    LinearLayout llMaximumCurrentAndPowerSetting;
    @BindView(R.id.tv_soft_version_label)
    TextView tvSoftVersionLabel;
    @BindView(R.id.tv_soft_version_setting)
    TextView tvSoftVersionSetting;
    @BindView(R.id.rl_soft_version_setting)
    RelativeLayout rlSoftVersionSetting;
    @BindView(R.id.ll_soft_version_setting)
    LinearLayout llSoftVersionSetting;
    @BindView(R.id.tv_module_model_label)
    TextView tvModuleModelLabel;
    @BindView(R.id.tv_module_model_setting)
    TextView tvModuleModelSetting;
    @BindView(R.id.rl_module_model_setting)
    RelativeLayout rlModuleModelSetting;
    @BindView(R.id.ll_module_model_setting)
    LinearLayout llModuleModelSetting;
    @BindView(R.id.tv_time_setting_label)
    TextView tvTimeSettingLabel;
    @BindView(R.id.tv_time_setting)
    TextView tvTimeSetting;
    @BindView(R.id.iv_battery_type_setting)
    ImageView ivBatteryTypeSetting;
    @BindView(R.id.tv_battery_type_unit)
    TextView tvBatteryTypeUnit;
    @BindView(R.id.ll_battery_type_setting_right)
    LinearLayout llBatteryTypeSettingRight;
    @BindView(R.id.rl_time_setting_setting)
    RelativeLayout rlTimeSettingSetting;
    @BindView(R.id.ll_time_setting)
    LinearLayout llTimeSetting;
    @BindView(R.id.tv_sync_with_phone_switch_label)
    TextView tvSyncWithPhoneSwitchLabel;
    @BindView(R.id.tv_sync_time)
    TextView tvSyncTime;
    @BindView(R.id.rl_sync_with_phone_switch)
    RelativeLayout rlSyncWithPhoneSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before any use of the bound fields below, because the views they point to
        // exist only once this layout is inflated.
        setContentView(R.layout.activity_basic_setting2);
        // Names ll_top as the title bar so that ImmersionBar keeps it clear of the status bar. The
        // id has to be present in the layout just set.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        // ivLeft is made visible here and wired to finish(). Tapping it closes this screen and
        // returns to whatever started it.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reading the title through getString makes it follow the device's language resources.
        tvCenter.setText(getString(R.string.basic_setting_label2));
    }

    /**
     * Supplies no presenter. Everything this screen shows is set directly in onCreate.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
