/*
 * Serves the data-list fragment: paged station lists, device and station deletion, and the basic
 * data for its search filters. Each method shows a loading indicator on the calling thread and
 * runs a blocking POST on the HexThreadManager pool, parsing the JSON reply with GJsonUtil. It
 * then posts to the main thread, where an attached view gets hideLoading followed by its result
 * callback. The view must be a DataListFragment, because it is cast to one for string resources
 * and for the host activity used by the system loading dialog. Endpoint and filters depend on the
 * global GloableConstant.USER_ID.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.DataListFragmentContact;
import com.renbevex.ess.entity.AddNewStationBasicData;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.NewDeviceListDataBean;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.fragment.DataListFragment;

import java.util.HashMap;
import java.util.Map;

public class DataListFragmentPresenter extends RxBasePresenterImpl<DataListFragmentContact.view> implements DataListFragmentContact.presenter{


    /**
     * 构造方法
     *
     * @param view
     */
    public DataListFragmentPresenter(DataListFragmentContact.view view) {
        super(view);
    }

    @Override
    public void getListData(final int search_type, final String station_word, final int station_status, final int start) {
        if(getView()!=null){
            getView().showLoading(((DataListFragment)getView()).getString(R.string.loading));
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map=new HashMap<>();
                map.put("start",""+start);
                map.put("pageSize","20");
                String request_url;
                if(GloableConstant.USER_ID==1){
                    request_url=NetworkConstant.HOST_IP+NetworkConstant.GET_DATA_LIST_URL;
                }else{
                    request_url=NetworkConstant.HOST_IP+NetworkConstant.GET_AGENT_DATA_LIST_URL;
                    // Type 0 filters by name, 1 by serial number and 2 by installer; any other
                    // type sends no text filter.
                    if(search_type==0){
                        map.put("filterName",station_word);
                    }else if(search_type==1){
                        map.put("sn",station_word);
                    }else if(search_type==2){
                        map.put("installer",station_word);
                    }
                    // A status of zero or below still sends the "status" key, with an empty value,
                    // rather than dropping it.
                    if(station_status>0){
                        map.put("status",station_status+"");
                    }else{
                        map.put("status","");
                    }
                }
                // The flag is appended on both branches and becomes the literal text
                // "?isUseChangeUnit=false".
                request_url=request_url+"?isUseChangeUnit="+false;
                String result_data=OkHttpManager.getInstance().postRequest(request_url,map);
                HexLog.v("这是列表数据 = "+result_data);
                // list_data is final so that the main-thread Runnable can capture it.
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
    public void deleteDevice(final String device_id) {
        if(getView()!=null){
            // The fragment must be attached, because its getActivity() result is passed straight
            // to the system loading dialog.
            LoadingDialog.showSysLoadingDialog(((DataListFragment)getView()).getActivity(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map=new HashMap<>();
                map.put("id",device_id);
                String result_result=OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+NetworkConstant.DELETE_DEVICE_URL+"?id="+device_id,map);
                HexLog.e("当前delete_url="+NetworkConstant.HOST_IP+NetworkConstant.DELETE_DEVICE_URL+"?id="+device_id);
                final BaseResponse delete_data= GJsonUtil.fromJson(result_result,BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().deleteDeviceResult(delete_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void deleteStation(final String station_id) {
        if(getView()!=null){
            LoadingDialog.showSysLoadingDialog(((DataListFragment)getView()).getActivity(),"",false);
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                Map<String,String> map=new HashMap<>();
                map.put("id",station_id);
                String result_result=OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+NetworkConstant.DELETE_STATION_URL+"?id="+station_id,map);
                HexLog.e("当前delete_url="+NetworkConstant.HOST_IP+NetworkConstant.DELETE_STATION_URL+"?id="+station_id);
                final BaseResponse delete_data= GJsonUtil.fromJson(result_result,BaseResponse.class);
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().deleteDeviceResult(delete_data);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getSearchBasicData() {
        if(getView()!=null){
            getView().showLoading(((DataListFragment)getView()).getString(R.string.loading));
        }
        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String,String> map=new HashMap<>();
                String result_result= OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP+NetworkConstant.GET_NEWSTATION_DATA_URL,map);
               HexLog.e("这是agent数据  ==  "+result_result);
                AddNewStationBasicData basic_data=GJsonUtil.fromJson(result_result, AddNewStationBasicData.class);

                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(getView()!=null){
                            getView().hideLoading();
                            getView().getSearchBasicDataResult(basic_data);
                        }
                    }
                });
            }
        });
    }
}
