/*
 * ImageView that draws its image and then paints the string given to setPercent on top: centred,
 * white, bold, at 70 px. It then draws a smaller 18 px " 分" suffix to the right on the same
 * baseline. setPercent only stores the string, which appears on the next draw pass.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 自定义 imageview  <br>
 *  在图片中央绘制分数文字;
 */
public class MyTextImageView extends ImageView {

    /**
     * Empty by default, so only the suffix is drawn until a value is set.
     */
    private String percent = "";

    private int max = 100;

    private boolean textIsDisplayable = true;


    Rect mTextBound = new Rect();

    private Paint paint;

    private String str_content;//文字

    public MyTextImageView(Context context) {
        super(context);
        paint = new Paint();
    }

    public MyTextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
            str_content = percent;
        float len = paint.measureText(str_content);

        int x = getWidth() / 2;

        paint.setStrokeWidth(0);
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setTextSize(70);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        float text_width = paint.measureText(str_content);
        // Centres the text horizontally; for example, a width of 300 with text 100 wide starts
        // drawing at x 100.
        float ceng_width = (getWidth()-text_width)/2;
        paint.getTextBounds(str_content, 0, str_content.length(), mTextBound);
        // Baseline at half the view height plus half the text-bounds height; for example, a height
        // of 300 with bounds 50 tall gives 175.
        float ceng_height = getHeight()/2+mTextBound.height()/2;//居中位置
        // Places the suffix at the right edge of the centred number; for example, (300 + 100) / 2
        // = 200.
        float start = ( getWidth() + mTextBound.width() ) / 2;
        canvas.drawText(str_content, ceng_width, ceng_height, paint);
        String config_fen=" 分";
        paint.setTextSize(18);
        canvas.drawText(config_fen,start,ceng_height, paint);
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
