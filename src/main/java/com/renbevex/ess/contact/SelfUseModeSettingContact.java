/*
 * Has the same shape as ODMBasicSettingContact: a void load, a void submit of
 * SetParameterSubmitDataEntity, and matching view callbacks. The difference is that
 * getBasicDataResult receives a RemoteControlDataEntity instead of an ODMRemoteControlDataEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

public interface SelfUseModeSettingContact {

    interface SelfUseModeSettingView extends HexBaseView {
        void getBasicDataResult(OfflineDataEntity basicDataResult, RemoteControlDataEntity result);
        void SelfUseModeSettingSubmitResult(BaseResponse result);
    }

    interface SelfUseModeSettingPresenter extends RxBasePresenter {
        void getBasicData();
        void SelfUseModeSettingSubmit(SetParameterSubmitDataEntity data);
    }
}
