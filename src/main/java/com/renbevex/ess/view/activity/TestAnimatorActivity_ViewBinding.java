/*
 * Binds TestAnimatorActivity's single image field to its layout view and clears that field on
 * unbind, which may run only once.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class TestAnimatorActivity_ViewBinding implements Unbinder {
  private TestAnimatorActivity target;

  @UiThread
  public TestAnimatorActivity_ViewBinding(TestAnimatorActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestAnimatorActivity_ViewBinding(TestAnimatorActivity target, View source) {
    this.target = target;

    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestAnimatorActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTest = null;
  }
}
