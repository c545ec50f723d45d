/*
 * Submits EPS parameter settings to the server and loads the cached offline and remote-control
 * data for the settings screen. Both methods show the system loading dialog with an empty message,
 * which requires the view to be an EpsSettingActivity. They do their work on a pool thread and
 * report back on the main thread only if the view is still attached.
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
import com.renbevex.ess.contact.EpsSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.EpsSettingActivity;

public class EpsSettingPresenter extends RxBasePresenterImpl<EpsSettingContact.EpsSettingView> implements EpsSettingContact.EpsSettingPresenter {

    public EpsSettingPresenter(EpsSettingContact.EpsSettingView view) {
        super(view);
    }


    @Override
    public void EpsSettingSubmit(final SetParameterSubmitDataEntity submit_data) {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((EpsSettingActivity) getView(),
                    "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // The whole entity is serialized with Gson and sent as the request body through
                // postRequest3, not as form fields.
                String json = gson.toJson(submit_data);
                HexLog.e("当前json=" + json );
                String local_ota_url = "";
                // When HOST_IP equals this fixed address, the settings go to that same address.
                // For any other host they go to LOCAL_OTA_HOST_IP instead of HOST_IP.
                if (NetworkConstant.HOST_IP.equals("https://www.app.example")) {
                    local_ota_url = "https://www.app.example";
                } else {
                    local_ota_url = NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url=" + local_ota_url);
                String url = local_ota_url + NetworkConstant.SUBMIT_SET_DATA_URL;
                String device_info_result = OkHttpManager.getInstance().postRequest3(url, json);
                final BaseResponse result_data = GJsonUtil.fromJson(device_info_result, BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().EpsSettingSubmitResult(result_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getBasicData() {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((EpsSettingActivity) getView(),
                    "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
               // No network call is made here. Both values come from StringCache under
               // offline_data and remote_data, so they are whatever was stored there last. The
               // casts throw ClassCastException if other types were stored under those keys.
               final OfflineDataEntity local_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
               final RemoteControlDataEntity local_entity = (RemoteControlDataEntity) StringCache.getJavaBean("remote_data");
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getBasicDataResult(local_data, local_entity);
                        }
                    }
                });
            }
        });

    }




}
