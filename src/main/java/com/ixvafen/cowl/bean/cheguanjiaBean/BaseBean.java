/*
 * Carries one boolean flag, listIsNull, plus static helpers that coerce an untyped Object into an
 * int, long or String, returning a fallback value instead of throwing a ClassCastException.
 */
package com.ixvafen.cowl.bean.cheguanjiaBean;

public class BaseBean {
    private boolean listIsNull;

    public boolean isListIsNull() {
        return listIsNull;
    }

    public void setListIsNull(boolean listIsNull) {
        this.listIsNull = listIsNull;
    }

    // returns -999 when the value is not an Integer
    public static int changeObjectToInt(Object object) {
        int i = -999;
        if (object instanceof Integer) {
            return (int) object;
        } else {
            return i;
        }
    }

    // returns -999 when the value is not an Integer
    public static long changeObjectToLong(Object object) {
        long result = -999;
        if (object instanceof Integer) {
            return (int) object;
        } else {
            return result;
        }

    }

    /**
     * Only a String comes back as itself; anything else, null included, gives an empty string.
     */
    public static String changeObjectToString(Object object) {
        if (object instanceof String) {
            return String.valueOf(object);
        } else {
            return "";
        }

    }

    /**
     * Unlike changeObjectToString, a non-String goes through string concatenation, so 5 gives "5"
     * and null gives "null".
     */
    public static String changeIntToString(Object object) {
        if (object instanceof String) {
            return String.valueOf(object);
        } else {
            return object + "";
        }

    }
}
