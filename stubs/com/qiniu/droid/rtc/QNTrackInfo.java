// Stand-in for the Qiniu RTC SDK: a published or subscribed track (id, kind, tag, master, muted).
package com.qiniu.droid.rtc;

/**
 * Id and kind change only through protected setters; while kind is null, isAudio and isVideo both
 * give false.
 */
public abstract class QNTrackInfo {
    private String trackId;
    private QNTrackKind trackKind;
    private String tag;
    private boolean master;
    private boolean muted;

    public String getTrackId() {
        return trackId;
    }

    protected void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public QNTrackKind getTrackKind() {
        return trackKind;
    }

    protected void setTrackKind(QNTrackKind trackKind) {
        this.trackKind = trackKind;
    }

    public boolean isAudio() {
        return trackKind == QNTrackKind.AUDIO;
    }

    public boolean isVideo() {
        return trackKind == QNTrackKind.VIDEO;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
