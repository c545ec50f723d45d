/*
 * ButterKnife view binding for BlueToothListActivity. The constructor looks up R.id.headLayout in
 * the window's decor view, or in a given source view, and assigns it to the activity's field,
 * failing if it is missing. unbind clears the field and throws when called a second time.
 */
package com.renbevex.ess.view.activity.offline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class BlueToothListActivity_ViewBinding implements Unbinder {
  private BlueToothListActivity target;

  @UiThread
  public BlueToothListActivity_ViewBinding(BlueToothListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueToothListActivity_ViewBinding(BlueToothListActivity target, View source) {
    this.target = target;

    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueToothListActivity target = this.target;
    // The first call nulls target, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
  }
}
