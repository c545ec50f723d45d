/*
 * Shows a menu of five settings entries for one device and opens the chosen settings screen,
 * passing on the device_id, id and productType it was launched with. onCreate reads those three
 * values from the launching intent and sets up the header. ParameterSettingActivity_ViewBinding
 * wires the five rows to clickAction, which chooses the target activity by the clicked view's id.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

public class ParameterSettingActivity extends RxMvpBaseActivity {

    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.ll_basic_setting)
    LinearLayout llBasicSetting;
    @BindView(R.id.ll_eps_setting)
    LinearLayout llEpsSetting;
    @BindView(R.id.ll_selfuse_mode_setting)
    LinearLayout llSelfuseModeSetting;
    @BindView(R.id.ll_forced_mode_setting)
    LinearLayout llForcedModeSetting;
    @BindView(R.id.ll_custom_mode_setting)
    LinearLayout llCustomModeSetting;

    /**
     * These three values are copied from the intent in onCreate and forwarded unchanged to every
     * child screen.
     */
    private String device_id;
    private String id;
    private int productType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_setting);

        // The launching intent must carry an extras bundle. getInt returns 0 when productType is
        // absent, so a missing key looks the same as the initial value.
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");
        productType = getIntent().getExtras().getInt("productType");

        HexLog.e("当前接收到的productType=" + productType);
        HexLog.e("当前接收到的device_id=" + device_id);
        HexLog.e("当前接收到的id=" + id);

        // The header's back button just finishes this screen.
        headLayout.showTitle(R.string.parameter_setting_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.ll_basic_setting, R.id.ll_eps_setting, R.id.ll_selfuse_mode_setting, R.id.ll_forced_mode_setting, R.id.ll_custom_mode_setting})
    public void clickAction(View v) {
        // A fresh bundle is built on each tap with the same three keys this screen received, so
        // each child can read them the way onCreate does here.
        Bundle bundle = new Bundle();
        bundle.putString("device_id", device_id);
        bundle.putString("id", id);
        bundle.putInt("productType", productType);
        // Compares the id against the five ids listed in @OnClick; an id outside that list opens
        // nothing.
        if (v.getId() == R.id.ll_basic_setting) {
            toActivity(BasicSettingsActivity.class, bundle);
        } else if (v.getId() == R.id.ll_eps_setting) {
            toActivity(EpsSettingActivity.class, bundle);
        } else if (v.getId() == R.id.ll_selfuse_mode_setting) {
            toActivity(SelfUseModeSettingActivity.class, bundle);
        } else if (v.getId() == R.id.ll_forced_mode_setting) {
            toActivity(ForcedChargeAndDischargeActivity.class, bundle);
        } else if (v.getId() == R.id.ll_custom_mode_setting) {
            toActivity(CustomOperatingModeSettingActivity.class, bundle);
        }
    }

    @Override
    public RxBasePresenter createPresenter() {
        // Returns null, so no presenter is supplied for this screen.
        return null;
    }
}
