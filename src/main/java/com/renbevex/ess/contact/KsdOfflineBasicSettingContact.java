/*
 * Declares a basic settings contract for offline configuration that has the same methods as the
 * advanced one. There are single and batch sends, and the view has one callback taking a
 * PowerFlowEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowEntity;

import java.util.List;

/**
 * Describe：厦门K03的Wifi配置基础设置
 */
public interface KsdOfflineBasicSettingContact {
    interface OfflineBasicSettingView extends HexBaseView {
        /**
         * Describe:展示基础设置数据
         */
        void getBasicSettingDataResult(PowerFlowEntity powerFlowEntity);
    }

    interface OfflineBasicSettingPresenter extends RxBasePresenter {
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
