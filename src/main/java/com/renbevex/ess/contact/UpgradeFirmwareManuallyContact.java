/*
 * Pairs a view that adds nothing to HexBaseView with a presenter whose only method, sendData,
 * takes an int type and a String.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

public interface UpgradeFirmwareManuallyContact {

    interface UpgradeFirmwareManuallyView extends HexBaseView {
    }

    interface UpgradeFirmwareManuallyPresenter extends RxBasePresenter {
        /**
         * 发送
         * @param type
         * @param data
         */
        void sendData(int type, String data);

    }
}
