/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps one server path, resolved
 * against whatever base URL the Retrofit instance is built with, and returns an RxJava 1
 * Observable that emits the reply parsed into BaseBean with the method's type argument. Every call
 * except the two car endpoints is a form-encoded POST whose fields come from a map the caller
 * builds. Those two car calls are GETs, and one of them puts its brand id into the URL path. A few
 * paths are declared by more than one method with different result types, so the method chosen
 * decides how the same reply is parsed.
 */
package com.ixvafen.cowl.ui.http;

import com.ixvafen.cowl.bean.BaseBean;
import com.ixvafen.cowl.bean.CheckFreeDeviceBean;
import com.ixvafen.cowl.bean.DeviceFindAllBean;
import com.ixvafen.cowl.bean.FindAllCarBrand;
import com.ixvafen.cowl.bean.FindAllInsuranceOrderBean;
import com.ixvafen.cowl.bean.FindAllMaintainOrderBean;
import com.ixvafen.cowl.bean.FindAnnualTrialOrder;
import com.ixvafen.cowl.bean.FindByBrandId;
import com.ixvafen.cowl.bean.FindInsurancePackageListBean;
import com.ixvafen.cowl.bean.FindMaintainSetMealListBean;
import com.ixvafen.cowl.bean.FindOperateOrderBean;
import com.ixvafen.cowl.bean.FindServiceRecordListBean;
import com.ixvafen.cowl.bean.FindSetMealList;
import com.ixvafen.cowl.bean.FindTrackHis;
import com.ixvafen.cowl.bean.FindVehicles;
import com.ixvafen.cowl.bean.GetAnnualSettingBean;
import com.ixvafen.cowl.bean.GetBaseCondition;
import com.ixvafen.cowl.bean.GetDefaultVehicleInfo;
import com.ixvafen.cowl.bean.GetDisclosureInfoSet;
import com.ixvafen.cowl.bean.GetDriveDataBean;
import com.ixvafen.cowl.bean.GetDriveDataByTimeBean;
import com.ixvafen.cowl.bean.GetDriveEvaluation;
import com.ixvafen.cowl.bean.GetFaultListBean;
import com.ixvafen.cowl.bean.GetInsuranceInfo;
import com.ixvafen.cowl.bean.GetInsuranceMessageBean;
import com.ixvafen.cowl.bean.GetKnowledgeCategoryAll;
import com.ixvafen.cowl.bean.GetListByNoticeTypeBean;
import com.ixvafen.cowl.bean.GetMainTainInfo;
import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;
import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.GetPayProductBean;
import com.ixvafen.cowl.bean.GetRemoteSetTypeListBean;
import com.ixvafen.cowl.bean.GetRenewProductBean;
import com.ixvafen.cowl.bean.GetTrackShieldTimeBean;
import com.ixvafen.cowl.bean.GetTravelEvent;
import com.ixvafen.cowl.bean.GetUnReadCountBean;
import com.ixvafen.cowl.bean.GetVehicleDriveData;
import com.ixvafen.cowl.bean.GetVehiclePhyExamina;
import com.ixvafen.cowl.bean.GetVehicleStatus;
import com.ixvafen.cowl.bean.GetVersionBean;
import com.ixvafen.cowl.bean.OrderMaintain;
import com.ixvafen.cowl.bean.QryDeviceData2;
import com.ixvafen.cowl.bean.QueryFaultCodeList;
import com.ixvafen.cowl.bean.QueryInsuranceProBean;
import com.ixvafen.cowl.bean.QuerySecuritySetBean;
import com.ixvafen.cowl.bean.QuerySetMealDetailBean;
import com.ixvafen.cowl.bean.QuerySetMealDetailByIDBean;
import com.ixvafen.cowl.bean.QuerySetMealListBean;
import com.ixvafen.cowl.bean.Test2bean;
import com.ixvafen.cowl.bean.TransactionRecordBean;
import com.ixvafen.cowl.bean.UpdateInsuranceInfo;
import com.ixvafen.cowl.bean.WeChatPayPrepayBean;
import com.ixvafen.cowl.bean.loginOutBean;
import com.ixvafen.cowl.bean.queryVehicleAllSetInfo;
import com.ixvafen.cowl.ui.activity.LoginBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit.create implements this interface at run time with a proxy. Each method's annotations
 * are read and checked on its first invocation, or up front if eager validation is turned on, so a
 * bad path or parameter shows up then as an exception rather than at compile time. Methods
 * returning rx.Observable need an RxJava 1 call adapter registered on the Retrofit instance, and
 * the BaseBean results need a converter that can build them from the body. Nothing is sent until a
 * returned Observable is subscribed, and each subscription runs a fresh HTTP call.
 */
