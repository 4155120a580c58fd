/*
 * Forwards each of the five capture button events to the layout's captureListener, and does
 * nothing for an event when that listener is null. Only onRecordStart adds layout work: after
 * forwarding, it calls hideAll whether or not a listener is set.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import com.dormevio.zhiyue.android.qncamera.camera.listener.CaptureListener;

/**
 * Hands the capture button's reports to the layout's listener; a capture that ended hides the side icons.
 */
class CaptureCallbackForwarder implements CaptureListener {
    /**
     * The listener is read from the layout on every event instead of being cached, so a listener
     * set on the layout later still receives calls.
     */
    final CaptureLayout layout;

    CaptureCallbackForwarder(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTakePhotoStart() {
        if (layout.captureListener != null) {
            layout.captureListener.onTakePhotoStart();
        }
    }

    @Override
    public void onZoom(float range) {
        if (layout.captureListener != null) {
            layout.captureListener.onZoom(range);
        }
    }

    @Override
    public void onRecordStart() {
        if (layout.captureListener != null) {
            layout.captureListener.onRecordStart();
        }
        // Runs even when captureListener is null, and only after the forwarded call has returned.
        layout.hideAll();
    }

    @Override
    public void onRecordTooShort(long time) {
        if (layout.captureListener != null) {
            layout.captureListener.onRecordTooShort(time);
        }
    }

    @Override
    public void recordEnd(long time) {
        if (layout.captureListener != null) {
            layout.captureListener.recordEnd(time);
        }
    }
}
