/*
 * Collects a station's PV capacity, battery value, product series, system type, PV type and PV
 * arrangement, checks them and sends them to RateSettingActivity, together with the location and
 * installer values received from the previous screen. onCreate reads the intent extras, restores
 * earlier choices when action_type is 1, and sets up the row and button listeners. initData asks
 * the presenter for the product-series and system-type lists, which come back through the two
 * result callbacks and fill the lists that the choice dialogs show. The two bottom dialogs share
 * their widget fields: taps only move a pending position, and the right label applies it to the
 * row text. The activity registers with the default EventBus at the end of onCreate and closes
 * itself when the STATION_LIST_FRESH_SUCCESS tag arrives.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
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

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.BatterySettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.ProductSeriesEntity;
import com.renbevex.ess.entity.SystemTypeEntity;
import com.renbevex.ess.presenter.BatterySettingPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view side of BatterySettingContact; createPresenter builds the presenter that
 * initData calls.
 */
public class BatterySettingActivity extends RxMvpBaseActivity<BatterySettingContact.BatterySettingPresenter> implements BatterySettingContact.BatterySettingView {

    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    /**
     * Free-text PV capacity input; Next checks it, and when restoring, the result callbacks
     * prefill it.
     */
    @BindView(R.id.tv_pv)
    EditText tvPv;
    /**
     * Battery input; Next forwards its text as typed, without checks.
     */
    @BindView(R.id.tv_battery)
    EditText tvBattery;
    @BindView(R.id.ll_battery_right)
    LinearLayout llBatteryRight;
    @BindView(R.id.rl_battery)
    RelativeLayout rlBattery;
    @BindView(R.id.ll_pv_right)
    LinearLayout llPvRight;
    @BindView(R.id.rl_pv)
    RelativeLayout rlPv;
    @BindView(R.id.ll_product_series_right)
    LinearLayout llProductSeriesRight;
    @BindView(R.id.rl_product_series)
    RelativeLayout rlProductSeries;
    @BindView(R.id.ll_system_types_right)
    LinearLayout llSystemTypesRight;
    @BindView(R.id.rl_system_types)
    RelativeLayout rlSystemTypes;
    @BindView(R.id.tv_previous)
    TextView tvPrevious;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_product_series)
    TextView tvProductSeries;
    @BindView(R.id.tv_system_types)
    TextView tvSystemTypes;
    @BindView(R.id.iv_system_types)
    ImageView ivSystemTypes;
    @BindView(R.id.iv_product_series)
    ImageView ivProductSeries;
    @BindView(R.id.ll_battery)
    LinearLayout llBattery;
    @BindView(R.id.ll_pv)
    LinearLayout llPv;
    @BindView(R.id.ll_pv_type_right)
    LinearLayout llPvTypeRight;
    @BindView(R.id.ll_system_types)
    LinearLayout llSystemTypes;

    /**
     * Values received from the previous screen and passed on to RateSettingActivity unchanged;
     * this screen never edits them.
     */
    private String choose_installer_id, choose_time_zone_id, choose_country_id, choose_name, choose_country;
    private double choose_latitude, choose_longitude;
    private String choose_address;


    /**
     * Applied selections: the ids and the PV and battery strings are restored from the extras when
     * action_type is 1, then replaced by dialog confirms and by Next.
     */
    private String local_choose_system_type_id, local_choose_product_series_id;
    private String local_pv_value, local_battery_value;
    private String local_choose_system_type_name;

    /**
     * Read from the extras and forwarded only when action_type is 1; otherwise they stay null and
     * are not put in the outgoing bundle.
     */
    private String station_id, choose_agent, currency_unit;
    private List<NewDeviceListDataBean.DataBean.UpPriceBean> up_price;
    private List<NewDeviceListDataBean.DataBean.DownPriceBean> down_price;

    /**
     * The value 1 restores earlier values from the extras and greys the system-type text; any
     * other value starts empty. The value is forwarded to the next screen either way.
     */
    private int action_type;

    /**
     * Backing list of the generic choice dialog, refilled on each open from either the
     * product-series list or the PV-arrangement list. addAll copies references, so ticking an
     * entry here ticks the same object in the source list.
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    private List<DialogChooseItemEntity> system_data_list = new ArrayList<>();
    /**
     * Filled from the server response by getProductSeriesDataResult; entries are appended without
     * clearing.
     */
    private List<DialogChooseItemEntity> product_series_data_list = new ArrayList<>();
    /**
     * Filled from the server response by getSystemTypeDataResult, appended without clearing, and
     * copied into system_data_list each time the system-type dialog opens.
     */
    private List<DialogChooseItemEntity> System_type_data_list = new ArrayList<DialogChooseItemEntity>();
    /**
     * Holds the three fixed entries built by initPvArrangeData, whose ids equal their positions.
     */
    private List<DialogChooseItemEntity> pv_arrange_data_list = new ArrayList<>();
    /**
     * Pending tapped position of the product-series dialog.
     */
    private int local_choose_position;
    /**
     * Pending tapped position of the system-type dialog, reset to the applied type's position each
     * time the dialog opens.
     */
    private int local_choose_system_type_position;
    /**
     * -1 means no arrangement is chosen. A tap in the arrangement dialog sets this at once, and
     * Next forwards it as the pvArrange string whenever it is 0 or more.
     */
    private int local_choose_pv_arrange_position = -1;
    /**
     * Set only when the arrangement dialog is confirmed with a position of 0 or more.
     */
    private String local_choose_pv_arrange_id;
    private AlertDialog dialog;
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    /**
     * Both dialogs store their widgets in these fields, so the fields point at whichever dialog
     * opened last.
     */
    private XRecyclerView recyclerView;
    private TextView tv_dialog_top_right_label;
    private ImageView iv_report_choose;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_center_label;
    private boolean showProjectSeries;
    /**
     * Read from the choose_is_shown extra, which gives 0 when absent, and forwarded unchanged by
     * Next.
     */
    private int local_isShown;
    private AlertDialog systemDialog;
    private HexRVBaseAdapter<DialogChooseItemEntity> systemAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_setting);
        headLayout.showTitle(R.string.power_station_configuration_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getInt returns 0 when the key is absent, so only an explicit 1 enters the restore
        // branch; the extras Bundle itself must be present.
        action_type = getIntent().getExtras().getInt("action_type");
        if (action_type == 1) {
            station_id = getIntent().getExtras().getString("station_id");
            local_pv_value = getIntent().getExtras().getString("pv_value");
            local_battery_value = getIntent().getExtras().getString("battery_value");
            local_choose_system_type_id = getIntent().getExtras().getString("choose_system_type_id");
            local_choose_product_series_id = getIntent().getExtras().getString("choose_product_series_id");
            // Unchecked casts of Serializable extras; these lists are only put back into the
            // outgoing bundle.
            up_price = (List<NewDeviceListDataBean.DataBean.UpPriceBean>) getIntent().getExtras().getSerializable("up_price");
            down_price = (List<NewDeviceListDataBean.DataBean.DownPriceBean>) getIntent().getExtras().getSerializable("down_price");
            currency_unit = getIntent().getExtras().getString("currency_unit");
            choose_agent = getIntent().getExtras().getString("agent");
            // pvType and pvArrange are declared further down; pvArrange holds a position in
            // pv_arrange_data_list, written as a string.
            pvType = getIntent().getExtras().getString("pvType");
            pvArrange = getIntent().getExtras().getString("pvArrange");

            HexLog.e("修改电站时pvType =" + pvType);
            HexLog.e("修改电站时pvArrange =" + pvArrange);
            HexLog.e("修改电站时local_isShown =" + local_isShown);
            HexLog.e("修改电站时station_id=" + station_id);
            HexLog.e("修改电站时up_price=" + up_price);
            HexLog.e("修改电站时down_price=" + down_price);
            HexLog.e("修改电站时currency_unit=" + currency_unit);
            HexLog.e("修改电池信息时local_pv_value=" + local_pv_value);
            HexLog.e("修改电池信息时local_battery_value=" + local_battery_value);
            HexLog.e("修改电池信息时local_choose_system_type_id=" + local_choose_system_type_id);
        }

        // Read for every action_type and sent on in the Next bundle.
        local_isShown = getIntent().getExtras().getInt("choose_is_shown");
        HexLog.e("local_isShown =" + local_isShown);
        choose_installer_id = getIntent().getExtras().getString("choose_installer_id");
        choose_time_zone_id = getIntent().getExtras().getString("choose_time_zone_id");
        choose_country_id = getIntent().getExtras().getString("choose_country_id");
        choose_name = getIntent().getExtras().getString("choose_name");
        choose_country = getIntent().getExtras().getString("choose_country");
        // getDouble yields 0.0 when a coordinate is missing.
        choose_latitude = getIntent().getExtras().getDouble("choose_latitude");
        choose_longitude = getIntent().getExtras().getDouble("choose_longitude");
        choose_address = getIntent().getExtras().getString("choose_address");

        HexLog.e("接收到的choose_country=" + choose_country);
        HexLog.e("接收到的choose_latitude=" + choose_latitude);
        HexLog.e("接收到的choose_longitude=" + choose_longitude);
        HexLog.e("接收到的choose_address=" + choose_address);

        HexLog.e("接收到的choose_installer_id=" + choose_installer_id);
        HexLog.e("接收到的choose_time_zone_id=" + choose_time_zone_id);
        HexLog.e("接收到的choose_country_id=" + choose_country_id);
        HexLog.e("接收到的choose_name=" + choose_name);


        rlProductSeries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog only after getProductSeriesDataResult has added entries, so
                // with an empty or failed response the tap does nothing.
                if (product_series_data_list != null && product_series_data_list.size() > 0) {
                    HexLog.v("这里是project数据");
                    showReportChooseDialog(0);
                }
            }
        });

        // Must run before the pvArrange restore below, which indexes into this list.
        initPvArrangeData();
        if (action_type == 1) {
            if (!TextUtils.isEmpty(pvType)) {
                etPvType.setText(pvType);
            }
            if (!TextUtils.isEmpty(pvArrange)) {
                // A non-numeric pvArrange falls back to -1, meaning no arrangement; "2" gives
                // position 2, the mix entry.
                try {
                    local_choose_pv_arrange_position = Integer.parseInt(pvArrange);
                } catch (Exception e) {
                    local_choose_pv_arrange_position = -1;
                }

                HexLog.e("当前local_choose_pv_arrange_position=" + local_choose_pv_arrange_position);
                // Ticks the entry at the restored position so the arrangement dialog opens with it
                // marked; a negative position ticks nothing.
                for (int i = 0; i < pv_arrange_data_list.size(); i++) {
                    if (local_choose_pv_arrange_position == i) {
                        pv_arrange_data_list.get(i).setIs_choose(true);
                        break;
                    }
                }

                // Shows the restored arrangement name on the row; for example, position 1 shows
                // the parallel label.
                if (local_choose_pv_arrange_position >= 0) {
                    tvPvArrange.setText(pv_arrange_data_list.get(local_choose_pv_arrange_position).getName());
                }
            }

        }
        // 光伏布置
        rlPvArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the shared choice dialog over the three PV arrangement entries.
                if (pv_arrange_data_list != null && pv_arrange_data_list.size() > 0) {
                    showReportChooseDialog(1);
                }
            }
        });
        // When restoring, the system-type text is greyed and its arrow icon hidden; otherwise the
        // text is white and the icon shown.
        if (action_type == 1) {
            rlSystemTypes.setClickable(false);
            ivSystemTypes.setVisibility(View.GONE);
            tvSystemTypes.setTextColor(getResources().getColor(R.color.color_5c6b7a));
        } else {
            rlSystemTypes.setClickable(true);
            ivSystemTypes.setVisibility(View.VISIBLE);
            tvSystemTypes.setTextColor(getResources().getColor(R.color.white));
        }
        rlSystemTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HexLog.v("这里是system数据");
                // Opens the dialog only once the server system types have been loaded.
                if (System_type_data_list != null && System_type_data_list.size() > 0) {
                    HexLog.v("这里是system_Type数据");
                    showReportChooseSystemTypeDialog();
                }
            }
        });

        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous only closes this screen and returns to the activity below it in the
                // back stack.
                finish();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run in a fixed order and stop at the first failure with a toast, so
                // each later check can rely on the earlier ones having passed.
                local_pv_value = tvPv.getText().toString();
                // Commas become dots so a comma decimal separator is accepted: "12,5" becomes
                // "12.5". In a Java replacement string the backslash escapes the dot, which yields
                // a plain dot.
                local_pv_value = local_pv_value.replaceAll(",", "\\.");
                // Accepts digits with at most one dot, and the dot must be followed by digits:
                // "12.5" and "3" match, while "12.", ".5", "1.2.3" and an empty string do not.
                Pattern pattern = Pattern.compile("^\\d+(\\.{0,1}\\d+){0,1}$");
                Matcher matcher = pattern.matcher(local_pv_value);
                if (!matcher.matches()) {
                    ToastUtils.showToast(App.getInstance(), R.string.must_be_number_label);
                    return;
                }
                // Values below 1 are rejected, for example "0.5"; "1" passes.
                if (Float.parseFloat(local_pv_value) < 1) {
                    ToastUtils.showToast(App.getInstance(), R.string.pv_capacity_must_be_label);
                    return;
                }

                // Allows at most 11 digits before the dot and one after it: "12.3" passes, "12.34"
                // fails, and "123456789012" fails on its 12 digits.
                if (local_pv_value.contains(".")) {
                    String leftData = local_pv_value.substring(0, local_pv_value.indexOf("."));
                    String rightData = local_pv_value.substring(local_pv_value.indexOf(".") + 1, local_pv_value.length());
                    if (leftData.length() > 11 || rightData.length() > 1) {
                        ToastUtils.showToast(App.getInstance(), R.string.pv_length_limit_desc);
                        return;
                    }
                } else {
                    if (local_pv_value.length() > 11) {
                        ToastUtils.showToast(App.getInstance(), R.string.pv_length_limit_desc);
                        return;
                    }
                }

                local_battery_value = tvBattery.getText().toString();
                if (TextUtils.isEmpty(local_pv_value)) {
                    ToastUtils.showToast(App.getInstance(), R.string.pv_capacity_cannot_be_empty_label);
                    return;
                }

                // A product series is required only while its row is visible; isShowProjectSeries
                // is what sets that visibility.
                if (llProductSeries.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(local_choose_product_series_id)) {
                        ToastUtils.showToast(App.getInstance(), R.string.product_series_cannot_be_empty_label);
                        return;
                    }
                }

                // A system type is required on every Next, whether it was restored from the extras
                // or picked in the dialog.
                if (TextUtils.isEmpty(local_choose_system_type_id)) {
                    ToastUtils.showToast(App.getInstance(), R.string.system_type_cannot_be_empty_label);
                    return;
                }

                // For every system type except id "3", the PV type text is limited to 256
                // characters; for "3" the PV type and arrangement rows are hidden and this check
                // is skipped.
                if (!local_choose_system_type_id.equalsIgnoreCase("3")) {
                    if (!TextUtils.isEmpty(etPvType.getText().toString())) {
                        if (etPvType.getText().toString().length() > 256) {
                            ToastUtils.showToast(App.getInstance(), R.string.pv_type_max_length_limit_label);
                            return;
                        }
                    }
                }

                // The outgoing bundle repeats the received location and installer values and then
                // adds this screen's values, so RateSettingActivity receives the full set.
                Bundle bundle = new Bundle();
                bundle.putString("choose_installer_id", choose_installer_id);
                bundle.putString("choose_time_zone_id", choose_time_zone_id);
                bundle.putString("choose_country_id", choose_country_id);
                bundle.putString("choose_name", choose_name);
                bundle.putString("choose_country", choose_country);
                bundle.putDouble("choose_latitude", choose_latitude);
                bundle.putDouble("choose_longitude", choose_longitude);
                bundle.putString("choose_address", choose_address);
                bundle.putInt("action_type", action_type);

                // Station, price and currency extras are passed only when restoring, mirroring how
                // they were read.
                if (action_type == 1) {
                    bundle.putString("station_id", station_id);
                    bundle.putSerializable("up_price", (Serializable) up_price);
                    bundle.putSerializable("down_price", (Serializable) down_price);
                    bundle.putString("currency_unit", currency_unit);
                }
                // The normalized PV string is sent, so a typed "12,5" arrives as "12.5".
                bundle.putString("pv_value", local_pv_value);
                bundle.putString("battery_value", local_battery_value);
                bundle.putString("choose_product_series_id", local_choose_product_series_id);
                bundle.putString("choose_system_type_id", local_choose_system_type_id);
                bundle.putString("choose_system_type_name", local_choose_system_type_name);
                bundle.putInt("choose_is_shown", local_isShown);

                // PV type is sent only when it is non-empty and pvArrange only when a position is
                // chosen, and both only for system types other than "3".
                if (!local_choose_system_type_id.equalsIgnoreCase("3")) {
                    if (!TextUtils.isEmpty(etPvType.getText().toString())) {
                        bundle.putString("pvType", etPvType.getText().toString());
                    }
                    if (local_choose_pv_arrange_position >= 0)
                        bundle.putString("pvArrange", local_choose_pv_arrange_position + "");
                }
                toActivity(RateSettingActivity.class, bundle);
            }
        });

        // Registering last means that a pending sticky STATION_LIST_FRESH_SUCCESS tag is delivered
        // only after the screen is fully set up.
        EventBus.getDefault().register(this);
    }


    private String pvType, pvArrange;

    /**
     * Clearing first keeps the list at three entries if this runs again. The ids "0", "1" and "2"
     * equal the positions, so the position that Next sends also matches the id.
     */
    private void initPvArrangeData() {
        if (pv_arrange_data_list != null && pv_arrange_data_list.size() > 0) {
            pv_arrange_data_list.clear();
        }
        DialogChooseItemEntity data1 = new DialogChooseItemEntity();
        data1.setId("0");
        data1.setName(getResources().getString(R.string.series_label));
        data1.setIs_choose(false);
        pv_arrange_data_list.add(data1);
        DialogChooseItemEntity data2 = new DialogChooseItemEntity();
        data2.setId("1");
        data2.setName(getResources().getString(R.string.parallel_label));
        data2.setIs_choose(false);
        pv_arrange_data_list.add(data2);
        DialogChooseItemEntity data3 = new DialogChooseItemEntity();
        data3.setId("2");
        data3.setName(getResources().getString(R.string.mix_label));
        data3.setIs_choose(false);
        pv_arrange_data_list.add(data3);
    }


    @BindView(R.id.et_pv_type)
    EditText etPvType;
    @BindView(R.id.tv_pv_unit)
    TextView tvPvUnit;
    @BindView(R.id.tv_battery_unit)
    TextView tvBatteryUnit;
    @BindView(R.id.rl_pv_type)
    RelativeLayout rlPvType;
    @BindView(R.id.rl_pv_arrange)
    RelativeLayout rlPvArrange;
    @BindView(R.id.tv_system_types_label)
    TextView tvSystemTypesLabel;
    @BindView(R.id.tv_product_series_label)
    TextView tvProductSeriesLabel;
    @BindView(R.id.ll_general_part)
    LinearLayout llGeneralPart;
    @BindView(R.id.tv_pv_label)
    TextView tvPvLabel;
    @BindView(R.id.tv_battery_label)
    TextView tvBatteryLabel;
    @BindView(R.id.tv_pv_type_label)
    TextView tvPvTypeLabel;
    @BindView(R.id.tv_pv_arrange_label)
    TextView tvPvArrangeLabel;
    @BindView(R.id.iv_pv_type)
    ImageView ivPvType;
    @BindView(R.id.ll_pv_type)
    LinearLayout llPvType;
    @BindView(R.id.ll_pv_arrange)
    LinearLayout llPvArrange;
    @BindView(R.id.tv_pv_arrange)
    TextView tvPvArrange;
    @BindView(R.id.iv_pv_arrange)
    ImageView ivPvArrange;
    @BindView(R.id.ll_pv_arrange_right)
    LinearLayout llPvArrangeRight;
    @BindView(R.id.ll_product_series)
    LinearLayout llProductSeries;

    /**
     * Does the same as the system-type row listener set in onCreate: opens the dialog once system
     * types are loaded.
     */
    public void showSystemType(View v) {
        HexLog.v("这里是system数据");
        if (System_type_data_list != null && System_type_data_list.size() > 0) {
            HexLog.v("这里是system_Type数据");
            showReportChooseSystemTypeDialog();
        }
    }

    /**
     * Sticky, so a tag posted before registration is still delivered; it runs on the main thread,
     * where finish is called. Other tags are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearMeterInput(String tags) {
        if (tags.equals(EventBusTag.STATION_LIST_FRESH_SUCCESS)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not only this screen's, before
        // unregistering.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * @param type 0项目系列, 1光伏布置
     */
    public void showReportChooseDialog(int type) {
        // data_list is shared by both dialog types, so it is emptied and refilled on each open.
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        if (type == 0) {
            data_list.addAll(product_series_data_list);
            // Ticks and the pending position start from the applied series, so a tap closed with
            // the left label does not carry over.
            local_choose_position = 0;
            for (int i = 0; i < data_list.size(); i++) {
                data_list.get(i).setIs_choose(data_list.get(i).getId().equals(local_choose_product_series_id));
                if (data_list.get(i).isIs_choose()) {
                    local_choose_position = i;
                }
            }
        } else if (type == 1) {
            // No ticks are reset here, so the arrangement entries keep the ticks left by the last
            // tap or by the restore in onCreate.
            data_list.addAll(pv_arrange_data_list);
        }
        // A new adapter is built on each open; it binds each item's name and shows the tick image
        // only for the chosen entry. INVISIBLE keeps the image's space in the row.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(BatterySettingActivity.this, data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder helper, DialogChooseItemEntity item) {
                helper.setText(R.id.tv_report_type, item.getName());
                if (item.isIs_choose()) {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Only the pending position changes here, and the product-series id and row text
                // wait for confirm; the arrangement position, however, is what Next reads.
                if (type == 0) {
                    local_choose_position = position;
                } else if (type == 1) {
                    local_choose_pv_arrange_position = position;
                }
                // Exactly one entry is left ticked, the tapped one, and the list is redrawn to
                // show it.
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
        // The dialog that ShowDialog opened is read from UtilAlertDialog.dialog, so this call must
        // come before that field is read.
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        // Back presses and outside taps cannot close the dialog; only the left and right labels
        // dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        // The left label dismisses the dialog without applying anything.
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm commits the last tapped position. With no tap it uses the applied
                // product series (0 when none), or the restored pvArrange position (none restored:
                // no arrangement is committed).
                if (type == 0) {
                    local_choose_product_series_id = data_list.get(local_choose_position).getId();
                    tvProductSeries.setText(data_list.get(local_choose_position).getName());
                } else if (type == 1 && local_choose_pv_arrange_position >= 0) {
                    local_choose_pv_arrange_id = data_list.get(local_choose_pv_arrange_position).getId();
                    tvPvArrange.setText(data_list.get(local_choose_pv_arrange_position).getName());
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        // A plain vertical list: the drag rate is 1, and pull-to-refresh and load-more are both
        // off because the entries are fixed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height is set after the list is filled, so the entry count is known.
        setDialogHeight(this.data_list, dialog);
        // Clearing these window flags lets the dialog window take focus and use the input method,
        // and the soft input mode asks for the keyboard to be shown.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void showReportChooseSystemTypeDialog() {
        if (system_data_list != null && system_data_list.size() > 0) {
            system_data_list.clear();
        }
        system_data_list.addAll(System_type_data_list);
        // Defaults to the first entry when no type is applied, so confirming without a tap commits
        // position 0.
        local_choose_system_type_position = 0;
        for (int i = 0; i < system_data_list.size(); i++) {
            // Exact comparison works here because the server callback copied the server's id
            // casing into local_choose_system_type_id.
            system_data_list.get(i).setIs_choose(system_data_list.get(i).getId().equals(local_choose_system_type_id));
            if (system_data_list.get(i).isIs_choose()) {
                local_choose_system_type_position = i;
            }
        }

        systemAdapter = new HexRVBaseAdapter<DialogChooseItemEntity>(BatterySettingActivity.this, system_data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder helper, DialogChooseItemEntity item) {
                helper.setText(R.id.tv_report_type, item.getName());
                if (item.isIs_choose()) {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        // Moves only the pending position and the ticks; nothing is applied until confirm.
        systemAdapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                local_choose_system_type_position = position;
                for (int i = 0; i < system_data_list.size(); i++) {
                    if (i == position) {
                        system_data_list.get(i).setIs_choose(true);
                    } else {
                        system_data_list.get(i).setIs_choose(false);
                    }
                }
                systemAdapter.notifyDataSetChanged();
            }
        });
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        systemDialog = UtilAlertDialog.dialog;
        systemDialog.setCancelable(false);
        systemDialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = (TextView) systemDialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                systemDialog.dismiss();
            }
        });

        tv_dialog_top_right_label = (TextView) systemDialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commits the system type from the system dialog's own list, using its own
                // pending position.
                local_choose_system_type_id = system_data_list.get(local_choose_system_type_position).getId();
                local_choose_system_type_name = system_data_list.get(local_choose_system_type_position).getName();
                tvSystemTypes.setText(system_data_list.get(local_choose_system_type_position).getName());
                systemDialog.dismiss();
                // System type id "3" hides the PV type and arrangement rows, and any other id
                // shows them, matching the checks that Next makes.
                if (local_choose_system_type_id.equalsIgnoreCase("3")) {
                    llPvType.setVisibility(View.GONE);
                    llPvArrange.setVisibility(View.GONE);
                } else {
                    llPvType.setVisibility(View.VISIBLE);
                    llPvArrange.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_dialog_top_center_label = (TextView) systemDialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) systemDialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) systemDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(systemAdapter);
        recyclerView.setDragRate(1);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        setDialogHeight(this.system_data_list, systemDialog);
        systemDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        systemDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * More than 5 entries caps the dialog at half the display height, for example 960 px on a 1920
     * px display, so the list scrolls; 5 or fewer entries wrap to content. The two conditions
     * together cover every size.
     */
    private void setDialogHeight(List list, AlertDialog dialogs) {
        Display d = this.getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams params = dialogs.getWindow().getAttributes();
        if (list.size() > 5) {
            params.height = (int) (d.getHeight() * 0.5);
        }
        if (list.size() <= 5) {
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialogs.getWindow().setAttributes(params);
    }

    @Override
    public void initData() {
        super.initData();
        mvpPresenter.getProductSeriesData();
        mvpPresenter.getSystemTypeData();
    }

    @Override
    public void getProductSeriesDataResult(ProductSeriesEntity data) {
        // Stays -1 until an entry matches the restored id; if several entries match, the last one
        // wins.
        int choose_product_series_position = -1;
        // Null data or an empty code shows a generic failure toast, and any code other than
        // operate.success is turned into a message by getMessageByResponseCode.
        if (data != null && !TextUtils.isEmpty(data.getMsg_code())) {
            if (data.getMsg_code().equals("operate.success")) {
                if (data.getData() != null) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        DialogChooseItemEntity model = new DialogChooseItemEntity();
                        model.setId(data.getData().get(i).getId());
                        model.setName(data.getData().get(i).getSeries());
                        if (!TextUtils.isEmpty(local_choose_product_series_id)) {
                            // Matches case-insensitively, then copies the server's id so that
                            // later exact comparisons, such as in showReportChooseDialog, succeed.
                            if (data.getData().get(i).getId().equalsIgnoreCase(local_choose_product_series_id)) {
                                model.setIs_choose(true);
                                local_choose_product_series_id = data.getData().get(i).getId();
                                choose_product_series_position = i;
                            } else {
                                model.setIs_choose(false);
                            }
                        } else {
                            model.setIs_choose(false);
                        }
                        product_series_data_list.add(model);
                    }
                } else {
                    // With no data list nothing is added, so a tap on the product series row does
                    // nothing.
                    ToastUtils.showToast(App.getInstance(), R.string.no_device_desc);
                }
                HexLog.e("当前choose_product_series_position=" + choose_product_series_position);
                HexLog.e("当前local_choose_product_series_id=" + local_choose_product_series_id);
                if (action_type == 1) {
                    if (choose_product_series_position >= 0) {
                        tvProductSeries.setText(data.getData().get(choose_product_series_position).getSeries());
                    }
                    // Drops one trailing dot before filling the PV field: "12." becomes "12".
                    if (local_pv_value.endsWith(".")) {
                        local_pv_value = local_pv_value.substring(0, local_pv_value.length() - 1);
                    }
                    tvPv.setText(local_pv_value);
                    tvBattery.setText(local_battery_value);
                }
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }

    }

    @Override
    public void getSystemTypeDataResult(SystemTypeEntity data) {
        int choose_system_type_position = -1;
        if (data != null && !TextUtils.isEmpty(data.getMsg_code())) {
            if (data.getMsg_code().equals("operate.success")) {
                if (data.getData() != null) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        DialogChooseItemEntity mode2 = new DialogChooseItemEntity();
                        // Ids are turned into strings so that server ids compare with the string
                        // id restored from the extras.
                        mode2.setId(String.valueOf(data.getData().get(i).getId()));
                        mode2.setName(data.getData().get(i).getName());
                        if (!TextUtils.isEmpty(local_choose_system_type_id)) {
                            if (String.valueOf(data.getData().get(i).getId()).equalsIgnoreCase(local_choose_system_type_id)) {
                                mode2.setIs_choose(true);
                                local_choose_system_type_id = String.valueOf(data.getData().get(i).getId());
                                choose_system_type_position = i;
                            } else {
                                mode2.setIs_choose(false);
                            }
                        } else {
                            mode2.setIs_choose(false);
                        }
                        System_type_data_list.add(mode2);
                    }
                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.no_device_desc);
                }
                HexLog.e("当前choose_product_series_position=" + choose_system_type_position);
                HexLog.e("local_choose_system_type_id=" + local_choose_system_type_id);
                // The name is kept for every action_type, so Next can forward it even when no
                // dialog was confirmed.
                if (choose_system_type_position >= 0) local_choose_system_type_name = data.getData().get(choose_system_type_position).getName();
                if (action_type == 1) {
                    if (choose_system_type_position >= 0) {
                        tvSystemTypes.setText(data.getData().get(choose_system_type_position).getName());
                    }
                    // Writes local_pv_value as held, without the trailing-dot trim that the
                    // product-series callback applies; whichever callback runs later sets the
                    // field.
                    tvPv.setText(local_pv_value);
                    tvBattery.setText(local_battery_value);
                    // Applies the same row visibility as a confirm in the system-type dialog.
                    if (local_choose_system_type_id.equalsIgnoreCase("3")) {
                        llPvType.setVisibility(View.GONE);
                        llPvArrange.setVisibility(View.GONE);
                    } else {
                        llPvType.setVisibility(View.VISIBLE);
                        llPvArrange.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }

    @Override
    public BatterySettingContact.BatterySettingPresenter createPresenter() {
        // Passes this activity to the presenter as its view.
        return new BatterySettingPresenter(this);
    }

    /**
     * 是否显示 项目系列
     */
    public void isShowProjectSeries() {
        // Hides the product series row when HOST_IP == GRAYSACLE_HOST_IP and shows it otherwise;
        // Next requires a product series only while the row is visible.
        if (NetworkConstant.HOST_IP == NetworkConstant.GRAYSACLE_HOST_IP) {
            llProductSeries.setVisibility(View.GONE);
        } else {
            llProductSeries.setVisibility(View.VISIBLE);
        }
    }
}
