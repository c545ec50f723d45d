/*
 * Mode picker screen that sends the user either to the Bluetooth device list or to the
 * charging-pile index screen. onCreate inflates the layout, binds the annotated views and fits the
 * top bar under the status bar with ImmersionBar. It then wires the back arrow to finish and the
 * two mode rows to open their target activities. onDestroy releases the ImmersionBar setup.
 */
package com.renbevex.ess.view.activity.offline;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.inter.RxBasePresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.activity.charging_pile.ChargingPileIndexActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

/**
 * 选择模式：WIFI/本地蓝牙
 */
public class ChooseModeActivity extends RxMvpBaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bluetooth_mode)
    RelativeLayout llBluetoothMode;
    @BindView(R.id.ll_wifi_mode)
    RelativeLayout llWifiMode;
    @BindView(R.id.tv_bluetooth_mode)
    TextView tvBluetoothMode;
    @BindView(R.id.tv_wifi_mode)
    TextView tvWifiMode;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_mode);
        // Binding must follow setContentView so the annotated views exist to be found.
        ButterKnife.bind(this);
        // Pads R.id.ll_top so the title bar sits below the status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.local_mode_label));
        llBluetoothMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(BlueToothListActivity.class);
            }
        });

        llWifiMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ChargingPileIndexActivity.class);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }


    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state created in onCreate before the activity is torn down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

}
