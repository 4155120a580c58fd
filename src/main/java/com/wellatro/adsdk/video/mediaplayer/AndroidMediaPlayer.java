/*
 * Adapts the platform MediaPlayer to IMediaPlayer. Most calls pass straight through, while the
 * adapter itself keeps the data source path and a mute flag, which MediaPlayer does not report
 * back. Each listener setter wraps the given callback so that it receives this adapter instead of
 * the MediaPlayer, and a null listener clears the platform one. The instance owns one MediaPlayer
 * for its whole life; after release that player cannot be used again.
 */
package com.wellatro.adsdk.video.mediaplayer;

import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

/**
 * IMediaPlayer on the system MediaPlayer.
 */
public class AndroidMediaPlayer implements IMediaPlayer {
    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    /**
     * Kept so getDataSource can answer. It is null before the first setDataSource and after reset.
     */
    private String mDataSource;
    /**
     * True only when the last setVolume set both channels to 0; false before any setVolume call.
     */
    private boolean mMute;

    @Override
    public void setDataSource(String path) throws IOException {
        // The path is stored before the platform call, so a setDataSource that throws still leaves
        // getDataSource returning this path.
        mDataSource = path;
        mMediaPlayer.setDataSource(path);
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        mMediaPlayer.prepareAsync();
    }

    @Override
    public void start() throws IllegalStateException {
        mMediaPlayer.start();
    }

    @Override
    public void pause() throws IllegalStateException {
        mMediaPlayer.pause();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        // The long position is narrowed to the int milliseconds that MediaPlayer takes.
        mMediaPlayer.seekTo((int) msec);
    }

    @Override
    public void reset() {
        // Clears the stored path to match the player going back to its idle state, where a new
        // setDataSource is needed before prepareAsync.
        mDataSource = null;
        mMediaPlayer.reset();
    }

    @Override
    public void release() {
        mMediaPlayer.release();
    }

    @Override
    public long getCurrentPosition() {
        // Widened from MediaPlayer's int milliseconds.
        return mMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return mMediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mMediaPlayer.getVideoHeight();
    }

    @Override
    public void setSurface(Surface surface) {
        mMediaPlayer.setSurface(surface);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamType) {
        mMediaPlayer.setAudioStreamType(streamType);
    }

    @Override
    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Example: setVolume(0, 0.5f) leaves mute false; only (0, 0) counts as muted.
        mMute = leftVolume == 0 && rightVolume == 0;
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public boolean isMute() {
        return mMute;
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        // The wrapper captures the listener, so the adapter's callback stays reachable for as long
        // as the MediaPlayer holds the wrapper.
        mMediaPlayer.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        mMediaPlayer.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        mMediaPlayer.setOnBufferingUpdateListener(listener == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                listener.onBufferingUpdate(AndroidMediaPlayer.this, percent);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        mMediaPlayer.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The result goes back to MediaPlayer unchanged. Under the platform contract,
                // returning false lets it also call the completion listener.
                return listener.onError(AndroidMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        mMediaPlayer.setOnInfoListener(listener == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return listener.onInfo(AndroidMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        mMediaPlayer.setOnVideoSizeChangedListener(listener == null ? null : new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // The platform callback gives no sample aspect ratio, so 1/1, meaning square
                // pixels, is passed.
                listener.onVideoSizeChanged(AndroidMediaPlayer.this, width, height, 1, 1);
            }
        });
    }
}
