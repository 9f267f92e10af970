// Stand-in for MPAndroidChart's LineChart (library not served): draws each data set as straight segments
// through its entries (every mode is drawn linear), with circles, an optional fill and the formatted values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public LineChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void drawData(Canvas c, RectF r) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) line.moveTo(px(e.getX(), r), py(e.getY(), r)); else line.lineTo(px(e.getX(), r), py(e.getY(), r));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always reaches the bottom of the plot area here; where the library's
                // default fill line sits depends on the axis range and the sign of the data.
                fill.lineTo(px(set.getEntryForIndex(set.getEntryCount() - 1).getX(), r), r.bottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX(), r), r.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                // The fill takes the line colour here; the library uses the data set's own fill
                // colour and fill alpha.
                paint.setColor((set.getColor(0) & 0x00ffffff) | 0x55000000);
                c.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            c.drawPath(line, paint);
            paint.setStrokeWidth(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX(), r), y = py(e.getY(), r);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                c.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) { paint.setColor(Color.WHITE); c.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint); }
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(dp(set.getValueTextSize()));
                c.drawText(valueText(set, s, e), x, y - dp(set.getCircleRadius() + 3), paint);
            }
        }
    }
}
