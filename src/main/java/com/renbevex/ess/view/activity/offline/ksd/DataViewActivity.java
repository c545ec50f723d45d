/*
 * Shows two lists of device register values read over a Bluetooth link with Modbus reads:
 * real-time readings and energy statistics, switched by two tab buttons. Reads go out through the
 * presenter's sendData, mostly via sendNums. Replies arrive as hex text chunks in the listener's
 * onReceive, which joins them into one frame and passes it to fillDataView. fillDataView decodes
 * the registers and, using the step kept in temp, either chains the next read (2964, then 3031,
 * for real-time) or hands the values to firstAnalysis, secondAnalysis or firstStats, which scale
 * them into the row entities built by initRealData and initStatsData. local_action_type picks
 * which list a reply belongs to, is_continue says whether a reply is still awaited, and is_at
 * stops replies from being used while the screen is paused.
 */
package com.renbevex.ess.view.activity.offline.ksd;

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
import butterknife.ButterKnife;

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
import com.renbevex.ess.contact.DataViewContact;
import com.renbevex.ess.entity.DataViewEntity;
import com.renbevex.ess.presenter.DataViewPresentr;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * The view side of DataViewContact. createPresenter supplies the object whose sendData is called
 * for every read, while this class owns the Bluetooth listener, frame assembly and all register
 * parsing.
 */
public class DataViewActivity extends RxMvpBaseActivity<DataViewContact.DataViewPresentr> implements DataViewContact.DatasView {

    /**
     * These views are filled by ButterKnife.bind in onCreate, so no listener or adapter may touch
     * them before that call.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_real_data_choose)
    TextView tvRealDataChoose;
    @BindView(R.id.tv_electricity_statistics_choose)
    TextView tvElectricityStatisticsChoose;
    @BindView(R.id.rv_real)
    XRecyclerView rvReal;
    @BindView(R.id.rv_statistics)
    XRecyclerView rvStatistics;

    /**
     * Adapter for the real-time list, built over real_list; statsAdapter below serves stats_list.
     * Both must exist before initRealData and initStatsData run, because those methods call
     * adapter.notifyDataSetChanged().
     */
    private DataViewAdapter adapter;
    private DataViewAdapter statsAdapter;
    /**
     * Holds the register values decoded from the last complete frame. Offset 0 is the start
     * address of the request that produced it; for example, offset 23 of a 3031 read is register
     * 3054.
     */
    private int[] data_integers;  //数据  典型 是int数组
    /**
     * Read from the launching intent's extras in onCreate; in the code shown it is only logged.
     */
    private int type;
    /**
     * Selects how fillDataView reads a reply: 0 fills the real-time list from reads at 2964 and
     * 3031, and 1 fills the statistics list from a read at 3038. It is set before a request and
     * kept until another request sets it, so onResume can use it to choose what to ask for again.
     */
    private int local_action_type = 0;
    /**
     * False while a reply is awaited, and onReceive only assembles chunks while it is false.
     * fillDataView sets it true once a frame is complete, and each request sent from fillDataView
     * clears it again just before sending. The last step of a chain leaves it true, so later
     * chunks are ignored until a refresh.
     */
    private boolean is_continue = true;
    /**
     * Hex text of the frame being assembled. A chunk that passes the header check resets it; later
     * chunks are appended only while it is non-empty.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * Each frame that passes the full check is appended here as well as being handled.
     */
    private StringBuffer all_data_frame_str = new StringBuffer();
    private StringBuffer data_all = new StringBuffer();
    /**
     * Gate for all notifications. It is set true by onResume and before the first request, and
     * set false again by onPause.
     */
    private boolean is_at = true;
    /**
     * Set when a notification arrives while is_at is false. onResume reads it to resend the
     * pending request and then clears it.
     */
    private boolean is_reply_dropped;
    /**
     * Lets only the first tap on the statistics tab schedule the delayed 3038 read; later
     * statistics reads come from pull-to-refresh.
     */
    private boolean firstLoad = true;
    /**
     * Step of the current read chain. sendNums stores it before each request, and fillDataView
     * reads it to decide what a reply means. Real-time steps: 0 is the first 2964 reply, which is
     * discarded and asked for again; 1 is a 2964 reply to analyse; 2 is a 3031 reply. Statistics:
     * 0 asks for 3038 again, and any other value is analysed.
     */
    private int temp = 0;
    /**
     * Starts false and is set true by the first 3031 reply at step 2, which is discarded and asked
     * for again. Every later 3031 reply at step 2, including those after a pull, goes straight to
     * secondAnalysis.
     */
    private boolean flag = false;

