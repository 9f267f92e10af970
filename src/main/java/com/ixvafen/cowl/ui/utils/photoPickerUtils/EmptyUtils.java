/*
 * Null-or-empty checks for strings, primitive and String arrays, maps, sets and lists. Each
 * overload returns true when its argument is null or holds nothing, so callers can skip a separate
 * null test before the size test.
 */
package com.ixvafen.cowl.ui.utils.photoPickerUtils;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class EmptyUtils {


    // region isEmpty

    public static boolean isEmpty(String str) {
        // TextUtils.isEmpty covers null and zero length, and the trim check also treats
        // whitespace-only text such as "  " as empty; that is why setCancelBtn keeps its default
        // label for a blank string.
        if (TextUtils.isEmpty(str) || str.trim().length() == 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(String[] array) {
        if (array == null || array.length <= 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(int[] array) {
        if (array == null || array.length <= 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(boolean[] array) {
        if (array == null || array.length <= 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(float[] array) {
        if (array == null || array.length <= 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(double[] array) {
        if (array == null || array.length <= 0){
            return true;
        }
        return false;
    }

    /**
     * The raw Map, Set and List parameters accept any element type, since only size is read.
     */
    public static boolean isEmpty(Map map) {
        if (map == null || map.size() <= 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Set set) {
        if (set == null || set.size() <= 0){
            return true;
        }
        return false;
    }

    public static boolean isEmpty(List list) {
        if (list == null || list.size() <= 0){
            return true;
        }
        return false;
    }
    // endregion isEmpty

}
