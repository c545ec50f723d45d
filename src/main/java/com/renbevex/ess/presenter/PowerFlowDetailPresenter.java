/*
 * Loads the PV detail of one device from the server on a HexThreadManager pool thread and hands
 * the parsed PowerFlowDetailEntity to the view on the main thread, hiding the loading indicator on
 * both the data path and the empty path.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.PowerFlowDetailContact;
import com.renbevex.ess.entity.PowerFlowDetailEntity;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class PowerFlowDetailPresenter extends RxBasePresenterImpl<PowerFlowDetailContact.PowerFlowDetailView> implements PowerFlowDetailContact.PowerFlowDetailPresenter {

    public PowerFlowDetailPresenter(PowerFlowDetailContact.PowerFlowDetailView view) {
        super(view);

    }

    @Override
    public void getPVData(final String id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();
            @Override
            public void run() {
                // The device id is sent only in the query string, concatenated as given; the map
                // is never filled.
                String pvData = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+ NetworkConstant.POWER_FLOW_DETAIL+"?id="+id, map);
                HexLog.d("这是设备PV数据    ==     "+pvData);
                // A null or empty response only hides the loading indicator; no result is
                // delivered for that request.
                if (pvData != null&&!TextUtils.isEmpty(pvData)) {
                    final PowerFlowDetailEntity data = GJsonUtil.fromJson(pvData, PowerFlowDetailEntity.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view may be gone by the time this runs, so both hideLoading and
                            // the result are skipped when getView() is null.
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getPVDataResult(data);
                            }
                        }
                    });
                } else {
                    // Hiding the indicator here keeps a null or empty response from leaving the
                    // view stuck in its loading state.
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void getGridData() {

    }

}
