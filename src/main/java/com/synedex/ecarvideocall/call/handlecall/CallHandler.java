package com.synedex.ecarvideocall.call.handlecall;

import com.synedex.ecarvideocall.call.widgets.ViewLive;

import java.util.LinkedList;

/**
 * 所有的sdk集成都需要实现CallHandler,映射对应的方法
 */
public interface CallHandler {

    /**
     * 启动通话
     */
    void startCall();

    /**
     * 设置状态监听器
     */
    void setStatusListener(StatusListener statusListener);

    /**
     * 更新布局
     *
     * @param playStreamList
     */
    void updateVideoViews(LinkedList<ViewLive> playStreamList);

    /**
     * 麦克风和扬声器开关（false 即静音）
     *
     * @param on
     */
    void setSoundOn(boolean on);

    /**
     * 前后摄像头切换
     *
     * @param front
     */
    void setFrontCamera(boolean front);

    /**
     * 免提开关
     *
     * @param on
     */
    void setHandsFree(boolean on);

    /**
     * 闪光灯开关
     */
    void setTorchOn(boolean on);
}
