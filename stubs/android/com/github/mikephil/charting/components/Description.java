// Stand-in for MPAndroidChart's Description (library not served): the chart's description text (none is set here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
