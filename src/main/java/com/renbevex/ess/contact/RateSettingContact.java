/*
 * Pairs a rate-settings view with a presenter that loads currencies, countries and the customers
 * of one country, and submits a station. The view has one callback for each request. They receive
 * CurrencyDataListEntity, OwnerCountryDataBean, BaseResponse and OwnerListDataInfo respectively.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CurrencyDataListEntity;
import com.renbevex.ess.entity.OwnerCountryDataBean;
import com.renbevex.ess.entity.OwnerListDataInfo;
import com.renbevex.ess.entity.SubmitNewStationEntity;

public interface RateSettingContact {

    interface RateSettingView extends HexBaseView {
        void getCurrencyDataResult(CurrencyDataListEntity response);
        void getCountryListResult(OwnerCountryDataBean response);
        void addNewStationResult(BaseResponse response);
        void getCustomerListResult(OwnerListDataInfo response);
    }


    interface RateSettingPresenter extends RxBasePresenter {
        void getCurrencyData();
        void getCountryList();
        /**
         * type 0 submits a new station and type 1 updates an existing one.
         */
        void addNewStation(SubmitNewStationEntity data,int type);
        /**
         * country_id is an int here, while RegistContact's regist takes country_id as a String, so
         * passing a value between them needs a conversion.
         */
        void getCustomerList(int country_id);
    }
}
