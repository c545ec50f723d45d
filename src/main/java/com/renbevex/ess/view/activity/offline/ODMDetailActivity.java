/*
 * Shows a Bluetooth-connected device's live readings and its cumulative energy totals in two
 * switchable lists, reading both as Modbus register blocks through the presenter. onCreate builds
 * row templates whose address, word type and scale factor say where each value sits and how to
 * scale it, registers a listener on HexClientAPI, and after a delay starts a numbered chain of
 * reads. The listener joins hex chunks into one complete frame, and fillDataView decodes it
 * according to local_type, fills the rows and sends the next read. The fields is_continue,
 * is_at_this and pending_type/pending_address keep one read outstanding at a time. They also hold
 * back a tab or refresh request until the chain ends or the screen resumes.
 */
package com.renbevex.ess.view.activity.offline;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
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
import com.renbevex.ess.adapter.DataViewODMAdapter;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.ODMDetailContact;
import com.renbevex.ess.entity.DataViewEntity;
import com.renbevex.ess.presenter.ODMDetailPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each row is a DataViewEntity whose address is the register it shows. Address 0 marks a row that
 * no decoder writes to, such as a section title or the input-power row. Rows are created once in
 * onCreate and afterwards only their numbers change, so the adapters keep showing the same objects
 * and need nothing more than notifyDataSetChanged.
 */
public class ODMDetailActivity extends RxMvpBaseActivity<ODMDetailContact.ODMDetailPresenter> implements ODMDetailContact.ODMDetailView {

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
    @BindView(R.id.tv_real_data_choose)
    TextView tvRealDataChoose;
    @BindView(R.id.tv_electricity_statistics_choose)
    TextView tvElectricityStatisticsChoose;
    @BindView(R.id.rv_real)
    XRecyclerView rvReal;
    @BindView(R.id.rv_statistics)
    XRecyclerView rvStatistics;
    /**
     * Adapter of the live tab. It is built on real_list itself, so rows that the decoders append
     * to or remove from real_list appear once notifyDataSetChanged runs.
     */
    private DataViewODMAdapter realAdapter;
    /**
     * Adapter of the totals tab, built on total_list in the same way.
     */
    private DataViewODMAdapter totalAdapter;
    /**
     * Parallel name, unit, address, factor and type lists, one set per template. Entry i of each
     * list in a set describes the same row, so a new row must be added at the same position in all
     * five lists. Otherwise the build loops in loadRealData and loadTotalData read mismatched
     * values or run past the end of a shorter list.
     */
    private List<String> real_name_list = new ArrayList<>();
    private List<String> total_name_list = new ArrayList<>();
    private List<String> total1_name_list = new ArrayList<>();
    private List<String> real_name1_list = new ArrayList<>();
    private List<String> real_name2_list = new ArrayList<>();
    private List<String> real_name3_list = new ArrayList<>();
    private List<String> real_unit_list = new ArrayList<>();
    private List<String> total_unit_list = new ArrayList<>();
    private List<String> total1_unit_list = new ArrayList<>();
    private List<String> real_unit1_list = new ArrayList<>();
    private List<String> real_unit2_list = new ArrayList<>();
    private List<String> real_unit3_list = new ArrayList<>();
    private List<Integer> real_address_list = new ArrayList<>();
    private List<Integer> total_address_list = new ArrayList<>();
    private List<Integer> total1_address_list = new ArrayList<>();
    private List<Integer> real_address1_list = new ArrayList<>();
    private List<Integer> real_address2_list = new ArrayList<>();
    private List<Integer> real_address3_list = new ArrayList<>();
    private List<Double> real_factor_list = new ArrayList<>();
    private List<Double> total_factor_list = new ArrayList<>();
    private List<Double> total1_factor_list = new ArrayList<>();
    private List<Double> real_factor1_list = new ArrayList<>();
    private List<Double> real_factor2_list = new ArrayList<>();
    private List<Double> real_factor3_list = new ArrayList<>();
    private List<String> real_type_list = new ArrayList<>();
    private List<String> total_type_list = new ArrayList<>();
    private List<String> total1_type_list = new ArrayList<>();
    private List<String> real_type1_list = new ArrayList<>();
    private List<String> real_type2_list = new ArrayList<>();
    private List<String> real_type3_list = new ArrayList<>();
    /**
     * Rows of the live tab: one of the two 4097-block templates chosen by device_type, followed,
     * when flag is 1, by the matching 4890-block template.
     */
    private List<DataViewEntity> real_list = new ArrayList<>();
    /**
     * Rows of the totals tab: the four 4129-block rows, and after step 5 the 4870-block rows
     * appended behind them.
     */
    private List<DataViewEntity> total_list = new ArrayList<>();
    /**
     * Template for the 4870 block. totaldeviceData appends it to total_list, and the next step-4
     * decode removes it again before reading.
     */
    private List<DataViewEntity> total_left_list = new ArrayList<>();
    /**
     * Per-line grid and load rows from the 4890 block, used when device_type is not 1.
     */
    private List<DataViewEntity> limit_list = new ArrayList<>();
    /**
     * Live rows from the 4097 block with three output phases and four PV inputs, used when
     * device_type is not 1.
     */
    private List<DataViewEntity> left_list = new ArrayList<>();
    /**
     * Live rows from the 4097 block with one output phase and two PV inputs, used when device_type
     * is 1.
     */
    private List<DataViewEntity> right_list = new ArrayList<>();
    /**
     * Grid and load rows from the 4890 block without a per-line split, used when device_type is 1.
     */
    private List<DataViewEntity> next_list = new ArrayList<>();
    /**
     * Step of the read chain whose reply is awaited or was just decoded: 0 device type at 6728, 1
     * flag at 12467, 2 live block at 4097, 3 grid and load block at 4890, 4 totals at 4129, 5
     * totals at 4870. fillDataView switches on it, so it has to be set before the matching request
     * goes out.
     */
    private int local_type = 0;
    private String local_choose_id;
    private int local_choose_position;
    /**
     * Register values of the last decoded frame. The decoders index it by the register's offset
     * from the start address of that read.
     */
    private int[]  data_integers;
    /**
     * First value of the step-1 reply. Only the value 1 lets step 2 go on to the 4890 read and
     * step 4 go on to the 4870 read.
     */
    private int flag = 0;
    /**
     * First value of the step-0 reply. A value of 1 selects the single-phase templates, and 3
     * makes the input-power row add four PV powers instead of two.
     */
    private int device_type;
    /**
     * PV input powers from the last step-2 decode. noDevice adds them into row 1 of real_list.
     */
    private double pw1,pw2,pw3,pw4;
    //只有在本页面处于前台时才处理收到的蓝牙数据
    private boolean is_at_this = false;
    /**
     * True while no reply is awaited. It is set false whenever a request goes out, and true when a
     * frame completes or a chunk arrives while paused. While it is false, requestStep queues its
     * request instead of sending it, and incoming chunks are collected into data_frame_str.
     */
    private boolean is_continue;
    /**
     * Hex text of the frame being assembled from notification chunks. fillDataView decodes its
     * content, so the buffer has to hold the complete frame when that call runs.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * This is a tab or refresh request made while a reply was awaited; -1 when none.
     */
    private int pending_type = -1;
    /**
     * Start address to send with pending_type.
     */
    private int pending_address;

