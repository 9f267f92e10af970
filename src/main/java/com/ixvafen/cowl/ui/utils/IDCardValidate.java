/*
 * Runs the checks in a fixed order and returns the message of the first one that fails. A 15-digit
 * number is widened into the 17-digit body of an 18-digit one, so every check uses the same
 * offsets.
 */
package com.ixvafen.cowl.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 身份证号校验（15位或18位）：长度与数字、出生日期、地区码、18位校验码。
 */
public class IDCardValidate {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String[] CHECK_CODES = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
    private static final List<String> AREA_CODES = Arrays.asList("11", "12", "13", "14", "15", "21", "22",
            "23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51",
            "52", "53", "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");

    /**
     * "" for a valid number, otherwise the reason it is not.
     */
    public static String IDCardValidate(String IDStr) throws ParseException {
        if (IDStr == null || (IDStr.length() != 15 && IDStr.length() != 18)) {
            return "身份证号码长度应该为15位或18位。";
        }
        // 15位号码补全出生年份的"19"，校验码另算
        String ai = IDStr.length() == 18 ? IDStr.substring(0, 17) : IDStr.substring(0, 6) + "19" + IDStr.substring(6, 15);
        // Only the 17-digit body must be digits, so an 18th character of "X" passes to the
        // check-code step.
        if (!ai.matches("\\d+")) {
            return "身份证15位号码都应为数字 ; 18位号码除最后一位外，都应为数字。";
        }
        String birthday = ai.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        Calendar birth = Calendar.getInstance();
        // Non-lenient parsing makes an impossible date such as 19990230 throw ParseException to
        // the caller instead of returning a message.
        birth.setTime(format.parse(birthday));
        // Birth dates later than now or before 1900 are rejected.
        if (birth.getTime().after(Calendar.getInstance().getTime()) || birth.get(Calendar.YEAR) < 1900) {
            return "身份证生日不在有效范围。";
        }
        if (!AREA_CODES.contains(ai.substring(0, 2))) {
            return "身份证地区编码错误。";
        }
        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // The weighted sum pairs each of the 17 digits with its weight in WEIGHTS.
                sum += (ai.charAt(i) - '0') * WEIGHTS[i];
            }
            // The remainder selects the expected last character; for example, a remainder of 2
            // needs "X", with "x" also accepted.
            if (!CHECK_CODES[sum % 11].equalsIgnoreCase(IDStr.substring(17))) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
