/*
 * Hosts a PLVideoView together with its own controller overlay (play/pause, seek bar, duration
 * label, full-screen and volume buttons). It inflates that layout into itself and then wires every
 * control to a small listener class, each of which receives this view. The fields are
 * package-visible and are the state shared with those listener classes. A per-instance Handler
 * drives two timed messages: 10010 refreshes the seek bar every 500 ms while playback runs, and
 * 10011 is queued three seconds after the controller is shown and cleared when it is hidden.
 * Settings passed to setUp are held by the start button's listener until it is clicked.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.device.SystemManagers;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.Locale;

public class CustomPLVideoView extends FrameLayout {
    private FrameLayout mediaControllerLayout;
    private ImageView playPauseButton;
    public ImageView startButton;
    private ImageView fullScreenButton;
    SeekBar seekBar;
    ProgressBar loadingProgress;
    TextView tvDuration;
    PLVideoView videoView;

    ControllerListener controllerListener;
    PlayerInfoListener infoListener;
    boolean controllerShown = false;
    boolean playing = false;
    boolean autoPlay;
    boolean loop;
    boolean needController = true;
    ImageView thumbView;
    int startPoint = 0;
    boolean mute = false;
    int videoWidth = 0;
    int videoHeight = 0;
    /**
     * Each view gets its own handler, built with a reference to this view, so queued 10010/10011
     * messages act on this instance only.
     */
    Handler handler = new PLVideoProgressHandler(this);
    private AudioManager systemAudioManager;
    private ImageView volumeWithControllerButton;
    private AudioManager audioManager;
    private SystemManagers systemManagers;
    private boolean ready = false;

    public void setVideoView(PLVideoView videoView) {
        this.videoView = videoView;
    }

    public CustomPLVideoView(Context context) {
        super(context);
        init();
    }


    public CustomPLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomPLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Dropping any pending 10010 before queueing the next one keeps exactly one refresh in flight,
     * so repeated calls do not multiply the 500 ms loop. Progress is written in milliseconds, so
     * it only lines up if the seek bar's max uses the same unit.
     */
    final void updateProgress() {
        handler.removeMessages(10010);
        seekBar.setProgress((int) videoView.getCurrentPosition());
        handler.sendEmptyMessageDelayed(10010, 500);
    }

    private void init() {
        // Inflating with this as root attaches the layout's children, so the lookups in initView
        // can find them. initView must run before initSeekListener and initListener, because both
        // dereference the fields it fills.
        View.inflate(getContext(), R.layout.view_custom_pl_video, this);

        systemAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        systemManagers = ZhiyueApplication.getInstance().getZhiyueModel().getSystemManagers();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        initView();
        initSeekListener();
        initListener();
    }

    private void initListener() {
        mediaControllerLayout.setOnTouchListener(new ConsumeTouchListener(this));
        playPauseButton.setOnClickListener(new PlayToggleClickListener(this));
        fullScreenButton.setOnClickListener(new ControlClickListener(this));
        videoView.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));
        videoView.setOnPreparedListener(new PLVideoPreparedListener(this));
        videoView.setOnTouchListener(new ControlsTouchListener(this));
        // The nested PlayerInfoListener interface declared below hides the package-level class of
        // the same name, so the fully qualified name is needed to reach the class.
        videoView.setOnInfoListener(new com.dormevio.zhiyue.android.view.activity.video.PlayerInfoListener(this));
        volumeWithControllerButton.setOnClickListener(new PlayerMuteClickListener(this));
    }

    /**
     * The method reads the playing flag but never changes it, so callers must keep it current
     * through setPlaying. When the flag is true it starts the video, queues an immediate progress
     * refresh and shows the play icon. When it is false it pauses, stops the refresh loop and
     * shows the pause icon.
     */
    public void togglePlayback() {
        if (playing) {
            playPauseButton.setImageResource(R.drawable.icon_video_play);
            handler.sendEmptyMessage(10010);
            videoView.start();
        } else {
            playPauseButton.setImageResource(R.drawable.icon_video_pause);
            handler.removeMessages(10010);
            videoView.pause();
        }
    }

    public void initView() {
        loadingProgress = (ProgressBar) this.findViewById(R.id.loading);
        videoView = (PLVideoView) this.findViewById(R.id.pl_videoView);
        mediaControllerLayout = (FrameLayout) this.findViewById(R.id.fl_media_controller);
        playPauseButton = (ImageView) this.findViewById(R.id.vcpv_iv_play_or_pause);
        seekBar = (SeekBar) this.findViewById(R.id.vcpv_seekbar);
        tvDuration = (TextView) this.findViewById(R.id.vcpv_tv_duration);
        fullScreenButton = (ImageView) this.findViewById(R.id.vcpv_iv_full_screen);
        startButton = (ImageView) this.findViewById(R.id.iv_vcpv_play);
        thumbView = (ImageView) this.findViewById(R.id.iv_vcpv_thumb);
        volumeWithControllerButton = (ImageView) this.findViewById(R.id.iv_vcpv_volume_with_controller);

    }

    /**
     * 初始化 SeekBar 拖动监听器
     */
    private void initSeekListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(CustomPLVideoView.this));
    }

    /**
     * Only the mute setting takes effect on the player right away, and it is applied before the
     * path is set. The start point, auto-play and loop values are only stored in fields.
     */
    public void setUpVideo(String name, int startPoint, boolean mute, boolean autoPlay, boolean loop) {

        setStartPoint(startPoint);
        setMute(mute);
        setAutoPlay(autoPlay);
        setLoop(loop);
        this.videoView.setVideoPath(name);
        this.videoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_FIT_PARENT);
        this.videoView.setLooping(true);
    }

    public void setMute(boolean mute) {

        this.mute = mute;

        // Both channels are set together to 0.0 (muted) or 1.0 (full player volume), and the
        // volume icon follows the same flag.
        this.videoView.setVolume(mute ? 0.0f : 1.0f, mute ? 0.0f : 1.0f);
        volumeWithControllerButton.setImageResource(mute ? R.drawable.icon_video_volume_close : R.drawable.icon_video_volume_open);

    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setStartPoint(int startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * The listener is notified before the controller is hidden. Removing 10011 prevents an already
     * scheduled auto-hide from firing after a manual hide.
     */
    public void hide() {
        if (controllerListener != null)
            controllerListener.hide();
        handler.removeMessages(10011);
        controllerShown = false;
        this.mediaControllerLayout.setVisibility(GONE);

    }

    /**
     * Removing and re-sending 10011 restarts the three-second countdown on each call, so repeated
     * shows keep the controller up for three seconds after the last one.
     */
    public void show() {
        if (controllerListener != null)
            controllerListener.show();
        controllerShown = true;
        this.mediaControllerLayout.setVisibility(VISIBLE);
        handler.removeMessages(10011);
        handler.sendEmptyMessageDelayed(10011, 3000);
    }

    /**
     * Converts milliseconds by truncating to whole seconds. For example 3725000 ms gives 3725 s,
     * which is 1 h, 2 min, 5 s, formatted as 01:02:05. 65000 ms has no hours and gives 01:05.
     * Minutes are taken mod 60 so they stay below 60 once hours are shown.
     */
    static String formatTime(long currentTime) {
        int totalSeconds = (int) (currentTime / 1000);
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

    public void setOnControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    public void setOnInfoListener(PlayerInfoListener infoListener) {
        this.infoListener = infoListener;
    }


    /**
     * Callbacks for controller visibility changes. show and hide are invoked from this view's own
     * show and hide methods.
     */
    public interface ControllerListener {
        void show();

        void hide();

        void onSpeedClick();
    }

    public interface PlayerInfoListener {

        void onPlayerInfo(PLVideoView playerView);
    }


    public void setNeedController(boolean needController) {
        this.needController = needController;
    }

    /**
     * The thumbnail is loaded through the app's ImageLoader into the overlay image view.
     */
    public void setThumb(String url) {
        ImageLoader.getInstance().displayImage(url, thumbView);
    }

    /**
     * Nothing is loaded here. The arguments are captured in the start button's click listener, so
     * playback setup waits for a tap.
     */
    public void setUp(String url, int startPoint, boolean mute, boolean autoPlay) {
        startButton.setOnClickListener(new PlayStartClickListener(CustomPLVideoView.this, url, startPoint, mute, autoPlay));

    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
