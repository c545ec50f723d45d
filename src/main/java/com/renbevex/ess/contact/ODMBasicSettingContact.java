/*
 * Declares the view and presenter for a basic settings screen. The presenter's getBasicData and
 * ODMBasicSettingSubmit both return void. The view declares the two callbacks whose parameter
 * types fit those calls: loaded OfflineDataEntity and ODMRemoteControlDataEntity data for the
 * load, and a BaseResponse for the submit.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

public interface ODMBasicSettingContact {

    interface ODMBasicSettingView extends HexBaseView {
        /**
         * Both entities arrive in one call, with OfflineDataEntity first, so an implementer
         * receives them together rather than through separate callbacks.
         */
        void getBasicDataResult(OfflineDataEntity basicDataResult, ODMRemoteControlDataEntity result);
        void ODMBasicSubmitResult(BaseResponse result);
    }

    interface ODMBasicSettingPresenter extends RxBasePresenter {
        void getBasicData();
        void ODMBasicSettingSubmit(SetParameterSubmitDataEntity data);
    }
}
