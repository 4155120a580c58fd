/*
 * Handles a tap on a comment's audio control. It stops all audio in the adapter, pauses the host
 * activity's video, and records in the adapter whether that video should resume. It then acts on
 * whichever button is visible: play a local file, download the audio, resume a paused player, or
 * pause a playing one. Players are found in playerManager by audioInfo.playingPath. If neither
 * playback nor a download started, the holder resumes the activity's video.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioEncoder;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioFileTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

/**
 * 播放音频
 */
@NBSInstrumented
class AudioPlayClickListener implements View.OnClickListener {
    final CommentAdapter.CommentContentHolder audioHolder;

    AudioPlayClickListener(CommentAdapter.CommentContentHolder audioHolder) {
        this.audioHolder = audioHolder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        audioHolder.adapter.stopAll();
        // 播放，暂停
        boolean down = false;
        boolean play = false;

        if (audioHolder.adapter.activity instanceof VideoDetailActivity) {
            audioHolder.adapter.resumePending = true;
            // shouldPlay is copied before it is forced to false; in the other order
            // resumeAfterComment would always be false.
            audioHolder.adapter.resumeAfterComment = ((VideoDetailActivity) audioHolder.adapter.activity).shouldPlay;
            ((VideoDetailActivity) audioHolder.adapter.activity).shouldPlay = false;
            ((VideoDetailActivity) audioHolder.adapter.activity).togglePlayback();
        } else if (audioHolder.adapter.activity instanceof VideoListShowActivity) {
            ((VideoListShowActivity) audioHolder.adapter.activity).setVideoPlaying(false);
            audioHolder.adapter.resumePending = true;
            audioHolder.adapter.resumeAfterComment = true;
        }

        // Buttons are checked as play, continue, pause; if none is visible, nothing starts and the
        // video resumes below.
        if (audioHolder.playButton.getVisibility() == View.VISIBLE) {
            // With 3 players held a new one still starts; with 4 held the toast shows. This return
            // skips the resume step below.
            if (audioHolder.adapter.playerManager.size() > 3) {
                ToastUtils.showToast(audioHolder.adapter.activity, "你打开太多语音播放了");
                // Each early return calls onClickEventExit first, so every enter has a matching
                // exit.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            if (audioHolder.audioInfo.audioFile != null && new File(audioHolder.audioInfo.audioFile).exists()) {
                play = true;
                // playingPath is set before the task runs, so later continue and pause taps can
                // find this player through getPlayer.
                audioHolder.audioInfo.playingPath = audioHolder.audioInfo.audioFile;
                audioHolder.setPlayState(2);
                final AudioFileTask playTask = new AudioFileTask(new File(audioHolder.audioInfo.audioFile), audioHolder.adapter.playerManager).withListener(audioHolder.audioInfo.createPlayListener());
                playTask.execute();
            } else if (audioHolder.audioInfo.audioId == null || audioHolder.audioInfo.audioId.equals("-1") || audioHolder.audioInfo.localOnly) {
                ToastUtils.showToast(audioHolder.adapter.activity, "本地数据已被删除");
            } else {
                // down keeps the video paused while audioId is fetched.
                down = true;
                audioHolder.setPlayState(1);
                ZhiyueApplication app = (ZhiyueApplication) audioHolder.adapter.activity.getApplicationContext();
                final AudioDownloadTask downloadTask = new AudioDownloadTask(app.getZhiyueModel(), audioHolder.audioInfo.audioId).withListener(audioHolder.audioInfo.createDownloadListener());
                downloadTask.execute();
            }
        } else if (audioHolder.continueButton.getVisibility() == View.VISIBLE) {
            if (StringUtils.isBlank(audioHolder.audioInfo.playingPath)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            AudioEncoder encoder = audioHolder.adapter.playerManager.getPlayer(audioHolder.audioInfo.playingPath);
            // Only an existing, paused player is resumed; otherwise it returns without resuming
            // the video.
            if (encoder != null && encoder.isPaused()) {
                play = true;
                encoder.resume();
                audioHolder.setPlayState(2);
            } else {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        } else if (audioHolder.pauseButton.getVisibility() == View.VISIBLE) {
            if (StringUtils.isBlank(audioHolder.audioInfo.playingPath)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }

            AudioEncoder encoder = audioHolder.adapter.playerManager.getPlayer(audioHolder.audioInfo.playingPath);
            // play stays false after a pause, so the video resumes below.
            if (encoder != null && encoder.isPlaying()) {
                encoder.pause();
                audioHolder.setPlayState(3);
            } else {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        }

        // 未开始下载或播放时恢复视频播放
        if (!play && !down) {
            audioHolder.resumeActivityPlayback();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
