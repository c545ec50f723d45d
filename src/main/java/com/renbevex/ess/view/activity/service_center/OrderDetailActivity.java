/*
 * Shows one service ticket whose details arrive as intent extras, and lets the user confirm it as
 * resolved or rate it. onCreate reads every extra, fills the read-only fields, builds a two-column
 * grid of serial numbers from a comma-separated string, and inflates one timeline row per process
 * step into llProcess. The status string decides which actions appear: "300" shows tvConfirm, and
 * "400" shows the evaluation section, which stays editable only while assess is empty. Both
 * buttons open showSureDialog, whose submit calls either orderEvaluation or orderPingJia on the
 * presenter; the matching result callback shows a toast, posts a sticky refresh event and finishes
 * on success. The last step of onCreate requests country data, and getCountryDataResult then
 * replaces the area text with the name whose id matches area_id.
 */
package com.renbevex.ess.view.activity.service_center;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.contact.OrderDetailContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.ChooseSnBean;
import com.renbevex.ess.entity.CountryEntity;
import com.renbevex.ess.entity.MyFeedBackListDataBean;
import com.renbevex.ess.presenter.OrderDetailPresenter;
import com.renbevex.ess.utils.DensityUtil;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.RatingBar;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP view for OrderDetailContact: createPresenter supplies an OrderDetailPresenter built with
 * this activity, and the code reaches it through the inherited mvpPresenter field.
 */
