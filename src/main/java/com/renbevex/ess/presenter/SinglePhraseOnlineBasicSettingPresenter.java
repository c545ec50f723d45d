/*
 * Loads and submits single-phase settings for an online device through HTTP instead of Bluetooth.
 * Each public method shows a loading state and runs the POST on the HexThreadManager thread pool.
 * It parses the JSON reply with GJsonUtil and posts the outcome back to the main thread, where the
 * view is checked for null again. loadBasicData pairs the remote point data with the offline data
 * cached under "offline_data". ODMAdvancedSettingSubmit posts a settings entity and returns the
 * parsed BaseResponse.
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
import com.renbevex.ess.contact.SinglePhraseOnlineBasicSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.OnlineSinglePhrasePointBean;
import com.renbevex.ess.entity.RemoteControlSubmitBean;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.single_phrase_online.BasicSettingActivity;

/**
 * 单相在线基本设置
 */

public class SinglePhraseOnlineBasicSettingPresenter extends RxBasePresenterImpl<SinglePhraseOnlineBasicSettingContact.SinglePhraseOnlineBasicSettingView> implements SinglePhraseOnlineBasicSettingContact.SinglePhraseOnlineBasicSettingPresenter {

    public SinglePhraseOnlineBasicSettingPresenter(SinglePhraseOnlineBasicSettingContact.SinglePhraseOnlineBasicSettingView v) {
        super(v);
    }

