/*
 * Collects a station's currency and two day-long tariff schedules, feed-in and self-use, plus an
 * owner and the owner's country when needed, then submits them together with the station details
 * passed in the launching intent. Each schedule is a column of inflated row views. The rows' start
 * and stop texts and price fields are the only store of the entered values, and validation and
 * submission read them back from the views. Startup requests the currency list, and its result
 * also rebuilds rows from existing prices when action_type is 1. When USER_ID is not 1, tvNext
 * leads to an owner step that loads countries and then the customer list; time picks go to
 * whichever text view was tapped last.
 */
package com.renbevex.ess.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.RateSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CurrencyDataListEntity;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.LocalTimeChooseBean;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.OwnerCountryDataBean;
import com.renbevex.ess.entity.OwnerListDataInfo;
import com.renbevex.ess.entity.SubmitNewStationEntity;
import com.renbevex.ess.presenter.RateSettingPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Works as the view half of an MVP pair: createPresenter supplies the RateSettingPresenter held in
 * mvpPresenter, and the presenter reports back through getCurrencyDataResult,
 * getCountryListResult, getCustomerListResult and addNewStationResult. OnDateSetListener routes
 * time dialog picks into onDateSet.
 */
public class RateSettingActivity extends RxMvpBaseActivity<RateSettingContact.RateSettingPresenter> implements RateSettingContact.RateSettingView, OnDateSetListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_currency_label)
    TextView tvCurrencyLabel;
    @BindView(R.id.tv_currency_choose)
    TextView tvCurrencyChoose;
    @BindView(R.id.rl_currency_choose)
    RelativeLayout rlCurrencyChoose;
    @BindView(R.id.ll_feedin_tariff)
    LinearLayout llFeedinTariff;
    @BindView(R.id.tv_feedin_start_time_label)
    TextView tvFeedinStartTimeLabel;
    @BindView(R.id.tv_feedin_stop_time_label)
    TextView tvFeedinStopTimeLabel;
    @BindView(R.id.tv_feedin_price_label)
    TextView tvFeedinPriceLabel;
    @BindView(R.id.ll_feedin_tariff_content)
    LinearLayout llFeedinTariffContent;
    @BindView(R.id.iv_add_view_one)
    ImageView ivAddViewOne;
    @BindView(R.id.ll_feedin_title)
    LinearLayout llFeedinTitle;
    @BindView(R.id.tv_selfuse_start_time_label)
    TextView tvSelfuseStartTimeLabel;
    @BindView(R.id.tv_selfuse_stop_time_label)
    TextView tvSelfuseStopTimeLabel;
    @BindView(R.id.tv_selfuse_price_label)
    TextView tvSelfusePriceLabel;
    @BindView(R.id.ll_selfuse_tariff_content)
    LinearLayout llSelfuseTariffContent;
    @BindView(R.id.iv_add_view_two)
    ImageView ivAddViewTwo;
    @BindView(R.id.ll_selfuse_title)
    LinearLayout llSelfuseTitle;
    @BindView(R.id.ll_selfuse_tariff)
    LinearLayout llSelfuseTariff;
    @BindView(R.id.tv_owner_information_label)
    TextView tvOwnerInformationLabel;
    @BindView(R.id.tv_owner_information_choose)
    TextView tvOwnerInformationChoose;
    @BindView(R.id.iv_owner_information_choose)
    ImageView ivOwnerInformationChoose;
    @BindView(R.id.rl_owner_information_choose)
    RelativeLayout rlOwnerInformationChoose;
    @BindView(R.id.tv_owner_country_label)
    TextView tvOwnerCountryLabel;
    @BindView(R.id.tv_owner_country_choose)
    TextView tvOwnerCountryChoose;
    @BindView(R.id.rl_owner_country_choose)
    RelativeLayout rlOwnerCountryChoose;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;



    private LayoutInflater mInflater;

    /**
     * Is 1 when the intent carries an existing station's id, prices and currency. It is also
     * passed to addNewStation and picks the country default in getCountryListResult.
     */
    private int action_type;

    /**
     * Stays null unless action_type is 1; it goes into the submitted entity's id as it is.
     */
    private String station_id;

    /**
     * Server prices for the feed-in column; getCurrencyDataResult turns each one into a row tagged
     * with its id. down_price does the same for the self-use column.
     */
    private List<NewDeviceListDataBean.DataBean.UpPriceBean> up_price;
    private List<NewDeviceListDataBean.DataBean.DownPriceBean> down_price;
    /**
     * Currency id of the station being edited. getCurrencyDataResult compares currency ids against
     * it ignoring case. When it is null, no currency is preselected.
     */
    private String currency_unit;

    private String local_pv_value;
    private String local_battery_value;

    private String local_choose_product_series_id;

    /**
     * These initializers are replaced in onCreate by the intent extras; a key missing from the
     * extras leaves null there instead of the empty string.
     */
    private String choose_installer_id = "";

    private String choose_time_zone_id = "";

    private String choose_country_id = "";

    private String choose_name = "";
    private String choose_country;
    private double choose_latitude;
    private double choose_longitude;
    private String choose_address;
    private String pvType;
    private String pvArrange;
    private String local_choose_system_type_name;
    private String local_choose_system_type_id;
    private int local_isShown;

    /**
     * Scratch list behind the choose dialog, refilled on each opening with the entry objects of
     * one source list (currency, owner or country).
     */
    private List<DialogChooseItemEntity> data_list = new ArrayList<>();
    /**
     * Filled by getCurrencyDataResult; the currency row opens the dialog only when this list is
     * non-empty.
     */
    private List<DialogChooseItemEntity> currency_data_list = new ArrayList<>();
    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;

    /**
     * Stays empty until a currency is picked in the dialog or taken from currency_unit when
     * editing. checkForm rejects it while empty, and confirm parses it as an int.
     */
    private String choose_currency_id = "";

    /**
     * Index into data_list of the highlighted dialog entry, or -1 when nothing is highlighted; the
     * dialog's right label applies it.
     */
    private int local_choose_position;

    private String feedin_starttime_one = "00:00";
    private int feedin_starttime_one_num = 0;
    private String feedin_stoptime_one = "01:00";
    private int feedin_stoptime_one_num = 3600;
    private String feedin_price_one = "0";

    private String feedin_starttime_two = "01:00";
    private int feedin_starttime_two_num = 3600;
    private String feedin_stoptime_two = "02:00";
    private int feedin_stoptime_two_num = 7200;
    private String feedin_price_two = "0";

    private String feedin_starttime_three = "02:00";
    private int feedin_starttime_three_num = 7200;
    private String feedin_stoptime_three = "24:00";
    private int feedin_stoptime_three_num = 86400;
    private String feedin_price_three = "0";

    private String selfuse_starttime_one = "00:00";
    private int selfuse_starttime_one_num = 0;
    private String selfuse_stoptime_one = "01:00";
    private int selfuse_stoptime_one_num = 3600;
    private String selfuse_price_one = "0";

    private String selfuse_starttime_two = "01:00";
    private int selfuse_starttime_two_num = 3600;
    private String selfuse_stoptime_two = "02:00";
    private int selfuse_stoptime_two_num = 7200;
    private String selfuse_price_two = "0";

    private String selfuse_starttime_three = "02:00";
    private int selfuse_starttime_three_num = 7200;
    private String selfuse_stoptime_three = "24:00";
    private int selfuse_stoptime_three_num = 86400;
    private String selfuse_price_three = "0";

    /**
     * True while the tariff step is showing and false on the owner step. tvNext, the left icon and
     * the back key branch on it, and tvNext and backAction each flip it.
     */
    private boolean is_agent_last_step = true;

    private List<OwnerListDataInfo.DataBean> owner_list = new ArrayList<>();
    private List<String> owner_str_list = new ArrayList<>();

    /**
     * Starts as the text of GloableConstant.CUSTOMER_ID. It is replaced by the ChooseOwnerActivity
     * result or the owner dialog and cleared when a new country is chosen; it is sent as the
     * customer only when USER_ID is not 1.
     */
    private String choose_owner_id;
    private String choose_owner_account;

    private TimePickerDialog timePickerDialog;
    private int choose_time_type;

    private long min_mills;
    private long max_mills;
    private long start_millseconds;
    private long end_millseconds;
    private List<DialogChooseItemEntity> owner_data_list = new ArrayList<>();

    private List<OwnerCountryDataBean.DataBean> country_list = new ArrayList<>();
    /**
     * Id of the chosen owner country, -1 until getCountryListResult sets it. ChooseOwnerActivity
     * receives it as text, so it arrives as "-1" before countries load.
     */
    private int local_country_id = -1;
    private List<DialogChooseItemEntity> country_data_list = new ArrayList<>();
    private AlertDialog dialog;
    private ImageView iv_dialog_top_close;
    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private ImageView iv_report_choose;
    private TextView tv_dialog_center_desc;
    private XRecyclerView recyclerView;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    /**
     * Hour entries for the time picker. options2Items.get(i) holds the minute entries of
     * options1Items.get(i), so the two lists must stay index-aligned.
     */
    private ArrayList<LocalTimeChooseBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<LocalTimeChooseBean.MinuteBean>> options2Items = new ArrayList<>();
    private int local_choose_tariff_type;
    private AlertDialog delete_sure_dialog;
    private long local_mill_seconds;
    /**
     * Target of the next time pick. A start or stop text view sets itself here just before opening
     * a picker, and the picker and onDateSet write their result into whatever view it holds at
     * that moment.
     */
    private TextView local_action_time_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_setting);
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        // The picker lists must exist before any row can open a picker, because
        // getIndexByHourAndMinutes and showChipPickerView index into them.
        initTimePickerData();

        choose_owner_id = GloableConstant.CUSTOMER_ID + "";
        HexLog.e("当前choose_owner_id=" + choose_owner_id);
        tvCenter.setText(R.string.rate_setting_label);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same branch as the back key: on the tariff step it leaves the screen, and on the
                // owner step it returns to the tariff step.
                if (is_agent_last_step) {
                    finish();
                } else {
                    backAction();
                }
            }
        });

        //设置标题栏
        ImmersionBar.with(RateSettingActivity.this).titleBar(R.id.ll_top).init();

        // getExtras must be non-null, since every read below dereferences it. Bundle.getInt
        // returns 0 for a missing key, so an absent action_type behaves like a new station.
        action_type = getIntent().getExtras().getInt("action_type");
        HexLog.e("接收到的action_type=" + action_type);

        if (action_type == 1) {
            station_id = getIntent().getExtras().getString("station_id");
            // Unchecked casts: the extras must hold Serializable lists of these bean types under
            // these keys, or be absent, which gives null.
            up_price = (List<NewDeviceListDataBean.DataBean.UpPriceBean>) getIntent().getExtras().getSerializable("up_price");
            down_price = (List<NewDeviceListDataBean.DataBean.DownPriceBean>) getIntent().getExtras().getSerializable("down_price");
            currency_unit = getIntent().getExtras().getString("currency_unit");


            HexLog.e("修改电站时local_choose_product_series_id=" + local_choose_product_series_id);
            HexLog.e("修改电站时up_price=" + up_price);
            HexLog.e("修改电站时down_price=" + down_price);
            HexLog.e("修改电站时currency_unit=" + currency_unit);

            // Presetting the id lets checkForm pass on an edit without the currency dialog being
            // opened.
            choose_currency_id = currency_unit;


        }

        local_pv_value = getIntent().getExtras().getString("pv_value");
        local_battery_value = getIntent().getExtras().getString("battery_value");
        local_choose_product_series_id = getIntent().getExtras().getString("choose_product_series_id");
        local_choose_system_type_name = getIntent().getExtras().getString("choose_system_type_name");
        local_choose_system_type_id = getIntent().getExtras().getString("choose_system_type_id");
        // getInt gives 0 when the key is missing; the value is forwarded unchanged as isShown.
        local_isShown = getIntent().getExtras().getInt("choose_is_shown");


        HexLog.e("接收到的 local_isShown=" + local_isShown);

        HexLog.e("接收到的station_id=" + station_id);
        HexLog.e("接收到的local_pv_value=" + local_pv_value);
        HexLog.e("接收到的local_battery_value=" + local_battery_value);

        choose_installer_id = getIntent().getExtras().getString("choose_installer_id");
        choose_time_zone_id = getIntent().getExtras().getString("choose_time_zone_id");
        choose_country_id = getIntent().getExtras().getString("choose_country_id");
        choose_name = getIntent().getExtras().getString("choose_name");
        choose_country = getIntent().getExtras().getString("choose_country");
        choose_latitude = getIntent().getExtras().getDouble("choose_latitude");
        choose_longitude = getIntent().getExtras().getDouble("choose_longitude");
        choose_address = getIntent().getExtras().getString("choose_address");
        pvType = getIntent().getExtras().getString("pvType");
        pvArrange = getIntent().getExtras().getString("pvArrange");
        HexLog.e("接收到的pvType=" + pvType);
        HexLog.e("接收到的pvArrange=" + pvArrange);

        HexLog.e("接收到的choose_country=" + choose_country);
        HexLog.e("接收到的choose_latitude=" + choose_latitude);
        HexLog.e("接收到的choose_longitude=" + choose_longitude);
        HexLog.e("接收到的choose_address=" + choose_address);

        HexLog.e("接收到的choose_installer_id=" + choose_installer_id);
        HexLog.e("接收到的choose_time_zone_id=" + choose_time_zone_id);
        HexLog.e("接收到的choose_country_id=" + choose_country_id);
        HexLog.e("接收到的choose_name=" + choose_name);


        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkForm runs first, so the currency id and every row's times and price are
                // valid before anything is parsed or copied.
                if(checkForm()){
                    // Only users whose USER_ID is not 1 pass through the owner step, so only they
                    // must have an owner account shown in the label.
                    if(GloableConstant.USER_ID!=1){
                        if(TextUtils.isEmpty(tvOwnerInformationChoose.getText().toString())){
                            ToastUtils.showToast(App.getInstance(), R.string.no_owner_information_slected_desc);
                            return;
                        }
                    }
                    SubmitNewStationEntity submitNewStationEntity = new SubmitNewStationEntity();
                    submitNewStationEntity.setId(station_id);
                    // Currency, time zone and system type ids must be decimal integer strings
                    // here; Integer.parseInt throws NumberFormatException otherwise.
                    submitNewStationEntity.setCurrencyUnit(Integer.parseInt(choose_currency_id));
                    submitNewStationEntity.setAgent(choose_installer_id);
                    submitNewStationEntity.setTimezone(Integer.parseInt(choose_time_zone_id));
                    submitNewStationEntity.setName(choose_name);

                    submitNewStationEntity.setAdress(choose_address);
                    submitNewStationEntity.setCountryValue(choose_country_id);
                    submitNewStationEntity.setLatitude(choose_latitude);
                    submitNewStationEntity.setLongitude(choose_longitude);

                    // The battery capacity is copied only when it is present, so an empty value
                    // leaves the entity's own default untouched.
                    if (!TextUtils.isEmpty(local_battery_value)) {
                        submitNewStationEntity.setBatteryCapacity(local_battery_value);
                    }

                    submitNewStationEntity.setPvCapacity(local_pv_value);
                    submitNewStationEntity.setProductSeries(local_choose_product_series_id);

                    submitNewStationEntity.setSystemType(Integer.parseInt(local_choose_system_type_id));
                    submitNewStationEntity.setSystemTypeName(local_choose_system_type_name);
                    submitNewStationEntity.setIsShown(local_isShown);
                    List<SubmitNewStationEntity.DownPriceBean> down_price_list = new ArrayList<>();
                    List<SubmitNewStationEntity.UpPriceBean> up_price_list = new ArrayList<>();

                    // The coverage check returns before any row is read, so nothing is collected
                    // unless both schedules cover the whole day.
                    if (!checkTariffAction()) {
                        return;
                    }

                    // Feed-in rows become UpPriceBean entries in on-screen order.
                    for (int i = 0; i < llFeedinTariffContent.getChildCount(); i++) {
                        SubmitNewStationEntity.UpPriceBean upPriceBean = new SubmitNewStationEntity.UpPriceBean();
                        // The tag holds the server id of rows rebuilt from existing prices. Rows
                        // added on this screen carry no tag, so getTag gives null and their bean
                        // goes out without an id.
                        String feedin_bean_id = (String) llFeedinTariffContent.getChildAt(i).getTag();
                        TextView local_tv_start_time_value = (TextView) llFeedinTariffContent.getChildAt(i).findViewById(R.id.tv_start_time_value);
                        TextView local_tv_stop_time_value = (TextView) llFeedinTariffContent.getChildAt(i).findViewById(R.id.tv_stop_time_value);
                        EditText local_et_price_value = (EditText) llFeedinTariffContent.getChildAt(i).findViewById(R.id.et_price_value);
                        if (!TextUtils.isEmpty(feedin_bean_id)) {
                            upPriceBean.setId(feedin_bean_id);
                        }
                        // Times go from "HH:mm" text to seconds since midnight, e.g. "08:30" gives
                        // 8*3600 + 30*60 = 30600, and "24:00" gives 86400.
                        upPriceBean.setStartTime(getNumByTimeString(local_tv_start_time_value.getText().toString()));
                        upPriceBean.setEndTime(getNumByTimeString(local_tv_stop_time_value.getText().toString()));
                        // In replaceAll the replacement "\\." is a literal dot, so a price typed
                        // as "0,25" is sent as "0.25".
                        upPriceBean.setPrice(local_et_price_value.getText().toString().replaceAll(",", "\\."));
                        up_price_list.add(upPriceBean);
                    }


                    // Self-use rows become DownPriceBean entries, read the same way as the feed-in
                    // rows.
                    for (int i = 0; i < llSelfuseTariffContent.getChildCount(); i++) {
                        SubmitNewStationEntity.DownPriceBean downPriceBean = new SubmitNewStationEntity.DownPriceBean();
                        String down_bean_id = (String) llSelfuseTariffContent.getChildAt(i).getTag();
                        TextView local_tv_start_time_value = (TextView) llSelfuseTariffContent.getChildAt(i).findViewById(R.id.tv_start_time_value);
                        TextView local_tv_stop_time_value = (TextView) llSelfuseTariffContent.getChildAt(i).findViewById(R.id.tv_stop_time_value);
                        EditText local_et_price_value = (EditText) llSelfuseTariffContent.getChildAt(i).findViewById(R.id.et_price_value);

                        if (!TextUtils.isEmpty(down_bean_id)) {
                            downPriceBean.setId(down_bean_id);
                        }

                        downPriceBean.setStartTime(getNumByTimeString(local_tv_start_time_value.getText().toString()));
                        downPriceBean.setEndTime(getNumByTimeString(local_tv_stop_time_value.getText().toString()));
                        downPriceBean.setPrice(local_et_price_value.getText().toString().replaceAll(",", "\\."));
                        down_price_list.add(downPriceBean);

                    }

                    submitNewStationEntity.setDownPrice(down_price_list);
                    submitNewStationEntity.setUpPrice(up_price_list);

                    submitNewStationEntity.setPvType(pvType);
                    submitNewStationEntity.setPvArrange(pvArrange);
                    // The customer is attached only for users who went through the owner step,
                    // that is, USER_ID other than 1.
                    if(GloableConstant.USER_ID!=1){
                        submitNewStationEntity.setCustomer(choose_owner_id);
                    }
                    // The response comes back through addNewStationResult.
                    mvpPresenter.addNewStation(submitNewStationEntity, action_type);
                }


            }
        });

        rlCurrencyChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The currency list arrives from getCurrencyDataResult; until it holds entries,
                // taps do nothing.
                if (currency_data_list != null && currency_data_list.size() > 0) {

                    showReportChooseDialog(0);
                }
            }
        });

        ivAddViewOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one feed-in row at the bottom of its column. The row's own listeners keep
                // working after later rows are added or removed.
                local_choose_tariff_type = 0;
                final View local_view = mInflater.inflate(R.layout.layout_single_tariff_item, null);
                ImageView iv_delete_item = (ImageView) local_view.findViewById(R.id.iv_delete_item);
                iv_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //如果只剩下一个则不能删除
                        if (llFeedinTariffContent.getChildCount() > 1) {
                            // The child count is read at tap time, so the last remaining row
                            // cannot be removed this way, and removal waits for confirmation in
                            // showSureDialog.
                            showSureDialog(0, local_view);
                        }

                    }
                });

                final TextView tv_start_time_value = (TextView) local_view.findViewById(R.id.tv_start_time_value);
                final TextView tv_stop_time_value = (TextView) local_view.findViewById(R.id.tv_stop_time_value);

                // A new row starts where the current last row stops and runs to 24:00; e.g. a last
                // row ending at 08:00 gives a new row of 08:00–24:00. With no rows, getChildAt(-1)
                // returns null, and the exception from findViewById is caught, so the row keeps
                // its layout's default texts.
                if (llFeedinTariffContent.getChildCount() >= 0) {
                    try {
                        TextView stop_end_time = (TextView) llFeedinTariffContent.getChildAt(llFeedinTariffContent.getChildCount() - 1).findViewById(R.id.tv_stop_time_value);
                        tv_start_time_value.setText(stop_end_time.getText().toString());
                        tv_stop_time_value.setText("24:00");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                EditText local_et_price_value = (EditText) local_view.findViewById(R.id.et_price_value);

                // Tapping a time makes that view the picker target and opens the picker on its
                // current value.
                tv_start_time_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        local_action_time_view = tv_start_time_value;
                        showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                    }
                });


                tv_stop_time_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        local_action_time_view = tv_stop_time_value;
                        showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                    }
                });


                llFeedinTariffContent.addView(local_view);
            }
        });


        ivAddViewTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one self-use row, built exactly like a feed-in row but placed in the
                // self-use column and deleted with type 1.
                local_choose_tariff_type = 1;

                final View local_view = mInflater.inflate(R.layout.layout_single_tariff_item, null);

                ImageView iv_delete_item = (ImageView) local_view.findViewById(R.id.iv_delete_item);
                iv_delete_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //如果只剩下一个则不能删除
                        if (llSelfuseTariffContent.getChildCount() > 1) {
                            showSureDialog(1, local_view);
                        }

                    }
                });

                final TextView tv_start_time_value = (TextView) local_view.findViewById(R.id.tv_start_time_value);
                final TextView tv_stop_time_value = (TextView) local_view.findViewById(R.id.tv_stop_time_value);

                if (llSelfuseTariffContent.getChildCount() >= 0) {
                    try {
                        TextView stop_end_time = (TextView) llSelfuseTariffContent.getChildAt(llSelfuseTariffContent.getChildCount() - 1).findViewById(R.id.tv_stop_time_value);
                        tv_start_time_value.setText(stop_end_time.getText().toString());
                        tv_stop_time_value.setText("24:00");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                EditText local_et_price_value = (EditText) local_view.findViewById(R.id.et_price_value);

                tv_start_time_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        local_action_time_view = tv_start_time_value;
                        showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                    }
                });


                tv_stop_time_value.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        local_action_time_view = tv_stop_time_value;
                        showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                    }
                });

                llSelfuseTariffContent.addView(local_view);
            }
        });


        rlOwnerInformationChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The picker screen gets the current country id and account text. The chosen owner
                // returns to onActivityResult under request code 10001.
                bundle.putString("country_id", local_country_id + "");
                bundle.putString("local_owner_account", tvOwnerInformationChoose.getText().toString());
                bundle.putInt("type", 0);
                toActivityForResult(ChooseOwnerActivity.class, 10001, bundle);
            }
        });

        rlOwnerCountryChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Countries arrive from getCountryListResult; until then taps do nothing.
                if (country_data_list != null && country_data_list.size() > 0) {
                    showReportChooseDialog(2);
                }
            }
        });
        // Users whose USER_ID is 1 submit straight from the tariff step. Other users see tvNext
        // and reach confirm only on the owner step.
        if(GloableConstant.USER_ID==1){
            tvNext.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
        }else{
            tvNext.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
        }

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(is_agent_last_step)
                {
                    // Both checks must pass before the step switch. The && operator means
                    // checkTariffAction runs, and may show its toast, only after checkForm passes.
                    if(checkForm() && checkTariffAction()) {
                        rlCurrencyChoose.setVisibility(View.GONE);
                        tvCurrencyLabel.setVisibility(View.GONE);

                        tvOwnerInformationLabel.setVisibility(View.VISIBLE);
                        rlOwnerInformationChoose.setVisibility(View.VISIBLE);

                        tvOwnerCountryLabel.setVisibility(View.VISIBLE);
                        rlOwnerCountryChoose.setVisibility(View.VISIBLE);

                        llFeedinTariff.setVisibility(View.GONE);
                        llSelfuseTariff.setVisibility(View.GONE);

                        tvNext.setText(getString(R.string.previous_step_label));
                        tvConfirm.setVisibility(View.VISIBLE);

                        tvCenter.setText(R.string.owner_info_label);
                        // Flips to false (owner step); backAction flips it back.
                        is_agent_last_step = !is_agent_last_step;
                        // The country list is requested until it has loaded, which also loads the
                        // owner through getCountryListResult; later entries keep the choices made.
                        if (country_data_list.isEmpty()) {
                            // Only the first successful load fills country_data_list, so repeat
                            // visits to this step keep the country list and labels already shown.
                            mvpPresenter.getCountryList();
                        }

                    }
                }else {
                    backAction();
                }
            }
        });
    }

    /**
     * Turns "HH:mm" text into [hour index, minute index] for the picker lists; e.g. "13:45" gives
     * [13, 45] and "24:00" gives [24, 0]. Text shorter than five characters makes substring throw.
     * If the hour matches but the minute does not, the hour index is kept with minute 0; if
     * nothing matches, both indices are 0.
     */
    public List<Integer> getIndexByHourAndMinutes(String timeStr) {
        String hour_time = timeStr.substring(0, 2);
        String minute_time = timeStr.substring(3, 5);
        List<Integer> indexList = new ArrayList<>();
        int is_break = 0;
        int choose_hour_index = -1;
        int choose_minute_index = -1;
        for (int i = 0; i < options1Items.size(); i++) {
            // Stops the outer scan once a minute has matched. Hour names are distinct, so at most
            // one hour entry can match anyway.
            if (is_break == 1) {
                break;
            }

            if (options1Items.get(i).getPickerViewText().equals(hour_time)) {
                for (int j = 0; j < options2Items.get(i).size(); j++) {
                    if (options2Items.get(i).get(j).getPickerViewText().equals(minute_time)) {
                        choose_minute_index = j;
                        is_break = 1;
                        break;
                    }
                }
                // Set whenever the hour matches, even when no minute matched, so the picker still
                // opens on the right hour.
                choose_hour_index = i;
            }
        }

        // Negative results fall back to the first hour and minute entries.
        choose_minute_index = choose_minute_index < 0 ? 0 : choose_minute_index;
        choose_hour_index = choose_hour_index < 0 ? 0 : choose_hour_index;


        indexList.add(choose_hour_index);
        indexList.add(choose_minute_index);
        return indexList;
    }

    /**
     * Builds 25 hour entries "00" to "24"; hours 0–23 get minutes "00" to "59", which makes 24*60
     * + 1 = 1441 choices. Each minute list is stored both in options2Items and on its hour bean.
     */
    private void initTimePickerData() {
        // hours 00-24; hour 24 only offers minute 00
        for (int i = 0; i < 25; i++) {
            LocalTimeChooseBean localTimeChooseBean = new LocalTimeChooseBean();
            if (i < 10) {
                localTimeChooseBean.setName("0" + i);
            } else {
                localTimeChooseBean.setName(i + "");
            }
            ArrayList<LocalTimeChooseBean.MinuteBean> cityList = new ArrayList();

            if (i < 24) {
                for (int j = 0; j < 60; j++) {
                    LocalTimeChooseBean.MinuteBean cityBean = new LocalTimeChooseBean.MinuteBean();
                    if (j < 10) {
                        cityBean.setName("0" + j);
                    } else {
                        cityBean.setName(j + "");
                    }

                    cityList.add(cityBean);
                }
            } else {
                LocalTimeChooseBean.MinuteBean cityBean = new LocalTimeChooseBean.MinuteBean();
                cityBean.setName("00");
                cityList.add(cityBean);
            }

            options2Items.add(cityList);
            localTimeChooseBean.setMinute(cityList);
            options1Items.add(localTimeChooseBean);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only ChooseOwnerActivity's answer (request 10001, result 20001) is handled, and its
        // extras must be non-null. Other codes are ignored.
        if (requestCode == 10001 && resultCode == 20001) {

            choose_owner_id = data.getExtras().getString("owner_id");
            choose_owner_account = data.getExtras().getString("owner_account");
            HexLog.e("返回时返回的choose_owner_id=" + choose_owner_id);
            HexLog.e("返回时返回的choose_owner_account=" + choose_owner_account);

            // The label is what the confirm check and the next ChooseOwnerActivity launch read as
            // the current owner account.
            tvOwnerInformationChoose.setText(choose_owner_account);
        }
    }

    @Override
    public void getCountryListResult(OwnerCountryDataBean ownerCountryDataBean) {
        if (ownerCountryDataBean != null) {
            if (!TextUtils.isEmpty(ownerCountryDataBean.getMsg_code())) {
                if (ownerCountryDataBean.getMsg_code().equals("operate.success")) {
                    if (ownerCountryDataBean.getData() != null) {
                        if (ownerCountryDataBean.getData() != null && ownerCountryDataBean.getData().size() > 0) {
                            // The lists are replaced wholesale, so a reload does not duplicate
                            // entries.
                            if (country_list != null && country_list.size() > 0) {
                                country_list.clear();
                            }
                            if (country_data_list != null && country_data_list.size() > 0) {
                                country_data_list.clear();
                            }
                            country_list.addAll(ownerCountryDataBean.getData());
                            HexLog.e("当前country_list.size=" + country_list.size());

                            // Editing defaults to GloableConstant.CUSTOMER_COUNTRY_ID; a new
                            // station defaults to the first country returned. Either id must parse
                            // as an int.
                            if (action_type == 1) {
                                //如果是修改电站,国家默认为电站设置为电站对应的国家
                                local_country_id = Integer.parseInt(GloableConstant.CUSTOMER_COUNTRY_ID);
                                HexLog.e("修改信息时local_country_id=" + local_country_id);
                            } else {
                                local_country_id = Integer.parseInt(country_list.get(0).getId());
                                tvOwnerCountryChoose.setText(country_list.get(0).getName());
                            }

                            if (country_list != null && country_list.size() > 0) {
                                for (int i = 0; i < country_list.size(); i++) {
                                    DialogChooseItemEntity dialogChooseItemEntity = new DialogChooseItemEntity();
                                    dialogChooseItemEntity.setId(country_list.get(i).getId());
                                    dialogChooseItemEntity.setName(country_list.get(i).getName());

                                    // Ids are compared as integers, so "07" and "7" count as the
                                    // same country. The matching entry is flagged for the dialog
                                    // and its name is shown.
                                    if (local_country_id == Integer.parseInt(country_list.get(i).getId())) {
                                        dialogChooseItemEntity.setIs_choose(true);
                                        tvOwnerCountryChoose.setText(country_list.get(i).getName());
                                    } else {
                                        dialogChooseItemEntity.setIs_choose(false);
                                    }
                                    country_data_list.add(dialogChooseItemEntity);
                                }
                                // The customer list is requested unless CUSTOMER_ID is "-1";
                                // getCustomerListResult then fills the owner label.
                                if (!GloableConstant.CUSTOMER_ID.equals("-1")) {
                                    mvpPresenter.getCustomerList(local_country_id);
                                }
                            }

                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(ownerCountryDataBean.getMessage())) {
                        ToastUtils.showToast(App.getInstance(), ownerCountryDataBean.getMessage());
                    } else {
                        ToastUtils.showToast(App.getInstance(), R.string.failure);
                    }
                }
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * 电价设定中的时间选择,必须为选中全天
     */
    public boolean checkTariffAction() {
        //上网电价
        int feed_all_mills = 0;
        // Starting the minimum at 86400 and the maximum at 0 lets the first row replace both.
        int feed_in_min_start = 86400;
        int feed_in_max_stop = 0;
        for (int i = 0; i < llFeedinTariffContent.getChildCount(); i++) {
            View childView = llFeedinTariffContent.getChildAt(i);

            TextView tv_start_time_value = (TextView) childView.findViewById(R.id.tv_start_time_value);
            TextView tv_stop_time_value = (TextView) childView.findViewById(R.id.tv_stop_time_value);

            String start_time = tv_start_time_value.getText().toString();
            String stop_time = tv_stop_time_value.getText().toString();
            int start_mills = getMillsByHourAndMinute(start_time);
            int stop_mills = getMillsByHourAndMinute(stop_time);


            // Sums row lengths in seconds and tracks the earliest start and latest stop; e.g. rows
            // 00:00–08:00 and 08:00–24:00 give a sum of 28800 + 57600 = 86400, a minimum of 0 and
            // a maximum of 86400.
            feed_all_mills += (stop_mills - start_mills);
            feed_in_min_start = start_mills <= feed_in_min_start ? start_mills : feed_in_min_start;
            feed_in_max_stop = stop_mills > feed_in_max_stop ? stop_mills : feed_in_max_stop;

        }

        HexLog.e("feed_all_mills=" + feed_all_mills);
        HexLog.e("feed_in_min_start=" + feed_in_min_start);
        HexLog.e("feed_in_max_stop=" + feed_in_max_stop);


        for (int i = 0; i < llFeedinTariffContent.getChildCount(); i++) {
            View childView = llFeedinTariffContent.getChildAt(i);
            TextView tv_start_time_value = (TextView) childView.findViewById(R.id.tv_start_time_value);
            TextView tv_stop_time_value = (TextView) childView.findViewById(R.id.tv_stop_time_value);

            String start_time = tv_start_time_value.getText().toString();
            String stop_time = tv_stop_time_value.getText().toString();


            // The checks do not depend on the row index, so the first pass decides. With zero rows
            // the loop body never runs and the schedule passes here, though checkForm rejects
            // empty columns before submission.
            if (llFeedinTariffContent.getChildCount() > 1) {
                // Several rows must span 00:00–24:00, add up to exactly 86400 seconds and cover
                // each minute once. E.g. 00:00–12:00, 06:00–12:00 and 18:00–24:00 pass the span
                // and the sum (43200 + 21600 + 21600), but coversDayOnce fails, because
                // 06:00–12:00 is counted twice and 12:00–18:00 not at all.
                if (feed_in_max_stop != 86400 || feed_in_min_start != 0) {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.selected_time_must_be_at_least_desc));
                    return false;
                } else if (feed_all_mills != 86400 || !coversDayOnce(llFeedinTariffContent)) {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.selected_time_must_be_at_least_desc));
                    return false;
                }
            } else {
                // A single row passes only as 00:00–24:00.
                if (feed_in_max_stop != 86400 || feed_in_min_start != 0) {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.selected_time_must_be_at_least_desc));
                    return false;
                }
            }
        }

        //供电电价
        int self_all_mills = 0;
        // The self-use schedule is held to the same rules as the feed-in one.
        int self_use_min_start = 86400;
        int self_use_max_stop = 0;

        for (int i = 0; i < llSelfuseTariffContent.getChildCount(); i++) {
            View childView = llSelfuseTariffContent.getChildAt(i);

            TextView tv_start_time_value = (TextView) childView.findViewById(R.id.tv_start_time_value);
            TextView tv_stop_time_value = (TextView) childView.findViewById(R.id.tv_stop_time_value);

            String start_time = tv_start_time_value.getText().toString();
            String stop_time = tv_stop_time_value.getText().toString();
            int start_mills = getMillsByHourAndMinute(start_time);
            int stop_mills = getMillsByHourAndMinute(stop_time);

            self_all_mills += (stop_mills - start_mills);
            self_use_min_start = start_mills <= self_use_min_start ? start_mills : self_use_min_start;
            self_use_max_stop = stop_mills > self_use_max_stop ? stop_mills : self_use_max_stop;


        }

        HexLog.e("self_all_mills=" + self_all_mills);
        HexLog.e("self_use_min_start=" + self_use_min_start);
        HexLog.e("self_use_max_stop=" + self_use_max_stop);

        for (int i = 0; i < llSelfuseTariffContent.getChildCount(); i++) {
            View childView = llSelfuseTariffContent.getChildAt(i);

            TextView tv_start_time_value = (TextView) childView.findViewById(R.id.tv_start_time_value);
            TextView tv_stop_time_value = (TextView) childView.findViewById(R.id.tv_stop_time_value);

            String start_time = tv_start_time_value.getText().toString();
            String stop_time = tv_stop_time_value.getText().toString();


            if (llSelfuseTariffContent.getChildCount() > 1) {
                if (self_use_max_stop != 86400 || self_use_min_start != 0) {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.selected_time_must_be_at_least_desc));
                    return false;
                } else if (self_all_mills != 86400 || !coversDayOnce(llSelfuseTariffContent)) {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.selected_time_must_be_at_least_desc));
                    return false;
                }

            } else {
                if (self_use_max_stop != 86400 || self_use_min_start != 0) {
                    ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.selected_time_must_be_at_least_desc));
                    return false;
                }

            }
        }
        // Reached only when both schedules cover the whole day.
        return true;
    }

    @Override
    public void getCustomerListResult(OwnerListDataInfo ownerListDataInfo) {
        if (ownerListDataInfo != null) {
            if (!TextUtils.isEmpty(ownerListDataInfo.getMsg_code())) {
                if (ownerListDataInfo.getMsg_code().equals("operate.success")) {
                    // The field now holds the server's list, which may be null; the null check
                    // below covers that.
                    owner_list = ownerListDataInfo.getData();
                    if (owner_list != null && owner_list.size() > 0) {
                        for (int i = 0; i < owner_list.size(); i++) {
                            if (owner_list.get(i).getId().equalsIgnoreCase(GloableConstant.CUSTOMER_ID)) {
                                tvOwnerInformationChoose.setText(owner_list.get(i).getAccount());
                                return;
                            }
                        }

                    }
                } else {
                    if (!TextUtils.isEmpty(ownerListDataInfo.getMessage())) {
                        ToastUtils.showToast(App.getInstance(), ownerListDataInfo.getMessage());
                    } else {
                        ToastUtils.showToast(App.getInstance(), R.string.failure);
                    }
                }
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Restores the tariff step. Both callers invoke it only while is_agent_last_step is false, so
     * the flip always lands on true. Owner choices made on the owner step stay in place for the
     * next visit.
     */
    public void backAction() {
        rlCurrencyChoose.setVisibility(View.VISIBLE);

        tvOwnerInformationLabel.setVisibility(View.GONE);
        rlOwnerInformationChoose.setVisibility(View.GONE);

        tvOwnerCountryLabel.setVisibility(View.GONE);
        rlOwnerCountryChoose.setVisibility(View.GONE);

        llFeedinTariff.setVisibility(View.VISIBLE);
        llSelfuseTariff.setVisibility(View.VISIBLE);

        tvNext.setText(getString(R.string.next_step_label));
        is_agent_last_step = !is_agent_last_step;
        tvConfirm.setVisibility(View.GONE);

        tvCenter.setText(R.string.rate_setting_label);
        tvCurrencyLabel.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back handling matches the left icon. Returning true consumes the key, so on the owner
        // step the screen stays open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (is_agent_last_step) {
                finish();
            } else {
                backAction();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens a new options picker each time. The selected hour and minute are joined as "HH" + ":"
     * + "mm" and written into the view held in local_action_time_view when the pick is confirmed.
     * The preselection is applied only when both indices are supplied.
     */
    private void showChipPickerView(List<Integer> selectedIndexList) {// 弹出条件选择器
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = options1Items.get(options1).getPickerViewText()
                        + ":" + options2Items.get(options1).get(option2).getPickerViewText();
                local_action_time_view.setText(tx);
            }
        }).setTitleText("").setCancelText(getResources().getString(R.string.cancel_label)).
                setSubmitText(getResources().getString(R.string.sure_label)).setSubmitColor(getResources().getColor(R.color.color_00A0EA)).
                setCancelColor(getResources().getColor(R.color.color_666666)).setOutSideCancelable(true).isDialog(false).build();
        pickerView.setPicker(options1Items, options2Items);
        if(selectedIndexList!=null && selectedIndexList.size()>1) {
            pickerView.setSelectOptions(selectedIndexList.get(0), selectedIndexList.get(1));
        }
        pickerView.show();

    }

    public void showSureDialog(final int delete_type, final View delete_view) {
        // The confirmation dialog is taken from UtilAlertDialog.dialog right after ShowDialog, and
        // its controls are looked up in that dialog.
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        delete_sure_dialog = UtilAlertDialog.dialog;
        delete_sure_dialog.setCancelable(true);
        delete_sure_dialog.setCanceledOnTouchOutside(false);
        tv_dialog_center_desc = (TextView) (delete_sure_dialog).findViewById(R.id.tv_dialog_center_desc);
        tv_dialog_top_center_label = (TextView) (delete_sure_dialog).findViewById(R.id.tv_dialog_top_label);
        tv_dialog_center_desc.setText(getString(R.string.delete_item_sure_desc));
        tv_dialog_top_center_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_center_label.setVisibility(View.VISIBLE);
        tv_dialog_bottom_submit = (TextView) delete_sure_dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 0 removes from the feed-in column and type 1 from the self-use column; any
                // other value only closes the dialog.
                if (delete_type == 0) {
                    llFeedinTariffContent.removeView(delete_view);
                } else if (delete_type == 1) {
                    llSelfuseTariffContent.removeView(delete_view);
                }
                delete_sure_dialog.dismiss();
            }
        });
        tv_dialog_bottom_cancel = (TextView) delete_sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_sure_dialog.dismiss();
            }
        });


        iv_dialog_top_close = (ImageView) delete_sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete_sure_dialog.dismiss();
            }
        });


        // Clearing these flags lets the dialog window take focus and input method interaction.
        delete_sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        delete_sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


    }

    /**
     * Checks in order: a currency must be chosen, then for each column at least one row, a stop
     * time not before its start, and a non-empty price. The price, with commas turned into dots,
     * must match the number pattern. The first failure shows its toast and returns false.
     */
    private boolean checkForm() {
        if (TextUtils.isEmpty(choose_currency_id)) {
            ToastUtils.showToast(App.getInstance(), R.string.select_currency_label);
            return false;
        }

        if (llFeedinTariffContent.getChildCount() == 0) {
            ToastUtils.showToast(App.getInstance(), R.string.must_be_set_feedin_label);
            return false;
        }

        for (int i = 0; i < llFeedinTariffContent.getChildCount(); i++) {
            View childView = llFeedinTariffContent.getChildAt(i);
            TextView tv_start_time_value = (TextView) childView.findViewById(R.id.tv_start_time_value);
            TextView tv_stop_time_value = (TextView) childView.findViewById(R.id.tv_stop_time_value);
            EditText et_price_value = (EditText) childView.findViewById(R.id.et_price_value);


            int start_time_value = getNumByTimeString(tv_start_time_value.getText().toString());
            int stop_time_value = getNumByTimeString(tv_stop_time_value.getText().toString());


            String price_value = et_price_value.getText().toString();


            // Equal start and stop times pass here; checkTariffAction then rules out such rows,
            // since they add no coverage.
            if (stop_time_value < start_time_value) {
                ToastUtils.showToast(App.getInstance(), R.string.end_time_plus_start_time_label);
                return false;
            } else if (TextUtils.isEmpty(price_value)) {
                ToastUtils.showToast(App.getInstance(), R.string.price_must_be_label);
                return false;
            }

            String tempStr = price_value.replaceAll(",", "\\.");
            // Accepts an optional minus sign, digits, and up to three decimals: "0,125" becomes
            // "0.125" and passes, while "1.2345" and ".5" fail.
            Pattern p = Pattern.compile("^-?\\d+(\\.\\d{1,3})?$"); //此处可修改小数位数
            if (!p.matcher(tempStr).matches()) {
                ToastUtils.showToast(App.getInstance(), R.string.no_more_than_three_decimal_desc);
                return false;
            }

        }

        // The self-use column gets the same checks as the feed-in column.
        if (llSelfuseTariffContent.getChildCount() == 0) {
            ToastUtils.showToast(App.getInstance(), R.string.must_be_set_selfuse_label);
            return false;
        }

        for (int i = 0; i < llSelfuseTariffContent.getChildCount(); i++) {
            View childView = llSelfuseTariffContent.getChildAt(i);
            TextView tv_start_time_value = (TextView) childView.findViewById(R.id.tv_start_time_value);
            TextView tv_stop_time_value = (TextView) childView.findViewById(R.id.tv_stop_time_value);
            EditText et_price_value = (EditText) childView.findViewById(R.id.et_price_value);

            int start_time_value = getNumByTimeString(tv_start_time_value.getText().toString());
            int stop_time_value = getNumByTimeString(tv_stop_time_value.getText().toString());


            String price_value = et_price_value.getText().toString();

            if (stop_time_value < start_time_value) {
                ToastUtils.showToast(App.getInstance(), R.string.end_time_plus_start_time_label);
                return false;
            } else if (TextUtils.isEmpty(price_value)) {
                ToastUtils.showToast(App.getInstance(), R.string.price_must_be_label);
                return false;
            }

            String tempStr = price_value.replaceAll(",", "\\.");
            Pattern p = Pattern.compile("^-?\\d+(\\.\\d{1,3})?$"); //此处可修改小数位数
            if (!p.matcher(tempStr).matches()) {
                ToastUtils.showToast(App.getInstance(), R.string.no_more_than_three_decimal_desc);
                return false;
            }

        }


        return true;
    }

    @Override
    public void addNewStationResult(BaseResponse baseResponse) {
        if (baseResponse != null) {
            if (!TextUtils.isEmpty(baseResponse.getMsg_code())) {
                if (baseResponse.getMsg_code().equals("operate.success")) {
                    ToastUtils.showToast(App.getInstance(), R.string.success);
                    // The tag is posted sticky, so subscribers that register later still receive
                    // it.
                    EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
                    finish();
                } else {
                    if (!TextUtils.isEmpty(baseResponse.getMessage())) {
                        if(baseResponse.getMessage().equalsIgnoreCase("ps.exist")){
                            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.site_has_been_created_already_label));
                        }else {
                            ToastUtils.showToast(App.getInstance(), baseResponse.getMessage());
                        }
                    } else {
                        ToastUtils.showToast(App.getInstance(), R.string.failure);
                    }
                }
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Converts "HH:mm" text to seconds since midnight; e.g. "08:30" gives 30600 and "24:00" gives
     * 86400. Empty text gives 0. The minutes are read from index 3 to the end, and non-digit parts
     * throw NumberFormatException.
     */
    public int getNumByTimeString(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        String hour_time = str.substring(0, 2);
        String minute_time = str.substring(3, str.length());
        int hour = Integer.parseInt(hour_time);
        int minute = Integer.parseInt(minute_time);
        int time_num = hour * 3600 + minute * 60;
        return time_num;
    }

    /**
     * Gives the same seconds-since-midnight value as getNumByTimeString for "HH:mm" text, but
     * reads only characters 3–4 as minutes and has no empty-text case.
     */
    public int getMillsByHourAndMinute(String str) {
        int hour = Integer.parseInt(str.substring(0, 2));
        int minute = Integer.parseInt(str.substring(3, 5));
        return hour * 3600 + minute * 60;
    }

    private boolean coversDayOnce(LinearLayout content) {
        // One counter per minute of the day, 24*60 = 1440. Each row adds one to every minute in
        // [start, stop), so a stop of 24:00 (minute 1440) covers up to the last minute. Rows whose
        // stop is not after their start add nothing.
        int[] minutes = new int[1440];
        for (int i = 0; i < content.getChildCount(); i++) {
            View childView = content.getChildAt(i);
            int start = getMillsByHourAndMinute(((TextView) childView.findViewById(R.id.tv_start_time_value)).getText().toString()) / 60;
            int stop = getMillsByHourAndMinute(((TextView) childView.findViewById(R.id.tv_stop_time_value)).getText().toString()) / 60;
            for (int m = start; m < stop && m < minutes.length; m++) {
                minutes[m]++;
            }
        }
        for (int count : minutes) {
            // The result is true only when every minute is covered exactly once; any gap (0) or
            // overlap (2 or more) fails.
            if (count != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public RateSettingContact.RateSettingPresenter createPresenter() {
        // The presenter gets this activity as its view, and the base class exposes it as
        // mvpPresenter.
        return new RateSettingPresenter(this);
    }


    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        HexLog.e("当前millseconds=" + millseconds);
        local_mill_seconds = millseconds;
        HexLog.e("当前local_mill_seconds=" + local_mill_seconds);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date d = new Date(millseconds);
        String local_time_hour_minutes = format.format(d);
        HexLog.e("当前local_time_hour_minutes=" + local_time_hour_minutes);

        if (local_time_hour_minutes.equalsIgnoreCase("23:59")) {
            local_time_hour_minutes = "24:00";
        }
        local_action_time_view.setText(local_time_hour_minutes);
    }


    /**
     * 根据list 的大小设置Dialog的初始高度
     */
    private void setDialogHeight(List data, AlertDialog dialog) {

        // More than five entries cap the dialog at half the display height, e.g. 960 px on a 1920
        // px display; five or fewer let it wrap its content.
        final Display display = this.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();

        if (data.size() > 5) {
            wlp.height = (int) (display.getHeight() * 0.5);
        }
        if (data.size() <= 5) {
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

        dialog.getWindow().setAttributes(wlp);
    }

    /**
     * Opens the bottom choose dialog for type 0 (currency), 1 (owner) or 2 (country). Taps move
     * the check mark, the right label applies the highlighted entry to the matching field and
     * label, and the left label closes the dialog.
     */
    public void showReportChooseDialog(final int type) {
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        // 0: currency, 1: owner, 2: country
        if (type == 0) {
            // addAll copies references, so data_list holds the same entry objects as the source
            // list, and is_choose changes made in the dialog show in that list too.
            data_list.addAll(currency_data_list);
        } else if (type == 1) {
            data_list.addAll(owner_data_list);
        }else if (type == 2) {
            data_list.addAll(country_data_list);
        }
        // Starts on the first flagged entry, or -1 when none is flagged.
        local_choose_position = -1;
        for (int i = 0; i < data_list.size(); i++) {
            if (data_list.get(i).isIs_choose()) {
                local_choose_position = i;
                break;
            }
        }



        // Each row shows the entry name, and the check image is visible only for the flagged
        // entry.
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(this, data_list, R.layout.bottom_choose_report_type_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity item) {
                holder.setText(R.id.tv_report_type, item.getName());
                if (item.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // local_choose_position starts at the preselected item and an item click updates
                // it; the right label reads it as it stands.
                local_choose_position = position;
                for (int i = 0; i < data_list.size(); i++) {
                    if (i == position) {
                        // Exactly one entry is flagged after a tap, and the refresh redraws the
                        // check marks.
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
        // Neither the back key nor an outside touch closes it; the left and right labels are the
        // ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        tv_dialog_top_left_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tv_dialog_top_right_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing highlighted, the right label just closes the dialog.
                if (local_choose_position < 0) {
                    dialog.dismiss();
                    return;
                }
                if (type == 0) {
                    choose_currency_id = data_list.get(local_choose_position).getId();
                    tvCurrencyChoose.setText(data_list.get(local_choose_position).getName());
                } else if (type == 1) {
                    choose_owner_id = data_list.get(local_choose_position).getId();
                    tvOwnerInformationChoose.setText(data_list.get(local_choose_position).getName());
                }else if (type == 2) {
                    local_country_id = Integer.parseInt(data_list.get(local_choose_position).getId());
                    tvOwnerCountryChoose.setText(data_list.get(local_choose_position).getName());
                    // A new country clears the owner id and label, so an owner must be picked
                    // again for that country before confirm will submit.
                    choose_owner_id="";
                    choose_owner_account = "";
                    tvOwnerInformationChoose.setText(choose_owner_account);
                }
                dialog.dismiss();
            }
        });


        tv_dialog_top_center_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = (ImageView) dialog.findViewById(R.id.iv_report_choose);
        recyclerView = (XRecyclerView) dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1.0F);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The height is set after the list is filled, from the entry count.
        setDialogHeight(data_list, dialog);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    @Override
    public void initData() {
        super.initData();
        // Runs after the base setup; getCurrencyDataResult then fills the currency list and, when
        // editing, rebuilds the tariff rows.
        mvpPresenter.getCurrencyData();
    }

    /**
     * Turns seconds since midnight into zero-padded "HH:mm" text, the inverse of
     * getNumByTimeString; e.g. 30600 gives "08:30" and 86400 gives "24:00". Leftover seconds are
     * dropped, so 30659 also gives "08:30".
     */
    public String getTimeStrByMills(int mills) {
        int total_hour = mills / 3600;
        int total_minute = (mills % 3600) / 60;
        String hour = "";
        String minute = "";

        if (total_hour < 10) {
            hour = "0" + total_hour;
        } else {
            hour = total_hour + "";
        }

        if (total_minute < 10) {
            minute = "0" + total_minute;
        } else {
            minute = total_minute + "";
        }

        HexLog.e("当前时间字符串=" + hour + ":" + minute);
        return hour + ":" + minute;
    }

    @Override
    public void getCurrencyDataResult(CurrencyDataListEntity currencyDataListEntity) {
        if (currencyDataListEntity != null && !TextUtils.isEmpty(currencyDataListEntity.getMsg_code())) {

            // data_list is only the dialog's scratch list, so clearing it here does not affect the
            // currency entries being built.
            if (data_list != null && data_list.size() > 0) {
                data_list.clear();
            }

            if (currencyDataListEntity.getMsg_code().equals("operate.success")) {

                if (currencyDataListEntity.getData() != null) {
                    int local_choose_index = -1;
                    for (int i = 0; i < currencyDataListEntity.getData().size(); i++) {
                        DialogChooseItemEntity currencyDataItem = new DialogChooseItemEntity();
                        currencyDataItem.setId(currencyDataListEntity.getData().get(i).getId());
                        currencyDataItem.setName(currencyDataListEntity.getData().get(i).getName());
                        // currency_unit is null unless editing, and equalsIgnoreCase(null) is
                        // false, so then no currency starts flagged.
                        if (currencyDataListEntity.getData().get(i).getId().equalsIgnoreCase(currency_unit)) {
                            currencyDataItem.setIs_choose(true);
                            local_choose_index = i;
                        } else {
                            currencyDataItem.setIs_choose(false);
                        }
                        currency_data_list.add(currencyDataItem);
                    }

                    //如果是修改信息则直接设置当前币种为电站对应的币种
                    if (action_type == 1 && local_choose_index>=0) {
                        tvCurrencyChoose.setText(currencyDataListEntity.getData().get(local_choose_index).getName());
                    }

                } else {
                    ToastUtils.showToast(App.getInstance(), R.string.no_device_desc);
                }

                // Existing self-use prices replace whatever rows the column holds; each row's tag
                // keeps its server id for the submission.
                if(down_price!=null && down_price.size()>0){
                    HexLog.e("当前down_price="+down_price);
                    llSelfuseTariffContent.removeAllViews();
                    for(int i=0;i<down_price.size();i++){
                        final View local_view = mInflater.inflate(R.layout.layout_single_tariff_item, null);
                        ImageView iv_delete_item = (ImageView) local_view.findViewById(R.id.iv_delete_item);
                        iv_delete_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //如果只剩下一个则不能删除
                                if (llSelfuseTariffContent.getChildCount() > 1) {
                                    showSureDialog(1, local_view);
                                }

                            }
                        });
                        local_view.setTag(down_price.get(i).getId());
                        final TextView tv_start_time_value = (TextView) local_view.findViewById(R.id.tv_start_time_value);
                        final TextView tv_stop_time_value = (TextView) local_view.findViewById(R.id.tv_stop_time_value);

                        EditText local_et_price_value = (EditText) local_view.findViewById(R.id.et_price_value);
                        // Start and end come as integer strings of seconds since midnight, e.g.
                        // "3600" becomes "01:00".
                        String start_time= getTimeStrByMills(Integer.parseInt(down_price.get(i).getStartTime()));
                        String stop_time = getTimeStrByMills(Integer.parseInt(down_price.get(i).getEndTime()));
                        tv_start_time_value.setText(start_time);
                        tv_stop_time_value.setText(stop_time);
                        // Commas in stored prices are shown as dots, so the price passes
                        // checkForm's pattern unchanged.
                        local_et_price_value.setText(down_price.get(i).getPrice().replaceAll(",", "\\."));
                        tv_start_time_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Rebuilt rows open the same picker as added rows; this type value
                                // is set on each tap.
                                local_choose_tariff_type = 1;
                                local_action_time_view = tv_start_time_value;
                                showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                            }
                        });


                        tv_stop_time_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                local_choose_tariff_type = 1;
                                local_action_time_view = tv_stop_time_value;
                                showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                            }
                        });

                        llSelfuseTariffContent.addView(local_view);
                    }

                }

                // Existing feed-in prices replace whatever rows the feed-in column holds, built
                // the same way as the self-use rows.
                if(up_price!=null && up_price.size()>0){
                    HexLog.e("当前up_price="+up_price);
                    llFeedinTariffContent.removeAllViews();
                    for(int i=0;i<up_price.size();i++){
                        final View local_view = mInflater.inflate(R.layout.layout_single_tariff_item, null);
                        ImageView iv_delete_item = (ImageView) local_view.findViewById(R.id.iv_delete_item);
                        iv_delete_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //如果只剩下一个则不能删除
                                if (llFeedinTariffContent.getChildCount() > 1) {
                                    showSureDialog(0, local_view);
                                }

                            }
                        });
                        local_view.setTag(up_price.get(i).getId());
                        final TextView tv_start_time_value = (TextView) local_view.findViewById(R.id.tv_start_time_value);
                        final TextView tv_stop_time_value = (TextView) local_view.findViewById(R.id.tv_stop_time_value);


                        EditText local_et_price_value = (EditText) local_view.findViewById(R.id.et_price_value);
                        String start_time= getTimeStrByMills(Integer.parseInt(up_price.get(i).getStartTime()));
                        String stop_time = getTimeStrByMills(Integer.parseInt(up_price.get(i).getEndTime()));
                        tv_start_time_value.setText(start_time);
                        tv_stop_time_value.setText(stop_time);
                        local_et_price_value.setText(up_price.get(i).getPrice().replaceAll(",", "\\."));

                        tv_start_time_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                local_choose_tariff_type = 0;
                                local_action_time_view = tv_start_time_value;
                                showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                            }
                        });


                        tv_stop_time_value.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                local_choose_tariff_type = 0;
                                local_action_time_view = tv_stop_time_value;
                                showChipPickerView(getIndexByHourAndMinutes(local_action_time_view.getText().toString()));
                            }
                        });

                        llFeedinTariffContent.addView(local_view);
                    }
                }

            } else {
                // getMessageByResponseCode supplies the message shown for the server's failure
                // code.
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(currencyDataListEntity.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }


}
