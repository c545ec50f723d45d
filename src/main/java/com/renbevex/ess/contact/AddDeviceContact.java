/*
 * Declares the contract between an add-device screen and its presenter. The presenter methods all
 * return void, so anything the screen learns comes back through the view's callbacks. The view has
 * two callbacks that take a BaseResponse, addDeviceResult and addDeviceResult2, to go with the two
 * add requests. There are also callbacks for the product type list and for the parameter check.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AddDeviceProductTypeEntity;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CheckAdviceParameterEntity;

/**
 * Describe：添加设备
 */
public interface AddDeviceContact {

    interface AddDeviceView extends HexBaseView {
        //添加设备成功返回值
        void addDeviceResult(BaseResponse baseResponse);

        /**
         * Takes the same BaseResponse type as addDeviceResult but is a separate method, so
         * implementers must provide both.
         */
        void addDeviceResult2(BaseResponse baseResponse);

        //产品类型列表返回值
        void getProductTypeListResult(AddDeviceProductTypeEntity entity);

        //判断当前设备通讯参数是否正确和获取SN的返回值
        void checkParameterIsOkResult(CheckAdviceParameterEntity entity);

    }

    interface AddDevicePresenter extends RxBasePresenter {
        /**
         * All four identifiers are strings, in the order collector serial, inverter serial, name,
         * station id.
         */
        void addDevice(String collector_sn, String inverter_sn, String name, String stationId);

        /**
         * Unlike addDevice, this takes a product type and sends no collector serial and no name.
         */
        void addDevice2(String inverter_sn, String station_id, String productType);

        /**
         * The station id is the only input. The view callback that takes an
         * AddDeviceProductTypeEntity is getProductTypeListResult.
         */
        void getProductTypeList(String station_id);


        //判断当前设备通讯参数是否正确并获取SN
        void checkParameterIsOk(String inverter_sn_number, String collector_sn_number, String device_name);

    }
}
