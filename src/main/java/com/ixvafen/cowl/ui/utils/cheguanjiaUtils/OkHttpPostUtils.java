/*
 * Sends form POST and GET requests through OkHttpUtils and hands each reply to
 * ParseDatasUtils.parseDatas through a RequrestCallBack. Each request method first stores the
 * caller's context, request address and fromWhere code in static fields, and then builds the
 * request. The callback copies the address and code when it is constructed, but it reads the
 * context and the refresh view from the static fields only when the reply or error arrives. The
 * base URL that is prepended depends on the overload and, in several of them, on which address
 * constant the caller passed. Errors become toasts and, for some addresses, a refresh-complete
 * broadcast.
 */
package com.ixvafen.cowl.ui.utils.cheguanjiaUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.andview.refreshview.XRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.ixvafen.cowl.ui.utils.ToastUtils;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

import static com.ixvafen.cowl.ui.http.Constant.server;

public class OkHttpPostUtils extends UrlUtils {
    /**
     * Set only by the overload that takes an XRefreshView, and left unchanged by the others;
     * onError stops both its load-more and its refresh.
     */
    private static XRefreshView mxrefreshView;
    /**
     * Address of the most recently started request; RequrestCallBack copies it when constructed,
     * so it must be assigned before the callback is created.
     */
    private static String REQUEST_ADDRESS;
    /**
     * Context used by callbacks for toasts, broadcasts and parsing; it is read when the callback
     * runs, not captured per request.
     */
    private static Context mContext;
    /**
     * Caller-chosen code, copied into each callback and passed to parseDatas, which uses it as the
     * Message what value.
     */
    private static int From_where;
private  static Context ActivityContext;
    /**
     * Sets the context that callbacks use without starting a request; the String-array
     * okHttpPostRequest overload does not set it itself.
     */
    public static void buildContext(Context mContext) {
        OkHttpPostUtils.mContext = mContext;
    }

    public static void okHttpPostRequest(Context mContext, String paramsUrl, Map<String, String> paramsMap,
                                         final Handler mHandler, final int fromWhere, boolean isShow, XRefreshView xrefreshView) {
        Log.e("1511", " require Param:" + paramsUrl);
        if (isShow) {
            // The cast means isShow may be true only when mContext is an Activity; otherwise a
            // ClassCastException is thrown before any request starts.
            CommonHelper.showProgress((Activity) mContext, "加载中...");
        }
        OkHttpPostUtils.mContext = mContext;
        ActivityContext  =mContext;
        REQUEST_ADDRESS = paramsUrl;
        From_where = fromWhere;
        mxrefreshView = xrefreshView;
        // Posts every paramsMap entry as a form field to BASE_URL plus paramsUrl, with none of the
        // per-address routing that the next overload does.
        PostFormBuilder builder = OkHttpUtils.post().url(BASE_URL + paramsUrl);
        builder.params(paramsMap).build().execute(new RequrestCallBack(mHandler));
    }

