/*
 * Declares the same presenter methods as PowerFlowContact, but the view receives a PowerFlowEntity
 * instead of a NewPowerFlowEntity. Both files nest interfaces named PowerFlowView and
 * PowerFlowPresenter, so imports must name the outer interface.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowEntity;

public interface PowerFlowOffContact {

    interface PowerFlowView extends HexBaseView {

        void getPowerFlowDataResult(PowerFlowEntity ent);

    }

    interface PowerFlowPresenter extends RxBasePresenter {

        void getPowerFlowData(boolean isShow,String stationId);

        /**
         * getPowerFlowDataByBlueTooth, getLocalMeterType and getBasicSettingData return a String
         * directly. The other presenter methods return void.
         */
        String getPowerFlowDataByBlueTooth(int action_type);

        String getLocalMeterType();

        void sendDataByType(int action_type);
        String getBasicSettingData(int type, int point, String data);
        void sendData(int action_type);
        void sendWifiSignalData(int type, int point, String data);

    }
}
