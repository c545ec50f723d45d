package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;

/**
 * The view declares no callbacks beyond HexBaseView.
 */
public interface DataViewContact {
    interface DatasView extends HexBaseView {

    }

    interface DataViewPresentr extends RxBasePresenter {
        /**
         * Like the other sendData methods, but with an extra size argument.
         */
        void sendData(int page, int index, int size, String result);
    }
}
