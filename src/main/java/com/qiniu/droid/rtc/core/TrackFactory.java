package com.qiniu.droid.rtc.core;

import com.qiniu.droid.rtc.source.MediaSource;

/**
 * Makes the local track for a source. No media engine runs here to make a track from the source,
 * so there is no producer and TrackInfoBuilder.create answers null.
 */
public class TrackFactory {

    public TrackProducer createProducer(MediaSource source) {
        return null;
    }
}
