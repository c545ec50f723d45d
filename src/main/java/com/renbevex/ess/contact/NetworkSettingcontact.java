/*
 * Declares a network settings contract for offline configuration. The presenter sends settings
 * singly or in two batch forms, sets wifi credentials, and reads a setting as a String. The view
 * declares only one callback, for the wifi set result. The send methods and the read have no view
 * callback.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.BaseResponse;

import java.util.List;

/**
 * Describe：厦门k03wifi设置
 */
public interface NetworkSettingcontact {
    interface NetworkSettingView extends HexBaseView {
        /**
         * Describe:K03设置网络
         */
        void setWifiForKsdResult(BaseResponse baseResponse);
    }

    interface NetworkSettingPresenter extends RxBasePresenter {
        /**
         * Describe:单个发送设置项
         */
        void sendData(int page, int index, String keyName);

        /**
         * Describe:批量发送设置项
         */
        void sendDataMulti(int page, List<String> keyNameList, List<String> keyList, List<String> valueList);
        /**
         * Describe:批量发送设置项
         */
        void sendDataMulti2(List<String> keyList, List<String> dataTYpeList, List<String> value);

        /**
         * Describe:K03设置网络
         */
        void setWifiForKsd(String wifiName, String wifiPassword);

        /**
         * Takes the same page, index and key name triple as sendData, but returns the value
         * directly instead of returning void.
         */
        String getBasicSettingData(int page, int index, String keyName);
    }
}
