/*
 * Labels chart axis positions with strings from a supplied list, using each position truncated to
 * an int as the list index.
 */
package com.ixvafen.cowl.ui.view.mpchartview;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mStrs;

    public StringAxisValueFormatter(List<String> mStrs) {
        this.mStrs = mStrs;
    }


    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {
        // For example, 2.7 becomes index 2; a position outside the list makes get throw.
        int x = (int) v;
        String rals = mStrs.get(x);
        return rals;
    }
}
