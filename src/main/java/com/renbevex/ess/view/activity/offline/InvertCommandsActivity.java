/*
 * Screen that sends single control commands for one device: start, stop, restart, BMS restart and
 * emergency charge. onCreate reads the device_id and id extras, sets up the header and asks the
 * presenter for basic data. getBasicDataResult then caches the control-point definitions, and each
 * button press copies one cached point into a submit entity with a fixed value and hands it to the
 * presenter. InvertCommandSubmitResult turns the reply into a toast; until the cache is filled,
 * button presses send nothing.
 */
package com.renbevex.ess.view.activity.offline;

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
 * Implements the two callbacks of InvertCommandView; the presenter built in createPresenter is
 * given this view, and the activity calls it through mvpPresenter.
 */
public class InvertCommandsActivity extends RxMvpBaseActivity<InvertCommandContact.InvertCommandPresenter> implements InvertCommandContact.InvertCommandView {

    @BindView(R.id.headLayout)
    HeaderLayout headLayout;

    @BindView(R.id.tv_inverter_start)
    TextView tvInverterStart;
    @BindView(R.id.tv_inverter_stop)
    TextView tvInverterStop;
    @BindView(R.id.tv_inverter_restart)
    TextView tvInverterRestart;
    @BindView(R.id.tv_bms_restart)
    TextView tvBmsRestart;
    @BindView(R.id.tv_emergency_charge)
    TextView tvEmergencyCharge;

