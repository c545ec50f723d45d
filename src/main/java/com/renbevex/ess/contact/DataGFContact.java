package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

/**
 * The view declares no callbacks of its own beyond HexBaseView.
 */
public interface DataGFContact {
    interface DataGFView extends HexBaseView {

    }

    interface DataGFPresentr extends RxBasePresenter {
        /**
         * Type and address are passed as ints, next to a raw value string.
         */
        void sendData(int type, int address, String value);
    }
}
