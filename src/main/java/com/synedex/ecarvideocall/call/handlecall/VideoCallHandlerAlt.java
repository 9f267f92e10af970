/*
 * Holds the call parameters that CallHandlerFactory hands over when the provider is
 * SdkProvider.NETEASE_VIDEO_SDK. Every CallHandler method here has an empty body, so calls on it
 * change no state.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.synedex.ecarvideocall.call.widgets.ViewLive;

import java.util.LinkedList;

/**
 * CallHandler备选方案
 */
public class VideoCallHandlerAlt implements CallHandler {

    private Context context;
    private String callId = "";
    private int sosType = 0;
    private String requestType = "0";
    /**
     * Field initializers run before the constructor body, so this no-argument Handler binds to the
     * constructing thread's Looper and needs that thread to have one, even though the constructor
     * replaces it.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

        }
    };

    public VideoCallHandlerAlt(Context context,
            String callId,
            int sosType,
            String requestType,
            Handler uiHandler) {
        this.context = context;
        this.callId = callId;
        this.sosType = sosType;
        this.requestType = requestType;
        // After construction the field refers to the caller's Handler, not the anonymous one
        // declared above.
        this.uiHandler = uiHandler;
    }
    @Override
    public void startCall() {

    }

    @Override
    public void setStatusListener(StatusListener statusListener) {

    }

    @Override
    public void updateVideoViews(LinkedList<ViewLive> playStreamList) {

    }

    @Override
    public void setSoundOn(boolean on) {

    }

    @Override
    public void setFrontCamera(boolean front) {

    }

    @Override
    public void setHandsFree(boolean on) {

    }

    @Override
    public void setTorchOn(boolean on) {

    }
}
