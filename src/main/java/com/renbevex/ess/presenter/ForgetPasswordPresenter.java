/*
 * Drives the forgot-password flow against the server using four independent requests. They cover
 * checking that an email exists, sending a verification code, verifying that code, and resetting
 * the password. Each request shows a blocking loading dialog, then builds a form map on a
 * HexThreadManager pool thread. It posts the map to HOST_IP plus a fixed path and parses the
 * reply. The result goes back on the main thread only while the view is still attached. The only
 * state shared between steps is the token that a successful verifyCode stores under "login_token"
 * in StringCache.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.ForgetPasswordContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.VerifyCodeEntity;
import com.renbevex.ess.utils.MD5Utils;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.ForgetPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordPresenter extends RxBasePresenterImpl<ForgetPasswordContact.ModifyPasswordView> implements ForgetPasswordContact.ModifyPasswordPresenter{
    public ForgetPasswordPresenter(ForgetPasswordContact.ModifyPasswordView mRootView) {
        super(mRootView);
    }

    /**
     * Resets the password of an email account. The new password is never sent as typed: only its
     * MD5 hex digest travels, with the account type fixed to "email".
     */
    @Override
    public void forgetPassword(final String email,final String new_password) {
        if (getView()!=null){
            LoadingDialog.showSysLoadingDialog((ForgetPasswordActivity) getView(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is a field of the anonymous Runnable, so each call gets a fresh map and
            // calls never share parameters.
            Map<String, String> map = new HashMap<>();
            @Override
            public void run() {
                // The MD5 digest is computed on the worker thread, so the hashing adds no cost to
                // the UI thread.
                String md5_password = MD5Utils.stringToMD5(new_password);
                map.put("password", md5_password);
                map.put("account", email);
                map.put("account_type", "email");
                HexLog.v("重置密码接口||" + map.get("account") + "||" + map.get("account_type"));
                String reset_password_url = NetworkConstant.HOST_IP + NetworkConstant.RESET_PASSWORD_URL;
                HexLog.v("当前请求的reset_password_url=" + reset_password_url);
                String reset_password_result = OkHttpManager.getInstance().postRequest(reset_password_url, map);
                BaseResponse result_data = GJsonUtil.fromJson(reset_password_result,BaseResponse.class);
                // The parsed BaseResponse is passed on as-is. Deciding success or failure from it
                // is left to the view's forgetPasswordResult.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().forgetPasswordResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the server to email a verification code to the given address. The body text is sent
     * empty and the title is fixed to "Verification".
     */
    @Override
    public void sendVerifyCode(final String email) {
        if (getView()!=null){
            LoadingDialog.showSysLoadingDialog((ForgetPasswordActivity) getView(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();
            @Override
            public void run() {
                map.put("receiver", email);
                map.put("text", "");
                map.put("title", "Verification");
                String get_yzm_url = NetworkConstant.HOST_IP + NetworkConstant.GET_YZM_DATA_URL;
                HexLog.v("当前请求的get_yzm_url=" + get_yzm_url);
                String get_yzm_result = OkHttpManager.getInstance().postRequest(get_yzm_url, map);
                BaseResponse get_yzm_data = GJsonUtil.fromJson(get_yzm_result,BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().sendVerifyCodeResult(get_yzm_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks the emailed code for the account. It parses the reply as a VerifyCodeEntity rather
     * than a BaseResponse, because a successful reply carries a token.
     */
    @Override
    public void verifyCode(final String email, final String verify_code) {
        if (getView()!=null){
            LoadingDialog.showSysLoadingDialog((ForgetPasswordActivity) getView(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();
            @Override
            public void run() {
                map.put("account", email);
                map.put("code", verify_code);
                HexLog.v("验证账户接口||" + map.get("account"));
                String account_verify_url = NetworkConstant.HOST_IP + NetworkConstant.ACCOUNT_VERIFY_URL;
                HexLog.v("当前请求的account_verify_url=" + account_verify_url);
                String login_result = OkHttpManager.getInstance().postRequest(account_verify_url, map);
                VerifyCodeEntity result_data = GJsonUtil.fromJson(login_result,VerifyCodeEntity.class);
                // The token is cached only when msg_code is non-empty and exactly
                // "operate.success". A null result, an empty code or any other code leaves an
                // earlier "login_token" untouched. Either way the result is still forwarded to the
                // view.
                if (result_data != null) {
                    if (!TextUtils.isEmpty(result_data.getMsg_code()) && result_data.getMsg_code().equals("operate.success")) {
                        String login_token = result_data.getData().getToken();
                        StringCache.put("login_token",login_token);
                    }
                }
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().verifyCodeResult(result_data);
                        }

                    }
                });
            }
        });
    }

    /**
     * Asks the server whether the email is already registered, posting only the "email" field.
     * Unlike the other three requests, its loading dialog shows the regist_ing_desc string instead
     * of empty text.
     */
    @Override
    public void checkEmailIsExist(final String email) {
        if (getView()!=null){
            LoadingDialog.showSysLoadingDialog((ForgetPasswordActivity) getView(),((ForgetPasswordActivity) getView()).getString(R.string.regist_ing_desc),false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();
            @Override
            public void run() {
                map.put("email", email);
                HexLog.v("注册接口||" + map.get("email") + "||" + map.get("login_account") + "||"+ map.get("password") + "||"+ map.get("role_id") + "||"+ map.get("verify_code"));
                String check_email_url=NetworkConstant.HOST_IP + NetworkConstant.CHECK_EMAIL_IS_EXIST_URL;
                String check_email_result = OkHttpManager.getInstance().postRequest(check_email_url, map);
                BaseResponse regist_data = GJsonUtil.fromJson(check_email_result,BaseResponse.class);
                // The reply is delivered through checkEmailIsExistResult; the existence decision
                // itself is read from the BaseResponse by the view.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().checkEmailIsExistResult(regist_data);
                        }

                    }
                });
            }
        });
    }
}
