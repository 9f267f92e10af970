package com.ixvafen.cowl.ui.http;

public class Constant {

    /**
     * Retrofit requires a base URL ending in "/"; relative paths append after "obd/".
     */
    public static final String BASE_URL = server("https://api.service.example/obd/");

    /**
     * With the system property cowl.server set (e.g. http://127.0.0.1:8088), the url's scheme, host
     * and port are replaced by it and its path is kept; unset, the url is returned as it is.
     */
    public static String server(String url) {
        String s = System.getProperty("cowl.server");
        return s == null || s.isEmpty() ? url : s.replaceAll("/+$", "") + url.replaceFirst("^[a-zA-Z]+://[^/]+", "");
    }


    //获取设备中的最新数据
    public static final String QRY_DEVICE_DATA = "vehicle/qryDeviceData";

}
