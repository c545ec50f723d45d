/*
 * Pairs a view that receives a SinglePhraseDeviceInformationBean with a presenter whose
 * loadDeviceData takes the same deviceId and stationType pair as loadBasicData in
 * SinglePhraseOnlineBasicSettingContact.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.SinglePhraseDeviceInformationBean;

public interface SinglePhraseOnlineDeviceInformationContact {

    interface SinglePhraseOnlineDeviceInformationView extends HexBaseView {
        void loadDeviceDataResult(SinglePhraseDeviceInformationBean result);
    }

    interface SinglePhraseOnlineDeviceInformationPresenter extends RxBasePresenter {
        void loadDeviceData(String deviceId, String stationType);
    }
}
