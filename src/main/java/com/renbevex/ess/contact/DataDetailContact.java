/*
 * Declares a data detail contract: the presenter loads all data for one gateway id, and the view
 * callback takes a DataDetailBean.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.DataDetailBean;

public interface DataDetailContact {
    interface DataDetailView extends HexBaseView {
        void getAllDataResult(DataDetailBean bean);

    }

    interface DataDetailPresenter extends RxBasePresenter {
        void getAllData(String gatewayid);
    }
}
