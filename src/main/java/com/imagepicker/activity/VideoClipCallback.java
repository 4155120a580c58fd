/*
 * Connects the video shoot-and-clip component to the picker and the audio manager. A finished clip
 * whose file exists is added to the shared selection and the picker is refreshed. Audio list
 * refreshes and track downloads go to AudioClipManager, while load-more, cancel and failure are
 * only logged.
 */
package com.imagepicker.activity;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.audioclip.AudioClipManager;
import com.imagepicker.manager.SelectionManager;
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;

import java.io.File;

/**
 * 视频拍摄回调
 */
class VideoClipCallback extends VideoClipListener {
    final ImagePickerActivity activity;

    VideoClipCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(File file, Bitmap bitmap) {
        Logger.info("video-clip", String.format("clip complete, filepath: %s.", file.getAbsolutePath()));

        // The clip path is logged before this check, so a missing file is logged and dropped
        // without touching the selection.
        if (!file.exists()) {
            Logger.info("video-clip", "file handled is not exist!!!");
            return;
        }

        SelectionManager.getInstance().addSelectedPath(file.getAbsolutePath());

        activity.refreshImages();
    }

    @Override
    public void onAudioDataRefresh() {
        Logger.debug("video-clip", "audio data refresh.");
        AudioClipManager.getInstance().fetchAudioList();
    }

    @Override
    public void onAudioDataLoadMore() {
        Logger.debug("video-clip", "audio data load more.");
    }

    @Override
    public void onAudioDataDownload(String audioId) {
        // The requested audio id is logged and passed unchanged to the download call.
        Logger.info("video-clip", String.format("invoke download audio, audioId: %s.", audioId));
        AudioClipManager.getInstance().downloadAudio(audioId);
    }

    @Override
    public void onCancel() {
        Logger.debug("video-clip", "shoot or clip cancel.");
    }

    @Override
    public void onFail() {
        Logger.debug("video-clip", "shoot or clip fail.");
    }
}
