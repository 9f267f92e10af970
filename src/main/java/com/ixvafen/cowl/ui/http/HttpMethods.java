/*
 * Wraps the Retrofit interface ApiService in a single shared instance whose public methods each
 * return an Observable of just the payload of one server call. Every request method passes the
 * Observable<BaseBean<D>> from apiService to getBase. getBase runs the call on an io thread,
 * unwraps the reply on the main thread through ServerResultFunc, and sends any failure through
 * HttpResultFunc and ExceptionEngine. The ErrorCallback used for server errors is whichever one
 * the most recent getInstance call stored when getBase built the request. Nothing is sent until
 * the returned Observable is subscribed.
 */
package com.ixvafen.cowl.ui.http;

import android.util.Log;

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
import com.ixvafen.cowl.bean.GetMaintenanceMessageBean;
import com.ixvafen.cowl.bean.GetNoticeListBean;
import com.ixvafen.cowl.bean.GetOtherSet;
import com.ixvafen.cowl.bean.GetPayProductBean;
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
import com.ixvafen.cowl.ui.http.exception.ExceptionEngine;
import com.ixvafen.cowl.ui.http.exception.ServerException;
import com.ixvafen.cowl.ui.http.gson.factory.MyGsonConverterFactory;
import com.ixvafen.cowl.ui.mvp.support.ErrorCallback;

import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The unqualified server(...) call used for the base URL has no static import, so it comes from
 * Constant or one of its superclasses.
 */
