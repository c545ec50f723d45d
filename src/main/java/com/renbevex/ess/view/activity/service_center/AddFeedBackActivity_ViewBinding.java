/*
 * Wires the widgets of a feedback form screen (contact email, phone, area, serial number list,
 * question type list, question description and a confirm button) into fields of
 * AddFeedBackActivity, and later releases them. A constructor looks up each view by resource id
 * under one root view and assigns it to the matching activity field; unbind sets those same fields
 * back to null. The stored target reference is the only state: it is non-null from construction
 * until the first unbind and serves as the guard against a repeat call. The layout must already be
 * inflated before construction, since every lookup is required.
 */
package com.renbevex.ess.view.activity.service_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;

public class AddFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, so a null value here means the
   * bindings were already cleared.
   */
  private AddFeedBackActivity target;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content is
   * reachable; the content view has to be set first or the required lookups find nothing and
   * throw.
   */
  @UiThread
  public AddFeedBackActivity_ViewBinding(AddFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view that contains all the listed ids, for when the views live somewhere
   * other than the decor view.
   */
  @UiThread
  public AddFeedBackActivity_ViewBinding(AddFeedBackActivity target, View source) {
    // Stored before the lookups so unbind can reach the activity later.
    this.target = target;

    // Each lookup searches source for the id and returns it cast to the given class; if the id is
    // absent the Butter Knife helper throws, using the quoted description (here "field 'ivLeft'")
    // to say which field failed, so one missing view in the layout stops the whole binding.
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
    target.tvOrderEmail = Utils.findRequiredViewAsType(source, R.id.tv_order_email, "field 'tvOrderEmail'", TextView.class);
    target.etOrderEmail = Utils.findRequiredViewAsType(source, R.id.et_order_email, "field 'etOrderEmail'", EditText.class);
    target.llOrderEmail = Utils.findRequiredViewAsType(source, R.id.ll_order_email, "field 'llOrderEmail'", LinearLayout.class);
    target.tvOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_phone_number, "field 'tvOrderPhoneNumber'", TextView.class);
    target.etOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_order_phone_number, "field 'etOrderPhoneNumber'", EditText.class);
    target.llOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_phone_number, "field 'llOrderPhoneNumber'", LinearLayout.class);
    target.tvOrderArea = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'tvOrderArea'", TextView.class);
    // The declared class here is TextView, so the activity field only needs to accept a TextView
    // even though its name suggests an edit field.
    target.etOrderArea = Utils.findRequiredViewAsType(source, R.id.et_order_area, "field 'etOrderArea'", TextView.class);
    target.ivDcInputDischargeEndUpVoltageSetting = Utils.findRequiredViewAsType(source, R.id.iv_dc_input_discharge_end_up_voltage_setting, "field 'ivDcInputDischargeEndUpVoltageSetting'", ImageView.class);
    target.rlOrderArea = Utils.findRequiredViewAsType(source, R.id.rl_order_area, "field 'rlOrderArea'", RelativeLayout.class);
    target.llOrderArea = Utils.findRequiredViewAsType(source, R.id.ll_order_area, "field 'llOrderArea'", LinearLayout.class);
    target.llOrderInfoPartMain = Utils.findRequiredViewAsType(source, R.id.ll_order_info_part_main, "field 'llOrderInfoPartMain'", LinearLayout.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvAddSn = Utils.findRequiredViewAsType(source, R.id.tv_add_sn, "field 'tvAddSn'", TextView.class);
    // Both recycler lists are bound as XRecyclerView; the layout must use that class for these ids
    // or the typed lookup fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    target.llOrderProcessPartMain = Utils.findRequiredViewAsType(source, R.id.ll_order_process_part_main, "field 'llOrderProcessPartMain'", LinearLayout.class);
    target.tvOrderQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_order_question_type, "field 'tvOrderQuestionType'", TextView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", XRecyclerView.class);
    target.llOrderQuestionType = Utils.findRequiredViewAsType(source, R.id.ll_order_question_type, "field 'llOrderQuestionType'", LinearLayout.class);
    target.llOrderQuestionTypePartMain = Utils.findRequiredViewAsType(source, R.id.ll_order_question_type_part_main, "field 'llOrderQuestionTypePartMain'", LinearLayout.class);
    target.tvOrderQuestionDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_question_desc, "field 'tvOrderQuestionDesc'", TextView.class);
    target.etOrderQuestionDesc = Utils.findRequiredViewAsType(source, R.id.et_order_question_desc, "field 'etOrderQuestionDesc'", EditText.class);
    target.tvOrderQuestionDescCount = Utils.findRequiredViewAsType(source, R.id.tv_order_question_desc_count, "field 'tvOrderQuestionDescCount'", TextView.class);
    target.llOrderQuestionDesc = Utils.findRequiredViewAsType(source, R.id.ll_order_question_desc, "field 'llOrderQuestionDesc'", LinearLayout.class);
    target.llOrderQuestionDescPartMain = Utils.findRequiredViewAsType(source, R.id.ll_order_question_desc_part_main, "field 'llOrderQuestionDescPartMain'", LinearLayout.class);
    // Last required view; the lookups run top to bottom, so a failure leaves the fields after it
    // unassigned.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  /**
   * Must be called at most once per binding; annotated so subclasses that override it call this
   * version too.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddFeedBackActivity target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding records itself as unbound even though it still
    // holds the activity in a local.
    this.target = null;

    // Nulling each field drops the activity's references to the views; this list mirrors the
    // constructor field for field, so a binding added or removed there needs the same change here.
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
    target.tvOrderEmail = null;
    target.etOrderEmail = null;
    target.llOrderEmail = null;
    target.tvOrderPhoneNumber = null;
    target.etOrderPhoneNumber = null;
    target.llOrderPhoneNumber = null;
    target.tvOrderArea = null;
    target.etOrderArea = null;
    target.ivDcInputDischargeEndUpVoltageSetting = null;
    target.rlOrderArea = null;
    target.llOrderArea = null;
    target.llOrderInfoPartMain = null;
    target.tvOrderSn = null;
    target.tvAddSn = null;
    target.recyclerView = null;
    target.llOrderSn = null;
    target.llOrderProcessPartMain = null;
    target.tvOrderQuestionType = null;
    target.recyclerView2 = null;
    target.llOrderQuestionType = null;
    target.llOrderQuestionTypePartMain = null;
    target.tvOrderQuestionDesc = null;
    target.etOrderQuestionDesc = null;
    target.tvOrderQuestionDescCount = null;
    target.llOrderQuestionDesc = null;
    target.llOrderQuestionDescPartMain = null;
    // After this the activity's view fields are all null, so any code that touches them after
    // unbind must allow for null.
    target.tvConfirm = null;
  }
}
