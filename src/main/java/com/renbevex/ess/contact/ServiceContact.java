/*
 * Pairs a view that receives a ServiceIndexDataBean with a presenter whose getData takes no
 * arguments.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.ServiceIndexDataBean;

public interface ServiceContact {

    interface view extends HexBaseView {
        void getDataResult(ServiceIndexDataBean response);

    }


    interface presenter extends RxBasePresenter {
        void getData();
    }


}