    /**
     * Sends the read for step type at address. While a reply is still awaited, it stores the
     * request in the pending slot instead, replacing any request stored there before. So if
     * several taps fall within one chain, only the last is sent, by fillDataView or onResume once
     * the chain has ended. It also sets is_at_this so that the reply is processed.
     */
    private void requestStep(int type, int address) {
        if (!is_continue) {
            pending_type = type;
            pending_address = address;
            return;
        }
        // local_type is set before sending, so that fillDataView decodes the reply as this step
        // even if the reply arrives during the call.
        local_type = type;
        is_continue = false;
        is_at_this = true;
        mvpPresenter.sendData(local_type, 1, address, "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_odm_detail);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setText(getResources().getString(R.string.data_view_top_label));
        // Switching to the live tab changes the button backgrounds and list visibility at once.
        // After three seconds it asks for step 2, which re-reads the 4097 block and, when flag is
        // 1, the 4890 block.
        tvRealDataChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
                rvReal.setVisibility(View.VISIBLE);
                rvStatistics.setVisibility(View.GONE);
                // hideLoading is called after the next handled frame, on a frame error and on a
                // connection failure. So the dialog stays up until one of these happens.
                LoadingDialog.showSysLoadingDialog(ODMDetailActivity.this, getResources().getString(R.string.loading), false);
                // A Handler made with no arguments uses the looper of the calling thread. The
                // click runs on the main thread, so the delayed request is also sent from there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null){
                            requestStep(2, 4097);
                        }
                    }
                },3000);
            }
        });
        // Same pattern for the totals tab, starting the chain of step 4 and, when flag is 1, step
        // 5.
        tvElectricityStatisticsChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
                rvReal.setVisibility(View.GONE);
                rvStatistics.setVisibility(View.VISIBLE);
                LoadingDialog.showSysLoadingDialog(ODMDetailActivity.this, getResources().getString(R.string.loading), false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            requestStep(4, 4129);
                        }
                    }
                },3000);
            }
        });
        // Both lists refresh by pulling down. The totals list also enables load-more, but its
        // callback does nothing.
        rvReal.setPullRefreshEnabled(true);
        rvReal.setLoadingMoreEnabled(false);
        rvStatistics.setPullRefreshEnabled(true);
        rvStatistics.setLoadingMoreEnabled(true);
        realAdapter = new DataViewODMAdapter(this,real_list);
        // Pull-to-refresh of the live list re-runs step 2 after the same three-second delay.
        // noDevice and deviceData call rvReal.refreshComplete once the data has been decoded.
        rvReal.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LoadingDialog.showSysLoadingDialog(ODMDetailActivity.this, getResources().getString(R.string.loading), false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            requestStep(2, 4097);
                        }
                    }
                }, 3000);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Pull-to-refresh of the totals list re-runs step 4. totalDevice and totaldeviceData end
        // the refresh indicator.
        rvStatistics.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                LoadingDialog.showSysLoadingDialog(ODMDetailActivity.this, getResources().getString(R.string.loading), false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            requestStep(4, 4129);
                        }
                    }
                },3000);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The adapters wrap real_list and total_list themselves. The decoders change those lists
        // and then only notify, so wrapping a copy would leave the lists on screen stale.
        rvReal.setAdapter(realAdapter);
        rvReal.setLayoutManager(new LinearLayoutManager(this));
        totalAdapter = new DataViewODMAdapter(this,total_list);
        rvStatistics.setAdapter(totalAdapter);
        rvStatistics.setLayoutManager(new LinearLayoutManager(this));
        // The templates are built before the listener is registered, so any frame handled later
        // finds rows to fill.
        loadRealData();
        loadTotalData();
        initBlueToothReceiveUtil();
        // Starting state: no reply is awaited, and frame handling stays off until the first read
        // below sets is_at_this.
        data_frame_str.setLength(0);
        is_at_this = false;
        is_continue = true;
        LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        // The first read skips requestStep and sends step 0 at 6728 directly. Its reply picks the
        // live template in fillDataView, which then sends steps 1 and 2 in turn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    local_type = 0;
                    is_continue = false;
                    is_at_this = true;
                    mvpPresenter.sendData(local_type, 1, 6728, "");
                }
            }
        },3000);
    }

    @Override
    protected void onResume() {
        // Received frames are handled again once the screen is in front, and a tab or refresh
        // request left waiting by a chain that ended while paused is sent.
        is_at_this = true;
        if (is_continue && pending_type >= 0 && mvpPresenter != null) {
            int type = pending_type;
            pending_type = -1;
            requestStep(type, pending_address);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // With this off, the listener drops incoming chunks and gives up any awaited reply; see
        // onReceive.
        is_at_this = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the same instance that initBlueToothReceiveUtil registered, which is why the
        // listener is kept in a field.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * The one listener through which every reply reaches this screen. It is held so that onDestroy
     * can unregister it.
     */
    private IHexListener hexListener;

    private void initBlueToothReceiveUtil() {
        // For a connected device whose name contains BLE-GF, the service, notify and write
        // characteristic UUIDs are set on HexClientAPI before init is called. For other names, the
        // client's existing UUIDs are left as they are.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }
        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onSendResult(String result) {
                super.onSendResult(result);
                HexLog.e("result=" + result);
            }
            @Override
            public void onReceive(String data) {
                // Exceptions from hex decoding, from the Modbus checks or from fillDataView all
                // end up in the catch below.
                try {
                    HexLog.e("onReceiver data=" + data);
                    HexLog.e("onReceiver data=" + local_type);
                    // Chunks that arrive while the activity is paused are ignored and never start
                    // a frame. The early return also skips super.onReceive below. The awaited
                    // reply can then never complete, so the chain ends and a tab or refresh
                    // request no longer waits for it.
                    if (!is_at_this) {
                        is_continue = true;
                        return;
                    }
                    // Chunks are collected only while a reply is awaited. When no request is
                    // outstanding, they are ignored.
                    if (!is_continue) {
                        // A chunk that passes the RTU header check with argument 1 starts a new
                        // frame. The buffer is reset to this chunk, which drops any partial frame
                        // and the previous complete one.
                        if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1)) {
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            // A result of 0 from checkRecvModbusLegal means the buffered bytes
                            // form a whole frame. Any other result means more chunks are still
                            // needed.
                            int complete_result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            HexLog.e("这是 complete_result = " + complete_result);
                            if (complete_result != 0) {
                                is_continue = false;
                            } else {
                                // is_continue is set true before fillDataView runs. If that call
                                // sends the next step, it sets the flag false again, so its final
                                // pending check sees true only when the chain has ended.
                                is_continue = true;
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                fillDataView();
                            }
                        } else {
                            // A chunk without a valid header counts as a continuation. It is
                            // appended only if a frame has been started; with an empty buffer it
                            // is dropped, and a reply that is missing its first chunk never
                            // completes.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                int complete_result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (complete_result != 0) {
                                    is_continue = false;
                                } else {
                                    is_continue = true;
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    fillDataView();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // On a bad frame, the dialog is closed and an error toast is shown.
                    // is_continue keeps whatever value it had when the exception was thrown.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
                // Passed on to the base listener after handling. The paused case returns earlier
                // and never reaches this call.
                super.onReceive(data);
            }

            @Override
            public void onError(int errorCode) {
                // A Bluetooth error and a failed connection are both handled the same way: the
                // dialog is closed, BlueToothListActivity is opened and this screen finishes.
                super.onError(errorCode);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                toActivity(BlueToothListActivity.class);
                finish();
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
     * Decodes the complete frame in data_frame_str as the reply to step local_type and writes the
     * values into the rows. Where the chain continues, it sets the next step and sends it. Steps
     * 0, 1, 2 and, when flag is 1, step 3 form the live chain. Step 4 and, when flag is 1, step 5
     * form the totals chain. hideLoading runs after every frame, so the dialog closes after the
     * first reply even while later steps are still pending.
     */
    private void fillDataView(){
        byte[] integers = Hex.decodeHex(data_frame_str.toString().toCharArray());
            if (local_type == 0){
                HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
                // Only the first value of this reply, the device type, is used.
                data_integers = Modbus.dealCallRecv(integers);
                HexLog.e("这是数组的长度  data_integers.length = " + data_integers.length);
                // The template is appended here only, at start-up. Later refreshes begin at step 2
                // and reuse the rows already in real_list.
                device_type = data_integers[0];
                if (data_integers[0] == 1){
                    real_list.addAll(right_list);
                }else{
                    real_list.addAll(left_list);
                }
                if (mvpPresenter != null){

                    // local_type and is_continue are set before sendData, so a reply that arrives
                    // during the call is already decoded as step 1.
                    local_type = 1;
                    is_continue = false;
                    mvpPresenter.sendData( local_type,1,12467,"");
                }
            }else  if (local_type == 1){
                HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
                data_integers = Modbus.dealCallRecv(integers);
                // flag decides whether steps 3 and 5 run. It stays as set here, because only the
                // start-up chain sends step 1.
                flag = data_integers[0];
                HexLog.e("这是数组的长度  data_integers.length = " + data_integers.length);
                // Shows the rows appended in step 0. Their numbers are not filled in until step 2.
                realAdapter.notifyDataSetChanged();
                if (mvpPresenter != null){

                    local_type = 2;
                    is_continue = false;
                    mvpPresenter.sendData( local_type,1,4097,"");
                }


            }else  if (local_type == 2){
                HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
                // A refresh first drops the 4890 rows appended last time (step 3 appends them
                // again), so noDevice decodes only rows of the 4097 read.
                real_list.removeAll(limit_list);
                real_list.removeAll(next_list);
                data_integers = Modbus.dealCallRecv(integers);
                HexLog.e("这是数组的长度  data_integers.length = " + data_integers.length);
                // Offsets into this reply are the address minus 4097.
                noDevice(data_integers);
                HexLog.e("123165135465123136465 flag = " + flag);
                // If flag is not 1, the live chain ends here and real_list holds only the 4097
                // rows.
                if (flag == 1) {
                    if (mvpPresenter != null) {

                        local_type = 3;
                        is_continue = false;
                        mvpPresenter.sendData(local_type, 1, 4890, "");
                    }
                }
        } else  if (local_type == 3){
                HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
                data_integers = Modbus.dealCallRecv(integers);
                HexLog.e("这是数组的长度  data_integers.length = " + data_integers.length);
                // deviceData appends the filled 4890 template to real_list. The next step 2
                // removes it again.
                deviceData(data_integers);

            }
            else  if (local_type == 4){
                HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
                // Likewise the 4870 rows appended last time (step 5 appends them again).
                total_list.removeAll(total_left_list);
                data_integers = Modbus.dealCallRecv(integers);
                HexLog.e("这是数组的长度  data_integers.length = " + data_integers.length);
                // totalDevice fills the four base rows in place. These rows stay in total_list for
                // the life of the screen.
                totalDevice( data_integers);
                // If flag is not 1, the totals tab shows only the four base rows.
                if (flag == 1){

                    if (mvpPresenter != null){

                        local_type = 5;
                        is_continue = false;
                        mvpPresenter.sendData( local_type,1,4870,"");
                    }
                }

        } else  if (local_type == 5){
                HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
                data_integers = Modbus.dealCallRecv(integers);
                HexLog.e("这是数组的长度  data_integers.length = " + data_integers.length);
                totaldeviceData(data_integers);


        }
        // A tab or refresh request made while this chain was running is sent once it ends.
        if (is_continue && pending_type >= 0 && mvpPresenter != null) {
            int type = pending_type;
            pending_type = -1;
            requestStep(type, pending_address);
        }
        hideLoading();
    }

    /**
     * Fills total_list's 4870-block rows (total_left_list) from the step-5 reply and appends them
     * to total_list. A row at address a reads index a − 4870. Example: the row at 4880 reads
     * indices 10 and 11; words 0 and 12345 give 12345, which times 0.01 shows 123.45 kWh. The
     * reply therefore needs at least 12 values.
     */
    private void totaldeviceData(int[] data) {
        for (int i = 0; i < total_left_list.size(); i++) {
            DataViewEntity item = total_left_list.get(i);
            int address = item.getAddress();
            String type = item.getDataType();
            if (address >= 4870) {
                address = address - 4870;
                if (type.equals("s32")) {
                    int data_first_16 = data[address] * 65536;
                    int data_last_16 = data[address + 1];
                    int data_all = data_first_16 + data_last_16;
                    double final_data = s32Action(data_all);
                    item.setNumber(final_data * item.getFactor());
                    // remove and add at i put the same object back in the same place. The list
                    // keeps its size and order, so the loop index stays valid.
                    total_left_list.remove(i);
                    total_left_list.add(i, item);
                } else if (type.equals("s16")) {
                    int data_all = data[address];
                    double final_data = s16Action(data_all);
                    item.setNumber(final_data * item.getFactor());
                    total_left_list.remove(i);
                    total_left_list.add(i, item);
                }else if (type.equals("u32")) {
                    int data_first_16 = data[address] * 65536;
                    int data_last_16 = data[address + 1];
                    int data_all = data_first_16 + data_last_16;
                    item.setNumber(data_all * item.getFactor());
                    total_left_list.remove(i);
                    total_left_list.add(i, item);
                
                }else{
                    item.setNumber(data[address] * item.getFactor());
                    total_left_list.remove(i);
                    total_left_list.add(i, item);
                }
            }
        }
        // Appended after the four base rows. The step-4 decode removes them first, so refreshing
        // does not stack copies.
        total_list.addAll(total_left_list);
        rvStatistics.refreshComplete();
        totalAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the rows of total_list in place from the step-4 reply. A row at address a reads index
     * a − 4129, so the rows at 4129, 4131, 4135 and 4155 read indices 0, 2, 6 and 26, two words
     * each as u32. The 4870 rows have to be out of total_list before this runs, because their
     * addresses also pass the 4129 test and would be read at offset 741 and up.
     */
    private void totalDevice(int[] data) {
        for (int i = 0; i < total_list.size(); i++) {
            DataViewEntity item = total_list.get(i);
            int address = item.getAddress();
            String type = item.getDataType();
            if (address >= 4129) {
                address = address - 4129;
                if (type.equals("s32")) {
                    int data_first_16 = data[address] * 65536;
                    int data_last_16 = data[address + 1];
                    int data_all = data_first_16 + data_last_16;
                    double final_data = s32Action(data_all);
                    item.setNumber(final_data * item.getFactor());
                    total_list.remove(i);
                    total_list.add(i, item);
                } else if (type.equals("s16")) {
                    int data_all = data[address];
                    double final_data = s16Action(data_all);
                    item.setNumber(final_data * item.getFactor());
                    total_list.remove(i);
                    total_list.add(i, item);
                }else if (type.equals("u32")) {
                    int data_first_16 = data[address] * 65536;
                    int data_last_16 = data[address + 1];
                    int data_all = data_first_16 + data_last_16;
                    item.setNumber(data_all * item.getFactor());
                    total_list.remove(i);
                    total_list.add(i, item);

                }else{
                    item.setNumber(data[address] * item.getFactor());
                    total_list.remove(i);
                    total_list.add(i, item);
                }
            }
        }
        if (rvStatistics != null){
            rvStatistics.refreshComplete();
            totalAdapter.notifyDataSetChanged();
        }
        // Logs the second row. The four rows from loadTotalData make sure index 1 exists.
        HexLog.e("sdhfsgdg235465454" + total_list.get(1).getNumber());

    }

    /**
     * Fills the 4890-block template that matches device_type and appends it to real_list. A row at
     * address a reads index a − 4890. In the per-line template, the load L3 current at 4906 is s32
     * and reads indices 16 and 17, so that reply must hold at least 18 values. If flag is not 1,
     * nothing is filled, but the refresh indicator still ends.
     */
    private void deviceData(int[] data) {
        if (flag == 1){
        if (device_type == 1) {
            HexLog.e("zsfsdgffggdsdgssfs");
            for (int i = 0; i < next_list.size(); i++) {
                DataViewEntity item = next_list.get(i);
                int address = item.getAddress();
                String type = item.getDataType();
                if (address >= 4890) {
                    address = address - 4890;
                    if (type.equals("s32")) {
                        int data_first_16 = data[address] * 65536;
                        int data_last_16 = data[address + 1];
                        int data_all = data_first_16 + data_last_16;
                        double final_data = s32Action(data_all);
                        item.setNumber(final_data * item.getFactor());
                        next_list.remove(i);
                        next_list.add(i, item);
                    } else if (type.equals("s16")) {
                        int data_all = data[address];
                        double final_data = s16Action(data_all);
                        item.setNumber(final_data * item.getFactor());
                        next_list.remove(i);
                        next_list.add(i, item);
                    } else if (type.equals("u32")) {
                        int data_first_16 = data[address] * 65536;
                        int data_last_16 = data[address + 1];
                        int data_all = data_first_16 + data_last_16;
                        item.setNumber(data_all * item.getFactor());
                        next_list.remove(i);
                        next_list.add(i, item);

                    } else {
                        item.setNumber(data[address] * item.getFactor());
                        next_list.remove(i);
                        next_list.add(i, item);
                    } 
                }
            }
            real_list.addAll(next_list);
        } else {
            // limit_list holds only u16 and s32 rows, so this branch has no u32 case, and any
            // other type reads one word.
            for (int i = 0; i < limit_list.size(); i++) {
                DataViewEntity item = limit_list.get(i);
                int address = item.getAddress();
                String type = item.getDataType();
                if (address >= 4890) {
                    address = address - 4890;
                    if (type.equals("s32")) {
                        int data_first_16 = data[address] * 65536;
                        int data_last_16 = data[address + 1];
                        int data_all = data_first_16 + data_last_16;
                        double final_data = s32Action(data_all);
                        item.setNumber(final_data * item.getFactor());
                        limit_list.remove(i);
                        limit_list.add(i, item);
                    } else if (type.equals("s16")) {
                        int data_all = data[address];
                        double final_data = s16Action(data_all);
                        item.setNumber(final_data * item.getFactor());
                        limit_list.remove(i);
                        limit_list.add(i, item);
                    } else {
                        item.setNumber(data[address] * item.getFactor());
                        limit_list.remove(i);
                        limit_list.add(i, item);
                    }
                }
            }
            real_list.addAll(limit_list);
        }
    }
        if (rvReal != null){
            rvReal.refreshComplete();
            realAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills every row of real_list whose address is at least 4097 from the step-2 reply, then
     * writes the summed PV input power into row 1. Rows at address 0, meaning the section titles
     * and the input-power row itself, are skipped. The furthest row is PV4 power at 4160, which
     * reads indices 63 and 64, so this reply must hold at least 65 values.
     */
    private void noDevice(int[] data) {
        for (int i = 0; i < real_list.size(); i++) {
            DataViewEntity item = real_list.get(i);
            int address = real_list.get(i).getAddress();
            String type = real_list.get(i).getDataType();
            if (address >= 4097) {
                //寄存器在返回数组中的下标，address 保留原值供下面的功率判断使用
                int offset = address - 4097;
                // Two words are joined as high × 65536 + low in int arithmetic, which wraps
                // around. Words 65535 and 65534 give −65536 + 65534 = −2, so a negative value
                // already comes out negative before s32Action. For reactive power at 4153 with
                // factor 0.1, this shows −0.2 Var.
                if (type.equals("s32")) {
                    int data_first_16 = data[offset] * 65536;
                    int data_last_16 = data[offset + 1];
                    int data_all = data_first_16 + data_last_16;
                    double final_data = s32Action(data_all);
                    item.setNumber(final_data * item.getFactor());
                    real_list.remove(i);
                    real_list.add(i, item);
                } else if (type.equals("s16")) {
                    int data_all = data[offset];
                    double final_data = s16Action(data_all);
                    item.setNumber(final_data * item.getFactor());
                    real_list.remove(i);
                    real_list.add(i, item);
                }else if (type.equals("u32")) {
                    int data_first_16 = data[offset] * 65536;
                    int data_last_16 = data[offset + 1];
                    int data_all = data_first_16 + data_last_16;
                    item.setNumber(data_all * item.getFactor());
                    real_list.remove(i);
                    real_list.add(i, item);

                }else {
                    // One-word values are scaled as read. Example: grid voltage at 4097, index 0,
                    // factor 0.1: a raw 2301 shows 230.1 V.
                    item.setNumber(data[offset] * item.getFactor());
                    real_list.remove(i);
                    real_list.add(i, item);
                }
                // Keeps the PV powers for the current device type. For device_type 3, PV3 at 4122
                // and PV4 at 4160 are kept along with PV1 at 4114 and PV2 at 4118. For other
                // types, only PV1 and PV2 are kept.
                if (device_type == 3) {
                    if (address == 4114) {
                        pw1 = item.getNumber();
                    } else if (address == 4118) {
                        pw2 = item.getNumber();
                    } else if (address == 4122) {
                        pw3 = item.getNumber();
                    } else if (address == 4160) {
                        pw4 = item.getNumber();
                    }
                }else{
                    if (address == 4114) {
                        pw1 = item.getNumber();
                    } else if (address == 4118) {
                        pw2 = item.getNumber();
                    }
                }
            }
        }
        // In both 4097 templates, row 1 is the input-power row placed right after the system-info
        // title, so it receives the sum. Example with device type 1: PV1 words 0 and 12345 give
        // 1234.5 W, PV2 gives 1000.0 W, and row 1 shows 2234.5 W.
        if (device_type == 3){
            DataViewEntity item = real_list.get(1);
            item.setNumber(pw1 + pw2 + pw3 + pw4);
            real_list.remove(1);
            real_list.add(1, item);
        }else{
            DataViewEntity item = real_list.get(1);
            item.setNumber(pw1 + pw2);
            real_list.remove(1);
            real_list.add(1, item);
    }
        if (rvReal != null){
            rvReal.refreshComplete();
            realAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty. This screen gets its data only through the Bluetooth listener.
     */
    @Override
    public void getAlarmDataResult(ODMDetailActivity alarmbean) {
    }


    /**
     * Reads a 32-bit unsigned value as signed by subtracting 2^32 from anything at or above 2^31,
     * so 3000000000 becomes −1294967296. Values below 2^31, including negative ones, are returned
     * unchanged.
     */
    public double s32Action(double data_all) {
        if (data_all < Math.pow(2,31)) {

        } else {
            data_all = data_all - Math.pow(2,32);
        }
        return data_all;
    }

    /**
     * Does the same for 16 bits: values at or above 32768 have 65536 subtracted, so 65535 becomes
     * −1 and 40000 becomes −25536. Smaller values pass through unchanged.
     */
    public double s16Action(double data_all) {
        if (data_all < Math.pow(2,15)) {

        } else {
            data_all = data_all - Math.pow(2,16);
        }
        return data_all;
    }

    /**
     * Builds the presenter for this view. The request paths reach it through mvpPresenter and
     * check that field for null before sending.
     */
    @Override
    public ODMDetailContact.ODMDetailPresenter createPresenter() {
        return new ODMDetailPresenter(this);
    }

    /**
     * Builds the totals templates. Four rows read from the 4129 block go straight into total_list,
     * and three rows from the 4870 block go into total_left_list, which totaldeviceData appends
     * later. Every row gets type 1, because none uses the unit marker aaa.
     */
    private void loadTotalData(){
        total_list.clear();
        total_name_list.clear();
        total_factor_list.clear();
        total_unit_list.clear();
        total_type_list.clear();
        total_address_list.clear();
        total1_name_list.clear();
        total1_factor_list.clear();
        total1_unit_list.clear();
        total1_type_list.clear();
        total1_address_list.clear();
        /*--------------------------------累计量-----------------------------------------------------------------------------*/
        total_name_list.add(getString(R.string.hx_odm_tpp));//全实发
        total_name_list.add(getString(R.string.hx_odm_te));//总电量
        total_name_list.add(getString(R.string.hx_odm_ty));//年电量
        total_name_list.add(getString(R.string.hx_odm_trt));//总运行时间
        total_address_list.add(4155);
        total_address_list.add(4135);
        total_address_list.add(4129);
        total_address_list.add(4131);
        total_type_list.add("u32");
        total_type_list.add("u32");
        total_type_list.add("u32");
        total_type_list.add("u32");
        total_unit_list.add("W");
        total_unit_list.add("kWh");
        total_unit_list.add("kWh");
        total_unit_list.add("Hour");
        // The factors scale the raw integer: 0.1 for the 4155 value, one thousandth for the 4135
        // value, and 1.0 leaves the year value and the run time as read.
        total_factor_list.add(0.1);
        total_factor_list.add(0.001);
        total_factor_list.add(1.0);
        total_factor_list.add(1.0);
        // The loop is bounded by the unit list, so the name, address, type and factor lists need
        // at least as many entries.
        for (int i = 0; i < total_unit_list.size(); i++) {
            DataViewEntity item = new DataViewEntity();
            item.setType(1);
            item.setFactor(total_factor_list.get(i));
            item.setUnit(total_unit_list.get(i));
            item.setAddress(total_address_list.get(i));
            item.setName(total_name_list.get(i));
            item.setDataType(total_type_list.get(i));
            total_list.add(item);
        }
        total1_name_list.add(getString(R.string.hx_odm_tee));//总电量
        total1_name_list.add(getString(R.string.hx_odm_tie));//总电量
        total1_name_list.add(getString(R.string.hx_odm_tle));//总电量
        total1_address_list.add(4870);
        total1_address_list.add(4872);
        total1_address_list.add(4880);
        total1_type_list.add("u32");
        total1_type_list.add("u32");
        total1_type_list.add("u32");
        total1_unit_list.add("kWh");
        total1_unit_list.add("kWh");
        total1_unit_list.add("kWh");
        total1_factor_list.add(0.01);
        total1_factor_list.add(0.01);
        total1_factor_list.add(0.01);
        for (int i = 0; i < total1_unit_list.size(); i++) {
            DataViewEntity item = new DataViewEntity();
            item.setType(1);
            item.setFactor(total1_factor_list.get(i));
            item.setUnit(total1_unit_list.get(i));
            item.setAddress(total1_address_list.get(i));
            item.setName(total1_name_list.get(i));
            item.setDataType(total1_type_list.get(i));
            total_left_list.add(item);
        }
    }

        /**
         * Builds the four live-tab templates: left_list and limit_list for a device_type other
         * than 1, and right_list and next_list for device_type 1. A unit of aaa marks a section
         * title row, which gets type 0 while all other rows get type 1. Those title rows carry
         * address 0, so no decoder writes to them.
         */
        private void loadRealData(){
        real_list.clear();
        limit_list.clear();
        left_list.clear();
        right_list.clear();
        next_list.clear();
        real_name_list.clear();
        real_unit_list.clear();
        real_address_list.clear();
        real_factor_list.clear();
        real_name1_list.clear();
        real_unit1_list.clear();
        real_address1_list.clear();
        real_factor1_list.clear();
        real_name2_list.clear();
        real_unit2_list.clear();
        real_address2_list.clear();
        real_factor2_list.clear();
        real_name3_list.clear();
        real_unit3_list.clear();
        real_address3_list.clear();
        real_factor3_list.clear();
        real_name_list.add(getString(R.string.hx_odm_system_info));//系统信息
        real_name_list.add(getString(R.string.hx_ms_inv_input_power));//输入功率
        real_name_list.add(getString(R.string.hx_ms_inv_output_power));//输出功率
        // The input-power row has address 0, so the decoders skip it, and noDevice writes the PV
        // sum into it as row 1. Moving this row away from index 1 would make that sum overwrite a
        // different row.
        real_address_list.add(0);
        real_address_list.add(0);
        real_address_list.add(4151);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u32");
        real_unit_list.add("aaa");
        real_unit_list.add("W");
        real_unit_list.add("W");
        real_factor_list.add(1.0);
        real_factor_list.add(0.1);
        real_factor_list.add(0.1);
        real_name_list.add(getString(R.string.hx_ksd_ac_output));//输出
        real_name_list.add(getString(R.string.hx_odm_a_voltage));//电网电压（UA）
        real_name_list.add(getString(R.string.hx_odm_a_currrent));//电网电流（IA）
        real_name_list.add(getString(R.string.hx_odm_a_frequency));//电网频率
        real_address_list.add(0);
        real_address_list.add(4097);
        real_address_list.add(4098);
        real_address_list.add(4101);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_unit_list.add("aaa");
        real_unit_list.add("V");
        real_unit_list.add("A");
        real_unit_list.add("Hz");
        real_factor_list.add(1.0);
        real_factor_list.add(0.1);
        real_factor_list.add(0.01);
        real_factor_list.add(0.01);
        real_name_list.add(getString(R.string.hx_odm_b_voltage));//电网电压（UB）
        real_name_list.add(getString(R.string.hx_odm_b_currrent));//电网电流（IB）
        real_name_list.add(getString(R.string.hx_odm_b_frequency));//电网频率
        real_address_list.add(4102);
        real_address_list.add(4103);
        real_address_list.add(4106);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_unit_list.add("V");
        real_unit_list.add("A");
        real_unit_list.add("Hz");
        real_factor_list.add(0.1);
        real_factor_list.add(0.01);
        real_factor_list.add(0.01);
        real_name_list.add(getString(R.string.hx_odm_c_voltage));//电网电压（UC）
        real_name_list.add(getString(R.string.hx_odm_c_currrent));//电网电流（IC）
        real_name_list.add(getString(R.string.hx_odm_c_frequency));//电网频率
        real_address_list.add(4107);
        real_address_list.add(4108);
        real_address_list.add(4111);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_unit_list.add("V");
        real_unit_list.add("A");
        real_unit_list.add("Hz");
        real_factor_list.add(0.1);
        real_factor_list.add(0.01);
        real_factor_list.add(0.01);
        real_name_list.add(getString(R.string.hx_ms_active_power));//有功功率
        real_name_list.add(getString(R.string.hx_ms_reactive_power));//无功功率
        real_name_list.add(getString(R.string.hx_ms_ui_power_factor));//功率因素
        real_address_list.add(4151);
        real_address_list.add(4153);
        real_address_list.add(4157);
        real_type_list.add("u32");
        real_type_list.add("s32");
        real_type_list.add("s16");
        real_unit_list.add("W");
        real_unit_list.add("Var");
        real_unit_list.add(" ");
        real_factor_list.add(0.1);
        real_factor_list.add(0.1);
        real_factor_list.add(0.001);
        real_name_list.add(getString(R.string.hx_ksd_dc_input));//输入
        real_name_list.add(getString(R.string.hx_ksd_pv1_input_voltage));//输入电压
        real_name_list.add(getString(R.string.hx_ksd_pv1_input_current));//输入电流
        real_name_list.add(getString(R.string.hx_ksd_pv1_input_power));//输入功率
        real_address_list.add(0);
        // PV1 power at 4114 is u32 and uses 4114 and 4115, which is why the PV2 registers start at
        // 4116.
        real_address_list.add(4112);
        real_address_list.add(4113);
        real_address_list.add(4114);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u32");
        real_unit_list.add("aaa");
        real_unit_list.add("V");
        real_unit_list.add("A");
        real_unit_list.add("W");
        real_factor_list.add(1.0);
        real_factor_list.add(0.1);
        real_factor_list.add(0.01);
        real_factor_list.add(0.1);
        real_name_list.add(getString(R.string.hx_ksd_pv2_input_voltage));//输入电压
        real_name_list.add(getString(R.string.hx_ksd_pv2_input_current));//输入电流
        real_name_list.add(getString(R.string.hx_ksd_pv2_input_power));//输入功率
        real_address_list.add(4116);
        real_address_list.add(4117);
        real_address_list.add(4118);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u32");
        real_unit_list.add("V");
        real_unit_list.add("A");
        real_unit_list.add("W");
        real_factor_list.add(0.1);
        real_factor_list.add(0.01);
        real_factor_list.add(0.1);
        real_name_list.add(getString(R.string.hx_ksd_pv3_input_voltage));//输入电压
        real_name_list.add(getString(R.string.hx_ksd_pv3_input_current));//输入电流
        real_name_list.add(getString(R.string.hx_ksd_pv3_input_power));//输入功率
        real_address_list.add(4120);
        real_address_list.add(4121);
        real_address_list.add(4122);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u32");
        real_unit_list.add("V");
        real_unit_list.add("A");
        real_unit_list.add("W");
        real_factor_list.add(0.1);
        real_factor_list.add(0.01);
        real_factor_list.add(0.1);
        real_name_list.add(getString(R.string.hx_ksd_pv4_input_voltage));//输入电压
        real_name_list.add(getString(R.string.hx_ksd_pv4_input_current));//输入电流
        real_name_list.add(getString(R.string.hx_ksd_pv4_input_power));//输入功率
        // PV4 lies at 4158 to 4161, after the power and power-factor registers at 4151 to 4157.
        // This makes it the row that sets how far the 4097 reply must reach.
        real_address_list.add(4158);
        real_address_list.add(4159);
        real_address_list.add(4160);
        real_type_list.add("u16");
        real_type_list.add("u16");
        real_type_list.add("u32");
        real_unit_list.add("V");
        real_unit_list.add("A");
        real_unit_list.add("W");
        real_factor_list.add(0.1);
        real_factor_list.add(0.01);
        real_factor_list.add(0.1);
        // Rows are built in list order. Every parallel list is read at index i, so a list with a
        // missing entry throws IndexOutOfBoundsException here.
        for (int i = 0; i < real_unit_list.size(); i++) {
            DataViewEntity item = new DataViewEntity();
            if (real_unit_list.get(i).equals("aaa")){
                item.setType(0);
            }else{
                item.setType(1);
            }
            item.setFactor(real_factor_list.get(i));
            item.setUnit(real_unit_list.get(i));
            item.setAddress(real_address_list.get(i));
            item.setName(real_name_list.get(i));
            item.setDataType(real_type_list.get(i));
            left_list.add(item);
        }
        // Grid lines are not in register order here: the L1, L2 and L3 voltages are at 4890, 4891
        // and 4892, and the s32 currents use 4893–4894, 4895–4896 and 4897–4898. The load block
        // repeats this layout from 4899.
        real_name1_list.add(getString(R.string.hx_odm_grid_info));//电网信息
        real_name1_list.add(getString(R.string.hx_odm_grid_ln1_voltage));//电网L1PN电压
        real_name1_list.add(getString(R.string.hx_odm_grid_l1_current));//电网L1电流
        real_name1_list.add(getString(R.string.hx_odm_grid_ln2_voltage));//电网L2PN电压
        real_name1_list.add(getString(R.string.hx_odm_grid_l2_current));//电网L2电流
        real_name1_list.add(getString(R.string.hx_odm_grid_ln3_voltage));//电网L3PN电压
        real_name1_list.add(getString(R.string.hx_odm_grid_l3_current));//电网L3电流
        real_address1_list.add(0);
        real_address1_list.add(4890);
        real_address1_list.add(4893);
        real_address1_list.add(4891);
        real_address1_list.add(4895);
        real_address1_list.add(4892);
        real_address1_list.add(4897);
        real_factor1_list.add(1.0);
        real_factor1_list.add(0.1);
        real_factor1_list.add(0.01);
        real_factor1_list.add(0.1);
        real_factor1_list.add(0.01);
        real_factor1_list.add(0.1);
        real_factor1_list.add(0.01);
        real_unit1_list.add("aaa");
        real_unit1_list.add("V");
        real_unit1_list.add("A");
        real_unit1_list.add("V");
        real_unit1_list.add("A");
        real_unit1_list.add("V");
        real_unit1_list.add("A");
        real_type1_list.add("u16");
        real_type1_list.add("u16");
        real_type1_list.add("s32");
        real_type1_list.add("u16");
        real_type1_list.add("s32");
        real_type1_list.add("u16");
        real_type1_list.add("s32");
        real_name1_list.add(getString(R.string.hx_odm_load_info));//负载信息
        real_name1_list.add(getString(R.string.hx_odm_load_ln1_voltage));//负载L1PN电压
        real_name1_list.add(getString(R.string.hx_odm_load_l1_current));//负载L1电流
        real_name1_list.add(getString(R.string.hx_odm_load_ln2_voltage));//负载L2PN电压
        real_name1_list.add(getString(R.string.hx_odm_load_l2_current));//负载L2电流
        real_name1_list.add(getString(R.string.hx_odm_load_ln3_voltage));//负载L3PN电压
        real_name1_list.add(getString(R.string.hx_odm_load_l3_current));//负载L3电流
        real_address1_list.add(0);
        real_address1_list.add(4899);
        real_address1_list.add(4902);
        real_address1_list.add(4900);
        real_address1_list.add(4904);
        real_address1_list.add(4901);
        real_address1_list.add(4906);
        real_factor1_list.add(1.0);
        real_factor1_list.add(0.1);
        real_factor1_list.add(0.01);
        real_factor1_list.add(0.1);
        real_factor1_list.add(0.01);
        real_factor1_list.add(0.1);
        real_factor1_list.add(0.01);
        real_unit1_list.add("aaa");
        real_unit1_list.add("V");
        real_unit1_list.add("A");
        real_unit1_list.add("V");
        real_unit1_list.add("A");
        real_unit1_list.add("V");
        real_unit1_list.add("A");
        real_type1_list.add("u16");
        real_type1_list.add("u16");
        real_type1_list.add("s32");
        real_type1_list.add("u16");
        real_type1_list.add("s32");
        real_type1_list.add("u16");
        real_type1_list.add("s32");
        for (int i = 0; i < real_unit1_list.size(); i++) {
            DataViewEntity item = new DataViewEntity();
            if (real_unit1_list.get(i).equals("aaa")){
                item.setType(0);
            }else{
                item.setType(1);
            }
            item.setFactor(real_factor1_list.get(i));
            item.setUnit(real_unit1_list.get(i));
            item.setAddress(real_address1_list.get(i));
            item.setName(real_name1_list.get(i));
            item.setDataType(real_type1_list.get(i));
            limit_list.add(item);
        }
        // right_list starts with the same three rows as left_list, so row 1 is again the
        // input-power row. It then has one output phase, active and reactive power, and two PV
        // inputs.
        real_name2_list.add(getString(R.string.hx_odm_system_info));//系统信息
        real_name2_list.add(getString(R.string.hx_ms_inv_input_power));//输入功率
        real_name2_list.add(getString(R.string.hx_ms_inv_output_power));//输出功率
        real_address2_list.add(0);
        real_address2_list.add(0);
        real_address2_list.add(4151);
        real_type2_list.add("u16");
        real_type2_list.add("u16");
        real_type2_list.add("u32");
        real_unit2_list.add("aaa");
        real_unit2_list.add("W");
        real_unit2_list.add("W");
        real_factor2_list.add(1.0);
        real_factor2_list.add(0.1);
        real_factor2_list.add(0.1);
        real_name2_list.add(getString(R.string.hx_ksd_ac_output));//输出
        real_name2_list.add(getString(R.string.hx_odm_a_voltage));//电网电压（UA）
        real_name2_list.add(getString(R.string.hx_odm_a_currrent));//电网电流（IA）
        real_name2_list.add(getString(R.string.hx_odm_a_frequency));//电网频率
        real_name2_list.add(getString(R.string.hx_ms_active_power));//有功功率
        real_name2_list.add(getString(R.string.hx_ms_reactive_power));//无功功率
        real_address2_list.add(0);
        real_address2_list.add(4097);
        real_address2_list.add(4098);
        real_address2_list.add(4101);
        real_address2_list.add(4151);
        real_address2_list.add(4153);
        real_type2_list.add("u16");
        real_type2_list.add("u16");
        real_type2_list.add("u16");
        real_type2_list.add("u16");
        real_type2_list.add("u32");
        real_type2_list.add("s32");
        real_unit2_list.add("aaa");
        real_unit2_list.add("V");
        real_unit2_list.add("A");
        real_unit2_list.add("Hz");
        real_unit2_list.add("W");
        real_unit2_list.add("Var");
        real_factor2_list.add(1.0);
        real_factor2_list.add(0.1);
        real_factor2_list.add(0.01);
        real_factor2_list.add(0.01);
        real_factor2_list.add(0.1);
        real_factor2_list.add(0.1);
        real_name2_list.add(getString(R.string.hx_ksd_dc_input));//输入
        real_name2_list.add(getString(R.string.hx_ksd_pv1_input_voltage));//输入电压
        real_name2_list.add(getString(R.string.hx_ksd_pv1_input_current));//输入电流
        real_name2_list.add(getString(R.string.hx_ksd_pv1_input_power));//输入功率
        real_name2_list.add(getString(R.string.hx_ksd_pv2_input_voltage));//输入电压
        real_name2_list.add(getString(R.string.hx_ksd_pv2_input_current));//输入电流
        real_name2_list.add(getString(R.string.hx_ksd_pv2_input_power));//输入功率
        real_address2_list.add(0);
        real_address2_list.add(4112);
        real_address2_list.add(4113);
        real_address2_list.add(4114);
        real_address2_list.add(4116);
        real_address2_list.add(4117);
        real_address2_list.add(4118);
        real_type2_list.add("u16");
        real_type2_list.add("u16");
        real_type2_list.add("u16");
        real_type2_list.add("u32");
        real_type2_list.add("u16");
        real_type2_list.add("u16");
        real_type2_list.add("u32");
        real_unit2_list.add("aaa");
        real_unit2_list.add("V");
        real_unit2_list.add("A");
        real_unit2_list.add("W");
        real_unit2_list.add("V");
        real_unit2_list.add("A");
        real_unit2_list.add("W");
        real_factor2_list.add(1.0);
        real_factor2_list.add(0.1);
        real_factor2_list.add(0.01);
        real_factor2_list.add(0.1);
        real_factor2_list.add(0.1);
        real_factor2_list.add(0.01);
        real_factor2_list.add(0.1);
        for (int i = 0; i < real_unit2_list.size(); i++) {
            DataViewEntity item = new DataViewEntity();
            if (real_unit2_list.get(i).equals("aaa")){
                item.setType(0);
            }else{
                item.setType(1);
            }
            item.setFactor(real_factor2_list.get(i));
            item.setUnit(real_unit2_list.get(i));
            item.setAddress(real_address2_list.get(i));
            item.setName(real_name2_list.get(i));
            item.setDataType(real_type2_list.get(i));
            right_list.add(item);
        }
        // next_list reuses the grid voltage and current registers 4890 and 4893, and the load ones
        // 4899 and 4902, from the per-line layout. Because of this, one 4890 read serves both
        // templates.
        real_name3_list.add(getString(R.string.hx_odm_grid_info));//电网信息
        real_name3_list.add(getString(R.string.hx_odm_grid_voltage));//电网电压
        real_name3_list.add(getString(R.string.hx_odm_grid_current));//电网电流
        real_name3_list.add(getString(R.string.hx_odm_load_info));//负载信息
        real_name3_list.add(getString(R.string.hx_odm_load_voltage));//负载电压
        real_name3_list.add(getString(R.string.hx_odm_load_current));//负载电流
        real_address3_list.add(0);
        real_address3_list.add(4890);
        real_address3_list.add(4893);
        real_address3_list.add(0);
        real_address3_list.add(4899);
        real_address3_list.add(4902);
        real_factor3_list.add(1.0);
        real_factor3_list.add(0.1);
        real_factor3_list.add(0.01);
        real_factor3_list.add(1.0);
        real_factor3_list.add(0.1);
        real_factor3_list.add(0.01);
        real_unit3_list.add("aaa");
        real_unit3_list.add("V");
        real_unit3_list.add("A");
        real_unit3_list.add("aaa");
        real_unit3_list.add("V");
        real_unit3_list.add("A");
        real_type3_list.add("u16");
        real_type3_list.add("u16");
        real_type3_list.add("s32");
        real_type3_list.add("u16");
        real_type3_list.add("u16");
        real_type3_list.add("s32");
        for (int i = 0; i < real_unit3_list.size(); i++) {
            DataViewEntity item = new DataViewEntity();
            if (real_unit3_list.get(i).equals("aaa")){
                item.setType(0);
            }else{
                item.setType(1);
            }
            item.setFactor(real_factor3_list.get(i));
            item.setUnit(real_unit3_list.get(i));
            item.setAddress(real_address3_list.get(i));
            item.setName(real_name3_list.get(i));
            item.setDataType(real_type3_list.get(i));
            next_list.add(item);
        }
    }
}
