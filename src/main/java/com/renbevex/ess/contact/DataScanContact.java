package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.DataScanEntity;

import java.util.List;

/**
 * Chart screen contract.
 */
public interface DataScanContact {
    interface DataScanView extends HexBaseView {
        void getChartDataResult(DataScanEntity entity);
    }

    interface DataScanPresenter extends RxBasePresenter {
        /**
         * Times, time type and object type are all strings. dataName lists the series to request.
         */
        void getChartData(int type, List<String> dataName, String dataType, String endTime, String id, String objectType, String startTime, String timeType);
    }
}
