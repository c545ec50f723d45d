/*
 * Requests one page of alarms for one power station within a local time window and hands the
 * parsed result to the view. getData does its work on a pool thread. It builds the request bean,
 * converts both time bounds with localToUTC, posts the bean as JSON, parses the reply into
 * PowerStationAlarmResultBean, and then switches to the main thread to deliver it.
 */
package com.renbevex.ess.presenter;

import android.text.format.DateFormat;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.google.gson.Gson;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.PowerStationDetailAlarmContact;
import com.renbevex.ess.entity.PowerStationAlarmResultBean;
import com.renbevex.ess.entity.PowerStationGetDataBean;
import com.renbevex.ess.utils.OkHttpManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PowerStationDetailAlarmPresenter extends RxBasePresenterImpl<PowerStationDetailAlarmContact.PSDAlarmView> implements PowerStationDetailAlarmContact.PSDAlarmPresenter {
    public PowerStationDetailAlarmPresenter(PowerStationDetailAlarmContact.PSDAlarmView view) {
        super(view);
    }

    @Override
    public void getData(String endTime,String startTime,String stationId) {
        // The blocking HTTP call runs on the shared pool so that the calling thread, normally the
        // UI thread, is not held up.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();
            @Override
            public void run() {
                PowerStationGetDataBean parameter = new PowerStationGetDataBean();
                // Only the first page of up to 50 alarms is asked for. This method does no further
                // paging.
                parameter.setPageSize(50);
                parameter.setStart(1);
                // stationId must be decimal integer text; otherwise parseInt throws on the pool thread
                // and no result reaches the view.
                parameter.setPowerStationFilter(new int[]{Integer.parseInt(stationId)});
                // The filter array holds startTime first, then endTime, both converted to UTC.
                parameter.setFilterTime(new String[]{localToUTC(startTime), localToUTC(endTime)});
                Gson gson = new Gson();
                String parameter_data = gson.toJson(parameter);
                HexLog.e("当前json=" + parameter_data);
                String url = NetworkConstant.HOST_IP + NetworkConstant.ALARM_URL_ONLINE;
                // The request body is the serialized bean text, not a form map.
                String result_data = OkHttpManager.getInstance().postRequest3(url, parameter_data);
                HexLog.e("这是告警数据    ==     " + result_data);
                PowerStationAlarmResultBean result_bean = GJsonUtil.fromJson(result_data, PowerStationAlarmResultBean.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been detached while the request ran, so it is checked
                        // again on the main thread.
                        if (getView() != null) {
                            getView().getDataResult(result_bean);
                        }
                    }
                });
            }
        });
    }
    /**
     * Shifts the parsed instant back by the device's zone offset plus its DST offset, so that
     * formatting it in the local zone shows the UTC wall clock. For example, at UTC+8 with no DST,
     * a local time of 08:00:00 loses 28,800,000 ms and is printed as 00:00:00.
     */
    public static String localToUTC(String localDateTime) {
        //设置转换的日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input must match the pattern exactly. When parsing fails, the stack trace is printed
        // and localDate is left null.
        Date localDate = null;
        try {
            //String 转localDate
            localDate = sdf.parse(localDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //这虽然是UTC标准时间,但本地调用返回的date总时间是带时区时间
        long currentTime = localDate.getTime();
       //获取当前date 的 Calendar 时间
        Calendar calector = Calendar.getInstance();
        calector.setTimeInMillis(currentTime);
        //将本地时间减去时区差，转为UTC标准时间
        //注意：calector.get(Calendar.ZONE_OFFSET)的值为时区偏移的毫秒值
        //calector.get(Calendar.DST_OFFSET)的值为夏令时偏移的毫秒值
        calector.add(Calendar.MILLISECOND, -(calector.get(Calendar.ZONE_OFFSET)+calector.get(Calendar.DST_OFFSET)));
        Date utcDate = new Date(calector.getTimeInMillis());
        // date 转 String
        HexLog.e("当前UTC标准时间="+utcDate.toString());
        //格式化输出
        String utcFormat="yyyy'-'MM'-'dd'T'kk':'mm':'ss'Z'";
        HexLog.e("当前的格式化后的UTC标准时间="+ DateFormat.format(utcFormat, utcDate));

        // The quoted characters are literals, so the text always carries a fixed 'T' separator and
        // a fixed 'Z' suffix whatever the device zone is.
        return DateFormat.format(utcFormat, utcDate).toString();
    }
}
