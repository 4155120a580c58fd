// Stand-in for the WebRTC Java API (Qiniu's build): a peer connection, its settings and events; no media engine is here, so the factory never makes one.
package org.webrtc;

import java.util.List;

/**
 * Declares the peer connection's offer, answer, description, stats and dispose calls, along with
 * its state enums, configuration defaults and event observer. Unlike WebRTC, where the class is
 * concrete and these calls are native methods, every call here is abstract and has no body.
 */
public abstract class PeerConnection {

    public abstract void createOffer(SdpObserver observer, MediaConstraints constraints);

    public abstract void createAnswer(SdpObserver observer, MediaConstraints constraints);

    public abstract void setLocalDescription(SdpObserver observer, SessionDescription sdp);

    public abstract void setRemoteDescription(SdpObserver observer, SessionDescription sdp);

    public abstract void getStats(RTCStatsCollectorCallback callback);

    public abstract void dispose();

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum TcpCandidatePolicy {
        ENABLED, DISABLED
    }

    public enum BundlePolicy {
        BALANCED, MAXBUNDLE, MAXCOMPAT
    }

    public enum RtcpMuxPolicy {
        NEGOTIATE, REQUIRE
    }

    public enum KeyType {
        RSA, ECDSA
    }

    public enum IceTransportsType {
        NONE, RELAY, NOHOST, ALL
    }

    public static class RTCConfiguration {
        public final List<?> iceServers;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public KeyType keyType = KeyType.ECDSA;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;

        public RTCConfiguration(List<?> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onTrack(RtpTransceiver transceiver);
    }
}
