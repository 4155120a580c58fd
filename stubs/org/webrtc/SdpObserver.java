// Stand-in for the WebRTC Java API (Qiniu's build): the answer of an SDP operation.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
