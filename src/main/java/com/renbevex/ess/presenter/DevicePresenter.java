/*
 * Handles the device-list screen's server actions: logout, loading the device list and deleting a
 * device. Each action shows loading, runs a blocking POST on a pool thread and parses the JSON
 * reply. It posts the result back to the main thread and delivers it only if the view is still
 * attached. Login state is shared with the rest of the app through the StringCache keys
 * login_token and login_user, which logout clears and getDeviceList reads.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.DeviceContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.DeviceListEntity;
import com.renbevex.ess.entity.NBPLoginResponse;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class DevicePresenter extends RxBasePresenterImpl<DeviceContact.DeviceView> implements DeviceContact.DevicePresenter {

    public DevicePresenter(DeviceContact.DeviceView view) {
        super(view);
    }

    @Override
    public void logout() {
        if (getView() != null) {
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map stays empty, so the logout request carries no form fields.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                String url = NetworkConstant.HOST_IP + NetworkConstant.LOGOUT_URL;
                String logout_result = OkHttpManager.getInstance().postRequest(url, map);
                final BaseResponse logout_data = GJsonUtil.fromJson(logout_result, BaseResponse.class);
                // The cached token and user are cleared only when msg_code is exactly
                // "operate.success". A null reply, an empty code or any other code leaves them in
                // place, and the view still receives logout_data either way.
                if (logout_data != null && !TextUtils.isEmpty(logout_data.getMsg_code()) && logout_data.getMsg_code().equals("operate.success")) {
                    // Clearing happens on the worker thread before the main-thread callback is
                    // posted, so the cache is already cleared when logoutResult runs.
                    StringCache.put("login_token", "");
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

    @Override
    public void getDeviceList() {
        if (getView() != null) {
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The list request also sends no form fields.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                String url = NetworkConstant.HOST_IP + NetworkConstant.DEVICE_LIST_URL;
                String device_list_result = OkHttpManager.getInstance().postRequest(url, map);
                final DeviceListEntity device_list_data = GJsonUtil.fromJson(device_list_result, DeviceListEntity.class);
                // The cached user is read on the worker thread right after the request and is
                // whatever was last stored under login_user. It is delivered to the view together
                // with the list.
                final NBPLoginResponse.DataBean.OwnerBean local_user = (NBPLoginResponse.DataBean.OwnerBean) StringCache.getJavaBean("login_user");

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getDeviceListResult(device_list_data, local_user);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword) {

    }


    @Override
    public void deleteDevice(final  String device_id) {
        if (getView() != null) {
            getView().showLoading();
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("id", device_id);
                // The id is sent both as a query parameter on the URL and as a form field.
                String url = NetworkConstant.HOST_IP + NetworkConstant.DELETE_DEVICE_URL + "?id=" + device_id;
                String regist_result = OkHttpManager.getInstance().postRequest(url, map);
                HexLog.e("当前delete_url=" + NetworkConstant.HOST_IP + NetworkConstant.DELETE_DEVICE_URL + "?id=" + device_id);
                final BaseResponse delete_data = GJsonUtil.fromJson(regist_result, BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().deleteDeviceResult(delete_data);
                        }
                    }
                });
            }
        });

    }

}
