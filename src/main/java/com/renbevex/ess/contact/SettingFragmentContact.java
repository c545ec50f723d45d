/*
 * Declares DeviceView and DevicePresenter for a settings screen. The presenter's logout and
 * getAgentInfo take no arguments, and the view receives a BaseResponse or a SettingAgentInfo.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.SettingAgentInfo;

public interface SettingFragmentContact {

    interface DeviceView extends HexBaseView {
        void logoutResult(BaseResponse response);
        void getAgentInfoResult(SettingAgentInfo result);
    }


    interface DevicePresenter extends RxBasePresenter {
        void logout();
        void getAgentInfo();
    }


}
