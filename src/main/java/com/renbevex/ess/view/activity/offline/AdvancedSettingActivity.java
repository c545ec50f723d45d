/*
 * Shows and edits an inverter's advanced settings over a Bluetooth Modbus link: grid standard,
 * LVAT switch, power factor and 27 rows of general, power, protection-function and
 * protection-parameter values. After the first resume a chain of reads runs, and each reply sends
 * the next request: country code, power factor, LVAT state, rated voltage and frequency, country
 * code again, then each row's register in turn. The Bluetooth listener rebuilds reply frames in
 * data_frame_str and routes each complete frame by local_type; in the row phase it then routes by
 * obis_count and local_action_type. Edits are checked, scaled to raw register values and written
 * through the presenter, and the write acknowledgement comes back through the same listener. The
 * rated values and grid standard read first must be in place before fillBasicData builds the row
 * limits and scales.
 */
package com.renbevex.ess.view.activity.offline;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.OfflineAdvancedSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.OfflineAdvancedSettingBean;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.OfflineAdvancedSettingPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdvancedSettingActivity extends RxMvpBaseActivity<OfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements OfflineAdvancedSettingContact.OfflineBasicSettingView {
    @BindView(R.id.et_power_factor_setting)
    TextView etPowerFactorSetting;
    @BindView(R.id.iv_power_factor_setting_unit)
    TextView ivPowerFactorSettingUnit;
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    /**
     * The four group lists hold the row descriptors in screen order. fillBasicData fills them and
     * all_data_list joins them in that order, so index k of all_data_list is the k-th row on the
     * page, 0 to 26 once filled.
     */
    private List<OfflineAdvancedSettingBean> general_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> power_setting_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_function_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> protection_parameter_data_list = new ArrayList<>();
    private List<OfflineAdvancedSettingBean> all_data_list = new ArrayList<>();
    /**
     * Hex text of the reply being rebuilt. A notification with a legal Modbus header resets it,
     * and later notifications are appended to it. The whole content is parsed once
     * checkRecvModbusLegal returns 0 for it.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * Working list for both choice dialogs. It is cleared and refilled with the entity objects of
     * one source list each time a dialog opens, so choose flags set through it also change that
     * source list.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    /**
     * Option lists for type 1 rows. Each option's position equals the register value it stands
     * for, and its id is that value as text. fillFrecencyAndVoltage relies on this when it uses a
     * read value directly as a list index, and the choice dialog writes the id back.
     */
    private List<DialogChooseItemEntity> enable_list = new ArrayList<>();
    private List<DialogChooseItemEntity> invert_type_list = new ArrayList<>();
    private List<DialogChooseItemEntity> matching_switch_list = new ArrayList<>();
    @BindView(R.id.rl_power_factor_setting)
    LinearLayout rlPowerFactorSetting;
    /**
     * Gate for onReceive: while true, incoming notifications are ignored. Each request that
     * expects a reply sets it to false before sending, and a finished frame or a finished read
     * sequence sets it back to true.
     */
    private boolean is_continue;
    /**
     * Set on the first onResume, so the delayed read sequence is started once per activity
     * instance and later resumes do not restart it.
     */
    private boolean is_first;
    private TextView tv_close;
    private TextView tv_submit;
    private AlertDialog edit_dialog;
    private EditText et_power;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_center_label;
    private TextView tv_dialog_top_right_label;
    private ImageView iv_report_choose;
    private XRecyclerView recyclerView;
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    /**
     * Selects how a complete frame is handled. 3 is the country-code reply, 4 the power-factor
     * reply, 2 the LVAT reply, and 1 the write acknowledgement of the header-level settings. Any
     * other value (0 or 5 here) runs the rated-value and row read phase driven by obis_count.
     */
    private int local_type;
    private AlertDialog dialog;
    private String choose_lvat_id;
    private String choose_grid_id;
    /**
     * Step counter of the row phase. 0 expects the rated voltage and frequency, 1 the country
     * code, and 2 to 28 the row at all_data_list index obis_count - 2. It is only ever
     * incremented.
     */
    private int obis_count = 0;
    /**
     * Register values of the latest parsed reply, as returned by Modbus.dealCallRecv. Index 0 is
     * the first value in the reply.
     */
    private int[] data_integers;
    /**
     * Sub-mode of the row phase: 0 rated values, 1 country code and page build, 2 one row value, 3
     * write acknowledgement of a row edit. While it is 3, complete frames go to the
     * acknowledgement branch of fillFrecencyAndVoltage and obis_count does not advance.
     */
    private int local_action_type;
    /**
     * Value cells of the rows, appended by fillDataView in the same group order as all_data_list,
     * so obis_count - 2 picks both the cell and its descriptor.
     */
    private List<TextView> local_action_textview_list = new ArrayList<>();
    /**
     * Display formats: one decimal for volts and the signed block value, two for hertz, three for
     * sub-second times, and none for whole seconds and percent. For example, a raw 2305 times 0.1
     * is shown as 230.5.
     */
    private DecimalFormat local_decimalFormat = new DecimalFormat("0.0");
    private DecimalFormat local_decimalFormat2 = new DecimalFormat("0.00");
    private DecimalFormat local_decimalFormat3 = new DecimalFormat("0.000");
    private DecimalFormat local_decimalFormat4 = new DecimalFormat("0");
    private LayoutInflater mInflater;
    @BindView(R.id.ll_general_part)
    LinearLayout llGeneralPart;
    @BindView(R.id.ll_power_setting_part)
    LinearLayout llPowerSettingPart;
    @BindView(R.id.ll_protection_function_part)
    LinearLayout llProtectionFunctionPart;
    @BindView(R.id.ll_protection_parameter_part)
    LinearLayout llProtectionParameterPart;
    @BindView(R.id.tv_lvat_setting_label)
    TextView tvLvatSettingLabel;
    @BindView(R.id.tv_lvat_setting_choose)
    TextView tvLvatSettingChoose;
    @BindView(R.id.tv_grid_standard_label)
    TextView tvGridStandardLabel;
    @BindView(R.id.tv_grid_standard_setting_choose)
    TextView tvGridStandardSettingChoose;
    @BindView(R.id.rl_lvat_setting)
    RelativeLayout rlLvatSetting;
    @BindView(R.id.rl_grid_standard_setting)
    RelativeLayout rlGridStandardSetting;
    @BindView(R.id.tv_power_factor_setting_label)
    TextView tvPowerFactorSettingLabel;
    @BindView(R.id.ll_lvat_setting)
    LinearLayout llLvatSetting;
    @BindView(R.id.ll_grid_standard_setting)
    LinearLayout llGridStandardSetting;
    @BindView(R.id.ll_power_factor_setting)
    LinearLayout llPowerFactorSetting;

    /**
     * Grid-standard names. Position i stands for country code i + 1, both when a read code is
     * shown and when a choice is written back.
     */
    private List<String> grid_standard_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> lvat_data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> grid_data_list = new ArrayList<>();
    private List<String> lvat_list = new ArrayList<>();
    /**
     * Second gate for onReceive. It is false while paused and during the first three seconds after
     * the first resume, and true otherwise.
     */
    private boolean is_at = true;
    private String local_choose_id;
    /**
     * Index in data_list of the option currently marked, or -1 when none is. Both confirm handlers
     * close the dialog without writing when it is out of range.
     */
    private int local_choose_position;
    /**
     * Country code stored by getCountrySuccess. fillBasicData uses code 14 to pick a 0.01 s time
     * scale instead of 0.001 s.
     */
    private int local_grid_standard;

    /**
     * Binds views, wires the three header-level controls (power factor edit, LVAT choice, grid
     * standard choice) and registers the Bluetooth listener. No request is sent here; the first
     * read is posted from onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_setting);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        headLayout.showTitle(R.string.offline_advanced_setting_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etPowerFactorSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog();
            }
        });
        rlLvatSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lvat_data_list and grid_data_list stay empty until the LVAT and country-code
                // replies fill them, so taps before then do nothing.
                if (lvat_data_list != null && lvat_data_list.size() > 0) {
                    showReportChooseDialog(0);
                }
            }
        });
        rlGridStandardSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (grid_data_list != null && grid_data_list.size() > 0) {
                    showReportChooseDialog(1);
                }
            }
        });
        // initBasicData has to run before any country-code reply arrives, because
        // getCountrySuccess indexes grid_standard_data_list and secondData indexes lvat_list.
        initBasicData();
        initBlueToothReceiveUtil();
    }

    /**
     * Fills the fixed name lists. The order of the 31 grid-standard names matters: position i is
     * shown for country code i + 1, and a choice at position i is written as i + 1. lvat_list
     * holds the disable text at 0 and the enable text at 1, matching the LVAT register value.
     */
    private void initBasicData() {
        grid_standard_data_list.add(getString(R.string.hx_odm_australia_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_a1_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_taiwan_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_05_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_japan_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_italy_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_sweden_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_british_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_USA_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_thailand_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_SWEDEN_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_netherlands_grid_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_thailand_mea_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_china_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_india_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_australia_as_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_new_zealand_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_mexico_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_ukraine_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_taiwan_cns_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_13_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_brazil_13_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_czech_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_british_g59_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_portugal_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_spain_13_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_Spain_3_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_italy_21_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_germany_18_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_brazil_27_choose));
        grid_standard_data_list.add(getString(R.string.hx_odm_europe_choose));

        lvat_list.add(getResources().getString(R.string.disable_label));
        lvat_list.add(getResources().getString(R.string.enable_label));
    }

    /**
     * Closing the is_at gate makes onReceive drop notifications while the screen is not in the
     * foreground; onResume opens it again.
     */
    @Override
    protected void onPause() {
        is_at = false;
        super.onPause();
    }


    /**
     * Builds the 27 row descriptors. Each one holds a title, a type (0 numeric entry, 1 choice), a
     * unit, the register address, a scale that turns the raw register into the shown value, and
     * for most numeric rows the allowed range of the shown value. Frequency and voltage limits are
     * multiples of GloableConstant.RATED_FREQUENCY and RATED_VOLTAGE, and time scales depend on
     * local_grid_standard. It therefore has to run after those are read, which is why it is called
     * from fillFrecencyAndVoltage at step 1.
     */
    private void fillBasicData() {
        //next 1
        OfflineAdvancedSettingBean bean_1_1 = new OfflineAdvancedSettingBean();
        bean_1_1.setTitle(getResources().getString(R.string.soft_start_time_label));
        bean_1_1.setType(0);
        bean_1_1.setUnit("s");
        bean_1_1.setValue("");
        bean_1_1.setStart_address(20480);
        bean_1_1.setScale(1F);
        bean_1_1.setMin_value(10F);
        bean_1_1.setMax_value(600F);

        OfflineAdvancedSettingBean bean_1_2 = new OfflineAdvancedSettingBean();
        bean_1_2.setTitle(getResources().getString(R.string.grid_failure_recovery_time_label));
        bean_1_2.setType(0);
        bean_1_2.setUnit("s");
        bean_1_2.setValue("");
        bean_1_2.setStart_address(20481);
        bean_1_2.setScale(1F);
        bean_1_2.setMin_value(10F);
        bean_1_2.setMax_value(900F);

        OfflineAdvancedSettingBean bean_1_3 = new OfflineAdvancedSettingBean();
        bean_1_3.setTitle(getResources().getString(R.string.inverter_isolation_type_label));
        bean_1_3.setType(1);
        bean_1_3.setUnit("");
        bean_1_3.setValue("");
        bean_1_3.setStart_address(20755);
        // Choice rows get no range, because their value is an option index chosen in a dialog
        // rather than typed.
        bean_1_3.setScale(1F);

        OfflineAdvancedSettingBean bean_1_4 = new OfflineAdvancedSettingBean();
        bean_1_4.setTitle(getResources().getString(R.string.matching_resistance_switch_label));
        bean_1_4.setType(1);
        bean_1_4.setUnit("");
        bean_1_4.setValue("");
        bean_1_4.setStart_address(20757);
        bean_1_4.setScale(1F);

        general_data_list.add(bean_1_1);
        general_data_list.add(bean_1_2);
        general_data_list.add(bean_1_3);
        general_data_list.add(bean_1_4);

        //next 2
        OfflineAdvancedSettingBean bean_2_1 = new OfflineAdvancedSettingBean();
        bean_2_1.setTitle(getResources().getString(R.string.active_power_setting_label));
        bean_2_1.setType(0);
        bean_2_1.setUnit("%");
        bean_2_1.setValue("");
        bean_2_1.setStart_address(20740);
        bean_2_1.setScale(1F);
        bean_2_1.setMin_value(10F);
        bean_2_1.setMax_value(100F);

        OfflineAdvancedSettingBean bean_2_2 = new OfflineAdvancedSettingBean();
        bean_2_2.setTitle(getResources().getString(R.string.reactive_power_setting_label));
        bean_2_2.setType(0);
        bean_2_2.setUnit("%");
        bean_2_2.setValue("");
        bean_2_2.setStart_address(20756);
        bean_2_2.setScale(1F);
        bean_2_2.setMin_value(1F);
        bean_2_2.setMax_value(100F);

        power_setting_data_list.add(bean_2_1);
        power_setting_data_list.add(bean_2_2);

        //next 3
        OfflineAdvancedSettingBean bean_3_1 = new OfflineAdvancedSettingBean();
        bean_3_1.setTitle(getResources().getString(R.string.island_detection_label));
        bean_3_1.setType(1);
        bean_3_1.setUnit("");
        // Protection-function rows start out showing the disable text until their register is
        // read.
        bean_3_1.setValue(getResources().getString(R.string.disable_label));
        bean_3_1.setStart_address(20750);
        bean_3_1.setScale(1F);

        OfflineAdvancedSettingBean bean_3_2 = new OfflineAdvancedSettingBean();
        bean_3_2.setTitle(getResources().getString(R.string.string_detection_label));
        bean_3_2.setType(1);
        bean_3_2.setUnit("");
        bean_3_2.setValue(getResources().getString(R.string.disable_label));
        bean_3_2.setStart_address(20753);
        bean_3_2.setScale(1F);

        OfflineAdvancedSettingBean bean_3_3 = new OfflineAdvancedSettingBean();
        bean_3_3.setTitle(getResources().getString(R.string.insulation_resistance_label));
        bean_3_3.setType(1);
        bean_3_3.setUnit("");
        bean_3_3.setValue(getResources().getString(R.string.disable_label));
        bean_3_3.setStart_address(20759);
        bean_3_3.setScale(1F);

        OfflineAdvancedSettingBean bean_3_4 = new OfflineAdvancedSettingBean();
        bean_3_4.setTitle(getResources().getString(R.string.leakage_current_label));
        bean_3_4.setType(1);
        bean_3_4.setUnit("");
        bean_3_4.setValue(getResources().getString(R.string.disable_label));
        bean_3_4.setStart_address(20760);
        bean_3_4.setScale(1F);

        protection_function_data_list.add(bean_3_1);
        protection_function_data_list.add(bean_3_2);
        protection_function_data_list.add(bean_3_3);
        protection_function_data_list.add(bean_3_4);

        //next 4
        //index_one
        OfflineAdvancedSettingBean bean_4_1 = new OfflineAdvancedSettingBean();
        bean_4_1.setTitle(getResources().getString(R.string.index_one_label));
        bean_4_1.setType(0);
        bean_4_1.setUnit("Hz");
        bean_4_1.setValue("");
        bean_4_1.setStart_address(20482);
        // Frequency rows: raw register times 0.01 gives hertz. With a rated frequency of 50, for
        // example, this row accepts 50 to 60 Hz.
        bean_4_1.setScale(0.01F);
        bean_4_1.setMin_value(1 * GloableConstant.RATED_FREQUENCY);
        bean_4_1.setMax_value(1.2F * GloableConstant.RATED_FREQUENCY);

        //index_two
        OfflineAdvancedSettingBean bean_4_2 = new OfflineAdvancedSettingBean();
        bean_4_2.setTitle(getResources().getString(R.string.index_two_label));
        bean_4_2.setType(0);
        bean_4_2.setUnit("s");
        bean_4_2.setValue("");
        bean_4_2.setStart_address(20486);
        // Time rows count 0.01 s per unit for grid standard 14 and 0.001 s otherwise. A raw 500 is
        // therefore shown as 5.000 s in the first case and 0.500 s in the second.
        if (local_grid_standard == 14) {
            bean_4_2.setScale(0.01F);
        } else {
            bean_4_2.setScale(0.001F);
        }
        // 0.049999997F lies just below the float nearest 0.05, so typing 0.05 passes the
        // lower-bound test.
        bean_4_2.setMin_value(0.049999997F);
        bean_4_2.setMax_value(600F);

        //index_three
        OfflineAdvancedSettingBean bean_4_3 = new OfflineAdvancedSettingBean();
        bean_4_3.setTitle(getResources().getString(R.string.index_three_label));
        bean_4_3.setType(0);
        bean_4_3.setUnit("Hz");
        bean_4_3.setValue("");
        bean_4_3.setStart_address(20483);
        bean_4_3.setScale(0.01F);
        bean_4_3.setMin_value(0.8F * GloableConstant.RATED_FREQUENCY);
        bean_4_3.setMax_value(1 * GloableConstant.RATED_FREQUENCY);

        //index_four
        OfflineAdvancedSettingBean bean_4_4 = new OfflineAdvancedSettingBean();
        bean_4_4.setTitle(getResources().getString(R.string.index_four_label));
        bean_4_4.setType(0);
        bean_4_4.setUnit("s");
        bean_4_4.setValue("");
        bean_4_4.setStart_address(20487);
        if (local_grid_standard == 14) {
            bean_4_4.setScale(0.01F);
        } else {
            bean_4_4.setScale(0.001F);
        }
        bean_4_4.setMin_value(0.049999997F);
        bean_4_4.setMax_value(600F);

        //index_five
        OfflineAdvancedSettingBean bean_4_5 = new OfflineAdvancedSettingBean();
        bean_4_5.setTitle(getResources().getString(R.string.index_five_label));
        bean_4_5.setType(0);
        bean_4_5.setUnit("Hz");
        bean_4_5.setValue("");
        bean_4_5.setStart_address(20490);
        bean_4_5.setScale(0.01F);
        bean_4_5.setMin_value(1 * GloableConstant.RATED_FREQUENCY);
        bean_4_5.setMax_value(1.2F * GloableConstant.RATED_FREQUENCY);

        //index_six
        OfflineAdvancedSettingBean bean_4_6 = new OfflineAdvancedSettingBean();
        bean_4_6.setTitle(getResources().getString(R.string.index_six_label));
        bean_4_6.setType(0);
        bean_4_6.setUnit("s");
        bean_4_6.setValue("");
        bean_4_6.setStart_address(20494);
        if (local_grid_standard == 14) {
            bean_4_6.setScale(0.01F);
        } else {
            bean_4_6.setScale(0.001F);
        }
        bean_4_6.setMin_value(0.049999997F);
        bean_4_6.setMax_value(600F);

        //index_seven
        OfflineAdvancedSettingBean bean_4_7 = new OfflineAdvancedSettingBean();
        bean_4_7.setTitle(getResources().getString(R.string.index_seven_label));
        bean_4_7.setType(0);
        bean_4_7.setUnit("Hz");
        bean_4_7.setValue("");
        bean_4_7.setStart_address(20491);
        bean_4_7.setScale(0.01F);
        bean_4_7.setMin_value(0.8F * GloableConstant.RATED_FREQUENCY);
        bean_4_7.setMax_value(1 * GloableConstant.RATED_FREQUENCY);

        //index_eight
        OfflineAdvancedSettingBean bean_4_8 = new OfflineAdvancedSettingBean();
        bean_4_8.setTitle(getResources().getString(R.string.index_eight_label));
        bean_4_8.setType(0);
        bean_4_8.setUnit("s");
        bean_4_8.setValue("");
        bean_4_8.setStart_address(20495);
        if (local_grid_standard == 14) {
            bean_4_8.setScale(0.01F);
        } else {
            bean_4_8.setScale(0.001F);
        }
        bean_4_8.setMin_value(0.049999997F);
        bean_4_8.setMax_value(600F);

        //index_nine
        OfflineAdvancedSettingBean bean_4_9 = new OfflineAdvancedSettingBean();
        bean_4_9.setTitle(getResources().getString(R.string.index_nine_label));
        bean_4_9.setType(0);
        bean_4_9.setUnit("V");
        bean_4_9.setValue("");
        bean_4_9.setStart_address(20484);
        // Voltage rows: raw register times 0.1 gives volts. With a rated voltage of 230 this row
        // accepts 230 to 312.8 V.
        bean_4_9.setScale(0.1F);
        bean_4_9.setMin_value(1 * GloableConstant.RATED_VOLTAGE);
        bean_4_9.setMax_value(1.36F * GloableConstant.RATED_VOLTAGE);

        //index_ten
        OfflineAdvancedSettingBean bean_4_10 = new OfflineAdvancedSettingBean();
        bean_4_10.setTitle(getResources().getString(R.string.index_ten_label));
        bean_4_10.setType(0);
        bean_4_10.setUnit("s");
        bean_4_10.setValue("");
        bean_4_10.setStart_address(20488);
        if (local_grid_standard == 14) {
            bean_4_10.setScale(0.01F);
        } else {
            bean_4_10.setScale(0.001F);
        }
        bean_4_10.setMin_value(0.049999997F);
        bean_4_10.setMax_value(600F);

        //index_eleven
        OfflineAdvancedSettingBean bean_4_11 = new OfflineAdvancedSettingBean();
        bean_4_11.setTitle(getResources().getString(R.string.index_eleven_label));
        bean_4_11.setType(0);
        bean_4_11.setUnit("V");
        bean_4_11.setValue("");
        bean_4_11.setStart_address(20485);
        bean_4_11.setScale(0.1F);
        // The range is 0.3 to 1 times rated, for example 69 to 230 V at a rated 230 V.
        bean_4_11.setMin_value(0.3F * GloableConstant.RATED_VOLTAGE);
        bean_4_11.setMax_value(1 * GloableConstant.RATED_VOLTAGE);

        //index_twelve
        OfflineAdvancedSettingBean bean_4_12 = new OfflineAdvancedSettingBean();
        bean_4_12.setTitle(getResources().getString(R.string.index_twelve_label));
        bean_4_12.setType(0);
        bean_4_12.setUnit("s");
        bean_4_12.setValue("");
        bean_4_12.setStart_address(20489);
        if (local_grid_standard == 14) {
            bean_4_12.setScale(0.01F);
        } else {
            bean_4_12.setScale(0.001F);
        }
        bean_4_12.setMin_value(0.049999997F);
        bean_4_12.setMax_value(600F);

        //index_thirten
        OfflineAdvancedSettingBean bean_4_13 = new OfflineAdvancedSettingBean();
        bean_4_13.setTitle(getResources().getString(R.string.index_thirten_label));
        bean_4_13.setType(0);
        bean_4_13.setUnit("V");
        bean_4_13.setValue("");
        bean_4_13.setStart_address(20492);
        bean_4_13.setScale(0.1F);
        bean_4_13.setMin_value(1 * GloableConstant.RATED_VOLTAGE);
        bean_4_13.setMax_value(1.36F * GloableConstant.RATED_VOLTAGE);

        //index_fourting
        OfflineAdvancedSettingBean bean_4_14 = new OfflineAdvancedSettingBean();
        bean_4_14.setTitle(getResources().getString(R.string.index_fourting_label));
        bean_4_14.setType(0);
        bean_4_14.setUnit("s");
        bean_4_14.setValue("");
        bean_4_14.setStart_address(20496);
        if (local_grid_standard == 14) {
            bean_4_14.setScale(0.01F);
        } else {
            bean_4_14.setScale(0.001F);
        }
        bean_4_14.setMin_value(0.049999997F);
        bean_4_14.setMax_value(600F);

        //index_fifting
        OfflineAdvancedSettingBean bean_4_15 = new OfflineAdvancedSettingBean();
        bean_4_15.setTitle(getResources().getString(R.string.index_fifting_label));
        bean_4_15.setType(0);
        bean_4_15.setUnit("V");
        bean_4_15.setValue("");
        bean_4_15.setStart_address(20493);
        bean_4_15.setScale(0.1F);
        bean_4_15.setMin_value(0.3F * GloableConstant.RATED_VOLTAGE);
        bean_4_15.setMax_value(1 * GloableConstant.RATED_VOLTAGE);

        //index_sixting
        OfflineAdvancedSettingBean bean_4_16 = new OfflineAdvancedSettingBean();
        bean_4_16.setTitle(getResources().getString(R.string.index_sixting_label));
        bean_4_16.setType(0);
        bean_4_16.setUnit("s");
        bean_4_16.setValue("");
        bean_4_16.setStart_address(20497);
        if (local_grid_standard == 14) {
            bean_4_16.setScale(0.01F);
        } else {
            bean_4_16.setScale(0.001F);
        }
        bean_4_16.setMin_value(0.049999997F);
        bean_4_16.setMax_value(600F);

        //other
        OfflineAdvancedSettingBean bean_4_17 = new OfflineAdvancedSettingBean();
        bean_4_17.setTitle(getResources().getString(R.string.other_label));
        bean_4_17.setType(0);
        bean_4_17.setUnit("℃");
        bean_4_17.setValue("");
        // No limits are set for this row. Its value is signed and is taken out of a block read;
        // see the offset handling in fillFrecencyAndVoltage.
        bean_4_17.setStart_address(4124);
        bean_4_17.setScale(1F);

        protection_parameter_data_list.add(bean_4_1);
        protection_parameter_data_list.add(bean_4_2);
        protection_parameter_data_list.add(bean_4_3);
        protection_parameter_data_list.add(bean_4_4);
        protection_parameter_data_list.add(bean_4_5);
        protection_parameter_data_list.add(bean_4_6);
        protection_parameter_data_list.add(bean_4_7);
        protection_parameter_data_list.add(bean_4_8);
        protection_parameter_data_list.add(bean_4_9);
        protection_parameter_data_list.add(bean_4_10);
        protection_parameter_data_list.add(bean_4_11);
        protection_parameter_data_list.add(bean_4_12);
        protection_parameter_data_list.add(bean_4_13);
        protection_parameter_data_list.add(bean_4_14);
        protection_parameter_data_list.add(bean_4_15);
        protection_parameter_data_list.add(bean_4_16);
        protection_parameter_data_list.add(bean_4_17);

        // all_data_list fixes the read order of the row phase: general (4), power (2), protection
        // function (4) and protection parameter (17). That is 27 rows, indexes 0 to 26, read while
        // obis_count runs from 2 to 28.
        all_data_list.addAll(general_data_list);
        all_data_list.addAll(power_setting_data_list);
        all_data_list.addAll(protection_function_data_list);
        all_data_list.addAll(protection_parameter_data_list);

        // Choice options. Ids are the register values written on confirm, and in each list an
        // option's position equals its id.
        DialogChooseItemEntity item_1 = new DialogChooseItemEntity();
        item_1.setId("0");
        item_1.setName(getResources().getString(R.string.disable_label));
        item_1.setIs_choose(true);
        DialogChooseItemEntity item_2 = new DialogChooseItemEntity();
        item_2.setId("1");
        item_2.setName(getResources().getString(R.string.enable_label));
        item_2.setIs_choose(false);

        enable_list.add(item_1);
        enable_list.add(item_2);

        DialogChooseItemEntity item_invert_1 = new DialogChooseItemEntity();
        item_invert_1.setId("0");
        item_invert_1.setName(getResources().getString(R.string.inverter_type_one));
        item_invert_1.setIs_choose(true);
        DialogChooseItemEntity item_invert_2 = new DialogChooseItemEntity();
        item_invert_2.setId("1");
        item_invert_2.setName(getResources().getString(R.string.inverter_type_two));
        item_invert_2.setIs_choose(false);
        DialogChooseItemEntity item_invert_3 = new DialogChooseItemEntity();
        item_invert_3.setId("2");
        item_invert_3.setName(getResources().getString(R.string.inverter_type_three));
        item_invert_3.setIs_choose(false);
        invert_type_list.add(item_invert_1);
        invert_type_list.add(item_invert_2);
        invert_type_list.add(item_invert_3);

        DialogChooseItemEntity switch_connect = new DialogChooseItemEntity();
        switch_connect.setId("1");
        switch_connect.setName(getResources().getString(R.string.switch_connect_label));
        switch_connect.setIs_choose(false);
        DialogChooseItemEntity switch_disconnect = new DialogChooseItemEntity();
        switch_disconnect.setId("0");
        switch_disconnect.setName(getResources().getString(R.string.switch_disconnect_label));
        switch_disconnect.setIs_choose(false);
        // Disconnect is added first, so position 0 is register value 0 and position 1 is value 1,
        // which the read mapping in fillFrecencyAndVoltage depends on.
        matching_switch_list.add(switch_disconnect);
        matching_switch_list.add(switch_connect);
    }

    /**
     * Edit dialog for a numeric row. group_position picks the source list (0 general, 1 power, 3
     * protection parameter), and position is the index within it. On save the text is checked
     * against the row range, shown in the cell, divided by the row scale, cut to a whole number
     * and written to the row register. local_action_type 3 sends the reply to the acknowledgement
     * branch of fillFrecencyAndVoltage.
     */
    public void showEditDialog(final int group_position, final int position, final TextView local_action_textview) {
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog, false);
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText) edit_dialog.findViewById(R.id.et_value);
        // Pre-fills the value currently shown, so the user changes it rather than typing it again.
        et_power.setText(local_action_textview.getText().toString());
        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String local_true_power_value = et_power.getText().toString();
                    DecimalFormat decimalFormat = new DecimalFormat("0.000");
                    // The limits bound the input and feed the range text in the toasts.
                    float min_value = 0F;
                    float max_value = 0F;
                    if (group_position == 0) {
                        min_value = general_data_list.get(position).getMin_value();
                        max_value = general_data_list.get(position).getMax_value();
                    } else if (group_position == 1) {
                        min_value = power_setting_data_list.get(position).getMin_value();
                        max_value = power_setting_data_list.get(position).getMax_value();
                    } else if (group_position == 3) {
                        min_value = protection_parameter_data_list.get(position).getMin_value();
                        max_value = protection_parameter_data_list.get(position).getMax_value();
                    }
                    // The range text uses three decimals, for example [10.000-600.000] for the
                    // first general row.
                    String min_val_desc = decimalFormat.format(min_value);
                    String max_val_desc = decimalFormat.format(max_value);
                    HexLog.e("当前min_value="+min_value);
                    HexLog.e("当前max_value="+max_value);
                    if (TextUtils.isEmpty(local_true_power_value)) {
                        ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.offline_value_limit_label_one)+"["+min_val_desc+"-"+max_val_desc+"]");
                    } else {
                        // A comma is accepted as the decimal separator by turning it into a point
                        // before parsing. Text that cannot be parsed throws here, before the
                        // dialog is dismissed, so the catch shows the generic limit toast and the
                        // dialog stays open.
                        float local_input_value = Float.parseFloat(local_true_power_value.replaceAll(",", "\\."));
                        if (!(local_input_value >= min_value && local_input_value <= max_value)) {
                            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.offline_value_limit_label_one)+"["+min_val_desc+"-"+max_val_desc+"]");
                            return;
                        }
                        // The cell shows the new text straight away; the acknowledgement that
                        // comes later only produces a success or failure toast.
                        local_action_textview.setText(local_true_power_value);
                        edit_dialog.dismiss();
                        // Opens the onReceive gate so the acknowledgement frame is accepted.
                        is_continue = false;
                        int local_start_address = -1;
                        float scale = 0F;
                        if (group_position == 0) {
                            local_start_address = general_data_list.get(position).getStart_address();
                            scale = general_data_list.get(position).getScale();
                        } else if (group_position == 1) {
                            local_start_address = power_setting_data_list.get(position).getStart_address();
                            scale = power_setting_data_list.get(position).getScale();
                        } else if (group_position == 3) {
                            local_start_address = protection_parameter_data_list.get(position).getStart_address();
                            scale = protection_parameter_data_list.get(position).getScale();
                        }
                        HexLog.e("修改数据时local_start_address=" + local_start_address);
                        LoadingDialog.showSysLoadingDialog(AdvancedSettingActivity.this, "", false);
                        local_action_type = 3;
                        HexLog.e("处理前local_true_power_value=" + local_true_power_value);
                        local_true_power_value = local_true_power_value.replaceAll(",", "\\.");
                        HexLog.e("处理后local_true_power_value=" + local_true_power_value);
                        // Shown value to raw register value. For the first general row, 120 with
                        // scale 1 is sent as 120. For a frequency row, 50.5 with scale 0.01 comes
                        // to roughly 5050, and the cast to long keeps only the whole part.
                        float local_power_value_num = Float.parseFloat(local_true_power_value) / scale;
                        HexLog.e("当前local_power_value_num=" + local_power_value_num);
                        long aValue = (long) local_power_value_num;
                        HexLog.e("当前aValue=" + aValue);
                        if (mvpPresenter != null) {
                            // Writes the raw value, as decimal text, to the row's register
                            // address.
                            mvpPresenter.sendData(1, local_start_address, 2, aValue + "");
                        }
                    }
                } catch (Exception e) {
                    // Any exception ends here with the generic limit toast, including a parse
                    // failure or an index out of range in the group lists.
                    ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                    e.printStackTrace();
                }
            }
        });
        tv_close = (TextView) edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_dialog.dismiss();
            }
        });
        // Clearing these window flags lets the EditText inside the dialog take focus, and
        // SOFT_INPUT_STATE_VISIBLE then asks for the soft keyboard to be shown.
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Power factor editor for register 20529. The entry is multiplied by 1000 and must fall in
     * -1000 to -800 or 800 to 1000, that is, a size of 0.8 to 1.0 with either sign; zero is
     * rejected. For example, 0,95 becomes 0.95, then 950, is shown as 0.950 and is written as 950.
     * local_type 1 sends the reply to the toast branch of onReceive.
     */
    public void showEditDialog() {
        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog, false);
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText) edit_dialog.findViewById(R.id.et_value);
        et_power.setText(etPowerFactorSetting.getText().toString());
        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String local_true_power_value = et_power.getText().toString();
                    if (TextUtils.isEmpty(local_true_power_value)) {
                        ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                    } else {
                        local_true_power_value = local_true_power_value.replaceAll(",", "\\.");
                        // Working in thousandths lets the range checks below use whole-number
                        // bounds, matching the register, which holds the factor times 1000.
                        float local_real_power_value = 1000F * Float.parseFloat(local_true_power_value);
                        if (local_real_power_value < 0) {
                            if (local_real_power_value < -1000F || local_real_power_value > -800F) {
                                ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                                return;
                            }
                        } else if (local_real_power_value > 0) {
                            if (local_real_power_value > 1000F || local_real_power_value < 800F) {
                                ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                                return;
                            }
                        } else {
                            ToastUtils.showToast(App.getInstance(), R.string.offline_value_limit_label);
                            return;
                        }
                        DecimalFormat decimalFormat = new DecimalFormat("0.000");
                        // Formatting again from the scaled value gives the shown text three
                        // decimals, for example -0.9 is shown as -0.900.
                        String local_desc_value = decimalFormat.format(local_real_power_value * 0.001F);
                        etPowerFactorSetting.setText(local_desc_value);
                        edit_dialog.dismiss();
                        local_type = 1;
                        is_continue = false;
                        if (mvpPresenter != null) {
                            // The int cast cuts off any fraction, so an entry of 0.9555 gives
                            // about 955.5 and is written as 955.
                            mvpPresenter.sendData(1, 20529, 2, String.valueOf((int) local_real_power_value));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_close = (TextView) edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edit_dialog.dismiss();
            }
        });
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Choice dialog for the header-level settings: type 0 is LVAT and type 1 is grid standard. On
     * confirm, LVAT writes the option id to register 20754, and the grid standard writes the list
     * position plus one to register 20737. Both set local_type 1, so the acknowledgement shows a
     * toast.
     */
    public void showReportChooseDialog(final int type) {
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        // data_list holds the same entity objects as lvat_data_list or grid_data_list. The choose
        // flags set below therefore stay on those lists after a confirm and mark the selection the
        // next time the dialog opens; closing without confirming puts the earlier flags back.
        if(type==0){
            data_list.addAll(lvat_data_list);
        }else if(type==1){
            data_list.addAll(grid_data_list);
        }
        // Starts from the option already marked in the source list, or -1 when none is marked.
        local_choose_position = chosenPosition(data_list);
        // Snapshot of the marks, put back if the dialog is closed with the left label so that a
        // cancelled pick does not stay marked.
        final boolean[] origin_choose = new boolean[data_list.size()];
        for (int i = 0; i < data_list.size(); i++) {
            origin_choose[i] = data_list.get(i).isIs_choose();
        }
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(this, data_list, R.layout.bottom_choose_report_type_list_item) {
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
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // local_choose_position starts at the marked entry when the dialog opens and
                // changes on a click.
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

        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            for (int i = 0; i < data_list.size() && i < origin_choose.length; i++) {
                                                                data_list.get(i).setIs_choose(origin_choose[i]);
                                                            }
                                                            dialog.dismiss();
                                                        }
                                                    }
        );
        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             // With no option marked there is nothing to write,
                                                             // so the dialog just closes.
                                                             if (local_choose_position < 0 || local_choose_position >= data_list.size()) {
                                                                 dialog.dismiss();
                                                                 return;
                                                             }
                                                             if(type==0){
                                                                 choose_lvat_id = data_list.get(local_choose_position).getId();
                                                                 tvLvatSettingChoose.setText(data_list.get(local_choose_position).getName());
                                                                 HexLog.e("当前选择的choose_lvat_id=" + choose_lvat_id);
                                                                 // After the acknowledgement the local_type 1 branch
                                                                 // of onReceive shows the toast and sets local_type
                                                                 // to 5.
                                                                 local_type = 1;
                                                                 is_continue = false;
                                                                 if (mvpPresenter != null) {
                                                                     mvpPresenter.sendData(1,20754,2,choose_lvat_id);
                                                                 }
                                                             }else if(type==1){
                                                                 // the country code is the list index plus one
                                                                 choose_grid_id = String.valueOf(local_choose_position + 1);
                                                                 tvGridStandardSettingChoose.setText(data_list.get(local_choose_position).getName());
                                                                 HexLog.e("当前选择的choose_grid_id=" + choose_grid_id);
                                                                 local_type = 1;
                                                                 is_continue = false;
                                                                 if (mvpPresenter != null) {
                                                                     mvpPresenter.sendData(1,20737,2,choose_grid_id);
                                                                 }
                                                             }
                                                             dialog.dismiss();
                                                         }
                                                     }
        );
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1.0F);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The dialog height follows the option count, so the 31 grid standards scroll in half the
        // screen while the two LVAT options wrap their content.
        setDialogHeight(data_list, dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * On the first resume this shows a loading dialog and, three seconds later, opens both receive
     * gates, clears the frame buffer and asks for the country code with local_type 3. That starts
     * the chain getCountrySuccess, firstData, secondData and then the row phase. Later resumes
     * only open is_at again.
     */
    @Override
    protected void onResume() {
        if (!is_first) {
            is_first = true;
            // With is_continue true and is_at false, any notification that arrives before the
            // delayed request is dropped.
            is_continue = true;
            is_at = false;
            LoadingDialog.showSysLoadingDialog(this, getResources().getString(R.string.loading), false);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mvpPresenter != null) {
                        // Clearing the buffer before the first request keeps stray text from being
                        // placed in front of the reply.
                        data_frame_str.setLength(0);
                        is_at = true;
                        is_continue = false;
                        local_type = 3;
                        mvpPresenter.getCountry(3, 20737, "");
                    }
                }
            }, 3000);
        } else {
            is_at = true;
        }
        super.onResume();
    }

    /**
     * Choice dialog for a type 1 row: type 0 uses enable_list, 1 invert_type_list and 2
     * matching_switch_list. Marks are recomputed from the cell's current text, so an option is
     * marked only when its name equals that text; otherwise local_choose_position stays -1 and
     * confirming writes nothing. On confirm the option id goes to the row register with
     * local_action_type 3, so the reply is handled as a row acknowledgement.
     */
    public void showReportChooseDialog(int type, final int group_position, final int position, final TextView local_action_textview) {
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        if (type == 0) {
            data_list.addAll(enable_list);
        } else if (type == 1) {
            data_list.addAll(invert_type_list);
        } else if (type == 2) {
            data_list.addAll(matching_switch_list);
        }
        local_choose_position = -1;
        for (int i = 0; i < data_list.size(); i++) {
            // Comparing names instead of stored flags keeps the mark in step with what the cell
            // shows, including values filled in by the row phase.
            data_list.get(i).setIs_choose(data_list.get(i).getName().equals(local_action_textview.getText().toString()));
            if (data_list.get(i).isIs_choose()) {
                local_choose_position = i;
            }
        }
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(this, data_list, R.layout.bottom_choose_report_type_list_item) {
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

        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            dialog.dismiss();
                                                        }
                                                    }
        );
        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View view) {
                                                             try {
                                                                 if (local_choose_position < 0 || local_choose_position >= data_list.size()) {
                                                                     dialog.dismiss();
                                                                     return;
                                                                 }
                                                                 local_choose_id = data_list.get(local_choose_position).getId();
                                                                 HexLog.e("当前选择的local_choose_id=" + local_choose_id);
                                                                 // The cell text changes before the device answers;
                                                                 // the acknowledgement only adds a toast.
                                                                 local_action_textview.setText(data_list.get(local_choose_position).getName());
                                                                 is_continue = false;
                                                                 // start_addr stays -1 for any other group. Callers
                                                                 // in this class pass only group 0 (general) and
                                                                 // group 2 (protection function).
                                                                 int start_addr = -1;
                                                                 if (group_position == 0) {
                                                                     start_addr = general_data_list.get(position).getStart_address();
                                                                 } else if (group_position == 2) {
                                                                     start_addr = protection_function_data_list.get(position).getStart_address();
                                                                 }
                                                                 HexLog.e("当前起始地址start_addr=" + start_addr);
                                                                 if (mvpPresenter != null) {
                                                                     is_continue = false;
                                                                     local_action_type = 3;
                                                                     LoadingDialog.showSysLoadingDialog(AdvancedSettingActivity.this, "", false);
                                                                     mvpPresenter.sendData(1, start_addr, 2, local_choose_id);
                                                                 }
                                                                 //写入
                                                                 dialog.dismiss();
                                                             } catch (Exception e) {
                                                                 e.printStackTrace();
                                                             }
                                                         }
                                                     }
        );
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1.0F);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        setDialogHeight(data_list, dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Options lists with more than five entries get half the screen height, and shorter ones wrap
     * their content. For example, 31 grid standards give half the screen, and 2 or 3 options wrap.
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        if (list.size() > 5) {
            p.height = (int) (d.getHeight() * 0.5); // 高度设置为屏幕的0.5
        }
        if (list.size() <= 5) {
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(p); // 设置生效
    }

    /**
     * Inflates one row view per descriptor into the four group containers. Each row's value cell
     * is appended to local_action_textview_list in the order general, power, protection function,
     * protection parameter, which is the order of all_data_list; the row phase writes each reply
     * into the cell with the shared index. Type 0 rows show the unit and hide the arrow icon, and
     * type 1 rows do the reverse.
     */
    private void fillDataView() {
        llGeneralPart.removeAllViews();
        if (general_data_list != null && general_data_list.size() > 0) {
            for (int i = 0; i < general_data_list.size(); i++) {
                View view = mInflater.inflate(R.layout.offline_advanced_setting_item, null);
                TextView tv_content_label = (TextView) view.findViewById(R.id.tv_content_label);
                final TextView tv_content_setting = (TextView) view.findViewById(R.id.tv_content_setting);
                tv_content_setting.setText(general_data_list.get(i).getValue());
                local_action_textview_list.add(tv_content_setting);
                final ImageView iv_content_setting = (ImageView) view.findViewById(R.id.iv_content_setting);
                TextView tv_content_unit = (TextView) view.findViewById(R.id.tv_content_unit);
                RelativeLayout rl_content_setting = (RelativeLayout) view.findViewById(R.id.rl_content_setting);
                final int local_index = i;
                rl_content_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // General rows branch on type. Numeric rows open the edit dialog. The two
                        // choice rows are told apart by register address: 20755 uses the inverter
                        // type options and 20757 the matching switch options.
                        if (general_data_list.get(local_index).getType() == 0) {
                            showEditDialog(0, local_index, tv_content_setting);
                        } else if (general_data_list.get(local_index).getType() == 1) {
                            if (general_data_list.get(local_index).getStart_address() == 20755) {
                                showReportChooseDialog(1, 0, local_index, tv_content_setting);
                            } else if (general_data_list.get(local_index).getStart_address() == 20757) {
                                showReportChooseDialog(2, 0, local_index, tv_content_setting);
                            }
                        }
                    }
                });
                tv_content_label.setText(general_data_list.get(i).getTitle());
                tv_content_label.setVisibility(View.VISIBLE);
                if (general_data_list.get(i).getType() == 0) {
                    tv_content_unit.setText(general_data_list.get(i).getUnit());
                    tv_content_unit.setVisibility(View.VISIBLE);
                    iv_content_setting.setVisibility(View.GONE);
                } else if (general_data_list.get(i).getType() == 1) {
                    tv_content_unit.setVisibility(View.GONE);
                    iv_content_setting.setVisibility(View.VISIBLE);
                }
                llGeneralPart.addView(view);
            }
        }

        llPowerSettingPart.removeAllViews();
        if (power_setting_data_list != null && power_setting_data_list.size() > 0) {
            for (int i = 0; i < power_setting_data_list.size(); i++) {
                View view = mInflater.inflate(R.layout.offline_advanced_setting_item, null);
                TextView tv_content_label = (TextView) view.findViewById(R.id.tv_content_label);
                final TextView tv_content_setting = (TextView) view.findViewById(R.id.tv_content_setting);
                tv_content_setting.setText(power_setting_data_list.get(i).getValue());
                local_action_textview_list.add(tv_content_setting);
                final ImageView iv_content_setting = (ImageView) view.findViewById(R.id.iv_content_setting);
                TextView tv_content_unit = (TextView) view.findViewById(R.id.tv_content_unit);
                RelativeLayout rl_content_setting = (RelativeLayout) view.findViewById(R.id.rl_content_setting);
                final int local_index = i;
                rl_content_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every power row opens the numeric edit dialog with group 1, which takes
                        // limits and scale from power_setting_data_list.
                        showEditDialog(1, local_index, tv_content_setting);
                    }
                });
                tv_content_label.setText(power_setting_data_list.get(i).getTitle());
                tv_content_label.setVisibility(View.VISIBLE);
                if (power_setting_data_list.get(i).getType() == 0) {
                    tv_content_unit.setText(power_setting_data_list.get(i).getUnit());
                    tv_content_unit.setVisibility(View.VISIBLE);
                    iv_content_setting.setVisibility(View.GONE);
                } else if (power_setting_data_list.get(i).getType() == 1) {
                    tv_content_unit.setVisibility(View.GONE);
                    iv_content_setting.setVisibility(View.VISIBLE);
                }
                llPowerSettingPart.addView(view);
            }
        }

        llProtectionFunctionPart.removeAllViews();
        if (protection_function_data_list != null && protection_function_data_list.size() > 0) {
            for (int i = 0; i < protection_function_data_list.size(); i++) {
                View view = mInflater.inflate(R.layout.offline_advanced_setting_item, null);
                TextView tv_content_label = (TextView) view.findViewById(R.id.tv_content_label);
                final TextView tv_content_setting = (TextView) view.findViewById(R.id.tv_content_setting);
                tv_content_setting.setText(protection_function_data_list.get(i).getValue());
                local_action_textview_list.add(tv_content_setting);
                final ImageView iv_content_setting = (ImageView) view.findViewById(R.id.iv_content_setting);
                TextView tv_content_unit = (TextView) view.findViewById(R.id.tv_content_unit);
                RelativeLayout rl_content_setting = (RelativeLayout) view.findViewById(R.id.rl_content_setting);
                final int local_index = i;
                rl_content_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Protection-function rows are enable or disable choices, so they open the
                        // enable_list dialog with group 2.
                        showReportChooseDialog(0, 2, local_index, tv_content_setting);
                    }
                });
                tv_content_label.setText(protection_function_data_list.get(i).getTitle());
                tv_content_label.setVisibility(View.VISIBLE);
                if (protection_function_data_list.get(i).getType() == 0) {
                    tv_content_unit.setText(protection_function_data_list.get(i).getUnit());
                    tv_content_unit.setVisibility(View.VISIBLE);
                    iv_content_setting.setVisibility(View.GONE);
                } else if (protection_function_data_list.get(i).getType() == 1) {
                    tv_content_unit.setVisibility(View.GONE);
                    iv_content_setting.setVisibility(View.VISIBLE);
                }
                llProtectionFunctionPart.addView(view);
            }

        }

        llProtectionParameterPart.removeAllViews();
        if (protection_parameter_data_list != null && protection_parameter_data_list.size() > 0) {
            for (int i = 0; i < protection_parameter_data_list.size(); i++) {
                View view = mInflater.inflate(R.layout.offline_advanced_setting_item, null);
                TextView tv_content_label = (TextView) view.findViewById(R.id.tv_content_label);
                final TextView tv_content_setting = (TextView) view.findViewById(R.id.tv_content_setting);
                tv_content_setting.setText(protection_parameter_data_list.get(i).getValue());
                local_action_textview_list.add(tv_content_setting);
                final ImageView iv_content_setting = (ImageView) view.findViewById(R.id.iv_content_setting);
                TextView tv_content_unit = (TextView) view.findViewById(R.id.tv_content_unit);
                RelativeLayout rl_content_setting = (RelativeLayout) view.findViewById(R.id.rl_content_setting);
                final int local_index = i;
                rl_content_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Parameter rows open the edit dialog with group 3, which takes limits and
                        // scale from protection_parameter_data_list.
                        showEditDialog(3, local_index, tv_content_setting);
                    }
                });
                tv_content_label.setText(protection_parameter_data_list.get(i).getTitle());
                tv_content_label.setVisibility(View.VISIBLE);
                if (protection_parameter_data_list.get(i).getType() == 0) {
                    tv_content_unit.setText(protection_parameter_data_list.get(i).getUnit());
                    tv_content_unit.setVisibility(View.VISIBLE);
                    iv_content_setting.setVisibility(View.GONE);
                } else if (protection_parameter_data_list.get(i).getType() == 1) {
                    tv_content_unit.setVisibility(View.GONE);
                    iv_content_setting.setVisibility(View.VISIBLE);
                }
                llProtectionParameterPart.addView(view);
            }
        }
    }


    @Override
    public void getOfflineAdvancedSettingResult(PowerFlowEntity offlineAdvancedSettingBean) {

    }

    @Override
    public OfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter createPresenter() {
        return new OfflineAdvancedSettingPresenter(this);
    }

    private void fillData() {
    }


    /**
     * Kept so that onDestroy can remove the same listener instance it added.
     */
    private IHexListener hexListener;

    /**
     * Sets the Bluetooth service and the notify and write characteristics on HexClientAPI,
     * initialises it and registers the listener that carries the whole read and write exchange of
     * this screen.
     */
    public void initBlueToothReceiveUtil() {
        HexClientAPI.setUuidService(UUID.fromString("0000FF10-0000-1000-8000-00805F9B34FB"));
        HexClientAPI.setMeterNotifyCharacteristic("0000FF12-0000-1000-8000-00805F9B34FB");
        HexClientAPI.setMeterWriteCharacteristic("0000FF11-0000-1000-8000-00805F9B34FB");

        HexClientAPI.getInstance().init(this);
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onConnectSuccess() {
                super.onConnectSuccess();
            }

            // Connection errors hide the loading dialog and show the connection failure toast.
            @Override
            public void onError(int error) {
                super.onError(error);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                hideLoading();
                ToastUtils.showToast(App.getInstance(), R.string.connect_is_failed_label);
            }

            // Rebuilds hex notifications into Modbus replies and dispatches them. A notification
            // with a legal header starts a new frame, and other notifications are appended only if
            // a frame is already open. When checkRecvModbusLegal returns 0 the frame is complete:
            // local_type 3, 4 and 2 go to getCountrySuccess, firstData and secondData, local_type
            // 1 is a write acknowledgement, and any other value runs the row phase. An incomplete
            // frame leaves is_continue false, so the next notification is taken.
            @Override
            public void onReceive(String data) {
                try {
                    HexLog.e("onReceiver data=" + data);
                    if (!is_at) {
                        return;
                    }
                    if (!is_continue) {
                        byte[] bydata = Hex.decodeHex(data.toCharArray());
                        boolean is_moudule_head = Modbus.checkRecvModbusRtuHeaderLegal(bydata, 1);
                        //当前是首帧
                        if (is_moudule_head) {
                            data_frame_str.setLength(0);
                            data_frame_str.append(data);
                            // A single notification may already hold the whole reply, in which
                            // case it is handled at once.
                            int check_result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                            if (check_result == 0) {
                                // Closing the gate means further notifications are dropped until
                                // the handler below sends its next request and opens it again.
                                is_continue = true;
                                HexLog.e("首帧就是完整帧" + "=" + data_frame_str.toString());
                                HexLog.e("打印完整帧="+data_frame_str.toString());
                                if(local_type==3){//查询国家码
                                    getCountrySuccess();
                                }else if(local_type==4){
                                    // In this branch the buffer holds only this notification, so
                                    // its bytes are the whole frame.
                                    firstData(bydata);
                                }else if(local_type==2){
                                    secondData(bydata);
                                }else if(local_type==1){//下发命令
                                    // The acknowledgement is checked against
                                    // GloableConstant.LOCAL_UPDATE_TRANS by Modbus.dealTeleRecv,
                                    // and the result becomes a success or failure toast.
                                    byte by[] = Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
                                    boolean single_write_result = Modbus.dealTeleRecv(bydata,by);
                                    HexLog.e("当前single_write_result=" + single_write_result);
                                    if (single_write_result) {
                                        ToastUtils.showToast(App.getInstance(), R.string.success);
                                    }else{
                                        ToastUtils.showToast(App.getInstance(), R.string.failure);
                                    }
                                    // Sets local_type back to 5 after a write from the power
                                    // factor, LVAT or grid-standard dialog, so later replies go to
                                    // the obis_count sequence (a row's write acknowledgement).
                                    local_type = 5;
                                    hideLoading();
                                }else {
                                    // Row phase. local_action_type 3 means the frame answers a row
                                    // edit. Otherwise obis_count tells which read this reply
                                    // belongs to, and the next read is sent from here.
                                    if (local_action_type != 3) {
                                        if(obis_count==0){
                                            local_action_type = 0;
                                            fillFrecencyAndVoltage();
                                            is_continue = false;
                                            obis_count++;
                                            if (mvpPresenter != null) {
                                                // Step 0 is done once fillFrecencyAndVoltage has
                                                // stored the rated voltage and frequency. The next
                                                // request reads 20737 for the country code.
                                                mvpPresenter.sendData(0, 20737, 1, "");
                                            }
                                        }else if(obis_count==1){
                                            //获取国家码
                                            local_action_type = 1;
                                            fillFrecencyAndVoltage();
                                            is_continue = false;
                                            obis_count++;
                                            //再去读取当前固定值中的数据
                                            if (mvpPresenter != null) {
                                                // Step 1 has built the rows. After the increment,
                                                // obis_count - 2 is 0, so the first row register is
                                                // requested.
                                                mvpPresenter.sendData(0, all_data_list.get(obis_count - 2).getStart_address(), 2, "");
                                            }
                                        } else if (obis_count <= 28) {//之后再去查询第一部分数据
                                            local_action_type = 2;
                                            fillFrecencyAndVoltage();
                                            is_continue = false;
                                            obis_count++;
                                            if (obis_count <= 28) {
                                                HexLog.e("当前all_data_list.size=" + all_data_list.size());
                                                if (obis_count == 28) {
                                                    HexLog.e("obis_count==28");
                                                }
                                                if (mvpPresenter != null) {
                                                    mvpPresenter.sendData(0, all_data_list.get(obis_count - 2).getStart_address(), 2, "");
                                                }
                                            } else {
                                                is_continue = true;
                                                hideLoading();
                                            }
                                        } else {
                                            // Replies after the last row only close the gate and
                                            // end loading.
                                            is_continue = true;
                                            hideLoading();
                                        }
                                    } else {
                                        fillFrecencyAndVoltage();
                                    }
                                }
                            } else {
                                is_continue = false;
                            }
                        } else {
                            //当前是非首帧
                            if (data_frame_str.length() > 0) {
                                data_frame_str.append(data);
                                int check_result = Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true);
                                if (check_result == 0) {
                                    //检测到为最后一帧数据,直接封口并拼装
                                    if(local_type==3){//查询国家码
                                        getCountrySuccess();
                                        return;
                                    }else if(local_type==4){
                                        firstData(Hex.decodeHex(data_frame_str.toString().toCharArray()));
                                        return;
                                    }else if(local_type==2){
                                        secondData(Hex.decodeHex(data_frame_str.toString().toCharArray()));
                                        return;
                                    }else if(local_type==1){//下发命令
                                        byte by[] = Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
                                        boolean single_write_result = Modbus.dealTeleRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()),by);
                                        HexLog.e("当前single_write_result=" + single_write_result);
                                        if (single_write_result) {
                                            ToastUtils.showToast(App.getInstance(), R.string.success);
                                        }else{
                                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                                        }
                                        local_type = 5;
                                        hideLoading();
                                        return;
                                    }
                                    // Only frames for local_type 0 or 5 reach this point, because
                                    // the other types returned above. From here the row phase
                                    // works the same as in the first-frame branch.
                                    HexLog.e("打印完整帧="+data_frame_str.toString());
                                    is_continue = true;
                                    if (local_action_type != 3) {
                                        if(obis_count==0){
                                            local_action_type = 0;
                                            fillFrecencyAndVoltage();
                                            is_continue = false;
                                            obis_count++;
                                            if (mvpPresenter != null) {
                                                mvpPresenter.sendData(0, 20737, 1, "");
                                            }
                                        }else if(obis_count==1){
                                            //获取国家码
                                            local_action_type = 1;
                                            fillFrecencyAndVoltage();
                                            is_continue = false;
                                            obis_count++;
                                            //再去读取当前固定值中的数据
                                            if (mvpPresenter != null) {
                                                mvpPresenter.sendData(0, all_data_list.get(obis_count - 2).getStart_address(), 2, "");
                                            }
                                        } else if (obis_count <= 28) {//之后再去查询第一部分数据
                                            local_action_type = 2;
                                            fillFrecencyAndVoltage();
                                            is_continue = false;
                                            obis_count++;
                                            if (obis_count <= 28) {
                                                HexLog.e("当前all_data_list.size=" + all_data_list.size());
                                                if (mvpPresenter != null) {
                                                    mvpPresenter.sendData(0, all_data_list.get(obis_count - 2).getStart_address(), 2, "");
                                                }
                                            } else {
                                                is_continue = true;
                                                hideLoading();
                                            }
                                        } else {
                                            is_continue = true;
                                            hideLoading();
                                        }
                                    } else {
                                        fillFrecencyAndVoltage();
                                    }
                                } else {
                                    // The frame is still incomplete, so the buffer is kept and the
                                    // next notification is accepted.
                                    is_continue = false;
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // A decode or parse failure, or an index out of range in any handler, ends
                    // here. Loading is hidden and the frame-error toast is shown; the gates keep
                    // whatever values they had.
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
     * Handles the LVAT reply (local_type 2). The register value 0 or 1 picks the text shown from
     * lvat_list and rebuilds lvat_data_list with that option marked, so the LVAT dialog opens on
     * it. Then local_type 5 and local_action_type 0 pass the next reply to the row phase, whose
     * first request reads from 0x1A44 for the rated voltage and frequency.
     */
    private void secondData(byte[] bydata) {
        local_type = 5;
        // The view check only guards the list rebuild; the next read is sent either way.
        if(tvLvatSettingChoose!=null){
            data_integers = Modbus.dealCallRecv(bydata);
            HexLog.e("当前data_integers.length=" + data_integers.length);
            int id = data_integers[0];
            lvat_data_list.clear();
            tvLvatSettingChoose.setText(lvat_list.get(id));
            for (int i = 0; i < 2; i++) {
                final DialogChooseItemEntity entity = new DialogChooseItemEntity();
                entity.setId(i + "");
                if (i == 0) {
                    entity.setName(getResources().getString(R.string.disable_label));
                } else {
                    entity.setName(getResources().getString(R.string.enable_label));
                }
                if (i == id) {
                    tvLvatSettingChoose.setText(lvat_list.get(i));
                    choose_lvat_id = i + "";
                    entity.setIs_choose(true);
                } else {
                    entity.setIs_choose(false);
                }
                lvat_data_list.add(entity);
            }
        }
        local_action_type = 0;
        is_continue = false;
        if (mvpPresenter != null) {
            mvpPresenter.sendData(0, 0x1A44, 3, "");
        }
    }

    /**
     * Power factor reply (local_type 4). The register is a signed 16-bit value in thousandths. For
     * example, raw 64586 is above 32767, so it becomes 64586 - 65536 = -950 and is shown as
     * -0.950; raw 950 is shown as 0.950. local_type 2 then requests register 20754 for the LVAT
     * state.
     */
    private void firstData(byte[] bydata) {
        data_integers = Modbus.dealCallRecv(bydata);
        HexLog.e("当前data_integers.length=" + data_integers.length);
        int local_factor = data_integers[0];
        if(local_factor>=32768){
            local_factor =local_factor-65536;
        }
        HexLog.e("local_factor="+local_factor);
        DecimalFormat decimalFormat = new DecimalFormat("0.000");
        String power_factor = decimalFormat.format(local_factor * 0.001F);
        HexLog.e("这是power_factor  = " + power_factor);
        etPowerFactorSetting.setText(power_factor);
        is_continue = false;
        local_type = 2;
        if (mvpPresenter != null) {
            mvpPresenter.sendData(local_type, 20754, 1, "");
        }
    }

    /**
     * Country-code reply (local_type 3). It stores the code in local_grid_standard for
     * fillBasicData and rebuilds grid_data_list from grid_standard_data_list with the entry at
     * code - 1 marked and shown. Then it requests the power factor register 20529 with local_type
     * 4. For example, code 14 marks and shows position 13. A code of 0 or above 31 makes
     * get(country_code - 1) throw, which the listener's catch turns into the frame-error toast.
     */
    public void getCountrySuccess() {
        local_type = 0;
        // Parses the buffer rather than a passed array, so it works the same for
        // single-notification and rebuilt frames.
        byte[] source_reader_bs = Hex.decodeHex(data_frame_str.toString().toCharArray());
        data_integers = Modbus.dealCallRecv(source_reader_bs);
        HexLog.e("当前data_integers.length=" + data_integers.length);
        local_grid_standard = data_integers[0];
        int country_code = data_integers[0];
        HexLog.e("当前获取到的国家标准码=" + country_code);

        //设置网格标准值
        grid_data_list.clear();
        for (int i = 0; i < grid_standard_data_list.size(); i++) {
            final DialogChooseItemEntity entity = new DialogChooseItemEntity();
            entity.setId(i + "");
            entity.setName(grid_standard_data_list.get(i));
            if (i == (country_code - 1)) {//国家码比list中的索引值要大一(因为List为0开始，而国家码下标从1开始)
                tvGridStandardSettingChoose.setText(grid_standard_data_list.get(i));
                choose_grid_id = country_code + "";
                entity.setIs_choose(true);
            } else {
                entity.setIs_choose(false);
            }
            grid_data_list.add(entity);
        }

        tvGridStandardSettingChoose.setText(grid_standard_data_list.get(country_code - 1));

        if (mvpPresenter != null) {
            local_type = 4;
            is_continue = false;
            mvpPresenter.sendData(local_type, 20529, 1, "");
        }
    }

    /**
     * Returns the index of the first marked entry, or -1 when no entry is marked or the list is
     * empty.
     */
    private int chosenPosition(List<DialogChooseItemEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isIs_choose()) {
                return i;
            }
        }
        return -1;
    }

    //处理有符号的数据
    public double s16Action(double data) {
        // Two's complement for a 16-bit register: 65535 becomes -1, 32768 becomes -32768, and
        // values below 32768 come back unchanged.
        if (!(data < 32768)) {
            data = data - Math.pow(2, 16);
        }
        return data;
    }


    /**
     * Parses the buffered frame into data_integers and acts on local_action_type. 0 stores rated
     * voltage and frequency, 1 reads the country code, sets the time scale and builds the row
     * descriptors and views, 2 shows one row value, and 3 reports a write acknowledgement.
     */
    private void fillFrecencyAndVoltage() {
        byte[] bydata = Hex.decodeHex(data_frame_str.toString().toCharArray());
        data_integers = Modbus.dealCallRecv(bydata);
        HexLog.e("当前data_integers.length=" + data_integers.length);
        if (local_action_type == 0) {
            // Rated values: raw 2300 gives 230.0 V and raw 5000 gives 50.00 Hz. fillBasicData, run
            // at the next step, derives the frequency and voltage limits from them.
            GloableConstant.RATED_VOLTAGE = data_integers[0] * 0.1F;
            GloableConstant.RATED_FREQUENCY = data_integers[1] * 0.01F;
            HexLog.e("当前GloableConstant.RATED_VOLTAGE=" + GloableConstant.RATED_VOLTAGE);
            HexLog.e("当前GloableConstant.RATED_FREQUENCY=" + GloableConstant.RATED_FREQUENCY);
        } else if (local_action_type == 1) {
            // fillBasicData and fillDataView run below, after the time scale is set. The page is
            // therefore built only once the rated values and the grid standard are known.
            int country_code = data_integers[0];
            HexLog.e("当前国家码country_code=" + country_code);
            if (country_code == 14) {
                // Code 14 gives 0.01 s per unit and any other code 0.001 s, the same split that
                // fillBasicData makes from local_grid_standard.
                GloableConstant.TIME_SCALE = 0.01F;
            } else {
                GloableConstant.TIME_SCALE = 0.001F;
            }
            HexLog.e("当前时间量纲GloableConstant.TIME_SCALE=" + GloableConstant.TIME_SCALE);
            //然后去读取固定值中的参数来填充到页面中
            fillBasicData();
            HexLog.e("当前all_data_list="+all_data_list);
            HexLog.e("当前all_data_list.size="+all_data_list.size());
            //处理页面信息
            fillDataView();
        } else if (local_action_type == 2) {
            HexLog.e("---当前obis_count=" + obis_count);
            // The same index picks the row's cell and its descriptor; for obis_count 2 to 28 it
            // runs 0 to 26.
            TextView tv_local_action_textview = local_action_textview_list.get(obis_count - 2);
            float scale = all_data_list.get(obis_count - 2).getScale();
            int local_true_value = data_integers[0];
            // Shown value equals raw value times scale; for example, a frequency raw 5150 gives
            // 51.50 Hz.
            float local_float_value = local_true_value * scale;
            if (all_data_list.get(obis_count - 2).getUnit().equalsIgnoreCase("S")) {
                HexLog.e("当前单位是:S");
            }
            if (all_data_list.get(obis_count - 2).getType() == 0) {
                HexLog.e("当前unit=" + all_data_list.get(obis_count - 2).getUnit());
                if (obis_count < 28) {
                    if (all_data_list.get(obis_count - 2).getUnit().equals("Hz")) {
                        tv_local_action_textview.setText(local_decimalFormat2.format(local_float_value));
                    } else if (all_data_list.get(obis_count - 2).getUnit().equals("s")) {
                        // obis_count up to 4 covers rows 0 to 2, so only the first two general
                        // rows, which are in s, are shown in whole seconds. Later s rows are
                        // protection times shown to three decimals.
                        if (obis_count <= 4) {
                            tv_local_action_textview.setText(local_decimalFormat4.format(local_float_value));
                        } else {
                            tv_local_action_textview.setText(local_decimalFormat3.format(local_float_value));
                        }
                    } else if (all_data_list.get(obis_count - 2).getUnit().equals("V")) {
                        tv_local_action_textview.setText(local_decimalFormat.format(local_float_value));
                    } else if (all_data_list.get(obis_count - 2).getUnit().equals("%")) {
                        tv_local_action_textview.setText(local_decimalFormat4.format(local_float_value));
                    }
                } else {
                    //读取保护参数中的Other,这个值是有符号的
                    // The presenter reads 0x101C as 64 registers from 0x1001, so the value sits
                    // at its offset in that block (27).
                    int index = all_data_list.get(obis_count - 2).getStart_address() - 0x1001;
                    // Example: a raw 65526 at offset 27 becomes -10 after s16Action and, with
                    // scale 1, is shown as -10.0.
                    double X = data_integers[index];
                    double local_num_value = s16Action(X);
                    double local_desc_data = scale * local_num_value;
                    tv_local_action_textview.setText(local_decimalFormat.format(local_desc_data));
                    //不可编辑
                    tv_local_action_textview.setEnabled(false);
                }
            } else if (all_data_list.get(obis_count - 2).getType() == 1) {
                // Choice rows use the raw value directly as a list position: inverter type for
                // 20755, matching switch for 20757, and enable or disable for the rest. A value
                // outside the list size throws and is caught in onReceive.
                if (all_data_list.get(obis_count - 2).getStart_address() == 20755) {
                    tv_local_action_textview.setText("" + invert_type_list.get(local_true_value).getName());
                } else if (all_data_list.get(obis_count - 2).getStart_address() == 20757) {
                    tv_local_action_textview.setText("" + matching_switch_list.get(local_true_value).getName());
                } else {
                    tv_local_action_textview.setText("" + enable_list.get(local_true_value).getName());
                }
            }

        } else if (local_action_type == 3) {
            // Row write acknowledgement. dealTeleRecv compares the reply with LOCAL_UPDATE_TRANS,
            // and the result is shown as a success or failure toast before loading is hidden.
            byte by[] = Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase());
            boolean single_write_result = Modbus.dealTeleRecv(bydata,by);
            HexLog.e("当前single_write_result=" + single_write_result);
            if (single_write_result) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
            }else{
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
            hideLoading();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in initBlueToothReceiveUtil, so HexClientAPI stops sending
        // frames to this activity once it is destroyed.
        HexClientAPI.getInstance().removeListener(hexListener);
        super.onDestroy();
    }
}