public interface ApiService {

    /**
     * Password login. Each map entry becomes one form field, with its value turned into text, in
     * the map's iteration order. For example, {"a": "x", "b": 2} is sent as a=x&b=2, or in the
     * other order for an unordered map. A null map, a null key or a null value makes Retrofit fail
     * the call with IllegalArgumentException instead of sending anything. The field names must
     * match what the server expects, since this interface does not fix them.
     */
    @FormUrlEncoded
    @POST("appUser/loginByPassword")
    Observable<BaseBean<LoginBean>> require_loginByPassword(@FieldMap Map<String, Object> map);

    /**
     * Code login posts to its own path but parses the same LoginBean type as password login. A
     * subscriber written for one login result therefore also works for the other; the two calls
     * differ only in path and in the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("appUser/loginByCode")
    Observable<BaseBean<LoginBean>> require_loginByCode(@FieldMap Map<String, Object> map);

    /**
     * Logout posts the caller's fields and parses the reply into loginOutBean. The request is only
     * made on subscription, so creating this Observable without subscribing sends nothing to the
     * server.
     */
    @FormUrlEncoded
    @POST("appUser/logout")
    Observable<BaseBean<loginOutBean>> require_loginout(@FieldMap Map<String, Object> map);

    /**
     * The result is typed as BaseBean<String>, so whatever the reply's data holds reaches the
     * caller as text rather than as a bean, and any further parsing is up to the subscriber.
     */
    @FormUrlEncoded
    @POST("rongCloud/getCSRongCloudUserId")
    Observable<BaseBean<String>> require_getCSRongCloudUserId(@FieldMap Map<String, Object> map);

    /**
     * The path comes from Constant.QRY_DEVICE_DATA instead of a literal, which is allowed because
     * annotation values must be compile-time constants and that field is a static final String.
     * Being relative, with no leading slash, it is appended to the base URL's path. With a base
     * ending in /obd/, the request goes to .../obd/vehicle/qryDeviceData, whereas a leading slash
     * would replace the base path instead.
     */
    @FormUrlEncoded
    @POST(Constant.QRY_DEVICE_DATA)
    Observable<BaseBean<QryDeviceData2>> require_qryDeviceData(@FieldMap Map<String, Object> map);

    /**
     * Sends the caller's fields and parses the reply into GetVersionBean. The comment after the
     * annotation plays no part in the request, and whatever is done with the version data happens
     * in the code that consumes this bean.
     */
    @FormUrlEncoded
    @POST("appUser/getVersion")  //获取APP是否更新
    Observable<BaseBean<GetVersionBean>> require_getVersion(@FieldMap Map<String, Object> map);

    /**
     * Adding and updating a vehicle share this one path and method. Nothing in the signature tells
     * the two apart, so any difference between them lies only in the map the caller sends; the
     * result comes back as a bare String.
     */
    @FormUrlEncoded
    @POST("vehicle/addOrUpdateVehicle")
    Observable<BaseBean<String>> require_addOrUpdateVehicle(@FieldMap Map<String, Object> map);

    //报警
    @FormUrlEncoded
    @POST("vehicle/getTravelEvent")
    Observable<BaseBean<List<GetTravelEvent>>> require_getTravelEvent(@FieldMap Map<String, Object> map);

    //车辆运行
    @FormUrlEncoded
    @POST("vehicle/getVehicleDriveData")
    Observable<BaseBean<GetVehicleDriveData>> require_getVehicleDriveData(@FieldMap Map<String, Object> map);

    //驾驶评估
    @FormUrlEncoded
    @POST("vehicle/getDriveEvaluationByTime")
    Observable<BaseBean<GetDriveEvaluation>> require_getDriveEvaluation(@FieldMap Map<String, Object> map);

    //驾驶历史
    @FormUrlEncoded
    @POST("vehicle/getDriveData")
    Observable<BaseBean<List<GetDriveDataBean>>> require_GetDriveDataBean(@FieldMap Map<String, Object> map);

    //驾驶历史
    @FormUrlEncoded
    @POST("vehicle/getDriverDataByTime")
    Observable<BaseBean<List<GetDriveDataByTimeBean>>> getDriveDataBytime(@FieldMap Map<String,Object> map);

