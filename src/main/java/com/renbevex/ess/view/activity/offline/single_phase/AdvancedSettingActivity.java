/*
 * Reads and edits the advanced settings of a single-phase device over a Bluetooth serial link, and
 * shows them as a 29-row list. Three seconds after start it reads a model block at 30121, picks
 * the current limits from the model text, then reads 100 registers from 40001; fillDataView
 * rebuilds the rows with loadData, and notifyData scales each raw register by its row factor.
 * Tapping a row opens a numeric edit dialog or a choice dialog, and either one sends a write and
 * keeps the address and raw value in shared fields. The one IHexListener then uses local_type,
 * is_continue, is_same and is_write_check to tell write replies from read frames and to join split
 * read frames. For fourteen addresses it re-reads after 10 s to confirm the write.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.DataViewAdapter;
import com.renbevex.ess.app.App;
import com.renbevex.ess.bluetooth.serial.IHexListener;
import com.renbevex.ess.bluetooth.smartDeviceReader.HexClientAPI;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.SinglePhaseContact;
import com.renbevex.ess.entity.DataViewEntity;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.SinglePhasePresenter;
import com.renbevex.ess.utils.ConvertUtil;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.activity.offline.BlueToothListActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Acts as the view for SinglePhasePresenter, but only the presenter's sendData is used here;
 * device replies arrive through the listener registered in initBlueToothReceiveUtil, and
 * getSPAdvancedSettingResult does nothing.
 */