public class OrderDetailActivity extends RxMvpBaseActivity<OrderDetailContact.presenter> implements OrderDetailContact.view {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.tv_pingjia)
    TextView tvPingjia;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_order_number)
    LinearLayout llOrderNumber;
    @BindView(R.id.et_order_number)
    EditText etOrderNumber;
    @BindView(R.id.ll_order_sn)
    LinearLayout llOrderSn;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.ll_order_applicant)
    LinearLayout llOrderApplicant;
    @BindView(R.id.et_order_applicant)
    EditText etOrderApplicant;
    @BindView(R.id.ll_order_application_time)
    LinearLayout llOrderApplicationTime;
    @BindView(R.id.et_order_application_time)
    EditText etOrderApplicationTime;
    @BindView(R.id.ll_order_email)
    LinearLayout llOrderEmail;
    @BindView(R.id.et_order_email)
    EditText etOrderEmail;
    @BindView(R.id.ll_order_phone_number)
    LinearLayout llOrderPhoneNumber;
    @BindView(R.id.et_order_phone_number)
    EditText etOrderPhoneNumber;
    @BindView(R.id.ll_order_area)
    LinearLayout llOrderArea;
    @BindView(R.id.et_order_area)
    EditText etOrderArea;
    @BindView(R.id.ll_order_problem_type)
    LinearLayout llOrderProblemType;
    @BindView(R.id.tv_order_problem_type)
    TextView tvOrderProblemType;
    @BindView(R.id.ll_order_question_desc)
    LinearLayout llOrderQuestionDesc;
    @BindView(R.id.et_order_question_desc)
    EditText etOrderQuestionDesc;
    @BindView(R.id.ll_order_info_part_main)
    LinearLayout llOrderInfoPartMain;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_order_evaluation_remark_count)
    TextView tvOrderEvaluationRemarkCount;
    @BindView(R.id.scrollview01)
    ScrollView scrollview01;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.iv_order_evaluation_part)
    ImageView ivOrderEvaluationPart;
    @BindView(R.id.tv_order_applicant)
    TextView tvOrderApplicant;
    @BindView(R.id.tv_order_evaluation_remark)
    TextView tvOrderEvaluationRemark;
    @BindView(R.id.rl_order_evaluation_part)
    RelativeLayout rlOrderEvaluationPart;
    @BindView(R.id.ll_order_evaluation_remark)
    LinearLayout llOrderEvaluationRemark;
    @BindView(R.id.et_order_evaluation_remark)
    EditText etOrderEvaluationRemark;
    @BindView(R.id.tv_order_question_desc)
    TextView tvOrderQuestionDesc;
    @BindView(R.id.iv_order_process_part)
    ImageView ivOrderProcessPart;
    @BindView(R.id.rl_order_process_part)
    RelativeLayout rlOrderProcessPart;
    @BindView(R.id.ll_order_process_part_main)
    LinearLayout llOrderProcessPartMain;
    @BindView(R.id.ll_process)
    LinearLayout llProcess;
    @BindView(R.id.tv_order_phone_number)
    TextView tvOrderPhoneNumber;
    @BindView(R.id.tv_order_email)
    TextView tvOrderEmail;
    @BindView(R.id.tv_order_application_time)
    TextView tvOrderApplicationTime;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_problem_type_value)
    TextView tvOrderProblemTypeValue;
    @BindView(R.id.ll_order_evaluation_part_main)
    LinearLayout llOrderEvaluationPartMain;
    @BindView(R.id.iv_order_info_part)
    ImageView ivOrderInfoPart;
    @BindView(R.id.rl_order_info_part)
    RelativeLayout rlOrderInfoPart;
    @BindView(R.id.tv_order_area)
    TextView tvOrderArea;
    @BindView(R.id.ll_order_evaluation_point)
    LinearLayout llOrderEvaluationPoint;
    @BindView(R.id.tv_order_evaluation_point)
    TextView tvOrderEvaluationPoint;
    private ImageView iv_dialog_top_close;
    private TextView tv_dialog_center_desc;
    private TextView tv_dialog_bottom_submit;
    private TextView tv_dialog_bottom_cancel;
    /**
     * Filled once in onCreate, with one ChooseSnBean per comma-separated part of sn_list_str.
     * adapter2 renders this same list instance.
     */
    private List<ChooseSnBean> sn_data_list = new ArrayList<>();
    /**
     * onCreate replaces this list with the serializable "detail" extra, so it can be null
     * afterwards. The timeline loop checks for null before reading it.
     */
    private List<MyFeedBackListDataBean.DataBean.SurportsBean.DetailBean> process_data_list = new ArrayList<MyFeedBackListDataBean.DataBean.SurportsBean.DetailBean>();
    /**
     * Holds the dialog from the most recent showSureDialog call. The button listeners dismiss
     * whatever dialog this field points to.
     */
    private AlertDialog dialog;
    private HexRVBaseAdapter<ChooseSnBean> adapter2;
    private GridLayoutManager gridLayoutManager;
    /**
     * Starts from assess, or 1 when assess cannot be parsed, and is updated by the rating bar
     * listener. It is sent as text by orderPingJia, so 3.5f goes out as "3.5".
     */
    private float local_rating_count;
    private String order_id;//工单id
    private String order_number;//订单号
    private String applicant;//申请人
    private String applicant_time;//申请时间
    private String email;//邮箱
    private String phone;//电话
    private String area_id;//区域id
    private String area_name;//区域名
    private String question_type;//问题类型
    private String question_desc;//问题描述
    /**
     * Comma-separated serial numbers, for example "A1,B2", which yields two grid items.
     */
    private String sn_list_str;
    /**
     * Compared with "300" and "400" to pick the visible actions. equals is called on it directly,
     * so the extra must be present.
     */
    private String status;//状态
    /**
     * An empty value means no rating has been given yet, and that is what unlocks the evaluation
     * controls when status is "400".
     */
    private String assess;//评价分数
    private String remark;//评论
    private LayoutInflater mInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        //获取上个页面传递过来的数据
        order_id = getIntent().getExtras().getString("order_id");
        order_number = getIntent().getExtras().getString("order_number");
        applicant = getIntent().getExtras().getString("applicant");
        applicant_time = getIntent().getExtras().getString("applicant_time");
        email = getIntent().getExtras().getString("email");
        phone = getIntent().getExtras().getString("phone");
        area_id = getIntent().getExtras().getString("area_id");
        area_name = getIntent().getExtras().getString("area_name");
        question_type = getIntent().getExtras().getString("question_type");
        question_desc = getIntent().getExtras().getString("question_desc");
        // This is an unchecked cast: the "detail" extra must be a serializable List of DetailBean
        // for the timeline loop to work.
        process_data_list = (List<MyFeedBackListDataBean.DataBean.SurportsBean.DetailBean>) getIntent().getExtras().getSerializable("detail");
        //sn
        sn_list_str = getIntent().getExtras().getString("sn_list_str");
        status = getIntent().getExtras().getString("status");
        assess = getIntent().getExtras().getString("assess");
        remark = getIntent().getExtras().getString("remark");
        HexLog.e("当前接收到的question_desc=" + question_desc);
        HexLog.e("当前接收到的assess=" + assess);
        HexLog.e("当前接收到的order_id=" + order_id);
        HexLog.e("当前接收到的order_number=" + order_number);
        HexLog.e("当前接收到的applicant=" + applicant);
        HexLog.e("当前接收到的applicant_time=" + applicant_time);
        HexLog.e("当前接收到的email=" + email);
        HexLog.e("当前接收到的phone=" + phone);
        HexLog.e("当前接收到的area_id=" + area_id);
        HexLog.e("当前接收到的area_name=" + area_name);
        HexLog.e("当前接收到的question_type=" + question_type);
        HexLog.e("当前接收到的process_data_list=" + process_data_list);
        HexLog.e("当前接收到的sn_list_str=" + sn_list_str);
        HexLog.e("当前接收到的status=" + status);
        HexLog.e("当前接收到的remark=" + remark);

        // On press, the listener stops scrollview01 from intercepting touches so the description
        // box can scroll its own text; release or cancel hands scrolling back. Returning false
        // lets the EditText still handle the event.
        etOrderQuestionDesc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollview01.requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollview01.requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    scrollview01.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        //设置edittext不能编辑
        etOrderQuestionDesc.setFocusable(false);
        //设置信息
        etOrderNumber.setText(order_number);
        etOrderApplicant.setText(applicant);
        try {
            // applicant_time is read as epoch milliseconds and formatted in the device's default
            // time zone; for example, "0" gives 1970-01-01 00:00:00 on a UTC device. Any parse
            // failure, including a null string, is caught, and the field is then left unset.
            etOrderApplicationTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(applicant_time))));
        } catch (Exception e) {

        }
        etOrderEmail.setText(email);
        etOrderPhoneNumber.setText(phone);
        etOrderArea.setText(area_name);

        // Gives the evaluation remark box the same scroll handoff as the description box.
        etOrderEvaluationRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scrollview01.requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollview01.requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    scrollview01.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        //配置edittext
        etOrderEvaluationRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 1024, so 12 characters read "12/1024";
                // this watcher only displays the count. The watcher is attached before remark is
                // loaded, so the counter already reflects the stored remark.
                String question_sn_desc = etOrderEvaluationRemark.getText().toString();
                tvOrderEvaluationRemarkCount.setText("" + question_sn_desc.length() + "/" + 1024);
            }
        });
        //SN列表数据
        String sn_list[] = sn_list_str.split(",");
        for (int i = 0; i < sn_list.length; i++) {
            ChooseSnBean chooseSnBean = new ChooseSnBean();
            chooseSnBean.setId("" + i);
            chooseSnBean.setIs_choose(false);
            chooseSnBean.setSn_value(sn_list[i]);
            sn_data_list.add(chooseSnBean);
        }
        // Each cell shows its serial as text. The delete icon is set INVISIBLE rather than GONE,
        // so it still takes up its space in the cell.
        adapter2 = new HexRVBaseAdapter<ChooseSnBean>(this, sn_data_list, R.layout.choose_sn_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, ChooseSnBean item) {
                TextView tv_sn = (TextView) holder.getView(R.id.tv_sn);
                tv_sn.setText(item.getSn_value());
                ImageView iv_delete_sn = (ImageView) holder.getView(R.id.iv_delete_sn);
                iv_delete_sn.setVisibility(View.INVISIBLE);
            }
        };
        // Two columns, which is why the row count below divides the list size by 2.
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter2);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        // local_page is the number of grid rows, the list size divided by 2 and rounded up. For
        // example, 5 serials give 5/2+1 = 3 rows, so the grid height is set to 3 × 45dp instead of
        // being measured.
        int local_page = 0;
        if (sn_data_list.size() % 2 == 0) {
            local_page = sn_data_list.size() / 2;
        } else {
            local_page = sn_data_list.size() / 2 + 1;
        }
        HexLog.e("当前local_page=" + local_page);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtil.dp2px(this, 45) * local_page);
        recyclerView.setLayoutParams(linearParams);
        adapter2.notifyDataSetChanged();
        // The click listener is empty, so tapping a serial does nothing.
        adapter2.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
            }
        });
        tvCenter.setText(getResources().getString(R.string.order_detail_desc));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvOrderProblemTypeValue.setText(question_type);
        etOrderQuestionDesc.setText(question_desc);
        // The rating bar, tvPingjia and the remark box are unlocked only when status is "400" and
        // assess is empty. For example, status "400" with assess "4" shows the section read-only.
        if (status.equals("400") && TextUtils.isEmpty(assess)) {
            rb.setClickable(true);
            tvPingjia.setVisibility(View.VISIBLE);
            etOrderEvaluationRemark.setFocusable(true);
        } else {
            rb.setClickable(false);
            tvPingjia.setVisibility(View.GONE);
            etOrderEvaluationRemark.setFocusable(false);
        }
        // Together with the next check, at most one action appears: the evaluation section for
        // "400", tvConfirm for "300", and neither for any other status.
        if (status.equals("400")) {
            llOrderEvaluationPartMain.setVisibility(View.VISIBLE);
        } else {
            llOrderEvaluationPartMain.setVisibility(View.GONE);
        }
        if (status.equals("300")) {
            tvConfirm.setVisibility(View.VISIBLE);
        } else {
            tvConfirm.setVisibility(View.GONE);
        }
        // A null or non-numeric assess throws and is caught, so an unrated order starts at 1 star.
        // "4.5" shows four and a half stars.
        try {
            local_rating_count = Float.parseFloat(assess);
        } catch (Exception e) {
            local_rating_count = 1;
        }
        HexLog.e("当前local_rating_count=" + local_rating_count);
        rb.setStar(local_rating_count);
        //设置星星只能半颗
        rb.setStepSize(RatingBar.StepSize.Half);
        rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                HexLog.e("RatingBar", "RatingBar-Count=" + RatingCount);
                // The bar's value is only stored here; it is read when the evaluation is
                // submitted.
                local_rating_count = RatingCount;
            }
        });
        // Setting the text fires the watcher above, which refreshes the character counter.
        etOrderEvaluationRemark.setText(remark);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is the confirm-resolved flow.
                showSureDialog(0);
            }
        });
        tvPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 is the evaluation submit flow.
                showSureDialog(1);
            }
        });
        //显示流程处理
        mInflater = LayoutInflater.from(this);
        if (process_data_list != null && process_data_list.size() > 0) {
            // Clears any children llProcess already has, so it ends up with exactly one row per
            // process step.
            llProcess.removeAllViews();
            for (int i = 0; i < process_data_list.size(); i++) {
                // Inflating with a null root leaves the row without layout params. addView then
                // gives it LinearLayout defaults, which is why getLayoutParams is read only after
                // the row has been added.
                View view = mInflater.inflate(R.layout.service_order_process_item, null);
                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                TextView tv_order_status = (TextView) view.findViewById(R.id.tv_order_status);
                TextView tv_order_desc = (TextView) view.findViewById(R.id.tv_order_desc);
                View view_line = view.findViewById(R.id.view_line);
                // Each step's time must parse as a long of epoch milliseconds; this call is not
                // inside a try block.
                tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(process_data_list.get(i).getTime()))));
                // Each of the four known codes sets a label and colour resource, and only "300"
                // shows the description line. Any other non-empty code keeps the layout's default
                // text but still shows the status view.
                if (!TextUtils.isEmpty(process_data_list.get(i).getStatus())) {
                    if (process_data_list.get(i).getStatus().equals("100")) {
                        tv_order_status.setText("[" + getResources().getString(R.string.order_status_accepted_label) + "]");
                        tv_order_status.setTextColor(getResources().getColor(R.color.color_f0a93d));
                        tv_order_desc.setVisibility(View.GONE);
                    } else if (process_data_list.get(i).getStatus().equals("200")) {
                        tv_order_status.setText("[" + getResources().getString(R.string.order_status_processing_label) + "]");
                        tv_order_status.setTextColor(getResources().getColor(R.color.color_FF0000));
                        tv_order_desc.setVisibility(View.GONE);
                    } else if (process_data_list.get(i).getStatus().equals("300")) {
                        tv_order_status.setText("[" + getResources().getString(R.string.order_status_processed_label) + "]");
                        tv_order_status.setTextColor(getResources().getColor(R.color.color_37ae2c));
                        tv_order_desc.setVisibility(View.VISIBLE);
                    } else if (process_data_list.get(i).getStatus().equals("400")) {
                        tv_order_status.setText("[" + getResources().getString(R.string.order_status_over_label) + "]");
                        tv_order_status.setTextColor(getResources().getColor(R.color.color_829eb6));
                        tv_order_desc.setVisibility(View.GONE);
                    }
                    tv_order_status.setVisibility(View.VISIBLE);
                } else {
                    tv_order_status.setVisibility(View.GONE);
                    tv_order_desc.setVisibility(View.GONE);
                }
                llProcess.addView(view);
                // The last row hides its connector line and wraps its content; every other row
                // keeps the line at a fixed 50dp. For example, with 3 steps, rows 0 and 1 are 50dp
                // and row 2 wraps.
                if (i == process_data_list.size() - 1) {
                    view_line.setVisibility(View.GONE);
                    linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取当前的布局参数
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    view.setLayoutParams(linearParams); //应用设置好的布局参数
                } else {
                    view_line.setVisibility(View.VISIBLE);
                    linearParams = (LinearLayout.LayoutParams) view.getLayoutParams(); //取当前的布局参数
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    linearParams.height = DensityUtil.dp2px(this, 50);
                    view.setLayoutParams(linearParams); //应用设置好的布局参数
                }
            }
            llProcess.setVisibility(View.VISIBLE);
        } else {
            llProcess.setVisibility(View.GONE);
        }
        // This runs after the area field has been filled from the intent, so a matching country
        // result overwrites that name.
        if (mvpPresenter != null) {
            mvpPresenter.getCountryData();
        }
    }

    /**
     * Success requires msg_code to equal "operate.success". The event is posted as sticky, so a
     * subscriber that registers later still receives ORDER_LIST_FRESH_SUCCESS. Any other outcome
     * shows a generic failure toast and keeps the screen open.
     */
    @Override
    public void orderPingJiaResult(BaseResponse baseResponse) {
        if (baseResponse != null) {
            if (!TextUtils.isEmpty(baseResponse.getMsg_code()) && baseResponse.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                EventBus.getDefault().postSticky(EventBusTag.ORDER_LIST_FRESH_SUCCESS);
                finish();
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public void getOrderDetailDataResult() {

    }

    /**
     * type 0 asks to confirm the order is resolved, and type 1 asks to submit the evaluation. Any
     * other value still builds the dialog, but with the layout's default texts and a submit button
     * that does nothing.
     */
    public void showSureDialog(int type) {
        UtilAlertDialog.ShowDialog(this, R.layout.picking_sure_dialog, false);
        // The dialog is read from the static UtilAlertDialog.dialog, so this line must come
        // straight after ShowDialog.
        dialog = UtilAlertDialog.dialog;
        // Back presses and outside taps do not close the dialog; only the submit, cancel and close
        // views do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_dialog_center_desc = (TextView) dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) dialog.findViewById(R.id.tv_dialog_top_label);
        if (type == 0) {
            tv_dialog_center_desc.setText(getString(R.string.sure_order_has_been_resolved_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            tv_dialog_center_desc.setText(getString(R.string.sure_evaluation_order_desc));
            tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
            tv_dialog_top_label.setVisibility(View.VISIBLE);
        }
        tv_dialog_bottom_submit = (TextView) dialog.findViewById(R.id.tv_dialog_bottom_submit);
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 closes the dialog and sends an empty score with the current remark
                // through orderEvaluation. Type 1 requires a non-empty remark: if it is empty, a
                // hint toast appears and the dialog stays open; otherwise the rating is sent as
                // text through orderPingJia.
                if (type == 0) {
                    dialog.dismiss();
                    if (mvpPresenter != null) {
                        mvpPresenter.orderEvaluation(order_id, "", etOrderEvaluationRemark.getText().toString());
                    }
                } else if (type == 1) {
                    if (TextUtils.isEmpty(etOrderEvaluationRemark.getText().toString())) {
                        ToastUtils.showToast(App.getInstance(), R.string.evaluation_hint_desc);
                    } else {
                        dialog.dismiss();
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
        // Clearing these window flags lets the dialog take focus and receive keyboard input.
        // SOFT_INPUT_STATE_VISIBLE requests the soft keyboard when the dialog window appears.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Same success path as orderPingJiaResult. The difference is that a non-empty msg_code other
     * than "operate.success" is shown as the toast text itself rather than as a generic failure.
     */
    @Override
    public void orderEvaluationResult(BaseResponse baseResponse) {
        if (baseResponse != null) {
            if (!TextUtils.isEmpty(baseResponse.getMsg_code())) {
                if (baseResponse.getMsg_code().equals("operate.success")) {
                    ToastUtils.showToast(App.getInstance(), R.string.success);
                    EventBus.getDefault().postSticky(EventBusTag.ORDER_LIST_FRESH_SUCCESS);
                    finish();
                } else {
                    ToastUtils.showToast(App.getInstance(), baseResponse.getMsg_code());
                }
            } else {
                ToastUtils.showToast(App.getInstance(), R.string.failure);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public void getCountryDataResult(CountryEntity countryEntity) {
        if (countryEntity != null && countryEntity.getData() != null && countryEntity.getData().size() > 0) {
            int local_area_position = -1;
            for (int i = 0; i < countryEntity.getData().size(); i++) {
                // area_id must be a decimal integer string. If no entry matches, the position
                // stays -1 and the area name from the intent is kept.
                if (countryEntity.getData().get(i).getId() == Integer.parseInt(area_id)) {
                    local_area_position = i;
                    break;
                }
            }
            HexLog.e("当前local_area_position=" + local_area_position);
            if (local_area_position >= 0) {
                etOrderArea.setText(countryEntity.getData().get(local_area_position).getName());
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
        }
    }

    @Override
    public OrderDetailContact.presenter createPresenter() {
        // Each call returns a new presenter bound to this activity as its view.
        return new OrderDetailPresenter(this);
    }
}
