/*
 * Pairs a view that receives a PowerFlowEntity with a presenter that has two String-returning
 * getters built from a type, an address or point, and data. The presenter's sendData and
 * getCountry return nothing.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowEntity;

public interface OfflineAdvancedSettingContact {

    /**
     * The simple name OfflineBasicSettingView also exists in OfflineBasicSettingContact, so
     * imports must pick the intended outer interface.
     */
    interface OfflineBasicSettingView extends HexBaseView {
        void getOfflineAdvancedSettingResult(PowerFlowEntity entity);
    }

    interface OfflineAdvancedSettingPresenter extends RxBasePresenter {
        String getBasicSettingData(int type,int point, String data);
        String getOfflineAdvancedSettingData(int type, int address,int register_count, String data);
        void sendData(int type, int address, int register_count,String data);
        void getCountry(int type, int address, String data);
    }
}
