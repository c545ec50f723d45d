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
         * Page and index are ints, and the result is a raw string.
         */
        void sendData(int page, int index, String result);
    }
}
