/*
 * Declares an advanced settings contract for offline configuration. The presenter sends settings
 * one at a time or in batches. Both send methods return void. The view's one callback receives a
 * PowerFlowEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowEntity;

import java.util.List;

/**
 * Describe：厦门K03的Wifi配置高级信号设置
 */
public interface KsdOfflineAdvancedSettingContact {
    interface OfflineAdvancedSettingView extends HexBaseView {
        /**
         * Describe:展示基础设置数据
         */
        void getBasicSettingDataResult(PowerFlowEntity powerFlowEntity);
    }

    interface OfflineAdvancedSettingPresenter extends RxBasePresenter {
        /**
         * Describe:单个发送设置项
         */
        void sendData(int type, int function, int address, String value);

        /**
         * Describe:批量发送设置项
         */
        void sendDataMulti(int type, List<String> address, List<String> values, List<String> byte_lens);
    }
}