    /**
     * Chooses the base URL, and whether to attach a file, by comparing paramsUrl with UrlUtils
     * constants; it is synchronized on the class, but the other request methods are not, so only
     * calls to this overload are serialized.
     */
    public static synchronized void okHttpPostRequest(Context mContext, String paramsUrl, Map<String, String> paramsMap,
                                                      final Handler mHandler, final int fromWhere, boolean isShow) {
        Log.e("1511", " require Param:" + paramsUrl);
        if (isShow) {
            CommonHelper.showProgress((Activity) mContext, "加载中...");
        }
        OkHttpPostUtils.mContext = mContext;
        ActivityContext = mContext;
        REQUEST_ADDRESS = paramsUrl;
        From_where = fromWhere;
        //上传图片需要使用另外一個
        if (REQUEST_ADDRESS.equals(Insurance_UP_LOAD_IMAGE)) {
            // The image entry holds a local file path; a non-empty path is also attached as a
            // multipart file named after the file, while the path itself is still sent as a plain
            // field.
            PostFormBuilder builder = OkHttpUtils.post().url(server("https://api.example/obd/")+paramsUrl);
            builder.params(paramsMap);
            if (paramsMap.get("image") != null && !paramsMap.get("image").equals("")) {
                builder.addFile("image",
                        new File(paramsMap.get("image")).getName(),
                        new File(paramsMap.get("image")));
            }
            builder.build().execute(new RequrestCallBack(mHandler));
        }
        else if(REQUEST_ADDRESS.equals(GPS_USER_LOGIN)|REQUEST_ADDRESS.equals(GET_POINT_BY_USER)){
            // These two addresses go to a separate server base; both equals calls run because the
            // non-short-circuit | is used.
            PostFormBuilder builder = OkHttpUtils.post().url(server("https://credit.example:8092/zy-credit-app/")+paramsUrl);

            builder.params(paramsMap).build().execute(new RequrestCallBack(mHandler));
        }
        else if (REQUEST_ADDRESS.equals(DrivingLicense_UP_LOAD_IMAGE)) {
            PostFormBuilder builder = OkHttpUtils.post().url(server("https://api.example/obd/")+paramsUrl);
            // Same upload as the first branch, except that the file part is added before the plain
            // fields.
            if (paramsMap.get("image") != null && !paramsMap.get("image").equals("")) {
                builder.addFile("image",
                        new File(paramsMap.get("image")).getName(),
                        new File(paramsMap.get("image")));
            }
            builder.params(paramsMap);
            builder.build().execute(new RequrestCallBack(mHandler));
        }
        else if (REQUEST_ADDRESS.equals(Violation)) {
            // For this address paramsUrl is already a complete URL, so no base is prepended.
            PostFormBuilder builder = OkHttpUtils.post().url(paramsUrl);
            builder.params(paramsMap).build().execute(new RequrestCallBack(mHandler));
        }
        else {
            // Any address not matched above uses the same base as the image uploads.
            PostFormBuilder builder = OkHttpUtils.post().url(server("https://api.example/obd/")+paramsUrl);
            builder.params(paramsMap).build().execute(new RequrestCallBack(mHandler));
        }
    }


    /**
     * Treats paramsUrl as a complete URL; no base is prepended.
     */
    public static void okHttpPostRequest2(Context mContext, String paramsUrl, Map<String, String> paramsMap,
                                          final Handler mHandler, final int fromWhere, boolean isShow) {
        Log.e("1511", " require Param:" + paramsUrl);
        if (isShow) {
            CommonHelper.showProgress((Activity) mContext, "加载中...");
        }
        OkHttpPostUtils.mContext = mContext;
        ActivityContext = mContext;
        REQUEST_ADDRESS = paramsUrl;
        From_where = fromWhere;
        PostFormBuilder builder = OkHttpUtils.post().url(paramsUrl);
        builder.params(paramsMap).build().execute(new RequrestCallBack(mHandler));

    }

    public static void okHttpGetRequest(Context mContext, String paramsUrl, String getparamsUrl, final Handler mHandler, final int fromWhere, boolean isShow) {
        if (isShow) {
            CommonHelper.showProgress((Activity) mContext, "加载中...");
        }
        Log.e("1511", "paramurl:" + getparamsUrl);
        OkHttpPostUtils.mContext = mContext;
        ActivityContext  =mContext;
        // Only paramsUrl is stored for dispatch, while the fetched URL is the concatenation, e.g.
        // "a/" and "list?id=1" give "a/list?id=1".
        REQUEST_ADDRESS = paramsUrl;
        From_where = fromWhere;

        OkHttpUtils.get()
                .url(paramsUrl + getparamsUrl)
                .build()
                .execute(new RequrestCallBack(mHandler));
    }

    public static void okHttpGetRequestProvince(Context mContext, String paramsUrl, final Handler mHandler, final int fromWhere, boolean isShow) {
        if (isShow) {
            CommonHelper.showProgress((Activity) mContext, "加载中...");
        }
        OkHttpPostUtils.mContext = mContext;
        ActivityContext  =mContext;
        REQUEST_ADDRESS = paramsUrl;
        From_where = fromWhere;

        OkHttpUtils.get()
                .url(paramsUrl)
                .build()
                .execute(new RequrestCallBack(mHandler));

    }

    public static void okHttpGetRequestCity(Context mContext, String paramsUrl, String paramsCity, final Handler mHandler, final int fromWhere, boolean isShow) {
        if (isShow) {
            CommonHelper.showProgress((Activity) mContext, "加载中...");
        }
        OkHttpPostUtils.mContext = mContext;
        ActivityContext = mContext;
        // paramsUrl serves only as the address parseDatas dispatches on; the request itself goes
        // to paramsCity.
        REQUEST_ADDRESS = paramsUrl;
        From_where = fromWhere;

        OkHttpUtils.get()
                .url(paramsCity)
                .build()
                .execute(new RequrestCallBack(mHandler));
    }


