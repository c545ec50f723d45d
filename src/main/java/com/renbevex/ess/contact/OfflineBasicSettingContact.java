/*
 * Pairs a settings view that receives a PowerFlowEntity with a presenter offering single-point and
 * multi-point variants. Each variant comes twice: once as a void send and once as a
 * String-returning getter.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowEntity;

import java.util.List;

public interface OfflineBasicSettingContact {

    interface OfflineBasicSettingView extends HexBaseView {
        void getBasicSettingDataResult(PowerFlowEntity result);
    }

    interface OfflineBasicSettingPresenter extends RxBasePresenter {
        /**
         * 发送
         * @param type
         * @param point
         * @param data
         */
        void sendData(int type, int point, String data);

        /**
         * The three lists are separate parameters, so nothing in the types ties their lengths or
         * their order together.
         */
        void sendDataMulti(int type,List<String> points,List<String> values,List<String> byte_lens);

        String getBasicSettingData(int type, int point, String data);

        /**
         * Takes the same three lists as sendDataMulti but no type, and returns a String.
         */
        String getBasicSettingDataMulti(List<String> points,List<String> values,List<String> byte_lens);

    }
}
