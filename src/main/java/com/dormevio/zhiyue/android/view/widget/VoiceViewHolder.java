package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioEncoder;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;

import java.io.IOException;

/**
 * The voice player of a comment row. Subclasses set the row's views (rootView, the play, pause and continue
 * buttons, lengthText, progressBar), call initVoice, bind each comment's voice with bindVoice, and show the play
 * state in onPlayStateChanged: 0 idle, 1 downloading, 2 playing, 3 paused. The players themselves live in the
 * page's AudioPlayer, by file path.
 */
public abstract class VoiceViewHolder {

    /** Told by the task that plays a voice file. */
    public interface PlayListener {
        void onPlayStarted();

        void onPlayFailed();
    }

    /** Told by the task that downloads a voice: the local file's path, or a failure. */
    public interface DownloadListener {
        void onDownloaded(String path);

        void onDownloadFailed();
    }

    /** The voice of the bound comment: its id, its local file once there is one, and the path being played. */
    public class VoiceInfo {
        public String audioId;
        public String audioFile;
        public String playingPath;
        public boolean localOnly;

        public PlayListener createPlayListener() {
            return new PlayListener() {
                @Override
                public void onPlayStarted() {
                    setPlayState(2);
                }

                @Override
                public void onPlayFailed() {
                    setPlayState(0);
                }
            };
        }

        /** After the download the file plays at once. */
        public DownloadListener createDownloadListener() {
            final VoiceInfo info = this;
            return new DownloadListener() {
                @Override
                public void onDownloaded(String path) {
                    // The row may show another comment by now.
                    if (audioInfo != info) {
                        return;
                    }
                    audioFile = path;
                    playingPath = path;
                    play(path);
                }

                @Override
                public void onDownloadFailed() {
                    if (audioInfo == info) {
                        setPlayState(0);
                        ToastUtils.showToast(activity, "语音下载失败");
                    }
                }
            };
        }
    }

    static final long WATCH_INTERVAL = 500;

    public View rootView;
    public ImageView playButton;
    public ImageView pauseButton;
    public ImageView continueButton;
    public TextView lengthText;
    public ProgressBar progressBar;
    public AnimationDrawable playingAnimation;
    public VoiceInfo audioInfo;
    protected Activity activity;
    protected AudioPlayer audioPlayer;
    private int playState;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Sees the end of a playing voice: back to idle. */
    private final Runnable endWatcher = new Runnable() {
        @Override
        public void run() {
            AudioEncoder encoder = playingEncoder();
            if (playState != 2) {
                return;
            }
            if (encoder == null || (!encoder.isPlaying() && !encoder.isPaused())) {
                onVoiceStopped();
            } else {
                handler.postDelayed(this, WATCH_INTERVAL);
            }
        }
    };

    /** Called once the views are set: the pause button's animation plays while the voice plays. */
    public void initVoice(Activity activity) {
        this.activity = activity;
        Drawable drawable = pauseButton != null ? pauseButton.getDrawable() : null;
        playingAnimation = drawable instanceof AnimationDrawable ? (AnimationDrawable) drawable : new AnimationDrawable();
    }

    /**
     * Binds a comment's voice: audioFile is its local file if any, audioId its id on the server; localOnly marks a
     * voice that has no server copy. A voice that this page is playing keeps its state.
     */
    public void bindVoice(Activity activity, AudioPlayer audioPlayer, String audioFile, String audioId,
                          boolean localOnly) {
        this.activity = activity;
        this.audioPlayer = audioPlayer;
        audioInfo = new VoiceInfo();
        audioInfo.audioFile = audioFile;
        audioInfo.audioId = audioId;
        audioInfo.localOnly = localOnly;
        audioInfo.playingPath = audioFile;
        AudioEncoder encoder = playingEncoder();
        if (encoder != null && encoder.isPlaying()) {
            setPlayState(2);
        } else if (encoder != null && encoder.isPaused()) {
            setPlayState(3);
        } else {
            setPlayState(0);
        }
    }

    public void setVoiceLength(String length) {
        if (lengthText != null) {
            lengthText.setText(length);
        }
    }

    protected abstract void onPlayStateChanged(int state);

    public void setPlayState(int state) {
        playState = state;
        onPlayStateChanged(state);
        handler.removeCallbacks(endWatcher);
        if (state == 2) {
            handler.postDelayed(endWatcher, WATCH_INTERVAL);
        }
    }

    /** The voice stopped (it ended, or the page stopped it): the row shows play again. */
    public void onVoiceStopped() {
        setPlayState(0);
    }

    AudioEncoder playingEncoder() {
        if (audioPlayer == null || audioInfo == null || audioInfo.playingPath == null) {
            return null;
        }
        return audioPlayer.getPlayer(audioInfo.playingPath);
    }

    /** Plays the local file through the page's players. */
    protected void play(String path) {
        try {
            AudioEncoder encoder = new AudioEncoder(path);
            if (audioPlayer != null) {
                audioPlayer.addPlayer(path, encoder);
            }
            audioInfo.playingPath = path;
            encoder.start();
            setPlayState(2);
        } catch (IOException e) {
            setPlayState(0);
            ToastUtils.showToast(activity, "语音播放失败");
        }
    }
}
