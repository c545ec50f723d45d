/*
 * A class holds two public interfaces. getGridDataResult receives a String, while getPVDataResult
 * receives a PowerFlowDetailEntity. getGridData takes no argument; getPVData takes an id.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.entity.PowerFlowDetailEntity;

public class PowerFlowDetailContact {

    public interface PowerFlowDetailView extends HexBaseView {

        void getGridDataResult(String result);
        void getPVDataResult(PowerFlowDetailEntity powerFlowDetailEntity);

    }

    public interface PowerFlowDetailPresenter extends RxBasePresenter {

        void getGridData();
        void getPVData(String id);

    }
}