public class HttpMethods extends Constant {
    /**
     * This field is static and shared by the whole process. Every getInstance call replaces it, and
     * each request keeps the value that was current when getBase built it.
     */
    private static volatile ErrorCallback errorCallback;
    /**
     * Created once in the constructor from the ApiService interface, and every request method
     * below delegates to it. A new endpoint therefore needs a matching ApiService method that
     * returns Observable<BaseBean<...>> before it can be wrapped here.
     */
    private ApiService apiService;
    //retrofit实例
    private Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server("https://api.example/obd/"))
            .addConverterFactory(MyGsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    /**
     * Field initializers run before this body, so retrofit is already built here. Retrofit rejects
     * a base URL whose path does not end in a slash, so whatever server returns for its argument
     * must keep the trailing one. Replies are decoded by MyGsonConverterFactory and come back as
     * Observables through the RxJava call adapter.
     */
    private HttpMethods() {
        apiService = retrofit.create(ApiService.class);
    }

    //获取单例
    public static HttpMethods getInstance(ErrorCallback callback) {
        // Stored before the instance is returned, so a request built right after this call reports
        // to this callback. Example: screen A calls getInstance(a), then screen B calls
        // getInstance(b); requests that A builds after that report their errors to b.
        errorCallback = callback;
        // The first call triggers class initialization of SingletonHolder, which the JVM runs
        // once, so concurrent first calls still share one instance.
        return SingletonHolder.INSTANCE;
    }

    //在访问HttpMethods时创建单例
    private static class SingletonHolder {
        /**
         * Created on first access to this holder, which happens in getInstance, not when
         * HttpMethods itself is loaded.
         */
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * D is inferred from the ApiService return type. For example,
     * Observable<BaseBean<List<FindVehicles>>> becomes Observable<List<FindVehicles>>. A new
     * ServerResultFunc is built on each call, and that is where the current errorCallback is
     * captured.
     */
    public <D> Observable<D> getBase(Observable<BaseBean<D>> observable) {
        // subscribeOn(io) makes the request run on an io thread, and the first observeOn moves the
        // reply to the main thread before map, so ServerResultFunc and its callback run there. A
        // ServerException thrown in map becomes onError, which onErrorResumeNext hands to
        // HttpResultFunc. unsubscribeOn(io) keeps cancellation off the unsubscribing thread, and
        // the last observeOn delivers both results and errors on the main thread.
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .map(new ServerResultFunc<D>())
                .onErrorResumeNext(new HttpResultFunc<D>())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //登录用接口

    /**
     * 获取验证码
     */
    public Observable<String> require_getCode(Map<String, Object> params) {
        // The params map is forwarded unchanged; which keys are required is decided by the server
        // and is not checked in this layer.
        return getBase(apiService.require_getCode(params));
    }

    /**
     * 通过验证码登录
     */
    public Observable<LoginBean> require_loginByCode(Map<String, Object> params) {
        // On retCode 0 the Data part is decoded into LoginBean; any other code reaches the
        // subscriber as an error instead of a bean.
        return getBase(apiService.require_loginByCode(params));
    }

    /**
     * 通过密码登录
     */
    public Observable<LoginBean> require_loginByPassword(Map<String, Object> params) {
        return getBase(apiService.require_loginByPassword(params));
    }


    //车辆服务


    /**
     * 查询车辆列表
     */
    public Observable<List<FindVehicles>> require_findVehicles(Map<String, Object> params) {
        // Data is expected to be a JSON array and is decoded as List<FindVehicles>.
        return getBase(apiService.require_findVehicles(params));
    }


    /**
     * 选择默认车辆
     */
    public Observable<String> require_choiceDefaultVehicle(Map<String, Object> params) {
        // For write calls like this one, success is signalled by retCode 0 in ServerResultFunc,
        // not by the content of the returned String.
        return getBase(apiService.require_choiceDefaultVehicle(params));
    }

    /**
     * 车主信息->车辆新增/修改
     */
    public Observable<String> require_addOrUpdateVehicle(Map<String, Object> params) {
        return getBase(apiService.require_addOrUpdateVehicle(params));
    }

    /**
     * 获取年检信息
     */
    public Observable<String> require_getAnnualInfo(Map<String, Object> params) {
        return getBase(apiService.require_getAnnualInfo(params));
    }


    //车辆->车辆信息

    /**
     * 获取车主信息
     */
    public Observable<GetInsuranceInfo> require_getInsuranceInfo(Map<String, Object> params) {
        // Decoded into GetInsuranceInfo, while the matching update call below uses its own type,
        // UpdateInsuranceInfo.
        return getBase(apiService.require_getInsuranceInfo(params));
    }

    /**
     * 新增、修改车主信息信息
     */
    public Observable<UpdateInsuranceInfo> require_updateInsuranceInfo(Map<String, Object> params) {
        return getBase(apiService.require_updateInsuranceInfo(params));
    }

    //车辆->车辆信息->车辆信息


    /**
     * 获取默认车辆信息
     */
    public Observable<GetDefaultVehicleInfo> require_getDefaultVehicleInfo(Map<String, Object> params) {
        return getBase(apiService.require_getDefaultVehicleInfo(params));
    }


    /**
     * Returns a single GetVehicleDriveData object, whereas require_GetDriveDataBean uses a
     * different ApiService method and returns a list.
     */
    public Observable<GetVehicleDriveData> require_getVehicleDriveData(Map<String, Object> params) {
        return getBase(apiService.require_getVehicleDriveData(params));
    }


    /**
     * 行车指数/八插图
     */
    public Observable<GetDriveEvaluation> require_getDriveEvaluation(Map<String, Object> params) {
        return getBase(apiService.require_getDriveEvaluation(params));
    }

    /**
     * 爱车快照/车辆状态
     */
    public Observable<GetVehicleStatus> require_getVehicleStatus(Map<String, Object> params) {
        return getBase(apiService.require_getVehicleStatus(params));
    }

    /**
     * 信息设置
     */
    public Observable<queryVehicleAllSetInfo> require_require_queryVehicleAllSetInfo(Map<String, Object> params) {
        // Forwards to apiService.require_queryVehicleAllSetInfo, whose name has a single prefix,
        // so use that name when tracing the endpoint.
        return getBase(apiService.require_queryVehicleAllSetInfo(params));
    }

    /**
     * 获取车辆体检信息
     */
    public Observable<List<GetVehiclePhyExamina>> require_getVehiclePhyExamina(Map<String, Object> params) {
        return getBase(apiService.require_getVehiclePhyExamina(params));
    }

    /**
     * 获取所有品牌
     */
    public Observable<List<FindAllCarBrand>> require_findAllCarBrand() {
        // Takes no parameters, so this layer adds nothing to the request.
        return getBase(apiService.require_findAllCarBrand());
    }

    /**
     * 根据品牌Id查询
     */
    public Observable<List<FindByBrandId>> require_findByBrandId(String params) {
        // The brand id is a single String rather than a map and is passed straight through.
        return getBase(apiService.require_findByBrandId(params));
    }


    //产品->春保

    /**
     * 订制春保单
     */
    public Observable<OrderMaintain> require_orderMaintain(Map<String, Object> params) {
        // Returns the created order decoded as OrderMaintain rather than a bare String.
        return getBase(apiService.require_orderMaintain(params));
    }

    /**
     * 释放碰撞
     */
    public Observable<Object> require_releaseAid(Map<String, Object> params) {
        // Data is typed Object, so callers get it untyped and can mainly rely on success versus
        // error.
        return getBase(apiService.require_releaseAid(params));
    }

    /**
     * 设备数据查询
     */
    public Observable<QryDeviceData2> require_qryDeviceData(Map<String, Object> params) {
        return getBase(apiService.require_qryDeviceData(params));
    }

    /**
     * 轨迹查询
     */
    public Observable<List<FindTrackHis.GpsinfoBean>> require_findTrackHis(Map<String, Object> params) {
        // Emits the nested FindTrackHis.GpsinfoBean list, not a FindTrackHis, so the server's Data
        // must be that array itself.
        return getBase(apiService.require_findTrackHis(params));
    }


    //轨迹查询Bean->里面包含各种事件

    /**
     * 历程事件查询
     */
    public Observable<List<GetTravelEvent>> require_getTravelEvent(Map<String, Object> params) {
        // Each GetTravelEvent describes one event on a trip; the list comes back in the order the
        // server sends it.
        return getBase(apiService.require_getTravelEvent(params));
    }


    //我的加油站

    /**
     * 获取加油站设置信息
     */
    public Observable<GetOtherSet> require_getOtherSet(Map<String, Object> params) {
        // The read counterpart of require_updateOtherSet, which reports success only through
        // retCode.
        return getBase(apiService.require_getOtherSet(params));
    }


    /**
     * 修改加油站设置信息
     */
    public Observable<String> require_updateOtherSet(Map<String, Object> params) {
        return getBase(apiService.require_updateOtherSet(params));
    }

    /**
     * Uses the same payload type as require_getOtherSet but calls a separate ApiService method.
     */
    public Observable<GetOtherSet> require_aaa(Map<String, Object> params) {
        return getBase(apiService.require_aaa(params));
    }

    /**
     * Decoded into Test2bean through its own ApiService method.
     */
    public Observable<Test2bean> require_bbb(Map<String, Object> params) {
        return getBase(apiService.require_bbb(params));
    }

    /**
     * Decoded into loginOutBean. Like every call here, a nonzero retCode still fails the
     * Observable.
     */
    public Observable<loginOutBean> require_loginout(Map<String, Object> params) {
        return getBase(apiService.require_loginout(params));
    }

    /**
     * Data is typed Object, as in require_releaseAid.
     */
    public Observable<Object> require_orderInsurance(Map<String, Object> params) {
        return getBase(apiService.require_orderInsurance(params));
    }


    /**
     * This method and its _2 and _3 variants call three separate ApiService methods and decode
     * into three different list types. Pick the one whose bean matches the reply.
     */
    public Observable<List<GetNoticeListBean>> require_getListByOrderType(Map<String, Object> params) {
        return getBase(apiService.require_getListByOrderType(params));
    }


    public Observable<List<GetMaintenanceMessageBean>> require_getListByOrderType_2(Map<String, Object> params) {
        return getBase(apiService.require_getListByOrderType_2(params));
    }

    public Observable<List<GetInsuranceMessageBean>> require_getListByOrderType_3(Map<String, Object> params) {
        return getBase(apiService.require_getListByOrderType_3(params));
    }

    /**
     * 运营订单查询
     */
    public Observable<List<FindOperateOrderBean>> require_findOperateOrder(Map<String, Object> params) {
        // Returns the list of FindOperateOrderBean; paging or filtering, if any, is carried in
        // params.
        return getBase(apiService.require_findOperateOrder(params));
    }

    /**
     * 服务记录查询
     */
    public Observable<List<FindServiceRecordListBean>> require_FindServiceRecordList(Map<String, Object> params) {
        return getBase(apiService.require_FindServiceRecordList(params));
    }

    /**
     * 春保单查询
     */
    public Observable<List<FindAllMaintainOrderBean>> require_FindAllMaintainOrderList(Map<String, Object> params) {
        return getBase(apiService.require_FindAllMaintainOrderList(params));
    }

    public Observable<List<FindSetMealList>> require_FindSetMealListList(Map<String, Object> params) {
        return getBase(apiService.require_FindSetMealListList(params));
    }

    /**
     * 购物清单查询
     */
    public Observable<List<FindAllInsuranceOrderBean>> require_FindAllInsuranceOrder(Map<String, Object> params) {
        return getBase(apiService.require_FindAllInsuranceOrder(params));
    }

    /**
     * 自由组合查询
     */
    public Observable<List<FindInsurancePackageListBean>> require_FindInsurancePackageListBean(Map<String, Object> params) {
        // Together with the two methods below, this calls
        // apiService.require_FindInsurancePackageListBean, so any difference between them comes
        // only from the params the caller passes.
        return getBase(apiService.require_FindInsurancePackageListBean(params));
    }

    /**
     * 去投保查询
     */
    public Observable<List<FindInsurancePackageListBean>> require_FindInsurancePackageListBean2(Map<String, Object> params) {
        // Same ApiService method as require_FindInsurancePackageListBean.
        return getBase(apiService.require_FindInsurancePackageListBean(params));
    }

    /**
     * 去投保初始化查询
     */
    public Observable<List<FindInsurancePackageListBean>> require_FindInsurancePackageListBean3(Map<String, Object> params) {
        // Same ApiService method again; only the caller's params set this initial query apart.
        return getBase(apiService.require_FindInsurancePackageListBean(params));
    }


    /**
     * 查询套餐内容
     */
    public Observable<List<QuerySetMealDetailBean>> require_QuerySetMealDetail(Map<String, Object> params) {
        // Returns a list, while require_querySetMealDetailByIdList returns a single
        // QuerySetMealDetailByIDBean.
        return getBase(apiService.require_QuerySetMealDetail(params));
    }


    /**
     * 查询行车数据
     */
    public Observable<List<GetDriveDataBean>> require_GetDriveDataBean(Map<String, Object> params) {
        // A separate endpoint and type from getDriveDataBytime further down.
        return getBase(apiService.require_GetDriveDataBean(params));
    }

    /**
     * 下单年检
     */

    public Observable<String> require_orderAnnualTrial(Map<String, Object> params) {
        // The order result is whatever String the server puts in Data.
        return getBase(apiService.require_orderAnnualTrial(params));
    }

    /**
     * 查询年检保险
     */

    public Observable<List<QueryInsuranceProBean>> require_queryInsuranceProList(Map<String, Object> params) {
        return getBase(apiService.require_queryInsuranceProList(params));
    }


    /**
     * 获取订单唯一标识
     */
    public Observable<String> require_order_Insurance(Map<String, Object> params) {
        // The String in Data is the order identifier that the caller passes on to later steps such
        // as require_orderConfirm.
        return getBase(apiService.require_order_Insurance(params));

    }

    /**
     * 确认订单
     */

    public Observable<String> require_orderConfirm(Map<String, Object> params) {
        return getBase(apiService.require_orderConfirm(params));
    }


    /**
     * 聊天室Id
     */

    public Observable<String> require_getCSRongCloudUserId(Map<String, Object> params) {
        // The id comes back as the Data string.
        return getBase(apiService.require_getCSRongCloudUserId(params));
    }

    /**
     * 聊天室注册
     */

    public Observable<String> require_appUser_register(Map<String, Object> params) {
        return getBase(apiService.require_appUser_register(params));
    }

    /**
     * 已切换会话
     */

    public Observable<String> require_rongCloud_saveHis(Map<String, Object> params) {
        return getBase(apiService.require_rongCloud_saveHis(params));
    }

    /**
     * 查询所有的年检订单
     */
    public Observable<List<FindAnnualTrialOrder>> require_findAllAnnualTrialOrder(Map<String, Object> params) {
        // Decoded as a list of FindAnnualTrialOrder.
        return getBase(apiService.require_findAllAnnualTrialOrder(params));
    }

    /**
     * 订单评价
     */

    public Observable<String> require_orderEvaluate(Map<String, Object> params) {
        return getBase(apiService.require_orderEvaluate(params));
    }

    /**
     * 查询所有分类
     */

    public Observable<List<GetKnowledgeCategoryAll>> require_getCategoryAll(Map<String, Object> params) {
        return getBase(apiService.require_getCategoryAll(params));
    }


    /**
     * 查询百科列表
     */

    public Observable<List<GetBaseCondition>> require_getBaseByCondtion(Map<String, Object> params) {
        return getBase(apiService.require_getBaseByCondtion(params));
    }


    /**
     * 查询故障码
     */

    public Observable<List<QueryFaultCodeList>> require_queryFaultCodeList(Map<String, Object> params) {
        // The client-side fault code query; require_getFaultList below uses a separate ApiService
        // method and bean.
        return getBase(apiService.require_queryFaultCodeList(params));
    }

    /**
     * 查询故障码运营端
     */

    public Observable<List<GetFaultListBean>> require_getFaultList(Map<String, Object> params) {
        return getBase(apiService.require_getFaultList(params));
    }

    /**
     * 查询春保套餐
     */

    public Observable<List<FindMaintainSetMealListBean>> require_FindMaintainSetMealList(Map<String, Object> params) {
        return getBase(apiService.require_FindMaintainSetMealList(params));
    }

    /**
     * 查询量身定制页面的套餐内容
     */

    public Observable<QuerySetMealDetailByIDBean> require_querySetMealDetailByIdList(Map<String, Object> params) {
        // Unlike the other set-meal queries, this returns one bean rather than a list.
        return getBase(apiService.require_querySetMealDetailByIdList(params));
    }


    /**
     * 查询车辆设置页面
     */

    public Observable<GetDisclosureInfoSet> require_getDisclosureInfoSet(Map<String, Object> params) {
        return getBase(apiService.require_getDisclosureInfoSet(params));
    }


    /**
     * 查询年检相关
     */

    public Observable<GetAnnualSettingBean> require_getATSetting(Map<String, Object> params) {
        return getBase(apiService.require_getATSetting(params));
    }

    /*
    * 模糊查询套餐和内容
    *
    * */
    public Observable<List<QuerySetMealListBean>> require_querySetMealList(Map<String, Object> params) {
        // Returns the matches as a list of QuerySetMealListBean.
        return getBase(apiService.require_querySetMealList(params));
    }

    /*
     * 修改个人信息
     *
     * */
    public Observable<String> require_updateUserInfo(Map<String, Object> params) {
        return getBase(apiService.require_updateUserInfo(params));
    }

    /*
     * 获取未读消息数
     *
     * */
    public Observable<GetUnReadCountBean> require_getUnReadCount(Map<String, Object> params) {
        // The count is wrapped in GetUnReadCountBean rather than returned as a bare number.
        return getBase(apiService.require_getUnReadCount(params));
    }

    /*
    * 忘记登录密码,重置密码
    *
    * */
    public Observable<String> require_updatePwdByCode(Map<String, Object> params) {
        return getBase(apiService.require_updatePwdByCode(params));
    }

    /*
    * 删除车辆
    *
    * */
    public Observable<String> require_delVehicle(Map<String, Object> params) {
        return getBase(apiService.require_delVehicle(params));
    }

    /*
    * 保存建议
    *
    * */
    public Observable<String> require_saveComplaintProposal(Map<String, Object> params) {
        return getBase(apiService.require_saveComplaintProposal(params));
    }

    /**
     * Returns every device the server lists for the given params as DeviceFindAllBean entries.
     */
    public Observable<List<DeviceFindAllBean>> require_device_findAll(Map<String, Object> params) {
        return getBase(apiService.require_device_findAll(params));
    }

    /**
     * Success is known only from retCode; the returned String carries whatever the server sends.
     */
    public Observable<String> require_device_CorrectMil(Map<String, Object> params) {
        return getBase(apiService.require_device_CorrectMil(params));
    }


    /*
    *
    * 获取通知(消息)
    * */
    public Observable<List<GetListByNoticeTypeBean>> getListbyNoticeType(Map<String, Object> params) {
        // Has no require_ prefix but goes through getBase like the rest.
        return getBase(apiService.getListbyNoticeType(params));
    }


    /*
    * 行车记录接口
    * */
    public Observable<List<GetDriveDataByTimeBean>> getDriveDataBytime(Map<String, Object> params) {
        // Returns one GetDriveDataByTimeBean per entry in the server's array.
        return getBase(apiService.getDriveDataBytime(params));
    }

    /*
    * 更新应用
    * */
    public Observable<GetVersionBean> require_getVersion(Map<String, Object> params) {
        // The caller compares the returned GetVersionBean with the installed app; no comparison is
        // done here.
        return getBase(apiService.require_getVersion(params));
    }

    /*
   * 获取轨迹保护
   * */
    public Observable<GetTrackShieldTimeBean> require_getTrackShieldTime(Map<String, Object> params) {
        return getBase(apiService.require_getTrackShieldTime(params));
    }

    /*
   * 设置轨迹保护
   * */
    public Observable<String> require_setTrackShieldTime(Map<String, Object> params) {
        // The counterpart of require_getTrackShieldTime; it returns only the server's String.
        return getBase(apiService.require_setTrackShieldTime(params));
    }

    /*
   * 查询安全设置
   * */
    public Observable<QuerySecuritySetBean> require_querySecuritySet(Map<String, Object> params) {
        return getBase(apiService.require_querySecuritySet(params));
    }

    /*
    * 微信支付预约下单
    * */
    public Observable<WeChatPayPrepayBean> GetAPP_Pay_UnifiedOrder(Map<String, Object> params) {
        // Data is decoded as WeChatPayPrepayBean and delivered on the main thread, where payment
        // UI can use it directly.
        return getBase(apiService.GetAPP_Pay_UnifiedOrder(params));
    }

    /*
    * 查询微信支付订单状态
    * */
    public Observable<String> wechaPayQueryOrderState(Map<String, Object> params) {

        // The order state arrives as a plain String, and this layer does not interpret it.
        return getBase(apiService.wechaPayQueryOrderState(params));
    }


    /*
    * 交易记录
    * */
    public Observable<List<TransactionRecordBean>> require_getTransactionRecord(Map<String, Object> params) {

        // Returns the records as a list in the server's order.
        return getBase(apiService.require_getTransactionRecord(params));
    }

    /*
    * 修改设备
    * */
    public Observable<String> require_updateFreeDevice(Map<String, Object> params) {

        return getBase(apiService.require_updateFreeDevice(params));
    }

    /*
    * 检测设备
    * */
    public Observable<CheckFreeDeviceBean> require_checkFreeDevice(Map<String, Object> params) {

        // Decoded into CheckFreeDeviceBean; require_updateFreeDevice above is the matching write
        // call.
        return getBase(apiService.require_checkFreeDevice(params));
    }

    /*
      * 绑定页面的购买设备服务的套餐
      * */
    public Observable<List<GetPayProductBean>> require_getPayProducts(Map<String, Object> params) {

        return getBase(apiService.require_getPayProducts(params));
    }

    /*
    * 查询应该续费的服务
    * */
    public Observable<List<GetRenewProductBean>> require_getRenewProducts(Map<String, Object> params) {

        // Returns a list of GetRenewProductBean; the same getBase rules on retCode apply.
        return getBase(apiService.require_getRenewProducts(params));
    }

    /**
     * 统一处理服务端返回码，成功时取出Data部分，失败时回调错误信息(返回码30除外)并抛出ServerException
     *
     * @param <T> Data部分的数据类型
     */
    public class ServerResultFunc<T> implements Func1<BaseBean<T>, T> {

        /**
         * Copied from the static field when getBase creates this function. If getInstance(a) runs
         * before getBase and getInstance(b) runs after, this request still reports to a.
         */
        private final ErrorCallback callback = errorCallback;

        @Override
        public T call(BaseBean<T> httpResult) {
            // Logs the retCode and message of every reply, successes included, before any check.
            Log.e("1511", "httpResult.getRetCode():" + httpResult.getRetCode() + "  strng:" + httpResult.getMessage());
            Log.e("1511", "call: " + httpResult);
            // retCode 0 is the only success value; any other value fails the request.
            if (httpResult.getRetCode() != 0) {
                // Example: retCode 30 skips callback.error but still throws, so only the
                // subscriber handles it. retCode 5 calls callback.error(message) on the main
                // thread and then throws.
                if (httpResult.getRetCode() != 30){
                    callback.error(httpResult.getMessage());
                }
                // RxJava turns an exception thrown from map into onError, and HttpResultFunc then
                // passes it through ExceptionEngine. The subscriber therefore sees what
                // handleException returns for this ServerException.
                throw new ServerException(httpResult.getRetCode(), httpResult.getMessage());
            }
            // Only the Data part reaches the subscriber; retCode and message are dropped on
            // success.
            return httpResult.getData();
        }
    }

    /**
     * 将请求中的异常转换后交给subscriber
     */
    private class HttpResultFunc<T> implements Func1<Throwable, Observable<T>> {

        @Override
        public Observable<T> call(Throwable throwable) {
            // Runs for both transport errors and ServerExceptions thrown by ServerResultFunc, so
            // both are logged here.
            Log.e("1511", "throwable:" + throwable.toString());
            // Replaces the failed stream with one that errors at once with the converted
            // throwable; no retry or fallback value is given.
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }
}
