/*
 * Declares an inverter command contract with a no-argument load and a single-entity submit. The
 * view gets offline and remote-control data in one callback, and the submit outcome as a
 * BaseResponse.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

public interface InvertCommandContact {
    interface InvertCommandView extends HexBaseView {
        void InvertCommandSubmitResult(BaseResponse baseResponse);

        void getBasicDataResult(OfflineDataEntity offlineDataEntity, RemoteControlDataEntity remoteControlDataEntity);
    }

    interface InvertCommandPresenter extends RxBasePresenter {
        /**
         * The whole command travels in one SetParameterSubmitDataEntity, so one call submits it.
         */
        void InvertCommandSubmit(SetParameterSubmitDataEntity setParameterSubmitDataEntity);

        void getBasicData();

    }
}
