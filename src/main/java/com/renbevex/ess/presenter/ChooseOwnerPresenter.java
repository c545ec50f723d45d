/*
 * Fetches customer (owner) lists and new-station basic data from the server for the choose-owner
 * screen. Each method shows a loading indicator on the calling thread and runs a blocking POST on
 * the HexThreadManager pool. It parses the JSON reply with GJsonUtil, then posts back to the main
 * thread to hide the loading indicator and hand the parsed object to the view. The view is checked
 * for null again after the request, because it may have detached while the request ran; in that
 * case the result is dropped.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.ChooseOwnerContact;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.OwnerListDataInfo;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.ChooseOwnerActivity;

import java.util.HashMap;
import java.util.Map;

public class ChooseOwnerPresenter extends RxBasePresenterImpl<ChooseOwnerContact.ChooseOwnerView> implements ChooseOwnerContact.ChooseOwnerPresenter{
    /**
     * 构造方法
     *
     * @param view
     */
    public ChooseOwnerPresenter(ChooseOwnerContact.ChooseOwnerView view) {
        super(view);
    }

    @Override
    public void getCustomerList(String country_id) {
        if(null!=getView()){
            LoadingDialog.showSysLoadingDialog((ChooseOwnerActivity)getView(), ((ChooseOwnerActivity)getView()).getResources().getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map=new HashMap<>();
                // The form map stays empty; all request data travels in the URL.
                String result_result=OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+NetworkConstant.GET_CUSTOMER_LIST_URL+"?id="+country_id,map);
                OwnerListDataInfo owner_data= GJsonUtil.fromJson(result_result,OwnerListDataInfo.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(null!=getView()){
                            getView().hideLoading();
                            getView().getCustomerListResult(owner_data);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void getBasicData() {
        if(null!=getView()){
            getView().showLoading();
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String,String> map=new HashMap<>();
                String result_result= OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+NetworkConstant.GET_NEWSTATION_DATA_URL,map);
                AddNewStationBasicData basic_data=GJsonUtil.fromJson(result_result, AddNewStationBasicData.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(null!=getView()){
                            getView().hideLoading();
                            getView().getBasicDataResult(basic_data);
                        }
                    }
                });
            }
        });
    }
}
