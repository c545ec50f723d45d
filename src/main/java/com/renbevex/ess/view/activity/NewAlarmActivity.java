/*
 * Reads alarm and event history from a Bluetooth-connected device over Modbus and shows it in two
 * switchable lists, with a popup for the readings stored with each event. Each request goes out
 * through the presenter's sendData, and the request code is kept in local_type. Replies arrive as
 * hex text in the listener's onReceive and are joined in data_frame_str until the Modbus helper
 * reports a complete frame; the frame is then handed to fillDataView. fillDataView branches on
 * local_type, decodes values with getAlarmEntity and chains the next request, so a count read
 * leads to the newest record and then to a batch of older ones. The flags is_at and is_continue
 * decide whether incoming packets are looked at, and initBasicData must fill error_str_list and
 * scale_entity_list before any record is decoded.
 */
package com.renbevex.ess.view.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.NewAlarmContact;
import com.renbevex.ess.entity.AlarmEntity;
import com.renbevex.ess.entity.AlarmMainEntity;
import com.renbevex.ess.entity.EventDetailListBean;
import com.renbevex.ess.entity.ScaleEntity;
import com.renbevex.ess.presenter.NewAlarmPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as both the MVP view and the Bluetooth receive handler. The request state below is shared
 * between the send side (tab clicks, refresh, load-more and timer callbacks) and the receive side
 * (hexListener). Any change to the request order must keep local_type in step with the request
 * that was actually sent.
 */
