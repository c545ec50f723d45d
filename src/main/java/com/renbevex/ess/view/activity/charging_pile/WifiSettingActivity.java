/*
 * Shows a Wi-Fi settings screen whose layout holds name and password inputs, the iv_saoma image
 * and a save button. onCreate sets the layout, fits the header under the status bar, and makes the
 * back arrow close the screen. No presenter is supplied.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.inter.RxBasePresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class WifiSettingActivity extends RxMvpBaseActivity {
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
    @BindView(R.id.tv_wifi_password)
    TextView tvWifiPassword;
    @BindView(R.id.et_wifi_password)
    EditText etWifiPassword;
    @BindView(R.id.et_wifi_name)
    EditText etWifiName;
    @BindView(R.id.ll_wifi_password)
    LinearLayout llWifiPassword;
    @BindView(R.id.ll_wifi_name_main)
    LinearLayout llWifiNameMain;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any of the bound fields below are used.
        setContentView(R.layout.activity_wifi_setting);

        // ImmersionBar lays out the ll_top header to account for the status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        // The back arrow is made visible here and finishes the screen on tap.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCenter.setText(getString(R.string.wifi_top_label));

    }

    /**
     * No presenter is provided, and the screen makes no presenter calls.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
