/*
 * Wraps each backend request in a static method that lazily creates one request object per
 * operation, sets a fresh UploadCallback that captures the caller's arguments and HttpListener,
 * logs the inputs and posts. Callbacks turn each outcome into a numeric event code on the
 * listener, and each operation's failure code is its success code plus one, such as 3031 and 3032
 * for unbinding. Several operations retry once on failure. The retry is coordinated only through
 * the static isSecondReq flag, which every callback here except the WebSocket-config and
 * verification-code ones sets or clears. The WebSocket config reply also updates SocketClient's
 * server URL, and the direct login can store a user bean in preferences.
 */
package com.synedex.ecarvideocall.call.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.synedex.ecarvideocall.call.Bean.JiaDaMaUserBean;
import com.synedex.ecarvideocall.call.Bean.RegisterInfoBean;
import com.synedex.ecarvideocall.call.data.api.ConfigApi;
import com.synedex.ecarvideocall.call.data.api.UploadCallback;
import com.synedex.ecarvideocall.call.data.api.VerifyCodeApi;
import com.synedex.ecarvideocall.call.data.params.CarBindParams;
import com.synedex.ecarvideocall.call.data.params.CarInfoParams;
import com.synedex.ecarvideocall.call.data.params.ContactParams;
import com.synedex.ecarvideocall.call.data.params.DeviceInfoParams;
import com.synedex.ecarvideocall.call.data.params.ImageUploadParams;
import com.synedex.ecarvideocall.call.data.params.ImeiChangeParams;
import com.synedex.ecarvideocall.call.data.params.IpParams;
import com.synedex.ecarvideocall.call.data.api.impl.binding.PhoneDocParams;
import com.synedex.ecarvideocall.call.data.params.PushRegisterParams;
import com.synedex.ecarvideocall.call.data.params.PushUnregisterParams;
import com.synedex.ecarvideocall.call.data.params.SmsCodeParams;
import com.synedex.ecarvideocall.call.data.params.VehicleInfoParams;
import com.synedex.ecarvideocall.call.data.params.WechatParams;
import com.synedex.ecarvideocall.call.data.params.WifiMacBindParams;
import com.synedex.ecarvideocall.call.data.params.WifiMacParams;
import com.synedex.ecarvideocall.call.data.login.LoginParams;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WSConfigBean;
import com.synedex.ecarvideocall.call.data.local.bean.ws.WebSocketConfigBean;
import com.synedex.ecarvideocall.call.handlecall.HttpListener;
import com.synedex.ecarvideocall.call.logging.Logger;
import com.synedex.ecarvideocall.call.socket.SocketClient;
import com.synedex.ecarvideocall.call.widgets.UpdateDialogManager;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtils {

    public static boolean IS_NEED_WEBSOCKT_CONFIGINFO = true;

    /**
     * Sent as the last argument of the WebSocket config request in getWebSocketConfig.
     */
    public static final String TCP_APPKEY = "YOUR_TCP_APPKEY";
    /**
     * 标记失败后是否已重试过一次
     */
    private static boolean isSecondReq = false;

    /**
     * Each request object here and below is created on the first call of its operation and kept
     * for all later calls; every call sets a new callback on the kept object before posting, so
     * that callback carries that call's listener and arguments.
     */
    private static SmsCodeParams mBindPhoneDao;
    private static CarBindParams mUserLoginDao;
    private static WifiMacParams mFindRegisterInfoDao;
    private static IpParams mUserDirectLoginDao;
    /**
     * 获取注册信息
     */
    private static DeviceInfoParams mRegisterInfoDao;

    /**
     * 添加车辆信息
     */
    private static VehicleInfoParams mAddCarDao;
    /**
     * 解绑设备
     */
    private static WifiMacBindParams mUnBindDao;


    /**
     * getRequestListener compares its action against this value, and its callbacks do nothing for
     * any other action.
     */
    private static final int ACTION_WSCONFIG = 3;//获取websocket配置信息
    private static WechatParams mSetNickNameDao;//修改用户微信名
    private static ImageUploadParams mUploadPicDao; //上传用户头像
    private static ContactParams mSetEmergencyContactDao;//设置紧急联系人
    private static PhoneDocParams mPhoneDoc;//用户信息通知设备
    private static PushRegisterParams mBindPushRelationDao;//绑定推送消息
    private static PushUnregisterParams mUnBindPushRelationDao;//解绑推送消息
    /**
     * Passed as the fourth argument of both the push bind and the push unbind request.
     */
    private static final String sendType = "1";
    /**
     * In this class only a non-empty unbind-push reply writes this field. addCar, getRegisterInfo
     * and findRegisterInfo return it as it stands, so their return value is whatever the last
     * unbind-push reply parsed to, or null if none has arrived.
     */
    private static RegisterInfoBean registerInfoObject;
    /**
     * Shared result flag for push bind, push unbind, default-device switching and the WebSocket
     * config request. Each of those methods returns the value it holds when post returns. That
     * value belongs to the current call only if its callback has already run by then; otherwise it
     * reflects an earlier request.
     */
    private static boolean isSucced;
    /**
     * Declared as ConfigApi, but getWebSocketConfig fills it with a LoginParams instance.
     */
    private static ConfigApi mWebSockeConfig;
    private static CarInfoParams mExistLoginDao;
    public static VerifyCodeApi getVerificatDao;
    private static ImeiChangeParams mSwitchDefaultDeviceDao;


    /**
     * 添加车辆信息
     *
     * @param wifiMac
     * @param iccid
     */
    public static RegisterInfoBean addCar(String cid, String wifiMac, String carBrand, String iccid,final HttpListener httpListener) {
        // No retry for adding a car: a failure goes to the listener as 3038 and clears the shared
        // retry flag. A non-empty reply goes out as 3037, and an empty reply reaches the listener
        // not at all.
        if (mAddCarDao == null) {
            mAddCarDao = new VehicleInfoParams();
        }
        mAddCarDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("getRegisterInfo", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3038", errorCode, errorMessage);
                // No retry here; the shared flag is cleared.
                isSecondReq = false;
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("getRegisterInfo", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3037", str);
                }

            }
        }, null);
        // The log labels the cid value as deviceid and the brand as carNo, and it prints the brand
        // before it is decoded.
        Logger.error("getRegisterInfo", "  deviceid=" + cid + " carNo=" + carBrand);
        try{
            // Decodes the brand as UTF-8 URL encoding, so "A%20B" or "A+B" becomes "A B". If
            // decoding throws, as it does for a malformed escape like "%G1", the exception is
            // swallowed and carBrand keeps the value it already had.
            carBrand  = URLDecoder.decode(carBrand,"UTF-8");
        } catch (Exception e){

        }
        mAddCarDao.postWithoutSign(cid,wifiMac,carBrand,iccid );
        // This method never writes registerInfoObject, so it returns the value the last
        // unbind-push reply left there.
        return registerInfoObject;
    }
    /**
     * 绑定手机号
     */

    public static void bindPhone(String mobile, String wifiMac,String iccId, String smsCode,  final HttpListener httpListener) {
        // Single attempt: failure is reported as 3024 and clears the shared retry flag; a
        // non-empty reply is reported as 3023.
        if (mBindPhoneDao == null) {
            mBindPhoneDao = new SmsCodeParams();
        }
        mBindPhoneDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("bindPhone", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3024", errorCode, errorMessage);
                isSecondReq = false;
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("bindPhone", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3023", str);
                }
            }
        }, null);
        Logger.error("bindPhone", "  mobile=" + mobile);
        // The server receives mobile, wifiMac, iccId and smsCode in this order; only the mobile
        // number is logged above.
        mBindPhoneDao.postWithoutSign(mobile, wifiMac,iccId, smsCode);
    }


    /**
     * 用户登录
     */

    public static void userLogin(String wifiMac,String iccId,String cid,String cardType,String mobile,String smsCode,final HttpListener httpListener) {
        // Single attempt like bindPhone, with 3022 for failure and 3021 for a non-empty reply.
        if (mUserLoginDao == null) {
            mUserLoginDao = new CarBindParams();
        }
        mUserLoginDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("userLogin", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3022", errorCode, errorMessage);
                isSecondReq = false;
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("userLogin", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3021", str);
                }
            }
        }, null);
        // Arguments are posted in the same order as this method's parameters, from wifiMac through
        // smsCode.
        mUserLoginDao.postWithoutSign(wifiMac, iccId,cid, cardType,mobile, smsCode);
    }


    /**
     * 绑定推送关系，失败时重试一次
     */
    public static boolean bindPushRelation(String appKey, String imei, String registrationID, final HttpListener httpListener) {
        // Retries once. On the first failure the listener gets 3012, the flag goes from false to
        // true and the method calls itself with the same arguments, which sets a new callback and
        // posts again. On a second failure the listener gets 3012 again and the flag is cleared. A
        // success at either attempt clears the flag and sends 3011. The flag is shared, so a
        // success or single-attempt failure of any other operation in between also clears it.
        if (mBindPushRelationDao == null) {
            mBindPushRelationDao = new PushRegisterParams();
        }
        mBindPushRelationDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("bindPushRelation", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3012", errorCode, errorMessage);
                isSucced = false;
                if (!isSecondReq) {
                    isSecondReq = true;
                    // The recursive call's boolean return value is ignored; only its callback
                    // affects the listener and isSucced.
                    bindPushRelation(appKey, imei, registrationID, httpListener);
                } else {
                    isSecondReq = false;
                }

            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("bindPushRelation", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    // isSucced becomes true only for a non-empty reply; an empty reply leaves it
                    // as it was.
                    isSucced = true;
                    httpListener.onSuccess("3011", str);

                }

            }
        }, null);
        Logger.error("bindPushRelation", "  appKey=" + appKey + " imei=" + imei);
        mBindPushRelationDao.postWithoutSign(appKey, imei, registrationID, sendType);
        return isSucced;
    }

    /**
     * 解绑推送关系，失败时重试一次，成功时解析注册信息
     */
    public static boolean unBindPushRelation(String appKey, String imei, String registrationID) {
        // Has no listener, so callers learn the outcome only through the returned isSucced and
        // through registerInfoObject. On failure it retries once through the same isSecondReq
        // sequence as bindPushRelation.
        if (mUnBindPushRelationDao == null) {
            mUnBindPushRelationDao = new PushUnregisterParams();
        }
        mUnBindPushRelationDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("unBindPushRelation", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                isSucced = false;
                if (!isSecondReq) {
                    isSecondReq = true;
                    unBindPushRelation(appKey, imei, registrationID);
                } else {
                    isSecondReq = false;
                }
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("unBindPushRelation", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    isSucced = true;
                    // Parses the whole reply with fastjson into RegisterInfoBean. This is the only
                    // place in this class that sets the bean later returned by addCar,
                    // getRegisterInfo and findRegisterInfo.
                    registerInfoObject = com.alibaba.fastjson.JSONObject.parseObject(str, RegisterInfoBean.class);
                }
            }
        }, null);
        // Logged under the bindPushRelation tag, so these entries appear together with push-bind
        // logs.
        Logger.error("bindPushRelation", "  appKey=" + appKey + " imei=" + imei);
        mUnBindPushRelationDao.postWithoutSign(appKey, imei, registrationID, sendType);
        return isSucced;
    }

    /**
     * 解绑设备
     */
    public static void unBind(String mac, String imei ,final HttpListener httpListener) {
        // Retries once. For example, if both attempts fail, the listener receives 3032 twice; the
        // flag goes from false to true before the second post and back to false after it. If the
        // retry succeeds, the listener receives 3032 and then 3031.
        if (mUnBindDao == null) {
            mUnBindDao = new WifiMacBindParams();
        }
        mUnBindDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("unbind", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3032", errorCode, errorMessage);
                if (!isSecondReq) {
                    isSecondReq = true;
                    unBind(mac, imei, httpListener);
                } else {
                    isSecondReq = false;
                }
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("unbind", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3031", str);
                }
            }
        }, null);
        Logger.error("unbind", "  mac=" + mac + " imei=" + imei);
        // Only mac and imei are posted; both are also logged before the request.
        mUnBindDao.postWithoutSign(mac, imei);
    }

    /**
     * 获取注册信息
     */
    public static RegisterInfoBean getRegisterInfo(String iccId, String wifiMac, String deviceName, String deviceVersion, String isDefault, final HttpListener httpListener) {
        // Single attempt: failure gives 3010, a non-empty reply gives 3009, and the shared flag is
        // cleared in both cases.
        if (mRegisterInfoDao == null) {
            mRegisterInfoDao = new DeviceInfoParams();
        }
        mRegisterInfoDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("getRegisterInfo", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3010", errorCode, errorMessage);
                isSecondReq = false;
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("getRegisterInfo", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3009", str);
                }

            }
        }, null);
        // The value labelled deviceid in this log is deviceVersion, and the value labelled imei is
        // wifiMac.
        Logger.error("getRegisterInfo", "  deviceid=" + deviceVersion + " imei=" + wifiMac);
        // The post sends iccId, then deviceName in two positions, then wifiMac and isDefault;
        // deviceVersion appears only in the log line above.
        mRegisterInfoDao.postWithoutSign(iccId, deviceName, deviceName, wifiMac, isDefault);
        return registerInfoObject;
    }

    /**
     * 查询注册信息
     */
    public static RegisterInfoBean findRegisterInfo(String wifiMac, String iccId, final HttpListener httpListener) {
        // Single attempt: failure gives 3036, and a non-empty reply gives 3035. The returned bean
        // comes from the shared field and not from this reply.
        if (mFindRegisterInfoDao == null) {
            mFindRegisterInfoDao = new WifiMacParams();
        }
        mFindRegisterInfoDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("findRegisterInfo", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3036", errorCode, errorMessage);
                isSecondReq = false;
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("findRegisterInfo", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3035", str);

                }

            }
        }, null);
        Logger.error("findRegisterInfo", " imei=" + iccId);
        mFindRegisterInfoDao.postWithoutSign(wifiMac, iccId);
        return registerInfoObject;
    }

    /**
     * 用户信息通知设备
     */
    public static void notifyPhoneDoc(String mobile, String imei, final HttpListener httpListener) {
        // Sends the user's mobile number and the device imei. On failure it retries once through
        // the shared flag, and the listener gets 3034 for each failed attempt and 3033 for a
        // non-empty success.
        if (mPhoneDoc == null) {
            mPhoneDoc = new PhoneDocParams();
        }
        mPhoneDoc.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("PhoneDoc", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3034", errorCode, errorMessage);
                if (!isSecondReq) {
                    isSecondReq = true;
                    notifyPhoneDoc(mobile, imei, httpListener);
                } else {
                    isSecondReq = false;
                }
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("PhoneDoc", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {

                    httpListener.onSuccess("3033", str);
                }
            }
        }, null);
        Logger.error("PhoneDoc", "  mobile=" + mobile + " imei=" + imei);
        mPhoneDoc.postWithoutSign(mobile, imei);
    }

    /**
     * 切换默认设备
     */
    public static boolean switchDefaultDevice(String newIccid, String newImei, String oldImei, final HttpListener httpListener) {
        // Retries once like bindPushRelation. Each failed attempt reports 3016 and sets isSucced
        // to false; a non-empty reply sets it to true and reports 3015.
        if (mSwitchDefaultDeviceDao == null) {
            mSwitchDefaultDeviceDao = new ImeiChangeParams();
        }
        mSwitchDefaultDeviceDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("switchDefaultDevice", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3016", errorCode, errorMessage);
                isSucced = false;
                if (!isSecondReq) {
                    isSecondReq = true;
                    switchDefaultDevice(newIccid, newImei, oldImei, httpListener);
                } else {
                    isSecondReq = false;
                }
            }

            @Override
            public void onSuccess(Object data) {

                isSecondReq = false;
                String str = data.toString();
                Logger.error("switchDefaultDevice", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    isSucced = true;
                    httpListener.onSuccess("3015", str);
                }

            }
        }, null);
        Logger.error("switchDefaultDevice", "  newImei=" + newImei + " oldImei=" + oldImei);
        // Posts the new iccid and imei followed by the old imei, the order the log line above also
        // uses.
        mSwitchDefaultDeviceDao.postWithoutSign(newIccid, newImei, oldImei);
        return isSucced;
    }

    /**
     * 获取WebSocket配置
     */
    public static boolean getWebSocketConfig(Context context, HttpListener httpListener) {
        // Success is judged from the reply body by getRequestListener, not only by transport
        // success. No retry is made, and isSecondReq is not touched.
        if (mWebSockeConfig == null) {
            mWebSockeConfig = new LoginParams();
        }
        mWebSockeConfig.setCallback(getRequestListener(ACTION_WSCONFIG, httpListener), null);
        // The SharePreferenceTools instance is not kept; only its construction with this context
        // happens before the VideoSettingsManager getters are read.
        new SharePreferenceTools(context);
        // Posts "1", then the id code, app name and version from VideoSettingsManager, and
        // TCP_APPKEY last.
        mWebSockeConfig.post("1", VideoSettingsManager.getIdCode(), VideoSettingsManager.getAppName(), VideoSettingsManager.getVersion(), TCP_APPKEY);
        return isSucced;
    }

    /**
     * Builds the callback for action-coded requests; in this class only ACTION_WSCONFIG uses it. A
     * transport failure and a reply that fails validation both end in onFailer, so the listener
     * sees a single failure code, 3018, and isSucced becomes false in either case.
     */
    private static UploadCallback getRequestListener(final int action, final HttpListener httpListener) {
        return new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                if (action == ACTION_WSCONFIG) {
                    httpListener.onFailer("3018", errorCode, errorMessage);
                    Logger.error("melier", "errorCode:" + errorCode + ",erroe:" + errorMessage);
                    isSucced = false;
                }
            }

            @Override
            public void onSuccess(Object data) {
                if (action == ACTION_WSCONFIG) {
                    String str = data.toString();
                    if (!TextUtils.isEmpty(str)) {
                        // 3017 goes out only after every check below passes; otherwise the
                        // listener receives 3018.

                        WebSocketConfigBean webSocketConfigBean = JsonParsingUtils.jsonToObjectForFastJson(str, WebSocketConfigBean.class);
                        // The success field is compared as the string "true", so a missing field
                        // or a null bean counts as failure.
                        if (webSocketConfigBean != null && "true".equals(webSocketConfigBean.getSuccess())) {
                            WSConfigBean wsConfigBean = webSocketConfigBean.getData();
                            if (wsConfigBean != null) {
                                // The socket server URL is updated before 3017 is sent, so
                                // anything the listener does on 3017 runs after the new
                                // configuration is in place.
                                SocketClient.updateServerUrl(wsConfigBean);
                                isSucced = true;
                                httpListener.onSuccess("3017", str);
                                // Returning here skips the fallback below; every other path
                                // through a non-empty or empty reply reaches it.
                                return;
                            }
                        }
                    }
                    // Calls this callback's own onFailer with local code "10000", which in turn
                    // reports 3018 with that code and message and sets isSucced to false.
                    onFailer("10000", "【websocket 配置接口】：获取配置信息为空！");
                }
            }
        };
    }

    /**
     * 设置微信昵称
     */
    public static void setNickName(String wechatName, String cid, final HttpListener httpListener) {
        // Retries once through the shared flag. Each failed attempt reports 3026, and a non-empty
        // reply reports 3025. Its callback logs under the userLogin tag, while the request itself
        // is logged under setNickName.
        if (mSetNickNameDao == null) {
            mSetNickNameDao = new WechatParams();
        }
        mSetNickNameDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("userLogin", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3026", errorCode, errorMessage);
                if (!isSecondReq) {
                    isSecondReq = true;
                    setNickName(wechatName, cid, httpListener);
                } else {
                    isSecondReq = false;
                }
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("userLogin", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3025", str);
                }
            }
        }, null);
        Logger.error("setNickName", "  wechatName=" + wechatName + " cid=" + cid);
        mSetNickNameDao.postWithoutSign(wechatName, cid);
    }

    /**
     * 上传用户头像
     */
    public static void setUserImage(String image, String cid, String iccId, final HttpListener httpListener) {
        // Retries once like setNickName, with 3030 for each failed attempt and 3029 for a
        // non-empty reply. The image string, cid and iccId are posted in that order.
        if (mUploadPicDao == null) {
            mUploadPicDao = new ImageUploadParams();
        }
        mUploadPicDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("userLogin", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3030", errorCode, errorMessage);
                if (!isSecondReq) {
                    isSecondReq = true;
                    setUserImage(image, cid, iccId, httpListener);
                } else {
                    isSecondReq = false;
                }
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("userLogin", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3029", str);
                }
            }
        }, null);
        Logger.error("setUploadPic", "  image=" + image + " cid=" + cid);
        mUploadPicDao.postWithoutSign(image, cid, iccId);
    }

    /**
     * 设置紧急联系人
     */
    public static void setEmergencyContact(String contactName, String contactMobile, String cid, final HttpListener httpListener) {
        // Retries once like setNickName, with 3028 for each failed attempt and 3027 for a
        // non-empty reply. It posts the contact name, the contact mobile and cid.
        if (mSetEmergencyContactDao == null) {
            mSetEmergencyContactDao = new ContactParams();
        }
        mSetEmergencyContactDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("userLogin", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3028", errorCode, errorMessage);
                if (!isSecondReq) {
                    isSecondReq = true;
                    setEmergencyContact(contactName, contactMobile, cid, httpListener);
                } else {
                    isSecondReq = false;
                }
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("userLogin", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3027", str);

                }
            }
        }, null);
        Logger.error("setEmergencyContact", "  contactName=" + contactName + "  contactMobile=" + contactMobile + " cid=" + cid);
        mSetEmergencyContactDao.postWithoutSign(contactName, contactMobile, cid);
    }

    /**
     * 直接登录，通话中不执行
     */
    public static void userDirectLogin(Context context, String ip, String deviceID, final HttpListener httpListener) {

        // While a call is being dialled the method returns at once: no loading dialog is shown, no
        // request is sent and the listener is never called.
        if (VideoSettingsManager.isDial) {
            Logger.error("userDirectLogin", "正在通话中，不启动");
            return;
        }

        // The loading dialog is shown before the request. In this method it is dismissed only on
        // the branch where the reply's success field is "false".
        UpdateDialogManager.getInstance().showLoadingDialog(context);
        if (mUserDirectLoginDao == null) {
            mUserDirectLoginDao = new IpParams();
        }
        mUserDirectLoginDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("userDirectLogin", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3042", errorCode, errorMessage);
                // A transport failure reports 3042 and clears the shared retry flag without
                // retrying.
                isSecondReq = false;
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("userDirectLogin", "服务器返回的结果：" + str);
                // fastjson parses the raw reply, and json stays null for an empty string, which
                // skips the success checks below.
                com.alibaba.fastjson.JSONObject json = JSON.parseObject(str);
                if (json != null) {
                    if (json.getString("success").equals("true")) {
                        String data1 = json.getString("data");
                        // 返回含 serviceItem 时保存用户信息
                        if (str.contains("serviceItem")) {
                            JiaDaMaUserBean mJiaDaMaUserBean = com.alibaba.fastjson.JSONObject.parseObject(data1, JiaDaMaUserBean.class);
                            // A bean is saved only when it parsed and has a terminal, so a reply
                            // without terminal data leaves the previously stored user untouched.
                            if (mJiaDaMaUserBean != null && mJiaDaMaUserBean.getTerminal() != null) {
                                // Serialised into preferences under this fixed key, which any
                                // reader of the saved user must use as well.
                                PreferenceUtil.getInstance().setObjectToString("com.synedex.rescue.register.jiadama.bean", mJiaDaMaUserBean);
                            }
                        }
                    } else if (json.getString("success").equals("false")) {
                        json.getString("errorMesaage");
                        UpdateDialogManager.getInstance().dismissLoadingDialog();
                        // The server's errorCode is passed on with an empty message, so the
                        // listener gets the code but not the server's text.
                        String errorCode = json.getString("errorCode");
                        httpListener.onFailer("3042", errorCode, "");
                    }
                }
                // 3041 is sent for any non-empty reply, whatever the success field held.
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3041", str);

                }
            }
        }, null);
        Logger.error("userLogin", "  imei=" + deviceID);
        mUserDirectLoginDao.postWithoutSign(ip, deviceID);
    }

    /**
     * 检查是否存在登录信息
     */
    public static void existLogin(String wifiMac, String iccId, final HttpListener httpListener) {
        // Single attempt: failure reports 3040 and clears the shared flag; a non-empty reply
        // reports 3039. Its request is logged under the userLogin tag.
        if (mExistLoginDao == null) {
            mExistLoginDao = new CarInfoParams();
        }
        mExistLoginDao.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("existLogin", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                httpListener.onFailer("3040", errorCode, errorMessage);
                // No retry; the shared flag is cleared.
                isSecondReq = false;
            }

            @Override
            public void onSuccess(Object data) {
                isSecondReq = false;
                String str = data.toString();
                Logger.error("existLogin", "服务器返回的结果：" + str);
                if (!TextUtils.isEmpty(str)) {
                    httpListener.onSuccess("3039", str);
                }
            }
        }, null);
        Logger.error("userLogin", "  wifiMac=" + wifiMac + " imei=" + iccId);
        mExistLoginDao.postWithoutSign(wifiMac, iccId);
    }

    /**
     * Requests a verification code for the mobile number with a GET rather than a post. It never
     * touches isSecondReq and makes no retry. Success requires a parsable JSON body whose success
     * field is exactly "true"; any other outcome ends as 3020.
     */
    public static void getVerificatData(String mobile, final HttpListener httpListener) {
        if (getVerificatDao == null) {
            getVerificatDao = new VerifyCodeApi();
        }
        getVerificatDao.setCallback(new UploadCallback() {

            @Override
            public void onSuccess(Object data) {
                try {
                    String ststr = data.toString();
                    //json首层解析
                    JSONObject json = new JSONObject(ststr);
                    Logger.error("skxb","getVerificatData():data == "+json);
                    // org.json getString throws when success is missing. That exception is caught
                    // below and reported as 3020.
                    String success = json.getString("success");
                    // Any value other than "true" is reported as 3020.
                    if ("true".equals(success)) {
                        httpListener.onSuccess("3019", ststr);
                    } else {
                        // optString returns an empty string when errorCode is absent, so the
                        // listener can receive 3020 with an empty code and an empty message.
                        httpListener.onFailer("3020", json.optString("errorCode"), "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Only the exception message is forwarded; the error code slot is left empty.
                    httpListener.onFailer("3020", "", e.getMessage());
                }
            }

            @Override
            public void onFailer(String errorCode, String errorMessage) {
                // A transport failure is forwarded with the transport's own code and message and
                // is not retried.
                httpListener.onFailer("3020", errorCode, errorMessage);
                Logger.error("skxb","getVerificatData():error == "+errorMessage);
            }

        }, null);
        getVerificatDao.get(mobile);
    }
}