    /**
     * @param paramsArray paramsArray[0] 用户名称 paramsArray[1] accessToken 如果为登录的时候是用户的账号 用户密码
     */
    public static void okHttpPostRequest(Context mContext, String paramsUrl, String[] paramsArray,
                                         final Handler mHandler, final int fromWhere, boolean isShow) {
        if (isShow) {
            CommonHelper.showProgress((Activity) mContext, "加载中...");
        }
        // Unlike the other overloads, this one does not update mContext, so toasts and parsing for
        // this request use the context set by an earlier call or by buildContext.
        ActivityContext = mContext;
        REQUEST_ADDRESS = paramsUrl;
        From_where = fromWhere;
        Log.e("1511", "okHttpPostRequest paramsUrl:" + paramsUrl);
        // Each branch indexes paramsArray directly, so it must hold as many entries as that branch
        // reads (two, three or five), or an ArrayIndexOutOfBoundsException is thrown; an address
        // that matches no branch sends no request.
        if (paramsUrl.equals(Constant.LOGIN)) {
            // An array of the wrong length only produces a toast; no request is made.
            if (paramsArray.length == 2) {
                OkHttpUtils.post()
                        .url(Constant.BASE_URL + "adminLogin")
                        .addParams("useraccount", paramsArray[0])
                        .addParams("userpwd", paramsArray[1])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            } else {
                ToastUtils.showToast(mContext, "传入的账号密码参数问题");
            }
        }
        else if (paramsUrl.equals(Constant.GET_TRACK)) {//获取车辆指定时间的轨迹信息
            // The time range is optional: when entries 3 and 4 are both empty, only user, session
            // and sn are sent; if either one is set, both are sent as given.
            if (paramsArray[3].equals("") && paramsArray[4].equals("")) {
                OkHttpUtils.post()
                        .url(Constant.BASE_URL + paramsUrl)
                        .addParams("user", paramsArray[0])
                        .addParams("session", paramsArray[1])
                        .addParams("sn", paramsArray[2])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            } else {
                OkHttpUtils.post()
                        .url(Constant.BASE_URL + paramsUrl)
                        .addParams("user", paramsArray[0])
                        .addParams("session", paramsArray[1])
                        .addParams("sn", paramsArray[2])
                        .addParams("startTime", paramsArray[3])
                        .addParams("endTime", paramsArray[4])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            }

        }
        else if (paramsUrl.equals(Constant.GET_SUMMARY_INFO)) {
            postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
        }
        else if (paramsUrl.equals(Constant.LGOIN_OUT)) {
            postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
        }
        else if (paramsUrl.equals(Constant.GET_VEHICLELIST)) {
            // fromWhere 100 adds the thisMonth field from entry 2; any other code sends just user
            // and session.
            if (fromWhere == 100) {
                OkHttpUtils.post()
                        .url(Constant.BASE_URL + paramsUrl)
                        .addParams("user", paramsArray[0])
                        .addParams("session", paramsArray[1])
                        .addParams("thisMonth", paramsArray[2])
                        .build()
                        .execute(new RequrestCallBack(mHandler));
            } else {
                postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
            }
        }
        else if (paramsUrl.equals(Constant.GET_FAVORITESVEHICLE)) {
            postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
        }
        else if (paramsUrl.equals(Constant.SET_FAVORITESVEHICLE)) {
            OkHttpUtils.post()
                    .url(Constant.BASE_URL + paramsUrl)
                    .addParams("user", paramsArray[0])
                    .addParams("session", paramsArray[1])
                    .addParams("idString", paramsArray[2])
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }
        else if (paramsUrl.equals(Constant.GET_ALARMINFO)) {
            OkHttpUtils.post()
                    .url(Constant.BASE_URL + paramsUrl)
                    .addParams("user", paramsArray[0])
                    .addParams("session", paramsArray[1])
                    .addParams("alarmType", paramsArray[2])
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }
        else if (paramsUrl.equals(Constant.GET_DEVICESTATINFO)) {
            postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
        }
        else if (paramsUrl.equals(Constant.GET_HIGHRISTSIMINFO)) {
            postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
        }
        else if (paramsUrl.equals(Constant.GET_HIGHRISKALARMINFO)) {
            postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
        }
        else if (paramsUrl.equals(Constant.GET_ALARMBYVEHICLEID)) {
            // Reads five entries: user, session, vehicle id, page number and page size.
            OkHttpUtils.post()
                    .url(Constant.BASE_URL + paramsUrl)
                    .addParams("user", paramsArray[0])
                    .addParams("session", paramsArray[1])
                    .addParams("vehicleId", paramsArray[2])
                    .addParams("pageNum", paramsArray[3])
                    .addParams("pageSize", paramsArray[4])
                    .build()
                    .execute(new RequrestCallBack(mHandler));
        }
        else if (paramsUrl.equals(Constant.GET_ACTIVEDEVICEPERIOD)) {
            postTwoParamsDatas(paramsUrl, paramsArray, mHandler);
        }

    }


