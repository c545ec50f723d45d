package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AlarmMainEntity;

/**
 * Alarm screen contract. Data arrives through getBasicDataResult.
 */
public interface AlarmContact {
    interface AlarmView extends HexBaseView {
        void getBasicDataResult(AlarmMainEntity entity);
    }

    interface AlarmPresenter extends RxBasePresenter {
        /**
         * The page number is passed as an int, not as a string.
         */
        void getBasicData(String deviceSN,int page);
    }
}
