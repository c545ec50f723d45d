/*
 * Posts a service-order evaluation to the after-sales endpoints and returns the server's reply to
 * the evaluation screen. orderEvaluation and orderPingJia build the same form and differ only in
 * the path they post to and the view callback they call. Each shows a loading dialog with the
 * loading string, which requires the view to be an EvaluationActivity. Each then posts from a pool
 * thread and delivers the parsed BaseResponse on the main thread if the view is still attached.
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
import com.renbevex.ess.contact.EvaluationContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.service_center.EvaluationActivity;

import java.util.HashMap;
import java.util.Map;

public class EvaluationPresenter  extends RxBasePresenterImpl<EvaluationContact.view> implements  EvaluationContact.presenter {
    public EvaluationPresenter(EvaluationContact.view view) {
        super(view);
    }

    @Override
    public void orderEvaluation( final String orderId, final String access, final String remark) {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((EvaluationActivity) getView(),
                    ((EvaluationActivity) getView()).getResources().getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is held by the Runnable and filled inside run, so each call gets its own map
            // built on the worker thread.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("id", orderId);
                // The rating is sent under the key "assess". A null or empty access omits that key
                // entirely, while remark is always put, even when null.
                if(!TextUtils.isEmpty(access)) {
                    map.put("assess", access);
                }

                map.put("remark", remark);

                // This posts to the confirm path; orderPingJia posts the same form to the
                // saveAssess path instead.
                String url = NetworkConstant.HOST_IP + "/postSale/support/confirm";
                String result = OkHttpManager.getInstance().postRequest(url, map);
                HexLog.e("当前result_result=" + result);
                final BaseResponse regist_data = GJsonUtil.fromJson(result, BaseResponse.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().orderEvaluationResult(regist_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void orderPingJia(String orderId, String access, String remark) {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog((EvaluationActivity) getView(),
                    ((EvaluationActivity) getView()).getResources().getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("id", orderId);
                // As in orderEvaluation, assess is sent only for non-empty access, while remark is
                // always included.
                if(!TextUtils.isEmpty(access)) {
                    map.put("assess", access);
                }

                map.put("remark", remark);

                String url = NetworkConstant.HOST_IP + "/postSale/support/saveAssess";
                String result = OkHttpManager.getInstance().postRequest(url, map);
                HexLog.e("当前result_result=" + result);
                final BaseResponse regist_data = GJsonUtil.fromJson(result, BaseResponse.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().orderPingJiaResult(regist_data);
                        }
                    }
                });
            }
        });
    }
}
