package com.renbevex.ess.view.activity.offline.ksd;

import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.entity.KSDAdvanceEntity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the offline advanced settings. Each row is edited through one shared dialog, opened
 * by showEditDialog.
 */
public class AdvancedSettingActivity extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {

    private TextView tv_dialog_top_center_label;

    @BindView(R.id.tv_dc_input_insulation_resistance_setting)
    TextView tvDcInputInsulationResistanceSetting;
    @BindView(R.id.tv_string_detection_setting)
    TextView tvStringDetectionSetting;
    @BindView(R.id.tv_under_voltage_limit_setting)
    TextView tvUnderVoltageLimitSetting;
    @BindView(R.id.tv_over_voltage_limit_setting)
    TextView tvOverVoltageLimitSetting;
    @BindView(R.id.tv_under_freq_limit_setting)
    TextView tvUnderFreqLimitSetting;
    @BindView(R.id.tv_over_freq_limit_setting)
    TextView tvOverFreqLimitSetting;
    @BindView(R.id.tv_start_inital_voltage_setting)
    TextView tvStartInitalVoltageSetting;
    @BindView(R.id.tv_soft_start_delay_setting)
    TextView tvSoftStartDelaySetting;
    @BindView(R.id.tv_active_power_derating_threshold_setting)
    TextView tvActivePowerDeratingThresholdSetting;
    @BindView(R.id.tv_reactive_power_derating_setting)
    TextView tvReactivePowerDeratingSetting;
    @BindView(R.id.tv_power_factor_setting)
    TextView tvPowerFactorSetting;
    @BindView(R.id.tv_over_freq_power_derating_threshold_setting)
    TextView tvOverFreqPowerDeratingThresholdSetting;
    @BindView(R.id.tv_over_freq_power_gradient_descent_setting)
    TextView tvOverFreqPowerGradientDescentSetting;
    @BindView(R.id.tv_qu_reactive_over_volt_endup_threshold_setting)
    TextView tvQuReactiveOverVoltEndupThresholdSetting;
    @BindView(R.id.tv_qu_reactive_over_volt_start_threshold_setting)
    TextView tvQuReactiveOverVoltStartThresholdSetting;
    @BindView(R.id.tv_qu_over_volt_upper_limit_minus_setting)
    TextView tvQuOverVoltUpperLimitMinusSetting;
    @BindView(R.id.tv_qu_reactive_under_volt_start_threshold_setting)
    TextView tvQuReactiveUnderVoltStartThresholdSetting;
    @BindView(R.id.tv_qu_reactive_under_volt_endup_threshold_setting)
    TextView tvQuReactiveUnderVoltEndupThresholdSetting;
    @BindView(R.id.tv_qu_over_volt_upper_limit_plus_setting)
    TextView tvQuOverVoltUpperLimitPlusSetting;

    @BindView(R.id.tv_qu_upper_volt_setting)
    TextView tvQuUpperVoltSetting;
    @BindView(R.id.tv_qu_upper_volt_q1_setting)
    TextView tvQuUpperVoltQ1Setting;
    @BindView(R.id.tv_qu_lower_volt_setting)
    TextView tvQuLowerVoltSetting;
    @BindView(R.id.tv_qu_lower_volt_q2_setting)
    TextView tvQuLowerVoltQ2Setting;

    private AlertDialog dialog;
    private AlertDialog edit_dialog;
    private TextView local_edit_textview;
    private String local_edit_value;
    private LinearLayout ll_range;
    private TextView tv_range;
    private TextView tv_submit;
    private EditText et_power;
    private TextView tv_close;
    private TextView tv_title;
    private int device_type;
    /**
     * Two-decimal format for frequency bounds. For example, a raw 4750 scaled by 0.01 shows as
     * "47.50".
     */
    private DecimalFormat local_decimalFormat = new DecimalFormat("0.00");
    private DecimalFormat local_decimalFormat2 = new DecimalFormat("0.0");
    private List<KSDAdvanceEntity> listFirst = new ArrayList<>();
    private List<KSDAdvanceEntity> listSecond = new ArrayList<>();
    private List<KSDAdvanceEntity> listThird = new ArrayList<>();

