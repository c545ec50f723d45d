/*
 * Declares an evaluation contract with two requests that have the same string parameters, id,
 * level and content. The view has a callback named after each of them.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;

public interface EvaluationContact {
    interface view extends HexBaseView {
        void orderPingJiaResult(BaseResponse baseResponse);

        void orderEvaluationResult(BaseResponse baseResponse);
    }

    interface presenter extends RxBasePresenter {
        void orderPingJia(String id, String appraiselevel, String appraisecontent);

        /**
         * Same parameter list as orderPingJia, so swapping the two calls compiles without error.
         */
        void orderEvaluation(String id, String appraiselevel, String appraisecontent);
    }
}
