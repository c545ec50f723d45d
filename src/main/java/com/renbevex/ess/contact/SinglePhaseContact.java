/*
 * Pairs SPBasicSettingView, which receives a PowerFlowEntity, with SPAdvancedSettingPresenter. Its
 * sendData takes an int count between point and data.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowEntity;

public interface SinglePhaseContact {

    interface SPBasicSettingView extends HexBaseView {
        void getSPAdvancedSettingResult(PowerFlowEntity result);
    }

    interface SPAdvancedSettingPresenter extends RxBasePresenter {
        /**
         * 发送
         * @param type
         * @param point
         * @param data
         */
        void sendData(int type, int point, int count, String data);

    }
}
