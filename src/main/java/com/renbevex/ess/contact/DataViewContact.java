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
         * Like the other sendData methods, but with an extra function argument.
         */
        void sendData(int type, int function, int address, String value);
    }
}
