/*
 * Shows a Bluetooth reset screen. onCreate inflates activity_bluetooth_reset, has ImmersionBar
 * treat ll_top as the title bar, shows a back arrow that finishes the activity and sets the title
 * text. Its thirteen bound fields match BluetoothResetActivity_ViewBinding one to one and must
 * already be bound when onCreate reads them right after setContentView.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.inter.RxBasePresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class BluetoothResetActivity extends RxMvpBaseActivity {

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
     * Text and button of the restart section. They are the only fields here that are not part of
     * the shared title bar.
     */
    @BindView(R.id.tv_restart_desc)
    TextView tvRestartDesc;
    @BindView(R.id.tv_restart)
    TextView tvRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation has to come before every use of ivLeft, tvCenter and tvRestart below.
        setContentView(R.layout.activity_bluetooth_reset);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title comes from the bluetooth_reset_label string resource, so it follows the device
        // language.
        tvCenter.setText(getString(R.string.bluetooth_reset_label));
        tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
