package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

/**
 * The view declares no callbacks beyond HexBaseView.
 */
public interface MaintainContact {
    interface MaintainView extends HexBaseView {

    }

    interface MaintainPresenter extends RxBasePresenter {
        /**
         * Type and start address are ints, and the value is a raw string.
         */
        void sendData(int type, int startAddress, String currentValue);
    }
}
