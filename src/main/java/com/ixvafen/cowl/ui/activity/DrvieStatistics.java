/*
 * Shows driving totals for a chosen date range. Each range button runs onViewClicked, and init
 * runs it once for the last-month button. onViewClicked restyles the buttons, computes yyyy-MM-dd
 * start and end strings in sTime and eTime, sets a numeric logType and calls getDriveData.
 * getDriveData always sends the vehicle ID and logType, adds both dates only when logType is 7,
 * and writes four totals from the response into their views. The any-time button also opens a
 * dialog whose date pickers overwrite sTime and eTime and whose confirm button fetches again.
 */
package com.ixvafen.cowl.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.bean.GetVehicleDriveData;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.http.HttpMethods;
import com.ixvafen.cowl.ui.http.exception.ApiException;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;
import com.ixvafen.cowl.ui.mvp.support.SampleProgressObserver;
import com.ixvafen.cowl.ui.utils.DialogUtils;
import com.ixvafen.cowl.ui.utils.MapUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.utils.ToastUtils;
import com.ixvafen.cowl.ui.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

/**
 * The bound view fields are package-visible because the companion view binder assigns them
 * directly; they are non-null only between binding and unbinding.
 */
public class DrvieStatistics extends TopBarBaseActivity implements ErrorCallback {


