/*
 * Shows and changes a device's power-limit settings over Bluetooth: five pick-one rows and one
 * numeric maximum feed-in value. On creation the activity registers a listener on the shared
 * HexClientAPI, waits three seconds, then asks the presenter to read a parameter block. Reply
 * fragments are joined in data_frame_str until a Modbus check reports a whole frame, and
 * controlDataAndView parses it into the row texts and the entity lists behind the choice dialogs.
 * Confirming a row choice, or saving a new feed-in value, switches local_type to 4 and sends one
 * write, or two in turn for the high and low words. Each write is acknowledged by comparing a
 * received frame with a stored reply, and local_type, is_same, is_continue and is_at together
 * decide what each incoming message means.
 */
package com.renbevex.ess.view.activity.offline;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.renbevex.ess.contact.OfflinePowerLimitContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.presenter.OfflinePowerLimitPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * View side of the power-limit contract; every device request goes through
 * mvpPresenter.sendData(type, paramId, value), with type 0 for a read and 4 for a single-parameter
 * write.
 */
public class PowerLimitSettingActivity extends RxMvpBaseActivity<OfflinePowerLimitContact.PowerLimitPresenter> implements OfflinePowerLimitContact.PowerLimitView {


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
    @BindView(R.id.tv_digital_meter_power_direction_setting_label)
    TextView tvDigitalMeterPowerDirectionSettingLabel;
    @BindView(R.id.tv_digital_meter_power_direction_setting)
    TextView tvDigitalMeterPowerDirectionSetting;
    @BindView(R.id.rl_digital_meter_power_direction_setting)
    RelativeLayout rlDigitalMeterPowerDirectionSetting;
    @BindView(R.id.ll_digital_meter_power_direction_setting)
    LinearLayout llDigitalMeterPowerDirectionSetting;
    @BindView(R.id.tv_digital_meter_type_setting_label)
    TextView tvDigitalMeterTypeSettingLabel;
    @BindView(R.id.tv_digital_meter_type_setting)
    TextView tvDigitalMeterTypeSetting;
    @BindView(R.id.rl_digital_meter_type_setting)
    RelativeLayout rlDigitalMeterTypeSetting;
    @BindView(R.id.ll_digital_meter_type_setting)
    LinearLayout llDigitalMeterTypeSetting;
    @BindView(R.id.tv_power_limit_ct_ratio_setting_label)
    TextView tvPowerLimitCtRatioSettingLabel;
    @BindView(R.id.tv_power_limit_ct_ratio_setting)
    TextView tvPowerLimitCtRatioSetting;
    @BindView(R.id.rl_power_limit_ct_ratio_setting)
    RelativeLayout rlPowerLimitCtRatioSetting;
    @BindView(R.id.ll_power_limit_ct_ratio_setting)
    LinearLayout llPowerLimitCtRatioSetting;
    @BindView(R.id.tv_power_limit_function_setting_label)
    TextView tvPowerLimitFunctionSettingLabel;
    @BindView(R.id.tv_power_limit_function_setting)
    TextView tvPowerLimitFunctionSetting;
    @BindView(R.id.rl_power_limit_function_setting)
    RelativeLayout rlPowerLimitFunctionSetting;
    @BindView(R.id.ll_power_limit_function_setting)
    LinearLayout llPowerLimitFunctionSetting;
    @BindView(R.id.tv_maximum_feedin_setting_label)
    TextView tvMaximumFeedinSettingLabel;
    @BindView(R.id.tv_maximum_feedin_setting)
    TextView tvMaximumFeedinSetting;
    @BindView(R.id.rl_maximum_feedin_setting)
    RelativeLayout rlMaximumFeedinSetting;
    @BindView(R.id.ll_maximum_feedin_setting)
    LinearLayout llMaximumFeedinSetting;
    @BindView(R.id.tv_power_limit_mode_setting_label)
    TextView tvPowerLimitModeSettingLabel;
    @BindView(R.id.tv_power_limit_mode_setting)
    TextView tvPowerLimitModeSetting;
    @BindView(R.id.rl_power_limit_mode_setting)
    RelativeLayout rlPowerLimitModeSetting;
    @BindView(R.id.ll_power_limit_mode_setting)
    LinearLayout llPowerLimitModeSetting;

