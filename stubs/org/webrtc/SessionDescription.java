// Stand-in for the WebRTC Java API (Qiniu's build): a session description (its type and SDP text).
package org.webrtc;

public class SessionDescription {
    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    public enum Type {
        OFFER, PRANSWER, ANSWER
    }
}
