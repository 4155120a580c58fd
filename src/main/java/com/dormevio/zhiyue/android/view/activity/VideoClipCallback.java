/*
 * Receives events from the FtVideoClip editor for a video picked through ImagePickerHost. A
 * finished clip whose file exists opens VideoEditTransitionActivity under the host's
 * albumRequestCode, so the result returns through the album path. Audio refresh and download
 * requests go to AudioClipManager; the other events are only logged.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.audioclip.AudioClipManager;
import com.dormevio.zhiyue.android.view.activity.video.VideoEditTransitionActivity;
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;

import java.io.File;

class VideoClipCallback extends VideoClipListener {
    final ImagePickerHost picker;
    VideoClipCallback(ImagePickerHost h) {
	picker = h;
    }
    @Override
    public void onComplete(File dstFile, Bitmap coverBitmap) {
	Logger.info("video-clip", String.format("clip complete, filepath: %s.", dstFile.getAbsolutePath()));
	// A missing output file is only logged, so the host receives no result for this clip.
	if (!dstFile.exists()) {
	    Logger.info("video-clip", "file handled is not exist!!!");
	} else {
	    VideoEditTransitionActivity.start(picker.activity, dstFile.getAbsolutePath(), picker.albumRequestCode);
	}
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
