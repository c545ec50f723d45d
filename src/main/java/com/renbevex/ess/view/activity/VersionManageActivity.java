/*
 * Shows the About screen: a title bar with a back arrow, the installed app version, and two rows
 * that open the terms of use and the privacy policy in SingleWebViewActivity. onCreate sets the
 * layout, binds the views, then reads the version from the package manager before writing it to
 * the label. The two page URLs are fixed fields built from the server host, and the screen uses no
 * presenter.
 */
package com.renbevex.ess.view.activity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.log.HexLog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class VersionManageActivity extends RxMvpBaseActivity {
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

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private int localVersionCode;

    private String localVersionName;

    @BindView(R.id.tv_version_number)
    TextView tvVersionNumber;

    @BindView(R.id.tv_terms_of_use)
    TextView tvTermsOfUse;

    @BindView(R.id.ll_terms_of_use)
    LinearLayout llTermsOfUse;

    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    @BindView(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;

    /**
     * Built from NetworkConstant.HOST_IP when the activity object is created; the language query
     * is always en, whatever the device locale.
     */
    private String term_of_service_url = NetworkConstant.HOST_IP + "/ess-ui/static/termsOfServices.html?language=en";

    private String privacy_policy_url = NetworkConstant.HOST_IP + "/ess-ui/static/privacyPolicy.html?language=en";

    @Override
    public RxBasePresenter createPresenter() {
        // This screen makes no requests through a presenter, so the base class receives null here.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_manage);
        // Must follow setContentView, because binding looks the ids up in the window's views and
        // throws if a required one is not there yet.
        ButterKnife.bind(this);

        tvCenter.setText(R.string.about_label);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // titleBar(R.id.ll_top) makes the library adjust the top bar so that it sits clear of the
        // status bar.
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();

        // Must run before the next line, which reads localVersionName; if the lookup fails the
        // name stays null and the label reads "Vnull".
        getAPPLocalVersion(App.getInstance());

        tvVersionNumber.setText("V" + localVersionName);

        llTermsOfUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.e("当前term_of_service_url=" + term_of_service_url);
                Bundle bundle = new Bundle();
                // SingleWebViewActivity receives the page through the keys load_url and
                // load_title; both rows use the same keys and differ only in URL and title string.
                bundle.putString("load_url", term_of_service_url);
                bundle.putString("load_title", getString(R.string.terms_of_use_desc));
                VersionManageActivity.this.toActivity(SingleWebViewActivity.class, bundle);
            }
        });

        llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.e("当前privacy_policy_url=" + privacy_policy_url);
                Bundle bundle = new Bundle();
                bundle.putString("load_url", privacy_policy_url);
                bundle.putString("load_title", getString(R.string.privacy_policy_desc));
                VersionManageActivity.this.toActivity(SingleWebViewActivity.class, bundle);
            }
        });
    }

    /***
     * 获取本地软件版本号
     */
    private void getAPPLocalVersion(Context ctx) {
        // Flag 0 asks for the basic package record, which is enough for versionName and
        // versionCode; the lookup is for this app's own package name, and a NameNotFoundException
        // is only printed.
        PackageManager manager = ctx.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            localVersionName = info.versionName;
            localVersionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
