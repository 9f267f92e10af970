package com.ixvafen.cowl.ui.http;

public class Constant {

    /**
     * Retrofit requires a base URL ending in "/"; relative paths append after "obd/".
     */
    public static final String BASE_URL = "https://api.service.example/obd/";


    //获取设备中的最新数据
    public static final String QRY_DEVICE_DATA = "vehicle/qryDeviceData";

}
