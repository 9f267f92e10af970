/*
 * Opens a time picker and writes the chosen time into a given TextView.
 */
package com.ixvafen.cowl.ui.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimePickerUtils {

    /**
     * A 24-hour time picker starting at the current time; the pick is written as "HH:mm".
     */
    public static void showTimePickerDialog(Context context, final TextView textView) {
        // The current time is read once, to preset the dialog's hour and minute.
        Calendar cl = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Pads single digits with a zero, so 9 and 5 give "09:05".
                textView.setText((hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "") + ":"
                        + (minute < 10 ? "0" + minute : minute + ""));
            }
        }, cl.get(Calendar.HOUR_OF_DAY), cl.get(Calendar.MINUTE), true).show();
    }
}
