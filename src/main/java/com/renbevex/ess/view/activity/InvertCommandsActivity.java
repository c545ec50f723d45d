/*
 * Screen that sends one of five remote commands (start, stop, inverter restart, BMS restart,
 * emergency charge) to a device. onCreate reads the device_id, id and productType extras, sets up
 * the header and asks the presenter for basic data. The presenter answers through
 * getBasicDataResult, which keeps the remote-control description in local_control_data. Each
 * button tap in clickAction copies one control point from that description into a
 * SetParameterSubmitDataEntity with a fixed value and hands it to the presenter. The presenter's
 * reply comes back to InvertCommandSubmitResult and is shown as a toast; taps made before the
 * basic data has arrived send nothing.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.InvertCommandContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.InvertCommandPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 逆变器命令页面
 */
public class InvertCommandsActivity extends RxMvpBaseActivity<InvertCommandContact.InvertCommandPresenter> implements InvertCommandContact.InvertCommandView {


    /**
     * 头布局
     */
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;


    /**
     * Identifiers from the launching intent, stamped on every submitted entity: device_id through
     * setDeviceId and id through setId.
     */
    private String device_id;
    private String id;
    /**
     * Product type from the intent, sent as its decimal text through setDeviceType, so 3 is sent
     * as "3".
     */
    private int productType;

    /**
     * 本地数据
     */
    private RemoteControlDataEntity local_control_data;



