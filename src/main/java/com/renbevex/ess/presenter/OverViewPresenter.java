/*
 * Loads the overview screen's figures from the server. Each request method hands a Runnable to
 * HexThreadManager's pool, which makes a blocking OkHttpManager call, parses the JSON text with
 * GJsonUtil into an entity, and then posts a second Runnable to the main thread to deliver that
 * entity to the view. Every main-thread step first checks getView() for null, so a result that
 * arrives after the view is gone is dropped. Within this class, the loading indicator that
 * getOverViewData may show is hidden only when getSoicalData delivers a non-empty response.
 * localToUTC turns local wall-clock times into the UTC strings used as the alarm query's time
 * filter.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.OverViewContact;
import com.renbevex.ess.entity.OverViewEntity;
import com.renbevex.ess.entity.OverviewEarningEntity;
import com.renbevex.ess.entity.OverviewNumberEntity;
import com.renbevex.ess.entity.PowerStationAlarmResultBean;
import com.renbevex.ess.entity.PowerStationGetDataBean;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.fragment.OverViewFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class OverViewPresenter extends RxBasePresenterImpl<OverViewContact.view> implements OverViewContact.presenter {

    public OverViewPresenter(OverViewContact.view view) {
        super(view);
    }

    @Override
    public void getOverViewData(boolean isFirst) {
        if (isFirst) {
            // The indicator is shown only on the first load. The loading text is read by casting
            // the view to OverViewFragment, so any other view type here would throw
            // ClassCastException.
            if (getView() != null)
                getView().showLoading(((OverViewFragment) getView()).getString(R.string.loading));
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is a field of the Runnable and nothing is ever added to it, so the only
            // request parameter set here is isUseChangeUnit=true in the query string.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                String over_view_data = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.GET_OVER_VIEW_URL + "?isUseChangeUnit=" + true, map);
                // A null or empty response ends the task silently: nothing is posted to the main
                // thread and the view gets no callback.
                if (over_view_data != null && !TextUtils.isEmpty(over_view_data)) {
                    HexLog.d("这是  ===   " + over_view_data);
                    // Parsing runs on the worker thread, so only the finished entity crosses to
                    // the main thread; it is final so the inner Runnable can capture it.
                    final OverViewEntity overview_data = GJsonUtil.fromJson(over_view_data, OverViewEntity.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null)
                                getView().getOverViewDataResult(overview_data);
                        }
                    });

                }
            }
        });
    }

    @Override
    public void getData(final String startTime, final String endTime, final String cookie) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                PowerStationGetDataBean postBody = new PowerStationGetDataBean();
                postBody.setPageSize(50);
                postBody.setStart(1);
                // Both ends of the window go through localToUTC first, so startTime and endTime
                // must be local times in yyyy-MM-dd HH:mm:ss form; the body asks for start 1 with
                // page size 50.
                postBody.setFilterTime(new String[]{OverViewPresenter.localToUTC(startTime), OverViewPresenter.localToUTC(endTime)});
                // The bean is serialized with Gson and sent as a raw JSON body through
                // postRequest3, not through the map-based post used by the other requests here.
                String jsonBody = new Gson().toJson(postBody);
                HexLog.e("当前json=" + jsonBody);
                String url = NetworkConstant.HOST_IP + NetworkConstant.ALARM_URL_ONLINE;
                String powerStationAlarmString = OkHttpManager.getInstance().postRequest3(url, jsonBody);

                HexLog.e("这是告警数据    ==     " + powerStationAlarmString);

                // This path has no null or empty check before parsing, so whatever GJsonUtil
                // returns for the response is passed to getDataResult.
                final PowerStationAlarmResultBean result_bean = GJsonUtil.fromJson(powerStationAlarmString, PowerStationAlarmResultBean.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        if (getView() != null)
                            getView().getDataResult(result_bean);
                    }
                });
            }
        });
    }


    @Override
    public void getEnergyData(boolean includeSwitchUnits) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                // This endpoint is read with a GET, while the other three requests here use POST;
                // the URL always carries isUseChangeUnit=true whatever includeSwitchUnits is.
                String url = NetworkConstant.HOST_IP + NetworkConstant.SOCIAL_CONTRIBUTION + "?isUseChangeUnit=" + true;
                String energy_data = OkHttpManager.getInstance().getRequest(url, map);
                String url2 = NetworkConstant.HOST_IP + NetworkConstant.SOCIAL_CONTRIBUTION + "?isUseChangeUnit=" + true;
                HexLog.d("这是节能减排的数据    ==     " + energy_data);
                if (energy_data != null && !TextUtils.isEmpty(energy_data)) {
                    final OverviewEarningEntity data = GJsonUtil.fromJson(energy_data, OverviewEarningEntity.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null)
                                getView().getEnergyDataResult(data);
                        }
                    });
                }
            }
        });

    }

    @Override
    public void getSoicalData(boolean firstLoad) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                String social_data = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.ELECTICITY_GENERATION_AND_NUMBERS_OF_POWER_STATIONS + "?isUseChangeUnit=" + true, map);
                HexLog.d("这是发电量和电站数量    ==     " + social_data);
                if (social_data != null && !TextUtils.isEmpty(social_data)) {
                    final OverviewNumberEntity data = GJsonUtil.fromJson(social_data, OverviewNumberEntity.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loading indicator from getOverViewData is dismissed here, just
                            // before the counts are delivered.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getSoicalDataResult(data);
                            }
                        }
                    });
                }
            }
        });
    }

    //本地时间 yyyy-MM-dd HH:mm:ss 转换成 utc yyyy-MM-dd'T'kk:mm:ss'Z'
    public static String localToUTC(String local_time) {

        // A new SimpleDateFormat is built on each call, so concurrent calls from pool threads
        // never share one parser; the text is read in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date local_dateTime = null;
        try {
            local_dateTime = sdf.parse(local_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // java默认的utc毫秒数的起点。
        long milliSecond = local_dateTime.getTime();
        // The Calendar uses the default time zone, so ZONE_OFFSET and DST_OFFSET below are the
        // device's offsets at that very instant, including summer time when it applies.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSecond);
        // 取得时间偏移量：
        int zoneOffset = calendar.get(Calendar.ZONE_OFFSET);
        // 取得夏令时差：
        int dstOffset = calendar.get(Calendar.DST_OFFSET);
        // 从本地时间里扣除这些差量，即可以取得UTC时间：
        calendar.add(Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        //当前UTC时间
        java.util.Date utcTime = new java.util.Date(calendar.getTimeInMillis());
        HexLog.e("当前UTC标准时间=" + utcTime.toString());

        //转成我们需要的格式的 yyyy-MM-dd'T'kk:mm:ss'Z'
        HexLog.e("当前的格式化后的UTC标准时间=" + DateFormat.format("yyyy'-'MM'-'dd'T'kk':'mm':'ss'Z'", utcTime));
        // DateFormat formats in the device's time zone, which is why the instant was first moved
        // back by the offsets: the printed fields then show UTC wall-clock values, and the 'Z' is
        // only literal text. For example, at UTC+8 without summer time, a local 10:30:00 is moved
        // back 28800000 ms and prints as 02:30:00. When the local hour is below 8, the result
        // falls on the previous day.
        return DateFormat.format("yyyy'-'MM'-'dd'T'kk':'mm':'ss'Z'", utcTime).toString();
    }

}
