/*
 * Lets a child inside a ScrollView receive drags: while a gesture is in progress it tells the
 * given ScrollView not to intercept, and it lifts that on ACTION_UP.
 */
package com.ixvafen.cowl.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MyMapContainer extends RelativeLayout {
    private ScrollView scrollView;

    public MyMapContainer(Context context) {
        super(context);
    }

    public MyMapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // setScrollView must be called before any touch arrives, or scrollView is null here.
        // ACTION_CANCEL takes the else branch, so only ACTION_UP re-enables interception.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false means this container never takes events from its children.
        return false;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return true;
    }
}
