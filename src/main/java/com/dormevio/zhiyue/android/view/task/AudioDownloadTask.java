/*
 * Fetches one voice through ZhiyueModel.downloadAudio on a background thread, then reports on the
 * main thread to an optional listener: the file's absolute path on success, onDownloadFailed
 * otherwise.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.widget.VoiceViewHolder;

import java.io.File;

/**
 * Downloads a voice by its id into the audio directory; the listener gets the local file's path.
 */
public class AudioDownloadTask extends AsyncTask<Void, Void, File> {

    final ZhiyueModel zhiyueModel;
    final String audioId;
    VoiceViewHolder.DownloadListener listener;

    public AudioDownloadTask(ZhiyueModel zhiyueModel, String audioId) {
        this.zhiyueModel = zhiyueModel;
        this.audioId = audioId;
    }

    public AudioDownloadTask withListener(VoiceViewHolder.DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected File doInBackground(Void... params) {
        try {
            // Any exception from the download becomes a null result, which onPostExecute reports
            // as a failure.
            return zhiyueModel.downloadAudio(audioId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Without a listener the download still happens; its result is just dropped.
        if (listener == null) {
            return;
        }
        if (file != null) {
            listener.onDownloaded(file.getAbsolutePath());
        } else {
            listener.onDownloadFailed();
        }
    }
}
