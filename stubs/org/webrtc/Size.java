// Stand-in for the WebRTC Java API (Qiniu's build): a capture size.
package org.webrtc;

public class Size {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
