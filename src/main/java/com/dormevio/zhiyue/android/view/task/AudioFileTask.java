/*
 * Builds an AudioEncoder for a local file in the background, then on the main thread registers it
 * with the shared AudioPlayer under the file's absolute path, starts it and tells the optional
 * listener.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.utils.audio.AudioEncoder;
import com.dormevio.zhiyue.android.utils.utils.AudioPlayer;
import com.dormevio.zhiyue.android.view.widget.VoiceViewHolder;

import java.io.File;

/**
 * Plays a local voice file: the player is prepared in the background, then kept in the page's
 * AudioPlayer under the file's path and started.
 */
public class AudioFileTask extends AsyncTask<Void, Void, AudioEncoder> {

    final File file;
    final AudioPlayer audioPlayer;
    VoiceViewHolder.PlayListener listener;

    public AudioFileTask(File file, AudioPlayer audioPlayer) {
        this.file = file;
        this.audioPlayer = audioPlayer;
    }

    public AudioFileTask withListener(VoiceViewHolder.PlayListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected AudioEncoder doInBackground(Void... params) {
        try {
            // If the encoder can't be built for the file, the exception turns into null, which
            // onPostExecute reports as onPlayFailed.
            return new AudioEncoder(file.getAbsolutePath());
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(AudioEncoder encoder) {
        if (encoder == null) {
            if (listener != null) {
                listener.onPlayFailed();
            }
            return;
        }
        // Registered before start, so the AudioPlayer already holds this encoder under its path
        // when playback begins.
        audioPlayer.addPlayer(file.getAbsolutePath(), encoder);
        encoder.start();
        if (listener != null) {
            listener.onPlayStarted();
        }
    }
}
