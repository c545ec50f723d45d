/*
 * Backs the self-use mode settings screen: it submits a settings entity to the OTA server and
 * loads the cached device data the screen starts from. Both methods show a LoadingDialog on
 * SelfUseModeSettingActivity, do their work on the HexThreadManager pool and deliver the outcome
 * to the view on the main thread. getBasicData reads only the StringCache entries "offline_data"
 * and "remote_data", the second one written by RemoteControlPresenter after a successful fetch, so
 * it makes no request.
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
import com.renbevex.ess.contact.SelfUseModeSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.SelfUseModeSettingActivity;

public class SelfUseModeSettingPresenter extends RxBasePresenterImpl<SelfUseModeSettingContact.SelfUseModeSettingView> implements SelfUseModeSettingContact.SelfUseModeSettingPresenter {


    public SelfUseModeSettingPresenter(SelfUseModeSettingContact.SelfUseModeSettingView view) {
        super(view);
    }

    /**
     * Serializes submit_data with Gson into the request body, parses the reply as BaseResponse and
     * passes it to SelfUseModeSettingSubmitResult.
     */
    @Override
    public void SelfUseModeSettingSubmit(final SetParameterSubmitDataEntity submit_data) {

        if (getView() != null) {
            // The cast requires the view to be a SelfUseModeSettingActivity, otherwise
            // ClassCastException is thrown.
            LoadingDialog.showSysLoadingDialog((SelfUseModeSettingActivity) getView(), "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {

            @Override
            public void run() {


                Gson gson = new Gson();
                String json = gson.toJson(submit_data);
                HexLog.e("当前json=" + json);
                String local_ota_url = "";
                // Uses the same host selection as RemoteControlPresenter.getRemoteData, so
                // settings and remote data go to the same base URL as long as HOST_IP stays the
                // same.
                if (NetworkConstant.HOST_IP.equals("https://www.energy-cloud.example")) {
                    local_ota_url = "https://www.energy-cloud.example";
                } else {
                    local_ota_url = NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url=" + local_ota_url);
                String result = OkHttpManager.getInstance().postRequest3(local_ota_url + NetworkConstant.SUBMIT_SET_DATA_URL, json);
                final BaseResponse result_data = GJsonUtil.fromJson(result, BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().SelfUseModeSettingSubmitResult(result_data);


                        }
                    }
                });


            }

        });
    }


    /**
     * Loads the cached offline and remote entities and hands both to getBasicDataResult in one
     * call.
     */
    @Override
    public void getBasicData() {

        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((SelfUseModeSettingActivity) getView(), "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {

            @Override
            public void run() {
                // The casts throw ClassCastException if another type was cached under these keys.
                // Whatever the cache returns is passed on unchecked.
                OfflineDataEntity local_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
                RemoteControlDataEntity local_entity = (RemoteControlDataEntity) StringCache.getJavaBean("remote_data");


                // Both values are captured as locals and handed over together on the main thread,
                // so the view receives them as one pair.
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
