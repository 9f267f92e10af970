/*
 * Collects the addresses the app calls as public static String fields: a few host or full-endpoint
 * addresses, then many short endpoint paths grouped by feature (feedback, login, phone tracking,
 * fences, vehicles, partners, alerts, trips, devices, reports, uploads). Six values pass through
 * Constant.server() when the class is initialised, in declaration order. Every other value is a
 * literal kept exactly as written, including GET_PROVINCE, which is a full address with its own
 * query string. Most entries are relative paths, some with a leading slash and some without, so
 * whatever joins them to a base receives both forms. None of the fields are final, so any code may
 * reassign them at run time.
 */
package com.ixvafen.cowl.ui.utils.cheguanjiaUtils;

import static com.ixvafen.cowl.ui.http.Constant.server;

/**
 * API接口名参数
 */

public class UrlUtils {
    /**
     * The stored value is whatever server() returns for this literal, computed once during class
     * initialisation. Reassigning the field later stores the new string as given and does not run
     * server() again. The literal passed in ends with a slash, and the relative paths below are
     * written without a host.
     */
    public static String BASE_URL = server("https://obd-api.example/obd/");
    /**
     * Unlike BASE_URL, the literal passed in here is a complete endpoint ending in
     * deviceOrder/save rather than a prefix. GET_DEV_ORDER further down shares its host and path
     * prefix and ends with "?", ready for query parameters to be appended.
     */
    public static String BASE_URL2 = server("http://203.0.113.10:8501/zy-gps/deviceOrder/save");
    /**
     * A third address on a host separate from BASE_URL, also passed through server() so it is
     * resolved the same way as the other two.
     */
    public static String Violation = server("https://way.jd.com/weixiaobao/wzQuery");
    /**
     * APP反馈接口
     */
    public static String FEED_BACK = "app/feedback";
    /**
     * APP获取版本号
     */
    public static String Get_ANDROID_VERSION = "appUser/getVersion";
    /**
     * APP用户登录
     */
    public static String GPS_USER_LOGIN = "appUser/GpsUserLogin";
    /**
     * 移动用户停车位置请求间隔接口
     */
    public static String PHONE_LOCATION_QUERY = "phoneLocation/query";
    /**
     * 关闭移动用户停车位置跟踪
     */
    public static String PHONE_LOCATION_CLOSE = "phoneLocation/close";
    /**
     * 开启移动用户停车位置跟踪
     */
    public static String PHONE_LOCATION_OPEN = "phoneLocation/open";
    /**
     * 获取用户车队栏目下车的坐标信息
     */
    public static String GET_PHONE_LIST = "phoneLocation/getPhoneList";
    /**
     * 获取手机位置坐标点历史信息
     */
    public static String GET_PHONE_LOCATION_HIS = "phoneLocation/getPhoneLocationHis";
    /**
     * 获取所在城市
     */
    public static String GET_CITY = "get_city";
    /**
     * 获取省份列表
     */
    public static String GET_PROVINCE = "http://base.mltcloud.com/base/rest/city/queryProvinceList?jsoncallback=__jp0";

    /**
     * 设备单个轨迹查询
     */
    public static String FIND_TRACK_HIS = "device/findTrackHis";
    /**
     * 删除电子栅栏
     */
    public static String DELECT_FENCE = "fence/deleteFence";
    /**
     * 添加电子栅栏
     */
    public static String ADD_USER_FENCE = "fence/addUserFence";
    /**
     * 查询电子栅栏
     */
    public static String SEARCH_FENCE = "fence/searchFence";


    //***********************************************************************************
    //**********************车管家接口START*************************************************

