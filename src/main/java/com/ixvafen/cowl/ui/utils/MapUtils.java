/*
 * Reads values saved through ShareParamUtils and builds fresh request maps. Each getter returns
 * its default when the key was never written: "" for most strings, null for userName and
 * drivingLicensePic, 0 for numbers and false for the flag.
 */
package com.ixvafen.cowl.ui.utils;

import android.content.Context;

import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameter maps and the values stored by ShareParamUtils at login and when the default
 * vehicle is loaded.
 */
public class MapUtils {

    /**
     * A new map on each call, so entries never carry over between requests.
     */
    public static Map<String, String> getmap() {
        return new HashMap<>();
    }

    public static Map<String, Object> getObjmap() {
        return new HashMap<>();
    }

    /**
     * A new map holding only the stored "tokenId" ("" before a login). The value type follows the
     * caller's map.
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> getTokenIdMap(Context context) {
        Map<String, T> map = new HashMap<>();
        // The cast to T is erased, so the String value is stored whatever T the caller chose; a
        // non-String T fails only when the value is read as T.
        map.put("tokenId", (T) ShareParamUtils.getStringParam(context, "tokenId", ""));
        return map;
    }

    public static String getUserPhone(Context context) {
        return ShareParamUtils.getStringParam(context, Constant.LoginUserPhone, "");
    }

    public static String getUserPassword(Context context) {
        return ShareParamUtils.getStringParam(context, Constant.LoginPassWord, "");
    }

    public static String getUserName(Context context) {
        // Unlike most getters this one returns null when unset, so callers must check for null.
        return ShareParamUtils.getStringParam(context, "userName", null);
    }

    public static String getuserHead(Context context) {
        return ShareParamUtils.getStringParam(context, "userHead", "");
    }

    public static String getDrivingLicensePic(Context context) {
        // Also null when unset.
        return ShareParamUtils.getStringParam(context, "drivingLicensePic", null);
    }

    public static String getVehicleId(Context context) {
        return ShareParamUtils.getStringParam(context, "vehicleId", "");
    }

    public static String getappUserId(Context context) {
        return ShareParamUtils.getStringParam(context, "appUserId", "");
    }

    public static int getbackUserId(Context context) {
        // getIntParam throws ClassCastException if this key was stored as another type.
        return ShareParamUtils.getIntParam(context, "backUserId", 0);
    }

    public static String getCarnumber(Context context) {
        return ShareParamUtils.getStringParam(context, "carnumber", "");
    }

    public static String getCarBrand(Context context) {
        return ShareParamUtils.getStringParam(context, "carBrand", "");
    }

    public static String getCarType(Context context) {
        return ShareParamUtils.getStringParam(context, "carType", "");
    }

    public static Integer getCarbrandId(Context context) {
        // The int result is boxed, so this never returns null.
        return ShareParamUtils.getIntParam(context, "carBrandId", 0);
    }

    public static Integer getCarTypeId(Context context) {
        return ShareParamUtils.getIntParam(context, "carTypeId", 0);
    }

    public static String getAddress(Context context) {
        return ShareParamUtils.getStringParam(context, "address", "");
    }

    public static String getDefaultChoiceVin(Context context) {
        return ShareParamUtils.getStringParam(context, "defaultChoiceVin", "");
    }

    public static String getDefaultChoiceEngine(Context context) {
        return ShareParamUtils.getStringParam(context, "defaultChoiceEngine", "");
    }

    /**
     * Set by the home screen from the default vehicle's app type (MDT_TRACK is a simple device).
     */
    public static boolean getIsSimpleDevice(Context context) {
        // Read under the key Constant.isSimpleDevicce; false until it is written.
        return ShareParamUtils.getBooleanParam(context, Constant.isSimpleDevicce, false);
    }
}
