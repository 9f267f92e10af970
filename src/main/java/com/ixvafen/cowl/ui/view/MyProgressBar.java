/*
 * Draws a red, bold percentage label centred over a standard ProgressBar, after super.onDraw has
 * drawn the bar itself.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {

    private Paint paint;


    //直接new一个的时候调用
    public MyProgressBar(Context context) {
        super(context);
        paint = new Paint();
    }

    //LayoutInflate调用时
    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    /**
     * The label reads getProgress() and getMax() rather than these fields.
     */
    private int progress = 50;
    private int max = 100;
    private boolean textIsDisplayable = true;

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        paint.setPathEffect(new DashPathEffect(new float[]{15,8},1));//画一个虚线，第一个参数为实线的长度，第二个参数为空白部分的长度
        super.onDraw(canvas);
        int x = getWidth() / 2;
        paint.setStrokeWidth(0);
        paint.setColor(Color.parseColor("#ff0000"));
        paint.setTextSize(15);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Truncates toward zero: 37 of 120 is 30.8, shown as 30%. With max 0 the division gives
        // NaN, the cast yields 0, and no label is drawn.
        int percent = (int)(((float)getProgress() / (float)getMax()) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%");   //测量文字宽度，用于水平居中
        // A 0% label is never drawn, and textIsDisplayable is not changed anywhere in this class.
        if (textIsDisplayable && percent != 0) {
            // The baseline is placed so the label is vertically centred in the view's height.
            canvas.drawText(percent + "%", x - textWidth / 2, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);   //绘制文字
        }


    }
}
