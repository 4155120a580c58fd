// Stand-in for the WebRTC Java API (Qiniu's build): a media track (never made here: there is no media engine).
package org.webrtc;

public abstract class MediaStreamTrack {
    public abstract String kind();

    public abstract boolean enabled();

    public abstract boolean setEnabled(boolean enable);

    public abstract void dispose();
}
