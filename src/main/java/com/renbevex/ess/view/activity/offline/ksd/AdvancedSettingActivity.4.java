package com.renbevex.ess.view.activity.offline.ksd;

import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;
import com.renbevex.ess.contact.KsdOfflineAdvancedSettingContact;
import com.renbevex.ess.entity.DialogChooseItemEntity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线 - 高级设置
 */
public class AdvancedSettingActivity extends RxMvpBaseActivity<KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingPresenter> implements KsdOfflineAdvancedSettingContact.OfflineAdvancedSettingView {

    /**
     * 系统电网相关可选项集合
     */
    private List<DialogChooseItemEntity> dc_input_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> three_phrase_grid_mode_list = new ArrayList<>();
    private List<DialogChooseItemEntity> grid_standard_list = new ArrayList<>();
    private List<DialogChooseItemEntity> reactive_control_mode_list = new ArrayList<>();
    /**
     * 3125反馈参数转换成的二进制字符串
     */
    private String binary_3125;
    /**
     * 标志位，标记当前操作类型，发送数据时传给presenter
     */
    private int local_action_type;

    /**
     * 标记当前页面是否显示
     */
    private boolean is_at = true;

    @Override
    protected void onPause() {
        // Cleared before the superclass call so the page counts as hidden from the moment pausing
        // starts.
        is_at = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Set before the superclass call so the page counts as shown once resuming starts.
        is_at = true;
        super.onResume();
    }

    /**
     * 根据点击的位置和选中的值，把对应的参数发送到设备
     *
     * @param position 当前点击的位置，从0开始
     * @param value    点击某个选项，如0/1
     */
    public void toggleUpdateAction(int position, String value) {
        // Stays -1 unless a branch below picks an address: positions above 11 send nothing, and
        // for positions 0-9 only "0" or "1" picks one.
        int start_addr = -1;
        // For positions 0-9 the chosen value picks the register ("0" gives 4031, "1" gives 4032),
        // and the bit index goes out as the payload.
        if (position < 10) {
            if (value.equalsIgnoreCase("0")) {
                start_addr = 4031;
            } else if (value.equalsIgnoreCase("1")) {
                start_addr = 4032;
            }
        } else if (position == 10) {
            start_addr = 3145;
        } else if (position == 11) {
            start_addr = 4007;
        }

        HexLog.e("当前start_addr=" + start_addr);

        HexLog.e("当前binary_3125=" + binary_3125);

        // binary_3125 must be set and hold at most 16 characters. A null string throws here, and a
        // longer one overruns temp.
        String[] temp = new String[16];
        // Splits the string into one character per slot, so temp[i] is the i-th character counted
        // from the left.
        for (int i = 0; i < binary_3125.length(); i++) {
            temp[i] = binary_3125.substring(i, i + 1);
        }

        // Maps the clicked row to its bit position in the 3125 string. Rows 1-6 keep their own
        // index, row 0 maps to 7, and rows 7-9 shift up by one to 8-10, so index 0 is never
        // touched.
        int true_value = -1;
        //0-9是需要把3125反馈的参数的值的对应的某一位赋值的
        if (position == 0) {
            true_value = 7;
            temp[7] = value;
        } else if (position == 1) {
            true_value = 1;
            temp[1] = value;
        } else if (position == 2) {
            true_value = 2;
            temp[2] = value;
        } else if (position == 3) {
            true_value = 3;
            temp[3] = value;
        } else if (position == 4) {
            true_value = 4;
            temp[4] = value;
        } else if (position == 5) {
            true_value = 5;
            temp[5] = value;
        } else if (position == 6) {
            true_value = 6;
            temp[6] = value;
        } else if (position == 7) {
            // Example: position 7 with value "1" sends payload "8" to address 4032.
            true_value = 8;
            temp[8] = value;
        } else if (position == 8) {
            true_value = 9;
            temp[9] = value;
        } else if (position == 9) {
            true_value = 10;
            temp[10] = value;
        }
        HexLog.e("当前position=" + position);
        HexLog.e("当前true_value=" + true_value);
        HexLog.e("当前value=" + value);
        //把值设定到设备
        if (position < 10) {
            // Positions 0-9 send the bit index, not the clicked value, since the value was already
            // used to pick the address.
            mvpPresenter.sendData(local_action_type, -1, start_addr, "" + true_value);
        } else if (position == 10) {
            // Positions 10 and 11 send the chosen option id unchanged to 3145 and 4007.
            mvpPresenter.sendData(local_action_type, -1, start_addr, "" + value);
        } else if (position == 11) {
            mvpPresenter.sendData(local_action_type, -1, start_addr, "" + value);
        }
    }

