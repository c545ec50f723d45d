/*
 * Pairs a basic-settings view with a presenter that loads current values and submits changes.
 * Loading takes no arguments. The view then gets the offline and remote-control data together in
 * one callback. A submit sends a single SetParameterSubmitDataEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

public interface BasicSettingContact {
    interface BasicSettingView extends HexBaseView {
        void BasicSettingSubmitResult(BaseResponse baseResponse);

        /**
         * Both entities arrive in the same call, so the view never sees one without the other.
         */
        void getBasicDataResult(OfflineDataEntity offlineDataEntity, RemoteControlDataEntity remoteControlDataEntity);
    }

    interface BasicSettingPresenter extends RxBasePresenter {
        /**
         * Everything to change travels in one entity, and its outcome type on the view side is
         * BaseResponse.
         */
        void BasicSettingSubmit(SetParameterSubmitDataEntity setParameterSubmitDataEntity);

        void getBasicData();
    }
}
