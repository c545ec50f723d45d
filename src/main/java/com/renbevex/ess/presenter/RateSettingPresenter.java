/*
 * Backs the rate-setting screen. It loads countries, customers for a country and currencies, and
 * submits or updates a new station. Every method first shows a loading dialog on the calling
 * thread, then does the blocking HTTP call on the shared pool. It parses the reply with GJsonUtil
 * and, back on the main thread, hides the loading indicator and passes the result to the view if
 * the view is still attached. The dialog code casts the view to RateSettingActivity, so only that
 * activity can serve as the view.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.RateSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CurrencyDataListEntity;
import com.renbevex.ess.entity.OwnerCountryDataBean;
import com.renbevex.ess.entity.OwnerListDataInfo;
import com.renbevex.ess.entity.SubmitNewStationEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.RateSettingActivity;

import java.util.HashMap;
import java.util.Map;

public class RateSettingPresenter extends RxBasePresenterImpl<RateSettingContact.RateSettingView>
        implements RateSettingContact.RateSettingPresenter {
    public RateSettingPresenter(RateSettingContact.RateSettingView view) {
        super(view);
    }

    /**
     * 获取国家列表信息
     */
    @Override
    public void getCountryList() {
        // The dialog is shown before the work is queued so that it is already up when the
        // background task finishes. The view must be the activity for this cast and the resource
        // lookup to work.
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((RateSettingActivity) getView())
                    , ((RateSettingActivity) getView()).getResources().getString(R.string.loading)
                    , false);
        }
        // The form map stays empty, so the country list is fetched with no parameters.
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                String url = NetworkConstant.HOST_IP + NetworkConstant.GET_CUSTOMER_COUNTRY_LIST_URL;
                String result_result = OkHttpManager.getInstance().postRequest(url
                        , map);

                final OwnerCountryDataBean owner_data = GJsonUtil.fromJson(result_result
                        , OwnerCountryDataBean.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getCountryListResult(owner_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getCustomerList(int country_id) {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((RateSettingActivity) getView())
                    , ((RateSettingActivity) getView()).getResources().getString(R.string.loading)
                    , false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                // The country id is sent under the generic key "id" and is converted to decimal
                // text.
                map.put("id", "" + country_id);
                String url = NetworkConstant.HOST_IP + NetworkConstant.GET_CUSTOMER_LIST_URL;
                String result_result = OkHttpManager.getInstance().postRequest(url
                        , map);

                final OwnerListDataInfo owner_data = GJsonUtil.fromJson(result_result
                        , OwnerListDataInfo.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getCustomerListResult(owner_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getCurrencyData() {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((RateSettingActivity) getView())
                    , ((RateSettingActivity) getView()).getResources().getString(R.string.loading)
                    , false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                String url = NetworkConstant.HOST_IP + NetworkConstant.GET_CURRENCY_DATA_URL;
                String result_result = OkHttpManager.getInstance().postRequest(url
                        , map);

                final CurrencyDataListEntity currency_data = GJsonUtil.fromJson(result_result
                        , CurrencyDataListEntity.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getCurrencyDataResult(currency_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void addNewStation(final SubmitNewStationEntity submit_data, final int type) {
        // Unlike the other calls, this dialog shows an empty message instead of the loading
        // string.
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((RateSettingActivity) getView())
                    , "", false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Gson gson = new Gson();
                String result_result;
                String parameter_str;

                // type 0 提交新电站，type 1 更新电站
                String url = "";
                // A type of 0 submits a new station and 1 updates an existing one. Any other value
                // leaves the path empty, so the request goes to the bare host.
                if (type == 0) {
                    url = NetworkConstant.SUBMIT_STATION_URL;
                } else if (type == 1) {
                    url = NetworkConstant.UPDATE_STATION_URL;
                }
                HexLog.e("当前请求完整url=" + NetworkConstant.HOST_IP + url);
                parameter_str = gson.toJson(submit_data);
                // The entity is serialized a second time for the body. The logged parameter_str is
                // the same JSON from the same object.
                result_result = OkHttpManager.getInstance().postRequest3(NetworkConstant.HOST_IP + url
                        , gson.toJson(submit_data));

                HexLog.e("当前的parameter_str=" + parameter_str);

                // The reply is parsed as a generic BaseResponse, so the view receives only the
                // common response fields for both submit and update.
                final BaseResponse result_data = GJsonUtil.fromJson(result_result
                        , BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().addNewStationResult(result_data);
                        }
                    }
                });
            }
        });
    }
}
