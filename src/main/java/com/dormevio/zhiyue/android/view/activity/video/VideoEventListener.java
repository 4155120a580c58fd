/*
 * Keeps a video view's progress timer in step with player events and passes each event on to the
 * view's own listener. onPlay starts a fresh timer, onPrepared shows the total duration, and
 * onCancle stops the timer and reports how long the video was watched.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.EventReporter;

import java.util.Timer;

/**
 * 默认的视频事件监听器
 */
class VideoEventListener implements Jzvd.OnVideoListener {
    final CustomVideoView videoView;

    VideoEventListener(CustomVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPlay() {
        // Cancels any earlier timer so only one progress task ticks at a time.
        if (videoView.timer != null) {
            videoView.timer.cancel();
        }
        videoView.progressTask = videoView.new ProgressTimerTask();
        // A cancelled java.util.Timer cannot schedule again, so each play gets a new Timer; the
        // task runs at once, then every 1000 ms.
        videoView.timer = new Timer();
        videoView.timer.schedule(videoView.progressTask, 0, 1000);
        if (null != videoView.onVideoListener) {
            videoView.onVideoListener.onPlay();
        }
    }

    @Override
    public void onPrepared() {
        // Shows the full duration before playback starts.
        videoView.timeText.setText(JZUtils.stringForTime(videoView.jzVideoPlayer.getDuration()));
        if (null != videoView.onVideoListener) {
            videoView.onVideoListener.onPrepared();
        }
    }

    @Override
    public void onCancle(double duration, double curPosition, int maxProgress) {
        if (videoView.timer != null) {
            videoView.timer.cancel();
        }
        if (videoView.progressTask != null) {
            videoView.progressTask = null;
        }
        // Reports only when both duration and position are nonzero. The id is clipId_articleId,
        // and the source is "ding" when from equals "hot". The mode is "artificial" once the view
        // was clicked, and the progress is position_duration, e.g. "12.5_60.0".
        if (duration != 0 && curPosition != 0) {
            Logger.debug("视频播放", "时长上报！");
            new EventReporter().logViewEvent(EventReporter.EventSource.VIDEO, "", StringUtils.equals(videoView.from, "hot") ? "ding" : "unknown", "", videoView.clipId + "_" + videoView.articleId, videoView.played ? "artificial" : "auto", "", curPosition + "_" + duration);
        }
        if (null != videoView.onVideoListener) {
            videoView.onVideoListener.onCancle(duration, curPosition, maxProgress);
        }
    }

}
