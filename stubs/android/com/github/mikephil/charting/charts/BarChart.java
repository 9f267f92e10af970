// Stand-in for MPAndroidChart's BarChart (library not served): draws each entry as a bar from 0 to its value,
// coloured by its data set, with the formatted value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;

    public BarChart(Context context) { super(context); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    /** Widens the x range by half a bar on each side so no bar is cut at the edges. */
    public void setFitBars(boolean enabled) { fitBars = enabled; invalidate(); }

    @Override
    protected float xPadding() { return fitBars ? mData.getBarWidth() / 2f : 0f; }

    @Override
    protected void drawData(Canvas c, RectF r) {
        float half = mData.getBarWidth() / 2f, base = py(Math.max(0f, yMin), r);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float top = py(e.getY(), r);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                c.drawRect(px(e.getX() - half, r), Math.min(top, base), px(e.getX() + half, r), Math.max(top, base), paint);
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(dp(set.getValueTextSize()));
                c.drawText(valueText(set, s, e), px(e.getX(), r), top - dp(4), paint);
            }
        }
    }
}
