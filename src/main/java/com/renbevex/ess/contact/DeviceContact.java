/*
 * Declares a device list contract that also covers logout, device delete and password change. All
 * four presenter requests are void. The view gets one callback for each, and the list callback
 * also carries an owner bean.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DeviceListEntity;
import com.renbevex.ess.entity.NBPLoginResponse;

/**
 * Describe：设备列表
 */
public interface DeviceContact {

    interface DeviceView extends HexBaseView {
        /**
         * Two objects arrive together: the device list and an owner nested in
         * NBPLoginResponse.DataBean.
         */
        void getDeviceListResult(DeviceListEntity deviceListEntity, NBPLoginResponse.DataBean.OwnerBean ownerBean);

        void logoutResult(BaseResponse baseResponse);

        void deleteDeviceResult(BaseResponse baseResponse);

        void updatePasswordResult(BaseResponse baseResponse);
    }

    interface DevicePresenter extends RxBasePresenter {
        void getDeviceList();

        void logout();

        void deleteDevice(String deviceSN);

        /**
         * Order is old password then new, the reverse of modifyPassword in ModifyPasswordContact.
         */
        void updatePassword(String oldPassword, String newPassword);
    }
}
