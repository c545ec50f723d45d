/*
 * Pairs a welcome view that receives a LoginResponse.DataBean.CustomerBean with a presenter whose
 * verifyLogin and getOfflineData take no arguments.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.LoginResponse;

public interface WelcomeContact {

    interface WelcomeView extends HexBaseView {
        void noticeResult(LoginResponse.DataBean.CustomerBean result);
    }


    interface WelcomePresenter extends RxBasePresenter {
        void verifyLogin();
        void getOfflineData();
    }
}
