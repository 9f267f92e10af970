// Stand-in for the Zego AVKit SDK's video settings holder (com.zego.zegoavkit2.ZegoAvConfig).
package com.zego.zegoavkit2;

public class ZegoAvConfig {
}
