/*
 * Shows a line chart of driving scores for a vehicle over a chosen period: this week, last week,
 * this month, last month, or a custom start and end date picked in dialogs. Each button click or
 * end-date pick updates the shared period state (logType, startTime, endTime, chartTitile) and
 * calls getDrivingTestWithLogType. That method sends the period and the vehicleId intent extra to
 * the server. On success it reverses the returned list, keeps at most its last twenty items,
 * configures the chart in initChart and fills it through showLineChart. A loading dialog is shown
 * per request and hidden on success, on error, or through the error callback.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 评分趋势
 */

public class DrivingTestDateSelectActivity extends TopBarBaseActivity implements ErrorCallback {
    /**
     * Both range bounds stay null until a date is picked; every request sends an empty string in
     * place of a null bound.
     */
    private String endTime;
    private String startTime;
    @BindView(R.id.date_select_tv_start_date)
    TextView tv_start_date;
    @BindView(R.id.date_select_tv_end_date)
    TextView tv_end_date;
    /*图表显示*/
    @BindView(R.id.driving_test_date_score_bar_chart)
    LineChart line_Chart;
    @BindView(R.id.date_select_button_last_month)
    TextView button_last_month;
    @BindView(R.id.date_select_button_this_month)
    TextView button_this_month;
    @BindView(R.id.date_select_button_last_week)
    TextView button_last_week;
    @BindView(R.id.date_select_button_this_week)
    TextView button_this_week;
    private XAxis xAxis;
    private Legend legend;
    private YAxis leftYAxis, rightYaxis;
    private LimitLine limitLine;
    /**
     * These three values are passed to TimeUtils.getYearOrMonthOrDay as selectors when seeding a
     * date picker from curChooseDate.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;
    /**
     * Shared by both pickers and overwritten on every pick, so the end-date dialog opens on
     * whatever date was picked last, not on today.
     */
    private String curChooseDate = TimeUtils.getCurrentSystemTime();

    @Override
    protected int getContentView() {
        return R.layout.activity_driving_test_date_select;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("评分趋势");
        setBackBtnIsVisible(true);
        // The first load uses the default logType of 3, which matches the default chart title for
        // the current week.
        getDrivingTestWithLogType(logType, startTime == null ? "" : startTime, endTime == null ? "" : endTime);
    }

