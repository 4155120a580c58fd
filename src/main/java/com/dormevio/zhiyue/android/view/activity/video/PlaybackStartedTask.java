/*
 * Runnable posted by VideoSetupTask to finish showing a recorded video: it hides previewView,
 * re-enables the capture layout and animates in the confirm buttons.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

class PlaybackStartedTask implements Runnable {

  final VideoSetupTask videoSetupTask;

  PlaybackStartedTask(VideoSetupTask videoSetupTask) {
    this.videoSetupTask = videoSetupTask;
  }

  @Override
  public void run() {
    videoSetupTask.activity.previewView.setVisibility(View.GONE);
    videoSetupTask.activity.captureLayout.setEnabled(true);
    videoSetupTask.activity.captureLayout.animateConfirmButtons();
  }
}
