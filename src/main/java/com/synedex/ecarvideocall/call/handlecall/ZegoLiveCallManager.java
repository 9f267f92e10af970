/*
 * Runs one video call session over a live AV kit and a shared session socket. updateVideoViews
 * stores the caller's views and calls startCall2, which registers a broadcast receiver, takes the
 * socket, logs into a channel and uploads the position. The login callback starts publishing, and
 * a publish success either joins the client on the socket or starts playing the remote stream.
 * Play and publish stop callbacks retry with counters before ending the call through closeVideo.
 * Most callbacks read static fields of VideoSettingsManager (hasHangOn, playStreamId,
 * publishStreamId, isPlaying, channel ids) and return early once hasHangOn is true, while
 * startCall logs out, drops the kit, cancels posted tasks and unregisters the receiver.
 */
package com.synedex.ecarvideocall.call.handlecall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.synedex.ecarvideocall.call.Bean.JiaDaMaUserBean;
import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.data.api.UploadCallback;
import com.synedex.ecarvideocall.call.data.params.SosSimpleParams;
import com.synedex.ecarvideocall.call.appinfo.AppInfoProvider;
import com.synedex.ecarvideocall.call.logging.Logger;
import com.synedex.ecarvideocall.call.socket.VideoSocketClient;
import com.synedex.ecarvideocall.call.utils.EcarRescueUtils;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.TimeUtil;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.utils.ZegoAVKitUtil;
import com.synedex.ecarvideocall.call.widgets.ViewLive;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon.StreamQuality;
import com.zego.zegoavkit2.ZegoAVKitCommon.ZegoRemoteViewIndex;
import com.zego.zegoavkit2.ZegoAVKitCommon.ZegoVideoViewMode;
import com.zego.zegoavkit2.ZegoAvConfig;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.callback.ZegoLiveEventCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Implements CallHandler for one order id and sosType; updateVideoViews sets up the views, socket
 * and kit it drives, and startCall releases them.
 */
