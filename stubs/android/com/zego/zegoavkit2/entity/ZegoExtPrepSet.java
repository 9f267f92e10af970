// Stand-in for the Zego AVKit SDK's audio pre-processing settings (com.zego.zegoavkit2.entity.ZegoExtPrepSet), used as a type only.
package com.zego.zegoavkit2.entity;

public class ZegoExtPrepSet {
}
