/*
 * Splash screen that plays a one-shot frame animation while the presenter checks for a saved
 * login, then opens either the login screen or the main screen. onCreate first drops out when the
 * app is relaunched from the launcher on top of an existing task. Otherwise it records the screen
 * size in shared constants, starts the animation, asks the presenter for offline data and
 * schedules verifyLogin 1.8 s later. The presenter answers through noticeResult, which waits
 * another second before navigating. onDestroy stops the animation and detaches its frames.
 */
package com.renbevex.ess.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import butterknife.BindView;

import com.cbl.base.log.HexLog;
import com.gyf.barlibrary.ImmersionBar;
import com.renbevex.ess.R;
import com.renbevex.ess.app.App;
import com.renbevex.ess.constants.GloableConstant;
import com.renbevex.ess.contact.WelcomeContact;
import com.renbevex.ess.entity.LoginResponse;
import com.renbevex.ess.presenter.WelcomePresenter;
import com.renbevex.ess.view.base.RxMvpBaseActivity;

public class WelcomeActivity extends RxMvpBaseActivity<WelcomeContact.WelcomePresenter> implements WelcomeContact.WelcomeView {

    @BindView(R.id.iv_cover)
    ImageView ivCover;

    private String type;

    private static final int num = 123;

    private AnimationDrawable animationDrawable1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // 已有任务在运行时，由桌面图标再次启动则直接结束本页面
        if (!this.isTaskRoot()) {
            // Only a start carrying both the MAIN action and the LAUNCHER category exits early;
            // other intents reaching a non-root instance still run the splash. The action is
            // null-checked because an intent need not carry one.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }

        ImmersionBar.with(this).transparentStatusBar().init();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        HexLog.e("当前设备宽=" + dm.widthPixels);
        HexLog.e("当前设备高=" + dm.heightPixels);

        // Stored globally as raw pixel sizes; they are set on every normal start but not on the
        // early-exit path above.
        GloableConstant.SCREEN_WIDTH = dm.widthPixels;
        GloableConstant.SCREEN_HEIGHT = dm.heightPixels;

        HexLog.e("当前设备60px=" + Px2Dp(WelcomeActivity.this, 60f));

        // A failure while loading the frames is printed and ignored, so the splash still goes on
        // to the login check.
        try {
            startAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mvpPresenter != null) {
            mvpPresenter.getOfflineData();
        }

        // 1800 ms here plus the 1000 ms in noticeResult gives at least 2.8 s before navigation,
        // just over the 13 × 200 ms = 2600 ms the animation lasts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mvpPresenter != null) {
                    mvpPresenter.verifyLogin();
                }
            }
        },1800);
    }
    /**
     * 以帧动画的方式加载
     */
    public void startAnimation() {
        // 通过逐帧动画的方式去播放gif图
        animationDrawable1 = new AnimationDrawable();
        // Frames play in the order they are added below, not the numeric order of the resource
        // names, so ydy_00002 shows before ydy_00000.
        Drawable drawable1 = getResources().getDrawable(R.drawable.ydy_00002);
        Drawable drawable2 = getResources().getDrawable(R.drawable.ydy_00000);
        Drawable drawable3 = getResources().getDrawable(R.drawable.ydy_00004);
        Drawable drawable4 = getResources().getDrawable(R.drawable.ydy_00008);
        Drawable drawable5 = getResources().getDrawable(R.drawable.ydy_00012);
        Drawable drawable6 = getResources().getDrawable(R.drawable.ydy_00016);
        Drawable drawable7 = getResources().getDrawable(R.drawable.ydy_00020);
        Drawable drawable8 = getResources().getDrawable(R.drawable.ydy_00024);
        Drawable drawable9 = getResources().getDrawable(R.drawable.ydy_00028);
        Drawable drawable10 = getResources().getDrawable(R.drawable.ydy_00036);
        Drawable drawable11 = getResources().getDrawable(R.drawable.ydy_00040);
        Drawable drawable12 = getResources().getDrawable(R.drawable.ydy_00044);
        Drawable drawable13 = getResources().getDrawable(R.drawable.ydy_00048);

        // Each frame shows for 200 ms, so the 13 frames run 2.6 s in total.
        animationDrawable1.addFrame(drawable1, 200);
        animationDrawable1.addFrame(drawable2, 200);
        animationDrawable1.addFrame(drawable3, 200);
        animationDrawable1.addFrame(drawable4, 200);
        animationDrawable1.addFrame(drawable5, 200);
        animationDrawable1.addFrame(drawable6, 200);
        animationDrawable1.addFrame(drawable7, 200);
        animationDrawable1.addFrame(drawable8, 200);
        animationDrawable1.addFrame(drawable9, 200);
        animationDrawable1.addFrame(drawable10, 200);
        animationDrawable1.addFrame(drawable11, 200);
        animationDrawable1.addFrame(drawable12, 200);
        animationDrawable1.addFrame(drawable13, 200);

        //非循环播放
        animationDrawable1.setOneShot(true);
        ivCover.setImageDrawable(animationDrawable1);
        // The drawable is set on the view first so it has a callback to redraw through; as a
        // one-shot it stops on its last frame.
        animationDrawable1.start();
    }

    /**
     * 回收动画背景资源
     */
    private void tryRecycleAnimationDrawable(AnimationDrawable bitmapDrawable) {
        // Null when onCreate took the early-exit path, because the animation was never created
        // then.
        if (bitmapDrawable != null) {
            bitmapDrawable.stop();
            for (int i = 0; i < bitmapDrawable.getNumberOfFrames(); i++) {
                Drawable frame = bitmapDrawable.getFrame(i);
                if (frame instanceof BitmapDrawable) {
                    ((BitmapDrawable) frame).getBitmap();
                }
                // Removing the callbacks keeps each frame, and then the animation itself, from
                // holding a reference back to the ImageView after this activity is destroyed.
                frame.setCallback(null);
            }
            bitmapDrawable.setCallback(null);
        }
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // The drawable is stopped and detached before the view's image is cleared, and the field
        // is nulled so it cannot be reused.
        tryRecycleAnimationDrawable(animationDrawable1);
        animationDrawable1 = null;
        ivCover.setImageDrawable(null);
        super.onDestroy();
    }

    /**
     * Converts pixels to density-independent pixels, rounding to nearest. For example, 60 px at
     * density 3.0 gives 60 / 3 + 0.5 = 20.5, truncated to 20, and at density 1.5 it gives 40.5, so
     * 40.
     */
    public int Px2Dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    @Override
    public WelcomeContact.WelcomePresenter createPresenter() {
        // The presenter is handed this activity as its view, which is how it can call back
        // noticeResult.
        return new WelcomePresenter(this);
    }

    @Override
    public void noticeResult(final LoginResponse.DataBean.CustomerBean userEntity) {

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null customer means no saved login is accepted, so the user is sent to log in.
                // Otherwise the customer is kept in App.userInfoEntity before the main screen
                // opens, and both branches leave through toActivityWithFinish.
                if(userEntity == null){
                    toActivityWithFinish(LoginActivity.class, null);
                }else{
                    App.userInfoEntity = userEntity;
                    toActivityWithFinish(NewPartIndexActivity.class,null);
                }
            }
        },1000);
    }

}
