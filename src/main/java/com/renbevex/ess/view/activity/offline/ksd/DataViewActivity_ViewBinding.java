/*
 * Binds nine view fields of a DataViewActivity by id under a root view, two of them XRecyclerView
 * lists, and clears them again in unbind. Construct it after the layout exists and unbind only
 * once, since a second call throws.
 */
package com.renbevex.ess.view.activity.offline.ksd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;

public class DataViewActivity_ViewBinding implements Unbinder {
  private DataViewActivity target;

  @UiThread
  public DataViewActivity_ViewBinding(DataViewActivity target) {
    // Searches the activity's full window content, so every id below must be present once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataViewActivity_ViewBinding(DataViewActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvRealDataChoose = Utils.findRequiredViewAsType(source, R.id.tv_real_data_choose, "field 'tvRealDataChoose'", TextView.class);
    target.tvElectricityStatisticsChoose = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_choose, "field 'tvElectricityStatisticsChoose'", TextView.class);
    // XRecyclerView comes from an imported library. The view found must be that class or a
    // subclass, otherwise the lookup throws.
    target.rvReal = Utils.findRequiredViewAsType(source, R.id.rv_real, "field 'rvReal'", XRecyclerView.class);
    target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics, "field 'rvStatistics'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataViewActivity target = this.target;
    // The first unbind cleared target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvRealDataChoose = null;
    target.tvElectricityStatisticsChoose = null;
    target.rvReal = null;
    target.rvStatistics = null;
  }
}