    /**
     * Device type code that picks which limit table (listFirst, listSecond or listThird) supplies
     * the voltage and frequency bounds.
     */
    private int device_type_value;
    /**
     * Grid standard code. It is matched against KSDAdvanceEntity.getName() to find the row of
     * bounds.
     */
    private int grid_standards_value;
    /**
     * Raw upper bound for position 21, in tenths. For example, 990 shows as "70.0~99.0".
     */
    private double values;
    /**
     * Raw lower bound for position 17, in tenths. For example, 1050 gives a lower bound of about
     * 105.0.
     */
    private double value1;

    /**
     * Opens the edit dialog for one setting. position selects the row and its allowed range, and
     * key is the string resource used as the title. The dialog prefills the row's current text. On
     * save, the range text shown in the dialog is also what the input is checked against.
     */
    public void showEditDialog(int position, int key) {
        // Clear what the previous dialog left, so a position that matches no branch below edits
        // nothing.
        local_edit_value = "";
        local_edit_textview = null;

        UtilAlertDialog.ShowDialog(this, R.layout.offline_center_edit_part_dialog, false);
        edit_dialog = UtilAlertDialog.dialog;
        // The dialog can only be left through the close button or a successful save.
        edit_dialog.setCancelable(false);
        edit_dialog.setCanceledOnTouchOutside(false);
        et_power = (EditText) edit_dialog.findViewById(R.id.et_value);
        tv_range = (TextView) edit_dialog.findViewById(R.id.tv_range);
        ll_range = (LinearLayout) edit_dialog.findViewById(R.id.ll_range);
        // The range row stays hidden unless the chosen position sets a range.
        ll_range.setVisibility(View.GONE);
        tv_title = (TextView) edit_dialog.findViewById(R.id.tv_dialog_top_center_label);
        tv_title.setText(getString(key));

        // Positions with no branch here (2, 3, 10, 14 and any above 26) leave the input empty, set
        // no range and leave local_edit_textview null.
        if(position == 0){
            et_power.setText(tvDcInputInsulationResistanceSetting.getText().toString());
            local_edit_textview = tvDcInputInsulationResistanceSetting;
        }else if(position == 1){
            et_power.setText(tvStringDetectionSetting.getText().toString());
            local_edit_textview = tvStringDetectionSetting;
            tv_range.setText("5~25");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position ==  4){
            // Device code 61 reads listSecond. Any other code above 60 except 62 reads listThird.
            // Code 62 and codes up to 60 read listFirst.
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    // The loop has no break, so the last entry matching the grid standard wins. If
                    // none matches, tv_range keeps the text it had from the dialog layout.
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        if(bean.getName()==grid_standards_value){
                            // Raw bounds are in tenths of a volt, so 2070 becomes 207.0. The plain
                            // double concatenation may show extra digits, but parseDouble still
                            // reads them.
                            tv_range.setText(bean.getPowerLowerLimitMin()*0.1 + "~" + bean.getPowerLowerLimitMax()*0.1);
                        }
                    }
                }else{
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(bean.getPowerLowerLimitMin()*0.1 + "~" + bean.getPowerLowerLimitMax()*0.1);
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(bean.getPowerLowerLimitMin()*0.1 + "~" + bean.getPowerLowerLimitMax()*0.1);
                    }
                }
            }
            // The range row is shown even when no table entry matched.
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvUnderVoltageLimitSetting.getText().toString());
            local_edit_textview = tvUnderVoltageLimitSetting;
        }else if(position == 5){
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        if(bean.getName()==grid_standards_value){
                            // The bound before "~" is treated as the minimum by the save check,
                            // and the one after it as the maximum.
                            tv_range.setText(bean.getPowerUpperLimitMax()*0.1 + "~" + bean.getPowerUpperLimitMin()*0.1);
                        }
                    }
                }else{
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(bean.getPowerUpperLimitMax()*0.1 + "~" + bean.getPowerUpperLimitMin()*0.1);
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(bean.getPowerUpperLimitMax()*0.1 + "~" + bean.getPowerUpperLimitMin()*0.1);
                    }
                }
            }
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvOverVoltageLimitSetting.getText().toString());
            local_edit_textview = tvOverVoltageLimitSetting;
        }else if(position == 6){
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        if(bean.getName()==grid_standards_value){
                            // Frequency bounds are stored in hundredths and formatted to two
                            // decimals, so 5150 becomes "51.50".
                            tv_range.setText(local_decimalFormat.format(bean.getPvLowerLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvLowerLimitMax()*0.01));
                        }
                    }
                }else {
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(local_decimalFormat.format(bean.getPvLowerLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvLowerLimitMax()*0.01));
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(local_decimalFormat.format(bean.getPvLowerLimitMin()*0.01)+ "~" + local_decimalFormat.format(bean.getPvLowerLimitMax()*0.01));
                    }
                }
            }
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvUnderFreqLimitSetting.getText().toString());
            local_edit_textview = tvUnderFreqLimitSetting;
        }else if(position == 7){
            if(device_type_value > 60 && device_type_value!= 62){
                if(device_type_value == 61){
                    for(int i=0;i<listSecond.size();i++){
                        KSDAdvanceEntity bean = listSecond.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(local_decimalFormat.format(bean.getPvUpperLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvUpperLimitMax()*0.01));
                        }
                    }
                }else{
                    for(int i=0;i<listThird.size();i++){
                        KSDAdvanceEntity bean = listThird.get(i);
                        if(bean.getName()==grid_standards_value){
                            tv_range.setText(local_decimalFormat.format(bean.getPvUpperLimitMin()*0.01) + "~" + local_decimalFormat.format(bean.getPvUpperLimitMax()*0.01));
                        }
                    }
                }
            }else{
                for(int i=0;i<listFirst.size();i++){
                    KSDAdvanceEntity bean = listFirst.get(i);
                    if(bean.getName()==grid_standards_value){
                        tv_range.setText(local_decimalFormat.format(bean.getPvUpperLimitMin()*0.01) + "~" +  local_decimalFormat.format(bean.getPvUpperLimitMax()*0.01));
                    }
                }
            }
            ll_range.setVisibility(View.VISIBLE);
            et_power.setText(tvOverFreqLimitSetting.getText().toString());
            local_edit_textview = tvOverFreqLimitSetting;
        }else if(position == 8){
            et_power.setText(tvStartInitalVoltageSetting.getText().toString());
            // device_type 0 selects the lower start-voltage band. Every other value selects the
            // higher band.
            if(device_type == 0){
                tv_range.setText("250~900");
            }else{
                tv_range.setText("650~1450");
            }
            ll_range.setVisibility(View.VISIBLE);
            local_edit_textview = tvStartInitalVoltageSetting;
        }else if(position == 9){
            et_power.setText(tvSoftStartDelaySetting.getText().toString());
            local_edit_textview = tvSoftStartDelaySetting;
            tv_range.setText("20~300");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 11){
            et_power.setText(tvActivePowerDeratingThresholdSetting.getText().toString());
            local_edit_textview = tvActivePowerDeratingThresholdSetting;
            tv_range.setText("1~100");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 12){
            et_power.setText(tvReactivePowerDeratingSetting.getText().toString());
            local_edit_textview = tvReactivePowerDeratingSetting;
            tv_range.setText("-60~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 13){
            et_power.setText(tvPowerFactorSetting.getText().toString());
            local_edit_textview = tvPowerFactorSetting;
            // This text has no single "~" pair that parses, so position 13 is checked separately
            // on save.
            tv_range.setText("0.800~1.000]/[-1.000~-0.800");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 15){
            et_power.setText(tvOverFreqPowerDeratingThresholdSetting.getText().toString());
            local_edit_textview = tvOverFreqPowerDeratingThresholdSetting;
            // Same device_type split as position 8. It gives a 50 Hz-based band for 0 and a 60
            // Hz-based band otherwise.
            if(device_type == 0){
                tv_range.setText("50.20~55.00");
            }else{
                tv_range.setText("60.20~65.00");
            }
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 16){
            et_power.setText(tvOverFreqPowerGradientDescentSetting.getText().toString());
            local_edit_textview = tvOverFreqPowerGradientDescentSetting;
            tv_range.setText("0~20");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 17){
            et_power.setText(tvQuReactiveOverVoltEndupThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveOverVoltEndupThresholdSetting;
            // The lower bound follows value1, so this range changes with the last loaded data. The
            // upper bound is fixed at 130.0.
            tv_range.setText(value1*0.1+ "~" + "130.0");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 18){
            et_power.setText(tvQuReactiveOverVoltStartThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveOverVoltStartThresholdSetting;
            tv_range.setText("101.1~130.0");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 19){
            et_power.setText(tvQuOverVoltUpperLimitMinusSetting.getText().toString());
            local_edit_textview = tvQuOverVoltUpperLimitMinusSetting;
            tv_range.setText("0~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 20){
            et_power.setText(tvQuReactiveUnderVoltStartThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveUnderVoltStartThresholdSetting;
            tv_range.setText("70~99");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 21){
            et_power.setText(tvQuReactiveUnderVoltEndupThresholdSetting.getText().toString());
            local_edit_textview = tvQuReactiveUnderVoltEndupThresholdSetting;
            // The upper bound follows values and is formatted to one decimal so the split on "~"
            // gets a clean number.
            tv_range.setText("70.0~"+local_decimalFormat2.format(values*0.1));
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 22){
            et_power.setText(tvQuOverVoltUpperLimitPlusSetting.getText().toString());
            local_edit_textview = tvQuOverVoltUpperLimitPlusSetting;
            tv_range.setText("0~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 23){
            et_power.setText(tvQuUpperVoltSetting.getText().toString());
            local_edit_textview = tvQuUpperVoltSetting;
            tv_range.setText("24.00~28.00");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 24){
            et_power.setText(tvQuUpperVoltQ1Setting.getText().toString());
            local_edit_textview = tvQuUpperVoltQ1Setting;
            tv_range.setText("-60~60");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 25){
            et_power.setText(tvQuLowerVoltSetting.getText().toString());
            local_edit_textview = tvQuLowerVoltSetting;
            tv_range.setText("15.00~21.00");
            ll_range.setVisibility(View.VISIBLE);
        }else if(position == 26){
            et_power.setText(tvQuLowerVoltQ2Setting.getText().toString());
            local_edit_textview = tvQuLowerVoltQ2Setting;
            tv_range.setText("-60~60");
            ll_range.setVisibility(View.VISIBLE);
        }

        tv_submit = (TextView) edit_dialog.findViewById(R.id.tv_save);
        // The listener captures position, so each dialog validates against the row it was opened
        // for.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // value must parse as a number. Double.parseDouble throws NumberFormatException
                // for empty or non-numeric text, and that exception is not caught here.
                String value = et_power.getText().toString();
                String range = tv_range.getText().toString();
                // The power factor accepts two bands, 0.8 to 1.0 and -1.0 to -0.8, both inclusive.
                // Values between -0.8 and 0.8 are refused.
                if(position == 13) {
                    if((Double.parseDouble(value)>=0.8&&Double.parseDouble(value)<=1.0)||(Double.parseDouble(value)>=-1.0&&Double.parseDouble(value)<=-0.8)){
                        isSave(value,position);
                    }else{
                        ToastUtils.showToast(App.getInstance(), R.string.out_of_range);
                    }
                }else{
                    // Any range text used here must contain "~". Otherwise param[1] does not exist
                    // and indexing it throws.
                    if(range!=null&&!TextUtils.isEmpty(range)){
                        // A leading minus such as "-60~60" still splits into "-60" and "60",
                        // because only "~" is the separator.
                        String[] param = range.split("~");
                        HexLog.d(range);
                        HexLog.d(param[0]+" ===== "+param[1]);
                        // Both ends are inclusive. For the range "20~300", both 20 and 300 are
                        // accepted and 301 is refused.
                        if((Double.parseDouble(param[0])<=Double.parseDouble(value)) && (Double.parseDouble(param[1])>=Double.parseDouble(value))){
                            isSave(value,position);
                        }else{
                            ToastUtils.showToast(App.getInstance(), R.string.out_of_range);
                        }
                    }else{
                        // With no range text, for example at position 0, the value is saved
                        // without a bounds check.
                        isSave(value,position);
                    }
                }
            }
        });
        tv_close = (TextView) edit_dialog.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_dialog.dismiss();
            }
        });
        // Let the dialog take focus so the soft keyboard can be shown for the input field
        edit_dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard opens together with the dialog, so the prefilled value can be edited at
        // once.
        edit_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
