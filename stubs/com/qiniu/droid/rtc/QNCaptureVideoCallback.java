// Stand-in for the Qiniu RTC SDK: the camera capture events.
package com.qiniu.droid.rtc;

import java.util.List;

import org.webrtc.Size;
import org.webrtc.VideoFrame;

public interface QNCaptureVideoCallback {
    void onCaptureStarted();

    int[] onCaptureOpened(List<Size> sizes, List<Integer> frameRates);

    void onCaptureStopped();

    void onPreviewFrame(byte[] data, int width, int height, int rotation, int format, long timestampNs);

    void onRenderingFrame(VideoFrame.TextureBuffer buffer, long timestampNs);
}
