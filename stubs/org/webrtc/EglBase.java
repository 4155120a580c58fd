// Stand-in for the WebRTC Java API (Qiniu's build): the shared EGL context (none is made here: nothing is rendered).
package org.webrtc;

public class EglBase {

    public interface Context {
    }
}