public class AdvancedSettingActivity extends
        RxMvpBaseActivity<SinglePhaseContact.SPAdvancedSettingPresenter> implements SinglePhaseContact.SPBasicSettingView {


    @BindView(R.id.hl_single_phase)
    HeaderLayout hlSinglePhase;
    /**
     * Range row of the edit dialog; it is hidden for rows whose max is 0, which have no limits.
     */
    private LinearLayout ll_range;
    @BindView(R.id.rv_adcances)
    XRecyclerView rvAdcances;
    /**
     * name_list and the parallel tables below hold 29 entries each, filled by loadData; index j of
     * every table describes row j of the settings list.
     */
    private List<String> name_list = new ArrayList<>();
    private List<Double> factor_list = new ArrayList<>();
    private List<String> unit_list = new ArrayList<>();
    private List<String> dataType_list = new ArrayList<>();
    /**
     * Read by index j in loadData and copied into the row's way flag; showEditDialogAction copies
     * the tapped row's flag into is_way.
     */
    private List<Boolean> way_list = new ArrayList<>();
    /**
     * A 0 marks a heading row, -10 marks the switch row, and every other entry is a register
     * address between 40004 and 40078.
     */
    private int[] address_arrs = new int[29];
    private List<Float> max_list = new ArrayList<>();
    private List<Float> min_list = new ArrayList<>();
    /**
     * The same list object is handed to DataViewAdapter, so each clear or refill must be followed
     * by notifyDataSetChanged.
     */
    private List<DataViewEntity> list = new ArrayList<>();
    private DataViewAdapter adapter;
    /**
     * first_list, second_list and third_list are the choices for rows 1, 2 and 3; lists holds the
     * entries of whichever dialog is open, as the same objects, so marking an entry in lists also
     * marks it in its source list.
     */
    private List<DialogChooseItemEntity> first_list = new ArrayList<>();
    private List<DialogChooseItemEntity> second_list = new ArrayList<>();
    private List<DialogChooseItemEntity> third_list = new ArrayList<>();
    private List<DialogChooseItemEntity> lists = new ArrayList<>();
    private String gf_model;
    private AlertDialog edit_dialog;
    private EditText et_power;

    /**
     * One-shot timer from startTimeTask, cancelled once a full read is handled in fillDataView and
     * again in onDestroy.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * False between onPause and onResume; while false, onReceive drops every frame.
     */
    private boolean is_at = true;
    /**
     * Set when a frame was dropped during a pause, so onResume knows to send the read again.
     */
    private boolean is_reply_dropped;
    /**
     * Hex text of the read frame being assembled; fragments are appended until
     * Modbus.checkRecvModbusLegal returns 0 for the whole buffer.
     */
    private StringBuffer data_frame_str = new StringBuffer();
    /**
     * State of the switch row; the last four rows can be edited only while it is true.
     */
    public boolean check = false;
    private String local_edit_value;
    private int local_update_position;
    private String local_update_value;
    private TextView local_edit_textview;
    private boolean is_way = true;
    /**
     * Kind of request in flight: 0 reads 100 registers from 40001, 1 is a write, 2 is a read whose
     * first register is taken as the battery type, and 3 reads the model block at 30121.
     */
    private int local_type;
    /**
     * True means incoming read frames are ignored; each request that expects a read reply sets it
     * false, and a complete frame sets it true again.
     */
    private boolean is_continue;
    private Handler handler = new Handler();
    /**
     * Set false when a request goes out and true when a complete frame arrives.
     */
    private boolean is_receive_ok = true;
    /**
     * Delay in milliseconds before startTimeTask's read runs.
     */
    private static final int request_time = 10000;
    /**
     * Address and raw value of the last write, kept so notifyData can compare them with the
     * registers read back.
     */
    private int local_start_addr;
    private String local_start_addr_value;
    /**
     * Raw registers decoded from the last complete read; index 0 is register 40001.
     */
    private int[] data_integers;
    /**
     * Stays 1, since fillDataView sets it back to 1 after reading it, so loadData adds all 29 rows
     * and the 17-row branch is not taken.
     */
    private int local_battery_type = 1;
    private ImageView iv_dialog_top_close;
    private TextView tv_submit;
    private TextView tv_close;
    private TextView tv_title;
    private TextView tv_range;
    private AlertDialog dialog_drop;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_center_label;
    private TextView tv_dialog_top_right_label;
    private ImageView iv_report_choose;
    private XRecyclerView recyclerView;
    private AlertDialog dialog;
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter_dialog;
    /**
     * Index in lists of the marked choice; the confirm button sends the id at this index.
     */
    private int local_choose_position;
    private String local_choose_id;
    /**
     * 0 for a model whose text contains "3K" and 1 for "5K"; loadData uses it to pick the limits
     * of rows 22 and 23.
     */
    private int gf_type;
    /**
     * Set for a write to one of the fourteen verified addresses; notifyData clears it after one
     * comparison.
     */
    private boolean is_write_check;
    /**
     * 0 when register 40035 reads 0 and 1 when it reads 11; notifyData uses it to move the limits
     * of rows 10 and 12.
     */
    private int local_ac_output_freq_position;
    /**
     * False right after a write is sent; the first frame that arrives then only flips it to true,
     * and the second frame is the one checked.
     */
    private boolean is_same;
    /**
     * Formats range bounds with one decimal, so 34.5 shows as "34.5" and 280 as "280.0".
     */
    private DecimalFormat formatter = new DecimalFormat("0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gf_model = getIntent().getExtras().getString("models");
        setContentView(R.layout.activity_single_phase_setting);
        hlSinglePhase.showTitle(R.string.offline_advanced_setting_label);
        hlSinglePhase.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new DataViewAdapter(this, list);
        rvAdcances.setAdapter(adapter);
        rvAdcances.setLoadingMoreEnabled(false);
        rvAdcances.setPullRefreshEnabled(false);
        rvAdcances.setLayoutManager(new LinearLayoutManager(this));
        // The listener is registered before any request goes out, so no reply can arrive
        // unhandled.
        initBlueToothReceiveUtil();
        // This loading dialog stays up through the model read and the main read until notifyData
        // or a failure path calls hideLoading.
        LoadingDialog.showSysLoadingDialog(AdvancedSettingActivity.this, getResources().getString(R.string.loading), false);

        // Frames arriving before the first request are ignored because is_continue is true.
        is_continue = true;
        // After 3000 ms the model block is read (local_type 3, 8 registers from 30121); its reply
        // in fillDataView starts the main read of 40001.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    local_type = 3;
                    is_continue = false;
                    is_receive_ok = false;
                    mvpPresenter.sendData(local_type, 30121, 8, "");

                }
            }
        }, 3000);
    }

    @Override
    public SinglePhaseContact.SPAdvancedSettingPresenter createPresenter() {
        return new SinglePhasePresenter(this);
    }

    @Override
    public void getSPAdvancedSettingResult(PowerFlowEntity powerFlowEntity) {

    }

    /**
     * With 29 rows, position 24 (size - 5, address -10) is the switch row and only toggles check;
     * positions 25 to 28 (40076, 40077, 40024, 40078) are refused while check is false; type 3
     * rows open the choice dialog and all other rows open the numeric editor.
     */
    public void showEditDialog(final int position, View v) {
        if (list.size() > 17) {
            if (position == list.size() - 5) {
                ImageView iv = (ImageView) v.findViewById(R.id.iv_rce_switch);
                if (check) {
                    iv.setImageResource(R.drawable.close_2x);
                    check = !check;
                } else {
                    iv.setImageResource(R.drawable.open_2x);
                    check = !check;
                }
                // The state is stored in the row as well so the adapter draws the switch the same
                // way after a refresh.
                list.get(position).setCheck(check);
                HexLog.e("这是是否选中 = " + list.get(position).isCheck());
                adapter.notifyDataSetChanged();
                rvAdcances.refreshComplete();
            } else {
                if (list.get(position).getType() == 3) {
                    dropDialog(position, v);
                } else {
                    if (position >= list.size() - 4) {
                        if (!check) {
                            ToastUtils.showToast(AdvancedSettingActivity.this, getResources().getString(R.string.unavailable_label));
                            return;
                        }
                    }
                    showEditDialogAction(position, v);
                }
            }
        } else {
            // With 17 rows or fewer there is no switch row, so the last four rows are editable
            // only if check was set true earlier.
            if (list.get(position).getType() == 3) {
                dropDialog(position, v);
            } else {
                if (position >= list.size() - 4) {
                    if (!check) {
                        ToastUtils.showToast(AdvancedSettingActivity.this, getResources().getString(R.string.unavailable_label));
                        return;
                    }
                }
                showEditDialogAction(position, v);
            }
        }
    }

    /**
     * Opens the numeric editor for one row, prefilled with the value shown in the tapped cell;
     * Save scales the input to a raw register value, checks the row range, and sends a write.
     */
    public void showEditDialogAction(final int position, View v) {
        local_edit_value = "";
        local_edit_textview = null;
        UtilAlertDialog.ShowDialog(AdvancedSettingActivity.this, R.layout.offline_center_edit_part_dialog, false);

        // UtilAlertDialog keeps the dialog it just showed in a static field, so the field must be
        // read straight after ShowDialog.
        edit_dialog = UtilAlertDialog.dialog;
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        final TextView tvs = (TextView) v.findViewById(R.id.tv_data_view_item_content);
        et_power = edit_dialog.findViewById(R.id.et_value);
        tv_title = edit_dialog.findViewById(R.id.tv_dialog_top_center_label);
        tv_title.setText(list.get(position).getName());
        tv_range = edit_dialog.findViewById(R.id.tv_range);
        ll_range = edit_dialog.findViewById(R.id.ll_range);
        et_power.setText(tvs.getText().toString());
        // 如果最大值为0，就隐藏
        if (max_list.get(position) == 0) {
            ll_range.setVisibility(View.GONE);
        } else {
            ll_range.setVisibility(View.VISIBLE);
            // Row 7, for example, shows "34.5,230.0".
            tv_range.setText(formatter.format(min_list.get(position)) + "," + formatter.format(max_list.get(position)));
        }
        tv_submit = edit_dialog.findViewById(R.id.tv_save);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // parseFloat throws on empty or non-numeric text; the catch below swallows it, so
                // the dialog stays open and nothing is sent.
                try {
                    float max = max_list.get(position);
                    float min = min_list.get(position);
                    double factor = list.get(position).getFactor();
                    String string = et_power.getText().toString();
                    HexLog.e("处理前string=" + string);
                    // A decimal comma is accepted, so "49,5" becomes "49.5".
                    String s = string.replaceAll(",", "\\.");
                    HexLog.e("处理后string=" + s);
                    float number = Float.parseFloat(s);
                    // The raw register value is the input divided by the row factor and rounded;
                    // 55.5 on a row with factor 0.01 gives 5550.
                    int power = (int) Math.round((number / factor));
                    local_update_position = position;
                    local_update_value = s;
                    is_way = list.get(position).isWay();
                    // Only rows with a positive max are range-checked; max_list and min_list are
                    // indexed by the row position, which lines up with them while all 29 rows are
                    // shown.
                    if (max > 0) {
                        if (!(number < min || number > max)) {
                            if (mvpPresenter != null) {
                                LoadingDialog.showSysLoadingDialog(AdvancedSettingActivity.this, "", false);
                                local_type = 1;
                                // The address and raw value are kept so that notifyData can
                                // compare them with the register read back.
                                local_start_addr = list.get(position).getAddress();
                                local_start_addr_value = String.valueOf(power);
                                // A write to one of these fourteen addresses is confirmed by a
                                // full re-read ten seconds later instead of by the write reply
                                // alone.
                                if (local_start_addr == 40020
                                        || local_start_addr == 40021
                                        || local_start_addr == 40035
                                        || local_start_addr == 40037
                                        || local_start_addr == 40038
                                        || local_start_addr == 40041
                                        || local_start_addr == 40042
                                        || local_start_addr == 40045
                                        || local_start_addr == 40046
                                        || local_start_addr == 40047
                                        || local_start_addr == 40051
                                        || local_start_addr == 40054
                                        || local_start_addr == 40055
                                        || local_start_addr == 40056) {
                                    is_write_check = true;
                                } else {
                                    is_write_check = false;
                                }
                                // is_same is cleared so the listener skips the first frame after
                                // this write and checks the second.
                                is_continue = false;
                                is_receive_ok = false;
                                is_same = false;
                                mvpPresenter.sendData(local_type, list.get(position).getAddress(), 2, String.valueOf(power));
                                // The dialog closes only when a presenter exists to send the
                                // write.
                                edit_dialog.dismiss();
                            }
                            // The cell shows the typed text at once, before any reply; it is
                            // replaced only when a later read rebuilds the rows.
                            tvs.setText(s);
                        } else {
                            ToastUtils.showToast(AdvancedSettingActivity.this, R.string.out_of_range);
                        }
                    } else {
                        // Rows with max 0 have no limits, so any number is sent.
                        if (mvpPresenter != null) {
                            LoadingDialog.showSysLoadingDialog(AdvancedSettingActivity.this, getResources().getString(R.string.loading), false);
                            local_type = 1;
                            local_start_addr = list.get(position).getAddress();
                            local_start_addr_value = String.valueOf(power);
                            if (local_start_addr == 40020
                                    || local_start_addr == 40021
                                    || local_start_addr == 40035
                                    || local_start_addr == 40037
                                    || local_start_addr == 40038
                                    || local_start_addr == 40041
                                    || local_start_addr == 40042
                                    || local_start_addr == 40045
                                    || local_start_addr == 40046
                                    || local_start_addr == 40047
                                    || local_start_addr == 40051
                                    || local_start_addr == 40054
                                    || local_start_addr == 40055
                                    || local_start_addr == 40056) {
                                is_write_check = true;
                            } else {
                                is_write_check = false;
                            }
                            is_continue = false;
                            is_receive_ok = false;
                            is_same = false;
                            mvpPresenter.sendData(local_type, list.get(position).getAddress(), 2, String.valueOf(power));
                            edit_dialog.dismiss();
                        }
                        tvs.setText(s);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tv_close = edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_dialog.dismiss();
            }
        });
        // Lets the dialog take focus and opens the soft keyboard for the input field.
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * Shows the choice dialog for rows 1, 2 and 3 (addresses 40020, 40021 and 40035 in loadData's
     * order) and sends the chosen entry's id as the new register value.
     */
    private void dropDialog(final int position, View v) {
        if (lists != null) {
            if (lists.size() > 0) {
                lists.clear();
            }
        }
        final TextView view = v.findViewById(R.id.tv_dc_input_mode_setting);
        // The entry whose name matches the cell text, ignoring case, is marked; a cell reading
        // "230V" marks index 1 of second_list. If nothing matches, no entry is marked and
        // local_choose_position keeps its previous value.
        if (position == 1) {
            lists.addAll(first_list);
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getName().equalsIgnoreCase(view.getText().toString())) {
                    local_choose_position = i;
                    lists.get(i).setIs_choose(true);
                } else {
                    lists.get(i).setIs_choose(false);
                }
            }
        } else if (position == 2) {
            lists.addAll(second_list);
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getName().equalsIgnoreCase(view.getText().toString())) {
                    local_choose_position = i;
                    lists.get(i).setIs_choose(true);
                } else {
                    lists.get(i).setIs_choose(false);
                }
            }
        } else if (position == 3) {
            lists.addAll(third_list);
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getName().equalsIgnoreCase(view.getText().toString())) {
                    local_choose_position = i;
                    lists.get(i).setIs_choose(true);
                } else {
                    lists.get(i).setIs_choose(false);
                }
            }
        }
        // Each entry shows its name and a tick when it is marked.
        adapter_dialog = new HexRVBaseAdapter<DialogChooseItemEntity>(AdvancedSettingActivity.this, lists, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder mHolder, DialogChooseItemEntity item) {
                mHolder.setText(R.id.tv_report_type, item.getName());
                if (item.isIs_choose()) {
                    mHolder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    mHolder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        // Tapping an entry only moves the mark; nothing is sent until the confirm label is
        // pressed.
        adapter_dialog.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View itemView, int position) {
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
        UtilAlertDialog.ShowDialog(AdvancedSettingActivity.this, R.layout.bottom_choose_report_type_dialog, true);
        dialog_drop = UtilAlertDialog.dialog;
        dialog_drop.setCancelable(false);
        dialog_drop.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = dialog_drop.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_drop.dismiss();
            }
        });
        tv_dialog_top_right_label = dialog_drop.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value sent is the entry id, not its name: choosing "60Hz" writes 11 to
                // 40035.
                local_update_position = position;
                local_update_value = lists.get(local_choose_position).getId();

                for (int i = 0; i < lists.size(); i++) {
                    if (local_choose_position == i) {
                        lists.get(i).setIs_choose(true);
                    } else {
                        lists.get(i).setIs_choose(false);
                    }
                }
                dialog_drop.dismiss();
                LoadingDialog.showSysLoadingDialog(AdvancedSettingActivity.this, "", false);
                if (mvpPresenter != null) {
                    is_continue = false;
                    local_start_addr = list.get(position).getAddress();
                    local_start_addr_value = lists.get(local_choose_position).getId();

                    // All three choice rows use addresses from this set, so each of their writes
                    // is checked by the delayed re-read.
                    if (local_start_addr == 40020
                            || local_start_addr == 40021
                            || local_start_addr == 40035
                            || local_start_addr == 40037
                            || local_start_addr == 40038
                            || local_start_addr == 40041
                            || local_start_addr == 40042
                            || local_start_addr == 40045
                            || local_start_addr == 40046
                            || local_start_addr == 40047
                            || local_start_addr == 40051
                            || local_start_addr == 40054
                            || local_start_addr == 40055
                            || local_start_addr == 40056) {
                        is_write_check = true;
                    } else {
                        is_write_check = false;
                    }
                    local_type = 1;
                    // Makes the listener skip the first frame after this write.
                    is_same = false;
                    mvpPresenter.sendData(local_type, list.get(position).getAddress(), 2, lists.get(local_choose_position).getId());
                }


            }
        });

        tv_dialog_top_center_label = dialog_drop.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = dialog_drop.findViewById(R.id.iv_report_choose);
        recyclerView = dialog_drop.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(AdvancedSettingActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter_dialog);
        // Drag, load-more and pull-refresh are turned off because the choice list is fixed.
        recyclerView.setDragRate(1f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        dialog_drop.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog_drop.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private IHexListener hexListener;

    /**
     * Points the Bluetooth client at the device, then registers the one listener that handles
     * every reply for this screen.
     */
    private void initBlueToothReceiveUtil() {

        // For a device whose name contains "BLE-GF", the service and the notify and write
        // characteristics are set before init, because init comes after these calls.
        if (GloableConstant.LOCAL_CONNECT_BLUETOOTH_NAME.contains("BLE-GF")) {
            HexClientAPI.setUuidService(UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DC4179"));
            HexClientAPI.setMeterNotifyCharacteristic("6E400003-B5A3-F393-E0A9-E50E24DC4179");
            HexClientAPI.setMeterWriteCharacteristic("6E400002-B5A3-F393-E0A9-E50E24DC4179");
        }

        HexClientAPI.getInstance().init(AdvancedSettingActivity.this);
        // The listener is kept in a field so onDestroy can remove it.
        HexClientAPI.getInstance().addListener(hexListener = new IHexListener() {
            @Override
            public void onReceive(String s) {
                try {
                    HexLog.e("onReceiver data=" + s);
                    // Frames arriving while the screen is paused are ignored; onResume sends a read
                    // in progress again.
                    if (!is_at) {
                        is_reply_dropped = true;
                        return;
                    }
                    // Write replies: both branches return, so a write reply never reaches the read
                    // path or super.onReceive.
                    if (local_type == 1) {
                        if (!is_same) {
                            is_same = true;
                            return;
                        }
                        // A true result from comparing the frame with the bytes in
                        // GloableConstant.LOCAL_UPDATE_TRANS counts as a successful write.
                        if (Modbus.dealTeleRecv(Modbus.hex2Bytes(s), Modbus.hex2Bytes(GloableConstant.LOCAL_UPDATE_TRANS.toUpperCase()))) {
                            if (local_start_addr == 40020
                                    || local_start_addr == 40021
                                    || local_start_addr == 40035
                                    || local_start_addr == 40037
                                    || local_start_addr == 40038
                                    || local_start_addr == 40041
                                    || local_start_addr == 40042
                                    || local_start_addr == 40045
                                    || local_start_addr == 40046
                                    || local_start_addr == 40047
                                    || local_start_addr == 40051
                                    || local_start_addr == 40054
                                    || local_start_addr == 40055
                                    || local_start_addr == 40056) {
                                // For verified addresses the loading dialog stays up, and 10000 ms
                                // later a read of 100 registers from 40001 is posted to the main
                                // looper; notifyData then compares the register with the value
                                // sent.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mvpPresenter != null) {
                                            local_type = 0;
                                            is_continue = false;
                                            is_receive_ok = false;
                                            mvpPresenter.sendData(local_type, 40001, 100, "");
                                        }
                                    }
                                }, 10000);
                            } else {
                                // Other addresses report success at once, and is_continue is set
                                // true so later read frames are ignored until the next request.
                                ToastUtils.showToast(App.getInstance(), R.string.success);
                                local_type = 0;
                                is_continue = true;
                                is_receive_ok = false;
                                hideLoading();
                            }
                        } else {
                            // On failure local_type stays 1, so the next frames are still treated
                            // as write replies.
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                            hideLoading();
                        }
                        return;
                    } else {
                        // Read frames are handled only while a read is awaited.
                        if (!is_continue) {
                            // A fragment with a valid header starts a new frame and discards any
                            // partial one. A result other than 0 from checkRecvModbusLegal leaves
                            // the frame open for more fragments, while 0 means the frame is
                            // complete and is handed to fillDataView.
                            if (Modbus.checkRecvModbusRtuHeaderLegal(Hex.decodeHex(s.toCharArray()), 1)) {
                                data_frame_str.setLength(0);
                                data_frame_str.append(s);
                                if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true) != 0) {
                                    is_continue = false;
                                    is_receive_ok = false;
                                } else {
                                    is_continue = true;
                                    is_receive_ok = true;
                                    HexLog.e("首帧就是完整帧=" + data_frame_str.toString());
                                    fillDataView();
                                }
                            } else {
                                // 断帧
                                if (data_frame_str.length() > 0) {
                                    data_frame_str.append(s);
                                    if (Modbus.checkRecvModbusLegal(Hex.decodeHex(data_frame_str.toString().toCharArray()), true) != 0) {
                                        is_continue = false;
                                        is_receive_ok = false;
                                    } else {
                                        is_continue = true;
                                        is_receive_ok = true;
                                        HexLog.e("打印完整帧=" + data_frame_str.toString());
                                        fillDataView();
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any decode error closes the loading dialog and shows a frame error, then
                    // execution falls through to super.onReceive.
                    hideLoading();
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.data_frame_error_desc));
                    e.printStackTrace();
                }

                // Reached only for frames that are not write replies and arrive while the screen
                // is active.
                super.onReceive(s);
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                hideLoading();
                HexLog.e("蓝牙连接失败");
                toActivity(BlueToothListActivity.class);
                finish();
            }

            @Override
            public void onSendResult(String result) {
                super.onSendResult(result);
                HexLog.e("result=" + result);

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
            public void onScanResult(BluetoothDevice bluetoothDevice) {
                super.onScanResult(bluetoothDevice);
                HexLog.e("当前搜索到的设备名称=" + bluetoothDevice.getName());
            }
        });
    }

    /**
     * Decodes the assembled frame and continues the read chain by local_type: 3 sets gf_type and
     * starts the main read, 2 sets the battery type and starts the main read, and 0 fills the
     * rows.
     */
    private void fillDataView() {
        byte[] recv = Hex.decodeHex(data_frame_str.toString().toCharArray());
        if (local_type == 0) {
            // The complete main read makes the pending timed read unnecessary.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            // loadData must run first: it rebuilds the rows and resets the range tables that
            // notifyData then fills and adjusts.
            loadData();
            HexLog.e("fillDataView local_type == 0时接收到的完整帧:" + data_frame_str.toString());
            data_integers = Modbus.dealCallRecv(recv);
            notifyData(data_integers);
        } else if (local_type == 2) {
            data_integers = Modbus.dealCallRecv(recv);
            local_battery_type = data_integers[0];
            // Whatever register 0 held, the battery type used by loadData is 1.
            local_battery_type = 1;
            HexLog.e("当前读取出来的电池类型是=" + local_battery_type);
            loadData();
            if (mvpPresenter != null) {
                local_type = 0;
                is_continue = false;
                is_receive_ok = false;
                mvpPresenter.sendData(local_type, 40001, 100, "");
            }
        } else if (local_type == 3) {
            data_integers = Modbus.dealCallRecv(recv);
            HexLog.e("local_type == 3返回的完整帧是:" + data_frame_str.toString());
            // The frame bytes are turned into text so the model can be found by substring.
            String gf_type_value = ConvertUtil.convertHexToAsCall(Modbus.bytes2Hex(Hex.decodeHex(data_frame_str.toString().toCharArray())));
            HexLog.e("当前gf_type_value = " + gf_type_value);
            // Text containing neither "3K" nor "5K" leaves gf_type unchanged, 0 by default.
            if (gf_type_value.contains("3K")) {
                gf_type = 0;
            } else if (gf_type_value.contains("5K")) {
                gf_type = 1;
            }
            HexLog.e("当前gf_type=" + gf_type);
            if (mvpPresenter != null) {
                local_type = 0;
                is_continue = false;
                is_receive_ok = false;
                mvpPresenter.sendData(local_type, 40001, 100, "");
            }
        }
    }

    /**
     * Writes each register value into its row as raw times factor, reads the output frequency
     * choice from 40035, confirms a pending verified write, and moves the frequency limits to
     * match.
     */
    private void notifyData(int[] iDatas) {

        for (int i = 0; i < list.size(); i++) {

            DataViewEntity entity = list.get(i);
            int address = entity.getAddress();
            entity.getDataType();
            // Heading rows (0) and the switch row (-10) are skipped. Register addresses index the
            // array from 40001, so 40004 reads iDatas[3] and 40078 reads iDatas[77], both inside
            // the 100 registers read.
            if (address >= 40001) {
                entity.setNumber(iDatas[address - 40001] * entity.getFactor());

                list.remove(i);
                list.add(i, entity);
                // 处理逆变器的频率值是多少
                if (address == 40035) {
                    // These are the ids of the "50Hz" and "60Hz" choices; any other value leaves
                    // the position unchanged.
                    if (entity.getNumber() == 0) {
                        local_ac_output_freq_position = 0;
                    } else if (entity.getNumber() == 11) {
                        local_ac_output_freq_position = 1;
                    }
                }
                if (local_start_addr == 40020
                        || local_start_addr == 40021
                        || local_start_addr == 40035
                        || local_start_addr == 40037
                        || local_start_addr == 40038
                        || local_start_addr == 40041
                        || local_start_addr == 40042
                        || local_start_addr == 40045
                        || local_start_addr == 40046
                        || local_start_addr == 40047
                        || local_start_addr == 40051
                        || local_start_addr == 40054
                        || local_start_addr == 40055
                        || local_start_addr == 40056) {
                    // compare the raw register value of the written address with the value sent
                    if (is_write_check && address == local_start_addr) {
                        // The sent raw string is compared with the unscaled register; a choice
                        // write of "11" to 40035 succeeds when the register reads 11.
                        if (Double.parseDouble(local_start_addr_value) == iDatas[address - 40001]) {
                            ToastUtils.showToast(App.getInstance(), R.string.success);
                        } else {
                            ToastUtils.showToast(App.getInstance(), R.string.failure);
                        }
                        // Cleared so later reads do not repeat the toast.
                        is_write_check = false;
                    }
                }
            }
        }
        // 修改数据范围
        if (local_ac_output_freq_position == 0) {
            // Rows 10 and 12 (40046 and 40050) get 50 to 60.000004 and 40 to 50 for the 50 Hz
            // choice, and 60 to 72 and 48 to 60 for 60 Hz.
            max_list.set(10, 60.000004f);
            min_list.set(10, 50f);
            max_list.set(12, 50f);
            min_list.set(12, 40f);
        } else if (local_ac_output_freq_position == 1) {
            max_list.set(10, 72f);
            min_list.set(10, 60f);
            max_list.set(12, 60f);
            min_list.set(12, 48f);
        }
        HexLog.e("数据准备刷新");
        // The loading dialog is hidden only here, once values and limits are in place.
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    /**
     * Schedules one read after request_time (10 s); Timer.schedule with a delay alone runs the
     * task once. A task is created only while task is null.
     */
    public void startTimeTask(final int meterType) {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // A stale partial frame is discarded before the new request.
                    data_frame_str.setLength(0);
                    is_at = true;
                    is_receive_ok = true;
                    // Both flags are set true just above, so the request branch is the one taken.
                    if (is_at && is_receive_ok) {
                        HexLog.e("需要请求接口");
                        is_receive_ok = false;
                        is_continue = false;
                        // Only meterType 0 sends anything, a read of 100 registers from 40001.
                        if (meterType == 0) {
                            local_type = 0;
                            mvpPresenter.sendData(local_type, 40001, 100, "");
                        }
                        HexLog.e("发送帧逻辑执行");
                    } else {
                        HexLog.e("不需要请求接口");
                    }
                }
            };
            timer.schedule(task, request_time);
        }
    }

    /**
     * Rebuilds the parallel tables and the row list from scratch; each table must keep 29 entries
     * in the same order, because index j of every table describes row j.
     */
    private void loadData() {
        this.list.clear();
        name_list.clear();
        factor_list.clear();
        unit_list.clear();
        dataType_list.clear();
        max_list.clear();
        min_list.clear();
        name_list.add(getString(R.string.hx_gf_general_setting));
        name_list.add(getString(R.string.hx_gf_ac_input_voltage_range));
        name_list.add(getString(R.string.hx_gf_ac_output_voltagege));
        name_list.add(getString(R.string.hx_gf_ac_output_frequency));
        name_list.add(getString(R.string.hx_gf_protenction_parameters_settings));
        name_list.add(getString(R.string.hx_gf_over_voltage_limit));
        name_list.add(getString(R.string.hx_gf_over_voltage_limit_time));
        name_list.add(getString(R.string.hx_gf_under_voltage_limit));
        name_list.add(getString(R.string.hx_gf_under_voltage_limit_time));
        name_list.add(getString(R.string.hx_gf_voltage_recovery_time));
        name_list.add(getString(R.string.hx_gf_over_frep_limit));
        name_list.add(getString(R.string.hx_gf_over_frep_limit_time));
        name_list.add(getString(R.string.hx_gf_under_frep_limit));
        name_list.add(getString(R.string.hx_gf_under_frep_limit_time));
        name_list.add(getString(R.string.hx_gf_over_frep_recovery_limit));
        name_list.add(getString(R.string.hx_gf_under_frep_recovery_limit));
        name_list.add(getString(R.string.hx_gf_frep_recovery_time));
        name_list.add(getString(R.string.hx_gf_lead_acid_bettery_feature));
        name_list.add(getString(R.string.hx_gf_bulk_charging_time));
        name_list.add(getString(R.string.hx_gf_bulk_charging_voltage));
        name_list.add(getString(R.string.hx_gf_float_charging_voltage));
        name_list.add(getString(R.string.hx_gf_low_dc_cut_off_voltage));
        name_list.add(getString(R.string.hx_gf_charging_current));
        name_list.add(getString(R.string.hx_gf_discharging_current));
        name_list.add(getString(R.string.hx_gf_lead_acid_battery_equalization));
        name_list.add(getString(R.string.hx_gf_equilization_voltage));
        name_list.add(getString(R.string.hx_gf_equilization_time));
        name_list.add(getString(R.string.hx_gf_equilization_timeout));
        name_list.add(getString(R.string.hx_gf_equilization_interval));

        // Every row is read as an unsigned 16-bit register.
        for (int i = 0; i < name_list.size(); i++) {
            dataType_list.add("uint16");
        }
        // Rows 0, 4 and 17 have address 0 and become headings.
        address_arrs[0] = 0;
        address_arrs[1] = 40020;
        address_arrs[2] = 40021;
        address_arrs[3] = 40035;
        address_arrs[4] = 0;
        address_arrs[5] = 40037;
        address_arrs[6] = 40038;
        address_arrs[7] = 40041;
        address_arrs[8] = 40042;
        address_arrs[9] = 40045;
        address_arrs[10] = 40046;
        address_arrs[11] = 40047;
        address_arrs[12] = 40050;
        address_arrs[13] = 40051;
        address_arrs[14] = 40054;
        address_arrs[15] = 40055;
        address_arrs[16] = 40056;
        address_arrs[17] = 0;
        address_arrs[18] = 40025;
        address_arrs[19] = 40005;
        address_arrs[20] = 40006;
        address_arrs[21] = 40009;
        address_arrs[22] = 40004;
        address_arrs[23] = 40008;
        // The negative address marks the switch row that gates the four rows after it.
        address_arrs[24] = -10;
        address_arrs[25] = 40076;
        address_arrs[26] = 40077;
        address_arrs[27] = 40024;
        address_arrs[28] = 40078;
        unit_list.add("a");
        unit_list.add("V");
        unit_list.add("V");
        unit_list.add("Hz");
        unit_list.add("a");
        unit_list.add("V");
        unit_list.add("s");
        unit_list.add("V");
        unit_list.add("s");
        unit_list.add("s");
        unit_list.add("Hz");
        unit_list.add("s");
        unit_list.add("Hz");
        unit_list.add("s");
        unit_list.add("Hz");
        unit_list.add("Hz");
        unit_list.add("s");
        unit_list.add("a");
        unit_list.add("min");
        unit_list.add("V");
        unit_list.add("V");
        unit_list.add("V");
        unit_list.add("A");
        unit_list.add("A");
        unit_list.add("a");
        unit_list.add("V");
        unit_list.add("min");
        unit_list.add("min");
        unit_list.add("day");

        // Shown value = raw register times factor: 2300 at 40037 with factor 0.1 shows 230.0.
        factor_list.add(1d);
        factor_list.add(1d);
        factor_list.add(1d);
        factor_list.add(1d);
        factor_list.add(1d);
        factor_list.add(0.1d);
        factor_list.add(0.01d);
        factor_list.add(0.1d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(0.01d);
        factor_list.add(1d);
        factor_list.add(1d);
        factor_list.add(0.1d);
        factor_list.add(0.1d);
        factor_list.add(0.1d);
        factor_list.add(0.1d);
        factor_list.add(0.1d);
        factor_list.add(1d);
        factor_list.add(0.1d);
        factor_list.add(1d);
        factor_list.add(1d);
        factor_list.add(1d);

        // A max of 0 means the row is not range-checked and its range row is hidden.
        max_list.add((float) 0);
        max_list.add((float) 280);
        max_list.add((float) 0);
        max_list.add((float) 0);
        max_list.add((float) 0);
        max_list.add((float) 345);
        max_list.add((float) 0);
        max_list.add((float) 230);
        max_list.add((float) 0);
        max_list.add((float) 0);
        max_list.add((float) 280.8);
        max_list.add((float) 0);
        max_list.add((float) 234);
        max_list.add((float) 0);
        max_list.add((float) 0);
        max_list.add((float) 0);
        max_list.add((float) 0);
        max_list.add((float) 0);
        max_list.add((float) 900);
        max_list.add((float) 64);
        max_list.add((float) 64);
        max_list.add((float) 54);
        // Rows 22 and 23 allow 30 to 60 for gf_type 0 and 50 to 100 otherwise.
        if (gf_type == 0) {
            max_list.add((float) 60.0);
            max_list.add((float) 60);
        } else {
            max_list.add((float) 100.0);
            max_list.add((float) 100);
        }
        max_list.add((float) 0);
        max_list.add((float) 64);
        max_list.add((float) 900);
        max_list.add((float) 900);
        max_list.add((float) 90);

        min_list.add((float) 0);
        min_list.add((float) 90);
        min_list.add((float) 0);
        min_list.add((float) 0);
        min_list.add((float) 0);
        min_list.add((float) 230);
        min_list.add((float) 0);
        min_list.add((float) 34.5);
        min_list.add((float) 0);
        min_list.add((float) 0);
        min_list.add((float) 234);
        min_list.add((float) 0);
        min_list.add((float) 187.2);
        min_list.add((float) 0);
        min_list.add((float) 0);
        min_list.add((float) 0);
        min_list.add((float) 0);
        min_list.add((float) 0);
        min_list.add((float) 5);
        min_list.add((float) 48);
        min_list.add((float) 48);
        min_list.add((float) 40);
        if (gf_type == 0) {
            min_list.add((float) 30);
            min_list.add((float) 30);
        } else {
            min_list.add((float) 50);
            min_list.add((float) 50);
        }
        min_list.add((float) 0);
        min_list.add((float) 48);
        min_list.add((float) 5);
        min_list.add((float) 5);
        min_list.add((float) 0);

        way_list.add(true);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(true);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(false);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        way_list.add(true);
        // Row type by address: 0 gives a heading (0), negative gives the switch (2), 40020, 40021
        // and 40035 give choice rows (3), 40024 and 40076 to 40078 give type 4, and the rest give
        // numeric rows (1).
        for (int j = 0; j < name_list.size(); j++) {
            DataViewEntity entity = new DataViewEntity();
            if (address_arrs[j] == 0) {
                entity.setType(0);
            } else if (address_arrs[j] < 0) {
                entity.setType(2);
                entity.setCheck(false);
            } else {
                if (address_arrs[j] == 40035 || address_arrs[j] == 40021 || address_arrs[j] == 40020) {
                    entity.setType(3);
                } else if (address_arrs[j] == 40024 || address_arrs[j] == 40076 || address_arrs[j] == 40077 || address_arrs[j] == 40078) {
                    entity.setType(4);
                } else {
                    entity.setType(1);
                }
            }
            entity.setName(name_list.get(j));
            entity.setAddress(address_arrs[j]);
            entity.setUnit(unit_list.get(j));
            entity.setFactor(factor_list.get(j));
            entity.setDataType(dataType_list.get(j));
            entity.setMin(String.valueOf(min_list.get(j)));
            entity.setMax(String.valueOf(max_list.get(j)));
            entity.setWay(way_list.get(j));

            // A battery type of 0 would keep only the first 17 rows, dropping the battery section.
            if (local_battery_type == 0) {
                if (j < 17) {
                    list.add(entity);
                }
            } else {
                list.add(entity);
            }
        }
        adapter.notifyDataSetChanged();
        // The click listener is set again on each rebuild; every tap goes to showEditDialog.
        adapter.setmItemClickListener(new DataViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showEditDialog(position, view);
            }
        });
        // The choice lists are rebuilt with the first entry marked; dropDialog moves the mark to
        // match the cell text.
        first_list.clear();
        second_list.clear();
        third_list.clear();

        DialogChooseItemEntity d0 = new DialogChooseItemEntity();
        d0.setId("0");
        d0.setName("Appliances[90,280]V");
        d0.setIs_choose(true);
        DialogChooseItemEntity d1 = new DialogChooseItemEntity();
        d1.setId("1");
        d1.setName("UPS[170,280]V");
        d1.setIs_choose(false);
        first_list.add(d0);
        first_list.add(d1);

        DialogChooseItemEntity d2 = new DialogChooseItemEntity();
        d2.setId("0");
        d2.setName("220V");
        d2.setIs_choose(true);
        DialogChooseItemEntity d3 = new DialogChooseItemEntity();
        d3.setId("1");
        d3.setName("230V");
        d3.setIs_choose(false);
        DialogChooseItemEntity d4 = new DialogChooseItemEntity();
        d4.setId("2");
        d4.setName("240V");
        d4.setIs_choose(false);
        second_list.add(d2);
        second_list.add(d3);
        second_list.add(d4);

        DialogChooseItemEntity d5 = new DialogChooseItemEntity();
        d5.setId("0");
        d5.setName("50Hz");
        d5.setIs_choose(true);
        DialogChooseItemEntity d6 = new DialogChooseItemEntity();
        // Id "11" matches the register value that notifyData maps to the 60 Hz limits.
        d6.setId("11");
        d6.setName("60Hz");
        d6.setIs_choose(false);
        third_list.add(d5);
        third_list.add(d6);
    }

    @Override
    protected void onPause() {
        // Stops onReceive from handling frames while the screen is not in front.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at = true;
        // A read (local_type 0, 2 or 3) whose reply was dropped while paused is sent again.
        if (is_reply_dropped && !is_continue && local_type != 1 && mvpPresenter != null) {
            mvpPresenter.sendData(local_type, 40001, 100, "");
        }
        // Cleared whether or not a read was sent again.
        is_reply_dropped = false;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops replies from reaching this finished screen; cancelling the
        // timer stops a pending timed read.
        HexClientAPI.getInstance().removeListener(hexListener);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