    //数据信息
    private List<String> real_data_name_list = new ArrayList<>();  //名称
    /**
     * Scale factor per row, index-aligned with the name, unit and type lists. initRealData appends
     * to it without clearing it first, so its indices line up with real_list only while that
     * method runs once per instance.
     */
    private List<Double> real_data_factor_list = new ArrayList<>();  //乘积因子
    private List<String> real_data_unit_list = new ArrayList<>();  //单位
    private List<String> real_data_type_list = new ArrayList<>();   //类型
    /**
     * Register address per row: 84 entries, matching the 84 rows that initRealData builds. An
     * address of 0 marks a row that neither analysis loop fills.
     */
    private int[] real_data_address_list = new int[84];   //地址数据

    private List<String> stats_data_name_list = new ArrayList<>();
    private List<Double> stats_data_factor_list = new ArrayList<>();
    private List<String> stats_data_unit_list = new ArrayList<>();
    private List<String> stats_data_type_list = new ArrayList<>();
    /**
     * One start register for each of the ten statistics rows, all read from a single request at
     * 3038.
     */
    private int[] stats_data_address_list = new int[10];

    private Timer timer = new Timer();
    /**
     * Entities shown in the real-time list. The analysis methods set each entity's number by row
     * index, so the order set up in initRealData must not change.
     */
    private List<DataViewEntity> real_list = new ArrayList<>();
    private List<DataViewEntity> stats_list = new ArrayList<>();

    /**
     * Wires the tabs and pull-to-refresh, builds both row sets, registers the Bluetooth listener
     * and schedules the first read. The adapters are attached before the rows are built, and the
     * listener is added before the first request goes out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_view);
        ButterKnife.bind(this);
        // getExtras() returns null when the intent carries no extras, so the caller must put an
        // int under "type".
        type = getIntent().getExtras().getInt("type");
        HexLog.e("当前接收到的type=" + type);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenter.setText(getResources().getString(R.string.data_view_top_label));
        // Only switches visibility and button backgrounds. The real-time list keeps the values it
        // last received and is refreshed by pulling.
        tvRealDataChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
                rvReal.setVisibility(View.VISIBLE);
                rvStatistics.setVisibility(View.GONE);
            }
        });
        tvElectricityStatisticsChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvElectricityStatisticsChoose.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvRealDataChoose.setBackgroundResource(R.drawable.alarm_new_button_click);
                // The statistics read waits 3 s after the first tap and uses step 1, so its first
                // reply goes straight to firstStats instead of being asked for again.
                if (firstLoad){
                    firstLoad = false;
                    LoadingDialog.showSysLoadingDialog(DataViewActivity.this, getResources().getString(R.string.loading), false);
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If no presenter exists by then, nothing is sent and the loading
                            // dialog shown above stays up.
                            if (mvpPresenter != null){
                                local_action_type = 1;
                                is_continue = false;
                                sendNums(local_action_type,4,3038,1);
                            }
                        }
                    },3000);
                }
                rvReal.setVisibility(View.GONE);
                rvStatistics.setVisibility(View.VISIBLE);
            }
        });
        // The adapters must be set here, before initRealData and initStatsData further down, since
        // both methods notify an adapter.
        adapter = new DataViewAdapter(this, real_list);
        statsAdapter = new DataViewAdapter(this,stats_list);
        rvReal.setAdapter(adapter);
        rvStatistics.setAdapter(statsAdapter);
        rvReal.setLayoutManager(new LinearLayoutManager(this));
        rvStatistics.setLayoutManager(new LinearLayoutManager(this));
        rvReal.setPullRefreshEnabled(true);
        rvReal.setLoadingMoreEnabled(false);
        rvStatistics.setPullRefreshEnabled(true);
        rvStatistics.setLoadingMoreEnabled(true);
        // A pull on the real-time list restarts the chain at step 1, so the 2964 reply is analysed
        // at once and 3031 is then requested. Step 0, with its extra 2964 round trip, is used only
        // by the first read posted from onCreate.
        rvReal.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                local_action_type = 0;
                is_continue = false;
                sendNums(local_action_type,4,2964,1);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // A pull on the statistics list asks again for the registers from 3038 at step 1; the
        // reply goes straight to firstStats.
        rvStatistics.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                local_action_type = 1;
                is_continue = false;
                sendNums(local_action_type,4,3038,1);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // The rows must exist before the first reply arrives, because the analysis methods index
        // real_list, stats_list and the factor lists by row.
        initRealData();
        initStatsData();
        // The buffer is emptied and is_continue is set true, so nothing is assembled before the
        // first request. With is_at false, any notification before onResume or the posted first
        // read is dropped and marked.
        data_frame_str.setLength(0);
        is_continue = true;
        is_at = false;
        // The listener registered here is the only path by which replies reach fillDataView.
        initBlueToothReceiveUtil();
        LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        // The first read is posted 3 s later with step 0. is_continue is cleared in the same step,
        // just before sending, so only replies from then on are accepted. If no presenter exists at
        // that moment, nothing is sent and the loading dialog stays up.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    is_continue = false;
                    is_at = true;
                    sendNums(local_action_type,4,2964,0);
                }
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener added in initBlueToothReceiveUtil before the activity is torn
        // down.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * Kept so that onDestroy can remove the same listener instance that was added.
     */
    private IHexListener hexListener;

