/*
 * Shows a driving data screen with two half-round gauges and a bar chart of five driving events.
 * init() relies on the bound view fields and sets each gauge to a fixed maximum and value.
 * initDatas() fills three lists that line up by index (label, value and color for each bar) and
 * passes them to setBarChart. setBarChart sets up the axes, legend, offsets and animation, then
 * hands the values to setBarChartData. That method either updates the chart's first data set in
 * place or builds a new one.
 */
package com.ixvafen.cowl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.view.MyHalfRoundView;
import com.ixvafen.cowl.ui.view.mpchartview.MPChartMarkerView;
import com.ixvafen.cowl.ui.view.mpchartview.MyValueFormatter;
import com.ixvafen.cowl.ui.view.mpchartview.StringAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾驶数据
 */

public class DrivingDataActivity extends TopBarBaseActivity {
    @BindView(R.id.activity_driving_data_mhrv_shisu)
    MyHalfRoundView mhrv_shisu;
    @BindView(R.id.activity_driving_data_tv_shisu)
    TextView activityDrivingDataTvShisu;
    @BindView(R.id.activity_driving_data_mhrv_haoyou)
    MyHalfRoundView mhrv_haoyou;
    @BindView(R.id.activity_driving_data_tv_huafei)
    TextView activityDrivingDataTvHuafei;
    @BindView(R.id.activity_driving_data_barChart)
    BarChart barChart;
    @BindView(R.id.activity_driving_data)
    RelativeLayout activityDrivingData;

    /**
     * These three lists line up by index: bar i shows label xList[i], height yList[i] and color
     * colors[i]. All three must keep the same length.
     */
    List<String> xList;
    List<Float> yList;
    List<Integer> colors;
    /**
     * Passed through as the data set's label, so it is what the legend shows.
     */
    private String tag;

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("驾驶数据");
        setBackBtnIsVisible(true);
        initDatas();
        // Each gauge gets a maximum and a value inside it: 95 of 180 for the first and 120 of 240
        // for the second.
        mhrv_shisu.setProgressMax(180f);
        mhrv_shisu.setAngle(95f);
        mhrv_haoyou.setProgressMax(240f);
        mhrv_haoyou.setAngle(120f);
    }

    private void initDatas() {
        xList = new ArrayList<>();
        yList = new ArrayList<>();
        colors=new ArrayList<Integer>();
        xList.add("急加速(次)");
        xList.add("急减速(次)");
        xList.add("急转弯(次)");
        xList.add("怠速(分)");
        xList.add("水温报警(次)");
        yList.add(5f);
        yList.add(3f);
        yList.add(10f);
        yList.add(2f);
        yList.add(0f);
        colors.add(Color.parseColor("#6699CC"));
        colors.add(Color.parseColor("#66CCCC"));
        colors.add(Color.parseColor("#0099FF"));
        colors.add(Color.parseColor("#3399CC"));
        colors.add(Color.parseColor("#66CCFF"));
        // The x labels use text size 10. The color argument is non-null, so setBarChartData takes
        // the branch that applies the five-entry colors list, one color per bar in order.
        setBarChart(barChart,xList, yList,tag, 10f, Color.parseColor("#cccccc"));
    }

    /**
     * 设置BarChart展示
     * 要展示的数据源*/
    public void setBarChart(BarChart mBarchart, List<String> xValues, List<Float> yValues,
                            String name, float textSize, Integer color) {
        // no description text
        mBarchart.getDescription().setEnabled(false);
        // enable touch gestures
        mBarchart.setPinchZoom(true);
        //点击柱子时显示的标记视图
        MPChartMarkerView mv = new MPChartMarkerView(mBarchart.getContext(), R.layout.custom_marker_view);
        mBarchart.setMarker(mv);
        // Turns an x position into a label. For example, the entry at x = 2 is shown with the
        // third string in xValues.
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(xValues);
        //设置坐标轴
        XAxis xAxis = mBarchart.getXAxis();
        //X轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps labels at whole x positions, so a fractional position does not
        // repeat a label. The label count of 5 gives one label under each bar.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextSize(textSize);
        xAxis.setLabelCount(xValues.size());//设置X轴的数据个数

        YAxis leftAxis = mBarchart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // The axis starts at 0, so bars rise from the baseline and the value 0 draws a bar with no
        // height.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setDrawAxisLine(true);

        YAxis rightAxis = mBarchart.getAxisRight();
        rightAxis.setEnabled(false);//隐藏

        //设置Chart的属性
        //图例：就是你的数据的对应值
        Legend l = mBarchart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);//设置水平居中
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);//设置水平方向
        l.setDrawInside(false);
        l.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        l.setForm(Legend.LegendForm.SQUARE);
        // A form size of 0 hides the square marker, so the legend shows only its text.
        l.setFormSize(0f);
        l.setTextSize(16f);

        //设置数据
        setBarChartData(mBarchart, yValues, name, color);

        //设置Chart的偏移量
        mBarchart.setExtraBottomOffset(10);
        mBarchart.setExtraTopOffset(30);
        // Fitting the bars pads the x range by half a bar width on each side, so the first and
        // last bars are not cut off at the edges.
        mBarchart.setFitBars(true);


        //设置动画
        mBarchart.animateX(1500);

    }

    /**
     * 设置数据
     * 要展示的数据源*/
    private void setBarChartData(BarChart mBarchart, List<Float> yValues, String name, Integer color) {

        // Each entry's x value is its list index (0 to 4), which matches the index the label
        // formatter uses.
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < yValues.size(); i++) {
            values.add(new BarEntry(i, yValues.get(i).floatValue()));
        }

        BarDataSet set1;

        // On a repeated call, the existing first data set is reused: its values and label are
        // replaced, and the chart is told to recompute. Colors, bar width and the value formatter
        // stay as they were first set.
        if (mBarchart.getData() != null &&
                ((BarData) mBarchart.getData()).getDataSetCount() > 0) {
            //数据源有变化时
            set1 = (BarDataSet) ((BarData) mBarchart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            set1.setLabel(name);
            ((BarData) mBarchart.getData()).notifyDataChanged();
            mBarchart.notifyDataSetChanged();
        } else {
            // 创建 DataSet对象
            set1 = new BarDataSet(values, name);

            // A null color falls back to a single color from resources. Any non-null color selects
            // the colors field instead, so the argument's own value is not used for the bars.
            if (color == null) {
                set1.setColor(ContextCompat.getColor(mBarchart.getContext(), R.color.bar));
            } else {
                set1.setColors(colors);
            }
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // Each bar takes 0.9 of the one-unit spacing between x positions, leaving a 0.1 gap
            // between neighboring bars.
            data.setBarWidth(0.9f);
            //设置柱子上方数值的格式
            data.setValueFormatter(new MyValueFormatter());

            mBarchart.setData(data);
        }
    }
}
