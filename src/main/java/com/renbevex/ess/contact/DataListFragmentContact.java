/*
 * Declares a list screen's contract for paged device or station lists, deletes and search options.
 * Every request returns void. The view has one callback for each: list data, device delete,
 * station delete and search basic data.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.NewDeviceListDataBean;

public interface DataListFragmentContact {
    interface view extends HexBaseView {
        void getListDataResult(NewDeviceListDataBean dataBean);

        void deleteDeviceResult(BaseResponse baseResponse);

        void deleteStationResult(BaseResponse baseResponse);

        void getSearchBasicDataResult(AddNewStationBasicData addNewStationBasicData);
    }

    interface presenter extends RxBasePresenter {
        /**
         * The start argument pages the list. search_type and station_status are ints and
         * station_word is a string.
         */
        void getListData(int search_type, String station_word, int station_status, int start);

        /**
         * Devices are deleted by serial number string, and the view callback that takes the
         * BaseResponse is deleteDeviceResult.
         */
        void deleteDevice(String deviceSN);

        /**
         * Stations are deleted by station id. Each delete has its own result callback.
         */
        void deleteStation(String station_id);

        /**
         * Takes no arguments. The view method for it takes AddNewStationBasicData.
         */
        void getSearchBasicData();
    }
}
