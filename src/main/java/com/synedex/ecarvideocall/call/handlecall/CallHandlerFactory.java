/*
 * Picks the CallHandler implementation for a call from the SDK provider name held by
 * VideoSettingsManager, then passes the caller's context, call id, SOS type, request type and UI
 * Handler straight to the chosen constructor.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.Context;
import android.os.Handler;

import com.synedex.ecarvideocall.call.utils.EcarRescueUtils.SdkProvider;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

/**
 * {@link com.synedex.ecarvideocall.call.handlecall.CallHandler}工厂类
 */
public class CallHandlerFactory {

    /**
     * Package-private, so only classes in this package, such as CallHandlerHolder, can build a
     * factory.
     */
    CallHandlerFactory() {
    }

    public CallHandler createHandler(Context context,
            String callId,
            int sosType,
            String requestType,
            Handler uiHandler) {
        CallHandler callHandler = null;
        String provider = VideoSettingsManager.getInstance().getSdkProvider();
        int choice = -1;
        // A null provider makes this String switch throw NullPointerException, and an unrecognised
        // name leaves choice at -1.
        switch (provider) {
            case SdkProvider.ZEGO_VIDEO_SDK:
                choice = 0;
                break;
            case SdkProvider.NETEASE_VIDEO_SDK:
                choice = 1;
                break;
            case SdkProvider.TENCENT_VIDEO_SDK:
                choice = 2;
                break;
        }
        switch (choice) {
            case 0:
                callHandler = new ZegoLiveCallManager(context, callId, sosType, requestType, uiHandler);
                break;
            case 1:
                callHandler = new VideoCallHandlerAlt(context, callId, sosType, requestType, uiHandler);
                break;
            case 2:
                callHandler = new VideoCallHandlerBackup(context, callId, sosType, requestType, uiHandler);
                break;
            // Reached for choice -1, so an unknown provider returns null.
            default:
                break;
        }
        return callHandler;
    }

}
