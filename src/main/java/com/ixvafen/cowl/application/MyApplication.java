/*
 * Sets up app-wide services when the process starts. onCreate first stores this instance in a
 * static field, then initializes the toast helper, JPush in debug mode, the WeChat API and the
 * video call SDK, in that order. Application.onCreate runs once in each process the app starts, so
 * these initializations repeat in every process. getCurProcessName finds the current process's
 * name by matching its pid against the running process list. The WeChat API handle is kept in a
 * public static field for other code to reach.
 */
package com.ixvafen.cowl.application;

import android.app.ActivityManager;
import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.cowl.ui.utils.cheguanjiaUtils.Constant;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

public class MyApplication extends MultiDexApplication {

    private static MyApplication mInstance;

    /**
     * Null until registToWX runs during onCreate, so code must not read it before the application
     * has been created.
     */
    public static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before the SDK calls below, because the video SDK init passes getInstance(),
        // which would still be null without this assignment.
        mInstance = this;

        // 初始化toast
        ToastUtils.init(this);
        //jpush 极光通知
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //微信分享
        registToWX();

        //汽车视频SDK
        VideoSettingsManager.getInstance().initSDK(getInstance(),true);
    }
    /**
     * Returns null both when the system gives no process list and when no entry has this process's
     * pid.
     */
    public static String getCurProcessName(Context context) {

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager
                .getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        // The pid of the calling process, compared with each running entry to pick out its own
        // name.
        int pid = android.os.Process.myPid();

        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }

        return null;

    }


    /**
     * Returns null if called before onCreate has assigned the instance.
     */
    public static MyApplication getInstance() {
        return mInstance;
    }
    /**
     * 注册微信
     */
    private void registToWX() {
        // 通过wxapi工厂 得到IWXAPI的实例
        wxapi = WXAPIFactory.createWXAPI(this, Constant.WXAPPID, false);
        // 注册APP
        wxapi.registerApp(Constant.WXAPPID);
    }

    /**
     * 接收消息的监听器。
     */
    private class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

        /**
         * 收到消息的处理。
         *
         * @param message 收到的消息实体。
         * @param left    剩余未拉取消息数目。
         */
        @Override
        public boolean onReceived(Message message, int left) {
            Log.e("rong", "onReceived: "+message.getContent().describeContents()+"名"+message.getObjectName()+"---userid---"+message.getSenderUserId());
            return false;
        }
    }
}
