/*
 * Connects the views of ChooseSnNumberActivity's layout to its fields, and later detaches them.
 * The two-argument constructor finds each id under a root view, casts the view to the field's type
 * and stores it on the activity. The one-argument form uses the activity window's decor view as
 * that root. unbind clears every field the constructor set, so the activity keeps no view
 * references after teardown, and it may run only once per binding.
 */
package com.renbevex.ess.view.activity.service_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;

/**
 * The activity is held only until unbind; a null target marks this binding as already released.
 */
public class ChooseSnNumberActivity_ViewBinding implements Unbinder {
  private ChooseSnNumberActivity target;

  @UiThread
  public ChooseSnNumberActivity_ViewBinding(ChooseSnNumberActivity target) {
    // With the decor view as root, the search covers the whole window, so the activity's content
    // view must already be set before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSnNumberActivity_ViewBinding(ChooseSnNumberActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the source tree or the
    // view has the wrong type; the quoted field text names the field in that error. The lookups
    // are independent of each other, so their order does not matter.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRightAdd = Utils.findRequiredViewAsType(source, R.id.iv_right_add, "field 'ivRightAdd'", ImageView.class);
    target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.iv_right_action, "field 'ivRightAction'", ImageView.class);
    target.ivRightAlarm = Utils.findRequiredViewAsType(source, R.id.iv_right_alarm, "field 'ivRightAlarm'", ImageView.class);
    target.ivRightPoint = Utils.findRequiredViewAsType(source, R.id.iv_right_point, "field 'ivRightPoint'", ImageView.class);
    target.ivRightSetting = Utils.findRequiredViewAsType(source, R.id.iv_right_setting, "field 'ivRightSetting'", ImageView.class);
    target.llTopRight = Utils.findRequiredViewAsType(source, R.id.ll_top_right, "field 'llTopRight'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvLocalSearchType = Utils.findRequiredViewAsType(source, R.id.tv_local_search_type, "field 'tvLocalSearchType'", TextView.class);
    target.llLocalSearchType = Utils.findRequiredViewAsType(source, R.id.ll_local_search_type, "field 'llLocalSearchType'", LinearLayout.class);
    target.etStationSearch = Utils.findRequiredViewAsType(source, R.id.et_station_search, "field 'etStationSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.llStationSearch = Utils.findRequiredViewAsType(source, R.id.ll_station_search, "field 'llStationSearch'", LinearLayout.class);
    target.llStationSearchMain = Utils.findRequiredViewAsType(source, R.id.ll_station_search_main, "field 'llStationSearchMain'", LinearLayout.class);
    // rvSn is typed as the library's XRecyclerView, so the view with id rv_sn must be that class
    // or a subclass, or the cast inside the lookup fails.
    target.rvSn = Utils.findRequiredViewAsType(source, R.id.rv_sn, "field 'rvSn'", XRecyclerView.class);
    target.tvSiteNameChoose = Utils.findRequiredViewAsType(source, R.id.tv_site_name_choose, "field 'tvSiteNameChoose'", TextView.class);
    target.llSiteNameChoose = Utils.findRequiredViewAsType(source, R.id.ll_site_name_choose, "field 'llSiteNameChoose'", LinearLayout.class);
    target.tvSnNameChoose = Utils.findRequiredViewAsType(source, R.id.tv_sn_name_choose, "field 'tvSnNameChoose'", TextView.class);
    target.llSnNameChoose = Utils.findRequiredViewAsType(source, R.id.ll_sn_name_choose, "field 'llSnNameChoose'", LinearLayout.class);
    target.llSearchTypeChoose = Utils.findRequiredViewAsType(source, R.id.ll_search_type_choose, "field 'llSearchTypeChoose'", LinearLayout.class);
    target.ivAllChoose = Utils.findRequiredViewAsType(source, R.id.iv_all_choose, "field 'ivAllChoose'", ImageView.class);
    target.tvAllChoose = Utils.findRequiredViewAsType(source, R.id.tv_all_choose, "field 'tvAllChoose'", TextView.class);
    target.llAllChoose = Utils.findRequiredViewAsType(source, R.id.ll_all_choose, "field 'llAllChoose'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the binding is marked
    // released first and the nulling below still has an object to work on. A second call finds
    // null and throws.
    ChooseSnNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments mirror the constructor's field for field; a field added there must also be
    // cleared here, or the activity keeps that view after unbinding.
    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.ivRightAdd = null;
    target.ivRightAction = null;
    target.ivRightAlarm = null;
    target.ivRightPoint = null;
    target.ivRightSetting = null;
    target.llTopRight = null;
    target.llTop = null;
    target.tvLocalSearchType = null;
    target.llLocalSearchType = null;
    target.etStationSearch = null;
    target.ivClear = null;
    target.ivSearch = null;
    target.llStationSearch = null;
    target.llStationSearchMain = null;
    target.rvSn = null;
    target.tvSiteNameChoose = null;
    target.llSiteNameChoose = null;
    target.tvSnNameChoose = null;
    target.llSnNameChoose = null;
    target.llSearchTypeChoose = null;
    target.ivAllChoose = null;
    target.tvAllChoose = null;
    target.llAllChoose = null;
  }
}
