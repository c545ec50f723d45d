/*
 * Shows a paged, filterable list of stations in a RecyclerView. When GloableConstant.USER_ID is 1,
 * each station row is followed by one row per device. A floating header bar (flBar) mirrors the
 * row at the top of the screen. Each query goes through the MVP presenter's getListData with a
 * search type, search text, status filter and 1-based page number, and the answer comes back
 * through getListDataResult, which flattens the response into the static data_list drawn by
 * InventoryAdapter. Scroll callbacks push and refill the header bar and ask for the next page once
 * the last row is fully visible. Deletes are confirmed in showSureDialog; a successful delete
 * posts a sticky EventBus string that clearMeterInput turns into a page-1 reload, while installer
 * search loads agent names once and filters them locally as the user types.
 */
package com.renbevex.ess.view.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.fragment.RxMvpBaseFragment;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.adapter.InventoryAdapter;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.DataListFragmentContact;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.presenter.DataListFragmentPresenter;
import com.renbevex.ess.utils.StringFormatUti;
import com.renbevex.ess.view.activity.AddDeviceActivity;
import com.renbevex.ess.view.activity.AlarmActivity;
import com.renbevex.ess.view.activity.NewStationActivity;
import com.renbevex.ess.view.activity.PowerFlowActivity;
import com.renbevex.ess.view.activity.PowerStationDetailActivity;
import com.renbevex.ess.widget.SlideRecyclerView;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter type comes from DataListFragmentContact. The base fragment supplies presenter,
 * mActivity, context, setContentView, initView and firstLoad, none of which are declared here. The
 * presenter answers through the view callbacks deleteDeviceResult, deleteStationResult,
 * getListDataResult and getSearchBasicDataResult, all of which touch bound views and must
 * therefore arrive while the view is bound.
 */
