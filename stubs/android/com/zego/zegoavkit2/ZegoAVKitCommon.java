// Stand-in for the Zego AVKit SDK's shared types (com.zego.zegoavkit2.ZegoAVKitCommon): only the
// nested types the app and ZegoAVKitJNI use.
package com.zego.zegoavkit2;

public class ZegoAVKitCommon {

    /** Quality figures of a published or played stream. */
    public static class StreamQuality {
        public int quality;
        public double videoFPS;
        public double videoBitrate;
        public double audioBitrate;
        public int rtt;
        public int pktLostRate;
    }

    /** The remote view slots; code is the slot's stream index. */
    public enum ZegoRemoteViewIndex {
        First(0), Second(1), Third(2);

        public final int code;

        ZegoRemoteViewIndex(int code) {
            this.code = code;
        }
    }

    public enum ZegoVideoViewMode {
        ScaleAspectFill
    }

    public enum ZegoCameraCaptureRotation {
        Rotate_0
    }
}
