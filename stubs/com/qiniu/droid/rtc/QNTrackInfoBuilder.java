// Stand-in for the Qiniu RTC SDK: the builder of a local track.
package com.qiniu.droid.rtc;

/**
 * Only abstract methods; each setter returns a builder for chaining.
 */
public abstract class QNTrackInfoBuilder {

    public abstract QNTrackInfoBuilder setSourceType(QNSourceType sourceType);

    public abstract QNTrackInfoBuilder setMaster(boolean master);

    public abstract QNTrackInfoBuilder setBitrate(int kbps);

    public abstract QNTrackInfoBuilder setTag(String tag);

    public abstract QNTrackInfoBuilder setVideoPreviewFormat(QNVideoFormat format);

    public abstract QNTrackInfoBuilder setVideoEncodeFormat(QNVideoFormat format);

    public abstract QNTrackInfoBuilder setRenderWindow(QNSurfaceView window);

    public abstract QNTrackInfoBuilder enableMultiStream(boolean enable);

    public abstract QNTrackInfo create();
}
