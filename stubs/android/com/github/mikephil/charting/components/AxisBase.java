// Stand-in for MPAndroidChart's AxisBase (library not served): keeps an axis' settings for the chart to draw.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Holds an axis's label, grid and range settings; label counts are clamped to the range 2 to 25.
 */
public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter formatter;
    private float granularity;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinimum;
    private float spaceMax = 10f;
    private boolean drawGridLines = true, drawLabels = true, drawAxisLine = true;
    private float[] gridDash;

    public void setValueFormatter(IAxisValueFormatter f) { formatter = f; }
    public IAxisValueFormatter getValueFormatter() { return formatter; }
    public void setGranularity(float g) { granularity = g; }
    public float getGranularity() { return granularity; }
    public void setLabelCount(int count) { setLabelCount(count, false); }
    public void setLabelCount(int count, boolean force) { labelCount = Math.max(2, Math.min(25, count)); forceLabels = force; }
    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public void setAxisMinimum(float min) { axisMinimum = min; }
    /** Null until setAxisMinimum was called. */
    public Float getAxisMinimum() { return axisMinimum; }
    /** Extra room above the highest value, in percent of the range. */
    public void setSpaceMax(float percent) { spaceMax = percent; }
    public float getSpaceMax() { return spaceMax; }
    public void setDrawGridLines(boolean b) { drawGridLines = b; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawLabels(boolean b) { drawLabels = b; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawAxisLine(boolean b) { drawAxisLine = b; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    /**
     * Unlike the library, this ignores the phase and keeps only the two dash lengths.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { gridDash = new float[]{lineLength, spaceLength}; }
    public float[] getGridDash() { return gridDash; }
}
