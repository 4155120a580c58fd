/*
 * Handles the confirm and cancel actions shown after a capture, using the activity's savePath and
 * mediaType as set by the capture code. Cancel discards the capture and restores the live preview
 * and controls. Confirm either returns a photo path to the caller or sends a video into the clip
 * editor.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dormevio.zhiyue.android.qncamera.camera.listener.ResultListener;
import com.dormevio.zhiyue.android.utils.Logger;
import com.wellatro.yac.ftvideoclip.FtVideoClip;

import java.io.File;

class ConfirmCancelListener implements ResultListener {

  private static final String TAG = "VideoRecordActivity";

  final VideoRecordActivity activity;

  ConfirmCancelListener(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void cancel() {
    // An empty savePath means nothing has been captured yet, so cancel does nothing.
    if (TextUtils.isEmpty(activity.savePath)) {
      return;
    }
    if ("take_video".equals(activity.mediaType)) {
      activity.previewView.setVisibility(View.VISIBLE);
      activity.videoView.setVisibility(View.GONE);
      activity.videoView.stopPlayback();
      // The recorded sections are deleted so the next recording starts fresh.
      activity.recorder.deleteAllSections();
    } else {
      activity.previewView.setVisibility(View.VISIBLE);
      activity.imageView.setVisibility(View.GONE);
    }
    activity.reset();
    activity.backButton.setVisibility(View.VISIBLE);
    activity.switchCameraView.setVisibility(View.VISIBLE);
    if (activity.themeShootEnabled) {
      activity.leftLayout.setVisibility(View.VISIBLE);
    } else {
      activity.leftLayout.setVisibility(View.INVISIBLE);
    }

    // Clearing the path makes a repeated cancel a no-op.
    activity.savePath = "";
  }

  @Override
  public void confirm() {
    if (TextUtils.isEmpty(activity.savePath)) {
      Logger.error(TAG, "shoot confirm error, video path is empty！");
      return;
    }

    if ("take_photo".equals(activity.mediaType)) {
      activity.setResult(Activity.RESULT_OK, new Intent().putExtra("path", activity.savePath));
      activity.finish();
    } else {
      // Videos are not returned here; the editor reports back through the activity's clipListener.
      FtVideoClip.getINSTANCE().videoEditWithUri(activity,
          Uri.fromFile(new File(activity.savePath)), activity.clipListener);
    }
  }
}
