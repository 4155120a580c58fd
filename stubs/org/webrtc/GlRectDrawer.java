// Stand-in for the WebRTC Java API (Qiniu's build): the rectangle drawer; nothing is rendered here, so it holds no GL resources.
package org.webrtc;

public class GlRectDrawer {

    public void release() {
    }
}
