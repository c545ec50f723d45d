/*
 * Pairs a view that receives a PowerFlowEntity with a presenter that sends either a single point,
 * or several points as parallel String lists. Both send methods return void and there are no
 * String-returning getters.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowEntity;

import java.util.List;

public interface SinglePhaseBasicSettingContact {

    interface SinglePhaseBasicSettingView extends HexBaseView {
        void getBasicSettingDataResult(PowerFlowEntity result);
    }

    interface SinglePhaseBasicSettingPresenter extends RxBasePresenter {
        /**
         * 发送
         * @param type
         * @param point
         * @param data
         */
        void sendData(int type, int point, String data);

        /**
         * points, values and byte_lens are separate lists, so the types do not force them to the
         * same length.
         */
        void sendDataMulti(int type,List<String> points,List<String> values,List<String> byte_lens);

    }
}
