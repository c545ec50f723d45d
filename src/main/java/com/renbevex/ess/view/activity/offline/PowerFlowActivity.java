/*
 * Shows live power flow between PV, battery, grid and load for a Bluetooth device, choosing GATT
 * UUIDs and a polling plan from GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME. Timer tasks run on
 * the main looper and ask the presenter to send a request, recording its kind in
 * local_action_type. onReceive joins hex chunks into one Modbus frame in data_frame_str and
 * dispatches on that kind; most handlers then set the next kind and send again, so requests form
 * chains. Power results reach getPowerFlowDataResult, which fills the labels and restarts a
 * repeating task that moves a dot along each line according to the sign of its power. The flags
 * is_at and is_continue decide whether incoming chunks are used at all.
 */
package com.renbevex.ess.view.activity.offline;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.PowerFlowOffContact;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.PowerFlowOffPresenter;
import com.renbevex.ess.utils.ConvertUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.NewAlarmActivity;
import com.renbevex.ess.view.activity.offline.ksd.DataViewActivity;
import com.renbevex.ess.view.activity.offline.single_phase.DataViewGFActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.TextSwitchView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Acts as the presenter's PowerFlowView. getPowerFlowDataResult is the interface callback, and the
 * Bluetooth parsing code in this class also calls it directly with entities it builds from
 * register values. All request state lives in fields rather than in the presenter:
 * local_action_type, data_frame_str, is_continue and is_at.
 */
