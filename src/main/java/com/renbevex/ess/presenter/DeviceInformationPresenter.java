/*
 * Loads one device's details from the server for the view. getBasicData shows loading, runs the
 * blocking POST on a pool thread and parses the JSON into DeviceInformationDataEntity. It then
 * returns to the main thread to hide loading and pass on the entity.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.DeviceInformationContact;
import com.renbevex.ess.entity.DeviceInformationDataEntity;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class DeviceInformationPresenter extends RxBasePresenterImpl<DeviceInformationContact.DeviceInformationView> implements DeviceInformationContact.DeviceInformationPresenter {

    public DeviceInformationPresenter(DeviceInformationContact.DeviceInformationView view) {
        super(view);
    }


    @Override
    public void getBasicData(final String deviceId) {
        if (getView() != null) {
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("deviceId", deviceId);
                // deviceId is sent twice: as a query parameter appended to the URL and as a form
                // field in the body.
                String url = NetworkConstant.HOST_IP + NetworkConstant.GET_DEVICE_DATA_URL + "?deviceId=" + deviceId;
                String device_info_result = OkHttpManager.getInstance().postRequest(url, map);
                final DeviceInformationDataEntity result_data = GJsonUtil.fromJson(device_info_result, DeviceInformationDataEntity.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is checked again here because it can detach while the request
                        // runs; a detached view gets no callback.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getBasicDataResult(result_data);
                        }
                    }
                });
            }
        });
    }

}
