/*
 * Declares a forced charge and discharge settings contract. The load takes no arguments, and the
 * view gets offline and remote-control data together. A submit takes one
 * SetParameterSubmitDataEntity, and the view has a callback that takes a BaseResponse.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

public interface ForcedChargeAndDischargeContact {
    interface ForcedChargeAndDischargeView extends HexBaseView {
        /**
         * This callback and its submit are named ForcedChargeSetting rather than after the outer
         * type, so searches need that name.
         */
        void ForcedChargeSettingSubmitResult(BaseResponse baseResponse);

        void getBasicDataResult(OfflineDataEntity offlineDataEntity, RemoteControlDataEntity remoteControlDataEntity);
    }

    interface ForcedChargeAndDischargePresenter extends RxBasePresenter {
        void ForcedChargeSettingSubmit(SetParameterSubmitDataEntity setParameterSubmitDataEntity);

        void getBasicData();

    }
}
