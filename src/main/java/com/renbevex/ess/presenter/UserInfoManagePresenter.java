/*
 * Loads and updates the logged-in user's profile and loads agent information through HTTP calls on
 * a pool thread. Each public method shows the loading indicator, does the request and JSON parsing
 * on HexThreadManager's pool, then posts hideLoading and exactly one result callback to the main
 * thread. The user endpoints build their URL from the customer number of the login_user bean
 * cached in StringCache. Without that bean they skip the network and deliver null, so every result
 * callback must accept null.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.UserInfoManageContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.entity.SettingAgentInfo;
import com.renbevex.ess.entity.SubmitUserInfoEntity;
import com.renbevex.ess.entity.UserInfoEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.UserInfoManageActivity;

import java.util.HashMap;
import java.util.Map;

public class UserInfoManagePresenter extends RxBasePresenterImpl<UserInfoManageContact.UserInfoManageView> implements UserInfoManageContact.UserInfoManagePresentr {
    public UserInfoManagePresenter(UserInfoManageContact.UserInfoManageView view) {
        super(view);
    }

    @Override
    public void getUserInfo() {
        if (getView() != null) {
            // The loading text is read through a cast to UserInfoManageActivity, so the view must
            // be that activity; any other view implementation throws ClassCastException here.
            getView().showLoading(((UserInfoManageActivity) getView()).getString(R.string.loading));
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // This map is passed as the request's parameter map and is never filled.
            Map<String, String> map = new HashMap<>();//空

            @Override
            public void run() {
                // The cached login_user bean decides the branch: with it the profile is fetched,
                // and without it null is delivered at once.
                final LoginResponse.DataBean.CustomerBean login_info = (LoginResponse.DataBean.CustomerBean) StringCache.getJavaBean("login_user");
                if (login_info != null) {
                    // The profile URL is HOST_IP + USER_INFO_URL + "/" + customer number;
                    // updateUserInfo sends its PUT to the same URL.
                    String url = NetworkConstant.HOST_IP + NetworkConstant.USER_INFO_URL + "/" + login_info.getNo();
                    String result_data = OkHttpManager.getInstance().getRequest(url, map);
                    HexLog.e("当前result_result=" + result_data);
                    final UserInfoEntity user_data = GJsonUtil.fromJson(result_data, UserInfoEntity.class);
                    // hideLoading and the result are posted together to the main thread, and both
                    // are skipped if the view has detached in the meantime.
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getUserInfoResult(user_data);
                            }
                        }
                    });

                } else {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getUserInfoResult(null);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike the user methods, the agent lookup needs no cached login and always goes to the
     * network, POSTing an empty map to GET_ORG_INFO_URL.
     */
    @Override
    public void getAgentInfo() {
        if (getView() != null) {
            getView().showLoading(((UserInfoManageActivity) getView()).getString(R.string.loading));
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();//空

            @Override
            public void run() {
                String url = NetworkConstant.HOST_IP + NetworkConstant.GET_ORG_INFO_URL;
                String result_data = OkHttpManager.getInstance().postRequest(url, map);
                final SettingAgentInfo agent_data = GJsonUtil.fromJson(result_data, SettingAgentInfo.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getAgentInfoResult(agent_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * The five fields are copied into SubmitUserInfoEntity and sent as a JSON body with PUT. The
     * parameters are captured by the runnable, so they must stay effectively final.
     */
    @Override
    public void updateUserInfo(String email, String login_account, String name, String mobile, String tel_phone) {
        if (getView() != null) {
            // Here showLoading is called without a text, unlike the two fetch methods, so no cast
            // to the activity is needed.
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson2 = new Gson();
                SubmitUserInfoEntity bean_class2 = new SubmitUserInfoEntity();
                bean_class2.setEmail(email);
                bean_class2.setLogin_account(login_account);
                bean_class2.setName(name);
                bean_class2.setMobile(mobile);
                bean_class2.setTelephone(tel_phone);
                //向服务器提交用户数据
                String bean_str = gson2.toJson(bean_class2);
                HexLog.e("当前bean_str=" + bean_str);
                // The body is built before the login check, but a missing login_user still skips
                // the PUT and reports null to the view.
                final LoginResponse.DataBean.CustomerBean login_info = (LoginResponse.DataBean.CustomerBean) StringCache.getJavaBean("login_user");
                if (login_info != null) {
                    String url = NetworkConstant.HOST_IP + NetworkConstant.USER_INFO_URL + "/" + login_info.getNo();
                    String result_data = OkHttpManager.getInstance().putRequest3(url, bean_str);
                    // The reply is parsed as a generic BaseResponse and passed unchanged to
                    // updateUserInfoResult, with no code check here.
                    final BaseResponse result = GJsonUtil.fromJson(result_data, BaseResponse.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().updateUserInfoResult(result);
                            }
                        }
                    });
                } else {
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().updateUserInfoResult(null);
                            }
                        }
                    });
                }
            }
        });
    }
}