    //获取驾驶历史路线
    @FormUrlEncoded
    @POST("vehicle/findTrackHis")
    Observable<BaseBean<List<FindTrackHis.GpsinfoBean>>> require_findTrackHis(@FieldMap Map<String, Object> map);


    /**
     * Service records arrive as a List inside BaseBean. Because List<FindServiceRecordListBean> is
     * kept in the method's generic return type, Retrofit can hand that full type to the converter
     * despite erasure, which is how each element is built as that bean rather than as a generic
     * map.
     */
    @FormUrlEncoded
    @POST("appUser/findServiceRecordList")
    Observable<BaseBean<List<FindServiceRecordListBean>>> require_FindServiceRecordList(@FieldMap Map<String, Object> map);




    /**
     * Registration returns only BaseBean<String>, unlike the two login calls, which return a
     * LoginBean. Registering therefore gives the caller no LoginBean.
     */
    @FormUrlEncoded
    @POST("appUser/register")
    Observable<BaseBean<String>> require_appUser_register(@FieldMap Map<String, Object> map);


    /* 车辆状态*/
    @FormUrlEncoded
    @POST("vehicle/getVehicleStatus")
    Observable<BaseBean<GetVehicleStatus>> require_getVehicleStatus(@FieldMap Map<String, Object> map);

    /**
     * 远程参数设置
     * */
    @FormUrlEncoded
    @POST("remoteSet/getRemoteSetTypeList")
    Observable<BaseBean<GetRemoteSetTypeListBean>> require_getRemoteSetTypeList(@FieldMap Map<String, Object> map);

    /**
     * 画像评测
     * GetVehiclePhyExamina
     * */
    @FormUrlEncoded
    @POST("vehicle/getVehiclePhyExamina")
    Observable<BaseBean<List<GetVehiclePhyExamina>>> require_getVehiclePhyExamina(@FieldMap Map<String, Object> map);
    /**
     * 获取消息图表接口 保险getListByOrderType
     * */
    @FormUrlEncoded
    @POST("notice/getListByOrderType")
    Observable<BaseBean<List<GetInsuranceMessageBean>>> require_getListByOrderType_3(@FieldMap Map<String, Object> map);

    /**
     * 获取消息图表接口 维保getListByOrderType
     * */
    @FormUrlEncoded
    @POST("notice/getListByOrderType")
    Observable<BaseBean<List<GetMaintenanceMessageBean>>> require_getListByOrderType_2(@FieldMap Map<String, Object> map);

    /**
     * 获取消息图表未读接口
     * */
    @FormUrlEncoded
    @POST("notice/getUnReadCount")
    Observable<BaseBean<GetUnReadCountBean>> require_getUnReadCount(@FieldMap Map<String, Object> map);


    /**
     * 获取消息图表接口
     * */
    @FormUrlEncoded
    @POST("notice/getList")
    Observable<BaseBean<List<GetNoticeListBean>>> require_getListByOrderType(@FieldMap Map<String, Object> map);


    /**
     * getOtherSet
     * */
    @FormUrlEncoded
    @POST("appUser/getOtherSet")
    Observable<BaseBean<GetOtherSet>> require_getOtherSet(@FieldMap Map<String, Object> map);

    /**
     * Posts to appUser/aaa and parses the reply into GetOtherSet, the same result type as
     * appUser/getOtherSet above. The two calls differ only in the path string, so subscribers of
     * either one handle the same bean.
     */
    @FormUrlEncoded
    @POST("appUser/aaa")
    Observable<BaseBean<GetOtherSet>> require_aaa(@FieldMap Map<String, Object> map);

    /**
     * Posts to appUser/bbb and parses the reply into Test2bean. The path string is sent exactly as
     * written, so renaming this method leaves the request unchanged, while editing the string
     * changes which endpoint is hit.
     */
    @FormUrlEncoded
    @POST("appUser/bbb")
    Observable<BaseBean<Test2bean>> require_bbb(@FieldMap Map<String, Object> map);

    /**
     * getDisclosureInfoSet
     * */
    @FormUrlEncoded
    @POST("appSet/getDisclosureInfoSet")
    Observable<BaseBean<GetDisclosureInfoSet>> require_getDisclosureInfoSet(@FieldMap Map<String, Object> map);

    /**
     * faultList故障信息列表
     * */
    @FormUrlEncoded
    @POST("notice/getFaultList")
    Observable<BaseBean<List<GetFaultListBean>>> require_getFaultList(@FieldMap Map<String, Object> map);

