/*
 * Shows a vehicle's driving statistics as five line charts and reloads them when the user picks a
 * preset range or a custom date range. getDrivingTestWithLogType sends a request built from
 * logType, optional start and end times and the vehicleId intent extra. On success the records are
 * reversed and cut to 20, then each chart is styled by initChart and filled by its show method.
 * Each show method formats a shared x-axis field that the response handler assigns just before
 * calling it. onViewClicked updates logType, the button highlight and the stored dates, then
 * requests again.
 */
package com.ixvafen.cowl.ui.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetDriveDataByTimeBean;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DrivingTestChartActivity extends TopBarBaseActivity implements ErrorCallback {

    @BindView(R.id.driving_test_chart_tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.driving_test_chart_tv_end_date)
    TextView tv_end_date;

    /**
     * Selector values passed, together with curChooseDate, to TimeUtils.getYearOrMonthOrDay to
     * seed the initial values of each date picker.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;
    /**
     * Starts at the current system time. Each picked date replaces it with that day at 00:00:00,
     * so the next picker opens on the last chosen day.
     */
    private String curChooseDate = TimeUtils.getCurrentSystemTime();

    @BindView(R.id.driving_test_chart_button_today)
    TextView button_today;
    @BindView(R.id.driving_test_chart_button_yesterday)
    TextView button_yesterday;
    @BindView(R.id.driving_test_chart_button_this_week)
    TextView button_thisWeek;
    @BindView(R.id.driving_test_chart_button_this_month)
    TextView button_thisMonth;
    @BindView(R.id.driving_test_chart_button_last_month)
    TextView button_lastMonth;
    @BindView(R.id.driving_test_chart_bar_chart)
    LineChart line_Chart;
    @BindView(R.id.driving_test_chart_bar_idling)
    LineChart idling_Chart;
    @BindView(R.id.driving_test_chart_bar_chart_times)
    LineChart times_line_Chart;
    @BindView(R.id.driving_test_chart_bar_chart_temperature)
    LineChart tempertature_line_Chart;
    @BindView(R.id.driving_test_chart_bar_chart_maximum_rpm)
    LineChart maximum_line_Chart;


    /**
     * The response handler stores each chart's x axis here right before the matching show method
     * runs. The show methods set their label formatters on these fields, not on their xAxis
     * parameter, so this order is required.
     */
    public XAxis oil_xAxis;
    public XAxis idling_xAxis;
    public XAxis times_XAxis;
    public XAxis temper_XAxis;
    public XAxis maximum_XAxis;
    /**
     * initChart overwrites these on every call, so after a full refresh they refer to the last
     * chart configured.
     */
    private YAxis leftYAxis;
    private YAxis rightYaxis;
    private Legend legend;
    private LimitLine limitLine;

    /**
     * Both stay null until a date is picked. Requests send an empty string in their place.
     */
    private String startTime;  //开始日期
    private String endTime; //结束日期

    List<String> xList;
    List<Float> yList;
    List<Integer> colors;
    /**
     * Range code sent as logType: 1 today, 2 yesterday, 3 this week, 5 this month, 6 last month,
     * and 7 once an end date is picked. The screen opens with 3.
     */
    Integer logType = 3;
    String chartTitile = "本周";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Sets the title and back button, allocates the lists, and immediately requests the default
     * range code 3 with empty start and end times.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("驾驶数据");
        setBackBtnIsVisible(true);
        xList = new ArrayList<>();
        yList = new ArrayList<>();
        colors = new ArrayList<>();
        //默认显示本周
        getDrivingTestWithLogType(logType, "", "");
    }

    //请求数据
    public void getDrivingTestWithLogType(int logType, String sTime, String eTime) {
        // The loading dialog opened here is hidden again in both onNext and onError.
        LoadingDialog.getInstance(getContext()).showDialog();
        // Starts from the token map supplied by MapUtils and adds the range, the range code and
        // the vehicleId extra of the launching intent. Preset ranges send empty sTime and eTime.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("sTime", sTime);
        map.put("eTime", eTime);
        map.put("logType", logType);
        map.put("vehicleId", getIntent().getStringExtra("vehicleId"));
        HttpMethods.getInstance(this).getDriveDataBytime(map).subscribe(new SampleProgressObserver<List<GetDriveDataByTimeBean>>(getContext()) {
            @Override
            public void onNext(List<GetDriveDataByTimeBean> driveDataBytimes) {
                super.onNext(driveDataBytimes);
                LoadingDialog.getInstance(DrivingTestChartActivity.this.getContext()).hideDialog();
                // An empty result only shows a toast and returns, so the charts keep whatever the
                // previous request drew.
                if(driveDataBytimes.size() == 0){
                    ToastUtils.showToast(DrivingTestChartActivity.this.getContext(),"所选区间无数据");
                    return;
                }
                // The list is reversed in place before trimming. The 20 records kept are therefore
                // the last 20 in reversed order, and they are charted left to right in that order.
                Collections.reverse(driveDataBytimes);
                //只保留最后20条
                int size = driveDataBytimes.size();
                // Each pass removes the front element while more than 20 remain. For example, 25
                // records lose their first 5 and end at 20; lists of 20 or fewer are left
                // untouched.
                for(int i =0; i < size; i++){
                    if(driveDataBytimes.size() > 20){
                        driveDataBytimes.remove(0);
                    }
                }
                //燃油图表
                oil_xAxis = line_Chart.getXAxis();
                // initChart styles the chart before the show call gives it data. All five charts
                // follow the same three steps: store the axis, style the chart, set the data.
                initChart(line_Chart, oil_xAxis);
                showLineChart(driveDataBytimes, oil_xAxis, Color.BLUE);
                //启动怠速
                idling_xAxis = idling_Chart.getXAxis();
                initChart(idling_Chart, idling_xAxis);
                showIdlingChart(driveDataBytimes, idling_xAxis, Color.CYAN);
                //次数
                times_XAxis = times_line_Chart.getXAxis();
                initChart(times_line_Chart, times_XAxis);
                showTimesLineChart(driveDataBytimes, times_XAxis, Color.GREEN);
                //水温
                temper_XAxis = tempertature_line_Chart.getXAxis();
                initChart(tempertature_line_Chart, temper_XAxis);
                showTempertatureLineChart(driveDataBytimes, temper_XAxis, Color.parseColor("#7CB518"));
                //最高转速
                maximum_XAxis = maximum_line_Chart.getXAxis();
                initChart(maximum_line_Chart, maximum_XAxis);
                showMaximumLineChart(driveDataBytimes, maximum_XAxis, Color.MAGENTA);
            }
            @Override
            protected void onError(ApiException e) {
                // Shows the exception's display message and closes the loading dialog. The charts
                // are left as they were.
                super.onError(e);
                ToastUtils.showToast(DrivingTestChartActivity.this.getContext(),e.getDisplayMessage());
                LoadingDialog.getInstance(DrivingTestChartActivity.this.getContext()).hideDialog();
            }
        });
    }

    /**
     * Applies the shared look to one chart: no dragging, left axis starting at 0 with step 1,
     * hidden right axis, dashed left grid, 5 units of top headroom, and a horizontal square legend
     * at the bottom left. It runs once per chart on every successful response.
     */
    private void initChart(LineChart lineChart, XAxis xAxis) {
        lineChart.setDrawGridBackground(false);
        //显示边界
        lineChart.setDrawBorders(true);
        // Touch stays on while dragging is off, so points can still be tapped but the chart cannot
        // be panned.
        lineChart.setDragEnabled(false);
        lineChart.setTouchEnabled(true);
        //设置动画效果
        lineChart.animateY(1000);
        lineChart.animateX(500);
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        //X轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // x values are record indexes starting at 0. The axis minimum of 0 and step of 1 give each
        // index at most one label and hide negative positions.
        xAxis.setAxisMinimum(0f);
        //解决每个点之间只显示一个Y轴值（解决显示重复值的问题）
        xAxis.setGranularity(1f);
        leftYAxis.setGranularity(1f);
        //底标开始值设置为0
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);
        rightYaxis.setEnabled(false);
        //x坐标轴不显示栅格横线
        xAxis.setDrawGridLines(false);
        //不显示右边栅格横线
        rightYaxis.setDrawGridLines(false);
        //左边栅格虚拟横线
        leftYAxis.setDrawGridLines(true);
        //左边顶部补白
        leftYAxis.setSpaceMax(5f);
        //设置栅格横线为虚拟线
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        lineChart.setBackgroundColor(Color.WHITE);
        // This later call turns border drawing back off, overriding the setDrawBorders(true) made
        // earlier in this method.
        lineChart.setDrawBorders(false);
        line_Chart.setContentDescription(""); //设置描述

        //设置图示样式
        legend = lineChart.getLegend();
        // 设置图例形状
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);  // 字体
        // 显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * Styles one data set: line and circles in the given color, a filled area under the line, and
     * value labels rounded to whole numbers. It uses the given drawing mode, or cubic Bezier
     * smoothing when mode is null; every caller here passes LINEAR.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        //设置曲线颜色
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        //拐点处是否有小圆点
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        //格式化字符串
        final DecimalFormat mFormat = new DecimalFormat("###,###,##0");
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return mFormat.format(value);
            }
        });

        lineDataSet.setDrawFilled(true);
        //设置示例的宽度
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        if (mode == null) {
            //设置曲线展示为圆滑曲线（如果不设置则默认折线）
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }
    }

    /**
     * Plots fuel use per 100 units of trip distance for each record, with the record's index as x.
     */
    public void showLineChart(List<GetDriveDataByTimeBean> driveDataBytimes, XAxis xAxis, int color) {
        List<Entry> xEntry = new ArrayList<>();
        for (int i = 0; i < driveDataBytimes.size(); i++) {
            GetDriveDataByTimeBean item = driveDataBytimes.get(i);
            //行程
            float trip = Float.parseFloat(item.getTripdistance());
            // A distance under 1 is replaced by 100, which keeps the division away from zero and
            // makes the plotted value equal the raw fuel figure. A non-numeric distance or fuel
            // string makes the parse calls throw NumberFormatException.
            if (trip < 1f) trip = 100;
            //燃油
            int fuIt = Integer.parseInt(item.getFuelconsum());
            // fuIt * 100 is an int product divided by a float. For example, fuel 6 over distance
            // 80 gives 600 / 80 = 7.5.
            double number = fuIt * 100 / trip;
            // Values above 25 are clipped. For example, fuel 30 over distance 100 would be 30 and
            // plots as 25.
            if (number > 25) number = 25;
            xEntry.add(new Entry(i, (float) number));
        }
        //X轴显示日期
        oil_xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis value is truncated to an int and wrapped by the list size, so with 20
                // records a value of 21 labels record 1. Labels are read from the captured list,
                // so later changes to that list would change them.
                int i = (int) value % driveDataBytimes.size();
                String createTime = driveDataBytimes.get(i).getCreateTime();
                return formatDate(createTime);
            }
        });
        //最多可见8个值。
        oil_xAxis.setLabelCount(8, false);

        // The string is the legend text. setData replaces whatever this chart showed before.
        LineDataSet dataSet = new LineDataSet(xEntry, "百公里油耗（升）");
        //初始化线条显示
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        LineData mLineData = new LineData(dataSet);
        line_Chart.setData(mLineData);
    }

    /**
     * Plots each record's start-up idle time against its index, using the same date labels as the
     * fuel chart.
     */
    public void showIdlingChart(List<GetDriveDataByTimeBean> driveDataBytimes, XAxis xAxis, int color) {
        List<Entry> xEntry = new ArrayList<>();
        for (int i = 0; i < driveDataBytimes.size(); i++) {
            GetDriveDataByTimeBean item = driveDataBytimes.get(i);
            xEntry.add(new Entry(i, item.getStartUpIdleTime()));
        }
        //X轴显示日期
        idling_xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value % driveDataBytimes.size();
                String createTime = driveDataBytimes.get(i).getCreateTime();
                return formatDate(createTime);
            }
        });
        //最多可见8个值。
        idling_xAxis.setLabelCount(8, false);
        LineDataSet dataSet = new LineDataSet(xEntry, "启动怠速（秒）");
        //初始化线条显示
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        LineData mLineData = new LineData(dataSet);
        idling_Chart.setData(mLineData);
    }

    /**
     * Draws four series on one chart in this order: sudden braking in the passed color, sudden
     * acceleration in blue, speeding in magenta, and sharp turns in a fixed hex color. All four
     * share the x indexes and date labels.
     */
    public void showTimesLineChart(List<GetDriveDataByTimeBean> driveDataBytimes, XAxis xAxis, int color) {
        //第一组：急踩刹车
        List<Entry> xEntry = new ArrayList<>();
        //第二组：急踩油门
        List<Entry> xEntry2 = new ArrayList<>();
        //第三组：超速
        List<Entry> xEntry3 = new ArrayList<>();
        //第四组：急转弯
        List<Entry> xEntry4 = new ArrayList<>();

        for (int i = 0; i < driveDataBytimes.size(); i++) {
            GetDriveDataByTimeBean item = driveDataBytimes.get(i);
            xEntry.add(new Entry(i, item.getDeceleratetimes()));

            xEntry2.add(new Entry(i, item.getAcceleratetimes()));

            xEntry3.add(new Entry(i, item.getOverspdtimes()));

            xEntry4.add(new Entry(i, item.getSharpturn()));
        }
        //X轴显示日期
        times_XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value % driveDataBytimes.size();
                String createTime = driveDataBytimes.get(i).getCreateTime();
                return formatDate(createTime);
            }
        });
        //最多可见8个值。
        times_XAxis.setLabelCount(8, false);


        LineDataSet dataSet = new LineDataSet(xEntry, "急踩刹车(次)");
        //初始化线条显示
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);

        // The first set creates the LineData and the other three are appended with addDataSet, so
        // the legend lists them in that order.
        LineData mLineData = new LineData(dataSet);

        LineDataSet dataSet2 = new LineDataSet(xEntry2, "急踩油门(次)");
        //初始化线条显示,蓝色
        initLineDataSet(dataSet2, Color.BLUE, LineDataSet.Mode.LINEAR);
        mLineData.addDataSet(dataSet2);

        LineDataSet dataSet3 = new LineDataSet(xEntry3, "超速(次)");
        //初始化线条显示,紫色
        initLineDataSet(dataSet3, Color.MAGENTA, LineDataSet.Mode.LINEAR);
        mLineData.addDataSet(dataSet3);

        LineDataSet dataSet4 = new LineDataSet(xEntry4, "急转弯(次)");
        //初始化线条显示
        initLineDataSet(dataSet4, Color.parseColor("#87129A"), LineDataSet.Mode.LINEAR);
        mLineData.addDataSet(dataSet4);

        times_line_Chart.setData(mLineData);
    }

    /**
     * Plots getSpeedWaterTemp of each record against its index, labelled as start-up water
     * temperature in °C.
     */
    public void showTempertatureLineChart(List<GetDriveDataByTimeBean> driveDataBytimes, XAxis xAxis, int color) {

        List<Entry> xEntry = new ArrayList<>();

        for (int i = 0; i < driveDataBytimes.size(); i++) {
            GetDriveDataByTimeBean item = driveDataBytimes.get(i);
            xEntry.add(new Entry(i, item.getSpeedWaterTemp()));

        }
        //X轴显示日期
        temper_XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value % driveDataBytimes.size();
                String createTime = driveDataBytimes.get(i).getCreateTime();
                return formatDate(createTime);
            }
        });
        //最多可见8个值。
        temper_XAxis.setLabelCount(8, false);

        LineDataSet dataSet = new LineDataSet(xEntry, "启动水温（℃）");
        //初始化线条显示
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        LineData mLineData = new LineData(dataSet);
        tempertature_line_Chart.setData(mLineData);
    }

    /**
     * Plots getEnginSpeedMax of each record against its index, labelled in revolutions per minute.
     */
    public void showMaximumLineChart(List<GetDriveDataByTimeBean> driveDataBytimes, XAxis xAxis, int color) {

        List<Entry> xEntry = new ArrayList<>();

        for (int i = 0; i < driveDataBytimes.size(); i++) {
            GetDriveDataByTimeBean item = driveDataBytimes.get(i);
            xEntry.add(new Entry(i, item.getEnginSpeedMax()));

        }
        //X轴显示日期
        maximum_XAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int i = (int) value % driveDataBytimes.size();
                String createTime = driveDataBytimes.get(i).getCreateTime();
                return formatDate(createTime);
            }
        });
        //最多可见8个值。
        maximum_XAxis.setLabelCount(8, false);

        LineDataSet dataSet = new LineDataSet(xEntry, "最高转速（转/分钟）");
        initLineDataSet(dataSet, color, LineDataSet.Mode.LINEAR);
        LineData mLineData = new LineData(dataSet);
        maximum_line_Chart.setData(mLineData);
    }

    //格式化日期
    public String formatDate(String date) {
        // Parses a timestamp in yyyy-MM-dd HH:mm:ss form and returns only its month and day as
        // MM-dd. Text that does not parse prints a stack trace and yields an empty string, leaving
        // that axis label blank.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("MM-dd");
        String sTime = "";
        try {
            sTime = format1.format(format.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sTime;
    }

    /**
     * Reads the number before the first unit marker found, checking 次, L, 分钟 and 秒 in that order;
     * for example, 12次 gives 12 and 3.5L gives 3.5. An empty string gives 0, plain numbers are
     * parsed directly, and text without a numeric prefix makes Float.valueOf throw
     * NumberFormatException.
     */
    private Float changeStringToFloat(String maxSpeed) {
        Float floatSpeed = 0f;
        if (maxSpeed.equals("")) {
            floatSpeed = 0f;
            return floatSpeed;
        }
        if (maxSpeed.contains("次")) {
            String[] split = maxSpeed.split("次");
            floatSpeed = Float.valueOf(split[0]);
        } else if (maxSpeed.contains("L")) {
            String[] split = maxSpeed.split("L");
            floatSpeed = Float.valueOf(split[0]);
        } else if (maxSpeed.contains("分钟")) {
            String[] split = maxSpeed.split("分钟");
            floatSpeed = Float.valueOf(split[0]);
        } else if (maxSpeed.contains("秒")) {
            String[] split = maxSpeed.split("秒");
            floatSpeed = Float.valueOf(split[0]);
        } else {
            floatSpeed = Float.valueOf(maxSpeed);
        }
        return floatSpeed;
    }

    /**
     * Handles every bound click by view id. Preset buttons set the range code and highlight
     * themselves, and the date labels open pickers. After the switch a request is always sent with
     * the current code and any stored dates.
     */
    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.driving_test_chart_tv_start_date, R.id.driving_test_chart_tv_end_date, R.id.driving_test_chart_button_today, R.id.driving_test_chart_button_yesterday, R.id.driving_test_chart_button_this_week, R.id.driving_test_chart_button_this_month, R.id.driving_test_chart_button_last_month})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {

            // Each preset case gives its own button the button_shape background with white text.
            // It resets the other four buttons to linearlayout_circle_shape with tv_color_333, so
            // exactly one preset looks selected.
            case R.id.driving_test_chart_button_last_month:
                //上月
                chartTitile = "上月";
                logType = 6;
                button_today.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_today.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_yesterday.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_yesterday.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisWeek.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisWeek.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisMonth.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_lastMonth.setBackgroundResource(R.drawable.button_shape);
                button_lastMonth.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.driving_test_chart_button_this_month:
                //本月
                chartTitile = "本月";
                logType = 5;
                button_today.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_today.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_yesterday.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_yesterday.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisWeek.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisWeek.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisMonth.setBackgroundResource(R.drawable.button_shape);
                button_thisMonth.setTextColor(getResources().getColor(R.color.white));
                button_lastMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_lastMonth.setTextColor(getResources().getColor(R.color.tv_color_333));
                break;
            case R.id.driving_test_chart_button_this_week:
                //本周
                chartTitile = "本周";
                logType = 3;
                button_today.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_today.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_yesterday.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_yesterday.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisWeek.setBackgroundResource(R.drawable.button_shape);
                button_thisWeek.setTextColor(getResources().getColor(R.color.white));
                button_thisMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisMonth.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_lastMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_lastMonth.setTextColor(getResources().getColor(R.color.tv_color_333));
                break;
            case R.id.driving_test_chart_button_today:
                //今天
                chartTitile = "今天";
                logType = 1;
                button_today.setBackgroundResource(R.drawable.button_shape);
                button_today.setTextColor(getResources().getColor(R.color.white));
                button_yesterday.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_yesterday.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisWeek.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisWeek.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisMonth.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_lastMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_lastMonth.setTextColor(getResources().getColor(R.color.tv_color_333));

                break;
            case R.id.driving_test_chart_button_yesterday:
                //昨天
                chartTitile = "昨天";
                logType = 2;
                button_today.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_today.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_yesterday.setBackgroundResource(R.drawable.button_shape);
                button_yesterday.setTextColor(getResources().getColor(R.color.white));
                button_thisWeek.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisWeek.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_thisMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_thisMonth.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_lastMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_lastMonth.setTextColor(getResources().getColor(R.color.tv_color_333));
                break;
            case R.id.driving_test_chart_tv_end_date:
                // The picked date is only available inside the listener, so the custom-range
                // request is made in onDateSet. The request after the switch runs at once, using
                // the previous code and dates.
                DatePickerDialog dialog2 = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, so 1 is added before zero-padding. For
                        // example, month index 2 and day 5 become 03 and 05.
                        month += 1;
                        String month_ = (month < 10) ? "0" + month : "" + month;
                        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                        curChooseDate = year + "-" + month_ + "-" + day + " " + "00:00:00";
                        tv_end_date.setText("止:" + month_ + "-" + day);
                        // The end time is the last second of the picked day, so together with a
                        // midnight start the range covers whole days.
                        endTime = year + "-" + month_ + "-" + day + " " + "23:59:59";
                        Log.i("TopBarBaseActivity", "onDateSet: " + endTime);
                        // substring(5,10) takes the MM-dd part of a yyyy-MM-dd HH:mm:ss timestamp
                        // to build the range title.
                        logType = 7;
                        chartTitile = startTime == null ? "起始日期" : (startTime.substring(5,10) + "至" + endTime.substring(5,10));
                        // Requests the custom range immediately, sending an empty start if none
                        // has been picked. All five preset buttons are then shown unselected with
                        // tv_color_444 text.
                        getDrivingTestWithLogType(logType, startTime == null ? "" : startTime, endTime == null ? "" : endTime);
                        //修改状态
                        button_today.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_today.setTextColor(getResources().getColor(R.color.tv_color_444));
                        button_yesterday.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_yesterday.setTextColor(getResources().getColor(R.color.tv_color_444));
                        button_thisWeek.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_thisWeek.setTextColor(getResources().getColor(R.color.tv_color_444));
                        button_thisMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_thisMonth.setTextColor(getResources().getColor(R.color.tv_color_444));
                        button_lastMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_lastMonth.setTextColor(getResources().getColor(R.color.tv_color_444));
                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                dialog2.show();
                break;
            case R.id.driving_test_chart_tv_start_date:
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        month += 1;
                        String month_ = (month < 10) ? "0" + month : "" + month;
                        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                        curChooseDate = year + "-" + month_ + "-" + day + " " + "00:00:00";
                        tv_start_date.setText("始:" + month_ + "-" + day);
                        // Picking a start date only stores it and updates the label. It is sent by
                        // the next request, which the end-date picker or any later click triggers.
                        startTime = year + "-" + month_ + "-" + day + " " + "00:00:00";
                        Log.i("TopBarBaseActivity", "onDateSet: " + startTime);

                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                dialog.show();
                break;
        }
        //每次点击都重新请求数据
        getDrivingTestWithLogType(logType, startTime == null ? "" : startTime, endTime == null ? "" : endTime);
    }

    /**
     * ErrorCallback hook: the message is only logged and the screen does not change.
     */
    @Override
    public void error(String error) {
        Log.e("TopBarBaseActivity", "error: " + error);
    }

    /**
     * Layout resource for this screen; it must contain every id the view binder looks up.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_driving_test_chart;
    }
}
