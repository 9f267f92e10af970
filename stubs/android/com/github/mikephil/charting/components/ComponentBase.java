// Stand-in for MPAndroidChart's ComponentBase (library not served): what axes, legend and description share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    /** In dp, as the library takes it. */
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
}
