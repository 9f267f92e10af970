/*
 * Runs a rescue call screen. It reads the call type from the launching intent, plays waiting
 * audio, uploads the terminal's identity and location, and hands the screen's video views to a
 * CallHandler obtained from CallHandlerHolder. onCreate calls startRescueFlow before
 * setContentView and initViews; startRescueFlow calls onConfigReady directly when isActive is
 * false and requestConfig otherwise. While no agent answers, answerTimeoutTask counts the shared
 * countdown field down from 90 once a second and ends the call at zero; status "1000" or message 5
 * cancels it, resets countdown to 0 and starts timerTick to show elapsed time. The playState field
 * sequences waitforservice.wav then queuenusic.mp3, and stopRingtone ends that audio on connect or
 * pause, while onDestroy clears pending handler tasks, copies errorOccurred into
 * VideoSettingsManager.isError and releases the shared call handler.
 */
package com.synedex.ecarvideocall.call.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.synedex.ecarvideocall.call.Bean.JiaDaMaUserBean;
import com.synedex.ecarvideocall.call.R;
import com.synedex.ecarvideocall.call.audio.AudioPlayer;
import com.synedex.ecarvideocall.call.audio.AudioPlayerCallback;
import com.synedex.ecarvideocall.call.constants.Constants;
import com.synedex.ecarvideocall.call.data.api.UploadCallback;
import com.synedex.ecarvideocall.call.data.params.SosParams;
import com.synedex.ecarvideocall.call.handlecall.CallHandler;
import com.synedex.ecarvideocall.call.handlecall.CallHandlerHolder;
import com.synedex.ecarvideocall.call.handlecall.StatusListener;
import com.synedex.ecarvideocall.call.logging.Logger;
import com.synedex.ecarvideocall.call.socket.VideoSocketClient;
import com.synedex.ecarvideocall.call.socket.model.SocketEvent;
import com.synedex.ecarvideocall.call.utils.EcarRescueUtils;
import com.synedex.ecarvideocall.call.utils.JsonParsingUtils;
import com.synedex.ecarvideocall.call.utils.PreferenceUtil;
import com.synedex.ecarvideocall.call.utils.PreferenceUtils;
import com.synedex.ecarvideocall.call.utils.SystemTools;
import com.synedex.ecarvideocall.call.utils.VideoSettingsManager;
import com.synedex.ecarvideocall.call.widgets.ViewLive;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class RescueLiveActivity extends BaseVideoActivity {

    /**
     * Media engine instance taken from VideoSettingsManager in onCreate; the view-swap paths check
     * it for null before passing it to exchangeView.
     */
    protected ZegoAVKit zegoAvKit;

    private Activity hostActivity;

    private ImageButton toggleCameraButton;
    private ImageButton silentButton;
    private TextView silentText;
    private ImageButton waitCloseButton;
    private TextView waitCloseText;

    private PercentRelativeLayout silentLayout;
    private PercentRelativeLayout mengMeiZiLayout;
    private ViewLive smallViewOne;
    private ViewLive bigView;

    private TextView timeText;



    /**
     * Initial coordinates only; uploadRegisterInfo overwrites both with VideoSettingsManager.lat
     * and lng before each upload.
     */
    private String latitude = "22.543471";
    private String longitude = "113.941133";


    private ImageView audioPhotoImage;
    private PercentRelativeLayout videoBackgroundLayout;
    private TextView titleText;

    private TextView handsFreeText;
    private PercentRelativeLayout handsFreeLayout;

    private String webSocketTag = "SessionWebSocket";
    /**
     * Waiting-audio phase: PLAY_STAT_STARTED while the first clip plays, PLAY_STAT_PLAYING2 during
     * the second, and PLAY_STAT_STOP once stopRingtone has run, after which initAudioPlayer does
     * not start playback.
     */
    private int playState = PLAY_STAT_STARTED;
    private TextView handsFreeLabel;
    private ImageView audioPhotoPicture;


    /**
     * Set when the network drops (message 2011) or the answer wait runs out; onPause then
     * broadcasts CALL_BACK_REQUEST for sosType 2, and onDestroy copies it into
     * VideoSettingsManager.isError.
     */
    private boolean errorOccurred = false;

    private boolean loginPending = false;

    private boolean mediaReady = false;

    private boolean streamFlag = false;


    /**
     * Shared call handler from CallHandlerHolder, created in initRescueService and released
     * through CallHandlerHolder.clearInstance in onDestroy or exitWithoutParams. The button
     * listeners and answerTimeoutTask call it without a null check, so it has to exist before they
     * fire.
     */
    private CallHandler liveController;

    private SosParams uploadHelper;


    /**
     * Allows one automatic re-upload: the first failure sets it and calls uploadRegisterInfo
     * again, a second failure clears it without retrying, and any success clears it.
     */
    private boolean uploadRetrying = false;

    private AudioPlayer audioPlayer;

    /**
     * For sosType 3 this holds the torch state passed to setTorchOn; for other types it is the
     * mute state, whose inverse goes to setSoundOn.
     */
    private boolean muteState = false;

    /**
     * Starts true to match the setHandsFree(true) call in initRescueService; the toggle button
     * flips it and sends the new value.
     */
    private boolean loudspeakerOn = true;


    /**
     * Set on network disconnect; onConfigReady returns before requesting rescue when it is set,
     * and onPause also checks it.
     */
    private boolean hungUp = false;




    /**
     * Guards stopRingtone so that audioPlayer.release runs only once; loginAndPlay clears it
     * again.
     */
    private boolean ringbackStopped = false;


    private String rescueType = "LifeRescue";



    /**
     * Static, so the value read from the latest launching intent stays after this instance is
     * gone; onConfigReady opens the web socket and onDestroy closes it only when it is true.
     */
    public static boolean sosDirect;


    /**
     * Selects the call variant. initViews maps 2, 3, 11 and 13 to rescue types, and only 2, 3 and
     * 13 start a rescue request in onConfigReady. readIntentExtras overwrites it with 0 when the
     * intent lacks the extra.
     */
    public static int sosType = 2;
    /**
     * Replaced by the intent extra in readIntentExtras and again in initViews with
     * VideoSettingsManager.getRequestType(rescueType); getCallHandler receives whichever value is
     * current when initRescueService runs.
     */
    public String formType = "videoLifeRescue";

    public static String sosReqType = "0";


    private static final int PLAY_STAT_STOP = 3;
    private static final int PLAY_STAT_STARTED = 1;
    private static final int PLAY_STAT_PLAYING2 = 2;




    /**
     * Filled in initViews in the order big view, first small view, second small view, skipping any
     * the layout lacks, and handed to liveController.updateVideoViews.
     */
    private LinkedList<ViewLive> videoViews = new LinkedList<ViewLive>();


    /**
     * Created in initViews on the voice-call stream and released in onDestroy.
     */
    MediaPlayer ringtoneMediaPlayer;

    /**
     * Errors from opening the asset or starting playback are logged and swallowed, so a missing
     * file leaves the screen silent instead of crashing it.
     */
    private void playAudioAsset(String assetPath) {
        try {
            Logger.error(webSocketTag, "RescueLiveActivity setPlaySrc");
            audioPlayer.play(getAssets().openFd(assetPath));
        } catch (Exception e) {
            Logger.error(webSocketTag, "RescueLiveActivity setPlaySrc error" + e.toString());
            e.printStackTrace();
        }
    }

    private boolean readIntentExtras() {
        
        // A null intent is the only case that makes this return false; missing extras just yield
        // null strings, false, or a sosType of 0.
        Intent launchIntent = getIntent();
        if (launchIntent == null) {
            EcarRescueUtils.ttsAndToast(this, "未指定服务类型", true);
            return false;
        }
        
        
        formType = launchIntent.getStringExtra("ECARCALL_FORM");
        sosType = launchIntent.getIntExtra("ECARCALL_SOS_TYPE", 0);
        sosReqType = launchIntent.getStringExtra("ECARCALL_SOS_REQTYPE");
        sosDirect = launchIntent.getBooleanExtra("ECARCALL_SOS_DIRECT", false);
        
        return true;
    }

    private void startRescueFlow() {
        
        // Extras are read first because onConfigReady, which may run synchronously below, reads
        // sosType, formType, sosReqType and sosDirect.
        if (!readIntentExtras()) {
            exitWithoutParams();
            return;
        }
        
        
        initAudioPlayer();

        // Computes the session id that uploadRegisterInfo later sends as callP2pSessionId.
        VideoSettingsManager.rescueSessionId = Constants.getCallNo(VideoSettingsManager.getNewRegisterInfoBean());
        
        // When isActive is false, onConfigReady runs right here, still inside onCreate and before
        // setContentView and initViews; otherwise requestConfig is called instead.
        if (isActive) {
            requestConfig();
        } else {

            onConfigReady();
        }
    }
    
    /**
     * Used when there are no launch parameters: releases the shared call handler and closes the
     * screen before any views are built.
     */
    private void exitWithoutParams() {
        Logger.info(webSocketTag, "--------------<uninitEcarCallParam");
        CallHandlerHolder.clearInstance();
        finish();
    }
    


    private void initAudioPlayer() {
        audioPlayer = new AudioPlayer(getApplicationContext(), true);
        audioPlayer.setCallback(new AudioPlayerCallback() {
            @Override
            public void onPlaybackError(MediaPlayer player, int what, int extra) {
                
            }

            @Override
            public void onPlaybackComplete(MediaPlayer player) {
                // Chains the two clips: when waitforservice.wav ends in phase STARTED, the phase
                // moves to PLAYING2 and queuenusic.mp3 starts; when that ends, resetPlayerState
                // returns the phase to STARTED without starting another clip.
                if (playState == PLAY_STAT_STARTED) {
                    playState = PLAY_STAT_PLAYING2;
                    playAudioAsset("queuenusic.mp3");

                } else if (playState == PLAY_STAT_PLAYING2) {
                    resetPlayerState();
                }
            }
        });
        Logger.error(webSocketTag, "播拨号音频");
        // On a new instance playState is still STARTED, so this guard only applies if stopRingtone
        // has already set STOP.
        if (PLAY_STAT_STOP == playState) {
            Logger.error(webSocketTag, "Don't playAudio because has stopped*******************!!!!");
            return;
        }
        // Playback begins with the waiting prompt, and the completion callback above continues the
        // sequence.
        playAudioAsset("waitforservice.wav");
    }


    private void initRescueService() {
        // messageHandler is passed to the call handler here; the call-type arguments come from the
        // intent, so this must run after readIntentExtras.
        liveController = CallHandlerHolder.getCallHandler(this, formType, sosType, sosReqType, messageHandler);
        liveController.setStatusListener(new StatusListener() {
            @Override
            public void onResult(String message) {
                switch (message) {
                    case "1000":
                        // Show the call controls and start the duration timer.
                        silentLayout.setVisibility(View.VISIBLE);
                        handsFreeLayout.setVisibility(View.VISIBLE);
                        titleText.setVisibility(View.INVISIBLE);
                        // Only for sosType 3 are the small and big views swapped on connect; a
                        // failed swap is logged and ignored so the timer still starts.
                        if (sosType == 13) {
                            handsFreeLayout.setVisibility(View.VISIBLE);
                        } else if (sosType == 3) {
                            silentLayout.setVisibility(View.VISIBLE);
                            handsFreeLayout.setVisibility(View.VISIBLE);
                            try {
                                if(smallViewOne !=null && bigView !=null && zegoAvKit !=null){
                                    smallViewOne.exchangeView(bigView, zegoAvKit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Logger.error("alex",e.toString());
                            }
                        }
                        // countdown serves as both the waiting counter and the duration counter,
                        // so it is reset to 0 before timerTick counts up from it, and the pending
                        // answerTimeoutTask is removed so it cannot decrement it further.
                        countdown = 0;
                        stopRingtone();
                        if (timeoutHandler != null) {
                            timeoutHandler.removeCallbacks(answerTimeoutTask);
                        }
                        timeHandler.postDelayed(timerTick, 1000);
                        break;
                    // Status "3006" closes the screen without further cleanup here.
                    case "3006":
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
        liveController.setHandsFree(true);
    }

    private void uploadRegisterInfo() {
        // The helper is created once and reused, so a retry registers a new callback on the same
        // instance.
        if (uploadHelper == null) {
            uploadHelper = new SosParams();
        }
        uploadHelper.setCallback(new UploadCallback() {
            @Override
            public void onFailer(String errorCode, String errorMessage) {
                Logger.error("RescueLiveActivity上传", "错误码：" + errorCode + ",错误信息：" + errorMessage);
                if (!uploadRetrying) {
                    uploadRetrying = true;
                    // The nested call rebuilds every parameter from the current preferences and
                    // location before uploading again.
                    uploadRegisterInfo();
                } else {
                    uploadRetrying = false;
                }
            }

            @Override
            public void onSuccess(Object content) {
                uploadRetrying = false;
                String resultStr = content.toString();
                Logger.error("RescueLiveActivity上传", "RescueLiveActivity--【上传当前的位置】服务器返回的结果：" + resultStr);
                if (!TextUtils.isEmpty(resultStr)) {
                    Logger.error("RescueLiveActivity上传", "一键通救援返回的结果：" + resultStr);
                    SocketEvent response = JsonParsingUtils.jsonToObjectForFastJson(resultStr, SocketEvent.class);

                }
            }
        }, null);
        String cid = "";
        String imei = "";
        String terminalId = "";
        String sosTerminalId = "";
        String mobile = "";
        // Terminal identity comes from a serialized bean stored in preferences; without the bean
        // or its terminal, the method returns before uploading.
        JiaDaMaUserBean registerBean = (JiaDaMaUserBean)
                PreferenceUtil.getInstance().getObjectFromString("com.synedex.rescue.register.jiadama.bean");

        // An exception while reading the terminal's fields is only printed; the upload then
        // proceeds with the fields filled before it, and the rest stay empty strings.
        try {
            if (registerBean != null && registerBean.getTerminal() != null) {
                cid = registerBean.getTerminal().getCid() + "";
                imei = registerBean.getTerminal().getImei();
                terminalId = registerBean.getTerminal().getTerminalid() + "";
                sosTerminalId = registerBean.getTerminal().getPlatformsTerminalId() + "";
                mobile = registerBean.getTerminal().getMobile();
            } else {
                Logger.error(webSocketTag, "NewRegisterInfoBean为空");
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        latitude = VideoSettingsManager.lat;
        longitude = VideoSettingsManager.lng;
        String.valueOf(sosReqType);
        String callP2pSessionId = VideoSettingsManager.rescueSessionId;
        // The upload reports the sosType read from the launching intent.
        Logger.error("RescueLiveActivity上传", "RescueLiveActivity--【上传当前的位置】：--lat == " + latitude + "--lng == " + longitude + "VideoSettingsManager.rescueSessionId=" + VideoSettingsManager.rescueSessionId);
        // Sends the current rescueType and the session id computed in startRescueFlow along with
        // the identity and location gathered above.
        uploadHelper.uploadSosInfo(mobile, "20ddd", cid, "",
                imei, terminalId, latitude, longitude, sosType,
                null, sosReqType, sosTerminalId, rescueType, callP2pSessionId, 3);
    }

    /**
     * Called after the second clip ends; with the phase back at STARTED, any later completion
     * would start queuenusic.mp3 again.
     */
    private void resetPlayerState() {
        Logger.error(webSocketTag, "resetPlayerState");
        playState = PLAY_STAT_STARTED;
    }

    private boolean hasPendingRetry = false;

    private int publishAttempt = 1;

    Handler toastHandler = new Handler() {


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast toast;
            switch (msg.what) {
                // Message 2 only cancels the answer timeout; it does not start the duration timer.
                case 2:

                    if (timeoutHandler != null) {
                        timeoutHandler.removeCallbacks(answerTimeoutTask);
                    }


                    break;
                // Message 5 cancels the wait and starts the duration timer like status "1000", but
                // it does not stop the ringtone, hide the title or swap views, and for sosType 13
                // it hides the silent controls.
                case 5:
                    countdown = 0;
                    if (timeoutHandler != null) {
                        timeoutHandler.removeCallbacks(answerTimeoutTask);
                    }
                    if (sosType == 13) {
                        silentLayout.setVisibility(View.GONE);
                        handsFreeLayout.setVisibility(View.VISIBLE);
                    } else if (sosType == 3) {
                        silentLayout.setVisibility(View.VISIBLE);
                        handsFreeLayout.setVisibility(View.VISIBLE);
                    }
                    timeHandler.postDelayed(timerTick, 1000);

                    break;
                case 2008:

                    Bundle data = msg.getData();
                    String typeText = data.getString("typeText");
                    String content = data.getString("content");
                    break;
                case 2005:
                    // Shows a short connecting notice using the VideoSettingsManager context.
                    toast = Toast.makeText(VideoSettingsManager.getInstance().getContext(), "手机在线，正在连接", Toast.LENGTH_SHORT);


                    toast.show();
                    break;

                // Network loss marks the call as both hung up and failed before finishing, so
                // onPause and onDestroy see both flags; the toast is built from the
                // VideoSettingsManager context after finish has been requested.
                case 2011:
                    String networkStr = "网络断开，退出视频";
                    Logger.info(webSocketTag, networkStr + "===========");
                    hungUp = true;
                    try {
                        errorOccurred = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();
                    toast = Toast.makeText(VideoSettingsManager.getInstance().getContext(), getString(R.string.network_disconnect), Toast.LENGTH_LONG);

                    toast.show();
                    break;

                default:
                    break;
            }

        }
    };
    Runnable networkRetryToast = new Runnable() {
        @Override
        public void run() {
            // Shows the current publishAttempt number in a short toast.
            Toast.makeText(VideoSettingsManager.getInstance().getContext(), "您的网络差，第" + publishAttempt + "次重新发布", Toast.LENGTH_SHORT).show();

        }
    };

    private boolean cameraOn = true;
    private boolean audioEnabled = true;

    /**
     * Shared counter: it starts at 90 and counts down once a second while waiting for an agent,
     * then is reset to 0 and counts up as the call duration in seconds.
     */
    private int countdown = 90;
    private int hours = 0;
    private int minutes = 0;
    private int seconds = 0;
    private String hoursText = "";
    private String minutesText = "";
    private String secondsText = "";



    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {



        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }

    };


    private Handler timeHandler;

    // Updates the call duration shown as hh:mm:ss once a second.
    Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            // Example: at countdown 3725, hours is 1, minutes is (3725 % 3600) / 60 = 2, and
            // seconds is 5, so the text reads 01:02:05. Hours have no cap, so past 99 the hour
            // field grows to three digits.
            countdown++;
            hours = countdown / 3600;
            minutes = (countdown % 3600) / 60;
            seconds = countdown % 60;

            if (hours < 10) {
                hoursText = "0" + hours;
            } else {
                hoursText = hours + "";
            }


            if (minutes < 10) {
                minutesText = "0" + minutes;
            } else {
                minutesText = minutes + "";
            }

            if (seconds < 10) {
                secondsText = "0" + seconds;
            } else {
                secondsText = seconds + "";
            }
            timeText.setText(hoursText + ":" + minutesText + ":" + secondsText);
            // Reposts itself, so the tick keeps running until onDestroy removes all callbacks on
            // timeHandler.
            timeHandler.postDelayed(timerTick, 1000);
        }
    };

    Runnable loginRunnable = new Runnable() {
        @Override
        public void run() {
            loginAndPlay();
        }
    };

    private Handler wsHandler;

    private int idleCounter = 0;

    private VideoSocketClient sessionSocket;

    /**
     * Maps each of the three remote view slots to a stream id; initVariables fills every slot with
     * the placeholder EMPTY_STREAM_ID, and LinkedHashMap keeps them in First, Second, Third order.
     */
    private LinkedHashMap<ZegoAVKitCommon.ZegoRemoteViewIndex, String> remoteStreamIds;
    private List<String> playStreamIds = new ArrayList<>();
    private List<String> publishStreamIds = new ArrayList<>();
    private boolean closedByUser = false;

    private boolean pausedOnce = false;




    private Handler retryHandler;

    private ImageButton ibWaitClose;


    private Handler timeoutHandler;

    private ZegoAVKitCommon.ZegoCameraCaptureRotation cameraRotation = ZegoAVKitCommon.ZegoCameraCaptureRotation.Rotate_0;

    private Handler cleanupHandler;

    public void stopRingtone() {
        Logger.error(webSocketTag, "停止播放拨号音");
        // STOP is set before the guard, so initAudioPlayer refuses to start playback later even
        // when the player was already released; the release itself runs once until loginAndPlay
        // clears ringbackStopped.
        playState = PLAY_STAT_STOP;
        if (ringbackStopped) {
            return;
        }
        if (audioPlayer != null) {
            Logger.error(webSocketTag, "RescueLie执行关闭音频");
            audioPlayer.release();
            ringbackStopped = true;
        }
    }

    public void loginAndPlay() {
        Logger.error(webSocketTag, "loginAndPlay");

        // Clearing the flag lets the next stopRingtone release audioPlayer again.
        ringbackStopped = false;

        // loginPending is set and then tested at once, so reinitVariables always runs and the flag
        // ends up false.
        loginPending = true;
        if (loginPending) {
            loginPending = false;
            reinitVariables();
        }
    }

    protected void initVariables() {
        Logger.error(webSocketTag, "/r/n");
        Logger.error(webSocketTag, "救援initVariables=========================================");
        remoteStreamIds = new LinkedHashMap<>();
        remoteStreamIds.put(ZegoAVKitCommon.ZegoRemoteViewIndex.First, "EMPTY_STREAM_ID");
        remoteStreamIds.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Second, "EMPTY_STREAM_ID");
        remoteStreamIds.put(ZegoAVKitCommon.ZegoRemoteViewIndex.Third, "EMPTY_STREAM_ID");
    }

    public void reinitVariables() {
        initVariables();
    }

    public void requestRescue() {
        Logger.info(webSocketTag, "requestRescue==========");
        // With a network, this uploads the position and identity and resets the stream map;
        // without one it shows a toast and closes the screen.
        if (SystemTools.isNetworkAvailable(VideoSettingsManager.getInstance().getContext())) {
            uploadRegisterInfo();
            loginAndPlay();
        } else {
            Toast.makeText(VideoSettingsManager.getInstance().getContext(), getString(R.string.network_unuseable), Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onConfigReady() {
        // Opens the shared web socket only for direct SOS launches; onDestroy closes it under the
        // same condition.
        if (sosDirect) {
            VideoSettingsManager.getInstance().openWebSocket();
        }
        initRescueService();
        Logger.error(webSocketTag, "RescueLiveActivity  init");
        hostActivity = this;
        // A call already dropped by a network loss skips the rescue request.
        if (hungUp) {
            Logger.error(webSocketTag, "RescueLiveActivity  hasHangon");
            return;
        }

        if (SystemTools.isNetworkAvailable(VideoSettingsManager.getInstance().getContext())) {

            // For type 11 or any other value, the call handler is set up, but no rescue request is
            // sent and no video views are passed.
            if (sosType == 3 ||sosType == 2 || sosType == 13) {

                requestRescue();
                liveController.updateVideoViews(videoViews);
            }
        } else {
            Logger.error(webSocketTag, "网络不可用");
            Toast.makeText(VideoSettingsManager.getInstance().getContext(), getString(R.string.network_unuseable), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.error(webSocketTag, "进入生命救援");
        // Marks a dial in progress and clears the previous error; onDestroy resets isDial and may
        // set isError again.
        VideoSettingsManager.isDial = true;
        VideoSettingsManager.isError = false;
        // A recreated instance, such as after a configuration change, is closed at once instead of
        // starting a second rescue flow.
        if (savedInstanceState != null) {


            finish();
            return;
        } else {
            new Random();
            startRescueFlow();

        }
        setContentView(R.layout.frament_rescue_live_new);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The socket and the media engine come from the shared VideoSettingsManager instance
        // rather than being created here.
        sessionSocket = VideoSettingsManager.getInstance().sessionWebSocket;
        zegoAvKit = VideoSettingsManager.getInstance().getZegoAVKit();
        Intent intent = getIntent();

        Logger.error(webSocketTag, "救援  form=" + formType + " requestType= " + sosType + " sosReqType= " + sosReqType);
        initViews(savedInstanceState);
        // The timeout task is posted only after initViews because timeoutHandler is created there;
        // its first run, one second later, decrements countdown from 90 to 89.
        timeoutHandler.postDelayed(answerTimeoutTask, 1000);
        requestPermissions();

    }

    protected void initViews(Bundle savedInstanceState) {
        coordinatorLayout = findViewById(R.id.fragment_live);
        // Touches that reach the root layout itself are consumed here, so they go no further.
        coordinatorLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                
                return true;
            }
        });
        videoBackgroundLayout = findViewById(R.id.video_background_rl);
        waitCloseButton = findViewById(R.id.ib_wait_close);
        waitCloseText = findViewById(R.id.ib_wait_close_tv);
        mengMeiZiLayout = findViewById(R.id.rl_meng_mei_zi);
        timeText = findViewById(R.id.tv_time);
        titleText = findViewById(R.id.tv_title);
        silentLayout = findViewById(R.id.silent_layout);
        silentButton = findViewById(R.id.ib_silent);
        silentText = findViewById(R.id.ib_silent_tv);
        toggleCameraButton = findViewById(R.id.toggle_camera);
        handsFreeLayout = findViewById(R.id.hands_free_layout);
        handsFreeText = findViewById(R.id.hands_free_tv);
        audioPhotoImage = (ImageView) findViewById(R.id.audio_photo_iv);
        // All five handlers post to the thread running initViews, the main thread during onCreate,
        // so their tasks can touch views directly.
        timeHandler = new Handler(Looper.myLooper());
        retryHandler = new Handler(Looper.myLooper());
        wsHandler = new Handler(Looper.myLooper());
        timeoutHandler = new Handler(Looper.myLooper());
        cleanupHandler = new Handler(Looper.myLooper());
        audioPhotoPicture = findViewById(R.id.audio_photo_iv);
        handsFreeLabel = findViewById(R.id.hands_free_tv);
        // The call controls stay hidden until the call connects through status "1000" or message
        // 5.
        silentLayout.setVisibility(View.INVISIBLE);
        handsFreeLayout.setVisibility(View.INVISIBLE);
        // For life rescue, the silent button starts with the mute icon and label.
        if (sosType == 2) {
            silentButton.setBackgroundResource(R.drawable.silence);
            silentText.setText("静音");
        }
        bigView = findViewById(R.id.vl_big_view);
        if (bigView != null) {

            videoViews.add(bigView);
        }
        smallViewOne = findViewById(R.id.vl_small_view1);
        if (smallViewOne != null) {
            smallViewOne.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if(smallViewOne !=null && bigView !=null && zegoAvKit !=null){
                            smallViewOne.exchangeView(bigView, zegoAvKit);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.error("alex",e.toString());
                    }
                }
            });
            videoViews.add(smallViewOne);
        }

        final ViewLive smallViewTwo = findViewById(R.id.vl_small_view2);
        if (smallViewTwo != null) {
            smallViewTwo.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {


                    smallViewTwo.exchangeView(bigView, zegoAvKit);
                }
            });
            videoViews.add(smallViewTwo);
        }

        // Besides setting rescueType, the cases adapt the layout: road rescue hides one overlay
        // and clears the video background, and CarTrouble switches to an audio-call look with
        // speaker and mute buttons. Unlisted values keep the current rescueType.
        switch (sosType) {
            case 2:
                rescueType = "LifeRescue";
                break;
            case 3:
                rescueType = "RoadRescue";
                mengMeiZiLayout.setVisibility(View.INVISIBLE);
                videoBackgroundLayout.setBackgroundResource(0);
                break;
            case 11:
                rescueType = "FatigueAccompany";
                break;

            case 13:
                titleText.setVisibility(View.INVISIBLE);
                rescueType = "CarTrouble";
                toggleCameraButton.setBackgroundResource(R.drawable.live_loud);
                silentButton.setBackgroundResource(R.drawable.silence);
                silentText.setText("静音");
                handsFreeLabel.setText("免提");
                videoBackgroundLayout.setBackgroundResource(R.drawable.audio_bg);
                break;

        }
        VideoSettingsManager rumtime = VideoSettingsManager.getInstance();
        String supportedRequestType = VideoSettingsManager.getRequestType(rescueType);


        formType = supportedRequestType;
        if(sosType ==3){
            // For road rescue the toggle button switches the camera and the silent button (the
            // torch here) passes muteState straight to setTorchOn.
            toggleCameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cameraOn starts true; each tap flips it and passes the new value to
                    // setFrontCamera.
                    cameraOn = !cameraOn;
                    
                    liveController.setFrontCamera(cameraOn);
                }
            });
            silentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (muteState) {
                        silentButton.setBackgroundResource(R.drawable.flash);
                        muteState = false;
                    } else {
                        silentButton.setBackgroundResource(R.drawable.flash_pressed);
                        muteState = true;
                    }
                    
                    liveController.setTorchOn(muteState);
                }
            });
        }else {
            // For other types the toggle button passes loudspeakerOn to setHandsFree, and the
            // silent button passes the inverse of muteState to setSoundOn.
            toggleCameraButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loudspeakerOn) {
                        toggleCameraButton.setBackgroundResource(R.drawable.live_unloud);

                        loudspeakerOn = false;
                    } else {
                        loudspeakerOn = true;
                        toggleCameraButton.setBackgroundResource(R.drawable.live_loud);
                    }
                    
                    liveController.setHandsFree(loudspeakerOn);
                }
            });
            silentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (muteState) {
                        silentButton.setBackgroundResource(R.drawable.silence);
                        muteState = false;
                    } else {
                        silentButton.setBackgroundResource(R.drawable.silence_pressed);
                        muteState = true;
                    }
                    
                    liveController.setSoundOn(!muteState);
                }
            });
        }

        waitCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.info(webSocketTag, "ibWaitClose========");
                // Marks a user-initiated close, then calls startCall on the handler before
                // finishing, the same call the answer timeout makes.
                closedByUser = true;
                if (liveController != null) {
                    liveController.startCall();
                }
                finish();
            }
        });
        ringtoneMediaPlayer = new MediaPlayer();
        ringtoneMediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
    }

    /**
     * All missing permissions are requested together under request code 1. No result handling is
     * defined in this class.
     */
    private void requestPermissions() {
        List<String> missingPermissions = new ArrayList<>();
        
        
        boolean hasCameraPermission = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        if (!hasCameraPermission) {
            missingPermissions.add(android.Manifest.permission.CAMERA);
        }
        
        
        boolean hasRecordAudioPermission = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        if (!hasRecordAudioPermission) {
            missingPermissions.add(android.Manifest.permission.RECORD_AUDIO);
        }
        
        
        boolean hasCallPhonePermission = (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED);
        if (!hasCallPhonePermission) {
            missingPermissions.add(android.Manifest.permission.CALL_PHONE);
        }
        // The request is made only when at least one of the three permissions is missing.
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this,
                    missingPermissions.toArray(new String[0]),
                    1);
        }
    }

    // Counts down while waiting for an agent and hangs up when it reaches zero.
    Runnable answerTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Example: countdown starts at 90, so the 90th run, about 90 seconds after onCreate
            // posts the task, brings it to 0 and hangs up.
            countdown--;
            if (countdown >= 30) {
                String temp = countdown - 30 + "";

            }

            if (countdown == 0) {
                Logger.error(webSocketTag, "90秒没有坐席应答，主动挂断电话");
                
                // errorOccurred marks the call as failed for onPause and onDestroy, and result
                // code 90 is returned to any caller that started this screen for a result.
                errorOccurred = true;
                
                Toast.makeText(VideoSettingsManager.getInstance().getContext(),getString(R.string.service_busy), Toast.LENGTH_LONG).show();
                timeoutHandler.removeCallbacks(answerTimeoutTask);
                setResult(90);
                liveController.startCall();
                finish();
            } else {
                int temp = countdown;

                // Reschedules itself every second until countdown reaches 0 or a connect event
                // removes it.
                timeoutHandler.postDelayed(answerTimeoutTask, 1000);
            }

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.error(webSocketTag, "RescueLiveActivity onDestroy()");
        // Undoes the dial flag set in onCreate and, for direct SOS, closes the socket opened in
        // onConfigReady; the current time in milliseconds is stored under "lastdial".
        VideoSettingsManager.isDial = false;
        if (sosDirect) {
                    VideoSettingsManager.getInstance().closeWebSocket();

        }
        PreferenceUtils.setPrefString(VideoSettingsManager.getInstance().getContext(),"lastdial",System.currentTimeMillis()+"");
        VideoSettingsManager.isPlaying = false;
        VideoSocketClient.ioSessionId = "";
        // removeCallbacksAndMessages(null) drops every pending task, which stops the
        // self-reposting timerTick and answerTimeoutTask once the screen is gone.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if (cleanupHandler != null) {
            cleanupHandler.removeCallbacksAndMessages(null);
        }
        
        // isError is only raised here, never lowered, so it stays set until onCreate of a later
        // launch clears it.
        if (errorOccurred) {
            VideoSettingsManager.isError = true;
        }
        if (ringtoneMediaPlayer != null) {
            ringtoneMediaPlayer.release();
        }
        // Releases the shared call handler held by CallHandlerHolder, as exitWithoutParams also
        // does.
        CallHandlerHolder.clearInstance();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only logs the unknown key code; every key event is still passed on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {

            Logger.info(webSocketTag, "按下home键");
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the foreground always stops the waiting audio, and the STOP phase keeps it from
        // restarting.
        stopRingtone();

        // A failed life-rescue call broadcasts CALL_BACK_REQUEST and marks the error as soon as
        // the screen pauses, ahead of onDestroy.
        if (errorOccurred && sosType == 2) {
            
            VideoSettingsManager.isError = true;
            Intent intent = new Intent();
            intent.setAction("CALL_BACK_REQUEST");
            sendBroadcast(intent);
        }
        // pausedOnce is cleared by the pause that finds it set; otherwise the method returns early
        // when the call was hung up.
        if (!pausedOnce) {
            Logger.error(webSocketTag, "onPause=======");
            if (hungUp) {
                return;
            }
        } else {
            pausedOnce = false;
            return;
        }
    }



}
