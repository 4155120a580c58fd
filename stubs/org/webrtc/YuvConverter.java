// Stand-in for the WebRTC Java API (Qiniu's build): the texture-to-YUV converter; nothing is rendered here, so it holds no GL resources.
package org.webrtc;

public class YuvConverter {

    public void release() {
    }
}
