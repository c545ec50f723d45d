/*
 * Connects the views of EvaluationActivity's layout to its fields, and later detaches them. The
 * two-argument constructor finds each id under a root view, casts the view to the field's type and
 * assigns it to the activity. The one-argument form uses the window's decor view as that root.
 * unbind nulls the same fields and may run only once, because a second call throws.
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

import com.renbevex.ess.R;
import com.renbevex.ess.widget.RatingBar;

/**
 * The target reference marks the binding as live; unbind sets it to null, and that null is what
 * detects a repeated unbind.
 */
public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // The decor view covers the whole window, so the activity's content view must be set first, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing or the view cannot be cast
    // to the requested type; the quoted text names the field in the message.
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
    target.tvOrderIdLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_id_label, "field 'tvOrderIdLabel'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rlOrderId = Utils.findRequiredViewAsType(source, R.id.rl_order_id, "field 'rlOrderId'", RelativeLayout.class);
    target.tvOrderQuestionTypeLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_question_type_label, "field 'tvOrderQuestionTypeLabel'", TextView.class);
    target.tvOrderQuestionType = Utils.findRequiredViewAsType(source, R.id.tv_order_question_type, "field 'tvOrderQuestionType'", TextView.class);
    target.rlOrderQuestionType = Utils.findRequiredViewAsType(source, R.id.rl_order_question_type, "field 'rlOrderQuestionType'", RelativeLayout.class);
    target.tvRatingLabel = Utils.findRequiredViewAsType(source, R.id.tv_rating_label, "field 'tvRatingLabel'", TextView.class);
    // rb is cast to the app's own RatingBar widget, not the platform one, so the view at id rb
    // must be that class or a subclass.
    target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RatingBar.class);
    target.tvOrderEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_remark, "field 'tvOrderEvaluationRemark'", TextView.class);
    target.etOrderEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.et_order_evaluation_remark, "field 'etOrderEvaluationRemark'", EditText.class);
    target.tvOrderEvaluationRemarkCount = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_remark_count, "field 'tvOrderEvaluationRemarkCount'", TextView.class);
    target.llOrderEvaluationRemark = Utils.findRequiredViewAsType(source, R.id.ll_order_evaluation_remark, "field 'llOrderEvaluationRemark'", LinearLayout.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before the views are cleared, so the
    // binding counts as released at once. A second call hits the null check and throws.
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments clear exactly the fields set in the constructor. A view added there must
    // be nulled here too, or the activity keeps that reference after unbinding.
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
    target.tvOrderIdLabel = null;
    target.tvOrderId = null;
    target.tvOrderStatus = null;
    target.rlOrderId = null;
    target.tvOrderQuestionTypeLabel = null;
    target.tvOrderQuestionType = null;
    target.rlOrderQuestionType = null;
    target.tvRatingLabel = null;
    target.rb = null;
    target.tvOrderEvaluationRemark = null;
    target.etOrderEvaluationRemark = null;
    target.tvOrderEvaluationRemarkCount = null;
    target.llOrderEvaluationRemark = null;
    target.tvConfirm = null;
  }
}
