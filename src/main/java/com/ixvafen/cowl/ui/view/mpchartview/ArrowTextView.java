/*
 * Draws a speech-bubble background behind a TextView's text: a filled rounded rectangle across the
 * top of the view and a triangle pointing down from its bottom centre to the view's bottom edge.
 * Size, corner radius and colour come from XML attributes or from the setters, each of which
 * triggers a redraw. Zero values get defaults the first time onDraw runs.
 */
package com.ixvafen.cowl.ui.view.mpchartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.ixvafen.cowl.R;

public class ArrowTextView extends TextView {
    private float arrowWidth;
    private float arrowHeight;
    private float radius;
    private int color;

    public ArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ini(context, attrs);
    }

    /**
     * Attributes are read by position in R.styleable.ArrowTextView; the single-argument
     * constructor skips this, so every value starts at 0 and onDraw supplies the defaults.
     */
    private void ini(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowTextView);
        radius = typedArray.getDimension(3, 0);
        arrowWidth = typedArray.getDimension(1, 0);
        arrowHeight = typedArray.getDimension(0, 0);
        color = typedArray.getColor(2, Color.RED);
        typedArray.recycle();

    }

    public ArrowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ini(context, attrs);
    }

    public ArrowTextView(Context context) {
        super(context);

    }

    /**
     * 设置箭头的宽度(px)
     */
    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    /**
     * 设置箭头的高度(px)
     */
    public void setArrowHeight(float arrowHeight) {
        this.arrowHeight = arrowHeight;
        invalidate();
    }

    /**
     * 设置圆角的半径(px)
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    /**
     * 设置背景颜色
     */
    public void setBgColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        // A colour of 0, which is fully transparent, counts as unset and is drawn red.
        paint.setColor(color == 0 ? Color.RED : color);
        paint.setAntiAlias(true);//图像抗锯齿
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the defaults are 5,
        // 20 and 15 px; they are stored in the fields, so later draws keep them.
        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 5, getResources().getDisplayMetrics());
        }

        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 20, getResources().getDisplayMetrics());
        }

        if (arrowHeight == 0) {
            arrowHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 15, getResources().getDisplayMetrics());
        }
        int width = getWidth();
        // The body stops arrowHeight above the bottom and leaves that strip for the arrow; a
        // 100×60 view with defaults gives a 100×45 body.
        Float height = getHeight() - arrowHeight;

        //画圆角矩形
        RectF backRect = new RectF(0, 0, getWidth(), height);
        canvas.drawRoundRect(backRect, radius, radius, paint);
        //画箭头
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        float startWidth = width / 2 - arrowWidth / 2;
        float endWidth = width / 2 + arrowWidth / 2;
        // In that example the tip sits at (50, 60) and the base runs from (40, 44) to (60, 44),
        // one pixel inside the body, so no gap shows at the seam.
        path.moveTo((float) (width / 2), height + arrowHeight);
        path.lineTo(startWidth, height - 1);
        path.lineTo(endWidth, height - 1);
        path.lineTo(width / 2, height + arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        // The text is drawn last so it sits on top of the bubble.
        super.onDraw(canvas);
    }
}
