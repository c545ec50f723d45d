/*
 * Shows the ODM setting center, a screen whose three entries open the basic settings, the advanced
 * settings and the device information screens. onCreate binds the views, reads the station,
 * device, product type and serial extras into fields, and asks the presenter for remote data with
 * them. The click handlers read those same fields, so onCreate must fill them before any entry is
 * tapped. The advanced entry is guarded by a password dialog built in showSureDialog, and only a
 * matching entry opens the next screen.
 */
package com.renbevex.ess.view.activity.odm_part;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.RemoteControlContact;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.presenter.ODMRemoteControlPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

/**
 * ODM设置中心
 */
public class ODMSettingCenterActivity extends RxMvpBaseActivity<RemoteControlContact.RemoteControlPresenter> implements RemoteControlContact.RemoteControlView {
    /**
     * ButterKnife.bind in onCreate fills these fields, so they stay null until then and are
     * cleared again when the binding's unbind runs.
     */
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
    @BindView(R.id.tv_basic_setting)
    TextView tvBasicSetting;
    @BindView(R.id.ll_basic_setting)
    LinearLayout llBasicSetting;
    @BindView(R.id.tv_advanced_setting)
    TextView tvAdvancedSetting;
    @BindView(R.id.ll_advanced_setting)
    LinearLayout llAdvancedSetting;
    @BindView(R.id.tv_device_information)
    TextView tvDeviceInformation;
    @BindView(R.id.ll_device_information)
    LinearLayout llDeviceInformation;
    /**
     * showSureDialog looks these dialog views up again on every call, so they always refer to the
     * most recently built dialog.
     */
    private ImageView iv_dialog_top_close;
    private EditText et_password;
    private AlertDialog dialog;
    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_bottom_submit;
    private int productType;
    /**
     * These identifiers are copied from the intent extras and forwarded to the child screens, and
     * each may be null if its extra was absent.
     */
    private String station_id, device_id, inverterSn;
    private TextView tv_dialog_center_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odm_setting_center);
        // Binding must come after setContentView because it looks the annotated views up in the
        // inflated layout, and ImmersionBar needs ll_top to be present as well.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)    //解决状态栏和布局重叠问题
                .init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.setting_center_label));
        // The starting intent must carry an extras bundle, since getExtras() returns null without
        // one and these lines would throw; a missing int extra reads as 0.
        station_id = getIntent().getExtras().getString("station_id");
        device_id = getIntent().getExtras().getString("device_id");
        productType = getIntent().getExtras().getInt("productType");
        inverterSn = getIntent().getExtras().getString("inverterSn");
        HexLog.e("接收到的inverterSn=" + inverterSn);
        HexLog.e("接收到的station_id=" + station_id);
        HexLog.e("接收到的device_id=" + device_id);
        HexLog.e("接收到的productType=" + productType);
        // Concatenating with "" turns each value into a String, so a null id is sent as the text
        // "null", while inverterSn is passed as it is.
        mvpPresenter.getRemoteData(station_id + "", device_id + "", productType + "", inverterSn);
    }


    @Override
    public void getRemoteDataResult(RemoteControlDataEntity remoteDataEntity) {

    }

    /**
     * Builds and shows the password dialog that guards the advanced settings;
     * UtilAlertDialog.ShowDialog leaves the dialog in a static field that is read right after, so
     * every view lookup below depends on that call coming first.
     */
    public void showSureDialog() {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog2, false);
        dialog = UtilAlertDialog.dialog;
        // Back presses and outside taps are blocked, so only the cancel, close or submit views
        // dismiss the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_center_desc = dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = dialog.findViewById(R.id.tv_dialog_top_label);
        tv_dialog_center_desc.setText(getString(R.string.enter_the_password_desc));
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // et_password is assigned further down, after this listener is attached, which
                // works because the field is read only when the user taps submit.
                String et_password_str = et_password.getText().toString();
                // The typed text must equal a fixed password string; any other entry, including an
                // empty one, keeps the dialog open and shows an error toast.
                if (!TextUtils.isEmpty(et_password_str) && et_password_str.equals("hx123456")) {
                    dialog.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putInt("productType", productType);
                    // Here the station id travels under the key "id" rather than "station_id".
                    bundle.putString("id", station_id);
                    bundle.putString("device_id", device_id);
                    bundle.putString("inverterSn", inverterSn);
                    toActivity(ODMAdvancedSettingActivity.class, bundle);
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.err_password_desc);
                }
            }
        });
        et_password = dialog.findViewById(R.id.et_password);
        tv_dialog_bottom_cancel = dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        iv_dialog_top_close = dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Clearing these flags lets the dialog's EditText take focus and bring up the soft
        // keyboard, and the soft input mode asks for the keyboard to show when the window appears.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Basic settings receives the product type, device id and serial, but no station id.
     */
    @OnClick({R.id.ll_basic_setting})
    public void clickBasicSetting() {
        Bundle bundle = new Bundle();
        bundle.putInt("productType", productType);
        bundle.putString("device_id", device_id);
        bundle.putString("inverterSn", inverterSn);
        toActivity(ODMBasicSettingActivity.class, bundle);
    }

    @OnClick({R.id.ll_advanced_setting})
    public void clickAdvancedSetting() {
        showSureDialog();
    }

    /**
     * Device information receives only the device id.
     */
    @OnClick({R.id.ll_device_information})
    public void clicDeviceInformation() {
        Bundle bundle = new Bundle();
        bundle.putString("device_id", device_id);
        toActivity(ODMDeviceInformationActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        // ImmersionBar's state for this activity is released before the base class tears the
        // activity down.
        ImmersionBar.with(this).destroy();  //必须调用该方法，防止内存泄漏
        super.onDestroy();
    }

    /**
     * Builds the ODM presenter with this activity as its view, and onCreate sends the remote data
     * request through it.
     */
    @Override
    public RemoteControlContact.RemoteControlPresenter createPresenter() {
        return new ODMRemoteControlPresenter(this);
    }

    @Override
    public void getODMRemoteDataResult(ODMRemoteControlDataEntity odmRemoteDataEntity) {

    }
}
