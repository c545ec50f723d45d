/*
 * Fetches remote-control data from the server for the remote-control view, working on a pool
 * thread and replying on the main thread. getRemoteData posts an id and inverter serial number and
 * parses the reply into ODMRemoteControlDataEntity. On "operate.success" it caches the reply under
 * "odm_remote_data", the key ODMBasicSettingPresenter later reads. It passes the entity to the
 * view on both success and a non-success code. getMessageByResponseCode turns a code into a
 * localized message through the application context, so it works without an attached view.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.tools.ToastUtils;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.RemoteControlContact;
import com.renbevex.ess.entity.ODMRemoteControlDataEntity;
import com.renbevex.ess.entity.RemoteControlSubmitBean;
import com.renbevex.ess.utils.OkHttpManager;

public class ODMRemoteControlPresenter extends RxBasePresenterImpl<RemoteControlContact.RemoteControlView> implements RemoteControlContact.RemoteControlPresenter {

    public ODMRemoteControlPresenter(RemoteControlContact.RemoteControlView view) {
        super(view);
    }

    /**
     * 根据服务器返回码获取message
     */
    public String getMessageByResponseCode(String code) {
        // Codes not listed return an empty string, and code must be non-null. All strings come
        // from the application context.
        String message = "";
        if (code.equals("err.user.cancelled")) {
            message = App.getInstance().getString(R.string.error_user_cancel_desc);
        } else if (code.equals("token.expiried")) {
            message = App.getInstance().getString(R.string.token_expiried_desc);
        } else if (code.equals("verify.code.error")) {
            message = App.getInstance().getString(R.string.verify_code_error);
        } else if (code.equals("customer.unverified")) {
            message = App.getInstance().getString(R.string.customer_unverified_desc);
        } else if (code.equals("mobile.existed")) {
            message = App.getInstance().getString(R.string.mobile_existed_desc);
        } else if (code.equals("email.existed")) {
            message = App.getInstance().getString(R.string.email_existed_desc);
        } else if (code.equals("login.account.existed")) {
            message = App.getInstance().getString(R.string.login_account_existed_desc);
        } else if (code.equals("err.param")) {
            message = App.getInstance().getString(R.string.err_param_desc);
        } else if (code.equals("unauthorized.access")) {
            message = App.getInstance().getString(R.string.unauthorized_access_desc);
        } else if (code.equals("token.not.set")) {
            message = App.getInstance().getString(R.string.token_not_set_desc);
        } else if (code.equals("token.invalid")) {
            message = App.getInstance().getString(R.string.token_invalid_desc);
        } else if (code.equals("err.password")) {
            message = App.getInstance().getString(R.string.err_password_desc);
        } else if (code.equals("no.user")) {
            message = App.getInstance().getString(R.string.no_user_desc);
        } else if (code.equals("err.user.locked")) {
            message = App.getInstance().getString(R.string.err_user_locked_desc);
        } else if (code.equals("no.related.role")) {
            message = App.getInstance().getString(R.string.no_related_role_desc);
        } else if (code.equals("no.session.user")) {
            message = App.getInstance().getString(R.string.user_is_not_logging_desc);
        } else if (code.equals("operate.failure")) {
            message = App.getInstance().getString(R.string.response_failed_desc);
        }
        return message;
    }

    @Override
    public void getRemoteData(String id, String deviceId,String productType,String inverterSn) {
        // The loading indicator is raised through the view here, not through LoadingDialog as in
        // the setting presenters.
        if(getView()!=null){
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                RemoteControlSubmitBean bean = new RemoteControlSubmitBean();
                // Only id and inverterSn go into the request body; inverterSn fills the deviceId
                // field, while the deviceId and productType arguments are not added to it.
                bean.setId(id);
                bean.setDeviceId(inverterSn);
                String bean_str = gson.toJson(bean);

                HexLog.e("当前bean_str="+bean_str);

                String local_ota_url="";
                // The fixed cloud address is used only on an exact match with HOST_IP; otherwise
                // the request goes to LOCAL_OTA_HOST_IP.
                if(NetworkConstant.HOST_IP.equals("https://www.cloud-service.example")){
                    local_ota_url="https://www.cloud-service.example";
                }else{
                    local_ota_url=NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url="+local_ota_url);
                // This call blocks the pool thread until the server replies, and the reply text
                // goes straight to GJsonUtil.
                String json_data = OkHttpManager.getInstance().postRequest3(local_ota_url+NetworkConstant.REMOTE_CONTROL_DATA_URL, bean_str);
                ODMRemoteControlDataEntity local_entity = GJsonUtil.fromJson(json_data, ODMRemoteControlDataEntity.class);

                // A reply counts as readable when it parsed and carries a non-empty msgCode. Only
                // "operate.success" among such replies is cached.
                if(local_entity!=null&&!TextUtils.isEmpty(local_entity.getMsgCode())){
                    if(local_entity.getMsgCode().equals("operate.success")){
                        // Storing under "odm_remote_data" lets
                        // ODMBasicSettingPresenter.getBasicData show this reply later without a
                        // request.
                        StringCache.putJavaBean("odm_remote_data", local_entity);

                        // The bean is read back right after being stored and used only for the log
                        // line below; the view receives local_entity itself.
                        ODMRemoteControlDataEntity local_data = (ODMRemoteControlDataEntity) StringCache.getJavaBean("odm_remote_data");

                        HexLog.e("当前local_data="+local_data);

                        HexThreadManager.runTaskOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if(getView()!=null){
                                    getView().hideLoading();
                                    // The view is checked on the main thread because it may have
                                    // detached during the request.
                                    getView().getODMRemoteDataResult(local_entity);
                                }
                            }
                        });
                    }else {
                        //提示当前异常
                        HexLog.e("Remote error msg="+getMessageByResponseCode(local_entity.getMsgCode()));
                        HexThreadManager.runTaskOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if(getView()!=null){
                                    getView().hideLoading();
                                    getView().getODMRemoteDataResult(local_entity);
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

}
