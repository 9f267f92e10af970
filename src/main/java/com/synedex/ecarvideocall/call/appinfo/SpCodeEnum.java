package com.synedex.ecarvideocall.call.appinfo;

/**
 * Service-provider codes of the rescue platform, matched against the spCode of ecar.conf. This
 * app signs in as the JiaDaMa provider (its user is stored as JiaDaMaUserBean) and sends its code,
 * 3, as "from" with every SOS upload.
 */
public enum SpCodeEnum {
    JIADAMA(3);

    private final int code;

    SpCodeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
