/*
 * Edits three vehicle dates: registration, expiry and latest annual certification. Another screen
 * opens it with its values and reads back the edited ones. init reads a HashMap from the "map"
 * extra and shows the values keyed by AddNewVehicleActivity's constants on three SuperTextView
 * rows. Tapping a row opens a date picker through DatePickerUtils. Commit returns the three
 * displayed strings under the same keys with CODE_YEAR_OF_CAREFUL_RESULT and finishes. The class's
 * own date dialog remembers the last choice in curChooseDate and splits it with
 * getYearOrMonthOrDay to preselect the picker.
 */
package com.ixvafen.cowl.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.cowl.R;
import com.ixvafen.cowl.ui.base.TopBarBaseActivity;
import com.ixvafen.cowl.ui.utils.DatePickerUtils;
import com.ixvafen.cowl.ui.utils.TimeUtils;
import com.ixvafen.cowl.ui.view.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class YearOfCarefulActivity extends TopBarBaseActivity {
    @BindView(R.id.activity_year_of_careful_stv_register_time)
    SuperTextView stv_register_time;
    @BindView(R.id.activity_year_of_careful_stv_expiration_time)
    SuperTextView stv_expiration_time;
    @BindView(R.id.activity_year_of_careful_stv_annual_certification_time)
    SuperTextView stv_annual_certification_time;
    /**
     * This must be present in the intent, because initdata reads it without a null check. Each
     * value it uses is cast to String.
     */
    private HashMap<String, Object> map;
    /**
     * Holds the last chosen date as "yyyy-MM-dd 00:00:00" text, so the next dialog can open on it.
     */
    private String curChooseDate = TimeUtils.getCurrentSystemTime();
    /**
     * These values match the flags getYearOrMonthOrDay expects: 1 for year, 2 for month, 3 for
     * day.
     */
    private int GET_CURCHOOSEDATE_YEAR = 1;
    private int GET_CURCHOOSEDATE_MONTH = 2;
    private int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_year_of_careful;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("年审");
        setBackBtnIsVisible(true);
        map = (HashMap<String, Object>) getIntent().getSerializableExtra("map");
        initdata();

    }

    private void initdata() {
        stv_register_time.setRightString((String) map.get(AddNewVehicleActivity.FLAG_VEHICLE_REGISTER_TIME));
        stv_expiration_time.setRightString((String) map.get(AddNewVehicleActivity.FLAG_EXPRTRIAL_TIME));
        stv_annual_certification_time.setRightString((String) map.get(AddNewVehicleActivity.FLAG_LATELY_TRIAL_TIME));
    }

    @OnClick({R.id.activity_year_of_careful_stv_register_time, R.id.activity_year_of_careful_stv_expiration_time, R.id.activity_year_of_careful_stv_annual_certification_time, R.id.activity_year_of_careful_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_year_of_careful_stv_register_time:
                DatePickerUtils.showDatePickerDialog(getContext(), stv_register_time);
                break;
            case R.id.activity_year_of_careful_stv_expiration_time:
                DatePickerUtils.showDatePickerDialog(getContext(), stv_expiration_time);
                break;
            case R.id.activity_year_of_careful_stv_annual_certification_time:
                DatePickerUtils.showDatePickerDialog(getContext(), stv_annual_certification_time);
                break;
            // The result intent uses the same keys the input map was read with. The caller
            // therefore gets the edited values back under the keys it sent.
            case R.id.activity_year_of_careful_btn_commit:
                Intent intent = new Intent();
                intent.putExtra(AddNewVehicleActivity.FLAG_VEHICLE_REGISTER_TIME, stv_register_time.getRightTextString());
                intent.putExtra(AddNewVehicleActivity.FLAG_EXPRTRIAL_TIME, stv_expiration_time.getRightTextString());
                intent.putExtra(AddNewVehicleActivity.FLAG_LATELY_TRIAL_TIME, stv_annual_certification_time.getRightTextString());
                setResult(AddNewVehicleActivity.CODE_YEAR_OF_CAREFUL_RESULT, intent);
                finish();
                break;
        }
    }


    public void showDatePickerDialog(final SuperTextView stv_policy_expire_time) {
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added. The month and day are then
                // zero-padded, so month index 2 and day 7 give "-03-07".
                monthOfYear += 1;
                String monthString = monthOfYear < 10 ? "0" + monthOfYear : "" + monthOfYear;
                String dayString = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                String chosenDate = year + "-" + monthString + "-" + dayString;
                // The time suffix lets getYearOrMonthOrDay parse the stored text with its
                // date-and-time pattern.
                curChooseDate = chosenDate + " 00:00:00";
                stv_policy_expire_time.setRightString(chosenDate);
            }
        }, getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_MONTH), getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH)).show();
    }

    /**
     * 获取当前日期的 年/月/日
     *
     * @param date
     * @param flag (1代表当前日期的 年, 2代表当前年的月, 3代表当前月的日, )
     */
    public static int getYearOrMonthOrDay(String date, int flag) {
        // A string that does not match the pattern is caught here, and the calendar keeps the
        // current time from Calendar.getInstance.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(f.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (flag == 1) {
            return cal.get(Calendar.YEAR);
        } else if (flag == 2) {
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects. For example, a
            // date whose month is "03" returns 2.
            return cal.get(Calendar.MONTH);
        } else if (flag == 3) {
            return cal.get(Calendar.DAY_OF_MONTH);
        } else {
            // Any flag other than 1, 2 or 3 returns -1.
            return -1;
        }
    }

}
