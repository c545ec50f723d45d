/*
 * Shows the user's feedback orders as a paged, pull-to-refresh list and sends each row's buttons
 * to a detail or evaluation screen. onCreate sets up the title bar and builds an adapter over
 * data_list. The adapter's convert method turns each order's status into a label, a color and a
 * set of visible buttons. onCreate then requests page 1. The presenter answers through
 * getFeedBackListDataResult, which replaces or appends rows depending on the shared start counter.
 * A successful confirmation posts a sticky ORDER_LIST_FRESH_SUCCESS string on EventBus, and
 * refreshOrderList reacts to that string by reloading from page 1.
 */
package com.renbevex.ess.view.activity.service_center;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.EventBusTag;
import com.renbevex.ess.contact.MyFeedBackListContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.MyFeedBackListDataBean;
import com.renbevex.ess.presenter.MyFeedBackListPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of MyFeedBackListContact. Every request goes through mvpPresenter, which
 * is null-checked before each use.
 */
public class MyFeedBackListActivity extends RxMvpBaseActivity<MyFeedBackListContact.presenter> implements MyFeedBackListContact.view {
    /**
     * Fields annotated with BindView are filled from these layout ids by
     * MyFeedBackListActivity_ViewBinding.
     */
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
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_feedback)
    XRecyclerView rvFeedback;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing rows handed to the adapter. onRefresh, refreshOrderList and
     * getFeedBackListDataResult change this list and then call notifyDataSetChanged.
     */
    private List<MyFeedBackListDataBean.DataBean.SurportsBean> data_list = new ArrayList<>();
    private HexRVBaseAdapter<MyFeedBackListDataBean.DataBean.SurportsBean> adapter;
    /**
     * One-based page number sent with each request. A value of 1 means a fresh load, and
     * getFeedBackListDataResult uses it to choose between replacing and appending rows. After the
     * first load and two load-mores it is 3.
     */
    private int start = 1;
    /**
     * Page size passed with every request.
     */
    private static final int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_feed_back_list);
        // Registering lets this activity receive refreshOrderList events, including a sticky
        // ORDER_LIST_FRESH_SUCCESS the bus already holds.
        EventBus.getDefault().register(this);
        // Lets ImmersionBar treat ll_top as the title bar of an immersive status bar.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        tvCenter.setText(getResources().getString(R.string.my_feedback_desc));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter = new HexRVBaseAdapter<MyFeedBackListDataBean.DataBean.SurportsBean>(MyFeedBackListActivity.this, data_list, R.layout.my_feedback_list_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, MyFeedBackListDataBean.DataBean.SurportsBean item) {
                // convert runs each time a row is bound, and holders are reused for other orders.
                // Every view it touches must therefore be set on every path.
                holder.setText(R.id.tv_order_id, item.getId());
                if (!TextUtils.isEmpty(item.getStatus())) {
                    holder.getView(R.id.tv_order_status).setVisibility(View.VISIBLE);
                    // Status codes map to a label and color: "100" accepted, "200" processing,
                    // "300" processed, "400" over. Any other value hides the label.
                    if (item.getStatus().equals("100")) {
                        ((TextView) holder.getView(R.id.tv_order_status)).setText(" (" + MyFeedBackListActivity.this.getResources().getString(R.string.order_status_accepted_label) + ")");
                        ((TextView) holder.getView(R.id.tv_order_status)).setTextColor(MyFeedBackListActivity.this.getResources().getColor(R.color.color_f0a93d));
                    } else if (item.getStatus().equals("200")) {
                        ((TextView) holder.getView(R.id.tv_order_status)).setText(" (" + MyFeedBackListActivity.this.getResources().getString(R.string.order_status_processing_label) + ")");
                        ((TextView) holder.getView(R.id.tv_order_status)).setTextColor(MyFeedBackListActivity.this.getResources().getColor(R.color.color_FF0000));
                    } else if (item.getStatus().equals("300")) {
                        ((TextView) holder.getView(R.id.tv_order_status)).setText(" (" + MyFeedBackListActivity.this.getResources().getString(R.string.order_status_processed_label) + ")");
                        ((TextView) holder.getView(R.id.tv_order_status)).setTextColor(MyFeedBackListActivity.this.getResources().getColor(R.color.color_37ae2c));
                    } else if (item.getStatus().equals("400")) {
                        ((TextView) holder.getView(R.id.tv_order_status)).setText(" (" + MyFeedBackListActivity.this.getResources().getString(R.string.order_status_over_label) + ")");
                        ((TextView) holder.getView(R.id.tv_order_status)).setTextColor(MyFeedBackListActivity.this.getResources().getColor(R.color.color_829eb6));
                    } else {
                        holder.getView(R.id.tv_order_status).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.tv_order_status).setVisibility(View.GONE);
                }
                // applyTime is epoch milliseconds held as a string. It is parsed with
                // Long.parseLong and formatted in the device's default time zone.
                holder.setText(R.id.tv_order_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(item.getApplyTime()))));
                // Serial numbers are joined with commas and the trailing comma is cut off, so
                // ["A1","B2"] becomes "A1,B2," and then "A1,B2". The size check keeps substring
                // from running on an empty buffer.
                if (item.getSns() != null && item.getSns().size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < item.getSns().size(); i++) {
                        stringBuffer.append(item.getSns().get(i));
                        stringBuffer.append(",");
                    }
                    ((TextView) holder.getView(R.id.tv_order_sn)).setText(stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1));
                    holder.getView(R.id.tv_order_sn).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_order_sn).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_order_question_type, item.getType());
                holder.setText(R.id.tv_order_question_desc, item.getDealDesp());
                // Buttons by status: "100" and "200" show only the detail button, and "300" adds
                // tv_process. "400" shows detail, and shows tv_pingjia only while assess is empty.
                // A missing or unknown status hides all three.
                if (!TextUtils.isEmpty(item.getStatus())) {
                    if (item.getStatus().equals("100")) {
                        holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                        holder.getView(R.id.tv_process).setVisibility(View.GONE);
                    } else if (item.getStatus().equals("200")) {
                        holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                        holder.getView(R.id.tv_process).setVisibility(View.GONE);
                    } else if (item.getStatus().equals("300")) {
                        holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                        holder.getView(R.id.tv_process).setVisibility(View.VISIBLE);
                    } else if (item.getStatus().equals("400")) {
                        if (!TextUtils.isEmpty(item.getAssess())) {
                            holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
                        }
                        holder.getView(R.id.tv_detail).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_process).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.tv_detail).setVisibility(View.GONE);
                        holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                        holder.getView(R.id.tv_process).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.tv_detail).setVisibility(View.GONE);
                    holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                    holder.getView(R.id.tv_process).setVisibility(View.GONE);
                }
                // Listeners are set again on every bind so a recycled holder opens the order it
                // now shows, not the one it held before. Each listener captures this call's item.
                holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("order_id", item.getId());
                        mBundle.putString("order_number", item.getId());
                        mBundle.putString("applicant", item.getApplier());
                        mBundle.putString("applicant_time", item.getApplyTime());
                        mBundle.putString("email", item.getEmail());
                        mBundle.putString("phone", item.getPhone());
                        mBundle.putString("status", item.getStatus());
                        mBundle.putString("area_id", item.getArea());
                        mBundle.putString("area_name", item.getArea());
                        mBundle.putString("question_type", item.getType());
                        // getDetail's value goes into the bundle as a Serializable, so its runtime
                        // type must implement Serializable.
                        mBundle.putSerializable("detail", (Serializable) item.getDetail());
                        mBundle.putString("assess", item.getAssess());
                        mBundle.putString("remark", item.getRemark());
                        mBundle.putString("question_desc", item.getDealDesp());
                        // Uses the same comma join as the row's serial-number text, but a null or
                        // empty list gives an empty string.
                        StringBuffer stringBuffer = new StringBuffer();
                        if (item.getSns() != null) {
                            for (int i = 0; i < item.getSns().size(); i++) {
                                stringBuffer.append(item.getSns().get(i));
                                stringBuffer.append(",");
                            }
                        }
                        String sn_str = stringBuffer.toString();
                        // drop the trailing comma, if any
                        mBundle.putString("sn_list_str", sn_str.isEmpty() ? "" : sn_str.substring(0, sn_str.length() - 1));
                        toActivity(OrderDetailActivity.class, mBundle);
                    }
                });
                // This button can only be tapped for status "400" with an empty assess, since the
                // visibility rules above hide it otherwise.
                holder.getView(R.id.tv_pingjia).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("order_id", item.getId());
                        mBundle.putString("order_status", item.getStatus());
                        mBundle.putString("order_question_type", item.getType());
                        mBundle.putString("order_remark", item.getRemark());
                        mBundle.putString("order_assess", item.getAssess());
                        toActivity(EvaluationActivity.class, mBundle);
                    }
                });
                // Builds the same bundle as tv_detail and opens the same OrderDetailActivity. The
                // button itself is visible only for status "300".
                holder.getView(R.id.tv_process).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("order_id", item.getId());
                        mBundle.putString("order_number", item.getId());
                        mBundle.putString("applicant", item.getApplier());
                        mBundle.putString("applicant_time", item.getApplyTime());
                        mBundle.putString("email", item.getEmail());
                        mBundle.putString("phone", item.getPhone());
                        mBundle.putString("status", item.getStatus());
                        mBundle.putString("area_id", item.getArea());
                        mBundle.putString("area_name", item.getArea());
                        mBundle.putString("question_type", item.getType());
                        mBundle.putSerializable("detail", (Serializable) item.getDetail());
                        mBundle.putString("assess", item.getAssess());
                        mBundle.putString("remark", item.getRemark());
                        mBundle.putString("question_desc", item.getDealDesp());
                        StringBuffer stringBuffer = new StringBuffer();
                        if (item.getSns() != null) {
                            for (int i = 0; i < item.getSns().size(); i++) {
                                stringBuffer.append(item.getSns().get(i));
                                stringBuffer.append(",");
                            }
                        }
                        String sn_str = stringBuffer.toString();
                        // drop the trailing comma, if any
                        mBundle.putString("sn_list_str", sn_str.isEmpty() ? "" : sn_str.substring(0, sn_str.length() - 1));
                        toActivity(OrderDetailActivity.class, mBundle);
                    }
                });
            }
        };
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFeedback.setLayoutManager(linearLayoutManager);
        // rvFeedback drives paging: pulling down calls onRefresh, and reaching the end calls
        // onLoadMore.
        rvFeedback.setAdapter(adapter);
        rvFeedback.setPullRefreshEnabled(true);
        rvFeedback.setLoadingMoreEnabled(true);
        // Stops the list from passing its scroll to a nested-scrolling parent.
        rvFeedback.setNestedScrollingEnabled(false);
        rvFeedback.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and clears rows at once, so old orders disappear while the
                // request is in flight. The response then takes the start == 1 branch.
                start = 1;
                data_list.clear();
                adapter.notifyDataSetChanged();
                if (mvpPresenter != null) {
                    mvpPresenter.getFeedBackListData(start, limit);
                }
            }

            @Override
            public void onLoadMore() {
                // Advances the page before requesting, so page 2 is requested after the first
                // load. Because start is no longer 1, the response is appended.
                start++;
                if (mvpPresenter != null) {
                    mvpPresenter.getFeedBackListData(start, limit);
                }
            }
        });
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        });
        // Initial load: page 1 with 10 rows.
        if (mvpPresenter != null) {
            mvpPresenter.getFeedBackListData(start, limit);
        }
    }

    /**
     * Ends whichever spinner the request came from, judged only by start: page 1 clears rows and
     * ends the refresh, later pages end load-more. An empty page keeps the existing rows and shows
     * a no-data toast. A null response shows a failure toast and leaves the list as it is.
     */
    @Override
    public void getFeedBackListDataResult(MyFeedBackListDataBean myFeedBackListDataBean) {
        if (start == 1) {
            data_list.clear();
            rvFeedback.refreshComplete();
        } else {
            rvFeedback.loadMoreComplete();
        }
        if (myFeedBackListDataBean != null) {
            if (myFeedBackListDataBean.getData() == null || myFeedBackListDataBean.getData().getSurports() == null || myFeedBackListDataBean.getData().getSurports().size() <= 0) {
                // Notifies even when nothing is added, because the clear above may have emptied
                // the list.
                adapter.notifyDataSetChanged();
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            } else {
                data_list.addAll(myFeedBackListDataBean.getData().getSurports());
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Success means msg_code is exactly "operate.success", which posts the sticky refresh event.
     * Any other non-empty code is shown as the toast text itself. An empty code or a null response
     * shows the generic failure toast.
     */
    @Override
    public void orderConfirmResult(BaseResponse baseResponse) {
        if (baseResponse != null) {
            if (!TextUtils.isEmpty(baseResponse.getMsg_code())) {
                if (baseResponse.getMsg_code().equals("operate.success")) {
                    ToastUtils.showToast(App.getInstance(), R.string.success);
                    EventBus.getDefault().postSticky(EventBusTag.ORDER_LIST_FRESH_SUCCESS);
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

    /**
     * Sticky subscription on the main thread, so it runs when the event is posted and again at
     * register time if the bus still holds it. Only ORDER_LIST_FRESH_SUCCESS triggers a reload;
     * other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refreshOrderList(String event) {
        if (event.equals(EventBusTag.ORDER_LIST_FRESH_SUCCESS)) {
            // Same reset as pull-to-refresh, followed by a request for page 1.
            start = 1;
            data_list.clear();
            adapter.notifyDataSetChanged();
            if (mvpPresenter != null) {
                mvpPresenter.getFeedBackListData(start, limit);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every sticky event on the default bus, not only the refresh tag, so a later
        // instance does not reload at register time from an old post. The next line stops delivery
        // to this instance.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public MyFeedBackListContact.presenter createPresenter() {
        // The presenter gets this activity as its view; getFeedBackListDataResult and
        // orderConfirmResult are called back on it.
        return new MyFeedBackListPresenter(this);
    }
}
