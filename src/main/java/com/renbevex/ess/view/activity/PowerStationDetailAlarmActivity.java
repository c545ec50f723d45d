/*
 * Shows a station's alarm records in two tabs, sending each query to the presenter and drawing
 * each reply as a list of inflated rows. Today's alarms come from a range of today from 00:00:00
 * to 23:59:59, and events come from a range that starts 30 days back. The first load chains both
 * requests through getDataResult: it draws the alarm list and then fetches the event range only to
 * fill its count. The flags local_action_type and is_click_top tell getDataResult which reply it
 * is reading and whether to draw it or chain the next request.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.PowerStationDetailAlarmContact;
import com.renbevex.ess.entity.PowerStationAlarmResultBean;
import com.renbevex.ess.presenter.PowerStationDetailAlarmPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PowerStationDetailAlarmActivity extends RxMvpBaseActivity<PowerStationDetailAlarmContact.PSDAlarmPresenter> implements PowerStationDetailAlarmContact.PSDAlarmView {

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
    @BindView(R.id.tv_alarm_num)
    TextView tvAlarmNum;
    @BindView(R.id.tv_alarm)
    LinearLayout tvAlarm;
    @BindView(R.id.tv_event_num)
    TextView tvEventNum;
    @BindView(R.id.tv_events)
    LinearLayout tvEvents;
    @BindView(R.id.ll_alarm_content)
    LinearLayout llAlarmContent;

    private LayoutInflater mInfalter;
    /**
     * Says which reply getDataResult should expect and which list showTopDataAndView draws: 0 for
     * today's alarms and 1 for the 30-day events; it is set before each getData call.
     */
    private int local_action_type;
    /**
     * Hold the last reply of each kind; they are replaced by the bean's list, which may be null on
     * an empty reply, and showTopDataAndView checks for that.
     */
    private List<PowerStationAlarmResultBean.DataBean> real_data_list = new ArrayList<>();
    private List<PowerStationAlarmResultBean.DataBean> history_data_list = new ArrayList<>();
    private String station_id;
    /**
     * Taken once in onCreate, so every later tab click or refresh reuses the day the screen was
     * opened; its first 10 characters are the "yyyy-MM-dd" date used in every query range.
     */
    private String now_time;
    private String[] split;
    private String[] split1;
    private Date date;
    /**
     * False only during the first chained load; there the alarm reply triggers the event request,
     * and the event reply updates its count without redrawing the list.
     */
    private boolean is_click_top;
    private String local_time;
    /**
     * The moment 30 days before opening, in the same pattern as now_time, so substring(0, 10)
     * gives its date.
     */
    private String his_time;
    /**
     * Shared by onCreate and showTopDataAndView, so query strings and row timestamps use one
     * pattern and one time zone.
     */
    private SimpleDateFormat simpleDateFormat;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    /**
     * Remembers the selected tab (0 alarms, 1 events) so that a pull-to-refresh repeats that tab's
     * query.
     */
    private int choose_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfalter = LayoutInflater.from(PowerStationDetailAlarmActivity.this);
        station_id = getIntent().getExtras().getString("station_id");
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = new Date(System.currentTimeMillis());
        now_time = simpleDateFormat.format(date);
        split = now_time.split(" ");
        split1 = split[0].split("-");
        setContentView(R.layout.activity_power_station_alarm);
        ImmersionBar.with(this)
                .titleBar(R.id.ll_top)
                .init();
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvCenter.setText(getString(R.string.alarm_label));
        local_time = localToUTC(now_time);

        // 当前系统时间
        long timeStamp = System.currentTimeMillis();
        HexLog.e("处理前timeStamp=" + timeStamp);
        // 前30天
        long time = timeStamp - (30L * 24 * 60 * 60 * 1000);
        HexLog.e("处理后timeStamp=" + time);
        Date date = new Date(time);
        his_time = simpleDateFormat.format(date);
        // Selecting a tab sets is_click_top so getDataResult draws the reply and closes the
        // loading dialog instead of chaining another request.
        tvAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose_type = 0;
                tvAlarm.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvEvents.setBackgroundResource(R.drawable.alarm_new_button_click);
                local_action_type = 0;
                is_click_top = true;
                LoadingDialog.showSysLoadingDialog(PowerStationDetailAlarmActivity.this, getString(R.string.loading), false);
                // The end of the range is passed first and the start second; here both fall on the
                // same day.
                mvpPresenter.getData(now_time.substring(0, 10) + " 23:59:59", now_time.substring(0, 10) + " 00:00:00", station_id);
            }
        });
        tvEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose_type = 1;
                tvEvents.setBackgroundResource(R.drawable.alarm_new_button_clicked);
                tvAlarm.setBackgroundResource(R.drawable.alarm_new_button_click);
                local_action_type = 1;
                is_click_top = true;
                LoadingDialog.showSysLoadingDialog(PowerStationDetailAlarmActivity.this, getString(R.string.loading), false);
                // The event range starts at midnight 30 days back and ends at the close of the
                // opening day.
                mvpPresenter.getData(now_time.substring(0, 10) + " 23:59:59", his_time.substring(0, 10) + " 00:00:00", station_id);
            }
        });
        swip.setEnabled(true);
        swip.setColorSchemeResources(R.color.color_00c714, R.color.color_00A0EA, R.color.color_FF0000);
        // Repeats the selected tab's query exactly as a click would; getDataResult stops the
        // refresh spinner when the reply arrives.
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (choose_type == 0) {
                    is_click_top = true;
                    local_action_type = 0;
                    LoadingDialog.showSysLoadingDialog(PowerStationDetailAlarmActivity.this, getString(R.string.loading), false);
                    mvpPresenter.getData(now_time.substring(0, 10) + " 23:59:59", now_time.substring(0, 10) + " 00:00:00", station_id);
                } else {
                    is_click_top = true;
                    local_action_type = 1;
                    LoadingDialog.showSysLoadingDialog(PowerStationDetailAlarmActivity.this, getString(R.string.loading), false);
                    mvpPresenter.getData(now_time.substring(0, 10) + " 23:59:59", his_time.substring(0, 10) + " 00:00:00", station_id);
                }
            }
        });
        //默认情况下为顶部选择
        tvAlarm.setBackgroundResource(R.drawable.alarm_new_button_clicked);
        tvEvents.setBackgroundResource(R.drawable.alarm_new_button_click);
        local_action_type = 0;
        // With is_click_top false, the alarm reply below also fetches the event count before the
        // dialog is closed.
        is_click_top = false;
        LoadingDialog.showSysLoadingDialog(this, getString(R.string.loading), false);
        mvpPresenter.getData(now_time.substring(0, 10) + " 23:59:59", now_time.substring(0, 10) + " 00:00:00", station_id);
    }

    /**
     * Treats the "yyyy-MM-dd HH:mm:ss" text as local time and shifts it back by the zone and
     * daylight offsets in effect at that moment. The result is written as text with a 'T'
     * separator and a literal 'Z'. A parse failure is only printed, after which date stays null.
     */
    public static String localToUTC(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        long localTime = date.getTime();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(localTime);
        // 减去时区偏移和夏令时偏移，得到UTC时间
        cal.add(Calendar.MILLISECOND, -(cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)));
        Date gpsUTCDate = new Date(cal.getTimeInMillis());
        HexLog.e("当前UTC标准时间=" + gpsUTCDate.toString());
        HexLog.e("当前的格式化后的UTC标准时间=" + DateFormat.format("yyyy'-'MM'-'dd'T'kk':'mm':'ss'Z'", gpsUTCDate));
        return DateFormat.format("yyyy'-'MM'-'dd'T'kk':'mm':'ss'Z'", gpsUTCDate).toString();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public PowerStationDetailAlarmContact.PSDAlarmPresenter createPresenter() {
        return new PowerStationDetailAlarmPresenter(this);
    }

    @Override
    public void getDataResult(PowerStationAlarmResultBean memberBean) {
        // Checked for null so that a reply arriving after the views are unbound does not stop the
        // spinner on a cleared field.
        if (swip != null) {
            swip.setRefreshing(false);
        }
        if (memberBean != null) {
            if (memberBean.getData() != null && memberBean.getData().size() > 0) {
                if (local_action_type == 0) {
                    tvAlarmNum.setText("(" + memberBean.getTotal() + ")");
                    real_data_list = memberBean.getData();
                    //实时告警信息
                    showTopDataAndView(0);
                    // During the first load only, the action type switches to 1 before the event
                    // request, so that request's reply lands in the history branch.
                    if (!is_click_top) {
                        local_action_type = 1;
                        mvpPresenter.getData(now_time.substring(0, 10) + " 23:59:59", his_time.substring(0, 10) + " 00:00:00", station_id);
                    } else {
                        hideLoading();
                    }
                } else if (local_action_type == 1) {
                    tvEventNum.setText("(" + memberBean.getTotal() + ")");
                    history_data_list = memberBean.getData();
                    hideLoading();
                    // During the first load the list keeps showing alarms, and only the event
                    // count changes.
                    if (is_click_top) {
                        //历史告警信息
                        showTopDataAndView(1);
                    }
                }
            } else {
                // An empty reply follows the same paths with a count of (0); drawing still runs,
                // so the old rows are removed.
                if (local_action_type == 0) {
                    tvAlarmNum.setText("(" + "0" + ")");
                    real_data_list = memberBean.getData();
                    showTopDataAndView(0);
                    if (!is_click_top) {
                        local_action_type = 1;
                        mvpPresenter.getData(now_time.substring(0, 10) + " 23:59:59", his_time.substring(0, 10) + " 00:00:00", station_id);
                    } else {
                        hideLoading();
                    }
                } else if (local_action_type == 1) {
                    // An empty history reply empties history_data_list, and clears the shown rows
                    // after a user action.
                    tvEventNum.setText("(" + "0" + ")");
                    history_data_list = memberBean.getData();
                    hideLoading();
                    if (is_click_top) {
                        showTopDataAndView(1);
                    }
                }
                // This toast appears on any empty reply, including the first step of the chained
                // load while the event request is still pending.
                ToastUtils.showToast(App.getInstance(), R.string.no_data_found_desc);
            }
        } else {
            hideLoading();
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }

    }

    //显示最新告警信息和历史告警信息
    public void showTopDataAndView(int real_or_history) {
        // Clears the previous rows first, so a null or empty list leaves the area blank.
        llAlarmContent.removeAllViews();
        //实时信息底部列表显示
        if (local_action_type == 0) {
            if (real_data_list != null && real_data_list.size() > 0) {
                for (int m = 0; m < real_data_list.size(); m++) {
                    View view = mInfalter.inflate(R.layout.ksd_alarm_item, null);
                    LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
                    TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
                    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    TextView tv_sn = (TextView) view.findViewById(R.id.tv_sn);
                    LinearLayout ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
                    TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                    tv_desc.setText(real_data_list.get(m).getContent());
                    long all_time = real_data_list.get(m).getActingTime();
                    // A long passed to format is boxed and read as epoch milliseconds. The text
                    // then splits at fixed positions: characters 0–9 are the date and 11 onward
                    // are "HH:mm:ss".
                    String all_str_time = simpleDateFormat.format(all_time);
                    HexLog.e("当前all_time=" + all_str_time);
                    tv_date.setText(all_str_time.substring(0, 10));
                    tv_time.setText(all_str_time.substring(11, all_str_time.length()));
                    // INVISIBLE rather than GONE keeps the row layout the same when a record has
                    // no object id.
                    if (!TextUtils.isEmpty(real_data_list.get(m).getObjId())) {
                        tv_sn.setText("SN:" + real_data_list.get(m).getObjId());
                        tv_sn.setVisibility(View.VISIBLE);
                    } else {
                        tv_sn.setVisibility(View.INVISIBLE);
                    }
                    TextView tv_date_status = (TextView) view.findViewById(R.id.tv_date_status);
                    tv_date_status.setTextColor(getResources().getColor(R.color.color_93acc3));
                    tv_date_status.setText(getResources().getString(R.string.newest_label));
                    // Only the first row of the list shows the status label.
                    if (m == 0) {
                        tv_date_status.setVisibility(View.VISIBLE);
                    } else {
                        tv_date_status.setVisibility(View.INVISIBLE);
                    }
                    llAlarmContent.addView(view);
                    // A row inflated with a null parent has no params of its own, so the params
                    // are read only after addView has given it LinearLayout defaults. The height
                    // of 200 is in pixels.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = 200;
                    view.setLayoutParams(params);
                }
            }
            //历史信息底部列表显示
        } else if (local_action_type == 1) {
            if (history_data_list != null && history_data_list.size() > 0) {
                for (int m = 0; m < history_data_list.size(); m++) {
                    View view = mInfalter.inflate(R.layout.ksd_alarm_item, null);
                    LinearLayout ll_main = (LinearLayout) view.findViewById(R.id.ll_main);
                    TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
                    TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
                    TextView tv_sn = (TextView) view.findViewById(R.id.tv_sn);
                    LinearLayout ll_detail = (LinearLayout) view.findViewById(R.id.ll_detail);
                    TextView tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                    tv_desc.setText(history_data_list.get(m).getContent());
                    long all_time = history_data_list.get(m).getActingTime();
                    String all_str_time = simpleDateFormat.format(all_time);
                    HexLog.e("当前all_time=" + all_str_time);
                    tv_date.setText(all_str_time.substring(0, 10));
                    tv_time.setText(all_str_time.substring(11, all_str_time.length()));
                    if (!TextUtils.isEmpty(history_data_list.get(m).getObjId())) {
                        tv_sn.setText("SN:" + history_data_list.get(m).getObjId());
                        tv_sn.setVisibility(View.VISIBLE);
                    } else {
                        tv_sn.setVisibility(View.INVISIBLE);
                    }
                    TextView tv_date_status = (TextView) view.findViewById(R.id.tv_date_status);
                    tv_date_status.setTextColor(getResources().getColor(R.color.color_93acc3));
                    tv_date_status.setText(getResources().getString(R.string.newest_label));
                    if (m == 0) {
                        tv_date_status.setVisibility(View.VISIBLE);
                    } else {
                        tv_date_status.setVisibility(View.INVISIBLE);
                    }
                    llAlarmContent.addView(view);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                    params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    params.height = 200;
                    view.setLayoutParams(params);
                }
            }
        }
    }

}
