package com.wellatro.adsdk.protocol.ydvd;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

/**
 * Player abstraction. Implementations wrap a concrete player and report its events through the
 * listener interfaces below.
 */
public abstract class YdMediaInterface {

    /**
     * Public and mutable, so any caller can replace the current source without going through this
     * class.
     */
    public Object currentDataSource;
    public Object[] dataSourceObjects;

    /**
     * Init the mediaPlayer
     */
    public abstract void prepare();

    /**
     * set surface
     *
     * @param surface the surface to render the video on
     */
    public abstract void setSurface(Surface surface);

    /**
     * Callers must handle an IOException when the source cannot be opened.
     */
    public abstract void setDataSource(Context context, Uri uri) throws IOException;

    /**
     * @param screenOn true if the MediaPlayer should hold a wake lock while it is playing.
     */
    public abstract void setScreenOnWhilePlaying(boolean screenOn);

    public abstract void setVolume(float leftVolume, float rightVolume);

    /**
     * Prepares the player for playback, asynchronously. After setting the source,
     * you must call prepare() or prepareAsync(). For streams, you should call
     * prepareAsync(), which returns immediately, rather than blocking until
     * enough data has been buffered.
     */
    public abstract void prepareAsync();

    /**
     * call start any prepare or pause state
     */
    public abstract void start();

    /**
     * stop when prepare or pause state, you will need prepare() again
     */
    public abstract void stop();

    /**
     * pause only playing can call
     */
    public abstract void pause();

    public abstract void setAudioStreamType(int streamtype);

    /**
     * Positions are long milliseconds, the same unit getCurrentPosition and getDuration return.
     */
    public abstract void seekTo(long msec);

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void release();

    /**
     * 重置之后如果想要再播放必须要再调用一遍Prepare
     */
    public abstract void reset();

    public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    /**
     * This hook is separate from release(), and implementations must provide both.
     */
    public abstract void onRelease();

    public abstract void setOnCompletionListener(OnCompletionListener listener);

    public abstract void setOnPreparedListener(OnPreparedListener listener);

    public abstract void setOnInfoListener(OnInfoListener listener);

    public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    public abstract void setOnErrorListener(OnErrorListener listener);

    /**
     * Listeners receive this abstraction rather than a platform player, so callers stay
     * independent of the implementation.
     */
    public interface OnBufferingUpdateListener {

        void onBufferingUpdate(YdMediaInterface mp, int percent);
    }

    public interface OnCompletionListener {

        void onCompletion(YdMediaInterface mp);
    }

    public interface OnPreparedListener {

        void onPrepared(YdMediaInterface mp);
    }

    public interface OnInfoListener {

        boolean onInfo(YdMediaInterface mp, int what, int extra);
    }

    public interface OnErrorListener {

        boolean onError(YdMediaInterface mp, int what, int extra);
    }

    public interface OnVideoSizeChangedListener {

        void onVideoSizeChanged(YdMediaInterface mp, int width, int height);
    }
}
