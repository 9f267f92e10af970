/*
 * Holds shared constants: integer codes for messages and results, membership states and intent
 * action strings. It also offers a lazily created singleton instance that carries no state of its
 * own.
 */
package com.synedex.ecarvideocall.call.utils;

public class ConstantUtils {
  /**
   * The codes from 1000 to 1029 are each defined exactly once in this class, so a switch over them
   * never meets two equal case labels.
   */
  public static final int GET_EQUIPMENT_DATA = 1005;
  /**
   * These four action strings are public but not final, so any code may reassign them at run time,
   * and they cannot serve as switch case labels.
   */
  public static String ACTION_NOT_LOGIN = "com.synedex.ass.login.not";
  public static String ACTION_WEB_SOCKET_CONNECT = "com.synedex.ass.websocket.connect";
  public static String JPUSH_TYPE = "com.synedex.ass.jpush.type";
  public static String WX_PAY_JPUSH = "com.synedex.wxpay.jpush";
  public static final int GO_BACK = 1018;
  public static final int GET_USER_LIST = 1023;
  public static final int NOT_GET_USER_LIST = 1024;
  public static final int UNBIND_PHONE_SUCCEED = 1025;
  public static final int UNBIND_PHONE_FAIL = 1026;
  public static final int UNBIND_TERMINAL_SUCCEED = 1027;
  public static final int UNBIND_TERMINAL_FAIL = 1028;
  public static final int UPDATE_TERMINAL_LIST = 1029;
  public static final int IS_DIRECT_LIFE = 1021;
  public static final int REFRESH_ADAPTER = 1022;
  public static final int GET_EQUIPMENT_LIST_DATA = 1003;
  public static final int GET_HEAR_BEAT = 1009;
  public static final int GET_WEB_SOCKET_CONFIG = 1010;
  public static final int HAVE_VERIFICAT = 1000;
  public static final int INTERFACES_EXCEPTION = 1019;
  public static final int IDENTITY_ILLEGALITY = 1014;
  public static final int IN_THE_CALL = 1006;
  /**
   * Membership states 0, 1 and 2 lie outside the 1000 range, so they cannot collide with the
   * message codes.
   */
  public static final int IS_MEMBER_OFF = 2;
  public static final int IS_MEMBER_ON = 1;
  public static final int IS_NOT_MEMBER = 0;
  public static final int NOT_EQUIPMENT = 1002;
  public static final int NOT_EQUIPMENT_LIST_DATA = 1008;
  public static final int NOT_GET_EQUIPMENT_DATA = 1004;
  public static final int NOT_HAVE_VERIFICAT = 1001;
  public static final int REQUEST_FREQUENT = 1013;
  public static final String START_RESUCE = "com.synedex.rescue";
  public static final int START_VIDEO = 1017;
  public static final int THREE_VIDEO = 1016;
  public static final int TIME_OUT = 1020;
  public static final int TWO_VIDEO = 1015;
  public static final int USER_ALREADY_LOGIN = 1007;
  public static final int VERIFICTAION_CODE_FAILURE = 1011;
  public static final int WEB_SOCKET_CONNECT = 1012;
  private static ConstantUtils mConstantUtils = null;

  private ConstantUtils() {}

  /**
   * Checks for null, then rechecks inside a lock on the class, so concurrent first callers create
   * only one instance.
   */
  public static ConstantUtils getInstance() {
      if (mConstantUtils == null) {
          synchronized (ConstantUtils.class) {
              if (mConstantUtils == null) {
            	  mConstantUtils = new ConstantUtils();
              }
          }
      }
      return mConstantUtils;
  }
}
