/*
 * Static string keys used across the app: request method names, app type names, login keys, and
 * flag strings that tag device settings and alarm views. BASE_URL is computed once at class load
 * by passing a fixed address through server from the HTTP constants class. LOGIN_ERROR is the only
 * final field. Every other field is a public mutable static, so any code can reassign it for the
 * whole process.
 */
package com.ixvafen.cowl.ui.utils.cheguanjiaUtils;

import static com.ixvafen.cowl.ui.http.Constant.server;

/**
 * 包含常量
 */
public class Constant {

    /**
     * 微信appId
     */
    public static String WXAPPID = "YOUR_WX_APP_ID";

    /**
     * 基地址
     */
    public static String BASE_URL = server("https://192.168.1.14:8080/new-gps-web/backuser/");

    /**
     * APPType
     */
    public static String APPTYPE_MDT_PERSON = "MDT_PERSON";
    public static String APPTYPE_MDT_FOURS = "MDT_FOURS";
    public static String APPTYPE_MDT_TRACK = "MDT_TRACK";

    /**
     * A numeric code rather than a string; being static final with a constant value, it is inlined
     * into callers at compile time.
     */
    public static final int LOGIN_ERROR = 11111;
    /**
     * 方法常量
     */
    public static String LOGIN = "login";
    public static String GET_ACTIVEDEVICEPERIOD = "getActiveDevicePeriod";
    public static String GET_VEHICLELIST = "getVehicleList";
    public static String GET_DEVICESTATINFO = "getDeviceStatInfo";
    public static String GET_FAVORITESVEHICLE = "getFavoritesVehicle";
    public static String SET_FAVORITESVEHICLE = "setFavoritesVehicle";
    public static String LGOIN_OUT = "logout";
    public static String GET_TRACK = "getTrack";
    public static String GET_ALARMINFO = "getAlarmInfo";
    public static String GET_ALARMBYVEHICLEID = "getAlarmByVehicleIdPage";
    public static String GET_HIGHRISKALARMINFO = "getHighRiskAlarmInfo";
    public static String GET_HIGHRISTSIMINFO = "getHighRiskSimInfo";
    public static String GET_SUMMARY_INFO="getSummaryInfo";
    public static String  ADMIN_LOGIN = "adminLogin";


    /**
     * Key strings for the login phone and password; they hold names, not the credentials
     * themselves.
     */
    public static String LoginUserPhone = "userPhone";
    public static String LoginPassWord = "userPassword";

    /**
     * 标记 是否是 简易设备
     */
    public static String isSimpleDevicce = "isSimpleDevice";


    /**
     * 获取android 版本信息
     */
    public static String GET_Android_Version_From_FUWUQI = "get_android_version_from_fuwuqi";

    /**
     * Flag strings for device settings; each value is distinct, so one string can identify the
     * chosen setting.
     */
    public static String FLAG_TRACE_PATTERN = "trace_pattern";
    public static String FLAG_SINGLE_CALL_THE_ROLL = "single_call_the_roll";
    public static String FLAG_GPS_LOCATION_SWITCH = "gps_lacation_switch";
    public static String FLAG_WIFI_LOCATION_SWITCH = "wifi_lacation_switch";
    public static String FLAG_MULTIPOINT_PASS_BACK_PARM_SETTING = "multipoint_pass_back_parm_setting";
    public static String FLAG_ANTI_DISMANTLE_MODE_SETTING = "anti_dismantle_mode_setting";
    public static String FLAG_FUEL_CUT_AND_OUTAGE = "fuel_cut_and_outage";
    public static String FLAG_OUTAGE_DISPOSE = "flag_outage_dispose";
    public static String FLAG_PASS_BACK_INTERVAL = "pass_back_interval";
    public static String FLAG_ROUSE_DORMANT = "rouse_dormant";
    public static String FLAG_WEEKEND_MODE = "weekend_mode";
    public static String FLAG_RESTART_DEVICE = "restart_device";
    public static String FLAG_24_HOUR_NO_CONNECT = "24_hour_no_connect";


    /**
     * 告警总览 item 0 item 1 item2
     */
    public static String FLAG_LONG_STOP = "flag_long_stop";
    public static String FLAG_DISASSE_MBLIE_NO = "disassembleNo";
    public static String FLAG_ER_YA = "erya";

    /**
     * 工作模式查询实体
     */
    public static String FLAG_WORK_PATTERN_SEARCH = "work_pattern_search";

    /**
     * 告警查询
     */
    public static String FLAG_ALARM_PANDECT = "alarm_pandect";

    /**
     * 位移检测
     */
    public static String FLAG_DISPLACEMENT_NO = "displacementNo";

    /**
     * Not initialized, so it starts false; as a mutable static it is shared state that any screen
     * can set and read.
     */
    public static boolean IS_ALTHROUGH_PTR_TO_REFRESH;


    /**
     * 汽车app
     */
    public static String IS_ECAR_REGISTER = "IS_ECAR_REGISTER";

    /**
     * app 类型
     */
    public static String ACCIDENT_TO_ASSIST = "ACCIDENT_TO_ASSIST";
    /**
     * App type strings whose values equal their field names, as do the other upper-case keys
     * nearby.
     */
    public static String ACCIDENT_TO_ASSIST_RESCUE = "ACCIDENT_TO_ASSIST_RESCUE";
    public static String ROAD_RESCUE = "ROAD_RESCUE";
    public static String DISCOUNT_ROAD_RESCUE = "DISCOUNT_ROAD_RESCUE";

    public static String DEVICE_REMAIN_DAY = "DEVICE_REMAIN_DAY";

}
