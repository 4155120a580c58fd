/*
 * Produces a local SDP offer by building a short-lived peer connection with no ICE servers and
 * asking it for an offer that receives audio and video. start() creates the connection and
 * requests the offer. The SdpObserver callbacks dispose the connection once creation succeeds or
 * fails, then report either the offer through onSdpCreated or an RTCError with code 20300 through
 * onError. The PeerConnection.Observer callbacks are empty; the connection is used only to
 * generate the offer. release() disposes any connection still open and drops the listener, so
 * later callbacks report nothing.
 */
package com.qiniu.droid.rtc.processing;

import java.util.ArrayList;

import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class OfferCreator implements SdpObserver, PeerConnection.Observer {

    /**
     * Receives the generated offer; onError, inherited from ErrorCallback, receives every failure.
     */
    public interface SessionListener extends ErrorCallback {
        void onSdpCreated(SessionDescription sdp);
    }

    private SessionListener listener;
    private PeerConnection peerConnection;
    private PeerConnectionFactory factory;

    public OfferCreator(SessionListener listener, PeerConnectionFactory factory) {
        this.listener = listener;
        this.factory = factory;
    }

    public void start() {
        // Empty ICE server list: the connection is only asked for an offer and never connects.
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(new ArrayList<>());
        configuration.tcpCandidatePolicy = PeerConnection.TcpCandidatePolicy.DISABLED;
        // MAXBUNDLE with required RTCP mux puts all media on one transport in the generated offer.
        configuration.bundlePolicy = PeerConnection.BundlePolicy.MAXBUNDLE;
        configuration.rtcpMuxPolicy = PeerConnection.RtcpMuxPolicy.REQUIRE;
        configuration.keyType = PeerConnection.KeyType.ECDSA;
        configuration.iceTransportsType = PeerConnection.IceTransportsType.ALL;

        // This object observes the connection; null means the factory could not build one.
        peerConnection = factory.createPeerConnection(configuration, this);
        if (peerConnection != null) {
            MediaConstraints constraints = new MediaConstraints();
            // Mandatory constraints ask for audio and video receive sections even though no tracks
            // are added.
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
            constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
            peerConnection.createOffer(this, constraints);
        } else {
            notifyError(new RTCError(20300, "device, can't get peerConnection"));
        }

    }

    /**
     * Must not be followed by start(), since factory becomes null; a null listener makes any late
     * callback a no-op.
     */
    public void release() {
        disposePeerConnection();
        listener = null;
        factory = null;
    }

    /**
     * Null check means errors arriving after release() are dropped.
     */
    private void notifyError(RTCError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Safe to call twice: the field is nulled after dispose, so release() after a callback has
     * already disposed does nothing.
     */
    private void disposePeerConnection() {
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean b) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
    }

    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
    }

    @Override
    public void onAddStream(MediaStream mediaStream) {
    }

    @Override
    public void onRemoveStream(MediaStream mediaStream) {
    }

    @Override
    public void onDataChannel(DataChannel dataChannel) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        Logging.d(TAG, "onCreateSuccess()");
        // Disposing before notifying means each start() ends in exactly one listener call at most.
        disposePeerConnection();
        if (listener != null) {
            listener.onSdpCreated(sessionDescription);
        }
    }

    @Override
    public void onSetSuccess() {
    }

    @Override
    public void onCreateFailure(String s) {
        Logging.d(TAG, "onCreateFailure() " + s);
        disposePeerConnection();
        // Same 20300 code as the null-connection case, with the native message appended.
        notifyError(new RTCError(20300, "device, " + s));
    }

    @Override
    public void onSetFailure(String s) {
    }

    private final static String TAG = "RTCDevice";
}
