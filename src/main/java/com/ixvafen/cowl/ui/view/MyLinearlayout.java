/*
 * Builds a horizontal, centred row of a left line, an image and a right line, styled by XML
 * attributes, with two visual states. The constructor reads the attributes first. initView then
 * adds the children in order and applies ready() or success() according to img_state. Those two
 * methods swap the image and recolour both lines, and the setTv*Color methods can then override a
 * single line's colour.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvafen.cowl.R;

public class MyLinearlayout extends LinearLayout {

    private static final int TV_LINE_READY = 0;
    private static final int TV_LINE_SUCCESS = 1;

    TextView tv_left_line;
    TextView tv_right_line;
    ImageView img;

    private int tv_line_bg_state;

    private static final int IMG_READY = 0;
    private static final int IMG_SUCCESS = 1;
    private int img_state = IMG_READY;

    private static final int DEFAULT = 0;
    private static final int INVISIBLE = 1;
    private static final int GONE = 2;

    /**
     * Controls line visibility: DEFAULT is visible, INVISIBLE keeps the line's space, GONE removes
     * it from layout, and any other value leaves it visible.
     */
    private int leftlineType = DEFAULT; // 默认 实线

    private int rightlineType = DEFAULT; // 默认 实线

    /**
     * The image shown by ready() and success(). It starts as the launcher icon and keeps the last
     * state drawable when the other state has none.
     */
    private Drawable cur_Drawable;
    private Drawable imgDrawableReady;
    private Drawable imgDrawableSuccess;

    private Context mContext;

    private int DEFAULT_COLOR = Color.LTGRAY;

    private int color_ready = Color.LTGRAY;
    private int color_success = 0xFF1296DB;

    /**
     * getAttr sets these from XML, but ready() and success() repaint both lines, so these colours
     * show only when img_state is neither 0 nor 1.
     */
    private int tv_left_line_color = color_ready;
    private int tv_right_line_color = color_ready;

    public MyLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        cur_Drawable = context.getResources().getDrawable(R.mipmap.ic_launcher);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        // Attributes must be read before initView, because the line types, colours, drawables and
        // img_state all drive view creation.
        getAttr(attrs);
        initView(context);
    }

    public MyLinearlayout(Context context) {
        this(context,null);
    }

    public MyLinearlayout(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    private void getAttr(AttributeSet attrs){
        // When the view is built from code, attrs is null and every value falls back to its
        // default.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.MyLinearlayout);
        leftlineType = typedArray.getInt(R.styleable.MyLinearlayout_leftline_type,0);
        rightlineType = typedArray.getInt(R.styleable.MyLinearlayout_rightline_type,0);
        img_state = typedArray.getInt(R.styleable.MyLinearlayout_img_state,0);
        tv_line_bg_state = typedArray.getInt(R.styleable.MyLinearlayout_tv_line_bg_state,0);
        tv_left_line_color = typedArray.getColor(R.styleable.MyLinearlayout_tv_left_line_color,DEFAULT_COLOR);
        tv_right_line_color = typedArray.getColor(R.styleable.MyLinearlayout_tv_right_line_color,DEFAULT_COLOR);
        imgDrawableSuccess = typedArray.getDrawable(R.styleable.MyLinearlayout_img_success);
        imgDrawableReady = typedArray.getDrawable(R.styleable.MyLinearlayout_img_ready);
        typedArray.recycle();
    }

    private void initView(Context context){
        // The call order fixes the child order in the row: left line, image, right line.
        initLeftTv(context);
        initImg(context);
        initRightTv(context);
        switch (img_state){
            case IMG_READY:
                ready();
                break;
            case IMG_SUCCESS:
                success();
                break;
        }
    }

    private void initImg(Context context){
        img = new ImageView(context);
        addView(img);
    }

    private void initLeftTv(Context context){
        tv_left_line = new TextView(context);
        // Width 0 with weight 1 makes both lines split the space beside the image equally; their
        // height is 3 px.
        LayoutParams params = new LayoutParams(0, 3, 1);
        tv_left_line.setLayoutParams(params);

        tv_left_line.setBackgroundColor(tv_left_line_color);

        addView(tv_left_line);

        switch (leftlineType){
            case DEFAULT:
                tv_left_line.setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                tv_left_line.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                tv_left_line.setVisibility(View.GONE);
                break;
        }
    }

    private void initRightTv(Context context){
        tv_right_line = new TextView(context);
        LayoutParams params = new LayoutParams(0, 3, 1);
        tv_right_line.setLayoutParams(params);

        tv_right_line.setBackgroundColor(tv_right_line_color);
        addView(tv_right_line);

        switch (rightlineType){
            case DEFAULT:
                tv_right_line.setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                tv_right_line.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                tv_right_line.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Without an img_ready drawable, cur_Drawable keeps what it held before: the launcher icon or
     * an earlier success image.
     */
    public void ready(){

        if (imgDrawableReady != null) {
            cur_Drawable = imgDrawableReady;
        }

        img.setImageDrawable(cur_Drawable);

        tv_left_line.setBackgroundColor(color_ready);
        tv_right_line.setBackgroundColor(color_ready);
    }

    /**
     * With only img_ready set, success() leaves the ready image in place but turns both lines to
     * color_success.
     */
    public void success(){
        if (imgDrawableSuccess != null) {
            cur_Drawable = imgDrawableSuccess;
        }
        img.setImageDrawable(cur_Drawable);

        tv_left_line.setBackgroundColor(color_success);
        tv_right_line.setBackgroundColor(color_success);
    }

    /**
     * The colour holds only until the next ready() or success() call.
     */
    public void setTvLeftColor(int color){

        tv_left_line.setBackgroundColor(color);
    }

    public void setTvRightColor(int color){
        tv_right_line.setBackgroundColor(color);
    }

}
