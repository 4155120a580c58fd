/*
 * Drives playback of one url inside a TextureView and turns media events into six states reported
 * through the onState* hooks. The media interface and the current player are static, so starting
 * any view stops the view that played before and reuses one media interface, created as
 * YdMediaSystem if none was set. startVideo moves to PREPARING, onPrepared starts play, pause and
 * start toggle between PLAYING and PAUSE, and completion, error or reset end play. While PLAYING,
 * a main-thread task posts progress every 300 ms.
 */
package com.wellatro.adsdk.protocol.ydvd;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * A video view that plays one url through the shared YdMediaInterface (one play at a time in the
 * process). Subclasses show the states through the onState* hooks.
 */
public abstract class YdVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        YdMediaInterface.OnPreparedListener, YdMediaInterface.OnCompletionListener,
        YdMediaInterface.OnErrorListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 3;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 4;
    public static final int CURRENT_STATE_ERROR = 5;

    private static final long PROGRESS_INTERVAL = 300;

    /**
     * Shared by every view; set it before the first play to use another implementation.
     */
    private static YdMediaInterface sMediaInterface;
    /**
     * The view that last handed its source to the shared interface, cleared by its own reset().
     */
    private static YdVideoPlayer sCurrentPlayer;

    public int currentState = CURRENT_STATE_NORMAL;
    protected String url;
    protected FrameLayout textureViewContainer;
    private TextureView textureView;
    private Surface surface;
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself only while PLAYING, so leaving that state ends the chain. Example: position
     * 4500 and duration 30000 give 4500*100/30000 = 15 percent; a duration of 0 or less reports 0.
     * The product is taken in long so long videos do not overflow before the division.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                long position = getMediaPlayer().getCurrentPosition();
                long duration = getMediaPlayer().getDuration();
                onProgress(duration > 0 ? (int) (position * 100 / duration) : 0, position, duration);
                progressHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public static void setMediaInterface(YdMediaInterface mediaInterface) {
        sMediaInterface = mediaInterface;
    }

    public static YdMediaInterface getMediaInterface() {
        return sMediaInterface;
    }

    public YdVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public YdVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        textureViewContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    private YdMediaInterface getMediaPlayer() {
        if (sMediaInterface == null) {
            sMediaInterface = new YdMediaSystem();
        }
        return sMediaInterface;
    }

    /**
     * The screen and the objects (the first one a title) are for the subclass.
     */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        currentState = CURRENT_STATE_NORMAL;
        onStateNormal();
    }

    public void startVideo() {
        YdVideoPlayer previous = sCurrentPlayer;
        if (previous != null && previous != this) {
            // The previous view loses the shared player, so its progress ticks stop and it is
            // shown as NORMAL without waiting for an event.
            previous.progressHandler.removeCallbacks(previous.progressTask);
            previous.currentState = CURRENT_STATE_NORMAL;
            previous.onStateNormal();
        }
        sCurrentPlayer = this;
        YdMediaInterface player = getMediaPlayer();
        // Releasing first and setting listeners afterwards matters: for YdMediaSystem the release
        // drops the old MediaPlayer and the following calls build a new one that carries these
        // listeners.
        player.release();
        try {
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(getContext(), Uri.parse(url));
            // Without a surface yet, onSurfaceTextureAvailable attaches it later, since the state
            // is no longer NORMAL by then.
            if (surface != null) {
                player.setSurface(surface);
            }
            player.prepareAsync();
            currentState = CURRENT_STATE_PREPARING;
            onStatePreparing();
        } catch (Exception e) {
            e.printStackTrace();
            currentState = CURRENT_STATE_ERROR;
            onStateError();
        }
    }

    public void pause() {
        // Only PLAYING can pause and only PAUSE can resume; other states ignore these calls.
        if (currentState == CURRENT_STATE_PLAYING) {
            getMediaPlayer().pause();
            currentState = CURRENT_STATE_PAUSE;
            progressHandler.removeCallbacks(progressTask);
            onStatePause();
        }
    }

    public void start() {
        if (currentState == CURRENT_STATE_PAUSE) {
            getMediaPlayer().start();
            setPlaying();
        }
    }

    public void reset() {
        progressHandler.removeCallbacks(progressTask);
        // A view in NORMAL does not own the shared player (another view may be playing), so the
        // release is skipped.
        if (currentState != CURRENT_STATE_NORMAL) {
            getMediaPlayer().release();
            getMediaPlayer().onRelease();
        }
        // Clears the shared pointer only when it is this view, so resetting an idle view leaves
        // another view's play registered.
        if (sCurrentPlayer == this) {
            sCurrentPlayer = null;
        }
        currentState = CURRENT_STATE_NORMAL;
        onStateNormal();
    }

    protected void setVolume(float volume) {
        getMediaPlayer().setVolume(volume, volume);
    }

    private void setPlaying() {
        currentState = CURRENT_STATE_PLAYING;
        onStatePlaying();
        // Removing before posting keeps a single progress chain even when setPlaying runs twice.
        progressHandler.removeCallbacks(progressTask);
        progressHandler.post(progressTask);
    }

    @Override
    public void onPrepared(YdMediaInterface mp) {
        // A prepare that finishes after the view has left PREPARING, for example after reset(),
        // does not start play.
        if (currentState != CURRENT_STATE_PREPARING) {
            return;
        }
        mp.start();
        setPlaying();
    }

    @Override
    public void onCompletion(YdMediaInterface mp) {
        progressHandler.removeCallbacks(progressTask);
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        onStateAutoComplete();
    }

    @Override
    public boolean onError(YdMediaInterface mp, int what, int extra) {
        progressHandler.removeCallbacks(progressTask);
        currentState = CURRENT_STATE_ERROR;
        onStateError();
        // Returning true marks the error handled, so MediaPlayer does not also report completion.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        // In NORMAL nothing is loaded, so the surface is only kept for the next startVideo.
        if (currentState != CURRENT_STATE_NORMAL) {
            getMediaPlayer().setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    protected abstract void onStateNormal();

    protected abstract void onStatePreparing();

    protected abstract void onStatePlaying();

    protected abstract void onStatePause();

    protected abstract void onStateAutoComplete();

    protected abstract void onStateError();

    /**
     * Progress in percent, position and duration in ms, while playing.
     */
    protected abstract void onProgress(int progress, long position, long duration);
}
