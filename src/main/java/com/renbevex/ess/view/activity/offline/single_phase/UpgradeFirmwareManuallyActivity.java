/*
 * Lists the firmware files that a connected Bluetooth device reports, lets the user pick one,
 * sends the upgrade command and then polls the device for the upgrade status. onCreate wires the
 * buttons, registers a receive listener, starts the check progress timer and after three seconds
 * sends a type 0 request for the file list. Each reply goes to the listener. It either checks a
 * type 4 command reply or joins hex fragments into a Modbus frame in data_frame_str, which
 * fillDataView then reads as a file list or as a status, depending on local_type. local_type,
 * is_continue and is_at are shared by all these steps and must be set before each sendData call.
 * One Timer runs both the progress task and the slider animation task.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.UpgradeFirmwareManuallyContact;
import com.renbevex.ess.entity.TestListEntity;
import com.renbevex.ess.presenter.UpgradeFirmwareManuallyPresenter;
import com.renbevex.ess.utils.ConvertUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.offline.BlueToothListActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.TasksCompletedView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Serves as the view half of the presenter pair; every request goes through mvpPresenter.sendData
 * with a request type and a string argument.
 */
public class UpgradeFirmwareManuallyActivity extends RxMvpBaseActivity<UpgradeFirmwareManuallyContact.UpgradeFirmwareManuallyPresenter> implements UpgradeFirmwareManuallyContact.UpgradeFirmwareManuallyView {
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
    @BindView(R.id.ll_local_version)
    LinearLayout llLocalVersion;
    @BindView(R.id.tv_local_version)
    TextView tvLocalVersion;
    @BindView(R.id.recycler_view_list)
    XRecyclerView recyclerViewList;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    @BindView(R.id.ll_upgrade_status)
    LinearLayout llUpgradeStatus;
    @BindView(R.id.iv_upgrade_status)
    ImageView ivUpgradeStatus;
    @BindView(R.id.tv_upgrade_status)
    TextView tvUpgradeStatus;
    @BindView(R.id.ll_content_main)
    LinearLayout llContentMain;
    @BindView(R.id.tcv_check_usb)
    TasksCompletedView tcvCheckUsb;
    @BindView(R.id.tv_check_usb_progress)
    TextView tvCheckUsbProgress;
    @BindView(R.id.ll_check_usb_progress)
    LinearLayout llCheckUsbProgress;
    @BindView(R.id.iv_check_usb_result)
    ImageView ivCheckUsbResult;
    @BindView(R.id.tv_check_usb_result)
    TextView tvCheckUsbResult;
    @BindView(R.id.tv_check_usb_desc)
    TextView tvCheckUsbDesc;
    @BindView(R.id.iv_check_usb)
    ImageView ivCheckUsb;
    @BindView(R.id.ll_check_usb_result)
    LinearLayout llCheckUsbResult;
    @BindView(R.id.ll_check_usb)
    LinearLayout llCheckUsb;
    @BindView(R.id.ll_latest_version)
    LinearLayout llLatestVersion;
    @BindView(R.id.tv_latest_version)
    TextView tvLatestVersion;
    @BindView(R.id.tv_upgrade_name)
    TextView tvUpgradeName;
    @BindView(R.id.ll_firmware_burining)
    LinearLayout llFirmwareBurining;
    @BindView(R.id.view_border)
    View viewBorder;
    @BindView(R.id.view_inside)
    View viewInside;
    @BindView(R.id.fl_firmware_burning)
    FrameLayout flFirmwareBurning;
    @BindView(R.id.ll_bottom_function)
    LinearLayout llBottomFunction;
    @BindView(R.id.ll_upgrade_action)
    LinearLayout llUpgradeAction;
    @BindView(R.id.tv_exit_upgrade)
    TextView tvExitUpgrade;
    @BindView(R.id.tv_goto_file_list)
    TextView tvGotoFileList;
    @BindView(R.id.tv_restart)
    TextView tvRestart;

    /**
     * Width of the sliding inner view, measured once in onWindowFocusChanged and used to work out
     * where the slide ends.
     */
    private float view_length;
    /**
     * Index into data_list of the file the user picked; the restart button and
     * checkUpgradeStatusAction both read it.
     */
    private int local_position;
    /**
     * Check progress in percent; startProgressAction resets it to 37 and the timer task adds one
     * per tick.
     */
    private int progress;
    /**
     * Makes sure the views are measured only on the first window focus change.
     */
    private boolean is_init = true;
    /**
     * Width of the slider's border view, the track the inner view moves along.
     */
    private float length;
    /**
     * Created on the first startAnimation call and reused, so its end value comes from the widths
     * known at that time.
     */
    private ObjectAnimator action;

