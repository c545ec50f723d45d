package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

/**
 * The view declares no callbacks beyond HexBaseView.
 */
public interface DataODMContact {
    interface DataODMView extends HexBaseView {

    }

    interface DataODMPresentr extends RxBasePresenter {
        /**
         * Type and address are ints, and the value is a raw string.
         */
        void sendData(int type, int address, String value);
    }
}