    /**
     * Reconfigures the chart before each successful load and stores the axis and legend references
     * that showLineChart later uses; xAxis is null until this has run once.
     */
    private void initChart(LineChart line_Chart) {
        line_Chart.setDrawGridBackground(false);
        line_Chart.setDrawBorders(true);
        // 设置是否可以拖拽
        line_Chart.setDragEnabled(false);
        line_Chart.setTouchEnabled(true);
        /*设置表格入场动画*/
        line_Chart.animateY(1000);
        line_Chart.animateX(500);


        /*XY 轴设置*/
        xAxis = line_Chart.getXAxis();
        leftYAxis = line_Chart.getAxisLeft();
        rightYaxis = line_Chart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis starts at 0 with a granularity of 1 because entries use their list index as x,
        // so labels fall on whole entries.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        leftYAxis.setAxisMinimum(0f);
        rightYaxis.setAxisMinimum(0f);
        rightYaxis.setEnabled(false);


        xAxis.setDrawGridLines(false);
        rightYaxis.setDrawGridLines(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.enableGridDashedLine(10f, 10f, 0f);
        /*背景色*/
        line_Chart.setBackgroundColor(Color.WHITE);
        // This later call overrides the earlier setDrawBorders(true), so no border is drawn.
        line_Chart.setDrawBorders(false);

//      标签设置
        legend = line_Chart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(12f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
    }

    /**
     * 设置线条特征
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(true);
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
     * Builds one entry per item, with the list position as x and the driving score as y, then sets
     * a single dataset on the chart; it relies on initChart having run first.
     */
    public void showLineChart(final List<GetDriveDataByTimeBean> dataList, String chartTitle, int color) {
        List<Entry> entries = new ArrayList<>();
        for (
                int i = 0;
                i < dataList.size(); i++) {
            GetDriveDataByTimeBean data = dataList.get(i);
            Entry entry = new Entry(i, data.getDrivingScore());
            entries.add(entry);
        }
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis value back to its item's creation time; the modulo wraps
                // out-of-range values, e.g. value 21 with 20 items reads index 1.
                String time = dataList.get((int) value % dataList.size()).getCreateTime();
                return formatDate(time);
            }
        });
        // Requests about eight labels without forcing that exact count, so the chart may show
        // fewer labels on a short list.
        xAxis.setLabelCount(8, false);
        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet = new LineDataSet(entries, chartTitle);
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(lineDataSet);
        line_Chart.setData(lineData);
    }


    /**
     * Prefix for the dataset label; an appended score suffix forms the legend text, and the
     * default matches the initial logType of 3.
     */
    String chartTitile = "本周";

    /**
     * Turns a timestamp such as one ending in "-03-05 14:20:00" into "03-05"; an unparseable
     * string yields an empty label instead of an exception.
     */
    public String formatDate(String date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sDateFormat1 = new SimpleDateFormat("MM-dd");
        String dateTime;
        try {
            dateTime = sDateFormat1.format(sf.parse(date));

            return dateTime;
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Period code sent as logType: 3 this week, 4 last week, 5 this month, 6 last month, 7 custom
     * range.
     */
    Integer logType = 3;

    /**
     * Takes the period as arguments rather than reading fields, so callers decide which state to
     * send; each call shows the loading dialog, which the observer callbacks must hide.
     */
    public void getDrivingTestWithLogType(int logType,
                                          String startTime,
                                          String endTime) {
        LoadingDialog.getInstance(getContext()).showDialog();
        // The request map starts from the token map built by MapUtils, and the period keys are
        // added to it.
        Map<String, Object> map = MapUtils.getTokenIdMap(getContext());
        map.put("sTime", startTime);
        map.put("eTime", endTime);
        map.put("logType", logType);
        // The vehicle comes from the launching intent, so this activity expects a vehicleId extra.
        map.put("vehicleId", getIntent().getStringExtra("vehicleId"));
        HttpMethods.getInstance(this).getDriveDataBytime(map)
                .subscribe(new SampleProgressObserver<List<GetDriveDataByTimeBean>>(getContext()) {
                    @Override
                    public void onNext(List<GetDriveDataByTimeBean> list) {
                        super.onNext(list);
                        LoadingDialog.getInstance(DrivingTestDateSelectActivity.this.getContext()).hideDialog();
                        /*设置数据的显示*/
                        if (list.size() == 0) {
                            ToastUtils.showToast(DrivingTestDateSelectActivity.this.getContext(), "所选时间无数据");
                        } else {
                            // After reversing, the loop removes items from the head until at most
                            // 20 remain; e.g. with 25 items it removes five and keeps the last
                            // twenty in reversed order.
                            Collections.reverse(list);
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                if (list.size() > 20) {
                                    list.remove(0);
                                }
                            }
                            // The chart is set up again on every successful result, which also
                            // restarts its entry animation.
                            initChart(line_Chart);
                            showLineChart(list, chartTitile + "评分（分）", Color.GREEN);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        super.onError(e);
                        e.getCode();
                        // The server's display message is shown to the user, and the loading
                        // dialog is hidden so the screen is not left blocked.
                        ToastUtils.showToast(DrivingTestDateSelectActivity.this.getContext(), e.getDisplayMessage());
                        LoadingDialog.getInstance(DrivingTestDateSelectActivity.this.getContext()).hideDialog();
                    }
                });
    }

    @OnClick({R.id.date_select_tv_start_date, R.id.date_select_tv_end_date, R.id.date_select_button_last_month, R.id.date_select_button_this_month, R.id.date_select_button_last_week, R.id.date_select_button_this_week})
    @SuppressLint("ResourceAsColor")
    public void onViewClicked(View view) {
        final Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.date_select_tv_start_date:
                DatePickerDialog datePicker_start = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

                        String month_str;
                        String day_str;
                        // The picker's month is zero-based, so 2 becomes "03"; months and days
                        // below 10 get a leading zero to fit the yyyy-MM-dd format.
                        if ((i1 + 1) < 10) {
                            month_str = "0" + (i1 + 1);
                        } else {
                            month_str = "" + (i1 + 1);
                        }
                        if (i2 < 10) {
                            day_str = "0" + (i2);
                        } else {
                            day_str = "" + (i2);

                        }
                        curChooseDate = "" + i + "-" + month_str + "-" + day_str + " 00:00:00";
                        tv_start_date.setText("始:" + month_str + "-" + day_str);
                        // The start bound uses midnight, so the chosen day is fully included;
                        // picking a start date does not reload by itself.
                        startTime = "" + i + "-" + (month_str) + "-" + day_str + " 00:00:00";
                        Log.i("TopBarBaseActivity", "onDateSet: " + startTime);

                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                datePicker_start.show();
                break;
            case R.id.date_select_tv_end_date:
                DatePickerDialog datePicker_end = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        String month_str;
                        String day_str;
                        if ((i1 + 1) < 10) {
                            month_str = "0" + (i1 + 1);
                        } else {
                            month_str = "" + (i1 + 1);
                        }
                        if (i2 < 10) {
                            day_str = "0" + (i2);
                        } else {
                            day_str = "" + (i2);

                        }
                        curChooseDate = "" + i + "-" + month_str + "-" + day_str + " 00:00:00";
                        tv_end_date.setText("止:" + month_str + "-" + day_str);
                        // The end bound uses 23:59:59 so the whole end day is included.
                        endTime = "" + i + "-" + (month_str) + "-" + day_str + " 23:59:59";
                        Log.i("TopBarBaseActivity", "onDateSet: " + endTime);
                        logType = 7;
                        // substring(5, 10) takes the MM-dd part of each bound; with no start
                        // picked the title falls back to a fixed label.
                        chartTitile = startTime == null ? "起始日期" : startTime.substring(5, 10) + "至" + endTime.substring(5, 10);
                        getDrivingTestWithLogType(logType, startTime == null ? "" : startTime, endTime == null ? "" : endTime);
                        // A custom range clears the highlight from all four period buttons.
                        button_this_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_this_month.setTextColor(getResources().getColor(R.color.tv_color_444));
                        button_last_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_last_month.setTextColor(getResources().getColor(R.color.tv_color_444));
                        button_this_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_this_week.setTextColor(getResources().getColor(R.color.tv_color_444));
                        button_last_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                        button_last_week.setTextColor(getResources().getColor(R.color.tv_color_444));
                    }
                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH));
                datePicker_end.show();
                break;
            case R.id.date_select_button_last_month:
                // The selected button gets the filled shape with white text, and the other three
                // are reset; the four preset branches differ only in code, title and which button
                // is highlighted.
                intent.putExtra("logType", 6);
                chartTitile = "上月";
                logType = 6;
                button_this_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_this_month.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_last_month.setBackgroundResource(R.drawable.button_shape);
                button_last_month.setTextColor(getResources().getColor(R.color.white));
                button_this_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_this_week.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_last_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_last_week.setTextColor(getResources().getColor(R.color.tv_color_333));
                break;
            case R.id.date_select_button_this_month:
                intent.putExtra("logType", 5);
                chartTitile = "本月";
                logType = 5;
                button_this_month.setBackgroundResource(R.drawable.button_shape);
                button_this_month.setTextColor(getResources().getColor(R.color.white));
                button_last_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_last_month.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_this_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_this_week.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_last_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_last_week.setTextColor(getResources().getColor(R.color.tv_color_333));
                break;
            case R.id.date_select_button_last_week:
                intent.putExtra("logType", 4);
                chartTitile = "上周";
                logType = 4;
                button_this_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_this_month.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_last_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_last_month.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_this_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_this_week.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_last_week.setBackgroundResource(R.drawable.button_shape);
                button_last_week.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.date_select_button_this_week:
                intent.putExtra("logType", 3);
                chartTitile = "本周";
                logType = 3;
                button_this_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_this_month.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_last_month.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_last_month.setTextColor(getResources().getColor(R.color.tv_color_333));
                button_this_week.setBackgroundResource(R.drawable.button_shape);
                button_this_week.setTextColor(getResources().getColor(R.color.white));
                button_last_week.setBackgroundResource(R.drawable.linearlayout_circle_shape);
                button_last_week.setTextColor(getResources().getColor(R.color.tv_color_333));
                break;
            default:
                break;
        }
        // This fetch runs after every branch, including the two date fields, where it sends the
        // range already stored, because the picker result arrives later through its own listener.
        getDrivingTestWithLogType(logType, startTime == null ? "" : startTime, endTime == null ? "" : endTime);
    }


    @Override
    public void error(String message) {
        LoadingDialog.getInstance(getContext()).hideDialog();
    }
}
