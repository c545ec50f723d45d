/*
 * Runs the advanced-settings screen's two server calls on a pool thread and hands each result back
 * to the view on the main thread. ODMAdvancedSettingSubmit serializes the parameter entity with
 * Gson and posts it to the set-data endpoint. getBasicData posts an id and inverter serial number
 * and, on a success code, caches the reply under "odm_remote_data". It then delivers that reply
 * together with the cached "offline_data" bean. Each call picks its host the same way, first shows
 * a system loading dialog, and hides it through the view once the reply arrives.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.tools.ToastUtils;
import com.cbl.base.view.LoadingDialog;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.ODMAdvancedSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlSubmitBean;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.odm_part.ODMAdvancedSettingActivity;

public class ODMAdcancedSettingPresenter extends RxBasePresenterImpl<ODMAdvancedSettingContact.ODMAdvancedSettingView> implements ODMAdvancedSettingContact.ODMAdvancedSettingPresenter {

    public ODMAdcancedSettingPresenter(ODMAdvancedSettingContact.ODMAdvancedSettingView view) {
        super(view);
    }

    @Override
    public void ODMAdvancedSettingSubmit(SetParameterSubmitDataEntity submit_data) {
        // The cast means the attached view must be an ODMAdvancedSettingActivity; if no view is
        // attached, no dialog is shown, but the request still runs.
        if(getView()!=null){
            LoadingDialog.showSysLoadingDialog((ODMAdvancedSettingActivity) getView(),"",false);
        }
        // The HTTP call blocks, so it runs on the shared pool thread and not on the caller's
        // thread.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                // The whole entity is serialized as given; the presenter adds no fields and checks
                // none.
                String json = gson.toJson(submit_data);

                HexLog.e("当前json="+json);

                String local_ota_url="";
                // The fixed cloud address is used only when HOST_IP equals it exactly; any other
                // HOST_IP falls back to LOCAL_OTA_HOST_IP. So with HOST_IP set to the cloud
                // address, the request goes to that address plus SUBMIT_SET_DATA_URL.
                if(NetworkConstant.HOST_IP.equals("https://www.cloud-service.example")){
                    local_ota_url="https://www.cloud-service.example";
                }else{
                    local_ota_url=NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url="+local_ota_url);
                // The endpoint path is appended directly to the chosen host, so the host must not
                // end with a path of its own.
                String json_data = OkHttpManager.getInstance().postRequest3(local_ota_url+NetworkConstant.SUBMIT_SET_DATA_URL, json);
                BaseResponse result_data = GJsonUtil.fromJson(json_data, BaseResponse.class);

                // View calls touch the UI, so the reply is posted back to the main thread. The
                // view is checked again there because it may have detached while the request was
                // running.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            // The parsed response is passed on unchecked, so the view must handle
                            // whatever GJsonUtil returns for a failed or unreadable reply.
                            getView().ODMAdvancedSubmitResult(result_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getBasicData(String id, String inverterSn) {
        if(getView()!=null){
            LoadingDialog.showSysLoadingDialog((ODMAdvancedSettingActivity) getView(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                RemoteControlSubmitBean bean = new RemoteControlSubmitBean();
                bean.setId(id);
                // inverterSn, not a separate device id, fills the deviceId field of the request.
                bean.setDeviceId(inverterSn);
                String bean_str = gson.toJson(bean);

                HexLog.e("当前bean_str="+bean_str);

                String local_ota_url="";
                if(NetworkConstant.HOST_IP.equals("https://www.cloud-service.example")){
                    local_ota_url="https://www.cloud-service.example";
                }else{
                    local_ota_url=NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url="+local_ota_url);
                String json_data = OkHttpManager.getInstance().postRequest3(local_ota_url+NetworkConstant.REMOTE_CONTROL_DATA_URL, bean_str);
                ODMRemoteControlDataEntity local_entity = GJsonUtil.fromJson(json_data, ODMRemoteControlDataEntity.class);

                // Only a parsed reply with a non-empty msgCode equal to "operate.success" counts
                // as success. Any other code shows the same error toast as a missing reply.
                if(local_entity!=null&&!TextUtils.isEmpty(local_entity.getMsgCode())){
                    if(local_entity.getMsgCode().equals("operate.success")){
                        // Caching under "odm_remote_data" lets
                        // ODMBasicSettingPresenter.getBasicData read the same reply later without
                        // a network call.
                        StringCache.putJavaBean("odm_remote_data", local_entity);

                        // The offline bean is read from the cache at this moment and passed along
                        // as it is; this method never writes that key.
                        OfflineDataEntity local_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");

                        HexThreadManager.runTaskOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if(getView()!=null){
                                    getView().hideLoading();
                                    getView().getBasicDataResult(local_data, local_entity);
                                }
                            }
                        });
                    }else {
                        //提示当前异常
                        HexThreadManager.runTaskOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if(getView()!=null){
                                    getView().hideLoading();
                                    // On failure the view gets no result callback, only the
                                    // loading dialog hidden and a toast built from the application
                                    // context.
                                    ToastUtils.showToast(App.getInstance(), R.string.return_data_error_label);
                                }
                            }
                        });
                    }
                }else {
                    //提示当前异常
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if(getView()!=null){
                                getView().hideLoading();
                                ToastUtils.showToast(App.getInstance(), R.string.return_data_error_label);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 根据服务器返回码获取message
     */
    public String getMessageByResponseCode(String code) {
        // Maps a server response code to a localized message. code must be non-null, and any code
        // not listed returns an empty string. Each lookup casts getView() to
        // ODMAdvancedSettingActivity, so it needs that activity attached; for example,
        // "token.invalid" returns R.string.token_invalid_desc.
        String message = "";
        if (code.equals("err.user.cancelled")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.error_user_cancel_desc);
        } else if (code.equals("token.expiried")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.token_expiried_desc);
        } else if (code.equals("verify.code.error")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.verify_code_error);
        } else if (code.equals("customer.unverified")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.customer_unverified_desc);
        } else if (code.equals("mobile.existed")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.mobile_existed_desc);
        } else if (code.equals("email.existed")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.email_existed_desc);
        } else if (code.equals("login.account.existed")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.login_account_existed_desc);
        } else if (code.equals("err.param")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.err_param_desc);
        } else if (code.equals("unauthorized.access")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.unauthorized_access_desc);
        } else if (code.equals("token.not.set")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.token_not_set_desc);
        } else if (code.equals("token.invalid")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.token_invalid_desc);
        } else if (code.equals("err.password")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.err_password_desc);
        } else if (code.equals("no.user")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.no_user_desc);
        } else if (code.equals("err.user.locked")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.err_user_locked_desc);
        } else if (code.equals("no.related.role")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.no_related_role_desc);
        } else if (code.equals("no.session.user")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.user_is_not_logging_desc);
        } else if (code.equals("operate.failure")) {
            message = ((ODMAdvancedSettingActivity) getView()).getString(R.string.response_failed_desc);
        }
        return message;
    }

}
