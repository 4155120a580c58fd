// Stand-in for the Qiniu RTC SDK: a video source with its preview and encode formats.
package com.qiniu.droid.rtc.source;

import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNVideoFormat;

/**
 * Preview and encode formats start null until set; the hardware codec flag starts false.
 */
public abstract class CodecConfigurableSource extends MediaSource {
    private QNVideoFormat previewFormat;
    private QNVideoFormat encodeFormat;
    private boolean hwCodecEnabled;

    protected CodecConfigurableSource(QNSourceType sourceType) {
        super(sourceType);
    }

    public QNVideoFormat getPreviewFormat() {
        return previewFormat;
    }

    public void setPreviewFormat(QNVideoFormat format) {
        this.previewFormat = format;
    }

    public QNVideoFormat getEncodeFormat() {
        return encodeFormat;
    }

    public void setEncodeFormat(QNVideoFormat format) {
        this.encodeFormat = format;
    }

    public void setHWCodecEnabled(boolean enabled) {
        this.hwCodecEnabled = enabled;
    }
}