    /**
     * getTrackShieldTime
     * */
    @FormUrlEncoded
    @POST("vehicle/getTrackShieldTime")
    Observable<BaseBean<GetTrackShieldTimeBean>> require_getTrackShieldTime(@FieldMap Map<String, Object> map);
    /**
     * setTrackShieldTime
     * */
    @FormUrlEncoded
    @POST("vehicle/setTrackShieldTime")
    Observable<BaseBean<String>> require_setTrackShieldTime(@FieldMap Map<String, Object> map);
    /**
     * findAllInsuranceOrder保险
     * */
    @FormUrlEncoded
    @POST("insurance/findAllInsuranceOrder")
    Observable<BaseBean<List<FindAllInsuranceOrderBean>>> require_FindAllInsuranceOrder(@FieldMap Map<String, Object> map);
    /**
     * findSetMealList
     * */
    @FormUrlEncoded
    @POST("maintain/findSetMealList")
    Observable<BaseBean<List<FindSetMealList>>> require_FindSetMealListList(@FieldMap Map<String, Object> map);
    /**
     * findAllMaintainOrder维保
     * */
    @FormUrlEncoded
    @POST("maintain/findAllMaintainOrder")
    Observable<BaseBean<List<FindAllMaintainOrderBean>>> require_FindAllMaintainOrderList(@FieldMap Map<String, Object> map);
    /**
     * updateUserInfo
     * */
    @FormUrlEncoded
    @POST("appUser/updateUserInfo")
    Observable<BaseBean<String>> require_updateUserInfo(@FieldMap Map<String, Object> map);

    /**
     * findAllCarBrand车辆品牌数据
     * */
    @GET("car/findAllCarBrand")
    Observable<BaseBean<List<FindAllCarBrand>>> require_findAllCarBrand();

    /**
     * findByBrandId车辆型号数据
     * */
    @GET("car/findByBrandId/{brandId}")
    Observable<BaseBean<List<FindByBrandId>>> require_findByBrandId(@Path("brandId") String brandId);

    /**
     * 删除车辆数据
     * */
    @FormUrlEncoded
    @POST("vehicle/delVehicle")
    Observable<BaseBean<String>> require_delVehicle(@FieldMap Map<String, Object> map);


    /**
     * findVehicles车辆里列表
     * */
    @FormUrlEncoded
    @POST("vehicle/findVehicles")
    Observable<BaseBean<List<FindVehicles>>> require_findVehicles(@FieldMap Map<String, Object> map);

    /**
     * 设置默认车辆
     * */
    @FormUrlEncoded
    @POST("vehicle/choiceDefaultVehicle")
    Observable<BaseBean<String>> require_choiceDefaultVehicle(@FieldMap Map<String, Object> map);

    /**
     * getDefaultVehicleInfo
     * */
    @FormUrlEncoded
    @POST("vehicle/getDefaultVehicleInfo")
    Observable<BaseBean<GetDefaultVehicleInfo>> require_getDefaultVehicleInfo(@FieldMap Map<String, Object> map);

    /**
     * GetAPP_Pay_UnifiedOrder
     * */
    @FormUrlEncoded
    @POST("appPay/unifiedOrder")
    Observable<BaseBean<WeChatPayPrepayBean>> GetAPP_Pay_UnifiedOrder(@FieldMap Map<String, Object> map);

    /**
     *queryOrder
     * */
    @FormUrlEncoded
    @POST("appPay/queryOrder")
    Observable<BaseBean<String>> wechaPayQueryOrderState(@FieldMap Map<String, Object> map);

    /**
     * 免费设备状态检查接口
     * */
    @FormUrlEncoded
    @POST("device/checkFreeDevice")
    Observable<BaseBean<CheckFreeDeviceBean>> require_checkFreeDevice(@FieldMap Map<String, Object> map);

    /**
     * 修改免费设备状态
     * */
    @FormUrlEncoded
    @POST("device/updateFreeDevice")
    Observable<BaseBean<String>> require_updateFreeDevice(@FieldMap Map<String, Object> map);


    /**
     * correctMil
     * */
    @FormUrlEncoded
        @POST("device/correctMil")
    Observable<BaseBean<String>> require_device_CorrectMil(@FieldMap Map<String, Object> map);

    /**
     * device/findAll
     * */

    @FormUrlEncoded
    @POST("device/findAll")
    Observable<BaseBean<List<DeviceFindAllBean>>> require_device_findAll(@FieldMap Map<String, Object> map);

