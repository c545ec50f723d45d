/*
 * Demonstrates property animations on one image. onCreate locks the screen to portrait on every
 * API level except 26, binds the image view, then runs the translation demo. The other public
 * methods each build an animator or animator set on the same image. They cover a fade, a
 * translate-then-rotate sequence, a combined translation with 3D rotation, and a curved path
 * computed by a custom evaluator.
 */
package com.renbevex.ess.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.pm.ActivityInfo;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cbl.base.log.HexLog;
import com.renbevex.ess.R;

public class TestAnimatorActivity extends AppCompatActivity {
    @BindView(R.id.iv_test)
    ImageView ivTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_animator);

        // The empty branch leaves orientation unlocked on API 26 only; the override below also
        // drops the request at that level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        } else {
            //禁止横竖屏切换
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Binding must follow setContentView, since the lookup searches the inflated layout, and
        // precede translateAnimation, which reads ivTest.
        ButterKnife.bind(this);

        translateAnimation();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Orientation requests are logged and dropped on API 26 and passed through unchanged on
        // every other level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            HexLog.e("RxMvpBaseActivity", "avoid calling setRequestedOrientation when Oreo.");
        } else {
            super.setRequestedOrientation(requestedOrientation);

        }
    }

    public void lineAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        //value的变化范围是 0 - 1f
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivTest, "alpha", 0, 1f);
        //设置动画的整个时间段
        animator.setDuration(500);
        //动画重复的次数 RESTART 从头开始 REVERSE 反向
        animator.setRepeatCount(3);
    }

    /**
     * 透明度变化
     */
    public void AlphaAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivTest, "alpha", 0, 1f);
        //设置动画的整个时间段
        animator.setDuration(500);
        //动画重复的次数 RESTART 从头开始 REVERSE 反向
        animator.setRepeatCount(3);
        // With three repeats the fade runs four times, 4 × 500 = 2000 ms. Since no repeat mode is
        // set, the default restart makes the image jump back to transparent at the start of each
        // run.
        animator.start();
    }

    /**
     * 平移动画
     */
    public void translateAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Translation values are in pixels, so the image moves 95 px right and later 120 px down
        // regardless of screen density.
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivTest, "translationX", 0, 95);
        animator.setDuration(500);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivTest, "translationY", 0, 120);
        animator1.setDuration(500);
        //旋转 0 - 90
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivTest, "rotation", 0, 90);
        animator2.setDuration(50);

        //加入到组合动画中播放，旋转和纵向平移都在横向平移之后
        animatorSet.play(animator).before(animator2).before(animator1);
        // Timed out, the sideways move runs from 0 to 500 ms, the rotation from 500 to 550 ms and
        // the downward move from 500 to 1000 ms, so the whole sequence lasts one second.
        animatorSet.start();
    }

    /**
     * 属性动画 平移和 旋转
     */
    public void rotateAndTranslate() {
        AnimatorSet animatorSet = new AnimatorSet();
        //平移 旋转X/Y
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivTest, "translationX", 0, 500);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivTest, "rotationX", 0, 360);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivTest, "rotationY", 0, 360);
        // A duration set on the AnimatorSet overrides each child's own duration, so all three
        // animators run for 6000 ms.
        animatorSet.setDuration(6000);
        // with() starts both rotations together with the translation, so the image turns a full
        // 360 degrees on each axis while moving 500 px.
        animatorSet.play(animator).with(animator1).with(animator2);
        animatorSet.start();
    }

    /**
     * 估值器
     */
    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    public void parabola() {
        //属性动画
        ValueAnimator animator = new ValueAnimator();
        // With five repeats the path runs six times, 6 × 6000 ms = 36 s in all.
        animator.setDuration(6000);
        //反复次数
        animator.setRepeatCount(5);
        //初始位置
        animator.setObjectValues(new PointF(70, 0));
        //添加一个插值器
        animator.setInterpolator(new AccelerateInterpolator());
        //设置Point值 ，拿到插值的持续了 -- 百分比 0 - 1F
        animator.setEvaluator(new TypeEvaluator<PointF>() {
            //返回一个 Point , 定义具体移动的位置
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                HexLog.e("fraction=" + fraction);
                // The evaluator ignores the start and end values and maps the fraction straight to
                // a point: x grows linearly to 240 and y quadratically to 900. For example,
                // fraction 0.5 gives (120, 225). Because the accelerate interpolator squares
                // elapsed time, halfway through the run the fraction is 0.25 and the point is (60,
                // 56.25).
                PointF point = new PointF();
                point.x = 80 * fraction * 3;
                float scaled = fraction * 3;
                point.y = 100 * scaled * scaled;
                return point;
            }
        });
        animator.start();


        //拿到对应点的坐标 移动控件
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // setX and setY place the image's left and top edges at the computed point
                // relative to its parent, so each run starts at the parent's top-left corner,
                // where fraction 0 gives (0, 0).
                PointF point = (PointF) animator.getAnimatedValue();
                ivTest.setX(point.x);
                ivTest.setY(point.y);
            }
        });

    }
}
