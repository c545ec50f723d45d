package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.SearchSnListData;

/**
 * Serial-number picker. It has two separate list queries.
 */
public interface ChooseSnContact {
    interface view extends HexBaseView {
        void getSnListDataResult(SearchSnListData dataBean);

        void getBasicDataResult(AddNewStationBasicData addNewStationBasicData);

        void getListDataResult(NewDeviceListDataBean dataBean);
    }

    interface presenter extends RxBasePresenter {
        /**
         * Paged by page number and page size.
         */
        void getSnListData(int page, int pageSize, String keyword);

        void getBasicData();

        /**
         * Paged by page number only, and filtered by keyword and a numeric type.
         */
        void getListData(int page, String keyword, int type);
    }
}
