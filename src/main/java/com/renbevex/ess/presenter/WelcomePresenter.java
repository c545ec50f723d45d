/*
 * Drives the startup screen. verifyLogin restores the cached login and server address, and
 * getOfflineData downloads offline data into StringCache. verifyLogin reads login_user and type
 * from StringCache, overwrites the global NetworkConstant.HOST_IP when a type is stored, and
 * passes the login bean, possibly null, to the view. getOfflineData builds its URL from HOST_IP
 * when its task starts, so verifyLogin must already have finished for the stored host to be used.
 * getMessageByResponseCode maps server codes to text, using the view as its source of strings.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.WelcomeContact;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.WelcomeActivity;

import java.util.HashMap;
import java.util.Map;

public class WelcomePresenter extends RxBasePresenterImpl<WelcomeContact.WelcomeView> implements WelcomeContact.WelcomePresenter {
    /**
     * This field holds the server address read from the cache in verifyLogin; it is written on a
     * pool thread and used only there.
     */
    private String type;

    public WelcomePresenter(WelcomeContact.WelcomeView view) {
        super(view);
    }

    @Override
    public void verifyLogin() {
        // Cache reads run on the pool, and noticeResult is called on that same worker thread
        // rather than posted to the main thread, so the view must switch threads before touching
        // the UI.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                //验证登录
                LoginResponse.DataBean.CustomerBean login_info = null;
                login_info = (LoginResponse.DataBean.CustomerBean) StringCache.getJavaBean("login_user");
                type = StringCache.get("type");
                // An empty or missing type keeps the default HOST_IP. A non-empty one replaces it
                // for every later request, since HOST_IP is a static field.
                if (!TextUtils.isEmpty(type)) {
                    NetworkConstant.HOST_IP = type;
                }
                if (getView() != null) {
                    // login_info is null when nothing is cached under login_user, and the view
                    // receives that null.
                    getView().noticeResult(login_info);
                }
            }
        });

    }

    @Override
    public void getOfflineData() {
        // This runs on HexThreadManager's single-thread pool, not on the shared pool proxy that
        // verifyLogin uses.
        HexThreadManager.singleThreadPoolRun(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                String result_data = OkHttpManager.getInstance().getRequest(NetworkConstant.HOST_IP + NetworkConstant.OFFLINE_DATA_URL, map);
                //解析
                OfflineDataEntity bean_class = GJsonUtil.fromJson(result_data, OfflineDataEntity.class);
                // An unparsable reply ends the task silently: nothing is cached and the view is
                // not told.
                if (bean_class == null) {
                    return;
                }
                // Only operate.success stores the entity under offline_data; it is then read back
                // from the cache and logged.
                if (bean_class.getMsg_code().equals("operate.success")) {  //成功返回
                    StringCache.putJavaBean("offline_data", bean_class);
                    //验证
                    OfflineDataEntity local_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
                    HexLog.e("当前local_data=" + local_data);
                } else { //错误返回
                    // The error message is built only while a view is attached, because
                    // getMessageByResponseCode reads its strings through the view.
                    if (getView() != null) {
                        HexLog.e("Offline error msg=" + getMessageByResponseCode(bean_class.getMsg_code()));
                    }
                }
            }
        });
    }

    /**
     * 返回错误描述
     */
    public String getMessageByResponseCode(final String response_code) {
        // This is the same code-to-text table as SinglePhraseOnlineDeviceInformationPresenter, but
        // the strings come from getView() cast to WelcomeActivity. An attached WelcomeActivity
        // view is therefore needed whenever a code matches; unmatched codes return empty without
        // touching the view.
        String error_msg = "";
        // Matching is exact with equals, so response_code must be non-null; for example
        // operate.failure returns the response_failed_desc text.
        if (response_code.equals("err.user.cancelled")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.error_user_cancel_desc);
        } else if (response_code.equals("token.expiried")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.token_expiried_desc);
        } else if (response_code.equals("verify.code.error")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.verify_code_error);
        } else if (response_code.equals("customer.unverified")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.customer_unverified_desc);
        } else if (response_code.equals("mobile.existed")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.mobile_existed_desc);
        } else if (response_code.equals("email.existed")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.email_existed_desc);
        } else if (response_code.equals("login.account.existed")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.login_account_existed_desc);
        } else if (response_code.equals("err.param")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.err_param_desc);
        } else if (response_code.equals("unauthorized.access")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.unauthorized_access_desc);
        } else if (response_code.equals("token.not.set")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.token_not_set_desc);
        } else if (response_code.equals("token.invalid")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.token_invalid_desc);
        } else if (response_code.equals("err.password")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.err_password_desc);
        } else if (response_code.equals("no.user")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.no_user_desc);
        } else if (response_code.equals("err.user.locked")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.err_user_locked_desc);
        } else if (response_code.equals("no.related.role")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.no_related_role_desc);
        } else if (response_code.equals("no.session.user")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.user_is_not_logging_desc);
        } else if (response_code.equals("operate.failure")) {
            error_msg = ((WelcomeActivity) getView()).getString(R.string.response_failed_desc);
        }
        return error_msg;
    }
}
