/*
 * The view and presenter use the lowercase type names view and presenter. getOrderDetailDataResult
 * carries no argument, while the other three callbacks each receive a BaseResponse or a
 * CountryEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CountryEntity;

public interface OrderDetailContact {

    interface view extends HexBaseView {
        void getOrderDetailDataResult();
        void orderEvaluationResult(BaseResponse response);
        void orderPingJiaResult(BaseResponse response);
        void getCountryDataResult(CountryEntity response);
    }


    interface presenter extends RxBasePresenter {
        void getOrderDetailData();
        /**
         * orderEvaluation and orderPingJia take the same three Strings and both report a
         * BaseResponse, each to its own callback.
         */
        void orderEvaluation(String unique_id,String access,String remark);
        void orderPingJia(String unique_id,String access,String remark);
        void getCountryData();

    }


}
