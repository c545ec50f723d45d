/*
 * Declares an advanced settings contract whose load needs a station id and a device id. The view
 * gets offline data with an ODMRemoteControlDataEntity instead of the RemoteControlDataEntity used
 * by the other setting contracts. A submit takes one SetParameterSubmitDataEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

/**
 * Describe：ODM高级设置
 */
public interface ODMAdvancedSettingContact {
    interface ODMAdvancedSettingView extends HexBaseView {
        void ODMAdvancedSubmitResult(BaseResponse baseResponse);

        void getBasicDataResult(OfflineDataEntity offlineDataEntity, ODMRemoteControlDataEntity remoteControlDataEntity);
    }

    interface ODMAdvancedSettingPresenter extends RxBasePresenter {
        /**
         * Unlike the no-argument getBasicData in the other setting contracts, this one needs both
         * ids as strings.
         */
        void getBasicData(String stationId, String deviceId);

        void ODMAdvancedSettingSubmit(SetParameterSubmitDataEntity entity);
    }
}
