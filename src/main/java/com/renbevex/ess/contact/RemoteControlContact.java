package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;

/**
 * The view has two callbacks, one receiving a RemoteControlDataEntity and one an
 * ODMRemoteControlDataEntity. The presenter has only getRemoteData, which takes four Strings, so
 * its signature does not say which callback answers it.
 */
public interface RemoteControlContact {

    interface RemoteControlView extends HexBaseView {

        void getRemoteDataResult(RemoteControlDataEntity RemoteControlData);
        void getODMRemoteDataResult(ODMRemoteControlDataEntity ODMRemoteControlData);
    }

    interface RemoteControlPresenter extends RxBasePresenter {
        void getRemoteData(String stationId,String deviceId,String productType,String inverterSn);

    }
}
