/*
 * Draws one hollow circle in color_00A0EA, sized and placed from the canvas width only. The
 * circle's center x is half the width. Its center y is half the width minus 60dp, and its radius
 * is half the width minus 65dp. Example: a 1080px wide canvas at density 3 gives radius 540 - 195
 * = 345px and center (540, 360). The paint is built on every onDraw call. The stored context is
 * used to convert dp and to read the color resource.
 */
package com.renbevex.ess.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renbevex.ess.R;
import com.renbevex.ess.utils.DensityUtil;

/**
 * 功能：仿iphone充电圆圈
 */
public class CircleView extends View {

    private Paint mpaint;
    private Context mcontext;

    /**
     * Each constructor keeps the context because onDraw needs it for dp conversion and resources.
     */
    public CircleView(Context context) {
        super(context);
        this.mcontext = context;
    }
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
    }
    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcontext = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //cx,cy为中心点坐标         radius为半径
        float radius = canvas.getWidth()/2 - DensityUtil.dp2px(mcontext,65f);//半径
        float cx = canvas.getWidth()/2;
        // cy is taken from the width, not the height, so the vertical position changes only with
        // width.
        float cy =  canvas.getWidth()/2 - DensityUtil.dp2px(mcontext,60f);
        // 实例化画笔并打开抗锯齿
        Paint mCirclePaint = new Paint();
        mCirclePaint.setColor(mcontext.getResources().getColor(R.color.color_00A0EA));//设置颜色
        mCirclePaint.setAntiAlias(true); //开启抗锯齿
        mCirclePaint.setStyle(Paint.Style.STROKE);//设置空心
        mCirclePaint.setStrokeWidth(6f);//设置线的宽度     单位px
        // 以下两支画笔已创建但未用于绘制
        Paint mCircle2Paint = new Paint();
        mCircle2Paint.setColor(mcontext.getResources().getColor(R.color.color_00A0EA));//设置颜色
        mCircle2Paint.setAntiAlias(true); //开启抗锯齿
        Paint mCircle3Paint = new Paint();
        mCircle3Paint.setColor(Color.BLACK);//设置颜色
        mCircle3Paint.setAntiAlias(true); //开启抗锯齿
        //画出一个圆圈
        canvas.drawCircle(cx, cy, radius,mCirclePaint);

    }
}
