/*
 * Player abstraction whose implementation here passes calls to the system player. That player
 * needs setDataSource, then prepareAsync, and start only after onPrepared; the methods declared to
 * throw IllegalStateException are the ones that depend on this state. Each callback carries the
 * IMediaPlayer it comes from, so one listener object can serve several players.
 */
package com.wellatro.adsdk.video.mediaplayer;

import android.view.Surface;

import java.io.IOException;

/**
 * The video player that VideoManager drives; its callbacks name the player they come from.
 */
public interface IMediaPlayer {

    void setDataSource(String path) throws IOException;

    String getDataSource();

    void prepareAsync() throws IllegalStateException;

    void start() throws IllegalStateException;

    void pause() throws IllegalStateException;

    void seekTo(long msec) throws IllegalStateException;

    void reset();

    void release();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setSurface(Surface surface);

    void setAudioStreamType(int streamType);

    void setLooping(boolean looping);

    void setVolume(float leftVolume, float rightVolume);

    /**
     * In AndroidMediaPlayer this reflects the last setVolume call rather than a query of the
     * player.
     */
    boolean isMute();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnVideoSizeChangedListener {
        /**
         * sarNum over sarDen is the sample aspect ratio of the frame; AndroidMediaPlayer always
         * passes 1 and 1.
         */
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }
}
