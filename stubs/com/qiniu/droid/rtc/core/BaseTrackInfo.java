// Stand-in for the Qiniu RTC SDK: the base of a local track; nothing is rendered here, so its video sink drops the frames.
package com.qiniu.droid.rtc.core;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public abstract class BaseTrackInfo extends BaseTrack {
    private final VideoSink videoSink = new VideoSink() {
        @Override
        public void onFrame(VideoFrame frame) {
        }
    };

    protected VideoSink getVideoSink() {
        return videoSink;
    }

    protected void release() {
    }
}
