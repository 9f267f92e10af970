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
     * 静音操作设置
     *
     * @param muted
     */
    void setMuted(boolean muted);

    /**
     * 扬声器开关
     *
     * @param open
     */
    void setSpeakerOn(boolean open);

    /**
     * 摄像头开关
     *
     * @param open
     */
    void setCameraOn(boolean open);

    /**
     * 麦克风开关
     */
    void setMicOn(boolean bMicOpen);
}
