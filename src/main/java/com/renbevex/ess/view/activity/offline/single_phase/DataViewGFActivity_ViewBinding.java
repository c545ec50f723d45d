/*
 * Binds the data-view screen's header views, two tab-like TextViews and two XRecyclerView lists
 * into DataViewGFActivity by id, and unbind() nulls the same fields once.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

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

public class DataViewGFActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which makes a repeated unbind() throw.
   */
  private DataViewGFActivity target;

  @UiThread
  public DataViewGFActivity_ViewBinding(DataViewGFActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataViewGFActivity_ViewBinding(DataViewGFActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException that names the field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvRealDataChoose = Utils.findRequiredViewAsType(source, R.id.tv_real_data_choose, "field 'tvRealDataChoose'", TextView.class);
    target.tvElectricityStatisticsChoose = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_choose, "field 'tvElectricityStatisticsChoose'", TextView.class);
    // Both lists must be XRecyclerView instances in the layout, or the cast check fails.
    target.rvReal = Utils.findRequiredViewAsType(source, R.id.rv_real, "field 'rvReal'", XRecyclerView.class);
    target.rvStatistics = Utils.findRequiredViewAsType(source, R.id.rv_statistics, "field 'rvStatistics'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataViewGFActivity target = this.target;
    // Guards against a second unbind() on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above, in the same order.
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