    /**
     * Shared by the addresses that need only user (entry 0) and session (entry 1); any further
     * entries are ignored.
     */
    public static void postTwoParamsDatas(String paramsUrl, String[] paramsArray, final Handler mHandler) {
        OkHttpUtils.post()
                .url(Constant.BASE_URL + paramsUrl)
                .addParams("user", paramsArray[0])
                .addParams("session", paramsArray[1])
                .build()
                .execute(new RequrestCallBack(mHandler));

    }

    /**
     * Bridges OkHttpUtils callbacks to parseDatas on success and to toasts and progress handling
     * on error.
     */
    public static class RequrestCallBack extends StringCallback {
        private Handler mHandler;
        /**
         * Field initializers run when the constructor is called, so each callback keeps the
         * address and code of the request that created it, even if a later request changes the
         * statics before this reply arrives.
         */
        private final String requestAddress = REQUEST_ADDRESS;
        private final int fromWhere = From_where;

        public RequrestCallBack(Handler mHandler) {
            this.mHandler = mHandler;
        }


        @Override
        public void onError(Call call, Exception e, int id) {
            Log.e("1511", "onError:" + e.getMessage());

            /**
             * 廣播發送
             */
            if (requestAddress.equals(Constant.GET_DEVICESTATINFO) | requestAddress.equals(Constant.GET_HIGHRISKALARMINFO) | requestAddress.equals(Constant.GET_HIGHRISTSIMINFO) | requestAddress.equals(Constant.GET_ACTIVEDEVICEPERIOD)) {
                // For these four addresses a broadcast with this action is sent before any toast,
                // so receivers can end their refresh state.
                Intent intent = new Intent();
                intent.setAction("action.ptrClassFrameLayout.refreshComplete");
                mContext.sendBroadcast(intent);
            }
            // Errors on the version-check address are silent: there is no toast and the refresh
            // view is left alone, though the progress dialog is still closed below.
            if (!requestAddress.equals(Get_ANDROID_VERSION)) {

                // Matching is by case-sensitive substring, so the lowercase and capitalised
                // connect messages reach different toasts, with the lowercase check tried first.
                if (e.getMessage() == null) {
                    ToastUtils.showToast(mContext, "网络请求错误，请重试！");
                } else if (e.getMessage().contains("No address associated with hostname")) {
                    ToastUtils.showToast(mContext, "网络连接错误，请检查您的网络！");
                } else if (e.getMessage().contains("failed to connect")) {
                    ToastUtils.showToast(mContext, "连接服务器超时，请重新连接！");
                } else if (e.getMessage().contains("Failed to connect to")) {
                    ToastUtils.showToast(mContext, "连接服务器失败！");
                } else {
                    ToastUtils.showToast(mContext, "连接失败！");
                }
                // This is the static field, so it holds the view from the last request that
                // supplied one, not necessarily this callback's request.
                if (mxrefreshView != null) {
                    mxrefreshView.stopLoadMore();
                    mxrefreshView.stopRefresh();
                }
            }
            // Runs on every error path, including the silent version-check case.
            CommonHelper.closeProgress();//关闭进度条
        }

        @Override
        public void onResponse(String response, int id) {
            Log.e("1511", "response:" + response + id);
            // All success handling, including whether the progress dialog closes, happens in
            // parseDatas.
            ParseDatasUtils.parseDatas(mContext, response, requestAddress, mHandler, fromWhere);
        }
    }
}
