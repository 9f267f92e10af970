// Stand-in for the Zego AVKit SDK's aux (mixed-in audio) data holder (com.zego.zegoavkit2.AuxData).
package com.zego.zegoavkit2;

public class AuxData {
}
