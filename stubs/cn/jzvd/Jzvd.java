// Stand-in for the app's fork of the JiaoZi video player (Jzvd): a poster, a start button and a TextureView played by android.media.MediaPlayer.
package cn.jzvd;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * A view that stacks a TextureView container, a poster and a centred start button, and plays one
 * URL through an android.media.MediaPlayer it creates itself. setUp only stores the URL and shows
 * the idle look, and startVideo builds the player and prepares it asynchronously; playback starts
 * in the prepared callback. The static current field keeps a single player playing: starting
 * another releases the old one. While playing, a main-thread runnable pushes duration and position
 * to an optional seek bar every 500 ms, and the texture listener attaches the Surface whenever it
 * becomes available, before or after prepare.
 */
public class Jzvd extends FrameLayout implements TextureView.SurfaceTextureListener, View.OnClickListener {

    public interface OnVideoListener {
        void onPlay();

        void onPrepared();

        /** Playback was stopped by release(): duration and position in ms, and the state it was in. */
        void onCancle(double duration, double curPosition, int state);
    }

    public interface OnErrorListener {
        void onError(int errorCode);
    }

    public interface OnAutoCompletionListener {
        void onAutoCompletion();
    }

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_PREPARING = 3;
    public static final int STATE_COMPLETE = 4;
    public static final int STATE_ERROR = 5;

    /** How the video and poster fill the view: 0 fit, 1 stretch, 2 crop, 3 original size. */
    static int videoImageDisplayType = 0;

    /** The one player that may play at a time. */
    static Jzvd current;

    public ImageView posterImageView;
    public ImageView startButton;
    protected FrameLayout surfaceContainer;
    protected TextureView textureView;
    protected MediaPlayer mediaPlayer;
    protected Surface surface;
    protected String url;
    protected int state = STATE_IDLE;
    protected boolean silence;
    protected boolean looping;

