/*
 * Declares an alarm contract whose view has no methods and whose presenter only sends data, with a
 * register count.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

public interface GFAlarmContact {
    interface AlarmView extends HexBaseView {

    }

    interface AlarmPresenter extends RxBasePresenter {
        void sendData(int type, int registerCount, int address, String value);
    }
}
