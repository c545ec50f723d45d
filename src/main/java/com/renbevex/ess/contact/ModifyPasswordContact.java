/*
 * Declares a password change contract as a class holding public nested view and presenter
 * interfaces, with one request and one BaseResponse callback.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;

/**
 * Describe：修改密码
 */
public class ModifyPasswordContact {

    public interface ModifyPasswordView extends HexBaseView {
        //修改密码返回值
        void modifyPasswordResult(BaseResponse baseResponse);

    }

    public interface ModifyPasswordPresenter extends RxBasePresenter {
        /**
         * Order is new password then old, the reverse of updatePassword in DeviceContact.
         */
        void modifyPassword(String newPassword, String oldPassword);
    }
}
