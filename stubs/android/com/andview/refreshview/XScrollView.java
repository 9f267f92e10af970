// Stand-in for com.andview.refreshview.XScrollView (XRefreshView library, not served by any registry):
// the ScrollView that XRefreshView wraps; XRefreshView asks it canScrollVertically like any content.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class XScrollView extends ScrollView {

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