    /**
     * 关注车辆
     */
    public static String FLLOW_VEHICLE = "vehicle/fllowVehicle";
    /**
     * 保存或修改车辆
     */
    public static String ADD_OR_UPDATE_VEHICLE = "vehicle/addOrUpdateVehicle";
    /**
     * 查询车辆
     */
    public static String QUERY_VEHICLE = "vehicle/queryVehicle";
    /**
     * 获取所有分组
     */
    public static String GET_ALL_GROUPS = "vehicle/getAllGroups";
    /**
     * 多条件查询车辆
     */
    public static String GET_VEHICLS = "/vehicle/getVehicles";
    /**
     * 多条件查询车辆
     */
    public static String GET_VEHICLS2 = "/vehicle/getVehicles";
    /**
     * 解绑用户车辆设备
     */
    public static String UN_BIND_USER_VEHICLE_DEVICE = "userDevice/unbindUserVehicleDevice";

    /**
     * 根据手机号获取用户信息
     */
    public static String GET_USER_INFO_BY_MOBILE = "userDevice/getUserInfoByMobile";

    /**
     * 获取车辆设备
     */
    public static String GET_VEHICLE_DEVICE = "userDevice/getVehicleDevice";

    /**
     * 绑定用户车辆设备
     */
    public static String BIND_USER_VEHICLE_DEVICE = "userDevice/bindUserVehicleDevice";

    /**
     * 获取绑定的用户设备
     */
    public static String GET_BIND_USER_DEVICE = "userDevice/getBindUserDevice";

    /**
     * 获取用户积分
     */
    public static String GET_POINT_BY_USER = "appUserPoint/getPointByUser";
    /**
     * 保存或修改设备
     */
    public static String SAVE_OR_UPDATE_DEVICE = "device/saveOrUpdateDevice";
    /**
     * 车管家管理员查询伙伴
     */
    public static String QRY_PARTNERS = "partner/qryPartners";
    /**
     * 添加或编辑伙伴
     */
    public static String ADD_OR_UPDATE_PARTNER = "partner/addOrUpdatePartner";
    /**
     * 获取伙伴设备数
     */
    public static String GET_PARTNER_DEVICE_TREE = "partner/getPartnerDeviceTree";

    /**
     * 根据上级用户id，查询下级用户列表
     */
    public static String QRY_PARTNER_USER_BY_P_ID = "partner/qryPartnerUserByPId";
    //***********************车管家接口END**************************************************
    //**********************************************************************************



    //***********************************************************************************

    /**
     * 上传图片
     */
    public static String UP_LOAD_IMAGE = "file/uploadImage";

    /**
     * 查询车辆型号
     */
    public static String QUERY_TYPES = "vehicleDanger/queryTypes";
    /**
     * 删除车辆型号
     */
    public static String DEL_TYPES = "vehicleDanger/delTypes";
    /**
     * 保存车辆型号
     */
    public static String SAVE_TYPES = "vehicleDanger/save";
    /**
     * 查询可选类型
     */
    public static String QUERY_CAN_CHOOSE = "vehicleDanger/queryCanChoose";

    /**
     * 管理员登录
     */
    public static String ADMIN_LOGIN = "backuser/adminLogin";
    /**
     * 获取里程周报
     */
    public static String GET_MIL_WEEK_REPORT = "/obd/getMilWeekReport";
    /**
     * 根据id获取明细列表
     */
    public static String GET_DETAILS_LIST_BY_ID = "obd/getDetailsListById";
    /**
     * 获得obd配置信息
     */
    public static String GET_OBD_MIL_OIl = "/obd/getObdMilOil";
    /**
     * 获取obd当前行程数据
     */
    public static String GET_OBD_TRIPS_LIST = "/obd/getObdTripsList";
    /**
     * 获取obd总行程数据
     */
    public static String GET_OBD_TOTAL_TRIPS_LIST = "/obd/getObdTotalTripsList";


