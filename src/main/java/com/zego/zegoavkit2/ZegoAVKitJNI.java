/*
 * Binds the Java side to the zegoavkit native audio/video engine. Static and instance native
 * methods pass commands and settings into the library, while the on… methods, marked as the Java
 * functions the engine calls back into, and the input-buffer methods reshape their arguments and
 * forward them to one ZegoLiveCallback_jni registered through setZegoLiveCallback_jni. The library
 * is loaded in the static initializer, and ensureSoLoaded can retry from a given path or a bundled
 * libzegoavkit.so, recording success in the shared hasInitSuccess flag. Instance methods are
 * reached through the lazily created singleton from getInstance.
 */
package com.zego.zegoavkit2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zego.zegoavkit2.callback.ZegoLiveCallback_jni;
import com.zego.zegoavkit2.entity.MixStreamInfo;
import com.zego.zegoavkit2.entity.ZegoAudioFrame;
import com.zego.zegoavkit2.entity.ZegoExtPrepSet;
import com.zego.zegoavkit2.utils.SoLoadUtil;

import java.nio.ByteBuffer;
import java.util.HashMap;

class ZegoAVKitJNI {//ZEGO 音视频的JNI 接口类


    /**
     * Starts from the static initializer's result and is updated by ensureSoLoaded; being
     * volatile, a successful load recorded on one thread is visible to other threads checking it.
     */
    private static volatile boolean hasInitSuccess;// 本地库是否已加载
    private static ZegoAVKitJNI sInstance = null;
    private ZegoLiveCallback_jni mZegoLiveCallback_jni;

    // Initialize Instance
    public static ZegoAVKitJNI getInstance() {
        // Double-checked creation: the unlocked test skips the lock once an instance exists, and
        // the second test inside the lock keeps two racing first callers from each building one.
        if (null == sInstance) {
            synchronized (ZegoAVKitJNI.class) {
                if (null == sInstance) {
                    sInstance = new ZegoAVKitJNI();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces the single receiver for every forwarded event; passing null makes each forwarding
     * method drop the event or return its fallback value (null or -1).
     */
    public void setZegoLiveCallback_jni(ZegoLiveCallback_jni zegoLiveCallback_jni) {
        this.mZegoLiveCallback_jni = zegoLiveCallback_jni;
    }


    static {
        // A failed load is caught instead of propagating, so the class still initializes, and the
        // flag stays false for ensureSoLoaded to try again later.
        try {
            System.loadLibrary("zegoavkit");
            hasInitSuccess = true;
        } catch (UnsatisfiedLinkError e) {
            hasInitSuccess = false;
        }
    }


    /**
     * Bodies of these native methods come from the loaded library, and calling one before any load
     * has succeeded throws UnsatisfiedLinkError; static ones need no instance, the others are
     * called on getInstance().
     */
    public static native void enableDTX(boolean enable);

    /**
     * Function Name: enableAEC
     * Description: 启用回音消除
     *
     * @param enable true 打开  false 关闭回音消除
     */
    public static native void enableAEC(boolean enable);

    /**
     * 打开回环测试，本身采集的声音会通过扬声器播放出来
     *
     * @return 是否成功
     */
    public static native boolean enableLoopback(boolean enable);


    /**
     * 设置SDK是否处于测试环境
     *
     * @param isTestEvn 传true，表示处于测试环境
     */
    public native void setTestEnv(boolean isTestEvn);

    /**
     * 恢复模块
     */
    public static native void resumeModule(int module);

    /**
     * 暂停模块
     */
    public static native void pauseModule(int module);

    public static native void enableCheckPoc(boolean enable);


    /**
     * 设置音频设备模式
     *
     * @param mode
     */
    public static native void setAudioDeviceMode(int mode);

    /**
     * 设置音频码率
     *
     * @param num 欲设置的码率
     * @return 是否设置成功
     */
    public static native boolean setAudioBitrate(int num);
    /**
     * 设置音频声道数，1是单声道，2是双声道
     *
     * @param channels
     */
    public static native void setAudioChannelCount(int channels);

    public static native void setLatencyMode(int mode);



    /**
     * 启用流量控制
     *
     * @param control 限制类型
     * @param enable  开关
     */
    public static native void enableTrafficControl(int control, boolean enable);

    /**
     * Function Name: setPlayVolume
     * Description: 语音播放音量大小, 这里0 表示最小的音量声音
     *
     * @param volume
     */
    public static native void setPlayVolume(int volume);



    /**
     * Function Name: setMixStreamOutputAudioConfig
     * Description: 设置混流输出音频参数
     *
     * @param configIndex 配置序号
     */
    public static native void setMixStreamOutputAudioConfig(int configIndex);

    /**
     * Function Name: setPublishWaterMarkRect
     * Description: 设置直播观众端看到的水印区域
     */
    public static native void setPublishWaterMarkRect(int left, int top, int right, int bottom);

    /**
     * Function Name: setPreviewWaterMarkRect
     * Description: 设置直播端预览的水印区域
     */
    public static native void setPreviewWaterMarkRect(int left, int top, int right, int bottom);

    /**
     * 设置推流配置
     *
     * @param params 配置参数
     */
    public static native void setPublishConfig(String params);

    /**
     * Gives the caller the receiver's buffer for this index, or null when no receiver is
     * registered.
     */
    public ByteBuffer getInputBuffer(int index) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            return callback.getInputBuffer(index);
        } else
            return null;
    }

    /**
     * Returns whatever the receiver reports for this index, size and timeout, or -1 when no
     * receiver is registered.
     */
    public int dequeueInputBuffer(int index, int size, int timeoutUs) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            return callback.dequeueInputBuffer(index, size, timeoutUs);
        } else
            return -1;

    }

