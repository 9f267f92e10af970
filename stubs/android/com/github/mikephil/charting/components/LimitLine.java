// Stand-in for MPAndroidChart's LimitLine (library not served): only declared by the project, never built.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
}
