/*
 * Builds a fixed vertical column of 28 rows: the arrow, 26 letters and "#". Each row sends its tap
 * to the single listener set through setCharacterListener. Taps made before a listener is set are
 * dropped.
 */
package com.ixvafen.cowl.ui.view.pingyin;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Side index: an arrow back to the top, then the letters A to Z and "#", one tappable row each.
 */
public class LetterView extends LinearLayout {

    private CharacterClickListener mListener;

    public LetterView(Context context) {
        this(context, null);
    }

    public LetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addView(buildTextView("↑", true));
        for (char c = 'A'; c <= 'Z'; c++) {
            addView(buildTextView(String.valueOf(c), false));
        }
        addView(buildTextView("#", false));
    }

    private TextView buildTextView(final String text, final boolean isArrow) {
        TextView tv = new TextView(getContext());
        // Zero height with weight 1 shares the column's height equally among the 28 rows.
        tv.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        // Padding is in pixels, while setTextSize(11) is in scaled pixels.
        tv.setPadding(12, 0, 12, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(11);
        tv.setText(text);
        // The listener field is read at tap time, so setting or replacing it later applies to
        // every row already built.
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    return;
                }
                if (isArrow) {
                    mListener.clickArrow();
                } else {
                    // The row's own text is passed, e.g. "B" or "#".
                    mListener.clickCharacter(text);
                }
            }
        });
        return tv;
    }

    public void setCharacterListener(CharacterClickListener listener) {
        mListener = listener;
    }

    public interface CharacterClickListener {
        void clickCharacter(String character);

        void clickArrow();
    }
}