    /**
     * getAnnualInfo
     * */
    @FormUrlEncoded
    @POST("annual/getAnnualInfo")
    Observable<BaseBean<String>> require_getAnnualInfo(@FieldMap Map<String, Object> map);


    /**
     * 获取所有的保险套餐信息
     * */
    @FormUrlEncoded
    @POST("insurance/findPackageList")
    Observable<BaseBean<List<FindInsurancePackageListBean>>> require_FindInsurancePackageListBean(@FieldMap Map<String, Object> map);

    /**
     * 获取运营信息列表
     * */
    @FormUrlEncoded
    @POST("aid/findOperatorOrder")
    Observable<BaseBean<List<FindOperateOrderBean>>> require_findOperateOrder(@FieldMap Map<String, Object> map);

    /**
     * 获取知识课堂分类接口
     * */
    @FormUrlEncoded
    @POST("knowledge/getCategoryAll")
    Observable<BaseBean<List<GetKnowledgeCategoryAll>>> require_getCategoryAll(@FieldMap Map<String, Object> map);


    /**
     * The path is sent with the spelling getBaseByCondtion exactly as written. Since paths are
     * matched literally, changing even one letter of this string targets a different endpoint.
     * Results come back as a list of GetBaseCondition, typed through the generic return type in
     * the same way as the other list calls.
     */
    @FormUrlEncoded
    @POST("knowledge/getBaseByCondtion")
    Observable<BaseBean<List<GetBaseCondition>>> require_getBaseByCondtion(@FieldMap Map<String, Object> map);


    /**
     * 查询安全特设置
     * */
    @FormUrlEncoded
    @POST("vehicle/queryVehicleSecuritySet")
    Observable<BaseBean<QuerySecuritySetBean>> require_querySecuritySet(@FieldMap Map<String, Object> map);

    /**
     * 查询所有的车辆设置
     * */
    @FormUrlEncoded
    @POST("vehicle/queryVehicleAllSetInfo")
    Observable<BaseBean<queryVehicleAllSetInfo>> require_queryVehicleAllSetInfo(@FieldMap Map<String, Object> map);

    /**
     * appSet/getATSetting
     * */
    @FormUrlEncoded
    @POST("appSet/getATSetting")
    Observable<BaseBean<GetAnnualSettingBean>> require_getATSetting(@FieldMap Map<String, Object> map);

    /**
     * 获取套餐列表
     * */
    @FormUrlEncoded
    @POST("annual/querySetMealList")
    Observable<BaseBean<List<QuerySetMealListBean>>> require_querySetMealList(@FieldMap Map<String, Object> map);

    /**
     * 年审下单
     * */
    @FormUrlEncoded
    @POST("annual/orderAnnualTrial")
    Observable<BaseBean<String>> require_orderAnnualTrial(@FieldMap Map<String, Object> map);

    /**
     * 投保接口
     * */
    @FormUrlEncoded
    @POST("insurance/orderInsurance")
    Observable<BaseBean<String>> require_order_Insurance(@FieldMap Map<String, Object> map);

    /**
     * updateInsuranceInfo
     * */
    @FormUrlEncoded
    @POST("insurance/updateInsuranceInfo")
    Observable<BaseBean<UpdateInsuranceInfo>> require_updateInsuranceInfo(@FieldMap Map<String, Object> map);

    /**
     * getInsuranceInfo
     * */
    @FormUrlEncoded
    @POST("insurance/getInsuranceInfo")
    Observable<BaseBean<GetInsuranceInfo>> require_getInsuranceInfo(@FieldMap Map<String, Object> map);

    /**
     * aid/releaseAid
     * */
    @FormUrlEncoded
    @POST("aid/releaseAid")
    Observable<BaseBean<Object>> require_releaseAid(@FieldMap Map<String, Object> map);

    /**maintain/orderMaintain
     * */
    @FormUrlEncoded
    @POST("maintain/orderMaintain")
    Observable<BaseBean<OrderMaintain>> require_orderMaintain(@FieldMap Map<String, Object> map);

    /**getMainTainInfo
     *
     * */
    @FormUrlEncoded
    @POST("maintain/getMaintainInfo")
    Observable<BaseBean<GetMainTainInfo>> require_getMaintainInfo(@FieldMap Map<String, Object> map);
    /**findAllAnnualTrialOrder
     *年审日志
     * */
    @FormUrlEncoded
    @POST("annual/findAllAnnualTrialOrder")
    Observable<BaseBean<List<FindAnnualTrialOrder>>> require_findAllAnnualTrialOrder(@FieldMap Map<String, Object> map);

