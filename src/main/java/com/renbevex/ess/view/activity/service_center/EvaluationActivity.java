/*
 * Shows one service order's id, question type and status, and lets the user rate it and leave a
 * remark. onCreate reads the order values from the intent extras and colours the status. It
 * enables the rating bar and confirm button only for status "400" orders that have no earlier
 * assessment. Confirm opens a dialog through showSureDialog, whose submit button needs a non-empty
 * remark before it passes the order id, rating and remark to the presenter. Results come back
 * through orderPingJiaResult or orderEvaluationResult, which post a sticky list-refresh event and
 * close the screen on success.
 */
package com.renbevex.ess.view.activity.service_center;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.contact.EvaluationContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.presenter.EvaluationPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.RatingBar;
import com.renbevex.ess.widget.UtilAlertDialog;

import org.greenrobot.eventbus.EventBus;

public class EvaluationActivity extends RxMvpBaseActivity<EvaluationContact.presenter> implements EvaluationContact.view {
    /**
     * The bound fields must not be private, because EvaluationActivity_ViewBinding assigns them
     * directly from the same package and sets them back to null on unbind.
     */
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.tv_order_id_label)
    TextView tvOrderIdLabel;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.rl_order_id)
    RelativeLayout rlOrderId;
    @BindView(R.id.tv_order_question_type_label)
    TextView tvOrderQuestionTypeLabel;
    @BindView(R.id.tv_order_question_type)
    TextView tvOrderQuestionType;
    @BindView(R.id.rl_order_question_type)
    RelativeLayout rlOrderQuestionType;
    @BindView(R.id.tv_rating_label)
    TextView tvRatingLabel;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_order_evaluation_remark)
    TextView tvOrderEvaluationRemark;
    @BindView(R.id.et_order_evaluation_remark)
    EditText etOrderEvaluationRemark;
    @BindView(R.id.tv_order_evaluation_remark_count)
    TextView tvOrderEvaluationRemarkCount;
    @BindView(R.id.ll_order_evaluation_remark)
    LinearLayout llOrderEvaluationRemark;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * showSureDialog replaces this field each time it runs. The button listeners read the field
     * when tapped, so they dismiss whichever dialog was shown last.
     */
    private AlertDialog dialog;
    private ImageView iv_dialog_top_close;
    private TextView tv_dialog_bottom_cancel, tv_dialog_bottom_submit, tv_dialog_center_desc;

    /**
     * Holds the rating to submit. It starts at 1, is overwritten from order_assess in onCreate and
     * then by every rating change, and is sent as its string form.
     */
    private float local_rating_count = 1;
    /**
     * Copied from the intent extras in onCreate. An empty order_assess means the order has no
     * earlier rating, and that is one condition for allowing a new one.
     */
    private String order_id;
    private String order_status;
    private String order_question_type;
    private String order_remark;
    private String order_assess;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_evaluation);
        // This runs after setContentView so that the ll_top view exists when the title bar is
        // adjusted.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        tvCenter.setText(getResources().getString(R.string.confirm_evaluation_desc));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All five values come from the launching intent. order_status is dereferenced by equals
        // below, so the extras must contain it.
        order_id = getIntent().getExtras().getString("order_id");
        order_status = getIntent().getExtras().getString("order_status");
        order_question_type = getIntent().getExtras().getString("order_question_type");
        order_remark = getIntent().getExtras().getString("order_remark");
        order_assess = getIntent().getExtras().getString("order_assess");
        HexLog.e("当前接收到的order_assess=" + order_assess);

        HexLog.e("当前接收到的order_id=" + order_id);
        HexLog.e("当前接收到的order_status=" + order_status);
        HexLog.e("当前接收到的order_question_type=" + order_question_type);
        HexLog.e("当前接收到的order_remark=" + order_remark);

        tvOrderId.setText(order_id);
        tvOrderQuestionType.setText(order_question_type);
        // Maps the status code to a label and colour: "100" is accepted, "200" processing, "300"
        // processed and "400" over. Any other code leaves the status text as the layout set it.
        if (order_status.equals("100")) {
            tvOrderStatus.setText(" (" + getResources().getString(R.string.order_status_accepted_label) + ")");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_f0a93d));
        } else if (order_status.equals("200")) {
            tvOrderStatus.setText(" (" + getResources().getString(R.string.order_status_processing_label) + ")");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_FF0000));
        } else if (order_status.equals("300")) {
            tvOrderStatus.setText(" (" + getResources().getString(R.string.order_status_processed_label) + ")");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_37ae2c));
        } else if (order_status.equals("400")) {
            tvOrderStatus.setText(" (" + getResources().getString(R.string.order_status_over_label) + ")");
            tvOrderStatus.setTextColor(getResources().getColor(R.color.color_829eb6));
        }

        // For example, status "400" with an empty order_assess allows rating, while status "400"
        // with "4.0" shows the stored rating read-only and hides confirm.
        if (TextUtils.isEmpty(order_assess) && order_status.equals("400")) {
            rb.setClickable(true);
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            rb.setClickable(false);
            tvConfirm.setVisibility(View.GONE);
        }
        // If order_assess parses as a float, the stored rating is shown. A null, empty or
        // non-numeric value falls back to 1, so "4.5" gives 4.5 and "" gives 1.
        try {
            local_rating_count = Float.parseFloat(order_assess);
        } catch (Exception e) {
            local_rating_count = 1;
        }
        HexLog.e("当前local_rating_count=" + local_rating_count);
        rb.setStar(local_rating_count);
        rb.setStepSize(com.renbevex.ess.widget.RatingBar.StepSize.Half);
        // Each reported change replaces local_rating_count, which the dialog's submit button reads
        // only when it is tapped.
        rb.setOnRatingChangeListener(new com.renbevex.ess.widget.RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                HexLog.e("RatingBar", "RatingBar-Count=" + RatingCount);
                local_rating_count = RatingCount;
            }
        });
        etOrderEvaluationRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 1024, e.g. 12 characters give "12/1024". The
                // watcher only displays the length and does not limit input.
                String describe = etOrderEvaluationRemark.getText().toString();
                tvOrderEvaluationRemarkCount.setText(describe.length() + "/1024");
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 selects the rating confirmation, which sends the chosen rating together
                // with the remark.
                showSureDialog(1);
            }
        });
    }

    @Override
    public EvaluationContact.presenter createPresenter() {
        return new EvaluationPresenter(this);
    }

    /**
     * Opens the shared confirmation dialog. Type 0 confirms the order as resolved and submits
     * through orderEvaluation with an empty rating. Type 1 confirms the rating and submits through
     * orderPingJia. Any other type keeps the layout's text, and submit then does nothing beyond
     * the remark check.
     */
    public void showSureDialog(int type) {
        UtilAlertDialog.ShowDialog(EvaluationActivity.this, R.layout.picking_sure_dialog, false);
        dialog = UtilAlertDialog.dialog;
        // These two calls keep the dialog open until one of its three buttons is tapped.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvDialogCenterDesc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);
        if (type == 0) {//已解决
            tvDialogCenterDesc.setText(getString(R.string.sure_order_has_been_resolved_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 1) {//评价
            tvDialogCenterDesc.setText(getString(R.string.sure_evaluation_order_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        }

        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark blocks both kinds of submission and only shows a hint, so the
                // dialog stays open for the user to type one.
                if (TextUtils.isEmpty(etOrderEvaluationRemark.getText().toString())) {
                    ToastUtils.showToast(App.getInstance(), R.string.evaluation_hint_desc);
                } else {
                    if (type == 0) {//已解决
                        dialog.dismiss();
                        if (mvpPresenter != null)
                            mvpPresenter.orderEvaluation(order_id, "", etOrderEvaluationRemark.getText().toString());
                    } else if (type == 1) {//评价
                        dialog.dismiss();
                        // The rating goes out as text through string concatenation: 2.5f gives
                        // "2.5" and the default 1 gives "1.0".
                        mvpPresenter.orderPingJia(order_id, local_rating_count + "", etOrderEvaluationRemark.getText().toString());
                    }
                }
            }
        });

        tv_dialog_bottom_cancel = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_cancel);
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_dialog_top_close = (ImageView) dialog.findViewById(R.id.iv_dialog_top_close);
        iv_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // let the dialog take focus so the soft keyboard can open for the remark input
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the soft keyboard to be shown as soon as the dialog window appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void orderPingJiaResult(BaseResponse response) {
        // Success requires a response whose message code is exactly "operate.success". The sticky
        // post lets a list screen that registers later still receive the refresh before this
        // screen closes. A null response or any other code only shows a failure toast and leaves
        // the screen open.
        if (response != null) {
            //请求成功
            if (!TextUtils.isEmpty(response.getMsg_code()) && response.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                EventBus.getDefault().postSticky(EventBusTag.ORDER_LIST_FRESH_SUCCESS);//通用列表刷新操作
                finish();
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public void orderEvaluationResult(BaseResponse response) {
        // Uses the same success rule and refresh as orderPingJiaResult, here for the
        // resolved-order request that type 0 sends.
        if (response != null) {
            //请求成功
            if (!TextUtils.isEmpty(response.getMsg_code()) && response.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                EventBus.getDefault().postSticky(EventBusTag.ORDER_LIST_FRESH_SUCCESS);//通用列表刷新操作
                finish();
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }
}
