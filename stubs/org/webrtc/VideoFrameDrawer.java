// Stand-in for the WebRTC Java API (Qiniu's build): the frame drawer; nothing is rendered here, so a frame is not drawn.
package org.webrtc;

public class VideoFrameDrawer {

    public void drawFrame(VideoFrame frame, GlRectDrawer drawer) {
    }

    public void release() {
    }
}
