/*
 * Plays audio from an asset file descriptor through one MediaPlayer and reports completion and
 * errors to an optional AudioPlayerCallback. The constructor wires three listeners; play resets,
 * loads and prepares the player, and the prepared listener starts playback. After release the
 * player is null, and play and release then do nothing.
 */
package com.synedex.ecarvideocall.call.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * 播放资源文件中的音频
 */

public class AudioPlayer {

    MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (callback != null) {
                callback.onPlaybackComplete(mp);
            }
        }
    };

    MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp != null) {
                try {
                    // Playback starts here, once preparation has finished, rather than in play.
                    mp.start();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (callback != null) {
                callback.onPlaybackError(mp, what, extra);
            }
            // Returning false makes MediaPlayer also call the completion listener, so a callback
            // receives onPlaybackError followed by onPlaybackComplete.
            return false;
        }
    };

    private MediaPlayer player = new MediaPlayer();
    private AudioPlayerCallback callback;

    public AudioPlayer(Context context, boolean isDecline) {
        if(player != null){
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(completionListener);
            player.setOnErrorListener(errorListener);
            player.setOnPreparedListener(preparedListener);
        }
    }

    public void release() {
        if(player != null) {
            try {
                // stop throws IllegalStateException in states where it is not allowed, such as
                // when the player was never prepared; it is caught so that reset and release still
                // run.
                player.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player.reset();
            player.release();
            player = null;
        }
    }

    public void play(AssetFileDescriptor afd) {
        try {
            if(player != null) {
                // Reset returns the player to the idle state, the only state where a new data
                // source may be set, so play can be called repeatedly; failures are only printed,
                // and the descriptor is not closed here.
                player.reset();
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                player.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(AudioPlayerCallback callback) {
        this.callback = callback;
    }


}