    private EditText et_power;//输入功率
    private AlertDialog edit_dialog;//编辑对话框
    private String local_power_value;//当前输入的功率值
    private TextView tv_submit;//提交
    private TextView tv_close;//关闭
    /**
     * Only meaningful while local_type is 4: false means the next received message is dropped
     * unread, and true means the next one is checked as the write acknowledgement.
     */
    private boolean is_same;//下发后收到的第一条数据是否已跳过
    /**
     * Selects the branch in onReceive; fillDataView and controlDataAndView act only while it is 0,
     * so frames that arrive during a write never reach the parser.
     */
    private int local_type;//0是读取参数，4是根据id更改单个参数
    /**
     * While true, read frames are ignored entirely; it is cleared just before a read is sent and
     * set again as soon as a complete frame has been assembled, so only one reply per request is
     * parsed.
     */
    private boolean is_continue = true;//false是本地开始接收第一帧，true是是可以继续接收第二帧并拼接为一个完整帧
    /**
     * Accumulates the hex text of one read reply; it is reset whenever a fragment with a legal
     * frame header arrives, and later fragments are appended only while it is non-empty.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * True only for the two-step feed-in write; with it set, the first acknowledgement triggers
     * the low-word write instead of reporting success.
     */
    private boolean is_special_type;//是否是功率值多帧下发标识
    private StringBuffer all_data_frame_str = new StringBuffer();
    /**
     * Checked only when is_special_type is true; the first acknowledgement moves it from 0 to 1,
     * and the acknowledgement that arrives at step 1 ends the sequence.
     */
    private int local_special_step;//当前的下发步骤:0是30B9，1是30BA
    /**
     * Both words are computed once in showEditDialog; power_high goes out first, and power_low is
     * kept until the first acknowledgement arrives.
     */
    private int power_high;
    private int power_low;
    /**
     * Gates the whole onReceive handler; it is cleared in onPause and set in onResume, so messages
     * that arrive while another screen is in front are dropped.
     */
    private boolean is_at = true;//当前页面是否处理接收到的数据
    /**
     * The five label lists are filled once in initBasicData, and a list index is the row's id;
     * only the meter type list needs translating to and from device codes.
     */
    private List<String> digital_meter_type_list = new ArrayList<>();
    private List<String> digital_meter_power_direction_list = new ArrayList<>();
    private List<String> power_limit_function_list = new ArrayList<>();
    private List<String> power_limit_ct_ratio_list = new ArrayList<>();
    private List<String> power_limit_mode_list = new ArrayList<>();
    /**
     * Holds the values returned by Modbus.dealCallRecv for the most recent complete read frame;
     * only indexes 0 to 4, 8 and 9 are read.
     */
    private int[] data_integers;//这个参数用来做本地接收后的数组解析
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;//适配器
    /**
     * Backing list of whichever choice dialog is open; it holds the same entity objects as one of
     * the five per-row lists below.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();//数据源
    private List<DialogChooseItemEntity> digital_meter_type_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> digital_meter_power_direction_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> power_limit_function_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> power_limit_ct_ratio_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> power_limit_mode_data_list = new ArrayList<>();
    /**
     * These five ids hold list indexes as strings, except that the meter type id is overwritten
     * with the device code just before it is sent.
     */
    private String choose_digital_meter_type_id;
    private String choose_digital_meter_power_direction_id;
    private String choose_power_limit_function_id;
    private String choose_power_limit_ct_ratio_id;
    private String choose_power_limit_mode_id;
    /**
     * Index into data_list of the currently marked item; it is used by the confirm button, and
     * stays 0 when no item is marked.
     */
    private int local_choose_position;//当前选择的position
    private AlertDialog dialog;//底部对话框
    private ImageView iv_report_choose;//报文选择
    private TextView tv_dialog_top_left_label;//对话框左边
    private TextView tv_dialog_top_center_label;//对话框中间
    private TextView tv_dialog_top_right_label;//对话框右边
    private XRecyclerView recyclerView;//滚动控件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each setter call below needs ButterKnife.bind to have run first, since the bound fields
        // are null until then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_limit_setting);
        ButterKnife.bind(this);
        // Pads the top bar so it sits below the status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_top).
                init();
        tvCenter.setText(getResources().getString(R.string.power_limit_label));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //最大馈入功率设置
        rlMaximumFeedinSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
        //数字表型号设置
        llDigitalMeterTypeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows open their dialog only once a read reply has filled the matching list, so
                // tapping before the first reply does nothing.
                if (digital_meter_type_data_list != null && digital_meter_type_data_list.size() > 0) {
                    showReportChooseDialog(0);
                }
            }
        });
        //数字表功率方向设置
        llDigitalMeterPowerDirectionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (digital_meter_power_direction_data_list != null && digital_meter_power_direction_data_list.size() > 0) {
                    showReportChooseDialog(1);
                }
            }
        });
        //功率限制功能设置
        llPowerLimitFunctionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (power_limit_function_data_list != null && power_limit_function_data_list.size() > 0) {
                    showReportChooseDialog(2);
                }
            }
        });
        //CT变比设置
        llPowerLimitCtRatioSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (power_limit_ct_ratio_data_list != null && power_limit_ct_ratio_data_list.size() > 0) {
                    showReportChooseDialog(3);
                }
            }
        });
        //功率限制模式设置
        llPowerLimitModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (power_limit_mode_data_list != null && power_limit_mode_data_list.size() > 0) {
                    showReportChooseDialog(4);
                }
            }
        });
        // Cleared here and not otherwise used in the code shown.
        all_data_frame_str.setLength(0);
        // The listener has to be registered before the delayed read below is sent, or the reply
        // would have no receiver.
        initBlueToothReceiveUtil();
        // Labels must exist before any reply is parsed, because controlDataAndView builds its
        // entities from these lists.
        initBasicData();
        //延时后读取参数
        is_continue = true;
        // onResume runs after onCreate and sets is_at back to true; frames that arrive during the
        // delay are still ignored, because local_type is 0 and is_continue is true, so neither
        // branch of onReceive acts on them.
        is_at = false;
        // The loading dialog is not cancelable; it is closed by hideLoading in fillDataView, in a
        // receive error, or in the connection failure callbacks.
        LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
        // After three seconds the read is sent; the state is reset inside the runnable so that
        // is_continue opens frame assembly only once the request has actually gone out.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    // Read mode: together with is_continue false, this lets the next frame with a
                    // legal header start the buffer.
                    local_type = 0;
                    is_continue = false;
                    is_at = true;
                    // The value argument is empty for a read; the parsed reply is expected to hold
                    // at least ten values, as controlDataAndView requires.
                    mvpPresenter.sendData(local_type, 45056, "");
                }
            }
        }, 3000);
    }

    @Override
    protected void onPause() {
        // Cleared before the superclass call so no callback handled during pause touches the
        // views.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Set again when the screen returns; any assembly state from before the pause is kept, so
        // a half-built frame can still be completed.
        is_at = true;
        super.onResume();
    }

    /**
     * Order matters: position i in each list must match the index the device reports, with the
     * meter type codes 0, 1, 2, 4, 6 and 8 stored at indexes 0 to 5.
     */
    private void initBasicData() {
        digital_meter_type_list.add(getString(R.string.hx_power_limit_meterType_00));
        digital_meter_type_list.add(getString(R.string.hx_power_limit_meterType_01));
        digital_meter_type_list.add(getString(R.string.hx_power_limit_meterType_02));
        // From here the device codes skip by two, so list index 3 holds code 4, index 4 holds code
        // 6 and index 5 holds code 8; the translation is done in controlDataAndView and in the
        // confirm handler.
        digital_meter_type_list.add(getString(R.string.hx_power_limit_meterType_04));
        digital_meter_type_list.add(getString(R.string.hx_power_limit_meterType_06));
        digital_meter_type_list.add(getString(R.string.hx_power_limit_meterType_08));
        digital_meter_power_direction_list.add(getString(R.string.hx_power_limit_direction_0));
        digital_meter_power_direction_list.add(getString(R.string.hx_power_limit_direction_1));
        power_limit_function_list.add(getString(R.string.hx_power_limit_function_0));
        power_limit_function_list.add(getString(R.string.hx_power_limit_function_1));
        power_limit_function_list.add(getString(R.string.hx_power_limit_function_2));
        power_limit_function_list.add(getString(R.string.hx_power_limit_function_3));
        // Nine CT ratio entries, more than five, so setDialogHeight caps this dialog at half the
        // screen height; the six-entry meter type dialog is capped the same way.
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_00));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_01));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_02));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_03));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_04));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_05));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_06));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_07));
        power_limit_ct_ratio_list.add(getString(R.string.hx_power_limit_function_CT_ratio_08));
        power_limit_mode_list.add(getString(R.string.hx_power_limit_mode_0));
        power_limit_mode_list.add(getString(R.string.hx_power_limit_mode_1));
    }

    @Override
    public OfflinePowerLimitContact.PowerLimitPresenter createPresenter() {
        // Called by the base class to supply mvpPresenter; the presenter receives this activity as
        // its view.
        return new OfflinePowerLimitPresenter(this);
    }

    /**
     * 展示设置单个参数的对话框
     */
    public void showEditDialog() {
        // ShowDialog shows the dialog and stores it in the static UtilAlertDialog.dialog, so that
        // field must be read immediately afterwards, before any other dialog replaces it.
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog, false);
        // Non-cancelable: the dialog closes only through the save button on valid input or through
        // the close button.
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText) edit_dialog.findViewById(R.id.et_value);
        // Pre-filled with the value currently shown, which after a read is the integer combined
        // from the two reply words.
        et_power.setText(tvMaximumFeedinSetting.getText().toString());
        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or non-numeric input shows the limit toast and returns with the dialog
                // still open and no state changed.
                local_power_value = et_power.getText().toString();
                if (TextUtils.isEmpty(local_power_value)) {
                    ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                    return;
                }
                // The parsed value is discarded; this call only validates, and the value is parsed
                // again below.
                try {
                    Float.parseFloat(local_power_value);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                    return;
                }
                // The screen shows the new value before the device acknowledges it; a failed write
                // leaves the edited text displayed.
                tvMaximumFeedinSetting.setText(local_power_value);
                edit_dialog.dismiss();
                //功率值分高位和低位两次下发
                local_type = 4;
                // Write mode, with the first message after sending to be skipped and the two-step
                // flag set so the acknowledgement handler continues with the low word.
                is_same = false;
                is_continue = false;
                is_special_type = true;
                local_special_step = 0;
                // The value is split into two 16-bit words; for example 100000 gives power_high 1
                // (100000/65536 = 1.53, truncated) and power_low 34464, and the read path rebuilds
                // 1*65536 + 34464 = 100000. Any fraction is dropped by the int casts, so 1500.7 is
                // sent as 0 and 1500.
                power_high = (int) (Float.parseFloat(local_power_value) / 65536);
                power_low = (int) (Float.parseFloat(local_power_value) % 65536);
                HexLog.e("当前value_30B9=" + power_high);
                HexLog.e("当前value_30BA=" + power_low);
                // Only the high word is sent here; the low word is sent from onReceive after this
                // write has been acknowledged.
                if (mvpPresenter != null) {
                    mvpPresenter.sendData(local_type, 12473, power_high + "");
                }
            }
        });
        // Closing discards the typed text and sends nothing; all write state stays as it was.
        tv_close = (TextView) edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_dialog.dismiss();
            }
        });
        // Clearing these flags and requesting a visible soft input makes the keyboard appear for
        // the EditText inside the dialog.
        edit_dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Pairs with addListener in initBlueToothReceiveUtil, so this activity's listener is
        // removed from the shared HexClientAPI instance when the activity is destroyed.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }

    /**
     * Kept in a field only so that onDestroy can remove the same listener instance that was added.
     */
    private IHexListener hexListener;

    /**
     * 初始化蓝牙接收类，这里需要注意对应正确的UUID不要用错了
     */
    public void initBlueToothReceiveUtil() {
        // The service and both characteristic UUIDs are set on HexClientAPI before init is called
        // on its instance.
        HexClientAPI.setUuidService(UUID
                .fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
        HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
        HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");
        // The same instance is used for both init and addListener below.
        HexClientAPI.getInstance().init(PowerLimitSettingActivity.this);
        // Every incoming message and connection event for this screen arrives through this
        // listener, which is assigned to the field in the same expression.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int errorNum) {
                super.onError(errorNum);
                // A connection error also ends the initial loading state, so the dialog does not
                // stay on screen.
                hideLoading();
                HexLog.e("蓝牙连接失败");
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            @Override
            public void onReceive(String data) {
                // The whole handler sits in one try block, so a short reply, bad hex or a missing
                // array index ends up in the catch below instead of crashing.
                try {
                    HexLog.e("onReceiver data=" + data);
                    // Dropped before any state changes, so a message skipped here never advances
                    // the write handshake or the frame assembly.
                    if (!is_at) {
                        return;
                    }
                    // Write path: every message is consumed here and the read-assembly code below
                    // is never reached while local_type is 4.
                    if (local_type == 4) {
                        // The first message after each write is skipped and only the second is
                        // compared with the stored reply; is_same is cleared again before every
                        // write.
                        if (!is_same) {//对应的缓存与当前数据不相同，说明没有应答
                            is_same = true;
                            return;
                        }
                        //证明数据有更改过了
                        if (Modbus.dealTeleRecv(
                                Modbus.hex2Bytes(data),
                                Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS
                                        .toUpperCase()))) {
                            // For a single-row write one acknowledgement is enough; returning to
                            // local_type 0 with is_continue true leaves later frames ignored until
                            // a new request is sent.
                            if (!is_special_type) {
                                //判断当前是单条下发
                                HexLog.e("修改单个参数成功");
                                ToastUtils.showToast(App.getInstance(), R.string.success);
                                // No new read is requested after success; the row text was already
                                // updated by the confirm handler.
                                local_type = 0;
                                is_continue = true;
                            } else {
                                //此时下发的是多个参数
                                if (local_special_step == 1) {
                                    HexLog.e("修改单个参数成功");
                                    ToastUtils.showToast(App.getInstance(), R.string.success);
                                    //恢复local_type
                                    local_type = 0;
                                    is_continue = true;
                                } else {
                                    // Re-arm for the second write, skipping one message again and
                                    // keeping the two-step flag set so its acknowledgement ends at
                                    // step 1.
                                    local_type = 4;
                                    is_same = false;
                                    is_continue = false;
                                    //继续发送第二条param_id=12474(0X30BA)的功率限制值低位
                                    local_special_step = 1;
                                    HexLog.e("当前value_30BA=" + power_low);
                                    if (mvpPresenter != null) {
                                        // Parameter 12474 follows 12473 used for the high word, so
                                        // the two words go to consecutive ids.
                                        mvpPresenter.sendData(4, 12474, power_low + "");
                                    }
                                }
                            }
                        } else {
                            // On failure local_type stays 4 and is_same stays true, so the next
                            // message received is compared against the stored reply again.
                            HexLog.e("修改单个参数失败");
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                        }
                        // Even after a success the message is not passed to the read assembly.
                        return;
                    }
                    // Read path: fragments are handled only between sending a read and completing
                    // its frame.
                    if (!is_continue) {
                        // A fragment with a legal frame header starts a new frame and discards
                        // anything buffered.
                        if (Modbus.checkRecvModbusRtuHeaderLegal(
                                Hex.decodeHex(data.toCharArray()), 1)) {//根据帧头判断是否为首帧
                            // Resetting the buffer here means a header arriving in the middle of a
                            // frame restarts assembly from that fragment.
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            // checkRecvModbusLegal returns 0 for a complete, valid frame; any
                            // other result leaves is_continue false and waits for more fragments.
                            int check = Modbus.checkRecvModbusLegal(
                                    Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            // default is listed before case 0, but switch matching does not depend
                            // on order, so 0 still reaches its own case.
                            switch (check) {
                                default:
                                    is_continue = false;
                                    break;
                                case 0:
                                    //说明是完整的一帧
                                    HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                    // Closing assembly before parsing means any extra fragments of
                                    // the same reply are ignored.
                                    is_continue = true;
                                    fillDataView();
                                    break;
                            }
                        } else {
                            // A fragment without a header is appended only when a frame has been
                            // started; stray fragments before any header are dropped.
                            if (data_frame_str.length() > 0) {
                                //接上第二帧的前部分
                                data_frame_str.append(data);
                                // The whole buffer is re-checked after every appended fragment, so
                                // a frame split into any number of pieces completes once the last
                                // piece arrives.
                                int check = Modbus.checkRecvModbusLegal(
                                        Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                switch (check) {
                                    default:
                                        // Incomplete so far; assembly stays open for the next
                                        // fragment.
                                        is_continue = false;
                                        break;
                                    case 0:
                                        HexLog.e("打印完整帧=" + data_frame_str.toString());
                                        is_continue = true;
                                        fillDataView();
                                        break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // The error path also dismisses the loading dialog, so a bad first reply does
                    // not leave the screen blocked.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }
            }

            @Override
            public void onSendResult(String data) {
                super.onSendResult(data);
                // Send results are only logged; success or failure of a write is decided by the
                // reply checked in onReceive.
                HexLog.e("result=" + data);
            }

            @Override
            public void onScanResult(BluetoothDevice device) {
                super.onScanResult(device);
                // Scan results are only logged here; nothing on this screen connects to a scanned
                // device.
                HexLog.e("当前搜索到的设备名称=" + device.getName());
            }

            @Override
            public void connectFail() {
                super.connectFail();
                HexLog.e("蓝牙连接失败");
                // Handled the same way as onError: the loading dialog is closed and a failure
                // toast is shown.
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }
        });
    }

    /**
     * 展示数据或者更改数据
     */
    private void fillDataView() {
        // Only a read reply is parsed and closes the loading dialog; with local_type 4 this method
        // does nothing.
        if (local_type == 0) {
            HexLog.e("local_type == 0时的完整帧=" + data_frame_str.toString());
            controlDataAndView();
            hideLoading();
        }
    }

    /**
     * 更改数据也可以表现
     */
    private void controlDataAndView() {
        // The whole assembled buffer is decoded again and parsed, and the values are kept in
        // data_integers.
        data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
        if (local_type == 0) {
            HexLog.e("local_type == 0回过来的完整帧=" + data_frame_str.toString());
            // Indexes 0 to 4 of the parsed reply select the five choice rows and indexes 8 (high
            // word) and 9 (low word) fill the feed-in field. The reply must therefore hold at
            // least ten values; a shorter one throws, and onReceive catches it.
            int position_one = data_integers[0];
            int position_two = data_integers[1];
            int position_three = data_integers[2];
            int position_four = data_integers[3];
            int position_five = data_integers[4];
            HexLog.e("当前position_one=" + position_one);
            HexLog.e("当前position_two=" + position_two);
            HexLog.e("当前position_three=" + position_three);
            HexLog.e("当前position_four=" + position_four);
            HexLog.e("当前position_five=" + position_five);
            // Feed-in value from two 16-bit words, for example data_integers[8] = 1 and
            // data_integers[9] = 34464 give 100000; the name power_limit_CT_value is only used for
            // this field.
            int power_limit_CT_value = data_integers[8] * 65536 + data_integers[9];
            HexLog.e("当前Power limit CT ratio的值=" + power_limit_CT_value);
            //装配数字表型号数据源
            digital_meter_type_data_list.clear();
            // Translates the device's meter code into a list index: 4 becomes 3, 6 becomes 4 and 8
            // becomes 5, while 0, 1 and 2 are kept. A code that matches no index leaves every
            // entry unmarked and the row text unchanged.
            if (position_one == 4) {
                position_one = 3;
            } else if (position_one == 6) {
                position_one = 4;
            } else if (position_one == 8) {
                position_one = 5;
            }
            // Each of the five loops rebuilds its list from scratch, with id equal to the index as
            // a string, and marks at most the one entry whose index equals the reported position.
            for (int i = 0; i < digital_meter_type_list.size(); i++) {
                DialogChooseItemEntity entity = new DialogChooseItemEntity();
                entity.setId(i + "");
                entity.setName(digital_meter_type_list.get(i));
                if (i == position_one) {
                    // These null checks look the view up again in the layout when the bound field
                    // is empty, before setting its text.
                    if (tvDigitalMeterTypeSetting == null) {
                        tvDigitalMeterTypeSetting = (TextView) findViewById(R.id.tv_digital_meter_type_setting);
                    }
                    tvDigitalMeterTypeSetting.setText(digital_meter_type_list.get(i));
                    // Stores the list index, not the device code; the confirm handler translates
                    // it again before sending.
                    choose_digital_meter_type_id = i + "";
                    entity.setIs_choose(true);
                } else {
                    entity.setIs_choose(false);
                }
                digital_meter_type_data_list.add(entity);
            }
            //装配数字表功率方向数据源
            digital_meter_power_direction_data_list.clear();
            for (int i = 0; i < digital_meter_power_direction_list.size(); i++) {
                DialogChooseItemEntity entity = new DialogChooseItemEntity();
                entity.setId(i + "");
                entity.setName(digital_meter_power_direction_list.get(i));
                // The direction list has two entries, so a reported value outside 0 and 1 marks
                // nothing.
                if (i == position_two) {
                    if (tvDigitalMeterPowerDirectionSetting == null) {
                        tvDigitalMeterPowerDirectionSetting = (TextView) findViewById(R.id.tv_digital_meter_power_direction_setting);
                    }
                    tvDigitalMeterPowerDirectionSetting.setText(digital_meter_power_direction_list.get(i));
                    choose_digital_meter_power_direction_id = i + "";
                    entity.setIs_choose(true);
                } else {
                    entity.setIs_choose(false);
                }
                digital_meter_power_direction_data_list.add(entity);
            }
            //装配功率限制功能数据源
            power_limit_function_data_list.clear();
            for (int i = 0; i < power_limit_function_list.size(); i++) {
                DialogChooseItemEntity entity = new DialogChooseItemEntity();
                entity.setId(i + "");
                entity.setName(power_limit_function_list.get(i));
                // The function list has four entries, indexes 0 to 3.
                if (i == position_three) {
                    if (tvPowerLimitFunctionSetting == null) {
                        tvPowerLimitFunctionSetting = (TextView) findViewById(R.id.tv_power_limit_function_setting);
                    }
                    tvPowerLimitFunctionSetting.setText(power_limit_function_list.get(i));
                    choose_power_limit_function_id = i + "";
                    entity.setIs_choose(true);
                } else {
                    entity.setIs_choose(false);
                }
                power_limit_function_data_list.add(entity);
            }
            //装配CT数据源
            power_limit_ct_ratio_data_list.clear();
            for (int i = 0; i < power_limit_ct_ratio_list.size(); i++) {
                DialogChooseItemEntity entity = new DialogChooseItemEntity();
                entity.setId(i + "");
                entity.setName(power_limit_ct_ratio_list.get(i));
                // Nine CT ratio entries, indexes 0 to 8.
                if (i == position_four) {
                    if (tvPowerLimitCtRatioSetting == null) {
                        tvPowerLimitCtRatioSetting = (TextView) findViewById(R.id.tv_power_limit_ct_ratio_setting);
                    }
                    tvPowerLimitCtRatioSetting.setText(power_limit_ct_ratio_list.get(i));
                    choose_power_limit_ct_ratio_id = i + "";
                    entity.setIs_choose(true);
                } else {
                    entity.setIs_choose(false);
                }
                power_limit_ct_ratio_data_list.add(entity);
            }
            //装配功率限制模式数据源
            power_limit_mode_data_list.clear();
            for (int i = 0; i < power_limit_mode_list.size(); i++) {
                DialogChooseItemEntity entity = new DialogChooseItemEntity();
                entity.setId(i + "");
                entity.setName(power_limit_mode_list.get(i));
                // Two mode entries, indexes 0 and 1.
                if (i == position_five) {
                    if (tvPowerLimitModeSetting == null) {
                        tvPowerLimitModeSetting = (TextView) findViewById(R.id.tv_power_limit_mode_setting);
                    }
                    tvPowerLimitModeSetting.setText(power_limit_mode_list.get(i));
                    choose_power_limit_mode_id = i + "";
                    entity.setIs_choose(true);
                } else {
                    entity.setIs_choose(false);
                }
                power_limit_mode_data_list.add(entity);
            }
            //从返回数据中计算最大馈入功率的值
            if (tvMaximumFeedinSetting == null) {
                tvMaximumFeedinSetting = (TextView) findViewById(R.id.tv_maximum_feedin_setting);
            }
            // Shown as a whole number; this is the text showEditDialog pre-fills into its input.
            tvMaximumFeedinSetting.setText(power_limit_CT_value + "");
        }
    }

    /**
     * 展示设置单个的对话框
     *
     * @param type
     */
    public void showReportChooseDialog(final int type) {
        // data_list is shared by all five choice types and is refilled with the chosen type's
        // entities. addAll copies references, so marking an item in this dialog also marks it in
        // the source list. Closing the dialog without confirming puts the earlier marks back.
        if (data_list != null && data_list.size() > 0) {
            // Only the references are cleared; the per-row lists keep their entities.
            data_list.clear();
        }
        // Types 0 to 4 match the row click listeners in onCreate: meter type, power direction,
        // limit function, CT ratio and limit mode.
        if (type == 0) {
            data_list.addAll(digital_meter_type_data_list);
        } else if (type == 1) {
            data_list.addAll(digital_meter_power_direction_data_list);
        } else if (type == 2) {
            data_list.addAll(power_limit_function_data_list);
        } else if (type == 3) {
            data_list.addAll(power_limit_ct_ratio_data_list);
        } else if (type == 4) {
            data_list.addAll(power_limit_mode_data_list);
        }
        //默认定位到当前已选的项
        local_choose_position = 0;
        // Snapshot of the marks taken before the user changes them, used by the left button to
        // undo.
        final boolean[] origin_choose = new boolean[data_list.size()];
        for (int i = 0; i < data_list.size(); i++) {
            origin_choose[i] = data_list.get(i).isIs_choose();
            if (data_list.get(i).isIs_choose()) {
                local_choose_position = i;
            }
        }
        // A new adapter is built on every open, bound to the shared data_list.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(this,
                data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity entity) {
                holder.setText(R.id.tv_report_type, entity.getName());
                if (entity.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        // A click marks exactly the tapped item and unmarks the rest, and stores the index for the
        // confirm button.
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                local_choose_position = position;
                for (int i = 0; i < data_list.size(); i++) {
                    if (i == position) {
                        data_list.get(i).setIs_choose(true);
                    } else {
                        data_list.get(i).setIs_choose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // As in showEditDialog, the static UtilAlertDialog.dialog has to be read right after
        // ShowDialog.
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left button cancels: the marks are put back from the snapshot, which also
                // restores the per-row lists that share these entities, and nothing is sent.
                for (int i = 0; i < data_list.size() && i < origin_choose.length; i++) {
                    data_list.get(i).setIs_choose(origin_choose[i]);
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这里做后续的单个参数下发
                if (type == 0) {
                    // Right button confirms: the id comes from the marked item, the row text
                    // changes at once, and the write state is armed before sending.
                    choose_digital_meter_type_id = data_list.get(local_choose_position).getId();
                    tvDigitalMeterTypeSetting.setText(data_list.get(local_choose_position).getName());
                    HexLog.e("当前选择的choose_digital_meter_type_id=" + choose_digital_meter_type_id);
                    // Single-parameter write: skip one message, then check the acknowledgement,
                    // without the two-step flow.
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    is_special_type = false;
                    //发送对应的参数
                    if (choose_digital_meter_type_id.equalsIgnoreCase("3")) {
                        // Turns the list index back into the device code: index 3 sends 4, index 4
                        // sends 6, index 5 sends 8, while 0 to 2 are sent unchanged.
                        // choose_digital_meter_type_id keeps the code afterwards.
                        choose_digital_meter_type_id = "4";
                    } else if (choose_digital_meter_type_id.equalsIgnoreCase("4")) {
                        choose_digital_meter_type_id = "6";
                    } else if (choose_digital_meter_type_id.equalsIgnoreCase("5")) {
                        choose_digital_meter_type_id = "8";
                    }
                    if (mvpPresenter != null) {
                        // Each row has its own parameter id, 12465 to 12469 in the same order as
                        // the types.
                        mvpPresenter.sendData(local_type, 12465, choose_digital_meter_type_id);
                    }
                } else if (type == 1) {
                    // Direction, function, CT ratio and mode ids are list indexes and are sent
                    // unchanged.
                    choose_digital_meter_power_direction_id = data_list.get(local_choose_position).getId();
                    tvDigitalMeterPowerDirectionSetting.setText(data_list.get(local_choose_position).getName());
                    HexLog.e("当前选择的choose_digital_meter_power_direction_id=" + choose_digital_meter_power_direction_id);
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    is_special_type = false;
                    //发送对应的参数
                    if (mvpPresenter != null) {
                        mvpPresenter.sendData(local_type, 12466, choose_digital_meter_power_direction_id);
                    }
                } else if (type == 2) {
                    choose_power_limit_function_id = data_list.get(local_choose_position).getId();
                    tvPowerLimitFunctionSetting.setText(data_list.get(local_choose_position).getName());
                    HexLog.e("当前选择的choose_power_limit_function_id=" + choose_power_limit_function_id);
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    is_special_type = false;
                    //发送对应的参数
                    if (mvpPresenter != null) {
                        mvpPresenter.sendData(local_type, 12467, choose_power_limit_function_id);
                    }
                } else if (type == 3) {
                    choose_power_limit_ct_ratio_id = data_list.get(local_choose_position).getId();
                    tvPowerLimitCtRatioSetting.setText(data_list.get(local_choose_position).getName());
                    HexLog.e("当前选择的choose_power_limit_ct_ratio_id=" + choose_power_limit_ct_ratio_id);
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    is_special_type = false;
                    //发送对应的参数
                    if (mvpPresenter != null) {
                        mvpPresenter.sendData(local_type, 12468, choose_power_limit_ct_ratio_id);
                    }
                } else if (type == 4) {
                    choose_power_limit_mode_id = data_list.get(local_choose_position).getId();
                    tvPowerLimitModeSetting.setText(data_list.get(local_choose_position).getName());
                    HexLog.e("当前选择的choose_power_limit_mode_id=" + choose_power_limit_mode_id);
                    local_type = 4;
                    is_same = false;
                    is_continue = false;
                    is_special_type = false;
                    //发送对应的参数
                    if (mvpPresenter != null) {
                        mvpPresenter.sendData(local_type, 12469, choose_power_limit_mode_id);
                    }
                }
                // The dialog closes right after sending; success or failure is shown later as a
                // toast from onReceive.
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        // A plain vertical list: pull refresh and load-more are switched off.
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height is set from the item count, after the list has been attached.
        setDialogHeight(data_list, dialog);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 设置dialog高度
     *
     * @param list
     * @param dialog
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        // getHeight on Display returns the display height in pixels and is used here to size the
        // dialog.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // More than five entries: the dialog takes half the display height and the list scrolls.
        // Five or fewer: the window wraps its content. For example, the nine CT ratios get half
        // height and the two modes wrap.
        if (list.size() > 5) {
            params.height = (int) (display.getHeight() * 0.5);
        }
        if (list.size() <= 5) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(params);
    }
}
