/*
 * Receives playback completion and error events from AudioPlayer's MediaPlayer listeners.
 */
package com.synedex.ecarvideocall.call.audio;

import android.media.MediaPlayer;

public interface AudioPlayerCallback {
    void onPlaybackComplete(MediaPlayer mp);
    void onPlaybackError(MediaPlayer mp, int what, int extra);
}
