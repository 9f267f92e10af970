package com.synedex.ecarvideocall.call.constants;

import com.synedex.ecarvideocall.call.Bean.JiaDaMaUserBean;

public class Constants {
    /**
     * isCallBack value sent with joinClient for a call the user starts.
     */
    public static final int NOT_CALL_BACK = 0;

    /**
     * A new call number: the terminal's IMEI of the logged-in user followed by the current time in
     * milliseconds, or the time alone when no user is stored.
     */
    public static String getCallNo(JiaDaMaUserBean userBean) {
        String prefix = "";
        if (userBean != null && userBean.getTerminal() != null && userBean.getTerminal().getImei() != null) {
            prefix = userBean.getTerminal().getImei();
        }
        return prefix + System.currentTimeMillis();
    }
}
