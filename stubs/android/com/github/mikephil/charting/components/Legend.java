// Stand-in for MPAndroidChart's Legend (library not served): one form and label per data set.
package com.github.mikephil.charting.components;

/**
 * Holds the legend's form, size, placement and direction settings for the chart to read.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    private LegendForm form = LegendForm.SQUARE;
    private float formSize = 8f;
    private LegendHorizontalAlignment horizontal = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment vertical = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendDirection direction = LegendDirection.LEFT_TO_RIGHT;
    private boolean drawInside;

    public void setForm(LegendForm f) { form = f; }
    public LegendForm getForm() { return form; }
    public void setFormSize(float size) { formSize = size; }
    public float getFormSize() { return formSize; }
    public void setHorizontalAlignment(LegendHorizontalAlignment a) { horizontal = a; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return horizontal; }
    public void setVerticalAlignment(LegendVerticalAlignment a) { vertical = a; }
    public LegendVerticalAlignment getVerticalAlignment() { return vertical; }
    public void setOrientation(LegendOrientation o) { orientation = o; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setDirection(LegendDirection d) { direction = d; }
    public LegendDirection getDirection() { return direction; }
    public void setDrawInside(boolean b) { drawInside = b; }
    public boolean isDrawInsideEnabled() { return drawInside; }
}
