/*
 * Shows power flow between the PV, battery, grid and load, and links to the settings, detail,
 * alarm and data screens. onResume starts a Timer task that asks the presenter for data at once
 * and then every 60 seconds while is_at is true; the answer arrives in getPowerFlowDataResult.
 * Each successful answer fills the value labels and replaces a second Timer task. Every 1900 ms
 * that task posts to the main thread and replays one moving-dot animation per nonzero flow, its
 * direction set by the power's sign. Dot start points are captured once in onWindowFocusChanged;
 * onPause and onDestroy cancel tasks and animations.
 */
package com.renbevex.ess.view.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cbl.base.log.HexLog;
import com.cbl.base.tools.ToastUtils;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.contact.PowerFlowContact;
import com.renbevex.ess.entity.NewPowerFlowEntity;
import com.renbevex.ess.presenter.PowerFlowPresenter;
import com.renbevex.ess.view.activity.odm_part.ODMSettingCenterActivity;
import com.renbevex.ess.view.activity.single_phrase_online.DataDetailActivity;
import com.renbevex.ess.view.base.RxMvpBaseActivity;
import com.renbevex.ess.widget.HeaderLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the view side of PowerFlowContact. The presenter from createPresenter is reached
 * through mvpPresenter by the polling task and answers through getPowerFlowDataResult.
 */
