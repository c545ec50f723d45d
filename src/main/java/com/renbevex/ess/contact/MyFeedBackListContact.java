package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.MyFeedBackListDataBean;

/**
 * Feedback order list with confirmation.
 */
public interface MyFeedBackListContact {
    interface view extends HexBaseView {
        void getFeedBackListDataResult(MyFeedBackListDataBean dataBean);
        void orderConfirmResult(BaseResponse baseResponse);
    }

    interface presenter extends RxBasePresenter {
        /**
         * Takes a page size and a status, but no page number.
         */
        void getFeedBackListData(int pageSize, int status);
        /**
         * Type and feedback are both strings.
         */
        void orderConfirm(String id,String type,String feedback);
    }
}
