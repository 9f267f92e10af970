// Stand-in for MPAndroidChart's ViewPortHandler (library not served): the chart's drawing area, handed to
// value formatters.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF content = new RectF();
}
