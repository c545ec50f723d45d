/*
 * Connects DataDetailActivity's view fields to the views in its inflated layout. The constructor
 * looks up each of the 15 ids, checks its type and stores it in the matching field. unbind later
 * nulls those fields, and a second unbind throws.
 */
package com.renbevex.ess.view.activity.single_phrase_online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

/**
 * Binding object that holds the target activity until unbind is called.
 */
public class DataDetailActivity_ViewBinding implements Unbinder {
  private DataDetailActivity target;

  @UiThread
  public DataDetailActivity_ViewBinding(DataDetailActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, which
    // contains the content set by setContentView. The layout must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataDetailActivity_ViewBinding(DataDetailActivity target, View source) {
    // The field names in the messages below are used only in errors that the required lookups
    // raise when an id is missing or has the wrong view type.
    this.target = target;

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
    target.tvRealDataChoose = Utils.findRequiredViewAsType(source, R.id.tv_real_data_choose, "field 'tvRealDataChoose'", TextView.class);
    target.tvElectricityStatisticsChoose = Utils.findRequiredViewAsType(source, R.id.tv_electricity_statistics_choose, "field 'tvElectricityStatisticsChoose'", TextView.class);
    target.llRealTimeData = Utils.findRequiredViewAsType(source, R.id.ll_real_time_data, "field 'llRealTimeData'", LinearLayout.class);
    target.llElectricityStatisticsData = Utils.findRequiredViewAsType(source, R.id.ll_electricity_statistics_data, "field 'llElectricityStatisticsData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields are nulled, so a repeated unbind fails fast with
    // IllegalStateException. The activity's view fields are null afterwards and must not be used.
    DataDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvRealDataChoose = null;
    target.tvElectricityStatisticsChoose = null;
    target.llRealTimeData = null;
    target.llElectricityStatisticsData = null;
  }
}
