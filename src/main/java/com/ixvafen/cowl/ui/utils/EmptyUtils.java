/*
 * Null-or-empty checks for strings, primitive arrays and collections, plus form checks that stop
 * at the first blank EditText or SuperTextView.
 */
package com.ixvafen.cowl.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixvafen.cowl.ui.view.SuperTextView;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class EmptyUtils {

    public static boolean isEmpty(String str){
        // Strings of only whitespace count as empty; TextUtils.isEmpty handles null first, so trim
        // never runs on null.
        return TextUtils.isEmpty(str) || str.trim().length()==0;
    }

    public static boolean isEmpty(String[] strings) {
        return strings == null || strings.length <= 0;
    }

    public static boolean isEmpty(int[] ints) {
        return ints == null || ints.length <= 0;
    }

    public static boolean isEmpty(boolean[] booleans) {
        return booleans == null || booleans.length <= 0;
    }

    public static boolean isEmpty(float[] floats) {
        return floats == null || floats.length <= 0;
    }

    public static boolean isEmpty(double[] doubles) {
        return doubles == null || doubles.length <= 0;
    }

    public static boolean isEmpty(Map map) {
        return map == null || map.size() <= 0;
    }

    public static boolean isEmpty(Set set) {
        return set == null || set.size() <= 0;
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() <= 0;
    }
    /**
     * Stops at the first empty field, sets an error on it and focuses it, so at most one field is
     * flagged per call. Text of only spaces counts as filled, and calling with no fields returns
     * true.
     */
    public static boolean checkEtNotNull(EditText... et){
        for (int i = 0; i < et.length; i++) {
            if(et[i].getText().toString().equals("")){
                et[i].setError("不能为空");
                et[i].requestFocus();
                return false;
            }
        }
        return true;
    }
    /**
     * Unlike checkEtNotNull, this sets no error and no focus; it just returns false at the first
     * empty right-hand text.
     */
    public static boolean checkStvNotNull(Context context, SuperTextView... stv){
        for (int i = 0; i < stv.length; i++) {
            if(stv[i].getRightTextString().toString().equals("")){
                return false;
            }
        }
        return true;
    }
}
