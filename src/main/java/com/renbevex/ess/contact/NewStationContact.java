/*
 * Declares a new-station contract with three void requests: basic data, the current location and
 * place details for a position. Each has its own view callback, taking AddNewStationBasicData, an
 * Android Location or a GoogleGeocoderMainBean.
 */
package com.renbevex.ess.contact;

import android.location.Location;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.GoogleGeocoderMainBean;

/**
 * Describe：新建电站
 */
public interface NewStationContact {

    interface NewStationView extends HexBaseView {
        void getBasicDataResult(AddNewStationBasicData addNewStationBasicData);

        void getLocationResult(Location location);

        void getInfoByPositionResult(GoogleGeocoderMainBean googleGeocoderMainEntity);
    }

    interface NewStationPresenter extends RxBasePresenter {
        void getBasicData();

        /**
         * Takes no arguments. The view callback for it, getLocationResult, takes an Android
         * Location.
         */
        void getLocation();

        /**
         * Latitude and longitude are passed as strings, not numbers.
         */
        void getInfoByPosition(String lat, String lng);

    }
}
