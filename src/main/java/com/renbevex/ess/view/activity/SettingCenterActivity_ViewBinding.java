/*
 * Connects a SettingCenterActivity to its layout. The constructor finds eleven views by id and
 * stores them in the activity's fields. It also gives three rows click handlers that call the
 * activity's inverter-command, parameter-setting and device-information methods. Those three rows
 * are kept here as well, so unbind can detach their listeners. unbind nulls every view field and
 * listener, and it may run only once.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class SettingCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingCenterActivity target;

  /**
   * Inverter-commands row, held only so unbind can remove its listener; the next two fields do the
   * same for the parameter-settings and device-information rows.
   */
  private View view2131296901;

  private View view2131297017;

  private View view2131296824;

  @UiThread
  public SettingCenterActivity_ViewBinding(SettingCenterActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingCenterActivity_ViewBinding(final SettingCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvInverterCommands = Utils.findRequiredViewAsType(source, R.id.tv_inverter_commands, "field 'tvInverterCommands'", TextView.class);
    // Fetched as a plain View so one reference can be cast into the activity field, cached for
    // unbind and given a listener; a missing id throws with the quoted description in the message.
    view = Utils.findRequiredView(source, R.id.ll_inverter_commands, "field 'llInverterCommands' and method 'clickInverterCommands'");
    target.llInverterCommands = Utils.castView(view, R.id.ll_inverter_commands, "field 'llInverterCommands'", LinearLayout.class);
    view2131296901 = view;
    // The debouncing listener ignores further clicks until the next frame after an accepted one,
    // so a fast double tap calls clickInverterCommands only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickInverterCommands();
      }
    });
    target.tvParameterSettings = Utils.findRequiredViewAsType(source, R.id.tv_parameter_settings, "field 'tvParameterSettings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_parameter_settings, "field 'llParameterSettings' and method 'clickParameterSetting'");
    target.llParameterSettings = Utils.castView(view, R.id.ll_parameter_settings, "field 'llParameterSettings'", LinearLayout.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickParameterSetting();
      }
    });
    target.tvDeviceInformation = Utils.findRequiredViewAsType(source, R.id.tv_device_information, "field 'tvDeviceInformation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_device_information, "field 'llDeviceInformation' and method 'clickDeviceInformation'");
    target.llDeviceInformation = Utils.castView(view, R.id.ll_device_information, "field 'llDeviceInformation'", LinearLayout.class);
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeviceInformation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingCenterActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from calling
    // setOnClickListener on the row fields that were nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvCenter = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llTop = null;
    target.tvInverterCommands = null;
    target.llInverterCommands = null;
    target.tvParameterSettings = null;
    target.llParameterSettings = null;
    target.tvDeviceInformation = null;
    target.llDeviceInformation = null;

    // Clearing the listeners means the rows no longer reference the activity through the anonymous
    // handlers.
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
