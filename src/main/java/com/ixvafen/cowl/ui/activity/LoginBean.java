/*
 * Holds the user fields returned at login for local storage: a session token, the phone, display
 * fields, chat-service credentials and two picture references. Only tokenId, userPhone and
 * rongCloudUserId can be set from outside. The other fields have getters only, so they are filled
 * only by code that writes the fields directly.
 */
package com.ixvafen.cowl.ui.activity;

/**
 * appUser/loginByPassword 和 appUser/loginByCode 的data：登录后存到本地的用户信息
 */
public class LoginBean {

    private String tokenId;
    private String userPhone;
    private String linkname;
    private String userHead;
    private String rongCloudToken;
    private String rongCloudUserId;
    private String drivingLicensePic;
    private String strongInsurancePic;

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getLinkname() {
        return linkname;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getRongCloudToken() {
        return rongCloudToken;
    }

    public String getRongCloudUserId() {
        return rongCloudUserId;
    }

    public void setRongCloudUserId(String rongCloudUserId) {
        this.rongCloudUserId = rongCloudUserId;
    }

    public String getDrivingLicensePic() {
        return drivingLicensePic;
    }

    public String getStrongInsurancePic() {
        return strongInsurancePic;
    }
}
