package com.synedex.ecarvideocall.call.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static long getCurMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The membership (service validity) check: true only while the expiry the platform gave,
     * "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" (valid through that day), lies in the future. A missing
     * or unreadable date is no membership.
     */
    public static boolean isMembershipAvailable(String serviceValidity) {
        if (serviceValidity == null || serviceValidity.trim().isEmpty()) {
            return false;
        }
        String text = serviceValidity.trim();
        try {
            Date expiry;
            if (text.length() > 10) {
                expiry = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text);
            } else {
                expiry = new Date(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text).getTime() + 24L * 3600 * 1000);
            }
            return expiry.getTime() > getCurMillis();
        } catch (ParseException e) {
            return false;
        }
    }
}
