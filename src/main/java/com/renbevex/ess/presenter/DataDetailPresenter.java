/*
 * Fetches the power-flow detail for one id and hands the parsed DataDetailBean to the view. The
 * POST runs on the HexThreadManager pool with an empty form body and the id in the query string.
 * The result is delivered on the main thread together with hideLoading, and only while the view is
 * attached. This presenter shows no loading indicator itself, so hideLoading is called whether or
 * not the caller showed one.
 */
package com.renbevex.ess.presenter;

import android.text.TextUtils;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.DataDetailContact;
import com.renbevex.ess.entity.DataDetailBean;
import com.renbevex.ess.utils.OkHttpManager;

import java.util.HashMap;
import java.util.Map;

public class DataDetailPresenter extends RxBasePresenterImpl<DataDetailContact.DataDetailView> implements DataDetailContact.DataDetailPresenter{
    /**
     * 构造方法
     *
     * @param view
     */
    public DataDetailPresenter(DataDetailContact.DataDetailView view) {
        super(view);
    }

    @Override
    public void getAllData(final String id) {
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map=new HashMap<>();
                String result_result=OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+NetworkConstant.POWER_FLOW_DETAIL+"?id="+id,map);
                HexLog.e("result_result="+result_result);
                // On a null or empty response the view gets hideLoading and a null result.
                if(result_result!=null&&!TextUtils.isEmpty(result_result)){
                    final DataDetailBean data=GJsonUtil.fromJson(result_result,DataDetailBean.class);
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if(getView()!=null){
                                getView().hideLoading();
                                getView().getAllDataResult(data);
                            }
                        }
                    });
                }else{
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if(getView()!=null){
                                getView().hideLoading();
                                getView().getAllDataResult(null);
                            }
                        }
                    });
                }

            }
        });


    }
}
