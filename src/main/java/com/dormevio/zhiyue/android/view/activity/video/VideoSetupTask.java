/*
 * Runnable that loads a finished video from its path, stores that path as savePath and starts
 * looped playback in videoView.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

class VideoSetupTask implements Runnable {

  final VideoRecordActivity activity;
  final String videoPath;

  VideoSetupTask(VideoRecordActivity activity, String videoPath) {
    this.activity = activity;
    this.videoPath = videoPath;
  }

  @Override
  public void run() {
    activity.savePath = videoPath;
    activity.videoView.setVideoPath(videoPath);
    activity.videoView.setLooping(true);
    activity.videoView.setDisplayAspectRatio(1);
    activity.videoView.setVisibility(View.VISIBLE);
    // This is posted before start, so PlaybackStartedTask runs 1000 ms after this task.
    activity.videoView.postDelayed(new PlaybackStartedTask(this), 1000);
    activity.videoView.start();
  }
}
