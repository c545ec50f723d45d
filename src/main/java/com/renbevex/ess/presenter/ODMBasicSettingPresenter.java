/*
 * Backs the basic-settings screen with two calls, each run on a pool thread and answered on the
 * main thread. ODMBasicSettingSubmit posts the Gson-serialized parameter entity to the set-data
 * endpoint, using the same host choice as the advanced presenter. getBasicData makes no request:
 * it reads the "offline_data" and "odm_remote_data" beans from StringCache and delivers both. The
 * second of these is stored there by the remote-data fetches in ODMAdcancedSettingPresenter and
 * ODMRemoteControlPresenter.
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
import com.renbevex.ess.contact.ODMBasicSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.odm_part.ODMBasicSettingActivity;

public class ODMBasicSettingPresenter extends RxBasePresenterImpl<ODMBasicSettingContact.ODMBasicSettingView> implements ODMBasicSettingContact.ODMBasicSettingPresenter {

    public ODMBasicSettingPresenter(ODMBasicSettingContact.ODMBasicSettingView view) {
        super(view);
    }

    @Override
    public void ODMBasicSettingSubmit(SetParameterSubmitDataEntity submit_data) {
        // The loading dialog is shown with the view cast to ODMBasicSettingActivity, so the
        // attached view must be that activity.
        if(getView()!=null){
            LoadingDialog.showSysLoadingDialog((ODMBasicSettingActivity) getView(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String json = gson.toJson(submit_data);

                HexLog.e("当前json="+json);

                String local_ota_url="";
                // The exact-match check picks the fixed cloud address; any other HOST_IP sends the
                // request to LOCAL_OTA_HOST_IP.
                if(NetworkConstant.HOST_IP.equals("https://www.cloud-service.example")){
                    local_ota_url="https://www.cloud-service.example";
                }else{
                    local_ota_url=NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url="+local_ota_url);
                String json_data = OkHttpManager.getInstance().postRequest3(local_ota_url+NetworkConstant.SUBMIT_SET_DATA_URL, json);
                BaseResponse result_data = GJsonUtil.fromJson(json_data, BaseResponse.class);

                // The result is posted to the main thread and delivered only if a view is still
                // attached when it arrives.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            // The parsed BaseResponse is passed on without any check of its code,
                            // so the view decides whether the submit succeeded.
                            getView().ODMBasicSubmitResult(result_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getBasicData() {
        if(getView()!=null){
            LoadingDialog.showSysLoadingDialog((ODMBasicSettingActivity) getView(),"",false);
        }
        // Only cache reads happen on the pool thread here, yet the result still returns through
        // the main thread, like the network calls do.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                OfflineDataEntity local_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
                // This bean reflects the last successful remote-data fetch stored under
                // "odm_remote_data"; no request is made here to refresh it.
                ODMRemoteControlDataEntity local_entity = (ODMRemoteControlDataEntity) StringCache.getJavaBean("odm_remote_data");

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().getBasicDataResult(local_data,local_entity);
                        }
                    }
                });
            }
        });
    }

}
