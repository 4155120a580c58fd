// Stand-in for the Qiniu RTC SDK: the source of a local track's media.
package com.qiniu.droid.rtc.source;

import com.qiniu.droid.rtc.QNSourceType;

public abstract class MediaSource {
    private final QNSourceType sourceType;

    protected MediaSource(QNSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public QNSourceType getSourceType() {
        return sourceType;
    }

    /** No device is opened here, so there is nothing to stop. */
    public void stop(StopReason reason) {
    }

    public void release(StopReason reason) {
        stop(reason);
    }

    public enum StopReason {
        ENGINE, PRODUCER
    }
}