    /**
     * 采用蓝牙接收数据
     */
    public void initBlueToothReceiveUtil() {
        // The service and characteristic UUIDs are set through static setters before init(this),
        // so they are in place when the client starts. FFF1 is given as the notify characteristic
        // and FFF2 as the write characteristic.
        HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
        HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
        HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        HexClientAPI.getInstance().init(this);
        // The assignment inside the call stores the same instance that is registered, for later
        // removal.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();

            }

            @Override
            public void onError(int paramInt) {
                super.onError(paramInt);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                finish();
            }

            @Override
            public void onReceive(final String paramString) {
                try {
                    HexLog.e("读取到的数据是onReceiver data=" + paramString);  //接收到的数据
                    // Notifications after onPause are ignored; onResume asks again for a reply
                    // dropped here.
                    if (!is_at) {
                        is_reply_dropped = true;
                        return;
                    }
                    // Chunks are taken only while a reply is awaited. Once a frame has been
                    // handled and is_continue is true, further chunks are ignored until the next
                    // request clears it.
                    if (!is_continue) {  //不是循环解析需要调用接口
                        // A chunk that passes the header check starts a new frame and throws away
                        // any partial one, such as a leftover tail from an earlier reply.
                        boolean isToHeader = Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(paramString.toCharArray()), 1);
                        if (isToHeader) {
                            data_frame_str.setLength(0);
                            data_frame_str.append(paramString);  //拼接字符串
                            // A reply short enough for one notification is complete here and
                            // handled at once. Otherwise is_continue stays false, so the next
                            // chunks are appended.
                            if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true) == 0) { //符合要求，就表示已经是可以使用完整的数据了
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                is_continue = false;   //继续接收
                                all_data_frame_str.append(data_frame_str);  //拼接
                                fillDataView();
                            } else {
                                is_continue = false;
                            }
                        } else {
                            // A chunk without a valid header counts only as a continuation. If no
                            // frame has been started, the buffer is empty and the chunk is
                            // dropped.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(paramString);  //拼接字符串
                                // Each appended chunk re-checks the whole buffer; for example, a
                                // frame split into three chunks is handled when the third one
                                // arrives.
                                if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true) == 0) { // 0 表示标准
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    is_continue = false;   //继续接收
                                    all_data_frame_str.append(data_frame_str);  //拼接
                                    fillDataView();
                                } else {
                                    is_continue = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }

            }

            @Override
            public void onSendResult(String paramString) {
                super.onSendResult(paramString);
                HexLog.e("result1=" + paramString);
            }

            @Override
            public void onScanResult(BluetoothDevice paramBluetoothDevice) {
                super.onScanResult(paramBluetoothDevice);
                HexLog.e("当前搜索到的设备名称=" + paramBluetoothDevice.getName());
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                finish();
            }
        });
    }

    /**
     * Decodes the completed frame into register values and advances the read chain kept in temp.
     * The real-time chain started from onCreate runs: 2964 at step 0 (asked for again), 2964 at
     * step 1 (firstAnalysis, then 3031), 3031 at step 2 (asked for again once while flag is
     * false), and finally secondAnalysis.
     */
    private void fillDataView() {
        byte[] bytes;
        // data_frame_str is not emptied after a frame is used; the next chunk that passes the
        // header check in onReceive empties it.
        bytes = Hex.decodeHex(data_frame_str
                .toString().toCharArray());
        if (local_action_type == 0) {
            //     将数据帧解析成最终给的寄存器值
            HexLog.e("DataView时data_frame_str.toString().length=" + data_frame_str
                    .toString().length());
            // Set before any follow-up request, so chunks arriving now are ignored; each branch
            // below that sends again clears it just before sending.
            is_continue = true;
            data_integers = Modbus.dealCallRecv(bytes);
            // Step 0: the first 2964 reply is decoded but not used, and the same read is sent
            // again at step 1.
            if (temp==0){
                temp = 1;
                is_continue = false;
                sendNums(local_action_type,4,2964,temp);
            }else if (temp ==1){
                temp = 2;
                firstAnalysis(data_integers);
                is_continue = false;
                sendNums(local_action_type,4,3031,temp);
            }else if (temp ==2){
                if (!flag){
                    flag = !flag;
                    is_continue = false;
                    sendNums(local_action_type,4,3031,temp);
                }else {
                    secondAnalysis(data_integers);
                }
            }

        } else {
            HexLog.e("DataView时data_frame_str.toString().length=" + data_frame_str
                    .toString().length());
            // Statistics: at step 0 the 3038 read is sent again through the presenter directly,
            // with temp set to 1 first; any other step hands the registers to firstStats.
            data_integers = Modbus.dealCallRecv(bytes);
            is_continue = true;
            if (temp == 0) {
                // With no presenter, temp stays 0, nothing is sent, and the dialog stays up.
                if (mvpPresenter != null) {
                    temp = 1;
                    is_continue = false;
                    mvpPresenter.sendData(local_action_type, 4, 3038, "");
                }
            } else {
                is_continue = true;
                firstStats(data_integers);
            }
        }
        HexLog.e("DataView时data_frame_str.toString().length=" + data_frame_str
                .toString().length());
    }
    /**
     * Maps the registers read from 3038 onto stats_list using each row's address minus 3038, then
     * ends the pull-to-refresh and hides the dialog. u32 rows join the high word and then the low
     * word; for total yield at 3038, words 1 and 0 give 65536, and the factor 0.1 gives 6553.6.
     */
    public void firstStats(int[] datas){
        HexLog.d("这是统计页面数据");
        for (int i = 0;i<stats_list.size();i++){
            DataViewEntity entity = stats_list.get(i);
            String dataType  = entity.getDataType();
            int address = entity.getAddress();
            // Rows outside 3038 to 3103 are left untouched; all ten addresses set in initStatsData
            // fall inside that range.
            if (address >=3038 && address<=3103){
                address = address - 3038;
                if (dataType.equals("u32") ){
                    // u32 rows are set only when the reply holds more than 63 registers. With a
                    // shorter reply they keep their old number, while the u16 row at 3042 (offset
                    // 4) is still set.
                    if (datas.length>63){
                        entity.setNumber((datas[address]*65536+datas[address+1])*stats_data_factor_list.get(i));
                        // Removing the entity and adding it back at index i puts the same object
                        // in the same position, so the row order stays fixed.
                        stats_list.remove(i);
                        stats_list.add(i,entity);
                    }
                }else {
                    entity.setNumber(datas[address]*stats_data_factor_list.get(i));
                    stats_list.remove(i);
                    stats_list.add(i,entity);
                }
            }
        }
        // Runs on every statistics reply, including the first, which comes from a tab tap rather
        // than a pull.
        rvStatistics.refreshComplete();
        statsAdapter.notifyDataSetChanged();
        hideLoading();
    }
    /**
     * Fills the real-time rows whose address is 2964 to 3030 from a read starting at 2964, using
     * offset = address − 2964. s32 rows read two words, high first, and other rows read one word.
     * For example, PV12 power at 2966 is s32 at offsets 2 and 3, so words 0 and 1500 give 1500 W.
     */
    private void firstAnalysis(int[] datas) {
        for (int i = 0;i<datas.length;i++){
            HexLog.d("这是数据是的大幅度  arrs["+i+"] === " + datas[i]);
        }
        for (int i = 0; i< real_list.size();i++){
            DataViewEntity entity = real_list.get(i);
            int address = entity.getAddress();
            String dataType = entity.getDataType();
            if (address <3031 && address >=2964){
                address = address - 2964;
                // The word product is computed in int. For words from 0 to 65535, a high word of
                // 32768 or more already wraps to a negative sum, which s32Action returns
                // unchanged; for example, 65535 and 65534 give −2 either way.
                if (dataType.equals("s32")){
                    entity.setNumber(s32Action(datas[address]*65536 + datas[address+1])*real_data_factor_list.get(i));
                    real_list.remove(i);
                    real_list.add(i,entity);
                }else if (dataType.equals("s16")){
                    entity.setNumber(s16Action(datas[address])*real_data_factor_list.get(i));
                    real_list.remove(i);
                    real_list.add(i,entity);
                }else {
                    entity.setNumber(datas[address] * real_data_factor_list.get(i));
                    real_list.remove(i);
                    real_list.add(i, entity);
                }
            }
        }
        for (int i = 0;i<real_list.size();i++){
            HexLog.d("这是" + i + "循环结束 address = "+real_list.get(i).getAddress() +"        number = "+real_list.get(i).getNumber());
        }
        // Row 1 (PV input power) has address 0, so the loop skips it and it is built here as the
        // sum of twelve s32 PV powers. Offsets 2, 6 … 34 are the powers of PV12 down to PV4 (2966
        // to 2998), and offsets 42, 44 and 46 are those of PV1, PV2 and PV3 (3006, 3008 and 3010).
        double pv1=s32Action(datas[2]*65536 +datas[3]);
        double pv2 = s32Action(datas[6]*65536+datas[7]);
        double pv3 = s32Action(datas[10]*65536+datas[11]);
        double pv4 = s32Action(datas[14]*65536+datas[15]);
        double pv5 = s32Action(datas[18]*65536+datas[19]);
        double pv6 = s32Action(datas[22]*65536+datas[23]);
        double pv7 = s32Action(datas[26]*65536+datas[27]);
        double pv8 = s32Action(datas[30]*65536+datas[31]);
        double pv9 = s32Action(datas[34]*65536+datas[35]);
        double pv10 = s32Action(datas[42]*65536+datas[43]);
        double pv11 = s32Action(datas[44]*65536+datas[45]);
        double pv12 = s32Action(datas[46]*65536+datas[47]);
        pv12 = pv12+pv11+pv10+pv9+pv8+pv7+pv6+pv5+pv4+pv3+pv2+pv1;
        // The sum is stored on row 1, scaled by that row's factor of 1.0.
        DataViewEntity entity = real_list.get(1);
        entity.setNumber(pv12*real_data_factor_list.get(1));
        real_list.remove(1);
        real_list.add(1,entity);
    }

    /**
     * Fills the rows at 3031 and above from a read starting at 3031, using offset = address −
     * 3031, then completes the refresh and hides the dialog. It covers reactive power at 3054 (s32
     * at offsets 23 and 24), the fan speeds at 3031 to 3033, and the string currents at 3064 to
     * 3087 (offsets 33 to 56), so the reply must carry at least 57 registers.
     */
    private void secondAnalysis(int[] datas) {
        for (int i = 0;i<datas.length;i++){
            HexLog.d("这是数据是的大幅度ss  arrs["+i+"] === " + datas[i]);
        }
        HexLog.d("这是i   第二波 ");
        for (int i = 0; i< real_list.size();i++){
            DataViewEntity entity = real_list.get(i);
            int address = entity.getAddress();
            String dataType = entity.getDataType();
            if (address >= 3031){
                address = address - 3031;
                if (dataType.equals("s32")){
                    entity.setNumber(s32Action(datas[address]*65536 + datas[address+1])*real_data_factor_list.get(i));
                    real_list.remove(i);
                    real_list.add(i,entity);
                }else if (dataType.equals("s16")){
                    entity.setNumber(s16Action(datas[address])*real_data_factor_list.get(i));
                    real_list.remove(i);
                    real_list.add(i,entity);
                }else {
                    entity.setNumber(datas[address] * real_data_factor_list.get(i));
                    real_list.remove(i);
                    real_list.add(i, entity);
                }
            }
        }
        for (int i = 0;i<real_list.size();i++){
            HexLog.d("这是" + i + "循环结束的 address = "+real_list.get(i).getAddress() +"        number = "+real_list.get(i).getNumber());
        }
        // rvReal is checked before use; hideLoading runs in either case.
        if (rvReal != null) {
            rvReal.refreshComplete();
            adapter.notifyDataSetChanged();
        }
        hideLoading();
    }

    /**
     * Stores step in temp before asking the presenter, so the step is recorded even when no
     * presenter exists and nothing is sent. Function code 4 is the Modbus read-input-registers
     * code; no register count is passed from here.
     */
    private void sendNums(int local_action_type, int functionCode, int startAddress, int step) {
        temp = step;
        if (mvpPresenter!=null){
            mvpPresenter.sendData(local_action_type,functionCode,startAddress,"");
        }
    }

    @Override
    public DataViewContact.DataViewPresentr createPresenter() {
        // Returns the presenter used for every sendData call, built with this activity as its
        // view.
        return new DataViewPresentr(this);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so notifications from this point on are dropped and marked
        // for onResume.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        is_at = true;
        // A reply dropped while paused is asked for again at the same stage.
        if (is_reply_dropped && !is_continue) {
            // For example, pausing while the 3031 reply is awaited (local_action_type 0, temp 2)
            // resends 3031 at step 2; on the statistics path the request is 3038 at the saved
            // step.
            sendNums(local_action_type, 4, local_action_type == 1 ? 3038 : temp == 2 ? 3031 : 2964, temp);
        }
        // Cleared in every case, so a drop noticed after a chain has ended (is_continue true)
        // sends nothing.
        is_reply_dropped = false;
    }
    /**
     * Turns an unsigned 32-bit value into its two's-complement signed value. Values below 2^31 are
     * returned as they are; otherwise 2^32 is subtracted, so 4294967295 gives −1. Negative input
     * passes through unchanged.
     */
    public double s32Action(double num){
        if (num <Math.pow(2,31)){
            return num;
        }else {
            return num - Math.pow(2,32);
        }
    }
    /**
     * The same conversion for 16 bits: 65535 gives −1, 32768 gives −32768, and 32767 stays as it
     * is. For example, a PV current word of 65486 × 0.01 gives −0.5 A.
     */
    public double s16Action(double num){
        if (num <Math.pow(2,15)){
            return num;
        }else {
            return num - Math.pow(2,16);
        }
    }
    /**
     * Builds 84 rows from parallel lists that must stay index-aligned. Names, units, types and
     * factors are appended group by group, addresses are filled by index below, and then one
     * entity is made per unit index. A unit of "a" marks a heading row (entity type 0, address 0);
     * every other row gets type 1.
     */
    private void initRealData(){
        real_data_name_list.clear();
        real_data_type_list.clear();
        real_data_unit_list.clear();
        real_list.clear();
        real_data_name_list.add(getString(R.string.hx_ksd_system_power));
        real_data_name_list.add(getString(R.string.hx_ksd_pv_input_power));
        real_data_name_list.add(getString(R.string.hx_ksd_active_output_power));
        real_data_name_list.add(getString(R.string.hx_ksd_reactive_output_power));
        real_data_unit_list.add("a");
        real_data_unit_list.add("W");
        real_data_unit_list.add("W");
        real_data_unit_list.add("Var");
        real_data_type_list.add("s32");
        real_data_type_list.add("s32");
        real_data_type_list.add("s32");
        real_data_type_list.add("s32");
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_dc_input));
        real_data_unit_list.add("a");
        real_data_type_list.add("s32");
        real_data_factor_list.add(1.0);

        real_data_name_list.add(getString(R.string.hx_ksd_pv1_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv1_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv1_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv2_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv2_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv2_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv3_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv3_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv3_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv4_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv4_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv4_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv5_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv5_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv5_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv6_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv6_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv6_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv7_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv7_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv7_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv8_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv8_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv8_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv9_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv9_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv9_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv10_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv10_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv10_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv11_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv11_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv11_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_pv12_input_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_pv12_input_current));
        real_data_name_list.add(getString(R.string.hx_ksd_pv12_input_power));
        real_data_unit_list.add("V");
        real_data_unit_list.add("A");
        real_data_unit_list.add("W");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s32");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_ac_output));
        real_data_type_list.add("s32");
        real_data_unit_list.add("a");
        real_data_factor_list.add(1.0);



        real_data_name_list.add(getString(R.string.hx_ksd_pbus_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_nbus_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_rs_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_st_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_tr_voltage));
        real_data_name_list.add(getString(R.string.hx_ksd_rs_freq));
        real_data_name_list.add(getString(R.string.hx_ksd_st_freq));
        real_data_name_list.add(getString(R.string.hx_ksd_tr_freq));
        real_data_name_list.add(getString(R.string.hx_ksd_r_current));
        real_data_name_list.add(getString(R.string.hx_ksd_s_current));
        real_data_name_list.add(getString(R.string.hx_ksd_t_current));
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s16");
        real_data_type_list.add("s16");
        real_data_unit_list.add("V");
        real_data_unit_list.add("V");
        real_data_unit_list.add("V");
        real_data_unit_list.add("V");
        real_data_unit_list.add("V");
        real_data_unit_list.add("Hz");
        real_data_unit_list.add("Hz");
        real_data_unit_list.add("Hz");
        real_data_unit_list.add("A");
        real_data_unit_list.add("A");
        real_data_unit_list.add("A");
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);


        real_data_name_list.add(getString(R.string.hx_ksd_device_info));
        real_data_name_list.add(getString(R.string.hx_ksd_radiator_temperature));
        real_data_name_list.add(getString(R.string.hx_ksd_ambient_temperature));
        real_data_name_list.add(getString(R.string.hx_ksd_speed_of_fana));
        real_data_name_list.add(getString(R.string.hx_ksd_speed_of_fanb));
        real_data_name_list.add(getString(R.string.hx_ksd_speed_of_fanc));
        real_data_type_list.add("s32");
        real_data_type_list.add("s16");
        real_data_type_list.add("s16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_type_list.add("u16");
        real_data_unit_list.add("a");
        real_data_unit_list.add("℃");
        real_data_unit_list.add("℃");
        real_data_unit_list.add("r/min");
        real_data_unit_list.add("r/min");
        real_data_unit_list.add("r/min");
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(0.1);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(1.0);


        real_data_name_list.add(getString(R.string.hx_ksd_string_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string1_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string2_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string3_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string4_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string5_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string6_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string7_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string8_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string9_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string10_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string11_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string12_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string13_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string14_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string15_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string16_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string17_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string18_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string19_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string20_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string21_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string22_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string23_current));
        real_data_name_list.add(getString(R.string.hx_ksd_string24_current));
        // The heading row's unit and type are added here, before the 24 string rows. Its factor of
        // 1.0 comes first, followed by 0.01 for each string, in the same order.
        real_data_unit_list.add("a");
        real_data_type_list.add("s32");
        real_data_factor_list.add(1.0);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_factor_list.add(0.01);
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");
        real_data_unit_list.add("A");
        real_data_type_list.add("u16");

        // Indices 0 to 13: heading rows and the PV total get 0, and active and reactive output
        // power read 3023 and 3054. PV1 to PV3 voltage, current and power sit at 3000/3003/3006,
        // 3001/3004/3008 and 3002/3005/3010.
        real_data_address_list[0] = 0;
        real_data_address_list[1] = 0;
        real_data_address_list[2] = 3023;
        real_data_address_list[3] = 3054;
        real_data_address_list[4] = 0;
        real_data_address_list[5] = 3000;
        real_data_address_list[6] = 3003;
        real_data_address_list[7] = 3006;
        real_data_address_list[8] = 3001;
        real_data_address_list[9] = 3004;
        real_data_address_list[10] = 3008;
        real_data_address_list[11] = 3002;
        real_data_address_list[12] = 3005;
        real_data_address_list[13] = 3010;
        // PV4 to PV12 each use three consecutive registers, stepping down by 4 per string: PV4
        // gets 2996 to 2998, PV5 gets 2992 to 2994, and PV12 at indices 38 to 40 gets 2964 to
        // 2966, the start of the first real-time read.
        int pvAddress = 2996;
        for (int index = 14;index<41;index=index+3){
            real_data_address_list[index] = pvAddress;
            real_data_address_list[index+1] = pvAddress + 1;
            real_data_address_list[index+2] = pvAddress + 2;
            pvAddress = pvAddress - 4;
        }
        real_data_address_list[41] = 0;
        // Indices 42 to 52 (bus voltages, line voltages, frequencies and phase currents) take 3012
        // to 3022 in order.
        int acAddress = 3012;
        for (int index = 42;index<53;index++){
            real_data_address_list[index] = acAddress;
            acAddress++;
        }
        real_data_address_list[53] = 0;
        // Radiator and ambient temperature come from the first read (3025 and 3026). The three fan
        // speeds at 3031 to 3033 are the first registers of the second read.
        real_data_address_list[54] = 3025;
        real_data_address_list[55] = 3026;
        real_data_address_list[56] = 3031;
        real_data_address_list[57] = 3032;
        real_data_address_list[58] = 3033;
        real_data_address_list[59] = 0;
        // The currents of strings 1 to 24, at indices 60 to 83, take 3064 to 3087.
        int i = 3064;
        for (int j = 60;j<84;j++){
            real_data_address_list[j] = i;
            i++;
        }
        HexLog.e("type    unit   name    "+ real_data_type_list.size()+"======="+real_data_unit_list.size() +"======="+real_data_name_list.size());
        // The loop length comes from the unit list, so every other list and the address array must
        // hold at least as many entries, which is 84 here.
        for (int k = 0; k<real_data_unit_list.size();k++){
            DataViewEntity entity = new DataViewEntity();
            if (real_data_unit_list.get(k).equals("a")){
                entity.setType(0);
            }else {
                entity.setType(1);
            }
            entity.setUnit(real_data_unit_list.get(k));
            entity.setName(real_data_name_list.get(k));
            entity.setAddress(real_data_address_list[k]);
            entity.setDataType(real_data_type_list.get(k));
            entity.setFactor(real_data_factor_list.get(k));
            real_list.add(entity);
        }
        // The real-time adapter must already exist at this point, which the order of calls in
        // onCreate ensures.
        adapter.notifyDataSetChanged();
        for (int x = 0;x<real_list.size();x++){
            HexLog.d("这里是 datalist 的 名称"+real_list.get(x).getName());
            HexLog.d("这里是 datalist 的 地址值" + real_list.get(x).getAddress());
        }
    }
    /**
     * Builds the ten statistics rows, all with entity type 1, from parallel lists. The addresses
     * lie between 3038 and 3102, so firstStats can index them from a read at 3038; for example,
     * run time at 3090 uses offsets 52 and 53.
     */
    private void initStatsData(){
        stats_data_name_list.clear();
        stats_data_type_list.clear();
        stats_data_unit_list.clear();
        stats_list.clear();
        stats_data_name_list.add(getString(R.string.hx_ksd_run_time));
        stats_data_name_list.add(getString(R.string.hx_ksd_on_grid_time));
        stats_data_name_list.add(getString(R.string.hx_ksd_grid_time));
        stats_data_name_list.add(getString(R.string.hx_ksd_lifetime_peak_power));
        stats_data_name_list.add(getString(R.string.hx_ksd_today_peak_power));
        stats_data_name_list.add(getString(R.string.hx_ksd_today_yield));
        stats_data_name_list.add(getString(R.string.hx_ksd_week_yield));
        stats_data_name_list.add(getString(R.string.hx_ksd_month_yield));
        stats_data_name_list.add(getString(R.string.hx_ksd_year_yield));
        stats_data_name_list.add(getString(R.string.hx_ksd_total_yield));
        stats_data_type_list.add("u32");
        stats_data_type_list.add("u32");
        stats_data_type_list.add("u32");
        stats_data_type_list.add("u32");
        stats_data_type_list.add("u32");
        // Today's yield is the only u16 row, so firstStats sets it even from a reply too short for
        // the u32 rows.
        stats_data_type_list.add("u16");
        stats_data_type_list.add("u32");
        stats_data_type_list.add("u32");
        stats_data_type_list.add("u32");
        stats_data_type_list.add("u32");
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        stats_data_factor_list.add(1.0);
        // Only total yield is scaled, by 0.1; every other statistics value is used as read.
        stats_data_factor_list.add(0.1);
        stats_data_address_list[0] = 3090;
        stats_data_address_list[1] = 3092;
        stats_data_address_list[2] = 3094;
        stats_data_address_list[3] = 3096;
        stats_data_address_list[4] = 3098;
        stats_data_address_list[5] = 3042;
        stats_data_address_list[6] = 3100;
        stats_data_address_list[7] = 3102;
        stats_data_address_list[8] = 3040;
        stats_data_address_list[9] = 3038;
        stats_data_unit_list.add("Hour");
        stats_data_unit_list.add("Hour");
        stats_data_unit_list.add("");
        stats_data_unit_list.add("W");
        stats_data_unit_list.add("W");
        stats_data_unit_list.add("kWh");
        stats_data_unit_list.add("kWh");
        stats_data_unit_list.add("kWh");
        stats_data_unit_list.add("kWh");
        stats_data_unit_list.add("kWh");
        for (int i = 0;i<stats_data_unit_list.size();i++){
            DataViewEntity entity = new DataViewEntity();
            entity.setName(stats_data_name_list.get(i));
            entity.setUnit(stats_data_unit_list.get(i));
            entity.setType(1);
            entity.setFactor(stats_data_factor_list.get(i));
            entity.setDataType(stats_data_type_list.get(i));
            entity.setAddress(stats_data_address_list[i]);
            stats_list.add(entity);
        }
        adapter.notifyDataSetChanged();
    }
}
