/*
 * Loads the user's after-sales support orders page by page and confirms finished orders, both
 * through POST requests run on a pool thread. Each method shows a loading dialog on the view. It
 * parses the JSON reply with GJsonUtil, then on the main thread hides the dialog and passes the
 * result to the view if one is still attached.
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
import com.renbevex.ess.contact.MyFeedBackListContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.MyFeedBackListDataBean;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.service_center.MyFeedBackListActivity;

import java.util.HashMap;
import java.util.Map;

public class MyFeedBackListPresenter extends RxBasePresenterImpl<MyFeedBackListContact.view> implements MyFeedBackListContact.presenter {
    public MyFeedBackListPresenter(MyFeedBackListContact.view view) {
        super(view);
    }

    /**
     * getFeedBackListData fetches one page of orders: start and limit are the only values that
     * change between calls.
     */
    @Override
    public void getFeedBackListData(final int start,final int limit) {
        // The view must be a MyFeedBackListActivity for these casts to succeed.
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((MyFeedBackListActivity) getView(), ((MyFeedBackListActivity) getView()).getResources().getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map map = new HashMap();
                // Every filter field is sent as an empty string, so the request carries no filter
                // values.
                map.put("id", "");
                map.put("sn", "");
                map.put("status", "");
                map.put("areaId", "");
                map.put("startTime", "");
                map.put("endTime", "");
                map.put("operateId", "");
                // The paging values are sent as decimal strings, so start 20 and limit 10 become
                // "20" and "10".
                map.put("start", start+"");
                map.put("limit", limit+"");
                // Only the host comes from NetworkConstant; the endpoint path is fixed here.
                String local_url = NetworkConstant.HOST_IP + "/postSale/support/queryOrder";
                HexLog.e("当前local_url=" + local_url);
                String result = OkHttpManager.getInstance().postRequest(local_url, map);
                HexLog.e("当前result_result=" + result);
                final MyFeedBackListDataBean result_data = GJsonUtil.fromJson(result, MyFeedBackListDataBean.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getFeedBackListDataResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * 确认订单完成
     */
    @Override
    public void orderConfirm(final String orderId, final String access, final String remark) {
        // orderConfirm marks one order as done, with an optional rating and a remark; it uses the
        // same dialog and cast rule as the list request.
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((MyFeedBackListActivity) getView(), ((MyFeedBackListActivity) getView()).getResources().getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is created with each Runnable, so separate confirmations never share fields.
            Map map = new HashMap();

            @Override
            public void run() {
                map.put("id", orderId);
                // The rating goes under the key "assess" and only when access is non-empty; remark
                // is always put, whatever its value.
                if(!TextUtils.isEmpty(access)){
                    map.put("assess", access);
                }
                map.put("remark", remark);
                String result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + "/postSale/support/confirm", map);
                HexLog.e("当前result_result=" + result);
                // The reply is parsed as BaseResponse and passed to orderConfirmResult on the main
                // thread.
                BaseResponse regist_data = GJsonUtil.fromJson(result, BaseResponse.class);
                final BaseResponse finalRegist_data = regist_data;
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().orderConfirmResult(finalRegist_data);
                        }
                    }
                });
            }
        });
    }
}
