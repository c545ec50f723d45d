/*
 * Finds each view of the order-detail screen by resource id and stores it in the matching field of
 * an OrderDetailActivity, then nulls those fields again when unbind is called. The one-argument
 * constructor passes the activity's window decor view to the two-argument constructor, which does
 * all the lookups. The binding keeps its activity in one field, and that field is its only state:
 * it is set while the views are bound and null once they are cleared. unbind may run once, after
 * construction; a second call throws.
 */
package com.renbevex.ess.view.activity.service_center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.widget.RatingBar;

/**
 * Implements Butter Knife's Unbinder, so the activity can keep this object and release its view
 * references with a single unbind call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone, and
   * unbind uses that as its guard.
   */
  private OrderDetailActivity target;

  /**
   * Call this only after the activity's content view is set; otherwise the decor view holds none
   * of these ids and the first required lookup fails.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout can
    // be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The views may come from any root view, not just the window, as long as every id below exists
   * somewhere under source.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Stored before any lookup, so unbind has a target even after a partial bind. But a failed
    // lookup throws out of this constructor, and the caller then gets no binding object to unbind.
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing id
    // or a wrong type throws, and the quoted field name is used only to build that error message.
    // The lookups from here through the top-bar containers fill the title-bar views.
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
    // The order-info section starts here. Most rows repeat a pattern of label TextView, value
    // EditText and enclosing LinearLayout, so a new row needs all three ids in the layout and
    // three matching lines in unbind.
    target.ivOrderInfoPart = Utils.findRequiredViewAsType(source, R.id.iv_order_info_part, "field 'ivOrderInfoPart'", ImageView.class);
    target.rlOrderInfoPart = Utils.findRequiredViewAsType(source, R.id.rl_order_info_part, "field 'rlOrderInfoPart'", RelativeLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llOrderNumber'", LinearLayout.class);
    target.tvOrderApplicant = Utils.findRequiredViewAsType(source, R.id.tv_order_applicant, "field 'tvOrderApplicant'", TextView.class);
    target.etOrderApplicant = Utils.findRequiredViewAsType(source, R.id.et_order_applicant, "field 'etOrderApplicant'", EditText.class);
    target.llOrderApplicant = Utils.findRequiredViewAsType(source, R.id.ll_order_applicant, "field 'llOrderApplicant'", LinearLayout.class);
    target.tvOrderApplicationTime = Utils.findRequiredViewAsType(source, R.id.tv_order_application_time, "field 'tvOrderApplicationTime'", TextView.class);
    target.etOrderApplicationTime = Utils.findRequiredViewAsType(source, R.id.et_order_application_time, "field 'etOrderApplicationTime'", EditText.class);
    target.llOrderApplicationTime = Utils.findRequiredViewAsType(source, R.id.ll_order_application_time, "field 'llOrderApplicationTime'", LinearLayout.class);
    target.tvOrderEmail = Utils.findRequiredViewAsType(source, R.id.tv_order_email, "field 'tvOrderEmail'", TextView.class);
    target.etOrderEmail = Utils.findRequiredViewAsType(source, R.id.et_order_email, "field 'etOrderEmail'", EditText.class);
    target.llOrderEmail = Utils.findRequiredViewAsType(source, R.id.ll_order_email, "field 'llOrderEmail'", LinearLayout.class);
    target.tvOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_phone_number, "field 'tvOrderPhoneNumber'", TextView.class);
    target.etOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_order_phone_number, "field 'etOrderPhoneNumber'", EditText.class);
    target.llOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_phone_number, "field 'llOrderPhoneNumber'", LinearLayout.class);
    target.tvOrderArea = Utils.findRequiredViewAsType(source, R.id.tv_order_area, "field 'tvOrderArea'", TextView.class);
    target.etOrderArea = Utils.findRequiredViewAsType(source, R.id.et_order_area, "field 'etOrderArea'", EditText.class);
    target.llOrderArea = Utils.findRequiredViewAsType(source, R.id.ll_order_area, "field 'llOrderArea'", LinearLayout.class);
    // The sn row does not follow the pattern: its label is followed by an XRecyclerView, not an
    // EditText.
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    // The id is the camel-case recyclerView, not the underscore style used everywhere else, so a
    // rename in the layout must keep this exact spelling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'llOrderSn'", LinearLayout.class);
    // The problem-type row shows its value in a second TextView, not an EditText, so code reading
    // the value must treat it as a TextView.
    target.tvOrderProblemType = Utils.findRequiredViewAsType(source, R.id.tv_order_problem_type, "field 'tvOrderProblemType'", TextView.class);
    target.tvOrderProblemTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_order_problem_type_value, "field 'tvOrderProblemTypeValue'", TextView.class);
    target.llOrderProblemType = Utils.findRequiredViewAsType(source, R.id.ll_order_problem_type, "field 'llOrderProblemType'", LinearLayout.class);
    target.tvOrderQuestionDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_question_desc, "field 'tvOrderQuestionDesc'", TextView.class);
    target.etOrderQuestionDesc = Utils.findRequiredViewAsType(source, R.id.et_order_question_desc, "field 'etOrderQuestionDesc'", EditText.class);
    target.llOrderQuestionDesc = Utils.findRequiredViewAsType(source, R.id.ll_order_question_desc, "field 'llOrderQuestionDesc'", LinearLayout.class);
    target.llOrderInfoPartMain = Utils.findRequiredViewAsType(source, R.id.ll_order_info_part_main, "field 'llOrderInfoPartMain'", LinearLayout.class);
    // Process section: a header image and header layout, then a container, then the section's main
    // layout. The container is bound empty here, so anything shown in it must be added by other
    // code.
    target.ivOrderProcessPart = Utils.findRequiredViewAsType(source, R.id.iv_order_process_part, "field 'ivOrderProcessPart'", ImageView.class);
    target.rlOrderProcessPart = Utils.findRequiredViewAsType(source, R.id.rl_order_process_part, "field 'rlOrderProcessPart'", RelativeLayout.class);
    target.llProcess = Utils.findRequiredViewAsType(source, R.id.ll_process, "field 'llProcess'", LinearLayout.class);
    target.llOrderProcessPartMain = Utils.findRequiredViewAsType(source, R.id.ll_order_process_part_main, "field 'llOrderProcessPartMain'", LinearLayout.class);
    // Evaluation section: a header, then a point row and a remark row. The remark row also binds a
    // TextView bound as the remark count.
    target.ivOrderEvaluationPart = Utils.findRequiredViewAsType(source, R.id.iv_order_evaluation_part, "field 'ivOrderEvaluationPart'", ImageView.class);
    target.rlOrderEvaluationPart = Utils.findRequiredViewAsType(source, R.id.rl_order_evaluation_part, "field 'rlOrderEvaluationPart'", RelativeLayout.class);
    target.tvOrderEvaluationPoint = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_point, "field 'tvOrderEvaluationPoint'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.llOrderEvaluationPoint = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluation_point, "field 'llOrderEvaluationPoint'", LinearLayout.class);
    target.tvOrderEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_remark, "field 'tvOrderEvaluationRemark'", TextView.class);
    target.etOrderEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.et_order_evaluation_remark, "field 'etOrderEvaluationRemark'", EditText.class);
    target.tvOrderEvaluationRemarkCount = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_remark_count, "field 'tvOrderEvaluationRemarkCount'", TextView.class);
    target.llOrderEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluation_remark, "field 'llOrderEvaluationRemark'", LinearLayout.class);
    target.llOrderEvaluationPartMain = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluation_part_main, "field 'llOrderEvaluationPartMain'", LinearLayout.class);
    // The last lookups bind the two bottom TextViews and the outer ScrollView. They are
    // independent of the sections above, so their order here does not affect the result.
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.scrollview01 = Utils.findRequiredViewAsType(source, R.id.scrollview01, "field 'scrollview01'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the lines below can still reach the
    // activity after this.target is nulled.
    OrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding stops holding the activity even though the view
    // fields are released one by one afterwards.
    this.target = null;

    // Every field the constructor assigned is set back to null here, which lets the old view tree
    // be collected while the activity lives on. Any field added to the constructor needs a
    // matching line in this list.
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
    target.ivOrderInfoPart = null;
    target.rlOrderInfoPart = null;
    target.tvOrderNumber = null;
    target.etOrderNumber = null;
    target.llOrderNumber = null;
    target.tvOrderApplicant = null;
    target.etOrderApplicant = null;
    target.llOrderApplicant = null;
    target.tvOrderApplicationTime = null;
    target.etOrderApplicationTime = null;
    target.llOrderApplicationTime = null;
    target.tvOrderEmail = null;
    target.etOrderEmail = null;
    target.llOrderEmail = null;
    target.tvOrderPhoneNumber = null;
    target.etOrderPhoneNumber = null;
    target.llOrderPhoneNumber = null;
    target.tvOrderArea = null;
    target.etOrderArea = null;
    target.llOrderArea = null;
    target.tvOrderSn = null;
    target.recyclerView = null;
    target.llOrderSn = null;
    target.tvOrderProblemType = null;
    target.tvOrderProblemTypeValue = null;
    target.llOrderProblemType = null;
    target.tvOrderQuestionDesc = null;
    target.etOrderQuestionDesc = null;
    target.llOrderQuestionDesc = null;
    target.llOrderInfoPartMain = null;
    target.ivOrderProcessPart = null;
    target.rlOrderProcessPart = null;
    target.llProcess = null;
    target.llOrderProcessPartMain = null;
    target.ivOrderEvaluationPart = null;
    target.rlOrderEvaluationPart = null;
    target.tvOrderEvaluationPoint = null;
    target.rb = null;
    target.llOrderEvaluationPoint = null;
    target.tvOrderEvaluationRemark = null;
    target.etOrderEvaluationRemark = null;
    target.tvOrderEvaluationRemarkCount = null;
    target.llOrderEvaluationRemark = null;
    target.llOrderEvaluationPartMain = null;
    target.tvConfirm = null;
    target.tvPingjia = null;
    target.scrollview01 = null;
  }
}
