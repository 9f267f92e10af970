// Stand-in for the Zego AVKit SDK's live callback (com.zego.zegoavkit2.callback.ZegoLiveCallback):
// the methods the app implements.
package com.zego.zegoavkit2.callback;

import android.graphics.Bitmap;

import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKitCommon.StreamQuality;
import com.zego.zegoavkit2.ZegoAVKitCommon.ZegoRemoteViewIndex;

import java.util.HashMap;

/**
 * Callbacks for login, publish, play and media events; ZegoAVKit here stores one but calls none.
 */
public interface ZegoLiveCallback {
    void onLoginChannel(String channelId, int errorCode);

    void onPublishSucc(String streamId, String channelId, HashMap<String, Object> info);

    void onPublishStop(int errorCode, String streamId, String channelId);

    void onPublishQualityUpdate(String streamId, StreamQuality quality);

    void onPlaySucc(String streamId, String channelId);

    void onPlayStop(int errorCode, String streamId, String channelId);

    void onPlayQualityUpdate(String streamId, StreamQuality quality);

    void onVideoSizeChanged(String streamId, int width, int height);

    void onCaptureVideoSize(int width, int height);

    void onTakeLocalViewSnapshot(Bitmap bitmap);

    void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoRemoteViewIndex index);

    void onMixStreamConfigUpdate(int stateCode, String mixStreamId, HashMap<String, Object> info);

    AuxData onAuxCallback(int dataLength);
}
