/*
 * Draws an upper half-ring gauge: a background arc, with a progress arc over it whose sweep is
 * animated. setAngle turns a progress value into degrees, and changeAngle starts BarAnimation;
 * each frame, applyTransformation updates mSweepAngle and requests a redraw. onAnimationStart and
 * onAnimationEnd toggle isAnimation, so new values are ignored while an animation runs. onDraw
 * recomputes the centre, radius, stroke width, cap inset and progressMax from the current size and
 * padding on every pass.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import com.ixvafen.cowl.R;

public class MyHalfRoundView extends View implements Animation.AnimationListener {

    /**
     * setAngle uses 180 until the first onDraw, which overwrites this from the arc geometry; a
     * value passed to setProgressMax lasts only until the next draw.
     */
    private float progressMax = 180;
    private Paint mBgPaint;
    private Paint mProgressPaint;

    private int bgPaintColor = Color.parseColor("#cc0000");

    private int mBgPaintWidth = 20;
    private int mProgressPaintWidth = 20;
    private int mProgressPaintColor = 0xFF00FF00;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * Starts at 1, so a 1° progress arc shows before any animation has run.
     */
    private float mSweepAngle = 1;             //扫过的角度
    private float mOldAngle = 0;               //动画之前的角度
    private float mNewAngle = 0;               //将要进行的角度
    private boolean isAnimation = false;                //是否正在进行动画

    private BarAnimation barAnimation;                  // 圆弧动画

    /**
     * Fallback size in pixels for any side measured as AT_MOST.
     */
    private int mWidth = 200;
    private int mHeight = 100;

    private float center_x = 0;
    private float center_y = 0;
    private float mRadius = 0;
    public float getProgressMax() {
        return progressMax;
    }

    public void setProgressMax(float progressMax) {
        this.progressMax = progressMax;
    }

    public MyHalfRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyHalfRoundView);

        mProgressPaintColor = typedArray.getColor(R.styleable.MyHalfRoundView_progress_Color,0xffff0000);
        bgPaintColor = typedArray.getColor(R.styleable.MyHalfRoundView_bg_Color,0xff888888);
        typedArray.recycle();

        barAnimation = new BarAnimation();
        barAnimation.setRepeatMode(Animation.REVERSE);
        barAnimation.setAnimationListener(this);

        // init copies the colours read above into the paints, so it has to run after the
        // TypedArray is read.
        init();
    }

    public MyHalfRoundView(Context context) {
        this(context,null);
    }

    public MyHalfRoundView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    protected void onMeasure(int measureSpec_width,int measureSpec_height){

        int measure_widthMode = MeasureSpec.getMode(measureSpec_width);
        int measure_widthSize = MeasureSpec.getSize(measureSpec_width);

        int measure_heightMode = MeasureSpec.getMode(measureSpec_height);
        int measre_heightSize = MeasureSpec.getSize(measureSpec_height);

        if (measure_widthMode == MeasureSpec.AT_MOST
                && measure_heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, mHeight);
        }else if(measure_widthMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(mWidth, measre_heightSize);
        }else if (measure_heightMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(measure_widthSize, mHeight);
        }else {
            setMeasuredDimension(measure_widthSize, measre_heightSize);
        }
    }

    private void init(){
        // 底部的半圆画笔
        mBgPaint = new Paint();
        mBgPaint.setAntiAlias(true);
        mBgPaint.setStyle(Paint.Style.STROKE);        // 画的是空心圆
        mBgPaint.setColor(bgPaintColor);
        // 设置笔和 圆弧 接触点 处的形状
        mBgPaint.setStrokeCap(Paint.Cap.ROUND);

        //进度条画笔
        mProgressPaint = new Paint();
        // 设置边缘平滑
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeWidth(mProgressPaintWidth);
        mProgressPaint.setColor(mProgressPaintColor);
        // 设置样式 空心的
        mProgressPaint.setStyle(Paint.Style.STROKE);
        // 设置笔和 圆弧 接触点 处的形状
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.e("1511", "interonSizeChanged ");
    }

    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        center_x = getWidth()/2;
        // The centre sits on the bottom edge above the bottom padding, so the arc's diameter lies
        // along the bottom.
        center_y = getHeight()-paddingBottom;

        // For 200x100 with no padding and mRadius 0, the centre is (100, 100) and the radius is
        // min(100, 100) = 100. The stroke stays 20 because mBgPaintWidth is nonzero; at 0 it would
        // be radius/5.
        radius = mRadius == 0?Math.min((center_x-paddingLeft/2-paddingRight/2),(center_y-paddingTop)):mRadius;
        bgPaintWidth = mBgPaintWidth == 0?radius/5:mBgPaintWidth;

        // Pulling the radius in by half the stroke keeps the outer edge inside the bounds: 100 -
        // 10 = 90.
        radius -= bgPaintWidth/2;
        // radian is the angle, in degrees, covered by a round cap of half the stroke width at this
        // radius: asin(10 / 90) ≈ 6.4°. Both arcs start that far in.
        radian = radianToAngle(bgPaintWidth,radius);
        // In the example, progressMax ≈ 150 - 19.1 = 130.9.
        progressMax = (float) (150 - radian*3);

        mBgPaint.setStrokeWidth(bgPaintWidth);

        // 底部半圆
        double angle1 = Math.toDegrees(-Math.PI);
        RectF rectF_bg = new RectF(center_x-radius,center_y -radius,
                center_x+radius,center_y +radius);
        canvas.save();
        // Rotating by -180° about the centre moves drawArc's 0° from the right end to the left
        // end, so the clockwise sweep runs over the top half.
        canvas.rotate((float) angle1,center_x,center_y);
        // The background sweep of 180 - 2 × 6.4 ≈ 167.2° leaves a cap's angle free at each end.
        canvas.drawArc(rectF_bg,(float)radian, (float) (180-radian*2),false,mBgPaint);
        // The progress arc covers mOldAngle plus the share of the change animated so far; it uses
        // mProgressPaintWidth, not the recomputed bgPaintWidth.
        canvas.drawArc(rectF_bg,(float)radian,mOldAngle+mSweepAngle,false,mProgressPaint);
        canvas.restore();
    }

    private double radianToAngle(float width,float radius){
        double aa = width/2/radius;
        Log.e("1511", "aa:"+aa+" width:"+width);
        return Math.toDegrees(Math.asin(aa));
    }

    double radian;
    float bgPaintWidth;
    private float radius;

    public void setAngle(float progress){
        // Maps progress onto 0–180°: with progressMax at 130.9, a progress of 65.45 gives 90°.
        float angle = progress/progressMax*180;
        Log.e("1511", "max:"+progressMax+" progress:"+angle);
        // Calls that arrive while an animation runs are dropped, not queued.
        if (!isAnimation) {
            changeAngle(angle);
        }
    }

    private void changeAngle(float angle){
        // The previous target becomes the start point, so each run begins where the last one was
        // aimed.
        mOldAngle = mNewAngle;
        mNewAngle = angle;
        // The animation takes 15 ms per degree: going from 0° to 90° takes 1350 ms, and an
        // unchanged angle gives a 0 ms run.
        int time = (int) (Math.abs(mNewAngle - mOldAngle)*15);
        barAnimation.setDuration(time);
        barAnimation.setInterpolator(new DecelerateInterpolator());
        startAnimation(barAnimation);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        isAnimation = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        isAnimation = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    public class BarAnimation extends Animation{

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime,t);
            if ((mNewAngle-mOldAngle) >= 0) {
                // The change is negative when the new angle is smaller, so the drawn sweep moves
                // from mOldAngle toward mNewAngle in either direction.
                mSweepAngle = interpolatedTime * (mNewAngle-mOldAngle);
            }else{
                mSweepAngle = interpolatedTime * (mNewAngle-mOldAngle);
            }
            // postInvalidate schedules onDraw, which picks up the new mSweepAngle.
            postInvalidate();
        }
    }
}
