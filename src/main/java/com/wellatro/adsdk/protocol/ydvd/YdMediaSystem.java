/*
 * Adapts the platform MediaPlayer to YdMediaInterface and holds at most one MediaPlayer, created
 * lazily on first use and dropped by release(). Setters, playback calls and reset() go through
 * getPlayer(), so after a release they make a fresh player, while the status queries return false
 * or 0 without creating one. Listener setters wrap the caller's listener so it receives this
 * object rather than the MediaPlayer, and null clears the listener. currentDataSource is set by
 * setDataSource, read by prepare and cleared by onRelease.
 */
package com.wellatro.adsdk.protocol.ydvd;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

/**
 * The default player: the system MediaPlayer. A released player is replaced by a new one on the
 * next use, so one instance serves several plays.
 */
public class YdMediaSystem extends YdMediaInterface {
    private MediaPlayer mediaPlayer;

    private MediaPlayer getPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return mediaPlayer;
    }

    /**
     * Starts preparing currentDataSource (a url string) on a new player.
     */
    @Override
    public void prepare() {
        // prepare() always starts from a new MediaPlayer, so listeners, surface and volume set
        // before this call are gone and must be set again afterwards.
        release();
        try {
            // currentDataSource holds the uri string stored by setDataSource; String.valueOf turns
            // a null source into the text "null" rather than throwing here.
            getPlayer().setDataSource(String.valueOf(currentDataSource));
            getPlayer().prepareAsync();
        } catch (IOException e) {
            // The IOException is only printed; no error listener fires and the player stays
            // unprepared.
            e.printStackTrace();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        getPlayer().setSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        currentDataSource = uri.toString();
        getPlayer().setDataSource(context, uri);
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        getPlayer().setScreenOnWhilePlaying(screenOn);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        getPlayer().setVolume(leftVolume, rightVolume);
    }

    @Override
    public void prepareAsync() {
        getPlayer().prepareAsync();
    }

    @Override
    public void start() {
        getPlayer().start();
    }

    @Override
    public void stop() {
        getPlayer().stop();
    }

    @Override
    public void pause() {
        getPlayer().pause();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setAudioStreamType(int streamtype) {
        getPlayer().setAudioStreamType(streamtype);
    }

    @Override
    public void seekTo(long msec) {
        // MediaPlayer takes an int of milliseconds, so the long is narrowed.
        getPlayer().seekTo((int) msec);
    }

    @Override
    public boolean isPlaying() {
        // Checks the field directly so that asking about a released player does not create a new
        // one; it answers false.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            // Nulling the field after release marks the player as gone, so the next getPlayer()
            // call builds a new one instead of using a released instance.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void reset() {
        getPlayer().reset();
    }

    /**
     * Forgets the source of the finished play.
     */
    @Override
    public void onRelease() {
        // Only the source is cleared here; the MediaPlayer itself is freed by release().
        currentDataSource = null;
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        // Each set call replaces the previous listener on the current player; a null listener
        // removes it instead of wrapping null.
        getPlayer().setOnBufferingUpdateListener(listener == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                listener.onBufferingUpdate(YdMediaSystem.this, percent);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        getPlayer().setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(YdMediaSystem.this);
            }
        });
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        getPlayer().setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(YdMediaSystem.this);
            }
        });
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        getPlayer().setOnInfoListener(listener == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                return listener.onInfo(YdMediaSystem.this, what, extra);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        getPlayer().setOnVideoSizeChangedListener(listener == null ? null : new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                listener.onVideoSizeChanged(YdMediaSystem.this, width, height);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        getPlayer().setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // The listener's return value goes back to MediaPlayer, where false lets it also
                // call the completion listener after the error.
                return listener.onError(YdMediaSystem.this, what, extra);
            }
        });
    }
}
