package com.dormevio.zhiyue.android.qncamera.camera.listener;

/**
 * What the capture button reports: a tap takes a photo; a long press records, and the drag while recording zooms.
 */
public interface CaptureListener {
    void onTakePhotoStart();

    void onZoom(float range);

    void onRecordStart();

    void onRecordTooShort(long time);

    void recordEnd(long time);
}
