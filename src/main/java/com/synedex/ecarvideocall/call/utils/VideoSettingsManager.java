package com.synedex.ecarvideocall.call.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.synedex.ecarvideocall.call.Bean.JiaDaMaUserBean;
import com.synedex.ecarvideocall.call.activity.CheckActivity;
import com.synedex.ecarvideocall.call.appinfo.AppInfoProvider;
import com.synedex.ecarvideocall.call.constants.Constants;
import com.synedex.ecarvideocall.call.logging.Logger;
import com.synedex.ecarvideocall.call.socket.VideoSocketClient;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAvConfig;

/**
 * Entry point and shared state of the rescue/video-call part. The app starts it with initSDK and
 * opens a rescue service with startEcarCall; the call screens and the socket keep the state of the
 * current call in the static fields.
 */
public class VideoSettingsManager {
    private static final String TAG = "VideoSettingsManager";
    /** Key of the logged-in platform user (a JiaDaMaUserBean) in PreferenceUtil. */
    public static final String USER_BEAN_KEY = "com.synedex.rescue.register.jiadama.bean";
    /** true: the production platform, false: its test environment. */
    public static final String ENVIRONMENT_KEY = "com.synedex.set.websocket.environment";

    // State of the current call
    public static boolean isDial = false;
    public static boolean isError = false;
    public static boolean isPlaying = false;
    public static boolean hasHangOn = false;
    public static boolean checkClient = false;
    public static boolean noWaitor = false;
    /** 1015 video monitoring, 1016 in-car intercom, as checkClient's scene reports. */
    public static int twoOrThree = 0;
    public static String userId = "";
    public static String channelId = "";
    public static String three_channelId = "";
    public static String publishStreamId = "";
    public static String playStreamId = "";
    public static String thirdPartyPlayStreamID = "";
    public static String seatName = "";
    public static String rescueSessionId = "";
    /** The vehicle's position sent with the SOS upload. */
    public static String lat = "";
    public static String lng = "";
    private static int isCallBack = Constants.NOT_CALL_BACK;

    private static VideoSettingsManager instance;

    public VideoSocketClient sessionWebSocket;
    public int socketConnectNumber = 0;
    public boolean websockeIsReconnect = false;

    private Context context;
    private ZegoAVKit zegoAVKit;
    private ZegoAvConfig zegoAvConfig;
    private final String sdkProvider = EcarRescueUtils.SdkProvider.ZEGO_VIDEO_SDK;

    private final Handler socketHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Logger.info(TAG, "socket message " + msg.what);
        }
    };

    private VideoSettingsManager() {
    }

    public static synchronized VideoSettingsManager getInstance() {
        if (instance == null) {
            instance = new VideoSettingsManager();
        }
        return instance;
    }

    /**
     * Starts the part for the application: keeps its context, reads the device's ecar.conf,
     * records whether the production platform is used and makes the video SDK.
     */
    public void initSDK(Context context, boolean isProduction) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        EcarConfigUtils.getDeviceConfig();
        PreferenceUtil.getInstance().setBooleanValue(ENVIRONMENT_KEY, isProduction);
        zegoAVKit = new ZegoAVKit();
        Logger.info(TAG, "initSDK production=" + isProduction);
    }

    /**
     * Opens the rescue service of the given type (3 road rescue, 13 accident assist, 14 violation
     * query) for the device with this serial number, through its login and membership check.
     */
    public void startEcarCall(Context context, int sosType, String sn) {
        setContext(context);
        Intent intent = new Intent(context, CheckActivity.class);
        intent.putExtra("sosType", sosType);
        intent.putExtra("imei", sn);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context != null && context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public String getSdkProvider() {
        return sdkProvider;
    }

    public ZegoAVKit getZegoAVKit() {
        if (zegoAVKit == null) {
            zegoAVKit = new ZegoAVKit();
        }
        return zegoAVKit;
    }

    public ZegoAvConfig getZegoAvConfig() {
        if (zegoAvConfig == null) {
            zegoAvConfig = new ZegoAvConfig();
        }
        return zegoAvConfig;
    }

    public void setZegoConfig(ZegoAvConfig config) {
        zegoAvConfig = config;
    }

    public void openWebSocket() {
        if (sessionWebSocket == null) {
            sessionWebSocket = new VideoSocketClient(context, socketHandler);
        }
        sessionWebSocket.connect();
    }

    public void closeWebSocket() {
        if (sessionWebSocket != null) {
            sessionWebSocket.closeSocket();
        }
    }

    /** The logged-in platform user, or null. */
    public static JiaDaMaUserBean getNewRegisterInfoBean() {
        return (JiaDaMaUserBean) PreferenceUtil.getInstance().getObjectFromString(USER_BEAN_KEY);
    }

    /** The user id in the video channel: the terminal's IMEI. */
    public String getUserId() {
        if (userId == null || userId.isEmpty()) {
            userId = getIdCode();
        }
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }

    /** A new id for the stream this phone publishes. */
    public String getPublishStreamId() {
        return "s-" + getUserId() + "-" + System.currentTimeMillis();
    }

    /** The terminal's IMEI of the logged-in user, or "". */
    public static String getIdCode() {
        JiaDaMaUserBean bean = getNewRegisterInfoBean();
        return bean == null || bean.getTerminal() == null || bean.getTerminal().getImei() == null
                ? "" : bean.getTerminal().getImei();
    }

    /** The terminal's mobile number of the logged-in user, or "". */
    public static String getMobile() {
        JiaDaMaUserBean bean = getNewRegisterInfoBean();
        return bean == null || bean.getTerminal() == null || bean.getTerminal().getMobile() == null
                ? "" : bean.getTerminal().getMobile();
    }

    /** The service provider the app calls as. */
    public static String getOpId() {
        return AppInfoProvider.getInstance().getAppInfo();
    }

    public static String getAppName() {
        Context c = getInstance().context;
        return c == null ? "" : c.getPackageName();
    }

    public static String getVersion() {
        Context c = getInstance().context;
        try {
            PackageInfo info = c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOsType() {
        return "Android";
    }

    public static int getIsCallBack() {
        return isCallBack;
    }

    /** The call form of a rescue skill, e.g. RoadRescue gives videoRoadRescue. */
    public static String getRequestType(String rescueType) {
        return "video" + rescueType;
    }
}
