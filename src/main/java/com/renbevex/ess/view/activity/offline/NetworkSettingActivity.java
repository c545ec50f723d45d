/*
 * Lets the user read and change a connected device's Wi‑Fi or Ethernet settings over Bluetooth by
 * exchanging Modbus register frames through the presenter. Each request stores a step number in
 * local_action_type before it is sent. The listener set up in initBlueToothReceiveUtil joins reply
 * packets into one frame, and fillDataView branches on that step number, usually sending the next
 * request, so steps chain into flows such as write name, write password, commit, wait and read
 * back. The flags is_continue, is_same and is_at decide which packets are used and are reset
 * before each send. Devices whose Bluetooth name contains "KS" or "0123456789" set Wi‑Fi through
 * setWifiForKsd instead.
 */
package com.renbevex.ess.view.activity.offline;

import android.bluetooth.BluetoothDevice;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.NetworkSettingcontact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.presenter.NetworkSettingPresenter;
import com.renbevex.ess.utils.ConvertUtil;
import com.renbevex.ess.utils.GenerateASCIIDigit;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.utils.NetworkReceiver;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 网络设置
 * 主要描述：网络设置
 */

public class NetworkSettingActivity extends RxMvpBaseActivity<NetworkSettingcontact.NetworkSettingPresenter> implements NetworkSettingcontact.NetworkSettingView {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;

    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_ethernet_mode_setting)
    ImageView ivEthernetModeSetting;


    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.et_wifi_name)
    EditText etWifiName;

    @BindView(R.id.et_wifi_password)
    EditText etWifiPassword;

    @BindView(R.id.tv_wifi_password)
    TextView tvWifiPassword;


    @BindView(R.id.tv_ethernet_mode_label)
    TextView tvEthernetModeLabel;

    @BindView(R.id.tv_ethernet_mode_setting)
    TextView tvEthernetModeSetting;

    @BindView(R.id.tv_ethernet_mode_unit)
    TextView tvEthernetModeUnit;

    @BindView(R.id.tv_wifi_confirm)
    TextView tvWifiConfirm;


    @BindView(R.id.tv_ethernet_confirm)
    TextView tvEthernetConfirm;

    @BindView(R.id.ll_wifi_name_main)
    LinearLayout llWifiNameMain;

    @BindView(R.id.ll_wifi_password)
    LinearLayout llWifiPassword;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;

    @BindView(R.id.ll_ethernet)
    LinearLayout llEthernet;

    @BindView(R.id.tv_wifi)
    TextView tvWifi;

    @BindView(R.id.tv_ethernet)
    TextView tvEthernet;

    @BindView(R.id.rl_ethernet_mode_setting)
    RelativeLayout rlEthernetModeSetting;

    @BindView(R.id.ll_static)
    LinearLayout llStatic;

    @BindView(R.id.ll_ethernet_mode_setting_right)
    LinearLayout llEthernetModeSettingRight;

    @BindView(R.id.et_ipv4)
    EditText etIpv4;

    @BindView(R.id.et_netmask)
    EditText etNetmask;


    @BindView(R.id.et_gateway)
    EditText etGateway;


    @BindView(R.id.ll_ethernet_mode)
    LinearLayout llEthernetMode;

    @BindView(R.id.ll_gf)
    LinearLayout llGf;

    @BindView(R.id.ll_other)
    LinearLayout llOther;

    @BindView(R.id.et_ssid)
    EditText etSsid;


    @BindView(R.id.et_pwd)
    EditText etPwd;


    /**
     * Hex text of the reply frame being built. A packet with a valid header clears it and starts a
     * new frame; the packets after it are appended until the frame checks as complete.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * False while a request waits for its reply and true once a complete frame has been passed to
     * fillDataView. The Wi‑Fi polling task reads it to decide whether a new signal query may go
     * out, and also sets it itself.
     */
    private boolean is_receive_ok = true;
    /**
     * Gate for onReceive: while false, every packet is dropped. onPause clears it so replies that
     * arrive while the screen is hidden are not applied. onResume and the delayed reads set it
     * again.
     */
    private boolean is_at = true;
    /**
     * Result of the last signal read (step 2): true when the first returned register is above
     * zero. The polling task finishes the screen as soon as it sees true.
     */
    private boolean wifi_is_success;
    /**
     * Polling task started after the Wi‑Fi password write succeeds. It is nulled when cancelled,
     * so a later password write can schedule a new one on the same timer.
     */
    private TimerTask task;
    private Timer timer;
    /**
     * Number of polling ticks so far, reset to 1 on each Wi‑Fi confirm. A tick that finds it above
     * MAX_COUNT posts the timeout message.
     */
    private int local_action_count = 1;
    private static final int MAX_COUNT = 2;
    /**
     * Index of the last positive byte found when the step 5 and step 6 replies are scanned. The
     * text is taken from byte 3 up to and including this index.
     */
    private int flag = 0;
    /**
     * Wait before the first poll, in milliseconds (40 s). request_time is the gap between later
     * polls (10 s).
     */
    private static final int delay_time = 40000;
    private static final int request_time = 10000;
    /**
     * Value of the "type" extra. "GF" selects the GF layout, the GF UUIDs and step 29 as the first
     * read. Any other value, or none, selects the other layout, UUIDs and step 5.
     */
    private String type;

    /**
     * Choices for the Ethernet mode picker: DHCP at index 0 and STATIC at index 1. The step 11
     * reply rebuilds it so the check mark matches the device. The picker opens only once the list
     * has entries.
     */
    private List<DialogChooseItemEntity> lists = new ArrayList<>();
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter_dialog;

    //dialog
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private ImageView iv_dialog_top_close;
    private ImageView iv_report_choose;

    /**
     * Confirmation dialog for switching network type; dialog_drop holds the mode picker.
     */
    private AlertDialog dialog;
    private AlertDialog dialog_drop;

    private XRecyclerView recyclerView;
    /**
     * Step number of the request in flight. fillDataView branches on it. onReceive also drops the
     * first packet after a send for steps 0, 1, 9, 10, 15, 16, 17 and 30 to 33.
     */
    private int local_action_type;
    private String submit_wifi_name;
    private String submit_wifi_password;

    private String lwj_submit_wifi_name, lwj_submit_wifi_password;
    /**
     * Register values decoded from the last read reply (steps 2, 11 and 29). Element 0 is the
     * first register read.
     */
    private int[] data_integers;

    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_bottom_submit;
    /**
     * While true, onReceive ignores every packet. It is cleared before each send and set again
     * once a complete frame has been handled, so frames arriving between requests are not
     * dispatched.
     */
    private boolean is_continue;
    private TextView tv_dialog_center_desc;
    /**
     * Chooses the read that follows a successful commit (step 17). 0 reads back the Wi‑Fi name and
     * password (step 18). 1 reads back the Ethernet settings (step 11).
     */
    private int local_edit_type;
    /**
     * Network type expected after a switch, 1 for Wi‑Fi and 2 for Ethernet, or -1 when no switch
     * is pending. Step 29 shows success only when the value it reads equals this field, and then
     * resets it to -1.
     */
    private int local_update_network_type = -1;
    private String local_choose_id;
    private boolean single_write_result;


    private WifiManager wifiManager;
    private NetworkReceiver mWifiReceiver;
    private IntentFilter mWifiIntentFilter;
    /**
     * For the gated steps, false means the next packet is the first since the send and will be
     * dropped. onReceive sets it true after dropping that packet.
     */
    private boolean is_same;
    /**
     * Values taken from the Ethernet form on confirm. The mode is "1" for STATIC and "2" for
     * anything else, the same codes that step 11 maps back to STATIC and DHCP.
     */
    private String submit_ethernet_mode_value;
    private String submit_ip4_value;
    private String submit_mask_value;
    private String submit_gateway_value;


    /**
     * Reads the "type" extra, binds the views and wires every click handler. Three seconds later
     * it starts the first register read, whose reply chain fills the form for the current network
     * type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type", null);
        setContentView(R.layout.activity_network_setting);
        ButterKnife.bind(this);
        tvCenter.setText(R.string.network_configuration_label);
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();
        tvNext.setText(this.getResources().getString(R.string.confirm));

        // Confirm button of the non‑GF Wi‑Fi form. It validates the input, then starts the step 0
        // write or, on KSD devices, the presenter call.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地校验
                submit_wifi_name = etWifiName.getText().toString();
                submit_wifi_password = etWifiPassword.getText().toString();
                if (TextUtils.isEmpty(submit_wifi_name)) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_name_hint_label);
                    return;
                }

                if (TextUtils.isEmpty(submit_wifi_password)) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_password_hint_label);
                    return;
                }

                // Both fields are capped at 32 characters because each is packed two characters
                // per register into 16 registers. A 32‑character value fills all 16; longer input
                // would not fit in the fixed address list.
                if (submit_wifi_name.length() > 32) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_name_length_label);
                    return;
                }

                if (submit_wifi_password.length() > 32) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_password_length_label);
                    return;
                }
                // Starts the flow at step 0 (name write) with a fresh poll count. is_receive_ok
                // false marks a reply as pending. is_same false makes the first packet after the
                // send be dropped.
                local_action_type = 0;
                local_action_count = 1;
                is_receive_ok = false;
                is_continue = false;
                is_same = false;
                // KSD devices take a presenter call instead of register writes. Its answer comes
                // back in setWifiForKsdResult, which closes the screen on success.
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
                    if (mvpPresenter != null) {
                        mvpPresenter.setWifiForKsd(submit_wifi_name, submit_wifi_password);
                    }
                } else {
                    // The loading dialog stays up until a write fails, the poll times out, or a
                    // poll sees a positive signal value.
                    LoadingDialog.showSysLoadingDialog(NetworkSettingActivity.this, getString(R.string.loading), false);
                    sendWifiNameAction();
                }

            }
        });
        // GF shows the llGf block. Any other type, or a missing one, shows llOther.
        if (type != null) {
            if (type.equals("GF")) {
                llOther.setVisibility(View.GONE);
                llGf.setVisibility(View.VISIBLE);
            } else {
                llOther.setVisibility(View.VISIBLE);
                llGf.setVisibility(View.GONE);
            }
        } else {
            llOther.setVisibility(View.VISIBLE);
            llGf.setVisibility(View.GONE);
        }

        // Tapping a tab does not switch the view directly. It asks for confirmation, and the
        // switch is written to the device: dialog type 1 is Wi‑Fi and type 0 is Ethernet.
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSureDialog(1);
            }
        });
        tvEthernet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSureDialog(0);
            }
        });
        // lists is filled only by the step 11 reply, so the picker cannot open before the device's
        // Ethernet settings have been read.
        rlEthernetModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lists != null && lists.size() > 0) {
                    dropDialog(0, tvEthernetModeSetting);
                }
            }
        });

        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            //KSD
        } else {
            // The Bluetooth UUIDs and the receive listener are set up only for devices outside the
            // KSD branch.
            initBlueToothReceiveUtil();
            // The first read's reply (onReceive) hides it. KSD screens have no receive listener,
            // so they show none: it would stay up and block the screen.
            LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        }
        // is_continue true keeps onReceive from assembling packets until the delayed read clears
        // it. is_at is set true again by onResume, which runs after onCreate.
        is_continue = true;
        is_at = false;
        data_frame_str.setLength(0);
        // GF devices start with step 29, whose reply value picks the Wi‑Fi or Ethernet layout.
        // Other devices start with step 5, reading from 12384, the first name register written by
        // sendWifiNameAction.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (mvpPresenter != null) {
                                        if (type != null && type.equals("GF")) {
                                            HexLog.e("走的是这里1");
                                            local_action_type = 29;
                                            is_continue = false;
                                            is_at = true;
                                            mvpPresenter.sendData(local_action_type, 0xa489, "");
                                        } else {
                                            local_action_type = 5;
                                            is_continue = false;
                                            is_at = true;
                                            mvpPresenter.sendData(local_action_type, 12384, "");
                                        }
                                    }
                                }
                            }
                , 3000);
        // Ethernet confirm. The mode comes from the picker's label. sendEthernetParamAction checks
        // the address format and sends nothing if any field is malformed.
        tvEthernetConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String submit_mode = tvEthernetModeSetting.getText().toString();
                submit_ip4_value = etIpv4.getText().toString();
                submit_mask_value = etNetmask.getText().toString();
                submit_gateway_value = etGateway.getText().toString();
                if (tvEthernetModeSetting.getText().toString().equalsIgnoreCase("STATIC")) {
                    submit_ethernet_mode_value = "1";
                } else {
                    submit_ethernet_mode_value = "2";
                }
                sendEthernetParamAction();
            }
        });
        // GF Wi‑Fi confirm. It applies the same empty and 32‑character checks as the other form,
        // then writes the name as step 15. The password write (step 16) follows only if the name
        // write succeeds.
        tvWifiConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //本地校验
                lwj_submit_wifi_name = etSsid.getText().toString();
                lwj_submit_wifi_password = etPwd.getText().toString();
                if (TextUtils.isEmpty(lwj_submit_wifi_name)) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_name_hint_label);
                    return;
                }

                if (TextUtils.isEmpty(lwj_submit_wifi_password)) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_password_hint_label);
                    return;
                }

                if (lwj_submit_wifi_name.length() > 32) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_name_length_label);
                    return;
                }

                if (lwj_submit_wifi_password.length() > 32) {
                    ToastUtils.showToast(App.getInstance(), R.string.wifi_password_length_label);
                    return;
                }
                sendLwjWifiNameAction();
            }
        });
    }

    /**
     * Asks the user to confirm a switch of network type. Type 0 writes "1" to 0xa474 as step 30
     * and type 1 writes "2" as step 31. Their replies continue to steps 32/33, 35 and finally 29.
     * Any other type shows the dialog with the default texts, and its submit button only dismisses
     * it.
     */
    public void showSureDialog(final int type) {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        // The helper keeps the dialog it just showed in a static field, so the field is read right
        // after the call, before another dialog replaces it.
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_center_desc = dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = dialog.findViewById(R.id.tv_dialog_top_label);
        if (type == 0) {
            tv_center_desc.setText(getString(R.string.network_dialog_desc_label1));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tv_center_desc.setText(getString(R.string.network_dialog_desc_label2));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        }

        tv_dialog_bottom_submit = dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    if (mvpPresenter != null) {
                        LoadingDialog.showSysLoadingDialog(NetworkSettingActivity.this, getResources().getString(R.string.loading), false);
                        // is_continue false lets onReceive assemble the reply. is_same false makes
                        // the first packet after the send be dropped, since step 30 is one of the
                        // gated steps.
                        is_continue = false;
                        local_action_type=30;
                        is_same=false;
                        mvpPresenter.sendData(local_action_type, 0xa474, "1");
                    }
                } else if (type == 1) {
                    if (mvpPresenter != null) {
                        LoadingDialog.showSysLoadingDialog(NetworkSettingActivity.this, getResources().getString(R.string.loading), false);
                        is_continue = false;
                        local_action_type=31;
                        is_same=false;
                        mvpPresenter.sendData(local_action_type, 0xa474, "2");
                    }
                }
                dialog.dismiss();
            }
        });
        tv_dialog_bottom_cancel = dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_dialog_top_close = dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Clears the flags that keep the dialog window from taking focus or input, and asks for
        // the soft keyboard to be visible.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Builds the default choice list with DHCP checked. It appends to lists without clearing it
     * first.
     */
    private void loadData() {
        DialogChooseItemEntity entity = new DialogChooseItemEntity();
        entity.setId("0");
        entity.setName("DHCP");
        entity.setIs_choose(true);

        DialogChooseItemEntity entity1 = new DialogChooseItemEntity();
        entity1.setId("1");
        entity1.setName("STATIC");

        lists.add(entity);
        lists.add(entity1);
    }

    /**
     * Row that the picker treats as chosen. It is set when the picker opens, on each tap, and read
     * when the user confirms.
     */
    private int local_choose_position;

    /**
     * Shows the mode picker over lists. Taps only move the check mark. Confirming writes the
     * chosen name into textView and shows or hides the static address fields. The left label
     * restores the check marks saved when the picker opened.
     */
    private void dropDialog(final int chooseType, final TextView textView) {
        // Snapshot of the check marks, so that closing without confirming can put them back.
        final boolean[] origin_choose = new boolean[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            origin_choose[i] = lists.get(i).isIs_choose();
            if (lists.get(i).isIs_choose()) {
                local_choose_position = i;
            }
        }
        // Each row shows its name, plus the check icon only when the row's is_choose flag is set.
        adapter_dialog = new HexRVBaseAdapter<DialogChooseItemEntity>(this, lists, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity o) {
                holder.setText(R.id.tv_report_type, o.getName());
                if (o.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter_dialog.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Each opening starts from the checked row, so confirming without a tap keeps that
                // row.
                local_choose_position = position;
                for (int i = 0; i < lists.size(); i++) {
                    if (i == position) {
                        lists.get(i).setIs_choose(true);
                    } else {
                        lists.get(i).setIs_choose(false);
                    }
                }
                adapter_dialog.notifyDataSetChanged();
            }
        });

        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog_drop = UtilAlertDialog.dialog;
        dialog_drop.setCancelable(false);
        dialog_drop.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = dialog_drop.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without confirming puts the earlier check mark back.
                for (int i = 0; i < lists.size() && i < origin_choose.length; i++) {
                    lists.get(i).setIs_choose(origin_choose[i]);
                }
                dialog_drop.dismiss();
            }
        });
        tv_dialog_top_right_label = dialog_drop.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is DHCP in the list built by step 11, so the static address block is
                // hidden. Any other row shows it.
                if (local_choose_position == 0) {
                    llStatic.setVisibility(View.GONE);
                } else {
                    llStatic.setVisibility(View.VISIBLE);
                }
                String choose_name = lists.get(local_choose_position).getName();
                textView.setText(choose_name);
                // Marks only the confirmed row, so the next opening of the picker starts from it.
                for (int i = 0; i < lists.size(); i++) {
                    if (i == local_choose_position) {
                        lists.get(i).setIs_choose(true);
                    } else {
                        lists.get(i).setIs_choose(false);
                    }
                }
                adapter_dialog.notifyDataSetChanged();
                dialog_drop.dismiss();
            }
        });
        tv_dialog_top_center_label = dialog_drop.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = dialog_drop.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog_drop.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter_dialog);
        recyclerView.setDragRate(1f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        dialog_drop.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog_drop.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Reply to the KSD Wi‑Fi call. Only a status of "true", in any letter case, counts as success
     * and closes the screen. A null response or any other status shows the failure message.
     */
    @Override
    public void setWifiForKsdResult(BaseResponse response) {
        if (response != null && response.getStatus().equalsIgnoreCase("true")) {
            ToastUtils.showToast(App.getInstance(), R.string.success);
            finish();
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * A new NetworkReceiver is registered on every resume and unregistered in onPause, so the two
     * calls must stay paired. is_at is re‑enabled so Bluetooth replies are applied again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        is_at = true;
        //注册监听wifi状态的广播
        mWifiReceiver = new NetworkReceiver();
        mWifiIntentFilter = new IntentFilter();
        mWifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mWifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mWifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mWifiIntentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        this.registerReceiver(mWifiReceiver, mWifiIntentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        is_at = false;
        this.unregisterReceiver(mWifiReceiver);
    }

    private IHexListener hexListener;

    /**
     * 初始化蓝牙接收相关信息
     */
    public void initBlueToothReceiveUtil() {

        if (type != null) {
            if (type.equals("GF")) {
                // GF devices use this UUID set. Any other type, or no type, uses the second set.
                HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
                HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
                HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
            } else {
                HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
                HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
                HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
            }
        } else {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }

        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            // A Bluetooth error ends whatever request was pending: the loading dialog closes and
            // the user sees the connection‑failure message.
            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            // Receives each Bluetooth packet as hex text. Packets are dropped when the screen is
            // paused, when no request is outstanding, or when they are the first packet after a
            // gated send. The others are joined into a frame, and only a complete frame reaches
            // fillDataView.
            @Override
            public void onReceive(String data) {
                try {
                    if (!is_at) {
                        return;
                    }
                    // For these steps, the first packet after each send is logged and dropped.
                    // is_same records that this has happened, so every later packet for the same
                    // request is processed.
                    if ((local_action_type == 0) || (local_action_type == 1) || (local_action_type == 9)
                            || (local_action_type == 10) || (local_action_type == 15) || (local_action_type == 16)
                            || (local_action_type == 17)||(local_action_type==30)||(local_action_type==31)
                            ||(local_action_type==32)||(local_action_type==33)) {
                        if (!is_same) {
                            is_same = true;
                            HexLog.e("onReceiver data=" + data);
                            return;
                        }
                    }
                    HexLog.e("onReceiver data=" + data);
                    if (!is_continue) {
                        byte[] data_bytes = Hex.decodeHex(data.toCharArray());
                        // A packet that begins with a valid header starts a new frame and discards
                        // any earlier partial frame.
                        if (Modbus.checkRecvModbusRtuHeaderLegal(data_bytes, 1)) {
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            byte[] total_bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
                            // The code treats a result of 0 as a complete, valid frame. Any other
                            // value means more packets are awaited, and the partial frame stays in
                            // data_frame_str.
                            int head_index = Modbus.checkRecvModbusLegal(total_bytes, true);
                            if (head_index != 0) {
                                is_continue = false;
                                return;
                            } else {//首帧就是最终完成帧
                                HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                HexLog.e("打印完整帧=" + data_frame_str.toString());
                                is_continue = true;
                                is_receive_ok = true;
                                fillDataView();
                            }
                        } else {
                            // A packet without a header is used only as a continuation of a frame
                            // already started. Otherwise it is dropped.
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                byte[] total_bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
                                int head_index = Modbus.checkRecvModbusLegal(total_bytes, true);
                                if (head_index != 0) {
                                    is_continue = false;
                                    return;
                                } else {//完整帧
                                    // This branch hides the loading dialog before dispatching, so
                                    // a reply split over several packets closes it even when the
                                    // flow goes on to another request.
                                    hideLoading();
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    is_continue = true;
                                    is_receive_ok = true;
                                    fillDataView();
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
     * 蓝牙返回数据处理方法
     */
    private void fillDataView() {
        byte[] data_bytes = Hex.decodeHex(data_frame_str.toString().toCharArray());
        // Step 7 reply. Six hex characters (three bytes) are cut from the front and four (two
        // bytes) from the end. In a Modbus RTU read reply these are the address, function code and
        // byte count, and the CRC. The rest is decoded as text into the SSID field, then step 8
        // reads the password.
        if (local_action_type == 7) {
            HexLog.e("当前local_action_type=7时" + data_frame_str.toString());
            if (data_frame_str.toString().length() > 6) {
                String ssid_str = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
                byte[] ssid_bytes = Hex.decodeHex(ssid_str.toCharArray());
                String ssid_value = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(ssid_bytes));
                HexLog.e("走的是这里3 =" + ssid_value);
                etSsid.setText(ssid_value);
            }
            if (mvpPresenter != null) {
                local_action_type = 8;
                is_continue = false;
                is_at = true;
                mvpPresenter.sendData(local_action_type, 0xa421, "");
            }
        } else if (local_action_type == 19) {
            // Step 19 is the reply to the Ethernet multi‑write. On success it commits with step 17
            // and sets local_edit_type 1, so the read‑back after the commit is the Ethernet read
            // (step 11).
            boolean single_write_result = Modbus.dealTeleRecv(data_bytes, Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
            HexLog.e("local_action_type == 19时single_write_result=" + single_write_result);
            if (single_write_result) {
                if (mvpPresenter != null) {
                    if (mvpPresenter != null) {
                        local_edit_type = 1;
                        is_continue = false;
                        local_action_type = 17;
                        is_same = false;
                        mvpPresenter.sendData(local_action_type, 0xa476, "1");
                    }
                }
            } else {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else if (local_action_type == 18) {
            HexLog.e("local_action_type == 18时返回帧=" + data_frame_str.toString());
            if (data_frame_str.toString().length() > 6) {
                String ssid_pwd_str = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
                String ssid_str = ssid_pwd_str.substring(0, 64);
                String pwd_str = ssid_pwd_str.substring(64, 128);
                byte[] ssid_bytes = Hex.decodeHex(ssid_str.toCharArray());
                byte[] pwd_bytes = Hex.decodeHex(pwd_str.toCharArray());
                String ssid_value = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(ssid_bytes));
                String pwd_value = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(pwd_bytes));
                HexLog.e("local_action_type == 18时ssid_value= " + ssid_value);

                etSsid.setText(ssid_value);
                etPwd.setText(pwd_value);
            }
            ToastUtils.showToast(App.getInstance(), R.string.success);
            hideLoading();
        } else if (local_action_type == 10) {
            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 11;
                mvpPresenter.sendData(local_action_type, 42078, "");
            }
        } else if (local_action_type == 9) {
            hideLoading();
        } else if (local_action_type == 11) {
            hideLoading();
            data_integers = Modbus.dealCallRecv(data_bytes);
            if (data_integers.length > 12) {
                //当前模式
                if (data_integers[0] == 1) {//static
                    tvEthernetModeSetting.setText("STATIC");
                    llStatic.setVisibility(View.VISIBLE);
                    if (lists != null && lists.size() > 0) {
                        lists.clear();
                    }
                    DialogChooseItemEntity entity = new DialogChooseItemEntity();
                    entity.setId("0");
                    entity.setName("DHCP");
                    entity.setIs_choose(false);

                    DialogChooseItemEntity entity1 = new DialogChooseItemEntity();
                    entity1.setId("1");
                    entity1.setName("STATIC");
                    entity1.setIs_choose(true);

                    lists.add(entity);
                    lists.add(entity1);
                } else if (data_integers[0] == 2) {
                    tvEthernetModeSetting.setText("DHCP");
                    llStatic.setVisibility(View.GONE);
                    if (lists != null && lists.size() > 0) {
                        lists.clear();
                    }
                    DialogChooseItemEntity entity = new DialogChooseItemEntity();
                    entity.setId("0");
                    entity.setName("DHCP");
                    entity.setIs_choose(true);

                    DialogChooseItemEntity entity1 = new DialogChooseItemEntity();
                    entity1.setId("1");
                    entity1.setName("STATIC");
                    entity1.setIs_choose(false);

                    lists.add(entity);
                    lists.add(entity1);
                }

                int ip4_integer_one = data_integers[1];
                int ip4_integer_two = data_integers[2];
                int ip4_integer_there = data_integers[3];
                int ip4_integer_four = data_integers[4];
                etIpv4.setText(ip4_integer_one + "." + ip4_integer_two + "."
                        + ip4_integer_there + "." + ip4_integer_four);

                int mask_one = data_integers[5];
                int mask_two = data_integers[6];
                int mask_three = data_integers[7];
                int mask_four = data_integers[8];
                etNetmask.setText(mask_one + "." + mask_two + "."
                        + mask_three + "." + mask_four);


                int gateway_one = data_integers[9];
                int gateway_two = data_integers[10];
                int gateway_three = data_integers[11];
                int gateway_four = data_integers[12];
                etGateway.setText(gateway_one + "." + gateway_two + "."
                        + gateway_three + "." + gateway_four);


            }

        } else if (local_action_type == 8) {
            HexLog.e("当前local_action_type=8时" + data_frame_str.toString());
            if (data_frame_str.toString().length() > 6) {
                String password_str = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
                byte[] password_bytes = Hex.decodeHex(password_str.toCharArray());
                String password_value = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(password_bytes));
                HexLog.e("走的是这里4  = " + data_frame_str.toString());
                etPwd.setText(password_value);
            }
            hideLoading();
        } else if (local_action_type == 2) {//查找当前wifi信号
            HexLog.e("当前data_frame_str.toString()=" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(data_bytes);
            HexLog.e("当前data_integers.length=" + data_integers.length);
            int result = data_integers[0];
            HexLog.e("当前读取wifi信号解析出来的结果=" + result);
            if (result > 0) {
                wifi_is_success = true;
            } else {
                wifi_is_success = false;
            }
        } else if (local_action_type == 5) {
            for (int i = 0; i < data_bytes.length; i++) {
                if (i <= (data_bytes.length - 3)) {
                    if (data_bytes[i] > 0) {
                        flag = i;
                    }
                }
            }
            // flag − 2 bytes are copied, indices 3 through flag inclusive. This relies on flag
            // being at least 2, which the three header bytes ensure when they are positive.
            byte[] ssid_bytes = new byte[flag - 2];
            for (int i = 0; i < ssid_bytes.length; i++) {
                ssid_bytes[i] = data_bytes[i + 3];
            }
            String ssid_string = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(ssid_bytes));
            etWifiName.setText(ssid_string);
            // Then reads the password registers starting at 12400 as step 6.
            if (mvpPresenter != null) {
                local_action_type = 6;
                is_continue = false;
                mvpPresenter.sendData(local_action_type, 12400, "");
            }
        } else if (local_action_type == 6) {
            HexLog.e("返回的帧是 = " + data_frame_str);
            for (int i = 0; i < data_bytes.length; i++) {
                if (i <= (data_bytes.length - 3)) {
                    if (data_bytes[i] > 0) {
                        flag = i;
                    }
                }
            }
            byte[] ssid_bytes = new byte[flag - 2];
            for (int i = 0; i < ssid_bytes.length; i++) {
                ssid_bytes[i] = data_bytes[i + 3];
            }

            HexLog.e("这是flag  = " + flag);
            hideLoading();

        } else if ((local_action_type == 15) || (local_action_type == 16)) {
            boolean single_write_result = Modbus.dealTeleRecv(data_bytes, Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
            HexLog.e("当前single_write_result=" + single_write_result);
            if (single_write_result) {
                String str = data_frame_str.toString();
                if (local_action_type == 15) {
                    HexLog.e("离网机设置wifi名称成功回帧=" + str);
                    sendLwjWifiPasswordAction();
                } else if (local_action_type == 16) {
                    HexLog.e("离网机设置wifi密码成功回帧=" + str);
                    local_edit_type = 0;
                    if (mvpPresenter != null) {
                        is_continue = false;
                        local_action_type = 17;
                        is_same = false;
                        mvpPresenter.sendData(local_action_type,0xa476, "1");
                    }
                }
            } else {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else if (local_action_type == 17) {
            boolean single_write_result = Modbus.dealTeleRecv(data_bytes, Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
            HexLog.e("参数下发成功single_write_result=" + single_write_result);
            if (single_write_result) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                if (local_edit_type == 0) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mvpPresenter != null) {
                                                    local_action_type = 18;
                                                    is_continue = false;
                                                    is_at = true;
                                                    mvpPresenter.sendData(local_action_type, 42001, "");
                                                }
                                            }
                                        }
                            , 20000);
                } else {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (mvpPresenter != null) {
                                                    local_action_type = 11;
                                                    is_continue = false;
                                                    is_at = true;
                                                    mvpPresenter.sendData(local_action_type, 42078, "");
                                                }
                                            }
                                        }
                            , 20000);
                }
            } else {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }

        } else if ((local_action_type == 0) || (local_action_type == 1)) {
            if (local_action_type == 0) {
                HexLog.e("设置wifi名称回帧=" + data_frame_str.toString());
            } else if (local_action_type == 1) {
                HexLog.e("设置wifi密码回帧=" + data_frame_str.toString());
            }
            boolean single_write_result = Modbus.dealTeleRecv(data_bytes, Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
            HexLog.e("当前data_frame_str.toString()=" + data_frame_str.toString());
            HexLog.e("当前GloableConstant.LOCAL_UPDATE_TRANS=" + GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
            HexLog.e("当前single_write_result=" + single_write_result);
            if (single_write_result) {
                if (local_action_type == 1) {
                    HexLog.e("设置wifi密码成功");
                    // After the password write, the device is polled: first after 40 s, then every
                    // 10 s. With count starting at 1, ticks at 40 s and 50 s may send a signal
                    // query. The 60 s tick finds count 3 > 2 and reports the timeout, unless an
                    // earlier poll saw a positive signal and closed the screen.
                    if (timer == null) {
                        timer = new Timer();
                    }
                    if (task == null) {
                        task = new TimerTask() {
                            @Override
                            public void run() {
                                // The timeout and the task cancel are posted to the main thread,
                                // so the rest of this tick still runs on the timer thread.
                                if (local_action_count > MAX_COUNT) {
                                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            HexLog.e("local_action_count>=MAX_COUNT执行");
                                            ToastUtils.showToast(App.getInstance(), R.string.timeout_desc2);
                                            if (task != null) {
                                                task.cancel();
                                                task = null;
                                            }
                                        }
                                    });
                                }
                                // A reply has arrived since the last query. Either the signal is
                                // good and the screen closes, or another query is sent and
                                // counted.
                                if (is_receive_ok) {
                                    if (wifi_is_success) {
                                        HexThreadManager.runTaskOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideLoading();
                                                ToastUtils.showToast(App.getInstance(), R.string.success);
                                                finish();
                                            }
                                        });
                                    } else {
                                        HexLog.e("需要请求接口");
                                        is_receive_ok = false;
                                        is_continue = false;
                                        is_same = false;
                                        sendGetSignalAction();
                                        HexLog.e("发送帧逻辑执行");
                                        local_action_count++;
                                    }
                                } else {
                                    HexLog.e("不需要请求接口");
                                    local_action_count++;
                                    is_receive_ok = true;
                                }
                            }
                        };
                        timer.schedule(task, delay_time, request_time);
                    }
                } else {
                    // The name write succeeded, so the flow moves to step 1 and writes the
                    // password. is_same false means its first packet will be dropped as for step
                    // 0.
                    HexLog.e("设置wifi名称成功");
                    local_action_type = 1;
                    is_continue = false;
                    is_receive_ok = false;
                    is_same = false;
                    sendWifiPasswordAction();
                }
            } else {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else if ((local_action_type == 30) || (local_action_type == 31) || (local_action_type == 32) || (local_action_type == 33)) {
            boolean single_write_result = Modbus.dealTeleRecv(data_bytes, Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
            HexLog.e("当前single_write_result=" + single_write_result);
            if (single_write_result) {
                // 32 and 33 are the second step of a switch. They record the expected type (2
                // after Ethernet, 1 after Wi‑Fi) for the check in action 29, then send action 35.
                if ((local_action_type == 32) || (local_action_type == 33)) {
                    if (local_action_type == 32) {
                        local_update_network_type = 2;
                    } else if (local_action_type == 33) {
                        local_update_network_type = 1;
                    }
                    if (mvpPresenter != null) {
                        is_continue = false;
                        local_action_type = 35;
                        is_same = false;
                        mvpPresenter.sendData(local_action_type, 0xa476, "1");
                    }
                } else {
                    // The first step of a switch succeeded. Steps 30 and 31 both write "1" to
                    // 42120, as steps 32 and 33 respectively, so the later branch knows which
                    // network was requested.
                    if (local_action_type == 30) {//切换以太网
                        if (mvpPresenter != null) {
                            is_continue = false;
                            local_action_type = 32;
                            is_same = false;
                            mvpPresenter.sendData(local_action_type, 42120, "1");
                        }

                    } else if (local_action_type == 31) {//切换wifi
                        if (mvpPresenter != null) {
                            is_continue = false;
                            local_action_type = 33;
                            is_same = false;
                            mvpPresenter.sendData(local_action_type, 42120, "1");
                        }
                    }
                }
            } else {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else if (local_action_type == 35) {
            boolean single_write_result = Modbus.dealTeleRecv(data_bytes, Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()));
            HexLog.e("local_action_type == 35时single_write_result=" + single_write_result);
            if (single_write_result) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mvpPresenter != null) {
                                                local_action_type = 29;
                                                is_continue = false;
                                                is_at = true;
                                                mvpPresenter.sendData(local_action_type, 0xa489, "");
                                            }
                                        }
                                    }
                        , 50000);
            } else {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else if (local_action_type == 29) {
            data_integers = Modbus.dealCallRecv(data_bytes);
            HexLog.e("当前data_integers.length=" + data_integers.length);
            int local_network_type_value = data_integers[0];
            HexLog.e("当前local_network_type_value=" + local_network_type_value);
            if (local_network_type_value == local_update_network_type) {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.success);
                local_update_network_type = -1;
            }
            if (local_network_type_value == 1) {
                tvWifi.setBackgroundResource(R.drawable.new_work_button_bg);
                tvEthernet.setBackgroundResource(R.drawable.newwork_nbg);
                llWifi.setVisibility(View.VISIBLE);
                llEthernet.setVisibility(View.GONE);
                if (mvpPresenter != null) {
                    local_action_type = 7;
                    is_continue = false;
                    is_at = true;
                    mvpPresenter.sendData(local_action_type, 42001, "");
                }
                tvWifi.setClickable(true);
                tvEthernet.setClickable(true);
            } else if (local_network_type_value == 2) {
                tvWifi.setBackgroundResource(R.drawable.newwork_nbg);
                tvEthernet.setBackgroundResource(R.drawable.new_work_button_bg);
                llWifi.setVisibility(View.GONE);
                llEthernet.setVisibility(View.VISIBLE);
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_action_type = 11;
                    is_same = false;
                    mvpPresenter.sendData(local_action_type, 42078, "");
                }
                tvWifi.setClickable(true);
                tvEthernet.setClickable(true);
            } else {
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.failure);
                tvWifi.setClickable(false);
                tvEthernet.setClickable(false);
            }
        }
    }


    /**
     * 以太网参数设置
     */
    public void sendEthernetParamAction() {
        List<String> addr_lists = new ArrayList<>();
        List<String> points_lists = new ArrayList<>();
        List<String> type_lists = new ArrayList<>();


        addr_lists.add("42078");//网络模式
        addr_lists.add("42079");//IP4组成部分1
        addr_lists.add("42080");//IP4组成部分2
        addr_lists.add("42081");//IP4组成部分3
        addr_lists.add("42082");//IP4组成部分4

        addr_lists.add("42083");//子网掩码组成部分1
        addr_lists.add("42084");//子网掩码组成部分2
        addr_lists.add("42085");//子网掩码组成部分3
        addr_lists.add("42086");//子网掩码组成部分4

        addr_lists.add("42087");//网关组成部分1
        addr_lists.add("42088");//网关组成部分2
        addr_lists.add("42089");//网关组成部分3
        addr_lists.add("42090");//网关组成部分4


        points_lists.add(submit_ethernet_mode_value);
        type_lists.add("2");
        //IP4长度校验
        String[] ip4_strs = submit_ip4_value.split("\\.");

        if (ip4_strs.length != 4) {//如果不等于4
            ToastUtils.showToast(App.getInstance(), R.string.ip4_format_error_label);
            return;
        } else {
            points_lists.add(ip4_strs[0]);
            type_lists.add("2");
            points_lists.add(ip4_strs[1]);
            type_lists.add("2");
            points_lists.add(ip4_strs[2]);
            type_lists.add("2");
            points_lists.add(ip4_strs[3]);
            type_lists.add("2");
        }
        //子网掩码校验
        String[] netmask_strs = submit_mask_value.split("\\.");
        if (netmask_strs.length != 4) {//如果不等于4
            ToastUtils.showToast(App.getInstance(), R.string.netmask_format_error_label);
            return;
        } else {
            points_lists.add(netmask_strs[0]);
            type_lists.add("2");
            points_lists.add(netmask_strs[1]);
            type_lists.add("2");
            points_lists.add(netmask_strs[2]);
            type_lists.add("2");
            points_lists.add(netmask_strs[3]);
            type_lists.add("2");
        }


        //网关校验
        String[] gateway_strs = submit_gateway_value.split("\\.");
        if (gateway_strs.length != 4) {//如果不等于4
            ToastUtils.showToast(App.getInstance(), R.string.gateway_format_error_label);
            return;
        } else {
            points_lists.add(gateway_strs[0]);
            type_lists.add("2");
            points_lists.add(gateway_strs[1]);
            type_lists.add("2");
            points_lists.add(gateway_strs[2]);
            type_lists.add("2");
            points_lists.add(gateway_strs[3]);
            type_lists.add("2");
        }
        // Step 19 is not one of the gated steps, so the first reply packet is used at once even
        // though is_same is reset.
        if (mvpPresenter != null) {
            LoadingDialog.showSysLoadingDialog(this, this.getResources().getString(R.string.loading), false);
            local_action_type = 19;
            is_receive_ok = false;
            is_continue = false;
            is_same = false;
            mvpPresenter.sendDataMulti2(addr_lists, points_lists, type_lists);
        }
    }

    /**
     * 离网机设置wifi
     */
    public void sendLwjWifiNameAction() {
        String control_val = lwj_submit_wifi_name;
        HexLog.e("当前contral_str=" + ConvertUtil.convertStringToHex(control_val));
        String[] arr;
        int guess_value = 1;
        // Odd lengths need one extra slot for the final single character. A 5‑character name gives
        // 3 slots.
        if (control_val.length() % 2 == 0) {
            int len = control_val.length() / 2;
            arr = new String[len];
            guess_value = 1;
        } else {
            int len = (control_val.length() / 2) + 1;
            arr = new String[len];
            guess_value = 0;
        }

        String newString = "";
        //每两个字符分为一组
        for (int i = 0; i < control_val.length(); i++) {
            newString = newString + control_val.charAt(i);
            if ((i + 1) % 2 == 0) {//等于偶数
                arr[i / 2] = newString;
                System.out.println(arr[i / 2]);
                newString = "";
            }
        }
        // For odd lengths, the last character fills the extra slot that the pairing loop left
        // empty.
        if (guess_value == 0) {
            arr[arr.length - 1] = control_val.substring(control_val.length() - 1, control_val.length());
        }
        for (int i = 0; i < arr.length; i++) {
            HexLog.e("arr[" + i + "]=" + arr[i]);
        }
        List<String> addr_list = new ArrayList<>();
        List<String> point_list = new ArrayList<>();
        List<String> type_list = new ArrayList<>();

        addr_list.add("42001");//WiFi名称
        addr_list.add("42002");
        addr_list.add("42003");
        addr_list.add("42004");
        addr_list.add("42005");
        addr_list.add("42006");
        addr_list.add("42007");
        addr_list.add("42008");
        addr_list.add("42009");
        addr_list.add("42010");
        addr_list.add("42011");
        addr_list.add("42012");
        addr_list.add("42013");
        addr_list.add("42014");
        addr_list.add("42015");
        addr_list.add("42016");

        // Exactly 16 values are always sent, one per address. Slots past the packed text are
        // padded with "0". The 32‑character check in the confirm handler keeps arr within 16
        // entries.
        for (int j = 0; j < 16; j++) {

            if (j < arr.length) {
                if (arr[j].length() > 1) {
                    char[] char_array = arr[j].toCharArray();
                    int value = (GenerateASCIIDigit.charToByteAscii2(char_array[0]) * 256) + GenerateASCIIDigit.charToByteAscii2(char_array[1]);
                    point_list.add(value + "");
                } else {
                    long big_value = GenerateASCIIDigit.SumStrAscii(arr[j]);
                    point_list.add((big_value * 256) + "");
                }
            } else {
                point_list.add("0");
            }
            type_list.add("2");
        }
        // The loading dialog shown here stays up through the password write and the commit.
        // is_same false makes the first packet of the reply be dropped.
        if (mvpPresenter != null) {
            LoadingDialog.showSysLoadingDialog(this, this.getResources().getString(R.string.loading), false);
            local_action_type = 15;
            is_receive_ok = false;
            is_continue = false;
            is_same = false;
            mvpPresenter.sendDataMulti2(addr_list, point_list, type_list);

        }
    }

    /**
     * 离网机设置密码
     */
    public void sendLwjWifiPasswordAction() {
        String control_val = lwj_submit_wifi_password;
        String[] arr;
        int guess_value = 1;
        if (control_val.length() % 2 == 0) {
            int len = control_val.length() / 2;
            arr = new String[len];
            guess_value = 1;
        } else {
            int len = (control_val.length() / 2) + 1;
            arr = new String[len];
            guess_value = 0;
        }

        String newString = "";
        //每两个字符分为一组
        for (int i = 0; i < control_val.length(); i++) {
            newString = newString + control_val.charAt(i);
            if ((i + 1) % 2 == 0) {//等于偶数
                arr[i / 2] = newString;
                newString = "";
            }
        }
        if (guess_value == 0) {
            arr[arr.length - 1] = control_val.substring(control_val.length() - 1, control_val.length());
        }
        List<String> addr_list = new ArrayList<>();
        List<String> point_list = new ArrayList<>();
        List<String> type_list = new ArrayList<>();

        addr_list.add("42017");//WiFi密码
        addr_list.add("42018");
        addr_list.add("42019");
        addr_list.add("42020");
        addr_list.add("42021");
        addr_list.add("42022");
        addr_list.add("42023");
        addr_list.add("42024");
        addr_list.add("42025");
        addr_list.add("42026");
        addr_list.add("42027");
        addr_list.add("42028");
        addr_list.add("42029");
        addr_list.add("42030");
        addr_list.add("42031");
        addr_list.add("42032");

        for (int j = 0; j < 16; j++) {
            if (j < arr.length) {
                if (arr[j].length() > 1) {
                    char[] char_array = arr[j].toCharArray();
                    int value = (GenerateASCIIDigit.charToByteAscii2(char_array[0]) * 256) + GenerateASCIIDigit.charToByteAscii2(char_array[1]);
                    point_list.add(value + "");
                } else {
                    long big_value = GenerateASCIIDigit.SumStrAscii(arr[j]);
                    point_list.add((big_value * 256) + "");
                }
            } else {
                point_list.add("0");
            }
            type_list.add("2");
        }
        if (mvpPresenter != null) {
            local_action_type = 16;
            is_receive_ok = false;
            is_continue = false;
            is_same = false;
            mvpPresenter.sendDataMulti2(addr_list, point_list, type_list);

        }
    }

    /**
     * 设置wifi名称
     */
    public void sendWifiNameAction() {
        String control_val = submit_wifi_name;
        String[] arr;
        int guess_value = 1;
        if (control_val.length() % 2 == 0) {
            int len = control_val.length() / 2;
            arr = new String[len];
            guess_value = 1;
        } else {
            int len = (control_val.length() / 2) + 1;
            arr = new String[len];
            guess_value = 0;
        }

        String newString = "";
        //每两个字符分为一组
        for (int i = 0; i < control_val.length(); i++) {
            newString = newString + control_val.charAt(i);
            if ((i + 1) % 2 == 0) {//等于偶数
                arr[i / 2] = newString;
                System.out.println(arr[i / 2]);
                newString = "";
            }
        }
        if (guess_value == 0) {
            arr[arr.length - 1] = control_val.substring(control_val.length() - 1, control_val.length());
        }
        for (int i = 0; i < arr.length; i++) {
            HexLog.e("arr[" + i + "]=" + arr[i]);
        }
        List<String> addr_list = new ArrayList<>();
        List<String> point_list = new ArrayList<>();
        List<String> type_list = new ArrayList<>();

        addr_list.add("12384");//WiFi名称
        addr_list.add("12385");
        addr_list.add("12386");
        addr_list.add("12387");
        addr_list.add("12388");
        addr_list.add("12389");
        addr_list.add("12390");
        addr_list.add("12391");
        addr_list.add("12392");
        addr_list.add("12393");
        addr_list.add("12394");
        addr_list.add("12395");
        addr_list.add("12396");
        addr_list.add("12397");
        addr_list.add("12398");
        addr_list.add("12399");

        for (int j = 0; j < 16; j++) {

            if (j < arr.length) {
                if (arr[j].length() > 1) {
                    char[] char_array = arr[j].toCharArray();
                    int value = (GenerateASCIIDigit.charToByteAscii2(char_array[0]) * 256) + GenerateASCIIDigit.charToByteAscii2(char_array[1]);
                    point_list.add(value + "");
                } else {
                    long big_value = GenerateASCIIDigit.SumStrAscii(arr[j]);
                    point_list.add((big_value * 256) + "");
                }
            } else {
                point_list.add("0");
            }
            type_list.add("2");
        }
        if (mvpPresenter != null) {
            mvpPresenter.sendDataMulti(0, addr_list, point_list, type_list);

        }
    }

    /**
     * 获取当前信号强度
     */
    public void sendGetSignalAction() {
        local_action_type = 2;
        if (mvpPresenter != null) {
            mvpPresenter.sendData(0, 12416, "");
        }
    }

    /**
     * 设置wifi密码
     */
    public void sendWifiPasswordAction() {
        String control_val = submit_wifi_password;
        String[] arr;
        int guess_value = 1;
        if (control_val.length() % 2 == 0) {
            int len = control_val.length() / 2;
            arr = new String[len];
            guess_value = 1;
        } else {
            int len = (control_val.length() / 2) + 1;
            arr = new String[len];
            guess_value = 0;
        }

        String newString = "";
        //每两个字符分为一组
        for (int i = 0; i < control_val.length(); i++) {
            newString = newString + control_val.charAt(i);
            if ((i + 1) % 2 == 0) {//等于偶数
                arr[i / 2] = newString;
                newString = "";
            }
        }
        if (guess_value == 0) {
            arr[arr.length - 1] = control_val.substring(control_val.length() - 1, control_val.length());
        }
        List<String> addr_list = new ArrayList<>();
        List<String> point_list = new ArrayList<>();
        List<String> type_list = new ArrayList<>();

        addr_list.add("12400");//WiFi密码
        addr_list.add("12401");
        addr_list.add("12402");
        addr_list.add("12403");
        addr_list.add("12404");
        addr_list.add("12405");
        addr_list.add("12406");
        addr_list.add("12407");
        addr_list.add("12408");
        addr_list.add("12409");
        addr_list.add("12410");
        addr_list.add("12411");
        addr_list.add("12412");
        addr_list.add("12413");
        addr_list.add("12414");
        addr_list.add("12415");

        for (int j = 0; j < 16; j++) {
            if (j < arr.length) {
                if (arr[j].length() > 1) {
                    char[] char_array = arr[j].toCharArray();
                    int value = (GenerateASCIIDigit.charToByteAscii2(char_array[0]) * 256) + GenerateASCIIDigit.charToByteAscii2(char_array[1]);
                    point_list.add(value + "");
                } else {
                    long big_value = GenerateASCIIDigit.SumStrAscii(arr[j]);
                    point_list.add((big_value * 256) + "");
                }
            } else {
                point_list.add("0");
            }
            type_list.add("2");
        }
        if (mvpPresenter != null) {
            mvpPresenter.sendDataMulti(0, addr_list, point_list, type_list);

        }
    }

    /**
     * Packs the UTF‑8 bytes of oldData into 32 ints, two bytes each, with the first byte in the
     * high position. For example, "AB" gives 65 × 256 + 66 = 16706, followed by 31 zeros. Java
     * bytes are signed, so bytes of 0x80 and above add negative amounts. The bounds use the
     * character count, which equals the byte count only for ASCII text.
     */
    public int[] getIntArrayByString(String oldData) {
        int[] arr = new int[32];
        byte[] data_bytes = null;

        try {
            data_bytes = oldData.getBytes("UTF-8");
        } catch (Exception e) {
            HexLog.e("字符串转字节数组出问题e=" + e.getMessage());
        }

        for (int k = 0; k < arr.length; k++) {//一个整形由两个字节组成
            if (oldData.length() > (k * 2)) {
                int value = (((k * 2) < oldData.length()) ? (data_bytes[k * 2] * 256) : 0)
                        + (((k * 2) + 1) < oldData.length() ? data_bytes[k * 2 + 1] : 0);
                arr[k] = value;
            } else {
                arr[k] = 0;
            }
        }
        return arr;
    }

    @Override
    protected void onDestroy() {
        HexClientAPI.getInstance().removeListener(hexListener);

        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_left})
    public void clickFinish() {
        finish();
    }

    @Override
    public NetworkSettingcontact.NetworkSettingPresenter createPresenter() {
        return new NetworkSettingPresenter(this);
    }

}
