/*
 * Connects a NewAlarmActivity to the views of its layout: the top bar parts, two count labels and
 * two XRecyclerView lists, one for alarms and one for events. Construction looks up each required
 * view under a root view, checks its type and stores it in the activity's field; unbind sets all
 * those fields back to null. No listeners are attached here.
 */
package com.renbevex.ess.view.activity;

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

public class NewAlarmActivity_ViewBinding implements Unbinder {
  private NewAlarmActivity target;

  @UiThread
  public NewAlarmActivity_ViewBinding(NewAlarmActivity target) {
    // With no root given, the activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAlarmActivity_ViewBinding(NewAlarmActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, with the quoted
    // field name in the message, so a layout that no longer matches fails at binding time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvAlarmNum = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num, "field 'tvAlarmNum'", TextView.class);
    target.tvEventNum = Utils.findRequiredViewAsType(source, R.id.tv_event_num, "field 'tvEventNum'", TextView.class);
    target.rvAlarm = Utils.findRequiredViewAsType(source, R.id.rv_alarm, "field 'rvAlarm'", XRecyclerView.class);
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rvEvent'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAlarmActivity target = this.target;
    // A second unbind on the same binding throws here, since the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvAlarmNum = null;
    target.tvEventNum = null;
    target.rvAlarm = null;
    target.rvEvent = null;
  }
}
