/*
 * Wraps a Socket.IO connection for video monitoring and intercom calls. connect registers
 * listeners for the socket lifecycle and for the server events joinLive, joinVideo and trigger.
 * The emit methods build JSON payloads from VideoSettingsManager state and ioSessionId and send
 * them with acknowledgement callbacks. Server replies and pushed events become app-wide
 * broadcasts, Handler messages or writes to VideoSettingsManager fields. ioSessionId comes from
 * the joinClient acknowledgement and then gates heartbeat, removeClient and hang-up matching. Each
 * emit returns early while socket is null, so connect must run first; after closeSocket, connect
 * must run again.
 */
package com.synedex.ecarvideocall.call.socket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.synedex.ecarvideocall.call.Bean.JiaDaMaUserBean;
import com.synedex.ecarvideocall.call.constants.Constants;
import com.synedex.ecarvideocall.call.logging.CrashHandler;
import com.synedex.ecarvideocall.call.logging.Logger;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;

import io.socket.client.Ack;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频监控和对讲的websocket连接操作封装
 */

public class VideoSocketClient {
    /**
     * Log tag used by every log call in this class and in its listeners.
     */
    public static final String TAG = "a";
    private Context context;
    /**
     * Receives the what-codes sent from the checkClient acknowledgement and from onJoinLive, so
     * their results reach whatever looper this handler is bound to.
     */
    private Handler handler;
    /**
     * Created lazily in connect and cancelled in closeSocket. joinClient schedules its retry only
     * on this timer, so no retry is scheduled before connect has run or after closeSocket.
     */
    private Timer timer;

    public VideoSocketClient(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }
    /**
     * Static, so it is shared by every instance. It stays empty until a joinClient acknowledgement
     * supplies IOSessionId. While it is empty, heartbeat and removeClient send nothing. The
     * generic HangOnEvent branch of onTrigger looks for it inside the raw payload text.
     */
    public static String ioSessionId = "";
    /**
     * Holds the raw text of the most recent non-empty trigger payload; within this class it is
     * only written, in onTrigger.
     */
    public static String lastTriggerMessage = "";
    /**
     * 获取WebSocket单例
     */
    private Socket socket;

    /**
     * 创建连接
     */

