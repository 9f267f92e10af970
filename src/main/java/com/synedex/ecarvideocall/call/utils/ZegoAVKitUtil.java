package com.synedex.ecarvideocall.call.utils;

import com.zego.zegoavkit2.ZegoAVKitCommon.ZegoRemoteViewIndex;

public class ZegoAVKitUtil {

    /**
     * The remote view slot whose code is the given stream ordinal (0, 1, 2); null for any other.
     */
    public static ZegoRemoteViewIndex getZegoRemoteViewIndexByOrdinal(int ordinal) {
        for (ZegoRemoteViewIndex index : ZegoRemoteViewIndex.values()) {
            if (index.code == ordinal) {
                return index;
            }
        }
        return null;
    }
}
