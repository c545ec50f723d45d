/*
 * Sets up a plain screen around the shared title bar. onCreate inflates the layout, keeps the bar
 * clear of the status bar, shows the back icon and wires it to close the screen, then sets the
 * title. It holds no state and runs no presenter logic.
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

/**
 * Maintenance setting screen in the charging_pile group. Only the title bar and the back control are set up here.
 */
public class MaintenanceSettingActivity extends RxMvpBaseActivity {

    /**
     * Views of the shared title bar. Only ivLeft and tvCenter are used here; the rest stay as the
     * layout leaves them.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_setting);
        // Must come after setContentView, since ll_top has to exist in the inflated layout;
        // ImmersionBar keeps the title bar clear of the status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCenter.setText(getString(R.string.pile_maintenance_setting_label));
    }

    @Override
    public RxBasePresenter createPresenter() {
        // No presenter is created, and nothing on this screen goes through one.
        return null;
    }
}
