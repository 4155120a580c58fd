/*
 * Gathers track options through chained setters and turns them into a TrackProducer in create().
 * create() finds the media source for the chosen type, applies video formats to codec-configurable
 * sources and asks the track factory for a producer. It then copies the tag, the master and
 * multi-stream flags and the bitrate onto that producer, and registers a render window if one was
 * given. Options that were never set fall back to the shared QNRTCSetting. Only create() reads the
 * fields, so the setters may be called in any order.
 */
package com.qiniu.droid.rtc.core;

import com.qiniu.droid.rtc.QNRTCSetting;
import com.qiniu.droid.rtc.QNSourceType;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.qiniu.droid.rtc.QNTrackInfo;
import com.qiniu.droid.rtc.QNTrackInfoBuilder;
import com.qiniu.droid.rtc.QNVideoFormat;
import com.qiniu.droid.rtc.source.CodecConfigurableSource;
import com.qiniu.droid.rtc.source.MediaSource;

import org.webrtc.Logging;

public class TrackInfoBuilder extends QNTrackInfoBuilder {
    private QNSourceType sourceType;
    private String tag;
    private boolean master;
    /**
     * Zero or negative means unset, and create() then falls back to a bitrate from the setting.
     */
    private int bitrate;
    private QNVideoFormat previewFormat;
    private QNVideoFormat encodeFormat;
    private QNSurfaceView renderWindow;
    private boolean multiStream;

    private com.qiniu.droid.rtc.processing.RenderController sourceManager;
    private QNRTCSetting setting;
    private com.qiniu.droid.rtc.processing.MediaSourceManager sourceFinder;
    private TrackFactory trackFactory;

    public TrackInfoBuilder(com.qiniu.droid.rtc.processing.RenderController sourceManager,
                            QNRTCSetting setting,
                            com.qiniu.droid.rtc.processing.MediaSourceManager sourceFinder,
                            TrackFactory trackFactory) {
        this.sourceManager = sourceManager;
        this.setting = setting;
        this.sourceFinder = sourceFinder;
        this.trackFactory = trackFactory;
    }

    @Override
    public QNTrackInfoBuilder setSourceType(QNSourceType sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    @Override
    public QNTrackInfoBuilder setMaster(boolean master) {
        this.master = master;
        return this;
    }

    @Override
    public QNTrackInfoBuilder setBitrate(int kbps) {
        bitrate = kbps;
        return this;
    }

    @Override
    public QNTrackInfoBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public QNTrackInfoBuilder setVideoPreviewFormat(QNVideoFormat format) {
        this.previewFormat = format;
        return this;
    }

    @Override
    public QNTrackInfoBuilder setVideoEncodeFormat(QNVideoFormat format) {
        this.encodeFormat = format;
        return this;
    }

    @Override
    public QNTrackInfoBuilder setRenderWindow(QNSurfaceView window) {
        this.renderWindow = window;
        return this;
    }

    @Override
    public QNTrackInfoBuilder enableMultiStream(boolean enable) {
        this.multiStream = enable;
        return this;
    }

    @Override
    public QNTrackInfo create() {
        // With no source type, creation fails by returning null rather than throwing, so callers
        // must check the result.
        if (sourceType == null) {
            Logging.w("RTCTrackInfoBuilder", "invalidate source type");
            return null;
        }
        // A null result means the source manager has no source of this type, and creation again
        // yields null.
        MediaSource source = sourceFinder.getSource(sourceType);
        if (source == null) {
            Logging.w("RTCTrackInfoBuilder", "can't find track source for " + sourceType.name());
            return null;
        }

        // Only codec-configurable sources take formats. The preview format is always assigned,
        // either the builder's own or the setting's default.
        if (source instanceof CodecConfigurableSource) {
            // configure video formats
            if (previewFormat != null) {
                ((CodecConfigurableSource) source).setPreviewFormat(previewFormat);
            } else {
                ((CodecConfigurableSource) source).setPreviewFormat(setting.getVideoPreviewFormat());
            }

            // The encode format falls back to the setting only for the camera source. Other source
            // types keep whatever encode format they already had.
            if (encodeFormat != null) {
                ((CodecConfigurableSource) source).setEncodeFormat(encodeFormat);
            } else if (QNSourceType.VIDEO_CAMERA.equals(sourceType)) {
                ((CodecConfigurableSource) source).setEncodeFormat(setting.getVideoEncodeFormat());
            }
        }

        // The factory may return null, in which case no options are applied and null is returned.
        TrackProducer producer = trackFactory.createProducer(source);
        if (producer != null) {
            producer.setTag(tag);
            producer.setMaster(master);
            producer.setMultiStream(multiStream);
            // An explicit positive bitrate wins. Otherwise the setting's video bitrate applies to
            // the camera and its audio bitrate to audio, each only when positive. For example,
            // with no setBitrate call on a camera track and a setting video bitrate of 800, the
            // producer gets 800. Any other source type without an explicit bitrate keeps the
            // producer's default.
            if (bitrate > 0) {
                producer.setBitrate(bitrate);
            } else if (QNSourceType.VIDEO_CAMERA.equals(sourceType) && setting.getVideoBitrate() > 0) {
                producer.setBitrate(setting.getVideoBitrate());
            } else if (QNSourceType.AUDIO.equals(sourceType) && setting.getAudioBitrate() > 0) {
                producer.setBitrate(setting.getAudioBitrate());
            }

            // The render window is bound to the producer itself, so it can only be attached once
            // the producer exists.
            if (renderWindow != null) {
                sourceManager.setRenderWindow(producer, renderWindow);
            }
        }

        return producer;
    }
}
