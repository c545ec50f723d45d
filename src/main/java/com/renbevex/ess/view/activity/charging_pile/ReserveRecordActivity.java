/*
 * Shows a reservation-record screen with a title bar and back arrow, a vertical list built from
 * local entries, a swipe-to-refresh control, and a draggable button that opens AddReserveActivity.
 * All setup happens in onCreate. It sets the layout first, then wires the header and controls,
 * then fills data_list, and only then hands the list to the adapter. No presenter is supplied.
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
import com.renbevex.ess.widget.DragView;

import java.util.ArrayList;
import java.util.List;

public class ReserveRecordActivity extends RxMvpBaseActivity {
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
    @BindView(R.id.rv_alarm)
    XRecyclerView rvAlarm;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.dv_function)
    DragView dvFunction;

    /**
     * Renders each entry of data_list with the charging_reserve_record_item row layout.
     */
    private HexRVBaseAdapter<TestListEntity> adapter;
    /**
     * Backing rows for the adapter, filled once by initBasicData before the adapter is created.
     */
    private List<TestListEntity> data_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound view fields are read only after this call, which puts the layout in place.
        setContentView(R.layout.activity_reserve_record);

        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvCenter.setText(getString(R.string.reserve_record_label));

        dvFunction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AddReserveActivity.class);
            }
        });

        swip.setEnabled(true);
        swip.setColorSchemeResources(R.color.color_00c714, R.color.color_00A0EA, R.color.color_FF0000);
        // A pull stops the spinner at once. data_list is left as it is and the adapter is not
        // notified.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swip.setRefreshing(false);
            }
        });

        initBasicData();
        adapter = new HexRVBaseAdapter<TestListEntity>(this, data_list, R.layout.charging_reserve_record_item) {
            @Override
            protected void convert(HexRVBaseViewHolder holder, TestListEntity items) {
                // The date line is shown only for entries with a non-empty date. With the sample
                // data, rows 3 and 6 show 08-27 18:30 and the other eight use GONE, which also
                // removes the line's space from the row.
                if (!TextUtils.isEmpty(items.getDate())) {
                    ((TextView) holder.getView(R.id.tv_date)).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_date)).setText(items.getDate());
                } else {
                    ((TextView) holder.getView(R.id.tv_date)).setVisibility(View.GONE);
                }

            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {

            }
        });
        rvAlarm.setLayoutManager(new LinearLayoutManager(ReserveRecordActivity.this, LinearLayoutManager.VERTICAL, false));
        rvAlarm.setAdapter(adapter);
        rvAlarm.setDragRate(1.0f);
        // The list's own load-more and pull-refresh are both turned off, so swip is the only
        // refresh gesture this screen offers.
        rvAlarm.setLoadingMoreEnabled(false);
        rvAlarm.setPullRefreshEnabled(false);

    }

    /**
     * Appends ten entries with ids 0 to 9 and names name_0 to name_9. Entries 3 and 6 get a date
     * and the rest get an empty string. Because it appends rather than replacing, a second call
     * would leave twenty rows.
     */
    private void initBasicData() {
        for (int i = 0; i < 10; i++) {
            TestListEntity entity = new TestListEntity();
            entity.setId("" + i);
            entity.setName("name_" + i);
            if (i == 3 || i == 6) {
                entity.setDate("08-27 18:30");
            } else {
                entity.setDate("");
            }
            data_list.add(entity);
        }
    }

    /**
     * Returns no presenter, and nothing in this screen calls one.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
