/*
 * Shows a read-only device information screen for one inverter and fills it from a presenter's
 * asynchronous result. onCreate reads four Intent extras, sets up the title bar and back button,
 * then shows a loading indicator and asks the presenter to load data for device_id and inverterSn.
 * The presenter reports back through loadDeviceDataResult, which writes each value into its row
 * and shows "--" for empty ones. When there is no data, it shows a toast instead. Views are only
 * touched after setContentView, because the bound fields refer to views in that layout.
 */
package com.renbevex.ess.view.activity.single_phrase_online;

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
import com.renbevex.ess.contact.SinglePhraseOnlineDeviceInformationContact;
import com.renbevex.ess.entity.SinglePhraseDeviceInformationBean;
import com.renbevex.ess.presenter.SinglePhraseOnlineDeviceInformationPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

/**
 * Acts as the view half of the single-phase online device information contact; the generic
 * parameter fixes the presenter type, and createPresenter supplies the instance that is then
 * reachable as mvpPresenter.
 */
public class DeviceInformationActivity extends RxMvpBaseActivity<SinglePhraseOnlineDeviceInformationContact.SinglePhraseOnlineDeviceInformationPresenter> implements SinglePhraseOnlineDeviceInformationContact.SinglePhraseOnlineDeviceInformationView {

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
    @BindView(R.id.tv_inverter_model_label)
    TextView tvInverterModelLabel;
    @BindView(R.id.tv_inverter_model_value)
    TextView tvInverterModelValue;
    @BindView(R.id.rl_inverter_model)
    RelativeLayout rlInverterModel;
    @BindView(R.id.tv_inverter_sn_label)
    TextView tvInverterSnLabel;
    @BindView(R.id.tv_inverter_sn_value)
    TextView tvInverterSnValue;
    @BindView(R.id.rl_inverter_sn)
    RelativeLayout rlInverterSn;
    @BindView(R.id.tv_inverter_hardware_ver_label)
    TextView tvInverterHardwareVerLabel;
    @BindView(R.id.tv_inverter_hardware_ver_value)
    TextView tvInverterHardwareVerValue;
    @BindView(R.id.rl_inverter_hardware_ver)
    RelativeLayout rlInverterHardwareVer;
    @BindView(R.id.tv_inverter_mdsp_ver_label)
    TextView tvInverterMdspVerLabel;
    @BindView(R.id.tv_inverter_mdsp_ver_value)
    TextView tvInverterMdspVerValue;
    @BindView(R.id.rl_inverter_mdsp_ver)
    RelativeLayout rlInverterMdspVer;
    @BindView(R.id.tv_inverter_sdsp_ver_label)
    TextView tvInverterSdspVerLabel;
    @BindView(R.id.tv_inverter_sdsp_ver_value)
    TextView tvInverterSdspVerValue;
    @BindView(R.id.rl_inverter_sdsp_ver)
    RelativeLayout rlInverterSdspVer;
    @BindView(R.id.tv_inverter_arm_ver_label)
    TextView tvInverterArmVerLabel;
    @BindView(R.id.tv_inverter_arm_ver_value)
    TextView tvInverterArmVerValue;
    @BindView(R.id.rl_inverter_arm_ver)
    RelativeLayout rlInverterArmVer;
    @BindView(R.id.tv_arm_ver_label)
    TextView tvArmVerLabel;
    @BindView(R.id.tv_arm_ver_value)
    TextView tvArmVerValue;
    @BindView(R.id.rl_arm_ver)
    RelativeLayout rlArmVer;
    @BindView(R.id.tv_bms_firmware_vers_label)
    TextView tvBmsFirmwareVersLabel;
    @BindView(R.id.tv_bms_firmware_vers_value)
    TextView tvBmsFirmwareVersValue;
    @BindView(R.id.rl_bms_firmware_vers)
    RelativeLayout rlBmsFirmwareVers;
    @BindView(R.id.ll_inverter)
    LinearLayout llInverter;
    @BindView(R.id.tv_wifi_model_label)
    TextView tvWifiModelLabel;
    @BindView(R.id.tv_wifi_model_value)
    TextView tvWifiModelValue;
    @BindView(R.id.rl_wifi_model)
    RelativeLayout rlWifiModel;
    @BindView(R.id.tv_wifi_module_serial_number_label)
    TextView tvWifiModuleSerialNumberLabel;
    @BindView(R.id.tv_wifi_module_serial_number_value)
    TextView tvWifiModuleSerialNumberValue;
    @BindView(R.id.rl_wifi_module_serial_number)
    RelativeLayout rlWifiModuleSerialNumber;
    @BindView(R.id.tv_wifi_module_ver_label)
    TextView tvWifiModuleVerLabel;
    @BindView(R.id.tv_wifi_module_ver_value)
    TextView tvWifiModuleVerValue;
    @BindView(R.id.rl_wifi_module_ver)
    RelativeLayout rlWifiModuleVer;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    /**
     * Copied from the launching Intent in onCreate; only device_id and inverterSn are sent on to
     * the presenter.
     */
    private String station_id, device_id, inverterSn;
    private int productType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of the bound fields below, since ivLeft, tvCenter and the value
        // rows all live in this layout.
        setContentView(R.layout.activity_device_information2);
        // The activity must be started with an extras Bundle, as SettingCenterActivity does;
        // getExtras() returns null otherwise and each of these four calls would throw.
        station_id = getIntent().getExtras().getString("station_id");
        device_id = getIntent().getExtras().getString("device_id");
        // Bundle.getInt returns 0 when the key is absent, so a missing productType reads as 0
        // rather than failing; missing string keys read as null.
        productType = getIntent().getExtras().getInt("productType");
        inverterSn = getIntent().getExtras().getString("inverterSn");
        HexLog.e("接收到的inverterSn=" + inverterSn);
        HexLog.e("接收到的productType=" + productType);
        HexLog.e("接收到的station_id=" + station_id);
        HexLog.e("接收到的device_id=" + device_id);

