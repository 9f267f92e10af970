/*
 * A list row laid out in code in the constructor from the SuperTextView attributes: a left icon, a
 * vertical column of top, main and bottom texts, and on the right a text followed by an icon at
 * the edge. Views with no value set start GONE, except the right text, which is always visible.
 * The setters change the texts afterwards and return this so calls can be chained, and
 * getRightIconIV hands the right icon to callers.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvafen.cowl.R;

/**
 * 描述：列表行：左图标、左文字（或上下两行）、右文字、右图标
 * Built in code from the SuperTextView attributes; a text or icon left unset stays hidden.
 */
public class SuperTextView extends RelativeLayout {

    private ImageView leftIconIV;
    private ImageView rightIconIV;
    private TextView leftTV;
    private TextView leftTopTV;
    private TextView leftBottomTV;
    private TextView rightTV;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        // The default is 14 sp in pixels; sizes are later applied in px, so the attribute's
        // dimension is used as it stands.
        float textSize = ta.getDimension(R.styleable.SuperTextView_sTextSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // Defaults are dark grey for the left texts and a lighter grey for the right and bottom
        // texts.
        int leftColor = ta.getColor(R.styleable.SuperTextView_sLeftTextColor, 0xff373737);
        int rightColor = ta.getColor(R.styleable.SuperTextView_sRightTextColor, 0xff999999);
        String leftText = ta.getString(R.styleable.SuperTextView_sLeftTextString);
        String leftTopText = ta.getString(R.styleable.SuperTextView_sLeftTopTextString);
        String leftBottomText = ta.getString(R.styleable.SuperTextView_sLeftBottomTextString);
        String rightText = ta.getString(R.styleable.SuperTextView_sRightTextString);
        Drawable leftIcon = ta.getDrawable(R.styleable.SuperTextView_sLeftIconRes);
        Drawable rightIcon = ta.getDrawable(R.styleable.SuperTextView_sRightIconRes);
        ta.recycle();

        int padding = dp(15);
        // The 15 dp horizontal padding applies only when neither side has padding from XML; if
        // either side is set, both are kept.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }

        // Left side: icon, then a column with the top, middle and bottom texts.
        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        leftIconIV = new ImageView(context);
        leftIconIV.setImageDrawable(leftIcon);
        leftIconIV.setVisibility(leftIcon == null ? GONE : VISIBLE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        left.addView(leftIconIV, iconParams);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        leftTopTV = newText(context, leftTopText, textSize, leftColor);
        leftTV = newText(context, leftText, textSize, leftColor);
        // The bottom text is 85 percent of the size in the right colour: 14 sp at density 2 is 28
        // px, so it gets 23.8 px.
        leftBottomTV = newText(context, leftBottomText, textSize * 0.85f, rightColor);
        column.addView(leftTopTV);
        column.addView(leftTV);
        column.addView(leftBottomTV);
        left.addView(column);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        // Right side: text, then icon at the edge.
        rightIconIV = new ImageView(context);
        // A generated id lets rightTV be placed with LEFT_OF this icon.
        rightIconIV.setId(View.generateViewId());
        rightIconIV.setImageDrawable(rightIcon);
        rightIconIV.setVisibility(rightIcon == null ? GONE : VISIBLE);
        RelativeLayout.LayoutParams rightIconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(ALIGN_PARENT_RIGHT);
        rightIconParams.addRule(CENTER_VERTICAL);
        rightIconParams.leftMargin = dp(5);
        addView(rightIconIV, rightIconParams);
        rightTV = newText(context, rightText, textSize, rightColor);
        // Unlike the other texts, this one is visible even when unset, so setRightString only has
        // to change its text.
        rightTV.setVisibility(VISIBLE);
        rightTV.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(LEFT_OF, rightIconIV.getId());
        // When the icon is GONE, alignWithParent makes LEFT_OF fall back to the parent's right
        // edge.
        rightParams.alignWithParent = true;
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightTV, rightParams);
    }

    private TextView newText(Context context, String text, float size, int color) {
        TextView tv = new TextView(context);
        // Pixels, because the size has already been converted from the attribute.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv.setTextColor(color);
        tv.setSingleLine(true);
        tv.setText(text);
        // Only a null text hides the view; an empty string keeps it visible.
        tv.setVisibility(text == null ? GONE : VISIBLE);
        return tv;
    }

    private int dp(int dp) {
        // Truncates toward zero: 15 dp at density 1.5 gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public SuperTextView setRightString(String string) {
        // The right text is never hidden, so only its content changes.
        rightTV.setText(string);
        return this;
    }

    /**
     * The right text as shown, "" when none was set.
     */
    public String getRightTextString() {
        return rightTV.getText().toString();
    }

    public SuperTextView setLeftTopString(String string) {
        // Shows the top text even if it started hidden; passing null leaves it visible and empty.
        leftTopTV.setText(string);
        leftTopTV.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setLeftBottomString(String string) {
        // Shows the bottom text even if it started hidden; passing null leaves it visible and
        // empty.
        leftBottomTV.setText(string);
        leftBottomTV.setVisibility(VISIBLE);
        return this;
    }

    public ImageView getRightIconIV() {
        // Returned as is so callers can change its image, visibility or click handling.
        return rightIconIV;
    }
}
