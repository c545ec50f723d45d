/*
 * Runs Google Maps nearby-place and geocoding lookups on a pool thread and returns the parsed JSON
 * beans to the map view on the main thread. Each action builds a query-string URL from
 * NetworkConstant.GOOGLE_MAPS_HOST_IP and sends it through OkHttpManager.postRequest with an empty
 * form map. It parses the body with GJsonUtil and, if a view is attached, hides its loading
 * indicator and hands over whatever the parse returned.
 */
package com.renbevex.ess.presenter;

import android.location.Location;
import android.net.Uri;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.contact.MapContact;
import com.renbevex.ess.entity.GeoCodeSearchDataBean;
import com.renbevex.ess.entity.NearBySearchDataBean;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;

public class MapPresenter extends RxBasePresenterImpl<MapContact.MapView> implements MapContact.MapPresenter {
    private static final String LOCATION_GOOGLE_KEY = "YOUR_GOOGLE_API_KEY";
    /**
     * This key is appended to both request URLs.
     */
    private static final String LOCATION_GOOGLE_KEY2 = "YOUR_GOOGLE_API_KEY_2";
    private Location nowLocation;

    public MapPresenter(MapContact.MapView view) {
        super(view);
    }

    @Override
    public void nearbySearchAction(final double latitude, final double longitude, final String keyword_input) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> map = new HashMap<>();
                NearBySearchDataBean local_bean;
                // keyword_input is escaped with Uri.encode, so "coffee shop" is sent as
                // coffee%20shop. Latitude and longitude use Java's default double-to-string form,
                // giving for example location=22.5,114.05. With rankby=distance, results come back
                // ordered by distance from that point.
                String nearby_location_url = com.renbevex.ess.constants.NetworkConstant.GOOGLE_MAPS_HOST_IP + "/maps/api/place/nearbysearch/json?location=" + latitude + "," + longitude + "&rankby=distance&keyword=" + Uri.encode(keyword_input) + "&key=" + LOCATION_GOOGLE_KEY2;
                HexLog.e("当前nearby_location_url=" + nearby_location_url);
                // All query data is carried in the URL, so the posted form map stays empty.
                String result = OkHttpManager.getInstance().postRequest(nearby_location_url, map);
                HexLog.e("当期result_result=" + result);
                local_bean = GJsonUtil.fromJson(result, NearBySearchDataBean.class);
                final NearBySearchDataBean finalRegist_data = local_bean;
                // The result is delivered only if a view is still attached; otherwise it is
                // dropped.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().nearbySearchActionResult(finalRegist_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void geocodeAction(final String the_address) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, String> map = new HashMap<>();
                GeoCodeSearchDataBean local_bean;
                // Uri.encode escapes spaces, commas, ampersands and similar characters in the
                // address, so they cannot split the query string.
                String geocode_url = com.renbevex.ess.constants.NetworkConstant.GOOGLE_MAPS_HOST_IP + "/maps/api/geocode/json?address=" + Uri.encode(the_address) + "&key=" + LOCATION_GOOGLE_KEY2;
                HexLog.e("当前georeverse_url=" + geocode_url);
                String result = OkHttpManager.getInstance().postRequest(geocode_url, map);
                HexLog.e("当期result_result=" + result);
                local_bean = GJsonUtil.fromJson(result, GeoCodeSearchDataBean.class);
                final GeoCodeSearchDataBean finalRegist_data = local_bean;
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().geocodeActionResult(finalRegist_data);
                        }
                    }
                });
            }
        });
    }

}
