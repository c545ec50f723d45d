/*
 * Shows nearby Wi-Fi networks from the presenter in a pull-to-refresh list, filters them by typed
 * text, and connects to a chosen network with a password entered in a dialog. onCreate wires the
 * adapter to the shared wifiList, which showWifiList refills whenever the presenter delivers
 * results. The search box and the clear button ask the presenter for a filtered list or a full
 * one. Tapping an item compares its SSID with the current connection: a match while online opens
 * NetworkSettingActivity, and otherwise the password dialog opens. A network-state receiver is
 * registered only between onResume and onPause.
 */
package com.renbevex.ess.view.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.cache.StringCache;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.dialog.StyledDialog;
import com.cbl.dialog.config.ConfigBean;
import com.cbl.dialog.interfaces.DialogListener;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.ECGWifiListContract;
import com.renbevex.ess.presenter.ECGWifiListPresenter;
import com.renbevex.ess.utils.NetworkReceiver;
import com.renbevex.ess.utils.WifiTool;
import com.renbevex.ess.view.activity.offline.NetworkSettingActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ECGWifiListActivity extends RxMvpBaseActivity<ECGWifiListContract.Presenter> implements ECGWifiListContract.View {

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
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_search_main)
    LinearLayout rlSearchMain;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    /**
     * Backing list shared with the adapter. showWifiList replaces its content, and the search
     * filter is handed this same list, so it always holds the last delivered results.
     */
    private List<ScanResult> wifiList = new ArrayList<>();
    private HexRVBaseAdapter<ScanResult> adapter;
    private WifiManager wifiManager;
    private IntentFilter mWifiIntentFilter;
    private NetworkReceiver mWifiReceiver;
    /**
     * Last password typed in the dialog. It is kept across dialogs opened for different networks.
     */
    private String wifiPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecgwifi_list);
        // Refers to R.id.ll_top, so it must run after setContentView.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.wifi_list_title));
        if (!WifiTool.isConnectNet(this)) {
            wifiList.clear();
        }


        // Each row shows only the network's SSID.
        adapter = new HexRVBaseAdapter<ScanResult>(this, wifiList, R.layout.item_wifi_list) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, ScanResult test) {
                holder.setText(R.id.tvItemTitle, test.SSID);
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // position indexes wifiList directly, so the list and the adapter's data must stay
                // in step.
                final ScanResult scanResult = wifiList.get(position);
                String connectWifiInfo = WifiTool.getWifiInfo(ECGWifiListActivity.this);
                // The current connection info is split on commas, and the fragments are scanned
                // below for the one that mentions SSID.
                String[] split = connectWifiInfo.split(",");
                // The dialog library reads a static context, so it is pointed at this activity
                // before the dialog is built.
                StyledDialog.context = ECGWifiListActivity.this;
                ConfigBean bean = StyledDialog.buildMdInput(ECGWifiListActivity.this.getString(R.string.feature_please_input_wifi_password),
                        ECGWifiListActivity.this.getString(R.string.password), "", new DialogListener() {
                            @Override
                            public void onFirst() {
                                // wifiPassword is filled by onGetInput. An empty value stops here
                                // with a prompt.
                                if (TextUtils.isEmpty(wifiPassword)) {
                                    ToastUtils.showToast(ECGWifiListActivity.this, R.string.feature_please_input_wifi_password);
                                    return;
                                }
                                // Blocks whenever Wi-Fi is not enabled, whatever other network
                                // connection is up.
                                if (WifiTool.checkWifiState(ECGWifiListActivity.this) != WifiManager.WIFI_STATE_ENABLED) {
                                    showToast(R.string.feature_please_open_wifi);
                                    return;
                                }
                                // From Android 10 (API 29) the application-context connect path is
                                // used. Older releases reconnect, create the network entry and
                                // then connect by SSID, in that order.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    WifiTool.wifiConnect(getApplicationContext(), scanResult.SSID, wifiPassword);
                                } else {
                                    WifiTool.reconnectWifi(ECGWifiListActivity.this);
                                    WifiTool.createWifiInfo(ECGWifiListActivity.this, scanResult.SSID, wifiPassword, 3);
                                    WifiTool.connect(ECGWifiListActivity.this, scanResult.SSID);
                                }
                            }

                            @Override
                            public void onSecond() {

                            }

                            @Override
                            public void onCancel() {
                                StyledDialog.dismiss();
                            }

                            @Override
                            public void onGetInput(CharSequence input1, CharSequence input2) {
                                // The input is saved both in the field that onFirst reads and
                                // under the key currentWifiPassword.
                                wifiPassword = input1.toString();
                                StringCache.put("currentWifiPassword", wifiPassword);

                            }
                        });

                // Button texts are set on the built bean before show, so they apply to the dialog
                // shown below.
                bean.context = ECGWifiListActivity.this;
                bean.text1 = ECGWifiListActivity.this.getString(R.string.sure);
                bean.text2 = ECGWifiListActivity.this.getString(R.string.cancel);
                // Only the first fragment containing SSID decides, because the loop breaks after
                // it. If no fragment contains SSID, a tap does nothing.
                for (String ss : split) {
                    if (!ss.contains("SSID")) {
                        continue;
                    }
                    HexLog.e(ss);
                    // Drops the first six characters. For a fragment such as "SSID: home" that
                    // leaves "home", which must equal the scan result's SSID exactly.
                    String substring = ss.substring(6);
                    // If the device is already on this network and online, it goes straight to
                    // NetworkSettingActivity and closes this list instead of asking for a
                    // password.
                    if (scanResult.SSID.equals(substring) && WifiTool.isConnectNet(ECGWifiListActivity.this)) {
                        ECGWifiListActivity.this.toActivity(NetworkSettingActivity.class);
                        finish();
                    } else {
                        bean.show();
                    }
                    break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setNoMore(false);
        // Initial load. The presenter's results are shown through showWifiList.
        mvpPresenter.getWifiList();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, including the clearing done by the close button, asks the presenter
                // to filter the current wifiList by the typed name.
                String searchWifiName = etSearch.getText().toString();
                mvpPresenter.getWifiList(searchWifiName, wifiList);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") also fires afterTextChanged with an empty query before the full
                // reload below.
                etSearch.setText("");
                mvpPresenter.getWifiList();
            }
        });
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh indicator is stopped at once. The new list is applied by
                // showWifiList, while setData here re-applies the current list.
                recyclerView.refreshComplete();
                mvpPresenter.getWifiList();
                adapter.notifyDataSetChanged();
                adapter.setData(wifiList);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * A new receiver is created and registered on each resume and matched by the unregister in
     * onPause, so one is registered only while the screen is in the foreground. Removing either
     * side unbalances the pair, and unregistering a receiver that is not registered throws.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mWifiReceiver = new NetworkReceiver();
        mWifiIntentFilter = new IntentFilter();
        mWifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mWifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mWifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mWifiIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(mWifiReceiver, mWifiIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mWifiReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {

    }

    @Override
    public ECGWifiListContract.Presenter createPresenter() {
        return new ECGWifiListPresenter(this);
    }

    /**
     * Replaces the list content with the presenter's results and stops the pull-refresh indicator.
     * The adapter gets the same list object back.
     */
    @Override
    public void showWifiList(List<ScanResult> scanResults) {
        wifiList.clear();
        recyclerView.refreshComplete();
        wifiList.addAll(scanResults);
        adapter.setData(wifiList);

    }
}
