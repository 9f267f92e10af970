/*
 * Custom view that draws a circular progress ring. The constructor reads colours, stroke width,
 * max and progress from XML attributes, falling back to a grey ring, a blue arc, 5 dp, max 100 and
 * progress 0. onDraw then draws the full ring, the progress arc over it and the whole-number
 * percentage in the middle, all inside the square set by the view's shorter side.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixvafen.cowl.R;

/**
 * A ring with an arc for progress/max, starting at the top and running clockwise, and the percent
 * in the middle. Colours, width, max and progress come from the RoundProgressBar attributes.
 */
public class RoundProgressBar extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int roundColor;
    private int progressColor;
    private float roundWidth;
    private int max;
    private int progress;
    private RectF oval = new RectF();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = ta.getColor(R.styleable.RoundProgressBar_rpbRoundColor, 0xffe0e0e0);
        progressColor = ta.getColor(R.styleable.RoundProgressBar_rpbProgressColor, 0xff04aaed);
        roundWidth = ta.getDimension(R.styleable.RoundProgressBar_rpbRoundWidth,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        max = ta.getInteger(R.styleable.RoundProgressBar_rpbMax, 100);
        progress = ta.getInteger(R.styleable.RoundProgressBar_rpbProgress, 0);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle sits in the top-left square of the shorter side, so a view wider than it is
        // tall leaves empty space on the right.
        float centre = Math.min(getWidth(), getHeight()) / 2f;
        // The stroke is centred on the path, so half its width is taken off to keep the ring
        // inside the view: 200 px wide with a 10 px stroke gives centre 100 and radius 95.
        float radius = centre - roundWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(centre, centre, radius, paint);

        oval.set(centre - radius, centre - radius, centre + radius, centre + radius);
        paint.setColor(progressColor);
        // The sweep is 360 * progress / max, so 25 of 100 gives 90 degrees; a max of 0 or less
        // draws no arc.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setTextSize(centre / 2);
        // Integer division truncates: 2 of 3 shows 66%.
        String text = (max > 0 ? progress * 100 / max : 0) + "%";
        // The x value centres the text horizontally; a baseline a third of the text size below the
        // centre places it roughly in the middle vertically.
        canvas.drawText(text, centre - paint.measureText(text) / 2, centre + paint.getTextSize() / 3, paint);
    }
}
