/*
 * Fetches chart statistics from the server and passes the parsed result to the view, and also
 * provides two date-formatting helpers. getChartData shows a loading dialog on the calling thread
 * and posts form fields from a pooled worker thread. It then parses the JSON reply into
 * DataScanEntity and switches back to the main thread to hide loading and deliver the entity. The
 * view is cast to DataScanActivity, so it must be that activity.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.DataScanContact;
import com.renbevex.ess.entity.DataScanEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.DataScanActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class DataScanPresenter extends RxBasePresenterImpl<DataScanContact.DataScanView> implements DataScanContact.DataScanPresenter {

    private Gson gson;

    public DataScanPresenter(DataScanContact.DataScanView view) {
        super(view);
        gson = new Gson();
    }


    /**
     * dataName and dataType appear only in the log line. The request body carries startTime,
     * endTime, timeType, id and objectType.
     */
    @Override
    public void getChartData(int type, List<String> dataName, String dataType, String endTime, String id,
                             String objectType, String startTime, String timeType) {
        HexLog.e("接收到的endTime=" + endTime);
        HexLog.e("接收到的startTime=" + startTime);
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((DataScanActivity) getView(),
                    ((DataScanActivity) getView()).getResources().getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is a field of the anonymous Runnable, so each call builds a fresh map and
            // concurrent calls never share fields.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                // Concatenating with "" turns a null timeType or id into the text "null" rather
                // than dropping the field. objectType and the two time strings go in as given.
                map.put("timeType", "" + timeType);
                map.put("id", "" + id);
                map.put("objectType", objectType);
                HexLog.v("获取图表数据接口" + "||dataName = " + String.valueOf(dataName) + "||dataType = " + dataType
                        + "||endTime = " + endTime + "||id = " + id + "||objectType = "
                        + objectType + "||startTime = " + startTime + "||timeType = " + timeType);
                HexLog.v("获取图表数据接口" + NetworkConstant.HOST_IP + NetworkConstant.Power_STATISTICS_NUMBER);
                String power_statistics_url = "";
                // type 0 selects the first statistics endpoint and type 1 the second. Any other
                // value leaves power_statistics_url as the empty string.
                if (type == 0) {
                    power_statistics_url = NetworkConstant.HOST_IP + NetworkConstant.Power_STATISTICS_NUMBER;
                } else if (type == 1) {
                    power_statistics_url = NetworkConstant.HOST_IP + NetworkConstant.Power_STATISTICS_NUMBER2;
                }
                String language_result = OkHttpManager.getInstance().postRequest(power_statistics_url, map);
                HexLog.v("获取图表数据接口1" + language_result);
                final DataScanEntity result_data = GJsonUtil.fromJson(language_result, DataScanEntity.class);
                // The result is handed back to the main thread. If the view has detached by then,
                // nothing is delivered.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView() != null) {
                            // A null parse result reaches the view too, which shows the failure.
                            getView().hideLoading();
                            getView().getChartDataResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Formats epoch milliseconds in the device's default time zone, so 0 renders the epoch instant
     * as local wall-clock time rather than as UTC.
     */
    public String getDateTimeStr(long timestamp1) {
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date_result = format1.format(new Date(timestamp1));
        HexLog.e("date_result=" + date_result);
        return date_result;
    }

    //utc时间到本地时间的转化
    public static String UTCToLocal(String utc) {
        String localTime = "";
        String timezoneName = TimeZone.getDefault().getID();
        Locale locale = Locale.getDefault();

        HexLog.e("当前locale=" + locale);
        HexLog.e("当前Locale.US=" + Locale.US);

        // The input must match this pattern exactly, including three millisecond digits and a
        // numeric offset such as +0000. It is parsed with the default locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", locale);
        // localFormat keeps the device's default zone, so the parsed instant is printed as local
        // wall-clock time.
        SimpleDateFormat localFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        try {
            localTime = localFormat.format(df.parse(utc));
            System.out.println(localTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a ParseException the stack trace is printed and the empty string set at the start is
        // returned.
        return localTime;
    }

}