    /**
     * The queue request is dropped without any signal when no receiver is registered.
     */
    public void queueInputBuffer(int index, int dstOffset, int size, int flags, int pts) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.queueInputBuffer(index, dstOffset, size, flags, pts);
        }
    }

    /**
     * 确保本地库已加载
     *
     * @return 0 已加载过，1 通过指定路径加载成功，2 通过so文件加载成功，-2 加载失败
     */
    static int ensureSoLoaded(Context context, String url) {

        // Traced results: already loaded returns 0 without touching url; a successful load from
        // url returns 1; otherwise a successful load of the bundled libzegoavkit.so returns 2; if
        // that bundled load returns false or throws UnsatisfiedLinkError the method returns -2.
        // Exceptions other than UnsatisfiedLinkError from the bundled load propagate to the
        // caller.
        int loadResult = 0;
        // The url attempt runs only when nothing is loaded yet and url is non-empty; anything it
        // throws is printed, the flag stays false, and the bundled-file attempt follows.
        if (!hasInitSuccess && !TextUtils.isEmpty(url)) {
            try {
                hasInitSuccess = SoLoadUtil.loadSpecialLibrary(url, context);
                if (hasInitSuccess)
                    return 1;
                else
                    loadResult = -1;
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Reached while still unloaded, whether url was empty, its load returned false, or it
        // threw.
        if (!hasInitSuccess) {

            try {
                hasInitSuccess = SoLoadUtil.loadSoFile("libzegoavkit.so", context);
                if (hasInitSuccess)
                    return 2;
                else
                    loadResult = -1;
            } catch (UnsatisfiedLinkError e) {
            }

            // Reached only after the bundled load returned false or threw UnsatisfiedLinkError;
            // the flag is still false, so a later call tries both paths again.
            loadResult = -2;
        }
        return loadResult;
    }


    public static native void setCapturePipelineScaleMode(int mode);

    public static native void sendMediaSideInfo(ByteBuffer buffer, int length, boolean repeatSend);

    public static native void setMediaSideCallback(boolean enable);

    public static native void setMediaSideFlags(boolean sendEnable, boolean recvEnable);

    public static native void setPlayVolume2(int sIndex, int volume);

    public static native void setAuxVolume(int volume);

    /**
     * /// @brief 设置混音相关的：伴奏、本地音乐文件
     *
     * @param enable 是否启用混音
     * @return bool 是否成功
     */
    public native boolean enableAux(boolean enable);

    public static native boolean enableSelectedAudioRecord(int channCount, int sampleRate, int bytesPerSample);

    public native boolean startPreview();

    public native boolean stopPreview();

    /**
     * Package-private, unlike the public natives around it, so only classes in this package can
     * switch a play stream's audio or video.
     */
    native int activateAudioPlayStream(int streamIndex, boolean enable);

    native int activateVideoPlayStream(int streamIndex, boolean enable);

    public native boolean takeLocalViewSnapshot();

    public native boolean takeRemoteViewSnapshot(int streamIndex);



    /**
     * Function Name: requireHardwareDecoder
     * Description: 控制解码数据源
     *
     * @param require true 走硬件解码  false 走软件解码
     */
    public static native boolean requireHardwareDecoder(boolean require);

    /**
     * Function Name: requireHardwareEncoder
     * Description: 控制编码数据输出
     *
     * @param require true 走硬件编码  false 走软件编码
     */
    public static native boolean requireHardwareEncoder(boolean require);

    /**
     * /// @brief 设置水印图片路径
     *
     * @param url 水印图片路径
     */
    public static native void setWaterMarkImagePath(String url);

    /**
     * /// @brief 设置播放质量回调周期
     *
     * @param millisecond 周期，毫秒
     */
    public static native boolean setPlayQualityMonitorCycle(int millisecond);


    public static native int getMaxPlayChannelCount();

    /**
     * Function Name: enableAGC
     * Description: 启用增益自动控制
     *
     * @param enable true 打开  false 关闭增益自动控制
     */
    public static native boolean enableAGC(boolean enable);

    /**
     * 该接口可以把要写的log写到即构的本地文件中
     *
     * @param msg 准备写入的log信息
     */
    public static native void logVNotice(String msg);

    /**
     * Function Name: enableAudioPrep2
     * Description: 启用音频前处理
     *
     * @param enable  true 打开  false 关闭
     * @param prepSet 前处理配置
     */
    public static native void enableAudioPrep2(boolean enable, ZegoExtPrepSet prepSet);



    public native boolean setLogLevel(int logLevel, String path, Context context);//ZEGOKIT init API
    public native void setBusinessType(int type);//ZEGOKIT init API
    public native boolean initAVKit(int appID, byte[] uuid, Context context);  //初始化音频引擎//ZEGOKIT init API
    public native boolean unInitAVKit();// 反初始化引擎

    public native boolean setVideoEncodeResolution(int w, int h);
    public native boolean startPublishMixStream(String mixStreamID, String outputUrl, String inputInfo, int frameRate, int width, int heigth); //ZEGO混流接口
    public native boolean updateMixStreamConfig(MixStreamInfo[] infos); //ZEGO混流接口



    public native boolean stopPublish(int error, String none);    // 结束推流
    public native boolean stopPlayStream(String streamId); // 结束拉流


    /***
     * 设置采集图像的分辨率
     *
     * @param width
     * @param height
     * @return
     */
    public native boolean setVideoCaptureResolution(int width, int height);




    public native boolean setLocalView(Object view);

    public native boolean setLocalViewMode(int mode);

    public native boolean setLocalViewRotation(int rotate);



    public native void setExternalRender(boolean extended);


    public native boolean setCaptureRotation(int rotate);


    public native boolean setDisplayRotation(int rotate);

    public native boolean setVideoBitrate(int bitrate);


    public native boolean setVideoFPS(int fps);

    public native boolean setVideoResolution(int width, int height);

    public native boolean enableBeautifying(int BeautifyingMask);

    public native boolean setPolishStep(float step);

    public native boolean setPolishFactor(float factor);

    public native boolean setSharpenFactor(float factor);

    public native boolean setWhitenFactor(float factor);

    public native boolean setAppOrientation(int orientation);



    public native boolean startPublishWithTitle(String title, String streamID);

    public native boolean startPlayStream(String streamID, int streamIndex);


    public native boolean loginChannel(String url, String taken, String appid, int flags);

    public native boolean setRemoteViewMode(int streamIndex, int viewMode);

    public native boolean setRemoteViewRotation(int streamIndex, int rotate);

    public native boolean setRemoteView(int streamIndex, Object view);

    public native boolean enableCamera(boolean enable);

    public native boolean enableMic(boolean enable);

    public native boolean enableRateControl(boolean enable);

    public native boolean enableAudioRecord(boolean enable);

    public native boolean enableCaptureMirror(boolean enable);

    public native boolean enablePreviewMirror(boolean enable);

    public native boolean setFilter(int filterIdx);
    public native boolean enableNoiseSuppress(boolean enable);

    public native boolean enableTorch(boolean enable);
    public native boolean logoutChannel();

    public native boolean setFrontCam(boolean isFront);


    public native boolean enableSpeaker(boolean enable); //扬声器开关
    public native boolean setBluetoothOn(boolean enable);
    public native boolean setBuiltInSpeakerOn(boolean enable);







    public native float getRemoteSoundLevel(int streamIndex);
    public native float getCaptureSoundLevel();


    public native void setVerbose(boolean verbose);
    public native void uploadLog();
    public native void setNetworConnected(boolean yes);
    public static native void setNetType(int type);
    public native String version();// 获取版本号



    // 即构回调java层调用函数
    public void onVideoSizeChanged(String streamID, int Videowidth, int Videoheight) {

        // The field is read once into a local, so a concurrent setZegoLiveCallback_jni(null)
        // between the null check and the call cannot cause a NullPointerException; every
        // forwarding method below uses the same pattern.
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onVideoSizeChanged(streamID, Videowidth, Videoheight);
        }
    }

    public void onCaptureVideoSize(int Videowidth, int Videoheight) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onCaptureVideoSize(Videowidth, Videoheight);
        }
    }

    public void onLiveEvent(int eventType, String[] keys, String[] values) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            HashMap<String, String> params = new HashMap<>();

            // Pairs keys and values by position up to the shorter array: with 3 keys and 2 values
            // only the first two pairs are kept, and a repeated key keeps its later value.
            int index = keys.length <= values.length ? keys.length : values.length;
            for (int i = 0; i < index; i++)
                params.put(keys[i], values[i]);
            // The event type is passed unchanged; only the two parallel arrays are folded into one
            // map.
            callback.onLiveEvent(eventType, params);
        }
    }

    public void onLoginChannel(String channelID, int result) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onLoginChannel(channelID, result);
        }
    }


    public void onPublishStateUpdate(int stateCode, String camera, String log, String mixStreamID,
                                     String[] rtmpList, String[] flvList, String[] hlsList) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            // State code 0 means publishing succeeded and yields a map with streamID and the rtmp,
            // flv and hls URL arrays, plus mixStreamID only when it is non-empty; any other code
            // goes to onPublishStop with the raw code, the stream name and the log.
            if (stateCode == 0) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("streamID", camera);
                if (!TextUtils.isEmpty(mixStreamID)) {
                    params.put("mixStreamID", mixStreamID);
                }
                params.put("rtmpList", rtmpList);
                params.put("flvList", flvList);
                params.put("hlsList", hlsList);
                // The stream name arrives here both as its own argument and under the streamID key
                // of the map.
                callback.onPublishSucc(camera, log, params);
            } else {
                callback.onPublishStop(stateCode, camera, log);
            }
        }
    }


    public void onPublishQulityUpdate(String streamID, int quality, double videoFPS,
                                      double videoBitrate, double audioBitrate, int rtt, int pktLostRate) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            // The separate quality figures are copied into one new StreamQuality per update, so
            // the receiver gets a single object instead of six values.
            ZegoAVKitCommon.StreamQuality streamQuality = new ZegoAVKitCommon.StreamQuality();
            streamQuality.quality = quality;
            streamQuality.videoFPS = videoFPS;
            streamQuality.videoBitrate = videoBitrate;
            streamQuality.audioBitrate = audioBitrate;
            streamQuality.rtt = rtt;
            streamQuality.pktLostRate = pktLostRate;
            callback.onPublishQulityUpdate(streamID, streamQuality);
        }
    }

    // 状态码为0时表示播放成功，否则表示播放停止
    public void onPlayStateUpdate(int stateCode, String streamID, String msg) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            if (stateCode == 0) {
                callback.onPlaySucc(streamID, msg);
            } else {
                callback.onPlayStop(stateCode, streamID, msg);
            }
        }
    }

    public void onPlayQualityUpdate(String streamId, int quality, double videoFPS,
                                    double videoBitrate, double audioBitrate, int rtt, int pktLostRate) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            // Same field-by-field copy as the publish quality path, here keyed by the pulled
            // stream's id.
            ZegoAVKitCommon.StreamQuality streamQuality = new ZegoAVKitCommon.StreamQuality();
            streamQuality.quality = quality;
            streamQuality.videoFPS = videoFPS;
            streamQuality.videoBitrate = videoBitrate;
            streamQuality.audioBitrate = audioBitrate;
            streamQuality.rtt = rtt;
            streamQuality.pktLostRate = pktLostRate;
            callback.onPlayQualityUpdate(streamId, streamQuality);
        }
    }

    /**
     * Forwarded with no arguments; the receiver alone decides how to react to the engine stopping.
     */
    public void onAVEngineStop() {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onAVEngineStop();
        }
    }

    /**
     * The local preview snapshot is handed on as is; only remote snapshots need an index
     * conversion.
     */
    public void onPreviewSnapshot(final Bitmap bm) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onTakeLocalViewSnapshot(bm);
        }
    }

    public void onRenderSnapshot(final Bitmap bm, final int sIndex) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex = null;
            // Only indices 0 and 1 map to First and Second; any other index, for example 2,
            // reaches the receiver with a null view index.
            if (sIndex == 0) {
                zegoRemoteViewIndex = ZegoAVKitCommon.ZegoRemoteViewIndex.First;
            } else if (sIndex == 1) {
                zegoRemoteViewIndex = ZegoAVKitCommon.ZegoRemoteViewIndex.Second;
            }
            callback.onTakeRemoteViewSnapshot(bm, zegoRemoteViewIndex);
        }
    }

    /**
     * The error text and device type are passed through without interpretation.
     */
    public void onDeviceError(String errorInfo, int deviceType) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onDeviceError(errorInfo, deviceType);
        }
    }

    public void onMixStreamConfigUpdate(final int stateCode, String mixStreamID, String[] rtmpList,
                                        String[] flvList, String[] hlsList) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            // Unlike the publish-success map, mixStreamID is stored even when empty or null, and
            // this map is built for every state code, not only for success.
            HashMap<String, Object> params = new HashMap<>();
            params.put("mixStreamID", mixStreamID);
            params.put("rtmpList", rtmpList);
            params.put("flvList", flvList);
            params.put("hlsList", hlsList);

            callback.onMixStreamConfigUpdate(stateCode, mixStreamID, params);

        }
    }

    /**
     * The side-info buffer and its length are passed on together, so the receiver should read only
     * dataLength bytes from it.
     */
    public void onMediaSideCallback(ByteBuffer data, int dataLength) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onRecvMediaSideInfo(data, dataLength);
        }
    }

    /**
     * Raw recorded audio and its format (sample rate, channel count, bits per sample) are
     * forwarded unchanged.
     */
    public void onAudioRecordCallback(byte[] buff, int dataLenth, int sampleRate, int channelCnt, int bitPerSample) {

        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            callback.onAudioRecordCallback(buff, dataLenth, sampleRate, channelCnt, bitPerSample);
        }
    }

    /**
     * Returns the receiver's aux data for the requested length, or null when no receiver is
     * registered.
     */
    public AuxData onAuxCallback(int auxDataLen) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            return callback.onAuxCallback(auxDataLen);
        } else
            return null;
    }

    /**
     * Returns the frame the receiver produces from the given one, or null when no receiver is
     * registered.
     */
    public ZegoAudioFrame onAudioPrep2(ZegoAudioFrame frame) {
        ZegoLiveCallback_jni callback = mZegoLiveCallback_jni;
        if (callback != null) {
            return callback.onAudioPrep2(frame);
        } else
            return null;
    }
}
