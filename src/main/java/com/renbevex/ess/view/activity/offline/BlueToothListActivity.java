/*
 * Lists nearby Bluetooth devices whose names pass a filter, connects to the one the user taps, and
 * then opens PowerFlowActivity. onResume checks that Bluetooth is on, and shows a dialog that
 * leads to the system settings when it is not. openAction can be reached from window focus, the
 * state-change receiver or a granted permission result, but it starts a scan only once while
 * is_first_load allows it, and it guards the scan with a one-second Timer that closes the screen
 * after TIMEOUT_SECONDS ticks with no match. Scan and connection results arrive through the
 * IHexListener registered in initView, which fills dataList and sets the flags that decide how the
 * next tap connects.
 */
package com.renbevex.ess.view.activity.offline;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.HexBluetoothManager;
import com.renbevex.ess.bluetooth.ServiceManager;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.entity.BlueToothDataBean;
import com.renbevex.ess.utils.HexEasyPermissionsEx;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙列表页面
 */
public class BlueToothListActivity extends RxMvpBaseActivity {
    /**
     * start_seconds grows by one on each run of the scan task, and the timeout fires only on the
     * run where the two are exactly equal.
     */
    private static final int TIMEOUT_SECONDS = 60;
    /**
     * Assigned by BlueToothListActivity_ViewBinding from R.id.headLayout.
     */
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    private BluetoothAdapter btAdapt;
    /**
     * Backing list for the adapter; scan results are appended here and the adapter is refreshed.
     * Duplicates are rejected with dataList.contains, so what counts as the same device depends on
     * BlueToothDataBean's equals.
     */
    private List<BlueToothDataBean> dataList = new ArrayList<>();
    private HexRVBaseAdapter<BlueToothDataBean> adapter;
    private XRecyclerView recyclerView;
    /**
     * onRequestPermissionsResult acts only when exactly six results come back, which matches the
     * six entries here; changing this array changes what that check sees.
     */
    private String[] mNeedPermissionsList = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN};
    /**
     * Set by onResume or by the receiver on STATE_ON; openAction does nothing while it is false.
     */
    private boolean bluetooth_is_open;
    /**
     * Makes openAction start at most one scan; it is cleared as soon as openAction passes the
     * Bluetooth check and is set again only after every permission is granted.
     */
    private boolean is_first_load = true;
    /**
     * The first tap connects directly; later taps either reconnect at once (when offline) or
     * disconnect first and wait.
     */
    private boolean is_first_link = true;
    /**
     * Set true by onError and connectFail, and false after navigating to PowerFlowActivity; it
     * tells a later tap whether a live connection must be dropped first.
     */
    private boolean is_offline = false;
    /**
     * Written by onScanResult and read on the Timer thread to stop the timeout count.
     */
    private boolean search_success;
    /**
     * Only a connect success that follows a tap shows the toast and navigates; other successes
     * just hide the loading view.
     */
    private boolean is_click_item;
    /**
     * Counts Timer ticks without a match; the timeout fires when it equals TIMEOUT_SECONDS.
     */
    private int start_seconds;
    private Timer timer;
    private TimerTask task;
    private AlertDialog sure_dialog;
    private TextView tv_sure_dialog_center_desc;
    private TextView tv_sure_dialog_bottom_submit;
    private TextView tv_sure_dialog_bottom_cancel;
    private ImageView iv_sure_dialog_top_close;
    private AlertDialog dialog;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    private ImageView iv_dialog_top_close;
    /**
     * Reacts only to Bluetooth turning on: it marks Bluetooth as open, closes the "please enable"
     * dialog and tries to start the scan.
     */
    private BroadcastReceiver mStatusReceive = new BroadcastReceiver() {
        /**
         * 当BroadcastReciver接收到广播会自动调用此方法
         * @param context 上下文
         * @param intent 此广播携带的intent
         */
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED://蓝牙状态改变
                    // The fallback 0 matches none of the adapter state constants, so an intent
                    // without the extra does nothing.
                    int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (blueState) {
                        case BluetoothAdapter.STATE_ON://蓝牙已开启
                            bluetooth_is_open = true;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // openAction is still gated by is_first_load, so Bluetooth being
                            // switched on again after a scan has started does not rescan.
                            openAction();
                            break;
                    }
                    break;
            }
        }
    };

    /**
     * 收到结束事件后，只保留当前连接的蓝牙
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearMeterInput(String eventTag) {
        // Keeps only entries whose name equals LOCAL_CONNECT_BLUETOOTH_NAME, ignoring case.
        // Because the subscription is sticky, a tag posted before register still arrives here.
        // Example with connected device B in [A, B, C]: i=0 removes A and steps back to -1, then
        // i=0 keeps B, then i=1 removes C, leaving [B].
        if (eventTag.equals(EventBusTag.FINISH_BLOOTH_LIST_ACTIVITY)) {
            HexLog.e("删除操作之前dataList.size=" + dataList.size());
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (!dataList.get(i).getBluetooth_name().equalsIgnoreCase(GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME)) {
                    dataList.remove(i);
                    // After a removal the next element slides into index i, so stepping back keeps
                    // it from being skipped.
                    i--;
                }
            }
            headLayout.showTitle(R.string.current_paired_device_label);
            adapter.setData(dataList);
            HexLog.e("删除操作之后dataList.size=" + dataList.size());
        }
    }

    @Override
    public RxBasePresenter createPresenter() {
        // The screen runs without a presenter.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blue_tooth_list);
        headLayout.showTitle(R.string.bluetooth_list_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BlueToothListActivity.this.finish();
            }
        });
        // Registering also delivers any pending sticky event to clearMeterInput right away.
        EventBus.getDefault().register(this);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        //注册蓝牙广播接收者，蓝牙状态改变时会执行广播
        registerReceiver(mStatusReceive, filter);
    }

    /**
     * 判断手机设备是否支持蓝牙操作以及蓝牙功能的状态
     *
     * @return 如果手机可以使用，则返回true，否则返回false
     */
    private boolean openBlue() {
        if (HexBluetoothManager.isBluetoothSupported()) {
            if (!HexBluetoothManager.isBluetoothEnabled()) {
                //未开启
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * is_first_load is cleared before the permission check, so after a permission request this
     * does nothing again until onRequestPermissionsResult resets the flag. Repeated calls from
     * focus changes are therefore harmless.
     */
    public void openAction() {
        if (bluetooth_is_open) {
            if (is_first_load) {
                is_first_load = false;
                if (HexEasyPermissionsEx.hasPermissions(this, mNeedPermissionsList)) {
                    // 已授权进行操作
                    HexLog.e("scanDevice开始执行");
                    LoadingDialog.showSysLoadingDialog(this, getString(R.string.is_scanning_bluetooth_desc), true);
                    // Stops itself once a matching device has been listed. Otherwise it counts one
                    // tick per run toward TIMEOUT_SECONDS.
                    task = new TimerTask() {
                        @Override
                        public void run() {
                            HexLog.e("当前search_success=" + search_success);
                            HexLog.e("当前start_seconds=" + start_seconds);
                            // Once a match is listed the count stops growing and the Timer is
                            // cancelled, so the timeout can no longer fire.
                            if (search_success) {
                                task.cancel();
                                timer.cancel();
                            } else {
                                start_seconds++;
                            }
                            HexLog.e("执行后search_success=" + search_success);
                            HexLog.e("执行后start_seconds=" + start_seconds);
                            if (start_seconds == TIMEOUT_SECONDS) {
                                HexThreadManager.runTaskOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //超过60s未搜索到蓝牙
                                        LoadingDialog.cancelLoadingDialog();
                                        ToastUtils.showToast(App.getInstance(), R.string.bluetooth_timeout_desc);
                                        finish();
                                    }
                                });
                            }
                        }
                    };
                    timer = new Timer();
                    timer.schedule(task, 1000, 1000);
                    try {
                        // A thrown scan error is only logged; the Timer keeps running, so with no
                        // results the timeout still closes the screen.
                        HexClientAPI.getInstance().scanDevice();
                        HexLog.e("scanDevice结束执行");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 未授权,提示用户手动授予权限
                    HexEasyPermissionsEx.requestPermissions(this, getString(R.string.need_permissions_location), 1, mNeedPermissionsList);
                }
            }
        }
    }

    /**
     * 初始化布局中的控件
     */
    @Override
    public void initView() {
        super.initView();
        adapter = new HexRVBaseAdapter<BlueToothDataBean>(BlueToothListActivity.this, dataList, R.layout.bluetooth_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, BlueToothDataBean item) {
                // Each row shows only the device name.
                holder.setText(R.id.tvText, item.getBluetooth_name());
            }
        };
        recyclerView = (XRecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, final int position) {
                // BLUETOOTH_NAME is recorded for any tapped row, whether or not a new connection
                // is made.
                GloableConstant.BLUETOOTH_NAME = dataList.get(position).getBluetooth_name();
                //判断，是否已连接上，
                if (!HexClientAPI.getInstance().isConnected(dataList.get(position).getBluetooth_name())) {
                    is_click_item = true;
                    // is_first_link is cleared only by the direct first-tap branch, so every later
                    // tap takes one of the two paths below.
                    if (!is_first_link) {
                        //如果已经断网了，重新点击连接的时候就不需要断开
                        if (is_offline) {
                            hideLoading();
                            showLoading(getResources().getString(R.string.connect_to_bluetooth_label));
                            GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = dataList.get(position).getBluetooth_name();
                            HexClientAPI.getInstance().connect(GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME, dataList.get(position).getBluetooth_address());
                        } else {
                            //当前已经连接了其它蓝牙，需要先断开已连接的蓝牙
                            showLoading(getResources().getString(R.string.disconnecting_the_current_connected_label));
                            HexClientAPI.getInstance().disConnect();
                            //固定延迟六秒后执行接下来的连接蓝牙的代码
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    showLoading(getResources().getString(R.string.connect_to_bluetooth_label));
                                    GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = dataList.get(position).getBluetooth_name();
                                    HexClientAPI.getInstance().connect(GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME, dataList.get(position).getBluetooth_address());
                                }
                            }, 6000);
                        }
                    } else {
                        GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME = dataList.get(position).getBluetooth_name();
                        showLoading(getResources().getString(R.string.connect_to_bluetooth_label));
                        HexClientAPI.getInstance().connect(GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME, dataList.get(position).getBluetooth_address());
                        // From now on taps go through the offline or disconnect-then-connect
                        // paths.
                        is_first_link = false;
                    }
                } else {
                    //已连接，直接跳转
                    toActivity(PowerFlowActivity.class);
                    is_offline = false;
                }
            }
        });
        // 初始化HexClientAPI：服务UUID、通知特征及写特征
        HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
        HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
        HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        HexClientAPI.getInstance().init(this);
        // 添加监听
        HexClientAPI.getInstance().addListener(new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
                HexLog.e("蓝牙连接成功");
                // Loading is hidden for every success, including ones not started by a tap on this
                // screen.
                hideLoading();
                if (is_click_item) {
                    ToastUtils.showToast(App.getInstance(), R.string.connect_is_successful_label);
                    toActivity(PowerFlowActivity.class);
                    is_click_item = false;
                    is_offline = false;
                }
            }

            @Override
            public void onReceive(String readData) {
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), "onError:" + getResources().getString(R.string.connect_is_failed_label));
                // Marks the link as down, so the next tap reconnects without disconnecting first.
                is_offline = true;
            }

            @Override
            public void onSendResult(String info) {
                super.onSendResult(info);
            }

            @Override
            public void onScanResult(BluetoothDevice bluetoothDevice) {
                super.onScanResult(bluetoothDevice);
                HexLog.e("当前搜索到的设备名称=" + bluetoothDevice.getName());
                // Devices that report no name or no address are never listed.
                if (!(TextUtils.isEmpty(bluetoothDevice.getName())) && !(TextUtils.isEmpty(bluetoothDevice.getAddress()))) {
                    BlueToothDataBean dataBean = new BlueToothDataBean();
                    dataBean.setBluetooth_name(bluetoothDevice.getName());
                    dataBean.setBluetooth_address(bluetoothDevice.getAddress());
                    if (!(dataList.contains(dataBean))) {
                        // Only names containing one of these three substrings are listed. The
                        // first such device sets search_success, which stops the Timer on its next
                        // tick.
                        if ((dataBean.getBluetooth_name().contains("BLE")) || (dataBean.getBluetooth_name().contains("012345678901")) || (dataBean.getBluetooth_name().contains("BLT"))) {
                            search_success = true;
                            hideLoading();
                            dataList.add(dataBean);
                            adapter.setData(dataList);
                        }
                    }
                }
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), "connectFail:" + getResources().getString(R.string.connect_is_failed_label));
                // Same effect as onError: the next tap reconnects directly.
                is_offline = true;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        HexLog.e("onWindowFocusChanged执行时bluetooth_is_open=" + bluetooth_is_open);
        openAction();
    }

    /**
     * Tells the user Bluetooth is off. Submit opens the system Bluetooth settings and leaves the
     * dialog open; the receiver dismisses it once Bluetooth turns on. Cancel and close dismiss it
     * and finish the screen.
     */
    public void showOpenBlueToothDialog() {
        UtilAlertDialog.ShowDialog(this,
                R.layout.picking_sure_dialog, false);
        // The dialog is read from a static field that ShowDialog fills, so it must be read right
        // after that call.
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_center_desc = (TextView) dialog
                .findViewById(R.id.tv_dialog_center_desc);
        TextView tv_top_label = (TextView) dialog
                .findViewById(R.id.tv_dialog_top_label);
        tv_dialog_center_desc.setText(getString(R.string.not_open_bluetooth_desc));
        tv_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_top_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent enableBtIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(enableBtIntent);
            }
        });
        //弹出提示框选择了取消的时候：关闭当前页面
        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        // Clearing these flags lets the dialog window take focus and show the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onResume() {
        HexLog.e("onResume执行");
        // Skips showing a second dialog when one is already up, for example on returning from
        // settings with Bluetooth still off.
        if (!openBlue()) {
            if (dialog == null || !dialog.isShowing()) {
                showOpenBlueToothDialog();
            }
        } else {
            bluetooth_is_open = true;
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //停止扫描设备
        HexClientAPI.getInstance().stopScanDevice();
        // Cancelling the Timer here keeps a late timeout from posting finish and a toast after the
        // screen is gone.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        //释放
        HexClientAPI.getInstance().onDestroy();
        ServiceManager.getInstance().onDestroy(this);
        if (mStatusReceive != null) {
            unregisterReceiver(mStatusReceive);
            // Nulling the field guards against unregistering the receiver twice.
            mStatusReceive = null;
        }
        // Removes every sticky event on the default bus, not only this screen's tag.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Tells the user that a permission is missing. Every visible button only dismisses the dialog,
     * and the cancel button is hidden. The scan is not retried from here.
     */
    public void showSureDialog() {
        UtilAlertDialog.ShowDialog(this,
                R.layout.picking_sure_dialog, false);
        sure_dialog = UtilAlertDialog.dialog;
        sure_dialog.setCancelable(true);
        sure_dialog.setCanceledOnTouchOutside(false);
        tv_sure_dialog_center_desc = sure_dialog
                .findViewById(R.id.tv_dialog_center_desc);
        TextView tv_top_label = sure_dialog
                .findViewById(R.id.tv_dialog_top_label);
        tv_sure_dialog_center_desc.setText(getResources().getString(R.string.saoma_permissions_label));
        tv_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_top_label.setVisibility(View.VISIBLE);
        tv_sure_dialog_bottom_submit = sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_sure_dialog_bottom_submit.setText(getResources().getString(R.string.confirm));
        tv_sure_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        tv_sure_dialog_bottom_cancel = sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_sure_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        tv_sure_dialog_bottom_cancel.setVisibility(View.GONE);
        iv_sure_dialog_top_close = sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_sure_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
            }
        });
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //grantResults.length的大小和申请的权限数组的大小有关
        //当系统给出数组返回值后如果其中有一个为-1的值，就是没有授权成功 需要去设置中再次提示用户开启相关权限
        if (grantResults != null) {
            HexLog.e("grantResults.size=" + grantResults.length);
            // Results of any other length are ignored. -1 is PackageManager.PERMISSION_DENIED, so
            // any single denial of the six shows showSureDialog.
            if (grantResults.length == 6) {
                //6是返回的个数，也就是申请的权限个数。
                //判断里面有没有没授权的
                if (grantResults[0] == -1 || grantResults[3] == -1 || grantResults[4] == -1 || grantResults[2] == -1 || grantResults[5] == -1 || grantResults[1] == -1) {
                    showSureDialog();
                } else {
                    // Resetting is_first_load lets openAction start the scan now that all
                    // permissions are granted.
                    is_first_load = true;
                    openAction();
                }
            }
        }
    }
}
