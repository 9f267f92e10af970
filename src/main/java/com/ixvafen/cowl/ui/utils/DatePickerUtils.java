/*
 * Shows a date picker that opens on the last chosen date and writes the chosen date back as
 * yyyy-MM-dd text. curChooseDate is shared static state: it starts from
 * TimeUtils.getCurrentSystemTime(), and each pick in either dialog overwrites it, so the next
 * dialog of either kind opens on that date. getYearOrMonthOrDay splits that string into year,
 * zero-based month and day, the form the DatePickerDialog constructor takes.
 */
package com.ixvafen.cowl.ui.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.ixvafen.cowl.ui.view.SuperTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DatePickerUtils {
    static String curChooseDate = TimeUtils.getCurrentSystemTime();
    /**
     * Selector codes for getYearOrMonthOrDay; any other value makes it return -1.
     */
    private static int GET_CURCHOOSEDATE_YEAR = 1;
    private static int GET_CURCHOOSEDATE_MONTH = 2;
    private static int GET_CURCHOOSEDATE_DAY_OF_MONTH = 3;

    public static void showDatePickerDialog(Context context, final SuperTextView stv_policy_expire_time) {
        new DatePickerDialog(context
                , new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // The listener's month is zero-based, so it is shifted to 1–12; for example, month
                // index 0 and day 7 become "-01-07" after the year.
                i1 += 1;
                // Single-digit month and day get a leading zero so the text follows the yyyy-MM-dd
                // layout parsed in getYearOrMonthOrDay.
                curChooseDate = i + "-" + (i1 < 10 ? "0" + i1 : i1 + "") + "-" + (i2 < 10 ? "0" + i2 : i2 + "");
                stv_policy_expire_time.setRightString(curChooseDate);
            }
        }, getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), getYearOrMonthOrDay(curChooseDate
                , GET_CURCHOOSEDATE_MONTH)
                , getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH))
                .show();
    }
    /**
     * Same flow as showDatePickerDialog, but the result goes to a plain TextView through setText;
     * both methods share curChooseDate.
     */
    public static void showDatePickerDialogWithTextView(Context context, final TextView stv_policy_expire_time) {
        new DatePickerDialog(context
                , new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                i1 += 1;
                curChooseDate = i + "-" + (i1 < 10 ? "0" + i1 : i1 + "") + "-" + (i2 < 10 ? "0" + i2 : i2 + "");
                stv_policy_expire_time.setText(curChooseDate);
            }
        }, getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_YEAR), getYearOrMonthOrDay(curChooseDate
                , GET_CURCHOOSEDATE_MONTH)
                , getYearOrMonthOrDay(curChooseDate, GET_CURCHOOSEDATE_DAY_OF_MONTH))
                .show();
    }

    public static int getYearOrMonthOrDay(String chooseDate, int TIME_FLAG) {
        // The pattern reads the date part; any time part after it is ignored. Text that does not match throws
        // ParseException, which is only logged, so cl keeps the current time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cl = Calendar.getInstance();
        try {
            cl.setTime(sdf.parse(chooseDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (TIME_FLAG == GET_CURCHOOSEDATE_YEAR) {
            return cl.get(Calendar.YEAR);
        } else if (TIME_FLAG == GET_CURCHOOSEDATE_MONTH) {
            // Calendar.MONTH is already zero-based, as DatePickerDialog expects, so no shift is
            // made here; the +1 happens only in the listeners.
            return cl.get(Calendar.MONTH);
        } else if (TIME_FLAG == GET_CURCHOOSEDATE_DAY_OF_MONTH) {
            return cl.get(Calendar.DAY_OF_MONTH);
        }
        // Reached only for a flag other than 1, 2 or 3.
        return -1;
    }
}
