/*
 * Callbacks through which a media player reports buffering percent, preparation, completion, size
 * changes, seeks, info, errors and release.
 */
package com.wellatro.adsdk.protocol.ydvd;

public interface IMediaInterface {
    void setBufferProgress(int percent);

    void onError(int what, int extra);

    void onPrepared();

    void onAutoCompletion();

    void onVideoSizeChanged();

    void onSeekComplete();

    void onInfo(int what, int extra);

    void onRelease();
}
