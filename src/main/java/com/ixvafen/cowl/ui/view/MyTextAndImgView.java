/*
 * Builds a list row in code from XML attributes: a label on the left, and on the right edge three
 * overlapping slots (a static icon, a spinning loading image and an optional CheckBox), plus a
 * one-pixel bottom divider. The two-argument constructor reads the attributes into fields first.
 * It then calls initLayout, which creates every child from those fields in a fixed order.
 * Afterwards each public setRight*IconIV method makes one right-hand child visible and hides the
 * other two, so they can share the same right-aligned position. A click anywhere on the row is
 * passed to the registered listener, if there is one.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.cowl.R;

/**
 * 描述：带左文字和右图标的，列表item的自定义View
 */
public class MyTextAndImgView extends RelativeLayout {

    /**
     * Assigned by the two-argument constructor before getAttr and the child-building methods read
     * it.
     */
    private Context mContext;

    /**
     * Set to 16dp in pixels by the constructor and used as the fallback for both the label's left
     * margin and the right-hand margin.
     */
    private int defaultPadding = 0;
    private int defaultBgColor = Color.WHITE;
    private  TextView leftTV;
    private  String leftTextString;
    private  int leftTVColor;
    private  int leftTVSize;
    private  int leftTVMarginLeft;
    private  int rightIconWidth;
    private  int rightIconHeight;
    private  boolean rightProgressBar_is_visible;
    private  int backgroundColor;
    private  Drawable mBackground_drawable;
    private  int rightIconMarginRight;
    private ImageView rightIconIV;
    private boolean rightCheckBoxCanShow;
    /**
     * These three values are passed to setTextViewParams, so the label stays on one line and is
     * cut with an ellipsis.
     */
    private boolean isSingLines = true;
    private int maxLines = 1;
    private int maxEms = 10;
    private boolean needTvMaxEms = true;
    private LayoutParams rightCheckBoxParams;
    private CheckBox rightCheckBox;
    private LayoutParams rightIconParams;
    private LayoutParams leftTvParams;
    private Drawable rightIconRes;
    /**
     * Label colour used when the text-colour attribute is absent.
     */
    private int defaultColor = 0xff373737;
    /**
     * Set to 14sp in pixels by the constructor and used as the fallback label size.
     */
    private int defaultSize = 0;
    private ImageView roundImg;//右图标
    private Drawable roundImgDrawable;
    TextView bottomLine;
    RelativeLayout.LayoutParams bottomLineParams;
    RelativeLayout.LayoutParams roundImgParams;

    /**
     * Created once by setroundImgAnimation and only started or cancelled after that, together with
     * roundImg's visibility.
     */
    Animation roundImg_anim;



    OnMyTextAndImgViewClickListener listener;

    public interface OnMyTextAndImgViewClickListener{
        void onMyTextAndImgViewClickListener();
    }

    public void setOnMyTextAndImgViewClickListener(OnMyTextAndImgViewClickListener listener){
        this.listener = listener;
    }

    private int centerSpaceHeight ;

    public MyTextAndImgView(Context context) {
        super(context);

    }