    /**
     * 启动
     */
    @BindView(R.id.tv_inverter_start)
    TextView tvInverterStart;
    /**
     * 停止
     */
    @BindView(R.id.tv_inverter_stop)
    TextView tvInverterStop;
    /**
     * 逆变器重启
     */
    @BindView(R.id.tv_inverter_restart)
    TextView tvInverterRestart;
    /**
     * BMS重启
     */
    @BindView(R.id.tv_bms_restart)
    TextView tvBmsRestart;
    /**
     * 紧急充电
     */
    @BindView(R.id.tv_emergency_charge)
    TextView tvEmergencyCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invert_commands);

        // The extras are read before any request so that clickAction can attach them to each
        // command; a missing string extra leaves its field null, and a missing productType reads
        // as 0 because that is getInt's default.
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");
        productType = getIntent().getExtras().getInt("productType");

        HexLog.e("当前接收到的productType=" + productType);
        HexLog.e("当前接收到的device_id=" + device_id);
        HexLog.e("当前接收到的id=" + id);

        // headLayout is only usable after setContentView above has inflated the layout that holds
        // it.
        headLayout.showTitle(R.string.inverter_commands_label);
        // The back button only calls finish(); it does nothing else to the pending load or to
        // submissions.
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts loading the basic data. Until getBasicDataResult stores a non-null remote-control
        // entity, clickAction returns without building or sending anything.
        mvpPresenter.getBasicData();
    }

    /**
     * Presenter callback with both loaded entities. local_control_data is replaced only when both
     * are non-null; a null remote-control entity keeps whatever was stored before, and a null
     * offline entity only logs. The offline entity is not used beyond this check.
     */
    @Override
    public void getBasicDataResult(OfflineDataEntity offlineDataEntity, RemoteControlDataEntity remoteControlDataEntity) {
        if (offlineDataEntity != null) {

            if (remoteControlDataEntity != null) {
                local_control_data = remoteControlDataEntity;
            }

        } else {
            HexLog.e("接口返回数据有误");
        }
    }


    /**
     * @param baseResponse 返回数据
     */
    @Override
    public void InvertCommandSubmitResult(BaseResponse baseResponse) {

        // A null response, or one whose msg_code is null or empty, counts as failure and shows the
        // generic failure text.
        if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg_code())) {
            // Only the exact code "operate.success" is treated as success, and the match is
            // case-sensitive.
            if (baseResponse.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
            } else {
                // Any other non-empty code is passed to getMessageByResponseCode, and the text it
                // returns is toasted.
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(baseResponse.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }



    /**
     * Supplies the presenter used as mvpPresenter. It is given this activity as its view, so its
     * results arrive in getBasicDataResult and InvertCommandSubmitResult.
     */
    @Override
    public InvertCommandContact.InvertCommandPresenter createPresenter() {
        return new InvertCommandPresenter(this);
    }

    /**
     * Shared handler for the five command buttons, where the clicked view's id picks the control
     * point and the value written. Start writes "0" and stop writes "1", and both use the
     * StartSystem point. Inverter restart, BMS restart and emergency charge each write "1" to
     * their own point. Every branch sends a points list with exactly one entry.
     */
    @OnClick({R.id.tv_inverter_start, R.id.tv_inverter_stop, R.id.tv_inverter_restart, R.id.tv_bms_restart, R.id.tv_emergency_charge})
    public void clickAction(View view) {

        // 基础数据尚未加载时不提交命令
        if (local_control_data == null) return;

        // Start: the StartSystem point with value "0".
        if (view.getId() == R.id.tv_inverter_start) {

            if (local_control_data != null) {
                SetParameterSubmitDataEntity submitDataEntity = new SetParameterSubmitDataEntity();
                submitDataEntity.setId(id);
                submitDataEntity.setDeviceId(device_id);

                List<SetParameterSubmitDataEntity.PointsBean> pointsBeans = new ArrayList<>();

                SetParameterSubmitDataEntity.PointsBean onePointsBean = new SetParameterSubmitDataEntity.PointsBean();
                // Every PointsBean field is copied from the chosen point of the loaded
                // description, so the command carries the point description, UI name, order, name,
                // length and group exactly as they were loaded.
                onePointsBean.setPointDesc(local_control_data.getData().getStartSystem().getPointDesc());
                onePointsBean.setUiName(local_control_data.getData().getStartSystem().getUiName());
                // Point order is turned into a String by concatenating it with an empty string.
                onePointsBean.setPointOrder(local_control_data.getData().getStartSystem().getPointOrder() + "");
                onePointsBean.setPointName(local_control_data.getData().getStartSystem().getPointName());
                onePointsBean.setPointLen(local_control_data.getData().getStartSystem().getPointLen());
                onePointsBean.setPointGroupId(local_control_data.getData().getStartSystem().getPointGroupId());
                onePointsBean.setValue("0");


                // The list is attached only after its single point is fully filled in.
                pointsBeans.add(onePointsBean);
                submitDataEntity.setPoints(pointsBeans);
                // productType is turned into text the same way, so 0 (the missing-extra default)
                // is sent as "0".
                submitDataEntity.setDeviceType(productType + "");

                // Sends the command; the outcome arrives later in InvertCommandSubmitResult.
                mvpPresenter.InvertCommandSubmit(submitDataEntity);
            }

        } else if (view.getId() == R.id.tv_inverter_stop) {

            // Stop builds the same entity from the same StartSystem point as start; the only
            // difference is the value "1".
            SetParameterSubmitDataEntity submitDataEntity = new SetParameterSubmitDataEntity();
            submitDataEntity.setId(id);
            submitDataEntity.setDeviceId(device_id);

            List<SetParameterSubmitDataEntity.PointsBean> pointsBeans = new ArrayList<>();

            SetParameterSubmitDataEntity.PointsBean onePointsBean = new SetParameterSubmitDataEntity.PointsBean();
            onePointsBean.setPointDesc(local_control_data.getData().getStartSystem().getPointDesc());
            onePointsBean.setUiName(local_control_data.getData().getStartSystem().getUiName());
            onePointsBean.setPointOrder(local_control_data.getData().getStartSystem().getPointOrder() + "");
            onePointsBean.setPointName(local_control_data.getData().getStartSystem().getPointName());
            onePointsBean.setPointLen(local_control_data.getData().getStartSystem().getPointLen());
            onePointsBean.setValue("1");
            onePointsBean.setPointGroupId(local_control_data.getData().getStartSystem().getPointGroupId());
            pointsBeans.add(onePointsBean);
            submitDataEntity.setPoints(pointsBeans);
            submitDataEntity.setDeviceType(productType + "");

            mvpPresenter.InvertCommandSubmit(submitDataEntity);

        } else if (view.getId() == R.id.tv_inverter_restart) {

            // Inverter restart copies the Restart point and writes "1".
            SetParameterSubmitDataEntity submitDataEntity = new SetParameterSubmitDataEntity();
            submitDataEntity.setId(id);
            submitDataEntity.setDeviceId(device_id);

            List<SetParameterSubmitDataEntity.PointsBean> pointsBeans = new ArrayList<>();

            SetParameterSubmitDataEntity.PointsBean onePointsBean = new SetParameterSubmitDataEntity.PointsBean();
            onePointsBean.setPointDesc(local_control_data.getData().getRestart().getPointDesc());
            onePointsBean.setUiName(local_control_data.getData().getRestart().getUiName());
            onePointsBean.setPointOrder(local_control_data.getData().getRestart().getPointOrder() + "");
            onePointsBean.setPointName(local_control_data.getData().getRestart().getPointName());
            onePointsBean.setPointLen(local_control_data.getData().getRestart().getPointLen());
            onePointsBean.setValue("1");
            onePointsBean.setPointGroupId(local_control_data.getData().getRestart().getPointGroupId());


            pointsBeans.add(onePointsBean);
            submitDataEntity.setPoints(pointsBeans);
            submitDataEntity.setDeviceType(productType + "");

            mvpPresenter.InvertCommandSubmit(submitDataEntity);


        } else if (view.getId() == R.id.tv_bms_restart) {

            // BMS restart copies the BMSrestart point and writes "1".
            SetParameterSubmitDataEntity submitDataEntity = new SetParameterSubmitDataEntity();
            submitDataEntity.setId(id);
            submitDataEntity.setDeviceId(device_id);

            List<SetParameterSubmitDataEntity.PointsBean> pointsBeans = new ArrayList<>();


            SetParameterSubmitDataEntity.PointsBean onePointsBean = new SetParameterSubmitDataEntity.PointsBean();
            onePointsBean.setPointDesc(local_control_data.getData().getBMSrestart().getPointDesc());
            onePointsBean.setUiName(local_control_data.getData().getBMSrestart().getUiName());
            onePointsBean.setPointOrder(local_control_data.getData().getBMSrestart().getPointOrder() + "");
            onePointsBean.setPointName(local_control_data.getData().getBMSrestart().getPointName());
            onePointsBean.setPointLen(local_control_data.getData().getBMSrestart().getPointLen());
            onePointsBean.setValue("1");
            onePointsBean.setPointGroupId(local_control_data.getData().getBMSrestart().getPointGroupId());


            pointsBeans.add(onePointsBean);
            submitDataEntity.setPoints(pointsBeans);
            submitDataEntity.setDeviceType(productType + "");

            mvpPresenter.InvertCommandSubmit(submitDataEntity);

        } else if (view.getId() == R.id.tv_emergency_charge) {

            // Emergency charge copies the EmergencyCharging point and writes "1".
            SetParameterSubmitDataEntity submitDataEntity = new SetParameterSubmitDataEntity();
            submitDataEntity.setId(id);
            submitDataEntity.setDeviceId(device_id);

            List<SetParameterSubmitDataEntity.PointsBean> pointsBeans = new ArrayList<>();

            SetParameterSubmitDataEntity.PointsBean onePointsBean = new SetParameterSubmitDataEntity.PointsBean();
            onePointsBean.setPointDesc(local_control_data.getData().getEmergencyCharging().getPointDesc());
            onePointsBean.setUiName(local_control_data.getData().getEmergencyCharging().getUiName());
            onePointsBean.setPointOrder(local_control_data.getData().getEmergencyCharging().getPointOrder() + "");
            onePointsBean.setPointName(local_control_data.getData().getEmergencyCharging().getPointName());
            onePointsBean.setPointLen(local_control_data.getData().getEmergencyCharging().getPointLen());
            onePointsBean.setValue("1");
            onePointsBean.setPointGroupId(local_control_data.getData().getEmergencyCharging().getPointGroupId());


            pointsBeans.add(onePointsBean);
            submitDataEntity.setPoints(pointsBeans);
            submitDataEntity.setDeviceType(productType + "");


            // Each tap sends its own request. This handler does not hold back a second tap while
            // one is pending; only the click debouncing set up in the binding class limits
            // repeats.
            mvpPresenter.InvertCommandSubmit(submitDataEntity);

        }

    }
}
