// Stand-in for the Zego AVKit video SDK (com.zego.zegoavkit2.ZegoAVKit), which no registry serves.
// Plain: it loads no native library and connects to nothing. Local settings are kept; login,
// publish and play reach no server, answer false and bring no callback.
package com.zego.zegoavkit2;

import android.view.View;

import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.callback.ZegoLiveEventCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import java.util.HashMap;
import java.util.Map;

/**
 * Device and view setters store their arguments in fields and answer true; the view-mode setters
 * ignore the mode, stop and logout calls answer true, and activateAudioPlayStream answers -1.
 */
public class ZegoAVKit {
    private static int audioDeviceMode;
    private ZegoLiveCallback liveCallback;
    private ZegoLiveEventCallback eventCallback;
    private View localView;
    private final Map<ZegoAVKitCommon.ZegoRemoteViewIndex, View> remoteViews = new HashMap<>();
    private boolean mic, speaker, torch, frontCam, camera, builtInSpeaker, previewing;
    private int appOrientation;

    /**
     * Stored in a static field, so it is shared by all instances.
     */
    public static void setAudioDeviceMode(int mode) {
        audioDeviceMode = mode;
    }

    public void setZegoLiveCallback(ZegoLiveCallback callback) {
        liveCallback = callback;
    }

    public void setZegoLiveEventCallback(ZegoLiveEventCallback callback) {
        eventCallback = callback;
    }

    /** No server: the channel is never joined. */
    public boolean loginChannel(ZegoUser user, String channelId) {
        return false;
    }

    public boolean logoutChannel() {
        return true;
    }

    public boolean startPublish(String title, String streamId) {
        return false;
    }

    public boolean stopPublish() {
        return true;
    }

    public boolean startPlayStream(String streamId, ZegoAVKitCommon.ZegoRemoteViewIndex index) {
        return false;
    }

    public boolean stopPlayStream(String streamId) {
        return true;
    }

    public int activateAudioPlayStream(int streamIndex, boolean enable) {
        return -1;
    }

    public boolean setLocalView(View view) {
        localView = view;
        return true;
    }

    public boolean setLocalViewMode(ZegoAVKitCommon.ZegoVideoViewMode mode) {
        return true;
    }

    public boolean setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex index, View view) {
        remoteViews.put(index, view);
        return true;
    }

    public boolean setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex index, ZegoAVKitCommon.ZegoVideoViewMode mode) {
        return true;
    }

    public boolean startPreview() {
        previewing = true;
        return true;
    }

    public boolean stopPreview() {
        previewing = false;
        return true;
    }

    public boolean setAppOrientation(int orientation) {
        appOrientation = orientation;
        return true;
    }

    public boolean enableMic(boolean enable) {
        mic = enable;
        return true;
    }

    public boolean enableSpeaker(boolean enable) {
        speaker = enable;
        return true;
    }

    public boolean enableTorch(boolean enable) {
        torch = enable;
        return true;
    }

    public boolean setFrontCam(boolean isFront) {
        frontCam = isFront;
        return true;
    }

    public boolean enableCamera(boolean enable) {
        camera = enable;
        return true;
    }

    public boolean setBuiltInSpeakerOn(boolean enable) {
        builtInSpeaker = enable;
        return true;
    }
}
