/*
 * A class holds two public interfaces. The presenter's getData takes three Strings, and the view
 * receives a PowerStationAlarmResultBean, the same type that OverViewContact.view.getDataResult
 * takes.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerStationAlarmResultBean;

public class PowerStationDetailAlarmContact {

    public interface PSDAlarmView extends HexBaseView {
        void getDataResult(PowerStationAlarmResultBean result);
    }

    public interface PSDAlarmPresenter extends RxBasePresenter {
        /**
         * Three Strings like OverViewContact.presenter.getData, but the end time comes first.
         */
        void getData(String endTime,String startTime,String stationId);
    }
}
