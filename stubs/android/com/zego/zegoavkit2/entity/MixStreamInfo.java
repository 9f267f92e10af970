// Stand-in for the Zego AVKit SDK's mixed-stream layout entry (com.zego.zegoavkit2.entity.MixStreamInfo), used as a type only.
package com.zego.zegoavkit2.entity;

public class MixStreamInfo {
}
