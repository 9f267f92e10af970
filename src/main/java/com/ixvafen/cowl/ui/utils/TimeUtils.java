package com.ixvafen.cowl.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers on "yyyy-MM-dd HH:mm:ss" text, the form the server sends and getCurrentSystemTime
 * gives.
 */
public class TimeUtils {

    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String FORMAT_DATE = "yyyy-MM-dd";
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;

    public static String getCurrentSystemTime() {
        return new SimpleDateFormat(FORMAT_TIME).format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to "yyyy-MM-dd".
     */
    public static String changeDateFormat(String time) throws ParseException {
        Date date = new SimpleDateFormat(FORMAT_TIME).parse(time);
        return new SimpleDateFormat(FORMAT_DATE).format(date);
    }

    /**
     * The time moved by days (negative goes back). Text that does not parse is returned unchanged.
     */
    public static String chooseLastOrNextDay(String time, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_TIME);
        try {
            Calendar cl = Calendar.getInstance();
            cl.setTime(sdf.parse(time));
            cl.add(Calendar.DAY_OF_MONTH, days);
            return sdf.format(cl.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }

    /**
     * Whole days from lastTime to curTime.
     */
    public static long calculateDate(String curTime, String lastTime) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_TIME);
        return (sdf.parse(curTime).getTime() - sdf.parse(lastTime).getTime()) / ONE_DAY;
    }

    /**
     * 1 when time1 is after time2, -1 when before, 0 when equal or either does not parse.
     */
    public static int compare_date(String time1, String time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_TIME);
        try {
            long d1 = sdf.parse(time1).getTime();
            long d2 = sdf.parse(time2).getTime();
            if (d1 > d2) {
                return 1;
            } else if (d1 < d2) {
                return -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * The date text rewritten from one pattern to another; text that does not parse is returned
     * unchanged.
     */
    public static String formatDate(String date, String fromPattern, String toPattern) {
        try {
            return new SimpleDateFormat(toPattern).format(new SimpleDateFormat(fromPattern).parse(date));
        } catch (Exception e) {
            e.printStackTrace();
            return date;
        }
    }

    /**
     * Milliseconds since 1970 of a "yyyy-MM-dd HH:mm:ss" text, as text; "0" when it does not parse.
     */
    public static String getTime(String time) {
        try {
            return String.valueOf(new SimpleDateFormat(FORMAT_TIME).parse(time).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * A duration in milliseconds as hours, minutes and seconds, e.g. "3725000" gives "1小时2分5秒".
     * Under one second, or text that is not a number, gives "0".
     */
    public static String millisecondToTime(String millisecond) {
        long seconds;
        try {
            seconds = (long) (Double.parseDouble(millisecond) / 1000);
        } catch (Exception e) {
            return "0";
        }
        if (seconds <= 0) {
            return "0";
        }
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        } else if (minute > 0) {
            return minute + "分" + second + "秒";
        }
        return second + "秒";
    }

    /**
     * TIME_FLAG 1 year, 2 month (from 0, as DatePickerDialog takes it), 3 day of month; -1 for any
     * other flag. Text that does not parse gives the current date's value.
     */
    public static int getYearOrMonthOrDay(String chooseDate, int TIME_FLAG) {
        Calendar cl = Calendar.getInstance();
        try {
            cl.setTime(new SimpleDateFormat(FORMAT_TIME).parse(chooseDate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TIME_FLAG == 1) {
            return cl.get(Calendar.YEAR);
        } else if (TIME_FLAG == 2) {
            return cl.get(Calendar.MONTH);
        } else if (TIME_FLAG == 3) {
            return cl.get(Calendar.DAY_OF_MONTH);
        }
        return -1;
    }
}
