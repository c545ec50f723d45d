/*
 * Builds a form screen for a new charging reservation, with seven weekday circles, an every-day
 * switch, and start and end time rows. Each weekday keeps its selection in a boolean field, and
 * its circle background is swapped between grey and blue shapes in step with that flag. One
 * hours-and-minutes picker dialog is created in onCreate and reused by both time rows. Each row
 * sets choose_time_type before showing the picker, so that one field records which row opened it
 * for the shared callback onDateSet. All listeners are wired in onCreate after setContentView.
 */
package com.renbevex.ess.view.activity.charging_pile;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cbl.base.application.HexApplication;
import com.cbl.base.inter.RxBasePresenter;
import com.cbl.timepicker.TimePickerDialog;
import com.cbl.timepicker.data.Type;
import com.cbl.timepicker.listener.OnDateSetListener;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class AddReserveActivity extends RxMvpBaseActivity implements OnDateSetListener {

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
    @BindView(R.id.et_energy)
    TextView etEnergy;
    @BindView(R.id.tv_sun)
    TextView tvSun;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.tv_tue)
    TextView tvTue;
    @BindView(R.id.tv_wes)
    TextView tvWes;
    @BindView(R.id.tv_thu)
    TextView tvThu;
    @BindView(R.id.tv_fri)
    TextView tvFri;
    @BindView(R.id.tv_sat)
    TextView tvSat;
    @BindView(R.id.iv_everyday_choose)
    ImageView ivEverydayChoose;
    @BindView(R.id.fl_everyday_choose)
    FrameLayout flEverydayChoose;
    @BindView(R.id.ll_everyday_choose)
    LinearLayout llEverydayChoose;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.ll_choose_start_time)
    LinearLayout llChooseStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_choose_end_time)
    LinearLayout llChooseEndTime;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @BindView(R.id.ll_start_time)
    LinearLayout llStartTime;
    @BindView(R.id.ll_end_time)
    LinearLayout llEndTime;
    /**
     * Selection flags for Sunday through Saturday. They start false by Java default, each circle's
     * tap flips its own flag, and the every-day switch forces all of them true.
     */
    private boolean sun_choose;
    private boolean mon_choose;
    private boolean tue_choose;
    private boolean wes_choose;
    private boolean thu_choose;
    private boolean fri_choose;
    private boolean sat_choose;
    /**
     * Tracks only whether the every-day tick is shown. Single-day taps never read or change it, so
     * the tick can stay visible after a day is cleared.
     */
    private boolean is_everyday_choose;
    /**
     * Created once in onCreate and shared by the start and end rows; its callback is this
     * activity.
     */
    private TimePickerDialog timePickerDialog;
    /**
     * Which row last opened the picker: 0 for start time, 1 for end time. The default 0 also holds
     * before any tap.
     */
    private int choose_time_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reserve);
        // Registers ll_top as the title bar for the immersive status bar; it runs after
        // setContentView so a view with that id exists.
        ImmersionBar.with(this).titleBar(R.id.ll_top).init();
        // Builds the picker in hours-and-minutes mode with localized labels and buttons, and
        // setCallBack(this) routes the chosen time to onDateSet. The theme color is resolved
        // through the HexApplication instance rather than through this activity.
        timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.HOURS_MINS)
                .setYearText(this.getResources().getString(R.string.time_year))
                .setMonthText(this.getResources().getString(R.string.time_month))
                .setDayText(this.getResources().getString(R.string.time_day))
                .setHourText(this.getResources().getString(R.string.time_hour))
                .setMinuteText(this.getResources().getString(R.string.time_minute))
                .setCancelStringId(this.getResources().getString(R.string.cancel))
                .setSureStringId(this.getResources().getString(R.string.confirm))
                .setTitleStringId(this.getResources().getString(R.string.time_picker))
                .setCallBack(this)
                .setThemeColor(ContextCompat.getColor(HexApplication.getInstance(), R.color.color_051728))
                .build();
        // The left icon is shown with the close drawable and just finishes the activity, so any
        // choices made on the form are dropped.
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.img_cha);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.img_gou);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvCenter.setText(getString(R.string.new_appointment_label));

        // Each weekday circle uses the same toggle, choosing the background from the flag before
        // the flag flips. A first tap on an unselected day (false) sets the blue shape and leaves
        // the flag true; a second tap restores grey and false.
        tvSun.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                if (sun_choose) {
                    tvSun.setBackgroundResource(R.drawable.grey_circle_bg_shape);
                } else {
                    tvSun.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                }
                sun_choose = !sun_choose;
            }
        });
        tvMon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mon_choose) {
                    tvMon.setBackgroundResource(R.drawable.grey_circle_bg_shape);
                } else {
                    tvMon.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                }
                mon_choose = !mon_choose;
            }
        });
        tvTue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tue_choose) {
                    tvTue.setBackgroundResource(R.drawable.grey_circle_bg_shape);
                } else {
                    tvTue.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                }
                tue_choose = !tue_choose;
            }
        });
        tvWes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wes_choose) {
                    tvWes.setBackgroundResource(R.drawable.grey_circle_bg_shape);
                } else {
                    tvWes.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                }
                wes_choose = !wes_choose;
            }
        });
        tvThu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thu_choose) {
                    tvThu.setBackgroundResource(R.drawable.grey_circle_bg_shape);
                } else {
                    tvThu.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                }
                thu_choose = !thu_choose;
            }
        });
        tvFri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fri_choose) {
                    tvFri.setBackgroundResource(R.drawable.grey_circle_bg_shape);
                } else {
                    tvFri.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                }
                fri_choose = !fri_choose;
            }
        });
        tvSat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sat_choose) {
                    tvSat.setBackgroundResource(R.drawable.grey_circle_bg_shape);
                } else {
                    tvSat.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                }
                sat_choose = !sat_choose;
            }
        });
        // Turning every day on forces all seven flags true and paints every circle blue,
        // overwriting any mix the user had chosen. Turning it off only hides the tick; the seven
        // flags and blue backgrounds stay as they are, so after on-then-off all days remain
        // selected.
        flEverydayChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_everyday_choose) {
                    ivEverydayChoose.setVisibility(View.VISIBLE);
                    sun_choose = true;
                    tvSun.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                    mon_choose = true;
                    tvMon.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                    tue_choose = true;
                    tvTue.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                    wes_choose = true;
                    tvWes.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                    thu_choose = true;
                    tvThu.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                    fri_choose = true;
                    tvFri.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                    sat_choose = true;
                    tvSat.setBackgroundResource(R.drawable.blue_circle_bg_shape);
                } else {
                    ivEverydayChoose.setVisibility(View.INVISIBLE);
                }
                // Flipped after the branch, so the branch tests the state from before this tap.
                is_everyday_choose = !is_everyday_choose;
            }
        });
        // Both the start row container and its text open the picker, so a tap on either reaches
        // the same dialog; the end row below uses the same pairing.
        llStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Set before show, so the value is in place by the time the dialog reports a
                    // time.
                    choose_time_type = 0;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    choose_time_type = 0;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        llEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 1 marks the end row; otherwise these handlers match the start row ones.
                    choose_time_type = 1;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    choose_time_type = 1;
                    timePickerDialog.show(getSupportFragmentManager(), Type.HOURS_MINS.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null, so this screen is built without a presenter.
     */
    @Override
    public RxBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
    }
}
