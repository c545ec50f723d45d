/*
 * Shows a Wi-Fi settings screen with network name and password fields under a custom top bar. The
 * top bar is fitted under the status bar through ImmersionBar. The left arrow closes the screen,
 * and the Next button calls initClient. The class holds a server URI, a client id and up and down
 * topic strings as fields.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.inter.RxBasePresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class NetworkSettingActivity extends RxMvpBaseActivity{

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.ll_wifi_name_main)
    LinearLayout llWifiNameMain;
    @BindView(R.id.et_wifi_name)
    EditText etWifiName;
    @BindView(R.id.et_wifi_password)
    EditText etWifiPassword;
    @BindView(R.id.ll_wifi_password)
    LinearLayout llWifiPassword;
    @BindView(R.id.tv_wifi_password)
    TextView tvWifiPassword;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private String serverUri = "tcp://192.168.8.1:1883";
    private String clientId = "client";
    private String subscriptionTopicUp = "app/clientid/up";
    private String subscriptionTopicDown="app/clientid/down";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_setting);
        tvCenter.setText(R.string.wifi_setting_view_label);

        // Uses ll_top as the title bar, so the bar's layout is adjusted for the status bar area.
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();

        // Each tap calls initClient again; this wiring does not limit how often it runs.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initClient();
            }
        });
    }

    /**
     * Bound to the left arrow image, so that arrow acts as the back button.
     */
    @OnClick(R.id.iv_left)
    public void clickFinish()
    {
        finish();
    }

    private void addToHistory(String mainText){
    }
    private void initClient() {
    }

    public void subscribeToTopic() {
    }

    public void publishMessage() {
    }

    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
