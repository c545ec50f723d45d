/*
 * Wires a rate-setting screen's views into its activity's fields with Butter Knife and releases
 * them again. A constructor looks up all 37 views by resource id under a root view, casts each one
 * and stores it in the activity. Calling unbind afterwards sets every one of those fields to null.
 * The binding keeps the activity in its own field, and unbind treats a null there as proof that it
 * has already run. So a binding can be unbound exactly once, and only after a constructor has run.
 */
package com.renbevex.ess.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renbevex.ess.R;

public class RateSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which nulls it to record that the
   * bindings are cleared.
   */
  private RateSettingActivity target;

  /**
   * Lets an activity be bound straight after its content view is set, without passing a root view
   * in.
   */
  @UiThread
  public RateSettingActivity_ViewBinding(RateSettingActivity target) {
    // The window's decor view is the top of the activity's view hierarchy. Searching from it finds
    // views set through setContentView as well as any window decoration around them.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RateSettingActivity_ViewBinding(RateSettingActivity target, View source) {
    // Stored before the lookups so unbind can later reach the same activity and clear what was
    // assigned here.
    this.target = target;

    // Each lookup searches beneath source for the id and casts the result to the given class. A
    // missing id or a view of the wrong type throws an exception whose message uses the quoted
    // field description. A layout lacking any one of these ids therefore makes binding fail at
    // once, not later with a null field.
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
    // From here the lookups cover the form's own rows, each pairing a label, a chosen-value text
    // and a tappable container. The lookups are independent, so their order carries no meaning. A
    // new field needs both a lookup here and a matching null assignment in unbind.
    target.tvCurrencyLabel = Utils.findRequiredViewAsType(source, R.id.tv_currency_label, "field 'tvCurrencyLabel'", TextView.class);
    target.tvCurrencyChoose = Utils.findRequiredViewAsType(source, R.id.tv_currency_choose, "field 'tvCurrencyChoose'", TextView.class);
    target.rlCurrencyChoose = Utils.findRequiredViewAsType(source, R.id.rl_currency_choose, "field 'rlCurrencyChoose'", RelativeLayout.class);
    target.tvOwnerCountryLabel = Utils.findRequiredViewAsType(source, R.id.tv_owner_country_label, "field 'tvOwnerCountryLabel'", TextView.class);
    target.tvOwnerCountryChoose = Utils.findRequiredViewAsType(source, R.id.tv_owner_country_choose, "field 'tvOwnerCountryChoose'", TextView.class);
    target.rlOwnerCountryChoose = Utils.findRequiredViewAsType(source, R.id.rl_owner_country_choose, "field 'rlOwnerCountryChoose'", RelativeLayout.class);
    target.tvOwnerInformationLabel = Utils.findRequiredViewAsType(source, R.id.tv_owner_information_label, "field 'tvOwnerInformationLabel'", TextView.class);
    target.tvOwnerInformationChoose = Utils.findRequiredViewAsType(source, R.id.tv_owner_information_choose, "field 'tvOwnerInformationChoose'", TextView.class);
    target.ivOwnerInformationChoose = Utils.findRequiredViewAsType(source, R.id.iv_owner_information_choose, "field 'ivOwnerInformationChoose'", ImageView.class);
    target.rlOwnerInformationChoose = Utils.findRequiredViewAsType(source, R.id.rl_owner_information_choose, "field 'rlOwnerInformationChoose'", RelativeLayout.class);
    // Image views next to the two tariff lists. Each list has a title row, a content layout and an
    // outer layout bound separately, so code can reach each level of nesting.
    target.ivAddViewOne = Utils.findRequiredViewAsType(source, R.id.iv_add_view_one, "field 'ivAddViewOne'", ImageView.class);
    target.tvFeedinStartTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_feedin_start_time_label, "field 'tvFeedinStartTimeLabel'", TextView.class);
    target.tvFeedinStopTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_feedin_stop_time_label, "field 'tvFeedinStopTimeLabel'", TextView.class);
    target.tvFeedinPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_feedin_price_label, "field 'tvFeedinPriceLabel'", TextView.class);
    target.llFeedinTitle = Utils.findRequiredViewAsType(source, R.id.ll_feedin_title, "field 'llFeedinTitle'", LinearLayout.class);
    target.llFeedinTariffContent = Utils.findRequiredViewAsType(source, R.id.ll_feedin_tariff_content, "field 'llFeedinTariffContent'", LinearLayout.class);
    target.llFeedinTariff = Utils.findRequiredViewAsType(source, R.id.ll_feedin_tariff, "field 'llFeedinTariff'", LinearLayout.class);
    target.ivAddViewTwo = Utils.findRequiredViewAsType(source, R.id.iv_add_view_two, "field 'ivAddViewTwo'", ImageView.class);
    target.tvSelfuseStartTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_selfuse_start_time_label, "field 'tvSelfuseStartTimeLabel'", TextView.class);
    target.tvSelfuseStopTimeLabel = Utils.findRequiredViewAsType(source, R.id.tv_selfuse_stop_time_label, "field 'tvSelfuseStopTimeLabel'", TextView.class);
    target.tvSelfusePriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_selfuse_price_label, "field 'tvSelfusePriceLabel'", TextView.class);
    target.llSelfuseTitle = Utils.findRequiredViewAsType(source, R.id.ll_selfuse_title, "field 'llSelfuseTitle'", LinearLayout.class);
    target.llSelfuseTariffContent = Utils.findRequiredViewAsType(source, R.id.ll_selfuse_tariff_content, "field 'llSelfuseTariffContent'", LinearLayout.class);
    target.llSelfuseTariff = Utils.findRequiredViewAsType(source, R.id.ll_selfuse_tariff, "field 'llSelfuseTariff'", LinearLayout.class);
    // The last two lookups bind the text views at the bottom of the form.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  /**
   * Must run on the UI thread, and overriding methods must call this one because of CallSuper. A
   * second call throws IllegalStateException, because the first call has already cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    RateSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the null check above, even if the
    // activity's fields are rebound another way.
    this.target = null;

    // Nulls each field assigned in the constructor, 37 in total and in the same order. Afterwards
    // the activity no longer holds these views, and any code that reads the fields gets null.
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
    target.tvCurrencyLabel = null;
    target.tvCurrencyChoose = null;
    target.rlCurrencyChoose = null;
    target.tvOwnerCountryLabel = null;
    target.tvOwnerCountryChoose = null;
    target.rlOwnerCountryChoose = null;
    target.tvOwnerInformationLabel = null;
    target.tvOwnerInformationChoose = null;
    target.ivOwnerInformationChoose = null;
    target.rlOwnerInformationChoose = null;
    target.ivAddViewOne = null;
    target.tvFeedinStartTimeLabel = null;
    target.tvFeedinStopTimeLabel = null;
    target.tvFeedinPriceLabel = null;
    target.llFeedinTitle = null;
    target.llFeedinTariffContent = null;
    target.llFeedinTariff = null;
    target.ivAddViewTwo = null;
    target.tvSelfuseStartTimeLabel = null;
    target.tvSelfuseStopTimeLabel = null;
    target.tvSelfusePriceLabel = null;
    target.llSelfuseTitle = null;
    target.llSelfuseTariffContent = null;
    target.llSelfuseTariff = null;
    target.tvNext = null;
    target.tvConfirm = null;
  }
}