    @BindView(R.id.activity_drive_statistics_today)
    TextView today;
    @BindView(R.id.activity_drive_statistics_yestoday)
    TextView yestoday;
    @BindView(R.id.activity_drive_statistics_last_week)
    TextView lastWeek;
    @BindView(R.id.date_select_button_last_two_month)
    TextView lastTwoMonth;
    @BindView(R.id.date_select_button_last_month)
    TextView lastMonth;
    @BindView(R.id.activity_drive_statistics_this_week)
    TextView thisWeek;
    @BindView(R.id.date_select_button_half_year)
    TextView halfYear;
    @BindView(R.id.date_select_button_last_year)
    TextView lastYear;
    @BindView(R.id.date_select_button_any_time)
    TextView anyTime;
    @BindView(R.id.activity_drive_statistics_totalmil)
    TextView totalMillage;
    @BindView(R.id.activity_drive_statistics_total_duration)
    TextView totalDuration;
    @BindView(R.id.activity_drive_statistics_total_oil)
    TextView totalOil;
    @BindView(R.id.activity_drive_statistics_total_spend)
    TextView totalSpend;
    @BindView(R.id.activity_drive_statistics_time_interval)
    TextView timeInterval;
    @BindView(R.id.activity_drive_statistics_lv3)
    LinearLayout lv3;
    @BindView(R.id.activity_drive_statistics_lv4)
    LinearLayout lv4;
    /**
     * Request type sent with every fetch: onViewClicked sets 1, 2, 3 or 4 for the today, yestoday,
     * thisWeek and lastWeek buttons and 7 for every other range; only 7 makes getDriveData include
     * sTime and eTime.
     */
    Integer logType = 7;
    /**
     * Range bounds in yyyy-MM-dd form, shared by onViewClicked, the dialog's date pickers and
     * getDriveData; whichever of them wrote last decides what is shown and sent.
     */
    String sTime = "";
    String eTime = "";
    /**
     * Selectors passed to TimeUtils.getYearOrMonthOrDay to pick the year, month or day part for a
     * picker's initial date.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;
    /**
     * String from which the pickers' starting year, month and day are read through TimeUtils.
     */
    String curChooseDate = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_drvie_statistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls the click handler directly with the last-month button, so the screen opens with that
     * range highlighted and already fetching; this needs the bound views, because onViewClicked
     * touches all nine buttons.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("统计");
        setBackBtnIsVisible(true);
        onViewClicked(lastMonth);
        if (MapUtils.getIsSimpleDevice(getContext())) {
            lv3.setVisibility(View.GONE);
            lv4.setVisibility(View.GONE);
        }

    }

    /**
     * Shared handler for the nine range buttons. If the ID matches none of the cases, gc stays at
     * the current date and logType keeps its old value, but the label is still rewritten and a
     * fetch still runs.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.date_select_button_last_month, R.id.date_select_button_any_time,R.id.activity_drive_statistics_today,
            R.id.activity_drive_statistics_yestoday,R.id.activity_drive_statistics_this_week
            ,R.id.date_select_button_last_two_month,R.id.date_select_button_half_year
            ,R.id.date_select_button_last_year,R.id.activity_drive_statistics_last_week
            ,
    })
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // gc starts at the current date and time, and each case below moves it back to the start
        // of its range.
        GregorianCalendar gc = new GregorianCalendar();
        gc.setTime(new Date());
        // Every button is reset to the outline style first, so only the clicked one stays
        // highlighted after the switch.
        today.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        today.setTextColor(getResources().getColor(R.color.main_color));
        yestoday.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        yestoday.setTextColor(getResources().getColor(R.color.main_color));
        lastWeek.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        lastWeek.setTextColor(getResources().getColor(R.color.main_color));
        lastMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        lastMonth.setTextColor(getResources().getColor(R.color.main_color));
        lastTwoMonth.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        lastTwoMonth.setTextColor(getResources().getColor(R.color.main_color));
        thisWeek.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        thisWeek.setTextColor(getResources().getColor(R.color.main_color));
        halfYear.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        halfYear.setTextColor(getResources().getColor(R.color.main_color));
        lastYear.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        lastYear.setTextColor(getResources().getColor(R.color.main_color));
        anyTime.setBackgroundResource(R.drawable.linearlayout_circle_shape);
        anyTime.setTextColor(getResources().getColor(R.color.main_color));
        switch (view.getId()) {
            case R.id.activity_drive_statistics_today:
                // Adding zero keeps the start at today, so sTime and eTime are the same date.
                gc.add(Calendar.DATE, 0);
                today.setBackgroundResource(R.drawable.button_shape);
                today.setTextColor(getResources().getColor(R.color.white));
                logType = 1;
                break;
            case R.id.activity_drive_statistics_yestoday:
                // sTime is one day back while eTime stays today, so the label spans two dates.
                gc.add(Calendar.DATE, -1);
                yestoday.setBackgroundResource(R.drawable.button_shape);
                yestoday.setTextColor(getResources().getColor(R.color.white));
                logType = 2;
                break;
            case R.id.activity_drive_statistics_this_week:
                // Moves back seven days; on day D the label reads D−7 to D.
                gc.add(Calendar.WEEK_OF_YEAR, -1);
                thisWeek.setBackgroundResource(R.drawable.button_shape);
                thisWeek.setTextColor(getResources().getColor(R.color.white));
                logType = 3;
                break;
            case R.id.activity_drive_statistics_last_week:
                // Starts two weeks back so that the one-week step after the switch lands on the
                // end date.
                gc.add(Calendar.WEEK_OF_YEAR, -2);
                lastWeek.setBackgroundResource(R.drawable.button_shape);
                lastWeek.setTextColor(getResources().getColor(R.color.white));
                logType = 4;
                break;
            case R.id.date_select_button_last_month:
                // Field 2 is Calendar.MONTH. add clamps the day when the earlier month is shorter:
                // from the 31st, going into a 30-day month gives the 30th.
                gc.add(2, -1);
                logType = 7;
                lastMonth.setBackgroundResource(R.drawable.button_shape);
                lastMonth.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.date_select_button_last_two_month:
                // The same month arithmetic goes back two, six and twelve months in the next
                // cases; all of these ranges use logType 7 and so send explicit dates.
                gc.add(2, -2);
                logType = 7;
                lastTwoMonth.setBackgroundResource(R.drawable.button_shape);
                lastTwoMonth.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.date_select_button_half_year:
                gc.add(2, -6);
                logType = 7;
                halfYear.setBackgroundResource(R.drawable.button_shape);
                halfYear.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.date_select_button_last_year:
                gc.add(2, -12);
                logType = 7;
                lastYear.setBackgroundResource(R.drawable.button_shape);
                lastYear.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.date_select_button_any_time:
                // gc is not moved, so sTime and eTime both become today and a one-day request runs
                // right away, while the dialog opened below waits for the user's range.
                logType = 7;
                anyTime.setBackgroundResource(R.drawable.button_shape);
                anyTime.setTextColor(getResources().getColor(R.color.white));
                showDialogDatePicker();
                break;
        }
        // Writes back the current year, month and day, so the date does not change; the yyyy-MM-dd
        // format then drops the time of day.
        gc.set(gc.get(Calendar.YEAR), gc.get(Calendar.MONTH), gc.get(Calendar.DAY_OF_MONTH));
        sTime = df.format(gc.getTime());
        // The end date is today for every range except last week, which ends a week after its start.
        eTime = df.format(new Date());
        // Example: with today as day D, the last-week case leaves gc at D−14, so sTime is D−14 and
        // this step makes eTime D−7.
        if (logType == 4) {
            gc.add(Calendar.WEEK_OF_YEAR, 1);
            eTime = df.format(gc.getTime());
        }
        // The label always shows the computed dates, even for logType 1 to 4, whose request does
        // not carry them.
        timeInterval.setText(sTime +" —— "+eTime);
        getDriveData();
    }


    /**
     * Does nothing with the message; request failures reach the user through the toast in
     * getDriveData's onError.
     */
    @Override
    public void error(String msg) {

    }


    /**
     * Rebuilt on each showDialogDatePicker call; the cancel and confirm handlers dismiss whichever
     * instance this field holds when they are clicked.
     */
    private AlertDialog datePickerDialog;


    /**
     * Builds and shows a dialog with start, end, cancel and confirm controls. The start and end
     * controls each open a DatePickerDialog that writes straight into sTime or eTime, so picked
     * dates stay even if the dialog is cancelled. Only confirm refreshes the label and fetches,
     * using the logType 7 set by the any-time case.
     */
    void showDialogDatePicker(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        DialogUtils.dialogLoadDataContent(getContext());
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker,null);
        TextView startTime = (TextView)dialogView.findViewById(R.id.dialog_date_picker_start_time);
        TextView endTime = (TextView)dialogView.findViewById(R.id.dialog_date_picker_end_time);
        TextView confirm = (TextView) dialogView.findViewById(R.id.dialog_date_picker_confim);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用日期选择，并且设置选中的日期。
                new android.app.DatePickerDialog(getContext(), new android.app.DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // DatePicker months run from 0 to 11. Adding one and zero-padding gives
                        // the same yyyy-MM-dd form as the formatter in onViewClicked; for example,
                        // month 0 and day 5 in year Y become Y-01-05.
                        month += 1;
                        String monthS = "", dayOfMonthS = "";
                        if (month < 10)
                            monthS = "0" + month;
                        else
                            monthS = "" + month;
                        if (dayOfMonth < 10)
                            dayOfMonthS = "0" + dayOfMonth;
                        else
                            dayOfMonthS = "" + dayOfMonth;
                        // Replaces the range start at once, not on confirm.
                        sTime = year + "-" + monthS + "-" + dayOfMonthS;
                        startTime.setText(year + "-" + monthS + "-" + dayOfMonthS);
                    }

                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH)).show();//显示日期
            }

        });

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用日期选择，并且设置选中的日期。
                new android.app.DatePickerDialog(getContext(), new android.app.DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // Same conversion as the start picker; the result becomes the range end.
                        month += 1;
                        String monthS = "", dayOfMonthS = "";
                        if (month < 10)
                            monthS = "0" + month;
                        else
                            monthS = "" + month;
                        if (dayOfMonth < 10)
                            dayOfMonthS = "0" + dayOfMonth;
                        else
                            dayOfMonthS = "" + dayOfMonth;
                        eTime = year + "-" + monthS + "-" + dayOfMonthS;
                        endTime.setText(year + "-" + monthS + "-" + dayOfMonthS);
                    }

                }, TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH),
                        TimeUtils.getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH)).show();//显示日期
            }

        });
        dialogView.findViewById(R.id.dialog_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog without a new request; any dates already picked stay in sTime
                // and eTime.
                datePickerDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses whatever sTime and eTime hold; a picker the user never touched leaves its
                // bound at today, as set by the any-time case.
                timeInterval.setText(sTime +" —— "+eTime);
                getDriveData();
                datePickerDialog.dismiss();
            }
        });

        builder.setView(dialogView);
        // Assigned before show, so the field is set before any button in the dialog can be
        // pressed.
        datePickerDialog = builder.create();
        datePickerDialog.show();
    }

    /**
     * Shows a loading dialog that the observer dismisses on both success and error. The request
     * map starts from MapUtils.getTokenIdMap and gains vehicleId and logType.
     */
    void getDriveData(){
        LoadingDialog.getInstance(getContext()).showDialog();
        Map<String, Object> tokenIdMap = MapUtils.getTokenIdMap(getContext());

        tokenIdMap.put("vehicleId", MapUtils.getVehicleId(getContext()));
        tokenIdMap.put("logType", logType);
        // Dates go out only for logType 7; for types 1 to 4 the server gets just the type.
        if (logType == 7) {
            tokenIdMap.put("sTime", sTime);
            tokenIdMap.put("eTime", eTime);
        }
        HttpMethods.getInstance(this).require_getVehicleDriveData(tokenIdMap).subscribe(new SampleProgressObserver<GetVehicleDriveData>(getContext()) {
            @Override
            public void onNext(GetVehicleDriveData driveData) {
                // super runs first, so SampleProgressObserver's own handling happens before the
                // views are filled.
                super.onNext(driveData);
                LoadingDialog.getInstance(DrvieStatistics.this.getContext()).dismiss();
                // Each response value is set as the view text as it is, with no formatting here.
                totalMillage.setText(driveData.getTotalMil());
                totalDuration.setText(driveData.getDriveTime());
                totalOil.setText(driveData.getTotalOil());
                totalSpend.setText(driveData.getSpend());
            }

            // Dismisses the loading dialog and shows the exception's display message as a toast;
            // the total views keep their previous values.
            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                LoadingDialog.getInstance(DrvieStatistics.this.getContext()).dismiss();
                ToastUtils.showToast(DrvieStatistics.this.getContext(),e.getDisplayMessage());
            }
        });

    }
}
