/*
 * Wraps a JZPreviewVideoPlayer, inflated from a layout into this FrameLayout, and forwards play,
 * pause, mute and release calls to it. Each constructor inflates the layout and looks up the
 * player, so the player is found before any public method runs; setVideoView can replace it
 * afterwards. setUp ignores empty URLs and passes the stored mute flag to loadVideo, which applies
 * mute, sets up the player and starts it only when autoPlay is true. The playing flag only records
 * intent, and it takes effect when updatePlayback, refresh or onResume is called.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.jzvd.JZPreviewVideoPlayer;

import com.dormevio.zhiyue.android.R;

/**
 * 预览的自定义video控件
 */
public class PreviewVideoView extends FrameLayout {

    private JZPreviewVideoPlayer player;

    /**
     * Set only through setPlaying, and read by updatePlayback and onResume to decide between
     * starting and pausing.
     */
    private boolean playing = false;

    /**
     * Kept so that setUp can reapply the last mute choice, even one made before a player existed.
     */
    private boolean mute = false;

    public void setVideoView(JZPreviewVideoPlayer player) {
        this.player = player;
    }

    public PreviewVideoView(Context context) {
        super(context);
        init();
    }

    public PreviewVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PreviewVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this view as root attaches the layout's children here, which is what lets
        // initView find the player by id.
        View.inflate(getContext(), R.layout.view_custom_preview_video, this);
        initView();
    }

    /**
     * 加载播放器
     */
    public void initView() {
        player = (JZPreviewVideoPlayer) findViewById(R.id.jzvd_videoView);
    }

    /**
     * 控制播放器播放
     *
     * @param videoUrl 视频地址
     * @param posterUrl 视频封面
     * @param mute 是否静音
     * @param autoPlay 是否自动播放
     */
    public void loadVideo(String videoUrl, int posterUrl, boolean mute, boolean autoPlay, boolean isPreview) {
        setMute(mute);
        // Only the URL and isPreview come from the caller here; without autoPlay the player waits
        // until updatePlayback or onResume calls startVideo.
        player.setUp(videoUrl, "", 1, isPreview);
        if (autoPlay) {
            player.startVideo();
        }
    }


    /**
     * 控制播放器播放状态
     */
    public void updatePlayback() {
        // For example, setPlaying(true) followed by refresh() starts the video, and
        // setPlaying(false) followed by refresh() pauses it.
        if (playing) {
            player.startVideo();
        } else {
            player.pause();
        }
    }

    /**
     * 播放器是否静音
     *
     * @param mute 静音
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        // The flag is stored even when no player is present yet, so a later setUp still applies
        // it.
        if (player != null) {
            player.setSilence(mute);
        }
    }

    /**
     * 刷新播放器信息
     */
    public void refresh() {
        updatePlayback();
    }

    /**
     * 停止播放
     */
    public void onPause() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * 开始播放
     */
    public void onResume() {
        // onPause pauses without clearing the flag, so a pause and resume pair restores whatever
        // state setPlaying last chose.
        if (playing) {
            player.startVideo();
        }
    }

    /**
     * 释放播放器
     */
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * 初始化播放器
     *
     * @param videoUrl 视频地址
     * @param posterUrl 视频封面
     * @param autoPlay 是否自动播放
     */
    public void setUp(String videoUrl, int posterUrl, boolean autoPlay, boolean isPreview) {
        // A null or empty URL does nothing, and the player keeps whatever it was last set up with.
        if (!TextUtils.isEmpty(videoUrl)) {
            loadVideo(videoUrl, posterUrl, mute, autoPlay, isPreview);
        }
    }

    /**
     * 设置播放状态
     *
     * @param playing 是否播放
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setBackClickListener(OnClickListener listener) {
        // With no player the listener is dropped, not kept for later.
        if (player != null) {
            player.setViewClickListener(listener);
        }
    }
}
