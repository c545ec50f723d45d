/*
 * Declares an alarm view that receives an AlarmMainEntity, and a presenter with a void sendData
 * and a String-returning getBasicSettingData.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AlarmMainEntity;

public interface OfflineAlarmContract {

    interface AlarmView extends HexBaseView {
        void getBasicDataResult(AlarmMainEntity result);
    }

    interface AlarmPresenter extends RxBasePresenter {
        /**
         * 发送
         * @param type
         * @param point
         * @param data
         */
        void sendData(int type, int point, String data);

        /**
         * Shares sendData's parameters (type, point and data) but returns a String to the caller.
         */
        String getBasicSettingData(int type, int point, String data);

    }
}