    public void connect() {
        // When no socket can be created, no listeners are registered and no connection is tried,
        // so every later emit returns early at its null check.
        socket = SocketClient.createSocket();
        if (socket == null) {
            Logger.error(TAG, "---WebSocket初始化失败！---");
            return;
        }
        // An existing timer is reused, so calling connect again keeps any retry tasks already
        // scheduled on it.
        if(timer == null){
            timer = new Timer();
        }
        //添加所有事件监听
        socket.on(Socket.EVENT_CONNECT, onConnect);
        // The listeners are added before socket.connect so that the first connect event cannot be
        // missed. on() adds a listener again each time it is called, so connect should run once
        // per socket, with closeSocket in between.
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.on(Socket.EVENT_ERROR, onError);
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeout);
        socket.on(Socket.EVENT_RECONNECT, onReconnect);
        socket.on(Socket.EVENT_RECONNECT_ATTEMPT, onReconnectAttempt);
        socket.on("joinLive", onJoinLive);
        socket.on("joinVideo", onJoinVideo);
        socket.on("trigger", onTrigger);
        // An already connected socket is left as it is; only the listener registration above is
        // repeated.
        if (!socket.connected()) {
            socket.connect();
        }
    }

    /**
     * Send心跳包
     */
    public void sendHeartbeat(String status){
        // The log is written before the session check, so every call is logged even when no
        // heartbeat goes out.
        Logger.error(TAG, "heartBeat=========="+" ioSessionId="+ioSessionId + " status="+status + " idCode="+VideoSettingsManager.getIdCode());
        CrashHandler.getInstance().writeVideoLog("heartBeat==========");
        JSONObject obj = new JSONObject();

        // Before the first joinClient acknowledgement sets ioSessionId, heartbeats are dropped
        // rather than sent without a session.
        if(StringUtils.isEmpty(ioSessionId)){
            Logger.error(TAG, "heartBeat=========="+" ioSessionId为空 不发送心跳");
            return;
        }
        // JSONObject.put with a null value removes the key, so a null mobile or idCode leaves that
        // field out instead of failing.
        try {
            String mobile = VideoSettingsManager.getMobile();
            obj.put("IOSessionId", ioSessionId);
            obj.put("status",status);
            obj.put("iphone",mobile);
            obj.put("idCode", VideoSettingsManager.getIdCode());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The payload is built before this check; with no socket, the call returns silently and
        // nothing is queued.
        if(socket == null){
            return;
        }
        // The acknowledgement only logs. Its content has no effect on any state.
        socket.emit("heartbeat", obj,new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {
                try {
                    // An acknowledgement with no arguments throws here; the exception is caught
                    // below and only printed.
                    Object data = args[0];
                    Log.e(TAG, "heartbeat 返回===");
                    if (data != null) {
                        Logger.error(TAG, "heartbeat 返回===" + data.toString());
                    } else {
                        Logger.error(TAG, "服务器返回数据为null");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }



    /**
     * 救援预警 上报视频状态
     * @param loginName
     * @param tipsCode
     */
    public void sendVideoStatus(String loginName, String tipsCode) {
        // Unlike sendHeartbeat, this report is sent even while ioSessionId is still empty.
        Logger.error(TAG, "sendVideoStatus==========" + ioSessionId + "tipsCode = "+tipsCode);

        JSONObject obj = new JSONObject();
        try {
            obj.put("IOSessionId", ioSessionId);
            obj.put("idCode", VideoSettingsManager.getIdCode());
            // callNo reuses the rescueSessionId that joinClient generates, so status reports carry
            // the same call number as the join request.
            obj.put("callNo", VideoSettingsManager.rescueSessionId);
            obj.put("loginName",loginName);
            // Goes out on the generic command event; cmdType is fixed and tipsCode is passed
            // through unchanged.
            obj.put("cmdType","statusPrompt");
            obj.put("tipsCode",tipsCode);
            obj.put("opId",VideoSettingsManager.getOpId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (socket == null) {
            Logger.error(TAG, "sendVideoStatus为空 ，不执行");
            return;
        }

        // Only logs; the server's reply is not read.
        socket.emit("command", obj, new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {
                Logger.error(TAG, "sendVideoStatus 返回===");
            }
        });
    }

    /**
     * Shared by sendReceiveStreamId, joinClient and the timer tasks they schedule, so a call to
     * one method overwrites the retry count of the other.
     */
    private int retryCount = 1;

    /**
     * Set to true by the acknowledgement of either retrying method and read by pending retry tasks
     * to decide whether to send again.
     */
    private boolean responded=false;

    /**
     * 推送播放流ID
     * @param udl
     * @param data
     */
    public void sendReceiveStreamId(String udl, String data,int retry,boolean responded) {
        // The caller's values seed the shared retry state. Starting at retry 1: a task is
        // scheduled; after 3 s without an acknowledgement, the count becomes 2 and one resend
        // follows, which takes the else branch and resets the count to 0. Starting at 0 allows two
        // resends.
        this.retryCount = retry;
        this.responded = responded;
        Logger.info(TAG, "receiveStreamID==========");
        JSONObject obj = new JSONObject();
        try {
            obj.put("iphone", "");
            // roomId comes from three_channelId when VideoSettingsManager.checkClient is set, and
            // from channelId otherwise.
            obj.put("roomId", VideoSettingsManager.checkClient?VideoSettingsManager.three_channelId : VideoSettingsManager.channelId);
            obj.put("streamId", VideoSettingsManager.publishStreamId);

            obj.put("IOSessionId", ioSessionId);
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("version", VideoSettingsManager.getVersion());
            obj.put("appName", VideoSettingsManager.getAppName());
            obj.put("osType", VideoSettingsManager.getOsType());
            obj.put("callNo", VideoSettingsManager.rescueSessionId);

            // Retries only while the count is below 2. This caps the number of automatic resends
            // started from one call.
            if (retryCount < 2) {
                // Uses a new Timer of its own, not the shared field, so closeSocket does not
                // cancel this retry.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The resend happens only if no acknowledgement has set responded during
                        // the 3 s wait.
                        if (retryCount < 2 && !VideoSocketClient.this.responded) {
                            retryCount = retryCount + 1;
                            sendReceiveStreamId(udl, "", retryCount,false);
                        }
                    }
                }, 3000);
            } else {
                // Once the limit is reached, the count is reset to 0, so the next call of either
                // method starts fresh.
                retryCount = 0;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // The retry is scheduled before this check, so it still fires without a socket; the resend
        // then stops here as well.
        if(socket == null){
            Logger.error(TAG, "receiveStreamID mSocket为空 不发送");
            return;
        }
        socket.emit("receiveStreamID", obj,new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {
                // Any acknowledgement, even one with null data, marks the request as answered and
                // stops a pending resend.
                VideoSocketClient.this.responded = true;
                Object dataobj = args[0];
                Logger.error(TAG, "救援预警推送streamId 返回===");
                if (dataobj == null) {
                    Logger.error(TAG, "服务器返回数据为null");
                }
            }
        });
    }




    /**
     * 请求视频流
     */
    public void joinClient(String udl, String data, int retry, boolean responded,int sosType) {

        // These values are taken from the caller, but responded is then forced to false below. A
        // retry task scheduled by this call therefore depends only on this request's
        // acknowledgement.
        this.retryCount = retry;
        this.responded = responded;
        Logger.error(TAG, "JoinClient==========向后台发送视频请求");
        CrashHandler.getInstance().writeVideoLog("JoinClient==========");
        JSONObject obj = new JSONObject();
        try {
            String mobile = VideoSettingsManager.getMobile();

            // The call number is generated once from the current time in milliseconds. Later
            // joins, stream-id pushes and status reports reuse it while it stays set.
            if(StringUtils.isEmpty(VideoSettingsManager.rescueSessionId)){
                VideoSettingsManager.rescueSessionId = String.valueOf(System.currentTimeMillis());
                Logger.error(TAG, "emitJoinClient  生成  " + "VideoSettingsManager.rescueSessionId" + VideoSettingsManager.rescueSessionId);
            }
            obj.put("callNo", VideoSettingsManager.rescueSessionId);
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("version", VideoSettingsManager.getVersion());
            obj.put("appName", VideoSettingsManager.getAppName());
            obj.put("osType", VideoSettingsManager.getOsType());

            // The udl argument travels as the skill field.
            obj.put("skill", udl);
            obj.put("userId", mobile);
            // Built from the stored mobile; a null mobile gives the text Android-null here.
            obj.put("userName", "Android-" + mobile);
            obj.put("roomId", VideoSettingsManager.channelId);
            obj.put("streamId", VideoSettingsManager.publishStreamId);
            obj.put("iphone", mobile);
            obj.put("sosType",sosType);
            obj.put("isCallBack", VideoSettingsManager.getIsCallBack());
            // loginName, taken from seatName, is sent only when isCallBack equals NOT_CALL_BACK.
            if(VideoSettingsManager.getIsCallBack() == Constants.NOT_CALL_BACK){
                obj.put("loginName", VideoSettingsManager.seatName);
            }

            Logger.error(TAG, "JoinClient==========向后台发送视频请求"+" callNO="+VideoSettingsManager.rescueSessionId);
        } catch (Exception e) {
            Logger.error(TAG, "JoinClient==========异常");
            e.printStackTrace();
        }
        // 注册超时定时器

        this.responded = false;
        // Retries only while dialing is in progress and the count is below 2. From retry 1: after
        // 5 s without an acknowledgement, the request is sent again with count 2, and that call
        // resets the count to 0 instead of scheduling another retry.
        if (retryCount < 2 &&VideoSettingsManager.isDial) {
            if (timer != null) {
                if (timer != null) {
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (retryCount < 2 && !VideoSocketClient.this.responded) {
                                retryCount = retryCount + 1;
                                joinClient(udl, "", retryCount, false,sosType);
                            }
                        }
                    }, 5000);
                }
            }
        } else {
            retryCount = 0;
        }
        // The retry is already scheduled by this point, so it still runs when the socket is
        // missing.
        if(socket == null){
            Logger.error(TAG, " ");
            return;
        }
        socket.emit("joinClient", obj,new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {

                // The acknowledgement marks the request as answered and resets the count, so a
                // pending retry task finds nothing to do.
                VideoSocketClient.this.responded = true;
                retryCount = 0;
                Object dataobj = args[0];
                Logger.error(TAG, "joinClient 返回===视频请求收到后台返回");
                if (dataobj != null) {
                    try {
                        // The reply's data field may be a nested object or a JSON string, since
                        // getString returns the text in both cases. A missing key throws, and the
                        // exception is caught below, so ioSessionId keeps its earlier value.
                        JSONObject buytimeobj = new JSONObject(dataobj.toString());
                        Logger.error(TAG, "joinClient 返回===视频请求收到后台返回"+buytimeobj.toString());
                        String code = buytimeobj.getString("data");
                        if(StringUtils.isNotEmpty(code)){
                            JSONObject data = new JSONObject(code.toString());
                            // This stored id is what heartbeat, removeClient and hang-up matching
                            // in onTrigger use afterwards.
                            ioSessionId = data.getString("IOSessionId");
                            String freeSeatNum = data.getString("freeSeatNum");

                            Logger.error(TAG, "joinClient 返回===  " + ioSessionId+ "  freeSeatNum="+freeSeatNum);
                            // If dialing stopped before the reply arrived, the session just
                            // created is removed at once with the new id.
                            if(!VideoSettingsManager.isDial){
                                removeClient();
                            }
                            // Only the exact text 0 triggers this. It sets noWaitor and sends the
                            // same broadcast action as a RescueDistort trigger.
                            if(StringUtils.isNotEmpty(freeSeatNum)&&freeSeatNum.equals("0")){
                                //发挂断
                                VideoSettingsManager.noWaitor = true;
                                Intent intent = new Intent();
                                intent.setAction("com.ecat.video.cancle.upload");
                                intent.putExtra("name","ecarVideoHANGON");
                                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                            }
                        }
                    } catch (Exception e) {
                        Logger.error(TAG, e.toString());
                        e.printStackTrace();
                    }

                } else {
                    Logger.error(TAG, "服务器返回数据为null");
                }
            }
        });
    }

    /**
     * Unlike connect, this creates and connects the socket without registering listeners or
     * creating the timer. Server events are therefore not handled, and joinClient schedules no
     * retries, unless connect has run.
     */
    public void ensureConnected() {
        if (socket == null) {
            socket = SocketClient.createSocket();
        }
        if (socket != null && !socket.connected()) {
            socket.connect();
        }
    }

    /**
     * 挂断
     *
     * */
    public void removeClient(){
        Logger.error(TAG, "removeClient==========ioSessionId="+ioSessionId);

        JSONObject obj = new JSONObject();
        VideoSettingsManager.getMobile();
        try {
            // The phone field is always sent empty here.
            obj.put("iphone", "");
            obj.put("IOSessionId", ioSessionId);
            obj.put("opId", VideoSettingsManager.getOpId());
            obj.put("idCode", VideoSettingsManager.getIdCode());
            obj.put("version", VideoSettingsManager.getVersion());
            obj.put("appName", VideoSettingsManager.getAppName());
            obj.put("osType", VideoSettingsManager.getOsType());
            // The check runs after the payload is built; with no session id, the method returns
            // without emitting.
            if(StringUtils.isEmpty(ioSessionId)){
                Logger.error(TAG,"ioSessionId为空，不发送removeClient");
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(socket == null){
            Logger.error(TAG, "removeClient mSocket为空 不发送");
            return;
        }
        // Only logs; the reply is not read.
        socket.emit("removeClient", obj,new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {
                Logger.error(TAG, "removeClient 返回===");

            }
        });
    }


    /*
     * 查询终端支持的场景
     * */
    public void checkClient() {

        JSONObject obj = new JSONObject();

        Logger.info(TAG, "checkClient==========");
        String mobile = "";
        String idcode = "";
        String opId = VideoSettingsManager.getOpId();
        try {
            // Reads the stored user bean from preferences. If the bean is absent or its terminal
            // access throws, mobile and idcode stay empty strings and are sent that way.
            JiaDaMaUserBean bean = (JiaDaMaUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.jiadama.bean");
            if (bean != null) {
                try {
                    mobile = bean.getTerminal().getMobile();
                    idcode = bean.getTerminal().getImei();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            obj.put("idCode", idcode);
            obj.put("mobile", mobile);
            // The same stored value is sent as both idCode and mobileCode.
            obj.put("mobileCode", idcode);
            obj.put("opId", opId);
            // Logged under a separate tag, not TAG.
            Logger.error("devlog", "obj == " + obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(socket == null){
            Logger.error(TAG, "checkClient mSocket为空 不发送");
            return;
        }
        socket.emit("checkClient", obj,new Ack() {
            @SuppressLint("NewApi")
            @Override
            public void call(Object... args) {
                // The reply must arrive as a JSONObject. JSONObject.wrap returns a String
                // unchanged, so a text reply fails the cast; that exception and a missing scene
                // key are swallowed, and nothing changes.
                Object data = args[0];

                try {
                    String scene = ((JSONObject) JSONObject.wrap(data)).getString("scene");
                    if (scene != null && !"".equals(scene)) {
                        // After a reconnect, only scene -1 sends 1018; scenes 0 and 1 are then
                        // ignored. Otherwise, scene -1 sends 1014, but only while
                        // socketConnectNumber is 0. Scene 0 sets twoOrThree to 1015 and scene 1
                        // sets it to 1016, and each then broadcasts the same action.
                        if (VideoSettingsManager.getInstance().websockeIsReconnect) {
                            if ("-1".equals(scene)) {
                                handler.sendEmptyMessage(1018);
                            }
                        } else if (!"0".equals(scene) && !"1".equals(scene)) {
                            if ("-1".equals(scene) && VideoSettingsManager.getInstance().socketConnectNumber == 0) {
                                handler.sendEmptyMessage(1014);
                            }
                        } else {
                            if ("0".equals(scene)) {
                                //支持视频监控
                                VideoSettingsManager.getInstance().twoOrThree = 1015;
                                Intent intent = new Intent();
                                intent.setAction("com.synedex.rescue");
                                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                            } else if (!"1".equals(scene)) {
                                if (VideoSettingsManager.getInstance().socketConnectNumber == 0) {
                                    handler.sendEmptyMessage(1012);
                                }
                            } else {
                                //支持车机对讲
                                VideoSettingsManager.getInstance().twoOrThree = 1016;
                                Intent intent = new Intent();
                                intent.setAction("com.synedex.rescue");
                                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                            }
                        }
                        // Any non-empty scene clears the reconnect flag, so only the first check
                        // after a reconnect takes the reconnect branch. An empty scene leaves the
                        // flag set.
                        VideoSettingsManager.getInstance().websockeIsReconnect = false;
                    }
                } catch (Exception e) {

                }

                Logger.error(TAG, "checkClient  返回===");
            }
        });
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Leaves the listeners, the socket reference and the timer in place; only closeSocket
        // tears those down.
        if (socket != null) {
            socket.disconnect();
        }
    }

    /**
     * 关闭Socket
     */
    public void closeSocket() {
        if (socket != null) {
            // The socket is disconnected before its listeners are removed, so events from the
            // teardown itself can still reach them.
            socket.disconnect();
            //移除所有事件监听
            socket.off(Socket.EVENT_CONNECT, onConnect);
            socket.off(Socket.EVENT_DISCONNECT, onDisconnect);
            socket.off(Socket.EVENT_ERROR, onError);
            socket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            socket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectTimeout);
            socket.off(Socket.EVENT_RECONNECT, onReconnect);
            socket.off(Socket.EVENT_RECONNECT_ATTEMPT, onReconnectAttempt);
            socket.off("joinLive", onJoinLive);
            socket.off("joinVideo", onJoinVideo);
            socket.off("trigger",onTrigger);
            // From here on, every emit method returns at its null check until connect runs again.
            socket = null;
            if(timer != null){
                // Cancelling discards pending joinClient retry tasks. Retry timers created by
                // sendReceiveStreamId are separate and still fire.
                timer.cancel();
            }
            // A cancelled Timer cannot schedule again, so the field is cleared to let connect
            // create a fresh one.
            timer = null;
            Logger.error(TAG, "---[关闭WebSocket]: closeSocket ");
        }
    }

    /**
     * joinLive
     */
    Emitter.Listener onJoinLive = new Emitter.Listener() {
        // Forwards the pushed roomId to the handler as what 1 under the bundle key roomKey. If
        // roomId is missing, the exception is caught and no message is sent.
        @Override
        public void call(Object... args) {
            Logger.info(TAG, "joinLive收到返回============");
            String retcmd1 = args[0].toString();

            try {
                if (!TextUtils.isEmpty(retcmd1)) {
                    JSONObject cmdret = new JSONObject(retcmd1);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("roomKey", cmdret.getString("roomId"));
                    msg.setData(bundle);
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "接收到服务器回复对话消息：" + args[0]);
        }
    };

    /**
     * joinVideo
     */
    Emitter.Listener onJoinVideo = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // joinVideo only updates playStreamId; unparsable text or a missing streamId leaves
            // the previous value.
            String retcmd = args[0].toString();

            Logger.info(TAG, "joinVideo返回============" + retcmd);
            CrashHandler.getInstance().writeVideoLog("joinVideo返回============"+retcmd);
            JSONObject cmdret = null;
            try {
                cmdret = new JSONObject(retcmd);
                VideoSettingsManager.playStreamId = cmdret.getString("streamId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 远程（trigger）
     */
    Emitter.Listener onTrigger = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The server's acknowledgement is answered first, with the payload parsed back to
            // JSON, so the reply does not wait for the dispatch below; a non-JSON payload is only
            // printed.
            final String data = args[0].toString();
            Ack ack = (Ack) args[1];
            if (ack == null) {
                Logger.error(TAG, "ack为空");
            } else {
                try {
                    ack.call(new JSONObject(data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Logger.error(TAG, "【服务端下发 trigger】:" + data);
            String retCmd = data;
            // Dispatch works by substring tests on the whole raw text, and the first matching
            // branch wins, so order matters. Any occurrence of CreateLiveEvent skips everything. A
            // word such as video counts wherever it appears, including inside values.
            if(StringUtils.isNotEmpty(retCmd)) {
                Logger.info(TAG, "res==" + retCmd);
                lastTriggerMessage = data;
                Message msg = new Message();
                Bundle bundle = new Bundle();
                if (!retCmd.contains("CreateLiveEvent")) {
                    Intent intent;
                    if (retCmd.contains("streamId")&&retCmd.contains("ReplyEvent")&&retCmd.contains("video")) {
                        // The first video reply starts normal playback and sets isPlaying. Any
                        // video reply while playing is treated as an additional third-party
                        // stream.
                        if (!VideoSettingsManager.isPlaying){
                            //正常播放
                            VideoSettingsManager.getInstance().isPlaying = true;
                            Logger.info(TAG, "joinVideo返回============" + retCmd);
                            JSONObject cmdret = null;
                            try {
                                cmdret = new JSONObject(retCmd);
                                String EventName = cmdret.getString("streamId");

                                // In intercom mode, roomId is kept in three_channelId, which
                                // sendReceiveStreamId then sends as its roomId.
                                if(VideoSettingsManager.getInstance().twoOrThree == 1016){
                                    //车机对讲
                                    VideoSettingsManager.getInstance().three_channelId = cmdret.getString("roomId");
                                }
                                VideoSettingsManager.getInstance().playStreamId = cmdret.getString("streamId");
                                VideoSettingsManager.getInstance().playStreamId = cmdret.getString("streamId");
                                // A missing loginName throws after playStreamId is stored, so
                                // seatName keeps its old value. The broadcast below still goes out
                                // because it sits outside the try.
                                VideoSettingsManager.seatName = cmdret.getString("loginName");;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Intent intent1 = new Intent();
                            // The broadcast action depends on twoOrThree: 1016 gets the third
                            // action and any other value gets the play action.
                            if(VideoSettingsManager.getInstance().twoOrThree==1016){
                                intent1.setAction("com.synedex.video.third");
                            }else{
                                intent1.setAction("com.synedex.video.play");
                            }
                            intent1.putExtra("name", "ecarVideoPlay");
                            VideoSettingsManager.getInstance().getContext().sendBroadcast(intent1);
                            bundle.putString("action", "com.synedex.video.play");
                        } else {
                            //发起第三方拉流视频
                            try {
                                JSONObject jsonObject = new JSONObject(retCmd);
                                // The stored id is compared later by the video HangOnEvent branch
                                // for hang-ups coming from the sender marker checked there.
                                VideoSettingsManager.getInstance().thirdPartyPlayStreamID = VideoSettingsManager.getInstance().thirdPartyPlayStreamID = jsonObject.getString("streamId");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            //缓冲 等socket成功注册后再执行
                            try {
                                // Waits 1.5 s before broadcasting. This blocks the thread running
                                // this listener for that time.
                                Thread.sleep(1500);
                            } catch (Exception e) {
                            }
                            intent = new Intent();
                            intent.setAction("com.synedex.video.thirdparty.request");
                            intent.putExtra("name", "ecarVideoPlay");
                            VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                        }
                    } else if (retCmd.contains("streamId")&&retCmd.contains("ReplyEvent")&&retCmd.contains("intercom")) {
                        //对讲正常播放视频
                        if(VideoSettingsManager.isPlaying){
                            //视频对讲冲突
                            return;
                        }
                        //正常播放
                        VideoSettingsManager.isPlaying = true;
                        Logger.info(TAG,"音频返回streamID============"+retCmd);
                        JSONObject cmdret = null;
                        try {
                            cmdret = new JSONObject(retCmd);
                            VideoSettingsManager.playStreamId = cmdret.getString("streamId");
                            VideoSettingsManager.seatName = cmdret.getString("loginName");;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Intent intent1 = new Intent();
                        intent1.setAction("com.synedex.video.play");
                        intent1.putExtra("name","ecarVideoPlay");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent1);
                        return;
                    } else if (retCmd.contains("HangOnEvent") && retCmd.contains("video")) {
                        Logger.error(TAG,"thirdPartyPlayStreamID"+ VideoSettingsManager.getInstance().thirdPartyPlayStreamID);
                        try {
                            Logger.info(TAG, "HangOnEvent的video");
                            JSONObject object = new JSONObject(retCmd);
                            String streamId = object.getString("streamId");

                            String from = object.getString("from");

                            // A video hang-up is matched against a stored stream id by substring.
                            // For example, a stored abc_1 matches an incoming abc. Senders with
                            // the marker are checked against thirdPartyPlayStreamID; all others
                            // against playStreamId. A missing streamId or from key throws and the
                            // event is dropped.
                            if (from.contains("iPhoneSpace")) {

                                // No third-party stream is stored yet, so there is nothing on the
                                // car side to hang up, and the event is ignored.
                                if (from.contains("iPhoneSpace") && StringUtils.isEmpty(VideoSettingsManager.getInstance().thirdPartyPlayStreamID)) {
                                    Logger.error(TAG, "手机在未接通的情况下，点击挂断，这时候车机并没有播放手机的流，不做挂断处理");
                                    return;
                                }

                                if (!VideoSettingsManager.getInstance().thirdPartyPlayStreamID.contains(streamId)) {
                                    return;
                                }
                                intent = new Intent();
                                intent.setAction("com.ecat.video.thirdpatrty.HangOnEvent");
                                intent.putExtra("name", "ecarVideoHANGON");
                                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                                return;
                            } else {
                                // With no main stream stored, a video hang-up is ignored.
                                if (!StringUtils.isNotEmpty(VideoSettingsManager.getInstance().playStreamId)) {
                                    return;
                                }
                                if (!VideoSettingsManager.getInstance().playStreamId.contains(streamId)) {
                                    return;
                                }
                                intent = new Intent();
                                intent.setAction("com.ecat.video.HangOnEvent");
                                intent.putExtra("name", "ecarVideoHANGON");
                                VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                                return;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else if (retCmd.contains("HangOnEvent") && retCmd.contains("intercom")) {//语音挂断处理
                        intent = new Intent();
                        intent.setAction("com.ecat.intercom.HangOnEvent");
                        intent.putExtra("name", "ecarIntercomHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("HangOnEvent")&& retCmd.contains("NO_1000005")) {
                        intent = new Intent();
                        intent.setAction("com.ecat.video.timeOut.HangOnEvent");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("HangOnEvent")&& retCmd.contains("NO_1010001")) {
                        intent = new Intent();
                        intent.setAction("com.ecat.video.ZEGOPUBLISHSTOP");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("HangOnEvent")&& retCmd.contains("NO_1010002")) {
                        intent = new Intent();
                        intent.setAction("com.ecat.video.ZEGOPLAYSTOP");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("HangOnEvent")&& retCmd.contains("NO_101006")) {
                        intent = new Intent();
                        intent.setAction("com.ecat.video.IDOUTOFDATE");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("HangOnEvent")&& retCmd.contains("NO_1020003")) {
                        intent = new Intent();
                        intent.setAction("com.ecat.video.WAITOROFFLINE");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("HangOnEvent")&& retCmd.contains("系统检测到用户已经掉线")) {
                        intent = new Intent();
                        intent.setAction("com.ecat.video.WAITOROFFLINE");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("RescuePromptEvent")){
                        Logger.error(TAG,"RescuePromptEvent");
                        intent = new Intent();
                        intent.setAction("com.synedex.video.pop_up_dialog");
                        intent.putExtra("name", "ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if(retCmd.contains("typeCode")&&retCmd.contains("typeText")){
                        intent = new Intent();
                        intent.setAction("com.synedex.video.rescue.step");
                        intent.putExtra("name", "ecarVideoHANGON");
                        intent.putExtra("rescueStep", retCmd);
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("Rescue120")){
                        intent = new Intent();
                        intent.setAction("com.synedex.video.rescue.step");
                        intent.putExtra("name", "ecarVideoHANGON");
                        intent.putExtra("type", "Rescue120");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    }else if (retCmd.contains("Rescue110")){
                        intent = new Intent();
                        intent.setAction("com.synedex.video.rescue.step");
                        intent.putExtra("name", "ecarVideoHANGON");
                        intent.putExtra("type", "Rescue110");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    } else if (retCmd.contains("HangOnEvent")) {
                        intent = new Intent();
                        if (retCmd.contains("null")){
                            intent.setAction("com.ecat.video.HangOnEvent");
                            intent.putExtra("name","ecarVideoHANGON");
                            VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                            return;
                        }
                        if (!retCmd.contains(ioSessionId)){
                            return;
                        }
                        intent.setAction("com.ecat.video.HangOnEvent");
                        intent.putExtra("name","ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    }
                    else if(retCmd.contains("RescueDistort")){
                        // Sends the same action that joinClient uses when no free seat is
                        // reported.
                        intent = new Intent();
                        intent.setAction("com.ecat.video.cancle.upload");
                        intent.putExtra("name","ecarVideoHANGON");
                        VideoSettingsManager.getInstance().getContext().sendBroadcast(intent);
                    }
                    else if(retCmd.contains("RollOverReset")){
                        //车机重启
                    }
                }
            }
        }

    };

    /**
     * EVENT_CONNECT
     */
    Emitter.Listener onConnect = new Emitter.Listener() {
        // Runs on every successful connection, reconnects included. The connect and connect-error
        // broadcasts carry the same name extra, so receivers can tell them apart only by action.
        @Override
        public void call(Object... args) {
            Logger.error(TAG, "---Socket EVENT_CONNECT");
            Intent intent1 = new Intent();
            intent1.setAction("com.synedex.socket.connect.socket");
            intent1.putExtra("name", "com.synedex.socket.connect.error.name");
            VideoSettingsManager.getInstance().getContext().sendBroadcast(intent1);
        }
    };

    /**
     * EVENT_DISCONNECT
     */
    Emitter.Listener onDisconnect = new Emitter.Listener() {
        // Only logs; ioSessionId and the playing flags are left unchanged across a disconnect.
        @Override
        public void call(Object... args) {
            Logger.error(TAG, "Socket EVENT_DISCONNECT");
        }
    };

    /**
     * EVENT_CONNECT_ERROR
     */
    Emitter.Listener onConnectError = new Emitter.Listener() {
        // Sent for every failed connection attempt, so receivers may get it repeatedly while the
        // client retries.
        @Override
        public void call(Object... args) {
            Logger.error(TAG, "Socket EVENT_CONNECT_ERROR");
            Intent intent2 = new Intent();
            intent2.setAction("com.synedex.socket.connect.error");
            intent2.putExtra("name", "com.synedex.socket.connect.error.name");
            VideoSettingsManager.getInstance().getContext().sendBroadcast(intent2);
        }
    };

    /**
     * EVENT_ERROR
     */
    Emitter.Listener onError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.error(TAG, "Socket EVENT_ERROR");
        }
    };

    /**
     * EVENT_CONNECT_TIMEOUT
     */
    Emitter.Listener onConnectTimeout = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Logger.error(TAG, "Socket EVENT_CONNECT_TIMEOUT");
        }
    };

    /**
     * EVENT_RECONNECT_CONNECT
     */
    Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The flag set here is read and cleared by the next checkClient acknowledgement that
            // carries a non-empty scene.
            Logger.error(TAG, "Socket EVENT_RECONNECT_CONNECT");
            VideoSettingsManager.getInstance().websockeIsReconnect = true;
        }
    };

    /**
     * EVENT_RECONNECT_ATTEMPT
     */
    Emitter.Listener onReconnectAttempt = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Only logs the attempt; any exception from reading the argument is printed and
            // ignored.
            try {
                String data = (String) args[0];
                Logger.info(TAG, "Socket ATTEMPT=" + data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


}
