/*
 * Fills forty-five view fields of DataListFragment from a given root view and sets them to null
 * again on unbind. The only constructor takes the root explicitly, so the caller passes the
 * fragment's inflated view. Each lookup is required and is cast to the field's declared view
 * class. unbind drops every reference and succeeds only once per binding.
 */
package com.renbevex.ess.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.widget.SlideRecyclerView;

public class DataListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets this to null to mark the binding as cleared.
   */
  private DataListFragment target;

  @UiThread
  public DataListFragment_ViewBinding(DataListFragment target, View source) {
    // Lookups search only below source, so every id must exist inside the fragment's inflated
    // layout.
    this.target = target;

    // The list is bound as SlideRecyclerView, so the layout must declare that widget or a subclass
    // of it, not a plain RecyclerView, for the cast to succeed.
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", SlideRecyclerView.class);
    // From here to ivPowerAction come the station summary texts and two bars. A missing id throws
    // inside the constructor, so no field after it is set.
    target.tvPowerName = Utils.findRequiredViewAsType(source, R.id.tv_power_name, "field 'tvPowerName'", TextView.class);
    target.rlBarTop = Utils.findRequiredViewAsType(source, R.id.rl_bar_top, "field 'rlBarTop'", RelativeLayout.class);
    target.llHouse = Utils.findRequiredViewAsType(source, R.id.ll_house, "field 'llHouse'", LinearLayout.class);
    target.tvPowerState = Utils.findRequiredViewAsType(source, R.id.tv_power_state, "field 'tvPowerState'", TextView.class);
    target.tvCurrentPower = Utils.findRequiredViewAsType(source, R.id.tv_current_power, "field 'tvCurrentPower'", TextView.class);
    target.tvDailyOutput = Utils.findRequiredViewAsType(source, R.id.tv_daily_output, "field 'tvDailyOutput'", TextView.class);
    target.tvGrossGeneration = Utils.findRequiredViewAsType(source, R.id.tv_gross_generation, "field 'tvGrossGeneration'", TextView.class);
    target.tvInstalledCapacity = Utils.findRequiredViewAsType(source, R.id.tv_installed_capacity, "field 'tvInstalledCapacity'", TextView.class);
    target.tvSettingTime = Utils.findRequiredViewAsType(source, R.id.tv_setting_time, "field 'tvSettingTime'", TextView.class);
    target.tvPowerStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_power_station_address, "field 'tvPowerStationAddress'", TextView.class);
    target.rlBarBottom = Utils.findRequiredViewAsType(source, R.id.rl_bar_bottom, "field 'rlBarBottom'", RelativeLayout.class);
    target.ivPowerAction = Utils.findRequiredViewAsType(source, R.id.iv_power_action, "field 'ivPowerAction'", ImageView.class);
    target.llItemUpdate = Utils.findRequiredViewAsType(source, R.id.ll_item_update, "field 'llItemUpdate'", LinearLayout.class);
    target.llItemDelete = Utils.findRequiredViewAsType(source, R.id.ll_item_delete, "field 'llItemDelete'", LinearLayout.class);
    target.llItemAdd = Utils.findRequiredViewAsType(source, R.id.ll_item_add, "field 'llItemAdd'", LinearLayout.class);
    target.llItemBarOperate = Utils.findRequiredViewAsType(source, R.id.ll_item_bar_operate, "field 'llItemBarOperate'", LinearLayout.class);
    target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    // fl_bar is bound as LinearLayout, so its layout element must be a LinearLayout.
    target.flBar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'flBar'", LinearLayout.class);
    // swip must be a SwipeRefreshLayout or a subclass of it, like every other typed cast here.
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    // The search input with its clear and search icons, then the two search layouts.
    target.etStationSearch = Utils.findRequiredViewAsType(source, R.id.et_station_search, "field 'etStationSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llStationSearch = Utils.findRequiredViewAsType(source, R.id.ll_station_search, "field 'llStationSearch'", LinearLayout.class);
    target.llStationSearchMain = Utils.findRequiredViewAsType(source, R.id.ll_station_search_main, "field 'llStationSearchMain'", LinearLayout.class);
    // The v_ ids use findRequiredView with no class, so any View type passes. Each is followed by
    // a LinearLayout binding.
    target.vAllLine = Utils.findRequiredView(source, R.id.v_all_line, "field 'vAllLine'");
    target.llAllLine = Utils.findRequiredViewAsType(source, R.id.ll_all_line, "field 'llAllLine'", LinearLayout.class);
    target.vOnline = Utils.findRequiredView(source, R.id.v_online, "field 'vOnline'");
    target.llOnline = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'llOnline'", LinearLayout.class);
    target.vOffline = Utils.findRequiredView(source, R.id.v_offline, "field 'vOffline'");
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.ll_offline, "field 'llOffline'", LinearLayout.class);
    target.vFault = Utils.findRequiredView(source, R.id.v_fault, "field 'vFault'");
    target.llFault = Utils.findRequiredViewAsType(source, R.id.ll_fault, "field 'llFault'", LinearLayout.class);
    target.llStationStatusChoose = Utils.findRequiredViewAsType(source, R.id.ll_station_status_choose, "field 'llStationStatusChoose'", LinearLayout.class);
    // Each choose option is bound as a TextView plus a LinearLayout.
    target.tvSiteNameChoose = Utils.findRequiredViewAsType(source, R.id.tv_site_name_choose, "field 'tvSiteNameChoose'", TextView.class);
    target.llSiteNameChoose = Utils.findRequiredViewAsType(source, R.id.ll_site_name_choose, "field 'llSiteNameChoose'", LinearLayout.class);
    target.tvSnNameChoose = Utils.findRequiredViewAsType(source, R.id.tv_sn_name_choose, "field 'tvSnNameChoose'", TextView.class);
    target.llSnNameChoose = Utils.findRequiredViewAsType(source, R.id.ll_sn_name_choose, "field 'llSnNameChoose'", LinearLayout.class);
    target.tvInstallerNameChoose = Utils.findRequiredViewAsType(source, R.id.tv_installer_name_choose, "field 'tvInstallerNameChoose'", TextView.class);
    target.llInstallerNameChoose = Utils.findRequiredViewAsType(source, R.id.ll_installer_name_choose, "field 'llInstallerNameChoose'", LinearLayout.class);
    target.llSearchTypeChoose = Utils.findRequiredViewAsType(source, R.id.ll_search_type_choose, "field 'llSearchTypeChoose'", LinearLayout.class);
    target.tvLocalSearchType = Utils.findRequiredViewAsType(source, R.id.tv_local_search_type, "field 'tvLocalSearchType'", TextView.class);
    target.llLocalSearchType = Utils.findRequiredViewAsType(source, R.id.ll_local_search_type, "field 'llLocalSearchType'", LinearLayout.class);
    // Bound as XRecyclerView, not SlideRecyclerView, so changing this widget in the layout means
    // changing this class too.
    target.rvSearchInstallerType = Utils.findRequiredViewAsType(source, R.id.rv_search_installer_type, "field 'rvSearchInstallerType'", XRecyclerView.class);
    target.llSearchInstallerTypeSlide = Utils.findRequiredViewAsType(source, R.id.ll_search_installer_type_slide, "field 'llSearchInstallerTypeSlide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataListFragment target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, which marks this binder as spent, while the local copy is used
    // to null the views.
    this.target = null;

    // Fields are nulled in the same order they were bound. A field added to the constructor needs
    // a matching line here, or the fragment keeps that view after unbinding.
    target.recyclerViewList = null;
    target.tvPowerName = null;
    target.rlBarTop = null;
    target.llHouse = null;
    target.tvPowerState = null;
    target.tvCurrentPower = null;
    target.tvDailyOutput = null;
    target.tvGrossGeneration = null;
    target.tvInstalledCapacity = null;
    target.tvSettingTime = null;
    target.tvPowerStationAddress = null;
    target.rlBarBottom = null;
    target.ivPowerAction = null;
    target.llItemUpdate = null;
    target.llItemDelete = null;
    target.llItemAdd = null;
    target.llItemBarOperate = null;
    target.llActions = null;
    target.flBar = null;
    target.swip = null;
    target.etStationSearch = null;
    target.ivClear = null;
    target.ivSearch = null;
    target.llStationSearch = null;
    target.llStationSearchMain = null;
    target.vAllLine = null;
    target.llAllLine = null;
    target.vOnline = null;
    target.llOnline = null;
    target.vOffline = null;
    target.llOffline = null;
    target.vFault = null;
    target.llFault = null;
    target.llStationStatusChoose = null;
    target.tvSiteNameChoose = null;
    target.llSiteNameChoose = null;
    target.tvSnNameChoose = null;
    target.llSnNameChoose = null;
    target.tvInstallerNameChoose = null;
    target.llInstallerNameChoose = null;
    target.llSearchTypeChoose = null;
    target.tvLocalSearchType = null;
    target.llLocalSearchType = null;
    target.rvSearchInstallerType = null;
    // This is the last field. Once it is cleared, fragment code that still dereferences any of
    // these views throws NullPointerException.
    target.llSearchInstallerTypeSlide = null;
  }
}
