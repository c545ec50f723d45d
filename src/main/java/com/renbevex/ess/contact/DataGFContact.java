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
         * Page and index are passed as ints, next to a raw result string.
         */
        void sendData(int page, int index, String result);
    }
}