    /**
     *  findSetMealList
     *
     * */
    @FormUrlEncoded
    @POST("maintain/findSetMealList")
    Observable<BaseBean<List<FindMaintainSetMealListBean>>> require_FindMaintainSetMealList(@FieldMap Map<String, Object> map);

    /**
     *  orderConfirm
     *
     * */
    @FormUrlEncoded
    @POST("appUser/orderConfirm")
    Observable<BaseBean<String>> require_orderConfirm(@FieldMap Map<String, Object> map);

    /**
     * 保险详情请求QuerySetMealDetail
     * */
    @FormUrlEncoded
    @POST("insurance/querySetMealDetail")
    Observable<BaseBean<List<QuerySetMealDetailBean>>> require_QuerySetMealDetail(@FieldMap Map<String, Object> map);

    /**
     * 服务评价接口
     * */
    @FormUrlEncoded
    @POST("appUser/orderEvaluate")
    Observable<BaseBean<String>> require_orderEvaluate(@FieldMap Map<String, Object> map);



    /**
     *payuniform - getPayProducts
     *
     **/
    @FormUrlEncoded
    @POST("appPay/getPayProducts")
    Observable<BaseBean<List<GetPayProductBean>>> require_getPayProducts(@FieldMap Map<String, Object> map);

    /**
     *RenewProducts
     *
     **/
    @FormUrlEncoded
    @POST("appPay/getRenewProducts")
    Observable<BaseBean<List<GetRenewProductBean>>> require_getRenewProducts(@FieldMap Map<String, Object> map);


    /**
     * saveComplaintProposal
     *
     **/
    @FormUrlEncoded
    @POST("appUser/saveComplaintProposal")
    Observable<BaseBean<String>> require_saveComplaintProposal(@FieldMap Map<String, Object> map);




    /**
     * querySetMealDetailById
     *
     **/
    @FormUrlEncoded
    @POST("insurance/querySetMealDetailById")
    Observable<BaseBean<QuerySetMealDetailByIDBean>> require_querySetMealDetailByIdList(@FieldMap Map<String, Object> map);

    /**
     *updatePwdByCode
     *
     **/
    @FormUrlEncoded
    @POST("appUser/updatePwdByCode")
    Observable<BaseBean<String>> require_updatePwdByCode(@FieldMap Map<String, Object> map);

    /**
     *getCode
     *
     **/
    @FormUrlEncoded
    @POST("appUser/getCode")
    Observable<BaseBean<String>> require_getCode(@FieldMap Map<String, Object> map);

    /**
     *queryFaultCodeList故障信息搜索结果
     *
     **/
    @FormUrlEncoded
    @POST("appSet/queryFaultCodeList")
    Observable<BaseBean<List<QueryFaultCodeList>>> require_queryFaultCodeList(@FieldMap Map<String, Object> map);


    /**
     *getListByNoticeType消息图表接口
     *
     **/
    @FormUrlEncoded
    @POST("notice/getListByNoticeType")
    Observable<BaseBean<List<GetListByNoticeTypeBean>>> getListbyNoticeType(@FieldMap Map<String, Object> map);

    /**
     *updateOtherSet
     **/
    @FormUrlEncoded
    @POST("appUser/updateOtherSet")
    Observable<BaseBean<String>> require_updateOtherSet(@FieldMap Map<String, Object> map);

    /**
     *saveHis
     *
     **/
    @FormUrlEncoded
    @POST("rongCloud/saveHis")
    Observable<BaseBean<String>> require_rongCloud_saveHis(@FieldMap Map<String, Object> map);

    /**queryInsuranceProList
     * 下单选择保险产品
     **/
    @FormUrlEncoded
    @POST("insurance/queryInsuranceProList")
    Observable<BaseBean<List<QueryInsuranceProBean>>> require_queryInsuranceProList(@FieldMap Map<String, Object> map);

    /**orderInsurance
     * 提交保险订单
     **/
    @FormUrlEncoded
    @POST("insurance/orderInsurance")
    Observable<BaseBean<Object>> require_orderInsurance(@FieldMap Map<String, Object> map);

    /**getTransactionRecord
     *交易记录
     **/
    @FormUrlEncoded
    @POST("appPay/getTransactionRecord")
    Observable<BaseBean<List<TransactionRecordBean>>>require_getTransactionRecord(@FieldMap Map<String, Object> map);


}