public class NewAlarmActivity extends RxMvpBaseActivity<NewAlarmContact.NewAlarmPresenter> implements NewAlarmContact.NewAlarmView {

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
    @BindView(R.id.tv_alarm_num)
    TextView tvAlarmNum;
    @BindView(R.id.tv_event_num)
    TextView tvEventNum;
    /**
     * Only one of rvAlarm and rvEvent is visible at a time; the tab clicks swap their visibility.
     * Each list keeps its own rows and load-more state.
     */
    @BindView(R.id.rv_alarm)
    XRecyclerView rvAlarm;
    @BindView(R.id.rv_event)
    XRecyclerView rvEvent;
    /**
     * Alarm rows in the order they were read: the newest record from request type 1 first, then
     * every batch from type 2 appended after it. Its size is compared with local_alarm_data_count
     * to decide whether load-more stays enabled.
     */
    private List<AlarmEntity> data_list = new ArrayList<>();//报警数据列表
    private LinearLayoutManager linearLayoutManager;
    private HexRVBaseAdapter<AlarmEntity> adapter;
    private HexRVBaseAdapter<AlarmEntity> adapter2;
    private LinearLayoutManager linearLayoutManager2;
    /**
     * Event rows, filled the same way by request types 4 and 5. A row's position here is also the
     * index showAlarmDialog uses to find its detail readings.
     */
    private List<AlarmEntity> event_data_list = new ArrayList<>();//事件数据列表
    private List<String> deetail_list = new ArrayList<>();//弹窗详细参数列表
    /**
     * Gate for onReceive: packets are parsed only while this is false. Every request path sets it
     * to false just before sending. It becomes true after a frame that had to be joined from
     * several packets, and onCreate starts it at true, so nothing is parsed before the first
     * delayed request.
     */
    private boolean is_continue = true;
    /**
     * Hex text of the reply being assembled. A packet that passes the header check clears it and
     * starts it again; later packets are appended only while it is non-empty. fillDataView decodes
     * the whole buffer once it forms a complete frame.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * Must be set to the matching value before each sendData call, because fillDataView picks the
     * decoding from this field and not from anything in the reply.
     */
    private int local_type;//功能类型（0为通过modbus协议读取报警数量，1为读取最新一条报警信息，2为读取更多报警信息，3为通过modbus协议读取事件数量，4为读取最新一条事件信息，5为读取更多事件信息）
    /**
     * Values decoded from the most recent complete frame; each fillDataView branch overwrites
     * them.
     */
    private int[] data_integers;
    /**
     * Taken from the first value of the type 0 reply and shown in the alarm tab label.
     */
    private int local_alarm_data_count;//报警数量
    /**
     * Taken from the first value of the type 3 reply and shown in the event tab label; load-more
     * for events stays enabled while event_data_list is shorter than this.
     */
    private int local_event_data_count;//事件数量
    /**
     * Pattern "0" shows whole numbers only, so a scaled value of 12.6 is shown as 13. It is used
     * for units other than Hz, V and °C.
     */
    private DecimalFormat format = new DecimalFormat("0");
    /**
     * One decimal place; used for V and °C readings and for event temperatures. A raw 453 divided
     * by 10 is shown as 45.3.
     */
    private DecimalFormat tem_format = new DecimalFormat("0.0");
    /**
     * Two decimal places; used only for Hz readings. A raw 5000 divided by 100 is shown as 50.00.
     */
    private DecimalFormat tem_format2 = new DecimalFormat("0.00");
    /**
     * Set to true after any count reply and never cleared, so the zero-count retry in fillDataView
     * happens at most once for each activity instance.
     */
    private boolean is_again;//防止没有报警数据时反复读取
    /**
     * Display text for each record code, 96 entries built by initBasicData. The position in the
     * list is the 7-bit code read from an alarm or event record.
     */
    private List<String> error_str_list = new ArrayList<>();
    /**
     * Value-format rule for each record code, kept at the same 96 positions as error_str_list so
     * that one code indexes both lists.
     */
    private List<ScaleEntity> scale_entity_list = new ArrayList<>();
    private int local_action_type;//代表当前页面操作(0为点击报警按钮操作，1为点击事件按钮操作)
    private List<EventDetailListBean> event_detail_list = new ArrayList<>();
    /**
     * The dialog views below are looked up again on every showAlarmDialog call.
     */
    private ImageView ivDialogTopClose;
    private LinearLayout ll_dialog_detail;
    private LayoutInflater mInflater;
    private AlertDialog dialog;
    /**
     * Second gate for onReceive: packets that arrive while this is false are dropped. onPause
     * clears it and onResume sets it. Because onResume runs right after onCreate, the false
     * written in onCreate does not last; the delayed request runnables also set it to true.
     */
    private boolean is_at = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView so that the bound views exist in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_alarm);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        // Hands the ll_top bar to the library so the title bar is laid out clear of the status
        // bar.
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setText(getResources().getString(R.string.alarm_label));
        // Switches to the alarm list. A new device read starts only when the list holds no rows,
        // so returning to a tab that is already filled keeps its rows and sends nothing.
        tvAlarmNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvAlarmNum.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvEventNum.setBackgroundResource(R.drawable.alarm_new_button_click);
                local_action_type = 0;
                rvAlarm.setVisibility(View.VISIBLE);
                rvEvent.setVisibility(View.GONE);
                rvAlarm.setLoadingMoreEnabled(true);
                if (data_list.size() == 0) {
                    data_list.clear();
                    adapter.notifyDataSetChanged();
                    // The loading dialog stays up through the whole chain of requests and is
                    // hidden through hideLoading when the chain ends, finds no data, or a frame
                    // fails to decode.
                    LoadingDialog.showSysLoadingDialog(NewAlarmActivity.this, getResources().getString(R.string.loading), false);
                    //延迟3s后给设备发送报警总条数请求
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mvpPresenter != null) {
                                local_type = 0;
                                is_at = true;
                                is_continue = false;
                                // Request code 0 with argument 6500 starts the alarm chain 0 → 1 →
                                // 2 in fillDataView.
                                mvpPresenter.sendData(local_type, 0x41, 6500, "");
                            }
                        }
                    }, 3000);
                }
            }
        });
        // Event-tab counterpart of the alarm click: it reads only when event_data_list is empty,
        // and it starts the chain 3 → 4 → 5 with argument 6504.
        tvEventNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvEventNum.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvAlarmNum.setBackgroundResource(R.drawable.alarm_new_button_click);
                local_action_type = 1;
                rvAlarm.setVisibility(View.GONE);
                rvEvent.setVisibility(View.VISIBLE);
                rvEvent.setLoadingMoreEnabled(true);
                if (event_data_list.size() == 0) {
                    event_data_list.clear();
                    adapter2.notifyDataSetChanged();
                    LoadingDialog.showSysLoadingDialog(NewAlarmActivity.this, getResources().getString(R.string.loading), false);
                    //延迟3s后给设备发送事件总条数请求
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mvpPresenter != null) {
                                local_type = 3;
                                is_at = true;
                                is_continue = false;
                                mvpPresenter.sendData(local_type, 0x41, 6504, "");
                            }
                        }
                    }, 3000);
                }
            }
        });
        // Binds one alarm row. The item view's tag is read as an int: when it is 0, the row gets
        // 50 px of top padding and the date header. The point icon is blue for type 0, which
        // getAlarmEntity gives the newest record, and grey for type 1, which it gives batch
        // records.
        adapter = new HexRVBaseAdapter<AlarmEntity>(this, data_list, R.layout.ksd_alarm_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, AlarmEntity item) {
                if ((int) holder.itemView.getTag() == 0) {
                    holder.getView(R.id.ll_main).setPadding(0, 50, 0, 0);
                } else {
                    holder.getView(R.id.ll_main).setPadding(0, 0, 0, 0);
                }
                if (item.getType() == 0) {//报警
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_blue);
                } else if (item.getType() == 1) {//事件
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                } else if (item.getType() == 2) {//操作
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                }
                if ((int) holder.itemView.getTag() == 0) {
                    holder.getView(R.id.tv_date_status).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_date_status).setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.tv_date)).setText(item.getYearMonthDay());
                ((TextView) holder.getView(R.id.tv_desc)).setText(item.getContent());
                // The value text is hidden when it is empty. getAlarmEntity leaves it empty for
                // codes whose scale rule has type 2.
                if (!TextUtils.isEmpty(item.getValue())) {
                    ((TextView) holder.getView(R.id.tv_value)).setText(item.getValue());
                    holder.getView(R.id.tv_value).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_value).setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.tv_time)).setText(item.getHourMinuteSecond());
            }
        };
        // Binds one event row in the same layout as alarms. It also colours tv_value and makes it
        // open the detail popup. Event rows always carry the value "Detail", so this link is shown
        // on every row.
        adapter2 = new HexRVBaseAdapter<AlarmEntity>(this, event_data_list, R.layout.ksd_alarm_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, AlarmEntity item) {
                // The tag is captured when the row is bound and later used by showAlarmDialog as
                // an index into event_data_list, so it must equal the item's position in that
                // list.
                int local_position = (int) holder.itemView.getTag();
                ((TextView) holder.getView(R.id.tv_value)).setTextColor(getResources().getColor(R.color.read_main_color));
                ((TextView) holder.getView(R.id.tv_value)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAlarmDialog(local_position);
                    }
                });
                if ((int) holder.itemView.getTag() == 0) {
                    holder.getView(R.id.ll_main).setPadding(0, 50, 0, 0);
                } else {
                    holder.getView(R.id.ll_main).setPadding(0, 0, 0, 0);
                }
                if (item.getType() == 0) {//报警
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_blue);
                } else if (item.getType() == 1) {//事件
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                } else if (item.getType() == 2) {//操作
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                }
                if ((int) holder.itemView.getTag() == 0) {
                    holder.getView(R.id.tv_date_status).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_date_status).setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.tv_date)).setText(item.getYearMonthDay());
                ((TextView) holder.getView(R.id.tv_desc)).setText(item.getContent());
                if (!TextUtils.isEmpty(item.getValue())) {
                    ((TextView) holder.getView(R.id.tv_value)).setText(item.getValue());
                    holder.getView(R.id.tv_value).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_value).setVisibility(View.GONE);
                }
                ((TextView) holder.getView(R.id.tv_time)).setText(item.getHourMinuteSecond());
            }
        };
        // Each list gets its own LinearLayoutManager, since one layout manager can be attached to
        // only one RecyclerView.
        linearLayoutManager = new LinearLayoutManager(NewAlarmActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager2 = new LinearLayoutManager(NewAlarmActivity.this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvAlarm.setLayoutManager(linearLayoutManager);
        rvAlarm.setAdapter(adapter);
        rvAlarm.setPullRefreshEnabled(true);
        rvAlarm.setLoadingMoreEnabled(true);
        // Pull-to-refresh always rereads from the count, even when rows are present; load-more
        // continues from where the device left off without rereading the count.
        rvAlarm.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Rows are cleared at once, while the count request goes out only after the 3000
                // ms delay, so the list is empty during the wait.
                data_list.clear();
                adapter.notifyDataSetChanged();
                rvAlarm.setLoadingMoreEnabled(true);
                LoadingDialog.showSysLoadingDialog(NewAlarmActivity.this, getResources().getString(R.string.loading), false);
                //延迟3s后给设备发送报警总条数请求
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            local_type = 0;
                            is_continue = false;
                            is_at = true;
                            mvpPresenter.sendData(0, 0x41, 6500, "");
                        }
                    }
                }, 3000);
            }

            @Override
            public void onLoadMore() {
                if (mvpPresenter != null) {
                    local_type = 2;
                    is_continue = false;
                    LoadingDialog.showSysLoadingDialog(NewAlarmActivity.this, getResources().getString(R.string.loading), false);
                    mvpPresenter.sendData(local_type, 0x41, 6503, "");
                }
            }
        });
        rvEvent.setLayoutManager(linearLayoutManager2);
        rvEvent.setAdapter(adapter2);
        rvEvent.setPullRefreshEnabled(true);
        rvEvent.setLoadingMoreEnabled(true);
        rvEvent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Same refresh sequence as for alarms, but it starts the event chain with type 3
                // and argument 6504.
                event_data_list.clear();
                adapter2.notifyDataSetChanged();
                rvEvent.setLoadingMoreEnabled(true);
                LoadingDialog.showSysLoadingDialog(NewAlarmActivity.this, getResources().getString(R.string.loading), false);
                //延迟3s后给设备发送事件总条数请求
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpPresenter != null) {
                            local_type = 3;
                            is_at = true;
                            is_continue = false;
                            mvpPresenter.sendData(local_type, 0x41, 6504, "");
                        }
                    }
                }, 3000);
            }

            @Override
            public void onLoadMore() {
                if (mvpPresenter != null) {
                    local_type = 5;
                    is_continue = false;
                    LoadingDialog.showSysLoadingDialog(NewAlarmActivity.this, getResources().getString(R.string.loading), false);
                    mvpPresenter.sendData(local_type, 0x41, 6507, "");
                }
            }
        });
        // Alarm rows do nothing on click. Event details are reached only through the value text
        // bound in adapter2.
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        });
        // The code tables are filled before the listener is registered, because decoding any
        // record indexes both of them.
        initBasicData();
        initBlueToothReceiveUtil();
        // is_continue = true makes onReceive ignore every packet until the delayed request resets
        // it. The is_at = false set here is overwritten by onResume right after onCreate.
        is_continue = true;
        is_at = false;
        LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        //延迟3s后给设备发送报警总条数请求
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    local_type = 0;
                    is_continue = false;
                    is_at = true;
                    mvpPresenter.sendData(0, 0x41, 6500, "");
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        // Packets received while paused are dropped and are not replayed, so a reply that arrives
        // during this time is lost and the loading dialog keeps waiting for it.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs after onCreate as well, so the gate is open from the first resume onward.
        is_at = true;
        super.onResume();
    }

    /**
     * Builds the two 96-entry tables that the 7-bit record code indexes. error_str_list gives the
     * text, and scale_entity_list at the same index says how to show the record's value. The
     * blocks are 32 DSP fault words (0–31), one ARM fault (32), 31 blanks (33–63), 5 DSP warnings
     * (64–68), 11 blanks (69–79), 8 ARM alarms (80–87) and 8 blanks (88–95). Both lists must keep
     * identical positions; adding to a block in one list and not the other shifts every later
     * code.
     */
    private void initBasicData() {
        //DSP故障字 - 32个
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_00));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_01));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_02));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_03));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_04));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_05));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_06));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_07));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_08));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_09));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_10));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_11));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_12));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_13));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_14));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_15));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_16));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_17));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_18));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_19));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_20));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_21));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_22));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_23));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_24));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_25));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_26));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_27));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_28));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_29));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_30));
        error_str_list.add(getResources().getString(R.string.hx_dsp_error_31));
        //ARM故障字 - 1个
        error_str_list.add(getResources().getString(R.string.hx_arm_error_0));
        //34-64 空缺
        for (int i = 0; i < 31; i++) {
            error_str_list.add("");
        }
        //DSP警告字 - 5个
        error_str_list.add(getResources().getString(R.string.hx_dsp_alarm_0));
        error_str_list.add(getResources().getString(R.string.hx_dsp_alarm_1));
        error_str_list.add(getResources().getString(R.string.hx_dsp_alarm_2));
        error_str_list.add(getResources().getString(R.string.hx_dsp_alarm_3));
        error_str_list.add(getResources().getString(R.string.hx_dsp_alarm_4));
        //6-16 ->空缺
        for (int i = 0; i < 11; i++) {
            error_str_list.add("");
        }
        //ARM报警字 - 8个
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_0));
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_1));
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_2));
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_3));
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_4));
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_5));
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_6));
        error_str_list.add(getResources().getString(R.string.hx_arm_alarm_7));
        //25-32 ->空缺
        for (int i = 0; i < 8; i++) {
            error_str_list.add("");
        }
        // Logs the table size, which is 96 when all blocks are added.
        HexLog.e("当前error_str_list.size=" + error_str_list.size());
        //将比例也放进来33个
        scale_entity_list.add(new ScaleEntity(1, "V", 10f));
        scale_entity_list.add(new ScaleEntity(1, "V", 10f));
        scale_entity_list.add(new ScaleEntity(1, "Hz", 100f));
        scale_entity_list.add(new ScaleEntity(1, "Hz", 100f));
        scale_entity_list.add(new ScaleEntity(1, "V", 10f));
        scale_entity_list.add(new ScaleEntity(1, "V", 10f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(0, "A", 1f));
        scale_entity_list.add(new ScaleEntity(0, "A", 1f));
        scale_entity_list.add(new ScaleEntity(0, "A", 1f));
        scale_entity_list.add(new ScaleEntity(0, "A", 1f));
        // Indexes 12 and 13 divide by 10 and show one decimal, so a raw 453 becomes 45.3°C.
        scale_entity_list.add(new ScaleEntity(1, "°C", 10f));
        scale_entity_list.add(new ScaleEntity(1, "°C", 10f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(1, "V", 10f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        // Index 24 multiplies by 1 and takes the whole-number format, so a raw 1500 becomes 1500W.
        scale_entity_list.add(new ScaleEntity(0, "W", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        //34-64 空缺
        for (int i = 0; i < 31; i++) {
            scale_entity_list.add(new ScaleEntity(2, "", 1f));
        }
        //DSP警告字 - 5个
        scale_entity_list.add(new ScaleEntity(0, "r/min", 1f));
        scale_entity_list.add(new ScaleEntity(0, "r/min", 1f));
        scale_entity_list.add(new ScaleEntity(0, "r/min", 1f));
        scale_entity_list.add(new ScaleEntity(0, "W", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        //空缺
        for (int i = 0; i < 11; i++) {
            scale_entity_list.add(new ScaleEntity(2, "", 1f));
        }
        //ARM报警字 - 8个
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(0, "r/min", 1f));
        scale_entity_list.add(new ScaleEntity(0, "r/min", 1f));
        scale_entity_list.add(new ScaleEntity(0, "r/min", 1f));
        scale_entity_list.add(new ScaleEntity(0, "r/min", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        scale_entity_list.add(new ScaleEntity(2, "", 1f));
        //空缺
        for (int i = 0; i < 8; i++) {
            scale_entity_list.add(new ScaleEntity(2, "", 1f));
        }
        HexLog.e("当前scale_entity_list.size=" + scale_entity_list.size());
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initBlueToothReceiveUtil, so the shared HexClientAPI
        // instance no longer calls into this finished activity.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * Kept as a field so that the same object added here can be removed in onDestroy.
     */
    private IHexListener hexListener;

    /**
     * Chooses the GATT service and the notify and write characteristic UUIDs from the name of the
     * connected device. It then initialises the shared client and registers the listener that
     * receives all replies. The static UUID setters are called before init.
     */
    public void initBlueToothReceiveUtil(){
        // A name containing either substring selects the FFF0 service set; any other name selects
        // the FF10 set. The two sets order their characteristics differently: the notify UUID is
        // the lower one of the pair in the first set and the higher one in the second.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")) {
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        } else {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }
        HexClientAPI.getInstance().init(this);
        // The listener is created inline and stored in hexListener in the same expression, so
        // onDestroy can later remove this exact instance.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data=" + data);
                    // Dropped while paused.
                    if (!is_at){
                        return;
                    }
                    // While is_continue is true every packet is ignored until a request resets the
                    // flag.
                    if (!is_continue) {//此时不是继续接收上一次返回不正常的帧
                        // The hex text is decoded to bytes and the Modbus helper decides whether
                        // it begins a reply. A continuation packet that happens to pass this check
                        // also restarts the buffer.
                        boolean is_header_legal = Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1);
                        if (is_header_legal) {//此时证明首包为正常头
                            // Any partial frame still in the buffer is discarded when a new header
                            // packet arrives.
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            // A result of 0 means the buffer holds a complete, valid frame; any
                            // other result is treated as incomplete, and the code waits for more
                            // packets.
                            int check_is_ok = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            if (check_is_ok == 0) {//此时已经组成完整帧，可以进行方法调用
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                fillDataView();
                            } else {//此时首包正常但帧还不完整，等待后续包
                                // The flag stays false so that later packets reach the append
                                // branch below.
                                is_continue = false;
                                return;
                            }
                        } else {//此时为非首包，只有已收到正常首包时才继续拼接
                            // A non-header packet with an empty buffer is discarded, because
                            // continuation data alone never starts a frame.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                int check_is_ok = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (check_is_ok == 0) {//此时已经组成完整帧，可以进行方法调用
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    // Set to true here, but fillDataView sets it back to false
                                    // whenever it sends a follow-up request. After the last reply
                                    // of a chain (types 2 and 5) it stays true and blocks packets
                                    // until the next request. A frame completed in a single packet
                                    // leaves the flag false instead.
                                    is_continue = true;
                                    fillDataView();
                                } else {
                                    is_continue = false;
                                    return;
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
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }

    /**
     * Decodes the complete frame in data_frame_str and acts on it according to local_type, which
     * names the request this frame answers. Branches 0, 1, 3 and 4 send the next request
     * themselves, so one count read runs through to a batch read with no user action. Branches 2
     * and 5 end the chain and decide whether load-more stays on.
     */
    private void fillDataView() {
        HexLog.e("fillDataView时data_frame_str.toString().length=" + data_frame_str.toString().length());
        // Modbus.dealCallRecv turns the frame bytes into int values. The branches index the result
        // as 16-bit registers, splitting bytes with >> 8 and & 0xff.
        byte[] data_bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
        if (local_type == 0) {//说明在读取报警总数量
            HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_bytes);
            //开始组织报警数量模型
            local_alarm_data_count = data_integers[0];
            HexLog.e("local_type == 0时local_alarm_data_count=" + local_alarm_data_count);
            tvAlarmNum.setText(getResources().getString(R.string.alarm_label) + "(" + local_alarm_data_count + ")");
            //如果本地报警数量大于0则读取最新一条报警
            if (local_alarm_data_count > 0) {
                if (mvpPresenter != null) {
                    local_type = 1;
                    is_continue = false;
                    mvpPresenter.sendData(local_type, 0x41, 6501, "");
                }
                rvAlarm.setLoadingMoreEnabled(true);
                is_again = true;
            } else {
                // With a zero count, the refresh and load-more spinners are finished and the
                // no-data toast is shown.
                hideLoading();
                rvAlarm.refreshComplete();
                rvAlarm.loadMoreComplete();
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                // The first zero count triggers one more count read, sent without the 3000 ms
                // delay; after that, zero counts only show the toast.
                if (!is_again) {
                    is_again = true;
                    data_list.clear();
                    adapter.notifyDataSetChanged();
                    rvAlarm.setLoadingMoreEnabled(true);
                    if (mvpPresenter != null) {
                        local_type = 0;
                        is_continue = false;
                        mvpPresenter.sendData(0, 0x41, 6500, "");
                    }
                }
            }
        } else if (local_type == 1) {//上面报警数量查询结束，现在开始查询最后一条报警数据
            HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_bytes);
            HexLog.e("local_type == 1时data_integers.length=" + data_integers.length);
            List<AlarmEntity> now_list = new ArrayList<>();
            if (data_integers.length > 1) {
                now_list = getAlarmEntity(data_integers, 0);
            }
            rvAlarm.refreshComplete();
            // The newest record is appended, and a batch request (type 2, argument 6503) follows
            // at once to fill the rows after it.
            if (now_list != null && now_list.size() > 0) {
                data_list.add(now_list.get(0));
                adapter.setData(data_list);
                if (mvpPresenter != null) {
                    local_type = 2;
                    is_continue = false;
                    mvpPresenter.sendData(local_type, 0x41, 6503, "");
                }
                rvAlarm.setLoadingMoreEnabled(true);
            } else {
                rvAlarm.loadMoreComplete();
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                rvAlarm.setLoadingMoreEnabled(false);
            }
        } else if (local_type == 2) {//说明在读取更多报警数据
            HexLog.e("fillDataView local_type == 2时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_bytes);
            HexLog.e("local_type == 2时data_integers.length=" + data_integers.length);
            List<AlarmEntity> now_list = getAlarmEntity(data_integers, 1);
            data_list.addAll(now_list);
            adapter.setData(data_list);
            rvAlarm.refreshComplete();
            rvAlarm.loadMoreComplete();
            hideLoading();
            // For example, with a count of 23, the newest row plus one full batch gives 11 rows,
            // so load-more stays on; once the list reaches 23 rows it is turned off. Skipped
            // placeholder records make the list grow by less than ten per batch.
            if (data_list.size() < local_alarm_data_count) {
                rvAlarm.setLoadingMoreEnabled(true);
            } else {
                rvAlarm.setLoadingMoreEnabled(false);
            }
        } else if (local_type == 3) {//说明在读取事件总数量
            HexLog.e("fillDataView local_type == 3时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_bytes);
            //开始组织事件数量模型
            local_event_data_count = data_integers[0];
            HexLog.e("local_type == 0时local_alarm_data_count=" + local_alarm_data_count);
            tvEventNum.setText(getResources().getString(R.string.events_demo_label) + "(" + local_event_data_count + ")");
            hideLoading();
            // A nonzero count leads to a request for the newest event (type 4, argument 6505).
            if (local_event_data_count > 0) {
                //如果本地事件数量大于0则读取最新一条事件
                if (mvpPresenter != null) {
                    local_type = 4;
                    is_continue = false;
                    mvpPresenter.sendData(local_type, 0x41, 6505, "");
                }
                rvEvent.setLoadingMoreEnabled(true);
            } else {
                rvEvent.refreshComplete();
                rvEvent.loadMoreComplete();
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                rvEvent.setLoadingMoreEnabled(false);
            }
        } else if (local_type == 4) {//说明在读取事件的最后一条数据
            HexLog.e("fillDataView local_type == 4时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_bytes);
            HexLog.e("local_type == 1时data_integers.length=" + data_integers.length);
            List<AlarmEntity> now_list = getAlarmEntity(data_integers, 2);
            rvEvent.refreshComplete();
            if (now_list != null && now_list.size() > 0) {
                // The newest event is appended, and a batch request (type 5, argument 6507)
                // follows at once.
                event_data_list.add(now_list.get(0));
                adapter2.setData(event_data_list);
                if (mvpPresenter != null) {
                    local_type = 5;
                    is_continue = false;
                    mvpPresenter.sendData(local_type, 0x41, 6507, "");
                }
                rvEvent.setLoadingMoreEnabled(true);
            } else {
                rvEvent.loadMoreComplete();
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
                rvEvent.setLoadingMoreEnabled(false);
            }
        } else if (local_type == 5) {//说明在读取更多事件数据
            HexLog.e("fillDataView local_type == 5时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_bytes);
            HexLog.e("local_type == 5时data_integers.length=" + data_integers.length);
            List<AlarmEntity> now_list = getAlarmEntity(data_integers, 3);
            rvEvent.refreshComplete();
            event_data_list.addAll(now_list);
            adapter2.setData(event_data_list);
            rvEvent.refreshComplete();
            rvEvent.loadMoreComplete();
            hideLoading();
            if (event_data_list.size() < local_event_data_count) {
                rvEvent.setLoadingMoreEnabled(true);
            } else {
                rvEvent.setLoadingMoreEnabled(false);
            }
        }
    }

    /**
     * Turns decoded values into display rows. type_recv selects the layout: 0 is one alarm in
     * values 0–4, 1 is ten alarms of five values each, 2 is one event in values 0–14, and 3 is
     * five events of fifteen values each. A record with any checked byte equal to 0xff, or an
     * alarm reading equal to 0xffff, counts as empty: the single-record layouts then return an
     * empty list, and the batch layouts skip that record.
     */
    public List<AlarmEntity> getAlarmEntity(int[] data_recv, int type_recv) {
        List<AlarmEntity> now_list = new ArrayList<>();
        if (type_recv == 0) {//组装报警的最后一条记录
            int i = 0;
            // In the alarm layout, the high byte of value 0 is only tested for 0xff and its low 7
            // bits are the code. Value 1 holds second (high byte) and minute (low), value 2 holds
            // hour and day, value 3 holds month and year, and value 4 is the raw reading.
            int local_bit0 = data_recv[i] >> 8;
            // Masking with 0x7f leaves the code in the range 0–127, but both tables hold 96
            // entries, so a valid record's code must stay below 96.
            int local_bit1 = data_recv[i] & 0x00ff & 0x007f;
            int local_bit2 = data_recv[i + 1] >> 8;
            int local_bit3 = data_recv[i + 1] & 0x00ff;
            int local_bit4 = data_recv[i + 2] >> 8;
            int local_bit5 = data_recv[i + 2] & 0x00ff;
            int local_bit6 = data_recv[i + 3] >> 8;
            int local_bit7 = data_recv[i + 3] & 0x00ff;
            // local_bit8 is the full register, so its empty value is tested as 0xffff rather than
            // 0xff.
            int local_bit8 = data_recv[i + 4];
            if (local_bit0 == 0xff || local_bit1 == 0xff || local_bit2 == 0xff || local_bit3 == 0xff || local_bit4 == 0xff || local_bit5 == 0xff || local_bit6 == 0xff || local_bit7 == 0xff || local_bit8 == 0xffff) {
                return now_list;
            }
            // "%2x" prints the byte as hexadecimal in a width of two, and removing spaces leaves
            // one or two digits. Each hex digit is shown as it stands: 0x09 becomes " 9", then
            // "9"; 0x23 becomes "23".
            String year = String.format("%2x", local_bit7).replaceAll(" ", "");
            String month = String.format("%2x", local_bit6).replaceAll(" ", "");
            String day = String.format("%2x", local_bit5).replaceAll(" ", "");
            String hour = String.format("%2x", local_bit4).replaceAll(" ", "");
            String minute = String.format("%2x", local_bit3).replaceAll(" ", "");
            String second = String.format("%2x", local_bit2).replaceAll(" ", "");
            HexLog.e("单条数据year=" + year);
            HexLog.e("单条数据month=" + month);
            HexLog.e("单条数据day=" + day);
            HexLog.e("单条数据hour=" + hour);
            HexLog.e("单条数据minute=" + minute);
            HexLog.e("单条数据second=" + second);
            AlarmEntity entity = new AlarmEntity();
            StringBuffer year_month_day_sb = new StringBuffer();
            StringBuffer hour_minute_second_sb = new StringBuffer();
            // The year gets the prefix "20", and each single-digit part gets a leading 0 (for
            // example "7" becomes "07"). Date parts are joined with "-" and time parts with ":".
            year_month_day_sb.append("20");
            if (year.length() == 1) {
                year_month_day_sb.append("0");
                year_month_day_sb.append(year);
            } else {
                year_month_day_sb.append(year);
            }
            year_month_day_sb.append("-");
            if (month.length() == 1) {
                year_month_day_sb.append("0");
                year_month_day_sb.append(month);
            } else {
                year_month_day_sb.append(month);
            }
            year_month_day_sb.append("-");
            if (day.length() == 1) {
                year_month_day_sb.append("0");
                year_month_day_sb.append(day);
            } else {
                year_month_day_sb.append(day);
            }
            if (hour.length() == 1) {
                hour_minute_second_sb.append("0");
                hour_minute_second_sb.append(hour);
            } else {
                hour_minute_second_sb.append(hour);
            }
            hour_minute_second_sb.append(":");
            if (minute.length() == 1) {
                hour_minute_second_sb.append("0");
                hour_minute_second_sb.append(minute);
            } else {
                hour_minute_second_sb.append(minute);
            }
            hour_minute_second_sb.append(":");
            if (second.length() == 1) {
                hour_minute_second_sb.append("0");
                hour_minute_second_sb.append(second);
            } else {
                hour_minute_second_sb.append(second);
            }
            HexLog.e("当前year_month_day_sb=" + year_month_day_sb);
            HexLog.e("当前hour_minute_second_sb=" + hour_minute_second_sb);
            entity.setYearMonthDay(year_month_day_sb.toString());
            entity.setHourMinuteSecond(hour_minute_second_sb.toString());
            // Type 0 marks the newest alarm, which adapter shows with the blue point.
            entity.setActingTime(0);
            entity.setType(0);
            // The record text is looked up by code, and the scale rule at the same index decides
            // the value text.
            entity.setContent(error_str_list.get(local_bit1));
            // Worked examples: code 2 is (1, Hz, 100), so a raw 5000 becomes 5000 / 100 = 50,
            // shown as "50.00Hz"; code 8 is (0, A, 1), so a raw 12 becomes "12A"; code 12 is (1,
            // °C, 10), so a raw 453 becomes "45.3°C".
            if (scale_entity_list.get(local_bit1).getType() == 2) {//乘数类型无值
                entity.setValue("");
            } else if (scale_entity_list.get(local_bit1).getType() == 0) {//乘数类型有值则乘系数+单位
                // The unit string picks the decimal places: two for Hz, one for V and °C, and none
                // for every other unit such as A, W and r/min.
                if (scale_entity_list.get(local_bit1).getUnit().equals("Hz")) {
                    entity.setValue(tem_format2.format((double) local_bit8 * scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                } else if (scale_entity_list.get(local_bit1).getUnit().equals("V") || scale_entity_list.get(local_bit1).getUnit().equals("°C")) {
                    entity.setValue(tem_format.format((double) local_bit8 * scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                } else {
                    entity.setValue(format.format((double) local_bit8 * scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                }
            } else if (scale_entity_list.get(local_bit1).getType() == 1) {//除系数
                if (scale_entity_list.get(local_bit1).getUnit().equals("Hz")) {
                    entity.setValue(tem_format2.format((double) local_bit8 / scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                } else if (scale_entity_list.get(local_bit1).getUnit().equals("V") || scale_entity_list.get(local_bit1).getUnit().equals("°C")) {
                    entity.setValue(tem_format.format((double) local_bit8 / scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                } else {
                    entity.setValue(format.format((double) local_bit8 / scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                }
            }
            now_list.add(entity);
        } else if (type_recv == 1) {//组装报警的最后十条记录
            for (int i = 0; i < 10; i++) {
                int index = i * 5;//每条报警占5个寄存器
                int local_bit0 = data_recv[index] >> 8;
                int local_bit1 = data_recv[index] & 0x00ff & 0x007f;
                int local_bit2 = data_recv[index + 1] >> 8;
                int local_bit3 = data_recv[index + 1] & 0x00ff;
                int local_bit4 = data_recv[index + 2] >> 8;
                int local_bit5 = data_recv[index + 2] & 0x00ff;
                int local_bit6 = data_recv[index + 3] >> 8;
                int local_bit7 = data_recv[index + 3] & 0x00ff;
                int local_bit8 = data_recv[index + 4];
                HexLog.e("i=" + i + "时bit0=" + local_bit0);
                HexLog.e("i=" + i + "时bit1=" + local_bit1);
                HexLog.e("i=" + i + "时bit2=" + local_bit2);
                HexLog.e("i=" + i + "时bit3=" + local_bit3);
                HexLog.e("i=" + i + "时bit4=" + local_bit4);
                HexLog.e("i=" + i + "时bit5=" + local_bit5);
                HexLog.e("i=" + i + "时bit6=" + local_bit6);
                HexLog.e("i=" + i + "时bit7=" + local_bit7);
                HexLog.e("i=" + i + "时bit8=" + local_bit8);
                //有些空白值需要我们取舍
                if (local_bit0 == 0xff || local_bit1 == 0xff || local_bit2 == 0xff || local_bit3 == 0xff || local_bit4 == 0xff || local_bit5 == 0xff || local_bit6 == 0xff || local_bit7 == 0xff || local_bit8 == 0xffff) {
                    continue;
                }
                String year = String.format("%2x", local_bit7).replaceAll(" ", "");
                String month = String.format("%2x", local_bit6).replaceAll(" ", "");
                String day = String.format("%2x", local_bit5).replaceAll(" ", "");
                String hour = String.format("%2x", local_bit4).replaceAll(" ", "");
                String minute = String.format("%2x", local_bit3).replaceAll(" ", "");
                String second = String.format("%2x", local_bit2).replaceAll(" ", "");
                HexLog.e("多条数据year=" + year);
                HexLog.e("多条数据month=" + month);
                HexLog.e("多条数据day=" + day);
                HexLog.e("多条数据hour=" + hour);
                HexLog.e("多条数据minute=" + minute);
                HexLog.e("多条数据second=" + second);
                AlarmEntity entity = new AlarmEntity();
                StringBuffer year_month_day_sb = new StringBuffer();
                StringBuffer hour_minute_second_sb = new StringBuffer();
                year_month_day_sb.append("20");
                if (year.length() == 1) {
                    year_month_day_sb.append("0");
                    year_month_day_sb.append(year);
                } else {
                    year_month_day_sb.append(year);
                }
                year_month_day_sb.append("-");
                if (month.length() == 1) {
                    year_month_day_sb.append("0");
                    year_month_day_sb.append(month);
                } else {
                    year_month_day_sb.append(month);
                }
                year_month_day_sb.append("-");
                if (day.length() == 1) {
                    year_month_day_sb.append("0");
                    year_month_day_sb.append(day);
                } else {
                    year_month_day_sb.append(day);
                }
                if (hour.length() == 1) {
                    hour_minute_second_sb.append("0");
                    hour_minute_second_sb.append(hour);
                } else {
                    hour_minute_second_sb.append(hour);
                }
                hour_minute_second_sb.append(":");
                if (minute.length() == 1) {
                    hour_minute_second_sb.append("0");
                    hour_minute_second_sb.append(minute);
                } else {
                    hour_minute_second_sb.append(minute);
                }
                hour_minute_second_sb.append(":");
                if (second.length() == 1) {
                    hour_minute_second_sb.append("0");
                    hour_minute_second_sb.append(second);
                } else {
                    hour_minute_second_sb.append(second);
                }
                HexLog.e("当前year_month_day_sb=" + year_month_day_sb);
                HexLog.e("当前hour_minute_second_sb=" + hour_minute_second_sb);
                entity.setYearMonthDay(year_month_day_sb.toString());
                entity.setHourMinuteSecond(hour_minute_second_sb.toString());
                entity.setActingTime(0);
                // Type 1 marks batch rows, which get the grey point in the list.
                entity.setType(1);
                entity.setContent(error_str_list.get(local_bit1));
                if (scale_entity_list.get(local_bit1).getType() == 2) {//乘数类型无值
                    entity.setValue("");
                } else if (scale_entity_list.get(local_bit1).getType() == 0) {//乘数类型有值则乘系数+单位
                    if (scale_entity_list.get(local_bit1).getUnit().equals("Hz")) {
                        entity.setValue(tem_format2.format((double) local_bit8 * scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                    } else if (scale_entity_list.get(local_bit1).getUnit().equals("V") || scale_entity_list.get(local_bit1).getUnit().equals("°C")) {
                        entity.setValue(tem_format.format((double) local_bit8 * scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                    } else {
                        entity.setValue(format.format((double) local_bit8 * scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                    }
                } else if (scale_entity_list.get(local_bit1).getType() == 1) {//除系数
                    if (scale_entity_list.get(local_bit1).getUnit().equals("Hz")) {
                        entity.setValue(tem_format2.format((double) local_bit8 / scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                    } else if (scale_entity_list.get(local_bit1).getUnit().equals("V") || scale_entity_list.get(local_bit1).getUnit().equals("°C")) {
                        entity.setValue(tem_format.format((double) local_bit8 / scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                    } else {
                        entity.setValue(format.format((double) local_bit8 / scale_entity_list.get(local_bit1).getType_value()) + scale_entity_list.get(local_bit1).getUnit());
                    }
                }
                now_list.add(entity);
            }
        } else if (type_recv == 2) {//组装事件的最后一条记录
            int i = 0;
            int local_bit0 = data_recv[i] >> 8;
            int local_bit1 = data_recv[i] & 0x00ff;
            int local_bit2 = data_recv[i + 1] >> 8;
            int local_bit3 = data_recv[i + 1] & 0x00ff;
            int local_bit4 = data_recv[i + 2] >> 8;
            int local_bit5 = data_recv[i + 2] & 0x00ff;
            int local_bit6 = data_recv[i + 3] >> 8;
            int local_bit7 = data_recv[i + 3] & 0x00ff;
            int local_bit8 = data_recv[i + 4] >> 8;
            int local_bit9 = data_recv[i + 4] & 0x00ff & 0x007f;
            // The placeholder test covers only values 0–4; the detail bytes in values 5–14 are
            // read only after it passes.
            if (local_bit0 == 0xff || local_bit1 == 0xff || local_bit2 == 0xff || local_bit3 == 0xff || local_bit4 == 0xff || local_bit5 == 0xff || local_bit6 == 0xff || local_bit7 == 0xff || local_bit8 == 0xff || local_bit9 == 0xff) {
                return now_list;
            }
            // Detail readings span register boundaries: each one joins the low byte of one
            // register with the high byte of the next, for example bit11 (low byte of value 5)
            // with bit12 (high byte of value 6). bit28 is the high byte of value 14, so the record
            // needs 15 values.
            int local_bit10 = data_recv[i + 5] >> 8;
            int local_bit11 = data_recv[i + 5] & 0x00ff;
            int local_bit12 = data_recv[i + 6] >> 8;
            int local_bit13 = data_recv[i + 6] & 0x00ff;
            int local_bit14 = data_recv[i + 7] >> 8;
            int local_bit15 = data_recv[i + 7] & 0x00ff;
            int local_bit16 = data_recv[i + 8] >> 8;
            int local_bit17 = data_recv[i + 8] & 0x00ff;
            int local_bit18 = data_recv[i + 9] >> 8;
            int local_bit19 = data_recv[i + 9] & 0x00ff;
            int local_bit20 = data_recv[i + 10] >> 8;
            int local_bit21 = data_recv[i + 10] & 0x00ff;
            int local_bit22 = data_recv[i + 11] >> 8;
            int local_bit23 = data_recv[i + 11] & 0x00ff;
            int local_bit24 = data_recv[i + 12] >> 8;
            int local_bit25 = data_recv[i + 12] & 0x00ff;
            int local_bit26 = data_recv[i + 13] >> 8;
            int local_bit27 = data_recv[i + 13] & 0x00ff;
            int local_bit28 = data_recv[i + 14] >> 8;
            List<EventDetailListBean> detail_list = new ArrayList<>();
            // bit10 is the high byte of value 5: 0xaa gives "LN", 0xff gives "LL", and any other
            // byte gives an empty value.
            if (local_bit10 == 0xaa) {
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_tps), "LN"));
            } else if (local_bit10 == 0xff) {
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_tps), "LL"));
            } else {
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_tps), ""));
            }
            // In this single-event layout a second row with the same label shows bit10 as a
            // decimal number, so 0xaa shows as "170". The batch layout does not add this row.
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_tps), String.format("%d", local_bit10)));
            // For example, bit11 = 0x09 and bit12 = 0x60 give 9 * 256 + 96 = 2400, which is scaled
            // by 0.1 to 240 V. The text comes from double concatenation and not from a
            // DecimalFormat, so the number of decimals is not fixed.
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_pbusv), 0.1 * (local_bit11 * 256 + local_bit12) + "V"));
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_nbusv), 0.1 * (local_bit13 * 256 + local_bit14) + "V"));
            // The temperature is the sum of the two bytes, not a 256-weighted pair. A sum above
            // 128 has 256 subtracted: a sum of 250 becomes -6 and is shown as -0.6℃, while a sum
            // of 100 is shown as 10.0℃.
            double tem = (local_bit15 + local_bit16); //原始温度值
            if (tem > Math.pow(2, 7)) {
                tem = tem - Math.pow(2, 8); //判断TS值范围，校正符号位
            }
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rs), tem_format.format(tem * 0.1) + "℃"));
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rspv), 0.1 * (local_bit17 * 256 + local_bit18) + "V"));
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rsst), 0.1 * (local_bit19 * 256 + local_bit20) + "V"));
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rstr), 0.1 * (local_bit21 * 256 + local_bit22) + "V"));
            // Frequency pairs use a factor of 0.01, so a joined value of 5000 gives about 50 Hz.
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rspf), 0.01 * (local_bit23 * 256 + local_bit24) + "Hz"));
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rssf), 0.01 * (local_bit25 * 256 + local_bit26) + "Hz"));
            detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rstf), 0.01 * (local_bit27 * 256 + local_bit28) + "Hz"));
            // The timestamp bytes sit in different places than in the alarm layout: second from
            // bit1, minute bit2, hour bit3, day bit4, month bit5 and year bit7.
            String year = String.format("%2x", local_bit7).replaceAll(" ", "");
            String month = String.format("%2x", local_bit5).replaceAll(" ", "");
            String day = String.format("%2x", local_bit4).replaceAll(" ", "");
            String hour = String.format("%2x", local_bit3).replaceAll(" ", "");
            String minute = String.format("%2x", local_bit2).replaceAll(" ", "");
            String second = String.format("%2x", local_bit1).replaceAll(" ", "");
            HexLog.e("单条数据year=" + year);
            HexLog.e("单条数据month=" + month);
            HexLog.e("单条数据day=" + day);
            HexLog.e("单条数据hour=" + hour);
            HexLog.e("单条数据minute=" + minute);
            HexLog.e("单条数据second=" + second);
            AlarmEntity entity = new AlarmEntity();
            StringBuffer year_month_day_sb = new StringBuffer();
            StringBuffer hour_minute_second_sb = new StringBuffer();
            year_month_day_sb.append("20");
            if (year.length() == 1) {
                year_month_day_sb.append("0");
                year_month_day_sb.append(year);
            } else {
                year_month_day_sb.append(year);
            }
            year_month_day_sb.append("-");
            if (month.length() == 1) {
                year_month_day_sb.append("0");
                year_month_day_sb.append(month);
            } else {
                year_month_day_sb.append(month);
            }
            year_month_day_sb.append("-");
            if (day.length() == 1) {
                year_month_day_sb.append("0");
                year_month_day_sb.append(day);
            } else {
                year_month_day_sb.append(day);
            }
            if (hour.length() == 1) {
                hour_minute_second_sb.append("0");
                hour_minute_second_sb.append(hour);
            } else {
                hour_minute_second_sb.append(hour);
            }
            hour_minute_second_sb.append(":");
            if (minute.length() == 1) {
                hour_minute_second_sb.append("0");
                hour_minute_second_sb.append(minute);
            } else {
                hour_minute_second_sb.append(minute);
            }
            hour_minute_second_sb.append(":");
            if (second.length() == 1) {
                hour_minute_second_sb.append("0");
                hour_minute_second_sb.append(second);
            } else {
                hour_minute_second_sb.append(second);
            }
            HexLog.e("当前year_month_day_sb=" + year_month_day_sb);
            HexLog.e("当前hour_minute_second_sb=" + hour_minute_second_sb);
            entity.setYearMonthDay(year_month_day_sb.toString());
            entity.setHourMinuteSecond(hour_minute_second_sb.toString());
            entity.setActingTime(0);
            // The newest event is given type 0. Its value is always "Detail", so adapter2 shows
            // the popup link, and the readings built above go along with it for showAlarmDialog.
            entity.setType(0);
            entity.setContent(error_str_list.get(local_bit9));
            entity.setEvent_detail_list(detail_list);
            entity.setValue("Detail");
            now_list.add(entity);
        } else if (type_recv == 3) {//组装事件的更多记录
            // The loop walks five records of fifteen registers each, so indexes run up to 74.
            for (int i = 0; i < 5; i++) {
                int index = i * 15;//每条事件占15个寄存器
                int local_bit0 = data_recv[index] >> 8;
                int local_bit1 = data_recv[index] & 0x00ff;
                int local_bit2 = data_recv[index + 1] >> 8;
                int local_bit3 = data_recv[index + 1] & 0x00ff;
                int local_bit4 = data_recv[index + 2] >> 8;
                int local_bit5 = data_recv[index + 2] & 0x00ff;
                int local_bit6 = data_recv[index + 3] >> 8;
                int local_bit7 = data_recv[index + 3] & 0x00ff;
                int local_bit8 = data_recv[index + 4] >> 8;
                int local_bit9 = data_recv[index + 4] & 0x00ff & 0x007f;
                HexLog.e("i=" + i + "时bit0=" + local_bit0);
                HexLog.e("i=" + i + "时bit1=" + local_bit1);
                HexLog.e("i=" + i + "时bit2=" + local_bit2);
                HexLog.e("i=" + i + "时bit3=" + local_bit3);
                HexLog.e("i=" + i + "时bit4=" + local_bit4);
                HexLog.e("i=" + i + "时bit5=" + local_bit5);
                HexLog.e("i=" + i + "时bit6=" + local_bit6);
                HexLog.e("i=" + i + "时bit7=" + local_bit7);
                HexLog.e("i=" + i + "时bit8=" + local_bit8);
                //有些空白值需要我们取舍
                if (local_bit0 == 0xff || local_bit1 == 0xff || local_bit2 == 0xff || local_bit3 == 0xff || local_bit4 == 0xff || local_bit5 == 0xff || local_bit6 == 0xff || local_bit7 == 0xff || local_bit8 == 0xff || local_bit9 == 0xff) {
                    continue;
                }
                int local_bit10 = data_recv[index + 5] >> 8;
                int local_bit11 = data_recv[index + 5] & 0x00ff;
                int local_bit12 = data_recv[index + 6] >> 8;
                int local_bit13 = data_recv[index + 6] & 0x00ff;
                int local_bit14 = data_recv[index + 7] >> 8;
                int local_bit15 = data_recv[index + 7] & 0x00ff;
                int local_bit16 = data_recv[index + 8] >> 8;
                int local_bit17 = data_recv[index + 8] & 0x00ff;
                int local_bit18 = data_recv[index + 9] >> 8;
                int local_bit19 = data_recv[index + 9] & 0x00ff;
                int local_bit20 = data_recv[index + 10] >> 8;
                int local_bit21 = data_recv[index + 10] & 0x00ff;
                int local_bit22 = data_recv[index + 11] >> 8;
                int local_bit23 = data_recv[index + 11] & 0x00ff;
                int local_bit24 = data_recv[index + 12] >> 8;
                int local_bit25 = data_recv[index + 12] & 0x00ff;
                int local_bit26 = data_recv[index + 13] >> 8;
                int local_bit27 = data_recv[index + 13] & 0x00ff;
                int local_bit28 = data_recv[index + 14] >> 8;
                List<EventDetailListBean> detail_list = new ArrayList<>();
                if (local_bit10 == 0xaa) {
                    detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_tps), "LN"));
                } else if (local_bit10 == 0xff) {
                    detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_tps), "LL"));
                } else {
                    detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_tps), ""));
                }
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_pbusv), 0.1 * (local_bit11 * 256 + local_bit12) + "V"));
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_nbusv), 0.1 * (local_bit13 * 256 + local_bit14) + "V"));
                // The same byte sum as in the single-event layout, written in the other order,
                // with the same sign correction above 128.
                double tem = (local_bit16 + local_bit15); //原始温度值
                if (tem > Math.pow(2, 7)) {
                    tem = tem - Math.pow(2, 8); //判断TS值范围，校正符号位
                }
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rs), tem_format.format(tem * 0.1) + "℃"));
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rspv), 0.1 * (local_bit17 * 256 + local_bit18) + "V"));
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rsst), 0.1 * (local_bit19 * 256 + local_bit20) + "V"));
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rstr), 0.1 * (local_bit21 * 256 + local_bit22) + "V"));
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rspf), 0.01 * (local_bit23 * 256 + local_bit24) + "Hz"));
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rssf), 0.01 * (local_bit25 * 256 + local_bit26) + "Hz"));
                detail_list.add(new EventDetailListBean(getResources().getString(R.string.hx_ble_eventdetail_rstf), 0.01 * (local_bit27 * 256 + local_bit28) + "Hz"));
                String year = String.format("%2x", local_bit7).replaceAll(" ", "");
                String month = String.format("%2x", local_bit5).replaceAll(" ", "");
                String day = String.format("%2x", local_bit4).replaceAll(" ", "");
                String hour = String.format("%2x", local_bit3).replaceAll(" ", "");
                String minute = String.format("%2x", local_bit2).replaceAll(" ", "");
                String second = String.format("%2x", local_bit1).replaceAll(" ", "");
                HexLog.e("多条数据year=" + year);
                HexLog.e("多条数据month=" + month);
                HexLog.e("多条数据day=" + day);
                HexLog.e("多条数据hour=" + hour);
                HexLog.e("多条数据minute=" + minute);
                HexLog.e("多条数据second=" + second);
                AlarmEntity entity = new AlarmEntity();
                StringBuffer year_month_day_sb = new StringBuffer();
                StringBuffer hour_minute_second_sb = new StringBuffer();
                year_month_day_sb.append("20");
                if (year.length() == 1) {
                    year_month_day_sb.append("0");
                    year_month_day_sb.append(year);
                } else {
                    year_month_day_sb.append(year);
                }
                year_month_day_sb.append("-");
                if (month.length() == 1) {
                    year_month_day_sb.append("0");
                    year_month_day_sb.append(month);
                } else {
                    year_month_day_sb.append(month);
                }
                year_month_day_sb.append("-");
                if (day.length() == 1) {
                    year_month_day_sb.append("0");
                    year_month_day_sb.append(day);
                } else {
                    year_month_day_sb.append(day);
                }
                if (hour.length() == 1) {
                    hour_minute_second_sb.append("0");
                    hour_minute_second_sb.append(hour);
                } else {
                    hour_minute_second_sb.append(hour);
                }
                hour_minute_second_sb.append(":");
                if (minute.length() == 1) {
                    hour_minute_second_sb.append("0");
                    hour_minute_second_sb.append(minute);
                } else {
                    hour_minute_second_sb.append(minute);
                }
                hour_minute_second_sb.append(":");
                if (second.length() == 1) {
                    hour_minute_second_sb.append("0");
                    hour_minute_second_sb.append(second);
                } else {
                    hour_minute_second_sb.append(second);
                }
                HexLog.e("当前year_month_day_sb=" + year_month_day_sb);
                HexLog.e("当前hour_minute_second_sb=" + hour_minute_second_sb);
                entity.setYearMonthDay(year_month_day_sb.toString());
                entity.setHourMinuteSecond(hour_minute_second_sb.toString());
                entity.setActingTime(0);
                // Batch events are given type 1; they still carry "Detail" and their readings for
                // the popup.
                entity.setType(1);
                entity.setContent(error_str_list.get(local_bit9));
                entity.setEvent_detail_list(detail_list);
                entity.setValue("Detail");
                now_list.add(entity);
            }
        }
        return now_list;
    }

    @Override
    public NewAlarmContact.NewAlarmPresenter createPresenter() {
        return new NewAlarmPresenter(this);
    }

    @Override
    public void getAlarmDataResult(AlarmMainEntity data) {

    }

    /**
     * Opens the detail popup for the event at position in event_data_list and adds one inflated
     * label/value row for each stored reading. The dialog is taken from the static
     * UtilAlertDialog.dialog right after ShowDialog sets it. Back presses and outside touches do
     * not close it, so the top close icon is the only way out; position must be a valid index into
     * event_data_list.
     */
    public void showAlarmDialog(int position) {
        UtilAlertDialog.ShowDialog(this, R.layout.dialog_detail, true);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ll_dialog_detail = (LinearLayout) dialog.findViewById(R.id.ll_dialog_detail);
        // Any rows already in the container are removed before this event's rows are added.
        ll_dialog_detail.removeAllViews();
        List<EventDetailListBean> event_detail_list = event_data_list.get(position).getEvent_detail_list();
        // An event with no stored readings opens an empty popup that can still be closed.
        if (event_detail_list != null && event_detail_list.size() > 0) {
            //当前点击的动作的数据列表里面有值
            for (int i = 0; i < event_detail_list.size(); i++) {
                // Each row is inflated with a null parent, so the root layout_ attributes of the
                // row layout are not applied when it is added.
                View v = mInflater.inflate(R.layout.dialog_detail_item, null);
                TextView tvItemName = (TextView) v.findViewById(R.id.tv_detail_item_name);
                TextView tvItemNum = (TextView) v.findViewById(R.id.tv_detail_item_num);
                tvItemName.setText(event_detail_list.get(i).getKey());
                tvItemNum.setText(event_detail_list.get(i).getValue());
                ll_dialog_detail.addView(v);
            }
        }
        ivDialogTopClose = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        ivDialogTopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
