// Stand-in for the WebRTC Java API (Qiniu's build): a texture frame buffer; nothing is rendered here, so it has no texture or frame buffer (id 0).
package org.webrtc;

public class GlTextureFrameBuffer {
    public GlTextureFrameBuffer(int pixelFormat) {
    }

    public void setSize(int width, int height) {
    }

    public int getTextureId() {
        return 0;
    }

    public int getFrameBufferId() {
        return 0;
    }

    public void release() {
    }
}
