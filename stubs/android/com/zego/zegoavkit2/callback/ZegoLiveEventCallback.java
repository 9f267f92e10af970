// Stand-in for the Zego AVKit SDK's event callback (com.zego.zegoavkit2.callback.ZegoLiveEventCallback).
package com.zego.zegoavkit2.callback;

import java.util.HashMap;

public interface ZegoLiveEventCallback {
    void onLiveEvent(int eventId, HashMap<String, String> extendedData);
}
