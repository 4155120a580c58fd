// Stand-in for the WebRTC Java API (Qiniu's build): the factory of peer connections; there is no media engine or network here, so it makes none (null).
package org.webrtc;

public class PeerConnectionFactory {

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration configuration, PeerConnection.Observer observer) {
        return null;
    }
}
