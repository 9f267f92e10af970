package com.synedex.ecarvideocall.call.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.synedex.ecarvideocall.call.utils.ZegoAVKitUtil;
import com.zego.zegoavkit2.ZegoAVKit;

/**
 * One video tile of the call screen: a TextureView the SDK renders into, and the stream bound to
 * it. The stream ordinal is 100 for the local (published) stream, 0 to 2 for a remote view slot,
 * and FREE when no stream is bound.
 */
public class ViewLive extends FrameLayout {
    public static final int FREE = -1;
    public static final int LOCAL_ORDINAL = 100;

    private final TextureView textureView;
    private int streamOrdinal = FREE;
    private String streamID = "";
    private String liveTag = "";
    private int liveQuality;

    public ViewLive(Context context) {
        this(context, null);
    }

    public ViewLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public boolean isFree() {
        return streamOrdinal == FREE;
    }

    public void bindStream(int streamOrdinal, String streamID) {
        this.streamOrdinal = streamOrdinal;
        this.streamID = streamID == null ? "" : streamID;
    }

    public void clearStream() {
        streamOrdinal = FREE;
        streamID = "";
        liveTag = "";
        liveQuality = 0;
    }

    public int getStreamOrdinal() {
        return streamOrdinal;
    }

    public String getStreamID() {
        return streamID;
    }

    public String getLiveTag() {
        return liveTag;
    }

    public void setLiveTag(String liveTag) {
        this.liveTag = liveTag;
    }

    public int getLiveQuality() {
        return liveQuality;
    }

    public void setLiveQuality(int liveQuality) {
        this.liveQuality = liveQuality;
    }

    /**
     * Swaps the streams of this tile and the other one and points the SDK's local and remote
     * views at their new tiles.
     */
    public void exchangeView(ViewLive other, ZegoAVKit zegoAVKit) {
        int ordinal = streamOrdinal;
        String id = streamID;
        String tag = liveTag;
        int quality = liveQuality;
        streamOrdinal = other.streamOrdinal;
        streamID = other.streamID;
        liveTag = other.liveTag;
        liveQuality = other.liveQuality;
        other.streamOrdinal = ordinal;
        other.streamID = id;
        other.liveTag = tag;
        other.liveQuality = quality;
        attach(zegoAVKit);
        other.attach(zegoAVKit);
    }

    private void attach(ZegoAVKit zegoAVKit) {
        if (streamOrdinal == LOCAL_ORDINAL) {
            zegoAVKit.setLocalView(textureView);
        } else if (streamOrdinal != FREE && ZegoAVKitUtil.getZegoRemoteViewIndexByOrdinal(streamOrdinal) != null) {
            zegoAVKit.setRemoteView(ZegoAVKitUtil.getZegoRemoteViewIndexByOrdinal(streamOrdinal), textureView);
        }
    }
}
