/*
 * Formats each chart value label through StringUtils.double2String with precision 2. The entry,
 * data-set index and view-port arguments are ignored, so every value is formatted the same way.
 */
package com.ixvafen.cowl.ui.view.mpchartview;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixvafen.cowl.ui.utils.StringUtils;

//保留两位小数
public class MyValueFormatter implements IValueFormatter {

    public MyValueFormatter() {}

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler mViewPortHandler) {
        return StringUtils.double2String(value,2);
    }
}
