// Stand-in for MPAndroidChart's IDataSet (library not served): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    String getLabel();
    int getColor(int index);
    void setValueTextSize(float size);
    float getValueTextSize();
    void setValueFormatter(IValueFormatter f);
    IValueFormatter getValueFormatter();
}
