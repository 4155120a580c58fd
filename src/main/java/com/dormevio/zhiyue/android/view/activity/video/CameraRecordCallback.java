/*
 * Handles the capture button on the record screen for both photos and videos. Each start hides the
 * back, switch-camera and left controls. A photo grabs one frame through FrameCaptureListener; a
 * video opens a recorder section on press and leaves saving to SaveSectionTask on release.
 * sectionBegan and startTime are shared with those helper tasks, which read and reset them.
 */
package com.dormevio.zhiyue.android.view.activity.video;

import android.view.View;

import com.dormevio.zhiyue.android.qncamera.camera.listener.CaptureListener;
import com.dormevio.zhiyue.android.utils.Logger;

class CameraRecordCallback implements CaptureListener {

  private static final String TAG = "VideoRecordActivity";

  final VideoRecordActivity activity;

  CameraRecordCallback(VideoRecordActivity activity) {
    this.activity = activity;
  }

  /**
   * True from a successful beginSection until the matching save or too-short reset, and it blocks
   * a second section from opening.
   */
  boolean sectionBegan;
  long startTime;

  @Override
  public void onTakePhotoStart() {
    activity.backButton.setVisibility(View.GONE);
    activity.tipText.setText("");
    // Stays disabled until the captured frame is shown and ShowCapturedFrameTask enables it again.
    activity.captureLayout.setEnabled(false);
    activity.mediaType = "take_photo";
    activity.switchCameraView.setVisibility(View.INVISIBLE);
    activity.leftLayout.setVisibility(View.INVISIBLE);
    startTime = System.currentTimeMillis();
    activity.recorder.captureFrame(new FrameCaptureListener(this));
  }

  @Override
  public void onZoom(float range) {

  }

  @Override
  public void onRecordStart() {
    Logger.debug(TAG, "recordStart");
    activity.backButton.setVisibility(View.GONE);
    activity.switchCameraView.setVisibility(View.INVISIBLE);
    activity.leftLayout.setVisibility(View.INVISIBLE);
    activity.tipText.setText("可录制60秒视频");
    Logger.debug(TAG, "recordStart   mSectionBegan : " + sectionBegan);
    if (sectionBegan || !activity.recorder.beginSection()) {
      activity.notice("无法开始视频段录制");
      return;
    }
    sectionBegan = true;
  }

  @Override
  public void onRecordTooShort(long time) {
    Logger.debug(TAG, "recordShort  time : " + time);
    activity.notice("录制时间过短");
    sectionBegan = false;
    activity.resetCapture();
  }

  @Override
  public void recordEnd(long time) {
    Logger.debug(TAG, "recordEnd  time : " + time);
    activity.backButton.setVisibility(View.GONE);
    activity.mediaType = "take_video";
    activity.tipText.setText("");
    activity.captureLayout.setEnabled(false);
    // A zero delay runs the save on the UI thread after this callback returns, not inside it.
    activity.captureLayout.postDelayed(new SaveSectionTask(this), 0);
  }
}
