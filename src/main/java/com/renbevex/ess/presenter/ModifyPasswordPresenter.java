/*
 * Changes the logged-in customer's password by sending a PUT request on a pool thread, then
 * reports the parsed BaseResponse to the view on the main thread. Both the old and the new
 * password are MD5-hashed before sending. The request URL ends with the customer number read from
 * the login_user bean that the login flow caches.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.ModifyPasswordContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.utils.MD5Utils;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.ModifyPasswordActivity;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordPresenter extends RxBasePresenterImpl<ModifyPasswordContact.ModifyPasswordView> implements ModifyPasswordContact.ModifyPasswordPresenter {
    public ModifyPasswordPresenter(ModifyPasswordContact.ModifyPasswordView modifyPasswordView) {
        super(modifyPasswordView);
    }

    @Override
    public void modifyPassword(final String new_password_input, final String old_password_input) {
        if (getView() != null) {
            // The view must be a ModifyPasswordActivity for this cast to succeed, and the loading
            // dialog is shown with an empty message.
            LoadingDialog.showSysLoadingDialog((ModifyPasswordActivity) getView(), "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is created with the Runnable, so each call builds its own request body.
            Map map = new HashMap();

            @Override
            public void run() {
                String new_password_md5 = MD5Utils.stringToMD5(new_password_input);
                String old_password_md5 = MD5Utils.stringToMD5(old_password_input);
                map.put("old_password", old_password_md5);
                map.put("new_password", new_password_md5);
                HexLog.v("修改密码接口||" + map.get("role_id")+ "||" + map.get("verify_code"));
                BaseResponse regist_data = null;//本地定义的非final成员变量在子线程中是无法传递的
                String no = "";
                // login_user is the customer bean cached after login. If it is missing or its
                // number is empty, no stays an empty string and the URL ends at
                // MODIFY_PASSWORD_URL.
                LoginResponse.DataBean.CustomerBean client_info_from_cache = (LoginResponse.DataBean.CustomerBean) StringCache.getJavaBean("login_user");
                if (client_info_from_cache != null) {
                    if (!TextUtils.isEmpty(client_info_from_cache.getNo())) {
                        no = client_info_from_cache.getNo();
                    }
                }
                // The customer number is appended directly after MODIFY_PASSWORD_URL, with no
                // separator added here.
                String modify_password_url = NetworkConstant.HOST_IP + NetworkConstant.MODIFY_PASSWORD_URL + no;
                HexLog.v("当前请求的modify_password_url="+modify_password_url);
                // Unlike the other requests in these presenters, this one goes through putRequest;
                // the reply is then parsed into BaseResponse.
                String result = OkHttpManager.getInstance().putRequest(modify_password_url, map);
                regist_data = GJsonUtil.fromJson(result, BaseResponse.class);
                final BaseResponse finalRegist_data = regist_data;
                // The dialog is hidden and the parse result is passed on whenever the view is
                // still attached, whatever the request returned.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().modifyPasswordResult(finalRegist_data);
                        }
                    }
                });
            }
        });
    }
}
