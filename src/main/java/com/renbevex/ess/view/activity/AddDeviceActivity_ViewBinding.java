/*
 * Looks up the add-device screen's views by id, stores each one in a field of the activity, and
 * routes clicks on three of them to the activity's handlers. The constructor must run once before
 * those fields are used, and unbind undoes all of it. After unbind, every bound field is null and
 * the three click views no longer hold listeners. Calling unbind a second time throws.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class AddDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. Setting it to null in unbind is what marks the
   * bindings as cleared.
   */
  private AddDeviceActivity target;

  /**
   * Only the three views that get click listeners are also kept here, so unbind can detach those
   * listeners after the activity's own fields are nulled.
   */
  private View ivLeftView;
  private View ivSaomaView;
  private View tvNextStepView;

  @UiThread
  public AddDeviceActivity_ViewBinding(AddDeviceActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeviceActivity_ViewBinding(final AddDeviceActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first so the same reference can be cast into the field, stored
    // here and given a listener. The description string only appears in the exception thrown when
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'clickFinish'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive before the previous click
    // has been handled, so a quick double tap calls clickFinish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFinish();
      }
    });
    // Each required lookup throws if the id is absent from the layout or the view is not of the
    // given class, so a layout change that drops or retypes one of these ids fails here rather
    // than later.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivLineOne = Utils.findRequiredViewAsType(source, R.id.iv_line_one, "field 'ivLineOne'", ImageView.class);
    target.ivStepOne = Utils.findRequiredViewAsType(source, R.id.iv_step_one, "field 'ivStepOne'", ImageView.class);
    target.tvStepOne = Utils.findRequiredViewAsType(source, R.id.tv_step_one, "field 'tvStepOne'", TextView.class);
    target.llStepOne = Utils.findRequiredViewAsType(source, R.id.ll_step_one, "field 'llStepOne'", LinearLayout.class);
    target.ivLineTwo = Utils.findRequiredViewAsType(source, R.id.iv_line_two, "field 'ivLineTwo'", ImageView.class);
    target.ivStepTwo = Utils.findRequiredViewAsType(source, R.id.iv_step_two, "field 'ivStepTwo'", ImageView.class);
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
    target.llStepTwo = Utils.findRequiredViewAsType(source, R.id.ll_step_two, "field 'llStepTwo'", LinearLayout.class);
    target.ivLineThree = Utils.findRequiredViewAsType(source, R.id.iv_line_three, "field 'ivLineThree'", ImageView.class);
    // Same pattern as the back button: field, stored view and debounced listener that forwards to
    // clickGotoSaoMa.
    view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'ivSaoma' and method 'clickGotoSaoMa'");
    target.ivSaoma = Utils.castView(view, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    ivSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGotoSaoMa();
      }
    });
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.llDeviceName = Utils.findRequiredViewAsType(source, R.id.ll_device_name, "field 'llDeviceName'", LinearLayout.class);
    target.llInverterMain = Utils.findRequiredViewAsType(source, R.id.ll_inverter_main, "field 'llInverterMain'", LinearLayout.class);
    target.etLoggerSb = Utils.findRequiredViewAsType(source, R.id.et_logger_sb, "field 'etLoggerSb'", EditText.class);
    target.ivLoggerSaoma = Utils.findRequiredViewAsType(source, R.id.iv_logger_saoma, "field 'ivLoggerSaoma'", ImageView.class);
    target.llLoggerMain = Utils.findRequiredViewAsType(source, R.id.ll_logger_main, "field 'llLoggerMain'", LinearLayout.class);
    // The next-step view gets the same treatment, so every tap funnels into clickNext.
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'clickNext'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
    target.etInverterSn = Utils.findRequiredViewAsType(source, R.id.et_inverter_sn, "field 'etInverterSn'", EditText.class);
    target.etDeviceName = Utils.findRequiredViewAsType(source, R.id.et_device_name, "field 'etDeviceName'", EditText.class);
    target.tvProductTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_type_label, "field 'tvProductTypeLabel'", TextView.class);
    target.tvProductTypeChoose = Utils.findRequiredViewAsType(source, R.id.tv_product_type_choose, "field 'tvProductTypeChoose'", TextView.class);
    target.rlProductTypeChoose = Utils.findRequiredViewAsType(source, R.id.rl_product_type_choose, "field 'rlProductTypeChoose'", RelativeLayout.class);
    target.llProductType = Utils.findRequiredViewAsType(source, R.id.ll_product_type, "field 'llProductType'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released even before the field nulling below
    // finishes.
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.ivLineOne = null;
    target.ivStepOne = null;
    target.tvStepOne = null;
    target.llStepOne = null;
    target.ivLineTwo = null;
    target.ivStepTwo = null;
    target.tvStepTwo = null;
    target.llStepTwo = null;
    target.ivLineThree = null;
    target.ivSaoma = null;
    target.tvDeviceType = null;
    target.llDeviceName = null;
    target.llInverterMain = null;
    target.etLoggerSb = null;
    target.ivLoggerSaoma = null;
    target.llLoggerMain = null;
    target.tvNextStep = null;
    target.etInverterSn = null;
    target.etDeviceName = null;
    target.tvProductTypeLabel = null;
    target.tvProductTypeChoose = null;
    target.rlProductTypeChoose = null;
    target.llProductType = null;

    // Removing the anonymous listeners matters because each one captures target, so the views
    // would otherwise keep the activity reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivSaomaView.setOnClickListener(null);
    ivSaomaView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
