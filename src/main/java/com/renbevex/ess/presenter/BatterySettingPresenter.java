/*
 * Loads the two lists the battery-settings screen needs: product series and system types. Each
 * method shows a loading dialog and posts an empty map to its endpoint from a HexThreadManager
 * pool thread. It then parses the reply and, back on the main thread, hides the dialog and
 * delivers the result if the view is still attached. Only getSystemTypeData checks for an empty
 * reply before parsing.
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
import com.renbevex.ess.contact.BatterySettingContact;
import com.renbevex.ess.entity.ProductSeriesEntity;
import com.renbevex.ess.entity.SystemTypeEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.BatterySettingActivity;

import java.util.HashMap;
import java.util.Map;

public class BatterySettingPresenter extends RxBasePresenterImpl<BatterySettingContact.BatterySettingView> implements BatterySettingContact.BatterySettingPresenter {
    public BatterySettingPresenter(BatterySettingContact.BatterySettingView view) {
        super(view);
    }

    /**
     * 获取产品系列数据
     */
    @Override
    public void getProductSeriesData() {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((BatterySettingActivity) getView()), ((BatterySettingActivity) getView()).getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // No parameters are needed, so this map is posted empty.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {

                //取值
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.GET_SLIDE_DOWN_PRODUCT_TYPE_URL, map);
                HexLog.v("数据----"+result_result);
                // The parse is attempted whatever the reply text, and the resulting entity is
                // handed to the view as is.
                final ProductSeriesEntity result_data = GJsonUtil.fromJson(result_result, ProductSeriesEntity.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getProductSeriesDataResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取系统类型(并网，离网，混合)返回数据
     */
    @Override
    public void getSystemTypeData() {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((BatterySettingActivity) getView()), ((BatterySettingActivity) getView()).getString(R.string.loading), false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {

                //取值
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.SYSTEM_TYPE_URL, map);

                // TextUtils.isEmpty is true for both null and "", so either reply skips parsing
                // and calls the view with null. Both branches still hide the dialog.
                if (!TextUtils.isEmpty(result_result)){
                    HexLog.v("数据----+++++++"+result_result);
                    HexLog.v(result_result);

                    final SystemTypeEntity result_data = GJsonUtil.fromJson(result_result, SystemTypeEntity.class);


                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getSystemTypeDataResult(result_data);
                            }
                        }
                    });
                }else {
                    // The view must handle a null SystemTypeEntity, because this branch passes
                    // null on purpose.
                    HexThreadManager.runTaskOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null) {
                                getView().hideLoading();
                                getView().getSystemTypeDataResult(null);
                            }
                        }
                    });
                }
            }
        });

    }


}
