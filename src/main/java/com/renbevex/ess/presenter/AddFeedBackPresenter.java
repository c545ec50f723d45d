/*
 * Presenter for the service-centre feedback screen. It submits a post-sale order as a JSON body,
 * loads the country list and loads the question-type menu. Each request runs on a HexThreadManager
 * pool thread and returns its parsed entity to the view on the main thread, after checking that
 * the view is still attached. saveOrder and getQuestionTypeList open a loading dialog with the
 * activity's loading string before starting. The question-type result is also stamped with the
 * logged-in user read from StringCache.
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
import com.renbevex.ess.contact.AddFeedBackContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CountryEntity;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.entity.QuestionTypeDataBean;
import com.renbevex.ess.entity.SubmitOrderInfoBean;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.service_center.AddFeedBackActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddFeedBackPresenter extends RxBasePresenterImpl<AddFeedBackContact.view> implements AddFeedBackContact.presenter {
    public AddFeedBackPresenter(AddFeedBackContact.view view) {
        super(view);
    }

    /**
     * The body is empty, so calling this issues no request and never calls back the view.
     */
    @Override
    public void addFeedBackData() {

    }

    /**
     * Submits an order. countryId and operatorType arrive as strings and are parsed with
     * Integer.parseInt on the worker thread, so they must be decimal integers such as "86" and
     * "1". A non-numeric value throws NumberFormatException inside the Runnable, so
     * saveOrderResult is never called.
     */
    @Override
    public void saveOrder(final String countryId, final String countryName, final String detail, final String email, final List<String> inverterSn, final List<String> message, final String operatorType, final String phone) {

        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((AddFeedBackActivity) getView()), ((AddFeedBackActivity) getView()).getResources().getString(R.string.loading), false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {

                SubmitOrderInfoBean submitOrderInfoBean = new SubmitOrderInfoBean();
                submitOrderInfoBean.setCountryId(Integer.parseInt(countryId));
                submitOrderInfoBean.setCountryName(countryName);
                submitOrderInfoBean.setDetail(detail);
                submitOrderInfoBean.setEmail(email);
                submitOrderInfoBean.setInverterSn(inverterSn);
                submitOrderInfoBean.setMessage(message);
                submitOrderInfoBean.setOperatorType(Integer.parseInt(operatorType));
                submitOrderInfoBean.setPhone(phone);


                // Gson turns the bean into the request body, and the inverterSn and message lists
                // become JSON arrays.
                String json = new Gson().toJson(submitOrderInfoBean);
                HexLog.e("当前json=" + json);

                // The endpoint path is written inline rather than taken from NetworkConstant, so
                // changing it means editing this line.
                String url = NetworkConstant.HOST_IP + "/postSale/support/savePostSale";
                // The JSON string is sent through postRequest3, and the reply is parsed as a
                // generic BaseResponse below.
                String result_result = OkHttpManager.getInstance().postRequest3(url, json);
                HexLog.e("当前result_result=" + result_result);

                //获取值
                final BaseResponse result_data = GJsonUtil.fromJson(result_result, BaseResponse.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().saveOrderResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts an empty map to COUNTRY_URL and parses the reply into CountryEntity. Unlike its
     * siblings, this method opens no loading dialog of its own.
     */
    @Override
    public void getCountryData() {

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {

                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.COUNTRY_URL, map);
                HexLog.e("这是国家数据 = " + result_result);
                final CountryEntity regist_data = GJsonUtil.fromJson(result_result, CountryEntity.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getCountryDataResult(regist_data);

                        }
                    }
                });
            }
        });
    }

    @Override
    public void getQuestionTypeList() {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((AddFeedBackActivity) getView()), ((AddFeedBackActivity) getView()).getResources().getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {

            @Override
            public void run() {

                // The map is built inside run() here. It holds the single query value menu=1 and
                // is sent with getRequest, unlike the POST calls elsewhere in this class.
                Map<String, String> map = new HashMap<>();
                map.put("menu", "1");


                String url = NetworkConstant.HOST_IP + "/postSale/common/menu";
                // The cached login user is read and cast before the request. It is attached only
                // when parsing gives a non-null bean, so a null result reaches the view with no
                // user.
                LoginResponse.DataBean.CustomerBean customerBean = (LoginResponse.DataBean.CustomerBean) StringCache.getJavaBean("login_user");
                String result_result = OkHttpManager.getInstance().getRequest(url, map);

                HexLog.e("当前result_result=" + result_result);

                //获取值
                final QuestionTypeDataBean result_data = GJsonUtil.fromJson(result_result, QuestionTypeDataBean.class);
                if (result_data != null) {
                    result_data.setLogin_user(customerBean);
                }

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().getQuestionTypeListResult(result_data);
                        }
                    }
                });
            }
        });
    }
}
