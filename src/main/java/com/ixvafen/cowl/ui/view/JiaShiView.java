/*
 * Draws a rectangle filled with bgColor, with a white circle outline centred in it, str_content in
 * the middle and str_danwei just right of the circle. onMeasure gives 100 dp to any wrap_content
 * (AT_MOST) side. onLayout stores the laid-out size in mWidth and mHeight, and onDraw reads those
 * stored values, so drawing depends on a layout pass having run first. One Paint is shared by the
 * outline and the text, so onDraw resets stroke width, style and text size before each shape.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class JiaShiView extends View {

    private Paint mPaint;
    private Context mContext;

    private int bgColor = 0xFFFB6107;
    /**
     * Zero means onDraw derives the radius from the view size; a nonzero value is capped by
     * onLayout.
     */
    private float mRadius = 0;

    private Rect mTextBound  = new Rect();
    private Rect mDanweiBound  = new Rect();
    private String str_content = "00";
    private String str_danwei = "分";

    private int mWidth;
    private int mHeight;
    /**
     * Both shorter constructors forward here, so initPaint runs once on every construction path.
     */
    public JiaShiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        initPaint();
    }

    public JiaShiView(Context context) {
        this(context,null);
    }

    public JiaShiView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    /***
     * 初始化画笔
     */
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }


    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed,left,top,right,bottom);
        mWidth = getWidth();
        mHeight = getHeight();

        // This is the largest radius that fits with the 3 px stroke: for 200x150 it is min(100,
        // 75) - 3 = 72. Integer division drops the half pixel on odd sizes.
        float max = Math.min(mWidth/2,mHeight/2)-3;
        if (mRadius>max) {
            mRadius = max;
        }
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(bgColor);

        float p1_x = mWidth/2;
        float p1_y = mHeight/2;

        // With mRadius at 0, the 200x150 example gives centre (100, 75) and radius 72.
        float radius = mRadius!=0?mRadius:Math.min(p1_x,p1_y)-3;

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        canvas.drawCircle(p1_x,p1_y,radius,mPaint);

        mPaint.setStrokeWidth(1);
        mPaint.setStyle(Paint.Style.FILL);

        // The text size must be set before the bounds are measured, because mTextBound feeds both
        // the baseline below and onMeasureR.
        mPaint.setTextSize(50);
        // 1.获取内容宽高
        mPaint.getTextBounds(str_content, 0, str_content.length(), mTextBound);

        // 2.画字
        float x = (getWidth() - mPaint.measureText(str_content)) / 2;
        mPaint.getFontMetrics();
        // Adding half the glyph height to the vertical centre places the baseline so the digits
        // sit roughly centred: a 36 px tall bound in a 150 px view gives y = 75 + 18 = 93.
        float y = getHeight()/2 + mTextBound.height() / 2;
        canvas.drawText(str_content, x, y, mPaint);

        mPaint.setTextSize(20);
        // str_danwei starts 10 px right of the circle edge and 10 px below the main baseline; in
        // the 200 px example that is x = 100 + 72 + 10 = 182.
        canvas.drawText(str_danwei, p1_x+radius+10, y+10, mPaint);
    }

    /**
     *  根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public  int dip2px( Context context,  float dpValue) {
        final  float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 33 dp at density
        // 1.5 is 49.5 + 0.5, giving 50.
        return ( int) (dpValue * scale + 0.5f);
    }

    // 指定view的大小
    protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);

        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode  = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // These locals shadow the fields, so the size stored by onLayout is not touched here.
        int mWidth = dip2px(mContext,100);
        int mHeight = dip2px(mContext,100);

        // When neither side is AT_MOST, no branch runs and the size chosen by super.onMeasure
        // stands.
        if (widthMode == MeasureSpec.AT_MOST
                && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(mWidth, mHeight);
        }else if(widthMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(mWidth, heightSize);
        }else if (heightMode == MeasureSpec.AT_MOST){
            setMeasuredDimension(widthSize, mHeight);
        }
    }

    /**
     * Computes one dimension from a spec, with type 0 for width and 1 for height. AT_MOST and
     * UNSPECIFIED give padding plus the text bound, EXACTLY gives the spec size, and any other
     * type gives 0. mTextBound is filled only in onDraw, so before the first draw the result is
     * padding alone.
     */
    public int onMeasureR(int type,int spec) {
        int result = 0;
        int mWidth;
        int mHeight;
        //获取宽，高的影响因素
        int specMode = MeasureSpec.getMode(spec);
        int specSize = MeasureSpec.getSize(spec);

        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            if (type == 0) {
                mWidth = mTextBound.width();

                result = (int) (getPaddingLeft() + mWidth + getPaddingRight());
            } else if (type == 1) {
                mHeight = mTextBound.height();

                result = (int) (getPaddingTop() + mHeight + getPaddingBottom());
            }
        } else if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }
}
