// Stand-in for the Zego AVKit SDK's user entity (com.zego.zegoavkit2.entity.ZegoUser).
package com.zego.zegoavkit2.entity;

public class ZegoUser {
    public String userID;
    public String userName;

    public ZegoUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }
}
