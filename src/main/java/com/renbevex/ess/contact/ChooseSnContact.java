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
         * Paged by start, and filtered by a numeric search type and a search word.
         */
        void getSnListData(int search_type, int start, String search_word);

        void getBasicData();

        /**
         * Always the first page, filtered by a numeric search type, a keyword and a numeric status.
         */
        void getListData(int search_type, String station_word, int station_status);
    }
}
