/*
 * Shows one device's online status, serial numbers and firmware versions on a read-only screen.
 * onCreate reads the device id from the launching intent's extras, sets up the title bar and asks
 * the presenter for the device's basic data. The result arrives through getBasicDataResult, which
 * either fills the value TextViews or shows a toast. createPresenter supplies the
 * DeviceInformationPresenter that serves this request.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.DeviceInformationContact;
import com.renbevex.ess.entity.DeviceInformationDataEntity;
import com.renbevex.ess.presenter.DeviceInformationPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class DeviceInformationActivity extends RxMvpBaseActivity<DeviceInformationContact.DeviceInformationPresenter> implements DeviceInformationContact.DeviceInformationView {
    /**
     * Taken from the "device_id" intent extra and passed unchanged to the presenter's
     * getBasicData.
     */
    private String deviceId;
    /**
     * Views injected by ButterKnife by id from activity_device_information.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_status_label)
    TextView tvStatusLabel;
    @BindView(R.id.tv_status_value)
    TextView tvStatusValue;
    @BindView(R.id.tv_sn_label)
    TextView tvSnLabel;
    @BindView(R.id.tv_sn_value)
    TextView tvSnValue;
    @BindView(R.id.tv_wifi_ver_label)
    TextView tvWifiVerLabel;
    @BindView(R.id.tv_wifi_ver_value)
    TextView tvWifiVerValue;
    @BindView(R.id.tv_inverter_sn_label)
    TextView tvInverterSnLabel;
    @BindView(R.id.tv_inverter_sn_value)
    TextView tvInverterSnValue;
    @BindView(R.id.tv_bms_ver_label)
    TextView tvBmsVerLabel;
    @BindView(R.id.tv_bms_ver_value)
    TextView tvBmsVerValue;
    @BindView(R.id.tv_mcu1_ver_label)
    TextView tvMcu1VerLabel;
    @BindView(R.id.tv_mcu1_ver_value)
    TextView tvMcu1VerValue;
    @BindView(R.id.tv_mcu2_ver_label)
    TextView tvMcu2VerLabel;
    @BindView(R.id.tv_mcu2_ver_value)
    TextView tvMcu2VerValue;
    @BindView(R.id.tv_mcu3_ver_label)
    TextView tvMcu3VerLabel;
    @BindView(R.id.tv_mcu3_ver_value)
    TextView tvMcu3VerValue;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_sn)
    RelativeLayout rlSn;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.rl_wifi_ver)
    RelativeLayout rlWifiVer;
    @BindView(R.id.rl_inverter_sn)
    RelativeLayout rlInverterSn;
    @BindView(R.id.ll_inverter)
    LinearLayout llInverter;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.rl_bms_ver)
    RelativeLayout rlBmsVer;
    @BindView(R.id.rl_mcu1_ver)
    RelativeLayout rlMcu1Ver;
    @BindView(R.id.rl_mcu2_ver)
    RelativeLayout rlMcu2Ver;
    @BindView(R.id.rl_mcu3_ver)
    RelativeLayout rlMcu3Ver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_information);
        Bundle bundle = getIntent().getExtras();
        deviceId = bundle.getString("device_id");
        HexLog.e("接收到的deviceId=" + deviceId);
        // titleBar(R.id.ll_top) has ImmersionBar fit the top bar below the status bar. This is
        // paired with destroy() in onDestroy.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.device_information_label));
        // The request is sent last, after the content view and title are set up, so the result can
        // write into the bound views.
        mvpPresenter.getBasicData(deviceId);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state for this activity before the base class finishes its own
        // teardown.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public void getBasicDataResult(DeviceInformationDataEntity deviceInformationDataEntity) {
        // A missing entity or an empty msg_code gets only the generic failure toast.
        if (null == deviceInformationDataEntity || TextUtils.isEmpty(deviceInformationDataEntity.getMsg_code())) {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        } else {
            // Only the code "operate.success" together with non-null data fills the screen. A
            // success code with null data falls through to the else branch and shows the toast
            // mapped from that code.
            if (deviceInformationDataEntity.getMsg_code().equals("operate.success") && null != deviceInformationDataEntity.getData()) {
                // A wifi status of "0" shows online and "1" shows offline. Any other value leaves
                // the status text as it was.
                if (deviceInformationDataEntity.getData().getWifiStatus().equals("0")) {
                    tvStatusValue.setText(getString(R.string.power_station_online));
                } else if (deviceInformationDataEntity.getData().getWifiStatus().equals("1")) {
                    tvStatusValue.setText(getString(R.string.power_station_offline));
                }
                tvSnValue.setText(deviceInformationDataEntity.getData().getWifiSN());
                tvWifiVerValue.setText(deviceInformationDataEntity.getData().getWifiVersion());
                tvInverterSnValue.setText(deviceInformationDataEntity.getData().getInverterSN());
                tvBmsVerValue.setText(deviceInformationDataEntity.getData().getBMSVersion());
                tvMcu1VerValue.setText(deviceInformationDataEntity.getData().getMCU1Version());
                tvMcu2VerValue.setText(deviceInformationDataEntity.getData().getMCU2Version());
                tvMcu3VerValue.setText(deviceInformationDataEntity.getData().getMCU3Version());
            } else {
                // Any other code is turned into a toast message through getMessageByResponseCode.
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(deviceInformationDataEntity.getMsg_code()));
            }
        }
    }

    @Override
    public DeviceInformationContact.DeviceInformationPresenter createPresenter() {
        // Builds the presenter with this activity as its view.
        return new DeviceInformationPresenter(this);
    }
}
