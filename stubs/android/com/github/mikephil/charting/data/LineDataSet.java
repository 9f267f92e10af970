// Stand-in for MPAndroidChart's LineDataSet (library not served): line, circle and fill settings of one line.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Keeps a line's mode, colours, widths and fill flags as given.
 */
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private int circleColor = 0xff8ceaff;
    private float lineWidth = 2.5f, circleRadius = 4f, formLineWidth = 1f, formSize = 8f;
    private boolean drawCircleHole = true, drawFilled;

    public LineDataSet(List<Entry> values, String label) { super(values, label); }

    public void setMode(Mode m) { mode = m; }
    public Mode getMode() { return mode; }
    public void setCircleColor(int c) { circleColor = c; }
    public int getCircleColor() { return circleColor; }
    /**
     * Stored as given, without the library's clamping and dp-to-pixel conversion.
     */
    public void setLineWidth(float w) { lineWidth = w; }
    public float getLineWidth() { return lineWidth; }
    public void setCircleRadius(float r) { circleRadius = r; }
    public float getCircleRadius() { return circleRadius; }
    public void setDrawCircleHole(boolean b) { drawCircleHole = b; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawFilled(boolean b) { drawFilled = b; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setFormLineWidth(float w) { formLineWidth = w; }
    public void setFormSize(float s) { formSize = s; }
}
