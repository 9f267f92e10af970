package com.ixvafen.cowl.ui.view.mpchartview;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;

/**
 * The bar chart's marker: the view inflated from layoutResource, shown by the chart over a tapped
 * bar.
 */
public class MPChartMarkerView extends MarkerView {

    public MPChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }
}
