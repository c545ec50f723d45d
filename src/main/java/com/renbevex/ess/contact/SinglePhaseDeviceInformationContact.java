/*
 * Pairs a device-information view that receives a DeviceInformationDataEntity with a presenter.
 * The presenter sends single or multi-point data and loads basic data for a deviceId. Every
 * presenter method returns void.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.DeviceInformationDataEntity;

import java.util.List;

public interface SinglePhaseDeviceInformationContact {

    interface SinglePhaseDeviceInformationView extends HexBaseView {
        void getBasicDataResult(DeviceInformationDataEntity result);
    }

    interface SinglePhaseDeviceInformationPresenter extends RxBasePresenter {
        /**
         * 发送
         * @param type
         * @param point
         * @param data
         */
        void sendData(int type, int point, String data);

        void sendDataMulti(int type,List<String> points,List<String> values,List<String> byte_lens);
        /**
         * Unlike the send methods, this takes only a deviceId String.
         */
        void getBasicData(String deviceId);
    }
}
