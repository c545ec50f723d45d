/*
 * Fetches the service-and-support index with one JSON request listing five content categories,
 * parses the reply as ServiceIndexDataBean and delivers it to the view on the main thread.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.google.gson.Gson;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.ServiceContact;
import com.renbevex.ess.entity.ServiceIndexDataBean;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicePresenter extends RxBasePresenterImpl<ServiceContact.view> implements ServiceContact.presenter {

    public ServicePresenter(ServiceContact.view view) {
        super(view);
    }

    /**
     * Runs the request on the HexThreadManager pool and sends the category keys as a bare JSON
     * array, here ["serviceAndSupport","notice","hot","dynamics","case"].
     */
    @Override
    public void getData() {

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {


                // The keys are added in the order the server receives them in the array.
                List<String> type = new ArrayList<>();
                type.add("serviceAndSupport");
                type.add("notice");
                type.add("hot");
                type.add("dynamics");
                type.add("case");

                Gson gson = new Gson();
                String json = gson.toJson(type);
                HexLog.e("当前json=" + json);
                // Only the base comes from NetworkConstant.HOST_IP; the path is a literal, so
                // changing NetworkConstant paths does not move this request.
                String result = OkHttpManager.getInstance().postRequest3(NetworkConstant.HOST_IP + "/postSale/support/path", json);

                HexLog.e("当前result_result=" + result);
                final ServiceIndexDataBean regist_data = GJsonUtil.fromJson(result, ServiceIndexDataBean.class);


                // getView() is rechecked on the main thread before the result is delivered.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getDataResult(regist_data);
                        }
                    }
                });


            }
        });

    }
}
