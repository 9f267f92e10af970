package com.ixvafen.cowl.ui.utils;

import java.util.List;

public class StringUtils {

    /**
     * The items joined with commas, e.g. [1, 2] gives "1,2"; an empty list gives "".
     */
    public static String ArrayList2String(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * The value with scale decimals, e.g. (2.5, 2) gives "2.50".
     */
    public static String double2String(double value, int scale) {
        return String.format("%." + scale + "f", value);
    }
}
