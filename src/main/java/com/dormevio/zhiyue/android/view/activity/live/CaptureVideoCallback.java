/*
 * Capture callback for the RTC engine. It picks a camera size matching the requested height and
 * width when capture opens. When capture stops, it signals the activity's semaphore so a waiting
 * thread can continue.
 */
package com.dormevio.zhiyue.android.view.activity.live;

import com.qiniu.droid.rtc.QNCaptureVideoCallback;

import java.util.List;

import org.webrtc.Size;
import org.webrtc.VideoFrame;

class CaptureVideoCallback implements QNCaptureVideoCallback {
    final LiveRoomActivity activity;
    final int videoHeight;
    final int videoWidth;

    CaptureVideoCallback(LiveRoomActivity activity, int videoHeight, int videoWidth) {
        this.activity = activity;
        this.videoHeight = videoHeight;
        this.videoWidth = videoWidth;
    }

    @Override
    public void onCaptureStarted() {
    }

    @Override
    public int[] onCaptureOpened(List<Size> sizes, List<Integer> frameRates) {
        // Prefer an exact size match; otherwise fall back to the last size with the wanted height.
        int selectedIndex = -1;

        // Example: sizes (640x480, 1280x720, 960x720) with a request of 1280x720 picks index 1 and
        // stops. With 1920x720 it picks index 2. With no 720 height at all, -1 is returned.
        for (int index = 0; index < sizes.size(); ++index) {
            if (((Size) sizes.get(index)).height == videoHeight) {
                selectedIndex = index;
                if (((Size) sizes.get(index)).width == videoWidth) {
                    break;
                }
            }
        }

        // The second element is always -1, and frameRates is not consulted.
        return new int[]{selectedIndex, -1};
    }

    @Override
    public void onCaptureStopped() {
        // Draining before release leaves exactly one permit, so repeated stop events never pile up
        // extra permits for later acquirers.
        activity.mCaptureStoppedSem.drainPermits();
        activity.mCaptureStoppedSem.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs) {
    }

    @Override
    public void onRenderingFrame(VideoFrame.TextureBuffer buffer, long timestampNs) {
    }
}
