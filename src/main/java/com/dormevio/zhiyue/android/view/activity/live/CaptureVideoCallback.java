package com.dormevio.zhiyue.android.view.activity.live;

import com.qiniu.droid.rtc.QNCaptureVideoCallback;

import java.util.List;

import org.webrtc.Size;
import org.webrtc.VideoFrame;

class CaptureVideoCallback implements QNCaptureVideoCallback {
    final /* synthetic */ LiveRoomActivity this$0;
    final /* synthetic */ int val$videoHeight;
    final /* synthetic */ int val$videoWidth;

    CaptureVideoCallback(LiveRoomActivity activity, int videoHeight, int videoWidth) {
        this.this$0 = activity;
        this.val$videoHeight = videoHeight;
        this.val$videoWidth = videoWidth;
    }

    @Override
    public void onCaptureStarted() {
    }

    @Override
    public int[] onCaptureOpened(List<Size> sizes, List<Integer> frameRates) {
        // Prefer an exact size match; otherwise fall back to the last size with the wanted height.
        int selectedIndex = -1;

        for (int index = 0; index < sizes.size(); ++index) {
            if (((Size) sizes.get(index)).height == this.val$videoHeight) {
                selectedIndex = index;
                if (((Size) sizes.get(index)).width == this.val$videoWidth) {
                    break;
                }
            }
        }

        // The second entry is always -1.
        return new int[]{selectedIndex, -1};
    }

    @Override
    public void onCaptureStopped() {
        // Draining first and then releasing leaves exactly one permit, so repeated stop callbacks
        // never pile up more than one signal.
        this.this$0.mCaptureStoppedSem.drainPermits();
        this.this$0.mCaptureStoppedSem.release();
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs) {
    }

    @Override
    public void onRenderingFrame(VideoFrame.TextureBuffer buffer, long timestampNs) {
    }
}
