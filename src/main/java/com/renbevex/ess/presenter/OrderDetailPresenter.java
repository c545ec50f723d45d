/*
 * Sends work-order requests to the server and passes the parsed responses back to the view.
 * orderPingJia, orderEvaluation and getCountryData follow one pattern: show a loading dialog, then
 * run an OkHttp POST on the HexThreadManager pool. They parse the JSON with GJsonUtil and switch
 * to the main thread to hide loading and deliver the result. The view is checked for null both
 * before the dialog and after the request.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.OrderDetailContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CountryEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.service_center.OrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 工单Presenter
 */
public class OrderDetailPresenter extends RxBasePresenterImpl<OrderDetailContact.view>
        implements OrderDetailContact.presenter{
    public OrderDetailPresenter(OrderDetailContact.view view) {
        super(view);
    }

    @Override
    public void getOrderDetailData() {

    }

    @Override
    public void orderPingJia(String unique_id, String access, String remark) {
        if (getView() != null){
            LoadingDialog.showSysLoadingDialog((OrderDetailActivity)getView(), ((OrderDetailActivity)getView()).getResources().getString(R.string.loading),false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is a field of this Runnable, so each call gets its own map, and it is filled
            // only on the worker thread.
            Map<String,String> map = new HashMap<>();
            @Override
            public void run() {
                //参数
                map.put("id",unique_id);
                // assess is left out when access is null or empty, while id and remark are always
                // put, even when they are null.
                if (!TextUtils.isEmpty(access))
                map.put("assess",access);
                map.put("remark",remark);
                //请求
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + "/postSale/support/saveAssess", map);
                HexLog.e("当前result_result="+ result_result);
                //得到结果
                BaseResponse regist_data = GJsonUtil.fromJson(result_result, BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // The view is checked again because it can go away during the request. If
                        // it has, the result is dropped and hideLoading is not called.
                        if (getView() != null){
                            getView().hideLoading();
                            getView().orderPingJiaResult(regist_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void orderEvaluation(String unique_id, String access, String remark) {
        if (getView() != null){
            LoadingDialog.showSysLoadingDialog((OrderDetailActivity)getView(), ((OrderDetailActivity)getView()).getResources().getString(R.string.loading),false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String,String> map = new HashMap<>();
            @Override
            public void run() {
                //参数
                map.put("id",unique_id);
                if (!TextUtils.isEmpty(access))
                map.put("assess",access);
                map.put("remark",remark);
                //请求
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + "/postSale/support/confirm", map);
                HexLog.e("当前result_result="+ result_result);
                //得到结果
                BaseResponse regist_data = GJsonUtil.fromJson(result_result, BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null){
                            getView().hideLoading();
                            getView().orderEvaluationResult(regist_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getCountryData() {
        if (getView() != null){
            LoadingDialog.showSysLoadingDialog((OrderDetailActivity)getView(), ((OrderDetailActivity)getView()).getResources().getString(R.string.loading),false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map stays empty, so the country list is fetched with a POST that carries no
            // parameters.
            Map<String,String> map = new HashMap<>();
            @Override
            public void run() {
                //请求
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.COUNTRY_URL, map);
                HexLog.e("这是国家数据 = "+ result_result);
                //得到结果
                CountryEntity regist_data = GJsonUtil.fromJson(result_result, CountryEntity.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null){
                            getView().hideLoading();
                            getView().getCountryDataResult(regist_data);
                        }
                    }
                });
            }
        });
    }
}
