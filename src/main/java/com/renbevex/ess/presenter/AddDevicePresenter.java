/*
 * Presenter for the add-device screen, with four requests: registering a device in two ways,
 * loading product types for a station and checking entered serials. Each method follows the same
 * sequence. On the caller's thread it shows a blocking loading dialog on the view. It then posts a
 * request from a HexThreadManager pool thread and parses the reply with GJsonUtil. Finally it hops
 * back to the main thread to hide the dialog and hand the entity to the matching view callback.
 * The view is null-checked both before and after the request, because it can be detached while the
 * worker runs.
 */
package com.renbevex.ess.presenter;

import com.cbl.base.inter.RxBasePresenterImpl;
import com.cbl.base.log.HexLog;
import com.cbl.base.thread.HexThreadManager;
import com.cbl.base.tools.GJsonUtil;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.constants.NetworkConstant;
import com.renbevex.ess.contact.AddDeviceContact;
import com.renbevex.ess.entity.AddDeviceProductTypeEntity;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.CheckAdviceParameterEntity;
import com.renbevex.ess.utils.OkHttpManager;
import com.renbevex.ess.view.activity.AddDeviceActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Add equipment presenter
 */
public class AddDevicePresenter extends RxBasePresenterImpl<AddDeviceContact.AddDeviceView> implements AddDeviceContact.AddDevicePresenter {

    /**
     * Passes the view to the base class, which later hands it back through getView(), or null once
     * the view is gone.
     */
    public AddDevicePresenter(AddDeviceContact.AddDeviceView view) {
        super(view);
    }

    /**
     * Registers a device from the inverter serial, product type and station id, with no collector
     * serial. The values go out as the fields inverter_sn, productType and powerStation, and the
     * reply reaches addDeviceResult2.
     */
    @Override
    public void addDevice2(final String inverter_sn, final String station_id, final String productType) {
        if (getView() != null) {
            // The cast means this presenter only works when its view is an AddDeviceActivity; any
            // other view implementation throws ClassCastException here.
            LoadingDialog.showSysLoadingDialog(((AddDeviceActivity) getView()), "", false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            // The map is a field of the anonymous Runnable, so every call gets its own fresh map
            // and fills it only on the pool thread.
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("inverter_sn", inverter_sn);
                map.put("productType", productType);
                map.put("powerStation", station_id);


                HexLog.v("添加设备接口||" + map.get("inverter_sn") + "||" + map.get("productType") + "||" + map.get("powerStation"));
                // This request blocks, which is why it runs inside the pool Runnable and never on
                // the main thread.
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.ADD_DEVICE_URL2, map);
                final BaseResponse result_data = GJsonUtil.fromJson(result_result, BaseResponse.class);


                // The result is final so the inner Runnable can capture it, and the view is only
                // touched after this hop back to the main thread.
                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the view was detached while the request ran, this check skips both
                        // hiding the dialog and delivering the result.
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().addDeviceResult2(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads product types for a station. The station id travels in the URL query as pId, so the
     * posted map stays empty; for example, station "12" requests GET_ADD_DEVICE_PRODUCT_TYPE_URL +
     * "?pId=12".
     */
    @Override
    public void getProductTypeList(final String station_id) {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((AddDeviceActivity) getView()), "", false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                String url = NetworkConstant.HOST_IP + NetworkConstant.GET_ADD_DEVICE_PRODUCT_TYPE_URL + "?pId=" + station_id;

                String result_result = OkHttpManager.getInstance().postRequest(url, map);
                final AddDeviceProductTypeEntity result_data = GJsonUtil.fromJson(result_result, AddDeviceProductTypeEntity.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().getProductTypeListResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Registers a device that has both a collector serial and an inverter serial, plus a display
     * name and station. It posts the four fields collector_sn, inverter_sn, name and powerStation
     * to ADD_DEVICE_URL and reports through addDeviceResult.
     */
    @Override
    public void addDevice(final String collector_sn, final String inverter_sn, final String name, final String stationId) {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((AddDeviceActivity) getView()), "", false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("collector_sn", collector_sn);
                map.put("inverter_sn", inverter_sn);
                map.put("name", name);
                map.put("powerStation", stationId);


                HexLog.v("添加设备接口||" + map.get("collector_sn") + "||" + map.get("inverter_sn") + "||" + map.get("name"));
                String result_result = OkHttpManager.getInstance().postRequest(NetworkConstant.HOST_IP + NetworkConstant.ADD_DEVICE_URL, map);
                final BaseResponse result_data = GJsonUtil.fromJson(result_result, BaseResponse.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().addDeviceResult(result_data);
                        }
                    }
                });
            }
        });
    }

    /**
     * Checks the entered serials and name before adding. The parameters arrive in the order
     * inverter, collector, name, while the form keys are filled in the order collector, inverter,
     * name. The request goes through postJsonArrayRequest rather than the postRequest used by the
     * other methods, and is parsed into CheckAdviceParameterEntity.
     */
    @Override
    public void checkParameterIsOk(final String inverter_sn_number, final String collector_sn_number, final String device_name) {
        if (getView() != null) {
            LoadingDialog.showSysLoadingDialog(((AddDeviceActivity) getView()), "", false);
        }

        HexThreadManager.getThreadPollProxy().execute(new Runnable() {
            Map<String, String> map = new HashMap<>();

            @Override
            public void run() {
                map.put("collector_sn", collector_sn_number);
                map.put("inverter_sn", inverter_sn_number);
                map.put("name", device_name);


                HexLog.v("验证添加设备提交参数接口||" + map.get("collector_sn") + "||" + map.get("inverter_sn") + "||" + map.get("name"));
                String result_result = OkHttpManager.getInstance().postJsonArrayRequest(NetworkConstant.HOST_IP + NetworkConstant.CHECK_DEVICE_URL, map);
                final CheckAdviceParameterEntity check_data = GJsonUtil.fromJson(result_result, CheckAdviceParameterEntity.class);


                HexThreadManager.runTaskOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().hideLoading();
                            getView().checkParameterIsOkResult(check_data);
                        }
                    }
                });
            }
        });
    }
}
