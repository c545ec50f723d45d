package com.renbevex.ess.view.activity.offline.ksd;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.adapter.HexRVBaseAdapter;
import com.cbl.base.adapter.HexRVBaseViewHolder;
import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.cblong.xrecyclerview.XRecyclerView;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.entity.OfflineAdvancedSettingBean;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.UtilAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Offline advanced settings screen. Each editable parameter is identified by its
 * item_class_position, which selects its hint range, its scaling and the register it is written
 * to. Choice parameters are picked from a bottom dialog and written as the chosen list index.
 */
public class AdvancedSettingActivity extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {



    private List<OfflineAdvancedSettingBean> power_setting_data_list = new ArrayList<>();

    /**
     * 用于判断是否继续
     */
    private boolean is_continue = true;

    private String local_edit_value;//设置后的本地值

    private String local_choose_id;//当前选择的id

    private int device_type_value;

    /**
     * Index into data_list of the highlighted entry. It is set when the dialog opens and on each
     * tap, and read by the confirm label.
     */
    private int local_choose_position ;



    private List<DialogChooseItemEntity> data_list = new ArrayList<>();

    private HexRVBaseAdapter<DialogChooseItemEntity> adapter;
    private AlertDialog dialog;

    private TextView tv_dialog_top_left_label;
    private TextView tv_dialog_top_right_label;
    private TextView tv_dialog_top_center_label;
    private ImageView iv_report_choose;
    private XRecyclerView recyclerView;

    private AlertDialog edit_dialog;
    private EditText et_power;

    /**
     * 特殊操作的多个缓存
     */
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
    @BindView(R.id.tv_dc_input_mode_setting)
    TextView tvDcInputModeSetting;
    @BindView(R.id.tv_three_phase_grid_mode_setting)
    TextView tvThreePhaseGridModeSetting;
    @BindView(R.id.tv_grid_standards_setting)
    TextView tvGridStandardsSetting;
    private List<DialogChooseItemEntity> dc_input_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> three_phrase_grid_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> grid_standard_list = new ArrayList<>();
    private List<DialogChooseItemEntity> reactive_control_mode_list = new ArrayList<>();
    private int local_action_type;
    private boolean is_same;
    @BindView(R.id.tv_reactive_power_control_mode_setting)
    TextView tvReactivePowerControlModeSetting;


