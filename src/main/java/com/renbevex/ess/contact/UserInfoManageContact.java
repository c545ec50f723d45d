/*
 * A class holds public interfaces for managing a user's profile. The presenter loads user info,
 * updates it from five Strings and loads agent info. The view receives a UserInfoEntity, a
 * BaseResponse or a SettingAgentInfo.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.SettingAgentInfo;
import com.renbevex.ess.entity.UserInfoEntity;

public class UserInfoManageContact {

    public interface UserInfoManageView extends HexBaseView {
        void getUserInfoResult(UserInfoEntity result);
        void updateUserInfoResult(BaseResponse response);
        /**
         * Same name and parameter type as the callback in SettingFragmentContact's DeviceView.
         */
        void getAgentInfoResult(SettingAgentInfo result);
    }


    public interface UserInfoManagePresentr extends RxBasePresenter {
        void getUserInfo();
        /**
         * Five Strings in a fixed order; the compiler does not catch a swapped mobile and tel_phone.
         */
        void updateUserInfo(String email, String login_account, String name, String mobile, String tel_phone) ;
        void getAgentInfo();
    }
}
