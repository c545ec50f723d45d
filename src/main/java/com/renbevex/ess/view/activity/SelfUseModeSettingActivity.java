/*
 * Screen for editing two discharge values of a self-use mode, loaded and saved through a
 * presenter. onCreate reads device_id, id and productType from the launching intent, wires the set
 * button, and asks the presenter for the current data. getBasicDataResult stores the returned
 * RemoteControlDataEntity and fills the two edit fields from it. The set button builds a
 * SetParameterSubmitDataEntity from that stored entity plus the edited text and submits it, and
 * SelfUseModeSettingSubmitResult reports the outcome and closes the screen on success. The stored
 * control data links the load and submit steps, so pressing set before it arrives only shows a
 * failure toast.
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
import com.renbevex.ess.contact.SelfUseModeSettingContact;
import com.renbevex.ess.entity.BaseResponse;
import com.renbevex.ess.entity.OfflineDataEntity;
import com.renbevex.ess.entity.RemoteControlDataEntity;
import com.renbevex.ess.entity.SetParameterSubmitDataEntity;
import com.renbevex.ess.presenter.SelfUseModeSettingPresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

import java.util.ArrayList;
import java.util.List;

public class SelfUseModeSettingActivity extends RxMvpBaseActivity<SelfUseModeSettingContact.SelfUseModeSettingPresenter> implements SelfUseModeSettingContact.SelfUseModeSettingView{
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.tv_on_grid_dischargelabel)
    TextView tvOnGridDischargelabel;
    @BindView(R.id.et_on_grid_discharge)
    EditText etOnGridDischarge;
    @BindView(R.id.rl_on_grid_discharge)
    RelativeLayout rlOnGridDischarge;
    @BindView(R.id.ll_on_grid_discharge)
    LinearLayout llOnGridDischarge;
    @BindView(R.id.tv_off_grid_discharge_label)
    TextView tvOffGridDischargeLabel;
    @BindView(R.id.et_off_grid_discharge)
    EditText etOffGridDischarge;
    @BindView(R.id.rl_off_grid_discharge)
    RelativeLayout rlOffGridDischarge;
    @BindView(R.id.ll_off_grid_discharge)
    LinearLayout llOffGridDischarge;
    @BindView(R.id.tv_set)
    TextView tvSet;
    /**
     * device_id and id come from the intent extras and are copied unchanged into the submitted
     * entity's deviceId and id.
     */
    private String device_id;
    private String id;
    private int productType;
    /**
     * Last control data passed to getBasicDataResult; null until the presenter answers. It
     * supplies every point attribute except the value when submitting.
     */
    private RemoteControlDataEntity local_control_data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_use_mode_setting);
        // Reads the extras bundle directly, so the screen expects to be started with one; getInt
        // yields 0 if productType is absent.
        device_id=getIntent().getExtras().getString("device_id");
        id=getIntent().getExtras().getString("id");
        productType=getIntent().getExtras().getInt("productType");
        HexLog.e("当前接收到的productType="+productType);
        HexLog.e("当前接收到的device_id="+device_id);
        HexLog.e("当前接收到的id="+id);
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the submit when the data has not arrived or either discharge point is
                // missing, since every attribute of both points below is read from them.
                if (local_control_data==null||local_control_data.getData()==null||local_control_data.getData().getBDischarge()==null||local_control_data.getData().getLDischarge()==null){
                    ToastUtils.showToast(App.getInstance(), R.string.failure);
                    return;
                }
                SetParameterSubmitDataEntity local_data=new SetParameterSubmitDataEntity();
                local_data.setDeviceId(device_id);
                local_data.setId(id);
                List<SetParameterSubmitDataEntity.PointsBean> local_points=new ArrayList<>();
                // The first point copies the BDischarge metadata and takes its value from the
                // on-grid field. The second copies LDischarge with the off-grid field, so the list
                // order is always BDischarge, then LDischarge.
                SetParameterSubmitDataEntity.PointsBean local_pointsBean=new SetParameterSubmitDataEntity.PointsBean();
                local_pointsBean.setPointDesc(local_control_data.getData().getBDischarge().getPointDesc());
                local_pointsBean.setPointGroupId(local_control_data.getData().getBDischarge().getPointGroupId());
                local_pointsBean.setPointLen(local_control_data.getData().getBDischarge().getPointLen());
                local_pointsBean.setPointName(local_control_data.getData().getBDischarge().getPointName());
                // The point order is turned into text by string concatenation, for example 3
                // becomes "3".
                local_pointsBean.setPointOrder(local_control_data.getData().getBDischarge().getPointOrder()+"");
                local_pointsBean.setUiName(local_control_data.getData().getBDischarge().getUiName());
                // The value is the raw text of the edit field as the user left it.
                local_pointsBean.setValue(etOnGridDischarge.getText().toString());
                local_points.add(local_pointsBean);
                SetParameterSubmitDataEntity.PointsBean local_pointsBean1=new SetParameterSubmitDataEntity.PointsBean();
                local_pointsBean1.setPointDesc(local_control_data.getData().getLDischarge().getPointDesc());
                local_pointsBean1.setPointGroupId(local_control_data.getData().getLDischarge().getPointGroupId());
                local_pointsBean1.setPointLen(local_control_data.getData().getLDischarge().getPointLen());
                local_pointsBean1.setPointName(local_control_data.getData().getLDischarge().getPointName());
                local_pointsBean1.setPointOrder(local_control_data.getData().getLDischarge().getPointOrder()+"");
                local_pointsBean1.setUiName(local_control_data.getData().getLDischarge().getUiName());
                local_pointsBean1.setValue(etOffGridDischarge.getText().toString());
                local_points.add(local_pointsBean1);
                // productType is sent as text, for example 2 becomes "2".
                local_data.setDeviceType(productType+"");
                local_data.setPoints(local_points);
                HexLog.e("local_data="+local_data);
                mvpPresenter.SelfUseModeSettingSubmit(local_data);
            }
        });
        headLayout.showTitle(R.string.self_use_mode_setting_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only requests the data; the answer arrives later in getBasicDataResult.
        mvpPresenter.getBasicData();
    }

    @Override
    public void SelfUseModeSettingSubmitResult(BaseResponse result) {
        // A null response or an empty message code counts as a generic failure. Only the exact
        // code operate.success shows success and closes the screen; any other code is turned into
        // a message by getMessageByResponseCode.
        if (result != null&&!TextUtils.isEmpty(result.getMsg_code())) {
            if (result.getMsg_code().equals("operate.success")) {
                ToastUtils.showToast(App.getInstance(), R.string.success);
                finish();
            }  else {
                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(result.getMsg_code()));
            }
        }  else {
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    @Override
    public void getBasicDataResult(OfflineDataEntity local_data, RemoteControlDataEntity local_control_data) {
        // The control data is stored only when the offline data is also non-null. If local_data is
        // null, nothing is stored, and the set button keeps reporting failure.
        if (local_data!=null){
            if (local_control_data!=null){
                this.local_control_data=local_control_data;
                // Each edit field is filled only when its point has a non-empty value; otherwise
                // it keeps its current text.
                if (local_control_data.getData()!=null&&local_control_data.getData().getBDischarge()!=null&&!TextUtils.isEmpty(local_control_data.getData().getBDischarge().getValue())){
                    etOnGridDischarge.setText(local_control_data.getData().getBDischarge().getValue());
                }
                if (local_control_data.getData()!=null&&local_control_data.getData().getLDischarge()!=null&&!TextUtils.isEmpty(local_control_data.getData().getLDischarge().getValue())){
                    etOffGridDischarge.setText(local_control_data.getData().getLDischarge().getValue());
                }
            }
        }else {
            HexLog.e("接口返回数据有误");
        }
    }

    @Override
    public SelfUseModeSettingContact.SelfUseModeSettingPresenter createPresenter() {
        return new SelfUseModeSettingPresenter(this);
    }
}
