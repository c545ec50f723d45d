/*
 * Shows the forced charge and discharge limits of one device and submits edited values back. On
 * creation it reads the device identifiers from the launching intent, wires the set button and
 * asks the presenter for current data. getBasicDataResult stores the returned control data and
 * fills the four edit boxes. Tapping set builds a submit entity whose points reuse that stored
 * metadata, with the edited text as values. ForcedChargeSettingSubmitResult then reports the
 * outcome and closes the screen on success; set does nothing until the control data has arrived.
 */
package com.renbevex.ess.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.ForcedChargeAndDischargeContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.ForcedChargeAndDischargePresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 强制充放电设置
 */
public class ForcedChargeAndDischargeActivity extends RxMvpBaseActivity<ForcedChargeAndDischargeContact.ForcedChargeAndDischargePresenter> implements ForcedChargeAndDischargeContact.ForcedChargeAndDischargeView {

    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.tv_charge_soc_label)
    TextView tvChargeSocLabel;
    @BindView(R.id.et_charge_soc)
    EditText etChargeSoc;
    @BindView(R.id.rl_charge_soc)
    RelativeLayout rlChargeSoc;
    @BindView(R.id.ll_charge_soc)
    LinearLayout llChargeSoc;
    @BindView(R.id.tv_discharge_soc_label)
    TextView tvDischargeSocLabel;
    @BindView(R.id.et_discharge_soc)
    EditText etDischargeSoc;
    @BindView(R.id.rl_discharge_soc)
    RelativeLayout rlDischargeSoc;
    @BindView(R.id.ll_discharge_soc)
    LinearLayout llDischargeSoc;
    @BindView(R.id.tv_max_charge_label)
    TextView tvMaxChargeLabel;
    @BindView(R.id.et_max_charge)
    EditText etMaxCharge;
    @BindView(R.id.rl_max_charge)
    RelativeLayout rlMaxCharge;
    @BindView(R.id.ll_max_charge)
    LinearLayout llMaxCharge;
    @BindView(R.id.tv_max_discharge_label)
    TextView tvMaxDischargeLabel;
    @BindView(R.id.et_max_discharge)
    EditText etMaxDischarge;
    @BindView(R.id.rl_max_discharge)
    RelativeLayout rlMaxDischarge;
    @BindView(R.id.ll_max_discharge)
    LinearLayout llMaxDischarge;
    @BindView(R.id.tv_set)
    TextView tvSet;

    /**
     * Identifiers read from the intent extras in onCreate and copied into every submit request;
     * productType is sent as text, so 2 becomes "2".
     */
    private String device_id;
    private String id;
    private int productType;
    /**
     * Last control data delivered by getBasicDataResult. It supplies each point's name, order,
     * length, group and descriptions when submitting, and stays null until data arrives.
     */
    private RemoteControlDataEntity local_control_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forced_charge_and_discharge);
        // getExtras() is dereferenced directly, so the launching intent is expected to carry
        // extras with these three keys; a missing string key reads as null and a missing int key
        // as 0.
        device_id = getIntent().getExtras().getString("device_id");
        id = getIntent().getExtras().getString("id");
        productType = getIntent().getExtras().getInt("productType");
        HexLog.e("当前接收到的productType="+productType);
        HexLog.e("当前接收到的device_id="+device_id);
        HexLog.e("当前接收到的id="+id);
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetParameterSubmitDataEntity setParameterSubmitDataEntity = new SetParameterSubmitDataEntity();
                setParameterSubmitDataEntity.setId(id);
                setParameterSubmitDataEntity.setDeviceId(device_id);
                List<SetParameterSubmitDataEntity.PointsBean> points = new ArrayList<>();

                // Without stored control data there is no point metadata to send, so a tap before
                // getBasicDataResult has filled it is ignored.
                if (local_control_data == null) {
                    return;
                }
                // Four points are sent in a fixed order, each pairing one remote-control field
                // with one edit box: charge limit with etChargeSoc, discharge limit with
                // etDischargeSoc, forced charge limit with etMaxCharge, and forced discharge limit
                // with etMaxDischarge. Values are the raw edit-box text with no checks here, so an
                // empty box is sent as an empty string.
                SetParameterSubmitDataEntity.PointsBean pointsBean0 = new SetParameterSubmitDataEntity.PointsBean();
                pointsBean0.setPointDesc(local_control_data.getData().getChargeLimit().getPointDesc());
                pointsBean0.setUiName(local_control_data.getData().getChargeLimit().getUiName());
                // Point order is turned into text by concatenation, so an order of 3 is sent as
                // "3".
                pointsBean0.setPointOrder(local_control_data.getData().getChargeLimit().getPointOrder()+"");
                pointsBean0.setPointName(local_control_data.getData().getChargeLimit().getPointName());
                pointsBean0.setPointLen(local_control_data.getData().getChargeLimit().getPointLen());
                pointsBean0.setValue(etChargeSoc.getText().toString());
                pointsBean0.setPointGroupId(local_control_data.getData().getChargeLimit().getPointGroupId());
                points.add(pointsBean0);

                SetParameterSubmitDataEntity.PointsBean pointsBean1 = new SetParameterSubmitDataEntity.PointsBean();
                pointsBean1.setPointDesc(local_control_data.getData().getDischargeLimit().getPointDesc());
                pointsBean1.setUiName(local_control_data.getData().getDischargeLimit().getUiName());
                pointsBean1.setPointOrder(local_control_data.getData().getDischargeLimit().getPointOrder()+"");
                pointsBean1.setPointName(local_control_data.getData().getDischargeLimit().getPointName());
                pointsBean1.setPointLen(local_control_data.getData().getDischargeLimit().getPointLen());
                pointsBean1.setValue(etDischargeSoc.getText().toString());
                pointsBean1.setPointGroupId(local_control_data.getData().getDischargeLimit().getPointGroupId());
                points.add(pointsBean1);

                SetParameterSubmitDataEntity.PointsBean pointsBean2 = new SetParameterSubmitDataEntity.PointsBean();
                pointsBean2.setPointDesc(local_control_data.getData().getForceLimitCharge().getPointDesc());
                pointsBean2.setUiName(local_control_data.getData().getForceLimitCharge().getUiName());
                pointsBean2.setPointOrder(local_control_data.getData().getForceLimitCharge().getPointOrder()+"");
                pointsBean2.setPointName(local_control_data.getData().getForceLimitCharge().getPointName());
                pointsBean2.setPointLen(local_control_data.getData().getForceLimitCharge().getPointLen());
                pointsBean2.setValue(etMaxCharge.getText().toString());
                pointsBean2.setPointGroupId(local_control_data.getData().getForceLimitCharge().getPointGroupId());
                points.add(pointsBean2);


                SetParameterSubmitDataEntity.PointsBean pointsBean3 = new SetParameterSubmitDataEntity.PointsBean();
                pointsBean3.setPointDesc(local_control_data.getData().getForceLimitDischarge().getPointDesc());
                pointsBean3.setUiName(local_control_data.getData().getForceLimitDischarge().getUiName());
                pointsBean3.setPointOrder(local_control_data.getData().getForceLimitDischarge().getPointOrder()+"");
                pointsBean3.setPointName(local_control_data.getData().getForceLimitDischarge().getPointName());
                pointsBean3.setPointLen(local_control_data.getData().getForceLimitDischarge().getPointLen());
                pointsBean3.setValue(etMaxDischarge.getText().toString());
                pointsBean3.setPointGroupId(local_control_data.getData().getForceLimitDischarge().getPointGroupId());
                points.add(pointsBean3);

                setParameterSubmitDataEntity.setPoints(points);
                setParameterSubmitDataEntity.setDeviceType(productType+"");
                // The outcome arrives later through ForcedChargeSettingSubmitResult.
                mvpPresenter.ForcedChargeSettingSubmit(setParameterSubmitDataEntity);
            }
        });
        headLayout.showTitle(R.string.forced_charge_and_discharge_setting_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Requested last, after the button and header are wired; the answer comes back through
        // getBasicDataResult.
        mvpPresenter.getBasicData();
    }

    @Override
    public void ForcedChargeSettingSubmitResult(BaseResponse baseResponse) {
        if(baseResponse!=null && !TextUtils.isEmpty(baseResponse.getMsg_code())){
            if(baseResponse.getMsg_code().equals("operate.success")){
                ToastUtils.showToast(App.getInstance(), R.string.success);
                finish();
            }else{
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(baseResponse.getMsg_code()));
            }
        }else{
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public void getBasicDataResult(OfflineDataEntity offlineDataEntity, RemoteControlDataEntity remoteControlDataEntity) {
        if(offlineDataEntity==null){
            HexLog.e("接口返回数据有误");
        }else{
            if(remoteControlDataEntity!=null){
                local_control_data = remoteControlDataEntity;
                etChargeSoc.setText(remoteControlDataEntity.getData().getChargeLimit().getValue());
                etDischargeSoc.setText(remoteControlDataEntity.getData().getDischargeLimit().getValue());
                etMaxCharge.setText(remoteControlDataEntity.getData().getForceLimitCharge().getValue());
                etMaxDischarge.setText(remoteControlDataEntity.getData().getForceLimitDischarge().getValue());
            }
        }
    }

    @Override
    public ForcedChargeAndDischargeContact.ForcedChargeAndDischargePresenter createPresenter() {
        return new ForcedChargeAndDischargePresenter(this);
    }
}
