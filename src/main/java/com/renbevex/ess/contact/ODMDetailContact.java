/*
 * A class holds two public interfaces. The view's only callback takes the ODMDetailActivity itself
 * rather than a data entity. The presenter sends a String value addressed by a type, an index and
 * a point_id.
 */
package com.renbevex.ess.contact;

import com.cbl.base.inter.HexBaseView;
import com.cbl.base.inter.RxBasePresenter;
import com.renbevex.ess.view.activity.offline.ODMDetailActivity;

public class ODMDetailContact {

    public  interface ODMDetailView extends HexBaseView {
        void getAlarmDataResult(ODMDetailActivity activity);
    }

    public  interface  ODMDetailPresenter extends RxBasePresenter {

        void sendData(int type, int index, int point_id, String data);
    }
}
