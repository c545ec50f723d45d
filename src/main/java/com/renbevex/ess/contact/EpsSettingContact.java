/*
 * Declares an EPS settings contract with the usual pair of load and submit. The load takes no
 * arguments, and the view gets offline and remote-control data in one callback. The submit takes
 * one SetParameterSubmitDataEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;

/**
 * Here the outer type is a class, not an interface.
 */
public class EpsSettingContact {

    /**
     * The explicit public is needed because interfaces nested in a class are not public by
     * default.
     */
    public interface EpsSettingView extends HexBaseView {
        void EpsSettingSubmitResult(BaseResponse baseResponse);

        void getBasicDataResult(OfflineDataEntity offlineDataEntity, RemoteControlDataEntity remoteControlDataEntity);
    }

    public interface EpsSettingPresenter extends RxBasePresenter {
        void EpsSettingSubmit(SetParameterSubmitDataEntity setParameterSubmitDataEntity);

        void getBasicData();
    }
}
