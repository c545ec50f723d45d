/*
 * Drives the charging pile home screen: onCreate fills the top bar, shows the alarm, point and
 * settings icons, and wires taps on the alarm, settings, reservation and statistics areas to other
 * screens. The start button opens a dialog through showChooseDialog. That method looks up the
 * dialog's views into the private fields and hooks each of the three option rows to
 * changeDialogChooseAction with index 0, 1 or 2. changeDialogChooseAction only restyles those
 * looked-up views, so it depends on showChooseDialog having run first. The @BindView fields are
 * filled from the layout by ChargingPileIndexActivity_ViewBinding and cleared again by its unbind.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.inter.RxBasePresenter;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.ToggleButton;
import com.renbevex.ess.widget.UtilAlertDialog;

/**
 * The screen's logic sits in this activity itself: createPresenter, overridden from
 * RxMvpBaseActivity, returns null.
 */
public class ChargingPileIndexActivity extends RxMvpBaseActivity {

    /**
     * Views of the main layout. ChargingPileIndexActivity_ViewBinding assigns each one and
     * requires its id to exist with the declared type, so renaming an id or changing a view's type
     * in the layout has to match both places.
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right_add)
    ImageView ivRightAdd;
    @BindView(R.id.iv_right_action)
    ImageView ivRightAction;
    @BindView(R.id.iv_right_alarm)
    ImageView ivRightAlarm;
    @BindView(R.id.iv_right_point)
    ImageView ivRightPoint;
    @BindView(R.id.iv_right_setting)
    ImageView ivRightSetting;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_top_bar_value)
    TextView tvTopBarValue;
    @BindView(R.id.iv_charging_pile)
    ImageView ivChargingPile;
    @BindView(R.id.tv_charging_label)
    TextView tvChargingLabel;
    @BindView(R.id.tv_charging_value)
    TextView tvChargingValue;
    @BindView(R.id.iv_gf_value)
    ImageView ivGfValue;
    @BindView(R.id.tv_gf_value)
    TextView tvGfValue;
    @BindView(R.id.ll_gf_value)
    LinearLayout llGfValue;
    @BindView(R.id.tv_charging_type_label)
    TextView tvChargingTypeLabel;
    @BindView(R.id.tv_charging_type_value)
    TextView tvChargingTypeValue;
    @BindView(R.id.ll_charge_type)
    LinearLayout llChargeType;
    @BindView(R.id.tv_already_charge_value)
    TextView tvAlreadyChargeValue;
    @BindView(R.id.tv_already_charge_label)
    TextView tvAlreadyChargeLabel;
    @BindView(R.id.ll_already_charge)
    LinearLayout llAlreadyCharge;
    @BindView(R.id.tv_charge_time)
    TextView tvChargeTime;
    @BindView(R.id.tv_charge_time_label)
    TextView tvChargeTimeLabel;
    @BindView(R.id.ll_charge_time)
    LinearLayout llChargeTime;
    @BindView(R.id.tv_charge_cost_value)
    TextView tvChargeCostValue;
    @BindView(R.id.tv_charge_cost_label)
    TextView tvChargeCostLabel;
    @BindView(R.id.ll_charge_cost)
    LinearLayout llChargeCost;
    @BindView(R.id.ll_charge_center_value)
    LinearLayout llChargeCenterValue;
    /**
     * This field and the dialog's start button share the id tv_start. This one is resolved against
     * the activity's window; the dialog's button is looked up separately into tv_start.
     */
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_time_interval)
    ImageView ivTimeInterval;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_time_unit)
    TextView tvStartTimeUnit;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_time_unit)
    TextView tvEndTimeUnit;
    @BindView(R.id.tv_waiting)
    TextView tvWaiting;
    @BindView(R.id.iv_waiting)
    ImageView ivWaiting;
    @BindView(R.id.ll_waiting)
    LinearLayout llWaiting;
    @BindView(R.id.rl_time_interval)
    RelativeLayout rlTimeInterval;
    @BindView(R.id.tv_start_time_bottom)
    TextView tvStartTimeBottom;
    @BindView(R.id.tv_end_time_bottom)
    TextView tvEndTimeBottom;
    @BindView(R.id.iv_calculate)
    ImageView ivCalculate;
    @BindView(R.id.tv_time_bottom)
    TextView tvTimeBottom;
    @BindView(R.id.ll_time_bottom)
    LinearLayout llTimeBottom;
    @BindView(R.id.tv_electricity_bottom)
    TextView tvElectricityBottom;
    @BindView(R.id.ll_electricity_bottom)
    LinearLayout llElectricityBottom;
    @BindView(R.id.tv_cost_bottom)
    TextView tvCostBottom;
    @BindView(R.id.ll_cost_bottom)
    LinearLayout llCostBottom;
    @BindView(R.id.ll_bottom_data)
    LinearLayout llBottomData;
    @BindView(R.id.rl_calculate)
    RelativeLayout rlCalculate;

    /**
     * The dialog opened by the latest showChooseDialog call, read from UtilAlertDialog's static
     * dialog field right after ShowDialog. It is replaced on every call.
     */
    private AlertDialog dialog;
    /**
     * Views inside the dialog, looked up again on each showChooseDialog call. They stay null until
     * the first call, so changeDialogChooseAction must not run before it.
     */
    private ImageView iv_close;
    private TextView tv_title;
    private ToggleButton tb_charge;
    private TextView tv_remain;
    private LinearLayout ll_full_charge;
    private ImageView iv_full_charge;
    private TextView tv_full_charge;
    private LinearLayout ll_by_energy;
    private ImageView iv_by_energy;
    private TextView tv_by_energy;
    private LinearLayout ll_by_duration;
    private ImageView iv_by_duration;
    private TextView tv_by_duration;
    /**
     * Input field inside the dialog. It is only looked up here; the window flags set at the end of
     * showChooseDialog are what let the soft keyboard reach it.
     */
    private EditText et_energy;
    private TextView tv_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because ImmersionBar looks up R.id.ll_top and the bound
        // views are used right after, and both need the layout inflated.
        setContentView(R.layout.activity_charging_pile_index);
        //沉浸式状态栏 设置头部颜色
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();

        // INVISIBLE rather than GONE hides the back icon but keeps its space in the top bar.
        ivLeft.setVisibility(View.INVISIBLE);
        tvCenter.setText(getString(R.string.home_label));
        // The right-hand group is made visible before its icons. Alarm, point and settings are
        // shown here, while ivRight, tvRight, ivRightAdd and ivRightAction keep whatever
        // visibility the layout gives them.
        llTopRight.setVisibility(View.VISIBLE);
        //告警
        ivRightAlarm.setVisibility(View.VISIBLE);
        // Each navigation listener passes only a target class to toActivity; no data from this
        // screen goes with it.
        ivRightAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(AlarmCenterActivity.class);
            }
        });
        // The point icon is shown beside the alarm icon with no listener of its own.
        ivRightPoint.setVisibility(View.VISIBLE);
        //设置
        ivRightSetting.setVisibility(View.VISIBLE);
        ivRightSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SettingCenterActivity.class);
            }
        });
        //开始充电
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog, and showChooseDialog overwrites the dialog field
                // and every dialog view field.
                showChooseDialog();
            }
        });
        //预约充电
        llWaiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ReserveRecordActivity.class);
            }
        });

        //电量统计
        rlCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(ChargingRecordActivity.class);
            }
        });
    }

    /**
     * Highlights one charge-mode option in the dialog and resets the other two. The chosen row
     * gets its _choose drawable and the color_00A0EA text color; the others get their _default
     * drawable and color_98abc1. For example, index 1 sets iv_by_energy to img_energy_choose and
     * tv_by_energy to color_00A0EA, while full charge and duration go back to default. Any index
     * other than 0, 1 or 2 changes nothing, and the choice is only shown, not kept in a field.
     */
    public void changeDialogChooseAction(int index) {
        if (index == 0) {

            iv_full_charge.setImageResource(R.drawable.img_full_charge_choose);
            tv_full_charge.setTextColor(getResources().getColor(R.color.color_00A0EA));

            iv_by_energy.setImageResource(R.drawable.img_energy_default);
            tv_by_energy.setTextColor(getResources().getColor(R.color.color_98abc1));

            iv_by_duration.setImageResource(R.drawable.img_duration_default);
            tv_by_duration.setTextColor(getResources().getColor(R.color.color_98abc1));

        } else if (index == 1) {

            iv_full_charge.setImageResource(R.drawable.img_full_charge_default);
            tv_full_charge.setTextColor(getResources().getColor(R.color.color_98abc1));

            iv_by_energy.setImageResource(R.drawable.img_energy_choose);
            tv_by_energy.setTextColor(getResources().getColor(R.color.color_00A0EA));

            iv_by_duration.setImageResource(R.drawable.img_duration_default);
            tv_by_duration.setTextColor(getResources().getColor(R.color.color_98abc1));

        } else if (index == 2) {

            iv_full_charge.setImageResource(R.drawable.img_full_charge_default);
            tv_full_charge.setTextColor(getResources().getColor(R.color.color_98abc1));

            iv_by_energy.setImageResource(R.drawable.img_energy_default);
            tv_by_energy.setTextColor(getResources().getColor(R.color.color_98abc1));

            iv_by_duration.setImageResource(R.drawable.img_duration_choose);
            tv_by_duration.setTextColor(getResources().getColor(R.color.color_00A0EA));

        }


    }

    public void showChooseDialog() {
        // ShowDialog has to run before the next line, because the dialog instance is not returned
        // but read from the static UtilAlertDialog.dialog.
        UtilAlertDialog.ShowDialog(this, R.layout.charging_index_bottom_dialog, true);
        dialog = UtilAlertDialog.dialog;
        // Back presses and outside taps are both blocked, so the close icon's listener below is
        // the way out wired here.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //关闭dialog
        iv_close = dialog.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_title = dialog.findViewById(R.id.tv_title);
        tb_charge = dialog.findViewById(R.id.tb_charge);
        tv_remain = dialog.findViewById(R.id.tv_remain);
        //充满为止
        ll_full_charge = dialog.findViewById(R.id.ll_full_charge);
        // Each option row forwards a fixed index to changeDialogChooseAction. The row's icon and
        // label are looked up only a few lines later, which works because a click can only arrive
        // after this method returns.
        ll_full_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialogChooseAction(0);
            }
        });
        iv_full_charge = dialog.findViewById(R.id.iv_full_charge);
        tv_full_charge = dialog.findViewById(R.id.tv_full_charge);
        //按电量
        ll_by_energy = dialog.findViewById(R.id.ll_by_energy);
        ll_by_energy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialogChooseAction(1);
            }
        });
        iv_by_energy = dialog.findViewById(R.id.iv_by_energy);
        tv_by_energy = dialog.findViewById(R.id.tv_by_energy);
        //按时长
        ll_by_duration = dialog.findViewById(R.id.ll_by_duration);
        ll_by_duration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeDialogChooseAction(2);
            }
        });
        iv_by_duration = dialog.findViewById(R.id.iv_by_duration);
        tv_by_duration = dialog.findViewById(R.id.tv_by_duration);
        //输入框 et_energy
        et_energy = dialog.findViewById(R.id.et_energy);

        //开始充电 tv_start
        tv_start = dialog.findViewById(R.id.tv_start);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // AlertDialog can leave FLAG_ALT_FOCUSABLE_IM set when its content has no text editor at
        // creation, which keeps the input method from attaching. Clearing it together with
        // FLAG_NOT_FOCUSABLE lets et_energy take focus.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);//解决不能弹出软键盘的问题
        // Asks for the keyboard to be shown as soon as the dialog window gets focus, so it opens
        // without the user first tapping et_energy.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * No presenter is made for this screen; the method returns null.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }
}
