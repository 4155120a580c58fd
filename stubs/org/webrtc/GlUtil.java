// Stand-in for the WebRTC Java API (Qiniu's build): GL helpers; nothing is rendered here, so no texture is made (0).
package org.webrtc;

public class GlUtil {

    public static int generateTexture(int target) {
        return 0;
    }
}
