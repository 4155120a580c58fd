/*
 * Receives the clip library's callbacks for the record screen. A finished clip goes back to the
 * caller as a path extra, and audio requests go to AudioClipManager. Theme requests are answered
 * from the activity's ruleBeans through the library's theme action, and a cancel is passed to the
 * activity's captureTypeListener. Audio load-more and failures only log.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.audioclip.AudioClipManager;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.yac.ftvideoclip.FtVideoClip;
import com.wellatro.yac.ftvideoclip.listener.VideoClipListener;

import java.io.File;

@NBSInstrumented
class VideoClipCallback extends VideoClipListener {

  private static final String TAG = "video-clip";

  final VideoRecordActivity activity;

  VideoClipCallback(VideoRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(File file, Bitmap bitmap) {
    Logger.info(TAG, String.format("clip complete, filepath: %s.", file.getAbsolutePath()));
    // A missing output file only logs, and the current screen stays open.
    if (!file.exists()) {
      Logger.info(TAG, "file handled is not exist!!!");
    } else {
      // CLEAR_TOP with SINGLE_TOP brings the existing record activity to the front and closes any
      // activities above it, before this one finishes with the result.
      activity.startActivity(new Intent(activity, VideoRecordActivity.class).setFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
      Intent intent = new Intent().putExtra("path", file.getAbsolutePath());
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
    }
  }

  @Override
  public void onAudioDataRefresh() {
    Logger.debug(TAG, "audio data refresh.");
    // A refresh fetches the whole audio list again, while an audio load-more only logs.
    AudioClipManager.getInstance().fetchAudioList();
  }

  @Override
  public void onAudioDataLoadMore() {
    Logger.debug(TAG, "audio data load more.");
  }

  @Override
  public void onAudioDataDownload(final String audioId) {
    Logger.info(TAG, String.format("invoke download audio, audioId: %s.", audioId));
    AudioClipManager.getInstance().downloadAudio(audioId);
  }

  @Override
  public void onThemeDataRefresh() {
    Logger.debug(TAG, "theme data refresh.");
    // Theme data is sent only when rules exist; if the theme action is null, the refresh logs and
    // stops.
    if (activity.ruleBeans != null && activity.ruleBeans.size() > 0) {
      if (FtVideoClip.getINSTANCE().getThemeAction() == null) {
        Logger.info(TAG, "ThemeAction is null!!!");
        return;
      }
      Gson gson = new Gson();
      // The rule list is sent to the theme action as one JSON string.
      FtVideoClip.getINSTANCE().getThemeAction().setThemeData(
          !(gson instanceof Gson) ? gson.toJson(activity.ruleBeans) : NBSGsonInstrumentation.toJson(
              gson, activity.ruleBeans));
    }
  }

  @Override
  public void onThemeDataLoadMore() {
    Logger.debug(TAG, "theme data load more.");
    if (FtVideoClip.getINSTANCE().getThemeAction() == null) {
      Logger.info(TAG, "ThemeAction is null!!!");
      return;
    }

    FtVideoClip.getINSTANCE().getThemeAction().addThemeData(null);
  }

  @Override
  public void onCancel() {
    Logger.debug(TAG, "shoot or clip cancel.");
    activity.captureTypeListener.cancel();
  }

  @Override
  public void onFail() {
    Logger.debug(TAG, "shoot or clip fail.");
  }
}
