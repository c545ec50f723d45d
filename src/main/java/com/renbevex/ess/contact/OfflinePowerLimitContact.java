/*
 * Pairs a view that adds nothing to HexBaseView with a presenter offering sendData and a
 * String-returning getBasicSettingData. Both presenter methods take type, point and data.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

public interface OfflinePowerLimitContact {

    interface PowerLimitView extends HexBaseView {
    }

    interface PowerLimitPresenter extends RxBasePresenter {
        /**
         * 发送
         * @param type
         * @param point
         * @param data
         */
        void sendData(int type, int point, String data);

        String getBasicSettingData(int type, int point, String data);

    }
}
