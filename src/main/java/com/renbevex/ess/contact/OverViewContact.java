/*
 * Pairs a view that has four result callbacks with a presenter that has four loaders. getData
 * takes a time range and a cookie; the other three loaders take only an isShow flag. The callbacks
 * receive PowerStationAlarmResultBean, OverviewNumberEntity, OverviewEarningEntity and
 * OverViewEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.OverViewEntity;
import com.renbevex.ess.entity.OverviewEarningEntity;
import com.renbevex.ess.entity.OverviewNumberEntity;
import com.renbevex.ess.entity.PowerStationAlarmResultBean;

public interface OverViewContact {

    /**
     * The lowercase name view is also nested in OrderDetailContact and ServiceContact, so
     * references must qualify it with the outer interface.
     */
    interface view extends HexBaseView {
        void getDataResult(PowerStationAlarmResultBean result);
        void getSoicalDataResult(OverviewNumberEntity result);
        void getEnergyDataResult(OverviewEarningEntity result);
        void getOverViewDataResult(OverViewEntity result);
    }

    interface presenter extends RxBasePresenter {
        /**
         * Three Strings in a fixed order; swapping startTime and endTime still compiles.
         */
        void getData(String startTime,String endTime,String cookie);
        void getSoicalData(boolean isShow);
        void getEnergyData(boolean isShow);
        void getOverViewData(boolean isShow);

    }


}
