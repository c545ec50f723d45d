/*
 * Connects a NewPartIndexActivity to the views of its layout: the top bar, the NoScrollViewPager
 * and, for each of the four tabs, an icon, a label and a container. Construction looks up each
 * required view under a root view, checks its type and stores it in the activity's field. unbind
 * sets all those fields back to null and can run once per binding. No listeners are attached here;
 * the activity wires its tab clicks itself in initView.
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

import com.renbevex.ess.R;
import com.renbevex.ess.widget.NoScrollViewPager;

public class NewPartIndexActivity_ViewBinding implements Unbinder {
  private NewPartIndexActivity target;

  @UiThread
  public NewPartIndexActivity_ViewBinding(NewPartIndexActivity target) {
    // With no root given, the activity window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPartIndexActivity_ViewBinding(NewPartIndexActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view is of another type,
    // naming the quoted field, so a mismatch between layout and activity shows up at binding time.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The pager must be a NoScrollViewPager, matching the type the activity declares for vp.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.iv_overview = Utils.findRequiredViewAsType(source, R.id.iv_overview, "field 'iv_overview'", ImageView.class);
    target.tv_overview = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'tv_overview'", TextView.class);
    target.ll_overview = Utils.findRequiredViewAsType(source, R.id.ll_overview, "field 'll_overview'", LinearLayout.class);
    target.iv_list = Utils.findRequiredViewAsType(source, R.id.iv_list, "field 'iv_list'", ImageView.class);
    target.tv_list = Utils.findRequiredViewAsType(source, R.id.tv_list, "field 'tv_list'", TextView.class);
    target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPartIndexActivity target = this.target;
    // A second unbind on the same binding throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.vp = null;
    target.iv_overview = null;
    target.tv_overview = null;
    target.ll_overview = null;
    target.iv_list = null;
    target.tv_list = null;
    target.ll_list = null;
    target.iv_setting = null;
    target.tv_setting = null;
    target.ll_setting = null;
    target.ivService = null;
    target.tvService = null;
    target.llService = null;
  }
}
