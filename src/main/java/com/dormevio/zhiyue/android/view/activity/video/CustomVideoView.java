/*
 * Wraps a JZVideoPlayerCustom from a layout and adds a mute button and a time label. Clicks,
 * errors and video events are routed to listener classes that receive this view. play starts the
 * player only when its start button is visible, applies the stored mute state again, and runs a
 * one-second Timer. Each tick of that Timer posts a time update back to the UI thread, and play
 * reports an article-view statistic when a stamp has been set.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayerCustom;
import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StatisticalUtil;
import com.dormevio.zhiyue.android.view.task.ArticleViewTask;

import java.util.Timer;
import java.util.TimerTask;

public class CustomVideoView extends FrameLayout {

    JZVideoPlayerCustom jzVideoPlayer;

    private ImageView volumeButton;
    boolean mute = false;

    String clipId;
    String articleId;
    String from;


    ArticleViewTask.ViewStamp articleStamp;

    TextView timeText;

    public VideoClickCallback viewClickListener;
    Jzvd.OnVideoListener onVideoListener;

    boolean played;
    private String TAG = "CustomVideoView";
    ProgressTimerTask progressTask;
    Timer timer;

    public CustomVideoView(Context context) {
        super(context);
        init();
    }


    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public void setOnVideoViewClickListener(VideoClickCallback viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setOnVideoListener(Jzvd.OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    private void init() {
        // The layout must be inflated into this view before initView looks up its children.
        View.inflate(getContext(), R.layout.view_custom_video, this);

        initView();
        initListener();
    }

    /**
     * The player is reset rather than paused in place.
     */
    public void pause() {
        if (jzVideoPlayer != null) {
            jzVideoPlayer.reset();
        }
    }


    private void initListener() {
        volumeButton.setOnClickListener(new VideoMuteClickListener(this));
        if (jzVideoPlayer != null) {
            jzVideoPlayer.setViewClickListener(new PosterClickListener(this));
            jzVideoPlayer.setPlayListener(new VideoClickListener(this));
            jzVideoPlayer.setOnErrorListener(new CustomVideoErrorListener(this));
            jzVideoPlayer.setOnVideoListener(new VideoEventListener(this));
        }
    }


    public void initView() {
        jzVideoPlayer = (JZVideoPlayerCustom) this.findViewById(R.id.videoView);

        volumeButton = (ImageView) this.findViewById(R.id.iv_vcpv_volume);
        timeText = (TextView) this.findViewById(R.id.text_time);
        // The player starts unmuted, matching the initial value of mute.
        jzVideoPlayer.setSilence(false);

    }

    public void setMute(boolean mute) {

        this.mute = mute;
        jzVideoPlayer.setSilence(mute);
        volumeButton.setImageResource(mute ? R.drawable.icon_video_volume_close : R.drawable.icon_video_volume_open);

    }


    /**
     * Timer tasks run on the Timer's background thread, so run only posts a RemainTimeUpdater
     * through View.post, which executes it on this view's UI thread. The videoView field gives the
     * updater a handle on the enclosing view.
     */
    public class ProgressTimerTask extends TimerTask {
        final CustomVideoView videoView = CustomVideoView.this;

        @Override
        public void run() {
            post(new RemainTimeUpdater(this));
        }
    }

    public void setThumb(String url) {
        ImageLoader.getInstance().displayImage(url, jzVideoPlayer.posterImageView);
    }

    public void setUp(String videoUrl) {
        jzVideoPlayer.setUp(videoUrl, "");
    }


    public void release() {
        jzVideoPlayer.release();
    }

    public void play() {
        // The start button being visible is the only condition under which play does anything.
        // Otherwise the call changes nothing, and no timer or statistic is started.
        if (jzVideoPlayer.startButton.getVisibility()==VISIBLE){
            jzVideoPlayer.play();
            played=false;
            setMute(mute);
            // A cancelled Timer cannot take new tasks, so a new Timer and task are created rather
            // than the old ones being reused.
            if (timer != null) {
                timer.cancel();
            }
            progressTask = new ProgressTimerTask();
            timer = new Timer();
            // A fresh Timer replaces the running one on each accepted call, firing immediately and
            // then every 1000 ms.
            timer.schedule(progressTask, 0, 1000);
            if (articleStamp != null) {
                // The stamp is marked as an automatic video view before it is reported, and the
                // stamp object is mutated in place.
                articleStamp.detail = "video-auto";

                StatisticalUtil.runArticleViewTask(articleStamp);
            }
        }
    }

    public void setArticleStamp(ArticleViewTask.ViewStamp articleStamp) {
        this.articleStamp = articleStamp;
    }

    /**
     * These values are only stored in fields here.
     */
    public void setVideoCommitInfo(String clipId, String articleId, String from) {
        this.clipId = clipId;
        this.articleId = articleId;
        this.from = from;
    }

    /**
     * The setting is static on JZVideoPlayerCustom, so it applies to every player instance, not
     * just this one.
     */
    public void setVideoImageDisplayType(int videoImageDisplayType) {
        JZVideoPlayerCustom.setVideoImageDisplayType(videoImageDisplayType);
    }


    /**
     * Callback for a tap on the video view, held in viewClickListener.
     */
    public interface VideoClickCallback {
        void onClick();
    }
}
