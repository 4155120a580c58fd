// Stand-in for the WebRTC Java API (Qiniu's build): a video track and its frame sinks (never made here).
package org.webrtc;

public abstract class VideoTrack extends MediaStreamTrack {

    public abstract void addSink(VideoSink sink);
}
