/*
 * Static helpers for the rescue call flow: format checks for mobile numbers and nicknames, three
 * connectivity probes, launchers that start RescueLiveActivity with the call parameters as Intent
 * extras, and a toast helper. Nested classes hold the shared constant sets: call states, request
 * codes, SOS types, Intent extra keys, skill names and SDK provider names, the last of which
 * CallHandlerFactory switches on. Both launchers give the context to VideoSettingsManager before
 * starting the activity.
 */
package com.synedex.ecarvideocall.call.utils;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.activity.RescueLiveActivity;
import com.synedex.ecarvideocall.call.logging.Logger;

import java.util.regex.Pattern;

public class EcarRescueUtils {
  private static final String TAG = "EcarRescueUtils";
  public Context context;

  /**
   * Accepts exactly 11 characters: a three-character prefix from the listed ranges followed by
   * eight digits. So 145 plus eight digits passes while 154 does not. The pattern is compiled on
   * every call, and a null argument throws NullPointerException.
   */
  public static boolean isMobileNO(String mobile) {
    return Pattern.compile("^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147|145))\\d{8}$").matcher(mobile).matches();
  }

  /**
   * True as soon as any network the manager lists is in the CONNECTED state; a missing manager or
   * an empty list gives false.
   */
  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean connected = false;
    if (cm != null)
    {
      NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
      if (networkInfos != null)
      {
        int i = 0;
        while (i < networkInfos.length)
        {
          if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
          {
            connected = true;
            break;
          }
          i += 1;
        }
      }
    }
    Logger.info(TAG, "isNetworkConnected:" + connected);
    return connected;
  }

  /**
   * Unlike isNetworkConnected, this counts a mobile or Wi-Fi network that is still connecting as
   * open and ignores all other network types. It starts at true and turns false only when both
   * checks fail or the manager is missing.
   */
  public static boolean isNetworkOpen(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean open = true;
    if (cm != null)
    {
      NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
      if ((mobileInfo == null) || (!mobileInfo.isConnectedOrConnecting())) {
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((wifiInfo == null) || (!wifiInfo.isConnectedOrConnecting())) {
          open = false;
        }
      }
    } else {
      open = false;
    }
    Logger.info(TAG, "isNetworkOpen:" + open);
    return open;
  }

  /**
   * Needs at least one leading Chinese or Latin letter followed by 3 to 9 more characters, any but
   * a double quote. So "abcd" matches as "a" plus "bcd" and "abc" fails. Because the leading group
   * is greedy and unbounded, a name made only of letters has no upper length.
   */
  public static boolean isNickName(String nickName) {
    return Pattern.compile("^([\\u4e00-\\u9fa5]|[a-zA-Z])+([\\u4e00-\\u9fa5]|[a-zA-Z]|[^\\x22]){3,9}$").matcher(nickName).matches();
  }

  /**
   * Same scan as isNetworkConnected, but only a Wi-Fi entry in the CONNECTED state counts.
   */
  public static boolean isWifiConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean connected = false;
    if (cm != null)
    {
      NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
      if (networkInfos != null) {
        for (int i = 0; i < networkInfos.length; i++)
        {
          if ((networkInfos[i].getType() == ConnectivityManager.TYPE_WIFI) && (networkInfos[i].getState() == NetworkInfo.State.CONNECTED))
          {
            connected = true;
            break;
          }
        }
      }
    }
    Logger.info(TAG, "isWifiConnected:" + connected);
    return connected;
  }

  /**
   * Builds the same Intent as startEcarCallActivity plus a true ECARCALL_SOS_DIRECT extra.
   */
  public static void startDirectEcarCallActivity(Context context,String form,int sosType,String sosReqType){

    Logger.info(TAG, "startEcarCallActivity sosType="+sosType
            +" form ="+form+" sosReqType="+sosReqType);

    // Runs before the launch, so the VideoSettingsManager singleton is given this context before
    // the activity starts.
    VideoSettingsManager.getInstance().setContext(context);

    Intent intent = new Intent();

    // Only these four SOS types get RescueLiveActivity as their target.
    if(sosType == EcarCallSosType.REQUEST_LIFE_RESCUE ||
            sosType == EcarCallSosType.REQUEST_CHAT ||
            sosType == EcarCallSosType.REQUEST_ACCIDENT_ASSISTANT ||
            sosType == EcarCallSosType.REQUEST_ROAD_RESCUE){
      intent.setClass(context, RescueLiveActivity.class);
    }

    intent.putExtra(CallParam.ECARCALL_FORM, form);
    intent.putExtra(CallParam.ECARCALL_SOS_TYPE, sosType);
    intent.putExtra(CallParam.ECARCALL_SOS_REQTYPE, sosReqType);
    intent.putExtra("ECARCALL_SOS_DIRECT",true);
    // NEW_TASK lets a non-Activity context start the activity; CLEAR_TOP removes any activities
    // above an existing RescueLiveActivity in its task.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);

  }

  public static void startEcarCallActivity(Context context,String form,int sosType,String sosReqType){

    Logger.info(TAG, "startEcarCallActivity sosType="+sosType
            +" form ="+form+" sosReqType="+sosReqType);

    VideoSettingsManager.getInstance().setContext(context);

    Intent intent = new Intent();

    // Only the life rescue, chat, accident assistant and road rescue types get RescueLiveActivity
    // as target; for any other type the Intent carries no component.
    if(sosType == EcarCallSosType.REQUEST_LIFE_RESCUE ||
            sosType == EcarCallSosType.REQUEST_CHAT ||
            sosType == EcarCallSosType.REQUEST_ACCIDENT_ASSISTANT ||
            sosType == EcarCallSosType.REQUEST_ROAD_RESCUE){
      intent.setClass(context, RescueLiveActivity.class);
    }

    intent.putExtra(CallParam.ECARCALL_FORM, form);
    intent.putExtra(CallParam.ECARCALL_SOS_TYPE, sosType);
    intent.putExtra(CallParam.ECARCALL_SOS_REQTYPE, sosReqType);
    // NEW_TASK permits a launch from a non-Activity context; CLEAR_TOP drops activities stacked
    // above an existing RescueLiveActivity.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);

  }

  /**
   * Non-direct launch for life rescue (SOS type 2) with form videoLifeRescue and request type "1".
   */
  public static void startEcarRescue(Context context){
    startEcarCallActivity(context,"videoLifeRescue",EcarCallSosType.REQUEST_LIFE_RESCUE,"1");
  }

  public static void ttsAndToast(Context context, final String msg, final boolean playBroadCast){
    if(playBroadCast){
      ttsSpeak(context,msg);
    }
    // Shown whether or not speech is requested; Toast needs a thread with a Looper, normally the
    // main thread.
    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
  }

  public static void ttsSpeak(final Context context, final String msg) {
  }

  /**
   * The inner classes hold only compile-time constants, so their fields are read as, for example,
   * EcarRescueUtils.CallState.CALLING without any instance.
   */
  public class CallState
  {
    public static final int CALLING = 2;
    public static final int EXIT = 6;
    public static final int IDLE = 5;
    public static final int NONE = 0;
    public static final int OFFHOOK = 4;
    public static final int TALKING = 3;
    public static final int UPLOAD = 1;
  }

  public class EcarCallRequestCode
  {
    public static final int NONE = 0;
    public static final int REQUEST_CODE_ACCIDENT_ASSISTANT = 2010;
    public static final int REQUEST_CODE_ADD_CARINFO = 2012;
    public static final int REQUEST_CODE_AFTER_SERVICE = 2005;
    public static final int REQUEST_CODE_BREAKDOWN_CONSULTANT = 2011;
    public static final int REQUEST_CODE_CHAT = 2003;
    public static final int REQUEST_CODE_GUIDANCE = 2004;
    public static final int REQUEST_CODE_LAW_SERVICE = 2011;
    public static final int REQUEST_CODE_LIFE_RESCUE = 2001;
    public static final int REQUEST_CODE_RESCUE_CHECK = 2006;
    public static final int REQUEST_CODE_ROAD_RESCUE = 2002;
    public static final int REQUEST_CODE_SET_ADRRESS_AWAY = 2009;
    public static final int REQUEST_CODE_SET_ADRRESS_COMPANY = 2008;
    public static final int REQUEST_CODE_SET_ADRRESS_HOME = 2007;
  }

  /**
   * Types 2, 3, 11 and 13 are the ones the launchers route to RescueLiveActivity.
   */
  public class EcarCallSosType
  {
    public static final int NONE = 0;
    public static final int REQUEST_ACCIDENT_ASSISTANT = 13;
    public static final int REQUEST_ADD_CARINFO = 16;
    public static final int REQUEST_AFTER_SERVICE = 12;
    public static final int REQUEST_BREAKDOWN_CONSULTANT = 15;
    public static final int REQUEST_CALL_BACK = 17;
    public static final int REQUEST_CHAT = 11;
    public static final int REQUEST_GUIDANCE = 1;
    public static final int REQUEST_LAW_SERVICE = 14;
    public static final int REQUEST_LIFE_RESCUE = 2;
    public static final int REQUEST_RESCUE_CHECK = 4;
    public static final int REQUEST_ROAD_RESCUE = 3;
    public static final int REQUEST_SET_ADRRESS_AWAY = 7;
    public static final int REQUEST_SET_ADRRESS_COMPANY = 6;
    public static final int REQUEST_SET_ADRRESS_HOME = 5;
  }

  /**
   * Extra keys the launchers use for the form, SOS type and request type.
   */
  public class CallParam
  {
    public static final String ECARCALL_ABNORMEVENT_BEAN = "ECARCALL_ABNORMEVENT_BEAN";
    public static final String ECARCALL_COLLISION_BEAN = "ECARCALL_COLLISION_BEAN";
    public static final String ECARCALL_FORM = "ECARCALL_FORM";
    public static final String ECARCALL_SOS_REQTYPE = "ECARCALL_SOS_REQTYPE";
    public static final String ECARCALL_SOS_TYPE = "ECARCALL_SOS_TYPE";
  }

  public class EcarCallSkillAndForm
  {
    public static final String ACCIDENT_ASSISTANT = "AccidentGuide";
    public static final String BREAKDOWN_CONSULTANT = "CarTrouble";
    public static final String CHAT = "FatigueAccompany";
    public static final String GUIDANCE = "Navi";
    public static final String LAW_SERVICE = "PeccancyService";
    public static final String LIFE_RESCUE = "LifeRescue";
    public static final String NONE = "";
    public static final String ROAD_RESCUE = "RoadRescue";
  }

  /**
   * Compile-time String constants, which is what lets CallHandlerFactory use them as case labels
   * in its String switch.
   */
  public class SdkProvider{
    public final static String NETEASE_VIDEO_SDK = "网易";
    public final static String TENCENT_VIDEO_SDK = "腾讯";
    public final static String ZEGO_VIDEO_SDK = "即构";
  }
}
