/*
 * Shows an inverter's live readings and energy statistics in two switchable lists, filled from
 * Modbus register replies that arrive over a Bluetooth serial link. Three seconds after creation
 * the receiver is set up, and a request for the live block starting at register 30001 goes out
 * through the presenter. The statistics block at 30050 is requested the first time its tab is
 * opened, and either block is requested again on pull-to-refresh. Replies arrive as hex chunks in
 * the listener and are joined until a complete legal frame forms. The frame is then decoded into
 * register values, which fillDataView hands to realData or statusData according to local_type.
 * Only one request is in flight at a time: request_pending gates sendRequest, one later request
 * waits in queued_type, and sendQueuedRequest releases the gate after each reply or parse failure.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.DataViewAdapter;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.DataGFContact;
import com.renbevex.ess.entity.DataViewEntity;
import com.renbevex.ess.presenter.DataGFPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.offline.BlueToothListActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the view side of DataGFContact. Its presenter sends the Modbus requests, while this
 * class owns the receive path, the frame assembly and the parsing into rows.
 */
public class DataViewGFActivity extends RxMvpBaseActivity<DataGFContact.DataGFPresentr> implements DataGFContact.DataGFView {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private int temp = 0;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Parallel lists for the live view: entry i of the name, unit, factor and type lists and slot
     * i of the address array describe the same row, so loadData must append to all five in step.
     * Its 30 rows fill the address array exactly.
     */
    private List<String> real_data_name_list = new ArrayList<>();
    private List<String> real_data_unit_list = new ArrayList<>();
    private List<Double> real_data_factor_list = new ArrayList<>();
    private List<String> real_data_type_list = new ArrayList<>();
    private int[] real_data_address_list = new int[30];
    /**
     * Same parallel layout for the statistics view; its 19 rows match the size of
     * stats_data_address_list.
     */
    private List<String> stats_data_name_list = new ArrayList<>();
    private List<String> stats_data_unit_list = new ArrayList<>();
    private List<Double> stats_data_factor_list = new ArrayList<>();
    private List<String> stats_data_type_list = new ArrayList<>();
    private int[] stats_data_address_list = new int[19];
    @BindView(R.id.rv_real)
    XRecyclerView rvReal;
    @BindView(R.id.rv_statistics)
    XRecyclerView rvStatistics;
    @BindView(R.id.tv_real_data_choose)
    TextView tvRealDataChoose;
    @BindView(R.id.tv_electricity_statistics_choose)
    TextView tvElectricityStatisticsChoose;
    /**
     * False while the screen is paused or closing; replies that arrive then are discarded rather
     * than parsed.
     */
    private boolean is_at = true;
    /**
     * Set once a complete frame has been handled, so later chunks are ignored until sendRequest
     * clears it for the next request.
     */
    private boolean is_continue;
    /**
     * Hex text of the frame being assembled from received chunks. It is reset whenever a chunk
     * with a legal header arrives.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    private int[] data_integers;
    private DataViewAdapter adapter;
    private DataViewAdapter statsAdapter;
    private List<DataViewEntity> real_list = new ArrayList<>();
    private List<DataViewEntity> stats_list = new ArrayList<>();
    /**
     * Lets the statistics tab trigger its automatic request only on its first selection. After
     * that, the tab refreshes only by pull.
     */
    private boolean firstLoad = true;
    /**
     * Block that the in-flight request asked for (0 live, 1 statistics). fillDataView uses it to
     * pick the parser, and onResume uses it to resend.
     */
    private int local_type;
    /**
     * Becomes true only after the delayed receiver setup in onCreate; until then, requests are
     * queued and not sent.
     */
    private boolean receiver_ready;
    /**
     * True from sending a request until its reply is parsed or fails. While it is set, further
     * requests are queued.
     */
    private boolean request_pending;
    /**
     * Records that a reply was thrown away while paused, so onResume knows the pending request
     * will not complete on its own.
     */
    private boolean is_reply_dropped;
    /**
     * One waiting request type, or -1 for none. A newer queued request overwrites an older one, so
     * at most one is kept.
     */
    private int queued_type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_view);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        // Each adapter wraps the list object itself, so the parsers update entities in place and
        // then only need notifyDataSetChanged.
        adapter = new DataViewAdapter(this, real_list);
        statsAdapter = new DataViewAdapter(this, stats_list);
        rvReal.setAdapter(adapter);
        rvReal.setLayoutManager(new LinearLayoutManager(this));
        rvStatistics.setAdapter(statsAdapter);
        rvStatistics.setLayoutManager(new LinearLayoutManager(this));
        tvCenter.setText("DataView");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is_at before finish makes any reply still in transit be dropped instead
                // of being parsed into a closing screen.
                is_at = false;
                finish();
            }
        });
        tvRealDataChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvReal.setVisibility(View.VISIBLE);
                rvStatistics.setVisibility(View.GONE);
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
            }
        });
        tvElectricityStatisticsChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: if this tab is tapped soon enough that the two-second delay ends before
                // the three-second receiver setup, sendRequest(1) only queues type 1. That request
                // then goes out after the first live reply is handled.
                if (firstLoad) {
                    firstLoad = false;
                    LoadingDialog.showSysLoadingDialog(DataViewGFActivity.this, getResources().getString(R.string.loading), false);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mvpPresenter != null) {
                                // Routed to the statistics list; sent once the receiver is ready
                                // and no other request is pending.
                                sendRequest(1);
                            }
                        }
                    }, 2000);
                }
                // The tab switch happens at once; only the data request is delayed.
                rvReal.setVisibility(View.GONE);
                rvStatistics.setVisibility(View.VISIBLE);
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);
            }
        });
        rvReal.setPullRefreshEnabled(true);
        rvReal.setLoadingMoreEnabled(false);
        rvStatistics.setPullRefreshEnabled(true);
        rvStatistics.setLoadingMoreEnabled(false);
        rvReal.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The loading dialog is dismissed through hideLoading by realData or statusData,
                // or by the listener's error paths.
                LoadingDialog.showSysLoadingDialog(DataViewGFActivity.this, getResources().getString(R.string.loading), false);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            // If a request is already in flight, this refresh is only queued and
                            // runs after the current reply is parsed.
                            sendRequest(0);
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {

            }
        });
        rvStatistics.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LoadingDialog.showSysLoadingDialog(DataViewGFActivity.this, getResources().getString(R.string.loading), false);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            sendRequest(1);
                        }
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Rows are built before any request is sent, so a reply finds the entities whose addresses
        // it fills.
        loadData();
        LoadingDialog.showSysLoadingDialog(DataViewGFActivity.this, getResources().getString(R.string.loading), false);
        // A Handler built without a looper argument binds to the calling thread's looper, which
        // here is the main thread, like the explicit main-looper handlers above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    // Order matters here: the listener must exist and receiver_ready must be set
                    // before sendRequest. Otherwise the request would only be queued, and nothing
                    // would release it.
                    initBlueToothReceiveUtil();
                    receiver_ready = true;
                    sendRequest(0);
                }
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Detaches this screen's listener from the shared HexClientAPI instance so that replies
        // stop reaching a destroyed activity.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    private IHexListener hexListener;

    /**
     * 初始化接收消息工具类
     */
    private void initBlueToothReceiveUtil() {
        // For devices whose connected name contains this marker, the service, notify and write
        // characteristic UUIDs are set on HexClientAPI before init, so the connection uses them.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
            HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
            HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
            HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
        }

        HexClientAPI.getInstance().init(this);  //必须先初始化，再去设置监听
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data=" +data);
                    // While the screen is paused, the chunk is discarded and the request stays
                    // pending; onResume sees is_reply_dropped and resends it.
                    if (!is_at) {
                        is_reply_dropped = true;
                        return;
                    }
                    // Once a frame is complete, is_continue stays true and every further chunk is
                    // skipped until the next sendRequest.
                    if(!is_continue){
                        //步骤1：完整性计算
                        if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1)) {
                            // A chunk with a legal Modbus RTU header starts a new frame and
                            // discards any partial text left from an earlier one.
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            // A zero result means the buffered frame is complete and legal. Any
                            // other result keeps is_continue false, so the next chunk is appended.
                            if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true)!=0){
                                is_continue = false;
                            }else {
                                is_continue = true;
                                HexLog.e("首帧就是完整帧="+data_frame_str.toString());
                                fillDataView();
                            }

                        } else {
                            // A chunk without a legal header is appended only when a frame has
                            // already been started. Such chunks arriving with an empty buffer are
                            // dropped.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                // Example: for a reply split into a header chunk and a tail chunk,
                                // the check fails after the first chunk and passes after the
                                // second, and the frame is parsed then.
                                if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true)!=0){
                                    is_continue = false;
                                }else {
                                    is_continue = true;
                                    HexLog.e("打印完整帧="+data_frame_str.toString());
                                    fillDataView();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any decode or parse error lands here, including a reply with too few
                    // registers for the offsets the parsers read. Releasing the pending flag keeps
                    // later requests from staying queued with nothing to send them.
                    hideLoading();
                    sendQueuedRequest();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
                super.onReceive(data);
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // Both a reported error and a failed connection end this screen and return to the
                // Bluetooth device list.
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                toActivity(BlueToothListActivity.class);
                finish();
            }

            @Override
            public void onSendResult(String result) {
                super.onSendResult(result);
                HexLog.e("result=" + result);

            }

            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                toActivity(BlueToothListActivity.class);
                finish();
            }

            @Override
            public void onScanResult(BluetoothDevice device) {
                super.onScanResult(device);
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }
        });
    }

    /**
     * 解析完整数据帧并刷新对应列表
     */
    private void fillDataView() {
        // The frame is decoded again from data_frame_str, which holds the whole joined frame and
        // not just the last chunk.
        byte[] recvFrameBytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
        if (local_type == 0) {
            HexLog.e( "fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            // The parsers index this array by offset from the requested start address, so index 0
            // stands for register 30001 here and for 30050 in the statistics branch.
            data_integers = Modbus.dealCallRecv(recvFrameBytes);
            realData(data_integers);
        } else if (local_type == 1) {
            HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(recvFrameBytes);
            statusData(data_integers);
        }
        // The gate is released only after the lists are updated, so a queued request is sent no
        // earlier than the moment this reply has been shown.
        sendQueuedRequest();
    }

    /**
     * Sends only when the receiver is ready and nothing is in flight; otherwise it stores the type
     * for sendQueuedRequest.
     */
    private void sendRequest(int type) {
        if (mvpPresenter == null) {
            return;
        }
        if (!receiver_ready || request_pending) {
            queued_type = type;
            return;
        }
        // State is set before sending, so the reply, which may arrive at any moment after, is
        // parsed with the right local_type and a fresh is_continue.
        request_pending = true;
        local_type = type;
        is_continue = false;
        // Type 0 asks for the block starting at 30001 and type 1 for the block starting at 30050,
        // matching the offsets used by realData and statusData.
        mvpPresenter.sendData(local_type, type == 0 ? 30001 : 30050, "");
    }

    private void sendQueuedRequest() {
        // Clears the gate first so that the following sendRequest is actually sent rather than
        // queued again. With nothing queued, it simply leaves the channel idle.
        request_pending = false;
        if (queued_type != -1) {
            int type = queued_type;
            queued_type = -1;
            sendRequest(type);
        }
    }

    /**
     * Reinterprets a 16-bit register value as signed two's complement. Values below 32768 are kept
     * and others have 65536 subtracted, so 65535 becomes -1 and 32768 becomes -32768.
     */
    public double s16Action(double number) {
        return number < Math.pow(2, 15) ? number : (number - Math.pow(2, 16));
    }

    /**
     * 实时数据的列表
     */
    private void realData(int[] integers) {
        HexLog.d("走到这里了");
        // Header rows carry address 0 and fail the address check below, so only value rows are
        // written.
        for (int i = 0; i < real_list.size(); i++) {
            HexLog.d("走到这里了1");
            DataViewEntity entity = real_list.get(i);
            int address = entity.getAddress();
            String dataType = entity.getDataType();
            if (address >= 30001) {
                int number = 0;
                // A dataType other than these two cases matches no branch, and its row keeps its
                // previous value.
                switch (dataType) {
                    case "int16":
                        // The offset from 30001 picks the register; for example, address 30008
                        // reads index 7.
                        number = address - 30001;
                        // These are the int16 addresses that loadData puts in the live list, so
                        // their raw value is sign-converted first. For example, raw 65526 at 30008
                        // with factor 0.1 gives -10 × 0.1 = -1.0.
                        if (address == 30008 || address == 30009 || address == 30014 || address == 30015

                                || address == 30002 || address == 30003

                                || address == 30021 || address == 30022

                                || address == 30026 || address == 30027) {
                            entity.setNumber(s16Action(integers[number]) * entity.getFactor());
                        } else
                            entity.setNumber(integers[number] * entity.getFactor());
                        // Removing and reinserting the same entity at index i leaves the list's
                        // size and order unchanged; the new value is already set on the object.
                        real_list.remove(i);
                        real_list.add(i, entity);
                        break;
                    // Unsigned values are scaled as read: raw 2300 at 30001 with factor 0.1 shows
                    // 230.0.
                    case "uint16":
                        number = address - 30001;
                        entity.setNumber(integers[number] * entity.getFactor());
                        real_list.remove(i);
                        real_list.add(i, entity);
                        break;
                }
            }
        }
        // Both lists stop their refresh indicator because the request may have come from either
        // pull-to-refresh.
        adapter.notifyDataSetChanged();
        rvReal.refreshComplete();
        rvStatistics.refreshComplete();
        hideLoading();
    }


    @Override
    protected void onPause() {
        // Marking the screen inactive makes the listener drop replies until onResume.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at = true;
        // Resends only when a reply was actually dropped while paused. Clearing request_pending
        // first lets sendRequest pass its gate instead of queuing.
        if (request_pending && is_reply_dropped) {
            request_pending = false;
            sendRequest(local_type);
        }
        // Reset so that a later pause starts from a clear state.
        is_reply_dropped = false;
        super.onResume();
    }

    /**
     * 统计数据的列表
     */
    private void statusData(int[] integers) {
        HexLog.d("走到这里了");
        for (int i = 0; i < stats_list.size(); i++) {
            HexLog.d("走到这里了2");
            DataViewEntity entity = stats_list.get(i);
            int address = entity.getAddress();
            String dataType = entity.getDataType();
            // Header rows (address 0) are skipped. Value rows are indexed by their offset from
            // 30050.
            if (address >= 30050) {
                switch (dataType) {
                    case "uint16":
                        // Example: raw 123 at 30075 with factor 0.1 shows 12.3.
                        entity.setNumber(integers[address - 30050] * entity.getFactor());
                        stats_list.remove(i);
                        stats_list.add(i, entity);
                        break;
                    // A 32-bit value spans two consecutive registers, high word first. For
                    // example, high 1 and low 10 give 1 × 65536 + 10 = 65546, which is then scaled
                    // by the factor.
                    case "uint32":
                        // Register 30053 is the row whose unit is "Hour", so its count is also
                        // divided by 3600. For example, high 0 and low 7200 with factor 1.0 show
                        // 2.0.
                        if (address == 30053) {
                            HexLog.e("30053执行");
                            entity.setNumber(((integers[address - 30050] * 65536 + integers[address - 30050 + 1]) * entity.getFactor()) / 3600);
                        } else {
                            entity.setNumber((integers[address - 30050] * 65536 + integers[address - 30050 + 1]) * entity.getFactor());
                        }
                        stats_list.remove(i);
                        stats_list.add(i, entity);
                        break;
                }
            }
        }
        // Only statsAdapter is notified because only stats_list changed.
        statsAdapter.notifyDataSetChanged();
        rvReal.refreshComplete();
        rvStatistics.refreshComplete();
        hideLoading();
    }

    @Override
    public DataGFContact.DataGFPresentr createPresenter() {
        // The presenter gets this activity as its view. The delayed callbacks and sendRequest
        // check mvpPresenter against null before they use it.
        return new DataGFPresenter(this);
    }

    private void loadData() {
        // Empties the name, type and unit lists and both row lists before rows are appended again.
        real_data_name_list.clear();
        real_data_type_list.clear();
        real_data_unit_list.clear();
        stats_data_name_list.clear();
        stats_data_type_list.clear();
        stats_data_unit_list.clear();
        stats_list.clear();
        real_list.clear();
        // Each group begins with a header row whose unit is the marker "aa" and whose address is
        // 0. The rows after it carry real register addresses.
        real_data_name_list.add(getString(R.string.hx_ksd_pv_input));
        real_data_name_list.add(getString(R.string.hx_ksd_pv1_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv2_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv1_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv2_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv1_input_power));
        real_data_name_list.add(getString(R.string.hx_ksd_pv2_input_power));
        real_data_unit_list.add("aa");
        real_data_unit_list.add("V");
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_unit_list.add("W");
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_address_list[0] = 0;
        real_data_address_list[1] = 30006;
        real_data_address_list[2] = 30007;
        real_data_address_list[3] = 30008;
        real_data_address_list[4] = 30009;
        real_data_address_list[5] = 30014;
        real_data_address_list[6] = 30015;
        real_data_name_list.add(getString(R.string.hx_ksd_ac_output));
        real_data_name_list.add(getString(R.string.hx_ms_ac_voltage));
        real_data_name_list.add(getString(R.string.hx_ms_ac_current));
        real_data_name_list.add(getString(R.string.hx_ms_active_power));
        real_data_name_list.add(getString(R.string.hx_ms_frequency));
        real_data_name_list.add(getString(R.string.hx_ms_reactive_power));
        real_data_unit_list.add("aa");
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_unit_list.add("Hz");
        real_data_unit_list.add("VA");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_address_list[7] = 0;
        real_data_address_list[8] = 30001;
        real_data_address_list[9] = 30002;
        real_data_address_list[10] = 30003;
        real_data_address_list[11] = 30004;
        real_data_address_list[12] = 30005;
        real_data_name_list.add(getString(R.string.hx_ms_battery_info));
        real_data_name_list.add(getString(R.string.hx_ms_battery_current));
        real_data_name_list.add(getString(R.string.hx_ms_battery_power));
        real_data_name_list.add(getString(R.string.hx_ms_battery_soc));
        real_data_unit_list.add("aa");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_unit_list.add("%");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_type_list.add("uint16");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_address_list[13] = 0;
        real_data_address_list[14] = 30021;
        real_data_address_list[15] = 30022;
        real_data_address_list[16] = 30019;
        real_data_name_list.add(getString(R.string.hx_ms_load_info));
        real_data_name_list.add(getString(R.string.hx_ms_load_voltage));
        real_data_name_list.add(getString(R.string.hx_ms_load_current));
        real_data_name_list.add(getString(R.string.hx_ms_load_power));
        real_data_unit_list.add("aa");
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(1.0);
        real_data_address_list[17] = 0;
        real_data_address_list[18] = 30025;
        real_data_address_list[19] = 30026;
        real_data_address_list[20] = 30027;
        real_data_name_list.add(getString(R.string.hx_ms_ui_unility_info));
        real_data_name_list.add(getString(R.string.hx_ms_ui_unility_grid_voltage));
        real_data_name_list.add(getString(R.string.hx_ms_ui_unility_grid_current));
        real_data_name_list.add(getString(R.string.hx_ms_ui_active_power));
        real_data_name_list.add(getString(R.string.hx_ms_ui_reactive_power));
        real_data_name_list.add(getString(R.string.hx_ms_ui_apparent_power));
        real_data_name_list.add(getString(R.string.hx_ms_ui_power_factor));
        real_data_unit_list.add("aa");
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_unit_list.add("Var");
        real_data_unit_list.add("VA");
        real_data_unit_list.add("");
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("int16");
        real_data_type_list.add("int16");
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(0.001);
        real_data_address_list[21] = 0;
        real_data_address_list[22] = 30090;
        real_data_address_list[23] = 30091;
        real_data_address_list[24] = 30092;
        real_data_address_list[25] = 30093;
        real_data_address_list[26] = 30094;
        real_data_address_list[27] = 30095;
        real_data_name_list.add(getString(R.string.hx_ksd_device_info));
        real_data_name_list.add(getString(R.string.hx_ms_temperature));
        real_data_unit_list.add("aa");
        real_data_unit_list.add("℃");
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_type_list.add("uint16");
        real_data_type_list.add("uint16");
        real_data_address_list[28] = 0;
        real_data_address_list[29] = 30046;

        // Both branches copy the same fields and differ only in row type: 0 for rows whose unit is
        // the "aa" marker and 1 for value rows.
        for (int i = 0; i < real_data_unit_list.size(); i++) {

            DataViewEntity entity = new DataViewEntity();
            if (!real_data_unit_list.get(i).equals("aa")) {
                entity.setAddress(real_data_address_list[i]);
                entity.setUnit(real_data_unit_list.get(i));
                entity.setFactor(real_data_factor_list.get(i));
                entity.setName(real_data_name_list.get(i));
                entity.setDataType(real_data_type_list.get(i));
                entity.setType(1);
            } else {
                entity.setAddress(real_data_address_list[i]);
                entity.setUnit(real_data_unit_list.get(i));
                entity.setFactor(real_data_factor_list.get(i));
                entity.setName(real_data_name_list.get(i));
                entity.setDataType(real_data_type_list.get(i));
                entity.setType(0);
            }
            // Indices 21 to 27, the group holding registers 30090 to 30095, are built but not
            // added. Those rows never appear, and realData never reads those offsets.
            if (i >= 21 && i <= 27) {

            } else {
                real_list.add(entity);
            }

        }
        // Statistics rows follow the same parallel layout; address 0 at indices 0, 5 and 10 marks
        // the three group headers.
        stats_data_name_list.add(getString(R.string.hx_ms_energy_of_today));
        stats_data_name_list.add(getString(R.string.hx_ms_today_pv_yield));
        stats_data_name_list.add(getString(R.string.hx_ms_today_exported_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_today_diacharged_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_today_load_consumption));
        stats_data_name_list.add(getString(R.string.hx_ms_energy_of_this_month));
        stats_data_name_list.add(getString(R.string.hx_ms_monthly_pv_yield));
        stats_data_name_list.add(getString(R.string.hx_ms_monthly_exported_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_monthly_diacharged_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_monthly_load_consumption));
        stats_data_name_list.add(getString(R.string.hx_ms_energy_of_lifetime));
        stats_data_name_list.add(getString(R.string.hx_ms_total_running_time));
        stats_data_name_list.add(getString(R.string.hx_ms_total_charged_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_total_exported_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_total_eps_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_total_imported_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_total_excharged_energy));
        stats_data_name_list.add(getString(R.string.hx_ms_total_pv_yield));
        stats_data_name_list.add(getString(R.string.hx_ms_total_load_consumption));
        stats_data_address_list[0] = 0;
        stats_data_address_list[1] = 30077;
        stats_data_address_list[2] = 30075;
        stats_data_address_list[3] = 30076;
        stats_data_address_list[4] = 30078;
        stats_data_address_list[5] = 0;
        stats_data_address_list[6] = 30109;
        stats_data_address_list[7] = 30105;
        stats_data_address_list[8] = 30107;
        stats_data_address_list[9] = 30111;
        stats_data_address_list[10] = 0;
        stats_data_address_list[11] = 30053;
        stats_data_address_list[12] = 30065;
        stats_data_address_list[13] = 30057;
        stats_data_address_list[14] = 30063;
        stats_data_address_list[15] = 30067;
        stats_data_address_list[16] = 30061;
        stats_data_address_list[17] = 30055;
        stats_data_address_list[18] = 30059;
        // Unit, factor and type entries are appended together in row order, three per row. As a
        // result, the header rows at indices 0, 5 and 10 get unit "s".
        stats_data_unit_list.add("s");
        stats_data_factor_list.add(1.0);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint16");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint16");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint16");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint16");
        stats_data_unit_list.add("s");
        stats_data_factor_list.add(1.0);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("s");
        stats_data_factor_list.add(1.0);
        stats_data_type_list.add("uint32");
        // Index 11 pairs the "Hour" unit with register 30053, the row that statusData divides by
        // 3600.
        stats_data_unit_list.add("Hour");
        stats_data_factor_list.add(1.0);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");
        stats_data_unit_list.add("kWh");
        stats_data_factor_list.add(0.1);
        stats_data_type_list.add("uint32");

        for (int i = 0; i < stats_data_type_list.size(); i++) {

            DataViewEntity entity = new DataViewEntity();

            entity.setAddress(stats_data_address_list[i]);
            entity.setUnit(stats_data_unit_list.get(i));
            entity.setFactor(stats_data_factor_list.get(i));
            entity.setName(stats_data_name_list.get(i));
            entity.setDataType(stats_data_type_list.get(i));
            // Here the header test is the zero address, rather than the unit marker used for the
            // live rows.
            if (stats_data_address_list[i] == 0) {
                entity.setType(0);
            } else {
                entity.setType(1);
            }

            stats_list.add(entity);

        }
        // Refreshes both lists so that the rows show before any reply has filled in their values.
        adapter.notifyDataSetChanged();
        statsAdapter.notifyDataSetChanged();
    }
}
