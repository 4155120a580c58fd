// Stand-in for the WebRTC Java API (Qiniu's build): the answer of a stats request.
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
