/*
 * Pairs an owner-picking view with a presenter that loads a customer list and basic data. Both
 * requests are void. The view receives an OwnerListDataInfo and an AddNewStationBasicData in
 * separate callbacks.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.OwnerListDataInfo;

public interface ChooseOwnerContact {

    interface ChooseOwnerView extends HexBaseView {
        void getCustomerListResult(OwnerListDataInfo ownerListDataInfo);

        void getBasicDataResult(AddNewStationBasicData addNewStationBasicData);
    }

    interface ChooseOwnerPresenter extends RxBasePresenter {
        /**
         * The country id filters the customer list. Results arrive in getCustomerListResult.
         */
        void getCustomerList(String country_id);

        /**
         * Takes no arguments. Its matching view method takes AddNewStationBasicData, the same type
         * the station-creation contracts use.
         */
        void getBasicData();
    }
}
