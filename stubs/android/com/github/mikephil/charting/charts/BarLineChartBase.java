// Stand-in for MPAndroidChart's BarLineChartBase/Chart (library not served): a View that keeps its data, axes,
// legend, description and marker, and draws them plainly: grid, axis lines, labels from the formatters,
// the data (by the subclass) and the legend. No touch, zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet>> extends View {
    protected T mData;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private MarkerView marker;
    private float extraTop, extraBottom;
    private boolean touchEnabled = true, dragEnabled = true, pinchZoom, drawGridBackground, drawBorders;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
    /** Bounds of the drawn value range, set at each draw. */
    protected float xMin, xMax, yMin, yMax;

    public BarLineChartBase(Context context) { super(context); }
    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void setData(T data) { mData = data; invalidate(); }
    public T getData() { return mData; }
    /**
     * This stub also redraws here; the library only recomputes ranges and offsets, so callers
     * there still call invalidate() afterwards.
     */
    public void notifyDataSetChanged() { invalidate(); }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    /**
     * The description is kept but never drawn here, while the library draws its text in the lower
     * right corner of the chart.
     */
    public Description getDescription() { return description; }
    /**
     * The marker is kept but never drawn here; the library shows it over a highlighted value.
     */
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public MarkerView getMarker() { return marker; }
    public void setExtraTopOffset(float dp) { extraTop = dp; }
    public void setExtraBottomOffset(float dp) { extraBottom = dp; }
    /**
     * Touch, drag and pinch flags are only stored; this stub handles no gestures, while the
     * library lets the user drag, zoom and tap to highlight.
     */
    public void setTouchEnabled(boolean b) { touchEnabled = b; }
    public void setDragEnabled(boolean b) { dragEnabled = b; }
    public void setPinchZoom(boolean b) { pinchZoom = b; }
    public void setDrawGridBackground(boolean b) { drawGridBackground = b; }
    public void setDrawBorders(boolean b) { drawBorders = b; }
    /** The library animates the build-up; this stand-in draws the end state at once. */
    public void animateX(int durationMillis) { invalidate(); }
    public void animateY(int durationMillis) { invalidate(); }

    protected float dp(float v) { return v * getResources().getDisplayMetrics().density; }

    /** Lets a subclass widen the x range (bars need half a bar on each side). */
    protected float xPadding() { return 0f; }

    protected abstract void drawData(Canvas c, RectF r);

    protected float px(float x, RectF r) { return r.left + (x - xMin) / (xMax - xMin) * r.width(); }
    protected float py(float y, RectF r) { return r.bottom - (y - yMin) / (yMax - yMin) * r.height(); }

    protected String valueText(IDataSet set, int setIndex, Entry e) {
        IValueFormatter f = set.getValueFormatter();
        return f != null ? f.getFormattedValue(e.getY(), e, setIndex, viewPortHandler) : defaultFormat.format(e.getY());
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        paint.setTextSize(dp(12));
        paint.setStyle(Paint.Style.FILL);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            c.drawText("No chart data available.", dp(10), getHeight() / 2f, paint);
            return;
        }
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float legendH = legend.isEnabled() ? dp(legend.getTextSize()) * 1.8f : 0;
        RectF r = new RectF(dp(10), dp(10 + extraTop) + (legendTop ? legendH : 0),
                getWidth() - dp(10), getHeight() - dp(10 + extraBottom) - (legendTop ? 0 : legendH));
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : mData.getXMin() - xPadding();
        // Only a set minimum is read from the axes here; the library also honours a set axis
        // maximum.
        xMax = mData.getXMax() + xPadding();
        if (xMax <= xMin) xMax = xMin + 1;
        // One y range serves both axes here, from the left axis if enabled or else the right; in
        // the library each data set is scaled by the axis it depends on.
        YAxis y = axisLeft.isEnabled() ? axisLeft : axisRight;
        float range = mData.getYMax() - mData.getYMin();
        yMin = y.getAxisMinimum() != null ? y.getAxisMinimum() : mData.getYMin() - range / 10f;
        yMax = mData.getYMax() + range * y.getSpaceMax() / 100f;
        if (yMax <= yMin) yMax = yMin + 1;
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            float h = dp(xAxis.getTextSize()) * 1.5f;
            if (xAxis.getPosition() == XAxis.XAxisPosition.TOP) r.top += h; else r.bottom -= h;
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) r.left += dp(axisLeft.getTextSize()) * 3;
        if (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled()) r.right -= dp(axisRight.getTextSize()) * 3;
        viewPortHandler.content.set(r);
        if (drawGridBackground) { paint.setColor(Color.rgb(240, 240, 240)); c.drawRect(r, paint); }
        drawXAxis(c, r);
        drawYAxis(c, r, axisLeft, true);
        drawYAxis(c, r, axisRight, false);
        if (drawBorders) { paint.setStyle(Paint.Style.STROKE); paint.setColor(Color.BLACK); c.drawRect(r, paint); }
        drawData(c, r);
        drawLegend(c, legendTop ? dp(10 + extraTop) : getHeight() - dp(10 + extraBottom) - legendH);
    }

    private float[] labelValues(AxisBase axis, float min, float max) {
        int n = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] v = new float[n];
            for (int i = 0; i < n; i++) v[i] = min + i * (max - min) / (n - 1);
            return v;
        }
        float raw = (max - min) / n, mag = (float) Math.pow(10, Math.floor(Math.log10(raw))), step = mag;
        for (float m : new float[]{1, 2, 5, 10}) { step = m * mag; if (step >= raw) break; }
        step = Math.max(step, axis.getGranularity());
        float first = (float) Math.ceil(min / step) * step;
        int count = (int) Math.floor((max - first) / step + 1e-4) + 1;
        float[] v = new float[Math.max(0, count)];
        for (int i = 0; i < v.length; i++) v[i] = first + i * step;
        return v;
    }

    private String axisText(AxisBase axis, float v) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(v, axis) : defaultFormat.format(v);
    }

    private void gridPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.STROKE);
        // Grid and label colours are fixed here; the library takes them from each axis's own
        // colour settings.
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(dp(0.7f));
        paint.setPathEffect(axis.getGridDash() == null ? null : new DashPathEffect(axis.getGridDash(), 0));
    }

    private void drawXAxis(Canvas c, RectF r) {
        if (!xAxis.isEnabled()) return;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v : labelValues(xAxis, xMin, xMax)) {
            float x = px(v, r);
            if (xAxis.isDrawGridLinesEnabled()) { gridPaint(xAxis); c.drawLine(x, r.top, x, r.bottom, paint); }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setPathEffect(null); paint.setStyle(Paint.Style.FILL); paint.setColor(Color.BLACK);
                paint.setTextSize(dp(xAxis.getTextSize()));
                c.drawText(axisText(xAxis, v), x, top ? r.top - dp(4) : r.bottom + paint.getTextSize() * 1.2f, paint);
            }
        }
        paint.setPathEffect(null);
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.BLACK); paint.setStyle(Paint.Style.STROKE);
            c.drawLine(r.left, top ? r.top : r.bottom, r.right, top ? r.top : r.bottom, paint);
        }
    }

    private void drawYAxis(Canvas c, RectF r, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : labelValues(axis, yMin, yMax)) {
            float y = py(v, r);
            if (axis.isDrawGridLinesEnabled()) { gridPaint(axis); c.drawLine(r.left, y, r.right, y, paint); }
            if (axis.isDrawLabelsEnabled()) {
                paint.setPathEffect(null); paint.setStyle(Paint.Style.FILL); paint.setColor(Color.BLACK);
                paint.setTextSize(dp(axis.getTextSize()));
                c.drawText(axisText(axis, v), left ? r.left - dp(4) : r.right + dp(4), y, paint);
            }
        }
        paint.setPathEffect(null);
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.BLACK); paint.setStyle(Paint.Style.STROKE);
            c.drawLine(left ? r.left : r.right, r.top, left ? r.left : r.right, r.bottom, paint);
        }
    }

    private void drawLegend(Canvas c, float top) {
        if (!legend.isEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(dp(legend.getTextSize()));
        float form = legend.getForm() == Legend.LegendForm.NONE ? 0 : dp(legend.getFormSize()), width = 0;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            width += form + dp(4) + (label == null ? 0 : paint.measureText(label)) + dp(8);
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? dp(10)
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - dp(10) - width
                : (getWidth() - width) / 2, base = top + paint.getTextSize();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet set = mData.getDataSetByIndex(i);
            paint.setColor(set.getColor(0));
            // Every legend form other than NONE is drawn as a square here; the library also draws
            // circles and lines.
            if (form > 0) c.drawRect(x, base - form, x + form, base, paint);
            x += form + dp(4);
            if (set.getLabel() != null) {
                paint.setColor(Color.BLACK);
                c.drawText(set.getLabel(), x, base, paint);
                x += paint.measureText(set.getLabel());
            }
            x += dp(8);
        }
    }
}
