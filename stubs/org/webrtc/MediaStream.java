// Stand-in for the WebRTC Java API (Qiniu's build): a MediaStream handle (never made here: there is no peer connection).
package org.webrtc;

public class MediaStream {
}
