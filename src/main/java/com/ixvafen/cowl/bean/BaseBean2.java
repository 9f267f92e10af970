/*
 * Static helpers turn a loosely typed Object into int, long or String. Each returns a fallback
 * (-999 or "") when the runtime type does not match, and a separate listIsNull flag is stored
 * alongside.
 */
package com.ixvafen.cowl.bean;

/**
 * 类描述：Json字段基类
 */

public class BaseBean2 {
    private boolean listIsNull;

    public boolean isListIsNull() {
        return listIsNull;
    }

    public void setListIsNull(boolean listIsNull) {
        this.listIsNull = listIsNull;
    }

    public static int changeObjectToInt(Object o) {
        int result = -999;
        if (o instanceof Integer) {
            result = (int) o;
        }
        return result;
    }
    public static long changeObjectToLong(Object o) {
        long result = -999;
        // Only Integer is accepted, so a Long such as 5L yields -999.
        if (o instanceof Integer) {
            result = (Integer) o;
        }
        return result;
    }
    public static String changeObjectToString(Object o) {
        String result = "";
        if (o instanceof String) {
            result = (String) o;
        }
        return result;
    }

    public static String changeIntToString(Object o) {
        String result = "";
        if (o instanceof  String){
            result = (String) o;
        }else {
            // Non-strings go through string concatenation, so 12 gives "12" and null gives "null".
            result = o + "";
        }
        return result;
    }
}
