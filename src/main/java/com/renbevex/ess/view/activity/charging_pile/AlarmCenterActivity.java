/*
 * Shows the alarm list screen: a back button, a title, and a vertical XRecyclerView inside a
 * SwipeRefreshLayout, filled with ten generated TestListEntity rows. initBasicData fills data_list
 * before the adapter is built around that same list, so the first layout already has all ten
 * items. The swipe gesture only stops its spinner, since nothing reloads the list.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.inter.RxBasePresenter;
import com.cblong.xrecyclerview.XRecyclerView;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.entity.TestListEntity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AlarmCenterActivity extends RxMvpBaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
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
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.rv_alarm)
    XRecyclerView rvAlarm;
    /**
     * Backing list handed to the adapter by reference. It is filled once in onCreate and not
     * changed afterwards.
     */
    private List<TestListEntity> data_list = new ArrayList<TestListEntity>();
    private HexRVBaseAdapter<TestListEntity> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_center);
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.alert_center_label));
        swip.setEnabled(true);
        swip.setColorSchemeResources(R.color.color_00c714, R.color.color_00A0EA, R.color.color_FF0000);
        // Refresh is ended at once, so the spinner never stays visible.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swip.setRefreshing(false);
            }
        });
        initBasicData();
        adapter = new HexRVBaseAdapter<TestListEntity>(AlarmCenterActivity.this, data_list, R.layout.charging_pile_alarm_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, TestListEntity item) {
                // The date view is set in both branches because holders are recycled. Without the
                // GONE branch, a row with an empty date could keep the date from an earlier item.
                if (!TextUtils.isEmpty(item.getDate())) {
                    ((TextView) holder.getView(R.id.tv_date)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_date)).setText(item.getDate());
                } else {
                    ((TextView) holder.getView(R.id.tv_date)).setVisibility(View.GONE);
                }
            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {

            @Override
            public void onItemClickListener(View view, final int position) {
            }
        });
        // XRecyclerView's own pull refresh and load more are turned off, which leaves the outer
        // SwipeRefreshLayout as the only refresh gesture.
        rvAlarm.setLayoutManager(new LinearLayoutManager(AlarmCenterActivity.this, LinearLayoutManager.VERTICAL, false));
        rvAlarm.setAdapter(adapter);
        rvAlarm.setDragRate(1);
        rvAlarm.setLoadingMoreEnabled(false);
        rvAlarm.setPullRefreshEnabled(false);
    }

    /**
     * Returns null, so no presenter is created for this screen.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }

    /**
     * Builds ids "0" to "9" and names name_0 to name_9. Only i of 3 and 6 get a non-empty date, so
     * just the fourth and seventh rows show the date line.
     */
    private void initBasicData() {
        for (int i = 0; i < 10; i++) {
            TestListEntity testListEntity = new TestListEntity();
            testListEntity.setId(i + "");
            testListEntity.setName("name_" + i);
            if (i == 3 || i == 6) {
                testListEntity.setDate("2021-08");
            } else {
                testListEntity.setDate("");
            }
            data_list.add(testListEntity);
        }
    }
}