    /**
     * @param item_class_position 点击项的位置
     * @param temp_new_edit_value 当前新的参数值
     */
    public void updateSpecialParametersAction(int item_class_position, String temp_new_edit_value) {

        // Builds one multi-register write from the values currently shown on screen, with only the
        // edited one replaced, so the other registers in the group are written back unchanged.
        // Empty or non-numeric text in any of these fields makes Float.parseFloat throw.
        String qu_reactive_over_volt_endup_threshold_setting = tvQuReactiveOverVoltEndupThresholdSetting.getText().toString();
        String qu_reactive_over_volt_start_threshold_setting = tvQuReactiveOverVoltStartThresholdSetting.getText().toString();
        String qu_over_volt_upper_limit_minus_setting = tvQuOverVoltUpperLimitMinusSetting.getText().toString();
        String qu_reactive_under_volt_start_threshold_setting = tvQuReactiveUnderVoltStartThresholdSetting.getText().toString();
        String qu_reactive_under_volt_endup_threshold_setting = tvQuReactiveUnderVoltEndupThresholdSetting.getText().toString();
        String qu_over_volt_upper_limit_plus_setting = tvQuOverVoltUpperLimitPlusSetting.getText().toString();

        String qu_upper_volt_setting = tvQuUpperVoltSetting.getText().toString();
        String qu_upper_volt_q1_setting = tvQuUpperVoltQ1Setting.getText().toString();
        String qu_lower_volt_setting = tvQuLowerVoltSetting.getText().toString();
        String qu_lower_volt_q2_setting = tvQuLowerVoltQ2Setting.getText().toString();

        //一起写入的寄存器地址、数值和长度
        List<String> start_addr_list = new ArrayList<>();
        List<String> start_addr_value_list = new ArrayList<>();
        List<String> start_addr_num_list = new ArrayList<>();
        // Positions 17–22 map in order to the six registers 0xCFE–0xD03, and positions 23–26 to
        // the four registers 0xCEB–0xCEE. The address, value and length lists must keep the same
        // length and order.
        if (item_class_position >= 17 && item_class_position < 23) {
            start_addr_list.add("" + 0xCFE);
            start_addr_list.add("" + 0xCFF);
            start_addr_list.add("" + 0xD00);
            start_addr_list.add("" + 0xD01);
            start_addr_list.add("" + 0xD02);
            start_addr_list.add("" + 0xD03);
            if (item_class_position == 17) {
                qu_reactive_over_volt_endup_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 18) {
                qu_reactive_over_volt_start_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 19) {
                qu_over_volt_upper_limit_minus_setting = temp_new_edit_value;
            }
            else if (item_class_position == 20) {
                qu_reactive_under_volt_start_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 21) {
                qu_reactive_under_volt_endup_threshold_setting = temp_new_edit_value;
            }
            else if (item_class_position == 22) {
                qu_over_volt_upper_limit_plus_setting = temp_new_edit_value;
            }

            // Values here are multiplied by 10 and truncated, so "105.5" becomes 1055. The entries
            // for positions 19 and 22 are truncated without scaling.
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_over_volt_endup_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_over_volt_start_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_over_volt_upper_limit_minus_setting)));

            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_under_volt_start_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_reactive_under_volt_endup_threshold_setting) * 10));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_over_volt_upper_limit_plus_setting)));

            // Every address in the group is sent with length 2.
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
        }
        else if (item_class_position >= 23 && item_class_position < 27) {
            start_addr_list.add("" + 0xCEB);
            start_addr_list.add("" + 0xCEC);
            start_addr_list.add("" + 0xCED);
            start_addr_list.add("" + 0xCEE);

            if (item_class_position == 23) {
                qu_upper_volt_setting = temp_new_edit_value;
            }
            else if (item_class_position == 24) {
                qu_upper_volt_q1_setting = temp_new_edit_value;
            }
            else if (item_class_position == 25) {
                qu_lower_volt_setting = temp_new_edit_value;
            }
            else if (item_class_position == 26) {
                qu_lower_volt_q2_setting = temp_new_edit_value;
            }

            // Upper and lower voltage are multiplied by 100, so "26.5" becomes 2650. The Q1 and Q2
            // entries are truncated unscaled.
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_upper_volt_setting) * 100));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_upper_volt_q1_setting)));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_lower_volt_setting) * 100));
            start_addr_value_list.add("" + (int) (Float.parseFloat(qu_lower_volt_q2_setting)));

            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
            start_addr_num_list.add("" + 2);
        }
        if (mvpPresenter != null) {
            is_continue = false;
            is_same = false;
            local_action_type = 0x04;
            mvpPresenter.sendDataMulti(local_action_type, start_addr_list, start_addr_value_list, start_addr_num_list);
        }
    }

    /**
     * 展示对应的弹出框的数据选择
     */
    public void showReportChooseDialog(final int choose_record_type) {
        // data_list is the adapter's backing list, so it is cleared and refilled in place for each
        // dialog type.
        if (data_list != null && data_list.size() > 0) {
            data_list.clear();
        }
        //输入渠道模式
        if (choose_record_type == 0) {
            data_list.addAll(dc_input_mode_list);
            // The current choice is found by matching the shown text, ignoring case. If nothing
            // matches, local_choose_position keeps its earlier value.
            for (int i = 0; i < data_list.size(); i++) {
                if (data_list.get(i).getName().equalsIgnoreCase(tvDcInputModeSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        //三相并网模式
        else if (choose_record_type == 1) {
            data_list.addAll(three_phrase_grid_mode_list);
            for (int i = 0; i < data_list.size(); i++) {
                if (data_list.get(i).getName().equalsIgnoreCase(tvThreePhaseGridModeSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        //并网标准
        else if (choose_record_type == 2) {
            data_list.addAll(grid_standard_list);
            for (int i = 0; i < data_list.size(); i++) {
                if (data_list.get(i).getName().equalsIgnoreCase(tvGridStandardsSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        //无功功率控制模式
        else if (choose_record_type == 3) {
            data_list.addAll(reactive_control_mode_list);
            for (int i = 0; i < data_list.size(); i++) {
                if (data_list.get(i).getName().equalsIgnoreCase(tvReactivePowerControlModeSetting.getText().toString())) {
                    local_choose_position = i;
                    data_list.get(i).setIs_choose(true);
                } else {
                    data_list.get(i).setIs_choose(false);
                }
            }
        }
        adapter = new HexRVBaseAdapter<DialogChooseItemEntity>(AdvancedSettingActivity.this, data_list, R.layout.bottom_choose_report_type_list_item) {

            @Override
            protected void convert(HexRVBaseViewHolder holder, DialogChooseItemEntity dialogChooseItemEntity) {
                holder.setText(R.id.tv_report_type, dialogChooseItemEntity.getName());
                if (dialogChooseItemEntity.isIs_choose()) {
                    holder.getView(R.id.iv_report_choose).setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the tick's space, so the row text does not
                    // shift.
                    holder.getView(R.id.iv_report_choose).setVisibility(View.INVISIBLE);
                }

            }
        };
        adapter.setOnItemClickListener(new HexRVBaseAdapter.onRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // Exactly one item stays marked. The whole list is redrawn because the previous
                // mark may be on any row.
                local_choose_position = position;
                for (int i = 0; i < data_list.size(); i++) {
                    if (i == position) {
                        data_list.get(i).setIs_choose(true);
                    } else {
                        data_list.get(i).setIs_choose(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog is read from UtilAlertDialog's static field, so it must be taken right after
        // ShowDialog and before another dialog is shown through it.
        UtilAlertDialog.ShowDialog(this, R.layout.bottom_choose_report_type_dialog, true);
        dialog = UtilAlertDialog.dialog;
        // Back and outside touches are disabled, so the left label (close) and the right label
        // (write) are the only ways out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_dialog_top_left_label = dialog.findViewById(R.id.tv_dialog_top_left_label);
        tv_dialog_top_left_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消关闭
                dialog.dismiss();
            }
        });
        tv_dialog_top_right_label = dialog.findViewById(R.id.tv_dialog_top_right_label);
        tv_dialog_top_right_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // local_choose_id is only logged. What is written is the index of the chosen
                // entry, so reordering any of the four lists changes the value sent to the device.
                local_choose_id = data_list.get(local_choose_position).getId();
                HexLog.e("当前选择的local_choose_id=" + local_choose_id);
                if (choose_record_type == 0) {
                    tvDcInputModeSetting.setText(data_list.get(local_choose_position).getName());
                }
                //三相并网模式
                else if (choose_record_type == 1) {
                    tvThreePhaseGridModeSetting.setText(data_list.get(local_choose_position).getName());
                }
                //并网标准
                else if (choose_record_type == 2) {
                    tvGridStandardsSetting.setText(data_list.get(local_choose_position).getName());
                }
                //无功功率控制模式
                else if (choose_record_type == 3) {
                    tvReactivePowerControlModeSetting.setText(data_list.get(local_choose_position).getName());
                }
                // The four choice parameters map to 0xFAC, 0xFBC, 0xFAD and 0xFA6. start_addr
                // stays -1 for any other type.
                int start_addr = -1;
                //输入渠道模式
                if (choose_record_type == 0) {
                    start_addr = 0xFAC;
                }
                //三相并网模式
                else if (choose_record_type == 1) {
                    start_addr = 0xFBC;
                }
                //并网标准
                else if (choose_record_type == 2) {
                    start_addr = 0xFAD;
                }
                //无功功率控制模式
                else if (choose_record_type == 3) {
                    start_addr = 0xFA6;
                }
                HexLog.e("当前起始地址start_addr=" + start_addr);
                if (mvpPresenter != null) {
                    is_continue = false;
                    is_same = false;
                    local_action_type = 0x04;
                    mvpPresenter.sendData(local_action_type, -1, start_addr, "" + local_choose_position);
                }
                dialog.dismiss();
            }
        });
        tv_dialog_top_center_label = dialog.findViewById(R.id.tv_dialog_top_center_label);
        iv_report_choose = dialog.findViewById(R.id.iv_report_choose);
        recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(AdvancedSettingActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDragRate(1.0f);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        setDialogHeight(data_list, dialog);

        // Clearing these flags lets the dialog window take focus and show the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    }

    /**
     * Lists of more than five items take half the screen height, for example 960 px on a 1920 px
     * display, so the list scrolls. Five or fewer items wrap their content.
     */
    private void setDialogHeight(List list, AlertDialog dialog) {
        Display display = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        if (list.size() > 5) {
            p.height = (int) (display.getHeight() * 0.5);   //高度设置为屏幕的0.5
        }
        if (list.size() <= 5) {
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * 校验输入值,按参数类型换算后写入设备
     * decimalFormat  表示保留的小数点
     */
    private void isSave(String input_value, int item_class_position) {
        try {
            // min_value and max_value are only used to build the hint shown for empty input. A
            // non-empty value is converted and written without being compared to them.
            float min_value = -60;
            float max_value = 60;
            DecimalFormat decimalFormat = new DecimalFormat("0.000");
            if (item_class_position == 1) {
                min_value = 5;
                max_value = 25;
            } else if (item_class_position == 1 ) {
                min_value = power_setting_data_list.get(item_class_position).getMin_value();
                max_value = power_setting_data_list.get(item_class_position).getMax_value();
            }
            else if (item_class_position == 8) {
                // Position 8's range depends on device type. Types 0x43 and above allow 650–1450;
                // lower types allow 250–900.
                if (device_type_value >= 0x43) {
                    min_value = 650;
                    max_value = 1450;
                } else {
                    min_value = 250;
                    max_value = 900;
                }
            }
            else if (item_class_position == 9) {
                min_value = 20;
                max_value = 300;
            }
            else if (item_class_position == 10) {
                min_value = 0;
                max_value = 2000;
            }
            else if (item_class_position == 11) {
                min_value = 1;
                max_value = 100;
            }
            else if (item_class_position == 23) {
                min_value = 24;
                max_value = 28;
            }
            else if (item_class_position == 25) {
                min_value = 15;
                max_value = 21;
            }
            //12、24、26保持默认范围,其余范围为0
            else if (item_class_position != 12 && item_class_position != 24 && item_class_position != 26) {
                min_value = 0;
                max_value = 0;
            }
            // Three decimals are always shown, so position 1 gives the hint "[5.000-25.000]".
            String str_min_valuef = decimalFormat.format(min_value);
            String str_max_valuef = decimalFormat.format(max_value);
            HexLog.e("当前min_value=" + min_value);
            HexLog.e("当前max_value=" + max_value);

            //输入为空时提示取值范围
            if (TextUtils.isEmpty(input_value)) {

                ToastUtils.showToast(App.getInstance(), getResources().getString(R.string.offline_value_limit_label_one) + "[" + str_min_valuef + "-" + str_max_valuef
                        + "]");

            } else {
                // A decimal comma is accepted by turning it into a point, so "1,5" parses as 1.5.
                // Anything still non-numeric makes Float.parseFloat throw into the catch below, so
                // the edit dialog stays open and nothing is written.
                String local_parse = input_value.replaceAll(",", "\\.");
                //不在下列参数中的按整数四舍五入,其余按参数类型换算
                if (!(item_class_position == 3 ||
                                item_class_position == 4 ||
                                item_class_position == 5 ||
                                item_class_position == 6 ||
                                item_class_position == 7 ||
                                item_class_position == 8 ||
                                item_class_position == 15 ||
                                item_class_position == 17 ||
                                item_class_position == 18 ||
                                item_class_position == 20 ||
                                item_class_position == 21 ||
                                item_class_position == 23 ||
                                item_class_position == 25 ||
                                item_class_position == 13)) {
                    // Positions outside this list are rounded to a whole number, with halves
                    // rounding up: "2.5" gives 3 and "-2.5" gives -2. This includes 19, 22, 24 and
                    // 26, which updateSpecialParametersAction then writes without scaling.
                    local_edit_value = "" + Math.round(Float.parseFloat(local_parse));
                } else if (item_class_position == 13) {
                    float local_float = Float.parseFloat(local_parse);
                    if (local_float < 0.0f) {
                        float calc_value = local_float * 1000;
                        int temp_max = Math.round(calc_value);
                        if (calc_value < 1000.0f) {
                            local_edit_value = "00" + Math.abs(temp_max);
                        } else {
                            local_edit_value = "0" + Math.abs(temp_max);
                        }

                    } else if (local_float > 0.0f) {
                        float calc_value = Math.abs(local_float) * 1000;
                        int temp_max = Math.round(calc_value);
                        if (calc_value < 1000.0f) {
                            local_edit_value = "10" + temp_max;
                        } else {
                            local_edit_value = "0" + temp_max;
                        }

                    }
                }
                else if (item_class_position == 3) {
                    // Positions 3, 4, 5 and 8 are multiplied by 10, and 6, 7 and 15 by 100. The
                    // cast then truncates toward zero: "1.5" gives 15 and "-1.25" gives -12.
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 10);
                }
                else if (item_class_position >= 4 && item_class_position <= 5) {
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 10);
                }
                else if (item_class_position >= 6 && item_class_position <= 7) {
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 100);
                } else if (item_class_position == 8) {
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 10);
                } else if (item_class_position == 13) {
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 100);
                } else if (item_class_position == 15) {
                    float local_float = Float.parseFloat(local_parse);
                    local_edit_value = "" + (int) (local_float * 100);
                } else {
                    // Positions 17, 18, 20, 21, 23 and 25 land here unscaled, with only the
                    // decimal comma replaced. updateSpecialParametersAction applies their ×10 or
                    // ×100 scaling, so scaling them here as well would apply it twice.
                    local_edit_value = local_parse;
                }
                HexLog.e("当前local_edit_value=" + local_edit_value);
                // The edit box shows the converted register value, not the text the user typed.
                et_power.setText(local_edit_value);
                //隐藏编辑框
                edit_dialog.dismiss();
                // start_addr stays -1 for any position not listed below and outside 17–26, and
                // that -1 is still passed to sendData.
                int start_addr = -1;
                if (item_class_position == 1) {
                    start_addr = 0xFBE;
                } else if (item_class_position == 2) {
                    start_addr = 0xFB4;
                } else if (item_class_position == 3) {
                    start_addr = 0xFB5;
                } else if (item_class_position == 4) {
                    start_addr = 0xFB0;
                } else if (item_class_position == 5) {
                    start_addr = 0xFB1;
                } else if (item_class_position == 6) {
                    start_addr = 0xFB2;
                } else if (item_class_position == 7) {
                    start_addr = 0xFB3;
                } else if (item_class_position == 8) {
                    start_addr = 0xFAE;
                } else if (item_class_position == 9) {
                    start_addr = 0xFAF;
                } else if (item_class_position == 10) {
                    start_addr = 0xC4A;
                } else if (item_class_position == 11) {
                    start_addr = 0xFA4;
                } else if (item_class_position == 12) {
                    start_addr = 0xFA5;
                } else if (item_class_position == 13) {
                    start_addr = 0xFA3;
                } else if (item_class_position == 14) {
                    start_addr = 0xFC6;
                } else if (item_class_position == 15) {
                    start_addr = 0xFA8;
                } else if (item_class_position == 16) {
                    start_addr = 0xFA9;
                }
                //多寄存器参数一起写入
                else if (item_class_position >= 17 && item_class_position < 27) {
                    // Positions 17–26 share registers with their neighbours, so the whole group is
                    // rewritten. The return skips the single-register write below.
                    updateSpecialParametersAction(item_class_position, local_edit_value);
                    return;
                }
                HexLog.e("修改数据时local_start_address=" + start_addr);
                if (mvpPresenter != null) {
                    // Flags are reset and action type 0x04 is set before every write, the same as
                    // in the other two write paths in this class.
                    is_continue = false;
                    local_action_type = 0x04;
                    is_same = false;
                    HexLog.e("当前local_edit_value=" + local_edit_value);
                    mvpPresenter.sendData(local_action_type, -1, start_addr, local_edit_value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
