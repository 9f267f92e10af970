// Stand-in for the Zego AVKit SDK's audio frame (com.zego.zegoavkit2.entity.ZegoAudioFrame), used as a type only.
package com.zego.zegoavkit2.entity;

public class ZegoAudioFrame {
}