public class DataListFragment extends RxMvpBaseFragment<DataListFragmentContact.presenter> implements DataListFragmentContact.view {
    @BindView(R.id.ll_all_line)
    LinearLayout llAllLine;
    @BindView(R.id.v_all_line)
    View vAllLine;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.v_online)
    View vOnline;
    @BindView(R.id.ll_offline)
    LinearLayout llOffline;
    @BindView(R.id.v_offline)
    View vOffline;
    @BindView(R.id.ll_fault)
    LinearLayout llFault;
    @BindView(R.id.v_fault)
    View vFault;
    @BindView(R.id.recycler_view_list)
    SlideRecyclerView recyclerViewList;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    private InventoryAdapter mInventoryAdapter;
    private int local_position;
    @BindView(R.id.ll_house)
    LinearLayout llHouse;
    @BindView(R.id.ll_actions)
    LinearLayout llActions;
    /**
     * Index into data_list of the row the header bar was last filled from by updateSuspensionBar.
     * The header's detail, edit, add-device and delete buttons all read this index, so they act on
     * whatever row the header last recorded, not on a tapped row.
     */
    private int local_action_position;
    @BindView(R.id.ll_item_bar_operate)
    LinearLayout llItemBarOperate;
    @BindView(R.id.tv_power_state)
    TextView tvPowerState;
    @BindView(R.id.tv_current_power)
    TextView tvCurrentPower;
    @BindView(R.id.tv_daily_output)
    TextView tvDailyOutput;
    @BindView(R.id.tv_gross_generation)
    TextView tvGrossGeneration;
    @BindView(R.id.tv_installed_capacity)
    TextView tvInstalledCapacity;
    @BindView(R.id.tv_power_station_address)
    TextView tvPowerStationAddress;
    @BindView(R.id.tv_setting_time)
    TextView tvSettingTime;
    /**
     * Height of the floating header bar flBar. It is read only in onScrollStateChanged, so until
     * the first scroll-state change it stays 0. In that state the push-up test in onScrolled
     * compares row tops against 0.
     */
    private int mSuspensionHeight;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.ll_item_add)
    LinearLayout llItemAdd;
    @BindView(R.id.ll_item_update)
    LinearLayout llItemUpdate;
    @BindView(R.id.ll_item_delete)
    LinearLayout llItemDelete;
    /**
     * These four are looked up inside the row view that the adapter passes to its dialog listener,
     * and they are overwritten on each call. The add, delete and update handlers therefore hide
     * whichever row's operation bar was opened most recently.
     */
    private LinearLayout llItemBarOperates;
    private LinearLayout llItemAdds;
    private LinearLayout llItemUpdates;
    private LinearLayout llItemDeletes;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    private TextView tv_dialog_center_desc;
    private ImageView iv_dialog_top_close;
    /**
     * Adapter position of the first visible row as last seen by onScrolled. It starts at 0,
     * matching the updateSuspensionBar(0) call made after each non-empty page.
     */
    private int mCurrentPosition = 0;
    /**
     * Static, so it is shared by every instance of this fragment. The same list object is handed
     * to InventoryAdapter, so adding or clearing here changes what the adapter draws once it is
     * notified. After a page it holds station rows (is_bar 0), each followed, for USER_ID 1, by
     * its device rows (is_bar 1).
     */
    public static List<NewDeviceListDataBean.DataBean.EnergyStoragesBean> data_list = new ArrayList<>();
    @BindView(R.id.tv_site_name_choose)
    TextView tvSiteNameChoose;
    @BindView(R.id.tv_sn_name_choose)
    TextView tvSnNameChoose;
    @BindView(R.id.tv_installer_name_choose)
    TextView tvInstallerNameChoose;
    @BindView(R.id.ll_search_type_choose)
    LinearLayout llSearchTypeChoose;
    @BindView(R.id.tv_local_search_type)
    TextView tvLocalSearchType;
    @BindView(R.id.et_station_search)
    EditText etStationSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_local_search_type)
    LinearLayout llLocalSearchType;
    @BindView(R.id.iv_power_action)
    ImageView ivPowerAction;
    /**
     * First argument of getListData. The site, SN and installer choosers in initView set it to 0,
     * 1 and 2, and it stays 0 until one is picked. Value 2 switches the search box into
     * installer-suggestion mode.
     */
    private int local_search_type;
    private View root_view;
    /**
     * Tracks whether the search-type chooser llSearchTypeChoose is open, so llLocalSearchType can
     * toggle it. Each chooser item resets it to false when it closes the chooser.
     */
    private boolean is_search_type_is_display ;
    private TextView tvPowerNames;

    @BindView(R.id.tv_power_name)
    TextView tvPowerName;
    @BindView(R.id.fl_bar)
    LinearLayout flBar;
    @BindView(R.id.rl_bar_top)
    RelativeLayout rlBarTop;
    @BindView(R.id.rl_bar_bottom)
    RelativeLayout rlBarBottom;
    @BindView(R.id.ll_station_search)
    LinearLayout llStationSearch;
    /**
     * Dialog last taken from UtilAlertDialog.dialog in showSureDialog. Both delete result
     * callbacks dismiss it, so a delete result has to follow a showSureDialog call.
     */
    private AlertDialog dialog;
    Unbinder unbinder;
    /**
     * Page number sent to getListData, starting at 1. Every fresh query resets it to 1 and
     * loadMoreAction increments it. getListDataResult tests start == 1 to decide whether to clear
     * the list before appending the new rows.
     */
    private int start = 1;
    private String asd = "";

    /**
     * The presenter receives this fragment as its view, so every request it makes answers through
     * the view callbacks of this class.
     */
    @Override
    public DataListFragmentContact.presenter createPresenter() {
        return new DataListFragmentPresenter(this);
    }

    /**
     * Receives every String posted on the default EventBus, on the main thread. Because the
     * subscription is sticky, an event posted before registration is replayed when onCreate
     * registers. Only STATION_LIST_FRESH_SUCCESS reloads page 1: USER_ID 0 and 2 keep the current
     * search type, text and status, and any other id asks for the unfiltered list with -1, "" and
     * -1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void clearMeterInput(String event) {
        if (event.equals(EventBusTag.STATION_LIST_FRESH_SUCCESS)) {
            start = 1;
            if (GloableConstant.USER_ID == 0) {
                presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
            } else if (GloableConstant.USER_ID == 2) {
                presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
            } else {
                presenter.getListData(-1, "", -1, start);
            }
        }
    }

    /**
     * Presenter callback for presenter.deleteDevice. The confirmation dialog is dismissed first
     * whatever the outcome. "operate.success" shows a success toast and posts the sticky refresh
     * event, which clearMeterInput turns into a reload of page 1. Any other code is turned into
     * text by getMessageByResponseCode, and a null response or an empty code shows the generic
     * failure toast.
     */
    @Override
    public void deleteDeviceResult(BaseResponse data) {
        dialog.dismiss();
        if (data != null && !TextUtils.isEmpty(data.getMsg_code())) {
            if (data.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Same handling as deleteDeviceResult, for the answer to presenter.deleteStation from a
     * station-level delete confirmed in showSureDialog type 0.
     */
    @Override
    public void deleteStationResult(BaseResponse data) {
        dialog.dismiss();
        if (data != null && !TextUtils.isEmpty(data.getMsg_code())) {
            if (data.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                EventBus.getDefault().postSticky(EventBusTag.STATION_LIST_FRESH_SUCCESS);
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Sets fontScale to 1 on the attaching context's Resources before the base class attaches, so
     * text sizes here ignore the system font-size setting. The change is written into that
     * Resources object, so anything else using the same object sees scale 1 as well.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        Resources res = context.getResources();
        android.content.res.Configuration cfg = res.getConfiguration();
        cfg.fontScale = 1;
        res.updateConfiguration(cfg,res.getDisplayMetrics());
        super.onAttach(context);
    }

    /**
     * Maps a server msg_code to a localized string by exact, case-sensitive comparison. An unknown
     * code returns the empty string, which the callers pass straight to the toast. code must not
     * be null; every caller checks it with TextUtils.isEmpty first.
     */
    public String getMessageByResponseCode(String code) {
        String message = "";
        if (code.equals("err.user.cancelled")) {
            message = getString(R.string.error_user_cancel_desc);
        } else if (code.equals("token.expiried")) {
            message = getString(R.string.token_expiried_desc);
        } else if (code.equals("verify.code.error")) {
            message = getString(R.string.verify_code_error);
        } else if (code.equals("customer.unverified")) {
            message = getString(R.string.customer_unverified_desc);
        } else if (code.equals("mobile.existed")) {
            message = getString(R.string.mobile_existed_desc);
        } else if (code.equals("email.existed")) {
            message = getString(R.string.email_existed_desc);
        } else if (code.equals("login.account.existed")) {
            message = getString(R.string.login_account_existed_desc);
        } else if (code.equals("err.param")) {
            message = getString(R.string.err_param_desc);
        } else if (code.equals("unauthorized.access")) {
            message = getString(R.string.unauthorized_access_desc);
        } else if (code.equals("token.not.set")) {
            message = getString(R.string.token_not_set_desc);
        } else if (code.equals("token.invalid")) {
            message = getString(R.string.token_invalid_desc);
        } else if (code.equals("err.password")) {
            message = getString(R.string.err_password_desc);
        } else if (code.equals("no.user")) {
            message = getString(R.string.no_user_desc);
        } else if (code.equals("err.user.locked")) {
            message = getString(R.string.err_user_locked_desc);
        } else if (code.equals("no.related.role")) {
            message = getString(R.string.no_related_role_desc);
        } else if (code.equals("no.session.user")) {
            message = getString(R.string.user_is_not_logging_desc);
        } else if (code.equals("operate.failure")) {
            message = getString(R.string.response_failed_desc);
        }
        return message;
    }

    /**
     * Presenter callback for every getListData page, whether it is the first page or a later one.
     */
    @Override
    public void getListDataResult(NewDeviceListDataBean local_all_data) {
        // Any reply, including a failure, ends the pull-to-refresh spinner and clears
        // is_loading_more, so onScrolled may request another page afterwards.
        swip.setRefreshing(false);
        is_loading_more = false;
        // For page 1 the adapter's list is emptied before the reply is checked, so a failed first
        // page leaves an empty list. is_last_page is reset here so paging can resume after a new
        // query.
        if (start == 1) {
            is_last_page = false;
            mInventoryAdapter.getmData().clear();
            mInventoryAdapter.notifyDataSetChanged();
        }
        if (local_all_data != null && !TextUtils.isEmpty(local_all_data.getMsg_code())) {
            // The reply is kept in the field. The station loop reads it both through the field and
            // through the parameter, which at this point refer to the same object.
            this.local_all_data = local_all_data;
            // Page 1 also empties the static data_list, so rows from an earlier query or filter
            // never sit in front of the new ones.
            if (start == 1) {
                if (data_list != null && data_list.size() > 0) {
                    data_list.clear();
                }
            }
            if (local_all_data.getMsg_code().equals("operate.success")) {
                if (local_all_data.getData() != null && local_all_data.getData().size() > 0) {
                    // The header bar is shown only for USER_ID 1, the same case that adds device
                    // rows below; for any other id it stays hidden.
                    if (GloableConstant.USER_ID == 1) {
                        flBar.setVisibility(View.VISIBLE);
                    } else {
                        flBar.setVisibility(View.GONE);
                    }
                    // Flattens each station into one station row (is_bar 0) and, for USER_ID 1,
                    // one row per entry of getEnergyStorages(). Example: two stations with 3 and 1
                    // devices give 2 rows for other ids and 2 + 3 + 1 = 6 rows for id 1.
                    for (int i = 0; i < local_all_data.getData().size(); i++) {
                        NewDeviceListDataBean.DataBean.EnergyStoragesBean item_top = new NewDeviceListDataBean.DataBean.EnergyStoragesBean();
                        item_top.setIs_bar(0);
                        // Power, total-to-grid energy and profit arrive as strings. Empty or null
                        // becomes 0, and any other value goes through Float.parseFloat, so a
                        // non-numeric string throws NumberFormatException out of this callback.
                        float current_power = TextUtils.isEmpty(local_all_data.getData().get(i).getGridActivePower()) ? 0f : Float.parseFloat(local_all_data.getData().get(i).getGridActivePower());
                        float total_power = TextUtils.isEmpty(local_all_data.getData().get(i).geteTotalToGrid()) ? 0f : Float.parseFloat(local_all_data.getData().get(i).geteTotalToGrid());
                        float total_money = TextUtils.isEmpty(local_all_data.getData().get(i).getTotalProfit()) ? 0f : Float.parseFloat(local_all_data.getData().get(i).getTotalProfit());
                        // Summary texts use the "0.00" pattern plus a unit. Example: power "5"
                        // becomes "5.00kW"; profit "1234.5" with symbol "$" becomes "1234.50$".
                        item_top.setTop_power(decimalFormat.format(current_power) + "kW");
                        item_top.setTop_total(decimalFormat.format(total_power) + "kWh");
                        item_top.setTop_money(decimalFormat.format(total_money) + local_all_data.getData().get(i).getCurrencySymbol());
                        item_top.setCurrencySymbol(local_all_data.getData().get(i).getCurrencySymbol());
                        item_top.setCurrencyUnit(local_all_data.getData().get(i).getCurrencyUnit());

                        // The station row copies the station's raw fields so that this row alone
                        // carries what the header bar, the detail screen and the edit bundle read.
                        // System type is stored as a String by concatenation.
                        item_top.setStation_id(local_all_data.getData().get(i).getId());
                        item_top.setWifi_name(this.local_all_data.getData().get(i).getName());
                        item_top.setTotalP(this.local_all_data.getData().get(i).getTotalProfit());
                        item_top.setTodayP(this.local_all_data.getData().get(i).getEoutDaily());
                        item_top.setEoutDailyUnit(this.local_all_data.getData().get(i).getEoutDailyUnit());
                        item_top.setStationStatus(this.local_all_data.getData().get(i).getStatus());
                        item_top.setRegisterTime(this.local_all_data.getData().get(i).getRegistrationTime());
                        item_top.setAdress(this.local_all_data.getData().get(i).getAdress());
                        item_top.setLatitude(this.local_all_data.getData().get(i).getLatitude());
                        item_top.setLongitude(this.local_all_data.getData().get(i).getLongitude());
                        item_top.setGridActivePower(this.local_all_data.getData().get(i).getGridActivePower());
                        item_top.setGridActivePowerUnit(this.local_all_data.getData().get(i).getGridActivePowerUnit());
                        item_top.setAgent(this.local_all_data.getData().get(i).getAgent());
                        item_top.setOldAgent(this.local_all_data.getData().get(i).getOldAgent());
                        item_top.setIsShown(this.local_all_data.getData().get(i).getIsShown());
                        item_top.setName(this.local_all_data.getData().get(i).getName());
                        item_top.setStationName(this.local_all_data.getData().get(i).getName());
                        item_top.seteTotalToGrid(this.local_all_data.getData().get(i).geteTotalToGrid());
                        item_top.seteTotalToGridUnit(this.local_all_data.getData().get(i).geteTotalToGridUnit());
                        item_top.setCountryValue(this.local_all_data.getData().get(i).getCountryValue());
                        item_top.setCountryName(this.local_all_data.getData().get(i).getCountryName());
                        item_top.setUpPrice(this.local_all_data.getData().get(i).getUpPrice());
                        item_top.setDownPrice(this.local_all_data.getData().get(i).getDownPrice());
                        item_top.setEnergyStoragesCount(this.local_all_data.getData().get(i).getEnergyStoragesCount());
                        item_top.setTimezone(this.local_all_data.getData().get(i).getTimezone());
                        item_top.setPvCapacity(this.local_all_data.getData().get(i).getPvCapacity());
                        item_top.setPvCapacityUnit(this.local_all_data.getData().get(i).getPvCapacityUnit());
                        item_top.setBatteryCapacity(this.local_all_data.getData().get(i).getBatteryCapacity());
                        item_top.setProductSeries(this.local_all_data.getData().get(i).getProductSeries());
                        item_top.setSystemType(this.local_all_data.getData().get(i).getSystemType()+"");
                        item_top.setCustomer(this.local_all_data.getData().get(i).getCustomer());
                        item_top.setCustomerCountryId(this.local_all_data.getData().get(i).getCustomerCountryId());
                        item_top.setPvType(this.local_all_data.getData().get(i).getPvType());
                        item_top.setPvArrange(this.local_all_data.getData().get(i).getPvArrange());
                        data_list.add(item_top);
                        // Device rows are the server's own EnergyStoragesBean objects, changed in
                        // place rather than copied. Each is marked is_bar 1 and given its parent
                        // station's fields, so the device handlers and the header can reach
                        // station data from a single row.
                        if (GloableConstant.USER_ID == 1) {
                            for (int k = 0; k < local_all_data.getData().get(i).getEnergyStorages().size(); k++) {
                                NewDeviceListDataBean.DataBean.EnergyStoragesBean item = local_all_data.getData().get(i).getEnergyStorages().get(k);
                                item.setIs_bar(1);
                                // setId writes back the device's own id unchanged, while
                                // station_id links the device row to its parent station. Delete
                                // and add handlers use station_id, and swipe-delete uses id.
                                item.setId(local_all_data.getData().get(i).getEnergyStorages().get(k).getId());
                                item.setStation_id(local_all_data.getData().get(i).getId());
                                item.setProductSeriesName(local_all_data.getData().get(i).getProductSeriesName());
                                item.setWifi_name(this.local_all_data.getData().get(i).getName());
                                item.setTop_power(decimalFormat.format(current_power) + "kW");
                                item.setTop_total(decimalFormat.format(total_power) + "kWh");
                                item.setTop_money(decimalFormat.format(total_money) + local_all_data.getData().get(i).getCurrencySymbol());
                                item.setLatitude(this.local_all_data.getData().get(i).getLatitude());
                                item.setLongitude(this.local_all_data.getData().get(i).getLongitude());
                                item.setStationName(this.local_all_data.getData().get(i).getName());
                                item.setAdress(this.local_all_data.getData().get(i).getAdress());
                                item.setAgent(this.local_all_data.getData().get(i).getAgent());
                                item.setCountryValue(this.local_all_data.getData().get(i).getCountryValue());
                                item.setCountryName(this.local_all_data.getData().get(i).getCountryName());
                                item.setUpPrice(this.local_all_data.getData().get(i).getUpPrice());
                                item.setDownPrice(this.local_all_data.getData().get(i).getDownPrice());
                                item.setCurrencyUnit(local_all_data.getData().get(i).getCurrencyUnit());
                                item.setTimezone(this.local_all_data.getData().get(i).getTimezone());
                                item.setPvCapacity(this.local_all_data.getData().get(i).getPvCapacity());
                                item.setBatteryCapacity(this.local_all_data.getData().get(i).getBatteryCapacity());
                                item.setProductSeries(this.local_all_data.getData().get(i).getProductSeries());
                                item.setSystemType(this.local_all_data.getData().get(i).getSystemType()+"");
                                item.setEnergyStoragesCount(this.local_all_data.getData().get(i).getEnergyStoragesCount());
                                item.setIsShown(this.local_all_data.getData().get(i).getIsShown());
                                item.setTemplateId(local_all_data.getData().get(i).getEnergyStorages().get(k).getTemplateId());

                                item.setOldAgent(this.local_all_data.getData().get(i).getOldAgent()); item.setCustomer(this.local_all_data.getData().get(i).getCustomer()); item.setGridActivePower(this.local_all_data.getData().get(i).getGridActivePower()); item.setGridActivePowerUnit(this.local_all_data.getData().get(i).getGridActivePowerUnit()); item.setRegisterTime(this.local_all_data.getData().get(i).getRegistrationTime());
                                item.setStationStatus(this.local_all_data.getData().get(i).getStatus());
                                item.seteTotalToGrid(this.local_all_data.getData().get(i).geteTotalToGrid());
                                item.seteTotalToGridUnit(this.local_all_data.getData().get(i).geteTotalToGridUnit());
                                item.setTodayP(this.local_all_data.getData().get(i).getEoutDaily());
                                item.setEoutDailyUnit(this.local_all_data.getData().get(i).getEoutDailyUnit());
                                item.setPvCapacity(this.local_all_data.getData().get(i).getPvCapacity());
                                item.setCustomerCountryId(this.local_all_data.getData().get(i).getCustomerCountryId());
                                item.setPvType(this.local_all_data.getData().get(i).getPvType());
                                item.setPvArrange(this.local_all_data.getData().get(i).getPvArrange());
                                data_list.add(item);
                            }
                        }

                    }
                    // For later pages the adapter is notified of the appended rows. For page 1 an
                    // adapter is created and attached only when none exists; initView normally has
                    // already made one.
                    if (start != 1) {
                        mInventoryAdapter.notifyDataSetChanged();
                    } else {
                        if (mInventoryAdapter == null) {
                            mInventoryAdapter = new InventoryAdapter(getActivity(), data_list);
                            recyclerViewList.setAdapter(mInventoryAdapter);
                        }
                    }

                    // All adapter listeners are set again on every non-empty page. Each one reads
                    // data_list at click time with the adapter position, so they see rows appended
                    // by later pages.
                    mInventoryAdapter.setmAlermListener(new InventoryAdapter.onGotoAlermClickListener() {
                        @Override
                        public void onAlermClick(View view, int position) {
                            // Opens AlarmActivity with the row's inverter SN under the key "id".
                            if (data_list != null && data_list.size() > 0) {
                                if (position >= 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", data_list.get(position).getInverterSn());
                                    mActivity.toActivity(AlarmActivity.class,bundle);
                                }

                            }
                        }
                    });
                    mInventoryAdapter.setmPowerFlowListener(new InventoryAdapter.onPowerFlowListener() {
                        @Override
                        public void onPowerFlowlistener(View view, int position) {
                            if (data_list != null && data_list.size() > 0) {
                                if (position >= 0) {
                                    // The device name must contain "(" followed by text that holds
                                    // at least one "-"; otherwise the index access throws
                                    // ArrayIndexOutOfBoundsException. Example: "Tower(A-B-C)"
                                    // splits to ["Tower", "A-B-C)"], then the second part splits
                                    // to ["A", "B", "C)"], so "name" is "B".
                                    String[] split = data_list.get(position).getName().split("\\(");
                                    String[] split1 = split[1].split("-");
                                    Bundle bundle = new Bundle();
                                    // Series is passed twice, as the int productType and as the
                                    // string series. Work status is concatenated into a String as
                                    // well.
                                    bundle.putString("id", data_list.get(position).getId());
                                    bundle.putString("station_id", data_list.get(position).getStation_id());
                                    bundle.putInt("productType",data_list.get(position).getSeries());
                                    bundle.putString("status",data_list.get(position).getWorkStatus()+"");
                                    bundle.putString("inverterSn",data_list.get(position).getInverterSn());
                                    bundle.putString("series",data_list.get(position).getSeries()+"");
                                    bundle.putString("name",split1[1]);
                                    bundle.putString("templateId",data_list.get(position).getTemplateId());
                                    HexLog.e("这是设备名称截取 = "+split1[1]);
                                    HexLog.e("这是用来判断设备类型的字段 = "+data_list.get(position).getTemplateId());
                                    mActivity.toActivity(PowerFlowActivity.class, bundle);
                                }
                            }
                        }
                    });
                    mInventoryAdapter.setmItenLongClickListener(new InventoryAdapter.OnItemLongClickListener() {
                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    mInventoryAdapter.setmNextListener(new InventoryAdapter.onNextListener() {
                        @Override
                        public void onNextActivitylistener(View view, int position) {
                            // Opens the station detail screen with station_id, system type, device
                            // count and coordinates. Device rows carry the same station fields, so
                            // tapping either kind of row opens the parent station.
                            if (data_list != null && data_list.size() > 0) {
                                if (position >= 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("station_id", data_list.get(position).getStation_id());
                                    bundle.putString("station_type", data_list.get(position).getSystemType());
                                    bundle.putString("energyStoragesCount",data_list.get(position).getEnergyStoragesCount());
                                    bundle.putDouble("latitude",data_list.get(position).getLatitude());
                                    bundle.putDouble("longitude",data_list.get(position).getLongitude());
                                    mActivity.toActivity(PowerStationDetailActivity.class, bundle);
                                }
                            }

                        }
                    });
                    mInventoryAdapter.setmDialogListener(new InventoryAdapter.onShowDialogListener() {
                        @Override
                        public void onShowOrHidelistener(View view, int position) {
                            // The view passed here is the tapped row, so this toggles that row's
                            // own operation bar, not the header's llItemBarOperate. All three
                            // user-id branches make add, delete and update visible, so every id
                            // gets all three buttons.
                            llItemBarOperates = view.findViewById(R.id.ll_item_bar_operate);
                            if (llItemBarOperates.getVisibility() == View.VISIBLE) {
                                llItemBarOperates.setVisibility(View.GONE);
                            } else {
                                llItemBarOperates.setVisibility(View.VISIBLE);
                            }
                            llItemAdds = view.findViewById(R.id.ll_item_add);
                            llItemDeletes = view.findViewById(R.id.ll_item_delete);
                            llItemUpdates = view.findViewById(R.id.ll_item_update);
                            if (GloableConstant.USER_ID == 0) {
                                llItemDeletes.setVisibility(View.VISIBLE);
                                llItemAdds.setVisibility(View.VISIBLE);
                                llItemUpdates.setVisibility(View.VISIBLE);
                            } else if (GloableConstant.USER_ID == 1) {
                                llItemDeletes.setVisibility(View.VISIBLE);
                                llItemAdds.setVisibility(View.VISIBLE);
                                llItemUpdates.setVisibility(View.VISIBLE);
                            } else {
                                llItemDeletes.setVisibility(View.VISIBLE);
                                llItemAdds.setVisibility(View.VISIBLE);
                                llItemUpdates.setVisibility(View.VISIBLE);
                            }
                            // The three click listeners are set again on each toggle and capture
                            // this call's position, so the most recent toggle decides which row
                            // they act on.
                            llItemAdds.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data_list != null && data_list.size() > 0) {
                                        if (position >= 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("station_id", data_list.get(position).getStation_id());
                                            mActivity.toActivity(AddDeviceActivity.class, bundle);
                                            HexLog.e("执行了添加设备的操作");
                                            llItemBarOperates.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                            llItemDeletes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data_list != null && data_list.size() > 0) {
                                        if (position >= 0) {
                                            // Always confirms a station delete (showSureDialog
                                            // type 0) with station_id, which is set on device rows
                                            // too, so from a device row it deletes the parent
                                            // station.
                                            String id_value = data_list.get(position).getStation_id();
                                            HexLog.e("当前id_value=" + id_value);
                                            showSureDialog(0, id_value);
                                            HexLog.e("执行了删除电站的操作");
                                            llItemBarOperates.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                            llItemUpdates.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (data_list != null && data_list.size() > 0) {
                                        if (position >= 0) {
                                            Bundle bundle = new Bundle();
                                            // action_type 1 with the station fields opens
                                            // NewStationActivity prefilled for editing. up_price
                                            // and down_price are cast to Serializable, so their
                                            // runtime types must implement it or the cast throws
                                            // ClassCastException.
                                            bundle.putInt("action_type", 1);
                                            bundle.putString("station_id", data_list.get(position).getStation_id());
                                            bundle.putDouble("latitude",data_list.get(position).getLatitude());
                                            bundle.putDouble("longitude",data_list.get(position).getLongitude());
                                            bundle.putString("name",data_list.get(position).getStationName());
                                            bundle.putString("address",data_list.get(position).getAdress());
                                            bundle.putString("agent",data_list.get(position).getAgent());
                                            bundle.putString("oldAgent",data_list.get(position).getOldAgent());
                                            bundle.putString("country",data_list.get(position).getCountryValue());
                                            bundle.putString("country_name",data_list.get(position).getCountryName());
                                            bundle.putSerializable("up_price", (Serializable) data_list.get(position).getUpPrice());
                                            bundle.putSerializable("down_price", (Serializable) data_list.get(position).getDownPrice());
                                            bundle.putString("currency_unit",data_list.get(position).getCurrencyUnit());
                                            bundle.putString("timezone",data_list.get(position).getTimezone());
                                            bundle.putString("pv_value",data_list.get(position).getPvCapacity());
                                            bundle.putString("battery_value",data_list.get(position).getBatteryCapacity());
                                            bundle.putString("choose_product_series_id",data_list.get(position).getProductSeries());
                                            bundle.putString("choose_system_type_id",data_list.get(position).getSystemType());
                                            bundle.putInt("choose_is_shown",data_list.get(position).getIsShown());
                                            bundle.putString("choose_pv_type",data_list.get(position).getPvType());
                                            bundle.putString("choose_pv_arrange",data_list.get(position).getPvArrange());
                                            // CUSTOMER_ID and CUSTOMER_COUNTRY_ID are global
                                            // fields written before the edit screen opens. An
                                            // empty or null value is stored as "-1" instead of
                                            // leaving the value from a previous edit in place.
                                            if(!TextUtils.isEmpty(data_list.get(position).getCustomer())){
                                                GloableConstant.CUSTOMER_ID = data_list.get(position).getCustomer();
                                            }else{
                                                GloableConstant.CUSTOMER_ID = "-1";
                                            }

                                            if(!TextUtils.isEmpty(data_list.get(position).getCustomerCountryId())){
                                                GloableConstant.CUSTOMER_COUNTRY_ID = data_list.get(position).getCustomerCountryId();
                                            }else{
                                                GloableConstant.CUSTOMER_COUNTRY_ID = "-1";
                                            }
                                            mActivity.toActivity(NewStationActivity.class, bundle);
                                            HexLog.e("执行了修改电站的操作");
                                            llItemBarOperates.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            });
                        }
                    });
                    mInventoryAdapter.setOnDeleteClickListener(new InventoryAdapter.OnDeleteClickLister() {
                        @Override
                        public void onDeleteClick(View view, int position) {

                            if (data_list != null && data_list.size() > 0) {
                                if (position >= 0) {
                                    // Swipe-delete removes only device rows (is_bar 1), and only
                                    // for USER_ID 1, through showSureDialog type 1 with the device
                                    // id. Other ids get the for_end_users_label toast instead. On
                                    // a station row the swipe menu is simply closed.
                                    if (data_list.get(position).getIs_bar() == 1) {
                                        //0=station,1=device
                                        if (GloableConstant.USER_ID == 1) {
                                            String id_value = data_list.get(position).getId();
                                            HexLog.e("当前id_value=" + id_value);
                                            showSureDialog(1, id_value);
                                        } else {
                                            ToastUtils.showToast(context, context.getResources().getString(R.string.for_end_users_label));
                                        }
                                    } else {
                                        recyclerViewList.closeMenu();
                                    }
                                }

                            }
                        }
                    });
                    // The adapter's add button opens AddDeviceActivity for the tapped row's
                    // station_id, the same as the row operation bar's add button.
                    mInventoryAdapter.setmAddButtonListener(new InventoryAdapter.OnAddButtonClickLister() {
                        @Override
                        public void onAddButtonClick(View view, int position) {
                            if (data_list != null && data_list.size() > 0) {
                                if (position >= 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("station_id", data_list.get(position).getStation_id());
                                    mActivity.toActivity(AddDeviceActivity.class, bundle);
                                }
                            }
                        }
                    });

                    // Builds the same edit bundle and customer globals as the row operation bar's
                    // update button, for the adapter's own update button.
                    mInventoryAdapter.setmUpdateButtonListener(new InventoryAdapter.onUpdateButtonClickListener() {
                        @Override
                        public void onUpdateButtonClick(View view, int position) {
                            if (data_list != null && data_list.size() > 0) {
                                if (position >= 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("action_type", 1);
                                    bundle.putString("station_id", data_list.get(position).getStation_id());
                                    bundle.putDouble("latitude",data_list.get(position).getLatitude());
                                    bundle.putDouble("longitude",data_list.get(position).getLongitude());
                                    bundle.putString("name",data_list.get(position).getStationName());
                                    bundle.putString("address",data_list.get(position).getAdress());
                                    bundle.putString("agent",data_list.get(position).getAgent());
                                    bundle.putString("oldAgent",data_list.get(position).getOldAgent());
                                    bundle.putInt("choose_is_shown",data_list.get(position).getIsShown());
                                    bundle.putString("country",data_list.get(position).getCountryValue());
                                    bundle.putString("country_name",data_list.get(position).getCountryName());
                                    bundle.putSerializable("up_price", (Serializable) data_list.get(position).getUpPrice());
                                    bundle.putSerializable("down_price", (Serializable) data_list.get(position).getDownPrice());
                                    bundle.putString("currency_unit",data_list.get(position).getCurrencyUnit());
                                    bundle.putString("timezone",data_list.get(position).getTimezone());
                                    bundle.putString("pv_value",data_list.get(position).getPvCapacity());
                                    bundle.putString("battery_value",data_list.get(position).getBatteryCapacity());
                                    bundle.putString("choose_product_series_id",data_list.get(position).getProductSeries());
                                    bundle.putString("choose_system_type_id",data_list.get(position).getSystemType());
                                    bundle.putString("choose_pv_type",data_list.get(position).getPvType());
                                    bundle.putString("choose_pv_arrange",data_list.get(position).getPvArrange());     if(!TextUtils.isEmpty(data_list.get(position).getCustomer())){
                                        GloableConstant.CUSTOMER_ID = data_list.get(position).getCustomer();
                                    }else{
                                        GloableConstant.CUSTOMER_ID = "-1";
                                    }   if(!TextUtils.isEmpty(data_list.get(position).getCustomerCountryId())){
                                        GloableConstant.CUSTOMER_COUNTRY_ID = data_list.get(position).getCustomerCountryId();
                                    }else{
                                        GloableConstant.CUSTOMER_COUNTRY_ID = "-1";
                                    }
                                    mActivity.toActivity(NewStationActivity.class, bundle);
                                }
                            }
                        }
                    });
                    // Fills the header from row 0, which is always a station row after a non-empty
                    // page, and sets local_action_position to 0.
                    updateSuspensionBar(0);

                } else {
                    // An empty page: on page 1 the header bar is hidden. On a later page it marks
                    // the end, so onScrolled stops calling loadMoreAction until the next page-1
                    // result resets is_last_page.
                    if (start == 1) {
                        flBar.setVisibility(View.GONE);
                    } else {
                        is_last_page = true;
                    }
                }
            } else {
                // A non-success code shows the mapped message. Rows from earlier pages stay, while
                // page 1 was already emptied above.
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(local_all_data.getMsg_code()));
            }
        } else {
            // A null reply or an empty code shows the generic failure text. For page 1 the list
            // has already been cleared by this point.
            ToastUtils.showToast(App.getInstance(), R.string.response_failed_desc);
        }
    }

    /**
     * Shows the shared confirmation dialog built by UtilAlertDialog and wires its buttons for one
     * delete. type 0 confirms a station delete and type 1 a device delete; type 2 sets the device
     * text, but its submit sends nothing. id_code goes to the presenter unchanged.
     */
    public void showSureDialog(int type, final String id_code) {
        UtilAlertDialog.ShowDialog(mActivity, R.layout.picking_sure_dialog, false);
        // UtilAlertDialog.ShowDialog leaves the dialog it built in its static dialog field.
        // Keeping it here lets cancel, close and the result callbacks dismiss it.
        dialog = UtilAlertDialog.dialog;
        // Back can close the dialog, but a touch outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_dialog_center_desc = dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = dialog.findViewById(R.id.tv_dialog_top_label);
        if (type == 0) {
            tv_dialog_center_desc.setText(getString(R.string.delete_station_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tv_dialog_center_desc.setText(getString(R.string.delete_device_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_dialog_center_desc.setText(getString(R.string.delete_device_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        }

        tv_dialog_bottom_submit = dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not dismiss the dialog itself; deleteDeviceResult or
                // deleteStationResult does that when the presenter answers.
                if (type == 1) {
                    presenter.deleteDevice(id_code);
                } else if (type == 0) {
                    presenter.deleteStation(id_code);
                }


            }
        });

        tv_dialog_bottom_cancel = dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only device deletes come from the swipe menu, so only type 1 closes that menu
                // when the user cancels.
                if (type == 1) {
                    recyclerViewList.closeMenu();
                }
            }
        });
        iv_dialog_top_close = dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    recyclerViewList.closeMenu();
                }
            }
        });
        // Clearing these window flags and asking for a visible soft-input state lets the dialog
        // window take focus and the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }


    /**
     * Inflates the layout only once and keeps it in root_view, so views, listeners and the list
     * survive when the fragment's view is recreated. Fields are bound to root_view on each call,
     * so they are set again after onDestroyView has unbound them.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        HexLog.e("onCreateView执行");
        if (root_view==null) {
            root_view= setContentView(inflater, R.layout.list_fragment, container, false);
            HexLog.e("onCreateView set执行");
            unbinder = ButterKnife.bind(this,root_view);
        }
        unbinder = ButterKnife.bind(this,root_view);
        return root_view;
    }

    /**
     * Wires every listener, shows the search controls according to user id, sets up the list's
     * layout manager and scroll handling, and attaches a fresh adapter over the emptied data_list.
     * firstLoad calls mInventoryAdapter and etStationSearch, so it needs this method to have run
     * first.
     */
    @Override
    public void initView() {
        super.initView();

        // Opens the search-type chooser when it is closed and closes it otherwise;
        // is_search_type_is_display is flipped after the visibility change.
        llLocalSearchType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_search_type_is_display) {
                    llSearchTypeChoose.setVisibility(View.VISIBLE);
                } else {
                    llSearchTypeChoose.setVisibility(View.GONE);
                }
                is_search_type_is_display = !is_search_type_is_display;
            }
        });

        llSiteNameChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Site search sets type 0, closes the chooser and hides the installer suggestion
                // list. Changing the type does not send a query; the next search does.
                local_search_type = 0;
                tvLocalSearchType.setText(getResources().getString(R.string.search_type_site_label));
                is_search_type_is_display = false;
                llSearchTypeChoose.setVisibility(View.GONE);
                llSearchInstallerTypeSlide.setVisibility(View.GONE);
            }
        });

        llSnNameChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SN search sets type 1, closes the chooser and hides the installer suggestion
                // list, like the site chooser.
                local_search_type = 1;
                tvLocalSearchType.setText(getResources().getString(R.string.search_type_sn_label));
                is_search_type_is_display = false;
                llSearchTypeChoose.setVisibility(View.GONE);
                llSearchInstallerTypeSlide.setVisibility(View.GONE);
            }
        });

        llInstallerNameChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Installer search sets type 2 and fetches the agent list through
                // getSearchBasicData. The answer reaches getSearchBasicDataResult, which builds
                // the suggestion adapter that freshList filters later.
                local_search_type = 2;
                tvLocalSearchType.setText(getResources().getString(R.string.search_type_installer_label));
                is_search_type_is_display = false;
                llSearchTypeChoose.setVisibility(View.GONE);
                if(presenter!=null){
                    presenter.getSearchBasicData();
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etStationSearch != null) {
                    etStationSearch.setText("");
                }
                // In installer mode the suggestion list is hidden too once the box is cleared,
                // since there is nothing left to match.
                if(local_search_type==2){
                    llSearchInstallerTypeSlide.setVisibility(View.GONE);
                }
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In installer mode the text box only picks a suggestion: the query sends
                // local_installer_search_code, the part of the chosen agent name before "(", not
                // the typed text. That code is null until a suggestion has been picked. An empty
                // box sends "" for all installers.
                start =1;
                if(local_search_type==2){
                    if(!TextUtils.isEmpty(etStationSearch.getText().toString())){
                        presenter.getListData(local_search_type, local_installer_search_code, local_station_status, start);
                    }else{
                        presenter.getListData(local_search_type, "", local_station_status, start);
                    }
                }else{
                    presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
                }

            }
        });

        etStationSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on key-down hides the keyboard and runs the same query as the search icon.
                // Returning false leaves the key to the EditText as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    start = 1;
                    if (local_search_type == 2) {
                        if (!TextUtils.isEmpty(etStationSearch.getText().toString())) {
                            presenter.getListData(local_search_type, local_installer_search_code, local_station_status, start);
                        } else {
                            presenter.getListData(local_search_type, "", local_station_status, start);
                        }

                    } else {
                        presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
                    }
                }
                return false;
            }
        });

        etStationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text shows the clear icon and, in installer mode, refilters the
                // suggestions through freshList. A suggestion click sets is_item_click before
                // filling the box, so that one programmatic change skips the refilter and the flag
                // is cleared here. Empty text hides the clear icon and the suggestions.
                if (!TextUtils.isEmpty(etStationSearch.getText().toString())) {
                    if (ivClear != null) {
                        ivClear.setVisibility(View.VISIBLE);
                    }
                    if (!is_item_click) {
                        if(local_search_type==2){
                            freshList();
                        }
                    } else {
                        is_item_click = false;
                    }
                } else {
                    if (ivClear != null) {
                        ivClear.setVisibility(View.INVISIBLE);
                    }
                    llSearchInstallerTypeSlide.setVisibility(View.GONE);
                }
            }
        });

        // Status tabs: each shows only its own underline and sets local_station_status, with
        // llAllLine, llOnline, llOffline and llFault giving 0, 1, 2 and 3, then reloads page 1.
        // These tabs pass the raw typed text even in installer mode.
        llAllLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vAllLine.setVisibility(View.VISIBLE);
                vOnline.setVisibility(View.GONE);
                vOffline.setVisibility(View.GONE);
                vFault.setVisibility(View.GONE);
                local_station_status = 0;
                start = 1;
                presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
            }
        });
        llOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vAllLine.setVisibility(View.GONE);
                vOnline.setVisibility(View.VISIBLE);
                vOffline.setVisibility(View.GONE);
                vFault.setVisibility(View.GONE);
                local_station_status = 1;
                start = 1;
                presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
            }
        });
        llOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vAllLine.setVisibility(View.GONE);
                vOnline.setVisibility(View.GONE);
                vOffline.setVisibility(View.VISIBLE);
                vFault.setVisibility(View.GONE);
                local_station_status = 2;
                start = 1;
                presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
            }
        });
        llFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vAllLine.setVisibility(View.GONE);
                vOnline.setVisibility(View.GONE);
                vOffline.setVisibility(View.GONE);
                vFault.setVisibility(View.VISIBLE);
                local_station_status = 3;
                start = 1;
                presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
            }
        });

        // The search box and status tabs are shown for USER_ID 0 and 2 and hidden for any other
        // id, matching the requests: those two ids send search and status, and the rest send -1,
        // "" and -1.
        if (GloableConstant.USER_ID == 0) {
            llStationSearchMain.setVisibility(View.VISIBLE);
            llStationStatusChoose.setVisibility(View.VISIBLE);

        } else if (GloableConstant.USER_ID == 2) {
            llStationSearchMain.setVisibility(View.VISIBLE);
            llStationStatusChoose.setVisibility(View.VISIBLE);
        } else {
            llStationSearchMain.setVisibility(View.GONE);
            llStationStatusChoose.setVisibility(View.GONE);
        }

        swip.setColorSchemeResources(R.color.color_00c714, R.color.color_00A0EA, R.color.color_FF0000);
        // Pull-to-refresh reloads page 1 with the same per-user arguments as clearMeterInput and
        // firstLoad. The spinner stops in getListDataResult.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                start = 1;
                if (GloableConstant.USER_ID == 0) {
                    presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
                } else if (GloableConstant.USER_ID == 2) {
                    presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
                } else {
                    presenter.getListData(-1, "", -1, start);
                }
            }
        });

        // The header's detail button opens the station at local_action_position, the row last
        // written into the header by updateSuspensionBar, with the same extras as the adapter's
        // next listener.
        llHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data_list != null && data_list.size() > 0) {
                    if (local_action_position >= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("station_id", data_list.get(local_action_position).getStation_id());
                        bundle.putString("station_type", data_list.get(local_action_position).getSystemType());
                        bundle.putString("energyStoragesCount",data_list.get(local_action_position).getEnergyStoragesCount());
                        bundle.putDouble("latitude",data_list.get(local_action_position).getLatitude());
                        bundle.putDouble("longitude",data_list.get(local_action_position).getLongitude());
                        mActivity.toActivity(PowerStationDetailActivity.class, bundle);
                    }
                }
            }
        });
        llActions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the header's own operation bar. All three branches show add, delete and
                // update, so the buttons are visible for every user id.
                if (llItemBarOperate.getVisibility() == View.VISIBLE) {
                    llItemBarOperate.setVisibility(View.GONE);
                } else {
                    llItemBarOperate.setVisibility(View.VISIBLE);
                }
                if (GloableConstant.USER_ID == 0) {
                    llItemDelete.setVisibility(View.VISIBLE);
                    llItemAdd.setVisibility(View.VISIBLE);
                    llItemUpdate.setVisibility(View.VISIBLE);
                } else if (GloableConstant.USER_ID == 1) {
                    llItemDelete.setVisibility(View.VISIBLE);
                    llItemAdd.setVisibility(View.VISIBLE);
                    llItemUpdate.setVisibility(View.VISIBLE);
                } else {
                    llItemDelete.setVisibility(View.VISIBLE);
                    llItemAdd.setVisibility(View.VISIBLE);
                    llItemUpdate.setVisibility(View.VISIBLE);
                }


            }
        });
        llItemUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same edit bundle and customer globals as the row-level update button,
                // taken from the header's row, then hides the header's operation bar.
                if (data_list != null && data_list.size() > 0) {
                    if (local_action_position >= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("action_type", 1);
                        bundle.putString("station_id", data_list.get(local_action_position).getStation_id());
                        bundle.putDouble("latitude",data_list.get(local_action_position).getLatitude());
                        bundle.putDouble("longitude",data_list.get(local_action_position).getLongitude());
                        bundle.putString("name",data_list.get(local_action_position).getStationName());
                        bundle.putString("address",data_list.get(local_action_position).getAdress());
                        bundle.putString("agent",data_list.get(local_action_position).getAgent());
                        bundle.putString("oldAgent",data_list.get(local_action_position).getOldAgent());
                        bundle.putInt("choose_is_shown",data_list.get(local_action_position).getIsShown());
                        bundle.putString("country",data_list.get(local_action_position).getCountryValue());
                        bundle.putString("country_name",data_list.get(local_action_position).getCountryName());
                        bundle.putSerializable("up_price", (Serializable) data_list.get(local_action_position).getUpPrice());
                        bundle.putSerializable("down_price", (Serializable) data_list.get(local_action_position).getDownPrice());
                        bundle.putString("currency_unit",data_list.get(local_action_position).getCurrencyUnit());
                        bundle.putString("timezone",data_list.get(local_action_position).getTimezone());
                        bundle.putString("pv_value",data_list.get(local_action_position).getPvCapacity());
                        bundle.putString("battery_value",data_list.get(local_action_position).getBatteryCapacity());
                        bundle.putString("choose_product_series_id",data_list.get(local_action_position).getProductSeries());
                        bundle.putString("choose_system_type_id",data_list.get(local_action_position).getSystemType());
                        bundle.putString("choose_pv_type",data_list.get(local_action_position).getPvType());
                        bundle.putString("choose_pv_arrange",data_list.get(local_action_position).getPvArrange());
                        if(!TextUtils.isEmpty(data_list.get(local_action_position).getCustomer())){
                            GloableConstant.CUSTOMER_ID = data_list.get(local_action_position).getCustomer();
                        }else{
                            GloableConstant.CUSTOMER_ID = "-1";
                        }

                        if(!TextUtils.isEmpty(data_list.get(local_action_position).getCustomerCountryId())){
                            GloableConstant.CUSTOMER_COUNTRY_ID = data_list.get(local_action_position).getCustomerCountryId();
                        }else{
                            GloableConstant.CUSTOMER_COUNTRY_ID = "-1";
                        }
                        mActivity.toActivity(NewStationActivity.class, bundle);
                        HexLog.e("执行了修改电站的操作");
                        llItemBarOperate.setVisibility(View.GONE);
                    }
                }


            }
        });
        llItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddDeviceActivity for the header row's station and closes the header's
                // operation bar.
                if (data_list != null && data_list.size() > 0) {
                    if (local_action_position >= 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("station_id", data_list.get(local_action_position).getStation_id());
                        mActivity.toActivity(AddDeviceActivity.class, bundle);
                        HexLog.e("执行了添加设备的操作");
                        llItemBarOperate.setVisibility(View.GONE);
                    }
                }
            }
        });
        llItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Header delete always confirms a station delete (type 0) with the header row's
                // station_id, whatever kind of row is stored there.
                if (data_list != null && data_list.size() > 0) {
                    if (local_action_position >= 0) {
                        String id_value = data_list.get(local_action_position).getStation_id();
                        HexLog.e("当前id_value=" + id_value);
                        showSureDialog(0, id_value);
                        HexLog.e("执行了删除设备的操作");
                        llItemBarOperate.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The layout manager is kept in a field because onScrolled queries it for visible and
        // completely visible positions.
        linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        recyclerViewList.setLayoutManager(linearLayoutManager);
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.divider_inset);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);

        recyclerViewList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The header height is read on scroll-state changes, after layout, because
                // getHeight() is 0 before the view is measured. The top bar height is only logged.
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("DataListFragment", "onScrollStateChanged执行");
                mSuspensionHeight = flBar.getHeight();
                int mTopBarHeight = rlBarTop.getHeight();
                HexLog.e("DataListFragment", "mSuspensionHeight  =  "+ mSuspensionHeight+"   ----mTopBarHeight = "+ mTopBarHeight);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Push-up effect: when the row after the top one is a station row and its top
                // reaches the header's bottom edge, the header moves up by the overlap. Example:
                // mSuspensionHeight 120 and a next-row top of 80 give setY(-40); a top of 130
                // resets Y to 0.
                super.onScrolled(recyclerView, dx, dy);

                /**
                 * 获取当前第一条完全显示的item，判断是否需要显示为bar
                 */
                View view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (view != null) {
                    if (view.getTop() <= mSuspensionHeight&&data_list.get(mCurrentPosition+1).getIs_bar()==0) {
                        Log.e("DataListFragment", "view.getTop() < mSuspensionHeight执行");

                        flBar.setY(-(mSuspensionHeight - view.getTop()));
                    } else {
                        flBar.setY(0);
                    }
                } else {
                    Log.e("DataListFragment", "view==null执行");
                }
                //mCurrentPosition一直是显示在屏幕顶端的item position
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    Log.e("DataListFragment", "mCurrentPosition执行");
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    flBar.setY(0);
                    updateSuspensionBar(mCurrentPosition);
                } else {
                    updateSuspensionBar2(mCurrentPosition);
                }

                // getItemCount counts the rows the layout manager knows about, so this test passes
                // when the final row is completely on screen.
                int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                HexLog.e("lastCompletelyVisibleItemPosition: " + lastCompletelyVisibleItemPosition);
                // An onScrolled call that sees the last row fully visible requests the next page,
                // unless a page is still loading or the last page came back empty.
                if (lastCompletelyVisibleItemPosition == linearLayoutManager.getItemCount() - 1 && !is_loading_more && !is_last_page) {
                    HexLog.e("滑动到底部");
                    loadMoreAction();
                }
            }
        });

        // The static list is emptied and a new adapter is built over it, so this instance starts
        // without rows from an earlier query or another instance.
        data_list.clear();
        mInventoryAdapter = new InventoryAdapter(mActivity, data_list);
        recyclerViewList.setAdapter(mInventoryAdapter);

    }

    /**
     * Requests the next page with the arguments the current query used. Example: after page 1,
     * start becomes 2. is_loading_more stays true until getListDataResult clears it, which stops
     * onScrolled from requesting further pages meanwhile. Nothing happens when the presenter is
     * null.
     */
    private void loadMoreAction() {
        if (presenter != null) {
            is_loading_more = true;
            start++;
            if (GloableConstant.USER_ID == 0 || GloableConstant.USER_ID == 2) {
                if (local_search_type == 2) {
                    if (!TextUtils.isEmpty(etStationSearch.getText().toString())) {
                        presenter.getListData(local_search_type, local_installer_search_code, local_station_status, start);
                    } else {
                        presenter.getListData(local_search_type, "", local_station_status, start);
                    }
                } else {
                    presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
                }
            } else {
                presenter.getListData(-1, "", -1, start);
            }
        }
    }

    /**
     * is_loading_more is true from loadMoreAction until the next getListDataResult. is_last_page
     * becomes true when a later page comes back empty and false on the next page-1 result.
     */
    private boolean is_loading_more;
    private boolean is_last_page;

    /**
     * all_agentModelList and all_agentMode_str_list hold the full agent list and its names.
     * agentModelList and agentMode_str_list are the filtered copies shown as suggestions. Each
     * pair is kept index-aligned, which freshList relies on when it removes entries by index.
     */
    private List<AddNewStationBasicData.DataBean.AgentModelsBean> all_agentModelList = new ArrayList<>();
    /**
     * Set by a suggestion click just before it writes the chosen name into the search box, so
     * afterTextChanged skips one refilter.
     */
    private boolean is_item_click;

    /**
     * Suggestion adapter over agentModelList, created in getSearchBasicDataResult; freshList calls
     * it, so agents must have loaded first.
     */
    private HexRVBaseAdapter<AddNewStationBasicData.DataBean.AgentModelsBean> adapter1;

    private List<AddNewStationBasicData.DataBean.AgentModelsBean> agentModelList = new ArrayList<>();

    private List<String> agentMode_str_list = new ArrayList<>();
    private List<String> all_agentMode_str_list = new ArrayList<>();
    /**
     * Agent name text before "(" of the last picked suggestion. The installer-mode queries send it
     * in place of the typed text.
     */
    private String local_installer_search_code;

    /**
     * Keeps the full agent list from the response and rebuilds the name list from it, then creates
     * the suggestion adapter over agentModelList, which stays empty until freshList fills it.
     * Without agents a no-data toast is shown and the previous lists stay.
     */
    @Override
    public void getSearchBasicDataResult(AddNewStationBasicData local_all_data) {
        if (local_all_data != null && local_all_data.getData() != null && local_all_data.getData().getAgentModels() != null && local_all_data.getData().getAgentModels().size() > 0) {
            // The response's list object is kept directly rather than copied. freshList copies
            // from it into the filtered lists.
            all_agentModelList = local_all_data.getData().getAgentModels();
            if (all_agentMode_str_list != null && all_agentMode_str_list.size() != 0) {
                all_agentMode_str_list.clear();
            }
            if (all_agentModelList != null && all_agentModelList.size() > 0) {
                HexLog.e("当前all_agentModelList.size=" + all_agentModelList.size());
                for (int i = 0; i < all_agentModelList.size(); i++) {
                    all_agentMode_str_list.add(all_agentModelList.get(i).getAgentName());
                }
                HexLog.e("当前all_agentMode_str_list.size=" + all_agentMode_str_list.size());

            }
            rvSearchInstallerType.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            adapter1 = new HexRVBaseAdapter<AddNewStationBasicData.DataBean.AgentModelsBean>(getActivity(), agentModelList, R.layout.choose_owner_item) {
                @Override
                protected void convert(HexRVBaseViewHolder holder, AddNewStationBasicData.DataBean.AgentModelsBean item1) {
                    // While text is typed, StringFormatUti colours the typed text inside the agent
                    // name; if it yields null, the plain name is shown.
                    if (!TextUtils.isEmpty(etStationSearch.getText().toString())) {
                        StringFormatUti formatUti = new StringFormatUti(getActivity(), item1.getAgentName(), etStationSearch.getText().toString(), R.color.read_main_color).fillColor();
                        if (formatUti != null) {
                            ((TextView) holder.getView(R.id.tv_report_type)).setText(formatUti.getResult());
                        } else {
                            holder.setText(R.id.tv_report_type, item1.getAgentName());
                        }
                    } else {
                        holder.setText(R.id.tv_report_type, item1.getAgentName());
                    }
                }
            };
            adapter1.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // Only names that contain "(" can be picked. Example: "North(12)" fills the
                    // box with the full name and sets local_installer_search_code to "North", the
                    // text before the first "(".
                    if (agentModelList.get(position).getAgentName().contains("(")) {
                        is_item_click = true;
                        etStationSearch.setText(agentModelList.get(position).getAgentName());
                        int local_index = agentModelList.get(position).getAgentName().indexOf("(");
                        HexLog.e("当前local_index=" + local_index);
                        local_installer_search_code = agentModelList.get(position).getAgentName().substring(0, local_index);
                        HexLog.e("当前选中的local_installer_search_code=" + local_installer_search_code);
                        HexLog.e("当前选中的安装商名字=" + agentModelList.get(position).getAgentName());
                        llSearchInstallerTypeSlide.setVisibility(View.GONE);
                    }
                }
            });
            // Pull-to-refresh and load-more are turned off, so the suggestion XRecyclerView
            // behaves as a plain scrolling list.
            rvSearchInstallerType.setDragRate(1f);
            rvSearchInstallerType.setLoadingMoreEnabled(false);
            rvSearchInstallerType.setPullRefreshEnabled(false);
            rvSearchInstallerType.setAdapter(adapter1);
        } else {
            ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.no_data_label));
        }
    }

    /**
     * Rebuilds the filtered lists from the full ones, then drops names that do not contain the
     * typed text as a case-sensitive substring. It walks backwards so a removal never shifts an
     * index that is still to be checked. Example: [East(1), West(2), Eastern(3)] with "East" keeps
     * East(1) and Eastern(3). Without loaded agents the suggestion list is just hidden.
     */
    public void freshList() {
        if (all_agentModelList != null && all_agentModelList.size() > 0) {
            String filter_str = etStationSearch.getText().toString();
            if (agentModelList != null && agentModelList.size() > 0) {
                agentModelList.clear();
            }
            if (agentMode_str_list != null && agentMode_str_list.size() > 0) {
                agentMode_str_list.clear();
            }
            agentModelList.addAll(all_agentModelList);
            agentMode_str_list.addAll(all_agentMode_str_list);

            HexLog.e("模糊匹配操作前agentMode_str_list.size=" + agentMode_str_list.size());
            if (!TextUtils.isEmpty(filter_str)) {
                // Both filtered lists are pruned at the same index, so they stay aligned only
                // because both were refilled from aligned full lists just above.
                for (int i = agentMode_str_list.size() - 1; i >= 0; i--) {
                    if (!agentMode_str_list.get(i).contains(filter_str)) {
                        agentMode_str_list.remove(i);
                        agentModelList.remove(i);
                    }
                }
            }
            HexLog.e("模糊匹配操作后agentMode_str_list.size=" + agentMode_str_list.size());
            adapter1.notifyDataSetChanged();
            llSearchInstallerTypeSlide.setVisibility(View.VISIBLE);
        } else {
            llSearchInstallerTypeSlide.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.ll_search_installer_type_slide)
    LinearLayout llSearchInstallerTypeSlide;
    @BindView(R.id.rv_search_installer_type)
    XRecyclerView rvSearchInstallerType;
    private NewDeviceListDataBean local_all_data;
    @BindView(R.id.ll_site_name_choose)
    LinearLayout llSiteNameChoose;
    @BindView(R.id.ll_sn_name_choose)
    LinearLayout llSnNameChoose;
    @BindView(R.id.ll_installer_name_choose)
    LinearLayout llInstallerNameChoose;

    /**
     * Fills the header from any row, station or device, since device rows carry their station's
     * fields. Status "1", "2" and "3" pick the online, offline and partly-offline string, colour
     * and background; any other value leaves the previous look.
     */
    public void updateSuspensionBar2(int position) {
        if (data_list != null && data_list.size() > 0) {
            if (position >= 0) {
                tvPowerName.setText(data_list.get(position).getStationName());
                String power_state = data_list.get(position).getStationStatus();
                if (power_state != null) {
                    HexLog.e("这是电站状态  = "+power_state);
                    if (power_state.equals("1")) {
                        tvPowerState.setTextColor(getResources().getColor(R.color.color_14DB4A));
                        tvPowerState.setText(getResources().getString(R.string.station_status_online_desc));                        tvPowerState.setBackgroundResource(R.drawable.status_online_bg_shape);
                    } else if (power_state.equals("2")) {
                        tvPowerState.setTextColor(getResources().getColor(R.color.color_AAAAAA));
                        tvPowerState.setText(getResources().getString(R.string.station_status_offline_desc));                        tvPowerState.setBackgroundResource(R.drawable.status_offline_bg_shape);
                    } else if (power_state.equals("3")) {
                        tvPowerState.setTextColor(getResources().getColor(R.color.color_FF8787));
                        tvPowerState.setText(getResources().getString(R.string.station_status_someoffline_desc));                        tvPowerState.setBackgroundResource(R.drawable.status_alguns_online_bg_shape);
                    }
                }else{
                    HexLog.e(power_state+"状态");
                }

                // A null value shows a fixed zero text with a default unit. A non-null value is
                // shown as the raw server string followed by its unit field.
                String current_power = data_list.get(position).getGridActivePower();
                if (current_power != null) {
                    tvCurrentPower.setText(current_power +data_list.get(position).getGridActivePowerUnit());                } else {
                    tvCurrentPower.setText("0.00" + "kW");
                }
                if (data_list.get(position).getTodayP() != null) {
                    tvDailyOutput.setText(data_list.get(position).getTodayP() +data_list.get(position).getEoutDailyUnit());
                } else {
                    tvDailyOutput.setText("0.00" + "kWh");
                }
                String all_power = data_list.get(position).geteTotalToGrid();
                if (all_power != null) {
                    tvGrossGeneration.setText(all_power +data_list.get(position).geteTotalToGridUnit());
                } else {
                    tvGrossGeneration.setText("0.00" + "kWh");
                }
                // Capacity is parsed after commas become dots, then scaled with one decimal: at
                // least 1,000,000 becomes GWp after dividing by 1,000,000, at least 1000 becomes
                // MWp after dividing by 1000, and anything else stays kWp. Example: "2500" gives
                // 2.5 and "2.5MWp"; "12,5" gives "12.5kWp".
                if (data_list.get(position).getPvCapacity() != null) {
                    float local_parameter = Float.parseFloat(data_list.get(position).getPvCapacity().replaceAll(",", "\\."));
                    String unit = "kWp";
                    if (local_parameter >= 1000000) {
                        local_parameter = local_parameter / 1000000;
                        unit = "GWp";
                    } else if (local_parameter >= 1000 && local_parameter < 1000000) {
                        local_parameter = local_parameter / 1000;
                        unit = "MWp";
                    } else {
                        unit = "kWp";
                    }                    tvInstalledCapacity.setText(decimalFormat2.format(local_parameter) + unit);
                } else {
                    tvInstalledCapacity.setText("0.00" + "kWp");
                }                String connect_time = data_list.get(position).getRegisterTime();
                // Registration time is read as epoch milliseconds and formatted as yyyy-MM-dd in
                // the device's default time zone. A non-numeric string makes Long.parseLong throw,
                // and a null time leaves the previous date on screen.
                if (connect_time != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String registerTime = sdf.format(new Date(Long.parseLong(connect_time)));
                    HexLog.e("这是建站时间 = "+registerTime);
                    tvSettingTime.setText(registerTime);
                }
                tvPowerStationAddress.setText(data_list.get(position).getAdress());
            }
        }
    }

    /**
     * Same filling as updateSuspensionBar2, but only for station rows (is_bar 0) and using
     * getName. position is stored in local_action_position before the row kind is checked, so the
     * header buttons follow that row even when it is a device row whose data is not shown.
     */
    private void updateSuspensionBar(int position) {
        if (data_list != null && data_list.size() > 0) {
            if (position >= 0) {
                local_action_position = position;
                NewDeviceListDataBean.DataBean.EnergyStoragesBean item = data_list.get(local_action_position);
                if (item != null) {
                    if(item.getIs_bar()==0){
                        tvPowerName.setText(item.getName());
                        String power_state = item.getStationStatus();
                        if (power_state != null) {
                            HexLog.e("这是电站状态  = "+power_state);
                            if (power_state.equals("1")) {
                                tvPowerState.setTextColor(getResources().getColor(R.color.color_14DB4A));
                                tvPowerState.setText(getResources().getString(R.string.station_status_online_desc));                        tvPowerState.setBackgroundResource(R.drawable.status_online_bg_shape);
                            } else if (power_state.equals("2")) {
                                tvPowerState.setTextColor(getResources().getColor(R.color.color_AAAAAA));
                                tvPowerState.setText(getResources().getString(R.string.station_status_offline_desc));                        tvPowerState.setBackgroundResource(R.drawable.status_offline_bg_shape);
                            } else if (power_state.equals("3")) {
                                tvPowerState.setTextColor(getResources().getColor(R.color.color_FF8787));
                                tvPowerState.setText(getResources().getString(R.string.station_status_someoffline_desc));                        tvPowerState.setBackgroundResource(R.drawable.status_alguns_online_bg_shape);
                            }
                        }else{
                            HexLog.e(power_state+"状态");
                        }

                        String current_power = item.getGridActivePower();
                        if (current_power != null) {
                            tvCurrentPower.setText(current_power +item.getGridActivePowerUnit());                } else {
                            tvCurrentPower.setText("0.00" + "kW");
                        }
                        if (item.getTodayP() != null) {
                            tvDailyOutput.setText(item.getTodayP() +item.getEoutDailyUnit());
                        } else {
                            tvDailyOutput.setText("0.00" + "kWh");
                        }
                        String all_power = item.geteTotalToGrid();
                        if (all_power != null) {
                            tvGrossGeneration.setText(all_power +item.geteTotalToGridUnit());
                        } else {
                            tvGrossGeneration.setText("0.00" + "kWh");
                        }
                        if (item.getPvCapacity() != null) {
                            float local_parameter = Float.parseFloat(item.getPvCapacity().replaceAll(",", "\\."));
                            String unit = "kWp";
                            if (local_parameter >= 1000000) {
                                local_parameter = local_parameter / 1000000;
                                unit = "GWp";
                            } else if (local_parameter >= 1000 && local_parameter < 1000000) {
                                local_parameter = local_parameter / 1000;
                                unit = "MWp";
                            } else {
                                unit = "kWp";
                            }                    tvInstalledCapacity.setText(decimalFormat2.format(local_parameter) + unit);
                        } else {
                            tvInstalledCapacity.setText("0.00" + "kWp");
                        }                String connect_time = item.getRegisterTime();
                        if (connect_time != null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String registerTime = sdf.format(new Date(Long.parseLong(connect_time)));
                            HexLog.e("这是建站时间 = "+registerTime);
                            tvSettingTime.setText(registerTime);
                        }
                        tvPowerStationAddress.setText(item.getAdress());
                    }

                }
            }
        }
    }

    /**
     * Empties the adapter's rows and loads page 1 with the per-user arguments also used by refresh
     * and clearMeterInput. It needs initView to have created mInventoryAdapter and bound
     * etStationSearch.
     */
    @Override
    protected void firstLoad() {
        super.firstLoad();
        HexLog.e("DataListFragment firstLoad执行");
        mInventoryAdapter.getmData().clear();
        mInventoryAdapter.notifyDataSetChanged();

        start = 1;
        if (GloableConstant.USER_ID == 0) {
            presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
        } else if (GloableConstant.USER_ID == 2) {
            presenter.getListData(local_search_type, etStationSearch.getText().toString(), local_station_status, start);
        } else {
            presenter.getListData(-1, "", -1, start);
        }
    }

    /**
     * Removes every sticky event on the default EventBus, not only this fragment's, then
     * unregisters. A refresh posted earlier is therefore not replayed to a new instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Registers in onCreate, before any view exists, so sticky events already posted reach
     * clearMeterInput as soon as registration happens; onDestroy unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * decimalFormat gives two decimals for the station summary texts and decimalFormat2 one
     * decimal for installed capacity. Both round with DecimalFormat's default HALF_EVEN mode and
     * use the default locale's symbols.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private DecimalFormat decimalFormat2 = new DecimalFormat("0.0");
    /**
     * Status filter sent to getListData. The status tabs set it, and it stays 0 until one is
     * tapped.
     */
    private int local_station_status = 0;

    @BindView(R.id.ll_station_search_main)
    LinearLayout llStationSearchMain;
    @BindView(R.id.ll_station_status_choose)
    LinearLayout llStationStatusChoose;

    /**
     * Unbinds the ButterKnife fields; onCreateView binds them again to the kept root_view when the
     * view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
