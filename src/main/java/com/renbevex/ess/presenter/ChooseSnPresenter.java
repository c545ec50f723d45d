/*
 * Loads station lists and inverter serial-number lists for the serial-number picker. Endpoints and
 * filter fields depend on whether GloableConstant.USER_ID equals 1. Both loaders show loading with
 * the loading string and run a blocking POST on the HexThreadManager pool, parsing the JSON off
 * the main thread. They then post back to the main thread, where an attached view gets hideLoading
 * followed by its result callback. The view must be a ChooseSnNumberActivity, because it is cast
 * to one to read the string resource.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.google.gson.Gson;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.ChooseSnContact;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.entity.SearchSnListData;
import com.renbevex.ess.entity.SubmitChooseSnBean;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.service_center.ChooseSnNumberActivity;

import java.util.HashMap;
import java.util.Map;

public class ChooseSnPresenter extends RxBasePresenterImpl<ChooseSnContact.view> implements ChooseSnContact.presenter{
    /**
     * 构造方法
     *
     * @param view
     */
    public ChooseSnPresenter(ChooseSnContact.view view) {
        super(view);
    }

    @Override
    public void getBasicData() {

    }

    @Override
    public void getListData(final int search_type, final String station_word, final int station_status) {
        if(getView()!=null){
            getView().showLoading(((ChooseSnNumberActivity) getView()).getString(R.string.loading));
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map=new HashMap<>();
                // Paging is fixed at start 0 with page size 30, so this method only ever fetches
                // the first 30 rows.
                map.put("start","0");
                map.put("pageSize","30");
                String request_url;
                // With USER_ID 1 the plain list endpoint is used, and search_type, station_word
                // and station_status are all ignored.
                if(GloableConstant.USER_ID==1){
                    request_url=NetworkConstant.HOST_IP+NetworkConstant.GET_DATA_LIST_URL;
                }else{
                    request_url=NetworkConstant.HOST_IP+NetworkConstant.GET_AGENT_DATA_LIST_URL;
                    // Type 0 filters by name, 1 by serial number and 2 by installer; any other
                    // value sends no text filter, only the status.
                    if(search_type==0){
                        map.put("filterName",station_word);
                    }else if(search_type==1){
                        map.put("sn",station_word);
                    }else if(search_type==2){
                        map.put("installer",station_word);
                    }
                    // A status of zero or below still sends the "status" key, with an empty value;
                    // for example, 3 sends "3" and 0 sends "".
                    if(station_status>0){
                        map.put("status",station_status+"");
                    }else{
                        map.put("status","");
                    }
                }
                // The flag is appended on both branches, and the boolean concatenates as the text
                // "false".
                request_url=request_url+"?isUseChangeUnit="+false;
                String result_data=OkHttpManager.getInstance().postRequest(request_url,map);
                HexLog.v("这是列表数据 = "+result_data);
                final NewDeviceListDataBean list_data=GJsonUtil.fromJson(result_data,NewDeviceListDataBean.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().getListDataResult(list_data);
                        }
                    }
                });
            }
        });
    }




    @Override
    public void getSnListData(final int search_type, final int start, final String search_word) {
        if(getView()!=null){
            getView().showLoading(((ChooseSnNumberActivity) getView()).getString(R.string.loading));
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                SubmitChooseSnBean sn_bean=new SubmitChooseSnBean();
                sn_bean.setPageSize(100);
                sn_bean.setStart(start);
                // The setters differ by role: USER_ID 1 fills name or inverter serial number, any
                // other user fills the station-name or serial-number filter fields. A search_type
                // other than 0 or 1 leaves every filter unset.
                if(GloableConstant.USER_ID==1){
                    if(search_type==0){
                        sn_bean.setName(search_word);
                    }else if(search_type==1){
                        sn_bean.setInverterSn(search_word);
                    }
                }else{
                    if(search_type==0){
                        sn_bean.setFilterStationName(search_word);
                    }else if(search_type==1){
                        sn_bean.setFilterSn(search_word);
                    }
                }


                String submit_json = new Gson().toJson(sn_bean);
                HexLog.e("当前json="+submit_json);
                String request_url="";
                // Repeats the USER_ID test to pick the endpoint: 1 goes to findAllByCustomer, any
                // other value to findAllNew.
                if(GloableConstant.USER_ID==1){
                    request_url=NetworkConstant.HOST_IP+"/ctrller-manager/energystorage/findAllByCustomer";
                }else{
                    request_url=NetworkConstant.HOST_IP+"/ctrller-manager/energystorage/findAllNew";
                }

                HexLog.e("当前request_url="+request_url);
                String result_result=OkHttpManager.getInstance().postRequest3(request_url,submit_json);
                HexLog.e("result_result = "+result_result);
                final SearchSnListData list_data=GJsonUtil.fromJson(result_result, SearchSnListData.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().getSnListDataResult(list_data);
                        }
                    }
                });




            }
        });

    }
}
