/*
 * Shows a device's information: the Wi-Fi module's online state and serial, the inverter serial
 * and three firmware versions. onCreate reads device_id from the intent, sets up the immersive
 * title bar and back button, and asks the presenter for the data under that id. The presenter
 * answers in getBasicDataResult, which fills the text rows on success and otherwise shows a toast.
 * The title bar set up in onCreate is destroyed in onDestroy before the base class's own teardown.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.DeviceInformationContact;
import com.renbevex.ess.entity.DeviceInformationDataEntity;
import com.renbevex.ess.presenter.DeviceInformationPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class ODMDeviceInformationActivity extends RxMvpBaseActivity<DeviceInformationContact.DeviceInformationPresenter> implements DeviceInformationContact.DeviceInformationView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_inverter_sn_label)
    TextView tvInverterSnLabel;
    @BindView(R.id.tv_inverter_sn_value)
    TextView tvInverterSnValue;
    @BindView(R.id.rl_inverter_sn)
    RelativeLayout rlInverterSn;
    @BindView(R.id.tv_mdsp_ver_label)
    TextView tvMdspVerLabel;
    @BindView(R.id.tv_mdsp_ver_value)
    TextView tvMdspVerValue;
    @BindView(R.id.rl_mdsp_ver)
    RelativeLayout rlMdspVer;
    @BindView(R.id.tv_sdsp_ver_label)
    TextView tvSdspVerLabel;
    @BindView(R.id.tv_sdsp_ver_value)
    TextView tvSdspVerValue;
    @BindView(R.id.rl_sdsp_ver)
    RelativeLayout rlSdspVer;
    @BindView(R.id.tv_arm_ver_label)
    TextView tvArmVerLabel;
    @BindView(R.id.tv_arm_ver_value)
    TextView tvArmVerValue;
    @BindView(R.id.rl_arm_ver)
    RelativeLayout rlArmVer;
    @BindView(R.id.tv_bms_ver_label)
    TextView tvBmsVerLabel;
    @BindView(R.id.tv_bms_ver_value)
    TextView tvBmsVerValue;
    @BindView(R.id.rl_bms_ver)
    RelativeLayout rlBmsVer;
    @BindView(R.id.ll_inverter)
    LinearLayout llInverter;
    @BindView(R.id.tv_sn_label)
    TextView tvSnLabel;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.rl_sn)
    RelativeLayout rlSn;
    @BindView(R.id.tv_wifi_ver_label)
    TextView tvWifiVerLabel;
    @BindView(R.id.tv_wifi_ver_value)
    TextView tvWifiVerValue;
    @BindView(R.id.rl_wifi_ver)
    RelativeLayout rlWifiVer;
    @BindView(R.id.tv_status_label)
    TextView tvStatusLabel;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Taken from the device_id extra; it is null if the extra is missing and is passed unchanged
     * to the presenter.
     */
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odm_device_information);
        ButterKnife.bind(ODMDeviceInformationActivity.this);
        // getExtras() must not be null, or onCreate throws here.
        deviceId = getIntent().getExtras().getString("device_id");
        HexLog.e("接收到的deviceId=" + deviceId);
        // Applies the immersion bar with ll_top as its title bar; this pairs with the destroy call
        // in onDestroy.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.device_information_label));
        mvpPresenter.getBasicData(deviceId);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, in the reverse order of setup.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    /**
     * There are three outcomes. A msg_code of operate.success with non-null data fills the rows.
     * Any other non-empty code, including operate.success with null data, shows a toast with the
     * message getMessageByResponseCode gives for that code. A null response or an empty code shows
     * a toast with response_failed_desc.
     */
    @Override
    public void getBasicDataResult(final DeviceInformationDataEntity data) {
        if (null != data && !TextUtils.isEmpty(data.getMsg_code())) {
            if (data.getMsg_code().equals("operate.success") && null != data.getData()) {
                // wifiStatus is compared as a string: "0" shows the online label, "1" the offline
                // label, and anything else, including null, shows --. Comparing from the literal
                // side keeps a null status from throwing.
                if ("0".equals(data.getData().getWifiStatus())) {
                    tvStatusValue.setText(getString(R.string.power_station_online3));
                } else if ("1".equals(data.getData().getWifiStatus())) {
                    tvStatusValue.setText(getString(R.string.power_station_offline3));
                } else {
                    tvStatusValue.setText("--");//其他情况显示为--
                }

                // Each following field shows its value, or -- when it is null or empty, since
                // TextUtils.isEmpty covers both. The MCU1, MCU2 and MCU3 versions fill the mdsp,
                // sdsp and arm rows in that order.
                if (!TextUtils.isEmpty(data.getData().getWifiSN())) {
                    tvSnValue.setText(data.getData().getWifiSN());
                } else {
                    tvSnValue.setText("--");
                }
                if (!TextUtils.isEmpty(data.getData().getInverterSN())) {
                    tvInverterSnValue.setText(data.getData().getInverterSN());
                } else {
                    tvInverterSnValue.setText("--");
                }
                if (!TextUtils.isEmpty(data.getData().getMCU1Version())) {
                    tvMdspVerValue.setText(data.getData().getMCU1Version());
                } else {
                    tvMdspVerValue.setText("--");
                }
                if (!TextUtils.isEmpty(data.getData().getMCU2Version())) {
                    tvSdspVerValue.setText(data.getData().getMCU2Version());
                } else {
                    tvSdspVerValue.setText("--");
                }
                if (!TextUtils.isEmpty(data.getData().getMCU3Version())) {
                    tvArmVerValue.setText(data.getData().getMCU3Version());
                } else {
                    tvArmVerValue.setText("--");
                }
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }

    /**
     * Supplies a DeviceInformationPresenter built with this activity as its view.
     */
    @Override
    public DeviceInformationContact.DeviceInformationPresenter createPresenter() {
        return new DeviceInformationPresenter(this);
    }
}
