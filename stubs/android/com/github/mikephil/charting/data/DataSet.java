// Stand-in for MPAndroidChart's DataSet (library not served): a labelled list of entries with colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a label, the entries (a null list becomes an empty one) and colours, which getColor cycles
 * through by index.
 */
public abstract class DataSet<T extends Entry> implements IDataSet {
    private List<T> values;
    private String label;
    private List<Integer> colors = new ArrayList<>();
    private float valueTextSize = 17f;
    private IValueFormatter valueFormatter;

    public DataSet(List<T> values, String label) {
        this.values = values == null ? new ArrayList<T>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * This only swaps the list, while the library also recomputes the set's bounds here.
     */
    public void setValues(List<T> values) { this.values = values; }
    public List<T> getValues() { return values; }
    public int getEntryCount() { return values.size(); }
    public T getEntryForIndex(int index) { return values.get(index); }
    public void setLabel(String label) { this.label = label; }
    public String getLabel() { return label; }
    public void setColor(int color) { colors = new ArrayList<>(); colors.add(color); }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public int getColor(int index) { return colors.get(index % colors.size()); }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
    public IValueFormatter getValueFormatter() { return valueFormatter; }
}
