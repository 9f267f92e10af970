package com.synedex.ecarvideocall.call.appinfo;

/**
 * Who this app is to the rescue platform: its service-provider code and the device name, both
 * replaced by EcarConfigUtils when an ecar.conf is found.
 */
public class AppInfoProvider {
    public static SpCodeEnum spCode = SpCodeEnum.JIADAMA;
    public static String deviceName;

    private static final AppInfoProvider instance = new AppInfoProvider();

    public static AppInfoProvider getInstance() {
        return instance;
    }

    /**
     * The "from" value of platform uploads: the service-provider code.
     */
    public String getAppInfo() {
        return String.valueOf(spCode.getCode());
    }
}
