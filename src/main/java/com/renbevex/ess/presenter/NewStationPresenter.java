/*
 * Backs the new-station screen with three independent requests. getBasicData and getInfoByPosition
 * each run a blocking OkHttpManager POST on HexThreadManager's pool and parse the JSON with
 * GJsonUtil. They then switch to the main thread to hide loading and pass the parsed bean to the
 * view. getLocation instead registers a one-shot listener with HexLocationUtil and forwards the
 * first fix it gets. Every delivery checks getView first, because the view can be gone by the time
 * a result arrives.
 */
package com.renbevex.ess.presenter;

import android.location.Location;
import android.os.Bundle;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.NewStationContact;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.GoogleGeocoderMainBean;
import com.renbevex.ess.utils.HexLocationUtil;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;

/**
 * 新建电站：基础数据（安装商、时区等）、定位、根据经纬度反查地址和国家。
 * Network requests run on the shared thread pool, and their results are handed back on the main
 * thread.
 */
public class NewStationPresenter extends RxBasePresenterImpl<NewStationContact.NewStationView> implements NewStationContact.NewStationPresenter {
    /**
     * Appended as the key query parameter of every reverse-geocoding URL built in
     * getInfoByPosition.
     */
    private static final String LOCATION_GOOGLE_KEY = "YOUR_GOOGLE_API_KEY";

    /**
     * 构造方法
     *
     * @param view
     */
    public NewStationPresenter(NewStationContact.NewStationView view) {
        super(view);
    }

    @Override
    public void getBasicData() {
        // Loading is shown here, on the caller's thread, and hidden only in the main-thread
        // callback below.
        if(null!=getView()){
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                // Empty map: the request carries no form fields.
                HashMap<String,String> map=new HashMap<>();
                String result_result= OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+NetworkConstant.GET_NEWSTATION_DATA_URL,map);
                // Parsed on the worker thread; the variable is effectively final, which lets the
                // main-thread Runnable capture it.
                AddNewStationBasicData basic_data=GJsonUtil.fromJson(result_result, AddNewStationBasicData.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(null!=getView()){
                            getView().hideLoading();
                            getView().getBasicDataResult(basic_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Registers with HexLocationUtil on the calling (main) thread, whose looper receives the
     * updates. The first fix, the cached one or the first live one, goes to the view; then the
     * updates stop.
     */
    @Override
    public void getLocation() {
        final HexLocationUtil locationUtil = HexLocationUtil.getInstance(App.getInstance());
        locationUtil.register(new HexLocationUtil.LocationHelper() {
            // Both fix callbacks funnel into deliver, and this flag lets only the first one
            // through, whether it is the cached fix or a live one.
            private boolean delivered = false;

            @Override
            public void UpdateLastLocation(Location location) {
                deliver(location);
            }

            @Override
            public void UpdateLocation(Location location) {
                deliver(location);
            }

            // Provider status changes are ignored; they neither deliver a fix nor stop updates.
            @Override
            public void UpdateStatus(String provider, int status, Bundle extras) {
            }

            private void deliver(Location location) {
                if (delivered) {
                    return;
                }
                // Set before anything else, so a fix that arrives before the posted removal runs
                // is dropped by the check above.
                delivered = true;
                // Posted: the cached fix arrives inside register(), before it asks for updates.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        locationUtil.removeLocationUpdatesListener();
                    }
                });
                if (getView() != null) {
                    getView().getLocationResult(location);
                }
            }
        });
    }

    /**
     * Google 反向地理编码（latlng），与 MapPresenter 一样用 POST 发出。
     */
    @Override
    public void getInfoByPosition(final String lat, final String lng) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> map = new HashMap<>();
                // Coordinates are inserted as given; e.g. lat "22.5" and lng "114.1" give
                // "/maps/api/geocode/json?latlng=22.5,114.1&key=..." after GOOGLE_MAPS_HOST_IP.
                String georeverse_url = NetworkConstant.GOOGLE_MAPS_HOST_IP + "/maps/api/geocode/json?latlng=" + lat + "," + lng + "&key=" + LOCATION_GOOGLE_KEY;
                HexLog.e("当前georeverse_url=" + georeverse_url);
                // Everything the service reads is in the URL query, so the POST body map stays
                // empty.
                String result = OkHttpManager.getInstance().postRequest(georeverse_url, map);
                HexLog.e("当期result_result=" + result);
                final GoogleGeocoderMainBean local_bean = GJsonUtil.fromJson(result, GoogleGeocoderMainBean.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getInfoByPositionResult(local_bean);
                        }
                    }
                });
            }
        });
    }
}
