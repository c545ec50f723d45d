/*
 * Handles the settings screen's server calls: fetching the agent or organization information, and
 * logging out. Both post an empty form on the HexThreadManager pool and return the parsed reply to
 * the view on the main thread. Logout also clears the cached login_token and login_user when the
 * server reports "operate.success", and it does so before the view is told.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.SettingFragmentContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.SettingAgentInfo;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.fragment.SettingFragment;

import java.util.HashMap;
import java.util.Map;

public class SettingFragmentPresenter extends RxBasePresenterImpl<SettingFragmentContact.DeviceView> implements SettingFragmentContact.DevicePresenter {


    public SettingFragmentPresenter(SettingFragmentContact.DeviceView view) {
        super(view);
    }

    /**
     * The view must be a SettingFragment, because its getString supplies the loading text. The
     * reply is parsed as SettingAgentInfo.
     */
    @Override
    public void getAgentInfo() {
        if (getView() != null) {
            getView().showLoading(((SettingFragment) getView()).getString(R.string.loading));
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // Left empty, so the request carries no form fields.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {


                String result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.GET_ORG_INFO_URL, map);
                final SettingAgentInfo agent_data = GJsonUtil.fromJson(result, SettingAgentInfo.class);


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

    @Override
    public void logout() {

        if (getView() != null) {
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {


                String result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.LOGOUT_URL, map);
                final BaseResponse logout_data = GJsonUtil.fromJson(result, BaseResponse.class);

                // Requires a non-null reply whose msg_code is exactly "operate.success". On any
                // other outcome the cached login stays in place, and the view still gets
                // logoutResult with whatever was parsed.
                if (logout_data != null && !TextUtils.isEmpty(logout_data.getMsg_code()) && logout_data.getMsg_code().equals("operate.success")) {
                    // Cleared on the pool thread before the main-thread callback is posted, so on
                    // success logoutResult always runs after the cache has been emptied.
                    StringCache.put("login_token","");
                    StringCache.putJavaBean("login_user", null);
                }


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().logoutResult(logout_data);
                        }
                    }
                });


            }
        });

    }
}
