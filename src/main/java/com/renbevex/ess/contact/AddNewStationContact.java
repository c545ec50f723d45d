/*
 * Pairs a station-creation view with a presenter whose single no-argument request is matched by a
 * view method that takes AddNewStationBasicData.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AddNewStationBasicData;

public interface AddNewStationContact {
    interface AddNewStationView extends HexBaseView {
        void getBasicData(AddNewStationBasicData data);
    }

    interface AddNewStationPresenter extends RxBasePresenter {
        void getBasicData();
    }
}
