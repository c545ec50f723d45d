/*
 * Handles the basic-settings screen in two ways: it submits parameter settings as a JSON body, and
 * it loads cached off-grid and remote-control data. Both methods show a loading dialog, do their
 * work on a HexThreadManager pool thread, then hide the dialog and call the view on the main
 * thread, provided it is still attached. The submit chooses its target host by comparing HOST_IP
 * with one fixed production host string. getBasicData makes no network call and reads only
 * StringCache.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.cache.StringCache;
import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.BasicSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.BasicSettingsActivity;

public class BasicSettingPresenter extends RxBasePresenterImpl<BasicSettingContact.BasicSettingView> implements BasicSettingContact.BasicSettingPresenter {
    public BasicSettingPresenter(BasicSettingContact.BasicSettingView view) {
        super(view);
    }


    /**
     * Serializes the whole SetParameterSubmitDataEntity with Gson and posts it as JSON to
     * SUBMIT_SET_DATA_URL on the chosen host.
     */
    @Override
    public void BasicSettingSubmit(final SetParameterSubmitDataEntity submit_data) {

        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((BasicSettingsActivity) getView()), ((BasicSettingsActivity) getView()).getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {


                String json = new Gson().toJson(submit_data);
                HexLog.e("当前json=" + json);


                String local_ota_url;
                // The test is exact string equality, so any difference in HOST_IP, even a trailing
                // slash, sends the submit to LOCAL_OTA_HOST_IP instead.
                if (NetworkConstant.HOST_IP.equals("https://portal.example")) {
                    //请求正式后台不变
                    local_ota_url = "https://portal.example";

                } else {
                    //请求测试后台
                    local_ota_url = NetworkConstant.LOCAL_OTA_HOST_IP;
                }

                HexLog.e("当前local_ota_url=" + local_ota_url);

                //取值
                String result_result = OkHttpManager.getInstance().postRequest3(local_ota_url + NetworkConstant.SUBMIT_SET_DATA_URL, json);
                // The reply is parsed as a generic BaseResponse and passed to
                // BasicSettingSubmitResult.
                final BaseResponse result_data = GJsonUtil.fromJson(result_result, BaseResponse.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().BasicSettingSubmitResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Both values come from StringCache under the keys offline_data and remote_data. They are cast
     * directly, so a cached object of another type throws ClassCastException on the worker thread,
     * and the view is never called back.
     */
    @Override
    public void getBasicData() {

        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((BasicSettingsActivity) getView()), ((BasicSettingsActivity) getView()).getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {


                //离网数据
                final OfflineDataEntity offline_data = (OfflineDataEntity) StringCache.getJavaBean("offline_data");
                //远程控制
                final RemoteControlDataEntity remote_data = (RemoteControlDataEntity) StringCache.getJavaBean("remote_data");


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            // Both cached objects are delivered together in one callback, so the
                            // view gets them at the same time.
                            getView().getBasicDataResult(offline_data, remote_data);
                        }
                    }
                });
            }
        });
    }


}
