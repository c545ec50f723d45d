package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.NewPowerFlowEntity;

/**
 * Same methods as PowerFlowOffContact, except the view here receives NewPowerFlowEntity rather
 * than PowerFlowEntity.
 */
public interface PowerFlowContact {

    interface PowerFlowView extends HexBaseView {

        void getPowerFlowDataResult(NewPowerFlowEntity ent);

    }

    interface PowerFlowPresenter extends RxBasePresenter {

        void getPowerFlowData(boolean isShow,String stationId);

        /**
         * Returns a String directly, while sendDataByType and sendData are void and take only the
         * same int.
         */
        String getPowerFlowDataByBlueTooth(int action_type);

        String getLocalMeterType();

        void sendDataByType( int action_type);
        /**
         * The third argument is named data here and in the offline setting contracts; the type is
         * String in both.
         */
        String getBasicSettingData(int type, int point, String data);
        void sendData( int action_type);
        void sendWifiSignalData( int type, int point, String data);
    }
}
