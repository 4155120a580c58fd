// Stand-in for the WebRTC Java API (Qiniu's build): a GL shader program; nothing is rendered here, so nothing is compiled and no location is found (-1).
package org.webrtc;

public class GlShader {

    public GlShader(String vertexSource, String fragmentSource) {
    }

    public int getAttribLocation(String label) {
        return -1;
    }

    public int getUniformLocation(String label) {
        return -1;
    }

    public void useProgram() {
    }

    public void release() {
    }
}
