/*
 * Plays a comment's voice through the controls of a CuttAudioView. The constructor copies that
 * view's widgets into the VoiceViewHolder fields, so the base class's play states drive them, and
 * a tap on the play area goes to onPlayClick.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.audio.AudioEncoder;
import com.dormevio.zhiyue.android.view.task.AudioDownloadTask;

import java.io.File;

/**
 * The voice player over a CuttAudioView's controls: a tap plays the voice (downloading it first when there is no
 * local file), pauses it, or plays on.
 */
public class VoiceCommentView extends VoiceViewHolder {

    final CuttAudioView audioView;

    public VoiceCommentView(Activity activity, CuttAudioView audioView) {
        this.audioView = audioView;
        rootView = audioView.rootView;
        playButton = audioView.playButton;
        pauseButton = audioView.pauseButton;
        continueButton = audioView.continueButton;
        lengthText = audioView.lengthText;
        progressBar = audioView.progressBar;
        // Must follow the copying above, since it takes the playing animation from the pause
        // button's drawable.
        initVoice(activity);
        // Without a separate play layout, the whole audio view takes the tap.
        View playLayout = audioView.voicePlayLayout != null ? audioView.voicePlayLayout : audioView;
        playLayout.setOnClickListener(v -> onPlayClick());
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /** true shows the voice player, false hides it (a text comment). */
    public void setVoiceMode(boolean voice) {
        audioView.setVisibility(voice ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPlayStateChanged(int state) {
        // Outside idle and downloading the play button is GONE while the other controls are only
        // INVISIBLE, so only the play button gives up its space; in state 3 both pause and
        // continue are visible.
        playButton.setVisibility(state == 0 || state == 1 ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        pauseButton.setVisibility(state == 2 || state == 3 ? View.VISIBLE : View.INVISIBLE);
        continueButton.setVisibility(state == 3 ? View.VISIBLE : View.INVISIBLE);
        if (state == 2) {
            playingAnimation.start();
        } else {
            playingAnimation.stop();
        }
    }

    void onPlayClick() {
        if (audioInfo == null) {
            return;
        }
        // Checks in order: pause a playing voice, resume a paused one, play an existing local
        // file, refuse a voice with no server copy (null id, id -1 or localOnly), else download
        // it; the download listener plays the file when it arrives.
        AudioEncoder encoder = playingEncoder();
        if (encoder != null && encoder.isPlaying()) {
            encoder.pause();
            setPlayState(3);
        } else if (encoder != null && encoder.isPaused()) {
            encoder.resume();
            setPlayState(2);
        } else if (audioInfo.audioFile != null && new File(audioInfo.audioFile).exists()) {
            play(audioInfo.audioFile);
        } else if (audioInfo.audioId == null || audioInfo.audioId.equals("-1") || audioInfo.localOnly) {
            ToastUtils.showToast(activity, "本地数据已被删除");
        } else {
            // State 1 shows the progress bar while the download runs.
            setPlayState(1);
            new AudioDownloadTask(ZhiyueApplication.getInstance().getZhiyueModel(), audioInfo.audioId)
                    .withListener(audioInfo.createDownloadListener()).execute();
        }
    }
}
