/*
 * Menu screen that receives a station id, device id, product type and inverter serial through
 * intent extras and passes them on to three sub-screens. onCreate sets up the title bar, wires the
 * back arrow, and asks a RemoteControlPresenter for remote data using all four values. Each menu
 * row, bound through @OnClick, builds a bundle from the stored extras and opens its screen with
 * toActivity.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.log.HexLog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.RemoteControlContact;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.presenter.RemoteControlPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class SettingCenterActivity extends RxMvpBaseActivity<RemoteControlContact.RemoteControlPresenter> implements RemoteControlContact.RemoteControlView{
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
    @BindView(R.id.ll_parameter_settings)
    LinearLayout llParameterSettings;
    @BindView(R.id.tv_parameter_settings)
    TextView tvParameterSettings;
    @BindView(R.id.ll_device_information)
    LinearLayout llDeviceInformation;
    @BindView(R.id.tv_device_information)
    TextView tvDeviceInformation;
    @BindView(R.id.ll_inverter_commands)
    LinearLayout llInverterCommands;
    @BindView(R.id.tv_inverter_commands)
    TextView tvInverterCommands;
    /**
     * Set once in onCreate from the intent extras and afterwards only read and forwarded.
     */
    private String station_id;
    private String device_id;
    private int productType;
    private String inverterSn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_center);
        station_id=getIntent().getExtras().getString("station_id");
        device_id=getIntent().getExtras().getString("device_id");
        productType=getIntent().getExtras().getInt("productType");
        inverterSn=getIntent().getExtras().getString("inverterSn");
        HexLog.e("接收到的inverterSn="+inverterSn);
        HexLog.e("接收到的productType="+productType);
        HexLog.e("接收到的station_id="+station_id);
        HexLog.e("接收到的device_id="+device_id);
        // ImmersionBar adjusts the ll_top view to sit below the status bar; onDestroy releases
        // this setup.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.setting_center_label));
        // productType is passed to the presenter as text, for example 1 becomes "1".
        mvpPresenter.getRemoteData(station_id,device_id,productType+"",inverterSn);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick(R.id.ll_parameter_settings)
    public void clickParameterSetting() {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", station_id);
        bundle.putString("id", device_id);
        bundle.putInt("productType", productType);
        toActivity(ParameterSettingActivity.class, bundle);
    }
    @OnClick(R.id.ll_device_information)
    public void clickDeviceInformation(){
        Bundle bundle = new Bundle();
        bundle.putString("device_id", device_id);
        toActivity(DeviceInformationActivity.class, bundle);
    }
    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar set up in onCreate before the base class tears the activity
        // down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
    @OnClick(R.id.ll_inverter_commands)
    public void clickInverterCommands() {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", station_id);
        bundle.putString("id", device_id);
        bundle.putInt("productType", productType);
        toActivity(InvertCommandsActivity.class, bundle);
    }

    @Override
    public RemoteControlContact.RemoteControlPresenter createPresenter() {
        return new RemoteControlPresenter(this);
    }

    @Override
    public void getRemoteDataResult(RemoteControlDataEntity result) {

    }

    @Override
    public void getODMRemoteDataResult(ODMRemoteControlDataEntity result) {

    }
}