    /**
     * 系统电网相关字典数据
     */
    private void initBasicListData() {
        // Ids run from "0" upward in the order items are added, so an id also matches its index in
        // the list. In each list only the first entry starts chosen.
        DialogChooseItemEntity entity1 = new DialogChooseItemEntity();
        entity1.setId("0");
        entity1.setName(getResources().getString(R.string.hx_ksd_independent_label));
        entity1.setIs_choose(true);
        DialogChooseItemEntity entity2 = new DialogChooseItemEntity();
        entity2.setId("1");
        entity2.setName(getResources().getString(R.string.hx_ksd_inparallel_label));
        entity2.setIs_choose(false);
        DialogChooseItemEntity entity3 = new DialogChooseItemEntity();
        entity3.setId("2");
        entity3.setName(getResources().getString(R.string.hx_ksd_mixing_label));
        entity3.setIs_choose(false);
        dc_input_mode_list.add(entity1);
        dc_input_mode_list.add(entity2);
        dc_input_mode_list.add(entity3);

        DialogChooseItemEntity entity4 = new DialogChooseItemEntity();
        entity4.setId("0");
        entity4.setName(getResources().getString(R.string.hx_ksd_three_phrase_mode_one_label));
        entity4.setIs_choose(true);
        DialogChooseItemEntity entity5 = new DialogChooseItemEntity();
        entity5.setId("1");
        entity5.setName(getResources().getString(R.string.hx_ksd_three_phrase_mode_two_label));
        entity5.setIs_choose(false);
        three_phrase_grid_mode_list.add(entity4);
        three_phrase_grid_mode_list.add(entity5);


        // This is the grid standard list. It has ids "0" to "15", and the last entry is the 60Hz
        // option.
        DialogChooseItemEntity entity7 = new DialogChooseItemEntity();
        entity7.setId("0");
        entity7.setName(getResources().getString(R.string.hx_ksd_china_label));
        entity7.setIs_choose(true);
        DialogChooseItemEntity entity8 = new DialogChooseItemEntity();
        entity8.setId("1");
        entity8.setName(getResources().getString(R.string.hx_ksd_germany_label));
        entity8.setIs_choose(false);
        DialogChooseItemEntity entity9 = new DialogChooseItemEntity();
        entity9.setId("2");
        entity9.setName(getResources().getString(R.string.hx_ksd_aus_label));
        entity9.setIs_choose(false);
        DialogChooseItemEntity entity10 = new DialogChooseItemEntity();
        entity10.setId("3");
        entity10.setName(getResources().getString(R.string.hx_ksd_italy_label));
        entity10.setIs_choose(false);
        DialogChooseItemEntity entity11 = new DialogChooseItemEntity();
        entity11.setId("4");
        entity11.setName(getResources().getString(R.string.hx_ksd_spain_label));
        entity11.setIs_choose(false);
        DialogChooseItemEntity entity12 = new DialogChooseItemEntity();
        entity12.setId("5");
        entity12.setName(getResources().getString(R.string.hx_ksd_uk_label));
        entity12.setIs_choose(false);
        DialogChooseItemEntity entity13 = new DialogChooseItemEntity();
        entity13.setId("6");
        entity13.setName(getResources().getString(R.string.hx_ksd_hungary_label));
        entity13.setIs_choose(false);
        DialogChooseItemEntity entity14 = new DialogChooseItemEntity();
        entity14.setId("7");
        entity14.setName(getResources().getString(R.string.hx_ksd_belgium_label));
        entity14.setIs_choose(false);
        DialogChooseItemEntity entity15 = new DialogChooseItemEntity();
        entity15.setId("8");
        entity15.setName(getResources().getString(R.string.hx_ksd_western_aus_label));
        entity15.setIs_choose(false);
        DialogChooseItemEntity entity16 = new DialogChooseItemEntity();
        entity16.setId("9");
        entity16.setName(getResources().getString(R.string.hx_ksd_greece_label));
        entity16.setIs_choose(false);
        DialogChooseItemEntity entity17 = new DialogChooseItemEntity();
        entity17.setId("10");
        entity17.setName(getResources().getString(R.string.hx_ksd_france_label));
        entity17.setIs_choose(false);
        DialogChooseItemEntity entity18 = new DialogChooseItemEntity();
        entity18.setId("11");
        entity18.setName(getResources().getString(R.string.hx_ksd_bangkok_label));
        entity18.setIs_choose(false);
        DialogChooseItemEntity entity19 = new DialogChooseItemEntity();
        entity19.setId("12");
        entity19.setName(getResources().getString(R.string.hx_ksd_yhailand_label));
        entity19.setIs_choose(false);
        DialogChooseItemEntity entity20 = new DialogChooseItemEntity();
        entity20.setId("13");
        entity20.setName(getResources().getString(R.string.hx_ksd_sites_label));
        entity20.setIs_choose(false);
        DialogChooseItemEntity entity21 = new DialogChooseItemEntity();
        entity21.setId("14");
        entity21.setName(getResources().getString(R.string.hx_ksd_factory_label));
        entity21.setIs_choose(false);
        DialogChooseItemEntity entity22 = new DialogChooseItemEntity();
        entity22.setId("15");
        entity22.setName(getResources().getString(R.string.hx_ksd_60hz_label));
        entity22.setIs_choose(false);
        // Add order must follow id order, or a list index would no longer match the id sent for
        // it.
        grid_standard_list.add(entity7);
        grid_standard_list.add(entity8);
        grid_standard_list.add(entity9);
        grid_standard_list.add(entity10);
        grid_standard_list.add(entity11);
        grid_standard_list.add(entity12);
        grid_standard_list.add(entity13);
        grid_standard_list.add(entity14);
        grid_standard_list.add(entity15);
        grid_standard_list.add(entity16);
        grid_standard_list.add(entity17);
        grid_standard_list.add(entity18);
        grid_standard_list.add(entity19);
        grid_standard_list.add(entity20);
        grid_standard_list.add(entity21);
        grid_standard_list.add(entity22);


        // Reactive control modes use ids "0" to "2": power factor, reactive power, then the QU
        // curve.
        DialogChooseItemEntity entity23 = new DialogChooseItemEntity();
        entity23.setId("0");
        entity23.setName(getResources().getString(R.string.hx_ksd_power_factor_label));
        entity23.setIs_choose(true);
        DialogChooseItemEntity entity24 = new DialogChooseItemEntity();
        entity24.setId("1");
        entity24.setName(getResources().getString(R.string.hx_ksd_reactive_power_control_label));
        entity24.setIs_choose(false);
        DialogChooseItemEntity entity25 = new DialogChooseItemEntity();
        entity25.setId("2");
        entity25.setName(getResources().getString(R.string.hx_ksd_qu_curve_control_label));
        entity25.setIs_choose(false);
        reactive_control_mode_list.add(entity23);
        reactive_control_mode_list.add(entity24);
        reactive_control_mode_list.add(entity25);
    }
}
