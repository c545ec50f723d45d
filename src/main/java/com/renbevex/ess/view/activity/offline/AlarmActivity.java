/*
 * Reads a device's alarm history over Bluetooth using Modbus RTU requests and lists the alarms
 * newest first. Three seconds after onCreate, a request reads a version register (stage 10).
 * fillDataView then chains three alarm-block requests (stages 0, 1, 2), and their register
 * addresses depend on whether that version is at least 1042. The listener built in
 * initBlueToothReceiveUtil rebuilds each reply from chunks, checks its CRC and passes it to
 * fillDataView, which sends the next request. After stage 2, controlData decodes the joined
 * replies into AlarmEntity rows; local_type, is_continue and is_at are shared by these paths and
 * must match the request in flight.
 */
package com.renbevex.ess.view.activity.offline;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.renbevex.ess.contact.OfflineAlarmContract;
import com.renbevex.ess.entity.AlarmEntity;
import com.renbevex.ess.entity.AlarmMainEntity;
import com.renbevex.ess.presenter.OfflineAlarmPresenter;
import com.renbevex.ess.utils.DateUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * 蓝牙版本的查询告警状态
 */

public class AlarmActivity extends RxMvpBaseActivity<OfflineAlarmContract.AlarmPresenter> implements OfflineAlarmContract.AlarmView {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Looked up in initData and given the adapter there; pull-refresh and load-more are both
     * switched off on it.
     */
    private XRecyclerView recyclerViewList;
    private HexRVBaseAdapter<AlarmEntity> adapter;
    /**
     * Backing list for the adapter: controlData appends to it and sorts it in place, and
     * getBasicDataResult clears it on page 1 before adding server results.
     */
    private List<AlarmEntity> data_list = new ArrayList<>();
    /**
     * Gate for incoming data: onReceive drops every chunk while this is false. onCreate clears it,
     * and the delayed first request and onResume set it; onPause clears it again.
     */
    private boolean is_at = true;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Page of the list result; a value of 1 makes getBasicDataResult replace data_list rather than
     * extend it.
     */
    private int page = 1;
    /**
     * Hex text of the reply now being assembled: each chunk that passes the header check resets
     * it, and later chunks are appended until the CRC checks.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * Hex text of every reply whose CRC passed, in arrival order. It is cleared when a stage 0 or
     * 10 reply begins, so after stage 2 it holds the stage 0, 1 and 2 replies that controlData
     * parses.
     */
    private StringBuffer all_data_frame_str = new StringBuffer();
    private String device_id;//当前设备的设备id
    /**
     * False while a reply is awaited or partly assembled, and true once the last stage finishes;
     * while it is true, onReceive ignores chunks.
     */
    private boolean is_continue;
    /**
     * Stage of the request in flight: 10 reads the version, and 0, 1 and 2 read the three alarm
     * blocks. It is set just before each send so that the reply is handled for that stage.
     */
    private int local_type;
    private int local_modbus_type;//当前的modbus版本类型
    /**
     * Register values decoded from the version reply; only element 0 is read.
     */
    private int[] data_integers;
    private boolean is_paused;//界面暂停中
    private boolean is_reply_missed;//暂停期间丢弃了等待中的回复

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        tvCenter.setText(getResources().getString(R.string.alarm_label));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registers the Bluetooth listener first, because every later reply reaches this activity
        // only through that listener.
        initBlueToothReceiveUtil();
        // While is_continue is true, onReceive does not treat stray chunks as a reply until the
        // first request goes out.
        is_continue = true;
        is_at = false;
        LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        //清空数据
        all_data_frame_str.setLength(0);
        // Waits 3 seconds, then arms reception (is_at true, is_continue false) and reads register
        // 6680 as stage 10. The reply continues in fillDataView.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    local_type = 10;
                    is_at = true;
                    is_continue = false;
                    mvpPresenter.sendData(local_type, 6680, "");
                }
            }
        }, 3000);
    }

    @Override
    public OfflineAlarmContract.AlarmPresenter createPresenter() {
        return new OfflineAlarmPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        // Type 0 rows get the blue dot, and types 1 and 2 get the small grey dot; controlData
        // marks one entry per run as type 0.
        adapter = new HexRVBaseAdapter<AlarmEntity>(this, data_list, R.layout.alarm_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, AlarmEntity item) {
                if (item.getType() == 0) {
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_blue);
                } else if (item.getType() == 1) {
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                } else if (item.getType() == 2) {
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                }
                ((TextView) holder.getView(R.id.tv_value)).setVisibility(View.GONE);//每条数据不显示数据值
                // The row view's tag is unboxed as an int, and only a tag of 0 shows the date
                // status label.
                if ((int) holder.itemView.getTag() == 0) {
                    holder.getView(R.id.tv_date_status).setVisibility(View.VISIBLE);

                } else {
                    holder.getView(R.id.tv_date_status).setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.tv_date)).setText(item.getYearMonthDay());
                ((TextView) holder.getView(R.id.tv_desc)).setText(item.getContent());
                ((TextView) holder.getView(R.id.tv_time)).setText(item.getHourMinuteSecond());
            }
        };
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList = (XRecyclerView) findViewById(R.id.recycler_view_list);
        recyclerViewList.setLayoutManager(linearLayoutManager);
        recyclerViewList.setAdapter(adapter);
        // With pull-to-refresh and load-more both off, the list changes only through controlData
        // and getBasicDataResult.
        recyclerViewList.setPullRefreshEnabled(false);
        recyclerViewList.setLoadingMoreEnabled(false);
        // Item clicks are accepted but do nothing.
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        });
    }

    @Override
    protected void onPause() {
        // Data received while paused is dropped, not buffered. A reply missed in that window is
        // requested again on resume.
        is_at = false;
        is_paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Re-arms reception before any resend so that the reply to the resent request is not
        // dropped.
        is_at = true;
        is_paused = false;
        // Set only by onReceive, when a chunk arrived while the activity was paused and a reply
        // was awaited.
        if (is_reply_missed) {
            is_reply_missed = false;
            resendCurrentRequest();
        }
        super.onResume();
    }

    /**
     * Re-sends the request for the current stage, choosing the address the same way fillDataView
     * does. For example, stage 1 with version 1050 re-reads 45668, and with version 1000 it
     * re-reads 45256. is_continue is cleared so that the new reply is assembled afresh.
     */
    private void resendCurrentRequest() {
        if (mvpPresenter == null) {
            return;
        }
        int address;
        // Stage 10 needs no version. Stages 0, 1 and 2 are reached only after the version reply,
        // so local_modbus_type is already set when they are resent.
        if (local_type == 10) {
            address = 6680;
        } else if (local_type == 0) {
            address = local_modbus_type >= 1042 ? 45568 : 45056;
        } else if (local_type == 1) {
            address = local_modbus_type >= 1042 ? 45668 : 45256;
        } else {
            address = local_modbus_type >= 1042 ? 45724 : 45456;
        }
        is_continue = false;
        mvpPresenter.sendData(local_type, address, "");
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the shared client so that later chunks are no longer delivered to this
        // finished activity.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    private IHexListener hexListener;

    /**
     * 蓝牙初始化
     */
    public void initBlueToothReceiveUtil() {
        // Selects GATT service FF10, its notify characteristic FF12 and its write characteristic
        // FF11. All three are short IDs on the Bluetooth base UUID and are set on the shared
        // client before init and before the listener is added.
        HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
        HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
        HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        HexClientAPI.getInstance().init(this);
        // The listener is kept in hexListener so that onDestroy can remove the same instance.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                // Both failure callbacks hide the loading dialog and show the same toast; no retry
                // is made here.
                hideLoading();
                HexLog.e("蓝牙连接失败");
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data =" + data);
                    HexLog.e("onReceiver local_type =" + local_type);
                    // While reception is off, the chunk is lost. If the activity is paused with a
                    // reply pending, is_reply_missed makes onResume send the request again.
                    if (!is_at) {
                        if (is_paused && !is_continue) {
                            is_reply_missed = true;
                        }
                        return;
                    }
                    // Chunks are assembled only while a reply is awaited; once is_continue is true
                    // they are ignored until the next request clears it.
                    if (!is_continue) {
                        // A chunk that passes the header check starts a new frame and discards any
                        // half-built one.
                        if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1)) {
                            //校验从站地址是不是正确
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            //校验
                            byte[] bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
                            // A result of 0 is treated as a complete frame with a valid CRC; any
                            // other result means more chunks are expected.
                            int check_crc = Modbus.checkRecvModbusLegal(bytes, true);
                            // This clear runs before the append below, so a stage 0 reply drops
                            // the stored version reply and the final buffer holds only the three
                            // alarm blocks.
                            if (local_type == 0 || local_type == 10) {//当是第一次请求的时候清空数据
                                all_data_frame_str.setLength(0);
                            }
                            if (check_crc == 0) {
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                //校验成功
                                all_data_frame_str.append(data_frame_str);
                                // fillDataView sends the next stage's request, and that send sets
                                // is_continue back to false.
                                fillDataView(bytes);
                            } else {
                                // Keeps waiting; the next chunk that fails the header check is
                                // appended to this frame.
                                is_continue = false;
                            }
                        } else {
                            // A chunk that fails the header check when no frame has been started
                            // is discarded.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                byte[] bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
                                int check_crc = Modbus.checkRecvModbusLegal(bytes, true);
                                if (check_crc == 0) {
                                    HexLog.e("local_type=+" + local_type + "打印完整帧=" + data_frame_str.toString());
                                    // Marks the frame as done; fillDataView clears the flag again
                                    // when it sends the next stage's request.
                                    is_continue = true;
                                    //校验成功
                                    all_data_frame_str.append(data_frame_str);
                                    fillDataView(bytes);
                                } else {
                                    is_continue = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while decoding, checking the CRC, advancing stages or parsing
                    // ends the loading dialog with an error toast.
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
            public void onScanResult(BluetoothDevice bluetoothDevice) {
                super.onScanResult(bluetoothDevice);
                // Scan results are only logged.
                HexLog.e("当前搜索到的设备名称=" + bluetoothDevice.getName());
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }

    private void fillDataView(byte[] bytes) {
        // Each branch reads the next register block and advances local_type before sending, so the
        // stages run 10, 0, 1, 2. Versions of 1042 and above use 45568, 45668 and 45724; older
        // versions use 45056, 45256 and 45456. For example, version 1000 finishing stage 0 sends
        // stage 1 to 45256.
        if (local_type == 10) {//临时指定的一个状态
            HexLog.e("这是modbus的版本号1 " + bytes.length);
            // bytes is the whole frame as assembled in onReceive, including the header and the
            // CRC.
            data_integers = Modbus.dealCallRecv(bytes);
            local_modbus_type = data_integers[0];//modbus版本号，1042及以上是新版本
            HexLog.e("当前local_modbus_type=" + local_modbus_type);
            if (local_modbus_type >= 1042) {//新版本接口
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 0;
                    mvpPresenter.sendData(local_type, 45568, "");
                }
            } else {//老版本接口
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 0;
                    mvpPresenter.sendData(local_type, 45056, "");
                }
            }

        } else if (local_type == 0) {
            if (local_modbus_type >= 1042) {
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 1;
                    mvpPresenter.sendData(local_type, 45668, "");
                }
            } else {
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 1;
                    mvpPresenter.sendData(local_type, 45256, "");
                }
            }
        } else if (local_type == 1) {
            if (local_modbus_type >= 1042) {
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 2;
                    mvpPresenter.sendData(local_type, 45724, "");
                }
            } else {
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_type = 2;
                    mvpPresenter.sendData(local_type, 45456, "");
                }
            }
        } else if (local_type == 2) {
            HexLog.e("数据接收完毕后的完整帧=" + all_data_frame_str.toString());
            // Stage 2 is the last: the three replies are parsed together, is_continue turns true
            // so that later chunks are ignored, and loading ends.
            controlData(all_data_frame_str.toString());
            is_continue = true;
            hideLoading();
        }
    }

    private void controlData(String str) {
        HexLog.e("");

        // Turns the joined replies into alarms. It locates each reply, splits its data into
        // 16-hex-char records and decodes their date, time and status bits. It keeps records that
        // have a status bit and a nonzero month and day, marks the last one kept as blue, reverses
        // and deduplicates them, then appends them to data_list and sorts newest first.
        List<AlarmEntity> local_data_list = new ArrayList<>();

        List<Integer> local_index_list = new ArrayList<>();
        // Finds the start of each reply header "0103" (slave 1, Modbus function 03) in the
        // concatenated hex. After each match the search resumes past the end of that reply, CRC
        // included.
        int local_index0 = str.indexOf("0103");
        local_index_list.add(local_index0);
        while (local_index0 >= 0) {//找出0103开头的索引分别有哪些
            // Worked number: a byte count of hex 10 (16 bytes) moves the index 6 + 32 + 4 = 42
            // chars, from the header to just past the CRC. Skipping the whole reply stops a 0103
            // inside the data from being read as a header.
            local_index0 += 6 + Integer.parseInt(str.substring(local_index0 + 4, local_index0 + 6), 16) * 2 + 4;
            //按索引查找返回第一个出现的索引值
            local_index0 = str.indexOf("0103", local_index0);
            if (local_index0 != -1) {
                local_index_list.add(local_index0);
            }
        }
        HexLog.e("当前帧出现0103的索引集合长度=" + local_index_list.size());
        // For each reply the byte count is read again, and only the data bytes are taken, without
        // the CRC.
        for (int i = 0; i < local_index_list.size(); i++) {

            //取出帧的数据个数
            String local_data_num_str = str.substring(local_index_list.get(i) + 4, local_index_list.get(i) + 6);
            HexLog.e("当前local_data_num_str=" + local_data_num_str);
            int local_data_num = Integer.parseInt(local_data_num_str, 16);
            HexLog.e("当前local_data_num=" + local_data_num);

            String local_group_data_str = str.substring(local_index_list.get(i) + 6, local_index_list.get(i) + 6 + local_data_num * 2);
            HexLog.e("这是数据是是是local_group_data_str = " + local_group_data_str);
            HexLog.e("当前local_group_data_str=" + local_group_data_str);
            //每组数据：秒/月/年 2字节，分/时/日 2字节，状态 4字节
            for (int j = 0; j < local_group_data_str.length(); j += 16) {//每次取16个字符
                String local_true_data_str = local_group_data_str.substring(j, j + 16);
                HexLog.e("当前local_true_data_str=" + local_true_data_str);//00007C2005D487CA
                //处理数据
                AlarmEntity local_entity = new AlarmEntity();
                String local_true_first_str = local_true_data_str.substring(0, 4);//0000
                String local_true_secord_str = local_true_data_str.substring(4, 8);//7C20
                String local_true_third_str = local_true_data_str.substring(8, local_true_data_str.length());//05D487CA
                //0-秒  1-月 2-年 3-分  4-时  5-日
                int[] local_date_num = new int[6];
                int local_status;
                //拆分二进制的值
                String local_first_data = Integer.toBinaryString(Integer.parseInt(local_true_first_str, 16));
                HexLog.e("秒 月 年二进制值=" + local_first_data);
                // Word 1 layout: bits 0–5 hold seconds, bits 6–9 the month, and from bit 10 the
                // year, which is 5 bits wide from version 1042 and 6 bits before. For the sample
                // record, 0000 gives second 0, month 0 and year 0.
                local_date_num[0] = Integer.parseInt(local_first_data, 2) & 0b00111111;
                local_date_num[1] = Integer.parseInt(local_first_data, 2) >> 6 & 0b00001111;
                if (local_modbus_type >= 1042) {
                    local_date_num[2] = Integer.parseInt(local_first_data, 2) >> 10 & 0b00011111;//新版本
                    HexLog.e("新版本yearValue=" + local_date_num[2]);
                    local_status = Integer.parseInt(local_first_data, 2) >> 10 & 0b00100000;//新版本
                    HexLog.e("新版本当前status=" + local_status);
                } else {
                    local_date_num[2] = Integer.parseInt(local_first_data, 2) >> 10 & 0b00111111;//老版本
                    HexLog.e("老版本yearValue=" + local_date_num[2]);
                    local_status = -1;
                }
                HexLog.e("当前status=" + local_status);
                HexLog.e("当前secondValue=" + local_date_num[0]);
                HexLog.e("当前monthValue=" + local_date_num[1]);
                HexLog.e("当前yearValue=" + local_date_num[2]);
                String local_second_data = Integer.toBinaryString(Integer.parseInt(local_true_secord_str, 16));
                HexLog.e("分 时 日二进制值=" + local_second_data);
                // Word 2 layout: bits 0–5 hold the minute, bits 6–10 the hour and bits 11–15 the
                // day. For the sample 7C20 this gives minute 32 (bit 5), hour 16 (bit 10) and day
                // 15 (bits 11–14).
                local_date_num[3] = Integer.parseInt(local_second_data, 2) & 0b00111111;
                local_date_num[4] = Integer.parseInt(local_second_data, 2) >> 6 & 0b00011111;
                local_date_num[5] = Integer.parseInt(local_second_data, 2) >> 11 & 0b00011111;
                HexLog.e("当前minuteValue=" + local_date_num[3]);
                HexLog.e("当前hourValue=" + local_date_num[4]);
                HexLog.e("当前dayValue=" + local_date_num[5]);

                //状态值转为32位二进制，反转后按位取出告警
                String local_third_second = toFullBinaryString((int) Long.parseLong(local_true_third_str, 16));
                HexLog.e("状态32位二进制值=" + local_second_data);
                StringBuffer local_remid_error_num_desc = new StringBuffer(local_third_second).reverse();
                HexLog.e("当前反转过后的字符串=" + local_remid_error_num_desc.toString());
                List<Integer> error_index_list = new ArrayList<>();
                for (int index = 0; index < local_remid_error_num_desc.length(); index++) {
                    if (local_remid_error_num_desc.charAt(index) == '1') {
                        error_index_list.add(index);
                    }
                }
                StringBuilder local_error_sb = new StringBuilder();
                // Each set bit appends its string resource hx_odm_error_code_NN with a trailing
                // comma, in ascending bit order.
                for (int k = 0; k < error_index_list.size(); k++) {
                    if (error_index_list.get(k) == 0) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_00) + ",");
                    } else if (error_index_list.get(k) == 1) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_01) + ",");
                    } else if (error_index_list.get(k) == 2) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_02) + ",");
                    } else if (error_index_list.get(k) == 3) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_03) + ",");
                    } else if (error_index_list.get(k) == 4) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_04) + ",");
                    } else if (error_index_list.get(k) == 5) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_05) + ",");
                    } else if (error_index_list.get(k) == 6) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_06) + ",");
                    } else if (error_index_list.get(k) == 7) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_07) + ",");
                    } else if (error_index_list.get(k) == 8) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_08) + ",");
                    } else if (error_index_list.get(k) == 9) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_09) + ",");
                    } else if (error_index_list.get(k) == 10) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_10) + ",");
                    } else if (error_index_list.get(k) == 11) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_11) + ",");
                    } else if (error_index_list.get(k) == 12) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_12) + ",");
                    } else if (error_index_list.get(k) == 13) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_13) + ",");
                    } else if (error_index_list.get(k) == 14) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_14) + ",");
                    } else if (error_index_list.get(k) == 15) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_15) + ",");
                    } else if (error_index_list.get(k) == 16) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_16) + ",");
                    } else if (error_index_list.get(k) == 17) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_17) + ",");
                    } else if (error_index_list.get(k) == 18) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_18) + ",");
                    } else if (error_index_list.get(k) == 19) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_19) + ",");
                    } else if (error_index_list.get(k) == 20) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_20) + ",");
                    } else if (error_index_list.get(k) == 21) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_21) + ",");
                    } else if (error_index_list.get(k) == 22) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_22) + ",");
                    } else if (error_index_list.get(k) == 23) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_23) + ",");
                    } else if (error_index_list.get(k) == 24) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_24) + ",");
                    } else if (error_index_list.get(k) == 25) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_25) + ",");
                    } else if (error_index_list.get(k) == 26) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_26) + ",");
                    } else if (error_index_list.get(k) == 27) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_27) + ",");
                    } else if (error_index_list.get(k) == 28) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_28) + ",");
                    } else if (error_index_list.get(k) == 29) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_29) + ",");
                    } else if (error_index_list.get(k) == 30) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_30) + ",");
                    } else if (error_index_list.get(k) == 31) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_31) + ",");
                    }
                    HexLog.e("当前local_error_sb.toString=" + local_error_sb.toString().substring(0, local_error_sb.toString().length() - 1));
                }
                StringBuffer new_local_error_sb = new StringBuffer();
                // Splits on the commas and rebuilds the list in reverse, so the highest set bit
                // comes first. For bits 0 and 2 the text becomes code 02, then code 00, each
                // followed by a comma.
                if (!TextUtils.isEmpty(local_error_sb.toString())) {
                    String[] new_local_error_str_arry = local_error_sb.toString().split(",");
                    if (new_local_error_str_arry.length > 0) {
                        for (int a = new_local_error_str_arry.length - 1; a >= 0; a--) {
                            new_local_error_sb.append(new_local_error_str_arry[a]);
                            new_local_error_sb.append(",");
                        }
                    }
                }

                String new_local_error_str = new_local_error_sb.toString();
                HexLog.e("处理完毕的new_local_error_str=" + new_local_error_str);
                //处理日期eg：2017-03-02 10:00:01
                StringBuffer local_date_sb = new StringBuffer();
                StringBuffer local_time_sb = new StringBuffer();
                // Builds yyyy-MM-dd with the century fixed at 20 and two-digit padding, and builds
                // HH:mm:ss the same way; the sample record gives 2000-00-15 16:32:00.
                if (local_date_num[2] < 10) {
                    local_date_sb.append("20");
                    local_date_sb.append("0" + local_date_num[2] + "-");
                } else {
                    local_date_sb.append("20");
                    local_date_sb.append(local_date_num[2] + "-");
                }
                if (local_date_num[1] < 10) {
                    local_date_sb.append("0");
                    local_date_sb.append("" + local_date_num[1]);
                } else {
                    local_date_sb.append("" + local_date_num[1]);
                }
                local_date_sb.append("-");
                if (local_date_num[5] < 10) {
                    local_date_sb.append("0");
                    local_date_sb.append("" + local_date_num[5]);
                } else {
                    local_date_sb.append("" + local_date_num[5]);
                }
                if (local_date_num[4] < 10) {
                    local_time_sb.append("0");
                    local_time_sb.append("" + local_date_num[4]);
                } else {
                    local_time_sb.append("" + local_date_num[4]);
                }
                local_time_sb.append(":");
                if (local_date_num[3] < 10) {
                    local_time_sb.append("0");
                    local_time_sb.append("" + local_date_num[3]);
                } else {
                    local_time_sb.append("" + local_date_num[3]);
                }
                local_time_sb.append(":");
                if (local_date_num[0] < 10) {
                    local_time_sb.append("0");
                    local_time_sb.append("" + local_date_num[0]);
                } else {
                    local_time_sb.append("" + local_date_num[0]);
                }

                local_entity.setYearMonthDay(local_date_sb.toString());
                local_entity.setHourMinuteSecond(local_time_sb.toString());
                // Removes the trailing comma left by the reversed rebuild.
                if (!TextUtils.isEmpty(new_local_error_str)) {
                    local_entity.setContent(new_local_error_str.substring(0, new_local_error_str.length() - 1));
                } else {
                    local_entity.setContent("");
                }

                // Every entry starts grey; the blue one is picked only after all records are
                // decoded.
                local_entity.setType(1);//type==0 blue type==1 灰色
                local_entity.setAction_type(local_status);
                // Records with no status bit are skipped, and so are records whose month or day is
                // 0, which the "-00" check catches. The sample record is dropped by this check.
                if (!TextUtils.isEmpty(local_error_sb.toString())) {
                    if (!local_date_sb.toString().contains("-00")) {//没有-00的数据
                        local_data_list.add(local_entity);
                    }
                }
            }


        }
        HexLog.e("当前local_data_list.size=" + local_data_list.size());
        // Only the last record kept, in decode order, is set to type 0, which the adapter shows
        // with the blue dot.
        if (local_data_list != null && local_data_list.size() > 0) {//初始化判断是不是蓝色，最后一条就是蓝色
            for (int i = 0; i < local_data_list.size(); i++) {
                if (i == local_data_list.size() - 1) {//是最后一条告警
                    local_data_list.get(i).setType(0);
                }
            }
        }
        List<AlarmEntity> data_new_list = new ArrayList<>();
        // Walks backwards so that later-decoded records come first. contains relies on
        // AlarmEntity's equals, so when records are equal only the later-decoded copy is kept.
        for (int i = local_data_list.size() - 1; i >= 0; i--) {//倒叙添加
            if (!data_new_list.contains(local_data_list.get(i))) {
                data_new_list.add(local_data_list.get(i));
            }
        }
        if (data_new_list.size() > 0) {
            for (int i = 0; i < data_new_list.size(); i++) {
                // Appends to data_list without clearing it, so entries already listed stay and are
                // re-sorted together with the new ones.
                data_list.add(data_new_list.get(i));
            }
        }

        HexLog.e("当前data_list.size=" + data_list.size());
        //排序按照时间排序,由当前的往以前排序，判断时间的毫秒值

        for (int j = 0; j < data_list.size(); j++) {
            long local_time_mills = 0;
            try {
                // If the date cannot be parsed, the time stays 0, which sorts that entry after all
                // dated ones.
                local_time_mills = DateUtil.dateToStamp(data_list.get(j).getYearMonthDay() + " " + data_list.get(j).getHourMinuteSecond());
            } catch (Exception e) {

            }
            HexLog.e("当前local_time_mills=" + local_time_mills);
            data_list.get(j).setActingTime(local_time_mills);
        }
        //按时间倒序比较
        Comparator<AlarmEntity> comparator = new Comparator<AlarmEntity>() {
            @Override
            public int compare(AlarmEntity lhs, AlarmEntity rhs) {
                // Compares whole seconds, newest first; because Collections.sort is stable,
                // entries within the same second keep their relative order.
                return (int) (rhs.getActingTime() / 1000 - lhs.getActingTime() / 1000);
            }
        };
        Collections.sort(data_list, comparator);
        // Passes the sorted list to the adapter, and an empty list also shows a "no data" toast.
        adapter.setData(data_list);
        if (data_list.size() == 0) {//没数据
            ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
        }
    }

    /**
     * Returns all 32 bits of num, most significant first, padded with zeros, unlike
     * Integer.toBinaryString. For example, 5 gives 29 zeros followed by 101. Each char is also
     * printed to standard output.
     */
    public static String toFullBinaryString(int num) {//定长的二进制数据,32位二进制
        char[] chs = new char[Integer.SIZE];
        for (int i = 0; i < Integer.SIZE; i++) {
            chs[Integer.SIZE - 1 - i] = (char) (((num >> i) & 1) + '0');
            System.out.println(chs[Integer.SIZE - 1 - i]);
        }
        return new String(chs);
    }

    /**
     * Builds the same 32-char, most-significant-first string another way: Java masks an int shift
     * distance to its low 5 bits, so shifts by -1, -2 … -32 act as shifts by 31, 30 … 0.
     */
    public static String convert(int decimal) {
        char[] bit = new char[32];
        int i = 0;
        for (int j = -1; i < bit.length; j--) {
            bit[i] = (char) (((decimal >> j) & 1) + '0');
            i++;
        }
        return new String(bit);
    }

    @Override
    public void getBasicDataResult(AlarmMainEntity result) {
        HexLog.e("当前result=" + result);
        // On page 1 the list is replaced and the refresh indicator stopped; on any other page the
        // load-more indicator is ended and the list is extended.
        if (page == 1) {//第一页先清除数据
            data_list.clear();
            recyclerViewList.refreshComplete();
        } else {
            recyclerViewList.loadMoreComplete();
        }
        // Success means "success" appears in the message code; the result's data is then appended
        // and the adapter is rebound.
        if (result != null && result.getMsgCode().contains("success")) {
            data_list.addAll(result.getData());
            adapter.setData(data_list);
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }
}