public class ZegoLiveCallManager implements CallHandler {
    /**
     * Epoch-millisecond threshold: onPublishStop treats a device clock below this value as wrong,
     * warns once and closes the call.
     */
    private static final Long IS_NOT_TRUE_TIME = 1514534000000l;
    /**
     * Sentinel stored in streamIdByView for a remote slot that shows nothing; findEmptyViewIndex
     * looks for it and removeStream writes it back.
     */
    protected static final String EMPTY_STREAM_ID = "EMPTY_STREAM_ID";
    private String logTag = "EcarCallZegoImpl";
    public static String lastErrorMessage = "";
    protected ZegoAVKit zegoAVKit;
    private String orderId = "";
    private StatusListener statusListener;
    protected String publishChannel;
    private int sosType = 0;
    private String sourceCode = "0";
    /**
     * Set by the first successful channel login so that onLoginChannel starts publishing only
     * once; startCall and initVariables clear it.
     */
    protected boolean loggedIn = false;
    public final static String ZEGO_PLAY_STOP = "com.ecat.video.ZEGOPLAYSTOP";
    public final static String ZEGO_PUBLISH_STOP = "com.ecat.video.ZEGOPUBLISHSTOP";
    /**
     * Makes onPlaySucc report "1000" to the listener only for the first play success after
     * initVariables.
     */
    private boolean firstPlayPending = true;
    private boolean firstVideoSizePending = true;
    private int normalQualityCount = 0;
    /**
     * Counts play quality updates with quality 3 and both bitrates zero; a quality 0 update resets
     * it, and reaching 5 ends the call.
     */
    private int poorQualityCount = 0;//流质量最差的次数
    /**
     * Starts at 1 and onPublishStop only increments it, so its greater-than-zero test passes for
     * each retry scheduled there.
     */
    private int republishCount = 1;
    private LinkedList<ViewLive> viewList = new LinkedList();
    private List<String> pendingStreamIds = new ArrayList<>();
    private List<String> playedStreamIds = new ArrayList<>();
    private LinkedList<String> retryStreamIds = new LinkedList<>();
    private Map<String, Boolean> streamStates = new HashMap<>();
    private boolean micOn = false;
    private String businessType = "LifeRescue";
    private CallBroadcastReceiver connectionReceiver;
    /**
     * Set on a publish success; onPublishStop sends status "1002" to the socket only when a
     * publish had succeeded before the stop.
     */
    private boolean publishSucceeded = false;
    private boolean positionUploaded = false;
    private boolean streamPlaying = false;
    /**
     * Replay budget for the main remote stream; onPlaySucc resets it to 1 and onPlayStop counts
     * stops to choose between replaying, audio-only play and closing.
     */
    private Integer replayCount = 1;
    private boolean timeWarningShown = false;
    /**
     * Set when a play or third-party broadcast arrives and cleared by initVariables; closeVideo
     * branches on it.
     */
    private boolean broadcastTriggered = false;
    private Handler placeholderHandler;
    /**
     * Lets the socket-error broadcast start the reconnect loop once; it is only ever set to false
     * here, so later error broadcasts are logged and ignored.
     */
    private boolean socketRetryAllowed = true;
    /**
     * True while the reconnect loop runs, so a socket-connected broadcast knows to cancel the
     * pending reconnectTask.
     */
    private boolean reconnectPending = false;
    private VideoSocketClient sessionSocket;
    private Handler heartbeatHandler;
    /**
     * Maps each of the three remote slots (First, Second, Third, in that insertion order) to the
     * stream id it shows, or EMPTY_STREAM_ID; initVariables builds it, so it is null before that.
     */
    private LinkedHashMap<ZegoRemoteViewIndex, String> streamIdByView;
    // 心跳
    Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            // Sends a heartbeat on the session socket; once posted, the task repeats every 3
            // seconds until startCall removes it from heartbeatHandler.
            sessionSocket.sendHeartbeat("1");
            // Re-posting the same runnable keeps the loop going; removeCallbacks(heartbeatTask) in
            // startCall is what stops it.
            heartbeatHandler.postDelayed(heartbeatTask, 3000);
        }
    };

    private Handler reconnectHandler;
    /**
     * Counter for reconnectTask: each run adds 5, and the loop stops once it reaches 40.
     */
    public int reconnectAttemptTime = 0;
    /**
     * Reconnect loop started by the socket-error broadcast: every 5 seconds it asks the socket to
     * connect, for as long as the call screen is dialing.
     */
    Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            // Once isDial is false, which stopCurrentCall sets, the loop ends without re-posting.
            if (!VideoSettingsManager.isDial) {
                Logger.error(logTag, "已经退出视频界面，不重连");
                return;
            } else {
                reconnectAttemptTime += 5;
                Logger.error(logTag, "reConnectAttempTime=" + reconnectAttemptTime);
                // Worked: runs one to seven raise the counter to 5 through 35 and each call
                // ensureConnected; run eight reaches 40 and returns without re-posting, so there
                // are at most seven attempts per instance.
                if (reconnectAttemptTime == 40 || reconnectAttemptTime >= 40) {
                    return;
                }
                sessionSocket.ensureConnected();
                reconnectHandler.postDelayed(reconnectTask, 5000);// 每5秒重连一次
            }
        }
    };


    /**
     * Does nothing; startCall removes it from placeholderHandler along with the other tasks.
     */
    Runnable emptyTask = new Runnable() {
        @Override
        public void run() {

        }
    };
    /**
     * Copied from VideoSettingsManager.lat and lng on each uploadPosition call.
     */
    private String latitude = "";
    private String longitude = "";
    private Context context;
    private Handler republishHandler;
    /**
     * Posted 10 seconds after a publish stop of the own stream; startPublish then binds the local
     * view again when sosType is 3 and publishes again.
     */
    Runnable republishTask = new Runnable() {
        @Override
        public void run() {
            //超过10秒没有发布成功，则尝试重新发布流
            startPublish();
        }
    };

    /**
     * Set by startCall so that uploadPosition stops its retry chain after teardown.
     */
    private boolean destroyed = false;
    /**
     * Created on the first uploadPosition call and reused, with its callback replaced on each
     * call.
     */
    private SosSimpleParams positionUploader;

    /**
     * Only stores the arguments; the call starts later in updateVideoViews. The handler passed
     * here replaces the default messageHandler, because field initializers run before this body.
     */
    public ZegoLiveCallManager(Context context, String orderId, int sosType, String sourceCode, Handler handler) {
        this.context = context;
        this.orderId = orderId;
        this.sosType = sosType;
        this.sourceCode = sourceCode;
        this.messageHandler = handler;
    }

    /**
     * Ends the session: closeVideo runs first and sets hasHangOn so later callbacks return early,
     * then the channel is left and the listener detached before the kit reference is dropped, and
     * every posted task is cancelled.
     */
    @Override
    public void startCall() {
        loggedIn = false;
        closeVideo();
        if (zegoAVKit != null) {
            Logger.error(logTag, "mZegoAVKit.setZegoLiveCallback(null)");
            zegoAVKit.logoutChannel();
            zegoAVKit.setZegoLiveCallback(null);
            zegoAVKit = null;
        }
        if (republishHandler != null) {
            republishHandler.removeCallbacks(republishTask);
        }
        if (placeholderHandler != null) {
            placeholderHandler.removeCallbacks(emptyTask);
        }
        if (heartbeatHandler != null) {
            heartbeatHandler.removeCallbacks(heartbeatTask);
        }
        // The receiver field is nulled only after a successful unregister; an exception from
        // unregisterReceiver, as when it was never registered, is printed and the field kept.
        if (connectionReceiver != null) {
            try {
                context.unregisterReceiver(connectionReceiver);
                connectionReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stops any further uploadPosition retries.
        destroyed = true;
        // Clears the shared isPlaying flag, which onPlayStop reads to choose its closing message.
        markNotPlaying();
    }

    /**
     * Must be set before the call starts, as the callbacks and the receiver call onResult on it
     * without a null check.
     */
    @Override
    public void setStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    // 标记为未在播放
    public void markNotPlaying() {
        VideoSettingsManager.isPlaying = false;
    }

    // 停止播放
    public void stopPlay(String streamId) {
        // Always clears the First remote slot, whatever slot the stream played in;
        // stopPlayByStreamId clears the slot that streamIdByView records instead.
        if (zegoAVKit != null) {
            zegoAVKit.stopPlayStream(streamId);
            // 停止拉流之后清除view显示最后一帧画面
            zegoAVKit.setRemoteView(ZegoRemoteViewIndex.First, null);
        }
    }

    // Zego静音
    @Override
    public void setSoundOn(boolean on) {
        // Mic and speaker are switched together, so turning sound off disables both.
        if (zegoAVKit != null) {
            zegoAVKit.enableMic(on);
            zegoAVKit.enableSpeaker(on);
        }
    }

    // Zego免提
    @Override
    public void setHandsFree(boolean on) {
        // Goes through AudioManager rather than the kit; the kit null check only gates it, and
        // audioManager is assigned in initVariables.
        if (zegoAVKit != null) {
            setSpeakerMode(on);
        }
    }

    // Zego闪光灯
    @Override
    public void setTorchOn(boolean on) {
        if (zegoAVKit != null) {
            zegoAVKit.enableTorch(on);
        }
    }

    // zego 切换前后摄像头
    @Override
    public void setFrontCamera(boolean front) {
        if (zegoAVKit != null) {
            zegoAVKit.setFrontCam(front);
        }
    }


    /**
     * Installs the live listener and the event callback on zegoAVKit; initVariables calls it right
     * after fetching the kit, so the kit must not be null here.
     */
    protected void setCallbacks() {
        zegoAVKit.setZegoLiveCallback(new ZegoLiveCallback() {

            //播流成功
            @Override
            public void onPlaySucc(String streamId, String channelId) {
                // Each play callback returns early once the call is hung up, so late events do not
                // change play state or counters.
                if (VideoSettingsManager.hasHangOn) {
                    Logger.error(logTag, "已点击挂断按钮，终止视频流程");
                    return;
                }
                // A success resets the replay budget, so a later run of stops gets the full number
                // of replays again.
                replayCount = 1;
                streamPlaying = true;
                VideoSettingsManager.isPlaying = true;
                // "1000" goes to the socket on every success but to the listener only on the
                // first, through firstPlayPending.
                sessionSocket.sendVideoStatus(VideoSettingsManager.seatName, "1000");
                Logger.error(logTag, "onPlaySucc --- streamID：" + streamId + ",liveChannel:" + channelId);
                zegoAVKit.enableSpeaker(true);//可以打开扬声器播放
                zegoAVKit.enableMic(true);//可以打开麦克风
                if (firstPlayPending) {
                    firstPlayPending = false;
                    statusListener.onResult("1000");
                }
            }

            //播流停止
            @Override
            public void onPlayStop(int errorCode, String streamId, String channelId) {
                if (VideoSettingsManager.hasHangOn) {
                    Logger.error(logTag, "已点击挂断按钮，终止视频流程");
                    return;
                }
                streamPlaying = false;
                Logger.info(logTag, "onPlayStop========retCode=" + errorCode + " streamId=" + streamId + " liveChannel=" + channelId);
                sessionSocket.sendVideoStatus(VideoSettingsManager.seatName, "1001");

                // Three cases by stream id: the main play stream is replayed in the First slot,
                // the third-party stream is replayed in the lowest free slot, and any other stream
                // ends the call with a spoken message.
                if (StringUtils.isNotEmpty(VideoSettingsManager.playStreamId) && streamId.equals(VideoSettingsManager.playStreamId)) {
                    Logger.info(logTag, "重播车机流streamId=" + streamId);
                    // Freeing the slot first matters: otherwise isStreamPlaying would still find
                    // the id in streamIdByView and startPlay would return without playing.
                    removeStream(VideoSettingsManager.playStreamId);
                    // Worked: replayCount starts at 1; stops one to four raise it to 2 through 5
                    // and just replay, the fifth stop makes it 6 and also turns on audio-only play
                    // for the channel before replaying, and the sixth makes it 7, which closes the
                    // call without replaying.
                    replayCount = replayCount + 1;
                    if (replayCount >= 6) {
                        if (replayCount == 6) {
                            Logger.error(logTag, "网络质量变差，正在尝试播放语音");
                            // Integer.valueOf throws NumberFormatException if channelId is not
                            // numeric.
                            zegoAVKit.activateAudioPlayStream(Integer.valueOf(channelId), true);
                        } else {
                            Logger.error(logTag, "已点击挂断按钮，终止视频流程");
                            closeVideo();
                            return;
                        }
                    }
                    startPlay(VideoSettingsManager.playStreamId, ZegoRemoteViewIndex.First);
                } else if (StringUtils.isNotEmpty(VideoSettingsManager.thirdPartyPlayStreamID) && streamId.equals(VideoSettingsManager.thirdPartyPlayStreamID)) {
                    Logger.info(logTag, "重播三方流streamId=" + streamId);
                    removeStream(VideoSettingsManager.thirdPartyPlayStreamID);
                    // findEmptyViewIndex returns null when all three slots are taken, and
                    // startThirdPartyPlay then does nothing.
                    ZegoRemoteViewIndex viewIndex = findEmptyViewIndex();
                    startThirdPartyPlay(VideoSettingsManager.thirdPartyPlayStreamID, viewIndex);
                } else {
                    // The text depends on whether video had been playing: service_out if
                    // isPlaying, network_unuseable otherwise.
                    EcarRescueUtils.ttsAndToast(context,
                            VideoSettingsManager.isPlaying ? context.getString(R.string.service_out) : context.getString(R.string.network_unuseable),
                            true);
                    closeVideo();
                }
            }

            //推流成功
            @Override
            public void onPublishSucc(String streamId, String channelId, HashMap<String, Object> info) {
                // Set before the hang-up check, so a later publish stop still sends "1002" even
                // when this success arrived after hang-up.
                publishSucceeded = true;
                Logger.error(logTag, "onPublishSucc --- streamID：" + streamId + ",liveChannel:" + channelId);
                if (VideoSettingsManager.hasHangOn) {
                    Logger.error(logTag, "已点击挂断按钮，终止视频流程");
                    return;
                }
                sessionSocket.sendVideoStatus(VideoSettingsManager.seatName, "1003");
                statusListener.onResult("1003");
                VideoSettingsManager.getInstance();
                // twoOrThree chooses the next step: for any value but 1016 the socket joins the
                // client on the configured channel; for 1016 the own publish stream id is sent and
                // the main remote stream is played in First.
                if (VideoSettingsManager.twoOrThree != 1016) {
                    sessionSocket.joinClient(orderId, VideoSettingsManager.getInstance().getChannelId(), 0, false, sosType);
                    Log.e("dev", "onPublishSucc + emitJoinClient ---------------------------------------------");
                } else {
                    sessionSocket.sendReceiveStreamId(orderId, VideoSettingsManager.publishStreamId, 0, false);
                    startPlay(VideoSettingsManager.playStreamId, ZegoRemoteViewIndex.First);
                }
            }

            //推流更新
            @Override
            public void onPublishQualityUpdate(String streamId, StreamQuality quality) {
                // Only logs; publish quality does not touch any counter.
                Logger.error(logTag, "onPublishQualityUpdate======== streamID:" + streamId + ",quality=" + quality.quality
                        + ",videoFPS =" + quality.videoFPS + ",videoBitrate=" + quality.videoBitrate + " poorQualityCount= " + poorQualityCount
                        + " audioBitrate=" + quality.audioBitrate + " pktLostRate = " + quality.pktLostRate + " rtt =" + quality.rtt);
            }

            //推流停止
            @Override
            public void onPublishStop(int error_code, String streamId, String channelId) {
                long cur = TimeUtil.getCurMillis();
                Logger.error(logTag, "onPublishStop --- retCode：" + error_code + ",streamID:" + streamId + ",liveChannel:" + channelId + " currentTime =" + cur);


                // Guards run in order: code 1 is ignored, a wrong device clock warns once and
                // closes, a hung-up call or a stop of another stream id is ignored, and only then
                // is a republish scheduled.
                if (error_code == 1) {
                    return;
                }
                // timeWarningShown makes the warning and close happen once per instance; later
                // stops with a wrong clock fall through to the other checks.
                if (TimeUtil.getCurMillis() < IS_NOT_TRUE_TIME && !timeWarningShown) {
                    timeWarningShown = true;
                    EcarRescueUtils.ttsAndToast(context, context.getString(R.string.time_incorrect), true);
                    closeVideo();
                    return;
                }
                if (VideoSettingsManager.hasHangOn) {
                    return;
                }
                // publishStreamId must be non-null here, since equals is called on it.
                if (!VideoSettingsManager.publishStreamId.equals(streamId)) {
                    return;
                }
                if (republishCount > 0) {
                    if (publishSucceeded) {
                        sessionSocket.sendVideoStatus(VideoSettingsManager.seatName, "1002");
                    }
                    Logger.error(logTag, "RescueLiveActivity republish");
                    republishCount = republishCount + 1;
                    // Each stop posts its own republishTask and only startCall removes pending
                    // ones, so several stops within 10 seconds lead to several startPublish calls.
                    republishHandler.postDelayed(republishTask, 10 * 1000);// 10s
                }
            }

            @Override
            public AuxData onAuxCallback(int i) {
                // Supplies no aux audio data.
                return null;
            }

            // 远端视频尺寸变化回调
            @Override
            public void onVideoSizeChanged(String strStreamId, int nWidth, int nHeight) {
                if (VideoSettingsManager.hasHangOn) {
                    Logger.error(logTag, "已点击挂断按钮，终止视频流程");
                    return;
                }
                // A size change also counts as playing, even before onPlaySucc arrives.
                VideoSettingsManager.isPlaying = true;
                Logger.error(logTag, "onVideoSizeChanged======== streamID:" + strStreamId + ",width=" + nWidth + ",height=" + nHeight);
                if (firstVideoSizePending) {
                    firstVideoSizePending = false;
                }
            }

            @Override
            public void onLoginChannel(String channelId, int nErrorCode) {
                Logger.error(logTag, "onLoginChannel --- channel：" + channelId + ",retCode:" + nErrorCode);
                if (VideoSettingsManager.hasHangOn) {
                    return;
                }
                // Only a zero code counts as success; failures are logged and no retry is made
                // here.
                if (nErrorCode == 0) {
                    Logger.error(logTag, "onLoginChannel SUCC=======");
                    // A later login on the same session, as the broadcasts can trigger, finds
                    // loggedIn set and does not publish again.
                    if (!loggedIn) {
                        loggedIn = true;
                        startPublish();
                    } else {
                        Logger.info(logTag, "已登录房间，不需要再次登录=======");
                    }
                } else {
                    Logger.error(logTag, "onLoginChannel FAILED=====");
                }
            }

            //拉流质量更新
            @Override
            public void onPlayQualityUpdate(String streamId, StreamQuality streamQuality) {
                // The check runs before this update is counted: the fifth poor update makes the
                // count 5, and the next update of any quality tears the call down through
                // startCall and reports "3006".
                if (poorQualityCount == 5) {
                    Logger.error(logTag, "连续10次播放质量太差，关闭");
                    // startCall nulls zegoAVKit, so the following removeStream skips its kit calls
                    // through their null checks.
                    startCall();
                    removeStream(VideoSettingsManager.playStreamId);
                    statusListener.onResult("3006");
                }
                // Poor means quality 3 with both bitrates zero; quality 0 resets both counters;
                // other qualities leave them as they are.
                if (streamQuality.quality == 3 && streamQuality.videoBitrate == 0 && streamQuality.audioBitrate == 0) {
                    poorQualityCount = poorQualityCount + 1;
                } else if (streamQuality.quality == 0) {
                    normalQualityCount = 0;
                    poorQualityCount = 0;
                }
                Logger.error(logTag, "onPlayQualityUpdate======== streamID:" + streamId + ",quality=" + streamQuality.quality +
                        ",videoFPS =" + streamQuality.videoFPS + ",videoBitrate=" + streamQuality.videoBitrate + " poorQualityCount= " + poorQualityCount
                        + " audioBitrate=" + streamQuality.audioBitrate + " pktLostRate = " + streamQuality.pktLostRate + " rtt =" + streamQuality.rtt);
            }

            @Override
            public void onCaptureVideoSize(int i, int i1) {

            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoRemoteViewIndex zegoRemoteViewIndex) {

            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }
        });
        //事件回调
        zegoAVKit.setZegoLiveEventCallback(new ZegoLiveEventCallback() {
            @Override
            public void onLiveEvent(int nEventId, HashMap<String, String> extendedData) {
                // Only logs the extra data of each event.
                Logger.error(logTag, extendedData.toString());
            }
        });
    }

    /**
     * Walks slots in insertion order, so it returns First, then Second, then Third, whichever
     * first holds EMPTY_STREAM_ID; null if all three are used. The map must already exist.
     */
    protected ZegoRemoteViewIndex findEmptyViewIndex() {
        for (ZegoRemoteViewIndex remoteViewIndex : streamIdByView.keySet()) {
            if (EMPTY_STREAM_ID.equals(streamIdByView.get(remoteViewIndex))) {
                return remoteViewIndex;
            }
        }
        return null;
    }


    /**
     * Resets per-call flags, takes the kit and publish id from VideoSettingsManager, builds three
     * empty slots and installs callbacks before logging in, so the login result has a listener.
     */
    protected void initVariables() {
        Logger.error(logTag, "救援initVariables=========================================");
        VideoSettingsManager.hasHangOn = false;//未点击挂断按钮
        VideoSettingsManager.checkClient = false;
        loggedIn = false;
        broadcastTriggered = false;
        firstVideoSizePending = true;
        firstPlayPending = true;
        zegoAVKit = VideoSettingsManager.getInstance().getZegoAVKit();
        VideoSettingsManager.publishStreamId = VideoSettingsManager.getInstance().getPublishStreamId();
        streamIdByView = new LinkedHashMap<>();
        streamIdByView.put(ZegoRemoteViewIndex.First, EMPTY_STREAM_ID);
        streamIdByView.put(ZegoRemoteViewIndex.Second, EMPTY_STREAM_ID);
        streamIdByView.put(ZegoRemoteViewIndex.Third, EMPTY_STREAM_ID);
        setCallbacks();

        // sosType 2 starts by asking the socket to check the client instead of logging in; the
        // login then comes from a later broadcast such as the rescue one.
        if (sosType == 2) {
            sessionSocket.checkClient();
        } else {
            loginChannel(VideoSettingsManager.userId, "Android-" + VideoSettingsManager.userId, VideoSettingsManager.channelId);
        }
        // All four handlers bind to the calling thread's looper, so this must run on a thread that
        // has one.
        placeholderHandler = new Handler(Looper.myLooper());
        republishHandler = new Handler(Looper.myLooper());
        // 重连接机器
        reconnectHandler = new Handler(Looper.myLooper());
        //心跳
        heartbeatHandler = new Handler(Looper.myLooper());

        Logger.error(logTag, "loginChannel==================");
        // audioManager is assigned only here and kept across calls; setSpeakerMode depends on it.
        if (audioManager == null) {
            audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        }
    }

    /**
     * Callers build the user name as "Android-" plus the user id.
     */
    private void loginChannel(String userID, String userName, String channelID) {
        ZegoUser mUser = new ZegoUser(userID, userName);
        zegoAVKit.loginChannel(mUser, channelID);
        Logger.error(logTag, "loginChannel==================");
    }


    /**
     * 广播接收器
     */
    class CallBroadcastReceiver extends BroadcastReceiver {
        /**
         * Dispatches on the action through an if-else chain, mostly by substring with contains, so
         * order and overlapping names matter; the third-party branch uses equals so that
         * "com.synedex.video.thirdparty.request" does not match it.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The message is filled and sent only by the rescue-step branch.
            Message message = new Message();
            // Hang-up: the main stream's view is freed, "3006" reported and the session torn down;
            // hasHangOn is set after the try so it is true even if a step throws.
            if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.HangOnEvent")) {
                Logger.info(logTag, "接收到挂断广播===========");
                try {
                    removeStream(VideoSettingsManager.playStreamId);
                    statusListener.onResult("3006");
                    startCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoSettingsManager.hasHangOn = true;//已点击挂断按钮
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.play")) {
                // 接收到拉流广播，开始拉流
                Logger.info(logTag, "接收到视频播放广播===========" + VideoSettingsManager.playStreamId);
                // Marks that a broadcast started play; the main stream always goes to the First
                // slot.
                broadcastTriggered = true;
                startPlay(VideoSettingsManager.playStreamId, ZegoRemoteViewIndex.First);
                statusListener.onResult("1004");
            } else if (StringUtils.isNotEmpty(action) && action.equals("com.synedex.video.third")) {
                // 接收到拉流广播，开始拉流
                Logger.info(logTag, "接收到三方广播===========" + VideoSettingsManager.playStreamId);
                broadcastTriggered = true;
                // Only the 1016 case logs into three_channelId; for other values the flag is set
                // and nothing else happens.
                if (VideoSettingsManager.twoOrThree == 1016) {
                    loginChannel(VideoSettingsManager.userId, "Android-" + VideoSettingsManager.userId, VideoSettingsManager.three_channelId);
                }
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.two.party")) {
                // 接收到拉流广播，开始拉流
                Logger.info(logTag, "接收到三方广播===========" + VideoSettingsManager.playStreamId);
                // Logs into the stored channel again; onLoginChannel does not publish again if
                // loggedIn is already true.
                loginChannel(VideoSettingsManager.userId, "Android-" + VideoSettingsManager.userId, VideoSettingsManager.channelId);
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.three.party")) {
                // 接收到拉流广播，开始拉流
                Logger.info(logTag, "接收到三方广播===========" + VideoSettingsManager.playStreamId);
                // Joins the client with channel "100" rather than the configured channel id.
                sessionSocket.joinClient(orderId, "100", 0, false, sosType);

            }
            // 接收到连接错误广播
            else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.socket.connect.error")) {
                Logger.info(logTag, "接收到SOCKET连接失败广播===========");
                // Handles only the first socket error: disconnects and starts the reconnect loop
                // after 5 seconds.
                if (socketRetryAllowed) {
                    sessionSocket.disconnect();
                    socketRetryAllowed = false;
                    reconnectPending = true;
                    reconnectHandler.postDelayed(reconnectTask, 5000);
                }
            }
            // 接收到SOCKET连接成功广播
            else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.socket.connect.socket")) {
                Logger.info(logTag, "接收到SOCKET连上广播===========");
                // Cancels the reconnect loop only if this receiver started it.
                if (reconnectPending) {
                    reconnectPending = false;
                    if (reconnectHandler != null) {
                        reconnectHandler.removeCallbacks(reconnectTask);
                    }
                }
            }
            // 接收到挂断对讲广播
            else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.intercom.HangOnEvent")) {
                Logger.info(logTag, "接收到挂断广播===========");
            }
            // 接收到ZegoSDK拉流失败广播
            else if (StringUtils.isNotEmpty(action) && action.contains(ZEGO_PLAY_STOP)) {
                Logger.info(logTag, "接收到挂断广播===========ZEGO_PLAY_STOP");
                Logger.info(logTag, "接收到挂断广播===========");
                // Same teardown as the hang-up branch, reporting "3006".
                try {
                    removeStream(VideoSettingsManager.playStreamId);
                    statusListener.onResult("3006");
                    startCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoSettingsManager.hasHangOn = true;//已点击挂断按钮
            }
            // 接收到ZegoSDK推流失败广播
            else if (StringUtils.isNotEmpty(action) && action.contains(ZEGO_PUBLISH_STOP)) {
                Logger.info(logTag, "接收到挂断广播===========ZEGO_PUBLISH_STOP");
                try {
                    removeStream(VideoSettingsManager.playStreamId);
                    statusListener.onResult("3006");
                    startCall();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                VideoSettingsManager.hasHangOn = true;//已点击挂断按钮
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.thirdpatrty.HangOnEvent")) {
                Logger.info(logTag, "接收到三方挂断广播===========");
                // Stops and frees the third-party stream's view and slot, leaving the main call
                // running.
                stopPlayByStreamId(VideoSettingsManager.thirdPartyPlayStreamID);
                removeStream(VideoSettingsManager.thirdPartyPlayStreamID);
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.timeOut.HangOnEvent")) {
                Logger.info(logTag, "接收到挂断广播===========");
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.ecat.video.WAITOROFFLINE")) {
                Logger.info(logTag, "接收到挂断广播===========");
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.rescue")) {
                Logger.info(logTag, "接收到挂断广播===========");
                VideoSettingsManager.getInstance();
                // For values other than 1016 a fresh channel id is made and logged into; for 1016
                // the client joins channel "100".
                if (VideoSettingsManager.twoOrThree != 1016) {
                    String userID = VideoSettingsManager.userId;
                    String channelID = VideoSettingsManager.channelId;
                    // Registration bean stored in preferences; without it the branch returns
                    // before logging in.
                    JiaDaMaUserBean mNewRegisterInfoBean = (JiaDaMaUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.jiadama.bean");
                    String terminalId = "";
                    try {
                        if (mNewRegisterInfoBean != null) {
                            terminalId = mNewRegisterInfoBean.getTerminal().getTerminalid() + "";
                        } else {
                            Logger.error(logTag, "NewRegisterInfoBean为空");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Random rand = new Random();
                    VideoSettingsManager.getInstance();
                    // nextInt(60000) gives 0 to 59999; if it gives 4217 and terminalId is "88",
                    // the channel id becomes "421788", and if reading the terminal threw,
                    // terminalId stays "" and the id is just "4217".
                    VideoSettingsManager.channelId = String.valueOf(rand.nextInt(60000)) + terminalId;
                    loginChannel(VideoSettingsManager.getInstance().getUserId(), "Android-" + VideoSettingsManager.userId,
                            VideoSettingsManager.channelId);
                } else {
                    sessionSocket.joinClient(orderId, "100", 0, false, sosType);
                }
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.rescue.step")) {
                // rescueStep is parsed as JSON with typeText and content keys; a parse failure or
                // missing key is logged and no message is sent.
                String rescueStep = intent.getExtras().getString("rescueStep");
                try {
                    JSONObject jsonObject = new JSONObject(rescueStep);
                    Bundle bundle = new Bundle();
                    bundle.putString("typeText", jsonObject.getString("typeText"));
                    bundle.putString("content", jsonObject.getString("content"));
                    // 2008 is the message code that the handler given to the constructor receives.
                    message.what = 2008;
                    message.setData(bundle);
                    messageHandler.sendMessage(message);
                } catch (Exception e) {
                    Logger.error(logTag, "rescueStep parse error: " + e.getMessage());
                }
            } else if (StringUtils.isNotEmpty(action) && action.contains("com.synedex.video.thirdparty.request")) {
                // Plays the third-party stream in the lowest free slot; nothing happens if all
                // slots are used.
                startThirdPartyPlay(VideoSettingsManager.thirdPartyPlayStreamID, findEmptyViewIndex());
            }
            //监听wifi的打开与关闭，与wifi的连接无关
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                Log.e("TAG", "wifiState:" + wifiState);
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    // Sets the receiver's result code only when wifi becomes disabled.
                    setResultCode(1002);
                }
            }
            //监听wifi的连接状态即是否连上了一个有效无线路由
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                Parcelable parcelableExtra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (null != parcelableExtra) {
                    NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                    NetworkInfo.State state = networkInfo.getState();
                    boolean isConnected = state == NetworkInfo.State.CONNECTED;

                    Log.e("TAG", "isConnected:" + isConnected);
                }
            }
            // 监听网络连接的变化
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                // Connectivity changes are only logged: a connected and available wifi or mobile
                // network as up, anything else as down.
                NetworkInfo netInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (netInfo != null) {
                    if (NetworkInfo.State.CONNECTED == netInfo.getState() && netInfo.isAvailable()) {
                        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI || netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            Log.i("TAG", getNetworkName(netInfo.getType()) + "连上");
                        }
                    } else {
                        Logger.info("TAG", getNetworkName(netInfo.getType()) + "断开");
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string for types other than mobile and wifi.
     */
    private String getNetworkName(int type) {
        String strNetworkName = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            strNetworkName = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            strNetworkName = "WIFI网络";
        }
        return strNetworkName;
    }

    /**
     * Frees the view showing strStreamId by moving each following bound view one place forward,
     * pointing the kit at the freed view's texture, then clears the last moved view; finally
     * resets that stream's slot in streamIdByView.
     */
    protected void removeStream(String strStreamId) {
        int cnt = viewList.size();
        for (int i = 0; i < cnt; i++) {
            ViewLive view = viewList.get(i);
            String streamID = view.getStreamID();
            // getStreamID must be non-null for each view checked before the match.
            if (streamID.equals(strStreamId)) {
                // 把后面的视图依次前移
                for (int j = i; j < cnt - 1; j++) {
                    ViewLive v2 = viewList.get(j + 1);
                    // Worked: with views A(s1), B(s2), C(s3), D(free), removing s1 moves B's
                    // output onto A and C's onto B, stops at free D, then clears C.
                    if (v2.isFree()) {
                        break;
                    }
                    int streamOrdinal = v2.getStreamOrdinal();
                    // Ordinal 100 is the local preview bound by startPublish; 0 to 2 are remote
                    // slots mapped through ZegoAVKitUtil; any other ordinal moves only the tags.
                    switch (streamOrdinal) {
                        case 100: {
                            if (zegoAVKit != null) {
                                zegoAVKit.setLocalView(view.getTextureView());
                            }
                            break;
                        }
                        case 0:
                        case 1:
                        case 2: {
                            if (zegoAVKit != null) {
                                zegoAVKit.setRemoteView(ZegoAVKitUtil.getZegoRemoteViewIndexByOrdinal(streamOrdinal), view.getTextureView());
                            }
                            break;
                        }
                    }
                    // Only tag and quality are copied, not the bound stream id.
                    view.setLiveTag(v2.getLiveTag());
                    view.setLiveQuality(v2.getLiveQuality());
                    view = v2;

                }
                // 释放最后一个被前移的视图
                view.clearStream();
                break;
            }
        }

        // Guarded because the map exists only after initVariables; only the first slot holding
        // that id is reset.
        if (streamIdByView != null) {
            for (ZegoRemoteViewIndex viewIndex : streamIdByView.keySet()) {
                if (streamIdByView.get(viewIndex).equals(strStreamId)) {
                    streamIdByView.put(viewIndex, EMPTY_STREAM_ID);
                    break;
                }
            }
        }
    }


    /**
     * Publishes the own stream on the "MVideo" channel; sosType 3 also binds a free view as the
     * front-camera local preview, sosTypes 11 and 13 turn the camera off, and other types leave
     * the camera as it is.
     */
    protected void startPublish() {
        if (sosType == 3) {
            ViewLive vlive = findAvailableView();
            if (vlive == null) {
                // With no free view, sosType 3 returns without publishing at all.
                return;
            }
            vlive.bindStream(100, VideoSettingsManager.publishStreamId);

            zegoAVKit.setLocalView(vlive.getTextureView());
            //设置本地预览view
            zegoAVKit.setLocalViewMode(ZegoVideoViewMode.ScaleAspectFill);
            zegoAVKit.startPreview();
            zegoAVKit.setFrontCam(true);//打开前置摄像头
            zegoAVKit.enableCamera(true);//开启摄像头
        } else if (sosType == 11 || sosType == 13) {
            zegoAVKit.setFrontCam(false);//关闭前置摄像头
            zegoAVKit.enableCamera(false);//关闭摄像头
        }

        Logger.info(logTag, "startPublish============");
        publishChannel = "" + "MVideo";
        Logger.info(logTag, "startPublish============publishStreamId=" + VideoSettingsManager.publishStreamId);
        //设置音频设备模式
        ZegoAVKit.setAudioDeviceMode(2);

        // Applies the stored config again before publishing.
        ZegoAvConfig avConfig = VideoSettingsManager.getInstance().getZegoAvConfig();
        VideoSettingsManager.getInstance().setZegoConfig(avConfig);
        zegoAVKit.setAppOrientation(Surface.ROTATION_0);
        //是否开启闪光灯
        zegoAVKit.enableTorch(
                false
        );
        // micOn is false and not changed in this class, so publishing starts muted; onPlaySucc and
        // startThirdPartyPlay turn the mic on.
        zegoAVKit.enableMic(micOn);

        //发布视频数据
        zegoAVKit.startPublish(publishChannel, VideoSettingsManager.publishStreamId);
        // "1005" is reported right after the publish request, before onPublishSucc arrives.
        statusListener.onResult("1005");
    }

    /**
     * Preview and publish stop before the local view is cleared.
     */
    protected void stopPublish() {
        if (zegoAVKit != null) {
            Logger.error(logTag, "mZegoAVKit.");
            zegoAVKit.stopPreview();         //停止预览
            zegoAVKit.stopPublish();          //停止发布视频数据
            zegoAVKit.setLocalView(null);    //清除surface
        }
    }

    /**
     * Returns without playing when the id already sits in a slot, when no slot was given, or when
     * no free view exists.
     */
    protected void startPlay(String streamID, ZegoRemoteViewIndex viewIndex) {
        Logger.error(logTag, "startPlay===========streamID=" + streamID);
        //如果当前已经开始播放streamID则直接返回，不重复播play
        if (isStreamPlaying(streamID)) {
            return;
        }
        if (viewIndex == null) {
            return;
        }
        // findAvailableView makes the view visible even when it is not bound below.
        ViewLive vlive = findAvailableView();
        if (vlive == null) {
            return;
        }
        // Only sosType 3 records the slot and binds the view; other types hand the kit only the
        // slot index, so isStreamPlaying will not match that stream later.
        if (sosType == 3) {
            streamIdByView.put(viewIndex, streamID);
            vlive.bindStream(viewIndex.code, streamID);
            zegoAVKit.setFrontCam(true);//前置摄像头开启
            zegoAVKit.setAppOrientation(Surface.ROTATION_0);
            zegoAVKit.setRemoteViewMode(viewIndex, ZegoVideoViewMode.ScaleAspectFill);
            zegoAVKit.setRemoteView(viewIndex, vlive.getTextureView());
        }
        zegoAVKit.startPlayStream(streamID, viewIndex);
    }


    public AudioManager audioManager = null;

    /**
     * Speaker on uses MODE_NORMAL and sets music volume to its current level; off switches to
     * MODE_IN_COMMUNICATION with voice-call volume at its maximum.
     */
    private void setSpeakerMode(boolean turnOnSpeaker) {
        if (turnOnSpeaker) {
            audioManager.setSpeakerphoneOn(true);
            audioManager.setMode(AudioManager.MODE_NORMAL);

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC
                    , audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
        } else {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // 通话音量调至最大
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL
                    , audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                    , 0);
        }
    }

    /**
     * Stops only when the id is in a slot and clears that slot's view, but leaves the id in
     * streamIdByView; removeStream resets it.
     */
    protected void stopPlayByStreamId(String streamID) {
        for (ZegoRemoteViewIndex viewIndex : streamIdByView.keySet()) {
            if (streamIdByView.get(viewIndex).equals(streamID)) {
                zegoAVKit.stopPlayStream(streamID);
                zegoAVKit.setRemoteView(viewIndex, null);
                return;
            }
        }
    }

    /**
     * Clearing isDial also ends reconnectTask on its next run.
     */
    protected void stopCurrentCall() {
        VideoSettingsManager.isDial = false;
        stopPlay(VideoSettingsManager.playStreamId);
        stopPublish();
    }

    /**
     * Returns the first free view in list order and makes it visible; null when all are bound.
     */
    protected ViewLive findAvailableView() {
        ViewLive vlive = null;
        int cnt = viewList.size();
        for (int i = 0; i < cnt; i++) {
            vlive = viewList.get(i);
            if (vlive.isFree()) {
                vlive.setVisibility(View.VISIBLE);
                return vlive;
            }
        }
        return null;
    }

    /**
     * hasHangOn makes this run once: the first call sets it and later calls return. It removes the
     * client on the socket, stops play and publish, and frees the main stream's view; exceptions
     * are printed and the flag stays set.
     */
    public void closeVideo() {
        Logger.error(logTag, "---[closeVideo]: start ");
        if (VideoSettingsManager.hasHangOn) {
            return;
        }
        VideoSettingsManager.hasHangOn = true;
        try {
            if (broadcastTriggered) {
                sessionSocket.removeClient();
                stopCurrentCall();
                removeStream(VideoSettingsManager.playStreamId);
            } else {
                sessionSocket.removeClient();
                stopCurrentCall();
                removeStream(VideoSettingsManager.playStreamId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.error(logTag, "---[closeVideo]: end ");
    }


    /**
     * Order matters: the socket must be taken before initVariables, which may call checkClient on
     * it, and the kit exists only after initVariables for setBuiltInSpeakerOn.
     */
    public void startCall2() {
        registerReceivers();
        sessionSocket = VideoSettingsManager.getInstance().sessionWebSocket;
        initVariables();
        zegoAVKit.setBuiltInSpeakerOn(true);
        uploadPosition();
    }

    /**
     * Replaces the view list and starts the session; each call registers the receiver and logs in
     * again.
     */
    @Override
    public void updateVideoViews(LinkedList<ViewLive> videoViews) {
        this.viewList = videoViews;
        startCall2();
    }


    /**
     * The receiver object is reused across calls; the filter holds every action handled in
     * onReceive and some that only fall through to the network checks.
     */
    private void registerReceivers() {
        if (connectionReceiver == null) {
            connectionReceiver = new CallBroadcastReceiver();
        }
        IntentFilter intent = new IntentFilter();
        // 挂断事件
        intent.addAction("com.ecat.video.HangOnEvent");
        // ZEGO拉流失败通知
        intent.addAction(ZEGO_PLAY_STOP);
        // ZEGO推流失败通知
        intent.addAction(ZEGO_PUBLISH_STOP);
        // 接收到拉流广播，正式开启视频
        intent.addAction("com.synedex.video.play");
        // 连接失败广播
        intent.addAction("com.synedex.socket.connect.error");
        intent.addAction("com.ecat.video.IDOUTOFDATE");
        // 对讲挂断事件
        intent.addAction("com.ecat.intercom.HangOnEvent");
        // 三方过来发起视频请求的广播
        intent.addAction("com.synedex.video.thirdparty.request");
        // 三方挂断事件
        intent.addAction("com.ecat.video.thirdpatrty.HangOnEvent");
        // 超时挂断事件
        intent.addAction("com.ecat.video.timeOut.HangOnEvent");
        // 救援步骤
        intent.addAction("com.synedex.video.rescue.step");
        intent.addAction("com.ecat.video.WAITOROFFLINE");
        // 接收到SOCKET连接成功广播
        intent.addAction("com.synedex.socket.connect.socket");
        // 监听网络的变化
        intent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 重连成功或者跟服务器断开
        intent.addAction("come.ecar.phone.app.offline");
        intent.addAction("com.synedex.phone.app.online");
        // 接收到拉流广播，正式开启视频
        intent.addAction("com.synedex.video.third");
        // 二方定位视频过来发起ZEGO推拉流
        intent.addAction("com.synedex.video.two.party");
        // 三方定位视频过来发起ZEGO推拉流
        intent.addAction("com.synedex.video.three.party");
        // 接收到接单封装解析数据
        intent.addAction("com.synedex.rescue");
        //监听wifi的打开与关闭，与wifi的连接无关
        intent.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        //监听wifi的连接状态即是否连上了一个有效无线路由
        intent.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // The app's own and the system's broadcasts only, where the platform can keep others out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(connectionReceiver, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(connectionReceiver, intent);
        }
    }

    /**
     * Same early returns as startPlay, but it always records the slot, binds the view and turns
     * mic and speaker on before playing.
     */
    protected void startThirdPartyPlay(String streamID, ZegoRemoteViewIndex viewIndex) {
        Logger.error(logTag, "startPlayThird===========streamID" + streamID);
        //如果当前已经开始播放streamID则直接返回，不重复播play
        if (isStreamPlaying(streamID)) {
            return;
        }
        if (viewIndex == null) {
            return;
        }
        ViewLive vlive = findAvailableView();
        if (vlive == null) {
            return;
        }
        streamIdByView.put(viewIndex, streamID);
        vlive.bindStream(viewIndex.code, streamID);
        zegoAVKit.setRemoteViewMode(viewIndex, ZegoVideoViewMode.ScaleAspectFill);
        zegoAVKit.setRemoteView(viewIndex, vlive.getTextureView());
        zegoAVKit.enableMic(true);
        zegoAVKit.enableSpeaker(true);
        zegoAVKit.startPlayStream(streamID, viewIndex);
    }

    /**
     * Matches against streamIdByView values; an exception, such as the map being null, is printed
     * and false returned, and a null id gives false.
     */
    protected boolean isStreamPlaying(String strStreamId) {
        boolean playing = false;
        try {
            for (String streamID : streamIdByView.values()) {
                if (streamID.equals(strStreamId)) {
                    playing = true;
                    return playing;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return playing;
    }


    /**
     * Posts the position with registration data; a failure calls uploadPosition again from the
     * callback, so retries continue until startCall sets destroyed.
     */
    private void uploadPosition() {
        if (destroyed) return;
        if (positionUploader == null) {
            positionUploader = new SosSimpleParams();
        }
        positionUploader.setCallback(new UploadCallback() {
            @Override
            public void onSuccess(Object obj) {
                if (obj != null) {
                    String str = obj.toString();
                    // positionUploaded is set on any non-null result.
                    positionUploaded = true;
                    Logger.info(logTag, "BaseLiveActivity--【上传当前的位置】服务器返回的结果：" + str);
                    TextUtils.isEmpty(str);
                }
            }

            @Override
            public void onFailer(String errorCode, String error) {
                //上传经纬度失败了，再次上传
                Logger.error(logTag, "错误码：" + errorCode + ",错误信息：" + error);
                uploadPosition();
            }
        }, null);

        JiaDaMaUserBean mNewRegisterInfoBean = (JiaDaMaUserBean) PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.jiadama.bean");
        String mobile = "", uId = "", imei = "", curIp = "";
        String terminalId = "", platformsTerminalId = "";
        String appInfo = AppInfoProvider.getInstance().getAppInfo();
        try {
            // These values stay empty when the bean is missing or reading it throws.
            if (mNewRegisterInfoBean != null) {
                mobile = mNewRegisterInfoBean.getTerminal().getMobile();
                imei = "" + mNewRegisterInfoBean.getTerminal().getCid();
                uId = mNewRegisterInfoBean.getTerminal().getImei();
                curIp = mNewRegisterInfoBean.getTerminal().getCurIp();
                terminalId = "" + mNewRegisterInfoBean.getTerminal().getTerminalid();
                platformsTerminalId = mNewRegisterInfoBean.getTerminal().getPlatformsTerminalId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        latitude = VideoSettingsManager.lat;
        longitude = VideoSettingsManager.lng;
        String rescueSessionId = VideoSettingsManager.rescueSessionId;
        Logger.error(logTag, "BaseLiveActivity里面uploadPosition  sosType=" + sosType + "--lat == " + latitude + "--lon == " + longitude + "VideoSettingsManager.rescueSessionId=" + VideoSettingsManager.rescueSessionId);
        // Arguments are positional; keep their order when changing this call.
        positionUploader.postWithoutSign(
                mobile,
                "20ddd",
                imei,
                uId,
                curIp,
                terminalId,
                latitude,
                longitude,
                sosType,
                platformsTerminalId,
                businessType,
                rescueSessionId,
                appInfo
        );
    }

    /**
     * Default handler with no cases; the constructor replaces it with the caller's handler, which
     * receives the rescue-step messages.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

            }
        }
    };
}
