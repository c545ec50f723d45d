/*
 * Declares a device information contract: the presenter loads data for one device serial, and the
 * view callback takes a DeviceInformationDataEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.DeviceInformationDataEntity;

public interface DeviceInformationContact {
    interface DeviceInformationView extends HexBaseView {
        void getBasicDataResult(DeviceInformationDataEntity entity);
    }

    interface DeviceInformationPresenter extends RxBasePresenter {
        void getBasicData(String deviceSN);
    }
}
