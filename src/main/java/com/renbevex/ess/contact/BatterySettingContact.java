/*
 * Declares a view and presenter pair for two lookup lists, product series and system types. Both
 * presenter requests take no arguments and return void. Each list reaches the view through its own
 * callback, as a ProductSeriesEntity or a SystemTypeEntity.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.ProductSeriesEntity;
import com.renbevex.ess.entity.SystemTypeEntity;

/**
 * Describe：逆变器
 */
public interface BatterySettingContact {

    interface BatterySettingView extends HexBaseView {
        void getProductSeriesDataResult(ProductSeriesEntity productSeriesEntity);

        void getSystemTypeDataResult(SystemTypeEntity systemTypeEntity);
    }

    interface BatterySettingPresenter extends RxBasePresenter {

        /**
         * Takes no filter, so whatever series list it yields is not narrowed per device or
         * station.
         */
        void getProductSeriesData();

        void getSystemTypeData();
    }
}