    @Override
    public void loadBasicData(String device_id,String inverterSn) {
        // The dialog call casts the view to BasicSettingActivity, so this method requires that
        // activity as its view or the cast fails.
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((BasicSettingActivity) getView(), ((BasicSettingActivity) getView()).getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {

                String bean_str = "";
                Gson gson = new Gson();
                // The request body carries device_id as the id field and inverterSn as the
                // deviceId field.
                RemoteControlSubmitBean remoteControlSubmitBean = new RemoteControlSubmitBean();
                remoteControlSubmitBean.setId(device_id);
                remoteControlSubmitBean.setDeviceId(inverterSn);
                bean_str = gson.toJson(remoteControlSubmitBean);
                HexLog.e("当前bean_str="+bean_str);
                String local_ota_url = "";
                // When HOST_IP equals this one host string, that same host is used; otherwise
                // LOCAL_OTA_HOST_IP is used. ODMAdvancedSettingSubmit repeats the same choice.
                if(NetworkConstant.HOST_IP.equals("https://www.vendor-site.example"))
                    local_ota_url = "https://www.vendor-site.example";
                else
                    local_ota_url = NetworkConstant.LOCAL_OTA_HOST_IP;

                HexLog.e("当前local_ota_url="+local_ota_url);
                // postRequest3 returns the response text synchronously, which is why this work
                // runs on a pool thread and not the main thread.
                String remote_data_response = OkHttpManager.getInstance().postRequest3(local_ota_url + NetworkConstant.REMOTE_CONTROL_DATA_URL,bean_str);
                OnlineSinglePhrasePointBean remote_data = GJsonUtil.fromJson(remote_data_response,OnlineSinglePhrasePointBean.class);

                // A reply counts as usable only when it parses and has a non-empty message code. A
                // failed request, unparsable JSON or a blank code all lead to the toast branch.
                if (remote_data != null && !TextUtils.isEmpty(remote_data.getMsgCode())) {
                    OfflineDataEntity local_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
                    HexLog.e("当前local_data2=" + local_data);
                    // Failure codes are only logged here; the view still receives remote_data and
                    // must check the code itself.
                    if(!remote_data.getMsgCode().equals("operate.success"))
                        HexLog.e("Remote error msg="+getMessageByResponseCode(remote_data.getMsgCode()));

                    // View calls are made on the main thread. The null check covers a view that
                    // was detached while the request ran.
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().loadBasicDataResult(remote_data, local_data);
                            }
                        }
                    });
                } else {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                ToastUtils.showToast(App.getInstance(), R.string.return_data_error_label);
                            }
                        }
                    });
                }

            }
        });
    }

    @Override
    public void ODMAdvancedSettingSubmit(SetParameterSubmitDataEntity submit_data) {
        // Uses the view's showLoading rather than the system dialog from loadBasicData, so this
        // path needs no activity cast.
        if(getView()!=null)
            getView().showLoading();
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {

                Gson gson = new Gson();
                String json = gson.toJson(submit_data);
                HexLog.e("当前json="+json);

                String local_ota_url = "";
                if(NetworkConstant.HOST_IP.equals("https://www.vendor-site.example"))
                    local_ota_url = "https://www.vendor-site.example";
                else
                    local_ota_url = NetworkConstant.LOCAL_OTA_HOST_IP;

                HexLog.e("当前local_ota_url="+local_ota_url);
                String ODMAdvancedSubmitDataResponse = OkHttpManager.getInstance().postRequest3(local_ota_url + NetworkConstant.SUBMIT_SET_DATA_URL,json);
                // result_data may be null when the reply is missing or cannot be parsed; it is
                // passed to the view unchanged, so ODMAdvancedSubmitResult must cope with null.
                BaseResponse result_data = GJsonUtil.fromJson(ODMAdvancedSubmitDataResponse,BaseResponse.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().ODMAdvancedSubmitResult(result_data);
                        }
                    }
                });
            }
        });

    }

    /**
     * Maps a server message code to a localized string by exact comparison. Any unlisted code,
     * including operate.success, yields an empty string. responseCode must not be null;
     * loadBasicData ensures this by checking the code is non-empty first.
     */
    public String getMessageByResponseCode(String responseCode) {
        String message = "";
        if (responseCode.equals("err.user.cancelled")) {
            message = App.getInstance().getString(R.string.error_user_cancel_desc);
        } else if (responseCode.equals("token.expiried")) {
            message = App.getInstance().getString(R.string.token_expiried_desc);
        } else if (responseCode.equals("verify.code.error")) {
            message = App.getInstance().getString(R.string.verify_code_error);
        } else if (responseCode.equals("customer.unverified")) {
            message = App.getInstance().getString(R.string.customer_unverified_desc);
        } else if (responseCode.equals("mobile.existed")) {

            message = App.getInstance().getString(R.string.mobile_existed_desc);
        } else if (responseCode.equals("email.existed")) {
            message = App.getInstance().getString(R.string.email_existed_desc);
        } else if (responseCode.equals("login.account.existed")) {
            message = App.getInstance().getString(R.string.login_account_existed_desc);
        } else if (responseCode.equals("err.param")) {
            message = App.getInstance().getString(R.string.err_param_desc);
        } else if (responseCode.equals("unauthorized.access")) {
            message = App.getInstance().getString(R.string.unauthorized_access_desc);
        } else if (responseCode.equals("token.not.set")) {
            message = App.getInstance().getString(R.string.token_not_set_desc);
        } else if (responseCode.equals("token.invalid")) {
            message = App.getInstance().getString(R.string.token_invalid_desc);
        } else if (responseCode.equals("err.password")) {
            message = App.getInstance().getString(R.string.err_password_desc);
        } else if (responseCode.equals("no.user")) {
            message = App.getInstance().getString(R.string.no_user_desc);
        } else if (responseCode.equals("err.user.locked")) {
            message = App.getInstance().getString(R.string.err_user_locked_desc);
        } else if (responseCode.equals("no.related.role")) {
            message = App.getInstance().getString(R.string.no_related_role_desc);
        } else if (responseCode.equals("no.session.user")) {
            message = App.getInstance().getString(R.string.user_is_not_logging_desc);
        } else if (responseCode.equals("operate.failure")) {
            message = App.getInstance().getString(R.string.response_failed_desc);
        }
        return message;
    }
}
