/*
 * Sends forced charge and discharge settings to a server and loads the cached device data for that
 * screen. Both public methods follow the same steps. They show a blocking loading dialog on the
 * calling thread, do the network or cache work on the HexThreadManager pool, and then post the
 * result back to the main thread. There the view is checked again, the dialog is hidden and the
 * matching result callback is invoked. No state is kept between calls, so the two methods may run
 * in any order.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.google.gson.Gson;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.ForcedChargeAndDischargeContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.ForcedChargeAndDischargeActivity;

public class ForcedChargeAndDischargePresenter extends RxBasePresenterImpl<ForcedChargeAndDischargeContact.ForcedChargeAndDischargeView> implements ForcedChargeAndDischargeContact.ForcedChargeAndDischargePresenter {
    public ForcedChargeAndDischargePresenter(ForcedChargeAndDischargeContact.ForcedChargeAndDischargeView mRootView) {
        super(mRootView);
    }


    /**
     * Serializes the whole submit entity to JSON. It picks the base URL from the current host,
     * posts to SUBMIT_SET_DATA_URL, and parses the reply as a BaseResponse.
     */
    @Override
    public void ForcedChargeSettingSubmit(SetParameterSubmitDataEntity submit_data) {
        if (getView() != null){
            // The cast requires the view to be a ForcedChargeAndDischargeActivity; any other view
            // implementation would throw ClassCastException here.
            LoadingDialog.showSysLoadingDialog((ForcedChargeAndDischargeActivity) getView(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String json = gson.toJson(submit_data);
                HexLog.e("当前json=" + json);
                String local_ota_url = "";
                // The production host submits to itself; any other host submits to the fixed test server
                if (NetworkConstant.HOST_IP.equals("https://www.main-host.example")) {
                    local_ota_url = "https://www.main-host.example";
                } else {
                    local_ota_url = NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url=" + local_ota_url);
                // The entity goes out as one JSON body through postRequest3, not as a form map
                // like the other presenters' postRequest calls.
                String response = OkHttpManager.getInstance().postRequest3(local_ota_url + NetworkConstant.SUBMIT_SET_DATA_URL, json);
                BaseResponse result_data= GJsonUtil.fromJson(response,BaseResponse.class);
                // The view may have been detached while the request ran, so it is checked again
                // before hideLoading and the callback.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView()!=null){
                            getView().hideLoading();
                            getView().ForcedChargeSettingSubmitResult(result_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getBasicData() {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((ForcedChargeAndDischargeActivity) getView(), "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                // Both beans come from StringCache under fixed keys and are cast blindly. A
                // differently typed value stored under either key would throw ClassCastException
                // on the worker thread.
                OfflineDataEntity local_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
                RemoteControlDataEntity local_entity = (RemoteControlDataEntity) StringCache.getJavaBean("remote_data");
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getBasicDataResult(local_data,local_entity);
                        }
                    }
                });
            }
        });
    }
}
