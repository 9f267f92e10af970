// Stand-in for the Zego AVKit SDK's native-side callback (com.zego.zegoavkit2.callback.ZegoLiveCallback_jni):
// the methods the app's ZegoAVKitJNI forwards to.
package com.zego.zegoavkit2.callback;

import android.graphics.Bitmap;

import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKitCommon.StreamQuality;
import com.zego.zegoavkit2.ZegoAVKitCommon.ZegoRemoteViewIndex;
import com.zego.zegoavkit2.entity.ZegoAudioFrame;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Covers ZegoLiveCallback's events plus buffer access, live, engine, device, side-info and audio
 * hooks, and names the publish quality method onPublishQulityUpdate.
 */
public interface ZegoLiveCallback_jni {
    ByteBuffer getInputBuffer(int index);

    int dequeueInputBuffer(int index, int size, int timeoutUs);

    void queueInputBuffer(int index, int dstOffset, int size, int flags, int pts);

    void onVideoSizeChanged(String streamId, int width, int height);

    void onCaptureVideoSize(int width, int height);

    void onLiveEvent(int eventType, HashMap<String, String> params);

    void onLoginChannel(String channelId, int result);

    void onPublishSucc(String streamId, String channelId, HashMap<String, Object> info);

    void onPublishStop(int stateCode, String streamId, String channelId);

    void onPublishQulityUpdate(String streamId, StreamQuality quality);

    void onPlaySucc(String streamId, String channelId);

    void onPlayStop(int stateCode, String streamId, String channelId);

    void onPlayQualityUpdate(String streamId, StreamQuality quality);

    void onAVEngineStop();

    void onTakeLocalViewSnapshot(Bitmap bitmap);

    void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoRemoteViewIndex index);

    void onDeviceError(String errorInfo, int deviceType);

    void onMixStreamConfigUpdate(int stateCode, String mixStreamId, HashMap<String, Object> info);

    void onRecvMediaSideInfo(ByteBuffer data, int dataLength);

    void onAudioRecordCallback(byte[] data, int dataLength, int sampleRate, int channelCount, int bitsPerSample);

    AuxData onAuxCallback(int dataLength);

    ZegoAudioFrame onAudioPrep2(ZegoAudioFrame frame);
}
