/*
 * Binds the header and the single XRecyclerView list of an AdvancedSettingActivity by id. unbind
 * clears both fields and drops the activity reference, so a second unbind throws.
 */
package com.renbevex.ess.view.activity.offline.single_phase;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class AdvancedSettingActivity_ViewBinding implements Unbinder {
  private AdvancedSettingActivity target;

  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedSettingActivity_ViewBinding(AdvancedSettingActivity target, View source) {
    this.target = target;

    target.hlSinglePhase = Utils.findRequiredViewAsType(source, R.id.hl_single_phase, "field 'hlSinglePhase'", HeaderLayout.class);
    // The id and field are spelled rv_adcances and rvAdcances. The layout and the activity must
    // use these exact spellings, or the lookup finds no view and throws.
    target.rvAdcances = Utils.findRequiredViewAsType(source, R.id.rv_adcances, "field 'rvAdcances'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hlSinglePhase = null;
    target.rvAdcances = null;
  }
}
