/*
 * Drives play, resume and pause for a comment's audio clip from one tap target, using whichever of
 * the holder's three buttons is visible as the current state. Playback goes through the adapter's
 * shared imageLoader, which both caps how many players may be opened and finds a player by file
 * path. The holder's audioInfo carries the local file, the server audio id and the path now
 * playing. setPlayState gets 1 when a download starts, 2 when playback starts or resumes, and 3 on
 * pause, and every return path calls onClickEventExit so enter and exit stay paired.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioEncoder;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;
import com.dormevio.zhiyue.android.view.task.AudioFileTask;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;

@NBSInstrumented
class AudioPlayClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;

    AudioPlayClickListener(ArticleCommentCallbacks.CommentViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The visible button marks the current state. Play, resume and pause
        // are checked in that order, and only the first visible one acts.
        if (this.outer.playButton.getVisibility() == View.VISIBLE) {
            // Not started yet: play the local file, or download the audio first
            if (this.outer.outer.imageLoader.size() <= 3) {
                // There is no usable local file when the path is null or its file no longer exists
                // on disk, and both cases go on to the download check.
                if (this.outer.audioInfo.audioFile == null || !new File(this.outer.audioInfo.audioFile).exists()) {
                    // A null id, an id of "-1" or a local-only clip leaves nothing to fetch, so
                    // only the deleted-data toast is shown.
                    if (this.outer.audioInfo.audioId == null || this.outer.audioInfo.audioId.equals("-1") || this.outer.audioInfo.localOnly) {
                        ToastUtils.showToast(this.outer.outer.activity, "本地数据已被删除");
                    } else {
                        // State 1 is set before the download starts. The listener from
                        // createDownloadListener receives the task's outcome.
                        this.outer.setPlayState(1);
                        new AudioDownloadTask(((ZhiyueApplication) this.outer.outer.activity.getApplicationContext()).getZhiyueModel(), this.outer.audioInfo.audioId).withListener(this.outer.audioInfo.createDownloadListener()).execute(new Void[0]);
                    }
                } else {
                    // playingPath is stored before playback so the resume and pause branches can
                    // later look this player up by the same path.
                    this.outer.audioInfo.playingPath = this.outer.audioInfo.audioFile;
                    this.outer.setPlayState(2);
                    // The shared imageLoader is passed in, which is the same object that the later
                    // getPlayer calls query by path.
                    new AudioFileTask(new File(this.outer.audioInfo.audioFile), this.outer.outer.imageLoader).withListener(this.outer.audioInfo.createPlayListener()).execute(new Void[0]);
                }
            } else {
                // Reached when imageLoader already holds four or more entries. For example, a size
                // of 4 shows this toast and nothing plays.
                ToastUtils.showToast(this.outer.outer.activity, "你打开太多语音播放了");
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        } else if (this.outer.continueButton.getVisibility() == View.VISIBLE) {
            // Paused: resume playback
            if (StringUtils.isBlank(this.outer.audioInfo.playingPath)) {
                // Nothing has been played from this row yet, so there is no player to resume.
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AudioEncoder encoder = this.outer.outer.imageLoader.getPlayer(this.outer.audioInfo.playingPath);
            // Only a player that exists and reports paused is resumed. Otherwise the tap is
            // ignored and the row state stays as it is.
            if (encoder == null || !encoder.isPaused()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                encoder.resume();
                this.outer.setPlayState(2);
            }
        } else if (this.outer.pauseButton.getVisibility() == View.VISIBLE) {
            // Playing: pause playback
            if (StringUtils.isBlank(this.outer.audioInfo.playingPath)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            AudioEncoder encoder = this.outer.outer.imageLoader.getPlayer(this.outer.audioInfo.playingPath);
            // Only a player that is actually playing is paused. A missing or stopped player leaves
            // the row unchanged.
            if (encoder == null || !encoder.isPlaying()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            } else {
                encoder.pause();
                // State 3 is set after pausing, and the next tap takes the resume branch only if
                // continueButton is then the visible one.
                this.outer.setPlayState(3);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