    /**
     * Slide duration in milliseconds, the same as the 1000 ms period of the animation task, so
     * each tick plays one full slide.
     */
    private static final int animation_second = 1000;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    /**
     * For a type 4 command, the first reply is skipped; this flag records that it has been seen,
     * so only the second reply is checked.
     */
    private boolean is_same;
    /**
     * Kind of the request in flight: 0 asks for the file list, 1 for the upgrade status, 4 starts
     * the upgrade. onReceive and fillDataView use it to choose how to read replies.
     */
    private int local_type;
    private HexRVBaseAdapter<TestListEntity> adapter;
    /**
     * Backs the adapter; fillDataView rebuilds it from each file list reply.
     */
    private List<TestListEntity> data_list = new ArrayList<>();
    /**
     * While true, replies outside the type 4 branch are dropped. It is cleared just before each
     * request and set again once a reply has been handled.
     */
    private boolean is_continue;
    /**
     * Holds the hex text of the frame being assembled, from a fragment with a valid header through
     * any later fragments, until the whole frame checks as valid.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    /**
     * Starting x of the inner view; each slide is reset to it first.
     */
    private float view_point_x;
    /**
     * Set when a status reply reports 1. It stops the animation task and the polling that only
     * runs while it is false.
     */
    private boolean is_upgrade_success;
    /**
     * Set when a file list reply holds at least one name. It lets the progress task end early and
     * show the list.
     */
    private boolean is_check_usb_ok;
    /**
     * Received data is handled only while this is true; it is cleared in onPause and set again in
     * onResume and before each request.
     */
    private boolean is_at = true;
    /**
     * Shared by the progress task and the animation task. It is created in startProgressAction,
     * which must run before startAnimationTask schedules on it.
     */
    private Timer timer;
    private TimerTask task;
    private TimerTask loading_task;
    /**
     * Values decoded from the last status reply; only the first is read.
     */
    private int[] data_integers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_firmware_manually);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mvpPresenter != null) {
                    // Disabled so the command can't be sent twice. It is enabled again when the
                    // command reply fails the check or when a status reply of 1 arrives.
                    tvRestart.setClickable(false);
                    LoadingDialog.showSysLoadingDialog(UpgradeFirmwareManuallyActivity.this, "", false);
                    // Type 4 sends replies to the command branch of onReceive; is_same false makes
                    // that branch skip the first reply.
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    // Sends the chosen file's slot, counted from 1 (empty slots are not listed, so
                    // it can differ from the list position). Restart stays unclickable until a
                    // status reply of 1 arrives.
                    mvpPresenter.sendData(local_type, Integer.parseInt(data_list.get(local_position).getId()) + 1 + "");
                }
            }
        });

        tvExitUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvGotoFileList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns to the file list without sending anything; the current selection stays
                // in local_position.
                recyclerViewList.setVisibility(View.VISIBLE);
                llContentMain.setVisibility(View.GONE);
            }
        });

        ivCheckUsb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so a list from an earlier check can't end the new progress run early.
                is_check_usb_ok = false;
                startProgressAction();
                if (mvpPresenter != null) {
                    // is_at and is_continue are set so the list reply is handled even though
                    // nothing was received since the last request.
                    is_at = true;
                    is_continue = false;
                    local_type = 0;
                    mvpPresenter.sendData(local_type, "");
                }
            }
        });

        tvCenter.setText(getString(R.string.upgrade_firmware_manually_label));
        adapter = new HexRVBaseAdapter<TestListEntity>(this, data_list, R.layout.single_upgrade_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, TestListEntity item) {
                // Each row shows only the file name; the slot number stays in the entity's id.
                holder.setText(R.id.tv_title, item.getName());
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View item, int position) {
                local_position = position;
                recyclerViewList.setVisibility(View.INVISIBLE);
                llContentMain.setVisibility(View.VISIBLE);
                llCheckUsb.setVisibility(View.GONE);
                llUpgradeAction.setVisibility(View.VISIBLE);
                // The version is the text from the first "V" up to the next "." after it. For
                // "ABC_V1.2.bin" that gives "V1", and the upgrade name is the part before the "V",
                // which is "ABC_". A name without a "V" is read from its start, and one without a
                // later "." is read to its end.
                int start = Math.max(data_list.get(local_position).getName().indexOf("V"), 0);
                int end = data_list.get(local_position).getName().indexOf(".", start);
                if (end < 0) {
                    end = data_list.get(local_position).getName().length();
                }
                String result = data_list.get(local_position).getName().substring(start, end);
                tvLatestVersion.setText(result);

                tvFileName.setText(data_list.get(local_position).getName());
                tvUpgradeName.setText(data_list.get(local_position).getName().substring(0, start));
                // The bottom actions (exit, file list, restart) are shown; the status and burning
                // views stay hidden until an upgrade runs.
                llUpgradeStatus.setVisibility(View.GONE);
                llBottomFunction.setVisibility(View.VISIBLE);
                llFirmwareBurining.setVisibility(View.GONE);
            }
        });

        recyclerViewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewList.setAdapter(adapter);
        // 设置阻尼值
        recyclerViewList.setDragRate(1);
        recyclerViewList.setLoadingMoreEnabled(false);
        recyclerViewList.setPullRefreshEnabled(false);
        // With is_continue true and is_at false, no reply is handled until the delayed request
        // below. The stored transmit string and the frame buffer are cleared so nothing from an
        // earlier screen gets mixed in.
        is_continue = true;
        GloableConstant.LOCAL_UPDATE_TRANS = "";
        data_frame_str.setLength(0);
        is_at = false;
        //初始化蓝牙数据接收
        initBlueToothReceiveUtil();
        // The progress UI starts at once, but the list request goes out only after 3000 ms, posted
        // to the main thread's handler since onCreate runs there.
        startProgressAction();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    is_at = true;
                    is_continue = false;
                    local_type = 0;
                    mvpPresenter.sendData(local_type, "");
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        // Replies that come while the screen is paused are dropped, not queued.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at = true;
        super.onResume();
    }

    /**
     * Kept so onDestroy can remove exactly this listener from the shared client.
     */
    private IHexListener hexListener;

    //初始化蓝牙接收数据的监听
    public void initBlueToothReceiveUtil() {
        // Picks the service, notify and write characteristic UUIDs by a substring of the connected
        // device's name: "KS" or "0123456789" choose the first set, "BLE-GF" the second, and any
        // other name the third. They must be set before init and addListener below.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") ||
                GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        } else if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
            HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
            HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
            HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
        } else {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }
        HexClientAPI.getInstance().init(this);
        // Every callback for this screen comes through this listener; onReceive is the one that
        // drives the upgrade flow.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int code) {
                // A connection error returns the user to the device list and closes this screen,
                // as connectFail does.
                super.onError(code);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                toActivity(BlueToothListActivity.class);
                finish();
            }

            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data=" + data);
                    //当前页面不在前台时不处理
                    if (!is_at) {
                        return;
                    }
                    // Replies to the upgrade command are read here no matter what is_continue
                    // holds.
                    if (local_type == 4) {
                        if (!is_same) {
                            is_same = true;
                            return;
                        }
                        hideLoading();
                        // The reply is checked against the hex string stored in
                        // LOCAL_UPDATE_TRANS, upper-cased. If it passes, the screen moves on to
                        // status polling; if not, restart can be pressed again.
                        boolean result = Modbus.dealTeleRecv(Modbus.hex2Bytes(data), Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
                        if (result) {
                            is_continue = true;
                            local_type = 0;
                            checkUpgradeStatusAction();
                        } else {
                            is_continue = true;
                            local_type = 0;
                            tvRestart.setClickable(true);
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                        }
                    } else {
                        // No request is outstanding, so stray fragments are dropped.
                        if (is_continue) {
                            return;
                        }
                        // A fragment with a valid frame header starts a new frame and clears any
                        // partial one. A result of 0 from checkRecvModbusLegal means the buffer
                        // holds a complete valid frame; any other result waits for more fragments.
                        boolean is_legal = Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1);
                        if (is_legal) {
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            int result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            if (result == 0) {
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                fillDataView();
                            } else {
                                is_continue = false;
                            }
                        } else {
                            // A fragment without a valid header is added only to a frame already
                            // started; if no frame has begun, it is ignored.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                int result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (result == 0) {
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    is_continue = true;
                                    fillDataView();
                                } else {
                                    is_continue = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure while decoding or reading a frame, such as bad hex or a
                    // substring out of range, ends here with a toast, and the flow does not move
                    // on.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendResult(String result) {
                super.onSendResult(result);
                HexLog.e("result=" + result);
            }

            @Override
            public void onScanResult(BluetoothDevice device) {
                super.onScanResult(device);
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                toActivity(BlueToothListActivity.class);
                finish();
            }
        });
    }

    /**
     * Switches to the burning view for the selected file, starts the slider and asks for the
     * upgrade status. It is reached only after the upgrade command reply passes its check.
     */
    private void checkUpgradeStatusAction() {
        recyclerViewList.setVisibility(View.INVISIBLE);
        llContentMain.setVisibility(View.VISIBLE);
        llCheckUsb.setVisibility(View.GONE);
        llUpgradeAction.setVisibility(View.VISIBLE);
        // Same version extraction as the item click; the upgrade name label is left as it was set
        // there.
        int start = Math.max(data_list.get(local_position).getName().indexOf("V"), 0);
        int end = data_list.get(local_position).getName().indexOf(".", start);
        if (end < 0) {
            end = data_list.get(local_position).getName().length();
        }
        String result = data_list.get(local_position).getName().substring(start, end);
        tvLatestVersion.setText(result);

        tvFileName.setText(data_list.get(local_position).getName());

        llUpgradeStatus.setVisibility(View.GONE);
        llBottomFunction.setVisibility(View.GONE);
        llFirmwareBurining.setVisibility(View.VISIBLE);
        // The animation task starts before the status request, and is_upgrade_success is reset so
        // the slider keeps running until a reply of 1 arrives.
        if (mvpPresenter != null) {
            startAnimationTask();
            local_type = 1;
            is_continue = false;
            is_upgrade_success = false;
            mvpPresenter.sendData(local_type, "");
        }
    }

    private void fillDataView() {
        // Bytes of the complete frame; only the status branch uses them.
        byte[] bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
        if (local_type == 0) {
            HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            if (data_frame_str.toString().length() < 6) {
                return;
            }
            // Removes the first 6 hex characters (3 bytes) and the last 4 (2 bytes), leaving the
            // payload.
            String true_str = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
            HexLog.e("当前true_str=" + true_str);
            // The payload must hold at least 200 hex characters, which is 10 slots of 20 bytes
            // each; a shorter one leaves the list as it was.
            if (true_str.length() < 200) {
                return;
            }
            if (data_list != null && data_list.size() > 0) {
                data_list.clear();
            }
            // Slot i is hex characters i*40 to (i+1)*40; slot 2, for example, is characters 80 to
            // 120. Each slot becomes text, empty slots are skipped, and the id keeps the slot
            // number, so ids can have gaps.
            for (int i = 0; i < 10; i++) {
                String local_true_str = true_str.substring(i * 20 * 2, (i + 1) * 20 * 2);
                HexLog.e("当前local_true_str=" + local_true_str);
                String local_true_result = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(local_true_str.toCharArray())));
                HexLog.e("i=" + i + "时 local_true_result=" + local_true_result);
                if (!TextUtils.isEmpty(local_true_result)) {
                    TestListEntity entity = new TestListEntity();
                    entity.setId(i + "");
                    entity.setName(local_true_result);
                    data_list.add(entity);
                }
            }
            // A non-empty list lets the progress task finish early and show it. An empty one
            // re-enables the check button and lets the progress run to 100, where the result panel
            // is shown.
            if (data_list.size() > 0) {
                is_check_usb_ok = true;
                adapter.setData(data_list);
                adapter.notifyDataSetChanged();
            } else {
                is_check_usb_ok = false;
                ivCheckUsb.setEnabled(true);
            }
        } else if (local_type == 1) {
            HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
            // An empty result means the reply held no values; no further poll is scheduled from
            // here.
            data_integers = Modbus.dealCallRecv(bytes);
            if (data_integers.length == 0) {
                return;
            }
            // Status 0 asks again after 10 seconds, unless success was recorded in the meantime.
            if (data_integers[0] == 0) {
                is_upgrade_success = false;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null && !is_upgrade_success) {
                            local_type = 1;
                            is_continue = false;
                            is_upgrade_success = false;
                            mvpPresenter.sendData(local_type, "");
                        }
                    }
                }, 10000);
            } else if (data_integers[0] == 1) {
                // Status 1 ends polling. On its next tick the animation task sees the flag and
                // shows the result and the bottom actions.
                is_upgrade_success = true;
                tvRestart.setClickable(true);
            } else {
                // Any other status also asks again after 10 seconds, this time without checking
                // the success flag.
                is_upgrade_success = false;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            local_type = 1;
                            is_continue = false;
                            is_upgrade_success = false;
                            mvpPresenter.sendData(local_type, "");
                        }
                    }
                }, 10000);
            }
        }

    }

    /**
     * 播放一次滑块动画
     */
    public void startAnimation() {
        // Moves the inner view back to its saved start, then slides it to translationX equal to
        // border width minus inner width; with a 300 px border and a 60 px inner view that is 240.
        viewInside.setX(view_point_x);
        if (action == null) {
            action = ObjectAnimator.ofFloat(viewInside, "translationX", length - view_length);
            action.setDuration(animation_second);
        }
        action.start();
    }

    /**
     * 动画
     */
    public void startAnimationTask() {
        // Cancels any earlier animation task so only one slides the view. The new one runs every
        // second from now on the shared timer.
        if (loading_task != null) {
            loading_task.cancel();
            loading_task = null;
        }
        loading_task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so view changes are posted to the main looper. Once
                // success is set, the task cancels itself and swaps the slider for the status
                // view.
                if (is_upgrade_success) {
                    if (loading_task != null) {
                        loading_task.cancel();
                        loading_task = null;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            llUpgradeStatus.setVisibility(View.VISIBLE);
                            llBottomFunction.setVisibility(View.VISIBLE);
                            llFirmwareBurining.setVisibility(View.GONE);
                        }
                    });
                } else {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            startAnimation();
                        }
                    });
                }
            }
        };
        timer.schedule(loading_task, 0, 1000);
    }

    /**
     * 开启进度条任务
     */
    public void startProgressAction() {
        // Starting at 37 and adding one each second, progress reaches 100 after 63 ticks, and the
        // tick after that shows the result, about 63 seconds in all.
        progress = 37;
        llUpgradeAction.setVisibility(View.INVISIBLE);
        recyclerViewList.setVisibility(View.INVISIBLE);
        llCheckUsb.setVisibility(View.VISIBLE);
        llCheckUsbProgress.setVisibility(View.VISIBLE);
        llCheckUsbResult.setVisibility(View.GONE);
        // The timer is created once here and reused by later checks and by the animation task.
        if (timer == null) {
            timer = new Timer();
        }
        // A new check replaces any progress task still running.
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new TimerTask() {
            @Override
            public void run() {
                if (progress < 100) {
                    progress++;
                    tcvCheckUsb.setProgress(progress);
                    // When the list arrives before 100, the task stops and the list is shown on
                    // the main thread.
                    if (is_check_usb_ok) {
                        //取消任务
                        if (task != null) {
                            task.cancel();
                            task = null;
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                //完成后展示文件列表
                                recyclerViewList.setVisibility(View.VISIBLE);
                                llContentMain.setVisibility(View.GONE);
                            }
                        });
                    }
                } else {
                    //取消任务
                    if (task != null) {
                        task.cancel();
                        task = null;
                    }
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            //完成后展示文件列表或检测结果
                            if (is_check_usb_ok) {
                                recyclerViewList.setVisibility(View.VISIBLE);
                                llContentMain.setVisibility(View.GONE);
                            } else {
                                recyclerViewList.setVisibility(View.GONE);
                                llContentMain.setVisibility(View.VISIBLE);
                                llCheckUsbResult.setVisibility(View.VISIBLE);
                                llCheckUsbProgress.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        };
        timer.schedule(task, 0, 1000);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        HexLog.e("onWindowFocusChanged执行");
        // Widths are read on the first focus change, once layout has given the views their sizes;
        // before layout they would be zero.
        if (is_init) {
            is_init = false;
            length = viewBorder.getWidth();
            view_length = viewInside.getWidth();
            view_point_x = viewInside.getX();
            HexLog.e("当前length=" + length);
            HexLog.e("当前view_length=" + view_length);
            HexLog.e("当前view_point_x=" + view_point_x);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops replies from reaching this finished screen; the tasks and
        // the timer are then cancelled so no more ticks post UI work.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (loading_task != null) {
            loading_task.cancel();
            loading_task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public UpgradeFirmwareManuallyContact.UpgradeFirmwareManuallyPresenter createPresenter() {
        // The presenter is given this activity as its view, so its sendData calls are paired with
        // this screen.
        return new UpgradeFirmwareManuallyPresenter(this);
    }
}
