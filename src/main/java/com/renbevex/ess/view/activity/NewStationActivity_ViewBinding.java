/*
 * Looks up the views of the new-station form in a layout and stores them in NewStationActivity's
 * fields. It also wires the iv_choose image so that a tap calls clickDesc on the activity. The
 * constructor fills every field and attaches that one listener. unbind then clears every field and
 * removes the listener through the saved view. unbind may be called only once per binding.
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

import com.cbl.base.view.HexProgressButton;
import com.renbevex.ess.R;
import com.renbevex.ess.widget.AutoLinefeedLayout;
import com.renbevex.ess.widget.HeaderLayout;

public class NewStationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private NewStationActivity target;

  /**
   * Keeps the iv_choose view so that unbind can still remove its click listener after
   * target.ivChoose has been nulled.
   */
  private View view2131296553;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup below fails.
   */
  @UiThread
  public NewStationActivity_ViewBinding(NewStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStationActivity_ViewBinding(final NewStationActivity target, View source) {
    this.target = target;

    // A scratch reference for the one view that needs both a field and a listener.
    View view;
    // Each required lookup throws if source has no view with that id or the view is not of the
    // given class. The quoted string names the field in the error, and the first missing id stops
    // the binding.
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'headLayout'", HeaderLayout.class);
    target.tvAssociatedInstallerLabel = Utils.findRequiredViewAsType(source, R.id.tv_associated_installer_label, "field 'tvAssociatedInstallerLabel'", TextView.class);
    target.tvAssociatedChoose = Utils.findRequiredViewAsType(source, R.id.tv_associated_choose, "field 'tvAssociatedChoose'", TextView.class);
    target.rlAssociatedChoose = Utils.findRequiredViewAsType(source, R.id.rl_associated_choose, "field 'rlAssociatedChoose'", RelativeLayout.class);
    target.llAssociatedInstaller = Utils.findRequiredViewAsType(source, R.id.ll_associated_installer, "field 'llAssociatedInstaller'", LinearLayout.class);
    target.tvNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_name_label, "field 'tvNameLabel'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvTimeZoneLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_zone_label, "field 'tvTimeZoneLabel'", TextView.class);
    target.tvTimeZoneChoose = Utils.findRequiredViewAsType(source, R.id.tv_time_zone_choose, "field 'tvTimeZoneChoose'", TextView.class);
    target.rlTimeZoneChoose = Utils.findRequiredViewAsType(source, R.id.rl_time_zone_choose, "field 'rlTimeZoneChoose'", RelativeLayout.class);
    target.llTimeZone = Utils.findRequiredViewAsType(source, R.id.ll_time_zone, "field 'llTimeZone'", LinearLayout.class);
    target.tvLocationLabel = Utils.findRequiredViewAsType(source, R.id.tv_location_label, "field 'tvLocationLabel'", TextView.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btnLocation, "field 'btnLocation'", HexProgressButton.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvCountryLabel = Utils.findRequiredViewAsType(source, R.id.tv_country_label, "field 'tvCountryLabel'", TextView.class);
    target.tvCountryChoose = Utils.findRequiredViewAsType(source, R.id.tv_country_choose, "field 'tvCountryChoose'", TextView.class);
    target.rlCountryChoose = Utils.findRequiredViewAsType(source, R.id.rl_country_choose, "field 'rlCountryChoose'", RelativeLayout.class);
    target.llCountry = Utils.findRequiredViewAsType(source, R.id.ll_country, "field 'llCountry'", LinearLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // iv_choose is fetched untyped first, so the same View can be cast for ivChoose, saved for
    // unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'clickDesc'");
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    view2131296553 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a quick
    // double tap calls clickDesc once. clickDesc takes no arguments, so the tapped view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDesc();
      }
    });
    target.llRegistWarning = Utils.findRequiredViewAsType(source, R.id.ll_regist_warning, "field 'llRegistWarning'", AutoLinefeedLayout.class);
    target.tvWarningDesc = Utils.findRequiredViewAsType(source, R.id.tv_warning_desc, "field 'tvWarningDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the views can still be nulled
    // below.
    NewStationActivity target = this.target;
    // After the first unbind the field is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLayout = null;
    target.tvAssociatedInstallerLabel = null;
    target.tvAssociatedChoose = null;
    target.rlAssociatedChoose = null;
    target.llAssociatedInstaller = null;
    target.tvNameLabel = null;
    target.etName = null;
    target.llName = null;
    target.tvTimeZoneLabel = null;
    target.tvTimeZoneChoose = null;
    target.rlTimeZoneChoose = null;
    target.llTimeZone = null;
    target.tvLocationLabel = null;
    target.etLocation = null;
    target.btnLocation = null;
    target.llLocation = null;
    target.tvCountryLabel = null;
    target.tvCountryChoose = null;
    target.rlCountryChoose = null;
    target.llCountry = null;
    target.tvNext = null;
    target.ivChoose = null;
    target.llRegistWarning = null;
    target.tvWarningDesc = null;

    // Goes through the saved view because target.ivChoose was nulled above. Removing the listener
    // drops the anonymous class's reference to the activity.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
