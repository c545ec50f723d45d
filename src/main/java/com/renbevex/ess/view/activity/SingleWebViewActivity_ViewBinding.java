/*
 * Fills SingleWebViewActivity's webView and headLayout from the activity's view tree and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must be set before it runs.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;
import com.renbevex.ess.widget.HeaderLayout;

public class SingleWebViewActivity_ViewBinding implements Unbinder {
  private SingleWebViewActivity target;

  @UiThread
  public SingleWebViewActivity_ViewBinding(SingleWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleWebViewActivity_ViewBinding(SingleWebViewActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws, with the quoted
    // field name in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleWebViewActivity target = this.target;
    // Unbind works only once: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.headLayout = null;
  }
}
