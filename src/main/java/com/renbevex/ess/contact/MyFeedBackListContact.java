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
         * Takes a page number and a page size, but no status.
         */
        void getFeedBackListData(int start, int limit);
        /**
         * The access and remark are both strings.
         */
        void orderConfirm(String orderId,String access,String remark);
    }
}
