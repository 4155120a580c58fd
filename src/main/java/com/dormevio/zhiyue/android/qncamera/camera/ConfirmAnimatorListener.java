package com.dormevio.zhiyue.android.qncamera.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The confirm and cancel buttons have slid in: they take clicks again.
 */
class ConfirmAnimatorListener extends AnimatorListenerAdapter {
    final CaptureLayout layout;

    ConfirmAnimatorListener(CaptureLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setEnabled(true);
    }
}
