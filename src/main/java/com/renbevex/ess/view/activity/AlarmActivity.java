/*
 * Shows a paged list of alarms for the device whose id arrives in the launching intent's "id"
 * extra. onCreate reads that id and asks the presenter for page 1. initData builds the adapter and
 * a load-more list that requests further pages. The presenter answers through getBasicDataResult,
 * which clears the list for page 1, appends for later pages, and steps the page back on failure.
 * page and data_list are shared by the request and result paths. The result path expects
 * recyclerViewList and adapter to already be set.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.AlarmContact;
import com.renbevex.ess.entity.AlarmEntity;
import com.renbevex.ess.entity.AlarmMainEntity;
import com.renbevex.ess.presenter.AlarmPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmActivity extends RxMvpBaseActivity<AlarmContact.AlarmPresenter> implements AlarmContact.AlarmView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private HexRVBaseAdapter<AlarmEntity> adapter;
    private XRecyclerView recyclerViewList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing list handed to the adapter. It is cleared on a page-1 result or refresh and appended
     * to for later pages.
     */
    private List<AlarmEntity> data_list = new ArrayList<AlarmEntity>();
    private String device_id;
    /**
     * One-based number of the page most recently requested.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        ButterKnife.bind(this);
        // The launching intent must carry extras; getExtras() returning null would throw here. A
        // missing "id" key leaves device_id null.
        device_id = getIntent().getExtras().getString("id");
        HexLog.e("当前device_id=" + device_id);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        tvCenter.setText(getResources().getString(R.string.alarm_label));
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mvpPresenter.getBasicData("" + device_id, page);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        adapter = new HexRVBaseAdapter<AlarmEntity>(this, data_list, R.layout.alarm_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, AlarmEntity entity) {
                // Type 0 gets the blue dot, and types 1 and 2 share the small grey dot. Any other
                // value leaves whatever image the recycled holder last showed.
                if (entity.getType() == 0) {
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_blue);
                } else if (entity.getType() == 1) {
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                } else if (entity.getType() == 2) {
                    ((ImageView) holder.getView(R.id.iv_point)).setImageResource(R.mipmap.point_grey_small);
                }
                // The item view's tag must hold an Integer. Only a tag of 0 shows the date label;
                // every other value hides it.
                if ((int) holder.itemView.getTag() == 0) {
                    holder.getView(R.id.tv_date_status).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_date_status).setVisibility(View.GONE);
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                // getActingTime is treated as epoch milliseconds and formatted in the device's
                // default time zone.
                String main_date = dateFormat.format(new Date(entity.getActingTime()));
                HexLog.e("当前main_date=" + main_date);
                // The fixed pattern places month-day at characters 5 to 9 and the time from
                // character 11 onward. The row therefore shows "MM-dd" and "HH:mm:ss" separately,
                // dropping the year.
                String date = main_date.substring(5, 10);
                String time = main_date.substring(11, main_date.length());
                ((TextView) holder.getView(R.id.tv_date)).setText(date);
                ((TextView) holder.getView(R.id.tv_desc)).setText(entity.getContent());
                ((TextView) holder.getView(R.id.tv_time)).setText(time);
            }
        };
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewList = (XRecyclerView) findViewById(R.id.recycler_view_list);
        recyclerViewList.setLayoutManager(linearLayoutManager);
        recyclerViewList.setAdapter(adapter);
        //设置XRecyclerView
        recyclerViewList.setPullRefreshEnabled(false);
        recyclerViewList.setLoadingMoreEnabled(true);
        recyclerViewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list and starts again from page 1.
                data_list.clear();
                adapter.notifyDataSetChanged();
                //下拉刷新
                page = 1;
                mvpPresenter.getBasicData(device_id, page);
            }

            @Override
            public void onLoadMore() {
                //上拉加载
                page++;
                mvpPresenter.getBasicData(device_id, page);
            }
        });
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
            }
        });
    }

    @Override
    public AlarmContact.AlarmPresenter createPresenter() {
        return new AlarmPresenter(this);
    }

    @Override
    public void getBasicDataResult(AlarmMainEntity result) {
        HexLog.e("当前result=" + result);
        // A page-1 result replaces the list and ends the refresh indicator; any other page ends
        // the load-more indicator.
        if (page == 1) {
            data_list.clear();
            recyclerViewList.refreshComplete();
        } else {
            recyclerViewList.loadMoreComplete();
        }
        if (result != null) {
            // An empty or missing data list only shows a toast, so the existing rows stay and page
            // keeps its advanced value.
            if (result.getData() == null || result.getData().size() <= 0) {
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            } else {
                data_list.addAll(result.getData());
                adapter.setData(data_list);
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
            // For example, a null result while loading page 3 drops page to 2, so the next
            // load-more asks for page 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
        }
    }
}
