package com.renbevex.ess.view.activity.offline.ksd;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.entity.KSDAdvanceEntity;
import com.renbevex.ess.entity.PowerFlowEntity;
import com.renbevex.ess.presenter.KsdOfflineAdvancedSettingPresenter;
import com.renbevex.ess.utils.Hex;
import com.renbevex.ess.utils.Modbus;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Offline advanced-setting screen with twelve detection and enable switches. Every switch change
 * goes through a confirm dialog before it is submitted through the presenter.
 */
public class AdvancedSettingActivity extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements
        KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {
    @BindView(R.id.tb_string_detection_switch)
    ToggleButton tbStringDetectionSwitch;
    @BindView(R.id.tb_leakage_current_detection_switch)
    ToggleButton tbLeakageCurrentDetectionSwitch;
    @BindView(R.id.tb_insulation_resistance_detection_switch)
    ToggleButton tbInsulationResistanceDetectionSwitch;
    @BindView(R.id.tb_relay_detection_switch)
    ToggleButton tbRelayDetectionSwitch;
    @BindView(R.id.tb_curr_inv_detection_switch)
    ToggleButton tbCurrInvDetectionSwitch;
    @BindView(R.id.tb_dci_detection_switch)
    ToggleButton tbDciDetectionSwitch;
    @BindView(R.id.tb_island_detection_switch)
    ToggleButton tbIslandDetectionSwitch;
    @BindView(R.id.tb_overload_derating_detection_switch)
    ToggleButton tbOverloadDeratingDetectionSwitch;
    @BindView(R.id.tb_igbt_detection_switch)
    ToggleButton tbIgbtDetectionSwitch;
    @BindView(R.id.tb_harmonic_detection_switch)
    ToggleButton tbHarmonicDetectionSwitch;
    @BindView(R.id.tb_hvrt_lvrt_enable_switch)
    ToggleButton tbHvrtLvrtEnableSwitch;
    @BindView(R.id.tb_over_freq_power_derating_enable_switch)
    ToggleButton tbOverFreqPowerDeratingEnableSwitch;


    private int[] data_integers;
    private TextView tv_dialog_bottom_submit, tv_dialog_center_desc;
    private TextView tv_dialog_bottom_cancel;
    private AlertDialog sure_dialog;
    private ImageView iv_dialog_top_close, iv_sure_dialog_top_close;
    private int local_grid_standard;
    private int local_action_type;
    private int local_type;
    private boolean is_same;
    /**
     * Per-switch submit flags. Cancel and close set the matching flag to false. Suffix N matches
     * dialog position N - 1.
     */
    private boolean is_toggle_submit_enable1;
    private boolean is_toggle_submit_enable2;
    private boolean is_toggle_submit_enable3;
    private boolean is_toggle_submit_enable4;
    private boolean is_toggle_submit_enable5;
    private boolean is_toggle_submit_enable6;
    private boolean is_toggle_submit_enable7;
    private boolean is_toggle_submit_enable8;
    private boolean is_toggle_submit_enable9;
    private boolean is_toggle_submit_enable10;
    private boolean is_toggle_submit_enable11;
    private boolean is_toggle_submit_enable12;

    /**
     * Switch states to restore on cancel or close. Suffix N matches dialog position N - 1 and the
     * Nth switch field above.
     */
    private boolean old_toggle_status1;
    private boolean old_toggle_status2;
    private boolean old_toggle_status3;
    private boolean old_toggle_status4;
    private boolean old_toggle_status5;
    private boolean old_toggle_status6;
    private boolean old_toggle_status7;
    private boolean old_toggle_status8;
    private boolean old_toggle_status9;
    private boolean old_toggle_status10;
    private boolean old_toggle_status11;
    private boolean old_toggle_status12;

    /**
     * Set to false before each request is sent, both in getCountrySuccess and on confirm.
     */
    private boolean is_continue = true;
    private AlertDialog dialog;

    /**
     * Holds the received frame as hex characters for getCountrySuccess to decode.
     */
    private StringBuffer data_frame_str = new StringBuffer();


    public void getCountrySuccess() {
        local_type = 0;
        // data_frame_str must already hold the reply as hex text. Its characters are decoded to
        // bytes and parsed into register values, and the buffer is not cleared here.
        data_integers = Modbus.dealCallRecv(Hex.decodeHex(data_frame_str.toString().toCharArray()));
        HexLog.e("当前data_integers.length=" + data_integers.length);
        // The first register is taken as local_grid_standard. An empty result throws
        // ArrayIndexOutOfBoundsException at this index.
        local_grid_standard = data_integers[0];
        HexLog.e("当前获取到的国家标准码=" + local_grid_standard);
        // The flags are set before the request goes out and only when a presenter exists. With no
        // presenter nothing is sent, and local_action_type and is_continue keep their earlier
        // values.
        if (mvpPresenter != null) {
            local_action_type = 0;
            is_continue = false;
            mvpPresenter.sendData(0, 6724, 3, "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Filled by loadData, which replaces their contents on every call.
     */
    private List<KSDAdvanceEntity> listFirst = new ArrayList<>();
    private List<KSDAdvanceEntity> listSecond = new ArrayList<>();
    private List<KSDAdvanceEntity> listThird = new ArrayList<>();

    /**
     * position picks one of the twelve switches in field order: 0 is tbStringDetectionSwitch and
     * 11 is tbOverFreqPowerDeratingEnableSwitch. Cancel and close undo the toggle only for 0 to
     * 11; any other position just dismisses.
     */
    public void showSureDialog(final int position, final String value) {
        UtilAlertDialog.ShowDialog(this,
                R.layout.picking_sure_dialog, false);
        // The dialog is read from the static UtilAlertDialog.dialog right after ShowDialog, so
        // this must stay directly after that call.
        sure_dialog = UtilAlertDialog.dialog;
        // With back and outside taps disabled, the only ways out are the three buttons below. Each
        // of them either submits or restores the switch, so the switch never keeps an unconfirmed
        // state.
        sure_dialog.setCancelable(false);
        sure_dialog.setCanceledOnTouchOutside(false);
        TextView tv_center_desc = (TextView) sure_dialog.findViewById(R.id.tv_dialog_center_desc);
        TextView tv_dialog_top_label = (TextView) sure_dialog.findViewById(R.id.tv_dialog_top_label);
        tv_center_desc.setText(getString(R.string.confirm_current_operation_label));
        tv_dialog_top_label.setText(getString(R.string.sign_out_tips_label));
        tv_dialog_top_label.setVisibility(View.VISIBLE);

        tv_dialog_bottom_submit = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_submit); //确定
        tv_dialog_bottom_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm acts only when a presenter exists. The dismiss sits inside this check,
                // so without a presenter the dialog stays open, and because it cannot be cancelled
                // the user must use cancel or close.
                if (mvpPresenter != null) {
                    // These flags are set before toggleUpdateAction so it runs with action type 4
                    // and with is_same and is_continue both false.
                    local_action_type = 4;
                    is_same = false;
                    is_continue = false;
                    toggleUpdateAction(position, value);
                    sure_dialog.dismiss();
                }
            }
        });
        tv_dialog_bottom_cancel = (TextView) sure_dialog.findViewById(R.id.tv_dialog_bottom_cancel); //取消
        tv_dialog_bottom_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sure_dialog.dismiss();
                // The dialog is dismissed first, then the switch returns to the state saved in
                // old_toggle_statusN and its submit flag is cleared. N is position + 1.
                if (position == 0) {
                    is_toggle_submit_enable1 = false;
                    tbStringDetectionSwitch.setChecked(old_toggle_status1);
                } else if (position == 1) {
                    is_toggle_submit_enable2 = false;
                    tbLeakageCurrentDetectionSwitch.setChecked(old_toggle_status2);
                } else if (position == 2) {
                    is_toggle_submit_enable3 = false;
                    tbInsulationResistanceDetectionSwitch.setChecked(old_toggle_status3);
                } else if (position == 3) {
                    is_toggle_submit_enable4 = false;
                    tbRelayDetectionSwitch.setChecked(old_toggle_status4);
                } else if (position == 4) {
                    is_toggle_submit_enable5 = false;
                    tbCurrInvDetectionSwitch.setChecked(old_toggle_status5);
                } else if (position == 5) {
                    is_toggle_submit_enable6 = false;
                    tbDciDetectionSwitch.setChecked(old_toggle_status6);
                } else if (position == 6) {
                    is_toggle_submit_enable7 = false;
                    tbIslandDetectionSwitch.setChecked(old_toggle_status7);
                } else if (position == 7) {
                    is_toggle_submit_enable8 = false;
                    tbOverloadDeratingDetectionSwitch.setChecked(old_toggle_status8);
                } else if (position == 8) {
                    is_toggle_submit_enable9 = false;
                    tbIgbtDetectionSwitch.setChecked(old_toggle_status9);
                } else if (position == 9) {
                    is_toggle_submit_enable10 = false;
                    tbHarmonicDetectionSwitch.setChecked(old_toggle_status10);
                } else if (position == 10) {
                    is_toggle_submit_enable11 = false;
                    tbHvrtLvrtEnableSwitch.setChecked(old_toggle_status11);
                } else if (position == 11) {
                    is_toggle_submit_enable12 = false;
                    tbOverFreqPowerDeratingEnableSwitch.setChecked(old_toggle_status12);
                }
            }
        });
        iv_sure_dialog_top_close = (ImageView) sure_dialog.findViewById(R.id.iv_dialog_top_close);
        iv_sure_dialog_top_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same restore as cancel, but the dismiss comes after the switch is reset.
                if (position == 0) {
                    is_toggle_submit_enable1 = false;
                    tbStringDetectionSwitch.setChecked(old_toggle_status1);
                } else if (position == 1) {
                    is_toggle_submit_enable2 = false;
                    tbLeakageCurrentDetectionSwitch.setChecked(old_toggle_status2);
                } else if (position == 2) {
                    is_toggle_submit_enable3 = false;
                    tbInsulationResistanceDetectionSwitch.setChecked(old_toggle_status3);
                } else if (position == 3) {
                    is_toggle_submit_enable4 = false;
                    tbRelayDetectionSwitch.setChecked(old_toggle_status4);
                } else if (position == 4) {
                    is_toggle_submit_enable5 = false;
                    tbCurrInvDetectionSwitch.setChecked(old_toggle_status5);
                } else if (position == 5) {
                    is_toggle_submit_enable6 = false;
                    tbDciDetectionSwitch.setChecked(old_toggle_status6);
                } else if (position == 6) {
                    is_toggle_submit_enable7 = false;
                    tbIslandDetectionSwitch.setChecked(old_toggle_status7);
                } else if (position == 7) {
                    is_toggle_submit_enable8 = false;
                    tbOverloadDeratingDetectionSwitch.setChecked(old_toggle_status8);
                } else if (position == 8) {
                    is_toggle_submit_enable9 = false;
                    tbIgbtDetectionSwitch.setChecked(old_toggle_status9);
                } else if (position == 9) {
                    is_toggle_submit_enable10 = false;
                    tbHarmonicDetectionSwitch.setChecked(old_toggle_status10);
                } else if (position == 10) {
                    is_toggle_submit_enable11 = false;
                    tbHvrtLvrtEnableSwitch.setChecked(old_toggle_status11);
                } else if (position == 11) {
                    is_toggle_submit_enable12 = false;
                    tbOverFreqPowerDeratingEnableSwitch.setChecked(old_toggle_status12);
                }
                sure_dialog.dismiss();
            }
        });

        // AlertDialog sets these flags when it has no text input, which keeps the soft keyboard
        // away. Clearing them lets the SOFT_INPUT_STATE_VISIBLE request below take effect.
        sure_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        sure_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @Override
    public void getBasicSettingDataResult(PowerFlowEntity entity) {

    }

    private void fillData() {

    }

    private void fillFrecencyAndVoltage() {

    }

    private void loadData() {
        // All three lists are cleared first so repeated calls rebuild them rather than append
        // duplicates.
        listThird.clear();
        listSecond.clear();
        listFirst.clear();
        // Each list holds sixteen rows whose first argument runs 0 to 15 in order, so a row's list
        // index equals that argument. Keep that order when rows are added or changed.
        listFirst.add(new KSDAdvanceEntity(0,3400,3900,4100,4800,4800,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(1,3400,3900,4100,4600,4750,4980,5020,5150));
        listFirst.add(new KSDAdvanceEntity(2,3400,3900,4100,4800,4800,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(3,3200,3900,4100,4800,4970,4980,5020,5030));
        listFirst.add(new KSDAdvanceEntity(4,3400,3900,4100,4400,4800,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(5,3200,3900,4100,4460,4700,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(6,3600,3900,4100,4400,4900,4980,5020,5100));
        listFirst.add(new KSDAdvanceEntity(7,3200,3900,4100,4600,4750,4980,5020,5150));
        listFirst.add(new KSDAdvanceEntity(8,3400,3900,4100,4800,4750,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(9,3200,3900,4100,4600,4950,4980,5020,5050));
        listFirst.add(new KSDAdvanceEntity(10,3200,3900,4100,4600,4750,4980,5020,5040));
        listFirst.add(new KSDAdvanceEntity(11,3200,3900,3900,4800,4900,4980,5020,5100));
        listFirst.add(new KSDAdvanceEntity(12,3200,3900,3900,4800,4700,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(13,3200,3900,4100,4800,4800,4980,5020,5200));
        listFirst.add(new KSDAdvanceEntity(14,2600,3900,4100,5020,4500,4980,5020,5500));
        listFirst.add(new KSDAdvanceEntity(15,3200,3900,4100,4800,5800,5980,6020,6200));
        listSecond.add(new KSDAdvanceEntity(0,4250,4875,5125,6000,4800,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(1,4250,4875,5125,5500,4750,4980,5020,5150));
        listSecond.add(new KSDAdvanceEntity(2,4250,4875,5125,6000,4800,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(3,4000,4875,5125,6000,4970,4980,5020,5030));
        listSecond.add(new KSDAdvanceEntity(4,4250,4875,5125,5500,4800,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(5,4000,4875,5125,5750,4700,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(6,4500,4875,5125,5500,4900,4980,5020,5100));
        listSecond.add(new KSDAdvanceEntity(7,4000,4875,5125,5750,4750,4980,5020,5150));
        listSecond.add(new KSDAdvanceEntity(8,4250,4875,5125,6000,4750,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(9,4000,4875,5125,5750,4950,4980,5020,5050));
        listSecond.add(new KSDAdvanceEntity(10,4000,4875,5125,5750,4750,4980,5020,5040));
        listSecond.add(new KSDAdvanceEntity(11,4000,4875,4875,6000,4900,4980,5020,5100));
        listSecond.add(new KSDAdvanceEntity(12,4000,4875,4875,6000,4700,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(13,4000,4875,5125,6000,4800,4980,5020,5200));
        listSecond.add(new KSDAdvanceEntity(14,3250,4875,5125,6275,4500,4980,5020,5500));
        listSecond.add(new KSDAdvanceEntity(15,4000,4875,5125,6000,5800,5980,6020,6200));
        listThird.add(new KSDAdvanceEntity(0,6800,7800,8200,9600,4800,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(1,6800,7800,8200,9200,4750,4980,5020,5150));
        listThird.add(new KSDAdvanceEntity(2,6800,7800,8200,9600,4800,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(3,6400,7800,8200,9600,4970,4980,5020,5030));
        listThird.add(new KSDAdvanceEntity(4,6800,7800,8200,8800,4800,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(5,6400,7800,8200,9200,4700,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(6,7200,7800,8200,8800,4900,4980,5020,5100));
        listThird.add(new KSDAdvanceEntity(7,6400,7800,8200,9200,4750,4980,5020,5150));
        listThird.add(new KSDAdvanceEntity(8,6800,7800,8200,9600,4750,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(9,6400,7800,8200,9200,4950,4980,5020,5050));
        listThird.add(new KSDAdvanceEntity(10,6400,7800,8200,9200,4750,4980,5020,5040));
        listThird.add(new KSDAdvanceEntity(11,6400,7800,7800,9600,4900,4980,5020,5100));
        listThird.add(new KSDAdvanceEntity(12,6400,7800,7800,9600,4700,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(13,6400,7800,8200,9600,4800,4980,5020,5200));
        listThird.add(new KSDAdvanceEntity(14,5200,7800,8200,10040,4500,4980,5020,5500));
        listThird.add(new KSDAdvanceEntity(15,6400,7800,8200,9600,5800,5980,6020,6200));
    }

    // Interprets an unsigned 16-bit register value as a signed one
    public double s16Action(double value) {
        // Values at or above 2^15 wrap into the negative half, so 65535 gives -1, 32768 gives
        // -32768 and 32767 stays 32767. Nothing is masked first, so 70000 gives 4464 and a
        // negative input comes back unchanged.
        if (value < Math.pow(2, 15)) {
            return value;
        } else {
            return value - Math.pow(2, 16);
        }
    }

    @Override
    public KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter createPresenter() {
        return new KsdOfflineAdvancedSettingPresenter(this);
    }
}
