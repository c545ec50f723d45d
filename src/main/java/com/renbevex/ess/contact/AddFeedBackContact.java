/*
 * Declares the feedback screen's view and presenter pair. Its void requests cover country data,
 * question types and saving an order, and the view gets one callback for each.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CountryEntity;
import com.renbevex.ess.entity.QuestionTypeDataBean;

import java.util.List;

public interface AddFeedBackContact {
    interface view extends HexBaseView {
        /**
         * Takes no argument, so it can only signal that the call finished; it carries no data.
         */
        void addFeedBackDataResult();

        void getCountryDataResult(CountryEntity entity);

        void getQuestionTypeListResult(QuestionTypeDataBean dataBean);

        void saveOrderResult(BaseResponse baseResponse);
    }

    interface presenter extends RxBasePresenter {
        void addFeedBackData();

        void getCountryData();

        void getQuestionTypeList();

        /**
         * All arguments are strings except inverterSn and message, which are lists, so one order
         * can name several inverter serials and messages.
         */
        void saveOrder(String countryId, String countryName, String detail, String email, List<String> inverterSn, List<String> message, String operatorType, String phone);
    }
}
