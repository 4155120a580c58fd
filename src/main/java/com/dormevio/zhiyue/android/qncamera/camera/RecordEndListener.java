/*
 * When the tap pulse ends, calls onTakePhotoStart on the button's listener and sets state 5.
 * handleRelease starts the pulse only when that listener is non-null.
 */
package com.dormevio.zhiyue.android.qncamera.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class RecordEndListener extends AnimatorListenerAdapter {
    final     CaptureButton button;


    RecordEndListener(CaptureButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        button.captureListener.onTakePhotoStart();
        button.state = 5;
    }
}
