// Stand-in for MPAndroidChart's MarkerView (library not served): a view built from a layout, shown by the
// library over a tapped entry; this stand-in keeps it but never shows it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }
}