    private OnVideoListener onVideoListener;
    private OnErrorListener onErrorListener;
    private OnAutoCompletionListener onAutoCompletionListener;
    private View.OnClickListener playListener;
    private SeekBar seekBar;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (seekBar != null && mediaPlayer != null && state == STATE_PLAYING) {
                seekBar.setMax((int) getDuration());
                seekBar.setProgress((int) getCurrentPositionWhenPlaying());
                handler.postDelayed(this, 500);
            }
        }
    };

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceContainer = new FrameLayout(context);
        surfaceContainer.setId(idNamed("surface_container"));
        addView(surfaceContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        surfaceContainer.addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        posterImageView = new ImageView(context);
        posterImageView.setId(idNamed("poster"));
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));
        startButton.setOnClickListener(this);
        applyDisplayType();
    }

    /** The app's id of that name, so its click listeners can tell the views apart; NO_ID without one. */
    private int idNamed(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    /** Stops and releases whichever player is playing. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
        }
    }

    public static void setVideoImageDisplayType(int type) {
        videoImageDisplayType = type;
        if (current != null) {
            current.applyDisplayType();
            current.scaleVideo();
        }
    }

    public void setUp(String url, String title) {
        setUp(url, title, 0);
    }

    /** screen is the place the player is shown in; this stand-in plays the same way in each. */
    public void setUp(String url, String title, int screen) {
        if (mediaPlayer != null) {
            release();
        }
        this.url = url;
        showIdle();
    }

    /** Starts, or resumes after pause(). */
    public void startVideo() {
        if (url == null) {
            return;
        }
        if (mediaPlayer != null && (state == STATE_PAUSE || state == STATE_COMPLETE)) {
            mediaPlayer.start();
            onStarted();
            return;
        }
        if (mediaPlayer != null) {
            return;
        }
        if (current != null && current != this) {
            current.release();
        }
        current = this;
        state = STATE_PREPARING;
        startButton.setVisibility(GONE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(looping);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (onVideoListener != null) {
                    onVideoListener.onPrepared();
                }
                applySilence();
                mp.start();
                onStarted();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                state = STATE_COMPLETE;
                startButton.setVisibility(VISIBLE);
                if (onAutoCompletionListener != null) {
                    onAutoCompletionListener.onAutoCompletion();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                state = STATE_ERROR;
                startButton.setVisibility(VISIBLE);
                if (onErrorListener != null) {
                    onErrorListener.onError(what);
                }
                return true;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                scaleVideo();
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url));
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            state = STATE_ERROR;
            startButton.setVisibility(VISIBLE);
            if (onErrorListener != null) {
                onErrorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN);
            }
        }
    }

    private void onStarted() {
        state = STATE_PLAYING;
        posterImageView.setVisibility(GONE);
        startButton.setVisibility(GONE);
        handler.post(progressUpdater);
        if (onVideoListener != null) {
            onVideoListener.onPlay();
        }
    }

    public void pause() {
        if (mediaPlayer != null && state == STATE_PLAYING) {
            mediaPlayer.pause();
            state = STATE_PAUSE;
            startButton.setVisibility(VISIBLE);
        }
    }

    /** Stops, frees the MediaPlayer and shows the poster again; tells the video listener where it stopped. */
    public void release() {
        if (mediaPlayer != null) {
            int stoppedState = state;
            double duration = getDuration();
            double position = getCurrentPositionWhenPlaying();
            mediaPlayer.release();
            mediaPlayer = null;
            handler.removeCallbacks(progressUpdater);
            if (onVideoListener != null) {
                onVideoListener.onCancle(duration, position, stoppedState);
            }
        }
        if (current == this) {
            current = null;
        }
        showIdle();
    }

    /** Back to the start: released, poster and start button shown, the same URL ready to play. */
    public void reset() {
        release();
    }

    private void showIdle() {
        state = STATE_IDLE;
        posterImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }

    public long getDuration() {
        if (mediaPlayer == null || state == STATE_PREPARING || state == STATE_ERROR) {
            return 0;
        }
        return mediaPlayer.getDuration();
    }

    public long getCurrentPositionWhenPlaying() {
        if (mediaPlayer == null || state == STATE_PREPARING || state == STATE_ERROR) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
        applySilence();
    }

    private void applySilence() {
        if (mediaPlayer != null) {
            float volume = silence ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Shows progress on an outside seek bar; with seekable the user may drag it to seek. */
    public void setSeekBar(SeekBar bar, boolean seekable) {
        seekBar = bar;
        bar.setEnabled(seekable);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                if (fromUser && mediaPlayer != null && state != STATE_PREPARING && state != STATE_ERROR) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar sb) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar sb) {
            }
        });
        handler.post(progressUpdater);
    }

    /** Taps on the poster and on the video go to this listener. */
    public void setViewClickListener(View.OnClickListener listener) {
        posterImageView.setOnClickListener(listener);
        surfaceContainer.setOnClickListener(listener);
    }

    /** Also told when the start button is tapped, after playback starts or pauses. */
    public void setPlayListener(View.OnClickListener listener) {
        playListener = listener;
    }

    public void setSurfaceContainerOnTouchListener(View.OnTouchListener listener) {
        surfaceContainer.setOnTouchListener(listener);
    }

    public void setOnVideoListener(OnVideoListener listener) {
        onVideoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setAutoOnCompletionListener(OnAutoCompletionListener listener) {
        onAutoCompletionListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (state == STATE_PLAYING) {
            pause();
        } else {
            startVideo();
        }
        if (playListener != null) {
            playListener.onClick(v);
        }
    }

    private void applyDisplayType() {
        switch (videoImageDisplayType) {
            case 1:
                posterImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 2:
                posterImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 3:
                posterImageView.setScaleType(ImageView.ScaleType.CENTER);
                break;
            default:
                posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
    }

    /** Scales the TextureView's content to the video's aspect ratio as the display type asks. */
    private void scaleVideo() {
        if (mediaPlayer == null || textureView.getWidth() == 0 || textureView.getHeight() == 0) {
            return;
        }
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        float viewWidth = textureView.getWidth();
        float viewHeight = textureView.getHeight();
        float sx = videoWidth / viewWidth;
        float sy = videoHeight / viewHeight;
        float scale;
        switch (videoImageDisplayType) {
            case 1:
                textureView.setTransform(null);
                return;
            case 2:
                scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight);
                break;
            case 3:
                scale = 1f;
                break;
            default:
                scale = Math.min(viewWidth / videoWidth, viewHeight / videoHeight);
                break;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx * scale, sy * scale, viewWidth / 2, viewHeight / 2);
        textureView.setTransform(matrix);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
        scaleVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        scaleVideo();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
