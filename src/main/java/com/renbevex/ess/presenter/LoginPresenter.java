/*
 * Logs a user in on a pool thread and, when the reply carries a customer, caches the access token
 * and customer and can also remember the account. login shows a loading dialog and posts the
 * account with an MD5-hashed password. It parses the reply into LoginResponse and updates
 * StringCache, then switches to the main thread to hide the dialog and pass the parsed response to
 * the view. The fields flag and list are scratch state for the remembered-account update and are
 * reset at the start of it.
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
import com.renbevex.ess.contact.LoginContact;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.entity.UserEntity;
import com.renbevex.ess.utils.MD5Utils;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPresenter extends RxBasePresenterImpl<LoginContact.LoginView> implements LoginContact.LoginPresenter {
    /**
     * Set to 1 when the username is already in the cached account list; it decides which list is
     * written back.
     */
    private int flag = 0;
    /**
     * Holds the list to write back when the cached list was empty or lacked this user; it is
     * cleared before each use.
     */
    private List<UserEntity> list = new ArrayList();

    public LoginPresenter(LoginContact.LoginView loginView) {
        super(loginView);
    }

    @Override
    public void login(final String username, final String password, final boolean isSave) {
        // getView() is cast to LoginActivity, so the view given to the constructor must be that
        // activity or this line throws ClassCastException.
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((LoginActivity) getView(), ((LoginActivity) getView()).getString(R.string.login_ing_desc), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is created together with the Runnable, so each login call sends its own
            // request map.
            Map map = new HashMap();

            @Override
            public void run() {
                //登陆接口
                map.put("account_type", "account");
                map.put("login_account", username);
                String password_md5 = MD5Utils.stringToMD5(password);
                map.put("password", password_md5);
                HexLog.v("登录接口||" + map.get("account_type") + "||" + map.get("login_account"));
                String result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.LOGIN_URL, map);
                final LoginResponse login_data = GJsonUtil.fromJson(result, LoginResponse.class);//本地定义的非final成员变量在子线程中是无法传递的
                // The cache is written only when the reply parsed and contains both data and a
                // customer; in every case the view still receives login_data through the
                // main-thread callback below.
                if (login_data != null) {
                    if (login_data.getData() != null && login_data.getData().getCustomer() != null) {
                        HexLog.e("保存token及user开始");
                        // An empty token skips the write, so any login_token cached earlier stays
                        // in place.
                        if (!TextUtils.isEmpty(login_data.getData().getAccess_token())) {
                            StringCache.put("login_token", login_data.getData().getAccess_token());
                            HexLog.e("保存token成功");
                        }
                        if (login_data.getData().getCustomer() != null) {
                            StringCache.putJavaBean("login_user", login_data.getData().getCustomer());
                            HexLog.e("保存user成功");
                        }
                        // The account is remembered only when isSave is true and the reply passed
                        // the data and customer check above.
                        if (isSave) {
                            flag = 0;
                            list.clear();
                            List<UserEntity> list_from_cache = StringCache.getJavaBeanList("login_account_number", UserEntity.class);
                            // Example: the cache holds [alice]. Logging in as bob finds no match,
                            // so flag stays 0, bob is appended and list becomes [alice, bob].
                            // Logging in as alice sets flag to 1 and the cached list is written
                            // back unchanged, so an existing username is not added twice.
                            if (list_from_cache.size() > 0) {
                                for (int i = 0; i < list_from_cache.size(); i++) {
                                    if (username.equals(list_from_cache.get(i).getUserName())) {
                                        flag = 1;
                                        break;
                                    }
                                }
                                if (flag == 0) {
                                    UserEntity user_entity = new UserEntity();
                                    user_entity.setUserName(username);
                                    // The saved entry keeps the password as typed, not the MD5
                                    // value sent to the server.
                                    user_entity.setPassword(password);
                                    user_entity.setSave(isSave);
                                    list_from_cache.add(user_entity);
                                    list.addAll(list_from_cache);
                                }
                            } else {
                                UserEntity user_entity = new UserEntity();
                                user_entity.setUserName(username);
                                user_entity.setPassword(password);
                                user_entity.setSave(isSave);
                                list.add(user_entity);
                            }
                            // With flag 1 the unchanged cached list is written back; otherwise
                            // list holds the earlier entries plus the new user, or only the new
                            // user if the cache was empty.
                            StringCache.putJavaBeanList("login_account_number", flag == 1 ? list_from_cache : list);
                            // The list is read back only to log whether the write left a non-empty
                            // list.
                            List<UserEntity> list_from_cache_test = StringCache.getJavaBeanList("login_account_number", UserEntity.class);
                            if (list_from_cache_test.size() > 0) {
                                HexLog.e("帐号保存成功");
                            }
                        }
                    }
                }
                // This runs whether or not the reply parsed, so the dialog is dismissed whenever
                // the view is still attached.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().loginResult(login_data);
                        }
                    }
                });
            }
        });
    }

}
