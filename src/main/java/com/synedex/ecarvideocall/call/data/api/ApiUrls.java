package com.synedex.ecarvideocall.call.data.api;

/**
 * Addresses of the rescue platform. The Java system property cowl.server (e.g.
 * http://127.0.0.1:8088) replaces the platform's scheme, host and port; each path stays.
 */
public class ApiUrls {
    private static final String BASE = com.ixvafen.cowl.ui.http.Constant.server("http://www.roadservice.example/platformsSafety/");

    /** WebSocket (TCP) configuration of the call service */
    public static final String TCP_CONFIG_URL = BASE + "app/getTcpConfig";
    /** 合作方终端直接登录 */
    public static final String PARTNER_LOGIN_URL = BASE + "partner/login";
    /** 合作方用户注册（车辆绑定） */
    public static final String PARTNER_REGIST_URL = BASE + "partner/regist";
    /** 查询是否存在登录信息 */
    public static final String EXIST_LOGIN_URL = BASE + "partner/existLogin";
    /** 设备注册信息 */
    public static final String DEVICE_REGIST_URL = BASE + "device/regist";
    /** 查询注册信息 */
    public static final String FIND_REGISTER_INFO_URL = BASE + "device/findRegisterInfo";
    /** 解绑设备 */
    public static final String UNTIE_URL = BASE + "device/untie";
    /** 用户信息通知设备 */
    public static final String PHONE_DOC_URL = BASE + "device/phoneDoc";
    /** 添加车辆信息 */
    public static final String ADD_CAR_URL = BASE + "car/addCar";
    /** 绑定手机号 */
    public static final String UPDATE_USER_URL = BASE + "user/updateUser";
    /** 修改微信昵称 */
    public static final String UPDATE_WECHAT_NAME_URL = BASE + "user/updateWechatName";
    /** 上传用户头像 */
    public static final String UPLOAD_USER_PORTRAIT_URL = BASE + "user/uploadPortrait";
    /** 设置紧急联系人 */
    public static final String UPDATE_EMERG_CONTACT_URL = BASE + "user/updateEmergContact";
    /** 获取验证码 */
    public static final String VERIFY_CODE_URL = BASE + "user/getVerifyCode";
    /** 绑定推送关系 */
    public static final String BINDING_SEND_RELATION_URL = BASE + "push/bindingSendRelation";
    /** 解绑推送关系 */
    public static final String DELETE_BINDING_SEND_RELATION_URL = BASE + "push/deleteBindingSendRelation";
    /** 切换默认设备 */
    public static final String REPLACE_BINDING_SEND_RELATION_URL = BASE + "push/replaceBindingSendRelation";
    /** 推送订单 */
    public static final String PUSH_ORDER_URL = BASE + "push/pushOrder";
    /** 一键救援上报 */
    public static final String EMERGENCY_URL = BASE + "sos/emergency";
    /** 上传当前位置 */
    public static final String UPLOAD_LOCATION_URL = BASE + "sos/uploadLocation";
}
