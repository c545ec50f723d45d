/*
 * Submits custom operating-mode parameters to the server and loads locally cached device data for
 * the setting screen. Both methods open the system loading dialog on the view, which must be a
 * CustomOperatingModeSettingActivity, and do their work on the HexThreadManager pool. They return
 * on the main thread, where an attached view gets hideLoading and then its result callback. The
 * submit path serializes the entity to JSON with Gson and posts it as the request body; the load
 * path only reads two objects from StringCache and makes no request.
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
import com.renbevex.ess.contact.CustomOperatingModeSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.CustomOperatingModeSettingActivity;

public class CustomOperatingModeSettingPresenter extends RxBasePresenterImpl<CustomOperatingModeSettingContact.CustomOperatingModeSettingView> implements CustomOperatingModeSettingContact.CustomOperatingModeSettingPresenter{
    /**
     * 构造方法
     *
     * @param view
     */
    public CustomOperatingModeSettingPresenter(CustomOperatingModeSettingContact.CustomOperatingModeSettingView view) {
        super(view);
    }

    @Override
    public void CustomOperatingModeSettingSubmit(final SetParameterSubmitDataEntity submit_data) {
        if(getView()!=null){
            LoadingDialog.showSysLoadingDialog((CustomOperatingModeSettingActivity)getView(),"",false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                String submit_json = new Gson().toJson(submit_data);
                HexLog.e("当前json="+submit_json);
                String local_ota_url;
                if(NetworkConstant.HOST_IP.equals("https://portal.example")){
                    local_ota_url="https://portal.example";
                }else{
                    local_ota_url=NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url="+local_ota_url);
                String result_result=OkHttpManager.getInstance().postRequest3(local_ota_url+NetworkConstant.SUBMIT_SET_DATA_URL,submit_json);

                // The parsed BaseResponse goes to the view as is; this presenter does not inspect
                // its status.
                final BaseResponse result_data=GJsonUtil.fromJson(result_result, BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().CustomOperatingModeSettingSubmitResult(result_data);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void getBasicData() {
        if(getView()!=null){
            LoadingDialog.showSysLoadingDialog((CustomOperatingModeSettingActivity)getView(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                // Each key is cast directly to its entity type, so whatever is stored under
                // "offline_data" and "remote_data" must be of that type, or the cast throws on the
                // pool thread.
                final OfflineDataEntity local_data= (OfflineDataEntity) StringCache.getJavaBean("offline_data");
                final RemoteControlDataEntity local_entity= (RemoteControlDataEntity) StringCache.getJavaBean("remote_data");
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