    /**
     * 报警时间按天展示
     */
    public static String GET_ALERT_COUNT = "deviceAlert/getAlertCount";
    /**
     * 报警查询分类数量
     */
    public static String QUERY_ALERT_LIST = "/deviceAlert/queryAlertList";
    /**
     * 时间轨迹接口
     */
    public static String TRIP_QUERY_TRIP_LIST = "trip/queryTripList";
    /**
     * 结束行程获取预警信息
     */
    public static String TRIP_QUERY_LIST = "trip/queryList";
    /**
     * 保存报警处理
     */
    public static String SAVE_HANDLE = "/deviceAlert/saveHandle";
    /**
     * 查询报警处理记录
     */
    public static String QUERY_HANDLES = "/deviceAlert/queryHandles";
    /**
     * 查询所有报警类型
     */
    public static String QUERY_LIST = "/deviceAlert/queryList";
    /**
     * 设备预警处理记录
     */
    public static String GET_DEVICE_ALERT_LIST = "/deviceAlert/getDeviceAlertList";
    /**
     * 预警明细
     */
    public static String GET_DEVICE_ALERT_DETAIL_BY_ID = "deviceAlert/getDeviceAlertDetailById";
    /**
     * 获取车辆数量
     */
    public static String GET_VEHICLE_NUMBER = "/vehicle/getVehicleNumber";
    /**
     * 查询设备数据信息
     */
    public static String QRY_DEVICE_DATA = "device/qryDeviceData";
    /**
     * 查询设备数据信息
     */
    public static String QRY_DEVICEDATA = "/device/qryDeviceData";
    /**
     * 根据设备号查询轨迹
     */
    public static String Qry_DEVICE_TRACK_BY_SNS = "device/qryDeviceTrackBySns";
    /**
     * 获取远程设置类型列表
     */
    public static String GetRemoteSetTypeListURL = server("http://203.0.113.20:8080/track-zy-web/remoteSet/getRemoteSetTypeList");
    /**
     * 保存或修改远程设置
     */
    public static String SaveOrUpdateRemoteSetURL = server("http://203.0.113.20:8080/track-zy-web/remoteSet/saveOrUpdate");


    /**
     * These three report paths carry no Javadoc. GET_MONTH_REPORT_FORM keeps a leading slash while
     * the other two do not, matching the mixed style of the earlier obd entries such as
     * GET_MIL_WEEK_REPORT ("/obd/...") and GET_DETAILS_LIST_BY_ID ("obd/...").
     */
    public static String GET_TOTAL_REPORT_FORM="obd/getTotalReportForm";
    public static String GET_MONTH_REPORT_FORM="/obd/getMonthReportForm";
    /**
     * Sits beside GET_MIL_WEEK_REPORT under the same obd prefix, but is written without its
     * leading slash.
     */
    public static String GET_OIL_WEEK_REPORT = "obd/getOilWeekReport";



    //********************************************************************



    //***************************账号相关*****************************************************
    /**
     * 获取用户车辆设备
     */
    public static String GET_DEVICE_LIST = "device/getDeviceList";
    /**
     * 获取用户车辆设备数
     */
    public static String GET_DEVICE_NUMBER = "device/getDeviceNumber";
    /**
     * 获取用户车辆单个设备
     */
    public static String GET_DEVUCE_BY_ID = "device/getDeviceById";
    /**
     * 获取设备订单
     */
    public static String GET_DEV_ORDER = server("http://203.0.113.10:8501/zy-gps/deviceOrder/getDevOrder?");
    /**
     * 关注设备
     */
    public static String FOLLOW_DEVICE = "device/fllowDevice";

    /**
     * 查询运营商订单
     */
    public static String FindOperatorOrder_URL = "aid/findOperatorOrder";

    /**
     * Holds the same path as Insurance_UP_LOAD_IMAGE, so both names reach one endpoint.
     * GET_VEHICLS and GET_VEHICLS2 likewise share one value, and QRY_DEVICE_DATA and
     * QRY_DEVICEDATA differ only by a leading slash. Because the fields are independent, changing
     * one name's value leaves its twin unchanged.
     */
    public static String DrivingLicense_UP_LOAD_IMAGE = "maintain/addImage";
    /**
     * Kept as a field separate from the driving-licence entry, so either one can be repointed
     * without affecting the other.
     */
    public static String Insurance_UP_LOAD_IMAGE = "maintain/addImage";
}
