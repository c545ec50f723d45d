/*
 * Declares a custom operating mode settings contract with the same shape as the basic settings
 * one. There is a no-argument load, and the view gets offline and remote-control data in a single
 * callback. A submit takes one SetParameterSubmitDataEntity, and the view has a callback that
 * takes a BaseResponse.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

public interface CustomOperatingModeSettingContact {
    interface CustomOperatingModeSettingView extends HexBaseView {
        void CustomOperatingModeSettingSubmitResult(BaseResponse baseResponse);

        /**
         * Both data entities come in one call, so the view can fill every field at once.
         */
        void getBasicDataResult(OfflineDataEntity offlineDataEntity, RemoteControlDataEntity remoteControlDataEntity);
    }

    interface CustomOperatingModeSettingPresenter extends RxBasePresenter {
        /**
         * The method name starts with a capital letter, so callers must match that spelling
         * exactly.
         */
        void CustomOperatingModeSettingSubmit(SetParameterSubmitDataEntity setParameterSubmitDataEntity);

        void getBasicData();
    }
}