    public MyTextAndImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // The pixel defaults must be computed before getAttr, because getAttr uses them as
        // fallback values.
        defaultPadding = dip2px(context,16);
        defaultSize = sp2px(context,14);
        centerSpaceHeight = dip2px(context,10);
        getAttr(attrs);
        initLayout();
    }

    private void getAttr(AttributeSet attrs){
        // The numeric arguments are positions in the styleable array, and each getter returns its
        // second argument when the attribute is not set.
        TypedArray ta = mContext.obtainStyledAttributes(attrs, R.styleable.MyTextAndImgView);
        //左方textview的内容
        leftTextString = ta.getString(5);
        //左方textview的颜色
        leftTVColor = ta.getColor(2,defaultColor);
        //左方textview的字体大小
        leftTVSize = ta.getDimensionPixelSize(4,defaultSize);
        //左方textview距离屏幕左侧的内边距距离
        leftTVMarginLeft = ta.getDimensionPixelOffset(3,defaultPadding);
        //右方图片的额资源
        rightIconRes = ta.getDrawable(9);
        //右方图片的高度
        rightIconHeight = ta.getDimensionPixelOffset(7,0);
        //右方图片的宽度
        rightIconWidth = ta.getDimensionPixelOffset(10,0);
        //右方图片距离屏幕的距离
        rightIconMarginRight = ta.getDimensionPixelOffset(8,defaultPadding);
        //右方CheckBox是否显示
        rightCheckBoxCanShow = ta.getBoolean(12,false);
        //背景颜色
        backgroundColor = ta.getColor(0, defaultBgColor);
        //背景图
        mBackground_drawable = ta.getDrawable(1);
        //右方ProgressBar是否显示
        rightProgressBar_is_visible = ta.getBoolean(6,false);

        // Every read happens before this call, because the TypedArray must not be used after it is
        // recycled.
        ta.recycle();
    }

    private void initLayout(){

        // Background and click handling are set first; the order of the later addView calls
        // decides drawing order, and later children draw on top.
        initTextAndImgView();

        //初始化右部图片控件
        initRoundImageView();
        initRightIcon();




        if (leftTextString!=null){
            initLeftText();
        }


        // The CheckBox takes the right slot in place of the static icon, which was just created
        // VISIBLE and so is always hidden here.
        if (rightCheckBoxCanShow){
            if (rightIconIV.getVisibility()== View.VISIBLE){
                rightIconIV.setVisibility(View.GONE);
            }
            initRightCheckBox();
        }



        //底部分隔线
        if (leftTextString!=null|rightIconRes!=null){
            initBottomLine();
        }

    }

    private void initBottomLine(){

        bottomLine = new TextView(mContext);
        // Height 1 is in raw pixels, not dp, so the line is one device pixel thick at any screen
        // density.
        bottomLineParams = new LayoutParams(LayoutParams.MATCH_PARENT,1);
        bottomLineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        setMargin(bottomLineParams,0,0,0,0);
        bottomLine.setLayoutParams(bottomLineParams);
        bottomLine.setBackgroundColor(Color.parseColor("#cccccc"));
        addView(bottomLine);

    }

    //右侧加载中旋转图标控件
    private void initRoundImageView(){
        roundImg = new ImageView(mContext);
        roundImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Uses the same alignment rules and margin as rightIconIV, so the two views overlap
        // exactly and only one of them should be visible.
        roundImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        roundImgParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // The size is overridden only when both dimensions are given; for example, width 24dp with
        // height 0 keeps WRAP_CONTENT.
        if (rightIconHeight!=0&&rightIconWidth!=0){
            roundImgParams.width = rightIconWidth;
            roundImgParams.height = rightIconHeight;
        }

        setMargin(roundImgParams,0,0,rightIconMarginRight,0);
        roundImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Gets a generated id, while the label, icon and CheckBox use fixed resource ids that
        // callers can look up.
        roundImg.setId(View.generateViewId());
        roundImg.setLayoutParams(roundImgParams);
        if (roundImgDrawable!=null){
            roundImg.setImageDrawable(roundImgDrawable);
        } else {
            roundImg.setImageResource(R.mipmap.my_text_and_img_view_loading_icon);
        }
        addView(roundImg);

        // The animation must be attached before setroundImgGone runs, because that method calls
        // getAnimation().cancel(); the spinner starts out hidden.
        setroundImgAnimation();
        setroundImgGone();

    }

    //右侧展示图片的控件
    private void initRightIcon(){
        rightIconIV = new ImageView(mContext);
        rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        rightIconParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        if (rightIconHeight!=0&&rightIconWidth!=0){
            rightIconParams.width = rightIconWidth;
            rightIconParams.height = rightIconHeight;
        }

        setMargin(rightIconParams,0,0,rightIconMarginRight,0);
        rightIconIV.setScaleType(ImageView.ScaleType.FIT_CENTER);
        rightIconIV.setId(R.id.sMyTextAndImgViewRightIv);
        rightIconIV.setLayoutParams(rightIconParams);
        // With no drawable the view stays empty, and at WRAP_CONTENT it takes no space.
        if (rightIconRes!=null){
            rightIconIV.setImageDrawable(rightIconRes);
        }

        addView(rightIconIV);
    }

    private void initRightCheckBox(){
        rightCheckBox = new CheckBox(mContext);
        rightCheckBoxParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        rightCheckBoxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        rightCheckBoxParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        if (rightIconHeight!=0&&rightIconWidth!=0){
            rightCheckBoxParams.width = rightIconWidth;
            rightCheckBoxParams.height = rightIconHeight;
        }
        setMargin(rightCheckBoxParams,0,0,rightIconMarginRight,0);
        rightCheckBox.setId(R.id.sMyTextAndImgViewRightCheckBox);
        rightCheckBox.setLayoutParams(rightCheckBoxParams);

        addView(rightCheckBox);
    }

    private void initLeftText(){
        leftTV = new TextView(mContext);
        leftTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        leftTvParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // The left margin comes from the attribute, and the right margin is a fixed 10dp.
        setMargin(leftTvParams,leftTVMarginLeft,0,dip2px(mContext,10),0);
        leftTV.setId(R.id.sMyTextAndImgViewLeftTv);
        leftTV.setLayoutParams(leftTvParams);
        leftTV.setText(leftTextString);


        // With maxEms 10, a label longer than about ten character widths is cut off and ends in an
        // ellipsis.
        setTextViewParams(leftTV,isSingLines,maxLines,maxEms);
        setTextColor(leftTV,leftTVColor);
        setTextSize(leftTV,leftTVSize);


        addView(leftTV);
    }

    private void setTextViewParams(TextView tv,boolean isSingleLine,int maxLines,int maxEms){
        tv.setSingleLine(isSingleLine);
        tv.setMaxLines(maxLines);
        tv.setMaxEms(maxEms);
        tv.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void setTextColor(TextView tv,int color){
        tv.setTextColor(color);
    }

    private void setTextSize(TextView tv,int size){
        // The size is already in pixels from getDimensionPixelSize, so the PX unit keeps it from
        // being scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
    }

    private void initTextAndImgView(){
        setBackgroundColor(backgroundColor);
        // The listener field is read at click time, so a listener set after construction still
        // receives clicks.
        this.setOnClickListener(new OnClickListener() {


            @Override
            public void onClick(View view) {
                if (listener!=null){
                    listener.onMyTextAndImgViewClickListener();
                }
            }
        });
        // Applied after the colour, so when both attributes are set the drawable replaces the
        // colour.
        if (mBackground_drawable!=null){
            setBackgroundDrawable(mBackground_drawable);
        }
    }




    /**
     * Rounds to the nearest pixel; for example, 10dp at density 2.625 is 26.25 + 0.5 = 26.75,
     * which truncates to 26.
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px, rounded the same way.
     */
    public int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font size setting; for example, 14sp at
     * 2.625 is 36.75 + 0.5 = 37.25, giving 37.
     */
    public int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    private void setMargin(LayoutParams layoutParams,int left,int top,int right,int bottom){
        layoutParams.setMargins(left,top,right,bottom);
    }

    //右侧图标是普通图标的方法
    public void setRightIconIV(int res_ID){
        rightIconIV.setImageResource(res_ID);
    }

    public void setRightSuccessIconIV(){
        // setroundImgGone also cancels the rotation, so the hidden spinner stops animating.
        if (roundImg.getVisibility() == View.VISIBLE){
            roundImg.setVisibility(View.GONE);
            setroundImgGone();
        }

        if (rightCheckBox!=null){
            if (rightCheckBox.getVisibility()==VISIBLE){
                rightCheckBox.setVisibility(GONE);
            }
        }

        rightIconIV.setVisibility(View.VISIBLE);
        // The static icon is shown even when the CheckBox attribute had hidden it at start-up.
        rightIconIV.setImageResource(R.mipmap.my_text_and_img_view_success_icon);
    }

    public void setRightFailureIconIV(){


        if (rightCheckBox!=null){
            if (rightCheckBox.getVisibility()==VISIBLE){
                rightCheckBox.setVisibility(GONE);
            }
        }

        // Hides the spinner and the CheckBox like the success state does, but shows the failure
        // image.
        if (roundImg.getVisibility() == View.VISIBLE){
            roundImg.setVisibility(View.GONE);
            setroundImgGone();
        }


        rightIconIV.setVisibility(View.VISIBLE);
        rightIconIV.setImageResource(R.mipmap.my_text_and_img_view_failure_icon);
    }

    public void setRightLoadingIconIV(){

        if (rightCheckBox!=null){
            if (rightCheckBox.getVisibility()==VISIBLE){
                rightCheckBox.setVisibility(GONE);
            }
        }

        // The spinner replaces the static icon in the shared right slot.
        if (rightIconIV.getVisibility() == View.VISIBLE){
            rightIconIV.setVisibility(View.GONE);
        }


        setroundImgVisible();

    }

    private void setroundImgAnimation(){

        LinearInterpolator lin = new LinearInterpolator();
        // Rotates a full turn around the view's own centre; with 1000 ms, linear timing and
        // infinite repeats, it spins at a steady one turn per second.
        roundImg_anim = new RotateAnimation(0f,360f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        roundImg_anim.setRepeatCount(Animation.INFINITE);//重复次数
        roundImg_anim.setDuration(1000);
        roundImg_anim.setInterpolator(lin);
        roundImg.setAnimation(roundImg_anim);
        // Cancelled at once so the spinner stays still until setroundImgVisible starts it.
        roundImg.getAnimation().cancel();

    }

    /**
     * Shows and starts the spinner without hiding the other right-hand children;
     * setRightLoadingIconIV also hides them.
     */
    public void setroundImgVisible(){
        roundImg.setVisibility(VISIBLE);
        roundImg.getAnimation().start();
    }

    public void setroundImgGone(){
        roundImg.setVisibility(GONE);
        roundImg.getAnimation().cancel();
    }


    public ImageView getRoundImg() {
        return roundImg;
    }

    public ImageView getrightIcon() {
        return rightIconIV;
    }

    /**
     * Returns null unless the CheckBox attribute was true, because only then is the CheckBox
     * created.
     */
    public CheckBox getRightCheckBox() {
        return rightCheckBox;
    }
}
