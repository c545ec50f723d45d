package com.renbevex.ess.view.activity.offline.ksd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.cbl.base.log.HexLog;
import com.cbl.base.view.LoadingDialog;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;
import com.renbevex.ess.widget.ToggleButton;

/**
 * Screen for the offline advanced settings. Each row opens a choice dialog or an edit dialog, each
 * switch asks for confirmation before a change is sent, and on creation a first query is sent to
 * the device after a delay.
 */
public class AdvancedSettingActivity
        extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter>
        implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.rl_grid_standards_setting)
    RelativeLayout rlGridStandardsSetting;
    @BindView(R.id.rl_dc_input_mode_setting)
    RelativeLayout rlDcInputModeSetting;
    @BindView(R.id.rl_string_detection_setting)
    RelativeLayout rlStringDetectionSetting;

    @BindView(R.id.rl_three_phase_grid_mode_setting)
    RelativeLayout rlThreePhaseGridModeSetting;
    @BindView(R.id.rl_under_voltage_limit_setting)
    RelativeLayout rlUnderVoltageLimitSetting;
    @BindView(R.id.rl_over_voltage_limit_setting)
    RelativeLayout rlOverVoltageLimitSetting;
    @BindView(R.id.rl_under_freq_limit_setting)
    RelativeLayout rlUnderFreqLimitSetting;
    @BindView(R.id.rl_over_freq_limit_setting)
    RelativeLayout rlOverFreqLimitSetting;
    @BindView(R.id.rl_active_power_derating_threshold_setting)
    RelativeLayout rlActivePowerDeratingThresholdSetting;
    @BindView(R.id.rl_reactive_power_derating_setting)
    RelativeLayout rlReactivePowerDeratingSetting;
    @BindView(R.id.rl_power_factor_setting)
    RelativeLayout rlPowerFactorSetting;

    @BindView(R.id.rl_over_freq_power_derating_threshold_setting)
    RelativeLayout rlOverFreqPowerDeratingThresholdSetting;
    @BindView(R.id.rl_over_freq_power_gradient_descent_setting)
    RelativeLayout rlOverFreqPowerGradientDescentSetting;
    @BindView(R.id.rl_reactive_power_control_mode_setting)
    RelativeLayout rlReactivePowerControlModeSetting;
    @BindView(R.id.rl_qu_reactive_over_volt_endup_threshold_setting)
    RelativeLayout rlQuReactiveOverVoltEndupThresholdSetting;
    @BindView(R.id.rl_qu_reactive_over_volt_start_threshold_setting)
    RelativeLayout rlQuReactiveOverVoltStartThresholdSetting;
    @BindView(R.id.rl_qu_over_volt_upper_limit_minus_setting)
    RelativeLayout rlQuOverVoltUpperLimitMinusSetting;
    @BindView(R.id.rl_qu_reactive_under_volt_start_threshold_setting)
    RelativeLayout rlQuReactiveUnderVoltStartThresholdSetting;
    @BindView(R.id.rl_qu_reactive_under_volt_endup_threshold_setting)
    RelativeLayout rlQuReactiveUnderVoltEndupThresholdSetting;
    @BindView(R.id.rl_qu_over_volt_upper_limit_plus_setting)
    RelativeLayout rlQuOverVoltUpperLimitPlusSetting;
    @BindView(R.id.rl_qu_upper_volt_setting)
    RelativeLayout rlQuUpperVoltSetting;
    @BindView(R.id.rl_qu_upper_volt_q1_setting)
    RelativeLayout rlQuUpperVoltQ1Setting;
    @BindView(R.id.rl_qu_lower_volt_setting)
    RelativeLayout rlQuLowerVoltSetting;

    @BindView(R.id.rl_qu_lower_volt_q2_setting)
    RelativeLayout rlQuLowerVoltQ2Setting;

    @BindView(R.id.rl_soft_start_delay_setting)
    RelativeLayout rlSoftStartDelaySetting;
    @BindView(R.id.rl_start_inital_voltage_setting)
    RelativeLayout rlStartInitalVoltageSetting;

    @BindView(R.id.tb_hvrt_lvrt_enable_switch)
    ToggleButton tbHvrtLvrtEnableSwitch;

    /**
     * Set to the switch that changed just before its confirmation dialog opens, so it refers to
     * the switch the open prompt is about. Only one switch is tracked, so a second change while a
     * prompt is open replaces it.
     */
    private ToggleButton local_toggle_button;
    @BindView(R.id.tb_curr_inv_detection_switch)
    ToggleButton tbCurrInvDetectionSwitch;

    @BindView(R.id.tb_dci_detection_switch)
    ToggleButton tbDciDetectionSwitch;
    @BindView(R.id.tb_igbt_detection_switch)
    ToggleButton tbIgbtDetectionSwitch;
    @BindView(R.id.tb_harmonic_detection_switch)
    ToggleButton tbHarmonicDetectionSwitch;

    /**
     * One flag per switch, in the same order as the switch listeners below. Each starts false. The
     * first checked-change event for a switch only sets its flag and asks nothing. Every later
     * change opens the confirmation dialog. If a switch is added, it needs its own flag, or its
     * first user change will be ignored silently.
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
     * Action passed to the presenter with each send. It is -1 for the initial query, which is
     * outside the 0 to 11 indexes the switches pass to showSureDialog.
     */
    private int local_action_type;
    private LayoutInflater mInflater;

    //主动上报标识
    private boolean is_at = true;

    /*命令收发标识*/
    private boolean is_continue = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksd_advanced_setting);
        // This must run after setContentView. The bound view fields stay null until it runs, and
        // every listener below uses them.
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        headLayout.showTitle(R.string.offline_advanced_setting_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initBasicListData();
        loadData();

        // Choice dialogs take indexes 0 to 3, one per row. Edit dialogs have their own index
        // series, used only once each, from 1 to 26 with gaps at 2, 3, 10 and 14. A new row needs
        // an index that is not used yet in the series it belongs to.
        rlDcInputModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(0);
            }
        });
        rlThreePhaseGridModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(1);
            }
        });
        rlGridStandardsSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(2);
            }
        });
        rlReactivePowerControlModeSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showReportChooseDialog(3);
            }
        });
        rlStringDetectionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(1, R.string.hx_ksd_scs_sdt_label);
            }
        });
        rlUnderVoltageLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(4, R.string.hx_ksd_pps_uvl_label);
            }
        });
        rlOverVoltageLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(5, R.string.hx_ksd_pps_ovl_label);
            }
        });
        rlUnderFreqLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(6, R.string.hx_ksd_pps_ufl_label);
            }
        });
        rlOverFreqLimitSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(7, R.string.hx_ksd_pps_ofl_label);
            }
        });
        rlStartInitalVoltageSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(8, R.string.hx_ksd_fs_siv_label);
            }
        });
        rlSoftStartDelaySetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(9, R.string.hx_ksd_fs_ssd_label);
            }
        });
        rlActivePowerDeratingThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(11, R.string.hx_ksd_ps_apdt_label);
            }
        });
        rlReactivePowerDeratingSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(12, R.string.hx_ksd_ps_rpd_label);
            }
        });
        rlPowerFactorSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(13, R.string.hx_ksd_ps_pf_label);
            }
        });
        rlOverFreqPowerDeratingThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(15, R.string.hx_ksd_ps_ofpdt_label);
            }
        });
        rlOverFreqPowerGradientDescentSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(16, R.string.hx_ksd_ps_ofpgd_label);
            }
        });
        rlQuReactiveOverVoltEndupThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(17, R.string.hx_ksd_psqc_qrovet_label);
            }
        });
        rlQuReactiveOverVoltStartThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(18, R.string.hx_ksd_psqc_qrovst_label);
            }
        });
        rlQuOverVoltUpperLimitMinusSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(19, R.string.hx_ksd_psqc_qovul_minus_label);
            }
        });
        rlQuReactiveUnderVoltStartThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(20, R.string.hx_ksd_psqc_qruvst_label);
            }
        });
        rlQuReactiveUnderVoltEndupThresholdSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(21, R.string.hx_ksd_psqc_qruvet_label);
            }
        });
        rlQuOverVoltUpperLimitPlusSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(22, R.string.hx_ksd_psqc_qovul_plus_label);
            }
        });
        rlQuUpperVoltSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(23, R.string.hx_ksd_psqc_quv_label);
            }
        });
        rlQuUpperVoltQ1Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(24, R.string.hx_ksd_psqc_quvrq_label);
            }
        });
        rlQuLowerVoltSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(25, R.string.hx_ksd_psqc_qlv_label);
            }
        });
        rlQuLowerVoltQ2Setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEditDialog(26, R.string.hx_ksd_psqc_qlvrq_label);
            }
        });
        // Switch listeners pass indexes 0 to 11, in the same order as flags 1 to 12. A checked
        // switch sends "0" and an unchecked switch sends "1", so the value is the reverse of the
        // checked state.
        tbStringDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbStringDetectionSwitch;
                HexLog.e("当前tbStringDetectionSwitch 选中状态=" + isChecked);
                // If the flag is still false, this is the first event for the switch. It is taken
                // as the initial state, not as a user change, and it only sets the flag.
                if (is_toggle_submit_enable1) {
                    if (isChecked) {
                        showSureDialog(0, "0");
                    } else {
                        showSureDialog(0, "1");
                    }
                } else {
                    is_toggle_submit_enable1 = true;
                }
            }
        });
        tbLeakageCurrentDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbLeakageCurrentDetectionSwitch;
                if (is_toggle_submit_enable2) {
                    if (isChecked) {
                        showSureDialog(1, "0");
                    } else {
                        showSureDialog(1, "1");
                    }
                } else {
                    is_toggle_submit_enable2 = true;
                }
            }
        });
        tbInsulationResistanceDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbInsulationResistanceDetectionSwitch;
                if (is_toggle_submit_enable3) {
                    if (isChecked) {
                        showSureDialog(2, "0");
                    } else {
                        showSureDialog(2, "1");
                    }
                } else {
                    is_toggle_submit_enable3 = true;
                }

            }
        });
        tbRelayDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbRelayDetectionSwitch;
                if (is_toggle_submit_enable4) {
                    if (isChecked) {
                        showSureDialog(3, "0");
                    } else {
                        showSureDialog(3, "1");
                    }
                } else {
                    is_toggle_submit_enable4 = true;
                }

            }
        });
        tbCurrInvDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbCurrInvDetectionSwitch;
                if (is_toggle_submit_enable5) {
                    if (isChecked) {
                        showSureDialog(4, "0");
                    } else {
                        showSureDialog(4, "1");
                    }
                } else {
                    is_toggle_submit_enable5 = true;
                }
            }
        });
        tbDciDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbDciDetectionSwitch;
                if (is_toggle_submit_enable6) {
                    if (isChecked) {
                        showSureDialog(5, "0");
                    } else {
                        showSureDialog(5, "1");
                    }
                } else {
                    is_toggle_submit_enable6 = true;
                }
            }
        });
        tbIslandDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbIslandDetectionSwitch;
                if (is_toggle_submit_enable7) {
                    if (isChecked) {
                        showSureDialog(6, "0");
                    } else {
                        showSureDialog(6, "1");
                    }
                } else {
                    is_toggle_submit_enable7 = true;
                }
            }
        });
        tbOverloadDeratingDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbOverloadDeratingDetectionSwitch;
                if (is_toggle_submit_enable8) {
                    if (isChecked) {
                        showSureDialog(7, "0");
                    } else {
                        showSureDialog(7, "1");
                    }
                } else {
                    is_toggle_submit_enable8 = true;
                }

            }
        });
        tbIgbtDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbIgbtDetectionSwitch;
                if (is_toggle_submit_enable9) {
                    if (isChecked) {
                        showSureDialog(8, "0");
                    } else {
                        showSureDialog(8, "1");
                    }
                } else {
                    is_toggle_submit_enable9 = true;
                }

            }
        });
        tbHarmonicDetectionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbHarmonicDetectionSwitch;
                if (is_toggle_submit_enable10) {
                    if (isChecked) {
                        showSureDialog(9, "0");
                    } else {
                        showSureDialog(9, "1");
                    }
                } else {
                    is_toggle_submit_enable10 = true;
                }

            }
        });
        /* 高低电压穿越使能*/
        tbHvrtLvrtEnableSwitch.setEnabled(false);
        // The switch is disabled just above, so the user cannot toggle it. It still changes when
        // the code sets it, and those changes go through the same flag and confirmation logic,
        // with index 10.
        tbHvrtLvrtEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbHvrtLvrtEnableSwitch;
                if (is_toggle_submit_enable11) {
                    if (isChecked) {
                        showSureDialog(10, "0");
                    } else {
                        showSureDialog(10, "1");
                    }
                } else {
                    is_toggle_submit_enable11 = true;
                }

            }
        });
        /*过频率降额能力使能*/
        tbOverFreqPowerDeratingEnableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                local_toggle_button = tbOverFreqPowerDeratingEnableSwitch;
                if (is_toggle_submit_enable12) {
                    if (isChecked) {
                        showSureDialog(11, "0");
                    } else {
                        showSureDialog(11, "1");
                    }
                } else {
                    is_toggle_submit_enable12 = true;
                }

            }
        });
        // The order here matters. The receiver is set up and the frame buffer is emptied before
        // anything is sent. This way the reply to the delayed query is not mixed with leftover
        // text from earlier frames.
        is_continue = true;
        initBlueToothReceiveUtil();
        // Empties the accumulated frame text in place, so parsing of the first reply starts from
        // an empty buffer.
        data_frame_str.setLength(0);
        // Kept false while the receiver starts up. It is set back to true just before the delayed
        // query is sent.
        is_at = false;
        // The loading dialog is shown before the delay. It covers the 3000 ms wait and the reply
        // that follows.
        LoadingDialog.showSysLoadingDialog(this, this.getResources().getString(R.string.loading), false);
        // Send the initial query once the receiver has been set up
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // When there is no presenter, no query is sent. In that case the flags stay as set
                // above and nothing in this method closes the loading dialog.
                if (mvpPresenter != null) {
                    // Both flags are set before sendData, so they already hold their new values
                    // when the reply arrives.
                    is_continue = false;
                    is_at = true;
                    local_action_type = -1;
                    // Reads from address 0x0bd6 with function 4 and an empty payload. It is tagged
                    // with action -1 so it can be told apart from the switch indexes 0 to 11.
                    mvpPresenter.sendData(local_action_type, 4, 0x0bd6, "");
                }
            }
        }, 3000);
    }
}
