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
         * Times, frequency and flag are all strings. keyname lists the series to request.
         */
        void getChartData(int page, List<String> keyname, String starttime, String endtime, String gwid, String devicesn, String timerequency, String flag);
    }
}