        // Registers ll_top as the title bar so ImmersionBar offsets it below the status bar
        // instead of letting the status bar overlap it.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        // Tapping the left icon closes this screen and returns to whichever activity started it.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeviceInformationActivity.this.finish();
            }
        });
        tvCenter.setText(getString(R.string.device_information_label));

        // The request is made only when a presenter exists; if mvpPresenter is null, no loading
        // indicator is shown and the rows keep their layout defaults.
        if (mvpPresenter != null) {
            showLoading(getResources().getString(R.string.loading));
            mvpPresenter.loadDeviceData(device_id, inverterSn);
        }
    }

    @Override
    public SinglePhraseOnlineDeviceInformationContact.SinglePhraseOnlineDeviceInformationPresenter createPresenter() {
        return new SinglePhraseOnlineDeviceInformationPresenter(this);
    }

    /**
     * Called by the presenter with the loaded bean, and has three outcomes: a null bean shows the
     * generic failure toast; a bean with null data shows a toast with its message, or a no-data
     * toast when the message is empty; otherwise each value row is filled from the data.
     */
    @Override
    public void loadDeviceDataResult(SinglePhraseDeviceInformationBean bean) {
        if (bean != null) {
            if (bean.getData() != null) {
                // Each row follows the same rule: TextUtils.isEmpty treats null and "" alike, so
                // for example a product type name of "" or null shows "--", while "X1" shows "X1"
                // unchanged.
                if (!TextUtils.isEmpty(bean.getData().getProductTypeName())) {
                    tvInverterModelValue.setText(bean.getData().getProductTypeName());
                } else {
                    tvInverterModelValue.setText("--");
                }
                if (!TextUtils.isEmpty(bean.getData().getInverterSN())) {
                    tvInverterSnValue.setText(bean.getData().getInverterSN());
                } else {
                    tvInverterSnValue.setText("--");
                }
                // The three MCU version fields map in order to the hardware, MDSP and SDSP rows;
                // MCU1 goes to hardware, MCU2 to MDSP, and MCU3 to SDSP.
                if (!TextUtils.isEmpty(bean.getData().getMCU1Version())) {
                    tvInverterHardwareVerValue.setText(bean.getData().getMCU1Version());
                } else {
                    tvInverterHardwareVerValue.setText("--");
                }
                if (!TextUtils.isEmpty(bean.getData().getMCU2Version())) {
                    tvInverterMdspVerValue.setText(bean.getData().getMCU2Version());
                } else {
                    tvInverterMdspVerValue.setText("--");
                }
                if (!TextUtils.isEmpty(bean.getData().getMCU3Version())) {
                    tvInverterSdspVerValue.setText(bean.getData().getMCU3Version());
                } else {
                    tvInverterSdspVerValue.setText("--");
                }
                // BMS version fills the BMS firmware row; no other rows are written here, so any
                // row not set in this method keeps whatever text the layout gives it.
                if (!TextUtils.isEmpty(bean.getData().getBMSVersion())) {
                    tvBmsFirmwareVersValue.setText(bean.getData().getBMSVersion());
                } else {
                    tvBmsFirmwareVersValue.setText("--");
                }
            } else if (!TextUtils.isEmpty(bean.getMessage())) {
                ToastUtils.showToast(App.getInstance(), bean.getMessage());
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            }
        } else {
            // A null bean means nothing usable came back at all, so only the generic failure text
            // can be shown; the application context keeps the toast independent of this activity's
            // lifetime.
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }
}
