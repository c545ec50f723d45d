/*
 * Loads one page of alarms for a device serial and marks each item with a view type for list
 * rendering. It shows a loading dialog before the request and delivers the entity to the view on
 * the main thread. Only page 1 gets a header-typed first item; every other item is type 1.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.AlarmContact;
import com.renbevex.ess.entity.AlarmEntity;
import com.renbevex.ess.entity.AlarmMainEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.AlarmActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlarmPresenter extends RxBasePresenterImpl<AlarmContact.AlarmView> implements AlarmContact.AlarmPresenter {
    public AlarmPresenter(AlarmContact.AlarmView view) {
        super(view);
    }

    /**
     * The page number is sent unchanged as start, and the page size is fixed at 50.
     */
    @Override
    public void getBasicData(final String deviceId, final int page) {

        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((AlarmActivity) getView()), ((AlarmActivity) getView()).getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            @Override
            public void run() {

                Map<String, String> map = new HashMap<>();

                map.put("sn", deviceId);
                // For example, page 2 goes out as sn=<device>, pageSize=50, start=2.
                map.put("pageSize", "50");
                map.put("start", page + "");
                //取值

                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.ALERM_CENTER_DATA_URL, map);

                HexLog.e("当前result_result=" + result_result);
                final AlarmMainEntity list_data = GJsonUtil.fromJson(result_result, AlarmMainEntity.class);

                // Typing runs only when the parse gave a non-null entity with a non-empty list;
                // otherwise list_data, possibly null, is passed through unchanged.
                if (list_data != null && list_data.getData() != null && list_data.getData().size() > 0) {
                    // on the first page the first item is the header (type 0), all others are type 1
                    if (page == 1) {
                        for (int i = 0; i < list_data.getData().size(); i++) {
                            List<AlarmEntity> list_type = list_data.getData();
                            if (i == 0) {
                                //添加条目标题的数据模型
                                list_type.get(i).setType(0);
                            } else {
                                list_type.get(i).setType(1);
                            }
                        }
                    }else {
                        // For example, page 1 with three alarms ends with types 0,1,1, while page
                        // 2 with three alarms ends with 1,1,1.
                        List<AlarmEntity> list_type = list_data.getData();
                        for (int i = 0; i < list_data.getData().size(); i++) {
                            list_type.get(i).setType(1);
                        }
                    }
                }


                // Type changes are made on the worker thread before this hop, so the view receives
                // a fully tagged list.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getBasicDataResult(list_data);
                        }
                    }
                });
            }
        });
    }
}