public class PowerFlowActivity extends RxMvpBaseActivity<PowerFlowContact.PowerFlowPresenter>
        implements PowerFlowContact.PowerFlowView {
    @BindView(R.id.headLayout)
    HeaderLayout headLayout;
    @BindView(R.id.iv_line_pv)
    ImageView ivLinePv;
    @BindView(R.id.fl_gf)
    FrameLayout flGf;
    @BindView(R.id.ll_gf)
    LinearLayout llGf;
    @BindView(R.id.tv_gf_name)
    TextView tvGfName;
    @BindView(R.id.tv_gf_value)
    TextView tvGfValue;
    @BindView(R.id.iv_line_battery)
    ImageView ivLineBattery;
    @BindView(R.id.fl_battery)
    FrameLayout flBattery;
    @BindView(R.id.ll_battery)
    LinearLayout llBattery;
    @BindView(R.id.tv_battery_name)
    TextView tvBatteryName;
    @BindView(R.id.tv_battery_value)
    TextView tvBatteryValue;
    @BindView(R.id.iv_line_grid)
    ImageView ivLineGrid;
    @BindView(R.id.fl_grid)
    FrameLayout flGrid;
    @BindView(R.id.ll_grid)
    LinearLayout llGrid;
    @BindView(R.id.tv_grid_name)
    TextView tvGridName;
    @BindView(R.id.tv_grid_value)
    TextView tvGridValue;
    @BindView(R.id.iv_line_charge)
    ImageView ivLineCharge;
    @BindView(R.id.fl_charge)
    FrameLayout flCharge;
    @BindView(R.id.ll_charge)
    LinearLayout llCharge;
    @BindView(R.id.tv_charge_name)
    TextView tvChargeName;
    @BindView(R.id.tv_charge_value)
    TextView tvChargeValue;
    @BindView(R.id.iv_charge)
    ImageView ivCharge;
    @BindView(R.id.ll_power_flow_choose)
    LinearLayout llPowerFlowChoose;
    @BindView(R.id.ll_power_flow_setting)
    LinearLayout llPowerFlowSetting;
    @BindView(R.id.ll_power_flow_details)
    LinearLayout llPowerFlowDetails;
    @BindView(R.id.iv_gf_test)
    ImageView ivGfTest;
    @BindView(R.id.iv_gf_test_back)
    ImageView ivGfTestBack;
    @BindView(R.id.iv_battery_test)
    ImageView ivBatteryTest;
    @BindView(R.id.iv_battery_test_back)
    ImageView ivBatteryTestBack;
    @BindView(R.id.iv_grid_test)
    ImageView ivGridTest;
    @BindView(R.id.iv_grid_test_back)
    ImageView ivGridTestBack;
    @BindView(R.id.iv_charge_test)
    ImageView ivChargeTest;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.iv_gf)
    ImageView ivGf;
    @BindView(R.id.iv_grid)
    ImageView ivGrid;
    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_device_type_desc)
    TextView tvDeviceTypeDesc;
    @BindView(R.id.tv_device_wifi_status_desc)
    TextView tvDeviceWifiStatusDesc;
    @BindView(R.id.ll_line_one)
    LinearLayout llLineOne;
    @BindView(R.id.ll_line_two)
    LinearLayout llLineTwo;
    @BindView(R.id.tv_bottom_update_time)
    TextView tvBottomUpdateTime;
    @BindView(R.id.tv_bottom_status)
    TextView tvBottomStatus;
    /**
     * Positions and sizes captured once from the laid-out views in onWindowFocusChanged. Each
     * translate method puts its dot back at these points before animating, so every loop starts
     * from the same place.
     */
    private float pv_point_x,//光伏点顺行动画的X轴起始点
            pv_point_y,//光伏点顺行动画的Y轴起始点
            pv_point_back_x, //光伏逆行动画的起始X轴点
            pv_point_back_y, //光伏逆行动画起始Y轴点
            point_image_width, //运行点图片的宽度
            point_image_height, //运行点图片的高度
            battery_point_x, //电池点动画的X点
            battery_point_y, //电池点动画的Y点
            battery_point_back_x, //电池逆行动画的X点
            battery_point_back_y, //电池逆行动画的Y点
            grid_point_x, //电网点动画的X点
            grid_point_y, //电网点动画的Y点
            grid_point_back_x, //电网逆行动画的X点
            grid_point_back_y, //电网逆行动画的Y点
            load_point_x, //负载点动画的X点
            load_point_y, //负载点动画的Y点
            animation_width,//光伏到逆变器动画的X轴距离
            animation_height;// 光伏到逆变器动画的y轴距离
    /**
     * A loop plays a move of 800 ms, a turn of 50 ms and another move of 800 ms one after another,
     * 1650 ms in total.
     */
    private final static int duration_time = 800;//动画移动时长
    private final static int rotate_time = 50;//动画旋转时长
    private final static int gradual_time = 50;//动画逐渐变淡时长50
    /**
     * Period of the animation task: 1900 ms is longer than the 1650 ms loop, so each loop ends
     * with a 250 ms pause before the next one restarts it.
     */
    private final static int animation_time = 1900;//基准动画时长
    /**
     * 60 * 1000 = 60000 ms, so after the immediate first request there is one request per minute.
     */
    private final static int request_time = 60 * 1000 ;//运行状态刷新时间
    /**
     * Passed to every data request and cleared after the first successful answer.
     */
    private boolean is_first_execute=true ; //是否为第一次执行
    /**
     * Guards the position capture so later focus changes, such as returning from another screen,
     * don't overwrite the start points with positions of dots caught mid-animation.
     */
    private boolean is_init=true ; //是否为第一次初始化
    /**
     * Cleared in onPause and set in onResume; both Timer tasks check it before requesting data or
     * animating.
     */
    private boolean is_at=true ; //用户是否停留在当前界面
    private Timer timer; //定时器
    /**
     * task polls the presenter and task2 drives the animation loop. Each is set to null after
     * cancel because a cancelled TimerTask cannot be scheduled again, and the null checks decide
     * whether a new one is built.
     */
    private TimerTask task,task2; //timeTask 定时任务
    /**
     * One set per flow line: 3 for PV, 4 for battery, 5 for grid, 6 for load. Each translate call
     * replaces its set with a new one on every loop tick.
     */
    private AnimatorSet animatorSetGroup3, animatorSetGroup4, animatorSetGroup5, animatorSetGroup6;
    private int num=0;
    private int productType;
    /**
     * Launch extras read in onCreate and forwarded to the screens opened from here; id also goes
     * with every data request.
     */
    private String id,station_status ,station_id,station_name,station_series ,inverterSn,templateId;

    /**
     * Reads the launch extras, inflates the layout, then wires the header buttons and the two
     * entries of the drop-down menu.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null. Missing string keys give null, and templateId and
        // station_status are later compared with equals, so the launcher has to supply them.
        id = getIntent().getExtras().getString("id");
        station_status = getIntent().getExtras().getString("status");
        station_id = getIntent().getExtras().getString("station_id");
        productType = getIntent().getExtras().getInt("productType");
        inverterSn = getIntent().getExtras().getString("inverterSn");
        station_series = getIntent().getExtras().getString("series");
        station_name = getIntent().getExtras().getString("name");
        templateId=getIntent().getExtras().getString("templateId");
		HexLog.e("接收到用来判断设备类型的templateId="+templateId);
		HexLog.e("接收到的inverterSn=" + inverterSn);
        HexLog.e("接收到的station_name=" + station_name);
        HexLog.e("接收到的productType=" + productType);
        HexLog.e("接收到的id=" + id);
        HexLog.e("接收到的状态=" + station_status);
        HexLog.e("接收到的series=" + station_series);
		HexLog.e("接收到的station_id=" + station_id);
        setContentView(R.layout.activity_power_flow);
        headLayout.showTitle(R.string.power_flow_label);
        headLayout.showLeftBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right header button toggles the menu that holds the settings and details entries.
        headLayout.showRightImageButton(R.mipmap.actions_2x, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(llPowerFlowChoose.getVisibility()==View.VISIBLE){
                    llPowerFlowChoose.setVisibility(View.GONE);
                }else{
                    llPowerFlowChoose.setVisibility(View.VISIBLE);
                }
            }
        });
        llPowerFlowSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // templateId "42" opens the single_phrase_online settings screen. Other templates
               // open ODMSettingCenterActivity for productType 1 and SettingCenterActivity (the
               // storage-inverter hub) otherwise, with the same extras.
               if(templateId.equals("42")){
                   Bundle bundle=new Bundle();
                   bundle.putString("station_id",station_id);
                   bundle.putString("device_id",id);
                   bundle.putInt("productType", productType);
                   bundle.putString("inverterSn", inverterSn);
                   toActivity(com.renbevex.ess.view.activity.single_phrase_online.SettingCenterActivity.class,bundle);
               }else
               if(productType==1){
                   Bundle bundle=new Bundle();
                   bundle.putString("station_id",station_id);
                   bundle.putString("device_id",id);
                   bundle.putInt("productType", productType);
                   bundle.putString("inverterSn", inverterSn);
                   toActivity(ODMSettingCenterActivity.class,bundle);
               }
               else{
                   Bundle bundle=new Bundle();
                   bundle.putString("station_id",station_id);
                   bundle.putString("device_id",id);
                   bundle.putInt("productType", productType);
                   bundle.putString("inverterSn", inverterSn);
                   toActivity(SettingCenterActivity.class,bundle);
               }
                // Closes the menu after navigating, so it is hidden when the user comes back.
                llPowerFlowChoose.setVisibility(View.GONE);
            }
        });
		
        llPowerFlowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llPowerFlowChoose.setVisibility(View.GONE);
                // templateId "42" opens DataDetailActivity with only the id. Any other template
                // opens PowerFlowDetailActivity, which also gets series, name and templateId.
                if(templateId.equals("42")){
                    Bundle bundle=new Bundle();
                    bundle.putString("id",id);
                    toActivity(DataDetailActivity.class,bundle);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("id",id);
                    bundle.putString("series",station_series);
                    bundle.putString("name",station_name);
                    bundle.putString("templateId",templateId);
                    toActivity(PowerFlowDetailActivity.class,bundle);
                }
            }
        });
        findViewById(R.id.tv_device_type_desc).setVisibility(View.GONE);
        findViewById(R.id.tv_device_wifi_status_desc).setVisibility(View.GONE);
        // Created here so that the first onResume finds a Timer; startTimeTask also recreates it
        // if it is null.
        timer = new Timer();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        HexLog.e("onWindowFocusChanged执行");
        // The first call comes after layout, so getX, getWidth and getHeight return measured
        // values. Battery start points get fixed offsets of 15 and 45 pixels added to them.
        if(is_init){
            is_init=false;
            // The size of the PV line image is used as the leg length by all four flow animations.
            animation_width = ivLinePv.getWidth();
            animation_height = ivLinePv.getHeight();
            pv_point_x = ivGfTest.getX();
            pv_point_y = ivGfTest.getY();
            pv_point_back_x = ivGfTestBack.getX();
            pv_point_back_y = ivGfTestBack.getY();
            point_image_width = ivGfTest.getWidth();
            point_image_height = ivGfTest.getHeight();
            battery_point_x = ivBatteryTest.getX() + 15;
            battery_point_y = ivBatteryTest.getY();
            battery_point_back_x = ivBatteryTestBack.getX() + 45;
            battery_point_back_y = ivBatteryTestBack.getY();
            grid_point_x = ivGridTest.getX();
            grid_point_y = ivGridTest.getY();
            grid_point_back_x = ivGridTestBack.getX();
            grid_point_back_y = ivGridTestBack.getY();
            load_point_x = ivChargeTest.getX();
            load_point_y = ivChargeTest.getY();
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Moves the load dot down, turns it 270 degrees, then moves it right. Example: with
     * animation_height 120 and a 40-pixel dot, translationY goes to 120 + 40 * 3 / 4 = 150.
     * Callers pass ivChargeTest, which is also the view reset here.
     */
    public void translateLoadAnimation(ImageView view) {
        try {
            // A single-value ofFloat animates from the property's current value, so the dot must
            // be reset first or each loop would continue from where the last one stopped.
            ivChargeTest.setRotation(0);
            // setX and setY write the translation properties, so this puts translationX and
            // translationY back to their values at capture time, and the animators below start
            // from there.
            ivChargeTest.setX(load_point_x);
            ivChargeTest.setY(load_point_y);
            HexLog.e("ivChargeTest.getX="+ivChargeTest.getX());
            HexLog.e("ivChargeTest.gety="+ivChargeTest.getY());
            ivChargeTest.setVisibility(View.VISIBLE);
            animatorSetGroup6 = new AnimatorSet();
            ObjectAnimator animatorTranslationX6 = ObjectAnimator.ofFloat(view, "translationX", animation_width);
            animatorTranslationX6.setDuration(duration_time);
            ObjectAnimator animatorTranslationY6 = ObjectAnimator.ofFloat(view, "translationY", animation_height + point_image_height * 3 / 4);
            animatorTranslationY6.setDuration(duration_time);
            ObjectAnimator translationAnimator6 = ObjectAnimator.ofFloat(view, "rotation", 0F, 270F);
            translationAnimator6.setDuration(rotate_time);
            animatorSetGroup6.playSequentially(animatorTranslationY6,translationAnimator6,animatorTranslationX6);
            animatorSetGroup6.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animatorSetGroup6.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stops requests and the animation loop while the screen is hidden. The nulled tasks let
     * onResume build fresh ones, and the nulled animator sets make the next data result skip
     * cancelling them.
     */
    @Override
    protected void onPause() {
        // A task tick that is already running checks this flag, so it does nothing if it fires
        // after the screen is left.
        is_at=false;
        if(task!=null){
            task.cancel();
            task=null;
        }
        if(task2!=null){
            task2.cancel();
            task2=null;
        }
        if (animatorSetGroup3 != null) {
            animatorSetGroup3.cancel();
            animatorSetGroup3 = null;
        }
        if (animatorSetGroup4 != null) {
            animatorSetGroup4.cancel();
            animatorSetGroup4 = null;
        }
        if (animatorSetGroup5 != null) {
            animatorSetGroup5.cancel();
            animatorSetGroup5 = null;
        }
        if (animatorSetGroup6 != null) {
            animatorSetGroup6.cancel();
            animatorSetGroup6 = null;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        is_at=true;
        // startTimeTask schedules with no delay, so data is fetched immediately each time the
        // screen returns.
        startTimeTask();
        super.onResume();
    }

    /**
     * Direction 0 moves ivGridTest right, then up; direction 1 moves ivGridTestBack down, then
     * left. Callers pass the view that matches the direction, because the reset below targets the
     * fixed field for that direction while the animators target view.
     */
    public void translateGridAnimation(final ImageView view, final int direction) {
        try {
            if(direction==0){
                ivGridTest.setRotation(0);
                ivGridTest.setX(grid_point_x);
                ivGridTest.setY(grid_point_y);
                HexLog.e("ivGridTest.getX="+ivGridTest.getX());
                HexLog.e("ivGridTest.gety="+ivGridTest.getY());
                ivGridTest.setVisibility(View.VISIBLE);
                // Only the dot for the current direction stays visible, so a flow whose sign
                // changes hides the other dot.
                ivGridTestBack.setVisibility(View.INVISIBLE);
            }else{
                ivGridTestBack.setRotation(0);
                ivGridTestBack.setX(grid_point_back_x);
                ivGridTestBack.setY(grid_point_back_y);
                HexLog.e("ivGridTestBack.getX="+ivGridTestBack.getX());
                HexLog.e("ivGridTestBack.gety="+ivGridTestBack.getY());
                ivGridTest.setVisibility(View.INVISIBLE);
                ivGridTestBack.setVisibility(View.VISIBLE);
            }
            // The previous set is replaced without cancelling; it has already ended, because a
            // 1650 ms loop is shorter than the 1900 ms tick.
            animatorSetGroup5 = new AnimatorSet();
            if (direction == 0) {
                // Example with a 200-pixel line and height 120: the dot ends at translationX 203,
                // then turns and moves to translationY -120, which is upward.
                ObjectAnimator animatorTranslationX5 = ObjectAnimator.ofFloat(view, "translationX", animation_width + 3);
                animatorTranslationX5.setDuration(duration_time);

                ObjectAnimator animatorTranslationY5= ObjectAnimator.ofFloat(view, "translationY", -animation_height);
                animatorTranslationY5.setDuration(duration_time);

                ObjectAnimator translationAnimator5 = ObjectAnimator.ofFloat(view, "rotation", 0F, 270F);
                translationAnimator5.setDuration(rotate_time);

                animatorSetGroup5.playSequentially(animatorTranslationX5,translationAnimator5,animatorTranslationY5);
            } else {
                // The reverse legs add part of the dot size. With width 200, height 120 and a
                // 40-pixel dot, translationY goes to 120 + 30 + 3 = 153, then translationX to -200
                // - 13.33 = -213.33.
                ObjectAnimator animatorTranslationX5 = ObjectAnimator.ofFloat(view, "translationX", -animation_width - point_image_width / 3);
                animatorTranslationX5.setDuration(duration_time);

                ObjectAnimator animatorTranslationY5 = ObjectAnimator.ofFloat(view, "translationY", animation_height + point_image_height * 3 / 4 + 3);
                animatorTranslationY5.setDuration(duration_time);

                ObjectAnimator translationAnimator5 = ObjectAnimator.ofFloat(view, "rotation", 0F, -270F);
                translationAnimator5.setDuration(rotate_time);

                animatorSetGroup5.playSequentially(animatorTranslationY5,translationAnimator5,animatorTranslationX5);
            }

            animatorSetGroup5.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animatorSetGroup5.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Direction 0 moves ivBatteryTest left, then down; direction 1 moves ivBatteryTestBack up,
     * then right. As with the grid, callers pass the view that matches the direction, since the
     * reset targets a fixed field.
     */
    public void translateBatteryAnimation(final ImageView view, int direction) {
        try {
            if(direction==0){
                ivBatteryTest.setRotation(0);
                ivBatteryTest.setX(battery_point_x);
                ivBatteryTest.setY(battery_point_y);
                HexLog.e("ivBatteryTest.getX="+ivBatteryTest.getX());
                HexLog.e("ivBatteryTest.gety="+ivBatteryTest.getY());
                ivBatteryTest.setVisibility(View.VISIBLE);
                ivBatteryTestBack.setVisibility(View.INVISIBLE);
            }else{
                ivBatteryTestBack.setRotation(0);
                ivBatteryTestBack.setX(battery_point_back_x);
                ivBatteryTestBack.setY(battery_point_back_y);
                HexLog.e("ivBatteryTestBack.getX="+ivBatteryTestBack.getX());
                HexLog.e("ivBatteryTestBack.gety="+ivBatteryTestBack.getY());
                ivBatteryTest.setVisibility(View.INVISIBLE);
                ivBatteryTestBack.setVisibility(View.VISIBLE);
            }
            animatorSetGroup4 = new AnimatorSet();
            if (direction == 0) {
                // Example with width 200 and a 40-pixel dot: -200 - 13.33 + 45 = -168.33, so the
                // leftward leg is 45 pixels shorter than in the grid's reverse path.
                ObjectAnimator animatorTranslationX4 = ObjectAnimator.ofFloat(view, "translationX", -animation_width - point_image_width / 3 + 45);
                animatorTranslationX4.setDuration(duration_time);

                ObjectAnimator animatorTranslationY4 = ObjectAnimator.ofFloat(view, "translationY", animation_height);
                animatorTranslationY4.setDuration(duration_time);

                ObjectAnimator translationAnimator4 = ObjectAnimator.ofFloat(view, "rotation", 0F, 270F);
                translationAnimator4.setDuration(rotate_time);

                animatorSetGroup4.playSequentially(animatorTranslationX4,translationAnimator4,animatorTranslationY4);
            } else {

                ObjectAnimator animatorTranslationX4 = ObjectAnimator.ofFloat(view, "translationX", animation_width + 15);
                animatorTranslationX4.setDuration(duration_time);

                // Example with height 120 and a 40-pixel dot: -120 + 10 = -110, then the dot turns
                // -270 degrees and moves right by 215.
                ObjectAnimator animatorTranslationY4 = ObjectAnimator.ofFloat(view, "translationY", -animation_height + point_image_height / 4);
                animatorTranslationY4.setDuration(duration_time);

                ObjectAnimator translationAnimator4 = ObjectAnimator.ofFloat(view, "rotation", 0F, -270F);
                translationAnimator4.setDuration(rotate_time);

                animatorSetGroup4.playSequentially(animatorTranslationY4,translationAnimator4,animatorTranslationX4);
            }

            animatorSetGroup4.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animatorSetGroup4.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Direction 0 moves the dot right, turns it 90 degrees and moves it down; direction 1 moves
     * ivGfTestBack up, turns it -90 degrees and moves it left. For direction 0 the reset is
     * applied to view itself, for direction 1 to ivGfTestBack.
     */
    public void translatePvAnimation(final ImageView view, final int direction) {
        try {

            if (direction == 0) {
                view.setRotation(0);
                view.setX(pv_point_x);
                view.setY(pv_point_y);
                ivGfTest.setVisibility(View.VISIBLE);
                ivGfTestBack.setVisibility(View.INVISIBLE);
            } else {
                ivGfTestBack.setRotation(0);
                ivGfTestBack.setX(pv_point_back_x);
                ivGfTestBack.setY(pv_point_back_y);
                ivGfTestBack.setVisibility(View.VISIBLE);
                ivGfTest.setVisibility(View.INVISIBLE);
            }
            HexLog.e("位置复原时ivtest.getX="+view.getX());
            HexLog.e("位置复原时ivtest.gety="+view.getY());

            animatorSetGroup3 = new AnimatorSet();
            if (direction == 0) {
                // animation_width + 3: on a 200-pixel line the dot travels 203 pixels before
                // turning down by animation_height.
                ObjectAnimator animatorTranslationX3 = ObjectAnimator.ofFloat(view, "translationX", animation_width + 3);
                animatorTranslationX3.setDuration(duration_time);

                ObjectAnimator animatorTranslationY3 = ObjectAnimator.ofFloat(view, "translationY", animation_height);
                animatorTranslationY3.setDuration(duration_time);

                ObjectAnimator translationAnimator3 = ObjectAnimator.ofFloat(view, "rotation", 0F, 90F);
                translationAnimator3.setDuration(rotate_time);

                animatorSetGroup3.playSequentially(animatorTranslationX3,translationAnimator3,animatorTranslationY3);
            } else {
                ObjectAnimator animatorTranslationX3 = ObjectAnimator.ofFloat(view, "translationX", -animation_width - point_image_width / 3);
                animatorTranslationX3.setDuration(duration_time);

                // -height + dot / 3 - 3; with height 120 and a 40-pixel dot: -120 + 13.33 - 3 =
                // -109.67.
                ObjectAnimator animatorTranslationY3 = ObjectAnimator.ofFloat(view, "translationY", -animation_height + point_image_height / 3 - 3);
                animatorTranslationY3.setDuration(duration_time);

                ObjectAnimator translationAnimator3 = ObjectAnimator.ofFloat(view, "rotation", 0F, -90F);
                translationAnimator3.setDuration(rotate_time);



               ObjectAnimator objectFade = ObjectAnimator.ofFloat(ivGf, "alpha", 0.5F, 1);
                objectFade.setDuration(gradual_time);

                animatorSetGroup3.playSequentially(animatorTranslationY3,translationAnimator3,animatorTranslationX3);
            }

            animatorSetGroup3.addListener(new Animator.AnimatorListener() {
                @Override
                    public void onAnimationStart(Animator animation) {
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animatorSetGroup3.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the presenter with this activity as its view.
     */
    @Override
    public PowerFlowContact.PowerFlowPresenter createPresenter() {
        return new PowerFlowPresenter(this);
    }

    /**
     * Builds and schedules the polling task only if none exists, so repeated calls don't stack
     * schedules. The task runs on the Timer's background thread and skips the request while is_at
     * is false or mvpPresenter is null.
     */
    public void startTimeTask() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    if (is_at && mvpPresenter != null) {
                        HexLog.e("需要请求接口");
                        mvpPresenter.getPowerFlowData(is_first_execute,id);
                    } else {
                       HexLog.e("不需要请求接口");
                    }
                }
            };
            // Delay 0 and period 60000 ms: the first request goes out at once, then once a minute.
            timer.schedule(task, 0, request_time);
        }
    }

    /**
     * For msg_code "operate.success" it updates status, time and the four value labels, cancels
     * the running dot animations and starts a new animation loop tied to this data. Any other code
     * shows the message from getMessageByResponseCode; a null result or empty code shows a generic
     * failure toast.
     */
    @Override
    public void getPowerFlowDataResult(final NewPowerFlowEntity data) {
        if (data != null && !TextUtils.isEmpty(data.getMsg_code())) {
            if (data.getMsg_code().equals("operate.success")) {//请求成功
				is_first_execute=false;
                HexLog.e("当前update_time="+data.getData().getUpdateTime());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				// getUpdateTime is taken as epoch milliseconds and formatted in the device's
				// default time zone.
				String update_time=sdf.format(new Date(data.getData().getUpdateTime()));
                // The status comes from the launch extra, not from the response, so it is the same
                // on every refresh. Values outside "0" to "5" leave the label text as it was.
                if (station_status.equals("0")) {
                    tvBottomStatus.setText(R.string.status_normal);
                    tvBottomStatus.setTextColor(getResources().getColor(R.color.color_0084d0));
                } else if (station_status.equals("1")) {
                    tvBottomStatus.setText(R.string.status_standby);
                    tvBottomStatus.setTextColor(getResources().getColor(R.color.color_979696));
                } else if (station_status.equals("2")) {
                    tvBottomStatus.setText(R.string.status_fault);
                    tvBottomStatus.setTextColor(getResources().getColor(R.color.color_d70513));
                } else if (station_status.equals("3")) {
                    tvBottomStatus.setText(R.string.status_offline);
                    tvBottomStatus.setTextColor(getResources().getColor(R.color.color_961e8a));
                } else if (station_status.equals("4")) {
                    tvBottomStatus.setText(R.string.status_check);
                    tvBottomStatus.setTextColor(getResources().getColor(R.color.color_979696));
                } else if (station_status.equals("5")) {
                    tvBottomStatus.setText(R.string.status_upgrade);
                    tvBottomStatus.setTextColor(getResources().getColor(R.color.color_979696));
                }
                // Set again on every successful refresh; it opens the alarm list, passing
                // inverterSn under the key "id".
                tvBottomStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",inverterSn);
                        toActivity(AlarmActivity.class,bundle);
                    }
                });
                tvBottomUpdateTime.setText(getString(R.string.bottom_statis_update_time_label) + update_time);
                //设值
                tvGfValue.setText(Math.abs(Float.parseFloat(data.getData().getPvPower()))+data.getData().getPvPowerUnit());
                // Battery power keeps its sign. SOC falls back to 0% when it is empty or the
                // literal text "null"; for example, power "-2", unit "kW" and SOC "80" show
                // "-2kW/80%".
                if (!TextUtils.isEmpty(data.getData().getBatterySOC())&&!data.getData().getBatterySOC().equalsIgnoreCase("null")) {
                    tvBatteryValue.setText(data.getData().getBatteryPower()+data.getData().getBatteryPowerUnit()+"/"+ data.getData().getBatterySOC() + "%");
                } else {
                    tvBatteryValue.setText(data.getData().getBatteryPower()+data.getData().getBatteryPowerUnit()+"/"+ "0%");
                }
                tvGridValue.setText(Math.abs(Float.parseFloat(data.getData().getGridActivePower()))+data.getData().getGridActivePowerUnit());
                tvChargeValue.setText(Math.abs(Float.parseFloat(data.getData().getLoadPower()))+data.getData().getLoadPowerUnit());
                // The dots are hidden before cancelling, so a stopped animation doesn't leave a
                // dot frozen halfway along its line until the next tick.
                if (animatorSetGroup3 != null) {
                    ivGfTest.setVisibility(View.INVISIBLE);
                    ivGfTestBack.setVisibility(View.INVISIBLE);
                    animatorSetGroup3.cancel();
                }
                if (animatorSetGroup4 != null) {
                    ivBatteryTest.setVisibility(View.INVISIBLE);
                    ivBatteryTestBack.setVisibility(View.INVISIBLE);
                    animatorSetGroup4.cancel();
                }

                if (animatorSetGroup5 != null) {
                    ivGridTest.setVisibility(View.INVISIBLE);
                    ivGridTestBack.setVisibility(View.INVISIBLE);
                    animatorSetGroup5.cancel();
                }

                if (animatorSetGroup6 != null) {
                    ivChargeTest.setVisibility(View.INVISIBLE);
                    animatorSetGroup6.cancel();
                }
                // Only one animation loop may run; the loop tied to the older data is cancelled
                // before the new one is built.
                if(task2!=null){
                    task2.cancel();
                    task2=null;
                }
                //做循环动画
                task2=new TimerTask() {
                    @Override
                    public void run() {
						// The TimerTask body runs on the Timer thread, so views and animators are
						// touched only inside the runnable posted to the main looper.
						Handler mHandler = new Handler(getMainLooper());
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                HexLog.e("task2开始执行");

                                if (is_at) {
                                    HexLog.e("用户停留在当前界面 执行定时任务");
                                    // The sign picks the dot: positive plays the forward dot,
                                    // negative the reverse dot, and zero hides both. For example,
                                    // a battery power of "-0.8" plays ivBatteryTestBack with
                                    // direction 1.
                                    if (Float.parseFloat(data.getData().getPvPower()) > 0) {
                                        translatePvAnimation(ivGfTest, 0);
                                    } else if (Float.parseFloat(data.getData().getPvPower()) < 0) {
                                        translatePvAnimation(ivGfTestBack, 1);
                                    } else {
                                        ivGfTest.setVisibility(View.INVISIBLE);
                                        ivGfTestBack.setVisibility(View.INVISIBLE);
                                    }
                                    if (Float.parseFloat(data.getData().getBatteryPower()) > 0) {
                                        translateBatteryAnimation(ivBatteryTest, 0);
                                    } else if (Float.parseFloat(data.getData().getBatteryPower()) < 0) {
                                        translateBatteryAnimation(ivBatteryTestBack, 1);
                                    } else {
                                        ivBatteryTest.setVisibility(View.INVISIBLE);
                                        ivBatteryTestBack.setVisibility(View.INVISIBLE);
                                    }
                                    if (Float.parseFloat(data.getData().getGridActivePower()) > 0) {
                                            translateGridAnimation(ivGridTest, 0);
                                    } else if (Float.parseFloat(data.getData().getGridActivePower()) < 0) {
                                            translateGridAnimation(ivGridTestBack, 1);
                                    } else {
                                        ivGridTest.setVisibility(View.INVISIBLE);
										ivGridTestBack.setVisibility(View.INVISIBLE);
                                    }
                                    // The load has only one path, so any nonzero value, positive
                                    // or negative, plays the same animation.
                                    if (Math.abs(Float.parseFloat(data.getData().getLoadPower())) > 0) {
                                        translateLoadAnimation(ivChargeTest);
                                    } else {
                                        ivChargeTest.setVisibility(View.INVISIBLE);
                                    }
                                }else{
                                    HexLog.e("用户未停留在当前界面 不需要执行定时任务");
                                }
                            }
                        });

                    }
                };
				// Delay 0 and period 1900 ms: the first loop starts right away.
				timer.schedule(task2, 0, animation_time);
            } else {

                ToastUtils.showToast(App.getInstance(), getMessageByResponseCode(data.getMsg_code()));
            }
        } else {//请求失败
            ToastUtils.showToast(App.getInstance(), R.string.failure);
        }
    }

    /**
     * Each flow icon opens DataScanActivity with an action_type code: PV 0, grid 1, load 2 and
     * battery 3. The codes do not follow the order in which the icons are checked here.
     */
    @OnClick({R.id.iv_gf, R.id.iv_battery, R.id.iv_grid, R.id.iv_charge})
    public void clickAction(View view) {
        Bundle bundle = new Bundle();
        if (view.getId() == R.id.iv_gf) {
            bundle.putInt("action_type", 0);
        } else if (view.getId() == R.id.iv_battery) {
            bundle.putInt("action_type", 3);
        } else if (view.getId() ==R.id.iv_grid) {
            bundle.putInt("action_type", 1);
        } else if (view.getId() == R.id.iv_charge) {
            bundle.putInt("action_type", 2);
        }
        bundle.putString("id", id);
        bundle.putString("name", station_name);
        bundle.putString("templateId",templateId);
        toActivity(DataScanActivity.class, bundle);
    }
    /**
     * Unlike onPause, also cancels the Timer, which ends its background thread. startTimeTask
     * would create a new Timer if it were called again.
     */
    @Override
    protected void onDestroy() {
        if (task != null) {
            task.cancel();
            task= null;
        }
        if (task2 != null) {
            task2.cancel();
            task2= null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (animatorSetGroup3 != null) {
            animatorSetGroup3.cancel();
            animatorSetGroup3 = null;
        }
        if (animatorSetGroup4 != null) {
            animatorSetGroup4.cancel();
            animatorSetGroup4 = null;
        }
        if (animatorSetGroup5 != null) {
            animatorSetGroup5.cancel();
            animatorSetGroup5 = null;
        }
        if (animatorSetGroup6 != null) {
            animatorSetGroup6.cancel();
            animatorSetGroup6 = null;
        }
        super.onDestroy();
    }
}
