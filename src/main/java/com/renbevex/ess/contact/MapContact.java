/*
 * Declares a map contract with two void searches. Each search has a view callback for its result
 * bean.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.GeoCodeSearchDataBean;
import com.renbevex.ess.entity.NearBySearchDataBean;

public interface MapContact {

    interface MapView extends HexBaseView {

        void geocodeActionResult(GeoCodeSearchDataBean geoCodeSearchDataBean);

        void nearbySearchActionResult(NearBySearchDataBean nearBySearchDataBean);
    }

    interface MapPresenter extends RxBasePresenter {

        void geocodeAction(String keyword);

        /**
         * Latitude and longitude are doubles here, while NewStationContact's getInfoByPosition
         * takes them as strings.
         */
        void nearbySearchAction(double lat, double lng, String keyword);
    }
}
