/*
 * A class holds public view and presenter interfaces for a station detail screen. The presenter
 * loads station, device, chart and paged list data, deletes a device or a station, and resolves a
 * latitude and longitude. Each of its nine methods has a view callback named after it with Result
 * appended. The callbacks' parameter types vary: entities, BaseResponse, plain Strings and a list
 * of addresses.
 */
package com.renbevex.ess.contact;

import android.location.Address;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DeviceListDataBean;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.PhotoVoltaicEntity;
import com.renbevex.ess.entity.PowerStationDetailEntity;

import java.util.List;

public class PowerStationDetailContact {

    public interface PowerFlowDetailView extends HexBaseView {
        void getStationDataResult(PowerStationDetailEntity dataEntity);
        void getDeviceataResult(DeviceListDataBean result);
        /**
         * getSocDataResult and getStatisticsDataResult receive a String, while
         * getPhotoVoltaicDataResult receives a PhotoVoltaicEntity, although all three requests
         * take the same parameters.
         */
        void getSocDataResult(String result);
        void getStatisticsDataResult(String result);
        void getPhotoVoltaicDataResult(PhotoVoltaicEntity result);
        void getListDataResult(NewDeviceListDataBean result);
        void deleteDeviceResult(BaseResponse response);
        void deleteStationResult(BaseResponse response);
        /**
         * Receives a list of the platform's android.location.Address objects in answer to the lat
         * and lon passed to initCity.
         */
        void initCityResult(List<Address> result);
    }

    public interface PowerStationDetailPresenter extends RxBasePresenter {
        void getStationData(String powerStation);
        void getDeviceData(String powerStation);
        /**
         * startTime and endTime are both Strings ahead of the int timeType and the id, so swapping
         * the two times still compiles.
         */
        void getSocData( String startTime,String endTime,int timeType,String id);
        void getStatisticsData( String startTime,String endTime,int timeType,String id);
        void getPhotoVoltaicData( String startTime,String endTime,int timeType,String id);
        /**
         * Takes the page and reports as NewDeviceListDataBean, while getDeviceData reports as
         * DeviceListDataBean.
         */
        void getListData(int start);
        void deleteDevice(String deviceId);
        void deleteStation(String stationId);
        void initCity(double lat,double lon);

    }
}
