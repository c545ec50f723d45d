/*
 * Fetches one device's data from the server on a background pool thread and hands the parsed
 * result to the view on the main thread. loadDeviceData sends the request, parses the reply into
 * SinglePhraseDeviceInformationBean, and then either delivers the bean or shows a generic error
 * toast. getMessageByResponseCode turns a server message code into localized text, which is used
 * here only for logging. Every view call is guarded by a null check, because the view can be gone
 * by the time the reply arrives.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.SinglePhraseOnlineDeviceInformationContact;
import com.renbevex.ess.entity.SinglePhraseDeviceInformationBean;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class SinglePhraseOnlineDeviceInformationPresenter extends RxBasePresenterImpl<SinglePhraseOnlineDeviceInformationContact.SinglePhraseOnlineDeviceInformationView> implements SinglePhraseOnlineDeviceInformationContact.SinglePhraseOnlineDeviceInformationPresenter {
    public SinglePhraseOnlineDeviceInformationPresenter(SinglePhraseOnlineDeviceInformationContact.SinglePhraseOnlineDeviceInformationView view) {
        super(view);
    }

    /**
     * Network work and parsing run on the shared thread pool proxy, so the caller returns at once
     * and gets the outcome later through the view callbacks.
     */
    @Override
    public void loadDeviceData(final String device_id, String type_dev_id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("deviceId", device_id);
                // The device id goes both into the query string and into the POST body map; an id
                // of 42 gives HOST_IP + GET_DEVICE_DATA_URL + "?deviceId=42".
                String result_data = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.GET_DEVICE_DATA_URL + "?deviceId=" + device_id, map);
                HexLog.e("当前result_result=" + result_data);
                final SinglePhraseDeviceInformationBean remote_data = GJsonUtil.fromJson(result_data, SinglePhraseDeviceInformationBean.class);
                // A reply counts as usable only when it parsed to a bean and carries a non-empty
                // msgCode. This check also keeps getMessageByResponseCode from ever being called
                // with null.
                if (remote_data != null && !TextUtils.isEmpty(remote_data.getMsgCode())) {
                    // A code other than operate.success is only logged; the bean is still
                    // delivered to the view, so the view has to check the code itself.
                    if (!remote_data.getMsgCode().equals("operate.success")) {  //Remote error
                        HexLog.e("Remote error msg=" + getMessageByResponseCode(remote_data.getMsgCode()));
                    }
                    // View methods are posted to the main thread because this runnable runs on a
                    // pool thread.
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().loadDeviceDataResult(remote_data);
                            }
                        }
                    });

                } else {
                    // A null bean or one without a code reaches the user only as a hidden loading
                    // indicator and a toast; loadDeviceDataResult is not called in this case.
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

    /**
     * 返回错误描述
     */
    public String getMessageByResponseCode(final String responseCode) {
        // Unknown codes, including operate.success, fall through every branch and return this
        // empty string.
        String message = "";
        // Codes are matched exactly with equals, so responseCode must be non-null; for example
        // no.session.user yields the user_is_not_logging_desc text. Strings come from the App
        // instance, so this works with no view attached.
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
