/*
 * Serves the station detail screen: geocoding, station info, photovoltaic output, statistics,
 * battery SOC, device and station lists, and deletions. Each request method follows the same path.
 * It runs the blocking call on the shared pool, parses the reply with GJsonUtil, then posts to the
 * main thread and calls the view only if the view is still attached. The methods differ in how
 * they handle an empty reply. getStationData and getPhotoVoltaicData stay silent, the statistics
 * and SOC calls still hide the loading indicator, and the rest pass on whatever the parser
 * returns. The two time-format helpers are independent of this flow.
 */
package com.renbevex.ess.presenter;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.PowerStationDetailContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DeviceListDataBean;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.PhotoVoltaicEntity;
import com.renbevex.ess.entity.PowerStationDetailEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.PowerStationDetailActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class PowerStationDetailPresenter extends RxBasePresenterImpl<PowerStationDetailContact.PowerFlowDetailView> implements PowerStationDetailContact.PowerStationDetailPresenter {

    private Location nowLocation;
    private final static String LOCATION_GOOGLE_KEY2 = "YOUR_GOOGLE_API_KEY";

    public PowerStationDetailPresenter(PowerStationDetailContact.PowerFlowDetailView view) {
        super(view);
    }

    @Override
    public void initCity(final double latitude, final double longitude) {
        // Geocoder lookups block, so the lookup runs on the pool thread and only the result goes
        // back to the main thread.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The view is cast to the activity because Geocoder needs a Context. Any other
                    // view implementation would fail this cast, and the failure is reported as a
                    // null result.
                    Geocoder geocoder = new Geocoder(((PowerStationDetailActivity) getView()));
                    String country = Locale.getDefault().getCountry();
                    // At most one address is requested. The list handed to the view may still be
                    // empty when nothing matches.
                    final List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);

                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().initCityResult(fromLocation);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure reports null to the view through the main thread, like a success.
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().initCityResult(null);
                            }
                        }
                    });
                }

            }
        });
    }

    /**
     * @param milSecond 毫秒的时间戳
     */
    public String getDateTimeStr(long milSecond) {
        // A new formatter is built on every call because SimpleDateFormat is not thread-safe. It
        // formats in the device's default zone; for example, 0 ms at UTC+8 gives 08:00:00 on the
        // epoch day.
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date date = new Date(milSecond);
        String str = simpleDateFormat.format(date);
        HexLog.e("date_result=" + str);
        return str;
    }


    /**
     * Converts server text such as "...T00:00:00.000+0000" into "yyyy-MM-dd HH:mm:ss" in the
     * device's zone. At UTC+8 that example becomes 08:00:00. The offset written in the input
     * decides the instant.
     */
    public static String UTCToLocal(String utcStr) {
        String time="";
        String timezoneId = TimeZone.getDefault().getID();//当前时区
        Locale locale = Locale.getDefault();
        HexLog.e("当前locale="+locale);
        HexLog.e("当前Locale.US="+Locale.US);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",locale);
        SimpleDateFormat localSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // On a parse failure the stack trace is printed and the method returns the empty
            // string it started with.
            time = localSdf.format(sdf.parse(utcStr));
            System.out.println(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    @Override
    public void getStationData(final String id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                HexLog.d("这个是电站id  ==  " + id);
                String url = NetworkConstant.HOST_IP + NetworkConstant.POWER_STATION_DETAIL;
                // The station id and the unit flag travel in the query string, and the form map
                // stays empty.
                String result_data = OkHttpManager.getInstance().postRequest(url + "?id=" + id +
                                "&isUseChangeUnit=true"
                        , map);
                HexLog.d("这是电站详情    ==     " + result_data);
                // A null or empty reply produces no callback at all, so the view must not wait on
                // this result to clear its own loading state.
                if (result_data != null && !TextUtils.isEmpty(result_data)) {
                    PowerStationDetailEntity data = GJsonUtil.fromJson(result_data, PowerStationDetailEntity.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().getStationDataResult(data);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getPhotoVoltaicData(final String startTime, final String endTime, final int timeType, final String id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("timeType", "" + timeType);
                String url = NetworkConstant.HOST_IP + NetworkConstant.POWER_STATION_PHOTOVOLTAICS;
                // The id is joined directly onto the path constant with no parameter name added
                // here, and the unit flag follows it.
                String result_data = OkHttpManager.getInstance().postRequest(url + id + "&isUseChangeUnit=true", map);
                HexLog.d("这是光伏产出    ==     " + result_data);
                if (result_data != null && !TextUtils.isEmpty(result_data)) {
                    PhotoVoltaicEntity data = GJsonUtil.fromJson(result_data, PhotoVoltaicEntity.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().getPhotoVoltaicDataResult(data);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Posts the time window, the period type and the station id, then passes the raw reply string
     * to the view unparsed.
     */
    @Override
    public void getStatisticsData(final String startTime, final String endTime, final int timeType, final String id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("timeType", "" + timeType);
                map.put("id", "" + id);
                map.put("objectType", "" + 1);
                HexLog.e("这是powerStationDetail的接口参数 || startTime = " + startTime + " || endTime  = " + endTime + "|| timeType = " + timeType + "|| id = " + id + "|| objectType = 4");
                String url = NetworkConstant.HOST_IP + NetworkConstant.Power_STATISTICS_NUMBER;
                final String result_result = OkHttpManager.getInstance().postRequest(url, map);
                // Period types 0 to 3 are logged as day, month, year and total. Any other value is
                // still sent but not logged.
                if (timeType == 0) {
                    HexLog.d("这是日统计数据    ==     " + result_result);
                } else if (timeType == 1) {
                    HexLog.d("这是月统计数据    ==     " + result_result);
                } else if (timeType == 2) {
                    HexLog.d("这是年统计数据    ==     " + result_result);
                } else if (timeType == 3) {
                    HexLog.d("这是总统计数据    ==     " + result_result);
                }

                // hideLoading runs for every response, while the result callback runs only when
                // the response is non-empty.
                if (result_result != null && !TextUtils.isEmpty(result_result)) {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getStatisticsDataResult(result_result);
                            }
                        }
                    });
                } else {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    });
                }

            }
        });
    }


    /**
     * Mirrors getStatisticsData, including its form fields, but calls the battery SOC endpoint and
     * reports through getSocDataResult.
     */
    @Override
    public void getSocData(final String startTime, final String endTime, final int timeType, final String id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("startTime", startTime);
                map.put("endTime", endTime);
                map.put("timeType", "" + timeType);
                map.put("id", "" + id);
                map.put("objectType", "" + 1);
                HexLog.e("这是powerStationDetail的接口参数 || startTime = " + startTime + " || endTime  = " + endTime + "|| timeType = " + timeType + "|| id = " + id + "|| objectType = 4");
                String url = NetworkConstant.HOST_IP + NetworkConstant.BATTERY_SOC_DATA_URL;
                final String result_result = OkHttpManager.getInstance().postRequest(url, map);
                if (timeType == 0) {
                    HexLog.d("这是日统计数据    ==     " + result_result);
                } else if (timeType == 1) {
                    HexLog.d("这是月统计数据    ==     " + result_result);
                } else if (timeType == 2) {
                    HexLog.d("这是年统计数据    ==     " + result_result);
                } else if (timeType == 3) {
                    HexLog.d("这是总统计数据    ==     " + result_result);
                }

                // hideLoading runs on both branches, so the indicator clears even when the reply
                // is empty.
                if (result_result != null && !TextUtils.isEmpty(result_result)) {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getSocDataResult(result_result);
                            }
                        }
                    });
                } else {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    });
                }

            }
        });
    }


    @Override
    public void getDeviceData(final String stationId) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap<String, String>();
                map.put("stationId", stationId);
                String url = NetworkConstant.HOST_IP + NetworkConstant.STATION_DEVICE_URL;
                // The reply is not checked for null or emptiness. The parsed object, whatever it
                // is, always reaches the view after hideLoading.
                String result_result = OkHttpManager.getInstance().postRequest(url + "?isUseChangeUnit=true"
                        , map);

                final DeviceListDataBean list_data = GJsonUtil.fromJson(result_result
                        , DeviceListDataBean.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getDeviceataResult(list_data);
                        }
                    }
                });
            }
        });


    }


    /**
     * Loads one list page, choosing the endpoint from the global user id.
     */
    @Override
    public void getListData(final int start) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap<String, String>();
                // One page of 20 rows. Unit conversion is off here, while the other requests in
                // this class turn it on.
                map.put("start", "" + start);
                map.put("pageSize", "20");
                String url;
                // A user id of exactly 1 selects the plain list endpoint. Every other id,
                // including 0, selects the agent list.
                if (GloableConstant.USER_ID == 1) {
                    url = NetworkConstant.HOST_IP + NetworkConstant.GET_DATA_LIST_URL;

                } else {
                    url = NetworkConstant.HOST_IP + NetworkConstant.GET_AGENT_DATA_LIST_URL;

                }
                String result_result = OkHttpManager.getInstance().postRequest(url + "?isUseChangeUnit=false"
                        , map);
                HexLog.v("这是列表数据 = " + result_result);

                final NewDeviceListDataBean list_data = GJsonUtil.fromJson(result_result
                        , NewDeviceListDataBean.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().getListDataResult(list_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void deleteDevice(final String device_id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap<String, String>();
                map.put("id", device_id);
                // The device id is sent twice, once in the query string and once in the form body.
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.DELETE_DEVICE_URL + "?id=" + device_id
                        , map);
                HexLog.e("当前delete_url=" + NetworkConstant.HOST_IP + NetworkConstant.DELETE_DEVICE_URL + "?id=" + device_id);
                final BaseResponse delete_data = GJsonUtil.fromJson(result_result
                        , BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().deleteDeviceResult(delete_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Mirrors deleteDevice against the station endpoint. It reports through the same
     * deleteDeviceResult callback, so the view handles both deletions in one place.
     */
    @Override
    public void deleteStation(final String station_id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap<String, String>();
                map.put("id", station_id);
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.DELETE_STATION_URL + "?id=" + station_id
                        , map);
                HexLog.e("当前delete_url=" + NetworkConstant.HOST_IP + NetworkConstant.DELETE_STATION_URL + "?id=" + station_id);
                final BaseResponse delete_data = GJsonUtil.fromJson(result_result
                        , BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().deleteDeviceResult(delete_data);
                        }
                    }
                });
            }
        });
    }


}
