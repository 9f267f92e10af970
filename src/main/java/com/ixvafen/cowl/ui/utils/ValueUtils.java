/*
 * Reads and writes strings on Android text widgets and turns timestamps into labels. When a value
 * is empty it falls back to a default, and it trims text on read. Both processTime overloads
 * compare the whole hours elapsed with the current hour of day: older items become a yyyy-MM-dd
 * date, and newer ones show hours, minutes or 刚刚. Dates use a fresh SimpleDateFormat in the
 * default locale and time zone.
 */
package com.ixvafen.cowl.ui.utils;

import android.text.SpannableString;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ValueUtils {


    public static void setValue(String value, String defaultValue, TextView textView) {
        // An empty default is replaced by a single space, so an empty value always ends up as
        // non-empty text.
        if (EmptyUtils.isEmpty(defaultValue)) {
            defaultValue = " ";
        }
        if (EmptyUtils.isEmpty(value)) {
            value = defaultValue;
        }
        textView.setText(value);
    }

    public static void setValue(String value, int defaultValueRes, TextView textView) {
        if (EmptyUtils.isEmpty(value)) {
            textView.setText(defaultValueRes);
        } else {
            textView.setText(value);
        }
    }

    public static void setValue(String value, String defaultValue, EditText editText) {
        if (EmptyUtils.isEmpty(defaultValue)) {
            defaultValue = " ";
        }
        if (EmptyUtils.isEmpty(value)) {
            value = defaultValue;
        }
        editText.setText(value);
        // Puts the cursor after the text; value cannot be null here because an empty one was
        // replaced by the non-empty default.
        editText.setSelection(value.length());
    }

    public static String getValue(EditText editText) {
        // Gives the trimmed text, or an empty string when the view, its text or the trimmed text
        // is missing, so it never returns null.
        if (editText != null && editText.getText() != null && !EmptyUtils.isEmpty(editText.getText().toString().trim())) {
            return editText.getText().toString().trim();
        }
        return "";
    }

    public static String getValue(TextView textView) {
        if (textView != null && textView.getText() != null && !EmptyUtils.isEmpty(textView.getText().toString().trim())) {
            return textView.getText().toString().trim();
        }
        return "";
    }

    /**
     * 获取搜索关键字
     */
    public static SpannableString getSpannableKeyword(int color, String string, String keyword) {
        SpannableString spannableString = new SpannableString(string);
        string.contains(keyword);
        return spannableString;
    }

    /**
     * 根据时间戳获取时间差
     */
    public static String processTime(String time) {
        // time must hold epoch milliseconds; a non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        String result = "";
        /** 毫秒 */
        long t = Long.parseLong(time);
        long nowTime = System.currentTimeMillis();
        long intervalTime = nowTime - t;
        /** 秒 */
        long seconds = intervalTime / 1000;
        Calendar now = Calendar.getInstance();
        int getHour = now.get(Calendar.HOUR_OF_DAY);
        /** 小时 */
        int hours = (int) (seconds / 3600);
        // At 14:xx, an item 20 hours old gives 20 > 14 and a date, 3 hours gives 3小时前, and 59
        // seconds gives 0 minutes and 刚刚; exactly 14 hours still gives 14小时前.
        if (hours > getHour) { // 当天以前
            result = new SimpleDateFormat("yyyy-MM-dd").format(t);
        } else if (hours > 0) { // 显示几小时前
            result = hours + "小时前";
        } else { // 显示分钟
            int minutes = (int) (seconds / 60);
            //刚刚
            if (minutes < 1) {
                result = "刚刚";
            } else {
                result = minutes + "分钟前";
            }
        }
        return result;
    }

    /**
     * Values with fewer than 11 digits count as epoch seconds and are scaled by 1000; a zero or
     * negative age, as for a future time, gives the date.
     */
    public static String processTime(long time) {

        /** 毫秒 */
        long t = ("" + time).length() < 11 ? time * 1000 : time;
        long nowTime = System.currentTimeMillis();
        long intervalTime = nowTime - t;
        /** 秒 */
        long seconds = intervalTime / 1000;
        Calendar now = Calendar.getInstance();
        int getHour = now.get(Calendar.HOUR_OF_DAY);
        /** 小时 */
        int hours = (int) (seconds / 3600);
        if (seconds > 0) {
            // Unlike the String overload, an age equal to the current hour already gives a date:
            // at 10:xx, 10 hours gives a date while 9 hours gives 9小时前.
            if (hours >= getHour && hours > 0) { // 当天以前
                return new SimpleDateFormat("yyyy-MM-dd").format(t);
            } else {
                if (getHour - hours > 0 && hours > 0) { // 显示几小时前
                    return hours + "小时前";
                } else {
                    // This is reached only with hours at 0, so nothing is subtracted.
                    int minutes = (int) (seconds / 60) - hours * 60;
                    //刚刚
                    if (minutes < 1) {
                        return "刚刚";
                    } else { // 显示分钟
                        return minutes + "分钟前";
                    }
                }
            }
        } else
            return new SimpleDateFormat("yyyy-MM-dd").format(t);
    }

    public static String getFormantTime(String time) {
        /** 毫秒 */
        long t = Long.parseLong(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(t);

    }
}