public class PowerFlowActivity extends RxMvpBaseActivity<PowerFlowOffContact.PowerFlowPresenter> implements PowerFlowOffContact.PowerFlowView {

    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.fl_gf)
    FrameLayout flGf;
    @BindView(R.id.ll_gf)
    LinearLayout llGf;
    @BindView(R.id.tv_gf_name)
    TextView tvGfName;
    @BindView(R.id.tv_gf_value)
    TextView tvGfValue;
    @BindView(R.id.fl_battery)
    FrameLayout flBattery;
    @BindView(R.id.ll_battery)
    LinearLayout llBattery;
    @BindView(R.id.tv_battery_name)
    TextView tvBatteryName;
    @BindView(R.id.tv_battery_value)
    TextView tvBatteryValue;
    @BindView(R.id.ll_line_one)
    LinearLayout llLineOne;
    @BindView(R.id.ll_line_two)
    LinearLayout llLineTwo;
    @BindView(R.id.fl_grid)
    FrameLayout flGrid;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    @BindView(R.id.tv_grid_name)
    TextView tvGridName;
    @BindView(R.id.tv_grid_value)
    TextView tvGridValue;
    @BindView(R.id.fl_charge)
    FrameLayout flCharge;
    @BindView(R.id.ll_charge)
    LinearLayout llCharge;
    @BindView(R.id.tv_charge_name)
    TextView tvChargeName;
    @BindView(R.id.tv_charge_value)
    TextView tvChargeValue;
    @BindView(R.id.ll_pf_action)
    LinearLayout llPfAction;
    @BindView(R.id.tv_power_flow_action)
    TextView tvPowerFlowAction;
    @BindView(R.id.tv_power_flow_detail)
    TextView tvPowerFlowDetail;
    /**
     * The *Test images are the dots that the translate*Animation methods move along the lines.
     * Each *TestBack image carries the opposite direction on the same line. Each translate method
     * shows the dot for the chosen direction and hides the other; getPowerFlowDataResult hides
     * both before a new cycle.
     */
    @BindView(R.id.iv_battery_test)
    ImageView ivBatteryTest;
    @BindView(R.id.iv_battery_test_back)
    ImageView ivBatteryTestBack;
    @BindView(R.id.iv_grid_test)
    ImageView ivGridTest;
    @BindView(R.id.iv_grid_test_back)
    ImageView ivGridTestBack;
    @BindView(R.id.iv_charge_test)
    ImageView ivChargeTest;
    @BindView(R.id.iv_gf_test)
    ImageView ivGfTest;
    @BindView(R.id.iv_gf_test_back)
    ImageView ivGfTestBack;
    @BindView(R.id.iv_gf)
    ImageView ivGf;
    @BindView(R.id.tv_bottom_update_time)
    TextView tvBottomUpdateTime;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;
    @BindView(R.id.iv_line_battery)
    ImageView ivLineBattery;
    @BindView(R.id.iv_line_grid)
    ImageView ivLineGrid;
    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.iv_grid)
    ImageView ivGrid;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.iv_line_charge)
    ImageView ivLineCharge;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    /**
     * The width and height of this line image set the distance every dot travels. They are read
     * once in onWindowFocusChanged, so a later change in the size of the layout is not picked up.
     */
    @BindView(R.id.iv_line_pv)
    ImageView ivLinePv;
    @BindView(R.id.tv_device_wifi_status_desc)
    TextView tvDeviceWifiStatusDesc;
    /**
     * These are the width and height of ivLinePv after layout. Every path adds small pixel offsets
     * to them. For example, PV flag 0 moves right by animation_width + 3 and then down by
     * animation_height.
     */
    private float animation_width;
    private float animation_height;
    /**
     * Tracks whether the llPfAction menu is open. The header button on non-KS, non-GF names
     * toggles it, and either menu item sets it back to false when it hides the menu.
     */
    private boolean isShow = false;
    /**
     * The size of ivGfTest after layout. It adjusts where the dots end: fractions such as a third
     * of the width or three quarters of the height are added to the travel distances so a dot
     * stops against the icon.
     */
    private float point_image_width;
    private float point_image_height;

    /**
     * Durations in milliseconds. gradual_time is given to the alpha animators. rotate_time is the
     * 50 ms turn between the two legs of each path.
     */
    private static final int gradual_time = 50;
    private static final int rotate_time = 50;
    /**
     * Each path runs leg, turn, leg: 800 + 50 + 800 = 1650 ms. That ends before animation_time
     * (1900 ms), the period at which task2 resets and replays every dot, leaving 250 ms at the end
     * position.
     */
    private static final int duration_time = 800;
    private static final int animation_time = 1900;
    /**
     * request_time is the period of task in startTimeTask, whose first run comes after 3000 ms.
     * request_again_time is the period of task3 in onResume, whose first run comes after 1000 ms.
     */
    private static final int request_time = 20000;
    private static final int request_again_time = 15000;

    /**
     * task polls KS, BLE-GF and BLT devices, task2 replays the flow animations, and task3 polls
     * every other name. All three are scheduled on timer. Its single background thread only posts
     * Runnables to the main looper, so the fields they touch are changed on the main thread.
     */
    private TimerTask task;
    private TimerTask task2;
    private TimerTask task3;
    private Timer timer;
    /**
     * One AnimatorSet per line: 3 for PV, 4 for battery, 5 for grid and 6 for load. Each translate
     * method stores a new set in its field; getPowerFlowDataResult, onPause and onDestroy cancel
     * whatever set is stored.
     */
    private AnimatorSet animatorSetGroup3;
    private AnimatorSet animatorSetGroup4;
    private AnimatorSet animatorSetGroup5;
    private AnimatorSet animatorSetGroup6;
    /**
     * The start coordinates of each dot, read once after layout. Before every run, the translate
     * methods call setX and setY with them. A one-value ObjectAnimator starts from the current
     * translation, so this reset gives every run the same start and distance.
     */
    private float pv_point_x;
    private float pv_point_y;
    private float battery_point_x;
    private float battery_point_y;
    private float grid_point_x;
    private float grid_point_y;
    private float load_point_x;
    private float load_point_y;
    /**
     * The start coordinates of the *TestBack dots, used by the flag 1 branches of the translate
     * methods. The battery value has 45 px added in onWindowFocusChanged.
     */
    private float pv_point_back_x;
    private float pv_point_back_y;
    private float battery_point_back_x;
    private float battery_point_back_y;
    private float grid_point_back_x;
    private float grid_point_back_y;
    private boolean is_on_screen;
    @BindView(R.id.iv_power_flow_wifi)
    ImageView ivPowerFlowWifi;
    @BindView(R.id.tv_device_type_desc)
    TextSwitchView tvDeviceTypeDesc;
    /**
     * Formats the kW labels with exactly three decimals, so 1.5 is shown as 1.500. Rounding past
     * the third decimal follows DecimalFormat's default mode.
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.000");
    private boolean is_first_execute = true;
    /**
     * Makes onWindowFocusChanged record positions and sizes only on its first call. Later focus
     * changes would otherwise read the dots' moved positions as new starts.
     */
    private boolean is_init = true;
    /**
     * Cleared in onResume before task3 is scheduled, and set whenever a type 2 reply has been
     * parsed.
     */
    private boolean is_first_back;
    /**
     * Set in onDestroy. From then on getPowerFlowDataResult skips all label and animation updates,
     * but it still runs its final KS request block.
     */
    private boolean is_finish;
    /**
     * Readings cached by the single-phase chain (types 6 to 9), so setSinglePhaseLoadDataAndView
     * can build one entity from four separate replies. The power values are register values times
     * 0.001; the SOC is the raw register value.
     */
    private double local_pv_data;
    private double local_battery_data;
    private double local_battery_soc_data;
    private double local_grid_data;
    private double local_load_data;

    /**
     * While false, onReceive drops every chunk. It is set false by onPause and by each click that
     * opens another screen. It is set true again when a timer task runs or getMeterTypeDataAndView
     * runs.
     */
    private boolean is_at = true;


    /**
     * Hex text of the reply being assembled. A chunk with a legal Modbus header restarts it and
     * later chunks are appended. The timer tasks and getMeterTypeDataAndView clear it. The name
     * parsers read the data bytes from it, not from the byte array they are passed.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * False means a reply is awaited and incoming chunks are processed. onReceive sets it true
     * once a complete frame is parsed, and every send sets it back to false. Chunks that arrive
     * after a complete frame and before the next request are therefore ignored.
     */
    private boolean is_continue;
    /**
     * Holds only the first chunk of the current reply. It is cleared each time a new header
     * arrives, and later chunks are not added to it.
     */
    private List<byte[]> local_bts_list = new ArrayList<>();
    /**
     * Set false when a request is sent and true when its complete frame arrives. The timer tasks
     * and getMeterTypeDataAndView set it true just before testing it, so their test depends only
     * on mvpPresenter.
     */
    private boolean is_receive_ok = true;
    /**
     * The kind of the outstanding request, which onReceive uses to pick the parser. It starts at
     * 2, the request whose reply getMeterTypeDataAndView handles.
     */
    private int local_action_type = 2;
    /**
     * Register values of the last complete frame, from Modbus.dealCallRecv. Parsers index into it
     * by register offset, for example 28 for the status in getPowerFlowData.
     */
    private int[] data_integers;
    private byte[] bts;
    /**
     * Set when a type 1 reply is parsed. The delayed check in sendGetSignalAction sends type 5
     * only while this is false. The shown code never sets it back to false.
     */
    private boolean wifi_frame_is_receive;
    /**
     * After getMeterTypeDataAndView this is either 0 or 3. getPowerFlowDataResult uses 0 to make
     * any nonzero grid power run the flag 1 grid animation.
     */
    private int meter_type;
    /**
     * Text for each alarm or error bit, filled once by initBasicResource. The order in which
     * initBasicResource adds entries is what maps a bit position to its text.
     */
    private List<String> dsp_arm_str_list = new ArrayList<>();
    private List<String> dsp_error_str_list = new ArrayList<>();
    private List<String> arm_arm_str_list = new ArrayList<>();
    private List<String> arm_error_str_list = new ArrayList<>();
    private List<String> gf_error_str_list = new ArrayList<>();

    /**
     * The text from the type 13 reply plus one trailing space. getOdmSn2 puts it in front of the
     * type 14 text in the title.
     */
    private String ODMSN;

    private String id;
    private String station_id;
    /**
     * The first four characters of the converted type 11 reply.
     */
    private String sn;
    /**
     * The last status code as a string. It is "-1" when a reply carried no status, or before the
     * single-phase chain has read one.
     */
    private String local_device_status;
    /**
     * Text from the type 16 reply. The title shows gf_sn followed by this value.
     */
    private String gf_model;
    /**
     * Text from the type 15 reply. The settings button passes it to SettingCenterActivity under
     * "models".
     */
    private String gf_sn;


    /**
     * Wires the header and the click targets according to the device name. It then loads the
     * bit-text lists, creates the shared Timer and registers the Bluetooth listener. Polling does
     * not start here: onResume schedules it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_flow_offline);
        headLayout.showTitle(R.string.power_flow_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Names containing BLE-GF, KS or 0123456789 get a settings button that opens
        // SettingCenterActivity directly. Every other name gets a button that toggles the
        // llPfAction menu instead.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            headLayout.showRightImageButton(R.drawable.setting_icon, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // gf_sn stays null until a type 15 reply has been parsed, so an early tap
                    // passes null under "models".
                    bundle.putString("models", gf_sn);
                    // Clearing is_at makes onReceive drop replies while another screen is in
                    // front. onPause also stops the timers, and the tasks onResume schedules set
                    // is_at back to true when they first run.
                    is_at = false;
                    toActivity(SettingCenterActivity.class, bundle);
                }
            });
        } else {
            // The menu holds two items, settings and detail. The toggle flips isShow and sets the
            // menu's visibility to match.
            headLayout.showRightImageButton(R.drawable.actions_2x, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        isShow = !isShow;
                        llPfAction.setVisibility(View.GONE);
                    } else {
                        isShow = !isShow;
                        llPfAction.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
        // Both menu items hide the menu and reset isShow before navigating, so the menu is closed
        // when the user returns.
        tvPowerFlowAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llPfAction.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                isShow = false;
                is_at = false;
                toActivity(SettingCenterActivity.class, bundle);
            }
        });
        tvPowerFlowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llPfAction.setVisibility(View.GONE);
                isShow = false;
                is_at = false;
                toActivity(com.renbevex.ess.view.activity.offline.ODMDetailActivity.class);
            }
        });
        // Opens the alarm screen that matches the device family. The last branch covers every name
        // without KS, 0123456789 or BLE-GF.
        tvBottomStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
                    Bundle bundle = new Bundle();
                    is_at = false;
                    toActivity(NewAlarmActivity.class);
                } else if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                    Bundle bundle = new Bundle();
                    is_at = false;
                    toActivity(GFAlarmActivity.class);
                } else {
                    is_at = false;
                    toActivity(AlarmActivity.class);
                }
            }
        });
        // Tapping a node icon opens a data screen with type 0, 1, 2 or 3 for iv_gf, iv_battery,
        // iv_grid and iv_charge. KS or 012345678901 names open DataViewActivity, BLE-GF names open
        // DataViewGFActivity, and other names do nothing.
        findViewById(R.id.iv_gf).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    is_at = false;
                    toActivity(DataViewActivity.class, bundle);
                }
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    is_at = false;
                    toActivity(DataViewGFActivity.class, bundle);
                }
            }
        });
        findViewById(R.id.iv_battery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    is_at = false;
                    toActivity(DataViewActivity.class, bundle);
                }
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                    Bundle bundle = new Bundle();
                    is_at = false;
                    bundle.putInt("type", 1);
                    toActivity(DataViewGFActivity.class, bundle);
                }
            }
        });
        findViewById(R.id.iv_grid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    is_at = false;
                    toActivity(DataViewActivity.class, bundle);
                }
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    is_at = false;
                    toActivity(DataViewGFActivity.class, bundle);
                }
            }
        });
        findViewById(R.id.iv_charge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 3);
                    is_at = false;
                    toActivity(DataViewActivity.class, bundle);
                }
                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                    Bundle bundle = new Bundle();
                    is_at = false;
                    bundle.putInt("type", 3);
                    toActivity(DataViewGFActivity.class, bundle);
                }
            }
        });
        // The lists must be filled before any reply is parsed, because the alarm parsers index
        // into them. The Timer must exist before onResume, whose task3 branch schedules on timer
        // without checking it for null.
        initBasicResource();
        timer = new Timer();
        // Sets the UUIDs and listener for this device family. Chunks can reach onReceive from this
        // point, but they are only used once a request has been sent.
        initBlueToothReceiveUtil();

    }

    /**
     * 初始化 基础资源包括故障信息字符串资源和警告字符串信息资源
     */
    private void initBasicResource() {
        // The list index is the bit number. dsp_arm_str_list gets five entries, for bits 0 to 4 of
        // register 61 in getKsdPowerFlowData.
        dsp_arm_str_list.add(getResources().getString(R.string.hx_dsp_alarm_0));
        dsp_arm_str_list.add(getResources().getString(R.string.hx_dsp_alarm_1));
        dsp_arm_str_list.add(getResources().getString(R.string.hx_dsp_alarm_2));
        dsp_arm_str_list.add(getResources().getString(R.string.hx_dsp_alarm_3));
        dsp_arm_str_list.add(getResources().getString(R.string.hx_dsp_alarm_4));

        // Thirty-two entries, from 00 to 31. getKsdPowerFlowData maps bit i of register 63 to
        // index i and bit i of register 62 to index i + 16.
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_00));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_01));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_02));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_03));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_04));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_05));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_06));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_07));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_08));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_09));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_10));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_11));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_12));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_13));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_14));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_15));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_16));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_17));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_18));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_19));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_20));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_21));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_22));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_23));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_24));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_25));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_26));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_27));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_28));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_29));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_30));
        dsp_error_str_list.add(getResources().getString(R.string.hx_dsp_error_31));

        // Eight texts for the bits of the high byte of register 70 in getKsdPowerFlowData.
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_0));
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_1));
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_2));
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_3));
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_4));
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_5));
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_6));
        arm_arm_str_list.add(getResources().getString(R.string.hx_arm_alarm_7));

        // A single text, at index 0, for the low byte of register 70.
        arm_error_str_list.add(getResources().getString(R.string.hx_arm_error_0));

        // Thirty entries, in which hx_gf_error_code_6 appears three times, code_9 three times and
        // code_12 five times. The list index therefore runs ahead of the resource suffix. Index 9
        // gives code_7, index 16 to 20 give code_12, and index 27 gives code_19.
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

    /**
     * Positions and sizes are read here, not in onCreate, because views report zero size before
     * layout. is_init limits the read to the first focus change, so the values stay the layout
     * start points even after the dots have moved.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        HexLog.e("onWindowFocusChanged执行");
        if (is_init) {
            is_init = false;
            // The travel distance for every path is taken from ivLinePv, so the PV, battery and
            // grid lines share the same width and height.
            animation_width = ivLinePv.getWidth();
            animation_height = ivLinePv.getHeight();
            pv_point_x = ivGfTest.getX();
            pv_point_y = ivGfTest.getY();
            pv_point_back_x = ivGfTestBack.getX();
            pv_point_back_y = ivGfTestBack.getY();
            point_image_width = ivGfTest.getWidth();
            point_image_height = ivGfTest.getHeight();
            // The battery starts are shifted right by 15 px and 45 px from their layout positions.
            // The battery end values add their own offsets, +45 for flag 0 and +15 for flag 1.
            battery_point_x = ivBatteryTest.getX() + 15;
            battery_point_y = ivBatteryTest.getY();
            battery_point_back_x = ivBatteryTestBack.getX() + 45;
            battery_point_back_y = ivBatteryTestBack.getY();
            grid_point_x = ivGridTest.getX();
            grid_point_y = ivGridTest.getY();
            grid_point_back_x = ivGridTestBack.getX();
            grid_point_back_y = ivGridTestBack.getY();
            load_point_x = ivChargeTest.getX();
            load_point_y = ivChargeTest.getY();
        }
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * 负载抖动
     *
     * @param view
     */
    public void translateLoadAnimation(final ImageView view) {
        // Plays the load path on view: down, a 270 degree turn, then right. Every caller passes
        // ivChargeTest, so the reset below and the animation act on the same image. For example,
        // with animation_height 100 and a 20 px dot it moves down 100 + 15 = 115 px, turns in 50
        // ms, then moves right by animation_width.
        try {
            // The rotation and position are reset first, because the last run left the dot turned
            // 270 degrees at its end point.
            ivChargeTest.setRotation(0);
            ivChargeTest.setX(load_point_x);
            ivChargeTest.setY(load_point_y);
            HexLog.e("ivChargeTest.getX=" + ivChargeTest.getX());
            HexLog.e("ivChargeTest.gety=" + ivChargeTest.getY());
            ivChargeTest.setVisibility(View.VISIBLE);
            // A new set replaces the field each time. getPowerFlowDataResult cancels the previous
            // set before task2 calls this again.
            animatorSetGroup6 = new AnimatorSet();
            ObjectAnimator rotationAnimator_down = ObjectAnimator.ofFloat(view, "rotation", 0f, 270f);
            ValueAnimator alphaAnimator_down = ObjectAnimator.ofFloat(ivCharge, "alpha", 0.5f, 1f);
            // With a single target value, the animator starts from the view's current
            // translationX. setX has just put the dot back at its start, so every run covers the
            // same distance.
            ObjectAnimator translationAnimator_down = ObjectAnimator
                    .ofFloat(view, "translationX", animation_width);
            translationAnimator_down.setDuration(duration_time);
            // Downward travel is animation_height plus three quarters of the dot height, so the
            // dot ends past the line's end by most of its own size.
            ObjectAnimator translationAnimator_down2 = ObjectAnimator
                    .ofFloat(view, "translationY", animation_height+point_image_height*3/4.f);
            translationAnimator_down2.setDuration(duration_time);
            //控制转向动作的时间
            rotationAnimator_down.setDuration(rotate_time);
            //控制顶部渐变动作的时间
            alphaAnimator_down.setDuration(gradual_time);
            //先下移 再转向 再横移
            animatorSetGroup6.playSequentially(translationAnimator_down2,rotationAnimator_down, translationAnimator_down);
            animatorSetGroup6.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            //开始动画
            animatorSetGroup6.start();
        } catch (Exception e) {
            // A failure while building or starting the animation is only printed. The dot stays
            // where the reset put it, visible.
            e.printStackTrace();
        }
    }

    /**
     * Stops polling and the current flow animations when the screen is hidden. With is_at and
     * is_continue false, any reply still arriving is discarded. onResume schedules fresh tasks.
     */
    @Override
    protected void onPause() {
        is_at = false;
        is_continue = false;
        // Tasks are cancelled and set to null so that onResume and startTimeTask create new ones.
        // A cancelled TimerTask cannot be scheduled again.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (task3 != null) {
            task3.cancel();
            task3 = null;
        }
        if (animatorSetGroup3 != null) {
            animatorSetGroup3.cancel();
            animatorSetGroup3 = null;
        }
        if (animatorSetGroup4 != null) {
            animatorSetGroup4.cancel();
            animatorSetGroup4 = null;
        }
        if (animatorSetGroup5 != null) {
            animatorSetGroup5.cancel();
            animatorSetGroup5 = null;
        }
        if (animatorSetGroup6 != null) {
            animatorSetGroup6.cancel();
            animatorSetGroup6 = null;
        }
        super.onPause();
    }

    /**
     * Chooses the polling plan by device name each time the screen returns. KS or 012345678901
     * names poll type 4. BLE-GF or BLT names poll the single-phase chain from type 6. Any other
     * name polls type 2 through task3.
     */
    @Override
    protected void onResume() {
        HexLog.e("当前设备GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME=" + GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME);
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("012345678901")) {
            startTimeTask(4);
        } else {
            // For BLE-GF the single-phase chain goes 6, 7, 8, 9, then 10, 15, 16, 17. For a BLT
            // name without BLE-GF, the chain after the load step continues with the wifi request,
            // type 1.
            if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLT")) {
                startTimeTask(6);
            } else {
                is_first_back = false;
                if (task3 != null) {
                    task3.cancel();
                    task3 = null;
                }
                // Any earlier task3 is cancelled before the new one is made, so only one
                // meter-type poll runs at a time.
                task3 = new TimerTask() {
                    @Override
                    public void run() {
                        HexLog.e("task3执行");
                        new Handler(getMainLooper())
                                .post(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            data_frame_str.setLength(0);
                                            // is_at and is_receive_ok are set true just before the
                                            // check, so the branch runs whenever the presenter
                                            // exists. Type 2 is sent through sendDataByType, while
                                            // every other request in this class uses sendData or
                                            // sendWifiSignalData.
                                            is_at = true;
                                            is_receive_ok = true;
                                            if (is_at == true && mvpPresenter != null) {
                                                is_receive_ok = false;
                                                is_continue = false;
                                                local_action_type = 2;
                                                mvpPresenter.sendDataByType(local_action_type);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                });
                    }
                };
                // The first request goes out 1000 ms after resume, then one every 15000 ms. Each
                // one restarts the 2 → 0 or 3 → 1 → 5 → 13 → 14 chain.
                timer.schedule(task3, 1000, request_again_time);
            }
        }

        super.onResume();
    }

    /**
     * 网格抖动
     *
     * @param view
     */
    public void translateGridAnimation(final ImageView view, int phone_flag) {
        // Flag 0 moves ivGridTest right by animation_width + 3, turns 270 degrees, then moves up
        // by animation_height. Any other flag moves ivGridTestBack down by animation_height plus
        // three quarters of the dot height plus 3, turns -270 degrees, then moves left by
        // animation_width plus a third of the dot width.
        try {
            // Only the dot for the chosen direction is reset and made visible. The other one is
            // hidden, so a change of direction between cycles leaves no dot behind.
            if (phone_flag == 0) {
                ivGridTest.setRotation(0);
                ivGridTest.setX(grid_point_x);
                ivGridTest.setY(grid_point_y);
                HexLog.e("ivGridTest.getX=" + ivGridTest.getX());
                HexLog.e("ivGridTest.gety=" + ivGridTest.getY());
                ivGridTest.setVisibility(View.VISIBLE);
                ivGridTestBack.setVisibility(View.INVISIBLE);
            } else {
                ivGridTestBack.setRotation(0);
                ivGridTestBack.setX(grid_point_back_x);
                ivGridTestBack.setY(grid_point_back_y);
                HexLog.e("ivGridTestBack.getX=" + ivGridTestBack.getX());
                HexLog.e("ivGridTestBack.gety=" + ivGridTestBack.getY());
                ivGridTest.setVisibility(View.INVISIBLE);
                ivGridTestBack.setVisibility(View.VISIBLE);
            }

            animatorSetGroup5 = new AnimatorSet();
            // The flag chooses both the leg order and the signs. Flag 0 goes across first, while
            // the other flag goes vertical first.
            if (phone_flag == 0) {
                ObjectAnimator translationAnimator_down = ObjectAnimator
                        .ofFloat(view, "translationX", animation_width + 3);
                translationAnimator_down.setDuration(duration_time);
                ObjectAnimator translationAnimator_down2 = ObjectAnimator
                        .ofFloat(view, "translationY", -animation_height);
                translationAnimator_down2.setDuration(duration_time);

                ObjectAnimator rotationAnimator_down = ObjectAnimator.ofFloat(view, "rotation", 0f, 270f);
                ValueAnimator alphaAnimator_down = ObjectAnimator.ofFloat(ivCenter, "alpha", 0.5f, 1f);
                rotationAnimator_down.setDuration(rotate_time);
                alphaAnimator_down.setDuration(gradual_time);
                animatorSetGroup5.playSequentially(translationAnimator_down, rotationAnimator_down, translationAnimator_down2);

            } else {
                // A negative angle turns the dot the other way, so it faces along the reverse
                // path.
                ObjectAnimator rotationAnimator_down = ObjectAnimator.ofFloat(view, "rotation", 0f, -270f);
                ValueAnimator alphaAnimator_down = ObjectAnimator.ofFloat(ivGrid, "alpha", 0.5f, 1f);
                ObjectAnimator translationAnimator_down = ObjectAnimator
                        .ofFloat(view, "translationX", -animation_width - point_image_width / 3);
                translationAnimator_down.setDuration(duration_time);
                ObjectAnimator translationAnimator_down2 = ObjectAnimator
                        .ofFloat(view, "translationY", animation_height+point_image_height*3/4.f+3);
                translationAnimator_down2.setDuration(duration_time);

                rotationAnimator_down.setDuration(rotate_time);
                alphaAnimator_down.setDuration(gradual_time);
                animatorSetGroup5.playSequentially(translationAnimator_down2,rotationAnimator_down,  translationAnimator_down);
            }

            animatorSetGroup5.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            //开始动画
            animatorSetGroup5.start();

        } catch (Exception e) {
            // A failure while building the set is only printed. The reset dot stays visible where
            // it was placed.
            e.printStackTrace();
        }
    }

    /**
     * Returns a without leading zeros, for its low 16 bits only. The bits are appended lowest
     * first and then reversed. For example, a = 5 builds 1010000000000000, which reverses to
     * 0000000000000101, and indexOf("1") = 13 leaves "101". It needs a nonzero low half: with no
     * '1', indexOf gives -1 and substring throws.
     */
    private String getSimpleBinString(int a) {
        StringBuilder sb = new StringBuilder();
        int b = 0x01;
        for (int i = 0; i < 16; i++) {
            sb.append(a & b);
            a >>>= 1;
        }
        return sb.substring(sb.reverse().indexOf("1"));
    }

    /**
     * Returns the 32-bit two's-complement binary text of a, highest bit first. Java masks an int
     * shift count to five bits, so k = -1, -2, ..., -32 shift by 31, 30, ..., 0. Adding 48 turns 0
     * or 1 into '0' or '1'. For example, convert(5) is 29 zeros followed by 101, and convert(-1)
     * is 32 ones.
     */
    public static String convert(int a) {
        char[] val = new char[32];
        for (int i = 0, k = -1; i < val.length; i++, k--) {
            val[i] = (char) ((a >> k & 1) + 48);
        }
        return new String(val);
    }

    /**
     * 发送获取当前Wifi信号的帧
     */
    public void sendGetSignalAction() {
        // Starts the wifi step for names that are not KS and not BLE-GF. Its reply goes to
        // getWifiSignalDataAndView, and the type 5 request follows. Ten seconds later on the main
        // looper, if no type 1 reply has ever been parsed, type 5 is sent directly so the chain
        // still reaches the status and name requests.
        if (mvpPresenter != null) {
            local_action_type = 1;
            is_continue = false;
            is_receive_ok = false;
            mvpPresenter.sendWifiSignalData(1, 12416, "");
        }
        // The delayed check does not look at is_at, so it can send type 5 after the screen has
        // moved on. The reply is then dropped by onReceive.
        new Handler(Looper.getMainLooper())
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!wifi_frame_is_receive) {
                            if (mvpPresenter != null) {
                                HexLog.e("10秒后获取wifi信号的帧依然没有回复");
                                is_continue = false;
                                local_action_type = 5;
                                is_receive_ok = false;
                                mvpPresenter.sendData(local_action_type);
                            }
                        }
                    }
                }, 10000);
    }

    /**
     * 发送获取设备锁定状态的帧
     */
    public void sendGetDeviceStatusAction() {
        // Starts the BLE-GF status step. The type 10 reply goes to
        // setSinglePhaseStatusDataAndView, which continues with 15, 16 and 17.
        if (mvpPresenter != null) {
            local_action_type = 10;
            is_continue = false;
            is_receive_ok = false;
            HexLog.e("走的这里qwe");
            mvpPresenter.sendData(local_action_type);
        }
    }

    /**
     * 有符号int 32转换算法
     */
    public double s32Action(double d) {
        // Reads an unsigned 32-bit value as signed: values below 2^31 pass through, and the rest
        // lose 2^32, so 4294967295 becomes -1. Callers build the input as high * 65536 + low in
        // int arithmetic, which already wraps a high word of 0x8000 or more to a negative int. For
        // example, high 0xFFFF and low 0xFFFE arrive as -2 and pass through.
        double D = d;
        if (d < Math.pow(2, 31)) {
            D = d;
        } else {
            D = d - Math.pow(2, 32);
        }
        return D;
    }

    /**
     * 获取KS设备全局系列数据
     *
     * @return
     */
    public PowerFlowEntity getKsdPowerFlowData(int[] data_integers) {
        // Builds an entity from a KS register block. PV is the sum of twelve signed 32-bit pairs
        // and grid is the pair at 57 and 58, both divided by 1000 with no other scaling; battery
        // and load are fixed at "0". Blocks longer than 64 registers also carry the status and, in
        // status 4 or 5, the alarm and error text.
        PowerFlowEntity powerFlowEntity = new PowerFlowEntity();
        powerFlowEntity.setMsg_code("operate.success");
        powerFlowEntity.setMessage("success");
        // The pairs start at 0, 4, ..., 32, four registers apart, then at 40, 42 and 44, two
        // apart. Each pair is high word then low word. For example, registers 0 and 1 holding 0
        // and 1500, with all others zero, give pv_data 1500 and a PV label of 1.500kW.
        double pv1_data = s32Action(data_integers[0] * 65536 + data_integers[1]);
        double pv2_data = s32Action( data_integers[4] * 65536 + data_integers[5]);
        double pv3_data = s32Action(data_integers[8] * 65536 + data_integers[9]);
        double pv4_data = s32Action( data_integers[12] * 65536 + data_integers[13]);
        double pv5_data = s32Action(data_integers[16] * 65536 + data_integers[17]);
        double pv6_data = s32Action(data_integers[20] * 65536 + data_integers[21]);
        double pv7_data = s32Action( data_integers[24] * 65536 + data_integers[25]);
        double pv8_data = s32Action( data_integers[28] * 65536 + data_integers[29]);
        double pv9_data = s32Action(data_integers[32] * 65536 + data_integers[33]);
        double pv10_data = s32Action(data_integers[40] * 65536 + data_integers[41]);
        double pv11_data = s32Action( data_integers[42] * 65536 + data_integers[43]);
        double pv12_data = s32Action( data_integers[44] * 65536 + data_integers[45]);
        double pv_data = pv1_data + pv2_data + pv3_data + pv4_data + pv5_data + pv6_data
                + pv7_data + pv8_data + pv9_data
                + pv10_data + pv11_data + pv12_data;
        HexLog.e("当前pv数据值=" + pv_data);
        //电网的功率 单位  W
        double grid_data = s32Action( data_integers[57] * 65536 + data_integers[58]);
        HexLog.e("当前grid数据值=" + grid_data);

        PowerFlowEntity.DataBean dataBean = new PowerFlowEntity.DataBean();
        // Blocks of 64 registers or fewer leave the status at "-1". getPowerFlowDataResult shows
        // "------" in green for that value.
        if (data_integers.length > 64) {
            //获取到设备状态数据了
            int ksd_status = data_integers[64] >> 8;
            // The status is the high byte of register 64, so 0x0500 gives 5 and 0x04FF gives 4.
            HexLog.e("当前ksdStatus=" + ksd_status);
            StringBuffer dsp_alarm_sb = new StringBuffer();
            StringBuffer dsp_error_sb = new StringBuffer();
            StringBuffer arm_alarm_sb = new StringBuffer();
            StringBuffer arm_error_sb = new StringBuffer();
            // The description is cleared on every parse, so old alarm text disappears as soon as
            // the status leaves 4 and 5.
            tvDeviceTypeDesc.setText("");
            //只有在等待和故障状态下才显示
            if (ksd_status == 4 || ksd_status == 5) {
                //找出哪些警告位被置1了
                int dsp_alarm_low = data_integers[61];
                // Bit i of register 61 appends dsp_arm_str_list entry i and a comma. For example,
                // 0x0003 appends entries 0 and 1.
                for (int i = 0; i < 16; i++) {
                    int num = (dsp_alarm_low >> i) & 1;
                    if (num == 1) {
                        dsp_alarm_sb.append(dsp_arm_str_list.get(i));
                        dsp_alarm_sb.append(",");
                    }
                }
                //找出哪些故障状态被置1了
                int dsp_err_low = data_integers[62];
                // Register 62 bits map to indices 16 to 31 and register 63 bits to indices 0 to
                // 15. Bit 0 of register 62 gives hx_dsp_error_16, and bit 1 of register 63 gives
                // hx_dsp_error_01.
                int dsp_err_high = data_integers[63];
                for (int i = 0; i < 16; i++) {
                    int num = (dsp_err_low >> i) & 1;
                    if (num == 1) {
                        dsp_error_sb.append(dsp_error_str_list.get(i + 16));
                        dsp_error_sb.append(",");
                    }
                }
                for (int i = 0; i < 16; i++) {
                    int num = (dsp_err_high >> i) & 1;
                    if (num == 1) {
                        dsp_error_sb.append(dsp_error_str_list.get(i));
                        dsp_error_sb.append(",");
                    }
                }
                // Register 70 packs the ARM alarm bits in its high byte and the ARM error bits in
                // its low byte. For example, 0x0301 sets alarms 0 and 1 and error 0.
                int arm = data_integers[70] >> 8;
                int arm_err = data_integers[70] & 0xff;
                //找出arm哪些警告位置1了
                for (int i = 0; i < 8; i++) {
                    int num = (arm >> i) & 1;
                    if (num == 1) {
                        arm_alarm_sb.append(arm_arm_str_list.get(i));
                        arm_alarm_sb.append(",");
                    }
                }
                //找出arm err哪个位置1了
                for (int i = 0; i < 8; i++) {
                    int num = (arm_err >> i) & 1;
                    if (num == 1) {
                        arm_error_sb.append(arm_error_str_list.get(i));
                        arm_error_sb.append(",");
                    }
                }
                // The order is fixed: DSP alarms, DSP errors, ARM alarms, ARM errors. Each text
                // ends with a comma, so an empty result means no bit was set and the cleared
                // description stays empty.
                String result = dsp_alarm_sb.toString() + dsp_error_sb.toString() + arm_alarm_sb.toString() + arm_error_sb.toString();
                HexLog.e("当前所有错误码字符串=" + result);
                if (!TextUtils.isEmpty(result)) {
                    TextView tv_device_type_desc = findViewById(R.id.tv_device_type_desc);
                    // Drops the trailing comma.
                    tv_device_type_desc.setText(result.substring(0, result.length() - 1));
                }

            }
            // The status goes both into the entity, where getPowerFlowDataResult maps it to a
            // label, and into local_device_status.
            dataBean.setStatus(ksd_status + "");
            local_device_status = ksd_status + "";
        } else {
            dataBean.setStatus("-1");
            local_device_status = "-1";
        }
        double pv_total_data = pv_data;
        double pv_total_data_real = pv_total_data;
        // Dividing by 1000 turns 1500 into "1.5". getPowerFlowDataResult then parses these strings
        // back with Float.parseFloat.
        dataBean.setPvPower(pv_total_data_real/1000 + "");
        dataBean.setGridActivePower(grid_data/1000 + "");
        dataBean.setBatteryPower("0");
        dataBean.setLoadPower("0");
        powerFlowEntity.setData(dataBean);
        return powerFlowEntity;
    }


    /**
     * 获取表类型设备的功率流动数据
     *
     * @return
     */
    public PowerFlowEntity getPowerFlowDataForMeterType(int[] data_integers) {
        // Needs at least 24 registers. Shorter replies show a failure toast and return null, and
        // both callers skip a null result. Each pair is scaled by 0.1 and the three phases are
        // summed: grid from 0 to 5, load from 10 to 15 and PV from 18 to 23. Battery is fixed at
        // "0" and no status is set.
        if (data_integers.length < 24) {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
            return null;
        } else {
            // Because no status is set, getPowerFlowDataResult leaves the bottom status label as
            // it was for this reply type.
            PowerFlowEntity powerFlowEntity = new PowerFlowEntity();
            powerFlowEntity.setMsg_code("operate.success");
            powerFlowEntity.setMessage("success");
            //0-1位就是a相正向有功功率
            double grid_a_data = s32Action(data_integers[0] * 65536 + data_integers[1]) * 0.1;
            //2-3位就是b相正向有功功率
            double grid_b_data = s32Action(data_integers[2] * 65536 + data_integers[3]) * 0.1;
            //4-5位就是c相正向有功功率
            double grid_c_data = s32Action(data_integers[4] * 65536 + data_integers[5]) * 0.1;
            //三相加起来就表示电网功率
            double grid_data = grid_a_data + grid_b_data + grid_c_data;
            // For example, registers 0 and 1 holding 0 and 15000, with the other phases zero, give
            // 1500.0 and a grid label of 1.500kW.
            HexLog.e("表类型设备grid_data=" + grid_data);
            //10-11位就是a相逆向有功功率
            double load_a_data = s32Action( data_integers[10] * 65536 + data_integers[11]) * 0.1;
            //12-13位就是b相逆向有功功率
            double load_b_data = s32Action(data_integers[12] * 65536 + data_integers[13]) * 0.1;
            //14-15位就是c相逆向有功功率
            double load_c_data = s32Action(data_integers[14] * 65536 + data_integers[15]) * 0.1;
            // Load is the sum of the three phase pairs at 10 to 15, each scaled by 0.1 in the same
            // way as grid.
            double load_data = load_a_data + load_b_data + load_c_data;
            HexLog.e("表类型设备load_data=" + load_data);
            //18-23位就是pv三相的功率 单位  W
            double pv_a_data = s32Action(data_integers[18] * 65536 + data_integers[19]) * 0.1;
            // Negative phase values reduce the sum before it is labelled. The label shows only the
            // magnitude of the total, and the sign picks the PV animation direction.
            double pv_b_data = s32Action( data_integers[20] * 65536 + data_integers[21]) * 0.1;
            double pv_c_data = s32Action( data_integers[22] * 65536 + data_integers[23]) * 0.1;
            double pv_data = pv_a_data + pv_b_data + pv_c_data;
            HexLog.e("表类型设备pv_data=" + pv_data);
            // Values are divided by 1000 as for the other parsers, so 1500.0 becomes "1.5".
            PowerFlowEntity.DataBean dataBean = new PowerFlowEntity.DataBean();
            dataBean.setPvPower(pv_data/1000 + "");
            dataBean.setGridActivePower(grid_data/1000 + "");
            dataBean.setLoadPower(load_data/1000 + "");
            dataBean.setBatteryPower("0");
            powerFlowEntity.setData(dataBean);
            return powerFlowEntity;
        }
    }

    /**
     * 获取功率流动的数据
     *
     * @return
     */
    public PowerFlowEntity getPowerFlowData(int[] data_integers) {
        // Parses replies to types 0 and 5. Replies of 28 registers or fewer return an entity with
        // the success code and no data. getPowerFlowDataResult then shows the toast for that code
        // instead of updating, and setMeterTypeStatusResult ignores it.
        PowerFlowEntity powerFlowEntity = new PowerFlowEntity();
        if (data_integers.length > 28) {
            powerFlowEntity.setMsg_code("operate.success");
            powerFlowEntity.setMessage("success");
            PowerFlowEntity.DataBean dataBean = new PowerFlowEntity.DataBean();
            // Register 28 is the status, so 5 shows the fault label, 2 or 3 the run label, and so
            // on.
            dataBean.setStatus(data_integers[28] + "");
            local_device_status = data_integers[28] + "";
            tvDeviceTypeDesc.setText("");
            // Only status 5 builds fault text, from registers 29 and 30. Other states keep the
            // description empty after the clear above.
            if (data_integers[28] == 5) {
                //说明设备是故障状态
                int high_value = data_integers[29];
                int low_value = data_integers[30];
                HexLog.e("当前high_value=" + high_value);
                HexLog.e("当前low_value=" + low_value);
                HexLog.e("当前high_value=" + convert(high_value).substring(16, 32));
                HexLog.e("当前low_value=" + convert(low_value).substring(16, 32));
                // The low 16 characters of convert are the 16-bit value highest bit first.
                // Reversing them puts bit i at character i.
                String high_value_reverse = new StringBuilder(convert(high_value).substring(16, 32))
                        .reverse().toString();
                String low_value_reverse = new StringBuilder(convert(low_value).substring(16, 32))
                        .reverse().toString();
                HexLog.e("low_value_reverse=" + low_value_reverse);
                HexLog.e("high_value_reverse=" + high_value_reverse);
                // low_value comes first. Character i is therefore bit i of register 30 for i below
                // 16, and bit i - 16 of register 29 otherwise. For example, register 30 = 0x0004
                // and register 29 = 0x0001 give positions 2 and 16, that is hx_odm_error_code_02
                // and hx_odm_error_code_16.
                String whole_str = low_value_reverse + high_value_reverse;
                HexLog.e("当前完整的whole_str=" + whole_str);
                List<Integer> error_code_position_list = new ArrayList<>();
                for (int i = 0; i < whole_str.length(); i++) {
                    char current_char = whole_str.charAt(i);
                    if (current_char == '1') {
                        error_code_position_list.add(i);
                    }
                }
                HexLog.e("error_code_position_list.size=" + error_code_position_list.size());
                StringBuilder local_error_sb = new StringBuilder();
                // whole_str has 32 characters, so each position from 0 to 31 has a branch. The
                // label is rewritten after each match with the text so far minus its trailing
                // comma, so it ends up showing every match. With no bit set, the loop never runs.
                for (int k = 0; k < error_code_position_list.size(); k++) {
                    if (error_code_position_list.get(k) == 0) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_00) + ",");
                    } else if (error_code_position_list.get(k) == 1) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_01) + ",");
                    } else if (error_code_position_list.get(k) == 2) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_02) + ",");
                    } else if (error_code_position_list.get(k) == 3) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_03) + ",");
                    } else if (error_code_position_list.get(k) == 4) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_04) + ",");
                    } else if (error_code_position_list.get(k) == 5) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_05) + ",");
                    } else if (error_code_position_list.get(k) == 6) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_06) + ",");
                    } else if (error_code_position_list.get(k) == 7) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_07) + ",");

                    } else if (error_code_position_list.get(k) == 8) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_08) + ",");

                    } else if (error_code_position_list.get(k) == 9) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_09) + ",");
                    } else if (error_code_position_list.get(k) == 10) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_10) + ",");
                    } else if (error_code_position_list.get(k) == 11) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_11) + ",");
                    } else if (error_code_position_list.get(k) == 12) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_12) + ",");
                    } else if (error_code_position_list.get(k) == 13) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_13) + ",");
                    } else if (error_code_position_list.get(k) == 14) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_14) + ",");
                    } else if (error_code_position_list.get(k) == 15) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_15) + ",");
                    } else if (error_code_position_list.get(k) == 16) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_16) + ",");
                    } else if (error_code_position_list.get(k) == 17) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_17) + ",");
                    } else if (error_code_position_list.get(k) == 18) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_18) + ",");
                    } else if (error_code_position_list.get(k) == 19) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_19) + ",");
                    } else if (error_code_position_list.get(k) == 20) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_20) + ",");
                    } else if (error_code_position_list.get(k) == 21) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_21) + ",");

                    } else if (error_code_position_list.get(k) == 22) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_22) + ",");
                    } else if (error_code_position_list.get(k) == 23) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_23) + ",");
                    } else if (error_code_position_list.get(k) == 24) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_24) + ",");
                    } else if (error_code_position_list.get(k) == 25) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_25) + ",");
                    } else if (error_code_position_list.get(k) == 26) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_26) + ",");
                    } else if (error_code_position_list.get(k) == 27) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_27) + ",");
                    } else if (error_code_position_list.get(k) == 28) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_28) + ",");
                    } else if (error_code_position_list.get(k) == 29) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_29) + ",");
                    } else if (error_code_position_list.get(k) == 30) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_30) + ",");
                    } else if (error_code_position_list.get(k) == 31) {
                        local_error_sb.append(getResources().getString(R.string.hx_odm_error_code_31) + ",");
                    }
                    HexLog.e("当前local_error_sb.toString=" + local_error_sb.toString().substring(0, local_error_sb.toString().length() - 1));
                    TextView tv_device_type_desc = findViewById(R.id.tv_device_type_desc);
                    tv_device_type_desc.setText(local_error_sb.toString().substring(0, local_error_sb.toString().length() - 1));
                }

            }
            // PV is the sum of four signed pairs scaled by 0.1, at 17-18, 21-22, 25-26 and 63-64.
            // Grid is the sum of the pairs at 2-3, 7-8 and 12-13. All are computed as float before
            // being divided by 1000 for the labels.
            float pv_data1 = (float) (s32Action(data_integers[17] * 65536 + data_integers[18]) * 0.1);
            float pv_data2 = (float) (s32Action(data_integers[21] * 65536 + data_integers[22]) * 0.1);
            float pv_data3 = (float) (s32Action(data_integers[25] * 65536 + data_integers[26]) * 0.1);
            float pv_data4 = (float) (s32Action(data_integers[63] * 65536 + data_integers[64]) * 0.1);

            float pv_total_data = pv_data1 + pv_data2 + pv_data3 + pv_data4;
            float grid_data = (float) (s32Action(data_integers[2] * 65536 + data_integers[3]) * 0.1);
            float grid_data2 = (float) (s32Action(data_integers[7] * 65536 + data_integers[8]) * 0.1);
            float grid_data3 = (float) (s32Action(data_integers[12] * 65536 + data_integers[13]) * 0.1);
            float grid_total_data = grid_data + grid_data2 + grid_data3;
            // For example, pv_total_data 1500 gives "1.5". Battery and load are fixed at "0" for
            // this reply type.
            dataBean.setPvPower(pv_total_data/1000 + "");
            dataBean.setGridActivePower(grid_total_data/1000 + "");
            dataBean.setBatteryPower("0");
            dataBean.setLoadPower("0");
            powerFlowEntity.setData(dataBean);
        } else {
            // A reply that is too short still carries the success code but no data.
            powerFlowEntity.setMsg_code("operate.success");
        }
        return powerFlowEntity;
    }


    /**
     * Kept so that onDestroy can remove exactly this listener from the HexClientAPI singleton.
     */
    private IHexListener hexListener;

    /**
     * The service, notify and write UUIDs are set on HexClientAPI before init and addListener. The
     * name tests match those used elsewhere: one set for KS or 0123456789, one for BLE-GF, and one
     * for every other name.
     */
    public void initBlueToothReceiveUtil() {
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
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
        // init gets this activity, and the listener added next receives every chunk for as long as
        // the activity keeps it registered.
        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                HexLog.e("蓝牙连接失败");
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            // Reassembles and dispatches replies. Nothing happens while is_at is false or once
            // is_continue is true. A chunk with a legal header starts a new frame, and any other
            // chunk is appended only if a frame is already started. A checkRecvModbusLegal result
            // of 0 marks a complete frame, which is decoded and handed to the parser for
            // local_action_type.
            @Override
            public void onReceive(String meter) {
                try {
                    if (is_at == false) {
                        return;
                    }
                    HexLog.e("onReceiver data=" + meter);
                    HexLog.e("onReceiver data 完整帧=" + data_frame_str.toString());
                    if (is_continue == false) {
                        // Each chunk arrives as hex text and is decoded only to test its header.
                        // The frame itself is kept as text in data_frame_str.
                        byte[] bytes = Hex.decodeHex(meter.toCharArray());
                        boolean is_legal = Modbus.checkRecvModbusRtuHeaderLegal(bytes, 1);
                        if (is_legal == true) {
                            // The header test comes before the continuation branch. A later chunk
                            // that also passes it discards what was collected and restarts the
                            // frame.
                            local_bts_list.clear();
                            local_bts_list.add(bytes);
                            data_frame_str.setLength(0);
                            data_frame_str.append(meter);
                            // Every request type, type 5 included, is in this list, so a reply can
                            // be parsed from its first chunk when that chunk is already a complete
                            // frame.
                            if (local_action_type == 0 || local_action_type == 1 || local_action_type == 2 || local_action_type == 4
                                    || local_action_type == 3 || local_action_type >= 5) {
                                // A single chunk can already hold the whole reply. It is then
                                // parsed at once, with no later chunk needed.
                                int complete_result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                HexLog.e("首帧 complete_result=" + complete_result);
                                if (complete_result == 0) {
                                    //说明完整的一帧
                                    HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                    HexLog.e("打印完整帧=" + data_frame_str.toString());
                                    // is_continue is set before parsing, so chunks arriving while
                                    // the parser runs are ignored. Parsers that chain set it back
                                    // to false when they send.
                                    is_continue = true;
                                    is_receive_ok = true;
                                    byte[] bytes1 = Hex.decodeHex(data_frame_str.toString().toCharArray());
                                    // dealCallRecv gives the register values used by the numeric
                                    // parsers. The name and alarm parsers (11 to 17) read the raw
                                    // bytes, data_frame_str or meter instead.
                                    data_integers = Modbus.dealCallRecv(bytes1);
                                    //按请求类型解析帧数据
                                    if (local_action_type == 1) {
                                        // The flag is set before parsing, so the 10 s fallback in
                                        // sendGetSignalAction no longer fires once a wifi reply
                                        // has been seen.
                                        wifi_frame_is_receive = true;
                                        getWifiSignalDataAndView(data_integers);
                                        HexLog.e("首帧获取wifi状态信息成功");
                                        //解析数据成功后 重新请求另一个数据
                                        if (mvpPresenter != null) {
                                            is_continue = false;
                                            // After the wifi reply, the chain continues with type
                                            // 5. Its reply refreshes the status label and then
                                            // asks for type 13.
                                            local_action_type = 5;
                                            is_receive_ok = false;
                                            mvpPresenter.sendData(local_action_type);
                                        }
                                    } else if (local_action_type == 2) {
                                        // The type 2 reply chooses the next request itself, inside
                                        // getMeterTypeDataAndView.
                                        is_first_back = true;
                                        getMeterTypeDataAndView(data_integers);
                                    } else if (local_action_type == 4) {
                                        PowerFlowEntity powerFlowEntity = getKsdPowerFlowData(data_integers);
                                        getPowerFlowDataResult(powerFlowEntity);
                                    } else if (local_action_type == 3) {
                                        HexLog.e("local_action_type == 3执行");
                                        PowerFlowEntity powerFlowEntity = getPowerFlowDataForMeterType(data_integers);
                                        if (powerFlowEntity != null) {
                                            getPowerFlowDataResult(powerFlowEntity);
                                        }
                                    } else if (local_action_type == 5) {
                                        PowerFlowEntity powerFlowEntity = getPowerFlowData(data_integers);
                                        // Type 5 updates only the bottom status through
                                        // setMeterTypeStatusResult. Its power values are not
                                        // shown.
                                        setMeterTypeStatusResult(powerFlowEntity);
                                        if (mvpPresenter != null) {
                                            // is_receive_ok is not reset here, so it keeps the
                                            // true value set when this frame completed.
                                            is_continue = false;
                                            local_action_type = 13;
                                            mvpPresenter.sendData(local_action_type);
                                        }
                                    } else if (local_action_type == 6) {
                                        setSinglePhasePvDataAndView(data_integers);
                                    } else if (local_action_type == 7) {
                                        setSinglePhaseBatteryDataAndView(data_integers);
                                    } else if (local_action_type == 8) {
                                        setSinglePhaseGridDataAndView(data_integers);
                                    } else if (local_action_type == 9) {
                                        setSinglePhaseLoadDataAndView(data_integers);
                                    } else if (local_action_type == 10) {
                                        // The status reply continues the BLE-GF chain with type 15
                                        // inside setSinglePhaseStatusDataAndView.
                                        setSinglePhaseStatusDataAndView(data_integers);
                                    } else if (local_action_type == 0) {
                                        HexLog.e("首帧 非电表类型获取功率流动数据执行");
                                        PowerFlowEntity powerFlowEntity = getPowerFlowData(data_integers);
                                        getPowerFlowDataResult(powerFlowEntity);
                                    } else if (local_action_type == 11) {
                                        getSN(bytes1);
                                    } else if (local_action_type == 12) {
                                        getSn(bytes1);
                                    } else if (local_action_type == 13) {
                                        getOdmSn(bytes1);
                                    } else if (local_action_type == 14) {
                                        getOdmSn2(bytes1);
                                    } else if (local_action_type == 15) {
                                        getGFModel(bytes1);
                                    } else if (local_action_type == 16) {
                                        getGFModel1(bytes1);
                                    } else if (local_action_type == 17) {
                                        // meter is the chunk just received. For a single-chunk
                                        // reply that chunk is the whole frame.
                                        getGFFirstAlarm(meter);
                                    }
                                } else {
                                    // For an incomplete first chunk, receive mode stays open so
                                    // the next chunk is appended.
                                    is_continue = false;
                                    is_receive_ok = false;

                                }

                            }


                        } else if (data_frame_str.length() > 0) {
                            //非首帧的情况下
                            data_frame_str.append(meter);
                            //当前帧的长度
                            int all_frame_length = 10 + Integer.parseInt(data_frame_str.toString().substring(4, 6), 16) * 2;
                            // all_frame_length counts hex characters: 6 for the address, function
                            // and byte-count bytes, two per data byte, and 4 for the CRC. A byte
                            // count of 0x0C gives 10 + 24 = 34. It is only logged; completeness is
                            // decided by checkRecvModbusLegal.
                            HexLog.e("当前all_frame_length=" + all_frame_length);
                            // The whole text collected so far is decoded and checked again after
                            // each appended chunk.
                            int complete_result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            HexLog.e("非首帧 complete_result=" + complete_result);
                            if (complete_result == 0) {
                                //说明完整的一帧
                                HexLog.e("打印完整帧=" + data_frame_str.toString());
                                // The dispatch below matches the single-chunk case, except that
                                // the type 1 and type 5 branches send their follow-up without
                                // testing mvpPresenter.
                                is_continue = true;
                                byte[] bytes1 = Hex.decodeHex(data_frame_str.toString().toCharArray());
                                data_integers = Modbus.dealCallRecv(bytes1);
                                HexLog.e("当前data_integers.length=" + data_integers.length);
                                is_receive_ok = true;
                                if (local_action_type == 0) {
                                    HexLog.e("非首帧 非电表类型获取功率流动数据执行");
                                    PowerFlowEntity powerFlowEntity = getPowerFlowData(data_integers);
                                    getPowerFlowDataResult(powerFlowEntity);
                                } else if (local_action_type == 1) {
                                    wifi_frame_is_receive = true;
                                    HexLog.e("非首帧获取wifi状态信息成功");
                                    getWifiSignalDataAndView(data_integers);
                                    //解析数据成功后 重新请求另一个数据
                                    is_continue = false;
                                    // After the wifi reply, the chain continues with type 5, as in
                                    // the single-chunk case.
                                    local_action_type = 5;
                                    is_receive_ok = false;
                                    mvpPresenter.sendData(local_action_type);
                                } else if (local_action_type == 2) {
                                    is_first_back = true;
                                    getMeterTypeDataAndView(data_integers);
                                } else if (local_action_type == 3) {
                                    PowerFlowEntity powerFlowEntity = getPowerFlowDataForMeterType(data_integers);
                                    if (powerFlowEntity != null) {
                                        getPowerFlowDataResult(powerFlowEntity);
                                    }
                                } else if (local_action_type == 4) {
                                    PowerFlowEntity powerFlowEntity = getKsdPowerFlowData(data_integers);
                                    getPowerFlowDataResult(powerFlowEntity);
                                } else if (local_action_type == 5) {
                                    PowerFlowEntity powerFlowEntity = getPowerFlowData(data_integers);
                                    setMeterTypeStatusResult(powerFlowEntity);
                                    // Type 5 is followed by type 13, whose reply getOdmSn reads
                                    // from data_frame_str.
                                    is_continue = false;
                                    local_action_type = 13;
                                    mvpPresenter.sendData(local_action_type);
                                } else if (local_action_type == 6) {
                                    setSinglePhasePvDataAndView(data_integers);
                                } else if (local_action_type == 7) {
                                    setSinglePhaseBatteryDataAndView(data_integers);
                                } else if (local_action_type == 8) {
                                    setSinglePhaseGridDataAndView(data_integers);
                                } else if (local_action_type == 9) {
                                    setSinglePhaseLoadDataAndView(data_integers);
                                } else if (local_action_type == 10) {
                                    setSinglePhaseStatusDataAndView(data_integers);
                                } else if (local_action_type == 11) {
                                    getSN(bytes1);
                                } else if (local_action_type == 12) {
                                    getSn(bytes1);
                                } else if (local_action_type == 13) {
                                    getOdmSn(bytes1);
                                } else if (local_action_type == 14) {
                                    getOdmSn2(bytes1);
                                } else if (local_action_type == 15) {
                                    getGFModel(bytes1);
                                } else if (local_action_type == 16) {
                                    getGFModel1(bytes1);
                                } else if (local_action_type == 17) {
                                    // Here meter is only the last chunk, not the assembled frame,
                                    // so getGFFirstAlarm reads its offsets within that chunk.
                                    getGFFirstAlarm(meter);
                                }

                            } else {
                                // The frame is still incomplete, so is_continue stays false and
                                // the next chunk is appended.
                                is_continue = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception while decoding or parsing hides the loading view and shows the
                    // frame-error toast. is_continue keeps the value it had at that moment, and
                    // the next request resets it.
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

            // A failed connection hides the loading view as well as showing the toast. onError
            // only shows the toast.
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
     * Turns the type 17 reply into the rolling alarm text. Text shorter than 14 characters returns
     * without changing the view.
     */
    private void getGFFirstAlarm(String meter) {
        if (meter.length() < 14) {
            return;
        }
        // Characters 6 to 14 are the four bytes after the three header bytes of the chunk.
        String rs = meter.substring(6, 14);
        byte[] bt = Hex.decodeHex(rs.toCharArray());
        // alarmArray gets one entry per character of the binary text from ConvertUtil, so entry i
        // is the digit at position i.
        String alarmBinary = ConvertUtil.getBinaryStrFromByteArr(bt);
        int[] alarmArray = new int[alarmBinary.length()];
        for (int i = 0; i < alarmBinary.length(); i++) {
            alarmArray[i] = Integer.parseInt(alarmBinary.substring(i, i + 1));
        }
        List<String> errorStrings = new ArrayList<>();
        // size() - 2 is 28, so positions 0 to 27 are tested. Because of the repeated entries,
        // position 9 shows hx_gf_error_code_7 and position 27 shows hx_gf_error_code_19.
        for (int i = 0; i < gf_error_str_list.size() - 2; i++) {
            if (alarmArray[i] > 0) {
                errorStrings.add(gf_error_str_list.get(i));
            }
        }
        String[] errStr = new String[errorStrings.size()];
        for (int i = 0; i < errorStrings.size(); i++) {
            errStr[i] = errorStrings.get(i);
        }
        // The texts are shown in turn by the TextSwitchView. When no bit is set, an empty array is
        // passed.
        tvDeviceTypeDesc.setResources(errStr);
        tvDeviceTypeDesc.setTextStillTime(3000);
    }

    /**
     * Handles the type 15 reply. The text between the three header bytes and the two CRC bytes
     * becomes gf_sn, and type 16 is requested next. Frames of six hex characters or fewer give an
     * empty gf_sn.
     */
    private void getGFModel(byte[] bt) {
        if (data_frame_str.toString().length() > 6) {
            // The bounds 6 and length - 4 drop the first three bytes and the last two bytes, as in
            // the ODM parsers.
            String strHex = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
            String model_name = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(strHex.toCharArray())));
            gf_sn = model_name;
        } else {
            gf_sn = "";
        }
        HexLog.e("这是离网机的型号1 = " + gf_sn);
        local_action_type = 16;
        is_continue = false;
        mvpPresenter.sendData(local_action_type);
    }

    /**
     * Handles the type 16 reply. It stores gf_model, shows gf_sn followed by gf_model as the
     * title, and requests the alarm bits, type 17.
     */
    private void getGFModel1(byte[] bt) {
        if (data_frame_str.toString().length() > 6) {
            String strHex = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
            String model_name = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(strHex.toCharArray())));
            gf_model = model_name;
        } else {
            gf_model = "";
        }
        HexLog.e("这是离网机的型号 = " + gf_model);
        headLayout.showTitle(gf_sn + gf_model);
        // Type 17 ends the BLE-GF chain. Its reply goes to getGFFirstAlarm, which sends nothing
        // further.
        local_action_type = 17;
        is_continue = false;
        mvpPresenter.sendData(local_action_type);
    }

    /**
     * 获取odm设备sn
     *
     * @param bts
     */
    private void getOdmSn2(byte[] bts) {
        // The last step of the ODM chain. It shows ODMSN followed by the text of the type 14 reply
        // as the title, and hides the loading view.
        String strHex = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
        String model_name = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(strHex.toCharArray())));
        HexLog.e("这是设备sn号 = " + model_name);
        headLayout.showTitle(ODMSN + model_name);
        hideLoading();
    }

    /**
     * 获取odm设备型号
     *
     * @param bts
     */
    private void getOdmSn(byte[] bts) {

        // Handles the type 13 reply. It keeps its text, with a trailing space, in ODMSN and asks
        // for type 14, whose text getOdmSn2 appends in the title.
        HexLog.e("getOdmSn 当前data_frame_str.toString()=" + data_frame_str.toString());
        String strHex = data_frame_str.toString().substring(6, data_frame_str.toString().length() - 4);
        String model_name = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(strHex.toCharArray())));
        // The trailing space separates the two parts in the title that getOdmSn2 builds.
        ODMSN = model_name + " ";
        HexLog.e("这是odm的设备型号 = " + model_name.substring(0, 7));
        is_continue = false;
        local_action_type = 14;

        mvpPresenter.sendData(local_action_type);

    }

    /**
     * 获取设备sn号
     *
     * @param bts
     */
    private void getSn(byte[] bts) {
        // Unlike the ODM parsers, this one converts the whole frame, header and CRC included. The
        // title shows the first 12 characters only when there are at least 12; otherwise the title
        // and the loading view are left as they are.
        String model_name = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(bts));
        if (model_name.length() >= 12) {
            headLayout.showTitle(model_name.substring(0, 12));
            hideLoading();
        }
    }

    /**
     * Handles the type 11 reply. It keeps the first four converted characters in sn and asks for
     * type 12, whose reply getSn uses for the title.
     */
    private void getSN(byte[] bts) {
        String model_name = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(bts));
        sn = model_name.substring(0, 4);
        HexLog.e("这是设备号1  = " + sn);
        is_continue = false;
        local_action_type = 12;
        mvpPresenter.sendData(local_action_type);
    }


    /**
     * 单相走直流机的接口 获取设备状态
     *
     * @param data_integers
     */
    private void setSinglePhaseStatusDataAndView(int[] data_integers) {
        // Handles the type 10 reply. Register 0 maps 0 to off, 1 to standby, 2 to run and 3 to
        // fault; anything else shows "------" in green. The code is kept in local_device_status
        // for the next load step, and type 15 is requested.
        int local_status = data_integers[0];
        // The next setSinglePhaseLoadDataAndView puts this status into its entity, so the status
        // label follows one cycle behind.
        local_device_status = local_status + "";
        HexLog.e("当前设备工作状态local_status=" + local_status);
        if (local_status == 0) {
            tvBottomStatus.setText(getResources().getString(R.string.offline_status_off));
            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_e60011));
        } else if (local_status == 1) {
            tvBottomStatus.setText(getResources().getString(R.string.offline_status_standby));
            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_961e8a));
        } else if (local_status == 2) {
            tvBottomStatus.setText(getResources().getString(R.string.offline_status_run));
            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_00a6f7));
        } else if (local_status == 3) {
            tvBottomStatus.setText(getResources().getString(R.string.offline_status_fault));
            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_e60011));
        } else {
            HexLog.e("绿色执行");
            tvBottomStatus.setText("------");
            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_00cb00));
        }
        // This starts the name and alarm requests: 15, then 16, then 17.
        local_action_type = 15;
        is_continue = false;
        is_receive_ok = false;
        mvpPresenter.sendData(local_action_type);
    }

    /**
     * 单相走直流机的接口
     *
     * @param data_integers
     */
    private void setSinglePhaseLoadDataAndView(int[] data_integers) {
        // The last step of the 6 to 9 chain. It stores the load and builds an entity from the four
        // cached readings. For example, a load register of 2000 gives about 2.0 and a label of
        // 2.000kW.
        local_load_data = 0.001f * data_integers[0];
        HexLog.e("当前local_load_data=" + local_load_data);
        PowerFlowEntity powerFlowEntity = new PowerFlowEntity();
        powerFlowEntity.setMsg_code("operate.success");
        powerFlowEntity.setMessage("success");
        PowerFlowEntity.DataBean dataBean = new PowerFlowEntity.DataBean();
        // On the first cycle no status reply has arrived yet, so "-1" is used and shown as
        // "------".
        if (TextUtils.isEmpty(local_device_status)) {
            local_device_status = "-1";
        }
        HexLog.e("当前local_device_status=" + local_device_status);
        dataBean.setStatus(local_device_status);
        dataBean.setPvPower(local_pv_data + "");
        dataBean.setGridActivePower(local_grid_data + "");
        dataBean.setBatteryPower(local_battery_data + "");
        dataBean.setBatterySOC(local_battery_soc_data + "");
        dataBean.setLoadPower(local_load_data + "");
        powerFlowEntity.setData(dataBean);
        // Handing the entity to getPowerFlowDataResult makes BLE-GF names continue with type 10
        // and other names continue with the wifi request.
        getPowerFlowDataResult(powerFlowEntity);
    }

    /**
     * 单相走直流机的接口
     *
     * @param data_integers
     */
    private void setSinglePhaseGridDataAndView(int[] data_integers) {
        // Grid is a signed 16-bit value times 0.001. For example, 65036 becomes -500 and then
        // -0.5, which runs the flag 1 grid animation.
        local_grid_data = s16Action(data_integers[0]) * 0.001f;
        HexLog.e("当前local_grid_data=" + local_grid_data);
        is_continue = false;
        local_action_type = 9;
        is_receive_ok = false;
        mvpPresenter.sendData(local_action_type);
    }

    /**
     * 将无符号数转换为有符号数
     * s16算法
     */
    public double s16Action(double d) {
        // Reads an unsigned 16-bit value as signed: 32767 stays 32767, 32768 becomes -32768 and
        // 65535 becomes -1.
        double D = d;
        if (d < Math.pow(2, 15)) {
            D = d;
        } else {
            D = d - Math.pow(2, 16);
        }
        return D;
    }

    /**
     * 单相走直流机的接口
     *
     * @param data_integers
     */
    private void setSinglePhaseBatteryDataAndView(int[] data_integers) {
        // Battery is a signed 16-bit value times 0.001, and type 8 is requested next. Its sign
        // later chooses the battery animation direction.
        local_battery_data = s16Action(data_integers[0]) * 0.001f;
        HexLog.e("当前local_battery_data=" + local_battery_data);
        is_continue = false;
        local_action_type = 8;
        is_receive_ok = false;
        mvpPresenter.sendData(local_action_type);
    }

    /**
     * 单相走直流机的接口
     *
     * @param data_integers
     */
    private void setSinglePhasePvDataAndView(int[] data_integers) {
        // The first step of the single-phase chain. Register 0 is PV, times 0.001, and register 1
        // is the SOC. Replies with fewer than two registers keep the previous values, and type 7
        // is still requested.
        if (data_integers.length > 1) {
            local_pv_data = 0.001f * data_integers[0];
            HexLog.e("当前local_pv_data=" + local_pv_data);
            local_battery_soc_data = data_integers[1];
            HexLog.e("当前local_battery_soc_data=" + local_battery_soc_data);
        }
        is_continue = false;
        local_action_type = 7;
        is_receive_ok = false;
        mvpPresenter.sendData(local_action_type);
    }

    /**
     * 设置功率流动帧的点的状态
     *
     * @param powerFlowEntity
     */
    private void setMeterTypeStatusResult(PowerFlowEntity powerFlowEntity) {
        // Shows the bottom status from a type 5 entity: 0 is initialization, 1 standby, 2 or 3
        // run, 5 fault and 9 off; anything else shows "------" in green. A null entity, missing
        // data or an empty status leaves the label unchanged.
        if (powerFlowEntity != null) {
            if (powerFlowEntity.getData() != null) {
                if (!TextUtils.isEmpty(powerFlowEntity.getData().getStatus())) {
                    if (powerFlowEntity.getData().getStatus().equals("0")) {
                        tvBottomStatus.setText(getResources().getString(R.string.offline_status_initialization));
                        tvBottomStatus.setTextColor(getResources().getColor(R.color.color_961e8a));
                    } else if (powerFlowEntity.getData().getStatus().equals("1")) {
                        tvBottomStatus.setText(getResources().getString(R.string.offline_status_standby));
                        tvBottomStatus.setTextColor(getResources().getColor(R.color.color_961e8a));
                    } else if (powerFlowEntity.getData().getStatus().equals("3") || powerFlowEntity.getData().getStatus().equals("2")) {
                        tvBottomStatus.setText(getResources().getString(R.string.offline_status_run));
                        tvBottomStatus.setTextColor(getResources().getColor(R.color.color_00a6f7));
                    } else if (powerFlowEntity.getData().getStatus().equals("5")) {
                        tvBottomStatus.setText(getResources().getString(R.string.offline_status_fault));
                        tvBottomStatus.setTextColor(getResources().getColor(R.color.color_e60011));
                    } else if (powerFlowEntity.getData().getStatus().equals("9")) {
                        tvBottomStatus.setText(getResources().getString(R.string.offline_status_off));
                        tvBottomStatus.setTextColor(getResources().getColor(R.color.color_e60011));
                    } else {
                        HexLog.e("绿色执行");
                        tvBottomStatus.setText("------");
                        tvBottomStatus.setTextColor(getResources().getColor(R.color.color_00cb00));
                    }
                }
            }

        }
    }

    /**
     * 首帧获取表类型
     *
     * @param data_integers
     */
    private void getMeterTypeDataAndView(int[] data_integers) {
        // Handles the type 2 reply. Any nonzero register 0 is stored as 3, so a reply of 0 leads
        // to a type 0 request and any other value to a type 3 request.
        HexLog.e("local_action_type == 2回过来的完整帧=" + data_frame_str.toString());
        int result = data_integers[0];
        HexLog.e("当前meter_type=" + result);
        meter_type = result;
        if (meter_type != 0) {
            meter_type = 3;
        }
        // The buffer is cleared before the next request so that its reply starts a new frame.
        data_frame_str.setLength(0);
        is_at = true;
        is_receive_ok = true;
        if (is_at == true && is_receive_ok == true && mvpPresenter != null) {
            HexLog.e("需要请求接口");
            is_receive_ok = false;
            is_continue = false;
            // Because meter_type is 0 or 3 at this point, this sends type 0 or type 3. The stored
            // value also selects the grid animation rule in getPowerFlowDataResult.
            if (meter_type == 0) {
                local_action_type = 0;
                mvpPresenter.sendData(local_action_type);
            } else if (meter_type == 3) {
                local_action_type = 3;
                mvpPresenter.sendData(local_action_type);
            } else if (meter_type == 4) {
                local_action_type = 4;
                mvpPresenter.sendData(local_action_type);
            } else if (meter_type == 6) {
                local_action_type = 6;
                mvpPresenter.sendData(local_action_type);
            }
            HexLog.e("发送帧逻辑执行");
        } else {
            HexLog.e("不需要请求接口");

        }

    }

    /**
     * 获取wifi信号的值
     */
    private void getWifiSignalDataAndView(int[] data_integers) {
        // Handles the type 1 reply. A value above 0 shows the connected text with the value as a
        // percentage and the green icon, so 65 shows "(65%)". A value of 0 or below shows the
        // not-connected text and the grey icon.
        HexLog.e("当前data_integers.length=" + data_integers.length);
        int result = data_integers[0];
        HexLog.e("当前读取wifi信号解析出来的结果=" + result);
        /** 获取wifi信号的强度 获取到在 更改界面相应的ui */
        //0表示wifi不连接
        if (result > 0) {
            TextView tv_device_wifi_status_desc = findViewById(R.id.tv_device_wifi_status_desc);
            tv_device_wifi_status_desc.setText(getResources().getString(R.string.hx_wifi_status_connect) + "(" + result + "%)");
            ivPowerFlowWifi.setVisibility(View.VISIBLE);
            ivPowerFlowWifi.setBackgroundResource(R.drawable.wifi_green_icon);
        } else {
            TextView tv_device_wifi_status_desc = findViewById(R.id.tv_device_wifi_status_desc);
            tv_device_wifi_status_desc.setText(getResources().getString(R.string.hx_wifi_status_not_connect));
            ivPowerFlowWifi.setVisibility(View.VISIBLE);
            ivPowerFlowWifi.setBackgroundResource(R.drawable.wifi_grey_icon);

        }
    }

    /**
     * Only logs the value that Modbus.sendCall returns for these arguments.
     */
    public void read() {
        HexLog.d("bts=" + Modbus.sendCall(0x1001, 1, 0x42, false));
    }

    /**
     * 电池方向的流动动画
     *
     * @param view
     */
    public void translateBatteryAnimation(final ImageView view, int phone_flag) {
        // Flag 0 moves ivBatteryTest left by animation_width + width/3 - 45, turns 270 degrees,
        // then moves down by animation_height. Any other flag moves ivBatteryTestBack up by
        // animation_height - height/4, turns -270 degrees, then moves right by animation_width +
        // 15.
        try {
            // Only the dot for the chosen direction is reset and shown; the opposite dot is
            // hidden.
            if (phone_flag == 0) {
                ivBatteryTest.setRotation(0);
                ivBatteryTest.setX(battery_point_x);
                ivBatteryTest.setY(battery_point_y);
                HexLog.e("ivBatteryTest.getX=" + ivBatteryTest.getX());
                HexLog.e("ivBatteryTest.gety=" + ivBatteryTest.getY());
                ivBatteryTest.setVisibility(View.VISIBLE);
                ivBatteryTestBack.setVisibility(View.INVISIBLE);
            } else {
                ivBatteryTestBack.setRotation(0);
                ivBatteryTestBack.setX(battery_point_back_x);
                ivBatteryTestBack.setY(battery_point_back_y);
                HexLog.e("ivBatteryTestBack.getX=" + ivBatteryTestBack.getX());
                HexLog.e("ivBatteryTestBack.gety=" + ivBatteryTestBack.getY());
                ivBatteryTest.setVisibility(View.INVISIBLE);
                ivBatteryTestBack.setVisibility(View.VISIBLE);
            }

            animatorSetGroup4 = new AnimatorSet();
            if (phone_flag == 0) {
                // For example, with animation_width 200 and a 30 px dot, this moves left by 200 +
                // 10 - 45 = 165 px from a start already shifted 15 px right.
                ObjectAnimator translationAnimator_down = ObjectAnimator
                        .ofFloat(view, "translationX", -animation_width - point_image_width / 3 + 45);
                translationAnimator_down.setDuration(duration_time);
                ObjectAnimator translationAnimator_down2 = ObjectAnimator
                        .ofFloat(view, "translationY", animation_height);
                translationAnimator_down2.setDuration(duration_time);

                ObjectAnimator rotationAnimator_down = ObjectAnimator.ofFloat(view, "rotation", 0f, 270f);
                ValueAnimator alphaAnimator_down = ObjectAnimator.ofFloat(ivCenter, "alpha", 0.5f, 1f);
                rotationAnimator_down.setDuration(rotate_time);
                alphaAnimator_down.setDuration(gradual_time);
                animatorSetGroup4.playSequentially(translationAnimator_down, rotationAnimator_down, translationAnimator_down2);

            } else {
                ObjectAnimator rotationAnimator_down = ObjectAnimator.ofFloat(view, "rotation", 0f, -270f);
                ValueAnimator alphaAnimator_down = ObjectAnimator.ofFloat(ivBattery, "alpha", 0.5f, 1f);
                ObjectAnimator translationAnimator_down = ObjectAnimator
                        .ofFloat(view, "translationX", animation_width + 15);
                translationAnimator_down.setDuration(duration_time);
                // The upward leg stops a quarter of the dot height short of animation_height.
                ObjectAnimator translationAnimator_down2 = ObjectAnimator
                        .ofFloat(view, "translationY", -animation_height+ point_image_height/4.f);
                translationAnimator_down2.setDuration(duration_time);

                rotationAnimator_down.setDuration(rotate_time);
                alphaAnimator_down.setDuration(gradual_time);
                animatorSetGroup4.playSequentially(translationAnimator_down2, rotationAnimator_down, translationAnimator_down);
            }

            animatorSetGroup4.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            //开始动画
            animatorSetGroup4.start();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 光伏从左往对面移动
     */
    public void translatePvAnimation(final ImageView view, int phone_flag) {
        // Flag 0 resets the passed view, which is ivGfTest in every call. It then moves right by
        // animation_width + 3, turns 90 degrees and moves down by animation_height. Any other flag
        // moves ivGfTestBack up by animation_height - height/3 + 3, turns -90 degrees, then moves
        // left by animation_width + width/3.
        try {
            if (phone_flag == 0) {
                view.setRotation(0);
                view.setX(pv_point_x);
                view.setY(pv_point_y);
                ivGfTest.setVisibility(View.VISIBLE);
                ivGfTestBack.setVisibility(View.INVISIBLE);
            } else {
                ivGfTestBack.setRotation(0);
                ivGfTestBack.setX(pv_point_back_x);
                ivGfTestBack.setY(pv_point_back_y);
                ivGfTestBack.setVisibility(View.VISIBLE);
                ivGfTest.setVisibility(View.INVISIBLE);
            }
            HexLog.e("位置复原时ivtest.getX=" + view.getX());
            HexLog.e("位置复原时ivtest.gety=" + view.getY());

            // This set replaces any previous one in animatorSetGroup3. getPowerFlowDataResult
            // cancels it before a new task2 starts.
            animatorSetGroup3 = new AnimatorSet();
            if (phone_flag == 0) {
                ObjectAnimator translationAnimator_down = ObjectAnimator
                        .ofFloat(view, "translationX", animation_width + 3);
                translationAnimator_down.setDuration(duration_time);
                ObjectAnimator translationAnimator_down2 = ObjectAnimator
                        .ofFloat(view, "translationY", animation_height);
                translationAnimator_down2.setDuration(duration_time);

                ObjectAnimator rotationAnimator_down = ObjectAnimator.ofFloat(view, "rotation", 0f, 90f);
                ValueAnimator alphaAnimator_down = ObjectAnimator.ofFloat(ivCenter, "alpha", 0f, 1f);
                rotationAnimator_down.setDuration(rotate_time);
                alphaAnimator_down.setDuration(gradual_time);
                // Legs and turn run one after another: 800 + 50 + 800 = 1650 ms.
                animatorSetGroup3.playSequentially(translationAnimator_down, rotationAnimator_down, translationAnimator_down2);

            } else {
                ObjectAnimator rotationAnimator_down = ObjectAnimator.ofFloat(view, "rotation", 0f, -90f);
                ValueAnimator alphaAnimator_down = ObjectAnimator.ofFloat(ivGf, "alpha", 0.5f, 1f);
                ObjectAnimator translationAnimator_down = ObjectAnimator
                        .ofFloat(view, "translationX", -animation_width - point_image_width / 3);
                translationAnimator_down.setDuration(duration_time);
                // With a 30 px dot and animation_height 100, this moves up by 100 - 10 + 3 = 93
                // px.
                ObjectAnimator translationAnimator_down2 = ObjectAnimator
                        .ofFloat(view, "translationY", -animation_height + point_image_height / 3 - 3);
                translationAnimator_down2.setDuration(duration_time);

                rotationAnimator_down.setDuration(rotate_time);
                alphaAnimator_down.setDuration(gradual_time);
                animatorSetGroup3.playSequentially(translationAnimator_down2, rotationAnimator_down, translationAnimator_down);
            }


            animatorSetGroup3.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            //开始动画
            animatorSetGroup3.start();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    public PowerFlowOffPresenter createPresenter() {
        // Creates the presenter that carries out the sendData, sendDataByType and
        // sendWifiSignalData requests made throughout this class.
        return new PowerFlowOffPresenter(this);
    }

    /**
     * 开始执行从定时器中请求数据的任务
     */
    public void startTimeTask(final int meter_type) {

        // Polls one request type for KS, BLE-GF and BLT names. The parameter hides the field of
        // the same name, so it picks the request without changing meter_type. Any earlier task is
        // cancelled first, so only one poll runs. The first run comes after 3000 ms, then one
        // every 20000 ms. A Timer is created if onDestroy has cleared it.
        if (timer == null) {
            timer = new Timer();
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (task == null) {
            // Like task3, the work is posted to the main looper, so sendData and the clearing of
            // data_frame_str happen on the main thread.
            task = new TimerTask() {
                @Override
                public void run() {
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                    try {
                        data_frame_str.setLength(0);
                        is_at = true;
                        is_receive_ok = true;
                        // Only the values 0, 3, 4 and 6 send a request; any other value leaves the
                        // tick idle.
                        if (is_at == true && is_receive_ok == true && mvpPresenter != null) {
                            HexLog.e("需要请求接口");
                            is_receive_ok = false;
                            is_continue = false;
                            if (meter_type == 0) {
                                local_action_type = 0;
                                mvpPresenter.sendData(local_action_type);
                            } else if (meter_type == 3) {
                                local_action_type = 3;
                                mvpPresenter.sendData(local_action_type);
                            } else if (meter_type == 4) {
                                local_action_type = 4;
                                mvpPresenter.sendData(local_action_type);
                            } else if (meter_type == 6) {
                                local_action_type = 6;
                                mvpPresenter.sendData(local_action_type);
                            }
                            HexLog.e("发送帧逻辑执行");
                        } else {
                            HexLog.e("不需要请求接口");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                        }
                    });
                }
            };

            // Every tick clears the frame buffer and sets is_continue to false, so a reply still
            // being assembled is dropped when the next request goes out.
            timer.schedule(task, 3000, request_time);
        }
    }

    /**
     * The shared sink for every power result. Unless the screen is finishing, a success entity
     * with data updates the status, the time and the four labels, cancels the running animations
     * and schedules task2 to replay them. Failed codes show a toast. Non-KS names then continue
     * their chain, and KS names request type 12.
     */
    @Override
    public void getPowerFlowDataResult(PowerFlowEntity data) {
        if (!is_finish) {
            if (data != null && !TextUtils.isEmpty(data.getMsg_code())) {
                // The code must be "operate.success" and data must be present. A short type 0
                // reply has only the code, so it goes to the toast branch instead.
                if (data.getMsg_code().equals("operate.success") && data.getData() != null) {
                    is_first_execute = false;
                    HexLog.e("当前update_time=" + data.getData().getUpdateTime());
                    // The time shown is the phone's current time, not a time from the device.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String update_time;
                    Date date = new Date(System.currentTimeMillis());
                    update_time = simpleDateFormat.format(date);
                    // An empty status leaves the label unchanged; meter-type replies set none.
                    // Mapping: 0 is initialization, 1 standby, 2 or 3 run, 5 fault, 9 off,
                    // anything else "------" in green.
                    if (!TextUtils.isEmpty(data.getData().getStatus())) {
                        local_device_status = data.getData().getStatus();
                        HexLog.e("当前local_device_status---=" + local_device_status);
                        if (local_device_status.equals("0")) {
                            tvBottomStatus.setText(getResources().getString(R.string.offline_status_initialization));
                            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_961e8a));
                        } else if (local_device_status.equals("1")) {
                            tvBottomStatus.setText(getResources().getString(R.string.offline_status_standby));
                            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_961e8a));
                        } else if (local_device_status.equals("3")) {
                            tvBottomStatus.setText(getResources().getString(R.string.offline_status_run));
                            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_00a6f7));
                        } else if (local_device_status.equals("5")) {
                            tvBottomStatus.setText(getResources().getString(R.string.offline_status_fault));
                            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_e60011));
                        } else if (local_device_status.equals("9")) {
                            tvBottomStatus.setText(getResources().getString(R.string.offline_status_off));
                            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_e60011));
                        } else if (local_device_status.equals("2")) {
                            tvBottomStatus.setText(getResources().getString(R.string.offline_status_run));
                            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_00a6f7));
                        } else {
                            HexLog.e("绿色执行");
                            tvBottomStatus.setText("------");
                            tvBottomStatus.setTextColor(getResources().getColor(R.color.color_00cb00));
                        }
                    }

                    tvBottomUpdateTime.setText(getString(R.string.bottom_statis_update_time_label) + update_time);
                    // Labels show only the magnitude, and the sign is used only to choose the
                    // animation direction. For example, "-0.5" is shown as 0.500kW.
                    tvGfValue.setText(decimalFormat.format(Math.abs(Float.parseFloat(data.getData().getPvPower()))) + "kW");
                    // A missing SOC, or the text "null", is shown as 0%. Every parser except the
                    // single-phase load step leaves the SOC unset.
                    if (TextUtils.isEmpty(data.getData().getBatterySOC()) || data.getData().getBatterySOC().equalsIgnoreCase("null")) {
                        tvBatteryValue.setText(decimalFormat.format(Math.abs(Float.parseFloat(data.getData().getBatteryPower()))) + "kW/" + "0%");
                    } else {
                        tvBatteryValue.setText(decimalFormat.format(Math.abs(Float.parseFloat(data.getData().getBatteryPower()))) + "kW/" + data.getData().getBatterySOC() + "%");
                    }
                    tvGridValue.setText(decimalFormat.format(Math.abs(Float.parseFloat(data.getData().getGridActivePower()))) + "kW");
                    tvChargeValue.setText(decimalFormat.format(Math.abs(Float.parseFloat(data.getData().getLoadPower()))) + "kW");
                    // The running sets are cancelled and their dots hidden before the new task2
                    // starts, so paths from the previous result do not overlap the new ones.
                    if (animatorSetGroup3 != null) {
                        ivGfTest.setVisibility(View.INVISIBLE);
                        ivGfTestBack.setVisibility(View.INVISIBLE);
                        animatorSetGroup3.cancel();
                    }
                    if (animatorSetGroup4 != null) {
                        ivBatteryTest.setVisibility(View.INVISIBLE);
                        ivBatteryTestBack.setVisibility(View.INVISIBLE);
                        animatorSetGroup4.cancel();
                    }
                    if (animatorSetGroup5 != null) {
                        ivGridTest.setVisibility(View.INVISIBLE);
                        ivGridTestBack.setVisibility(View.INVISIBLE);
                        animatorSetGroup5.cancel();
                    }
                    if (animatorSetGroup6 != null) {
                        ivChargeTest.setVisibility(View.INVISIBLE);
                        animatorSetGroup6.cancel();
                    }
                    //开始执行动画
                    if (task2 != null) {
                        // Cancelling the old task2 keeps only one replay loop, driven by the
                        // latest result.
                        task2.cancel();
                        task2 = null;
                    }
                    // The task captures data, so every replay uses this result until the next
                    // result replaces the task.
                    task2 = new TimerTask() {
                        @Override
                        public void run() {
                            new Handler(getMainLooper())
                                    .post(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HexLog.e("task2开始执行");
                                                HexLog.e("用户停留在当前界面 执行定时任务");
                                                // Names containing GF, BLE-GF included, treat
                                                // negative battery power as the flag 0 direction and
                                                // positive as flag 1. Other names use the opposite
                                                // rule. The PV and grid rules match for GF names and
                                                // for meter_type 3.
                                                if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("GF")) {
                                                    if (Float.parseFloat(data.getData().getPvPower()) > 0) {
                                                        //从光伏到电网的流动方向
                                                        translatePvAnimation(ivGfTest, 0);
                                                    } else if (Float.parseFloat(data.getData().getPvPower()) < 0) {
                                                        //从电网到光伏的方向
                                                        translatePvAnimation(ivGfTestBack, 1);
                                                    } else {
                                                        ivGfTest.setVisibility(View.INVISIBLE);
                                                        ivGfTestBack.setVisibility(View.INVISIBLE);
                                                    }
                                                    //电池连接方向
                                                    if (Float.parseFloat(data.getData().getBatteryPower()) < 0) {
                                                        //从电池到变压器的方向
                                                        translateBatteryAnimation(ivBatteryTest, 0);
                                                    } else if (Float.parseFloat(data.getData().getBatteryPower()) > 0) {
                                                        //从变压器到电池的方向
                                                        translateBatteryAnimation(ivBatteryTestBack, 1);
                                                    } else {
                                                        ivBatteryTest.setVisibility(View.INVISIBLE);
                                                        ivBatteryTestBack.setVisibility(View.INVISIBLE);
                                                    }
                                                    //电网连接方向
                                                    if (Float.parseFloat(data.getData().getGridActivePower()) > 0) {
                                                        //从电网到变压器
                                                        translateGridAnimation(ivGridTest, 0);
                                                    } else if (Float.parseFloat(data.getData().getGridActivePower()) < 0) {
                                                        //从变压器到电网
                                                        translateGridAnimation(ivGridTestBack, 1);
                                                    } else {
                                                        ivGridTest.setVisibility(View.INVISIBLE);
                                                        ivGridTestBack.setVisibility(View.INVISIBLE);
                                                    }
                                                    //负载连接方向
                                                    if (Float.parseFloat(data.getData().getLoadPower()) > 0) {
                                                        //从变压器到负载
                                                        translateLoadAnimation(ivChargeTest);
                                                    } else if (Float.parseFloat(data.getData().getLoadPower()) < 0) {
                                                        //从负载到变压器
                                                        translateLoadAnimation(ivChargeTest);
                                                    } else {
                                                        ivChargeTest.setVisibility(View.INVISIBLE);
                                                    }
                                                } else {
                                                    //光伏连接方向
                                                    if (Float.parseFloat(data.getData().getPvPower()) > 0) {
                                                        //从光伏到电网的流动方向
                                                        translatePvAnimation(ivGfTest, 0);
                                                    } else if (Float.parseFloat(data.getData().getPvPower()) < 0) {
                                                        //从电网到光伏的方向
                                                        translatePvAnimation(ivGfTestBack, 1);
                                                    } else {
                                                        ivGfTest.setVisibility(View.INVISIBLE);
                                                        ivGfTestBack.setVisibility(View.INVISIBLE);
                                                    }
                                                    //电池连接方向
                                                    if (Float.parseFloat(data.getData().getBatteryPower()) > 0) {
                                                        //从电池到变压器的方向
                                                        translateBatteryAnimation(ivBatteryTest, 0);
                                                    } else if (Float.parseFloat(data.getData().getBatteryPower()) < 0) {
                                                        //从变压器到电池的方向
                                                        translateBatteryAnimation(ivBatteryTestBack, 1);
                                                    } else {
                                                        ivBatteryTest.setVisibility(View.INVISIBLE);
                                                        ivBatteryTestBack.setVisibility(View.INVISIBLE);
                                                    }
                                                    // With meter_type 0, any nonzero grid power runs the
                                                    // flag 1 grid animation, so the dot moves the same
                                                    // way for both signs.
                                                    if (meter_type == 0) {
                                                        //电网连接方向
                                                        if (Float.parseFloat(data.getData().getGridActivePower()) > 0) {
                                                            //从变压器到电网
                                                            translateGridAnimation(ivGridTestBack, 1);
                                                        } else if (Float.parseFloat(data.getData().getGridActivePower()) < 0) {
                                                            //从变压器到电网
                                                            translateGridAnimation(ivGridTestBack, 1);
                                                        } else {
                                                            ivGridTest.setVisibility(View.INVISIBLE);
                                                            ivGridTestBack.setVisibility(View.INVISIBLE);
                                                        }
                                                    } else {
                                                        //电网连接方向
                                                        if (Float.parseFloat(data.getData().getGridActivePower()) > 0) {
                                                            //从电网到变压器
                                                            translateGridAnimation(ivGridTest, 0);
                                                        } else if (Float.parseFloat(data.getData().getGridActivePower()) < 0) {
                                                            //从变压器到电网
                                                            translateGridAnimation(ivGridTestBack, 1);
                                                        } else {
                                                            ivGridTest.setVisibility(View.INVISIBLE);
                                                            ivGridTestBack.setVisibility(View.INVISIBLE);
                                                        }
                                                    }

                                                    //负载连接方向
                                                    if (Float.parseFloat(data.getData().getLoadPower()) > 0) {
                                                        //从变压器到负载
                                                        translateLoadAnimation(ivChargeTest);
                                                    } else if (Float.parseFloat(data.getData().getLoadPower()) < 0) {
                                                        //从负载到变压器
                                                        translateLoadAnimation(ivChargeTest);
                                                    } else {
                                                        // Zero load hides the dot. Both nonzero signs call
                                                        // translateLoadAnimation in the same way.
                                                        ivChargeTest.setVisibility(View.INVISIBLE);
                                                    }
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    });

                        }
                    };


                    // The first run is immediate, then one every animation_time (1900 ms). Each
                    // run resets the dots and restarts the paths.
                    timer.schedule(task2, 0, animation_time);
                } else {
                    // The toast text comes from getMessageByResponseCode for the returned code.
                    ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
                }

                // This block sits outside the success check, so a failed code still triggers the
                // next request.
                if (!GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") && !GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
                    //非KS设备的话要获取wifi的信号值和当前设置的状态信息
                    if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
                        // BLE-GF names continue with the status, name and alarm requests (10, 15,
                        // 16, 17) after each load step.
                        sendGetDeviceStatusAction();
                    } else {
                        HexLog.e("走的这里qaz");
                        HexLog.e("发送获取wifi信号的帧成功");
                        // Other non-KS names, including BLT ones after their load step, continue
                        // with wifi, then 5, 13 and 14.
                        sendGetSignalAction();
                    }


                }


            } else {
                // A null entity or an empty code gets the generic failure toast, and no follow-up
                // request is sent from this block.
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        }
        // This runs even when is_finish is true. For KS names, every result is followed by the
        // type 12 request, whose reply sets the title.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("KS") || GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("0123456789")) {
            if (mvpPresenter != null) {
                is_continue = false;
                local_action_type = 12;
                mvpPresenter.sendData(local_action_type);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first, so no callback reaches views or tasks while they are
        // being torn down.
        HexClientAPI.getInstance().removeListener(hexListener);
        // Setting this flag makes any getPowerFlowDataResult call that is already queued skip its
        // UI updates.
        is_finish = true;
        // Stops the TextSwitchView's own rotation of alarm texts.
        tvDeviceTypeDesc.destoryAction();
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (task2 != null) {
            task2.cancel();
            task2 = null;
        }
        if (task3 != null) {
            task3.cancel();
            task3 = null;
        }
        // Timer.cancel ends the timer's background thread and discards any tasks still scheduled
        // on it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animatorSetGroup3 != null) {
            animatorSetGroup3.cancel();
            animatorSetGroup3 = null;
        }
        if (animatorSetGroup4 != null) {
            animatorSetGroup4.cancel();
            animatorSetGroup4 = null;
        }
        if (animatorSetGroup5 != null) {
            animatorSetGroup5.cancel();
            animatorSetGroup5 = null;
        }
        if (animatorSetGroup6 != null) {
            animatorSetGroup6.cancel();
            animatorSetGroup6 = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the high 16 bits of res. Because >> keeps the sign, 0x00020003 gives 2 but
     * 0x80000000 gives -32768.
     */
    public static int getHeight(int res) {
        return (res & 0xFFFF0000) >> 16;
    }

    /**
     * Returns the low 16 bits of res as a value from 0 to 65535, so 0x00020003 gives 3.
     */
    public static int getLow(int res) {
        return res & 0x0000FFFF;
    }
}
