/*
 * Runs the offline maintenance screen, which writes and reads device registers over Bluetooth and
 * shows the replies. onCreate reads the device type, sets which rows are visible and wires
 * handlers that open confirm dialogs; for "gf" and "ksd" it also schedules a first register read.
 * A confirmed action passes a mode (local_type), a register and a value to the presenter's
 * sendData, resets the reply flags and shows a loading dialog. Replies reach the listener
 * registered in initBlueToothReceiveUtil. In mode 4 it checks replies as write acknowledgements,
 * and in every mode it rebuilds split frames in data_frame_str and passes complete ones to
 * fillDataView. The flags local_type, is_same, is_continue and is_at connect the sending side to
 * the receiving side.
 */
package com.renbevex.ess.view.activity.offline;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.MaintainContact;
import com.renbevex.ess.presenter.MaintainPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.offline.single_phase.UpgradeFirmwareManuallyActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.UUID;

// 离线模式-系统维护
public class MaintainActivity extends RxMvpBaseActivity<MaintainContact.MaintainPresenter>
        implements MaintainContact.MaintainView
{
    @BindView(R.id.rl_historical_setting)
    RelativeLayout rlHistoricalSetting;
    @BindView(R.id.rl_factory_setting)
    RelativeLayout rlFactorySetting;
    @BindView(R.id.rl_events_setting)
    RelativeLayout rlEventsSetting;
    @BindView(R.id.rl_remote_setting)
    RelativeLayout rlRemoteSetting;
    /**
     * Switch for the RCE setting. Its checked-change listener opens the confirm dialog, but
     * fillDataView and the dialog handlers also call setChecked, and is_toggle_submit_enable1
     * decides which changes prompt.
     */
    @BindView(R.id.tb_rce_switch)
    ToggleButton tbRceSwitch;
    @BindView(R.id.ll_upgrade_firmware_manually)
    LinearLayout llUpgradeFirmwareManually;

    // 头部
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.tv_upgrade_firmware_manually)
    TextView tvUpgradeFirmwareManually;
    @BindView(R.id.rl_upgrade_firmware_manually)
    RelativeLayout rlUpgradeFirmwareManually;
    @BindView(R.id.rl_multi_inverter_addr)
    LinearLayout rlMultiInverterAddr;
    /**
     * Input for the parallel address register 40073. fillDataView fills it in mode 1, and tvSend
     * sends its text.
     */
    @BindView(R.id.et_addr)
    EditText etAddr;
    /**
     * Shown whenever etAddr text changes, and hidden after a send or after fillDataView fills the
     * field.
     */
    @BindView(R.id.tv_send)
    TextView tvSend;
    private TextView tv_dialog_center_desc;
    private ImageView iv_dialog_top_close;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    /**
     * Checked state of tbRceSwitch as read inside its listener, which is the state the user just
     * switched to. It picks the dialog text and the value written to 0x3123, and its negation is
     * what cancel restores.
     */
    private boolean old_toggle_status1;
    /**
     * Most recent dialog from UtilAlertDialog. Both dialog builders overwrite it, so the inner
     * click handlers dismiss whichever dialog was built last.
     */
    private AlertDialog dialog;
    /**
     * Value of the "types" intent extra, compared with "odm", "gf" and "ksd" to choose rows,
     * registers and the first read.
     */
    private String device_type;
    /**
     * Set false right after each send. In mode 4, onReceive skips one reply while it is false and
     * then sets it, so only later replies are checked as the write acknowledgement.
     */
    private boolean is_same;
    /**
     * Holds the hex text of a reply across packets until Modbus.checkRecvModbusLegal returns 0. It
     * is cleared whenever a packet arrives with a legal header.
     */
    private StringBuffer data_frame_str;
    private boolean is_at = true;// 当前的页面
    private boolean is_reply_dropped;// 暂停期间丢弃了回复
    private boolean is_continue;// 判断该拆包是否已经处理完毕
    /**
     * Register values decoded from the last complete frame; only index 0 is read.
     */
    private int[] data_integers;
    private int local_type = 0x4;// 0-RCE开关 1-并机地址 4-设置指令
    /**
     * Allows a checked change to open the RCE dialog. It is set false before a programmatic
     * setChecked that changes the state, so the listener consumes that one change by re-arming the
     * flag instead of prompting.
     */
    private boolean is_toggle_submit_enable1 = true;


    @Override
    protected void onCreate(Bundle savedInstaceState)
    {
        super.onCreate(savedInstaceState);
        // is_continue true means no reply is awaited; every send sets it false so that onReceive
        // reassembles frames.
        is_continue = true;
        data_frame_str = new StringBuffer();
        // The intent must carry extras with "types": a missing bundle fails on the next line, and
        // a missing string fails at the first equals below.
        Bundle bundle = getIntent().getExtras();
        device_type = bundle.getString("types");
        setContentView(R.layout.layout_offline_maintain);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        // 当前页面名称
        tvCenter.setText(R.string.offline_maintain_label);

        ivLeft.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MaintainActivity.this.finish();
            }
        });

        // odm hides the remote, event and manual-upgrade rows. gf shows the parallel address row
        // and manual upgrade but hides remote and events. Any other type keeps remote and events
        // and hides manual upgrade.
        if (device_type.equals("odm"))
        {// ODM设备
            rlRemoteSetting.setVisibility(View.GONE);// 远程设置
            rlEventsSetting.setVisibility(View.GONE);// 事件设置
            llUpgradeFirmwareManually.setVisibility(View.GONE);// 手动升级固件
        } else if (device_type.equals("gf"))
        {
            rlMultiInverterAddr.setVisibility(View.VISIBLE);// 并机地址设置
            rlRemoteSetting.setVisibility(View.GONE);// 远程设置
            rlEventsSetting.setVisibility(View.GONE);// 事件设置
            llUpgradeFirmwareManually.setVisibility(View.VISIBLE);// 手动升级固件
        } else
        {
            llUpgradeFirmwareManually.setVisibility(View.GONE);// 手动升级固件
        }
        // 历史记录数据清除
        this.rlHistoricalSetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Mode 4 makes onReceive treat the reply to this write as an acknowledgement.
                local_type = 0x4;
                // The same row writes a different register per type: odm uses dialog type 1, gf
                // type 7 and others type 2. The factory row below uses 3, 8 and 4 in the same way.
                if (device_type.equals("odm"))
                {// 历史数据数据清除
                    showSureDialog(1, "");
                } else if (device_type.equals("gf"))
                {// 历史数据数据清除
                    showSureDialog(7, "");
                } else
                {// 告警清除
                    showSureDialog(2, "");
                }
            }
        });

        // 恢复出厂设置
        this.rlFactorySetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                local_type = 0x4;
                if (device_type.equals("odm"))
                {// 恢复出厂设置
                    showSureDialog(3, "");
                } else if (device_type.equals("gf"))
                {// 恢复出厂设置
                    showSureDialog(8, "");
                } else
                {// 清除系分扇段
                    showSureDialog(4, "");
                }
            }
        });

        // 事件设置
        this.rlEventsSetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                local_type = 0x4;
                showSureDialog(5, "");
            }
        });

        // RCE开关设置
        this.tbRceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                local_type = 0x4;
                // Read after the change, so this is the state the user picked. A cancel in the
                // dialog flips it back.
                old_toggle_status1 = tbRceSwitch.isChecked();
                if (is_toggle_submit_enable1)
                {
                    if (isChecked)
                    {
                        showSureButtonDialog(0, "0");
                    } else
                    {
                        showSureButtonDialog(0, "1");
                    }
                } else
                {
                    // A programmatic change that was marked not to prompt lands here. Re-arming
                    // the flag lets the next user toggle open the dialog again.
                    MaintainActivity.this.is_toggle_submit_enable1 = true;
                }
            }
        });
        // 初始化蓝牙util
        initBlueToothReceiveUtil();
        // 并机地址输入
        etAddr.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // 内容改变时显示发送按钮
                tvSend.setVisibility(View.VISIBLE);
            }
        });

        // 发送
        tvSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Writes the typed text to register 40073 in mode 4. With no presenter, nothing is
                // sent and no loading dialog appears.
                if (null != MaintainActivity.this.mvpPresenter)
                {
                    LoadingDialog.showSysLoadingDialog(MaintainActivity.this, MaintainActivity.this.getResources().getString(R.string.loading), false);
                    MaintainActivity.this.local_type = 0x4;
                    MaintainActivity.this.is_continue = false;
                    MaintainActivity.this.is_same = false;
                    MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 40073, etAddr.getText().toString());
                    // Hidden after sending, so the button reappears only after the next edit.
                    tvSend.setVisibility(View.GONE);
                }
            }
        });

        //  手动升级固件
        llUpgradeFirmwareManually.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                toActivity(UpgradeFirmwareManuallyActivity.class);
            }
        });

        // gf and ksd read their current value once, 3 seconds after creation, behind a loading
        // dialog that fillDataView or an error hides. gf reads register 40073 in mode 1, and ksd
        // reads 0xFBD in mode 0.
        if (device_type.equals("gf"))
        {
            LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);

            // The Handler is created on the UI thread here, so the runnable and its send run on
            // that thread after 3 * 1000 ms.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (null != MaintainActivity.this.mvpPresenter)
                    {
                        // Mode 1 makes fillDataView write data_integers[0] into etAddr.
                        MaintainActivity.this.local_type = 0x1;// 并机地址
                        MaintainActivity.this.is_continue = false;
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 40073, "");
                    }
                }
            }, 3 * 1000);

        } else if (device_type.equals("ksd"))
        {
            LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);

            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    if (null != MaintainActivity.this.mvpPresenter)
                    {
                        // Mode 0 makes fillDataView set tbRceSwitch from data_integers[0]: 0
                        // unchecks it, and any other value checks it.
                        MaintainActivity.this.local_type = 0x0;
                        MaintainActivity.this.is_continue = false;
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0xFBD, "");
                    }
                }
            }, 3 * 1000);

        }
    }

    /**
     * Confirm dialog for the RCE switch, shown after the switch has already changed. Confirm keeps
     * the new state and writes it; cancel or close flips the switch back when position is 0.
     */
    public void showSureButtonDialog(int position, String state)
    {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        tv_dialog_center_desc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);
        // old_toggle_status1 true means the user turned the switch on, so the dialog asks the
        // enable question; otherwise it shows the off question.
        if (old_toggle_status1)
        {
            tv_dialog_center_desc.setText(getString(R.string.hx_offline_maintain_rce_q));
        } else
        {
            tv_dialog_center_desc.setText(getString(R.string.hx_offline_maintain_rce_q_off));
        }
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);

        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // The switch already holds old_toggle_status1, so this keeps the confirmed state,
                // and the flag stays armed for the next user toggle.
                MaintainActivity.this.is_toggle_submit_enable1 = true;
                tbRceSwitch.setChecked(old_toggle_status1);
                dialog.dismiss();

                if (null != MaintainActivity.this.mvpPresenter)
                {
                    LoadingDialog.showSysLoadingDialog(MaintainActivity.this, MaintainActivity.this.getResources().getString(R.string.loading), false);

                    MaintainActivity.this.local_type = 0x4;
                    MaintainActivity.this.is_continue = false;
                    MaintainActivity.this.is_same = false;

                    // Register 0x3123 gets "1" for on and "0" for off as a mode-4 write, and
                    // onReceive checks its acknowledgement.
                    if (old_toggle_status1)
                    {// 开启
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0x3123, "1");
                    } else
                    {// 关闭
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0x3123, "0");
                    }
                }
            }
        });

        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (position == 0)
                {
                    // Clearing the flag before the revert makes the listener absorb the revert
                    // instead of prompting again. For example, the user turns the switch on and
                    // cancels: it returns to off with no second dialog.
                    MaintainActivity.this.is_toggle_submit_enable1 = false;
                    tbRceSwitch.setChecked(!old_toggle_status1);
                }
            }
        });

        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (position == 0)
                {
                    MaintainActivity.this.is_toggle_submit_enable1 = false;
                    tbRceSwitch.setChecked(!old_toggle_status1);
                }
                dialog.dismiss();
            }
        });
        // Clearing these flags lets the dialog window take focus and input, and the soft keyboard
        // is then asked to show.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Removes the listener instance stored in hexListener, so the shared HexClientAPI stops
        // calling into this activity.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * Assigned when the listener is registered in initBlueToothReceiveUtil, and null before that.
     */
    private IHexListener hexListener;

    /**
     * 初始化接收蓝牙返回的
     */
    public void initBlueToothReceiveUtil()
    {
        // The service, notify and write UUIDs are set from the connected module's name before init
        // and listener registration. A name containing "KS" or "012345678901" takes the FFF0 set,
        // "BLE-GF" takes the 6E40 set, and any other name takes the FF10 set. The first match
        // wins.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901"))
        {
            HexClientAPI.setUuidService(UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FFF1-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FFF2-0000-1000-8000-00805F9B34FB");
        } else if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF"))
        {
            HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
            HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
            HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
        } else
        {
            HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
            HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
            HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        }

        // 添加监听者
        HexClientAPI.getInstance().init(this);
        // The listener is assigned to hexListener inside the call, so onDestroy can remove exactly
        // this instance.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener()
        {
            @Override
            public void onConnectSuccess()
            {
                super.onConnectSuccess();

            }

            @Override
            public void onError(int errorCode)
            {
                super.onError(errorCode);
                // Errors hide the loading dialog, so a pending send does not leave it open.
                hideLoading();
                HexLog.e("蓝牙连接失败");
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String data)
            {
                try
                {
                    HexLog.e("onReceiver data=" + data);
                    // After onPause, is_at is false and every reply is dropped, including one for
                    // a request still in flight; onResume then hides the loading dialog so it does
                    // not stay.
                    if (!MaintainActivity.this.is_at)
                    {
                        // The reply is discarded, not queued; nothing re-reads the register after
                        // resume.
                        MaintainActivity.this.is_reply_dropped = true;
                        return;
                    }

                    // While is_same stays true, each reply after the skipped one is compared with
                    // GloableConstant.LOCAL_UPDATE_TRANS.
                    if (MaintainActivity.this.local_type == 0x4)
                    {// 设置指令的应答，首包忽略
                        if (!MaintainActivity.this.is_same)
                        {
                            MaintainActivity.this.is_same = true;
                            return;
                        }

                        byte[] src_read_arr = Modbus.hex2Bytes(data);
                        byte[] src_write_arr = Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
                        // Modbus.dealTeleRecv decides the result from the received bytes and the
                        // stored frame bytes; the result only chooses the success or failure
                        // toast.
                        boolean ret = Modbus.dealTeleRecv(src_read_arr, src_write_arr);
                        if (ret)
                        {
                            ToastUtils.showToast(App.getInstance(), R.string.success);
                        } else
                        {
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                        }
                        // The loading dialog is hidden for either result, and control then falls
                        // through to the frame reassembly below, which runs in mode 4 too.
                        hideLoading();
                    }

                    // Frames are reassembled only while a reply is awaited, that is while
                    // is_continue is false.
                    if (!MaintainActivity.this.is_continue)
                    {
                        // 首先验证符不符合MODBUS协议的头部
                        boolean isLegalHeader = Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(data.toCharArray()), 0x1);
                        // A packet whose header passes the check against 0x1 starts a new frame.
                        // The buffer is cleared first, so leftovers from an earlier incomplete
                        // frame are dropped.
                        if (isLegalHeader)
                        {// 符合modbus的起始位
                            MaintainActivity.this.data_frame_str.setLength(0);
                            MaintainActivity.this.data_frame_str.append(data);
                            byte[] dealArr = Hex.decodeHex(MaintainActivity.this.data_frame_str.toString().toCharArray());
                            // A return value of 0 is taken as a complete frame; any other value
                            // means more packets are expected.
                            int dealLength = Modbus.checkRecvModbusLegal(dealArr, true);
                            if (dealLength == 0)
                            {
                                HexLog.e("首帧就是完整帧=" + MaintainActivity.this.data_frame_str.toString());
                                HexLog.e("这是类型 = " + MaintainActivity.this.local_type);
                                MaintainActivity.this.fillDataView();
                            } else
                            {
                                // is_continue stays false, so the next packet without a legal
                                // header is appended to this buffer.
                                MaintainActivity.this.is_continue = false;
                            }
                        } else
                        {// 不符合modbus的起始位
                            // A packet without a legal header is used only if a frame has already
                            // started; with an empty buffer it is ignored.
                            if (MaintainActivity.this.data_frame_str.length() > 0)
                            {// 寄存器里有数据
                                MaintainActivity.this.data_frame_str.append(data);
                                byte[] dealArr = Hex.decodeHex(MaintainActivity.this.data_frame_str.toString().toCharArray());
                                int dealLength = Modbus.checkRecvModbusLegal(dealArr, true);
                                // For example, a reply split into two packets: the first fails
                                // this check and stays in the buffer, then the second is appended,
                                // the joined text passes and fillDataView decodes it.
                                if (dealLength == 0)
                                {// 如果和寄存器的数据组装起来成功的话，就说明收完了
                                    // Setting is_continue true stops further packets being
                                    // processed until the next send. On the single-packet path
                                    // above it stays false.
                                    MaintainActivity.this.is_continue = true;
                                    HexLog.e("打印完整帧=" + MaintainActivity.this.data_frame_str.toString());
                                    MaintainActivity.this.fillDataView();
                                } else
                                {// 拼装还是不对，继续收后面的包
                                    MaintainActivity.this.is_continue = false;
                                }
                            }
                        }
                    }
                } catch (Exception e)
                {
                    // Any exception while decoding or checking a packet hides the loading dialog
                    // and shows the frame-error toast instead of leaving the callback.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), MaintainActivity.this.getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendResult(String result)
            {
                super.onSendResult(result);
                HexLog.e("result=" + result);
            }

            @Override
            public void onScanResult(BluetoothDevice device)
            {
                super.onScanResult(device);
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }

            @Override
            public void connectFail()
            {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }

    // 数据填充
    public void fillDataView()
    {
        // Decodes the whole buffered frame, which the caller has already checked with
        // checkRecvModbusLegal.
        data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
        // Mode 0 drives the RCE switch and mode 1 the address field; mode 4 only hides the loading
        // dialog.
        if (local_type == 0)
        {
            HexLog.d("这是第一个数 = " + data_integers[0]);
            if (data_integers[0] == 0)
            {
                // The flag is false exactly when setChecked will change the state, so the listener
                // absorbs that change without a dialog. For example, with the switch on and a
                // value of 0, the flag becomes false, the switch unchecks and the listener re-arms
                // the flag. When the state does not change, the flag stays true.
                is_toggle_submit_enable1 = !tbRceSwitch.isChecked();
                tbRceSwitch.setChecked(false);
            } else
            {
                is_toggle_submit_enable1 = tbRceSwitch.isChecked();
                tbRceSwitch.setChecked(true);
            }
        } else if (local_type == 1)
        {
            // setText fires afterTextChanged, which shows tvSend, so the next line hides it again
            // and the button appears only after a user edit.
            etAddr.setText("" + data_integers[0]);
            tvSend.setVisibility(View.GONE);
        }
        hideLoading();
    }

    /**
     * Confirm dialog for the maintenance writes. type picks the question text and, on confirm, the
     * register that is written with "1" using the current local_type.
     */
    public void showSureDialog(int type, String content)
    {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        dialog = UtilAlertDialog.dialog;
        // Back dismisses the dialog without sending; outside touches do not dismiss it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);

        tv_dialog_center_desc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);
        // Types 1, 2 and 7 share one question, 3, 4 and 8 share another, 5 has its own, and any
        // other value gets the RCE question.
        if (type == 1 || type == 2 || type == 7)
        {
            tv_dialog_center_desc.setText(getString(R.string.hx_offline_maintain_chg_q));
        } else if (type == 3 || type == 4 || type == 8)
        {
            tv_dialog_center_desc.setText(getString(R.string.hx_offline_maintain_rtd_q));
        } else if (type == 5)
        {
            tv_dialog_center_desc.setText(getString(R.string.hx_offline_maintain_che_q));
        } else
        {
            tv_dialog_center_desc.setText(getString(R.string.hx_offline_maintain_rce_q));
        }
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (null != MaintainActivity.this.mvpPresenter)
                {
                    // Resetting these flags before the send arms onReceive: the first reply is
                    // skipped and frame reassembly starts.
                    MaintainActivity.this.is_same = false;
                    MaintainActivity.this.is_continue = false;
                    // Registers by type: 1 is 0x6006, 2 is 0xFA0, 3 is 0x6009, 4 is 0xFC2, 5 is
                    // 0xFC1, 6 is 40073, 7 is 40087 and 8 is 40086. An unknown type sends nothing
                    // but still shows the loading dialog.
                    if (type == 1)
                    {// 历史数据数据清除
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0x6006, "1");
                    } else if (type == 2)
                    {// 告警清除
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0xFA0, "1");
                    } else if (type == 3)
                    {// 恢复出厂设置
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0x6009, "1");
                    } else if (type == 4)
                    {// 清除系分扇段
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0xFC2, "1");
                    } else if (type == 5)
                    {// 事件记录清除
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 0xFC1, "1");
                    } else if (type == 6)
                    {
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 40073, "1");
                    } else if (type == 7)
                    {// 历史数据数据清除（gf）
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 40087, "1");
                    } else if (type == 8)
                    {// 恢复出厂设置（gf）
                        MaintainActivity.this.mvpPresenter.sendData(MaintainActivity.this.local_type, 40086, "1");
                    }

                    // The loading dialog stays until a reply, an error, or onResume after a
                    // dropped reply hides it.
                    dialog.dismiss();
                    LoadingDialog.showSysLoadingDialog(MaintainActivity.this, MaintainActivity.this.getResources().getString(R.string.loading), false);
                }
            }
        });

        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onPause()
    {
        // While the activity is paused, onReceive drops every reply.
        is_at = false;
        super.onPause();
    }

    @Override
    public MaintainContact.MaintainPresenter createPresenter()
    {
        return new MaintainPresenter(this);
    }

    @Override
    protected void onResume()
    {
        is_at = true;
        // The loading dialog is hidden only when a reply was actually dropped; otherwise a pending
        // request keeps its dialog.
        if (is_reply_dropped)
        {
            is_reply_dropped = false;
            hideLoading();
        }
        super.onResume();
    }
}
