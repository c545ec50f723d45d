/*
 * Declares an alarm contract where the presenter only sends data. The view receives an
 * AlarmMainEntity, the same type AlarmContact's view receives.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AlarmMainEntity;

public interface NewAlarmContact {
    interface NewAlarmView extends HexBaseView {
        void getAlarmDataResult(AlarmMainEntity alarmMainEntity);
    }

    interface NewAlarmPresenter extends RxBasePresenter {
        void sendData(int type, int function, int address, String value);
    }
}
