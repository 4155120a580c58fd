// Stand-in for the WebRTC Java API (Qiniu's build): a receiver of video frames.
package org.webrtc;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
