package com.dormevio.zhiyue.android.qncamera.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of a ring animation: after the long-press growth (state 3) recording begins (state 4) and the listener is
 * told; the recording timer is started by CaptureLayout.start().
 */
class RadiusAnimationListener extends AnimatorListenerAdapter {
    final CaptureButton button;

    RadiusAnimationListener(CaptureButton button) {
        this.button = button;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (button.state == 3) {
            button.state = 4;
            if (button.captureListener != null) {
                button.captureListener.onRecordStart();
            }
        }
    }
}
