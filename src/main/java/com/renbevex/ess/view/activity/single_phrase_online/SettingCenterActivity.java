/*
 * Offers a small settings hub for one device, with rows that open the basic settings screen or the
 * device information screen. onCreate reads station_id, device_id, productType and inverterSn from
 * the Intent extras and keeps them in fields. Each row's click handler packs the same four values
 * into a fresh Bundle under the same keys, which lets the next screen read them back. The activity
 * loads nothing itself, so it uses no presenter.
 */
package com.renbevex.ess.view.activity.single_phrase_online;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.log.HexLog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

/**
 * Extends the base activity as a raw type because createPresenter returns no presenter here.
 */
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
    @BindView(R.id.tv_basic_setting)
    TextView tvBasicSetting;
    @BindView(R.id.ll_basic_setting)
    RelativeLayout llBasicSetting;
    @BindView(R.id.tv_device_information)
    TextView tvDeviceInformation;
    @BindView(R.id.ll_device_information)
    RelativeLayout llDeviceInformation;

    private String station_id, device_id, inverterSn;
    private int productType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_center3);
        // Requires an extras Bundle from the caller; getExtras() returns null otherwise and these
        // reads throw.
        station_id = getIntent().getExtras().getString("station_id");
        device_id = getIntent().getExtras().getString("device_id");
        productType = getIntent().getExtras().getInt("productType");
        inverterSn = getIntent().getExtras().getString("inverterSn");
        HexLog.e("接收到的inverterSn=" + inverterSn);
        HexLog.e("接收到的productType=" + productType);
        HexLog.e("接收到的station_id=" + station_id);
        HexLog.e("接收到的device_id=" + device_id);

        // Same title-bar setup as the screens it opens, keeping ll_top clear of the status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingCenterActivity.this.finish();
            }
        });
        tvCenter.setText(getString(R.string.parameter_setting_label));

        // Forwards all four values with the exact keys the next screens read in their own
        // onCreate, so renaming a key here requires the same change there.
        llBasicSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("station_id", station_id);
                bundle.putString("device_id", device_id);
                bundle.putInt("productType", productType);
                bundle.putString("inverterSn", inverterSn);
                toActivity(BasicSettingActivity.class, bundle);
            }
        });

        // DeviceInformationActivity reads these four keys from its extras and passes device_id and
        // inverterSn on to its presenter.
        llDeviceInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("station_id", station_id);
                bundle.putString("device_id", device_id);
                bundle.putInt("productType", productType);
                bundle.putString("inverterSn", inverterSn);
                toActivity(DeviceInformationActivity.class, bundle);
            }
        });
    }

    /**
     * Returns null because this screen only navigates and needs no data layer.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
