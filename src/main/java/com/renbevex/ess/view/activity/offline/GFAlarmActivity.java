/*
 * Reads a device's stored alarm records over Bluetooth in eight request-response steps and shows
 * them as a list, with a detail dialog for each record. Three seconds after onCreate the listener
 * is registered and step 0 is requested. onReceive joins incoming hex chunks into a frame, and
 * fillDataView parses it through addEntity and sends the next step's request. After step 7 it
 * filters the collected records and fillListData renders them. The steps share local_type,
 * data_frame_str and the flags is_at, is_continue and is_dropped, which also let onResume
 * re-request a step whose reply arrived while the screen was paused.
 */
package com.renbevex.ess.view.activity.offline;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.contact.GFAlarmContact;
import com.renbevex.ess.entity.EventDetailListBean;
import com.renbevex.ess.entity.GFAlarmEntity;
import com.renbevex.ess.presenter.GFAlarmPresenter;
import com.renbevex.ess.utils.ByteUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GFAlarmActivity extends RxMvpBaseActivity<GFAlarmContact.AlarmPresenter> implements GFAlarmContact.AlarmView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_alarm_content)
    LinearLayout llAlarmContent;
    /**
     * is_at is true only between onResume and onPause; is_continue true means incoming chunks are
     * ignored; is_dropped records that an awaited reply was discarded while paused, so onResume
     * must resend it.
     */
    private boolean is_at = true, is_continue, is_same, is_dropped;
    private HexRVBaseAdapter<GFAlarmEntity> adapter;
    private LinearLayoutManager linearLayoutManager;
    private LayoutInflater mInflater;
    private AlertDialog dialog;
    private ImageView ivDialogTopClose;
    /**
     * Holds the hex text of the frame being assembled. It is reset only when a new first chunk
     * arrives, so fillDataView and addEntity read the complete frame from here rather than the
     * last chunk.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * Current request step, 0 to 7. Step n reads the address 0x7621 + 0x11 * n, and onResume
     * relies on that formula to resend the same step.
     */
    private int local_type;
    /**
     * One entity per parsed record, appended by addEntity in step order. It is filtered and
     * rendered only after step 7.
     */
    private List<GFAlarmEntity> data_list = new ArrayList<>();
    private List<EventDetailListBean> detail_list = new ArrayList<>();
    /**
     * Fault messages indexed by bit position in the joined fault bit string built in addEntity;
     * filled once by loadData before any frame can arrive.
     */
    private List<String> gf_error_str_list = new ArrayList<>();
    /**
     * Pattern "0.0" formats each scaled measurement with exactly one decimal place.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    private int[] data_integers;
    private LinearLayout ll_dialog_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gf_alarm);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        mInflater = LayoutInflater.from(this);

        tvCenter.setText(getString(R.string.alarm_list_label));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The message table must exist before the first reply, which the delayed start below
        // guarantees.
        loadData();

        // The loading dialog stays up until the last step finishes or a failure path calls
        // hideLoading.
        LoadingDialog.showSysLoadingDialog(GFAlarmActivity.this, getResources().getString(R.string.loading), false);
        // Setup and the first request wait 3000 ms on the main looper. Until then hexListener is
        // null and nothing is received.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // The presenter may not exist yet, for example if the activity is torn down during
                // the delay, so the whole start is skipped in that case.
                if (mvpPresenter != null) {
                    initBlueToothReceiveUtil();
                    is_continue = false;
                    local_type = 0;
                    // Step 0 starts with is_continue cleared so that onReceive accepts the first
                    // chunk of the reply.
                    mvpPresenter.sendData(local_type, 0x0011, 0x7621, "");
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause so that any notification from now on takes the dropped path
        // in onReceive.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at = true;
        super.onResume();
        // Resends only when a reply was actually lost while paused. The address formula gives the
        // same value fillDataView used: for local_type 3 it is 0x7621 + 0x33 = 0x7654.
        if (is_dropped && mvpPresenter != null) {
            is_dropped = false;
            is_continue = false;
            mvpPresenter.sendData(local_type, 0x0011, 0x7621 + 0x11 * local_type, "");
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the same listener instance stored in hexListener, so this activity stops
        // receiving after it is destroyed.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * Kept as a field only so onDestroy can unregister the exact instance passed to addListener.
     */
    private IHexListener hexListener;

    /**
     * Called from the delayed runnable in onCreate. It sets the service, notify and write
     * identifiers on HexClientAPI before init and before registering the listener.
     */
    public void initBlueToothReceiveUtil() {
        HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
        HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
        HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            // A connection error hides the loading dialog and shows a toast. No request is
            // retried, so the step chain stays where it was.
            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);

            }

            // Runs for each notification chunk, given as hex text. It decodes the chunk and either
            // starts a new frame or extends the one in data_frame_str, then hands a complete frame
            // to fillDataView.
            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data=" + data);
                    // Data arriving while the screen is paused is dropped, not buffered. An
                    // awaited response lost here is requested again in onResume.
                    if (!is_at) {
                        // The dropped flag is set only when a reply was still awaited. After the
                        // last step is_continue is true, so later chunks never trigger a resend.
                        if (!is_continue) {
                            is_dropped = true;
                        }
                        return;
                    }

                    // Chunks are only assembled while is_continue is false. Every request in
                    // fillDataView clears it before sending, and after the last step it is set
                    // true, so later notifications are ignored.
                    if (!is_continue) {
                        // A chunk that passes the header check with argument 1 is treated as the
                        // start of a frame. The buffer is reset first, so leftovers from an
                        // unfinished frame are discarded.
                        if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 1)) {
                            //首帧数据
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            // A result of 0 means the buffer already holds a complete frame. Any
                            // other value leaves is_continue false so that the following chunks
                            // are appended.
                            int ret = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            if (ret != 0) {
                                is_continue = false;
                            } else {
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                fillDataView(data);
                            }
                        } else {
                            // Continuation chunks are appended only after a first chunk has
                            // started a frame. Chunks that arrive with an empty buffer are
                            // ignored.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                // The whole buffer is re-checked after every append, so a frame
                                // split over three chunks is accepted on the third one.
                                int ret = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (ret != 0) {
                                    is_continue = false;
                                } else {
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    is_continue = true;
                                    fillDataView(data);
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
            public void onScanResult(BluetoothDevice result) {
                super.onScanResult(result);
                HexLog.e("当前搜索到的设备名称=" + result.getName());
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
     * Called once per complete frame. Each of steps 0 to 6 parses the frame into data_list, clears
     * is_continue, advances local_type and requests the next address, 0x11 higher. Step 7 parses
     * the last record and finishes. If the presenter is null at any step the chain stops without
     * advancing.
     */
    public void fillDataView(String data) {
        // Decodes the assembled buffer rather than the data argument, which holds only the last
        // chunk.
        byte[] data_bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());

        if (local_type == 0) {
            HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);
            if (mvpPresenter != null) {
                is_continue = false;
                local_type = 1;
                mvpPresenter.sendData(local_type, 0x0011, 0x7632, "");
            }
        } else if (local_type == 1) {
            HexLog.e("fillDataView local_type == 1时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);
            if (mvpPresenter != null) {
                is_continue = false;
                local_type = 2;
                mvpPresenter.sendData(local_type, 0x0011, 0x7643, "");
            }
        } else if (local_type == 2) {
            HexLog.e("fillDataView local_type == 2时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);
            if (mvpPresenter != null) {
                is_continue = false;
                local_type = 3;
                mvpPresenter.sendData(local_type, 0x0011, 0x7654, "");
            }
        } else if (local_type == 3) {
            HexLog.e("fillDataView local_type == 3时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);
            if (mvpPresenter != null) {
                is_continue = false;
                local_type = 4;
                mvpPresenter.sendData(local_type, 0x0011, 0x7665, "");
            }
        } else if (local_type == 4) {
            HexLog.e("fillDataView local_type == 4时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);
            if (mvpPresenter != null) {
                is_continue = false;
                local_type = 5;
                mvpPresenter.sendData(local_type, 0x0011, 0x7676, "");
            }
        } else if (local_type == 5) {
            HexLog.e("fillDataView local_type == 5时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);
            if (mvpPresenter != null) {
                is_continue = false;
                local_type = 6;
                mvpPresenter.sendData(local_type, 0x0011, 0x7687, "");
            }
        } else if (local_type == 6) {
            HexLog.e("fillDataView local_type == 6时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);
            if (mvpPresenter != null) {
                is_continue = false;
                local_type = 7;
                mvpPresenter.sendData(local_type, 0x0011, 0x7698, "");
            }
        } else if (local_type == 7) {
            HexLog.e("fillDataView local_type == 7时接收到的完整帧:" + data_frame_str.toString());
            addEntity(data_bytes, data);

            //检查数据的正确性
            HexLog.e("删除元素操作前data_list.size=" + data_list.size());
            for (int i = data_list.size() - 1; i >= 0; i--) {
                // A record is dropped when it has no fault message or its date text contains
                // "0000". This also covers records that addEntity built with an empty content
                // list.
                if (data_list.get(i).getContent() == null || data_list.get(i).getContent().size() == 0 || data_list.get(i).getYearMonthDay().contains("0000")) {
                    data_list.remove(i);
                }
            }
            HexLog.e("删除元素操作后data_list.size=" + data_list.size());

            // The list is drawn once, after all eight steps. is_continue is then set true so that
            // later notifications are ignored, and the loading dialog is hidden.
            fillListData(data_list);
            is_continue = true;
            hideLoading();
        }
    }

    /**
     * Rebuilds llAlarmContent from scratch with one inflated row per record. Each row shows the
     * date, the time and one line per fault message, and its status label is tagged with the
     * record's index for showAlarmDialog.
     */
    private void fillListData(List<GFAlarmEntity> data_list) {
        if (llAlarmContent != null && llAlarmContent.getChildCount() > 0) {
            llAlarmContent.removeAllViews();
        }
        for (int i = 0; i < data_list.size(); i++) {
            View view = mInflater.inflate(R.layout.gf_alarm_item, null);
            LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
            TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
            TextView tv_date_day = (TextView) view.findViewById(R.id.tv_date_day);
            LinearLayout ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
            TextView tv_date_status = (TextView) view.findViewById(R.id.tv_date_status);
            // The tag is the index into data_list, read back in the click handler to choose which
            // record the dialog shows.
            tv_date_status.setTag(i);
            tv_date_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    showAlarmDialog(position);
                }
            });
            // The status label stays in the layout but is invisible when a record has no detail
            // entries, so rows keep the same alignment.
            if (data_list.get(i).getEvent_detail_list() == null || data_list.get(i).getEvent_detail_list().size() <= 0) {
                tv_date_status.setVisibility(View.INVISIBLE);
            } else {
                tv_date_status.setVisibility(View.VISIBLE);
            }
            // Only the first row gets 50 px of top padding; the others have none.
            if (i == 0) {
                ll_main.setPadding(0, 50, 0, 0);
            } else {
                ll_main.setPadding(0, 0, 0, 0);
            }
            tv_date.setText(data_list.get(i).getYearMonthDay());
            tv_date_day.setText(data_list.get(i).getHourMinuteSecond());

            if (data_list.get(i).getContent() != null && data_list.get(i).getContent().size() > 0) {
                ll_detail.removeAllViews();
                for (int j = 0; j < data_list.get(i).getContent().size(); j++) {
                    View sub_view = mInflater.inflate(R.layout.gf_alarm_item_add, null);
                    ImageView iv_point = (ImageView) sub_view.findViewById(R.id.iv_point);
                    View view_line = (View) sub_view.findViewById(R.id.view_line);
                    TextView tv_desc = (TextView) sub_view.findViewById(R.id.tv_desc);
                    tv_desc.setText(data_list.get(i).getContent().get(j));
                    ll_detail.addView(sub_view);

                    // The item was inflated with a null parent, so its layout params exist only
                    // after addView. That is why the width and the 200 px height are set after
                    // adding it.
                    LinearLayout.LayoutParams linearParamsView1 = (LinearLayout.LayoutParams) sub_view.getLayoutParams();
                    linearParamsView1.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    linearParamsView1.height = 200;
                    sub_view.setLayoutParams(linearParamsView1);
                }
            }
            llAlarmContent.addView(view);
        }
        HexLog.e("当前子View数量=" + llAlarmContent.getChildCount());
    }

    /**
     * Opens the detail dialog for data_list[position]. It lists each key and value pair from that
     * record's detail list, and the dialog can be closed only with the top close icon.
     */
    public void showAlarmDialog(int position) {
        UtilAlertDialog.ShowDialog(this, R.layout.dialog_detail, true);
        // ShowDialog leaves the dialog it created in the static UtilAlertDialog.dialog, which is
        // read back here right after the call.
        dialog = UtilAlertDialog.dialog;
        // Back presses and outside touches do not close it; the close icon below is the only way
        // to dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ll_dialog_detail = (LinearLayout) dialog.findViewById(R.id.ll_dialog_detail);
        ll_dialog_detail.removeAllViews();

        List<EventDetailListBean> dialog_list = data_list.get(position).getEvent_detail_list();
        if (dialog_list != null && dialog_list.size() > 0) {
            for (int i = 0; i < dialog_list.size(); i++) {
                View sub_view = mInflater.inflate(R.layout.dialog_detail_item, null);
                TextView tv_detail_item_name = (TextView) sub_view.findViewById(R.id.tv_detail_item_name);
                TextView tv_detail_item_num = (TextView) sub_view.findViewById(R.id.tv_detail_item_num);
                tv_detail_item_name.setText(dialog_list.get(i).getKey());
                tv_detail_item_num.setText(dialog_list.get(i).getValue());
                ll_dialog_detail.addView(sub_view);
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

    /**
     * Parses one frame into a GFAlarmEntity and appends it to data_list. Frames with fewer than 17
     * values from dealCallRecv are skipped without adding anything. The date and time come from
     * raw bytes 3 to 8, the fault messages from values 3 and 4, and the ten measurements from
     * values 7 onward.
     */
    private void addEntity(byte[] data_bytes, String data) {
        data_integers = Modbus.dealCallRecv(data_bytes);
        if (data_integers.length >= 17) {
            /**
             * 解析字节数组中的日期时间
             */
            int year = 0;
            int month = 0;
            int day = 0;
            int hour = 0;
            int minute = 0;
            int second = 0;

            // The year byte is an offset from 2000. Month, day, hour, minute and second are taken
            // from the following bytes as they are.
            year = Math.abs(data_bytes[3]) + 2000;
            month = Math.abs(data_bytes[4]);
            day = Math.abs(data_bytes[5]);

            hour = Math.abs(data_bytes[6]);
            minute = Math.abs(data_bytes[7]);
            second = Math.abs(data_bytes[8]);
            HexLog.e("当前gf_error_data_str=" + data_frame_str.substring(18, 26));

            int system_fault_one = data_integers[3];
            int system_fault_two = data_integers[4];
            int system_fault_three = data_integers[5];
            int system_fault_four = data_integers[6];

            String system_fault_one_str = ByteUtil.toBinary(system_fault_one, 16);
            String system_fault_two_str = ByteUtil.toBinary(system_fault_two, 16);
            String system_fault_three_str = ByteUtil.toBinary(system_fault_three, 16);
            String system_fault_four_str = ByteUtil.toBinary(system_fault_four, 16);
            HexLog.e("当前system_fault_one_str=" + system_fault_one_str);
            HexLog.e("当前system_fault_two_str=" + system_fault_two_str);
            HexLog.e("当前system_fault_three_str=" + system_fault_three_str);
            HexLog.e("当前system_fault_four_str=" + system_fault_four_str);

            StringBuffer local_fault_buffer = new StringBuffer();
            StringBuffer one_buffer = new StringBuffer();
            StringBuffer two_buffer = new StringBuffer();
            // Each 16-character binary string is reversed, then the two are joined into one
            // 32-character string. Position i selects message i of gf_error_str_list.
            local_fault_buffer.append(one_buffer.append(system_fault_one_str).reverse()).append(two_buffer.append(system_fault_two_str).reverse());
            String local_fault_str = local_fault_buffer.toString();
            HexLog.e("当前local_fault_str=" + local_fault_str);
            List<String> add_error_str_list = new ArrayList<>();
            for (int i = 0; i < local_fault_str.length(); i++) {
                // Only positions below the table size, which is 30, can add a message. With 32
                // bits, positions 30 and 31 never produce text.
                if (local_fault_str.charAt(i) == '1' && i < gf_error_str_list.size()) {
                    add_error_str_list.add(gf_error_str_list.get(i));
                }
            }

            String date_detail = "";
            // Single-digit parts get a leading zero. For example month 3 and day 7 give "-03-07",
            // and hour 9, minute 5, second 42 give "09:05:42".
            if (month < 10) {
                date_detail = year + "-0" + month;
            } else {
                date_detail = year + "-" + month;
            }

            if (day < 10) {
                date_detail += "-0" + day;
            } else {
                date_detail += "-" + day;
            }

            String time_detail = "";
            if (hour < 10) {
                time_detail = "0" + hour;
            } else {
                time_detail = hour + "";
            }

            if (minute < 10) {
                time_detail += ":0" + minute;
            } else {
                time_detail += ":" + minute;
            }

            if (second < 10) {
                time_detail += ":0" + second;
            } else {
                time_detail += ":" + second;
            }

            HexLog.e("这个是年月日 = " + date_detail);
            HexLog.e("这个是时分秒 = " + time_detail);

            GFAlarmEntity gfAlarmEntity = new GFAlarmEntity();
            gfAlarmEntity.setYearMonthDay(date_detail);
            gfAlarmEntity.setHourMinuteSecond(time_detail);
            gfAlarmEntity.setContent(add_error_str_list);
            // With exactly 17 values, indices 7 to 16 fill all ten slots. A frame with more values
            // would run past the array and throw, and the catch in onReceive handles that.
            int[] return_keep_array = new int[10];

            for (int p = 7; p < data_integers.length; p++) {
                return_keep_array[p - 7] = data_integers[p];
            }
            List<EventDetailListBean> event_detail_list = new ArrayList<>();
            // Each raw value is scaled by 0.1 and formatted to one decimal place, so a raw 2305
            // shows as "230.5V". The entries alternate between a "V" and an "A" suffix in the
            // order shown.
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_01), decimalFormat.format(return_keep_array[0] * 0.1f) + "V"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_02), decimalFormat.format(return_keep_array[1] * 0.1f) + "V"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_03), decimalFormat.format(return_keep_array[2] * 0.1f) + "V"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_04), decimalFormat.format(return_keep_array[3] * 0.1f) + "A"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_05), decimalFormat.format(return_keep_array[4] * 0.1f) + "V"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_06), decimalFormat.format(return_keep_array[5] * 0.1f) + "A"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_07), decimalFormat.format(return_keep_array[6] * 0.1f) + "V"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_08), decimalFormat.format(return_keep_array[7] * 0.1f) + "A"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_09), decimalFormat.format(return_keep_array[8] * 0.1f) + "V"));
            event_detail_list.add(new EventDetailListBean(getString(R.string.hx_gf_alarm_detail_10), decimalFormat.format(return_keep_array[9] * 0.1f) + "A"));
            gfAlarmEntity.setEvent_detail_list(event_detail_list);
            data_list.add(gfAlarmEntity);
        }
    }

    @Override
    public GFAlarmContact.AlarmPresenter createPresenter() {
        return new GFAlarmPresenter(this);
    }

    /**
     * Builds the table that addEntity indexes by bit position. Its order must match the bit
     * layout, so repeated strings fill positions that share one message, and entries must not be
     * reordered or removed.
     */
    private void loadData() {
        gf_error_str_list.clear();
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_0));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_1));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_2));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_3));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_4));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_5));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_6));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_6));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_6));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_7));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_8));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_9));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_9));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_9));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_10));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_11));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_12));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_12));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_12));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_12));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_12));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_13));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_14));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_15));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_16));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_17));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_18));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_19));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_20));
        gf_error_str_list.add(getString(R.string.hx_gf_error_code_21));
    }
}
