// Stand-in for the WebRTC Java API (Qiniu's build): a RtpTransceiver handle (never made here: there is no peer connection).
package org.webrtc;

public class RtpTransceiver {
}