    /**
     * device_id and id come from the launching intent and are copied unchanged into every command
     * this screen submits.
     */
    private String device_id;
    private String id;
    /**
     * Control-point definitions delivered by the presenter. This stays null until
     * getBasicDataResult receives non-null data, and while it is null every button press is
     * ignored.
     */
    private RemoteControlDataEntity local_control_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invert_commands);
        // Both extras are read as strings; an absent key gives null, and that null is then sent
        // as-is in each command.
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");

        HexLog.e("当前接收到的device_id=" + device_id);
        HexLog.e("当前接收到的id=" + id);

        headLayout.showTitle(R.string.inverter_commands_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts the load whose answer arrives in getBasicDataResult; the command buttons do
        // nothing until then.
        mvpPresenter.getBasicData();
    }

    @Override
    public void getBasicDataResult(OfflineDataEntity data, RemoteControlDataEntity local_control_data) {
        // The cache is replaced only when both arguments are non-null, so a reply missing either
        // one keeps any earlier control data.
        if (data != null) {
            if (local_control_data != null) {
                this.local_control_data = local_control_data;
            }
        } else {
            HexLog.e("接口返回数据有误");
        }
    }

    @Override
    public void InvertCommandSubmitResult(BaseResponse data) {
        // Three outcomes: the code operate.success shows the generic success text, any other
        // non-empty code is mapped to a message by getMessageByResponseCode, and a null response
        // or empty code shows the failure text.
        if (data != null && !TextUtils.isEmpty(data.getMsg_code())) {
            if (data.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
            } else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        } else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public InvertCommandContact.InvertCommandPresenter createPresenter() {
        // Passes this view to the presenter so it has the view through which results are reported.
        return new InvertCommandPresenter(this);
    }

    /**
     * All five buttons share this handler; the clicked view's id decides which cached point is
     * sent and which value is written to it.
     */
    @OnClick({R.id.tv_inverter_start, R.id.tv_inverter_stop, R.id.tv_inverter_restart, R.id.tv_bms_restart, R.id.tv_emergency_charge})
    public void clickAction(View view) {
        // Each branch builds the same shape: a submit entity carrying id and device_id plus one
        // point copied field by field from the cached definition. Only the source point and the
        // value differ between branches.
        if (view.getId() == R.id.tv_inverter_start) {
            if (local_control_data != null) {
                SetParameterSubmitDataEntity data = new SetParameterSubmitDataEntity();
                data.setId(id);
                data.setDeviceId(device_id);
                List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();
                SetParameterSubmitDataEntity.PointsBean Bean = new SetParameterSubmitDataEntity.PointsBean();
                Bean.setPointDesc(local_control_data.getData().getStartSystem().getPointDesc());
                Bean.setUiName(local_control_data.getData().getStartSystem().getUiName());
                // Appending "" turns any getPointOrder() result into text, as in the other
                // branches.
                Bean.setPointOrder(local_control_data.getData().getStartSystem().getPointOrder() + "");
                Bean.setPointName(local_control_data.getData().getStartSystem().getPointName());
                Bean.setPointLen(local_control_data.getData().getStartSystem().getPointLen());
                // Start writes 0 to the StartSystem point.
                Bean.setValue("0");
                points.add(Bean);
                // The list holds exactly one point in every branch.
                data.setPoints(points);
                // The outcome comes back through InvertCommandSubmitResult.
                mvpPresenter.InvertCommandSubmit(data);
            }

        } else if (view.getId() == R.id.tv_inverter_stop) {
            if (local_control_data != null) {
                SetParameterSubmitDataEntity data = new SetParameterSubmitDataEntity();
                data.setId(id);
                data.setDeviceId(device_id);
                List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();
                SetParameterSubmitDataEntity.PointsBean Bean = new SetParameterSubmitDataEntity.PointsBean();
                // Stop reads the same StartSystem point as the start branch; only the value 1 set
                // below separates it from start.
                Bean.setPointDesc(local_control_data.getData().getStartSystem().getPointDesc());
                Bean.setUiName(local_control_data.getData().getStartSystem().getUiName());
                Bean.setPointOrder(local_control_data.getData().getStartSystem().getPointOrder() + "");
                Bean.setPointName(local_control_data.getData().getStartSystem().getPointName());
                Bean.setPointLen(local_control_data.getData().getStartSystem().getPointLen());
                Bean.setValue("1");
                points.add(Bean);
                data.setPoints(points);
                mvpPresenter.InvertCommandSubmit(data);
            }
        } else if (view.getId() == R.id.tv_inverter_restart) {
            if (local_control_data != null) {
                SetParameterSubmitDataEntity data = new SetParameterSubmitDataEntity();
                data.setId(id);
                data.setDeviceId(device_id);
                List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();
                SetParameterSubmitDataEntity.PointsBean Bean = new SetParameterSubmitDataEntity.PointsBean();
                // Restart, BMS restart and emergency charge each copy their own point from the
                // cache, and all three write 1.
                Bean.setPointDesc(local_control_data.getData().getRestart().getPointDesc());
                Bean.setUiName(local_control_data.getData().getRestart().getUiName());
                Bean.setPointOrder(local_control_data.getData().getRestart().getPointOrder() + "");
                Bean.setPointName(local_control_data.getData().getRestart().getPointName());
                Bean.setPointLen(local_control_data.getData().getRestart().getPointLen());
                Bean.setValue("1");
                points.add(Bean);
                data.setPoints(points);
                mvpPresenter.InvertCommandSubmit(data);
            }
        } else if (view.getId() == R.id.tv_bms_restart) {
            if (local_control_data != null) {
                SetParameterSubmitDataEntity data = new SetParameterSubmitDataEntity();
                data.setId(id);
                data.setDeviceId(device_id);
                List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();
                SetParameterSubmitDataEntity.PointsBean Bean = new SetParameterSubmitDataEntity.PointsBean();
                Bean.setPointDesc(local_control_data.getData().getBMSrestart().getPointDesc());
                Bean.setUiName(local_control_data.getData().getBMSrestart().getUiName());
                Bean.setPointOrder(local_control_data.getData().getBMSrestart().getPointOrder() + "");
                Bean.setPointName(local_control_data.getData().getBMSrestart().getPointName());
                Bean.setPointLen(local_control_data.getData().getBMSrestart().getPointLen());
                Bean.setValue("1");
                points.add(Bean);
                data.setPoints(points);
                mvpPresenter.InvertCommandSubmit(data);
            }
        } else if (view.getId() == R.id.tv_emergency_charge) {
            // Last branch; a click from any view other than these five falls through with no
            // effect.
            if (local_control_data != null) {
                SetParameterSubmitDataEntity data = new SetParameterSubmitDataEntity();
                data.setId(id);
                data.setDeviceId(device_id);
                List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();
                SetParameterSubmitDataEntity.PointsBean Bean = new SetParameterSubmitDataEntity.PointsBean();
                Bean.setPointDesc(local_control_data.getData().getEmergencyCharging().getPointDesc());
                Bean.setUiName(local_control_data.getData().getEmergencyCharging().getUiName());
                Bean.setPointOrder(local_control_data.getData().getEmergencyCharging().getPointOrder() + "");
                Bean.setPointName(local_control_data.getData().getEmergencyCharging().getPointName());
                Bean.setPointLen(local_control_data.getData().getEmergencyCharging().getPointLen());
                Bean.setValue("1");
                points.add(Bean);
                data.setPoints(points);
                mvpPresenter.InvertCommandSubmit(data);
            }
        }
    }
}
