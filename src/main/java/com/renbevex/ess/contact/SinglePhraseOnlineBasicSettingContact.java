/*
 * Pairs an online basic-settings view with a presenter. The presenter loads data for a deviceId
 * and stationType and submits a SetParameterSubmitDataEntity. The view receives the loaded data as
 * two objects, and the submit outcome as a BaseResponse.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.OnlineSinglePhrasePointBean;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

public interface SinglePhraseOnlineBasicSettingContact {

    interface SinglePhraseOnlineBasicSettingView extends HexBaseView {
        /**
         * OnlineSinglePhrasePointBean comes first and OfflineDataEntity second, the reverse of the
         * order in ODMBasicSettingView.
         */
        void loadBasicDataResult(OnlineSinglePhrasePointBean onlineSinglePhrasePoint, OfflineDataEntity result);
        void ODMAdvancedSubmitResult(BaseResponse result);
    }

    interface SinglePhraseOnlineBasicSettingPresenter extends RxBasePresenter {
        void loadBasicData(String deviceId, String stationType);
        void ODMAdvancedSettingSubmit(SetParameterSubmitDataEntity data);
    }
}
