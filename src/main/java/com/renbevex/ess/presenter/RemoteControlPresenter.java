/*
 * Loads the remote-control parameters of an inverter and turns server message codes into localized
 * text. getRemoteData posts a JSON body built from RemoteControlSubmitBean on the HexThreadManager
 * pool and parses the reply as RemoteControlDataEntity. On success it stores the entity in
 * StringCache under "remote_data", where SelfUseModeSettingPresenter.getBasicData reads it back.
 * Results and errors reach the view on the main thread. getMessageByResponseCode is a plain lookup
 * from a code string to an app string resource.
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
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.RemoteControlSubmitBean;
import com.renbevex.ess.utils.OkHttpManager;

//远程控制的逻辑处理层
public class RemoteControlPresenter extends RxBasePresenterImpl<RemoteControlContact.RemoteControlView> implements RemoteControlContact.RemoteControlPresenter {


    public RemoteControlPresenter(RemoteControlContact.RemoteControlView view) {
        super(view);
    }

    /**
     * Only id and inverterSn reach the request, and inverterSn is written into the bean's deviceId
     * field. If there is no parsed reply or msgCode is empty, a toast is shown and
     * getRemoteDataResult is skipped. Any other reply goes to getRemoteDataResult, and it is
     * cached first when the code is "operate.success".
     */
    @Override
    public void getRemoteData(final String id, final String deviceId, final String productType, final String inverterSn) {

        if (getView() != null) {
            // Uses the view's own showLoading instead of LoadingDialog, so no Activity cast is
            // needed here.
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {

            @Override
            public void run() {


                Gson gson = new Gson();
                RemoteControlSubmitBean bean = new RemoteControlSubmitBean();
                bean.setId(id);
                bean.setDeviceId(inverterSn);
                String bean_str = gson.toJson(bean);
                HexLog.e("当前bean_str=" + bean_str);
                String local_ota_url = "";
                // The base URL depends on HOST_IP. When HOST_IP equals the fixed host string,
                // requests stay on that host; any other HOST_IP sends them to LOCAL_OTA_HOST_IP
                // instead.
                if (NetworkConstant.HOST_IP.equals("https://www.energy-cloud.example")) {
                    local_ota_url = "https://www.energy-cloud.example";
                } else {
                    local_ota_url = NetworkConstant.LOCAL_OTA_HOST_IP;
                }
                HexLog.e("当前local_ota_url=" + local_ota_url);
                // postRequest3 takes the JSON string as the body, unlike the map form that
                // postRequest takes elsewhere.
                String result = OkHttpManager.getInstance().postRequest3(local_ota_url + NetworkConstant.REMOTE_CONTROL_DATA_URL, bean_str);
                final RemoteControlDataEntity remote_data = GJsonUtil.fromJson(result, RemoteControlDataEntity.class);

                // This check must come before getMsgCode().equals below, which would throw on a
                // null entity or a null code. This branch never calls getRemoteDataResult, so the
                // view only sees the toast.
                if (remote_data == null || TextUtils.isEmpty(remote_data.getMsgCode())) {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                // The toast uses the App instance as context, so it does not
                                // depend on the view's type.
                                ToastUtils.showToast(App.getInstance(), R.string.return_data_error_label);
                            }

                        }
                    });
                } else {
                    if (remote_data.getMsgCode().equals("operate.success")) {
                        // Caching happens on the pool thread before the view is notified, so once
                        // getRemoteDataResult runs, a later getBasicData already finds the new
                        // entry.
                        StringCache.putJavaBean("remote_data", remote_data);
                        // Read back only for the log line below; the returned copy is not used
                        // further.
                        RemoteControlDataEntity local_data = (RemoteControlDataEntity) StringCache.getJavaBean("remote_data");
                        HexLog.e("当前local_data=" + local_data);

                    } else {
                        String msgCode = remote_data.getMsgCode();

                        // The localized text is only logged, while the view still gets the raw
                        // entity and decides from its msgCode.
                        String content = getMessageByResponseCode(msgCode);

                        HexLog.e("Remote error msg=" + content);
                    }
                    // Reached for both success and error codes, so the view is notified for any
                    // reply with a non-empty msgCode.
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getRemoteDataResult(remote_data);
                            }

                        }
                    });

                }


            }

        });
    }

    /**
     * Maps a server msgCode to a localized string through App's resources. For example,
     * "token.expiried" gives the text of R.string.token_expiried_desc, and an unknown code such as
     * "foo" gives "". A null code throws NullPointerException at the first equals, which
     * getRemoteData avoids by calling this only after its empty check.
     */
    public String getMessageByResponseCode(String responseCode) {
        String content = "";
        // Codes are compared exactly and case-sensitively. Each string appears once in the chain,
        // so the order of the branches does not change the result.
        if (responseCode.equals("err.user.cancelled")) {// APP登录的时候，用户取消操作
            content = App.getInstance().getString(R.string.error_user_cancel_desc);
        } else if (responseCode.equals("token.expiried")) {// 头部Token过期
            content = App.getInstance().getString(R.string.token_expiried_desc);
        } else if (responseCode.equals("verify.code.error")) {// 验证码错误
            content = App.getInstance().getString(R.string.verify_code_error);
        } else if (responseCode.equals("customer.unverified")) {// 用户未认证
            content = App.getInstance().getString(R.string.customer_unverified_desc);
        } else if (responseCode.equals("mobile.existed")) {// 用户手机号已存在
            content = App.getInstance().getString(R.string.mobile_existed_desc);
        } else if (responseCode.equals("email.existed")) {// 邮箱已存在
            content = App.getInstance().getString(R.string.email_existed_desc);
        } else if (responseCode.equals("login.account.existed")) {// 用户登录账号已存在
            content = App.getInstance().getString(R.string.login_account_existed_desc);
        } else if (responseCode.equals("err.param")) {// 参数校验失败
            content = App.getInstance().getString(R.string.err_param_desc);
        } else if (responseCode.equals("unauthorized.access")) {// 未授权访问
            content = App.getInstance().getString(R.string.unauthorized_access_desc);
        } else if (responseCode.equals("token.not.set")) {// 登录授权错误
            content = App.getInstance().getString(R.string.token_not_set_desc);
        } else if (responseCode.equals("token.invalid")) {// 登录授权错误
            content = App.getInstance().getString(R.string.token_invalid_desc);
        } else if (responseCode.equals("err.password")) {// 用户名或密码错误
            content = App.getInstance().getString(R.string.err_password_desc);
        } else if (responseCode.equals("no.user")) {// 没有此用户
            content = App.getInstance().getString(R.string.no_user_desc);
        } else if (responseCode.equals("err.user.locked")) {// 该用户被锁定
            content = App.getInstance().getString(R.string.err_user_locked_desc);
        } else if (responseCode.equals("no.related.role")) {// 用户没有相关角色
            content = App.getInstance().getString(R.string.no_related_role_desc);
        } else if (responseCode.equals("no.session.user")) {// 用户未登录
            content = App.getInstance().getString(R.string.user_is_not_logging_desc);
        } else if (responseCode.equals("operate.failure")) {// 操作失败
            content = App.getInstance().getString(R.string.response_failed_desc);
        }
        return content;
    }
}
